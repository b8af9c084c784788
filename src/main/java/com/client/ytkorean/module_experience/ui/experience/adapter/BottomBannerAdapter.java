/*
 * Feeds a RecyclerView with one rounded banner image per SuperviseBean item and reports taps, by
 * position, to an optional listener. The framework's onCreateViewHolder and onBindViewHolder only
 * delegate to typed helpers that work on MzViewHolder, whose image view ButterKnife injects in its
 * constructor. A null item list is treated as an empty list: the count is zero and binding does
 * nothing.
 */
package com.client.ytkorean.module_experience.ui.experience.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.module_experience.widgets.recyclerbanner.BannerLayout;
import com.ytejapanese.client.module_experience.R;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.SuperviseBean;

public class BottomBannerAdapter extends RecyclerView.Adapter {
    private BannerLayout.OnBannerItemClickListener clickListener;
    private Context context;
    private List<? extends SuperviseBean.Data.Item> items;


    class MzViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_topbanner)
        ImageView ivTopbanner;

        MzViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public BottomBannerAdapter(Context context2, List<? extends SuperviseBean.Data.Item> list) {
        this.context = context2;
        this.items = list;
    }

    public void setClickListener(BannerLayout.OnBannerItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The view type is ignored, so every row inflates the same layout. The parent is passed only
     * for layout params; the inflated view is not attached to it.
     */
    public MzViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
        return new MzViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.module_item_bottombanner, viewGroup, false));
    }

    public void onBindItemHolder(MzViewHolder mzViewHolder, final int i) {
        if (this.items == null) {
            return;
        }
        // Corners are rounded with an 8dp radius converted to pixels for the current density; for
        // example, it becomes 24px on a 3x screen.
        ImageLoader.with(this.context).loadRounded(mzViewHolder.ivTopbanner, this.items.get(i).getImageUrl(), DensityUtil.dp2px(this.context, 8.0f));
        mzViewHolder.ivTopbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, so a listener set after binding
                // still receives taps. The reported position is the one captured when this row was
                // bound.
                if (clickListener != null) {
                    clickListener.onItemClick(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        List<? extends SuperviseBean.Data.Item> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return onCreateItemHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindItemHolder((MzViewHolder) viewHolder, position);
    }
}
