/*
 * Generated node that runs SetupWithNode.setup, which takes the frame and bytecode index and
 * returns an int. The cached version creates its CallUnaryMethodNode on the first call. That call
 * also sets bit 0 of state_0_, and later calls pass that cached node straight to setup. Four
 * inlined helpers share the same state_0_ word: class lookup, the two special-method lookups and
 * raising. Each helper owns a separate bit range, so the layout of that word must stay consistent
 * across the updaters. The Uncached singleton skips all caching and passes uncached helper
 * instances to the same setup method.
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
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(SetupWithNode.class)
public final class SetupWithNodeGen extends SetupWithNode {

    /**
     * Splits state_0_ into bit ranges: bit 0 marks callEnter_ as active, subUpdater(1, 12) gives
     * bits 1 to 12 to class lookup, and (13, 6) gives bits 13 to 18 to the enter lookup. Likewise
     * (19, 6) covers bits 19 to 24 for the exit lookup and (25, 1) covers bit 25 for raising, so
     * no two ranges overlap.
     */
    private static final InlineSupport.StateField STATE_0_SetupWithNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * The inlined node keeps its child nodes in the two reference fields named by these strings,
     * which are resolved reflectively, so renaming those fields breaks creation of this class.
     */
    private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_SetupWithNode_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
    private static final LookupSpecialMethodNode.Dynamic INLINED_LOOKUP_ENTER_ = LookupSpecialMethodNodeGen.DynamicNodeGen.inline(InlineSupport.InlineTarget.create(LookupSpecialMethodNode.Dynamic.class, STATE_0_SetupWithNode_UPDATER.subUpdater(13, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupEnter__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupEnter__field2_", LookupAttributeInMRONode.Dynamic.class)));
    private static final LookupSpecialMethodNode.Dynamic INLINED_LOOKUP_EXIT_ = LookupSpecialMethodNodeGen.DynamicNodeGen.inline(InlineSupport.InlineTarget.create(LookupSpecialMethodNode.Dynamic.class, STATE_0_SetupWithNode_UPDATER.subUpdater(19, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupExit__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupExit__field2_", LookupAttributeInMRONode.Dynamic.class)));
    private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_SetupWithNode_UPDATER.subUpdater(25, 1)));

    /**
     * Compiled code treats this word as a constant, so it changes only on the slow path after
     * compiled code has been invalidated.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @InlineSupport.UnsafeAccessedField @Child private Node getClassNode__field1_;
    @InlineSupport.UnsafeAccessedField @Child private GetRegisteredClassNode getClassNode__field2_;
    @InlineSupport.UnsafeAccessedField @Child private Node lookupEnter__field1_;
    @InlineSupport.UnsafeAccessedField @Child private LookupAttributeInMRONode.Dynamic lookupEnter__field2_;
    @InlineSupport.UnsafeAccessedField @Child private Node lookupExit__field1_;
    @InlineSupport.UnsafeAccessedField @Child private LookupAttributeInMRONode.Dynamic lookupExit__field2_;
    /**
     * Stays null until executeAndSpecialize runs, and is set once after that.
     */
    @Child private CallUnaryMethodNode callEnter_;

    private SetupWithNodeGen() {
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public int execute(Frame frame, int bci) {
        int state_0 = state_0_;
        // The fast path needs both the active bit and a non-null field, so a half-published state
        // still falls through to specialization.
        if ((state_0 & 0b1) != 0 /* is-active callEnter(CallUnaryMethodNode) */) {
            CallUnaryMethodNode callEnter__ = this.callEnter_;
            if (callEnter__ != null) {
                Node inliningTarget__ = this;
                return SetupWithNode.setup(((VirtualFrame) frame), bci, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_LOOKUP_ENTER_, INLINED_LOOKUP_EXIT_, callEnter__, INLINED_RAISE_NODE_);
            }
        }
        // Installing the cache changes state that compiled code assumed constant, so that code is
        // discarded before the slow path runs.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, bci);
    }

    private int executeAndSpecialize(Frame frame, int bci) {
        int state_0 = this.state_0_;
        Node inliningTarget__ = null;
        inliningTarget__ = this;
        // insert adopts the new node as a child of this node, so it joins the node tree.
        CallUnaryMethodNode callEnter__ = (CallUnaryMethodNode)this.insert((CallUnaryMethodNode.create()));
        Objects.requireNonNull(callEnter__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // Orders the writes so that any thread that sees the new callEnter_ reference also sees
        // that node fully initialized.
        VarHandle.storeStoreFence();
        this.callEnter_ = callEnter__;
        // Bit 0 is set only after callEnter_ is stored, matching the check order on the fast path.
        state_0 = state_0 | 0b1 /* add-active callEnter(CallUnaryMethodNode) */;
        this.state_0_ = state_0;
        return SetupWithNode.setup(((VirtualFrame)frame), bci, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_LOOKUP_ENTER_, INLINED_LOOKUP_EXIT_, callEnter__, INLINED_RAISE_NODE_);
    }

    @NeverDefault
    public static SetupWithNode create() {
        return new SetupWithNodeGen();
    }

    @NeverDefault
    public static SetupWithNode getUncached() {
        return SetupWithNodeGen.UNCACHED;
    }

    /**
     * One shared instance serves every uncached caller because it keeps no per-site state.
     */
    private static final Uncached UNCACHED = new Uncached();

    @GeneratedBy(SetupWithNode.class)
    @DenyReplace
    private static final class Uncached extends SetupWithNode implements UnadoptableNode {

        Uncached() {
        }

        @Override
        public int execute(Frame frame, int bci) {
            // Reaching this from compiled code deoptimizes, so this uncached path runs in the
            // interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The enter and exit lookups get the same uncached instance, because the uncached
            // variant keeps no per-lookup state.
            return SetupWithNode.setup(((VirtualFrame) frame), bci, this, GetClassNode.getUncached(), LookupSpecialMethodNodeGen.DynamicNodeGen.getUncached(), LookupSpecialMethodNodeGen.DynamicNodeGen.getUncached(), CallUnaryMethodNode.getUncached(), PRaiseNode.getUncached());
        }
    }
}
