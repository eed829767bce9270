/*
 * Provides the node factories and node classes that carry out the filterfalse iterator's builtins:
 * construction, iteration, advancing and reduce. Each factory is a singleton whose create method
 * builds an uninitialized node and accepts no arguments, and getFactories hands all four to the
 * caller for registration. NextNodeGen and FilterFalseNodeGen start empty. Their first execute
 * goes to executeAndSpecialize, which inserts cached child nodes, publishes them behind a
 * store-store fence, sets bit 0 of state_0_, and then delegates. Later calls take the fast path.
 * Inlined helper nodes keep their own state in reserved bit ranges of that same state_0_ int and
 * in dedicated reference fields.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNextFactory;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(FilterfalseBuiltins.class)
public final class FilterfalseBuiltinsFactory {
  /**
   * Singleton factory for the __iter__ node; nodes carry no cached children, so creation takes no
   * arguments.
   */
  @GeneratedBy(FilterfalseBuiltins.IterNode.class)
  // @formatter:off
  public static final class IterNodeFactory implements NodeFactory<FilterfalseBuiltins.IterNode> {
    @GeneratedBy(FilterfalseBuiltins.IterNode.class)
    public static final class IterNodeGen extends FilterfalseBuiltins.IterNode {

      private IterNodeGen() {
      }

      @HostCompilerDirectives.InliningRoot
      @Override
      public Object execute(VirtualFrame frameValue, Object selfValue) {
        // PFilterfalse is the only receiver type handled, and there is no other specialization to
        // switch to, so any other receiver ends in UnsupportedSpecializationException.
        if (selfValue instanceof PFilterfalse) {
          PFilterfalse selfCasted = (PFilterfalse)selfValue;
          return iter(selfCasted);
        }
        // Invalidates compiled code and continues in the interpreter before throwing, so the
        // failure path is not left in compiled code.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        throw new UnsupportedSpecializationException(this, null, selfValue);
      }
    }

    private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

    private IterNodeFactory() {
    }

    @Override
    public Class<FilterfalseBuiltins.IterNode> getNodeClass() {
      return FilterfalseBuiltins.IterNode.class;
    }

    @Override
    public List<List<Class<?>>> getNodeSignatures() {
      // One empty inner list means a single creation signature with no parameters, which matches
      // the zero-argument check in createNode.
      return List.of(List.of());
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      // A single Node-typed execution slot, which receives the self argument.
      return List.of(Node.class);
    }

    @Override
    public FilterfalseBuiltins.IterNode createNode(Object... arguments) {
      // Only an empty argument array is accepted; for example createNode(x) throws
      // IllegalArgumentException instead of ignoring x.
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    public static NodeFactory<FilterfalseBuiltins.IterNode> getInstance() {
      return ITER_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static FilterfalseBuiltins.IterNode create() {
      return new IterNodeGen();
    }
  }
  // @formatter:on

  @GeneratedBy(FilterfalseBuiltins.NextNode.class)
  // @formatter:off
  public static final class NextNodeFactory implements NodeFactory<FilterfalseBuiltins.NextNode> {
    @GeneratedBy(FilterfalseBuiltins.NextNode.class)
    public static final class NextNodeGen extends FilterfalseBuiltins.NextNode {

      /**
       * Reference storage for the inlined GetObjectSlotsNode. INLINED_GET_SLOTS_ reads and writes
       * these three fields through field handles, together with bits 1–20 of state_0_.
       */
      @Node.Child @InlineSupport.UnsafeAccessedField private Node getSlots__field1_;
      @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getSlots__field2_;
      @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlots__field3_;
      /**
       * The four reference fields used by the inlined CallSlotTpIterNextNode, paired with bits
       * 21–24 of state_0_.
       */
      @Node.Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field1_;
      @Node.Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field2_;
      @Node.Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field3_;
      @Node.Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field4_;
      /**
       * Non-inlined children, null until executeAndSpecialize first runs; a null value sends
       * execute back to specialization.
       */
      @Node.Child private CallNode callNode_;
      @Node.Child private PyObjectIsTrueNode isTrue_;
      /**
       * The inlined loop profile keeps its counters in this long and this int, not in state_0_
       * bits.
       */
      @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long loopConditionProfile__field0_;
      @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int loopConditionProfile__field1_;
      /**
       * Bit layout: bit 0 marks the next specialization active, bits 1–20 belong to getSlots, bits
       * 21–24 to callIterNext, and bits 25–26 to the hasFunc profile. For example, subUpdater(25,
       * 2) covers bits 25 and 26.
       */
      @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

      private NextNodeGen() {
      }

      @HostCompilerDirectives.InliningRoot
      @Override
      public Object execute(VirtualFrame frameValue, Object selfValue) {
        int state_0 = state_0_;
        // The fast path needs the active bit, a PFilterfalse receiver and both children non-null;
        // if any check fails, control drops to the deoptimizing path below.
        if ((state_0 & 0b1) != 0 /* is-active next */) {
          if (selfValue instanceof PFilterfalse) {
            PFilterfalse selfCasted = (PFilterfalse)selfValue;
            CallNode callNodeValue = this.callNode_;
            if (callNodeValue != null) {
              PyObjectIsTrueNode isTrueValue = this.isTrue_;
              if (isTrueValue != null) {
                // Passes this node as the inlining target, so the static inlined helpers work on
                // this instance's fields and state bits.
                return next(frameValue, selfCasted, this, INLINED_GET_SLOTS_, INLINED_CALL_ITER_NEXT_, callNodeValue, isTrueValue, INLINED_HAS_FUNC_PROFILE_, INLINED_LOOP_CONDITION_PROFILE_);
              }
            }
          }
        }
        // Reached on the first call, or for a wrong receiver type; rewriting the node needs
        // interpreter mode.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, selfValue);
      }

      private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
        int state_0 = state_0_;
        Node inliningTarget = null;
        // Non-PFilterfalse receivers skip initialization entirely and reach the exception, leaving
        // state_0_ unchanged.
        if (selfValue instanceof PFilterfalse) {
          PFilterfalse selfCasted = (PFilterfalse)selfValue;
          {
            inliningTarget = this;
            // insert adopts the new child so it has this node as parent; requireNonNull enforces
            // that the cache initializer never yields null.
            CallNode callNodeValue = (CallNode)this.insert((CallNode.create()));
            Objects.requireNonNull(callNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders the child's construction before its publication in callNode_, so a concurrent
            // fast-path reader never sees a partly built node.
            VarHandle.storeStoreFence();
            this.callNode_ = callNodeValue;
            PyObjectIsTrueNode isTrueValue = (PyObjectIsTrueNode)this.insert((PyObjectIsTrueNode.create()));
            Objects.requireNonNull(isTrueValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.isTrue_ = isTrueValue;
            // The active bit is set only after both children are stored, which keeps the fast-path
            // invariant that bit 0 implies usable children.
            state_0 = state_0_ = state_0 | 0b1 /* add-active next */;
            // The first call runs next directly with the freshly created values instead of
            // re-entering execute.
            return next(frameValue, selfCasted, inliningTarget, INLINED_GET_SLOTS_, INLINED_CALL_ITER_NEXT_, callNodeValue, isTrueValue, INLINED_HAS_FUNC_PROFILE_, INLINED_LOOP_CONDITION_PROFILE_);
          }
        }
        throw new UnsupportedSpecializationException(this, null, selfValue);
      }

      /**
       * Field handle over state_0_ that the inlined helpers split into sub-ranges with
       * subUpdater(offset, length).
       */
      private static final InlineSupport.StateField state_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
      /**
       * subUpdater(1, 20) reserves bits 1 through 20; ranges for different helpers must not
       * overlap, and the next one starts at 21.
       */
      private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, new InlineSupport.InlinableField[] {state_0_UPDATER.subUpdater(1, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field3_", Object.class)}));
      private static final TpSlotIterNext.CallSlotTpIterNextNode INLINED_CALL_ITER_NEXT_ = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class, new InlineSupport.InlinableField[] {state_0_UPDATER.subUpdater(21, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field4_", Node.class)}));
      private static final InlinedConditionProfile INLINED_HAS_FUNC_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_UPDATER.subUpdater(25, 2)));
      /**
       * Unlike the other helpers, this profile gets no state_0_ bits; it is bound to the long and
       * int fields declared above.
       */
      private static final InlinedLoopConditionProfile INLINED_LOOP_CONDITION_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(MethodHandles.lookup(), "loopConditionProfile__field0_"), InlineSupport.IntField.create(MethodHandles.lookup(), "loopConditionProfile__field1_")));
    }

    private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

    private NextNodeFactory() {
    }

    @Override
    public Class<FilterfalseBuiltins.NextNode> getNodeClass() {
      return FilterfalseBuiltins.NextNode.class;
    }

    @Override
    public List<List<Class<?>>> getNodeSignatures() {
      return List.of(List.of());
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      return List.of(Node.class);
    }

    @Override
    public FilterfalseBuiltins.NextNode createNode(Object... arguments) {
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    public static NodeFactory<FilterfalseBuiltins.NextNode> getInstance() {
      return NEXT_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static FilterfalseBuiltins.NextNode create() {
      // Each call returns a fresh node with state_0_ zero, so its first execution always
      // specializes.
      return new NextNodeGen();
    }
  }
  // @formatter:on

  @GeneratedBy(FilterfalseBuiltins.FilterFalseNode.class)
  // @formatter:off
  public static final class FilterFalseNodeFactory implements NodeFactory<FilterfalseBuiltins.FilterFalseNode> {
    @GeneratedBy(FilterfalseBuiltins.FilterFalseNode.class)
    public static final class FilterFalseNodeGen extends FilterfalseBuiltins.FilterFalseNode {

      /**
       * hasObjectInitNode_ and getInstanceShape_ are children created on the first execution; the
       * two unsafe-accessed fields back the inlined getIter and isType nodes.
       */
      @Node.Child private TypeNodes.HasObjectInitNode hasObjectInitNode_;
      @Node.Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
      @Node.Child @InlineSupport.UnsafeAccessedField private Node isTypeNode__field1_;
      @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;
      /**
       * Bit 0 marks construct active, bits 1–2 belong to getIter, bits 3–7 to isTypeNode, and bit
       * 8 to the raise node.
       */
      @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

      private FilterFalseNodeGen() {
      }

      @HostCompilerDirectives.InliningRoot
      @Override
      public Object execute(VirtualFrame frameValue, Object selfValue,
          Object[] argsValue, PKeyword[] kwargsValue) {
        int state_0 = state_0_;
        // The fast path has no receiver type check, because construct accepts any self value; only
        // the active bit and the two children are checked.
        if ((state_0 & 0b1) != 0 /* is-active construct */) {
          TypeNodes.HasObjectInitNode hasObjectInitNodeValue = this.hasObjectInitNode_;
          if (hasObjectInitNodeValue != null) {
            TypeNodes.GetInstanceShape getInstanceShapeValue = this.getInstanceShape_;
            if (getInstanceShapeValue != null) {
              Node inliningTarget = this;
              // construct is static and receives self, the positional and keyword arrays
              // unchanged, and the inlined helpers, which it uses with this node as the inlining
              // target.
              return FilterfalseBuiltins.FilterFalseNode.construct(frameValue, selfValue, argsValue, kwargsValue, inliningTarget, hasObjectInitNodeValue, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShapeValue, INLINED_RAISE_NODE_);
            }
          }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, selfValue, argsValue, kwargsValue);
      }

      private PFilterfalse executeAndSpecialize(VirtualFrame frameValue, Object selfValue,
          Object[] argsValue, PKeyword[] kwargsValue) {
        // No guard applies here, so every first call specializes to construct; the declared return
        // type shows that construct yields a PFilterfalse.
        int state_0 = state_0_;
        Node inliningTarget = null;
        inliningTarget = this;
        TypeNodes.HasObjectInitNode hasObjectInitNodeValue = (TypeNodes.HasObjectInitNode)this.insert((TypeNodesFactory.HasObjectInitNodeGen.create()));
        Objects.requireNonNull(hasObjectInitNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // Publishes the child only after it is fully constructed, as in NextNodeGen.
        VarHandle.storeStoreFence();
        this.hasObjectInitNode_ = hasObjectInitNodeValue;
        TypeNodes.GetInstanceShape getInstanceShapeValue = (TypeNodes.GetInstanceShape)this.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
        Objects.requireNonNull(getInstanceShapeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.getInstanceShape_ = getInstanceShapeValue;
        // Setting bit 0 last lets later calls take the fast path only once both children are
        // stored.
        state_0 = state_0_ = state_0 | 0b1 /* add-active construct */;
        return FilterfalseBuiltins.FilterFalseNode.construct(frameValue, selfValue, argsValue, kwargsValue, inliningTarget, hasObjectInitNodeValue, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShapeValue, INLINED_RAISE_NODE_);
      }

      private static final InlineSupport.StateField state_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
      /**
       * Bits 1–2 plus getIter__field1_ back the inlined PyObjectGetIter.
       */
      private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, new InlineSupport.InlinableField[] {state_0_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)}));
      /**
       * Bits 3–7 plus isTypeNode__field1_ back the inlined IsTypeNode.
       */
      private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, new InlineSupport.InlinableField[] {state_0_UPDATER.subUpdater(3, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)}));
      /**
       * The raise node needs only bit 8 and no reference field.
       */
      private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_UPDATER.subUpdater(8, 1)));
    }

    private static final FilterFalseNodeFactory FILTER_FALSE_NODE_FACTORY_INSTANCE = new FilterFalseNodeFactory();

    private FilterFalseNodeFactory() {
    }

    @Override
    public Class<FilterfalseBuiltins.FilterFalseNode> getNodeClass() {
      return FilterfalseBuiltins.FilterFalseNode.class;
    }

    @Override
    public List<List<Class<?>>> getNodeSignatures() {
      return List.of(List.of());
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      // Three Node-typed execution slots, for self, the positional argument array and the keyword
      // array.
      return List.of(Node.class, Node.class, Node.class);
    }

    @Override
    public FilterfalseBuiltins.FilterFalseNode createNode(Object... arguments) {
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    public static NodeFactory<FilterfalseBuiltins.FilterFalseNode> getInstance() {
      return FILTER_FALSE_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static FilterfalseBuiltins.FilterFalseNode create() {
      return new FilterFalseNodeGen();
    }
  }
  // @formatter:on

  @GeneratedBy(FilterfalseBuiltins.ReduceNode.class)
  // @formatter:off
  public static final class ReduceNodeFactory implements NodeFactory<FilterfalseBuiltins.ReduceNode> {
    /**
     * Like IterNodeGen, it holds no state; it overrides executeImpl, not execute, and accepts only
     * PFilterfalse.
     */
    @GeneratedBy(FilterfalseBuiltins.ReduceNode.class)
    public static final class ReduceNodeGen extends FilterfalseBuiltins.ReduceNode {

      private ReduceNodeGen() {
      }

      @HostCompilerDirectives.InliningRoot
      @Override
      protected Object executeImpl(Object selfValue) {
        if (selfValue instanceof PFilterfalse) {
          PFilterfalse selfCasted = (PFilterfalse)selfValue;
          return reduce(selfCasted);
        }
        // Any other receiver deoptimizes and throws UnsupportedSpecializationException.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        throw new UnsupportedSpecializationException(this, null, selfValue);
      }
    }

    private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

    private ReduceNodeFactory() {
    }

    @Override
    public Class<FilterfalseBuiltins.ReduceNode> getNodeClass() {
      return FilterfalseBuiltins.ReduceNode.class;
    }

    @Override
    public List<List<Class<?>>> getNodeSignatures() {
      return List.of(List.of());
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      return List.of(Node.class);
    }

    @Override
    public FilterfalseBuiltins.ReduceNode createNode(Object... arguments) {
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    public static NodeFactory<FilterfalseBuiltins.ReduceNode> getInstance() {
      return REDUCE_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static FilterfalseBuiltins.ReduceNode create() {
      return new ReduceNodeGen();
    }
  }
  // @formatter:on

  public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
    // Returns an immutable list with FilterFalse first, then Iter, Next and Reduce; each element
    // is the shared singleton, not a new factory.
    return List.of(FilterFalseNodeFactory.getInstance(),
                            IterNodeFactory.getInstance(),
                            NextNodeFactory.getInstance(),
                            ReduceNodeFactory.getInstance());
  }
}
