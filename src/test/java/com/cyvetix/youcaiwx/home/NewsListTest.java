/*
 * Checks that tapping the first row of the three-item news list starts WebActivity. The item's
 * page link goes in the web_link extra and its title in web_title. The expected link and title are
 * those of the item the list shows in row 0.
 */
package com.cyvetix.youcaiwx.home;

import static com.cyvetix.youcaiwx.BackendTestBase.count;
import static com.cyvetix.youcaiwx.BackendTestBase.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.home.InformationActivity;
import com.cyvetix.youcaiwx.module.main.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest extends BackendTestBase {

    @Test
    public void newsTapOpensItsPage() {
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Waiting for all three rows makes sure row 0 is bound before it is clicked.
        await(() -> count(list) == 3);

        row(list, 0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://site.example/news/3.html", page.getStringExtra("web_link"));
        assertEquals("How to read a cash flow statement", page.getStringExtra("web_title"));
    }
}
