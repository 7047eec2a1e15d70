/*
 * Binds reply beans to rows inflated from item_reply. For each row, bindItemViewHolder switches
 * the status button, complain link and reply tag on string codes in the bean. It fills a nested
 * horizontal list of attached images and shows a tag with the video name only in the first row. It
 * loads the avatar and opens a full-screen preview from an attached image or the avatar. One
 * ImagePreviewHelper, created in the constructor, is shared by every row's click handlers. Taps on
 * the complain link go to the listener set through setListener, and setReplies swaps the list and
 * redraws all rows.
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
import com.cyvetix.youcaiwx.entity.answer.AnswringBookDetailsBean;
import com.cyvetix.youcaiwx.widget.flowlayout.FlowLayout;
import com.cyvetix.youcaiwx.widget.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import recycler.decoration.ItemClickAdapter;
import recycler.decoration.OnItemClickListener;
import app.common.image.ImageLoader2;
import app.ui.tag.FlowTagAdapter;
import app.preview.core.transfer.ImagePreviewHelper;
import app.preview.viewer.core.PreviewConfig;
import app.preview.core.style.index.ImageLoadCallback;
import app.preview.core.style.progress.ImageErrorHandler;
import app.preview.core.style.progress.ImagePlaceholderFactory;

public class ReplyAdapter extends ItemClickAdapter<AnswringBookDetailsBean.DataBean.ReplyBean,ReplyAdapter.ReplyViewHolder>
{
    /**
     * Receives only complain taps; it must be set before such a tap, since the handler calls it
     * without a check.
     */
    public AnsweringQuestionAdapter.OnItemClickListener listener;//监听

    /**
     * Created once per adapter from the constructor's context; each click hands it a new preview
     * target before show.
     */
    public final ImagePreviewHelper imageViewer;//大图预览帮助类

    /**
     * Must not be null: getItemCount reads its size directly.
     */
    public List<AnswringBookDetailsBean.DataBean.ReplyBean> replies;//数据

    public Context context;//上下文

    public ReplyAdapter(List<AnswringBookDetailsBean.DataBean.ReplyBean> replies,Context context)
    {
        this.replies = replies;
        this.context = context;
        // Built here rather than per bind so all rows share one viewer instance.
        imageViewer = ImagePreviewHelper.create(context);
    }

    @Override
    public ReplyViewHolder createItemViewHolder(ViewGroup parent,int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply,parent,false);

        return new ReplyViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(final ReplyViewHolder holder,final int position)
    {
        // Each text field below may come back null or empty; the branches further down turn those
        // into empty text or hidden views.
        final AnswringBookDetailsBean.DataBean.ReplyBean replyBean = replies.get(position);

        replyBean.getIs_close();

        String is_teacher = replyBean.getIs_teacher();//是否教师

        String reply_status = replyBean.getReply_status();//回复状态

        String creates_time = replyBean.getCreates_time();//回复时间

        String username = replyBean.getUsername();//姓名

        String quiz = replyBean.getQuiz();//内容

        String head_image = replyBean.getHead_image();//头像

        String video_name = replyBean.getVideo_name();//视频名称

        // Holds only the video name and feeds the tag layout, which is shown only in the first
        // row.
        List<String> tags = new ArrayList<>();//存放视频名称
        tags.clear();
        tags.add(video_name);

        List<String> quiz_image = replyBean.getQuiz_image();//图片

        String is_complain = replyBean.getIs_complain();//是否已投诉

        // TextUtils.equals is null-tolerant, so a null is_teacher fails this test and takes the
        // else branch. With "2", the status button shows and the reply tag hides. The complain
        // link shows unless is_complain is "1".
        if(TextUtils.equals("2",is_teacher))
        {
            holder.getStatusButton().setVisibility(View.VISIBLE);
            holder.getReplyTag().setVisibility(View.GONE);
            if(TextUtils.equals("1",is_complain))
            {
                holder.getComplainView().setVisibility(View.GONE);//投诉
            }
            else
            {
                holder.getComplainView().setVisibility(View.VISIBLE);//投诉
            }
        }
        else
        {
            // For any other is_teacher value, only the reply tag is shown. It reads the is_reply
            // string when reply_status is "1" and is blank otherwise, so a recycled row keeps no
            // old text.
            holder.getStatusButton().setVisibility(View.GONE);
            holder.getComplainView().setVisibility(View.GONE);//投诉
            holder.getReplyTag().setVisibility(View.VISIBLE);
            if(TextUtils.equals("1",reply_status))
            {
                holder.getReplyTag().setText(context.getResources().getString(R.string.is_reply));
            }
            else
            {
                holder.getReplyTag().setText("");
            }
        }

        // quiz_image must be non-null here; an empty list hides the picture strip completely.
        if(quiz_image.isEmpty())
        {
            holder.getImageList().setVisibility(View.GONE);
        }
        else
        {
            holder.getImageList().setVisibility(View.VISIBLE);
            // A new horizontal layout manager and adapter are attached on every bind, because the
            // recycled row may still hold a previous reply's images.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.getImageList().setLayoutManager(layoutManager);
            QuizImageAdapter quizAdapter = new QuizImageAdapter(quiz_image,context);
            PreviewConfig.Builder builder = PreviewConfig.builder();
            // The same list is given as both urls and images, so the preview shows the same
            // addresses the thumbnails load.
            builder.urls(quiz_image);
            builder.images(quiz_image);
            builder.setHandler(new ImagePlaceholderFactory());
            builder.callback(new ImageLoadCallback());
            builder.crossFade(true);
            // Links the preview to the image views with id imageView inside the list, so the viewer
            // can animate from the tapped thumbnail.
            final PreviewConfig helper = builder.into(holder.getImageList(),R.id.imageView);//绑定
            holder.getImageList().setAdapter(quizAdapter);
            quizAdapter.setClickListener(new OnItemClickListener()
            {
                @Override
                public void onItemClick(View view,int position)
                {
                    // The tapped index inside the strip becomes the starting page. Tapping the
                    // third thumbnail sets position 2, and the shared viewer opens on that image.
                    helper.setPosition(position);
                    ImagePreviewHelper viewer = getImageViewer();
                    viewer.setPreviewTarget(helper);
                    viewer.show();
                }
            });
        }

        // Only row 0 carries the video-name tag; every other row hides the tag layout.
        if(position == 0)
        {
            holder.getTagLayout().setVisibility(View.VISIBLE);
            if(!tags.isEmpty())
            {
                FlowTagAdapter<String> tagAdapter = new FlowTagAdapter<String>(tags)
                {
                    @Override
                    public View createView(FlowLayout parent,int position,String tag)
                    {
                        TextView view = (TextView) LayoutInflater.from(ReplyAdapter.this.getContext()).inflate(R.layout.item_tag,holder.getTagLayout(),false);
                        view.setText(tag);
                        // Colours cycle over the tag's index: indexes 0 and 3 use el with
                        // mintcream, 1 and 4 use ek with deeppink, and 2 and 5 use ej with
                        // mediumorchid. For example, 4 % 3 = 1 gives ek.
                        switch(position % 3)
                        {
                            case 0:
                                view.setBackground(ContextCompat.getDrawable(ReplyAdapter.this.getContext(),R.mipmap.el));
                                view.setTextColor(ContextCompat.getColor(ReplyAdapter.this.getContext(),R.color.mintcream));
                                break;
                            case 1:
                                view.setBackground(ContextCompat.getDrawable(ReplyAdapter.this.getContext(),R.mipmap.ek));
                                view.setTextColor(ContextCompat.getColor(ReplyAdapter.this.getContext(),R.color.deeppink));
                                break;
                            case 2:
                                view.setBackground(ContextCompat.getDrawable(ReplyAdapter.this.getContext(),R.mipmap.ej));
                                view.setTextColor(ContextCompat.getColor(ReplyAdapter.this.getContext(),R.color.mediumorchid));
                                break;
                        }
                        return view;
                    }
                };
                holder.getTagLayout().setAdapter(tagAdapter);
            }
        }
        else
        {
            holder.getTagLayout().setVisibility(View.GONE);
        }

        // Empty strings clear the view's current text.
        if(!TextUtils.isEmpty(quiz))
        {
            holder.getQuizView().setText(quiz);
        }
        else
        {
            holder.getQuizView().setText("");
        }

        if(!TextUtils.isEmpty(creates_time))
        {
            holder.getTimeView().setText(creates_time);
        }
        else
        {
            holder.getTimeView().setText("");
        }

        if(!TextUtils.isEmpty(username))
        {
            holder.getNameView().setText(username);
        }
        else
        {
            holder.getNameView().setText("");
        }

        // The default head image is both placeholder and error image, so an empty or failing
        // avatar URL still shows a picture.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_teacher_head_image).error(R.mipmap.default_teacher_head_image).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        ImageLoader2.load(context,head_image,holder.getAvatar(),options);
        // Only a non-empty avatar URL gets a preview; an empty one has nothing to enlarge.
        if(!TextUtils.isEmpty(head_image))
        {
            PreviewConfig.Builder builder = PreviewConfig.builder();
            builder.placeholder(R.mipmap.default_teacher_head_image);
            builder.error(R.mipmap.default_teacher_head_image);
            builder.setHandler(new ImageErrorHandler());
            builder.callback(new ImageLoadCallback());
            builder.crossFade(true);
            // Ties this single URL to the avatar view, so the viewer can start from it.
            final PreviewConfig loader = builder.intoImage(holder.getAvatar(),head_image);//绑定
            holder.getAvatar().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    ImagePreviewHelper viewer = ReplyAdapter.this.getImageViewer();
                    viewer.setPreviewTarget(loader);
                    viewer.show();
                }
            });
        }
        else
        {
            // Clears the listener a recycled row may still hold, so tapping an empty avatar cannot
            // open a previous reply's picture.
            holder.getAvatar().setOnClickListener(null);
        }
        holder.getComplainView().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reports the whole row view and the position captured at bind time, not the
                // complain view that was tapped.
                listener.onItemClick(holder.itemView,position);
            }
        });
    }

    public void setListener(AnsweringQuestionAdapter.OnItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return replies.size();
    }

    /**
     * notifyDataSetChanged rebinds all rows, which rebuilds the nested image adapters and
     * refreshes the positions held by the click handlers.
     */
    public void setReplies(List<AnswringBookDetailsBean.DataBean.ReplyBean> beanList)
    {
        replies = beanList;
        notifyDataSetChanged();
    }

    private Context getContext()
    {
        return context;
    }

    private ImagePreviewHelper getImageViewer()
    {
        return imageViewer;
    }

    //回复列表项
    public class ReplyViewHolder extends RecyclerView.ViewHolder
    {
        public CircleImageView avatar;//头像

        public TextView nameView;//姓名

        public TextView replyTag;//被回复标签

        public TextView timeView;//时间

        public TextView quizView;//内容

        public TextView complainView;//投诉

        public RoundTextView statusButton;//状态按钮

        public RecyclerView imageList;//图片

        public TagFlowLayout tagLayout;//标签

        public ReplyViewHolder(View itemView)
        {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Called once from the constructor; all ids are looked up in the item_reply layout.
         */
        public final void bindViews(@NonNull View itemView)
        {
            this.avatar = itemView.findViewById(R.id.iv_avatar);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.timeView = itemView.findViewById(R.id.tv_reply_time);
            this.statusButton = itemView.findViewById(R.id.tv_status);
            this.replyTag = itemView.findViewById(R.id.tv_reply_tag);
            this.complainView = itemView.findViewById(R.id.tv_complain);
            LinearLayout container = itemView.findViewById(R.id.ll_query);
            this.quizView = itemView.findViewById(R.id.tv_quiz);
            this.imageList = itemView.findViewById(R.id.rf_container_picture);
            this.tagLayout = itemView.findViewById(R.id.tagFlow);
        }

        private TextView getReplyTag()
        {
            return replyTag;
        }

        private TextView getQuizView()
        {
            return quizView;
        }

        private RecyclerView getImageList()
        {
            return imageList;
        }

        private TagFlowLayout getTagLayout()
        {
            return tagLayout;
        }

        private CircleImageView getAvatar()
        {
            return avatar;
        }

        private TextView getNameView()
        {
            return nameView;
        }

        private TextView getComplainView()
        {
            return complainView;
        }

        private TextView getTimeView()
        {
            return timeView;
        }

        private RoundTextView getStatusButton()
        {
            return statusButton;
        }
    }
}
