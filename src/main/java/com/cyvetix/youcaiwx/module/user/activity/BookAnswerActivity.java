/*
 * Lets a user write a text answer for a course, attach gallery images (the picker opens only while
 * fewer than three are attached) and submit it. Each picked image goes through the system crop
 * screen one at a time, and the cropped paths collect in imagePaths and show in a horizontal list.
 * On submit, images are compressed and uploaded strictly in sequence: uploadFile hands each
 * compressed file to ImageUploader, resultUploadFile records the returned URL, and uploadNext
 * either starts the next index or, after the last one, passes the text and collected URLs to
 * BookAnswerSubmitter. The course comes from a popup over the list loaded by
 * QuestionProjectPresenter, or is fixed by the launching intent when answer_type is "2".
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import compress.image.core.FileCallback;
import compress.image.core.ImageFilter;
import compress.image.core.ImagePicker;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.UploadFileBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionMyProjectBean;
import com.cyvetix.youcaiwx.entity.questionbank.SubjectInfoBean;

import app.answer.BookAnswerSubmitter;
import app.answer.adapter.PhotoAdapter;
import app.ui.mvp.feature.view.answer.BookAnswerView;
import app.common.core.util.prefs.PreferenceHelper;
import app.common.lib.mvp.view.question.CourseListView;
import app.question.presenter.QuestionProjectPresenter;
import app.toast.CustomToast;
import app.ui.adapter.QuestionProjectAdapter;
import app.upload.ImageUploader;
import app.upload.UploadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the callback for three collaborators: CourseListView receives the course list,
 * BookAnswerView receives the submit status, and UploadCallback receives each image upload result.
 */
public class BookAnswerActivity extends BaseActivity implements View.OnClickListener,CourseListView , BookAnswerView, UploadCallback {

    public TextView tipView;
    public TextView titleView;
    public Toolbar toolbar;
    public TextView courseTextView;
    public Button submitButton;
    public String sectionName;
    public Button addImageButton;
    public EditText answerInput;
    public ImageUploader imageUploader;
    public PhotoAdapter imageAdapter;
    public PreferenceHelper prefs;
    /**
     * Local paths of cropped images in the order they were added; indexes into this list are the
     * upload indexes passed through uploadFile, resultUploadFile and uploadNext.
     */
    public ArrayList<String> imagePaths;
    /**
     * URLs returned by successful uploads, appended in upload order and passed to submitAnswer;
     * failed uploads add nothing.
     */
    public ArrayList<String> uploadedUrls;
    public String loadingText;
    public String selectedCourseName;
    /**
     * Set only by tapping an item in the course popup; used for submission unless answerType is
     * "2".
     */
    public int selectedCourseId;
    /**
     * Mirrors the "xiazai" preference: true once the storage permission request has been refused,
     * which stops pickImage from showing its explanatory dialog.
     */
    public boolean permissionDenied = false;
    public AlertDialog permissionDialog;
    /**
     * Shared by the gallery pick request and the storage permission request, so onActivityResult
     * and onRequestPermissionsResult both match on it.
     */
    public int pickRequestCode = 102;
    public RecyclerView imageRecycler;
    public Bundle intentExtras;
    public List<QuestionMyProjectBean.DataBean> courseList;
    public Uri pickedUri;
    /**
     * courseId comes from the intent and userId from preferences (0 if absent); courseId is used
     * only when answerType is "2", userId on every submit.
     */
    public int courseId, userId;
    public String answerId;
    public String answerType;
    /**
     * Output target of the most recent crop request; read back when request 99 returns, which
     * works because crops are started one at a time.
     */
    public Uri cropOutputUri;
    /**
     * FIFO queue of images from a multi-select pick still waiting for their crop; cropNextPending
     * takes from the front.
     */
    private final List<Uri> pendingCropUris = new ArrayList<>();
    /**
     * Passed to ImagePicker as its request code; separate from the gallery code 102 and the crop
     * code 99.
     */
    public static final int REQUEST_CODE_CHOOSE = 100;
    /**
     * Trimmed text captured on submit; read again by uploadNext once the last upload has finished.
     */
    public String answerContent;
    public String displayedCourse;
    public BookAnswerSubmitter answerPresenter;

