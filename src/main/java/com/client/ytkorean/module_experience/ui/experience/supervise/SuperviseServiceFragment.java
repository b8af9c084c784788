/*
 * Shows the service tab as a vertical run of images whose URLs arrive as one comma-separated
 * string in the course detail. showImages adds one full-width ImageView per URL to rlImage; if
 * called before the layout is bound, it stores the detail in pendingImages and initView replays it
 * later. Each call adds images and removes none.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ytejapanese.client.module_experience.R;
import com.ytejapanese.client.module_experience.R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseMvpFragment;
import unnamed.BasePresenter;
import unnamed.ImageLoader;
import unnamed.SuperviseBean;
import unnamed.SuperviseServiceContract;
import unnamed.SuperviseServicePresenter;

public class SuperviseServiceFragment extends BaseMvpFragment implements SuperviseServiceContract.View {

    @BindView(R2.id.rl_image)
    LinearLayout rlImage;

    @Override
    public void initView(View view) {
        // Replays a detail that arrived before the view existed, then drops it so the images are
        // not added a second time.
        if (pendingImages != null) {
            showImages(pendingImages);
            pendingImages = null;
        }
    }

    /** The detail handed over before the view existed. */
    private SuperviseBean.Data.Item.DetailInfo pendingImages;

    @Override
    public void onResultEmpty() {

    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Creates the fragment with an empty argument bundle; the content arrives later through
     * showImages.
     */
    public static SuperviseServiceFragment newInstance() {

        Bundle args = new Bundle();

        SuperviseServiceFragment fragment = new SuperviseServiceFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supervise_service;
    }

    private void addImages(List<String> urls) {
        // Images are added in the order the URLs appear in the list.
        for (int i = 0; i < urls.size(); i++) {
            addImage(urls.get(i));
        }
    }

    private void addImage(String url) {
        ImageView imageView = new ImageView(getContext());
        // Each image is scaled to the full width, with the height following its aspect ratio.
        imageView.setAdjustViewBounds(true);
        // Together with adjustViewBounds and the full-width layout, the image fills the column
        // width and its height follows its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        );
        ImageLoader.with(getContext()).load(imageView, url);
        rlImage.addView(imageView);
    }

    public void showImages(SuperviseBean.Data.Item.DetailInfo data) {
        // The detail can arrive before the pager has created this page's view; it is shown once the view exists.
        if (rlImage == null) {
            pendingImages = data;
            return;
        }
        // The URL string is split on commas: "a.jpg,b.jpg" gives two images, and an empty string
        // still gives one entry, so one ImageView with an empty URL is added.
        addImages(new ArrayList<>(Arrays.asList(data.getServiceImages().split(","))));
    }

    protected SuperviseServicePresenter createPresenter() {
        return new SuperviseServicePresenter(this);
    }
}
