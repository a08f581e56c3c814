/*
 * Lists Img items in item_store rows, each with an image, a lock icon and a hint text. Binding
 * sets the image and sends image taps to the OnClickListener with the position and the getUnLock()
 * value. It then picks one of three displays: the lock icon when getUnLock() is true, otherwise a
 * hint that reads "更多服装" (more clothing) at position 0 and "已拥有" (owned) at every other position.
 */
package com.xiaomi.fytmu.phone.tvassistant.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.entity.Img;

import java.util.List;

public class UnlockAdapter extends RecyclerView.Adapter<UnlockAdapter.Holder> {

	private final Context ctx;
	private List<Img> mBgList;

	public UnlockAdapter(Context ctx, List<Img> list) {
		this.ctx = ctx;
		mBgList = list;
	}

	public void SetBg(List<Img> beans) {
		this.mBgList = beans;
	}

	@NonNull
	@Override
	public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(ctx).inflate(R.layout.item_store, parent, false);
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull Holder holder, final int position) {
		final Img img = mBgList.get(position);
		holder.mIvSuit.setImageResource(img.getImg());
		holder.mIvSuit.setOnClickListener(view -> {
			if (listener != null) {
				listener.onClick(position, img.getUnLock());
			}
		});

		if (img.getUnLock()) {
			holder.mIvLock.setVisibility(View.VISIBLE);
			holder.mTvHint.setVisibility(View.INVISIBLE);
		} else {
			// Position 0 is special only when its item's getUnLock() is false; a row 0 whose item
			// has getUnLock() true shows the lock like any other row. For example, with three
			// items all false, row 0 shows the first text and rows 1 and 2 show the second.
			if (position == 0) {
				holder.mIvLock.setVisibility(View.INVISIBLE);
				holder.mTvHint.setText("更多服装");
				holder.mTvHint.setVisibility(View.VISIBLE);
			} else {
				// Each branch sets both visibility and text, so a recycled holder never keeps a
				// hint or lock state from its earlier row.
				holder.mIvLock.setVisibility(View.INVISIBLE);
				holder.mTvHint.setText("已拥有");
				holder.mTvHint.setVisibility(View.VISIBLE);
			}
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
		private TextView mTvHint;
		public Holder(View itemView) {
			super(itemView);
			mIvLock = itemView.findViewById(R.id.iv_lock_store);
			mIvSuit = itemView.findViewById(R.id.iv_suit_store);
			mTvHint = itemView.findViewById(R.id.tv_hint_store);
		}
	}
}
