/*
 * Lists courses to pick from, each row showing the course name, a check mark when the course's
 * state is "1", and a highlighted name for the one position chosen through setSelectedPosition.
 * selectedPosition starts at -1, so no row is highlighted until a position is set. Setting it
 * redraws every row because the whole data set is reported as changed. The list passed to the
 * constructor is held as courses and read directly on each bind.
 */
package app.evralin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.evralin.AddLearnPlanCheckCourseBean;

import java.util.List;

import recycler.decoration.ItemClickAdapter;

/******************************************
 * 功能：选择课程
 ******************************************/

public class CheckCourseAdapter extends ItemClickAdapter<AddLearnPlanCheckCourseBean.DataBean, CheckCourseAdapter.CheckCourseViewHolder> {

    public List<AddLearnPlanCheckCourseBean.DataBean> courses;
    public Context mContext;
    /**
     * -1 means nothing is selected; any value outside 0 to size - 1 likewise leaves every row in
     * the normal style.
     */
    public int selectedPosition = -1;

    public CheckCourseAdapter(List<AddLearnPlanCheckCourseBean.DataBean> courses, Context context) {
        this.courses = courses;
        this.mContext = context;
    }

    @Override
    public CheckCourseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_course, parent, false);
        return new CheckCourseViewHolder(holder);
    }

    @Override
    public void bindItemViewHolder(CheckCourseViewHolder courseViewHolder, int position) {

        AddLearnPlanCheckCourseBean.DataBean dataBean = courses.get(position);
        String courseName = dataBean.getCourse_name();
        String state = dataBean.getState();

        CheckCourseViewHolder.getName(courseViewHolder).setText(courseName);
        // State is compared as text, so only the exact string "1" shows the check; null or any
        // other value sets INVISIBLE, which hides the mark but keeps its space in the row.
        if(TextUtils.equals(state, String.valueOf(1))) {
            CheckCourseViewHolder.getCheck(courseViewHolder).setVisibility(View.VISIBLE);
        } else {
            CheckCourseViewHolder.getCheck(courseViewHolder).setVisibility(View.INVISIBLE);
        }


        // Both branches set the background and the colour because a recycled row may arrive styled
        // the other way; with selectedPosition 2, row 2 gets bg_check_course_selected and
        // color_theme, and rows 0, 1 and 3 get the normal pair.
        if(position == selectedPosition) {
            CheckCourseViewHolder.getName(courseViewHolder).setBackgroundResource(R.drawable.bg_check_course_selected);
            CheckCourseViewHolder.getName(courseViewHolder).setTextColor(ContextCompat.getColor(mContext, R.color.color_theme));
        } else {
            CheckCourseViewHolder.getName(courseViewHolder).setBackgroundResource(R.drawable.bg_check_course_normal);
            CheckCourseViewHolder.getName(courseViewHolder).setTextColor(ContextCompat.getColor(mContext, R.color.text_selected));
        }

    }

    @Override
    public int getItemCount() {
        // courses is read without a null check, so a list must be passed to the constructor.
        return courses.size();
    }

    public class CheckCourseViewHolder extends RecyclerView.ViewHolder {

        //名字
        public TextView name;
        //对钩
        public ImageView check;

        public CheckCourseViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        public static TextView getName(CheckCourseViewHolder courseViewHolder) {
            return courseViewHolder.name;
        }

        public static ImageView getCheck(CheckCourseViewHolder courseViewHolder) {
            return courseViewHolder.check;
        }

        public final void initViews(@NonNull View itemView) {
            name = itemView.findViewById(R.id.name);
            check = itemView.findViewById(R.id.check);
            //封面
            ImageView cover = itemView.findViewById(R.id.cover);
        }
    }

    //获取选中item的序列
    public int getSelectedPosition() {
        return selectedPosition;
    }

    //设置选中item的序列并刷新
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // notifyDataSetChanged rebinds all rows, which both clears the old highlight and draws the
        // new one.
        notifyDataSetChanged();
    }
}
