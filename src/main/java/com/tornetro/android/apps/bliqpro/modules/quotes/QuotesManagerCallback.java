/*
 * Receives QuotesManager's load events: a pre-load notice, then either a failure, an empty-page
 * notice, or a post-load notice followed by the quote to show.
 */
package com.tornetro.android.apps.bliqpro.modules.quotes;

import com.ceyleon.base.api.responses.Error;
import com.tornetro.android.apps.bliqpro.api.reponses.quote.Quote;

public interface QuotesManagerCallback {

    void onPreQuotesLoad();

    void onQuoteLoad(Quote quote);

    void onPostQuotesLoad();

    void onQuotesLoadFromServiceFailure(Error error);

    /**
     * Raised when the returned page is empty.
     */
    void onNoQuotesLoad();
}
