/*
 * Supplies the push fragment's presenter: create wraps a PushPresenter provider, and injectMembers
 * takes a presenter from it and hands it to the base fragment's presenter injector.
 */
package com.ixsafen.dznews.mvp.ui.user.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.user.PushPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePushFragment_MembersInjector implements MembersInjector<MessagePushFragment> {
  /**
   * Kept so each injection can ask it for a presenter.
   */
  private final Provider<PushPresenter> mPresenterProvider;

  public MessagePushFragment_MembersInjector(Provider<PushPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessagePushFragment> create(
      Provider<PushPresenter> mPresenterProvider) {
    return new MessagePushFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessagePushFragment instance) {
    // Calls get() on every injection; whether that yields a new presenter depends on the
    // provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
