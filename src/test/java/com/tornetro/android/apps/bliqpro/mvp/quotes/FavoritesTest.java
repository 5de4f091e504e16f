/*
 * Tests favorites end to end: marking quotes on the quotes tab, reading them back on the favorites
 * tab, cancelling or confirming a removal, and the cases with no quote.
 */
package com.tornetro.android.apps.bliqpro.mvp.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;

import androidx.viewpager.widget.ViewPager;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tornetro.android.apps.bliqpro.R;
import com.tornetro.android.apps.bliqpro.db.tables.TFavoriteQuote;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class FavoritesTest extends AppTest {
    /**
     * Selecting without animation still fires onPageSelected, so the favorites tab gets its
     * TabChangedEvent.
     */
    private QuotesFragment favoritesTab() {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        return tab(1);
    }

    @Test
    public void addsTwoAndRemovesOneOnTheFavoritesTab() throws Exception {
        startServer(List.of("A", "B", "C"));
        QuotesFragment quotes = launch();
        awaitQuote(quotes, "A");
        // A and C are marked and B is passed over, so the favorites tab should hold exactly those
        // two.
        click(quotes.buttonFavorite);
        assertEquals("★ Favorite", quotes.buttonFavorite.getText().toString());
        click(quotes.buttonNext);
        assertEquals("☆ Favorite", quotes.buttonFavorite.getText().toString());
        click(quotes.buttonNext);
        click(quotes.buttonFavorite);

        QuotesFragment favorites = favoritesTab();
        awaitQuote(favorites, "A");
        // From A, next gives C, because only favorites are browsed here.
        click(favorites.buttonNext);
        assertEquals("C", favorites.textViewQuotes.getText().toString());
        assertEquals("★ Favorite", favorites.buttonFavorite.getText().toString());

        click(favorites.buttonFavorite);
        // Cancel leaves both rows in the table.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(2, SQLite.select().from(TFavoriteQuote.class).queryList().size());
        click(favorites.buttonFavorite);
        // OK removes C. The tab reloads to A, and next stays on A, the only favorite left, whose
        // stored quote id is 1.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        awaitQuote(favorites, "A");
        click(favorites.buttonNext);
        assertEquals("A", favorites.textViewQuotes.getText().toString());
        List<TFavoriteQuote> left = SQLite.select().from(TFavoriteQuote.class).queryList();
        assertEquals(1, left.size());
        assertEquals(1, left.get(0).getQuoteId());
    }

    @Test
    public void emptyFavoritesTabShowsNoQuotes() throws Exception {
        startServer(List.of("A"));
        awaitQuote(launch(), "A");
        // Nothing was favorited, so the favorites tab shows the no-quotes error.
        awaitMessage(favoritesTab(), "No quotes found");
    }

    @Test
    public void favoriteAndShareWithNoQuoteSayNoQuotes() throws Exception {
        // No server runs, so loading fails and then favorite and share find no quote. Favorite
        // shows the error and share opens no dialog.
        QuotesFragment tab = launch();
        awaitMessage(tab, "Network error");
        click(tab.buttonFavorite);
        awaitMessage(tab, "No quotes found");
        click(tab.buttonShare);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
