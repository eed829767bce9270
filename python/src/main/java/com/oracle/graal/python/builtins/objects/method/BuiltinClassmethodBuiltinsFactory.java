/*
 * Provides the executable nodes and their factories for the builtins of PDecoratedMethod objects:
 * descriptor get, name, qualname, objclass, doc, text signature and repr. Each node checks that
 * its receiver is a PDecoratedMethod, forwards to a static method of BuiltinClassmethodBuiltins
 * together with its helper nodes, and otherwise throws UnsupportedSpecializationException. The get
 * node keeps a state int plus a linked list of up to three per-object cache entries, and it
 * switches once to a general mode that drops that list. The repr node creates its format child on
 * first use. Each factory is a singleton, and getFactories hands all seven out in a fixed order.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the node classes and NodeFactory singletons. Its nodes never run on their own; they
 * are reached through the factories returned by getFactories.
 */
@GeneratedBy(BuiltinClassmethodBuiltins.class)
public final class BuiltinClassmethodBuiltinsFactory {

    /**
     * Get node with two modes, selected by the low two bits of state. Bit 0 is a per-object cache
     * kept in the getCachedCache list. Bit 1 is a general path that uses getIsSubtypeNode. Once
     * the general mode is active, the cached mode is never entered again on this node.
     */
    @GeneratedBy(BuiltinClassmethodBuiltins.GetNode.class)
    static final class GetNodeGen extends BuiltinClassmethodBuiltins.GetNode {

