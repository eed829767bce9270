/*
 * Supplies concrete nodes for five TRegexUtil node types, each handing a foreign object to an
 * InteropLibrary-based static helper: reading a member, calling an exec method with or without a
 * max index, reading an is-match flag, and calling a group-boundaries method. Each factory offers
 * a shared uncached instance that looks up a library on every call, and an inlined variant that
 * keeps a 2-bit state and one reference field in its host node. The inlined variant first caches a
 * single library for the first receiver it sees. When a receiver arrives that the cache does not
 * accept, it drops the cache and switches to the uncached path for good. Cache installation uses
 * compare-and-set, so a thread that loses a race retries instead of overwriting another thread's
 * cache.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.util.Objects;

/**
 * Holder only: each nested class is an independent factory with its own UNCACHED instance and its
 * own resolved library factory, and none of them share state.
 */
@GeneratedBy(TRegexUtil.class)
public final class TRegexUtilFactory {

    /**
     * Factory for InteropReadMemberNode. Every path ends in
     * TRegexUtil.InteropReadMemberNode.read(foreign, member, library); the paths differ only in
     * where the library comes from.
     */
    @GeneratedBy(TRegexUtil.InteropReadMemberNode.class)
    @SuppressWarnings({"unused", "javadoc", "static-method"})
    public static final class InteropReadMemberNodeGen {

        // One stateless, unadoptable instance serves every caller of getUncached, because it keeps
        // no cache and needs no parent node.
        private static final Uncached UNCACHED = new Uncached();

        // Resolved once per factory. It is used both to create a receiver-specialized library for
        // the cache and to fetch a per-call uncached library.
        private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY = LibraryFactory.resolve(InteropLibrary.class);

        @NeverDefault
        public static TRegexUtil.InteropReadMemberNode getUncached() {
            return UNCACHED;
        }

        // The host must reserve two state bits and one Node reference. Bit 0 marks the
        // cached-library path as active and bit 1 the uncached path, and the reference holds the
        // cache node; the target passes them to the Inlined constructor.
        @NeverDefault
        public static TRegexUtil.InteropReadMemberNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TRegexUtil.InteropReadMemberNode.class)
        @DenyReplace
        private static final class Inlined extends TRegexUtil.InteropReadMemberNode implements UnadoptableNode {

            /**
             * A state of 0b00 means not yet specialized, 0b01 means try the cached library first,
             * and 0b10 means every call takes readUncached.
             */
            private final InlineSupport.StateField state;
            /**
             * Holds at most one ReadCacheNode. It is null before the first specialization and
             * again after the switch to the uncached path.
             */
            private final InlineSupport.ReferenceField<TRegexUtilFactory.InteropReadMemberNodeGen.ReadCacheNode> readCache;

            private Inlined(InlineSupport.InlineTarget target) {
                // Indexes 0 and 1 follow the order of the RequiredFields declared on inline: the
                // state field first, then the reference.
                assert target.getTargetClass().isAssignableFrom(TRegexUtil.InteropReadMemberNode.class);
                state = target.getState(0, 2);
                readCache = target.getReference(1, TRegexUtilFactory.InteropReadMemberNodeGen.ReadCacheNode.class);
            }

            @Override
            public Object execute(Node thisNode_, Object foreign, String member) {
                // Example: with state 0b00 the call skips both checks and specializes; 0b01 tries
                // the cached library; 0b10 goes to readUncached. The specialization code clears
                // bit 0 whenever it sets bit 1, so it does not set the two together.
                int state_execute_0 = state.get(thisNode_);
                if ((state_execute_0 & 0b11) != 0  /* is-not state_execute_0 == 0 */) {
                    if ((state_execute_0 & 0b1) != 0 /* is-state_execute_0 read(Object, String, InteropLibrary) */) {
                        TRegexUtilFactory.InteropReadMemberNodeGen.ReadCacheNode readCache_cache = (this.readCache.get(thisNode_));
                        // The null check is needed because the state and the reference are
                        // separate fields. If accepts rejects the receiver and bit 1 is clear,
                        // control falls through to specialization.
                        if (readCache_cache != null && readCache_cache.interop.accepts(foreign)) {
                            return TRegexUtil.InteropReadMemberNode.read(foreign, member, readCache_cache.interop);
                        }
                    }
                    if ((state_execute_0 & 0b10) != 0 /* is-state_execute_0 readUncached(Object, String, InteropLibrary) */) {
                        return readUncached(state_execute_0, thisNode_, foreign, member);
                    }
                }
                // A miss means the specialization state is about to change, so compiled code built
                // on the old state is invalidated before executeAndSpecialize runs in the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(thisNode_, foreign, member);
            }

