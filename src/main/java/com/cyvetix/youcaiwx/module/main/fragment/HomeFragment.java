/*
 * Shows the app's home screen: a banner carousel, a flipping headline strip, a horizontal row of
 * live broadcasts and a vertical list of courses, plus buttons that open other screens. initView
 * binds the views and reads the stored user id, then initData creates a HomePresenter and asks it
 * for home data and message status. The presenter answers through showHomeInformation and
 * showMessageStatus, which fill four reusable lists and hand each one to its own show method.
 * Pull-to-refresh and load-more both re-request the whole home data. The scroll and refresh-header
 * listeners share refreshOffset and scrollOffset to slide one text view sideways.
 */
package com.cyvetix.youcaiwx.module.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.presenter.home.HomePresenter;
import app.view.home.HomeView;
import app.home.adapter.BroadcastAdapter;
import app.home.adapter.CurriculumAdapter;
import app.case_utils.FileLogger;
import app.common.util.DensityUtil;
import app.common.core.utils.device.DeviceUtils;
import com.app.core.util.display.ScreenUtils;
import app.common.core.util.prefs.PreferenceHelper;
import recycler.decoration.OnItemClickListener;
import recycler.decoration.SpacingDecoration;
import app.toast.CustomToast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.home.NewHomeBean;
import com.cyvetix.youcaiwx.entity.home.StatusHomeBean;
import com.cyvetix.youcaiwx.module.course.CourseListActivity;
import com.cyvetix.youcaiwx.module.course.CoursePlateActivity;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.module.home.InformationActivity;
import com.cyvetix.youcaiwx.module.home.LiveStreamingActivity;
import com.cyvetix.youcaiwx.module.home.MessageCenterActivity;
import com.cyvetix.youcaiwx.module.home.cpe.CPECourseActivity;
import com.cyvetix.youcaiwx.module.login.LoginActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.cyvetix.youcaiwx.module.main.activity.WebActivity;
import com.cyvetix.youcaiwx.widget.shimmer.ShimmerRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import com.cyvetix.youcaiwx.R;

