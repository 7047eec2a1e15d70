/*
 * Looks up the video player screen's views from a root view, stores them in the activity's fields,
 * and sends clicks on sixteen of them to the activity's one `onViewClicked` method. The
 * constructor does all lookup and wiring in a single pass. `unbind` reverses it: it nulls the
 * activity's fields, then detaches the listeners through the copies this object keeps. `unbind`
 * works once per binding, and a second call throws. Clicks are only delivered between construction
 * and `unbind`.
 */
package com.cyvetix.youcaiwx.module.course.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.flyco.roundview.RoundTextView;
import com.github.barteksc.pdfviewer.PDFView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.course.player.widget.GestureView;
import com.cyvetix.youcaiwx.widget.customview.LoadingView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's `Unbinder`, so the caller keeps the returned object and calls `unbind`
 * when the activity's views must be released.
 */
public class VideoPlayPageActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by `unbind`. While it is non-null the binding is live,
     * and `unbind` uses a null value to detect a repeated call.
     */
    public VideoPlayPageActivity activity;
    // Views that carry a click listener, kept so the listener can be removed on unbind
    public View btnCall;
    public View btnPay;
    public View playerBack;
    public View playerShare;
    public View playerBtn;
    public View playerFullscreen;
    public View playerQuality;
    public View playerSpeed;
    public View playerHandouts;
    public View playerSetting;
    public View playerCollect;
    public View playerAskQuestion;
    public View playerExitPdf;
    public View playerLockedscreen;
    public View downVideo;
    public View noteAskQuestion;

    /**
     * Must run on the main thread, and `source` must contain every id used below. A missing id or
     * a view of the wrong class throws during construction, and the quoted field description
     * appears in the message to point at the bad entry.
     */
    @UiThread
    public VideoPlayPageActivity_ViewBinding(final VideoPlayPageActivity target, View source) {
        this.activity = target;
        // Views without a click handler are found and cast in one call, and nothing is stored in
        // this binding for them, because `unbind` only has to null the activity's field.
        target.courseCoverimage = Utils.findRequiredViewAsType(source, R.id.course_coverimage, "field 'courseCoverimage'", ImageView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // Clickable views take two steps. The untyped view is kept in this binding, and a cast
        // copy goes to the activity. The untyped copy lets `unbind` remove the listener after the
        // activity's field has already been set to null.
        View view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
        target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", Button.class);
        this.btnCall = view;
        // ButterKnife's debouncing listener uses one enabled flag shared by every such listener,
        // and re-enables it with a post to the main thread. A second tap on this or any other
        // bound button before that post runs is dropped, so a fast double tap calls `doClick`
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All sixteen listeners call the same handler. The passed view is the only clue to
                // which button was pressed, so reusing an id elsewhere in `source` would confuse
                // the handler.
                target.onViewClicked(clicked);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view2, R.id.btn_pay, "field 'btnPay'", Button.class);
        this.btnPay = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The surface and the loading and tip views get no listener here, so they are not kept in
        // this binding.
        target.surfaceview = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceview'", SurfaceView.class);
        target.playerLoadingview = Utils.findRequiredViewAsType(source, R.id.player_loadingview, "field 'playerLoadingview'", LoadingView.class);
        target.playerTipsview = Utils.findRequiredViewAsType(source, R.id.player_tipsview, "field 'playerTipsview'", TextView.class);
        target.playerRePlay = Utils.findRequiredViewAsType(source, R.id.player_re_play, "field 'playerRePlay'", ImageView.class);
        // The pay area is typed as a `ConstraintLayout`, so the layout must use that class for
        // this id or the cast throws.
        target.linearPayCourse = Utils.findRequiredViewAsType(source, R.id.linear_pay_course, "field 'linearPayCourse'", ConstraintLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.player_back, "field 'playerBack' and method 'onViewClicked'");
        target.playerBack = Utils.castView(view3, R.id.player_back, "field 'playerBack'", ImageView.class);
        this.playerBack = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.playerVideotitle = Utils.findRequiredViewAsType(source, R.id.player_videotitle, "field 'playerVideotitle'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.player_share, "field 'playerShare' and method 'onViewClicked'");
        target.playerShare = Utils.castView(view4, R.id.player_share, "field 'playerShare'", ImageButton.class);
        this.playerShare = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.playerTopliner = Utils.findRequiredViewAsType(source, R.id.player_topliner, "field 'playerTopliner'", LinearLayout.class);
        target.replayLinear = Utils.findRequiredViewAsType(source, R.id.replay_linear, "field 'replayLinear'", LinearLayout.class);
        View view5 = Utils.findRequiredView(source, R.id.player_btn, "field 'playerBtn' and method 'onViewClicked'");
        target.playerBtn = Utils.castView(view5, R.id.player_btn, "field 'playerBtn'", ImageView.class);
        this.playerBtn = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.playerCurrentduration = Utils.findRequiredViewAsType(source, R.id.player_currentduration, "field 'playerCurrentduration'", TextView.class);
        // The seek bar is bound without any listener. Whatever reacts to its progress is not wired
        // by this constructor.
        target.playerSeekprogress = Utils.findRequiredViewAsType(source, R.id.player_seekprogress, "field 'playerSeekprogress'", SeekBar.class);
        target.playerTotalduration = Utils.findRequiredViewAsType(source, R.id.player_totalduration, "field 'playerTotalduration'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.player_fullscreen, "field 'playerFullscreen' and method 'onViewClicked'");
        target.playerFullscreen = Utils.castView(view6, R.id.player_fullscreen, "field 'playerFullscreen'", ImageView.class);
        this.playerFullscreen = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The bottom bar and the outer relative layout are plain lookups. Only their class must
        // match the field type.
        target.playerBottomliner = Utils.findRequiredViewAsType(source, R.id.player_bottomliner, "field 'playerBottomliner'", LinearLayout.class);
        target.playerRelativelayout = Utils.findRequiredViewAsType(source, R.id.player_relativelayout, "field 'playerRelativelayout'", RelativeLayout.class);
        View view7 = Utils.findRequiredView(source, R.id.player_quality, "field 'playerQuality' and method 'onViewClicked'");
        target.playerQuality = Utils.castView(view7, R.id.player_quality, "field 'playerQuality'", TextView.class);
        this.playerQuality = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.player_speed, "field 'playerSpeed' and method 'onViewClicked'");
        target.playerSpeed = Utils.castView(view8, R.id.player_speed, "field 'playerSpeed'", TextView.class);
        this.playerSpeed = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The handouts button follows the same pattern as the other clickable views: find, cast
        // for the activity, keep the untyped copy, then attach the debounced listener.
        View view9 = Utils.findRequiredView(source, R.id.player_handouts, "field 'playerHandouts' and method 'onViewClicked'");
        target.playerHandouts = Utils.castView(view9, R.id.player_handouts, "field 'playerHandouts'", ImageView.class);
        this.playerHandouts = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.player_setting, "field 'playerSetting' and method 'onViewClicked'");
        target.playerSetting = Utils.castView(view10, R.id.player_setting, "field 'playerSetting'", TextView.class);
        this.playerSetting = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The top-right container and the PDF viewer are plain lookups. The PDF view must be the
        // pdfviewer library's `PDFView` class.
        target.playerToprightlinear = Utils.findRequiredViewAsType(source, R.id.player_toprightlinear, "field 'playerToprightlinear'", LinearLayout.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
        View view11 = Utils.findRequiredView(source, R.id.player_collect, "field 'playerCollect' and method 'onViewClicked'");
        target.playerCollect = Utils.castView(view11, R.id.player_collect, "field 'playerCollect'", ImageView.class);
        this.playerCollect = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The page indicator is a `RoundTextView` bound without a click handler, unlike the
        // ask-question view just after it, which uses the same class.
        target.playerPDFPage = Utils.findRequiredViewAsType(source, R.id.player_pdfpage, "field 'playerPDFPage'", RoundTextView.class);
        View view12 = Utils.findRequiredView(source, R.id.player_ask_question, "field 'playerAskQuestion' and method 'onViewClicked'");
        target.playerAskQuestion = Utils.castView(view12, R.id.player_ask_question, "field 'playerAskQuestion'", RoundTextView.class);
        this.playerAskQuestion = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.player_exit_pdf, "field 'playerExitPdf' and method 'onViewClicked'");
        target.playerExitPdf = Utils.castView(view13, R.id.player_exit_pdf, "field 'playerExitPdf'", ImageView.class);
        this.playerExitPdf = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.player_lockedscreen, "field 'playerLockedscreen' and method 'onViewClicked'");
        target.playerLockedscreen = Utils.castView(view14, R.id.player_lockedscreen, "field 'playerLockedscreen'", ImageView.class);
        this.playerLockedscreen = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These four views are plain lookups. The gesture view must be the package's own
        // `GestureView` type.
        target.danmuTextcontent = Utils.findRequiredViewAsType(source, R.id.danmu_textcontent, "field 'danmuTextcontent'", TextView.class);
        target.corsePlaceholder = Utils.findRequiredViewAsType(source, R.id.corse_placeholder, "field 'corsePlaceholder'", LinearLayout.class);
        target.mGestureView = Utils.findRequiredViewAsType(source, R.id.m_gesture_view, "field 'mGestureView'", GestureView.class);
        // The activity field is `down_video_` while this binding keeps the view as `downVideo`.
        // The description strings use the activity's name, so a lookup error reports
        // `down_video_`.
        View view15 = Utils.findRequiredView(source, R.id.down_video, "field 'down_video_' and method 'onViewClicked'");
        target.down_video_ = Utils.castView(view15, R.id.down_video, "field 'down_video_'", ImageView.class);
        this.downVideo = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The activity's field is `noteaskquestion`, but this binding stores the view as
        // `noteAskQuestion`. Error messages use the activity's spelling.
        View view16 = Utils.findRequiredView(source, R.id.noteaskquestion, "field 'noteaskquestion' and method 'onViewClicked'");
        target.noteaskquestion = Utils.castView(view16, R.id.noteaskquestion, "field 'noteaskquestion'", RoundTextView.class);
        this.noteAskQuestion = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before the field is cleared, because the nulling below
        // still needs it.
        VideoPlayPageActivity target = this.activity;
        // A second call finds `activity` already null and throws `IllegalStateException` instead
        // of clearing fields that no longer belong to a live binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so even if a later step throws, another `unbind` call is rejected.
        this.activity = null;
        // Nulls every view field the constructor set on the activity. Code in the activity that
        // touches these fields after `unbind` gets a `NullPointerException`.
        target.courseCoverimage = null;
        target.tablayout = null;
        target.viewpager = null;
        target.btnCall = null;
        target.btnPay = null;
        target.surfaceview = null;
        target.playerLoadingview = null;
        target.playerTipsview = null;
        target.playerRePlay = null;
        target.linearPayCourse = null;
        target.playerBack = null;
        target.playerVideotitle = null;
        target.playerShare = null;
        target.playerTopliner = null;
        target.replayLinear = null;
        target.playerBtn = null;
        target.playerCurrentduration = null;
        target.playerSeekprogress = null;
        target.playerTotalduration = null;
        target.playerFullscreen = null;
        target.playerBottomliner = null;
        target.playerRelativelayout = null;
        target.playerQuality = null;
        target.playerSpeed = null;
        target.playerHandouts = null;
        target.playerSetting = null;
        target.playerToprightlinear = null;
        target.pdfView = null;
        target.playerCollect = null;
        target.playerPDFPage = null;
        target.playerAskQuestion = null;
        target.playerExitPdf = null;
        target.playerLockedscreen = null;
        target.danmuTextcontent = null;
        target.corsePlaceholder = null;
        target.mGestureView = null;
        target.down_video_ = null;
        target.noteaskquestion = null;
        // Listeners are removed through this binding's own copies because the activity's fields
        // are already null at this point. Each anonymous listener holds the activity, so detaching
        // it stops the views from keeping the activity reachable.
        this.btnCall.setOnClickListener(null);
        this.btnCall = null;
        this.btnPay.setOnClickListener(null);
        this.btnPay = null;
        this.playerBack.setOnClickListener(null);
        this.playerBack = null;
        this.playerShare.setOnClickListener(null);
        this.playerShare = null;
        // Same detach-then-clear pattern for the play button. The order inside each pair matters,
        // since clearing the field first would lose the view needed to remove its listener.
        this.playerBtn.setOnClickListener(null);
        this.playerBtn = null;
        this.playerFullscreen.setOnClickListener(null);
        this.playerFullscreen = null;
        this.playerQuality.setOnClickListener(null);
        this.playerQuality = null;
        this.playerSpeed.setOnClickListener(null);
        this.playerSpeed = null;
        this.playerHandouts.setOnClickListener(null);
        this.playerHandouts = null;
        this.playerSetting.setOnClickListener(null);
        this.playerSetting = null;
        this.playerCollect.setOnClickListener(null);
        this.playerCollect = null;
        this.playerAskQuestion.setOnClickListener(null);
        this.playerAskQuestion = null;
        this.playerExitPdf.setOnClickListener(null);
        this.playerExitPdf = null;
        this.playerLockedscreen.setOnClickListener(null);
        this.playerLockedscreen = null;
        // Uses `downVideo` here, the binding's own name for the view the activity holds as
        // `down_video_`.
        this.downVideo.setOnClickListener(null);
        this.downVideo = null;
        // Last listener removed. After this, none of the sixteen clickable views refers to the
        // activity through a listener.
        this.noteAskQuestion.setOnClickListener(null);
        this.noteAskQuestion = null;
    }
}
