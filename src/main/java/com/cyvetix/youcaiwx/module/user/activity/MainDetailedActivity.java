/*
 * Shows the details of one note and lets the user delete it, edit it, jump to its video, or view
 * its image full size. The note id comes from the intent extras. The details are requested from
 * NoteApi in initData and again on every onResume, so changes made on the edit screen appear when
 * the user returns. getNoteDetails copies the response into fields, and the click handlers and
 * delete dialog later read those fields. A successful delete, reported through getNoteDeleteBean,
 * closes the screen.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.course.GetNotoStudyBean;
import com.cyvetix.youcaiwx.entity.course.NoteDeleteBean;
import com.cyvetix.youcaiwx.entity.course.NoteDetailsBean;
import com.cyvetix.youcaiwx.entity.course.NoteStudyBean;
import com.cyvetix.youcaiwx.entity.user.MeNotesBean;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.api.request.NoteApi;
import app.api.callback.ActionClickListener;
import app.common.core.util.prefs.PreferenceHelper;
import app.toast.CustomToast;
import app.dialog.ui.MessageDialog;
import app.preview.core.transfer.ImagePreviewHelper;
import app.preview.viewer.core.PreviewConfig;
import app.preview.core.style.index.ImageLoadCallback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/*
 * 我的笔记-主页笔记详情
 * */
public class MainDetailedActivity extends BaseActivity implements View.OnClickListener, ActionClickListener {

    public LoadingLayout loadingLayout;
    public ImageView backButton, editButton, noteImageView;
    public Toolbar toolbar;
    public TextView courseNameView, videoNameView, timeView, noteContentView;
    public RelativeLayout videoLayout;
    public NoteApi noteApi;
    public PreferenceHelper preferenceHelper;
    /**
     * Apart from userId and noteId, these are filled only by getNoteDetails and stay 0 until the
     * first response. userId starts as the stored preference value and is then replaced by the
     * user id in the note response.
     */
    public int userId, noteId, courseId, packageId, videoId, sectionId, buyState, watchTime;
    public String videoIdText, noteContent, noteImage, videoName, watchTimeText, courseName;
    //查看大图
    public ImagePreviewHelper imagePreviewHelper;
    /**
     * Holds at most the single note image URL and serves as both the URL list and the thumbnail
     * list of the preview.
     */
    public List<String> imageUrls;


    /*
     * 把秒转换成 分:秒
     * */
    public static String timeParse(long duration) {

        // Builds "MM:SS" from whole seconds, padding each part to two digits. For 125, minute is 2
        // and second is 5, giving "02:05". Minutes are not wrapped into hours, so 3725 gives
        // "62:05".
        String time = "";
        long minute = duration / 60;
        long second = Math.round(duration % 60);

        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (second < 10) {
            time += "0";
        }
        time += second;

        return time;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_detailed;
    }

