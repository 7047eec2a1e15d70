/*
 * Binds reply records for one course question to rows of the item_answering_question_reply layout.
 * For each row, bindItemViewHolder reads the ReplyBean at that position and uses string flags to
 * choose which of the status tag, status text and complaint view are visible. It then fills the
 * text fields, a horizontal strip of question images, the knowledge tag (first row only) and the
 * avatar. Image and avatar taps each hand their own PreviewConfig to the single ImagePreviewHelper
 * made in the constructor, then show it. Complaint taps go, with the row position, to the listener
 * set through setOnItemClickListener.
 */
package app.answer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.answer.AnsweringCourseDetailsBean;
import com.cyvetix.youcaiwx.widget.flowlayout.FlowLayout;
import com.cyvetix.youcaiwx.widget.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.client.ui.base.image.ImageLoadUtils;
import recycler.decoration.ItemClickAdapter;
import app.ui.tag.FlowTagAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.preview.core.style.index.ImageLoadCallback;
import app.preview.core.style.progress.ImageErrorHandler;
import app.preview.core.style.progress.ImagePlaceholderFactory;
import app.preview.viewer.core.PreviewConfig;
import app.preview.core.transfer.ImagePreviewHelper;

/**
 * 答疑中心课程回复列表适配器
 */

public class AnsweringCourseAdapter extends ItemClickAdapter<AnsweringCourseDetailsBean.DataBean.ReplyBean, AnsweringCourseAdapter.CourseReplyHolder> {
    /**
     * Held by reference and read directly by getItemCount and bindItemViewHolder, so changes the
     * caller makes to this list reach the rows only after the adapter is notified.
     */
    public List<AnsweringCourseDetailsBean.DataBean.ReplyBean> courses;
    public Context context;
    /**
     * Receives complaint-view taps and is called without a null check, so it has to be set before
     * a complaint view can be tapped.
     */
    public OnItemClickListener itemClickListener;

    /**
     * Created once per adapter and shared by every row; each avatar or image tap sets its own
     * loader on it just before show, so the latest tap decides what is previewed.
     */
    public final ImagePreviewHelper previewHelper;

    /**
     * Keeps the list by reference; the same context later supplies string resources, layout
     * managers, image loading and the preview helper built here.
     */
    public AnsweringCourseAdapter(List<AnsweringCourseDetailsBean.DataBean.ReplyBean> courses, Context context) {
        this.courses = courses;
        this.context = context;
        previewHelper = ImagePreviewHelper.create(context);
    }

