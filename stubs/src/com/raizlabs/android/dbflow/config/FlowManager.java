// Stand-in for DBFlow (not served): holds the app's database once the app's start opens it.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class FlowManager {
    private static DatabaseDefinition database;

    public static void init(DatabaseDefinition definition) {
        database = definition;
        definition.getWritableDatabase();
    }

    public static DatabaseWrapper getWritableDatabase() {
        return database.getWritableDatabase();
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        // A table with no adapter gives null here, where DBFlow throws.
        return (ModelAdapter<T>) database.modelAdapters.get(table);
    }
}