    @Override
    public void initPresenter(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        super.initData();
        imageUrls = new ArrayList<>();
        imagePreviewHelper = ImagePreviewHelper.create(this);

        Bundle bundle = getIntent().getExtras();
        noteApi = new NoteApi(this);
        preferenceHelper = PreferenceHelper.getInstance(this);
        // Defaults to 0 when no user id is stored.
        userId = preferenceHelper.getInt("user_id", 0);


        // Without extras, no request is sent here and noteId stays 0, but onResume still requests
        // with that id.
        if (bundle != null) {

            noteId = bundle.getInt("note_id", 0);
            if (noteApi != null) {
                noteApi.loadNoteDetails(userId, noteId);
            }

        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Retry resends the same details request with the current userId and noteId.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noteApi != null) {
                    noteApi.loadNoteDetails(userId, noteId);
                }
            }
        });

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadingLayout = findViewById(R.id.loadingLayout);
        toolbar = findViewById(R.id.toolbar);
        courseNameView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_left);
        backButton.setOnClickListener(this);
        editButton = findViewById(R.id.iv_right);
        editButton.setOnClickListener(this);
        videoLayout = findViewById(R.id.video_layout);
        videoLayout.setOnClickListener(this);
        videoNameView = findViewById(R.id.video_name);
        timeView = findViewById(R.id.video_time);
        noteContentView = findViewById(R.id.note_content);
        noteImageView = findViewById(R.id.note_image);
        noteImageView.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        // The start of loading is shown with the layout's empty state, the same state onResume
        // sets.
        if (loadingLayout != null) {
            loadingLayout.showEmpty();
        }
    }

    @Override
    public void showLoadingFinish() {

    }

    @Override
    public void showError() {
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
    }

    @Override
    public void getNoteDeleteBean(NoteDeleteBean bean) {

        //删除笔记状态： 1:删除成功 2：删除失败
        if (bean != null) {
            NoteDeleteBean.DataBean data = bean.getData();

            // State 1 shows a toast and closes the screen, and state 2 shows a failure toast. Any
            // other state does nothing. data is read without a null check.
            if (data.getState() == 1) {
                CustomToast.showBottomLong(this, "删除成功");
                finish();

            } else if (data.getState() == 2) {
                CustomToast.showBottomLong(this, "删除失败");

            }

        }


    }

    @Override
    public void getNoteDetails(NoteDetailsBean bean) {

        if (bean != null) {

            // The fields and views change only when data is present, but the content state below
            // is shown for any non-null bean.
            if (bean.getData() != null) {

                NoteDetailsBean.DataBean data = bean.getData();
                courseName = data.getCourse_name();
                courseId = data.getCourse_id();
                buyState = data.getIs_purchase();
                noteContent = data.getNote_content();
                noteId = data.getNote_id();
                noteImage = data.getNote_img();
                packageId = data.getPackage_id();
                sectionId = data.getSection_id();
                // The note's own user id replaces the preference value, and later reloads and
                // deletes use it.
                userId = data.getUser_id();
                videoId = data.getVideo_id();
                videoIdText = data.getVideoId();
                watchTime = data.getWatch_time();
                videoName = data.getVideo_name();


                if (!TextUtils.isEmpty(courseName)) {
                    courseNameView.setText(courseName);
                }
                // String.valueOf of an int is never empty, so this branch always runs. A watch
                // time of 0 shows "00:00".
                if (!TextUtils.isEmpty(String.valueOf(watchTime))) {
                    watchTimeText = timeParse(watchTime);
                    timeView.setText(watchTimeText);
                }
                if (!TextUtils.isEmpty(videoName)) {
                    videoNameView.setText(videoName);
                }
                if (!TextUtils.isEmpty(noteContent)) {
                    noteContentView.setText(noteContent);
                }
                if (!TextUtils.isEmpty(noteImage)) {
                    // Clearing first keeps the list at one entry, even though onResume reloads the
                    // details each time.
                    imageUrls.clear();
                    imageUrls.add(noteImage);
                    noteImageView.setVisibility(View.VISIBLE);
                    // Both the memory cache and the disk cache are skipped, so every load fetches
                    // the image again. The corners are rounded with a radius of 20.
                    RequestBuilder<?> builder = Glide.with(this)
                            .load(noteImage)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)));

                    builder.into(noteImageView);


                } else {
                    // With no image the view is hidden, so the full-size preview cannot be opened.
                    noteImageView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(courseName)) {
                    courseNameView.setText(courseName);
                }

            }

            if (loadingLayout != null) {
                loadingLayout.showContent();

            }
        } else {
            if (loadingLayout != null) {
                // A null response leaves the layout in its loading state rather than showing an
                // error.
                loadingLayout.showLoading();
            }
        }

    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // The left toolbar icon opens the delete confirmation instead of closing the screen.
            // The toolbar's navigation listener handles closing.
            case R.id.iv_left://删除

                showDeleteDialog();

                break;
            case R.id.iv_right://编辑
                // Sends the note's current fields to MainRemodActivity with type 2. The image
                // travels under the key "note_imag".
                Bundle bundle = new Bundle();
                bundle.putString("note_content", noteContent);
                bundle.putString("note_imag", noteImage);
                bundle.putInt("package_id", packageId);
                bundle.putInt("course_id", courseId);
                bundle.putInt("section_id", sectionId);
                bundle.putInt("video_id", videoId);
                bundle.putInt("watch_time", watchTime);
                bundle.putInt("note_id", noteId);
                bundle.putInt("type", 2);
                bundle.putString("video_name", videoName);
                bundle.putString("course_name",courseName);

                startActivity(MainRemodActivity.class, bundle);

                break;

            case R.id.video_layout://跳转到播放页面

                Bundle bundle2 = new Bundle();
                bundle2.putInt("course_PackageId", packageId);
                bundle2.putInt("course_buy_state", buyState);
                bundle2.putString("course_source", "watch_answerDetailed");
                bundle2.putInt("course_un_con", 1);
                bundle2.putInt("section_id", sectionId);
                bundle2.putString("VideoId", videoIdText);
                bundle2.putInt("video_id", videoId);
                bundle2.putInt("course_id", courseId);
                // Playback starts 8 seconds before the note's watch time. For example, 100 becomes
                // 92, and a watch time of 5 gives -3.
                bundle2.putInt("video_time", watchTime - 8);

                startActivity(VideoPlayPageActivity.class, bundle2);


                break;

            case R.id.note_image://进入查看大图

                // The preview uses the one-element URL list for both full images and thumbnails,
                // with icon_default as the placeholder and the error image.
                PreviewConfig.Builder imageLoaderBuilder = PreviewConfig.builder();
                imageLoaderBuilder.setUrls(imageUrls);
                imageLoaderBuilder.setThumbnails(imageUrls);
                imageLoaderBuilder.setPlaceholder(R.mipmap.icon_default);
                imageLoaderBuilder.setError(R.mipmap.icon_default);
                imageLoaderBuilder.setPlaceholderFactory(new app.preview.core.style.progress.ImageErrorHandler());
                imageLoaderBuilder.setCallback(new ImageLoadCallback());
                imageLoaderBuilder.setCacheEnabled(true);
                imageLoaderBuilder.setImageCount(imageUrls.size());

                // The config is tied to the thumbnail view and the note image URL, then handed to
                // the helper created in initData.
                PreviewConfig imageLoader = imageLoaderBuilder.into(noteImageView, noteImage);
                imagePreviewHelper.setLoader(imageLoader);
                imagePreviewHelper.show();

                break;
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the soft keyboard, which may still be up after returning from the edit screen.
        View view = getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Reloads on every resume, including the first one right after initData, so the details
        // are requested twice on launch.
        if (noteApi != null) {
            noteApi.loadNoteDetails(userId, noteId);
        }
        if (loadingLayout != null) {
            // The empty state is set after the request is sent. It is replaced only when
            // getNoteDetails switches to content or loading.
            loadingLayout.showEmpty();

        }
    }


    @Override

    public void getMianNoteBean(MeNotesBean bean) {

    }

    @Override
    public void getNoteStudyBean(NoteStudyBean bean) {

    }

    @Override
    public void getNodeStudyGetBean(GetNotoStudyBean bean) {

    }

    //对话框
    public final void showDeleteDialog() {


        // The confirm button sends deleteNote with whatever userId and noteId hold at that moment,
        // usually the values from the last details response. The result arrives in
        // getNoteDeleteBean.
        final MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.build();
        messageDialog.setMessage("确定删除笔记？");
        // Back and outside touches are disabled, so the user must pick cancel or confirm.
        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        messageDialog.setPositiveButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noteApi != null) {
                    noteApi.deleteNote(userId, noteId);
                }
            }
        });
        messageDialog.show();


    }
}
