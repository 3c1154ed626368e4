/*
 * Contract for a model layer whose only duty is releasing its resources.
 */
package com.dravator.xinhuasdk.mvp;

public interface IModel {
    /**
     * 用来销毁Model使用到的资源
     */
    void onDestroy();
}
