/*
 * Binds a list of CategoryLevel2 entries to a RecyclerView using one of three layouts. Each
 * entry's item_type is returned as its view type, onCreateViewHolder maps that type to a layout,
 * and onBindViewHolder writes the title and installs a click listener. The list is kept by
 * reference and is neither copied nor changed here.
 */
package com.teldezo.shoppingguide.page.index.category1.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldezo.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.teldezo.shoppingguide.page.search.GoodsSearchProActivity;

import java.util.List;

/**
 * The items of one category page: title (item_type 4), banner (2) and sub-class cells (1). A tap
 * does what the item's jump says: jump_type 1 searches jump_value; other types do nothing.
 */
public class CategoryLevel2Adapter extends RecyclerView.Adapter<CategoryLevel2Adapter.ItemViewHolder> {

    private final Context context;
    private final List<CategoryLevel2> items;

    public CategoryLevel2Adapter(Context context, List<CategoryLevel2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning item_type itself lets onCreateViewHolder choose the layout from it, and
        // RecyclerView keeps a separate recycling pool for each value.
        return items.get(position).getItem_type();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 4 or 2, unknown ones included, gets the cell layout.
        int layout = viewType == 4 ? R.layout.category_item_title
                : viewType == 2 ? R.layout.category_item_banner : R.layout.category_item_cell;
        return new ItemViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final CategoryLevel2 item = items.get(position);
        // A layout without tv_category_name leaves name null, so such rows get no text.
        if (holder.name != null) {
            holder.name.setText(item.getTitle());
        }
        // The listener is replaced on every bind and captures the item at this position, so a
        // recycled holder always acts on its current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getJump_type() == 1) {
                    Goods_Search_Hot_New word = new Goods_Search_Hot_New();
                    // The search term is jump_value, wrapped with act 1 and passed under the
                    // intent_search_data_from key.
                    word.setName(item.getJump_value());
                    word.setAct(1);
                    context.startActivity(new Intent(context, GoodsSearchProActivity.class)
                            .putExtra("intent_search_data_from", word));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ItemViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_category_name);
        }
    }
}
