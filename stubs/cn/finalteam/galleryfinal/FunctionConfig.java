// Stand-in for galleryfinal (cn.finalteam.galleryfinal), which no registry serves: the picker's
// options, kept as given so the stand-in picker can read them.
package cn.finalteam.galleryfinal;

import java.io.Serializable;

public class FunctionConfig implements Serializable {

    /**
     * The edit, rotate, preview, crop-square and force-crop options are kept here, but no getter
     * reads them back. Galleryfinal's FunctionConfig does report them, through getters such as
     * isEditPhoto and isRotate. This stub only returns the maximum size and the multi-select,
     * camera and crop settings.
     */
    private final boolean enableEdit;
    private final int selectMax;
    private final boolean enableRotate;
    private final boolean enableCrop;
    private final boolean enablePreview;
    private final boolean enableCamera;
    private final boolean mutiSelect;
    private final boolean cropSquare;
    private final boolean forceCrop;

    private FunctionConfig(Builder builder) {
        enableEdit = builder.enableEdit;
        selectMax = builder.selectMax;
        enableRotate = builder.enableRotate;
        enableCrop = builder.enableCrop;
        enablePreview = builder.enablePreview;
        enableCamera = builder.enableCamera;
        mutiSelect = builder.mutiSelect;
        cropSquare = builder.cropSquare;
        forceCrop = builder.forceCrop;
    }

    public int getMaxSize() {
        return selectMax;
    }

    public boolean isMutiSelect() {
        return mutiSelect;
    }

    public boolean isCamera() {
        return enableCamera;
    }

    public boolean isCrop() {
        return enableCrop;
    }

    public static class Builder {
        private boolean enableEdit;
        private int selectMax = 1;
        private boolean enableRotate;
        private boolean enableCrop;
        private boolean enablePreview;
        private boolean enableCamera;
        private boolean mutiSelect;
        private boolean cropSquare;
        private boolean forceCrop;

        public Builder setEnableEdit(boolean enable) {
            enableEdit = enable;
            return this;
        }

        public Builder setSelectMax(int max) {
            selectMax = max;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            enableRotate = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            enableCrop = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            enablePreview = enable;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            enableCamera = enable;
            return this;
        }

        public Builder setEnableMultiSelect(boolean enable) {
            mutiSelect = enable;
            return this;
        }

        public Builder setCropSquare(boolean square) {
            cropSquare = square;
            return this;
        }

        public Builder setForceCrop(boolean force) {
            forceCrop = force;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
