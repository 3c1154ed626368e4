/*
 * Dagger component under FragmentScope that injects TabNineGridFragment from NineGridModule and
 * AppComponent. Bindings with its scope are cached per built component instance.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.NineGridModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNineGridFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = NineGridModule.class)
public interface NineGridComponent {
    void inject(TabNineGridFragment homeFragment);
}
