/*
 * Binds a two-level course catalogue into an expandable list, with one header row per section and
 * one child row per entry of that section's video list. A child row is highlighted as playing in
 * two cases: when its video id equals the id stored under "wath_videoid" in PreferenceHelper, or,
 * while selectedGroup equals currentGroup, when its positions equal playingGroup and playingChild.
 * Every other row gets the lock icon and the locked title colour. setSections, setPlayingState and
 * setGroupState replace this shared state and call notifyDataSetChanged so that visible rows are
 * rebound with it.
 */
package app.course.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.core.util.prefs.PreferenceHelper;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.course.CourselogueSectionBean;

import java.util.List;

/**
 * 课程目录adapter
 */

public class CourseAdapter extends BaseExpandableListAdapter {
    /**
     * Layout inflated for each section header row; its child row counterpart follows.
     */
    @LayoutRes
    private static final int PAR_RESOURCE_ID = R.layout.view_catalogue_group;
    @LayoutRes
    private static final int CHILD_RESOURCE_ID = R.layout.view_catalogue_child;
    public Context context;
    public List<CourselogueSectionBean.DataBean> sections;
    /**
     * 当前播放课程的组下标
     */
    public int playingGroup;
    /**
     * 当前播放课程的子节点下标
     */
    public int playingChild;
    /**
     * 当前选中课程的组下标
     */
    public int currentGroup;
    /**
     * Only the value 1 lets the watched marker appear, and then only for videos whose status is 1;
     * any other value hides it unless the row is playing.
     */
    public int mode;
    /**
     * Compared with currentGroup in getChildView; when the two differ, every child that does not
     * match the stored id is drawn locked.
     */
    public int selectedGroup;

    public CourseAdapter(Context context, List<CourselogueSectionBean.DataBean> sections, int mode) {
        this.context = context;
        this.sections = sections;
        this.mode = mode;
    }

    /**
     * Holds the given list itself, with no copy, and rebinds all visible rows against it.
     */
    public void setSections(List<CourselogueSectionBean.DataBean> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    /**
     * All four indices are written before the single notifyDataSetChanged, so rows are rebound
     * once with a consistent playing and selection state.
     */
    public void setPlayingState(int playingGroup, int playingChild, int selectedGroup, int currentGroup) {
        this.playingGroup = playingGroup;
        this.playingChild = playingChild;
        this.selectedGroup = selectedGroup;
        this.currentGroup = currentGroup;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws if the section has no video list or a position is out of range, so indices must
        // stay within getGroupCount and getChildrenCount.
        return sections.get(groupPosition).getVideo().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions inside the group, so every group reuses 0, 1, 2 and so on; a child is
        // only told apart together with its group id.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        CatalogueChildHolder holder;
        // A recycled row already carries the holder set as its tag in the inflate branch, so the
        // findViewById lookups run once per inflated view.
        if (convertView != null) {
            holder = (CatalogueChildHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(CHILD_RESOURCE_ID, parent, false);
            holder = new CatalogueChildHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_catalogue_child_title);  //目录名
            holder.durationView = (TextView) convertView.findViewById(R.id.tv_catalogue_child_duration); //时间长短
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_catalogue_child_status);  //是否已观看 播放状态
            holder.lockIcon = (ImageView) convertView.findViewById(R.id.iv_catalogue_child_lock);  //锁图标
            holder.playingLayout = (LinearLayout) convertView.findViewById(R.id.layout_catalogue_child_status);  //正在播放列表布局
            holder.watchedLayout = (LinearLayout) convertView.findViewById(R.id.layout_student_catalogue_child_status); //已观看图标
            holder.watchedLayout = (LinearLayout) convertView.findViewById(R.id.layout_student_catalogue_child_status); //已观看图标
            convertView.setTag(holder);
        }
        // Rows are filled only when the section has at least one video; otherwise the inflated or
        // recycled view is returned as it is.
        if (sections.get(groupPosition).getVideo() != null && sections.get(groupPosition).getVideo().size() > 0) {
            CourselogueSectionBean.DataBean.VideoBean lesson = sections.get(groupPosition).getVideo().get(childPosition);

            PreferenceHelper preference = PreferenceHelper.getInstance(context);
             /*是否正在播放现在的视频*/
            String videoId = preference.getString("wath_videoid", "");
            if (lesson != null) {
                String name = lesson.getVideo_name();
                String videotime = lesson.getVideo_time();
                int status = lesson.getStatus(); //1已观看
                if (!TextUtils.isEmpty(name)) {
                    holder.titleView.setText(name);
                }
                // When a duration exists it is written in the normal colour in every branch; only
                // the watched layout depends on mode and status. Example: mode 1 with status 1
                // shows the layout with "已观看", mode 1 with status 0 hides it, and any other mode
                // hides it whatever the status.
                if (mode == 1) {
                    if (status == 1) {
                        holder.statusView.setText("已观看");
                        holder.watchedLayout.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(videotime)) {
                            holder.durationView.setText(videotime);
                            holder.durationView.setTextColor(context.getResources().getColor(R.color.textNormalColor));
                        }
                    } else {
                        holder.watchedLayout.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(videotime)) {
                            holder.durationView.setText(videotime);
                            holder.durationView.setTextColor(context.getResources().getColor(R.color.textNormalColor));
                        }
                    }
                } else {
                    holder.watchedLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(videotime)) {
                        holder.durationView.setText(videotime);
                        holder.durationView.setTextColor(context.getResources().getColor(R.color.textNormalColor));
                    }
                }


