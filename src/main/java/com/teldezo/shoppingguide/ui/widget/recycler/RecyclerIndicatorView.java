/*
 * Keeps its own copy of the rounds and one selected index. setViewPager fills both and listens for
 * page changes, and every selection change goes through select, which rebinds all cells and
 * scrolls. The adapter reads the copy and the index at bind time, so text colours, backgrounds and
 * the selected state follow the index. A click only moves the pager, and the pager's page listener
 * then calls select, so the pager stays the one source of the current round.
 */
package com.teldezo.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.model.RushBuyRoundBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of round cells (time and state) bound to a ViewPager with one page per round.
 * Tapping a cell shows its page, paging selects its cell; the selected cell is highlighted and
 * scrolled into view.
 */
public class RecyclerIndicatorView extends RecyclerView {

    /**
     * Copied from the list passed to setViewPager, so later changes to that list do not reach the
     * cells; it is empty until then, so the row shows no cells.
     */
    private final List<RushBuyRoundBean> rounds = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Adapter position of the highlighted cell, kept equal to the pager's current item.
     */
    private int selected;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new CellAdapter());
    }

    public void setViewPager(ViewPager pager, List<RushBuyRoundBean> list) {
        this.viewPager = pager;
        rounds.clear();
        rounds.addAll(list);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Selects the pager's current page at once, because the listener only fires on later page
        // changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        // Rebinds every cell, because both the old and the new selection change colour.
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }

    private class CellAdapter extends Adapter<CellHolder> {

        @Override
        public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CellHolder(LayoutInflater.from(getContext()).inflate(R.layout.ddq_item_round, parent, false));
        }

        @Override
        public void onBindViewHolder(CellHolder holder, final int position) {
            RushBuyRoundBean round = rounds.get(position);
            boolean isSelected = position == selected;
            int textColor = getResources().getColor(isSelected ? R.color.color_white : R.color.color_big_title);
            holder.time.setText(round.getRound_show());
            holder.time.setTextColor(textColor);
            // The round's status indexes the state string array, so it must lie within that
            // array's length.
            holder.state.setText(getResources().getStringArray(R.array.ddq_round_states)[round.getStatus()]);
            holder.state.setTextColor(textColor);
            holder.itemView.setSelected(isSelected);
            holder.itemView.setBackgroundColor(getResources().getColor(isSelected ? R.color.color_theme : R.color.color_white));
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changes only the pager; the highlight follows through the page listener.
                    viewPager.setCurrentItem(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rounds.size();
        }
    }

    static class CellHolder extends ViewHolder {
        final TextView time;
        final TextView state;

        CellHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_ddq_round_time);
            state = (TextView) itemView.findViewById(R.id.tv_ddq_round_state);
        }
    }
}
