/*
 * Runs the account page of the main screen. It reads a stored login flag and user id, shows either
 * a login prompt or the user's header, and asks the presenter for profile data, which comes back
 * through the view callbacks and is written into the header. initData needs the views bound by
 * initView, since its login check and scroll setup use them. Scrolling fades in a separate title
 * bar that repeats the avatar and nickname. All taps go through one handler: logged-out users are
 * sent to login, and logged-in users get a screen, a dialog or a presenter request.
 */
package com.cyvetix.youcaiwx.module.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.UcfoApplication;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;
import com.cyvetix.youcaiwx.entity.user.UserInfoBean;
import com.cyvetix.youcaiwx.module.integral.ChallengeActivity;
import com.cyvetix.youcaiwx.module.integral.MineIntegralActivity;
import com.cyvetix.youcaiwx.module.login.OneKeyLoginActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.cyvetix.youcaiwx.module.main.activity.WebActivity;
import com.cyvetix.youcaiwx.module.study.StudyRemindActivity;
import com.cyvetix.youcaiwx.module.user.activity.CPEApplyForActivity;
import com.cyvetix.youcaiwx.module.user.activity.CPEWatchTheRecordActivity;
import com.cyvetix.youcaiwx.module.user.activity.EducationActivity;
import com.cyvetix.youcaiwx.module.user.activity.FeedBackActivity;
import com.cyvetix.youcaiwx.module.user.activity.MeMineCourseActivity;
import com.cyvetix.youcaiwx.module.user.activity.MeNotesActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineAnswerQuestionActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineCollectionActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineOrderFormActivity;
import com.cyvetix.youcaiwx.module.user.activity.NewBroadcasActivity;
import com.cyvetix.youcaiwx.module.user.activity.NewMineCouponsActivity;
import com.cyvetix.youcaiwx.module.user.activity.NewWatchTheRecordActivity;
import com.cyvetix.youcaiwx.module.user.activity.OfflineCourseActivity;
import com.cyvetix.youcaiwx.module.user.activity.PersonnelSettingActivity;
import com.cyvetix.youcaiwx.module.user.activity.SettingActivity;
import com.cyvetix.youcaiwx.utils.ObservableScrollView;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import app.common.core.util.prefs.PreferenceHelper;
import app.common.image.ImageLoader2;
import app.dialog.ui.MessageDialog;
import app.mvp.presenter.PersonalPresenter;
import app.core.client.mvp.view.user.MineView;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class NewMineFragment extends BaseFragment implements MineView, View.OnClickListener, ObservableScrollView.ScrollViewListener {

    /**
     * Loaded in initData and applied only to the balance, integral and coupon numbers in
     * bindUserInfo; it is null until initData has run.
     */
    public Typeface bebasTypeface;
    public LinearLayout headerLayout;
    /**
     * Set once, when the header's first global layout pass reports its measured height.
     */
    public int headerHeight;
    public LinearLayout titleBar;
    public CircleImageView avatarImage;
    public TextView cpeApplyView;
    public LoadingLayout loadingLayout;
    public TextView nicknameText;
    public TextView callView;
    public LinearLayout couponLayout;
    public TextView couponText;
    public TextView feedbackView;
    public TextView aboutView;
    public LinearLayout integralLayout;
    public TextView integralText;
    public LinearLayout comingSoonLayout;
    public TextView comingSoonText;
    public ImageView editIcon;
    public ImageView settingsIcon;
    public LinearLayout loginLayout;
    public RoundTextView loginButton;
    public CircleImageView headImage;
    public TextView nameText;
    public TextView balanceText;
    public TextView cpeRecordView;
    public TextView mineCourseView;
    public TextView answerQuestionView;
    public TextView notesView;
    public TextView broadcastView;
    public TextView collectionView;
    public TextView watchRecordView;
    public TextView courseView;
    public TextView signInView;
    public TextView offlineCourseView;
    public TextView orderFormView;
    public TextView studyRemindView;
    public ObservableScrollView scrollView;
    public PersonalPresenter presenter;
    public PreferenceHelper prefs;
    /**
     * Read from preferences in updateLoginState, with 0 when the key is absent, and passed to the
     * presenter for both the profile load and the sign-in request.
     */
    public int userId;

    /**
     * Cached by updateLoginState; onClick reads the preference directly instead, so taps follow
     * the stored flag even before the next refresh.
     */
    public boolean isLogin;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    /**
     * The presenter is created before updateLoginState so the logged-in branch can start the
     * profile load immediately; the retry listener reruns that same check.
     */
    @Override
    public void initData() {
        presenter = new PersonalPresenter(this);
        prefs = PreferenceHelper.getInstance(getContext());
        updateLoginState();
        if (loadingLayout != null) {
            loadingLayout.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateLoginState();
                }
            });
        }
        // Typeface.createFromAsset throws a RuntimeException if the asset cannot be found, so this
        // font file must ship in the app's assets.
        bebasTypeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/BEBAS.ttf");
        // Needs headerLayout and scrollView already bound by initView.
        setupScrollListener();
    }

    /**
     * Binds views and routes taps to this fragment's onClick; the title-bar avatar and nickname,
     * the numeric texts and the login layout get no listener here, and the login button gets its
     * own listener in showLoggedOutState.
     */
    @Override
    public void initView(View view) {
        scrollView = (ObservableScrollView) view.findViewById(R.id.sv_mine_new_view);
        headerLayout = (LinearLayout) view.findViewById(R.id.ll_head_bg);
        titleBar = (LinearLayout) view.findViewById(R.id.rl_title_bar_bg);
        avatarImage = (CircleImageView) view.findViewById(R.id.iv_mine_new_portrait_title);
        nicknameText = (TextView) view.findViewById(R.id.tv_mine_new_nickname_title);
        loginLayout = (LinearLayout) view.findViewById(R.id.ll_mine_new_login_layout);
        headImage = (CircleImageView) view.findViewById(R.id.iv_mine_new_portrait);
        headImage.setOnClickListener(this);
        nameText = (TextView) view.findViewById(R.id.tv_mine_new_nickname);
        loginButton = (RoundTextView) view.findViewById(R.id.btn_mine_new_login);
        integralLayout = (LinearLayout) view.findViewById(R.id.ll_mine_new_integral_layout);
        integralText = (TextView) view.findViewById(R.id.tv_mine_new_integral);
        integralLayout.setOnClickListener(this);
        comingSoonLayout = (LinearLayout) view.findViewById(R.id.ll_mine_new_coming_soon_layout);
        balanceText = (TextView) view.findViewById(R.id.tv_mine_new_undercarriage_balance);
        comingSoonLayout.setOnClickListener(this);
        couponLayout = (LinearLayout) view.findViewById(R.id.ll_mine_new_coupons_layout);
        couponText = (TextView) view.findViewById(R.id.tv_mine_new_coupons);
        couponLayout.setOnClickListener(this);
        editIcon = (ImageView) view.findViewById(R.id.iv_mine_new_edit);
        editIcon.setOnClickListener(this);
        mineCourseView = (TextView) view.findViewById(R.id.tv_mine_new_mine_course);
        mineCourseView.setOnClickListener(this);
        answerQuestionView = (TextView) view.findViewById(R.id.tv_mine_new_answer_question);
        answerQuestionView.setOnClickListener(this);
        notesView = (TextView) view.findViewById(R.id.tv_mine_new_notes);
        notesView.setOnClickListener(this);
        broadcastView = (TextView) view.findViewById(R.id.tv_mine_new_broadcast);
        broadcastView.setOnClickListener(this);
        collectionView = (TextView) view.findViewById(R.id.tv_mine_new_collection);
        collectionView.setOnClickListener(this);
        watchRecordView = (TextView) view.findViewById(R.id.tv_mine_new_watch_record);
        watchRecordView.setOnClickListener(this);
        comingSoonText = (TextView) view.findViewById(R.id.tv_activity_mine_coming_soon_text);
        comingSoonText.setOnClickListener(this);
        signInView = (TextView) view.findViewById(R.id.tv_mine_new_sign_in);
        signInView.setOnClickListener(this);
        offlineCourseView = (TextView) view.findViewById(R.id.tv_mine_new_offline_course);
        offlineCourseView.setOnClickListener(this);
        orderFormView = (TextView) view.findViewById(R.id.tv_mine_new_order_form);
        orderFormView.setOnClickListener(this);
        studyRemindView = (TextView) view.findViewById(R.id.btn_mine_new_study_remind);
        studyRemindView.setOnClickListener(this);
        callView = (TextView) view.findViewById(R.id.btn_mineNew_call);
        callView.setOnClickListener(this);
        feedbackView = (TextView) view.findViewById(R.id.tv_mine_new_feedback);
        feedbackView.setOnClickListener(this);
        aboutView = (TextView) view.findViewById(R.id.tv_mine_new_about);
        aboutView.setOnClickListener(this);
        courseView = (TextView) view.findViewById(R.id.tv_mine_new_course);
        courseView.setOnClickListener(this);
        cpeRecordView = (TextView) view.findViewById(R.id.tv_mine_new_cpe_record);
        cpeRecordView.setOnClickListener(this);
        cpeApplyView = (TextView) view.findViewById(R.id.tv_mine_new_cpe_apply);
        cpeApplyView.setOnClickListener(this);
        settingsIcon = (ImageView) view.findViewById(R.id.iv_mine_new_settings);
        settingsIcon.setOnClickListener(this);
    }

    /**
     * Rereads the login state from preferences and switches the header between the profile views
     * and the login prompt; called at setup, on retry and whenever the fragment becomes visible
     * again.
     */
    public final void updateLoginState() {
        // Fetched here as well, so the method works even if it runs before initData assigns prefs.
        if (prefs == null) {
            prefs = PreferenceHelper.getInstance(getContext());
        }
        // Absent keys give 0 and false, so with nothing stored the logged-out branch runs.
        userId = prefs.getInt("user_id", 0);
        isLogin = prefs.getBoolean("is_login", false);
        if (isLogin) {
            loginLayout.setVisibility(View.GONE);
            headImage.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.VISIBLE);
            // Without a presenter the profile views are made visible but stay unfilled until a
            // later refresh.
            if (presenter != null) {
                presenter.loadPersonal(userId);
            }
        } else {
            // Only this branch is guarded because showLoggedOutState resolves drawables through
            // getContext, which needs the fragment attached.
            if (isAdded()) {
                loginLayout.setVisibility(View.VISIBLE);
                headImage.setVisibility(View.GONE);
                nameText.setVisibility(View.GONE);
                showLoggedOutState();
            }
        }
    }

    /**
     * Defers attaching the scroll listener until the header has been laid out, using a one-shot
     * global layout listener.
     */
    public final void setupScrollListener() {
        headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing itself first keeps later layout passes, such as text changes in
                        // the header, from running this again.
                        headerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        headerHeight = headerLayout.getHeight();
                        // The scroll listener is attached only after the header has been measured,
                        // so onScrollChanged never runs against a zero headerHeight.
                        scrollView.setScrollViewListener(NewMineFragment.this);
                    }
                });
    }

    /**
     * Maps the vertical offset t to the title bar's background: at or below 0 the bar is hidden,
     * from 1 to 100 its white alpha rises linearly, above 100 it is opaque white. Example: t = 50
     * gives scale 0.5, alpha 127.5, cast to 127, a half-transparent white bar.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView2, int l, int t, int oldl, int oldt) {
        if (t <= 0) {
            titleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            titleBar.setVisibility(View.GONE);
        } else if (t > 0 && t <= 100) {
            // Fade the title bar in over the first 100 px of scrolling
            titleBar.setVisibility(View.VISIBLE);
            float scale = t / 100f;
            float alpha = 255 * scale;
            titleBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    /**
     * No loading indicator is shown for presenter requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }

    /**
     * The isAdded check matters because getResources throws IllegalStateException on a fragment
     * that is not attached to an activity.
     */
    @Override
    public void showError() {
        if (isAdded()) {
            showToast(getResources().getString(R.string.loading_error));
        }
    }

    /**
     * Callback for loadPersonal. A null bean, null data or detached fragment is dropped silently,
     * leaving the header with whatever it showed before.
     */
    @Override
    public void getUserInfo(UserInfoBean mineUserInfo) {
        if (mineUserInfo != null) {
            UserInfoBean.DataBean data = mineUserInfo.getData();
            if (data != null && isAdded()) {
                bindUserInfo(data);
            }
        }
    }

    /**
     * Fills both the large header and the compact title-bar copies of the avatar and name, plus
     * the balance, integral and coupon counters.
     */
    public void bindUserInfo(UserInfoBean.DataBean infoBean) {
        String pic = infoBean.getHead();
        String balance = infoBean.getBalance();
        String name = infoBean.getUsername();
        infoBean.getSex();
        String coupon_num = infoBean.getCoupon();
        infoBean.getIs_read();
        String integral = infoBean.getIntegral();
        // An empty or null URL shows the bundled default head at once instead of starting an image
        // load.
        if (TextUtils.isEmpty(pic)) {
            headImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.default_head));
            avatarImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.default_head));
        } else {
            // Shared by both image loads: the default head is shown while loading and on failure,
            // and DiskCacheStrategy.ALL lets Glide keep both the source and transformed images on
            // disk.
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .placeholder(R.drawable.default_head)
                    .error(R.drawable.default_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            ImageLoader2.displayImage(getContext(), pic, headImage, options);
            ImageLoader2.displayImage(getContext(), pic, avatarImage, options);
        }
        if (!TextUtils.isEmpty(name)) {
            nameText.setText(name);
            nicknameText.setText(name);
        } else {
            nameText.setText("");
        }
        // Balance falls back to the text "0" and in that case keeps its default typeface.
        if (!TextUtils.isEmpty(balance)) {
            balanceText.setTypeface(bebasTypeface);
            balanceText.setText(String.valueOf(balance));
        } else {
            balanceText.setText("0");
        }
        // Unlike balance, integral and coupon are written without an empty check.
        integralText.setTypeface(bebasTypeface);
        integralText.setText(integral);
        couponText.setTypeface(bebasTypeface);
        couponText.setText(String.valueOf(coupon_num));
    }

    /**
     * Resets the title bar to a placeholder avatar, a fixed prompt and a zero integral, and makes
     * the login button open the one-key login screen. Each call replaces the button's earlier
     * listener.
     */
    public void showLoggedOutState() {
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Analytics setup runs just before the login screen opens, here and in onClick's
                // logged-out branch.
                UcfoApplication.initUmeng(NewMineFragment.this.getActivity());
                openActivity(OneKeyLoginActivity.class);
            }
        });
        integralText.setText(String.valueOf(0));
        nicknameText.setText("\u8bf7\u767b\u5f55");
        avatarImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.default_head));
    }

    /**
     * Delegates dialling to the host activity; nothing happens if the fragment is detached or
     * hosted by an activity other than MainActivity.
     */
    public final void dialPhone() {
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).makeCall();
            }
        }
    }

    /**
     * The presenter's result for this callback is ignored on this page.
     */
    @Override
    public void retouceResult(StateStatusBean bean) {

    }

    /**
     * Callback for presenter.signLearn: the sign-in tap only opens ChallengeActivity once this
     * response arrives, passing the returned status under the key "status". A null bean or null
     * data opens nothing.
     */
    @Override
    public void getSignLear(SignLrarnBean signLrarnBean) {
        if (signLrarnBean != null) {
            SignLrarnBean.DataBean data = signLrarnBean.getData();
            if (data != null) {
                int status = data.getStatus();
                Bundle bundle = new Bundle();
                bundle.putInt("status", status);
                openActivity(ChallengeActivity.class, bundle);
            }
        }
    }

    /**
     * Shows a modal notice that back and outside taps cannot dismiss. Both button listeners do
     * nothing, so closing it depends on how MessageDialog handles its buttons. requireNonNull
     * throws if the fragment has no context.
     */
    public final void showTabletNotice() {
        MessageDialog dialog = new MessageDialog(Objects.requireNonNull(getContext()));
        dialog.build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("\u5e73\u677f\u4e0d\u652f\u6301\u6b64\u529f\u80fd\uff0c\u8bf7\u7528\u624b\u673a\u62e8\u6253");
        dialog.setNegativeButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialog.setPositiveButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialog.show();
    }

    /**
     * Built the same way as showTabletNotice with a different fixed message; reached from both the
     * coming-soon layout and its text.
     */
    public final void showComingSoon() {
        MessageDialog dialog = new MessageDialog(Objects.requireNonNull(getContext()));
        dialog.build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("\u6682\u672a\u5f00\u653e");
        dialog.setNegativeButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialog.setPositiveButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialog.show();
    }

    /**
     * Reads the login flag fresh on every tap. When it is false, every tap, whatever view it hits,
     * goes to the login screen and the switch below is not reached.
     */
    @Override
    public void onClick(View view) {
        if (prefs.getBoolean("is_login", false)) {
            switch (view.getId()) {
                case R.id.ll_mine_new_integral_layout:
                    // Some targets pass a null bundle and others use the one-argument
                    // openActivity; both overloads come from BaseFragment.
                    openActivity(MineIntegralActivity.class, null);
                    break;
                case R.id.ll_mine_new_coming_soon_layout:
                    showComingSoon();
                    break;
                case R.id.tv_activity_mine_coming_soon_text:
                    showComingSoon();
                    break;
                case R.id.ll_mine_new_coupons_layout:
                    openActivity(NewMineCouponsActivity.class, null);
                    break;
                // The settings icon and the edit icon open the same screen; the portrait opens
                // PersonnelSettingActivity instead.
                case R.id.iv_mine_new_settings:
                    openActivity(SettingActivity.class, null);
                    break;
                case R.id.iv_mine_new_edit:
                    openActivity(SettingActivity.class, null);
                    break;
                case R.id.iv_mine_new_portrait:
                    openActivity(PersonnelSettingActivity.class, null);
                    break;
                case R.id.tv_mine_new_mine_course:
                    openActivity(MeMineCourseActivity.class);
                    break;
                case R.id.tv_mine_new_answer_question:
                    openActivity(MineAnswerQuestionActivity.class, null);
                    break;
                case R.id.tv_mine_new_notes:
                    openActivity(MeNotesActivity.class);
                    break;
                case R.id.tv_mine_new_broadcast:
                    openActivity(NewBroadcasActivity.class);
                    break;
                case R.id.tv_mine_new_collection:
                    openActivity(MineCollectionActivity.class, null);
                    break;
                case R.id.tv_mine_new_watch_record:
                    openActivity(NewWatchTheRecordActivity.class);
                    break;
                // Sends only the request; the screen opens later from getSignLear.
                case R.id.tv_mine_new_sign_in:
                    if (presenter != null) {
                        presenter.signLearn(userId);
                    }
                    break;
                case R.id.tv_mine_new_offline_course:
                    openActivity(OfflineCourseActivity.class, null);
                    break;
                case R.id.tv_mine_new_order_form:
                    openActivity(MineOrderFormActivity.class, null);
                    break;
                case R.id.btn_mine_new_study_remind:
                    openActivity(StudyRemindActivity.class);
                    break;
                case R.id.btn_mineNew_call:
                    // Computes the screen diagonal in inches from the display metrics; the
                    // int-by-float divisions give fractional inches. Example: 1080 × 1920 px at
                    // 420 dpi on both axes gives 2.571 and 4.571 in, squares 6.61 and 20.90, sum
                    // 27.51, root about 5.25, so dialPhone runs.
                    Display defaultDisplay = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    defaultDisplay.getWidth();
                    defaultDisplay.getHeight();
                    DisplayMetrics dm = new DisplayMetrics();
                    defaultDisplay.getMetrics(dm);
                    double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
                    double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
                    double screenInches = Math.sqrt(x + y);
                    // A diagonal of 7 inches or more is treated as a tablet, which cannot place calls
                    if (screenInches >= 7.0) {
                        showTabletNotice();
                    } else {
                        dialPhone();
                    }
                    break;
                case R.id.tv_mine_new_feedback:
                    openActivity(FeedBackActivity.class);
                    break;
                case R.id.tv_mine_new_about:
                    // Opens the in-app web page with its title and address under the keys
                    // "web_title" and "web_link".
                    Bundle bundle = new Bundle();
                    bundle.putString("web_title", getResources().getString(R.string.about_us));
                    bundle.putString("web_link", "https://www.learning-site.example/About/about.html");
                    openActivity(WebActivity.class, bundle);
                    break;
                case R.id.tv_mine_new_course:
                    openActivity(EducationActivity.class);
                    break;
                case R.id.tv_mine_new_cpe_record:
                    openActivity(CPEWatchTheRecordActivity.class);
                    break;
                case R.id.tv_mine_new_cpe_apply:
                    openActivity(CPEApplyForActivity.class);
                    break;
            }
        } else {
            // getContext is null once the fragment is detached, so then the tap is ignored rather
            // than opening login.
            if (getContext() != null) {
                UcfoApplication.initUmeng(getActivity());
                openActivity(OneKeyLoginActivity.class);
            }
        }
    }

    /**
     * Coming back into view rereads the login state, so a login or logout done on another screen
     * while this page was hidden is reflected here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateLoginState();
        }
    }

}
