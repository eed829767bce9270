/*
 * Computes a Python object's length as an int by dispatching on its runtime type. A TruffleString
 * is measured in code points, and builtin lists, tuples, hashing collections, strings and
 * bytes-likes each get their own case; every other object goes through a generic size node. There
 * are three forms of the same dispatch: a cached node whose state_ bit set records which cases
 * have been seen, an Inlined form that keeps that state and its child nodes in fields of a host
 * node, and an Uncached singleton that has no state and re-tests every case on each call. In the
 * cached forms, execute tries only the cases already active. A miss drops to executeAndSpecialize,
 * which creates any child node the case needs, publishes it, ORs in the case's bit and computes
 * the result; bits are only ever added.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.bytes.PBytesLike;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.PHashingCollection;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyObjectSizeNode.class)
public final class PyObjectSizeNodeGen extends PyObjectSizeNode {

    /**
     * Handle to the int set_state_0_ inside SetData; subUpdater(0, 5) gives the inlined length
     * node the five low bits of that int for its own state.
     */
    private static final StateField SET_PY_OBJECT_SIZE_NODE_SET_STATE_0_UPDATER = StateField.create(SetData.lookup_(), "set_state_0_");
    /**
     * One static length node serves every instance, because its state and child references live in
     * whichever SetData node is passed to doSet, reached through the state and reference handles
     * built here. The field name strings must match the SetData field names exactly.
     */
    private static final HashingStorageNodes.HashingStorageLen INLINED_SET_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineTarget.create(HashingStorageNodes.HashingStorageLen.class,
                    SET_PY_OBJECT_SIZE_NODE_SET_STATE_0_UPDATER.subUpdater(0, 5),
                    ReferenceField.create(SetData.lookup_(), "set_lenNode__field1_", DynamicObjectStorage.LengthNode.class),
                    ReferenceField.create(SetData.lookup_(), "set_lenNode__field2_", Node.class)));

    /**
     * Stateless singleton handed out by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit layout: bit 0 doTruffleString, 1 doList, 2 doTuple, 3 doSet, 4 doPString, 5 doPBytes, 6
     * doOthers; 0 means no call has been specialized yet. Being compilation-final, compiled code
     * folds it as a constant, so every change is made only after
     * transferToInterpreterAndInvalidate.
     */
    @CompilationFinal private int state_;

    /**
     * Each child below stays null until its case is first specialized; the fast path treats null
     * as "not ready" even when the bit is set.
     */
    @Child private TruffleString.CodePointLengthNode truffleString_codePointLengthNode_;
    /**
     * Holds the per-instance state and children of the shared inlined length node used by doSet.
     */
    @Child private SetData set_cache;
    @Child private StringNodes.StringLenNode pString_lenNode_;
    @Child private PyObjectSizeGenericNode fallback_genericNode_;

    private PyObjectSizeNodeGen() {
    }

    /**
     * Returns true only when none of the specific cases would accept obj, so doOthers never
     * measures an object that a dedicated case handles. The objNode parameter is not read.
     */
    private boolean fallbackGuard_(int stateLocal, Node objNode, Object obj) {
        // The TruffleString test is made only while doTruffleString is inactive; once that bit is
        // set, execute has already returned for any TruffleString before it reaches the doOthers
        // check.
        if ((stateLocal & 0b1) == 0 /* is-not doTruffleString */) {
            if (obj instanceof TruffleString) {
                return false;
            }
        }
        if (obj instanceof PList objList && PGuards.isBuiltinList(objList)) {
            return false;
        }
        if (obj instanceof PTuple objTuple && PGuards.isBuiltinTuple(objTuple)) {
            return false;
        }
        if (obj instanceof PHashingCollection objSet && PyObjectSizeNode.isBuiltinHashingCollection(objSet)) {
            return false;
        }
        if (obj instanceof PString objString && PGuards.isBuiltinPString(objString)) {
            return false;
        }
        if (obj instanceof PBytesLike objBytes && PGuards.isBuiltinBytesLike(objBytes)) {
            return false;
        }
        return true;
    }

    /**
     * Tries the active cases in a fixed order and returns at the first one whose type and guard
     * match. Example: with state 0b0000110 a builtin tuple returns through doTuple, while a
     * builtin PString matches nothing, so it reaches executeAndSpecialize and bit 0b10000 is
     * added.
     */
    @SuppressWarnings("static-method")
    @InliningRoot
    @Override
    public int execute(Frame frameValue, Node objNodeValue, Object objValue) {
        int state = state_;
        // A zero state skips every test and goes straight to specialization on the first call.
        if (state != 0 /* is-active any specialization */) {
            if ((state & 0b1) != 0 /* is-active doTruffleString */) {
                if (objValue instanceof TruffleString) {
                    TruffleString objCast = (TruffleString) objValue;
                    TruffleString.CodePointLengthNode codePointLengthNodeValue = truffleString_codePointLengthNode_;
                    // Read once into a local so the null check and the call see the same child.
                    if (codePointLengthNodeValue != null) {
                        return PyObjectSizeNode.doTruffleString(objCast, codePointLengthNodeValue);
                    }
                }
            }
            if ((state & 0b10) != 0 /* is-active doList */) {
                if (objValue instanceof PList objList && PGuards.isBuiltinList(objList)) {
                    return PyObjectSizeNode.doList(objList);
                }
            }
            if ((state & 0b100) != 0 /* is-active doTuple */) {
                if (objValue instanceof PTuple objTuple && PGuards.isBuiltinTuple(objTuple)) {
                    return PyObjectSizeNode.doTuple(objTuple);
                }
            }
            if ((state & 0b1000) != 0 /* is-active doSet */) {
                // The type is tested before the cache is read, and the builtin guard only after
                // the null check, so a non-builtin collection with doSet active falls through to
                // the later cases.
                if (objValue instanceof PHashingCollection objSet) {
                    SetData setCacheValue = this.set_cache;
                    if (setCacheValue != null && PyObjectSizeNode.isBuiltinHashingCollection(objSet)) {
                        return PyObjectSizeNode.doSet(setCacheValue, objSet, INLINED_SET_LEN_NODE_);
                    }
                }
            }
            if ((state & 0b10000) != 0 /* is-active doPString */) {
                if (objValue instanceof PString objString) {
                    StringNodes.StringLenNode lenNodeValue = pString_lenNode_;
                    if (lenNodeValue != null && PGuards.isBuiltinPString(objString)) {
                        return PyObjectSizeNode.doPString(objString, lenNodeValue);
                    }
                }
            }
            if ((state & 0b100000) != 0 /* is-active doPBytes */) {
                if (objValue instanceof PBytesLike objBytes && PGuards.isBuiltinBytesLike(objBytes)) {
                    return PyObjectSizeNode.doPBytes(objBytes);
                }
            }
            // doOthers may be active together with other bits; reaching it still requires the
            // fallback guard below.
            if ((state & 0b1000000) != 0 /* is-active doOthers */) {
                PyObjectSizeGenericNode genericNodeValue_ = this.fallback_genericNode_;
                if (genericNodeValue_ != null) {
                    if (fallbackGuard_(state, objNodeValue, objValue)) {
                        return PyObjectSizeNode.doOthers((VirtualFrame) frameValue, objValue, genericNodeValue_);
                    }
                }
            }
        }
        // Every miss invalidates compiled code for this node before changing its state, because
        // state_ is constant in compiled code.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, objNodeValue, objValue);
    }

    /**
     * Overload for callers that already hold a PTuple. Only doTuple and doOthers can accept one,
     * so the mask 0b1000100 (bits 2 and 6) tests both at once. Example: a state of 0b0000010 (only
     * doList) gives 0 under the mask, and the call goes straight to specialization.
     */
    @InliningRoot
    @Override
    public int execute(Frame frameValue, Node objNodeValue, PTuple objValue) {
        int state = state_;
        // The builtin-tuple test alone decides doTuple, since the static type already proves the
        // instanceof.
        if ((state & 0b1000100) != 0 /* is-active doTuple || doOthers */) {
            if ((state & 0b100) != 0 /* is-active doTuple */) {
                if (PGuards.isBuiltinTuple(objValue)) {
                    return PyObjectSizeNode.doTuple(objValue);
                }
            }
            if ((state & 0b1000000) != 0 /* is-active doOthers */) {
                PyObjectSizeGenericNode genericNodeValue_ = this.fallback_genericNode_;
                if (genericNodeValue_ != null) {
                    if (fallbackGuard_(state, objNodeValue, objValue)) {
                        return PyObjectSizeNode.doOthers((VirtualFrame) frameValue, objValue, genericNodeValue_);
                    }
                }
            }
        }
        // The tuple is passed on as an Object, so the general specialization order applies to it.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, objNodeValue, objValue);
    }

    /**
     * Re-reads state_ and checks the cases in the same order as execute. The first match installs
     * what it needs, ORs in its bit, and returns its result, so each call adds exactly one bit. An
     * object no specific case accepts always lands in doOthers at the end.
     */
    @SuppressWarnings("static-method")
    private int executeAndSpecialize(Frame frameValue, Node objNodeValue, Object objValue) {
        int state = state_;
        if (objValue instanceof TruffleString) {
            TruffleString objCast = (TruffleString) objValue;
            // insert adopts the new child under this node so it becomes part of the node tree.
            TruffleString.CodePointLengthNode newCodePointLengthNode = (insert((TruffleString.CodePointLengthNode.create())));
            // A null cache would be indistinguishable from "not yet specialized" in the fast path,
            // so a null from create fails here instead.
            Objects.requireNonNull(newCodePointLengthNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders the stores made while building and adopting the child before the store that
            // publishes it, so a thread that reads a non-null field sees a fully built node. The
            // state bit is written only after the field.
            VarHandle.storeStoreFence();
            truffleString_codePointLengthNode_ = newCodePointLengthNode;
            state = state | 0b1 /* add-active doTruffleString */;
            // State is written after the result's inputs are ready but before the result is
            // computed, so later calls take the fast path.
            state_ = state;
            return PyObjectSizeNode.doTruffleString(objCast, newCodePointLengthNode);
        }
        // doList and doTuple need no cached child, so only the bit is recorded.
        if (objValue instanceof PList objList && PGuards.isBuiltinList(objList)) {
            state = state | 0b10 /* add-active doList */;
            state_ = state;
            return PyObjectSizeNode.doList(objList);
        }
        if (objValue instanceof PTuple objTuple && PGuards.isBuiltinTuple(objTuple)) {
            state = state | 0b100 /* add-active doTuple */;
            state_ = state;
            return PyObjectSizeNode.doTuple(objTuple);
        }
        if (objValue instanceof PHashingCollection objSet && PyObjectSizeNode.isBuiltinHashingCollection(objSet)) {
            // A fresh SetData carries the state and children of the shared inlined length node;
            // doSet receives it as the node that owns that state.
            SetData set_cacheValue = this.insert((new SetData()));
            VarHandle.storeStoreFence();
            set_cache = set_cacheValue;
            state = state | 0b1000 /* add-active doSet */;
            state_ = state;
            return PyObjectSizeNode.doSet(set_cacheValue, objSet, INLINED_SET_LEN_NODE_);
        }
        if (objValue instanceof PString objString && PGuards.isBuiltinPString(objString)) {
            StringNodes.StringLenNode newLenNode = (insert(StringNodesFactory.StringLenNodeGen.create()));
            Objects.requireNonNull(newLenNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            pString_lenNode_ = newLenNode;
            state = state | 0b10000 /* add-active doPString */;
            state_ = state;
            return PyObjectSizeNode.doPString(objString, newLenNode);
        }
        if (objValue instanceof PBytesLike objBytes && PGuards.isBuiltinBytesLike(objBytes)) {
            state = state | 0b100000 /* add-active doPBytes */;
            state_ = state;
            return PyObjectSizeNode.doPBytes(objBytes);
        }
        // Reached by every object that no earlier case accepted, including builtin-type instances
        // that failed their builtin guard.
        PyObjectSizeGenericNode newGenericNode = (insert(PyObjectSizeGenericNodeGen.create()));
        Objects.requireNonNull(newGenericNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        fallback_genericNode_ = newGenericNode;
        state = state | 0b1000000 /* add-active doOthers */;
        state_ = state;
        // The frame is cast to VirtualFrame, so callers are expected to pass one (or null) on this
        // path.
        return PyObjectSizeNode.doOthers((VirtualFrame) frameValue, objValue, newGenericNode);
    }

    /**
     * Starts with state 0; the first execute call specializes.
     */
    @NeverDefault
    public static PyObjectSizeNode create() {
        return new PyObjectSizeNodeGen();
    }

    @NeverDefault
    public static PyObjectSizeNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host supplies a 7-bit state field and four reference fields, in the order read by the
     * Inlined constructor: indices 1 through 4 are the code-point length node, SetData, string
     * length node and generic node.
     */
    @NeverDefault
    public static PyObjectSizeNode inline(@RequiredField(bits = 7, value = StateField.class) @RequiredField(type = TruffleString.CodePointLengthNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = StringNodes.StringLenNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Same dispatch as the outer class, but all state and children live in fields of objNodeValue,
     * reached through the handles below. Every call must therefore pass the same host node that
     * the InlineTarget fields belong to. The class itself is unadoptable and owns nothing.
     */
    @GeneratedBy(PyObjectSizeNode.class)
    @DenyReplace
    private static final class Inlined extends PyObjectSizeNode implements UnadoptableNode {

        private final StateField state_;
        private final ReferenceField<TruffleString.CodePointLengthNode> truffleString_codePointLengthNode_;
        private final ReferenceField<SetData> set_cache;
        private final ReferenceField<StringNodes.StringLenNode> pString_lenNode_;
        private final ReferenceField<PyObjectSizeGenericNode> fallback_genericNode_;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyObjectSizeNode.class);
            // Takes 7 bits starting at bit 0 of the host's state, with the same bit layout as the
            // outer state_.
            this.state_ = target.getState(0, 7);
            this.truffleString_codePointLengthNode_ = target.getReference(1, TruffleString.CodePointLengthNode.class);
            this.set_cache = target.getReference(2, SetData.class);
            this.pString_lenNode_ = target.getReference(3, StringNodes.StringLenNode.class);
            this.fallback_genericNode_ = target.getReference(4, PyObjectSizeGenericNode.class);
        }

        /**
         * Same rule as the outer guard: true only when no specific case would accept obj; objNode
         * is not read.
         */
        private boolean fallbackGuard_(int stateLocal, Node objNode, Object obj) {
            if ((stateLocal & 0b1) == 0 /* is-not doTruffleString */) {
                if (obj instanceof TruffleString) {
                    return false;
                }
            }
            if (obj instanceof PList objList && PGuards.isBuiltinList(objList)) {
                return false;
            }
            if (obj instanceof PTuple objTuple && PGuards.isBuiltinTuple(objTuple)) {
                return false;
            }
            if (obj instanceof PHashingCollection objSet && PyObjectSizeNode.isBuiltinHashingCollection(objSet)) {
                return false;
            }
            if (obj instanceof PString objString && PGuards.isBuiltinPString(objString)) {
                return false;
            }
            if (obj instanceof PBytesLike objBytes && PGuards.isBuiltinBytesLike(objBytes)) {
                return false;
            }
            return true;
        }

        @Override
        public int execute(Frame frameValue, Node objNodeValue, Object objValue) {
            // Every read below goes through objNodeValue; a different node would see a different
            // specialization state.
            int state = state_.get(objNodeValue);
            if (state != 0 /* is-active any specialization */) {
                if ((state & 0b1) != 0 /* is-active doTruffleString */) {
                    if (objValue instanceof TruffleString) {
                        TruffleString objCast = (TruffleString) objValue;
                        TruffleString.CodePointLengthNode codePointLengthNodeValue = truffleString_codePointLengthNode_.get(objNodeValue);
                        if (codePointLengthNodeValue != null) {
                            return PyObjectSizeNode.doTruffleString(objCast, codePointLengthNodeValue);
                        }
                    }
                }
                if ((state & 0b10) != 0 /* is-active doList */) {
                    if (objValue instanceof PList objList && PGuards.isBuiltinList(objList)) {
                        return PyObjectSizeNode.doList(objList);
                    }
                }
                if ((state & 0b100) != 0 /* is-active doTuple */) {
                    if (objValue instanceof PTuple objTuple && PGuards.isBuiltinTuple(objTuple)) {
                        return PyObjectSizeNode.doTuple(objTuple);
                    }
                }
                if ((state & 0b1000) != 0 /* is-active doSet */) {
                    if (objValue instanceof PHashingCollection objSet) {
                        SetData setCacheValue = this.set_cache.get(objNodeValue);
                        if (setCacheValue != null && PyObjectSizeNode.isBuiltinHashingCollection(objSet)) {
                            // Uses the outer class's shared static length node; its state lives in
                            // the SetData read from the host.
                            return PyObjectSizeNode.doSet(setCacheValue, objSet, PyObjectSizeNodeGen.INLINED_SET_LEN_NODE_);
                        }
                    }
                }
                if ((state & 0b10000) != 0 /* is-active doPString */) {
                    if (objValue instanceof PString objString) {
                        StringNodes.StringLenNode lenNodeValue = pString_lenNode_.get(objNodeValue);
                        if (lenNodeValue != null && PGuards.isBuiltinPString(objString)) {
                            return PyObjectSizeNode.doPString(objString, lenNodeValue);
                        }
                    }
                }
                if ((state & 0b100000) != 0 /* is-active doPBytes */) {
                    if (objValue instanceof PBytesLike objBytes && PGuards.isBuiltinBytesLike(objBytes)) {
                        return PyObjectSizeNode.doPBytes(objBytes);
                    }
                }
                if ((state & 0b1000000) != 0 /* is-active doOthers */) {
                    PyObjectSizeGenericNode genericNodeValue_ = this.fallback_genericNode_.get(objNodeValue);
                    if (genericNodeValue_ != null) {
                        if (fallbackGuard_(state, objNodeValue, objValue)) {
                            return PyObjectSizeNode.doOthers((VirtualFrame) frameValue, objValue, genericNodeValue_);
                        }
                    }
                }
            }
            // As in the cached node, a miss invalidates before any state is changed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, objNodeValue, objValue);
        }

        @Override
        public int execute(Frame frameValue, Node objNodeValue, PTuple objValue) {
            int state = state_.get(objNodeValue);
            // Same combined mask as the outer tuple overload: bit 2 for doTuple and bit 6 for
            // doOthers.
            if ((state & 0b1000100) != 0 /* is-active doTuple || doOthers */) {
                if ((state & 0b100) != 0 /* is-active doTuple */) {
                    if (PGuards.isBuiltinTuple(objValue)) {
                        return PyObjectSizeNode.doTuple(objValue);
                    }
                }
                if ((state & 0b1000000) != 0 /* is-active doOthers */) {
                    PyObjectSizeGenericNode genericNodeValue_ = this.fallback_genericNode_.get(objNodeValue);
                    if (genericNodeValue_ != null) {
                        if (fallbackGuard_(state, objNodeValue, objValue)) {
                            return PyObjectSizeNode.doOthers((VirtualFrame) frameValue, objValue, genericNodeValue_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, objNodeValue, objValue);
        }

        /**
         * Mirrors the outer executeAndSpecialize, but children are inserted under objNodeValue,
         * because this unadoptable object cannot be a parent, and both fields and state are
         * written through the host.
         */
        private int executeAndSpecialize(Frame frameValue, Node objNodeValue, Object objValue) {
            int state = state_.get(objNodeValue);
            if (objValue instanceof TruffleString) {
                TruffleString objCast = (TruffleString) objValue;
                TruffleString.CodePointLengthNode newCodePointLengthNode = (objNodeValue.insert((TruffleString.CodePointLengthNode.create())));
                Objects.requireNonNull(newCodePointLengthNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Same publication order as the cached form: fence, then the child reference, then
                // the state bits.
                VarHandle.storeStoreFence();
                truffleString_codePointLengthNode_.set(objNodeValue, newCodePointLengthNode);
                state = state | 0b1 /* add-active doTruffleString */;
                state_.set(objNodeValue, state);
                return PyObjectSizeNode.doTruffleString(objCast, newCodePointLengthNode);
            }
            if (objValue instanceof PList objList && PGuards.isBuiltinList(objList)) {
                state = state | 0b10 /* add-active doList */;
                state_.set(objNodeValue, state);
                return PyObjectSizeNode.doList(objList);
            }
            if (objValue instanceof PTuple objTuple && PGuards.isBuiltinTuple(objTuple)) {
                state = state | 0b100 /* add-active doTuple */;
                state_.set(objNodeValue, state);
                return PyObjectSizeNode.doTuple(objTuple);
            }
            if (objValue instanceof PHashingCollection objSet && PyObjectSizeNode.isBuiltinHashingCollection(objSet)) {
                // The SetData is adopted by the host, so the shared length node's state is kept
                // per host node.
                SetData set_cacheValue = objNodeValue.insert((new SetData()));
                VarHandle.storeStoreFence();
                set_cache.set(objNodeValue, set_cacheValue);
                state = state | 0b1000 /* add-active doSet */;
                state_.set(objNodeValue, state);
                return PyObjectSizeNode.doSet(set_cacheValue, objSet, PyObjectSizeNodeGen.INLINED_SET_LEN_NODE_);
            }
            if (objValue instanceof PString objString && PGuards.isBuiltinPString(objString)) {
                StringNodes.StringLenNode newLenNode = (objNodeValue.insert(StringNodesFactory.StringLenNodeGen.create()));
                Objects.requireNonNull(newLenNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                pString_lenNode_.set(objNodeValue, newLenNode);
                state = state | 0b10000 /* add-active doPString */;
                state_.set(objNodeValue, state);
                return PyObjectSizeNode.doPString(objString, newLenNode);
            }
            if (objValue instanceof PBytesLike objBytes && PGuards.isBuiltinBytesLike(objBytes)) {
                state = state | 0b100000 /* add-active doPBytes */;
                state_.set(objNodeValue, state);
                return PyObjectSizeNode.doPBytes(objBytes);
            }
            // Any object no specific case accepted gets the generic node, which stays installed in
            // the host afterwards.
            PyObjectSizeGenericNode newGenericNode = (objNodeValue.insert(PyObjectSizeGenericNodeGen.create()));
            Objects.requireNonNull(newGenericNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            fallback_genericNode_.set(objNodeValue, newGenericNode);
            state = state | 0b1000000 /* add-active doOthers */;
            state_.set(objNodeValue, state);
            return PyObjectSizeNode.doOthers((VirtualFrame) frameValue, objValue, newGenericNode);
        }
    }

    /**
     * Node that owns the storage for the shared inlined HashingStorageLen: one state int and two
     * child references. These are accessed only through the handles built at the top of the class,
     * which find them by name.
     */
    @GeneratedBy(PyObjectSizeNode.class)
    @DenyReplace
    private static final class SetData extends Node implements SpecializationDataNode {

        /**
         * The length node uses the low five bits of this int, as given by subUpdater(0, 5).
         */
        @CompilationFinal @UnsafeAccessedField private int set_state_0_;
        @Child @UnsafeAccessedField private DynamicObjectStorage.LengthNode set_lenNode__field1_;
        @Child @UnsafeAccessedField private Node set_lenNode__field2_;

        SetData() {
        }

        /**
         * Gives the field handles private access to this class's fields.
         */
        private static Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Has no state and adopts no children: each call tests every case in the same order as the
     * cached forms and uses uncached helper nodes wherever the cached forms would install a child.
     */
    @GeneratedBy(PyObjectSizeNode.class)
    @DenyReplace
    private static final class Uncached extends PyObjectSizeNode implements UnadoptableNode {

        @SuppressWarnings("static-method")
        @Override
        public int execute(Frame frameValue, Node objNodeValue, Object objValue) {
            // Invalidates on entry, so every call on this path runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (objValue instanceof TruffleString) {
                TruffleString objCast = (TruffleString) objValue;
                return PyObjectSizeNode.doTruffleString(objCast, TruffleString.CodePointLengthNode.getUncached());
            }
            if (objValue instanceof PList objList && PGuards.isBuiltinList(objList)) {
                return PyObjectSizeNode.doList(objList);
            }
            if (objValue instanceof PTuple objTuple && PGuards.isBuiltinTuple(objTuple)) {
                return PyObjectSizeNode.doTuple(objTuple);
            }
            if (objValue instanceof PHashingCollection objSet && PyObjectSizeNode.isBuiltinHashingCollection(objSet)) {
                // objNodeValue is passed where the cached forms pass SetData, so the uncached
                // length node works against the caller's node.
                return PyObjectSizeNode.doSet(objNodeValue, objSet, HashingStorageNodesFactory.HashingStorageLenNodeGen.getUncached());
            }
            if (objValue instanceof PString objString && PGuards.isBuiltinPString(objString)) {
                return PyObjectSizeNode.doPString(objString, StringNodesFactory.StringLenNodeGen.getUncached());
            }
            if (objValue instanceof PBytesLike objBytes && PGuards.isBuiltinBytesLike(objBytes)) {
                return PyObjectSizeNode.doPBytes(objBytes);
            }
            // Everything not accepted above, including instances that failed a builtin guard, goes
            // to the uncached generic node.
            return PyObjectSizeNode.doOthers((VirtualFrame) frameValue, objValue, PyObjectSizeGenericNodeGen.getUncached());
        }

        /**
         * For a PTuple only two outcomes exist: doTuple for a builtin tuple, otherwise the
         * uncached generic node.
         */
        @SuppressWarnings("static-method")
        @Override
        public int execute(Frame frameValue, Node objNodeValue, PTuple objValue) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (PGuards.isBuiltinTuple(objValue)) {
                return PyObjectSizeNode.doTuple(objValue);
            }
            return PyObjectSizeNode.doOthers((VirtualFrame) frameValue, objValue, PyObjectSizeGenericNodeGen.getUncached());
        }
    }
}
