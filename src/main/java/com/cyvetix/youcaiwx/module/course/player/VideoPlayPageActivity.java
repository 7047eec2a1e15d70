/*
 * Plays one video of a course package and keeps the server informed of what was watched.
 * initExtras fills the fields from the launching bundle. initViews builds the player, gesture
 * handling and the three tab pages, and initData starts the catalogue, introduction and buy-state
 * requests. applyBuyState decides whether anything plays: with buy state 1 it asks courseClient
 * for play auth, whose reply in getVideoPlayAuthor prepares the player. onVideoPrepared then
 * starts playback, the once-a-second progress ticker and the first report. Picks from the
 * catalogue go through playVideo, which reports the old video, selects the new one and runs
 * applyBuyState again.
 */
package com.cyvetix.youcaiwx.module.course.player;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.course.CourseDirBean;
import com.cyvetix.youcaiwx.entity.course.CourseIntroductionBean;
import com.cyvetix.youcaiwx.entity.course.CourseSocketBean;
import com.cyvetix.youcaiwx.entity.course.GetVideoPlayAuthBean;
import com.cyvetix.youcaiwx.entity.download.DownloadListBean;
import com.cyvetix.youcaiwx.entity.download.PreparedDownloadInfoBean;
import com.cyvetix.youcaiwx.module.course.player.fragment.CourseCatalogueFragment;
import com.cyvetix.youcaiwx.module.course.player.fragment.CourseHandoutsFragemnt;
import com.cyvetix.youcaiwx.module.course.player.fragment.CourseIntroFragment;
import com.cyvetix.youcaiwx.module.course.player.widget.GestureView;
import com.cyvetix.youcaiwx.module.user.activity.OfflineCourseActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingView;
import com.flyco.roundview.RoundTextView;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.api.request.CourseApiClient;
import app.client.core.module.listener.course.CourseListener;
import app.common.core.util.prefs.PreferenceHelper;
import app.course.adapter.CoursePagerAdapter;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.ui.popup.note.NoteDetailPopup;
import app.ui.popup.note.NotePopup;
import app.ui.popup.note.PopupManager;
import app.ui.popup.note.QualityPopup;
import app.ui.popup.note.SpeedPopup;

/**
 * The course player. Extras (from the plate, records, plans, notes, live playback): course_PackageId,
 * course_buy_state, course_coverimage, plate_id, course_source, VideoId, video_id, course_id,
 * section_id, video_time (s), live_steraming (100 = live playback), plan_id, days, and
 * downloadinfoList, the videos that the download button hands on to OfflineCourseActivity.
 * The package's buy state (/apps/Personal/getCourseExit) decides: bought (1) plays, anything else
 * shows the pay overlay and plays nothing. The catalogue comes from /apps/Course/courseDir, the
 * introduction from /apps/Course/introduction; play auth, progress, collection and sign-in go
 * through CourseApiClient.
 */
public class VideoPlayPageActivity extends BaseActivity implements CourseListener {
    public static final String COURSE_DIR_URL = "https://api.learning.example/apps/Course/courseDir";
    public static final String INTRODUCTION_URL = "https://api.learning.example/apps/Course/introduction";
    /** ArticulationActivity's options (pref "LD": 0, 1, 2) as the player's qualities. */
    public static final String[] QUALITIES = {"LD", "SD", "HD"};

