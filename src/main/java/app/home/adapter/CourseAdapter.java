/*
 * Shows online courses in a RecyclerView. Each row is inflated from item_course, and CourseHolder
 * looks up its six views once. bindItemViewHolder reads the course at the position and writes the
 * cover, teacher, name, join count, credit points, and a price or free label. setCourses swaps the
 * list and redraws all rows, and a null list gives zero rows.
 */
package app.home.adapter;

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
import com.cyvetix.youcaiwx.entity.home.education.EducationCourseListBean;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import recycler.decoration.ItemClickAdapter;
import app.common.image.ImageLoader2;
import app.common.util.DensityUtil;

/**
 * Description: 线上课堂
 */
public class CourseAdapter extends ItemClickAdapter<EducationCourseListBean.DataBeanX.DataBean, CourseAdapter.CourseHolder> {
    public Context context;
    public List<EducationCourseListBean.DataBeanX.DataBean> courses;

    public CourseAdapter(Context context, List<EducationCourseListBean.DataBeanX.DataBean> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public CourseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
        return new CourseHolder(view);
    }


    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    /**
     * 适配器中数据源的赋值
     *
     * @param courses 值
     */
    public void setCourses(List<EducationCourseListBean.DataBeanX.DataBean> courses) {
        this.courses = courses;
        //刷新适配器
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(CourseHolder holder, int position) {
        EducationCourseListBean.DataBeanX.DataBean dataBean = courses.get(position);
        //封面
        String url = dataBean.getApp_img();
        //人数
        String views = dataBean.getJoin_num();
        //课程名字
        String name = dataBean.getName();
        //讲师名字
        String teacher = dataBean.getTeacher_name();
        //积分
        String integral = dataBean.getCpe_integral();
        //价格
        String price = dataBean.getPrice();
        //状态
        String status = dataBean.getBilling_status();

        // A placeholder shows while loading and mjia_head shows on failure. The corner radius
        // comes from DensityUtil.dp(5.0f), and RESOURCE keeps the transformed image in the disk
        // cache rather than the source data.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.mitu_image)
                .error(R.mipmap.mjia_head)
                .transform(new RoundedCorners(DensityUtil.dp(5.0f)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);    //封面
        ImageLoader2.load(context, url, holder.cover, options);
        //讲师名字
        if (!TextUtils.isEmpty(teacher)) {
            // Teacher, name and credit points are written only when they are non-empty, so for an
            // empty field a recycled row keeps the earlier item's text.
            holder.teacher.setText(teacher);
        }
        //课程名字
        if (!TextUtils.isEmpty(name)) {
            holder.name.setText(name);
        }
        //观看量
        holder.joinNum.setText(context.getResources().getString(R.string.courseJoinNum,String.valueOf(views)));
        //积分
        if (!TextUtils.isEmpty(integral)) {
            holder.integral.setText(context.getResources().getString(R.string.courseIntegral,integral));
        }

        if (!TextUtils.isEmpty(price)) {
            // This price text stays on screen for rows whose status is empty or is a number other
            // than 1 or 2.
            holder.status.setText(String.format("%s%s", context.getResources().getString(R.string.real_money), price));
        }

        if (!TextUtils.isEmpty(status)) {
            // Integer.parseInt throws NumberFormatException for a status that is not a number, and
            // that stops this bind.
            int s = Integer.parseInt(status);
            // Status 1 (paid) and status 2 (free) each set the background, text and color. For
            // example, price "99" with status "2" shows the free label instead of the price. Any
            // other number leaves the background and color as the recycled row had them.
            if (s == 1) {
                //收费
                holder.status.setBackgroundResource(R.drawable.isfree);
                holder.status.setText(String.format("%s%s", context.getResources().getString(R.string.real_money), price));
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.blue_btn_bg_pressed_color));
            } else if (s == 2) {
                //免费
                holder.status.setBackgroundResource(R.drawable.free);
                holder.status.setText(context.getResources().getString(R.string.free));
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.red_btn_bg_pressed_color));
            }
        }
    }

    public class CourseHolder extends RecyclerView.ViewHolder {
        public ImageView cover; //封面
        public TextView name; //课程名字
        public TextView teacher; //讲师姓名
        public TextView integral;  //获得积分
        public TextView joinNum; //观看人数
        public TextView status; //状态


        public CourseHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        public final void initViews(@NonNull View itemView) {
            // The status field is bound to priceTv, the view that shows either the price or the
            // free label.
            cover = itemView.findViewById(R.id.face);
            name = itemView.findViewById(R.id.liveTitle);
            teacher = itemView.findViewById(R.id.teacherName);
            integral = itemView.findViewById(R.id.integral);
            status = itemView.findViewById(R.id.priceTv);
            joinNum = itemView.findViewById(R.id.joinNum);
        }

    }
}
