/*
 * Dagger module for the live list: it exposes the fragment-supplied View and binds the list Model
 * interface to NoahLiveListModel. The View can only enter the graph through the constructor.
 */
package com.dravator.live.di;

import com.dravator.live.contract.NoahLiveListContract;
import com.dravator.live.model.NoahLiveListModel;
import com.dravator.xinhuasdk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class NoahLiveListModule {

    private NoahLiveListContract.View view;
    public NoahLiveListModule(NoahLiveListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    NoahLiveListContract.View provideNoahLiveListView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    NoahLiveListContract.Model provideNoahLiveListModel(NoahLiveListModel noahLiveListModel) {
        return noahLiveListModel;
    }
}
