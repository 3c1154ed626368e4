/*
 * Dagger component under FragmentScope that injects only NavigatorListFFragment. It uses
 * NavigatorListFModule, kept apart from NavigatorListModule, plus the objects AppComponent
 * exposes.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.NavigatorListFModule;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListFFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = NavigatorListFModule.class)
public interface NavigatorListFComponent {
    void inject(NavigatorListFFragment navigatorListFFragment);
}
