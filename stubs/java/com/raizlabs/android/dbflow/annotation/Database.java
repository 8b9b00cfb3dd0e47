// Stand-in for DBFlow 4's @Database annotation (DBFlow is not served); the definitions are the *_Database classes.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Database {
    String name() default "";

    int version();
}
