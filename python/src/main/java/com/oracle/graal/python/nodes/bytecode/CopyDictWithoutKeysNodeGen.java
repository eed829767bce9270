/*
 * Produces a PDict from arg0Value and the key array arg1Value by calling one of two
 * CopyDictWithoutKeysNode.copy overloads, each given an UpdateNode and a PyDictDelItem. The first
 * call records the key-array length in a single Copy0Data entry if it is at most 32, and sets bit
 * 0 of state_0_. A later call with a different length, or any call with more than 32 keys, turns
 * on the variant without a fixed length via bit 1. Both variants share one UpdateNode child and
 * the inlined PyDictDelItem, whose own state lives in bits 2 to 7 of state_0_.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.dict.DictNodes;
import com.oracle.graal.python.builtins.objects.dict.DictNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.lib.PyDictDelItem;
import com.oracle.graal.python.lib.PyDictDelItemNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(CopyDictWithoutKeysNode.class)
public final class CopyDictWithoutKeysNodeGen extends CopyDictWithoutKeysNode {

    private final static InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * PyDictDelItem is inlined into this node: it keeps no child of its own, but reads its 6 state
     * bits from state_0_ starting at bit 2 and its helper nodes from the five delItem_field
     * fields.
     */
    private static final PyDictDelItem INLINED_DEL_ITEM = PyDictDelItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictDelItem.class,
                    STATE_0_UPDATER.subUpdater(2, 6),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem_field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem_field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem_field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem_field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem_field5_", Node.class)));
    /**
     * Atomic accessor for copy0_cache, so executeAndSpecialize can read it with volatile semantics
     * and publish a new entry with compareAndSet.
     */
    static final InlineSupport.ReferenceField<CopyDictWithoutKeysNodeGen.Copy0Data> COPY0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copy0_cache",
                    CopyDictWithoutKeysNodeGen.Copy0Data.class);

    /**
     * Shared instance for callers that have no node tree; see Uncached.
     */
    private final static CopyDictWithoutKeysNodeGen.Uncached UNCACHED = new CopyDictWithoutKeysNodeGen.Uncached();

    /**
     * Bit 0 marks the fixed-length variant active and bit 1 the generic variant; bits 2 to 7
     * belong to the inlined delete node. It is compilation-final, so compiled code treats it as a
     * constant and must be invalidated before it changes.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;

    /**
     * Created once and reused by both variants; executeAndSpecialize only assigns it while it is
     * still null.
     */
    @Child private DictNodes.UpdateNode updateNode;
    @Child @UnsafeAccessedField private Node delItem_field1_;
    @Child @UnsafeAccessedField private Node delItem_field2_;
    @Child @UnsafeAccessedField private Node delItem_field3_;
    @Child @UnsafeAccessedField private Node delItem_field4_;
    @Child @UnsafeAccessedField private Node delItem_field5_;
    /**
     * Holds the key-array length of the only fixed-length entry; at most one entry is ever made.
     */
    @Child @UnsafeAccessedField private CopyDictWithoutKeysNodeGen.Copy0Data copy0_cache;

    private CopyDictWithoutKeysNodeGen() {
    }

    /**
     * Tries the fixed-length variant first, then the generic one, and re-specializes if neither
     * guard holds.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public PDict execute(Frame frameValue, Object arg0Value, Object[] arg1Value) {
        int state_0 = state_0_;
        if ((state_0 & 0b11) != 0 /* is-active copy(VirtualFrame, Object, Object[], Node, int, PythonLanguage, UpdateNode, PyDictDelItem) || copy(VirtualFrame, Object, Object[], Node, PythonLanguage, UpdateNode, PyDictDelItem) */) {
            if ((state_0 & 0b1) != 0 /* is-active copy(VirtualFrame, Object, Object[], Node, int, PythonLanguage, UpdateNode, PyDictDelItem) */) {
                CopyDictWithoutKeysNodeGen.Copy0Data s0_ = this.copy0_cache;
                if (s0_ != null) {
                    DictNodes.UpdateNode updateNode_ = this.updateNode;
                    if (updateNode_ != null) {
                        // The cached length must match: a node cached for 3 keys skips this branch
                        // for a 5-key call and falls through to the generic check below.
                        if (arg1Value.length == s0_.keysLength_) {
                            Node inliningTarget__ = CopyDictWithoutKeysNodeGen.this;
                            PythonLanguage language__ = PythonLanguage.get(CopyDictWithoutKeysNodeGen.this);
                            // Only checked when assertions are on; the limit was already enforced
                            // when the entry was created.
                            assert DSLSupport.assertIdempotence(s0_.keysLength_ <= 32);
                            return CopyDictWithoutKeysNode.copy((VirtualFrame) frameValue, arg0Value, arg1Value, inliningTarget__, s0_.keysLength_, language__, updateNode_, INLINED_DEL_ITEM);
                        }
                    }
                }
            }
            if ((state_0 & 0b10) != 0 /* is-active copy(VirtualFrame, Object, Object[], Node, PythonLanguage, UpdateNode, PyDictDelItem) */) {
                DictNodes.UpdateNode updateNode_1 = this.updateNode;
                if (updateNode_1 != null) {
                    Node inliningTarget__1 = CopyDictWithoutKeysNodeGen.this;
                    PythonLanguage language__1 = PythonLanguage.get(CopyDictWithoutKeysNodeGen.this);
                    return CopyDictWithoutKeysNode.copy((VirtualFrame) frameValue, arg0Value, arg1Value, inliningTarget__1, language__1, updateNode_1, INLINED_DEL_ITEM);
                }
            }
        }
        // Leaving compiled code is needed because executeAndSpecialize will modify
        // compilation-final state.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value);
    }

    /**
     * Chooses and activates a variant for these arguments, then runs it. The loop repeats only
     * when another thread replaced copy0_cache between the read and the compareAndSet.
     */
    private PDict executeAndSpecialize(Frame frameValue, Object arg0Value, Object[] arg1Value) {
        int state_0 = state_0_;
        PythonLanguage language__ = null;
        Node inliningTarget__ = null;
        CopyDictWithoutKeysNodeGen.Copy0Data s0_;
        while (true) {
            int count0_ = 0;
            s0_ = COPY0_CACHE_UPDATER.getVolatile(this);
            CopyDictWithoutKeysNodeGen.Copy0Data s0_original = s0_;
            if (s0_ != null) {
                DictNodes.UpdateNode updateNode_ = this.updateNode;
                if (updateNode_ != null && arg1Value.length == s0_.keysLength_) {
                    assert DSLSupport.assertIdempotence(s0_.keysLength_ <= 32);
                    inliningTarget__ = CopyDictWithoutKeysNodeGen.this;
                    language__ = PythonLanguage.get(CopyDictWithoutKeysNodeGen.this);
                } else {
                    // An existing entry for another length counts as the one allowed entry, so no
                    // second entry is made.
                    count0_++;
                    s0_ = null;
                }
            }
            // Stops when a matching entry exists or the one-entry limit is reached; in the latter
            // case s0_ is null and the generic variant runs below.
            if (s0_ != null || count0_ >= (1)) {
                break;
            }
            int keysLength__ = arg1Value.length;
            // Arrays longer than 32 keys never get a fixed-length entry, so a 40-key call goes
            // straight to the generic variant.
            if (keysLength__ <= 32) {
                s0_ = this.insert(new CopyDictWithoutKeysNodeGen.Copy0Data());
                inliningTarget__ = CopyDictWithoutKeysNodeGen.this;
                s0_.keysLength_ = keysLength__;
                language__ = PythonLanguage.get(CopyDictWithoutKeysNodeGen.this);
                DictNodes.UpdateNode updateNode__shared = this.updateNode;
                DictNodes.UpdateNode updateNode_;
                if (updateNode__shared != null) {
                    updateNode_ = updateNode__shared;
                } else {
                    updateNode_ = s0_.insert(DictNodes.UpdateNode.create());
                    if (updateNode_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.updateNode == null) {
                    this.updateNode = updateNode_;
                }
                // Publishes the entry only if copy0_cache still holds what was read at the top of
                // the loop; on failure the loop reads it again.
                if (COPY0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                    state_0 = state_0 | 0b1 /* add-active copy(VirtualFrame, Object, Object[], Node, int, PythonLanguage, UpdateNode, PyDictDelItem) */;
                    this.state_0_ = state_0;
                    break;
                }
            } else {
                break;
            }
        }
        // Reached with a matching entry; bit 0 is written only if it was not already set, which
        // avoids a needless write.
        if (s0_ != null) {
            int state_0_ = state_0;
            state_0 = state_0 | 0b1 /* add-active copy(VirtualFrame, Object, Object[], Node, int, PythonLanguage, UpdateNode, PyDictDelItem) */;
            if (state_0_ != state_0) {
                this.state_0_ = state_0;
            }
            return CopyDictWithoutKeysNode.copy((VirtualFrame) frameValue, arg0Value, arg1Value, inliningTarget__, s0_.keysLength_, language__, updateNode, INLINED_DEL_ITEM);
        }
        // Generic variant: no length is fixed, so any number of keys works.
        PythonLanguage language__1 = null;
        Node inliningTarget__1 = null;
        inliningTarget__1 = CopyDictWithoutKeysNodeGen.this;
        language__1 = PythonLanguage.get(CopyDictWithoutKeysNodeGen.this);
        DictNodes.UpdateNode updateNode_1_shared = this.updateNode;
        DictNodes.UpdateNode updateNode_1;
        if (updateNode_1_shared != null) {
            updateNode_1 = updateNode_1_shared;
        } else {
            updateNode_1 = this.insert(DictNodes.UpdateNode.create());
            if (updateNode_1 == null) {
                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
            }
        }
        if (this.updateNode == null) {
            // Makes the update node's initialization visible to other threads before its reference
            // is published.
            VarHandle.storeStoreFence();
            this.updateNode = updateNode_1;
        }
        // Bit 0 is left as it was, so a cached fixed length keeps its fast path alongside the
        // generic one.
        state_0 = state_0 | 0b10 /* add-active copy(VirtualFrame, Object, Object[], Node, PythonLanguage, UpdateNode, PyDictDelItem) */;
        state_0_ = state_0;
        return CopyDictWithoutKeysNode.copy((VirtualFrame) frameValue, arg0Value, arg1Value, inliningTarget__1, language__1, updateNode_1, INLINED_DEL_ITEM);
    }

    /**
     * Returns a fresh specializing node with no variant active.
     */
    @NeverDefault
    public static CopyDictWithoutKeysNode create() {
        return new CopyDictWithoutKeysNodeGen();
    }

    @NeverDefault
    public static CopyDictWithoutKeysNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(CopyDictWithoutKeysNode.class)
    @DenyReplace
    private static final class Copy0Data extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Number of keys this entry was made for, from 0 to 32.
         */
        @CompilationFinal int keysLength_;

        Copy0Data() {
        }
    }

    /**
     * Variant with no cached state, usable without adoption; every call goes to the generic copy
     * with the uncached update and delete nodes.
     */
    @GeneratedBy(CopyDictWithoutKeysNode.class)
    @DenyReplace
    private static final class Uncached extends CopyDictWithoutKeysNode implements UnadoptableNode {

        @Override
        public PDict execute(Frame frameValue, Object arg0Value, Object[] arg1Value) {
            // Compiled code that reaches this node deoptimizes here, since this path has nothing
            // to specialize on.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return CopyDictWithoutKeysNode.copy((VirtualFrame) frameValue, arg0Value, arg1Value, this, PythonLanguage.get(this), DictNodesFactory.UpdateNodeGen.getUncached(), PyDictDelItemNodeGen.getUncached());
        }
    }
}
