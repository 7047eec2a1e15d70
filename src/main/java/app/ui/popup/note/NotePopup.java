/*
 * Shows a right-side popup listing the notes of one video. The constructor registers it with
 * EventBus. A sticky DownloadListBean then supplies the user, package, course and video ids,
 * creates a NoteApi with this popup as its listener, and starts the load. Results reach
 * getNodeStudyGetBean, which replaces noteList and refreshes the adapter. Retry, pull-to-refresh
 * and load-more all repeat the same query. Dismissing unregisters from EventBus and showAt
 * registers again, and a tapped item is passed to the NoteCallback with its note id.
 */
package app.ui.popup.note;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.api.request.NoteApi;
import app.answer.adapter.NoteListAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.api.callback.ActionClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.course.GetNotoStudyBean;
import com.cyvetix.youcaiwx.entity.course.NoteDeleteBean;
import com.cyvetix.youcaiwx.entity.course.NoteDetailsBean;
import com.cyvetix.youcaiwx.entity.course.NoteStudyBean;
import com.cyvetix.youcaiwx.entity.download.DownloadListBean;
import com.cyvetix.youcaiwx.entity.user.MeNotesBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

//课程笔记弹窗
public class NotePopup implements ActionClickListener {

    public final PopupWindow popupWindow;

    public Context context;
    public Toolbar toolbar;

    public RecyclerView recyclerView;//笔记弹窗上显示的内容
    public LoadingLayout loadingLayout;
    public SmartRefreshLayout refreshLayout;

    /**
     * 网络请求
     */
    public NoteApi noteApi;
    /**
     * Created on the first refreshNoteAdapter call that has a list, then reused.
     */
    public NoteListAdapter noteListAdapter;

    public NotePopup(Context context, int quality) {
        this.context = context;
        //init
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_video_note, null);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.refresh);
        loadingLayout = (LoadingLayout) contentView.findViewById(R.id.loading);
        toolbar = (Toolbar) contentView.findViewById(R.id.toolbar);

        //注册事件，接收传递过来的参数
        EventBus.getDefault().register(this);
        // noteApi stays null until the sticky event arrives, so retrying before that does nothing.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noteApi != null) {
                    noteApi.loadNotesByVideo(userId, packageId, courseId, videoId);
                }
            }
        });

        //popup
        int w = quality * 2 / 3;
        popupWindow = new PopupWindow(contentView, w, quality);
        popupWindow.setClippingEnabled(false);
        // Unregistering on every dismiss stops events while the popup is hidden; showAt registers
        // again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().unregister(NotePopup.this);
            }
        });


        // 设置RecyclerView的LayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL); // 设置为垂直布局
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Refresh and load-more send the same request with no page number, and the result replaces
        // the list instead of appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (noteApi != null) {
                    noteApi.loadNotesByVideo(userId, packageId, courseId, videoId);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (noteApi != null) {
                    noteApi.loadNotesByVideo(userId, packageId, courseId, videoId);
                }
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation button only dismisses the window; the instance stays alive.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 显示弹窗
     * @param anchor 承载该弹窗的布局控件
     */
    public void showAt(View anchor) {
        // The constructor already registered, and EventBus throws if an object registers twice, so
        // registration is repeated only after a dismiss has removed it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        popupWindow.setAnimationStyle(R.style.popup_right_to_left);
        // Placed against the right edge, vertically centered; the outside-touch setting made after
        // showing takes effect through update().
        popupWindow.showAtLocation(anchor, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();

    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public interface NoteCallback {
        void onActionClick(View view, int noteId, int poaition);
    }

    public NoteCallback listener;

    /**
     * Null until the first non-empty result; the adapter holds this same list object.
     */
    public ArrayList<GetNotoStudyBean.DataBean> noteList;
    public int userId;
    public int packageId;
    public int courseId;
    public int videoId;

    @Override
    public void getNodeStudyGetBean(GetNotoStudyBean getNotoStudyBean) {
        // A null or empty result clears the list and shows it empty.
        // getData() must not be null when the bean is non-null.
        if (getNotoStudyBean != null && getNotoStudyBean.getData().size() > 0){
            List<GetNotoStudyBean.DataBean> data = getNotoStudyBean.getData();
            if (this.noteList == null) {
                this.noteList = new ArrayList<>();
            }
            // Clearing before addAll makes each response replace the shown notes, so load-more
            // shows the same list again.
            this.noteList.clear();
            this.noteList.addAll(data);
            // 刷新适配器
            refreshNoteAdapter();
            if (loadingLayout != null) {
                loadingLayout.showContent();
            }
        } else {
            // When no non-empty result has come yet, noteList is null, so no adapter is created
            // and only the loading layout changes.
            if (this.noteList != null) {
                this.noteList.clear();
                refreshNoteAdapter();
            }
            if (loadingLayout != null) {
                loadingLayout.showContent();
            }
        }
        
        // Both are finished because either a refresh or a load-more may have started the request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

    }

    @Override
    public void getMianNoteBean(MeNotesBean meNotesBean) {

    }

    @Override
    public void getNoteDeleteBean(NoteDeleteBean noteDeleteBean) {

    }

    @Override
    public void getNoteDetails(NoteDetailsBean noteDetailsBean) {

    }

    @Override
    public void getNoteStudyBean(NoteStudyBean noteStudyBean) {

    }

    /**
     * 接收参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventWechatLoginResult(DownloadListBean downloadListBean) {
        if (downloadListBean != null){
            Bundle bundle = downloadListBean.getBundle();

            if (bundle != null){
                // A missing key leaves the id at 0, and that value is still sent in the request.
                userId = bundle.getInt("user_id", 0);
                packageId = bundle.getInt("package_id", 0);
                courseId = bundle.getInt("course_id", 0);
                videoId = bundle.getInt("video_id", 0);
            }

            // 使用接收到的参数进行后续操作
            noteApi = new NoteApi(this);
            if (noteApi != null){
                noteApi.loadNotesByVideo(userId, packageId, courseId, videoId);
            }
        }

        // The sticky event is consumed here, so it is not delivered again.
        EventBus.getDefault().removeStickyEvent(downloadListBean);
    }

    // 设置回调监听器
    public void setCallback(NoteCallback listener) {
        this.listener = listener;
    }

    /**
     * 刷新适配器
     */
    public final void refreshNoteAdapter() {
        if (noteListAdapter == null) {
            noteListAdapter = new NoteListAdapter(noteList, context);
            recyclerView.setAdapter(noteListAdapter);
        } else {
            noteListAdapter.setDataList(noteList);
        }

        // The click listener is set again on every refresh and reads noteList when clicked, so a
        // position maps to the note currently shown there.
        noteListAdapter.setItemClickListener(new NoteListAdapter.NoteItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int i = noteList.get(position).getNote_id();
                if (listener != null) {
                    listener.onActionClick(view, i, position);
                }
            }
        });
    }
}
