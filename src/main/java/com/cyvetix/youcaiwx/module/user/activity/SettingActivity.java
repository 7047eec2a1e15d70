/*
 * The settings screen. Two Wi-Fi switches are stored in preferences, and the installed version
 * code is shown and sent to an update check. The cache size is added up over the internal and
 * external cache directories and can be cleared. Other rows open the password and profile screens
 * or web pages, and logout removes the login keys from preferences and returns to MainActivity.
 * preferences and versionCode are set in initData and read later by the click handlers, so the
 * clicks depend on initData having run.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.cyvetix.youcaiwx.widget.customview.SwitchView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.common.core.util.prefs.PreferenceHelper;
import app.update.UpdateHttpClient;
import app.update.UpdateParser;
import app.update.UpdatePromptDialog;
import updater.UpdateManager;

/**
 * 设置：修改密码、仅WiFi下载/观看、当前版本（检查更新）、清除缓存、用户协议、隐私政策、退出登录
 */
public class SettingActivity extends BaseActivity {
    /**
     * Endpoint used by checkUpdate to ask the server whether a newer version exists.
     */
    public static final String UPDATE_URL = "https://api.course-platform.example/apps/Version/checkUpdate";

    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public LinearLayout btnUpdatePassword;
    public SwitchView btnWifiDownload;
    public SwitchView btnWifiLook;
    public TextView textVersion;
    public LinearLayout btnCurrentVersion;
    public TextView textCache;
    public LinearLayout btnClearCache;
    public LinearLayout btnUserArgeement;
    public LinearLayout btnPrivacy;
    public Button btnExit;

    public PreferenceHelper preferences;
    /**
     * Stays 0 when the package lookup fails, and checkUpdate then sends 0.
     */
    public int versionCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(titlebarToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(getResources().getString(R.string.mine_setting));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        preferences = PreferenceHelper.getInstance(this);
        // 仅WiFi下载、仅WiFi观看的开关
        btnWifiDownload.setOpened(preferences.getBoolean("wifi_download", true));
        btnWifiLook.setOpened(preferences.getBoolean("wifi_look", false));
        btnWifiDownload.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Each listener flips the switch with toggleSwitch and then stores the matching
                // flag, so the switch and the stored flag change together.
                view.toggleSwitch(true);
                preferences.putBoolean("wifi_download", true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                preferences.putBoolean("wifi_download", false);
            }
        });
        btnWifiLook.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                preferences.putBoolean("wifi_look", true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                preferences.putBoolean("wifi_look", false);
            }
        });
        // 当前版本
        try {
            // If the lookup throws, the version text keeps its layout value and versionCode stays
            // 0.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            textVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        showCacheSize();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update_password:
                startActivity(ModifyPasswordActivity.class);
                break;
            case R.id.btn_user_avatar:
                startActivity(PersonnelSettingActivity.class);
                break;
            case R.id.btn_current_version:
                checkUpdate();
                break;
            case R.id.btn_clear_cache:
                // Both directories are emptied first and the size is then measured again from
                // disk, so any file that could not be deleted still counts in the shown size.
                clearDir(getCacheDir());
                clearDir(getExternalCacheDir());
                showCacheSize();
                showToast(getResources().getString(R.string.mine_cache_cleared));
                break;
            case R.id.btn_user_argeement:
                openWeb(getResources().getString(R.string.my_agreement), "https://www.learning-site.example/About/agreement.html");
                break;
            case R.id.btn_privacy:
                openWeb(getResources().getString(R.string.mine_privacy), "https://www.learning-site.example/About/privacy.html");
                break;
            case R.id.btn_exit:
                logout();
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 检查更新：服务端比较版本号，有新版本时弹窗提示下载
     */
    public void checkUpdate() {
        // Only the version code and the platform are sent; the server decides whether an update
        // exists, and the dialog is shown only in that case.
        Map<String, Object> params = new HashMap<>();
        params.put("version_code", versionCode);
        params.put("platform", "android");
        new UpdateManager.Builder(this)
                .updateUrl(UPDATE_URL)
                .params(params)
                .httpRequester(new UpdateHttpClient())
                .updateParser(new UpdateParser())
                .updatePrompter(new UpdatePromptDialog(this))
                .onNoUpdate(new Runnable() {
                    @Override
                    public void run() {
                        showToast(getResources().getString(R.string.mine_newest_version));
                    }
                })
                .build()
                .update();
    }

    /**
     * 退出登录：清除登录信息，回到首页
     */
    public void logout() {
        // Only these three keys are removed; other preferences, such as the two Wi-Fi flags, stay
        // after logout.
        preferences.remove("user_id");
        preferences.remove("is_login");
        preferences.remove("status");
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already on the back stack, every activity above it is
        // finished and that instance comes forward; this screen also finishes itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void showCacheSize() {
        long size = dirSize(getCacheDir()) + dirSize(getExternalCacheDir());
        textCache.setText(Formatter.formatFileSize(this, size));
    }

    /**
     * Adds up file sizes recursively; a null or missing path counts as 0 and a file counts its own
     * length. A directory that cannot be listed adds nothing. For example, a directory holding a
     * 100-byte file and a subdirectory with a 50-byte file gives 150.
     */
    public static long dirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += dirSize(file);
            }
        }
        return size;
    }

    /**
     * Deletes depth first: a subdirectory is emptied before it is deleted, because a directory
     * with files in it cannot be deleted. The top directory itself is kept, and a null path, such
     * as a missing external cache, is ignored.
     */
    public static void clearDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    clearDir(file);
                }
                file.delete();
            }
        }
    }
}
