/*
 * Provides the nodes for two pickler helpers: importing a module by name, and looking up a named
 * attribute on a module object. On its first run the import node creates an import-name child and
 * a hashing-storage get-item child and sets bit 0 of state_0_. From then on it passes them, with
 * an inlined raise node, to doImport. The lookup node keeps a linked list of up to three per-name
 * entries, each with its own equality and lookup child. A fourth distinct name replaces the list
 * with one generic lookup. In both nodes execute is the fast path, and executeAndSpecialize does
 * the setup after compiled code has been invalidated.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.statement.AbstractImportNode;
import com.oracle.graal.python.nodes.statement.AbstractImportNodeFactory;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.util.PythonUtils;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PicklerNodes.class)
public final class PicklerNodesFactory {

    @GeneratedBy(PicklerNodes.ImportModuleNode.class)
    static final class ImportModuleNodeGen extends PicklerNodes.ImportModuleNode {

        /**
         * Gives inlined nodes field-level access to state_0_, so they can keep their own bits in
         * the same int.
         */
        private static final InlineSupport.StateField STATE_0_ImportModuleNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        // the inlined raise node keeps its state in bit 1 of state_0_
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_ImportModuleNode_UPDATER.subUpdater(1, 1)}));

        /**
         * Bit 0 means doImport's children are ready; other bits belong to the inlined raise node,
         * so the setup ORs bit 0 in rather than overwriting the field.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child private AbstractImportNode.ImportName importNameNode;
        @Child private HashingStorageNodes.CachedHashingStorageGetItem getItemNode;

        private ImportModuleNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        PythonModule execute(VirtualFrame frame, PythonContext context, TruffleString name) {
            int state = this.state_0_;
            // Both children are null-checked even with bit 0 set, because a thread may see the bit
            // before it sees the child fields.
            if ((state & 0b1) != 0 /* is doImport */) {
                AbstractImportNode.ImportName importNameNode = this.importNameNode;
                if (importNameNode != null) {
                    HashingStorageNodes.CachedHashingStorageGetItem getItemNode = this.getItemNode;
                    if (getItemNode != null) {
                        // This node is the inlining target from which the inlined raise node reads
                        // its bits in state_0_.
                        Node inliningTarget = this;
                        return PicklerNodes.ImportModuleNode.doImport(frame, context, name, inliningTarget, importNameNode, getItemNode, INLINED_RAISE_NODE);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, context, name);
        }

        private PythonModule executeAndSpecialize(VirtualFrame frame, PythonContext context, TruffleString name) {
            int state = this.state_0_;
            Node inliningTarget = this;
            // The setup has no guard on context or name, so the first call always specializes.
            // Each child is fenced and stored before bit 0 is set.
            AbstractImportNode.ImportName importNameNode = this.insert(AbstractImportNodeFactory.ImportNameNodeGen.create());
            Objects.requireNonNull(importNameNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.importNameNode = importNameNode;
            HashingStorageNodes.CachedHashingStorageGetItem getItemNode = this.insert(HashingStorageNodes.CachedHashingStorageGetItem.create());
            Objects.requireNonNull(getItemNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getItemNode = getItemNode;
            state = state | 0b1 /* add doImport */;
            this.state_0_ = state;
            return PicklerNodes.ImportModuleNode.doImport(frame, context, name, inliningTarget, importNameNode, getItemNode, INLINED_RAISE_NODE);
        }

        @NeverDefault
        public static PicklerNodes.ImportModuleNode create() {
            return new ImportModuleNodeGen();
        }
    }

    @GeneratedBy(PicklerNodes.LookupGlobalAttributeNode.class)
    static final class LookupGlobalAttributeNodeGen extends PicklerNodes.LookupGlobalAttributeNode {

        /**
         * Gives volatile reads and compare-and-set on cached_cache, so threads racing to add
         * entries do not lose each other's entries.
         */
        static final InlineSupport.ReferenceField<CachedData> CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cached_cache", CachedData.class);

        /**
         * Bit 0 means the cached list is in use and bit 1 means the generic lookup is active;
         * turning on bit 1 clears bit 0.
         */
        @CompilerDirectives.CompilationFinal private int state;
        @Child @InlineSupport.UnsafeAccessedField private CachedData cached_cache;
        @Child private PyObjectLookupAttr genericLookup;

        private LookupGlobalAttributeNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @ExplodeLoop
        @Override
        Object execute(VirtualFrame frame, Object module, TruffleString name) {
            int state = this.state;
            if (state != 0 /* is not Uninitialized */) {
                if ((state & 0b1) != 0 /* is cached */) {
                    // The walk is unrolled in compiled code, which works because the list holds at
                    // most three entries. The first entry whose name equals the argument is used.
                    for (CachedData cachedData = this.cached_cache; cachedData != null; cachedData = cachedData.next) {
                        if (cachedData.equal.execute(name, cachedData.cachedName, PythonUtils.TS_ENCODING)) {
                            return PicklerNodes.LookupGlobalAttributeNode.cached(frame, module, name, cachedData.cachedName, cachedData.equal, cachedData.lookup);
                        }
                    }
                }
                // Once generic is active the cached list is gone, so every name reaches this
                // lookup.
                if ((state & 0b10) != 0 /* is generic */) {
                    PyObjectLookupAttr lookup = this.genericLookup;
                    if (lookup != null) {
                        return PicklerNodes.LookupGlobalAttributeNode.generic(frame, module, name, lookup);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, module, name);
        }

        private Object executeAndSpecialize(VirtualFrame frame, Object module, TruffleString name) {
            int state = this.state;
            // After generic is active no new entries are added; the setup goes straight to the
            // generic lookup.
            if ((state & 0b10) == 0 /* generic not yet active */) {
                while (true) {
                    int count = 0;
                    // Volatile read of the list head. The loop counts entries that do not match,
                    // so when nothing matches, count equals the list length.
                    CachedData cachedData = (CachedData) CACHED_CACHE_UPDATER.getVolatile(this);
                    CachedData originalCachedData = cachedData;
                    for (; cachedData != null && !cachedData.equal.execute(name, cachedData.cachedName, PythonUtils.TS_ENCODING); cachedData = cachedData.next) {
                        count++;
                    }
                    if (cachedData == null) {
                        TruffleString cachedName = name;
                        TruffleString.EqualNode equal = this.insert(TruffleString.EqualNode.create());
                        // at most three names are cached before switching to the generic case
                        if (equal.execute(name, cachedName, PythonUtils.TS_ENCODING) && count < 3) {
                            // The new entry is prepended, pointing at the head that was read
                            // before the search.
                            cachedData = this.insert(new CachedData(originalCachedData));
                            cachedData.cachedName = cachedName;
                            Objects.requireNonNull(cachedData.insert(equal), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            cachedData.equal = equal;
                            PyObjectLookupAttr lookup = cachedData.insert(PyObjectLookupAttr.create());
                            Objects.requireNonNull(lookup, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            cachedData.lookup = lookup;
                            // If another thread changed the head meanwhile, this entry is dropped
                            // and the search repeats from the new head, which may now already hold
                            // the name.
                            if (!CACHED_CACHE_UPDATER.compareAndSet(this, originalCachedData, cachedData)) {
                                continue;
                            }
                            state = state | 0b1 /* add cached */;
                            this.state = state;
                        }
                    }
                    // Covers both a new entry and one found by the search, perhaps added by
                    // another thread; state is written only if bit 0 was missing.
                    if (cachedData != null) {
                        int previousState = state;
                        state = state | 0b1 /* add cached */;
                        if (previousState != state) {
                            this.state = state;
                        }
                        return PicklerNodes.LookupGlobalAttributeNode.cached(frame, module, name, cachedData.cachedName, cachedData.equal, cachedData.lookup);
                    }
                    // Reached only when the limit stopped insertion, so control leaves the loop
                    // for the generic lookup.
                    break;
                }
            }
            PyObjectLookupAttr lookup = this.insert(PyObjectLookupAttr.create());
            Objects.requireNonNull(lookup, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.genericLookup = lookup;
            // Dropping the list and clearing bit 0 means execute then checks only the generic
            // lookup; even the three names cached before use genericLookup from now on.
            this.cached_cache = null;
            state = state & ~0b1 /* remove cached */;
            state = state | 0b10 /* add generic */;
            this.state = state;
            return PicklerNodes.LookupGlobalAttributeNode.generic(frame, module, name, lookup);
        }

        @NeverDefault
        public static PicklerNodes.LookupGlobalAttributeNode create() {
            return new LookupGlobalAttributeNodeGen();
        }

        @GeneratedBy(PicklerNodes.LookupGlobalAttributeNode.class)
        @DenyReplace
        private static final class CachedData extends Node implements DSLSupport.SpecializationDataNode {

            @Child CachedData next;
            /**
             * Set before the entry is published by compare-and-set, and treated as a constant by
             * compiled code when it compares names.
             */
            @CompilerDirectives.CompilationFinal TruffleString cachedName;
            @Child TruffleString.EqualNode equal;
            @Child PyObjectLookupAttr lookup;

            /**
             * Takes the current head as next, so each entry is built already linked in front of
             * the existing list.
             */
            CachedData(CachedData next) {
                this.next = next;
            }
        }
    }
}
