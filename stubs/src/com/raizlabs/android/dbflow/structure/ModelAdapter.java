// Stand-in for DBFlow (not served): the base of a table's adapter; save and delete run the
// adapter's own statements with its bound values.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<T> {
    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    public abstract Property getProperty(String name);

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract Number getAutoIncrementingId(T model);

    public abstract String getAutoIncrementingColumnName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract String getTableName();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract String getInsertStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getCompiledStatementQuery();

    public void save(T model) {
        DatabaseWrapper database = databaseDefinition.getWritableDatabase();
        // Updates when exists finds the row, otherwise inserts; DBFlow's save also falls back to
        // an insert when the update changes no row, which this stub does not do.
        if (exists(model, database)) {
            DatabaseStatement statement = database.compileStatement(getUpdateStatementQuery());
            bindToUpdateStatement(statement, model);
            statement.executeUpdateDelete();
        } else {
            DatabaseStatement statement = database.compileStatement(getInsertStatementQuery());
            bindToInsertStatement(statement, model, 0);
            // The id from executeInsert is written back even when it is -1 for a failed insert;
            // DBFlow writes it only when the insert succeeds.
            updateAutoIncrement(model, statement.executeInsert());
        }
    }

    public void delete(T model) {
        DatabaseStatement statement =
                databaseDefinition.getWritableDatabase().compileStatement(getDeleteStatementQuery());
        bindToDeleteStatement(statement, model);
        statement.executeUpdateDelete();
    }
}
