/*
 * Binds each answer-list record into an inflated row: avatar, user name, a time string picked by
 * listType, question text, a horizontal strip of question images, a reply marker and colour-cycled
 * knowledge tags. createItemViewHolder inflates the row, and AnswerViewHolder looks up its views
 * once. bindItemViewHolder reads dataList again on every bind and fills those views. Tapping a
 * question image builds a preview config and hands it to the shared imagePreviewer. Tapping the
 * status view forwards the row view and its bind-time position to AnswerItemClickListener.
 * setDataList swaps the list reference and redraws every row.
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
import com.cyvetix.youcaiwx.entity.answer.AnswerListDataBean;
import com.cyvetix.youcaiwx.widget.flowlayout.FlowLayout;
import com.cyvetix.youcaiwx.widget.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.preview.core.style.progress.ImagePlaceholderFactory;
import app.preview.core.style.index.ImageLoadCallback;
import app.preview.viewer.core.PreviewConfig;
import app.preview.core.transfer.ImagePreviewHelper;

/**
 * Supplies the createItemViewHolder and bindItemViewHolder hooks of ItemClickAdapter, plus
 * getItemCount, for the answer bean and its holder.
 */
public class AnswerListAdapter extends ItemClickAdapter<AnswerListDataBean.DataBean, AnswerListAdapter.AnswerViewHolder> {
    /**
     * Read on every bind and read again when a quiz image is tapped. It may be null, which
     * getItemCount treats as zero rows.
     */
    public List<AnswerListDataBean.DataBean> dataList;// 数据源
    public Context context;

    /**
     * Chooses the time field and whether the section name becomes a tag. Types 0, 1 and 3 behave
     * alike, while type 2 reads getCreate_times and adds no section tag.
     */
    public int listType;// 列表显示类型
    /**
     * Shared preview host: every row's image tap adds its config here and then calls show.
     */
    public ImagePreviewHelper imagePreviewer;

    /**
     * Must be set before any status view is tapped, because the status click calls it directly.
     */
    public AnswerItemClickListener itemClickListener;

