/*
 * Binds question-and-answer entries to RecyclerView rows and reports a tap on a row's container to
 * a QuizClickListener. Each bind fills the question, reply and time texts, falling back to the
 * text_blank string when one is empty, and labels the row unread or read from its status. The
 * listener field is read only when a container is tapped, so setListener must have run before the
 * first tap. setItems replaces the whole list and redraws every row.
 */
package app.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.home.MessageCenterNoticeBean;

import java.util.List;

import recycler.decoration.ItemClickAdapter;

/**
 * @DESCRIBE 答疑
 */

public class QuizAdapter extends ItemClickAdapter<MessageCenterNoticeBean.DataBean, QuizAdapter.QuizViewHolder> {

    public QuizClickListener listener;
    public Context context;
    /**
     * Must be non-null, because getItemCount and binding read it directly.
     */
    public List<MessageCenterNoticeBean.DataBean> quizItems;


    public QuizAdapter(Context context, List<MessageCenterNoticeBean.DataBean> quizItems) {
        this.context = context;
        this.quizItems = quizItems;
    }

    @Override
    public QuizViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's, so the row takes on
        // that context's theme.
        View view = LayoutInflater.from(context).inflate(R.layout.quiz_layout_item,parent,false);
        return new QuizViewHolder(view);
    }

    public void setListener(QuizClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return quizItems.size();
    }

    public void setItems(List<MessageCenterNoticeBean.DataBean> items){
        this.quizItems = items;
        notifyDataSetChanged();
    }
    @Override
    public void bindItemViewHolder(QuizViewHolder holder, int position) {
            // Each getter re-reads the list at this position. The question goes to timeView, the
            // time goes to the replyView tag, and the reply goes to quizView.
            String content = quizItems.get(position).getQuiz();
            String reply = quizItems.get(position).getReply_quiz();
            String time = quizItems.get(position).getTime();
            int status = quizItems.get(position).getStatus();

            if(!TextUtils.isEmpty(content)){
                QuizViewHolder.getTimeView(holder).setText(content);
                // Colors are set only when text is present; the text_blank fallbacks leave each
                // view's color unchanged.
                QuizViewHolder.getTimeView(holder).setTextColor(ContextCompat.getColor(context,R.color.device_info_color));
            }else{
                QuizViewHolder.getTimeView(holder).setText(context.getResources().getString(R.string.text_blank));
            }
            if(!TextUtils.isEmpty(time)){
                QuizViewHolder.getReplyView(holder).setText(time);
            }else{
                QuizViewHolder.getReplyView(holder).setText(context.getResources().getString(R.string.text_blank));
            }
            if(!TextUtils.isEmpty(reply)){
                QuizViewHolder.getQuizView(holder).setText(reply);
                QuizViewHolder.getQuizView(holder).setTextColor(ContextCompat.getColor(context,R.color.icon_text_color));
            }else{
                QuizViewHolder.getQuizView(holder).setText(context.getResources().getString(R.string.text_blank));
            }
            // Status 1 shows the unread label in tutorbless_color. Any other value shows the read
            // label and leaves the color as it was.
            if(status == 1){
                QuizViewHolder.getStatusView(holder).setText("未读");
                QuizViewHolder.getStatusView(holder).setTextColor(ContextCompat.getColor(context,R.color.tutorbless_color));
            }else{
                QuizViewHolder.getStatusView(holder).setText("已读");
            }

            // A new listener is set on the container on each bind. It captures this bind's
            // position and reads the listener field at tap time.
            QuizViewHolder.getContainer(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v,position);
                }
            });

    }


    /**
     * Looks up all five row views once in the constructor and keeps them in final fields.
     */
    public static class QuizViewHolder extends RecyclerView.ViewHolder {

        public final TextView quizView;
        public final TextView timeView;
        public final RoundTextView replyView;
        public final TextView statusView;
        public final LinearLayout container;

        public QuizViewHolder(View itemView) {
            super(itemView);
            // quizView is tv_quiz_content, timeView is content_time and replyView is the
            // rtv_item_note_tips tag. The bind writes the reply, the question and the time into
            // them in that pairing.
            quizView = (TextView) itemView.findViewById(R.id.tv_quiz_content);
            timeView = (TextView) itemView.findViewById(R.id.content_time);
            replyView = (RoundTextView) itemView.findViewById(R.id.rtv_item_note_tips);
            statusView = (TextView) itemView.findViewById(R.id.state);
            container = (LinearLayout) itemView.findViewById(R.id.test_container);
        }

        public static TextView getTimeView(QuizViewHolder holder){
            return holder.timeView;
        }

        public static TextView getQuizView(QuizViewHolder holder){
            return holder.quizView;
        }

        public static RoundTextView getReplyView(QuizViewHolder holder){
            return holder.replyView;
        }

        public static TextView getStatusView(QuizViewHolder holder) {
            return holder.statusView;
        }

        public static LinearLayout getContainer(QuizViewHolder holder) {
            return holder.container;
        }
    }

    /**
     * Receives the tapped container and the position captured when that row was last bound.
     */
    public interface QuizClickListener{
        void onItemClick(View view,int position);
    }
}
