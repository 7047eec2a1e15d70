package com.xuexiang.xupdate.entity;

/**
 * Stand-in for the XUpdate library's UpdateEntity (com.github.xuexiangjys:XUpdate is not on Maven
 * Central): what a version check found, filled by the app's parser and read by the prompter.
 */
public class UpdateEntity {
    /**
     * Keeps ignorable, auto-install, force and version code with setters only, unlike XUpdate's
     * UpdateEntity, which has getters for them, so nothing here can read them back.
     */
    private boolean hasUpdate;
    private boolean isIgnorable;
    private boolean isAutoInstall;
    private boolean isForce;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String downloadUrl;
    private long size;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public UpdateEntity setIsIgnorable(boolean isIgnorable) {
        this.isIgnorable = isIgnorable;
        return this;
    }

    public UpdateEntity setIsAutoInstall(boolean isAutoInstall) {
        this.isAutoInstall = isAutoInstall;
        return this;
    }

    public UpdateEntity setForce(boolean force) {
        this.isForce = force;
        return this;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    /** Size of the package in KB. */
    public long getSize() {
        return size;
    }

    public UpdateEntity setSize(long size) {
        this.size = size;
        return this;
    }
}
