// Stand-in for DBFlow (not served): SELECT over one table, read into models by its adapter.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class SQLite {
    public static SQLite select() {
        return new SQLite();
    }

    /** Only asked whether any row matches (hasData), which a plain select answers. */
    public static SQLite selectCountOf() {
        return new SQLite();
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(FlowManager.getModelAdapter(table));
    }

    public static class From<T> {
        private final ModelAdapter<T> adapter;
        private final OperatorGroup where = OperatorGroup.clause();

        From(ModelAdapter<T> adapter) {
            this.adapter = adapter;
        }

        public From<T> where(OperatorGroup condition) {
            where.and(condition);
            return this;
        }

        public List<T> queryList() {
            List<T> models = new ArrayList<>();
            try (FlowCursor cursor = new FlowCursor(query(FlowManager.getWritableDatabase()))) {
                while (cursor.moveToNext()) {
                    T model = adapter.newInstance();
                    adapter.loadFromCursor(cursor, model);
                    models.add(model);
                }
            }
            return models;
        }

        public T querySingle() {
            // Reads every matching row and keeps the first; DBFlow's querySingle limits the query
            // to one row.
            List<T> models = queryList();
            return models.isEmpty() ? null : models.get(0);
        }

        public boolean hasData(DatabaseWrapper wrapper) {
            try (Cursor cursor = query(wrapper)) {
                return cursor.moveToFirst();
            }
        }

        private Cursor query(DatabaseWrapper wrapper) {
            return wrapper.rawQuery("SELECT * FROM " + adapter.getTableName()
                    + (where.query.isEmpty() ? "" : " WHERE " + where.query), where.args.toArray(new String[0]));
        }
    }
}
