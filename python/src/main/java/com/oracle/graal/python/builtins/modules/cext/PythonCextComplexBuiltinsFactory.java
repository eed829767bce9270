/*
 * Converts a Python object to a C-level complex value for the native API, choosing between two
 * specializations by the object's type. A PComplex goes straight to asComplex. Any other object
 * goes to doGeneric together with a cached ComplexNewNode, created on first need. Both paths
 * require the tag to be a Long. Bit 0 of state_0_ enables the PComplex path and bit 1 the generic
 * path; both can be on at once, and any unseen case sends execution to executeAndSpecialize.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.complex.ComplexBuiltins;
import com.oracle.graal.python.builtins.objects.complex.ComplexBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.complex.PComplex;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PythonCextComplexBuiltins.class)
public final class PythonCextComplexBuiltinsFactory {

    @GeneratedBy(PythonCextComplexBuiltins.GraalPyPrivate_Complex_AsCComplex.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Complex_AsCComplexNodeGen extends PythonCextComplexBuiltins.GraalPyPrivate_Complex_AsCComplex {

        /**
         * Zero means nothing has run yet. Bits 0b1 and 0b10 each enable one specialization and are
         * only ever added, never cleared.
         */
        @CompilationFinal private int state_0_;
        @Node.Child private ComplexBuiltins.ComplexNewNode genericComplexNode;

        private GraalPyPrivate_Complex_AsCComplexNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object complex, Object tag) {
            int state_0 = state_0_;
            // A zero state or a non-Long tag skips the cached paths entirely; for example, the
            // very first call always goes to executeAndSpecialize.
            if (state_0 != 0 /* is-not PythonCextComplexBuiltins.GraalPyPrivate_Complex_AsCComplex.execute(Object, Object) */ && tag instanceof Long) {
                long castTag = (long) tag;
                if ((state_0 & 0b11) != 0 /* is-active execute(Object, Object) */) {
                    if ((state_0 & 0b1) != 0 && complex instanceof PComplex) {
                        PComplex castComplex = (PComplex) complex;
                        return PythonCextComplexBuiltins.GraalPyPrivate_Complex_AsCComplex.asComplex(castComplex, castTag);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doGeneric(Object, long, ComplexBuiltins.ComplexNewNode) */) {
                        ComplexBuiltins.ComplexNewNode complexNewNode__ = this.genericComplexNode;
                        if (complexNewNode__ != null) {
                            // The generic path excludes PComplex. So a PComplex that arrives after
                            // only the generic case was enabled still deoptimizes and turns on bit
                            // 0b1.
                            if (!PGuards.isPComplex(complex)) {
                                return PythonCextComplexBuiltins.GraalPyPrivate_Complex_AsCComplex.doGeneric(complex, castTag, complexNewNode__);
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(complex, tag);
        }

        /**
         * Chooses the specialization from the actual argument types, records it in state_0_ and
         * runs it once; the chosen bit stays set for later fast-path calls.
         */
        private int executeAndSpecialize(Object complex, Object tag) {
            int state_0 = state_0_;
            if (tag instanceof Long) {
                long castTag = (long) tag;
                if (complex instanceof PComplex) {
                    PComplex castComplex = (PComplex) complex;
                    state_0 = state_0 | 0b1 /* add-active execute(Object, Object) */;
                    state_0_ = state_0;
                    return PythonCextComplexBuiltins.GraalPyPrivate_Complex_AsCComplex.asComplex(castComplex, castTag);
                }
                if (!PGuards.isPComplex(complex)) {
                    // The ComplexNewNode is built only when a non-complex value first arrives, and
                    // it is adopted as a child so it keeps its own cached state.
                    ComplexBuiltins.ComplexNewNode complexNewNode__ = this.insert(ComplexBuiltinsFactory.ComplexNewNodeFactory.create());
                    Objects.requireNonNull(complexNewNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the child before genericComplexNode and the state bit become
                    // visible to other threads.
                    VarHandle.storeStoreFence();
                    this.genericComplexNode = complexNewNode__;
                    state_0 = state_0 | 0b10 /* add-active execute(Object, Object) */;
                    state_0_ = state_0;
                    return PythonCextComplexBuiltins.GraalPyPrivate_Complex_AsCComplex.doGeneric(complex, castTag, complexNewNode__);
                }
            }
            // Reached when tag is not a Long or when neither type check above matches.
            throw new UnsupportedSpecializationException(this, null, new Object[] {complex, tag});
        }

        /**
         * Each call returns a fresh node with no specialization enabled.
         */
        @NeverDefault
        public static PythonCextComplexBuiltins.GraalPyPrivate_Complex_AsCComplex create() {
            return new PythonCextComplexBuiltinsFactory.GraalPyPrivate_Complex_AsCComplexNodeGen();
        }
    }

}
