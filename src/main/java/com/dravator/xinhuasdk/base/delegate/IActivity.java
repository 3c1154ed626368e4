/*
 * Hooks an activity implements to say whether it uses an event bus and fragments, and to build its
 * component from the AppComponent.
 */
package com.dravator.xinhuasdk.base.delegate;

import com.dravator.xinhuasdk.di.component.AppComponent;

public interface IActivity {

    boolean useEventBus();

    boolean useFragment();

    void setupActivityComponent(AppComponent appComponent);
}
