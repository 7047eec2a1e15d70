/*
 * Binds course sections and their videos to an expandable list, with one header row per section
 * and one child row per video. Each child row shows its duration and a finished marker that
 * depends on mode and, once markCpeCourse has turned cpeMode on, on the video's record value or
 * sign-in flag. It also shows a playing or locked state. The playing row is the one whose id
 * matches the id stored under "wath_videoid" in PreferenceHelper, or, while selectedGroup equals
 * currentGroup, the one at playingGroup and playingChild; all other rows are locked. The setters
 * replace these fields and call notifyDataSetChanged.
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
import com.cyvetix.youcaiwx.entity.course.CourseDirBean;

import java.util.List;

/**
 * 课程目录adapter
 */

public class CourseDirAdapter extends BaseExpandableListAdapter {
    @LayoutRes
    private static final int PAR_RESOURCE_ID = R.layout.view_catalogue_group;
    @LayoutRes
    private static final int CHILD_RESOURCE_ID = R.layout.view_catalogue_child;

    public Context context;
    public List<CourseDirBean.DataBean.SectionBean> sections;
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
     * Only the value 1 lets the finished marker appear through the cpe checks in getChildView; any
     * other value hides it unless the row is playing.
     */
    public int mode;
    public int selectedGroup;
    /**
     * Starts false and is only set to true by markCpeCourse, so once on it stays on for this
     * adapter.
     */
    public boolean cpeMode;

    public CourseDirAdapter(Context context, List<CourseDirBean.DataBean.SectionBean> sections, int mode) {
        this.context = context;
        this.sections = sections;
        this.mode = mode;
    }

