/*
 * Turns a native pointer into a TruffleString by handing it, together with three TruffleString
 * helper nodes, to NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode.doPointer. Two node variants
 * are offered: an inlined one and a shared uncached one. The inlined one keeps its helper nodes
 * and a one-bit state in fields of the host node passed as inliningTarget. The uncached one uses
 * the helpers' uncached instances. On the inlined path the first call falls to
 * executeAndSpecialize, which creates and stores all three helpers and then sets the state bit;
 * later calls read them back and go straight to doPointer.
 */
package com.oracle.graal.python.runtime.nativeaccess;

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

@GeneratedBy(NativeMemory.class)
public final class NativeMemoryFactory {

    @GeneratedBy(NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode.class)
    public static final class ZeroTerminatedUtf8ToTruffleStringNodeGen {

        /**
         * One stateless instance serves every caller of getUncached, since Uncached holds no
         * fields.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode getUncached() {
            return UNCACHED;
        }

        /**
         * The field list declares what the host must reserve: one state bit and three reference
         * slots. Their order fixes the indices 0 to 3 that the Inlined constructor passes to
         * getState and getReference.
         */
        @NeverDefault
        public static NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = TruffleString.FromZeroTerminatedNativePointerNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.SwitchEncodingNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.AsManagedNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds no cached data itself; each field is a handle into a host node, so one Inlined
         * object can serve many hosts, each given as inliningTarget on every call.
         */
        @GeneratedBy(NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode.class)
        @DenyReplace
        private static final class Inlined extends NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode implements UnadoptableNode {

            private final InlineSupport.StateField state;
            private final InlineSupport.ReferenceField<TruffleString.FromZeroTerminatedNativePointerNode> fromNativePointerNode;
            private final InlineSupport.ReferenceField<TruffleString.SwitchEncodingNode> switchEncodingNode;
            private final InlineSupport.ReferenceField<TruffleString.AsManagedNode> asManagedNode;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                // Checks that the host's fields were reserved for this node type, so the slot
                // indices used below line up with them.
                assert target.getTargetClass().isAssignableFrom(NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode.class);
                this.state = target.getState(0, 1);
                this.fromNativePointerNode = target.getReference(1, TruffleString.FromZeroTerminatedNativePointerNode.class);
                this.switchEncodingNode = target.getReference(2, TruffleString.SwitchEncodingNode.class);
                this.asManagedNode = target.getReference(3, TruffleString.AsManagedNode.class);
            }

            @Override
            public TruffleString execute(Node inliningTarget, long pointer) {
                // Bit 0 set means all three helpers were stored; the null checks still fall back
                // to specialization if any slot reads empty.
                int state_ = state.get(inliningTarget);
                if ((state_ & 0b1) != 0 /* is-active doPointer */) {
                    TruffleString.FromZeroTerminatedNativePointerNode fromNativePointerNodeValue_ = fromNativePointerNode.get(inliningTarget);
                    if (fromNativePointerNodeValue_ != null) {
                        TruffleString.SwitchEncodingNode switchEncodingNodeValue_ = switchEncodingNode.get(inliningTarget);
                        if (switchEncodingNodeValue_ != null) {
                            TruffleString.AsManagedNode asManagedNodeValue_ = asManagedNode.get(inliningTarget);
                            if (asManagedNodeValue_ != null) {
                                return NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode.doPointer(pointer, fromNativePointerNodeValue_, switchEncodingNodeValue_, asManagedNodeValue_);
                            }
                        }
                    }
                }
                // Reaching here means the bit was clear or a slot was null, so compiled code is
                // invalidated before the slow path changes the host's fields.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, pointer);
            }

            private TruffleString executeAndSpecialize(Node inliningTarget, long pointer) {
                int state_ = state.get(inliningTarget);
                // Each helper is inserted as a child of the host so that it is adopted into the
                // host's node tree.
                TruffleString.FromZeroTerminatedNativePointerNode fromNativePointerNodeValue_ = inliningTarget.insert(TruffleString.FromZeroTerminatedNativePointerNode.create());
                Objects.requireNonNull(fromNativePointerNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the new node's construction writes before its publication in
                // the shared field, so another thread that reads the field sees a fully built
                // node.
                VarHandle.storeStoreFence();
                this.fromNativePointerNode.set(inliningTarget, fromNativePointerNodeValue_);
                TruffleString.SwitchEncodingNode switchEncodingNodeValue_ = inliningTarget.insert(TruffleString.SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.switchEncodingNode.set(inliningTarget, switchEncodingNodeValue_);
                TruffleString.AsManagedNode asManagedNodeValue_ = inliningTarget.insert(TruffleString.AsManagedNode.create());
                Objects.requireNonNull(asManagedNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.asManagedNode.set(inliningTarget, asManagedNodeValue_);
                // The bit is set only after all three slots are filled; for example a state of 0
                // becomes 1, and the next execute takes the fast path.
                state_ = state_ | 0b1 /* add-active doPointer */;
                state.set(inliningTarget, state_);
                return NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode.doPointer(pointer, fromNativePointerNodeValue_, switchEncodingNodeValue_, asManagedNodeValue_);
            }

        }

        @GeneratedBy(NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode.class)
        @DenyReplace
        private static final class Uncached extends NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode implements UnadoptableNode {

            /**
             * The boundary stops partial evaluation from inlining this call, so the uncached
             * helpers run as ordinary Java code.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public TruffleString execute(Node inliningTarget, long pointer) {
                return NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode.doPointer(pointer, TruffleString.FromZeroTerminatedNativePointerNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached(),
                                TruffleString.AsManagedNode.getUncached());
            }

        }

    }

}
