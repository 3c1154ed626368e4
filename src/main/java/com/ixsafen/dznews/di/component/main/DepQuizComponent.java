/*
 * Declares a FragmentScope component that combines AppComponent with DepQuizModule and injects the
 * resulting bindings into a DepQuizActivity.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.DepQuizModule;
import com.ixsafen.dznews.mvp.ui.main.activity.DepQuizActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = DepQuizModule.class)
public interface DepQuizComponent {
    void inject(DepQuizActivity activity);
}
