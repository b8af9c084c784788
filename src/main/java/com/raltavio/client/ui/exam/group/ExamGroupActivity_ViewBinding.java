/*
 * Binds every view that ExamGroupActivity uses, from the header bar to the cover, title, user
 * count, start button and set grid, into its fields by resource id. The constructor performs all
 * eleven lookups at once. unbind reverses them by nulling each field and dropping the activity
 * reference. Any missing id or mismatched view class makes the constructor throw. A second unbind
 * throws, because the target is already cleared.
 */
package com.raltavio.client.ui.exam.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.makeramen.roundedimageview.RoundedImageView;


public class ExamGroupActivity_ViewBinding implements Unbinder {
	private ExamGroupActivity target;

	public ExamGroupActivity_ViewBinding(ExamGroupActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with the quoted field name if the id is absent or the
		// view's class does not match.
		target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
		target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
		target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
		target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
		target.mCover = Utils.findRequiredViewAsType(source, R.id.mCover, "field 'mCover'", RoundedImageView.class);
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
		target.mPeople = Utils.findRequiredViewAsType(source, R.id.mPeople, "field 'mPeople'", TextView.class);
		target.mStart = Utils.findRequiredViewAsType(source, R.id.mStart, "field 'mStart'", TextView.class);
		target.mGroup = Utils.findRequiredViewAsType(source, R.id.mGroup, "field 'mGroup'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		ExamGroupActivity target = this.target;
		// Rejects a repeated unbind once the target has been released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivLeft = null;
		target.tvHeadback = null;
		target.tvTitle = null;
		target.ivRight = null;
		target.tvRight = null;
		target.headAll = null;
		target.mCover = null;
		target.mTitle = null;
		target.mPeople = null;
		target.mStart = null;
		target.mGroup = null;
	}
}
