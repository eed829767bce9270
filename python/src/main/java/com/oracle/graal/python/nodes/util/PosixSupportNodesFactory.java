/*
 * Turns a TruffleString path into a path object for whichever PosixSupport backend is passed,
 * choosing among native, emulated, logging and pre-init handlers and, for native and emulated
 * backends, between a Windows and a non-Windows variant. execute is the fast path: it reads the
 * int state_0_, whose low six bits each mark one handler as already set up, and runs the first
 * enabled handler whose backend type matches. When none fits, it invalidates compiled code and
 * calls executeAndSpecialize, which creates any cached helper nodes, sets that handler's bit and
 * runs it. Logging and pre-init handlers are both handed the single delegateNode child.
 */
package com.oracle.graal.python.nodes.util;

import static com.oracle.graal.python.nodes.util.PosixSupportNodes.isWindows;

import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.graal.python.lib.PyUnicodeEncodeFSDefaultNode;
import com.oracle.graal.python.lib.PyUnicodeEncodeFSDefaultNodeGen;
import com.oracle.graal.python.nodes.util.PosixSupportNodes.CreatePathFromStringNode;
import com.oracle.graal.python.runtime.EmulatedPosixSupport;
import com.oracle.graal.python.runtime.LoggingPosixSupport;
import com.oracle.graal.python.runtime.NativePosixSupport;
import com.oracle.graal.python.runtime.PosixSupport;
import com.oracle.graal.python.runtime.PreInitPosixSupport;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PosixSupportNodes.class)
public final class PosixSupportNodesFactory {
    @GeneratedBy(PosixSupportNodes.CreatePathFromStringNode.class)
    public static final class CreatePathFromStringNodeGen extends CreatePathFromStringNode {
        /**
         * Gives atomic access to state_0_ so that its bits can be split among users; the encode
         * helper below takes a one-bit slice of it.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * One static helper instance is shared by every node of this class, yet keeps its state in
         * each node's own bit 6 of state_0_ and its four children in the
         * encodeFSDefaultNode_field1_ to field4_ fields of that node, so it costs no separate node
         * object; both POSIX handlers use it.
         */
        private static final PyUnicodeEncodeFSDefaultNode INLINED_ENCODE_FS_DEFAULT_NODE = PyUnicodeEncodeFSDefaultNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeEncodeFSDefaultNode.class, STATE_0_UPDATER.subUpdater(6, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeFSDefaultNode_field1_", TruffleString.IsValidNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeFSDefaultNode_field2_", TruffleString.SwitchEncodingNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeFSDefaultNode_field3_", TruffleString.CopyToByteArrayNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeFSDefaultNode_field4_", CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode.class)));

        /**
         * Returned by getUncached; the same object is handed out on every call.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Zero until the first execution, so a fresh node always takes the slow path once; only
         * executeAndSpecialize ever adds bits, and none are removed.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        /**
         * This field and the three below hold the encode helper's children; they are reached only
         * through the InlineTarget built above, never directly here.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private TruffleString.IsValidNode encodeFSDefaultNode_field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private TruffleString.SwitchEncodingNode encodeFSDefaultNode_field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private TruffleString.CopyToByteArrayNode encodeFSDefaultNode_field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode encodeFSDefaultNode_field4_;
        /**
         * Shared by the logging and pre-init handlers: whichever specializes first creates it and
         * the other reuses it.
         */
        @Node.Child private CreatePathFromStringNode delegateNode;
        /**
         * This and the next field are set only on the native Windows path; the fast path treats a
         * null value as not yet ready even when bit 0b1 is set.
         */
        @Node.Child private TruffleString.SwitchEncodingNode nativeWindows_switchEncodingNode_;
        @Node.Child private TruffleString.CopyToByteArrayNode nativeWindows_copyToByteArrayNode_;
        /**
         * Set only when an EmulatedPosixSupport backend is specialized on Windows.
         */
        @Node.Child private TruffleString.ToJavaStringNode emulatedWindows_toJavaStringNode_;

        /**
         * Private; instances come from create(), which always returns a new node.
         */
        private CreatePathFromStringNodeGen() {
        }

        /**
         * Fast-path dispatch; on any miss it falls through to executeAndSpecialize, which may
         * throw UnsupportedSpecializationException for an unknown backend type.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Frame frameValue, Node thisNode, PosixSupport posixSupportValue, TruffleString pathValue) {
            // Read once into a local so every bit test below sees the same snapshot even if
            // another call specializes meanwhile.
            int state_0 = state_0_;
            // Skips all checks when no handler is enabled, for example on a node's first call.
            if ((state_0 & 0b111111) != 0 /* is-active doNativeWindows(Frame, Node, NativePosixSupport, TruffleString, TruffleString.SwitchEncodingNode, TruffleString.CopyToByteArrayNode) || doNativePosix(Frame, Node, NativePosixSupport, TruffleString, PyUnicodeEncodeFSDefaultNode) || doEmulatedWindows(Frame, Node, EmulatedPosixSupport, TruffleString, TruffleString.ToJavaStringNode) || doEmulatedPosix(Frame, Node, EmulatedPosixSupport, TruffleString, PyUnicodeEncodeFSDefaultNode) || doLogging(Frame, Node, LoggingPosixSupport, TruffleString, CreatePathFromStringNode) || doPreInit(Frame, Node, PreInitPosixSupport, TruffleString, CreatePathFromStringNode)*/) {
                // Example: after a first call with a native backend on a non-Windows host, state
                // is 2, so this test passes and bit 0b10 picks doNativePosix without re-testing
                // isWindows().
                if ((state_0 & 0b11) != 0 /* is-active doNativeWindows(Frame, Node, NativePosixSupport, TruffleString, TruffleString.SwitchEncodingNode, TruffleString.CopyToByteArrayNode) || doNativePosix(Frame, Node, NativePosixSupport, TruffleString, PyUnicodeEncodeFSDefaultNode) */) {
                    if (posixSupportValue instanceof NativePosixSupport) {
                        NativePosixSupport posixSupport_ = (NativePosixSupport) posixSupportValue;
                        // Besides the state bit, each cached child is null-checked, so a partly
                        // published specialization falls through to the slow path instead of
                        // passing null.
                        if ((state_0 & 0b1) != 0 /* is-active doNativeWindows(Frame, Node, NativePosixSupport, TruffleString, TruffleString.SwitchEncodingNode, TruffleString.CopyToByteArrayNode) */) {
                            TruffleString.SwitchEncodingNode switchEncodingNode__ = this.nativeWindows_switchEncodingNode_;
                            if (switchEncodingNode__ != null) {
                                TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = this.nativeWindows_copyToByteArrayNode_;
                                if (copyToByteArrayNode__ != null) {
                                    // isWindows() is assumed never to change while running; this
                                    // only asserts it, which is why the fast path does not test
                                    // the host again.
                                    assert DSLSupport.assertIdempotence(isWindows());
                                    return doNativeWindows(frameValue, this, posixSupport_, pathValue, switchEncodingNode__, copyToByteArrayNode__);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active doNativePosix(Frame, Node, NativePosixSupport, TruffleString, PyUnicodeEncodeFSDefaultNode) */) {
                            assert DSLSupport.assertIdempotence(!isWindows());
                            return doNativePosix(frameValue, this, posixSupport_, pathValue, INLINED_ENCODE_FS_DEFAULT_NODE);
                        }
                    }
                }
                // Example: a node specialized only for native POSIX (state 2) that now receives an
                // EmulatedPosixSupport gives 2 & 0b1100 == 0, so it misses here and reaches the
                // slow path, which adds 0b1000 and leaves state 10.
                if ((state_0 & 0b1100) != 0 /* is-active doEmulatedWindows(Frame, Node, EmulatedPosixSupport, TruffleString, TruffleString.ToJavaStringNode) || doEmulatedPosix(Frame, Node, EmulatedPosixSupport, TruffleString, PyUnicodeEncodeFSDefaultNode) */) {
                    if (posixSupportValue instanceof EmulatedPosixSupport) {
                        EmulatedPosixSupport posixSupport_ = (EmulatedPosixSupport) posixSupportValue;
                        if ((state_0 & 0b100) != 0 /* is-active doEmulatedWindows(Frame, Node, EmulatedPosixSupport, TruffleString, TruffleString.ToJavaStringNode) */) {
                            TruffleString.ToJavaStringNode toJavaStringNode__ = this.emulatedWindows_toJavaStringNode_;
                            if (toJavaStringNode__ != null) {
                                assert DSLSupport.assertIdempotence(isWindows());
                                return doEmulatedWindows(frameValue, this, posixSupport_, pathValue, toJavaStringNode__);
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-active doEmulatedPosix(Frame, Node, EmulatedPosixSupport, TruffleString, PyUnicodeEncodeFSDefaultNode) */) {
                            assert DSLSupport.assertIdempotence(!isWindows());
                            return doEmulatedPosix(frameValue, this, posixSupport_, pathValue, INLINED_ENCODE_FS_DEFAULT_NODE);
                        }
                    }
                }
                // Both this test and the pre-init one require a non-null delegateNode, which the
                // slow path assigns before setting bit 0b10000 or 0b100000.
                if ((state_0 & 0b10000) != 0 /* is-active doLogging(Frame, Node, LoggingPosixSupport, TruffleString, CreatePathFromStringNode) */) {
                    if (posixSupportValue instanceof LoggingPosixSupport) {
                        LoggingPosixSupport posixSupport_ = (LoggingPosixSupport) posixSupportValue;
                        CreatePathFromStringNode delegateNode__ = this.delegateNode;
                        if (delegateNode__ != null) {
                            return doLogging(frameValue, this, posixSupport_, pathValue, delegateNode__);
                        }
                    }
                }
                // Pre-init dispatch mirrors the logging one and reads the same delegateNode field.
                if ((state_0 & 0b100000) != 0 /* is-active doPreInit(Frame, Node, PreInitPosixSupport, TruffleString, CreatePathFromStringNode) */) {
                    if (posixSupportValue instanceof PreInitPosixSupport) {
                        PreInitPosixSupport posixSupport_ = (PreInitPosixSupport) posixSupportValue;
                        CreatePathFromStringNode delegate__ = this.delegateNode;
                        if (delegate__ != null) {
                            return doPreInit(frameValue, this, posixSupport_, pathValue, delegate__);
                        }
                    }
                }
            }
            // The state is about to grow, so compiled code built for the old state is discarded
            // and this call continues in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, thisNode, posixSupportValue, pathValue);
        }

        /**
         * Chooses a handler from the backend's runtime type and the host OS, in the same order as
         * execute, records it in state_0_ and runs it; existing bits are kept, so one node can
         * serve several backend types.
         */
        private Object executeAndSpecialize(Frame frameValue, Node thisNode, PosixSupport posixSupportValue, TruffleString pathValue) {
            int state_0 = state_0_;
            // A null backend matches none of the instanceof tests below and ends in the exception
            // at the bottom.
            if (posixSupportValue instanceof NativePosixSupport) {
                NativePosixSupport posixSupport = (NativePosixSupport) posixSupportValue;
                // For native backends exactly one of the two isWindows() branches runs, so the
                // native case always returns from inside this block.
                if (isWindows()) {
                    // insert adopts the new child into this node's tree before it is stored in the
                    // field.
                    TruffleString.SwitchEncodingNode switchEncodingNode__ = (TruffleString.SwitchEncodingNode) this.insert(TruffleString.SwitchEncodingNode.create());
                    Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the creation of the child before its publication, so a thread that
                    // reads a non-null field also sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.nativeWindows_switchEncodingNode_ = switchEncodingNode__;
                    TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = (TruffleString.CopyToByteArrayNode) this.insert(TruffleString.CopyToByteArrayNode.create());
                    Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.nativeWindows_copyToByteArrayNode_ = copyToByteArrayNode__;
                    // The state bit is written only after both cached children are stored,
                    // matching the null checks on the fast path.
                    state_0 = state_0_ = (int) state_0 | 0b1 /* add-active doNativeWindows(Frame, Node, NativePosixSupport, TruffleString, TruffleString.SwitchEncodingNode, TruffleString.CopyToByteArrayNode) */;
                    return doNativeWindows(frameValue, this, posixSupport, pathValue, switchEncodingNode__, copyToByteArrayNode__);
                }
                // The POSIX variant needs no new child: the inlined helper's state lives in bit 6
                // and its children are created by the helper itself.
                if (!isWindows()) {
                    state_0 = state_0_ = (int) state_0 | 0b10 /* add-active doNativePosix(Frame, Node, NativePosixSupport, TruffleString, PyUnicodeEncodeFSDefaultNode) */;
                    return doNativePosix(frameValue, this, posixSupport, pathValue, INLINED_ENCODE_FS_DEFAULT_NODE);
                }
            }
            // Same split as the native case; the Windows variant caches a ToJavaStringNode while
            // the POSIX variant reuses the shared encode helper.
            if (posixSupportValue instanceof EmulatedPosixSupport) {
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) posixSupportValue;
                if (isWindows()) {
                    TruffleString.ToJavaStringNode toJavaStringNode__ = (TruffleString.ToJavaStringNode) this.insert(TruffleString.ToJavaStringNode.create());
                    Objects.requireNonNull(toJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.emulatedWindows_toJavaStringNode_ = toJavaStringNode__;
                    state_0 = state_0_ = (int) state_0 | 0b100 /* add-active doEmulatedWindows(Frame, Node, EmulatedPosixSupport, TruffleString, TruffleString.ToJavaStringNode) */;
                    return doEmulatedWindows(frameValue, this, posixSupport, pathValue, toJavaStringNode__);
                }
                if (!isWindows()) {
                    state_0 = state_0_ = (int) state_0 | 0b1000 /* add-active doEmulatedPosix(Frame, Node, EmulatedPosixSupport, TruffleString, PyUnicodeEncodeFSDefaultNode) */;
                    return doEmulatedPosix(frameValue, this, posixSupport, pathValue, INLINED_ENCODE_FS_DEFAULT_NODE);
                }
            }
            // Reuses delegateNode if the pre-init path already created it, otherwise creates it
            // once through create().
            if (posixSupportValue instanceof LoggingPosixSupport) {
                LoggingPosixSupport posixSupport = (LoggingPosixSupport) posixSupportValue;
                CreatePathFromStringNode delegate__ = null;
                delegate__ = this.delegateNode;
                if (delegate__ == null) {
                    // The delegate is a fresh node of this same class, so it specializes on its
                    // own according to the backend that doLogging passes to it.
                    delegate__ = (CreatePathFromStringNode) insert(create());
                    if (delegate__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.delegateNode = delegate__;
                }
                state_0 = state_0_ = (int) state_0 | 0b10000 /* add-active doLogging(Frame, Node, LoggingPosixSupport, TruffleString, CreatePathFromStringNode) */;
                return doLogging(frameValue, this, posixSupport, pathValue, delegate__);
            }
            // Same delegate handling as the logging case; since the field is shared, at most one
            // delegate node is ever created per node.
            if (posixSupportValue instanceof PreInitPosixSupport) {
                PreInitPosixSupport posixSupport = (PreInitPosixSupport) posixSupportValue;
                CreatePathFromStringNode delegate__ = null;
                delegate__ = this.delegateNode;
                if (delegate__ == null) {
                    delegate__ = (CreatePathFromStringNode) insert(create());
                    if (delegate__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.delegateNode = delegate__;
                }
                state_0 = state_0_ = (int) state_0 | 0b100000 /* add-active doPreInit(Frame, Node, PreInitPosixSupport, TruffleString, CreatePathFromStringNode) */;
                return doPreInit(frameValue, this, posixSupport, pathValue, delegate__);
            }

            // Reached only when the backend is none of the four handled types, null included; the
            // node's state is left unchanged.
            throw new UnsupportedSpecializationException(this, null, thisNode, posixSupportValue, pathValue);
        }

        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode, Object nodeValue, Object posixSupportValue, Object pathValue) {
            return new UnsupportedSpecializationException(thisNode, null, nodeValue, posixSupportValue, pathValue);
        }

        /**
         * Returns a new, uninitialized node on each invocation.
         */
        @NeverDefault
        public static CreatePathFromStringNode create() {
            // The new node starts with state 0 and null children, so its first execute always goes
            // through executeAndSpecialize.
            return new CreatePathFromStringNodeGen();
        }

        /**
         * Returns the shared uncached instance.
         */
        @NeverDefault
        public static CreatePathFromStringNode getUncached() {
            // Unlike create(), this allocates nothing and returns the single static instance.
            return UNCACHED;
        }

        /**
         * Returns a new inlined node that keeps its state in the fields of the given target.
         */
        @NeverDefault
        public static CreatePathFromStringNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = TruffleString.IsValidNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.SwitchEncodingNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.CopyToByteArrayNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = PosixSupportNodes.CreatePathFromStringNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.SwitchEncodingNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.CopyToByteArrayNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.ToJavaStringNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            // The target must provide 7 state bits, six for the handlers plus one for the nested
            // encode helper, followed by reference fields whose types match this node's child
            // fields in declaration order.
            return new Inlined(target);
        }
    }
}
