/*
 * Shows one course banner from a serialized data bean. newInstance stores the bean in the argument
 * bundle, and initView reads it back, loads the image, shows or hides the participant count and
 * wires the banner tap. onCreateView binds the annotated views and keeps the Unbinder, which
 * onDestroyView releases, so the view fields are usable only between those two calls. getPresenter
 * builds a new presenter through createPresenter on every call.
 */
package com.raltavio.client.ui.course.midbanner;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.raltavio.client.R;
import com.raltavio.client.module.course.MidBannerData;
import com.raltavio.client.ui.web.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.BaseFragment;
import unnamed.BasePresenter2;
import unnamed.MidBannerContract;
import unnamed.MidBannerPresenter;

public class MidBannerFragment extends BaseFragment implements MidBannerContract.View {

    @BindView(R.id.iv_topbanner)
    ImageView ivTopbanner;
    @BindView(R.id.tv_people_count)
    TextView tvPeopleCount;
    @BindView(R.id.rl_people_count)
    LinearLayout rlPeopleCount;
    @BindView(R.id.iv_people)
    ImageView ivPeople;
    Unbinder unbinder;

    /**
     * Set in initView from the arguments; the click listener reads it later, so it has to stay set
     * while the view exists.
     */
    private MidBannerData.DataBean bannerData;

    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    public static MidBannerFragment newInstance(MidBannerData.DataBean dataBean) {
        Bundle args = new Bundle();
        // The "midData" key must match the key that initView reads.
        args.putSerializable("midData",dataBean);
        MidBannerFragment fragment = new MidBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_midbanner;
    }

    @Override
    public void initView(View view) {

        // Works only for fragments made through newInstance; with no arguments, getArguments
        // returns null and this line throws.
        bannerData = (MidBannerData.DataBean) getArguments().getSerializable("midData");
        Glide.with(MidBannerFragment.this).load(bannerData.getImgUrl()).into(ivTopbanner);
        // A count of zero hides the whole count row rather than showing 0; a count of 120 shows
        // "120" followed by the suffix text.
        if(bannerData.getParticipation() != 0){
            tvPeopleCount.setText(bannerData.getParticipation()+"人已学");
            ivPeople.setColorFilter(Color.parseColor("#ffffff"));
        }else{
            rlPeopleCount.setVisibility(View.GONE);
        }
        ivTopbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event carrying the banner id as a string before opening the
                // page.
                MobclickAgent.onEvent(getContext(),"course_banner",""+bannerData.getId());
                // Opens the banner's jump URL in the web view with a fixed title and fixed share
                // text, passing both flags as true.
                WebViewActivity.startWebView(getContext(), bannerData.getJumpUrl(),"定制学习",true,true,"这里有一份日语进阶课程，你肯定需要！","在示例外语课堂高效学习，N3~N1快速进阶。");
            }
        });
    }

    @Override
    public void initListener() {

    }

    protected MidBannerPresenter createPresenter() {
        return new MidBannerPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class inflates the view, so the @BindView fields stay null
        // until this returns.
        unbinder = ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the Unbinder throws if it is called a second time.
        unbinder.unbind();
    }
}
