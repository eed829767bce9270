/*
 * Builds and specializes the nodes behind three object builtins: attribute lookup, attribute
 * assignment and the dict accessor. Each factory is a stateless singleton that reports its node
 * class and signatures, and it creates a node only when given no arguments. The lookup and
 * assignment nodes work the same way. The first call runs executeAndSpecialize, which creates and
 * adopts one cached child, sets bit 0 of state_0_ and then delegates to the inherited doIt or set
 * method. Later calls see that bit and a non-null child and go straight to the delegate. Inlined
 * helper nodes keep their profiling bits in state_0_ and state_1_ and their children in the
 * numbered fields.
 */
package com.oracle.graal.python.builtins.objects.object;

import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups one factory per builtin node and holds no state of its own.
 */
@GeneratedBy(ObjectBuiltins.class)
public final class ObjectBuiltinsFactory {

    /**
     * Factory for the attribute-lookup builtin. The one shared instance comes from getInstance,
     * while create builds a fresh node on each call.
     */
    @GeneratedBy(ObjectBuiltins.GetAttributeNode.class)
    public static final class GetAttributeNodeFactory implements NodeFactory<ObjectBuiltins.GetAttributeNode> {

        /**
         * Sole instance, created when the class is initialized. The private constructor makes
         * getInstance the only way to reach it.
         */
        private static final ObjectBuiltinsFactory.GetAttributeNodeFactory GET_ATTRIBUTE_NODE_FACTORY_INSTANCE = new ObjectBuiltinsFactory.GetAttributeNodeFactory();

        private GetAttributeNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.GetAttributeNode> getNodeClass() {
            return ObjectBuiltins.GetAttributeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry per executed argument: the receiver and the attribute key.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single, empty signature means nodes are built with no constructor arguments, which
            // is the rule createNode enforces.
            return List.of(List.of());
        }

