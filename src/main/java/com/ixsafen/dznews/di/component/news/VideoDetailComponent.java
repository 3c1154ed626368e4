/*
 * Dagger component that injects the video detail activity with bindings from VideoDetailModule and
 * AppComponent.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.VideoDetailModule;
import com.ixsafen.dznews.mvp.ui.news.activity.VideoDetailActivity;

import dagger.Component;

@FragmentScope
@Component(modules = VideoDetailModule.class, dependencies = AppComponent.class)
public interface VideoDetailComponent {
    void inject(VideoDetailActivity activity);
}