    public void setItemClickListener(AnswerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds only the manager made by the latest bind. Each row's strip gets a fresh one because a
     * layout manager can serve only one RecyclerView at a time.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Keeps the given list reference as is and redraws all rows, so later changes to that list
     * show up on the next bind.
     */
    public void setDataList(List<AnswerListDataBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public AnswerListAdapter(List<AnswerListDataBean.DataBean> dataList, Context context, int listType, ImagePreviewHelper imagePreviewer) {
        this.dataList = dataList;
        this.context = context;
        this.listType = listType;
        this.imagePreviewer = imagePreviewer;
    }

    @Override
    public AnswerViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_answer_question_rcv_layout, viewGroup, false);
        return new AnswerViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(AnswerViewHolder holder, final int position) {
        // position is the index at bind time. The click handlers below capture it and look up
        // dataList again when tapped.
        AnswerListDataBean.DataBean dataBean = dataList.get(position);
        dataBean.getCreate_time();
        String creates_time = dataBean.getCreates_time();
        String name = dataBean.getSection_name();
        String userName = dataBean.getUsername();
        String head = dataBean.getHead();
        dataBean.getVideo_time();
        String quiz = dataBean.getQuiz();
        int reply_status = dataBean.getReply_status();
        // A null or empty image list hides the strip. Otherwise a new QuizImageAdapter and layout
        // manager are made on each bind.
        if (dataBean.getQuiz_image() != null && dataBean.getQuiz_image().size() > 0) {
            holder.quizImageList.setVisibility(View.VISIBLE);
            QuizImageAdapter quizImageAdapter = new QuizImageAdapter(dataBean.getQuiz_image(), context);
            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.quizImageList.setLayoutManager(layoutManager);
            holder.quizImageList.setAdapter(quizImageAdapter);
            quizImageAdapter.setClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int imageIndex) {
                    // The config is built at tap time from the entry at the captured position. The
                    // same quiz_image list serves as both the image URLs and the preview URLs, and
                    // its size is passed as the image count.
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
                    builder.setImageCount(dataList.get(position).getQuiz_image().size());
                    // into ties the config to the strip and its imageView item id. The tapped
                    // index then becomes the first image shown before the config goes to the
                    // shared previewer.
                    PreviewConfig imageLoader = builder.into(holder.quizImageList, R.id.imageView);
                    imageLoader.setPosition(imageIndex);
                    imagePreviewer.add(imageLoader);
                    imagePreviewer.show();
                }
            });
        } else {
            holder.quizImageList.setVisibility(View.GONE);
        }
        // Glide options: a round crop, the portrait image while loading and on failure, and the
        // transformed result cached on disk rather than the source.
        RequestOptions options1 = new RequestOptions()
                .circleCrop()// 将图片转换为圆形显示
                .placeholder(R.mipmap.sdyc_portrait) // 占位符
                .error(R.mipmap.sdyc_portrait) // 错误占位符
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        ImageLoaderUtil.display(context, head, holder.avatarView, options1);
        // Empty names are skipped rather than cleared, so a recycled row can keep the name of
        // the row it showed before; an empty question is cleared below.
        if (!TextUtils.isEmpty(userName)) {
            holder.nameView.setText(userName);
        }
        // A list type outside 0 to 3 leaves timeView untouched, so a recycled row keeps the time
        // it showed before.
        switch (listType) {
            case 0:
                holder.timeView.setText(creates_time);
                break;
            case 1:
                holder.timeView.setText(creates_time);
                break;
            case 2:
                holder.timeView.setText(dataBean.getCreate_times());
                break;
            case 3:
                holder.timeView.setText(creates_time);
                break;
        }

        if (!TextUtils.isEmpty(quiz)) {
            holder.quizView.setText(quiz);
        } else {
            holder.quizView.setText("");
        }
        // Only statuses 1 and 2 change replyView. Any other value keeps the visibility from the
        // view's previous bind.
        switch (reply_status) {
            case 1:
                holder.replyView.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.replyView.setVisibility(View.GONE);
                break;
        }
        // The ArrayList copy constructor throws on null, so getKnow_name must return a list, even
        // an empty one.
        List<String> knowledgeName = new java.util.ArrayList<>(dataBean.getKnow_name());
        switch (listType) {
            case 0:
            case 1:
                // The section name is added to a copy of the bean's names, so a rebind of the same
                // row shows it once; list type 2 adds nothing.
                knowledgeName.add(name);
                break;
            case 2:

                break;
            case 3:
                knowledgeName.add(name);
                break;
        }
        // When the list is empty the tag layout is hidden.
        if (knowledgeName.size() > 0) {
            holder.knowledgeTagLayout.setVisibility(View.VISIBLE);
            // A new tag adapter is built on each bind from the copied list, and createView
            // inflates one TextView per tag.
            FlowTagAdapter<String> tagAdapter = new FlowTagAdapter<String>(knowledgeName) {
                @Override
                public View createView(FlowLayout parent, int tagIndex, String data) {
                    TextView tv = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.item_flow_tag_tv_layout,
                                    holder.knowledgeTagLayout, false);
                    tv.setText(data);
                    // Tags cycle through three background and text colour pairs: indexes 0, 3 and
                    // 6 share the first pair, 1 and 4 the second, and 2 and 5 the third.
                    switch (tagIndex % 3) {
                        case 0:
                            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_f2fbe0_420e2_rect8));
                            tv.setTextColor(ContextCompat.getColor(context, R.color.green8CDB14));
                            break;
                        case 1:
                            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_e9f6ff_368aff_rect8));
                            tv.setTextColor(ContextCompat.getColor(context, R.color.blueDC44));
                            break;
                        case 2:
                            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_ff9640_fff4ed_rect8));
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

        // Forwards the whole row view, not the tapped status view, together with the bind-time
        // position.
        holder.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Finds the row's eight views once per inflated row, so each bind only sets values.
     */
    public class AnswerViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatarView;// 头像
        public TextView nameView;// 名称
        public TextView timeView;// 时间
        public TextView quizView;// 问题
        public RecyclerView quizImageList;// 问题图片列表
        public RoundTextView statusView;// 标记状态
        public TextView replyView;// 回复
        public TagFlowLayout knowledgeTagLayout;// 知识点列表控件

        public AnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
            itemView.getContext();
        }

        public final void bindViews(@NonNull View itemView) {
            avatarView = itemView.findViewById(R.id.item_qaa_avatar_civ);
            nameView = itemView.findViewById(R.id.item_qaa_name_tv);
            timeView = itemView.findViewById(R.id.item_qaa_time_tv);
            quizView = itemView.findViewById(R.id.item_qaa_quiz_tv);
            quizImageList = itemView.findViewById(R.id.item_qaa_quiz_rcv);
            statusView = itemView.findViewById(R.id.item_qaa_status_tv);
            replyView = itemView.findViewById(R.id.item_qaa_reply_tv);
            knowledgeTagLayout = itemView.findViewById(R.id.questionnaire_over_tes_tag_layout);
        }
    }

    // 列表项点击回调
    public interface AnswerItemClickListener {
        void onItemClick(View view, int position);
    }
}
