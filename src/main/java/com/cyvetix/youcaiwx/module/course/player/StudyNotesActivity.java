/*
 * Screen where a user writes a study note for a video, either adding a new one or editing an
 * existing one when alterType is 2, optionally with one image. initViews reads the note and video
 * ids from the launch extras and, in edit mode, fills in the text and previews the existing image.
 * The image button asks for storage and camera permissions and opens the picker, and
 * onActivityResult stores the picked paths and sets saveMode. The confirm button uses alterType
 * and saveMode to choose a path: it either calls NoteApi.saveNote at once, or compresses the first
 * picked image, uploads it and saves the note from resultUploadFile with the returned URL.
 * getNoteStudyBean receives the save reply and closes the screen.
 */
package com.cyvetix.youcaiwx.module.course.player;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;

import compress.image.core.FileCallback;
import compress.image.core.ImageFilter;
import compress.image.core.ImagePicker;

import com.flyco.roundview.RoundTextView;
import android.util.Log;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.UploadFileBean;
import com.cyvetix.youcaiwx.entity.course.GetNotoStudyBean;
import com.cyvetix.youcaiwx.entity.course.NoteDeleteBean;
import com.cyvetix.youcaiwx.entity.course.NoteDetailsBean;
import com.cyvetix.youcaiwx.entity.course.NoteStudyBean;
import com.cyvetix.youcaiwx.entity.download.DownloadListBean;
import com.cyvetix.youcaiwx.entity.user.MeNotesBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.request.NoteApi;
import app.upload.ImageUploader;
import app.upload.UploadCallback;
import app.api.callback.ActionClickListener;
import app.answer.adapter.ThumbnailAdapter;
import app.common.util.DensityUtil;
import shared.app.base.util.image.DefaultCropTransform;
import app.common.image.ImageLoader2;
import shared.app.base.util.image.ImageSizeConfig;
import app.toast.CustomToast;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import shared.permission.core.request.PermissionHelper;
import shared.permission.core.request.model.Permission;
import shared.permission.core.request.model.PermissionSet;
import shared.permission.core.request.callback.PermissionCallback;
import shared.picker.core.ImageMimeType;
import shared.picker.core.PhotoSelectionBuilder;
import shared.picker.core.PhotoPickerUtils;
import shared.picker.core.internal.entity.PhotoProviderConfig;

/**学习笔记
 *
 */
public class StudyNotesActivity extends BaseActivity implements View.OnClickListener, ActionClickListener,UploadCallback{

