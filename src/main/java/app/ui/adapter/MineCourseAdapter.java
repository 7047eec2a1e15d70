/*
 * Binds the user's courses (MineCourseBean.DataBean) to RecyclerView rows showing a rounded course
 * image, name, teacher, number of participants and days studied. It extends ItemClickAdapter and
 * supplies its createItemViewHolder and bindItemViewHolder hooks. The list is held by reference
 * and replaced through setData, which redraws every row. Each row's widgets are looked up once,
 * when its MineCourseViewHolder is built.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.user.MineCourseBean;

import java.util.List;

import recycler.decoration.ItemClickAdapter;
import app.common.image.ImageLoader2;
import app.common.util.DensityUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class MineCourseAdapter extends ItemClickAdapter<MineCourseBean.DataBean, MineCourseAdapter.MineCourseViewHolder> {

    public Context context;
    /**
     * May be null; getItemCount treats that as an empty list.
     */
    public List<MineCourseBean.DataBean> dataList;

    public MineCourseAdapter(Context context, List<MineCourseBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MineCourseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_mine_course_item, parent, false);
        return new MineCourseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Replaces the list reference and notifies a full data change; no diffing is done.
     */
    public void setData(List<MineCourseBean.DataBean> datas) {
        this.dataList = datas;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(MineCourseViewHolder holder, int position) {
        MineCourseBean.DataBean model = dataList.get(position);
        String img_url = model.getApp_img();
        int join_num = model.getJoin_num();
        String course_name = model.getName();
        String teacher = model.getTeacher_name();
        int study_days = model.getStudy_days();
        // Corners are rounded to 5 dp converted to pixels, with no center crop. A failed load
        // shows gnw_error instead of the placeholder.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.gnw_default).error(R.mipmap.gnw_error).transform(new RoundedCorners(DensityUtil.dp2px(5.0F)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        ImageLoader2.display(context, img_url, holder.getCourseImage(), options);

        if (!TextUtils.isEmpty(teacher)) {
            holder.getTeacherView().setText(teacher);
        }
        if (!TextUtils.isEmpty(course_name)) {
            holder.getNameView().setText(course_name);
        }

        // Both counts are always written, even when zero, by passing their decimal text as a
        // format argument; for example a join_num of 0 reaches course_top_student_num as "0".
        holder.getJoinNumView().setText(context.getResources().getString(R.string.course_top_student_num, String.valueOf(join_num)));
        holder.getStudyDaysView().setText(context.getResources().getString(R.string.mySelfCourse_studyDays, String.valueOf(study_days)));
    }

    public class MineCourseViewHolder extends RecyclerView.ViewHolder {

        public ImageView courseImage;
        public TextView nameView, teacherView, studyDaysView, joinNumView;

        public ImageView getCourseImage() {
            return courseImage;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getTeacherView() {
            return teacherView;
        }

        public TextView getJoinNumView() {
            return joinNumView;
        }

        public TextView getStudyDaysView() {
            return studyDaysView;
        }

        /**
         * The constructor runs initViews so every getter returns a view found in this item's
         * layout. initViews is final, so a subclass cannot replace what the constructor calls.
         */
        public MineCourseViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        public final void initViews(@NonNull View view) {
            this.courseImage = (ImageView) view.findViewById(R.id.iv_mine_course_image);
            this.nameView = (TextView) view.findViewById(R.id.tv_course_name);
            this.teacherView = (TextView) view.findViewById(R.id.tv_teacher_name);
            this.studyDaysView = (TextView) view.findViewById(R.id.tv_study_days);
            this.joinNumView = (TextView) view.findViewById(R.id.tv_course_students_num);
        }
    }
}
