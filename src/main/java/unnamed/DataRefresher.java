package unnamed;

import android.content.Context;

/**
 * Marks the shown study data as out of date when the user goes off to study, practise or review,
 * so the screens reload it when they come back (isRefreshNeeded / refreshed).
 */
public class DataRefresher {

    private static DataRefresher instance;
    private boolean refreshNeeded;

    private DataRefresher() {
    }

    public static synchronized DataRefresher getInstance(Context context) {
        if (instance == null) {
            instance = new DataRefresher();
        }
        return instance;
    }

    public void refresh() {
        refreshNeeded = true;
    }

    public boolean isRefreshNeeded() {
        return refreshNeeded;
    }

    public void refreshed() {
        refreshNeeded = false;
    }

    public static synchronized void releaseInstance() {
        instance = null;
    }

    public void release() {
        releaseInstance();
    }
}
