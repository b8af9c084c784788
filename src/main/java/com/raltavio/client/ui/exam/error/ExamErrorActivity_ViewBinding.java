/*
 * Binds the eight header and list views of ExamErrorActivity by resource id into its fields.
 * unbind nulls those fields and releases the activity, and it throws if the bindings were already
 * cleared. Every binding and clearing step happens in one call.
 */
package com.raltavio.client.ui.exam.error;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;


public class ExamErrorActivity_ViewBinding implements Unbinder {
	private ExamErrorActivity target;

	public ExamErrorActivity_ViewBinding(ExamErrorActivity target, View source) {
		this.target = target;

		// Each lookup throws if the layout lacks the id or the view is not of the requested class.
		target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
		target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
		target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
		target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
		target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
		target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
	}

	@Override
	public void unbind() {
		ExamErrorActivity target = this.target;
		// Guards against a second unbind after the target was released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivLeft = null;
		target.tvHeadback = null;
		target.tvTitle = null;
		target.ivRight = null;
		target.tvRight = null;
		target.headAll = null;
		target.mRecycleView = null;
		target.mPtrFrame = null;
	}
}
