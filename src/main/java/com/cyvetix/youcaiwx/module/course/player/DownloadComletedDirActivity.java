/*
 * Shows one downloaded course's finished videos grouped by chapter, and lets the user play or
 * delete them. initExtras reads the course id. initData fills the header from the course row,
 * wires child clicks, and calls loadVideos, which rebuilds dirBean's groups from the chapter and
 * video tables and refreshes the adapter that shares that list. Edit actions flip check marks on
 * those same objects. deleteChecked removes files, download entries and rows, then calls
 * loadVideos again.
 */
package com.cyvetix.youcaiwx.module.course.player;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.UcfoApplication;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.download.DataBaseCourseListBean;
import com.cyvetix.youcaiwx.entity.download.DataBaseSectioinListBean;
import com.cyvetix.youcaiwx.entity.download.DataBaseVideoListBean;
import com.cyvetix.youcaiwx.entity.download.DownloadCompletedDirBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import org.litepal.LitePal;

import java.io.File;
import java.util.List;

import app.core.common.ui.support.helper.util.DownloadDirManager;
import app.download.adapter.DownloadDirAdapter;

/**
 * 已下载课程目录: the finished videos of one downloaded course (extra course_id) by chapter, from
 * the LitePal tables. The right title switches edit mode, where checked videos are deleted (file,
 * download entry and row); a video opens the player on it.
 */
public class DownloadComletedDirActivity extends BaseActivity {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public TextView courseName;
    public TextView courseTeacherName;
    public ExpandableListView listView;
    public Button btnCheckAll;
    public Button btnDelete;
    public LinearLayout linearEdittor;
    public LoadingLayout loadinglayout;

