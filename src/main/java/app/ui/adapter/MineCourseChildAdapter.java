/*
 * Binds MineCourseChildListBean.DataBean entries to RecyclerView rows that show only a course name
 * and a teacher line, through the ItemClickAdapter hooks createItemViewHolder and
 * bindItemViewHolder. The list is held by reference, may be null (counted as empty), and is
 * replaced through setData, which notifies a full data change.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.user.MineCourseChildListBean;

import java.util.List;

import recycler.decoration.ItemClickAdapter;

public class MineCourseChildAdapter extends ItemClickAdapter<MineCourseChildListBean.DataBean, MineCourseChildAdapter.MineCourseChildViewHolder> {

    public Context context;
    public List<MineCourseChildListBean.DataBean> dataList;

    public MineCourseChildAdapter(Context context, List<MineCourseChildListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MineCourseChildViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_mine_course_child_item, parent, false);
        return new MineCourseChildViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setData(List<MineCourseChildListBean.DataBean> datas) {
        this.dataList = datas;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(final MineCourseChildViewHolder holder, int position) {
        MineCourseChildListBean.DataBean model = dataList.get(position);
        String course_name = model.getName();
        String teacher = model.getTeacher_name();

        if (!TextUtils.isEmpty(course_name)) {
            holder.getNameView().setText(course_name);
        }
        // The teacher name becomes the format argument of collectionDetails_teacher rather than
        // being shown raw. An empty or null name leaves the view's current text.
        if (!TextUtils.isEmpty(teacher)) {
            holder.getTeacherView().setText(context.getResources().getString(R.string.collectionDetails_teacher, teacher));
        }
    }

    public class MineCourseChildViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, teacherView;

        public TextView getNameView() {
            return nameView;
        }

        public TextView getTeacherView() {
            return teacherView;
        }

        /**
         * Both text views are found once here from the inflated recycler_mine_course_child_item
         * layout, so binding only has to set text.
         */
        public MineCourseChildViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        public final void initViews(@NonNull View view) {
            this.nameView = (TextView) view.findViewById(R.id.tv_course_name);
            this.teacherView = (TextView) view.findViewById(R.id.tv_teacher_name);
        }
    }
}
