/*
 * Shows four radio-button tabs above a vertical list of class items, and keeps the checked tab in
 * step with the item at the top of the list as the user scrolls. initViews must be called with a
 * tab group before anything else: it inflates the layout into this view, finds the child views,
 * labels the tabs from the group's tab infos, then fills the list from its tab items. The tab ids
 * saved while labelling are read later by the scroll listener, which maps the first visible item's
 * tab id back to one of the four buttons.
 */
package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.client.ytkorean.module_experience.ui.experience.supervise.adapter.SuperviseTabAdapter;
import com.ytejapanese.client.module_experience.R;

import java.util.List;

import unnamed.SuperviseBean;

public class ClassTabView extends FrameLayout {

    @BindView(R.id.rb_tab1)
    RadioButton rbTab1;
    @BindView(R.id.rb_tab2)
    RadioButton rbTab2;
    @BindView(R.id.rb_tab3)
    RadioButton rbTab3;
    @BindView(R.id.rb_tab4)
    RadioButton rbTab4;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.rv_tab_class)
    RecyclerView rvTabClass;

    /**
     * Tab ids taken from the first four tab infos. A slot with no matching info stays 0, so an
     * item whose tab id is 0 matches the first such slot.
     */
    private int tabId1;
    private int tabId2;
    private int tabId3;
    private int tabId4;

    public ClassTabView(Context context) {
        super(context);
    }

    public ClassTabView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ClassTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void initViews(SuperviseBean.Data.Chapter.TabGroup tabData) {
        // Passing this as the root attaches the layout to this FrameLayout. The fields are then
        // filled by findViewById here, not through the binding class.
        View view = View.inflate(getContext(), R.layout.fragment_supervise_tab, this);
        rbTab1 = view.findViewById(R.id.rb_tab1);
        rbTab2 = view.findViewById(R.id.rb_tab2);
        rbTab3 = view.findViewById(R.id.rb_tab3);
        rbTab4 = view.findViewById(R.id.rb_tab4);
        rgTab = view.findViewById(R.id.rg_tab);
        rgTab.setBackgroundResource(R.drawable.shape_index_tab_rg);
        rvTabClass = view.findViewById(R.id.rv_tab_class);

        // Tabs are set first so that tabId1 to tabId4 hold their values before the scroll listener
        // compares item ids against them.
        setTabs(tabData.getTabInfos());

        setupClassList(tabData.getTabItems());
    }

    private void setTabs(List<SuperviseBean.Data.Chapter.TabGroup.TabInfo> list) {
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            onTabCheckedChanged(group, checkedId);
        });

        // Only indices 0 to 3 are used. With five infos, the fifth is dropped. With two, the third
        // and fourth buttons keep their layout text and their ids stay 0.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                rbTab1.setText(list.get(i).getTabName());
                tabId1 = list.get(i).getTabId();
            } else if (i == 1) {
                rbTab2.setText(list.get(i).getTabName());
                tabId2 = list.get(i).getTabId();
            } else if (i == 2) {
                rbTab3.setText(list.get(i).getTabName());
                tabId3 = list.get(i).getTabId();
            } else if (i == 3) {
                rbTab4.setText(list.get(i).getTabName());
                tabId4 = list.get(i).getTabId();
            }
        }
    }

    // Checking a tab currently has no effect.
    private static void onTabCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_tab1 || checkedId == R.id.rb_tab1
                || checkedId == R.id.rb_tab1) {
        } else if (checkedId == R.id.rb_tab1) {
        }
    }

    /**
     * The scroll listener captures classes, so the tab sync reads the same list the adapter was
     * given.
     */
    private void setupClassList(final List<SuperviseBean.Data.Chapter.TabGroup.TabItem> classes) {
        SuperviseTabAdapter classAdapter = new SuperviseTabAdapter();
        rvTabClass.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTabClass.setAdapter(classAdapter);
        classAdapter.setData(classes);
        rvTabClass.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断是当前layoutManager是否为LinearLayoutManager
                // 只有LinearLayoutManager才有查找第一个和最后一个可见view位置的方法
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no
                    // item is laid out. This bounds check keeps classes.get from going out of
                    // range.
                    if (firstItemPosition < 0 || firstItemPosition >= classes.size()) {
                        return;
                    }
                    // Example: with tab infos whose ids are 7 and 9, a top item with tab id 9
                    // checks the second button. An id that matches no slot falls through to the
                    // first button.
                    if (classes.get(firstItemPosition).getTabId() == tabId1) {
                        rbTab1.setChecked(true);
                    } else if (classes.get(firstItemPosition).getTabId() == tabId2) {
                        rbTab2.setChecked(true);
                    } else if (classes.get(firstItemPosition).getTabId() == tabId3) {
                        rbTab3.setChecked(true);
                    } else if (classes.get(firstItemPosition).getTabId() == tabId4) {
                        rbTab4.setChecked(true);
                    } else {
                        rbTab1.setChecked(true);
                    }

                }
            }
        });
    }
}
