/*
 * Supplies each banner page as a LinearLayout inflated from item_banner, and leaves displayImage,
 * which loads a path into that container, to concrete subclasses.
 */
package com.raltavio.client.widgets.banner.loader;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltavio.client.R;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    private String TAG = ImageLoader.class.getSimpleName();

    @Override
    public LinearLayout createImageView(Context context) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_banner, null);
        return linearLayout;
    }
}
