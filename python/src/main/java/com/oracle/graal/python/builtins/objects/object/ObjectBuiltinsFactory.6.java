/*
 * Builds and runs the specializing node behind ObjectBuiltins.ReprNode, which turns an object into
 * its repr string. The factory's create makes a ReprNodeGen with no constructor arguments. On each
 * call, execute checks state bits to choose between two cases: the None object, handled by
 * reprNone, and every other object, handled by repr together with a DefaultObjectReprNode. When no
 * active case matches, executeAndSpecialize sets the bit for the case that applies. For the
 * non-None case it first installs a ReprData child, whose fields hold the state and child nodes
 * that the inlined DefaultObjectReprNode reads and writes.
 */
package com.oracle.graal.python.builtins.objects.object;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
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
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Holds the node factory for ObjectBuiltins.ReprNode.
 */
@GeneratedBy(ObjectBuiltins.class)
public final class ObjectBuiltinsFactory {

    @GeneratedBy(ObjectBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<ObjectBuiltins.ReprNode> {

        /**
         * Only instance of the factory, handed out by getInstance; the private constructor keeps
         * callers from making others.
         */
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.ReprNode> getNodeClass() {
            return ObjectBuiltins.ReprNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * Declares one creation signature with no parameters, which matches createNode accepting
         * only an empty argument array.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ObjectBuiltins.ReprNode createNode(Object... arguments) {
            // The node takes no creation arguments, so any non-empty array is rejected with
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ObjectBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ObjectBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(ObjectBuiltins.ReprNode.class)
        static final class ReprNodeGen extends ObjectBuiltins.ReprNode {

            /**
             * Handles to the two int state fields declared in ReprData, found by name through
             * ReprData.lookup_. Renaming those fields without changing these strings breaks the
             * lookup.
             */
            private static final InlineSupport.StateField REPR_REPR_NODE_REPR_STATE_0_UPDATER = InlineSupport.StateField.create(ReprData.lookup_(), "repr_state_0_");
            private static final InlineSupport.StateField REPR_REPR_NODE_REPR_STATE_1_UPDATER = InlineSupport.StateField.create(ReprData.lookup_(), "repr_state_1_");
            /**
             * One inlined DefaultObjectReprNode shared by every ReprNodeGen instance. It keeps no
             * per-node data of its own. Each access resolves its state and children against the
             * ReprData passed as inliningTarget, using bits 0 to 29 of repr_state_0_, bits 0 to 14
             * of repr_state_1_ and the listed reference fields, named in this order.
             */
            private static final ObjectNodes.DefaultObjectReprNode INLINED_REPR_DEFAULT_REPR_NODE_ = ObjectNodesFactory.DefaultObjectReprNodeGen.inline(
                            InlineSupport.InlineTarget.create(ObjectNodes.DefaultObjectReprNode.class,
                                            new InlineSupport.InlinableField[]{REPR_REPR_NODE_REPR_STATE_0_UPDATER.subUpdater(0, 30), REPR_REPR_NODE_REPR_STATE_1_UPDATER.subUpdater(0, 15),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field3_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field4_", ReadAttributeFromObjectNode.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field5_", TruffleString.CodePointLengthNode.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field6_", TruffleString.CodePointAtIndexUTF32Node.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field8_", Node.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field9_", Node.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field10_", Node.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field11_", Node.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field12_", Node.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field13_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field14_", Node.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field15_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field16_", Node.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field17_", Node.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field18_", TruffleString.EqualNode.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field19_", CStructAccess.ReadCharPtrNode.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field20_", TruffleStringBuilder.AppendStringNode.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field21_", TruffleStringBuilder.ToStringNode.class),
                                            InlineSupport.ReferenceField.create(ReprData.lookup_(), "repr_defaultReprNode__field22_", StringUtils.SimpleTruffleStringFormatNode.class)}));

            /**
             * Bit 0b1 marks the reprNone case as active and bit 0b10 the repr case; zero means
             * nothing has run yet. Because the field is CompilationFinal, compiled code treats it
             * as a constant, so it changes only after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until the first non-None object reaches executeAndSpecialize; it then
             * holds the storage for the inlined default repr node.
             */
            @Node.Child private ReprData repr_cache;

            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object objValue) {
                // Read once into a local so that every check in this call sees the same state.
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */) {
                    // The cheap bit test comes before the type test. A PNone that fails isNone
                    // falls through to the repr case, whose guard it then passes.
                    if ((state_0 & 0b1) != 0 /* is-state_0 reprNone(PNone) */ && objValue instanceof PNone) {
                        PNone objValue_ = (PNone) objValue;
                        if (PGuards.isNone(objValue_)) {
                            return ObjectBuiltins.ReprNode.reprNone(objValue_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-state_0 repr(VirtualFrame, Object, Node, DefaultObjectReprNode) */) {
                        ReprData s0_ = this.repr_cache;
                        // Checked because the repr bit and the cache are read separately; a null
                        // cache sends the call to the slow path instead of passing null as
                        // inliningTarget.
                        if (s0_ != null) {
                            if (!PGuards.isNone(objValue)) {
                                Node inliningTarget__ = s0_;
                                return ObjectBuiltins.ReprNode.repr(frameValue, objValue, inliningTarget__, INLINED_REPR_DEFAULT_REPR_NODE_);
                            }
                        }
                    }
                }
                // No active case accepted the value, so compiled code is invalidated before the
                // state changes; otherwise compiled code would keep the old constant state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, objValue);
            }

            /**
             * Slow path. It tests the cases in the same order as execute, records the first that
             * matches and runs it, so later calls with similar values take the fast path.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object objValue) {
                int state_0 = state_0_;
                if (objValue instanceof PNone) {
                    PNone objValue_ = (PNone) objValue;
                    if (PGuards.isNone(objValue_)) {
                        // The bit is ORed in, so both cases can be active at once; execute then
                        // tries reprNone first.
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 reprNone(PNone) */;
                        return ObjectBuiltins.ReprNode.reprNone(objValue_);
                    }
                }
                Node inliningTarget__ = null;
                if (!PGuards.isNone(objValue)) {
                    // insert adopts the new ReprData as a child of this node, so the nodes it
                    // later holds are part of this tree.
                    ReprData s0_ = (ReprData) this.insert((new ReprData()));
                    inliningTarget__ = s0_;
                    // The fence orders the writes made while building ReprData before the write
                    // that publishes it, so a thread that reads a non-null repr_cache sees a fully
                    // built object.
                    VarHandle.storeStoreFence();
                    this.repr_cache = s0_;
                    // The bit is set only after the cache is stored. Checking the bit in execute
                    // therefore normally finds a non-null cache.
                    this.state_0_ = state_0 = state_0 | 0b10 /* add-state_0 repr(VirtualFrame, Object, Node, DefaultObjectReprNode) */;
                    return ObjectBuiltins.ReprNode.repr(frameValue, objValue, inliningTarget__, INLINED_REPR_DEFAULT_REPR_NODE_);
                }
                // Reached only when the value passes neither guard, that is, isNone(objValue)
                // holds but the value was not accepted by the reprNone case above.
                throw new UnsupportedSpecializationException(this, null, objValue);
            }

            @GeneratedBy(ObjectBuiltins.ReprNode.class)
            @DenyReplace
            private static final class ReprData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bit storage read and written only through the StateField sub-updaters built
                 * above; this class never touches it directly.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int repr_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int repr_state_1_;
                /**
                 * Child slots filled lazily by the inlined node through ReferenceField handles.
                 * Each name here must match its string in the InlinableField array, and each
                 * declared type must match the class given there.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node repr_defaultReprNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode repr_defaultReprNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode repr_defaultReprNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode repr_defaultReprNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node repr_defaultReprNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node repr_defaultReprNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node repr_defaultReprNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node repr_defaultReprNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node repr_defaultReprNode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node repr_defaultReprNode__field11_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node repr_defaultReprNode__field12_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode repr_defaultReprNode__field13_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node repr_defaultReprNode__field14_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node repr_defaultReprNode__field15_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node repr_defaultReprNode__field16_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node repr_defaultReprNode__field17_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode repr_defaultReprNode__field18_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.ReadCharPtrNode repr_defaultReprNode__field19_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.AppendStringNode repr_defaultReprNode__field20_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.ToStringNode repr_defaultReprNode__field21_;
                @Node.Child @InlineSupport.UnsafeAccessedField private StringUtils.SimpleTruffleStringFormatNode repr_defaultReprNode__field22_;

                ReprData() {
                }

                /**
                 * Returns a lookup created inside ReprData. This gives the handle factories above
                 * access to its private fields.
                 */
                private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

        }
    }
}
