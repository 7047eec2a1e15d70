/*
 * Lists courses whose videos have finished downloading, as recorded in LitePal tables, and lets
 * the user open a course, or select and delete courses in edit mode. loadDownloadedCourses
 * rebuilds courseList from the database each time the fragment becomes visible, prunes records
 * whose files are gone or whose courses have no videos left, and passes the shown subset to the
 * adapter. An online tap requests the user's rights and leaves the decision to setPersonalRights
 * through selectedIndex and pendingOpen. An offline tap decides from rights saved earlier.
 * Deleting removes the selected courses' completed video files and rows, then reloads, and a
 * download-status reply of 1 shows a dialog that closes the host activity.
 */
package com.cyvetix.youcaiwx.module.course.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.UcfoApplication;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.download.DataBaseCourseListBean;
import com.cyvetix.youcaiwx.entity.download.DataBaseSectioinListBean;
import com.cyvetix.youcaiwx.entity.download.DataBaseVideoListBean;
import com.cyvetix.youcaiwx.entity.user.DownLoadStatusBean;
import com.cyvetix.youcaiwx.entity.user.PersonalRightsBean;
import com.cyvetix.youcaiwx.module.course.player.DownloadComletedDirActivity;
import com.cyvetix.youcaiwx.module.user.activity.OfflineCourseActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import app.toast.CustomToast;
import app.common.core.util.prefs.PreferenceHelper;
import app.download.adapter.DataBaseCourseAdapter;
import app.core.common.ui.support.helper.util.DownloadDirManager;
import app.core.common.ui.support.helper.util.StorageInfo;
import app.dialog.ui.MessageDialog;
import app.mvp.presenter.PersonalRightsRequester;
import app.main.module.mvp.view.personal.DownloadView;
import recycler.decoration.OnItemClickListener;

/**
 * 已完成
 */

public class DownloadCompletedFragment extends BaseFragment implements View.OnClickListener, DownloadView {

    /**
     * Set when an online tap is waiting for the rights reply. setPersonalRights then opens the
     * course or shows the expiry toast and clears it. Edit-mode taps clear it at once, so their
     * reply only refreshes the cached rights.
     */
    public boolean pendingOpen = false;
    public boolean editMode = false;
    /**
     * Flipped by each press of the select-all button. Checks toggled by single taps do not change
     * it.
     */
    public boolean allSelected = false;
    /**
     * Copies of the fields of the last rights entry looked at in setPersonalRights. Nothing else
     * in this class reads them.
     */
    public int currentDownloadStatus;
    public int currentOverdueType;
    /**
     * Index into courseList, not into the adapter, of the course last tapped while online.
     * setPersonalRights reads it.
     */
    public int selectedIndex;
    public int currentCourseId;
    /**
     * Holds the id of the course being examined in loadDownloadedCourses and keeps the last one
     * afterwards. It is not a user selection.
     */
    public String selectedCourseId;
    public TextView storageUsedText;
    public TextView storageTotalText;
    public PreferenceHelper spHelper;
    public int userId;
    public RecyclerView recyclerView;
    /**
     * Every course row read from the database on the last reload, including courses hidden because
     * their videos are still downloading. Checks, select-all and deletion all work on this list.
     */
    public List<DataBaseCourseListBean> courseList;
    public DataBaseCourseAdapter courseAdapter;
    /**
     * The courses the adapter shows: those with at least one video row of status "1". The same
     * instance is handed to the adapter and refilled in place on each reload.
     */
    public List<DataBaseCourseListBean> downloadedCourses;
    public AliyunDownloadManager downloadManager;
    public String saveDir;
    public DownloadDirManager dirManager;
    public LoadingLayout loadingLayout;
    /**
     * Scratch list, reused for each course in loadDownloadedCourses, that counts the videos whose
     * files still exist.
     */
    public List<DataBaseVideoListBean> downloadedVideos;
    public PersonalRightsRequester rightsRequester;
    /**
     * Starts empty, and setPersonalRights fills it. While it is empty, an offline tap opens a
     * course without a rights check.
     */
    public ArrayList<PersonalRightsBean.DataBean> rightsList;
    public LinearLayout editBarLayout;
    public LinearLayout normalBarLayout;
    public Button selectAllButton;
    public Button deleteButton;

