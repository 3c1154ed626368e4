package com.dravator.xinhuasdk.base.fragment;

/**
 * @describe Fragment回退键事件处理
 */
public interface FragmentBackHandler {

    /**
     * 处理Fragment的回退事件
     *
     * @return true:消耗掉该事件。false:该事件传递给Activity处理
     */
    boolean onBackPressed();
}
