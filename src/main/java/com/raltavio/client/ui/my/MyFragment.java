/*
 * Drives the profile page: login state, lexicon progress, reminder time, unread-message badge and
 * study days. Taps are routed to other screens, most of them behind a login check. initView
 * registers with EventBus and fills the views from AppDataHolder and stored preferences.
 * showUserDetail posts a LoginEvent2 that loginSuc handles; loginSuc caches the profile in
 * userDetail and copies its fields into AppDataHolder. onResume redraws from that shared state,
 * and a LoginExitEvent wipes it back to the logged-out look. The register call in initView is
 * paired with the unregister call in onDestroyView.
 */
package com.raltavio.client.ui.my;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.raltavio.client.R;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.user.UserDetailBean;
import com.raltavio.client.ui.login.lexiconchoose.ChooseLexiconActivity;
import com.raltavio.client.ui.main.MainActivity;
import com.raltavio.client.ui.my.studycal.StudyCalActivity;
import com.raltavio.client.ui.my.studycal.StudyCalMaJiaActivity;
import com.raltavio.client.ui.my.studyremind.StudyRemindActivity;
import com.raltavio.client.ui.my.userinfo.UserInfoActivity;
import com.raltavio.client.ui.my.usermessage.UserMessageActivity;
import com.raltavio.client.ui.my.userrule.UserRuleActivity;
import com.raltavio.client.ui.my.wordsetting.WordSettingActivity;
import com.raltavio.client.utils.BadgeUtil;
import com.raltavio.client.utils.HuaWeiBottomUtils;
import com.raltavio.client.utils.IsInstallWeChatOrAliPay;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

