/*
 * Edits an existing course note. initData fills the screen from the intent extras (content, image,
 * course, video, watch time and ids), asks NoteApi for the note's details and sets up the image
 * uploader. The user can remove the note's current image and pick one replacement with the photo
 * picker, once storage and camera permissions are granted. On submit, the note is saved straight
 * through saveNote if it keeps its image or has none; otherwise the picked image is compressed and
 * uploaded first, and resultUploadFile saves the note with the returned URL. The save result comes
 * back in getNoteStudyBean, which closes the screen.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import compress.image.core.FileCallback;
import compress.image.core.ImageFilter;
import compress.image.core.ImagePicker;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.UploadFileBean;
import com.cyvetix.youcaiwx.entity.course.GetNotoStudyBean;
import com.cyvetix.youcaiwx.entity.course.NoteDeleteBean;
import com.cyvetix.youcaiwx.entity.course.NoteDetailsBean;
import com.cyvetix.youcaiwx.entity.course.NoteStudyBean;
import com.cyvetix.youcaiwx.entity.download.DownloadListBean;
import com.cyvetix.youcaiwx.entity.user.MeNotesBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.ui.adapter.PictureAdapter;
import app.api.request.NoteApi;
import app.upload.ImageUploader;
import app.upload.UploadCallback;
import app.api.callback.ActionClickListener;
import app.common.util.DensityUtil;
import shared.app.base.util.image.DefaultCropTransform;
import app.common.image.ImageLoader2;
import shared.app.base.util.image.ImageSizeConfig;
import app.common.core.util.prefs.PreferenceHelper;
import app.toast.CustomToast;
import app.dialog.ui.MessageDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import shared.permission.core.request.PermissionHelper;
import shared.permission.core.request.callback.PermissionCallback;
import shared.permission.core.request.model.Permission;
import shared.permission.core.request.model.PermissionSet;
import shared.picker.core.ImageMimeType;
import shared.picker.core.PhotoPickerUtils;
import shared.picker.core.PhotoSelectionBuilder;
import shared.picker.core.internal.entity.PhotoProviderConfig;

/**
 * Description: 修改笔记
 */

public class MainRemodActivity extends BaseActivity implements View.OnClickListener, ActionClickListener, UploadCallback {


    public ImageView backButton;
    public TextView courseNameView;
    public TextView submitButton;
    public TextView videoNameView;
    public TextView timeView;
    public EditText contentEditText;
    public RelativeLayout videoLayout;
    public ImageView noteImageView;
    public ImageView deleteImageButton;
    public ImageView addImageButton;
    public RelativeLayout imageLayout;
    public RecyclerView imageRecyclerView;
    /**
     * Request code that choosePhoto passes to startForResult and that onActivityResult matches;
     * uploadImage also hands the same literal 100 to the compressor.
     */
    public static final int REQUEST_CODE_CHOOSE = 100;

    /**
     * Text the note opened with; submitting reads the edit text instead, so this only seeds the
     * editor.
     */
    public String noteContent;

    /**
     * Image string from the "note_imag" extra. When it is non-empty on submit it is sent back
     * unchanged and no upload happens; the delete dialog sets it to null so the picked image path
     * is used instead.
     */
    public String noteImage;

    public int packageId;

    public int courseId;

    public int sectionId;

    public int videoId;

    /**
     * Watch position in seconds; timeParse formats it for display, and saveNote sends it back
     * unchanged.
     */
    public int watchTime;

    public int noteId;

    public int noteType;

    public String courseName;

    public String videoName;

    public PreferenceHelper userManager;

    public int userId;

    public NoteApi noteSubmitPresenter;

    /**
     * One-shot timer that raises the keyboard 300 ms after the screen opens; it is only created
     * when there is existing content.
     */
    public Timer inputTimer;

    /**
     * Stays 0 unless the existing image is deleted, which sets it to 2; getNoteStudyBean uses 2 to
     * choose the sticky-event path with a delayed finish.
     */
    public int editMode;

    public String timeText;

    /**
     * Local file paths returned by the picker; only the first one is ever uploaded on submit.
     */
    public ArrayList<String> imagePaths;

    public PictureAdapter imageAdapter;

    public ImageUploader uploadHelper;

