/*
 * Shows an entry card for a supervised course that opens SuperviseActivity when tapped, along with
 * a tab strip whose contents are passed in through updateTabs. The course id is set once through
 * newInstance as the "id" argument. The tab row and the cover both log the same tracking event and
 * forward that same id to the activity. The binding class injects the views before initView
 * attaches the click listeners.
 */
package com.client.ytkorean.module_experience.ui.experience;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.client.ytkorean.module_experience.ui.experience.supervise.SuperviseActivity;
import com.client.ytkorean.module_experience.widgets.ClassTabView;
import com.ytejapanese.client.module_experience.R;

import unnamed.AppConfig;
import unnamed.BaseMvpFragment;
import unnamed.BasePresenter;
import unnamed.SuperviseBean;
import unnamed.SuperviseContract;
import unnamed.SupervisePresenter;

public class SuperviseFragment extends BaseMvpFragment implements SuperviseContract.Callback {
	@BindView(R.id.ctab)
    ClassTabView ctab;
	@BindView(R.id.rl_tab)
    LinearLayout rlTab;
	@BindView(R.id.rl_cover)
    FrameLayout rlCover;

	@Override
	public BasePresenter getPresenter() {
		return createPresenter();
	}

	/**
	 * Create the fragment through this factory: both click handlers read the "id" argument with
	 * getArguments(), and this method is what sets it.
	 */
	public static SuperviseFragment newInstance(int i) {
		Bundle bundle = new Bundle();
		bundle.putInt("id", i);
		SuperviseFragment superviseFragment = new SuperviseFragment();
		superviseFragment.setArguments(bundle);
		return superviseFragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_supervise;
	}

	@Override
	public void onReady() {
	}

	@Override
	public void initView(View view) {
		// Sets light mode on the singleton AppConfig builder and applies it each time this view is
		// initialized, so the setting is not limited to this fragment.
		AppConfig.getInstance().getBuilder().setDarkMode(false);
		AppConfig.getInstance().apply();
		rlTab.setOnClickListener(view2 -> {
            onTabClick(view2);
        });
		rlCover.setOnClickListener(view2 -> {
            onCoverClick(view2);
        });
	}

	private void onTabClick(View view) {
		trackEvent("Classroom_Home_tag_index", "督学课");
		Bundle bundle = new Bundle();
		bundle.putInt("id", getArguments().getInt("id"));
		launchActivity(SuperviseActivity.class, bundle);
	}

	private void onCoverClick(View view) {
		trackEvent("Classroom_Home_tag_index", "督学课");
		Bundle bundle = new Bundle();
		bundle.putInt("id", getArguments().getInt("id"));
		launchActivity(SuperviseActivity.class, bundle);
	}

	/**
	 * ctab is null before views are bound and after unbind, so tab data passed in at those times
	 * is silently dropped.
	 */
	public void updateTabs(SuperviseBean.Data.Item.Tab tab) {
		if (ctab != null) {
			ctab.initViews(tab);
		}
	}

	protected SupervisePresenter createPresenter() {
		return new SupervisePresenter(this);
	}
}
