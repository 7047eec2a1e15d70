/*
 * Lists the signed-in user's notes grouped by course, loaded through NoteApi with this activity as
 * its ActionClickListener callback. initData reads the stored user id and sends the first request
 * with page 1 and a page size of 10, then wires retry, refresh and load-more to send it again.
 * page never changes here, so more rows are fetched by asking for a larger page size. Every
 * response lands in getMianNoteBean, which replaces the whole notes list and rebinds the adapter.
 * Tapping a row opens MianNotesListActivity for that note's course and package.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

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
import app.ui.adapter.NotesAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MeNotesActivity extends BaseActivity implements ActionClickListener {
    public RecyclerView recyclerView;

    public SmartRefreshLayout smartRefreshLayout;

    public LoadingLayout loadingLayout;

    public Toolbar toolbar;

    public NotesAdapter notesAdapter;
    /**
     * Null until the first non-empty response creates it; after that it is refilled in place and
     * read by the adapter and the click handler.
     */
    public List<MeNotesBean.DataBean> notes;

    public PreferenceHelper prefs;
    public int userId;
    /**
     * Sent with every request and never changed in this class.
     */
    public int page = 1;
    /**
     * Starts at 10. Retry adds 1 to it before sending, so after two load-mores (30) a retry sends
     * 31.
     */
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_notes;
    }

    @Override
    public void initData() {
        super.initData();

        prefs = PreferenceHelper.getInstance(this);
        userId = prefs.getInt("user_id", 0);
        // Declared final so the anonymous listeners below can capture it; the one instance serves
        // every request from this screen.
        final NoteApi noteApi = new NoteApi(this);
        noteApi.loadMyNotes(userId, pageSize, page);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageSize++;
                if (noteApi != null) {
                    noteApi.loadMyNotes(userId, pageSize, page);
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
                if (noteApi != null) {
                    // Refresh sends a page size of 10 and load-more a page size grown by 10, both
                    // with the current page; getMianNoteBean replaces the whole list.
                    noteApi.loadMyNotes(userId, 10, page);
                }
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (noteApi != null) {
                    // The compound assignment updates the field before the call, so later
                    // load-mores and retries start from the larger size.
                    noteApi.loadMyNotes(userId, pageSize += 10, page);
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

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.rv_notes);

        smartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);

        loadingLayout = findViewById(R.id.loading_layout);

        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    public final void showNotes() {
        // The adapter is created and attached on the first non-empty response only; later
        // responses pass it the refilled list.
        if (notesAdapter == null) {
            notesAdapter = new NotesAdapter(notes, this);
            recyclerView.setAdapter(notesAdapter);
        } else {
            notesAdapter.setNotes(this.notes);
        }

        notesAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes notes directly, so it relies on the adapter keeping the list
                // order.
                MeNotesBean.DataBean note = notes.get(position);
                int course_id = note.getCourse_id();
                int package_id = note.getPackage_id();
                String course_name = note.getCourse_name();
                Bundle args = new Bundle();
                args.putInt("course_id", course_id);
                args.putInt("package_id", package_id);
                args.putString("course_name", course_name);
                // These three extras are the keys MianNotesListActivity reads in its initData.
                startActivity(MianNotesListActivity.class, args);

            }
        });
    }

    /**
     * Showing the content view here means no loading indicator is shown while a request is
     * running.
     */
    @Override
    public void showLoading() {
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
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
    public void getMianNoteBean(MeNotesBean mianNoteBean) {
        // Example: a response of 20 notes on top of 10 shown replaces all 10 with the 20. A null
        // or empty response leaves the earlier notes on screen and only switches to the content
        // view.
        if (mianNoteBean != null && mianNoteBean.getData().size() > 0) {
            List<MeNotesBean.DataBean> noteList = mianNoteBean.getData();
            if (notes == null) {
                notes = new ArrayList<>();
            }
            notes.clear();
            notes.addAll(noteList);
            showNotes();
            if (loadingLayout != null) {
                loadingLayout.showContent();
            }
        } else {
            if (loadingLayout != null) {
                loadingLayout.showContent();
            }
        }

        // Both finish calls run because the same callback answers a refresh and a load-more alike,
        // and each stops only its own indicator.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void getNoteDetails(NoteDetailsBean notesDetailsBean) {

    }

    @Override
    public void getNoteDeleteBean(NoteDeleteBean noteDeleteBean) {

    }

    @Override
    public void getNodeStudyGetBean(GetNotoStudyBean nodeStudyGetBean) {

    }

    @Override
    public void getNoteStudyBean(NoteStudyBean noteStudyBean) {

    }

}
