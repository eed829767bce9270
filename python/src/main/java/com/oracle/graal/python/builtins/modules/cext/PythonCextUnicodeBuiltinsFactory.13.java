/*
 * Three node classes pick how to encode a string for the C API by looking at the type of the
 * errors argument. There are three paths: a no-value PNone, a TruffleString, and a catch-all
 * fallback. Each node keeps a bit set of the paths it has already seen in state_0_. It also lazily
 * creates two child nodes, encodeNode and copyNode, which both typed paths share. execute tries
 * the paths whose bits are set. On a miss it invalidates compiled code and calls
 * executeAndSpecialize, which picks a path, sets its bit, and runs it. Nodes are obtained through
 * create() before execute is called.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;

/**
 * Holds three node classes whose fields and dispatch logic are the same. They differ only in the
 * superclass they extend and the type create() returns, so the same reasoning applies to all
 * three.
 */
@GeneratedBy(PythonCextUnicodeBuiltins.class)
public final class PythonCextUnicodeBuiltinsFactory {

    /**
     * Dispatch node for the Latin-1 builtin. Both typed paths call the inherited doUnicode with
     * the shared child nodes. Every other errors value goes to the static
     * NativeEncoderNode.doUnicode.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins._PyUnicode_AsLatin1String.class)
    static final class _PyUnicode_AsLatin1StringNodeGen extends PythonCextUnicodeBuiltins._PyUnicode_AsLatin1String {

        /**
         * Bit 0b1 is the no-value PNone path, 0b10 the TruffleString path and 0b100 the fallback.
         * Bits are only ever ORed in and never cleared, so the set of active paths only grows.
         * CompilationFinal lets compiled code treat the current value as a constant, which is why
         * every change goes through invalidation first.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Created at most once and shared by both typed paths. Null means not yet created, so a
         * second path that gets activated reuses the node the first one created.
         */
        @Node.Child private CExtCommonNodes.EncodeNativeStringNode encodeNode;
        /**
         * Same lifetime rules as encodeNode: a single instance shared by both typed paths, with
         * null reserved for "not yet created".
         */
        @Node.Child private TruffleString.CopyToByteArrayNode copyNode;

        /**
         * Private so that instances are only made through create().
         */
        private _PyUnicode_AsLatin1StringNodeGen() {
            super();
        }

        /**
         * Decides whether the fallback may take this call. It refuses no-value PNone errors
         * because those belong to bit 0b1. It also refuses a TruffleString while bit 0b10 is still
         * clear, so the first such call specializes the typed path instead of being absorbed by
         * the fallback.
         */
        private boolean fallbackGuard_(int state_0, Object str, Object errors) {
            if (errors instanceof PNone arg1_ && PGuards.isNoValue(arg1_)) {
                return false;
            }
            // Example: state is 0b100 and errors is a TruffleString. This returns false, execute
            // falls through to executeAndSpecialize, and state becomes 0b110. From then on
            // TruffleString calls take the 0b10 branch first.
            if ((state_0 & 0b10) == 0 && errors instanceof TruffleString) {
                return false;
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object str, Object errors) {
            // The field is read once into a local so that every bit test in this call sees the
            // same snapshot, even if another call changes the field meanwhile.
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                // The bit alone does not settle the case. A PNone that is not the no-value marker
                // must still miss here and reach the fallback, so isNoValue is checked again.
                if ((state_0 & 0b1) != 0 /* is-active doUnicode(Object, PNone, EncodeNativeStringNode, CopyToByteArrayNode) */ && errors instanceof PNone arg1_) {
                    CExtCommonNodes.EncodeNativeStringNode encodeNode_ = encodeNode;
                    // The children are checked for null because the state bit can be seen before
                    // both fields are published. A null child sends the call to the slow path
                    // rather than passing null on.
                    if (encodeNode_ != null) {
                        TruffleString.CopyToByteArrayNode copyNode_ = copyNode;
                        if (copyNode_ != null && PGuards.isNoValue(arg1_)) {
                            return doUnicode(str, arg1_, encodeNode_, copyNode_);
                        }
                    }
                }
                // This branch needs no extra guard beyond the instanceof check, because any
                // TruffleString errors value is accepted by this path.
                if ((state_0 & 0b10) != 0 /* is-active doUnicode(Object, TruffleString, EncodeNativeStringNode, CopyToByteArrayNode) */ && errors instanceof TruffleString arg2_) {
                    CExtCommonNodes.EncodeNativeStringNode encodeNode_ = encodeNode;
                    if (encodeNode_ != null) {
                        TruffleString.CopyToByteArrayNode copyNode_ = copyNode;
                        if (copyNode_ != null) {
                            return doUnicode(str, arg2_, encodeNode_, copyNode_);
                        }
                    }
                }
                // Reached only when neither typed branch returned, and fallbackGuard_ must still
                // accept the arguments. This keeps a newly seen no-value PNone or TruffleString
                // from being handled by the fallback.
                if ((state_0 & 0b100) != 0 /* is-active doUnicode(Object, Object, Node) */) {
                    Node inliningTarget = this;
                    if (fallbackGuard_(state_0, str, errors)) {
                        return PythonCextUnicodeBuiltins.NativeEncoderNode.doUnicode(str, errors, inliningTarget);
                    }
                }
            }
            // Invalidation has to happen before executeAndSpecialize writes the CompilationFinal
            // state, so that compiled code built on the old value is thrown away.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(str, errors);
        }

