/*
 * Maps TVotedQuote objects to the VotedQuote table of id, quoteId and rating, giving DBFlow's
 * ModelAdapter base class the SQL strings and the code that binds model fields to their
 * placeholders. Each bind method fills placeholders in the column order of its query, and
 * loadFromCursor reads the three columns back into a model. SQLite generates id on insert and
 * updateAutoIncrement stores it on the model. Updates, deletes and existence checks all match rows
 * on that id.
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

public final class TVotedQuote_Table extends ModelAdapter<TVotedQuote> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(TVotedQuote.class, "id");

  public static final Property<Integer> quoteId = new Property<Integer>(TVotedQuote.class, "quoteId");

  public static final Property<Integer> rating = new Property<Integer>(TVotedQuote.class, "rating");

  /**
   * The order is id, quoteId, rating, the same order as the columns in getCreationQuery and
   * getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,quoteId,rating};

  public TVotedQuote_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TVotedQuote> getModelClass() {
    return TVotedQuote.class;
  }

  @Override
  public final TVotedQuote newInstance() {
    return new TVotedQuote();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String name) {
    // The name is backtick-quoted unless it already is, so quoted and bare names both match. A
    // column that is not one of the three throws instead of returning null.
    final String columnName =  QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`quoteId`": {
        return quoteId;
      }
      case "`rating`": {
        return rating;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(TVotedQuote model, Number id) {
      // Receives the generated row key after an insert. Narrowing to int drops the high bits of
      // any key past the int range.
      model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(TVotedQuote model) {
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
    return "`VotedQuote`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, TVotedQuote model) {
    // id is left out, so an insert lets SQLite assign it. bindToContentValues puts id first for
    // writes that carry the whole row.
    values.put("`quoteId`", model.quoteId);
    values.put("`rating`", model.rating);
  }

  @Override
  public final void bindToContentValues(ContentValues values, TVotedQuote model) {
      values.put("`id`", model.id);
      bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TVotedQuote model,
      int start) {
    // The offset lets one method serve two queries. With start 0, quoteId and rating fill
    // placeholders 1 and 2 of the insert. With start 1 from bindToStatement, they fill 2 and 3
    // after id.
    statement.bindLong(1 + start, model.quoteId);
    statement.bindLong(2 + start, model.rating);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, TVotedQuote model) {
      statement.bindLong(1, model.id);
      bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TVotedQuote model) {
      // Placeholders 1 to 3 are the SET values and 4 is the WHERE id. For example, id 7, quoteId
      // 42 and rating 3 bind 7, 42, 3, 7.
      statement.bindLong(1, model.id);
      statement.bindLong(2, model.quoteId);
      statement.bindLong(3, model.rating);
      statement.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TVotedQuote model) {
      statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TVotedQuote model) {
      // getIntOrDefault yields 0 for a missing or null column, so a partial projection leaves
      // those fields at 0.
      model.id = cursor.getIntOrDefault("id");
      model.quoteId = cursor.getIntOrDefault("quoteId");
      model.rating = cursor.getIntOrDefault("rating");
  }

  @Override
  public final boolean exists(TVotedQuote model, DatabaseWrapper wrapper) {
      // An unsaved model has id 0, so it is reported as absent without querying. Otherwise a row
      // with that id must exist.
      return model.id > 0
        && SQLite.selectCountOf()
        .from(TVotedQuote.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TVotedQuote model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Two placeholders, filled by bindToInsertStatement with start 0.
    return "INSERT INTO `VotedQuote`(`quoteId`,`rating`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `VotedQuote` SET `id`=?,`quoteId`=?,`rating`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VotedQuote` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The id is the AUTOINCREMENT primary key, so deleted ids are not handed out again. IF NOT
    // EXISTS makes repeated creation harmless.
    return "CREATE TABLE IF NOT EXISTS `VotedQuote`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `quoteId` INTEGER, `rating` INTEGER)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id, so the three placeholders line up with bindToStatement's indexes 1 to 3.
    return "INSERT INTO `VotedQuote`(`id`,`quoteId`,`rating`) VALUES (?,?,?)";
  }
}
