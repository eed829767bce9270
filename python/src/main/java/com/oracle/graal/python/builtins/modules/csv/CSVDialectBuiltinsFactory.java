/*
 * Supplies the node factories for the CSV Dialect built-ins: one constructor node that reads ten
 * argument values, and eight accessor nodes that each read one value from a CSVDialect.
 * getFactories hands all nine factories to the caller as shared singletons, each able to build its
 * node type. The constructor node records which specializations it has used in the bitmask
 * state_0_. Its execute reads all ten arguments and tries the active cases in a fixed order, using
 * the types of argument 0, of argument 1 and of arguments 2 to 9. When nothing matches, it drops
 * to executeAndSpecialize, which picks the first case whose guards hold, builds that case's cache,
 * sets its bit and runs it. Each accessor node accepts only a CSVDialect and raises
 * UnsupportedSpecializationException for anything else.
 */
package com.oracle.graal.python.builtins.modules.csv;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.lib.PyLongAsIntNode;
import com.oracle.graal.python.lib.PyLongAsIntNodeGen;
import com.oracle.graal.python.lib.PyLongCheckExactNode;
import com.oracle.graal.python.lib.PyLongCheckExactNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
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
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CSVDialectBuiltins.class)
public final class CSVDialectBuiltinsFactory {

    /**
     * The list is built with List.of, so it is unmodifiable and has a fixed order: the Dialect
     * constructor factory first, then the eight accessor factories. Each entry is the singleton
     * returned by that factory's getInstance, so two calls return lists holding the same factory
     * objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(DialectNodeFactory.getInstance(), DelimiterNodeFactory.getInstance(), DoubleQuoteNodeFactory.getInstance(), EscapeCharNodeFactory.getInstance(), LineTerminatorNodeFactory.getInstance(), QuoteCharNodeFactory.getInstance(), QuotingNodeFactory.getInstance(), SkipInitialSpaceNodeFactory.getInstance(), StrictNodeFactory.getInstance());
    }

    /**
     * Public factory for the node that constructs a dialect; it is the only factory here with a
     * creation argument, because its node owns ten child argument readers.
     */
    @GeneratedBy(CSVDialectBuiltins.DialectNode.class)
    public static final class DialectNodeFactory implements NodeFactory<CSVDialectBuiltins.DialectNode> {

        /**
         * Created eagerly when the class initializes. The factory keeps no per-node state, so one
         * shared instance serves every caller.
         */
        private static final DialectNodeFactory DIALECT_NODE_FACTORY_INSTANCE = new DialectNodeFactory();

        /**
         * Private so that getInstance is the only way to reach the factory, which keeps the
         * singleton invariant.
         */
        private DialectNodeFactory() {
        }

