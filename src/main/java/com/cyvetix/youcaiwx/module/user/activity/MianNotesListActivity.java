/*
 * Shows the notes a user wrote for one course, chosen by the course_id and package_id extras, and
 * opens a note's detail screen on tap. initData reads the extras and the stored user id, puts
 * course_name in the toolbar title, creates the NoteApi loader and asks for that course's notes.
 * Retry, refresh, load-more and every onResume send the same request with the same three ids.
 * Results come back through getNodeStudyGetBean, which refills the shared notes list or empties
 * it, then stops both refresh indicators.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.course.GetNotoStudyBean;
import com.cyvetix.youcaiwx.entity.course.NoteDeleteBean;
import com.cyvetix.youcaiwx.entity.course.NoteDetailsBean;
import com.cyvetix.youcaiwx.entity.course.NoteStudyBean;
import com.cyvetix.youcaiwx.entity.user.MeNotesBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.api.request.NoteApi;
import app.api.callback.ActionClickListener;
import recycler.decoration.OnItemClickListener;
import app.common.core.util.prefs.PreferenceHelper;
import app.ui.adapter.StudyRecordAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MianNotesListActivity extends BaseActivity implements ActionClickListener {

    public RecyclerView recyclerView;

    public SmartRefreshLayout smartRefreshLayout;

    public Toolbar toolbar;

    public LoadingLayout loadingLayout;


    public TextView titleText;

    public StudyRecordAdapter notesAdapter;
    /**
     * One list instance is handed to StudyRecordAdapter and then refilled or cleared in place; the
     * click handler reads it by position.
     */
    public ArrayList<GetNotoStudyBean.DataBean> notes;

    public PreferenceHelper prefs;
    public int userId;
    /**
     * Stay 0 when the starting intent has no extras, and are still sent as 0 in every request.
     */
    public int packageId;
    public int courseId;
    public NoteApi noteLoader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_notes_list;
    }

    @Override
    public void initData() {
        super.initData();
        prefs = PreferenceHelper.getInstance(this);
        // Without extras, both ids stay 0 and the title is left unchanged.
        Bundle noteData = getIntent().getExtras();
        if (noteData != null) {
            courseId = noteData.getInt("course_id", 0);
            packageId = noteData.getInt("package_id", 0);
            String course_name = noteData.getString("course_name", "");
            // titleText comes from initView, so initView has to run before this line.
            titleText.setText(course_name);
        }
        userId = prefs.getInt("user_id", 0);
        noteLoader = new NoteApi(this);
        if (noteLoader != null) {
            noteLoader.loadNotesByCourse(userId, packageId, courseId);
        }
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noteLoader != null) {
                    noteLoader.loadNotesByCourse(userId, packageId, courseId);
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        //添加动画需要刷新数据的时候使用
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (noteLoader != null) {
                    noteLoader.loadNotesByCourse(userId, packageId, courseId);
                }
            }
        });

        // Load-more sends the same request with no paging values, so it reloads the whole set
        // rather than adding to it.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (noteLoader != null) {
                    noteLoader.loadNotesByCourse(userId, packageId, courseId);
                }
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Loads again on every resume, including each return from a note's detail screen, with the ids
     * read in initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (noteLoader != null) {
            noteLoader.loadNotesByCourse(userId, packageId, courseId);
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {
        if (loadingLayout != null)
            loadingLayout.showContent();
    }

    @Override
    public void showError() {
        if (loadingLayout != null)
            loadingLayout.showError();

    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.rv_notes);

        smartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);

        loadingLayout = findViewById(R.id.loading_layout);

        toolbar = findViewById(R.id.toolbar);

        titleText = findViewById(R.id.tv_bar_title);

    }

    public final void showNotes() {
        // The adapter is created and attached once; later results pass it the refilled list. The
        // click listener is set again on each call.
        if (notesAdapter == null) {
            notesAdapter = new StudyRecordAdapter(notes, this);
            recyclerView.setAdapter(notesAdapter);
        } else {
            notesAdapter.setRecords(this.notes);
        }

        notesAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only note_id is passed on; MainDetailedActivity is started with that single
                // extra.
                GetNotoStudyBean.DataBean course = notes.get(position);
                int noted_id = course.getNote_id();
                Bundle notematerial = new Bundle();
                notematerial.putInt("note_id", noted_id);
                startActivity(MainDetailedActivity.class, notematerial);
            }
        });
    }

    @Override
    public void getMianNoteBean(MeNotesBean mianNoteBean) {

    }

    @Override
    public void getNoteDetails(NoteDetailsBean notesDetailsBean) {

    }

    @Override
    public void getNoteDeleteBean(NoteDeleteBean noteDeleteBean) {

    }

    @Override
    public void getNodeStudyGetBean(GetNotoStudyBean nodeStudyGetBean) {
        // A non-empty result replaces notes and an empty one clears them. getData() is dereferenced
        // without a null check.
        if (nodeStudyGetBean != null && nodeStudyGetBean.getData().size() > 0) {
            List<GetNotoStudyBean.DataBean> noteList = nodeStudyGetBean.getData();
            if (notes == null) {
                notes = new ArrayList<>();
            }
            notes.clear();
            notes.addAll(noteList);
            showNotes();
            if (loadingLayout != null)
                loadingLayout.showContent();
        } else {
            // A non-null but empty response clears the list and passes it to the adapter, so the
            // rows disappear when the course has no notes left. A null response keeps the current
            // rows.
            if (nodeStudyGetBean != null && notes != null) {
                notes.clear();
                if (notesAdapter != null)
                    notesAdapter.setRecords(notes);
            }
            if (loadingLayout != null)
                loadingLayout.showContent();
        }

        // Both indicators are finished because refresh, load-more and retry all end up in this one
        // callback.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getNoteStudyBean(NoteStudyBean noteStudyBean) {

    }
}
