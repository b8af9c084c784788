package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's Glide front: ImageLoader.with(context) then load / loadImage / loadRoundImage /
 * loadRounded / loadGif / playGif into an ImageView, or the step form
 * into(view).option().cache().load(). The step form with no source set leaves the view's image
 * from its layout as it is. (ImageLoader3 is this same loader under another name.)
 */
public class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader getInstance(Context context) {
        return with(context);
    }

    public void load(ImageView view, String url) {
        into(view).source(url).load();
    }

    /** Loads url with its corners rounded by radius px (0 for square corners). */
    public void load(ImageView view, String url, int radius) {
        into(view).source(url).radius(radius).load();
    }

    public void loadImage(ImageView view, String url) {
        load(view, url);
    }

    /** Shows placeholderRes while loading and errorRes when the load fails. */
    public void loadImage(ImageView view, String url, int placeholderRes, int errorRes) {
        Request request = into(view).source(url);
        request.applied = request.applied.placeholder(placeholderRes).error(errorRes);
        request.load();
    }

    public void loadRoundImage(ImageView view, String url, int radius) {
        load(view, url, radius);
    }

    public void loadRounded(ImageView view, String url, int radius) {
        load(view, url, radius);
    }

    public void loadGif(ImageView view, String url) {
        into(view).source(url).gif().load();
    }

    public void playGif(ImageView view, String url) {
        loadGif(view, url);
    }

    public Request into(ImageView view) {
        return new Request(view);
    }

    /**
     * One load into one view, set up step by step and run by load().
     */
    public class Request {
        private final ImageView view;
        private Object source;
        private int radius;
        private boolean gif;
        private RequestOptions applied = new RequestOptions();

        private Request(ImageView view) {
            this.view = view;
        }

        Request source(Object source) {
            this.source = source;
            return this;
        }

        Request radius(int radius) {
            this.radius = radius;
            return this;
        }

        Request gif() {
            this.gif = true;
            return this;
        }

        /** Starts the options of this load. */
        public Request option() {
            return this;
        }

        /** Keeps both the original and the decoded image in the disk cache. */
        public Request cache() {
            applied = applied.diskCacheStrategy(DiskCacheStrategy.ALL);
            return this;
        }

        public void load() {
            if (view == null || source == null || context == null) {
                return;
            }
            RequestOptions requestOptions = applied;
            if (radius > 0) {
                requestOptions = requestOptions.transform(new CenterCrop(), new RoundedCorners(radius));
            }
            if (gif) {
                Glide.with(context).asGif().load(source).apply(requestOptions).into(view);
            } else {
                Glide.with(context).load(source).apply(requestOptions).into(view);
            }
        }
    }
}
