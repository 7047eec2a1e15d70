/*
 * Runs the account-cancellation screen, where the user must tick an agreement checkbox before the
 * cancel button opens a confirmation dialog. Confirming sends the stored user id to
 * AccountCancelPresenter, which reports back through getCancellationView. A response with code 200
 * removes the login-related preference keys and returns to MainActivity. initToolbar uses the
 * toolbar and title views that initViews binds, so initViews must run first.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.integral.CancellationBean;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.cyvetix.youcaiwx.module.main.activity.WebActivity;

import app.cancellation.AccountCancelPresenter;
import app.core.client.mvp.view.account.AccountCancelView;
import app.case_utils.ActivityStack;
import app.common.core.util.prefs.PreferenceHelper;
import app.toast.CustomToast;
import app.dialog.ui.MessageDialog;

/*
 * 注销
 * */
public class LogOutMainActivity extends BaseActivity implements AccountCancelView {

    /**
     * Created in initData. Its result arrives in getCancellationView, because this activity is
     * passed in as the AccountCancelView.
     */
    public AccountCancelPresenter cancelPresenter;
    public PreferenceHelper preferenceHelper;
    public ImageView checkImage;
    //默认为false，与agreementState的1一致
    public Boolean agreed=false;
    public Toolbar toolbar;
    public TextView titleView, rightTextView;
    public TextView agreementView;
    public Button cancelButton;
    /**
     * 1 means not agreed and 0 means agreed. The cancel button reads only this field, not agreed.
     */
    public int agreementState = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_log_out_main;
    }

    @Override
    public void initPresenter(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        super.initData();

        // Keeps an existing helper instance if one is already set, so initData can run again
        // without replacing it.
        if (preferenceHelper == null) {
            preferenceHelper = PreferenceHelper.getInstance(this);
        }
        checkImage=findViewById(R.id.cancel_agreement_image);
        cancelButton=findViewById(R.id.cancel_btn);
        agreementView=findViewById(R.id.cancel_agreement);
        cancelPresenter = new AccountCancelPresenter(this);

        // Only state 0 reaches the confirmation dialog. State 1 shows a toast asking the user to
        // accept the agreement first.
        cancelButton.setOnClickListener(v->{
            if(agreementState==1){
                CustomToast.showCenteredLong(this,"请同意注销协议");
            }else if(agreementState==0){
                //执行注销
                 showCancelDialog();
            }

        });

        // Each tap flips the icon, agreed and agreementState together, so the two flags never
        // disagree.
        checkImage.setOnClickListener(v->{
            if (agreed == true) {
                checkImage.setImageResource(R.mipmap.unselect);
                agreed = false;
                agreementState=1;
            } else if (agreed == false) {
                checkImage.setImageResource(R.mipmap.anniu);
                agreed=true;
                agreementState=0;
            }
        });
        agreementView.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            // WebActivity receives the page link and the toolbar title through these two keys.
            bundle.putString("web_link",  "https://app.example/Agreement/logout.html");
            bundle.putString("web_title", getResources().getString(R.string.log_out_agrement));
            startActivity(WebActivity.class, bundle);
        });
    }


    /*
     * 退出登录成功
     * */
    public void exitLoginSuccess() {
        // Removes the same user_id key that showCancelDialog reads, along with the login and
        // subject keys.
        preferenceHelper.remove("user_id");
        preferenceHelper.remove("is_login");
        preferenceHelper.remove("subject_id");
        preferenceHelper.remove("subject_status");
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // closed and that instance is brought forward instead of a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        ActivityStack.getInstance().finishAbove(MainActivity.class, true);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // toolbar is null unless initViews has already bound it.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        rightTextView.setVisibility(View.GONE);
        titleView.setText(getResources().getString(R.string.log_out));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.tv_title);
        rightTextView=findViewById(R.id.tv_right);
        toolbar=findViewById(R.id.toolbar);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }

    @Override
    public void showError() {

    }


    @Override
    public void getCancellationView(CancellationBean bean) {
        if (bean != null) {
            // Only code 200 counts as success. A null bean or any other code gives no feedback,
            // and the screen stays open.
            if (bean.getCode() == 200) {
                CustomToast.showBottomLong(this, "注销成功");
                exitLoginSuccess();
            }
        }
    }


    public final void showCancelDialog() {
        // Read once when the dialog is built and captured by the confirm listener. It is 0 if no
        // user id is stored.
        int userId=preferenceHelper.getInt("user_id", 0);
        final MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.build();
        // Back and outside touches are disabled, so the dialog closes only through its buttons.
        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setMessage("确定要注销账号吗?");
        // Passing null keeps MessageDialog's own button text. The empty listener adds no extra
        // action on cancel.
        messageDialog.setNegativeButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        messageDialog.setPositiveButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelPresenter != null) {
                    cancelPresenter.cancelAccount(userId);
                }
            }
        });
        messageDialog.show();
    }

}
