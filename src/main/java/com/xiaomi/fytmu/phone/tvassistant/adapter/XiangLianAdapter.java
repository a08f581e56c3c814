/*
 * Drives a RecyclerView of Img items in item_combo rows, each with an image and a lock icon found
 * by iv_combo and iv_lock. Its binding matches RoleAdapter: the image resource comes from
 * getImg(), and the lock icon is visible only when getUnLock() is true. A tap on the image calls
 * the OnClickListener with the row position and that same flag. SetBg replaces the list and leaves
 * refreshing to the caller.
 */
package com.xiaomi.fytmu.phone.tvassistant.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.entity.Img;

import java.util.List;

public class XiangLianAdapter extends RecyclerView.Adapter<XiangLianAdapter.Holder> {

    private final Context ctx;
    private List<Img> mBgList;

    public XiangLianAdapter(Context ctx, List<Img> list) {
        this.ctx = ctx;
        mBgList = list;
    }

    public void SetBg(List<Img> beans) {
        this.mBgList = beans;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_combo, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        final Img img = mBgList.get(position);
        holder.mIvSuit.setImageResource(img.getImg());
        // Taps are dropped while no listener is set, and the position passed is the one captured
        // at bind, not a fresh adapter position.
        holder.mIvSuit.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(position, img.getUnLock());
            }
        });

        // Both branches set visibility, so a recycled holder never keeps a lock icon from its
        // earlier item.
        if (img.getUnLock()) {
            holder.mIvLock.setVisibility(View.VISIBLE);
        } else {
            holder.mIvLock.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mBgList.size();
    }

    private OnClickListener listener;

    public void setOnLockListener(OnClickListener onLockListener) {
        listener = onLockListener;
    }

    public interface OnClickListener {
        void onClick(int position, boolean unlock);
    }

    class Holder extends RecyclerView.ViewHolder {
        private ImageView mIvLock;
        private ImageView mIvSuit;

        public Holder(View itemView) {
            super(itemView);
            mIvLock = itemView.findViewById(R.id.iv_lock);
            mIvSuit = itemView.findViewById(R.id.iv_combo);
        }
    }
}
