/*
 * Defines the local database named Quotes at version 1 and gives it the adapters for the favorite
 * and voted quote tables.
 */
package com.tornetro.android.apps.bliqpro.db;

import android.content.Context;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.tornetro.android.apps.bliqpro.db.tables.TFavoriteQuote_Table;
import com.tornetro.android.apps.bliqpro.db.tables.TVotedQuote_Table;

/**
 * The local database that the favorite and voted quote tables belong to.
 */
public class QuotesDatabase extends DatabaseDefinition {
    public static final String NAME = "Quotes";
    public static final int VERSION = 1;

    public QuotesDatabase(Context context) {
        super(context, NAME, VERSION);
        // Each adapter takes this definition in its constructor, so both tables are tied to this
        // one database.
        addModelAdapter(new TFavoriteQuote_Table(this));
        addModelAdapter(new TVotedQuote_Table(this));
    }
}
