/*
 * Pages through quotes fetched from the quotes service in blocks of PAGE_SIZE, keeping an absolute
 * position across the whole result set and mapping it to an index in the page currently held.
 * loadQuotesFromService fetches the page that contains position, either from all quotes or only
 * those in ids depending on quotesType, then stores the page and the total count and reports
 * through the callback. getNextQuote and getPreviousQuote move position and either show a quote
 * from the held page or reload. retrofit, schedulerProvider, appConfig, callback and quotesType,
 * plus ids for favorites, are dereferenced during a load and must be set first.
 */
package com.tornetro.android.apps.bliqpro.modules.quotes;

import com.ceyleon.base.api.responses.Error;
import com.ceyleon.base.core.AppConfig;
import com.ceyleon.base.core.BaseUtils;
import com.ceyleon.base.core.events.ErrorReceiver;
import com.ceyleon.base.schedulers.BaseSchedulerProvider;
import com.tornetro.android.apps.bliqpro.api.QuotesAPI;
import com.tornetro.android.apps.bliqpro.api.reponses.quote.Quote;
import com.tornetro.android.apps.bliqpro.api.reponses.quote.QuotesResponse;

import java.util.List;

import lombok.Getter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observer;

import timber.log.Timber;

public class QuotesManager {

    /**
     * Quotes per requested page; both the request offset and the in-page index are derived from
     * it.
     */
    private static final int PAGE_SIZE = 100;

    Retrofit retrofit;

    BaseSchedulerProvider schedulerProvider;

    AppConfig appConfig;

    QuotesManagerCallback callback;

    /**
     * position is the absolute index over all quotes and starts at 0, so the first load fetches
     * offset 0; size is the number of quotes in the held page; count is the total reported by the
     * service's pagination.
     */
    private int position;
    private int size;
    private int count;
    private QuotesType quotesType;
    private List<Integer> ids;

    /**
     * The page currently held; null until the first successful load, and replaced as a whole by
     * each load.
     */
    @Getter
    private List<Quote> quotes;

