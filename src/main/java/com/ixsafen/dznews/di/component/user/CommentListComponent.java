/*
 * Dagger component that injects the user's comment list activity from CommentListModule and
 * AppComponent.
 */
package com.ixsafen.dznews.di.component.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.user.CommentListModule;
import com.ixsafen.dznews.mvp.ui.user.activity.MineCommentActivity;

import dagger.Component;

@FragmentScope
@Component(modules = CommentListModule.class, dependencies = AppComponent.class)
public interface CommentListComponent {
    void inject(MineCommentActivity activity);
}
