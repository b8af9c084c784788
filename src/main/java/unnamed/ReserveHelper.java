package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Tells the user about the live class they reserved: that the reservation is made, or (live) that
 * it has begun, with the given tip.
 */
public class ReserveHelper {

    private ReserveHelper() {
    }

    public static void showLiveTip(Fragment fragment, boolean live, String tip) {
        showLiveTip(fragment.getContext(), live, tip);
    }

    public static void showLiveTip(Context context, boolean live, String tip) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, live ? tip : "预约成功，开课前会提醒您", Toast.LENGTH_LONG).show();
    }
}