    /**
     * Runs asynchronously: the request is subscribed on the computation scheduler and results
     * arrive on the UI scheduler, so quotes, size and count change only after this method returns.
     * onPreQuotesLoad fires first; a failure ends in onQuotesLoadFromServiceFailure, an empty page
     * in onNoQuotesLoad, and a non-empty page in onPostQuotesLoad followed by onQuoteLoad.
     */
    public void loadQuotesFromService() {

        callback.onPreQuotesLoad();

        // compute the offset of where to load the quotes for the appropriate page.
        int offset = (position / PAGE_SIZE) * PAGE_SIZE;

        // Example: position 250 gives offset (250 / 100) * 100 = 200, so the page holds quotes 200
        // to 299 and position 250 is index 50 within it.
        Timber.d("Setting offset %s", offset);

        // Favorites are requested with the string form of ids plus the same offset and page size;
        // every other type uses the plain paged endpoint.
        if (quotesType.equals(QuotesType.FAVORITE_QUOTES)) {

            retrofit.create(QuotesAPI.class).retrieveQuotesByIds(appConfig.getBasicAuth(),
                    ids.toString(),
                    offset,
                    PAGE_SIZE).subscribeOn(schedulerProvider.computation())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(new Observer<Response<QuotesResponse>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {

                            // formatError turns the throwable into an Error and reports it through
                            // one of three receiver methods, and all three are handled alike here.
                            BaseUtils.ErrorUtil.formatError(e, retrofit, new ErrorReceiver() {
                                @Override
                                public void onApplicationError(Error error) {
                                    callback.onQuotesLoadFromServiceFailure(error);
                                }

                                @Override
                                public void onUnknownError(Error error) {
                                    callback.onQuotesLoadFromServiceFailure(error);
                                }

                                @Override
                                public void onNetworkError(Error error) {
                                    callback.onQuotesLoadFromServiceFailure(error);
                                }
                            });
                        }

                        @Override
                        public void onNext(Response<QuotesResponse> response) {
                            // A non-2xx response is rerouted into onError wrapped in an
                            // HttpException, so it takes the same failure path as a transport
                            // error.
                            if (!response.isSuccessful()) {
                                onError(new HttpException(response));
                                return;
                            }
                            quotes = response.body().getQuotes();
                            size = quotes.size();
                            // count is the total across all pages and is what getNextQuote and
                            // getPreviousQuote wrap position against.
                            count = response.body().getPagination().getCount();

                            Timber.d("Quotes loaded. Size is %s", size);

                            // An empty page signals no quotes instead of indexing the list.
                            if (size <= 0) {

                                callback.onNoQuotesLoad();
                            } else {
                                callback.onPostQuotesLoad();

                                // The index is position % PAGE_SIZE, so position 250 reads
                                // quotes.get(50) from the fresh page.
                                callback.onQuoteLoad(quotes.get(getRelativePosition()));

                            }
                        }
                    });

        } else {

            // Same result and error handling as the favorites branch, against the unfiltered
            // endpoint.
            retrofit.create(QuotesAPI.class).retrieveQuotes(appConfig.getBasicAuth(),
                    offset,
                    PAGE_SIZE).subscribeOn(schedulerProvider.computation())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(new Observer<Response<QuotesResponse>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            BaseUtils.ErrorUtil.formatError(e, retrofit, new ErrorReceiver() {
                                @Override
                                public void onApplicationError(Error error) {
                                    callback.onQuotesLoadFromServiceFailure(error);
                                }

                                @Override
                                public void onUnknownError(Error error) {
                                    callback.onQuotesLoadFromServiceFailure(error);
                                }

                                @Override
                                public void onNetworkError(Error error) {
                                    callback.onQuotesLoadFromServiceFailure(error);
                                }
                            });
                        }

                        @Override
                        public void onNext(Response<QuotesResponse> response) {
                            if (!response.isSuccessful()) {
                                onError(new HttpException(response));
                                return;
                            }
                            quotes = response.body().getQuotes();
                            size = quotes.size();
                            count = response.body().getPagination().getCount();

                            Timber.d("Quotes loaded. Size is %s", size);

                            // Returning early on an empty page skips onPostQuotesLoad and
                            // onQuoteLoad, matching the favorites branch.
                            if (size <= 0) {
                                callback.onNoQuotesLoad();
                                return;
                            }
                            callback.onPostQuotesLoad();
                            callback.onQuoteLoad(quotes.get(getRelativePosition()));

                        }
                    });
        }


    }

    /**
     * Advances one quote and wraps to 0 past the last one. It reloads when the new position starts
     * a page (relative index 0) and otherwise reads from the held page without a request.
     */
    public void getNextQuote() {

        position++;

        // Example: with count 250, position 249 becomes 250, wraps to 0, and size is set to 250 %
        // 100 = 50.
        if (position >= count) {

            position = 0;

            size = count % PAGE_SIZE;
        }

        // Example: going from 199 to 200 gives relative index 0 and loads the page at offset 200;
        // going from 200 to 201 gives index 1 and reads from memory.
        if (getRelativePosition() <= 0) {
            loadQuotesFromService();
        } else {

            Timber.d("Getting the next quote. Absolute position is set to %s while position is set to %s", position, getRelativePosition());
            callback.onQuoteLoad(quotes.get(getRelativePosition()));
        }
    }

    /**
     * Steps back one quote and wraps to count - 1 below zero. It reloads when the new relative
     * index is at or beyond size - 1, and otherwise reads from the held page.
     */
    public void getPreviousQuote() {

        position--;

        // Example: with count 250, position 0 becomes -1 and wraps to 249, size becomes 250 % 100
        // = 50, and relative index 49 equals size - 1, so the page at offset 200 is loaded.
        if (position <= -1) {

            position = count - 1;

            size = count % PAGE_SIZE;
        }

        // Example with a full page of size 100: going from 200 to 199 gives index 99 >= 99 and
        // loads offset 100; going from 205 to 204 gives index 4 and reads from memory.
        if (getRelativePosition() >= size - 1) {
            loadQuotesFromService();
        } else {

            Timber.d("Getting the previous quote. Absolute position is set to %s while position is set to %s", position, getRelativePosition());
            callback.onQuoteLoad(quotes.get(getRelativePosition()));
        }
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public BaseSchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public void setSchedulerProvider(BaseSchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Only the favorites type reacts here: position resets to 0 and the first page is fetched
     * again with the current ids. For any other type nothing happens.
     */
    public void removeQuote(Quote quote) {

        if (quotesType == QuotesType.FAVORITE_QUOTES) {
            position = 0;
            loadQuotesFromService();
        }
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public void setCallback(QuotesManagerCallback callback) {
        this.callback = callback;
    }

    /**
     * Index within the held page, e.g. position 250 maps to 50.
     */
    private int getRelativePosition() {
        return position % PAGE_SIZE;
    }

    /**
     * Overwrites the held quote at the current index, so quotes must already be loaded.
     */
    public void setCurrentQuote(Quote quote) {
        quotes.set(getRelativePosition(), quote);
    }

    /**
     * Edits the held quote in place through getCurrentQuote, so nothing is fetched again; with no
     * quotes loaded, getCurrentQuote returns null and this throws a NullPointerException.
     */
    public void setCurrentQuoteRating(float rating, int votes) {

        getCurrentQuote().setRating(rating);
        getCurrentQuote().setVotes(votes);
    }

    /**
     * The shown quote, or null when no quote is loaded.
     */
    public Quote getCurrentQuote() {
        return quotes == null || quotes.isEmpty() ? null : quotes.get(getRelativePosition());
    }

    public QuotesType getQuotesType() {
        return quotesType;
    }

    public void setQuotesType(QuotesType quotesType) {
        this.quotesType = quotesType;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    /**
     * Decides which endpoint loadQuotesFromService calls and whether removeQuote reloads.
     */
    public enum QuotesType {

        ALL_QUOTES,
        FAVORITE_QUOTES
    }
}
