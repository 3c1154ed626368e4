/*
 * Dagger component under FragmentScope that injects MySubscriptionFragment using
 * MySubscriptionModule together with what AppComponent exposes. A fresh component per fragment
 * gives that fragment its own scoped objects.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.MySubscriptionModule;
import com.ixsafen.dznews.mvp.ui.main.fragment.MySubscriptionFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MySubscriptionModule.class)
public interface MySubscriptionComponent {

    void inject(MySubscriptionFragment mySubscriptionFragment);
}
