/*
 * Dagger component used only by the photo browsing activity, combining PhotoBrowModule with the
 * dependencies AppComponent exposes.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.PhotoBrowModule;
import com.ixsafen.dznews.mvp.ui.news.activity.PhotoBrowActivity;

import dagger.Component;

@FragmentScope
@Component(modules = PhotoBrowModule.class, dependencies = AppComponent.class)
public interface PhotoBrowComponent {

    /**
     * Injection fills the activity's annotated fields.
     */
    void inject(PhotoBrowActivity activity);

}
