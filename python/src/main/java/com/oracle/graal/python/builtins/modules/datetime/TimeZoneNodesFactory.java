/*
 * Creates the node that builds Python timezone objects from an hours offset, a ms value and a
 * name, in two forms. The inlined form keeps no fields of its own: its state bits and cached nodes
 * live in fields of the host node passed in as inliningTarget. The uncached form is one shared
 * instance that fetches uncached helpers on every call. Both forms hand the real work to
 * NewNode.newTimezone. The inlined form's first call takes the slow path, which caches a
 * GetInstanceShape node and sets a state bit so that later calls take the fast path.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyDeltaCheckNode;
import com.oracle.graal.python.lib.PyDeltaCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(TimeZoneNodes.class)
public final class TimeZoneNodesFactory {

    @GeneratedBy(TimeZoneNodes.NewNode.class)
    public static final class NewNodeGen {

        @GeneratedBy(TimeZoneNodes.NewNode.class)
        @DenyReplace
        private static final class Inlined extends TimeZoneNodes.NewNode implements UnadoptableNode {

            /**
             * A 12-bit state word in the host node, shared with the three inlined helpers: bit 0
             * is this node's own flag, bits 1-3 belong to the delta check, bits 4-10 to the string
             * cast and bit 11 to the raise node.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> timeDeltaCheckNode__field1_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> castToTruffleStringNode__field1_;
            private final InlineSupport.ReferenceField<Node> castToTruffleStringNode__field2_;
            private final InlineSupport.ReferenceField<Node> castToTruffleStringNode__field3_;
            private final InlineSupport.ReferenceField<TypeNodes.GetInstanceShape> getInstanceShape_;
            private final PyDeltaCheckNode timeDeltaCheckNode_;
            private final CastToTruffleStringNode castToTruffleStringNode_;
            private final PRaiseNode raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TimeZoneNodes.NewNode.class);
                // Claims the 12 state bits declared in inline(), so the width here must match the
                // bits=12 annotation there.
                this.state_0_ = target.getState(0, 12);
                // Reference indices 1 to 5 follow the order of the RequiredField annotations on
                // inline(), so the two lists must be reordered together.
                this.timeDeltaCheckNode__field1_ = target.getReference(1, Node.class);
                this.castToTruffleStringNode__field1_ = target.getReference(2, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                this.castToTruffleStringNode__field2_ = target.getReference(3, Node.class);
                this.castToTruffleStringNode__field3_ = target.getReference(4, Node.class);
                this.getInstanceShape_ = target.getReference(5, TypeNodes.GetInstanceShape.class);
                // subUpdater(1, 3) hands the delta check bits 1 to 3 of the shared word, leaving
                // bit 0 free for this node's cache flag.
                this.timeDeltaCheckNode_ = PyDeltaCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyDeltaCheckNode.class, state_0_.subUpdater(1, 3), timeDeltaCheckNode__field1_));
                // subUpdater(4, 7) covers bits 4 to 10, and the cast also gets three reference
                // slots for its own cached nodes.
                this.castToTruffleStringNode_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, state_0_.subUpdater(4, 7), castToTruffleStringNode__field1_, castToTruffleStringNode__field2_, castToTruffleStringNode__field3_));
                // The raise node needs only bit 11, which is the last of the 12 bits, and no
                // reference slots.
                this.raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(11, 1)));
            }

            @Override
            public PTimeZone execute(Node inliningTarget, PythonContext context, Object hours, Object ms, Object name) {
                int state_0 = state_0_.get(inliningTarget);
                {
                    TypeNodes.GetInstanceShape getInstanceShape_shared_cached1__ = (TypeNodes.GetInstanceShape) (getInstanceShape_.get(inliningTarget));
                    // The fast path needs both the state bit and a non-null cached node, so a host
                    // that has not finished the slow path still falls through to it.
                    if ((state_0 & 0b1) != 0 && getInstanceShape_shared_cached1__ != null) {
                        PythonLanguage language = PythonLanguage.get(inliningTarget);
                        assert (InlineSupport.validate(inliningTarget, state_0_, timeDeltaCheckNode__field1_, new InlineSupport.InlinableField[]{state_0_, castToTruffleStringNode__field1_, castToTruffleStringNode__field2_, castToTruffleStringNode__field3_, state_0_}));
                        return TimeZoneNodes.NewNode.newTimezone(inliningTarget, context, hours, ms, name, language, timeDeltaCheckNode_, castToTruffleStringNode_, raiseNode_, getInstanceShape_shared_cached1__);
                    }
                }
                // Drops compiled code before the state changes, so that machine code built on the
                // old state is not reused.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return execute_1(inliningTarget, context, hours, ms, name);
            }

            /**
             * Slow path, run on the first call: it creates and stores the shape node, sets bit 0,
             * then builds the timezone the same way as the fast path.
             */
            private PTimeZone execute_1(Node inliningTarget, PythonContext context, Object hours, Object ms, Object name) {
                int state_0 = state_0_.get(inliningTarget);
                PythonLanguage language = null;
                language = PythonLanguage.get(inliningTarget);
                // Inserted under inliningTarget because this inlined node cannot be adopted
                // itself, so the host node becomes the new node's parent.
                TypeNodes.GetInstanceShape getInstanceShape = (TypeNodes.GetInstanceShape) inliningTarget.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                Objects.requireNonNull(getInstanceShape, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store fence makes the new node's fields visible before its reference is
                // published, so a thread reading the reference never sees a half-built node.
                VarHandle.storeStoreFence();
                getInstanceShape_.set(inliningTarget, getInstanceShape);
                // The reference is stored before bit 0 is set, so when the fast path sees the bit,
                // the cache is already filled.
                state_0 = state_0 | 0b1;
                state_0_.set(inliningTarget, state_0);
                assert (InlineSupport.validate(inliningTarget, state_0_, timeDeltaCheckNode__field1_, new InlineSupport.InlinableField[]{state_0_, castToTruffleStringNode__field1_, castToTruffleStringNode__field2_, castToTruffleStringNode__field3_, state_0_}));
                return TimeZoneNodes.NewNode.newTimezone(inliningTarget, context, hours, ms, name, language, timeDeltaCheckNode_, castToTruffleStringNode_, raiseNode_, getInstanceShape);
            }

        }

        @GeneratedBy(TimeZoneNodes.NewNode.class)
        @DenyReplace
        private static final class Uncached extends TimeZoneNodes.NewNode implements UnadoptableNode {

            /**
             * Kept out of compiled code, since every call looks up language and uncached helpers
             * again.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PTimeZone execute(Node inliningTarget, PythonContext context, Object hours, Object ms, Object name) {
                // Takes the language from this shared instance, not from inliningTarget, because
                // no host-node state is used here.
                return TimeZoneNodes.NewNode.newTimezone(inliningTarget, context, hours, ms, name, PythonLanguage.get(this), PyDeltaCheckNodeGen.getUncached(), CastToTruffleStringNode.getUncached(), PRaiseNode.getUncached(), TypeNodes.GetInstanceShape.getUncached());
            }

        }

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TimeZoneNodes.NewNode getUncached() {
            return UNCACHED;
        }

        /**
         * Every caller must supply the host fields in this order: one 12-bit state field, then
         * five reference fields whose types match the getReference calls in the constructor.
         */
        @NeverDefault
        public static TimeZoneNodes.NewNode inline(@InlineSupport.RequiredField(bits = 12, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.FromNativePointerWithCompactionUTF32Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TypeNodes.GetInstanceShape.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

    }
}
