/*
 * Binds a list of Img items into item_combo rows, each an image with a lock icon over it. For
 * every row it sets the image resource from getImg() and shows the lock icon only when getUnLock()
 * is true. A tap on the image goes to the OnClickListener with the row position and the item's
 * getUnLock() value. SetBg swaps in a new list without notifying the RecyclerView.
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

public class RoleAdapter extends RecyclerView.Adapter<RoleAdapter.ViewHolder> {

    private Context context;
    private List<Img> imgs;

    public RoleAdapter(Context context, List<Img> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    public void SetBg(List<Img> beans) {
        this.imgs = beans;
    }


    @NonNull
    @Override
    public RoleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_combo, parent, false);
        return new RoleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RoleAdapter.ViewHolder holder, final int position) {
        final Img img = imgs.get(position);
        holder.mIvSuit.setImageResource(img.getImg());
        // The position and the Img are captured at bind time, so a click reports the values from
        // this holder's last bind, while the listener itself is looked up when the click happens.
        holder.mIvSuit.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(position, img.getUnLock());
            }
        });

        // INVISIBLE keeps the icon's space in the layout, and setting it in both branches clears
        // state left over in a recycled holder.
        if (img.getUnLock()) {
            holder.mIvLock.setVisibility(View.VISIBLE);
        } else {
            holder.mIvLock.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    private OnClickListener listener;

    public void setOnLockListener(OnClickListener onLockListener) {
        listener = onLockListener;
    }

    public interface OnClickListener {
        void onClick(int position, boolean unlock);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvLock;
        private ImageView mIvSuit;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvLock = itemView.findViewById(R.id.iv_lock);
            mIvSuit = itemView.findViewById(R.id.iv_combo);
        }
    }
}
