/*
 * Lists a chapter's tab items, one row each with its step and title and a nested list of the
 * item's sub items that the row can open and close. Opening and closing go through a callback
 * taken from the ExpandHelper singleton. Each ViewHolder exposes its nested list as the part that
 * expands and turns its arrow icon when the state changes.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.module_experience.widgets.StrokeTextView;
import com.ytejapanese.client.module_experience.R;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder2;
import unnamed.ExpandHelper;
import unnamed.ExpandItemAdapter;
import unnamed.SuperviseBean;

public class SuperviseTabAdapter extends BaseRecyclerAdapter<SuperviseBean.Data.Chapter.TabGroup.TabItem> {
  private String tag = "SuperviseTabAdapter";
  /**
   * Assigned in every ViewHolder constructor, so it is set before any row is bound and holds
   * whatever callback the helper returned last.
   */
  private ExpandHelper.Callback<ViewHolder> expandCallback;

  @Override
  public void onBindViewHolder(BaseViewHolder2 holder, int position) {
    bindItem((ViewHolder)holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemHolder(parent, viewType);
  }

  protected void bindItem(final ViewHolder holder, int position) {
    // The callback sees the holder before the arrow and texts are set; the rotation after it gives
    // the arrow the same 0-to-180 turn used for the closed state.
    expandCallback.onBind(holder, position);
    ExpandHelper.getInstance().rotate(holder.ivZhankai,0,180);
    holder.tvTabStep.setText(getItem(position).getStep());
    holder.tvTabTitle.setText(getItem(position).getTitle());
    holder.rlChange.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        expandCallback.onToggle(holder);
      }
    });
    holder.rvZhankai.setLayoutManager(new LinearLayoutManager(getContext()));
    // A new nested adapter is built on each bind, so a recycled row always shows the sub items of
    // its current position.
    ExpandItemAdapter expandItemAdapter = new ExpandItemAdapter(getItem(position).getSubItems());
    holder.rvZhankai.setAdapter(expandItemAdapter);
  }

  public BaseViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(inflate(R.layout.item_supervise_tab, parent));
  }

  public class ViewHolder extends BaseViewHolder2 implements ExpandHelper.Expandable {
    @BindView(R.id.tv_tab_step) StrokeTextView tvTabStep;
    @BindView(R.id.tv_tab_title) TextView tvTabTitle;
    @BindView(R.id.iv_alpaca) ImageView ivAlpaca;
    @BindView(R.id.iv_zhankai) ImageView ivZhankai;
    @BindView(R.id.rl_change) RelativeLayout rlChange;
    @BindView(R.id.rv_zhankai) RecyclerView rvZhankai;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      expandCallback = ExpandHelper.getInstance().getCallback();
    }

    @Override
    public View getExpandableView() {
      return rvZhankai;
    }

    @Override
    public void onExpandStateChanged(boolean expanded) {
      if (expanded) {
        ExpandHelper.getInstance().rotate(ivZhankai, 180, 0);
      } else {
        ExpandHelper.getInstance().rotate(ivZhankai, 0, 180);
      }
    }
  }
}
