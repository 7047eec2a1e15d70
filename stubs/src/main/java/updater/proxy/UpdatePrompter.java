package updater.proxy;

import android.support.annotation.NonNull;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * Stand-in for the update library's prompter interface: shows a found update and may start its
 * download through the given downloader.
 */
public interface UpdatePrompter {
    void showPrompt(@NonNull UpdateEntity updateEntity, @NonNull UpdateDownloader downloader, @NonNull PromptEntity promptEntity);
}
