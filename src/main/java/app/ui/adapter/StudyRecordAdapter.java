/*
 * Lists study records in a RecyclerView, each row showing the video name, the watch time as mm:ss
 * from formatDuration, and note text trimmed to three lines. The list is an ArrayList set in the
 * constructor or through setRecords, which rebinds every row. Trimming runs after layout, because
 * line counts are known only once the text view has been measured.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.course.GetNotoStudyBean;

import java.util.ArrayList;

import recycler.decoration.ItemClickAdapter;

public class StudyRecordAdapter extends ItemClickAdapter<GetNotoStudyBean.DataBean, StudyRecordAdapter.StudyRecordViewHolder> {

    public ArrayList<GetNotoStudyBean.DataBean> records;
    public Context context;

    public StudyRecordAdapter(ArrayList<GetNotoStudyBean.DataBean> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @Override
    public StudyRecordViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row's root layout_ attributes are not taken from the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_notes, null, false);
        return new StudyRecordViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // There is no null check here, so records must be non-null before the RecyclerView asks
        // for a count.
        return records.size();
    }

    public void setRecords(ArrayList<GetNotoStudyBean.DataBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(StudyRecordViewHolder holder, int position) {
        GetNotoStudyBean.DataBean dataBean = records.get(position);
        String video_name = dataBean.getVideo_name();
        int watch_time = dataBean.getWatch_time();
        String note_content = dataBean.getNote_content();

        // An empty video name leaves the previous text in place on a recycled row; empty note
        // content clears it.
        if (!TextUtils.isEmpty(video_name)) {
            holder.titleText.setText(video_name);
        }
        // String.valueOf of an int is never empty, so the duration is set on every bind, showing
        // 00:00 for zero.
        if (!TextUtils.isEmpty(String.valueOf(watch_time))) {
            String s = formatDuration(watch_time);
            holder.durationText.setText(String.valueOf(s));
        }
        if (!TextUtils.isEmpty(note_content)) {
            holder.noteText.setText(note_content);
            // Once laid out, shorten notes that run past three lines
            holder.noteText.post(() -> {
                if (holder.noteText.getLineCount() > 3) {
                    // getLineEnd(2) is the character offset where the third line ends, counting
                    // lines from zero.
                    int lineEndIndex = holder.noteText.getLayout().getLineEnd(2);
                    String text = holder.noteText.getText().toString();
                    // The kept text stops three characters before the end of the third line, to
                    // leave room for the ellipsis.
                    String substring = text.subSequence(0, lineEndIndex - 3) + "...";
                    holder.noteText.setText(substring);
                }
            });
        } else {
            holder.noteText.setText("");
        }
    }

    // Formats a number of seconds as mm:ss
    public static String formatDuration(long seconds) {
        // E.g. 125 seconds gives minutes 2 and remainder 5, each padded to two digits: "02:05".
        // 6000 seconds gives "100:00", since minutes are not capped.
        long minutes = seconds / 60;
        long remainingSeconds = Math.round(seconds % 60);
        String formattedDuration = "";

        if (minutes < 10) {
            formattedDuration += "0";
        }

        formattedDuration += minutes + ":";

        if (remainingSeconds < 10) {
            formattedDuration += "0";
        }

        formattedDuration += remainingSeconds;

        return formattedDuration;
    }

    public class StudyRecordViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView durationText;
        public final TextView noteText;

        public StudyRecordViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.courseNameTv);
            durationText = itemView.findViewById(R.id.stamp);
            noteText = itemView.findViewById(R.id.content);
        }
    }
}
