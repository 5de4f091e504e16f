/*
 * Maps TFavoriteQuote objects to the FavoriteQuote table, whose rows hold an auto-increment id and
 * a quoteId, by giving the DBFlow ModelAdapter base class its SQL strings and binding code. Writes
 * go through the bind methods, which fill statement parameters or ContentValues from the model's
 * fields in the column order of the matching query string. Reads go through loadFromCursor. SQLite
 * assigns id on insert, updateAutoIncrement stores it on the model, and the update, delete and
 * existence paths all match rows on that id.
 */
package com.tornetro.android.apps.bliqpro.db.tables;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class TFavoriteQuote_Table extends ModelAdapter<TFavoriteQuote> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(TFavoriteQuote.class, "id");

  public static final Property<Integer> quoteId = new Property<Integer>(TFavoriteQuote.class, "quoteId");

  /**
   * The order is id, then quoteId, the same order as the table's columns and
   * getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,quoteId};

  public TFavoriteQuote_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TFavoriteQuote> getModelClass() {
    return TFavoriteQuote.class;
  }

  @Override
  public final TFavoriteQuote newInstance() {
    return new TFavoriteQuote();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String name) {
    // Names are wrapped in backticks when not already quoted, so both quoteId and `quoteId` match
    // the cases below. Any other name, including a column of another table, throws.
    final String columnName =  QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`quoteId`": {
        return quoteId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(TFavoriteQuote model, Number id) {
      // Takes the key SQLite generated for the insert. intValue keeps only the low 32 bits of a
      // long key beyond the int range.
      model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(TFavoriteQuote model) {
      return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`FavoriteQuote`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      TFavoriteQuote model) {
    // Only quoteId is put here, so an insert leaves id out and SQLite generates it.
    // bindToContentValues adds id on top for full-row writes.
    values.put("`quoteId`", model.quoteId);
  }

  @Override
  public final void bindToContentValues(ContentValues values, TFavoriteQuote model) {
      values.put("`id`", model.id);
      bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      TFavoriteQuote model,  int start) {
    // start shifts the parameter index. With 0 it fills the single ? of getInsertStatementQuery;
    // bindToStatement passes 1, so quoteId lands at index 2 after id.
    statement.bindLong(1 + start, model.quoteId);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, TFavoriteQuote model) {
      statement.bindLong(1, model.id);
      bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TFavoriteQuote model) {
      // Indexes follow getUpdateStatementQuery: 1 and 2 set id and quoteId, and 3 is the WHERE id.
      // For example, id 5 and quoteId 42 bind 5, 42, 5, so the row keeps the id it was found by.
      statement.bindLong(1, model.id);
      statement.bindLong(2, model.quoteId);
      statement.bindLong(3, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TFavoriteQuote model) {
      statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TFavoriteQuote model) {
      // A missing or null column comes back as 0 instead of throwing.
      model.id = cursor.getIntOrDefault("id");
      model.quoteId = cursor.getIntOrDefault("quoteId");
  }

  @Override
  public final boolean exists(TFavoriteQuote model, DatabaseWrapper wrapper) {
      // An id of 0 or less means the model was never saved, so the count query is skipped and
      // false is returned. A positive id still needs a matching row.
      return model.id > 0
        && SQLite.selectCountOf()
        .from(TFavoriteQuote.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TFavoriteQuote model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `FavoriteQuote`(`quoteId`) VALUES (?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `FavoriteQuote` SET `id`=?,`quoteId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FavoriteQuote` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows. IF NOT EXISTS lets this run
    // when the table is already there.
    return "CREATE TABLE IF NOT EXISTS `FavoriteQuote`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `quoteId` INTEGER)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike getInsertStatementQuery, this also writes id, matching the two parameters that
    // bindToStatement fills.
    return "INSERT INTO `FavoriteQuote`(`id`,`quoteId`) VALUES (?,?)";
  }
}
