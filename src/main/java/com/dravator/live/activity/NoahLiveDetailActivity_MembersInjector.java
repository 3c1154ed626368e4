/*
 * Dagger members injector for NoahLiveDetailActivity. It holds a provider of the detail presenter.
 * On each injectMembers call it takes one presenter from that provider and passes it to the base
 * activity's injector, which sets the presenter field. create is a static factory that wraps a
 * provider in a new injector.
 */
package com.dravator.live.activity;

import com.dravator.live.presenter.NoahLiveDetailPresenter;
import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoahLiveDetailActivity_MembersInjector implements MembersInjector<NoahLiveDetailActivity> {
    private final Provider<NoahLiveDetailPresenter> mPresenterProvider;

    public NoahLiveDetailActivity_MembersInjector(Provider<NoahLiveDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NoahLiveDetailActivity> create(Provider<NoahLiveDetailPresenter> mPresenterProvider) {
        return new NoahLiveDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NoahLiveDetailActivity instance) {
        // get() runs on every injection; the provider's scope decides whether it returns a fresh
        // presenter or a shared one.
        HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