        /**
         * The slow path tests the cases in the same order as execute. It creates any missing child
         * nodes, sets the matching bit, and runs the chosen path. Example: on a first call with
         * no-value errors, state goes from 0 to 0b1 and both children are created.
         */
        private Object executeAndSpecialize(Object str, Object errors) {
            int state_0 = state_0_;
            // A PNone that fails isNoValue falls past this block and past the TruffleString test,
            // and ends in the fallback with bit 0b100.
            if (errors instanceof PNone) {
                PNone arg1_ = (PNone) errors;
                if (PGuards.isNoValue(arg1_)) {
                    CExtCommonNodes.EncodeNativeStringNode encodeNode__shared = this.encodeNode;
                    CExtCommonNodes.EncodeNativeStringNode encodeNode__value;
                    // If the other typed path already created the node, it is reused rather than a
                    // second child being inserted.
                    if (encodeNode__shared != null) {
                        encodeNode__value = encodeNode__shared;
                    } else {
                        encodeNode__value = (CExtCommonNodes.EncodeNativeStringNode) insert(CExtCommonNodesFactory.EncodeNativeStringNodeGen.create());
                        // Null is the marker for "uninitialized", so a null result from the
                        // factory could not be cached and is rejected right away.
                        if (encodeNode__value == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // The field is written only if it is still null, so a node that is already
                    // published is never replaced. The store-store fence makes the child's
                    // construction visible before the reference to it, so a reader that sees the
                    // field non-null also sees an initialized node.
                    if (this.encodeNode == null) {
                        VarHandle.storeStoreFence();
                        this.encodeNode = encodeNode__value;
                    }
                    TruffleString.CopyToByteArrayNode copyNode__shared = this.copyNode;
                    TruffleString.CopyToByteArrayNode copyNode__value;
                    if (copyNode__shared != null) {
                        copyNode__value = copyNode__shared;
                    } else {
                        // insert adopts the new node as a child of this node before it is used or
                        // stored.
                        copyNode__value = (TruffleString.CopyToByteArrayNode) insert(TruffleString.CopyToByteArrayNode.create());
                        if (copyNode__value == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.copyNode == null) {
                        VarHandle.storeStoreFence();
                        this.copyNode = copyNode__value;
                    }
                    // The bit is recorded before the call, so the path stays active even if
                    // doUnicode throws.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active doUnicode(Object, PNone, EncodeNativeStringNode, CopyToByteArrayNode) */;
                    return doUnicode(str, arg1_, encodeNode__value, copyNode__value);
                }
            }
            // Unlike the PNone case there is no further guard, so every TruffleString reaching the
            // slow path activates bit 0b10.
            if (errors instanceof TruffleString) {
                TruffleString arg2_ = (TruffleString) errors;
                CExtCommonNodes.EncodeNativeStringNode encodeNode__shared = this.encodeNode;
                CExtCommonNodes.EncodeNativeStringNode encodeNode__value;
                if (encodeNode__shared != null) {
                    encodeNode__value = encodeNode__shared;
                } else {
                    encodeNode__value = (CExtCommonNodes.EncodeNativeStringNode) insert(CExtCommonNodesFactory.EncodeNativeStringNodeGen.create());
                    if (encodeNode__value == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.encodeNode == null) {
                    VarHandle.storeStoreFence();
                    this.encodeNode = encodeNode__value;
                }
                TruffleString.CopyToByteArrayNode copyNode__shared = this.copyNode;
                TruffleString.CopyToByteArrayNode copyNode__value;
                if (copyNode__shared != null) {
                    copyNode__value = copyNode__shared;
                } else {
                    copyNode__value = (TruffleString.CopyToByteArrayNode) insert(TruffleString.CopyToByteArrayNode.create());
                    if (copyNode__value == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.copyNode == null) {
                    VarHandle.storeStoreFence();
                    this.copyNode = copyNode__value;
                }
                state_0 = state_0_ = state_0 | 0b10 /* add-active doUnicode(Object, TruffleString, EncodeNativeStringNode, CopyToByteArrayNode) */;
                return doUnicode(str, arg2_, encodeNode__value, copyNode__value);
            }
            // The fallback needs no cached children. It passes this node as the inlining target to
            // the static encoder.
            Node inliningTarget = null;
            inliningTarget = this;
            // Once set, this bit lets execute send every later unmatched call here, as long as
            // fallbackGuard_ agrees.
            state_0 = state_0_ = state_0 | 0b100 /* add-active doUnicode(Object, Object, Node) */;
            return PythonCextUnicodeBuiltins.NativeEncoderNode.doUnicode(str, errors, inliningTarget);
        }

        /**
         * NeverDefault states that the result is never null, which matches the unconditional
         * construction below.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins._PyUnicode_AsLatin1String create() {
            return new _PyUnicode_AsLatin1StringNodeGen();
        }
    }

    /**
     * Dispatch node for the ASCII builtin. It has the same three paths, bits and shared children
     * as the Latin-1 node, but it extends the ASCII superclass.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins._PyUnicode_AsASCIIString.class)
    static final class _PyUnicode_AsASCIIStringNodeGen extends PythonCextUnicodeBuiltins._PyUnicode_AsASCIIString {

        /**
         * The same bit layout as the Latin-1 node: 0b1 for no-value PNone, 0b10 for TruffleString,
         * 0b100 for the fallback. Bits are only ever added.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Shared by the PNone and TruffleString paths and created at most once.
         */
        @Node.Child private CExtCommonNodes.EncodeNativeStringNode encodeNode;
        @Node.Child private TruffleString.CopyToByteArrayNode copyNode;

        private _PyUnicode_AsASCIIStringNodeGen() {
            super();
        }

        /**
         * Rejects exactly the calls a typed path should take: no-value PNone always, and
         * TruffleString while its bit is still unset.
         */
        private boolean fallbackGuard_(int state_0, Object str, Object errors) {
            if (errors instanceof PNone arg1_ && PGuards.isNoValue(arg1_)) {
                return false;
            }
            if ((state_0 & 0b10) == 0 && errors instanceof TruffleString) {
                return false;
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object str, Object errors) {
            // A single read of the state gives every test below one consistent view.
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active doUnicode(Object, PNone, EncodeNativeStringNode, CopyToByteArrayNode) */ && errors instanceof PNone arg1_) {
                    CExtCommonNodes.EncodeNativeStringNode encodeNode_ = encodeNode;
                    if (encodeNode_ != null) {
                        TruffleString.CopyToByteArrayNode copyNode_ = copyNode;
                        // copyNode is tested before isNoValue, so a call that arrives before both
                        // children are published falls through to the slow path.
                        if (copyNode_ != null && PGuards.isNoValue(arg1_)) {
                            return doUnicode(str, arg1_, encodeNode_, copyNode_);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doUnicode(Object, TruffleString, EncodeNativeStringNode, CopyToByteArrayNode) */ && errors instanceof TruffleString arg2_) {
                    CExtCommonNodes.EncodeNativeStringNode encodeNode_ = encodeNode;
                    if (encodeNode_ != null) {
                        TruffleString.CopyToByteArrayNode copyNode_ = copyNode;
                        if (copyNode_ != null) {
                            return doUnicode(str, arg2_, encodeNode_, copyNode_);
                        }
                    }
                }
                // The fallback is tried last, after both typed paths had the first chance at the
                // call.
                if ((state_0 & 0b100) != 0 /* is-active doUnicode(Object, Object, Node) */) {
                    Node inliningTarget = this;
                    if (fallbackGuard_(state_0, str, errors)) {
                        return PythonCextUnicodeBuiltins.NativeEncoderNode.doUnicode(str, errors, inliningTarget);
                    }
                }
            }
            // No active path matched, so compiled code is discarded before the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(str, errors);
        }

        /**
         * Picks the first matching case in the order no-value PNone, TruffleString, anything else.
         * It sets one bit per call.
         */
        private Object executeAndSpecialize(Object str, Object errors) {
            int state_0 = state_0_;
            if (errors instanceof PNone) {
                PNone arg1_ = (PNone) errors;
                if (PGuards.isNoValue(arg1_)) {
                    // Starts from whatever encodeNode already holds, so activating the second
                    // typed path does not create a duplicate child.
                    CExtCommonNodes.EncodeNativeStringNode encodeNode__shared = this.encodeNode;
                    CExtCommonNodes.EncodeNativeStringNode encodeNode__value;
                    if (encodeNode__shared != null) {
                        encodeNode__value = encodeNode__shared;
                    } else {
                        encodeNode__value = (CExtCommonNodes.EncodeNativeStringNode) insert(CExtCommonNodesFactory.EncodeNativeStringNodeGen.create());
                        if (encodeNode__value == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // The fence orders the node's initialization before the field store. The field
                    // is written only if it is still unset.
                    if (this.encodeNode == null) {
                        VarHandle.storeStoreFence();
                        this.encodeNode = encodeNode__value;
                    }
                    TruffleString.CopyToByteArrayNode copyNode__shared = this.copyNode;
                    TruffleString.CopyToByteArrayNode copyNode__value;
                    if (copyNode__shared != null) {
                        copyNode__value = copyNode__shared;
                    } else {
                        copyNode__value = (TruffleString.CopyToByteArrayNode) insert(TruffleString.CopyToByteArrayNode.create());
                        if (copyNode__value == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.copyNode == null) {
                        VarHandle.storeStoreFence();
                        this.copyNode = copyNode__value;
                    }
                    // The state is set before doUnicode runs, so a later call with the same kind
                    // of errors takes the fast branch.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active doUnicode(Object, PNone, EncodeNativeStringNode, CopyToByteArrayNode) */;
                    return doUnicode(str, arg1_, encodeNode__value, copyNode__value);
                }
            }
            // Reached for TruffleString errors. It shares the children with the PNone path and
            // marks bit 0b10.
            if (errors instanceof TruffleString) {
                TruffleString arg2_ = (TruffleString) errors;
                CExtCommonNodes.EncodeNativeStringNode encodeNode__shared = this.encodeNode;
                CExtCommonNodes.EncodeNativeStringNode encodeNode__value;
                if (encodeNode__shared != null) {
                    encodeNode__value = encodeNode__shared;
                } else {
                    encodeNode__value = (CExtCommonNodes.EncodeNativeStringNode) insert(CExtCommonNodesFactory.EncodeNativeStringNodeGen.create());
                    if (encodeNode__value == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.encodeNode == null) {
                    VarHandle.storeStoreFence();
                    this.encodeNode = encodeNode__value;
                }
                TruffleString.CopyToByteArrayNode copyNode__shared = this.copyNode;
                TruffleString.CopyToByteArrayNode copyNode__value;
                if (copyNode__shared != null) {
                    copyNode__value = copyNode__shared;
                } else {
                    copyNode__value = (TruffleString.CopyToByteArrayNode) insert(TruffleString.CopyToByteArrayNode.create());
                    if (copyNode__value == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.copyNode == null) {
                    VarHandle.storeStoreFence();
                    this.copyNode = copyNode__value;
                }
                state_0 = state_0_ = state_0 | 0b10 /* add-active doUnicode(Object, TruffleString, EncodeNativeStringNode, CopyToByteArrayNode) */;
                return doUnicode(str, arg2_, encodeNode__value, copyNode__value);
            }
            // Every other errors value lands here, including a PNone that fails isNoValue.
            Node inliningTarget = null;
            inliningTarget = this;
            state_0 = state_0_ = state_0 | 0b100 /* add-active doUnicode(Object, Object, Node) */;
            return PythonCextUnicodeBuiltins.NativeEncoderNode.doUnicode(str, errors, inliningTarget);
        }

        /**
         * Factory entry point; it returns a new, unspecialized node whose state is 0.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins._PyUnicode_AsASCIIString create() {
            return new _PyUnicode_AsASCIIStringNodeGen();
        }
    }

    /**
     * Dispatch node for the UTF-8 builtin. Its routing is the same as the other two nodes, and
     * only its superclass differs.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins._PyUnicode_AsUTF8String.class)
    static final class _PyUnicode_AsUTF8StringNodeGen extends PythonCextUnicodeBuiltins._PyUnicode_AsUTF8String {

        /**
         * The bits record which of the three paths have been seen. Since they are never cleared,
         * compiled code only needs to change when a new path appears.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Null until the first typed path runs. After that one instance serves both typed paths.
         */
        @Node.Child private CExtCommonNodes.EncodeNativeStringNode encodeNode;
        @Node.Child private TruffleString.CopyToByteArrayNode copyNode;

        private _PyUnicode_AsUTF8StringNodeGen() {
            super();
        }

        /**
         * Returns true only for values that no typed path should claim. One example is a PNone
         * other than the no-value marker, whatever the state.
         */
        private boolean fallbackGuard_(int state_0, Object str, Object errors) {
            if (errors instanceof PNone arg1_ && PGuards.isNoValue(arg1_)) {
                return false;
            }
            if ((state_0 & 0b10) == 0 && errors instanceof TruffleString) {
                return false;
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object str, Object errors) {
            // The state is copied to a local so that the guard checks and fallbackGuard_ see the
            // same bits.
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active doUnicode(Object, PNone, EncodeNativeStringNode, CopyToByteArrayNode) */ && errors instanceof PNone arg1_) {
                    CExtCommonNodes.EncodeNativeStringNode encodeNode_ = encodeNode;
                    if (encodeNode_ != null) {
                        TruffleString.CopyToByteArrayNode copyNode_ = copyNode;
                        if (copyNode_ != null && PGuards.isNoValue(arg1_)) {
                            return doUnicode(str, arg1_, encodeNode_, copyNode_);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doUnicode(Object, TruffleString, EncodeNativeStringNode, CopyToByteArrayNode) */ && errors instanceof TruffleString arg2_) {
                    CExtCommonNodes.EncodeNativeStringNode encodeNode_ = encodeNode;
                    if (encodeNode_ != null) {
                        TruffleString.CopyToByteArrayNode copyNode_ = copyNode;
                        if (copyNode_ != null) {
                            return doUnicode(str, arg2_, encodeNode_, copyNode_);
                        }
                    }
                }
                // The state is passed into fallbackGuard_, so whether a TruffleString may fall
                // back depends on whether bit 0b10 is already set.
                if ((state_0 & 0b100) != 0 /* is-active doUnicode(Object, Object, Node) */) {
                    Node inliningTarget = this;
                    if (fallbackGuard_(state_0, str, errors)) {
                        return PythonCextUnicodeBuiltins.NativeEncoderNode.doUnicode(str, errors, inliningTarget);
                    }
                }
            }
            // The call leaves compiled code and re-specializes in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(str, errors);
        }

        /**
         * Activates exactly one path per call and then runs it. Repeated calls of an already
         * active kind never reach this method unless a child field is still null.
         */
        private Object executeAndSpecialize(Object str, Object errors) {
            int state_0 = state_0_;
            if (errors instanceof PNone) {
                PNone arg1_ = (PNone) errors;
                if (PGuards.isNoValue(arg1_)) {
                    CExtCommonNodes.EncodeNativeStringNode encodeNode__shared = this.encodeNode;
                    CExtCommonNodes.EncodeNativeStringNode encodeNode__value;
                    if (encodeNode__shared != null) {
                        encodeNode__value = encodeNode__shared;
                    } else {
                        encodeNode__value = (CExtCommonNodes.EncodeNativeStringNode) insert(CExtCommonNodesFactory.EncodeNativeStringNodeGen.create());
                        if (encodeNode__value == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Publishes the child only if no earlier specialization did, with a fence so
                    // the node is seen fully initialized.
                    if (this.encodeNode == null) {
                        VarHandle.storeStoreFence();
                        this.encodeNode = encodeNode__value;
                    }
                    TruffleString.CopyToByteArrayNode copyNode__shared = this.copyNode;
                    TruffleString.CopyToByteArrayNode copyNode__value;
                    if (copyNode__shared != null) {
                        copyNode__value = copyNode__shared;
                    } else {
                        copyNode__value = (TruffleString.CopyToByteArrayNode) insert(TruffleString.CopyToByteArrayNode.create());
                        if (copyNode__value == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.copyNode == null) {
                        VarHandle.storeStoreFence();
                        this.copyNode = copyNode__value;
                    }
                    // The PNone bit is added to any bits already set. Example: 0b100 becomes
                    // 0b101.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active doUnicode(Object, PNone, EncodeNativeStringNode, CopyToByteArrayNode) */;
                    return doUnicode(str, arg1_, encodeNode__value, copyNode__value);
                }
            }
            // TruffleString errors are tested only after the PNone case, matching the order the
            // fast path uses.
            if (errors instanceof TruffleString) {
                TruffleString arg2_ = (TruffleString) errors;
                CExtCommonNodes.EncodeNativeStringNode encodeNode__shared = this.encodeNode;
                CExtCommonNodes.EncodeNativeStringNode encodeNode__value;
                if (encodeNode__shared != null) {
                    encodeNode__value = encodeNode__shared;
                } else {
                    encodeNode__value = (CExtCommonNodes.EncodeNativeStringNode) insert(CExtCommonNodesFactory.EncodeNativeStringNodeGen.create());
                    if (encodeNode__value == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.encodeNode == null) {
                    VarHandle.storeStoreFence();
                    this.encodeNode = encodeNode__value;
                }
                TruffleString.CopyToByteArrayNode copyNode__shared = this.copyNode;
                TruffleString.CopyToByteArrayNode copyNode__value;
                if (copyNode__shared != null) {
                    copyNode__value = copyNode__shared;
                } else {
                    copyNode__value = (TruffleString.CopyToByteArrayNode) insert(TruffleString.CopyToByteArrayNode.create());
                    if (copyNode__value == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.copyNode == null) {
                    VarHandle.storeStoreFence();
                    this.copyNode = copyNode__value;
                }
                state_0 = state_0_ = state_0 | 0b10 /* add-active doUnicode(Object, TruffleString, EncodeNativeStringNode, CopyToByteArrayNode) */;
                return doUnicode(str, arg2_, encodeNode__value, copyNode__value);
            }
            // The fallback takes the remaining inputs and holds no child state of its own, so only
            // its bit is recorded.
            Node inliningTarget = null;
            inliningTarget = this;
            state_0 = state_0_ = state_0 | 0b100 /* add-active doUnicode(Object, Object, Node) */;
            return PythonCextUnicodeBuiltins.NativeEncoderNode.doUnicode(str, errors, inliningTarget);
        }

        /**
         * This is the only way to obtain an instance, because the constructor is private.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins._PyUnicode_AsUTF8String create() {
            return new _PyUnicode_AsUTF8StringNodeGen();
        }
    }
}
