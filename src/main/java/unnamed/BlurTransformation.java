/*
 * Scales the incoming bitmap down by SAMPLING, blurs it with a horizontal and then a vertical
 * averaging pass into a bitmap from Glide's pool, and returns that smaller bitmap; the ID plus
 * radius forms its cache key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the picture: a box blur of the given radius (pixels of a
 * picture scaled down to a quarter), applied horizontally and vertically.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "unnamed.BlurTransformation";
    private static final int SAMPLING = 4;

    private final int radius;

    public BlurTransformation(Context context, int radius) {
        // A radius of 0 or below becomes 1, so every pixel averages at least its neighbours.
        this.radius = Math.max(1, radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division: a 400x300 source becomes 100x75, and a side under 4 pixels becomes 1
        // instead of 0.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] tmp = new int[pixels.length];
        // The first pass writes tmp and the second reads tmp back into pixels, so pixels ends up
        // holding the fully blurred values.
        blur(pixels, tmp, width, height, radius, true);
        blur(tmp, pixels, width, height, radius, false);
        // The result keeps the reduced width and height, not outWidth by outHeight.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        // createScaledBitmap can return the source itself when the size is unchanged, and
        // recycling it then would destroy Glide's input.
        if (small != toTransform) {
            small.recycle();
        }
        return result;
    }

    /** One pass of the box blur along rows (horizontal) or columns. */
    private static void blur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so n varies: with radius 2, i=0 averages 3
                // pixels while a middle pixel averages 5.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    // Horizontal passes walk row line; vertical passes walk column line with a
                    // stride of width.
                    int c = in[horizontal ? line * width + k : k * width + line];
                    // The unsigned shift keeps alpha in 0..255, so each channel's average fits
                    // back into its 8 bits.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[horizontal ? line * width + i : i * width + line] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash depend only on radius, so two instances with the same radius count as
        // one transformation.
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
