/*
 * Dagger component that injects the "more" subject list activity from SubjectMoreListModule and
 * the bindings AppComponent exposes.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.SubjectMoreListModule;
import com.ixsafen.dznews.mvp.ui.news.activity.SubjectMoreListActivity;

import dagger.Component;

@FragmentScope
@Component(modules = SubjectMoreListModule.class, dependencies = AppComponent.class)
public interface SubjectMoreListComponent {
    /**
     * Its single injection point.
     */
    void inject(SubjectMoreListActivity activity);
}
