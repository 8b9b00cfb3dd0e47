// Stand-in for DBFlow 4's @Migration annotation (DBFlow is not served); the *_Database classes register migrations.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Migration {
    int version();

    Class<?> database();
}
