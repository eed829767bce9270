package com.oracle.truffle.api.dsl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the node framework's marker, for local runs and tests: the method never returns null. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface NeverDefault {
}
