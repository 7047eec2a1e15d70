/*
 * Base fragment that caches its inflated layout, runs the subclass's initView and initData each
 * time the view is created, and turns resume, pause and setUserVisibleHint into onVisible,
 * onInvisible and a one-time onFirstVisible. It holds one loading dialog reference, which can be
 * dismissed after a delay through a Timer, and both are cleared in onDestroyView. Its hidden state
 * and a global debug flag are saved and restored across recreation. Helpers cover toasts, starting
 * activities and rejecting rapid clicks.
 */
package com.cyvetix.youcaiwx.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Timer;
import java.util.TimerTask;

import app.config.flags.AppFlags;
import app.ui.dialog.LoadingDialog;
import app.toast.CustomToast;

public abstract class BaseFragment extends Fragment {
    public LoadingDialog loadingDialog;
    // 全局Fragment的View
    public View        rootView;
    public Context     appContext   = null;
    public boolean     dataLoaded   = false;
    public long        lastClickTime = 0;
    /** 延迟隐藏弹窗 */
    public Timer refreshTimer;
    public TimerTask refreshTask;

    /**
     * Nulls both fields after cancelling so a later scheduleDismissDialog starts from fresh
     * objects; does nothing when none were scheduled.
     */
    public final void cancelTimers() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    /**
     * Does nothing once the fragment is detached, and nothing when no dialog exists or it is no
     * longer showing.
     */
    public void dismissLoadingDialog() {
        if (!isAdded()) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * 子类可以重写给viewpager调用查看生命周期
     */
    public void onInvisible() {
    }

    /**
     * 子类可以重写给viewpager调用查看生命周期
     */
    public void onVisible() {
    }

    /**
     * 设置一个延时任务，用于dismiss dialog
     * @param delayMillis 延时时间
     */
    public void scheduleDismissDialog(int delayMillis) {
        // A zero or negative delay becomes 300 ms: -5 and 0 both give 300, while 1000 stays 1000.
        // The task runs on the Timer's own thread, not the main thread.
        int delay = delayMillis;
        if (delayMillis == 0 || delayMillis < 0) {
            delay = 300;
        }
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        };
        refreshTimer = new Timer();
        refreshTimer.schedule(refreshTask, delay);
    }

    /**
     * @return 设置当前Fragment的layout Id
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     */
    public abstract void initView(View view);

    /**
     * 初始化数据
     */
    public abstract void initData();

    /** 是否快速点击 */
    public boolean isRapidClick(int during) {
        // Measures from the last accepted click, not the last attempt. With lastClickTime 1000 and
        // during 500, a call at 1300 returns true and keeps 1000; a call at 1600 returns false and
        // stores 1600.
        long currentTime = System.currentTimeMillis();
        if((currentTime - lastClickTime) >= during){
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }

    /**
     * 第一次对用户可见时回调
     */
    public void onFirstVisible() {
    }

    /**
     * dataLoaded makes onFirstVisible run once per fragment instance, before the first onVisible.
     */
    public final void dispatchUserVisible(boolean visible) {
        if (visible) {
            if (!dataLoaded) {
                dataLoaded = true;
                onFirstVisible();
            }
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.appContext = context;
    }

    /**
     * Restores what onSaveInstanceState wrote under the same keys: the hidden flag decides whether
     * this fragment is hidden or shown in a new transaction, and AppFlags.debugMode is set from
     * the saved value.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // 这里主要用于记录用户选择的显示页面
            boolean backgroundDownLoading = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");
            AppFlags.debugMode = savedInstanceState.getBoolean("mDownloadBackground");
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction mBeginTreansation = null;
            if(fragmentManager != null){
                mBeginTreansation = fragmentManager.beginTransaction();
            }
            if(backgroundDownLoading){
                if(mBeginTreansation != null){
                    mBeginTreansation.hide(this);
                }
            }else{
                if(mBeginTreansation != null){
                    mBeginTreansation.show(this);
                }
            }
            if(mBeginTreansation != null){
                mBeginTreansation.commit();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only once per instance; when the view is recreated, the same view is returned
        // and initView and initData run again on it.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，否则会发生IllegalStateException错误；
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.dismissLoadingDialog();
        this.cancelTimers();
    }

    /**
     * Gated by the visible hint so pages a pager keeps off-screen get no callbacks;
     * setUserVisibleHint dispatches only while resumed, so each change arrives by one path.
     * Example: swiping a page in while resumed reports visible from setUserVisibleHint, and
     * pausing later reports invisible from here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            dispatchUserVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", this.isHidden());
        outState.putBoolean("mDownloadBackground", AppFlags.debugMode);
    }

    /**
     * initView and initData run in that order after every view creation, including reuse of the
     * cached rootView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 这里进行view 和 data 初始化
        initView(view);
        initData();
    }

    public void showLoadingDialog(final String message, boolean cancelable) {
        if (!isAdded()) {
            return;
        }
        // Nothing is shown before onAttach has stored a context.
        if (appContext == null) {
            return;
        }
        dismissLoadingDialog();
        LoadingDialog.Builder dialogBuilder = new LoadingDialog.Builder(appContext);
        dialogBuilder.setMessage(message);
        dialogBuilder.cancelable = cancelable;
        // Each call builds a new dialog and replaces the reference. A dialog that is still showing
        // is dismissed first.
        loadingDialog = dialogBuilder.create();
        loadingDialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchUserVisible(isVisibleToUser);
        }
    }

    /**
     * Null or empty text is ignored; the context stored in onAttach is preferred, falling back to
     * getContext.
     */
    public void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (appContext != null) {
            CustomToast.showBottomShort(appContext, text);
        } else if (getContext() != null) {
            CustomToast.showBottomShort(getContext(), text);
        }
    }

    public void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    /**
     * Uses the host activity when attached, else getContext; with neither, nothing is started. A
     * null bundle starts the activity without extras.
     */
    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent i = null;
        if (getActivity() != null) {
            i = new Intent(getActivity(), clazz);
        } else if (getContext() != null) {
            i = new Intent(getContext(), clazz);
        }
        if (i != null) {
            if (bundle != null) {
                i.putExtras(bundle);
            }
            startActivity(i);
        }
    }
}
