/*
 * Declares the status-page operations an implementation offers: one show method per state,
 * overloads that also take a drawable resource id and/or a message to put on that page, and a hook
 * for attaching a Transport to any Callback class.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp;

import android.support.annotation.DrawableRes;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.core.Transport;

/**
 * 描述:五种状态页包括:"无数据"状态页、"加载错误"状态页、"无网络"状态页、"加载中"状态页、"加载成功"状态页
 */
public interface EmptyLoadEngine {

    /**
     * Keys for the status-to-Callback maps; SUCCESS serves only as the default-page marker and has
     * no register method.
     */
    int EMPTY_STATUS_ERROR     = 1;
    int EMPTY_STATUS_LOADING   = 3;
    int EMPTY_STATUS_NO_DATA   = 0;
    int EMPTY_STATUS_NO_NETWORK= 2;
    int EMPTY_STATUS_SUCCESS   = 4;

    /**------------------- 内置加载功能--------------------------------*/

    /**
     * 显示主页面
     */
    void showSuccess();

    /**
     * 显示加载中
     */
    void showLoading();

    void showLoading(String message);


    /**
     * 显示加载无数据
     */
    void showDataEmpty();

    void showDataEmpty(@DrawableRes int drawid);

    void showDataEmpty(@DrawableRes int drawid,String message);

    void showDataEmpty(String message);


    /**
     * 显示加载错误
     */
    void showLoadError();

    void showLoadError(@DrawableRes int drawid);

    void showLoadError(@DrawableRes int drawid,String message);

    void showLoadError(String message);


    /**
     * 显示无网络
     */
    void showNoNetWork();

    void showNoNetWork(@DrawableRes int drawid);

    void showNoNetWork(@DrawableRes int drawid, String message);

    void showNoNetWork(String message);

    /**
     * 通过class载入view
     *
     * @param targetCallback callback的class
     * @param transport      callback回调
     */
    void setCallBackEvent(Class<? extends Callback> targetCallback, Transport transport);
}
