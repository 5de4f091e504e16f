package com.tornetro.android.apps.bliqpro.mvp.quotes;

import org.junit.Test;

import quotesserver.QuotesServer;

/**
 * The app's start: the quotes server replacement with its sample quotes, and MainActivity.
 */
public class StartTest extends AppTest {
    @Test
    public void opensOnTheFirstQuote() throws Exception {
        startServer(QuotesServer.sampleQuotes());
        // The first sample quote is the one shown on start.
        awaitQuote(launch(), QuotesServer.sampleQuotes().get(0));
    }
}