public class HomeFragment extends BaseFragment implements OnBannerListener, HomeView,
        View.OnClickListener {

    /**
     * Holds the banner beans from the last shown home data; it is cleared and refilled on each
     * load, and OnBannerClick indexes into it by page position.
     */
    private List<NewHomeBean.DataBean.ListpicBean> bannerList;

    private List<NewHomeBean.DataBean.HotspotBean> hotspotList;

    private List<NewHomeBean.DataBean.BroadcastBean> broadcastList;

    private List<NewHomeBean.DataBean.CurriculumBean> curriculumList;

    private TextView liveStreamingText;

    private TextView courseListText;

    private TextView cpeText;

    private TextView informationText;

    private TextView auditionText;

    private ImageView statusImage;

    private RoundTextView liveStreamButton;

    private ViewFlipper hotspotFlipper;

    private ShimmerRecyclerView courseRecycler;

    private ShimmerRecyclerView horizontalRecycler;

    /**
     * Created on the first showLiveStream call and reused afterwards, so later loads only swap its
     * data.
     */
    private BroadcastAdapter broadcastAdapter;

    private CurriculumAdapter courseAdapter;

    private RoundTextView courseListButton;

    private SmartRefreshLayout refreshLayout;

    private Banner bannerView;

    private TextView emptyText;

    private NestedScrollView scrollView;

    /**
     * Half of the refresh header's current pull offset, set in onHeaderMoving and subtracted from
     * the text's horizontal shift.
     */
    private int refreshOffset = 0;

    /**
     * Scroll position clamped to the listener's threshold; used as the base of the text's
     * horizontal shift.
     */
    private int scrollOffset = 0;

    private HomePresenter homePresenter;

    /**
     * Stored user id, 0 when none is saved; 0 makes the home request send an empty user string and
     * skips the status request in initData.
     */
    private int userId;

    private PreferenceHelper prefsHelper;

    /**
     * One click timestamp shared by every debounced button in onClick, so all those buttons share
     * a single 1000 ms window.
     */
    private long lastClickTime2 = 0;

    private View headerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void showError() {

    }

    @Override
    public void initView(View view) {
        // userId is read here, and initData uses it, so initView has to run before initData.
        headerView = view.findViewById(R.id.home_header);
        emptyText = view.findViewById(R.id.tv_cpe);
        statusImage = view.findViewById(R.id.iv_message);
        statusImage.setOnClickListener(this);
        bannerView = view.findViewById(R.id.home_banner);
        hotspotFlipper = view.findViewById(R.id.viewFlipper);
        liveStreamingText = view.findViewById(R.id.brodcast_text);
        liveStreamingText.setOnClickListener(this);
        courseListText = view.findViewById(R.id.course_text);
        courseListText.setOnClickListener(this);
        cpeText = view.findViewById(R.id.course_cpe);
        cpeText.setOnClickListener(this);
        auditionText = view.findViewById(R.id.course_audition);
        auditionText.setOnClickListener(this);
        informationText = view.findViewById(R.id.information_text);
        informationText.setOnClickListener(this);
        horizontalRecycler = view.findViewById(R.id.broadcast_recycler);
        courseRecycler = view.findViewById(R.id.course_recycler);
        courseListButton = view.findViewById(R.id.home_course_list_button);
        courseListButton.setOnClickListener(this);
        scrollView = view.findViewById(R.id.scrollView);
        refreshLayout = view.findViewById(R.id.smartRefresh);
        LinearLayout courseList = view.findViewById(R.id.zhibo_course);
        liveStreamButton = view.findViewById(R.id.course_listlive);
        liveStreamButton.setOnClickListener(this);
        // A missing user_id falls back to 0, which later code treats as "no user".
        prefsHelper = PreferenceHelper.getInstance(getContext());
        userId = prefsHelper.getInt("user_id",0);
        boolean login_state = prefsHelper.getBoolean("is_login", false);

        //不允许recyclerView 滑动
        horizontalRecycler.setNestedScrollingEnabled(false);
        courseRecycler.setNestedScrollingEnabled(false);
        // Without focus, the recycler views do not pull the scroll view down to themselves when
        // their content is laid out.
        courseRecycler.setFocusable(false);
        horizontalRecycler.setFocusable(false);

        // Makes the header spacer exactly as tall as the status bar, so the content below starts
        // under it.
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams)
                headerView.getLayoutParams();
        headerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        headerParams.height = ScreenUtils.getStatusBarHeight(getContext());
        headerView.setLayoutParams(headerParams);
    }

    @Override
    public void initData() {
        // The four lists are created once here and then only cleared and refilled, so adapters and
        // listeners that got them keep pointing at the current data.
        bannerList = new ArrayList<>();
        hotspotList = new ArrayList<>();
        broadcastList = new ArrayList<>();
        curriculumList = new ArrayList<>();

        // The presenter must exist before onResume calls loadMessageStatus on it.
        homePresenter = new HomePresenter(this);
        if (userId == 0){
            homePresenter.loadHomeInformation("home","");
        } else {
            homePresenter.loadHomeInformation("home", String.valueOf(userId));
        }
        // 获取消息状态
        if (userId != 0){
            homePresenter.loadMessageStatus(userId);
        }

        // Layout managers and the banner loader are set before any data arrives; the show methods
        // only attach adapters and images.
        initRecyclerViews();
        initBanner();

        // A pull-down refresh repeats the same home request as the first load; showHomeInformation
        // ends the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (userId == 0){
                    homePresenter.loadHomeInformation("home","");
                } else {
                    homePresenter.loadHomeInformation("home", String.valueOf(userId));
                }
            }
        });
        // Load-more has no paging: it reloads the whole home data again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (userId == 0){
                    homePresenter.loadHomeInformation("home","");
                } else {
                    homePresenter.loadHomeInformation("home", String.valueOf(userId));
                }
                // Always shows the "no more content" bottom toast, whatever the reload returns.
                CustomToast.showBottomShort(appContext, "没有更多内容");
            }
        });
        //获取屏幕宽度
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // If the window manager is null the metrics stay at zero, screenWidth becomes 0, the
        // threshold goes negative, and the text never moves.
        final DisplayMetrics metrics = new DisplayMetrics();
        if (manager != null) {
            manager.getDefaultDisplay().getMetrics(metrics);
        }
        final int screenWidth = metrics.widthPixels;
        final int textWidth = DeviceUtils.measureTextWidth(emptyText);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Sets how far the text may slide: half the screen width minus half the text width
            // minus 21dp. Example: width 1080px, text 200px, 21dp = 63px at density 3, so 540 -
            // 100 - 63 = 377px.
            int threshold = (screenWidth / 2 - textWidth / 2) - DensityUtil.dip2px(getContext(), 21.0F);
            int lastY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // The shift only updates while the last seen position was below the threshold.
                // With a threshold of 377 and scrollY 500, the shift is clamped to 377. After
                // that, updates pause until one event has reported a position below the threshold
                // again.
                if (lastY < threshold) {
                    scrollY = Math.min(threshold, scrollY);
                    scrollOffset = scrollY > threshold ? threshold : scrollY;
                    // The pull offset is taken away. With scrollOffset 150 and refreshOffset 40,
                    // the text moves 110px to the right.
                    emptyText.setTranslationX(scrollOffset - refreshOffset);
                }
                // Inside the branch this stores the clamped value, so one jump past the threshold
                // leaves lastY equal to the threshold and stops further updates.
                lastY = scrollY;
            }
        });

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Halves the header's pixel offset: a pull of 120px stores 60, which moves the
                // text left by 60px in the next scroll update.
                refreshOffset = offset / 2;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Keeps the content usable during load-more, and lets load-more trigger even when the list
        // does not fill the screen.
        refreshLayout.setDisableContentWhenLoading(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableOverScrollBounce(true);
    }

    private void initRecyclerViews() {

        // Broadcasts scroll horizontally inside their row, while courses are stacked vertically
        // with 10dp spacing added by the decoration.
        LinearLayoutManager spanLayoutManager = new LinearLayoutManager(getContext());
        spanLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecycler.setLayoutManager(spanLayoutManager);

        horizontalRecycler.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager vertrialLayoutManager = new LinearLayoutManager(getContext());
        vertrialLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        int margin = DensityUtil.dip2px(10.0F);
        courseRecycler.addItemDecoration(new SpacingDecoration(0, margin, 0));
        courseRecycler.setItemAnimator(new DefaultItemAnimator());
        courseRecycler.setLayoutManager(vertrialLayoutManager);

    }

    private void initBanner() {

        bannerView.setOnBannerListener(this);
        // The banner hands each element given to setImages to this loader as path. showBanners
        // only passes ListpicBean items, so the cast holds.
        bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setPadding(DensityUtil.dip2px(context, 0.0F), 0,
                        DensityUtil.dip2px(context, 2.0F), 0);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Adds 2dp of right padding so neighbouring pages do not touch, and stretches the
                // image to fill the page.
                NewHomeBean.DataBean.ListpicBean info = (NewHomeBean.DataBean.ListpicBean) path;

                String courseCover = info.getImage_href();
                // Loads through the application context, so the request is not tied to the
                // fragment's lifecycle; corners are rounded with a 20px radius.
                Glide.with(context.getApplicationContext())
                        .load(courseCover)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                        .into(imageView);
            }
        });

        bannerView.setBannerStyle(1);
        bannerView.setIndicatorGravity(1);

        bannerView.setViewPagerIsScroll(true);

        // Each banner page stays 3000 ms before auto-advancing.
        bannerView.setDelayTime(3000);
    }

    private void showLiveStream(final List<NewHomeBean.DataBean.BroadcastBean> broadcasts) {
        // The adapter is created on the first call and then updated through setBroadcasts, so the
        // RecyclerView keeps the same adapter instance.
        if (broadcastAdapter == null) {
            broadcastAdapter = new BroadcastAdapter(broadcasts, getContext());
            horizontalRecycler.setAdapter(broadcastAdapter);
        } else {
            broadcastAdapter.setBroadcasts(broadcasts);
        }
        // The listener is replaced on every call so its closure reads the list that was passed in
        // most recently.
        broadcastAdapter.setListener(new BroadcastAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the player page for the tapped live item, passing its live id as
                // course_PackageId and its purchase flag as is_playback.
                int course_id = broadcasts.get(position).getLive_id();
                int is_playback = broadcasts.get(position).getIs_purchase();
                float price = broadcasts.get(position).getPrice();
                String imageurl = broadcasts.get(position).getApp_image();
                Bundle bundle = new Bundle();
                bundle.putInt("course_PackageId",course_id);
                bundle.putFloat("price",price);
                bundle.putInt("live_steraming",100);
                bundle.putString("course_coverimage",imageurl);
                bundle.putInt("is_playback",is_playback);
                openActivity(VideoPlayPageActivity.class, bundle);
            }
        });
    }

    private void showBanners(List<NewHomeBean.DataBean.ListpicBean> bannerBeans) {
        // An empty or null list leaves the images from the last load in place, and start() still
        // runs.
        if (bannerBeans != null && bannerBeans.size() > 0) {
            bannerView.setImages(bannerBeans);
            // Keeps every banner page alive, so a swipe back does not reload its image.
            bannerView.setOffscreenPageLimit(bannerBeans.size());
        }
        bannerView.start();
    }

    private void showHotspots(final List<NewHomeBean.DataBean.HotspotBean> hotspotBeans){
        // 移除上次加载的条目
        hotspotFlipper.removeAllViews();
        // Old children are removed first, so a refresh does not stack the new headlines after the
        // old ones. Each headline becomes one child, added in list order.
        for (int i = 0; i < hotspotBeans.size(); i++){
            View v = LayoutInflater.from(getContext()).inflate(R.layout.home_main_hotspot_item,null);
            TextView title = v.findViewById(R.id.tv_hotspot_title);
            title.setText(hotspotBeans.get(i).getTitle());
            hotspotFlipper.addView(v);
        }
        hotspotFlipper.setFlipInterval(4000);// 设置循环播放间隔（毫秒）
        hotspotFlipper.setAutoStart(false);// 不自动播放
        // Headlines flip every 4000 ms, but only when there are two or more; a single headline
        // stays still.
        if(hotspotBeans.size() <= 1){
            hotspotFlipper.stopFlipping();
        } else {
            hotspotFlipper.startFlipping();
        }

        hotspotFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Children were added in list order, so the displayed child index is also the
                // index of its bean. The tap opens a web page with that headline's link and title.
                int curIndex = hotspotFlipper.getDisplayedChild();
                View curView = hotspotFlipper.getCurrentView();
                final String hotspot_title = hotspotBeans.get(curIndex).getTitle();
                final String href = hotspotBeans.get(curIndex).getJumphref();
                Intent it_push_msg = new Intent(getContext(), WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web_link",href);
                bundle.putString("web_title",hotspot_title);
                it_push_msg.putExtras(bundle);
                startActivity(it_push_msg);
            }
        });
    }

    private void showCourses(final List<NewHomeBean.DataBean.CurriculumBean> curriculumBeans) {
        if (courseAdapter == null) {
            courseAdapter = new CurriculumAdapter(curriculumBeans, getContext());
            courseRecycler.setAdapter(courseAdapter);
        } else {
            courseAdapter.setItems(curriculumBeans);
        }
        courseAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();

                NewHomeBean.DataBean.CurriculumBean course = curriculumBeans.get(position);
                String packageId = course.getPackage_id();
                // Taps on courses with an empty package_id do nothing. Otherwise the id is parsed
                // to an int for the course plate screen.
                if (!TextUtils.isEmpty(packageId)) {
                    String imgUrl = course.getApp_img();
                    String is_purchase = course.getIs_purchase();
                    String title = course.getName();
                    // The purchase state defaults to 2 when is_purchase is empty; otherwise the
                    // string is parsed as an int.
                    int isPurchase = 2;
                    if (!TextUtils.isEmpty(is_purchase)){
                        isPurchase = Integer.parseInt(is_purchase);
                    }
                    bundle.putString("course_coverimage", imgUrl);
                    bundle.putInt("course_PackageId", Integer.parseInt(packageId));
                    bundle.putInt("course_buy_state", isPurchase);
                    bundle.putString("price", course.getPrice());
                    bundle.putString("name", title);
                    openActivity(CoursePlateActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        showLoadingDialog(null, true);
    }

    @Override
    public void showLoadingFinish() {
        dismissLoadingDialog();
    }

    @Override
    public void showHomeInformation(NewHomeBean bean) {
        // A null response falls back to the JSON cached under home_cache. If there is no cache
        // either, the old banners are shown again and the more button is hidden.
        if (bean == null) {
            String data = prefsHelper.getString("home_cache", "");
            if (data != null && !TextUtils.equals(data, "")) {
                NewHomeBean home = new Gson().fromJson(data, NewHomeBean.class);
                if (home != null) bean = home;
            }
        }
        if (bean != null) {
            NewHomeBean.DataBean homeData = bean.getData();
            if (homeData != null) {
                // Every usable result, including one just read from the cache, is written back as
                // JSON. A failing serialization is only logged, and rendering goes on.
                try {
                    Gson gson = new Gson();
                    String jsonData = gson.toJson(bean);
                    prefsHelper.remove("home_cache");
                    prefsHelper.putString("home_cache", jsonData);
                } catch (Throwable e) {
                    FileLogger.logRaw(e.getMessage());
                }

                // Clearing and refilling the shared lists in place keeps existing adapters and
                // click closures on the current data.
                bannerList.clear();
                hotspotList.clear();
                broadcastList.clear();
                curriculumList.clear();

                bannerList.addAll(homeData.getListpic());
                hotspotList.addAll(homeData.getHotspot());
                broadcastList.addAll(homeData.getBroadcast());
                curriculumList.addAll(homeData.getCurriculum());

                // 展示
                showBanners(bannerList);
                showHotspots(hotspotList);
                showLiveStream(broadcastList);
                showCourses(curriculumList);
                // 展示更多按钮
                courseListButton.setVisibility(View.VISIBLE);
                // The new-user guide starts only after content is rendered, and only when the
                // fragment is attached to MainActivity.
                if (getActivity() != null) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MainActivity){
                        ((MainActivity)activity).initNewGuide();
                    }
                }
            }
        } else {
            // 展示
            showBanners(bannerList);
            //隐藏更多按钮
            courseListButton.setVisibility(View.GONE);
        }
        // Both animations are ended on every path, so a refresh or load-more that finds no data or
        // no cache still stops spinning. When the bean has no data part, nothing is redrawn.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessageStatus(StatusHomeBean bean) {
        if (bean != null) {
            int code = bean.getData().getStatus();
            String keyString = "";
            keyString = keyString + code;
            // Status 1 shows the icon_message image and 2 shows icon_message_unread; any other
            // value keeps the current image.
            if (code==1) {
                statusImage.setImageResource(R.mipmap.icon_message);
            } else if(code == 2) {
                statusImage.setImageResource(R.mipmap.icon_message_unread);
            }
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // position is the banner page index, which matches bannerList because that same list was
        // passed to setImages.
        if (bannerList != null && bannerList.size() > 0) {
            NewHomeBean.DataBean.ListpicBean bean = bannerList.get(position);
            String web_link = bean.getJump_href();
            String web_title = bean.getTitle();
            Bundle bundle = new Bundle();
            bundle.putString("web_link",web_link);
            bundle.putString("web_title",web_title);
            openActivity(WebActivity.class, bundle);
        }
    }

    @Override
    public void onClick(View v) {
        // The login flag is read fresh on each click, so a login made elsewhere takes effect
        // without recreating the fragment.
        boolean logged_in = prefsHelper.getBoolean("is_login", false);
        switch (v.getId()) {
            case R.id.course_text:
            case R.id.home_course_list_button:
                // A click counts only when more than 1000 ms have passed since the last accepted
                // click on any of these buttons. Example: course list accepted at 5000 ms, CPE
                // tapped at 5600 ms is ignored, and at 6001 ms it is accepted.
                long curClickTime2 = System.currentTimeMillis();
                if ((curClickTime2 - lastClickTime2) > 1000) {
                    lastClickTime2 = curClickTime2;
                    openActivity(CourseListActivity.class);
                }
                break;
            case R.id.brodcast_text:
            case R.id.course_listlive:
                long curClickTime = System.currentTimeMillis();
                if ((curClickTime - lastClickTime2) > 1000) {
                    lastClickTime2 = curClickTime;
                    openActivity(LiveStreamingActivity.class);
                }
                break;
            case R.id.course_cpe:
                long curTime = System.currentTimeMillis();
                if ((curTime - lastClickTime2) > 1000) {
                    lastClickTime2 = curTime;
                    openActivity(CPECourseActivity.class);
                }
                break;
            case R.id.course_audition:
                long curTime2 = System.currentTimeMillis();
                if ((curTime2 - lastClickTime2) > 1000) {
                    lastClickTime2 = curTime2;
                    // The audition button opens the web screen with a fixed page address and no
                    // web_title.
                    Intent it_push_msg = new Intent(appContext, WebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("web_link", "https://site.example/activityAll/auditionCourse/h5/index.html");
                    it_push_msg.putExtras(bundle);
                    startActivity(it_push_msg);
                }
                break;
            case R.id.information_text:
                long curTime4 = System.currentTimeMillis();
                if ((curTime4 - lastClickTime2) > 1000) {
                    lastClickTime2 = curTime4;
                    openActivity(InformationActivity.class);
                }
                break;
            case R.id.iv_message:
                // 消息
                long curTime3 = System.currentTimeMillis();
                if ((curTime3 - lastClickTime2) > 1000) {
                    lastClickTime2 = curTime3;
                    // Visitors who are not logged in are sent to the login screen instead of the
                    // message center.
                    if (!logged_in) {
                        openActivity(LoginActivity.class);
                    } else {
                        openActivity(MessageCenterActivity.class);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads user_id on every resume, so the message status follows a user who logged in or
        // out while away. Unlike initData, this also requests status when the id is 0.
        prefsHelper = PreferenceHelper.getInstance(getContext());
        if (prefsHelper != null){
            userId = prefsHelper.getInt("user_id",0);
        }
        homePresenter.loadMessageStatus(userId);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops banner paging while the fragment is not visible; only showBanners calls start()
        // again.
        if(bannerView != null)
            bannerView.stopAutoPlay();
    }
}