                /*是否正在播放现在的视频*/
                if (videoId.equals(lesson.getVideoId())) { //哪个正在播放
                    holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.commonMainColor)); //颜色布局
                    holder.watchedLayout.setVisibility(View.VISIBLE);
                    holder.statusView.setText("当前播放");
                    holder.playingLayout.setVisibility(View.VISIBLE);
                    holder.lockIcon.setVisibility(View.GONE);
                } else {  //不是的就去掉
                    // Once any row with a different id is bound the key is gone, so later bindings
                    // can no longer match it and fall through to the playingGroup and playingChild
                    // check.
                    preference.remove("wath_videoid");
                    // Example: with selectedGroup 2, currentGroup 2, playingGroup 2 and
                    // playingChild 3, the child at group 2 position 3 shows "当前播放" and every other
                    // child is locked; with selectedGroup 1 and currentGroup 2 every row is
                    // locked.
                    if (selectedGroup == currentGroup) {   //是选中的组id和当前组id
                        // 目前正在播放的视频也不能锁住
                        if (groupPosition == playingGroup && childPosition == playingChild) {
                            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.commonMainColor)); //颜色布局
                            holder.watchedLayout.setVisibility(View.VISIBLE);
                            holder.statusView.setText("当前播放");
                            holder.playingLayout.setVisibility(View.VISIBLE);
                            holder.lockIcon.setVisibility(View.GONE);
                        } else {
                            // 点击到当前组的其他视频时全部锁住状态
                            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.lockedTitleColor)); //颜色
                            holder.lockIcon.setVisibility(View.VISIBLE);
                            holder.playingLayout.setVisibility(View.GONE);
                        }
                    } else {
                        //选择的不是当前组其他组全部锁住状态
                        holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.lockedTitleColor)); //颜色
                        holder.lockIcon.setVisibility(View.VISIBLE);
                        holder.playingLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A section whose video list is null reports zero children, so it expands to nothing and
        // getChild is not reached for it.
        return sections.get(groupPosition).getVideo() == null ? 0 : sections.get(groupPosition).getVideo().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return sections.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CatalogueGroupHolder holder;
        if (convertView != null) {
            holder = (CatalogueGroupHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(PAR_RESOURCE_ID, parent, false);
            holder = new CatalogueGroupHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_catalogue_group_title);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_catalogue_group_arrow);
            convertView.setTag(holder);
        }
        // The arrow is reset on every bind because a recycled header may come from a group in the
        // other expansion state.
        if (isExpanded) {
            holder.arrowIcon.setImageResource(R.mipmap.arrow_up);
        } else {
            holder.arrowIcon.setImageResource(R.mipmap.arrow_down);
        }
        String name = sections.get(groupPosition).getSection_name();
        if (!TextUtils.isEmpty(name)) {
            holder.titleView.setText(name);
        }
        return convertView;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as no groups, so the adapter can be created before data arrives and
        // filled later through setSections.
        return sections == null ? 0 : sections.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Changes only the selection pair; playingGroup and playingChild keep their values for the
     * next rebind.
     */
    public void setGroupState(int selectedGroup, int currentGroup) {
        this.selectedGroup = selectedGroup;
        this.currentGroup = currentGroup;
        notifyDataSetChanged();
    }


    /**
     * cpe
     */
    public void markCpeCourse(String cpeMode) {
        if (TextUtils.equals(cpeMode, "education_CPE")) {

        }
    }

    /**
     * Header row views cached in the row's tag.
     */
    public static class CatalogueGroupHolder {
        public TextView titleView;
        public ImageView arrowIcon;
    }

    /**
     * Video row views cached in the row's tag so rebinding skips the lookups.
     */
    public static class CatalogueChildHolder {
        public TextView titleView;
        public TextView durationView;
        public TextView statusView;
        public ImageView lockIcon;
        public LinearLayout playingLayout; //播放状态
        public LinearLayout watchedLayout; //是否已经观看
    }
}
