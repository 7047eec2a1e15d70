/*
 * Turns the update-check JSON into an UpdateEntity with Gson, or returns null when the response
 * has no data object.
 */
package app.update;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.home.UpdateBean;
import com.xuexiang.xupdate.entity.UpdateEntity;

import updater.proxy.UpdateResponseParser;

/**
 * UpdateResponseParser
 *
 */

public class UpdateParser implements UpdateResponseParser {

    @Override
    public UpdateEntity parseResponse(String response) throws Exception {
        // 解析json
        Gson gson = new Gson();
        UpdateBean updateData = gson.fromJson(response, UpdateBean.class);
        UpdateBean.DataBean data;
        if ((data = updateData.getData()) != null) {
            // Only updatestatus 1 forces the update; any other value, such as 0, leaves it
            // optional.
            boolean updateStatus = (data.getUpdatestatus() == 1);

            UpdateEntity updateEntity = new UpdateEntity();
            // Every result is marked ignorable and auto-installing; size is apksize times 1024,
            // e.g. 2048 becomes 2097152.
            updateEntity.setHasUpdate(data.isIs_update())
                    .setIsIgnorable(true)
                    .setIsAutoInstall(true)
                    .setForce(updateStatus)
                    .setVersionCode(data.getVersioncode())
                    .setVersionName(data.getVersionname())
                    .setUpdateContent(data.getModifycontent())
                    .setDownloadUrl(data.getDownloadurl())
                    .setSize(data.getApksize() * 1024);

            return updateEntity;

        }

        return null;
    }

}