    /**
     * Replaces the whole list and rebinds every row through notifyDataSetChanged; the new list
     * must be non-null because getItemCount calls size on it.
     */
    public void setCourses(List<AnsweringCourseDetailsBean.DataBean.ReplyBean> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    /**
     * Fills one holder from courses.get(position). Holders are recycled, so each visibility and
     * text decision below sets both outcomes: a holder that last showed a tutor reply and now
     * shows a user reply gets its status tag shown again, for example.
     */
    @Override
    public void bindItemViewHolder(final CourseReplyHolder holder, final int position) {
        //具体问题回复
        AnsweringCourseDetailsBean.DataBean.ReplyBean replyBean = courses.get(position);
        //答疑类型
        String answer_type = replyBean.getAnswer_type();
        //是否是老师的回复 否：2
        String is_teacher = replyBean.getIs_teacher();
        //是否是发表问题的用户 1是
        String user_self = replyBean.getUser_self();
        String is_close = replyBean.getIs_close();
        // Only the exact string "1" counts as finished below; any other value, null included,
        // leaves the status text blank.
        String reply_status = replyBean.getReply_status();

        String creates_time = replyBean.getCreates_time();
        String username = replyBean.getUsername();
        String quiz = replyBean.getQuiz();
        String head_image = replyBean.getHead_image();
        String section_name = replyBean.getSection_name();
        // The single section name is wrapped in a list because FlowTagAdapter takes a list, so the
        // first row shows at most one tag, and that tag gets the index-0 blue style.
        List<String> know = new ArrayList<>();
        know.clear();
        know.add(section_name);
        List<String> quiz_image = replyBean.getQuiz_image();
        String is_complain = replyBean.getIs_complain();

        //回复状态显示
        if (TextUtils.equals("2", is_teacher)) {
            //用户回复
            holder.getStatusTag().setVisibility(View.VISIBLE);
            // Reached only when is_teacher is exactly "2"; any other value, null included, is
            // handled as a tutor reply in the else branch.
            holder.getStatusText().setVisibility(View.GONE);
            //投诉判断
            if (TextUtils.equals("1", user_self)) {
                //是回复当前提问的用户
                if (TextUtils.equals("1", is_complain)) {
                    //已经投诉过
                    holder.getComplainView().setVisibility(View.GONE);
                } else {
                    //未投诉
                    holder.getComplainView().setVisibility(View.VISIBLE);
                }
            } else {
                //不是回复当前提问的用户  不能投诉
                holder.getComplainView().setVisibility(View.GONE);
            }
        } else {
            //导师回复
            holder.getStatusTag().setVisibility(View.GONE);
            // Tutor replies never offer a complaint, whatever user_self and is_complain hold; in
            // the user branch the complaint view shows only when user_self is "1" and is_complain
            // is anything other than "1".
            holder.getComplainView().setVisibility(View.GONE);
            // statusText is only shown here. A row rebound as a user reply hides it.
            holder.getStatusText().setVisibility(View.VISIBLE);
            if (TextUtils.equals("1", reply_status)) {
                // The else branch blanks text that a recycled holder may still carry from an
                // earlier finished reply.
                holder.getStatusText().setText(context.getResources().getString(R.string.question_reply_finished));
            } else {
                holder.getStatusText().setText("");
            }
        }

        /**
         * 问题描述图片
         */
        if (quiz_image.isEmpty()) {
            //为空
            holder.getImagesList().setVisibility(View.GONE);
        } else {
            //不为空
            holder.getImagesList().setVisibility(View.VISIBLE);
            // A fresh layout manager and QuizImageAdapter are set on every bind, replacing what a
            // recycled holder had, so the strip scrolls sideways through this reply's quiz_image
            // only; that list must be non-null because isEmpty is called on it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.getImagesList().setLayoutManager(layoutManager);
            QuizImageAdapter markverCardAdapter = new QuizImageAdapter(quiz_image, context);

            //图片加载器
            PreviewConfig.Builder imageLoaderBuilder = PreviewConfig.builder();
            // The same URL list is given as both full images and thumbnails, so preview index i
            // refers to strip item i.
            imageLoaderBuilder.setUrls(quiz_image);
            imageLoaderBuilder.setThumbnails(quiz_image);
            imageLoaderBuilder.setPlaceholderFactory(new ImagePlaceholderFactory());
            imageLoaderBuilder.setCallback(new ImageLoadCallback());
            imageLoaderBuilder.setCacheEnabled(true);
            // Built per bind from this holder's strip; the final local is what the click listener
            // below captures, so each row's taps preview that row's own image list.
            final PreviewConfig imageLoader = imageLoaderBuilder.into(holder.getImagesList(), R.id.imageView);

            holder.getImagesList().setAdapter(markverCardAdapter);
            markverCardAdapter.setClickListener(new recycler.decoration.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // This position is the tapped image's index within the strip and shadows the
                    // row position; tapping the third thumbnail, for example, sets position 2
                    // before the preview opens.
                    imageLoader.setPosition(position);
                    ImagePreviewHelper previewHelper = getPreviewHelper();
                    previewHelper.setLoader(imageLoader);
                    previewHelper.show();
                }
            });
        }

