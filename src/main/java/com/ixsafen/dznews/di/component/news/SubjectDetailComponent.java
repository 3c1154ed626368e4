/*
 * Dagger component serving the subject detail fragment and its three lettered variants. All draw
 * on SubjectDetailModule and AppComponent through one injection interface.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.SubjectDetailModule;
import com.ixsafen.dznews.mvp.ui.news.fragment.SubjectDetailAFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.SubjectDetailBFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.SubjectDetailCFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.SubjectDetailFragment;

import dagger.Component;

@FragmentScope
@Component(modules = SubjectDetailModule.class, dependencies = AppComponent.class)
public interface SubjectDetailComponent {
    /**
     * Each fragment type has its own overload, and Dagger picks it by the argument's static type.
     * A FragmentScope binding is shared only among fragments injected by one component instance.
     */
    void inject(SubjectDetailFragment fragment);
    void inject(SubjectDetailAFragment fragment);
    void inject(SubjectDetailBFragment fragment);
    void inject(SubjectDetailCFragment fragment);
}
