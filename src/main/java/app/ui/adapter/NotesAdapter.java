/*
 * Lists the user's notes grouped by course in a RecyclerView, one row per DataBean: a cover image
 * with rounded corners, the course name and a note count. The list is set in the constructor or
 * replaced through setNotes, which rebinds all rows, and a null list counts as zero rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.user.MeNotesBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import recycler.decoration.ItemClickAdapter;

public class NotesAdapter extends ItemClickAdapter<MeNotesBean.DataBean, NotesAdapter.NotesViewHolder> {

    public Context context;
    public List<MeNotesBean.DataBean> notes;

    public NotesAdapter(List<MeNotesBean.DataBean> notes, Context context) {
        this.notes = notes;
        this.context = context;
    }

    @Override
    public NotesViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the row's root element are not applied from
        // a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_record, null, false);
        return new NotesViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // Null is allowed here, so the list can be supplied later through setNotes.
        if (notes == null) {
            return 0;
        }
        return notes.size();
    }


    public void setNotes(List<MeNotesBean.DataBean> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(NotesViewHolder viewHolder, int position) {
        MeNotesBean.DataBean dataBean = notes.get(position);

        String img = dataBean.getApp_img();
        String course_name = dataBean.getCourse_name();
        int note_count = dataBean.getNote_count();

        // Glide rounds the corners by 20 pixels; with no image URL no load starts, and the cover
        // keeps its previous image.
        if (!TextUtils.isEmpty(img)) {
            Glide.with(context).load(img).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(viewHolder.cover);
        }
        if (!TextUtils.isEmpty(course_name)) {
            viewHolder.courseName.setText(course_name);
        }

        // Always set, even for zero; e.g. note_count 5 gives "共5条笔记".
        viewHolder.noteCount.setText(String.valueOf("共" + note_count + "条笔记"));


    }

    public class NotesViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView courseName;
        public final TextView noteCount;

        public NotesViewHolder(View itemView) {
            super(itemView);

            noteCount = itemView.findViewById(R.id.text_chapters_count);
            courseName = itemView.findViewById(R.id.text_course_name);
            cover = itemView.findViewById(R.id.image_cover);
        }

    }
}