        // Only the first row shows the tag layout; every other row hides it, which also undoes the
        // visibility a recycled first-row holder had.
        if (position == 0) {
            holder.getKnowTags().setVisibility(View.VISIBLE);
            //知识标签显示
            if (!TextUtils.isEmpty(section_name)) {
                // Set only for a non-empty section name; with an empty one the layout is made
                // visible but no adapter is set during this bind.
                FlowTagAdapter<String> tagAdapter = new FlowTagAdapter<String>(know) {
                    @Override
                    public View createView(FlowLayout parent, int position, String data) {
                        // 通过适配器获取布局
                        TextView tv = (TextView) LayoutInflater.from(getContext())
                                .inflate(R.layout.item_tag_courses, holder.getKnowTags(), false);
                        // The tag is inflated against the tag layout with attachToRoot false,
                        // leaving the flow layout to add the returned view itself.
                        tv.setText(data);
                        // Colours cycle by tag index modulo 3: 0 and 3 blue, 1 and 4 orange, 2 and
                        // 5 red; the three branches cover every remainder of a non-negative index.
                        if (position % 3 == 0) {
                            tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_know_blue));
                            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.tag_text_blue));
                        } else if (position % 3 == 1) {
                            tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_know_orange));
                            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.tag_text_orange));
                        } else if (position % 3 == 2) {
                            tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_know_red));
                            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.tag_text_red));
                        }

                        // 给tag布局
                        return tv;
                    }
                };
                holder.getKnowTags().setAdapter(tagAdapter);
            }
        } else {
            holder.getKnowTags().setVisibility(View.GONE);
        }

        // Empty values clear any earlier text on a recycled holder.
        if (!TextUtils.isEmpty(quiz)) {
            holder.getQuizText().setText(quiz);
        } else {
            holder.getQuizText().setText("");
        }
        if (!TextUtils.isEmpty(creates_time)) {
            holder.getCreateTimeView().setText(creates_time);
        } else {
            holder.getCreateTimeView().setText("");
        }
        if (!TextUtils.isEmpty(username)) {
            holder.getUsernameView().setText(username);
        } else {
            holder.getUsernameView().setText("");
        }

        //头像加载
        RequestOptions imageOptions1 = new RequestOptions()
                .placeholder(R.mipmap.ic_placeholder_avatar)
                .error(R.mipmap.ic_placeholder_avatar)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // The avatar placeholder shows while loading and on error; DiskCacheStrategy.RESOURCE
        // caches the decoded image on disk rather than the original data.
        ImageLoadUtils.load(context, head_image, holder.getAvatar(), imageOptions1);

        // Tap-to-preview is wired only when there is an avatar URL to open.
        if (!TextUtils.isEmpty(head_image)) {
            PreviewConfig.Builder loaderBuilder = PreviewConfig.builder();
            loaderBuilder.setPlaceholder(R.mipmap.ic_placeholder_avatar);
            loaderBuilder.setError(R.mipmap.ic_placeholder_avatar);
            loaderBuilder.setPlaceholderFactory(new ImageErrorHandler());
            loaderBuilder.setCallback(new ImageLoadCallback());
            loaderBuilder.setCacheEnabled(true);
            // The config binds this avatar view to head_image; the listener below captures it, so
            // a tap previews this row's avatar.
            final PreviewConfig loader = loaderBuilder.into(holder.getAvatar(), head_image);

            holder.getAvatar().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewHelper previewHelper = getPreviewHelper();
                    previewHelper.setLoader(loader);
                    previewHelper.show();
                }
            });
        }

        // Set again on every bind so the captured position matches the reply now in this holder;
        // the listener receives the whole row view, not the complaint view.
        holder.getComplainView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    /**
     * All rows share one layout, so viewType is ignored; attachToRoot is false because
     * RecyclerView adds the row itself.
     */
    @NonNull
    @Override
    public CourseReplyHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseReplyHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_answering_question_reply, parent, false));
    }

    /**
     * Replaces any earlier listener; only complaint-view taps are reported to it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Callback for complaint taps, given the row's item view and the position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * Looks up each row view once when the holder is created, so binding only reads fields through
     * the getters.
     */
    public class CourseReplyHolder extends RecyclerView.ViewHolder {
        //基础 头像 昵称 时间
        public CircleImageView avatar;
        public TextView usernameView;
        public TextView createTimeView;

        public TextView statusText;

        //问题类容部分
        public TextView quizText;
        public RecyclerView imagesList;
        public TagFlowLayout knowTags;
        public RoundTextView statusTag;
        /**
         * Complaint entry; bindViews fills it from the view with id titleUnused.
         */
        public TextView complainView;

        public CourseReplyHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public CircleImageView getAvatar() {
            return avatar;
        }

        public TextView getUsernameView() {
            return usernameView;
        }

        public TextView getCreateTimeView() {
            return createTimeView;
        }

        public TextView getQuizText() {
            return quizText;
        }

        public RecyclerView getImagesList() {
            return imagesList;
        }

        public TagFlowLayout getKnowTags() {
            return knowTags;
        }

        public RoundTextView getStatusTag() {
            return statusTag;
        }

        public TextView getComplainView() {
            return complainView;
        }

        public TextView getStatusText() {
            return statusText;
        }

        /**
         * Each findViewById result is stored in a field for the getters; an id absent from the
         * inflated layout leaves its field null.
         */
        public final void bindViews(@NonNull View parent) {
            avatar = parent.findViewById(R.id.avatar);
            usernameView = parent.findViewById(R.id.usernameView);
            createTimeView = parent.findViewById(R.id.createTimeView);

            statusText = parent.findViewById(R.id.statusText);
            //投诉状态显示
            complainView = parent.findViewById(R.id.titleUnused);

            //问题内容布局显示
            LinearLayout statusContainer = parent.findViewById(R.id.statusContainer);
            quizText = parent.findViewById(R.id.quizText);
            imagesList = parent.findViewById(R.id.imagesList);
            statusTag = parent.findViewById(R.id.statusTag);
            knowTags = parent.findViewById(R.id.knowTags);
        }
    }

    private Context getContext() {
        return context;
    }

    /**
     * Lets the anonymous click listeners reach the one helper created in the constructor.
     */
    private ImagePreviewHelper getPreviewHelper() {
        return previewHelper;
    }
}
