/*
 * Looks up the TpSlots table of a class or of an object, in uncached and inlined node forms.
 * GetObjectSlotsNode finds the object's class with a GetClassNode and passes it to
 * GetCachedTpSlotsNode. That node either takes a builtin-type fast path or goes through a weak
 * value profile in front of GetTpSlotsNode. GetTpSlotsNode then dispatches on whether the class is
 * a managed class, a builtin class type or a native object. Inlined forms keep their own
 * specialization bits, and those of the nodes nested in them, in slices of one state field owned
 * by the caller. The bit ranges given to nested nodes must therefore not overlap.
 */
package com.oracle.graal.python.builtins.objects.type;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.util.InlineWeakValueProfile;
import com.oracle.graal.python.util.InlineWeakValueProfileNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

@GeneratedBy(TpSlots.class)
@SuppressWarnings({"javadoc", "this-escape"})
public final class TpSlotsFactory {

    @GeneratedBy(TpSlots.GetTpSlotsNode.class)
    @SuppressWarnings("javadoc")
    public static final class GetTpSlotsNodeGen {

        /**
         * @see TpSlots.GetTpSlotsNode
         */
        @NeverDefault
        public static TpSlots.GetTpSlotsNode getUncached() {
            // Every call returns the same shared instance, which holds no profiling state and
            // cannot be adopted into a tree.
            return GetTpSlotsNodeGen.Uncached.UNCACHED;
        }

        /**
         * @see TpSlots.GetTpSlotsNode
         */
        @NeverDefault
        public static TpSlots.GetTpSlotsNode inline(@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class) InlineTarget target) {
            // The caller must reserve 4 state bits. Bits 0-2 mark which of the three cases are
            // active and bit 3 holds the native branch profile.
            return new GetTpSlotsNodeGen.Inlined(target);
        }

