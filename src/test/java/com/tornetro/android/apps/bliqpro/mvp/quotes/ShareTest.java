/*
 * Tests that sharing sends the shown quote's text, either to one app or through a chooser.
 */
package com.tornetro.android.apps.bliqpro.mvp.quotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShareTest extends AppTest {
    /**
     * Opens the share dialog, taps the item at option, and returns the intent the activity
     * started, or null if there was none.
     */
    private Intent share(QuotesFragment tab, int option) {
        click(tab.buttonShare);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sharesTheShownQuote() throws Exception {
        startServer(List.of("A"));
        QuotesFragment tab = launch();
        awaitQuote(tab, "A");

        // Item 1 sends only to the Twitter package.
        Intent twitter = share(tab, 1);
        assertEquals(Intent.ACTION_SEND, twitter.getAction());
        assertEquals("text/plain", twitter.getType());
        assertEquals("com.twitter.android", twitter.getPackage());
        assertEquals("A", twitter.getStringExtra(Intent.EXTRA_TEXT));

        // Item 2 wraps the same send intent in ACTION_CHOOSER, and the test reads it back from
        // EXTRA_INTENT.
        Intent chooser = share(tab, 2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent other = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, other.getAction());
        assertEquals("A", other.getStringExtra(Intent.EXTRA_TEXT));
    }
}
