/*
 * Dagger module that puts an activity-supplied View into the graph and binds the detail Model
 * interface to NoahLiveDetailModel. The View has to be passed to the constructor because the graph
 * has no way to build it.
 */
package com.dravator.live.di;

import com.dravator.live.contract.NoahLiveDetailContract;
import com.dravator.live.model.NoahLiveDetailModel;
import com.dravator.xinhuasdk.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class NoahLiveDetailModule {
    private NoahLiveDetailContract.View view;
    public NoahLiveDetailModule(NoahLiveDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NoahLiveDetailContract.View provideNoahLiveDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    NoahLiveDetailContract.Model provideNoahLiveDetailModel(NoahLiveDetailModel noahLiveDetailModel) {
        return noahLiveDetailModel;
    }
}
