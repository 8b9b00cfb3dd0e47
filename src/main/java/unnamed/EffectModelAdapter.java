/*
 * Adds no behaviour of its own: the constructor passes the database definition straight to
 * EffectTable, which does everything this adapter does.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * The UserLightEffect adapter under the second name EffectDatabase's definition registers; the
 * table and its columns are EffectTable's.
 */
public class EffectModelAdapter extends EffectTable {
    public EffectModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
