/*
 * Dagger component that injects the push message and reply message fragments from PushModule and
 * AppComponent.
 */
package com.ixsafen.dznews.di.component.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.di.module.user.PushModule;
import com.ixsafen.dznews.mvp.ui.user.fragment.MessagePushFragment;
import com.ixsafen.dznews.mvp.ui.user.fragment.MessageReplyFragment;

import dagger.Component;

/**
 * Any scoped binding in PushModule must carry ActivityScope, or Dagger rejects the component at
 * compile time.
 */
@ActivityScope
@Component(modules = PushModule.class, dependencies = AppComponent.class)
public interface PushComponent {
    void inject(MessagePushFragment fragment);
    void inject(MessageReplyFragment fragment);
}
