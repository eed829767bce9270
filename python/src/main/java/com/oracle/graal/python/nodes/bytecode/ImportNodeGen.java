/*
 * Runs an import through doImport, which receives the module name, globals, a fromList array and a
 * level. The node caches the first fromList it sees and an ImportName child. The first call stores
 * fromList in cachedFromList, inserts the ImportName child and sets state to 1. After that, calls
 * pass both the current fromList and the cached one. No code here compares the two arrays, and
 * doImport receives both.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.nodes.statement.AbstractImportNode;
import com.oracle.graal.python.nodes.statement.AbstractImportNodeFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ImportNode.class)
public final class ImportNodeGen extends ImportNode {

    private static final Uncached UNCACHED = new Uncached();

    /**
     * Zero means the node is not yet specialized, and 1 means both cached fields have been set.
     */
    @CompilerDirectives.CompilationFinal private int state;

    /**
     * Compiled code may also treat the array's elements as constants, so the cached array's
     * contents must not change after it is stored.
     */
    @CompilerDirectives.CompilationFinal(dimensions = 1) private TruffleString[] cachedFromList;
    @Node.Child private AbstractImportNode.ImportName importName;

    private ImportNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, TruffleString name, Object globals, TruffleString[] fromList, int level) {
        int state_ = state;
        if (state_ != 0 /* is-active */) {
            // A thread may see state set before the two fields appear, so the fields are checked
            // for null before they are used.
            if (cachedFromList != null && importName != null) {
                return doImport(frameValue, name, globals, fromList, level, cachedFromList, importName);
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, name, globals, fromList, level);
    }

    private Object executeAndSpecialize(VirtualFrame frameValue, TruffleString name, Object globals, TruffleString[] fromList, int level) {
        // A null fromList on the first call throws a NullPointerException, so null is never
        // cached.
        Objects.requireNonNull(fromList,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // Publishes the array only after the earlier writes, so a thread that reads cachedFromList
        // sees a complete reference.
        VarHandle.storeStoreFence();
        this.cachedFromList = fromList;
        AbstractImportNode.ImportName newImportName = insert(AbstractImportNodeFactory.ImportNameNodeGen.create());
        Objects.requireNonNull(newImportName,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        importName = newImportName;
        // Set last, after both cached fields are in place.
        state = 1;
        // On the first call, the current array is also the cached one, so it is passed twice.
        return doImport(frameValue, name, globals, fromList, level, fromList, newImportName);
    }

    @NeverDefault
    public static ImportNode create() {
        return new ImportNodeGen();
    }

    @NeverDefault
    public static ImportNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(ImportNode.class)
    @DenyReplace
    private static final class Uncached extends ImportNode implements UnadoptableNode {
        @Override
        public Object execute(VirtualFrame frameValue, TruffleString name, Object globals, TruffleString[] fromList, int level) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Nothing is cached. The current fromList stands in for the cached array, and an
            // uncached ImportName is used on every call.
            return doImport(frameValue, name, globals, fromList, level, fromList, AbstractImportNode.ImportName.getUncached());
        }
    }
}