            /**
             * Runs outside compiled code. The library is looked up for this exact receiver on each
             * call, so any receiver is handled.
             */
            @CompilerDirectives.TruffleBoundary
            private Object readUncached(int state_execute_0, Node thisNode_, Object foreign, String member) {
                EncapsulatingNodeReference encapsulating_;
                Node prev_;
                encapsulating_ = EncapsulatingNodeReference.getCurrent();
                // Makes thisNode_ the encapsulating node while the uncached library runs, so
                // anything it reports refers to this call site. The finally block restores the
                // previous node even if read throws.
                prev_ = encapsulating_.set(thisNode_);
                try {
                    InteropLibrary interopUncached = (InteropLibrary) INTEROP_LIBRARY.getUncached(foreign);
                    return TRegexUtil.InteropReadMemberNode.read(foreign, member, interopUncached);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Installs or reuses the single cached library, or switches to the uncached path.
             * Example: a first call with receiver A creates a cache for A and sets state to 0b01.
             * A later call with B, which A's library rejects, counts one miss, skips creation, and
             * leaves state 0b10 with a null cache.
             */
            private Object executeAndSpecialize(Node thisNode_, Object foreign, String member) {
                int state_execute_0 = state.get(thisNode_);
                // Once bit 1 is set, this method skips the loop and goes straight to the uncached
                // transition, so caching is not tried again.
                if ((state_execute_0 & 0b10) == 0 /* is-not state_execute_0 readUncached(Object, String, InteropLibrary) */) {
                    while (true) {
                        // Counts existing caches that rejected the receiver. The limit is 1, so a
                        // single rejection is enough to stop a second cache from being built.
                        int count0_ = 0;
                        // The volatile read pairs with the compare-and-set below, so a cache
                        // published by another thread is seen here.
                        TRegexUtilFactory.InteropReadMemberNodeGen.ReadCacheNode readCache_cache = ((TRegexUtilFactory.InteropReadMemberNodeGen.ReadCacheNode) (readCache.getVolatile(thisNode_)));
                        // Kept as the expected value for compareAndSet, because readCache_cache
                        // itself may be set to null just below.
                        TRegexUtilFactory.InteropReadMemberNodeGen.ReadCacheNode readCache_original = readCache_cache;
                        if (readCache_cache != null && !readCache_cache.interop.accepts(foreign)) {
                            count0_++;
                            readCache_cache = null;
                        }
                        // Holds only when no cache existed at all; a rejected cache has already
                        // raised count0_ to 1 and blocks creation.
                        if (readCache_cache == null && count0_ < (1)) {
                            // The cache node is adopted under thisNode_ first and the library is
                            // then inserted under the cache node, so the library node has a parent
                            // chain up to the host.
                            readCache_cache = (TRegexUtilFactory.InteropReadMemberNodeGen.ReadCacheNode) thisNode_.insert(new TRegexUtilFactory.InteropReadMemberNodeGen.ReadCacheNode());
                            // create(foreign) yields a library specialized to this receiver's
                            // kind; it is reused as long as accepts holds for later receivers.
                            InteropLibrary interop__ = (InteropLibrary) readCache_cache.insert((INTEROP_LIBRARY.create(foreign)));
                            // A null library would break the accepts checks on the fast path, so
                            // construction fails here instead.
                            Objects.requireNonNull(interop__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            readCache_cache.interop = interop__;
                            // another thread changed the cache meanwhile; retry with the current value
                            if (!readCache.compareAndSet(thisNode_, readCache_original, readCache_cache)) {
                                // The node built in this iteration is discarded. The loop rereads
                                // the field, which may now hold another thread's cache that
                                // accepts the receiver.
                                continue;
                            }
                            // The state bit is set only after the reference is published, so a
                            // reader that sees bit 0 finds a cache unless it is later cleared.
                            state_execute_0 = state_execute_0 | 0b1 /* add-active state_execute_0 read(Object, String, InteropLibrary) */;
                            state.set(thisNode_, state_execute_0);
                        }
                        // Also reached without creating anything, when a cache installed earlier,
                        // possibly by another thread, accepts the receiver.
                        if (readCache_cache != null) {
                            // The state is stored only if bit 0 was newly added, which avoids a
                            // redundant write when the bit is already set.
                            int state_execute_0_previous = state_execute_0;
                            state_execute_0 = state_execute_0 | 0b1 /* set-active state_execute_0 read(Object, String, InteropLibrary) */;
                            if (state_execute_0_previous != state_execute_0) {
                                state.set(thisNode_, state_execute_0);
                            }
                            return TRegexUtil.InteropReadMemberNode.read(foreign, member, readCache_cache.interop);
                        }
                        // Reached only when the existing cache rejected the receiver; control
                        // falls through to the uncached transition.
                        break;
                    }
                }
                InteropLibrary interopUncached = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(thisNode_);
                try {
                    // Looked up inside the try, so the encapsulating node is restored even if the
                    // lookup or the read fails.
                    interopUncached = (InteropLibrary) INTEROP_LIBRARY.getUncached(foreign);
                    // The reference is cleared so the cached library is no longer held once the
                    // uncached path takes over.
                    readCache.set(thisNode_, null);
                    // The mask 0xfffffffe keeps every bit except bit 0. For example, 0b01 becomes
                    // 0b00 here and then 0b10 on the next line.
                    state_execute_0 = (state_execute_0 & 0xfffffffe) /* remove-active state_execute_0 read(Object, String, InteropLibrary) */;
                    state_execute_0 = state_execute_0 | 0b10 /* add-active state_execute_0 readUncached(Object, String, InteropLibrary) */;
                    state.set(thisNode_, state_execute_0);
                    return TRegexUtil.InteropReadMemberNode.read(foreign, member, interopUncached);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

        }
        // Holder for the one cached library, so that the library can be adopted as a child and sit
        // in the host's node tree.
        @GeneratedBy(TRegexUtil.InteropReadMemberNode.class)
        @DenyReplace
        private static final class ReadCacheNode extends Node implements DSLSupport.SpecializationDataNode {
            /**
             * Assigned once, before the holder is published through compareAndSet.
             */
            @Child InteropLibrary interop;
            ReadCacheNode() {
            }
        }

        @GeneratedBy(TRegexUtil.InteropReadMemberNode.class)
        @DenyReplace
        private static final class Uncached extends TRegexUtil.InteropReadMemberNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Node thisNode_, Object foreign, String member) {
                // Resolves the library for the given receiver on every call and never caches it;
                // the call stays behind a boundary.
                return TRegexUtil.InteropReadMemberNode.read(foreign, member, INTEROP_LIBRARY.getUncached(foreign));
            }
        }
    }

    /**
     * Factory for InvokeExecMethodNode. All paths call TRegexUtil.InvokeExecMethodNode.exec with
     * the pattern and offset passed through unchanged; only the library source differs.
     */
    @GeneratedBy(TRegexUtil.InvokeExecMethodNode.class)
    @SuppressWarnings({"unused", "javadoc", "static-method"})
    public static final class InvokeExecMethodNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        // Used to build the per-receiver cached library and to obtain uncached libraries on the
        // slow path.
        private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY = LibraryFactory.resolve(InteropLibrary.class);

        @NeverDefault
        public static TRegexUtil.InvokeExecMethodNode getUncached() {
            return UNCACHED;
        }

        // Requires the same layout as the other factories here: two state bits (cached, uncached)
        // and one reference for ExecCacheNode.
        @NeverDefault
        public static TRegexUtil.InvokeExecMethodNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TRegexUtil.InvokeExecMethodNode.class)
        @DenyReplace
        private static final class Inlined extends TRegexUtil.InvokeExecMethodNode implements UnadoptableNode {

