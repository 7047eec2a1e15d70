/*
 * Shows one study note in a popup anchored to the right edge. A sticky DownloadListBean event
 * supplies the user and note ids, and those ids start a NoteApi detail request that has this popup
 * as its callback. getNoteDetails fills in the formatted time, the times text, the content and an
 * optional image thumbnail. It also stores the ids that shareButton passes to StudyNotesActivity.
 * The delete button opens a confirm dialog that asks NoteApi to delete the note and notifies the
 * ActionListener; getNoteDeleteBean then reports the outcome as a toast. Registration on the
 * default EventBus is made in the constructor, made again in showPopup if it is missing, and
 * dropped on dismiss.
 */
package app.ui.popup.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.course.GetNotoStudyBean;
import com.cyvetix.youcaiwx.entity.course.NoteDeleteBean;
import com.cyvetix.youcaiwx.entity.course.NoteDetailsBean;
import com.cyvetix.youcaiwx.entity.course.NoteStudyBean;
import com.cyvetix.youcaiwx.entity.download.DownloadListBean;
import com.cyvetix.youcaiwx.entity.user.MeNotesBean;
import com.cyvetix.youcaiwx.module.course.player.StudyNotesActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.toast.CustomToast;
import app.api.request.NoteApi;
import app.preview.core.transfer.ImagePreviewHelper;
import app.preview.viewer.core.PreviewConfig;
import app.preview.core.style.index.ImageLoadCallback;
import app.preview.core.style.progress.ImagePlaceholderFactory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.common.image.ImageLoader2;
import app.common.util.DensityUtil;
import app.api.callback.ActionClickListener;