import unnamed.AppDataHolder;
import unnamed.BaseFragment;
import unnamed.BasePresenter2;
import org.greenrobot.eventbus.EventBus;
import unnamed.LanguageUtils;
import unnamed.LexiconChangeEvent;
import unnamed.LoginEvent2;
import unnamed.LoginExitEvent;
import unnamed.MyContract;
import unnamed.MyPresenter;
import unnamed.RedPointEvent;
import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends BaseFragment implements MyContract.MyView {

    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.ll_user_center)
    LinearLayout llUserCenter;
    @BindView(R.id.user_msg)
    ImageView userMsg;
    @BindView(R.id.user_msg_num1)
    TextView userMsgNum1;
    @BindView(R.id.tv_word_rate_cl)
    TextView tvWordRateCl;
    @BindView(R.id.tv_word_rate)
    TextView tvWordRate;
    @BindView(R.id.tv_word_sql_name)
    TextView tvWordSqlName;
    @BindView(R.id.tv_choose_wordsql)
    TextView tvChooseWordsql;
    @BindView(R.id.rl_myrecord)
    ShadowLinearLayout rlMyrecord;
    @BindView(R.id.tv_learn_totaltime)
    TextView tvLearnTotaltime;
    @BindView(R.id.rl_learn_cal)
    LinearLayout rlLearnCal;
    @BindView(R.id.tv_learn_remind_time)
    TextView tvLearnRemindTime;
    @BindView(R.id.rl_learn_remind)
    LinearLayout rlLearnRemind;
    @BindView(R.id.rl_word_setting)
    LinearLayout rlWordSetting;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.user_wechat)
    LinearLayout userWechat;
    @BindView(R.id.iv_ad1)
    ImageView ivAd1;
    @BindView(R.id.iv_ad2)
    ImageView ivAd2;
    @BindView(R.id.tv_ad1)
    TextView tvAd1;
    @BindView(R.id.rl_ad1)
    RelativeLayout rlAd1;
    @BindView(R.id.tv_ad2)
    TextView tvAd2;
    @BindView(R.id.rl_ad2)
    RelativeLayout rlAd2;
    @BindView(R.id.rl_me)
    RelativeLayout rlMe;

    private MainActivity mainActivity;

    /**
     * Profile from the last handled LoginEvent2. It is null before any login event and after
     * logout, and onResume syncs it only while it is set.
     */
    private UserDetailBean userDetail;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Builds a new MyPresenter on every call. The casts of this.presenter to MyPresenter below
     * hold only when that field comes from here.
     */
    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    /**
     * Registers for events first, so the subscriber methods below can run from here until
     * onDestroyView. It then fills the lexicon, reminder and badge views from shared state and
     * stored preferences.
     */
    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);

        showLexicon(AppDataHolder.UserInfo.lexicon);

        mainActivity = (MainActivity) getActivity();

        if (MyApplication.isLogin()) {
            //请求用户词库学习情况
            ((MyPresenter) this.presenter).refreshStudyInfo();

            // Reminder time is stored in 24-hour form and defaults to 18:00. The hour is shown
            // unchanged with only a suffix added: hour 18, minute 0 gives "18 : 00 PM", and hour
            // 9, minute 30 gives "9 : 30 AM".
            int studyRemingHour = (int) SharedPreferenceUtil.get(getContext(), "studyRemingHour", 18);
            int studyRemingMinute = (int) SharedPreferenceUtil.get(getContext(), "studyRemingMinute", 0);
            String suffix;
            if (studyRemingHour >= 12) {
                suffix = " PM";
            } else {
                suffix = " AM";
            }
            String studyRemingText;
            // Minutes 0 to 9 get a leading zero, so 7 shows as 07. The hour is never padded.
            if (studyRemingMinute > 9) {
                studyRemingText = studyRemingHour + " : " + studyRemingMinute + suffix;
            } else {
                studyRemingText = studyRemingHour + " : 0" + studyRemingMinute + suffix;
            }
            tvLearnRemindTime.setText(studyRemingText);
        } else {
            // Logged out: placeholder name and a hidden counter. The reminder text and presenter
            // refresh are skipped.
            username.setText("请登录/注册");
            userMsgNum1.setVisibility(View.GONE);
        }

        // Unread count stored under redPoint, 0 when absent. It feeds both the launcher badge and
        // the in-page counter.
        int redPoint = (int) SharedPreferenceUtil.get(getContext(), "redPoint", 0); // 我的消息小红点

        //noinspection ConstantConditions
        BadgeUtil.setBadgeCount(getContext(), redPoint, R.drawable.badge);
        showRedPointCount(redPoint);
    }

    /**
     * Shows learned/total words, e.g. 250 learned of 3000 gives "250/3000". A zero word count or a
     * lexicon with no user info shows the placeholder instead. A null lexicon leaves both views as
     * they are.
     */
    private void showLexicon(LexiconInfoBean.DataBean.LexiconListBean lexicon) {
        if (lexicon == null) return;

        if (lexicon.getWordCount() != 0 && lexicon.getUserLexiconInfo() != null) { // 词汇量不为0且用户已关联词库
            tvWordRate.setText(lexicon.getUserLexiconInfo().getLearningCount() + "/" + lexicon.getWordCount()); // 当前已学单词量/词库所有词数
        } else {
            tvWordRate.setText("暂无");
        }
        tvWordSqlName.setText(lexicon.getName());
    }

    /**
     * Counts 1 to 99 are shown as is and larger counts as "99+", e.g. 120 shows "99+". Zero or a
     * negative count hides the counter.
     */
    private void showRedPointCount(int redPoint) {
        if (redPoint > 0) {
            userMsgNum1.setText(redPoint > 99 ? "99+" : String.valueOf(redPoint));
            userMsgNum1.setVisibility(View.VISIBLE);
        } else {
            userMsgNum1.setVisibility(View.GONE);
        }
    }

    protected MyPresenter createPresenter() {
        return new MyPresenter(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Unregisters before the base teardown, so no event reaches the subscriber methods, most of
     * which write to views, after those views are gone.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.ll_user_center, R.id.iv_avatar, R.id.user_msg, R.id.user_wechat, R.id.rl_myrecord,
              R.id.rl_learn_cal, R.id.rl_learn_remind, R.id.rl_word_setting, R.id.rl_fuwu})
    public void onViewClicked(View view) {
        // The avatar and the user-center row fall through to one branch. Each branch except the
        // account popup and the agreement row opens its screen only when MyApplication.checkLogin
        // returns true.
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.ll_user_center:
                // The onEvent call comes before the login check, so the tap is counted even when
                // no screen opens.
                MobclickAgent.onEvent(getContext(), "GeRenZhongXin");

                if (MyApplication.checkLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    // userDetail is null until a LoginEvent2 has been handled, and then the bundle
                    // carries null.
                    bundle.putSerializable("userData", userDetail);
                    openActivity(UserInfoActivity.class, bundle);
                }
                break;
            case R.id.user_msg: // 消息
                MobclickAgent.onEvent(getContext(), "my_message_centre");

                if (MyApplication.checkLogin(getActivity())) {
                    openActivity(UserMessageActivity.class);
                }
                break;
            case R.id.user_wechat: // 关注公众号
                MobclickAgent.onEvent(getContext(), "GongZhongHaoJiaDianJi");

                showWechatPopup();
                break;
            case R.id.rl_myrecord: // 切换词库
                MobclickAgent.onEvent(getContext(), "QuanBuCiKu");

                if (MyApplication.checkLogin(getActivity())) {
                    openActivity(ChooseLexiconActivity.class);
                }
                break;
            case R.id.rl_word_setting: // 单词设置
                if (MyApplication.checkLogin(getActivity())) {
                    openActivity(WordSettingActivity.class);
                }
                break;
            case R.id.rl_learn_cal: // 词汇学习日历
                if (MyApplication.checkLogin(getActivity())) {
                    if (LanguageUtils.isKorean()) {
                        openActivity(StudyCalMaJiaActivity.class);
                    } else {
                        openActivity(StudyCalActivity.class);
                    }
                }
                break;
            case R.id.rl_learn_remind: // 学习提醒
                MobclickAgent.onEvent(getContext(), "XueXiTiXing");

                if (MyApplication.checkLogin(getActivity())) {
                    openActivity(StudyRemindActivity.class);
                }
                break;
            case R.id.rl_fuwu: // 服务及用户协议
                openActivity(UserRuleActivity.class);
                break;
        }
    }

    /**
     * Full-screen, focusable popup over a translucent dark backdrop. The back area just dismisses
     * it; the copy button copies the account name and then dismisses it.
     */
    private void showWechatPopup() {
        PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popupwindow_copy_wx, null);
        view.findViewById(R.id.rl_back).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        view.findViewById(R.id.tv_copy).setOnClickListener(v -> {
            copyWechatAccount();
            popupWindow.dismiss();
        });
        // Uses the configured account name when set, otherwise a fixed default name. This is the
        // same fallback copyWechatAccount puts on the clipboard.
        if (!TextUtils.isEmpty(AppDataHolder.ConfigInfo.officialAccount)) {
            ((TextView) view.findViewById(R.id.tv_content))
                    .setText("关注置顶后联系咨询师，还可领取更多福利\n公众号: " + AppDataHolder.ConfigInfo.officialAccount);
        } else {
            ((TextView) view.findViewById(R.id.tv_content))
                    .setText("关注置顶后联系咨询师，还可领取更多福利\n公众号: 海鸥学堂");
        }
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));

        // Anchored at the bottom and lifted by the navigation bar height, so the bar does not
        // cover its content.
        popupWindow.showAtLocation(rlMe, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(getContext()));
    }

    /**
     * Acts only when the app check in isWeixinAvilible passes. It copies the account name to the
     * clipboard, using the popup's fallback, and then starts that app.
     */
    private void copyWechatAccount() {
        MobclickAgent.onEvent(getContext(), "my_sharewx_copy");

        if (IsInstallWeChatOrAliPay.isWeixinAvilible(getContext())) {
            showToast("已成功复制公众号");

            //复制
            ClipboardManager manager = (ClipboardManager) getContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setText(TextUtils.isEmpty(AppDataHolder.ConfigInfo.officialAccount)
                    ? "海鸥学堂" : AppDataHolder.ConfigInfo.officialAccount);

            //跳转微信
            //拉起微信
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(
                    "com.tencent.mm");
            // A fresh MAIN/LAUNCHER intent takes only the component from the package's launch
            // intent. NEW_TASK makes it open as its own task.
            Intent intent1 = new Intent(Intent.ACTION_MAIN);
            intent1.addCategory(Intent.CATEGORY_LAUNCHER);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ComponentName cmp = intent.getComponent();
            intent1.setComponent(cmp);
            startActivity(intent1);
        } else {
            showToast("您还未安装微信");
        }
    }

    /**
     * Caches the posted profile and copies icon, nick name, sex, clock flag and lexicon into
     * AppDataHolder, where onResume reads them back. It then redraws avatar, name, lexicon and
     * study days.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginEvent2 event) {
        this.userDetail = event.getUserDetail();

        AppDataHolder.UserInfo.icon = userDetail.getData().getIcon();
        AppDataHolder.UserInfo.nickName = userDetail.getData().getNickName();
        AppDataHolder.UserInfo.sex = userDetail.getData().getSex();
        AppDataHolder.UserInfo.isClock = userDetail.getData().getIsClock();
        AppDataHolder.UserInfo.lexicon = userDetail.getData().getLexicon();

        Glide.with(this).load(userDetail.getData().getIcon()).into(ivAvatar);
        username.setText(userDetail.getData().getNickName());

        showLexicon(AppDataHolder.UserInfo.lexicon);

        // Uses the account-wide clock days. showUserDetail sets this text again and prefers the
        // per-lexicon count when one exists.
        tvLearnTotaltime.setText("累计学习" + userDetail.getData().getClockDays() + "天");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editUserLexicon(LexiconChangeEvent event) {
        // Redraws only the lexicon views. AppDataHolder.UserInfo.lexicon is not updated here.
        showLexicon(event.getLexicon());
    }

    //新增未读消息数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRedPoint(RedPointEvent event) {
        // Ignored while logged out; otherwise the presenter is asked to add one unread message.
        if (MyApplication.isLogin()) {
            ((MyPresenter) this.presenter).increaseRedPoint(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLogin(LoginExitEvent event) {
        clearLoginState();
        showRedPointCount(0);
    }

    /**
     * Resets stored preferences, token, shared user fields, the cached profile and the session. It
     * then returns the profile views to their logged-out text and image.
     */
    private void clearLoginState() {
        SharedPreferenceUtil.clear(getContext());

        MyApplication.token = "";
        AppDataHolder.UserInfo.nickName = "";
        AppDataHolder.UserInfo.icon = "";
        AppDataHolder.UserInfo.isClock = 0;
        AppDataHolder.UserInfo.lexicon = null;
        userDetail = null;

        MyApplication.getInstance().clearSession();

        username.setText(getString(R.string.default_user_name));
        tvLearnTotaltime.setText("累计学习0天");
        tvWordRate.setText("暂无");
        tvWordSqlName.setText("请选择备考词库");
        ivAvatar.setImageResource(R.drawable.user_touxiang_191125);
        userMsgNum1.setVisibility(View.GONE);
    }

    /**
     * Posts the profile as a LoginEvent2, which this fragment's own loginSuc receives while
     * registered. It then sets the study-days text, preferring the current lexicon's clock days
     * over the account-wide count, and registers a push alias.
     */
    @Override
    public void showUserDetail(UserDetailBean userDetail) {
        EventBus.getDefault().post(new LoginEvent2(userDetail));

        if (userDetail.getData().getLexicon() != null && userDetail.getData().getLexicon().getUserLexiconInfo() != null) {
            tvLearnTotaltime.setText("累计学习" + userDetail.getData().getLexicon().getUserLexiconInfo().getClockDays() + "天");
        } else {
            tvLearnTotaltime.setText("累计学习" + userDetail.getData().getClockDays() + "天");
        }

        // The alias is a language prefix plus the user id, e.g. uid 42 gives "userid_japword_42"
        // when isKorean() is false.
        String tag = LanguageUtils.isKorean() ? "userid_korword_" : "userid_japword_";
        PushAgent.getInstance(getContext()).addAlias(tag + AppDataHolder.UserInfo.uid,
                "WEIXIN", (isSuc, message) -> onAliasResult(isSuc, message));
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    private static void onAliasResult(boolean isSuc, String message) {
    }

    /**
     * On each return to the page, refreshes study info only when the cached profile's clock flag
     * is 1. It writes sex, icon and nick name from AppDataHolder back into that profile, so the
     * copy passed to UserInfoActivity carries the current shared values. It also repeats
     * showUserDetail's study-days choice.
     */
    @Override
    public void onResume() {
        super.onResume();

        //用保存的用户信息更新界面
        if (userDetail != null) {
            if (userDetail.getData().getIsClock() == 1) {
                ((MyPresenter) this.presenter).refreshStudyInfo();
            }

            userDetail.getData().setSex(AppDataHolder.UserInfo.sex);
            userDetail.getData().setIcon(AppDataHolder.UserInfo.icon);
            userDetail.getData().setNickName(AppDataHolder.UserInfo.nickName);
            if (userDetail.getData().getLexicon() != null && userDetail.getData().getLexicon().getUserLexiconInfo() != null) {
                tvLearnTotaltime.setText("累计学习" + userDetail.getData().getLexicon().getUserLexiconInfo().getClockDays() + "天");
            } else {
                tvLearnTotaltime.setText("累计学习" + userDetail.getData().getClockDays() + "天");
            }
        }

        // Avatar and name are redrawn only when an icon is set, so after logout, with an empty
        // icon, the placeholder name and image stay.
        if (!TextUtils.isEmpty(AppDataHolder.UserInfo.icon)) {
            Glide.with(this).load(AppDataHolder.UserInfo.icon).into(ivAvatar);
            username.setText(AppDataHolder.UserInfo.nickName);
        }
    }
}
