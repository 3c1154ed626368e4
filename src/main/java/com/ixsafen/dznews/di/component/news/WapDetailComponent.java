/*
 * Dagger component that injects the web-page detail activity using WapDetailModule and the
 * bindings AppComponent exposes.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.WapDetailModule;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import dagger.Component;

@FragmentScope
@Component(modules = WapDetailModule.class, dependencies = AppComponent.class)
public interface WapDetailComponent {

    void inject(WapDetailActivity activity);
}
