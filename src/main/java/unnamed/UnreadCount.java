package unnamed;

import android.content.Context;

import com.raltavio.client.R;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.utils.BadgeUtil;
import com.raltavio.client.utils.SharedPreferenceUtil;

/**
 * The number of unread messages, kept as "redPoint" in the preferences (the My page shows it) and
 * on the launcher badge.
 */
public class UnreadCount {

    /** Answer of api/message/unread. */
    public static class Answer extends BaseData {
        private int data;

        public int getData() {
            return data;
        }
    }

    private UnreadCount() {
    }

    public static int get(Context context) {
        return (int) SharedPreferenceUtil.get(context, "redPoint", 0);
    }

    public static void set(Context context, int count) {
        SharedPreferenceUtil.put(context, "redPoint", count);
        BadgeUtil.setBadgeCount(context, count, R.drawable.badge);
    }

    /** Asks the server for the count and keeps it; done is told the new count. */
    public static void load(final Context context, final Done done) {
        ApiClient.get("api/message/unread", null, Answer.class, new ApiClient.Callback<Answer>() {
            @Override
            public void onSuccess(Answer answer) {
                set(context, answer.getData());
                if (done != null) {
                    done.onCount(answer.getData());
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public interface Done {
        void onCount(int count);
    }
}
