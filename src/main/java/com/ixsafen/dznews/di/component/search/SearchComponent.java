/*
 * Dagger component that injects the search tab fragment with bindings from SearchModule and
 * AppComponent.
 */
package com.ixsafen.dznews.di.component.search;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.search.SearchModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabSearchFragment;

import dagger.Component;

@FragmentScope
@Component(modules = SearchModule.class, dependencies = AppComponent.class)
public interface SearchComponent {
    void inject(TabSearchFragment fragment);
}
