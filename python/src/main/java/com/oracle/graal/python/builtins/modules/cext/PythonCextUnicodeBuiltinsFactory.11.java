/*
 * Adapts five Unicode C-API operations, one split and four decodes, to the node calls they make.
 * Each class takes untyped arguments, checks their runtime types, and forwards them to the
 * inherited specialization method along with a cached child node. On the first matching call,
 * executeAndSpecialize creates and adopts the child, then sets bit 0 of state_0_. Later calls take
 * the fast path in execute while that bit is set and the child is non-null. In every class the
 * child is stored before the bit, with a store-store fence between them, and the three stateful
 * decoders share state_0_ with an inlined raise node.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.memoryview.PMemoryView;
import com.oracle.graal.python.builtins.objects.str.StringBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringBuiltinsFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Generated node wrappers for Unicode C-API builtins, which pick and cache the
 * decoding or splitting node they call.
 */
@GeneratedBy(PythonCextUnicodeBuiltins.class)
public final class PythonCextUnicodeBuiltinsFactory {
    /**
     * Node for the split builtin. Its single specialization accepts any three objects, so execute
     * does no type checks and can never reject its arguments.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_Split.class)
    static final class PyUnicode_SplitNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_Split {

        /**
         * Bit 0 is set once splitNode_ exists, and no other bit is used here, so any non-zero
         * value means active. Compiled code treats the field as a constant, so it changes only
         * after compiled code has been invalidated.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Null until the first call, then created once and reused for every later call.
         */
        @Child private StringBuiltins.SplitNode splitNode_;

