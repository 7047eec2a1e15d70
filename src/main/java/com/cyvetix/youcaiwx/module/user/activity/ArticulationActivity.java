/*
 * Lets the user pick one of three options, stored as 0, 1 or 2 under the "LD" preference key. In
 * findViews it reads the stored value and colours the matching title. A tap on a row writes that
 * row's index, shows a success toast and closes the screen, so the highlight is only refreshed the
 * next time the screen opens.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;

import app.common.core.util.prefs.PreferenceHelper;
import app.toast.CustomToast;

public class ArticulationActivity extends BaseActivity implements View.OnClickListener {
    //text
    public TextView titleView,hintText;
    public Toolbar toolbar;

    /**
     * Row and title numbering matches the value stored under "LD": row 0 stores 0, and so on.
     */
    public LinearLayout option0Layout, option1Layout, option2Layout;
    public TextView option0Text, option1Text, option2Text;
    public PreferenceHelper prefs;

    /**
     * Mirrors the index most recently written to preferences in onClick.
     */
    public int articulationType;

    @Override
    public void findViews(Bundle savedInstanceState) {
        titleView=(TextView)findViewById(R.id.title_bar_title_view);
        hintText=(TextView)findViewById(R.id.title_bar_save_text);
        toolbar = (Toolbar) findViewById(R.id.title_bar_toolbar);

        // prefs must be set before inteLigibility runs at the end of findViews, because that
        // method reads from it.
        prefs = PreferenceHelper.getInstance(this);

        //option
        option0Layout = (LinearLayout) findViewById(R.id.articulation_zero_layout);
        option1Layout = (LinearLayout) findViewById(R.id.articulation_one_layout);
        option2Layout = (LinearLayout) findViewById(R.id.articulation_two_layout);
        option0Text = (TextView) findViewById(R.id.articulation_zero_title);
        option1Text = (TextView) findViewById(R.id.articulation_one_title);
        option2Text = (TextView) findViewById(R.id.articulation_two_title);

        option0Layout.setOnClickListener(this);
        option1Layout.setOnClickListener(this);
        option2Layout.setOnClickListener(this);

        // Runs after the title views are found, since it colours one of them.
        inteLigibility();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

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
        titleView.setText(R.string.mine_articulation);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_articulation;
    }

    // Highlights the option stored under the "LD" preference key
    public void inteLigibility() {
        // With nothing stored the default 0 highlights the first option; a stored value outside 0
        // to 2 highlights none, and unselected titles keep their layout colour.
        int currentOption = prefs.getInt("LD", 0);
        if (currentOption == 0) {
            option0Text.setTextColor(getResources().getColor(R.color.articulation_option));
        } else if (currentOption == 1) {
            option1Text.setTextColor(getResources().getColor(R.color.articulation_option));
        } else if (currentOption == 2) {
            option2Text.setTextColor(getResources().getColor(R.color.articulation_option));
        }
    }


    @Override
    public void onClick(View v) {
        // Example: tapping the second row stores 1, so the next time this screen opens option1Text
        // is coloured.
        switch (v.getId()) {
            case R.id.articulation_zero_layout:
                articulationType = 0;
                prefs.putInt("LD", 0);
                CustomToast.showBottomLong(this, getResources().getString(R.string.cut_succeed));
                finish();
                break;
            case R.id.articulation_one_layout:
                articulationType = 1;
                prefs.putInt("LD", 1);
                CustomToast.showBottomLong(this, getResources().getString(R.string.cut_succeed));
                finish();
                break;
            case R.id.articulation_two_layout:
                articulationType = 2;
                prefs.putInt("LD", 2);
                CustomToast.showBottomLong(this, getResources().getString(R.string.cut_succeed));
                finish();
                break;
            default:
                break;
        }
    }
}
