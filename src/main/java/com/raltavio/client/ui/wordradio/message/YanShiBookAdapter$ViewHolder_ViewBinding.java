/*
 * Finds the six row views of a YanShiBookAdapter.ViewHolder by id in its root view and stores them
 * in the holder's fields; unbind sets them back to null. Each lookup uses findRequiredViewAsType,
 * so a missing id or a view of the wrong class in the row layout fails at bind time. The error
 * message names the affected field. No click listener is attached here; the holder's constructor
 * sets one on the root itself.
 */
package com.raltavio.client.ui.wordradio.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class YanShiBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YanShiBookAdapter.ViewHolder target;

  public YanShiBookAdapter$ViewHolder_ViewBinding(YanShiBookAdapter.ViewHolder target, View source) {
    this.target = target;

    // These ids are looked up inside the row root only. That is why tv_title here is a different
    // view from the activity's header title, even though the id is the same.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_synopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tv_synopsis'", TextView.class);
    target.tv_learn_count = Utils.findRequiredViewAsType(source, R.id.tv_learn_count, "field 'tv_learn_count'", TextView.class);
    target.tv_course_count = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tv_course_count'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
  }

  @Override
  public void unbind() {
    YanShiBookAdapter.ViewHolder target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of setting the
    // fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_synopsis = null;
    target.tv_learn_count = null;
    target.tv_course_count = null;
    target.tv_level = null;
    target.iv_cover = null;
  }
}