        private PyUnicode_SplitNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object unicode, Object sep, Object maxsplit) {
            // Read once into a local so the test and the branch that follows see the same value.
            int state_0 = state_0_;
            StringBuiltins.SplitNode splitNode__;
            // The child is tested for null as well, so the fast path runs only when a cached
            // SplitNode is actually present.
            if (state_0 != 0 /* is-active split(Object, Object, Object, SplitNode) */
                            && (splitNode__ = this.splitNode_) != null) {
                return split(unicode, sep, maxsplit, splitNode__);
            }
            // Throws away compiled code built for the uninitialized state, so recompilation sees
            // the updated state_0_ as a constant.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(unicode, sep, maxsplit);
        }

        /**
         * Slow path, run in the interpreter: it builds the child, publishes it, marks the
         * specialization active and then performs the call. With no type checks in execute, a
         * single-threaded node reaches it only on its first call.
         */
        private Object executeAndSpecialize(Object unicode, Object sep, Object maxsplit) {
            int state_0 = state_0_;
            StringBuiltins.SplitNode splitNode__;
            // insert adopts the new SplitNode as a child of this node, so it has a parent in the
            // node tree before it is executed.
            splitNode__ = (StringBuiltins.SplitNode) this.insert((StringBuiltinsFactory.SplitNodeFactory.create()));
            // A null from the factory fails here with a NullPointerException carrying this
            // message, instead of being stored as a child that could not be used.
            Objects.requireNonNull(splitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders the child write before the state write, so a thread that observes bit 0 set
            // also finds splitNode_ filled in.
            VarHandle.storeStoreFence();
            this.splitNode_ = splitNode__;
            // ORs bit 0 into the value read on entry and keeps any other bits; starting from 0 the
            // result is 0b1.
            state_0 = state_0 | 0b1 /* add-active split(Object, Object, Object, SplitNode) */;
            state_0_ = state_0;
            // Calls with the local reference rather than reading the field again.
            return split(unicode, sep, maxsplit, splitNode__);
        }

        /**
         * Factory entry point; it always returns a fresh instance, which is what the never-default
         * annotation promises.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_Split create() {
            return new PyUnicode_SplitNodeGen();
        }

    }

    /**
     * Node for the stateful UTF-8 decode builtin. The arguments must be a Long, a Long, a
     * TruffleString and an Integer in that order; any other combination ends in
     * UnsupportedSpecializationException.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_DecodeUTF8Stateful.class)
    static final class GraalPyPrivate_Unicode_DecodeUTF8StatefulNodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_DecodeUTF8Stateful {

        /**
         * Bit 0 marks the specialization active, and the inlined raise node keeps its own state in
         * the higher bits. The raise node reaches this field through the StateField updater below,
         * which is why it carries the unsafe-access annotation.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Decoder child, null until the first call with matching types.
         */
        @Child private CodecsModuleBuiltins.CodecsDecodeNode decode_;

        private GraalPyPrivate_Unicode_DecodeUTF8StatefulNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object memoryObj, Object size, Object encodingObj, Object excptTeObj) {
            int state_0 = state_0_;
            // Masks bit 0 instead of testing for non-zero, because the raise node may have set
            // bits of its own. A state of 0b10, for example, has bit 0 clear and must still take
            // the slow path.
            if ((state_0 & 0b1) != 0 /* is-active doUtf8Decode(long, long, TruffleString, int, Node, PythonLanguage, CodecsDecodeNode, PRaiseNode) */
                            && memoryObj instanceof Long) {
                // Each argument is unboxed only after its instanceof test succeeds. A mismatch on
                // any of the four falls through to the slow path.
                long memoryLong = (long) memoryObj;
                if (size instanceof Long) {
                    long longSize = (long) size;
                    if (encodingObj instanceof TruffleString) {
                        TruffleString encodingString = (TruffleString) encodingObj;
                        if (excptTeObj instanceof Integer) {
                            int intExept = (int) excptTeObj;
                            if ((decode_ != null)) {
                                // Passes this node as the inlining target together with the shared
                                // INLINED_RAISE_NODE_, whose state is held in this instance's
                                // state_0_. The language is looked up again on every call.
                                return doUtf8Decode(memoryLong, longSize, encodingString, intExept, this, PythonLanguage.get(this), decode_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
            }
            // Reached on the first call or when an argument type does not match. In the second
            // case the slow path throws.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(memoryObj, size, encodingObj, excptTeObj);
        }

        /**
         * Repeats the type checks of execute. When all four match, it creates the
         * CodecsDecodeNode, publishes it and calls doUtf8Decode; otherwise it throws without
         * changing any state.
         */
        private Object executeAndSpecialize(Object memoryObj, Object size, Object encodingObj, Object excptTeObj) {
            int state_0 = state_0_;
            PythonLanguage language_ = null;
            Node inliningTarget_ = null;
            if (memoryObj instanceof Long) {
                long memoryLong = (long) memoryObj;
                if (size instanceof Long) {
                    long longSize = (long) size;
                    if (encodingObj instanceof TruffleString) {
                        TruffleString encodingString = (TruffleString) encodingObj;
                        if (excptTeObj instanceof Integer) {
                            int intExept = (int) excptTeObj;
                            // This node itself is the inlining target, so the inlined raise node
                            // reads and writes its state through this object.
                            inliningTarget_ = this;
                            language_ = PythonLanguage.get(this);
                            // Adopts a fresh CodecsDecodeNode so it sits in the node tree under
                            // this node.
                            CodecsModuleBuiltins.CodecsDecodeNode decode__ = this.insert((CodecsModuleBuiltinsFactory.CodecsDecodeNodeFactory.create()));
                            Objects.requireNonNull(decode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Makes decode_ visible before the state write below, which is the
                            // order the fast path relies on.
                            VarHandle.storeStoreFence();
                            this.decode_ = decode__;
                            // Keeps the bits owned by the raise node: a previous state of 0b10
                            // becomes 0b11, and the fast-path mask then matches.
                            state_0 = state_0 | 0b1 /* add-active doUtf8Decode(long, long, TruffleString, int, Node, PythonLanguage, CodecsDecodeNode, PRaiseNode) */;
                            this.state_0_ = state_0;
                            return doUtf8Decode(memoryLong, longSize, encodingString, intExept, inliningTarget_, language_, decode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
            }
            // Reached when any argument has another type, such as an Integer where a Long is
            // expected. The exception carries all four original arguments.
            throw new UnsupportedSpecializationException(this, null, memoryObj, size, encodingObj, excptTeObj);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_DecodeUTF8Stateful create() {
            return new GraalPyPrivate_Unicode_DecodeUTF8StatefulNodeGen();
        }


        /**
         * Updater over the private state_0_ field, built from a lookup in this class so it is
         * allowed to access the field.
         */
        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Unicode_DecodeUTF8Stateful_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        static {
            // Inlines a PRaiseNode and hands it a sub-range of state_0_ starting at bit 1, so its
            // state stays clear of the specialization flag in bit 0.
            INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_GraalPyPrivate_Unicode_DecodeUTF8Stateful_UPDATER.subUpdater(1, 0b1)));
        }
        /**
         * One instance shared by all nodes of this class. Its per-node state lives in each node's
         * state_0_, reached through the inlining target passed with each call.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_;

    }

    /**
     * Same scheme as the UTF-8 decoder, plus a fifth argument, encodinByteorderObj, which must be
     * an Integer and is forwarded as byteorder.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_DecodeUTF16Stateful.class)
    static final class GraalPyPrivate_Unicode_DecodeUTF16StatefulNodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_DecodeUTF16Stateful {

        /**
         * Same layout as the UTF-8 decoder: bit 0 for the specialization, higher bits for the
         * inlined raise node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child private CodecsModuleBuiltins.CodecsDecodeNode decode_;

        private GraalPyPrivate_Unicode_DecodeUTF16StatefulNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object memoryObj, Object size, Object encodingObj, Object excptTeObj, Object encodinByteorderObj) {
            int state_0 = state_0_;
            // Masked test of bit 0, since the raise node may set bits of its own in this field.
            if ((state_0 & 0b1) != 0 /* is-active decode(long, long, TruffleString, int, int, Node, PythonLanguage, CodecsDecodeNode, PRaiseNode) */
                            && memoryObj instanceof Long) {
                long memoryLong = (long) memoryObj;
                if (size instanceof Long) {
                    long longSize = (long) size;
                    if (encodingObj instanceof TruffleString) {
                        TruffleString encodingString = (TruffleString) encodingObj;
                        if (excptTeObj instanceof Integer) {
                            int intExept = (int) excptTeObj;
                            // The fifth type check. A byte order that is not an Integer sends the
                            // call to the slow path, where it is rejected.
                            if (encodinByteorderObj instanceof Integer) {
                                int byteorder = (int) encodinByteorderObj;
                                if ((decode_ != null)) {
                                    // The language is fetched on every call, and this node is
                                    // passed as the inlining target for the shared raise node.
                                    return decode(memoryLong, longSize, encodingString, intExept, byteorder, this, PythonLanguage.get(this), decode_, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(memoryObj, size, encodingObj, excptTeObj, encodinByteorderObj);
        }

        /**
         * Same steps as the UTF-8 variant, but with five type checks. Only a full match creates
         * and caches the CodecsDecodeNode.
         */
        private Object executeAndSpecialize(Object memoryObj, Object size, Object encodingObj, Object excptTeObj, Object encodinByteorderObj) {
            int state_0 = state_0_;
            PythonLanguage language_ = null;
            Node inliningTarget_ = null;
            if (memoryObj instanceof Long) {
                long memoryLong = (long) memoryObj;
                if (size instanceof Long) {
                    long longSize = (long) size;
                    if (encodingObj instanceof TruffleString) {
                        TruffleString encodingString = (TruffleString) encodingObj;
                        if (excptTeObj instanceof Integer) {
                            int intExept = (int) excptTeObj;
                            if (encodinByteorderObj instanceof Integer) {
                                int byteorder = (int) encodinByteorderObj;
                                inliningTarget_ = this;
                                language_ = PythonLanguage.get(this);
                                CodecsModuleBuiltins.CodecsDecodeNode decode__ = this.insert((CodecsModuleBuiltinsFactory.CodecsDecodeNodeFactory.create()));
                                Objects.requireNonNull(decode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                // Publishes decode_ before bit 0 so the fast path never sees the
                                // bit without the child.
                                VarHandle.storeStoreFence();
                                this.decode_ = decode__;
                                // Preserves the raise node's bits while adding bit 0.
                                state_0 = state_0 | 0b1 /* add-active decode(long, long, TruffleString, int, int, Node, PythonLanguage, CodecsDecodeNode, PRaiseNode) */;
                                this.state_0_ = state_0;
                                return decode(memoryLong, longSize, encodingString, intExept, byteorder, inliningTarget_, language_, decode__, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
            }
            // Any argument of an unexpected type ends here, with all five values attached to the
            // exception.
            throw new UnsupportedSpecializationException(this, null, memoryObj, size, encodingObj, excptTeObj, encodinByteorderObj);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_DecodeUTF16Stateful create() {
            return new GraalPyPrivate_Unicode_DecodeUTF16StatefulNodeGen();
        }


        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Unicode_DecodeUTF16Stateful_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        static {
            // The raise node gets the part of state_0_ from bit 1 upward, the same split as in the
            // UTF-8 decoder.
            INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_GraalPyPrivate_Unicode_DecodeUTF16Stateful_UPDATER.subUpdater(1, 0b1)));
        }
        private static final PRaiseNode INLINED_RAISE_NODE_;

    }

    /**
     * Same structure as the UTF-16 decoder: the same five argument types, the same cached
     * CodecsDecodeNode and the same inlined raise node.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_DecodeUTF32Stateful.class)
    static final class GraalPyPrivate_Unicode_DecodeUTF32StatefulNodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_DecodeUTF32Stateful {

        /**
         * Bit 0 marks the specialization active, and the raise node uses bits above it.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child private CodecsModuleBuiltins.CodecsDecodeNode decode_;

        private GraalPyPrivate_Unicode_DecodeUTF32StatefulNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object memoryObj, Object size, Object encodingObj, Object excptTeObj, Object encodinByteorderObj) {
            int state_0 = state_0_;
            // Tests only bit 0, because the raise node's bits may be set independently.
            if ((state_0 & 0b1) != 0 /* is-active decode(long, long, TruffleString, int, int, Node, PythonLanguage, CodecsDecodeNode, PRaiseNode) */
                            && memoryObj instanceof Long) {
                long memoryLong = (long) memoryObj;
                if (size instanceof Long) {
                    long longSize = (long) size;
                    if (encodingObj instanceof TruffleString) {
                        TruffleString encodingString = (TruffleString) encodingObj;
                        if (excptTeObj instanceof Integer) {
                            int intExept = (int) excptTeObj;
                            // A byte order that is not an Integer falls through to the slow path
                            // and is rejected there.
                            if (encodinByteorderObj instanceof Integer) {
                                int byteorder = (int) encodinByteorderObj;
                                if ((decode_ != null)) {
                                    return decode(memoryLong, longSize, encodingString, intExept, byteorder, this, PythonLanguage.get(this), decode_, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
            }
            // First call or type mismatch: compiled code is invalidated before the slow path runs.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(memoryObj, size, encodingObj, excptTeObj, encodinByteorderObj);
        }

        /**
         * Creates the child only when all five arguments match, otherwise throws without touching
         * state_0_.
         */
        private Object executeAndSpecialize(Object memoryObj, Object size, Object encodingObj, Object excptTeObj, Object encodinByteorderObj) {
            int state_0 = state_0_;
            PythonLanguage language_ = null;
            Node inliningTarget_ = null;
            if (memoryObj instanceof Long) {
                long memoryLong = (long) memoryObj;
                if (size instanceof Long) {
                    long longSize = (long) size;
                    if (encodingObj instanceof TruffleString) {
                        TruffleString encodingString = (TruffleString) encodingObj;
                        if (excptTeObj instanceof Integer) {
                            int intExept = (int) excptTeObj;
                            if (encodinByteorderObj instanceof Integer) {
                                int byteorder = (int) encodinByteorderObj;
                                inliningTarget_ = this;
                                language_ = PythonLanguage.get(this);
                                CodecsModuleBuiltins.CodecsDecodeNode decode__ = this.insert((CodecsModuleBuiltinsFactory.CodecsDecodeNodeFactory.create()));
                                Objects.requireNonNull(decode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                // Store-store fence: decode_ must be visible before the state bit
                                // that enables the fast path.
                                VarHandle.storeStoreFence();
                                this.decode_ = decode__;
                                // ORs in bit 0 and leaves higher bits owned by the raise node as
                                // they were.
                                state_0 = state_0 | 0b1 /* add-active decode(long, long, TruffleString, int, int, Node, PythonLanguage, CodecsDecodeNode, PRaiseNode) */;
                                this.state_0_ = state_0;
                                return decode(memoryLong, longSize, encodingString, intExept, byteorder, inliningTarget_, language_, decode__, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
            }
            // Reached for any argument type combination other than Long, Long, TruffleString,
            // Integer, Integer.
            throw new UnsupportedSpecializationException(this, null, memoryObj, size, encodingObj, excptTeObj, encodinByteorderObj);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_DecodeUTF32Stateful create() {
            return new GraalPyPrivate_Unicode_DecodeUTF32StatefulNodeGen();
        }


        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Unicode_DecodeUTF32Stateful_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        static {
            // Same state split as in the other decoders: bit 0 for this node, bits from 1 upward
            // for the raise node.
            INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_GraalPyPrivate_Unicode_DecodeUTF32Stateful_UPDATER.subUpdater(1, 0b1)));
        }
        private static final PRaiseNode INLINED_RAISE_NODE_;

    }

    /**
     * Node for the memoryview decode builtin. The arguments must be a PMemoryView followed by two
     * TruffleStrings, and doDecode does the work with a cached DecodeNode.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_Decode.class)
    static final class GraalPyPrivate_Unicode_DecodeNodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_Decode {

        /**
         * Only bit 0 is used because no raise node is inlined here, so the fast path can test for
         * any non-zero value.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Null until the first call with matching types, then reused.
         */
        @Child private CodecsModuleBuiltins.DecodeNode decodeNode_;

        private GraalPyPrivate_Unicode_DecodeNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object memoryViewObj, Object typeObj, Object encodingObj) {
            int state_0 = state_0_;
            // Non-zero means active, and the argument types are still checked one by one below.
            if (state_0 != 0 /* is-active doDecode(PMemoryView, TruffleString, TruffleString, DecodeNode) */
                            && memoryViewObj instanceof PMemoryView) {
                PMemoryView memoryView = (PMemoryView) memoryViewObj;
                if (typeObj instanceof TruffleString) {
                    TruffleString type = (TruffleString) typeObj;
                    if (encodingObj instanceof TruffleString) {
                        TruffleString encoding = (TruffleString) encodingObj;
                        // The null check guards against seeing the state bit without the child.
                        if ((decodeNode_ != null)) {
                            return doDecode(memoryView, type, encoding, decodeNode_);
                        }
                    }
                }
            }
            // Leaves compiled code for the first call or for any mismatched argument type.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(memoryViewObj, typeObj, encodingObj);
        }

        /**
         * Repeats the three type checks, then builds, publishes and uses the DecodeNode; otherwise
         * it throws.
         */
        private Object executeAndSpecialize(Object memoryViewObj, Object typeObj, Object encodingObj) {
            int state_0 = state_0_;
            if (memoryViewObj instanceof PMemoryView) {
                PMemoryView memoryView = (PMemoryView) memoryViewObj;
                if (typeObj instanceof TruffleString) {
                    TruffleString type = (TruffleString) typeObj;
                    if (encodingObj instanceof TruffleString) {
                        TruffleString encoding = (TruffleString) encodingObj;
                        // Adopts a fresh DecodeNode under this node before it is stored.
                        CodecsModuleBuiltins.DecodeNode decodeNode__ = this.insert((CodecsModuleBuiltinsFactory.DecodeNodeFactory.create()));
                        Objects.requireNonNull(decodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the child write before the state write, as in the other classes.
                        VarHandle.storeStoreFence();
                        this.decodeNode_ = decodeNode__;
                        // Sets bit 0; from 0 this gives 0b1, which the non-zero test in execute
                        // accepts.
                        state_0 = state_0 | 0b1 /* add-active doDecode(PMemoryView, TruffleString, TruffleString, DecodeNode) */;
                        state_0_ = state_0;
                        return doDecode(memoryView, type, encoding, decodeNode__);
                    }
                }
            }
            // Thrown when the first argument is not a PMemoryView or either of the others is not a
            // TruffleString.
            throw new UnsupportedSpecializationException(this, null, memoryViewObj, typeObj, encodingObj);
        }

        /**
         * Always returns a new node, so the never-default promise holds.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_Decode create() {
            return new GraalPyPrivate_Unicode_DecodeNodeGen();
        }

    }
}
