/*
 * Holds the node factories and the specializing nodes behind the zlib builtins Crc32Node,
 * Adler32Node, CompressNode, DecompressNode, CompressObjNode and DecompressObjNode, plus two nodes
 * that convert arguments for them. Each node keeps an int bit set, state_0_, with one bit for each
 * specialization it has seen. Its execute method tries only those recorded cases, in a fixed
 * order. When none of them fits, it leaves compiled code and calls executeAndSpecialize, which
 * picks the first case whose checks pass, sets that case's bit and runs it. Cached helper nodes
 * are created on that slow path and published before the bit is set. Higher bits of the same state
 * word are handed to inlined helper nodes through StateField sub-updaters, so each class's bit
 * layout must match the offsets and widths passed there.
 */
package com.oracle.graal.python.builtins.modules.zlib;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.MathGuards;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.ZlibFunctionNativeErrorHandling;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes.ToBytesNode;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.bytes.PBytesLike;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.builtins.objects.memoryview.PMemoryView;
import com.oracle.graal.python.lib.PyLongAsIntNode;
import com.oracle.graal.python.lib.PyLongAsIntNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups one NodeFactory and one concrete node class for each builtin. Shared static helpers, such
 * as the buffer library factory, sit at this level so that every nested node can reach them.
 */
@GeneratedBy(ZLibModuleBuiltins.class)
public final class ZLibModuleBuiltinsFactory {

    /**
     * Resolved once when the class loads. CompressNodeGen and DecompressNodeGen both ask it for
     * dispatched PythonBufferAccessLibrary instances, so neither node has to resolve the library
     * again.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns the six builtin factories as an immutable list. ExpectIntNodeGen and
     * ExpectByteLikeNodeGen are not in it because they are built directly through their own create
     * methods. Adding a builtin node needs a matching entry here, or the module will not see it.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                Crc32NodeFactory.getInstance(),
                Adler32NodeFactory.getInstance(),
                CompressNodeFactory.getInstance(),
                DecompressNodeFactory.getInstance(),
                CompressObjNodeFactory.getInstance(),
                DecompressObjNodeFactory.getInstance());
    }

    /**
     * Converts one argument into an int-like result. It has cases for PNone, Integer, Boolean,
     * Long and PInt, and a general doOthers case that goes through an inlined PyLongAsIntNode.
     */
    @GeneratedBy(ZLibModuleBuiltins.ExpectIntNode.class)
    public static final class ExpectIntNodeGen extends ZLibModuleBuiltins.ExpectIntNode {

        /**
         * Bit set of the active cases: 0b1 none, 0b10 doInt, 0b100 doBool, 0b1000 toInt(long),
         * 0b10000 toInt(PInt) and 0b100000 doOthers. Zero means nothing has run yet, and execute
         * then goes straight to executeAndSpecialize.
         */
        private @CompilationFinal int state_0_;

        /**
         * Holder node for the doOthers case. It owns the state bits and the child reference used
         * by the inlined PyLongAsIntNode. It stays null until doOthers is first chosen.
         */
        private @Child OthersData others_cache;