    // Bound views (VideoPlayPageActivity_ViewBinding)
    public ImageView courseCoverimage;
    public XTabLayout tablayout;
    public ViewPager viewpager;
    public Button btnCall;
    public Button btnPay;
    public SurfaceView surfaceview;
    public LoadingView playerLoadingview;
    public TextView playerTipsview;
    public ImageView playerRePlay;
    public ConstraintLayout linearPayCourse;
    public ImageView playerBack;
    public TextView playerVideotitle;
    public ImageButton playerShare;
    public LinearLayout playerTopliner;
    public LinearLayout replayLinear;
    public ImageView playerBtn;
    public TextView playerCurrentduration;
    public SeekBar playerSeekprogress;
    public TextView playerTotalduration;
    public ImageView playerFullscreen;
    public LinearLayout playerBottomliner;
    public RelativeLayout playerRelativelayout;
    public TextView playerQuality;
    public TextView playerSpeed;
    public ImageView playerHandouts;
    public TextView playerSetting;
    public LinearLayout playerToprightlinear;
    public PDFView pdfView;
    public ImageView playerCollect;
    public RoundTextView playerPDFPage;
    public RoundTextView playerAskQuestion;
    public ImageView playerExitPdf;
    public ImageView playerLockedscreen;
    public TextView danmuTextcontent;
    public LinearLayout corsePlaceholder;
    public GestureView mGestureView;
    public ImageView down_video_;
    public RoundTextView noteaskquestion;

    // Extras
    public int packageId;
    public int buyState;
    public String coverImage;
    public String plateId;
    public String courseSource;
    public String videoVid;
    public int videoId;
    public int courseId;
    public int sectionId;
    public int videoTime;
    public int liveStreaming;
    public int planId;
    public int days;
    public int userId;
    public ArrayList<PreparedDownloadInfoBean> downloadInfoList;

    // Catalogue and playing video
    public CourseDirBean courseDir;
    public CourseIntroductionBean.DataBean introduction;
    /**
     * Indices into courseDir of the current video: the course, the section within it, and the
     * video within that section.
     */
    public int playingCourse;
    public int playingGroup;
    public int playingChild;
    public String videoName;
    public String handoutsUrl;
    /**
     * Sent with submitVideoCollection. It stays 2 until getVideoCollectResult sets it, and
     * playerCollect shows as selected only for 1.
     */
    public int collectType = 2;
    /**
     * Set after the first report for the current video, so later prepares of the same video do not
     * report again. playVideo clears it.
     */
    public boolean firstReported;
    /**
     * While true, onViewClicked ignores every button except the lock itself, and gestures are
     * switched off.
     */
    public boolean locked;
    public boolean fullScreen;
    /**
     * The last speed picked. onVideoPrepared reapplies it, so a new video keeps the same speed.
     */
    public float speed = 1.0f;
    /** Where a horizontal drag on the player will seek to when it ends; -1 when none. */
    public long seekTarget = -1;

    public AliyunVodPlayer player;
    public CourseApiClient courseClient;
    public PopupManager popupManager;
    public SpeedPopup speedPopup;
    public NoteDetailPopup noteDetailPopup;
    public CourseCatalogueFragment catalogueFragment;
    public CourseIntroFragment introFragment;
    public CourseHandoutsFragemnt handoutsFragment;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper every 1000 ms once posted. Each caller removes it before posting so
     * only one chain runs; two chains would update the bar twice a second.
     */
    public final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            showProgress();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play_page;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        packageId = bundle.getInt("course_PackageId", 0);
        buyState = bundle.getInt("course_buy_state", 0);
        coverImage = bundle.getString("course_coverimage", "");
        plateId = bundle.getString("plate_id", "");
        courseSource = bundle.getString("course_source", "");
        videoVid = bundle.getString("VideoId", "");
        videoId = bundle.getInt("video_id", 0);
        courseId = bundle.getInt("course_id", 0);
        sectionId = bundle.getInt("section_id", 0);
        videoTime = bundle.getInt("video_time", 0);
        liveStreaming = bundle.getInt("live_steraming", 0);
        planId = bundle.getInt("plan_id", 0);
        days = bundle.getInt("days", 0);
        downloadInfoList = bundle.getParcelableArrayList("downloadinfoList");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 0 when no user is stored. This id goes with the catalogue, buy-state, auth and report
        // requests.
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        courseClient = new CourseApiClient(this);
        popupManager = new PopupManager(this);
        if (!TextUtils.isEmpty(coverImage)) {
            Glide.with(this).load(coverImage).into(courseCoverimage);
        }
        // The pay overlay, replay bar and PDF views start hidden. applyBuyState reveals the
        // overlay and onVideoCompleted reveals the replay bar.
        linearPayCourse.setVisibility(View.GONE);
        replayLinear.setVisibility(View.GONE);
        pdfView.setVisibility(View.GONE);
        playerPDFPage.setVisibility(View.GONE);
        playerExitPdf.setVisibility(View.GONE);

