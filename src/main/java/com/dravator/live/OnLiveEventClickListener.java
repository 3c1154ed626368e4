/*
 * Host callbacks for user info, login, sharing and picture taps; the reports adapter calls
 * onAtlasPictureClick on its context.
 */
package com.dravator.live;

public interface OnLiveEventClickListener {
    // 加载用户信息
    void loadUserInfo();

    // 跳转到登陆界面
    void goToLoginActivity();

    // 打开分享
    void onShareClick();

    // 点击播报图片
    void onAtlasPictureClick(String[] imgs, int position);
}
