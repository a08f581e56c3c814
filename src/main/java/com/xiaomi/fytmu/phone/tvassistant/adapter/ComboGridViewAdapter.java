/*
 * Binds a list of Suit items to RecyclerView items with the item_combo layout. Each item shows the
 * Suit's getComboId() as an image resource, and the lock icon is visible when getUnLock() is true.
 * Taps on the image go to the listener from setOnLockListener, with the position and that flag.
 * The adapter holds the caller's list reference.
 */
package com.xiaomi.fytmu.phone.tvassistant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.entity.Suit;

import java.util.List;

public class ComboGridViewAdapter extends RecyclerView.Adapter<ComboGridViewAdapter.Holder> {
    private final Context ctx;
    private List<Suit> suitList;
    private OnClickListener listener;

    public ComboGridViewAdapter(Context ctx, List<Suit> suitList) {
        this.ctx = ctx;
        this.suitList = suitList;
    }

    //动态刷新数据
    public void SetCombo(List<Suit> suitList) {
        // Replaces the reference only; the RecyclerView is not notified, so call
        // notifyDataSetChanged() afterwards for the new Suits to show.
        this.suitList = suitList;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View itemView = inflater.inflate(R.layout.item_combo, viewGroup, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // getItemCount returns suitList.size(), so the position is a valid index.
        Suit suit = suitList.get(position);
        holder.mIvSuit.setImageResource(suit.getComboId());
        // The listener is read when the tap happens, so setting it after binding still works; the
        // position passed is the one captured at bind time.
        holder.mIvSuit.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(position,suit.getUnLock());
            }
        });

        // INVISIBLE keeps the lock icon's space reserved in the layout, unlike GONE.
        if (suit.getUnLock()) {
            holder.mIvLock.setVisibility(View.VISIBLE);
        } else {
            holder.mIvLock.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return suitList.size();
    }

    /**
     * Looks up both image views once per inflated view, so rebinding reuses them.
     */
    class Holder extends RecyclerView.ViewHolder {

        private ImageView mIvLock;
        private ImageView mIvSuit;

        public Holder(View itemView) {
            super(itemView);
            mIvLock = itemView.findViewById(R.id.iv_lock);
            mIvSuit = itemView.findViewById(R.id.iv_combo);
        }
    }

    public void setOnLockListener(OnClickListener ls) {
        listener = ls;
    }

    /**
     * isLock receives the Suit's getUnLock() value.
     */
    public interface OnClickListener {
        void onClick(int position,boolean isLock);
    }

}
