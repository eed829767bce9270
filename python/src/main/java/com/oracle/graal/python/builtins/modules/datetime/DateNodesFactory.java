/*
 * Supplies the inlined and uncached node implementations behind three date-construction
 * operations: NewNode, NewUnsafeNode and SubclassNewNode. Each inlined variant keeps its
 * specialization bits and cached child nodes in fields of a host node that an InlineTarget
 * describes, so every read and write of that state goes through $node rather than through the
 * instance. A call first tries a fast path that tests those bits and cached references. On any
 * miss it drops to the interpreter, fills the caches, sets the bit and runs the operation.
 * SubclassNewNode's builtin path delegates to an inlined NewNode that lives in part of
 * SubclassNewNode's own state field, while each uncached variant is a stateless singleton that
 * passes uncached helpers on every call.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.VarHandle;

@GeneratedBy(DateNodes.class)
public final class DateNodesFactory {

    /**
     * Factory for NewNode: inline(...) embeds it in a host node's fields, and getUncached() serves
     * callers that have no node tree to cache in.
     */
    @GeneratedBy(DateNodes.NewNode.class)
    public static final class NewNodeGen {

        @GeneratedBy(DateNodes.NewNode.class)
        @DenyReplace
        private static final class Inlined extends DateNodes.NewNode implements UnadoptableNode {

            /**
             * One state bit that is set only after the call-data cache has been stored; zero means
             * this inlined instance has never specialized on this host.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<IndirectCallData.BoundaryCallData> callData_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(DateNodes.NewNode.class);
                // The indices must follow the order of the RequiredFields on inline(...): slot 0
                // is the 1-bit state and slot 1 is the call-data reference, and a mismatch would
                // bind the wrong host field.
                this.state_0_ = target.getState(0, 1);
                this.callData_ = target.getReference(1, IndirectCallData.BoundaryCallData.class);
            }

            @Override
            public Object execute(VirtualFrame frameValue, Node $node, Object clsArg, Object year, Object month, Object day) {
                int state_0 = state_0_.get($node);
                // The fast path needs both a set bit and a non-null reference, so a reader that
                // sees the bit before the reference is visible still falls to specialization
                // instead of passing null.
                if ((state_0 != 0)) {
                    IndirectCallData.BoundaryCallData callData__ = this.callData_.get($node);
                    if (callData__ != null) {
                        return DateNodes.NewNode.newDate(frameValue, $node, clsArg, year, month, day, callData__);
                    }
                }
                // Any miss invalidates the compiled code, so the cache is filled in the
                // interpreter and compilation later sees the updated state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, $node, clsArg, year, month, day);
            }

            private  Object executeAndSpecialize(VirtualFrame frameValue, Node $node, Object clsArg, Object year, Object month, Object day) {
                int state_0 = state_0_.get($node);
                // insert adopts the new call data under the host node, so it joins the host's tree
                // rather than this unadoptable wrapper.
                IndirectCallData.BoundaryCallData callData__ = (IndirectCallData.BoundaryCallData) $node.insert(IndirectCallData.BoundaryCallData.createFor($node));
                if (callData__ == null) {
                    throw new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                }
                // The fence orders the writes that built callData before the store that publishes
                // it, so a thread that finds the reference on the fast path also sees a fully
                // built object; the state bit is written last for the same reason.
                VarHandle.storeStoreFence();
                this.callData_.set($node, callData__);
                state_0 = state_0 | 0b1;
                state_0_.set($node, state_0);
                return DateNodes.NewNode.newDate(frameValue, $node, clsArg, year, month, day, callData__);
            }
        }

        @GeneratedBy(DateNodes.NewNode.class)
        @DenyReplace
        private static final class Uncached extends DateNodes.NewNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node $node, Object clsArg, Object year, Object month, Object day) {
                // Uncached keeps no state, so every call leaves compiled code and uses the shared
                // uncached call data instead of a per-node cache.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return DateNodes.NewNode.newDate(frameValue, $node, clsArg, year, month, day, IndirectCallData.BoundaryCallData.getUncached());
            }
        }

        private static final Uncached UNCACHED = new Uncached();

        /**
         * The RequiredFields list the host slots a caller must reserve, one state bit and one
         * call-data reference, in the order the Inlined constructor reads them.
         */
        @NeverDefault
        public static DateNodes.NewNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = IndirectCallData.BoundaryCallData.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static DateNodes.NewNode getUncached() {
            return UNCACHED;
        }
    }

    @GeneratedBy(DateNodes.NewUnsafeNode.class)
    public static final class NewUnsafeNodeGen {

        @GeneratedBy(DateNodes.NewUnsafeNode.class)
        @DenyReplace
        private static final class Inlined extends DateNodes.NewUnsafeNode implements UnadoptableNode {

            /**
             * Fifteen bits split three ways: bit 0 marks newDate active, bits 1–5 are lent to
             * NeedsNativeAllocationNode and bits 6–14 to PythonToNativeInternalNode, which gives 1
             * + 5 + 9 = 15.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * All 21 bits belong to the inlined NativeToPythonInternalNode; this node never tests
             * them itself.
             */
            private final InlineSupport.StateField state_1_;
            private final InlineSupport.ReferenceField<TypeNodes.GetInstanceShape> getInstanceShape_;
            private final InlineSupport.ReferenceField<ExternalFunctionNodes.PyObjectCheckFunctionResultNode> checkFunctionResultNode_;
            /**
             * These three reference slots hold the inlined PythonToNativeInternalNode's own
             * caches; this class only passes them through to it and, in assertions, to the
             * validate check.
             */
            private final InlineSupport.ReferenceField<Node> toNativeNode__field1_;
            private final InlineSupport.ReferenceField<Node> toNativeNode__field2_;
            private final InlineSupport.ReferenceField<Node> toNativeNode__field3_;
            /**
             * These five reference slots hold the inlined NativeToPythonInternalNode's caches,
             * with types that match what that node asks for in its own field list.
             */
            private final InlineSupport.ReferenceField<Object> fromNativeNode__field1_;
            private final InlineSupport.ReferenceField<Object> fromNativeNode__field2_;
            private final InlineSupport.ReferenceField<Node> fromNativeNode__field3_;
            private final InlineSupport.ReferenceField<TypeNodes.GetTypeFlagsNode> fromNativeNode__field4_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> fromNativeNode__field5_;
            /**
             * The three nested nodes are built once in the constructor and keep no data of their
             * own, because their state and caches live in the host fields handed to them.
             */
            private final TypeNodes.NeedsNativeAllocationNode needsNativeAllocationNode_;
            private final CApiTransitions.PythonToNativeInternalNode toNativeNode_;
            private final CApiTransitions.NativeToPythonInternalNode fromNativeNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(DateNodes.NewUnsafeNode.class);
                this.state_0_ = target.getState(0, 15);
                this.state_1_ = target.getState(1, 21);
                this.getInstanceShape_ = target.getReference(2, TypeNodes.GetInstanceShape.class);
                this.checkFunctionResultNode_ = target.getReference(3, ExternalFunctionNodes.PyObjectCheckFunctionResultNode.class);
                this.toNativeNode__field1_ = target.getReference(4, Node.class);
                this.toNativeNode__field2_ = target.getReference(5, Node.class);
                this.toNativeNode__field3_ = target.getReference(6, Node.class);
                this.fromNativeNode__field1_ = target.getReference(7, Object.class);
                this.fromNativeNode__field2_ = target.getReference(8, Object.class);
                this.fromNativeNode__field3_ = target.getReference(9, Node.class);
                this.fromNativeNode__field4_ = target.getReference(10, TypeNodes.GetTypeFlagsNode.class);
                this.fromNativeNode__field5_ = target.getReference(11, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                // subUpdater(1, 5) gives the nested node a view of bits 1–5 that it reads as its
                // own bits 0–4, so it can never touch the active bit at position 0.
                this.needsNativeAllocationNode_ = TypeNodesFactory.NeedsNativeAllocationNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.NeedsNativeAllocationNode.class,
                                new InlineSupport.InlinableField[]{state_0_.subUpdater(1, 5)}));
                this.toNativeNode_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class,
                                new InlineSupport.InlinableField[]{state_0_.subUpdater(6, 9), this.toNativeNode__field1_, this.toNativeNode__field2_, this.toNativeNode__field3_}));
                this.fromNativeNode_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class,
                                new InlineSupport.InlinableField[]{state_1_.subUpdater(0, 21), this.fromNativeNode__field1_, this.fromNativeNode__field2_, this.fromNativeNode__field3_,
                                                this.fromNativeNode__field4_, this.fromNativeNode__field5_}));
            }

            @Override
            public Object execute(Node $node, Object clsArg, int year, int month, int day) {
                int state_0 = state_0_.get($node);
                // Only the two references this node fills itself are null-checked here; the nested
                // inlined nodes check their own state when newDate calls them.
                if ((state_0 & 0b1) != 0 /* is-active newDate(Node, Object, int, int, int, GetInstanceShape, NeedsNativeAllocationNode, PyObjectCheckFunctionResultNode, PythonToNativeInternalNode, NativeToPythonInternalNode) */) {
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_.get($node);
                    if (getInstanceShape__ != null) {
                        ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkFunctionResultNode__ = this.checkFunctionResultNode_.get($node);
                        if (checkFunctionResultNode__ != null) {
                            // This assertion-only check runs only with Java assertions enabled; it
                            // tests the state and nested reference fields against $node before
                            // they are used.
                            assert InlineSupport.validate($node, state_0_, state_0_, new InlineSupport.InlinableField[]{toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_, state_1_,
                                            fromNativeNode__field1_, fromNativeNode__field2_, fromNativeNode__field3_, fromNativeNode__field4_, fromNativeNode__field5_});
                            return DateNodes.NewUnsafeNode.newDate($node, clsArg, year, month, day, getInstanceShape__, this.needsNativeAllocationNode_, checkFunctionResultNode__, this.toNativeNode_, this.fromNativeNode_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize($node, clsArg, year, month, day);
            }

            private  Object executeAndSpecialize(Node $node, Object clsArg, int year, int month, int day) {
                int state_0 = state_0_.get($node);
                // Each cached child is inserted, null-checked and published behind its own fence,
                // and only then is bit 0 set, so the fast path never sees the bit without both
                // children.
                TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) $node.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                if (getInstanceShape__ == null) {
                    throw new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                }
                VarHandle.storeStoreFence();
                this.getInstanceShape_.set($node, getInstanceShape__);
                ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkFunctionResultNode__ = (ExternalFunctionNodes.PyObjectCheckFunctionResultNode) $node.insert(ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create());
                if (checkFunctionResultNode__ == null) {
                    throw new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                }
                VarHandle.storeStoreFence();
                this.checkFunctionResultNode_.set($node, checkFunctionResultNode__);
                // The bit is added to the value read at entry, which keeps any bits the nested
                // nodes set in the upper part of state_0.
                state_0 = state_0 | 0b1 /* add-active newDate(Node, Object, int, int, int, GetInstanceShape, NeedsNativeAllocationNode, PyObjectCheckFunctionResultNode, PythonToNativeInternalNode, NativeToPythonInternalNode) */;
                state_0_.set($node, state_0);
                assert InlineSupport.validate($node, state_0_, state_0_, new InlineSupport.InlinableField[]{toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_, state_1_,
                                fromNativeNode__field1_, fromNativeNode__field2_, fromNativeNode__field3_, fromNativeNode__field4_, fromNativeNode__field5_});
                return DateNodes.NewUnsafeNode.newDate($node, clsArg, year, month, day, getInstanceShape__, this.needsNativeAllocationNode_, checkFunctionResultNode__, this.toNativeNode_, this.fromNativeNode_);
            }
        }

        @GeneratedBy(DateNodes.NewUnsafeNode.class)
        @DenyReplace
        private static final class Uncached extends DateNodes.NewUnsafeNode implements UnadoptableNode {

            /**
             * TruffleBoundary keeps this call out of compiled code, whereas the other uncached
             * variants in this factory call transferToInterpreterAndInvalidate instead.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Node $node, Object clsArg, int year, int month, int day) {
                // Each helper is the uncached form of the node the inlined variant caches, so
                // results match and only the caching differs.
                return DateNodes.NewUnsafeNode.newDate($node, clsArg, year, month, day, TypeNodes.GetInstanceShape.getUncached(), TypeNodesFactory.NeedsNativeAllocationNodeGen.getUncached(),
                                ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(),
                                CApiTransitionsFactory.NativeToPythonInternalNodeGen.getUncached());
            }
        }

        private static final Uncached UNCACHED = new Uncached();

        /**
         * The two state fields must be at least 15 and 21 bits wide, and the ten reference slots
         * must follow in the order the constructor indexes them, 2 through 11.
         */
        @NeverDefault
        public static DateNodes.NewUnsafeNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 15, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(bits = 21, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = TypeNodes.GetInstanceShape.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = ExternalFunctionNodes.PyObjectCheckFunctionResultNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static DateNodes.NewUnsafeNode getUncached() {
            return UNCACHED;
        }
    }

    @GeneratedBy(DateNodes.SubclassNewNode.class)
    public static final class SubclassNewNodeGen {

        @GeneratedBy(DateNodes.SubclassNewNode.class)
        @DenyReplace
        private static final class Inlined extends DateNodes.SubclassNewNode implements UnadoptableNode {

            /**
             * Three bits: bit 0 marks newDateBuiltin active, bit 1 marks newDateGeneric active,
             * and bit 2 is lent to the inlined NewNode, as 0b11 passed to getState is 3.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * This slot belongs to the inlined NewNode's call data; this class never reads it
             * except in validate assertions.
             */
            private final InlineSupport.ReferenceField<IndirectCallData.BoundaryCallData> newDateBuiltin_newNode__field1_;
            private final InlineSupport.ReferenceField<CallNode> fallback_callNode_;
            private final DateNodes.NewNode newDateBuiltin_newNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(DateNodes.SubclassNewNode.class);
                this.state_0_ = target.getState(0, 0b11);
                this.newDateBuiltin_newNode__field1_ = target.getReference(1, IndirectCallData.BoundaryCallData.class);
                this.fallback_callNode_ = target.getReference(2, CallNode.class);
                // subUpdater(2, 1) gives NewNode only bit 2, so its "state non-zero" test reflects
                // just its own cache and not whether this node's paths are active.
                this.newDateBuiltin_newNode_ = NewNodeGen.inline(InlineSupport.InlineTarget.create(DateNodes.NewNode.class,
                                new InlineSupport.InlinableField[]{state_0_.subUpdater(2, 1), this.newDateBuiltin_newNode__field1_}));
            }

            /**
             * The guard returns false only when the builtin path is inactive and cls is a builtin
             * class. For example, with state 0b10 and a builtin cls it returns false,
             * specialization runs and the state becomes 0b11, so builtin classes take the builtin
             * path from then on.
             */
            private boolean fallbackGuard_(int state_0, Node $node, Object cls, Object year, Object month, Object day) {
                if (((state_0 & 0b1) == 0 /* is-not-active newDateBuiltin(VirtualFrame, Node, Object, Object, Object, Object, NewNode) */ ) && DateNodes.SubclassNewNode.isBuiltinClass(cls)) {
                    return false;
                }
                return true;
            }

            @Override
            public Object execute(VirtualFrame frameValue, Node $node, Object cls, Object year, Object month, Object day) {
                int state_0 = state_0_.get($node);
                // Masking with 0b11 ignores bit 2, so NewNode having filled its cache does not by
                // itself make this node look specialized.
                if ((state_0 & 0b11) != 0 /* is-active */) {
                    // The builtin path needs both its bit and a builtin cls; a non-builtin cls
                    // falls through to the generic check even when bit 0 is set.
                    if (((state_0 & 0b1) != 0 /* is-active newDateBuiltin(VirtualFrame, Node, Object, Object, Object, Object, NewNode) */) && DateNodes.SubclassNewNode.isBuiltinClass(cls)) {
                        assert InlineSupport.validate($node, state_0_, newDateBuiltin_newNode__field1_);
                        return DateNodes.SubclassNewNode.newDateBuiltin(frameValue, $node, cls, year, month, day, this.newDateBuiltin_newNode_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active newDateGeneric(VirtualFrame, Object, Object, Object, Object, CallNode) */) {
                        CallNode callNode__ = this.fallback_callNode_.get($node);
                        // The null check covers a reader that sees bit 1 before the CallNode
                        // reference, and the guard sends a builtin cls back to specialization
                        // while bit 0 is still clear.
                        if (callNode__ != null && fallbackGuard_(state_0, $node, cls, year, month, day)) {
                            return DateNodes.SubclassNewNode.newDateGeneric(frameValue, cls, year, month, day, callNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, $node, cls, year, month, day);
            }

            private  Object executeAndSpecialize(VirtualFrame frameValue, Node $node, Object cls, Object year, Object month, Object day) {
                int state_0 = state_0_.get($node);
                // A builtin class sets bit 0 without caching anything here, because the inlined
                // NewNode fills its own call data on first use.
                if (DateNodes.SubclassNewNode.isBuiltinClass(cls)) {
                    state_0 = state_0 | 0b1 /* add-active newDateBuiltin(VirtualFrame, Node, Object, Object, Object, Object, NewNode) */;
                    state_0_.set($node, state_0);
                    assert InlineSupport.validate($node, state_0_, newDateBuiltin_newNode__field1_);
                    return DateNodes.SubclassNewNode.newDateBuiltin(frameValue, $node, cls, year, month, day, this.newDateBuiltin_newNode_);
                }
                // Reached only for a non-builtin cls, so a CallNode is created and stored only
                // once a non-builtin class has been seen.
                CallNode callNode__ = (CallNode) $node.insert(CallNode.create());
                if (callNode__ == null) {
                    throw new NullPointerException("A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                }
                // Publishes the CallNode before the bit, following the same order as the other
                // caches in this factory.
                VarHandle.storeStoreFence();
                this.fallback_callNode_.set($node, callNode__);
                state_0 = state_0 | 0b10 /* add-active newDateGeneric(VirtualFrame, Object, Object, Object, Object, CallNode) */;
                state_0_.set($node, state_0);
                return DateNodes.SubclassNewNode.newDateGeneric(frameValue, cls, year, month, day, callNode__);
            }
        }

        @GeneratedBy(DateNodes.SubclassNewNode.class)
        @DenyReplace
        private static final class Uncached extends DateNodes.SubclassNewNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node $node, Object cls, Object year, Object month, Object day) {
                // With no cache, the class test runs on every call and picks the builtin or
                // generic path afresh, each time with uncached helpers.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (DateNodes.SubclassNewNode.isBuiltinClass(cls)) {
                    return DateNodes.SubclassNewNode.newDateBuiltin(frameValue, $node, cls, year, month, day, NewNodeGen.getUncached());
                } else {
                    return DateNodes.SubclassNewNode.newDateGeneric(frameValue, cls, year, month, day, CallNode.getUncached());
                }
            }
        }

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Three state bits cover both path flags plus the bit lent to NewNode, followed by the
         * NewNode call-data slot and then the CallNode slot.
         */
        @NeverDefault
        public static DateNodes.SubclassNewNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = IndirectCallData.BoundaryCallData.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static DateNodes.SubclassNewNode getUncached() {
            return UNCACHED;
        }
    }
}
