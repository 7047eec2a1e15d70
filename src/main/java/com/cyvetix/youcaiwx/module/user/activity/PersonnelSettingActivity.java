/*
 * Shows the user's profile and saves changes to the avatar and the gender. The profile is loaded
 * again in each onResume and after each successful save, and getUserInfo fills the views and keeps
 * the username for the nickname screen. An avatar runs from the photo picker to onActivityResult
 * and then to ImageUploader. The upload result arrives in resultUploadFile, which saves the image
 * URL with type 1 and ends in retouceResult. Tapping a gender button saves it at once.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.UploadFileBean;
import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;
import com.cyvetix.youcaiwx.entity.user.UserInfoBean;

import java.io.File;

import app.common.core.util.prefs.PreferenceHelper;
import app.core.client.mvp.view.user.MineView;
import app.mvp.presenter.PersonalPresenter;
import app.upload.ImageUploader;
import app.upload.UploadCallback;
import de.hdodenhof.circleimageview.CircleImageView;
import shared.picker.core.PhotoPickerUtils;

/**
 * 个人资料：头像（上传）、昵称、性别、手机号、收货地址
 * savePersonal 的 type：1 头像，2 昵称，3 性别（1 男，2 女）
 */
public class PersonnelSettingActivity extends BaseActivity implements MineView, UploadCallback {
    /**
     * Matches the picker's result in onActivityResult; results with other request codes are
     * ignored.
     */
    public static final int REQUEST_PICK_IMAGE = 1001;

    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public CircleImageView userIcon;
    public LinearLayout btnUserIcon;
    public TextView userNickname;
    public LinearLayout btnUserNickname;
    public RadioButton radiobtnMan;
    public RadioButton radiobtnWoman;
    public RadioGroup radiogroup;
    public TextView userPhone;
    public LinearLayout btnUserAddress;
    public LinearLayout btnPhone;

    public PersonalPresenter presenter;
    /**
     * Reports through the UploadCallback methods of this activity, because it is built with this
     * as its argument.
     */
    public ImageUploader uploader;
    public int userId;
    /**
     * Filled by the last profile load and passed on to ModifyNameActivity.
     */
    public String username;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personnel_setting;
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
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(getResources().getString(R.string.mine_personnel));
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
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new PersonalPresenter(this);
        uploader = new ImageUploader(this);
    }

    @Override
    protected void onResume() {
        // Besides retouceResult, this is the only place that loads the profile, so the first
        // display, the return from the nickname screen and the return from the picker all get
        // fresh data.
        super.onResume();
        // 从修改昵称返回时刷新
        presenter.loadPersonal(userId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_user_icon:
                // The chosen photos come back in onActivityResult under REQUEST_PICK_IMAGE.
                PhotoPickerUtils.create(this).startForResult(REQUEST_PICK_IMAGE);
                break;
            case R.id.btn_user_nickname:
                Bundle bundle = new Bundle();
                // This is null when the profile has not loaded yet, and ModifyNameActivity then
                // opens with an empty field.
                bundle.putString("username", username);
                startActivity(ModifyNameActivity.class, bundle);
                break;
            case R.id.radiobtn_man:
                presenter.savePersonal(userId, 3, "1");
                break;
            case R.id.radiobtn_woman:
                presenter.savePersonal(userId, 3, "2");
                break;
            case R.id.btn_user_address:
                startActivity(EditAddressActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, a different request or a missing Intent starts no upload.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            // Each selected path is uploaded on its own, and each good upload starts its own save
            // of type 1.
            for (String path : PhotoPickerUtils.getSelectedPhotos(data)) {
                uploader.uploadSingleImage(new File(path));
            }
        }
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // A null response leaves the views and username as they were.
        if (userInfoBean == null || userInfoBean.getData() == null) {
            return;
        }
        UserInfoBean.DataBean data = userInfoBean.getData();
        username = data.getUsername();
        userNickname.setText(username);
        userPhone.setText(data.getMobile());
        // 1 checks the man button and 2 the woman button; any other value leaves the radio group
        // as it was.
        if (data.getSex() == 1) {
            radiogroup.check(R.id.radiobtn_man);
        } else if (data.getSex() == 2) {
            radiogroup.check(R.id.radiobtn_woman);
        }
        // An empty head URL shows the bundled default avatar rather than asking Glide to load
        // nothing.
        if (TextUtils.isEmpty(data.getHead())) {
            userIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_head));
        } else {
            Glide.with(this).load(data.getHead()).into(userIcon);
        }
    }

    @Override
    public void retouceResult(StateStatusBean bean) {
        // A successful save loads the profile again, so the new avatar or gender is read back from
        // the server.
        if (bean != null) {
            showToast(getResources().getString(R.string.mine_saved));
            presenter.loadPersonal(userId);
        } else {
            showToast(getResources().getString(R.string.mine_save_failed));
        }
    }

    @Override
    public void startUploadFile() {
        setProcessLoading(null, true);
    }

    @Override
    public void resultUploadFile(UploadFileBean uploadFileBean, int m) {
        // The upload counts only with code 200 and non-null data; only then is the returned image
        // URL saved.
        if (uploadFileBean != null && uploadFileBean.getCode() == 200 && uploadFileBean.getData() != null) {
            presenter.savePersonal(userId, 1, uploadFileBean.getData().getImage_url());
        } else {
            showToast(getResources().getString(R.string.mine_save_failed));
        }
    }

    @Override
    public void errorUploadFile() {
        // A failed upload only closes the progress dialog that startUploadFile opened, with no
        // toast.
        dismissPorcess();
    }

    @Override
    public void getSignLear(SignLrarnBean signLrarnBean) {
    }

    @Override
    public void showLoading() {
        setProcessLoading(null, true);
    }

    @Override
    public void showLoadingFinish() {
        dismissPorcess();
    }

    @Override
    public void showError() {
        showToast(getResources().getString(R.string.loading_error));
    }
}
