// Stand-in for DBFlow 4's @Table annotation (DBFlow is not served); the adapters are written by hand.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Table {
    Class<?> database();

    String name() default "";
}