            /**
             * Bit 0 means execCache is tried first, bit 1 means calls always go through
             * execUncached, and 0 means not yet specialized.
             */
            private final InlineSupport.StateField state;
            private final InlineSupport.ReferenceField<TRegexUtilFactory.InvokeExecMethodNodeGen.ExecCacheNode> execCache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TRegexUtil.InvokeExecMethodNode.class);
                // The two state bits occupy the first required field, and the cache reference is
                // the second.
                state = target.getState(0, 2);
                execCache = target.getReference(1, TRegexUtilFactory.InvokeExecMethodNodeGen.ExecCacheNode.class);
            }

            @Override
            public Object execute(Node thisNode_, Object foreign, TruffleString pattern, int offset) {
                // A non-zero state lets a call skip specialization, provided the cached library
                // accepts the receiver or the uncached bit is set.
                int state_execute_0 = state.get(thisNode_);
                if ((state_execute_0 & 0b11) != 0  /* is-not state_execute_0 == 0 */) {
                    if ((state_execute_0 & 0b1) != 0 /* is-state_execute_0 exec(Object, TruffleString, int, InteropLibrary) */) {
                        TRegexUtilFactory.InvokeExecMethodNodeGen.ExecCacheNode execCache_cache = (this.execCache.get(thisNode_));
                        // The cache is checked for null separately from bit 0 because the two
                        // fields are read independently.
                        if (execCache_cache != null && execCache_cache.interop.accepts(foreign)) {
                            return TRegexUtil.InvokeExecMethodNode.exec(foreign, pattern, offset, execCache_cache.interop);
                        }
                    }
                    // Any receiver works here, since execUncached resolves its library per call.
                    if ((state_execute_0 & 0b10) != 0 /* is-state_execute_0 execUncached(Object, TruffleString, int, InteropLibrary) */) {
                        return execUncached(state_execute_0, thisNode_, foreign, pattern, offset);
                    }
                }
                // Invalidates compiled code before the state changes, so compiled code does not
                // keep running on outdated specialization assumptions.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(thisNode_, foreign, pattern, offset);
            }

