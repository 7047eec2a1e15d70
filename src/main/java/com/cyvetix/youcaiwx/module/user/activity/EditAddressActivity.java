/*
 * Edits one delivery address, or creates one when the user has none, and can delete it. addressId
 * is the shared state: 0 means the form adds a new address, and a positive value means it edits or
 * deletes that address. When an address_id extra is given, initData loads that detail directly.
 * Otherwise it loads the user's list, picks one entry and then loads its detail. getAddressDetail
 * fills the form and reveals delete, and saves and deletes go through AddressApi and report back
 * through addAddressStatus and deleteAddressStatus.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.address.AddressDetailBean;
import com.cyvetix.youcaiwx.entity.address.AddressListBean;
import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.widget.customview.SwitchView;

import app.client.core.mvp.view.personal.AddressView;
import app.common.core.util.prefs.PreferenceHelper;
import app.mvp.presenter.AddressApi;

/**
 * 收货地址：没有地址时新增，有地址时编辑或删除。extra "address_id" 指定要编辑的地址，
 * 否则取用户的第一个（默认）地址。
 */
public class EditAddressActivity extends BaseActivity implements AddressView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public EditText editName;
    public EditText editPhone;
    public EditText editAddress;
    public SwitchView btnSwitch;
    public TextView btnDelete;
    public LinearLayout linearDelete;

    public AddressApi addressApi;
    public int userId;
    /**
     * Stays 0 until an extra, a list pick or a loaded detail sets it. Deleting sets it back to 0.
     */
    public int addressId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            addressId = bundle.getInt("address_id", 0);
        }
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
        titlebarMidtitle.setText(getResources().getString(R.string.mine_address));
        titlebarRighttitle.setVisibility(View.VISIBLE);
        titlebarRighttitle.setText(getResources().getString(R.string.mine_save));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Delete stays hidden until getAddressDetail has filled the form, so add mode offers
        // nothing to delete.
        linearDelete.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        addressApi = new AddressApi(this);
        if (addressId > 0) {
            addressApi.loadAddressDetail(userId, addressId);
        } else {
            addressApi.loadUserAddressList(userId);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_righttitle:
                saveAddress();
                break;
            case R.id.btn_delete:
                // Without a loaded address there is no id to delete, so the tap does nothing.
                if (addressId > 0) {
                    addressApi.deleteAddress(userId, addressId);
                }
                break;
            default:
                break;
        }
    }

    public void saveAddress() {
        String consignee = editName.getText().toString().trim();
        String telephone = editPhone.getText().toString().trim();
        String address = editAddress.getText().toString().trim();
        // All three fields are required after trimming. If any one is empty, a toast shows and
        // nothing is sent.
        if (TextUtils.isEmpty(consignee) || TextUtils.isEmpty(telephone) || TextUtils.isEmpty(address)) {
            showToast(getResources().getString(R.string.mine_address_empty));
            return;
        }
        // The switch maps to the is_default value the API takes: 1 when on, 0 when off.
        int isDefault = btnSwitch.isOpened() ? 1 : 0;
        // The same form updates when an address id is known and adds a new address otherwise.
        if (addressId > 0) {
            addressApi.updateAddress(userId, addressId, consignee, telephone, address, isDefault);
        } else {
            addressApi.addAddress(userId, consignee, telephone, address, isDefault);
        }
    }

    @Override
    public void getUserAddressList(AddressListBean addressListBean) {
        // An empty or missing list leaves the form blank, in add mode.
        if (addressListBean != null && addressListBean.getData() != null && addressListBean.getData().size() > 0) {
            AddressListBean.DataBean first = addressListBean.getData().get(0);
            // Prefers the first entry marked is_default 1 and falls back to the first entry. For
            // entries with ids 5 (not default) and 9 (default) it picks 9; with no default it
            // picks 5.
            for (AddressListBean.DataBean bean : addressListBean.getData()) {
                if (bean.getIs_default() == 1) {
                    first = bean;
                    break;
                }
            }
            addressId = first.getAddress_id();
            addressApi.loadAddressDetail(userId, addressId);
        }
    }

    @Override
    public void getAddressDetail(AddressDetailBean addressDetailBean) {
        if (addressDetailBean == null || addressDetailBean.getData() == null) {
            return;
        }
        AddressDetailBean.DataBean data = addressDetailBean.getData();
        // Takes the id from the loaded detail, so a later save or delete targets the address
        // actually shown.
        addressId = data.getAddress_id();
        editName.setText(data.getConsignee());
        editPhone.setText(data.getTelephone());
        editAddress.setText(data.getAddress());
        btnSwitch.setOpened(data.getIs_default() == 1);
        linearDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void addAddressStatus(StateStatusBean stateStatusBean) {
        // Any non-null status counts as success and closes the screen. A null status keeps the
        // form open for another try.
        if (stateStatusBean != null) {
            showToast(getResources().getString(R.string.mine_saved));
            finish();
        } else {
            showToast(getResources().getString(R.string.mine_save_failed));
        }
    }

    @Override
    public void deleteAddressStatus(StateStatusBean stateStatusBean) {
        if (stateStatusBean != null) {
            // After deletion the form returns to add mode: id 0, empty fields, switch off and
            // delete hidden. The next save therefore creates a new address.
            addressId = 0;
            editName.setText("");
            editPhone.setText("");
            editAddress.setText("");
            btnSwitch.setOpened(false);
            linearDelete.setVisibility(View.GONE);
            showToast(getResources().getString(R.string.mine_deleted));
        } else {
            showToast(getResources().getString(R.string.mine_delete_failed));
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        showToast(getResources().getString(R.string.loading_error));
    }
}
