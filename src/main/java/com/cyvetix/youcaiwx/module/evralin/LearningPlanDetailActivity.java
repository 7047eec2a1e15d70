/*
 * Shows a study plan as a horizontal strip of dates and a vertical list of that day's videos.
 * initData reads the plan ids from the intent and asks the presenter to load the plan. The
 * presenter answers through the PlanView callbacks: getPlanDetailList fills the date strip, and
 * getPlanDetailVideoList fills the video list. A date becomes the selection in one of three ways:
 * the user taps it, it is the entry with sameday == 1, or it is the first date when no entry has
 * that flag. Choosing a date stores its days value in the shared days field and then requests that
 * day's videos. onResume requests the videos for the current choice again, and the toolbar button
 * or a status of "2" lets the user leave the plan.
 */
package com.cyvetix.youcaiwx.module.evralin;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.download.PreparedDownloadInfoBean;
import com.cyvetix.youcaiwx.entity.evralin.LearnPlanDetailBean;
import com.cyvetix.youcaiwx.entity.evralin.LearnPlanDetailVideoBean;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.TESTMODEActivity;
import com.cyvetix.youcaiwx.utils.baseadapter.CenterLayoutManager;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.base.lib.adapter.evralin.DateAdapter;
import app.evralin.adapter.VideoPlanAdapter;
import app.dialog.ui.TwoButtonDialog;
import app.plan.learn.StudyPlanPresenter;
import app.client.module.mvp.view.plan.PlanView;
import app.common.image.ImageLoader2;
import recycler.decoration.OnItemClickListener;
import recycler.decoration.OnItemSelectedListener;
import app.common.core.util.prefs.PreferenceHelper;
import app.toast.CustomToast;
import com.bumptech.glide.request.RequestOptions;

/**
 * Acts as the presenter's PlanView, so every load result and exit result comes back through the
 * overridden callbacks below; it is also the click listener for the study-record button.
 */
public class LearningPlanDetailActivity extends BaseActivity implements PlanView, View.OnClickListener {
    public TextView titleText;
    public TextView filterButton;
    public Toolbar toolbar;
    //toolbar下的线
    public View dividerView;
    public ImageView advertImage;
    public TextView monthText;
    public TextView yearText;
    public LinearLayout dateContainer;
    public RecyclerView dateRecyclerView;
    public RecyclerView videoRecyclerView;
    public LoadingLayout loadingLayout;
    public TextView recordButton;

    public Bundle extras;
    /**
     * Holds the activity itself, so that code inside anonymous listeners can pass a Context
     * without writing the qualified this.
     */
    public LearningPlanDetailActivity hostActivity;
    /**
     * Lays out the date strip horizontally; code calls its smoothScrollToPosition to bring the
     * chosen date into view.
     */
    public CenterLayoutManager dateLayoutManager;
    /**
     * Sends every network request (plan content, plan videos, exiting the plan) and reports back
     * through this activity's PlanView methods.
     */
    public StudyPlanPresenter navigator;

