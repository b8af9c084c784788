/*
 * Shows an answer card for the current exam and submits it. Card items come from the static
 * ExamPracticeActivity.subjectiveAnswers map: a full-width title for each answer with a category
 * name, then a one-column cell per answer in a five-column grid. Tapping a cell posts an
 * ExamPositionEvent and returns to the practice screen; the submit button reads the answers saved
 * as JSON under examId in RadioPlayer, moves entries with question code 7 or 8 into the
 * subjectivitys list and uploads the body through AnswerCardPresenter. On success the saved
 * answers are cleared and the result screen opens.
 */
package com.raltavio.client.ui.exam.answercard;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.exam.AnswerCardQuestionBean;
import com.raltavio.client.module.exam.AnswerCardTitleBean;
import com.raltavio.client.module.exam.AnswerCardType;
import com.raltavio.client.module.exam.UploadExamBackBean;
import com.raltavio.client.module.netBody.UploadExamBody;
import com.raltavio.client.ui.exam.practice.ExamPracticeActivity;
import com.raltavio.client.ui.exam.result.ExamResultActivity;
import com.raltavio.client.utils.ArrayListUtil;
import com.raltavio.client.utils.GsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import unnamed.AnswerCardAdapter;
import unnamed.AnswerCardContract;
import unnamed.AnswerCardPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BasePresenter2;
import unnamed.ClickUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExamPositionEvent;
import unnamed.ExamSubmitEvent;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import unnamed.RadioPlayer;

/**
 * @描述 答题卡的展示
 */
public class AnswerCardActivity extends BaseActivity implements AnswerCardContract.AnswerCardView {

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
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mPost)
    TextView mPost;

    private AnswerCardAdapter adapter;
    /**
     * Replaced in initView by the map shared with ExamPracticeActivity; its insertion order sets
     * the card order.
     */
    private Map<Integer, UploadExamBody.SubjectivitysBean> answerMap = new LinkedHashMap<>(); //学生选择的题目
    private List<MultiItemEntity> cardItems = new ArrayList<>(); //答题卡Item
    private int examId; //考试id
    /**
     * Parsed afresh from the saved JSON on each submit and sent to the presenter.
     */
    private UploadExamBody uploadBody;

    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    protected AnswerCardPresenter createPresenter() {
        return new AnswerCardPresenter(this);
    }

    @Override
    public void uploadExamSuccess(UploadExamBackBean uploadExamBackBean) {
        // Notifies EventBus subscribers of the submit before navigating away.
        EventBus.getDefault().post(new ExamSubmitEvent(true, false));
        // Storing an empty string makes a later submit of this exam find nothing and skip the
        // upload.
        RadioPlayer.getInstance(getContext()).put(examId, ""); //清除本考试的答案
        Bundle bundle = new Bundle();
        // The id returned by the server opens the result screen as paperId.
        bundle.putInt("paperId", uploadExamBackBean.getData());
        openActivity(ExamResultActivity.class, bundle);
    }

    @Override
    public void uploadExamFail(String info) {
        Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ivLeft.setOnClickListener(view -> onBackClicked(view));
        // -1 when no exam id was passed.
        examId = getIntent().getIntExtra("examId", -1);
        tvTitle.setText("答题卡");
        // Shared static state: the card shows whatever the practice screen last stored, and null
        // leaves the card empty.
        answerMap = ExamPracticeActivity.subjectiveAnswers;
        initRecyclerView();
        mPost.setOnClickListener(view -> {
            onPostClicked(view);
        });
    }

    private void onPostClicked(View view) {
        if (ClickUtils.isValidClick()) {
            String result = RadioPlayer.getInstance(getContext()).get(examId);
            // No saved answers means no upload at all.
            if (!TextUtils.isEmpty(result)) {
                uploadBody = GsonUtil.fromJson(result, UploadExamBody.class);
                // Both branches do the same split; streams need API 24 (N), so older devices use
                // the index loop.
                if (ArrayListUtil.isNotEmpty(uploadBody.getTheSubjectivitys())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        List<UploadExamBody.SubjectivitysBean> subjectivitysBeans = uploadBody.getTheSubjectivitys().stream().filter(subjectivitysBean -> {
                            return isSubjectivityQuestion(subjectivitysBean);
                        }).collect(Collectors.toList());
                        // The filtered entries leave theSubjectivitys and become the whole
                        // subjectivitys list.
                        uploadBody.getTheSubjectivitys().removeAll(subjectivitysBeans);
                        uploadBody.setSubjectivitys(subjectivitysBeans);
                    } else {
                        for (int j = 0; j < uploadBody.getTheSubjectivitys().size(); j++) {
                            if (uploadBody.getTheSubjectivitys().get(j).getQuestionCode() == 7 || uploadBody.getTheSubjectivitys().get(j).getQuestionCode() == 8) {
                                uploadBody.getSubjectivitys().add(uploadBody.getTheSubjectivitys().get(j));
                                uploadBody.getTheSubjectivitys().remove(uploadBody.getTheSubjectivitys().get(j));
                                // Stepping back after a removal checks the element that slid into
                                // index j; with codes [7, 8, 1], both 7 and 8 move and 1 stays.
                                j--;
                            }
                        }
                    }
                }
                ((AnswerCardPresenter) presenter).uploadExam(uploadBody);
            }
        }
    }

    private static boolean isSubjectivityQuestion(UploadExamBody.SubjectivitysBean bean) {
        return bean.getQuestionCode() == 7 || bean.getQuestionCode() == 8;
    }

    private void initRecyclerView() {
        // getSpanSize gives question cells one column and every other item type all five, so a
        // title followed by seven questions lays out as a title row, a row of five and a row of
        // two.
        mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new AnswerCardAdapter(new ArrayList<>());
        mRecycleView.setAdapter(adapter);
        adapter.setGridSpanSizeLookup((manager, viewType, position) -> {
            return getSpanSize(manager, position);
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onCardItemClick(baseQuickAdapter, view, position);
        });

        if (answerMap != null) {
            List<UploadExamBody.SubjectivitysBean> uploadAnswerList = new ArrayList<>(answerMap.values());
            if (ArrayListUtil.isNotEmpty(uploadAnswerList)) {
                for (UploadExamBody.SubjectivitysBean bean : uploadAnswerList) {
                    // A title goes before every answer whose category name is non-empty, so
                    // answers sharing a name each get their own title.
                    if (!TextUtils.isEmpty(bean.getCategoryName())) {
                        cardItems.add(new AnswerCardTitleBean(bean.getCategoryName()));
                    }
                    // Pager and index are kept so a tap can send the user back to that question.
                    cardItems.add(new AnswerCardQuestionBean(bean.getOrderId(), bean.getId(), bean.getAnswer(), bean.getUanswer(), bean.getPager(), bean.getIndex()));
                }
            }
        }
        adapter.setNewData(cardItems);
    }

    private int getSpanSize(GridLayoutManager manager, int position) {
        if (adapter.getData().get(position).getItemType() != AnswerCardType.TYPE_QUESTION) {
            return 5;
        } else {
            return 1;
        }
    }

    private void onCardItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Title rows do nothing when tapped.
        if (!(adapter.getItem(position) instanceof AnswerCardQuestionBean)) {
            return;
        }
        AnswerCardQuestionBean bean = (AnswerCardQuestionBean) adapter.getItem(position);
        EventBus.getDefault().post(new ExamPositionEvent(bean.getPager(), bean.getqIndex()));
        ExamPracticeActivity.start(getContext());
        // The card closes once the practice screen has been started.
        finish();
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void initData() {

    }
}
