/*
 * Builds a study-finish share screen. initData asks the presenter for clock data; onClockData
 * creates a ShareCardView and records the clock image URL. When the card reports its bitmap, the
 * bitmap is shown in ivSavaPic and a blurred copy of the clock image is loaded as the background.
 * Once that image arrives, the whole layout is captured into screenBitmap, which every share and
 * save button requires. savedPicPath caches the gallery file so later saves and QQ shares reuse
 * it, and releaseResources recycles the capture.
 */
package com.raltavio.client.ui.study.studyfinish;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.clock.ClockData;
import com.raltavio.client.utils.IsInstallWeChatOrAliPay;
import com.raltavio.client.utils.QQShareUtils;
import com.raltavio.client.utils.ScreenShotUtils;
import com.raltavio.client.utils.ScreenUtil;
import com.raltavio.client.utils.WxShareUtil;
import com.raltavio.client.widgets.ShareCardView;
import com.umeng.analytics.MobclickAgent;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import unnamed.BlurTransformation;
import unnamed.StudyFinishContract;
import unnamed.StudyFinishPresenter;
import unnamed.BasePresenter2;

/**
 * Acts as the view for StudyFinishPresenter, which calls back with onClockData or onError.
 */
public class StudyFinishActivity extends BaseActivity implements StudyFinishContract.IView {

    @BindView(R.id.iv_bg_blur)
    ImageView ivBgBlur;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_sava_pic)
    ImageView ivSavaPic;
    @BindView(R.id.tv_share_circle)
    TextView tvShareCircle;
    @BindView(R.id.iv_share_wehchat)
    ImageView ivShareWehchat;
    @BindView(R.id.iv_share_qq)
    ImageView ivShareQq;
    @BindView(R.id.iv_share_sava)
    ImageView ivShareSava;
    @BindView(R.id.iv_twoma)
    ImageView ivTwoma;
    @BindView(R.id.iv_finish_logo)
    ImageView ivFinishLogo;
    @BindView(R.id.rl_bottom)
    ShadowRelativeLayout rlBottom;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    /**
     * Null until the first QQ share or save writes screenBitmap to the gallery; later clicks reuse
     * this path, writing again only if the earlier save returned null.
     */
    private String savedPicPath;
    /**
     * Message code 1451 hides the share card's progress indicator.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what==1451){
            shareCard.setProgressVisible(false);
        }
    }
    /**
     * Capture of the whole layout taken after the blurred background loads; while it is null,
     * every share and save click does nothing.
     */
    private Bitmap screenBitmap;
    private ShareCardView shareCard;
    @Override
    public int getLayoutId() {
        return R.layout.activity_study_finish;
    }

    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    protected StudyFinishPresenter createPresenter() {
        return new StudyFinishPresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        ((StudyFinishPresenter) presenter).loadClockData();
    }

    /**
     * The card is built here but not added to this layout; its bitmap callback starts
     * loadBlurBackground, so the background, and with it screenBitmap, exist only after the card
     * finishes.
     */
    public void showShareCard(ClockData clockData){
        shareCard=new ShareCardView(StudyFinishActivity.this);
        shareCard.setmActivity(getContext());
        shareCard.setInfo(clockData.getData());
        shareCard.setmBitmapDoneListener(new ShareCardView.OnBitmapDoneListener() {
            @Override
            public void onBitmapDone(Bitmap bitmap) {
                ivSavaPic.setImageBitmap(bitmap);
                loadBlurBackground();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    /**
     * Clock image URL that loadBlurBackground loads and blurs.
     */
    private String clockImage;

    @OnClick({R.id.iv_share_qq, R.id.iv_share_wehchat, R.id.tv_share_circle, R.id.iv_share_sava, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share_qq:
                if (screenBitmap == null) {
                    break;
                }
                // The QQ share takes a file path, so the capture is saved to the gallery before
                // the first share.
                if (savedPicPath == null) {
                    savedPicPath = ScreenShotUtils.saveImageToGallery(getContext(), screenBitmap);
                }
                MobclickAgent.onEvent(getContext(), "QQ");
                // Without the client installed, a toast is shown, but the image has already been
                // saved above.
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(getContext())) {
                    QQShareUtils.SharePicToQQ(getContext(), savedPicPath);
                }else{
                    showToast("您的设备还未安装该软件");
                }
                break;
            case R.id.iv_share_wehchat:
                if (screenBitmap == null) {
                    break;
                }
                MobclickAgent.onEvent(getContext(), "WeiXinHaoYou");
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(getContext())) {
                    // The WeChat share takes the bitmap itself, so no gallery file is written;
                    // this button passes 2 and the circle button passes 1.
                    WxShareUtil.sharePicToWx(2, screenBitmap);
                }else{
                    showToast("您的设备还未安装该软件");
                }
                break;
            case R.id.tv_share_circle:
                if (screenBitmap == null) {
                    break;
                }
                MobclickAgent.onEvent(getContext(), "PengYouQuan");
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(getContext())) {
                    WxShareUtil.sharePicToWx(1, screenBitmap);
                }else{
                    showToast("您的设备还未安装该软件");
                }

                break;
            case R.id.iv_share_sava:
                // Saving is possible only once the share card exists and the background capture
                // has been made.
                if (shareCard != null && screenBitmap != null) {
                    if (savedPicPath == null) {
                        savedPicPath = ScreenShotUtils.saveImageToGallery(getContext(), screenBitmap);
                    }
                    MobclickAgent.onEvent(getContext(), "BaoCunHaiBao");

                    showToast("保存成功");

                }
                break;
            case R.id.iv_left:
                // Closes the page directly with finish(), not through a helper.
                finish();
                break;
        }
    }

    @Override
    public void onClockData(ClockData clockData) {
        // The card is built before clockImage is set; that URL is read only once the card's bitmap
        // callback fires.
        showShareCard(clockData);
        clockImage=clockData.getData().getClockImage();
    }

    @Override
    public void onError(String msg) {
        // A failed load only hides the loading indicator; the share buttons stay inactive because
        // screenBitmap remains null.
        hideLoading();
    }

    /**
     * Loads clockImage through Glide with BlurTransformation(context, 20), caching both the source
     * and the transformed result on disk.
     */
    private void loadBlurBackground() {
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new BlurTransformation(getContext(),20))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext())
                .load(clockImage)
                .apply(mRequestOptions)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        applyBlurBackground(resource, transition);
                    }

                    public void applyBlurBackground(Drawable resource, Transition<? super Drawable> transition) {
                        ivBgBlur.setImageDrawable(resource);
                       // Captured at full screen width and height after the blurred drawable is
                       // set, so the capture includes the new background.
                       screenBitmap=ScreenShotUtils.createBitmap3(rlAll, ScreenUtil.getScreenWidth(getContext()), ScreenUtil.getScreenHeight(getContext()));
                        // These visibility changes follow the capture, so the saved image shows
                        // the layout as it was before them.
                        ivLeft.setVisibility(View.VISIBLE);
                        rlBottom.setVisibility(View.INVISIBLE);
                        hideLoading();
                    }
                });
    }


    @Override
    public void releaseResources() {
        super.releaseResources();
        // Null checks let this run even after the bound view fields have been cleared.
        if (ivBgBlur != null) {
            ivBgBlur.setImageResource(0);
        }
        if (ivSavaPic != null) {
            ivSavaPic.setImageResource(0);
        }
        // Recycles the capture only once and nulls it, so later share clicks are ignored.
        if (screenBitmap != null && !screenBitmap.isRecycled()) {
            screenBitmap.recycle();
            screenBitmap = null;
        }
        System.gc();
        System.runFinalization();
    }
}
