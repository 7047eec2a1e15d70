/*
 * Tracks the videos still downloading and keeps the local LitePal tables in step with the shared
 * download manager. initData takes the manager from the application, registers this fragment as
 * its listener, queues each video the host activity supplies through enqueue, and fills the list
 * with refreshList. The manager's callbacks redraw the rows. onCompletion marks the stored rows
 * finished and rebuilds the list, so finished videos drop out. refreshList needs the adapter that
 * initView creates, and onDestroy unregisters the listener.
 */
package com.cyvetix.youcaiwx.module.course.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.vodplayer.downloader.AliyunDownloadInfoListener;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.UcfoApplication;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.download.AlivcDownloadMediaInfo;
import com.cyvetix.youcaiwx.entity.download.DataBaseCourseListBean;
import com.cyvetix.youcaiwx.entity.download.DataBaseSectioinListBean;
import com.cyvetix.youcaiwx.entity.download.DataBaseVideoListBean;
import com.cyvetix.youcaiwx.entity.download.PreparedDownloadInfoBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import app.core.common.ui.support.helper.util.StorageInfo;
import app.download.adapter.DownloadListAdapter;
import butterknife.ButterKnife;

/**
 * 下载中: the videos being downloaded. The host hands over the videos to queue
 * (DownloadInfoProvider, from the player's "downloadinfoList"); each is written to the LitePal
 * tables (course, chapter, video with status "0") and queued on the shared download manager. A
 * finished video gets status "1" and leaves this list for the finished tab. In edit mode, checked
 * downloads can be deleted.
 */
public class DownloadCompletesFragment extends BaseFragment implements AliyunDownloadInfoListener {

    /** The host screen that hands over the videos to download. */
    public interface DownloadInfoProvider {
        /**
         * initData loops over the result without a null check, so a host that implements this
         * interface has to return a list, even an empty one.
         */
        ArrayList<PreparedDownloadInfoBean> getParcelableArrayList();
    }

    public ListView listView;
    public LoadingLayout loadinglayout;
    public TextView sdcardTotalSpace;
    public TextView sdcardResidueSpace;
    public LinearLayout linearSdcardSpace;
    public Button btnCheckAll;
    public Button btnDelete;
    public LinearLayout linearEdittor;

