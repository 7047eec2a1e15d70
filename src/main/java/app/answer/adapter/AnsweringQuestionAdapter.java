/*
 * Binds the replies under one question to rows of the item_answering_question_reply layout. For
 * each row, bindItemViewHolder takes the ReplyBean at that position and uses string flags to set
 * the status tag, the status text and the titleUnused view, which serves as the complaint entry.
 * It then fills the text fields, a horizontal image strip, knowledge tags on the first row and the
 * avatar. The ImagePreviewHelper comes from the caller; each image or avatar tap gives it that
 * row's loader and shows it. Taps on titleUnused go, with the row position, to the listener set by
 * setOnItemClickListener.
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
import com.cyvetix.youcaiwx.entity.answer.AnsweringQuestionDetailsBean;
import com.cyvetix.youcaiwx.widget.flowlayout.FlowLayout;
import com.cyvetix.youcaiwx.widget.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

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
 * 答疑中心问题详情回复列表适配器
 */

public class AnsweringQuestionAdapter extends ItemClickAdapter<AnsweringQuestionDetailsBean.DataBean.ReplyBean, AnsweringQuestionAdapter.ReplyHolder> {
    /**
     * Held by reference; getItemCount and binding read it directly, and setReplies replaces it
     * outright.
     */
    public List<AnsweringQuestionDetailsBean.DataBean.ReplyBean> replies;
    public Context context;
    /**
     * Called without a null check when titleUnused is tapped, so it must be set before such a tap
     * can happen.
     */
    public OnItemClickListener itemClickListener;

    /**
     * Passed in by the caller and not final; every avatar or image tap sets its own loader on it
     * right before show, so the latest tap decides what is previewed.
     */
    public ImagePreviewHelper previewHelper;

    /**
     * Stores the three references as given; previewHelper must be non-null once a row with images
     * or an avatar URL can be tapped.
     */
    public AnsweringQuestionAdapter(List<AnsweringQuestionDetailsBean.DataBean.ReplyBean> replies, Context context,
                                    ImagePreviewHelper previewHelper) {
        this.replies = replies;
        this.context = context;
        this.previewHelper = previewHelper;
    }

    /**
     * Swaps the list and rebinds all rows with notifyDataSetChanged; the list must be non-null
     * because getItemCount calls size on it.
     */
    public void setReplies(List<AnsweringQuestionDetailsBean.DataBean.ReplyBean> replies) {
        this.replies = replies;
        notifyDataSetChanged();
    }

    /**
     * Fills one holder from replies.get(position); each visibility and text choice below sets both
     * outcomes, so the flags decide every such view afresh on a recycled holder.
     */
    @Override
    public void bindItemViewHolder(final ReplyHolder holder, final int position) {
        AnsweringQuestionDetailsBean.DataBean.ReplyBean replyBean = replies.get(position);
        //是否是发表问题的用户 1是
        String user_self = replyBean.getUser_self();
        //是否是老师的回复 否：2
        String is_teacher = replyBean.getIs_teacher();
        // Only the exact string "1" means finished; any other value, null included, blanks the
        // status text.
        String reply_status = replyBean.getReply_status();
        String creates_time = replyBean.getCreates_time();
        String username = replyBean.getUsername();
        String quiz = replyBean.getQuiz();
        String head_image = replyBean.getHead_image();
        // Raw list handed to FlowTagAdapter<String>, whose createView receives each element as a
        // String; it must be non-null when this is the first row, because isEmpty is called on it.
        List know = replyBean.getKnow();
        List<String> quiz_image = replyBean.getQuiz_image();
        String is_complain = replyBean.getIs_complain();

        //回复状态显示
        if (TextUtils.equals("2", is_teacher)) {
            //用户回复
            holder.getStatusTag().setVisibility(View.VISIBLE);
            // Reached only when is_teacher is exactly "2"; any other value, null included, is
            // treated as a tutor reply in the else branch.
            holder.getStatusText().setVisibility(View.GONE);
            //投诉判断
            if (TextUtils.equals("1", user_self)) {
                //是回复当前提问的用户
                if (TextUtils.equals("1", is_complain)) {
                    //已经投诉过
                    holder.getTitleUnused().setVisibility(View.GONE);
                } else {
                    //未投诉
                    holder.getTitleUnused().setVisibility(View.VISIBLE);
                }
            } else {
                //不是回复当前提问的用户  不能投诉
                holder.getTitleUnused().setVisibility(View.GONE);
            }
        } else {
            //导师回复
            holder.getStatusTag().setVisibility(View.GONE);
            // Tutor replies never offer a complaint; for user replies, titleUnused shows only when
            // user_self is "1" and is_complain is anything other than "1".
            holder.getTitleUnused().setVisibility(View.GONE);
            // statusText is shown in this branch and hidden for user replies.
            holder.getStatusText().setVisibility(View.VISIBLE);
            if (TextUtils.equals("1", reply_status)) {
                // The else branch blanks text left over from an earlier finished reply shown in
                // this holder.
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
            // A new horizontal layout manager and QuizImageAdapter are created on each bind, so
            // the strip shows exactly this reply's quiz_image; that list must be non-null since
            // isEmpty is called on it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.getImagesList().setLayoutManager(layoutManager);
            QuizImageAdapter markverCardAdapter = new QuizImageAdapter(quiz_image, context);

            //图片加载器
            PreviewConfig.Builder imageLoaderBuilder = PreviewConfig.builder();
            // The URLs double as thumbnails, which keeps the preview index equal to the strip
            // index.
            imageLoaderBuilder.setUrls(quiz_image);
            imageLoaderBuilder.setThumbnails(quiz_image);
            imageLoaderBuilder.setPlaceholderFactory(new ImagePlaceholderFactory());
            imageLoaderBuilder.setCallback(new ImageLoadCallback());
            imageLoaderBuilder.setCacheEnabled(true);
            // Built from this holder's strip; the final local is captured by the listener below,
            // so each row previews its own images.
            final PreviewConfig imageLoader = imageLoaderBuilder.into(holder.getImagesList(), R.id.imageView);

            holder.getImagesList().setAdapter(markverCardAdapter);
            markverCardAdapter.setClickListener(new recycler.decoration.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Here position is the image index within the strip, not the row index;
                    // tapping the first thumbnail sets 0.
                    imageLoader.setPosition(position);
                    ImagePreviewHelper previewHelper = getPreviewHelper();
                    previewHelper.setLoader(imageLoader);
                    previewHelper.show();
                }
            });
        }

