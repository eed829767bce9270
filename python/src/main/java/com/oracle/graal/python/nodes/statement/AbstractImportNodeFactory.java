/*
 * Supplies the concrete, self-specializing Truffle node classes behind the import nodes declared
 * in AbstractImportNode. Most of them create their helper nodes on first execution, record the
 * active case in an int state field, and then forward to a static method of the parent class that
 * does the real work. They form a chain: ImportName holds a PyImportImportModuleLevelObject, which
 * holds ResolveName, EnsureInitializedNode and FindAndLoad children, and EnsureInitializedNode in
 * turn holds a PyModuleIsInitializing. Each class also has a shared Uncached singleton that passes
 * uncached helpers to the same static methods. Inlined helpers keep their state in bit ranges of
 * the owner's state ints and in named reference fields, so those ranges and field names must match
 * the inline targets declared in the static initializers.
 */
package com.oracle.graal.python.nodes.statement;

import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.lib.PyDictGetItem;
import com.oracle.graal.python.lib.PyDictGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromPythonObjectNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromPythonObjectNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Container only: it is never instantiated. Each nested class is reached through its own static
 * create() for an adoptable cached instance, or through getUncached() for the shared singleton.
 */
@GeneratedBy(AbstractImportNode.class)
public final class AbstractImportNodeFactory {

    /**
     * Cached form of ImportName with a single specialization, importName. Its one-time setup
     * creates a CallNode and a PyImportImportModuleLevelObject child, and every later call goes
     * straight to the static importName method.
     */
    @GeneratedBy(AbstractImportNode.ImportName.class)
    public static final class ImportNameNodeGen extends AbstractImportNode.ImportName {

