/*
 * Shows a user's offline course videos in two tabs, finished downloads and downloads still
 * running, and lets a toolbar text toggle edit mode on whichever tab is visible. initData reads
 * the start tab and a download list from the intent extras. On Android M and later it then checks
 * storage access before building the pager; on older versions it builds the pager at once. The
 * permission callback builds the pager whether access was granted or not, and records the outcome
 * in preferences under "xiazai". setupViewPager needs viewPager and tabLayout, which initViews
 * binds.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.download.PreparedDownloadInfoBean;
import com.cyvetix.youcaiwx.module.course.fragment.DownloadCompletedFragment;
import com.cyvetix.youcaiwx.module.course.fragment.DownloadCompletesFragment;

import java.util.ArrayList;

import pager.TabPagerAdapter;
import app.common.core.util.prefs.PreferenceHelper;
import app.toast.CustomToast;

/**
 * 离线下载页面
 */
public class OfflineCourseActivity extends BaseActivity implements View.OnClickListener, DownloadCompletesFragment.DownloadInfoProvider {
    /**
     * Read and write access are both requested here, matching the checks that
     * requestStoragePermission makes before it skips the request.
     */
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public XTabLayout tabLayout;
    public Toolbar toolbar;
    public ViewPager viewPager;
    public TextView emptyTextView;
    public DownloadCompletesFragment downloadingFragment;
    public DownloadCompletedFragment completedFragment;
    public AlertDialog permissionDialog;
    /**
     * One flag is shared by both tabs, so switching tabs and tapping again flips from whatever
     * state the other tab left.
     */
    public boolean editing = false;
    public ArrayList<PreparedDownloadInfoBean> downloadInfoList;
    public boolean permissionDenied = false;
    public PreferenceHelper preferenceStore;
    /**
     * Index of the tab shown first: 0 is the completed tab and 1 is the downloading tab, following
     * the order in setupViewPager.
     */
    public int page;
    public OfflineCourseActivity activity;

    /**
     * Builds the pager at once when both read and write access are held; otherwise asks for them,
     * and shows an explanation dialog only until one denial has been recorded.
     */
    public final void requestStoragePermission() {
        //检查写入权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //已有权限 开启viewPager
            setupViewPager();
        } else {
            //无权限 申请权限
            if (!permissionDenied) {
                // The dialog sets no buttons; it stays up until onRequestPermissionsResult
                // dismisses it.
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                builder.setTitle(getResources().getString(R.string.notification));
                builder.setMessage(getResources().getString(R.string.accept_this_permission_to_use_the_offline_video_function));
                permissionDialog = builder.create();
                permissionDialog.show();
            }
            // Request code 100 is what onRequestPermissionsResult matches to recognise this
            // request.
            ActivityCompat.requestPermissions(this, storagePermissions,
                    100);
        }
    }

    public final void setupViewPager() {
        ArrayList<String> tabStrings = new ArrayList<>();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        completedFragment = new DownloadCompletedFragment();
        downloadingFragment = new DownloadCompletesFragment();
        // Insertion order sets the tab indexes, so the completed tab is 0 and the downloading tab
        // is 1, which is what the "page" extra refers to.
        fragmentList.add(completedFragment);
        fragmentList.add(downloadingFragment);
        tabStrings.add(getResources().getString(R.string.download_completed));
        tabStrings.add(getResources().getString(R.string.downloading));
        FragmentManager fragmentManager = getSupportFragmentManager();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fragmentManager, fragmentList, tabStrings);
        viewPager.setAdapter(tabPagerAdapter);
        // With a limit of 2, both fragments are kept alive, so onClick can expect both to be added
        // while either tab is shown.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCurrentItem(page);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
        super.initData();
        activity = this;
        preferenceStore = PreferenceHelper.getInstance(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing "page" key falls back to 0, the completed tab, and a missing extras bundle
            // leaves page at 0 too.
            page = extras.getInt("page", 0);
            downloadInfoList = extras.getParcelableArrayList("downloadinfoList");
        }
        // Runtime permission requests exist only from Android M; before that, access granted at
        // install is assumed and the pager is built directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermission();
        } else {
            setupViewPager();
        }
        // Tags Bugly crash reports raised from this screen with a scene id.
        CrashReport.setUserSceneTag(this, 137850);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tabLayout = (XTabLayout) findViewById(R.id.tablayout_my_download_video);
        emptyTextView = (TextView) findViewById(R.id.tv_your_course_manager_cache_delete);
        emptyTextView.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.tl_custom);
        viewPager = (ViewPager) findViewById(R.id.vp_my_download_video);
    }


    @Override
    public int getLayoutId() {

        return R.layout.activity_offline_course;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        emptyTextView.setText(getResources().getString(R.string.my_cache));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public ArrayList<PreparedDownloadInfoBean> getParcelableArrayList() {
        // Gives the downloading fragment an empty list instead of null when the intent carried no
        // list.
        return downloadInfoList == null ? new ArrayList<>() : downloadInfoList;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_your_course_manager_cache_delete) {
            //切换当前可见页面的编辑状态
            if (downloadingFragment == null || completedFragment == null) {
                return;
            }
            if (downloadingFragment.isAdded() && completedFragment.isAdded()) {
                // Only the tab reporting itself visible is toggled; if neither reports visible,
                // the flag stays unchanged.
                if (downloadingFragment.getUserVisibleHint()) {
                    editing = !editing;
                    downloadingFragment.setEditMode(editing);
                } else if (completedFragment.getUserVisibleHint()) {
                    editing = !editing;
                    completedFragment.setEditMode(editing);
                }
            }


        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty grantResults, such as when the request is interrupted, passes the loop
            // untouched and counts as granted.
            boolean granted = true;
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                //用户已授权 开启viewPager
                permissionDialog.dismiss();
                setupViewPager();
                // The "xiazai" flag stores false after a grant and true after a denial, so it
                // always holds the latest answer.
                preferenceStore.putBoolean("xiazai", false);
            } else {
                // Setting this stops requestStoragePermission from showing the explanation dialog
                // again on later calls.
                permissionDenied = true;
                //用户没权限
                preferenceStore.putBoolean("xiazai", true);
                permissionDialog.dismiss();
                // The pager is still built without access, so the tabs appear and the user is told
                // by toast why offline video will not work.
                setupViewPager();
                CustomToast.showBottomShort(this, getResources().getString(R.string.no_accept_this_permission_to_use_the_offline_video_function));
            }
        }
    }

}
