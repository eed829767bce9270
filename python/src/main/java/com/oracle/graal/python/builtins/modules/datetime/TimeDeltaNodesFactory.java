/*
 * Builds Python timedelta values through two variants of the construction node: an inlined one
 * that keeps a one-bit state and two cached helper nodes in fields of its host node, and a shared
 * uncached one. Both variants pass the same arguments to TimeDeltaNodes.NewNode.newTimeDelta,
 * along with a GetInstanceShape node and a BoundaryCallData. The inlined variant takes a fast path
 * once the state bit is set and both cached references are non-null. Otherwise it leaves compiled
 * code, creates and stores the helpers, sets the bit, and then builds the value.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(TimeDeltaNodes.class)
public final class TimeDeltaNodesFactory {

    @GeneratedBy(TimeDeltaNodes.NewNode.class)
    public static final class NewNodeGen {

        /**
         * One shared instance serves every getUncached caller; it keeps no per-call or per-host
         * state.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TimeDeltaNodes.NewNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static TimeDeltaNodes.NewNode inline(
                @InlineSupport.RequiredFields({
                        // The host must supply three fields in this order: a one-bit state field,
                        // then a reference for the shape node, then one for the call data. These
                        // match indexes 0, 1 and 2 used in the constructor.
                        @InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 1),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TypeNodes.GetInstanceShape.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = IndirectCallData.BoundaryCallData.class)
                }) InlineSupport.InlineTarget target
        ) {
            return new Inlined(target);
        }

        @GeneratedBy(TimeDeltaNodes.NewNode.class)
        @DenyReplace
        private static final class Inlined extends TimeDeltaNodes.NewNode implements UnadoptableNode {

            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<TypeNodes.GetInstanceShape> getInstanceShape_;
            private final InlineSupport.ReferenceField<IndirectCallData.BoundaryCallData> callData_;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(TimeDeltaNodes.NewNode.class);
                // Mask 0b1 claims only the lowest bit of the state slot, which is all this node
                // needs to record that its cache is filled.
                this.stateField = target.getState(0, 0b1);
                this.getInstanceShape_ = target.getReference(1, TypeNodes.GetInstanceShape.class);
                this.callData_ = target.getReference(2, IndirectCallData.BoundaryCallData.class);
            }

            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, Object cls, Object day, Object second, Object microsecond, Object millisecond, Object minute, Object hour, Object week) {
                // State and cached references are read through inliningTarget rather than this,
                // because the storage belongs to the host node; one Inlined instance can therefore
                // serve many hosts.
                int state = this.stateField.get(inliningTarget);
                {
                    TypeNodes.GetInstanceShape getInstanceShapeNode_;
                    // The fast path needs the bit set and each reference non-null; if any check
                    // fails, control falls through to specialization below.
                    if ((state & 0b1) != 0 && (getInstanceShapeNode_ = (TypeNodes.GetInstanceShape) this.getInstanceShape_.get(inliningTarget)) != null) {
                        IndirectCallData.BoundaryCallData callDataNode_;
                        if ((callDataNode_ = (IndirectCallData.BoundaryCallData) this.callData_.get(inliningTarget)) != null) {
                            return TimeDeltaNodes.NewNode.newTimeDelta(frame, inliningTarget, cls, day, second, microsecond, millisecond, minute, hour, week, getInstanceShapeNode_, callDataNode_);
                        }
                    }
                }
                // Reaching this line means the cache is not yet filled, so any compiled code is
                // invalidated and execution continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(frame, inliningTarget, cls, day, second, microsecond, millisecond, minute, hour, week);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, Object cls, Object day, Object second, Object microsecond, Object millisecond, Object minute, Object hour, Object week) {
                int state = this.stateField.get(inliningTarget);
                // Inserting the helper through inliningTarget adopts it into the host's node tree,
                // since the Inlined node itself is unadoptable.
                TypeNodes.GetInstanceShape getInstanceShapeNode_ = (TypeNodes.GetInstanceShape) inliningTarget.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                Objects.requireNonNull(getInstanceShapeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence orders the helper's construction before its reference is
                // published, so another thread that reads the field sees an initialised node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_.set(inliningTarget, getInstanceShapeNode_);
                IndirectCallData.BoundaryCallData callDataNode_ = (IndirectCallData.BoundaryCallData) inliningTarget.insert((IndirectCallData.BoundaryCallData.createFor(inliningTarget)));
                Objects.requireNonNull(callDataNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.callData_.set(inliningTarget, callDataNode_);
                // The bit is set only after both references are stored, so a caller that sees the
                // bit at the fast path also finds both references.
                state = state | 0b1;
                this.stateField.set(inliningTarget, state);
                // The freshly created helpers are passed directly rather than read back from the
                // fields.
                return TimeDeltaNodes.NewNode.newTimeDelta(frame, inliningTarget, cls, day, second, microsecond, millisecond, minute, hour, week, getInstanceShapeNode_, callDataNode_);
            }
        }

        @GeneratedBy(TimeDeltaNodes.NewNode.class)
        @DenyReplace
        private static final class Uncached extends TimeDeltaNodes.NewNode implements UnadoptableNode {
            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, Object cls, Object day, Object second, Object microsecond, Object millisecond, Object minute, Object hour, Object week) {
                // Every call leaves compiled code here, so this variant runs only in the
                // interpreter and fetches uncached helpers on each call instead of caching them.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return TimeDeltaNodes.NewNode.newTimeDelta(frame, inliningTarget, cls, day, second, microsecond, millisecond, minute, hour, week, TypeNodes.GetInstanceShape.getUncached(), IndirectCallData.BoundaryCallData.getUncached());
            }
        }
    }
}
