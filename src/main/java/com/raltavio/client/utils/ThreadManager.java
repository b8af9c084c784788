package com.raltavio.client.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads of the app: work that must not run on the main thread.
 */
public class ThreadManager {

    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "app-network");
        t.setDaemon(true);
        return t;
    });

    private ThreadManager() {
    }

    public static void executeOnNetWorkThread(Runnable runnable) {
        NETWORK.execute(runnable);
    }
}