    @Override
    public void initData() {
        // Uses imageRecycler and courseTextView, so initViews must already have bound them before
        // this runs.
        super.initData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecycler.setLayoutManager(layoutManager);
        imageRecycler.setHasFixedSize(true);
        imageRecycler.setItemAnimator(new DefaultItemAnimator());
        imagePaths = new ArrayList<>();
        uploadedUrls = new ArrayList<>();
        courseList = new ArrayList<>();

        // Without extras the screen closes at once, since the course and answer identifiers come
        // only from here.
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            intentExtras.getString("type", "type_questionask");
            courseId = intentExtras.getInt("course_id", 0);
            sectionName = intentExtras.getString("section_name", "");
            answerId = intentExtras.getString("answer_id", "");
            answerType = intentExtras.getString("answer_type", "");
            // Type "2" answers a given section: the label shows the section name and clickability
            // is turned off so the course popup cannot replace it; submission then uses courseId
            // and answerId from the intent.
            if (answerType.equals("2")) {
                courseTextView.setText(sectionName);

                courseTextView.setClickable(false);
            }
        } else {
            finish();
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Only the title is shown in the toolbar; the up arrow and the navigation click both close
        // the screen.
        tipView.setVisibility(View.GONE);
        titleView.setText(getResources().getString(R.string.txt_book_answer));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                finish();

            }

        });

    }


    @Override
    public void startUploadFile() {

    }

    @Override
    public void errorUploadFile() {

    }

    /**
     * Called by ImageUploader for the image at currentIndex. Only code 200 adds a URL; a non-200
     * code or a null result shows a toast but still advances, so a failed image is skipped rather
     * than stopping the submission. Example: three images with the second failing leave two
     * entries in uploadedUrls, then the answer is submitted.
     */
    @Override
    public void resultUploadFile(UploadFileBean uploadFileResult, int currentIndex) {

        if (uploadFileResult != null) {
            if (uploadFileResult.getCode() == 200) {
                // Surrounding whitespace is trimmed from the server URL before it is stored.
                String imageUrl = uploadFileResult.getData().getImage_url().trim();
                uploadedUrls.add(imageUrl);// 收集上传成功的 URL
            } else {
                CustomToast.showCenteredLong(this, uploadFileResult.getMsg());
            }
        } else {
            CustomToast.showCenteredLong(this, getResources().getString(R.string.request_error));
        }
        uploadNext(currentIndex + 1); // 继续上传下一张
    }

    /**
     * Drives the upload chain: while nextIndex is below imagePaths.size() it uploads that path,
     * and once it equals the size (3 after indexes 0, 1 and 2) it submits the answer with
     * everything in uploadedUrls. Called from resultUploadFile and from the compressor's error
     * callback, each time with the previous index plus one.
     */
    public final void uploadNext(int nextIndex) {
        if (nextIndex < imagePaths.size()) {
            uploadFile(new File(imagePaths.get(nextIndex)), nextIndex);
        } else {
            // 全部上传完成，提交答案
            loadingText = getResources().getString(R.string.udat_info);
            // Type "2" submits against the intent's course and answer ids; otherwise the course
            // picked in the popup is used with an empty answer id.
            if (answerType.equals("2")) {
                answerPresenter.submitAnswer(courseId, answerId, userId, answerContent, uploadedUrls);
            }else{
                answerPresenter.submitAnswer(selectedCourseId, "", userId, answerContent, uploadedUrls);

            }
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

    }

    /**
     * Status 200 clears the input; any other status only shows a failure toast. Either way the
     * loading indicator shown in onClick is closed.
     */
    @Override
    public void askBookResult(int statusCode) {

        if (statusCode == 200) {
            answerInput.clearFocus();
            answerInput.setText("");
            CustomToast.showBottomShort(this, getResources().getString(R.string.submit_success));
        } else {
            CustomToast.showBottomShort(BookAnswerActivity.this, getResources().getString(R.string.submit_failed));

        }
        dismissPorcess();

    }

    /**
     * Replaces courseList only when the data is non-null and non-empty; otherwise the previous
     * list stays, and while it is empty tapping the course label shows the purchase prompt instead
     * of the popup.
     */
    @Override
    public void getMyProejctList(QuestionMyProjectBean questionMyProjectBean) {
        if (questionMyProjectBean != null && questionMyProjectBean.getData() != null) {
            if (questionMyProjectBean.getData().size() > 0) {
                List<QuestionMyProjectBean.DataBean> dataBeans = questionMyProjectBean.getData();
                courseList.clear();
                courseList.addAll(dataBeans);
            }
        }
    }

    @Override
    public void getSubjectInfoBean(SubjectInfoBean subjectInfoBean) {

    }


    /**
     * Builds the compressor output folder under external storage, with a trailing slash. mkdirs
     * returns false when the folder already exists; its result is ignored, so the path is returned
     * in every case.
     */
    public final String getImageDir() {
        String path = Environment.getExternalStorageDirectory() + "/youcai/image/";
        File file = new File(path);
        if (file.mkdirs()) // 创建文件夹
        {
        }

        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image is sent to the crop screen; when several are selected, they are
        // queued and cropped one after another.
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // A multi-select result arrives as ClipData; it replaces the pending queue, and only
            // the first item is cropped now, the rest as each crop returns.
            if (data.getClipData() != null) {
                int count = data.getClipData().getItemCount();
                pendingCropUris.clear();
                for (int i = 0; i < count; i++) {
                    pendingCropUris.add(data.getClipData().getItemAt(i).getUri());
                }
                cropNextPending();
            } else if (data.getData() != null) {
                pickedUri = data.getData();
                startPhotoZoom(pickedUri);
            }
        }
        // Request 99 is the crop started in startPhotoZoom. The path is read back from
        // cropOutputUri, the output of the crop that just finished; the next queued item is
        // cropped afterwards.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            String returnPath = null;
            // A file URI (used below API 30) gives the path directly; a content URI from
            // MediaStore is resolved through its DATA column.
            if (cropOutputUri != null && "file".equals(cropOutputUri.getScheme())) {
                returnPath = cropOutputUri.getPath();
            } else if (cropOutputUri != null) {
                ContentResolver cr = getContentResolver();
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = cr.query(cropOutputUri, proj, null, null, null);
                if (cursor != null) {
                    int column = cursor.getColumnIndex(proj[0]);
                    // getColumnIndex gives -1 when the provider lacks DATA, and moveToFirst fails
                    // on an empty cursor; in both cases returnPath stays null.
                    if (column >= 0 && cursor.moveToFirst()) {
                        returnPath = cursor.getString(column);
                    }
                    cursor.close();
                }
            }
            // A null path adds nothing to imagePaths, so an unresolved crop is dropped while the
            // queue still advances.
            List<String> pathTempo = new ArrayList<>();
            if (returnPath != null) {
                pathTempo.add(returnPath);
            }
            imagePaths.addAll(pathTempo);

            // The adapter is created on the first cropped image and afterwards given the updated
            // list; the listener is set again after each crop.
            if (imageAdapter == null) {
                imageAdapter = new PhotoAdapter(this, imagePaths);

                imageRecycler.setAdapter(imageAdapter);
            } else {
                imageAdapter.setItems(imagePaths);
            }
            imageAdapter.setListener(new PhotoAdapter.OnPhotoActionListener() {
                @Override
                public void onRemoveClick(View view, int position) {
                    // Removing by adapter position keeps imagePaths and the list in step, and the
                    // removed path is left out of any later upload.
                    imagePaths.remove(position);
                    imageAdapter.notifyDataSetChanged();
                }

                @Override
                public void onPhotoClick(View view, int position) {

                }
            });

            // Starting the next crop only after this one has returned keeps cropOutputUri matching
            // the result being read.
            cropNextPending();
        } else if (requestCode == 99) {
            // A cancelled crop moves on to the next queued pick.
            cropNextPending();
        }
    }

    /**
     * Takes the oldest queued URI and starts its crop; with an empty queue it does nothing, which
     * ends the crop chain.
     */
    private void cropNextPending() {
        if (!pendingCropUris.isEmpty()) {
            pickedUri = pendingCropUris.remove(0);
            startPhotoZoom(pickedUri);
        }
    }

    public final void pickImage() {
        // The limit is checked against images already attached, before the gallery opens; with
        // three attached only a toast is shown.
        if (imagePaths.size() < 3) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //打开相册
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                intent.setType("image/*");
                startActivityForResult(intent, pickRequestCode);
            } else {
                // The explanatory dialog appears only while the permission has not been refused
                // before; after a refusal the request is made without showing it.
                if (!permissionDenied) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustomTheme);
                    builder.setTitle(getResources().getString(R.string.hint));
                    builder.setMessage(getResources().getString(R.string.permission_gallery_content));
                    permissionDialog = builder.create();
                    permissionDialog.show();
                }
                //申请权限
                if (permissionDenied) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustomTheme);
                    builder.setTitle(getResources().getString(R.string.hint));
                    builder.setMessage(getResources().getString(R.string.permission_gallery_content));
                    permissionDialog = builder.create();
                    permissionDialog.dismiss();
                }
                // The answer arrives in onRequestPermissionsResult under the same code 102, which
                // opens the gallery on grant.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, pickRequestCode);

            }
        } else {
            CustomToast.showBottomShort(BookAnswerActivity.this, getResources().getString(R.string.image_maximum_prompt));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:


                // The course label doubles as the selection state: its placeholder "请选择" or an
                // empty text means no course has been chosen.
                displayedCourse = courseTextView.getText().toString();
                if (displayedCourse.equals("请选择") || displayedCourse.equals("")) {
                    CustomToast.showBottomShort(this,"请选择课程");
                    return;
                }
                // Text is trimmed before the length check, so "  abcd  " counts as 4 characters
                // and is rejected as too short; 5 or more passes.
                answerContent = answerInput.getText().toString().trim();
                if (TextUtils.isEmpty(answerContent)){
                    CustomToast.showBottomShort(BookAnswerActivity.this,getResources().getString(R.string.without_question));
                    return;
                }
                else if(answerContent.length() <5) {
                    CustomToast.showBottomShort(BookAnswerActivity.this,getResources().getString(R.string.question_short));
                    return;
                }
                if(!TextUtils.isEmpty(answerContent)){
                    loadingText = getResources().getString(R.string.udat_info);
                    // Loading stays up until askBookResult calls dismissPorcess.
                    setProcessLoading(loadingText,true);
                    // With images, only index 0 is started here; the rest and the final submit
                    // follow through resultUploadFile and uploadNext. Without images the answer
                    // goes out at once with null URLs.
                    if(imagePaths != null && imagePaths.size() > 0){
                        if(!TextUtils.isEmpty(imagePaths.get(0))){
                            uploadFile(new File(imagePaths.get(0)),0);
                        }
                        else{
                            CustomToast.showBottomShort(BookAnswerActivity.this,getResources().getString(R.string.not_stored));
                        }
                    }else{
                        if (answerType.equals("2")) {
                            answerPresenter.submitAnswer(courseId, answerId, userId, answerContent, null);
                        }else{
                            answerPresenter.submitAnswer(selectedCourseId, "", userId, answerContent, null);

                        }
                    }
                }
               // The screen is closed after 900 ms whatever the state of the upload or submission;
               // the task runs on the Timer's own thread.
               Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 900);

              break;
            case R.id.book_add_image_button:
                pickImage();
                break;
            case R.id.course_select_text:
                // The popup only opens once the course list has loaded with at least one entry.
                if (courseList.size() > 0) {
                    @SuppressLint("InflateParams") View popupView = LayoutInflater.from(this).inflate(R.layout.app_pop_project_layout, null, false);
                    @SuppressLint("WrongConstant") final PopupWindow popupWindow = new PopupWindow(
                            popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    TextView tvCancel = (TextView) popupView.findViewById(R.id.tv_cancel);
                    TextView tvConfirm = (TextView) popupView.findViewById(R.id.tv_confirm);
                    RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.question_course_recycler);
                    QuestionProjectAdapter myProjectAdapter = new QuestionProjectAdapter(BookAnswerActivity.this, courseList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(myProjectAdapter);
                    myProjectAdapter.setItemClickListener(new QuestionProjectAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Tapping an item stores its name and id and writes the name into the
                            // label; the popup stays open until confirm or cancel.
                            selectedCourseName = courseList.get(position).getName();
                            selectedCourseId = courseList.get(position).getId();
                            courseTextView.setText(selectedCourseName);
                        }
                    });
                    // Outside touches do not dismiss the popup; closing goes through the cancel
                    // and confirm handlers, which reset the window alpha set below.
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.setTouchable(true);
                    popupWindow.setFocusable(false);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    //为popupWindow设置高度
                    popupWindow.setHeight(2 * (getWindowManager().getDefaultDisplay().getHeight()) / 5);
                    // With the popup two fifths of the display tall (768 px of 1920), the activity
                    // behind it is dimmed to 40% opacity.
                    WindowManager.LayoutParams params3 = getWindow().getAttributes();
                    //让背景变的暗一点，范围为0-1
                    params3.alpha = 0.4f;
                    getWindow().setAttributes(params3);
                    //动画效果，从底部弹出
                    popupWindow.setAnimationStyle(R.style.popup_window_anim_style);
                    //显示在当前页面及居底端
                    popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Alpha goes back to 1 before dismissing, undoing the dimming applied
                            // when the popup opened.
                            WindowManager.LayoutParams params2 = BookAnswerActivity.this.getWindow().getAttributes();
                            params2.alpha = 1f;
                            BookAnswerActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            BookAnswerActivity.this.getWindow().setAttributes(params2);
                            popupWindow.dismiss();
                        }
                    });
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            displayedCourse = courseTextView.getText().toString();
                            // Confirm closes only once an item has been tapped, because only then
                            // does the label equal selectedCourseName; before any tap
                            // selectedCourseName is null, equals returns false and a toast asks
                            // for a choice.
                            if (displayedCourse.equals(selectedCourseName)) {
                                courseTextView.setText(selectedCourseName);
                                WindowManager.LayoutParams params2 = BookAnswerActivity.this.getWindow().getAttributes();
                                params2.alpha = 1f;
                                BookAnswerActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                BookAnswerActivity.this.getWindow().setAttributes(params2);
                                popupWindow.dismiss();
                            } else {
                                CustomToast.showBottomShort(BookAnswerActivity.this,"请选择课程类型");

                            }
                        }
                    });
                } else {
                    CustomToast.showBottomShort(BookAnswerActivity.this,"请购买课程");

                }
                break;
            default:
                break;
        }
    }

    /**
     * Grant opens the gallery and stores "xiazai" as false; refusal stores true and sets
     * permissionDenied so pickImage skips its dialog next time. Both paths dismiss
     * permissionDialog, which pickImage created before requesting.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == pickRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, pickRequestCode);
                permissionDialog.dismiss();
                prefs.putBoolean("xiazai", false);
            } else {
                permissionDialog.dismiss();
                prefs.putBoolean("xiazai", true);
                permissionDenied = true;
                CustomToast.showBottomShort(BookAnswerActivity.this,getResources().getString(R.string.permission_gallery));
            }

        }
    }

    /**
     * Compresses one image into getImageDir and on success hands the compressed file to
     * ImageUploader with the same index, so resultUploadFile can continue from it. Compression
     * errors skip straight to the next index. A path whose file no longer exists only shows a
     * toast.
     */
    public final void uploadFile(final File file, final int pointIndex) {
        if (!file.exists()) {
            CustomToast.showBottomShort(BookAnswerActivity.this,getResources().getString(R.string.not_stored));
            return;
        }
        ImagePicker.Builder builder = ImagePicker.with(this);
        builder.setFile(file);
        builder.setRequestCode(REQUEST_CODE_CHOOSE);
        builder.setCompress(true);
        builder.setOutputDir(getImageDir());
        builder.setFilter(new ImageFilter() {
            @Override
            public boolean accept(String imgPath) {
                // GIF paths are rejected case-insensitively ("A.GIF" is lowercased first), as are
                // empty paths.
                return !TextUtils.isEmpty(imgPath)
                        && !imgPath.toLowerCase().endsWith(".gif");
            }
        });
        builder.setCallback(new FileCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File files) {
                imageUploader.uploadImage(files, pointIndex);
            }

            @Override
            public void onError(Throwable e) {
                uploadNext(pointIndex + 1);
            }
        });
        builder.start();
    }

    /**
     * Sends the image to the system crop action under request 99 and sets where the result is
     * written through EXTRA_OUTPUT; onActivityResult then reads the path back from cropOutputUri.
     * The output name is the current millisecond count plus ".jpg".
     */
    public void startPhotoZoom(Uri gridItem) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(gridItem, "image/*");

        String outputFileName = System.currentTimeMillis() + ".jpg";

        // From Android 11 (API 30) the crop output goes into MediaStore under Pictures/Crop with a
        // timestamped name, and the insert returns a content URI. Older versions write a
        // timestamped file in the app's external Documents folder.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // ✅ Android 11+：使用 MediaStore 插入图片文件，获取安全 URI
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, outputFileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Crop");

            cropOutputUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            cropOutputUri = Uri.parse("file:///" + getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/" + outputFileName);
        }

        // ✅ 设置输出 URI
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        // With return-data false the cropped bitmap is not put in the result intent; only the
        // output URI carries the result.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        startActivityForResult(intent, 99);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_book;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {


        titleView=(TextView)findViewById(R.id.top_title_text);
        tipView=(TextView)findViewById(R.id.top_tip_text);
        toolbar=(Toolbar)findViewById(R.id._toolbar);
        courseTextView =(TextView)findViewById(R.id.course_select_text);
        courseTextView.setOnClickListener(this);
        answerInput =(EditText)findViewById(R.id.book_reply_edit);
        imageRecycler =(RecyclerView)findViewById(R.id.answer_image_list);
        submitButton =(Button)findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        addImageButton =(Button)findViewById(R.id.book_add_image_button);
        addImageButton.setOnClickListener(this);
        prefs = PreferenceHelper.getInstance(this);
        userId = prefs.getInt("user_id", 0);
        permissionDenied = prefs.getBoolean("xiazai", permissionDenied);
        imageUploader = new ImageUploader(this);

        answerPresenter = new BookAnswerSubmitter(this);

        new QuestionProjectPresenter(this).loadProjectList(userId);
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }

}
