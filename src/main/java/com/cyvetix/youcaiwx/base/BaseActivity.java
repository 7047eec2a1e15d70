/*
 * Besides the hook sequence, subclasses get shared helpers: starting screens with optional extras,
 * opening a web page, one loading dialog at a time, short toasts and a click throttle. Every hook
 * is empty, so a subclass overrides only what it needs. Several hooks come in pairs, with and
 * without a Bundle, and both members of a pair run. onDestroy closes the dialog and releases the
 * binding, so subclasses overriding it must still call super.
 */
package com.cyvetix.youcaiwx.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import app.ui.dialog.LoadingDialog;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout that {@link #getLayoutId()} names, binds the
 * screen's X_ViewBinding, then runs the hooks that subclasses override, in the order a screen
 * needs them (extras and saved state first, then the hooks that look views up, then toolbar,
 * listeners, data).
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Unbinder unbinder;
    public LoadingDialog loadingDialog;
    public long lastClickTime = 0;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, because binding looks its views up
        // in the content view.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // getExtras returns null when the intent carries none, so initExtras overrides must accept
        // a null bundle.
        initExtras(getIntent().getExtras());
        // savedInstanceState is null on a first start and non-null after recreation; every Bundle
        // hook below receives that same value.
        initParams(savedInstanceState);
        restoreState(savedInstanceState);
        initPresenter(savedInstanceState);
        findViews(savedInstanceState);
        bindViews(savedInstanceState);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initToolbar();
        setupToolbar();
        // The no-argument initView runs after the toolbar hooks, while initView(Bundle) runs
        // before them.
        initView();
        onViewsReady(savedInstanceState);
        setupRecyclerView();
        initListener(savedInstanceState);
        initListener();
        initListeners(savedInstanceState);
        initEvent(savedInstanceState);
        initData(savedInstanceState);
        initData();
        afterInitView(savedInstanceState);
        initAfter(savedInstanceState);
        scanMedia(savedInstanceState);
        // The no-argument onCreate runs last, after the initData hooks.
        onCreate();
    }

    public void onCreate() {
    }

    public void initExtras(Bundle bundle) {
    }

    public void initParams(Bundle savedInstanceState) {
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public void initPresenter(Bundle savedInstanceState) {
    }

    public void initToolbar() {
    }

    public void setupToolbar() {
    }

    public void findViews(Bundle savedInstanceState) {
    }

    public void bindViews(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void onViewsReady(Bundle savedInstanceState) {
    }

    public void setupRecyclerView() {
    }

    public void initListener(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initListeners(Bundle savedInstanceState) {
    }

    public void initEvent(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void afterInitView(Bundle savedInstanceState) {
    }

    public void initAfter(Bundle savedInstanceState) {
    }

    public void scanMedia(Bundle savedInstanceState) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // With a null bundle the screen starts without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Opens a page in WebActivity under the given title. */
    public void openWeb(String title, String link) {
        Bundle bundle = new Bundle();
        bundle.putString("web_title", title);
        bundle.putString("web_link", link);
        startActivity(com.cyvetix.youcaiwx.module.main.activity.WebActivity.class, bundle);
    }

    public void setProcessLoading(String message, boolean cancelable) {
        // Any open dialog is closed first, so at most one loading dialog is referenced at a time.
        dismissPorcess();
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this).setMessage(message);
        builder.cancelable = cancelable;
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    public void dismissPorcess() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next setProcessLoading
        // builds a fresh dialog.
        loadingDialog = null;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** True when the last click let through was less than {@code during} ms ago. */
    public boolean fastClick(int during) {
        long now = System.currentTimeMillis();
        // With during 500 and the last pass at 1000 ms, a click at 1300 ms gives 300 < 500, so it
        // returns true and lastClickTime stays 1000. A click at 1600 ms returns false and moves
        // lastClickTime to 1600. Blocked clicks don't extend the window, and because the field
        // starts at 0 the first click passes.
        if (now - lastClickTime < during) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, and the view binding is released after
        // that.
        dismissPorcess();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