        /**
         * Gives the inlined helpers declared below atomic access to this node's state_0_ field.
         * Bit 0 is this node's own active flag, so the helpers' bit ranges start at bit 1.
         */
        private static final InlineSupport.StateField STATE_0_ImportName_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * An inlined read-attribute helper whose state lives in bits 1-3 of state_0_. Its
         * references live in the readAttrNode__field1_ and readAttrNode__field2_ fields of this
         * node, which is why the inlining target passed to importName must be this node.
         */
        private static final ReadAttributeFromPythonObjectNode INLINED_READ_ATTR_NODE_ = ReadAttributeFromPythonObjectNodeGen.inline(InlineSupport.InlineTarget.create(ReadAttributeFromPythonObjectNode.class, AbstractImportNodeFactory.ImportNameNodeGen.STATE_0_ImportName_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAttrNode__field1_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAttrNode__field2_", DynamicObject.GetNode.class)));
        /**
         * The condition profile occupies bits 4-5 of state_0_, just past the read-attribute
         * helper's three bits (offset 1 plus length 3 gives 4).
         */
        private static final InlinedConditionProfile INLINED_IMPORT_FUNC_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, AbstractImportNodeFactory.ImportNameNodeGen.STATE_0_ImportName_UPDATER.subUpdater(4, 2)));
        /**
         * A lazily created raise helper: bit 6 of state_0_ records its state and
         * raiseNode__field1_ holds the PConstructAndRaiseNode once it is needed. The last used bit
         * is therefore 6, so bits 7 and up are free.
         */
        private static final PConstructAndRaiseNode.Lazy INLINED_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, AbstractImportNodeFactory.ImportNameNodeGen.STATE_0_ImportName_UPDATER.subUpdater(6, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", PConstructAndRaiseNode.class)));
        /**
         * One shared instance serves every caller that asks for the uncached variant, because it
         * holds no per-site state.
         */
        private static final ImportNameNodeGen.Uncached UNCACHED = new ImportNameNodeGen.Uncached();

        /**
         * Bit 0 marks the importName specialization as set up. Bits 1-6 belong to the three
         * inlined helpers above and are written only through their sub-updaters.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        /**
         * Reference slot owned by the inlined read-attribute helper. It is declared with Object
         * type and is compilation-final rather than a child.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private Object readAttrNode__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private DynamicObject.GetNode readAttrNode__field2_;
        /**
         * Filled on demand by the lazy raise helper, so it can stay null on runs that never raise.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private PConstructAndRaiseNode raiseNode__field1_;
        /**
         * Set once in executeAndSpecialize and read on the fast path. A null value means setup has
         * not finished, and the call falls back to specialization.
         */
        @Node.Child
        private CallNode importCallNode_;
        /**
         * The nested import-machinery node that importName hands the actual module import to.
         */
        @Node.Child
        private AbstractImportNode.PyImportImportModuleLevelObject importModuleLevel_;

        private ImportNameNodeGen() {
        }

        @SuppressWarnings("static-method")
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Frame frameValue, PythonContext contextValue, PythonModule moduleValue, TruffleString nameValue, Object globalsValue, TruffleString[] fromListValue, int levelValue) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active importName */) {
                CallNode importCallNode_ = this.importCallNode_;
                if (importCallNode_ != null) {
                    AbstractImportNode.PyImportImportModuleLevelObject importModuleLevel_ = this.importModuleLevel_;
                    if (importModuleLevel_ != null) {
                        // The inlined helpers store their state in this node's fields, so this
                        // node must be the inlining target.
                        Node inliningTarget = this;
                        return AbstractImportNode.ImportName.importName((VirtualFrame) frameValue, contextValue, moduleValue, nameValue, globalsValue, fromListValue, levelValue, inliningTarget, INLINED_READ_ATTR_NODE_, INLINED_IMPORT_FUNC_PROFILE_, INLINED_RAISE_NODE_, importCallNode_, importModuleLevel_);
                    }
                }
            }
            // Reaching this point means specialization is needed. Invalidating first discards any
            // compiled code that assumed the uninitialized state, so the new children get compiled
            // in on the next compilation.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, contextValue, moduleValue, nameValue, globalsValue, fromListValue, levelValue);
        }

        /**
         * Runs once per node under normal use: it creates and adopts both children, publishes
         * them, sets bit 0, and then performs the first import with the freshly created children.
         */
        private Object executeAndSpecialize(Frame frameValue, PythonContext contextValue, PythonModule moduleValue, TruffleString nameValue, Object globalsValue, TruffleString[] fromListValue,
                        int levelValue) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            // insert adopts the new CallNode as a child of this node before it is stored, so it
            // belongs to this tree.
            CallNode importCallNode = (CallNode) insert((CallNode.create()));
            // create() is marked never-default, so a null here would break the cache contract that
            // the fast path's null check relies on to tell "not yet set up" apart.
            if (importCallNode == null) {
                throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
            }
            // The store-store fence makes every field write inside the new child visible before
            // the reference itself is published, so other threads reading the field without locks
            // never see a half-built node.
            VarHandle.storeStoreFence();
            this.importCallNode_ = (importCallNode);
            AbstractImportNode.PyImportImportModuleLevelObject importModuleLevel = (AbstractImportNode.PyImportImportModuleLevelObject) insert((PyImportImportModuleLevelObjectNodeGen.create()));
            if (importModuleLevel == null) {
                throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
            }
            VarHandle.storeStoreFence();
            this.importModuleLevel_ = (importModuleLevel);
            // The state bit is written only after both children are stored, so a thread that sees
            // bit 0 will also find the children. The fast path still null-checks them in case it
            // does not.
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            // Uses the local variables rather than rereading the fields, so this first call does
            // not depend on ordering of the field writes.
            return AbstractImportNode.ImportName.importName((VirtualFrame) frameValue, contextValue, moduleValue, nameValue, globalsValue, fromListValue, levelValue, inliningTarget, INLINED_READ_ATTR_NODE_,
                            INLINED_IMPORT_FUNC_PROFILE_, INLINED_RAISE_NODE_, importCallNode, importModuleLevel);
        }

        /**
         * Each call returns a fresh, unadopted node, which the caller must insert into its own
         * tree before executing it.
         */
        @NeverDefault
        public static AbstractImportNode.ImportName create() {
            return new ImportNameNodeGen();
        }

        /**
         * Returns the single shared uncached instance instead of a new object.
         */
        @NeverDefault
        public static AbstractImportNode.ImportName getUncached() {
            return AbstractImportNodeFactory.ImportNameNodeGen.UNCACHED;
        }

        /**
         * Stateless variant that cannot be adopted or replaced, so the same instance can be used
         * from anywhere, including outside any node tree.
         */
        @GeneratedBy(AbstractImportNode.ImportName.class)
        @DenyReplace
        private static final class Uncached extends AbstractImportNode.ImportName implements UnadoptableNode {

            @Override
            public Object execute(Frame frameValue, PythonContext contextValue, PythonModule moduleValue, TruffleString nameValue, Object globalsValue, TruffleString[] fromListValue, int levelValue) {
                // Deoptimizes any compiled caller, so the uncached variant runs in the interpreter
                // only.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Uncached helpers take the place of the inlined ones, and the inlining target is
                // this singleton because uncached helpers keep no state in it.
                return AbstractImportNode.ImportName.importName((VirtualFrame) frameValue, contextValue, moduleValue, nameValue, globalsValue, fromListValue, levelValue, this, ReadAttributeFromPythonObjectNode.getUncached(), InlinedConditionProfile.getUncached(), PConstructAndRaiseNode.Lazy.getUncached(), CallNode.getUncached(),
                                PyImportImportModuleLevelObjectNodeGen.getUncached());
            }
        }
    }

    /**
     * Cached form of PyImportImportModuleLevelObject with three specializations, chosen by level
     * and fromlist: levelLtZero for negative levels, levelZeroNoFromlist for level 0 with an empty
     * fromlist and a name for which containsDot is false, and genericImport for any level of zero
     * or more. Once genericImport is set up it replaces levelZeroNoFromlist.
     */
    @GeneratedBy(AbstractImportNode.PyImportImportModuleLevelObject.class)
    public static final class PyImportImportModuleLevelObjectNodeGen extends AbstractImportNode.PyImportImportModuleLevelObject {

        /**
         * Updater over the int field inside LevelZeroNoFromlistData rather than over this node. It
         * is created with that class's lookup_(), because the field is private to it.
         */
        private static final InlineSupport.StateField LEVEL_ZERO_NO_FROMLIST_PY_IMPORT_IMPORT_MODULE_LEVEL_OBJECT_LEVEL_ZERO_NO_FROMLIST_STATE_0_UPDATER = InlineSupport.StateField.create(PyImportImportModuleLevelObjectNodeGen.LevelZeroNoFromlistData.lookup_(),
                        "levelZeroNoFromlist_state_0_");
        /**
         * Raise helper for the level-zero case, using bit 0 of levelZeroNoFromlist_state_0_.
         */
        private static final PRaiseNode INLINED_LEVEL_ZERO_NO_FROMLIST_RAISE_NODE_ = PRaiseNodeGen.inline(
                        InlineSupport.InlineTarget.create(PRaiseNode.class,
                                        PyImportImportModuleLevelObjectNodeGen.LEVEL_ZERO_NO_FROMLIST_PY_IMPORT_IMPORT_MODULE_LEVEL_OBJECT_LEVEL_ZERO_NO_FROMLIST_STATE_0_UPDATER.subUpdater(0, 1)));
        /**
         * Dictionary lookup helper for the level-zero case. It uses bits 1-7 and four reference
         * fields in LevelZeroNoFromlistData, so its inlining target must be that data node and not
         * this node.
         */
        private static final PyDictGetItem INLINED_LEVEL_ZERO_NO_FROMLIST_GET_MODULE_NODE_ = PyDictGetItemNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyDictGetItem.class,
                                        PyImportImportModuleLevelObjectNodeGen.LEVEL_ZERO_NO_FROMLIST_PY_IMPORT_IMPORT_MODULE_LEVEL_OBJECT_LEVEL_ZERO_NO_FROMLIST_STATE_0_UPDATER.subUpdater(1, 7),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.LevelZeroNoFromlistData.lookup_(), "levelZeroNoFromlist_getModuleNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.LevelZeroNoFromlistData.lookup_(), "levelZeroNoFromlist_getModuleNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.LevelZeroNoFromlistData.lookup_(), "levelZeroNoFromlist_getModuleNode__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.LevelZeroNoFromlistData.lookup_(), "levelZeroNoFromlist_getModuleNode__field4_", Node.class)));
        /**
         * Updater over genericImport_state_0_ in GenericImportData, holding the bits of the raise,
         * get-module, get-path and recursive-case helpers of the generic case.
         */
        private static final InlineSupport.StateField GENERIC_IMPORT_PY_IMPORT_IMPORT_MODULE_LEVEL_OBJECT_GENERIC_IMPORT_STATE_0_UPDATER = InlineSupport.StateField.create(
                        PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_state_0_");
        /**
         * Raise helper for the generic case, using bit 0 of genericImport_state_0_.
         */
        private static final PRaiseNode INLINED_GENERIC_IMPORT_RAISE_NODE_ = PRaiseNodeGen.inline(
                        InlineSupport.InlineTarget.create(PRaiseNode.class,
                                        PyImportImportModuleLevelObjectNodeGen.GENERIC_IMPORT_PY_IMPORT_IMPORT_MODULE_LEVEL_OBJECT_GENERIC_IMPORT_STATE_0_UPDATER.subUpdater(0, 1)));
        /**
         * Get-module dictionary helper for the generic case, using bits 1-7 of
         * genericImport_state_0_ and four node fields of GenericImportData.
         */
        private static final PyDictGetItem INLINED_GENERIC_IMPORT_GET_MODULE_NODE_ = PyDictGetItemNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyDictGetItem.class,
                                        PyImportImportModuleLevelObjectNodeGen.GENERIC_IMPORT_PY_IMPORT_IMPORT_MODULE_LEVEL_OBJECT_GENERIC_IMPORT_STATE_0_UPDATER.subUpdater(1, 7),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_getModuleNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_getModuleNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_getModuleNode__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_getModuleNode__field4_", Node.class)));
        /**
         * Attribute lookup helper using 17 bits starting at bit 8, that is bits 8-24, plus ten
         * reference fields of GenericImportData.
         */
        private static final PyObjectLookupAttr INLINED_GENERIC_IMPORT_GET_PATH_NODE_ = PyObjectLookupAttrNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                                        PyImportImportModuleLevelObjectNodeGen.GENERIC_IMPORT_PY_IMPORT_IMPORT_MODULE_LEVEL_OBJECT_GENERIC_IMPORT_STATE_0_UPDATER.subUpdater(8, 17),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_getPathNode__field1_", ReadAttributeFromObjectNode.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_getPathNode__field2_", TruffleString.CodePointLengthNode.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_getPathNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_getPathNode__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_getPathNode__field5_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_getPathNode__field6_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_getPathNode__field7_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_getPathNode__field8_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_getPathNode__field9_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_getPathNode__field10_", GetRegisteredClassNode.class)));
        /**
         * A second state int is needed because genericImport_state_0_ is already filled up to bit
         * 26 (offset 25 plus length 2). The method-call helper's nine bits would not fit in the
         * rest.
         */
        private static final InlineSupport.StateField GENERIC_IMPORT_PY_IMPORT_IMPORT_MODULE_LEVEL_OBJECT_GENERIC_IMPORT_STATE_1_UPDATER = InlineSupport.StateField.create(
                        PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_state_1_");
        /**
         * Method-call helper with state in bits 0-8 of genericImport_state_1_ and nine reference
         * fields, including one call node per arity from unary to quaternary.
         */
        private static final PyObjectCallMethodObjArgs INLINED_GENERIC_IMPORT_CALL_HANDLE_FROMLIST_ = PyObjectCallMethodObjArgsNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                        PyImportImportModuleLevelObjectNodeGen.GENERIC_IMPORT_PY_IMPORT_IMPORT_MODULE_LEVEL_OBJECT_GENERIC_IMPORT_STATE_1_UPDATER.subUpdater(0, 9),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_callHandleFromlist__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_callHandleFromlist__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_callHandleFromlist__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_callHandleFromlist__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_callHandleFromlist__field5_", CallUnaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_callHandleFromlist__field6_", CallBinaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_callHandleFromlist__field7_", CallTernaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_callHandleFromlist__field8_", CallQuaternaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(PyImportImportModuleLevelObjectNodeGen.GenericImportData.lookup_(), "genericImport_callHandleFromlist__field9_", Node.class)));
        /**
         * Condition profile in bits 25-26 of genericImport_state_0_, right after the lookup
         * helper's range that ends at bit 24.
         */
        private static final InlinedConditionProfile INLINED_GENERIC_IMPORT_RECURSIVE_CASE_ = InlinedConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                                        PyImportImportModuleLevelObjectNodeGen.GENERIC_IMPORT_PY_IMPORT_IMPORT_MODULE_LEVEL_OBJECT_GENERIC_IMPORT_STATE_0_UPDATER.subUpdater(25, 2)));
        /**
         * Gives volatile reads and compare-and-set on levelZeroNoFromlist_cache, so concurrent
         * specializations agree on a single data node.
         */
        static final InlineSupport.ReferenceField<PyImportImportModuleLevelObjectNodeGen.LevelZeroNoFromlistData> LEVEL_ZERO_NO_FROMLIST_CACHE_UPDATER = InlineSupport.ReferenceField.create(
                        MethodHandles.lookup(), "levelZeroNoFromlist_cache", PyImportImportModuleLevelObjectNodeGen.LevelZeroNoFromlistData.class);
        /**
         * Shared stateless instance returned by getUncached().
         */
        private static final PyImportImportModuleLevelObjectNodeGen.Uncached UNCACHED = new PyImportImportModuleLevelObjectNodeGen.Uncached();

        /**
         * Bit 0 enables levelLtZero, bit 1 (0b10) enables levelZeroNoFromlist and bit 2 (0b100)
         * enables genericImport. Zero means no specialization has run yet.
         */
        @CompilerDirectives.CompilationFinal
        private int state_0_;
        /**
         * Data node for the level-zero case. It is written with compare-and-set in
         * executeAndSpecialize and cleared to null when genericImport takes over.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private PyImportImportModuleLevelObjectNodeGen.LevelZeroNoFromlistData levelZeroNoFromlist_cache;
        /**
         * Data node for the generic case. It is written once, after all of its children are set,
         * behind a store-store fence.
         */
        @Node.Child
        private PyImportImportModuleLevelObjectNodeGen.GenericImportData genericImport_cache;

        private PyImportImportModuleLevelObjectNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Frame frameValue, PythonContext contextValue, TruffleString nameValue, Object globalsValue, TruffleString[] fromListValue, int levelValue) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                // levelLtZero needs no cached state, so its flag and the sign of the level are the
                // whole guard.
                if ((state_0 & 0b1) != 0 /* is-active levelLtZero */ && levelValue < 0) {
                    return levelLtZero((VirtualFrame) frameValue, contextValue, nameValue, globalsValue, fromListValue, levelValue);
                }
                if ((state_0 & 0b10) != 0 /* is-active levelZeroNoFromlist */) {
                    PyImportImportModuleLevelObjectNodeGen.LevelZeroNoFromlistData s1_ = levelZeroNoFromlist_cache;
                    // The cache is reread and null-checked because the state bit and the cache
                    // field are written separately. The name check uses the data node's own string
                    // helpers.
                    if (s1_ != null && levelValue == 0 && fromListValue.length == 0 && !containsDot(nameValue, s1_.codePointLengthNode_, s1_.indexOfCodePointNode_)) {
                        // The level-zero helpers keep their state in the data node, so the data
                        // node is their inlining target.
                        Node inliningTarget = s1_;
                        return levelZeroNoFromlist((VirtualFrame) frameValue, contextValue, nameValue, globalsValue, fromListValue, levelValue, inliningTarget, INLINED_LEVEL_ZERO_NO_FROMLIST_RAISE_NODE_,
                                        INLINED_LEVEL_ZERO_NO_FROMLIST_GET_MODULE_NODE_, s1_.ensureInitialized_, s1_.findAndLoad_, s1_.codePointLengthNode_, s1_.indexOfCodePointNode_);
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-active genericImport */) {
                    PyImportImportModuleLevelObjectNodeGen.GenericImportData s0_ = genericImport_cache;
                    // Any level of zero or more qualifies. For example, level 2 with a non-empty
                    // fromlist reaches only this branch.
                    if (s0_ != null && levelValue >= 0) {
                        Node genericInliningTarget = s0_;
                        return genericImport((VirtualFrame) frameValue, contextValue, nameValue, globalsValue, fromListValue, levelValue, genericInliningTarget, s0_.resolveName_, INLINED_GENERIC_IMPORT_RAISE_NODE_,
                                        INLINED_GENERIC_IMPORT_GET_MODULE_NODE_, s0_.ensureInitialized_, INLINED_GENERIC_IMPORT_GET_PATH_NODE_, INLINED_GENERIC_IMPORT_CALL_HANDLE_FROMLIST_, s0_.findAndLoad_, INLINED_GENERIC_IMPORT_RECURSIVE_CASE_, s0_.codePointLengthNode_, s0_.indexOfCodePointNode_, s0_.substringNode_);
                    }
                }
            }
            // No active specialization matched. Invalidate compiled code and choose or create one.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, contextValue, nameValue, globalsValue, fromListValue, levelValue);
        }

        /**
         * Chooses the specialization for these arguments, creating its cached state if needed.
         * Negative levels always take levelLtZero; otherwise the level-zero case is tried only
         * while genericImport is inactive, and genericImport is the fallback.
         */
        private Object executeAndSpecialize(Frame frameValue, PythonContext contextValue, TruffleString nameValue, Object globalsValue, TruffleString[] fromListValue, int levelValue) {
            int state_0 = state_0_;
            if (levelValue < 0) {
                // Sets bit 0 and runs. This case has no cache, so enabling it is just the state
                // write.
                this.state_0_ = state_0 = state_0 | 0b1;
                return levelLtZero((VirtualFrame) frameValue, contextValue, nameValue, globalsValue, fromListValue, levelValue);
            }
            Node inliningTarget = null;
            // Once genericImport is active the level-zero case is never enabled again, because the
            // generic case handles level 0 as well.
            if ((state_0 & 0b100) == 0 /* is-not-active genericImport */) {
                // Retry loop for the compare-and-set below. It runs again only when another thread
                // replaced the cache between the read and the write.
                while (true) {
                    int count0_ = 0;
                    // A volatile read pairs with the compare-and-set, so a data node installed by
                    // another thread is seen fully built.
                    PyImportImportModuleLevelObjectNodeGen.LevelZeroNoFromlistData s1_ = (PyImportImportModuleLevelObjectNodeGen.LevelZeroNoFromlistData) LEVEL_ZERO_NO_FROMLIST_CACHE_UPDATER.getVolatile(this);
                    // Keeps the value that was read, so the compare-and-set succeeds only if no
                    // other thread changed the field in between.
                    PyImportImportModuleLevelObjectNodeGen.LevelZeroNoFromlistData s1_original = s1_;
                    if (s1_ != null) {
                        // An existing data node is reused when the guard still holds, and its
                        // helpers are used to evaluate containsDot.
                        if (levelValue == 0 && fromListValue.length == 0 && !containsDot(nameValue, s1_.codePointLengthNode_, s1_.indexOfCodePointNode_)) {
                            inliningTarget = s1_;
                        } else {
                            // A guard failure on the existing instance counts as one instance
                            // seen. Since the limit is one, no second level-zero data node is
                            // created and the call falls through to genericImport.
                            count0_++;
                            s1_ = null;
                        }
                    }
                    // The limit of one instance: a new data node is built only when none exists
                    // yet.
                    if (s1_ == null && count0_ < (1)) {
                        // The cheap checks come first. The name check needs string helper nodes,
                        // which are created next only when level and fromlist already match.
                        if (levelValue == 0 && fromListValue.length == 0) {
                            // These helpers are created before the data node exists because
                            // containsDot needs them to decide whether the case applies at all.
                            TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) insert((TruffleString.CodePointLengthNode.create()));
                            TruffleString.IndexOfCodePointNode indexOfCodePointNode__ = (TruffleString.IndexOfCodePointNode) insert((TruffleString.IndexOfCodePointNode.create()));
                            // With a dotted name the level-zero case is not set up, and control
                            // falls through to genericImport.
                            if (!containsDot(nameValue, codePointLengthNode__, indexOfCodePointNode__)) {
                                // The data node is adopted into this node first, so the helpers
                                // inserted into it below join the same tree.
                                s1_ = (PyImportImportModuleLevelObjectNodeGen.LevelZeroNoFromlistData) insert(new PyImportImportModuleLevelObjectNodeGen.LevelZeroNoFromlistData());
                                inliningTarget = s1_;
                                // Each helper is inserted into the data node, not into this node,
                                // because the data node owns the fields they are stored in.
                                AbstractImportNode.EnsureInitializedNode ensureInitialized__ = (AbstractImportNode.EnsureInitializedNode) s1_.insert((EnsureInitializedNodeGen.create()));
                                if (ensureInitialized__ == null) {
                                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                                }
                                s1_.ensureInitialized_ = ensureInitialized__;
                                AbstractImportNode.FindAndLoad findAndLoad__ = (AbstractImportNode.FindAndLoad) s1_.insert((FindAndLoadNodeGen.create()));
                                if (findAndLoad__ == null) {
                                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                                }
                                s1_.findAndLoad_ = findAndLoad__;
                                // The string helpers created above for the guard check are adopted
                                // again, this time by the data node, and then kept there for the
                                // fast path.
                                if (((TruffleString.CodePointLengthNode) s1_.insert((codePointLengthNode__))) == null) {
                                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                                }
                                s1_.codePointLengthNode_ = codePointLengthNode__;
                                if (((TruffleString.IndexOfCodePointNode) s1_.insert((indexOfCodePointNode__))) == null) {
                                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                                }
                                s1_.indexOfCodePointNode_ = indexOfCodePointNode__;
                                // Publishes the data node only if the field still holds the value
                                // read at the start. If another thread got there first, the loop
                                // rereads and tries again.
                                if (!LEVEL_ZERO_NO_FROMLIST_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                    continue;
                                }
                                // The state bit is set only after a successful compare-and-set, so
                                // the fast path never sees bit 1 without a published cache.
                                state_0 = state_0 | 0b10;
                                this.state_0_ = state_0;
                            }
                        }
                    }
                    // Reached both after creating a data node and after reusing one whose guard
                    // matched. In both cases the level-zero case is run.
                    if (s1_ != null) {
                        int state_0_before = state_0;
                        // Writes the state back only when bit 1 was not yet set, so repeat calls
                        // on the reuse path do not store the same value again.
                        state_0 |= 0b10;
                        if (state_0_before != state_0) {
                            this.state_0_ = state_0;
                        }
                        return levelZeroNoFromlist((VirtualFrame) frameValue, contextValue, nameValue, globalsValue, fromListValue, levelValue, inliningTarget, INLINED_LEVEL_ZERO_NO_FROMLIST_RAISE_NODE_,
                                        INLINED_LEVEL_ZERO_NO_FROMLIST_GET_MODULE_NODE_, s1_.ensureInitialized_, s1_.findAndLoad_, s1_.codePointLengthNode_, s1_.indexOfCodePointNode_);
                    }
                    // No level-zero data node applies to these arguments, so the loop ends and the
                    // generic case is tried.
                    break;
                }
            }
            Node genericInliningTarget = null;
            // Every level of zero or more reaches here. Negative levels already returned above.
            if (levelValue >= 0) {
                // Unlike the level-zero case, no compare-and-set is used here: the new generic
                // data node simply replaces whatever was stored before.
                PyImportImportModuleLevelObjectNodeGen.GenericImportData s0_ = (PyImportImportModuleLevelObjectNodeGen.GenericImportData) insert(new PyImportImportModuleLevelObjectNodeGen.GenericImportData());
                genericInliningTarget = s0_;
                AbstractImportNode.ResolveName resolveName__ = (AbstractImportNode.ResolveName) s0_.insert((ResolveNameNodeGen.create()));
                if (resolveName__ == null) {
                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                }
                s0_.resolveName_ = resolveName__;
                AbstractImportNode.EnsureInitializedNode ensureInitialized__ = (AbstractImportNode.EnsureInitializedNode) s0_.insert((EnsureInitializedNodeGen.create()));
                if (ensureInitialized__ == null) {
                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                }
                s0_.ensureInitialized_ = ensureInitialized__;
                AbstractImportNode.FindAndLoad findAndLoad__ = (AbstractImportNode.FindAndLoad) s0_.insert((FindAndLoadNodeGen.create()));
                if (findAndLoad__ == null) {
                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                }
                s0_.findAndLoad_ = findAndLoad__;
                TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) s0_.insert((TruffleString.CodePointLengthNode.create()));
                if (codePointLengthNode__ == null) {
                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                }
                s0_.codePointLengthNode_ = codePointLengthNode__;
                TruffleString.IndexOfCodePointNode indexOfCodePointNode__ = (TruffleString.IndexOfCodePointNode) s0_.insert((TruffleString.IndexOfCodePointNode.create()));
                if (indexOfCodePointNode__ == null) {
                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                }
                s0_.indexOfCodePointNode_ = indexOfCodePointNode__;
                TruffleString.SubstringNode substringNode__ = (TruffleString.SubstringNode) s0_.insert((TruffleString.SubstringNode.create()));
                if (substringNode__ == null) {
                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                }
                s0_.substringNode_ = substringNode__;
                // All children of the data node must be visible before the node itself is
                // published to threads that read genericImport_cache without locks.
                VarHandle.storeStoreFence();
                genericImport_cache = s0_;
                // Dropping the level-zero cache makes genericImport the only case for levels of
                // zero or more from now on.
                levelZeroNoFromlist_cache = null;
                // Masking with 0xfffffffd clears bit 1 alone. For example, state 0b011 becomes
                // 0b001, and adding genericImport on the next line gives 0b101.
                state_0 = state_0 & 0xfffffffd /* remove levelZeroNoFromlist */;
                state_0 = state_0 | 0b100 /* add genericImport */;
                this.state_0_ = state_0;
                // The first generic import is run with the local helper references, which are the
                // same objects just stored in the data node.
                return genericImport((VirtualFrame) frameValue, contextValue, nameValue, globalsValue, fromListValue, levelValue, genericInliningTarget, resolveName__, INLINED_GENERIC_IMPORT_RAISE_NODE_,
                                INLINED_GENERIC_IMPORT_GET_MODULE_NODE_, ensureInitialized__, INLINED_GENERIC_IMPORT_GET_PATH_NODE_, INLINED_GENERIC_IMPORT_CALL_HANDLE_FROMLIST_, findAndLoad__,
                                INLINED_GENERIC_IMPORT_RECURSIVE_CASE_, codePointLengthNode__, indexOfCodePointNode__, substringNode__);
            }
            throw new UnsupportedSpecializationException(this, null, contextValue, nameValue, globalsValue, fromListValue, levelValue);
        }

        /**
         * Kept outside compilation by the boundary annotation. The uncached variant uses it to
         * build the exception for arguments that match no case.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5LLLLI(Node thisNode, Object contextValue, Object nameValue, Object globalsValue, Object fromListValue,
                        int levelValue) {
            return new UnsupportedSpecializationException(thisNode, null, contextValue, nameValue, globalsValue, fromListValue, levelValue);
        }

        /**
         * Returns a fresh node with all specialization bits clear, so its first execution always
         * goes through executeAndSpecialize.
         */
        @NeverDefault
        public static AbstractImportNode.PyImportImportModuleLevelObject create() {
            return new PyImportImportModuleLevelObjectNodeGen();
        }

        @NeverDefault
        public static AbstractImportNode.PyImportImportModuleLevelObject getUncached() {
            return PyImportImportModuleLevelObjectNodeGen.UNCACHED;
        }

        /**
         * Holds the cached state for levelZeroNoFromlist: the inlined raise and get-module state,
         * plus the ensure-initialized, find-and-load and string helper children. As a child node
         * it can be adopted and replaced as a unit.
         */
        @GeneratedBy(AbstractImportNode.PyImportImportModuleLevelObject.class)
        @DenyReplace
        private static final class LevelZeroNoFromlistData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bit 0 belongs to the raise helper and bits 1-7 to the get-module helper, both
             * written through the updaters declared in the outer class.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int levelZeroNoFromlist_state_0_;
            /**
             * The first of the four node slots of the inlined get-module dictionary helper. They
             * are accessed only through its reference fields.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node levelZeroNoFromlist_getModuleNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node levelZeroNoFromlist_getModuleNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node levelZeroNoFromlist_getModuleNode__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node levelZeroNoFromlist_getModuleNode__field4_;
            /**
             * Package-visible so the outer class can assign it directly during specialization and
             * read it on the fast path.
             */
            @Node.Child
            AbstractImportNode.EnsureInitializedNode ensureInitialized_;
            @Node.Child
            AbstractImportNode.FindAndLoad findAndLoad_;
            /**
             * Also used by the guard, so the fast path's containsDot check and the specialization
             * use the same helper objects.
             */
            @Node.Child
            TruffleString.CodePointLengthNode codePointLengthNode_;
            @Node.Child
            TruffleString.IndexOfCodePointNode indexOfCodePointNode_;

            LevelZeroNoFromlistData() {
            }

            /**
             * Exposes a lookup with access to this class's private fields, which the outer class
             * needs to build updaters for them.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Holds everything genericImport caches: name resolution, module lookup,
         * ensure-initialized, path lookup, fromlist handling, find-and-load, a recursion profile
         * and three string helpers.
         */
        @GeneratedBy(AbstractImportNode.PyImportImportModuleLevelObject.class)
        @DenyReplace
        private static final class GenericImportData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bit 0 raise helper, bits 1-7 get-module, bits 8-24 get-path and bits 25-26
             * recursive-case profile.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int genericImport_state_0_;
            /**
             * Bits 0-8 belong to the fromlist method-call helper. The remaining bits are unused.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int genericImport_state_1_;
            /**
             * Resolves a module name against globals and level. This case needs it because, unlike
             * the level-zero case, it accepts levels above zero.
             */
            @Node.Child
            AbstractImportNode.ResolveName resolveName_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node genericImport_getModuleNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node genericImport_getModuleNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node genericImport_getModuleNode__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node genericImport_getModuleNode__field4_;
            @Node.Child
            AbstractImportNode.EnsureInitializedNode ensureInitialized_;
            /**
             * First of the ten reference slots used by the inlined attribute lookup helper,
             * matching the types listed in its inline target.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private ReadAttributeFromObjectNode genericImport_getPathNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.CodePointLengthNode genericImport_getPathNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.CodePointAtIndexUTF32Node genericImport_getPathNode__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node genericImport_getPathNode__field4_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node genericImport_getPathNode__field5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node genericImport_getPathNode__field6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node genericImport_getPathNode__field7_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node genericImport_getPathNode__field8_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node genericImport_getPathNode__field9_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode genericImport_getPathNode__field10_;
            /**
             * First of the nine slots used by the inlined fromlist method-call helper. Slots five
             * to eight hold call nodes of increasing arity.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node genericImport_callHandleFromlist__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node genericImport_callHandleFromlist__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node genericImport_callHandleFromlist__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node genericImport_callHandleFromlist__field4_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallUnaryMethodNode genericImport_callHandleFromlist__field5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallBinaryMethodNode genericImport_callHandleFromlist__field6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallTernaryMethodNode genericImport_callHandleFromlist__field7_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallQuaternaryMethodNode genericImport_callHandleFromlist__field8_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node genericImport_callHandleFromlist__field9_;
            @Node.Child
            AbstractImportNode.FindAndLoad findAndLoad_;
            @Node.Child
            TruffleString.CodePointLengthNode codePointLengthNode_;
            @Node.Child
            TruffleString.IndexOfCodePointNode indexOfCodePointNode_;
            /**
             * Needed only by the generic case, which, unlike the level-zero case, handles
             * substrings of names.
             */
            @Node.Child
            TruffleString.SubstringNode substringNode_;

            GenericImportData() {
            }

            /**
             * Same role as in LevelZeroNoFromlistData: lets the outer class create updaters for
             * this class's private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Stateless variant with no level-zero shortcut: it sends every non-negative level through
         * genericImport with uncached helpers.
         */
        @GeneratedBy(AbstractImportNode.PyImportImportModuleLevelObject.class)
        @DenyReplace
        private static final class Uncached extends AbstractImportNode.PyImportImportModuleLevelObject implements UnadoptableNode {

            @SuppressWarnings("static-method")
            @Override
            public Object execute(Frame frameValue, PythonContext contextValue, TruffleString nameValue, Object globalsValue, TruffleString[] fromListValue, int levelValue) {
                // Drops any compiled caller back to the interpreter, as the uncached path is not
                // meant to be compiled.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The same split as the cached node: negative levels take levelLtZero.
                if (levelValue < 0) {
                    return levelLtZero((VirtualFrame) frameValue, contextValue, nameValue, globalsValue, fromListValue, levelValue);
                }
                if (levelValue >= 0) {
                    return genericImport((VirtualFrame) frameValue, contextValue, nameValue, globalsValue, fromListValue, levelValue, this, ResolveNameNodeGen.getUncached(), PRaiseNode.getUncached(),
                                    PyDictGetItem.getUncached(), EnsureInitializedNodeGen.getUncached(), PyObjectLookupAttr.getUncached(), PyObjectCallMethodObjArgs.getUncached(), FindAndLoadNodeGen.getUncached(),
                                    InlinedConditionProfile.getUncached(), TruffleString.CodePointLengthNode.getUncached(), TruffleString.IndexOfCodePointNode.getUncached(),
                                    TruffleString.SubstringNode.getUncached());
                }
                throw PyImportImportModuleLevelObjectNodeGen.newUnsupportedSpecializationException5LLLLI(this, contextValue, nameValue, globalsValue, fromListValue, levelValue);
            }
        }
    }

    /**
     * Cached form of PyModuleIsInitializing with one specialization. It returns the boolean from
     * isInitializing and keeps two inlined attribute lookups plus a condition profile in its own
     * fields.
     */
    @GeneratedBy(AbstractImportNode.PyModuleIsInitializing.class)
    public static final class PyModuleIsInitializingNodeGen extends AbstractImportNode.PyModuleIsInitializing {

        /**
         * Updater for state_0_, where bit 0 is the active flag and bits 1-19 belong to the
         * has-spec profile and the spec lookup.
         */
        private static final InlineSupport.StateField STATE_0_PyModuleIsInitializing_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Condition profile in bits 1-2 of state_0_.
         */
        private static final InlinedConditionProfile INLINED_HAS_SPEC_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, AbstractImportNodeFactory.PyModuleIsInitializingNodeGen.STATE_0_PyModuleIsInitializing_UPDATER.subUpdater(1, 2)));
        /**
         * Spec attribute lookup using bits 3-19 of state_0_ (offset 3 plus length 17 gives 20) and
         * ten getSpecNode fields.
         */
        private static final PyObjectLookupAttr INLINED_GET_SPEC_NODE_ = PyObjectLookupAttrNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                                        AbstractImportNodeFactory.PyModuleIsInitializingNodeGen.STATE_0_PyModuleIsInitializing_UPDATER.subUpdater(3, 17),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSpecNode__field1_", ReadAttributeFromObjectNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSpecNode__field2_", TruffleString.CodePointLengthNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSpecNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSpecNode__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSpecNode__field5_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSpecNode__field6_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSpecNode__field7_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSpecNode__field8_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSpecNode__field9_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSpecNode__field10_", GetRegisteredClassNode.class)));
        /**
         * A second state int, because a second 17-bit lookup would not fit in the 12 bits left
         * above bit 19 in state_0_.
         */
        private static final InlineSupport.StateField STATE_1_PyModuleIsInitializing_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Second attribute lookup with state in bits 0-16 of state_1_ and ten getInitNode fields
         * of its own, so the two lookups never share cached state.
         */
        private static final PyObjectLookupAttr INLINED_GET_INIT_NODE_ = PyObjectLookupAttrNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                                        AbstractImportNodeFactory.PyModuleIsInitializingNodeGen.STATE_1_PyModuleIsInitializing_UPDATER.subUpdater(0, 17),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInitNode__field1_", ReadAttributeFromObjectNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInitNode__field2_", TruffleString.CodePointLengthNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInitNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInitNode__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInitNode__field5_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInitNode__field6_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInitNode__field7_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInitNode__field8_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInitNode__field9_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getInitNode__field10_", GetRegisteredClassNode.class)));
        private static final PyModuleIsInitializingNodeGen.Uncached UNCACHED = new PyModuleIsInitializingNodeGen.Uncached();

        /**
         * Bit 0 marks isInitializing as set up.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        /**
         * Used only by the second lookup's sub-updater.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_1_;
        /**
         * Start of the spec lookup's ten reference slots, whose types must stay in step with the
         * ReferenceField list in its inline target.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private ReadAttributeFromObjectNode getSpecNode__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private TruffleString.CodePointLengthNode getSpecNode__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private TruffleString.CodePointAtIndexUTF32Node getSpecNode__field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getSpecNode__field4_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getSpecNode__field5_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getSpecNode__field6_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getSpecNode__field7_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getSpecNode__field8_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getSpecNode__field9_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private GetRegisteredClassNode getSpecNode__field10_;
        /**
         * Start of the second lookup's ten reference slots, laid out the same way as the spec
         * lookup's.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private ReadAttributeFromObjectNode getInitNode__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private TruffleString.CodePointLengthNode getInitNode__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private TruffleString.CodePointAtIndexUTF32Node getInitNode__field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getInitNode__field4_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getInitNode__field5_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getInitNode__field6_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getInitNode__field7_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getInitNode__field8_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getInitNode__field9_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private GetRegisteredClassNode getInitNode__field10_;
        /**
         * The only regular cached child. Its being non-null, together with bit 0, gates the fast
         * path.
         */
        @Node.Child
        private PyObjectIsTrueNode isTrue_;

        private PyModuleIsInitializingNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public boolean execute(Frame frameValue, Object moduleValue) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active isInitializing */) {
                PyObjectIsTrueNode isTrue_ = this.isTrue_;
                if (isTrue_ != null) {
                    Node inliningTarget = this;
                    return AbstractImportNode.PyModuleIsInitializing.isInitializing((VirtualFrame) frameValue, moduleValue, inliningTarget, INLINED_HAS_SPEC_, INLINED_GET_SPEC_NODE_, INLINED_GET_INIT_NODE_, isTrue_);
                }
            }
            // Invalidates compiled code before the one-time setup.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, moduleValue);
        }

        /**
         * Creates and publishes the isTrue_ child, sets bit 0, then evaluates the first call with
         * that child.
         */
        private boolean executeAndSpecialize(Frame frameValue, Object moduleValue) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            // Adopted into this node, so it is part of this tree before being stored.
            PyObjectIsTrueNode isTrue = (PyObjectIsTrueNode) insert((PyObjectIsTrueNode.create()));
            if (isTrue == null) {
                throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
            }
            VarHandle.storeStoreFence();
            this.isTrue_ = (isTrue);
            state_0 = state_0 | 0b1;
            // Written after the child, so a reader that sees bit 0 will normally also see isTrue_.
            state_0_ = state_0;
            // The same call as the fast path. The inlined helpers take their state from this
            // node's fields.
            return AbstractImportNode.PyModuleIsInitializing.isInitializing((VirtualFrame) frameValue, moduleValue, inliningTarget, INLINED_HAS_SPEC_, INLINED_GET_SPEC_NODE_, INLINED_GET_INIT_NODE_, isTrue);
        }

        @NeverDefault
        public static AbstractImportNode.PyModuleIsInitializing create() {
            return new PyModuleIsInitializingNodeGen();
        }

        @NeverDefault
        public static AbstractImportNode.PyModuleIsInitializing getUncached() {
            return AbstractImportNodeFactory.PyModuleIsInitializingNodeGen.UNCACHED;
        }

        /**
         * Shared instance that cannot be adopted, for callers without a node tree.
         */
        @GeneratedBy(AbstractImportNode.PyModuleIsInitializing.class)
        @DenyReplace
        private static final class Uncached extends AbstractImportNode.PyModuleIsInitializing implements UnadoptableNode {

            @Override
            public boolean execute(Frame frameValue, Object moduleValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The same uncached lookup helper is passed for both attribute reads, because the
                // uncached form keeps no per-site state to separate.
                return AbstractImportNode.PyModuleIsInitializing.isInitializing((VirtualFrame) frameValue, moduleValue, this, InlinedConditionProfile.getUncached(), PyObjectLookupAttr.getUncached(), PyObjectLookupAttr.getUncached(),
                                PyObjectIsTrueNode.getUncached());
            }
        }
    }

    /**
     * Cached form of EnsureInitializedNode. It returns nothing and exists for its side effects. It
     * caches a PyModuleIsInitializing child and an inlined lock-call helper, and forwards to
     * ensureInitialized.
     */
    @GeneratedBy(AbstractImportNode.EnsureInitializedNode.class)
    static final class EnsureInitializedNodeGen extends AbstractImportNode.EnsureInitializedNode {

        /**
         * Updater for state_0_: bit 0 is the active flag and bits 1-9 hold the lock-call helper's
         * state.
         */
        private static final InlineSupport.StateField STATE_0_EnsureInitializedNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Inlined method-call helper with bits 1-9 of state_0_ and nine reference fields, one call
         * node per arity among them.
         */
        private static final PyObjectCallMethodObjArgs INLINED_CALL_LOCK_UNLOCK_ = PyObjectCallMethodObjArgsNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                        AbstractImportNodeFactory.EnsureInitializedNodeGen.STATE_0_EnsureInitializedNode_UPDATER.subUpdater(1, 9),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLockUnlock__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLockUnlock__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLockUnlock__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLockUnlock__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLockUnlock__field5_", CallUnaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLockUnlock__field6_", CallBinaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLockUnlock__field7_", CallTernaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLockUnlock__field8_", CallQuaternaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLockUnlock__field9_", Node.class)));
        private static final EnsureInitializedNodeGen.Uncached UNCACHED = new EnsureInitializedNodeGen.Uncached();

        /**
         * Bit 0 is set once isInitializing_ has been created and stored.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        /**
         * Nested node that decides whether the module is initializing. It is created in
         * executeAndSpecialize.
         */
        @Node.Child
        private AbstractImportNode.PyModuleIsInitializing isInitializing_;
        /**
         * First of nine slots for the inlined lock-call helper. They are accessed only through its
         * reference fields.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callLockUnlock__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callLockUnlock__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callLockUnlock__field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callLockUnlock__field4_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallUnaryMethodNode callLockUnlock__field5_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallBinaryMethodNode callLockUnlock__field6_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallTernaryMethodNode callLockUnlock__field7_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallQuaternaryMethodNode callLockUnlock__field8_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callLockUnlock__field9_;

        private EnsureInitializedNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        protected void execute(Frame frameValue, PythonContext contextValue, Object moduleValue, TruffleString nameValue) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active ensureInitialized */) {
                AbstractImportNode.PyModuleIsInitializing isInitializing_ = this.isInitializing_;
                if (isInitializing_ != null) {
                    Node inliningTarget = this;
                    // Returns right after the call, because the method works only through side
                    // effects.
                    AbstractImportNode.EnsureInitializedNode.ensureInitialized((VirtualFrame) frameValue, contextValue, moduleValue, nameValue, inliningTarget, isInitializing_, INLINED_CALL_LOCK_UNLOCK_);
                    return;
                }
            }
            // Invalidates compiled code and sets up the child on first use.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, contextValue, moduleValue, nameValue);
            return;
        }

        /**
         * Creates the isInitializing child, publishes it behind a fence, sets bit 0, then runs
         * ensureInitialized once.
         */
        private void executeAndSpecialize(Frame frameValue, PythonContext contextValue, Object moduleValue, TruffleString nameValue) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            // Adopts a new cached PyModuleIsInitializing, so its own first call will in turn
            // specialize it.
            AbstractImportNode.PyModuleIsInitializing isInitializing = (AbstractImportNode.PyModuleIsInitializing) insert((PyModuleIsInitializingNodeGen.create()));
            if (isInitializing == null) {
                throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
            }
            // Makes the child's fields visible before the reference is published.
            VarHandle.storeStoreFence();
            this.isInitializing_ = (isInitializing);
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            // The first call uses the local child rather than rereading the field just written.
            AbstractImportNode.EnsureInitializedNode.ensureInitialized((VirtualFrame) frameValue, contextValue, moduleValue, nameValue, inliningTarget, isInitializing, INLINED_CALL_LOCK_UNLOCK_);
            return;
        }

        @NeverDefault
        public static AbstractImportNode.EnsureInitializedNode create() {
            return new EnsureInitializedNodeGen();
        }

        @NeverDefault
        public static AbstractImportNode.EnsureInitializedNode getUncached() {
            return AbstractImportNodeFactory.EnsureInitializedNodeGen.UNCACHED;
        }

        /**
         * Shared uncached form that cannot be adopted. It uses uncached versions of both helpers
         * on every call.
         */
        @GeneratedBy(AbstractImportNode.EnsureInitializedNode.class)
        @DenyReplace
        private static final class Uncached extends AbstractImportNode.EnsureInitializedNode implements UnadoptableNode {

            @SuppressWarnings("static-method")
            @Override
            protected void execute(Frame frameValue, PythonContext contextValue, Object moduleValue, TruffleString nameValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Gets its initializing check from the static getUncached of
                // PyModuleIsInitializing rather than holding a child.
                AbstractImportNode.EnsureInitializedNode.ensureInitialized((VirtualFrame) frameValue, contextValue, moduleValue, nameValue, this, AbstractImportNode.PyModuleIsInitializing.getUncached(),
                                PyObjectCallMethodObjArgs.getUncached());
                return;
            }
        }
    }

    /**
     * Cached form of ResolveName that accepts only PDict globals. It caches six string helpers, a
     * raise node, four inlined helpers and a byte array of branch states, and forwards to
     * resolveName.
     */
    @GeneratedBy(AbstractImportNode.ResolveName.class)
    static final class ResolveNameNodeGen extends AbstractImportNode.ResolveName {

        /**
         * Updater for state_0_: bit 0 active, then bits 1-7, 8-14, 15-16 and 17-23 for the four
         * inlined helpers in declaration order.
         */
        private static final InlineSupport.StateField STATE_0_ResolveName_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Dictionary lookup with bits 1-7 and four getPackageOrNameNode slots.
         */
        private static final PyDictGetItem INLINED_GET_PACKAGE_OR_NAME_NODE_ = PyDictGetItemNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyDictGetItem.class,
                                        AbstractImportNodeFactory.ResolveNameNodeGen.STATE_0_ResolveName_UPDATER.subUpdater(1, 7),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getPackageOrNameNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getPackageOrNameNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getPackageOrNameNode__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getPackageOrNameNode__field4_", Node.class)));
        /**
         * A second, separate dictionary lookup with bits 8-14, so its cached state never mixes
         * with the first one's.
         */
        private static final PyDictGetItem INLINED_GET_SPEC_NODE_ = PyDictGetItemNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyDictGetItem.class,
                                        AbstractImportNodeFactory.ResolveNameNodeGen.STATE_0_ResolveName_UPDATER.subUpdater(8, 7),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSpecNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSpecNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSpecNode__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSpecNode__field4_", Node.class)));
        /**
         * Attribute getter with the two bits 15-16 and two reference slots.
         */
        private static final PyObjectGetAttr INLINED_GET_PARENT_ = PyObjectGetAttrNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectGetAttr.class,
                                        AbstractImportNodeFactory.ResolveNameNodeGen.STATE_0_ResolveName_UPDATER.subUpdater(15, 2),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getParent__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getParent__field2_", Node.class)));
        /**
         * String cast helper with bits 17-23, so the highest used bit is 23.
         */
        private static final CastToTruffleStringNode INLINED_CAST_PACKAGE_NODE_ = CastToTruffleStringNodeGen.inline(
                        InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                                        AbstractImportNodeFactory.ResolveNameNodeGen.STATE_0_ResolveName_UPDATER.subUpdater(17, 7),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castPackageNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castPackageNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castPackageNode__field3_", Node.class)));
        private static final ResolveNameNodeGen.Uncached UNCACHED = new ResolveNameNodeGen.Uncached();

        /**
         * Bit 0 marks resolveName as set up. Bits 1-23 belong to the inlined helpers.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        /**
         * A regular cached child rather than an inlined one, created in executeAndSpecialize.
         */
        @Node.Child
        private PConstructAndRaiseNode constructAndRaiseNode_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getPackageOrNameNode__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getPackageOrNameNode__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getPackageOrNameNode__field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getPackageOrNameNode__field4_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getSpecNode__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getSpecNode__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getSpecNode__field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getSpecNode__field4_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getParent__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getParent__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private TruffleString.FromNativePointerWithCompactionUTF32Node castPackageNode__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node castPackageNode__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node castPackageNode__field3_;
        /**
         * Six string and builder helpers follow. Each is created, fenced and stored separately in
         * executeAndSpecialize, and each is null-checked on the fast path.
         */
        @Node.Child
        private TruffleString.CodePointLengthNode codePointLengthNode_;
        @Node.Child
        private TruffleString.IndexOfCodePointNode indexOfCodePointNode_;
        @Node.Child
        private TruffleString.LastIndexOfCodePointNode lastIndexOfCodePointNode_;
        @Node.Child
        private TruffleString.SubstringNode substringNode_;
        @Node.Child
        private TruffleStringBuilder.AppendStringNode appendStringNode_;
        @Node.Child
        private TruffleStringBuilder.ToStringNode toStringNode_;
        /**
         * The array reference and its elements are compilation-final, so compiled code can treat
         * recorded branch states as constants.
         */
        @CompilerDirectives.CompilationFinal(dimensions = 1)
        private byte[] branchStates_;

        private ResolveNameNodeGen() {
        }

        @SuppressWarnings("static-method")
        @Override
        @HostCompilerDirectives.InliningRoot
        TruffleString execute(Frame frameValue, TruffleString nameValue, Object globalsValue, int levelValue) {
            int state_0 = state_0_;
            // Globals of any other type never take the fast path, and executeAndSpecialize rejects
            // them.
            if ((state_0 & 0b1) != 0 /* is-active resolveName */ && (globalsValue instanceof PDict)) {
                PDict globals = (PDict) globalsValue;
                PConstructAndRaiseNode constructAndRaiseNode_ = this.constructAndRaiseNode_;
                if (constructAndRaiseNode_ != null) {
                    TruffleString.CodePointLengthNode codePointLengthNode_ = this.codePointLengthNode_;
                    if (codePointLengthNode_ != null) {
                        TruffleString.IndexOfCodePointNode indexOfCodePointNode_ = this.indexOfCodePointNode_;
                        if (indexOfCodePointNode_ != null) {
                            TruffleString.LastIndexOfCodePointNode lastIndexOfCodePointNode_ = this.lastIndexOfCodePointNode_;
                            if (lastIndexOfCodePointNode_ != null) {
                                TruffleString.SubstringNode substringNode_ = this.substringNode_;
                                if (substringNode_ != null) {
                                    TruffleStringBuilder.AppendStringNode appendStringNode_ = this.appendStringNode_;
                                    if (appendStringNode_ != null) {
                                        TruffleStringBuilder.ToStringNode toStringNode_ = this.toStringNode_;
                                        if (toStringNode_ != null) {
                                            // The branch-state array is the last field written
                                            // during setup, so checking it last fits the write
                                            // order.
                                            byte[] branchStates_ = this.branchStates_;
                                            if (branchStates_ != null) {
                                                Node inliningTarget = this;
                                                // The inlined helpers' state lives in this node,
                                                // which is passed as their inlining target.
                                                return resolveName((VirtualFrame) frameValue, nameValue, globals, levelValue, inliningTarget, constructAndRaiseNode_, INLINED_GET_PACKAGE_OR_NAME_NODE_, INLINED_GET_SPEC_NODE_,
                                                                INLINED_GET_PARENT_, INLINED_CAST_PACKAGE_NODE_, codePointLengthNode_, indexOfCodePointNode_, lastIndexOfCodePointNode_, substringNode_, appendStringNode_, toStringNode_,
                                                                branchStates_);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Either the node is not yet set up or globals is not a PDict. Both cases are handled
            // by executeAndSpecialize.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, nameValue, globalsValue, levelValue);
        }

        /**
         * Sets up the single specialization for PDict globals. Any other globals type leads to
         * UnsupportedSpecializationException.
         */
        private TruffleString executeAndSpecialize(Frame frameValue, TruffleString nameValue, Object globalsValue, int levelValue) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            // Only dictionary globals are supported. A module name cannot be resolved here without
            // one.
            if (globalsValue instanceof PDict) {
                PDict globals = (PDict) globalsValue;
                inliningTarget = this;
                // Each child is adopted, null-checked and published behind its own fence, one at a
                // time in the same order as the fast-path checks.
                PConstructAndRaiseNode constructAndRaise = (PConstructAndRaiseNode) insert((PConstructAndRaiseNode.create()));
                if (constructAndRaise == null) {
                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                }
                VarHandle.storeStoreFence();
                this.constructAndRaiseNode_ = (constructAndRaise);
                TruffleString.CodePointLengthNode codePointLengthNode = (TruffleString.CodePointLengthNode) insert((TruffleString.CodePointLengthNode.create()));
                if (codePointLengthNode == null) {
                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                }
                VarHandle.storeStoreFence();
                this.codePointLengthNode_ = (codePointLengthNode);
                TruffleString.IndexOfCodePointNode indexOfCodePointNode = (TruffleString.IndexOfCodePointNode) insert((TruffleString.IndexOfCodePointNode.create()));
                if (indexOfCodePointNode == null) {
                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                }
                VarHandle.storeStoreFence();
                this.indexOfCodePointNode_ = (indexOfCodePointNode);
                TruffleString.LastIndexOfCodePointNode lastIndexOfCodePointNode = (TruffleString.LastIndexOfCodePointNode) insert((TruffleString.LastIndexOfCodePointNode.create()));
                if (lastIndexOfCodePointNode == null) {
                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                }
                VarHandle.storeStoreFence();
                this.lastIndexOfCodePointNode_ = (lastIndexOfCodePointNode);
                TruffleString.SubstringNode substringNode = (TruffleString.SubstringNode) insert((TruffleString.SubstringNode.create()));
                if (substringNode == null) {
                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                }
                VarHandle.storeStoreFence();
                this.substringNode_ = (substringNode);
                TruffleStringBuilder.AppendStringNode appendStringNode = (TruffleStringBuilder.AppendStringNode) insert((TruffleStringBuilder.AppendStringNode.create()));
                if (appendStringNode == null) {
                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                }
                VarHandle.storeStoreFence();
                this.appendStringNode_ = (appendStringNode);
                TruffleStringBuilder.ToStringNode toStringNode = (TruffleStringBuilder.ToStringNode) insert((TruffleStringBuilder.ToStringNode.create()));
                if (toStringNode == null) {
                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                }
                VarHandle.storeStoreFence();
                this.toStringNode_ = (toStringNode);
                // The array comes from the static singleByte factory, not from a node constructor,
                // so no adoption is needed before storing it.
                byte[] branchStates = AbstractImportNode.ResolveName.singleByte();
                if (branchStates == null) {
                    throw (new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                }
                // The fence makes the array contents visible before its reference is published.
                VarHandle.storeStoreFence();
                this.branchStates_ = (branchStates);
                // Bit 0 is set only after all cached fields are stored.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return resolveName((VirtualFrame) frameValue, nameValue, globals, levelValue, inliningTarget, constructAndRaise, INLINED_GET_PACKAGE_OR_NAME_NODE_, INLINED_GET_SPEC_NODE_, INLINED_GET_PARENT_,
                                INLINED_CAST_PACKAGE_NODE_, codePointLengthNode, indexOfCodePointNode, lastIndexOfCodePointNode, substringNode, appendStringNode, toStringNode, branchStates);
            }
            // Reached only for globals that are not a PDict. The exception carries the name,
            // globals and level.
            throw new UnsupportedSpecializationException(this, null, nameValue, globalsValue, levelValue);
        }

        /**
         * Builds the exception outside compiled code. The uncached variant uses it for the same
         * non-PDict globals case.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3LLI(Node thisNode, Object nameValue, Object globalsValue, int levelValue) {
            return new UnsupportedSpecializationException(thisNode, null, nameValue, globalsValue, levelValue);
        }

        @NeverDefault
        public static AbstractImportNode.ResolveName create() {
            return new ResolveNameNodeGen();
        }

        @NeverDefault
        public static AbstractImportNode.ResolveName getUncached() {
            return AbstractImportNodeFactory.ResolveNameNodeGen.UNCACHED;
        }

        /**
         * Shared uncached form. It gives the same PDict-only behaviour, but with uncached helpers
         * and a branch-state array from uncachedByte.
         */
        @GeneratedBy(AbstractImportNode.ResolveName.class)
        @DenyReplace
        private static final class Uncached extends AbstractImportNode.ResolveName implements UnadoptableNode {

            @SuppressWarnings("static-method")
            @Override
            TruffleString execute(Frame frameValue, TruffleString nameValue, Object globalsValue, int levelValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The same type check as the cached node, because resolveName takes a PDict.
                if (globalsValue instanceof PDict) {
                    PDict globals = (PDict) globalsValue;
                    // The same uncached dictionary helper is passed for both the package-or-name
                    // lookup and the spec lookup.
                    return resolveName((VirtualFrame) frameValue, nameValue, globals, levelValue, this, PConstructAndRaiseNode.getUncached(), PyDictGetItem.getUncached(), PyDictGetItem.getUncached(),
                                    PyObjectGetAttr.getUncached(), CastToTruffleStringNode.getUncached(), TruffleString.CodePointLengthNode.getUncached(), TruffleString.IndexOfCodePointNode.getUncached(),
                                    TruffleString.LastIndexOfCodePointNode.getUncached(), TruffleString.SubstringNode.getUncached(), TruffleStringBuilder.AppendStringNode.getUncached(),
                                    TruffleStringBuilder.ToStringNode.getUncached(), AbstractImportNode.ResolveName.uncachedByte());
                }
                // Non-dictionary globals get the same exception as in the cached form.
                throw ResolveNameNodeGen.newUnsupportedSpecializationException3LLI(this, nameValue, globalsValue, levelValue);
            }
        }
    }

    /**
     * Cached form of FindAndLoad. It has no specialization choice, only an inlined method-call
     * helper, and calls findAndLoad directly on every execution.
     */
    @GeneratedBy(AbstractImportNode.FindAndLoad.class)
    static final class FindAndLoadNodeGen extends AbstractImportNode.FindAndLoad {

        /**
         * With no active flag needed, the helper's bits start at 0 of state_0_.
         */
        private static final InlineSupport.StateField STATE_0_FindAndLoad_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Method-call helper with bits 0-8 of state_0_ and nine reference slots. It sets up its
         * own state on first use.
         */
        private static final PyObjectCallMethodObjArgs INLINED_CALL_FIND_AND_LOAD_ = PyObjectCallMethodObjArgsNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                        AbstractImportNodeFactory.FindAndLoadNodeGen.STATE_0_FindAndLoad_UPDATER.subUpdater(0, 9),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callFindAndLoad__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callFindAndLoad__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callFindAndLoad__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callFindAndLoad__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callFindAndLoad__field5_", CallUnaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callFindAndLoad__field6_", CallBinaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callFindAndLoad__field7_", CallTernaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callFindAndLoad__field8_", CallQuaternaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callFindAndLoad__field9_", Node.class)));
        private static final FindAndLoadNodeGen.Uncached UNCACHED = new FindAndLoadNodeGen.Uncached();

        /**
         * Holds only the inlined helper's nine bits. No bit marks an active specialization,
         * because there is only one path.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        /**
         * First of nine slots used by the inlined method-call helper.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callFindAndLoad__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callFindAndLoad__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callFindAndLoad__field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callFindAndLoad__field4_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallUnaryMethodNode callFindAndLoad__field5_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallBinaryMethodNode callFindAndLoad__field6_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallTernaryMethodNode callFindAndLoad__field7_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallQuaternaryMethodNode callFindAndLoad__field8_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callFindAndLoad__field9_;

        private FindAndLoadNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        protected Object execute(Frame frameValue, PythonContext contextValue, TruffleString nameValue) {
            // The helper's state lives in this node's fields, so this node is the inlining target.
            Node inliningTarget = this;
            return AbstractImportNode.FindAndLoad.findAndLoad((VirtualFrame) frameValue, contextValue, nameValue, inliningTarget, INLINED_CALL_FIND_AND_LOAD_);
        }

        /**
         * Returns a new node that still has to be adopted into a tree, which
         * PyImportImportModuleLevelObject does through insert.
         */
        @NeverDefault
        public static AbstractImportNode.FindAndLoad create() {
            return new FindAndLoadNodeGen();
        }

        @NeverDefault
        public static AbstractImportNode.FindAndLoad getUncached() {
            return AbstractImportNodeFactory.FindAndLoadNodeGen.UNCACHED;
        }

        /**
         * Shared uncached form that cannot be adopted. It calls findAndLoad with an uncached
         * method-call helper.
         */
        @GeneratedBy(AbstractImportNode.FindAndLoad.class)
        @DenyReplace
        private static final class Uncached extends AbstractImportNode.FindAndLoad implements UnadoptableNode {

            @SuppressWarnings("static-method")
            @Override
            protected Object execute(Frame frameValue, PythonContext contextValue, TruffleString nameValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Invalidates first, like the other uncached variants, so this path always runs in
                // the interpreter.
                return AbstractImportNode.FindAndLoad.findAndLoad((VirtualFrame) frameValue, contextValue, nameValue, this, PyObjectCallMethodObjArgs.getUncached());
            }
        }
    }
}
