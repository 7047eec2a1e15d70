/*
 * Shows the user's CPE courses in a RecyclerView through ItemClickAdapter hooks.
 * createItemViewHolder inflates item_mine_my_course into a CourseViewHolder. bindItemViewHolder
 * copies one course's cover, teacher, name, join count, CPE points and study days into that
 * holder, using formatted string resources. The courseList field, set in the constructor or in
 * setCourseList, feeds both getItemCount and binding, and a null list counts as zero rows.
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

import recycler.decoration.ItemClickAdapter;
import app.common.image.ImageLoader2;
import app.common.util.DensityUtil;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.user.MineCPECourseBean;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class MineCPECourseAdapter extends ItemClickAdapter<MineCPECourseBean.DataBean,
        MineCPECourseAdapter.CourseViewHolder> {

    public Context context;
    public List<MineCPECourseBean.DataBean> courseList;

    public MineCPECourseAdapter(Context context, List<MineCPECourseBean.DataBean> courseList) {
        this.context = context;
        this.courseList = courseList;
    }

    @Override
    public CourseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_mine_my_course, viewGroup, false);
        return new CourseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the RecyclerView can be attached before any data
        // arrives.
        return courseList == null ? 0 : courseList.size();
    }

    /**
     * Replaces the list and forces a full rebind of every visible row.
     */
    public void setCourseList(List<MineCPECourseBean.DataBean> courseList) {
        this.courseList = courseList;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(CourseViewHolder holder, int position) {
        MineCPECourseBean.DataBean courseBean = courseList.get(position);

        String imgUrl = courseBean.getApp_img();
        String cpeCount = courseBean.getCpe_integral();
        String joinCount = courseBean.getJoin_num();
        String title = courseBean.getName();
        String teacher = courseBean.getTeacher_name();
        String days = courseBean.getStudy_days();

        // Shared image options: a placeholder while loading, an error image on failure, and 5dp
        // rounded corners.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.place_banner)
                .error(R.drawable.no_pic)
                .transform(new RoundedCorners(DensityUtil.dp2px(5.0F)))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        // The image goes through ImageLoader2 with the options built just above. They request a
        // placeholder, an error drawable, corners rounded by DensityUtil.dp2px(5.0F) and RESOURCE
        // disk caching.
        ImageLoader2.load(context, imgUrl, holder.coverImage, options);

        // Teacher, name, CPE points and study days are written only when they are non-empty. On a
        // recycled row, any empty field therefore still shows the previous course's text.
        if (!TextUtils.isEmpty(teacher)) {
            holder.teacherView.setText(context.getResources().getString(R.string.course_component_5, teacher));
        }

        if (!TextUtils.isEmpty(title))
            holder.nameView.setText(title);

        // The join count is always written. String.valueOf on a null String returns "null", so a
        // missing count shows as that text inside the course_component_4 format.
        String join_num = context.getResources().getString(R.string.course_component_4,
                String.valueOf(joinCount));
        holder.joinNumView.setText(join_num);

        if (!TextUtils.isEmpty(cpeCount)) {
            String cpe = context.getResources().getString(R.string.course_component_6, cpeCount);
            holder.cpeView.setText(cpe);
        }

        // Both visibilities are reset on every bind, so this layout always works as a days-studied
        // row and never shows progress.
        holder.progressView.setVisibility(View.GONE);
        holder.studyDaysView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(days)) {
            holder.studyDaysView.setText(context.getResources().getString(R.string.detail_study_days, days));
        }
    }

    /**
     * The views are looked up once, in initViews. Because initViews is final, the call from the
     * constructor cannot be overridden by a subclass.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView teacherView;
        public TextView nameView;
        public TextView joinNumView;
        public TextView cpeView;
        public TextView studyDaysView;
        public TextView progressView;

        public CourseViewHolder(@NonNull View itemView) {
            super(itemView);

            initViews(itemView);
        }

        public final void initViews(@NonNull View itemView) {
            coverImage = itemView.findViewById(R.id.img_course);
            teacherView = itemView.findViewById(R.id.tv_teacher);
            nameView = itemView.findViewById(R.id.tv_name);
            joinNumView = itemView.findViewById(R.id.tv_join_num);
            cpeView = itemView.findViewById(R.id.tv_cpe);
            studyDaysView = itemView.findViewById(R.id.tv_day);
            progressView = itemView.findViewById(R.id.progress);
        }
    }
}
