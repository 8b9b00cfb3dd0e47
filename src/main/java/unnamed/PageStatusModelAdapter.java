/*
 * Maps PageStatusEntity objects to the PageStatus table in DBFlow, which has columns id, mac, type
 * and pageString. It supplies the SQL strings and the binders the library uses to create the table
 * and to insert, update, delete and load rows. The database assigns the id, and
 * AutoIncrementModelSaver writes it back through updateAutoIncrement. A null mac or pageString is
 * stored as an empty string and read back the same way. The mac column is UNIQUE ON CONFLICT FAIL,
 * so a second row with the same mac is rejected.
 */
package unnamed;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PageStatusModelAdapter extends ModelAdapter<PageStatusEntity> {
  public static final Property<Integer> idProperty = new Property<Integer>(PageStatusEntity.class, "id");

  public static final Property<String> macProperty = new Property<String>(PageStatusEntity.class, "mac");

  public static final Property<Integer> typeProperty = new Property<Integer>(PageStatusEntity.class, "type");

  public static final Property<String> pageStringProperty = new Property<String>(PageStatusEntity.class, "pageString");

  /**
   * The order matches the table's column order: id, mac, type, pageString.
   */
  public static final IProperty[] allProperties = new IProperty[]{idProperty,macProperty,typeProperty,pageStringProperty};

  public PageStatusModelAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PageStatusEntity> getModelClass() {
    return PageStatusEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`PageStatus`";
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting lets both id and `id` match. An unknown name throws rather than returning null.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return idProperty;
      }
      case "`mac`": {
        return macProperty;
      }
      case "`type`": {
        return typeProperty;
      }
      case "`pageString`": {
        return pageStringProperty;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(PageStatusEntity model, Number id) {
    // The database returns a Number, which is narrowed to int for the entity.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(PageStatusEntity model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allProperties;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PageStatusEntity model, int start) {
    // Binds at start+1 to start+3. Callers pass 0 for the insert query, giving 1 to 3, and
    // bindToStatement passes 1, giving 2 to 4 after the id.
    if (model.getMac() != null) {
      statement.bindString(start + 1, model.getMac());
    } else {
      // Null is written as an empty string. Because mac is unique, two entities with null mac
      // would collide.
      statement.bindString(start + 1, "");
    }
    statement.bindLong(start + 2, model.getType());
    if (model.getPageString() != null) {
      statement.bindString(start + 3, model.getPageString());
    } else {
      statement.bindString(start + 3, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PageStatusEntity model) {
    if (model.getMac() != null) {
      values.put("`mac`", model.getMac());
    } else {
      values.put("`mac`", "");
    }
    values.put("`type`", model.getType());
    if (model.getPageString() != null) {
      values.put("`pageString`", model.getPageString());
    } else {
      values.put("`pageString`", "");
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PageStatusEntity model) {
    // Position 1 holds the id for the compiled query, which lists id before the other three
    // columns.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues values, PageStatusEntity model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values,model);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PageStatusEntity model) {
    // The id is bound twice: at 1 for the SET clause and at 5 for the WHERE clause, matching the
    // five placeholders in the update query.
    statement.bindLong(1, model.getId());
    if (model.getMac() != null) {
      statement.bindString(2, model.getMac());
    } else {
      statement.bindString(2, "");
    }
    statement.bindLong(3, model.getType());
    if (model.getPageString() != null) {
      statement.bindString(4, model.getPageString());
    } else {
      statement.bindString(4, "");
    }
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PageStatusEntity model) {
    // Binds the one placeholder in the delete query.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // The id is assigned by SQLite AUTOINCREMENT. A duplicate mac aborts the statement with a
    // constraint error.
    return "CREATE TABLE IF NOT EXISTS `PageStatus`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mac` TEXT UNIQUE ON CONFLICT FAIL, `type` INTEGER, `pageString` TEXT)";
  }

  @Override
  public final PageStatusEntity newInstance() {
    return new PageStatusEntity();
  }

  @Override
  public final ModelSaver<PageStatusEntity> createSingleModelSaver() {
    // This saver uses the insert query without an id and then stores the generated key on the
    // model.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final boolean exists(PageStatusEntity model, DatabaseWrapper wrapper) {
    // An id of zero or less means the row was never inserted, so the count query is skipped.
    return model.getId() > 0 &&
    SQLite.selectCountOf()
    .from(PageStatusEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PageStatusEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PageStatusEntity model) {
    // Null strings read back as an empty string, matching how they were written.
    model.setId(cursor.getIntOrDefault("id"));
    model.setMac(cursor.getStringOrDefault("mac",""));
    model.setType(cursor.getIntOrDefault("type"));
    model.setPageString(cursor.getStringOrDefault("pageString",""));
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PageStatus` SET `id`=?,`mac`=?,`type`=?,`pageString`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PageStatus` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // The id is left out so the database generates it.
    return "INSERT INTO `PageStatus`(`mac`,`type`,`pageString`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes the id, for saving an entity whose id is already set.
    return "INSERT INTO `PageStatus`(`id`,`mac`,`type`,`pageString`) VALUES (?,?,?,?)";
  }
}