    public AliyunDownloadManager downloadManager;
    /**
     * Wrappers around the manager's unfinished downloads. The adapter shares this list, so it is
     * cleared and refilled in place rather than replaced.
     */
    public ArrayList<AlivcDownloadMediaInfo> items = new ArrayList<>();
    public DownloadListAdapter adapter;
    /**
     * Switched by setEditMode. While true, tapping a row toggles its check mark instead of
     * starting or stopping the download.
     */
    public boolean editMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download_completes;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // LitePal is set up here, before enqueue and refreshList in initData read or write its
        // tables.
        LitePal.initialize(getContext());
        sdcardTotalSpace.setText(StorageInfo.getTotalSize(getContext()));
        sdcardResidueSpace.setText(StorageInfo.getAvailableSize(getContext()));
        adapter = new DownloadListAdapter(items, getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            AlivcDownloadMediaInfo item = items.get(position);
            if (editMode) {
                item.setCheckedState(!item.isCheckedState());
                adapter.notifyDataSetChanged();
            } else if (downloadManager != null) {
                AliyunDownloadMediaInfo media = item.getAliyunDownloadMediaInfo();
                if (media.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                    downloadManager.stopDownloadMedia(media);
                } else {
                    downloadManager.startDownloadMedia(media);
                }
            }
        });
        linearEdittor.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        downloadManager = UcfoApplication.downloadManager;
        // Without a shared manager nothing is queued, and the list shows the empty state.
        if (downloadManager == null) {
            refreshList();
            return;
        }
        // Registered before queuing, so the start of each newly queued download already reaches
        // this fragment.
        downloadManager.addDownloadInfoListener(this);
        if (getActivity() instanceof DownloadInfoProvider) {
            for (PreparedDownloadInfoBean info : ((DownloadInfoProvider) getActivity()).getParcelableArrayList()) {
                enqueue(info);
            }
        }
        refreshList();
    }

    /** Writes the video's rows (once per vid) and starts its download. */
    public final void enqueue(PreparedDownloadInfoBean info) {
        // A null vid, or a vid that is already stored, skips the video entirely. Opening the
        // screen again with the same list therefore queues nothing twice.
        if (info.getVid() == null || !LitePal.where("vid = ?", info.getVid()).find(DataBaseVideoListBean.class).isEmpty()) {
            return;
        }
        // Course and chapter rows are shared by many videos. A course row is written once per
        // courseId, and a chapter row once per courseId and sectionId pair.
        if (LitePal.where("courseId = ?", info.getCourseId()).find(DataBaseCourseListBean.class).isEmpty()) {
            DataBaseCourseListBean course = new DataBaseCourseListBean();
            course.setCourseId(info.getCourseId());
            course.setCourseTitle(info.getCourseName());
            course.setTeacherName(info.getTeacherName());
            course.save();
        }
        if (LitePal.where("courseId = ? and sectionId = ?", info.getCourseId(), info.getSectionId()).find(DataBaseSectioinListBean.class).isEmpty()) {
            DataBaseSectioinListBean section = new DataBaseSectioinListBean();
            section.setCourseId(info.getCourseId());
            section.setSectionId(info.getSectionId());
            section.setSectionName(info.getSectionName());
            section.save();
        }
        AliyunDownloadMediaInfo media = new AliyunDownloadMediaInfo();
        media.setVid(info.getVid());
        media.setTitle(info.getVideoName());
        // The manager entry is added before the video row is built, so the row can take its save
        // path from the media object. The download starts only after the row exists with status
        // "0", so the completion callback has a row to update.
        downloadManager.addDownloadMedia(media);

        DataBaseVideoListBean video = new DataBaseVideoListBean();
        video.setCourseId(info.getCourseId());
        video.setSectionId(info.getSectionId());
        video.setVideoId(info.getVideoId());
        video.setVid(info.getVid());
        video.setVideoName(info.getVideoName());
        video.setVideoDuration(info.getVideoDuration());
        video.setStatus("0");
        video.setSaveDir(media.getSavePath());
        video.save();
        downloadManager.startDownloadMedia(media);
    }

    /** Lists the manager's downloads that are not finished. */
    public final void refreshList() {
        // The list is rebuilt from the manager each time rather than edited, so it reflects
        // removals and completions made anywhere.
        items.clear();
        if (downloadManager != null) {
            for (AliyunDownloadMediaInfo media : downloadManager.getDownloadingMedias()) {
                // Complete downloads are left out because they belong to the finished list.
                if (media.getStatus() != AliyunDownloadMediaInfo.Status.Complete) {
                    items.add(new AlivcDownloadMediaInfo(media));
                }
            }
        }
        adapter.setItems(items);
        if (items.isEmpty()) {
            loadinglayout.showEmpty();
        } else {
            loadinglayout.showContent();
        }
    }

    public void setEditMode(boolean enter) {
        editMode = enter;
        adapter.setEditMode(enter);
        linearEdittor.setVisibility(enter ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_check_all:
                // all becomes true if at least one row is unchecked, and then every row is
                // checked; if every row was already checked, all stays false and every row is
                // unchecked. For example, 3 rows with 2 checked become 3 checked, and a second tap
                // leaves none checked.
                boolean all = false;
                for (AlivcDownloadMediaInfo item : items) {
                    if (!item.isCheckedState()) {
                        all = true;
                    }
                }
                for (AlivcDownloadMediaInfo item : items) {
                    item.setCheckedState(all);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_delete:
                // Iterates over a copy because refreshList later clears items. Each checked video
                // is stopped, removed from the manager and deleted from the table in that order.
                for (AlivcDownloadMediaInfo item : new ArrayList<>(items)) {
                    if (item.isCheckedState()) {
                        AliyunDownloadMediaInfo media = item.getAliyunDownloadMediaInfo();
                        downloadManager.stopDownloadMedia(media);
                        downloadManager.removeDownloadMedia(media);
                        // Only the unfinished row (status "0") is deleted, so a finished row with
                        // the same vid stays.
                        LitePal.deleteAll(DataBaseVideoListBean.class, "vid = ? and status = ?", media.getVid(), "0");
                    }
                }
                refreshList();
                break;
        }
    }

    @Override
    public void onStart(AliyunDownloadMediaInfo info) {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onProgress(AliyunDownloadMediaInfo info, int percent) {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onStop(AliyunDownloadMediaInfo info) {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /** The finished file is recorded (status "1") so the finished tab lists it. */
    @Override
    public void onCompletion(AliyunDownloadMediaInfo info) {
        // Every row with this vid is marked, and the manager's final save path replaces the one
        // stored at queue time.
        for (DataBaseVideoListBean video : LitePal.where("vid = ?", info.getVid()).find(DataBaseVideoListBean.class)) {
            video.setStatus("1");
            video.setSaveDir(info.getSavePath());
            video.save();
        }
        // adapter is set only in initView. Before that there is no list to rebuild, but the rows
        // are still marked.
        if (adapter != null) refreshList();
    }

    @Override
    public void onError(AliyunDownloadMediaInfo info, int code, String msg) {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        if (downloadManager != null) {
            // Unregistering keeps the manager from calling back into a destroyed fragment.
            downloadManager.removeDownloadInfoListener(this);
        }
        super.onDestroy();
    }
}
