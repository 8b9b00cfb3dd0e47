// Stand-in for DBFlow 4's @PrimaryKey annotation (DBFlow is not served).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PrimaryKey {
    boolean autoincrement() default false;
}
