/*
 * Contract for banner loaders: createImageView builds a page container and displayImage fills it
 * from a path of any type.
 */
package com.raltavio.client.widgets.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    LinearLayout createImageView(Context context);

    void displayImage(Context context, Object path, LinearLayout imageView);
}
