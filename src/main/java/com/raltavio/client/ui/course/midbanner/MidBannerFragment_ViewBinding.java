/*
 * Finds the four @BindView views of MidBannerFragment by id and assigns them to its fields, then
 * clears those fields again on unbind. If an id is missing or a view has another type,
 * findRequiredViewAsType fails inside the constructor, so the error shows up at binding time
 * rather than on first use.
 */
package com.raltavio.client.ui.course.midbanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class MidBannerFragment_ViewBinding implements Unbinder {
  private MidBannerFragment target;

  public MidBannerFragment_ViewBinding(MidBannerFragment target, View source) {
    this.target = target;

    target.ivTopbanner = Utils.findRequiredViewAsType(source, R.id.iv_topbanner, "field 'ivTopbanner'", ImageView.class);
    target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tvPeopleCount'", TextView.class);
    target.rlPeopleCount = Utils.findRequiredViewAsType(source, R.id.rl_people_count, "field 'rlPeopleCount'", LinearLayout.class);
    target.ivPeople = Utils.findRequiredViewAsType(source, R.id.iv_people, "field 'ivPeople'", ImageView.class);
  }

  @Override
  public void unbind() {
    MidBannerFragment target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopbanner = null;
    target.tvPeopleCount = null;
    target.rlPeopleCount = null;
    target.ivPeople = null;
  }
}
