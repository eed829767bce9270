/*
 * Creates the nodes for two ordered-dict builtins and sends their calls to the static methods of
 * OrderedDictBuiltins. Each nested factory is a singleton that reports its node class and
 * signatures, and it creates a node only when given no arguments. The dict node keeps a bitmask of
 * the specializations it has used. Its fast path tests those bits and the argument types; on a
 * miss it goes back to the interpreter, sets the matching bit and runs the chosen method. The
 * sizeof node has one path for POrderedDict and throws for any other receiver.
 */
package com.oracle.graal.python.builtins.objects.ordereddict;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.graal.python.nodes.object.SetDictNode;
import com.oracle.graal.python.nodes.object.SetDictNodeGen;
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
import com.oracle.truffle.api.object.DynamicObject;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

@GeneratedBy(OrderedDictBuiltins.class)
public final class OrderedDictBuiltinsFactory {

    @GeneratedBy(OrderedDictBuiltins.DictNode.class)
    static final class DictNodeFactory implements NodeFactory<OrderedDictBuiltins.DictNode> {
        /**
         * Single shared instance returned by getInstance; the private constructor keeps it the
         * only one.
         */
        private static final DictNodeFactory DICT_NODE_FACTORY_INSTANCE = new DictNodeFactory();

        private DictNodeFactory() {
        }

        @Override
        public Class<OrderedDictBuiltins.DictNode> getNodeClass() {
            return OrderedDictBuiltins.DictNode.class;
        }

