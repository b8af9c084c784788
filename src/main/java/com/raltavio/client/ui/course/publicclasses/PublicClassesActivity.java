/*
 * Shows a public class video and a list of others. initView reads the chosen video from the
 * launching intent, shows its cover and text, and asks the presenter for the list, which comes
 * back through showVideoList into CourseListAdapter. Tapping a row replaces the current video and
 * the header. The share, play and study buttons all read that field, so they act on whichever
 * video was shown last. The study button opens a bottom dialog whose copy button puts a configured
 * code on the clipboard and launches another installed app by its package name.
 */
package com.raltavio.client.ui.course.publicclasses;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.course.CourseListData;
import com.raltavio.client.ui.web.WebViewActivity;
import com.raltavio.client.utils.IsInstallWeChatOrAliPay;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.umeng.analytics.MobclickAgent;

import unnamed.AdapterListener;
import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.PublicClassesContract;
import unnamed.PublicClassesPresenter;

public class PublicClassesActivity extends BaseActivity implements AdapterListener,PublicClassesContract.View{

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.rl_video_play)
    RelativeLayout rlVideoPlay;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_teacher)
    TextView tvVideoTeacher;
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.iv_study)
    ImageView ivStudy;

    /**
     * Created in initView before setupList attaches it; showVideoList and onItemClick both assume
     * it already exists.
     */
    private CourseListAdapter adapter;
    /**
     * The video now shown in the header. It starts as the intent's "videoData" and changes with
     * each row tap.
     */
    private CourseListData.DataBean.ListBean video;

    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publicclasses;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    protected PublicClassesPresenter createPresenter(){
        return new PublicClassesPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("公开课");
        ivRight.setImageResource(R.drawable.share_grey20180810);
        ivRight.setVisibility(View.VISIBLE);
        // The intent must carry extras with a Serializable under "videoData"; without extras,
        // getExtras returns null and this line throws.
        video = (CourseListData.DataBean.ListBean) getIntent().getExtras().getSerializable("videoData");
        showVideo(video);
        adapter = new CourseListAdapter(this);
        setupList();
    }

    private void setupList() {
        rvVideoList.setLayoutManager(new LinearLayoutManager(this));
        rvVideoList.setAdapter(adapter);
        ((PublicClassesPresenter)presenter).loadVideoList(1,30);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showVideoList(CourseListData data) {
        // Replaces the adapter's rows with the returned list, so both data and its nested data
        // must be non-null.
        adapter.setData(data.getData().getList());
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @OnClick({ R.id.iv_left, R.id.iv_right, R.id.rl_video_play,R.id.iv_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                MobclickAgent.onEvent(this, "publicclass_share");
                // The shared link carries the id of the video now shown, so sharing after a row
                // tap shares that row's video.
                if (MyApplication.isLogin()) {
                    String encryptCode = video.getId() +"";
                    String content = "https://app.example/static/videoClass/videoClass.html?id="+encryptCode;
                    ShowPopWinowUtil.showShareLink(this, content, "我正在参加示例外语老师的免费公开课，你肯定需要！","三分钟开口说日语，快来参与趣味日语小讲堂吧~",R.mipmap.ic_launcher_share);
                } else {
                    String content = "https://app.example/static/videoClass/videoClass.html?id="+video.getId();
                    ShowPopWinowUtil.showShareLink(this, content, "我正在参加示例外语老师的免费公开课，你肯定需要！","三分钟开口说日语，快来参与趣味日语小讲堂吧~",R.mipmap.ic_launcher_share);
                }
                break;
            case R.id.rl_video_play:{
                // Plays the current video's URL in the web view with an empty title, both flags
                // false and no share text.
                WebViewActivity.startWebView(this, video.getVideoUrl(), "", false, false,null,null);
            }
            break;
            case R.id.iv_study: //学习
                showShareDialog();
                break;
        }
    }

    private void showShareDialog() {
        Dialog dialog = new Dialog(this);
        final View contentView = View.inflate(this, R.layout.dialog_public_class_share, null);
        dialog.setContentView(contentView);
        TextView tvText = contentView.findViewById(R.id.tv_text);
        // The dialog text is read from the app-wide config holder each time the dialog opens.
        String localText = AppDataHolder.ConfigInfo.windowText;
        tvText.setText(localText);

        contentView.findViewById(R.id.iv_copy_wx).setOnClickListener(v -> {
            copyWechat(v);
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismissDialog(dialog, v);
        });

        // Stretches the dialog to full width, pins it to the bottom and drops the window
        // background and decor padding, so the layout's own drawable reaches the screen edges.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void copyWechat(View v) {
        // Copies only when the check reports the app as installed; otherwise the user sees only a
        // toast.
        Boolean isWXInstalled = IsInstallWeChatOrAliPay.isWeixinAvilible(this);
        if (isWXInstalled) {
            showToast("已成功复制微信号");
            ClipboardManager cmb = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The configured code goes to the clipboard after the success toast has been shown.
            cmb.setText(AppDataHolder.ConfigInfo.wxCode);
            //跳转再次启动微信
            Intent appIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            Intent mainIntent = new Intent(Intent.ACTION_MAIN);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.setComponent(appIntent.getComponent());
            startActivity(mainIntent);
        } else {
            showToast("您还未安装微信");
        }
    }

    /**
     * The View argument is not used; the method only dismisses the dialog.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }


    @Override
    public void onItemClick(View view, int position) {
        MobclickAgent.onEvent(this, "publicclass_module");
        // position indexes the adapter's current data, so it must lie within the list last set by
        // showVideoList.
        video = adapter.getData().get(position);
        showVideo(video);
    }

    private void showVideo(CourseListData.DataBean.ListBean videoData) {

        Glide.with(this).load(videoData.getCoverUrl()).into(ivVideoCover);
        // Appending "" means a null title or author appears as the text "null".
        tvVideoTitle.setText(videoData.getTitle()+"");
        tvVideoTeacher.setText(videoData.getAuthor()+"");
    }
}
