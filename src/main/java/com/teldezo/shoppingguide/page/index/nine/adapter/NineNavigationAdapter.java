/*
 * Binds the 9.9 navigation entries to a RecyclerView. Each position inflates
 * item_nine_new_navigation and puts the entry's name in its text view. The list is held as given
 * and not changed here.
 */
package com.teldezo.shoppingguide.page.index.nine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.page.index.nine.bean.ResponseNineNew;

import java.util.List;

/**
 * The 9.9 page's navigation row: one cell (icon and name) per entry.
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<NineNavigationAdapter.NavigationViewHolder> {

    private final Context context;
    private final List<ResponseNineNew.NavigationBean> navigation;

    public NineNavigationAdapter(Context context, List<ResponseNineNew.NavigationBean> navigation) {
        this.context = context;
        this.navigation = navigation;
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavigationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_nine_new_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, int position) {
        holder.name.setText(navigation.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an answer without navigation shows no cells.
        return navigation == null ? 0 : navigation.size();
    }

    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        NavigationViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder and reused on every bind.
            name = (TextView) itemView.findViewById(R.id.tv_nine_navigation_name);
        }
    }
}
