/*
 * Dagger members injector that fills FavoriteQuotesFragment's presenter field, taking a value from
 * the Provider on each injectMembers call.
 */
package com.tornetro.android.apps.bliqpro.mvp.quotes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteQuotesFragment_MembersInjector
    implements MembersInjector<FavoriteQuotesFragment> {
  private final Provider<QuotesPresenter> presenterProvider;

  public FavoriteQuotesFragment_MembersInjector(Provider<QuotesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoriteQuotesFragment> create(
      Provider<QuotesPresenter> presenterProvider) {
    return new FavoriteQuotesFragment_MembersInjector(presenterProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(FavoriteQuotesFragment instance) {  
    // A null target is rejected with an explicit message before the field assignment is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
