/*
 * Body holding one quote, as the vote endpoint returns it.
 */
package com.tornetro.android.apps.bliqpro.api.reponses.quote;

import lombok.Getter;

@Getter
public class QuoteResponse {
    private Quote quote;
}
