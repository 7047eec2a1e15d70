/*
 * Lets the user enter the name, ID number and member number for a CPE proof, and keeps them in
 * PreferenceHelper under the keys cpe_name, cpe_idnumber and cpe_vip. initView sets up the toolbar
 * with a back arrow and a save label on the right. initData fills the three fields from the stored
 * values, and onViewClicked checks, stores and closes. Nothing is written until a save passes the
 * check, so leaving with the back arrow discards edits.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;

import app.common.core.util.prefs.PreferenceHelper;

/**
 * CPE 证明信息：姓名、身份证号、会员号，右上角保存后回到 CPE 申请
 */
public class CPEProveInformationActivity extends BaseActivity {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public View showline;
    public EditText editName;
    public EditText editIdnumber;
    public EditText editVip;

    /**
     * Assigned in initData. onViewClicked writes through it, so a save must come after initData
     * has run.
     */
    public PreferenceHelper preferences;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cpe_prove_information;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(titlebarToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarMidtitle.setText(getResources().getString(R.string.mine_cpe_prove_info));
        titlebarRighttitle.setVisibility(View.VISIBLE);
        titlebarRighttitle.setText(getResources().getString(R.string.mine_save));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        preferences = PreferenceHelper.getInstance(this);
        editName.setText(preferences.getString("cpe_name", ""));
        editIdnumber.setText(preferences.getString("cpe_idnumber", ""));
        editVip.setText(preferences.getString("cpe_vip", ""));
    }

    /** 保存证明信息 */
    public void onViewClicked() {
        String name = editName.getText().toString().trim();
        String idNumber = editIdnumber.getText().toString().trim();
        String vip = editVip.getText().toString().trim();
        // Name and ID number are required after trimming, so an input of only spaces counts as
        // empty and shows the toast. The member number may be left blank.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)) {
            showToast(getResources().getString(R.string.mine_cpe_prove_empty));
            return;
        }
        // All three keys are overwritten on each save, so clearing the member number stores an
        // empty value in place of the old one.
        preferences.putString("cpe_name", name);
        preferences.putString("cpe_idnumber", idNumber);
        preferences.putString("cpe_vip", vip);
        finish();
    }
}