        /**
         * Bit layout of each cache entry's getCachedState: bits 0 to 11 belong to the
         * GetClassNode, bit 12 to the error branch profile, and bits 13 to 16 to the make-method
         * node. These three inlined helpers store their state in whichever entry is passed as the
         * inlining target.
         */
        private static final InlineSupport.StateField GET_CACHED_STATE_UPDATER = InlineSupport.StateField.create(GetCachedData.lookup(), "getCachedState");
        private static final GetClassNode INLINED_GET_CACHED_GET_CLASS = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, GET_CACHED_STATE_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(GetCachedData.lookup(), "getCachedGetClassField1", Node.class), InlineSupport.ReferenceField.create(GetCachedData.lookup(), "getCachedGetClassField2", GetRegisteredClassNode.class)));
        private static final InlinedBranchProfile INLINED_GET_CACHED_ERROR_PROFILE = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, GET_CACHED_STATE_UPDATER.subUpdater(12, 1)));
        private static final ClassmethodCommonBuiltins.MakeMethodNode INLINED_GET_CACHED_MAKE_METHOD = ClassmethodCommonBuiltinsFactory.MakeMethodNodeGen.inline(InlineSupport.InlineTarget.create(ClassmethodCommonBuiltins.MakeMethodNode.class, GET_CACHED_STATE_UPDATER.subUpdater(13, 4)));
        /**
         * Bit layout of this node's own state: bits 0 and 1 are the mode flags, bits 2 to 13 hold
         * GetClassNode, bit 14 the error profile, bits 15 to 18 the make-method node and bit 19
         * the raise node. The general path passes this as the inlining target, so its helpers
         * never share bits with the cache entries.
         */
        private static final InlineSupport.StateField STATE_GetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
        private static final GetClassNode INLINED_GET_GET_CLASS = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_GetNode_UPDATER.subUpdater(2, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGetClassField1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGetClassField2", GetRegisteredClassNode.class)));
        private static final InlinedBranchProfile INLINED_GET_ERROR_PROFILE = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_GetNode_UPDATER.subUpdater(14, 1)));
        private static final ClassmethodCommonBuiltins.MakeMethodNode INLINED_GET_MAKE_METHOD = ClassmethodCommonBuiltinsFactory.MakeMethodNodeGen.inline(InlineSupport.InlineTarget.create(ClassmethodCommonBuiltins.MakeMethodNode.class, STATE_GetNode_UPDATER.subUpdater(15, 4)));
        private static final PRaiseNode INLINED_GET_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_GetNode_UPDATER.subUpdater(19, 1)));

        /**
         * Accessor for the head of the cache list. Specialization uses it for a volatile read and
         * a compare-and-set, so two threads that specialize at the same time cannot lose each
         * other's entries.
         */
        static final InlineSupport.ReferenceField<GetCachedData> GET_CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getCachedCache", GetCachedData.class);
        /**
         * Shared instance for callers that have no adopted node tree; the factory's
         * getUncachedInstance and getUncached both return it.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Read once per execute into a local variable. It only ever gains bits, apart from the
         * single switch that clears bit 0 when bit 1 is set.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
        /**
         * Most recently added entry first. The list is replaced by null when the general mode
         * takes over.
         */
        @Child @InlineSupport.UnsafeAccessedField private GetCachedData getCachedCache;
        @Child @InlineSupport.UnsafeAccessedField private Node getGetClassField1;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getGetClassField2;
        /**
         * Written only after a store-store fence in executeAndSpecialize. The fast path therefore
         * treats a null value as "not ready" even when bit 1 is already visible.
         */
        @Child private IsSubtypeNode getIsSubtypeNode;

        private GetNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        @ExplodeLoop
        public Object execute(VirtualFrame frameValue, Object methodValue, Object instanceValue, Object ownerValue) {
            // Compare the method identity, and whether the owner is the no-value marker, against
            // each cached entry first. Then try the general path. Any miss drops to the
            // interpreter and specializes again.
            int stateValue = state;
            if ((stateValue & 0b11) != 0 /* is-active getCached || get */
                            && methodValue instanceof PDecoratedMethod methodValue_) {
                if ((stateValue & 0b1) != 0 /* is-active getCached */) {
                    assert DSLSupport.assertIdempotence(isSingleContext());
                    GetCachedData s2_ = getCachedCache;
                    while (s2_ != null) {
                        // An entry matches only if three things hold: its no-value flag equals the
                        // current owner's, its weakly held method is still alive and is the very
                        // same object, and its weakly held callable has not been collected.
                        if (PGuards.isNoValue(ownerValue) == s2_.typeIsNoValue) {
                            PDecoratedMethod selfValue = s2_.weakCachedSelf.get();
                            if (selfValue != null && selfValue == methodValue_) {
                                Object callableValue = s2_.weakCachedCallable.get();
                                // A collected callable makes the entry a permanent miss. The loop
                                // moves on, and the call ends up in executeAndSpecialize, which
                                // may add a fresh entry or switch to the general mode.
                                if (callableValue != null) {
                                    Node inliningTarget = s2_;
                                    assert DSLSupport.assertIdempotence(callableValue != null);
                                    // The entry itself is passed as the inlining target, so the
                                    // GetClassNode, profile and make-method helpers read and write
                                    // that entry's getCachedState and child fields.
                                    return BuiltinClassmethodBuiltins.GetNode.getCached(methodValue_, instanceValue, ownerValue, inliningTarget, selfValue, callableValue, s2_.typeIsNoValue, INLINED_GET_CACHED_GET_CLASS, s2_.isSubtypeNode, INLINED_GET_CACHED_ERROR_PROFILE, INLINED_GET_CACHED_MAKE_METHOD);
                                }
                            }
                        }
                        s2_ = s2_.next;
                    }
                }
                if ((stateValue & 0b10) != 0 /* is-active get */) {
                    IsSubtypeNode isSubtypeNode__ = getIsSubtypeNode;
                    // This guards against a thread that sees bit 1 before the child field is
                    // published; in that case execution falls through to specialization.
                    if (isSubtypeNode__ != null) {
                        Node inliningTarget = this;
                        return BuiltinClassmethodBuiltins.GetNode.get(methodValue_, instanceValue, ownerValue, inliningTarget, INLINED_GET_GET_CLASS, isSubtypeNode__, INLINED_GET_ERROR_PROFILE, INLINED_GET_MAKE_METHOD, INLINED_GET_RAISE_NODE);
                    }
                }
            }
            // Invalidating the compiled code is needed because specialization changes state and
            // children that compiled code has treated as constants.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(methodValue, instanceValue, ownerValue);
        }

        /**
         * Chooses a mode for the given arguments, updates state and the cache list, and runs the
         * chosen static method once. Arguments that are not a PDecoratedMethod never change state;
         * they only raise.
         */
        private Object executeAndSpecialize(Object methodValue, Object instanceValue, Object ownerValue) {
            int stateValue = state;
            // The mode bits and the entry count are captured before any change, so the finally
            // block can tell whether this call widened the node.
            int fallbackState_ = stateValue & 0b11;
            int fallbackCount_ = countCaches();
            try {
                if (!(methodValue instanceof PDecoratedMethod)) {
                    throw new UnsupportedSpecializationException(this, null, new Object[]{methodValue, instanceValue, ownerValue});
                }
                PDecoratedMethod methodValue_ = (PDecoratedMethod) methodValue;
                Object callableValue = null;
                PDecoratedMethod selfValue = null;
                Node inliningTarget = null;
                // The per-object cache is attempted only while the general mode is off and the
                // code runs in a single context. Identity caching of a live object would not hold
                // across contexts.
                if ((stateValue & 0b10) == 0 /* is-not get */ && isSingleContext()) {
                    // retried whenever another thread published a new cache list first
                    while (true) {
                        int count0_ = 0;
                        // A volatile read, so that a list which another thread has just installed
                        // by compare-and-set is scanned here rather than a stale head.
                        GetCachedData s0_ = (GetCachedData) GET_CACHED_CACHE_UPDATER.getVolatile(this);
                        GetCachedData currentCache = s0_;
                        while (s0_ != null) {
                            // The same match test as the fast path. Its side effects fill
                            // selfValue and callableValue for the call below when it succeeds.
                            if (PGuards.isNoValue(ownerValue) == s0_.typeIsNoValue && (selfValue = s0_.weakCachedSelf.get()) != null && selfValue == methodValue_ && (callableValue = s0_.weakCachedCallable.get()) != null) {
                                assert DSLSupport.assertIdempotence(callableValue != null);
                                inliningTarget = s0_;
                                {
                                    // State is written only if the bit was not already set. This
                                    // avoids a needless store to a compilation-final field.
                                    int previousState = stateValue;
                                    stateValue = stateValue | 0b1 /* add-active getCached */;
                                    if (previousState != stateValue) {
                                        state = stateValue;
                                    }
                                }
                                return BuiltinClassmethodBuiltins.GetNode.getCached(methodValue_, instanceValue, ownerValue, inliningTarget, selfValue, callableValue, s0_.typeIsNoValue, INLINED_GET_CACHED_GET_CLASS, s0_.isSubtypeNode, INLINED_GET_CACHED_ERROR_PROFILE, INLINED_GET_CACHED_MAKE_METHOD);
                            }
                            // Counts the entries scanned. After a full scan it equals the list
                            // length, which is checked against the limit of three.
                            count0_++;
                            s0_ = s0_.next;
                        }
                        // No entry matched, so the loop tries to prepend a new one. If it cannot,
                        // control leaves this block with s0_ still null and goes on to the general
                        // mode.
                        if (s0_ == null) {
                            boolean typeIsNoValue = PGuards.isNoValue(ownerValue);
                            {
                                if (PGuards.isNoValue(ownerValue) == typeIsNoValue) {
                                    // Both the method and its callable are held only weakly, so a
                                    // cache entry does not keep them alive. Each reference is read
                                    // back at once, and the entry is built only if both reads are
                                    // non-null.
                                    TruffleWeakReference<PDecoratedMethod> weakCachedSelf = new TruffleWeakReference<>(methodValue_);
                                    selfValue = weakCachedSelf.get();
                                    if (selfValue != null && selfValue == methodValue_) {
                                        TruffleWeakReference<Object> weakCachedCallable = new TruffleWeakReference<>(methodValue_.getCallable());
                                        callableValue = weakCachedCallable.get();
                                        // Example: with entries for three distinct methods already
                                        // cached, count0_ is 3, no entry is added and the fourth
                                        // method switches the node to the general mode. With two
                                        // entries, count0_ is 2 and a third entry is added.
                                        if (callableValue != null && callableValue != null && count0_ < 3) {
                                            // The new entry links to the head seen at the start of
                                            // this attempt, so it is prepended. It is adopted as a
                                            // child so that its own children become part of the
                                            // tree.
                                            s0_ = (GetCachedData) this.insert(new GetCachedData(currentCache));
                                            inliningTarget = s0_;
                                            s0_.weakCachedSelf = (weakCachedSelf);
                                            s0_.weakCachedCallable = (weakCachedCallable);
                                            s0_.typeIsNoValue = typeIsNoValue;
                                            // Each entry owns a separate IsSubtypeNode child.
                                            // Entries therefore specialize their subtype checks
                                            // independently of one another and of the general
                                            // path.
                                            IsSubtypeNode isSubtypeNode__ = (IsSubtypeNode) s0_.insert((IsSubtypeNode.create()));
                                            Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s0_.isSubtypeNode = (isSubtypeNode__);
                                            // If another thread changed the head since the
                                            // volatile read, the new entry is discarded and the
                                            // whole scan repeats against the newer list, which may
                                            // now already contain a match.
                                            if (!GET_CACHED_CACHE_UPDATER.compareAndSet(this, currentCache, s0_)) {
                                                continue;
                                            }
                                            stateValue = stateValue | 0b1 /* add-active getCached */;
                                            this.state = stateValue;
                                        }
                                    }
                                }
                            }
                        }
                        // Reached with a non-null s0_ only when a new entry was just installed;
                        // matches found during the scan have already returned.
                        if (s0_ != null) {
                            {
                                int previousState = stateValue;
                                stateValue = stateValue | 0b1 /* add-active getCached */;
                                if (previousState != stateValue) {
                                    state = stateValue;
                                }
                            }
                            return BuiltinClassmethodBuiltins.GetNode.getCached(methodValue_, instanceValue, ownerValue, inliningTarget, selfValue, callableValue, s0_.typeIsNoValue, INLINED_GET_CACHED_GET_CLASS, s0_.isSubtypeNode, INLINED_GET_CACHED_ERROR_PROFILE, INLINED_GET_CACHED_MAKE_METHOD);
                        }
                        break;
                    }
                }
                {
                    // General mode: this path is used whenever the per-object cache is off, is
                    // full, cannot be used in a shared context, or cannot hold a live callable.
                    Node inliningTarget_ = null;
                    inliningTarget_ = this;
                    IsSubtypeNode isSubtypeNode = null;
                    isSubtypeNode = (IsSubtypeNode) this.insert((IsSubtypeNode.create()));
                    Objects.requireNonNull(isSubtypeNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes sure the fully built child becomes visible before the field that the
                    // fast path reads to decide that the general mode is ready.
                    VarHandle.storeStoreFence();
                    getIsSubtypeNode = isSubtypeNode;
                    // Dropping the list makes bit 0 meaningless. Bit 0 is cleared in the same
                    // state update, so the fast path stops scanning entries.
                    getCachedCache = null;
                    {
                        int previousState = stateValue;
                        // Example: state 0b01 becomes 0b10 and state 0b00 becomes 0b10. The helper
                        // bits above bit 1 are left untouched by the masks.
                        stateValue = stateValue & 0xfffffffe /* remove-active getCached */;
                        stateValue = stateValue | 0b10 /* add-active get */;
                        if (previousState != stateValue) {
                            state = stateValue;
                        }
                    }
                    return BuiltinClassmethodBuiltins.GetNode.get(methodValue_, instanceValue, ownerValue, inliningTarget_, INLINED_GET_GET_CLASS, isSubtypeNode, INLINED_GET_ERROR_PROFILE, INLINED_GET_MAKE_METHOD, INLINED_GET_RAISE_NODE);
                }
            } finally {
                // Skipped on the first specialization, when no mode was active yet. Later calls
                // report only if they changed the node.
                if (fallbackState_ != 0) {
                    checkForPolymorphicSpecialize(fallbackState_, fallbackCount_);
                }
            }
        }

        private void checkForPolymorphicSpecialize(int fallbackState, int fallbackCount) {
            int updatedState = state;
            int updatedFallbackState = updatedState & 0b11;
            // Reports when the mode bits differ from before, for example 0b01 becoming 0b10, or
            // when the entry count grew, for example from 1 to 2. Either change means the node now
            // handles more shapes of input.
            if ((fallbackState ^ updatedFallbackState) != 0 || fallbackCount < countCaches()) {
                reportPolymorphicSpecialize();
            }
        }

        /**
         * Walks the current list. The result is at most three, because entries are only added
         * while fewer than three exist.
         */
        private int countCaches() {
            int cachedCount = 0;
            GetCachedData s0_ = getCachedCache;
            while (s0_ != null) {
                cachedCount++;
                s0_ = s0_.next;
            }
            return cachedCount;
        }

        /**
         * Built behind a boundary, so that the uncached path's failure does not pull exception
         * construction into compiled code.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object methodValue, Object instanceValue, Object ownerValue) {
            return new UnsupportedSpecializationException(node, null, new Object[]{methodValue, instanceValue, ownerValue});
        }

        /**
         * One per-object cache entry, linked through next. Fields marked compilation-final are set
         * before the entry is published by compare-and-set and are not changed afterwards.
         */
        @GeneratedBy(BuiltinClassmethodBuiltins.GetNode.class)
        @DenyReplace
        private static final class GetCachedData extends Node implements DSLSupport.SpecializationDataNode {

            @Child GetCachedData next;
            /**
             * Backing bits for the three helpers inlined into each entry, laid out as described at
             * GET_CACHED_STATE_UPDATER.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getCachedState;
            @CompilerDirectives.CompilationFinal TruffleWeakReference<PDecoratedMethod> weakCachedSelf;
            @CompilerDirectives.CompilationFinal TruffleWeakReference<Object> weakCachedCallable;
            /**
             * Whether this entry was made for a call whose owner was the no-value marker. The same
             * method object can therefore take two entries, one with an owner and one without.
             */
            @CompilerDirectives.CompilationFinal boolean typeIsNoValue;
            @Child @InlineSupport.UnsafeAccessedField private Node getCachedGetClassField1;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getCachedGetClassField2;
            /**
             * Subtype check used only by calls that match this entry.
             */
            @Child IsSubtypeNode isSubtypeNode;

            GetCachedData(GetCachedData next) {
                this.next = next;
            }

            /**
             * Gives InlineSupport access to this class's private fields for the state and
             * reference field descriptors.
             */
            private static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Used where no node tree is available. It always takes the general path with uncached
         * helpers and keeps no state, so the same instance can serve any caller.
         */
        @GeneratedBy(BuiltinClassmethodBuiltins.GetNode.class)
        @DenyReplace
        private static final class Uncached extends BuiltinClassmethodBuiltins.GetNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Object methodValue0, Object instanceValue0, Object ownerValue0) {
                // The uncached path is never meant to be compiled, so entering it drops out of any
                // compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (methodValue0 instanceof PDecoratedMethod) {
                    PDecoratedMethod methodValue = (PDecoratedMethod) methodValue0;
                    {
                        Node inliningTarget = this;
                        return BuiltinClassmethodBuiltins.GetNode.get(methodValue, instanceValue0, ownerValue0, inliningTarget, GetClassNode.getUncached(), IsSubtypeNode.getUncached(), InlinedBranchProfile.getUncached(), ClassmethodCommonBuiltinsFactory.MakeMethodNodeGen.getUncached(), PRaiseNode.getUncached());
                    }
                }
                throw newUnsupportedSpecializationException(this, methodValue0, instanceValue0, ownerValue0);
            }
        }
    }

    /**
     * Node for the name builtin. There is one path, so no specialization step is needed: any
     * PDecoratedMethod goes straight to NameNode.name, and anything else raises.
     */
    @GeneratedBy(BuiltinClassmethodBuiltins.NameNode.class)
    static final class NameNodeGen extends BuiltinClassmethodBuiltins.NameNode {

        private static final InlineSupport.StateField STATE_NameNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
        /**
         * The attribute-get helper keeps its state in bits 0 and 1 of state and its two child
         * nodes in getAttrField1 and getAttrField2.
         */
        private static final PyObjectGetAttr INLINED_GET_ATTR = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_NameNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrField1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrField2", Node.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
        @Child @InlineSupport.UnsafeAccessedField private Node getAttrField1;
        @Child @InlineSupport.UnsafeAccessedField private Node getAttrField2;

        private NameNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object methodValue) {
            // The frame is passed through because the attribute lookup may run Python code.
            if (methodValue instanceof PDecoratedMethod) {
                PDecoratedMethod methodValue_ = (PDecoratedMethod) methodValue;
                {
                    Node inliningTarget = this;
                    return BuiltinClassmethodBuiltins.NameNode.name(frameValue, methodValue_, inliningTarget, INLINED_GET_ATTR);
                }
            }
            // Only non-PDecoratedMethod receivers reach this point. The exception carries the
            // rejected argument.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[]{methodValue});
        }

    }

    /**
     * Same shape as the name node, but it delegates to QualnameNode.qualname and uses its own
     * attribute-get helper in state bits 0 and 1.
     */
    @GeneratedBy(BuiltinClassmethodBuiltins.QualnameNode.class)
    static final class QualnameNodeGen extends BuiltinClassmethodBuiltins.QualnameNode {

        private static final InlineSupport.StateField STATE_QualnameNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
        private static final PyObjectGetAttr INLINED_GET_ATTR = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_QualnameNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrField1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrField2", Node.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
        @Child @InlineSupport.UnsafeAccessedField private Node getAttrField1;
        @Child @InlineSupport.UnsafeAccessedField private Node getAttrField2;

        private QualnameNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object methodValue) {
            if (methodValue instanceof PDecoratedMethod) {
                PDecoratedMethod methodValue_ = (PDecoratedMethod) methodValue;
                {
                    Node inliningTarget = this;
                    return BuiltinClassmethodBuiltins.QualnameNode.qualname(frameValue, methodValue_, inliningTarget, INLINED_GET_ATTR);
                }
            }
            // Reached only for receivers that are not a PDecoratedMethod.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[]{methodValue});
        }

    }

    /**
     * Same shape as the name node, delegating to ObjclassNode.objclass with an attribute-get
     * helper stored in this node's state bits 0 and 1.
     */
    @GeneratedBy(BuiltinClassmethodBuiltins.ObjclassNode.class)
    static final class ObjclassNodeGen extends BuiltinClassmethodBuiltins.ObjclassNode {

        private static final InlineSupport.StateField STATE_ObjclassNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
        private static final PyObjectGetAttr INLINED_GET_ATTR = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_ObjclassNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrField1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrField2", Node.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
        @Child @InlineSupport.UnsafeAccessedField private Node getAttrField1;
        @Child @InlineSupport.UnsafeAccessedField private Node getAttrField2;

        private ObjclassNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object methodValue) {
            if (methodValue instanceof PDecoratedMethod) {
                PDecoratedMethod methodValue_ = (PDecoratedMethod) methodValue;
                {
                    Node inliningTarget = this;
                    return BuiltinClassmethodBuiltins.ObjclassNode.objclass(frameValue, methodValue_, inliningTarget, INLINED_GET_ATTR);
                }
            }
            // Reached only for receivers that are not a PDecoratedMethod.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[]{methodValue});
        }

    }

    /**
     * Same shape as the name node, delegating to DocNode.doc with an attribute-get helper stored
     * in this node's state bits 0 and 1.
     */
    @GeneratedBy(BuiltinClassmethodBuiltins.DocNode.class)
    static final class DocNodeGen extends BuiltinClassmethodBuiltins.DocNode {

        private static final InlineSupport.StateField STATE_DocNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
        private static final PyObjectGetAttr INLINED_GET_ATTR = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_DocNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrField1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrField2", Node.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
        @Child @InlineSupport.UnsafeAccessedField private Node getAttrField1;
        @Child @InlineSupport.UnsafeAccessedField private Node getAttrField2;

        private DocNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object methodValue) {
            if (methodValue instanceof PDecoratedMethod) {
                PDecoratedMethod methodValue_ = (PDecoratedMethod) methodValue;
                {
                    Node inliningTarget = this;
                    return BuiltinClassmethodBuiltins.DocNode.doc(frameValue, methodValue_, inliningTarget, INLINED_GET_ATTR);
                }
            }
            // Reached only for receivers that are not a PDecoratedMethod.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[]{methodValue});
        }

    }

    /**
     * Same shape as the name node, delegating to TextSignatureNode.textSignature with an
     * attribute-get helper stored in this node's state bits 0 and 1.
     */
    @GeneratedBy(BuiltinClassmethodBuiltins.TextSignatureNode.class)
    static final class TextSignatureNodeGen extends BuiltinClassmethodBuiltins.TextSignatureNode {

        private static final InlineSupport.StateField STATE_TextSignatureNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
        private static final PyObjectGetAttr INLINED_GET_ATTR = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_TextSignatureNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrField1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrField2", Node.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
        @Child @InlineSupport.UnsafeAccessedField private Node getAttrField1;
        @Child @InlineSupport.UnsafeAccessedField private Node getAttrField2;

        private TextSignatureNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object methodValue) {
            if (methodValue instanceof PDecoratedMethod) {
                PDecoratedMethod methodValue_ = (PDecoratedMethod) methodValue;
                {
                    Node inliningTarget = this;
                    return BuiltinClassmethodBuiltins.TextSignatureNode.textSignature(frameValue, methodValue_, inliningTarget, INLINED_GET_ATTR);
                }
            }
            // Reached only for receivers that are not a PDecoratedMethod.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[]{methodValue});
        }

    }

    /**
     * Repr node. It passes four inlined helpers and one ordinary child to ReprNode.repr. The child
     * is created on the first call, which is also when bit 0 of state is set.
     */
    @GeneratedBy(BuiltinClassmethodBuiltins.ReprNode.class)
    static final class ReprNodeGen extends BuiltinClassmethodBuiltins.ReprNode {

        private static final InlineSupport.StateField STATE_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
        /**
         * State layout: bit 0 marks the repr path as active, bits 1 and 2 hold the str conversion,
         * bits 3 to 5 the type-name lookup, bits 6 to 22 the attribute lookup (17 bits), and bits
         * 23 and 24 the attribute get.
         */
        private static final PyObjectStrAsTruffleStringNode INLINED_AS_TRUFFLE_STRING_NODE = PyObjectStrAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsTruffleStringNode.class, STATE_ReprNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asTruffleStringNodeField1", Node.class)));
        private static final TypeNodes.GetNameNode INLINED_GET_NAME_NODE = TypeNodesFactory.GetNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class, STATE_ReprNode_UPDATER.subUpdater(3, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getNameNodeField1", Node.class)));
        /**
         * The attribute lookup helper needs ten child slots, lookupNameField1 to
         * lookupNameField10, each declared below with the type given here.
         */
        private static final PyObjectLookupAttr INLINED_LOOKUP_NAME = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, STATE_ReprNode_UPDATER.subUpdater(6, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNameField1", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNameField2", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNameField3", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNameField4", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNameField5", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNameField6", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNameField7", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNameField8", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNameField9", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNameField10", GetRegisteredClassNode.class)));
        private static final PyObjectGetAttr INLINED_GET_OBJ_CLASS = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_ReprNode_UPDATER.subUpdater(23, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjClassField1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjClassField2", Node.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
        @Child @InlineSupport.UnsafeAccessedField private Node asTruffleStringNodeField1;
        @Child @InlineSupport.UnsafeAccessedField private Node getNameNodeField1;
        @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookupNameField1;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookupNameField2;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookupNameField3;
        @Child @InlineSupport.UnsafeAccessedField private Node lookupNameField4;
        @Child @InlineSupport.UnsafeAccessedField private Node lookupNameField5;
        @Child @InlineSupport.UnsafeAccessedField private Node lookupNameField6;
        @Child @InlineSupport.UnsafeAccessedField private Node lookupNameField7;
        @Child @InlineSupport.UnsafeAccessedField private Node lookupNameField8;
        @Child @InlineSupport.UnsafeAccessedField private Node lookupNameField9;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookupNameField10;
        @Child @InlineSupport.UnsafeAccessedField private Node getObjClassField1;
        @Child @InlineSupport.UnsafeAccessedField private Node getObjClassField2;
        /**
         * Null until the first call to executeAndSpecialize. The fast path relies on this null to
         * detect a node that is not yet ready.
         */
        @Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode;

        private ReprNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object methodValue) {
            int stateValue = state;
            // Both the activation bit and a non-null format child are required. A thread that sees
            // the bit before the child is published falls back to specialization.
            if ((stateValue & 0b1) != 0 /* is-active repr(VirtualFrame, PDecoratedMethod) */
                            && methodValue instanceof PDecoratedMethod) {
                PDecoratedMethod methodValue_ = (PDecoratedMethod) methodValue;
                StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode;
                if (simpleTruffleStringFormatNode_ != null) {
                    {
                        Node inliningTarget = this;
                        return BuiltinClassmethodBuiltins.ReprNode.repr(frameValue, methodValue_, inliningTarget, INLINED_AS_TRUFFLE_STRING_NODE, INLINED_GET_NAME_NODE, INLINED_LOOKUP_NAME, INLINED_GET_OBJ_CLASS, simpleTruffleStringFormatNode_);
                    }
                }
            }
            // The first call and any non-PDecoratedMethod receiver arrive here.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, methodValue);
        }

        private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object methodValue) {
            int stateValue = state;
            if (methodValue instanceof PDecoratedMethod) {
                PDecoratedMethod methodValue_ = (PDecoratedMethod) methodValue;
                Node inliningTarget = null;
                {
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = null;
                    inliningTarget = this;
                    // The child is adopted with insert before the fence and the publishing store,
                    // so the fast path never sees a partly attached node.
                    simpleTruffleStringFormatNode__ = (StringUtils.SimpleTruffleStringFormatNode) this.insert((StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    simpleTruffleStringFormatNode = simpleTruffleStringFormatNode__;
                    // Bit 0 is the only mode bit of this node, so after this store every later
                    // PDecoratedMethod call takes the fast path.
                    stateValue = stateValue | 0b1 /* add-active repr(VirtualFrame, PDecoratedMethod) */;
                    this.state = stateValue;
                    return BuiltinClassmethodBuiltins.ReprNode.repr(frameValue, methodValue_, inliningTarget, INLINED_AS_TRUFFLE_STRING_NODE, INLINED_GET_NAME_NODE, INLINED_LOOKUP_NAME, INLINED_GET_OBJ_CLASS, simpleTruffleStringFormatNode__);
                }
            }
            // State is left unchanged for rejected receivers, so each such call repeats this check
            // and raises again.
            throw new UnsupportedSpecializationException(this, null, new Object[]{methodValue});
        }

    }

    /**
     * One factory per builtin node, in a fixed order: get, name, qualname, objclass, doc, text
     * signature, repr.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(GetNodeFactory.getInstance(), NameNodeFactory.getInstance(), QualnameNodeFactory.getInstance(), ObjclassNodeFactory.getInstance(), DocNodeFactory.getInstance(), TextSignatureNodeFactory.getInstance(),
                        ReprNodeFactory.getInstance());
    }

    /**
     * Factory for the get node. It is the only factory here that also exposes an uncached
     * instance.
     */
    @GeneratedBy(BuiltinClassmethodBuiltins.GetNode.class)
    static final class GetNodeFactory implements NodeFactory<BuiltinClassmethodBuiltins.GetNode> {

        private static final GetNodeFactory GET_NODE_FACTORY_INSTANCE = new GetNodeFactory();

        private GetNodeFactory() {
        }

        @Override
        public Class<BuiltinClassmethodBuiltins.GetNode> getNodeClass() {
            return BuiltinClassmethodBuiltins.GetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three evaluated operands, in order: the method, the instance and the owner. The
            // frame is not one of them.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single creation signature that takes no arguments. This matches createNode, which
            // accepts only an empty argument list.
            return List.of(List.of());
        }

        @Override
        public BuiltinClassmethodBuiltins.GetNode createNode(Object... arguments) {
            // Any argument passed to createNode is rejected, because the node has no constructor
            // parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public BuiltinClassmethodBuiltins.GetNode getUncachedInstance() {
            return GetNodeGen.UNCACHED;
        }

        static NodeFactory<BuiltinClassmethodBuiltins.GetNode> getInstance() {
            return GET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BuiltinClassmethodBuiltins.GetNode create() {
            return new GetNodeGen();
        }

        @NeverDefault
        public static BuiltinClassmethodBuiltins.GetNode getUncached() {
            return GetNodeGen.UNCACHED;
        }

    }

    /**
     * Factory for the name node. Unlike the get factory, it does not override getUncachedInstance.
     */
    @GeneratedBy(BuiltinClassmethodBuiltins.NameNode.class)
    static final class NameNodeFactory implements NodeFactory<BuiltinClassmethodBuiltins.NameNode> {

        private static final NameNodeFactory NAME_NODE_FACTORY_INSTANCE = new NameNodeFactory();

        private NameNodeFactory() {
        }

        @Override
        public Class<BuiltinClassmethodBuiltins.NameNode> getNodeClass() {
            return BuiltinClassmethodBuiltins.NameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One evaluated operand: the decorated method.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BuiltinClassmethodBuiltins.NameNode createNode(Object... arguments) {
            // Any argument passed to createNode is rejected, because the node has no constructor
            // parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BuiltinClassmethodBuiltins.NameNode> getInstance() {
            return NAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BuiltinClassmethodBuiltins.NameNode create() {
            return new NameNodeGen();
        }

    }

    /**
     * Factory for the qualname node, with one operand and no creation arguments.
     */
    @GeneratedBy(BuiltinClassmethodBuiltins.QualnameNode.class)
    static final class QualnameNodeFactory implements NodeFactory<BuiltinClassmethodBuiltins.QualnameNode> {

        private static final QualnameNodeFactory QUALNAME_NODE_FACTORY_INSTANCE = new QualnameNodeFactory();

        private QualnameNodeFactory() {
        }

        @Override
        public Class<BuiltinClassmethodBuiltins.QualnameNode> getNodeClass() {
            return BuiltinClassmethodBuiltins.QualnameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BuiltinClassmethodBuiltins.QualnameNode createNode(Object... arguments) {
            // Any argument passed to createNode is rejected, because the node has no constructor
            // parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BuiltinClassmethodBuiltins.QualnameNode> getInstance() {
            return QUALNAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BuiltinClassmethodBuiltins.QualnameNode create() {
            return new QualnameNodeGen();
        }

    }

    /**
     * Factory for the objclass node, with one operand and no creation arguments.
     */
    @GeneratedBy(BuiltinClassmethodBuiltins.ObjclassNode.class)
    static final class ObjclassNodeFactory implements NodeFactory<BuiltinClassmethodBuiltins.ObjclassNode> {

        private static final ObjclassNodeFactory OBJCLASS_NODE_FACTORY_INSTANCE = new ObjclassNodeFactory();

        private ObjclassNodeFactory() {
        }

        @Override
        public Class<BuiltinClassmethodBuiltins.ObjclassNode> getNodeClass() {
            return BuiltinClassmethodBuiltins.ObjclassNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BuiltinClassmethodBuiltins.ObjclassNode createNode(Object... arguments) {
            // Any argument passed to createNode is rejected, because the node has no constructor
            // parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BuiltinClassmethodBuiltins.ObjclassNode> getInstance() {
            return OBJCLASS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BuiltinClassmethodBuiltins.ObjclassNode create() {
            return new ObjclassNodeGen();
        }

    }

    /**
     * Factory for the doc node, with one operand and no creation arguments.
     */
    @GeneratedBy(BuiltinClassmethodBuiltins.DocNode.class)
    static final class DocNodeFactory implements NodeFactory<BuiltinClassmethodBuiltins.DocNode> {

        private static final DocNodeFactory DOC_NODE_FACTORY_INSTANCE = new DocNodeFactory();

        private DocNodeFactory() {
        }

        @Override
        public Class<BuiltinClassmethodBuiltins.DocNode> getNodeClass() {
            return BuiltinClassmethodBuiltins.DocNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BuiltinClassmethodBuiltins.DocNode createNode(Object... arguments) {
            // Any argument passed to createNode is rejected, because the node has no constructor
            // parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BuiltinClassmethodBuiltins.DocNode> getInstance() {
            return DOC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BuiltinClassmethodBuiltins.DocNode create() {
            return new DocNodeGen();
        }

    }

    /**
     * Factory for the text signature node, with one operand and no creation arguments.
     */
    @GeneratedBy(BuiltinClassmethodBuiltins.TextSignatureNode.class)
    static final class TextSignatureNodeFactory implements NodeFactory<BuiltinClassmethodBuiltins.TextSignatureNode> {

        private static final TextSignatureNodeFactory TEXT_SIGNATURE_NODE_FACTORY_INSTANCE = new TextSignatureNodeFactory();

        private TextSignatureNodeFactory() {
        }

        @Override
        public Class<BuiltinClassmethodBuiltins.TextSignatureNode> getNodeClass() {
            return BuiltinClassmethodBuiltins.TextSignatureNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BuiltinClassmethodBuiltins.TextSignatureNode createNode(Object... arguments) {
            // Any argument passed to createNode is rejected, because the node has no constructor
            // parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BuiltinClassmethodBuiltins.TextSignatureNode> getInstance() {
            return TEXT_SIGNATURE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BuiltinClassmethodBuiltins.TextSignatureNode create() {
            return new TextSignatureNodeGen();
        }

    }

    /**
     * Factory for the repr node, with one operand and no creation arguments. The node it creates
     * builds its format child on the first call.
     */
    @GeneratedBy(BuiltinClassmethodBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<BuiltinClassmethodBuiltins.ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<BuiltinClassmethodBuiltins.ReprNode> getNodeClass() {
            return BuiltinClassmethodBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BuiltinClassmethodBuiltins.ReprNode createNode(Object... arguments) {
            // Any argument passed to createNode is rejected, because the node has no constructor
            // parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BuiltinClassmethodBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BuiltinClassmethodBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

    }

}
