/*
 * Binds each question record into a row: avatar, user name, creation time, question text, a
 * horizontal strip of question images, a reply marker and colour-cycled knowledge tags.
 * createItemViewHolder inflates item_qs_answer_rcv_layout, and QuestionViewHolder caches its
 * views. bindItemViewHolder reads dataList on every bind and builds both the image-strip and
 * avatar preview configs during the bind. A tap then only sets the start index and hands the
 * config to the shared imagePreviewer. Status taps go to QuestionItemClickListener with the
 * bind-time position, and setDataList swaps the list and redraws all rows.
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
import android.widget.TextView;

import recycler.decoration.ItemClickAdapter;
import recycler.decoration.OnItemClickListener;
import app.module.main.base.image.ImageLoaderUtil;
import app.ui.tag.FlowTagAdapter;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.answer.QuestionAnswerListBean;
import com.cyvetix.youcaiwx.widget.flowlayout.FlowLayout;
import com.cyvetix.youcaiwx.widget.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.preview.core.style.progress.ImageErrorHandler;
import app.preview.core.style.progress.ImagePlaceholderFactory;
import app.preview.core.style.index.ImageLoadCallback;
import app.preview.viewer.core.PreviewConfig;
import app.preview.core.transfer.ImagePreviewHelper;

public class QuestionAnswerListAdapter extends ItemClickAdapter<QuestionAnswerListBean.DataBean, QuestionAnswerListAdapter.QuestionViewHolder> {

    /**
     * Must not be null, because getItemCount calls size on it directly.
     */
    public ArrayList<QuestionAnswerListBean.DataBean> dataList;// 数据源
    public Context context;

    /**
     * Shared host: both the image strip and the avatar tap add their config here before showing
     * it.
     */
    public ImagePreviewHelper imagePreviewer;

    /**
     * Has to be set before a status view is tapped, because the status click calls it directly.
     */
    public QuestionItemClickListener itemClickListener;

    public void setItemClickListener(QuestionItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only the latest bind's manager is kept. Each row's strip needs its own instance because a
     * layout manager serves only one RecyclerView.
     */
    public LinearLayoutManager layoutManager;


    public void setDataList(ArrayList<QuestionAnswerListBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public QuestionAnswerListAdapter(ArrayList<QuestionAnswerListBean.DataBean> dataList, Context context,
                                     ImagePreviewHelper imagePreviewer) {
        this.dataList = dataList;
        this.context = context;
        this.imagePreviewer = imagePreviewer;
    }

    @Override
    public QuestionViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row while the parent's layout params
        // still apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_qs_answer_rcv_layout, viewGroup, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(QuestionViewHolder holder, final int position) {
        // position is fixed at bind time, and the status click handler below captures it.
        QuestionAnswerListBean.DataBean dataBean = dataList.get(position);
        String create_time = dataBean.getCreate_times();
        String userName = dataBean.getUsername();
        String head = dataBean.getHead();
        String quiz = dataBean.getQuiz();
        int reply_status = dataBean.getReply_status();
        List<String> quiz_image = dataBean.getQuiz_image();
        // Used directly as the tag data, not copied, so the flow adapter receives the bean's own
        // list and nothing is appended to it.
        List<String> knowledgeName = dataBean.getKnow_name();
        // 判断是否有问题图片
        if (quiz_image.size() > 0) {
            holder.quizImageList.setVisibility(View.VISIBLE);
            QuizImageAdapter quizImageAdapter = new QuizImageAdapter(quiz_image, context);
            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.quizImageList.setLayoutManager(layoutManager);
            holder.quizImageList.setAdapter(quizImageAdapter);
            // The config is built once per bind from the bind-time entry, so a later tap previews
            // the URLs the row was bound with. The same list serves as both image and preview
            // URLs, and no image count is set.
            PreviewConfig.Builder builder = PreviewConfig.newBuilder();
            List<String> imageUrls = dataList.get(position).getQuiz_image();
            List<String> previewUrls = dataList.get(position).getQuiz_image();
            builder.setImageUrls(imageUrls);
            builder.setPreviewUrls(previewUrls);
            builder.setPlaceholder(R.mipmap.default_medium);
            builder.setErrorImage(R.mipmap.default_medium);
            builder.setImageHandler(new ImagePlaceholderFactory());
            builder.setLoadCallback(new ImageLoadCallback());
            builder.setAnimate(true);
            // into ties the config to the strip and its imageView item id.
            PreviewConfig imageLoader = builder.into(holder.quizImageList, R.id.imageView);
            quizImageAdapter.setClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int imageIndex) {
                    // Each tap only moves the start index of the config built at bind, then adds
                    // that config to the shared previewer and shows it.
                    imageLoader.setPosition(imageIndex);
                    imagePreviewer.add(imageLoader);
                    imagePreviewer.show();
                }
            });
        } else {
            holder.quizImageList.setVisibility(View.GONE);
        }
        // No circle crop is applied, so the round shape comes from the CircleImageView itself. The
        // portrait image is shown while loading and on failure.
        RequestOptions options1 = new RequestOptions()
                .placeholder(R.mipmap.sdyc_portrait) // 占位符
                .error(R.mipmap.sdyc_portrait) // 错误占位符
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The avatar is first drawn through ImageLoaderUtil and then, if the head is non-empty,
        // loaded again through PreviewConfig, which also backs the click preview.
        ImageLoaderUtil.display(context, head, holder.avatarView, options1);
        // An empty head sets no avatar listener on this bind, so a recycled view keeps any
        // listener an earlier bind gave it.
        if (!TextUtils.isEmpty(head)) {
            PreviewConfig.Builder builder = PreviewConfig.newBuilder();
            builder.setPlaceholder(R.mipmap.sdyc_portrait);// 设置占位图
            builder.setErrorImage(R.mipmap.sdyc_portrait);// 设置加载错误时的图片
            builder.setImageHandler(new ImageErrorHandler());// 设置图片处理器
            builder.setLoadCallback(new ImageLoadCallback());// 设置图片加载回调
            builder.setAnimate(true);// 设置是否启用动画
            // The single-image config returned here is captured by the avatar click listener,
            // which adds it to the previewer on each tap.
            PreviewConfig imageLoader = builder.load(holder.avatarView, head);
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imagePreviewer.add(imageLoader);
                    imagePreviewer.show();
                }
            });
        }
        // Set unconditionally, unlike the time, so a null or empty name clears the text.
        holder.nameView.setText(userName);
        // An empty creation time leaves the previous text in place on a recycled row.
        if (!TextUtils.isEmpty(create_time)) {
            holder.createTimeView.setText(create_time);
        }
        if (!TextUtils.isEmpty(quiz)) {
            holder.quizView.setText(quiz);
        } else {
            holder.quizView.setText("");
        }
        // Statuses other than 1 and 2 keep the answer view's previous visibility.
        switch (reply_status) {
            case 1:
                holder.answerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.answerView.setVisibility(View.GONE);
                break;
        }
        holder.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the whole row view rather than the tapped status view.
                itemClickListener.onItemClick(holder.itemView, position);
            }
        });
        // The knowledge list is not null-checked, and when empty the tag layout is hidden.
        if (knowledgeName.size() > 0) {
            holder.knowledgeTagLayout.setVisibility(View.VISIBLE);
            FlowTagAdapter<String> tagAdapter = new FlowTagAdapter<String>(knowledgeName) {
                @Override
                public View createView(FlowLayout parent, int tagIndex, String data) {
                    TextView tv = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.item_flow_tag_tv_layout,
                                    holder.knowledgeTagLayout, false);
                    tv.setText(data);
                    // Three styles repeat by index: tags 0 and 3 take the first pair, 1 and 4 the
                    // second, and 2 and 5 the third.
                    switch (tagIndex % 3) {
                        case 0:
                            tv.setBackground(ContextCompat.getDrawable(context,
                                    R.drawable.bg_f2fbe0_420e2_rect8));
                            tv.setTextColor(ContextCompat.getColor(context, R.color.green8CDB14));
                            break;
                        case 1:
                            tv.setBackground(ContextCompat.getDrawable(context,
                                    R.drawable.bg_e9f6ff_368aff_rect8));
                            tv.setTextColor(ContextCompat.getColor(context, R.color.blueDC44));
                            break;
                        case 2:
                            tv.setBackground(ContextCompat.getDrawable(context,
                                    R.drawable.bg_ff9640_fff4ed_rect8));
                            tv.setTextColor(ContextCompat.getColor(context, R.color.redDE1736));
                            break;
                    }
                    return tv;
                }
            };
            holder.knowledgeTagLayout.setAdapter(tagAdapter);
        } else {
            holder.knowledgeTagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the null check in the other list adapters, this assumes the list was supplied.
        return dataList.size();
    }

    /**
     * Caches view lookups per inflated row. createTimeView and answerView are found by the same
     * ids the answer list uses for its time and reply views.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatarView;// 头像
        public TextView nameView;// 名称
        public TextView createTimeView;// 创建时间
        public TextView quizView;// 问题
        public RecyclerView quizImageList;// 问题图片列表
        public RoundTextView statusView;// 标记状态
        public TextView answerView;// 回复
        public TagFlowLayout knowledgeTagLayout;// 知识点列表控件

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public final void bindViews(@NonNull View itemView) {
            avatarView = itemView.findViewById(R.id.item_qaa_avatar_civ);
            nameView = itemView.findViewById(R.id.item_qaa_name_tv);
            createTimeView = itemView.findViewById(R.id.item_qaa_time_tv);
            quizView = itemView.findViewById(R.id.item_qaa_quiz_tv);
            quizImageList = itemView.findViewById(R.id.item_qaa_quiz_rcv);
            statusView = itemView.findViewById(R.id.item_qaa_status_tv);
            answerView = itemView.findViewById(R.id.item_qaa_reply_tv);
            knowledgeTagLayout = itemView.findViewById(R.id.questionnaire_over_tes_tag_layout);
        }
    }

    // 列表项点击回调
    public interface QuestionItemClickListener {
        void onItemClick(View view, int position);
    }
}
