package com.xiaomi.fytmu.phone.tvassistant.ad.application;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has none at hand, such as Tool and SharedPreUtils.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
