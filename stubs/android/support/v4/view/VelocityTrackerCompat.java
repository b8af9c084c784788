/*
 * Stand-in for the support library's android.support.v4.view.VelocityTrackerCompat, which
 * slidinguppanel 3.4.0 (built against the pre-AndroidX support library) calls; the app is on
 * AndroidX. Only the called members, answered by the framework's VelocityTracker.
 */
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {

    private VelocityTrackerCompat() {
    }

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
