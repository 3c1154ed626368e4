/*
 * Dagger component that injects the search result fragment, combining SearchResultModule with what
 * AppComponent exposes.
 */
package com.ixsafen.dznews.di.component.search;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.search.SearchResultModule;
import com.ixsafen.dznews.mvp.ui.search.fragment.SearchResultFragment;

import dagger.Component;

@FragmentScope
@Component(modules = SearchResultModule.class, dependencies = AppComponent.class)
public interface SearchResultComponent {
    void inject(SearchResultFragment fragment);
}