    /**
     * How many more images the picker may return, passed as its max count: 1 at start, 0 after one
     * pick, and back to 1 when removeImage drops the picked image.
     */
    public int pendingImageCount = 1;


    @Override
    public void initData() {
        super.initData();
        // The list is created before the extras are read, so choosePhoto and onActivityResult can
        // use it even when the activity starts with no extras.
        imagePaths = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Thumbnails of picked images lie in a single horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecyclerView.setLayoutManager(layoutManager);
        imageRecyclerView.setHasFixedSize(true);
        imageRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Each lookup has a default, so a missing key gives "" or 0; if there are no extras at all
        // the whole block is skipped and the fields keep their Java defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            noteContent = bundle.getString("note_content", "");
            noteImage = bundle.getString("note_imag", "");
            packageId = bundle.getInt("package_id", 0);
            courseId = bundle.getInt("course_id", 0);
            sectionId = bundle.getInt("section_id", 0);
            videoId = bundle.getInt("video_id", 0);
            watchTime = bundle.getInt("watch_time", 0);
            noteId = bundle.getInt("note_id", 0);
            noteType = bundle.getInt("type", 0);
            videoName = bundle.getString("video_name", "");
            courseName = bundle.getString("course_name", "");
            if (!TextUtils.isEmpty(videoName)) {
                videoNameView.setText(videoName);
            }

            // String.valueOf of an int is never empty, so the time is always shown: watch_time 125
            // becomes "02:05", and a missing key shows "00:00".
            if (!TextUtils.isEmpty(String.valueOf(watchTime))) {
                timeText = timeParse(watchTime);
                timeView.setText(timeText);

            }
            if (!TextUtils.isEmpty(noteContent)) {
                contentEditText.setText(noteContent);
                contentEditText.setSelection(noteContent.length());//将光标追踪到内容的最后
                contentEditText.requestFocus();//获取焦点 光标出现
                // The keyboard is raised 300 ms after focus is requested, from the Timer's own
                // thread, using both showSoftInput and toggleSoftInput with SHOW_FORCED.
                inputTimer = new Timer();
                inputTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager imm =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(contentEditText, InputMethodManager.SHOW_FORCED);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                    }
                }, 300);

            }
            // An existing image shows the preview layout and hides the add button, and with no
            // image it is the other way round, so the screen offers only one image at a time.
            if (!TextUtils.isEmpty(noteImage)) {
                addImageButton.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                // Placeholder while loading, error drawable on failure, corners rounded by 2 dp
                // converted to pixels, and the transformed result kept in the disk cache.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_course)
                        .error(R.mipmap.image_loaderror)
                        .transform(new RoundedCorners(DensityUtil.dpToPx(2)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                ImageLoader2.display(this, noteImage, noteImageView, options);
            } else {
                addImageButton.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(courseName)) {
                courseNameView.setText(courseName);
            }
        }
        // User id comes from preferences and stays 0 if the key is absent.
        userManager = PreferenceHelper.getInstance(this);
        if (userManager != null) {
            userId = userManager.getInt("user_id", 0);
        }
        // The details request answers in getNoteDetails.
        noteSubmitPresenter = new NoteApi(this);
        if (noteSubmitPresenter != null) {
            noteSubmitPresenter.loadNoteDetails(userId, noteId);
        }

        // The uploader gets this activity, and its results come back through the upload callbacks
        // further down.
        uploadHelper = new ImageUploader(this);

    }

    @Override
    public void initPresenter(Bundle savedInstanceState) {

    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Every view used by initData is looked up here, so it must run before initData. Back,
        // submit, preview, delete, add and the image layout all route clicks to onClick; clicks on
        // the preview image and the image layout match no case there and do nothing.
        backButton = (ImageView) findViewById(R.id.image_ios_back);
        backButton.setOnClickListener(this);

        courseNameView = (TextView) findViewById(R.id.tv_title_mainPage);


        submitButton = (TextView) findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this);

        videoNameView = (TextView) findViewById(R.id.tv_video_name);

        timeView = (TextView) findViewById(R.id.tv_time);

        contentEditText = (EditText) findViewById(R.id.note_content_edit_text);

        videoLayout = (RelativeLayout) findViewById(R.id.rl_video_layout);

        noteImageView = (ImageView) findViewById(R.id.note_picture);
        noteImageView.setOnClickListener(this);

        deleteImageButton = (ImageView) findViewById(R.id.ima_btn_delete);
        deleteImageButton.setOnClickListener(this);

        addImageButton = (ImageView) findViewById(R.id.note_image_add);
        addImageButton.setOnClickListener(this);


        imageRecyclerView = (RecyclerView) findViewById(R.id.rv_lists);

        imageLayout = (RelativeLayout) findViewById(R.id.rl_image_layout);
        imageLayout.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mian_note_remod;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoadingFinish() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.note_image_add:
                // The keyboard is hidden before the permission request, and the picker opens only
                // if storage read/write and camera are all granted.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(MainRemodActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                PermissionHelper.getInstance()
                        .request(PermissionSet.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), new PermissionCallback() {
                            @Override
                            public void onGranted(Permission[] permissions) {
                                choosePhoto();
                            }

                            @Override
                            public void onDenied(Permission[] permissions) {
                                // On denial, a dialog explains that the permission is needed, and
                                // its only button opens the app's system settings.
                                final AlertDialog.Builder builder = new AlertDialog.Builder(MainRemodActivity.this, R.style.DialogTheme);
                                builder.setTitle(MainRemodActivity.this.getResources().getString(R.string.invite_dialog_tips));
                                builder.setMessage(MainRemodActivity.this.getResources().getString(R.string.permission));
                                builder.setPositiveButton(MainRemodActivity.this.getResources().getString(R.string.determine), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        PermissionHelper.getInstance().openSettings();

                                    }
                                });
                                builder.create();
                                builder.show();
                            }
                        });

                break;
            case R.id.image_ios_back:
                showDiscardDialog();
                break;
            case R.id.tv_submit:
                // Submit has three paths, taken only when the text is non-empty: keep the existing
                // image, upload the first picked image, or save with no image.
                if (!TextUtils.isEmpty(contentEditText.getText().toString())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                    // The existing image string is reused as is, so nothing is uploaded.
                    if (!TextUtils.isEmpty(noteImage)) {
                        noteSubmitPresenter.saveNote(userId, contentEditText.getText().toString(), noteImage, packageId, courseId, videoId, watchTime, noteId, noteType, sectionId);
                    } else {
                        if (imagePaths != null && imagePaths.size() > 0) {
                            // Only the first picked path is uploaded, at position 0. The save runs
                            // later, in resultUploadFile, once the upload returns.
                            uploadImage(new File(imagePaths.get(0)), 0);
                        } else {
                            // With no image at all, the note is saved with an empty image string.
                            noteSubmitPresenter.saveNote(userId, contentEditText.getText().toString(), "", packageId, courseId, videoId, watchTime, noteId, noteType, sectionId);
                        }

                    }
                }
                // toString never returns null, so only the length decides. Empty text just shows a
                // toast, and nothing is sent.
                if (contentEditText.getText().toString() == null || contentEditText.getText().toString().length() <= 0) {
                    CustomToast.showBottomLong(this, "内容不能为空");
                }
                break;
            case R.id.ima_btn_delete:
                showDeleteImageDialog();
                break;
        }
    }

    public final void showDiscardDialog() {
        // Non-cancelable confirm dialog. The continue button has an empty listener; the abandon
        // button hides the keyboard and finishes without saving anything.
        final MessageDialog dialog = new MessageDialog(this);
        dialog.build();
        dialog.setMessage("是否放弃发送笔记？");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNegativeButton(getResources().getString(R.string.ji_xu), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setPositiveButton(getResources().getString(R.string.fang_qi), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(MainRemodActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                MainRemodActivity.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key leads to the same discard prompt as the toolbar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDiscardDialog();

        }
        return false;
    }

    public final void showDeleteImageDialog() {
        // Confirming changes only local state: noteImage is cleared, the add button and preview
        // swap visibility, and editMode becomes 2. The server copy changes only when the note is
        // submitted.
        final MessageDialog dialog = new MessageDialog(this);
        dialog.build();
        dialog.setMessage("确定删除图片？");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNegativeButton(getResources().getString(R.string.cancelId), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setPositiveButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noteImage = null;
                addImageButton.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
                editMode = 2;
            }
        });
        dialog.show();
    }

    @Override
    public void getNoteStudyBean(NoteStudyBean baseBean) {
        if (baseBean != null) {
            // Status 1 counts as a successful save. Any other status closes the screen with no
            // toast.
            if (baseBean.getData().getStatus() == 1) {
                Bundle bundle = new Bundle();
                // After an image deletion, a sticky EventBus event with the user and note ids is
                // posted, so a subscriber that registers later still receives it. Otherwise the
                // screen closes at once after the toast.
                if (editMode == 2) {
                    bundle.putInt("user_id", userId);
                    bundle.putInt("note_id", noteId);
                    EventBus.getDefault().postSticky(new DownloadListBean(bundle));
                    CustomToast.showBottomLong(this, "修改成功");
                    // A new timer runs finish() on its own thread after 1000 ms so the toast can
                    // be seen first.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            MainRemodActivity.this.finish();
                        }
                    }, 1000);
                } else {
                    CustomToast.showBottomLong(this, "修改成功");
                    finish();
                }

            } else {
                finish();
            }

        }
    }

    @Override
    public void getNodeStudyGetBean(GetNotoStudyBean getNotoStudyBean) {

    }

    @Override
    public void getNoteDetails(NoteDetailsBean noteDetailsBean) {
        // The details response is read but none of its values are stored, so it changes nothing on
        // this screen.
        if (noteDetailsBean != null) {
            NoteDetailsBean.DataBean dataBean = noteDetailsBean.getData();
            if (dataBean != null) {
                dataBean.getIs_purchase();
                dataBean.getVideoId();
                dataBean.getTimes();
            }
        }
    }

    @Override
    public void getNoteDeleteBean(NoteDeleteBean noteDeleteBean) {

    }

    @Override
    public void getMianNoteBean(MeNotesBean meNotesBean) {

    }

    public final void choosePhoto() {
        // Picking is allowed only while no image has been picked, and a tip toast shows otherwise.
        // The picker takes JPEG or PNG, offers the camera, crops, is capped by pendingImageCount
        // (1 on first use), and returns to onActivityResult under REQUEST_CODE_CHOOSE.
        if (imagePaths.size() < 1) {
            PhotoSelectionBuilder selection = PhotoPickerUtils.create(this)
                    .setMimeTypes(ImageMimeType.of(ImageMimeType.JPEG, ImageMimeType.PNG), false);
            selection.setMultiple(true);
            selection.setMaxCount(pendingImageCount);
            selection.setShowCamera(true);
            selection.setProviderConfig(new PhotoProviderConfig(true, "PhotoProvider"));
            selection.setSpacing(DensityUtil.dp2px(this, 120));
            selection.setSpanCount(-1);
            selection.setAspectRatio(0.85f);
            selection.setThemeRes(R.style.PickerStyle);
            selection.setCropTransform(new DefaultCropTransform());
            selection.setCropEnabled(true);
            selection.setPreviewColumns(10);
            selection.setImageSize(new ImageSizeConfig(320, 320, 3 * 1024 * 1024));
            selection.startForResult(REQUEST_CODE_CHOOSE);
        } else {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.image_pick_tips));
        }
    }

    public final void uploadImage(File srcFile, final int position) {
        // If the picked file has disappeared, a toast is shown and neither an upload nor a save
        // happens.
        if (!srcFile.exists()) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.image_none_tips));
            return;
        }
        // The file is compressed into getImageDirectory before upload. The filter accepts a path
        // only if it is non-empty and does not end in ".gif" in any case, so "photo.GIF" is
        // refused.
        ImagePicker.Builder picker = ImagePicker.with(MainRemodActivity.this);
        picker.setFile(srcFile);
        picker.setRequestCode(100);
        picker.setCompress(true);
        picker.setOutputDir(getImageDirectory());
        picker.setFilter(new ImageFilter() {
            @Override
            public boolean accept(String imagePath) {
                return !(TextUtils.isEmpty(imagePath) || imagePath.toLowerCase().endsWith(".gif"));
            }


        });
        picker.setCallback(new FileCallback() {
            @Override
            public void onSuccess(File file) {
                // The compressed file is handed on with the caller's position, which comes back as
                // imageIndex in resultUploadFile. A failed compression reports a null result from
                // onError, which shows the upload failure text.
                MainRemodActivity.this.uploadHelper.uploadImage(file, position);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable e) {
                // A compression error is reported like a failed upload, with a null bean.
                resultUploadFile(null, position);
            }
        });
        picker.start();
    }

    public final String getImageDirectory() {
        // mkdirs returns false both when the folder already exists and when it cannot be made; the
        // result is ignored and the path is returned either way.
        String dirPath = Environment.getExternalStorageDirectory() + "/youcai/image/";
        File dir = new File(dirPath);
        boolean result = dir.mkdirs();
        if (result) {

        }
        return dirPath;
    }


    @Override
    public void startUploadFile() {

    }

    @Override
    public void resultUploadFile(UploadFileBean uploadFileBean, int imageIndex) {
        // Code 200 saves the note with the uploaded URL. Any other code shows the server's
        // message, and a null bean shows the fixed upload-failed text. In every failure case no
        // save happens, so the user can submit again.
        if (uploadFileBean != null) {
            if (uploadFileBean.getCode() == 200) {
                String url = uploadFileBean.getData().getImage_url();
                noteSubmitPresenter.saveNote(userId, contentEditText.getText().toString(), url, packageId, courseId, videoId, watchTime, noteId, noteType, sectionId);

            } else {
                CustomToast.showCenteredLong(this, uploadFileBean.getMsg());
            }
        } else {
            CustomToast.showCenteredLong(this, getResources().getString(R.string.upload_image_filed));

        }
    }

    @Override
    public void errorUploadFile() {

    }


    public final void removeImage() {
        // Reached from the adapter's second-click callback, so imagePaths holds the displayed
        // image when it runs. Removing index 0 and raising pendingImageCount from 0 back to 1 lets
        // choosePhoto open the picker again, and the add button reappears.
        final MessageDialog dialog = new MessageDialog(this);
        dialog.build();
        dialog.setMessage("确定删除图片？");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNegativeButton(getResources().getString(R.string.cancelId), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setPositiveButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePaths.remove(0);
                pendingImageCount++;
                addImageButton.setVisibility(View.VISIBLE);
                imageAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this screen's picker request with RESULT_OK is handled, so a cancelled pick leaves
        // everything unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data != null) {
                if (imageRecyclerView.getVisibility() != View.VISIBLE) {
                    imageRecyclerView.setVisibility(View.VISIBLE);
                }
                // Once images are present the add button is hidden, and a new pick is only
                // possible after removeImage shows it again.
                addImageButton.setVisibility(View.GONE);
                List<String> select = PhotoPickerUtils.getSelectedPhotos(data);
                imagePaths.addAll(select);
                // The count drops only while the list holds at most one path: starting at 1 and
                // picking one image gives size 1, so the count falls to 0.
                if (imagePaths.size() <= 1) {
                    pendingImageCount -= select.size();
                }
                // The adapter is made on the first result and only refreshed after that. The click
                // listener is set again on each result, and its second click leads to removeImage.
                if (imageAdapter == null) {
                    imageAdapter = new PictureAdapter(this, imagePaths);
                    imageRecyclerView.setAdapter(imageAdapter);
                } else {
                    imageAdapter.setData(imagePaths);
                }
                imageAdapter.setListener(new PictureAdapter.OnPictureClickListener() {
                    @Override
                    public void onFirstClick(View view, int position) {

                    }

                    @Override
                    public void onSecondClick(View view, int position) {
                        removeImage();
                    }
                });
            } else {
                // A successful result with no data hides the thumbnail row.
                if (imageRecyclerView.getVisibility() != View.GONE) {
                    imageRecyclerView.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * transform	转换的秒数
     * return   转换后的时间格式
     */
    public static String timeParse(long duration) {
        // Minutes are not wrapped into hours: 125 gives 2 and 5, so "02:05", while 3725 gives 62
        // and 5, so "62:05". Math.round leaves the remainder unchanged because it is already a
        // whole number, and each part below 10 gets a leading zero.
        long minute = duration / 60;
        long second = duration % 60;
        second = Math.round(second);
        String time = "";
        if (minute < 10)
            time += "0";
        time += minute + ":";
        if (second < 10)
            time += "0";
        time += second;
        return time;
    }


}
