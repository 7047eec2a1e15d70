/*
 * Holds the reply of the image upload. Code and msg have setters, but data can only be read. Check
 * code before using data, since data is null when the reply carries none.
 */
package com.cyvetix.youcaiwx.entity;

/**
 * /upload/Index/uploadImage: data.image_url is the address of the stored image.
 */
public class UploadFileBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }
}
