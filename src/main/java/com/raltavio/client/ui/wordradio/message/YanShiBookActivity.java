/*
 * Shows a list of books fetched through a presenter and opens RedioIndexActivity for the book that
 * is tapped. initView sets the header title and attaches the adapter. initData then asks the
 * presenter to load books, and the presenter answers through onBooksLoaded, which hands the list
 * to the adapter. A row tap reads that row's item back from the adapter and packs its fields into
 * a Bundle for the next screen. initRecyclerView must run before onBooksLoaded or onItemClick,
 * because both of them use the adapter field that it creates.
 */
package com.raltavio.client.ui.wordradio.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.raltavio.client.R;
import com.raltavio.client.module.yanshi.book.YanShiBookBean;
import com.raltavio.client.ui.wordradio.radioindex.RedioIndexActivity;
import com.raltavio.client.utils.ArrayListUtil;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.LanguageUtils;
import unnamed.YanShiBookContract;
import unnamed.YanShiBookPresenter;

public class YanShiBookActivity extends BaseActivity implements YanShiBookContract.ListView {

    @Override
    public BasePresenter createPresenter() {
        // The presenter comes from newPresenter, so overriding that method changes the presenter.
        // loadData casts it to YanShiBookPresenter, so an override must return that type or a
        // subclass.
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The title is one of two fixed strings, chosen by LanguageUtils.isChinese() each time
        // initView runs.
        tvTitle.setText(LanguageUtils.isChinese() ? "延世韩国语" : "新标日语");
        initRecyclerView();
    }


    @Override
    public void initData() {
        loadData();
    }

    /**
     * The cast relies on presenter holding the object built by newPresenter. A presenter of any
     * other type throws ClassCastException here.
     */
    @Override
    public void loadData() {
        ((YanShiBookPresenter) presenter).loadBooks();
    }

    protected YanShiBookPresenter newPresenter() {
        return new YanShiBookPresenter(this);
    }

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override

    public void onBooksLoaded(List<YanShiBookBean> data) {
        // When ArrayListUtil.isNotEmpty reports false, the method returns early. The adapter then
        // keeps the rows it already had instead of being cleared.
        if (!ArrayListUtil.isNotEmpty(data)) return;
        adapter.setData(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private YanShiBookAdapter adapter;

    private void initRecyclerView() {
        // The method reference passes each row tap to onItemClick, along with the tapped adapter
        // position.
        adapter = new YanShiBookAdapter(this::onItemClick);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.setAdapter(adapter);

    }

    private void onItemClick(View v, int position) {
        Bundle bundle = new Bundle();
        // Each line casts getItem to YanShiBookBean, so the adapter must hold only such beans. In
        // the code shown, setData in onBooksLoaded is the only place that fills it.
        bundle.putString("title", ((YanShiBookBean) adapter.getItem(position)).getName());
        bundle.putString("cover", ((YanShiBookBean) adapter.getItem(position)).getImg());
        bundle.putInt("bookId", ((YanShiBookBean) adapter.getItem(position)).getId());
        // The value stored under "type" is the constant -2 for every book opened from this list.
        bundle.putInt("type", -2);
        startActivity(RedioIndexActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yan_shi_korean;
    }


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.invite_head)
    RelativeLayout inviteHead;

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
}
