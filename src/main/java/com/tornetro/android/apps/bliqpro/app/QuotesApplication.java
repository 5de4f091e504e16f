/*
 * Builds the app-wide objects once, in onCreate: the database, Retrofit, the Dagger component and
 * the billing manager. Activities and fragments reach them, and the shared event bus, by casting
 * getApplication() and calling the getters.
 */
package com.tornetro.android.apps.bliqpro.app;

import android.app.Application;

import com.ceyleon.base.core.AppConfig;
import com.ceyleon.base.schedulers.SchedulerProvider;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.squareup.otto.Bus;
import com.tornetro.android.apps.bliqpro.R;
import com.tornetro.android.apps.bliqpro.db.QuotesDatabase;
import com.tornetro.android.apps.bliqpro.inapp.InAppBillingManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

/**
 * Opens the database, builds the component the screens are injected from, and checks in-app
 * billing.
 */
public class QuotesApplication extends Application {

    /**
     * One bus for the whole process. new Bus() enforces that posts and registrations happen on the
     * main thread.
     */
    private final Bus bus = new Bus();
    private ApplicationComponent applicationComponent;
    private InAppBillingManager inAppBillingManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // DBFlow must be initialised before any table query, such as reading favorite or vote
        // rows.
        FlowManager.init(new QuotesDatabase(this));

        // The RxJava adapter lets QuotesAPI methods return Observables, and Gson parses the JSON
        // bodies. Retrofit rejects a base_url that does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        applicationComponent = DaggerApplicationComponent.builder()
                .retrofit(retrofit)
                .schedulerProvider(new SchedulerProvider())
                .appConfig(new AppConfig(getString(R.string.api_username), getString(R.string.api_password)))
                .build();

        inAppBillingManager = new InAppBillingManager(this, getString(R.string.billing_key));
        // The inventory query starts only after setup calls back, and its result is only logged.
        inAppBillingManager.startSetup(() -> inAppBillingManager.startQueryInventory(
                () -> Timber.d("User is %s", inAppBillingManager.getUser())));
    }

    public Bus getBus() {
        return bus;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public InAppBillingManager getInAppBillingManager() {
        return inAppBillingManager;
    }
}
