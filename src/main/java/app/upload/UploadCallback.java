/*
 * Receives the start, the per-position result and the error events of an image upload.
 */
package app.upload;

import com.cyvetix.youcaiwx.entity.UploadFileBean;

/**
 * 功能描述：监听返回文件结果的回调
 */
public interface UploadCallback {
    void startUploadFile();
    void resultUploadFile(UploadFileBean uploadFileBean,int m);
    void errorUploadFile();

}
