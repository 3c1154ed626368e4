/*
 * Declares a FragmentScope component built on AppComponent and AreaCenterModule whose two inject
 * overloads fill AreaCenterActivity and SearchAreaCenterActivity from the same set of bindings.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.AreaCenterModule;
import com.ixsafen.dznews.mvp.ui.main.activity.AreaCenterActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.SearchAreaCenterActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = AreaCenterModule.class)
public interface AreaCenterComponent {
    void inject(AreaCenterActivity activity);
    void inject(SearchAreaCenterActivity activity);

}
