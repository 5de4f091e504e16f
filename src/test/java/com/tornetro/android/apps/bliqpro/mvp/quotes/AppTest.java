/*
 * Base class for the UI tests. It starts a local quotes server, launches MainActivity and finds
 * the tab fragments. It waits for asynchronous results by polling while draining the main looper.
 */
package com.tornetro.android.apps.bliqpro.mvp.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tornetro.android.apps.bliqpro.R;
import com.tornetro.android.apps.bliqpro.app.MainActivity;

import java.net.URI;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quotesserver.QuotesServer;

/**
 * Runs the app under Robolectric against the quotes server replacement, on the port of the app's
 * base-URL setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Null in tests that start no server, which is why stopServer checks it.
     */
    protected QuotesServer server;
    protected MainActivity activity;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * base_url must name its port explicitly, because URI.getPort() returns -1 otherwise.
     */
    protected void startServer(List<String> quotes) throws Exception {
        server = new QuotesServer(
                URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort(), quotes);
    }

    protected QuotesFragment launch() {
        // setup() takes the activity through create, start and resume, so the pager has made its
        // fragments and their views.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return tab(0);
    }

    protected QuotesFragment tab(int position) {
        // Asserts that only position 1 is the favorites subclass, which checks that the fragment
        // manager lists fragments in pager order.
        QuotesFragment tab = (QuotesFragment) activity.getSupportFragmentManager().getFragments().get(position);
        assertEquals(position == 1, tab instanceof FavoriteQuotesFragment);
        return tab;
    }

    protected void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for up to 10 s. Each round idles the main looper so callbacks posted
        // from background work can run. A condition that is already true on entry returns at once,
        // without idling.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected void awaitQuote(QuotesFragment tab, String text) throws InterruptedException {
        await(() -> tab.layoutQuotes.getVisibility() == View.VISIBLE
                && text.equals(tab.textViewQuotes.getText().toString()));
    }

    /**
     * Matches a prefix because an error message may carry more text after it.
     */
    protected void awaitMessage(QuotesFragment tab, String prefix) throws InterruptedException {
        await(() -> tab.layoutNoQuotes.getVisibility() == View.VISIBLE
                && ((TextView) tab.layoutNoQuotes.getChildAt(0)).getText().toString().startsWith(prefix));
    }

    /**
     * The click handler runs synchronously, and idling then runs what it posted. Network results
     * still need await.
     */
    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
