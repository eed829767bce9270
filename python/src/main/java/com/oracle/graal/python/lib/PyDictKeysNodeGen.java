/*
 * Hands the work of PyDictKeys to PyDictKeys.getString, together with the PythonLanguage and four
 * HashingStorage nodes: one for length, one for creating an iterator, one for advancing it and one
 * for reading the key. The inlined form has no flags of its own. Its 24 state bits and seven
 * reference slots in the host node are split among the four nested nodes, and each of those
 * specializes on its own. The uncached singleton passes the uncached version of each nested node
 * instead.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;

@GeneratedBy(PyDictKeys.class)
public final class PyDictKeysNodeGen {

    @NeverDefault
    public static PyDictKeys getUncached() {
        return PyDictKeysNodeGen.Uncached_Node.INSTANCE;
    }

    /**
     * Field order matters: the state word comes first, then two slots each for the length,
     * iterator-creation and advancing nodes, and one for the key node, matching indices 1 to 7 in
     * the constructor.
     */
    @NeverDefault
    public static PyDictKeys inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 24, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = DynamicObjectStorage.LengthNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = DynamicObject.GetKeyArrayNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = InteropLibrary.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = DynamicObject.GetNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = InteropLibrary.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
        return new PyDictKeysNodeGen.Inlined(inlineTarget);
    }

    @GeneratedBy(PyDictKeys.class)
    @DenyReplace
    private static final class Inlined extends PyDictKeys implements UnadoptableNode {

        /**
         * The 24 bits are split without overlap: 5 from bit 0 for lenNode, 5 from 5 for getIter, 9
         * from 10 for iterNext and 5 from 19 for iterKey, ending at bit 23.
         */
        private final InlineSupport.StateField state;
        private final InlineSupport.ReferenceField<DynamicObjectStorage.LengthNode> lenNodeField1;

        private final InlineSupport.ReferenceField<Node> lenNodeField2;
        private final InlineSupport.ReferenceField<DynamicObject.GetKeyArrayNode> getIterField1;
        private final InlineSupport.ReferenceField<InteropLibrary> getIterField2;
        private final InlineSupport.ReferenceField<DynamicObject.GetNode> iterNextField1;
        private final InlineSupport.ReferenceField<InteropLibrary> iterNextField2;
        private final InlineSupport.ReferenceField<Node> iterKeyField1;

        /**
         * The nested nodes hold no data; they reach it through the accessors above, so they work
         * only with the host node passed to execute.
         */
        private final HashingStorageNodes.HashingStorageLen lenNode;

        private final HashingStorageNodes.HashingStorageGetIterator getIter;

        private final HashingStorageNodes.HashingStorageIteratorNext iterNext;

        private final HashingStorageNodes.HashingStorageIteratorKey iterKey;

        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            assert inlineTarget.getTargetClass().isAssignableFrom(PyDictKeys.class);
            state = inlineTarget.getState(0, 24);
            lenNodeField1 = inlineTarget.getReference(1, DynamicObjectStorage.LengthNode.class);
            lenNodeField2 = inlineTarget.getReference(2, Node.class);
            getIterField1 = inlineTarget.getReference(3, DynamicObject.GetKeyArrayNode.class);
            getIterField2 = inlineTarget.getReference(4, InteropLibrary.class);
            iterNextField1 = inlineTarget.getReference(5, DynamicObject.GetNode.class);
            iterNextField2 = inlineTarget.getReference(6, InteropLibrary.class);
            iterKeyField1 = inlineTarget.getReference(7, Node.class);
            // Each offset is the previous offset plus its width, e.g. 5 + 5 gives 10 for iterNext
            // and 10 + 9 gives 19 for iterKey. Changing a width means shifting every later offset
            // and the total of 24 in inline().
            lenNode = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class,
                            state.subUpdater(0, 5),
                            lenNodeField1, lenNodeField2));
            getIter = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class,
                            state.subUpdater(5, 5),
                            getIterField1, getIterField2));
            iterNext = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class,
                            state.subUpdater(10, 9),
                            iterNextField1, iterNextField2));
            iterKey = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class,
                            state.subUpdater(19, 5),
                            iterKeyField1));
        }

        @Override
        public Object execute(Node object, PDict dict) {
            // The node argument serves both as the inlining target for the nested nodes and as the
            // anchor for finding the language.
            PythonLanguage PythonLanguage_ = PythonLanguage.get(object);

            // With assertions enabled, checks that the host node really carries these fields;
            // state is listed once per nested node because each gets its own slice of it.
            assert InlineSupport.validate(object, state, lenNodeField1, lenNodeField2, state, getIterField1, getIterField2, state, iterNextField1, iterNextField2, state, iterKeyField1);
            return PyDictKeys.getString(object, dict, PythonLanguage_, lenNode, getIter, iterNext, iterKey);
        }
    }

    @GeneratedBy(PyDictKeys.class)
    @DenyReplace
    private static final class Uncached_Node extends PyDictKeys implements UnadoptableNode {

        private Uncached_Node() {
        }

        @Override
        @CompilerDirectives.TruffleBoundary
        public Object execute(Node object, PDict dict) {
            return PyDictKeys.getString(object, dict, PythonLanguage.get(this), HashingStorageNodesFactory.HashingStorageLenNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.getUncached(),
                            HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.getUncached());
        }

        /**
         * A single shared instance with no fields, so no state is carried between calls.
         */
        static final PyDictKeysNodeGen.Uncached_Node INSTANCE = new PyDictKeysNodeGen.Uncached_Node();
    }
}
