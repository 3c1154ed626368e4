/*
 * Contract for a view: show or hide loading, show messages, launch activities, close itself.
 */
package com.dravator.xinhuasdk.mvp;

import android.content.Intent;

public interface IView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void launchActivity(Intent intent);

    void killMyself();
}
