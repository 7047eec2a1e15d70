/*
 * Main screen that keeps five tab fragments in one container, created lazily and switched by hide
 * and show, with the RadioGroup and the intent's "index" both routed through showTab. It also
 * shows a one-time privacy dialog and one-time image guides. Both use the "guide" prefs file, and
 * each guide is stepped through by taps on an overlay image. onNewIntent re-reads "index" so a
 * relaunch can switch tabs.
 */
package com.cyvetix.youcaiwx.module.main.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.module.main.fragment.ClassFragment;
import com.cyvetix.youcaiwx.module.main.fragment.EvralinFragment;
import com.cyvetix.youcaiwx.module.main.fragment.HomeFragment;
import com.cyvetix.youcaiwx.module.main.fragment.NewMineFragment;
import com.cyvetix.youcaiwx.module.main.fragment.QuestionBankFragment;

import app.dialog.ui.PrivacyDialog;

/**
 * The launcher: five tabs (home, study plan, courses, question bank, mine) over one container.
 * The int extra "index" picks the tab, when the screen starts and when it is brought back.
 */
public class MainActivity extends BaseActivity {
    /**
     * Array position is the tab index used by "index", createTab and the "tab" + i fragment tags,
     * so reordering here changes all three.
     */
    public static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_evralin, R.id.tab_class,
            R.id.tab_questionbank, R.id.tab_mine};

    /**
     * Cache of created fragments, filled by tag lookup or createTab inside showTab.
     */
    public final Fragment[] fragments = new Fragment[TAB_IDS.length];
    public RadioGroup tabGroup;
    public ImageView guideImage;
    /**
     * Starts at -1 so the first showTab call never returns early.
     */
    public int currentIndex = -1;
    /** The guide images still to show, in order; each tap on the overlay shows the next. */
    public int[] guideSteps = {};
    /**
     * Index of the next image to show; nextGuide post-increments it.
     */
    public int guideStep;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews(android.os.Bundle savedInstanceState) {
        tabGroup = findViewById(R.id.main_tabs);
        guideImage = findViewById(R.id.guide_image);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button id back to its index. When selectTab calls check, this
                // listener may already run showTab, and selectTab's own showTab call then returns
                // early because the index matches.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        guideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextGuide();
            }
        });
        // An intent without "index" opens tab 0, and an out-of-range value is reset to 0 in
        // selectTab.
        selectTab(getIntent().getIntExtra("index", 0));
        showPrivacy();
    }

    /** At first start: the privacy consent; agreeing is kept, refusing closes the app. */
    public void showPrivacy() {
        final SharedPreferences preferences = getSharedPreferences("guide", MODE_PRIVATE);
        // The flag is written only on confirm, so the dialog returns on each start until the user
        // agrees.
        if (preferences.getBoolean("privacy_agreed", false)) {
            return;
        }
        // Not cancelable, so back or an outside tap cannot dismiss it without choosing; refusing
        // finishes this activity.
        new PrivacyDialog(this).build()
                .setConfirmClickListener(v -> preferences.edit().putBoolean("privacy_agreed", true).apply())
                .setCancelClickListener(v -> finish())
                .setUserAgreementClickListener(v -> openWeb(getString(R.string.my_agreement), "https://www.learning-site.example/About/agreement.html"))
                .setPrivacyClickListener(v -> openWeb(getString(R.string.mine_privacy), "https://www.learning-site.example/About/privacy.html"))
                .setCancelable(false)
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent. When "index" is missing, the
        // current tab is kept, or 0 if none has been shown.
        setIntent(intent);
        selectTab(intent.getIntExtra("index", currentIndex < 0 ? 0 : currentIndex));
    }

    public void selectTab(int index) {
        // Out-of-range values are clamped to the home tab, for example 7 or -1 both become 0.
        if (index < 0 || index >= TAB_IDS.length) {
            index = 0;
        }
        tabGroup.check(TAB_IDS[index]);
        showTab(index);
    }

    /**
     * Indexes 1 to 4 get their own fragment, and 0 or anything else gets HomeFragment, matching
     * the TAB_IDS order.
     */
    public Fragment createTab(int index) {
        switch (index) {
            case 1:
                return new EvralinFragment();
            case 2:
                return new ClassFragment();
            case 3:
                return new QuestionBankFragment();
            case 4:
                return new NewMineFragment();
            default:
                return new HomeFragment();
        }
    }

    public void showTab(int index) {
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                // After the activity is recreated, the fragment manager may still hold fragments
                // that this new array lacks, so they are found by tag instead of being added
                // twice.
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            // Tagged "tab" + index so the lookup above can find it again.
            transaction.add(R.id.main_container, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // Set before the commit, so a listener firing during the transaction sees the new index
        // and returns early.
        currentIndex = index;
        // Runs the transaction at once and does not throw if state was already saved, so the tab
        // switch is not deferred.
        transaction.commitNowAllowingStateLoss();
    }

    /** The home guide: guide_01 to guide_03, once per install. */
    public void initNewGuide() {
        startGuide("guide_home", new int[]{R.mipmap.guide_01, R.mipmap.guide_02, R.mipmap.guide_03});
    }

    /** The mine tab's guide: guide_04, once per install. */
    public void initMineGuide() {
        startGuide("guide_mine", new int[]{R.mipmap.guide_04});
    }

    public void startGuide(String key, int[] steps) {
        SharedPreferences preferences = getSharedPreferences("guide", MODE_PRIVATE);
        if (preferences.getBoolean(key, false)) {
            return;
        }
        // The key is stored before the first image shows, so a guide left midway is not shown
        // again.
        preferences.edit().putBoolean(key, true).apply();
        guideSteps = steps;
        guideStep = 0;
        // Shows the first image right away. For three steps, the start shows guide_01, taps show
        // guide_02 and guide_03, and the next tap hides the overlay.
        nextGuide();
    }

    public void nextGuide() {
        // With the initial empty array, any tap just hides the overlay.
        if (guideStep < guideSteps.length) {
            guideImage.setImageResource(guideSteps[guideStep++]);
            guideImage.setVisibility(View.VISIBLE);
        } else {
            guideImage.setVisibility(View.GONE);
        }
    }

    /** Opens the dialler on the service number. */
    public void makeCall() {
        // ACTION_DIAL only fills in the dialler, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone)));
        startActivity(intent);
    }
}
