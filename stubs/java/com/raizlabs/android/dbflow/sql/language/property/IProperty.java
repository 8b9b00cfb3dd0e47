// Stand-in for DBFlow 4's IProperty (DBFlow is not served).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

/**
 * Only two methods are declared here, while DBFlow's IProperty also declares aliasing, arithmetic
 * and ordering methods.
 */
public interface IProperty<P extends IProperty> {
    NameAlias getNameAlias();

    Class<?> getTable();
}