        /**
         * @see TpSlots.GetTpSlotsNode
         */
        @GeneratedBy(TpSlots.GetTpSlotsNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlots.GetTpSlotsNode implements UnadoptableNode {

            private static final GetTpSlotsNodeGen.Uncached UNCACHED = new GetTpSlotsNodeGen.Uncached();

            @Override
            @TruffleBoundary
            public TpSlots execute(Node inliningTarget, Object klass) {
                // The three cases are tried in a fixed order with no cached state, so each call
                // pays for up to three instanceof checks.
                if (klass instanceof PythonManagedClass) {
                    PythonManagedClass arg0_ = (PythonManagedClass) klass;
                    return TpSlots.GetTpSlotsNode.doManaged(arg0_);
                }
                if (klass instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType arg0_ = (PythonBuiltinClassType) klass;
                    return TpSlots.GetTpSlotsNode.doBuiltinType(arg0_);
                }
                if (klass instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0_ = (PythonAbstractNativeObject) klass;
                    // The uncached branch profile is passed, so this path needs no inline state.
                    return TpSlots.GetTpSlotsNode.doNative(inliningTarget, arg0_, InlinedBranchProfile.getUncached());
                }
                // For example, a plain String as klass matches none of the three checks and ends
                // here with an UnsupportedSpecializationException.
                throw GetTpSlotsNodeGen.newUnsupportedSpecializationException(this, inliningTarget, klass);
            }
        }

        /**
         * @see TpSlots.GetTpSlotsNode
         */
        @GeneratedBy(TpSlots.GetTpSlotsNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlots.GetTpSlotsNode implements UnadoptableNode {

            private final InlineSupport.StateField stateField;
            /**
             * Branch profile handed to doNative. It occupies only bit 3 of the shared state.
             */
            private final InlinedBranchProfile nativeSlotsNotInitializedProfile;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlots.GetTpSlotsNode.class);
                // Claims bits 0-3 of the caller's state. subUpdater(3, 1) carves bit 3 out for the
                // branch profile, keeping it apart from the case bits 0-2.
                this.stateField = target.getState(0, 4);
                this.nativeSlotsNotInitializedProfile = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, stateField.subUpdater(3, 1)));
            }

            @Override
            public TpSlots execute(Node inliningTarget, Object klass) {
                int stateField_ = stateField.get(inliningTarget);
                // Fast path: each active case is checked against the argument. A klass whose case
                // bit is still clear falls through to respecialization.
                if ((stateField_ & 0b111) != 0 /* is-active TpSlots.GetTpSlotsNode[0, 1, 2] */) {
                    if ((stateField_ & 0b1) != 0 /* is-active doManaged(PythonManagedClass) */ && klass instanceof PythonManagedClass) {
                        PythonManagedClass arg0_ = (PythonManagedClass) klass;
                        return TpSlots.GetTpSlotsNode.doManaged(arg0_);
                    }
                    if ((stateField_ & 0b10) != 0 /* is-active doBuiltinType(PythonBuiltinClassType) */ && klass instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType arg0_ = (PythonBuiltinClassType) klass;
                        return TpSlots.GetTpSlotsNode.doBuiltinType(arg0_);
                    }
                    if ((stateField_ & 0b100) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, InlinedBranchProfile) */ && klass instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0_ = (PythonAbstractNativeObject) klass;
                        // Asserts that the passed inliningTarget really holds the state field this
                        // node was inlined with.
                        assert InlineSupport.validate(inliningTarget, stateField);
                        return TpSlots.GetTpSlotsNode.doNative(inliningTarget, arg0_, nativeSlotsNotInitializedProfile);
                    }
                }
                // The compiled code assumed fewer active cases. It is invalidated before the new
                // case bit is set, so a later compilation includes that case.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, klass);
            }

            @SuppressWarnings("unused")
            private TpSlots executeAndSpecialize(Node inliningTarget, Object klass) {
                int stateField_ = stateField.get(inliningTarget);
                // Each matching case ORs its bit into the state and never clears the others, so
                // the set of active cases only grows. For example, a managed class followed by a
                // builtin type leaves 0b011, and later calls of both kinds stay on the fast path.
                if (klass instanceof PythonManagedClass) {
                    PythonManagedClass arg0_ = (PythonManagedClass) klass;
                    stateField_ = stateField_ | 0b1 /* add-active doManaged(PythonManagedClass) */;
                    stateField.set(inliningTarget, stateField_);
                    return TpSlots.GetTpSlotsNode.doManaged(arg0_);
                }
                if (klass instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType arg0_ = (PythonBuiltinClassType) klass;
                    stateField_ = stateField_ | 0b10 /* add-active doBuiltinType(PythonBuiltinClassType) */;
                    stateField.set(inliningTarget, stateField_);
                    return TpSlots.GetTpSlotsNode.doBuiltinType(arg0_);
                }
                if (klass instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0_ = (PythonAbstractNativeObject) klass;
                    stateField_ = stateField_ | 0b100 /* add-active doNative(Node, PythonAbstractNativeObject, InlinedBranchProfile) */;
                    stateField.set(inliningTarget, stateField_);
                    assert InlineSupport.validate(inliningTarget, stateField);
                    return TpSlots.GetTpSlotsNode.doNative(inliningTarget, arg0_, nativeSlotsNotInitializedProfile);
                }
                throw GetTpSlotsNodeGen.newUnsupportedSpecializationException(this, inliningTarget, klass);
            }
        }

        /**
         * The exception is built behind a TruffleBoundary, keeping that construction out of
         * compiled code.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Node inliningTarget, Object klass) {
            // No child nodes are supplied. inliningTarget and klass are recorded as the values
            // that matched no case.
            return new UnsupportedSpecializationException(node, null, inliningTarget, klass);
        }
    }

    /**
     * @see TpSlots.GetCachedTpSlotsNode
     */
    @GeneratedBy(TpSlots.GetCachedTpSlotsNode.class)
    @SuppressWarnings("javadoc")
    public static final class GetCachedTpSlotsNodeGen {

        @NeverDefault
        public static TpSlots.GetCachedTpSlotsNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 8, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            // The caller reserves 8 state bits and one Object reference. Bits 0-1 are this node's
            // two cases, bits 2-3 and the reference serve the weak value profile, and bits 4-7
            // serve the nested GetTpSlotsNode.
            return new GetCachedTpSlotsNodeGen.Inlined(target);
        }

        /**
         * @see TpSlots.GetCachedTpSlotsNode
         */
        @GeneratedBy(TpSlots.GetCachedTpSlotsNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlots.GetCachedTpSlotsNode implements UnadoptableNode {

            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<Object> otherCachedWeakValueProfileReference;
            /**
             * Weak value profile backed by the reference field. doOtherCached receives it together
             * with the nested slot lookup.
             */
            private final InlineWeakValueProfile otherCachedWeakValueProfile;
            private final TpSlots.GetTpSlotsNode otherCachedGetSlots;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlots.GetCachedTpSlotsNode.class);
                this.stateField = target.getState(0, 8);
                this.otherCachedWeakValueProfileReference = target.getReference(1, Object.class);
                // subUpdater(2, 2) gives the profile bits 2-3 of this node's state, next to its
                // own case bits 0-1.
                this.otherCachedWeakValueProfile = InlineWeakValueProfileNodeGen.inline(InlineTarget.create(InlineWeakValueProfile.class, stateField.subUpdater(2, 2),
                                otherCachedWeakValueProfileReference));
                // The nested GetTpSlotsNode needs exactly 4 bits, and subUpdater(4, 4) gives it
                // bits 4-7, filling the 8 bits reserved.
                this.otherCachedGetSlots = GetTpSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetTpSlotsNode.class, stateField.subUpdater(4, 4)));
            }

            @Override
            public TpSlots execute(Node inliningTarget, Object klass) {
                int stateField_ = stateField.get(inliningTarget);
                if ((stateField_ & 0b11) != 0 /* is-active TpSlots.GetCachedTpSlotsNode[0, 1] */) {
                    if ((stateField_ & 0b1) != 0 /* is-active doBuiltin(PythonBuiltinClassType) */ && klass instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType arg0_ = (PythonBuiltinClassType) klass;
                        return TpSlots.GetCachedTpSlotsNode.doBuiltin(arg0_);
                    }
                    // doOtherCached has no type guard, so once active it handles any klass here,
                    // builtin types included.
                    if ((stateField_ & 0b10) != 0 /* is-active doOtherCached(Node, Object, InlineWeakValueProfile, GetTpSlotsNode) */) {
                        assert InlineSupport.validate(inliningTarget, stateField, otherCachedWeakValueProfileReference, stateField);
                        return TpSlots.GetCachedTpSlotsNode.doOtherCached(inliningTarget, klass, otherCachedWeakValueProfile, otherCachedGetSlots);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, klass);
            }

            @SuppressWarnings("unused")
            private TpSlots executeAndSpecialize(Node inliningTarget, Object klass) {
                int stateField_ = stateField.get(inliningTarget);
                // doBuiltin may only be added while doOtherCached is inactive. Once the general
                // case is in use, builtin types do not go back to the builtin case.
                if ((stateField_ & 0b10) == 0  /* is-not doOtherCached(Node, Object, InlineWeakValueProfile, GetTpSlotsNode) */ &&
                                klass instanceof PythonBuiltinClassType arg0Value) {
                    stateField_ = stateField_ | 0b1 /* add-active doBuiltin(PythonBuiltinClassType) */;
                    stateField.set(inliningTarget, stateField_);
                    return TpSlots.GetCachedTpSlotsNode.doBuiltin(arg0Value);
                }
                // Switching to the general case clears the doBuiltin bit. For example, state 0b01
                // becomes 0b10 at the first non-builtin class, and later builtin types then also
                // run through doOtherCached.
                stateField_ = stateField_ & ~0b1 /* remove-active doBuiltin(PythonBuiltinClassType) */;
                stateField_ = stateField_ | 0b10 /* add-active doOtherCached(Node, Object, InlineWeakValueProfile, GetTpSlotsNode) */;
                stateField.set(inliningTarget, stateField_);
                assert InlineSupport.validate(inliningTarget, stateField, otherCachedWeakValueProfileReference, stateField);
                return TpSlots.GetCachedTpSlotsNode.doOtherCached(inliningTarget, klass, otherCachedWeakValueProfile, otherCachedGetSlots);
            }
        }
    }

    /**
     * @see TpSlots.GetObjectSlotsNode
     */
    @GeneratedBy(TpSlots.GetObjectSlotsNode.class)
    @SuppressWarnings("javadoc")
    public static final class GetObjectSlotsNodeGen {

        /**
         * @see TpSlots.GetObjectSlotsNode
         */
        @NeverDefault
        public static TpSlots.GetObjectSlotsNode getUncached() {
            // The same shared instance is returned on every call.
            return GetObjectSlotsNodeGen.Uncached.UNCACHED;
        }

        /**
         * @see TpSlots.GetObjectSlotsNode
         */
        @NeverDefault
        public static TpSlots.GetObjectSlotsNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 20, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            // The caller reserves 20 state bits and three references. Bits 0-11 plus the Node and
            // GetRegisteredClassNode references serve the nested GetClassNode; bits 12-19 plus the
            // Object reference serve the nested GetCachedTpSlotsNode.
            return new GetObjectSlotsNodeGen.Inlined(target);
        }

        /**
         * @see TpSlots.GetObjectSlotsNode
         */
        @GeneratedBy(TpSlots.GetObjectSlotsNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlots.GetObjectSlotsNode implements UnadoptableNode {

            private static final GetObjectSlotsNodeGen.Uncached UNCACHED = new GetObjectSlotsNodeGen.Uncached();

            @Override
            @TruffleBoundary
            public TpSlots execute(Node inliningTarget, Object object) {
                // With no cached state, each call looks up the class and then its slots through
                // uncached helper nodes.
                return TpSlots.GetObjectSlotsNode.doIt(inliningTarget, object, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached());
            }
        }

        /**
         * @see TpSlots.GetObjectSlotsNode
         */
        @GeneratedBy(TpSlots.GetObjectSlotsNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlots.GetObjectSlotsNode implements UnadoptableNode {

            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<Node> getClassNodeField1;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> getClassNodeField2;
            private final InlineSupport.ReferenceField<Object> getSlotsNodeField1;
            private final GetClassNode getClassNode;
            private final TpSlots.GetCachedTpSlotsNode getSlotsNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlots.GetObjectSlotsNode.class);
                this.stateField = target.getState(0, 20);
                this.getClassNodeField1 = target.getReference(1, Node.class);
                this.getClassNodeField2 = target.getReference(2, GetRegisteredClassNode.class);
                this.getSlotsNodeField1 = target.getReference(3, Object.class);
                // The class lookup gets bits 0-11 of the 20-bit state.
                this.getClassNode = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, stateField.subUpdater(0, 12), getClassNodeField1, getClassNodeField2));
                // The slot lookup gets the next 8 bits, 12-19. This matches the 8 bits
                // GetCachedTpSlotsNodeGen.inline asks for.
                this.getSlotsNode = GetCachedTpSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, stateField.subUpdater(12, 8), getSlotsNodeField1));
            }

            @Override
            public TpSlots execute(Node inliningTarget, Object object) {
                // This node has no cases of its own, so it calls doIt directly and never
                // respecializes. The assert only checks that the nested fields belong to
                // inliningTarget.
                assert InlineSupport.validate(inliningTarget, stateField, getClassNodeField1, getClassNodeField2, stateField,
                                getSlotsNodeField1);
                return TpSlots.GetObjectSlotsNode.doIt(inliningTarget, object, getClassNode, getSlotsNode);
            }
        }
    }
}
