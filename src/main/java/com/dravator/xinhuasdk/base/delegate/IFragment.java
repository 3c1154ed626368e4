/*
 * Hooks a fragment implements to state event-bus use, accept data of any type through setData, and
 * build its component from the AppComponent.
 */
package com.dravator.xinhuasdk.base.delegate;

import com.dravator.xinhuasdk.di.component.AppComponent;

public interface IFragment {

    boolean useEventBus();

    void setData(Object data);

    void setupFragmentComponent(AppComponent appComponent);
}
