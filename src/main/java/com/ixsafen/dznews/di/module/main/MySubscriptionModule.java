/*
 * Binds the subscription-list View and Model contracts for a fragment-scoped component: the View
 * is the instance handed to the constructor, and the Model is the MySubscriptionModel the graph
 * injects.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.MySubscriptionContract;
import com.ixsafen.dznews.mvp.model.data.main.MySubscriptionModel;

import dagger.Provides;

@dagger.Module
public class MySubscriptionModule {
    private MySubscriptionContract.View view;

    /**
     * 构建MySubscriptionModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MySubscriptionModule(MySubscriptionContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MySubscriptionContract.View provideMySubscriptionView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    MySubscriptionContract.Model provideMySubscriptionModel(MySubscriptionModel model) {
        return model;
    }
}
