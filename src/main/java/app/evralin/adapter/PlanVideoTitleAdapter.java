/*
 * Supplies a list view with one row per unfinished-plan video, each row a single left-aligned,
 * vertically centred TextView showing the video name at a fixed 48dp height. getView builds a new
 * TextView on every call instead of reusing the passed view. It picks a larger font when the
 * physical screen diagonal reaches six inches.
 */
package app.evralin.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvetix.youcaiwx.entity.evralin.UnFinishPlanBean;

import java.util.List;

import app.common.util.DensityUtil;

public class PlanVideoTitleAdapter extends BaseAdapter {


    private List<UnFinishPlanBean.DataBean.VideoBean> videos;
    private Context context;


    public PlanVideoTitleAdapter(List<UnFinishPlanBean.DataBean.VideoBean> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows, so the list shows nothing rather than reading from
        // it.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only identifies the same video while the list
        // order stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //获取的是屏幕的宽和高
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        //获取屏幕度量信息
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        //获取手机屏幕尺寸，这里返回的是英寸
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);// 屏幕尺寸
        /**
         * 6寸以上使用大字体布局
         */
        if (screenInches >= 6.0) {
            String videoNames = videos.get(position).getVideo_name();
            TextView tv = new TextView(viewGroup.getContext());
            // Size 23 is in scaled pixels, the unit setTextSize uses when none is given.
            tv.setTextSize(23);
            tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 48.0F)));
            tv.setText(videoNames);
            return tv;
        } else {
            // Same row as the large-screen branch, except the text size is left at the TextView
            // default.
            String videoNames = videos.get(position).getVideo_name();
            TextView tv = new TextView(viewGroup.getContext());
            tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 48.0F)));
            tv.setText(videoNames);
            return tv;
        }
    }



}
