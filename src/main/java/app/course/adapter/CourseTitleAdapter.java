/*
 * Lists section headings in a RecyclerView through ItemClickAdapter, one text row per
 * CourseDirBean.DataBean entry. displayMode decides whether each row shows the entry's title or
 * its name. setSections swaps the list and refreshes every row.
 */
package app.course.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import recycler.decoration.ItemClickAdapter;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.course.CourseDirBean;

import java.util.List;

/**
 * 标题适配器
 */
public class CourseTitleAdapter extends ItemClickAdapter<CourseDirBean.DataBean, CourseTitleAdapter.CourseTitleHolder> {
    public List<CourseDirBean.DataBean> sections;
    /**
     * The value 100 selects the title field; every other value selects the name.
     */
    public int displayMode; //展示类型

    public CourseTitleAdapter(List<CourseDirBean.DataBean> sections, Context context, int displayMode) {
        this.sections = sections;
        this.displayMode = displayMode;
    }

    @Override
    public CourseTitleHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_course_title, parent, false);
        return new CourseTitleHolder(view);
    }

    @Override
    public void bindItemViewHolder(CourseTitleHolder holder, int position) {
        CourseDirBean.DataBean data = sections.get(position);
        String name = data.getName();
        String title = data.getTitle();
        // Example: with displayMode 100, an entry with title "A" and name "B" shows "A"; with any
        // other mode it shows "B". An empty chosen field leaves the view's previous text.
        if (displayMode == 100) {
            if (!TextUtils.isEmpty(title)) {
                holder.getTitleView().setText(title);
            }
        } else {
            if (!TextUtils.isEmpty(name)) {
                holder.getTitleView().setText(name);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setSections supplies one.
        return sections == null ? 0 : sections.size();
    }

    /**
     * Finds its one text view once at construction, so binding only sets text.
     */
    public class CourseTitleHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public CourseTitleHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public final void bindViews(@NonNull View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.tv_course_dir_title);

        }

        public TextView getTitleView() {
            return titleView;
        }
    }

    /**
     * Keeps the given list itself and rebinds all rows.
     */
    public void setSections(List<CourseDirBean.DataBean> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }
}
