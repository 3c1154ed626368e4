/*
 * Dagger component under FragmentScope that injects TabMediaFragment from MediaModule and
 * AppComponent. Bindings with its scope are cached for as long as one built component lives.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.MediaModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMediaFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MediaModule.class)
public interface MediaComponent {
    void inject(TabMediaFragment homeFragment);
}
