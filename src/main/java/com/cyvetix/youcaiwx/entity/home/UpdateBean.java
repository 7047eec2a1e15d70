/*
 * Holds code, msg and data, where data carries the version fields, all with getters only.
 */
package com.cyvetix.youcaiwx.entity.home;

/**
 * The version check: the newest version and whether this one must update.
 */
public class UpdateBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * is_update is a boolean read through isIs_update, while updatestatus is a separate int;
         * the two are independent fields.
         */
        private boolean is_update;
        private int updatestatus;
        private int versioncode;
        private String versionname;
        private String modifycontent;
        private String downloadurl;
        /**
         * apksize is a long, so values above Integer.MAX_VALUE fit.
         */
        private long apksize;

        public boolean isIs_update() {
            return is_update;
        }

        public int getUpdatestatus() {
            return updatestatus;
        }

        public int getVersioncode() {
            return versioncode;
        }

        public String getVersionname() {
            return versionname;
        }

        public String getModifycontent() {
            return modifycontent;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public long getApksize() {
            return apksize;
        }
    }
}