        @Override
        public ObjectBuiltins.GetAttributeNode createNode(Object... bindings) {
            // Any binding is rejected rather than ignored; for example, createNode("x") throws
            // IllegalArgumentException.
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the shared factory, which carries no per-node state, so one instance serves
         * every caller.
         */
        public static NodeFactory<ObjectBuiltins.GetAttributeNode> getInstance() {
            return GET_ATTRIBUTE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ObjectBuiltins.GetAttributeNode create() {
            // Each call builds a new, unspecialized node whose state words start at zero, so its
            // first execution goes through executeAndSpecialize.
            return new ObjectBuiltinsFactory.GetAttributeNodeFactory.GetAttributeNodeGen();
        }

        /**
         * Node with one specialization. It counts as ready only when bit 0 of state_0_ is set and
         * lookup_ is non-null.
         */
        @GeneratedBy(ObjectBuiltins.GetAttributeNode.class)
        public static final class GetAttributeNodeGen extends ObjectBuiltins.GetAttributeNode {

            /**
             * Handle on state_0_ from which each inlined helper below gets its own bit range.
             * subUpdater(offset, length) reserves length bits starting at offset.
             */
            private static final InlineSupport.StateField STATE_0_GetAttributeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The class-lookup helper uses bits 1 to 12 of state_0_, which leaves bit 0 free for
             * the specialization flag. Its child nodes live in the two getClassNode fields.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, GetAttributeNodeFactory.GetAttributeNodeGen.STATE_0_GetAttributeNode_UPDATER.subUpdater(1, 12),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "getClassNode__field1_", com.oracle.truffle.api.nodes.Node.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * Second state word. The descriptor-slot helper needs 20 bits, and state_0_ has only
             * bits 30 and 31 left once bits 0 to 29 are taken.
             */
            private static final InlineSupport.StateField STATE_1_GetAttributeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The descriptor-slot helper owns bits 0 to 19 of state_1_ plus three reference
             * fields. The third field is compilation-final rather than a child, so it is not
             * adopted into the node tree.
             */
            private static final TpSlots.GetObjectSlotsNode INLINED_GET_DESCR_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class,
                            GetAttributeNodeFactory.GetAttributeNodeGen.STATE_1_GetAttributeNode_UPDATER.subUpdater(0, 20),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "getDescrSlotsNode__field1_", com.oracle.truffle.api.nodes.Node.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "getDescrSlotsNode__field2_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "getDescrSlotsNode__field3_", java.lang.Object.class)));
            /**
             * The key-cast helper takes bits 18 to 27 of state_0_. The ranges in this word never
             * overlap: flag 0, class lookup 1-12, descriptor-get profile 13-14, value profile
             * 15-16, raise 17, cast 18-27 and descriptor profile 28-29.
             */
            private static final StringNodes.CastToTruffleStringChecked1Node INLINED_CAST_TO_STRING_ = StringNodesFactory.CastToTruffleStringChecked1NodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringChecked1Node.class,
                            GetAttributeNodeFactory.GetAttributeNodeGen.STATE_0_GetAttributeNode_UPDATER.subUpdater(18, 10),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "castToString__field1_", com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "castToString__field2_", com.oracle.truffle.api.nodes.Node.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "castToString__field3_", com.oracle.truffle.api.nodes.Node.class)));
            /**
             * Each condition profile needs two bits, one for each branch outcome seen; this one
             * uses bits 28 and 29.
             */
            private static final InlinedConditionProfile INLINED_HAS_DESC_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            GetAttributeNodeFactory.GetAttributeNodeGen.STATE_0_GetAttributeNode_UPDATER.subUpdater(28, 2)));
            private static final InlinedConditionProfile INLINED_HAS_DESCR_GET_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            GetAttributeNodeFactory.GetAttributeNodeGen.STATE_0_GetAttributeNode_UPDATER.subUpdater(13, 2)));
            private static final InlinedConditionProfile INLINED_HAS_VALUE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            GetAttributeNodeFactory.GetAttributeNodeGen.STATE_0_GetAttributeNode_UPDATER.subUpdater(15, 2)));
            /**
             * The raise helper needs only bit 17.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            GetAttributeNodeFactory.GetAttributeNodeGen.STATE_0_GetAttributeNode_UPDATER.subUpdater(17, 1)));

            /**
             * Compiled code folds these compilation-final words as constants, so compiled code
             * must be invalidated before either word changes.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getDescrSlotsNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getDescrSlotsNode__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getDescrSlotsNode__field3_;
            /**
             * The only plain child here. executeAndSpecialize creates it on first use, and its
             * non-null value is part of the fast-path check.
             */
            @Node.Child private LookupAttributeInMRONode.Dynamic lookup_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToString__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToString__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToString__field3_;

            private GetAttributeNodeGen() {
            }

            /**
             * Fast path: when bit 0 is set and lookup_ has been published, it runs doIt with this
             * node as the inlining target. Otherwise it leaves compiled code and specializes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object keyValue) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    LookupAttributeInMRONode.Dynamic lookupValue = this.lookup_;
                    // The flag alone is not trusted; the cached node must also be visible before
                    // it is passed on.
                    if (lookupValue != null) {
                        Node inliningTarget = this;
                        return doIt(frameValue, selfValue, keyValue, inliningTarget, INLINED_GET_CLASS_NODE_, INLINED_GET_DESCR_SLOTS_NODE_, lookupValue, INLINED_CAST_TO_STRING_, INLINED_HAS_DESC_PROFILE_, INLINED_HAS_DESCR_GET_PROFILE_, INLINED_HAS_VALUE_PROFILE_, INLINED_RAISE_NODE_);
                    }
                }
                // Deoptimizes compiled code first, because the compilation-final state is about to
                // change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, keyValue);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object executeGetAttr(VirtualFrame frameValue, Object selfValue, TruffleString keyValue) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    LookupAttributeInMRONode.Dynamic lookupValue = this.lookup_;
                    if (lookupValue != null) {
                        Node inliningTarget = this;
                        return doIt(frameValue, selfValue, keyValue, inliningTarget, INLINED_GET_CLASS_NODE_, INLINED_GET_DESCR_SLOTS_NODE_, lookupValue, INLINED_CAST_TO_STRING_, INLINED_HAS_DESC_PROFILE_, INLINED_HAS_DESCR_GET_PROFILE_, INLINED_HAS_VALUE_PROFILE_, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, keyValue);
            }

            // Creates the cached lookup node on first use, marks the specialization active and runs it.
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object keyValue) {
                // Works on a local copy so the flag is written back in one store, after the child
                // is ready.
                int state_0 = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                // insert adopts the new lookup node as a child of this node, so it belongs to the
                // same tree.
                LookupAttributeInMRONode.Dynamic lookupValue = this.insert((LookupAttributeInMRONode.Dynamic.create()));
                // Enforces the never-default rule: a null from create fails here with
                // NullPointerException instead of being stored. A stored null would send every
                // later call back through this method.
                Objects.requireNonNull(lookupValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the writes that built the child before the write that publishes it, so a
                // thread reading lookup_ sees a fully built node.
                VarHandle.storeStoreFence();
                this.lookup_ = lookupValue;
                // The flag is set only after lookup_ is stored, matching the fast path, which
                // checks the flag and then the field.
                state_0 |= 0b1;
                state_0_ = state_0;
                // The first call is answered here directly, without re-entering execute.
                return doIt(frameValue, selfValue, keyValue, inliningTarget, INLINED_GET_CLASS_NODE_, INLINED_GET_DESCR_SLOTS_NODE_, lookupValue, INLINED_CAST_TO_STRING_, INLINED_HAS_DESC_PROFILE_, INLINED_HAS_DESCR_GET_PROFILE_, INLINED_HAS_VALUE_PROFILE_, INLINED_RAISE_NODE_);
            }

        }

    }
    /**
     * Factory for the attribute-assignment builtin. It is built like the lookup factory but takes
     * three executed arguments.
     */
    @GeneratedBy(ObjectBuiltins.SetattrNode.class)
    public static final class SetattrNodeFactory implements NodeFactory<ObjectBuiltins.SetattrNode> {

        private static final ObjectBuiltinsFactory.SetattrNodeFactory SETATTR_NODE_FACTORY_INSTANCE = new ObjectBuiltinsFactory.SetattrNodeFactory();

        private SetattrNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.SetattrNode> getNodeClass() {
            return ObjectBuiltins.SetattrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Receiver, key and value.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ObjectBuiltins.SetattrNode createNode(Object... bindings) {
            // Only the empty binding list is accepted; any argument throws
            // IllegalArgumentException.
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the shared stateless factory.
         */
        public static NodeFactory<ObjectBuiltins.SetattrNode> getInstance() {
            return SETATTR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ObjectBuiltins.SetattrNode create() {
            // The new node starts with state_0_ at zero, so its first execution specializes.
            return new ObjectBuiltinsFactory.SetattrNodeFactory.SetattrNodeGen();
        }

        /**
         * Assignment node that counts as ready when bit 0 of state_0_ is set and write_ is
         * non-null.
         */
        @GeneratedBy(ObjectBuiltins.SetattrNode.class)
        public static final class SetattrNodeGen extends ObjectBuiltins.SetattrNode {

            private static final InlineSupport.StateField STATE_0_SetattrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The key-cast helper keeps bits 1 to 10 of state_0_ and stores its three children in
             * the castKeyNode fields.
             */
            private static final StringNodes.CastToTruffleStringChecked0Node INLINED_CAST_KEY_NODE_ = StringNodesFactory.CastToTruffleStringChecked0NodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringChecked0Node.class, SetattrNodeFactory.SetattrNodeGen.STATE_0_SetattrNode_UPDATER.subUpdater(1, 10),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "castKeyNode__field1_", com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "castKeyNode__field2_", com.oracle.truffle.api.nodes.Node.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "castKeyNode__field3_", com.oracle.truffle.api.nodes.Node.class)));
            /**
             * Extra state word for the generic set helper, whose 42 bits of state cannot fit in a
             * single int.
             */
            private static final InlineSupport.StateField STATE_1_SetattrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The generic set helper gets two state ranges: 22 bits at bits 0 to 21 of state_1_,
             * and 20 bits at bits 11 to 30 of state_0_, placed after the flag and the key-cast
             * bits 1 to 10. Twelve reference fields follow, field2 to field13; field6 is
             * compilation-final, not a child.
             */
            private static final ObjectNodes.GenericSetAttrNode INLINED_GENERIC_SET_ATTR_NODE_ = ObjectNodesFactory.GenericSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(ObjectNodes.GenericSetAttrNode.class,
                            SetattrNodeFactory.SetattrNodeGen.STATE_1_SetattrNode_UPDATER.subUpdater(0, 22),
                            SetattrNodeFactory.SetattrNodeGen.STATE_0_SetattrNode_UPDATER.subUpdater(11, 20),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "genericSetAttrNode__field2_", com.oracle.truffle.api.nodes.Node.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "genericSetAttrNode__field3_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "genericSetAttrNode__field4_", com.oracle.truffle.api.nodes.Node.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "genericSetAttrNode__field5_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "genericSetAttrNode__field6_", java.lang.Object.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "genericSetAttrNode__field7_", com.oracle.truffle.api.nodes.Node.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "genericSetAttrNode__field8_", com.oracle.truffle.api.nodes.Node.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "genericSetAttrNode__field9_", com.oracle.truffle.api.nodes.Node.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "genericSetAttrNode__field10_", com.oracle.truffle.api.nodes.Node.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "genericSetAttrNode__field11_", com.oracle.truffle.api.nodes.Node.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "genericSetAttrNode__field12_", LookupAttributeInMRONode.Dynamic.class),
                            InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "genericSetAttrNode__field13_", ReadAttributeFromObjectNode.class)));

            /**
             * Changing either word requires invalidating compiled code first. In state_0_, bit 31
             * is the only bit no helper claims.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castKeyNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castKeyNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castKeyNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node genericSetAttrNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode genericSetAttrNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node genericSetAttrNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode genericSetAttrNode__field5_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object genericSetAttrNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node genericSetAttrNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node genericSetAttrNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node genericSetAttrNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node genericSetAttrNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node genericSetAttrNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private LookupAttributeInMRONode.Dynamic genericSetAttrNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode genericSetAttrNode__field13_;
            /**
             * Created lazily by executeAndSpecialize and null until the first call.
             */
            @Node.Child private WriteAttributeToObjectNode write_;

            private SetattrNodeGen() {
            }

            /**
             * Fast path for an untyped key: with the flag set and write_ present, it delegates to
             * set with the inlined key-cast and generic set helpers. Otherwise it specializes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected void executeVoid(VirtualFrame frameValue, Object objectValue, Object keyValue, Object valueValue) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    WriteAttributeToObjectNode writeValue = this.write_;
                    if (writeValue != null) {
                        Node inliningTarget = this;
                        set(frameValue, objectValue, keyValue, valueValue, inliningTarget, INLINED_CAST_KEY_NODE_, INLINED_GENERIC_SET_ATTR_NODE_, writeValue);
                        return;
                    }
                }
                // Invalidates compiled code before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, objectValue, keyValue, valueValue);
            }

            /**
             * Typed-key entry point that shares the fast path and specialization with executeVoid.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void executeSetAttr(VirtualFrame frameValue, Object objectValue, TruffleString keyValue, Object valueValue) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    WriteAttributeToObjectNode writeValue = this.write_;
                    if (writeValue != null) {
                        Node inliningTarget = this;
                        set(frameValue, objectValue, keyValue, valueValue, inliningTarget, INLINED_CAST_KEY_NODE_, INLINED_GENERIC_SET_ATTR_NODE_, writeValue);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, objectValue, keyValue, valueValue);
            }

            // Creates the cached write node on first use, marks the specialization active and runs it.
            private void executeAndSpecialize(VirtualFrame frameValue, Object objectValue, Object keyValue, Object valueValue) {
                // Local copy of the state, written back in one store once write_ is in place.
                int state_0 = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                // The write node is adopted as a child through insert before it is published.
                WriteAttributeToObjectNode writeValue = this.insert((WriteAttributeToObjectNodeGen.create()));
                // A null from create fails at once instead of being cached; a cached null would
                // respecialize on every call.
                Objects.requireNonNull(writeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the fully built write node visible before the field that publishes it is
                // written.
                VarHandle.storeStoreFence();
                this.write_ = writeValue;
                // The flag is set after write_, so a reader that finds both the flag and a
                // non-null field can use the node.
                state_0 |= 0b1;
                state_0_ = state_0;
                set(frameValue, objectValue, keyValue, valueValue, inliningTarget, INLINED_CAST_KEY_NODE_, INLINED_GENERIC_SET_ATTR_NODE_, writeValue);
            }

        }

    }
    /**
     * Factory for the dict accessor builtin. It follows the same singleton and zero-argument
     * creation rules as the other two factories.
     */
    @GeneratedBy(ObjectBuiltins.DictNode.class)
    public static final class DictNodeFactory implements NodeFactory<ObjectBuiltins.DictNode> {

        private static final ObjectBuiltinsFactory.DictNodeFactory DICT_NODE_FACTORY_INSTANCE = new ObjectBuiltinsFactory.DictNodeFactory();

        private DictNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.DictNode> getNodeClass() {
            return ObjectBuiltins.DictNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two executed arguments.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ObjectBuiltins.DictNode createNode(Object... bindings) {
            // Bindings must be empty; anything else throws IllegalArgumentException.
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the shared stateless factory.
         */
        public static NodeFactory<ObjectBuiltins.DictNode> getInstance() {
            return DICT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ObjectBuiltins.DictNode create() {
            // Returns a fresh node on every call.
            return new ObjectBuiltinsFactory.DictNodeFactory.DictNodeGen();
        }

        @GeneratedBy(ObjectBuiltins.DictNode.class)
        public static final class DictNodeGen extends ObjectBuiltins.DictNode {

            /**
             * State-field handle for dict0_state_0_. It is obtained through the lookup supplied by
             * Dict0Data rather than through MethodHandles.lookup() on this class.
             */
            private static final InlineSupport.StateField DICT0_DICT_NODE_DICT0_STATE_0_UPDATER = InlineSupport.StateField.create(Dict0Data.lookup_(), "dict0_state_0_");
        }

    }
}
