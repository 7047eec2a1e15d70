package com.xuexiang.xupdate.entity;

/**
 * Stand-in for the XUpdate library's PromptEntity: how the update prompt should look. The app's
 * prompter draws its own dialog, so only the theme colour is kept.
 */
public class PromptEntity {
    private int themeColor = -1;

    public int getThemeColor() {
        return themeColor;
    }

    public PromptEntity setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        return this;
    }
}
