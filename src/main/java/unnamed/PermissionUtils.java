/*
 * Keeps each pending request's callback pair in one static map, shared by all activities, under a
 * request code taken from a small rotating range. requestPermissions stores the pair and asks the
 * system. onRequestPermissionsResult removes the pair by its code and runs exactly one of the two,
 * so each stored request fires at most once.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime permission requests with two callbacks: granted runs when every permission is held
 * (at once if already granted), denied runs when any is refused. The activity's
 * onRequestPermissionsResult must hand its results to {@link #onRequestPermissionsResult}.
 * request and requestPermission are the same call as requestPermissions.
 */
public class PermissionUtils {

    /**
     * Codes run from 0x5100 to 0x51ff, 256 values, which stays within the 16 bits activity request
     * codes may use.
     */
    private static final int BASE_REQUEST_CODE = 0x5100;
    private static int nextRequestCode = BASE_REQUEST_CODE;
    /**
     * An entry leaves the map only when its result arrives.
     */
    private static final Map<Integer, Runnable[]> pending = new HashMap<>();

    private PermissionUtils() {
    }

    public static void requestPermissions(Activity activity, Runnable granted, Runnable denied, String[] permissions) {
        // With no activity, neither callback runs.
        if (activity == null) {
            return;
        }
        boolean allGranted = true;
        // An empty permissions array leaves allGranted true, so granted runs without a system
        // request.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            if (granted != null) {
                granted.run();
            }
            return;
        }
        int requestCode = nextRequestCode;
        // Wraps around: after 0x51ff is handed out, the next code is 0x5100 again.
        nextRequestCode = nextRequestCode >= BASE_REQUEST_CODE + 0xff ? BASE_REQUEST_CODE : nextRequestCode + 1;
        pending.put(requestCode, new Runnable[]{granted, denied});
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void request(Activity activity, Runnable granted, Runnable denied, String[] permissions) {
        requestPermissions(activity, granted, denied, permissions);
    }

    public static void requestPermission(Activity activity, Runnable granted, Runnable denied, String[] permissions) {
        requestPermissions(activity, granted, denied, permissions);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // remove returns null for an unknown or already handled code, so such results are ignored.
        Runnable[] callbacks = pending.remove(requestCode);
        if (callbacks == null) {
            return;
        }
        // An empty or null result array counts as denied.
        boolean allGranted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        }
        // Index 0 holds granted and index 1 holds denied, in the order requestPermissions stored
        // them.
        Runnable callback = allGranted ? callbacks[0] : callbacks[1];
        if (callback != null) {
            callback.run();
        }
    }
}
