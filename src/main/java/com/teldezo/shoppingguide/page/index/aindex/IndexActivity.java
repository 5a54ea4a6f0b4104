package com.teldezo.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.cache.push.PushCidHolder;
import com.teldezo.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.teldezo.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.teldezo.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.teldezo.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.teldezo.shoppingguide.page.index.home.IndexHomeFragment;
import com.teldezo.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.teldezo.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.teldezo.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.teldezo.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The start: a bottom tab bar over the seven index pages, home first; a page is added when its
 * tab is first tapped, then shown and hidden. A push reaches it as an Intent with a class id
 * (extra "push_cid"; the push service itself is not part of the app) and opens that class's page
 * on home.
 */
public class IndexActivity extends BaseActivity {

    public static final String EXTRA_PUSH_CID = "push_cid";

    /**
     * A push waits for the home page to show its class.
     */
    public static boolean pushArrived;

    private Fragment[] pages;
    private LinearLayout tabBar;
    private int current;
    private HomeDataCache homeData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        pages = new Fragment[]{IndexHomeFragment.newInstance("home"), IndexCategoryPro1Fg.newInstance(),
                IndexNineNewFragment.newInstance("nine"), IndexDdqNewFragment.newInstance("ddq"),
                IndexEditorSayFragment.newInstance("editor"), IndexCollectFragment.newInstance("collect"),
                IndexPersonalFragment.newInstance("personal")};
        homeData = new HomeDataCache((IndexHomeFragment) pages[0]);
        tabBar = (LinearLayout) findViewById(R.id.linear_index_tabs);
        for (String title : getResources().getStringArray(R.array.index_tab_titles)) {
            TextView tab = new TextView(this);
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.home_tab_text));
            tab.setOnClickListener(this);
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        getSupportFragmentManager().beginTransaction().add(R.id.frame_index_content, pages[0]).commitNow();
        tabBar.getChildAt(0).setSelected(true);
        handlePush(intent);
    }

    @Override
    public void onClick(View v) {
        showPage(tabBar.indexOfChild(v));
    }

    private void showPage(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().hide(pages[current]);
        if (pages[index].isAdded()) {
            transaction.show(pages[index]);
        } else {
            transaction.add(R.id.frame_index_content, pages[index]);
        }
        transaction.commitNow();
        tabBar.getChildAt(current).setSelected(false);
        tabBar.getChildAt(index).setSelected(true);
        current = index;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePush(intent);
    }

    /**
     * Shows home on the pushed class's page: at once when the classes are loaded, else when they
     * arrive.
     */
    private void handlePush(Intent pushIntent) {
        String cid = pushIntent.getStringExtra(EXTRA_PUSH_CID);
        if (cid != null) {
            PushCidHolder.setCid(cid);
            pushArrived = true;
            showPage(0);
            if (!HomeDataCache.todayClassifyList.isEmpty()) {
                IndexHomeFragment.pushTodayClassifyPage();
            }
        }
    }

    /**
     * A key goes to the current page first; what the page leaves (false) goes on as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (current) {
            case 0:
                handled = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                handled = IndexCategoryPro1Fg.onKeyIntercept(keyCode, event);
                break;
            case 2:
                handled = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 6:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                break;
        }
        return handled || super.onKeyDown(keyCode, event);
    }

    /**
     * Home's pull to refresh reloads its classes and pick list itself; the host reloads the rest
     * of home: the title's hot word (which the other pages read too) ...
     */
    public void onHomeRefresh() {
        homeData.loadTitle();
    }

    /**
     * ... and the float ad.
     */
    public void afterHomeRefresh() {
        homeData.initFloatAd();
    }
}
