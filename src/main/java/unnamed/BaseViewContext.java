package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * The screens' fragment base as the shared popups and pagers see it: a Fragment that gives its
 * activity and context, shows a toast, and has a main-thread handler for popup messages.
 */
public abstract class BaseViewContext extends Fragment {

    public Handler handler = new Handler(Looper.getMainLooper());

    public void showToast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
