/*
 * Feeds a two-level expandable list in which each group is a section from the knowledge list data
 * and its children are the entries of that section's getKnob list. Group and child rows are
 * inflated once and then recycled through view holders stored as view tags, so each bind must set
 * every field it relies on. The mode given at construction changes both levels: mode 1 hides the
 * count on groups and the score on children, and shows the child's action button. setData swaps in
 * a new group list and redraws.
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

public class KnowledgeExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<QuestionKnowledgeListBean.DataBean> groups;
    /**
     * Only the value 1 is tested; any other value leaves the visibility the layouts start with.
     */
    private int mode;

    public KnowledgeExpandableAdapter(ArrayList<QuestionKnowledgeListBean.DataBean> groups, Context context, int mode) {
        this.groups = groups;
        this.context = context;
        this.mode = mode;
    }

    public void setData(ArrayList<QuestionKnowledgeListBean.DataBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null group list yields zero groups, so the adapter can be built before data arrives.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose getKnob is null counts as having no children and shows no child rows.
        return groups.get(groupPosition).getKnob() == null ? 0 : groups.get(groupPosition).getKnob().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getKnob().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        KnowledgeGroupViewHolder holder;
        // A recycled view already carries its KnowledgeGroupViewHolder in its tag. Only a fresh
        // inflate looks up the views and stores the holder.
        if (convertView != null) {
            holder = (KnowledgeGroupViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_testing_empty_group, parent, false);
            holder = new KnowledgeGroupViewHolder();
            holder.tvSectionName = (TextView) convertView.findViewById(R.id.tv_section_name);
            holder.tvCorrect = (TextView) convertView.findViewById(R.id.tv_correct);
            holder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
            holder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.indicatorA = convertView.findViewById(R.id.indicator_a);
            holder.indicatorB = convertView.findViewById(R.id.indicator_b);
            convertView.setTag(holder);
        }

        //箭头方向
        if (isExpanded) {
            holder.ivArrow.setImageResource(R.drawable.ic_arrow_top);
            holder.indicatorA.setVisibility(View.VISIBLE);
            holder.indicatorB.setVisibility(View.INVISIBLE);
        } else {
            holder.ivArrow.setImageResource(R.drawable.ic_arrow_bottom);
            holder.indicatorA.setVisibility(View.INVISIBLE);
            holder.indicatorB.setVisibility(View.VISIBLE);
        }

        //做过题目数量
        if (mode == 1) {
            holder.tvCount.setVisibility(View.GONE);
        }
        //判断是否有下级章节，若有就显示右侧标记
        if (groups.get(groupPosition).getKnob() == null || groups.get(groupPosition).getKnob().size() <= 0) {
            holder.indicatorA.setVisibility(View.INVISIBLE);
        }

        //数据
        QuestionKnowledgeListBean.DataBean groupBean = groups.get(groupPosition);
        String section_name = groupBean.getSection_name();
        String correct = groupBean.getCorrect();
        String have = groupBean.getHave();

        // Empty values skip setText, so a recycled view can still show the text of an earlier
        // group. The rate line below is cleared instead when its values are empty.
        if (!TextUtils.isEmpty(section_name)) {
            holder.tvSectionName.setText(section_name);
        }

        // For example, correct "80" and have "50" give the accurate_rate string, then 80, then the
        // accurate_next string, then 50%.
        if (!TextUtils.isEmpty(correct) && !TextUtils.isEmpty(have)) {
            String accuratePre = context.getResources().getString(R.string.accurate_rate);
            String accurateNext = context.getResources().getString(R.string.accurate_next);
            holder.tvCorrect.setText(String.valueOf(accuratePre + correct + accurateNext + have + "%"));
        } else {
            holder.tvCorrect.setText("");
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        KnowledgeChildViewHolder holder;
        // Uses the same tag-based reuse as the group view. The child layout shares the group's
        // ids, so tv_section_name holds the knob name, tv_correct the rate and tv_count the score.
        if (convertView != null) {
            holder = (KnowledgeChildViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_testing_empty_child, parent, false);
            holder = new KnowledgeChildViewHolder();
            holder.tvKnobName = (TextView) convertView.findViewById(R.id.tv_section_name);
            holder.tvRate = (TextView) convertView.findViewById(R.id.tv_correct);
            holder.tvScore = (TextView) convertView.findViewById(R.id.tv_count);
            holder.btnAction = (RoundTextView) convertView.findViewById(R.id.btn_action);
            convertView.findViewById(R.id.iv_arrow_right);
            holder.indicatorA = convertView.findViewById(R.id.indicator_a);
            holder.indicatorB = convertView.findViewById(R.id.indicator_b);
            convertView.setTag(holder);
        }


        //做过题目数量
        if (mode == 1) {
            holder.tvScore.setVisibility(View.GONE);
            holder.btnAction.setVisibility(View.VISIBLE);
        }

        //指示标记
        if (isLastChild) {
            holder.indicatorA.setVisibility(View.INVISIBLE);
            holder.indicatorB.setVisibility(View.VISIBLE);
        } else {
            holder.indicatorA.setVisibility(View.VISIBLE);
            holder.indicatorB.setVisibility(View.INVISIBLE);
        }


        //数据
        QuestionKnowledgeListBean.DataBean.KnobBean knobBean = groups.get(groupPosition).getKnob().get(childPosition);
        String knob_name = knobBean.getKnob_name();
        String knobcorrect = knobBean.getKnobcorrect();
        String knobhave = knobBean.getKnobhave();

        // An empty knob_name keeps whatever name the recycled view showed before.
        if (!TextUtils.isEmpty(knob_name)) {
            holder.tvKnobName.setText(knob_name);
        }
        // Both values get a percent sign. For example, knobcorrect "80" and knobhave "40" give the
        // accuracy label, 80%, four spaces, the done label, then 40%. If either value is empty,
        // the line is cleared.
        if (!TextUtils.isEmpty(knobcorrect) && !TextUtils.isEmpty(knobhave)) {
            holder.tvRate.setText(String.valueOf("准确率" + knobcorrect + "%" + "    已做" + knobhave + "%"));
        } else {
            holder.tvRate.setText("");
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Caches the group row's views so that a recycled row skips the lookups; it is filled once in
     * getGroupView.
     */
    public static class KnowledgeGroupViewHolder {
        TextView tvSectionName;
        TextView tvCorrect;
        TextView tvCount;
        View indicatorA;
        View indicatorB;
        ImageView ivArrow;
    }

    /**
     * Child-row counterpart filled once in getChildView; tvScore and btnAction are the views that
     * mode 1 toggles.
     */
    public static class KnowledgeChildViewHolder {
        TextView tvKnobName;
        TextView tvRate;
        TextView tvScore;
        RoundTextView btnAction;
        View indicatorA;
        View indicatorB;
    }
}