    public void setSections(List<CourseDirBean.DataBean.SectionBean> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    /**
     * All four indices change before one notifyDataSetChanged, so visible rows are rebound once
     * with a consistent state.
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
        // Throws when the section's video list is null or a position is out of range; indices must
        // come from getGroupCount and getChildrenCount.
        return sections.get(groupPosition).getVideo().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        CourseDirChildHolder holder;
        if (convertView != null) {
            // Recycled rows carry their holder as the tag set in the inflate branch below, so view
            // lookups happen once per inflated row.
            holder = (CourseDirChildHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(CHILD_RESOURCE_ID, parent, false);
            holder = new CourseDirChildHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_catalogue_child_title);  //目录名
            holder.durationView = (TextView) convertView.findViewById(R.id.tv_catalogue_child_duration); //时间长短
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_catalogue_child_status);  //是否已观看 播放状态
            // The finished marker shares its layout with the playing state, which also makes it
            // visible.
            holder.finishedLayout = (LinearLayout) convertView.findViewById(R.id.layout_student_catalogue_child_status);
            holder.lockIcon = (ImageView) convertView.findViewById(R.id.iv_catalogue_child_lock);
            holder.playingLayout = (LinearLayout) convertView.findViewById(R.id.layout_catalogue_child_status);  //正在播放列表布局

            convertView.setTag(holder);
        }
        // Rows are only filled when the section has at least one video; otherwise the view is
        // returned unchanged.
        if (sections.get(groupPosition).getVideo() != null && sections.get(groupPosition).getVideo().size() > 0) {
            CourseDirBean.DataBean.SectionBean.VideoBean lesson = sections.get(groupPosition).getVideo().get(childPosition);

            PreferenceHelper preference = PreferenceHelper.getInstance(context);
            // Stored id compared with each lesson's id below and removed on any mismatch.
            String videoId = preference.getString("wath_videoid", "");
            if (lesson != null) {
                String name = lesson.getVideo_name();
                String videotime = lesson.getVideo_time();
                // Compared with the text "1" below; TextUtils.equals treats a null record as a
                // non-match.
                String type = lesson.getRecord();
                int status = lesson.getStatus(); //1已观看
                boolean signInStatus = lesson.isSigninStatus();

                if (!TextUtils.isEmpty(name)) {
                    holder.titleView.setText(name);
                }
                // Whatever the status, a present duration is written in the normal colour; the
                // marker's final visibility is set by the mode block that follows.
                if (status == 1) {
                    holder.finishedLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(videotime)) {
                        holder.durationView.setText(videotime);
                        holder.durationView.setTextColor(context.getResources().getColor(R.color.textNormalColor));
                    }
                } else {
                    holder.finishedLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(videotime)) {
                        holder.durationView.setText(videotime);
                        holder.durationView.setTextColor(context.getResources().getColor(R.color.textNormalColor));
                    }
                }

                // Example: mode 1 with cpeMode on and record "1" shows "已完成"; record "0" with the
                // sign-in flag set also shows it; with neither, with cpeMode off, or with any mode
                // other than 1, the marker is hidden.
                if (mode == 1) {
                    if (cpeMode) {
                        if (TextUtils.equals(type, String.valueOf(1))) {
                            holder.statusView.setText("已完成");
                            holder.finishedLayout.setVisibility(View.VISIBLE);
                        } else if (signInStatus) { //签到视频
                            holder.statusView.setText("已完成");
                            holder.finishedLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder.finishedLayout.setVisibility(View.GONE);
                        }
                    } else {
                        holder.finishedLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.finishedLayout.setVisibility(View.GONE);
                }

                // equals on the stored string turns a null lesson id into a non-match rather than
                // an exception.
                if (videoId.equals(lesson.getVideoId())) {
                    holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.commonMainColor));
                    holder.finishedLayout.setVisibility(View.VISIBLE);
                    holder.statusView.setText("当前播放");
                    holder.playingLayout.setVisibility(View.VISIBLE);
                    holder.lockIcon.setVisibility(View.GONE);
                } else {
                    // After this removal, later bindings no longer match the stored id and fall
                    // back to the playingGroup and playingChild check.
                    preference.remove("wath_videoid");
                    // Example: with selectedGroup and currentGroup both 0, playingGroup 0 and
                    // playingChild 2, only child 2 of group 0 shows "当前播放" and the rest are
                    // locked; when the two groups differ, every row is locked.
                    if (selectedGroup == currentGroup) {
                        // 目前正在播放的视频也不能锁住
                        if (groupPosition == playingGroup && childPosition == playingChild) {
                            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.commonMainColor));
                            holder.finishedLayout.setVisibility(View.VISIBLE);
                            holder.statusView.setText("当前播放");
                            holder.playingLayout.setVisibility(View.VISIBLE);
                            holder.lockIcon.setVisibility(View.GONE);
                        } else {
                            // 点击到当前组的其他视频时全部锁住状态
                            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.lockedTitleColor));
                            holder.playingLayout.setVisibility(View.GONE);
                            holder.lockIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.lockedTitleColor));
                        holder.playingLayout.setVisibility(View.GONE);
                        holder.lockIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A section without a video list reports zero children, so it expands to nothing.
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
        CourseDirGroupHolder holder;
        if (convertView != null) {
            holder = (CourseDirGroupHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(PAR_RESOURCE_ID, parent, false);
            holder = new CourseDirGroupHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_catalogue_group_title);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_catalogue_group_arrow);
            convertView.setTag(holder);
        }
        // Reset on each bind because a recycled header may come from a group in the other
        // expansion state.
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
        // A null list counts as no groups until setSections supplies one.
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
     * Leaves playingGroup and playingChild untouched and rebinds with the new selection pair.
     */
    public void setGroupState(int selectedGroup, int currentGroup) {
        this.selectedGroup = selectedGroup;
        this.currentGroup = currentGroup;
        notifyDataSetChanged();
    }

    public static class CourseDirGroupHolder {
        public TextView titleView;
        public ImageView arrowIcon;
    }

    /**
     * Video row views cached in the row's tag.
     */
    public static class CourseDirChildHolder {
        public TextView titleView;
        public TextView durationView;
        public TextView statusView;
        public ImageView lockIcon;
        public LinearLayout playingLayout; //播放状态
        public LinearLayout finishedLayout; //是否已经观看
    }

    /**
     * cpe
     */
    public void markCpeCourse(String cpeMode) {
        // Only the exact string "education_CPE" turns cpeMode on; other values, including null,
        // leave it as it was, so this call can switch CPE marking on but not off.
        if (TextUtils.equals(cpeMode, "education_CPE")) {
            this.cpeMode = true;
        }

    }
}
