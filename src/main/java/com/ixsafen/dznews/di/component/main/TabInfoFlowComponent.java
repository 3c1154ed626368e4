/*
 * Dagger component under FragmentScope that serves the four info-flow tab fragments, A through D,
 * from the single TabInfoFlowModule and AppComponent. Each fragment builds its own component.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.TabInfoFlowModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabInfoFlowAFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabInfoFlowBFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabInfoFlowCFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabInfoFlowDFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TabInfoFlowModule.class)
public interface TabInfoFlowComponent {
    void inject(TabInfoFlowAFragment tabInfoFlowAFragment);

    void inject(TabInfoFlowBFragment tabInfoFlowBFragment);

    void inject(TabInfoFlowCFragment tabInfoFlowCFragment);

    void inject(TabInfoFlowDFragment tabInfoFlowDFragment);
}