    public DateAdapter dateAdapter;
    public VideoPlanAdapter videoAdapter;
    public List<LearnPlanDetailBean.DataBean.DateBean> dateList = new ArrayList<>();
    public List<LearnPlanDetailVideoBean.DataBean.VideoBean> videoList = new ArrayList<>();
    /**
     * courseId, planId and planType come from intent extras and userId comes from preferences;
     * each is 0 when its key is missing, and all four are sent with every presenter request.
     */
    public int courseId, planId, userId, planType;
    /**
     * Read from the "over" extra; only the exact string "2" triggers the blocking exit dialog in
     * initData, and a null value never matches.
     */
    public String status;//计划是否已经结束？
    public LearnPlanDetailBean.DataBean.DateBean selectedDate;//选中的时间日期实体bean
    public int selectedIndex = -1;//选中的日期索引，-1表示尚未手动选择
    /**
     * Holds the days value of the date that was chosen last; loadPlanVideos uses it, and it is
     * also passed to the player as the "days" extra.
     */
    public int days = 0;//选中的日期天数

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_detail;
    }

    /**
     * Binds views and builds the presenter and layout managers; initData depends on navigator,
     * titleText and loadingLayout being set here.
     */
    @Override
    public void findViews(final Bundle savedInstanceState) {
        ButterKnife.bind(LearningPlanDetailActivity.this);
        titleText = (TextView) findViewById(R.id.page_title);
        filterButton = (TextView) findViewById(R.id.filter_button);
        toolbar = (Toolbar) findViewById(R.id.page_toolbar);
        dividerView = findViewById(R.id.toobar_divider);
        advertImage = (ImageView) findViewById(R.id.plan_advert);
        monthText = (TextView) findViewById(R.id.current_month);
        yearText = (TextView) findViewById(R.id.current_year);
        dateContainer = (LinearLayout) findViewById(R.id.day_container);
        dateRecyclerView = (RecyclerView) findViewById(R.id.date_layout);
        videoRecyclerView = (RecyclerView) findViewById(R.id.video_layout);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        recordButton = (TextView) findViewById(R.id.study_record);
        recordButton.setOnClickListener(this);
        hostActivity = LearningPlanDetailActivity.this;
        // userId falls back to 0 when no "user_id" preference is stored, and the request is still
        // sent with that value.
        userId = PreferenceHelper.getInstance(hostActivity).getInt("user_id", 0);
        // The presenter receives this activity as its view, which is how its results reach
        // getPlanDetailList, getPlanDetailVideoList and the other callbacks.
        navigator = new StudyPlanPresenter(this);
        dateLayoutManager = new CenterLayoutManager(hostActivity);
        dateLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dateRecyclerView.setLayoutManager(dateLayoutManager);
        // Nested scrolling is turned off on both lists, here and below.
        dateRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(hostActivity);
        videoLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        videoLayoutManager.setReverseLayout(false);
        videoRecyclerView.setLayoutManager(videoLayoutManager);
        videoRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Sets the toolbar up as the action bar with an up arrow that closes the screen, and turns
     * filterButton into the control for leaving the plan.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        dividerView.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // from its minimum size first; the drawable goes in the left slot.
        Drawable rightDrawable = ContextCompat.getDrawable(this, R.drawable.exit_plan);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        filterButton.setCompoundDrawables(rightDrawable, null, null, null);
        filterButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The dialog is not cancelable and ignores touches
                                                // outside it, so the user must press one of its two
                                                // buttons.
                                                TwoButtonDialog dialog = new TwoButtonDialog(LearningPlanDetailActivity.this);
                                                dialog.initView();
                                                dialog.setMessage(getResources().getString(R.string.america_plan_exit_tips_title));
                                                dialog.setTitle(getResources().getString(R.string.america_plan_exit_tips));
                                                dialog.setCancelable(false);
                                                dialog.setCanceledOnTouchOutside(false);
                                                // The confirm handler is empty. Exiting happens only
                                                // through the handler passed to setCancelButton,
                                                // which shows a progress indicator and calls
                                                // exitPlan; exitPlanResult then handles the result.
                                                dialog.setConfirmButton(getResources().getString(R.string.america_confirm), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                    }
                                                });
                                                dialog.setCancelButton(getResources().getString(R.string.america_cancel), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        setProcessLoading(null, true);
                                                        navigator.exitPlan(userId, planId, planType);
                                                    }
                                                });
                                                dialog.show();
                                            }
                                        }
        );
    }

    /**
     * Reads the plan from the intent and starts the first load; the date and video lists are
     * filled later by the presenter callbacks.
     */
    @Override
    public void initData() {
        super.initData();
        // Both lists are replaced with new empty ones, so the dateList.size() check in onResume
        // skips all work until getPlanDetailList fills the list.
        dateList = new ArrayList<>();
        videoList = new ArrayList<>();
        extras = getIntent().getExtras();
        if (extras != null) {
            //获取计划id
            courseId = extras.getInt("course_id", 0);
            planId = extras.getInt("id", 0);
            //获取计划类型
            planType = extras.getInt("type", 0);
            //获取是否已结束状态
            status = extras.getString("over");
            // The title falls back to the evralin_plan_title string when the "defaultTitle" extra
            // is missing.
            String title = extras.getString("defaultTitle", getResources().getString(R.string.evralin_plan_title));
            titleText.setText(title);
            navigator.loadStudyContent(userId, courseId, planId, planType);
        } else {
            // With no extras, no request is sent, so planId and the other ids stay 0, and status
            // stays null.
            if (loadingLayout != null) {
                loadingLayout.showLoading();
            }
        }
        // Retrying sends the same content request again with the current ids.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.loadStudyContent(userId, courseId, planId, planType);
            }
        });
        // TextUtils.equals returns true only for an exact "2" and false for null, so a screen
        // opened without extras never shows this dialog.
        if (TextUtils.equals(status, String.valueOf(2))) {
            TwoButtonDialog showDialog = new TwoButtonDialog(this);
            showDialog.initView();
            showDialog.setMessage(getResources().getString(R.string.cs_plan_exit_tips1));
            showDialog.setTitle(getResources().getString(R.string.cs_plan_exit_tips2));
            showDialog.setCancelable(false);
            showDialog.setCanceledOnTouchOutside(false);
            // setButtonsVisible(false) is called before the single cancel-button handler is
            // attached; that handler shows progress and calls exitPlan, the same as the toolbar
            // dialog.
            showDialog.setButtonsVisible(false);
            showDialog.setCancelButton(getResources().getString(R.string.evralin_exit_plan), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setProcessLoading(null, true);
                    navigator.exitPlan(userId, planId, planType);
                }
            });
            showDialog.show();
        }
    }

    //获取学习详情
    @Override
    public void getPlanDetailList(LearnPlanDetailBean learnPlanDetailBean) {
        // Loads the advert image, then replaces dateList and shows the strip; a null bean, null
        // data, or a null or empty date list hides the strip.
        if (learnPlanDetailBean != null) {
            if (learnPlanDetailBean.getData() != null) {
                String imagePath = learnPlanDetailBean.getData().getAdvert();
                // The image request is skipped once the activity is finishing, and dates are still
                // processed after that.
                if (!isFinishing()) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.load_course_bg)
                            .error(R.drawable.error_course_bg);
                    ImageLoader2.load(this, imagePath, advertImage, options);
                }
                if (learnPlanDetailBean.getData().getDate() != null && learnPlanDetailBean.getData().getDate().size() > 0) {
                    List<LearnPlanDetailBean.DataBean.DateBean> dateBeans = learnPlanDetailBean.getData().getDate();
                    // dateList is cleared and refilled in place rather than replaced, so the field
                    // keeps the same list object it had before.
                    dateList.clear();
                    dateList.addAll(dateBeans);
                    dateContainer.setVisibility(View.VISIBLE);
                    showDateList();
                } else {
                    dateContainer.setVisibility(View.GONE);
                }
            } else {
                dateContainer.setVisibility(View.GONE);
            }
        } else {
            dateContainer.setVisibility(View.GONE);
        }
    }

    //获取学习视频集合详情
    @Override
    public void getPlanDetailVideoList(LearnPlanDetailVideoBean learnPlanDetailVideoBean) {
        // Replaces videoList and shows it only when the response holds at least one video; in
        // every other case the layout's showLoading is called and videoList keeps its earlier
        // contents.
        if (learnPlanDetailVideoBean != null) {
            if (learnPlanDetailVideoBean.getData() != null) {
                if (learnPlanDetailVideoBean.getData().getVideo() != null && learnPlanDetailVideoBean.getData().getVideo().size() > 0) {
                    List<LearnPlanDetailVideoBean.DataBean.VideoBean> videoBeans = learnPlanDetailVideoBean.getData().getVideo();
                    videoList.clear();
                    videoList.addAll(videoBeans);
                    showVideoList();
                } else {
                    if (loadingLayout != null) {
                        loadingLayout.showLoading();
                    }
                }
            } else {
                if (loadingLayout != null) {
                    loadingLayout.showLoading();
                }
            }
        } else {
            if (loadingLayout != null) {
                loadingLayout.showLoading();
            }
        }
    }

    /**
     * Attaches or updates the video adapter and sets both listeners again on each call; with an
     * empty videoList it only calls the layout's showLoading.
     */
    public final void showVideoList() {
        if (videoList.size() > 0) {
            // The adapter is created only once, with index 0 selected; later calls hand the new
            // list to setVideos, and the selection is not reset.
            if (videoAdapter == null) {
                videoAdapter = new VideoPlanAdapter(hostActivity, videoList);
                videoAdapter.setSelectedIndex(0);//默认选中第一个
                videoRecyclerView.setAdapter(videoAdapter);
            } else {
                videoAdapter.setVideos(videoList);
            }
            // Each callback reads videoList.get(position) when the click happens, so it sees the
            // list as it stands at that moment, not as it was when the listener was set.
            videoAdapter.setListener(new VideoPlanAdapter.OnVideoActionListener() {
                @Override
                public void onPlayClick(int position) {
                    // Whether or not sameday is "1", the PDF screen gets the same extras: the
                    // video name as "defaultTitle" and the handouts value as "defaultUrl".
                    if (TextUtils.equals(videoList.get(position).getSameday(), String.valueOf(1))) {
                        Bundle sameDayExtras = new Bundle();
                        sameDayExtras.putString("defaultTitle", videoList.get(position).getVideo_name());
                        sameDayExtras.putString("defaultUrl", videoList.get(position).getHandouts());
                        startActivity(LoadPdfActivity.class, sameDayExtras);
                    } else {
                        Bundle regularDayExtras = new Bundle();
                        regularDayExtras.putString("defaultTitle", videoList.get(position).getVideo_name());
                        regularDayExtras.putString("defaultUrl", videoList.get(position).getHandouts());
                        startActivity(LoadPdfActivity.class, regularDayExtras);
                    }

                }

                @Override
                public void onStudyClick(int position) {
                    // Opens the exercise screen for this video's know_id with exercise_type "exam"
                    // and plate_id 14; both sameday branches send the same extras.
                    LearnPlanDetailVideoBean.DataBean.VideoBean videoBean = videoList.get(position);
                    if (TextUtils.equals(videoBean.getSameday(), String.valueOf(1))) {
                        Bundle sameDayExtras = new Bundle();
                        sameDayExtras.putInt("course_id", courseId);
                        sameDayExtras.putString("exercise_type", "exam");
                        sameDayExtras.putInt("plate_id", 14);
                        sameDayExtras.putString("know_id", videoBean.getKnow_id());
                        sameDayExtras.putString("video_name", videoBean.getVideo_name());
                        startActivity(TESTMODEActivity.class, sameDayExtras);
                    } else {
                        Bundle regularDayExtras = new Bundle();
                        regularDayExtras.putInt("course_id", courseId);
                        regularDayExtras.putString("exercise_type", "exam");
                        regularDayExtras.putInt("plate_id", 14);
                        regularDayExtras.putString("know_id", videoBean.getKnow_id());
                        regularDayExtras.putString("video_name", videoBean.getVideo_name());
                        startActivity(TESTMODEActivity.class, regularDayExtras);
                    }
                }
            });
            videoAdapter.setClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Both branches open the player with the same extras; only the order of the
                    // "position" and "days" puts differs between them.
                    if (TextUtils.equals(videoList.get(position).getSameday(), String.valueOf(1))) {
                        LearnPlanDetailVideoBean.DataBean.VideoBean videoBean = videoList.get(position);
                        Bundle sameDayExtras = new Bundle();
                        sameDayExtras.putInt("course_PackageId", videoBean.getPackage_id());
                        sameDayExtras.putInt("course_buy_state", 1);
                        sameDayExtras.putString("course_source", "watch_learnPlan");
                        sameDayExtras.putInt("course_un_con", videoBean.getIs_zhengke());
                        sameDayExtras.putString("VideoId", videoBean.getVideoId());
                        // Integer.parseInt throws NumberFormatException if course_id is null or
                        // not a whole number, and in that case no screen is opened.
                        sameDayExtras.putInt("course_id", Integer.parseInt(videoBean.getCourse_id()));
                        sameDayExtras.putInt("section_id", videoBean.getSection_id());
                        sameDayExtras.putInt("video_id", videoBean.getVideo_id());
                        sameDayExtras.putInt("plan_id", planId);
                        sameDayExtras.putInt("days", days);
                        sameDayExtras.putInt("position", position);
                        //视频下载实体
                        PreparedDownloadInfoBean infoBean = new PreparedDownloadInfoBean();
                        infoBean.setCourseId(videoBean.getCourse_id());
                        infoBean.setCourseName(videoBean.getCourse_name());
                        infoBean.setTeacherName(videoBean.getTeacher_name());
                        infoBean.setSectionId(String.valueOf(videoBean.getSection_id()));
                        infoBean.setSectionName(videoBean.getSection_name());
                        infoBean.setVideoId(String.valueOf(videoBean.getVideo_id()));
                        infoBean.setVid(videoBean.getVideoId());
                        infoBean.setVideoName(videoBean.getVideo_name());
                        infoBean.setVideoDuration(videoBean.getVideo_time());
                        // The download list always holds exactly one entry, for the clicked video;
                        // because items is built as an ArrayList, the cast to ArrayList of
                        // Parcelable holds at runtime.
                        List<PreparedDownloadInfoBean> items = new ArrayList<>();
                        items.add(infoBean);
                        sameDayExtras.putParcelableArrayList("downloadinfoList", (ArrayList<? extends Parcelable>) items);
                        startActivity(VideoPlayPageActivity.class, sameDayExtras);
                    } else {
                        LearnPlanDetailVideoBean.DataBean.VideoBean videoBean = videoList.get(position);
                        Bundle sameDayExtras = new Bundle();
                        sameDayExtras.putInt("course_PackageId", videoBean.getPackage_id());
                        sameDayExtras.putInt("course_buy_state", 1);
                        sameDayExtras.putString("course_source", "watch_learnPlan");
                        sameDayExtras.putInt("course_un_con", videoBean.getIs_zhengke());
                        sameDayExtras.putString("VideoId", videoBean.getVideoId());
                        sameDayExtras.putInt("course_id", Integer.parseInt(videoBean.getCourse_id()));
                        sameDayExtras.putInt("section_id", videoBean.getSection_id());
                        sameDayExtras.putInt("video_id", videoBean.getVideo_id());
                        sameDayExtras.putInt("plan_id", planId);
                        sameDayExtras.putInt("position", position);
                        sameDayExtras.putInt("days", days);
                        //视频下载实体
                        PreparedDownloadInfoBean infoBean = new PreparedDownloadInfoBean();
                        infoBean.setCourseId(videoBean.getCourse_id());
                        infoBean.setCourseName(videoBean.getCourse_name());
                        infoBean.setTeacherName(videoBean.getTeacher_name());
                        infoBean.setSectionId(String.valueOf(videoBean.getSection_id()));
                        infoBean.setSectionName(videoBean.getSection_name());
                        infoBean.setVideoId(String.valueOf(videoBean.getVideo_id()));
                        infoBean.setVid(videoBean.getVideoId());
                        infoBean.setVideoName(videoBean.getVideo_name());
                        infoBean.setVideoDuration(videoBean.getVideo_time());
                        List<PreparedDownloadInfoBean> items = new ArrayList<>();
                        items.add(infoBean);
                        sameDayExtras.putParcelableArrayList("downloadinfoList", (ArrayList<? extends Parcelable>) items);
                        startActivity(VideoPlayPageActivity.class, sameDayExtras);
                    }
                }
            });
            // The layout switches to content only after the adapter and both listeners are in
            // place.
            if (loadingLayout != null) {
                loadingLayout.showContent();
            }
        } else {
            if (loadingLayout != null) {
                loadingLayout.showLoading();
            }
        }
    }

    /**
     * A result of 1 closes the screen; any other value keeps it open and shows a failure toast.
     * The progress from setProcessLoading is dismissed through showLoadingFinish.
     */
    @Override
    public void exitPlanResult(int result) {
        if (result == 1) {
            finish();
        } else {
            CustomToast.showBottomShort(this, getResources().getString(R.string.evralin_exit_fail));
        }
    }

    /**
     * Presenter failures switch the layout to its error state, whose retry button sends
     * loadStudyContent again.
     */
    @Override
    public void showError() {
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
    }

    /**
     * The presenter's showLoading callback shows the layout's empty state, not its loading state.
     */
    @Override
    public void showLoading() {
        if (loadingLayout != null) {
            loadingLayout.showEmpty();
        }
    }

    /**
     * Dismisses the progress indicator that setProcessLoading started before exitPlan.
     */
    @Override
    public void showLoadingFinish() {
        dismissPorcess();
    }

    /**
     * Only the study-record button is registered with this listener in this class, and it opens
     * the learning-record screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.study_record:
                startActivity(LearingRecordActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Requests the videos again every time the screen becomes visible, so it does nothing until
     * dateList has entries.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dateList.size() > 0) {
            // With no manual choice yet, the first date is checked and then every date is scanned;
            // a sameday == 1 entry takes the check from the first date, sets days and requests its
            // videos.
            if (selectedIndex == -1) {
                if (dateList.size() > 0) {
                    dateList.get(0).setChecked(true);
                    if (dateAdapter != null) {
                        dateAdapter.notifyDataSetChanged();
                    }
                    for (int i = 0, len = dateList.size(); i < len; i++) {
                        int sameday = dateList.get(i).getSameday();
                        //只加载当天的视频
                        if (sameday == 1) {
                            // Example: with dates A (sameday 0) and B (sameday 1), A is checked
                            // first, then at i = 1 A is unchecked, days becomes B's days, and B's
                            // videos are requested; B itself is not marked as checked here.
                            dateList.get(0).setChecked(i == 0);
                            days = dateList.get(i).getDays();
                            navigator.loadPlanVideos(userId, courseId, planId, planType, sameday, days);
                        }
                    }
                }
            } else {
                // selectedIndex is set only in onItemSelected, which runs only after showDateList
                // has created dateAdapter, so the adapter is non-null here; the index must still
                // be within dateList, and get throws if a reload has made the list shorter.
                selectedDate = dateList.get(selectedIndex);
                yearText.setText(selectedDate.getYmonth());
                monthText.setText(String.valueOf(selectedDate.getMonth()));
                for (int i = 0, len = dateList.size(); i < len; i++) {
                    if (i == selectedIndex) {
                        dateList.get(i).setChecked(true);
                    } else {
                        dateList.get(i).setChecked(false);
                    }
                }
                // Repeats the tap logic from showDateList, except that the strip is not scrolled.
                dateAdapter.notifyDataSetChanged();
                days = selectedDate.getDays();
                // Videos are requested only when is_rest is 1; any other value shows the layout's
                // showLoading state, and the old list stays in place.
                if (selectedDate.getIs_rest() == 1) {//开课
                    navigator.loadPlanVideos(userId, courseId, planId, planType, selectedDate.getSameday(), days);
                } else {//未开课
                    if (loadingLayout != null) {
                        loadingLayout.showLoading();
                    }
                }
            }
        }
    }

    /**
     * Connects the date strip to dateList and picks the first date to show: the first entry with
     * sameday == 1, or else the first entry.
     */
    public final void showDateList() {
        if (dateAdapter == null) {
            dateAdapter = new DateAdapter(hostActivity, dateList);
            dateRecyclerView.setAdapter(dateAdapter);
        } else {
            dateAdapter.setDates(dateList);
        }
        //item切换点击监听器
        dateAdapter.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                // Storing the tapped index is what makes onResume request this date again, instead
                // of running its sameday scan.
                selectedIndex = position;
                // Each scroll call gets a new empty RecyclerView.State, because this layout
                // manager's scroll call requires one.
                dateLayoutManager.smoothScrollToPosition(dateRecyclerView, new RecyclerView.State(), position);
                selectedDate = dateList.get(position);
                yearText.setText(selectedDate.getYmonth());
                monthText.setText(String.valueOf(selectedDate.getMonth()));
                for (int i = 0, len = dateList.size(); i < len; i++) {
                    if (i == position) {
                        dateList.get(i).setChecked(true);
                    } else {
                        dateList.get(i).setChecked(false);
                    }
                }
                dateAdapter.notifyDataSetChanged();
                days = selectedDate.getDays();
                if (selectedDate.getIs_rest() == 1) {//开课
                    navigator.loadPlanVideos(userId, courseId, planId, planType, selectedDate.getSameday(), days);
                } else {//未开课
                    if (loadingLayout != null) {
                        loadingLayout.showLoading();
                    }
                }
            }
        });
        //显示当日的
        for (int i = 0, len = dateList.size(); i < len; i++) {
            // Only the first entry with sameday == 1 is used, because the return below ends the
            // method; other entries keep whatever checked state they already had.
            int sameday = dateList.get(i).getSameday();
            if (sameday == 1) {
                dateLayoutManager.smoothScrollToPosition(dateRecyclerView, new RecyclerView.State(), i);
                dateList.get(i).setChecked(true);
                if (dateAdapter != null) {
                    dateAdapter.notifyDataSetChanged();
                }
                LearnPlanDetailBean.DataBean.DateBean dateBean = dateList.get(i);
                yearText.setText(dateBean.getYmonth());
                monthText.setText(String.valueOf(dateBean.getMonth()));
                days = dateList.get(i).getDays();
                if (dateBean.getIs_rest() == 1) {//开课
                    navigator.loadPlanVideos(userId, courseId, planId, planType, dateBean.getSameday(), days);
                } else {//未开课
                    if (loadingLayout != null) {
                        loadingLayout.showLoading();
                    }
                }
                // Returning here skips the first-date fallback below.
                return;
            }
        }

        //若无当天日期,默认选中第一个
        if (dateList.size() > 0) {
            // Fallback when no date has sameday == 1: the first date is checked and its videos are
            // requested without checking is_rest; the year and month texts are not updated, and
            // selectedIndex stays -1.
            dateList.get(0).setChecked(true);
            if (dateAdapter != null) {
                dateAdapter.notifyDataSetChanged();
            }
            int sameday = dateList.get(0).getSameday();
            days = dateList.get(0).getDays();
            // Example: with three dates all having sameday 0, days becomes
            // dateList.get(0).getDays() and the request is sent with sameday 0.
            navigator.loadPlanVideos(userId, courseId, planId, planType, sameday, days);
        }
    }

    /**
     * Left empty; all view setup happens in findViews and initToolbar.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
