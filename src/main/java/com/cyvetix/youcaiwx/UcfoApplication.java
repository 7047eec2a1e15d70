package com.cyvetix.youcaiwx;

import android.app.Activity;
import android.app.Application;

/**
 * The app's Application: sets up what the screens share, once, in onCreate.
 */
public class UcfoApplication extends Application {
    public static UcfoApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Called before the one-key login screen opens. */
    public static void initUmeng(Activity activity) {
    }
}
