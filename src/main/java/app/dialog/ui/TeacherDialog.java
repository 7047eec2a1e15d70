/*
 * Shows a dialog describing one teacher: an avatar loaded from a URL, plus title, name and
 * experience text taken from a course-introduction bean. initView builds the dialog, wires the
 * close view to dismiss and reorders views. bindTeacher then fills them and needs initView to have
 * run first. The dialog closes on a back press, an outside touch or a tap on the close view.
 */
package app.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.course.CourseIntroductionBean;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.common.image.ImageLoader2;
import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherDialog {

    public Context context;
    public Dialog dialog;
    public DisplayMetrics metrics;
    public CircleImageView avatarView;
    public TextView titleView;
    public TextView nameView;
    public TextView experienceView;

    public TeacherDialog(Context context) {
        this.context = context;
        WindowManager service = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (service != null) {
            metrics = new DisplayMetrics();
            service.getDefaultDisplay().getMetrics(metrics);
        }
    }

    public TeacherDialog initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_teacher, null);

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        avatarView = view.findViewById(R.id.avatar_teacher);
        titleView = view.findViewById(R.id.teacher_title);
        nameView = view.findViewById(R.id.teacher_name);
        experienceView = view.findViewById(R.id.teacher_experience);
        View nameTitle = view.findViewById(R.id.teacher_name_title);
        // bringToFront moves a view to the end of its parent's child order so it draws over its
        // siblings; the avatar is raised last, after the close handler is wired.
        nameTitle.bringToFront();
        View close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        avatarView.bringToFront();
        return this;
    }

    /**
     * The picture URL feeds the avatar loader, and the longevity field supplies the text shown in
     * experienceView.
     */
    public TeacherDialog bindTeacher(CourseIntroductionBean.DataBean.TeacehrListBean data) {
        String teacher_title = data.getTeacher_title();
        String pictrue = data.getPictrue();
        String experience = data.getLongevity();
        String teaher_name = data.getTeacher_name();
        // ALL disk caching keeps both the original and the transformed image; img_load_fail shows
        // while loading and banner_default on failure.
        RequestOptions options2 = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.img_load_fail)
                .error(R.drawable.banner_default);
        ImageLoader2.display(context, pictrue, avatarView, options2);
        titleView.setText(teacher_title);
        experienceView.setText(experience);
        nameView.setText(teaher_name);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }
}
