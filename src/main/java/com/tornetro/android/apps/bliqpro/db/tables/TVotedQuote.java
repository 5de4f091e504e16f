package com.tornetro.android.apps.bliqpro.db.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

import lombok.Getter;
import lombok.Setter;

/**
 * A quote the user voted for, with the rating the user gave.
 */
@Getter
@Setter
public class TVotedQuote extends BaseModel {
    int id;
    int quoteId;
    /**
     * The user's own rating, reported back if the user votes again.
     */
    int rating;
}
