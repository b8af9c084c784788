package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities: each base activity adds itself in onCreate and removes itself in
 * onDestroy, the newest on top.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * A copy of the live activities, oldest first.
     */
    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }
}
