/*
 * Decides whether one object counts as a subclass of another, using a cached node that picks among
 * four strategies on first use and an uncached singleton that tries them in a fixed order on every
 * call. The cached executeInternal tests the strategies whose bits are set in state_0_ and falls
 * back to executeAndSpecialize, which turns a strategy on, stores what it needs and runs it.
 * Identical classes go to doSameClass. Distinct pairs below recursion depth 3 get a per-pair entry
 * keyed by weak references until the configured inline cache depth is reached, and then
 * doGenericCached replaces both pair strategies. Depth 3 and above goes to doGenericBoundary.
 * Three helper nodes are inlined here, sharing bit ranges of state_0_ and state_1_ and keeping
 * their children in this node's fields.
 */
package com.oracle.graal.python.nodes.classes;

import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Self-specializing form of the node; a new instance starts with state_0_ at zero, so its first
 * call fails the 0b1111 check and always goes through executeAndSpecialize.
 */
@GeneratedBy(AbstractObjectIsSubclassNode.class)
public final class AbstractObjectIsSubclassNodeGen extends AbstractObjectIsSubclassNode {

    /**
     * Stateless singleton handed out by getUncached; it is unadoptable and cannot be replaced, so
     * one instance can serve every caller without being placed in a tree.
     */
    @GeneratedBy(AbstractObjectIsSubclassNode.class)
    @DenyReplace
    private static final class Uncached extends AbstractObjectIsSubclassNode implements UnadoptableNode {

