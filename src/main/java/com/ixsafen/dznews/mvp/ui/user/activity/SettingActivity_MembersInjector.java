package com.ixsafen.dznews.mvp.ui.user.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.user.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the provider's presenter into the base activity's mPresenter field. Each injection calls
 * get() once.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
    private final Provider<SettingPresenter> mPresenterProvider;

    public SettingActivity_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> mPresenterProvider) {
        return new SettingActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
