/*
 * Shows one upcoming live course as a banner with cover, start time, countdown and sign-up button,
 * all driven by the LiveVideoData.DataBean that newInstance stores in the arguments and initView
 * reads back. A sign-up click asks TopBannerPresenter to register and opens a contact popup; the
 * presenter answers through onSignUpSuccess or showMessage. View bindings live from onCreateView
 * to onDestroyView, while the EventBus subscription that delivers ChooseEvent to chooseComit lasts
 * from initView to onDestroy.
 */
package com.raltavio.client.ui.course.topbanner;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.raltavio.client.R;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.course.LiveVideoData;
import com.raltavio.client.ui.web.WebViewActivity;
import com.raltavio.client.utils.CountDownTimerUtils;
import com.raltavio.client.utils.HuaWeiBottomUtils;
import com.raltavio.client.utils.IsInstallWeChatOrAliPay;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppDataHolder;
import unnamed.BaseFragment;
import unnamed.BasePresenter;
import unnamed.ChooseEvent;
import unnamed.TopBannerContract;
import unnamed.TopBannerPresenter;

public class TopBannerFragment extends BaseFragment implements TopBannerContract.TopBannerView {
    @BindView(R.id.iv_topbanner)
    ImageView ivTopbanner;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.tv_stop_sign_cl)
    TextView tvStopSignCl;
    @BindView(R.id.tv_stop_time)
    TextView tvStopTime;
    @BindView(R.id.iv_post_sign)
    ImageView ivPostSign;
    @BindView(R.id.iv_sign_more)
    ImageView ivSignMore;
    /**
     * Course shown by the banner; restored from the arguments in initView and marked as applied by
     * onSignUpSuccess, so later clicks skip a second sign-up request.
     */
    private LiveVideoData.DataBean bannerData;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only valid
     * between those two calls.
     */
    Unbinder butterKnifeUnbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topbanner;
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onLoadData() {

    }

    /**
     * Stores the bean under the key topBannerData, the same key initView reads, so the fragment
     * must be created here; initView expects a non-null bean.
     */
    public static TopBannerFragment newInstance(LiveVideoData.DataBean bannerData) {
        Bundle args = new Bundle();
        args.putSerializable("topBannerData", bannerData);
        TopBannerFragment fragment = new TopBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // The guard avoids a second registration, which EventBus rejects with an exception, if
        // initView runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        bannerData = (LiveVideoData.DataBean) getArguments().getSerializable("topBannerData");
        Glide.with(this).load(bannerData.getCoverUrl()).into(ivTopbanner);
        // Formats the start time in the device's default time zone as two-digit month and day
        // followed by 24-hour time.
        String date = new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(bannerData.getStartTime()));
        tvLiveTime.setText("直播时间：" + date);
        // Starts a countdown into tvStopTime toward the start time, passing the same ended text
        // that the banner click later compares against.
        CountDownTimerUtils.getTimer(CountDownTimerUtils.setYoursData(bannerData.getStartTime()), tvStopTime, "已结束", true);
        if (bannerData.isIsApply()) {
            ivPostSign.setImageResource(R.drawable.sign_success);
        }
    }

    /**
     * 创建Presenter,用来请求接口
     */
    protected TopBannerPresenter createPresenter() {
        return new TopBannerPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows the base class's view creation, so the annotated fields point into the
        // returned view before initView uses them.
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; a second call throws, so it pairs with
        // exactly one bind.
        butterKnifeUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView; the subscription lasts until the fragment itself
        // is destroyed, not just its view.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_topbanner, R.id.iv_post_sign, R.id.iv_sign_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_topbanner:
                MobclickAgent.onEvent(getContext(), "course_ls_banner");
                // The course link opens only while the countdown text differs from the ended
                // label; once it shows that label, a toast says booking has closed.
                if (!"已结束".equals(tvStopTime.getText().toString())) {
                    String url = "https://courses.example/static/share/courseShare.html?id=" + bannerData.getId();
                    WebViewActivity.startWebView(getContext(), url, "", false, false, null, null);
                } else {
                    showToast("该课程预约已结束");
                }
                break;
            case R.id.iv_post_sign:
                MobclickAgent.onEvent(getContext(), "course_ls_freeapply");
                // Casts the base presenter field to TopBannerPresenter, the type createPresenter
                // builds; an already-applied course skips the request, but the contact popup opens
                // either way.
                if (!bannerData.isIsApply()) ((TopBannerPresenter) presenter).signUp(bannerData.getId());
                showCopyWxPopup();
                break;
            case R.id.iv_sign_more:
                if (MyApplication.hideNetShare) {
                    ShowPopWinowUtil.showShareLink(this, "https://courses.example/static/share/courseShare.html?id=" + bannerData.getId(), "我正在参加星光学堂老师的免费直播课，你肯定需要！", "三分钟开口说日语，快来参与趣味日语小讲堂吧~", R.mipmap.ic_launcher_share);
                } else {
                    ShowPopWinowUtil.showShareLink(this, "https://courses.example/static/share/courseShare.html?id=" + bannerData.getId(), "我正在参加星光学堂老师的免费直播课，你肯定需要！", "三分钟开口说日语，快来参与趣味日语小讲堂吧~", R.mipmap.ic_launcher_share);
                }
                break;
        }
    }

    @Override
    public void onSignUpSuccess() {
        bannerData.setIsApply(true);
        ivPostSign.setImageResource(R.drawable.sign_success);
        showToast("报名成功");
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseComit(ChooseEvent event) {
        MobclickAgent.onEvent(getContext(), "course_ls_share_wx");
        if (IsInstallWeChatOrAliPay.isWeixinAvilible(getContext())) {
            if (event.getType() == 1) {
                showToast("已成功复制公众号");
                ClipboardManager cmb = (ClipboardManager) getContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(AppDataHolder.ConfigInfo.officialAccount);
                // Only the component of the launch intent is reused, inside a fresh MAIN/LAUNCHER
                // intent with NEW_TASK, so the app opens at its start screen in its own task.
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                Intent intent2 = new Intent(Intent.ACTION_MAIN);
                intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setComponent(intent.getComponent());
                startActivity(intent2);
            } else if (event.getType() == 2) {
                showToast("已成功复制助教老师的微信账号");
                ClipboardManager cmb = (ClipboardManager) getContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(AppDataHolder.ConfigInfo.weixin);
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                Intent intent2 = new Intent(Intent.ACTION_MAIN);
                intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setComponent(intent.getComponent());
                startActivity(intent2);
            }
        } else {
            showToast("您还未安装微信");
        }

    }

    private void showCopyWxPopup() {
        // The popup fills the screen and is focusable, so it takes key input and the back key
        // dismisses it.
        PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popupwindow_copy_wx, null);
        view1.findViewById(R.id.rl_back).setOnClickListener(v -> dismissPopup(popupWindow, v));
        view1.findViewById(R.id.tv_copy).setOnClickListener(v -> copyWxAndShowChooser(popupWindow, v));

        String teacherWeixin = AppDataHolder.ConfigInfo.weixin;

        String wx = "联系老师微信" + "<font color='#3377ff'>" + teacherWeixin + "</font >" + "报名直播课";
        TextView textView = (TextView) view1.findViewById(R.id.tv_content);
        textView.setText(Html.fromHtml(wx));

        TextView textView1 = (TextView) view1.findViewById(R.id.tv_poptitle);
        textView1.setText(Html.fromHtml("请及时联系助教，回复<font color='#ff8126'>“APP直播课” </font >获取<font color='#ff8126'>直播课观看地址</font >，免费观看直播"));

        popupWindow.setContentView(view1);
        // Black at alpha 0x66 (102 of 255, about 40 percent) dims the screen behind the popup
        // content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        // Anchored at the bottom and lifted by the navigation bar height so the content sits above
        // that bar.
        popupWindow.showAtLocation(view1, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(getContext()));
    }

    private static void dismissPopup(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
    }

    private void copyWxAndShowChooser(PopupWindow popupWindow, View v) {
        // The 2 passed here matches the type 2 branch of chooseComit, which copies the teacher's
        // contact; the popup closes right after the dialog is shown.
        ShowPopWinowUtil.ShowChooseDialog(this, ivTopbanner, "已为您复制微信,是否前往微信进行添加", "取消", "前往", 2);
        popupWindow.dismiss();
    }
}