    /**
     * Colours the delete button and sets the select-all label from whether any course in
     * courseList is checked. A null or empty list leaves both buttons unchanged.
     */
    public final void updateSelectButtons(List<DataBaseCourseListBean> courseList) {
        if (courseList != null && courseList.size() > 0) {
            boolean hasChecked = false;
            for (int i = 0; i < courseList.size(); i++) {
                if (courseList.get(i).isChecked()) {
                    hasChecked = true;
                    break;
                }
            }
            if (hasChecked) {
                deleteButton.setBackgroundColor(ContextCompat.getColor(appContext, R.color.delete_disabled));
                selectAllButton.setText(getResources().getString(R.string.cancelCheckAll));
            } else {
                deleteButton.setBackgroundColor(ContextCompat.getColor(appContext, R.color.delete_enabled));
                selectAllButton.setText(getResources().getString(R.string.checkAll));
            }
        }
    }

    /**
     * 确认删除选中课程
     */
    @SuppressLint("StringFormatMatches")
    public final void confirmDeleteSelected() {
        // Ids are taken from courseList, so a hidden course is included if its check is set, for
        // example by select-all. The list is final so that the confirm lambda can read it.
        final List<String> selectedIds = new ArrayList<>();
        if (courseAdapter != null) {
            if (courseList != null && courseList.size() > 0) {
                for (int i = 0; i < courseList.size(); i++) {
                    if (courseList.get(i).isChecked()) {
                        selectedIds.add(courseList.get(i).getCourseId());
                    }
                }
            }
        }
        // The message takes the number of selected courses as its format argument. With none
        // selected the dialog still appears, and confirming shows the no_delete toast.
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.build();
        dialog.setMessage(getResources().getString(R.string.download_deleteComfirm, selectedIds.size()));
        dialog.setPositiveButton(getResources().getString(R.string.confirm), v -> {
            if (selectedIds != null && selectedIds.size() > 0) {
                for (int i = 0; i < selectedIds.size(); i++) {
                    String courseId = selectedIds.get(i);
                    // For each selected course, the completed videos are matched by vid against
                    // the downloader's media list so their files are removed before the rows are
                    // deleted.
                    List<DataBaseVideoListBean> videoList = LitePal.where("courseId = ? and status = ?", courseId, "1")
                            .find(DataBaseVideoListBean.class);
                    for (int j = 0; j < videoList.size(); j++) {
                        String vid = videoList.get(j).getVid();
                        // Without a dirManager the files stay on disk, but the rows are still
                        // deleted below.
                        if (dirManager != null) {
                            List<AliyunDownloadMediaInfo> mediaInfoList = dirManager.getMediaInfoList();
                            if (mediaInfoList != null) {
                                for (AliyunDownloadMediaInfo mediaInfo : mediaInfoList) {
                                    if (TextUtils.equals(vid, mediaInfo.getVid())) {
                                        dirManager.removeFromDownloads(mediaInfo);
                                        dirManager.deleteFile(mediaInfo);
                                    }
                                }
                            }
                        }
                    }
                    // Only status "1" rows are deleted here. The course row stays, and the reload
                    // below deletes the course, section and video rows when no status "0" video
                    // remains for it.
                    LitePal.deleteAll(DataBaseVideoListBean.class, "courseId = ? and status = ?", courseId, "1");
                }
                // The reload rebuilds both lists from the database, so deleted courses drop out of
                // the adapter. refreshLoadingState then switches to the loading view if no course
                // rows are left.
                loadDownloadedCourses();
                refreshLoadingState();
            } else {
                CustomToast.showBottomShort(appContext, getResources().getString(R.string.no_delete));
            }
        });
        dialog.setNegativeButton(getResources().getString(R.string.cancel), v -> {
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Switches the adapter's check display and swaps the bottom bars. The editMode flag also
     * decides whether a tap toggles a check or opens a course.
     */
    public void setEditMode(boolean enter) {
        editMode = enter;
        if (enter) {
            if (courseAdapter != null) {
                courseAdapter.setEditMode(true);
            }
            editBarLayout.setVisibility(View.VISIBLE);
            normalBarLayout.setVisibility(View.GONE);
        } else {
            if (courseAdapter != null) {
                courseAdapter.setEditMode(false);
            }

            editBarLayout.setVisibility(View.GONE);
            normalBarLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Reply to loadDownloadStatus, which onVisible requests each time the fragment becomes visible
     * while online.
     */
    @Override
    public void setDownloadStatus(DownLoadStatusBean downLoadStatusBean) {

        // Integer.valueOf throws NumberFormatException if the content is not a numeric string. A
        // value of 1 forces the finish dialog, and any other value or a null reply is ignored.
        int content = downLoadStatusBean == null ? 0 : Integer.valueOf(downLoadStatusBean.getData().getContent());

        if (content == 1) {
            showFinishDialog();
        } else {
            return;
        }
    }

    /**
     * Within this class it runs only from initView, so the figures are read once when the view is
     * built.
     */
    public final void updateStorageText() {
        String avaString = StorageInfo.getAvailableSize(getContext());
        String totString = StorageInfo.getTotalSize(getContext());
        // The available size goes into storageUsedText and the total size into storageTotalText.
        storageUsedText.setText(avaString);
        storageTotalText.setText(totString);
    }

    /**
     * The dialog cannot be dismissed by back or by an outside touch. Its only button finishes the
     * host activity.
     */
    public final void showFinishDialog() {
        MessageDialog dialog = new MessageDialog(appContext);
        dialog.build();
        dialog.setMessage(getResources().getString(R.string.loadStatus));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(getResources().getString(R.string.confirm), v -> getActivity().finish());
        dialog.show();
    }

    /**
     * Counts all course rows in the database, not just the listed ones, so a course that is still
     * downloading keeps the content view. With no rows it shows the loading view, which this
     * fragment also uses for an empty list.
     */
    public final void refreshLoadingState() {
        List<DataBaseCourseListBean> downloadedCourses = LitePal.findAll(DataBaseCourseListBean.class);
        if (downloadedCourses != null && downloadedCourses.size() > 0) {
            if (loadingLayout != null) {
                loadingLayout.showContent();
            }
        } else {
            if (loadingLayout != null) {
                loadingLayout.showLoading();
            }
        }
    }

    /**
     * 重新加载已完成列表
     */
    public final void loadDownloadedCourses() {
        if (courseList == null) {
            courseList = new ArrayList<>();
        }
        if (downloadedCourses == null) {
            downloadedCourses = new ArrayList<>();
        }
        // Both lists are refilled in place, because downloadedCourses is the instance the adapter
        // holds.
        courseList.clear();
        downloadedCourses.clear();
        courseList.addAll(LitePal.findAll(DataBaseCourseListBean.class));
        if (courseList != null && courseList.size() > 0) {
            for (DataBaseCourseListBean course : courseList) {
                selectedCourseId = course.getCourseId();
                // Inside the loop this local hides the field of the same name, so the field is
                // reached through this. Status "1" rows are the videos this fragment counts as
                // completed, and status "0" rows are skipped as still downloading.
                List<DataBaseVideoListBean> downloadedCourses = LitePal.where("courseId = ? and status = ?", selectedCourseId, "1")
                        .find(DataBaseVideoListBean.class);
                List<DataBaseVideoListBean> downloadingVideos = LitePal.where("courseId = ? and status = ?", selectedCourseId, "0")
                        .find(DataBaseVideoListBean.class);
                // Example: course A with two status "1" rows, one file missing, is listed with a
                // count of 1, and the missing row is deleted. Course B with only status "0" rows
                // is skipped but kept. Course C with neither has its course, section and video
                // rows deleted.
                if (downloadedCourses != null && downloadedCourses.size() > 0) {
                    downloadedVideos.clear();
                    // Keep only videos whose file still exists; drop the records of missing ones
                    for (int j = 0; j < downloadedCourses.size(); j++) {
                        String filePath = downloadedCourses.get(j).getSaveDir();
                        File fileByPath = new File(filePath);
                        if (fileByPath.exists()) {
                            downloadedVideos.add(downloadedCourses.get(j));
                        } else {
                            LitePal.deleteAll(DataBaseVideoListBean.class, "courseId = ? and vid = ?", selectedCourseId, downloadedCourses.get(j).getVid());
                        }
                    }
                    // Even when every file is missing, the course is still added, with a count of
                    // 0. If nothing is downloading for it, its rows are deleted on the next
                    // reload.
                    course.setCourseDownloadNum(downloadedVideos.size());
                    this.downloadedCourses.add(course);
                    refreshLoadingState();
                } else if (downloadingVideos != null && downloadingVideos.size() > 0) {
                    continue;
                } else {
                    LitePal.deleteAll(DataBaseCourseListBean.class, "courseId = ?", selectedCourseId);
                    LitePal.deleteAll(DataBaseSectioinListBean.class, "courseId = ?", selectedCourseId);
                    LitePal.deleteAll(DataBaseVideoListBean.class, "courseId = ?", selectedCourseId);
                }
            }
            // Outside the loop this name is the field again. The adapter is created once and later
            // gets the same list through setCourses.
            if (downloadedCourses != null && downloadedCourses.size() > 0) {
                if (courseAdapter == null) {
                    courseAdapter = new DataBaseCourseAdapter(downloadedCourses, getContext());
                    recyclerView.setAdapter(courseAdapter);
                } else {
                    courseAdapter.setCourses(downloadedCourses);
                }
                // The listener is replaced on every reload. The adapter position is turned into
                // the course's index in courseList, which also holds courses that were not listed.
                courseAdapter.setClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        position = courseList.indexOf(downloadedCourses.get(position));
                        Bundle args;
                        // Online path: rights are requested, and opening the course is deferred to
                        // setPersonalRights through selectedIndex and pendingOpen.
                        if (isNetworkConnected(appContext)) {
                            // The request is sent even in edit mode. selectedIndex and pendingOpen
                            // are set after the call, so the reply must arrive after these
                            // assignments for the tap to act on this course.
                            rightsRequester = new PersonalRightsRequester(DownloadCompletedFragment.this);
                            rightsRequester.loadPersonalRights(userId);
                            selectedIndex = position;
                            pendingOpen = true;
                            // In edit mode the tap only toggles the check, and pendingOpen is
                            // cleared so the rights reply opens nothing.
                            if (editMode) {
                                courseList.get(selectedIndex).setChecked(!courseList.get(selectedIndex).isChecked());
                                courseAdapter.notifyDataSetChanged();
                                updateSelectButtons(courseList);
                                pendingOpen = false;
                            }
                        } else {
                            // In edit mode, a tap only toggles the check, as on the online path.
                            // Otherwise an empty rightsList means no rights response has arrived in
                            // this fragment yet. Offline, the course then opens without any rights
                            // check.
                            if (editMode) {
                                courseList.get(position).setChecked(!courseList.get(position).isChecked());
                                courseAdapter.notifyDataSetChanged();
                                updateSelectButtons(courseList);
                            } else if (rightsList.size() <= 0) {
                                args = new Bundle();
                                args.putString("course_id", courseList.get(position).getCourseId());
                                openActivity(DownloadComletedDirActivity.class, args);
                            } else {
                                rightsList.clear();
                                // Otherwise the check uses the copy saved to preferences under
                                // "list_data" by setPersonalRights.
                                rightsList.addAll(spHelper.getList("list_data", PersonalRightsBean.DataBean.class));
                                // The loop has no break, so each entry whose course_id matches
                                // acts on its own.
                                for (int i = 0; i < rightsList.size(); i++) {
                                    int courseId = rightsList.get(i).getCourse_id();
                                    int is_download = rightsList.get(i).getIs_download();
                                    int overduetype = rightsList.get(i).getOverduetype();
                                    // Integer.valueOf throws NumberFormatException if the course
                                    // id is not numeric. Ids are compared as ints, so "007"
                                    // matches 7.
                                    if (courseId == Integer.valueOf(courseList.get(position).getCourseId())) {
                                        // The rules match setPersonalRights. is_download 2 opens only
                                        // when overduetype is 1 and shows a toast otherwise.
                                        // is_download 1 always opens. Any other value does
                                        // nothing. In edit mode, every matching branch toggles the
                                        // check instead.
                                        if (is_download == 2) {
                                            if (overduetype == 1) {
                                                if (editMode) {
                                                    courseList.get(position).setChecked(!courseList.get(position).isChecked());
                                                    courseAdapter.notifyDataSetChanged();
                                                    updateSelectButtons(courseList);
                                                } else {
                                                    args = new Bundle();
                                                    args.putString("course_id", courseList.get(position).getCourseId());
                                                    openActivity(DownloadComletedDirActivity.class, args);
                                                }
                                            } else {
                                                if (editMode) {
                                                    courseList.get(position).setChecked(!courseList.get(position).isChecked());
                                                    courseAdapter.notifyDataSetChanged();
                                                    updateSelectButtons(courseList);
                                                } else {
                                                    CustomToast.showCenteredLong(appContext, getResources().getString(R.string.expired));
                                                }
                                            }
                                        } else if (is_download == 1) {
                                            if (editMode) {
                                                courseList.get(position).setChecked(!courseList.get(position).isChecked());
                                                courseAdapter.notifyDataSetChanged();
                                                updateSelectButtons(courseList);
                                            } else {
                                                args = new Bundle();
                                                args.putString("course_id", courseList.get(position).getCourseId());
                                                openActivity(DownloadComletedDirActivity.class, args);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            } else {
                // Reached when course rows exist but none has a completed video, for example when
                // all are still downloading.
                if (loadingLayout != null) {
                    loadingLayout.showLoading();
                }
            }
        } else {
            // Reached when the database holds no course rows at all.
            if (loadingLayout != null) {
                loadingLayout.showLoading();
            }
        }
    }

    /**
     * 判断网络是否可用
     *
     * @param appContext
     * @return true为可用 false为不可用
     */
    public static boolean isNetworkConnected(Context appContext) {
        // Returns true only when the service exists, an active network exists, and that network
        // reports both isConnected and the CONNECTED state. A null at any step gives false.
        ConnectivityManager connectMgr = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectMgr != null) {
            NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                if (mNetworkInfo.isConnected()) {
                    NetworkInfo.State state = mNetworkInfo.getState();
                    if (state == NetworkInfo.State.CONNECTED) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download_completed;
    }

    @Override
    public void initData() {
        courseList = new ArrayList<>();
        downloadedCourses = new ArrayList<>();
        downloadedVideos = new ArrayList<>();
        // dirManager is created only when the application-wide download manager is set and its
        // save directory is non-empty. Otherwise deletion removes database rows but no files.
        if (UcfoApplication.downloadManager != null) {
            downloadManager = UcfoApplication.downloadManager;
            saveDir = downloadManager.getSaveDir();
            if (!TextUtils.isEmpty(saveDir)) {
                dirManager = new DownloadDirManager(saveDir);
            }
        }
        spHelper = PreferenceHelper.getInstance(appContext);
        // userId falls back to 0 when no "user_id" is stored. It is sent with both rights
        // requests.
        userId = spHelper.getInt("user_id", 0);
        rightsList = new ArrayList<>();
    }
    @Override
    public void onVisible() {
        // The list is reloaded on every visible event, online or not. Online, the fragment also
        // asks for the download status, whose reply may close the activity through
        // showFinishDialog.
        super.onVisible();
        if (isNetworkConnected(appContext)) {
            rightsRequester = new PersonalRightsRequester(this);
            rightsRequester.loadDownloadStatus(userId, 1, 1);
            loadDownloadedCourses();
        } else {
            loadDownloadedCourses();
        }
    }

    @Override
    public void setPersonalRights(PersonalRightsBean rights) {
        // A null reply, or null or empty data, does nothing. rightsList, the saved copy and
        // pendingOpen stay as they were, so a pending tap waits for a later reply.
        List<PersonalRightsBean.DataBean> data = rights == null ? null : rights.getData();
        if (data != null) {
            if (data != null && data.size() > 0) {
                rightsList.clear();
                rightsList.addAll(data);
                for (int i = 0; i < rightsList.size(); i++) {
                    currentCourseId = rightsList.get(i).getCourse_id();
                    currentDownloadStatus = rightsList.get(i).getIs_download();
                    currentOverdueType = rightsList.get(i).getOverduetype();
                    // The whole list is stored again on each pass. The offline tap path reads it
                    // back under "list_data".
                    spHelper.putList("list_data", rightsList);
                    // courseList must hold an entry at selectedIndex, which starts at 0, whenever
                    // a reply with data arrives. Entries whose course_id differs are skipped.
                    if (currentCourseId == Integer.valueOf(courseList.get(selectedIndex).getCourseId())) {
                        // Example for tapped course 12: an entry with is_download 2 and
                        // overduetype 1 opens the directory, and is_download 2 with overduetype 0
                        // shows the expired toast. is_download 1 opens the directory. Any other
                        // value leaves pendingOpen set.
                        if (currentDownloadStatus == 2) {
                            if (currentOverdueType == 1) {
                                if (pendingOpen) {

                                    Bundle args = new Bundle();
                                    args.putString("course_id", courseList.get(selectedIndex).getCourseId());
                                    openActivity(DownloadComletedDirActivity.class, args);
                                    // Clearing pendingOpen keeps a later matching entry or reply
                                    // from opening the course again.
                                    pendingOpen = false;
                                }
                            } else {
                                if (pendingOpen) {
                                    CustomToast.showCenteredLong(appContext, getResources().getString(R.string.expired));
                                    pendingOpen = false;
                                }
                            }
                        } else if (currentDownloadStatus == 1) {
                            if (pendingOpen) {
                                Bundle args = new Bundle();
                                args.putString("course_id", courseList.get(selectedIndex).getCourseId());
                                openActivity(DownloadComletedDirActivity.class, args);
                                pendingOpen = false;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all:
                if (courseAdapter != null) {
                    // allSelected flips only when an adapter exists, but the buttons below are
                    // restyled from it either way. Every course in courseList is set, hidden ones
                    // included, so confirmDeleteSelected also picks them up.
                    allSelected = !allSelected;
                    if (courseList.size() > 0) {
                        for (int i = 0; i < courseList.size(); i++) {
                            courseList.get(i).setChecked(allSelected);
                        }
                        courseAdapter.notifyDataSetChanged();
                    }
                }

                if (allSelected) {
                    deleteButton.setBackgroundColor(ContextCompat.getColor(appContext, R.color.delete_disabled));
                    selectAllButton.setText(getResources().getString(R.string.cancelCheckAll));
                } else {
                    deleteButton.setBackgroundColor(ContextCompat.getColor(appContext, R.color.delete_enabled));
                    selectAllButton.setText(getResources().getString(R.string.checkAll));
                }
                break;
            case R.id.delete:
                // The dialog collects the checked ids itself. Nothing is deleted until its confirm
                // button is pressed.
                confirmDeleteSelected();
                break;
        }
    }

    @Override
    public void initView(View view) {
        // LitePal is initialised with this fragment's context, and the database queries elsewhere
        // in this class rely on it.
        LitePal.initialize(getContext());
        recyclerView = view.findViewById(R.id.rc_list);
        loadingLayout = view.findViewById(R.id.loading_layout);
        storageUsedText = view.findViewById(R.id.storage_used_text);
        storageTotalText = view.findViewById(R.id.storage_total_text);
        normalBarLayout = view.findViewById(R.id.normal_bar_layout);
        selectAllButton = view.findViewById(R.id.select_all);
        selectAllButton.setOnClickListener(this);
        deleteButton = view.findViewById(R.id.delete);
        deleteButton.setOnClickListener(this);
        editBarLayout = view.findViewById(R.id.edit_bar_layout);
        FragmentActivity act = getActivity();
        if (act instanceof OfflineCourseActivity) {
            OfflineCourseActivity activity = (OfflineCourseActivity) act;
        }
        updateStorageText();
        // The adapter is attached later, by the first loadDownloadedCourses that finds a course to
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The view's error and loading callbacks leave the screen unchanged. loadingLayout is driven
     * only by refreshLoadingState and loadDownloadedCourses.
     */
    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }

}
