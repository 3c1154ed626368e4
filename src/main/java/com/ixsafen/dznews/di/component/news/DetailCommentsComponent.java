/*
 * Dagger component that fills the injected fields of the comments activity and its two comment
 * fragments. It draws bindings from DetailCommentsModule and from what AppComponent exposes.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.DetailCommentsModule;
import com.ixsafen.dznews.mvp.ui.news.activity.DetailCommentsActivity;
import com.ixsafen.dznews.mvp.ui.news.fragment.DetailCommentFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.ProgramCommentFragment;

import dagger.Component;

/**
 * Any FragmentScope bindings are created once per component instance, so the activity and
 * fragments share them only when injected by the same instance.
 */
@FragmentScope
@Component(modules = DetailCommentsModule.class, dependencies = AppComponent.class)
public interface DetailCommentsComponent {
    void inject(DetailCommentsActivity activity);
    void inject(DetailCommentFragment fragment);
    void inject(ProgramCommentFragment fragment);
}