        player = new AliyunVodPlayer(this);
        surfaceview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player gets its display only once the surface exists.
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        player.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                onVideoPrepared();
            }
        });
        player.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                onVideoCompleted();
            }
        });
        player.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra, String msg) {
                playerLoadingview.setVisibility(View.GONE);
                playerTipsview.setVisibility(View.VISIBLE);
                // A playback error hides the spinner and shows the player's own message in the
                // tips view.
                playerTipsview.setText(msg);
            }
        });
        playerSeekprogress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds, because onVideoPrepared sets the bar's max to the
                // duration in ms.
                player.seekTo(seekBar.getProgress());
            }
        });
        mGestureView.setOnGestureListener(new GestureView.GestureListener() {
            @Override
            public void onHorizontalScroll(float downX, float nowX) {
                // Each pixel dragged moves 100 ms. Dragging 50 px right from 10000 ms aims at
                // 15000 ms, and the target is clamped to between 0 and the duration.
                long target = player.getCurrentPosition() + (long) ((nowX - downX) * 100);
                seekTarget = Math.max(0, Math.min(target, player.getDuration()));
                // During the drag only the bar moves; the seek itself waits for onScrollEnd.
                playerSeekprogress.setProgress((int) seekTarget);
            }

            @Override
            public void onVerticalLeftScroll(float downY, float nowY) {
            }

            @Override
            public void onVerticalRightScroll(float downY, float nowY) {
            }

            @Override
            public void onScrollEnd() {
                // -1 means no horizontal drag happened, so vertical scrolls end without seeking.
                if (seekTarget >= 0) {
                    player.seekTo((int) seekTarget);
                    seekTarget = -1;
                }
            }

            @Override
            public void onSingleTap() {
                // A single tap shows or hides the top and bottom bars together, based on the top
                // bar's current state.
                int visibility = playerTopliner.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                playerTopliner.setVisibility(visibility);
                playerBottomliner.setVisibility(visibility);
            }

            @Override
            public void onDoubleTap() {
                togglePlay();
            }
        });

        catalogueFragment = new CourseCatalogueFragment();
        introFragment = new CourseIntroFragment();
        handoutsFragment = new CourseHandoutsFragemnt();
        // Order matters, because index 2 is the handouts page that the handouts button switches
        // to.
        List<Fragment> pages = new ArrayList<Fragment>(Arrays.asList(catalogueFragment, introFragment, handoutsFragment));
        List<String> titles = Arrays.asList(getString(R.string.player_tab_catalogue),
                getString(R.string.player_tab_intro), getString(R.string.player_tab_handouts));
        viewpager.setAdapter(new CoursePagerAdapter(getSupportFragmentManager(), pages, titles));
        // A limit of 3 keeps all three pages alive, so the fragments can be called before their
        // tab is opened.
        viewpager.setOffscreenPageLimit(pages.size());
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void initData() {
        loadCatalogue();
        loadIntroduction();
        // Every source but a few checks the buy state with the server; those keep the extras' one.
        courseClient.queryCoursePackageBuyState(String.valueOf(packageId), String.valueOf(userId),
                courseSource, liveStreaming);
        // Applied immediately with the extras' state. A named video (VideoId extra) can request
        // auth now, while an empty vid waits for the catalogue. getCoursePackageBuyState applies
        // the state again only if the server's answer differs.
        applyBuyState();
    }

    /** Bought (1): the video plays. Otherwise the pay overlay covers the player. */
    public void applyBuyState() {
        if (buyState == 1) {
            linearPayCourse.setVisibility(View.GONE);
            requestPlayAuth();
        } else {
            // A package that is not bought stops any running video and its ticker.
            player.stop();
            handler.removeCallbacks(progressTicker);
            linearPayCourse.setVisibility(View.VISIBLE);
        }
    }

    public void loadCatalogue() {
        HttpClient.<String>post(COURSE_DIR_URL)
                .setTag(this)
                .addParam("package_id", packageId)
                .addParam("user_id", userId)
                .addStringParam("plate_id", plateId)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        CourseDirBean bean = new Gson().fromJson(response.getBody(), CourseDirBean.class);
                        // A non-200 code or empty data leaves the catalogue unset, with no video
                        // selected from it.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            showCatalogue(bean);
                        }
                    }
                });
    }

    public void loadIntroduction() {
        HttpClient.<String>post(INTRODUCTION_URL)
                .setTag(this)
                .addParam("package_id", packageId)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        CourseIntroductionBean bean = new Gson().fromJson(response.getBody(), CourseIntroductionBean.class);
                        if (bean != null && bean.getCode() == 200) {
                            introduction = bean.getData();
                            introFragment.showIntroduction(introduction);
                            // The first teacher's name is stored so the download button can file
                            // watch-record videos under it.
                            if (introduction != null && introduction.getTeacehr_list() != null && !introduction.getTeacehr_list().isEmpty()) {
                                PreferenceHelper.getInstance(VideoPlayPageActivity.this).putString("GUAN_jilu_teacherName",
                                        introduction.getTeacehr_list().get(0).getTeacher_name());
                            }
                        }
                    }
                });
    }

    /** Finds the video the extras name (or else the first one), marks it and plays it if allowed. */
    public void showCatalogue(CourseDirBean bean) {
        courseDir = bean;
        // A video named by the extras is already being played; otherwise the first one is taken.
        boolean named = !TextUtils.isEmpty(videoVid);
        boolean found = false;
        List<CourseDirBean.DataBean> courses = bean.getData();
        // The loops stop at the first match. With no vid named, that is the first video of the
        // first section that has videos; with one named, it is the video whose id equals the
        // video_id extra. If nothing matches, the playing indices keep their values (0, 0, 0 at
        // first).
        for (int c = 0; c < courses.size() && !found; c++) {
            List<CourseDirBean.DataBean.SectionBean> sections = courses.get(c).getSection();
            for (int g = 0; sections != null && g < sections.size() && !found; g++) {
                List<CourseDirBean.DataBean.SectionBean.VideoBean> videos = sections.get(g).getVideo();
                for (int v = 0; videos != null && v < videos.size(); v++) {
                    if (!named || videos.get(v).getId() == videoId) {
                        selectVideo(c, g, v);
                        found = true;
                        break;
                    }
                }
            }
        }
        catalogueFragment.showCatalogue(courses, playingCourse, playingGroup, playingChild);
        // Auth is requested here only for a video chosen from the catalogue, because a named video
        // already got it from applyBuyState in initData.
        if (found && !named && buyState == 1) {
            requestPlayAuth();
        }
    }

    public void selectVideo(int course, int group, int child) {
        CourseDirBean.DataBean courseBean = courseDir.getData().get(course);
        CourseDirBean.DataBean.SectionBean section = courseBean.getSection().get(group);
        CourseDirBean.DataBean.SectionBean.VideoBean video = section.getVideo().get(child);
        playingCourse = course;
        playingGroup = group;
        playingChild = child;
        // The current ids are overwritten from the catalogue, so later reports, notes and
        // downloads use these rather than the extras.
        courseId = courseBean.getId();
        sectionId = section.getId();
        videoId = video.getId();
        videoVid = video.getVideoId();
        videoName = video.getVideo_name();
        handoutsUrl = video.getHandouts();
        playerVideotitle.setText(videoName);
        PreferenceHelper prefs = PreferenceHelper.getInstance(this);
        prefs.putString("wath_videoid", videoVid);
        // The download button files a watch record's video under these.
        prefs.putString("GUAN_jilu_courseName", courseBean.getName());
        prefs.putString("GUAN_jilu_course_id", String.valueOf(courseId));
    }

    /** Played from the catalogue: reports where the old video stopped, then plays the new one. */
    public void playVideo(int course, int group, int child) {
        if (courseDir == null) {
            return;
        }
        // Must run before selectVideo, because socketBean reads the current ids and the player's
        // position; the report is then about the video being left.
        reportProgress(0);
        selectVideo(course, group, child);
        // Cleared so the resume prompt in onVideoPrepared, which needs videoTime > 0, does not
        // appear for the new video.
        videoTime = 0;
        firstReported = false;
        catalogueFragment.showCatalogue(courseDir.getData(), playingCourse, playingGroup, playingChild);
        applyBuyState();
    }

    public void requestPlayAuth() {
        // An empty vid means no video has been chosen yet, for example before the catalogue
        // arrives, so nothing is requested.
        if (TextUtils.isEmpty(videoVid)) {
            return;
        }
        playerLoadingview.setVisibility(View.VISIBLE);
        playerTipsview.setVisibility(View.GONE);
        // live_steraming 100 uses the live-playback auth request. The education_CPE source uses
        // its own request plus a sign-in check, and every other source uses the course request.
        if (liveStreaming == 100) {
            courseClient.requestFirstVideoPlayAuth(videoVid, videoId, packageId);
        } else if (TextUtils.equals(courseSource, "education_CPE")) {
            courseClient.requestEducationVideoPlayAuth(videoVid, videoId, courseId, sectionId, userId, packageId);
            courseClient.querySignin(String.valueOf(userId), String.valueOf(courseId), String.valueOf(videoId));
        } else {
            courseClient.requestCourseVideoPlayAuth(videoVid, videoId, courseId, sectionId, userId, packageId);
        }
    }

    @Override
    public void getVideoPlayAuthor(GetVideoPlayAuthBean bean) {
        if (bean == null || bean.getData() == null) {
            playerLoadingview.setVisibility(View.GONE);
            playerTipsview.setVisibility(View.VISIBLE);
            playerTipsview.setText(R.string.player_auth_error);
            return;
        }
        // A package that is not bought plays nothing, whatever the server sent.
        if (buyState != 1) {
            return;
        }
        GetVideoPlayAuthBean.DataBean data = bean.getData();
        // The stored "LD" preference is an index into QUALITIES: 0 gives "LD" and 2 gives "HD".
        String quality = QUALITIES[PreferenceHelper.getInstance(this).getInt("LD", 0)];
        playerQuality.setText(quality);
        AliyunPlayAuth.AliyunPlayAuthBuilder builder = new AliyunPlayAuth.AliyunPlayAuthBuilder()
                .setVid(videoVid)
                .setPlayAuth(data.getPlayAuth())
                .setQuality(quality);
        if (data.getVideoMeta() != null) {
            builder.setTitle(data.getVideoMeta().getTitle());
            // The meta duration is in seconds and the builder takes milliseconds, so 90.5 becomes
            // 90500.
            builder.setDuration((long) (data.getVideoMeta().getDuration() * 1000));
        }
        player.prepareAsync(builder.build());
    }

    public void onVideoPrepared() {
        playerLoadingview.setVisibility(View.GONE);
        courseCoverimage.setVisibility(View.GONE);
        replayLinear.setVisibility(View.GONE);
        // The bar's max is the duration in ms, the same unit as getCurrentPosition, which the
        // ticker and gestures use.
        playerSeekprogress.setMax((int) player.getDuration());
        playerTotalduration.setText(formatTime(player.getDuration()));
        // Reapplied so a speed picked on an earlier video carries over.
        player.setPlaySpeed(speed);
        player.start();
        // A video_time above 0 offers to resume. The left button seeks to the tip popup's index
        // times 1000, and the right button just closes the popup.
        if (videoTime > 0) {
            popupManager.showTipPopup(playerSeekprogress);
            popupManager.tipPopup.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    player.seekTo(popupManager.tipPopup.getIndex() * 1000);
                    popupManager.dismissTipPopup();
                }
            });
            popupManager.tipPopup.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupManager.dismissTipPopup();
                }
            });
        }
        playerBtn.setSelected(true);
        // Removing first keeps a single ticker chain when prepare runs again.
        handler.removeCallbacks(progressTicker);
        handler.post(progressTicker);
        if (!firstReported) {
            firstReported = true;
            // Only the watch_learnPlan and education_CPE sources send a first report, each through
            // its own call with status 0.
            if (TextUtils.equals(courseSource, "watch_learnPlan")) {
                courseClient.reportFirstSocket(socketBean(0));
            } else if (TextUtils.equals(courseSource, "education_CPE")) {
                courseClient.reportEducationRecord(socketBean(0));
            }
        }
    }

    public void onVideoCompleted() {
        handler.removeCallbacks(progressTicker);
        // One last update after the ticker stops, so the bar and time show the final position.
        showProgress();
        playerBtn.setSelected(false);
        replayLinear.setVisibility(View.VISIBLE);
        // Status 1 marks the video as watched to the end. The education_CPE source also submits
        // its sign-in.
        reportProgress(1);
        if (TextUtils.equals(courseSource, "education_CPE")) {
            courseClient.submitSign(String.valueOf(userId), String.valueOf(courseId), String.valueOf(videoId));
        }
    }

    public void showProgress() {
        long position = player.getCurrentPosition();
        playerSeekprogress.setProgress((int) position);
        playerCurrentduration.setText(formatTime(position));
    }

    public CourseSocketBean socketBean(int status) {
        CourseSocketBean bean = new CourseSocketBean();
        bean.setUser_id(userId);
        bean.setPackage_id(packageId);
        bean.setCourse_id(courseId);
        bean.setSection_id(sectionId);
        bean.setVideo_id(videoId);
        // Watch time is in whole seconds, so 125400 ms gives 125.
        bean.setWatch_time((int) (player.getCurrentPosition() / 1000));
        // Type 2 for live playback (live_steraming 100) and 1 for anything else.
        bean.setVideo_type(liveStreaming == 100 ? 2 : 1);
        bean.setStatus(status);
        bean.setDays(days);
        bean.setPlan_id(planId);
        return bean;
    }

    /** status 1: watched to the end; 0: stopped part way. Nothing is sent before a video played. */
    public void reportProgress(int status) {
        // No prepared media means nothing has played yet, and a package that is not bought never
        // reports.
        if (player.getMediaInfo() == null || buyState != 1) {
            return;
        }
        courseClient.reportReplaySocket(socketBean(status));
    }

    public static String formatTime(long ms) {
        // Minutes are not wrapped into hours: 3725000 ms is 3725 s, shown as "62:05".
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void togglePlay() {
        // Pausing sends a status 0 report. Starting is allowed only for a bought package.
        if (player.isPlaying()) {
            player.pause();
            playerBtn.setSelected(false);
            reportProgress(0);
        } else if (buyState == 1) {
            player.start();
            playerBtn.setSelected(true);
            handler.removeCallbacks(progressTicker);
            handler.post(progressTicker);
        }
    }

    @Override
    public void getVideoCollectResult(int collectType, int data) {
        this.collectType = collectType;
        playerCollect.setSelected(collectType == 1);
    }

    @Override
    public void signinResult(int status, String cpeIntegral) {
        if (status == 1 && !TextUtils.isEmpty(cpeIntegral)) {
            showToast(getString(R.string.player_signed, cpeIntegral));
        }
    }

    @Override
    public void checkWitherSigninResult(int status) {
        danmuTextcontent.setText(status == 1 ? getString(R.string.player_sign_done) : "");
    }

    @Override
    public void getCoursePackageBuyState(int buyState) {
        // Applying again only on a change avoids a second auth request when the server agrees with
        // the extras, for example when both are 1.
        boolean changed = this.buyState != buyState;
        this.buyState = buyState;
        if (changed) {
            applyBuyState();
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // While locked, only the lock button responds.
        if (locked && id != R.id.player_lockedscreen) {
            return;
        }
        if (id == R.id.btn_call) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone))));
        } else if (id == R.id.btn_pay) {
            Intent intent = new Intent().setClassName(this, "com.cyvetix.youcaiwx.module.pay.CommitOrderActivity");
            intent.putExtra("course_PackageId", packageId);
            intent.putExtra("course_coverimage", coverImage);
            startActivity(intent);
        } else if (id == R.id.player_back) {
            // In full screen, back first leaves full screen, and a second tap closes the player.
            if (fullScreen) {
                toggleFullScreen();
            } else {
                finish();
            }
        } else if (id == R.id.player_share) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, videoName == null ? "" : videoName);
            startActivity(Intent.createChooser(share, getString(R.string.player_share)));
        } else if (id == R.id.player_btn) {
            togglePlay();
        } else if (id == R.id.player_fullscreen) {
            toggleFullScreen();
        } else if (id == R.id.player_quality) {
            // The current quality's position among these four names, or -1 if it is none of them,
            // is passed to the popup.
            int index = Arrays.asList("FD", "LD", "SD", "HD").indexOf(player.getCurrentQuality());
            popupManager.showQualityPopup(playerRelativelayout, index);
            popupManager.qualityPopup.setQualityListener(new QualityPopup.QualityListener() {
                @Override
                public void onQualitySelected(String quality) {
                    player.changeQuality(quality);
                    playerQuality.setText(quality);
                }
            });
        } else if (id == R.id.player_speed) {
            // Created once and reused. Its listener stores the speed, so onVideoPrepared reapplies
            // it on later videos.
            if (speedPopup == null) {
                speedPopup = new SpeedPopup(this);
                speedPopup.setSpeedListener(new SpeedPopup.OnSpeedSelectedListener() {
                    @Override
                    public void onSpeedSelected(float selected) {
                        speed = selected;
                        player.setPlaySpeed(selected);
                        playerSpeed.setText(selected + "X");
                    }
                });
            }
            speedPopup.setSpeed(speed);
            speedPopup.showAt(playerRelativelayout);
        } else if (id == R.id.player_handouts) {
            if (!TextUtils.isEmpty(handoutsUrl)) {
                // Switches to the handouts page and posts the URL on the event bus.
                viewpager.setCurrentItem(2);
                EventBus.getDefault().post(handoutsUrl);
            } else {
                showToast(getString(R.string.player_no_handouts));
            }
        } else if (id == R.id.player_setting) {
            // Posted sticky, so a note view that registers after the post still receives the user
            // and video ids.
            EventBus.getDefault().postSticky(noteEvent());
            popupManager.showNotePopup(playerRelativelayout, playerRelativelayout.getHeight());
            popupManager.notePopup.setCallback(new NotePopup.NoteCallback() {
                @Override
                public void onActionClick(View view, int noteId, int position) {
                    showNoteDetail(noteId);
                }
            });
        } else if (id == R.id.player_collect) {
            courseClient.submitVideoCollection(packageId, courseId, sectionId, videoId, userId, collectType);
        } else if (id == R.id.player_ask_question) {
            Intent intent = new Intent().setClassName(this, "com.cyvetix.youcaiwx.module.user.activity.BookAnswerActivity");
            intent.putExtra("type", "type_questionask");
            intent.putExtra("course_id", courseId);
            intent.putExtra("section_name", videoName);
            startActivity(intent);
        } else if (id == R.id.player_exit_pdf) {
            pdfView.setVisibility(View.GONE);
            playerPDFPage.setVisibility(View.GONE);
            playerExitPdf.setVisibility(View.GONE);
        } else if (id == R.id.player_lockedscreen) {
            locked = !locked;
            playerLockedscreen.setSelected(locked);
            mGestureView.setGestureEnabled(!locked);
        } else if (id == R.id.down_video) {
            // Only watch_record entries are rewritten. Their course id, name and teacher come from
            // the catalogue and introduction loaded here, via the preferences that selectVideo and
            // loadIntroduction stored. The entries are changed in place, so the list passed on
            // carries the new values.
            if (TextUtils.equals(courseSource, "watch_record") && downloadInfoList != null) {
                // A watch record knows only its ids: its video is filed under the course loaded here.
                PreferenceHelper prefs = PreferenceHelper.getInstance(this);
                for (PreparedDownloadInfoBean info : downloadInfoList) {
                    info.setCourseId(String.valueOf(courseId));
                    info.setCourseName(prefs.getString("GUAN_jilu_courseName", ""));
                    info.setTeacherName(prefs.getString("GUAN_jilu_teacherName", ""));
                }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("page", 1);
            bundle.putParcelableArrayList("downloadinfoList", downloadInfoList);
            startActivity(OfflineCourseActivity.class, bundle);
        } else if (id == R.id.noteaskquestion) {
            // Pausing through togglePlay also sends a progress report before the notes screen
            // opens.
            if (player.isPlaying()) {
                togglePlay();
            }
            Bundle bundle = new Bundle();
            bundle.putInt("user_id", userId);
            bundle.putInt("package_id", packageId);
            bundle.putInt("course_id", courseId);
            bundle.putInt("section_id", sectionId);
            bundle.putInt("video_id", videoId);
            // The position is passed in whole seconds.
            bundle.putInt("wath_time", (int) (player.getCurrentPosition() / 1000));
            bundle.putInt("type_alter", 1);
            startActivity(StudyNotesActivity.class, bundle);
        }
    }

    /** A note tapped in the note list: its detail, where it is edited or deleted. */
    public void showNoteDetail(int noteId) {
        // Built once on first use. Both its navigation and action listeners just close it.
        if (noteDetailPopup == null) {
            noteDetailPopup = new NoteDetailPopup(this, playerRelativelayout.getHeight());
            noteDetailPopup.setNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noteDetailPopup.dismissPopup();
                }
            });
            noteDetailPopup.setActionListener(new NoteDetailPopup.ActionListener() {
                @Override
                public void onAction(View view) {
                    noteDetailPopup.dismissPopup();
                }
            });
        }
        DownloadListBean event = noteEvent();
        // The note id travels in the same bundle as the user and video ids. The popup is shown
        // before the sticky event is posted.
        event.getBundle().putInt("note_id", noteId);
        noteDetailPopup.showPopup(playerRelativelayout);
        EventBus.getDefault().postSticky(event);
    }

    /** What the note popups read from the bus: the user and the playing video. */
    public DownloadListBean noteEvent() {
        // Built at post time, so it names whichever video is playing then.
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", userId);
        bundle.putInt("package_id", packageId);
        bundle.putInt("course_id", courseId);
        bundle.putInt("video_id", videoId);
        return new DownloadListBean(bundle);
    }

    public void toggleFullScreen() {
        fullScreen = !fullScreen;
        // Full screen changes only the orientation: landscape when on, portrait when off.
        setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        playerFullscreen.setSelected(fullScreen);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses through togglePlay, which sends a status 0 report.
        if (player.isPlaying()) {
            togglePlay();
        }
    }

    @Override
    protected void onDestroy() {
        // The ticker is removed before release, so it cannot read a released player.
        handler.removeCallbacks(progressTicker);
        popupManager.dismissTipPopup();
        popupManager.dismissQualityPopup();
        popupManager.dismissNotePopup();
        if (noteDetailPopup != null) {
            noteDetailPopup.dismissPopup();
        }
        player.release();
        super.onDestroy();
    }
}
