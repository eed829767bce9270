/*
 * Dispatches one argument to doObject, handing it a PythonBufferAcquireLibrary and an
 * InteropCallData chosen for that receiver. The state field says which path is live: bit 0 means a
 * linked list of CacheEntry nodes, each with a library built for some receiver; bit 1 means a
 * single uncached library with one shared InteropCallData child. On a miss, execute drops to the
 * interpreter and executeAndSpecialize adds a new entry at the head of the list while the list is
 * shorter than PythonOptions.getCallSiteInlineCacheMaxDepth(). Once that limit is hit, it discards
 * the list, clears bit 0 and sets bit 1, and no cached entry is ever added again.
 */
package com.oracle.graal.python.nodes.function.builtins.clinic;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(WritableBufferConversionNode.class)
public final class WritableBufferConversionNodeGen extends WritableBufferConversionNode {

    /**
     * Each CacheEntry keeps the shared cached-path PRaiseNode's state in bit 0 of its own state
     * field. That lets one static inlined node serve every entry, as long as the entry is passed
     * as the inlining target.
     */
    private static final InlineSupport.StateField OBJECT0_STATE_UPDATER = InlineSupport.StateField.create(CacheEntry.lookup_(), "state");
    private static final PRaiseNode INLINED_CACHE0_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, OBJECT0_STATE_UPDATER.subUpdater(0, 1)));
    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
    /**
     * The uncached-path PRaiseNode keeps its state in this node's state field from bit 2 up. Bits
     * 0 and 1 are the two specialization flags, so the two uses never overlap.
     */
    private static final PRaiseNode INLINED_UNCACHED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_UPDATER.subUpdater(2, 1)));
    /**
     * Gives volatile reads and compare-and-set on the cache head, which executeAndSpecialize needs
     * to add entries without losing a concurrent update.
     */
    static final InlineSupport.ReferenceField<CacheEntry> CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cache", CacheEntry.class);
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_FACTORY = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    /**
     * Bit 0 means cached entries are active, bit 1 means the uncached path is active, and bit 2
     * holds the uncached raise node's state; zero means nothing has been specialized yet.
     */
    @CompilationFinal @UnsafeAccessedField private int state;
    
    /**
     * Head of the entry list; the newest entry comes first because each new entry links to the
     * previous head.
     */
    @UnsafeAccessedField @Child private CacheEntry cache;
    
    /**
     * Stays null until the switch to the uncached path; after that it is the only InteropCallData
     * in use.
     */
    @Child private InteropCallData uncachedCallData;

    private WritableBufferConversionNodeGen(java.lang.String builtinName) {
        super(builtinName);
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    @ExplodeLoop
    public Object execute(VirtualFrame frameValue, Object objectValue) {
        int stateValue0 = this.state;
        if ((stateValue0 & 0b11) != 0 /* is-active doObject(VirtualFrame, Object, Node, PythonContext, InteropCallData, PythonBufferAcquireLibrary, PRaiseNode) */) {
            if ((stateValue0 & 0b1) != 0 /* is-active doObject(VirtualFrame, Object, Node, PythonContext, InteropCallData, PythonBufferAcquireLibrary, PRaiseNode) */) {
                CacheEntry current = cache;
                while (current != null) {
                    // The first entry whose library accepts the receiver handles it, so newer
                    // entries are checked before older ones.
                    if (current.acquireLib.accepts(objectValue)) {
                        // The entry, not this node, is the inlining target, so the shared raise
                        // node reads and writes its state bit in that entry.
                        Node inliningTarget__ = (current);
                        PythonContext context = (PythonContext.get(current));
                        return this.doObject(frameValue, objectValue, inliningTarget__, context, current.callData, current.acquireLib, INLINED_CACHE0_RAISE_NODE);
                    }
                    current = current.next;
                }
            }
            if ((stateValue0 & 0b10) != 0 /* is-active doObject(VirtualFrame, Object, Node, PythonContext, InteropCallData, PythonBufferAcquireLibrary, PRaiseNode) */) {
                InteropCallData callData = uncachedCallData;
                // If bit 1 is seen while the field is still null, the call falls through to
                // respecialization rather than passing a null call data.
                if (callData != null) {
                    EncapsulatingNodeReference ref = EncapsulatingNodeReference.getCurrent();
                    // Makes this node the current encapsulating node while the uncached library
                    // runs; the finally block restores the previous one even if doObject throws.
                    Node prev = ref.set(this);
                    try {
                        Node inliningTarget__ = (this);
                        PythonContext context = (PythonContext.get(this));
                        return this.doObject(frameValue, objectValue, inliningTarget__, context, callData, PYTHON_BUFFER_ACQUIRE_LIBRARY_FACTORY.getUncached(), INLINED_UNCACHED_RAISE_NODE);
                    } finally {
                        ref.set(prev);
                    }
                }
            }
        }
        // Reached when no path is active or no cached entry accepts the receiver; compiled code is
        // invalidated before the node state changes.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, objectValue);
    }

    private Object executeAndSpecialize(VirtualFrame frameValue, Object objectValue) {
        int stateValue0 = this.state;
        // Once the uncached path is active, the cached list is skipped entirely.
        if ((stateValue0 & 0b10) == 0 /* is-not-active doObject(VirtualFrame, Object, Node, PythonContext, InteropCallData, PythonBufferAcquireLibrary, PRaiseNode) */) {
            while (true) {
                int count0_ = 0;
                // originalCache keeps the head seen here so the compareAndSet below can tell
                // whether another thread changed it.
                CacheEntry current = (CacheEntry) CACHE_UPDATER.getVolatile(this);
                CacheEntry originalCache = current;
                Node inliningTarget__ = null;
                PythonContext context = null;
                while (current != null) {
                    if (current.acquireLib.accepts(objectValue)) {
                        inliningTarget__ = (current);
                        context = (PythonContext.get(current));
                        break;
                    }
                    current = current.next;
                    count0_++;
                }
                if (current == null) {
                    // For example, with a maximum depth of 3 and three entries that all reject the
                    // receiver, count0_ ends at 3 and the test fails. No entry is added and
                    // control goes on to the uncached path.
                    if (count0_ < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                        current = insert(new CacheEntry(originalCache));
                        inliningTarget__ = (current);
                        context = (PythonContext.get(current));
                        InteropCallData callData__shared = current.insert(InteropCallData.createFor(current));
                        current.callData = (Objects.requireNonNull(callData__shared, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                        // The library is created for this receiver, so its accepts check decides
                        // which later receivers this entry handles.
                        PythonBufferAcquireLibrary acquireLib__shared = current.insert((PythonBufferAcquireLibrary) PYTHON_BUFFER_ACQUIRE_LIBRARY_FACTORY.create(objectValue));
                        current.acquireLib = (Objects.requireNonNull(acquireLib__shared, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                        // If another thread has replaced the head, the entry just built is dropped
                        // and the outer loop rescans from the new head.
                        if (!CACHE_UPDATER.compareAndSet(this, originalCache, current)) {
                            /* The cache was changed concurrently; retry. */
                            continue;
                        }
                        stateValue0 = stateValue0 | 0b1 /* add-active doObject(VirtualFrame, Object, Node, PythonContext, InteropCallData, PythonBufferAcquireLibrary, PRaiseNode) */;
                        this.state = stateValue0;
                    }
                }
                // current is non-null either because an existing entry accepted the receiver or
                // because a new one was installed; state is written only if bit 0 was not already
                // set.
                if (current != null) {
                    int oldState = stateValue0;
                    stateValue0 = stateValue0 | 0b1 /* add-active doObject(VirtualFrame, Object, Node, PythonContext, InteropCallData, PythonBufferAcquireLibrary, PRaiseNode) */;
                    if (oldState != stateValue0) {
                        this.state = stateValue0;
                    }
                    return doObject(frameValue, objectValue, inliningTarget__, context, current.callData, current.acquireLib, INLINED_CACHE0_RAISE_NODE);
                }
                // Only reached when current is null, meaning the depth limit stopped a new entry,
                // so execution falls through to the uncached path.
                break;
            }
        }
        PythonBufferAcquireLibrary acquireLib__shared = null;
        PythonContext context = null;
        Node inliningTarget__ = null;
        EncapsulatingNodeReference ref = EncapsulatingNodeReference.getCurrent();
        Node prev = ref.set(this);
        try {
            inliningTarget__ = (this);
            context = (PythonContext.get(this));
            InteropCallData callData__shared = insert(InteropCallData.createFor(this));
            Objects.requireNonNull(callData__shared, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Ensures the new InteropCallData is fully stored before it is published in
            // uncachedCallData, so a thread that reads the field sees an initialised node.
            VarHandle.storeStoreFence();
            uncachedCallData = callData__shared;
            acquireLib__shared = (PYTHON_BUFFER_ACQUIRE_LIBRARY_FACTORY.getUncached());
            // Clearing the list and bit 0 while setting bit 1 leaves execute with only the
            // uncached branch from now on.
            this.cache = (null);
            stateValue0 = (stateValue0 & 0xfffffffe /* remove-active doObject(VirtualFrame, Object, Node, PythonContext, InteropCallData, PythonBufferAcquireLibrary, PRaiseNode) */) | 0b10 /* add-active doObject(VirtualFrame, Object, Node, PythonContext, InteropCallData, PythonBufferAcquireLibrary, PRaiseNode) */;
            this.state = stateValue0;
            return doObject(frameValue, objectValue, inliningTarget__, context, callData__shared, acquireLib__shared, INLINED_UNCACHED_RAISE_NODE);
        } finally {
            ref.set(prev);
        }
    }

    @NeverDefault
    public static WritableBufferConversionNode create(java.lang.String builtinName) {
        return new WritableBufferConversionNodeGen(builtinName);
    }

    /**
     * Holds one cached receiver's library and call data, plus a link to the next older entry.
     */
    @GeneratedBy(WritableBufferConversionNode.class)
    @DenyReplace
    private static final class CacheEntry extends Node implements SpecializationDataNode {

        @Child CacheEntry next;
        /**
         * Holds only the cached raise node's state bit, through OBJECT0_STATE_UPDATER.
         */
        @CompilationFinal @UnsafeAccessedField private int state;
        @Child InteropCallData callData;
        @Child PythonBufferAcquireLibrary acquireLib;

        CacheEntry(CacheEntry next) {
            this.next = next;
        }

        /**
         * Provides lookup access to the private state field so OBJECT0_STATE_UPDATER can be
         * created from the outer class.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

}
