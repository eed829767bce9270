/*
 * Truffle's CompilationFinal also has a dimensions element; this one has none.
 */
package com.oracle.truffle.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the node framework's compiler directives, for local runs and tests. Nodes here run
 * in the interpreter only, so there is no compiled code to invalidate.
 */
public final class CompilerDirectives {

    private CompilerDirectives() {
    }

    /** Called before a node changes state that compiled code would have folded: a no-op here. */
    public static void transferToInterpreterAndInvalidate() {
    }

    /** Marks a field compiled code may treat as constant. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface CompilationFinal {
    }
}
