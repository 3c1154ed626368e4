/*
 * Contract for a presenter with two lifecycle hooks: start and destroy.
 */
package com.dravator.xinhuasdk.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
