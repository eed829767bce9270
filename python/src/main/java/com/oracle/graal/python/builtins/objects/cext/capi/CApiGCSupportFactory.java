/*
 * Provides the executable forms of three native garbage-collector helper nodes: the
 * object-tracking node, the list-removal node and the object-deletion node. Each one comes in two
 * forms. The inlined form keeps its state bits and cached child nodes in fields of a host node,
 * fills them on first execution, and then reuses them. The uncached form calls the same static
 * doGeneric routine with shared uncached instances of every dependency. The deletion node embeds
 * the list-removal node inside its own state. The tracking node does the same with a
 * pointer-coercion node.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder only; each nested class pairs one abstract node from CApiGCSupport with a factory for its
 * cached and uncached forms.
 */
@GeneratedBy(CApiGCSupport.class)
public final class CApiGCSupportFactory {

    /**
     * Factory for the tracking node, whose single specialization needs a pointer coercion, a
     * pointer reader, an i64 reader and a long writer.
     */
    @GeneratedBy(CApiGCSupport.PyObjectGCTrackNode.class)
    public static final class PyObjectGCTrackNodeGen {

        /**
         * One stateless instance serves every uncached caller, because this form caches nothing.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CApiGCSupport.PyObjectGCTrackNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must reserve 5 state bits and four Node references. Bit 0 marks this node's
         * specialization active, and bits 1 to 4 go to the coercion node. Reference 1 belongs to
         * the coercion node, and references 2 to 4 hold the three struct accessors, matching the
         * indexes read in the constructor.
         */
        @NeverDefault
        public static CApiGCSupport.PyObjectGCTrackNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds only field descriptors, never node state, so it cannot be adopted into a tree.
         * Every value it reads or writes lives in the host node passed to execute.
         */
        @GeneratedBy(CApiGCSupport.PyObjectGCTrackNode.class)
        @DenyReplace
        private static final class Inlined extends CApiGCSupport.PyObjectGCTrackNode implements UnadoptableNode {

            /**
             * Covers all 5 bits. The low bit is read directly, and the subUpdater below hands the
             * upper four to the coercion node.
             */
            private final InlineSupport.StateField state_field;
            /**
             * Typed as plain Node because the coercion node owns and interprets this reference,
             * not this class.
             */
            private final InlineSupport.ReferenceField<Node> coerceToLongNode_field;
            private final InlineSupport.ReferenceField<CStructAccess.ReadPointerNode> readPointerNode__field;
            private final InlineSupport.ReferenceField<CStructAccess.ReadI64Node> readFirstTraversedObjNode__field;
            private final InlineSupport.ReferenceField<CStructAccess.WriteLongNode> writePrevTraversedObjNode__field;
            /**
             * Built once in the constructor and stored as final, since the inlined coercion node
             * also keeps its own state in the host's fields.
             */
            private final CExtCommonNodes.CoerceNativePointerToLongNode coerceToLongNode;

