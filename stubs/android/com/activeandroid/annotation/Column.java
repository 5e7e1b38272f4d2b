package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for ActiveAndroid's {@code @Column}, written for this project: marks a field of a Model
 * class as a table column. An empty name uses the field name.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

    String name() default "";

    /** Declared length of a text column; -1 for none. */
    int length() default -1;

    boolean notNull() default false;

    boolean unique() default false;

    /** Creates an index on this column with the table. */
    boolean index() default false;
}
