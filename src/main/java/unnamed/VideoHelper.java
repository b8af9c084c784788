package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.client.ytkorean.module_experience.widgets.NormalGSYVideoPlayer;

/**
 * Prepares a page's player before its first video: an empty cover until a video is set up.
 */
public class VideoHelper {

    public void init(NormalGSYVideoPlayer player, Context context) {
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        player.setThumbImageView(cover);
    }
}