        private ExpectIntNodeGen(Object none) {
            super(none);
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            // The field is read once into a local, so every check in this call uses the same
            // snapshot even if another thread specializes the node at the same time.
            int state_0 = state_0_;
            // Skipping all checks when no bit is set keeps the first call short: it falls through
            // directly to the slow path.
            if (state_0 != 0 /* is-active */) {
                // The type tests are in the same order as in executeAndSpecialize. This keeps the
                // result of a call the same whether it takes the fast path or the slow path.
                if ((state_0 & 0b1) != 0 /* is-state_0 none(PNone) */ && arg0Value instanceof PNone) {
                    PNone arg0Value_ = (PNone) arg0Value;
                    return none(arg0Value_);
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 doInt(int) */ && arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    return ZLibModuleBuiltins.ExpectIntNode.doInt(arg0Value_);
                }
                if ((state_0 & 0b100) != 0 /* is-state_0 doBool(boolean) */ && arg0Value instanceof Boolean) {
                    boolean arg0Value_ = (boolean) arg0Value;
                    return ZLibModuleBuiltins.ExpectIntNode.doBool(arg0Value_);
                }
                if ((state_0 & 0b1000) != 0 /* is-state_0 toInt(long) */ && arg0Value instanceof Long) {
                    long arg0Value_ = (long) arg0Value;
                    return toInt(arg0Value_);
                }
                if ((state_0 & 0b10000) != 0 /* is-state_0 toInt(PInt) */ && arg0Value instanceof PInt) {
                    PInt arg0Value_ = (PInt) arg0Value;
                    return toInt(arg0Value_);
                }
                // The cached holder is null-checked even though the bit is set.
                // executeAndSpecialize publishes the holder before setting the bit, but the read
                // here can still race with that publication.
                if ((state_0 & 0b100000) != 0 /* is-state_0 doOthers(VirtualFrame, Object, Node, PyLongAsIntNode) */) {
                    OthersData s5_ = others_cache;
                    if (s5_ != null) {
                        // These guards repeat the ones used when the case was chosen. A PNone or
                        // an integer value that did not match an earlier typed branch must not
                        // reach doOthers.
                        if (!(PGuards.isPNone(arg0Value))
                                        && !(MathGuards.isInteger(arg0Value))) {
                            // The holder node itself serves as the inlining target.
                            // INLINED_OTHERS_AS_INT_NODE_ keeps its state and child inside
                            // OthersData, so the holder must be passed in for it to find them.
                            Node inliningTarget__ = s5_;
                            return ZLibModuleBuiltins.ExpectIntNode.doOthers(frameValue, arg0Value, inliningTarget__, INLINED_OTHERS_AS_INT_NODE_);
                        }
                    }
                }
            }
            // Invalidates any compiled code built for the current state. Code compiled after the
            // new bit is set then includes the new case instead of deoptimizing again and again.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Runs in the interpreter only. It tests the types in order, adds the first matching
         * case's bit to state_0_, and runs that case. Example: a Boolean argument on a fresh node
         * sets state_0_ to 0b100 and returns doBool's result.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 none(PNone) */;
                return none(arg0Value_);
            } else if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                this.state_0_ = state_0 = state_0 | 0b10 /* add-state_0 doInt(int) */;
                return ZLibModuleBuiltins.ExpectIntNode.doInt(arg0Value_);
            } else if (arg0Value instanceof Boolean) {
                boolean arg0Value_ = (boolean) arg0Value;
                this.state_0_ = state_0 = state_0 | 0b100 /* add-state_0 doBool(boolean) */;
                return ZLibModuleBuiltins.ExpectIntNode.doBool(arg0Value_);
            } else if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                this.state_0_ = state_0 = state_0 | 0b1000 /* add-state_0 toInt(long) */;
                return toInt(arg0Value_);
            } else if (arg0Value instanceof PInt) {
                PInt arg0Value_ = (PInt) arg0Value;
                this.state_0_ = state_0 = state_0 | 0b10000 /* add-state_0 toInt(PInt) */;
                return toInt(arg0Value_);
            } else {
                {
                    // The holder is created only after the guards pass, so a value that fails them
                    // allocates nothing before the exception is thrown.
                    Node inliningTarget__ = null;
                    if (!(PGuards.isPNone(arg0Value))
                                    && !(MathGuards.isInteger(arg0Value))) {
                        OthersData s5_;
                        // insert adopts the new holder as a child of this node. The inlined
                        // PyLongAsIntNode that works through it can then reach this node's
                        // parents.
                        s5_ = insert(new OthersData());
                        inliningTarget__ = s5_;
                        // The fence makes the holder's construction visible before the reference
                        // to it is stored. A thread on the fast path that reads others_cache then
                        // never sees a half-built holder.
                        VarHandle.storeStoreFence();
                        this.others_cache = s5_;
                        this.state_0_ = state_0 = state_0 | 0b100000 /* add-state_0 doOthers(VirtualFrame, Object, Node, PyLongAsIntNode) */;
                        return ZLibModuleBuiltins.ExpectIntNode.doOthers(frameValue, arg0Value, inliningTarget__, INLINED_OTHERS_AS_INT_NODE_);
                    }
                }
            }
            // Reached only when the value passes PGuards.isPNone or MathGuards.isInteger yet is
            // none of the checked types. No case accepts such a value.
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
        }

        @NeverDefault
        public static ZLibModuleBuiltins.ExpectIntNode create(Object none) {
            return new ExpectIntNodeGen(none);
        }

        /**
         * Gives access to the int field others_state_0_ inside OthersData by name, through
         * OthersData's own lookup, because that field is private to the holder.
         */
        private static final InlineSupport.StateField OTHERS_EXPECT_INT_NODE_OTHERS_STATE_0_UPDATER = InlineSupport.StateField.create(OthersData.lookup_(), "others_state_0_");

        /**
         * Bits 0 to 15 of others_state_0_, taken through subUpdater(0, 16), belong to the inlined
         * PyLongAsIntNode. Its single child is kept in others_asIntNode__field1_. One shared
         * static instance serves every ExpectIntNodeGen, because all per-node data sits in each
         * node's own holder.
         */
        private static final PyLongAsIntNode INLINED_OTHERS_AS_INT_NODE_ = PyLongAsIntNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsIntNode.class, OTHERS_EXPECT_INT_NODE_OTHERS_STATE_0_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(OthersData.lookup_(), "others_asIntNode__field1_", Node.class)));

        /**
         * Holder for the doOthers case's data. DenyReplace stops it from being swapped out of the
         * tree, since static inlined nodes refer to its fields by name.
         */
        @GeneratedBy(ZLibModuleBuiltins.ExpectIntNode.class)
        @DenyReplace
        private static final class OthersData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int others_state_0_;
            @Child @UnsafeAccessedField private Node others_asIntNode__field1_;

            /**
             * Each holder returns its own MethodHandles lookup, so that StateField and
             * ReferenceField can reach its private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Turns an argument into a byte[] result. PNone goes to handleNone, PBytesLike to doBytes,
     * PMemoryView to doMemView, and anything else to error.
     */
    @GeneratedBy(ZLibModuleBuiltins.ExpectByteLikeNode.class)
    public static final class ExpectByteLikeNodeGen extends ZLibModuleBuiltins.ExpectByteLikeNode {

        /**
         * Bit set of active cases: 0b1 handleNone, 0b10 doBytes, 0b100 doMemView and 0b1000 error.
         */
        private @CompilationFinal int state_0_;

        /**
         * One ToBytesNode serves both doBytes and doMemView. Whichever case runs first creates it,
         * and the other reuses it.
         */
        private @Child ToBytesNode b;

        private ExpectByteLikeNodeGen(byte[] none) {
            super(none);
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-state_0 handleNone(PNone) */ && arg0Value instanceof PNone) {
                    PNone arg0Value_ = (PNone) arg0Value;
                    return handleNone(arg0Value_);
                }
                // Besides the bit and type check, the shared child must be non-null. This protects
                // against a race with its first publication in executeAndSpecialize.
                if ((state_0 & 0b10) != 0 /* is-state_0 doBytes(PBytesLike, ToBytesNode) */ && arg0Value instanceof PBytesLike) {
                    PBytesLike arg0Value_ = (PBytesLike) arg0Value;
                    ToBytesNode b__ = this.b;
                    if (b__ != null) {
                        return ZLibModuleBuiltins.ExpectByteLikeNode.doBytes(arg0Value_, b__);
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-state_0 doMemView(VirtualFrame, PMemoryView, ToBytesNode) */ && arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    ToBytesNode b__ = this.b;
                    if (b__ != null) {
                        return ZLibModuleBuiltins.ExpectByteLikeNode.doMemView(frameValue, arg0Value_, b__);
                    }
                }
                // The error case is tried last. This node is used as the inlining target because
                // error receives no holder of its own.
                if ((state_0 & 0b1000) != 0 /* is-state_0 error(VirtualFrame, Object, Node) */) {
                    Node inliningTarget__ = this;
                    // The error case still runs only when no other case would claim this value. A
                    // value matching a case that is not active yet goes to the slow path instead,
                    // which activates that case.
                    if (fallbackGuard_(state_0, arg0Value)) {
                        return ZLibModuleBuiltins.ExpectByteLikeNode.error(frameValue, arg0Value, inliningTarget__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Interpreter-only path that picks and activates one case, following the same order as
         * execute.
         */
        private byte[] executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 handleNone(PNone) */;
                return handleNone(arg0Value_);
            } else if (arg0Value instanceof PBytesLike) {
                PBytesLike arg0Value_ = (PBytesLike) arg0Value;
                // For a PBytesLike value, the shared child is reused if present. Otherwise it is
                // created and adopted through insert.
                ToBytesNode b__shared = this.b;
                if (b__shared == null) {
                    b__shared = insert(ToBytesNode.create());
                    // A cached child that already exists can be shared, because null marks this
                    // field as not yet created. A factory that returned null would break that
                    // marker, so this is an error.
                    if(b__shared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // The field is checked again before publishing, so a child published earlier is
                // never replaced. The fence makes the child's construction visible before its
                // reference.
                if (this.b == null) {
                    VarHandle.storeStoreFence();
                    this.b = b__shared;
                }
                this.state_0_ = state_0 = state_0 | 0b10 /* add-state_0 doBytes(PBytesLike, ToBytesNode) */;
                return ZLibModuleBuiltins.ExpectByteLikeNode.doBytes(arg0Value_, b__shared);
            } else if (arg0Value instanceof PMemoryView) {
                PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                ToBytesNode b__shared1 = this.b;
                if (b__shared1 == null) {
                    b__shared1 = insert(ToBytesNode.create());
                    if(b__shared1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.b == null) {
                    VarHandle.storeStoreFence();
                    this.b = b__shared1;
                }
                this.state_0_ = state_0 = state_0 | 0b100 /* add-state_0 doMemView(VirtualFrame, PMemoryView, ToBytesNode) */;
                return ZLibModuleBuiltins.ExpectByteLikeNode.doMemView(frameValue, arg0Value_, b__shared1);
            } else {
                // Any value that is not PNone, PBytesLike or PMemoryView activates the error case.
                // Because of this catch-all, this method has no UnsupportedSpecializationException
                // at its end.
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                this.state_0_ = state_0 = state_0 | 0b1000 /* add-state_0 error(VirtualFrame, Object, Node) */;
                return ZLibModuleBuiltins.ExpectByteLikeNode.error(frameValue, arg0Value, inliningTarget__);
            }
        }

        /**
         * Returns false when the value would match a case whose bit is still clear. Example: with
         * state_0_ at 0b1000 (only error active) and a PNone argument, bit 0b1 is clear, so the
         * result is false and execute goes on to activate handleNone.
         */
        private boolean fallbackGuard_(int state_0, Object arg0Value) {
            if (((state_0 & 0b1) == 0 /* is-not-state_0 handleNone(PNone) */) && arg0Value instanceof PNone) {
                return false;
            }
            if (((state_0 & 0b10) == 0 /* is-not-state_0 doBytes(PBytesLike, ToBytesNode) */) && arg0Value instanceof PBytesLike) {
                return false;
            }
            if (((state_0 & 0b100) == 0 /* is-not-state_0 doMemView(VirtualFrame, PMemoryView, ToBytesNode) */) && arg0Value instanceof PMemoryView) {
                return false;
            }
            return true;
        }

        @NeverDefault
        public static ZLibModuleBuiltins.ExpectByteLikeNode create(byte[] none) {
            return new ExpectByteLikeNodeGen(none);
        }
    }

    /**
     * Stateless singleton factory for Crc32Node. It reports the node's shape and builds new
     * Crc32NodeGen instances.
     */
    @GeneratedBy(ZLibModuleBuiltins.Crc32Node.class)
    public static final class Crc32NodeFactory implements NodeFactory<ZLibModuleBuiltins.Crc32Node> {

        private static final Crc32NodeFactory CRC32NODE_FACTORY_INSTANCE = new Crc32NodeFactory();

        private Crc32NodeFactory() {
        }

        @Override
        public Class<ZLibModuleBuiltins.Crc32Node> getNodeClass() {
            return ZLibModuleBuiltins.Crc32Node.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two argument slots, each typed as plain Node, which matches the two Object arguments
            // of executeWithoutClinic.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor signature that takes no arguments, so createNode accepts only an
            // empty argument array.
            return List.of(
                    List.of());
        }

        @Override
        public ZLibModuleBuiltins.Crc32Node createNode(Object... arguments) {
            // Any other argument count gets an IllegalArgumentException instead of being ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ZLibModuleBuiltins.Crc32Node> getInstance() {
            return CRC32NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZLibModuleBuiltins.Crc32Node create() {
            return new Crc32NodeGen();
        }

        /**
         * Computes a checksum for data (arg0) and an optional start value (arg1). PNone for arg1
         * goes to doitNone. An Integer for arg1 goes to a native or Java case, chosen by
         * useNative() and by whether arg0 is a PBytesLike or a value failing PGuards.isBytes. All
         * other inputs go to error.
         */
        @GeneratedBy(ZLibModuleBuiltins.Crc32Node.class)
        public static final class Crc32NodeGen extends ZLibModuleBuiltins.Crc32Node {

            /**
             * Bits 0 to 5 mark doitNone, doNativeBytes, doNativeObject, doJavaBytes, doJavaObject
             * and error. Bits 6 and 7 belong to the inlined GetInternalBytesNode INLINED_B.
             */
            private @CompilationFinal @UnsafeAccessedField int state_0_;
            /**
             * ToBytesNode shared by doitNone, doNativeObject and doJavaObject, created on first
             * use.
             */
            private @Child ToBytesNode bb;
            /**
             * Child reference slot that INLINED_B reads and writes through a ReferenceField under
             * this name. Renaming it would break the lookup in that field's create call.
             */
            private @Child @UnsafeAccessedField ToBytesNode b_field1_;

            private Crc32NodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The mask 0b111111 covers only this node's own six case bits. Bits 6 and 7, owned
                // by INLINED_B, do not by themselves count as active.
                if ((state_0 & 0b111111) != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-state_0 doitNone(VirtualFrame, Object, PNone, ToBytesNode) */ && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        ToBytesNode bb__ = this.bb;
                        if (bb__ != null) {
                            return doitNone(frameValue, arg0Value, arg1Value_, bb__);
                        }
                    }
                    // The four Integer cases share one unboxing of arg1. The mask 0b11110 is the
                    // union of their bits, so the whole group is skipped unless at least one of
                    // them is active.
                    if ((state_0 & 0b11110) != 0 /* is-state_0 doNativeBytes(PBytesLike, int, Node, SequenceStorageNodes.GetInternalBytesNode) || doNativeObject(VirtualFrame, Object, int, ToBytesNode) || doJavaBytes(PBytesLike, int, Node, SequenceStorageNodes.GetInternalBytesNode) || doJavaObject(VirtualFrame, Object, int, Node, ToBytesNode) */ && arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        if ((state_0 & 0b10) != 0 /* is-state_0 doNativeBytes(PBytesLike, int, Node, SequenceStorageNodes.GetInternalBytesNode) */ && arg0Value instanceof PBytesLike) {
                            PBytesLike arg0Value_ = (PBytesLike) arg0Value;
                            // useNative() is checked on every call, not only when the case was
                            // chosen. If its answer changes, the call falls through to the Java
                            // cases or to the slow path.
                            if (useNative()) {
                                Node inliningTarget_ = this;
                                return doNativeBytes(arg0Value_, arg1Value_, inliningTarget_, INLINED_B);
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-state_0 doNativeObject(VirtualFrame, Object, int, ToBytesNode) */) {
                            ToBytesNode bb__ = this.bb;
                            if (bb__ != null) {
                                if (useNative()) {
                                    // The object cases exclude values that pass PGuards.isBytes,
                                    // so those values never take the ToBytesNode conversion here.
                                    if (!(PGuards.isBytes(arg0Value))) {
                                        return doNativeObject(frameValue, arg0Value, arg1Value_, bb__);
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-state_0 doJavaBytes(PBytesLike, int, Node, SequenceStorageNodes.GetInternalBytesNode) */ && arg0Value instanceof PBytesLike) {
                            PBytesLike arg0Value_1 = (PBytesLike) arg0Value;
                            if (!useNative()) {
                                Node inliningTarget_1 = this;
                                return ZLibModuleBuiltins.Crc32Node.doJavaBytes(arg0Value_1, arg1Value_, inliningTarget_1, INLINED_B);
                            }
                        }
                        if ((state_0 & 0b10000) != 0 /* is-state_0 doJavaObject(VirtualFrame, Object, int, Node, ToBytesNode) */) {
                            ToBytesNode bb_1__ = this.bb;
                            if (bb_1__ != null) {
                                if (!useNative()) {
                                    Node inliningTarget_2 = this;
                                    if (!(PGuards.isBytes(arg0Value))) {
                                        return ZLibModuleBuiltins.Crc32Node.doJavaObject(frameValue, arg0Value, arg1Value_, inliningTarget_2, bb_1__);
                                    }
                                }
                            }
                        }
                    }
                    // The fallback needs both its bit and fallbackGuard_, so that error never
                    // takes inputs meant for a case that is not active yet.
                    if ((state_0 & 0b100000) != 0 /* is-state_0 error(Object, Object, Node) */) {
                        Node inliningTarget__ = this;
                        if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                            return ZLibModuleBuiltins.Crc32Node.error(arg0Value, arg1Value, inliningTarget__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Picks the case in the order doitNone, doNativeBytes, doNativeObject, doJavaBytes,
             * doJavaObject, then error. Each Integer-branch block is self-contained, so a failed
             * guard falls into the next block. Example: with useNative() false and arg0 a
             * PBytesLike, the first two blocks fail, and doJavaBytes sets bit 0b1000.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The shared ToBytesNode follows the same create, check for null, fence, then
                // publish pattern as in the other nodes. It is stored before the case bit so that
                // fast-path readers find it.
                if (arg1Value instanceof PNone) {
                    PNone arg1Value_ = (PNone) arg1Value;
                    ToBytesNode bb__shared = this.bb;
                    if (bb__shared == null) {
                        bb__shared = insert(ToBytesNode.create());
                        if(bb__shared == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bb == null) {
                        VarHandle.storeStoreFence();
                        this.bb = bb__shared;
                    }
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 doitNone(VirtualFrame, Object, PNone, ToBytesNode) */;
                    return doitNone(frameValue, arg0Value, arg1Value_, bb__shared);
                } else if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    {
                        // Only this node is needed as the inlining target here. INLINED_B keeps
                        // its state in bits 6 and 7 of state_0_ and its child in b_field1_.
                        Node inliningTarget_ = null;
                        if (arg0Value instanceof PBytesLike) {
                            PBytesLike arg0Value_ = (PBytesLike) arg0Value;
                            if (useNative()) {
                                inliningTarget_ = this;
                                this.state_0_ = state_0 = state_0 | 0b10 /* add-state_0 doNativeBytes(PBytesLike, int, Node, SequenceStorageNodes.GetInternalBytesNode) */;
                                return doNativeBytes(arg0Value_, arg1Value_, inliningTarget_, INLINED_B);
                            }
                        }
                    }
                    {
                        // The native object case tests isBytes before creating the ToBytesNode. A
                        // value that fails the guard therefore leaves no unused child behind.
                        if (useNative()) {
                            if (!(PGuards.isBytes(arg0Value))) {
                                ToBytesNode bb_1__shared = this.bb;
                                if (bb_1__shared == null) {
                                    bb_1__shared = insert(ToBytesNode.create());
                                    if(bb_1__shared == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.bb == null) {
                                    VarHandle.storeStoreFence();
                                    this.bb = bb_1__shared;
                                }
                                this.state_0_ = state_0 = state_0 | 0b100 /* add-state_0 doNativeObject(VirtualFrame, Object, int, ToBytesNode) */;
                                return doNativeObject(frameValue, arg0Value, arg1Value_, bb_1__shared);
                            }
                        }
                    }
                    {
                        // Same shape as the native bytes block, with useNative() negated.
                        Node inliningTarget_1 = null;
                        if (arg0Value instanceof PBytesLike) {
                            PBytesLike arg0Value_1 = (PBytesLike) arg0Value;
                            if (!useNative()) {
                                inliningTarget_1 = this;
                                this.state_0_ = state_0 = state_0 | 0b1000 /* add-state_0 doJavaBytes(PBytesLike, int, Node, SequenceStorageNodes.GetInternalBytesNode) */;
                                return ZLibModuleBuiltins.Crc32Node.doJavaBytes(arg0Value_1, arg1Value_, inliningTarget_1, INLINED_B);
                            }
                        }
                    }
                    {
                        // Same as the native object block, with useNative() negated. It reuses the
                        // same bb child, so a node that takes both paths over its life holds one
                        // ToBytesNode.
                        Node inliningTarget_2 = null;
                        if (!useNative()) {
                            if (!(PGuards.isBytes(arg0Value))) {
                                inliningTarget_2 = this;
                                ToBytesNode bb_1__shared1 = this.bb;
                                if (bb_1__shared1 == null) {
                                    bb_1__shared1 = insert(ToBytesNode.create());
                                    if(bb_1__shared1 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.bb == null) {
                                    VarHandle.storeStoreFence();
                                    this.bb = bb_1__shared1;
                                }
                                this.state_0_ = state_0 = state_0 | 0b10000 /* add-state_0 doJavaObject(VirtualFrame, Object, int, Node, ToBytesNode) */;
                                return ZLibModuleBuiltins.Crc32Node.doJavaObject(frameValue, arg0Value, arg1Value_, inliningTarget_2, bb_1__shared1);
                            }
                        }
                    }
                }
                {
                    // Reached for any argument pair that no earlier block accepted, including an
                    // arg1 that is neither PNone nor Integer, so this method never throws
                    // UnsupportedSpecializationException.
                    Node inliningTarget__ = null;
                    inliningTarget__ = this;
                    this.state_0_ = state_0 = state_0 | 0b100000 /* add-state_0 error(Object, Object, Node) */;
                    return ZLibModuleBuiltins.Crc32Node.error(arg0Value, arg1Value, inliningTarget__);
                }
            }

            /**
             * Repeats each case's guard only for cases whose bit is clear, returning false as soon
             * as one would accept the arguments. When arg1 is neither PNone nor Integer, nothing
             * matches and the result is true.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                if (((state_0 & 0b1) == 0 /* is-not-state_0 doitNone(VirtualFrame, Object, PNone, ToBytesNode) */) && arg1Value instanceof PNone) {
                    return false;
                }
                // Every Integer case also depends on useNative(), so this answer can change
                // between calls, just as it can in execute.
                if (arg1Value instanceof Integer) {
                    if (((state_0 & 0b10) == 0 /* is-not-state_0 doNativeBytes(PBytesLike, int, Node, SequenceStorageNodes.GetInternalBytesNode) */)) {
                        if (arg0Value instanceof PBytesLike) {
                            if (useNative()) {
                                return false;
                            }
                        }
                    }
                    if (((state_0 & 0b100) == 0 /* is-not-state_0 doNativeObject(VirtualFrame, Object, int, ToBytesNode) */)) {
                        if (useNative()) {
                            if (!(PGuards.isBytes(arg0Value))) {
                                return false;
                            }
                        }
                    }
                    if (((state_0 & 0b1000) == 0 /* is-not-state_0 doJavaBytes(PBytesLike, int, Node, SequenceStorageNodes.GetInternalBytesNode) */)) {
                        if (arg0Value instanceof PBytesLike) {
                            if (!useNative()) {
                                return false;
                            }
                        }
                    }
                    if (((state_0 & 0b10000) == 0 /* is-not-state_0 doJavaObject(VirtualFrame, Object, int, Node, ToBytesNode) */)) {
                        if (!useNative()) {
                            if (!(PGuards.isBytes(arg0Value))) {
                                return false;
                            }
                        }
                    }
                }
                return true;
            }

            /**
             * StateField over this node's own state_0_. Its sub-updaters lend slices of the int to
             * inlined helpers.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * subUpdater(6, 2) gives INLINED_B two bits starting at bit 6. The six case bits 0 to
             * 5 stay with this node. Adding a case here would need this offset moved up so the two
             * ranges do not overlap.
             */
            private static final SequenceStorageNodes.GetInternalBytesNode INLINED_B = SequenceStorageNodesFactory.GetInternalBytesNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalBytesNode.class, STATE_0_UPDATER.subUpdater(6, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "b_field1_", ToBytesNode.class)));

        }
    }

    /**
     * Stateless singleton factory for Adler32Node, with the same signature handling as the crc32
     * factory.
     */
    @GeneratedBy(ZLibModuleBuiltins.Adler32Node.class)
    public static final class Adler32NodeFactory implements NodeFactory<ZLibModuleBuiltins.Adler32Node> {

        private static final Adler32NodeFactory ADLER32NODE_FACTORY_INSTANCE = new Adler32NodeFactory();

        private Adler32NodeFactory() {
        }

        @Override
        public Class<ZLibModuleBuiltins.Adler32Node> getNodeClass() {
            return ZLibModuleBuiltins.Adler32Node.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public ZLibModuleBuiltins.Adler32Node createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ZLibModuleBuiltins.Adler32Node> getInstance() {
            return ADLER32NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZLibModuleBuiltins.Adler32Node create() {
            return new Adler32NodeGen();
        }

        /**
         * Same dispatch as Crc32NodeGen: PNone goes to doitNone, and an Integer arg1 goes to the
         * native or Java bytes and object cases. It has no error case, so any other input ends in
         * UnsupportedSpecializationException.
         */
        @GeneratedBy(ZLibModuleBuiltins.Adler32Node.class)
        public static final class Adler32NodeGen extends ZLibModuleBuiltins.Adler32Node {

            private @CompilationFinal @UnsafeAccessedField int state_0_;
            private @Child ToBytesNode bb;
            private @Child @UnsafeAccessedField ToBytesNode b_field1_;

            private Adler32NodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // With five case bits, the mask is 0b11111. Bits 5 and 6 belong to INLINED_B.
                if ((state_0 & 0b11111) != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-state_0 doitNone(VirtualFrame, Object, PNone, ToBytesNode) */ && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        ToBytesNode bb__ = this.bb;
                        if (bb__ != null) {
                            return doitNone(frameValue, arg0Value, arg1Value_, bb__);
                        }
                    }
                    if ((state_0 & 0b11110) != 0 /* is-state_0 doNativeBytes(PBytesLike, int, Node, SequenceStorageNodes.GetInternalBytesNode) || doNativeObject(VirtualFrame, Object, int, ToBytesNode) || doJavaBytes(PBytesLike, int, Node, SequenceStorageNodes.GetInternalBytesNode) || doJavaObject(VirtualFrame, Object, int, ToBytesNode) */ && arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        if ((state_0 & 0b10) != 0 /* is-state_0 doNativeBytes(PBytesLike, int, Node, SequenceStorageNodes.GetInternalBytesNode) */ && arg0Value instanceof PBytesLike) {
                            PBytesLike arg0Value_ = (PBytesLike) arg0Value;
                            if (useNative()) {
                                Node inliningTarget_ = this;
                                return doNativeBytes(arg0Value_, arg1Value_, inliningTarget_, INLINED_B);
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-state_0 doNativeObject(VirtualFrame, Object, int, ToBytesNode) */) {
                            ToBytesNode bb__ = this.bb;
                            if (bb__ != null) {
                                if (useNative()) {
                                    if (!(PGuards.isBytes(arg0Value))) {
                                        return doNativeObject(frameValue, arg0Value, arg1Value_, bb__);
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-state_0 doJavaBytes(PBytesLike, int, Node, SequenceStorageNodes.GetInternalBytesNode) */ && arg0Value instanceof PBytesLike) {
                            PBytesLike arg0Value_1 = (PBytesLike) arg0Value;
                            if (!useNative()) {
                                Node inliningTarget_1 = this;
                                return doJavaBytes(arg0Value_1, arg1Value_, inliningTarget_1, INLINED_B);
                            }
                        }
                        if ((state_0 & 0b10000) != 0 /* is-state_0 doJavaObject(VirtualFrame, Object, int, ToBytesNode) */) {
                            ToBytesNode bb_1__ = this.bb;
                            if (bb_1__ != null) {
                                if (!useNative()) {
                                    if (!(PGuards.isBytes(arg0Value))) {
                                        return doJavaObject(frameValue, arg0Value, arg1Value_, bb_1__);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private long executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg1Value instanceof PNone) {
                    PNone arg1Value_ = (PNone) arg1Value;
                    ToBytesNode bb__shared = this.bb;
                    if (bb__shared == null) {
                        bb__shared = insert(ToBytesNode.create());
                        if(bb__shared == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bb == null) {
                        VarHandle.storeStoreFence();
                        this.bb = bb__shared;
                    }
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 doitNone(VirtualFrame, Object, PNone, ToBytesNode) */;
                    return doitNone(frameValue, arg0Value, arg1Value_, bb__shared);
                } else if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    {
                        Node inliningTarget_ = null;
                        if (arg0Value instanceof PBytesLike) {
                            PBytesLike arg0Value_ = (PBytesLike) arg0Value;
                            if (useNative()) {
                                inliningTarget_ = this;
                                this.state_0_ = state_0 = state_0 | 0b10 /* add-state_0 doNativeBytes(PBytesLike, int, Node, SequenceStorageNodes.GetInternalBytesNode) */;
                                return doNativeBytes(arg0Value_, arg1Value_, inliningTarget_, INLINED_B);
                            }
                        }
                    }
                    {
                        if (useNative()) {
                            if (!(PGuards.isBytes(arg0Value))) {
                                ToBytesNode bb_1__shared = this.bb;
                                if (bb_1__shared == null) {
                                    bb_1__shared = insert(ToBytesNode.create());
                                    if(bb_1__shared == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.bb == null) {
                                    VarHandle.storeStoreFence();
                                    this.bb = bb_1__shared;
                                }
                                this.state_0_ = state_0 = state_0 | 0b100 /* add-state_0 doNativeObject(VirtualFrame, Object, int, ToBytesNode) */;
                                return doNativeObject(frameValue, arg0Value, arg1Value_, bb_1__shared);
                            }
                        }
                    }
                    {
                        Node inliningTarget_1 = null;
                        if (arg0Value instanceof PBytesLike) {
                            PBytesLike arg0Value_1 = (PBytesLike) arg0Value;
                            if (!useNative()) {
                                inliningTarget_1 = this;
                                this.state_0_ = state_0 = state_0 | 0b1000 /* add-state_0 doJavaBytes(PBytesLike, int, Node, SequenceStorageNodes.GetInternalBytesNode) */;
                                return doJavaBytes(arg0Value_1, arg1Value_, inliningTarget_1, INLINED_B);
                            }
                        }
                    }
                    {
                        if (!useNative()) {
                            if (!(PGuards.isBytes(arg0Value))) {
                                ToBytesNode bb_1__shared1 = this.bb;
                                if (bb_1__shared1 == null) {
                                    bb_1__shared1 = insert(ToBytesNode.create());
                                    if(bb_1__shared1 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.bb == null) {
                                    VarHandle.storeStoreFence();
                                    this.bb = bb_1__shared1;
                                }
                                this.state_0_ = state_0 = state_0 | 0b10000 /* add-state_0 doJavaObject(VirtualFrame, Object, int, ToBytesNode) */;
                                return doJavaObject(frameValue, arg0Value, arg1Value_, bb_1__shared1);
                            }
                        }
                    }
                }
                // Unlike crc32, no catch-all exists here, so an arg1 that is neither PNone nor
                // Integer, or an Integer call no case accepts, ends here.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }

            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * The inlined node's two state bits start at bit 5, directly after the five case bits.
             */
            private static final SequenceStorageNodes.GetInternalBytesNode INLINED_B = SequenceStorageNodesFactory.GetInternalBytesNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalBytesNode.class, STATE_0_UPDATER.subUpdater(5, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "b_field1_", ToBytesNode.class)));

        }
    }

    /**
     * Stateless singleton factory for CompressNode. Its node takes three arguments.
     */
    @GeneratedBy(ZLibModuleBuiltins.CompressNode.class)
    public static final class CompressNodeFactory implements NodeFactory<ZLibModuleBuiltins.CompressNode> {

        private static final CompressNodeFactory COMPRESS_NODE_FACTORY_INSTANCE = new CompressNodeFactory();

        private CompressNodeFactory() {
        }

        @Override
        public Class<ZLibModuleBuiltins.CompressNode> getNodeClass() {
            return ZLibModuleBuiltins.CompressNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node-typed argument slots, matching the three Object arguments of
            // executeWithoutClinic.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public ZLibModuleBuiltins.CompressNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ZLibModuleBuiltins.CompressNode> getInstance() {
            return COMPRESS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZLibModuleBuiltins.CompressNode create() {
            return new CompressNodeGen();
        }

        /**
         * Has one case, compress, which needs both arg1 and arg2 to be Integer. It passes a
         * dispatched buffer library, an InteropCallData and an inlined CompressInnerNode to
         * CompressNode.compress.
         */
        @GeneratedBy(ZLibModuleBuiltins.CompressNode.class)
        public static final class CompressNodeGen extends ZLibModuleBuiltins.CompressNode {

            /**
             * Bit 0 marks the compress case. Bits 1 to 4 belong to INLINED_INNER_NODE_.
             */
            private @CompilationFinal @UnsafeAccessedField int state_0_;
            private @Child PythonBufferAccessLibrary bufferLib_;
            private @Child InteropCallData callData_;
            /**
             * Child slot for the inner node's native error-handling helper, reached through a
             * ReferenceField under this name.
             */
            private @Child @UnsafeAccessedField ZlibFunctionNativeErrorHandling innerNode__field1_;

            private CompressNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // Both cached children are null-checked before use. They are published one after
                // the other, before bit 0, so a racing reader could see the bit without one of
                // them.
                if ((state_0 & 0b1) != 0 /* is-state_0 compress(VirtualFrame, Object, int, int, Node, PythonLanguage, PythonBufferAccessLibrary, InteropCallData, CompressInnerNode) */ && arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                        if (bufferLib__ != null) {
                            InteropCallData callData__ = this.callData_;
                            if (callData__ != null) {
                                Node inliningTarget_ = this;
                                // The language is looked up on each call instead of being cached
                                // in a field.
                                PythonLanguage language_ = PythonLanguage.get(this);
                                return ZLibModuleBuiltins.CompressNode.compress(frameValue, arg0Value, arg1Value_, arg2Value_, inliningTarget_, language_, bufferLib__, callData__, INLINED_INNER_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Creates and adopts both cached children, sets bit 0 and runs compress. If arg1 or
             * arg2 is not an Integer, it throws, and nothing is cached.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget_ = null;
                PythonLanguage language_ = null;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        {
                            inliningTarget_ = this;
                            language_ = PythonLanguage.get(this);
                            // createDispatched(3) gives a library instance that specializes on at
                            // most three receiver kinds before it goes generic.
                            PythonBufferAccessLibrary bufferLib__ = this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.bufferLib_ = bufferLib__;
                            // InteropCallData.createFor receives this node. The instance is bound
                            // to this node and lives as its child.
                            InteropCallData callData__ = this.insert((InteropCallData.createFor(this)));
                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.callData_ = callData__;
                            // The bit is set only after both children are stored, so a fast path
                            // that sees the bit finds non-null children in the normal case.
                            this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 compress(VirtualFrame, Object, int, int, Node, PythonLanguage, PythonBufferAccessLibrary, InteropCallData, CompressInnerNode) */;
                            return ZLibModuleBuiltins.CompressNode.compress(frameValue, arg0Value, arg1Value_, arg2Value_, inliningTarget_, language_, bufferLib__, callData__, INLINED_INNER_NODE_);
                        }
                    }
                }
                // Thrown when arg1 or arg2 is not an Integer. Conversion to int has to happen
                // before this node is called.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value, arg2Value});
            }

            private static final InlineSupport.StateField STATE_0_CompressNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * subUpdater(1, 4) hands the inner node bits 1 to 4. Inside it, its own bit 0 maps to
             * this node's bit 1, and its bit 3, which it passes on to the native compress node,
             * maps to this node's bit 4.
             */
            private static final ZLibModuleBuiltins.CompressNode.CompressInnerNode INLINED_INNER_NODE_ = CompressInnerNodeGen.inline(InlineSupport.InlineTarget.create(ZLibModuleBuiltins.CompressNode.CompressInnerNode.class, STATE_0_CompressNode_UPDATER.subUpdater(1, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field1_", ZlibFunctionNativeErrorHandling.class)));

        }

        /**
         * Holder for the inline factory of CompressInnerNode. It has no state of its own.
         */
        @GeneratedBy(ZLibModuleBuiltins.CompressNode.CompressInnerNode.class)
        static final class CompressInnerNodeGen {

            /**
             * The RequiredFields annotation states what a caller must supply: a 4-bit StateField
             * and a ReferenceField of type ZlibFunctionNativeErrorHandling. CompressNodeGen passes
             * exactly those.
             */
            @NeverDefault
            public static ZLibModuleBuiltins.CompressNode.CompressInnerNode inline(@RequiredFields({@RequiredField(bits = 4, value = InlineSupport.StateField.class), @RequiredField(type = ZlibFunctionNativeErrorHandling.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
                return new Inlined(target);
            }

            /**
             * Stateless in itself: all per-node state sits in the host node's fields, reached
             * through the stored field handles. UnadoptableNode keeps it from being adopted into a
             * tree, so one instance can be shared.
             */
            @GeneratedBy(ZLibModuleBuiltins.CompressNode.CompressInnerNode.class)
            @DenyReplace
            private static final class Inlined extends ZLibModuleBuiltins.CompressNode.CompressInnerNode implements UnadoptableNode {

                private final StateField state_0_;
                private final ReferenceField<ZlibFunctionNativeErrorHandling> native_nativeCompress__field1_;
                private final ZlibNodes.ZlibNativeCompress native_nativeCompress_;

                private Inlined(InlineTarget target) {
                    assert target.getTargetClass().isAssignableFrom(ZLibModuleBuiltins.CompressNode.CompressInnerNode.class);
                    // Takes the 4-bit state slice as field 0 and the error-handling reference as
                    // field 1, in the order of the RequiredFields annotation.
                    this.state_0_ = target.getState(0, 4);
                    this.native_nativeCompress__field1_ = target.getReference(1, ZlibFunctionNativeErrorHandling.class);
                    // Bit 3 of the inner slice goes to the inlined native compress node, which
                    // shares the reference field. The inner node's three case bits occupy bits 0
                    // to 2.
                    this.native_nativeCompress_ = ZlibNodesFactory.ZlibNativeCompressNodeGen.inline(InlineTarget.create(ZlibNodes.ZlibNativeCompress.class, state_0_.subUpdater(3, 1), native_nativeCompress__field1_));
                }

                @Override
                byte[] execute(Node inliningTarget__, byte[] bytes, int length, int level, int wbits) {
                    int state_0 = state_0_.get(inliningTarget__);
                    // The mask 0b111 covers the three case bits. Bit 3, used by the native
                    // compress node, is not counted.
                    if ((state_0 & 0b111) != 0 /* is-active doNative(Node, byte[], int, int, int, ZlibNodes.ZlibNativeCompress), doJava(byte[], int, int, int, Node), doJavaLevelError(byte[], int, int, int, Node) */) {
                        // The assert checks that the given target really carries the expected
                        // state and reference fields, catching a wrong host node in debug runs.
                        if ((state_0 & 0b1) != 0 /* is-active doNative(Node, byte[], int, int, int, ZlibNodes.ZlibNativeCompress) */ && (useNative())) {
                            assert InlineSupport.validate(inliningTarget__, state_0_, native_nativeCompress__field1_);
                            return ZLibModuleBuiltins.CompressNode.CompressInnerNode.doNative(inliningTarget__, bytes, length, level, wbits, native_nativeCompress_);
                        }
                        // The level is checked on every call. A node that has seen both valid and
                        // invalid levels has both bits set, and each call still goes to the
                        // matching case.
                        if ((state_0 & 0b10) != 0 /* is-active doJava(byte[], int, int, int, Node) */ && (!(useNative())) && (isValidLevel(level))) {
                            Node inliningTarget_1 = inliningTarget__;
                            return ZLibModuleBuiltins.CompressNode.CompressInnerNode.doJava(bytes, length, level, wbits, inliningTarget_1);
                        }
                        if ((state_0 & 0b100) != 0 /* is-active doJavaLevelError(byte[], int, int, int, Node) */ && (!(useNative())) && (!isValidLevel(level))) {
                            Node inliningTarget_2 = inliningTarget__;
                            return ZLibModuleBuiltins.CompressNode.CompressInnerNode.doJavaLevelError(bytes, length, level, wbits, inliningTarget_2);
                        }
                    }
                    // Reached when no active case fits, for example on the first call, or when
                    // useNative() or the level validity differs from the cases seen so far.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(inliningTarget__, bytes, length, level, wbits);
                }

                /**
                 * Writes new bits through state_0_.set on the host node, so the bit lands in the
                 * host's state word at the shifted offset.
                 */
                private byte[] executeAndSpecialize(Node inliningTarget__, byte[] bytes, int length, int level, int wbits) {
                    int state_0 = state_0_.get(inliningTarget__);
                    if ((useNative())) {
                        state_0_.set(inliningTarget__, state_0 = state_0 | 0b1 /* add-active doNative(Node, byte[], int, int, int, ZlibNodes.ZlibNativeCompress) */);
                        assert InlineSupport.validate(inliningTarget__, state_0_, native_nativeCompress__field1_);
                        return ZLibModuleBuiltins.CompressNode.CompressInnerNode.doNative(inliningTarget__, bytes, length, level, wbits, native_nativeCompress_);
                    }
                    {
                        Node inliningTarget_ = null;
                        if ((!(useNative())) && (isValidLevel(level))) {
                            inliningTarget_ = inliningTarget__;
                            state_0_.set(inliningTarget__, state_0 = state_0 | 0b10 /* add-active doJava(byte[], int, int, int, Node) */);
                            return ZLibModuleBuiltins.CompressNode.CompressInnerNode.doJava(bytes, length, level, wbits, inliningTarget_);
                        }
                    }
                    {
                        Node inliningTarget_1 = null;
                        if ((!(useNative())) && (!isValidLevel(level))) {
                            inliningTarget_1 = inliningTarget__;
                            state_0_.set(inliningTarget__, state_0 = state_0 | 0b100 /* add-active doJavaLevelError(byte[], int, int, int, Node) */);
                            return ZLibModuleBuiltins.CompressNode.CompressInnerNode.doJavaLevelError(bytes, length, level, wbits, inliningTarget_1);
                        }
                    }
                    // Every pair of useNative() and isValidLevel results is covered above, so this
                    // line runs only if those guard methods give different answers between calls.
                    throw new UnsupportedSpecializationException(this, null, new Object[] {inliningTarget__, bytes, length, level, wbits});
                }

            }
        }
    }

    /**
     * Stateless singleton factory for DecompressNode. Its node takes three arguments.
     */
    @GeneratedBy(ZLibModuleBuiltins.DecompressNode.class)
    public static final class DecompressNodeFactory implements NodeFactory<ZLibModuleBuiltins.DecompressNode> {

        private static final DecompressNodeFactory DECOMPRESS_NODE_FACTORY_INSTANCE = new DecompressNodeFactory();

        private DecompressNodeFactory() {
        }

        @Override
        public Class<ZLibModuleBuiltins.DecompressNode> getNodeClass() {
            return ZLibModuleBuiltins.DecompressNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public ZLibModuleBuiltins.DecompressNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ZLibModuleBuiltins.DecompressNode> getInstance() {
            return DECOMPRESS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZLibModuleBuiltins.DecompressNode create() {
            return new DecompressNodeGen();
        }

        /**
         * Has one case, decompress, which needs Integer arg1 and arg2. Besides the cached children
         * shared with the compress path pattern, it passes an inlined DecompressInnerNode and an
         * inlined PRaiseNode.
         */
        @GeneratedBy(ZLibModuleBuiltins.DecompressNode.class)
        public static final class DecompressNodeGen extends ZLibModuleBuiltins.DecompressNode {

            /**
             * Bit 0 marks the decompress case. Bits 1 to 3 belong to the inner node and bit 4 to
             * the raise node.
             */
            private @CompilationFinal @UnsafeAccessedField int state_0_;
            private @Child PythonBufferAccessLibrary bufferLib_;
            private @Child InteropCallData callData_;
            private @Child @UnsafeAccessedField ZlibFunctionNativeErrorHandling innerNode__field1_;

            private DecompressNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // Same checks as in CompressNodeGen: both ints are unboxed, and both cached
                // children must be non-null before decompress runs.
                if ((state_0 & 0b1) != 0 /* is-state_0 decompress(VirtualFrame, Object, int, int, Node, PythonLanguage, PythonBufferAccessLibrary, InteropCallData, DecompressInnerNode, PRaiseNode) */ && arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                        if (bufferLib__ != null) {
                            InteropCallData callData__ = this.callData_;
                            if (callData__ != null) {
                                Node inliningTarget_ = this;
                                PythonLanguage language_ = PythonLanguage.get(this);
                                return ZLibModuleBuiltins.DecompressNode.decompress(frameValue, arg0Value, arg1Value_, arg2Value_, inliningTarget_, language_, bufferLib__, callData__, INLINED_INNER_NODE_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget_ = null;
                PythonLanguage language_ = null;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        {
                            inliningTarget_ = this;
                            language_ = PythonLanguage.get(this);
                            PythonBufferAccessLibrary bufferLib__ = this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.bufferLib_ = bufferLib__;
                            InteropCallData callData__ = this.insert((InteropCallData.createFor(this)));
                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.callData_ = callData__;
                            // The bit is set last, after both children are published behind their
                            // fences.
                            this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 decompress(VirtualFrame, Object, int, int, Node, PythonLanguage, PythonBufferAccessLibrary, InteropCallData, DecompressInnerNode, PRaiseNode) */;
                            return ZLibModuleBuiltins.DecompressNode.decompress(frameValue, arg0Value, arg1Value_, arg2Value_, inliningTarget_, language_, bufferLib__, callData__, INLINED_INNER_NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Thrown when arg1 or arg2 is not an Integer, with nothing cached.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value, arg2Value});
            }

            /**
             * StateField over this node's state_0_. The two inlined helpers get disjoint slices of
             * it.
             */
            private static final InlineSupport.StateField STATE_0_DecompressNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Three bits starting at bit 1. The inner node uses its bits 0 and 1 for its two
             * cases, and its bit 2, which is this node's bit 3, for the native decompress node.
             */
            private static final ZLibModuleBuiltins.DecompressNode.DecompressInnerNode INLINED_INNER_NODE_ = DecompressInnerNodeGen.inline(InlineSupport.InlineTarget.create(ZLibModuleBuiltins.DecompressNode.DecompressInnerNode.class, STATE_0_DecompressNode_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field1_", ZlibFunctionNativeErrorHandling.class)));

            /**
             * The raise node gets one bit at bit 4, right after the inner node's range of bits 1
             * to 3, and has no reference field.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_DecompressNode_UPDATER.subUpdater(4, 1)));

        }

        /**
         * Holder for the inline factory of DecompressInnerNode.
         */
        @GeneratedBy(ZLibModuleBuiltins.DecompressNode.DecompressInnerNode.class)
        static final class DecompressInnerNodeGen {

            @NeverDefault
            public static ZLibModuleBuiltins.DecompressNode.DecompressInnerNode inline(@RequiredFields({@RequiredField(bits = 3, value = InlineSupport.StateField.class), @RequiredField(type = ZlibFunctionNativeErrorHandling.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
                return new Inlined(target);
            }

            @GeneratedBy(ZLibModuleBuiltins.DecompressNode.DecompressInnerNode.class)
            @DenyReplace
            private static final class Inlined extends ZLibModuleBuiltins.DecompressNode.DecompressInnerNode implements UnadoptableNode {

                private final StateField state_0_;
                private final ReferenceField<ZlibFunctionNativeErrorHandling> native_nativeDecompress__field1_;
                private final ZlibNodes.ZlibNativeDecompress native_nativeDecompress_;

                private Inlined(InlineTarget target) {
                    assert target.getTargetClass().isAssignableFrom(ZLibModuleBuiltins.DecompressNode.DecompressInnerNode.class);
                    // Takes a 3-bit state slice as field 0 and the error-handling reference as
                    // field 1, matching the RequiredFields annotation on inline.
                    this.state_0_ = target.getState(0, 3);
                    this.native_nativeDecompress__field1_ = target.getReference(1, ZlibFunctionNativeErrorHandling.class);
                    // subUpdater(2, 1) gives the native decompress node the top bit of the inner
                    // slice, leaving bits 0 and 1 for doNative and doJava.
                    this.native_nativeDecompress_ = ZlibNodesFactory.ZlibNativeDecompressNodeGen.inline(InlineTarget.create(ZlibNodes.ZlibNativeDecompress.class, state_0_.subUpdater(2, 1), native_nativeDecompress__field1_));
                }

                @Override
                byte[] execute(Node inliningTarget__, byte[] value_, int length, int wbits_, int bufSize) {
                    int state_0 = state_0_.get(inliningTarget__);
                    // Only two cases exist, doNative and doJava, selected by useNative() alone.
                    // Unlike compress, no argument is checked at this level.
                    if ((state_0 & 0b11) != 0 /* is-active doNative(Node, byte[], int, int, int, ZlibNodes.ZlibNativeDecompress), doJava(Node, byte[], int, int, int) */) {
                        if ((state_0 & 0b1) != 0 /* is-active doNative(Node, byte[], int, int, int, ZlibNodes.ZlibNativeDecompress) */ && ((useNative()))) {
                            assert InlineSupport.validate(inliningTarget__, state_0_, native_nativeDecompress__field1_);
                            return ZLibModuleBuiltins.DecompressNode.DecompressInnerNode.doNative(inliningTarget__, value_, length, wbits_, bufSize, native_nativeDecompress_);
                        }
                        if ((state_0 & 0b10) != 0 /* is-active doJava(Node, byte[], int, int, int) */ && (!(useNative()))) {
                            return ZLibModuleBuiltins.DecompressNode.DecompressInnerNode.doJava(inliningTarget__, value_, length, wbits_, bufSize);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(inliningTarget__, value_, length, wbits_, bufSize);
                }

                /**
                 * Sets the bit for the case that matches the current useNative() answer and runs
                 * it.
                 */
                private byte[] executeAndSpecialize(Node inliningTarget__, byte[] value_, int length, int wbits_, int bufSize) {
                    int state_0 = state_0_.get(inliningTarget__);
                    if ((useNative())) {
                        state_0_.set(inliningTarget__, state_0 = state_0 | 0b1 /* add-active doNative(Node, byte[], int, int, int, ZlibNodes.ZlibNativeDecompress) */);
                        assert InlineSupport.validate(inliningTarget__, state_0_, native_nativeDecompress__field1_);
                        return ZLibModuleBuiltins.DecompressNode.DecompressInnerNode.doNative(inliningTarget__, value_, length, wbits_, bufSize, native_nativeDecompress_);
                    }
                    if ((!(useNative()))) {
                        state_0_.set(inliningTarget__, state_0 = state_0 | 0b10 /* add-active doJava(Node, byte[], int, int, int) */);
                        return ZLibModuleBuiltins.DecompressNode.DecompressInnerNode.doJava(inliningTarget__, value_, length, wbits_, bufSize);
                    }
                    // Unreachable as long as useNative() gives the same answer in both checks
                    // above, since they are complements.
                    throw new UnsupportedSpecializationException(this, null, new Object[] {inliningTarget__, value_, length, wbits_, bufSize});
                }

            }
        }
    }

    /**
     * Package-private singleton factory for CompressObjNode. Unlike the factories above, its node
     * reads its own arguments through six ReadArgumentNode children.
     */
    @GeneratedBy(ZLibModuleBuiltins.CompressObjNode.class)
    static final class CompressObjNodeFactory implements NodeFactory<ZLibModuleBuiltins.CompressObjNode> {

        private static final CompressObjNodeFactory COMPRESS_OBJ_NODE_FACTORY_INSTANCE = new CompressObjNodeFactory();

        private CompressObjNodeFactory() {
        }

        @Override
        public Class<ZLibModuleBuiltins.CompressObjNode> getNodeClass() {
            return ZLibModuleBuiltins.CompressObjNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Six ReadArgumentNode slots, one for each value the node reads from the frame.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The one constructor takes a ReadArgumentNode array, which createNode checks for
            // before casting.
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public ZLibModuleBuiltins.CompressObjNode createNode(Object... arguments) {
            // A null array passes this check and reaches the constructor, which then leaves all
            // six children null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ZLibModuleBuiltins.CompressObjNode> getInstance() {
            return COMPRESS_OBJ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZLibModuleBuiltins.CompressObjNode create(ReadArgumentNode[] arguments) {
            return new CompressObjNodeGen(arguments);
        }

        /**
         * Reads six arguments: five ints and a byte[]. If the second int is not 8, methodErr runs.
         * Otherwise it picks doNative when useNative() is true, doJava when the third int passes
         * isValidWBitRange, and invalid when it does not.
         */
        @GeneratedBy(ZLibModuleBuiltins.CompressObjNode.class)
        static final class CompressObjNodeGen extends ZLibModuleBuiltins.CompressObjNode {

            private @Child ReadArgumentNode arguments0_;
            private @Child ReadArgumentNode arguments1_;
            private @Child ReadArgumentNode arguments2_;
            private @Child ReadArgumentNode arguments3_;
            private @Child ReadArgumentNode arguments4_;
            private @Child ReadArgumentNode arguments5_;
            /**
             * Bits 0 to 3 mark doNative, doJava, invalid and methodErr. Bit 4 belongs to
             * INLINED_NATIVE_ERROR_HANDLING_.
             */
            private @CompilationFinal @UnsafeAccessedField int state_0_;
            private @Child @UnsafeAccessedField ZlibFunctionNativeErrorHandling native_errorHandling__field1_;

            /**
             * Slots beyond the array's length stay null. Each position maps to one field, so the
             * order of the array decides which argument each child reads.
             */
            private CompressObjNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ == null || 0 >= arguments_.length ? null : arguments_[0];
                this.arguments1_ = arguments_ == null || 1 >= arguments_.length ? null : arguments_[1];
                this.arguments2_ = arguments_ == null || 2 >= arguments_.length ? null : arguments_[2];
                this.arguments3_ = arguments_ == null || 3 >= arguments_.length ? null : arguments_[3];
                this.arguments4_ = arguments_ == null || 4 >= arguments_.length ? null : arguments_[4];
                this.arguments5_ = arguments_ == null || 5 >= arguments_.length ? null : arguments_[5];
            }

            /**
             * Reads all six arguments first, then checks the cached cases. The values already read
             * go to executeAndSpecialize, so no child runs twice in one call.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value = this.arguments0_.execute(frameValue);
                Object arguments1Value = this.arguments1_.execute(frameValue);
                Object arguments2Value = this.arguments2_.execute(frameValue);
                Object arguments3Value = this.arguments3_.execute(frameValue);
                Object arguments4Value = this.arguments4_.execute(frameValue);
                Object arguments5Value = this.arguments5_.execute(frameValue);
                // Every case needs five Integer values and a byte[]. Any other type goes to the
                // slow path, which throws.
                if ((state_0 & 0b1111) != 0 /* is-active */ && arguments0Value instanceof Integer) {
                    int arguments0Value_ = (int) arguments0Value;
                    if (arguments1Value instanceof Integer) {
                        int arguments1Value_ = (int) arguments1Value;
                        if (arguments2Value instanceof Integer) {
                            int arguments2Value_ = (int) arguments2Value;
                            if (arguments3Value instanceof Integer) {
                                int arguments3Value_ = (int) arguments3Value;
                                if (arguments4Value instanceof Integer) {
                                    int arguments4Value_ = (int) arguments4Value;
                                    if (arguments5Value instanceof byte[]) {
                                        byte[] arguments5Value_ = (byte[]) arguments5Value;
                                        // doNative is tried first, with the second int equal to 8.
                                        // The mask test 0b1111 above already skips everything when
                                        // no case is active.
                                        if ((state_0 & 0b1) != 0 /* is-state_0 doNative(int, int, int, int, int, byte[], Node, PythonLanguage, ZlibNativeErrorHandling) */ && (arguments1Value_ == 8) && (useNative())) {
                                            Node inliningTarget_ = this;
                                            PythonLanguage language_ = PythonLanguage.get(this);
                                            return ZLibModuleBuiltins.CompressObjNode.doNative(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, inliningTarget_, language_, INLINED_NATIVE_ERROR_HANDLING_);
                                        }
                                        if ((state_0 & 0b10) != 0 /* is-state_0 doJava(int, int, int, int, int, byte[], PythonLanguage) */ && (arguments1Value_ == 8) && !(useNative()) && (isValidWBitRange(arguments2Value_))) {
                                            PythonLanguage language_1 = PythonLanguage.get(this);
                                            return ZLibModuleBuiltins.CompressObjNode.doJava(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, language_1);
                                        }
                                        if ((state_0 & 0b100) != 0 /* is-state_0 invalid(int, int, int, int, int, byte[], Node) */ && (arguments1Value_ == 8) && !(useNative()) && !(isValidWBitRange(arguments2Value_))) {
                                            Node inliningTarget_2 = this;
                                            return ZLibModuleBuiltins.CompressObjNode.invalid(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, inliningTarget_2);
                                        }
                                        // A second int other than 8 always means methodErr,
                                        // whatever useNative() or the third int is. The three
                                        // earlier cases all require it to equal 8, so the four
                                        // cases never overlap.
                                        if ((state_0 & 0b1000) != 0 /* is-state_0 methodErr(int, int, int, int, int, byte[], Node) */ && (arguments1Value_ != 8)) {
                                            Node inliningTarget_3 = this;
                                            return ZLibModuleBuiltins.CompressObjNode.methodErr(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, inliningTarget_3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value);
            }

            /**
             * Tests the same guards in the same order and activates the first match. Example:
             * arguments (6, 8, 20, 8, 0, bytes) with useNative() false pick doJava if
             * isValidWBitRange(20) holds and invalid otherwise, setting 0b10 or 0b100.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof Integer) {
                    int arguments0Value_ = (int) arguments0Value;
                    if (arguments1Value instanceof Integer) {
                        int arguments1Value_ = (int) arguments1Value;
                        if (arguments2Value instanceof Integer) {
                            int arguments2Value_ = (int) arguments2Value;
                            if (arguments3Value instanceof Integer) {
                                int arguments3Value_ = (int) arguments3Value;
                                if (arguments4Value instanceof Integer) {
                                    int arguments4Value_ = (int) arguments4Value;
                                    if (arguments5Value instanceof byte[]) {
                                        byte[] arguments5Value_ = (byte[]) arguments5Value;
                                        {
                                            Node inliningTarget_ = null;
                                            PythonLanguage language_ = null;
                                            // Only doNative receives the inlined error-handling
                                            // node, whose state bit 4 and child field this node
                                            // holds.
                                            if ((arguments1Value_ == 8) && (useNative())) {
                                                inliningTarget_ = this;
                                                language_ = PythonLanguage.get(this);
                                                this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 doNative(int, int, int, int, int, byte[], Node, PythonLanguage, ZlibNativeErrorHandling) */;
                                                return ZLibModuleBuiltins.CompressObjNode.doNative(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, inliningTarget_, language_, INLINED_NATIVE_ERROR_HANDLING_);
                                            }
                                        }
                                        {
                                            PythonLanguage language_1 = null;
                                            if ((arguments1Value_ == 8) && !(useNative()) && (isValidWBitRange(arguments2Value_))) {
                                                language_1 = PythonLanguage.get(this);
                                                this.state_0_ = state_0 = state_0 | 0b10 /* add-state_0 doJava(int, int, int, int, int, byte[], PythonLanguage) */;
                                                return ZLibModuleBuiltins.CompressObjNode.doJava(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, language_1);
                                            }
                                        }
                                        {
                                            Node inliningTarget_2 = null;
                                            if ((arguments1Value_ == 8) && !(useNative()) && !(isValidWBitRange(arguments2Value_))) {
                                                inliningTarget_2 = this;
                                                this.state_0_ = state_0 = state_0 | 0b100 /* add-state_0 invalid(int, int, int, int, int, byte[], Node) */;
                                                return ZLibModuleBuiltins.CompressObjNode.invalid(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, inliningTarget_2);
                                            }
                                        }
                                        {
                                            Node inliningTarget_3 = null;
                                            // The catch-all for the method value. Once all six
                                            // types check out, one of the four blocks always
                                            // returns.
                                            if ((arguments1Value_ != 8)) {
                                                inliningTarget_3 = this;
                                                this.state_0_ = state_0 = state_0 | 0b1000 /* add-state_0 methodErr(int, int, int, int, int, byte[], Node) */;
                                                return ZLibModuleBuiltins.CompressObjNode.methodErr(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, inliningTarget_3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a value has the wrong type. The exception records the six
                // child nodes next to the values so the failing argument can be traced.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_}, new Object[] {arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value});
            }

            private static final InlineSupport.StateField STATE_0_CompressObjNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * subUpdater(4, 1) gives the error-handling node one bit, just above the four case
             * bits. Its child lives in native_errorHandling__field1_.
             */
            private static final ZlibNodes.ZlibNativeErrorHandling INLINED_NATIVE_ERROR_HANDLING_ = ZlibNodesFactory.ZlibNativeErrorHandlingNodeGen.inline(InlineSupport.InlineTarget.create(ZlibNodes.ZlibNativeErrorHandling.class, STATE_0_CompressObjNode_UPDATER.subUpdater(4, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "native_errorHandling__field1_", ZlibFunctionNativeErrorHandling.class)));

        }
    }

    /**
     * Package-private singleton factory for DecompressObjNode, whose node reads two arguments
     * through ReadArgumentNode children.
     */
    @GeneratedBy(ZLibModuleBuiltins.DecompressObjNode.class)
    static final class DecompressObjNodeFactory implements NodeFactory<ZLibModuleBuiltins.DecompressObjNode> {

        private static final DecompressObjNodeFactory DECOMPRESS_OBJ_NODE_FACTORY_INSTANCE = new DecompressObjNodeFactory();

        private DecompressObjNodeFactory() {
        }

        @Override
        public Class<ZLibModuleBuiltins.DecompressObjNode> getNodeClass() {
            return ZLibModuleBuiltins.DecompressObjNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public ZLibModuleBuiltins.DecompressObjNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ZLibModuleBuiltins.DecompressObjNode> getInstance() {
            return DECOMPRESS_OBJ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZLibModuleBuiltins.DecompressObjNode create(ReadArgumentNode[] arguments) {
            return new DecompressObjNodeGen(arguments);
        }

        /**
         * Reads an int and a byte[]. It picks doNative when useNative() is true, otherwise doJava
         * or invalid depending on isValidWBitRange of the int.
         */
        @GeneratedBy(ZLibModuleBuiltins.DecompressObjNode.class)
        static final class DecompressObjNodeGen extends ZLibModuleBuiltins.DecompressObjNode {

            private @Child ReadArgumentNode arguments0_;
            private @Child ReadArgumentNode arguments1_;
            /**
             * Bits 0 to 2 mark doNative, doJava and invalid. Bit 3 belongs to
             * INLINED_NATIVE_ERROR_HANDLING_.
             */
            private @CompilationFinal @UnsafeAccessedField int state_0_;
            private @Child @UnsafeAccessedField ZlibFunctionNativeErrorHandling native_errorHandling__field1_;

            /**
             * Maps array positions 0 and 1 to the two children, and leaves a child null when the
             * array is null or too short.
             */
            private DecompressObjNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ == null || 0 >= arguments_.length ? null : arguments_[0];
                this.arguments1_ = arguments_ == null || 1 >= arguments_.length ? null : arguments_[1];
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value = this.arguments0_.execute(frameValue);
                Object arguments1Value = this.arguments1_.execute(frameValue);
                // Both children have already run. A wrong type here, such as a non-Integer first
                // value, skips to the slow path, which throws.
                if ((state_0 & 0b111) != 0 /* is-active */ && arguments0Value instanceof Integer) {
                    int arguments0Value_ = (int) arguments0Value;
                    if (arguments1Value instanceof byte[]) {
                        byte[] arguments1Value_ = (byte[]) arguments1Value;
                        // doNative also gets the PythonContext, looked up on each call instead of
                        // being cached.
                        if ((state_0 & 0b1) != 0 /* is-state_0 doNative(int, byte[], Node, PythonContext, ZlibNativeErrorHandling) */ && (useNative())) {
                            Node inliningTarget_ = this;
                            PythonContext context_ = PythonContext.get(this);
                            return ZLibModuleBuiltins.DecompressObjNode.doNative(arguments0Value_, arguments1Value_, inliningTarget_, context_, INLINED_NATIVE_ERROR_HANDLING_);
                        }
                        if ((state_0 & 0b10) != 0 /* is-state_0 doJava(int, byte[]) */ && !(useNative()) && (isValidWBitRange(arguments0Value_))) {
                            return ZLibModuleBuiltins.DecompressObjNode.doJava(arguments0Value_, arguments1Value_);
                        }
                        if ((state_0 & 0b100) != 0 /* is-state_0 invalid(int, byte[], Node) */ && !(useNative()) && !(isValidWBitRange(arguments0Value_))) {
                            Node inliningTarget_2 = this;
                            return ZLibModuleBuiltins.DecompressObjNode.invalid(arguments0Value_, arguments1Value_, inliningTarget_2);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value, arguments1Value);
            }

            /**
             * Activates doNative, doJava or invalid in that order. Example: with useNative()
             * false, a first value that fails isValidWBitRange sets bit 0b100 and calls invalid.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof Integer) {
                    int arguments0Value_ = (int) arguments0Value;
                    if (arguments1Value instanceof byte[]) {
                        byte[] arguments1Value_ = (byte[]) arguments1Value;
                        {
                            Node inliningTarget_ = null;
                            PythonContext context_ = null;
                            if ((useNative())) {
                                inliningTarget_ = this;
                                context_ = PythonContext.get(this);
                                this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 doNative(int, byte[], Node, PythonContext, ZlibNativeErrorHandling) */;
                                return ZLibModuleBuiltins.DecompressObjNode.doNative(arguments0Value_, arguments1Value_, inliningTarget_, context_, INLINED_NATIVE_ERROR_HANDLING_);
                            }
                        }
                        {
                            if ((!(useNative())) && (isValidWBitRange(arguments0Value_))) {
                                this.state_0_ = state_0 = state_0 | 0b10 /* add-state_0 doJava(int, byte[]) */;
                                return ZLibModuleBuiltins.DecompressObjNode.doJava(arguments0Value_, arguments1Value_);
                            }
                        }
                        {
                            Node inliningTarget_2 = null;
                            if ((!(useNative())) && !(isValidWBitRange(arguments0Value_))) {
                                inliningTarget_2 = this;
                                this.state_0_ = state_0 = state_0 | 0b100 /* add-state_0 invalid(int, byte[], Node) */;
                                return ZLibModuleBuiltins.DecompressObjNode.invalid(arguments0Value_, arguments1Value_, inliningTarget_2);
                            }
                        }
                    }
                }
                // Thrown only for wrong types, since the three blocks above cover every int value
                // and every useNative() answer.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, new Object[] {arguments0Value, arguments1Value});
            }

            private static final InlineSupport.StateField STATE_0_DecompressObjNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * The error-handling node gets bit 3, right after the three case bits. It shares the
             * layout pattern of CompressObjNodeGen, offset by one fewer case.
             */
            private static final ZlibNodes.ZlibNativeErrorHandling INLINED_NATIVE_ERROR_HANDLING_ = ZlibNodesFactory.ZlibNativeErrorHandlingNodeGen.inline(InlineSupport.InlineTarget.create(ZlibNodes.ZlibNativeErrorHandling.class, STATE_0_DecompressObjNode_UPDATER.subUpdater(3, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "native_errorHandling__field1_", ZlibFunctionNativeErrorHandling.class)));

        }
    }
}
