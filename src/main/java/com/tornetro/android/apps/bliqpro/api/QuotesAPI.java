/*
 * Retrofit endpoints for reading quotes a page at a time, either all of them or a chosen set of
 * ids, and for voting on one quote. Each call returns an Observable of the raw Response, so
 * callers see the HTTP status as well as the parsed body.
 */
package com.tornetro.android.apps.bliqpro.api;

import com.tornetro.android.apps.bliqpro.api.reponses.quote.QuoteResponse;
import com.tornetro.android.apps.bliqpro.api.reponses.quote.QuotesResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public interface QuotesAPI {

    /**
     * offset and limit select one page. The total over all pages comes back in the body's
     * pagination count.
     */
    @GET("quotes")
    Observable<Response<QuotesResponse>> retrieveQuotes(@Header("Authorization") String basicAuth,
                                                        @Query("offset") int offset,
                                                        @Query("limit") int limit);

    /**
     * ids is a list in its toString form, e.g. "[3, 7]".
     */
    @GET("quotes/ids")
    Observable<Response<QuotesResponse>> retrieveQuotesByIds(@Header("Authorization") String basicAuth,
                                                             @Query("ids") String ids,
                                                             @Query("offset") int offset,
                                                             @Query("limit") int limit);

    @POST("quotes/{id}/vote")
    Observable<Response<QuoteResponse>> voteQuote(@Path("id") int id, @Query("rating") int rating);
}
