/*
 * Hub screen of the message centre. initData reads user_id and builds the presenter, and onResume
 * asks it for the latest notice and notification. getMessageCenterHome_New writes each one's
 * content into its text view, falling back to the no-data string. onViewClicked routes taps by
 * view id to the announcement list, the notification list or the answering screen. The list
 * callback and loading hooks of MessageCenterView are left empty.
 */
package com.cyvetix.youcaiwx.module.home;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.home.MessageCenterHomeNewBean;
import com.cyvetix.youcaiwx.entity.home.MessageCenterNoticeBean;

import app.presenter.home.MessageCenterPresenter;
import app.view.home.MessageCenterView;
import app.common.core.util.prefs.PreferenceHelper;

/**
 * The message centre: the newest announcement and notification, each opening its own list; the
 * right tab opens the answer replies.
 */
public class MessageCenterActivity extends BaseActivity implements MessageCenterView {

    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public View showline;
    public TextView textNoticeContent;
    public LinearLayout benNotice;
    public TextView textNotificationContent;
    public LinearLayout benNotifation;

    public MessageCenterPresenter presenter;
    public int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initToolbar() {
        setSupportActionBar(titlebarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(getResources().getString(R.string.message));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new MessageCenterPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so messages read in the lists show as read here.
        presenter.loadIndexMessage(userId);
    }

    /**
     * Handles the ids ben_notice, ben_notifation and right_tab; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ben_notice:
                startActivity(AnnouncementCenterActivity.class);
                break;
            case R.id.ben_notifation:
                startActivity(NotificationCenterActivity.class);
                break;
            case R.id.right_tab:
                startActivity(AnsweringActvity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void getMessageCenterHome_New(MessageCenterHomeNewBean data) {
        // A null reply or null data leaves both texts as they were.
        if (data == null || data.getData() == null) {
            return;
        }
        showLatest(textNoticeContent, data.getData().getNotice());
        showLatest(textNotificationContent, data.getData().getNotification());
    }

    /**
     * A null item or empty content shows the no-data string. Both branches set the text, so a
     * section never keeps the text of an earlier load.
     */
    public final void showLatest(TextView textView, MessageCenterHomeNewBean.LatestBean latest) {
        if (latest != null && !TextUtils.isEmpty(latest.getContent())) {
            textView.setText(latest.getContent());
        } else {
            textView.setText(getResources().getString(R.string.no_data));
        }
    }

    @Override
    public void getMessageCenterNoticeList(MessageCenterNoticeBean data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    /**
     * Failures change nothing on screen; the two texts keep whatever the last successful load
     * wrote.
     */
    @Override
    public void showError() {
    }
}
