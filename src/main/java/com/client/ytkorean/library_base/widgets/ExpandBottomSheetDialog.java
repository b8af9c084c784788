package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog that opens fully expanded (no half-open peek state), and tells its
 * {@link Callback} when it is shown and dismissed.
 */
public class ExpandBottomSheetDialog extends BottomSheetDialog {

    /** Optional hooks; each has a no-op default. */
    public interface Callback {
        default void onShow() {
        }

        default void onDismiss() {
        }
    }

    private Callback callback;

    public ExpandBottomSheetDialog(Context context) {
        super(context);
        setOnShowListener(dialog -> {
            FrameLayout sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (callback != null) {
                callback.onShow();
            }
        });
        setOnDismissListener(dialog -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
