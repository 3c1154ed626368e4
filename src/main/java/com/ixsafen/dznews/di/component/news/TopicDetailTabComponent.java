/*
 * Dagger component pairing TopicDetailTabModule with AppComponent. It declares no inject methods,
 * so no class is injected through it directly.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.TopicDetailTabModule;

import dagger.Component;

@FragmentScope
@Component(modules = TopicDetailTabModule.class, dependencies = AppComponent.class)
public interface TopicDetailTabComponent {
}
