/*
 * Shows the catalogue as two linked lists fed from the host VideoPlayPageActivity: a horizontal
 * row of courses, and an expandable list of the sections and videos of one course. initData takes
 * the host's catalogue and playing position once the views exist. showCatalogue can be called
 * again later; it reuses both adapters and only swaps their data. Picking a course changes the
 * lower list and selectedCourse, and tapping a video asks the host to play that course, group and
 * child. initView must run first, because showCatalogue does nothing while catalogueList is still
 * null.
 */
package com.cyvetix.youcaiwx.module.course.player.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.course.CourseDirBean;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;

import java.util.ArrayList;
import java.util.List;

import app.course.adapter.CourseDirAdapter;
import app.course.adapter.CourseTitleAdapter;
import recycler.decoration.OnItemClickListener;

/**
 * The player's catalogue tab: the package's courses on top (CourseTitleAdapter), the sections and
 * videos of the chosen course below (CourseDirAdapter). A tapped video is played by the host.
 */
public class CourseCatalogueFragment extends BaseFragment {
    public RecyclerView titleList;
    public ExpandableListView catalogueList;
    public CourseTitleAdapter titleAdapter;
    public CourseDirAdapter dirAdapter;
    /**
     * Assigned, not copied, from the list passed to showCatalogue, so it is the caller's own list.
     */
    public List<CourseDirBean.DataBean> courses = new ArrayList<>();
    /**
     * Index into courses of the course whose sections the lower list shows. A tapped video is
     * played under this index, not under the host's playingCourse.
     */
    public int selectedCourse;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_catalogue;
    }

    @Override
    public void initView(View view) {
        titleList = view.findViewById(R.id.rv_course_titles);
        catalogueList = view.findViewById(R.id.elv_course_catalogue);
        // Horizontal, so the courses sit in one scrolling row above the catalogue.
        titleList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void initData() {
        VideoPlayPageActivity host = (VideoPlayPageActivity) getActivity();
        // The host is null once the fragment is detached, and courseDir may not have loaded yet.
        // In either case nothing is shown until showCatalogue is called again.
        if (host != null && host.courseDir != null) {
            showCatalogue(host.courseDir.getData(), host.playingCourse, host.playingGroup, host.playingChild);
        }
    }

    /** Shows the courses and the sections of the playing course, the playing video marked. */
    public void showCatalogue(List<CourseDirBean.DataBean> data, int course, int group, int child) {
        // Returns before initView or on null or empty data, leaving every field as it was.
        if (catalogueList == null || data == null || data.isEmpty()) {
            return;
        }
        courses = data;
        selectedCourse = course;
        // The first call creates and attaches the adapter. Later calls hand the existing adapter
        // the new list.
        if (titleAdapter == null) {
            titleAdapter = new CourseTitleAdapter(courses, getContext(), 0);
            titleList.setAdapter(titleAdapter);
        } else {
            titleAdapter.setSections(courses);
        }
        // Set on every call, so the newest listener replaces the previous one and uses the current
        // courses.
        titleAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedCourse = position;
                dirAdapter.setSections(courses.get(position).getSection());
                VideoPlayPageActivity host = (VideoPlayPageActivity) getActivity();
                // Passes the tapped index and the host's playing course, or 0 when the host is
                // gone.
                dirAdapter.setGroupState(position, host == null ? 0 : host.playingCourse);
            }
        });
        if (dirAdapter == null) {
            // course must be a valid index into data, or get throws IndexOutOfBoundsException.
            dirAdapter = new CourseDirAdapter(getContext(), courses.get(course).getSection(), 1);
            catalogueList.setAdapter(dirAdapter);
            catalogueList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    VideoPlayPageActivity host = (VideoPlayPageActivity) getActivity();
                    if (host != null) {
                        host.playVideo(selectedCourse, groupPosition, childPosition);
                    }
                    // Returning true marks the click as handled.
                    return true;
                }
            });
        } else {
            dirAdapter.setSections(courses.get(course).getSection());
        }
        dirAdapter.setPlayingState(group, child, course, course);
        // Expands only a group that exists. For example, group 3 is skipped when the course has 2
        // sections.
        if (dirAdapter.getGroupCount() > group) {
            catalogueList.expandGroup(group);
        }
    }
}
