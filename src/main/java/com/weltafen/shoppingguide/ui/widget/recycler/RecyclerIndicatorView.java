/*
 * Keeps a row of rounds and a ViewPager in step through one index. setViewPager stores the pager
 * and rounds, installs the adapter and a page listener, then turns the pager to the current round.
 * The page listener calls select, which stores the index, rebinds the rows to move the mark and
 * scrolls the row to it. A tap on a round only moves the pager, and the change comes back through
 * that same listener.
 */
package com.weltafen.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * The rush-buy rounds in a row, each with its time and state, the selected one marked. It
 * follows a pager with one page per round: tapping a round turns the pager to it, and turning
 * the pager selects its round. The current round is selected first.
 */
public class RecyclerIndicatorView extends RecyclerView {
    private List<RushBuyRoundBean> rounds;
    private ViewPager pager;
    /**
     * Starts at 0, so the first round is marked until a page is selected.
     */
    private int selected;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setViewPager(ViewPager pager, List<RushBuyRoundBean> rounds) {
        this.pager = pager;
        this.rounds = rounds;
        // The adapter is set only here, so rows are never bound before rounds and pager exist.
        setAdapter(new RoundAdapter());
        // The listener is added before setCurrentItem below, so a page change caused there reaches
        // select; each call of setViewPager adds one more listener.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        for (int i = 0; i < rounds.size(); i++) {
            // The loop does not stop at the first match: if two rounds are flagged, the later one
            // is shown.
            if (rounds.get(i).getIs_current() == 1) {
                pager.setCurrentItem(i);
            }
        }
    }

    private void select(int position) {
        selected = position;
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }

    private class RoundAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass.
            final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ddq_round, parent, false)) {
            };
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, since the holder may have been rebound to
                    // another round.
                    pager.setCurrentItem(holder.getAdapterPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            RushBuyRoundBean round = rounds.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_ddq_round_time)).setText(round.getRound_show());
            ((TextView) holder.itemView.findViewById(R.id.tv_ddq_round_status)).setText(round.getStatus());
            // The selected state is set on every bind, so a recycled row loses an old mark.
            holder.itemView.setSelected(position == selected);
        }

        @Override
        public int getItemCount() {
            return rounds.size();
        }
    }
}
