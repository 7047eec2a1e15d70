/*
 * Shows a list of courses in a RecyclerView through ItemClickAdapter's create and bind methods,
 * with one card per entry of courses. Each bind loads the cover through ImageLoader2 with Glide
 * options. It fills the name, teacher and study days through string resources and styles the
 * status badge from the billing status. setCourses swaps the list and refreshes all rows.
 */
package app.course.adapter;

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

import app.common.util.DensityUtil;
import app.common.image.ImageLoader2;
import recycler.decoration.ItemClickAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.course.CourseDataListBean;

import java.util.List;

public class CourseListAdapter extends ItemClickAdapter<CourseDataListBean.DataBean, CourseListAdapter.CourseListHolder> {


    /**
     * Held as given; getItemCount treats null as empty, while bindItemViewHolder indexes it
     * directly.
     */
    public List<CourseDataListBean.DataBean> courses;
    public Context context;

    public CourseListAdapter(List<CourseDataListBean.DataBean> courses, Context context) {
        this.courses = courses;
        this.context = context;

    }

    @Override
    public CourseListHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_course_item, parent, false);
        return new CourseListHolder(view);
    }

    @Override
    public void bindItemViewHolder(CourseListHolder holder, int position) {
        CourseDataListBean.DataBean course = courses.get(position);

        //图片
        RequestOptions imageOptions = new RequestOptions().placeholder(R.mipmap.default_course_cover).error(R.mipmap.load_error)
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(5.0F)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The placeholder shows while loading and the error image on failure; the cover is
        // centre-cropped, then rounded with 5 dp converted to pixels, and the RESOURCE strategy
        // caches the transformed image on disk.
        ImageLoader2.display(context, course.getApp_img(), holder.getCoverImage(), imageOptions);


        int billingStatus = course.getBilling_status();
        String coursePrice = course.getPrice();
        String teacherName = course.getTeacher_name();
        String name = course.getName();
        int studyDays = course.getStudy_days();


        // An empty name or teacher leaves the view's previous text in place.
        if (!TextUtils.isEmpty(name)) {
            holder.getNameView().setText(name);
        }
        if (!TextUtils.isEmpty(teacherName)) {
            holder.getTeacherView().setText(context.getString(R.string.teacher_text, teacherName));
        }
        // Always written: the day count is turned into text and inserted into the study_days_label
        // format.
        holder.getStudyDaysView().setText(context.getString(R.string.study_days_label, String.valueOf(studyDays)));

        // Status 1 gives the bought badge. Status 2 gives the price badge, so a price of "99"
        // shows as the rmb_label text followed by 99. Any other value leaves the badge as it was
        // last styled.
        switch (billingStatus) {
            case 1:
                holder.getStatusView().setBackgroundResource(R.drawable.shape_course_had_bought);
                holder.getStatusView().setText(context.getResources().getString(R.string.course_had_bought));
                holder.getStatusView().setTextColor(ContextCompat.getColor(context, R.color.course_had_bought));
                break;
            case 2:
                holder.getStatusView().setBackgroundResource(R.drawable.shape_course_price);
                holder.getStatusView().setText(String.valueOf(context.getResources()
                        .getString(R.string.rmb_label) + coursePrice));
                holder.getStatusView().setTextColor(ContextCompat.getColor(context, R.color.course_price));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setCourses supplies one.
        return courses == null ? 0 : courses.size();
    }

    /**
     * Keeps the given list itself and redraws every row.
     */
    public void setCourses(List<CourseDataListBean.DataBean> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    /**
     * Looks up its five views once in bindViews, so binding only reads the fields.
     */
    public class CourseListHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView nameView;
        public TextView teacherView;
        public TextView statusView;
        public TextView studyDaysView;

        public CourseListHolder(View itemView) {
            super(itemView);

            bindViews(itemView);
        }

        public final void bindViews(@NonNull View itemView) {
            coverImage = (ImageView) itemView.findViewById(R.id.iv_course_cover);
            nameView = (TextView) itemView.findViewById(R.id.tv_course_name);
            teacherView = (TextView) itemView.findViewById(R.id.tv_course_teacher);
            statusView = (TextView) itemView.findViewById(R.id.tv_course_status);
            studyDaysView = (TextView) itemView.findViewById(R.id.tv_study_days);
        }

        public ImageView getCoverImage() {
            return coverImage;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getTeacherView() {
            return teacherView;
        }

        public TextView getStatusView() {
            return statusView;
        }

        public TextView getStudyDaysView() {
            return studyDaysView;
        }
    }
}
