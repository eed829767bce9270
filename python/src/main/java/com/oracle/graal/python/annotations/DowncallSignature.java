package com.oracle.graal.python.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A downcall signature annotation.
 *
 * @see NativeSimpleType
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface DowncallSignature {
    /**
     * The C type of the return value
     */
    NativeSimpleType returnType();

    /**
     * The C types of the parameters
     */
    NativeSimpleType[] argumentTypes() default {};

    /**
     * Defaults to void.class when no return conversion class is given.
     */
    Class<?> retConversion() default void.class;

    /**
     * Empty by default, so no argument conversions are listed.
     */
    Class<?>[] argConversions() default {};

    /**
     * Whether the downcall is marked as critical.
     */
    boolean critical() default false;

    /**
     * Whether the downcall captures the call state.
     */
    boolean captureCallState() default false;
}