            /**
             * Field indexes must follow the order declared in the RequiredFields annotation of
             * inline: state at 0, then references 1 through 4.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CApiGCSupport.PyObjectGCTrackNode.class);
                this.state_field = target.getState(0, 5);
                this.coerceToLongNode_field = target.getReference(1, Node.class);
                this.readPointerNode__field = target.getReference(2, CStructAccess.ReadPointerNode.class);
                this.readFirstTraversedObjNode__field = target.getReference(3, CStructAccess.ReadI64Node.class);
                this.writePrevTraversedObjNode__field = target.getReference(4, CStructAccess.WriteLongNode.class);
                // bits 1..4 of the state belong to the inlined coercion node
                this.coerceToLongNode = CExtCommonNodesFactory.CoerceNativePointerToLongNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.CoerceNativePointerToLongNode.class, new InlineSupport.InlinableField[] {state_field.subUpdater(1, 4), coerceToLongNode_field}));
            }

            /**
             * Fast path: if the active bit is set and all three cached accessors are present in
             * the host, it runs doGeneric with them. Otherwise it leaves compiled code and
             * specializes.
             */
            @Override
            public void execute(Node node, long ptrVal) {
                int state_0 = state_field.get(node);
                // Bit 0 is set only after all three references have been stored, so a set bit
                // normally means the fields are filled. The null checks still guard each read
                // before use.
                if ((state_0 & 0x00000001) != 0 /* is-active readPointerNode && readFirstTraversedObjNode && writePrevTraversedObjNode */) {
                    CStructAccess.ReadPointerNode readPointerNode_ = readPointerNode__field.get(node);
                    if (readPointerNode_ != null) {
                        CStructAccess.ReadI64Node readFirstTraversedObjNode_ = readFirstTraversedObjNode__field.get(node);
                        if (readFirstTraversedObjNode_ != null) {
                            CStructAccess.WriteLongNode writePrevTraversedObjNode_ = writePrevTraversedObjNode__field.get(node);
                            if (writePrevTraversedObjNode_ != null) {
                                // Assertion only: checks that the node passed in is a host these
                                // field descriptors can address, before its fields are read
                                // through them.
                                assert InlineSupport.validate(node, state_field, coerceToLongNode_field);
                                CApiGCSupport.PyObjectGCTrackNode.doGeneric(node, ptrVal, coerceToLongNode, readPointerNode_, readFirstTraversedObjNode_, writePrevTraversedObjNode_);
                                return;
                            }
                        }
                    }
                }
                // Reaching here means the node is not yet specialized. Compiled code that assumed
                // otherwise is invalidated before the host's fields are changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(node, ptrVal);
            }

