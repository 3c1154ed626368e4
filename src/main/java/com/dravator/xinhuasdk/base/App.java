package com.dravator.xinhuasdk.base;

import com.dravator.xinhuasdk.di.component.AppComponent;

/**
 * Implemented by the Application, so any {@code getApplication()} reaches the AppComponent.
 */
public interface App {
    AppComponent getAppComponent();
}
