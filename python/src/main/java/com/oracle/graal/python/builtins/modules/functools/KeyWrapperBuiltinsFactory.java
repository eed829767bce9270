/*
 * Provides the three node factories for the key-wrapper builtins: an accessor that reads or writes
 * depending on whether an argument was given, a call node, and a rich-comparison node. The
 * accessor and the comparison node keep an int of state bits recording which specializations have
 * run. The fast path in execute only tries cases whose bit is set. On a miss it drops to the
 * interpreter, invalidates compiled code and calls executeAndSpecialize, which sets the matching
 * bit and runs that case. getFactories exposes all three factories.
 */
package com.oracle.graal.python.builtins.modules.functools;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.functools.KeyWrapperBuiltins.KWCallNode;
import com.oracle.graal.python.builtins.modules.functools.KeyWrapperBuiltins.KeyWrapperObjNode;
import com.oracle.graal.python.builtins.modules.functools.KeyWrapperBuiltins.KeyWrapperRichCmpNode;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectRichCompare;
import com.oracle.graal.python.lib.PyObjectRichCompareNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(KeyWrapperBuiltins.class)
public final class KeyWrapperBuiltinsFactory {

    @GeneratedBy(KeyWrapperBuiltins.KeyWrapperObjNode.class)
    public static final class KeyWrapperObjNodeFactory implements NodeFactory<KeyWrapperObjNode> {

        @GeneratedBy(KeyWrapperObjNode.class)
        public static final class KeyWrapperObjNodeGen extends KeyWrapperObjNode {

            /**
             * Bit 0 marks the doGet case as active and bit 1 the doSet case. The field is
             * compilation-final, so compiled code folds it as a constant, and it is only rewritten
             * after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private KeyWrapperObjNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object objValue) {
                int state_0 = state_0_;
                // A zero state means nothing has been specialized yet, so the first call always
                // falls through to executeAndSpecialize.
                if (state_0 != 0 /* is-active doGet(PKeyWrapper, PNone) || doSet(PKeyWrapper, Object) */ ) {
                    if (selfValue instanceof PKeyWrapper) {
                        PKeyWrapper selfValue_ = (PKeyWrapper) selfValue;
                        // The read case needs obj to be the PNone no-value marker, meaning the
                        // accessor was called without an argument. For example, with state 0b01
                        // and a real value, this check fails, bit 1 is clear, and the call
                        // respecializes to add doSet.
                        if ((state_0 & 0b1) != 0 /* is-state_0 doGet(PKeyWrapper, PNone) */  && (objValue instanceof PNone)) {
                            PNone objValue_ = (PNone) objValue;
                            if (PGuards.isNoValue(objValue_)) {
                                return KeyWrapperObjNode.doGet(selfValue_, objValue_);
                            }
                        }
                        // The write case accepts any obj that is not the no-value marker,
                        // including PNone values other than that marker.
                        if ((state_0 & 0b10) != 0 /* is-state_0 doSet(PKeyWrapper, Object) */  && !PGuards.isNoValue(objValue)) {
                            return KeyWrapperObjNode.doSet(selfValue_, objValue);
                        }
                    }
                }
                // No active case matched, so compiled code is discarded before the state is
                // widened.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, objValue);
            }

            /**
             * Chooses doGet when obj is the no-value marker and doSet for every other obj, ORing
             * in the matching bit; after both kinds of call the state is 0b11. A self that is not
             * a PKeyWrapper has no case and throws UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(Object selfValue, Object objValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PKeyWrapper) {
                    PKeyWrapper selfValue_ = (PKeyWrapper) selfValue;
                    if ((objValue instanceof PNone)) {
                        PNone objValue_ = (PNone) objValue;
                        if (PGuards.isNoValue(objValue_)) {
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return KeyWrapperObjNode.doGet(selfValue_, objValue_);
                        }
                    }
                    this.state_0_ = state_0 = state_0 | 0b10;
                    return KeyWrapperObjNode.doSet(selfValue_, objValue);
                }
                throw new UnsupportedSpecializationException(this, null, selfValue, objValue);
            }
        }

        /**
         * One shared factory instance, handed out by getInstance.
         */
        private static final KeyWrapperObjNodeFactory KEY_WRAPPER_OBJ_NODE_FACTORY_INSTANCE = new KeyWrapperObjNodeFactory();

        private KeyWrapperObjNodeFactory() {
        }

