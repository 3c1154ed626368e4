/*
 * Dagger component under FragmentScope that injects ShortVideoDetailPageFragment with
 * ShortVideoDetailPageModule. It stays separate from the NavigatorListModule graph that serves
 * ShortVideoDetailFragment.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.ShortVideoDetailPageModule;
import com.ixsafen.dznews.mvp.ui.main.column.ShortVideoDetailPageFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ShortVideoDetailPageModule.class)
public interface ShortVideoDetailPageComponent {
    void inject(ShortVideoDetailPageFragment shortVideoDetailPageFragment);
}
