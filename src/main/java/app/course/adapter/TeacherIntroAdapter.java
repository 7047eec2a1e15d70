/*
 * Binds a list of teacher entries into RecyclerView rows, each showing an avatar, a name and an
 * introduction, through the createItemViewHolder and bindItemViewHolder hooks of ItemClickAdapter.
 * createItemViewHolder inflates the row layout, and the holder looks up its four views once.
 * bindItemViewHolder then reads one entry by position and fills those cached views. The avatar is
 * loaded through ImageLoader2 with a placeholder, an error image and rounded corners. A flag given
 * at construction decides whether each bound row hides its divider view.
 */
package app.course.adapter;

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
import com.cyvetix.youcaiwx.entity.course.CourseIntroductionBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.common.image.ImageLoader2;
import app.common.util.DensityUtil;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import recycler.decoration.ItemClickAdapter;

/**
 * Describe: 教师介绍
 */
public class TeacherIntroAdapter extends ItemClickAdapter<CourseIntroductionBean.DataBean.TeacehrListBean, TeacherIntroAdapter.TeacherViewHolder> {
    /**
     * The list reference is stored as given. getItemCount treats null as empty, so a null list
     * yields no rows and bindItemViewHolder is never called.
     */
    public List<CourseIntroductionBean.DataBean.TeacehrListBean> teacherList;
    public Context context;
    /**
     * When true, every bound row sets its divider view to GONE. Binding never sets it back to
     * VISIBLE, so when false the divider keeps the visibility the layout defines.
     */
    public boolean hideBadge;//是否隐藏图标

    public TeacherIntroAdapter(List<CourseIntroductionBean.DataBean.TeacehrListBean> teacherList, Context context) {
        this.teacherList = teacherList;
        this.context = context;
    }

    /**
     * Same as the two-argument constructor but also sets hideBadge; the other constructor leaves
     * it false.
     */
    public TeacherIntroAdapter(List<CourseIntroductionBean.DataBean.TeacehrListBean> teacherList, Context context, boolean hideBadge) {
        this.teacherList = teacherList;
        this.context = context;
        this.hideBadge = hideBadge;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report zero rows, so the RecyclerView never asks to bind a
        // position in them.
        if (teacherList == null || teacherList.size() <= 0) return 0;
        return teacherList.size();
    }

    @Override
    public void bindItemViewHolder(TeacherViewHolder holder, int position) {

        // RecyclerView only binds positions below getItemCount, so the list is non-null and the
        // index is in range here.
        CourseIntroductionBean.DataBean.TeacehrListBean teacherBean = teacherList.get(position);
        String intro = teacherBean.getIntroduce();
        String teacherName = teacherBean.getTeacher_name();
        String avatar = teacherBean.getPictrue();

        // Empty text clears the field, so a recycled row does not keep the previous
        // teacher's introduction or name.
        if (!TextUtils.isEmpty(intro)) TeacherViewHolder.getIntroText(holder).setText(intro);
        else TeacherViewHolder.getIntroText(holder).setText("");


        if (!TextUtils.isEmpty(teacherName)) TeacherViewHolder.getNameText(holder).setText(teacherName);
        else TeacherViewHolder.getNameText(holder).setText("");

        // A new options object is built on every bind; all rows share the same placeholder, error
        // image and 5 dp corner radius.
        RequestOptions imageOptions = new RequestOptions()
                .placeholder(R.mipmap.shape_e5e5e5_r5)
                .error(R.mipmap.defaul_image_error_icon)
                .transform(new RoundedCorners(DensityUtil.dip2px(5)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        ImageLoader2.display(context, avatar, TeacherViewHolder.getAvatar(holder), imageOptions);

        // Runs after the texts and avatar are set; only the divider's visibility depends on the
        // flag.
        if (hideBadge) TeacherViewHolder.getDivider(holder).setVisibility(View.GONE);
    }

    @Override
    public TeacherViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_intro_teacher, parent, false);
        return new TeacherViewHolder(view);
    }

    /**
     * Caches the row's avatar, name, introduction and divider views so that binding does no view
     * lookups.
     */
    public static class TeacherViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar;
        public TextView nameText;
        public TextView introText;
        public ImageView divider;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Declared final because the constructor calls it, so a subclass cannot override it and
         * run before its own fields are set.
         */
        public final void bindViews(@NonNull View view) {

            avatar = view.findViewById(R.id.course_detail_teacher_avatar);
            nameText = view.findViewById(R.id.course_detail_teacher_name);
            introText = view.findViewById(R.id.course_detail_teacher_intro);
            divider = view.findViewById(R.id.divider_text_view);
        }

        /**
         * The static getters just return the cached fields; the adapter reads views only through
         * them.
         */
        public static TextView getIntroText(TeacherViewHolder holder) {
            return holder.introText;
        }

        public static CircleImageView getAvatar(TeacherViewHolder holder) {
            return holder.avatar;
        }

        public static TextView getNameText(TeacherViewHolder holder) {
            return holder.nameText;
        }

        public static ImageView getDivider(TeacherViewHolder holder) {
            return holder.divider;
        }
    }
}
