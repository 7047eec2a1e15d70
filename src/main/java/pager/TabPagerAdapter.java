/*
 * Serves fragments and their tab titles by position from two parallel lists. The page count comes
 * from fragments alone, so titles needs at least as many entries, or getPageTitle throws
 * IndexOutOfBoundsException for the later pages.
 */
package pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with a tab title each (for TabLayout.setupWithViewPager); the lists are held,
 * not copied.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // This uses the same position as getItem, so titles must follow the order of fragments.
        return titles.get(position);
    }
}
