/*
 * Dagger component under FragmentScope that injects TabLearnFragment from LearnModule and
 * AppComponent. Bindings with its scope are cached for as long as one built component lives.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.LearnModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLearnFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LearnModule.class)
public interface LearnComponent {
    void inject(TabLearnFragment homeFragment);
}
