/*
 * Supplies the inlined form of PyImportImport, which runs the static doGeneric on a module name
 * with a set of helper nodes. All state lives in a host node: a 26-bit state word and 14 reference
 * slots. Two condition profiles and four nested inlined helpers (PyImportGetModule,
 * PyObjectGetItem, PyObjectGetAttr, PyEvalGetGlobals) each get their own bit range and slots. Only
 * a CallNode and an import-level node are created here, on the first call, after which bit 0 marks
 * the node ready and later calls take the fast path.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.frame.ReadFrameNode;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.statement.AbstractImportNode;
import com.oracle.graal.python.nodes.statement.AbstractImportNodeFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyImportImport.class)
public final class PyImportImportNodeGen {

    /**
     * The 14 reference slots must appear in this order, because the Inlined constructor reads them
     * by index 1 to 14 and hands consecutive groups to the nested helpers.
     */
    @NeverDefault
    public static PyImportImport inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 26, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = DictBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = ListBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = TupleBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = DictBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = AbstractImportNode.PyImportImportModuleLevelObject.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = GetDictIfExistsNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = DynamicObject.PutNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = DynamicObject.SetShapeFlagsNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = ReadFrameNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new PyImportImportNodeGen.Inlined(target);
    }

    @GeneratedBy(PyImportImport.class)
    @DenyReplace
    private static final class Inlined extends PyImportImport implements UnadoptableNode {

        private final InlineSupport.StateField stateField;
        private final InlineSupport.ReferenceField<DictBuiltins.GetItemNode> importGetModuleField1;
        private final InlineSupport.ReferenceField<ListBuiltins.GetItemNode> getItemNodeField1;
        private final InlineSupport.ReferenceField<TupleBuiltins.GetItemNode> getItemNodeField2;
        private final InlineSupport.ReferenceField<DictBuiltins.GetItemNode> getItemNodeField3;
        private final InlineSupport.ReferenceField<Node> getItemNodeField4;
        private final InlineSupport.ReferenceField<Node> getAttrNodeField1;
        private final InlineSupport.ReferenceField<Node> getAttrNodeField2;
        /**
         * These two slots are the only ones this class fills itself; the other slots belong to the
         * nested helpers.
         */
        private final InlineSupport.ReferenceField<CallNode> callNodeField;
        private final InlineSupport.ReferenceField<AbstractImportNode.PyImportImportModuleLevelObject> importModuleLevelObjectField;
        private final InlineSupport.ReferenceField<GetDictIfExistsNode> getGlobalsField1;
        private final InlineSupport.ReferenceField<DynamicObject.PutNode> getGlobalsField2;
        private final InlineSupport.ReferenceField<DynamicObject.SetShapeFlagsNode> getGlobalsField3;
        private final InlineSupport.ReferenceField<Node> getGlobalsField4;
        private final InlineSupport.ReferenceField<ReadFrameNode> getGlobalsField5;
        private final InlinedConditionProfile noGlobalsProfile;
        private final InlinedConditionProfile dictBuiltinsProfile;
        private final PyImportGetModule importGetModule;
        private final PyObjectGetItem getItemNode;
        private final PyObjectGetAttr getAttrNode;
        private final PyEvalGetGlobals getGlobals;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyImportImport.class);
            // Bits are laid out as 0 for the flag, 1–2 and 3–4 for the profiles, 5–8 for
            // importGetModule, 9–12 for getItemNode, 13–14 for getAttrNode and 15–25 for
            // getGlobals; 1+2+2+4+4+2+11 = 26.
            this.stateField = target.getState(0, 26);
            this.importGetModuleField1 = target.getReference(1, DictBuiltins.GetItemNode.class);
            this.getItemNodeField1 = target.getReference(2, ListBuiltins.GetItemNode.class);
            this.getItemNodeField2 = target.getReference(3, TupleBuiltins.GetItemNode.class);
            this.getItemNodeField3 = target.getReference(4, DictBuiltins.GetItemNode.class);
            this.getItemNodeField4 = target.getReference(5, Node.class);
            this.getAttrNodeField1 = target.getReference(6, Node.class);
            this.getAttrNodeField2 = target.getReference(7, Node.class);
            this.callNodeField = target.getReference(8, CallNode.class);
            this.importModuleLevelObjectField = target.getReference(9, AbstractImportNode.PyImportImportModuleLevelObject.class);
            this.getGlobalsField1 = target.getReference(10, GetDictIfExistsNode.class);
            this.getGlobalsField2 = target.getReference(11, DynamicObject.PutNode.class);
            this.getGlobalsField3 = target.getReference(12, DynamicObject.SetShapeFlagsNode.class);
            this.getGlobalsField4 = target.getReference(13, Node.class);
            this.getGlobalsField5 = target.getReference(14, ReadFrameNode.class);
            this.noGlobalsProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(com.oracle.truffle.api.profiles.InlinedConditionProfile.class, stateField.subUpdater(1, 2)));
            this.dictBuiltinsProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(com.oracle.truffle.api.profiles.InlinedConditionProfile.class, stateField.subUpdater(3, 2)));
            // The nested helper's own bit 0 lands on bit 5 of this word, so its readiness flag is
            // the value 0b100000 = 32 here; its single item-node slot is slot 1.
            this.importGetModule = PyImportGetModuleNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.lib.PyImportGetModule.class, stateField.subUpdater(5, 4), importGetModuleField1));
            // Four bits at 9–12 and the four slots 2 to 5 are handed over, in the order the nested
            // node expects them.
            this.getItemNode = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.lib.PyObjectGetItem.class, stateField.subUpdater(9, 4), getItemNodeField1, getItemNodeField2, getItemNodeField3, getItemNodeField4));
            // Two bits at 13–14 with slots 6 and 7.
            this.getAttrNode = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.lib.PyObjectGetAttr.class, stateField.subUpdater(13, 2), getAttrNodeField1, getAttrNodeField2));
            // The last 11 bits, 15 to 25, fill the word exactly up to bit 25, together with slots
            // 10 to 14.
            this.getGlobals = PyEvalGetGlobalsNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.lib.PyEvalGetGlobals.class, stateField.subUpdater(15, 11), getGlobalsField1, getGlobalsField2, getGlobalsField3, getGlobalsField4, getGlobalsField5));
        }

        @Override
        public Object execute(VirtualFrame frame, Node inliningTarget, TruffleString moduleName) {
            int stateField_ = this.stateField.get(inliningTarget);
            {
                CallNode callNode_ = this.callNodeField.get(inliningTarget);
                AbstractImportNode.PyImportImportModuleLevelObject importModuleLevel_ = this.importModuleLevelObjectField.get(inliningTarget);
                // All three must hold; checking the two nodes as well means doGeneric is never
                // passed a null CallNode or import-level node.
                if (((stateField_ & 0b1) != 0) && callNode_ != null && importModuleLevel_ != null) {
                    // The array lists each nested helper's state field followed by its slots, so
                    // an assertion run can check every inlined field against the host.
                    assert InlineSupport.validate(inliningTarget, this.stateField, this.stateField,
                            new InlineSupport.InlinableField[]{this.stateField, importGetModuleField1, this.stateField,
                            getItemNodeField1, getItemNodeField2, getItemNodeField3, getItemNodeField4,
                            this.stateField, getAttrNodeField1, getAttrNodeField2, this.stateField, getGlobalsField1,
                            getGlobalsField2, getGlobalsField3, getGlobalsField4, getGlobalsField5});
                    // The language is looked up on each call rather than kept in a slot.
                    PythonLanguage language_ = PythonLanguage.get(inliningTarget);
                    return PyImportImport.doGeneric(frame, inliningTarget, moduleName, noGlobalsProfile, dictBuiltinsProfile, importGetModule, getItemNode, getAttrNode, callNode_, importModuleLevel_, getGlobals, language_);
                }
            }
            // Not ready yet, so compiled code is invalidated and setup runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, inliningTarget, moduleName);
        }

        /**
         * Only the two directly owned nodes are built here; the nested helpers set up their own
         * state inside their bit ranges when doGeneric uses them.
         */
        private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, TruffleString moduleName) {
            int stateField_ = this.stateField.get(inliningTarget);
            CallNode callNode_ = null;
            AbstractImportNode.PyImportImportModuleLevelObject importModuleLevel_ = null;
            PythonLanguage language_ = null;
            // Inserting under the host adopts the CallNode, so the host owns it.
            callNode_ = (com.oracle.graal.python.nodes.call.CallNode) inliningTarget.insert((CallNode.create()));
            Objects.requireNonNull(callNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the node's construction before its reference is stored, so a reader
            // of the slot never sees a half-built node.
            VarHandle.storeStoreFence();
            this.callNodeField.set(inliningTarget, callNode_);
            // Same insert, fence and store steps for the import-level node, which goes into slot
            // 9.
            importModuleLevel_ = (AbstractImportNode.PyImportImportModuleLevelObject) inliningTarget.insert((AbstractImportNodeFactory.PyImportImportModuleLevelObjectNodeGen.create()));
            Objects.requireNonNull(importModuleLevel_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.importModuleLevelObjectField.set(inliningTarget, importModuleLevel_);
            language_ = PythonLanguage.get(inliningTarget);
            // bit 0 marks the specialization as active
            stateField_ = stateField_ | 0b1;
            this.stateField.set(inliningTarget, stateField_);
            assert InlineSupport.validate(inliningTarget, this.stateField, this.stateField,
                    new InlineSupport.InlinableField[]{this.stateField, importGetModuleField1, this.stateField,
                    getItemNodeField1, getItemNodeField2, getItemNodeField3, getItemNodeField4, this.stateField,
                    getAttrNodeField1, getAttrNodeField2, this.stateField, getGlobalsField1, getGlobalsField2,
                    getGlobalsField3, getGlobalsField4, getGlobalsField5});
            // The first call finishes like the fast path, with the freshly stored nodes and
            // language passed straight to doGeneric.
            return PyImportImport.doGeneric(frame, inliningTarget, moduleName, noGlobalsProfile, dictBuiltinsProfile, importGetModule, getItemNode, getAttrNode, callNode_, importModuleLevel_, getGlobals, language_);
        }

    }

}