            /**
             * Kept out of compiled code; pattern and offset pass through unchanged to exec.
             */
            @CompilerDirectives.TruffleBoundary
            private Object execUncached(int state_execute_0, Node thisNode_, Object foreign, TruffleString pattern, int offset) {
                EncapsulatingNodeReference encapsulating_;
                Node prev_;
                encapsulating_ = EncapsulatingNodeReference.getCurrent();
                // While exec runs, thisNode_ is the current encapsulating node; the previous one
                // is restored in the finally block.
                prev_ = encapsulating_.set(thisNode_);
                try {
                    InteropLibrary interopUncached = (InteropLibrary) INTEROP_LIBRARY.getUncached(foreign);
                    return TRegexUtil.InvokeExecMethodNode.exec(foreign, pattern, offset, interopUncached);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Same transition rules as the member-read node: the first receiver gets a cache, and
             * the first rejected receiver moves the node permanently to uncached mode (state 0b10,
             * execCache null).
             */
            private Object executeAndSpecialize(Node thisNode_, Object foreign, TruffleString pattern, int offset) {
                int state_execute_0 = state.get(thisNode_);
                // After the switch to uncached, the loop is skipped and each respecialization call
                // ends in the uncached branch.
                if ((state_execute_0 & 0b10) == 0 /* is-not state_execute_0 execUncached(Object, TruffleString, int, InteropLibrary) */) {
                    while (true) {
                        // Reset on each retry, so a lost compare-and-set does not count as a
                        // rejection.
                        int count0_ = 0;
                        TRegexUtilFactory.InvokeExecMethodNodeGen.ExecCacheNode execCache_cache = ((TRegexUtilFactory.InvokeExecMethodNodeGen.ExecCacheNode) (execCache.getVolatile(thisNode_)));
                        TRegexUtilFactory.InvokeExecMethodNodeGen.ExecCacheNode execCache_original = execCache_cache;
                        // A cache that rejects this receiver is counted and discarded for this
                        // attempt; because the limit is 1, no replacement is built.
                        if (execCache_cache != null && !execCache_cache.interop.accepts(foreign)) {
                            count0_++;
                            execCache_cache = null;
                        }
                        // Only a node with no cache yet gets one; a rejected cache does not reach
                        // this block.
                        if (execCache_cache == null && count0_ < (1)) {
                            // The holder is adopted first so that the library inserted into it
                            // gets a parent.
                            execCache_cache = (TRegexUtilFactory.InvokeExecMethodNodeGen.ExecCacheNode) thisNode_.insert(new TRegexUtilFactory.InvokeExecMethodNodeGen.ExecCacheNode());
                            InteropLibrary interop__ = (InteropLibrary) execCache_cache.insert((INTEROP_LIBRARY.create(foreign)));
                            Objects.requireNonNull(interop__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            execCache_cache.interop = interop__;
                            // another thread changed the cache meanwhile; retry with the current value
                            if (!execCache.compareAndSet(thisNode_, execCache_original, execCache_cache)) {
                                // Another thread published a cache first, so the loop rereads the
                                // field and may reuse that cache.
                                continue;
                            }
                            // Set only after a successful publish, so bit 0 is not visible before
                            // the cache is.
                            state_execute_0 = state_execute_0 | 0b1 /* add-active state_execute_0 exec(Object, TruffleString, int, InteropLibrary) */;
                            state.set(thisNode_, state_execute_0);
                        }
                        // A cache found already in place, for example one installed by a racing
                        // thread, is used directly without building another.
                        if (execCache_cache != null) {
                            int state_execute_0_previous = state_execute_0;
                            state_execute_0 = state_execute_0 | 0b1 /* set-active state_execute_0 exec(Object, TruffleString, int, InteropLibrary) */;
                            // The state is stored only when bit 0 changes from clear to set.
                            if (state_execute_0_previous != state_execute_0) {
                                state.set(thisNode_, state_execute_0);
                            }
                            return TRegexUtil.InvokeExecMethodNode.exec(foreign, pattern, offset, execCache_cache.interop);
                        }
                        // Leaving the loop means the only cache rejected the receiver.
                        break;
                    }
                }
                // Uncached transition: bit 0 is cleared, bit 1 is set and the cache reference is
                // dropped, all before exec runs, so the state changes even if exec throws.
                InteropLibrary interopUncached = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(thisNode_);
                try {
                    interopUncached = (InteropLibrary) INTEROP_LIBRARY.getUncached(foreign);
                    execCache.set(thisNode_, null);
                    // Clears only bit 0, for example 0b01 to 0b00, before bit 1 is added.
                    state_execute_0 = (state_execute_0 & 0xfffffffe) /* remove-active state_execute_0 exec(Object, TruffleString, int, InteropLibrary) */;
                    state_execute_0 = state_execute_0 | 0b10 /* add-active state_execute_0 execUncached(Object, TruffleString, int, InteropLibrary) */;
                    state.set(thisNode_, state_execute_0);
                    return TRegexUtil.InvokeExecMethodNode.exec(foreign, pattern, offset, interopUncached);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

        }
        // Child holder for the single cached library of this factory.
        @GeneratedBy(TRegexUtil.InvokeExecMethodNode.class)
        @DenyReplace
        private static final class ExecCacheNode extends Node implements DSLSupport.SpecializationDataNode {
            @Child InteropLibrary interop;
            ExecCacheNode() {
            }
        }

        @GeneratedBy(TRegexUtil.InvokeExecMethodNode.class)
        @DenyReplace
        private static final class Uncached extends TRegexUtil.InvokeExecMethodNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Node thisNode_, Object foreign, TruffleString pattern, int offset) {
                // The library lookup and the call both run behind a boundary on each invocation.
                return TRegexUtil.InvokeExecMethodNode.exec(foreign, pattern, offset, INTEROP_LIBRARY.getUncached(foreign));
            }
        }
    }

    /**
     * Factory for InvokeExecMethodWithMaxIndexNode. It behaves like the exec factory, but every
     * path also forwards maxIndex unchanged to TRegexUtil.InvokeExecMethodWithMaxIndexNode.exec.
     */
    @GeneratedBy(TRegexUtil.InvokeExecMethodWithMaxIndexNode.class)
    @SuppressWarnings({"unused", "javadoc", "static-method"})
    public static final class InvokeExecMethodWithMaxIndexNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        // Serves both library creation for the cache and per-call uncached lookup.
        private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY = LibraryFactory.resolve(InteropLibrary.class);

        @NeverDefault
        public static TRegexUtil.InvokeExecMethodWithMaxIndexNode getUncached() {
            return UNCACHED;
        }

        // The host supplies two state bits and one ExecCacheNode reference, as for the other
        // factories in this holder.
        @NeverDefault
        public static TRegexUtil.InvokeExecMethodWithMaxIndexNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TRegexUtil.InvokeExecMethodWithMaxIndexNode.class)
        @DenyReplace
        private static final class Inlined extends TRegexUtil.InvokeExecMethodWithMaxIndexNode implements UnadoptableNode {

