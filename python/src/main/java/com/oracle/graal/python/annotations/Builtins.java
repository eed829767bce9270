/*
 * Groups several Builtin annotations into one annotation that is kept at run time.
 */
package com.oracle.graal.python.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Builtins {
    Builtin[] value();
}
