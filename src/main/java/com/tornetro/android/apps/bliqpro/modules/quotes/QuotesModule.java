/*
 * Dagger module that builds a new QuotesManager with no fields set each time its provider method
 * runs.
 */
package com.tornetro.android.apps.bliqpro.modules.quotes;

import dagger.Module;
import dagger.Provides;

@Module
public class QuotesModule {

    @Provides
    QuotesManager provideQuoteManager(){
        return new QuotesManager();
    }
}