        /**
         * Two entries, matching the two value arguments that execute takes after the frame.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * One signature with no parameters, so createNode accepts only an empty argument array.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OrderedDictBuiltins.DictNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected with IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OrderedDictBuiltins.DictNode> getInstance() {
            return DICT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OrderedDictBuiltins.DictNode create() {
            return new DictNodeGen();
        }

        @GeneratedBy(OrderedDictBuiltins.DictNode.class)
        static final class DictNodeGen extends OrderedDictBuiltins.DictNode {

            private static final InlineSupport.StateField STATE_0_DictNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined SetDictNode keeps its state in bits 3 to 8 of state_0_ (offset 3, length
             * 6). Bits 0 to 2 stay free for the three specialization flags tested in execute. Its
             * child nodes live in the three dict0_setDict__ fields below.
             */
            private static final SetDictNode INLINED_DICT0_SET_DICT_ = SetDictNodeGen.inline(InlineSupport.InlineTarget.create(SetDictNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_DictNode_UPDATER.subUpdater(3, 6),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict0_setDict__field1_", DynamicObject.PutNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict0_setDict__field2_", DynamicObject.SetShapeFlagsNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict0_setDict__field3_", Node.class)}));
            /**
             * This state field belongs to Dict1Data, not to this node. The GetOrCreateDictNode
             * state therefore exists only once the no-value path has been taken, and it uses bits
             * 0 to 8 of dict1_state_0_.
             */
            private static final InlineSupport.StateField DICT1_DICT_NODE_DICT1_STATE_0_UPDATER = InlineSupport.StateField.create(Dict1Data.lookup_(), "dict1_state_0_");
            private static final GetOrCreateDictNode INLINED_DICT1_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class,
                    new InlineSupport.InlinableField[]{DICT1_DICT_NODE_DICT1_STATE_0_UPDATER.subUpdater(0, 9),
                    InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getDict__field1_", GetDictIfExistsNode.class),
                    InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getDict__field2_", DynamicObject.PutNode.class),
                    InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getDict__field3_", DynamicObject.SetShapeFlagsNode.class),
                    InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getDict__field4_", Node.class)}));

            /**
             * Bit 0 marks the PDict path, bit 1 the no-value PNone path and bit 2 the generic
             * Object path. Bits 3 to 8 are owned by the inlined SetDictNode.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode dict0_setDict__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode dict0_setDict__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node dict0_setDict__field3_;
            /**
             * Stays null until the first no-value call, and is assigned only after its contents
             * are set up.
             */
            @Node.Child private Dict1Data dict1_cache;

            private DictNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object otherValue) {
                // The state is read once so that every check below sees the same snapshot.
                int state_0 = state_0_;
                // A zero mask means no path is active yet, so the call goes straight to
                // specialization.
                if ((state_0 & 0b111) != 0) {
                    if ((state_0 & 0b1) != 0 /* is-PDict(PDict) */ && otherValue instanceof PDict) {
                        PDict otherValue_ = (PDict) otherValue;
                        return OrderedDictBuiltins.DictNode.dict(selfValue, otherValue_, this, INLINED_DICT0_SET_DICT_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-PNone(PNone) */ && otherValue instanceof PNone) {
                        PNone otherValue_ = (PNone) otherValue;
                        Dict1Data s1_ = dict1_cache;
                        // A PNone that is not the no-value marker fails here and falls through to
                        // the Object check. A null cache sends the call to specialization.
                        if (s1_ != null && PGuards.isNoValue(otherValue_)) {
                            return OrderedDictBuiltins.DictNode.dict(selfValue, otherValue_, s1_, INLINED_DICT1_GET_DICT_);
                        }
                    }
                    // Excluding no-value and dict arguments keeps this path from overlapping the
                    // two above.
                    if ((state_0 & 0b100) != 0 /* is-Object(Object) */ && !PGuards.isNoValue(otherValue) && !PGuards.isDict(otherValue)) {
                        return OrderedDictBuiltins.DictNode.dict(selfValue, otherValue, this);
                    }
                }
                // Compiled code built for the current mask is discarded, because specialization is
                // about to change the mask.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, otherValue);
            }

            /**
             * Checks the cases in the same order as execute, adds the matching bit and runs that
             * method. Bits are only ever added. For example, a PDict call followed by a list call
             * leaves the mask at 0b101, and both checks then run on the fast path.
             */
            private Object executeAndSpecialize(Object selfValue, Object otherValue) {
                int state_0 = state_0_;
                if (otherValue instanceof PDict) {
                    PDict otherValue_ = (PDict) otherValue;
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active PDict(PDict) */;
                    return OrderedDictBuiltins.DictNode.dict(selfValue, otherValue_, this, INLINED_DICT0_SET_DICT_);
                }
                if (otherValue instanceof PNone) {
                    PNone otherValue_ = (PNone) otherValue;
                    if (PGuards.isNoValue(otherValue_)) {
                        // insert adopts the new data node into this node's tree before it is
                        // published.
                        Dict1Data s1_ = (Dict1Data) insert(new Dict1Data());
                        // publish the fully initialized cache before it becomes visible
                        VarHandle.storeStoreFence();
                        this.dict1_cache = s1_;
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active PNone(PNone) */;
                        return OrderedDictBuiltins.DictNode.dict(selfValue, otherValue_, s1_, INLINED_DICT1_GET_DICT_);
                    }
                }
                // A PNone that is not the no-value marker also reaches this generic path.
                if (!PGuards.isNoValue(otherValue) && !PGuards.isDict(otherValue)) {
                    this.state_0_ = state_0 = state_0 | 0b100 /* add-active Object(Object) */;
                    return OrderedDictBuiltins.DictNode.dict(selfValue, otherValue, this);
                }
                // Reached only when the argument is not a PDict, is not a no-value PNone, and is
                // either a no-value or passes isDict.
                throw new UnsupportedSpecializationException(this, null, selfValue, otherValue);
            }

            @GeneratedBy(OrderedDictBuiltins.DictNode.class)
            @DenyReplace
            private static final class Dict1Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int dict1_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetDictIfExistsNode dict1_getDict__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode dict1_getDict__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode dict1_getDict__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dict1_getDict__field4_;

                Dict1Data() {
                }

                /**
                 * Gives the inline field descriptors a lookup with access to this class's private
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    @GeneratedBy(OrderedDictBuiltins.SizeOfNode.class)
    static final class SizeOfNodeFactory implements NodeFactory<OrderedDictBuiltins.SizeOfNode> {
        private static final SizeOfNodeFactory SIZE_OF_NODE_FACTORY_INSTANCE = new SizeOfNodeFactory();

        private SizeOfNodeFactory() {
        }

        @Override
        public Class<OrderedDictBuiltins.SizeOfNode> getNodeClass() {
            return OrderedDictBuiltins.SizeOfNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // A single entry for the one receiver argument that execute takes after the frame.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OrderedDictBuiltins.SizeOfNode createNode(Object... arguments) {
            // As with the dict factory, only an empty argument array produces a node.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OrderedDictBuiltins.SizeOfNode> getInstance() {
            return SIZE_OF_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OrderedDictBuiltins.SizeOfNode create() {
            return new SizeOfNodeGen();
        }

        @GeneratedBy(OrderedDictBuiltins.SizeOfNode.class)
        static final class SizeOfNodeGen extends OrderedDictBuiltins.SizeOfNode {

            private SizeOfNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // This node keeps no state, so every call repeats the instanceof test.
                if (selfValue instanceof POrderedDict) {
                    POrderedDict selfValue_ = (POrderedDict) selfValue;
                    return OrderedDictBuiltins.SizeOfNode.sizeof(selfValue_);
                }
                // Invalidates compiled code before throwing, so the failing case is handled in the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }
        }
    }
}
