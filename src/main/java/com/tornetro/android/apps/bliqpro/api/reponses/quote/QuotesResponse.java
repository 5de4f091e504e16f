package com.tornetro.android.apps.bliqpro.api.reponses.quote;

import java.util.List;

import lombok.Getter;

@Getter
public class QuotesResponse {
    private List<Quote> quotes;
    /**
     * quotes holds one page only. count spans every page.
     */
    private Pagination pagination;

    @Getter
    public static class Pagination {
        /**
         * Total number of quotes, over all pages.
         */
        private int count;
    }
}