            /**
             * Creates the three accessors, adopts each one under the host node, publishes them in
             * the host's fields and only then sets the active bit. After that it runs doGeneric
             * once for the current call. Each call inserts new instances and overwrites whatever
             * the fields held.
             */
            private void executeAndSpecialize(Node node, long ptrVal) {
                int state_0 = state_field.get(node);
                // insert is called on the host node rather than on this unadoptable instance, so
                // the accessor's parent is the node that stores it.
                CStructAccess.ReadPointerNode readPointerNode_ = node.insert((CStructAccessFactory.ReadPointerNodeGen.create()));
                // The cached accessor must never be null, because a null field is how the fast
                // path tells "not yet initialized" apart from a ready value. A null here throws
                // NullPointerException with this message.
                Objects.requireNonNull(readPointerNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the stores made while building the accessor before the store that
                // publishes its reference. A thread that sees the reference therefore sees a fully
                // built child.
                VarHandle.storeStoreFence();
                readPointerNode__field.set(node, readPointerNode_);
                CStructAccess.ReadI64Node readFirstTraversedObjNode_ = node.insert((CStructAccess.ReadI64Node.create()));
                Objects.requireNonNull(readFirstTraversedObjNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                readFirstTraversedObjNode__field.set(node, readFirstTraversedObjNode_);
                CStructAccess.WriteLongNode writePrevTraversedObjNode_ = node.insert((CStructAccessFactory.WriteLongNodeGen.create()));
                Objects.requireNonNull(writePrevTraversedObjNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                writePrevTraversedObjNode__field.set(node, writePrevTraversedObjNode_);
                // Sets only bit 0 and keeps bits 1 to 4, which the coercion node may already have
                // changed.
                state_0 = state_0 | 0x00000001 /* add-active readPointerNode && readFirstTraversedObjNode && writePrevTraversedObjNode */;
                state_field.set(node, state_0);
                // Checked again after the state write, just before the cached accessors are first
                // used on this path.
                assert InlineSupport.validate(node, state_field, coerceToLongNode_field);
                CApiGCSupport.PyObjectGCTrackNode.doGeneric(node, ptrVal, coerceToLongNode, readPointerNode_, readFirstTraversedObjNode_, writePrevTraversedObjNode_);
            }

        }

        /**
         * Used when no host node holds state. Each dependency comes from its own getUncached, so
         * nothing is specialized or stored.
         */
        @GeneratedBy(CApiGCSupport.PyObjectGCTrackNode.class)
        @DenyReplace
        private static final class Uncached extends CApiGCSupport.PyObjectGCTrackNode implements UnadoptableNode {

            /**
             * TruffleBoundary stops partial evaluation at this call, since the uncached path is
             * generic and not meant to be compiled inline.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void execute(Node node, long ptrVal) {
                // Same argument order as the cached path: node, pointer value, coercion, pointer
                // reader, i64 reader, long writer.
                CApiGCSupport.PyObjectGCTrackNode.doGeneric(node, ptrVal, CExtCommonNodesFactory.CoerceNativePointerToLongNodeGen.getUncached(), CStructAccess.ReadPointerNode.getUncached(), CStructAccess.ReadI64Node.getUncached(), CStructAccess.WriteLongNode.getUncached());
            }
        }
    }

    /**
     * Factory for the list-removal node. It returns a long from doGeneric using one i64 reader and
     * one long writer.
     */
    @GeneratedBy(CApiGCSupport.GCListRemoveNode.class)
    public static final class GCListRemoveNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CApiGCSupport.GCListRemoveNode getUncached() {
            return UNCACHED;
        }

        /**
         * Needs 1 state bit and two references: index 1 for the previous-object reader and index 2
         * for the next-object writer. The deletion node reserves exactly this space for it.
         */
        @NeverDefault
        public static CApiGCSupport.GCListRemoveNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Carries only field descriptors, so one instance can serve its host while all state stays
         * in that host's fields.
         */
        @GeneratedBy(CApiGCSupport.GCListRemoveNode.class)
        @DenyReplace
        private static final class Inlined extends CApiGCSupport.GCListRemoveNode implements UnadoptableNode {

            private final InlineSupport.StateField state_field;
            private final InlineSupport.ReferenceField<CStructAccess.ReadI64Node> readPrevObjNode__field;
            private final InlineSupport.ReferenceField<CStructAccess.WriteLongNode> writeNextObjNode__field;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CApiGCSupport.GCListRemoveNode.class);
                // Asks for a single bit. When the deletion node embeds this node, this bit is bit
                // 1 of the deletion node's state.
                this.state_field = target.getState(0, 1);
                this.readPrevObjNode__field = target.getReference(1, CStructAccess.ReadI64Node.class);
                this.writeNextObjNode__field = target.getReference(2, CStructAccess.WriteLongNode.class);
            }

            /**
             * Unlike the other two nodes, it returns doGeneric's long result on both the fast and
             * the specializing path.
             */
            @Override
            public long execute(Node node, long ptrVal) {
                int state_0 = state_field.get(node);
                // With only one bit, testing the whole value against zero is the same as testing
                // bit 0.
                if (state_0 != 0 /* is-active readPrevObjNode && writeNextObjNode */) {
                    CStructAccess.ReadI64Node readPrevObjNode_ = readPrevObjNode__field.get(node);
                    if (readPrevObjNode_ != null) {
                        CStructAccess.WriteLongNode writeNextObjNode_ = writeNextObjNode__field.get(node);
                        if (writeNextObjNode_ != null) {
                            return CApiGCSupport.GCListRemoveNode.doGeneric(ptrVal, readPrevObjNode_, writeNextObjNode_);
                        }
                    }
                }
                // No cached accessors are ready yet, so it leaves compiled code before writing the
                // host's fields.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, ptrVal);
            }

            /**
             * Same publish order as the tracking node: create, adopt under the host, fence, store
             * the reference, then set the bit, then run doGeneric.
             */
            private long executeAndSpecialize(Node node, long ptrVal) {
                int state_0 = state_field.get(node);
                // Uses the static ReadI64Node.create, while the writer comes from its factory's
                // create.
                CStructAccess.ReadI64Node readPrevObjNode_ = node.insert((CStructAccess.ReadI64Node.create()));
                Objects.requireNonNull(readPrevObjNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                readPrevObjNode__field.set(node, readPrevObjNode_);
                CStructAccess.WriteLongNode writeNextObjNode_ = node.insert((CStructAccessFactory.WriteLongNodeGen.create()));
                Objects.requireNonNull(writeNextObjNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                writeNextObjNode__field.set(node, writeNextObjNode_);
                // Setting bit 0 of a one-bit state makes it nonzero, which is what the fast path
                // checks.
                state_0 = state_0 | 0x00000001 /* add-active readPrevObjNode && writeNextObjNode */;
                state_field.set(node, state_0);
                return CApiGCSupport.GCListRemoveNode.doGeneric(ptrVal, readPrevObjNode_, writeNextObjNode_);
            }

        }

        /**
         * Stateless fallback with one shared instance. It also backs the deletion node's own
         * uncached form.
         */
        @GeneratedBy(CApiGCSupport.GCListRemoveNode.class)
        @DenyReplace
        private static final class Uncached extends CApiGCSupport.GCListRemoveNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public long execute(Node node, long ptrVal) {
                return CApiGCSupport.GCListRemoveNode.doGeneric(ptrVal, CStructAccess.ReadI64Node.getUncached(), CStructAccess.WriteLongNode.getUncached());
            }
        }
    }

    /**
     * Factory for the deletion node, which combines an embedded list-removal node with accessors
     * for a flags slot.
     */
    @GeneratedBy(CApiGCSupport.PyObjectGCDelNode.class)
    public static final class PyObjectGCDelNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CApiGCSupport.PyObjectGCDelNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must reserve 2 state bits and five references. Bit 0 marks this node's
         * accessors active, and bit 1 is handed to the list-removal node. References 1 and 2
         * belong to the list-removal node, and references 3 to 5 hold the flags-slot pointer node,
         * the i32 reader and the int writer.
         */
        @NeverDefault
        public static CApiGCSupport.PyObjectGCDelNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Stateless carrier of field descriptors; all three cached accessors and the list-removal
         * node's state are read from and written to the host.
         */
        @GeneratedBy(CApiGCSupport.PyObjectGCDelNode.class)
        @DenyReplace
        private static final class Inlined extends CApiGCSupport.PyObjectGCDelNode implements UnadoptableNode {

            private final InlineSupport.StateField state_field;
            /**
             * Both of these fields are passed unchanged to the embedded list-removal node, which
             * types them as its reader and writer.
             */
            private final InlineSupport.ReferenceField<Node> gcListRemoveNode__field1;
            private final InlineSupport.ReferenceField<Node> gcListRemoveNode__field2;
            private final InlineSupport.ReferenceField<CStructAccess.GetElementPtrNode> getFlagsSlotNode__field;
            private final InlineSupport.ReferenceField<CStructAccess.ReadI32Node> readFlagsNode__field;
            private final InlineSupport.ReferenceField<CStructAccess.WriteIntNode> writeFlagsNode__field;
            /**
             * Shares the host's state and fields through the sub-target built in the constructor,
             * so initializing it never touches bit 0.
             */
            private final CApiGCSupport.GCListRemoveNode gcListRemoveNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CApiGCSupport.PyObjectGCDelNode.class);
                // Two bits: one for this node and one for the embedded node, which declares that
                // it needs a single bit.
                this.state_field = target.getState(0, 2);
                this.gcListRemoveNode__field1 = target.getReference(1, Node.class);
                this.gcListRemoveNode__field2 = target.getReference(2, Node.class);
                this.getFlagsSlotNode__field = target.getReference(3, CStructAccess.GetElementPtrNode.class);
                this.readFlagsNode__field = target.getReference(4, CStructAccess.ReadI32Node.class);
                this.writeFlagsNode__field = target.getReference(5, CStructAccess.WriteIntNode.class);
                // bit 1 of the state belongs to the inlined list-remove node
                this.gcListRemoveNode = GCListRemoveNodeGen.inline(InlineSupport.InlineTarget.create(CApiGCSupport.GCListRemoveNode.class, new InlineSupport.InlinableField[] {state_field.subUpdater(1, 1), gcListRemoveNode__field1, gcListRemoveNode__field2}));
            }

