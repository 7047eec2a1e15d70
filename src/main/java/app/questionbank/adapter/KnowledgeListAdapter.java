/*
 * Feeds a two-level expandable list of sections, each containing its knob entries, showing only
 * names and no counts. The list sizes itself through getGroupCount and getChildrenCount, then
 * calls getGroupView and getChildView for the visible rows. Both view methods reuse convertView
 * through a holder stored as its tag. Rows use the same child and parent layouts as
 * ErrorCenterAdapter. The mode given at construction changes visibility only when it equals 5,
 * hiding the count, tag and extra title, and layouts are inflated from the parent view's context.
 */
package app.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionKnowledgeListBean;

import java.util.ArrayList;

/**
 * Describe:知识点列表适配器
 */
public class KnowledgeListAdapter extends BaseExpandableListAdapter {

    //分组数据
    public ArrayList<QuestionKnowledgeListBean.DataBean> groups;

    /**
     * Only the value 5 changes row rendering; any other value leaves the count, tag and extra
     * views as the layout defines them.
     */
    public int mode;

    /**
     * groups may be null, in which case getGroupCount reports no groups.
     */
    public KnowledgeListAdapter(ArrayList<QuestionKnowledgeListBean.DataBean> groups, Context context, int mode) {
        this.groups = groups;
        this.mode = mode;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only reached with childPosition below getChildrenCount, which is 0 for a null knob list.
        return groups.get(groupPosition).getKnob()
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child's id is its index within its own group.
        return childPosition;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildHolder holder;
        if (convertView != null) {
            holder = (ChildHolder) convertView.getTag();
        } else {
            // Reuses the error-center child row layout, so the count and tag views exist here and
            // must be hidden by mode rather than left out of the layout.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_error_center_child, parent, false);
            holder = new ChildHolder();
            holder.nameText = convertView.findViewById(R.id.child_tower_name);
            holder.extraText = convertView.findViewById(R.id.child_tower_extra_title);
            holder.countText = convertView.findViewById(R.id.a_num_title);
            holder.tagView = convertView.findViewById(R.id.child_element_tag);
            convertView.findViewById(R.id.child_elements_container);
            holder.topLine = convertView.findViewById(R.id.child_elements_top_line);
            holder.bottomLine = convertView.findViewById(R.id.child_elements_bottom_line);
            convertView.setTag(holder);

        }


        // Mode 5 hides the count, tag and extra title on each child row; any other mode leaves
        // them as they are.
        if (mode == 5) {
            //隐藏个数
            holder.countText.setVisibility(View.GONE);
            holder.tagView.setVisibility(View.GONE);
            holder.extraText.setVisibility(View.GONE);
        }


        // Only the last child of a group shows its bottom line; every other child shows its top
        // line.
        if (isLastChild) {
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.INVISIBLE);
        }

        QuestionKnowledgeListBean.DataBean.KnobBean childData = groups.get(groupPosition)
                .getKnob()
                .get(childPosition);
        String name = childData.getKnob_name();

        // An empty name leaves the name view's text unchanged.
        if (!TextUtils.isEmpty(name)) holder.nameText.setText(name);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null knob list counts as no children.
        return groups.get(groupPosition).getKnob() == null ? 0 : groups.get(groupPosition)
                .getKnob().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Null groups reports zero, so the other methods are not called with a position.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;

        if (convertView != null) {
            holder = (GroupHolder) convertView.getTag();
        } else {
            // Reuses the exam-center parent row layout, which carries the count view that mode 5
            // hides.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_exeam_center_parent, parent, false);
            holder = new GroupHolder();
            holder.nameText = convertView.findViewById(R.id.child_tower_name);
            holder.extraText = convertView.findViewById(R.id.child_tower_extra_title);
            holder.countText = convertView.findViewById(R.id.a_num_title);
            holder.arrowIcon = convertView.findViewById(R.id.exam_center_arrow);
            holder.topLine = convertView.findViewById(R.id.child_elements_top_line);
            holder.bottomLine = convertView.findViewById(R.id.child_elements_bottom_line);
            convertView.setTag(holder);
        }


        //控制箭头显示状态
        if (isExpanded) {
            // An expanded group shows the down arrow and its top line; a collapsed one shows the
            // other arrow and its bottom line.
            holder.arrowIcon.setImageResource(R.mipmap.ic_exam_center_arrow_down);
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.arrowIcon.setImageResource(R.mipmap.ic_exam_center_arrow_up1);
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        // Mode 5 hides the group's count and extra title as well, so only the name and arrow
        // remain.
        if (mode == 5) {
            holder.countText.setVisibility(View.GONE);
            holder.extraText.setVisibility(View.GONE);
        }


        //如果没有子项,需要隐藏顶部横线
        if (groups.get(groupPosition).getKnob() == null || groups.get(groupPosition).getKnob().size() <= 0) {
            // Placed after the expansion branch so that it wins: a section without children never
            // shows a top line, even when expanded.
            holder.topLine.setVisibility(View.INVISIBLE);
        }

        QuestionKnowledgeListBean.DataBean data = groups.get(groupPosition);

        // Group rows show only the section name; no count is set in this adapter.
        String name = data.getSection_name();
        if (!TextUtils.isEmpty(name)) holder.nameText.setText(name);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        //控制子节点是否可以点击
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the group index and the index within the group, as returned by getGroupId and
        // getChildId.
        return true;
    }

    /**
     * Stored as the group row's tag so a recycled row skips its view lookups.
     */
    public static class GroupHolder {
        public TextView nameText;
        public TextView extraText;
        public TextView countText;
        public ImageView arrowIcon;//箭头图标
        public View topLine;
        public View bottomLine;
    }

    public static class ChildHolder {
        public TextView nameText;
        public TextView extraText;
        public TextView countText;
        public RoundTextView tagView;
        public View topLine;
        public View bottomLine;
    }
}
