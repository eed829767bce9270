/*
 * Dispatch nodes for four C-API entry points that run or compile Python source: each node class
 * picks one of several static methods on its base class (run, compile or fail) from the runtime
 * types of its arguments. Each class has the same two steps. execute checks the bits already set
 * in state_0_ and calls the matching method. When no enabled path fits, it leaves compiled code
 * and calls executeAndSpecialize, which tests every path, sets that path's bit, builds any cache
 * node and then makes the call. Helper nodes are shared static instances that keep their state in
 * fields of a per-node data node or of the node itself.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.lib.PyMappingCheckNode;
import com.oracle.graal.python.lib.PyMappingCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PythonCextPythonRunBuiltins.class)
public final class PythonCextPythonRunBuiltinsFactory {

    /**
     * Node for running a source string. It has three paths, tracked in state_0_: a cached path
     * guarded by checkArgs, a path for code that is not a string or globals that are not a dict,
     * and a path for string code with dict globals whose locals are not a mapping.
     */
    @GeneratedBy(PythonCextPythonRunBuiltins.PyRun_StringFlags.class)
    static final class PyRun_StringFlagsNodeGen extends PythonCextPythonRunBuiltins.PyRun_StringFlags {

        /**
         * Bit field over Run0Data.run0_state_0_ that the three inlined helpers of the cached path
         * split up: bits 0 to 5 for the mapping check, bits 6 to 22 for the attribute lookup and
         * bit 23 for the raise node, so 24 of the int's 32 bits are in use.
         */
        private static final InlineSupport.StateField RUN0_PY_RUN_STRING_FLAGS_RUN0_STATE_0_UPDATER = InlineSupport.StateField.create(Run0Data.lookup_(), "run0_state_0_");
        /**
         * Mapping check shared by every instance; its state is read from bits 0 to 5 of the
         * Run0Data passed as inlining target, and its one child node lives in
         * run0_isMapping__field1_. Passing the wrong data node would read another node's state.
         */
        private static final PyMappingCheckNode INLINED_RUN0_IS_MAPPING_ = PyMappingCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyMappingCheckNode.class, RUN0_PY_RUN_STRING_FLAGS_RUN0_STATE_0_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(Run0Data.lookup_(), "run0_isMapping__field1_", Node.class)));
        /**
         * Attribute lookup for the cached path, using the 17 state bits that start at bit 6 (bits
         * 6 to 22) and the ten run0_lookupNode__ fields of Run0Data as its children.
         */
        private static final PyObjectLookupAttr INLINED_RUN0_LOOKUP_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, RUN0_PY_RUN_STRING_FLAGS_RUN0_STATE_0_UPDATER.subUpdater(6, 17), InlineSupport.ReferenceField.create(Run0Data.lookup_(), "run0_lookupNode__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(Run0Data.lookup_(), "run0_lookupNode__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(Run0Data.lookup_(),
                        "run0_lookupNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(Run0Data.lookup_(), "run0_lookupNode__field4_", Node.class), InlineSupport.ReferenceField.create(Run0Data.lookup_(), "run0_lookupNode__field5_", Node.class), InlineSupport.ReferenceField.create(Run0Data.lookup_(), "run0_lookupNode__field6_", Node.class), InlineSupport.ReferenceField.create(Run0Data.lookup_(), "run0_lookupNode__field7_", Node.class), InlineSupport.ReferenceField.create(Run0Data.lookup_(), "run0_lookupNode__field8_", Node.class), InlineSupport.ReferenceField.create(Run0Data.lookup_(), "run0_lookupNode__field9_", Node.class), InlineSupport.ReferenceField.create(Run0Data.lookup_(), "run0_lookupNode__field10_", GetRegisteredClassNode.class)));
        /**
         * Raise node for the cached path; its single bit sits at bit 23, just after the lookup's
         * 17 bits, so the ranges do not overlap.
         */
        private static final PRaiseNode INLINED_RUN0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, RUN0_PY_RUN_STRING_FLAGS_RUN0_STATE_0_UPDATER.subUpdater(23, 1)));
        /**
         * Updater over this node's own state_1_, used only by the third path's mapping check,
         * which keeps its state here instead of in a data node.
         */
        private static final InlineSupport.StateField STATE_1_PyRun_StringFlags_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Mapping check for the third path: bits 0 to 5 of state_1_ plus the child
         * run2_isMapping__field1_ of this node, so the third path needs no separate data node and
         * runs with this node as inlining target.
         */
        private static final PyMappingCheckNode INLINED_RUN2_IS_MAPPING_ = PyMappingCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyMappingCheckNode.class, STATE_1_PyRun_StringFlags_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "run2_isMapping__field1_", Node.class)));

        /**
         * Path bits: 0b1 means the cached path with run0_cache has been enabled, 0b10 the path for
         * non-string code or non-dict globals, 0b100 the string-plus-dict path with non-mapping
         * locals. Bits are only ever added, never cleared.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Holds the six state bits of the third path's mapping check; it is written through
         * STATE_1_PyRun_StringFlags_UPDATER, not by name.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

        /**
         * The single cache of the first path. It is read with getVolatile and replaced with
         * compareAndSet through RUN0_CACHE_UPDATER, so that two threads specializing at once
         * cannot both install a cache.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Run0Data run0_cache;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node run2_isMapping__field1_;

        private PyRun_StringFlagsNodeGen() {
        }

        /**
         * Field handle for run0_cache that gives the volatile read and the compare-and-set used in
         * the retry loop of executeAndSpecialize.
         */
        static final InlineSupport.ReferenceField<Run0Data> RUN0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "run0_cache", Run0Data.class);

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            // A state of zero means no path has been enabled yet, so every check is skipped and
            // the call goes straight to specialization.
            int state_0 = state_0_;
            if ((state_0 != 0)) {
                // All three paths need arg1 to be a boxed Integer. Any other type, such as a Long,
                // skips every check here and ends in specialization, which then throws.
                if ((arg1Value instanceof Integer)) {
                    int arg1Value_ = (int) arg1Value;
                    // Only the first two paths need arg4 to be a Long; the third path passes arg4
                    // on as an Object and is tested outside this block.
                    if ((state_0 & 0b11) != 0 && (arg4Value instanceof Long)) {
                        long arg4Value_ = (long) arg4Value;
                        if ((state_0 & 0b1) != 0) {
                            Run0Data s0_ = run0_cache;
                            if (s0_ != null) {
                                // checkArgs is evaluated again on every call with the cached data
                                // node as target. If it is false, control falls through to the
                                // other enabled paths instead of failing.
                                if ((PythonCextPythonRunBuiltins.PyRun_StringFlags.checkArgs(arg0Value, arg2Value, arg3Value, s0_, INLINED_RUN0_IS_MAPPING_))) {
                                    return PythonCextPythonRunBuiltins.PyRun_StringFlags.run(arg0Value, arg1Value_, arg2Value, arg3Value, arg4Value_, s0_, INLINED_RUN0_IS_MAPPING_, INLINED_RUN0_LOOKUP_NODE_, s0_.callNode_, INLINED_RUN0_RAISE_NODE_);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            // The second path's guard is the exact negation of the third path's
                            // first two guards: code not a string, or globals not a dict.
                            if (!(PGuards.isString(arg0Value)) || !(PGuards.isDict(arg2Value))) {
                                return PythonCextPythonRunBuiltins.PyRun_StringFlags.run(arg0Value, arg1Value_, arg2Value, arg3Value, arg4Value_, this);
                            }
                        }
                    }
                    // The third path needs string code and dict globals, and in addition the
                    // mapping check on arg3 must be false; this order keeps the cheap type guards
                    // before the node call.
                    if ((state_0 & 0b100) != 0 && (PGuards.isString(arg0Value)) && (PGuards.isDict(arg2Value))) {
                        if (!(INLINED_RUN2_IS_MAPPING_.execute(this, arg3Value))) {
                            return PythonCextPythonRunBuiltins.PyRun_StringFlags.run(arg0Value, arg1Value_, arg2Value, arg3Value, arg4Value, this, INLINED_RUN2_IS_MAPPING_);
                        }
                    }
                }
            }
            // No enabled path accepted these arguments: compiled code that assumed the current
            // state is invalidated before state is changed, then the slow path runs in the
            // interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
        }

        /**
         * Tries the three paths in order, enables the first whose guards hold and calls it; the
         * order matters because it decides which path a set of arguments enables first. Must run
         * behind transferToInterpreterAndInvalidate, since it writes compilation-final fields.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            int state_0 = state_0_;
            if ((arg1Value instanceof Integer)) {
                int arg1Value_ = (int) arg1Value;
                if ((arg4Value instanceof Long)) {
                    long arg4Value_ = (long) arg4Value;
                    Run0Data s0_;
                    {
                        // The cached path's inlining target; it is set to the data node whose
                        // state bits the inlined helpers must read.
                        Node inliningTarget__ = null;
                        // retry when another thread replaced the cache concurrently
                        while (true) {
                            // count0_ becomes 1 when an existing cache fails checkArgs. Because
                            // only one cache is allowed, the loop then gives up on this path
                            // instead of building a second one.
                            int count0_ = 0;
                            // The volatile read gives the latest cache installed by any thread;
                            // s0_original keeps it for the compare-and-set below.
                            s0_ = RUN0_CACHE_UPDATER.getVolatile(this);
                            Run0Data s0_original = s0_;
                            if (s0_ != null) {
                                inliningTarget__ = s0_;
                                // The existing cache is tried first. If its checkArgs fails, s0_
                                // is cleared and, with count0_ at 1, the loop exits and the later
                                // paths are tried.
                                if (!PythonCextPythonRunBuiltins.PyRun_StringFlags.checkArgs(arg0Value, arg2Value, arg3Value, inliningTarget__, INLINED_RUN0_IS_MAPPING_)) {
                                    count0_++;
                                    s0_ = null;
                                }
                            }
                            // Exits either with a reusable cache in s0_ or with the path rejected
                            // because of a cache mismatch.
                            if (s0_ != null || count0_ >= 1) {
                                break;
                            }
                            // A fresh data node is inserted as a child so that checkArgs can run
                            // its mapping check against clean state bits in that node.
                            s0_ = insert(new Run0Data());
                            inliningTarget__ = s0_;
                            // If the guard fails even on a fresh cache, the new node is dropped
                            // and the loop exits, leaving run0_cache unchanged; the other paths
                            // are then tried.
                            if (!PythonCextPythonRunBuiltins.PyRun_StringFlags.checkArgs(arg0Value, arg2Value, arg3Value, inliningTarget__, INLINED_RUN0_IS_MAPPING_)) {
                                s0_ = null;
                                break;
                            }
                            // The call node is adopted by the data node, not by this node, so it
                            // travels with the cache when the cache is replaced.
                            CallNode callNode__ = s0_.insert((CallNode.create()));
                            callNode__ = Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.callNode_ = callNode__;
                            // Installs the new cache only if run0_cache still holds what was read
                            // at the start. If another thread installed one in between, the loop
                            // repeats and rechecks that thread's cache.
                            if (RUN0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                state_0 = state_0 | 0b1;
                                state_0_ = state_0;
                                break;
                            }
                        }
                        // Reached with either a reused cache or a newly installed one; the bit is
                        // written again only when it was not already set, to avoid a redundant
                        // store.
                        if (s0_ != null) {
                            {
                                    int state_0_previous = state_0;
                                    state_0 = state_0 | 0b1;
                                    if (state_0_previous != state_0) {
                                        state_0_ = state_0;
                                    }
                                
                            }
                            // The data node is passed as inlining target so that the three inlined
                            // helpers read its state and child fields.
                            return PythonCextPythonRunBuiltins.PyRun_StringFlags.run(arg0Value, arg1Value_, arg2Value, arg3Value, arg4Value_, inliningTarget__, INLINED_RUN0_IS_MAPPING_, INLINED_RUN0_LOOKUP_NODE_, s0_.callNode_, INLINED_RUN0_RAISE_NODE_);
                        }
                    }
                    {
                        Node inliningTarget__ = null;
                        // Second path: no cache and no helper nodes, and this node is the inlining
                        // target. It is tried only after the cached path has rejected the
                        // arguments.
                        if (!(PGuards.isString(arg0Value)) || !(PGuards.isDict(arg2Value))) {
                            inliningTarget__ = this;
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return PythonCextPythonRunBuiltins.PyRun_StringFlags.run(arg0Value, arg1Value_, arg2Value, arg3Value, arg4Value_, inliningTarget__);
                        }
                    }
                }
                {
                    // Third path, outside the arg4 Long check, so it also handles arg4 of any
                    // other type. For example, an Integer arg4 with string code, dict globals and
                    // non-mapping locals ends here; the same call with non-string code ends in the
                    // exception.
                    Node inliningTarget__ = null;
                    // Set when the third path is already enabled and its guards hold, or when this
                    // call enables it; either way the call below goes to the third path.
                    boolean Run2_duplicateFound_ = false;
                    // If the bit is already set, the guards are checked first so that an enabled
                    // path is reused without rewriting state.
                    if ((state_0 & 0b100) != 0 && (PGuards.isString(arg0Value)) && (PGuards.isDict(arg2Value))) {
                        inliningTarget__ = this;
                        if (!(INLINED_RUN2_IS_MAPPING_.execute(inliningTarget__, arg3Value))) {
                            Run2_duplicateFound_ = true;
                        }
                    }
                    // Tests the guards again for a path not yet enabled; the mapping check runs
                    // with this node as target, so its bits go to state_1_.
                    if (!Run2_duplicateFound_ && PGuards.isString(arg0Value) && PGuards.isDict(arg2Value)) {
                        inliningTarget__ = this;
                        if (!INLINED_RUN2_IS_MAPPING_.execute(inliningTarget__, arg3Value)) {
                            // The bit is set only when it is missing, so concurrent or repeated
                            // specializations do not store the same state again.
                            if ((state_0 & 0b100) == 0) {
                                state_0 = state_0 | 0b100;
                                state_0_ = state_0;
                                Run2_duplicateFound_ = true;
                            }
                        }
                    }
                    // Repeats the bit check so that both branches above, reuse and new enablement,
                    // end in one call site.
                    if (Run2_duplicateFound_) {
                        {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b100;
                                if (state_0_previous != state_0) {
                                    state_0_ = state_0;
                                }
                            
                        }
                        // arg4 is passed on unconverted because this path never required it to be
                        // a Long.
                        return PythonCextPythonRunBuiltins.PyRun_StringFlags.run(arg0Value, arg1Value_, arg2Value, arg3Value, arg4Value, inliningTarget__, INLINED_RUN2_IS_MAPPING_);
                    }
                }
            }
            // No path fits, e.g. arg1 not an Integer, or arg4 not a Long with code that is not a
            // string; the exception carries all five arguments.
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
        }

        /**
         * Returns a fresh node with zero state, so the first execute always goes through
         * specialization.
         */
        @NeverDefault
        public static PythonCextPythonRunBuiltins.PyRun_StringFlags create() {
            return new PyRun_StringFlagsNodeGen();
        }

        /**
         * Cache node for the first path. It owns the state bits and child nodes of the three
         * inlined helpers plus the call node, and replacing it drops all of them together.
         * DenyReplace keeps node replacement from swapping it for another node.
         */
        @GeneratedBy(PythonCextPythonRunBuiltins.PyRun_StringFlags.class)
        @DenyReplace
        private static final class Run0Data extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Holds the 24 bits described at RUN0_PY_RUN_STRING_FLAGS_RUN0_STATE_0_UPDATER; it is
             * written only through that updater and its sub-updaters.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int run0_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node run0_isMapping__field1_;
            /**
             * These ten fields are the children of the inlined attribute lookup, reached through
             * the ReferenceField handles built with lookup_(). Their names must match the strings
             * in INLINED_RUN0_LOOKUP_NODE_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode run0_lookupNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode run0_lookupNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node run0_lookupNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node run0_lookupNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node run0_lookupNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node run0_lookupNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node run0_lookupNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node run0_lookupNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node run0_lookupNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode run0_lookupNode__field10_;
            /**
             * Package-private and read directly in execute; it is set before the data node is
             * published by compare-and-set, so readers see it non-null.
             */
            @Node.Child CallNode callNode_;

            Run0Data() {
            }

            /**
             * Gives the field handles built in the outer class access to this class's private
             * fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

    }
    /**
     * Node that compiles a source string. Its compile path (bit 0b1) needs string source, a string
     * filename and an Integer third argument, and uses a cache; its fail path (bit 0b10) takes any
     * arguments where either of the first two is not a string.
     */
    @GeneratedBy(PythonCextPythonRunBuiltins.Py_CompileString.class)
    static final class Py_CompileStringNodeGen extends PythonCextPythonRunBuiltins.Py_CompileString {

        /**
         * Bit field over CompileData.compile_state_0_, split as bit 0 for the raise node and bits
         * 1 to 17 for the attribute lookup, 18 bits in all.
         */
        private static final InlineSupport.StateField COMPILE_PY_COMPILE_STRING_COMPILE_STATE_0_UPDATER = InlineSupport.StateField.create(CompileData.lookup_(), "compile_state_0_");
        /**
         * Raise node shared by all instances, with its one bit at bit 0 of the CompileData passed
         * as target.
         */
        private static final PRaiseNode INLINED_COMPILE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, COMPILE_PY_COMPILE_STRING_COMPILE_STATE_0_UPDATER.subUpdater(0, 1)));
        /**
         * Attribute lookup on bits 1 to 17 of the same field, with its ten children kept in the
         * compile_lookupNode__ fields of CompileData.
         */
        private static final PyObjectLookupAttr INLINED_COMPILE_LOOKUP_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, COMPILE_PY_COMPILE_STRING_COMPILE_STATE_0_UPDATER.subUpdater(1, 17), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(CompileData.lookup_(),
                        "compile_lookupNode__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field4_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field5_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field6_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field7_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field8_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field9_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(),
                        "compile_lookupNode__field10_", GetRegisteredClassNode.class)));

        /**
         * Path bits: 0b1 for compile with compile_cache, 0b10 for fail.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        /**
         * A plain field, unlike run0_cache; it is published after a store-store fence in
         * executeAndSpecialize.
         */
        @Node.Child private CompileData compile_cache;

        private Py_CompileStringNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            if ((state_0 != 0)) {
                // The compile path needs the bit, an Integer arg2 and a non-null cache, and both
                // first arguments must be strings.
                if ((state_0 & 0b1) != 0 && (arg2Value instanceof Integer)) {
                    int arg2Value_ = (int) arg2Value;
                    CompileData s1_ = this.compile_cache;
                    if ((s1_ != null) && (PGuards.isString(arg0Value)) && (PGuards.isString(arg1Value))) {
                        return PythonCextPythonRunBuiltins.Py_CompileString.compile(arg0Value, arg1Value, arg2Value_, s1_, INLINED_COMPILE_RAISE_NODE_, INLINED_COMPILE_LOOKUP_NODE_, s1_.callNode_);
                    }
                }
                // Fail takes arg2 of any type; its guard is the negation of the string checks of
                // the compile path.
                if ((state_0 & 0b10) != 0) {
                    if (!(PGuards.isString(arg0Value)) || !(PGuards.isString(arg1Value))) {
                        Node inliningTarget__1 = this;
                        return PythonCextPythonRunBuiltins.Py_CompileString.fail(arg0Value, arg1Value, arg2Value, inliningTarget__1);
                    }
                }
            }
            // No enabled path fits: compiled code is invalidated and the slow path enables the
            // matching path.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
        }

        /**
         * Checks compile first and fail second; arguments with two strings but a non-Integer arg2
         * fit neither path.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            if ((arg2Value instanceof Integer)) {
                int arg2Value_ = (int) arg2Value;
                // Each time this branch runs, it builds a new CompileData and overwrites
                // compile_cache; there is no reuse loop as in the first node.
                if ((PGuards.isString(arg0Value)) && (PGuards.isString(arg1Value))) {
                    CompileData s1_ = insert(new CompileData());
                    Node inliningTarget__ = s1_;
                    CallNode callNode__ = (s1_.insert((CallNode.create())));
                    callNode__ = Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.callNode_ = callNode__;
                    // Makes sure callNode_ and the inserted children are stored before
                    // compile_cache becomes visible, so that execute on another thread never sees
                    // the cache with a null call node.
                    VarHandle.storeStoreFence();
                    this.compile_cache = s1_;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    // The local call node is passed directly, so this call does not depend on
                    // reading the field back.
                    return PythonCextPythonRunBuiltins.Py_CompileString.compile(arg0Value, arg1Value, arg2Value_, inliningTarget__, INLINED_COMPILE_RAISE_NODE_, INLINED_COMPILE_LOOKUP_NODE_, callNode__);
                }
            }
            {
                Node inliningTarget__1 = null;
                // Both arguments are strings but arg2 is not an Integer, e.g. a Long: compile
                // rejected it and fail's guard excludes it, so nothing applies.
                if ((PGuards.isString(arg0Value)) && (PGuards.isString(arg1Value))) {
                    throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
                }
                // This point is reached only when at least one of the first two arguments is not a
                // string, which is exactly fail's guard.
                inliningTarget__1 = this;
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                return PythonCextPythonRunBuiltins.Py_CompileString.fail(arg0Value, arg1Value, arg2Value, inliningTarget__1);
            }
        }

        /**
         * Returns a node with no enabled path.
         */
        @NeverDefault
        public static PythonCextPythonRunBuiltins.Py_CompileString create() {
            return new Py_CompileStringNodeGen();
        }

        /**
         * Cache node for compile, owning the 18 state bits of the raise and lookup helpers, the
         * lookup's ten children and the call node.
         */
        @GeneratedBy(PythonCextPythonRunBuiltins.Py_CompileString.class)
        @DenyReplace
        private static final class CompileData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Written only through COMPILE_PY_COMPILE_STRING_COMPILE_STATE_0_UPDATER and its two
             * sub-updaters.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int compile_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode compile_lookupNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode compile_lookupNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node compile_lookupNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode compile_lookupNode__field10_;
            /**
             * Read directly by execute; it is set before the store-store fence that publishes this
             * node.
             */
            @Node.Child CallNode callNode_;

            CompileData() {
            }

            /**
             * Gives the outer class's field handles access to the private fields above.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

    }
    /**
     * Same two paths as Py_CompileStringNodeGen with two more arguments: both paths need arg3 to
     * be a Long, and compile also needs arg2 and arg4 to be Integers.
     */
    @GeneratedBy(PythonCextPythonRunBuiltins.Py_CompileStringExFlags.class)
    static final class Py_CompileStringExFlagsNodeGen extends PythonCextPythonRunBuiltins.Py_CompileStringExFlags {

        /**
         * Same split of compile_state_0_: bit 0 for the raise node, bits 1 to 17 for the lookup.
         */
        private static final InlineSupport.StateField COMPILE_PY_COMPILE_STRING_EX_FLAGS_COMPILE_STATE_0_UPDATER = InlineSupport.StateField.create(CompileData.lookup_(), "compile_state_0_");
        private static final PRaiseNode INLINED_COMPILE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, COMPILE_PY_COMPILE_STRING_EX_FLAGS_COMPILE_STATE_0_UPDATER.subUpdater(0, 1)));
        private static final PyObjectLookupAttr INLINED_COMPILE_LOOKUP_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, COMPILE_PY_COMPILE_STRING_EX_FLAGS_COMPILE_STATE_0_UPDATER.subUpdater(1, 17), InlineSupport.ReferenceField.create(CompileData.lookup_(),
                        "compile_lookupNode__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field4_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field5_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field6_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field7_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field8_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field9_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(),
                        "compile_lookupNode__field10_", GetRegisteredClassNode.class)));

        /**
         * Path bits: 0b1 for compile, 0b10 for fail.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        /**
         * Replaced on each specialization of compile and published after a store-store fence.
         */
        @Node.Child private CompileData compile_cache;

        private Py_CompileStringExFlagsNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            int state_0 = state_0_;
            // arg3 must be a Long for both paths, so a non-Long arg3 always drops to
            // specialization, which then throws.
            if ((state_0 != 0) && (arg3Value instanceof Long)) {
                long arg3Value_ = (long) arg3Value;
                // Compile additionally needs Integer arg2 and arg4 and string arguments 0 and 1.
                if ((state_0 & 0b1) != 0 && (arg2Value instanceof Integer)) {
                    int arg2Value_ = (int) arg2Value;
                    if ((arg4Value instanceof Integer)) {
                        int arg4Value_ = (int) arg4Value;
                        CompileData s1_ = this.compile_cache;
                        if ((s1_ != null) && (PGuards.isString(arg0Value)) && (PGuards.isString(arg1Value))) {
                            return PythonCextPythonRunBuiltins.Py_CompileStringExFlags.compile(arg0Value, arg1Value, arg2Value_, arg3Value_, arg4Value_, s1_, INLINED_COMPILE_RAISE_NODE_, INLINED_COMPILE_LOOKUP_NODE_, s1_.callNode_);
                        }
                    }
                }
                // Fail needs only arg3 as a Long; arg2 and arg4 are passed as Objects of any type.
                if ((state_0 & 0b10) != 0) {
                    if (!(PGuards.isString(arg0Value)) || !(PGuards.isString(arg1Value))) {
                        Node inliningTarget__1 = this;
                        return PythonCextPythonRunBuiltins.Py_CompileStringExFlags.fail(arg0Value, arg1Value, arg2Value, arg3Value_, arg4Value, inliningTarget__1);
                    }
                }
            }
            // No enabled path fits; invalidate and specialize.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
        }

        /**
         * Order of checks: arg3 Long first, then the compile guards, then fail. For example, two
         * strings with arg2 a Long fail the compile guard and then fit no path.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            int state_0 = state_0_;
            if ((arg3Value instanceof Long)) {
                long arg3Value_ = (long) arg3Value;
                if ((arg2Value instanceof Integer)) {
                    int arg2Value_ = (int) arg2Value;
                    if ((arg4Value instanceof Integer)) {
                        int arg4Value_ = (int) arg4Value;
                        // Guard for compile once all three numeric arguments have the required
                        // types.
                        if ((PGuards.isString(arg0Value)) && (PGuards.isString(arg1Value))) {
                            CompileData s1_ = insert(new CompileData());
                            Node inliningTarget__ = s1_;
                            CallNode callNode__ = (s1_.insert((CallNode.create())));
                            callNode__ = Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.callNode_ = callNode__;
                            // Orders the stores of the call node before the store of
                            // compile_cache, as in Py_CompileStringNodeGen.
                            VarHandle.storeStoreFence();
                            this.compile_cache = s1_;
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                            return PythonCextPythonRunBuiltins.Py_CompileStringExFlags.compile(arg0Value, arg1Value, arg2Value_, arg3Value_, arg4Value_, inliningTarget__, INLINED_COMPILE_RAISE_NODE_, INLINED_COMPILE_LOOKUP_NODE_, callNode__);
                        }
                    }
                }
                {
                    Node inliningTarget__1 = null;
                    // Fail is chosen only when a string check fails; two strings with wrong
                    // numeric types fall to the exception.
                    if (!(PGuards.isString(arg0Value)) || !(PGuards.isString(arg1Value))) {
                        inliningTarget__1 = this;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return PythonCextPythonRunBuiltins.Py_CompileStringExFlags.fail(arg0Value, arg1Value, arg2Value, arg3Value_, arg4Value, inliningTarget__1);
                    }
                }
            }
            // Reached when arg3 is not a Long, or when both first arguments are strings but arg2
            // or arg4 is not an Integer.
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
        }

        /**
         * Returns a node with no enabled path.
         */
        @NeverDefault
        public static PythonCextPythonRunBuiltins.Py_CompileStringExFlags create() {
            return new Py_CompileStringExFlagsNodeGen();
        }

        /**
         * Cache node for compile, holding the raise and lookup state, the lookup's ten children
         * and the call node.
         */
        @GeneratedBy(PythonCextPythonRunBuiltins.Py_CompileStringExFlags.class)
        @DenyReplace
        private static final class CompileData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Holds 18 bits: bit 0 for raise, bits 1 to 17 for lookup.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int compile_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode compile_lookupNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode compile_lookupNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node compile_lookupNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode compile_lookupNode__field10_;
            /**
             * Read directly in execute once compile_cache is non-null.
             */
            @Node.Child CallNode callNode_;

            CompileData() {
            }

            /**
             * Gives the outer class's field handles access to the private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

    }
    /**
     * Like Py_CompileStringExFlagsNodeGen, except that only arg0 must be a string; arg1 is passed
     * on unchecked to both compile and fail.
     */
    @GeneratedBy(PythonCextPythonRunBuiltins.Py_CompileStringObject.class)
    static final class Py_CompileStringObjectNodeGen extends PythonCextPythonRunBuiltins.Py_CompileStringObject {

        /**
         * Bit 0 of compile_state_0_ for the raise node, bits 1 to 17 for the lookup.
         */
        private static final InlineSupport.StateField COMPILE_PY_COMPILE_STRING_OBJECT_COMPILE_STATE_0_UPDATER = InlineSupport.StateField.create(CompileData.lookup_(), "compile_state_0_");
        private static final PRaiseNode INLINED_COMPILE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, COMPILE_PY_COMPILE_STRING_OBJECT_COMPILE_STATE_0_UPDATER.subUpdater(0, 1)));
        private static final PyObjectLookupAttr INLINED_COMPILE_LOOKUP_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, COMPILE_PY_COMPILE_STRING_OBJECT_COMPILE_STATE_0_UPDATER.subUpdater(1, 17), InlineSupport.ReferenceField.create(CompileData.lookup_(),
                        "compile_lookupNode__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field4_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field5_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field6_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field7_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field8_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(), "compile_lookupNode__field9_", Node.class), InlineSupport.ReferenceField.create(CompileData.lookup_(),
                        "compile_lookupNode__field10_", GetRegisteredClassNode.class)));

        /**
         * Path bits: 0b1 for compile, 0b10 for fail.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        /**
         * Replaced on each specialization of compile; published after a store-store fence.
         */
        @Node.Child private CompileData compile_cache;

        private Py_CompileStringObjectNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            int state_0 = state_0_;
            // Both paths require arg3 to be a Long before any other check.
            if ((state_0 != 0) && (arg3Value instanceof Long)) {
                long arg3Value_ = (long) arg3Value;
                if ((state_0 & 0b1) != 0 && (arg2Value instanceof Integer)) {
                    int arg2Value_ = (int) arg2Value;
                    if ((arg4Value instanceof Integer)) {
                        int arg4Value_ = (int) arg4Value;
                        CompileData s1_ = this.compile_cache;
                        // The only object guard is that arg0 is a string; arg1 may be of any type
                        // here.
                        if ((s1_ != null) && (PGuards.isString(arg0Value))) {
                            return PythonCextPythonRunBuiltins.Py_CompileStringObject.compile(arg0Value, arg1Value, arg2Value_, arg3Value_, arg4Value_, s1_, INLINED_COMPILE_RAISE_NODE_, INLINED_COMPILE_LOOKUP_NODE_, s1_.callNode_);
                        }
                    }
                }
                // Fail is taken when arg0 is not a string, whatever the other arguments' types.
                if ((state_0 & 0b10) != 0 && !(PGuards.isString(arg0Value))) {
                    Node inliningTarget__1 = this;
                    return PythonCextPythonRunBuiltins.Py_CompileStringObject.fail(arg0Value, arg1Value, arg2Value, arg3Value_, arg4Value, inliningTarget__1);
                }
            }
            // No enabled path fits; invalidate and specialize.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
        }

        /**
         * Same order as the other compile nodes, with the string guard on arg0 only. A string arg0
         * with a non-Integer arg2 or arg4 fits no path.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            int state_0 = state_0_;
            if ((arg3Value instanceof Long)) {
                long arg3Value_ = (long) arg3Value;
                if ((arg2Value instanceof Integer)) {
                    int arg2Value_ = (int) arg2Value;
                    if ((arg4Value instanceof Integer)) {
                        int arg4Value_ = (int) arg4Value;
                        // Last guard of compile after the numeric type checks; arg1 is not
                        // inspected.
                        if ((PGuards.isString(arg0Value))) {
                            CompileData s1_ = insert(new CompileData());
                            Node inliningTarget__ = s1_;
                            CallNode callNode__ = (s1_.insert((CallNode.create())));
                            callNode__ = Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.callNode_ = callNode__;
                            // Stores the call node before the cache reference becomes visible to
                            // other threads.
                            VarHandle.storeStoreFence();
                            this.compile_cache = s1_;
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                            return PythonCextPythonRunBuiltins.Py_CompileStringObject.compile(arg0Value, arg1Value, arg2Value_, arg3Value_, arg4Value_, inliningTarget__, INLINED_COMPILE_RAISE_NODE_, INLINED_COMPILE_LOOKUP_NODE_, callNode__);
                        }
                    }
                }
                {
                    Node inliningTarget__1 = null;
                    // The negation of compile's only object guard.
                    if (!(PGuards.isString(arg0Value))) {
                        inliningTarget__1 = this;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return PythonCextPythonRunBuiltins.Py_CompileStringObject.fail(arg0Value, arg1Value, arg2Value, arg3Value_, arg4Value, inliningTarget__1);
                    }
                }
            }
            // Reached when arg3 is not a Long, or when arg0 is a string but arg2 or arg4 is not an
            // Integer.
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
        }

        /**
         * Returns a node with no enabled path.
         */
        @NeverDefault
        public static PythonCextPythonRunBuiltins.Py_CompileStringObject create() {
            return new Py_CompileStringObjectNodeGen();
        }

        /**
         * Cache node for compile, holding the raise and lookup state, the lookup's children and
         * the call node.
         */
        @GeneratedBy(PythonCextPythonRunBuiltins.Py_CompileStringObject.class)
        @DenyReplace
        private static final class CompileData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Same 18-bit layout as in the other compile nodes.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int compile_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode compile_lookupNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode compile_lookupNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node compile_lookupNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node compile_lookupNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode compile_lookupNode__field10_;
            /**
             * Read directly in execute, and set before the cache is published.
             */
            @Node.Child CallNode callNode_;

            CompileData() {
            }

            /**
             * Gives the outer class's field handles access to the private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

    }
}
