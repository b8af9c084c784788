/*
 * Configures two image-picking libraries, and both draw local files through Glide. initImagePicker
 * writes options onto the ImagePicker instance from getInstance: multi-select up to 9, a camera
 * entry, and a rectangular 800×800 crop saved at 1000×1000. It then returns a separate
 * GalleryFinal CoreConfig. The two nested loaders have private constructors and are created inside
 * initImagePicker. Both wrap a file path in a file Uri, skip disk and memory caching, decode at
 * the requested size and center-crop.
 */
package com.raltavio.client.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.raltavio.client.R;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import com.lzy.imagepicker.ImagePicker;

class ImagePickerUtils {

    /**
     * 初始化图片选择器
     */

    CoreConfig initImagePicker(Context context) {

        // The settings below are stored on the instance from getInstance, so they apply to later
        // users of that same instance and are not returned.
        ImagePicker imagePicker = ImagePicker.getInstance();
        //设置图片加载器
        imagePicker.setImageLoader(new GlideImagePickLoader());

        //多选模式
        imagePicker.setMultiMode(true);

        //显示拍照按钮
        imagePicker.setShowCamera(true);

        //允许裁剪（单选才有效）
        imagePicker.setCrop(true);

        //选中数量限制
        imagePicker.setSelectLimit(9);

        //裁剪框的形状
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);

        //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusWidth(800);

        //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);
        //保存文件的宽度。单位像素
        imagePicker.setOutPutX(1000);

        //保存文件的高度。单位像素
        imagePicker.setOutPutY(1000);

        // GalleryFinal is limited to one selection here, unlike the 9 allowed above for
        // ImagePicker. Cropping is offered but neither forced nor made square.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setSelectMax(1)
                .setEnableRotate(true)
                .setEnableCrop(true)
                .setEnablePreview(true)
                .setEnableCamera(true)
                .setEnableMultiSelect(true)
                .setCropSquare(false)
                .setForceCrop(false)
                .build();

        // This name resolves to the nested GlideImageLoader below, which implements GalleryFinal's
        // ImageLoader. It does not resolve to the banner loader of the same name in this package.
        GlideImageLoader imageLoader = new GlideImageLoader();
        // The config uses request code 0 and the default theme, and it is only returned; the
        // caller decides where to apply it.
        CoreConfig coreConfig = new CoreConfig.Builder(context, imageLoader, cn.finalteam.galleryfinal.ThemeConfig.DEFAULT)
                .setRequestCode(0)
                .setFunctionConfig(functionConfig)
                .build();
        return coreConfig;
    }


    /**
     * 加载图片
     */
    class GlideImageLoader implements ImageLoader {

        /**
         * The private constructor still lets initImagePicker in the enclosing class create it.
         * Being an inner class, it needs an ImagePickerUtils instance.
         */
        private GlideImageLoader() {
        }

        @Override
        public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
            // defaultDrawable is not used. The placeholder and the error image are always
            // default_video.
            RequestOptions options = new RequestOptions()
                    //预览图
                    .placeholder(R.drawable.default_video)
                    .error(R.drawable.default_video)
                    //不缓存到SD卡
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    //指定图片的尺寸
                    .override(width, height)
                    .skipMemoryCache(true)
                    //指定图片放大缩小的显示方式
                    .centerCrop();
            // path must be a filesystem path, because it is wrapped with Uri.fromFile rather than
            // parsed as a URI.
            Glide.with(activity)
                    .load(Uri.fromFile(new File(path)))
                    .apply(options)
                    .into(imageView);
        }

        /**
         * Loads skip the memory cache, so nothing is left here to clear.
         */
        @Override
        public void clearMemoryCache() {
        }
    }

    /**
     * 加载图片
     */
    class GlideImagePickLoader implements com.lzy.imagepicker.loader.ImageLoader {

        /**
         * Created only in initImagePicker, where it becomes ImagePicker's loader.
         */
        private GlideImagePickLoader() {
        }

        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            RequestOptions options = new RequestOptions()
                    //预览图
                    .placeholder(R.drawable.default_video)
                    .error(R.drawable.default_video)
                    //不缓存到SD卡
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    //指定图片的尺寸
                    .override(width, height)
                    .skipMemoryCache(true)
                    //指定图片放大缩小的显示方式
                    .centerCrop();
            Glide.with(activity)
                    .load(Uri.fromFile(new File(path)))
                    .apply(options)
                    .into(imageView);
        }

        /**
         * Previews use the same options as thumbnails, so they are also decoded at width×height
         * and center-cropped.
         */
        @Override
        public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
            RequestOptions options = new RequestOptions()
                    //预览图
                    .placeholder(R.drawable.default_video)
                    .error(R.drawable.default_video)
                    //不缓存到SD卡
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    //指定图片的尺寸
                    .override(width, height)
                    .skipMemoryCache(true)
                    //指定图片放大缩小的显示方式
                    .centerCrop();
            Glide.with(activity)
                    .load(Uri.fromFile(new File(path)))
                    .apply(options)
                    .into(imageView);
        }

        @Override
        public void clearMemoryCache() {
        }
    }


}
