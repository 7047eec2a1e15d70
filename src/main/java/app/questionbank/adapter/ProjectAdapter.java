/*
 * Shows project names in a plain list, one row per entry in the given list, inflated from the
 * popup list item layout. Rows are recycled through a ProjectViewHolder kept in each view's tag.
 */
package app.questionbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionMyProjectBean;

import java.util.ArrayList;

public class ProjectAdapter extends BaseAdapter {
    private ArrayList<QuestionMyProjectBean.DataBean> projects;

    /**
     * The context argument is not stored; inflation takes its context from the parent view.
     */
    public ProjectAdapter(Context context, ArrayList<QuestionMyProjectBean.DataBean> projects) {
        this.projects = projects;
    }

    @Override
    public int getCount() {
        // The count reads the caller's list directly, so later changes to that list show up here.
        return projects.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so a click handler has to look up the project by
        // position in its own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_list, parent, false);
            holder = new ProjectViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_project_name);
            convertView.setTag(holder);
        } else {
            holder = (ProjectViewHolder) convertView.getTag();
        }

        holder.tvName.setText(projects.get(position).getName());


        return convertView;
    }


    public static class ProjectViewHolder {
        public TextView tvName;


    }
}
