/*
 * Drives the "mine" user-center screen: it binds the header, counters and menu entries, loads the
 * signed-in user's profile and routes each menu tap. loadUserState reads the login flag and user
 * id from PreferenceHelper, then either asks PersonalPresenter for the profile or resets the views
 * to defaults. The presenter answers through the MineView callbacks, getUserInfo on success and
 * showError on failure; both end by switching loadingLayout to its content view. initView must run
 * before initData and loadUserState, because they use the view fields it fills. onClick checks the
 * stored login flag on every tap and sends a signed-out user to OneKeyLoginActivity instead of the
 * chosen entry.
 */
package com.cyvetix.youcaiwx.module.main.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;
import com.cyvetix.youcaiwx.entity.user.UserInfoBean;
import com.cyvetix.youcaiwx.module.integral.MineIntegralActivity;
import com.cyvetix.youcaiwx.module.login.OneKeyLoginActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.cyvetix.youcaiwx.module.main.activity.WebActivity;
import com.cyvetix.youcaiwx.module.study.StudyRemindActivity;
import com.cyvetix.youcaiwx.module.user.activity.CPEApplyForActivity;
import com.cyvetix.youcaiwx.module.user.activity.FeedBackActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineAnswerQuestionActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineCollectionActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineCourseActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineOrderFormActivity;
import com.cyvetix.youcaiwx.module.user.activity.NewMineCouponsActivity;
import com.cyvetix.youcaiwx.module.user.activity.OfflineCourseActivity;
import com.cyvetix.youcaiwx.module.user.activity.PersonnelSettingActivity;
import com.cyvetix.youcaiwx.module.user.activity.SettingActivity;
import com.cyvetix.youcaiwx.module.user.activity.WatchTheRecordActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import app.mvp.presenter.PersonalPresenter;
import app.core.client.mvp.view.user.MineView;
import app.common.image.ImageLoader2;
import app.common.core.util.prefs.PreferenceHelper;
import com.app.core.util.display.ScreenUtils;
import app.dialog.ui.MessageDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * @文件描述: 用户中心的Fragment
 */
public class MineFragment extends BaseFragment implements MineView, View.OnClickListener {

    public View viewHeader; // 头部View
    public ImageView ivSetting; // 设置
    public ImageView ivUnread; // 小红点
    public ImageView ivSex; // 性别
    public CircleImageView ivAvatar; // 头像
    public TextView tvUsername; // 用户名
    public TextView tvBalance; // 余额
    public TextView tvIntegral; // 积分
    public TextView tvCoupon; // 优惠券
    public TextView tvCourse; // 网络课程
    public TextView tvCollection; // 我的收藏
    public TextView tvCpe; // CPE申请
    public TextView tvOfflineCourse; // 线下课程
    public TextView tvOrderForm; // 我的订单
    public TextView tvAnswerQuestion; // 我的答题
    public TextView tvIntegralEntry; // 积分入口
    public TextView tvWatchRecord; // 观看记录

    public LinearLayout layoutPersonnel; // 个人资料
    public LinearLayout layoutIntegral; // 积分中心
    public LinearLayout layoutCoupons; // 优惠券
    public LinearLayout layoutStudyRemind; // 学习提醒
    public LinearLayout layoutPhone; // 联系客服
    public LinearLayout layoutComingSoon; // 意见反馈
    public LinearLayout layoutAbout; // 关于我们
    public LinearLayout layoutComingSoonEntry; // coming soon

    /**
     * Refreshed from preferences on each loadUserState call; onClick reads the stored flag
     * directly rather than this copy.
     */
    public boolean isLogin; // 是否登录
    /**
     * Read with a default of 0 when no "user_id" is stored, and passed to the presenter only when
     * isLogin is true.
     */
    public int userId; // 用户id


