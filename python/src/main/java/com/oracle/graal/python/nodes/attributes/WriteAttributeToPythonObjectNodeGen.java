/*
 * Writes a value under a name into a PythonObject through a DynamicObjectLibrary, using either a
 * chain of cached library instances or an uncached library. execute reads the state bits: bit 0
 * means the cached chain is in use and is scanned for an entry whose library accepts the object,
 * and bit 1 means the uncached library is used behind a boundary. When neither path handles the
 * call, execution drops to the interpreter and executeAndSpecialize either adds a cache entry, up
 * to the configured inline cache depth, or switches for good to the uncached path. The shared
 * Uncached instance performs the same write without any state.
 */
package com.oracle.graal.python.nodes.attributes;

import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObjectLibrary;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.Objects;

@GeneratedBy(WriteAttributeToPythonObjectNode.class)
public final class WriteAttributeToPythonObjectNodeGen extends WriteAttributeToPythonObjectNode {

    /**
     * Gives volatile reads and compare-and-set on write0_cache, so two threads specializing at
     * once cannot lose each other's entries.
     */
    static final InlineSupport.ReferenceField<CacheEntry> WRITE_CACHE_UPDATER =
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "write0_cache", CacheEntry.class);

    private static final Uncached UNCACHED = new Uncached();

    private static final LibraryFactory<DynamicObjectLibrary> DYNAMIC_OBJECT_LIBRARY = LibraryFactory.resolve(DynamicObjectLibrary.class);

    /**
     * Bit 0 marks the cached chain as active and bit 1 the uncached path; zero means nothing has
     * been specialized yet.
     */
    @CompilerDirectives.CompilationFinal private int state;
    /**
     * Head of a singly linked list of entries, with the newest first.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private CacheEntry write0_cache;

    private WriteAttributeToPythonObjectNodeGen() {
    }

    @Override
    @ExplodeLoop
    public void execute(PythonObject object, TruffleString name, Object value) {
        int state = this.state;
        if (state != 0) /* Activated */ {
            if ((state & 0b1) != 0 /* is-active write(PythonObject, TruffleString, Object, DynamicObjectLibrary) */) {
                // The chain length is bounded by the inline cache depth, which lets the loop be
                // unrolled in compiled code.
                for (CacheEntry cursor = write0_cache; cursor != null; cursor = cursor.next) {
                    if (cursor.dylib.accepts(object)) {
                        write(object, name, value, cursor.dylib);
                        return;
                    }
                }
            }
            // Bit 0 is cleared whenever bit 1 is set, so reaching here with bit 1 means the cached
            // chain is no longer used.
            if ((state & 0b10) != 0 /* is-active write(PythonObject, TruffleString, Object, DynamicObjectLibrary) */) {
                write1Boundary(state, object, name, value);
                return;
            }
        }
        // Reached when no active path accepted the object; compiled code is invalidated because
        // the state or the chain is about to change.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(object, name, value);
    }

    @CompilerDirectives.TruffleBoundary
    private void write1Boundary(int state, PythonObject object, TruffleString name, Object value) {
        // The library is resolved again on each call, and the boundary keeps this lookup out of
        // compiled code.
        DynamicObjectLibrary dynamicObjectLibrary = DYNAMIC_OBJECT_LIBRARY.getUncached(object);
        write(object, name, value, dynamicObjectLibrary);
    }

    private void executeAndSpecialize(PythonObject object, TruffleString name, Object value) {
        int state = this.state;
        // Once the uncached path is active, the node never goes back to caching.
        if ((state & 0b10) == 0 /* is-not-active write(PythonObject, TruffleString, Object, DynamicObjectLibrary) */) {
            while (true) {
                int count0_ = 0;
                CacheEntry cursor = WRITE_CACHE_UPDATER.getVolatile(this);
                CacheEntry original = cursor;
                // count0_ counts the entries that rejected the object. For example, with a maximum
                // depth of 3 and three non-matching entries, count0_ reaches 3, which is not below
                // 3, so the call falls through to the uncached path.
                while (cursor != null && !cursor.dylib.accepts(object)) {
                    cursor = cursor.next;
                    count0_++;
                }
                if (cursor == null && count0_ < PythonOptions.getAttributeAccessInlineCacheMaxDepth()) {
                    // The new entry links to the head read before the scan and becomes the new
                    // head; insert adopts it as a child of this node.
                    cursor = insert(new CacheEntry(original));
                    DynamicObjectLibrary dynamicObjectLibrary = cursor.insert((DYNAMIC_OBJECT_LIBRARY.create(object)));
                    Objects.requireNonNull(dynamicObjectLibrary, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    cursor.dylib = dynamicObjectLibrary;
                    // This fails if another thread replaced the head since it was read, in which
                    // case the scan restarts from the current head.
                    if (WRITE_CACHE_UPDATER.compareAndSet(this, original, cursor)) {
                        state = state | 0b1 /* add-active write(PythonObject, TruffleString, Object, DynamicObjectLibrary) */;
                        this.state = state;
                    } else {
                        // retry
                        continue;
                    }
                }
                if (cursor != null) {
                    write(object, name, value, cursor.dylib);
                    return;
                }
                // Reached only when the depth limit is hit and no entry matched.
                break;
            }
        }
        DynamicObjectLibrary dynamicObjectLibrary = null;
        dynamicObjectLibrary = DYNAMIC_OBJECT_LIBRARY.getUncached(object);
        // Dropping the chain and clearing bit 0 makes execute skip the cached scan from now on.
        write0_cache = null;
        state = state & 0xfffffffe /* remove-inactive write(PythonObject, TruffleString, Object, DynamicObjectLibrary) */;
        state = state | 0b10 /* add-active write(PythonObject, TruffleString, Object, DynamicObjectLibrary) */;
        this.state = state;
        write(object, name, value, dynamicObjectLibrary);
    }

    @NeverDefault
    public static WriteAttributeToPythonObjectNode create() {
        return new WriteAttributeToPythonObjectNodeGen();
    }

    @NeverDefault
    public static WriteAttributeToPythonObjectNode getUncached() {
        return UNCACHED;
    }

    @DenyReplace
    @GeneratedBy(WriteAttributeToPythonObjectNode.class)
    private static final class CacheEntry extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Next older entry, or null at the end of the chain.
         */
        @Child CacheEntry next;
        /**
         * Set once, right after the entry is created, to a library built for the object that
         * caused the insertion.
         */
        @Child DynamicObjectLibrary dylib;

        CacheEntry(CacheEntry next) {
            this.next = next;
        }

    }
    @DenyReplace
    @GeneratedBy(WriteAttributeToPythonObjectNode.class)
    private static final class Uncached extends WriteAttributeToPythonObjectNode implements UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public void execute(PythonObject object, TruffleString name, Object value) {
            write(object, name, value, DYNAMIC_OBJECT_LIBRARY.getUncached(object));
        }

    }
}
