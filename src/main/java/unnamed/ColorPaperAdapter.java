/*
 * Maps ColorPaper objects to and from the `ColorPaper` SQLite table through DBFlow's ModelAdapter
 * contract. The static properties, the SQL strings and the bind methods all rely on the same
 * column order: id, name, number, hue, saturation, brand, hexColor. If any of these changes, the
 * others and the placeholder indices must change with it. The id column is auto-increment, so
 * plain inserts leave it out and the new key is written back to the model afterwards. Reading goes
 * through loadFromCursor, and the existence check and the primary-key clause both key on id alone.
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

public final class ColorPaperAdapter extends ModelAdapter<ColorPaper> {

    public static final Property<Integer> ID = new Property<>(ColorPaper.class, "id");
    public static final Property<String> NAME = new Property<>(ColorPaper.class, "name");
    public static final Property<String> NUMBER = new Property<>(ColorPaper.class, "number");
    public static final Property<Integer> HUE = new Property<>(ColorPaper.class, "hue");
    public static final Property<Integer> SATURATION = new Property<>(ColorPaper.class, "saturation");
    public static final Property<String> BRAND = new Property<>(ColorPaper.class, "brand");
    public static final Property<String> HEX_COLOR = new Property<>(ColorPaper.class, "hexColor");

    /**
     * Same order as the table's columns in getCreationQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID, NAME, NUMBER, HUE, SATURATION, BRAND, HEX_COLOR};

    @Override public final Class<ColorPaper> getModelClass() {
        return ColorPaper.class;
    }
    @Override public final String getTableName() {
        return "`ColorPaper`";
    }
    /**
     * quoteIfNeeded wraps a bare name in backticks, so "hue" and "`hue`" both resolve to HUE. Any
     * name that is not a column of this table throws.
     */
    @Override public  final Property getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`brand`":
                return BRAND;
            case "`name`":
                return NAME;
            case "`id`":
                return ID;
            case "`hue`":
                return HUE;
            case "`hexColor`":
                return HEX_COLOR;
            case "`saturation`":
                return SATURATION;
            case "`number`":
                return NUMBER;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
    @Override public final void updateAutoIncrement(ColorPaper model, Number id) {
        // intValue truncates any id outside int range, because the model stores its id as an int.
        model.setId(id.intValue());
    }
    @Override public final Number getAutoIncrementingId(ColorPaper model) {
        return model.getId();
    }
    @Override public final String getAutoIncrementingColumnName() {
        // Returned unquoted, unlike the backtick-quoted names used in the SQL and ContentValues.
        return "id";
    }

    @Override public final void bindToContentValues(ContentValues contentValues, ColorPaper model) {
        // The id is added first, and the remaining six columns come from bindToInsertValues, so
        // the two methods together cover all seven columns.
        contentValues.put("`id`", model.getId());
        bindToInsertValues(contentValues, model);
    }

    @Override public final void bindToStatement(DatabaseStatement statement, ColorPaper model) {
        // The id goes to index 1 and start is passed as 1, so the shared binder fills indices 2 to
        // 7. That matches the seven placeholders of getCompiledStatementQuery.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Binds indices start+1 to start+6. With start 0 this is 1 to 6, which fills
     * getInsertStatementQuery's six placeholders, where id is left out. The int hue and saturation
     * values are widened to long.
     */
    @Override public final void bindToInsertStatement(DatabaseStatement statement, ColorPaper model, int start) {
        statement.bindStringOrNull(start + 1, model.getName());
        statement.bindStringOrNull(start + 2, model.getNumber());
        statement.bindLong(start + 3, model.getHue());
        statement.bindLong(start + 4, model.getSaturation());
        statement.bindStringOrNull(start + 5, model.getBrand());
        statement.bindStringOrNull(start + 6, model.getHexColor());
    }

    @Override public final void bindToDeleteStatement(DatabaseStatement statement, ColorPaper model) {
        statement.bindLong(1, model.getId());
    }

    @Override public final void bindToUpdateStatement(DatabaseStatement statement, ColorPaper model) {
        // Indices 1 to 7 fill the SET list, and index 8 fills WHERE `id`=?, so the id is bound
        // twice.
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getName());
        statement.bindStringOrNull(3, model.getNumber());
        statement.bindLong(4, model.getHue());
        statement.bindLong(5, model.getSaturation());
        statement.bindStringOrNull(6, model.getBrand());
        statement.bindStringOrNull(7, model.getHexColor());
        statement.bindLong(8, model.getId());
    }

    @Override public final void bindToInsertValues(ContentValues contentValues, ColorPaper model) {
        contentValues.put("`name`", model.getName());
        contentValues.put("`number`", model.getNumber());
        contentValues.put("`hue`", model.getHue());
        contentValues.put("`saturation`", model.getSaturation());
        contentValues.put("`brand`", model.getBrand());
        contentValues.put("`hexColor`", model.getHexColor());
    }

    /**
     * The OrDefault getters fall back to a default value instead of failing when a column is
     * absent or null.
     */
    @Override public final void loadFromCursor(FlowCursor cursor, ColorPaper model) {
        model.setId(cursor.getIntOrDefault("id"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setNumber(cursor.getStringOrDefault("number"));
        model.setHue(cursor.getIntOrDefault("hue"));
        model.setSaturation(cursor.getIntOrDefault("saturation"));
        model.setBrand(cursor.getStringOrDefault("brand"));
        model.setHexColor(cursor.getStringOrDefault("hexColor"));
    }

    @Override public final boolean exists(ColorPaper model, DatabaseWrapper wrapper) {
        // An id of 0 or below counts as not existing without running a query, because that is how
        // an unsaved auto-increment model looks.
        return ((model.getId() > 0) && SQLite.selectCountOf()
        .from(ColorPaper.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper));
    }

    /**
     * Builds an AND clause on id alone, the single primary key. exists uses it as its WHERE
     * condition.
     */
    @Override public final OperatorGroup getPrimaryConditionClause(ColorPaper model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID.eq(model.getId()));
        return clause;
    }

    @Override public final String getCreationQuery() {
        // The UNIQUE ON CONFLICT FAIL on `number` makes an insert or update fail when it repeats a
        // number that is already stored.
        return "CREATE TABLE IF NOT EXISTS `ColorPaper`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `number` TEXT UNIQUE ON CONFLICT FAIL, `hue` INTEGER, `saturation` INTEGER, `brand` TEXT, `hexColor` TEXT)";
    }

    @Override public final String getInsertStatementQuery() {
        // Leaves out `id` so SQLite assigns it through AUTOINCREMENT.
        return "INSERT INTO `ColorPaper`(`name`,`number`,`hue`,`saturation`,`brand`,`hexColor`) VALUES (?,?,?,?,?,?)";
    }

    @Override public final String getCompiledStatementQuery() {
        // Includes `id`, and is paired with bindToStatement's seven bindings.
        return "INSERT INTO `ColorPaper`(`id`,`name`,`number`,`hue`,`saturation`,`brand`,`hexColor`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override public final String getUpdateStatementQuery() {
        return "UPDATE `ColorPaper` SET `id`=?,`name`=?,`number`=?,`hue`=?,`saturation`=?,`brand`=?,`hexColor`=? WHERE `id`=?";
    }

    @Override public final String getDeleteStatementQuery() {
        return "DELETE FROM `ColorPaper` WHERE `id`=?";
    }

    @Override public final ColorPaper newInstance() {
        return new ColorPaper();
    }
    @Override public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public ColorPaperAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Uses a saver meant for auto-increment keys, which works with getAutoIncrementingId and
     * updateAutoIncrement above.
     */
    @Override public final ModelSaver<ColorPaper> createSingleModelSaver() {
        return new AutoIncrementModelSaver<ColorPaper>();
    }

}
