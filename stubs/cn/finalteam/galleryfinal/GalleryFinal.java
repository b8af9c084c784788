// Stand-in for galleryfinal (cn.finalteam.galleryfinal), which no registry serves: it keeps the
// CoreConfig it is given, and since the library's picker screens are not here, every request to
// open the gallery or the camera answers through the callback's failure branch ("not available").
package cn.finalteam.galleryfinal;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    private static CoreConfig coreConfig;

    private GalleryFinal() {
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        notAvailable(requestCode, callback);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        notAvailable(requestCode, callback);
    }

    private static void notAvailable(int requestCode, OnHanlderResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (coreConfig == null) {
            callback.onHanlderFailure(requestCode, "FunctionConfig null");
            return;
        }
        callback.onHanlderFailure(requestCode, "相册不可用");
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
