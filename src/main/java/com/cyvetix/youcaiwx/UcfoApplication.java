package com.cyvetix.youcaiwx;

import android.app.Activity;
import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

import app.case_utils.ActivityStack;

/**
 * The app's Application: sets up what the screens share, once, in onCreate.
 */
public class UcfoApplication extends Application {
    public static UcfoApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }

    /** Called before the one-key login screen opens. */
    public static void initUmeng(Activity activity) {
        UMConfigure.init(activity.getApplicationContext(), "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
