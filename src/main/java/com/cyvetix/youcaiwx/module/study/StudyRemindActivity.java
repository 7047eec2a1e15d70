/*
 * Shows a study-reminder screen with a looping video and two round buttons whose visibility
 * reflects the server's follow and reminder state. initData reads the stored user id, creates the
 * presenter and reminder manager, and asks the presenter for the status. The presenter answers
 * through getStudayBean, which stores focus and learnRemind, sets the video path and toggles the
 * buttons. Taps then either open a follow prompt or ask the presenter to switch reminders on (1)
 * or off (2). The buttons are swapped locally at once rather than from the later getStudayRem
 * reply.
 */
package com.cyvetix.youcaiwx.module.study;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.study.StudyBean;
import com.cyvetix.youcaiwx.entity.study.StudyRemindBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import app.login.api.ReminderManager;
import app.presenter.study.StudyRemindPresenter;
import app.client.module.mvp.view.study.StudyRemindView;
import app.common.core.util.prefs.PreferenceHelper;
import app.dialog.ui.MessageDialog;

/**
 * Class:学习提醒
 */
public class StudyRemindActivity extends BaseActivity implements View.OnClickListener, StudyRemindView {
    public TextView titleView, hintText;
    public Toolbar toolbar;
    public LoadingLayout loadingLayout;
    public VideoView videoView;
    public RoundTextView remindButton, followButton;
    public StudyRemindPresenter presenter;
    public ReminderManager reminder;
    /**
     * userId comes from preferences; focus and learnRemind stay 0 until getStudayBean stores the
     * server values, and the code compares them against 1 and 2.
     */
    public int userId, focus, learnRemind;


    @Override
    public int getLayoutId() {
        return R.layout.activity_study_remind;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void findViews(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_bar_title_view);
        hintText = (TextView) findViewById(R.id.title_bar_save_text);
        toolbar = (Toolbar) findViewById(R.id.title_bar_toolbar);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        remindButton = (RoundTextView) findViewById(R.id.constitution_start_button);
        remindButton.setOnClickListener(this);
        videoView = (VideoView) findViewById(R.id.constitution_video_view);
        followButton = (RoundTextView) findViewById(R.id.constitution_again_button);
        followButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // A user id that was never stored reads as 0, and that 0 is still sent to the presenter.
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new StudyRemindPresenter(this);
        reminder = new ReminderManager(this);
        if (null != loadingLayout) {
            presenter.loadRemindStatus(userId);
        } else {
            loadingLayout.showLoading();
        }
        // Retry repeats the same status request with the same userId.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadRemindStatus(userId);
            }
        });
        videoView.start();
        // The controller is attached but hidden, so the video plays with no on-screen playback
        // controls.
        MediaController mc = new MediaController(this);
        mc.setVisibility(View.GONE);
        // Restarting on every completion makes the video loop for as long as the screen is open.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });
        videoView.setMediaController(mc);
        mc.setMediaPlayer(videoView);
    }

    /**
     * The toolbar's own title is turned off so the layout's title view shows the text, and the
     * navigation icon closes the screen.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (null != ab) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
        hintText.setVisibility(View.GONE);
        titleView.setText(R.string.studiy_remind);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Example: focus 1 with learnRemind 1 hides the start button and shows the other; focus 1 with
     * any other learnRemind only shows the other button; any other focus changes neither button. A
     * null bean or null data shows the error view.
     */
    @Override
    public void getStudayBean(StudyBean studyBean) {
        if (studyBean != null && studyBean.getData() != null) {
            focus = studyBean.getData().getFocus();
            learnRemind = studyBean.getData().getLearn_remind();
            String img_url = studyBean.getData().getImg_url();
            // The image URL field is what supplies the video source.
            videoView.setVideoPath(img_url);
            if (focus == 1) {
                if (learnRemind == 1) {
                    // The text is set even though the button is then hidden, so it carries that
                    // text if the close dialog shows it again.
                    remindButton.setText(R.string.offstuy_remind);
                    remindButton.setVisibility(View.GONE);
                    followButton.setVisibility(View.VISIBLE);
                } else {
                    followButton.setVisibility(View.VISIBLE);
                }
            }
            if (null != loadingLayout) {
                loadingLayout.showContent();
            }
        } else {
            if (null != loadingLayout) {
                loadingLayout.showError();
            }
        }
    }

    @Override
    public void getStudayRem(StudyRemindBean studyRemindBean) {
        // The returned state is read but not acted on; a refused request (null) leaves the screen as is
        if (studyRemindBean != null) studyRemindBean.getData().getState();
    }

    /**
     * focus is read from the last status reply; before any reply it is 0, which takes the else
     * branch and switches reminders on.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.constitution_start_button:
                if (focus == 2) {
                    showFollowDialog();
                    followButton.setVisibility(View.GONE);
                } else {
                    // The buttons are swapped right after the request without waiting for its
                    // result.
                    presenter.loadRemindButton(userId, 1);
                    remindButton.setText(R.string.offstuy_remind);
                    remindButton.setVisibility(View.GONE);
                    followButton.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.constitution_again_button:
                showCloseRemindDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a dialog that cannot be dismissed by back or an outside touch; the negative button
     * has a null label and an empty handler, so it only closes the dialog.
     */
    public final void showCloseRemindDialog() {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.build();
        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setMessage("关闭后启明公众号将不再为您推送学习提醒 ");
        messageDialog.setNegativeButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        messageDialog.setPositiveButton("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends 2 to switch reminders off and restores the start button, reversing the
                // swap made in onClick.
                presenter.loadRemindButton(userId, 2);
                remindButton.setVisibility(View.VISIBLE);
                followButton.setVisibility(View.GONE);
            }
        });
        messageDialog.show();
    }

    /**
     * Shown when focus is 2; the positive button passes userId to the reminder manager's
     * cancelFollow, and the negative button only closes the dialog.
     */
    public final void showFollowDialog() {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.build();
        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setMessage("关注启明公众号即可开启提醒");
        messageDialog.setNegativeButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        messageDialog.setPositiveButton("去关注", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reminder.cancelFollow(userId);
            }
        });
        messageDialog.show();
    }

    /**
     * A process loading indicator is used here, while errors go to loadingLayout.
     */
    @Override
    public void showLoading() {
        setProcessLoading(null, true);
    }

    @Override
    public void showLoadingFinish() {
        dismissPorcess();
    }

    @Override
    public void showError() {
        if (null != loadingLayout) {
            loadingLayout.showError();
        }
    }
}
