/*
 * Collects a feedback text, an optional contact and up to three pictures, and posts them to the
 * feedBack endpoint. Each picture is uploaded through ImageUploader as soon as it is picked, and
 * each URL the server returns is appended to imageUrls. PictureAdapter shows that list, and submit
 * joins it into the images parameter. The picker result arrives in onActivityResult, the upload
 * outcome in the UploadCallback methods, and the post result in an inline ResponseCallback.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.UploadFileBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.core.util.prefs.PreferenceHelper;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.ui.adapter.PictureAdapter;
import app.upload.ImageUploader;
import app.upload.UploadCallback;
import shared.picker.core.PhotoPickerUtils;

/**
 * 意见反馈：内容、联系方式、最多 3 张图片（先上传，再随反馈提交图片地址）
 */
public class FeedBackActivity extends BaseActivity implements UploadCallback {
    public static final int REQUEST_PICK_IMAGE = 1002;
    public static final int MAX_IMAGES = 3;

    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public EditText askEdittextContent;
    public Button askCheckphoto;
    public RecyclerView askImagelist;
    public EditText editConnect;
    public Button askSubmit;

    public ImageUploader uploader;
    public PictureAdapter pictureAdapter;
    /**
     * URLs of the pictures already uploaded, in display order. The adapter is built on this list,
     * and removing an entry also removes that picture from the request.
     */
    public List<String> imageUrls = new ArrayList<>();
    public int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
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
        titlebarMidtitle.setText(getResources().getString(R.string.mine_feedback));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        askImagelist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pictureAdapter = new PictureAdapter(this, imageUrls);
        pictureAdapter.setListener(new PictureAdapter.OnPictureClickListener() {
            @Override
            public void onFirstClick(View v, int buttonIndex) {
            }

            @Override
            public void onSecondClick(View v, int buttonIndex) {
                // 删除这张图片
                imageUrls.remove(buttonIndex);
                // buttonIndex is the picture's position in imageUrls. The adapter is handed the
                // list again so it redraws.
                pictureAdapter.setData(imageUrls);
            }
        });
        askImagelist.setAdapter(pictureAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        uploader = new ImageUploader(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ask_checkphoto:
                // The limit is checked only before opening the picker, and only against pictures
                // already uploaded.
                if (imageUrls.size() >= MAX_IMAGES) {
                    showToast(getResources().getString(R.string.mine_feedback_max_images));
                    return;
                }
                PhotoPickerUtils.create(this).startForResult(REQUEST_PICK_IMAGE);
                break;
            case R.id.ask_submit:
                submit();
                break;
            default:
                break;
        }
    }

    public void submit() {
        String content = askEdittextContent.getText().toString().trim();
        // Only the content is required; contact and images may be empty.
        if (TextUtils.isEmpty(content)) {
            showToast(getResources().getString(R.string.mine_feedback_empty));
            return;
        }
        // Picture URLs are sent as one comma-separated string, so two uploads a and b go as a,b.
        CacheableRequest<String> request = HttpClient.<String>post("https://api.course-platform.example/apps/Personal/feedBack")
                .setTag(this)
                .addParam("user_id", userId)
                .addParam("content", content)
                .addParam("contact", editConnect.getText().toString().trim())
                .addParam("images", TextUtils.join(",", imageUrls));
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                // code stays 0 when the body is empty, is not valid JSON or lacks a code field,
                // and 0 leads to the error toast.
                int code = 0;
                if (!TextUtils.isEmpty(result)) {
                    try {
                        code = new JSONObject(result).optInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Only a code of 200 counts as sent. Any other value keeps the form open.
                if (code == 200) {
                    showToast(getResources().getString(R.string.mine_feedback_sent));
                    finish();
                } else {
                    showToast(getResources().getString(R.string.loading_error));
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                showToast(getResources().getString(R.string.loading_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results for other requests are ignored. Each selected photo path
        // starts its own upload.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            for (String path : PhotoPickerUtils.getSelectedPhotos(data)) {
                // The second argument is the number of pictures uploaded at the time of the pick,
                // so every photo from one pick gets the same value.
                uploader.uploadImage(new File(path), imageUrls.size());
            }
        }
    }

    @Override
    public void startUploadFile() {
        // Shows a progress dialog while an upload runs. errorUploadFile dismisses it.
        setProcessLoading(null, true);
    }

    @Override
    public void resultUploadFile(UploadFileBean uploadFileBean, int m) {
        // A picture is added only when the upload reports code 200 with data. Any other result
        // leaves the list unchanged.
        if (uploadFileBean != null && uploadFileBean.getCode() == 200 && uploadFileBean.getData() != null) {
            imageUrls.add(uploadFileBean.getData().getImage_url());
            pictureAdapter.setData(imageUrls);
        }
    }

    @Override
    public void errorUploadFile() {
        dismissPorcess();
    }
}
