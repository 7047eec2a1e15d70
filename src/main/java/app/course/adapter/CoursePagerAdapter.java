/*
 * Serves a fixed list of fragments as pager pages, taking each page's title from the titles list
 * at the same index.
 */
package app.course.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CoursePagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> pages;
    public List<String> titles;

    public CoursePagerAdapter(FragmentManager manager, List<Fragment> pages, List<String> titles) {
        super(manager);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from pages alone, so titles needs at least as many entries or
        // getPageTitle throws for the later pages.
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
