package unnamed;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * ultra-ptr's PtrDefaultHandler under the name the screens import: whether a pull on the frame
 * may start a refresh, i.e. the content cannot scroll further up. canPullDown and canDoRefresh
 * are the same check under the names some screens use.
 */
public abstract class PtrHelper extends PtrDefaultHandler {

    public static boolean canPullDown(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }

    public static boolean canDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
