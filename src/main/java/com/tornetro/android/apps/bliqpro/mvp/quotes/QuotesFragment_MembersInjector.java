/*
 * Fills QuotesFragment's presenter field by direct assignment. injectMembers rejects a null
 * fragment with a NullPointerException, then takes one presenter from the provider per call, so
 * injecting twice replaces the presenter.
 */
package com.tornetro.android.apps.bliqpro.mvp.quotes;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets the presenter field on QuotesFragment.
 */
public final class QuotesFragment_MembersInjector implements MembersInjector<QuotesFragment> {
  private final Provider<QuotesPresenter> presenterProvider;

  public QuotesFragment_MembersInjector(Provider<QuotesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuotesFragment> create(Provider<QuotesPresenter> presenterProvider) {
    return new QuotesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuotesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This direct field access needs presenter to stay non-private and this class to stay in the
    // fragment's package.
    instance.presenter = presenterProvider.get();
  }
}