        @Override
        public Class<CSVDialectBuiltins.DialectNode> getNodeClass() {
            return CSVDialectBuiltins.DialectNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public CSVDialectBuiltins.DialectNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared instance; getFactories uses this to build its list.
         */
        public static NodeFactory<CSVDialectBuiltins.DialectNode> getInstance() {
            return DIALECT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVDialectBuiltins.DialectNode create(ReadArgumentNode[] arguments) {
            return new DialectNodeFactory.DialectNodeGen(arguments);
        }

        @GeneratedBy(CSVDialectBuiltins.DialectNode.class)
        public static final class DialectNodeGen extends CSVDialectBuiltins.DialectNode {

            /**
             * Bit layout of noDialectObj_state_0_ in NoDialectObjData: PyLongCheckExactNode uses
             * bits 0 to 3 (subUpdater(0, 4)), PyLongAsIntNode bits 4 to 19 (subUpdater(4, 16)) and
             * PRaiseNode bit 20. That is 21 bits, so all three fit in one int. The static nodes
             * are shared by every DialectNodeGen, and the data node passed as inlining target
             * decides whose state they read.
             */
            private static final InlineSupport.StateField NO_DIALECT_OBJ_DIALECT_NODE_NO_DIALECT_OBJ_STATE_0_UPDATER = InlineSupport.StateField.create(DialectNodeFactory.DialectNodeGen.NoDialectObjData.lookup_(), "noDialectObj_state_0_");
            private static final PyLongCheckExactNode INLINED_NO_DIALECT_OBJ_PY_LONG_CHECK_EXACT_NODE_ = PyLongCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckExactNode.class, NO_DIALECT_OBJ_DIALECT_NODE_NO_DIALECT_OBJ_STATE_0_UPDATER.subUpdater(0, 4)));
            /**
             * PyLongAsIntNode needs one child reference besides its state bits; it is stored in
             * the field noDialectObj_pyLongAsIntNode__field1_, which is found through
             * NoDialectObjData.lookup_.
             */
            private static final PyLongAsIntNode INLINED_NO_DIALECT_OBJ_PY_LONG_AS_INT_NODE_ = PyLongAsIntNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsIntNode.class, NO_DIALECT_OBJ_DIALECT_NODE_NO_DIALECT_OBJ_STATE_0_UPDATER.subUpdater(4, 16), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.NoDialectObjData.lookup_(), "noDialectObj_pyLongAsIntNode__field1_", Node.class)));
            private static final PRaiseNode INLINED_NO_DIALECT_OBJ_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, NO_DIALECT_OBJ_DIALECT_NODE_NO_DIALECT_OBJ_STATE_0_UPDATER.subUpdater(20, 1)));
            /**
             * StringWithKeywordsData uses the same layout as NoDialectObjData:
             * PyLongCheckExactNode in bits 0 to 3, PyLongAsIntNode in bits 4 to 19 with one
             * reference field, and PRaiseNode at bit 20.
             */
            private static final InlineSupport.StateField STRING_WITH_KEYWORDS_DIALECT_NODE_STRING_WITH_KEYWORDS_STATE_0_UPDATER = InlineSupport.StateField.create(DialectNodeFactory.DialectNodeGen.StringWithKeywordsData.lookup_(), "stringWithKeywords_state_0_");
            private static final PyLongCheckExactNode INLINED_STRING_WITH_KEYWORDS_PY_LONG_CHECK_EXACT_NODE_ = PyLongCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckExactNode.class, STRING_WITH_KEYWORDS_DIALECT_NODE_STRING_WITH_KEYWORDS_STATE_0_UPDATER.subUpdater(0, 4)));
            private static final PyLongAsIntNode INLINED_STRING_WITH_KEYWORDS_PY_LONG_AS_INT_NODE_ = PyLongAsIntNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsIntNode.class, STRING_WITH_KEYWORDS_DIALECT_NODE_STRING_WITH_KEYWORDS_STATE_0_UPDATER.subUpdater(4, 16), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.StringWithKeywordsData.lookup_(), "stringWithKeywords_pyLongAsIntNode__field1_", Node.class)));
            private static final PRaiseNode INLINED_STRING_WITH_KEYWORDS_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STRING_WITH_KEYWORDS_DIALECT_NODE_STRING_WITH_KEYWORDS_STATE_0_UPDATER.subUpdater(20, 1)));
            /**
             * DialectClassWithKeywordsData needs four state ints. Each PyObjectLookupAttr takes 17
             * bits, and three of them would need 51 bits, more than one 32-bit int holds. So
             * state_0 carries the first lookup in bits 0 to 16, PyLongCheckExactNode in bits 17 to
             * 20 and PRaiseNode at bit 21. state_1 and state_2 each hold one further lookup in
             * bits 0 to 16, and state_3 holds PyLongAsIntNode in bits 0 to 15.
             */
            private static final InlineSupport.StateField DIALECT_CLASS_WITH_KEYWORDS_DIALECT_NODE_DIALECT_CLASS_WITH_KEYWORDS_STATE_0_UPDATER = InlineSupport.StateField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_state_0_");
            /**
             * Besides its 17 state bits, each inlined attribute lookup owns ten child references.
             * They map one to one to the field1 through field10 members of the data class, with
             * the declared types ReadAttributeFromObjectNode, two TruffleString nodes, six plain
             * Node slots and GetRegisteredClassNode.
             */
            private static final PyObjectLookupAttr INLINED_DIALECT_CLASS_WITH_KEYWORDS_GET_FIRST_ATTRIBUTES_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, DIALECT_CLASS_WITH_KEYWORDS_DIALECT_NODE_DIALECT_CLASS_WITH_KEYWORDS_STATE_0_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getFirstAttributesNode__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getFirstAttributesNode__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getFirstAttributesNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getFirstAttributesNode__field4_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getFirstAttributesNode__field5_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getFirstAttributesNode__field6_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getFirstAttributesNode__field7_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getFirstAttributesNode__field8_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getFirstAttributesNode__field9_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getFirstAttributesNode__field10_", GetRegisteredClassNode.class)));
            private static final InlineSupport.StateField DIALECT_CLASS_WITH_KEYWORDS_DIALECT_NODE_DIALECT_CLASS_WITH_KEYWORDS_STATE_1_UPDATER = InlineSupport.StateField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_state_1_");
            /**
             * The second lookup mirrors the first but draws its state from the separate int
             * dialectClassWithKeywords_state_1_ and its own ten getSecondAttributesNode fields.
             */
            private static final PyObjectLookupAttr INLINED_DIALECT_CLASS_WITH_KEYWORDS_GET_SECOND_ATTRIBUTES_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, DIALECT_CLASS_WITH_KEYWORDS_DIALECT_NODE_DIALECT_CLASS_WITH_KEYWORDS_STATE_1_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getSecondAttributesNode__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getSecondAttributesNode__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getSecondAttributesNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getSecondAttributesNode__field4_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getSecondAttributesNode__field5_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getSecondAttributesNode__field6_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getSecondAttributesNode__field7_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getSecondAttributesNode__field8_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getSecondAttributesNode__field9_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getSecondAttributesNode__field10_", GetRegisteredClassNode.class)));
            private static final InlineSupport.StateField DIALECT_CLASS_WITH_KEYWORDS_DIALECT_NODE_DIALECT_CLASS_WITH_KEYWORDS_STATE_2_UPDATER = InlineSupport.StateField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_state_2_");
            /**
             * The third lookup takes its state from dialectClassWithKeywords_state_2_ and its
             * references from the getThirdAttributesNode fields.
             */
            private static final PyObjectLookupAttr INLINED_DIALECT_CLASS_WITH_KEYWORDS_GET_THIRD_ATTRIBUTES_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, DIALECT_CLASS_WITH_KEYWORDS_DIALECT_NODE_DIALECT_CLASS_WITH_KEYWORDS_STATE_2_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getThirdAttributesNode__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getThirdAttributesNode__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getThirdAttributesNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getThirdAttributesNode__field4_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getThirdAttributesNode__field5_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getThirdAttributesNode__field6_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getThirdAttributesNode__field7_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getThirdAttributesNode__field8_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getThirdAttributesNode__field9_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_getThirdAttributesNode__field10_", GetRegisteredClassNode.class)));
            /**
             * Placed at bit 17 of state_0, directly after the first lookup's bits 0 to 16, so the
             * two ranges do not overlap.
             */
            private static final PyLongCheckExactNode INLINED_DIALECT_CLASS_WITH_KEYWORDS_PY_LONG_CHECK_EXACT_NODE_ = PyLongCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckExactNode.class, DIALECT_CLASS_WITH_KEYWORDS_DIALECT_NODE_DIALECT_CLASS_WITH_KEYWORDS_STATE_0_UPDATER.subUpdater(17, 4)));
            private static final InlineSupport.StateField DIALECT_CLASS_WITH_KEYWORDS_DIALECT_NODE_DIALECT_CLASS_WITH_KEYWORDS_STATE_3_UPDATER = InlineSupport.StateField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_state_3_");
            /**
             * PyLongAsIntNode needs 16 bits, which no longer fit beside the 22 bits already used
             * in state_0, so it has its own int state_3 at bits 0 to 15.
             */
            private static final PyLongAsIntNode INLINED_DIALECT_CLASS_WITH_KEYWORDS_PY_LONG_AS_INT_NODE_ = PyLongAsIntNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsIntNode.class, DIALECT_CLASS_WITH_KEYWORDS_DIALECT_NODE_DIALECT_CLASS_WITH_KEYWORDS_STATE_3_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.DialectClassWithKeywordsData.lookup_(), "dialectClassWithKeywords_pyLongAsIntNode__field1_", Node.class)));
            /**
             * Bit 21 of state_0 follows the four PyLongCheckExactNode bits at 17 to 20.
             */
            private static final PRaiseNode INLINED_DIALECT_CLASS_WITH_KEYWORDS_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, DIALECT_CLASS_WITH_KEYWORDS_DIALECT_NODE_DIALECT_CLASS_WITH_KEYWORDS_STATE_0_UPDATER.subUpdater(21, 1)));
            /**
             * PStringWithKeywordsData packs four inlined nodes into one int:
             * CastToTruffleStringNode in bits 0 to 6, PyLongCheckExactNode in bits 7 to 10,
             * PyLongAsIntNode in bits 11 to 26 and PRaiseNode at bit 27. That makes 7 + 4 + 16 + 1
             * = 28 bits.
             */
            private static final InlineSupport.StateField PSTRING_WITH_KEYWORDS_DIALECT_NODE_P_STRING_WITH_KEYWORDS_STATE_0_UPDATER = InlineSupport.StateField.create(DialectNodeFactory.DialectNodeGen.PStringWithKeywordsData.lookup_(), "pStringWithKeywords_state_0_");
            /**
             * The string cast owns three child references: a
             * TruffleString.FromNativePointerWithCompactionUTF32Node and two plain Node slots,
             * held in the pStringWithKeywords_castToStringNode fields.
             */
            private static final CastToTruffleStringNode INLINED_P_STRING_WITH_KEYWORDS_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, PSTRING_WITH_KEYWORDS_DIALECT_NODE_P_STRING_WITH_KEYWORDS_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.PStringWithKeywordsData.lookup_(), "pStringWithKeywords_castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.PStringWithKeywordsData.lookup_(), "pStringWithKeywords_castToStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.PStringWithKeywordsData.lookup_(), "pStringWithKeywords_castToStringNode__field3_", Node.class)));
            private static final PyLongCheckExactNode INLINED_P_STRING_WITH_KEYWORDS_PY_LONG_CHECK_EXACT_NODE_ = PyLongCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckExactNode.class, PSTRING_WITH_KEYWORDS_DIALECT_NODE_P_STRING_WITH_KEYWORDS_STATE_0_UPDATER.subUpdater(7, 4)));
            private static final PyLongAsIntNode INLINED_P_STRING_WITH_KEYWORDS_PY_LONG_AS_INT_NODE_ = PyLongAsIntNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsIntNode.class, PSTRING_WITH_KEYWORDS_DIALECT_NODE_P_STRING_WITH_KEYWORDS_STATE_0_UPDATER.subUpdater(11, 16), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.PStringWithKeywordsData.lookup_(), "pStringWithKeywords_pyLongAsIntNode__field1_", Node.class)));
            private static final PRaiseNode INLINED_P_STRING_WITH_KEYWORDS_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, PSTRING_WITH_KEYWORDS_DIALECT_NODE_P_STRING_WITH_KEYWORDS_STATE_0_UPDATER.subUpdater(27, 1)));
            /**
             * GenericData repeats the DialectClassWithKeywordsData layout. generic_state_0_ holds
             * the first lookup in bits 0 to 16, PyLongCheckExactNode in bits 17 to 20 and
             * PRaiseNode at bit 21. generic_state_1_ and generic_state_2_ hold the second and
             * third lookups, and generic_state_3_ holds PyLongAsIntNode.
             */
            private static final InlineSupport.StateField GENERIC_DIALECT_NODE_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_state_0_");
            private static final PyObjectLookupAttr INLINED_GENERIC_GET_FIRST_ATTRIBUTES_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, GENERIC_DIALECT_NODE_GENERIC_STATE_0_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getFirstAttributesNode__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getFirstAttributesNode__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getFirstAttributesNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getFirstAttributesNode__field4_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getFirstAttributesNode__field5_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getFirstAttributesNode__field6_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getFirstAttributesNode__field7_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getFirstAttributesNode__field8_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getFirstAttributesNode__field9_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getFirstAttributesNode__field10_", GetRegisteredClassNode.class)));
            private static final InlineSupport.StateField GENERIC_DIALECT_NODE_GENERIC_STATE_1_UPDATER = InlineSupport.StateField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_state_1_");
            private static final PyObjectLookupAttr INLINED_GENERIC_GET_SECOND_ATTRIBUTES_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, GENERIC_DIALECT_NODE_GENERIC_STATE_1_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getSecondAttributesNode__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getSecondAttributesNode__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getSecondAttributesNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getSecondAttributesNode__field4_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getSecondAttributesNode__field5_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getSecondAttributesNode__field6_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getSecondAttributesNode__field7_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getSecondAttributesNode__field8_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getSecondAttributesNode__field9_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getSecondAttributesNode__field10_", GetRegisteredClassNode.class)));
            private static final InlineSupport.StateField GENERIC_DIALECT_NODE_GENERIC_STATE_2_UPDATER = InlineSupport.StateField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_state_2_");
            private static final PyObjectLookupAttr INLINED_GENERIC_GET_THIRD_ATTRIBUTES_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, GENERIC_DIALECT_NODE_GENERIC_STATE_2_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getThirdAttributesNode__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getThirdAttributesNode__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getThirdAttributesNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getThirdAttributesNode__field4_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getThirdAttributesNode__field5_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getThirdAttributesNode__field6_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getThirdAttributesNode__field7_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getThirdAttributesNode__field8_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getThirdAttributesNode__field9_", Node.class), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_getThirdAttributesNode__field10_", GetRegisteredClassNode.class)));
            /**
             * Shares generic_state_0_ with the first lookup and starts at bit 17 to stay clear of
             * its bits 0 to 16.
             */
            private static final PyLongCheckExactNode INLINED_GENERIC_PY_LONG_CHECK_EXACT_NODE_ = PyLongCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckExactNode.class, GENERIC_DIALECT_NODE_GENERIC_STATE_0_UPDATER.subUpdater(17, 4)));
            private static final InlineSupport.StateField GENERIC_DIALECT_NODE_GENERIC_STATE_3_UPDATER = InlineSupport.StateField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_state_3_");
            /**
             * Has its own int generic_state_3_ because 16 more bits would not fit in
             * generic_state_0_ after the 22 already used there.
             */
            private static final PyLongAsIntNode INLINED_GENERIC_PY_LONG_AS_INT_NODE_ = PyLongAsIntNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsIntNode.class, GENERIC_DIALECT_NODE_GENERIC_STATE_3_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(DialectNodeFactory.DialectNodeGen.GenericData.lookup_(), "generic_pyLongAsIntNode__field1_", Node.class)));
            private static final PRaiseNode INLINED_GENERIC_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, GENERIC_DIALECT_NODE_GENERIC_STATE_0_UPDATER.subUpdater(21, 1)));
            /**
             * The ten child readers are filled from the creation array by position. execute
             * evaluates all of them on every call, whichever case runs.
             */
            @Node.Child
            private ReadArgumentNode arguments0_;
            @Node.Child
            private ReadArgumentNode arguments1_;
            @Node.Child
            private ReadArgumentNode arguments2_;
            @Node.Child
            private ReadArgumentNode arguments3_;
            @Node.Child
            private ReadArgumentNode arguments4_;
            @Node.Child
            private ReadArgumentNode arguments5_;
            @Node.Child
            private ReadArgumentNode arguments6_;
            @Node.Child
            private ReadArgumentNode arguments7_;
            @Node.Child
            private ReadArgumentNode arguments8_;
            @Node.Child
            private ReadArgumentNode arguments9_;
            /**
             * Bitmask of active cases: bit 0 doCSVDialectWithoutKeywords, bit 1
             * doStringWithoutKeywords, bit 2 doNoDialectObj, bit 3 doStringWithKeywords, bit 4
             * doDialectClassWithKeywords, bit 5 doPStringWithKeywords, bit 6 doGeneric. The shown
             * code only ORs bits in and never clears them. Because the field is CompilationFinal,
             * compiled code treats it as a constant, so every change happens after
             * transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            /**
             * The keyword-free string case needs only one cached node, so it sits directly on this
             * node with no data node, and this node is its inlining target. A non-null value means
             * the case has been set up.
             */
            @Node.Child
            private CSVModuleBuiltins.CSVGetDialectNode stringWithoutKeywords_getDialect_;
            /**
             * Null until doNoDialectObj first matches. It then holds the case's isTrueNode_ and
             * the state used by its inlined helpers.
             */
            @Node.Child
            private NoDialectObjData noDialectObj_cache;
            /**
             * Null until doStringWithKeywords first matches; once set, it holds that case's
             * dialect lookup node, truth test and inlined-helper state.
             */
            @Node.Child
            private StringWithKeywordsData stringWithKeywords_cache;
            /**
             * Null until doDialectClassWithKeywords first matches; once set, it carries four state
             * ints and the child references for the three attribute lookups.
             */
            @Node.Child
            private DialectClassWithKeywordsData dialectClassWithKeywords_cache;
            /**
             * Null until doPStringWithKeywords first matches; once set, it holds the dialect
             * lookup node, truth test and the state for the string cast.
             */
            @Node.Child
            private PStringWithKeywordsData pStringWithKeywords_cache;
            /**
             * Null until doGeneric first matches. It has the same shape as the dialect-class cache
             * because both cases use three attribute lookups.
             */
            @Node.Child
            private GenericData generic_cache;

            /**
             * Copies the array by position. Missing entries stay null, for example a length-3
             * array fills arguments0_ to arguments2_ and leaves arguments3_ to arguments9_ null,
             * and a null array leaves all ten null.
             */
            private DialectNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
                this.arguments4_ = arguments != null && 4 < arguments.length ? arguments[4] : null;
                this.arguments5_ = arguments != null && 5 < arguments.length ? arguments[5] : null;
                this.arguments6_ = arguments != null && 6 < arguments.length ? arguments[6] : null;
                this.arguments7_ = arguments != null && 7 < arguments.length ? arguments[7] : null;
                this.arguments8_ = arguments != null && 8 < arguments.length ? arguments[8] : null;
                this.arguments9_ = arguments != null && 9 < arguments.length ? arguments[9] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Reads the mask once, so every check in this call works on one snapshot even if
                // another call specializes at the same time.
                int state_0 = this.state_0_;
                // All ten readers run in order before any dispatch, so each reader's effects
                // happen on every call, whichever case is chosen.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                Object arguments5Value_ = this.arguments5_.execute(frameValue);
                Object arguments6Value_ = this.arguments6_.execute(frameValue);
                Object arguments7Value_ = this.arguments7_.execute(frameValue);
                Object arguments8Value_ = this.arguments8_.execute(frameValue);
                Object arguments9Value_ = this.arguments9_.execute(frameValue);
                // A zero mask means no case has run yet; control skips every check and goes
                // straight to specialization.
                if ((state_0 != 0)) {
                    // Mask 0b111111 covers bits 0 to 5, the six cases that require argument 0 to
                    // be a PythonBuiltinClassType. doGeneric, bit 6, is checked outside this block
                    // because it accepts any argument 0.
                    if ((state_0 & 0b111111) != 0 /* is-active doCSVDialectWithoutKeywords || doStringWithoutKeywords || doNoDialectObj || doStringWithKeywords || doDialectClassWithKeywords || doPStringWithKeywords */
                            && arguments0Value_ instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType arguments0Value__ = (PythonBuiltinClassType) arguments0Value_;
                        // Mask 0b11 selects the two keyword-free cases. Both require all eight of
                        // arguments 2 to 9 to be PNone, so a single non-PNone value sends the call
                        // on to the keyword cases below.
                        if ((state_0 & 0b11) != 0 /* is-active doCSVDialectWithoutKeywords || doStringWithoutKeywords */
                                && arguments2Value_ instanceof PNone
                                && arguments3Value_ instanceof PNone
                                && arguments4Value_ instanceof PNone
                                && arguments5Value_ instanceof PNone
                                && arguments6Value_ instanceof PNone
                                && arguments7Value_ instanceof PNone
                                && arguments8Value_ instanceof PNone
                                && arguments9Value_ instanceof PNone) {
                            PNone arguments2Value__ = (PNone) arguments2Value_;
                            PNone arguments3Value__ = (PNone) arguments3Value_;
                            PNone arguments4Value__ = (PNone) arguments4Value_;
                            PNone arguments5Value__ = (PNone) arguments5Value_;
                            PNone arguments6Value__ = (PNone) arguments6Value_;
                            PNone arguments7Value__ = (PNone) arguments7Value_;
                            PNone arguments8Value__ = (PNone) arguments8Value_;
                            PNone arguments9Value__ = (PNone) arguments9Value_;
                            // A CSVDialect with no other values goes to
                            // doCSVDialectWithoutKeywords, which needs no cached nodes and takes
                            // no frame.
                            if ((state_0 & 0b1) != 0 /* is-active doCSVDialectWithoutKeywords */
                                    && arguments1Value_ instanceof CSVDialect) {
                                CSVDialect arguments1Value__ = (CSVDialect) arguments1Value_;
                                return doCSVDialectWithoutKeywords(arguments0Value__, arguments1Value__, arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value__, arguments6Value__, arguments7Value__, arguments8Value__, arguments9Value__);
                            } else if ((state_0 & 0b10) != 0 /* is-active doStringWithoutKeywords */
                                    && arguments1Value_ instanceof TruffleString) {
                                TruffleString arguments1Value__1 = (TruffleString) arguments1Value_;
                                CSVModuleBuiltins.CSVGetDialectNode getDialectNode = this.stringWithoutKeywords_getDialect_;
                                // The null check keeps the case from running before
                                // executeAndSpecialize has stored the cached node; the fence there
                                // orders that store before the bit is set.
                                if (getDialectNode != null) {
                                    // This case has no data node, so the inlining target is the
                                    // node itself.
                                    Node inliningTargetStringWithoutKeywords = this;
                                    return doStringWithoutKeywords(frameValue, arguments0Value__, arguments1Value__1, arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value__, arguments6Value__, arguments7Value__, arguments8Value__, arguments9Value__, inliningTargetStringWithoutKeywords, getDialectNode);
                                }
                            }
                        }
                        // Mask 0b111100 covers bits 2 to 5, the cases that accept any values in
                        // slots 2 to 9. They receive those values as plain Objects, without the
                        // PNone casts.
                        if ((state_0 & 0b111100) != 0 /* is-active doNoDialectObj || doStringWithKeywords || doDialectClassWithKeywords || doPStringWithKeywords */) {
                            // PNone in slot 1 selects doNoDialectObj, whatever the extra values
                            // are.
                            if ((state_0 & 0b100) != 0 /* is-active doNoDialectObj */
                                    && arguments1Value_ instanceof PNone) {
                                PNone arguments1Value__ = (PNone) arguments1Value_;
                                {
                                    NoDialectObjData s2_ = this.noDialectObj_cache;
                                    if (s2_ != null) {
                                        // The data node is the inlining target, so the static
                                        // PyLongCheckExactNode, PyLongAsIntNode and PRaiseNode
                                        // read and write their state in s2_'s fields.
                                        Node inliningTargetNoDialectObj = s2_;
                                        return doNoDialectObj(frameValue, arguments0Value__, arguments1Value__, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value_, arguments9Value_, inliningTargetNoDialectObj, s2_.isTrueNode_, INLINED_NO_DIALECT_OBJ_PY_LONG_CHECK_EXACT_NODE_, INLINED_NO_DIALECT_OBJ_PY_LONG_AS_INT_NODE_, INLINED_NO_DIALECT_OBJ_RAISE_NODE_);
                                    }
                                }
                            }
                            // A TruffleString in slot 1 can also reach this case when all extra
                            // values are PNone, as long as bit 1 is clear. So a node that first
                            // saw keywords keeps using doStringWithKeywords and does not
                            // specialize again.
                            if ((state_0 & 0b1000) != 0 /* is-active doStringWithKeywords */
                                    && arguments1Value_ instanceof TruffleString) {
                                TruffleString arguments1Value__1 = (TruffleString) arguments1Value_;
                                {
                                    StringWithKeywordsData s3_ = this.stringWithKeywords_cache;
                                    if (s3_ != null) {
                                        // s3_ supplies both the cached dialect lookup node and the
                                        // truth-test node; the three inlined helpers keep their
                                        // state in its fields.
                                        Node inliningTargetStringWithKeywords = s3_;
                                        return doStringWithKeywords(frameValue, arguments0Value__, arguments1Value__1, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value_, arguments9Value_, inliningTargetStringWithKeywords, s3_.getDialect_, s3_.isTrueNode_, INLINED_STRING_WITH_KEYWORDS_PY_LONG_CHECK_EXACT_NODE_, INLINED_STRING_WITH_KEYWORDS_PY_LONG_AS_INT_NODE_, INLINED_STRING_WITH_KEYWORDS_RAISE_NODE_);
                                    }
                                }
                            }
                            // Unlike the other cases, the type guard here is PGuards.isPythonClass
                            // on slot 1. It is checked together with the cache so that a class
                            // value is only taken once the data node exists.
                            if ((state_0 & 0b10000) != 0 /* is-active doDialectClassWithKeywords */) {
                                {
                                    DialectClassWithKeywordsData s4_ = this.dialectClassWithKeywords_cache;
                                    if ((s4_ != null) && (PGuards.isPythonClass(arguments1Value_))) {
                                        Node inliningTargetDialectClass = s4_;
                                        // The three static lookup nodes are distinct objects with
                                        // separate state words, so the three attribute lookups
                                        // inside the case can each settle on their own path.
                                        return doDialectClassWithKeywords(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value_, arguments9Value_, inliningTargetDialectClass, INLINED_DIALECT_CLASS_WITH_KEYWORDS_GET_FIRST_ATTRIBUTES_NODE_, INLINED_DIALECT_CLASS_WITH_KEYWORDS_GET_SECOND_ATTRIBUTES_NODE_, INLINED_DIALECT_CLASS_WITH_KEYWORDS_GET_THIRD_ATTRIBUTES_NODE_, s4_.isTrueNode_, INLINED_DIALECT_CLASS_WITH_KEYWORDS_PY_LONG_CHECK_EXACT_NODE_, INLINED_DIALECT_CLASS_WITH_KEYWORDS_PY_LONG_AS_INT_NODE_, INLINED_DIALECT_CLASS_WITH_KEYWORDS_RAISE_NODE_);
                                    }
                                }
                            }
                            // PString is tested after TruffleString, so a slot-1 value reaches
                            // this case only when it is the object form rather than a
                            // TruffleString.
                            if ((state_0 & 0b100000) != 0 /* is-active doPStringWithKeywords */
                                    && arguments1Value_ instanceof PString) {
                                PString arguments1Value__2 = (PString) arguments1Value_;
                                {
                                    PStringWithKeywordsData s5_ = this.pStringWithKeywords_cache;
                                    if (s5_ != null) {
                                        Node inliningTargetPString = s5_;
                                        // Besides the dialect lookup, this case gets the inlined
                                        // CastToTruffleStringNode, so the PString value can be
                                        // turned into a TruffleString inside the case.
                                        return doPStringWithKeywords(frameValue, arguments0Value__, arguments1Value__2, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value_, arguments9Value_, inliningTargetPString, s5_.getDialect_, INLINED_P_STRING_WITH_KEYWORDS_CAST_TO_STRING_NODE_, s5_.isTrueNode_, INLINED_P_STRING_WITH_KEYWORDS_PY_LONG_CHECK_EXACT_NODE_, INLINED_P_STRING_WITH_KEYWORDS_PY_LONG_AS_INT_NODE_, INLINED_P_STRING_WITH_KEYWORDS_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                    // Bit 6 sits outside the PythonBuiltinClassType block, so doGeneric can run
                    // with any value in slot 0, which is passed on as a plain Object.
                    if ((state_0 & 0b1000000) != 0 /* is-active doGeneric */) {
                        {
                            GenericData s6_ = this.generic_cache;
                            // The four negated guards on slot 1 rule out a CSVDialect, a Python
                            // class, a string and PNone, so generic inputs do not collide with the
                            // typed cases above.
                            if ((s6_ != null) && (!(isCSVDialect(arguments1Value_))) && (!(PGuards.isPythonClass(arguments1Value_))) && (!(PGuards.isString(arguments1Value_))) && (!(PGuards.isPNone(arguments1Value_)))) {
                                Node inliningTargetGeneric = s6_;
                                return doGeneric(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value_, arguments9Value_, inliningTargetGeneric, INLINED_GENERIC_GET_FIRST_ATTRIBUTES_NODE_, INLINED_GENERIC_GET_SECOND_ATTRIBUTES_NODE_, INLINED_GENERIC_GET_THIRD_ATTRIBUTES_NODE_, s6_.isTrueNode_, INLINED_GENERIC_PY_LONG_CHECK_EXACT_NODE_, INLINED_GENERIC_PY_LONG_AS_INT_NODE_, INLINED_GENERIC_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Reached when no active case matched, including on the first call. Compiled code
                // that assumed the current mask is invalidated, and execution continues in the
                // interpreter, where the mask may change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reuses the ten values already read instead of running the readers again, so each
                // reader runs only once per call.
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value_, arguments9Value_);
            }

            /**
             * Tries the cases in the same order as execute. The first one whose guards hold builds
             * its cache, publishes it, sets its bit in state_0_ and runs. Bits only accumulate, so
             * one node can have several active cases at once and execute checks all of them.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value, Object arguments6Value, Object arguments7Value, Object arguments8Value, Object arguments9Value) {
                int state_0 = this.state_0_;
                // The first six cases need slot 0 to be a PythonBuiltinClassType; other values
                // fall through to the generic check.
                if (arguments0Value instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType arguments0Value_ = (PythonBuiltinClassType) arguments0Value;
                    // The keyword-free cases are tried first. If even one of slots 2 to 9 is not
                    // PNone, these branches are skipped and the keyword cases take over.
                    if (arguments2Value instanceof PNone
                            && arguments3Value instanceof PNone
                            && arguments4Value instanceof PNone
                            && arguments5Value instanceof PNone
                            && arguments6Value instanceof PNone
                            && arguments7Value instanceof PNone
                            && arguments8Value instanceof PNone
                            && arguments9Value instanceof PNone) {
                        PNone arguments2Value_ = (PNone) arguments2Value;
                        PNone arguments3Value_ = (PNone) arguments3Value;
                        PNone arguments4Value_ = (PNone) arguments4Value;
                        PNone arguments5Value_ = (PNone) arguments5Value;
                        PNone arguments6Value_ = (PNone) arguments6Value;
                        PNone arguments7Value_ = (PNone) arguments7Value;
                        PNone arguments8Value_ = (PNone) arguments8Value;
                        PNone arguments9Value_ = (PNone) arguments9Value;
                        if (arguments1Value instanceof CSVDialect) {
                            CSVDialect arguments1Value_ = (CSVDialect) arguments1Value;
                            // Writes the new mask to both the field and the local, so a later
                            // branch in this call would see the updated bits.
                            this.state_0_ = state_0 = state_0 | 0b1 /* add-active doCSVDialectWithoutKeywords */;
                            return doCSVDialectWithoutKeywords(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value_, arguments9Value_);
                        }
                        // Starts as null; it is set to this node only if the string branch is
                        // taken.
                        Node inliningTargetStringWithoutKeywords = null;
                        if (arguments1Value instanceof TruffleString) {
                            TruffleString arguments1Value_1 = (TruffleString) arguments1Value;
                            inliningTargetStringWithoutKeywords = this;
                            // insert adopts the new node as a child of this node. requireNonNull
                            // enforces that the cache never holds a default null, so execute can
                            // read a non-null field as "ready".
                            CSVModuleBuiltins.CSVGetDialectNode getDialectNode = insert(CSVModuleBuiltins.CSVGetDialectNode.create());
                            Objects.requireNonNull(getDialectNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Orders the fully built child before the store of the field and the
                            // mask bit, so any thread that sees bit 1 also sees an initialized
                            // cached node.
                            VarHandle.storeStoreFence();
                            this.stringWithoutKeywords_getDialect_ = getDialectNode;
                            this.state_0_ = state_0 = state_0 | 0b10 /* add-active doStringWithoutKeywords */;
                            return doStringWithoutKeywords(frameValue, arguments0Value_, arguments1Value_1, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value_, arguments9Value_, inliningTargetStringWithoutKeywords, getDialectNode);
                        }
                    }
                    // Reached only when slot 0 is a PythonBuiltinClassType and no keyword-free
                    // case returned, so the extra values may be anything.
                    Node inliningTargetNoDialectObj = null;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        // A new data node is inserted as a child of this node. Its own children
                        // are inserted into it rather than into this node, so they belong to that
                        // case's subtree.
                        NoDialectObjData s2_ = insert(new NoDialectObjData());
                        inliningTargetNoDialectObj = s2_;
                        PyObjectIsTrueNode isTrueNode = s2_.insert(PyObjectIsTrueNode.create());
                        Objects.requireNonNull(isTrueNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s2_.isTrueNode_ = isTrueNode;
                        // The truth-test node is stored in s2_ before the fence, so the whole data
                        // node is visible before noDialectObj_cache and bit 2 are published.
                        VarHandle.storeStoreFence();
                        this.noDialectObj_cache = s2_;
                        this.state_0_ = state_0 = state_0 | 0b100 /* add-active doNoDialectObj */;
                        return doNoDialectObj(frameValue, arguments0Value_, arguments1Value_, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value, arguments7Value, arguments8Value, arguments9Value, inliningTargetNoDialectObj, isTrueNode, INLINED_NO_DIALECT_OBJ_PY_LONG_CHECK_EXACT_NODE_, INLINED_NO_DIALECT_OBJ_PY_LONG_AS_INT_NODE_, INLINED_NO_DIALECT_OBJ_RAISE_NODE_);
                    }
                    // A TruffleString that arrives here had at least one non-PNone extra value,
                    // because with all eight PNone the branch at slot 306 would already have
                    // returned.
                    Node inliningTargetStringWithKeywords = null;
                    if (arguments1Value instanceof TruffleString) {
                        TruffleString arguments1Value_1 = (TruffleString) arguments1Value;
                        // This data node caches two nodes: a dialect lookup node and a truth test.
                        StringWithKeywordsData s3_ = insert(new StringWithKeywordsData());
                        inliningTargetStringWithKeywords = s3_;
                        CSVModuleBuiltins.CSVGetDialectNode getDialectNode = s3_.insert(CSVModuleBuiltins.CSVGetDialectNode.create());
                        Objects.requireNonNull(getDialectNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The dialect node is stored in s3_ before the truth test is built. Both
                        // stores come before the fence and the publication of
                        // stringWithKeywords_cache.
                        s3_.getDialect_ = getDialectNode;
                        PyObjectIsTrueNode isTrueNode = s3_.insert(PyObjectIsTrueNode.create());
                        Objects.requireNonNull(isTrueNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s3_.isTrueNode_ = isTrueNode;
                        VarHandle.storeStoreFence();
                        this.stringWithKeywords_cache = s3_;
                        this.state_0_ = state_0 = state_0 | 0b1000 /* add-active doStringWithKeywords */;
                        return doStringWithKeywords(frameValue, arguments0Value_, arguments1Value_1, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value, arguments7Value, arguments8Value, arguments9Value, inliningTargetStringWithKeywords, getDialectNode, isTrueNode, INLINED_STRING_WITH_KEYWORDS_PY_LONG_CHECK_EXACT_NODE_, INLINED_STRING_WITH_KEYWORDS_PY_LONG_AS_INT_NODE_, INLINED_STRING_WITH_KEYWORDS_RAISE_NODE_);
                    }
                    // A class object in slot 1 selects doDialectClassWithKeywords. Only the truth
                    // test is created eagerly; the three attribute lookups and the other helpers
                    // are static inlined nodes whose state already lives in the fields of s4_.
                    Node inliningTargetDialectClass = null;
                    if (PGuards.isPythonClass(arguments1Value)) {
                        // Creating the data node also creates its four zero state ints, which the
                        // inlined lookups read as their unspecialized start.
                        DialectClassWithKeywordsData s4_ = insert(new DialectClassWithKeywordsData());
                        inliningTargetDialectClass = s4_;
                        PyObjectIsTrueNode isTrueNode = s4_.insert(PyObjectIsTrueNode.create());
                        Objects.requireNonNull(isTrueNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s4_.isTrueNode_ = isTrueNode;
                        VarHandle.storeStoreFence();
                        this.dialectClassWithKeywords_cache = s4_;
                        this.state_0_ = state_0 = state_0 | 0b10000 /* add-active doDialectClassWithKeywords */;
                        return doDialectClassWithKeywords(frameValue, arguments0Value_, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value, arguments7Value, arguments8Value, arguments9Value, inliningTargetDialectClass, INLINED_DIALECT_CLASS_WITH_KEYWORDS_GET_FIRST_ATTRIBUTES_NODE_, INLINED_DIALECT_CLASS_WITH_KEYWORDS_GET_SECOND_ATTRIBUTES_NODE_, INLINED_DIALECT_CLASS_WITH_KEYWORDS_GET_THIRD_ATTRIBUTES_NODE_, isTrueNode, INLINED_DIALECT_CLASS_WITH_KEYWORDS_PY_LONG_CHECK_EXACT_NODE_, INLINED_DIALECT_CLASS_WITH_KEYWORDS_PY_LONG_AS_INT_NODE_, INLINED_DIALECT_CLASS_WITH_KEYWORDS_RAISE_NODE_);
                    }
                    // A PString comes after the TruffleString and class checks. A value that
                    // passes those earlier guards never reaches this branch, because those
                    // branches return.
                    Node inliningTargetPString = null;
                    if (arguments1Value instanceof PString) {
                        PString arguments1Value_2 = (PString) arguments1Value;
                        // This data node caches a dialect lookup node and a truth test, and also
                        // carries the state for the inlined string cast.
                        PStringWithKeywordsData s5_ = insert(new PStringWithKeywordsData());
                        inliningTargetPString = s5_;
                        CSVModuleBuiltins.CSVGetDialectNode getDialectNode = s5_.insert(CSVModuleBuiltins.CSVGetDialectNode.create());
                        Objects.requireNonNull(getDialectNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s5_.getDialect_ = getDialectNode;
                        PyObjectIsTrueNode isTrueNode = s5_.insert(PyObjectIsTrueNode.create());
                        Objects.requireNonNull(isTrueNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s5_.isTrueNode_ = isTrueNode;
                        VarHandle.storeStoreFence();
                        this.pStringWithKeywords_cache = s5_;
                        this.state_0_ = state_0 = state_0 | 0b100000 /* add-active doPStringWithKeywords */;
                        return doPStringWithKeywords(frameValue, arguments0Value_, arguments1Value_2, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value, arguments7Value, arguments8Value, arguments9Value, inliningTargetPString, getDialectNode, INLINED_P_STRING_WITH_KEYWORDS_CAST_TO_STRING_NODE_, isTrueNode, INLINED_P_STRING_WITH_KEYWORDS_PY_LONG_CHECK_EXACT_NODE_, INLINED_P_STRING_WITH_KEYWORDS_PY_LONG_AS_INT_NODE_, INLINED_P_STRING_WITH_KEYWORDS_RAISE_NODE_);
                    }
                }
                // Not nested in the slot-0 check, so it can match any slot-0 value, and also a
                // PythonBuiltinClassType in slot 0 whose slot-1 value matched none of the cases
                // above.
                Node inliningTargetGeneric = null;
                // These are the same four negated guards as in execute, so once the generic case
                // has been built the fast path accepts exactly the inputs that built it.
                if (!(isCSVDialect(arguments1Value)) && !(PGuards.isPythonClass(arguments1Value)) && !(PGuards.isString(arguments1Value)) && !(PGuards.isPNone(arguments1Value))) {
                    GenericData s6_ = insert(new GenericData());
                    inliningTargetGeneric = s6_;
                    PyObjectIsTrueNode isTrueNode = s6_.insert(PyObjectIsTrueNode.create());
                    Objects.requireNonNull(isTrueNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s6_.isTrueNode_ = isTrueNode;
                    // As in the other branches, the truth-test child is stored in s6_ before the
                    // fence, and only then is generic_cache published and bit 6 set.
                    VarHandle.storeStoreFence();
                    this.generic_cache = s6_;
                    this.state_0_ = state_0 = state_0 | 0b1000000 /* add-active doGeneric */;
                    return doGeneric(frameValue, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value, arguments7Value, arguments8Value, arguments9Value, inliningTargetGeneric, INLINED_GENERIC_GET_FIRST_ATTRIBUTES_NODE_, INLINED_GENERIC_GET_SECOND_ATTRIBUTES_NODE_, INLINED_GENERIC_GET_THIRD_ATTRIBUTES_NODE_, isTrueNode, INLINED_GENERIC_PY_LONG_CHECK_EXACT_NODE_, INLINED_GENERIC_PY_LONG_AS_INT_NODE_, INLINED_GENERIC_RAISE_NODE_);
                }
                // Reached when no guard holds, for example a non-PythonBuiltinClassType in slot 0
                // together with a slot-1 value that the generic guard rejects. The exception
                // carries all ten child nodes and all ten values for diagnostics, and state_0_ is
                // not changed.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_, this.arguments6_, this.arguments7_, this.arguments8_, this.arguments9_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value, arguments7Value, arguments8Value, arguments9Value);
            }

            @GeneratedBy(CSVDialectBuiltins.DialectNode.class)
            @DenyReplace
            private static final class NoDialectObjData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 20 are used, per the sub-updaters declared on DialectNodeGen; the
                 * other bits stay zero.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int noDialectObj_state_0_;

                /**
                 * Package-private so that DialectNodeGen can read it directly as s2_.isTrueNode_,
                 * unlike the fields reached only through field handles.
                 */
                @Node.Child PyObjectIsTrueNode isTrueNode_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node noDialectObj_pyLongAsIntNode__field1_;

                NoDialectObjData() {
                }

                /**
                 * Returns a lookup made inside this class, so the StateField and ReferenceField
                 * handles built in DialectNodeGen's static initializers can reach this class's
                 * private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Cache for doStringWithKeywords. Its layout matches NoDialectObjData plus the dialect
             * lookup node that the string case needs.
             */
            @GeneratedBy(CSVDialectBuiltins.DialectNode.class)
            @DenyReplace
            private static final class StringWithKeywordsData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Holds PyLongCheckExactNode, PyLongAsIntNode and PRaiseNode state in bits 0 to
                 * 20.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int stringWithKeywords_state_0_;

                /**
                 * Filled by executeAndSpecialize before the cache is published, and read by
                 * execute on every later call of this case.
                 */
                @Node.Child CSVModuleBuiltins.CSVGetDialectNode getDialect_;
                @Node.Child PyObjectIsTrueNode isTrueNode_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node stringWithKeywords_pyLongAsIntNode__field1_;

                StringWithKeywordsData() {
                }

                /**
                 * Gives the field handles of DialectNodeGen private access to this class's state
                 * and reference fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Cache for doDialectClassWithKeywords. It is the largest data node: four state ints,
             * ten reference fields for each of three attribute lookups, the truth test and one
             * PyLongAsIntNode reference.
             */
            @GeneratedBy(CSVDialectBuiltins.DialectNode.class)
            @DenyReplace
            private static final class DialectClassWithKeywordsData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Shared by the first attribute lookup (bits 0 to 16), PyLongCheckExactNode (bits
                 * 17 to 20) and PRaiseNode (bit 21).
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int dialectClassWithKeywords_state_0_;
                /**
                 * Used only by the second attribute lookup, bits 0 to 16.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int dialectClassWithKeywords_state_1_;
                /**
                 * Used only by the third attribute lookup, bits 0 to 16.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int dialectClassWithKeywords_state_2_;
                /**
                 * Used only by PyLongAsIntNode, bits 0 to 15.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int dialectClassWithKeywords_state_3_;

                /**
                 * The first lookup's ten reference slots run from this field to field10. They are
                 * written by the inlined lookup through its ReferenceField handles, not by code in
                 * this class.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode dialectClassWithKeywords_getFirstAttributesNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode dialectClassWithKeywords_getFirstAttributesNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node dialectClassWithKeywords_getFirstAttributesNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getFirstAttributesNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getFirstAttributesNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getFirstAttributesNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getFirstAttributesNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getFirstAttributesNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getFirstAttributesNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode dialectClassWithKeywords_getFirstAttributesNode__field10_;
                /**
                 * Same ten-slot shape for the second lookup; keeping it separate means its cached
                 * children never replace the first lookup's.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode dialectClassWithKeywords_getSecondAttributesNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode dialectClassWithKeywords_getSecondAttributesNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node dialectClassWithKeywords_getSecondAttributesNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getSecondAttributesNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getSecondAttributesNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getSecondAttributesNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getSecondAttributesNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getSecondAttributesNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getSecondAttributesNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode dialectClassWithKeywords_getSecondAttributesNode__field10_;
                /**
                 * Ten-slot set for the third lookup, reached through the handles built with
                 * getThirdAttributesNode names.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode dialectClassWithKeywords_getThirdAttributesNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode dialectClassWithKeywords_getThirdAttributesNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node dialectClassWithKeywords_getThirdAttributesNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getThirdAttributesNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getThirdAttributesNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getThirdAttributesNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getThirdAttributesNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getThirdAttributesNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_getThirdAttributesNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode dialectClassWithKeywords_getThirdAttributesNode__field10_;
                /**
                 * Created eagerly in executeAndSpecialize, unlike the inlined helpers, and read
                 * directly by execute.
                 */
                @Node.Child PyObjectIsTrueNode isTrueNode_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dialectClassWithKeywords_pyLongAsIntNode__field1_;

                DialectClassWithKeywordsData() {
                }

                /**
                 * Lets DialectNodeGen build handles onto the private state and reference fields
                 * declared above.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Cache for doPStringWithKeywords. One state int covers the string cast, the long
             * check, the int conversion and the raise node, and child fields hold the dialect
             * lookup, three cast references, the truth test and one PyLongAsIntNode reference.
             */
            @GeneratedBy(CSVDialectBuiltins.DialectNode.class)
            @DenyReplace
            private static final class PStringWithKeywordsData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Uses bits 0 to 27: cast 0 to 6, long check 7 to 10, int conversion 11 to 26,
                 * raise 27.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int pStringWithKeywords_state_0_;

                @Node.Child CSVModuleBuiltins.CSVGetDialectNode getDialect_;
                /**
                 * The first of three reference slots owned by the inlined CastToTruffleStringNode;
                 * the next two fields complete its set.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node pStringWithKeywords_castToStringNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pStringWithKeywords_castToStringNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pStringWithKeywords_castToStringNode__field3_;
                @Node.Child PyObjectIsTrueNode isTrueNode_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node pStringWithKeywords_pyLongAsIntNode__field1_;

                PStringWithKeywordsData() {
                }

                /**
                 * Gives DialectNodeGen's handles private access to the fields of this class.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Cache for doGeneric. It has the same field layout as DialectClassWithKeywordsData,
             * with generic-prefixed names, so the handles built for one never touch the other.
             */
            @GeneratedBy(CSVDialectBuiltins.DialectNode.class)
            @DenyReplace
            private static final class GenericData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Shared by the first lookup (bits 0 to 16), PyLongCheckExactNode (17 to 20) and
                 * PRaiseNode (21).
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_0_;
                /**
                 * Holds the second lookup's 17 state bits.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_1_;
                /**
                 * Holds the third lookup's 17 state bits.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_2_;
                /**
                 * Holds PyLongAsIntNode's 16 state bits.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_3_;

                /**
                 * Reference slots for the first generic attribute lookup, written only through the
                 * ReferenceField handles set up in DialectNodeGen.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode generic_getFirstAttributesNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode generic_getFirstAttributesNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node generic_getFirstAttributesNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getFirstAttributesNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getFirstAttributesNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getFirstAttributesNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getFirstAttributesNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getFirstAttributesNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getFirstAttributesNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode generic_getFirstAttributesNode__field10_;
                /**
                 * Reference slots for the second generic attribute lookup.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode generic_getSecondAttributesNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode generic_getSecondAttributesNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node generic_getSecondAttributesNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getSecondAttributesNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getSecondAttributesNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getSecondAttributesNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getSecondAttributesNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getSecondAttributesNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getSecondAttributesNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode generic_getSecondAttributesNode__field10_;
                /**
                 * Reference slots for the third generic attribute lookup.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode generic_getThirdAttributesNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode generic_getThirdAttributesNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node generic_getThirdAttributesNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getThirdAttributesNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getThirdAttributesNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getThirdAttributesNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getThirdAttributesNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getThirdAttributesNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getThirdAttributesNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode generic_getThirdAttributesNode__field10_;
                /**
                 * The one child of GenericData that is created explicitly, in
                 * executeAndSpecialize, before the cache is published.
                 */
                @Node.Child PyObjectIsTrueNode isTrueNode_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_pyLongAsIntNode__field1_;

                GenericData() {
                }

                /**
                 * Gives the static initializers of DialectNodeGen private access to this class's
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    /**
     * Package-private factory for the accessor that returns a dialect's delimiter. Like the seven
     * accessor factories after it, it takes no creation arguments, and its node has a single
     * specialization and no cached state.
     */
    @GeneratedBy(CSVDialectBuiltins.DelimiterNode.class)
    static final class DelimiterNodeFactory implements NodeFactory<CSVDialectBuiltins.DelimiterNode> {

        /**
         * A single shared instance, created when the class loads; it has no fields, so sharing it
         * is harmless.
         */
        private static final DelimiterNodeFactory DELIMITER_NODE_FACTORY_INSTANCE = new DelimiterNodeFactory();

        /**
         * Private, so getInstance is the only way to reach the factory.
         */
        private DelimiterNodeFactory() {
        }

        @Override
        public Class<CSVDialectBuiltins.DelimiterNode> getNodeClass() {
            // Returns the abstract accessor type, not the DelimiterNodeGen subclass.
            return CSVDialectBuiltins.DelimiterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, for the single value that execute receives as arg0Value; no child reader
            // is created for it.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single creation signature with no parameters.
            return List.of(List.of());
        }

        @Override
        public CSVDialectBuiltins.DelimiterNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; any argument leads to
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CSVDialectBuiltins.DelimiterNode> getInstance() {
            return DELIMITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVDialectBuiltins.DelimiterNode create() {
            return new DelimiterNodeFactory.DelimiterNodeGen();
        }

        @GeneratedBy(CSVDialectBuiltins.DelimiterNode.class)
        static final class DelimiterNodeGen extends CSVDialectBuiltins.DelimiterNode {

            private DelimiterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // A CSVDialect is passed to doIt. Any other value, null included, fails the
                // instanceof check.
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    return doIt(arg0Value_);
                }
                // Leaves compiled code before throwing, so the error path is not compiled into the
                // fast path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The null node array tells UnsupportedSpecializationException that no child nodes
                // produced the value; only the value itself is reported.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Factory for the accessor that returns a dialect's doublequote setting; same shape as the
     * delimiter factory, with one runtime argument and no creation arguments.
     */
    @GeneratedBy(CSVDialectBuiltins.DoubleQuoteNode.class)
    static final class DoubleQuoteNodeFactory implements NodeFactory<CSVDialectBuiltins.DoubleQuoteNode> {

        /**
         * Shared singleton with no state of its own.
         */
        private static final DoubleQuoteNodeFactory DOUBLE_QUOTE_NODE_FACTORY_INSTANCE = new DoubleQuoteNodeFactory();

        private DoubleQuoteNodeFactory() {
        }

        @Override
        public Class<CSVDialectBuiltins.DoubleQuoteNode> getNodeClass() {
            return CSVDialectBuiltins.DoubleQuoteNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single Node entry for the dialect argument passed to execute.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CSVDialectBuiltins.DoubleQuoteNode createNode(Object... arguments) {
            // Rejects every non-empty argument list with IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CSVDialectBuiltins.DoubleQuoteNode> getInstance() {
            return DOUBLE_QUOTE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVDialectBuiltins.DoubleQuoteNode create() {
            return new DoubleQuoteNodeFactory.DoubleQuoteNodeGen();
        }

        @GeneratedBy(CSVDialectBuiltins.DoubleQuoteNode.class)
        static final class DoubleQuoteNodeGen extends CSVDialectBuiltins.DoubleQuoteNode {

            private DoubleQuoteNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only a CSVDialect reaches doIt; the reading of the flag itself takes place in
                // the unseen doIt of the parent node class.
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    return doIt(arg0Value_);
                }
                // Switches to the interpreter before raising, as every accessor in this file does.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Factory for the accessor that returns a dialect's escape character.
     */
    @GeneratedBy(CSVDialectBuiltins.EscapeCharNode.class)
    static final class EscapeCharNodeFactory implements NodeFactory<CSVDialectBuiltins.EscapeCharNode> {

        /**
         * One instance serves every caller.
         */
        private static final EscapeCharNodeFactory ESCAPE_CHAR_NODE_FACTORY_INSTANCE = new EscapeCharNodeFactory();

        private EscapeCharNodeFactory() {
        }

        @Override
        public Class<CSVDialectBuiltins.EscapeCharNode> getNodeClass() {
            return CSVDialectBuiltins.EscapeCharNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One runtime argument and no child readers.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CSVDialectBuiltins.EscapeCharNode createNode(Object... arguments) {
            // Only zero creation arguments are valid.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CSVDialectBuiltins.EscapeCharNode> getInstance() {
            return ESCAPE_CHAR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVDialectBuiltins.EscapeCharNode create() {
            return new EscapeCharNodeFactory.EscapeCharNodeGen();
        }

        @GeneratedBy(CSVDialectBuiltins.EscapeCharNode.class)
        static final class EscapeCharNodeGen extends CSVDialectBuiltins.EscapeCharNode {

            private EscapeCharNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only a CSVDialect argument reaches doIt.
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    return doIt(arg0Value_);
                }
                // Any other value leaves compiled code and ends in
                // UnsupportedSpecializationException.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Factory for the accessor that returns a dialect's line terminator.
     */
    @GeneratedBy(CSVDialectBuiltins.LineTerminatorNode.class)
    static final class LineTerminatorNodeFactory implements NodeFactory<CSVDialectBuiltins.LineTerminatorNode> {

        /**
         * Shared stateless singleton.
         */
        private static final LineTerminatorNodeFactory LINE_TERMINATOR_NODE_FACTORY_INSTANCE = new LineTerminatorNodeFactory();

        private LineTerminatorNodeFactory() {
        }

        @Override
        public Class<CSVDialectBuiltins.LineTerminatorNode> getNodeClass() {
            return CSVDialectBuiltins.LineTerminatorNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One runtime value, supplied to execute as arg0Value.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CSVDialectBuiltins.LineTerminatorNode createNode(Object... arguments) {
            // An empty argument list builds a node; anything else is refused.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CSVDialectBuiltins.LineTerminatorNode> getInstance() {
            return LINE_TERMINATOR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVDialectBuiltins.LineTerminatorNode create() {
            return new LineTerminatorNodeFactory.LineTerminatorNodeGen();
        }

        @GeneratedBy(CSVDialectBuiltins.LineTerminatorNode.class)
        static final class LineTerminatorNodeGen extends CSVDialectBuiltins.LineTerminatorNode {

            private LineTerminatorNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // doIt receives the already-cast dialect, so it never sees a non-CSVDialect value.
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    return doIt(arg0Value_);
                }
                // The failure path leaves compiled code before building the exception.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Factory for the accessor that returns a dialect's quote character.
     */
    @GeneratedBy(CSVDialectBuiltins.QuoteCharNode.class)
    static final class QuoteCharNodeFactory implements NodeFactory<CSVDialectBuiltins.QuoteCharNode> {

        /**
         * One instance, created on class load.
         */
        private static final QuoteCharNodeFactory QUOTE_CHAR_NODE_FACTORY_INSTANCE = new QuoteCharNodeFactory();

        private QuoteCharNodeFactory() {
        }

        @Override
        public Class<CSVDialectBuiltins.QuoteCharNode> getNodeClass() {
            return CSVDialectBuiltins.QuoteCharNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One runtime argument, no creation-time children.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CSVDialectBuiltins.QuoteCharNode createNode(Object... arguments) {
            // Refuses any creation argument.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CSVDialectBuiltins.QuoteCharNode> getInstance() {
            return QUOTE_CHAR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVDialectBuiltins.QuoteCharNode create() {
            return new QuoteCharNodeFactory.QuoteCharNodeGen();
        }

        @GeneratedBy(CSVDialectBuiltins.QuoteCharNode.class)
        static final class QuoteCharNodeGen extends CSVDialectBuiltins.QuoteCharNode {

            private QuoteCharNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Accepts only CSVDialect; a subclass instance also passes the instanceof test.
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    return doIt(arg0Value_);
                }
                // Unsupported values leave compiled code before the exception is raised.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Factory for the accessor that returns a dialect's quoting mode.
     */
    @GeneratedBy(CSVDialectBuiltins.QuotingNode.class)
    static final class QuotingNodeFactory implements NodeFactory<CSVDialectBuiltins.QuotingNode> {

        /**
         * Stateless shared instance.
         */
        private static final QuotingNodeFactory QUOTING_NODE_FACTORY_INSTANCE = new QuotingNodeFactory();

        private QuotingNodeFactory() {
        }

        @Override
        public Class<CSVDialectBuiltins.QuotingNode> getNodeClass() {
            return CSVDialectBuiltins.QuotingNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Execution takes one value, the dialect object.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CSVDialectBuiltins.QuotingNode createNode(Object... arguments) {
            // Only the empty argument list is valid.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CSVDialectBuiltins.QuotingNode> getInstance() {
            return QUOTING_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVDialectBuiltins.QuotingNode create() {
            return new QuotingNodeFactory.QuotingNodeGen();
        }

        @GeneratedBy(CSVDialectBuiltins.QuotingNode.class)
        static final class QuotingNodeGen extends CSVDialectBuiltins.QuotingNode {

            private QuotingNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // A CSVDialect is handed to doIt directly.
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    return doIt(arg0Value_);
                }
                // Non-dialect input leaves compiled code and raises.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Factory for the accessor that returns a dialect's skipinitialspace flag.
     */
    @GeneratedBy(CSVDialectBuiltins.SkipInitialSpaceNode.class)
    static final class SkipInitialSpaceNodeFactory implements NodeFactory<CSVDialectBuiltins.SkipInitialSpaceNode> {

        /**
         * One shared instance with no fields.
         */
        private static final SkipInitialSpaceNodeFactory SKIP_INITIAL_SPACE_NODE_FACTORY_INSTANCE = new SkipInitialSpaceNodeFactory();

        private SkipInitialSpaceNodeFactory() {
        }

        @Override
        public Class<CSVDialectBuiltins.SkipInitialSpaceNode> getNodeClass() {
            return CSVDialectBuiltins.SkipInitialSpaceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single runtime argument and no child readers.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CSVDialectBuiltins.SkipInitialSpaceNode createNode(Object... arguments) {
            // Builds a node only for an empty argument list.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CSVDialectBuiltins.SkipInitialSpaceNode> getInstance() {
            return SKIP_INITIAL_SPACE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVDialectBuiltins.SkipInitialSpaceNode create() {
            return new SkipInitialSpaceNodeFactory.SkipInitialSpaceNodeGen();
        }

        @GeneratedBy(CSVDialectBuiltins.SkipInitialSpaceNode.class)
        static final class SkipInitialSpaceNodeGen extends CSVDialectBuiltins.SkipInitialSpaceNode {

            private SkipInitialSpaceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only a CSVDialect argument takes the doIt path.
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    return doIt(arg0Value_);
                }
                // Anything else leaves compiled code and ends in
                // UnsupportedSpecializationException with no child nodes listed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Factory for the accessor that returns a dialect's strict flag, the last of the eight
     * accessor factories listed by getFactories.
     */
    @GeneratedBy(CSVDialectBuiltins.StrictNode.class)
    static final class StrictNodeFactory implements NodeFactory<CSVDialectBuiltins.StrictNode> {

        /**
         * Shared singleton; the factory has no other state.
         */
        private static final StrictNodeFactory STRICT_NODE_FACTORY_INSTANCE = new StrictNodeFactory();

        private StrictNodeFactory() {
        }

        @Override
        public Class<CSVDialectBuiltins.StrictNode> getNodeClass() {
            return CSVDialectBuiltins.StrictNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One runtime value; no children are created.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CSVDialectBuiltins.StrictNode createNode(Object... arguments) {
            // Rejects every creation argument list except the empty one.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CSVDialectBuiltins.StrictNode> getInstance() {
            return STRICT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVDialectBuiltins.StrictNode create() {
            return new StrictNodeFactory.StrictNodeGen();
        }

        @GeneratedBy(CSVDialectBuiltins.StrictNode.class)
        static final class StrictNodeGen extends CSVDialectBuiltins.StrictNode {

            private StrictNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // doIt is reached only with a CSVDialect.
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    return doIt(arg0Value_);
                }
                // Other values leave compiled code and are reported as an unsupported
                // specialization.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

}
