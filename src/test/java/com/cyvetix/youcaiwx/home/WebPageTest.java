/*
 * Checks that WebActivity puts the web_title extra in its title bar and loads the web_link extra
 * into its WebView. It does not extend BackendTestBase. It reads the loaded URL from Robolectric's
 * WebView shadow.
 */
package com.cyvetix.youcaiwx.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.main.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void pageOfTheLinkIsLoadedUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_link", "https://site.example/activity/spring.html")
                .putExtra("web_title", "Spring CPA class");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertEquals("Spring CPA class", ((TextView) activity.findViewById(R.id.titlebar_midtitle)).getText().toString());
        WebView web = activity.findViewById(R.id.web_view);
        // The shadow records the URL handed to the WebView. The check does not depend on the page
        // being fetched.
        assertEquals("https://site.example/activity/spring.html", shadowOf(web).getLastLoadedUrl());
    }
}
