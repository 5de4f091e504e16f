/*
 * Builds QuotesPresenter instances for Dagger from four providers. Each get() asks every provider
 * for a value and calls the presenter's constructor. That constructor also wires the supplied
 * QuotesManager to the new presenter, and each call yields a separate presenter.
 */
package com.tornetro.android.apps.bliqpro.mvp.quotes;

import com.ceyleon.base.core.AppConfig;
import com.ceyleon.base.schedulers.BaseSchedulerProvider;
import com.tornetro.android.apps.bliqpro.modules.quotes.QuotesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QuotesPresenter_Factory implements Factory<QuotesPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<QuotesManager> quotesManagerProvider;

  public QuotesPresenter_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<QuotesManager> quotesManagerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.schedulerProvider = schedulerProvider;
    this.appConfigProvider = appConfigProvider;
    this.quotesManagerProvider = quotesManagerProvider;
  }

  @Override
  public QuotesPresenter get() {
    // Providers are read here rather than in the constructor, so each dependency is resolved only
    // when a presenter is requested. The argument order matches QuotesPresenter's constructor.
    return new QuotesPresenter(
        retrofitProvider.get(),
        schedulerProvider.get(),
        appConfigProvider.get(),
        quotesManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers; no presenter is built until get() is
   * called.
   */
  public static Factory<QuotesPresenter> create(
      Provider<Retrofit> retrofitProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<QuotesManager> quotesManagerProvider) {
    return new QuotesPresenter_Factory(
        retrofitProvider, schedulerProvider, appConfigProvider, quotesManagerProvider);
  }
}
