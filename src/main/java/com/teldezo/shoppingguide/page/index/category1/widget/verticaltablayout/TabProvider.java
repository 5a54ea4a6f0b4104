/*
 * Supplies the tab count and, for each index, that tab's weight, height, item data and TabView.
 */
package com.teldezo.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * 用于生成TabView与TabItemData
 */
public interface TabProvider {
    int getTabCount( );

    int getTabWeight( int index );

    VerticalTabLayout.TabItemData getTab( int index );

    TabView getTabView( int index );

    int getTabHeight( int index );
}