            /**
             * Bit 0 selects the cached library and bit 1 selects execUncached; neither being set
             * means the first call must specialize.
             */
            private final InlineSupport.StateField state;
            private final InlineSupport.ReferenceField<TRegexUtilFactory.InvokeExecMethodWithMaxIndexNodeGen.ExecCacheNode> execCache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TRegexUtil.InvokeExecMethodWithMaxIndexNode.class);
                // Takes 2 bits from the first required field.
                state = target.getState(0, 2);
                execCache = target.getReference(1, TRegexUtilFactory.InvokeExecMethodWithMaxIndexNodeGen.ExecCacheNode.class);
            }

            @Override
            public Object execute(Node thisNode_, Object foreign, TruffleString pattern, int offset, int maxIndex) {
                // Example: with state 0b01 and a receiver the cached library accepts, exec runs
                // with no lookups; with a rejected receiver the call specializes, which ends in
                // the uncached state 0b10.
                int state_execute_0 = state.get(thisNode_);
                if ((state_execute_0 & 0b11) != 0  /* is-not state_execute_0 == 0 */) {
                    if ((state_execute_0 & 0b1) != 0 /* is-state_execute_0 exec(Object, TruffleString, int, int, InteropLibrary) */) {
                        TRegexUtilFactory.InvokeExecMethodWithMaxIndexNodeGen.ExecCacheNode execCache_cache = (this.execCache.get(thisNode_));
                        // The null test guards the case where the reference has been cleared or
                        // not yet set even though the state was read as 0b01.
                        if (execCache_cache != null && execCache_cache.interop.accepts(foreign)) {
                            return TRegexUtil.InvokeExecMethodWithMaxIndexNode.exec(foreign, pattern, offset, maxIndex, execCache_cache.interop);
                        }
                    }
                    if ((state_execute_0 & 0b10) != 0 /* is-state_execute_0 execUncached(Object, TruffleString, int, int, InteropLibrary) */) {
                        // Both offset and maxIndex are forwarded unchanged through the boundary
                        // method.
                        return execUncached(state_execute_0, thisNode_, foreign, pattern, offset, maxIndex);
                    }
                }
                // Specialization happens only in the interpreter, and compiled code built on the
                // old state is discarded.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(thisNode_, foreign, pattern, offset, maxIndex);
            }

            @CompilerDirectives.TruffleBoundary
            private Object execUncached(int state_execute_0, Node thisNode_, Object foreign, TruffleString pattern, int offset, int maxIndex) {
                EncapsulatingNodeReference encapsulating_;
                Node prev_;
                encapsulating_ = EncapsulatingNodeReference.getCurrent();
                // The encapsulating node is swapped to thisNode_ for the duration of exec and
                // restored afterwards, whether or not exec throws.
                prev_ = encapsulating_.set(thisNode_);
                try {
                    InteropLibrary interopUncached = (InteropLibrary) INTEROP_LIBRARY.getUncached(foreign);
                    return TRegexUtil.InvokeExecMethodWithMaxIndexNode.exec(foreign, pattern, offset, maxIndex, interopUncached);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Follows the same single-cache policy: a cache is created for the first receiver and
             * reused while accepts holds, and any rejection moves the node to uncached mode.
             */
            private Object executeAndSpecialize(Node thisNode_, Object foreign, TruffleString pattern, int offset, int maxIndex) {
                int state_execute_0 = state.get(thisNode_);
                if ((state_execute_0 & 0b10) == 0 /* is-not state_execute_0 execUncached(Object, TruffleString, int, int, InteropLibrary) */) {
                    while (true) {
                        // Counts rejected caches. Compared against 1, this allows at most one
                        // cache per node.
                        int count0_ = 0;
                        // Read with volatile semantics, so the state of a racing thread's publish
                        // is seen.
                        TRegexUtilFactory.InvokeExecMethodWithMaxIndexNodeGen.ExecCacheNode execCache_cache = ((TRegexUtilFactory.InvokeExecMethodWithMaxIndexNodeGen.ExecCacheNode) (execCache.getVolatile(thisNode_)));
                        TRegexUtilFactory.InvokeExecMethodWithMaxIndexNodeGen.ExecCacheNode execCache_original = execCache_cache;
                        if (execCache_cache != null && !execCache_cache.interop.accepts(foreign)) {
                            count0_++;
                            execCache_cache = null;
                        }
                        // Cache creation happens only when nothing was cached before.
                        if (execCache_cache == null && count0_ < (1)) {
                            execCache_cache = (TRegexUtilFactory.InvokeExecMethodWithMaxIndexNodeGen.ExecCacheNode) thisNode_.insert(new TRegexUtilFactory.InvokeExecMethodWithMaxIndexNodeGen.ExecCacheNode());
                            // The library is specialized to this receiver's kind; later receivers
                            // of other kinds fail accepts.
                            InteropLibrary interop__ = (InteropLibrary) execCache_cache.insert((INTEROP_LIBRARY.create(foreign)));
                            Objects.requireNonNull(interop__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            execCache_cache.interop = interop__;
                            // another thread changed the cache meanwhile; retry with the current value
                            if (!execCache.compareAndSet(thisNode_, execCache_original, execCache_cache)) {
                                // The expected value was stale; the newly built holder is dropped
                                // and the field is read again.
                                continue;
                            }
                            // Bit 0 is set only once the cache is visible through execCache.
                            state_execute_0 = state_execute_0 | 0b1 /* add-active state_execute_0 exec(Object, TruffleString, int, int, InteropLibrary) */;
                            state.set(thisNode_, state_execute_0);
                        }
                        // A non-null cache here either was just created or already accepted the
                        // receiver.
                        if (execCache_cache != null) {
                            int state_execute_0_previous = state_execute_0;
                            state_execute_0 = state_execute_0 | 0b1 /* set-active state_execute_0 exec(Object, TruffleString, int, int, InteropLibrary) */;
                            if (state_execute_0_previous != state_execute_0) {
                                state.set(thisNode_, state_execute_0);
                            }
                            return TRegexUtil.InvokeExecMethodWithMaxIndexNode.exec(foreign, pattern, offset, maxIndex, execCache_cache.interop);
                        }
                        // The cache rejected the receiver, so the node takes the uncached path
                        // below.
                        break;
                    }
                }
                InteropLibrary interopUncached = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(thisNode_);
                try {
                    // The uncached library is looked up once for this call and is not stored.
                    interopUncached = (InteropLibrary) INTEROP_LIBRARY.getUncached(foreign);
                    // The old cache is released, so the previously cached library is no longer
                    // referenced.
                    execCache.set(thisNode_, null);
                    // Bit 0 is removed and bit 1 added, so 0b01 becomes 0b10 and the fast path
                    // goes to execUncached from now on.
                    state_execute_0 = (state_execute_0 & 0xfffffffe) /* remove-active state_execute_0 exec(Object, TruffleString, int, int, InteropLibrary) */;
                    state_execute_0 = state_execute_0 | 0b10 /* add-active state_execute_0 execUncached(Object, TruffleString, int, int, InteropLibrary) */;
                    state.set(thisNode_, state_execute_0);
                    return TRegexUtil.InvokeExecMethodWithMaxIndexNode.exec(foreign, pattern, offset, maxIndex, interopUncached);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

        }
        // Holds the one cached library of this factory as an adopted child.
        @GeneratedBy(TRegexUtil.InvokeExecMethodWithMaxIndexNode.class)
        @DenyReplace
        private static final class ExecCacheNode extends Node implements DSLSupport.SpecializationDataNode {
            @Child InteropLibrary interop;
            ExecCacheNode() {
            }
        }

        @GeneratedBy(TRegexUtil.InvokeExecMethodWithMaxIndexNode.class)
        @DenyReplace
        private static final class Uncached extends TRegexUtil.InvokeExecMethodWithMaxIndexNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Node thisNode_, Object foreign, TruffleString pattern, int offset, int maxIndex) {
                // Forwards all four arguments plus a freshly looked-up library, behind a boundary.
                return TRegexUtil.InvokeExecMethodWithMaxIndexNode.exec(foreign, pattern, offset, maxIndex, INTEROP_LIBRARY.getUncached(foreign));
            }
        }
    }

    /**
     * Factory for ReadIsMatchNode. It returns the boolean from TRegexUtil.ReadIsMatchNode.read,
     * using either a cached library or a per-call uncached one.
     */
    @GeneratedBy(TRegexUtil.ReadIsMatchNode.class)
    @SuppressWarnings({"unused", "javadoc", "static-method"})
    public static final class ReadIsMatchNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        // Used to create the receiver-specialized library and to fetch uncached ones.
        private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY = LibraryFactory.resolve(InteropLibrary.class);

        @NeverDefault
        public static TRegexUtil.ReadIsMatchNode getUncached() {
            return UNCACHED;
        }

        // Needs two state bits and one ReadCacheNode reference in the host.
        @NeverDefault
        public static TRegexUtil.ReadIsMatchNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TRegexUtil.ReadIsMatchNode.class)
        @DenyReplace
        private static final class Inlined extends TRegexUtil.ReadIsMatchNode implements UnadoptableNode {

            /**
             * Bit 0 marks the cached-library path and bit 1 marks the uncached path; 0 means not
             * yet specialized.
             */
            private final InlineSupport.StateField state;
            private final InlineSupport.ReferenceField<TRegexUtilFactory.ReadIsMatchNodeGen.ReadCacheNode> readCache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TRegexUtil.ReadIsMatchNode.class);
                state = target.getState(0, 2);
                readCache = target.getReference(1, TRegexUtilFactory.ReadIsMatchNodeGen.ReadCacheNode.class);
            }

            @Override
            public boolean execute(Node thisNode_, Object receiver) {
                // The result is a primitive boolean on every path, so no boxing is involved.
                int state_execute_0 = state.get(thisNode_);
                if ((state_execute_0 & 0b11) != 0  /* is-not state_execute_0 == 0 */) {
                    if ((state_execute_0 & 0b1) != 0 /* is-state_execute_0 read(Object, InteropLibrary) */) {
                        TRegexUtilFactory.ReadIsMatchNodeGen.ReadCacheNode readCache_cache = (this.readCache.get(thisNode_));
                        // Null and accepts checks come before the cached library is used; a
                        // rejected receiver leads to respecialization unless bit 1 is set.
                        if (readCache_cache != null && readCache_cache.interop.accepts(receiver)) {
                            return TRegexUtil.ReadIsMatchNode.read(receiver, readCache_cache.interop);
                        }
                    }
                    if ((state_execute_0 & 0b10) != 0 /* is-state_execute_0 readUncached(Object, InteropLibrary) */) {
                        // Handles any receiver, since the library is resolved for it inside the
                        // boundary.
                        return readUncached(state_execute_0, thisNode_, receiver);
                    }
                }
                // Invalidates compiled code before the specialization state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(thisNode_, receiver);
            }

            @CompilerDirectives.TruffleBoundary
            private boolean readUncached(int state_execute_0, Node thisNode_, Object receiver) {
                EncapsulatingNodeReference encapsulating_;
                Node prev_;
                encapsulating_ = EncapsulatingNodeReference.getCurrent();
                // thisNode_ is set as the current encapsulating node while the uncached library
                // runs, and the finally block puts the previous node back.
                prev_ = encapsulating_.set(thisNode_);
                try {
                    InteropLibrary interopUncached = (InteropLibrary) INTEROP_LIBRARY.getUncached(receiver);
                    return TRegexUtil.ReadIsMatchNode.read(receiver, interopUncached);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Example: starting from 0b00, a call with receiver A installs a cache and sets 0b01.
             * A second call with a receiver A's library rejects leaves the loop with count0_ equal
             * to 1 and switches to 0b10.
             */
            private boolean executeAndSpecialize(Node thisNode_, Object receiver) {
                int state_execute_0 = state.get(thisNode_);
                // With bit 1 set, the method goes straight to the uncached branch.
                if ((state_execute_0 & 0b10) == 0 /* is-not state_execute_0 readUncached(Object, InteropLibrary) */) {
                    while (true) {
                        int count0_ = 0;
                        TRegexUtilFactory.ReadIsMatchNodeGen.ReadCacheNode readCache_cache = ((TRegexUtilFactory.ReadIsMatchNodeGen.ReadCacheNode) (readCache.getVolatile(thisNode_)));
                        TRegexUtilFactory.ReadIsMatchNodeGen.ReadCacheNode readCache_original = readCache_cache;
                        // A cache that exists but rejects the receiver is counted as a miss and is
                        // not replaced.
                        if (readCache_cache != null && !readCache_cache.interop.accepts(receiver)) {
                            count0_++;
                            readCache_cache = null;
                        }
                        // Only the very first specialization builds a cache.
                        if (readCache_cache == null && count0_ < (1)) {
                            // The holder is inserted under thisNode_ so the library placed inside
                            // it gets a parent.
                            readCache_cache = (TRegexUtilFactory.ReadIsMatchNodeGen.ReadCacheNode) thisNode_.insert(new TRegexUtilFactory.ReadIsMatchNodeGen.ReadCacheNode());
                            InteropLibrary interop__ = (InteropLibrary) readCache_cache.insert((INTEROP_LIBRARY.create(receiver)));
                            Objects.requireNonNull(interop__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            readCache_cache.interop = interop__;
                            // another thread changed the cache meanwhile; retry with the current value
                            if (!readCache.compareAndSet(thisNode_, readCache_original, readCache_cache)) {
                                // Another thread published first; the loop retries against the
                                // current value of the field.
                                continue;
                            }
                            // Marks the cached path active after the successful publish.
                            state_execute_0 = state_execute_0 | 0b1 /* add-active state_execute_0 read(Object, InteropLibrary) */;
                            state.set(thisNode_, state_execute_0);
                        }
                        // Reused as is if it accepts the receiver, whether this thread or another
                        // one installed it.
                        if (readCache_cache != null) {
                            int state_execute_0_previous = state_execute_0;
                            state_execute_0 = state_execute_0 | 0b1 /* set-active state_execute_0 read(Object, InteropLibrary) */;
                            // Avoids a store when bit 0 was already set.
                            if (state_execute_0_previous != state_execute_0) {
                                state.set(thisNode_, state_execute_0);
                            }
                            return TRegexUtil.ReadIsMatchNode.read(receiver, readCache_cache.interop);
                        }
                        // The only cache rejected the receiver; the uncached transition follows.
                        break;
                    }
                }
                InteropLibrary interopUncached = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(thisNode_);
                try {
                    interopUncached = (InteropLibrary) INTEROP_LIBRARY.getUncached(receiver);
                    // The cache is cleared before the state switches to uncached.
                    readCache.set(thisNode_, null);
                    // Masks off bit 0 only; bit 1 is added on the next line.
                    state_execute_0 = (state_execute_0 & 0xfffffffe) /* remove-active state_execute_0 read(Object, InteropLibrary) */;
                    state_execute_0 = state_execute_0 | 0b10 /* add-active state_execute_0 readUncached(Object, InteropLibrary) */;
                    state.set(thisNode_, state_execute_0);
                    return TRegexUtil.ReadIsMatchNode.read(receiver, interopUncached);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

        }
        // Child holder for the single cached library used by the read path.
        @GeneratedBy(TRegexUtil.ReadIsMatchNode.class)
        @DenyReplace
        private static final class ReadCacheNode extends Node implements DSLSupport.SpecializationDataNode {
            @Child InteropLibrary interop;
            ReadCacheNode() {
            }
        }

        @GeneratedBy(TRegexUtil.ReadIsMatchNode.class)
        @DenyReplace
        private static final class Uncached extends TRegexUtil.ReadIsMatchNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean execute(Node thisNode_, Object receiver) {
                // Runs behind a boundary with a freshly resolved library for this receiver.
                return TRegexUtil.ReadIsMatchNode.read(receiver, INTEROP_LIBRARY.getUncached(receiver));
            }
        }
    }

    /**
     * Factory for InvokeGetGroupBoundariesMethodNode. Unlike the others, it accepts member as
     * Object and can specialize only when it is a String; any other member type raises
     * UnsupportedSpecializationException on both the inlined and uncached paths.
     */
    @GeneratedBy(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class)
    @SuppressWarnings("javadoc")
    public static final class InvokeGetGroupBoundariesMethodNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY = LibraryFactory.resolve(InteropLibrary.class);

        @NeverDefault
        public static TRegexUtil.InvokeGetGroupBoundariesMethodNode getUncached() {
            return UNCACHED;
        }

        /**
         * Needs the same host layout: two state bits and one ExecCacheNode reference.
         */
        @NeverDefault
        public static TRegexUtil.InvokeGetGroupBoundariesMethodNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Builds the exception outside compiled code. The exception carries the given arguments,
         * and the index is boxed into the Object array.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException unsupportedSpecialization(Node node, java.lang.Object arg0, java.lang.Object arg1, java.lang.Object arg2, int arg3) {
            return new UnsupportedSpecializationException(node, null, new Object[] { arg0, arg1, arg2, arg3});
        }

        @GeneratedBy(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class)
        @DenyReplace
        private static final class Inlined extends TRegexUtil.InvokeGetGroupBoundariesMethodNode implements UnadoptableNode {

            /**
             * Bit 0 selects the cached library and bit 1 the uncached path. Both are tried only
             * when member is a String.
             */
            private final InlineSupport.StateField state;
            private final InlineSupport.ReferenceField<ExecCacheNode> execCache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class);
                this.state = target.getState(0, 2);
                // Field 1 is the reference slot declared second in the RequiredFields of inline.
                this.execCache = target.getReference(1, ExecCacheNode.class);
            }

            @Override
            public int execute(Node thisNode_, java.lang.Object receiver_, java.lang.Object member_, int index_) {
                // Example: state 0b01 with a String member and an accepted receiver calls exec
                // directly. A non-String member fails the instanceof test and goes to
                // executeAndSpecialize, which throws.
                int state_0_ = state.get(thisNode_);
                // Both specializations require a String member, so a non-String member bypasses
                // them and reaches the exception path.
                if (state_0_ != 0 && member_ instanceof String) {
                    String member__ = (String) member_;
                    if ((state_0_ & 0b1) != 0 /* is-state_0 exec(Object, String, int, InteropLibrary) */) {
                        ExecCacheNode s0_ = (this.execCache.get(thisNode_));
                        // The cache is used only if present and accepting; a rejected receiver
                        // with bit 1 clear leads to respecialization.
                        if (s0_ != null && s0_.interop.accepts(receiver_)) {
                            return TRegexUtil.InvokeGetGroupBoundariesMethodNode.exec(receiver_, member__, index_, s0_.interop);
                        }
                    }
                    if ((state_0_ & 0b10) != 0 /* is-state_0 execUncached(Object, String, int, InteropLibrary) */) {
                        // The member has already been cast, so execUncached takes a String.
                        return execUncached(state_0_, thisNode_, receiver_, member__, index_);
                    }
                }
                // Compiled code is invalidated before any state change or exception from
                // executeAndSpecialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(thisNode_, receiver_, member_, index_);
            }

            @CompilerDirectives.TruffleBoundary
            private int execUncached(int state_0_, Node thisNode_, java.lang.Object receiver_, String member, int index) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                // Sets this node as the encapsulating node during the uncached call and restores
                // the previous node in finally.
                Node prev_ = encapsulating_.set(thisNode_);
                try {
                    InteropLibrary uncached = (InteropLibrary) INTEROP_LIBRARY.getUncached(receiver_);
                    return TRegexUtil.InvokeGetGroupBoundariesMethodNode.exec(receiver_, member, index, uncached);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * For a String member, it installs one cache for the first receiver or, after a
             * rejection, switches to uncached mode. For any other member type, it throws without
             * touching the state.
             */
            private int executeAndSpecialize(Node thisNode_, java.lang.Object receiver_, java.lang.Object member_, int index_) {
                int state_0 = state.get(thisNode_);
                if (member_ instanceof String) {
                    String member__ = (String) member_;
                    // After the switch to uncached, caching is not tried again and the uncached
                    // branch handles the call.
                    if ((state_0 & 0b10) == 0 /* is-not state_0 execUncached(Object, String, int, InteropLibrary) */) {
                        while (true) {
                            // Zero means no cache has rejected this receiver yet; with the limit
                            // of 1, a single rejection blocks a new cache.
                            int count0_ = 0;
                            ExecCacheNode s0_ = this.execCache.getVolatile(thisNode_);
                            ExecCacheNode s0_original = s0_;
                            // A cache built for an earlier receiver that rejects this one is
                            // counted and ignored.
                            if (s0_ != null && !s0_.interop.accepts(receiver_)) {
                                count0_++;
                                s0_ = null;
                            }
                            // A cache is created only when none existed before this call.
                            if (s0_ == null && count0_ < 1) {
                                // Adopted under thisNode_ before the library is inserted into it.
                                s0_ = (ExecCacheNode) thisNode_.insert(new ExecCacheNode());
                                InteropLibrary interop__ = (InteropLibrary) s0_.insert((INTEROP_LIBRARY.create(receiver_)));
                                Objects.requireNonNull(interop__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.interop = interop__;
                                // another thread changed the cache meanwhile; retry with the current value
                                if (!this.execCache.compareAndSet(thisNode_, s0_original, s0_)) {
                                    // The compare-and-set lost to another thread; the loop reruns
                                    // with the field's current value.
                                    continue;
                                }
                                // Bit 0 becomes visible only after the cache reference is
                                // published.
                                state_0 = state_0 | 0b1 /* add-active state_0 exec(Object, String, int, InteropLibrary) */;
                                state.set(thisNode_, state_0);
                            }
                            // Reached with a cache that accepts the receiver, whether just created
                            // or found in place.
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1;
                                // Writes the state only if bit 0 was not already set.
                                if (state_0_previous != state_0) {
                                    state.set(thisNode_, state_0);
                                }
                                return TRegexUtil.InvokeGetGroupBoundariesMethodNode.exec(receiver_, member__, index_, s0_.interop);
                            }
                            // The single cache rejected this receiver, so control continues to the
                            // uncached transition.
                            break;
                        }
                    }
                    InteropLibrary uncached = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(thisNode_);
                    try {
                        uncached = (InteropLibrary) INTEROP_LIBRARY.getUncached(receiver_);
                        // The cache is dropped, so the receiver-specialized library is no longer
                        // kept.
                        this.execCache.set(thisNode_, null);
                        // Clears bit 0, for example turning 0b01 into 0b00, before bit 1 is set.
                        state_0 = state_0 & 0xfffffffe;
                        state_0 = state_0 | 0b10 /* add-active state_0 execUncached(Object, String, int, InteropLibrary) */;
                        state.set(thisNode_, state_0);
                        return TRegexUtil.InvokeGetGroupBoundariesMethodNode.exec(receiver_, member__, index_, uncached);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
                // Reached only for a non-String member; the state is left unchanged, so the next
                // call specializes again.
                throw unsupportedSpecialization(this, thisNode_, receiver_, member_, index_);
            }

        }
        /**
         * Holder for the one cached library used by this factory.
         */
        @GeneratedBy(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class)
        @DenyReplace
        private static final class ExecCacheNode extends Node implements DSLSupport.SpecializationDataNode {
            @Child InteropLibrary interop;
            ExecCacheNode() {
            }
        }

        @GeneratedBy(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class)
        @DenyReplace
        private static final class Uncached extends TRegexUtil.InvokeGetGroupBoundariesMethodNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public int execute(Node thisNode_, java.lang.Object receiver_, java.lang.Object member_, int index_) {
                // Only a String member can be passed to exec; anything else leads to the exception
                // below.
                if (member_ instanceof String) {
                    String member__ = (String) member_;
                    return TRegexUtil.InvokeGetGroupBoundariesMethodNode.exec(receiver_, member__, index_, INTEROP_LIBRARY.getUncached(receiver_));
                }
                // Reports every argument of the failed call in the exception.
                throw unsupportedSpecialization(this, thisNode_, receiver_, member_, index_);
            }

        }
    }
}
