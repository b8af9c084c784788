/*
 * Lists five word categories of the user's radio lexicon with their counts and opens
 * RedioIndexActivity for the tapped row. initView picks the lexicon to show, falling back to the
 * user's current lexicon, then sets the title and builds the rows from
 * AppDataHolder.UserInfo.radioLexicon. setLexiconInfo stores the lexicon info that a title tap
 * needs to open the lexicon chooser dialog; while it is missing, a tap retries the load. When a
 * LexiconEvent arrives, the saved play position is reset, and the rows, the title and the stored
 * last radio lexicon are refreshed.
 */
package com.raltavio.client.ui.wordradio.radiolist;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.radio.RadioListBean;
import com.raltavio.client.ui.wordradio.radioindex.RedioIndexActivity;
import com.raltavio.client.utils.GsonUtil;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.ShowDialogUtils;
import com.raltavio.client.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppDataHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.BasePresenter2;
import unnamed.LexiconEvent;
import unnamed.RadioListAdapter;
import unnamed.RadioListContract;
import unnamed.RadioListPresenter;
import org.greenrobot.eventbus.Subscribe;

public class RadioListActivity extends BaseActivity implements RadioListContract.View {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.rv_radio_list)
    RecyclerView rvRadioList;
    /**
     * Holds the five category rows, which are replaced as a whole when the lexicon changes.
     */
    private RadioListAdapter adapter;
    /**
     * Stays null until setLexiconInfo is called; onTitleClick checks it before opening the
     * chooser.
     */
    private LexiconInfoBean lexiconInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    @Override
    public void initView() {
        StatusBarUtil.setMode(this, true, Color.parseColor("#f4f4f4"));
        // Fall back to the user's current lexicon when no radio lexicon was chosen yet
        if(AppDataHolder.UserInfo.radioLexicon==null)
            AppDataHolder.UserInfo.radioLexicon=AppDataHolder.UserInfo.lexicon;
        ivLeft.setImageResource(R.drawable.arrow_left190805);
        ivLeft.setOnClickListener(this::onBackClick);
        // Concatenating with an empty string shows a null name as the text "null" rather than
        // passing null.
        tvTitle.setText(AppDataHolder.UserInfo.radioLexicon.getName()+"");
        // setCompoundDrawables draws nothing for a drawable with empty bounds, so bounds are set
        // to the drawable's minimum size first; the arrow then sits to the right of the title
        // text.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_xiala_05051);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(null,null,drawable,null);
        tvTitle.setOnClickListener(this::onTitleClick);
        initRecyclerView();
    }

    private void onBackClick(View view) {
        finish();
    }
    private void onTitleClick(View view) {
        // Without lexicon info the dialog has nothing to offer, so the user gets a toast saying it
        // is missing and being retried, a reload starts, and a later tap can try again.
        if(lexiconInfo==null){
            showToast("未获取到词库信息，正在重试...");
            ((RadioListPresenter)presenter).loadData();
            return;
        }
        ShowDialogUtils.showChooseLexicon(getContext(),lexiconInfo,false);
    }


    /**
     * Rows are built in a fixed order: all, learning, mastered, collected and error words. The
     * counts come from the radio lexicon, and the last four read its user lexicon info, which must
     * be non-null.
     */
    private void initRecyclerView() {
        rvRadioList.setLayoutManager(new LinearLayoutManager(getContext()));
        List<RadioListBean> dataBeans = new ArrayList<>();
        dataBeans.add(new RadioListBean("全部单词", AppDataHolder.UserInfo.radioLexicon.getWordCount()));
        dataBeans.add(new RadioListBean("已学习单词", AppDataHolder.UserInfo.radioLexicon.getUserLexiconInfo().getLearningCount()));
        dataBeans.add(new RadioListBean("已掌握单词", AppDataHolder.UserInfo.radioLexicon.getUserLexiconInfo().getMasterCount()));
        dataBeans.add(new RadioListBean("收藏夹单词", AppDataHolder.UserInfo.radioLexicon.getUserLexiconInfo().getCollectCount()));
        dataBeans.add(new RadioListBean("错词本", AppDataHolder.UserInfo.radioLexicon.getUserLexiconInfo().getErrorCount()));
        adapter=new RadioListAdapter(dataBeans);
        rvRadioList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // The row position doubles as the type sent to RedioIndexActivity, so reordering
                // the rows changes what each one opens; tapping the mastered row at position 2
                // sends its name as the title and 2 as the type. The outer adapter field is named
                // explicitly because the parameter shadows it.
                bundle.putString("title",RadioListActivity.this.adapter.getItem(position).getName());
                bundle.putInt("type",position);
                startActivity(RedioIndexActivity.class,bundle);
            }
        });
    }


    protected RadioListPresenter createPresenter() {
        return new RadioListPresenter(this);
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void loadData() {
        ((RadioListPresenter) presenter).loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio_list;
    }

    /**
     * Runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editUserRadioLexicon(LexiconEvent e) {
        // A new lexicon makes the saved play position meaningless, so it goes back to 0 before the
        // rows and title are refreshed; the value stored under LastRadioLexicon is the JSON of
        // AppDataHolder.UserInfo.radioLexicon.
        SharedPreferenceUtil.put(getContext(), "lastPlayPostion", 0);
        updateRadioList(e.getLexicon());
        SharedPreferenceUtil.put(getContext(), "LastRadioLexicon", GsonUtil.toJson(AppDataHolder.UserInfo.radioLexicon));
        tvTitle.setText(e.getLexicon().getName());
    }

    /**
     * Rebuilds the same five rows in the same order as initRecyclerView, so the position-to-type
     * mapping is unchanged; replaceData swaps the adapter's list and refreshes the view.
     */
    private void updateRadioList(LexiconInfoBean.DataBean.LexiconListBean lexicon) {
        List<RadioListBean> dataBeans = new ArrayList<>();
        dataBeans.add(new RadioListBean("全部单词", lexicon.getWordCount()));
        dataBeans.add(new RadioListBean("已学习单词", lexicon.getUserLexiconInfo().getLearningCount()));
        dataBeans.add(new RadioListBean("已掌握单词", lexicon.getUserLexiconInfo().getMasterCount()));
        dataBeans.add(new RadioListBean("收藏夹单词", lexicon.getUserLexiconInfo().getCollectCount()));
        dataBeans.add(new RadioListBean("错词本", lexicon.getUserLexiconInfo().getErrorCount()));
        adapter.replaceData(dataBeans);
    }

    @Override
    public void setLexiconInfo(LexiconInfoBean info) {
        this.lexiconInfo=info;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }
}