        @Override
        public Class<KeyWrapperObjNode> getNodeClass() {
            return KeyWrapperObjNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry per execute argument after the frame, two here for self and obj.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single create signature with no parameters, which matches createNode and create.
            return List.of(List.of());
        }

        @Override
        public KeyWrapperObjNode createNode(Object... arguments) {
            // Only a zero-argument request is accepted; any arguments raise
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<KeyWrapperObjNode> getInstance() {
            return KEY_WRAPPER_OBJ_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault records that this never returns null, so callers may cache the result
         * without a null check.
         */
        @NeverDefault
        public static KeyWrapperObjNode create() {
            return new KeyWrapperObjNodeGen();
        }

    }

    @GeneratedBy(KeyWrapperBuiltins.KWCallNode.class)
    public static final class KWCallNodeFactory implements NodeFactory<KWCallNode> {

        @GeneratedBy(KWCallNode.class)
        public static final class KWCallNodeGen extends KWCallNode {

            private KWCallNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValueObj, Object argsValue) {
                // There is a single case and no state field: self must be a PKeyWrapper. The
                // language is looked up from this node on each call and passed with the raw args
                // to KWCallNode.call.
                if (selfValueObj instanceof PKeyWrapper) {
                    PKeyWrapper selfValueObj_ = (PKeyWrapper) selfValueObj;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return KWCallNode.call(selfValueObj_, argsValue, language__);
                }
                // There is no other case to widen into, so a non-key-wrapper self always
                // invalidates and throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValueObj, argsValue);
            }
        }

        private static final KWCallNodeFactory KW_CALL_NODE_FACTORY_INSTANCE = new KWCallNodeFactory();

        private KWCallNodeFactory() {
        }

        @Override
        public Class<KWCallNode> getNodeClass() {
            return KWCallNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public KWCallNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<KWCallNode> getInstance() {
            return KW_CALL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static KWCallNode create() {
            return new KWCallNodeGen();
        }

    }

    @GeneratedBy(KeyWrapperBuiltins.KeyWrapperRichCmpNode.class)
    static final class KeyWrapperRichCmpNodeFactory implements NodeFactory<KeyWrapperRichCmpNode> {

        @GeneratedBy(KeyWrapperRichCmpNode.class)
        static final class KeyWrapperRichCmpNodeGen extends KeyWrapperRichCmpNode {

            /**
             * Atomic updater over state_0_. The inlined PyObjectRichCompare gets a 19-bit
             * sub-range starting at bit 2, so bits 0–1 stay with this node's own two cases.
             */
            private static final InlineSupport.StateField STATE_0_KeyWrapperRichCmpNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * A single static inlined compare node serves every instance. Its state bits and its
             * two child references are stored in this node's fields through the updater and
             * ReferenceFields, which is why doCompare receives this as the inlining target.
             */
            private static final PyObjectRichCompare INLINED_COMPARE_RICH_COMPARE_NODE_ = PyObjectRichCompareNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompare.class,
                            STATE_0_KeyWrapperRichCmpNode_UPDATER.subUpdater(2, 19),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compare_richCompareNode__field1_", TruffleString.EqualNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compare_richCompareNode__field2_", PyObjectRichCompare.GenericRichCompare.class)));
            /**
             * Bit 0 means doCompare is active and bit 1 means fallback is active. Higher bits
             * belong to the inlined rich-compare node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * The cached children for doCompare stay null until the first call with two key
             * wrappers installs them.
             */
            @Node.Child private CallNode compare_callNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode compare_richCompareNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectRichCompare.GenericRichCompare compare_richCompareNode__field2_;
            @Node.Child private PyObjectIsTrueNode compare_isTrueNode_;

            private KeyWrapperRichCmpNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfObj, Object otherObj, RichCmpOp opValue) {
                int state_0 = state_0_;
                // Only bits 0–1 are tested, so state stored by the inlined compare node alone
                // never counts as a specialization being active.
                if ((state_0 & 0b11) != 0 /* is-state_0 doCompare(VirtualFrame, PKeyWrapper, PKeyWrapper, RichCmpOp, Node, CallNode, PyObjectRichCompare, PyObjectIsTrueNode) || fallback(Object, Object, RichCmpOp, Node) */ ) {
                    if ((state_0 & 0b1) != 0 /* is-state_0 doCompare(VirtualFrame, PKeyWrapper, PKeyWrapper, RichCmpOp, Node, CallNode, PyObjectRichCompare, PyObjectIsTrueNode) */ ) {
                        if (selfObj instanceof PKeyWrapper) {
                            PKeyWrapper selfObj_ = (PKeyWrapper) selfObj;
                            if (otherObj instanceof PKeyWrapper) {
                                PKeyWrapper otherObj_ = (PKeyWrapper) otherObj;
                                CallNode callNode__ = this.compare_callNode_;
                                // doCompare runs only when both cached children are present as
                                // well as bit 0, so a reader never uses a child that has not been
                                // installed.
                                if (callNode__ != null) {
                                    PyObjectIsTrueNode isTrueNode__ = this.compare_isTrueNode_;
                                    if (isTrueNode__ != null) {
                                        return doCompare(frameValue, selfObj_, otherObj_, opValue, this, callNode__, INLINED_COMPARE_RICH_COMPARE_NODE_, isTrueNode__);
                                    }
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-state_0 fallback(Object, Object, RichCmpOp, Node) */ ) {
                        if (fallbackGuard_(state_0, selfObj, otherObj, opValue)) {
                            return KeyWrapperRichCmpNode.fallback(selfObj, otherObj, opValue, this);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfObj, otherObj, opValue);
            }

            // the fallback applies unless both operands are key wrappers that doCompare has not handled yet
            private boolean fallbackGuard_(int state_0, Object selfObj, Object otherObj, RichCmpOp opValue) {
                // Example: with state 0b10 and two key wrappers, this returns false, so execute
                // respecializes and adds doCompare. Once bit 0 is set, the guard is true for every
                // input, but execute tries doCompare first for key-wrapper pairs.
                if ((state_0 & 0b1) == 0 /* is-not-state_0 doCompare(VirtualFrame, PKeyWrapper, PKeyWrapper, RichCmpOp, Node, CallNode, PyObjectRichCompare, PyObjectIsTrueNode) */  && (selfObj instanceof PKeyWrapper) && (otherObj instanceof PKeyWrapper)) {
                    return false;
                }
                return true;
            }

            /**
             * Returns boolean, unlike execute, which returns Object, so the result of doCompare or
             * fallback is boxed on the way out.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, Object selfObj, Object otherObj, RichCmpOp opValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (selfObj instanceof PKeyWrapper) {
                    PKeyWrapper selfObj_ = (PKeyWrapper) selfObj;
                    if (otherObj instanceof PKeyWrapper) {
                        PKeyWrapper otherObj_ = (PKeyWrapper) otherObj;
                        inliningTarget__ = this;
                        // insert adopts the new CallNode as a child of this node. The store-store
                        // fence makes the child fully visible before the field that publishes it,
                        // because readers on the fast path take no lock.
                        CallNode callNode__ = this.insert((CallNode.create()));
                        Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.compare_callNode_ = callNode__;
                        PyObjectIsTrueNode isTrueNode__ = this.insert((PyObjectIsTrueNode.create()));
                        Objects.requireNonNull(isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.compare_isTrueNode_ = isTrueNode__;
                        // The bit is set only after both children are stored. Any thread that sees
                        // bit 0 therefore also finds the children it needs.
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return doCompare(frameValue, selfObj_, otherObj_, opValue, inliningTarget__, callNode__, INLINED_COMPARE_RICH_COMPARE_NODE_, isTrueNode__);
                    }
                }
                // Any pair that is not two key wrappers goes to fallback, and bit 1 is recorded
                // for it.
                inliningTarget__ = null;
                inliningTarget__ = this;
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                return KeyWrapperRichCmpNode.fallback(selfObj, otherObj, opValue, inliningTarget__);
            }
        }

        private static final KeyWrapperRichCmpNodeFactory KEY_WRAPPER_RICH_CMP_NODE_FACTORY_INSTANCE = new KeyWrapperRichCmpNodeFactory();

        private KeyWrapperRichCmpNodeFactory() {
        }

        @Override
        public Class<KeyWrapperRichCmpNode> getNodeClass() {
            return KeyWrapperRichCmpNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one each for self, other and the comparison op.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public KeyWrapperRichCmpNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Package-private, like the factory class; the slot table for this type reaches it from
         * the same package.
         */
        static NodeFactory<KeyWrapperRichCmpNode> getInstance() {
            return KEY_WRAPPER_RICH_CMP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static KeyWrapperRichCmpNode create() {
            return new KeyWrapperRichCmpNodeGen();
        }

    }

    /**
     * Lists the comparison, call and accessor factories, in that order.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(KeyWrapperRichCmpNodeFactory.getInstance(), KWCallNodeFactory.getInstance(), KeyWrapperObjNodeFactory.getInstance());
    }

}
