/*
 * Wires the component by hand from factory classes. The builder stores three instances,
 * initialize() chains them into one presenter provider, and each inject method hands that provider
 * to the fragment's members injector. Construction runs builder(), then the setters, then build(),
 * then the private constructor, then initialize(). That chain has to finish before any inject
 * call, because both inject methods read quotesPresenterProvider.
 */
package com.tornetro.android.apps.bliqpro.app;

import com.ceyleon.base.core.AppConfig;
import com.ceyleon.base.schedulers.BaseSchedulerProvider;
import com.tornetro.android.apps.bliqpro.modules.quotes.QuotesModule;
import com.tornetro.android.apps.bliqpro.modules.quotes.QuotesModule_ProvideQuoteManagerFactory;
import com.tornetro.android.apps.bliqpro.mvp.quotes.FavoriteQuotesFragment;
import com.tornetro.android.apps.bliqpro.mvp.quotes.FavoriteQuotesFragment_MembersInjector;
import com.tornetro.android.apps.bliqpro.mvp.quotes.QuotesFragment;
import com.tornetro.android.apps.bliqpro.mvp.quotes.QuotesFragment_MembersInjector;
import com.tornetro.android.apps.bliqpro.mvp.quotes.QuotesPresenter;
import com.tornetro.android.apps.bliqpro.mvp.quotes.QuotesPresenter_Factory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger component: each injection gets a new QuotesPresenter with its own QuotesManager.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Assigned only in initialize() and then read by both inject methods.
   */
  private Provider<QuotesPresenter> quotesPresenterProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * InstanceFactory returns the very object the application passed in on every get(). The
   * QuotesModule is created once here and backs the QuotesManager factory.
   */
  private void initialize(final Builder builder) {
    this.quotesPresenterProvider =
        QuotesPresenter_Factory.create(
            InstanceFactory.create(builder.retrofit),
            InstanceFactory.create(builder.schedulerProvider),
            InstanceFactory.create(builder.appConfig),
            QuotesModule_ProvideQuoteManagerFactory.create(new QuotesModule()));
  }

  /**
   * Makes a new injector on each call, which sets the fragment's presenter from the shared
   * provider.
   */
  @Override
  public void inject(QuotesFragment quotesFragment) {
    QuotesFragment_MembersInjector.create(quotesPresenterProvider).injectMembers(quotesFragment);
  }

  @Override
  public void inject(FavoriteQuotesFragment favoriteQuotesFragment) {
    FavoriteQuotesFragment_MembersInjector.create(quotesPresenterProvider)
        .injectMembers(favoriteQuotesFragment);
  }

  /**
   * Each setter returns this for chaining, and a repeated call keeps the last value. build() makes
   * a new component from whatever has been set.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private Retrofit retrofit;

    private BaseSchedulerProvider schedulerProvider;

    private AppConfig appConfig;

    @Override
    public Builder retrofit(Retrofit retrofit) {
      this.retrofit = retrofit;
      return this;
    }

    @Override
    public Builder schedulerProvider(BaseSchedulerProvider schedulerProvider) {
      this.schedulerProvider = schedulerProvider;
      return this;
    }

    @Override
    public Builder appConfig(AppConfig appConfig) {
      this.appConfig = appConfig;
      return this;
    }

    @Override
    public ApplicationComponent build() {
      return new DaggerApplicationComponent(this);
    }
  }
}
