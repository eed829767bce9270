/*
 * Annotation kept at run time that describes a group of core functions: the module it defines or
 * extends, the operating systems and built-in classes it applies to, and an isEager flag.
 */
package com.oracle.graal.python.builtins;

import com.oracle.graal.python.annotations.PythonOS;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CoreFunctions {
    String defineModule() default "";
    String extendsModule() default "";
    PythonOS[] os() default PythonOS.PLATFORM_ANY;
    PythonBuiltinClassType[] extendClasses() default {};
    boolean isEager() default false;
}
