package com.cyvetix.youcaiwx.module.main.fragment;

import android.view.View;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;

public class QuestionBankFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_bank;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
    }
}
