/*
 * Dagger component for live-detail screens whose single injection target is the program menu
 * fragment, fed by LiveDetailModule and AppComponent.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.LiveDetailModule;
import com.ixsafen.dznews.mvp.ui.news.fragment.ProgramMenuFragment;

import dagger.Component;

@FragmentScope
@Component(modules = LiveDetailModule.class, dependencies = AppComponent.class)
public interface LiveDetailComponent {

    /**
     * Call this before the fragment reads any of its injected fields, since Dagger sets them here.
     */
    void inject(ProgramMenuFragment programMenuFragment);
}
