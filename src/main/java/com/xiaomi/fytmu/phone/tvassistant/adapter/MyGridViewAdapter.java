/*
 * Shows a list of Suit items in a RecyclerView. Each row is inflated from item_store and holds a
 * suit image, a lock icon and a hint text. onBindViewHolder reads the Suit at the row position,
 * draws its drawable, and shows either the lock icon or the hint, depending on getUnLock(). A tap
 * on the lock icon goes to the OnLockListener set through setOnLockListener, along with the bound
 * position.
 */
package com.xiaomi.fytmu.phone.tvassistant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.entity.Suit;

import java.util.List;

public class MyGridViewAdapter extends RecyclerView.Adapter<MyGridViewAdapter.Holder> {

    private final Context ctx;
    private List<Suit> suitList;

    public MyGridViewAdapter(Context ctx, List<Suit> suitList) {
        this.ctx = ctx;
        this.suitList = suitList;
    }

    /**
     * Only the list reference is replaced here; nothing notifies the RecyclerView, so rows already
     * on screen keep their old content until they are rebound.
     */
    public void setUpdate(List<Suit> suitList) {
        this.suitList = suitList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_store, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final Suit suit = suitList.get(position);
        holder.mIvSuit.setImageDrawable(ctx.getResources().getDrawable(suit.getResId()));
        // Each branch sets both views because holders are recycled; INVISIBLE rather than GONE
        // keeps every row's layout the same size.
        if (suit.getUnLock()) {
            holder.mIvLock.setVisibility(View.VISIBLE);
            holder.mTvHint.setVisibility(View.INVISIBLE);
            // The listener is read at click time, so one set after binding still gets clicks;
            // while none is set, taps are ignored.
            holder.mIvLock.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onLock(position);
                }
            });
        } else {
            holder.mTvHint.setVisibility(View.VISIBLE);
            holder.mIvLock.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return suitList.size();
    }

    private OnLockListener listener;

    public void setOnLockListener(OnLockListener onLockListener) {
        listener = onLockListener;
    }

    public interface OnLockListener {
        void onLock(int position);
    }


    class Holder extends RecyclerView.ViewHolder {
        private ImageView mIvLock;
        private ImageView mIvSuit;
        private TextView mTvHint;

        public Holder(View itemView) {
            super(itemView);
            mIvLock = itemView.findViewById(R.id.iv_lock_store);
            mIvSuit = itemView.findViewById(R.id.iv_suit_store);
            mTvHint = itemView.findViewById(R.id.tv_hint_store);
        }
    }
}
