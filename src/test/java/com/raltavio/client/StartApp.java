/*
 * Launches the app under Robolectric and walks the chain of screens it opens, at most ten hops.
 * Each hop starts the intent's activity, then takes the next intent that activity started. When a
 * screen starts nothing, the walk taps the agree button of a showing privacy popup and checks for
 * a start again. Intents outside the app's package end the walk. The last screen's class, visible
 * texts and any WebView URL are printed, and a screenshot is saved.
 */
package com.raltavio.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.BackendStandIn;

/**
 * The README's start command: starts the app under Robolectric from its launcher (or the screen
 * named by -Dstart.activity, with -Dstart.extras=key=value,... where "page:x" is the stand-in's
 * page x), follows the screens it opens, prints the one it lands on and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend is fetched first because its url() turns "page:x" extras into full page
        // addresses.
        BackendStandIn backend = Screens.backend();
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity", "");
        // With no start.activity the package manager's launcher intent is used; otherwise an
        // explicit intent names the class inside this app's package.
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        // An empty property splits into one empty string, whose indexOf is -1, so no extra is
        // added. Pairs with no '=' or a leading '=' (i == 0) are skipped too. Example:
        // "url=page:home" puts extra "url" = backend.url() + "page/home.html".
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                String value = pair.substring(i + 1);
                intent.putExtra(pair.substring(0, i), value.startsWith("page:") ? backend.url() + "page/" + value.substring(5) + ".html" : value);
            }
        }
        Activity activity = null;
        // The hop cap stops the walk if screens keep starting one another.
        for (int hop = 0; intent != null && hop < 10; hop++) {
            // asSubclass throws if the named class is not an Activity, which fails the run instead
            // of starting the wrong thing.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Screens.start(type, intent);
            System.out.println("opened " + type.getName());
            // getNextStartedActivity consumes the queued intent, so only the first start each
            // screen made is followed.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                // A first run asks the user to agree to the privacy policy before it goes on: agree.
                android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                // The app shadow's latest popup may be left over from an earlier screen, so the
                // popup must also be showing before its button is looked up.
                android.view.View agree = popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(R.id.tv_submit);
                if (agree != null) {
                    System.out.println("agreed to the privacy popup");
                    Screens.click(agree);
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
            // An intent with no component, or one aimed at another package, cannot be started
            // here. Clearing it ends the loop on the last in-app screen.
            if (intent != null && (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(context.getPackageName()))) {
                intent = null;
            }
        }
        System.out.println("SCREEN " + activity.getClass().getName());
        System.out.println("TEXTS " + Screens.texts(activity.getWindow().getDecorView()));
        // Only the first WebView found under the decor view is reported. Its URL comes from the
        // shadow's record of the last load.
        android.webkit.WebView page = Screens.find(activity.getWindow().getDecorView(), android.webkit.WebView.class);
        if (page != null) {
            System.out.println("PAGE " + shadowOf(page).getLastLoadedUrl());
        }
        // The default path is relative to the working directory of the test run.
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        Screens.screenshot(activity, png);
        System.out.println("SCREENSHOT " + png.getAbsolutePath());
    }
}
