package unnamed;

import android.app.Activity;
import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * What every base activity does on creation and destruction, and page helpers.
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Registers the activity with EventBus when it has @Subscribe methods; an activity without
     * any is left alone.
     */
    public static void register(Activity activity) {
        if (activity == null || EventBus.getDefault().isRegistered(activity)) {
            return;
        }
        try {
            EventBus.getDefault().register(activity);
        } catch (EventBusException noSubscriberMethods) {
            // nothing to deliver to this activity
        }
    }

    public static void unregister(Activity activity) {
        if (activity != null && EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().unregister(activity);
        }
    }

    /**
     * Shared window set-up of a new screen: the keyboard does not pop up on its own.
     */
    public static void init(Activity activity) {
        activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Whether an activity of the given simple class name is among the app's live screens.
     */
    public static boolean isTop(Context context, String activityName) {
        for (Activity activity : AppManager.getInstance().getActivities()) {
            if (activity.getClass().getSimpleName().equals(activityName) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves the page.
     */
    public static void finishPage(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