        /**
         * Same guard order as the cached node, but nothing is recorded and every helper is the
         * uncached one, including the recursive subclass node, so nested checks also stay
         * uncached.
         */
        @Override
        protected boolean executeInternal(Frame frame, Object derived, Object cls, int recDepth) {
            // If this is reached from compiled code, the compiled code is invalidated and
            // execution continues in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (isSameMetaObject(this, TypeNodes.IsSameTypeNode.getUncached(), derived, cls)) {
                return doSameClass(derived, cls, recDepth, this, TypeNodes.IsSameTypeNode.getUncached());
            }
            // Depths 0, 1 and 2 use the recursive generic walk; for example recDepth 3 skips this
            // branch and takes the boundary call below.
            if (recDepth < 3) {
                return doGenericCached((VirtualFrame) frame, derived, cls, recDepth, this, AbstractObjectGetBasesNode.getUncached(), AbstractObjectIsSubclassNodeGen.getUncached(), TypeNodes.IsSameTypeNode.getUncached(), SequenceNodes.GetObjectArrayNode.getUncached());
            }
            if (recDepth >= 3) {
                return doGenericBoundary((VirtualFrame) frame, derived, cls, recDepth, IndirectCallData.BoundaryCallData.getUncached());
            }
            throw newUnsupportedSpecializationException3LLI(this, derived, cls, recDepth);
        }

    }

    /**
     * Cache entry of the doSubclass specialization, one per derived/cls pair.
     */
    @GeneratedBy(AbstractObjectIsSubclassNode.class)
    @DenyReplace
    private static final class SubclassData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Entries form a singly linked list, newest first, because each new entry wraps the
         * previous head.
         */
        @Child SubclassData next;
        /**
         * Per-entry array from observedSize(), handed to doSubclass on each hit; the one-dimension
         * CompilationFinal lets compiled code treat its elements as constants.
         */
        @CompilerDirectives.CompilationFinal(dimensions = 1) int[] observedSizeArray;
        /**
         * Weak references keep an entry from holding derived and cls alive; once either target is
         * collected, the entry no longer matches anything.
         */
        @CompilerDirectives.CompilationFinal TruffleWeakReference<Object> weakCachedDerived;
        @CompilerDirectives.CompilationFinal TruffleWeakReference<Object> weakCachedCls;

        SubclassData(SubclassData next) {
            this.next = next;
        }
    }

    /**
     * Updaters let the inlined helpers and the cache list work on this node's fields through
     * method handles instead of through their own node objects.
     */
    private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    /**
     * Head of the entry list is read with getVolatile and replaced with compareAndSet, so two
     * threads specializing at once do not drop each other's entries.
     */
    static final InlineSupport.ReferenceField<SubclassData> SUBCLASS_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subclass_cache", SubclassData.class);
    private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Single shared instance returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0 marks doSameClass, bit 1 doSubclass, bit 2 doGenericCached and bit 3
     * doGenericBoundary; bits 4 to 30 belong to the inlined GetObjectArrayNode.
     */
    @InlineSupport.UnsafeAccessedField private @CompilerDirectives.CompilationFinal int state_0_;
    /**
     * Bits 0 to 6 hold the inlined IsSameTypeNode's state and bits 7 to 27 hold the inlined
     * AbstractObjectGetBasesNode's state.
     */
    @InlineSupport.UnsafeAccessedField private @CompilerDirectives.CompilationFinal int state_1_;
    /**
     * Child slot owned by the inlined IsSameTypeNode; it is listed by name in
     * INLINED_IS_SAME_TYPE_NODE.
     */
    @Child @InlineSupport.UnsafeAccessedField private InteropLibrary isSameTypeNode_field1_;
    /**
     * getBasesNode_field1_ to field11_ are the inlined bases node's children, and their names and
     * types must match the reference list in INLINED_GET_BASES_NODE.
     */
    @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode getBasesNode_field1_;
    @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode getBasesNode_field2_;
    @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node getBasesNode_field3_;
    @Child @InlineSupport.UnsafeAccessedField private Node getBasesNode_field4_;
    @Child @InlineSupport.UnsafeAccessedField private Node getBasesNode_field5_;
    @Child @InlineSupport.UnsafeAccessedField private Node getBasesNode_field6_;
    @Child @InlineSupport.UnsafeAccessedField private Node getBasesNode_field7_;
    @Child @InlineSupport.UnsafeAccessedField private Node getBasesNode_field8_;
    @Child @InlineSupport.UnsafeAccessedField private Node getBasesNode_field9_;
    @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getBasesNode_field10_;
    @Child @InlineSupport.UnsafeAccessedField private TupleNodes.ConstructTupleNode getBasesNode_field11_;
    /**
     * Children of the inlined GetObjectArrayNode, listed by name in INLINED_GET_OBJECT_ARRAY_NODE.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node getObjectArrayNode_field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node getObjectArrayNode_field2_;
    @Child @InlineSupport.UnsafeAccessedField private Node getObjectArrayNode_field3_;
    @Child @InlineSupport.UnsafeAccessedField private Node getObjectArrayNode_field4_;

    /**
     * Per-pair entries for doSubclass; set to null once doGenericCached is turned on.
     */
    @Child @InlineSupport.UnsafeAccessedField private SubclassData subclass_cache;
    /**
     * Recursive subclass node shared by every doSubclass entry and by doGenericCached; it is set
     * once and then reused, and the fast path checks that it is non-null before any entry or
     * generic call.
     */
    @Child private AbstractObjectIsSubclassNode isSubclassNode;
    /**
     * Set only when doGenericBoundary is turned on, and published before bit 3 is set.
     */
    @Child private IndirectCallData.BoundaryCallData boundary_callData_;

    /**
     * Instances come from create().
     */
    private AbstractObjectIsSubclassNodeGen() {
    }

    /**
     * The entry loop is unrolled for compilation, which works because the list links and entry
     * fields are compilation-final.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    @ExplodeLoop
    protected boolean executeInternal(Frame frame, Object derived, Object cls, int recDepth) {
        // One read of the state word, so every guard below tests the same snapshot.
        int state_0 = state_0_;
        // Zero in the low four bits means nothing is turned on yet, so control goes directly to
        // specialization.
        if ((state_0 & 0b1111) != 0 /* is-active doSameClass(Object, Object, int, Node, TypeNodes.IsSameTypeNode) || doSubclass(VirtualFrame, Object, Object, int, Node, int[], TruffleWeakReference, TruffleWeakReference, TypeNodes.IsSameTypeNode, AbstractObjectGetBasesNode, AbstractObjectIsSubclassNode, SequenceNodes.GetObjectArrayNode) || doGenericCached(VirtualFrame, Object, Object, int, Node, AbstractObjectGetBasesNode, AbstractObjectIsSubclassNode, TypeNodes.IsSameTypeNode, SequenceNodes.GetObjectArrayNode) || doGenericBoundary(VirtualFrame, Object, Object, int, IndirectCallData.BoundaryCallData) */) {
            // The bit only says the strategy is on; the same-class test still runs for each call,
            // and a failure moves on to the next strategy.
            if ((state_0 & 0b1) != 0 /* is-active doSameClass(Object, Object, int, Node, TypeNodes.IsSameTypeNode) */) {
                Node inliningTarget = this;
                if (AbstractObjectIsSubclassNode.isSameMetaObject(inliningTarget, INLINED_IS_SAME_TYPE_NODE, derived, cls)) {
                    return AbstractObjectIsSubclassNode.doSameClass(derived, cls, recDepth, inliningTarget, INLINED_IS_SAME_TYPE_NODE);
                }
            }
            // Entries apply only below depth 3; each one matches by reference identity against the
            // live targets of its weak references, and cleared references are skipped.
            if ((state_0 & 0b10) != 0 /* is-active doSubclass(VirtualFrame, Object, Object, int, Node, int[], TruffleWeakReference, TruffleWeakReference, TypeNodes.IsSameTypeNode, AbstractObjectGetBasesNode, AbstractObjectIsSubclassNode, SequenceNodes.GetObjectArrayNode) */ && recDepth < 3) {
                for (SubclassData s = subclass_cache; s != null; s = s.next) {
                    if (isSubclassNode != null) {
                        Node inliningTarget = this;
                        // Pairs that are the same class are left to doSameClass, so an entry never
                        // serves them.
                        if (!isSameMetaObject(inliningTarget, INLINED_IS_SAME_TYPE_NODE, derived, cls)) {
                            Object weakCachedDerived__ = s.weakCachedDerived.get();
                            if (weakCachedDerived__ != null) {
                                if (derived == weakCachedDerived__) {
                                    Object weakCachedCls__ = s.weakCachedCls.get();
                                    if (weakCachedCls__ != null) {
                                        if (cls == weakCachedCls__) {
                                            return AbstractObjectIsSubclassNode.doSubclass((VirtualFrame) frame, derived, cls, recDepth, inliningTarget, s.observedSizeArray, weakCachedDerived__, weakCachedCls__, INLINED_IS_SAME_TYPE_NODE, INLINED_GET_BASES_NODE, this.isSubclassNode, INLINED_GET_OBJECT_ARRAY_NODE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when no entry matched; once this bit is set, executeAndSpecialize has
            // cleared bits 0 and 1, so the generic walk also handles same-class pairs.
            if ((state_0 & 0b100) != 0 /* is-active doGenericCached(VirtualFrame, Object, Object, int, Node, AbstractObjectGetBasesNode, AbstractObjectIsSubclassNode, TypeNodes.IsSameTypeNode, SequenceNodes.GetObjectArrayNode) */ && this.isSubclassNode != null && recDepth < 3) {
                Node inliningTarget = this;
                return AbstractObjectIsSubclassNode.doGenericCached((VirtualFrame) frame, derived, cls, recDepth, inliningTarget, INLINED_GET_BASES_NODE, this.isSubclassNode, INLINED_IS_SAME_TYPE_NODE, INLINED_GET_OBJECT_ARRAY_NODE);
            }
            // Serves depth 3 and above; both the bit and a published call-data child are required
            // before the call.
            if ((state_0 & 0b1000) != 0 /* is-active doGenericBoundary(VirtualFrame, Object, Object, int, IndirectCallData.BoundaryCallData) */) {
                IndirectCallData.BoundaryCallData boundaryCallData_ = (this.boundary_callData_);

                if (boundaryCallData_ != null && recDepth >= 3) {
                    return AbstractObjectIsSubclassNode.doGenericBoundary((VirtualFrame) frame, derived, cls, recDepth, boundaryCallData_);
                }
            }
        }
        // No active strategy accepted these arguments, so compiled code is discarded and the
        // interpreter chooses and records a strategy.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, derived, cls, recDepth);
    }

    /**
     * Runs in the interpreter and tries the strategies in order. Example: on a fresh node with
     * recDepth 0 and two different classes, the same-class test fails, the list is empty, a first
     * entry is added, bit 1 is set and doSubclass returns the result.
     */
    private boolean executeAndSpecialize(Frame frame, Object derived, Object cls, int recDepth) {
        int state_0 = state_0_;
        Node inliningTarget = null;
        // After doGenericCached is on, doSameClass and doSubclass are never turned on again,
        // because the generic walk already covers their inputs.
        boolean doSameClass_isSameTypeNode__shared = (state_0 & 0b100) != 0;
        if (!doSameClass_isSameTypeNode__shared) {
            inliningTarget = this;
            if (AbstractObjectIsSubclassNode.isSameMetaObject(inliningTarget, INLINED_IS_SAME_TYPE_NODE, derived, cls)) {
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active doSameClass(Object, Object, int, Node, TypeNodes.IsSameTypeNode) */;
                return AbstractObjectIsSubclassNode.doSameClass(derived, cls, recDepth, inliningTarget, INLINED_IS_SAME_TYPE_NODE);
            }
        }
        // Filled by a matching entry or by a new one, and passed to doSubclass as the cached pair.
        Object cachedDerived = null;
        Object cachedCls = null;
        int count0_ = 0;
        // The lookup uses the same guards as the fast path, so any entry found here would also
        // match there.
        if (!doSameClass_isSameTypeNode__shared && recDepth < 3) {
            // Restarted whenever the compareAndSet on the list head loses to another thread.
            outer: while (true) {
                int count = 0;
                // originalSubclassData keeps the head seen at the start, which is the expected
                // value for the later compareAndSet.
                SubclassData next_ = (SubclassData) SUBCLASS_CACHE_UPDATER.getVolatile(this);
                SubclassData originalSubclassData = next_;
                // Look for an existing cache entry for this derived/cls pair.
                while (true) {
                    if (next_ != null) {
                        if (isSubclassNode != null) {
                            inliningTarget = this;
                            if (!isSameMetaObject(inliningTarget, INLINED_IS_SAME_TYPE_NODE, derived, cls)) {
                                cachedDerived = next_.weakCachedDerived.get();
                                if (cachedDerived != null) {
                                    if (derived == cachedDerived) {
                                        cachedCls = next_.weakCachedCls.get();
                                        if (cachedCls != null) {
                                            if (cls == cachedCls) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Every non-matching entry is counted, so on a miss count equals the list
                        // length; for example two entries that both miss give count 2.
                        count++;
                        next_ = next_.next;
                    } else {
                        break;
                    }
                }
                // No entry matched, so a new one may be created for this pair.
                if (next_ == null) {
                    inliningTarget = this;
                    if (!isSameMetaObject(inliningTarget, INLINED_IS_SAME_TYPE_NODE, derived, cls)) {
                        // The weak references are created here, and their targets are read back
                        // right away; the caller still holds derived and cls, so the identity
                        // checks compare against the objects just wrapped.
                        TruffleWeakReference<Object> weakCachedDerived__ = new TruffleWeakReference<>(derived);
                        cachedDerived = weakCachedDerived__.get();
                        if (cachedDerived != null) {
                            if (derived == cachedDerived) {
                                TruffleWeakReference<Object> weakCachedCls__ = new TruffleWeakReference<>(cls);
                                cachedCls = weakCachedCls__.get();
                                if (cachedCls != null) {
                                    if (cls == cachedCls) {
                                        next_ = null;
                                        count0_ = count;
                                        // The list length is bounded by the inline cache depth
                                        // option. For example, with a limit of 4 and 4 entries,
                                        // count is 4, no entry is added, next_ stays null and
                                        // execution falls through to doGenericCached.
                                        if (count0_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                            // The new entry points at the old head and becomes the
                                            // new head only if the compareAndSet below succeeds.
                                            next_ = this.insert(new SubclassData(originalSubclassData));
                                            next_.observedSizeArray = AbstractObjectIsSubclassNode.observedSize();
                                            next_.weakCachedDerived = weakCachedDerived__;
                                            next_.weakCachedCls = weakCachedCls__;
                                            // The recursive node is created only for the first
                                            // entry; later entries and doGenericCached reuse the
                                            // same instance.
                                            AbstractObjectIsSubclassNode isSubclassNode_shared = this.isSubclassNode;
                                            AbstractObjectIsSubclassNode isSubclassNode_;
                                            if (isSubclassNode_shared != null) {
                                                isSubclassNode_ = isSubclassNode_shared;
                                            } else {
                                                isSubclassNode_ = next_.insert(AbstractObjectIsSubclassNode.create());
                                                if (isSubclassNode_ == null) {
                                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                                }
                                            }
                                            if (this.isSubclassNode == null) {
                                                this.isSubclassNode = isSubclassNode_;
                                            }
                                            // Fails if another thread changed the head since the
                                            // volatile read; the whole lookup reruns so that the
                                            // other thread's entry is seen and may now match.
                                            if (!SUBCLASS_CACHE_UPDATER.compareAndSet(this, originalSubclassData, next_)) {
                                                continue outer;
                                            }
                                            // Bit 1 is also set below at the hit, so an existing
                                            // entry found after a restart still turns the strategy
                                            // on.
                                            this.state_0_ = state_0 = state_0 | 0b10 /* add-active doSubclass(VirtualFrame, Object, Object, int, Node, int[], TruffleWeakReference, TruffleWeakReference, TypeNodes.IsSameTypeNode, AbstractObjectGetBasesNode, AbstractObjectIsSubclassNode, SequenceNodes.GetObjectArrayNode) */;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // next_ is non-null either for a matching existing entry or for the entry just
                // published.
                if (next_ != null) {
                    this.state_0_ = state_0 = state_0 | 0b10 /* add-active doSubclass(VirtualFrame, Object, Object, int, Node, int[], TruffleWeakReference, TruffleWeakReference, TypeNodes.IsSameTypeNode, AbstractObjectGetBasesNode, AbstractObjectIsSubclassNode, SequenceNodes.GetObjectArrayNode) */;
                    return AbstractObjectIsSubclassNode.doSubclass((VirtualFrame) frame, derived, cls, recDepth, inliningTarget, next_.observedSizeArray, cachedDerived, cachedCls, INLINED_IS_SAME_TYPE_NODE, INLINED_GET_BASES_NODE, this.isSubclassNode, INLINED_GET_OBJECT_ARRAY_NODE);
                }
                // No entry was usable, either because the limit was reached or because a weak
                // reference was already empty, so specialization continues with the generic
                // strategies.
                break;
            }
        }
        Node inliningTarget2 = null;
        // Depths 0 to 2 switch this node to the generic recursive walk.
        if (recDepth < 3) {
            inliningTarget2 = this;
            AbstractObjectIsSubclassNode isSubclassNode_shared1 = this.isSubclassNode;
            AbstractObjectIsSubclassNode isSubclassNode__;
            if (isSubclassNode_shared1 != null) {
                isSubclassNode__ = isSubclassNode_shared1;
            } else {
                isSubclassNode__ = this.insert(AbstractObjectIsSubclassNode.create());
                if (isSubclassNode__ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (this.isSubclassNode == null) {
                // Makes sure the child node's own stores become visible before the field that
                // publishes it, because other threads read that field without locking.
                VarHandle.storeStoreFence();
                this.isSubclassNode = isSubclassNode__;
            }
            // Dropping the list releases every entry and its weak references, since
            // doGenericCached now serves all pairs below depth 3.
            this.subclass_cache = null;
            // The mask 0xfffffffc clears only bits 0 and 1 and keeps bit 3 and the inlined
            // GetObjectArrayNode state in bits 4 and up.
            this.state_0_ = state_0 = state_0 & 0xfffffffc /* remove-active doSubclass, doSameClass */ | 0b100 /* add-active doGenericCached(VirtualFrame, Object, Object, int, Node, AbstractObjectGetBasesNode, AbstractObjectIsSubclassNode, TypeNodes.IsSameTypeNode, SequenceNodes.GetObjectArrayNode) */;
            return AbstractObjectIsSubclassNode.doGenericCached((VirtualFrame) frame, derived, cls, recDepth, inliningTarget2, INLINED_GET_BASES_NODE, isSubclassNode__, INLINED_IS_SAME_TYPE_NODE, INLINED_GET_OBJECT_ARRAY_NODE);
        }
        // Depth 3 and above leaves the recursive node chain and goes through a boundary call
        // instead.
        if (recDepth >= 3) {
            // Call data is created for this node and adopted as a child before it is stored.
            IndirectCallData.BoundaryCallData boundaryCallData___ = this.insert(IndirectCallData.BoundaryCallData.createFor(this));
            Objects.requireNonNull(boundaryCallData___, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The field is published before bit 3 is set, so the fast path's null check passes
            // whenever it sees the bit.
            VarHandle.storeStoreFence();
            this.boundary_callData_ = boundaryCallData___;
            this.state_0_ = state_0 = state_0 | 0b1000 /* add-active doGenericBoundary(VirtualFrame, Object, Object, int, IndirectCallData.BoundaryCallData) */;
            return AbstractObjectIsSubclassNode.doGenericBoundary((VirtualFrame) frame, derived, cls, recDepth, boundaryCallData___);
        }
        // Only reached if neither depth test holds.
        throw new UnsupportedSpecializationException(this, null, derived, cls, recDepth);
    }

    /**
     * Each call returns a new, unspecialized node.
     */
    @NeverDefault
    public static AbstractObjectIsSubclassNode create() {
        return new AbstractObjectIsSubclassNodeGen();
    }

    /**
     * Keeps construction of the exception out of compiled code.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException3LLI(Node thisNode, Object derived, Object cls, int recDepth) {
        return new UnsupportedSpecializationException(thisNode, null, derived, cls, recDepth);
    }

    /**
     * Returns the shared stateless instance, which any caller may use without adopting it.
     */
    @NeverDefault
    public static AbstractObjectIsSubclassNode getUncached() {
        return UNCACHED;
    }

    /**
     * Inlines IsSameTypeNode into this node, giving it 7 bits of state_1_ starting at bit 0 and
     * one child field.
     */
    private static final TypeNodes.IsSameTypeNode INLINED_IS_SAME_TYPE_NODE = TypeNodesFactory.IsSameTypeNodeGen.inline(
                    InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class,
                                    new InlineSupport.InlinableField[]{AbstractObjectIsSubclassNodeGen.STATE_1_UPDATER.subUpdater(0, 7),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isSameTypeNode_field1_", InteropLibrary.class)}));
    /**
     * Inlines the bases node, giving it 21 bits of state_1_ starting at bit 7, so bits 7 to 27,
     * plus eleven child fields in the order listed.
     */
    private static final AbstractObjectGetBasesNode INLINED_GET_BASES_NODE = AbstractObjectGetBasesNodeGen.inline(
                    InlineSupport.InlineTarget.create(AbstractObjectGetBasesNode.class,
                                    new InlineSupport.InlinableField[]{AbstractObjectIsSubclassNodeGen.STATE_1_UPDATER.subUpdater(7, 21),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBasesNode_field1_", ReadAttributeFromObjectNode.class),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBasesNode_field2_", TruffleString.CodePointLengthNode.class),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBasesNode_field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBasesNode_field4_", Node.class),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBasesNode_field5_", Node.class),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBasesNode_field6_", Node.class),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBasesNode_field7_", Node.class),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBasesNode_field8_", Node.class),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBasesNode_field9_", Node.class),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBasesNode_field10_", GetRegisteredClassNode.class),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBasesNode_field11_", TupleNodes.ConstructTupleNode.class)}));
    /**
     * Inlines GetObjectArrayNode, giving it 27 bits of state_0_ starting at bit 4, which leaves
     * bits 0 to 3 for the strategy flags, plus four child fields.
     */
    private static final SequenceNodes.GetObjectArrayNode INLINED_GET_OBJECT_ARRAY_NODE = SequenceNodesFactory.GetObjectArrayNodeGen.inline(
                    InlineSupport.InlineTarget.create(SequenceNodes.GetObjectArrayNode.class,
                                    new InlineSupport.InlinableField[]{AbstractObjectIsSubclassNodeGen.STATE_0_UPDATER.subUpdater(4, 27),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectArrayNode_field1_", Node.class),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectArrayNode_field2_", Node.class),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectArrayNode_field3_", Node.class),
                                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectArrayNode_field4_", Node.class)}));

}
