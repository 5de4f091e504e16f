/*
 * Tests voting: the rating dialog, the updated count and the stored TVotedQuote row, the refusal
 * of a second vote, and the messages for no quote, an unreachable server and a 404.
 */
package com.tornetro.android.apps.bliqpro.mvp.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tornetro.android.apps.bliqpro.db.tables.TVotedQuote;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class VoteTest extends AppTest {
    /**
     * Starts a two-quote server, then votes on A by tapping item index 3 of the rating dialog,
     * which gives rating 4.
     */
    private QuotesFragment voteFour() throws Exception {
        startServer(List.of("A", "B"));
        QuotesFragment tab = launch();
        awaitQuote(tab, "A");
        click(tab.buttonVote);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        return tab;
    }

    @Test
    public void showsAndStoresTheVote() throws Exception {
        QuotesFragment tab = voteFour();
        // The count changes only after the server answers, so the test waits for it.
        await(() -> "1 votes".equals(tab.textViewVotes.getText().toString()));
        assertEquals(4f, tab.ratingBar.getRating(), 0.01);
        // Leaving A and coming back still shows 1 vote, so the updated quote is kept.
        click(tab.buttonNext);
        click(tab.buttonPrevious);
        assertEquals("1 votes", tab.textViewVotes.getText().toString());
        List<TVotedQuote> votes = SQLite.select().from(TVotedQuote.class).queryList();
        assertEquals(1, votes.size());
        assertEquals(1, votes.get(0).getQuoteId());
        assertEquals(4, votes.get(0).getRating());
    }

    @Test
    public void secondVoteShowsTheUsersRating() throws Exception {
        QuotesFragment tab = voteFour();
        // A toast marks the first vote as finished. The dialog saved here lets the last assertion
        // show that no new rating dialog opened.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        AlertDialog ratingDialog = ShadowAlertDialog.getLatestAlertDialog();
        click(tab.buttonVote);
        assertEquals("You already voted for this quote: 4 stars", ShadowToast.getTextOfLatestToast());
        assertSame(ratingDialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void showsVoteErrors() throws Exception {
        QuotesFragment tab = launch();
        awaitMessage(tab, "Network error");
        click(tab.buttonVote);
        // With no quote loaded, voting shows the no-quotes error as a toast.
        assertEquals("No quotes found", ShadowToast.getTextOfLatestToast());

        startServer(List.of("A"));
        click(tab.buttonNext);
        awaitQuote(tab, "A");
        // Stopping the server after A has loaded makes the vote request itself fail.
        server.stop();
        click(tab.buttonVote);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("Network error"));

        // A server with no quotes answers the vote with a 404, which is shown with the request
        // path.
        startServer(List.of());
        click(tab.buttonVote);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> "Not found: /quotes/1/vote".equals(ShadowToast.getTextOfLatestToast()));
    }
}
