/*
 * Dagger component for one activity scope: it builds NoahLiveDetailModule's bindings, uses
 * AppComponent as a dependency, and injects the result into NoahLiveDetailActivity.
 */
package com.dravator.live.di;

import com.dravator.live.activity.NoahLiveDetailActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = NoahLiveDetailModule.class,dependencies = {AppComponent.class})
public interface NoahLiveDetailComponent {
    void inject(NoahLiveDetailActivity noahLiveDetailActivity);
}
