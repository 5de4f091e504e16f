/*
 * Dagger contract for the app's object graph. The builder takes three ready-made objects, and
 * build() gives a component whose inject methods fill a fragment's @Inject fields.
 */
package com.tornetro.android.apps.bliqpro.app;

import com.ceyleon.base.core.AppConfig;
import com.ceyleon.base.schedulers.BaseSchedulerProvider;
import com.tornetro.android.apps.bliqpro.modules.quotes.QuotesModule;
import com.tornetro.android.apps.bliqpro.mvp.quotes.FavoriteQuotesFragment;
import com.tornetro.android.apps.bliqpro.mvp.quotes.QuotesFragment;

import dagger.BindsInstance;
import dagger.Component;
import retrofit2.Retrofit;

/**
 * Injects the quotes screens; Retrofit, the schedulers and the configuration are handed in by the
 * application.
 */
@Component(modules = QuotesModule.class)
public interface ApplicationComponent {

    /**
     * Called from the fragment's onCreate, before the fragment uses its presenter.
     */
    void inject(QuotesFragment quotesFragment);

    void inject(FavoriteQuotesFragment favoriteQuotesFragment);

    @Component.Builder
    interface Builder {
        /**
         * The object passed in here is itself what gets injected; no copy is made.
         */
        @BindsInstance
        Builder retrofit(Retrofit retrofit);

        @BindsInstance
        Builder schedulerProvider(BaseSchedulerProvider schedulerProvider);

        @BindsInstance
        Builder appConfig(AppConfig appConfig);

        ApplicationComponent build();
    }
}
