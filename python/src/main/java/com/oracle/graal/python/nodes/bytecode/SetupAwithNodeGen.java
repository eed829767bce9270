/*
 * Implements the cached and uncached forms of a node that passes every call to
 * SetupAwithNode.setup, together with a class lookup, two dynamic special-method lookups, a
 * unary-method call node and a raise node. The cached form takes the interpreter path on its first
 * call, creates and adopts the call child, sets bit 0 of state_0_ and then runs setup. While that
 * bit is set, later calls go straight to setup. The four inlined helpers keep their state in
 * disjoint ranges of state_0_ and in this node's reference fields, so this node must be passed as
 * their inlining target.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(SetupAwithNode.class)
public final class SetupAwithNodeGen extends SetupAwithNode {

    /**
     * Each inlined helper gets its own slice of state_0_: class lookup bits 1 to 12, first method
     * lookup bits 13 to 18, second bits 19 to 24 and the raise node bit 25, with bit 0 kept as the
     * active flag.
     */
    private static final InlineSupport.StateField STATE_0_SetupAwithNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_SetupAwithNode_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class) ));
    /**
     * Both lookups share one helper type but use separate bit ranges and field pairs, so their
     * cached states stay independent.
     */
    private static final LookupSpecialMethodNode.Dynamic INLINED_LOOKUP_AENTER_ = LookupSpecialMethodNodeGen.DynamicNodeGen.inline(InlineSupport.InlineTarget.create(LookupSpecialMethodNode.Dynamic.class, STATE_0_SetupAwithNode_UPDATER.subUpdater(13, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAEnter__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAEnter__field2_", LookupAttributeInMRONode.Dynamic.class) ));
    private static final LookupSpecialMethodNode.Dynamic INLINED_LOOKUP_AEXIT_ = LookupSpecialMethodNodeGen.DynamicNodeGen.inline(InlineSupport.InlineTarget.create(LookupSpecialMethodNode.Dynamic.class, STATE_0_SetupAwithNode_UPDATER.subUpdater(19, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAExit__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAExit__field2_", LookupAttributeInMRONode.Dynamic.class) ));
    /**
     * The raise helper needs one state bit and no reference fields.
     */
    private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_SetupAwithNode_UPDATER.subUpdater(25, 1) ));

    /**
     * One instance returned by getUncached for every caller.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0 marks setup as active. The value is compilation-final, so changing it must go with an
     * invalidation of compiled code.
     */
    @CompilationFinal
    @UnsafeAccessedField
    private int state_0_;
    /**
     * Child slots written only by the inlined helpers through the reference fields created in the
     * static initializers.
     */
    @Child @UnsafeAccessedField private Node getClassNode__field1_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
    @Child @UnsafeAccessedField private Node lookupAEnter__field1_;
    @Child @UnsafeAccessedField private LookupAttributeInMRONode.Dynamic lookupAEnter__field2_;
    @Child @UnsafeAccessedField private Node lookupAExit__field1_;
    @Child @UnsafeAccessedField private LookupAttributeInMRONode.Dynamic lookupAExit__field2_;
    /**
     * This is the only child that is not inlined. It is null until the first execute stores it.
     */
    @Child private CallUnaryMethodNode callEnter_;

    private SetupAwithNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public int execute(Frame varFrame, int stackpointer) {
        int state_0 = state_0_;
        if ((state_0 & 0b1) != 0 /* is-active setup(VirtualFrame, int, Node, GetClassNode, Dynamic, Dynamic, CallUnaryMethodNode, PRaiseNode) */) {
            CallUnaryMethodNode callEnter__ = this.callEnter_;
            // The null check keeps the fast path from calling setup with a call node that has not
            // been stored.
            if (callEnter__ != null) {
                Node inliningTarget__ = this;
                // The cast assumes callers pass a VirtualFrame, and a different Frame throws
                // ClassCastException.
                return SetupAwithNode.setup((VirtualFrame) varFrame, stackpointer, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_LOOKUP_AENTER_, INLINED_LOOKUP_AEXIT_, callEnter__, INLINED_RAISE_NODE_);
            }
        }
        // Specializing changes compilation-final state, so compiled code that misses the fast path
        // is invalidated first.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(varFrame, stackpointer);
    }

    private int executeAndSpecialize(Frame varFrame, int stackpointer) {
        int state_0 = state_0_;
        Node inliningTarget__ = null;
        inliningTarget__ = this;
        // insert adopts the new call node as a child of this node before it is used.
        CallUnaryMethodNode callEnter__ = (CallUnaryMethodNode) this.insert((CallUnaryMethodNode.create()));
        callEnter__ = Objects.requireNonNull(callEnter__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // The fence makes the child's construction visible before the field that publishes it.
        VarHandle.storeStoreFence();
        this.callEnter_ = callEnter__;
        // The flag is set after the field store, so the fast path's two checks line up.
        state_0 |= 0b1 /* add-active setup(VirtualFrame, int, Node, GetClassNode, Dynamic, Dynamic, CallUnaryMethodNode, PRaiseNode) */;
        state_0_ = state_0;
        return SetupAwithNode.setup((VirtualFrame) varFrame, stackpointer, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_LOOKUP_AENTER_, INLINED_LOOKUP_AEXIT_, callEnter__, INLINED_RAISE_NODE_);
    }

    @NeverDefault
    public static SetupAwithNode create() {
        return new SetupAwithNodeGen();
    }

    @NeverDefault
    public static SetupAwithNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(SetupAwithNode.class)
    @DenyReplace
    private static final class Uncached extends SetupAwithNode implements UnadoptableNode {

        @Override
        public int execute(Frame varFrame, int stackpointer) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The same uncached lookup instance serves both special-method lookups, and this node
            // acts as inlining target, so no state is kept between calls.
            return SetupAwithNode.setup((VirtualFrame) varFrame, stackpointer, this, GetClassNode.getUncached(), LookupSpecialMethodNodeGen.DynamicNodeGen.getUncached(), LookupSpecialMethodNodeGen.DynamicNodeGen.getUncached(), CallUnaryMethodNode.getUncached(), PRaiseNode.getUncached());
        }
    }

}
