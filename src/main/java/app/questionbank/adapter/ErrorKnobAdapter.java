/*
 * Feeds an expandable list of wrong-question counts. Groups are sections (DataBean) and children
 * are knowledge points (KnobBean, taken from each section's getKnob list). Group and child rows
 * both show a name and a "N道错题" label, with the trailing three characters drawn in grey. The mode
 * field only matters when it equals 4: then count views are shown and the extra text is hidden.
 * setDataList replaces the list and triggers a rebind.
 */
package app.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionBankHightErrorBean;

import java.util.ArrayList;

public class ErrorKnobAdapter extends BaseExpandableListAdapter {
    public ArrayList<QuestionBankHightErrorBean.DataBean> dataList;
    /**
     * Only the value 4 is acted on. In that mode count text is shown (and the round count on
     * children) and extra text is hidden; other values keep the layout's own visibility.
     */
    public int mode;

    public ErrorKnobAdapter(ArrayList<QuestionBankHightErrorBean.DataBean> list,
                            Context context, int mode) {
        this.dataList = list;
        this.mode = mode;
    }

    /**
     * Keeps the passed list reference itself, then asks the list to rebind all visible rows.
     */
    public void setDataList(ArrayList<QuestionBankHightErrorBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups, so no other callback is reached for it.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null knob list is reported as no children, so getChild and getChildView are not asked
        // for that group.
        return dataList.get(groupPosition).getKnob() == null ? 0 :
                dataList.get(groupPosition).getKnob().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return dataList.get(groupPosition).getKnob().get(childPosition);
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
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        ErrorSectionGroupHolder errorSectionGroupHolder;

        if (convertView != null) {
            errorSectionGroupHolder = (ErrorSectionGroupHolder) convertView.getTag();
        } else {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            convertView = mInflater.inflate(R.layout.questionbank_error_group_item,
                    parent, false);
            errorSectionGroupHolder = new ErrorSectionGroupHolder();

            errorSectionGroupHolder.nameText = convertView.findViewById(R.id.item_section_name);
            errorSectionGroupHolder.extraText = convertView.findViewById(R.id.item_section_extra);
            errorSectionGroupHolder.countText = convertView.findViewById(R.id.item_section_count);
            errorSectionGroupHolder.arrowIcon = convertView.findViewById(R.id
                    .item_section_arrow_img);
            errorSectionGroupHolder.expandedMark = convertView.findViewById(R.id.item_section_expanded_mark);
            errorSectionGroupHolder.collapsedMark = convertView.findViewById(R.id.item_section_collapsed_mark);

            convertView.setTag(errorSectionGroupHolder);
        }
        // Both branches set every indicator, because a recycled view keeps whatever state it last
        // had.
        if (isExpanded) {
            errorSectionGroupHolder.arrowIcon.setImageResource(R.mipmap.icon_top_bg);
            errorSectionGroupHolder.expandedMark.setVisibility(View.VISIBLE);
            errorSectionGroupHolder.collapsedMark.setVisibility(View.INVISIBLE);
        } else {
            errorSectionGroupHolder.arrowIcon.setImageResource(R.mipmap.icon_bottom);
            errorSectionGroupHolder.expandedMark.setVisibility(View.INVISIBLE);
            errorSectionGroupHolder.collapsedMark.setVisibility(View.VISIBLE);
        }

        if (mode == 4) {
            errorSectionGroupHolder.countText.setVisibility(View.VISIBLE);
            errorSectionGroupHolder.extraText.setVisibility(View.GONE);
        }

        // Runs after the expansion branch so that it overrides it: a section without knobs never
        // shows the expanded mark, even when expanded.
        if (dataList.get(groupPosition).getKnob() == null ||
                dataList.get(groupPosition).getKnob().size() <= 0) {
            errorSectionGroupHolder.expandedMark.setVisibility(View.INVISIBLE);
        }

        QuestionBankHightErrorBean.DataBean mBean = dataList.get(groupPosition);

        String sectionName = mBean.getSection_name();
        int sectionCount = mBean.getSectionnum();

        if (!TextUtils.isEmpty(sectionName)) {
            errorSectionGroupHolder.nameText.setText(sectionName);
        }

        // "道错题" is three characters, so the span covers exactly that suffix. For sectionCount 12
        // the text is "12道错题" (length 5), giving span [2,5) in grey while "12" keeps the view
        // colour.
        String orderStr = sectionCount + "道错题";
        SpannableString spannableString = new SpannableString(orderStr);
        ForegroundColorSpan what = new ForegroundColorSpan(Color.parseColor("#FF999999"));
        spannableString.setSpan(what, orderStr.length() - 3, orderStr.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        errorSectionGroupHolder.countText.setText(spannableString);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ErrorKnobChildHolder errorKnobChildHolder;
        if (convertView != null) {
            errorKnobChildHolder = (ErrorKnobChildHolder) convertView.getTag();
        } else {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            convertView = mInflater.inflate(R.layout.questionbank_error_knob_item,
                    parent, false);
            errorKnobChildHolder = new ErrorKnobChildHolder();
            errorKnobChildHolder.nameText = convertView.findViewById(R.id.item_section_name);
            errorKnobChildHolder.extraText = convertView.findViewById(R.id.item_section_extra);
            errorKnobChildHolder.countText = convertView.findViewById(R.id.item_section_count);
            errorKnobChildHolder.roundCountText = convertView.findViewById(R.id
                    .item_knob_count_rnd);
            convertView.findViewById(R.id.item_knob_line);
            errorKnobChildHolder.selectedMark = convertView.findViewById(R.id.item_section_expanded_mark);
            errorKnobChildHolder.normalMark = convertView.findViewById(R.id.item_section_collapsed_mark);
            convertView.setTag(errorKnobChildHolder);
        }

        // Unlike the group row, the child also reveals the round count view in mode 4.
        if (mode == 4) {
            errorKnobChildHolder.countText.setVisibility(View.VISIBLE);
            errorKnobChildHolder.roundCountText.setVisibility(View.VISIBLE);
            errorKnobChildHolder.extraText.setVisibility(View.GONE);
        }

        // The last child shows the normal mark and others show the selected mark. Both are set
        // either way to reset recycled rows.
        if (isLastChild) {
            errorKnobChildHolder.selectedMark.setVisibility(View.INVISIBLE);
            errorKnobChildHolder.normalMark.setVisibility(View.VISIBLE);
        } else {
            errorKnobChildHolder.selectedMark.setVisibility(View.VISIBLE);
            errorKnobChildHolder.normalMark.setVisibility(View.INVISIBLE);
        }

        // Safe to index because getChildrenCount reports zero children when the knob list is null.
        QuestionBankHightErrorBean.DataBean.KnobBean mBean = dataList.get(groupPosition).getKnob().get(childPosition);

        String knobName = mBean.getKnob_name();

        int knobCount = mBean.getKnownum();

        if (!TextUtils.isEmpty(knobName)) {
            errorKnobChildHolder.nameText.setText(knobName);
        }

        // Same label and grey-suffix span as the group row, built from the knowledge point's own
        // count.
        String orderStr = knobCount + "道错题";
        SpannableString spannableString = new SpannableString(orderStr);
        ForegroundColorSpan what = new ForegroundColorSpan(Color.parseColor("#FF999999"));
        spannableString.setSpan(what, orderStr.length() - 3, orderStr.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        errorKnobChildHolder.countText.setText(spannableString);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for the list's child-click listener to fire.
        return true;
    }

    /**
     * Cached in the group view's tag so a rebind skips findViewById.
     */
    public static class ErrorSectionGroupHolder {
        public TextView nameText;
        public TextView extraText;
        public TextView countText;
        public ImageView arrowIcon;
        public View expandedMark;
        public View collapsedMark;
    }

    /**
     * Child row holder. roundCountText is only touched in mode 4.
     */
    public static class ErrorKnobChildHolder {
        public TextView nameText;
        public TextView extraText;
        public TextView countText;
        public RoundTextView roundCountText;
        public View selectedMark;
        public View normalMark;
    }
}
