/*
 * Tests moving through 150 quotes: wrapping at both ends, and crossing from quotes already held to
 * ones fetched on demand.
 */
package com.tornetro.android.apps.bliqpro.mvp.quotes;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;

public class BrowseQuotesTest extends AppTest {
    @Test
    public void stepsAcrossPagesAndWraps() throws Exception {
        startServer(IntStream.rangeClosed(1, 150).mapToObj(i -> "Quote " + i).collect(Collectors.toList()));
        QuotesFragment tab = launch();
        awaitQuote(tab, "Quote 1");
        assertEquals("0 votes", tab.textViewVotes.getText().toString());
        // Previous on the first quote wraps to the last.
        click(tab.buttonPrevious);
        awaitQuote(tab, "Quote 150");
        click(tab.buttonNext);
        awaitQuote(tab, "Quote 1");
        // These 99 clicks need no waiting, so the test expects quotes 1 to 100 to be held already.
        for (int i = 2; i <= 100; i++) {
            click(tab.buttonNext);
        }
        assertEquals("Quote 100", tab.textViewQuotes.getText().toString());
        // There is no idle here, so the shimmer is seen while quote 101 is still being fetched.
        tab.buttonNext.performClick();
        assertEquals(View.VISIBLE, tab.layoutShimmerQuote.getVisibility());
        awaitQuote(tab, "Quote 101");
        click(tab.buttonPrevious);
        awaitQuote(tab, "Quote 100");
    }

    @Test
    public void saysSoWhenTheServiceCannotBeReached() throws Exception {
        awaitMessage(launch(), "Network error");
    }
}
