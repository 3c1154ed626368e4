/*
 * Lets the owner of the list create item holders and fill them: the adapter calls initHolder on
 * create and bindingData on each bind.
 */
package com.ixsafen.dznews.mvp.ui.widget.horizontalblock;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 为horizontal RecyclerView提供holder定义与数据绑定
 * @param <T>
 */
public interface IRecommendBindingData<T> {
    void bindingData(T data, RecyclerView.ViewHolder layoutPos);
    RecyclerView.ViewHolder initHolder(View view);
}
