/*
 * Prompts the user about an available update with a non-cancellable AlertDialog and, on
 * confirmation, starts the download while ProgressHelper shows its progress. showPrompt ignores
 * the PromptEntity and delegates to showUpdateDialog; the stored context is used both for this
 * dialog and for the progress dialog, so it must be able to host dialogs.
 */
package app.update;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.cyvetix.youcaiwx.R;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;

import updater.listener.DownloadCallback;
import updater.proxy.UpdateDownloader;
import updater.proxy.UpdatePrompter;
import updater.utils.UpdateMessageBuilder;

public class UpdatePromptDialog implements UpdatePrompter {
    public Context context;
    public UpdatePromptDialog(Context context){
        this.context = context;
    }
    @Override
    public void showPrompt(@NonNull UpdateEntity updateEntity, @NonNull UpdateDownloader downloader, @NonNull PromptEntity promptEntity) {
        showUpdateDialog(updateEntity, downloader);
    }

    /**
     * 显示版本更新提示
     *
     */
    public final void showUpdateDialog(@NonNull final UpdateEntity updateEntity,  @NonNull final UpdateDownloader downloader) {
        // The body text is built from the update entity, and the title string is formatted with
        // its version name.
        String content = UpdateMessageBuilder.buildMessage(context, updateEntity);
        // Declining just closes the dialog, and setCancelable(false) means the back key cannot
        // dismiss it.
        new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.WhetherToUpgrade, updateEntity.getVersionName()))
                .setMessage(content)
                .setPositiveButton(context.getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Download callbacks drive the shared progress dialog: shown on start,
                        // closed on completion or error.
                        downloader.download(updateEntity, new DownloadCallback() {
                            @Override
                            public void onStart() {
                                ProgressHelper.showDialog(context, context.getResources().getString(R.string.DownloadProgress), false);
                            }

                            @Override
                            public boolean onFileDownloaded(File file) {
                                ProgressHelper.dismissDialog();
                                return true;
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                ProgressHelper.dismissDialog();
                            }

                            @Override
                            public void onProgress(float progress, long total) {
                                // progress is scaled by 100 and rounded, e.g. 0.456 becomes 46;
                                // reaching 100 also closes the dialog through ProgressHelper.
                                ProgressHelper.setProgress(Math.round(progress * 100));
                            }
                        });
                    }
                })
                .setNegativeButton(context.getResources().getString(R.string.NotToUpgrade), null)
                .setCancelable(false)
                .create().show();
    }



}
