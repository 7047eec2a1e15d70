package com.cyvetix.youcaiwx.module.main.fragment;

import android.view.View;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;

public class EvralinFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_evralin;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
    }
}
