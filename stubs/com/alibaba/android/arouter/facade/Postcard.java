/*
 * Stand-in for ARouter's Postcard (com.alibaba:arouter-api 1.5.2), see ARouter in this stand-in:
 * a route with its extras. navigation() starts the target activity, or answers a new instance of the
 * target fragment with the extras as its arguments; a path with no route answers null.
 */
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public final class Postcard {
    private final String path;
    private final Class<?> destination;
    private final Context appContext;
    private Bundle extras = new Bundle();

    public Postcard(String path, Class<?> destination, Context appContext) {
        this.path = path;
        this.destination = destination;
        this.appContext = appContext;
    }

    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras = bundle;
        }
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        Context from = context != null ? context : appContext;
        if (destination == null) {
            Log.w("ARouter", "There's no route matched! Path = [" + path + "]");
            // The toast shows whenever a context is at hand; ARouter shows it only in debug mode
            // and then passes the miss to a DegradeService.
            if (from != null) {
                Toast.makeText(from, "There's no route matched!\n Path = [" + path + "]", Toast.LENGTH_LONG).show();
            }
            return null;
        }
        // Activities start at once with no interceptors here, while ARouter runs its interceptor
        // chain first unless the route is on the green channel.
        if (Activity.class.isAssignableFrom(destination)) {
            Intent intent = new Intent(from, destination);
            intent.putExtras(extras);
            if (!(from instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            from.startActivity(intent);
            return null;
        }
        try {
            Object instance = destination.getConstructor().newInstance();
            if (instance instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) instance).setArguments(extras);
            } else if (instance instanceof android.app.Fragment) {
                ((android.app.Fragment) instance).setArguments(extras);
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            Log.e("ARouter", "Fetch fragment instance error", e);
            return null;
        }
    }
}
