/*
 * Dagger module that binds the ServiceContract view given at construction and a ServiceModel as
 * ServiceContract.Model, both in FragmentScope.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.ServiceContract;
import com.ixsafen.dznews.mvp.model.data.main.ServiceModel;

import dagger.Provides;

@dagger.Module
public class ServiceModule {
    private ServiceContract.View view;

    /**
     * 构建ServiceModule时,将View的实现类传进来,这样就可以提供View的实现类给其他对象
     *
     * @param view
     */
    public ServiceModule(ServiceContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ServiceContract.View provideServiceView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    ServiceContract.Model provideServiceModel(ServiceModel model) {
        // Identity binding: the argument is returned as is, so the Model is exactly the
        // ServiceModel that Dagger supplies.
        return model;
    }
}
