/*
 * Builds the node for the repr builtin of hash objects. The factory creates a ReprNodeGen, whose
 * execute takes a fast path when state bit 0 is set, the argument is a DigestObject and the format
 * node is cached; it then calls ReprNode.repr with the inlined class and type-name nodes.
 * Otherwise it leaves compiled code, and executeAndSpecialize caches the format node, sets bit 0
 * and calls repr. Any argument that is not a DigestObject raises
 * UnsupportedSpecializationException. The one int state_0_ is shared: bit 0 belongs to this node,
 * bits 1–12 to the inlined GetClassNode and bits 13–16 to the inlined GetTpNameNode.
 */
package com.oracle.graal.python.builtins.modules.hashlib;

import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(HashObjectBuiltins.class)
public final class HashObjectBuiltinsFactory {

    /**
     * @see HashObjectBuiltins.ReprNode
     */
    public static List<NodeFactory<HashObjectBuiltins.ReprNode>> getFactories() {
        // The list holds a single factory, the one for the repr node.
        return List.of(ReprNodeFactory.getInstance());
    }

    @GeneratedBy(HashObjectBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<HashObjectBuiltins.ReprNode> {

        @Override
        public HashObjectBuiltins.ReprNode createNode(Object... arguments) {
            // Only the zero-argument create signature is accepted; passing any argument raises
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<HashObjectBuiltins.ReprNode> getNodeClass() {
            return HashObjectBuiltins.ReprNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * One empty constructor-argument list, which matches the zero-argument rule in createNode.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * A single shared factory instance; the private constructor keeps it the only one.
         */
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        static NodeFactory<HashObjectBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static HashObjectBuiltins.ReprNode create() {
            // Each call returns a new node whose state is 0, so its first execute always goes
            // through executeAndSpecialize.
            return new ReprNodeGen();
        }

        @GeneratedBy(HashObjectBuiltins.ReprNode.class)
        static final class ReprNodeGen extends HashObjectBuiltins.ReprNode {

            /**
             * Updater over the state_0_ int, by field name; the inlined nodes below are handed
             * slices of it, so they keep their state in this node's field rather than in their
             * own.
             */
            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * The instance is static and shared, but its state lives in bits 1–12 of each node's
             * state_0_ and its children in the two getClassNode fields, located by name, so
             * renaming those fields breaks the lookup.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_ReprNode_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));

            /**
             * Uses 4 bits starting at bit 13, so bits 13–16, right after the GetClassNode slice,
             * plus the getTpNameNode field for its child.
             */
            private static final TypeNodes.GetTpNameNode INLINED_GET_TP_NAME_NODE_ = TypeNodesFactory.GetTpNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetTpNameNode.class, STATE_0_ReprNode_UPDATER.subUpdater(13, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTpNameNode__field1_", CStructAccess.ReadCharPtrNode.class)));

            /**
             * Bit 0 marks the DigestObject case as active. As a compilation-final value it is
             * constant in compiled code, so changing it must go with an invalidation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;

            @Child @InlineSupport.UnsafeAccessedField private CStructAccess.ReadCharPtrNode getTpNameNode__field1_;
            /**
             * Stays null until the first call with a DigestObject stores it.
             */
            @Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Both checks are needed: the bit says the case was set up, and instanceof guards
                // each call, since a later argument may be of another type.
                if ((state_0 & 0b1) != 0 /* is-active execute(DigestObject) */ && arg0Value instanceof DigestObject) {
                    DigestObject arg0Value_ = (DigestObject) arg0Value;
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                    // Checked again even with bit 0 set; a null here falls through to the slow
                    // path instead of passing null to repr.
                    if (simpleTruffleStringFormatNode__ != null) {
                        Node inliningTarget__ = this;
                        return HashObjectBuiltins.ReprNode.repr(arg0Value_, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_TP_NAME_NODE_, simpleTruffleStringFormatNode__);
                    }
                }
                // Any miss leaves compiled code and invalidates it, so code compiled after the new
                // state is set reflects it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            private TruffleString executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof DigestObject) {
                    DigestObject arg0Value_ = (DigestObject) arg0Value;
                    inliningTarget__ = this;
                    // Inserting adopts the new format node as a child of this node in the tree.
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = (StringUtils.SimpleTruffleStringFormatNode) super.insert((StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                    simpleTruffleStringFormatNode__ = Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the node's construction before its publication, and the
                    // field is written before bit 0, so a reader that sees the bit also finds a
                    // usable node.
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    state_0 = state_0 | 0b1 /* add-active execute(DigestObject) */;
                    state_0_ = state_0;
                    // The first call gets its result from the same repr call that the fast path
                    // makes.
                    return HashObjectBuiltins.ReprNode.repr(arg0Value_, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_TP_NAME_NODE_, simpleTruffleStringFormatNode__);
                }
                // For example, an int argument ends here; the exception carries this node and the
                // argument value.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }
    }
}