            /**
             * Calls doGeneric with the embedded list-removal node and the three cached flag
             * accessors when bit 0 is set and all are present. Otherwise it specializes.
             */
            @Override
            public void execute(Node node, long ptrVal) {
                int state_0 = state_field.get(node);
                // Only bit 0 is tested, because bit 1 reflects the list-removal node's own state
                // and does not show whether these accessors exist.
                if ((state_0 & 0x00000001) != 0 /* is-active getFlagsSlotNode && readFlagsNode && writeFlagsNode */) {
                    CStructAccess.GetElementPtrNode getFlagsSlotNode_ = getFlagsSlotNode__field.get(node);
                    if (getFlagsSlotNode_ != null) {
                        CStructAccess.ReadI32Node readFlagsNode_ = readFlagsNode__field.get(node);
                        if (readFlagsNode_ != null) {
                            CStructAccess.WriteIntNode writeFlagsNode_ = writeFlagsNode__field.get(node);
                            if (writeFlagsNode_ != null) {
                                // The assertion covers the two references shared with the embedded
                                // node as well as the state field.
                                assert InlineSupport.validate(node, state_field, gcListRemoveNode__field1, gcListRemoveNode__field2);
                                CApiGCSupport.PyObjectGCDelNode.doGeneric(node, ptrVal, gcListRemoveNode, getFlagsSlotNode_, readFlagsNode_, writeFlagsNode_);
                                return;
                            }
                        }
                    }
                }
                // Compiled code for the unspecialized state is discarded before the host's
                // flag-accessor fields are filled.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(node, ptrVal);
            }

