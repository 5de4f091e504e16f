/*
 * Favorites tab variant of QuotesFragment. It sets the presenter to the favorite type with the ids
 * the presenter has persisted, and on each tab change reapplies that type, loading quotes only
 * when the tab at position 1 is selected.
 */
package com.tornetro.android.apps.bliqpro.mvp.quotes;

import com.tornetro.android.apps.bliqpro.app.ApplicationComponent;
import com.tornetro.android.apps.bliqpro.events.TabChangedEvent;
import com.tornetro.android.apps.bliqpro.modules.quotes.QuotesManager;
import com.squareup.otto.Subscribe;

import java.util.List;

import timber.log.Timber;

public class FavoriteQuotesFragment extends QuotesFragment {


    @Override
    protected QuotesManager.QuotesType getQuoteType() {
        return QuotesManager.QuotesType.FAVORITE_QUOTES;
    }

    @Override
    protected List<Integer> getIds() {
        return presenter.getPersistedFavoriteQuotesIds();
    }

    @Subscribe
    @Override
    public void onTabChanged(TabChangedEvent tabChangedEvent) {

        Timber.d("Tab changed to the position %s", tabChangedEvent.getPosition());

        presenter.setQuotesType(getQuoteType(),getIds());

        // Every tab change runs setQuotesType above, but a load starts only for position 1.
        if (tabChangedEvent.getPosition() == 1) {

            presenter.loadQuotes();
        }
    }

    @Override
    public void injectFragment(ApplicationComponent applicationComponent) {

        applicationComponent.inject(this);
    }

}
