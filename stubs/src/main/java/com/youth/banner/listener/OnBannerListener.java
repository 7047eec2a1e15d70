/*
 * Stand-in for youth Banner's OnBannerListener (com.youth.banner, not served by Maven Central):
 * told which page of the banner was clicked.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
