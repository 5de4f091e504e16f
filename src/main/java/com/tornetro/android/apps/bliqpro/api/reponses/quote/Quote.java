/*
 * One quote as the API sends it: its id, text, rating and vote count.
 */
package com.tornetro.android.apps.bliqpro.api.reponses.quote;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Quote {
    private int id;
    private String text;
    private float rating;
    private int votes;
}
