/*
 * Dagger component for one fragment scope that injects NoahLiveListModule's bindings, layered on
 * AppComponent, into NoahLiveListFragment.
 */
package com.dravator.live.di;

import com.dravator.live.fragment.NoahLiveListFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = NoahLiveListModule.class,dependencies = {AppComponent.class})
public interface NoahLiveListComponent {
    void inject(NoahLiveListFragment noahLiveListFragment);
}
