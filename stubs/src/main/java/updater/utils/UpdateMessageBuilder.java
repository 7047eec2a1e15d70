package updater.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * Stand-in for the update library's message helper: the prompt's text, the package size then
 * the release notes.
 */
public class UpdateMessageBuilder {
    public static String buildMessage(Context context, UpdateEntity updateEntity) {
        StringBuilder message = new StringBuilder();
        if (updateEntity.getSize() > 0) {
            message.append(Formatter.formatShortFileSize(context, updateEntity.getSize() * 1024)).append('\n');
        }
        if (!TextUtils.isEmpty(updateEntity.getUpdateContent())) {
            message.append(updateEntity.getUpdateContent());
        }
        return message.toString();
    }
}
