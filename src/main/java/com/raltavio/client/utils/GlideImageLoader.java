/*
 * Puts a banner image into the iv_image view found inside the given LinearLayout, using Glide. A
 * carousel bean is unwrapped to its image path, and Glide receives any other object as it is.
 */
package com.raltavio.client.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.raltavio.client.R;
import com.raltavio.client.module.main.HomeBannerBean;
import com.raltavio.client.widgets.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    private String TAG="GlideImageLoader";

    @Override
    public void displayImage(Context context, Object path, LinearLayout linearLayout) {
        // The layout must contain a view with id iv_image, because the image is loaded into that
        // view.
        ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_image);
        if(path instanceof HomeBannerBean.DataBean.CarouselFigureListBean){
            HomeBannerBean.DataBean.CarouselFigureListBean listBean= (HomeBannerBean.DataBean.CarouselFigureListBean) path;
            Glide.with(context).load(listBean.getImagePath()).into(imageView);
        }else {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
