/*
 * Binds goods beans to the rows of a RecyclerView. setData replaces the adapter's own list and
 * redraws every row. onBindViewHolder fills each row's text from string resources and sets a click
 * listener that records the bean in BrowseGoodsStore. The view holder looks up the four text views
 * once per inflated row, so a bind only sets text.
 */
package com.teldezo.shoppingguide.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.data.local.BrowseGoodsStore;
import com.teldezo.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods list of every list page: title, price after coupon, coupon and sales of each item.
 * A tapped item goes into the footprint (BrowseGoodsStore).
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    private final Context context;
    /**
     * Owned by the adapter: setData copies entries into it, so later changes to the caller's list
     * do not change the rows.
     */
    private final List<NormGoodsBean> goods = new ArrayList<>();

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<NormGoodsBean> list) {
        goods.clear();
        // A null list empties the adapter, which then shows zero rows.
        if (list != null) {
            goods.addAll(list);
        }
        notifyDataSetChanged();
    }

    public NormGoodsBean getItem(int position) {
        return goods.get(position);
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        final NormGoodsBean bean = goods.get(position);
        holder.title.setText(bean.getTitle());
        // Price, coupon value and sales are format arguments of their string resources.
        holder.price.setText(context.getString(R.string.goods_price, bean.getPrice()));
        holder.coupon.setText(context.getString(R.string.goods_coupon, bean.getCoupon_value()));
        holder.sales.setText(context.getString(R.string.goods_sales, bean.getSell_num()));
        // A new listener on every bind captures that row's bean, so a recycled row records the
        // goods it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowseGoodsStore.add(context, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final TextView coupon;
        final TextView sales;

        GoodsViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            coupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
            sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
