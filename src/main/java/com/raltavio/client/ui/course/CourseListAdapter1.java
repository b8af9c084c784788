/*
 * Lays out the course list as three row kinds: a banner row at position 0, course rows in between,
 * and a footer row at the last position. The banner row hosts two horizontal pagers whose pages
 * are child fragments built from the live-video and mid-banner data the two setters store. Pagers
 * are built at most once per banner holder, the first time it is bound without a pager adapter.
 * Course rows show one list entry each. Clicks from course rows and the footer image go to the
 * AdapterListener passed in.
 */
package com.raltavio.client.ui.course;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raltavio.client.R;
import com.raltavio.client.module.course.CourseListData;
import com.raltavio.client.module.course.LiveVideoData;
import com.raltavio.client.module.course.MidBannerData;
import com.raltavio.client.ui.course.midbanner.MidBannerFragment;
import com.raltavio.client.ui.course.topbanner.TopBannerFragment;
import com.raltavio.client.utils.DensityUtils;
import com.raltavio.client.widgets.CustomViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterListener;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewContext;
import unnamed.BaseViewHolder2;
import unnamed.ScalePageTransformer;

public class CourseListAdapter1 extends BaseRecyclerAdapter {

    /**
     * Both stay null until the fragment's callbacks set them; null makes the matching setup method
     * build no pages.
     */
    private LiveVideoData liveVideoData;
    private MidBannerData midBannerData;
    private ScalePageTransformer pageTransformer;
    /**
     * The pager adapters keep these same list objects, so each is cleared before its setup refills
     * it.
     */
    private List<BaseViewContext> topBannerFragments = new ArrayList<>();
    private List<BaseViewContext> midBannerFragments = new ArrayList<>();
    /**
     * Its child fragment manager hosts the banner page fragments.
     */
    private BaseViewContext parentFragment;
    private String tag = "CourseListAdapter1";

