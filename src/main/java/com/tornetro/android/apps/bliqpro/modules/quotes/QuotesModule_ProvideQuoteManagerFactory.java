/*
 * Dagger factory around QuotesModule's provider method: get calls provideQuoteManager on the held
 * module and turns a null result into a NullPointerException through Preconditions.checkNotNull.
 */
package com.tornetro.android.apps.bliqpro.modules.quotes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuotesModule_ProvideQuoteManagerFactory implements Factory<QuotesManager> {
  private final QuotesModule module;

  public QuotesModule_ProvideQuoteManagerFactory(QuotesModule module) {
    this.module = module;
  }

  @Override
  public QuotesManager get() {  
    return Preconditions.checkNotNull(
        module.provideQuoteManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuotesManager> create(QuotesModule module) {  
    return new QuotesModule_ProvideQuoteManagerFactory(module);
  }

  /** Proxies {@link QuotesModule#provideQuoteManager()}. */
  public static QuotesManager proxyProvideQuoteManager(QuotesModule instance) {
    return instance.provideQuoteManager();
  }
}
