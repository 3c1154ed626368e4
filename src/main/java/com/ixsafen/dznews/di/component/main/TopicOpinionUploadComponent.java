/*
 * Dagger component under FragmentScope that injects TopicOpinionUploadFragment with
 * TopicOpinionUploadModule and AppComponent. Scoped bindings live as long as the one component
 * instance built for the fragment.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.TopicOpinionUploadModule;
import com.ixsafen.dznews.mvp.ui.main.fragment.TopicOpinionUploadFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TopicOpinionUploadModule.class)
public interface TopicOpinionUploadComponent {
    void inject(TopicOpinionUploadFragment topicOpinionUploadFragment);
}