    /**
     * Created in initData with this fragment as its view; loadUserState skips the profile request
     * while it is still null.
     */
    public PersonalPresenter presenter;
    /**
     * Shared store for "is_login" and "user_id"; set in initData, or lazily by loadUserState if
     * that runs first.
     */
    public PreferenceHelper preferences;
    /**
     * May be absent from the layout, so every use is null-checked.
     */
    public LoadingLayout loadingLayout;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Builds a one-off notice for entries that are not open yet; both button callbacks are empty,
     * and back-key and outside-touch cancelling are turned off before it is shown.
     */
    public final void showComingSoon () {
        // requireNonNull throws at once if the fragment has no context, rather than handing the
        // dialog a null one.
        MessageDialog dialog = new MessageDialog(Objects.requireNonNull(getContext()));
        dialog.build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("暂未开放");
        dialog.setNegativeButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.setPositiveButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

    /**
     * Same dialog setup as showComingSoon, with text telling tablet users to call from a phone;
     * onClick shows it when the screen measures 7 inches or more.
     */
    public final void showCallOnlyToast () {
        MessageDialog dialog = new MessageDialog(Objects.requireNonNull(getContext()));
        dialog.build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("平板不支持此功能，请用手机拨打");
        dialog.setNegativeButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.setPositiveButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

    /**
     * Success callback from the presenter. It stops on a null response, a null data payload or a
     * detached fragment, because bindUserInfo calls getResources and getContext, which fail once
     * the fragment is no longer added.
     */
    @Override
    public void getUserInfo(UserInfoBean data) {
        if (data == null) {
            return;
        }
        UserInfoBean.DataBean bean = data.getData();
        if (bean == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        bindUserInfo(bean);
        showContent(); // 显示内容
    }

    /**
     * 初始化用户信息
     */
    public void resetUserViews () {
        // 余额
        tvBalance.setText(String.format("%s%s", "0", getResources().getString(R.string.text_yuan)));
        // 优惠券
        tvCoupon.setText(String.format("%s%s", "0", getResources().getString(R.string.text_zhang)));
        // 积分
        tvIntegral.setText(String.valueOf(0));
        // 昵称
        tvUsername.setText(getResources().getString(R.string.text_name));
        // Clears any left, top, right or bottom icon previously set on the name view.
        tvUsername.setCompoundDrawables(null, null, null, null);
        // 性别
        ivSex.setVisibility(View.GONE);
        // 消息红点
        ivUnread.setVisibility(View.GONE);
        // 头像
        ivAvatar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_avatar_100));
    }

    /**
     * Shared handler for every view registered with setOnClickListener(this) in initView. The
     * login flag is read from preferences at tap time, so a sign-in elsewhere takes effect without
     * reloading this screen.
     */
    @Override
    public void onClick(View v) {
        if (preferences.getBoolean("is_login", false)) {
            switch (v.getId()) {
                case R.id.layout_phone: // 平台客服
                    // 判断是手机还是平板
                    DisplayMetrics metrics;
                    // Measures the physical screen to tell phones from tablets before offering to
                    // call.
                    WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    int w_screen = display.getWidth();
                    int h_screen = display.getHeight();
                    metrics = new DisplayMetrics();
                    display.getMetrics(metrics);
                    // Diagonal in inches is the square root of (widthPx/xdpi)² + (heightPx/ydpi)².
                    // Example: 1080×1920 at 480 dpi gives 2.25 and 4 inches, so sqrt(5.0625 + 16)
                    // ≈ 4.59, below 7, and the call goes ahead. The int pixel count is divided by
                    // a float dpi, so the result is not truncated.
                    double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
                    double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
                    double screenInches = Math.sqrt(x + y);
                    // Seven inches is the threshold; a screen exactly 7.0 inches counts as a
                    // tablet.
                    if (screenInches >= 7.0){
                        // 平板
                        showCallOnlyToast();
                    }else{
                        callPhone();
                    }
                    break;
                case R.id.layout_personnel: // 个人资料
                    openActivity(PersonnelSettingActivity.class, null);
                    break;
                case R.id.layout_integral: // 积分
                    openActivity(MineIntegralActivity.class, null);
                    break;
                case R.id.tv_integral_entry: // 积分
                    openActivity(MineIntegralActivity.class);
                    break;
                case R.id.tv_course: // 网络课程
                    openActivity(MineCourseActivity.class, null);
                    break;
                case R.id.layout_coupons: // 优惠券
                    openActivity(NewMineCouponsActivity.class, null);
                    break;
                case R.id.layout_coming_soon_entry: // coming soon
                    showComingSoon();
                    break;
                case R.id.tv_collection: // 我的收藏
                    openActivity(MineCollectionActivity.class, null);
                    break;
                case R.id.tv_offline_course: // 线下课程
                    openActivity(OfflineCourseActivity.class, null);
                    break;
                case R.id.tv_order_form: // 我的订单
                    openActivity(MineOrderFormActivity.class, null);
                    break;
                case R.id.tv_answer_question: // 我的答疑
                    openActivity(MineAnswerQuestionActivity.class, null);
                    break;
                case R.id.tv_watch_record: // 观看记录
                    openActivity(WatchTheRecordActivity.class, null);
                    break;
                case R.id.layout_study_remind: // 学习提醒
                    openActivity(StudyRemindActivity.class);
                    break;
                case R.id.tv_cpe: // CPE申请
                    openActivity(CPEApplyForActivity.class);
                    break;
                case R.id.layout_about: // 关于我们
                    // WebActivity receives its title and page address through the "web_title" and
                    // "web_link" bundle keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("web_title", getResources().getString(R.string.text_about_us));
                    bundle.putString("web_link", "https://www.school.example/About/about.html");
                    openActivity(WebActivity.class, bundle);
                    break;
            }
        } else {
            // The null check skips the login screen when the fragment is already detached.
            if (getContext() != null){
                openActivity(OneKeyLoginActivity.class);
            }
        }
    }

    /**
     * Each time the fragment is shown again, the login state is re-read and the profile reloaded,
     * so changes made on other screens appear.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadUserState();
        }
    }

    /**
     * Sign-in data is not used on this screen; the method exists only to satisfy MineView.
     */
    @Override
    public void getSignLear(SignLrarnBean data) {

    }

    /**
     * No loading indicator is driven from here; loadingLayout is switched only through
     * showContent.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }

    /**
     * 拨打电话
     */
    public final void callPhone() {
        // Calling is delegated to the host activity and happens only when that host is a
        // MainActivity; any other host makes this a no-op.
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).makeCall();
            }
        }
    }

    @Override
    public void retouceResult(StateStatusBean data) {

    }
    /**
     * 加载用户信息
     */
    public final void loadUserState() {
        // Handles calls that arrive before initData has set preferences, such as a visibility
        // change.
        if (preferences == null) {
            preferences = PreferenceHelper.getInstance(getContext());
        }
        userId = preferences.getInt("user_id", 0); // 获取id
        isLogin = preferences.getBoolean("is_login", false); // 判断是否登录
        // A signed-in user waits for the presenter callback, which then calls showContent; a
        // signed-out user gets defaults at once.
        if (isLogin) {
            // Without a presenter no request is made, and the loading layout stays as it is.
            if (presenter != null) {
                presenter.loadPersonal(userId);
            }
        } else {
            // resetUserViews uses getResources, so a detached fragment returns before touching
            // views.
            if (!isAdded()) return;
            resetUserViews();
            showContent();
        }
    }

    @Override
    public void showError() {
        // Failure callback. It shows the network-error toast and still reveals the content, so the
        // screen is not left on its loading state.
        if (!isAdded()) return;
        showToast(getResources().getString(R.string.text_network_error));
        showContent();
    }
    /**
     * 显示正常布局
     */
    public final void showContent() {
        // The single place where the loading layout changes to its content view; it does nothing
        // when the layout is absent.
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }
    /** ===========================================================  获取数据  ============================================================================ **/

    @Override
    public void initData() {
        // The settings icon has no onClick registration in initView, so it opens SettingActivity
        // without the login check.
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SettingActivity.class, null); // 设置界面
            }
        });
        // This listener replaces the onClick registration made in initView for the same view, so
        // feedback opens without the login check.
        layoutComingSoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(FeedBackActivity.class); // 意见反馈界面
            }
        });
        // The presenter and preferences must exist before loadUserState, or the first load would
        // skip the request.
        presenter = new PersonalPresenter(this);
        preferences = PreferenceHelper.getInstance(getContext());
        // 加载用户信息
        loadUserState();
        // Retry re-runs the whole login check and load, not just the last request.
        if (loadingLayout != null) {
            loadingLayout.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 重新加载
                    loadUserState();
                }
            });
        }
        // The host is asked to show its guide for this tab only when it is a MainActivity.
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).initMineGuide();
            }
        }
    }

    @Override
    public void initView(View view) {
        viewHeader = view.findViewById(R.id.view_header); // 头部View
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title); // 标题
        ivSetting = (ImageView) view.findViewById(R.id.iv_setting); // 设置
        ivAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar); // 头像
        tvUsername = (TextView) view.findViewById(R.id.tv_username); // 用户名
        ivSex = (ImageView) view.findViewById(R.id.iv_sex); // 性别
        layoutPersonnel = (LinearLayout) view.findViewById(R.id.layout_personnel); // 个人资料
        // Registering this sends the tap to onClick, where the login gate applies.
        layoutPersonnel.setOnClickListener(this);
        tvIntegral = (TextView) view.findViewById(R.id.tv_integral); // 积分
        layoutIntegral = (LinearLayout) view.findViewById(R.id.layout_integral); // 积分
        layoutIntegral.setOnClickListener(this);
        tvBalance = (TextView) view.findViewById(R.id.tv_balance); // 余额
        layoutComingSoonEntry = (LinearLayout) view.findViewById(R.id.layout_coming_soon_entry); // coming soon
        layoutComingSoonEntry.setOnClickListener(this);
        tvCoupon = (TextView) view.findViewById(R.id.tv_coupon); // 优惠券
        ivUnread = (ImageView) view.findViewById(R.id.iv_unread); // 消息红点
        layoutCoupons = (LinearLayout) view.findViewById(R.id.layout_coupons); // 优惠券
        layoutCoupons.setOnClickListener(this);
        tvCourse = (TextView) view.findViewById(R.id.tv_course); // 网络课程
        tvCourse.setOnClickListener(this);
        tvCollection = (TextView) view.findViewById(R.id.tv_collection); // 我的收藏
        tvCpe = (TextView) view.findViewById(R.id.tv_cpe); // CPE申请
        tvCpe.setOnClickListener(this);
        tvCollection.setOnClickListener(this);
        tvOfflineCourse = (TextView) view.findViewById(R.id.tv_offline_course); // 线下课程
        tvOfflineCourse.setOnClickListener(this);
        tvOrderForm = (TextView) view.findViewById(R.id.tv_order_form); // 我的订单
        tvOrderForm.setOnClickListener(this);
        tvAnswerQuestion = (TextView) view.findViewById(R.id.tv_answer_question); // 我的答疑;
        tvIntegralEntry = (TextView) view.findViewById(R.id.tv_integral_entry); // 我的积分;
        tvIntegralEntry.setOnClickListener(this);
        tvAnswerQuestion.setOnClickListener(this);
        tvWatchRecord = (TextView) view.findViewById(R.id.tv_watch_record); // 观看记录
        tvWatchRecord.setOnClickListener(this);
        layoutStudyRemind = (LinearLayout) view.findViewById(R.id.layout_study_remind); // 学习提醒
        layoutStudyRemind.setOnClickListener(this);
        layoutPhone = (LinearLayout) view.findViewById(R.id.layout_phone); // 联系客服
        layoutPhone.setOnClickListener(this);
        layoutComingSoon = (LinearLayout) view.findViewById(R.id.layout_coming_soon); // 意见反馈
        layoutComingSoon.setOnClickListener(this);
        layoutAbout = (LinearLayout) view.findViewById(R.id.layout_about); // 关于我们
        layoutAbout.setOnClickListener(this);

        // Looked up without a check; the fields that use it tolerate null.
        loadingLayout = (LoadingLayout) view.findViewById(R.id.loading_fragment);

        // The cast assumes the header's parent is a LinearLayout; other parent types would fail
        // here with ClassCastException.
        LinearLayout.LayoutParams headerLp = (LinearLayout.LayoutParams) viewHeader.getLayoutParams();
        headerLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The header is made as tall as the status bar, not sized by its content.
        headerLp.height = ScreenUtils.getStatusBarHeight(getContext()); // 设置和状态栏一样高度
        viewHeader.setLayoutParams(headerLp);
    }

    /**
     * 绑定用户数据
     */
    public void bindUserInfo (UserInfoBean.DataBean dataBean) {
        // All fields come back as strings except sex, which is an int code.
        String head = dataBean.getHead(); // 头像
        String balance = dataBean.getBalance(); // 余额
        String userName = dataBean.getUsername(); // 用户名
        int sex = dataBean.getSex(); // 性别
        String coupon = dataBean.getCoupon(); // 优惠券
        String isRead = dataBean.getIs_read(); // 消息红点
        String integral = dataBean.getIntegral(); // 积分
        // 头像
        if (TextUtils.isEmpty(head)) {
            // An empty or null avatar URL shows the bundled default without starting a load.
            ivAvatar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_avatar_100));
        } else {
            // The default avatar is shown while the image loads and for a null URL.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(false)
                    .placeholder(R.drawable.icon_avatar_100)
                    .fallback(R.drawable.icon_avatar_100)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Disk caching of all variants plus the memory cache means a repeat visit can show the
            // avatar without a network fetch.
            ImageLoader2.display(getContext(), head, ivAvatar, options);
        }
        // 昵称
        if (!TextUtils.isEmpty(userName)) {
            tvUsername.setText(userName);
        } else {
            // An empty name clears the text rather than keeping the default set by resetUserViews.
            tvUsername.setText("");
        }
        // 余额
        if (!TextUtils.isEmpty(balance)) {
            // The server string is shown as given, with the currency suffix added; an empty
            // balance shows "0" and the suffix.
            tvBalance.setText(String.format("%s%s", balance, getResources().getString(R.string.text_yuan)));
        } else {
            tvBalance.setText(String.format("%s%s", "0", getResources().getString(R.string.text_yuan)));
        }
        // 积分
        tvIntegral.setText(integral);
        // 优惠券
        tvCoupon.setText(String.format("%s%s", coupon, getResources().getString(R.string.text_zhang)));
        // 性别
        switch (sex) {
            // Sex code 1 shows the icon_stream image, and code 2 shows icon_women.
            case 1:
                Drawable streamDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_stream);
                ivSex.setVisibility(View.VISIBLE);
                ivSex.setImageDrawable(streamDrawable);
                break;
            case 2:
                Drawable WomenDrawable = ContextCompat
                        .getDrawable(getContext(), R.drawable.icon_women);
                ivSex.setVisibility(View.VISIBLE);
                ivSex.setImageDrawable(WomenDrawable);
                break;
            // For any other code, ivSex keeps the visibility and image it already had.
            default:
                break;
        }
        // 消息红点
        if (!TextUtils.isEmpty(isRead)) {
            // A non-numeric value makes parseInt throw NumberFormatException.
            int red = Integer.parseInt(isRead);
            // Only the value 2 shows the unread dot; any other number hides it. An empty string
            // leaves the dot as it was.
            if (red != 2) {
                ivUnread.setVisibility(View.GONE);
            } else {
                ivUnread.setVisibility(View.VISIBLE);
            }
        }
    }
}
