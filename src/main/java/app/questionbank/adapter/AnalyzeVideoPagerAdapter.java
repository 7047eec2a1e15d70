/*
 * Supplies one ViewPager page per video entry: the page count is the list size, and each page is a
 * new fragment that receives only its index, not the entry itself.
 */
package app.questionbank.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyvetix.youcaiwx.entity.questionbank.AnayzeVideoBean;
import com.cyvetix.youcaiwx.module.questionbank.fragment.AnalyzeVideoFangemnt;

import java.util.List;

/**
 * Describe:视频解析适配器
 */
public class AnalyzeVideoPagerAdapter extends FragmentPagerAdapter {


    public List<AnayzeVideoBean.DataBean> videos;

    public AnalyzeVideoPagerAdapter(FragmentManager fm, List<AnayzeVideoBean.DataBean> videos) {
        super(fm);
        this.videos = videos;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because size() is called on it without a check.
        return videos.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment for that position is already
        // held by the manager.
        AnalyzeVideoFangemnt f=new AnalyzeVideoFangemnt();
        f.setPosition(position);
        return f;
    }
}
