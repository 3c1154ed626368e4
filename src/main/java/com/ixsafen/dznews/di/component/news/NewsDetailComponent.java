/*
 * Dagger component that injects the news detail activity and its fragment, using bindings from
 * NewsDetailModule plus those AppComponent exposes.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.NewsDetailModule;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.fragment.NewsDetailFragment;

import dagger.Component;

/**
 * The generated builder needs an AppComponent before build succeeds.
 */
@FragmentScope
@Component(modules = NewsDetailModule.class, dependencies = AppComponent.class)
public interface NewsDetailComponent {
    void inject(NewsDetailActivity activity);
    void inject(NewsDetailFragment fragment);
}
