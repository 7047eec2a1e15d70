package com.cyvetix.youcaiwx;

import android.app.Activity;
import android.app.Application;

import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import app.case_utils.ActivityStack;

/**
 * The app's Application: sets up what the screens share, once, in onCreate.
 */
public class UcfoApplication extends Application {
    public static UcfoApplication instance;
    /** The video downloader that the offline-download screens share. */
    public static AliyunDownloadManager downloadManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered in onCreate, before any activity starts, so ActivityStack sees every screen
        // from the first one on.
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        downloadManager = AliyunDownloadManager.getInstance(this);
        // Downloads go into the app's own external files directory, which is removed along with
        // the app.
        downloadManager.setDownloadDir(new File(getExternalFilesDir(null), "download").getAbsolutePath());
    }

    /** Called before the one-key login screen opens. */
    public static void initUmeng(Activity activity) {
        // This runs only when called and not in onCreate. It is given the application context, not
        // the activity.
        UMConfigure.init(activity.getApplicationContext(), "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
