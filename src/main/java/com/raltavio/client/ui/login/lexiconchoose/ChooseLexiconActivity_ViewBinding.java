/*
 * Binds ChooseLexiconActivity's header views and lexicon RecyclerView from source by id. Clicks on
 * the back image go through a debouncing listener to onViewClicked, together with the clicked
 * view, so the activity can switch on its id. unbind nulls those fields and removes the listener,
 * and throws if it is called a second time.
 */
package com.raltavio.client.ui.login.lexiconchoose;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class ChooseLexiconActivity_ViewBinding implements Unbinder {
  private ChooseLexiconActivity target;

  /**
   * Kept separately because unbind nulls target.ivLeft before it detaches the listener.
   */
  private View ivLeftView;

  public ChooseLexiconActivity_ViewBinding(final ChooseLexiconActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a missing iv_left view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked route the tap by view id.
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rvLexiconList = Utils.findRequiredViewAsType(source, R.id.rv_lexicon_list, "field 'rvLexiconList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseLexiconActivity target = this.target;
    // The first unbind clears target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.rvLexiconList = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
