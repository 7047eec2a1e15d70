/*
 * Lets the user file a complaint about an answer. The presenter loads the complaint types, which
 * appear as single-choice tags, and the user writes a reason under a live character count. Tag
 * taps set selectedType. onViewClicked checks that index against types, then passes the chosen
 * type's id, the answer extras, the stored user id and the trimmed text to the presenter. The
 * presenter reports back through initComplainType, complainResult and the loading callbacks; the
 * loading callbacks lock the submit button while a request runs.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.complain.ComplainTypeBean;
import com.cyvetix.youcaiwx.widget.flowlayout.FlowLayout;
import com.cyvetix.youcaiwx.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.client.module.mvp.view.complain.ComplainView;
import app.common.core.util.prefs.PreferenceHelper;
import app.presenter.complain.ComplainPresenter;
import app.ui.tag.FlowTagAdapter;

/**
 * Complaint about an answer (extras answer_id, answer_type): pick one of the complaint types
 * (/apps/Course/complainType), write the reason, submit (/apps/Course/complainSub).
 */
public class ComplainActivity extends BaseActivity implements ComplainView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public View showline;
    public EditText askEdittextContent;
    public TextView textContentnumber;
    public TagFlowLayout flowlayout;
    public Button askSubmit;

    public String answerId;
    public String answerType;
    public ComplainPresenter presenter;
    public List<ComplainTypeBean.DataBean> types = new ArrayList<>();
    /**
     * Index into types of the chosen tag. -1 means nothing is chosen yet, and submit refuses any
     * value outside 0 to types.size() - 1.
     */
    public int selectedType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            answerId = bundle.getString("answer_id", "");
            answerType = bundle.getString("answer_type", "");
        }
    }

    @Override
    public void initToolbar() {
        setSupportActionBar(titlebarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarMidtitle.setText(R.string.complain_choose_type);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The counter starts at 0 and is rewritten after each edit with the current length. For
        // example, typing "ab c" shows 4, because the untrimmed text, spaces included, is counted.
        textContentnumber.setText(getString(R.string.complain_count, 0));
        askEdittextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textContentnumber.setText(getString(R.string.complain_count, s.length()));
            }
        });
        // The presenter is created here and the types request goes out at once; onViewClicked
        // later calls submitComplain on the same presenter.
        presenter = new ComplainPresenter(this);
        presenter.loadComplainTypes();
    }

    @Override
    public void initComplainType(ComplainTypeBean bean) {
        // A null bean leaves an empty list, so no tags are shown and any submit fails the range
        // check.
        types = bean == null ? new ArrayList<ComplainTypeBean.DataBean>() : bean.getData();
        flowlayout.setAdapter(new FlowTagAdapter<ComplainTypeBean.DataBean>(types) {
            @Override
            public View createView(FlowLayout parent, final int position, ComplainTypeBean.DataBean type) {
                TextView tag = (TextView) LayoutInflater.from(ComplainActivity.this)
                        .inflate(R.layout.item_complain_type, parent, false);
                tag.setText(type.getComplain_name());
                // A tag created after a choice has been made takes its selected state from
                // selectedType.
                tag.setSelected(position == selectedType);
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per tag, so each tag selects its own index.
                        selectType(position);
                    }
                });
                return tag;
            }
        });
    }

    /** One type at a time: the tapped tag is selected, the others not. */
    public void selectType(int position) {
        selectedType = position;
        // Treats child order as tag order and marks only the child at the tapped index. For
        // example, tapping the third tag selects child 2 and deselects children 0, 1 and 3.
        for (int i = 0; i < flowlayout.getChildCount(); i++) {
            flowlayout.getChildAt(i).setSelected(i == position);
        }
    }

    public void onViewClicked() {
        // The range check also rejects an index left over from a longer list after types was
        // replaced by a shorter one.
        if (selectedType < 0 || selectedType >= types.size()) {
            showToast(getString(R.string.complain_choose_type));
            return;
        }
        String content = askEdittextContent.getText().toString().trim();
        // Text made only of spaces trims to empty and is refused just like no text at all.
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.complain_input));
            return;
        }
        // The stored id is an int, 0 when none is stored, and goes to the presenter as a string.
        String userId = String.valueOf(PreferenceHelper.getInstance(this).getInt("user_id", 0));
        presenter.submitComplain(answerType, answerId, types.get(selectedType).getId(), userId, content);
    }

    @Override
    public void complainResult(int result) {
        // Only result 1 counts as success and closes the screen; every other value keeps the form
        // open with a failure toast.
        if (result == 1) {
            showToast(getString(R.string.complain_success));
            finish();
        } else {
            showToast(getString(R.string.complain_fail));
        }
    }

    @Override
    public void showLoading() {
        // Keeps the submit button from being tapped again until showLoadingFinish enables it.
        askSubmit.setEnabled(false);
    }

    @Override
    public void showLoadingFinish() {
        askSubmit.setEnabled(true);
    }

    @Override
    public void showError() {
    }
}
