/*
 * Builds and shows the app's overlays: loading spinners, two-button confirmations, share sheets,
 * pick-one lists, a practice score card, an update notice, a consent sheet and several word-study
 * popups. Most methods inflate a full-screen PopupWindow layout, wire its views, then show it
 * either at once or through View.post on the caller's anchor, offset by getNavigationBarHeight.
 * Choices leave through EventBus events, Message objects sent to the activity's handler, caller
 * callbacks, activity.finish or startActivity. A returned PopupWindow lets the caller close it
 * from outside. The one popup kept in a static field is netErrorPopwind, which holds
 * showNewChooseDialog to a single popup at a time.
 */
package com.raltavio.client.utils;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.tu.loadingdialog.LoadingDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.base.activity.MvpBaseActivity;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.TextStringData;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.ui.web.WebViewActivity;
import com.raltavio.client.widgets.RatingBarView;
import com.raltavio.client.widgets.html.HtmlTextView;
import com.raltavio.client.widgets.practiceview.RecordView;
import com.raltavio.client.widgets.selectDiglog.SelectDialog;
import com.umeng.analytics.MobclickAgent;
import com.victor.loading.rotate.RotateLoading;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;
import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import unnamed.AppDataHolder;
import unnamed.ApiUrls;
import unnamed.BaseViewContext;
import unnamed.ChooseEvent;
import unnamed.DelWordEvent;
import unnamed.DeleteRecordEvent;
import unnamed.HtmlSpanUtils;
import unnamed.IconChangedEvent;
import unnamed.ImageLoader;
import unnamed.LanguageUtils;
import unnamed.LoginExitEvent;
import unnamed.PermissionUtils;
import unnamed.PronModelEvent;
import unnamed.SexChangedEvent;
import unnamed.SharePicEvent;
import unnamed.StudyRemindEvent;

/**
 * Holds only static members, so callers use it without an instance. A popup stays reachable after
 * the method returns through the references its own listeners hold. The caller needs the returned
 * PopupWindow, where there is one, only to close or inspect it from outside.
 */
public class ShowPopWinowUtil {

    /**
     * Log tag, read by the camera result callback in takePhotos.
     */
    private static final String TAG = "ShowPopWinowUtil";
    /**
     * This field is built anew, with the activity passed to showNewChooseDialog, on each call that
     * shows it, and is cleared again when that popup is dismissed.
     */
    private static PopupWindow netErrorPopwind;

    /**
     * Builds but does not show a LoadingDialog on the context's activity with the given message.
     * Back and outside taps may cancel it. The caller calls show() and dismiss() on the returned
     * dialog.
     */
    public static LoadingDialog initDialogNew(BaseViewContext baseActivity, String title) {
        LoadingDialog loadingDialog = new LoadingDialog.Builder(baseActivity.getActivity()).setMessage(title)
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        // setDimAmount(0.0f) on the dialog window keeps the screen behind at full brightness while
        // the dialog is up, so the spinner floats without a dark overlay.
        Window window = loadingDialog.getWindow();
        window.setDimAmount(0.0f);
        return loadingDialog;

    }

    /**
     * Same as the titled BaseViewContext overload, with the fixed message "Loading....".
     */
    public static LoadingDialog initDialogNew(BaseViewContext baseActivity) {
        LoadingDialog loadingDialog = new LoadingDialog.Builder(baseActivity.getActivity())
                .setMessage("Loading....")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        Window window = loadingDialog.getWindow();
        window.setDimAmount(0.0f);
        return loadingDialog;

    }


    /**
     * MvpBaseActivity variant: the activity itself is the builder's context, where the
     * BaseViewContext overloads go through getActivity(). It is returned unshown.
     */
    public static LoadingDialog initDialog(MvpBaseActivity baseActivity, String title) {
        LoadingDialog loadingDialog = new LoadingDialog.Builder(baseActivity).setMessage(title)
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        Window window = loadingDialog.getWindow();
        window.setDimAmount(0.0f);
        return loadingDialog;

    }

    /**
     * Untitled MvpBaseActivity variant with the fixed "Loading...." message. It is built, undimmed
     * and returned unshown like the others.
     */
    public static LoadingDialog initDialog(MvpBaseActivity baseActivity) {
        LoadingDialog loadingDialog = new LoadingDialog.Builder(baseActivity)
                .setMessage("Loading....")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        Window window = loadingDialog.getWindow();
        window.setDimAmount(0.0f);
        return loadingDialog;

    }

    /** A loading popup that notes in dismissed[0] when it is dismissed, even before it shows. */
    private static PopupWindow loadPopup(Context context, final boolean[] dismissed) {
        // dismissed[0] is set before super.dismiss() runs, so the flag is recorded whatever the
        // base class does for a popup that is not showing yet. The caller's posted runnable reads
        // the same array slot, so the two see one value.
        return new PopupWindow(context) {
            @Override
            public void dismiss() {
                dismissed[0] = true;
                super.dismiss();
            }
        };
    }

    /**
     * 加载提示
     *
     * @param v
     */
    public static PopupWindow ShowLoadView(final MvpBaseActivity activity, final View v) {
        // The dismiss override and the posted runnable both capture this flag. A captured local
        // must be effectively final, so the mutable boolean lives in the single array slot
        // instead.
        final boolean[] dismissed = {false};
        final PopupWindow popwind = loadPopup(activity, dismissed);
        // Full width and height: the popup covers the screen rather than sizing to its content.
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_popupwindow_load, null);
        popwind.setContentView(popupwindowView);
        // ColorDrawable(0) is fully transparent, so the spinner shows over the activity with no
        // tint.
        popwind.setBackgroundDrawable(new ColorDrawable(0));
        // Not outside-touchable but focusable: the popup takes key focus, and since it fills the
        // screen, touches land on it and not on the activity beneath.
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        final RotateLoading rotateLoading = (RotateLoading) popupwindowView.findViewById(R.id.rotateloading);

