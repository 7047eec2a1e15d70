/*
 * Walks the collection screens for user 1. The first test inserts a collection row for video 5002
 * in package 11, course 111 and follows it down: package list, course list, chapter list, then the
 * player with that video. Each screen is built from the intent the previous one started, so the
 * ids travel only through extras. The second test switches to the question tab and checks the
 * per-chapter counts.
 */
package com.cyvetix.youcaiwx.learning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.module.user.activity.CourseCollectionChildActivity;
import com.cyvetix.youcaiwx.module.user.activity.CourseCollectionDirActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineCollectionActivity;
import com.cyvetix.youcaiwx.module.user.fragment.FragmentQuestionCollection;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest extends BackendTestBase {

    @Test
    public void collectedVideoIsFoundByPackageCourseAndChapter() {
        BackendTestBase.logIn(1);
        // Uses the watch-progress row shape as the collection row: user 1, video 5002, package 11,
        // course 111, section 1111.
        JsonObject collected = LearningTestSupport.watched(1, 5002, 11, 111, 1111);
        store().insert("course_collections", collected);
        MineCollectionActivity screen = Robolectric.buildActivity(MineCollectionActivity.class).setup().get();
        // The pager's first child view is the first tab, whose RecyclerView lists the collected
        // packages.
        RecyclerView packages = screen.viewPager.getChildAt(0).findViewById(R.id.recyclerview);
        await(() -> BackendTestBase.count(packages) == 1);
        BackendTestBase.row(packages, 0).performClick();
        Intent toCourses = shadowOf(screen).getNextStartedActivity();
        assertEquals(11, toCourses.getIntExtra("package_id", 0));

        CourseCollectionChildActivity courses = Robolectric.buildActivity(CourseCollectionChildActivity.class, toCourses).setup().get();
        await(() -> BackendTestBase.count(courses.recyclerView) == 1);
        // The course row must show the teacher line built from the course's data.
        assertEquals("Teacher: Li Ming", ((TextView) BackendTestBase.row(courses.recyclerView, 0).findViewById(R.id.tv_teacher_name)).getText().toString());
        BackendTestBase.row(courses.recyclerView, 0).performClick();
        Intent toVideos = shadowOf(courses).getNextStartedActivity();
        assertEquals(111, toVideos.getIntExtra("course_id", 0));

        CourseCollectionDirActivity videos = Robolectric.buildActivity(CourseCollectionDirActivity.class, toVideos).setup().get();
        await(() -> videos.sections.size() == 1);
        ExpandableListView list = videos.listView;
        // Flat position 1 comes right after the group header at 0, and the test expects it to be
        // the video row. The view argument is null and the id is taken from the list.
        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
        Intent player = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoPlayPageActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(5002, player.getIntExtra("video_id", 0));
        // The player gets the video both as the number in video_id and as the vid string in
        // VideoId.
        assertEquals("vid5002", player.getStringExtra("VideoId"));
    }

    @Test
    public void collectedQuestionsAreCountedByChapter() {
        BackendTestBase.logIn(1);
        MineCollectionActivity screen = Robolectric.buildActivity(MineCollectionActivity.class).setup().get();
        // The second tab is selected before its fragment is read.
        screen.viewPager.setCurrentItem(1);
        // The fragment at index 1 in the manager's list is taken as the question tab.
        FragmentQuestionCollection questions = (FragmentQuestionCollection) screen.getSupportFragmentManager().getFragments().get(1);
        await(() -> questions.sections.size() == 2);
        assertEquals(11, questions.projectId);
        // Expects two chapters for project 11, holding 2 and 1 collected questions.
        assertEquals(2, questions.sections.get(0).getSectioncoun());
        assertEquals(1, questions.sections.get(1).getSectioncoun());
    }
}
