/*
 * A stored favorite: its own id plus the id of the quote.
 */
package com.tornetro.android.apps.bliqpro.db.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TFavoriteQuote extends BaseModel {
    int id;
    int quoteId;
}