        // A tap on rl_back is the user's way to abandon the wait. It stops the animation and
        // closes the popup. Through the dismiss override this also sets dismissed[0], which
        // matters if the tap lands before the deferred show.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateLoading.stop();
                popwind.dismiss();

            }
        });
        // The spinner starts before the popup is visible, so it is already turning when the
        // deferred show runs.
        rotateLoading.start();

        // Showing is deferred to the anchor's message queue so that it runs once v is attached and
        // has a window token, which showAtLocation needs. The popup is returned before it is
        // visible. A dismiss() from the caller that runs before this runnable is remembered, and
        // the runnable then skips showing the popup.
        v.post(new Runnable() {
            @Override
            public void run() {
                if (!dismissed[0])
                    popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }

    /**
     * Shows content with a left button that opens the system Wi-Fi settings and a right button
     * that only closes. It shows within the call and returns nothing. The popup is reachable
     * afterwards only through netErrorPopwind.
     */
    public static void showNewChooseDialog(MvpBaseActivity activity, String content) {
        // A newly inflated, unattached activity_main view serves only as the parent passed to
        // showAtLocation. It is inflated even when the guard below returns early.
        View switch_v = LayoutInflater.from(activity)
                .inflate(R.layout.activity_main, null);
        // A call made while the previous popup is still showing is ignored, so repeated triggers
        // do not stack popups. Once that popup closes, the listener below nulls the field and the
        // next call builds a fresh one.
        if (netErrorPopwind != null && netErrorPopwind.isShowing()) {
            return;
        }
        netErrorPopwind = new PopupWindow(activity);
        // Whichever way the popup closes, this clears the static reference. That releases the
        // activity held through the popup and re-arms the guard above.
        netErrorPopwind.setOnDismissListener(() -> netErrorPopwind = null);
        netErrorPopwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        netErrorPopwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style10, null);
        TextView dialog_right = (TextView) popupwindowView.findViewById(R.id.dialog_right);
        TextView dialog_left = (TextView) popupwindowView.findViewById(R.id.dialog_left);
        TextView dialog_tv = (TextView) popupwindowView.findViewById(R.id.dialog_tv);
        dialog_tv.setText(content);
        // The button captions are fixed here. ShowLoginOutDialog and ShowChooseDialog take theirs
        // from the caller.
        dialog_left.setText("设置");
        dialog_right.setText("好");
        netErrorPopwind.setContentView(popupwindowView);
        netErrorPopwind.setOutsideTouchable(true);
        netErrorPopwind.setFocusable(true);
        // The 0x66000000 backdrop tints the screen behind the buttons. Elsewhere in the class
        // 0x99000000 gives a stronger tint and 0x33000000 a lighter one.
        netErrorPopwind.setBackgroundDrawable(new ColorDrawable(0x66000000));
        netErrorPopwind.showAtLocation(switch_v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
        // The listeners are set after showAtLocation. They are looked up only when a tap arrives,
        // so setting them after showing still takes effect. The left button starts the settings
        // screen first and then dismisses, which clears netErrorPopwind.
        dialog_left.setOnClickListener(v -> {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            // netErrorPopwind is read at tap time. It still refers to this popup, because the
            // guard stops a replacement while it is showing.
            netErrorPopwind.dismiss();
        });
        dialog_right.setOnClickListener(v -> {
            netErrorPopwind.dismiss();
        });
    }

    /**
     * 加载提示
     * 立马加载
     *
     * @param v
     */
    public static PopupWindow showLoadViewImmediately(final MvpBaseActivity activity, final View v) {
        // Unlike ShowLoadView, this shows within the call and has no dismissed flag, so the
        // returned popup is already on screen. The anchor's window is used right away rather than
        // after a post.
        final PopupWindow popwind = new PopupWindow(activity);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_popupwindow_load, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        final RotateLoading rotateLoading = (RotateLoading) popupwindowView.findViewById(R.id.rotateloading);

        // The same stop-then-close handler as ShowLoadView. Here dismiss() has no override, so no
        // flag records it.
        rl_back.setOnClickListener(view -> {
            rotateLoading.stop();
            popwind.dismiss();
        });
        rotateLoading.start();
        // A null anchor falls back to the popup's own content view as the parent for
        // showAtLocation.
        popwind.showAtLocation(null == v ? popupwindowView : v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
        return popwind;
    }

    /**
     * Two-button confirmation whose message and captions come from the caller. The popup is shown
     * on a later pass of the anchor's message queue and returned at once. The navigation bar
     * offset is computed with activity.getContext() when the runnable runs.
     */
    public static PopupWindow ShowLoginOutDialog(BaseViewContext activity, View v, String content, String leftStr, String rightStr) {
        final PopupWindow popwind = new PopupWindow(activity.getContext());
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity.getContext()).inflate(R.layout.layout_popupwindow_style10, null);
        popwind.setContentView(popupwindowView);
        // 0x99000000 gives the darkest backdrop of the two-button dialogs in this class.
        popwind.setBackgroundDrawable(new ColorDrawable(0x99000000));
        // Outside touches do not dismiss. Taps are routed through rl_back's own listener below
        // instead.
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        TextView dialog_left = (TextView) popupwindowView.findViewById(R.id.dialog_left);
        TextView dialog_right = (TextView) popupwindowView.findViewById(R.id.dialog_right);
        TextView dialog_tv = (TextView) popupwindowView.findViewById(R.id.dialog_tv);
        dialog_tv.setText(content);
        dialog_left.setText(leftStr);
        dialog_right.setText(rightStr);

        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
            }
        });
        dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button hands a LoginExitEvent to EventBus.getDefault().post before closing. The left
                // button and the background only close.
                EventBus.getDefault().post(new LoginExitEvent());
                popwind.dismiss();
            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
            }
        });
        // Deferred like ShowLoadView but with no dismissed flag. A dismiss() on the returned popup
        // before the runnable runs does not stop it from appearing afterwards.
        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity.getContext()));
            }
        });
        return popwind;
    }

    /**
     * The same confirmation as the BaseViewContext overload, taking the activity itself as
     * context. Its right button likewise posts LoginExitEvent to the default EventBus before
     * closing, and the left button and backdrop only close.
     */
    public static PopupWindow ShowLoginOutDialog(MvpBaseActivity activity, View v, String content, String leftStr, String rightStr) {
        final PopupWindow popwind = new PopupWindow(activity);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style10, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0x99000000));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        TextView dialog_left = (TextView) popupwindowView.findViewById(R.id.dialog_left);
        TextView dialog_right = (TextView) popupwindowView.findViewById(R.id.dialog_right);
        TextView dialog_tv = (TextView) popupwindowView.findViewById(R.id.dialog_tv);
        dialog_tv.setText(content);
        dialog_left.setText(leftStr);
        dialog_right.setText(rightStr);

        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
            }
        });
        dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new LoginExitEvent());
                popwind.dismiss();
            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
            }
        });
        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }

    /**
     * 加载提示 带有文字
     *
     * @param v
     */
    public static PopupWindow ShowLoadView(final MvpBaseActivity activity, final View v, String content) {
        // The same deferred, cancellable spinner as the overload without text. The dismissed flag
        // works the same way, and content is written into tv_load before the show.
        final boolean[] dismissed = {false};
        final PopupWindow popwind = loadPopup(activity, dismissed);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_popupwindow_load, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        TextView tv_load = (TextView) popupwindowView.findViewById(R.id.tv_load);
        final RotateLoading rotateLoading = (RotateLoading) popupwindowView.findViewById(R.id.rotateloading);
        // A null or empty content is passed straight to setText. There is no TextUtils.isEmpty
        // check here, unlike ShowPracticeBack.
        tv_load.setText(content);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateLoading.stop();
                popwind.dismiss();

            }
        });
        rotateLoading.start();

        v.post(new Runnable() {
            @Override
            public void run() {
                if (!dismissed[0])
                    popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }

    /**
     * Values for ShowPracticeBack's type argument. Each one picks a click listener, and this one
     * also a two-colour first title. Any other type leaves the three views without a listener.
     */
    public static int FINISH_STUDY_GO_PRACTICE = 290;
    public static int PRACTICE_BACK_POP = 289;

    /**
     * Builds a two-button popup for leaving practice or for the end of a study session. The text
     * and image arguments override the layout's defaults only when given: empty or null strings,
     * and an iamgeId of -1, keep what the layout has. It is shown deferred on v and returned.
     */
    public static PopupWindow ShowPracticeBack(final MvpBaseActivity activity, final View v, int type, String tetleStr1, String tetleStr2, int iamgeId, String btn1, String btn2, final int lineId) {
        final PopupWindow popwind = new PopupWindow(activity);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_popupwindow_practice_back, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        TextView tv_back = (TextView) popupwindowView.findViewById(R.id.tv_back);
        TextView tv_continuance = (TextView) popupwindowView.findViewById(R.id.tv_continuance);
        ImageView iv_jiayou = (ImageView) popupwindowView.findViewById(R.id.iv_jiayou);
        TextView tv_title1 = (TextView) popupwindowView.findViewById(R.id.tv_title1);
        TextView tv_title2 = (TextView) popupwindowView.findViewById(R.id.tv_title2);

        ImageLoader.with(activity)
                .into(popupwindowView.findViewById(R.id.iv_pop_bg))
                .option().cache().load();
        // Each of the four strings is applied only if non-empty, so a caller can change one
        // caption and leave the rest as the layout has them.
        if (!TextUtils.isEmpty(tetleStr1)) {
            tv_title1.setText(tetleStr1);
        }
        if (!TextUtils.isEmpty(tetleStr2)) {
            tv_title2.setText(tetleStr2);
        }


        if (!TextUtils.isEmpty(btn1)) {
            tv_back.setText(btn1);
        }
        if (!TextUtils.isEmpty(btn2)) {
            tv_continuance.setText(btn2);
        }

        // -1 is the caller's signal to keep the layout's default image.
        if (iamgeId != -1) {
            iv_jiayou.setImageResource(iamgeId);
        }

        // Starts null. If type matches neither constant it stays null, and the three
        // setOnClickListener calls below attach no handler.
        View.OnClickListener onClickListener = null;
        // Exit variant: tv_back records an analytics event, closes the popup and finishes the
        // activity. tv_continuance and the backdrop only close it. The three views share one
        // listener and are told apart by view id.
        if (type == PRACTICE_BACK_POP) {
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_back:
                            // MobclickAgent records a named analytics event before the popup and
                            // activity close.
                            MobclickAgent.onEvent(activity, "fiftysound_testing_exit");
                            popwind.dismiss();
                            activity.finish();
                            break;
                        case R.id.tv_continuance:
                            popwind.dismiss();
                            break;
                        case R.id.rl_back:
                            popwind.dismiss();
                            break;
                    }
                }
            };

        } else if (type == FINISH_STUDY_GO_PRACTICE) {
            // Splits tetleStr1 just after the marker 学完 so each half gets its own colour. Example:
            // for "AB学完CD", indexOf gives 2, so first is "AB学完" and end is "CD". If the marker is
            // absent, indexOf gives -1, the cut lands at 1, and only the first character takes the
            // grey. This branch does not check tetleStr1 for null.
            String first = tetleStr1.substring(0, tetleStr1.indexOf("学完") + 2);
            String end = tetleStr1.substring(tetleStr1.indexOf("学完") + 2);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            Spannable span = Spannable.Factory.getInstance().newSpannable(first);
            Spannable span1 = Spannable.Factory.getInstance().newSpannable(end);
            // The first part is #585656 and the rest #fc6c9a. Each SPAN_EXCLUSIVE_EXCLUSIVE span
            // covers its piece exactly and keeps that range when the piece is appended to the
            // builder.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#585656")), 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span1.setSpan(new ForegroundColorSpan(Color.parseColor("#fc6c9a")), 0, end.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(span);
            sb.append(span1);
            tv_title1.setText(sb);

            // The second title is forced to the same grey as the first half, overriding the
            // layout's colour.
            tv_title2.setTextColor(Color.parseColor("#585656"));

            // Study-finished variant: tv_back logs its event and finishes the activity.
            // tv_continuance logs a different event, fills a Bundle with lineId and closes. The
            // backdrop only closes.
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_back:
                            MobclickAgent.onEvent(activity, "fiftysound_study_dialog_lateron");
                            popwind.dismiss();
                            activity.finish();
                            break;
                        case R.id.tv_continuance:
                            MobclickAgent.onEvent(activity, "fiftysound_study_dialog_ok");
                            Bundle bundle = new Bundle();
                            bundle.putInt("lineId", lineId);
                            popwind.dismiss();
                            break;
                        case R.id.rl_back:
                            popwind.dismiss();
                            break;
                    }
                }
            };


        }

        // The same listener object, or null, goes on all three views, so its switch on view id
        // decides what each tap does.
        tv_back.setOnClickListener(onClickListener);
        tv_continuance.setOnClickListener(onClickListener);
        rl_back.setOnClickListener(onClickListener);

        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }

    /**
     * Shows a score card for a finished practice run, with share and save actions. Two copies of
     * the card are inflated: the visible popup and an unattached share version, both filled with
     * the same numbers. The share version is turned into the bitmap once the user's avatar has
     * loaded. totalNum and rightNum drive the error count and star rating, and rightTime is shown
     * as given.
     */
    public static PopupWindow SharePracticeFinish(final MvpBaseActivity activity, final View v, int totalNum, int rightNum, int rightTime) {
        final PopupWindow popwind = new PopupWindow(activity);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_popupwindow_sharefifty, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        RatingBarView rat_bar = (RatingBarView) popupwindowView.findViewById(R.id.rat_bar);
        ImageView iv_pic = (ImageView) popupwindowView.findViewById(R.id.iv_pic);
        ImageView iv_close = (ImageView) popupwindowView.findViewById(R.id.iv_close);
        // Closing the card also finishes the host activity.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
                activity.finish();
            }
        });
        ImageView iv_pop_bg = popupwindowView.findViewById(R.id.iv_pop_bg);
        ImageView iv_user_icon = popupwindowView.findViewById(R.id.iv_user_icon);
        ImageView iv_share_wechat = (ImageView) popupwindowView.findViewById(R.id.iv_share_wechat);
        ImageView iv_share_qq = (ImageView) popupwindowView.findViewById(R.id.iv_share_qq);
        ImageView iv_share_circle = (ImageView) popupwindowView.findViewById(R.id.iv_share_circle);
        TextView tv_share = (TextView) popupwindowView.findViewById(R.id.tv_share);
        TextView tv_save = (TextView) popupwindowView.findViewById(R.id.tv_save);
        TextView tv_right_num = popupwindowView.findViewById(R.id.tv_right_num);
        TextView tv_error_num = popupwindowView.findViewById(R.id.tv_error_num);
        TextView tv_time = popupwindowView.findViewById(R.id.tv_time);
        TextView tv_name = popupwindowView.findViewById(R.id.tv_user_name);
        TextView tv_evaluate = popupwindowView.findViewById(R.id.tv_evaluate);
        ShadowLinearLayout rl_download = popupwindowView.findViewById(R.id.rl_download);
        LinearLayout rl_share = popupwindowView.findViewById(R.id.rl_share);
        LinearLayout rl_btn = popupwindowView.findViewById(R.id.rl_btn);

        ImageLoader.with(activity)
                .into(iv_pop_bg)
                .option().cache().load();
        // The error count is total minus right: 10 questions with 7 right shows 7 right and 3
        // wrong. The numbers are turned into strings by concatenation with "".
        int errorNum = totalNum - rightNum;
        tv_error_num.setText(errorNum + "");
        tv_right_num.setText(rightNum + "");
        tv_time.setText(rightTime + "");
        // The avatar URL and nickname are read from the static AppDataHolder.UserInfo when this
        // runs. Later changes to those fields do not reach a card already built.
        Glide.with(activity).load(AppDataHolder.UserInfo.icon).into(iv_user_icon);
        tv_name.setText(AppDataHolder.UserInfo.nickName + " 获得");
        // An all-right run earns 5 stars, and otherwise the rate is cut into fifths. Example: 7 of
        // 10 gives 0.7, which fails < 0.6 and passes < 0.8, so 3 stars. If totalNum and rightNum
        // are both 0 they are equal, so the run gets 5 stars. A rate of 1 or more with unequal
        // counts matches no branch, and the bar and text stay as the layout has them.
        if (totalNum == rightNum) {
            rat_bar.setRating(5, false);
            tv_evaluate.setText("完美，五颗星拿走别客气，秀一秀实力");
        } else {
            // Both operands are cast to float, so 7 and 10 give 0.7 rather than the integer result
            // 0.
            float rightRate = (float) rightNum / (float) totalNum;
            if (rightRate < 0.2) {
                rat_bar.setRating(0, false);
                tv_evaluate.setText("步履不停，终有五星!");
            } else if (rightRate < 0.4) {
                rat_bar.setRating(1, false);
                tv_evaluate.setText("可能答题姿势不太对~ 继续加油");
            } else if (rightRate < 0.6) {
                rat_bar.setRating(2, false);
                tv_evaluate.setText("原地踏步还是跑遍世界，选择权在你手里");
            } else if (rightRate < 0.8) {
                rat_bar.setRating(3, false);
                tv_evaluate.setText("还有两颗星，一定藏在你的眼睛里~");
            } else if (rightRate < 1) {
                rat_bar.setRating(4, false);
                tv_evaluate.setText("每一点滴的进展，都是缓慢而艰苦的");
            }
        }
        // The rating is set before the bar is marked not clickable.
        rat_bar.setClickable(false);

        // Inflated with no parent and never added to the popup. It exists only to be drawn into
        // the share bitmap, and its views use the same ids as the visible card.
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_sharefifty1, null, false);
        final RelativeLayout rl_back_copy = (RelativeLayout) contentView.findViewById(R.id.rl_back);
        RatingBarView rat_bar_copy = (RatingBarView) contentView.findViewById(R.id.rat_bar);
        ImageView iv_pic_copy = (ImageView) contentView.findViewById(R.id.iv_pic);
        ImageView iv_pop_bg_copy = contentView.findViewById(R.id.iv_pop_bg);
        ImageView iv_user_icon_copy = contentView.findViewById(R.id.iv_user_icon);
        ImageView iv_share_wechat_copy = contentView.findViewById(R.id.iv_share_wechat);
        ImageView iv_share_qq_copy = contentView.findViewById(R.id.iv_share_qq);
        ImageView iv_share_circle_copy = contentView.findViewById(R.id.iv_share_circle);
        TextView tv_share_copy = (TextView) contentView.findViewById(R.id.tv_share);
        TextView tv_save_copy = (TextView) contentView.findViewById(R.id.tv_save);
        TextView tv_right_num_copy = (TextView) contentView.findViewById(R.id.tv_right_num);
        TextView tv_error_num_copy = (TextView) contentView.findViewById(R.id.tv_error_num);
        TextView tv_time_copy = (TextView) contentView.findViewById(R.id.tv_time);
        TextView tv_name_copy = (TextView) contentView.findViewById(R.id.tv_user_name);
        ImageView iv_close_copy = contentView.findViewById(R.id.iv_close);
        ImageView iv_twoma_copy = contentView.findViewById(R.id.iv_twoma);
        TextView tv_evaluate_copy = contentView.findViewById(R.id.tv_evaluate);
        ShadowLinearLayout rl_download_copy = contentView.findViewById(R.id.rl_download);
        ShadowLinearLayout rl_share_copy = contentView.findViewById(R.id.rl_share);
        LinearLayout rl_btn_copy = contentView.findViewById(R.id.rl_btn);


        ImageLoader.with(activity)
                .into(iv_pop_bg_copy)
                .option().cache().load();

        // The copy is filled with the same values as the visible card, so the saved or shared
        // image matches what is on screen. Its avatar is set later, in the Glide target.
        tv_error_num_copy.setText(errorNum + "");
        tv_right_num_copy.setText(rightNum + "");
        tv_time_copy.setText(rightTime + "");
        tv_name_copy.setText(AppDataHolder.UserInfo.nickName + " 获得");
        // The same fifths rating, repeated for the off-screen copy. A change to the thresholds or
        // texts must be made in both blocks, or the two cards will disagree.
        if (totalNum == rightNum) {
            rat_bar_copy.setRating(5, false);
            tv_evaluate_copy.setText("完美，五颗星拿走别客气，秀一秀实力");
        } else {
            float rightRate = (float) rightNum / (float) totalNum;
            if (rightRate < 0.2) {
                rat_bar_copy.setRating(0, false);
                tv_evaluate_copy.setText("步履不停，终有五星!");
            } else if (rightRate < 0.4) {
                rat_bar_copy.setRating(1, false);
                tv_evaluate_copy.setText("可能答题姿势不太对~ 继续加油");
            } else if (rightRate < 0.6) {
                rat_bar_copy.setRating(2, false);
                tv_evaluate_copy.setText("原地踏步还是跑遍世界，选择权在你手里");
            } else if (rightRate < 0.8) {
                rat_bar_copy.setRating(3, false);
                tv_evaluate_copy.setText("还有两颗星，一定藏在你的眼睛里~");
            } else if (rightRate < 1) {
                rat_bar_copy.setRating(4, false);
                tv_evaluate_copy.setText("每一点滴的进展，都是缓慢而艰苦的");
            }
        }

        // share_all is the copy's card and share_all_old the visible one. Only the visible card is
        // repositioned after layout.
        ShadowRelativeLayout share_all = contentView.findViewById(R.id.rl_content_all);
        ShadowRelativeLayout share_all_old = popupwindowView.findViewById(R.id.rl_content_all);
        // Waits for a layout pass so that iv_pic has a measured height, then removes itself so it
        // runs once. The visible card gets side margins of dp2px(47) and a top margin of iv_pic's
        // height less dp2px(40), which pulls it up to overlap the picture. Example: a 900 px
        // picture with dp2px(40) at 120 px gives a top margin of 780 px.
        iv_pic.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                iv_pic.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) share_all_old.getLayoutParams();
                layoutParams.setMargins(DensityUtils.dp2px(activity, 47), iv_pic.getMeasuredHeight() - DensityUtils.dp2px(activity, 40), DensityUtils.dp2px(activity, 47), 0);
                share_all_old.setLayoutParams(layoutParams);
                // iv_pic is made visible only after the card has been moved, in the same layout
                // callback.
                iv_pic.setVisibility(View.VISIBLE);
            }
        });
        // The copy's corner radius is set now and again once the avatar arrives, just before the
        // snapshot.
        share_all.setRadius(DensityUtils.dip2px(activity, 10));
        // The copy hides its button row and share panel with INVISIBLE, which keeps their space,
        // and shows the download block and evaluation text. The close icon is removed with GONE,
        // so the image has no close control.
        rl_btn_copy.setVisibility(View.INVISIBLE);
        rl_share_copy.setVisibility(View.INVISIBLE);
        rl_download_copy.setVisibility(View.VISIBLE);
        tv_evaluate_copy.setVisibility(View.VISIBLE);
        iv_close_copy.setVisibility(View.GONE);
        // The copy's iv_twoma gets the image at AppDataHolder.ConfigInfo.downloadIconUrl. This
        // load runs on its own, and the snapshot below does not wait for it.
        Glide.with(activity).load(AppDataHolder.ConfigInfo.downloadIconUrl).into(iv_twoma_copy);
        // The bitmap lives in a one-element array because the anonymous Glide target assigns it
        // and the share listener reads it later, and a plain local captured by those inner classes
        // would have to be effectively final. It stays null until the avatar request reaches
        // onResourceReady. A share tap before that point, or after a failed load, passes null to
        // WxShareUtil and ScreenShotUtils, while a save tap then only shows a toast.
        Bitmap[] bitmap = {null};
        // The avatar is loaded a second time, into a SimpleTarget rather than a view, so the code
        // knows when it has arrived. The snapshot is then taken only after the icon is in place.
        // If the load fails, onResourceReady never runs.
        Glide.with(activity)
                .load(AppDataHolder.UserInfo.icon)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        iv_user_icon_copy.setImageDrawable(resource);
                        share_all.setRadius(DensityUtils.dip2px(activity, 10));
                        rl_share_copy.setRadius(DensityUtils.dip2px(activity, 10));
                        // The unattached copy's root rl_back_copy is passed, with the screen width
                        // and height, to ScreenShotUtils.createBitmap3. The result becomes the
                        // image that the share and save taps use.
                        bitmap[0] = ScreenShotUtils.createBitmap3(rl_back_copy, ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity));
                    }
                });


        // One listener serves the three share icons and the save button. It logs the share
        // analytics event on every tap, save included, before switching on the view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(activity, "fiftysound_testing_share");
                switch (view.getId()) {
                    case R.id.iv_share_wechat:
                        // Each WeChat target checks for the client first. If it is missing, it
                        // shows a toast and returns with the card still open.
                        if (!IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                            activity.showToast("您的设备还未安装该软件");
                            return;
                        }
                        // The WeChat chat and moments buttons share the same bitmap and differ
                        // only in sharePicToWx's first argument: 2 here, 1 for iv_share_circle.
                        WxShareUtil.sharePicToWx(2, bitmap[0]);
                        break;
                    case R.id.iv_share_qq:
                        if (!IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                            activity.showToast("您的设备还未安装该软件");
                            return;
                        }
                        // QQ is given a local file: the bitmap is written through
                        // ScreenShotUtils.saveImageToGallerygetPath, and that path goes in as
                        // imageLocalUrl with req_type 5, the app label and ApiUrls.shareArkInfo.
                        // If the app's own ApplicationInfo cannot be read, the stack trace is
                        // printed and nothing is shared.
                        PackageManager localPackageManager = activity.getPackageManager();
                        try {
                            ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(activity.getPackageName(), 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("req_type", 5);
                            bundle.putString("imageLocalUrl", ScreenShotUtils.saveImageToGallerygetPath(activity, bitmap[0]));
                            bundle.putString("appName", localApplicationInfo.loadLabel(localPackageManager).toString());
                            bundle.putString("share_to_qq_ark_info", ApiUrls.shareArkInfo);
                            QQShareUtils.ShareToQQ(activity, bundle);
                        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                            localNameNotFoundException.printStackTrace();
                        }
                        break;
                    case R.id.iv_share_circle:
                        if (!IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                            activity.showToast("您的设备还未安装该软件");
                            return;
                        }
                        WxShareUtil.sharePicToWx(1, bitmap[0]);
                        break;
                    case R.id.tv_save:
                        if (bitmap[0] == null) {
                            activity.showToast("图片还未生成，请稍后再试");
                            return;
                        }
                        ScreenShotUtils.saveImageToGallery(activity, bitmap[0]);
                        activity.showToast("保存成功");
                        break;
                }
            }
        };

        // tv_share closes the card and finishes the activity, the same as iv_close.
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
                activity.finish();
            }
        });
        iv_share_qq.setOnClickListener(onClickListener);
        iv_share_wechat.setOnClickListener(onClickListener);
        iv_share_circle.setOnClickListener(onClickListener);
        // An empty listener makes the backdrop take taps, so touching it does nothing. From this
        // code, the card closes through iv_close or tv_share.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_save.setOnClickListener(onClickListener);

        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }

    /**
     * A spinner for a BaseViewContext, shown within the call and not returned. The caller holds no
     * reference to it, so the rl_back tap handler is what closes it.
     */
    private static void ShowLoadView(BaseViewContext baseViewContext) {
        final PopupWindow popwind = new PopupWindow(baseViewContext.getContext());
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(baseViewContext.getContext())
                .inflate(R.layout.layout_popupwindow_load, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        final RotateLoading rotateLoading = (RotateLoading) popupwindowView.findViewById(R.id.rotateloading);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateLoading.stop();
                popwind.dismiss();
            }
        });
        rotateLoading.start();
        // The parent passed to showAtLocation is a newly inflated activity_main view, not a view
        // from the caller's screen.
        popwind.showAtLocation(LayoutInflater.from(baseViewContext.getContext())
                        .inflate(R.layout.activity_main, null),
                Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(baseViewContext.getContext()));
    }

    /**
     * Link share sheet with QQ, WeChat chat, WeChat moments, open in browser and copy. Each target
     * acts and then closes the sheet. MyApplication.hideNetShare hides the browser row. It is
     * shown within the call and nothing is returned.
     */
    public static void showShareLink(MvpBaseActivity baseActivity, String url, String titleStr, String subTitle) {
        final PopupWindow popupWindowPic = new PopupWindow(baseActivity);
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View popupWindowPicView = LayoutInflater.from(baseActivity).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(popupWindowPicView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        final View share_wechat = popupWindowPicView.findViewById(R.id.rl_wechat);
        final View share_qq = popupWindowPicView.findViewById(R.id.rl_qq);
        final View share_circle = popupWindowPicView.findViewById(R.id.rl_circle);
        final View share_net = popupWindowPicView.findViewById(R.id.rl_net);
        final View share_copy = popupWindowPicView.findViewById(R.id.rl_copy);
        TextView tv_cancel = (TextView) popupWindowPicView.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = (RelativeLayout) popupWindowPicView.findViewById(R.id.test_share_back);

        // Cancel and the backdrop share one lambda that only dismisses.
        View.OnClickListener closeClick = v -> popupWindowPic.dismiss();
        tv_cancel.setOnClickListener(closeClick);
        test_share_back.setOnClickListener(closeClick);
        if (MyApplication.hideNetShare) {
            share_net.setVisibility(View.GONE);
        }
        popupWindowPic.showAtLocation(LayoutInflater.from(baseActivity)
                        .inflate(R.layout.activity_main, null),
                Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(baseActivity));
        // The QQ bundle carries title, targetUrl, imageUrl, summary, the app label and
        // ApiUrls.shareArkInfo. A missing QQ client gives a toast, and the sheet still closes,
        // unlike the practice card's share icons.
        share_qq.setOnClickListener(view -> {
            if (IsInstallWeChatOrAliPay.isQQClientAvailable(baseActivity)) {
                PackageManager localPackageManager = baseActivity.getPackageManager();
                try {
                    ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(baseActivity.getPackageName(), 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", titleStr);
                    bundle.putString("targetUrl", url);
                    bundle.putString("imageUrl", ApiUrls.shareImageUrl);
                    bundle.putString("summary", subTitle);
                    bundle.putString("appName", localApplicationInfo.loadLabel(localPackageManager).toString());
                    bundle.putString("share_to_qq_ark_info", ApiUrls.shareArkInfo);
                    QQShareUtils.ShareToQQ(baseActivity, bundle);
                } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                    localNameNotFoundException.printStackTrace();
                }
            } else {
                baseActivity.showToast("您的设备还未安装该软件");
            }
            popupWindowPic.dismiss();
        });
        // The thumbnail depends on LanguageUtils.isKorean(): majia_h5 when true, ic_launcher_share
        // otherwise.
        share_wechat.setOnClickListener(view -> {
            if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseActivity)) {
                WxShareUtil.shareUrl(baseActivity,
                        titleStr,
                        subTitle,
                        url,
                        LanguageUtils.isKorean() ? R.mipmap.majia_h5 : R.mipmap.ic_launcher_share, "");
            } else {
                baseActivity.showToast("您的设备还未安装该软件");
            }
            popupWindowPic.dismiss();
        });
        // Moments use the shareUrl overload that takes 2 where the chat overload takes an icon and
        // an empty string.
        share_circle.setOnClickListener(view -> {
            if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseActivity)) {
                WxShareUtil.shareUrl(baseActivity,
                        titleStr,
                        subTitle,
                        url,
                        2);
            } else {
                baseActivity.showToast("您的设备还未安装该软件");
            }
            popupWindowPic.dismiss();
        });
        // Uri.parse does not validate the string. The ACTION_VIEW intent goes to whichever
        // installed app handles the URL, and startActivity throws ActivityNotFoundException if
        // none does.
        share_net.setOnClickListener(view -> {
            Uri uri = Uri.parse(url);
            // 创建Intent
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // 设置Intent加载网址
            baseActivity.startActivity(intent);
            popupWindowPic.dismiss();
        });
        // This is the android.content.ClipboardManager, obtained from the application context. Its
        // setText puts the URL on the clipboard as plain text.
        share_copy.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) baseActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(url);
            baseActivity.showToast("复制成功，可以发给朋友们了");
            popupWindowPic.dismiss();
        });
    }

    /**
     * The link share sheet from layout_popupwindow_style23_plus, with an extra delete row. type is
     * passed on as the lineId of the delete confirmation, which posts DeleteRecordEvent with that
     * value. The WeChat chat icon here is ic_launcher_share whatever the language.
     */
    public static void showShareLinkAndMore(MvpBaseActivity baseActivity, String url, String titleStr, String subTitle, int type) {
        final PopupWindow popupWindowPic = new PopupWindow(baseActivity);
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View popupWindowPicView = LayoutInflater.from(baseActivity).inflate(R.layout.layout_popupwindow_style23_plus, null);
        popupWindowPic.setContentView(popupWindowPicView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        final View share_wechat = popupWindowPicView.findViewById(R.id.rl_wechat);
        final View share_qq = popupWindowPicView.findViewById(R.id.rl_qq);
        final View share_circle = popupWindowPicView.findViewById(R.id.rl_circle);
        final View share_net = popupWindowPicView.findViewById(R.id.rl_net);
        final View share_copy = popupWindowPicView.findViewById(R.id.rl_copy);
        final RelativeLayout rl_del = popupWindowPicView.findViewById(R.id.rl_del);
        TextView tv_cancel = (TextView) popupWindowPicView.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = (RelativeLayout) popupWindowPicView.findViewById(R.id.test_share_back);

        View.OnClickListener closeClick = v -> popupWindowPic.dismiss();
        tv_cancel.setOnClickListener(closeClick);
        test_share_back.setOnClickListener(closeClick);
        if (MyApplication.hideNetShare) {
            share_net.setVisibility(View.GONE);
        }
        // The delete list is shown before this sheet is dismissed. The SelectDialog then outlives
        // the popup and carries the choice on its own.
        rl_del.setOnClickListener(v -> {
            showDelRecordDiglog(baseActivity, type);
            popupWindowPic.dismiss();
        });
        popupWindowPic.showAtLocation(LayoutInflater.from(baseActivity)
                        .inflate(R.layout.activity_main, null),
                Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(baseActivity));
        share_qq.setOnClickListener(view -> {
            if (IsInstallWeChatOrAliPay.isQQClientAvailable(baseActivity)) {
                PackageManager localPackageManager = baseActivity.getPackageManager();
                try {
                    ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(baseActivity.getPackageName(), 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", titleStr);
                    bundle.putString("targetUrl", url);
                    bundle.putString("imageUrl", ApiUrls.shareImageUrl);
                    bundle.putString("summary", subTitle);
                    bundle.putString("appName", localApplicationInfo.loadLabel(localPackageManager).toString());
                    bundle.putString("share_to_qq_ark_info", ApiUrls.shareArkInfo);
                    QQShareUtils.ShareToQQ(baseActivity, bundle);
                } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                    localNameNotFoundException.printStackTrace();
                }
            } else {
                baseActivity.showToast("您的设备还未安装该软件");
            }
            popupWindowPic.dismiss();
        });
        share_wechat.setOnClickListener(view -> {
            if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseActivity)) {
                WxShareUtil.shareUrl(baseActivity,
                        titleStr,
                        subTitle,
                        url,
                        R.mipmap.ic_launcher_share, "");
            } else {
                baseActivity.showToast("您的设备还未安装该软件");
            }
            popupWindowPic.dismiss();
        });
        share_circle.setOnClickListener(view -> {
            if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseActivity)) {
                WxShareUtil.shareUrl(baseActivity,
                        titleStr,
                        subTitle,
                        url,
                        2);
            } else {
                baseActivity.showToast("您的设备还未安装该软件");
            }
            popupWindowPic.dismiss();
        });
        share_net.setOnClickListener(view -> {
            Uri uri = Uri.parse(url);
            // 创建Intent
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // 设置Intent加载网址
            baseActivity.startActivity(intent);
            popupWindowPic.dismiss();
        });
        share_copy.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) baseActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(url);
            baseActivity.showToast("复制成功，可以发给朋友们了");
            popupWindowPic.dismiss();
        });
    }

    /**
     * Acts on type at once, and the sheet is never shown: 1 shares to QQ, 2 to WeChat chat with
     * ic_launcher_share, 3 to WeChat moments, 4 opens the browser, and 5 copies the URL. Any other
     * value does nothing. These direct paths skip the client install checks that the button
     * handlers make. The popup and its listeners are still built.
     */
    public static void showShareLink(BaseActivity baseActivity, String url, String titleStr, String subTitle, int type, int resDrawable) {
        final PopupWindow popupWindowPic = new PopupWindow(baseActivity);
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View popupWindowPicView = LayoutInflater.from(baseActivity).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(popupWindowPicView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        final View share_wechat = popupWindowPicView.findViewById(R.id.rl_wechat);
        final View share_qq = popupWindowPicView.findViewById(R.id.rl_qq);
        final View share_circle = popupWindowPicView.findViewById(R.id.rl_circle);
        final View share_net = popupWindowPicView.findViewById(R.id.rl_net);
        final View share_copy = popupWindowPicView.findViewById(R.id.rl_copy);
        TextView tv_cancel = (TextView) popupWindowPicView.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = (RelativeLayout) popupWindowPicView.findViewById(R.id.test_share_back);

        if (MyApplication.hideNetShare) {
            share_net.setVisibility(View.GONE);
        }
        View.OnClickListener closeClick = v -> {
            popupWindowPic.dismiss();
        };
        tv_cancel.setOnClickListener(closeClick);
        test_share_back.setOnClickListener(closeClick);
        // share directly to the chosen target without showing the popup
        switch (type) {
            case 1:
                PackageManager localPackageManager = baseActivity.getPackageManager();
                try {
                    ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(baseActivity.getPackageName(), 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", titleStr);
                    bundle.putString("targetUrl", url);
                    bundle.putString("imageUrl", ApiUrls.shareImageUrl);
                    bundle.putString("summary", subTitle);
                    bundle.putString("appName", localApplicationInfo.loadLabel(localPackageManager).toString());
                    bundle.putString("share_to_qq_ark_info", ApiUrls.shareArkInfo);
                    QQShareUtils.ShareToQQ(baseActivity, bundle);
                } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                    localNameNotFoundException.printStackTrace();
                }
                break;
            case 2:
                WxShareUtil.shareUrl(baseActivity,
                        titleStr,
                        subTitle,
                        url,
                        R.mipmap.ic_launcher_share, "");
                break;
            case 3:
                WxShareUtil.shareUrl(baseActivity,
                        titleStr,
                        subTitle,
                        url,
                        2);
                break;
            case 4:
                Uri uri = Uri.parse(url);
                // 创建Intent
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // 设置Intent加载网址
                baseActivity.startActivity(intent);
                break;
            case 5:
                ClipboardManager clipboardManager = (ClipboardManager) baseActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(url);
                baseActivity.showToast("复制成功，可以发给朋友们了");
                break;
        }
        share_qq.setOnClickListener(view -> {
            if (IsInstallWeChatOrAliPay.isQQClientAvailable(baseActivity)) {
                PackageManager localPackageManager = baseActivity.getPackageManager();
                try {
                    ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(baseActivity.getPackageName(), 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", titleStr);
                    bundle.putString("targetUrl", url);
                    bundle.putString("imageUrl", ApiUrls.shareImageUrl);
                    bundle.putString("summary", subTitle);
                    bundle.putString("appName", localApplicationInfo.loadLabel(localPackageManager).toString());
                    bundle.putString("share_to_qq_ark_info", ApiUrls.shareArkInfo);
                    QQShareUtils.ShareToQQ(baseActivity, bundle);
                } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                    localNameNotFoundException.printStackTrace();
                }
            } else {
                baseActivity.showToast("您的设备还未安装该软件");
            }
            popupWindowPic.dismiss();
        });
        share_wechat.setOnClickListener(view -> {
            if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseActivity)) {
                WxShareUtil.shareUrl(baseActivity,
                        titleStr,
                        subTitle,
                        url,
                        R.mipmap.ic_launcher_share, "");
            } else {
                baseActivity.showToast("您的设备还未安装该软件");
            }
            popupWindowPic.dismiss();
        });
        share_circle.setOnClickListener(view -> {
            if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseActivity)) {
                WxShareUtil.shareUrl(baseActivity,
                        titleStr,
                        subTitle,
                        url,
                        2);
            } else {
                baseActivity.showToast("您的设备还未安装该软件");
            }
            popupWindowPic.dismiss();
        });
        share_net.setOnClickListener(view -> {
            Uri uri = Uri.parse(url);
            // 创建Intent
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // 设置Intent加载网址
            baseActivity.startActivity(intent);
            popupWindowPic.dismiss();
        });
        share_copy.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) baseActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(url);
            baseActivity.showToast("复制成功，可以发给朋友们了");
            popupWindowPic.dismiss();
        });
    }

    /**
     * The same sheet as the MvpBaseActivity showShareLink, but the WeChat chat thumbnail is the
     * caller's resDrawable instead of a language-based choice.
     */
    public static void showShareLink(BaseActivity baseActivity, String url, String titleStr, String subTitle, int resDrawable) {
        final PopupWindow popupWindowPic = new PopupWindow(baseActivity);
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View popupWindowPicView = LayoutInflater.from(baseActivity).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(popupWindowPicView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        final View share_wechat = popupWindowPicView.findViewById(R.id.rl_wechat);
        final View share_qq = popupWindowPicView.findViewById(R.id.rl_qq);
        final View share_circle = popupWindowPicView.findViewById(R.id.rl_circle);
        final View share_net = popupWindowPicView.findViewById(R.id.rl_net);
        final View share_copy = popupWindowPicView.findViewById(R.id.rl_copy);
        TextView tv_cancel = (TextView) popupWindowPicView.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = (RelativeLayout) popupWindowPicView.findViewById(R.id.test_share_back);

        if (MyApplication.hideNetShare) {
            share_net.setVisibility(View.GONE);
        }
        View.OnClickListener closeClick = v -> popupWindowPic.dismiss();
        tv_cancel.setOnClickListener(closeClick);
        test_share_back.setOnClickListener(closeClick);
        // Shown before the target listeners are attached. They are read only when tapped, so the
        // order has no effect on behaviour.
        popupWindowPic.showAtLocation(LayoutInflater.from(baseActivity)
                        .inflate(R.layout.activity_main, null),
                Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(baseActivity));
        share_qq.setOnClickListener(view -> {
            if (IsInstallWeChatOrAliPay.isQQClientAvailable(baseActivity)) {
                PackageManager localPackageManager = baseActivity.getPackageManager();
                try {
                    ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(baseActivity.getPackageName(), 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", titleStr);
                    bundle.putString("targetUrl", url);
                    bundle.putString("imageUrl", ApiUrls.shareImageUrl);
                    bundle.putString("summary", subTitle);
                    bundle.putString("appName", localApplicationInfo.loadLabel(localPackageManager).toString());
                    bundle.putString("share_to_qq_ark_info", ApiUrls.shareArkInfo);
                    QQShareUtils.ShareToQQ(baseActivity, bundle);
                } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                    localNameNotFoundException.printStackTrace();
                }
            } else {
                baseActivity.showToast("您的设备还未安装该软件");
            }
            popupWindowPic.dismiss();
        });
        share_wechat.setOnClickListener(view -> {
            if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseActivity)) {
                WxShareUtil.shareUrl(baseActivity,
                        titleStr,
                        subTitle,
                        url,
                        resDrawable, "");
            } else {
                baseActivity.showToast("您的设备还未安装该软件");
            }
            popupWindowPic.dismiss();
        });
        share_circle.setOnClickListener(view -> {
            if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseActivity)) {
                WxShareUtil.shareUrl(baseActivity,
                        titleStr,
                        subTitle,
                        url,
                        2);
            } else {
                baseActivity.showToast("您的设备还未安装该软件");
            }
            popupWindowPic.dismiss();
        });
        share_net.setOnClickListener(view -> {
            Uri uri = Uri.parse(url);
            // 创建Intent
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            baseActivity.startActivity(intent);
            popupWindowPic.dismiss();
        });
        share_copy.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) baseActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(url);
            baseActivity.showToast("复制成功，可以发给朋友们了");
            popupWindowPic.dismiss();
        });
    }

    /**
     * The context comes from the BaseViewContext, and calls that need an Activity go through
     * getActivity(). Its QQ bundle carries no imageUrl entry, unlike the activity overloads.
     */
    public static void showShareLink(BaseViewContext baseViewContext, String url, String titleStr, String subTitle, int img) {
        final PopupWindow popupWindowPic = new PopupWindow(baseViewContext.getContext());
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View popupWindowPicView = LayoutInflater.from(baseViewContext.getContext()).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(popupWindowPicView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        final View share_wechat = popupWindowPicView.findViewById(R.id.rl_wechat);
        final View share_qq = popupWindowPicView.findViewById(R.id.rl_qq);
        final View share_circle = popupWindowPicView.findViewById(R.id.rl_circle);
        final View share_net = popupWindowPicView.findViewById(R.id.rl_net);
        final View share_copy = popupWindowPicView.findViewById(R.id.rl_copy);
        TextView tv_cancel = (TextView) popupWindowPicView.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = (RelativeLayout) popupWindowPicView.findViewById(R.id.test_share_back);

        if (MyApplication.hideNetShare) {
            share_net.setVisibility(View.GONE);
        }
        View.OnClickListener closeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPic.dismiss();
            }
        };
        tv_cancel.setOnClickListener(closeClick);
        test_share_back.setOnClickListener(closeClick);

        // The navigation bar offset here is computed from getActivity(), while the popup and
        // inflater use getContext().
        popupWindowPic.showAtLocation(LayoutInflater.from(baseViewContext.getContext())
                        .inflate(R.layout.activity_main, null),
                Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(baseViewContext.getActivity()));
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(baseViewContext.getContext())) {
                    PackageManager localPackageManager = baseViewContext.getActivity().getPackageManager();
                    try {
                        ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(baseViewContext.getActivity().getPackageName(), 0);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", titleStr);
                        bundle.putString("targetUrl", url);
                        bundle.putString("summary", subTitle);
                        bundle.putString("appName", localApplicationInfo.loadLabel(localPackageManager).toString());
                        bundle.putString("share_to_qq_ark_info", ApiUrls.shareArkInfo);
                        QQShareUtils.ShareToQQ(baseViewContext, bundle);
                    } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                        localNameNotFoundException.printStackTrace();
                    }
                } else {
                    baseViewContext.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseViewContext.getContext())) {
                    // An img of 0 means none was supplied, so WeChat chat falls back to
                    // ic_launcher_share.
                    if (img != 0) {
                        WxShareUtil.shareUrl(baseViewContext.getActivity(),
                                titleStr,
                                subTitle,
                                url,
                                img, "");
                    } else {
                        WxShareUtil.shareUrl(baseViewContext.getActivity(),
                                titleStr,
                                subTitle,
                                url,
                                R.mipmap.ic_launcher_share, "");
                    }
                } else {
                    baseViewContext.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        share_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseViewContext.getContext())) {
                    WxShareUtil.shareUrl(baseViewContext.getActivity(),
                            titleStr,
                            subTitle,
                            url,
                            2);
                } else {
                    baseViewContext.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        share_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse(url);
                // 创建Intent
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                baseViewContext.startActivity(intent);
                popupWindowPic.dismiss();
            }
        });
        share_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) baseViewContext.getActivity().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(url);
                baseViewContext.showToast("复制成功，可以发给朋友们了");
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * Image share sheet: the copy and browser rows are always hidden, which leaves QQ, WeChat chat
     * and WeChat moments. The bitmap is shared as given. For QQ it is saved first, so there is a
     * file path to send.
     */
    public static void showSharePic(BaseViewContext baseViewContext, Bitmap bitmap, int type) {
        final PopupWindow popupWindowPic = new PopupWindow(baseViewContext.getContext());
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View popupWindowPicView = LayoutInflater.from(baseViewContext.getContext()).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(popupWindowPicView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        final View share_wechat = popupWindowPicView.findViewById(R.id.rl_wechat);
        final View share_qq = popupWindowPicView.findViewById(R.id.rl_qq);
        final View share_circle = popupWindowPicView.findViewById(R.id.rl_circle);
        final View share_net = popupWindowPicView.findViewById(R.id.rl_net);
        final View share_copy = popupWindowPicView.findViewById(R.id.rl_copy);
        TextView tv_cancel = (TextView) popupWindowPicView.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = (RelativeLayout) popupWindowPicView.findViewById(R.id.test_share_back);
        // Both rows are hidden regardless of hideNetShare, so the flag check below leaves this
        // sheet unchanged.
        share_copy.setVisibility(View.GONE);
        share_net.setVisibility(View.GONE);
        if (MyApplication.hideNetShare) {
            share_net.setVisibility(View.GONE);
        }
        View.OnClickListener closeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPic.dismiss();
            }
        };
        tv_cancel.setOnClickListener(closeClick);
        test_share_back.setOnClickListener(closeClick);

        popupWindowPic.showAtLocation(LayoutInflater.from(baseViewContext.getContext())
                        .inflate(R.layout.activity_main, null),
                Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(baseViewContext.getActivity()));
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(baseViewContext.getContext())) {
                    PackageManager localPackageManager = baseViewContext.getActivity().getPackageManager();
                    try {
                        ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(baseViewContext.getActivity().getPackageName(), 0);
                        Bundle bundle = new Bundle();
                        bundle.putInt("req_type", 5);
                        // A fresh file is written on each QQ tap, since saveImageToGallerygetPath
                        // is called inside the click handler.
                        bundle.putString("imageLocalUrl", ScreenShotUtils.saveImageToGallerygetPath(baseViewContext.getContext(), bitmap));
                        bundle.putString("appName", localApplicationInfo.loadLabel(localPackageManager).toString());
                        bundle.putString("share_to_qq_ark_info", ApiUrls.shareArkInfo);
                        QQShareUtils.ShareToQQ(baseViewContext, bundle);
                    } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                        localNameNotFoundException.printStackTrace();
                    }
                } else {
                    baseViewContext.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseViewContext.getContext())) {
                    // WeChat chat and moments differ only in sharePicToWx's first argument, 2 and
                    // 1.
                    WxShareUtil.sharePicToWx(2, bitmap);
                } else {
                    baseViewContext.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        share_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseViewContext.getContext())) {
                    WxShareUtil.sharePicToWx(1, bitmap);
                } else {
                    baseViewContext.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * Like the BaseViewContext image sheet, but each of its buttons also posts SharePicEvent to
     * the default EventBus before closing.
     */
    public static void showSharePic(BaseActivity baseActivity, Bitmap bitmap, int type) {
        final PopupWindow popupWindowPic = new PopupWindow(baseActivity);
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View popupWindowPicView = LayoutInflater.from(baseActivity).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(popupWindowPicView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        final View share_wechat = popupWindowPicView.findViewById(R.id.rl_wechat);
        final View share_qq = popupWindowPicView.findViewById(R.id.rl_qq);
        final View share_circle = popupWindowPicView.findViewById(R.id.rl_circle);
        final View share_net = popupWindowPicView.findViewById(R.id.rl_net);
        final View share_copy = popupWindowPicView.findViewById(R.id.rl_copy);
        TextView tv_cancel = (TextView) popupWindowPicView.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = (RelativeLayout) popupWindowPicView.findViewById(R.id.test_share_back);
        share_copy.setVisibility(View.GONE);
        share_net.setVisibility(View.GONE);
        if (MyApplication.hideNetShare) {
            share_net.setVisibility(View.GONE);
        }
        View.OnClickListener closeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this overload every exit path hands a SharePicEvent to EventBus.getDefault().post, including
                // cancel, the background and taps that found the app missing. The listener
                // therefore learns that the sheet closed, not that a share succeeded.
                EventBus.getDefault().post(new SharePicEvent());
                popupWindowPic.dismiss();
            }
        };
        tv_cancel.setOnClickListener(closeClick);
        test_share_back.setOnClickListener(closeClick);

        popupWindowPic.showAtLocation(LayoutInflater.from(baseActivity)
                        .inflate(R.layout.activity_main, null),
                Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(baseActivity));
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(baseActivity)) {
                    PackageManager localPackageManager = baseActivity.getPackageManager();
                    try {
                        ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(baseActivity.getPackageName(), 0);
                        Bundle bundle = new Bundle();
                        bundle.putInt("req_type", 5);
                        bundle.putString("imageLocalUrl", ScreenShotUtils.saveImageToGallerygetPath(baseActivity, bitmap));
                        bundle.putString("appName", localApplicationInfo.loadLabel(localPackageManager).toString());
                        bundle.putString("share_to_qq_ark_info", ApiUrls.shareArkInfo);
                        QQShareUtils.ShareToQQ(baseActivity, bundle);
                    } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                        localNameNotFoundException.printStackTrace();
                    }
                } else {
                    baseActivity.showToast("您的设备还未安装该软件");
                }
                // Posted after the share call returns, whether or not the client was installed.
                EventBus.getDefault().post(new SharePicEvent());
                popupWindowPic.dismiss();
            }
        });
        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseActivity)) {
                    WxShareUtil.sharePicToWx(2, bitmap);
                } else {
                    baseActivity.showToast("您的设备还未安装该软件");
                }
                EventBus.getDefault().post(new SharePicEvent());
                popupWindowPic.dismiss();
            }
        });
        share_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseActivity)) {
                    WxShareUtil.sharePicToWx(1, bitmap);
                } else {
                    baseActivity.showToast("您的设备还未安装该软件");
                }
                EventBus.getDefault().post(new SharePicEvent());
                popupWindowPic.dismiss();
            }
        });

    }

    /**
     * Asks for storage write and read permission. On grant it shows the one-item source list. On
     * denial it stores true in preferences under the READ_EXTERNAL_STORAGE permission name and
     * shows a toast.
     */
    public static void showTakePhoto(MvpBaseActivity activity) {
        PermissionUtils.requestPermissions(activity, () -> {
                    initSelectDiglog(activity);
                },
                () -> {
                    SharedPreferenceUtil.put(activity, Manifest.permission.READ_EXTERNAL_STORAGE, true);
                    activity.showToast("请给予对应权限");
                }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Shows the two-item sex list. The choice comes back only as a SexChangedEvent on the default
     * EventBus.
     */
    public static void showEditSexDiglog(MvpBaseActivity activity) {
        initSelectSexDiglog(activity);
    }

    /**
     * A single album entry, so position 0 is the only one that can arrive. It opens the gallery
     * picker, whose result is posted as IconChangedEvent.
     */
    private static void initSelectDiglog(MvpBaseActivity activity) {
        List<String> stringList = new ArrayList<>();
        stringList.add("相册");
        showDialog(activity, (AdapterView<?> parent, View view, int position, long id) -> {
            switch (position) {
                case 0:
                    pickPhotos(activity);
                    break;
                case 1:
                    break;
            }
        }, stringList);
    }

    private static void initSelectSexDiglog(MvpBaseActivity activity) {
        List<String> stringList = new ArrayList<>();
        stringList.add("女生");
        stringList.add("男生");
        // The codes do not follow list order: position 0, the first entry, posts 2, and position 1
        // posts 1.
        showDialog(activity, (AdapterView<?> parent, View view, int position, long id) -> {
            switch (position) {
                case 0:
                    EventBus.getDefault().post(new SexChangedEvent(2));
                    break;
                case 1:
                    EventBus.getDefault().post(new SexChangedEvent(1));
                    break;
            }
        }, stringList, "请选择你的性别");
    }

    public static void initSelectPronDiglog(MvpBaseActivity activity) {
        List<String> stringList = new ArrayList<>();
        stringList.add("英音");
        stringList.add("美音");
        // Position 0 posts PronModelEvent(1) and position 1 posts PronModelEvent(2).
        showDialog(activity, (AdapterView<?> parent, View view, int position, long id) -> {
            switch (position) {
                case 0:
                    EventBus.getDefault().post(new PronModelEvent(1));
                    break;
                case 1:
                    EventBus.getDefault().post(new PronModelEvent(2));
                    break;
            }
        }, stringList, "请选择你的发音习惯");
    }

    /**
     * The raw zero-based position goes to the caller's listener, with no event posted. The second
     * entry's text depends on LanguageUtils.isKorean(), so its meaning for the caller does not
     * change with the language.
     */
    public static void initSelectSearchDiglog(BaseViewContext activity, SelectListener listener) {
        List<String> stringList = new ArrayList<>();
        stringList.add("输入中文");
        stringList.add(LanguageUtils.isKorean() ? "输入韩文" : "输入日文");
        showDialog(activity, (AdapterView<?> parent, View view, int position, long id) -> {
            listener.selectPostion(position);
        }, stringList, "请选择你的搜索方式");
    }

    public static void SelectStudyRemindTimeDiglog(MvpBaseActivity activity) {
        List<String> stringList = new ArrayList<>();
        stringList.add("每天");
        stringList.add("周一至周五");
        stringList.add("周末");
        // The code sent is position plus one: 0 gives 1, 1 gives 2, 2 gives 3.
        showDialog(activity, (AdapterView<?> parent, View view, int position, long id) -> {
            switch (position) {
                case 0:
                    EventBus.getDefault().post(new StudyRemindEvent(1));
                    break;
                case 1:
                    EventBus.getDefault().post(new StudyRemindEvent(2));
                    break;
                case 2:
                    EventBus.getDefault().post(new StudyRemindEvent(3));
                    break;
            }
        }, stringList, "请选择你的斩词提醒周期");
    }

    /**
     * lineId is passed unchanged into the DeleteRecordEvent posted when the user confirms.
     */
    public static void showDelRecordDiglog(MvpBaseActivity activity, int lineId) {
        initSelectDelDiglog(activity, lineId);
    }


    private static void initSelectDelDiglog(MvpBaseActivity activity, int lineId) {
        List<String> stringList = new ArrayList<>();
        stringList.add("删除");
        // Only position 0 exists. It posts DeleteRecordEvent carrying lineId, and dismissing the
        // list posts nothing.
        showDialog(activity, (AdapterView<?> parent, View view, int position, long id) -> {
            switch (position) {
                case 0:
                    EventBus.getDefault().post(new DeleteRecordEvent(lineId));
                    break;
            }
        }, stringList, "是否确认删除该条录音", Color.rgb(255, 113, 109));// 255,113,109
    }

    /**
     * Builds and returns the dialog every time, but shows it only if the activity is not
     * finishing. A late call therefore returns a dialog that never appears. It uses the
     * transparentFrameWindowStyle theme.
     */
    public static SelectDialog showDialog(MvpBaseActivity activity, SelectDialog.OnItemClickListener onItemClickListener, List<String> list) {
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle, onItemClickListener, list);
        if (!activity.isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * The same as the list-only overload, with detailStr passed to SelectDialog as extra text.
     */
    public static SelectDialog showDialog(MvpBaseActivity activity, SelectDialog.OnItemClickListener onItemClickListener, List<String> list, String detailStr) {
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle, onItemClickListener, list, detailStr);
        if (!activity.isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * Adds contentColor for SelectDialog. initSelectDelDiglog is the caller here, and it passes an
     * RGB red.
     */
    public static SelectDialog showDialog(MvpBaseActivity activity, SelectDialog.OnItemClickListener onItemClickListener, List<String> list, String detailStr, int contentColor) {
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle, onItemClickListener, list, detailStr, contentColor);
        if (!activity.isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * BaseViewContext variant: both the dialog's context and the finishing check go through
     * getActivity().
     */
    public static SelectDialog showDialog(BaseViewContext activity, SelectDialog.OnItemClickListener onItemClickListener, List<String> list) {
        SelectDialog dialog = new SelectDialog(activity.getActivity(), R.style.transparentFrameWindowStyle, onItemClickListener, list);
        if (!activity.getActivity().isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * BaseViewContext variant with detail text. It is shown only while getActivity() is not
     * finishing.
     */
    public static SelectDialog showDialog(BaseViewContext activity, SelectDialog.OnItemClickListener onItemClickListener, List<String> list, String detailStr) {
        SelectDialog dialog = new SelectDialog(activity.getActivity(), R.style.transparentFrameWindowStyle, onItemClickListener, list, detailStr);
        if (!activity.getActivity().isFinishing())
            dialog.show();
        return dialog;
    }

    private static void pickPhotos(Context context) {
        GalleryFinal.init(new ImagePickerUtils().initImagePicker(context));
        // The picker config is set just before picking, since GalleryFinal holds a single static
        // config.
        GalleryFinal.openGalleryMuti(1, 1, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                // Null or empty results are ignored. Only the first photo's path is posted,
                // however many come back, and failures are dropped without notice.
                if (resultList != null && resultList.size() > 0) {
                    EventBus.getDefault().post(new IconChangedEvent(resultList.get(0).getPhotoPath()));
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });
    }

    /**
     * Camera counterpart of pickPhotos, with the same config reset before opening. It posts
     * IconChangedEvent for the first result and logs on success.
     */
    private static void takePhotos(Context context) {
        GalleryFinal.init(new ImagePickerUtils().initImagePicker(context));
        GalleryFinal.openCamera(2, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                if (resultList != null && resultList.size() > 0) {
                    Log.i(TAG, "onHanlderSuccess: ");
                    EventBus.getDefault().post(new IconChangedEvent(resultList.get(0).getPhotoPath()));
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });
    }

    /**
     * Receives the zero-based row chosen in initSelectSearchDiglog.
     */
    public interface SelectListener {
        void selectPostion(int position);
    }

    /**
     * Accepts either an MvpBaseActivity or a BaseViewContext, typed as Object. Any other object
     * leaves context null, and that null then goes to PopupWindow and LayoutInflater.from.
     */
    public static PopupWindow ShowChooseDialog(Object activity, View v, String content, String leftStr, String rightStr, int type) {
        Context context = null;
        if (activity instanceof MvpBaseActivity) {
            context = (Context) activity;
        } else if (activity instanceof BaseViewContext) {
            context = ((BaseViewContext) activity).getContext();
        }
        final PopupWindow popwind = new PopupWindow(context);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_style10, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        TextView dialog_left = (TextView) popupwindowView.findViewById(R.id.dialog_left);
        TextView dialog_right = (TextView) popupwindowView.findViewById(R.id.dialog_right);
        TextView dialog_tv = (TextView) popupwindowView.findViewById(R.id.dialog_tv);
        dialog_tv.setText(content);
        dialog_left.setText(leftStr);
        dialog_right.setText(rightStr);

        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
            }
        });
        dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button hands a ChooseEvent carrying the caller's type to EventBus.getDefault().post
                // before closing. The caller tells which dialog was confirmed by that type.
                EventBus.getDefault().post(new ChooseEvent(type));
                popwind.dismiss();
            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
            }
        });
        // context is assigned in more than one place, so it is not effectively final. This copy is
        // what lets the runnable capture it.
        Context finalContext = context;
        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(finalContext));
            }
        });
        return popwind;
    }


    /**
     * The right button runs only the caller's listener and does not dismiss, so the caller keeps
     * the returned popup and closes it. The left button and the backdrop dismiss.
     */
    public static PopupWindow ShowChooseDialog(Object activity, View v, String content, String leftStr, String rightStr, View.OnClickListener onClickListener) {
        Context context = null;
        if (activity instanceof MvpBaseActivity) {
            context = (Context) activity;
        } else if (activity instanceof BaseViewContext) {
            context = ((BaseViewContext) activity).getContext();
        }
        final PopupWindow popwind = new PopupWindow(context);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_style10, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        TextView dialog_left = (TextView) popupwindowView.findViewById(R.id.dialog_left);
        TextView dialog_right = (TextView) popupwindowView.findViewById(R.id.dialog_right);
        TextView dialog_tv = (TextView) popupwindowView.findViewById(R.id.dialog_tv);
        dialog_tv.setText(content);
        dialog_left.setText(leftStr);
        dialog_right.setText(rightStr);

        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
            }
        });
        // The listener receives the tapped dialog_right view and no reference to the popup.
        dialog_right.setOnClickListener(onClickListener);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
            }
        });
        Context finalContext = context;
        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(finalContext));
            }
        });
        return popwind;
    }


    /**
     * Image share sheet for an MvpBaseActivity, with the same three targets as the BaseViewContext
     * overload and no SharePicEvent. The bitmap may be shared more than once while the sheet is
     * open, since every target closes it only after acting.
     */
    public static void showSharePic(MvpBaseActivity baseActivity, Bitmap bitmap) {
        final PopupWindow popupWindowPic = new PopupWindow(baseActivity);
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View popupWindowPicView = LayoutInflater.from(baseActivity).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(popupWindowPicView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        final View share_wechat = popupWindowPicView.findViewById(R.id.rl_wechat);
        final View share_qq = popupWindowPicView.findViewById(R.id.rl_qq);
        final View share_circle = popupWindowPicView.findViewById(R.id.rl_circle);
        final View share_net = popupWindowPicView.findViewById(R.id.rl_net);
        final View share_copy = popupWindowPicView.findViewById(R.id.rl_copy);
        TextView tv_cancel = (TextView) popupWindowPicView.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = (RelativeLayout) popupWindowPicView.findViewById(R.id.test_share_back);
        share_copy.setVisibility(View.GONE);
        share_net.setVisibility(View.GONE);
        if (MyApplication.hideNetShare) {
            share_net.setVisibility(View.GONE);
        }
        View.OnClickListener closeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPic.dismiss();
            }
        };
        tv_cancel.setOnClickListener(closeClick);
        test_share_back.setOnClickListener(closeClick);

        popupWindowPic.showAtLocation(LayoutInflater.from(baseActivity)
                        .inflate(R.layout.activity_main, null),
                Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(baseActivity));
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(baseActivity)) {
                    PackageManager localPackageManager = baseActivity.getPackageManager();
                    try {
                        ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(baseActivity.getPackageName(), 0);
                        Bundle bundle = new Bundle();
                        bundle.putInt("req_type", 5);
                        bundle.putString("imageLocalUrl", ScreenShotUtils.saveImageToGallerygetPath(baseActivity, bitmap));
                        bundle.putString("appName", localApplicationInfo.loadLabel(localPackageManager).toString());
                        bundle.putString("share_to_qq_ark_info", ApiUrls.shareArkInfo);
                        QQShareUtils.ShareToQQ(baseActivity, bundle);
                    } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                        localNameNotFoundException.printStackTrace();
                    }
                } else {
                    baseActivity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseActivity)) {
                    WxShareUtil.sharePicToWx(2, bitmap);
                } else {
                    baseActivity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        share_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(baseActivity)) {
                    WxShareUtil.sharePicToWx(1, bitmap);
                } else {
                    baseActivity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
    }


    /**
     * Two-button confirmation. The right button calls the optional callback before dismissing, so
     * the callback runs while the popup is still showing. The left button and the backdrop close
     * without a callback.
     */
    public static PopupWindow showDubStopRecord(final MvpBaseActivity activity, final View v, String content, String leftStr, String rightStr, OnCommitButtonClickListener buttonClickListener) {
        final PopupWindow popwind = new PopupWindow(activity);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style10, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        TextView dialog_left = (TextView) popupwindowView.findViewById(R.id.dialog_left);
        TextView dialog_right = (TextView) popupwindowView.findViewById(R.id.dialog_right);
        TextView dialog_tv = (TextView) popupwindowView.findViewById(R.id.dialog_tv);
        dialog_tv.setText(content);
        dialog_left.setText(leftStr);
        dialog_right.setText(rightStr);

        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();

            }
        });
        dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onCommitButtonClick();
                }
                popwind.dismiss();
            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();

            }
        });
        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }


    /**
     * Consent sheet. Its body is built from five pieces, two of them tappable links that open
     * WebViewActivity on the agreement or privacy URL. Accepting stores USERPERMISS_VERSION = 1,
     * initializes PushHelper, sends message 191029 to the activity's handler and closes. Declining
     * sends 191032 and leaves the sheet up.
     */
    public static PopupWindow showUserPermisstion(final MvpBaseActivity activity, final View v) {
        final PopupWindow popwind = new PopupWindow(activity);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_user_permiss, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        TextView tv_submit = (TextView) popupwindowView.findViewById(R.id.tv_submit);
        TextView tv_no_right = (TextView) popupwindowView.findViewById(R.id.tv_no_right);
        TextView tv_permiss_content = (TextView) popupwindowView.findViewById(R.id.tv_permiss_content);
        TextView tv_content = (TextView) popupwindowView.findViewById(R.id.tv_content);
        // The app name comes from the R.string.app_name resource, so the welcome line follows the
        // build's label.
        tv_permiss_content.setText("欢迎使用“" + activity.getResources().getString(R.string.app_name) + "”！我们非常重视每一位用户的信息和隐私保护，在您使用前，为了更好地维护您的权益，请仔细阅读并充分理解相关条款。");

        SpannableStringBuilder sb = new SpannableStringBuilder();
        Spannable span0 = Spannable.Factory.getInstance().newSpannable("1、为了更好的提供课程推荐、学习课程等服务，协助您更好的排查使用过程中遇到的问题，我们会根据您在使用过程中的具体功能需要，申请必要的权限，如：设备信息、存储、应用列表、录音等相关权限。\n2、您可以通过阅读");
        Spannable span5 = Spannable.Factory.getInstance().newSpannable("服务使用协议");
        Spannable span6 = Spannable.Factory.getInstance().newSpannable("和");
        Spannable span7 = Spannable.Factory.getInstance().newSpannable("隐私政策");
        Spannable span8 = Spannable.Factory.getInstance().newSpannable("了解我们申请使用相关权限的情况和具体内容，以及对您隐私信息的保护措施。");

        // Plain pieces get #000000 and the link pieces #468cfd, each span covering its piece from
        // 0 to its length.
        span0.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, span0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span6.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, span6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span8.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, span8.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span5.setSpan(new ForegroundColorSpan(Color.parseColor("#468cfd")), 0, span5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span7.setSpan(new ForegroundColorSpan(Color.parseColor("#468cfd")), 0, span7.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each link opens WebViewActivity through openActivity with webUrl and webTitle extras.
        // updateDrawState paints it 0xff468cfd with no underline, replacing ClickableSpan's
        // default link look.
        span5.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("webUrl", ApiUrls.USER_AGREEMENT);
                bundle1.putString("webTitle", "服务使用协议");
                activity.openActivity(WebViewActivity.class, bundle1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xff468cfd);
                ds.setUnderlineText(false);
            }
        }, 0, span5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span7.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("webUrl", ApiUrls.PRIVACY_POLICY);
                bundle1.putString("webTitle", "隐私协议");
                activity.openActivity(WebViewActivity.class, bundle1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xff468cfd);
                ds.setUnderlineText(false);
            }
        }, 0, span7.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The append order gives: intro, agreement link, 和, privacy link, closing sentence. Each
        // piece keeps its own spans when appended.
        sb.append(span0);
        sb.append(span5);
        sb.append(span6);
        sb.append(span7);
        sb.append(span8);
        tv_content.setText(sb);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // the links would do nothing.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        tv_no_right.setOnClickListener(view -> {
            // Sends 191032 to activity.handler without dismissing, so what happens to the sheet is
            // up to that handler.
            Message.obtain(activity.handler, 191032).sendToTarget();

        });

        tv_submit.setOnClickListener(view -> {
            // USERPERMISS_VERSION is written first, then PushHelper is initialized with the
            // activity, and only then is the handler messaged.
            SharedPreferenceUtil.put(activity, "USERPERMISS_VERSION", 1);
            PushHelper.init(activity);
            if (null != activity && null != activity.handler) {
                Message.obtain(activity.handler, 191029).sendToTarget();
            }
            popwind.dismiss();

        });
        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }


    /**
     * Behaves like showDubStopRecord: an optional confirm callback, then close. The left button
     * and the backdrop only close.
     */
    public static PopupWindow showAlrtPopup(final MvpBaseActivity activity, final View v, String content, String leftStr, String rightStr, OnCommitButtonClickListener buttonClickListener) {
        final PopupWindow popwind = new PopupWindow(activity);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style10, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        TextView dialog_left = (TextView) popupwindowView.findViewById(R.id.dialog_left);
        TextView dialog_right = (TextView) popupwindowView.findViewById(R.id.dialog_right);
        TextView dialog_tv = (TextView) popupwindowView.findViewById(R.id.dialog_tv);
        dialog_tv.setText(content);
        dialog_left.setText(leftStr);
        dialog_right.setText(rightStr);

        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();

            }
        });
        dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onCommitButtonClick();
                }
                popwind.dismiss();

            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();

            }
        });
        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }

    /**
     * Adds a cancel callback for the left button. The backdrop still closes without calling either
     * callback.
     */
    public static PopupWindow showAlrtPopup2(final MvpBaseActivity activity, final View v, String content, String leftStr, String rightStr, OnCommitButtonClickListener buttonClickListener, OnCommitButtonClickListener cancelButtonClickListener) {
        final PopupWindow popwind = new PopupWindow(activity);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style10, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        TextView dialog_left = (TextView) popupwindowView.findViewById(R.id.dialog_left);
        TextView dialog_right = (TextView) popupwindowView.findViewById(R.id.dialog_right);
        TextView dialog_tv = (TextView) popupwindowView.findViewById(R.id.dialog_tv);
        dialog_tv.setText(content);
        dialog_left.setText(leftStr);
        dialog_right.setText(rightStr);

        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel callback runs before dismiss, mirroring the order on the right
                // button.
                if (cancelButtonClickListener != null) {
                    cancelButtonClickListener.onCommitButtonClick();
                }
                popwind.dismiss();

            }
        });
        dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onCommitButtonClick();
                }
                popwind.dismiss();

            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();

            }
        });
        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }


    /**
     * Single-button notice: the left button and its divider tv_line are hidden, and the backdrop
     * has an empty listener. The right button is therefore the one control in this code that
     * closes it.
     */
    public static PopupWindow showAlrtPopup1(final MvpBaseActivity activity, final View v, String content, String leftStr, String rightStr, OnCommitButtonClickListener buttonClickListener) {
        final PopupWindow popwind = new PopupWindow(activity);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style10, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        TextView dialog_left = (TextView) popupwindowView.findViewById(R.id.dialog_left);
        TextView dialog_right = (TextView) popupwindowView.findViewById(R.id.dialog_right);
        TextView tv_dialog = (TextView) popupwindowView.findViewById(R.id.dialog_tv);
        TextView tv_line = (TextView) popupwindowView.findViewById(R.id.tv_line);
        tv_dialog.setText(content);
        dialog_left.setText(leftStr);
        dialog_right.setText(rightStr);
        // GONE removes the left button and divider from layout, so the right button lays out
        // without them.
        dialog_left.setVisibility(View.GONE);
        tv_line.setVisibility(View.GONE);

        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();

            }
        });
        dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onCommitButtonClick();
                }
                popwind.dismiss();

            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }


    /**
     * Argument-free callback used by the confirmation popups. It is called before the popup is
     * dismissed.
     */
    public interface OnCommitButtonClickListener {
        void onCommitButtonClick();
    }


    /**
     * Update notice, where cancel decides whether the user may close it. With cancel false the
     * close icon is hidden, backdrop taps do nothing, the back key is consumed, and download only
     * messages the handler, so the popup stays up. Closing through the icon or backdrop sends
     * 191029 to activity.handler, and download sends 191030.
     */
    public static PopupWindow ShowVersionUpdate(final MvpBaseActivity activity, final View v, String content, boolean cancel) {
        // Inflated through the application context's LAYOUT_INFLATER_SERVICE rather than the
        // activity's inflater.
        LayoutInflater mLayoutInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupwindowView = mLayoutInflater.inflate(R.layout.layout_popupwindow_versionupdate, null);
        // 使其聚集
        popupwindowView.setFocusable(true);
        // The content view is made focusable, so the key listener below sits on a view that can
        // hold focus. The PopupWindow itself is set non-focusable right after it is built.
        popupwindowView.setFocusableInTouchMode(true);
        // Size is given in the constructor, so no setWidth or setHeight call follows.
        final PopupWindow popwind = new PopupWindow(popupwindowView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        popwind.setFocusable(false);
        popwind.setOutsideTouchable(false);
        popupwindowView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed by returning true whether or not cancel is set, and it closes
                // the popup only when cancel is true.
                if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听返回键
                    if (cancel) {
                        popwind.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        // A transparent background in this overload; the BaseViewContext overload tints it
        // 0x66000000.
        popwind.setBackgroundDrawable(new ColorDrawable(0));
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        ImageView iv_close = popupwindowView.findViewById(R.id.iv_close);
        TextView tv_update_content = popupwindowView.findViewById(R.id.tv_update_content);
        TextView tv_update_download = popupwindowView.findViewById(R.id.tv_update_download);
        tv_update_content.setText(content);
        tv_update_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Without cancel the close icon is removed, leaving download as the active control.
        if (!cancel) {
            iv_close.setVisibility(View.GONE);
        }
        // A backdrop tap closes only when cancel is true, and sends 191029 before dismissing.
        rl_back.setOnClickListener(view -> {
            if (cancel) {
                Message.obtain(activity.handler, 191029).sendToTarget();
                popwind.dismiss();
            }
        });
        // iv_close sends 191029 without checking cancel. When cancel is false the icon is GONE and
        // cannot be tapped.
        iv_close.setOnClickListener(view -> {
            Message.obtain(activity.handler, 191029).sendToTarget();
            popwind.dismiss();
        });
        tv_update_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Download does not dismiss in this overload: the handler receives 191030 and the
                // popup stays up.
                Message.obtain(activity.handler, 191030).sendToTarget();
            }
        });
        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }

    /**
     * The same update notice for a BaseViewContext, with three differences. The backdrop is tinted
     * 0x66000000. Closing sends no handler message. Download sends 191030 through activity.handler
     * and then dismisses.
     */
    public static PopupWindow ShowVersionUpdate(final BaseViewContext activity, final View v, String content, boolean cancel) {

        LayoutInflater mLayoutInflater = (LayoutInflater) activity.getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupwindowView = mLayoutInflater.inflate(R.layout.layout_popupwindow_versionupdate, null);

        // 使其聚集
        popupwindowView.setFocusable(true);
        popupwindowView.setFocusableInTouchMode(true);
        final PopupWindow popwind = new PopupWindow(popupwindowView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        popwind.setFocusable(false);
        popwind.setOutsideTouchable(false);
        popupwindowView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听返回键
                    if (cancel) {
                        popwind.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        popwind.setBackgroundDrawable(new ColorDrawable(0x66000000));
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        ImageView iv_close = popupwindowView.findViewById(R.id.iv_close);
        TextView tv_update_content = popupwindowView.findViewById(R.id.tv_update_content);
        TextView tv_update_download = popupwindowView.findViewById(R.id.tv_update_download);
        tv_update_content.setText(content);
        tv_update_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!cancel) {
            iv_close.setVisibility(View.GONE);
        }

        // With cancel false the backdrop listener does nothing, so the popup stays until download
        // is tapped.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancel) {
                    popwind.dismiss();
                }

            }
        });
        iv_close.setOnClickListener(view -> {
            popwind.dismiss();
        });
        tv_update_download.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Message.obtain(activity.handler, 191030).sendToTarget();
                popwind.dismiss();

            }
        });

        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity.getContext()));
            }
        });
        return popwind;
    }

    /**
     * Points the user to this app's details page in system settings. tv_back closes the popup and
     * then starts that screen. It is shown within the call on a newly inflated activity_main
     * anchor and not returned.
     */
    public static void showNotification(BaseViewContext baseViewContext) {
        final PopupWindow popwind = new PopupWindow(baseViewContext.getContext());
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(baseViewContext.getContext()).inflate(R.layout.layout_popupwindow_nofication, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0x88000000));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = (RelativeLayout) popupwindowView.findViewById(R.id.rl_back);
        TextView tv_back = (TextView) popupwindowView.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
                Intent localIntent = new Intent();
                // The literal is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
                // Uri.fromParts builds a package: URI from MyApplication's package name, which
                // picks this app's page.
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", MyApplication.getInstance().getPackageName(), null));
                baseViewContext.startActivity(localIntent);
            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
            }
        });

        popwind.showAtLocation(LayoutInflater.from(baseViewContext.getContext())
                        .inflate(R.layout.activity_main, null),
                Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(baseViewContext.getContext()));
    }

    /**
     * Word detail panel shown at CENTER with the pop_animation style. Both close paths also hide
     * the anchor v with GONE, so the caller's anchor leaves the screen with the popup.
     */
    public static PopupWindow showWordDetail(final MvpBaseActivity activity, final View v) {
        final PopupWindow popwind = new PopupWindow(activity);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_word_detail, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        // The animation style must be set before showAtLocation to apply to this showing. Here it
        // is set at build time, before the posted show.
        popwind.setAnimationStyle(R.style.pop_animation);
        LinearLayout rl_back = popupwindowView.findViewById(R.id.rl_back);
        ImageView iv_pop_small = popupwindowView.findViewById(R.id.iv_pop_small);
        iv_pop_small.setOnClickListener(v1 -> {
            popwind.dismiss();
            v.setVisibility(View.GONE);
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                popwind.dismiss();
                v.setVisibility(View.GONE);
            }
        });
        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.CENTER, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }


    /**
     * Recording panel for one word: the RecordView gets the DetailWordBean.DataBean, and
     * tv_record_word shows its word. The record callbacks are empty, so recording drives nothing
     * outside RecordView. The backdrop closes it.
     */
    public static PopupWindow showWordRecord(final MvpBaseActivity activity, final View v, DetailWordBean.DataBean dataBean) {
        final PopupWindow popwind = new PopupWindow(activity);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_popupwindow_word_record, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = popupwindowView.findViewById(R.id.rl_back);
        RecordView recordview = popupwindowView.findViewById(R.id.recordview);
        TextView tv_record_word = popupwindowView.findViewById(R.id.tv_record_word);
        // setWordData runs before the callback is set and before the popup is shown, so the view
        // has its word when it first appears.
        recordview.setWordData(dataBean);
        recordview.setCallback(new RecordView.RecordCallback() {
            @Override
            public void startRecord() {
                // 开始录音
            }

            @Override
            public void stopRecord() {
                // 停止录音
            }
        });
        tv_record_word.setText(dataBean.getWord());
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
            }
        });
        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.CENTER, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }


    /**
     * Guide overlay: a tap on rl_back stores studyNewGuide = 1 and closes it. The returned popup
     * lets the caller close it without storing the flag.
     */
    public static PopupWindow showGuide(final MvpBaseActivity activity, final View v) {
        final PopupWindow popwind = new PopupWindow(activity);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_guide, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = popupwindowView.findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceUtil.put(activity, "studyNewGuide", 1);
                popwind.dismiss();
            }
        });
        v.post(new Runnable() {
            @Override
            public void run() {
                // View.post may run after the activity has begun to end. This check skips showing
                // a window for an activity that is finishing or destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed())
                    popwind.showAtLocation(v, Gravity.CENTER, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }

    /**
     * Centered lock notice. Empty or null content keeps the layout's text, and the backdrop closes
     * it.
     */
    public static PopupWindow showLock(final MvpBaseActivity activity, final View v, String content) {
        final PopupWindow popwind = new PopupWindow(activity);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_popupwindow_lock, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        RelativeLayout rl_back = popupwindowView.findViewById(R.id.rl_back);
        TextView tv_lock = popupwindowView.findViewById(R.id.tv_lock);
        if (!TextUtils.isEmpty(content)) {
            tv_lock.setText(content);
        }
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
            }
        });
        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.CENTER, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }

    /**
     * Confirms marking a word as mastered. Submit runs only the caller's listener and leaves
     * closing to it. Cancel and the backdrop close and post DelWordEvent.
     */
    public static PopupWindow showWordDelete(final MvpBaseActivity activity, final View v, View.OnClickListener onClickListener) {
        final PopupWindow popwind = new PopupWindow(activity);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_popupwindow_word_del, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        FrameLayout rl_back = popupwindowView.findViewById(R.id.rl_back);
        ShadowRelativeLayout rl_no_click = popupwindowView.findViewById(R.id.rl_no_click);
        TextView tv_del_cancel = popupwindowView.findViewById(R.id.tv_del_cancel);
        TextView tv_del_submit = popupwindowView.findViewById(R.id.tv_del_submit);
        HtmlTextView tv_del_content = popupwindowView.findViewById(R.id.tv_del_content);
        CheckBox iv_select = popupwindowView.findViewById(R.id.iv_select);
        // Three styled pieces become one HTML string through HtmlSpanUtils.buildHtml. The middle
        // word is #406afe and the rest #000000, all at size 30, and the third piece starts with
        // <br> to break the line.
        List<TextStringData> stringList = new ArrayList<>();
        stringList.add(new TextStringData("你将该单词标为", "#000000", 30));

        stringList.add(new TextStringData("已掌握", "#406afe", 30));
        stringList.add(new TextStringData("<br>将不再出现在练习任务中哦", "#000000", 30));
        String sb = HtmlSpanUtils.buildHtml(stringList);
        tv_del_content.setHtmlColorSize(sb);

        iv_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // delWordNoSign is written on every check change, before and apart from any button
                // press. Unchecking after checking writes false again.
                SharedPreferenceUtil.put(activity, "delWordNoSign", isChecked);
            }
        });
        tv_del_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
                // Cancel and the background both close the popup and then hand a DelWordEvent to
                // EventBus.getDefault().post. The submit button does neither, because it runs only the caller's
                // listener.
                EventBus.getDefault().post(new DelWordEvent());
            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
                EventBus.getDefault().post(new DelWordEvent());
            }
        });
        // An empty listener takes taps on this view, so they are handled here and close nothing.
        rl_no_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The caller's listener receives the tapped submit view and no reference to the popup. It
        // must use the returned PopupWindow to close it.
        tv_del_submit.setOnClickListener(onClickListener);
        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.CENTER, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }

    /**
     * Three-choice popup. tv_cancel and tv_good pass the tapped view to the callback and then
     * close, so the caller tells them apart by view id. tv_feedback and the backdrop close without
     * a callback, and content replaces the layout text only when non-empty.
     */
    public static PopupWindow showSelect3(final MvpBaseActivity activity, final View v, String content, OnButtonClickListener onButtonClickListener) {
        final PopupWindow popwind = new PopupWindow(activity);
        popwind.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popwind.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View popupwindowView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style32, null);
        popwind.setContentView(popupwindowView);
        popwind.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popwind.setOutsideTouchable(false);
        popwind.setFocusable(true);
        TextView tv_content = popupwindowView.findViewById(R.id.tv_content);
        TextView tv_cancel = popupwindowView.findViewById(R.id.tv_cancel);
        TextView tv_good = popupwindowView.findViewById(R.id.tv_good);
        TextView tv_feedback = popupwindowView.findViewById(R.id.tv_feedback);
        RelativeLayout rl_back = popupwindowView.findViewById(R.id.rl_back);
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(v);

                }
                popwind.dismiss();

            }
        });

        tv_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(v);
                }
                popwind.dismiss();

            }
        });

        tv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwind.dismiss();
            }
        });

        v.post(new Runnable() {
            @Override
            public void run() {
                popwind.showAtLocation(v, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popwind;
    }

    /**
     * Receives the tapped view, and its id identifies which choice was made.
     */
    public interface OnButtonClickListener {
        void onButtonClick(View v);
    }


}
