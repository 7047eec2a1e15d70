/*
 * Binds course rows from DataBaseCourseListBean into a RecyclerView through the ItemClickAdapter
 * base, showing each course's title, a formatted download count and a checkbox. An edit-mode flag
 * decides whether the checkboxes are shown. setEditMode and setCourses both store their value and
 * then ask for a full rebind. The holder looks up its views once in its constructor, and the bind
 * step reaches them through static accessors.
 */
package app.download.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.download.DataBaseCourseListBean;

import java.util.List;

import recycler.decoration.ItemClickAdapter;

public class DataBaseCourseAdapter extends ItemClickAdapter<DataBaseCourseListBean, DataBaseCourseAdapter.DataBaseCourseHolder> {

    /**
     * Held by reference; getItemCount treats null as empty, but binding a row needs a non-null
     * list.
     */
    public List<DataBaseCourseListBean> courses;
    public Context context;
    public boolean isEditMode;

    @Override
    public void bindItemViewHolder(DataBaseCourseHolder holder, final int position) {
        DataBaseCourseListBean listBean = courses.get(position);
        String courseTitle = listBean.getCourseTitle();
        int courseDownloadNum = listBean.getCourseDownloadNum();
        if (!TextUtils.isEmpty(courseTitle)) {
            DataBaseCourseHolder.getTitleView(holder).setText(courseTitle);
        }
        // The count is turned into a string and passed as the argument of the download_downloadNum
        // format resource, e.g. a count of 3 fills it with "3".
        String sizeTag = context.getResources().getString(R.string.download_downloadNum, String.valueOf(courseDownloadNum));
        DataBaseCourseHolder.getSizeView(holder).setText(sizeTag);
        // The checked state is set on every bind, even while the box is hidden, so a recycled
        // holder never carries another course's tick into edit mode.
        DataBaseCourseHolder.getCheckBox(holder).setChecked(courses.get(position).isChecked());
        // Visibility is decided per bind from the shared flag; GONE removes the checkbox from the
        // layout rather than just hiding it.
        if (isEditMode) {
            DataBaseCourseHolder.getCheckBox(holder).setVisibility(View.VISIBLE);
        } else {
            DataBaseCourseHolder.getCheckBox(holder).setVisibility(View.GONE);
        }
    }


    @Override
    public DataBaseCourseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, because the RecyclerView attaches rows
        // itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_data_base_course, parent, false);
        return new DataBaseCourseHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    public DataBaseCourseAdapter(List<DataBaseCourseListBean> courses, Context context) {
        this.courses = courses;
        this.context = context;
    }

    public void setCourses(List<DataBaseCourseListBean> courses) {
        this.courses = courses;
        // Rebinds every row, since no finer change information is kept.
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // Every visible row must redraw to show or hide its checkbox.
        notifyDataSetChanged();
    }

    public class DataBaseCourseHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public CheckBox checkBox;
        public TextView sizeView;

        public DataBaseCourseHolder(View itemView) {
            super(itemView);
            // Being final, bindViews cannot be overridden, so this constructor call always runs
            // the lookup shown below.
            bindViews(itemView);
        }

        // Static accessors for the holder's views
        public static TextView getTitleView(DataBaseCourseHolder holder) {
            return holder.titleView;
        }

        public static CheckBox getCheckBox(DataBaseCourseHolder holder) {
            return holder.checkBox;
        }

        public static TextView getSizeView(DataBaseCourseHolder holder) {
            return holder.sizeView;
        }

        public final void bindViews(@NonNull View itemView) {
            titleView = itemView.findViewById(R.id.title_view_202);
            sizeView = itemView.findViewById(R.id.size_view_200);
            checkBox = itemView.findViewById(R.id.check_box);
        }

    }
}
