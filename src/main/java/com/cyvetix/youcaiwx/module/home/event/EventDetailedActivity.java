/*
 * Loads one event's details by previewId and the stored user id, then fills the header views and
 * the HTML body. It also handles the back, share and sign-up buttons. Sign-up needs a logged-in
 * user and an event not yet applied for; it collects a name and phone in a PhoneNameDialog and
 * sends them through the presenter. A reply with status 1 reloads the details, and the button
 * state is then set from that reload. event stays null until details arrive, and that null gates
 * sharing, sign-up and the error view.
 */
package com.cyvetix.youcaiwx.module.home.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.home.event.EventDetailedBean;
import com.cyvetix.youcaiwx.entity.home.event.EventListBean;
import com.cyvetix.youcaiwx.module.login.LoginActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.cyvetix.youcaiwx.widget.customview.NoScrollWebView;

import app.common.core.util.prefs.PreferenceHelper;
import app.dialog.ui.PhoneNameDialog;
import app.event.preview.EventPreviewPresenter;
import app.main.ui.mvp.view.home.event.EventPreviewView;

/**
 * One event (extra "preview_id"): its details and the sign-up, which asks for a name and a phone
 * number.
 */
public class EventDetailedActivity extends BaseActivity implements EventPreviewView {

    public ImageView imageview;
    public ImageView btnBack;
    public ImageView btnShare;
    public TextView txtTitle;
    public TextView txtPoint;
    public TextView txtTime;
    public TextView txtPosition;
    public TextView txtHavedJoin;
    public TextView txtTimeLimit;
    public RecyclerView recyclerview;
    public NoScrollWebView webView;
    public LoadingLayout loadinglayout;
    public Button btnNext;

    public EventPreviewPresenter presenter;
    public PreferenceHelper prefs;
    /**
     * Null when the activity was started without extras; it is passed as it is to both the details
     * request and the sign-up request.
     */
    public String previewId;
    public EventDetailedBean.DataBean event;
    /**
     * Rebuilt each time the dialog opens; the confirm listener reads the name and phone through
     * this field.
     */
    public PhoneNameDialog signUpDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_detailed;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            previewId = bundle.getString("preview_id");
        }
    }

    @Override
    public void initData() {
        prefs = PreferenceHelper.getInstance(this);
        presenter = new EventPreviewPresenter(this);
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetails();
            }
        });
        loadDetails();
    }

    public final void loadDetails() {
        // The user id is read from preferences on every call and sent as text, with 0 when none is
        // stored.
        presenter.loadPreviewDetails(String.valueOf(prefs.getInt("user_id", 0)), previewId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                if (event != null) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    // Only the event name is shared, as plain text, and it also serves as the
                    // chooser's title.
                    share.putExtra(Intent.EXTRA_TEXT, event.getName());
                    startActivity(Intent.createChooser(share, event.getName()));
                }
                break;
            case R.id.btn_next:
                // A logged-out user goes to LoginActivity. A logged-in user gets the dialog only
                // when details have loaded and is_apply is not 1; otherwise the tap does nothing.
                if (!prefs.getBoolean("is_login", false)) {
                    startActivity(LoginActivity.class);
                } else if (event != null && event.getIs_apply() != 1) {
                    showSignUpDialog();
                }
                break;
            default:
                break;
        }
    }

    public final void showSignUpDialog() {
        signUpDialog = new PhoneNameDialog(this).build();
        signUpDialog.setNameHint();
        signUpDialog.setPhoneHint();
        signUpDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = signUpDialog.getName();
                String phone = signUpDialog.getPhone();
                // An empty field keeps the dialog open and shows a prompt; the dialog closes only
                // when both fields are filled, just before the request is sent.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                    showToast(getResources().getString(R.string.home_sign_up_fill));
                    return;
                }
                signUpDialog.dismiss();
                presenter.applyEvent(String.valueOf(prefs.getInt("user_id", 0)), previewId, name, phone);
            }
        });
        signUpDialog.show();
    }

    @Override
    public void initEventDetailed(EventDetailedBean bean) {
        // A missing reply or missing data shows the empty view and leaves any earlier event in the
        // field.
        if (bean == null || bean.getData() == null) {
            loadinglayout.showEmpty();
            return;
        }
        event = bean.getData();
        txtTitle.setText(event.getName());
        txtPoint.setText(getResources().getString(R.string.home_event_point, event.getCpe()));
        txtTime.setText(getResources().getString(R.string.home_event_time, event.getStart_time(), event.getEnd_time()));
        txtPosition.setText(getResources().getString(R.string.home_event_position, event.getAddress()));
        txtHavedJoin.setText(getResources().getString(R.string.home_event_joined, event.getNum()));
        txtTimeLimit.setText(getResources().getString(R.string.home_event_limit, event.getLimit_num()));
        if (!TextUtils.isEmpty(event.getApp_img())) {
            Glide.with(this).load(event.getApp_img()).into(imageview);
        }
        if (!TextUtils.isEmpty(event.getContent())) {
            webView.loadDataWithBaseURL(null, event.getContent(), "text/html", "utf-8", null);
        }
        // is_apply 1 disables the button and shows the signed-up text; any other value leaves the
        // button enabled.
        boolean applied = event.getIs_apply() == 1;
        btnNext.setEnabled(!applied);
        btnNext.setText(getResources().getString(applied ? R.string.home_signed_up : R.string.home_sign_up));
        loadinglayout.showContent();
    }

    /** status 1: signed up; anything else shows the server's message. */
    @Override
    public void eventApplyResult(int status, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // The message is shown for status 1 as well; an empty message shows nothing.
            showToast(msg);
        }
        if (status == 1) {
            // Success reloads the details, so the button state is set from fresh data; other
            // statuses change nothing beyond the toast.
            loadDetails();
        }
    }

    @Override
    public void initEventList(EventListBean bean) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        // Once details have been shown, a later error leaves them in place.
        if (event == null) {
            loadinglayout.showError();
        }
    }
}
