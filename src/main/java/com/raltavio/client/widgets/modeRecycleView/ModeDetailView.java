/*
 * Shows practice modes in a two-column grid and lets the user toggle which ones are selected.
 * setInfo binds a list and records the ids whose isSelect is nonzero. The click listener keeps
 * that id list and each item's isSelect flag in step, refuses to clear the last selection, and
 * refuses changes to items whose status is not 1 or 2. getModeList reads the selection back from
 * the adapter items as integers.
 */
package com.raltavio.client.widgets.modeRecycleView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltavio.client.R;
import com.raltavio.client.module.word.PracticeModeBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.PracticeModeAdapter;
import com.raltavio.client.utils.ToastUtil;

public class ModeDetailView extends FrameLayout {
    private RecyclerView recyclerView;
    private TextView modeTextView;
    private PracticeModeAdapter adapter;
    /**
     * String ids of the selected modes; its size is what blocks deselecting the last one.
     */
    private List<String> selectedIds = new ArrayList<>();

    public ModeDetailView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ModeDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.mode_view_layout, this);
        recyclerView = view.findViewById(R.id.rv_mode);
        modeTextView = view.findViewById(R.id.tv_mode);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public void setInfo(List<PracticeModeBean.DataBean> data) {
        // A null list keeps the previous adapter and selection.
        if (data == null) return;
        selectedIds.clear();
        adapter = new PracticeModeAdapter(data);
        recyclerView.setAdapter(adapter);
        for (int i = 0; i < data.size(); i++) {
            // Any nonzero isSelect counts as selected, e.g. items with ids 3 and 7 flagged 1 give
            // selectedIds ["3", "7"].
            if (data.get(i).getIsSelect() != 0) {
                selectedIds.add("" + data.get(i).getId());
            }
        }
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
                // Only items with status 1 or 2 can be toggled; any other item gets a toast and
                // keeps its flag.
                if (adapter.getItem(position).getStatus() == 1 ||
                        adapter.getItem(position).getStatus() == 2) {
                    if (adapter.getItem(position).getIsSelect() != 0) {
                        // When this is the only selected id, the tap is refused, so at least one
                        // mode always stays chosen.
                        if (selectedIds.size() == 1) {
                            ToastUtil.showToastShort(getContext(), "至少选择一种模式");
                            return;
                        }
                        selectedIds.remove("" + adapter.getItem(position).getId());
                        adapter.getItem(position).setIsSelect(0);
                    } else {
                        adapter.getItem(position).setIsSelect(1);
                        selectedIds.add("" + adapter.getItem(position).getId());
                    }
                } else {
                    ToastUtil.showToastShort(getContext(), "该模式不支持勾选哦～");
                }
                // Redraws the tapped row; it also runs after the unsupported-mode toast, where
                // nothing changed.
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Reads the flags from the adapter items, not from selectedIds, and returns an empty list
     * before setInfo has run.
     */
    public List<Integer> getModeList() {
        List<Integer> ids = new ArrayList<>();
        if (adapter != null && adapter.getData() != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getItem(i).getIsSelect() != 0) {
                    ids.add(adapter.getItem(i).getId());
                }
            }
        }
        return ids;

    }
}
