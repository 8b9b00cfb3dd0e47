/*
 * A DBFlow model adapter that maps ABParam objects to the ABParam SQLite table, which has an
 * autoincrement integer id and the integer columns pointA, pointB, length and isAuto. It supplies
 * typed column properties for queries, the SQL text for create, insert, update and delete, and
 * binders that fill the statement placeholders in the column order of that SQL. The database
 * assigns the id on insert and writes it back through updateAutoIncrement. isAuto is stored as 1
 * or 0.
 */
package soldafen.nginx.annularlight.entity;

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

/**
  This is generated code. Please do not modify. Instead, implement {@link com.raizlabs.android.dbflow.structure.InstanceAdapter}
  with your desired logic. Once that is done, you can choose to annotate that class with {@link com.raizlabs.android.dbflow.annotation.ModelAdapter}
  and it will be used instead.
 */
public final class ABParam_Table extends ModelAdapter<ABParam> {

    /**
     * Primary Key
     */
    public static final Property<Integer> id = new Property<>(ABParam.class, "id");

    /**
     * Typed column handle for building queries, such as a where clause on pointA; the same applies
     * to the properties below.
     */
    public static final Property<Integer> pointA = new Property<>(ABParam.class, "pointA");

    public static final Property<Integer> pointB = new Property<>(ABParam.class, "pointB");

    public static final Property<Integer> length = new Property<>(ABParam.class, "length");

    public static final Property<Boolean> isAuto = new Property<>(ABParam.class, "isAuto");

    /**
     * Listed in the same order as the columns in the creation query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, pointA, pointB, length, isAuto};

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets both id and `id` match the backticked cases; any other name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`pointA`": {
                return pointA;
            }
            case "`pointB`": {
                return pointB;
            }
            case "`length`": {
                return length;
            }
            case "`isAuto`": {
                return isAuto;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public ABParam_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, ABParam model) {
        // The id is put first, and the remaining columns come from the same code that builds
        // insert values.
        contentValues.put("`id`", model.getId());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ABParam model) {
        // Fills the single placeholder of the delete query.
        databaseStatement.bindLong(1, model.getId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ABParam model, int start) {
        // start shifts the placeholders. It is 0 for the insert query, which has no id, giving
        // slots 1 to 4, and 1 for the compiled query, where the id takes slot 1, giving slots 2 to
        // 5.
        databaseStatement.bindLong(start + 1, model.getPointA());
        databaseStatement.bindLong(start + 2, model.getPointB());
        databaseStatement.bindLong(start + 3, model.getLength());
        // The boolean becomes 1 or 0 to fit the INTEGER column.
        databaseStatement.bindLong(start + 4, model.isAuto() ? 1L : 0L);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, ABParam model) {
        contentValues.put("`pointA`", model.getPointA());
        contentValues.put("`pointB`", model.getPointB());
        contentValues.put("`length`", model.getLength());
        contentValues.put("`isAuto`", model.isAuto() ? 1 : 0);
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, ABParam model) {
        // Used with the compiled query, which lists id first.
        databaseStatement.bindLong(1, model.getId());
        bindToInsertStatement(databaseStatement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ABParam model) {
        // Six placeholders: five SET values starting with id, then the WHERE id. Both ids come
        // from the model, so the row keeps its key.
        databaseStatement.bindLong(1, model.getId());
        databaseStatement.bindLong(2, model.getPointA());
        databaseStatement.bindLong(3, model.getPointB());
        databaseStatement.bindLong(4, model.getLength());
        databaseStatement.bindLong(5, model.isAuto() ? 1L : 0L);
        databaseStatement.bindLong(6, model.getId());
    }

    @Override
    public final boolean exists(ABParam model, DatabaseWrapper wrapper) {
        // An id of 0 or less counts as unsaved, and then no count query runs.
        return model.getId() > 0 && SQLite.selectCountOf()
        .from(ABParam.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(ABParam model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ABParam model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ABParam model) {
        // Integer columns that are missing or null fall back to the cursor's default value.
        model.setId(cursor.getIntOrDefault("id"));
        model.setPointA(cursor.getIntOrDefault("pointA"));
        model.setPointB(cursor.getIntOrDefault("pointB"));
        model.setLength(cursor.getIntOrDefault("length"));
        // isAuto is read by hand, so an absent column (index -1) or a SQL NULL both load as false.
        int index_isAuto = cursor.getColumnIndex("isAuto");
        if(index_isAuto != -1 && !cursor.isNull(index_isAuto)) {
            model.setAuto(cursor.getBoolean(index_isAuto));
        } else {
            model.setAuto(false);
        }
    }

    @Override
    public final ModelSaver<ABParam> createSingleModelSaver() {
        // This saver uses the autoincrement id column defined here.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final Class<ABParam> getModelClass() {
        return ABParam.class;
    }

    @Override
    public final String getTableName() {
        return "`ABParam`";
    }

    @Override
    public final void updateAutoIncrement(ABParam model, Number id) {
        // The id generated on insert arrives as a Number and is narrowed to int.
        model.setId(id.intValue());
    }

    @Override
    public final ABParam newInstance() {
        return new ABParam();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }
    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run again on an existing database without error.
        return "CREATE TABLE IF NOT EXISTS `ABParam`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pointA` INTEGER, `pointB` INTEGER, `length` INTEGER, `isAuto` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out id so SQLite assigns the next autoincrement value.
        return "INSERT INTO `ABParam`(`pointA`,`pointB`,`length`,`isAuto`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ABParam` SET `id`=?,`pointA`=?,`pointB`=?,`length`=?,`isAuto`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ABParam` WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes id, for saving a model whose id is already set.
        return "INSERT INTO `ABParam`(`id`,`pointA`,`pointB`,`length`,`isAuto`) VALUES (?,?,?,?,?)";
    }
}
