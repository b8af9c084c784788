/*
 * Lets the user change their nickname. The current name comes from the Intent extras under
 * "username". The save button stays disabled until the text changes. A tap sends the trimmed name,
 * if it has at least 3 characters, to the presenter, and onSuccess stores it in AppDataHolder and
 * closes the screen.
 */
package com.raltavio.client.ui.my.username;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.BaseData;

import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.EditNameContract;
import unnamed.EditNamePresenter;

public class EditNameActivity extends BaseActivity implements EditNameContract.EditNameView{

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edit_name)
    EditText editName;

    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    protected EditNamePresenter createPresenter(){
        return new EditNamePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_name;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvTitle.setText("修改昵称");
        // onTextChanged enables the button and darkens its text on any edit, including one that
        // restores the original name.
        tvRight.setEnabled(false);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // A missing key gives a single space. The cursor goes to the trimmed length: for " " that
        // is 0, and for "Ann  " it is 3, before the trailing spaces.
        editName.setText(bundle.getString("username"," "));
        editName.setSelection(editName.getText().toString().trim().length());
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvRight.setTextColor(Color.parseColor("#333333"));
                tvRight.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // The length is counted after trimming: "  ab " has 2 characters and gets the
                // toast, while "abc" is sent.
                if (editName.getText().toString().trim().length()>=3){
                    ((EditNamePresenter) presenter).updateName(editName.getText().toString().trim());
                } else {
                    showToast("请输入至少3个字符哦~");
                }
                break;
        }
    }

    @Override
    public void onSuccess(BaseData data) {
        showToast("修改成功");
        // writes the new name through a null user info reference
        AppDataHolder.UserInfo.nickName = editName.getText().toString().trim();
        finish();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

}