        // Only the first row shows the tag layout; other rows hide it, which resets a holder
        // recycled from the first row.
        if (position == 0) {
            holder.getKnowTags().setVisibility(View.VISIBLE);
            //知识标签显示
            if (!know.isEmpty()) {
                // Built from the reply's own know list, which can hold several tags; four tags,
                // for example, come out blue, orange, red, blue.
                FlowTagAdapter<String> tagAdapter = new FlowTagAdapter<String>(know) {
                    @Override
                    public View createView(FlowLayout parent, int position, String data) {
                        // 通过适配器获取布局
                        TextView tv = (TextView) LayoutInflater.from(getContext())
                                .inflate(R.layout.item_tag_courses, holder.getKnowTags(), false);
                        // Inflated with attachToRoot false, so the flow layout adds the returned
                        // view itself.
                        tv.setText(data);
                        // Style is picked by index modulo 3, giving 0 blue, 1 orange and 2 red,
                        // repeating for longer lists.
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

        // Empty fields clear the previous text on a recycled holder.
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

        // The avatar placeholder covers both loading and error; DiskCacheStrategy.RESOURCE keeps
        // the decoded image on disk.
        ImageLoadUtils.load(context, head_image, holder.getAvatar(), imageOptions1);

        // The avatar preview is wired only for a non-empty URL.
        if (!TextUtils.isEmpty(head_image)) {
            PreviewConfig.Builder loaderBuilder = PreviewConfig.builder();
            loaderBuilder.setPlaceholder(R.mipmap.ic_placeholder_avatar);
            loaderBuilder.setError(R.mipmap.ic_placeholder_avatar);
            loaderBuilder.setPlaceholderFactory(new ImageErrorHandler());
            loaderBuilder.setCallback(new ImageLoadCallback());
            loaderBuilder.setCacheEnabled(true);
            // Ties the avatar view to head_image; the listener captures this loader, so the tap
            // opens this row's avatar.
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

        // Re-set on every bind so the captured position matches the current reply; the listener
        // receives the row's item view rather than titleUnused.
        holder.getTitleUnused().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    /**
     * All rows use the same layout, so viewType is ignored; attachToRoot is false because
     * RecyclerView attaches rows itself.
     */
    @NonNull
    @Override
    public ReplyHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReplyHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_answering_question_reply, parent, false));
    }

    /**
     * Replaces any earlier listener; only titleUnused taps reach it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which must be non-null whenever the RecyclerView asks.
        return replies.size();
    }

    /**
     * Callback for titleUnused taps, given the row's item view and the position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up each row view once per holder, so binding reads fields through the getters.
     */
    public class ReplyHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView usernameView;
        public TextView createTimeView;
        public TextView quizText;
        public RecyclerView imagesList;
        public TagFlowLayout knowTags;
        public RoundTextView statusTag;
        public TextView statusText;

        /**
         * The complaint entry; bindItemViewHolder decides its visibility and routes its clicks to
         * itemClickListener.
         */
        public TextView titleUnused;

        public ReplyHolder(View itemView) {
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

        public TextView getStatusText() {
            return statusText;
        }

        public TextView getTitleUnused() {
            return titleUnused;
        }

        /**
         * Each lookup fills one field by id from the inflated row; an id missing from the layout
         * leaves that field null.
         */
        public final void bindViews(@NonNull View parent) {
            avatar = parent.findViewById(R.id.avatar);
            usernameView = parent.findViewById(R.id.usernameView);
            createTimeView = parent.findViewById(R.id.createTimeView);

            //状态是否显示
            statusTag = parent.findViewById(R.id.statusTag);

            //问题状态显示
            statusText = parent.findViewById(R.id.statusText);

            titleUnused = parent.findViewById(R.id.titleUnused);

            LinearLayout statusContainer = parent.findViewById(R.id.statusContainer);
            quizText = parent.findViewById(R.id.quizText);
            imagesList = parent.findViewById(R.id.imagesList);
            knowTags = parent.findViewById(R.id.knowTags);
        }
    }

    private Context getContext() {
        return context;
    }

    private ImagePreviewHelper getPreviewHelper() {
        return previewHelper;
    }
}
