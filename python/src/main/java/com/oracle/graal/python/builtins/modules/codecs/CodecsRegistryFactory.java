/*
 * Builds the node objects that run three codec-registry operations: looking up an error handler by
 * name, registering an error handler, and making sure the codec registry is initialized first.
 * Each operation has an inlined variant, which keeps its specialization bits in a state field
 * owned by the host node, and most also have an uncached variant for slow paths. The lookup and
 * register variants hand their child nodes to static methods on the registry nodes. Both embed the
 * registry-initialization node, whose bits select either the already-initialized path or a path
 * that carries boundary call data.
 */
package com.oracle.graal.python.builtins.modules.codecs;

import com.oracle.graal.python.lib.PyCallableCheckNode;
import com.oracle.graal.python.lib.PyCallableCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one nested factory per registry node, with no state of its own; all shared state lives in
 * the host node's fields passed through an InlineTarget.
 */
@GeneratedBy(CodecsRegistry.class)
public final class CodecsRegistryFactory {

    @GeneratedBy(CodecsRegistry.PyCodecLookupErrorNode.class)
    public static final class PyCodecLookupErrorNodeGen {

        /**
         * A single shared instance, so every call to getUncached returns the same object.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CodecsRegistry.PyCodecLookupErrorNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply a 5-bit state field and one reference slot for boundary call data;
         * the constructor below splits these among the three inlined children.
         */
        @NeverDefault
        public static CodecsRegistry.PyCodecLookupErrorNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 5) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = IndirectCallData.BoundaryCallData.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CodecsRegistry.PyCodecLookupErrorNode.class)
        @DenyReplace
        private static final class Inlined extends CodecsRegistry.PyCodecLookupErrorNode implements UnadoptableNode {

            private final InlineSupport.StateField state;
            private final InlineSupport.ReferenceField<IndirectCallData.BoundaryCallData> ensureRegistryInitializedNodeRef;
            private final CodecsRegistry.EnsureRegistryInitializedNode ensureRegistryInitializedNode;
            private final InlinedConditionProfile resultProfile;
            private final PRaiseNode raiseNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CodecsRegistry.PyCodecLookupErrorNode.class);
                // Bits 0 to 4 of the host state field; the sub-updaters below give each child its
                // own slice of them.
                this.state = target.getState(0, 5);
                this.ensureRegistryInitializedNodeRef = target.getReference(1, IndirectCallData.BoundaryCallData.class);
                // The registry-initialization child gets bits 0 and 1 plus the boundary call data
                // reference, matching its own 2-bit requirement.
                this.ensureRegistryInitializedNode = com.oracle.graal.python.builtins.modules.codecs.CodecsRegistryFactory.EnsureRegistryInitializedNodeGen.inline(InlineSupport.InlineTarget.create(CodecsRegistry.EnsureRegistryInitializedNode.class, new InlineSupport.InlinableField[]{state.subUpdater(0, 2), ensureRegistryInitializedNodeRef}));
                // The condition profile uses bits 2 and 3, so it does not overlap the
                // initialization bits.
                this.resultProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{state.subUpdater(2, 2)}));
                // The raise node needs only bit 4, which completes the 5 bits requested in
                // inline().
                this.raiseNode = com.oracle.graal.python.nodes.PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{state.subUpdater(4, 1)}));
            }

            @Override
            public Object execute(Frame frameValue, Node inliningTarget, TruffleString name) {
                // This assertion checks that the host node really carries the state and reference
                // fields this instance was built with.
                assert InlineSupport.validate(inliningTarget, this.state, this.ensureRegistryInitializedNodeRef, new InlineSupport.InlinableField[]{state, state});
                // The lookup logic lives in the static lookup method; this instance only supplies
                // its inlined children bound to the host's fields.
                return CodecsRegistry.PyCodecLookupErrorNode.lookup((VirtualFrame) frameValue, inliningTarget, name, this.ensureRegistryInitializedNode, this.resultProfile, this.raiseNode);
            }
        }

        @GeneratedBy(CodecsRegistry.PyCodecLookupErrorNode.class)
        @DenyReplace
        private static final class Uncached extends CodecsRegistry.PyCodecLookupErrorNode implements UnadoptableNode {

            /**
             * Used where no node tree holds specialization state, so it has no fields and takes
             * the uncached child helpers on each call.
             */
            @Override
            public Object execute(Frame frameValue, Node inliningTarget, TruffleString name) {
                // Execution here stays in the interpreter, so any compiled code that reaches this
                // point is invalidated.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return CodecsRegistry.PyCodecLookupErrorNode.lookup((VirtualFrame) frameValue, inliningTarget, name, EnsureRegistryInitializedNodeGen.getUncached(), Uncached.Lazy.resultProfile, PRaiseNode.getUncached());
            }

            /**
             * A holder class, so the uncached profile is created when first used rather than when
             * Uncached is loaded.
             */
            private static final class Lazy {

                private static final InlinedConditionProfile resultProfile = InlinedConditionProfile.getUncached();

            }
        }
    }

    /**
     * Only an inlined variant is offered for registration; no uncached instance or getUncached
     * method appears here.
     */
    @GeneratedBy(CodecsRegistry.PyCodecRegisterErrorNode.class)
    public static final class PyCodecRegisterErrorNodeGen {

        /**
         * It requests 11 state bits plus two reference slots: one for the callable check child and
         * one for the boundary call data.
         */
        @NeverDefault
        public static CodecsRegistry.PyCodecRegisterErrorNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 11) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = IndirectCallData.BoundaryCallData.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CodecsRegistry.PyCodecRegisterErrorNode.class)
        @DenyReplace
        private static final class Inlined extends CodecsRegistry.PyCodecRegisterErrorNode implements UnadoptableNode {

            private final InlineSupport.StateField state;
            private final InlineSupport.ReferenceField<Node> callableCheckNodeRef;
            private final InlineSupport.ReferenceField<IndirectCallData.BoundaryCallData> ensureRegistryInitializedNodeRef;
            private final PyCallableCheckNode callableCheckNode;
            private final CodecsRegistry.EnsureRegistryInitializedNode ensureRegistryInitializedNode;
            private final PRaiseNode raiseNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CodecsRegistry.PyCodecRegisterErrorNode.class);
                // The bit layout is: 0 to 7 for the callable check, 8 and 9 for registry
                // initialization, and 10 for the raise node.
                this.state = target.getState(0, 11);
                this.callableCheckNodeRef = target.getReference(1, Node.class);
                this.ensureRegistryInitializedNodeRef = target.getReference(2, IndirectCallData.BoundaryCallData.class);
                // The callable check takes the largest slice, 8 bits, together with its own node
                // reference.
                this.callableCheckNode = com.oracle.graal.python.lib.PyCallableCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyCallableCheckNode.class, new InlineSupport.InlinableField[]{state.subUpdater(0, 8), callableCheckNodeRef}));
                // This is the same 2-bit initialization child used by lookup, here placed at bits
                // 8 and 9.
                this.ensureRegistryInitializedNode = com.oracle.graal.python.builtins.modules.codecs.CodecsRegistryFactory.EnsureRegistryInitializedNodeGen.inline(InlineSupport.InlineTarget.create(CodecsRegistry.EnsureRegistryInitializedNode.class, new InlineSupport.InlinableField[]{state.subUpdater(8, 2), ensureRegistryInitializedNodeRef}));
                this.raiseNode = com.oracle.graal.python.nodes.PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{state.subUpdater(10, 1)}));
            }

            @Override
            public void execute(VirtualFrame frameValue, Node inliningTarget, TruffleString errors, Object handler) {
                // This verifies that the state field and both reference slots belong to the given
                // host node before they are used.
                assert InlineSupport.validate(inliningTarget, this.state, this.callableCheckNodeRef, new InlineSupport.InlinableField[]{state, ensureRegistryInitializedNodeRef, state});
                // The register method receives all three children; this class only binds them to
                // the host's storage.
                CodecsRegistry.PyCodecRegisterErrorNode.register(frameValue, inliningTarget, errors, handler, this.callableCheckNode, this.ensureRegistryInitializedNode, this.raiseNode);
            }
        }
    }

    @GeneratedBy(CodecsRegistry.EnsureRegistryInitializedNode.class)
    public static final class EnsureRegistryInitializedNodeGen {

        /**
         * Shared by getUncached and by the lookup node's uncached path.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Building the exception stays out of compiled code; the argument array records the inputs
         * for which no path applied.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode, Object inliningTarget, Object context) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{inliningTarget, context});
        }

        @NeverDefault
        public static CodecsRegistry.EnsureRegistryInitializedNode getUncached() {
            return UNCACHED;
        }

        /**
         * The two state bits mark which of the two paths has been enabled; the reference slot
         * stores the call data used by the not-yet-initialized path.
         */
        @NeverDefault
        public static CodecsRegistry.EnsureRegistryInitializedNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 2) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = IndirectCallData.BoundaryCallData.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CodecsRegistry.EnsureRegistryInitializedNode.class)
        @DenyReplace
        private static final class Inlined extends CodecsRegistry.EnsureRegistryInitializedNode implements UnadoptableNode {

            private final InlineSupport.StateField state;
            private final InlineSupport.ReferenceField<IndirectCallData.BoundaryCallData> boundaryCallDataRef;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CodecsRegistry.EnsureRegistryInitializedNode.class);
                this.state = target.getState(0, 2);
                this.boundaryCallDataRef = target.getReference(1, IndirectCallData.BoundaryCallData.class);
            }

            @Override
            public void execute(Frame frameValue, Node inliningTarget, PythonContext context) {
                // Fast path: it runs a path only if its bit is already set and its guard still
                // holds; otherwise it falls through to specialization.
                int state_0 = this.state.get(inliningTarget);
                if (state_0 != 0) {
                    // bit 0: codecs already initialized
                    if ((state_0 & 0b1) != 0) {
                        if (context.isCodecsInitialized()) {
                            CodecsRegistry.EnsureRegistryInitializedNode.ensure(context);
                            return;
                        }
                    }
                    // bit 1: codecs not yet initialized, uses cached boundary call data
                    if ((state_0 & 0b10) != 0) {
                        // The call data is read from the host's reference slot rather than created
                        // again on every call.
                        IndirectCallData.BoundaryCallData ensureRegistryInitializedNode_callData_ = (IndirectCallData.BoundaryCallData) this.boundaryCallDataRef.get(inliningTarget);
                        // If the reference is not yet visible, the code falls through to
                        // specialization instead of passing null on.
                        if (ensureRegistryInitializedNode_callData_ != null) {
                            if (!context.isCodecsInitialized()) {
                                CodecsRegistry.EnsureRegistryInitializedNode.ensure((VirtualFrame) frameValue, inliningTarget, context, ensureRegistryInitializedNode_callData_);
                                return;
                            }
                        }
                    }
                }
                // A guard failed or no bit is set yet, so compiled code is invalidated before the
                // node state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                this.executeAndSpecialize(frameValue, inliningTarget, context);
            }

            /**
             * Enables the path that matches the current context and runs it; bits are only ever
             * added. For example, a call before initialization gives state 0b10, and a later call
             * after initialization adds bit 0, giving 0b11.
             */
            private void executeAndSpecialize(Frame frameValue, Node inliningTarget, PythonContext context) {
                int state_0 = this.state.get(inliningTarget);
                // Once codecs are initialized, the single-argument ensure method needs no frame or
                // call data.
                if (context.isCodecsInitialized()) {
                    state_0 = state_0 | 0b1;
                    this.state.set(inliningTarget, state_0);
                    CodecsRegistry.EnsureRegistryInitializedNode.ensure(context);
                    return;
                }
                if (!context.isCodecsInitialized()) {
                    // The call data is inserted as a child of the host node so that it is adopted
                    // into the host's tree.
                    IndirectCallData.BoundaryCallData ensureRegistryInitializedNode_callData__ = (IndirectCallData.BoundaryCallData) inliningTarget.insert(IndirectCallData.BoundaryCallData.createFor(inliningTarget));
                    Objects.requireNonNull(ensureRegistryInitializedNode_callData__, "A specialization cache returned a default value. The cache initializer must never return"
                                + " a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns"
                                + " the default value.");
                    // The fence makes the finished call data object visible before its reference
                    // and the bit that announces it are published.
                    VarHandle.storeStoreFence();
                    this.boundaryCallDataRef.set(inliningTarget, ensureRegistryInitializedNode_callData__);
                    // Bit 1 is set only after the reference is stored, so a fast-path reader that
                    // sees the bit finds the call data.
                    state_0 = state_0 | 0b10;
                    this.state.set(inliningTarget, state_0);
                    CodecsRegistry.EnsureRegistryInitializedNode.ensure((VirtualFrame) frameValue, inliningTarget, context, ensureRegistryInitializedNode_callData__);
                    return;
                }
                throw EnsureRegistryInitializedNodeGen.newUnsupportedSpecializationException2(this, inliningTarget, context);
            }
        }

        @GeneratedBy(CodecsRegistry.EnsureRegistryInitializedNode.class)
        @DenyReplace
        private static final class Uncached extends CodecsRegistry.EnsureRegistryInitializedNode implements UnadoptableNode {

            @Override
            public void execute(Frame frameValue, Node inliningTarget, PythonContext context) {
                // This always runs in the interpreter and keeps no state, so it checks both guards
                // on every call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (context.isCodecsInitialized()) {
                    CodecsRegistry.EnsureRegistryInitializedNode.ensure(context);
                    return;
                }
                if (!context.isCodecsInitialized()) {
                    // With no cached call data, it uses the shared uncached call data.
                    CodecsRegistry.EnsureRegistryInitializedNode.ensure((VirtualFrame) frameValue, inliningTarget, context, IndirectCallData.BoundaryCallData.getUncached());
                    return;
                }
                throw EnsureRegistryInitializedNodeGen.newUnsupportedSpecializationException2(this, inliningTarget, context);
            }
        }
    }
}