            /**
             * Fills the three flag accessors in the same create, adopt, fence and publish order,
             * sets bit 0 and runs doGeneric for this call. The embedded list-removal node
             * initializes its own fields when doGeneric first executes it.
             */
            private void executeAndSpecialize(Node node, long ptrVal) {
                int state_0 = state_field.get(node);
                CStructAccess.GetElementPtrNode getFlagsSlotNode_ = node.insert((CStructAccessFactory.GetElementPtrNodeGen.create()));
                Objects.requireNonNull(getFlagsSlotNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getFlagsSlotNode__field.set(node, getFlagsSlotNode_);
                CStructAccess.ReadI32Node readFlagsNode_ = node.insert((CStructAccessFactory.ReadI32NodeGen.create()));
                Objects.requireNonNull(readFlagsNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                readFlagsNode__field.set(node, readFlagsNode_);
                CStructAccess.WriteIntNode writeFlagsNode_ = node.insert((CStructAccessFactory.WriteIntNodeGen.create()));
                Objects.requireNonNull(writeFlagsNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                writeFlagsNode__field.set(node, writeFlagsNode_);
                // The OR keeps bit 1, so any state the list-removal node has already set survives
                // this update.
                state_0 = state_0 | 0x00000001 /* add-active getFlagsSlotNode && readFlagsNode && writeFlagsNode */;
                state_field.set(node, state_0);
                assert InlineSupport.validate(node, state_field, gcListRemoveNode__field1, gcListRemoveNode__field2);
                CApiGCSupport.PyObjectGCDelNode.doGeneric(node, ptrVal, gcListRemoveNode, getFlagsSlotNode_, readFlagsNode_, writeFlagsNode_);
            }

        }

        /**
         * Uncached form with no state. It pairs the list-removal node's uncached singleton with
         * uncached flag accessors.
         */
        @GeneratedBy(CApiGCSupport.PyObjectGCDelNode.class)
        @DenyReplace
        private static final class Uncached extends CApiGCSupport.PyObjectGCDelNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public void execute(Node node, long ptrVal) {
                // The i32 reader comes from its factory's getUncached, while the other accessors
                // use static getUncached methods on their own classes.
                CApiGCSupport.PyObjectGCDelNode.doGeneric(node, ptrVal, GCListRemoveNodeGen.getUncached(), CStructAccess.GetElementPtrNode.getUncached(), CStructAccessFactory.ReadI32NodeGen.getUncached(), CStructAccess.WriteIntNode.getUncached());
            }
        }
    }
}
