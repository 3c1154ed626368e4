/*
 * Maps a value of type T to the Callback class chosen for it.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.core;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

public interface Convertor<T> {
    Class<? extends Callback> map(T t);
}
