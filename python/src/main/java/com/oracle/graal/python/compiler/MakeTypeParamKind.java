/*
 * Integer codes for the five kinds of type parameter: TypeVar, TypeVar with a bound, TypeVar with
 * constraints, TypeVarTuple and ParamSpec.
 */
package com.oracle.graal.python.compiler;

public final class MakeTypeParamKind {

    public static final int TYPE_VAR = 0;
    public static final int TYPE_VAR_TUPLE = 1;
    public static final int PARAM_SPEC = 2;
    public static final int TYPE_VAR_WITH_BOUND = 3;
    public static final int TYPE_VAR_WITH_CONSTRAINTS = 4;
}
