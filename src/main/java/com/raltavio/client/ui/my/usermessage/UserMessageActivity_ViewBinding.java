/*
 * Connects a UserMessageActivity to its layout. Each bound view is found by id in source, cast to
 * its field's type and stored in the activity. The four clickable views (back icon, comment row,
 * and the prompt's close and open buttons) get listeners that forward to onViewClicked. The same
 * four views are kept here so unbind can remove their listeners after the activity fields are
 * cleared. A missing id or wrong widget type makes the constructor throw, and a second unbind
 * throws because the target is already null.
 */
package com.raltavio.client.ui.my.usermessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class UserMessageActivity_ViewBinding implements Unbinder {
  private UserMessageActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view; the other three View fields
   * serve the same purpose.
   */
  private View ivLeftView;

  private View rlCommentView;

  private View ivSignCloseView;

  private View tvOpenView;

  public UserMessageActivity_ViewBinding(UserMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The listener captures the target parameter, so the view keeps the activity referenced until
    // unbind clears it; debouncing drops a second click that comes before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvCommentCl = Utils.findRequiredViewAsType(source, R.id.tv_comment_cl, "field 'tvCommentCl'", TextView.class);
    // rl_comment is both stored in the activity and given a listener, so it is found with
    // findRequiredView and cast separately instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_close, "field 'ivSignClose' and method 'onViewClicked'");
    target.ivSignClose = Utils.castView(view, R.id.iv_sign_close, "field 'ivSignClose'", ImageView.class);
    ivSignCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlSign gets no listener or stored copy; the activity only toggles its visibility.
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
  }

  @Override
  public void unbind() {
    UserMessageActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, and a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.ivComment = null;
    target.tvCommentCl = null;
    target.rlComment = null;
    target.ivSignClose = null;
    target.tvOpen = null;
    target.rlSign = null;
    target.tvUnread = null;

    // Listeners are removed through the stored views, because the activity's fields were already
    // set to null above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    ivSignCloseView.setOnClickListener(null);
    ivSignCloseView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
