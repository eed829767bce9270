/*
 * Builds the execution nodes for four msvcrt builtins and hands them out through NodeFactory
 * singletons, which getFactories collects. Each factory accepts only the empty create signature
 * and returns a fresh node. The node's executeWithoutClinic receives arguments already converted
 * by the matching clinic provider, checks their boxed Java types and calls the builtin's method
 * with inlined audit and exception-raising helpers. Those helpers keep their flags in bits of the
 * node's state_0_ int and their child nodes in its fields. Only LockingNodeGen specializes lazily
 * by creating a GilNode on first use, while the other three throw
 * UnsupportedSpecializationException on any type mismatch.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(MsvcrtModuleBuiltins.class)
public final class MsvcrtModuleBuiltinsFactory {

    @GeneratedBy(MsvcrtModuleBuiltins.LockingNode.class)
    public static final class LockingNodeFactory implements NodeFactory<MsvcrtModuleBuiltins.LockingNode> {

        /**
         * Holds the only instance, and because the constructor is private, getInstance always
         * returns this same object.
         */
        private static final LockingNodeFactory LOCKING_NODE_FACTORY_INSTANCE = new LockingNodeFactory();

        private LockingNodeFactory() {
        }

        @Override
        public Class<MsvcrtModuleBuiltins.LockingNode> getNodeClass() {
            return MsvcrtModuleBuiltins.LockingNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Has one Node entry per argument of executeWithoutClinic, so three entries for
            // locking.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Holds a single empty signature, which is why createNode accepts only a zero-length
            // argument array.
            return List.of(List.of());
        }

        @Override
        public MsvcrtModuleBuiltins.LockingNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            // Rejects any non-empty argument array, because create takes no parameters.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MsvcrtModuleBuiltins.LockingNode> getInstance() {
            return LOCKING_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MsvcrtModuleBuiltins.LockingNode create() {
            // Each call returns a new node with state_0_ at 0 and gilNode_ null, so its first
            // execution takes the specializing path.
            return new LockingNodeGen();
        }

        @GeneratedBy(MsvcrtModuleBuiltins.LockingNode.class)
        public static final class LockingNodeGen extends MsvcrtModuleBuiltins.LockingNode {

            /**
             * Splits state_0_ into bits: bit 0 marks the locking specialization active, bit 1
             * belongs to the inlined audit node and bit 2 to the inlined construct-and-raise node.
             * Each subUpdater(offset, 1) gives a helper its one-bit slice.
             */
            private static final InlineSupport.StateField STATE_0_LockingNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The helper descriptor is static, but it reads and writes state bit 1 and
             * auditNode__field1_ of whichever node instance is passed as the inlining target, so
             * one descriptor serves all instances.
             */
            private static final SysModuleBuiltins.AuditNode INLINED_AUDIT_NODE_ = SysModuleBuiltinsFactory.AuditNodeGen.inline(InlineSupport.InlineTarget.create(SysModuleBuiltins.AuditNode.class, new InlineSupport.InlinableField[]{STATE_0_LockingNode_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "auditNode__field1_", CallNode.class)}));
            /**
             * Works like the audit helper but uses state bit 2 and stores its node in
             * constructAndRaiseNode__field1_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{STATE_0_LockingNode_UPDATER.subUpdater(2, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));

            /**
             * Marked compilation-final, so compiled code treats the value as a constant, and every
             * write must happen after compiled code is invalidated, as the slow path below does.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode auditNode__field1_;
            /**
             * Stays null until the first successful specialization installs it, and the fast path
             * checks it for null before use.
             */
            @Node.Child private GilNode gilNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private LockingNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // Reads the state once into a local so that all of the checks below test the same
                // snapshot.
                int state_0 = state_0_;
                // Takes the fast path only when bit 0 is set and the arguments are int, int and
                // long, the types the locking clinic provider produces.
                if ((state_0 & 0b1) != 0 /* is-active locking */ && arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        if (arg2Value instanceof Long) {
                            long arg2Value_ = (long) arg2Value;
                            GilNode gilNode__ = this.gilNode_;
                            // Also checks the field for null, so a set bit can never pass a null
                            // GilNode to locking.
                            if (gilNode__ != null) {
                                return locking(frameValue, arg0Value_, arg1Value_, arg2Value_, this, INLINED_AUDIT_NODE_, gilNode__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                            }
                        }
                    }
                }
                // On any miss, leaves compiled code and invalidates it before state_0_ is
                // rewritten, because compiled code has folded the old value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Repeats the type checks, installs the GilNode and sets bit 0, then makes the call.
             * For example, a first call with (3, 1, 10L) moves state_0_ from 0 to 1, and later
             * calls with the same types stay on the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        if (arg2Value instanceof Long) {
                            long arg2Value_ = (long) arg2Value;
                            inliningTarget__ = this;
                            // insert adopts the new GilNode as a child of this node so that it
                            // belongs to the node tree.
                            GilNode gilNode__ = (GilNode) this.insert((GilNode.create()));
                            // Fails at once if GilNode.create returns null, instead of storing a
                            // value that the fast path would treat as not yet initialized.
                            Objects.requireNonNull(gilNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Orders the writes that build the GilNode before the store that
                            // publishes it, so a thread that reads gilNode_ as non-null sees a
                            // fully built node.
                            VarHandle.storeStoreFence();
                            this.gilNode_ = gilNode__;
                            // Sets the active bit only after gilNode_ is stored, so the fast-path
                            // check never finds the bit without the node.
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                            return locking(frameValue, arg0Value_, arg1Value_, arg2Value_, inliningTarget__, INLINED_AUDIT_NODE_, gilNode__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                        }
                    }
                }
                // Reached for any other argument types, for example a Long in the first position.
                // The exception carries all three original values.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }
    }

    @GeneratedBy(MsvcrtModuleBuiltins.SetModeNode.class)
    public static final class SetModeNodeFactory implements NodeFactory<MsvcrtModuleBuiltins.SetModeNode> {

        private static final SetModeNodeFactory SET_MODE_NODE_FACTORY_INSTANCE = new SetModeNodeFactory();

        private SetModeNodeFactory() {
        }

        @Override
        public Class<MsvcrtModuleBuiltins.SetModeNode> getNodeClass() {
            return MsvcrtModuleBuiltins.SetModeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Has one Node entry for each of setMode's two arguments.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Holds one empty signature, matching the zero-argument create method.
            return List.of(List.of());
        }

        @Override
        public MsvcrtModuleBuiltins.SetModeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MsvcrtModuleBuiltins.SetModeNode> getInstance() {
            return SET_MODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MsvcrtModuleBuiltins.SetModeNode create() {
            // Returns a new node. It needs no lazy cache, so its only state is the helper's bit.
            return new SetModeNodeGen();
        }

        @GeneratedBy(MsvcrtModuleBuiltins.SetModeNode.class)
        public static final class SetModeNodeGen extends MsvcrtModuleBuiltins.SetModeNode {

            private static final InlineSupport.StateField STATE_0_SetModeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * SetModeNodeGen has no audit helper, so the construct-and-raise helper takes bit 0 of
             * state_0_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{STATE_0_SetModeNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private SetModeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Has no specialization flag to test, so two ints always go straight to setMode.
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        return setMode(frameValue, arg0Value_, arg1Value_, this, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                    }
                }
                // Any other pair of types always fails. The node leaves compiled code before it
                // builds the exception because no state can be updated to accept these values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }

    @GeneratedBy(MsvcrtModuleBuiltins.GetOsfHandleNode.class)
    public static final class GetOsfHandleNodeFactory implements NodeFactory<MsvcrtModuleBuiltins.GetOsfHandleNode> {

        private static final GetOsfHandleNodeFactory GET_OSF_HANDLE_NODE_FACTORY_INSTANCE = new GetOsfHandleNodeFactory();

        private GetOsfHandleNodeFactory() {
        }

        @Override
        public Class<MsvcrtModuleBuiltins.GetOsfHandleNode> getNodeClass() {
            return MsvcrtModuleBuiltins.GetOsfHandleNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Has a single Node entry for getOsfHandle's one argument.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MsvcrtModuleBuiltins.GetOsfHandleNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MsvcrtModuleBuiltins.GetOsfHandleNode> getInstance() {
            return GET_OSF_HANDLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MsvcrtModuleBuiltins.GetOsfHandleNode create() {
            // Returns a new node whose helper bits in state_0_ start at 0.
            return new GetOsfHandleNodeGen();
        }

        @GeneratedBy(MsvcrtModuleBuiltins.GetOsfHandleNode.class)
        public static final class GetOsfHandleNodeGen extends MsvcrtModuleBuiltins.GetOsfHandleNode {

            private static final InlineSupport.StateField STATE_0_GetOsfHandleNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Gives the audit helper bit 0 and the construct-and-raise helper bit 1, because this
             * node has no specialization flag of its own.
             */
            private static final SysModuleBuiltins.AuditNode INLINED_AUDIT_NODE_ = SysModuleBuiltinsFactory.AuditNodeGen.inline(InlineSupport.InlineTarget.create(SysModuleBuiltins.AuditNode.class, new InlineSupport.InlinableField[]{STATE_0_GetOsfHandleNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "auditNode__field1_", CallNode.class)}));
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{STATE_0_GetOsfHandleNode_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode auditNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private GetOsfHandleNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                // Accepts only an Integer, which the single int conversion in the clinic provider
                // produces. Anything else falls through to the exception.
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    return getOsfHandle(frameValue, arg0Value_, this, INLINED_AUDIT_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    @GeneratedBy(MsvcrtModuleBuiltins.OpenOsfHandleNode.class)
    public static final class OpenOsfHandleNodeFactory implements NodeFactory<MsvcrtModuleBuiltins.OpenOsfHandleNode> {

        private static final OpenOsfHandleNodeFactory OPEN_OSF_HANDLE_NODE_FACTORY_INSTANCE = new OpenOsfHandleNodeFactory();

        private OpenOsfHandleNodeFactory() {
        }

        @Override
        public Class<MsvcrtModuleBuiltins.OpenOsfHandleNode> getNodeClass() {
            return MsvcrtModuleBuiltins.OpenOsfHandleNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Has two Node entries, one for each of openOsfHandle's arguments.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MsvcrtModuleBuiltins.OpenOsfHandleNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MsvcrtModuleBuiltins.OpenOsfHandleNode> getInstance() {
            return OPEN_OSF_HANDLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MsvcrtModuleBuiltins.OpenOsfHandleNode create() {
            // Returns a new node whose audit and raise helpers start with their state bits clear.
            return new OpenOsfHandleNodeGen();
        }

        @GeneratedBy(MsvcrtModuleBuiltins.OpenOsfHandleNode.class)
        public static final class OpenOsfHandleNodeGen extends MsvcrtModuleBuiltins.OpenOsfHandleNode {

            private static final InlineSupport.StateField STATE_0_OpenOsfHandleNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Uses the same bit layout as GetOsfHandleNodeGen: audit on bit 0, construct-and-raise
             * on bit 1.
             */
            private static final SysModuleBuiltins.AuditNode INLINED_AUDIT_NODE_ = SysModuleBuiltinsFactory.AuditNodeGen.inline(InlineSupport.InlineTarget.create(SysModuleBuiltins.AuditNode.class, new InlineSupport.InlinableField[]{STATE_0_OpenOsfHandleNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "auditNode__field1_", CallNode.class)}));
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{STATE_0_OpenOsfHandleNode_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode auditNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private OpenOsfHandleNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Checks for a long first and an int second, the reverse of the order in locking
                // and setMode, following the OpenOsfHandle clinic provider.
                if (arg0Value instanceof Long) {
                    long arg0Value_ = (long) arg0Value;
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        return openOsfHandle(frameValue, arg0Value_, arg1Value_, this, INLINED_AUDIT_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                    }
                }
                // Any mismatch in either argument ends here, with both values reported in the
                // exception.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }

    /**
     * Returns the four factory singletons in a fixed order in an unmodifiable List.of, so callers
     * cannot add or remove entries.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                LockingNodeFactory.getInstance(),
                SetModeNodeFactory.getInstance(),
                GetOsfHandleNodeFactory.getInstance(),
                OpenOsfHandleNodeFactory.getInstance());
    }
}
