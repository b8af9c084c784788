/*
 * Shows one chapter's tab group as a list of class items under up to four radio-button tabs and
 * keeps the two in step. setTabData maps each tab to its first item, fills the list and labels the
 * buttons. A click scrolls that item to the top through scrollToItem, and the scroll listener
 * checks the tab that matches the first visible item. A jump to an item below the visible range is
 * finished in the listener through the shared targetPosition and scrollPending fields.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.client.ytkorean.module_experience.ui.experience.supervise.adapter.SuperviseTabAdapter;
import com.client.ytkorean.module_experience.widgets.MyRecycle;
import com.ytejapanese.client.module_experience.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BasePresenter;
import unnamed.DensityUtil;
import unnamed.ExpandHelper;
import unnamed.SuperviseBean;
import unnamed.SuperviseContract;
import unnamed.SupervisePresenter;

public class SuperviseTabFragment extends BaseFragment implements SuperviseContract.View {
  @BindView(R.id.rb_tab1) RadioButton rbTab1;
  @BindView(R.id.rb_tab2) RadioButton rbTab2;
  @BindView(R.id.rb_tab3) RadioButton rbTab3;
  @BindView(R.id.rb_tab4) RadioButton rbTab4;
  @BindView(R.id.rg_tab) RadioGroup rgTab;
  @BindView(R.id.rv_tab_class) MyRecycle rvTabClass;
  /**
   * Tab ids of the first four tab infos; an item belongs to the highest tab whose id its own tab
   * id reaches.
   */
  private int tab1Threshold, tab2Threshold, tab3Threshold, tab4Threshold;
  /**
   * Per tab info, the index of the first item with its tab id; its size tells the handlers how
   * many tabs exist.
   */
  private List<Integer> tabPositions;
  private int targetPosition;
  private boolean scrollPending;
  /** Tab data handed over before the view existed. */
  private SuperviseBean.Data.Chapter.TabGroup pendingTabData;

  @Override
  public BasePresenter createPresenter() {
    return newPresenter();
  }

  public static SuperviseTabFragment newInstance() {
    Bundle args = new Bundle();
    SuperviseTabFragment fragment = new SuperviseTabFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public SuperviseTabFragment() {
    tabPositions = new ArrayList<>();
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_supervise_tab;
  }

  @Override public void initView(View rootView) {
    // ExpandHelper is a shared singleton whose callback the adapter's rows take, so it is switched
    // off and reset before any row binds.
    ExpandHelper.getInstance().getConfig().setEnabled(false);
    ExpandHelper.getInstance().reset();
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rgTab.getLayoutParams();
    layoutParams.setMargins(DensityUtil.dp2px(getContext(), 15f),0,DensityUtil.dp2px(getContext(), 15f),0);
    // Data that came before the views were bound is applied now and cleared, so it is shown once.
    if (pendingTabData != null) {
      setTabData(pendingTabData);
      pendingTabData = null;
    }
  }

  private void setupClassList(List<SuperviseBean.Data.Chapter.TabGroup.TabItem> items) {
    SuperviseTabAdapter adapter = new SuperviseTabAdapter();
    rvTabClass.setLayoutManager(new LinearLayoutManager(getContext()));
    rvTabClass.setAdapter(adapter);
    adapter.setData(items);
    rvTabClass.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
          LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
          // 获取当前第一个可见项的位置
          int position = linearLayoutManager.findFirstVisibleItemPosition();
          // Checks from tab 4 down, each step only when that many tabs exist. Example: thresholds
          // 10, 20 and 30 with a first visible tab id of 25 skip tabs 4 and 3 and check tab 2.
          if (tabPositions.size() > 3 && items.get(position).getTabId()>= tab4Threshold){
            rbTab4.setChecked(true);
          } else if (tabPositions.size() > 2 && items.get(position).getTabId()>= tab3Threshold) {
            rbTab3.setChecked(true);
          } else if (tabPositions.size() > 1 && items.get(position).getTabId()>= tab2Threshold) {
            rbTab2.setChecked(true);
          } else if (items.get(position).getTabId()>= tab1Threshold) {
            rbTab1.setChecked(true);
          } else {
            rbTab1.setChecked(true);
          }
          // Set when scrollToItem's target lay below the visible items; scrollToPosition only
          // brought it on screen, so this next callback moves it to the top once.
          if (scrollPending) {
            scrollPending = false;
            // Child views count from the first visible item: target 12 with item 8 first visible
            // is child 4.
            int targetChild = targetPosition - linearLayoutManager.findFirstVisibleItemPosition();
            if (targetChild >= 0 && targetChild < recyclerView.getChildCount()) {
              View targetView = recyclerView.getChildAt(targetChild);
              // Scrolling by the child's top puts it at the list's top; a target outside the
              // children is left where it is.
              recyclerView.scrollBy(0, targetView.getTop());
            }
          }
        }
      }
    });
  }

  @Override
  public void onResultEmpty() {

  }

  protected SupervisePresenter newPresenter() {
    return new SupervisePresenter(this);
  }

  public void setTabData(SuperviseBean.Data.Chapter.TabGroup tabGroup) {
    // The detail can arrive before the pager has created this page's view; it is shown once the view exists.
    if (rvTabClass == null) {
      pendingTabData = tabGroup;
      return;
    }
    // 1. 建立映射：记录每个 tabId 在 items 中第一次出现的位置
    tabPositions.clear();
    // Example: tab ids 5 and 7 over items with tab ids 5, 5, 7 and 7 give positions 0 and 2; the
    // break keeps the first match.
    for (int i = 0; i < tabGroup.getTabInfos().size(); i++) {
      // The 0 stays when no item has this tab id, so that tab scrolls to the first item.
      tabPositions.add(0);
      for (int j = 0; j < tabGroup.getTabItems().size(); j++) {
        if (tabGroup.getTabInfos().get(i).getTabId() == tabGroup.getTabItems().get(j).getTabId()) {
          tabPositions.set(i, j);
          break;
        }
      }
    }
    // 2. 设置 RecyclerView 显示完整数据
    setupClassList(tabGroup.getTabItems());
    // 3. 初始化按钮显示和点击事件
    setupTabButtons(tabGroup.getTabInfos());
  }

  private void setupTabButtons(List<SuperviseBean.Data.Chapter.TabGroup.TabInfo> tabInfos) {
    rbTab1.setOnClickListener(SuperviseTabFragment.this::onTab1Click);
    rbTab2.setOnClickListener(SuperviseTabFragment.this::onTab2Click);
    rbTab3.setOnClickListener(SuperviseTabFragment.this::onTab3Click);
    rbTab4.setOnClickListener(SuperviseTabFragment.this::onTab4Click);
    // Only the first four tab infos are used; buttons beyond the info count keep their earlier
    // text and threshold.
    for (int i = 0; i< tabInfos.size(); i++) {
      if (i==0){
        rbTab1.setText(tabInfos.get(i).getTabName());
        tab1Threshold = tabInfos.get(i).getTabId();
      } else if (i==1){
        rbTab2.setText(tabInfos.get(i).getTabName());
        tab2Threshold = tabInfos.get(i).getTabId();
      } else if (i==2){
        rbTab3.setText(tabInfos.get(i).getTabName());
        tab3Threshold = tabInfos.get(i).getTabId();
      } else if (i==3){
        rbTab4.setText(tabInfos.get(i).getTabName());
        tab4Threshold = tabInfos.get(i).getTabId();
      }
    }
  }

  private void onTab1Click(View view) {
    // Each button reads its own index and does nothing when setTabData supplied fewer tab infos.
    if (tabPositions.size() > 0) {
      scrollToItem(tabPositions.get(0));
    }
  }

  private void onTab2Click(View view) {
    if (tabPositions.size() > 1) {
      scrollToItem(tabPositions.get(1));
    }
  }

  private void onTab3Click(View view) {
    if (tabPositions.size() > 2) {
      scrollToItem(tabPositions.get(2));
    }
  }

  private void onTab4Click(View view) {
    if (tabPositions.size() > 3) {
      scrollToItem(tabPositions.get(3));
    }
  }

  /**
   * 滚动到指定的 item 位置（使其出现在顶部）
   */
  public void scrollToItem(final int position) {
    targetPosition = position;
    RecyclerView.LayoutManager layoutManager = rvTabClass.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
      int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
      int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
      // With items 3 to 9 visible, target 1 takes the first branch, 6 the second and 15 the third.
      if (position <= firstVisible) {
        // 目标位置在当前可见项之前，直接滚动到该位置
        rvTabClass.scrollToPosition(position);
      } else if (position <= lastVisible) {
        // 目标位置已经在可见范围内，计算其视图距离顶部的偏移，再滚动
        View targetView = rvTabClass.getChildAt(position - firstVisible);
        int offset = targetView.getTop();
        rvTabClass.scrollBy(0, offset);
      } else {
        // 目标位置在当前所有可见项之后，先快速滚动到目标位置附近，再微调
        rvTabClass.scrollToPosition(position);
        // 为确保目标 item 能出现在顶部，设置标志位，在滚动监听中二次调整
        scrollPending = true;
      }
    }
  }
}
