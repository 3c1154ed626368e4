/*
 * Dagger component that injects the user collection activity with bindings from
 * UserCollectionModule and AppComponent.
 */
package com.ixsafen.dznews.di.component.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.user.UserCollectionModule;
import com.ixsafen.dznews.mvp.ui.user.activity.UserCollectionActivity;

import dagger.Component;

@FragmentScope
@Component(modules = UserCollectionModule.class, dependencies = AppComponent.class)
public interface UserCollectionComponent {

    void inject(UserCollectionActivity userCollectionActivity);

}
