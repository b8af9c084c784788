/*
 * Runs a swipeable guide of four full-screen images in a ViewPager, with an indicator linked to
 * the pager. Each page is inflated on demand, and only the last page shows the start button.
 * Tapping it stores SPLASH_VERSION as 1 in shared preferences and then opens MainActivity.
 */
package com.raltavio.client.ui.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.ui.main.MainActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.widgets.SplashIndicatorView;

import unnamed.BasePresenter2;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mSplashIndicatorView)
    SplashIndicatorView mSplashIndicatorView;

    /**
     * Array order is page order; the final entry is the page that carries the start button.
     */
    private int guideImages[] = {
            R.drawable.yindaoye_1,
            R.drawable.yindaoye_2,
            R.drawable.yindaoye_3,
            R.drawable.yindaoye_4};

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    public void initView() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return guideImages.length;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view that instantiateItem returned for this position.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without attaching to container; the page is added by hand below and
                // returned as its own key.
                View view = LayoutInflater.from(SplashActivity.this).inflate(R.layout.activity_spalsh_item, container, false);
                ImageView ivBg = view.findViewById(R.id.iv_bg);
                ivBg.setImageResource(guideImages[position]);
                View tvBegin = view.findViewById(R.id.tv_begin);
                // With four images only position 3 shows the button; every other page hides it
                // with GONE, so it takes no space.
                tvBegin.setVisibility(position == guideImages.length - 1 ? View.VISIBLE : View.GONE);
                tvBegin.setOnClickListener(this::onBeginClick);
                container.addView(view);
                return view;
            }

            /**
             * 开启首页哦
             * @param view
             */
            private void onBeginClick(View view) {
                // The flag is written before MainActivity starts, so it is saved even if this
                // screen is then left.
                SharedPreferenceUtil.put(SplashActivity.this, "SPLASH_VERSION", 1);
                startActivity(MainActivity.class);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages use their own view as the key, so identity comparison is enough.
                return view == object;
            }
        });
        // Linked after setAdapter, so the indicator is given a pager that already has its pages.
        mSplashIndicatorView.setViewPager(mViewPager);
    }

    @Override
    public void initListener() {

    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }
}
