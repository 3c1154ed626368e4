/*
 * Dagger component under FragmentScope through which TabNewsFragment and TabBrilliantFragment both
 * take dependencies from TabNewsModule and AppComponent. Each gets its own inject overload because
 * injection follows the declared parameter type.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.TabNewsModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabBrilliantFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNewsFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TabNewsModule.class)
public interface TabNewsComponent {
    void inject(TabNewsFragment tabNewsFragment);

    void inject(TabBrilliantFragment tabBrilliantFragment);
}
