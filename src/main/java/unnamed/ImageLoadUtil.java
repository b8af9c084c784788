/*
 * Loads a URL into an ImageView with Glide, either as is or with rounded corners. getInstance
 * builds a new loader bound to the given context on every call, so callers share no state.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures into image views with Glide.
 */
public class ImageLoadUtil {

    private final Context context;

    private ImageLoadUtil(Context context) {
        this.context = context;
    }

    public static ImageLoadUtil getInstance(Context context) {
        return new ImageLoadUtil(context);
    }

    public void loadImage(ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public void loadRoundImage(ImageView view, String url, int radius) {
        // The radius is kept at least 1 px because Glide's RoundedCorners accepts only a positive
        // radius; for example, 0 or -5 both become 1.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(1, radius)))).into(view);
    }
}
