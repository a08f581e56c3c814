/*
 * Shows exactly seven Img entries in a RecyclerView with the item_combo layout: each entry's image
 * resource, and a lock icon when its getUnLock() is true. Taps on the image reach the listener
 * from setOnLockListener with the position and that flag. The adapter holds the caller's list
 * reference.
 */
package com.xiaomi.fytmu.phone.tvassistant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.entity.Img;

import java.util.List;

public class ChooseAdapter extends RecyclerView.Adapter<ChooseAdapter.Holder> {

    private final Context ctx;
    private List<Img> mBgList;
    private OnClickListener listener;

    public ChooseAdapter(Context ctx, List<Img> list) {
        this.ctx = ctx;
        mBgList = list;
    }

    //动态刷新数据
    public void SetBg(List<Img> list) {
        // Only swaps the reference; call notifyDataSetChanged() afterwards for the change to show.
        mBgList = list;

    }
    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View itemView = inflater.inflate(R.layout.item_combo, viewGroup, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // getItemCount is fixed at 7, so positions run from 0 to 6 and this check holds for each
        // of them.
        if (position<=6){
            Img img = mBgList.get(position);
            holder.mIvSuit.setImageResource(img.getImg());
            // The listener is read at tap time, so one set after binding still gets taps.
            holder.mIvSuit.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClick(position,img.getUnLock());
                }
            });

            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            if (img.getUnLock()) {
                holder.mIvLock.setVisibility(View.VISIBLE);
            } else {
                holder.mIvLock.setVisibility(View.INVISIBLE);
            }

        }

    }

    @Override
    public int getItemCount() {
        // The count is fixed at seven whatever mBgList holds. The list therefore needs at least
        // seven entries, or binding a position past its end makes get throw
        // IndexOutOfBoundsException.
        return 7;
    }

    class Holder extends RecyclerView.ViewHolder {

        private ImageView mIvLock;
        private ImageView mIvSuit;

        public Holder( View itemView) {
            super(itemView);
            mIvLock = itemView.findViewById(R.id.iv_lock);
            mIvSuit = itemView.findViewById(R.id.iv_combo);
        }
    }

    public void setOnLockListener(OnClickListener ls) {
        listener = ls;
    }

    /**
     * isLock carries the item's getUnLock() value.
     */
    public interface OnClickListener {
        void onClick(int position, boolean isLock);
    }
}