    public CourseListAdapter1(BaseViewContext baseFragment, AdapterListener listener) {
        super(listener);
        this.parentFragment = baseFragment;
        pageTransformer = new ScalePageTransformer();
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent,int viewType) {
        // Types come from getItemViewType; course and footer holders get the listener so their
        // clicks reach the fragment, and the banner holder gets none.
        switch (viewType){
            case 0:
                return new BannerViewHolder(inflate(R.layout.item_classes_banner,parent));
            case 1:
                return new ItemViewHolder(inflate(R.layout.item_course_list,parent),getListener());
            case 2:
                return new BottomViewHolder(inflate(R.layout.item_course_list_bottom,parent),getListener());
        }
        return null;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, final int position) {
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            // A pager that already has an adapter keeps its pages, so data set after this holder's
            // first successful setup does not rebuild them.
            if (viewHolder.vpTopbannner.getAdapter() == null) {
                topBannerFragments.clear();
                setupTopBanner(viewHolder.vpTopbannner, topBannerFragments);
            }
            if (viewHolder.vpMidbannner.getAdapter() == null) {
                midBannerFragments.clear();
                setupMidBanner(viewHolder.vpMidbannner, midBannerFragments);
            }
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Middle positions hold the course entries copied from the fetched list.
            CourseListData.DataBean.ListBean bean = (CourseListData.DataBean.ListBean) getItem(position);
            Glide.with(getContext()).load(bean.getCoverUrl()).into(viewHolder.ivVideoPic);
            viewHolder.tvVideoTitle.setText(bean.getCoverTitle());
            viewHolder.ivClPlay.setColorFilter(Color.parseColor("#ffcce0"));
            // Appending an empty string turns the count into text, so setText never takes a number
            // as a resource id.
            viewHolder.tvPlayerCount.setText(bean.getPeopleCount()+"");
            viewHolder.tvVideoTeacher.setText(bean.getAuthor());
        }else {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
        }
    }

    // 0: banner header, 2: footer, 1: course entry
    @Override
    public int getItemViewType(int position) {
        // Example with 3 courses, size 5: position 0 gives 0, position 4 gives 2, positions 1 to 3
        // give 1. With only the two placeholders, position 1 is last and becomes the footer.
        if (position == 0) {
            return 0;
        } else if (position == getData().size()-1) {
            return 2;
        } else if (super.getItemViewType(position) != Integer.MAX_VALUE) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    /**
     * Each mid-banner entry becomes one page. A page scale of 0.7 makes pages 70% of the pager
     * width so neighbours show, and up to three pages on each side stay alive. With no entries the
     * pager keeps no adapter, so a later bind of the same holder tries again.
     */
    private void setupMidBanner(CustomViewPager viewPager, List<BaseViewContext> listFragment) {
        if (midBannerData != null && midBannerData.getData() != null && midBannerData.getData().size() > 0) {
            for (int i = 0; i < midBannerData.getData().size(); i++) {
                listFragment.add(MidBannerFragment.newInstance(midBannerData.getData().get(i)));
            }
            BannerPagerAdapter adapter = new BannerPagerAdapter(parentFragment.getChildFragmentManager(), listFragment);
            adapter.setPageScale(0.7f);
            viewPager.setAdapter(adapter);
            viewPager.setPageTransformer(true, pageTransformer);
            viewPager.setOffscreenPageLimit(3);
            viewPager.setPagingEnabled(true);
        }
    }

    private void setupTopBanner(CustomViewPager viewPager, List<BaseViewContext> listFragment) {
        // Unlike the mid banner, this pager is hidden when there is no live-video data; having no
        // adapter, it is shown and built on a later bind once data exists.
        if (liveVideoData != null && liveVideoData.getData() != null && liveVideoData.getData().size() > 0) {
            viewPager.setVisibility(View.VISIBLE);
            for (int i = 0; i < liveVideoData.getData().size(); i++) {
                listFragment.add(TopBannerFragment.newInstance(liveVideoData.getData().get(i)));
            }
            BannerPagerAdapter adapter = new BannerPagerAdapter(parentFragment.getChildFragmentManager(), listFragment);
            viewPager.setAdapter(adapter);
            viewPager.setPageTransformer(true, pageTransformer);
            viewPager.setOffscreenPageLimit(3);
            // The negative margin overlaps neighbouring pages by 12dp; the side margins below are
            // 13dp left and 15dp right, and the cast assumes the pager sits in a LinearLayout.
            viewPager.setPageMargin(-DensityUtils.dp2px(getContext(), 12));
            viewPager.setPagingEnabled(true);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            params.leftMargin = DensityUtils.dp2px(getContext(), 13);
            params.rightMargin = DensityUtils.dp2px(getContext(), 15);
            viewPager.setLayoutParams(params);
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the value; it takes effect on the next bind of a banner holder whose pager has
     * no adapter yet.
     */
    public void setLiveVideoData(LiveVideoData liveVideoData) {
        this.liveVideoData = liveVideoData;
    }

    public void setMidBannerData(MidBannerData midBannerData) {
        this.midBannerData = midBannerData;
    }

    /**
     * Each page is a fragment from the given list; getItem can only return list entries as
     * Fragment because BaseViewContext is a Fragment subtype.
     */
    public class BannerPagerAdapter extends FragmentPagerAdapter {

        private List<BaseViewContext> fragments = new ArrayList<>();
        private float pageScale = 1.0f;

        @Override
        public float getPageWidth(int position) {
            // Every page gets the same width fraction; it is 1.0 unless set, so top-banner pages
            // fill the pager.
            return pageScale;
        }

        public void setPageScale(float pageScale) {
            this.pageScale = pageScale;
        }

        public BannerPagerAdapter(FragmentManager fm, List<BaseViewContext> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate all pages whenever
            // notifyDataSetChanged is called on this adapter.
            return POSITION_NONE;
        }
    }

    static class BannerViewHolder extends BaseViewHolder2 {

        @BindView(R.id.live_sign)
        TextView liveSign;
        @BindView(R.id.vp_topbannner)
        CustomViewPager vpTopbannner;
        @BindView(R.id.course_sign)
        TextView courseSign;
        @BindView(R.id.vp_midbannner)
        CustomViewPager vpMidbannner;
        @BindView(R.id.public_sign)
        TextView publicSign;

        public BannerViewHolder(View view) {
            super(view);
            // Sets the annotated fields through CourseListAdapter1$BannerViewHolder_ViewBinding,
            // so they are usable once the constructor returns.
            ButterKnife.bind(this, view);
        }
    }

    static class ItemViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_video_pic)
        RoundedImageView ivVideoPic;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_player_count)
        TextView tvPlayerCount;
        @BindView(R.id.tv_video_teacher)
        TextView tvVideoTeacher;
        @BindView(R.id.iv_cl_play)
        ImageView ivClPlay;

        public ItemViewHolder(View view, AdapterListener listener) {
            super(view, listener);
            // The whole row is clickable, so the fragment's click handler sees the row's own id
            // and takes its default branch.
            view.setOnClickListener(this);
            ButterKnife.bind(this, view);
        }

    }

    static class BottomViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_loadmore)
        ImageView ivLoadMore;

        public BottomViewHolder(View view, AdapterListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);
            // Only the image is clickable, and its id is what the fragment matches to open entry
            // 1; ButterKnife.bind must run first or ivLoadMore would still be null.
            ivLoadMore.setOnClickListener(this);
        }
    }

}
