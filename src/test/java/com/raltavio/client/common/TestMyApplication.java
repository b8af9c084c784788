package com.raltavio.client.common;

import java.lang.reflect.Field;

/**
 * The application under test (Robolectric picks Test + the manifest's class). ButterKnife lets one
 * click through per frame by a static latch that a posted runnable opens again; a test that ends
 * right after a click leaves it shut, so each test starts with it open. The screens of an earlier
 * test are never destroyed, so each test also gets an event bus of its own.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
