/*
 * Shows movie subjects in a RecyclerView, one row per entry with its title text and a small poster
 * image. createItemViewHolder inflates item_movie into a MovieViewHolder, and bindItemViewHolder
 * fills that holder from the entry at the same position in subjects. getItemCount returns 0 while
 * subjects is null, so rows are only bound once a list has been supplied.
 */
package app.dialog.adapter;

import com.cyvetix.youcaiwx.R;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.entity.MovieBean.SubjectsBean;

import java.util.List;

import recycler.decoration.ItemClickAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/*******************************************
 * 功能：影视列表
 *******************************************/

public class MovieAdapter extends ItemClickAdapter<SubjectsBean, MovieAdapter.MovieViewHolder> {
    //数据源
    public List<SubjectsBean> subjects;
    //上下文
    public Context mContext;

    public MovieAdapter(List<SubjectsBean> list, Context context) {
        this.subjects = list;
        this.mContext = context;
    }

    @Override
    public MovieViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        View holder = LayoutInflater.from(mContext).inflate(R.layout.item_movie, parent, false);
        return new MovieViewHolder(holder);
    }

    @Override
    public void  bindItemViewHolder(MovieViewHolder plansViewHolder, int position) {
        // The position indexes subjects directly, so the list must still hold at least position +
        // 1 entries when a row is bound.
        SubjectsBean applyCenterBean = subjects.get(position);
        String title = applyCenterBean.getTitle();
        MovieViewHolder.getTitle(plansViewHolder).setText(title);

        // getImages() is read without a check, so every subject needs a non-null images object for
        // its small URL.
        String img = applyCenterBean.getImages().getSmall();
        // Glide shows icon_default while the request runs and image_loaderror if it fails, keeps
        // results in memory, caches on disk with the ALL strategy and marks the load as high
        // priority.
        Glide.with(mContext).load(img)
                .placeholder(R.mipmap.icon_default).error(R.mipmap.image_loaderror).skipMemoryCache(false)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).
                priority(Priority.HIGH).into(MovieViewHolder.getPoster(plansViewHolder));
    }

    /**
     * Holds the poster and title views, looked up once per inflated row so that binding does not
     * search the view tree again.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        //海报
        public ImageView poster;
        //影片名字
        public TextView title;


        public MovieViewHolder(View view) {
            super(view);
            initViews(view);
        }

        public static TextView getTitle(MovieViewHolder movieViewHolder) {
            return movieViewHolder.title;
        }

        public static ImageView getPoster(MovieViewHolder movieViewHolder) {
            return movieViewHolder.poster;
        }


        public final void initViews(@NonNull View view) {
            poster =  view.findViewById(R.id.poster);
            title =  view.findViewById(R.id.title_224);
        }
    }

    @Override
    public int getItemCount() {
        return subjects == null ? 0 : subjects.size();
    }
}