public class NoteDetailPopup implements
      ActionClickListener,
      View.OnClickListener {
   /**
    * The size is fixed at construction from the height argument.
    */
   public final PopupWindow popupWindow;
   public ActionListener actionListener;
   /**
    * Image URLs handed to the previewer. Each detail response that has a note image appends one
    * entry, and nothing here removes entries.
    */
   public final List<String> images;
   public ImagePreviewHelper photoHelper;
   public Context context;
   public TextView titleText;
   public TextView timeText;
   public TextView contentText;
   public ImageView moreButton;
   public ImageView shareButton;
   public Toolbar toolbar;
   /**
    * Raw value that formatTime turns into the title as minutes:seconds; it is also passed to the
    * edit screen unchanged.
    */
   public int watchTime;
   public String times;
   public String noteContent;
   public String noteImage;
   /**
    * Stays null until the sticky event arrives, so a delete confirmed before then sends no
    * request.
    */
   public NoteApi presenter;
   /**
    * Set first from the event bundle, then overwritten by the note id in the detail response.
    */
   public int noteId;
   public int userId;
   public int courseId;
   public int videoId;
   public int sectionId;
   public int packageId;
   public ImageView deleteButton;
   public LoadingLayout loadingLayout;

   public NoteDetailPopup(Context context, int height) {
      this.context = context;
      View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_note_detail, null);
      // Registers on the shared bus right away, so a sticky event posted earlier is delivered at
      // once; it unregisters when the popup is dismissed.
      EventBus.getDefault().register(this);
      LinearLayout linear = (LinearLayout) contentView.findViewById(R.id.linear);
      titleText = (TextView) contentView.findViewById(R.id.notes_title_text);
      timeText = (TextView) contentView.findViewById(R.id.notes_time_text);
      loadingLayout = (LoadingLayout) contentView.findViewById(R.id.loadingLayout);
      contentText = (TextView) contentView.findViewById(R.id.notes_content_text);
      moreButton = (ImageView) contentView.findViewById(R.id.photo_imageView);
      shareButton = (ImageView) contentView.findViewById(R.id.share_imageView);
      deleteButton = (ImageView) contentView.findViewById(R.id.delete_imageView);
      toolbar = (Toolbar) contentView.findViewById(R.id.toolbar);

      deleteButton.setOnClickListener(this);
      shareButton.setOnClickListener(this);

      images = new ArrayList<>();

      if (context != null) {
         photoHelper = ImagePreviewHelper.create(context);
      } else {
         photoHelper = ImagePreviewHelper.create(context);
      }
      // Width is two thirds of the height, e.g. a height of 900 gives a 600 by 900 window.
      popupWindow = new PopupWindow(contentView, height * 2 / 3, height);
      popupWindow.setClippingEnabled(false);
      popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
         @Override
         public void onDismiss() {
            EventBus.getDefault().unregister(NoteDetailPopup.this);
         }
      });

      if (loadingLayout != null) {
         loadingLayout.showContent();
      }

      loadingLayout.setRetryListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {

         }
      });
   }

   /**
    * Splits the argument into whole minutes and a remainder below 60, each padded to two digits:
    * 125 gives "02:05" and 59 gives "00:59". Minutes are not capped, so 6000 gives "100:00".
    */
   public static String formatTime(long ms) {
      String strMs = "";

      long m = ms / 60;
      ms = Math.round(ms % 60);
      if (m < 10) strMs += "0";
      strMs += m + ":";
      if (ms < 10) strMs += "0";
      strMs += ms;
      return strMs;
   }

   public void dismissPopup() {
      popupWindow.dismiss();
   }


   /**
    * State 1 and state 2 each show a long bottom toast with its own message, and any other state
    * shows nothing. When bean is non-null, its data must be non-null too.
    */
   @Override
   public void getNoteDeleteBean(NoteDeleteBean bean) {
      if (bean != null) {
         NoteDeleteBean.DataBean data = bean.getData();
         if (data.getState() == 1) {
            CustomToast.showBottomLong(context, "删除成功");

         } else if (data.getState() == 2) {
            CustomToast.showBottomLong(context, "删除失败");
         }
      }
   }


   /**
    * Copies every detail field before touching views, so a later edit or delete uses the ids of
    * the note on screen. A null data block switches the loading layout to its loading state, and a
    * null bean changes nothing.
    */
   @Override
   public void getNoteDetails(NoteDetailsBean bean) {
      if (bean != null) {
         NoteDetailsBean.DataBean list = bean.getData();
         if (list != null) {
            watchTime = list.getWatch_time();
            times = list.getTimes();
            noteContent = list.getNote_content();
            noteId = list.getNote_id();
            noteImage = list.getNote_img();
            String formatTime = formatTime(watchTime);
            courseId = list.getCourse_id();
            videoId = list.getVideo_id();
            packageId = list.getPackage_id();
            sectionId = list.getSection_id();


            // formatTime always returns a string, so the title is always set.
            if (formatTime != null) {
               titleText.setText(formatTime);
            }
            if (times != null) {
               timeText.setText(times);
            }
            if (noteContent != null) {
               contentText.setText(noteContent);
            }

            // An image string of one character or less counts as no image and hides the thumbnail
            // button.
            if (noteImage != null && noteImage.length() > 1) {
               images.add(noteImage);
               if (images != null && images.size() > 0) {
                  moreButton.setVisibility(View.VISIBLE);
                  setupImageAdapter();
               } else {
                  moreButton.setVisibility(View.GONE);
               }
            } else {
               moreButton.setVisibility(View.GONE);
            }

            if (loadingLayout != null) {
               loadingLayout.showContent();
            }
         } else {
            if (loadingLayout != null) {
               loadingLayout.showLoading();
            }

         }
      }
   }

   /**
    * Lets the caller decide what the toolbar's navigation icon does, such as dismissing this
    * popup.
    */
   public void setNavigationClickListener(View.OnClickListener listener) {
      toolbar.setNavigationOnClickListener(listener);
   }

   /**
    * Registers again because dismissal unregisters, so the same popup can be shown again and still
    * receive events. Outside touches do not close it.
    */
   public void showPopup(View v) {
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }
      popupWindow.setAnimationStyle(R.style.PopupWindowTheme2);
      popupWindow.showAtLocation(v, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);
      popupWindow.setOutsideTouchable(false);
      popupWindow.update();
   }


   /**
    * Callbacks of ActionClickListener that this popup leaves empty.
    */
   @Override
   public void getMianNoteBean(MeNotesBean bean) {

   }

   @Override
   public void getNoteStudyBean(NoteStudyBean bean) {

   }

   @Override
   public void getNodeStudyGetBean(GetNotoStudyBean bean) {

   }

   /**
    * shareButton opens StudyNotesActivity with type_alter 2 and the fields stored by
    * getNoteDetails and the event.
    */
   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.share_imageView:
            //修改
            Intent intent = new Intent(context, StudyNotesActivity.class);
            Bundle bundle = new Bundle();
            // The key strings, including note_imag and wath_time, are what StudyNotesActivity
            // receives; renaming a key here alone changes what arrives there.
            bundle.putInt("type_alter", 2);
            bundle.putString("note_content", noteContent);
            bundle.putString("note_imag", noteImage);
            bundle.putInt("note_id", noteId);
            bundle.putInt("user_id", userId);
            bundle.putInt("package_id", packageId);
            bundle.putInt("course_id", courseId);
            bundle.putInt("wath_time", watchTime);
            bundle.putInt("video_id", videoId);
            bundle.putInt("section_id", sectionId);
            intent.putExtras(bundle);
            context.startActivity(intent);
            break;
         case R.id.delete_imageView:
            showDeleteDialog();
            break;
      }
   }

   /**
    * 获取全局EventBus广播
    */
   @Subscribe(
         threadMode = ThreadMode.MAIN,
         sticky = true
   )
   public void onEventWechatLoginResult(DownloadListBean downloadListBean) {
      // Only an event carrying a bundle starts a request, and a missing key defaults to 0. Each
      // event builds a new NoteApi with this popup as its callback, replacing any earlier one.
      if (downloadListBean != null) {
         Bundle bundle = downloadListBean.getBundle();
         if (bundle != null) {
            noteId = bundle.getInt("note_id", 0);
            userId = bundle.getInt("user_id", 0);
            presenter = new NoteApi(this);
            if (presenter != null) {
               presenter.loadNoteDetails(userId, noteId);
            }
         }
      }
      // The sticky event is consumed here, so it is not delivered again.
      EventBus.getDefault().removeStickyEvent(downloadListBean);
   }

   /**
    * Loads only noteImage into the thumbnail and replaces the button's click listener on each
    * call. A tap reads the images list as it is at tap time, so the preview and its count cover
    * every image appended so far.
    */
   public void setupImageAdapter() {

      // RESOURCE disk caching stores the transformed image, so the 2 dp rounding is not redone
      // from the source on reload.
      RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.ic_launcher_image)
            .error(R.mipmap.ic_header_error_image)
            .transform(new RoundedCorners(DensityUtil.dpToPx(2.0F)))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

      // Loads the thumbnail with rounded corners; a tap opens the full preview over all collected
      // images.
      ImageLoader2.load(context, noteImage, moreButton, options);

      moreButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            PreviewConfig.Builder builder = PreviewConfig.builder();

            builder.setImages(images);

            builder.setPreviewImages(images);

            builder.setPlaceholder(R.mipmap.ic_launcher_image);

            builder.setErrorImage(R.mipmap.ic_launcher_image);

            builder.setPlaceholderFactory(new ImagePlaceholderFactory());

            builder.setCallback(new ImageLoadCallback());

            builder.setPreviewEnabled(true);

            builder.setImageCount(images.size());

            PreviewConfig loader = builder.build(moreButton, noteImage);

            photoHelper.setLoader(loader);

            //preview invoked here.
            photoHelper.show();
         }
      });
   }

   /**
    * Not cancelable, so the back key and outside taps leave it open; only the two buttons close
    * it.
    */
   public final void showDeleteDialog() {
      AlertDialog.Builder alert = new AlertDialog.Builder(context);
      alert.setCancelable(false);
      View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_recording, null);
      alert.setView(dialogView);
      TextView cancelTextView = (TextView) dialogView.findViewById(R.id.dialog_android_cancel);
      TextView confirmTextView = (TextView) dialogView.findViewById(R.id.dialog_android_confirm);

      final AlertDialog dialog = alert.create();

      // Set onClickListener
      cancelTextView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            dialog.dismiss();
         }
      });

      // The delete request and the ActionListener fire together without waiting for the server
      // result, which arrives later in getNoteDeleteBean.
      confirmTextView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (presenter != null) {
               presenter.deleteNote(userId, noteId);
            }

            if (actionListener != null) {
               actionListener.onAction(v);
            }

            dialog.dismiss();
         }
      });

      // The window attributes below are set after show(), so they override the layout the dialog
      // applies when it first appears.
      dialog.show();

      //To change size and positon of a dialog.
      Window dialogWindow = dialog.getWindow();
      if (dialogWindow != null) {
         WindowManager.LayoutParams lp = dialogWindow.getAttributes();
         dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
         lp.gravity = Gravity.CENTER;
         lp.width = context.getResources().getDimensionPixelOffset(R.dimen.action_edit_width);
         lp.height = context.getResources().getDimensionPixelOffset(R.dimen.action_edit_height);
         dialog.getWindow().setAttributes(lp);
      }
   }

   public void setActionListener(ActionListener listener) {
      this.actionListener = listener;
   }

   /**
    * Receives the confirm button's view right after a delete is requested.
    */
   public interface ActionListener {
      void onAction(View view);
   }
}
