/*
 * Shows a list of countries or regions and posts the chosen phone prefix as a PhoneAreaEvent,
 * which LoginActivity uses to set its area code. initView sets up the list and asks LoginPresenter
 * for the country list, and onCountryListLoaded keeps the result and hands it to NumAreaAdapter. A
 * tapped row posts "+" plus that row's phone code, and the screen then closes. Most LoginContract
 * callbacks are empty here because getCountryList is the only request this screen makes.
 */
package com.raltavio.client.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.LoginCountryBean;
import com.raltavio.client.module.login.BindUserData;
import com.raltavio.client.module.login.LoginData;
import com.raltavio.client.module.user.UserDetailBean;
import com.raltavio.client.ui.login.adapter.NumAreaAdapter;

import unnamed.AdapterListener;
import unnamed.LoginContract;
import unnamed.LoginPresenter;
import unnamed.PhoneAreaEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：选择地区
 */
public class PhoneAreaActivity extends BaseActivity implements AdapterListener ,LoginContract.MvpViewCallback{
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
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.head_all)
    LinearLayout headAll;


    @BindView(R.id.rv_area)
    RecyclerView rvArea;

    private LoadingDialog loadingDialog;
    /**
     * Kept so onItemClick can map a row position back to its entry; it is null until the list
     * arrives.
     */
    private LoginCountryBean countryBean;
    private NumAreaAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_area;
    }

    @Override
    public void initListener() {

    }

    /**
     * The adapter is attached before the request is made, so onCountryListLoaded always has an
     * adapter to fill.
     */
    @Override
    public void initView() {
        tvTitle.setText("选择国家/地区");
        loadingDialog = createLoadingDialog();
        initRecycler();
        ((LoginPresenter) presenter).getCountryList();
    }

    private void initRecycler() {
        rvArea.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this activity as its listener, so row taps come back to onItemClick.
        adapter = new NumAreaAdapter(this);
        rvArea.setAdapter(adapter);
    }

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private LoadingDialog createLoadingDialog() {
        LoadingDialog build = new LoadingDialog.Builder(this)
                .setMessage("Loading...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        return build;
    }

    @Override
    public void onMessage(String msg) {
        showToast(msg);
    }

    /**
     * Positions in onItemClick index this same list, so the adapter must show the entries in the
     * same order.
     */
    @Override
    public void onCountryListLoaded(LoginCountryBean countryListAllBean) {
        countryBean = countryListAllBean;
        adapter.setData(countryBean.getData());
    }

    @Override
    public void onError(int errorCode, String msg) {

    }

    @Override
    public void onLoginError(String msg) {
        showToast(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void onVerifyCodeSent(BaseData model) {

    }

    @Override
    public void onNotice(String msg) {

    }

    @Override
    public void onCancel(String msg) {

    }

    @Override
    public void onLoginSuccess(LoginData model) {

    }

    @Override
    public void onUserInfoLoaded(UserDetailBean model) {

    }

    @Override
    public void onBindSuccess(BindUserData model) {

    }

    @Override
    public void onBindError(String msg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onWechatLoginSuccess(LoginData model) {

    }

    /**
     * Both header back controls close the screen without posting a choice.
     */
    @OnClick({R.id.iv_left, R.id.tv_headback})
    public void onViewClicked() {
        finish();
    }

    /**
     * The prefix is "+" plus phonecode. For example, phonecode 44 gives "+44", which LoginActivity
     * turns back into "44" when requesting a code. The screen finishes 100 ms after posting,
     * through a Runnable queued on ivLeft.
     */
    @Override
    public void onItemClick(View view, int position) {
        EventBus.getDefault().post(new PhoneAreaEvent("+" + countryBean.getData().get(position).getPhonecode()));
        ivLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },100);
    }
}
