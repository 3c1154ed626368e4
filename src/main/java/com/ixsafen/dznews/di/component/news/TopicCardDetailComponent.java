/*
 * Dagger component for the topic card detail activity and its two opinion fragments, one showing
 * detail and one a list. All of them resolve bindings from TopicCardDetailModule and AppComponent.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.TopicCardDetailModule;
import com.ixsafen.dznews.mvp.ui.news.activity.TopicCardDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.fragment.TopicOpinionDetailFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.TopicOpinionListFragment;

import dagger.Component;

@FragmentScope
@Component(modules = TopicCardDetailModule.class, dependencies = AppComponent.class)
public interface TopicCardDetailComponent {
    /**
     * Injecting the activity and its fragments from the same instance makes FragmentScope bindings
     * common to them.
     */
    void inject(TopicCardDetailActivity activity);

    void inject(TopicOpinionDetailFragment fragment);

    void inject(TopicOpinionListFragment fragment);
}