    /**
     * Launch extras, kept after initViews has read the ids and note fields from them.
     */
    public Bundle arguments;
    public int userId;
    public int noteId;
    public int packageId;
    public int courseId;
    public int videoId;
    public int watchTime;
    /**
     * 2 means an existing note is being edited, and saves then pass noteId with type 2. Any other
     * value adds a new note, saved with note id 0 and type 1.
     */
    public int alterType;
    public String noteContent;
    /**
     * The existing note image from the extras in edit mode. It is set to null when the user
     * removes the preview.
     */
    public String imagePath;
    public LinearLayout backLayout;
    public EditText noteEditText;
    public ImageView confirmButton;
    public NoteApi notePresenter;
    public int sectionId;
    public RoundTextView addImageButton;
    public RecyclerView imageRecyclerView;
    public ThumbnailAdapter imageAdapter;
    /**
     * Local paths returned by the picker. Only index 0 is ever compressed and uploaded.
     */
    public ArrayList<String> imagePaths;
    /**
     * Passed to the picker as the maximum selection. Picking one image when the list was empty
     * gives 1 - 1 = 0, and removing a thumbnail adds 1 back.
     */
    public int uploadCount = 1;
    public ImageUploader uploadHelper;
    public static final int REQUEST_CODE_CHOOSE = 100;
    public ImageView imagePreview;
    public ImageView removeImageButton;
    //图片模式
    public int saveMode=1;
    /**
     * URL returned by a successful upload, which is then passed to saveNote.
     */
    public String imageUrl;
    @Override
    public int getLayoutId() {
        return R.layout.activity_study_notes;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Created before anything else so that the size checks in openImagePicker and
        // onActivityResult never see null.
        imagePaths = new ArrayList<>();
        arguments = getIntent().getExtras();
        if (arguments != null) {
            userId = arguments.getInt("user_id", 0);
            packageId = arguments.getInt("package_id", 0);
            courseId = arguments.getInt("course_id", 0);
            videoId = arguments.getInt("video_id", 0);
            watchTime = arguments.getInt("wath_time", 0);
            Log.d("wath_time", watchTime +"");
            alterType = arguments.getInt("type_alter", 0);
            noteContent = arguments.getString("note_content", "");
            noteId = arguments.getInt("note_id", 0);
            imagePath = arguments.getString("note_imag", "");
            sectionId=arguments.getInt("section_id",0);
            String info = "" + userId + packageId + courseId;

        }
        backLayout = (LinearLayout) findViewById(R.id.back_ll_note);
        backLayout.setOnClickListener(this);
        noteEditText = (EditText) findViewById(R.id.notes_et);
        confirmButton = (ImageView) findViewById(R.id.complete_iv);
        confirmButton.setOnClickListener(this);
        notePresenter = new NoteApi(this);
        addImageButton = (RoundTextView) findViewById(R.id.add_image_btn);
        addImageButton.setOnClickListener(this);
        imageRecyclerView = (RecyclerView) findViewById(R.id.images_rv);
        imagePreview=findViewById(R.id.image_iv);
        removeImageButton=findViewById(R.id.remove_image_iv);
        // Edit mode restores the note text and shows a preview in place of the add button.
        if (alterType==2){
            noteEditText.setText(noteContent);
            // A path of length 0 or 1 counts as no image, and the add button stays visible.
            if (imagePath!=null && imagePath.length()>1){
                addImageButton.setVisibility(View.GONE);
                imagePreview.setVisibility(View.VISIBLE);
                removeImageButton.setVisibility(View.VISIBLE);
                final RequestOptions options = new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(2)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                ImageLoader2.load(this, imagePath, imagePreview, options);
            }
            // Removing the preview sets saveMode to 3. If the user then picks a new photo,
            // onActivityResult changes it to 2.
            removeImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imagePreview.setVisibility(View.GONE);
                    removeImageButton.setVisibility(View.GONE);
                    addImageButton.setVisibility(View.VISIBLE);
                    imagePath=null;
                    saveMode=3;
                }
            });

        }else {
            imagePreview.setVisibility(View.GONE);
            removeImageButton.setVisibility(View.GONE);
            addImageButton.setVisibility(View.VISIBLE);
        }
        // The activity is the upload callback, so upload results arrive in resultUploadFile.
        uploadHelper= new ImageUploader(this);
    }

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();
        // 设置LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 设置RecyclerView 水平布局
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecyclerView.setLayoutManager(linearLayoutManager);
        imageRecyclerView.setHasFixedSize(true);
        imageRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void getNodeStudyGetBean(GetNotoStudyBean getNotoStudyBean) {

    }

    @Override
    public void getNoteStudyBean(NoteStudyBean studyBean) {
        // A null reply does nothing and leaves the screen open.
        if (studyBean != null) {
            // Every outcome closes the screen. Only a successful edit also queues a
            // DownloadListBean with the user, the note and its video.
            if (studyBean.getData().getStatus() == 1) {
                Bundle bundle = new Bundle();
                if (alterType == 2) {
                    bundle.putInt("user_id", userId);
                    bundle.putInt("note_id", noteId);
                    bundle.putInt("package_id", packageId);
                    bundle.putInt("course_id", courseId);
                    bundle.putInt("video_id", videoId);
                    // Posted as sticky, so a subscriber that registers after this screen finishes
                    // still receives the bundle.
                    EventBus.getDefault().postSticky(new DownloadListBean(bundle));
                    CustomToast.showBottomLong(this, "修改成功");
                    finish();
                }else {
                    CustomToast.showBottomLong(this, "添加成功");
                    finish();
                }
            }else {
                finish();
            }
        }
    }

    @Override
    public void getMianNoteBean(MeNotesBean bean) {

    }

    @Override
    public void getNoteDetails(NoteDetailsBean noteDetailsBean) {

    }

    @Override
    public void getNoteDeleteBean(NoteDeleteBean deleteBean) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll_note:
                finish();
                break;

            case R.id.complete_iv:
                // Empty text blocks every save and shows a toast. Text made only of spaces still
                // passes this check.
                if (!noteEditText.getText().toString().equals("")) {
                    if (alterType == 2) {
                                           //编辑笔记
                        if (saveMode == 1) {
                            if(imagePath.isEmpty()) {
                                notePresenter.saveNote(userId, noteEditText.getText().toString(),"", packageId, courseId, videoId, watchTime, noteId, 2,sectionId);
                            }else {
                                notePresenter.saveNote(userId, noteEditText.getText().toString(), imagePath, packageId, courseId, videoId, watchTime, noteId, 2,sectionId);
                            }
                        }
                        // A new photo was picked. If the preview and the remove button are both
                        // hidden, the old image is gone, so the first picked file is compressed
                        // and uploaded and the save happens later in resultUploadFile. Otherwise
                        // the old image is still shown and is saved again. Example: the user
                        // removes the preview (mode 3), picks a photo (mode 2) and confirms, so
                        // compressImage runs on imagePaths[0].
                        if (saveMode == 2) {
                            if (imagePath!=null&&imagePath.length()>1){
                                if(imagePreview.getVisibility()==View.GONE&&removeImageButton.getVisibility()==View.GONE){
                                    if (!TextUtils.isEmpty(imagePaths.get(0))) {
                                        File file = new File(imagePaths.get(0));
                                        compressImage(file, 0);
                                    }
                                }else {
                                    if (imagePath!=null&&imagePath.length()>1){
                                        notePresenter.saveNote(userId, noteEditText.getText().toString(), imagePath, packageId, courseId, videoId, watchTime, noteId, 2,sectionId);
                                    }
                                }
                            }else {
                                if(imagePreview.getVisibility()==View.GONE&&removeImageButton.getVisibility()==View.GONE){
                                    if (!TextUtils.isEmpty(imagePaths.get(0))) {
                                        File file = new File(imagePaths.get(0));
                                        compressImage(file, 0);
                                    }
                                }else {
                                    if (imagePath!=null&&imagePath.length()>1){
                                        notePresenter.saveNote(userId, noteEditText.getText().toString(), imagePath, packageId, courseId, videoId, watchTime, noteId, 2,sectionId);
                                    }
                                }
                            }
                        }
                        // The image was removed, so the note is saved with an empty image.
                        if (saveMode == 3) {
                            notePresenter.saveNote(userId, noteEditText.getText().toString(), "", packageId, courseId, videoId, watchTime, noteId, 2,sectionId);
                        }
                    } else {
                        //添加笔记
                        if (imagePaths != null && imagePaths.size() > 0) {
                            if (!TextUtils.isEmpty(imagePaths.get(0))) {
                                File file = new File(imagePaths.get(0));
                                compressImage(file, 0);
                            }
                        } else {
                            notePresenter.saveNote(userId, noteEditText.getText().toString(),"", packageId, courseId, videoId, watchTime, 0, 1,sectionId);
                        }
                    }
                } else {
                    CustomToast.showBottomLong( this,"请输入内容");
                }
                break;
            case R.id.add_image_btn:
                // If all three permissions are granted, the picker opens. On denial, a dialog
                // appears whose positive button opens the app settings, and nothing is picked.
                PermissionHelper.getInstance().request(PermissionSet.of("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"), new PermissionCallback() {
                    @Override
                    public void onGranted(Permission[] permissions) {
                     openImagePicker();
                    }

                    @Override
                    public void onDenied(Permission[] permissions) {
                        AlertDialog.Builder normalDialog =
                                new AlertDialog.Builder(StudyNotesActivity.this, R.style.AlertDialogStyle);
                        normalDialog.setTitle(getResources().getString(R.string.permission_tip));
                        normalDialog.setMessage(getResources().getString(R.string.permission_del_or_again));
                        normalDialog.setPositiveButton(getResources().getString(R.string.permission_ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        PermissionHelper.getInstance().openSettings();
                                    }
                                });
                        normalDialog.create();
                        normalDialog.show();
                    }
                });
                break;
        }
    }

    /**
     * Turns immersive fullscreen back on each time the window regains focus, for example after a
     * dialog or the picker closes. This runs only on API 19 and above, where the sticky immersive
     * flag exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that are OK and match the request code from openImagePicker are
        // handled. A cancelled pick changes nothing.
        if (requestCode==REQUEST_CODE_CHOOSE&&resultCode==RESULT_OK){
            if (data!=null){
                imageRecyclerView.setVisibility(View.VISIBLE);
                addImageButton.setVisibility(View.GONE);
                List<String> mSelectPath = PhotoPickerUtils.getSelectedPhotos(data);
                // New paths are appended to the list, not swapped in for the old ones.
                imagePaths.addAll(mSelectPath);
                saveMode=2;
                // uploadCount is reduced only when the list holds at most one path after adding.
                if (imagePaths.size()>1){
                }else {
                    uploadCount -=mSelectPath.size();
                }
                // The adapter is created on the first result and reused after that, so later picks
                // refresh the same list.
                if (imageAdapter==null){
                    imageAdapter=new ThumbnailAdapter(StudyNotesActivity.this,imagePaths);
                    imageRecyclerView.setAdapter(imageAdapter);
                }else {
                    imageAdapter.setItems(imagePaths);
                }

                // Removing a thumbnail drops its path and shows the add button again. In edit
                // mode, removing the last path sets saveMode to 3, so the note is then saved
                // without an image.
                imageAdapter.setListener(new ThumbnailAdapter.OnThumbnailActionListener() {
                    @Override
                    public void onRemoveClick(View view, int position) {
                        imagePaths.remove(position);
                        if (imagePaths.isEmpty() && alterType == 2) {
                            saveMode = 3;
                        }
                        uploadCount += 1;
                        addImageButton.setVisibility(View.VISIBLE);
                        imageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPhotoClick(View view, int position) {
                    }
                });
            }else {
                // An OK result with no data hides the thumbnail list.
                imageRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void resultUploadFile(UploadFileBean bean,int index) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                 imageUrl= bean.getData().getImage_url();
                if (alterType!=2) {
                    notePresenter.saveNote(userId, noteEditText.getText().toString(), imageUrl, packageId, courseId, videoId, watchTime, 0, 1,sectionId);
                }else {
                    notePresenter.saveNote(userId, noteEditText.getText().toString(), imageUrl, packageId, courseId, videoId, watchTime, noteId, 2,sectionId);
                }
            }else {
                CustomToast.showCenteredLong(this,bean.getMsg());
            }
        }else {
            CustomToast.showCenteredLong(this,getResources().getString(R.string.upload_error));
        }
    }

    @Override
    public void startUploadFile() {

    }

    @Override
    public void errorUploadFile() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }

    /**
     * 打开图片选择器。
     */
    public final void openImagePicker() {
        if (imagePaths.size()<1){
            int maxSelectNum = uploadCount;
            PhotoSelectionBuilder builder = PhotoPickerUtils.create(this)
                    .setMimeTypes(ImageMimeType.of(ImageMimeType.JPEG, ImageMimeType.PNG), false)
                    .setShowCamera(true)
                    .setMaxCount(maxSelectNum)
                    .setPreviewEnabled(true)
                    .setProviderConfig(new PhotoProviderConfig(true, "PhotoProvider"))
                    .setSpacing(DensityUtil.dp2px(this, 120))
                    .setSpanCount(-1)
                    .setAspectRatio(0.85f)
                    .setThemeRes(R.style.Picker_Theme_Light)
                    .setCropTransform(new DefaultCropTransform())
                    .setShowGif(true)
                    .setLimit(10)
                    .setImageSize(new ImageSizeConfig(320, 320, 3 * 1024 * 1024))
                    .startForResult(REQUEST_CODE_CHOOSE);
        }else {
            CustomToast.showBottomShort(this,getResources().getString(R.string.remove_add));
        }
    }
    /**
     * Builds the output folder under external storage and tries to create it. mkdirs also returns
     * false when the folder already exists, so its result is ignored and the path is returned
     * either way.
     */
    public final String getImageDirectory() {
        String directory = Environment.getExternalStorageDirectory() + "/youcai/image/";
        File dir = new File(directory);

        if (dir.mkdirs()) {

        }

        return directory;
    }

    /**
     * A missing file shows a toast and stops, so no upload or save follows. Otherwise the image is
     * compressed into getImageDirectory(), and on success the output file is uploaded with the
     * same index, which resultUploadFile receives. onError is empty, so a failed compression
     * leaves the note unsaved with no message.
     */
    public final void compressImage(File file, final int index) {
        if (!file.exists()) {
            CustomToast.showBottomShort(this,getResources().getString(R.string.no_image));
            return;
        }

        ImagePicker.with(this).setFile(file)
                .setRequestCode(100)
                .setCompress(true)
                .setOutputDir(getImageDirectory())
                .setFilter(new ImageFilter() {
                    @Override
                    public boolean accept(String file) {
                        // Rejects empty names and GIFs, in any letter case: "photo.GIF" becomes
                        // "photo.gif" and is refused.
                        return !TextUtils.isEmpty(file) && !file.toLowerCase().endsWith(".gif");
                    }
                })
                .setCallback(new FileCallback() {
                    @Override
                    public void onSuccess(File file) {
                        uploadHelper.uploadImage(file, index);
                    }
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).start();
    }
}
