/*
 * Runs exception chaining for two PException values by passing them, with this node as the
 * inlining target, to the static ChainExceptionsNode.chainExceptions routine. The context getter,
 * the context setter and the four profiles it uses are not separate child nodes. Each is a static
 * inlined descriptor that keeps its state in fields of this instance. Bits of the shared int
 * state_0_ are split among them, while the two loop profiles use their own pairs of long and int
 * fields.
 */
package com.oracle.graal.python.builtins.objects.exception;

import static java.lang.invoke.MethodHandles.lookup;

import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes.GetContextNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes.SetContextNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory.GetContextNodeGen;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory.SetContextNodeGen;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.IntField;
import com.oracle.truffle.api.dsl.InlineSupport.LongField;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

@GeneratedBy(ChainExceptionsNode.class)
public final class ChainExceptionsNodeGen extends ChainExceptionsNode {

    /**
     * Slices of state_0_ are handed out by bit offset and width: bits 0-2 go to the context
     * getter, 3-6 to the setter, and 7-8 and 9-10 to the two condition profiles. The slices must
     * not overlap, or one helper would overwrite another's state.
     */
    private static final InlineSupport.StateField STATE_0_ChainExceptionsNode_UPDATER = InlineSupport.StateField.create(
                    lookup(), "state_0_");
    private static final GetContextNode INLINED_GET_CONTEXT_NODE_ = GetContextNodeGen.inline(
                    InlineTarget.create(GetContextNode.class,
                                    STATE_0_ChainExceptionsNode_UPDATER.subUpdater(0, 3),
                                    ReferenceField.create(lookup(), "getContextNode__field1_", Node.class)));
    private static final SetContextNode INLINED_SET_CONTEXT_NODE_ = SetContextNodeGen.inline(
                    InlineTarget.create(SetContextNode.class,
                                    STATE_0_ChainExceptionsNode_UPDATER.subUpdater(3, 4),
                                    ReferenceField.create(lookup(), "setContextNode__field1_", Node.class)));
    /**
     * Each loop profile keeps its counts in its own long and int field, named below, instead of in
     * state_0_ bits.
     */
    private static final InlinedLoopConditionProfile INLINED_P1_ = InlinedLoopConditionProfile.inline(
                    InlineTarget.create(InlinedLoopConditionProfile.class,
                                    LongField.create(lookup(), "p1__field0_"),
                                    IntField.create(lookup(), "p1__field1_")));
    private static final InlinedLoopConditionProfile INLINED_P2_ = InlinedLoopConditionProfile.inline(
                    InlineTarget.create(InlinedLoopConditionProfile.class,
                                    LongField.create(lookup(), "p2__field0_"),
                                    IntField.create(lookup(), "p2__field1_")));
    private static final InlinedConditionProfile INLINED_ARE_EXCEPTION_GROUPS_ = InlinedConditionProfile.inline(
                    InlineTarget.create(InlinedConditionProfile.class,
                                    STATE_0_ChainExceptionsNode_UPDATER.subUpdater(7, 2)));
    private static final InlinedConditionProfile INLINED_COMPARE_CURRENT_AND_CONTEXT_ = InlinedConditionProfile.inline(
                    InlineTarget.create(InlinedConditionProfile.class,
                                    STATE_0_ChainExceptionsNode_UPDATER.subUpdater(9, 2)));

    /**
     * Marked compilation-final, so compiled code folds the current helper and profile bits in as
     * constants.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    @Child @UnsafeAccessedField private Node getContextNode__field1_;
    @Child @UnsafeAccessedField private Node setContextNode__field1_;

    @CompilationFinal @UnsafeAccessedField private long p1__field0_;
    @CompilationFinal @UnsafeAccessedField private int p1__field1_;
    @CompilationFinal @UnsafeAccessedField private long p2__field0_;
    @CompilationFinal @UnsafeAccessedField private int p2__field1_;

    private ChainExceptionsNodeGen() {
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public void execute(PException exception1, PException exception2) {
        // Passing this node lets every inlined descriptor find its fields on this instance, so the
        // same static descriptors serve all instances.
        Node inliningTarget = this;
        ChainExceptionsNode.chainExceptions(exception1, exception2, inliningTarget, INLINED_GET_CONTEXT_NODE_, INLINED_SET_CONTEXT_NODE_, INLINED_P1_, INLINED_P2_, INLINED_ARE_EXCEPTION_GROUPS_,
                        INLINED_COMPARE_CURRENT_AND_CONTEXT_);
    }

    /**
     * The constructor is private, so this is the only way to get an instance; each call returns a
     * fresh node with all state bits clear.
     */
    @NeverDefault
    public static ChainExceptionsNode create() {
        return new ChainExceptionsNodeGen();
    }

}
