/*
 * Deletes a name from a globals object that must be a PDict, choosing between a path bound to one
 * remembered globals dict and a general path for any PDict. executeWithGlobalsImpl reads the
 * state_ bits and runs whichever path is already enabled; otherwise it falls back to the
 * interpreter, and executeAndSpecialize picks a path, records it in state_, and runs it. Bit 0
 * marks the remembered-dict path, bit 1 the general path, and bits 2 to 4 belong to the inlined
 * delete-item and raise helpers. Once the general path is enabled, the remembered dict is dropped
 * and not cached again. Uncached always takes the general path with uncached helpers.
 */
package com.oracle.graal.python.nodes.frame;

import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.lib.PyObjectDelItem;
import com.oracle.graal.python.lib.PyObjectDelItemNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;

@GeneratedBy(DeleteGlobalNode.class)
public final class DeleteGlobalNodeGen extends DeleteGlobalNode {

    /**
     * Single int shared by this node's own path bits and the inlined helpers, each of which is
     * given its own bit range.
     */
    private static final StateField STATE_UPDATER = StateField.create(MethodHandles.lookup(), "state_");
    /**
     * The inlined delete-item helper owns two state bits starting at bit 2, and stores its child
     * nodes in the two fields named here.
     */
    private static final PyObjectDelItem INLINED_DEL_ITEM = PyObjectDelItemNodeGen.inline(InlineTarget.create(PyObjectDelItem.class, STATE_UPDATER.subUpdater(2, 2), ReferenceField.create(MethodHandles.lookup(), "delItemSetSubscript_", ListBuiltins.SetSubscriptNode.class), ReferenceField.create(MethodHandles.lookup(), "delItemNode_", Node.class)));
    /**
     * The inlined raise helper uses one state bit, bit 4, just above the delete-item helper's
     * range.
     */
    private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_UPDATER.subUpdater(4, 1)));
    /**
     * Written with compareAndSet in executeAndSpecialize, so a concurrent specialization that
     * replaced the cache forces a retry instead of being overwritten.
     */
    static final ReferenceField<DeleteDictCachedData> DELETE_DICT_CACHED_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "deleteDictCachedCache_", DeleteDictCachedData.class);
    private static final Uncached UNCACHED = new Uncached();

    @CompilationFinal @UnsafeAccessedField private int state_;
    @Child @UnsafeAccessedField private ListBuiltins.SetSubscriptNode delItemSetSubscript_;
    @Child @UnsafeAccessedField private Node delItemNode_;
    @Child @UnsafeAccessedField private DeleteDictCachedData deleteDictCachedCache_;

    private DeleteGlobalNodeGen() {
    }

    @Override
    @InliningRoot
    public void executeWithGlobalsImpl(VirtualFrame frameValue, Object globalsValue, TruffleString nameValue) {
        int state_0 = state_;
        // Bits 0b11 cover both dict paths; a non-PDict argument or an unspecialized node skips
        // straight to executeAndSpecialize.
        if ((state_0 & 0b11) != 0 /* is-active deleteDictCached || deleteDict */ && globalsValue instanceof PDict) {
            PDict globalsValue_ = (PDict) globalsValue;
            if ((state_0 & 0b1) != 0 /* is-active deleteDictCached(VirtualFrame, PDict, TruffleString, Node, PDict, PyObjectDelItem, PRaiseNode) */) {
                DeleteDictCachedData s1_cache = deleteDictCachedCache_;
                if (s1_cache != null) {
                    PDict s1_cachedGlobals__;
                    // The reference is weak, so get() returns null once the dict has been
                    // collected, and the guard below then fails.
                    s1_cachedGlobals__ = (PDict) s1_cache.weakCachedGlobals.get();
                    // The remembered-dict path is only ever created in single-context mode, so
                    // this guard input must give the same answer on every call.
                    assert DSLSupport.assertIdempotence(this.isSingleContext());
                    // An identity match is required; an equal but distinct dict falls through to
                    // the general path check or to respecialization.
                    if ((s1_cachedGlobals__ != null) && (globalsValue_ == s1_cachedGlobals__)) {
                        Node inliningTarget = this;
                        DeleteGlobalNode.deleteDictCached(frameValue, globalsValue_, nameValue, inliningTarget, s1_cachedGlobals__, INLINED_DEL_ITEM, INLINED_RAISE_NODE);
                        return;
                    }
                }
            }
            if ((state_0 & 0b10) != 0 /* is-active deleteDict(VirtualFrame, PDict, TruffleString, Node, PyObjectDelItem, PRaiseNode) */) {
                Node inliningTarget = this;
                DeleteGlobalNode.deleteDict(frameValue, globalsValue_, nameValue, inliningTarget, INLINED_DEL_ITEM, INLINED_RAISE_NODE);
                return;
            }
        }
        // No enabled path accepted these arguments, so any compiled code built on the current
        // state is invalidated before state_ changes.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frameValue, globalsValue, nameValue);
    }

    private void executeAndSpecialize(VirtualFrame frameValue, Object globalsValue, TruffleString nameValue) {
        int state_0 = state_;
        if (globalsValue instanceof PDict) {
            PDict globalsValue_ = (PDict) globalsValue;
            PDict s1_cachedGlobals__ = null;
            Node inliningTarget = null;
            // Once the general path is active it accepts every PDict, so no new remembered-dict
            // entry is considered.
            if ((state_0 & 0b10) == 0 /* is-not-active deleteDict(VirtualFrame, PDict, TruffleString, Node, PyObjectDelItem, PRaiseNode) */) {
                while (true) {
                    int deleteDictCached_cacheCount = 0;
                    DeleteDictCachedData s1_old = DELETE_DICT_CACHED_CACHE_UPDATER.getVolatile(this);
                    DeleteDictCachedData s1_cache = s1_old;
                    if (s1_cache != null) {
                        s1_cachedGlobals__ = (PDict) s1_cache.weakCachedGlobals.get();
                        assert DSLSupport.assertIdempotence(this.isSingleContext());
                        if ((s1_cachedGlobals__ != null) && (globalsValue_ == s1_cachedGlobals__)) {
                            inliningTarget = this;
                        } else {
                            // A stale or non-matching entry counts toward the limit of one entry,
                            // so a second distinct globals dict leads to the general path.
                            deleteDictCached_cacheCount += 1;
                            s1_cache = null;
                        }
                    }
                    // A new entry is made only when no entry exists yet and the context is single;
                    // in multi-context mode the general path is used from the first call.
                    if (s1_cache == null && deleteDictCached_cacheCount < 1 && this.isSingleContext()) {
                        TruffleWeakReference<PDict> s1_cachedGlobals___ = new TruffleWeakReference<>(globalsValue_);
                        s1_cachedGlobals__ = (PDict) s1_cachedGlobals___.get();
                        if ((s1_cachedGlobals__ != null) && (globalsValue_ == s1_cachedGlobals__)) {
                            // insert adopts the data node as a child of this node before it is
                            // published through the field.
                            s1_cache = insert(new DeleteDictCachedData());
                            inliningTarget = this;
                            s1_cache.weakCachedGlobals = s1_cachedGlobals___;
                            // Another thread changed the cache field since it was read; the loop
                            // rereads it and decides again.
                            if (!DELETE_DICT_CACHED_CACHE_UPDATER.compareAndSet(this, s1_old, s1_cache)) {
                                continue;
                            }
                            state_0 |= 0b1 /* add-active deleteDictCached(VirtualFrame, PDict, TruffleString, Node, PDict, PyObjectDelItem, PRaiseNode) */;
                            state_ = state_0;
                        }
                    }
                    // Reached either with a matching existing entry or with one just published;
                    // both run the remembered-dict path.
                    if (s1_cache != null) {
                        if ((state_0 & 0b1) == 0 /* is-not-active deleteDictCached(VirtualFrame, PDict, TruffleString, Node, PDict, PyObjectDelItem, PRaiseNode) */) {
                            state_0 |= 0b1 /* add-active deleteDictCached(VirtualFrame, PDict, TruffleString, Node, PDict, PyObjectDelItem, PRaiseNode) */;
                            state_ = state_0;
                        }
                        DeleteGlobalNode.deleteDictCached(frameValue, globalsValue_, nameValue, inliningTarget, s1_cachedGlobals__, INLINED_DEL_ITEM, INLINED_RAISE_NODE);
                        return;
                    }
                    break;
                }
            }
            // Switching to the general path clears the cached entry and bit 0, so the fast path
            // afterwards only checks bit 1.
            deleteDictCachedCache_ = null;
            state_0 = state_0 & 0xfffffffe /* remove-active deleteDictCached(VirtualFrame, PDict, TruffleString, Node, PDict, PyObjectDelItem, PRaiseNode) */;
            inliningTarget = this;
            state_0 = state_0 | 0b10 /* add-active deleteDict(VirtualFrame, PDict, TruffleString, Node, PyObjectDelItem, PRaiseNode) */;
            state_ = state_0;
            DeleteGlobalNode.deleteDict(frameValue, globalsValue_, nameValue, inliningTarget, INLINED_DEL_ITEM, INLINED_RAISE_NODE);
            return;
        }
        // Only PDict globals are supported; for example, globals given as a non-PDict mapping ends
        // here.
        throw new UnsupportedSpecializationException(this, null, globalsValue, nameValue);
    }

    /**
     * Building the exception is kept out of compiled code; the uncached variant reports
     * unsupported globals through this method.
     */
    @TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node,
                        Object globalsValue, Object nameValue) {
        return new UnsupportedSpecializationException(node, null, globalsValue, nameValue);
    }

    /**
     * Each call returns a fresh node with state_ zero, so its first execution always specializes.
     */
    @NeverDefault
    public static DeleteGlobalNode create() {
        return new DeleteGlobalNodeGen();
    }

    @NeverDefault
    public static DeleteGlobalNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(DeleteGlobalNode.class)
    @DenyReplace
    private static final class DeleteDictCachedData extends Node implements SpecializationDataNode {

        /**
         * Weak so the cache does not keep the globals dict alive; compilation-final so compiled
         * code can treat the reference as a constant.
         */
        @CompilationFinal TruffleWeakReference<PDict> weakCachedGlobals;

        DeleteDictCachedData() {
        }
    }

    @GeneratedBy(DeleteGlobalNode.class)
    @DenyReplace
    private static final class Uncached extends DeleteGlobalNode implements UnadoptableNode {

        @Override
        public void executeWithGlobalsImpl(VirtualFrame frameValue, Object globalsValue, TruffleString nameValue) {
            // The uncached variant is meant for interpreter execution, so every call leaves
            // compiled code first.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (globalsValue instanceof PDict) {
                PDict globalsValue_ = (PDict) globalsValue;
                {
                    Node inliningTarget = this;
                    // No caching is possible here, so the general dict path runs with uncached
                    // helper nodes on each call.
                    DeleteGlobalNode.deleteDict(frameValue, globalsValue_, nameValue, inliningTarget, PyObjectDelItem.getUncached(), PRaiseNode.getUncached());
                    return;
                }
            }
            throw newUnsupportedSpecializationException(this, globalsValue, nameValue);
        }
    }
}
