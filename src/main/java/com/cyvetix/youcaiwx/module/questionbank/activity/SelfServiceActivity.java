/*
 * Step one of the self-practice flow: the user picks how many questions to practise. The fixed
 * counts are shown in a four-column grid, and the adapter remembers the chosen cell as an index
 * into numbers. The next button turns that index into a count and forwards it, together with
 * course_id, to SelfServiceListActivity.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.questionbank.adapter.NumberAdapter;
import recycler.decoration.OnItemClickListener;

/**
 * 自主练习, step 1: how many questions to practise (extra course_id); next picks the knowledge
 * points in SelfServiceListActivity.
 */
public class SelfServiceActivity extends BaseActivity {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public RecyclerView recyclerview;
    public Button btnNext;

    public int courseId;
    public NumberAdapter adapter;
    /**
     * The choices offered. The adapter's selected value is an index into this list, so index 3
     * means 20 questions.
     */
    public ArrayList<Integer> numbers = new ArrayList<>(Arrays.asList(5, 10, 15, 20, 30));

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_service;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getInt("course_id", 0);
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(titlebarToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        titlebarMidtitle.setText(R.string.qb_self_service);
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new NumberAdapter(numbers, this);
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.setSelectedValue(position);
                // A full redraw, so every cell reflects the newly selected position.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview.setAdapter(adapter);
    }

    public void onViewClicked() {
        int selected = adapter.getSelectedValue();
        // Any value below 0 is taken as no choice; a toast is shown and the screen stays.
        if (selected < 0) {
            showToast(getString(R.string.qb_pick_number));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courseId);
        // Converts the selected index to the question count, for example 1 to 10.
        bundle.putInt("num", numbers.get(selected));
        startActivity(SelfServiceListActivity.class, bundle);
    }
}