    /**
     * Set only when extras are present, and "" when the bundle has no course_id.
     */
    public String courseId;
    public boolean editMode = false;
    /**
     * Its data list is handed to the adapter once, then cleared and refilled in place, so the
     * adapter shows the current groups without being replaced.
     */
    public DownloadCompletedDirBean dirBean = new DownloadCompletedDirBean();
    public DownloadDirAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_comleted_dir;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("course_id", "");
        }
    }

    @Override
    public void initToolbar() {
        setSupportActionBar(titlebarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarMidtitle.setText(getResources().getString(R.string.download_completed));
        titlebarRighttitle.setText(getResources().getString(R.string.download_edit));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        LitePal.initialize(this);
        // Only the first matching course row supplies the title and teacher. With no row, the
        // header keeps its layout text.
        List<DataBaseCourseListBean> courses = LitePal.where("courseId = ?", courseId).find(DataBaseCourseListBean.class);
        if (!courses.isEmpty()) {
            courseName.setText(courses.get(0).getCourseTitle());
            courseTeacherName.setText(courses.get(0).getTeacherName());
        }
        linearEdittor.setVisibility(View.GONE);
        adapter = new DownloadDirAdapter(dirBean.getData(), this);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Group and child positions index dirBean directly, in the order loadVideos built
                // it.
                DownloadCompletedDirBean.DataBean.SonBean son = dirBean.getData().get(groupPosition).getSon().get(childPosition);
                if (editMode) {
                    son.setChecked(!son.isChecked());
                    adapter.notifyDataSetChanged();
                } else {
                    DataBaseVideoListBean video = son.getVideo();
                    Bundle bundle = new Bundle();
                    // The rows hold ids as strings, but the player reads ints. toInt turns an
                    // empty value into 0.
                    bundle.putInt("course_id", toInt(video.getCourseId()));
                    bundle.putInt("section_id", toInt(video.getSectionId()));
                    bundle.putInt("video_id", toInt(video.getVideoId()));
                    bundle.putString("VideoId", video.getVid());
                    // Buy state 1 lets the player's first applyBuyState request playback right
                    // away. course_source "localCache" tells the player where the video comes
                    // from.
                    bundle.putInt("course_buy_state", 1);
                    bundle.putString("course_source", "localCache");
                    startActivity(VideoPlayPageActivity.class, bundle);
                }
                // Returning true marks the click as handled in both modes.
                return true;
            }
        });
        loadVideos();
    }

    /** Rebuilds the chapters from the finished rows whose files still exist. */
    public final void loadVideos() {
        // Cleared first, so a reload after a delete shows no stale groups.
        dirBean.getData().clear();
        for (DataBaseSectioinListBean section : LitePal.where("courseId = ?", courseId).find(DataBaseSectioinListBean.class)) {
            DownloadCompletedDirBean.DataBean group = new DownloadCompletedDirBean.DataBean(section.getSectionId(), section.getSectionName());
            // Only rows with status "1" are shown, so downloads still in progress stay out of this
            // list.
            for (DataBaseVideoListBean video : LitePal.where("courseId = ? and sectionId = ? and status = ?", courseId, section.getSectionId(), "1").find(DataBaseVideoListBean.class)) {
                // A row with a null path, or whose file no longer exists, is not shown, though the
                // row itself stays in the table.
                if (video.getSaveDir() != null && new File(video.getSaveDir()).exists()) {
                    group.getSon().add(new DownloadCompletedDirBean.DataBean.SonBean(video));
                }
            }
            // A chapter with no playable video is not added. For example, a chapter whose two
            // files are both gone disappears.
            if (!group.getSon().isEmpty()) {
                dirBean.getData().add(group);
            }
        }
        adapter.notifyDataSetChanged();
        // Every group is expanded after notifyDataSetChanged, once the list knows the new group
        // count.
        for (int i = 0; i < dirBean.getData().size(); i++) {
            listView.expandGroup(i);
        }
        if (dirBean.getData().isEmpty()) {
            loadinglayout.showEmpty();
        } else {
            loadinglayout.showContent();
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.titlebar_righttitle) {
            // The right title toggles edit mode and swaps its own label between edit and cancel.
            // Check marks set earlier are kept.
            editMode = !editMode;
            adapter.setEditMode(editMode);
            linearEdittor.setVisibility(editMode ? View.VISIBLE : View.GONE);
            titlebarRighttitle.setText(getResources().getString(editMode ? R.string.cancel : R.string.download_edit));
        } else if (id == R.id.btnCheckAll) {
            // Same toggle rule as the downloading list, across all chapters: if any video is
            // unchecked, all become checked; if all were checked, all become unchecked.
            boolean all = false;
            for (DownloadCompletedDirBean.DataBean group : dirBean.getData()) {
                for (DownloadCompletedDirBean.DataBean.SonBean son : group.getSon()) {
                    if (!son.isChecked()) {
                        all = true;
                    }
                }
            }
            for (DownloadCompletedDirBean.DataBean group : dirBean.getData()) {
                for (DownloadCompletedDirBean.DataBean.SonBean son : group.getSon()) {
                    son.setChecked(all);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.btnDelete) {
            deleteChecked();
        }
    }

    /** Deletes the checked videos: their download entries, files and rows. */
    public final void deleteChecked() {
        // Without a manager, or with an empty save dir, there is no entry list to clean, and only
        // files and rows are removed.
        DownloadDirManager dirManager = UcfoApplication.downloadManager == null || TextUtils.isEmpty(UcfoApplication.downloadManager.getSaveDir())
                ? null : new DownloadDirManager(UcfoApplication.downloadManager.getSaveDir());
        for (DownloadCompletedDirBean.DataBean group : dirBean.getData()) {
            for (DownloadCompletedDirBean.DataBean.SonBean son : group.getSon()) {
                if (!son.isChecked()) {
                    continue;
                }
                String vid = son.getVideo().getVid();
                if (dirManager != null) {
                    // Every download entry with the same vid is removed, not just the first one
                    // found.
                    for (AliyunDownloadMediaInfo media : dirManager.getMediaInfoList()) {
                        if (TextUtils.equals(vid, media.getVid())) {
                            dirManager.removeFromDownloads(media);
                        }
                    }
                }
                if (son.getVideo().getSaveDir() != null) {
                    new File(son.getVideo().getSaveDir()).delete();
                }
                // Matches by course and vid with no status filter, so every row of this video in
                // this course is removed.
                LitePal.deleteAll(DataBaseVideoListBean.class, "courseId = ? and vid = ?", courseId, vid);
            }
        }
        // Reloading rebuilds the groups from the table, dropping the deleted videos and any
        // chapter left empty.
        loadVideos();
    }

    private static int toInt(String value) {
        // An empty or null value gives 0. Any other non-numeric text throws NumberFormatException.
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }
}
