/*
 * Declares a FragmentScope component that combines AppComponent with BlockTopMoreListModule and
 * injects the resulting bindings into a BlockTopMoreListFragment.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.BlockTopMoreListModule;
import com.ixsafen.dznews.mvp.ui.main.fragment.BlockTopMoreListFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = BlockTopMoreListModule.class)
public interface BlockTopMoreListComponent {
    void inject(BlockTopMoreListFragment fragment);
}
