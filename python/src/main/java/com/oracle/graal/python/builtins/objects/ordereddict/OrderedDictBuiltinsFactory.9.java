/*
 * Supplies the node factories for ordered-dict builtins: moving a key to the end, the keys, values
 * and items views, forward and reverse iteration, and repr. Each factory is a single shared
 * instance that builds a new node from an empty argument list. Each node's execute method checks
 * that the receiver is a POrderedDict and then hands the work to a static method on the matching
 * OrderedDictBuiltins node class. A receiver of any other type raises
 * UnsupportedSpecializationException. The move-to-end and repr nodes pack the state of their
 * inlined helper nodes into bit ranges of one int field, and the repr node creates its other child
 * nodes on its first call.
 */
package com.oracle.graal.python.builtins.objects.ordereddict;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.ObjectHashMap;
import com.oracle.graal.python.builtins.objects.common.ObjectHashMapFactory;
import com.oracle.graal.python.builtins.objects.dict.DictReprBuiltin;
import com.oracle.graal.python.builtins.objects.dict.DictReprBuiltinFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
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
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested factory per ordered-dict builtin node; callers obtain each factory through its
 * getInstance method rather than constructing it, since every factory constructor is private.
 */
@GeneratedBy(OrderedDictBuiltins.class)
public final class OrderedDictBuiltinsFactory {

  @GeneratedBy(OrderedDictBuiltins.MoveToEndNode.class)
  static final class MoveToEndNodeFactory implements NodeFactory<OrderedDictBuiltins.MoveToEndNode> {
    /**
     * Single shared instance returned by getInstance, so every caller receives the same factory
     * object; the factory itself holds no per-node state.
     */
    private static final MoveToEndNodeFactory MOVE_TO_END_NODE_FACTORY_INSTANCE = new MoveToEndNodeFactory();

    private MoveToEndNodeFactory() {
    }

    @Override
    public Class<OrderedDictBuiltins.MoveToEndNode> getNodeClass() {
      return OrderedDictBuiltins.MoveToEndNode.class;
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      // Three Node entries, one for each evaluated argument of executeWithoutClinic: the receiver,
      // the key and the last flag.
      return List.of(Node.class,Node.class,Node.class);
    }

    public List<List<Class<?>>> getNodeSignatures() {
      // One signature with no parameters, which is why createNode below accepts only an empty
      // argument array.
      return List.of(List.of());
    }

    @Override
    public OrderedDictBuiltins.MoveToEndNode createNode(Object... arguments) {
      // Any non-empty argument array is rejected; for example createNode(someNode) throws
      // IllegalArgumentException instead of ignoring the extra argument.
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    static NodeFactory<OrderedDictBuiltins.MoveToEndNode> getInstance() {
      return MOVE_TO_END_NODE_FACTORY_INSTANCE;
    }

    /**
     * Marked never-default because create always returns a newly allocated node, never null; each
     * call site gets its own node with its own cached state.
     */
    @NeverDefault
    public static OrderedDictBuiltins.MoveToEndNode create() {
      return new MoveToEndNodeGen();
    }

    @GeneratedBy(OrderedDictBuiltins.MoveToEndNode.class)
    static final class MoveToEndNodeGen extends OrderedDictBuiltins.MoveToEndNode {

      /**
       * Updater over state_0_ that is split among the inlined helpers: bits 0 to 6 go to the hash
       * node, bit 7 to the get node and bit 8 to the raise node, nine bits in all, so the widths
       * and offsets below must not overlap.
       */
      private static final InlineSupport.StateField STATE_0_MoveToEndNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

      /**
       * Static and shared by every MoveToEndNodeGen instance; it keeps no per-node data itself but
       * reads and writes the 7 state bits and the three hashNode fields on whichever node is
       * passed to it as the inlining target.
       */
      private static final PyObjectHashNode INLINED_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class, STATE_0_MoveToEndNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field1_", TruffleString.HashCodeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field3_", Node.class)));

      /**
       * The map lookup helper uses the single state bit 7 and one child field; its state lives in
       * the same int as the hash node's, so widening either range means shifting the others.
       */
      private static final ObjectHashMap.GetNode INLINED_GET_NODE_ = ObjectHashMapFactory.GetNodeGen.inline(InlineSupport.InlineTarget.create(ObjectHashMap.GetNode.class, STATE_0_MoveToEndNode_UPDATER.subUpdater(7, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getNode__field1_", Node.class)));

      /**
       * The raise helper needs only state bit 8 and no child fields.
       */
      private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_MoveToEndNode_UPDATER.subUpdater(8, 1)));

      /**
       * Compilation-final so compiled code can treat the packed helper bits as constants; the
       * helpers must invalidate compiled code whenever they change these bits.
       */
      @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

      /**
       * The three hashNode fields are located by name through the ReferenceField lookups above, so
       * renaming a field without changing its string there breaks the inlined hash node at class
       * initialisation.
       */
      @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode hashNode__field1_;

      @Node.Child @InlineSupport.UnsafeAccessedField private Node hashNode__field2_;

      @Node.Child @InlineSupport.UnsafeAccessedField private Node hashNode__field3_;

      /**
       * Child field reserved for the inlined get node, located by the "getNode__field1_" name
       * string above.
       */
      @Node.Child @InlineSupport.UnsafeAccessedField private Node getNode__field1_;

      private MoveToEndNodeGen() {
      }

      @HostCompilerDirectives.InliningRoot
      @Override
      protected Object executeWithoutClinic(VirtualFrame frame, Object object, Object key,
          Object last) {
        // The only accepted shape is a POrderedDict receiver with last already given as a boxed
        // Boolean; the key may be any object and is passed through untouched, so for example last
        // passed as the integer 1 does not match and falls to the exception below.
        if (object instanceof POrderedDict _dict && last instanceof Boolean _last) {
          boolean _cached_last = (boolean) _last;
          // This node serves as the inlining target so that the three shared static helpers find
          // their state bits and child fields on this particular instance.
          Node inliningTarget__ = this;
          return OrderedDictBuiltins.MoveToEndNode.move(frame, _dict, key, _cached_last, inliningTarget__, INLINED_HASH_NODE_, INLINED_GET_NODE_, INLINED_RAISE_NODE_);
        }
        // Leaves compiled code before building the exception so the failure path is not compiled
        // in.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        // The exception records this node and all three original arguments; there is no fallback
        // path, so a mismatch always ends here.
        throw new UnsupportedSpecializationException(this, null, new Object[] {object, key, last});
      }
    }
  }

  @GeneratedBy(OrderedDictBuiltins.KeysNode.class)
  static final class KeysNodeFactory implements NodeFactory<OrderedDictBuiltins.KeysNode> {
    private static final KeysNodeFactory KEYS_NODE_FACTORY_INSTANCE = new KeysNodeFactory();

    private KeysNodeFactory() {
    }

    @Override
    public Class<OrderedDictBuiltins.KeysNode> getNodeClass() {
      return OrderedDictBuiltins.KeysNode.class;
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      // One Node entry for the single receiver argument.
      return List.of(Node.class);
    }

    public List<List<Class<?>>> getNodeSignatures() {
      return List.of(List.of());
    }

    @Override
    public OrderedDictBuiltins.KeysNode createNode(Object... arguments) {
      // Same rule as every factory in this class: only an empty argument array creates a node.
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    static NodeFactory<OrderedDictBuiltins.KeysNode> getInstance() {
      return KEYS_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static OrderedDictBuiltins.KeysNode create() {
      return new KeysNodeGen();
    }

    @GeneratedBy(OrderedDictBuiltins.KeysNode.class)
    static final class KeysNodeGen extends OrderedDictBuiltins.KeysNode {

      private KeysNodeGen() {
      }

      @HostCompilerDirectives.InliningRoot
      @Override
      public Object execute(VirtualFrame frame, Object object) {
        // No cached state is kept; the language object is looked up from this node on every call
        // and passed to the static keys method together with the dict.
        if (object instanceof POrderedDict _dict) {
          PythonLanguage language__ = PythonLanguage.get(this);
          return OrderedDictBuiltins.KeysNode.keys(_dict, language__);
        }
        // Any receiver that is not a POrderedDict deoptimizes and then throws, reporting the
        // single argument.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        throw new UnsupportedSpecializationException(this, null, new Object[] {object});
      }
    }
  }

  @GeneratedBy(OrderedDictBuiltins.ValuesNode.class)
  static final class ValuesNodeFactory implements NodeFactory<OrderedDictBuiltins.ValuesNode> {
    private static final ValuesNodeFactory VALUES_NODE_FACTORY_INSTANCE = new ValuesNodeFactory();

    private ValuesNodeFactory() {
    }

    @Override
    public Class<OrderedDictBuiltins.ValuesNode> getNodeClass() {
      return OrderedDictBuiltins.ValuesNode.class;
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      return List.of(Node.class);
    }

    public List<List<Class<?>>> getNodeSignatures() {
      return List.of(List.of());
    }

    @Override
    public OrderedDictBuiltins.ValuesNode createNode(Object... arguments) {
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    static NodeFactory<OrderedDictBuiltins.ValuesNode> getInstance() {
      return VALUES_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static OrderedDictBuiltins.ValuesNode create() {
      return new ValuesNodeGen();
    }

    @GeneratedBy(OrderedDictBuiltins.ValuesNode.class)
    static final class ValuesNodeGen extends OrderedDictBuiltins.ValuesNode {

      private ValuesNodeGen() {
      }

      @HostCompilerDirectives.InliningRoot
      @Override
      public Object execute(VirtualFrame frame, Object object) {
        // Same dispatch as the keys node, delegating to the static values method with the language
        // looked up on each call.
        if (object instanceof POrderedDict _dict) {
          PythonLanguage language__ = PythonLanguage.get(this);
          return OrderedDictBuiltins.ValuesNode.values(_dict, language__);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        throw new UnsupportedSpecializationException(this, null, new Object[] {object});
      }
    }
  }

  @GeneratedBy(OrderedDictBuiltins.ItemsNode.class)
  static final class ItemsNodeFactory implements NodeFactory<OrderedDictBuiltins.ItemsNode> {
    private static final ItemsNodeFactory ITEMS_NODE_FACTORY_INSTANCE = new ItemsNodeFactory();

    private ItemsNodeFactory() {
    }

    @Override
    public Class<OrderedDictBuiltins.ItemsNode> getNodeClass() {
      return OrderedDictBuiltins.ItemsNode.class;
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      return List.of(Node.class);
    }

    public List<List<Class<?>>> getNodeSignatures() {
      return List.of(List.of());
    }

    @Override
    public OrderedDictBuiltins.ItemsNode createNode(Object... arguments) {
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    static NodeFactory<OrderedDictBuiltins.ItemsNode> getInstance() {
      return ITEMS_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static OrderedDictBuiltins.ItemsNode create() {
      return new ItemsNodeGen();
    }

    @GeneratedBy(OrderedDictBuiltins.ItemsNode.class)
    static final class ItemsNodeGen extends OrderedDictBuiltins.ItemsNode {

      private ItemsNodeGen() {
      }

      @HostCompilerDirectives.InliningRoot
      @Override
      public Object execute(VirtualFrame frame, Object object) {
        // Same dispatch pattern, delegating to the static items method.
        if (object instanceof POrderedDict _dict) {
          PythonLanguage language__ = PythonLanguage.get(this);
          return OrderedDictBuiltins.ItemsNode.items(_dict, language__);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        throw new UnsupportedSpecializationException(this, null, new Object[] {object});
      }
    }
  }

  @GeneratedBy(OrderedDictBuiltins.IterNode.class)
  static final class IterNodeFactory implements NodeFactory<OrderedDictBuiltins.IterNode> {
    private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

    private IterNodeFactory() {
    }

    @Override
    public Class<OrderedDictBuiltins.IterNode> getNodeClass() {
      return OrderedDictBuiltins.IterNode.class;
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      return List.of(Node.class);
    }

    public List<List<Class<?>>> getNodeSignatures() {
      return List.of(List.of());
    }

    @Override
    public OrderedDictBuiltins.IterNode createNode(Object... arguments) {
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    static NodeFactory<OrderedDictBuiltins.IterNode> getInstance() {
      return ITER_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static OrderedDictBuiltins.IterNode create() {
      return new IterNodeGen();
    }

    @GeneratedBy(OrderedDictBuiltins.IterNode.class)
    static final class IterNodeGen extends OrderedDictBuiltins.IterNode {

      private IterNodeGen() {
      }

      @HostCompilerDirectives.InliningRoot
      @Override
      public Object execute(VirtualFrame frame, Object object) {
        // Forward iteration: a POrderedDict receiver is passed with the current language to
        // IterNode's static iter method.
        if (object instanceof POrderedDict _dict) {
          PythonLanguage language__ = PythonLanguage.get(this);
          return OrderedDictBuiltins.IterNode.iter(_dict, language__);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        throw new UnsupportedSpecializationException(this, null, new Object[] {object});
      }
    }
  }

  @GeneratedBy(OrderedDictBuiltins.ReversedNode.class)
  static final class ReversedNodeFactory implements NodeFactory<OrderedDictBuiltins.ReversedNode> {
    private static final ReversedNodeFactory REVERSED_NODE_FACTORY_INSTANCE = new ReversedNodeFactory();

    private ReversedNodeFactory() {
    }

    @Override
    public Class<OrderedDictBuiltins.ReversedNode> getNodeClass() {
      return OrderedDictBuiltins.ReversedNode.class;
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      return List.of(Node.class);
    }

    public List<List<Class<?>>> getNodeSignatures() {
      return List.of(List.of());
    }

    @Override
    public OrderedDictBuiltins.ReversedNode createNode(Object... arguments) {
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    static NodeFactory<OrderedDictBuiltins.ReversedNode> getInstance() {
      return REVERSED_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static OrderedDictBuiltins.ReversedNode create() {
      return new ReversedNodeGen();
    }

    @GeneratedBy(OrderedDictBuiltins.ReversedNode.class)
    static final class ReversedNodeGen extends OrderedDictBuiltins.ReversedNode {

      private ReversedNodeGen() {
      }

      @HostCompilerDirectives.InliningRoot
      @Override
      public Object execute(VirtualFrame frame, Object object) {
        if (object instanceof POrderedDict _dict) {
          PythonLanguage language__ = PythonLanguage.get(this);
          // Reverse iteration calls ReversedNode's own static method, which is also named iter; it
          // is a different method from the one the forward iteration node calls.
          return OrderedDictBuiltins.ReversedNode.iter(_dict, language__);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        throw new UnsupportedSpecializationException(this, null, new Object[] {object});
      }
    }
  }

  @GeneratedBy(OrderedDictBuiltins.ReprNode.class)
  static final class ReprNodeFactory implements NodeFactory<OrderedDictBuiltins.ReprNode> {
    private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

    private ReprNodeFactory() {
    }

    @Override
    public Class<OrderedDictBuiltins.ReprNode> getNodeClass() {
      return OrderedDictBuiltins.ReprNode.class;
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      return List.of(Node.class);
    }

    public List<List<Class<?>>> getNodeSignatures() {
      return List.of(List.of());
    }

    @Override
    public OrderedDictBuiltins.ReprNode createNode(Object... arguments) {
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    static NodeFactory<OrderedDictBuiltins.ReprNode> getInstance() {
      return REPR_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static OrderedDictBuiltins.ReprNode create() {
      return new ReprNodeGen();
    }

    @GeneratedBy(OrderedDictBuiltins.ReprNode.class)
    static final class ReprNodeGen extends OrderedDictBuiltins.ReprNode {

      /**
       * In this node bit 0 of state_0_ marks that the three cached children below are installed,
       * bits 1 to 12 belong to the class lookup helper and bits 13 to 15 to the name lookup
       * helper, so sixteen bits are used.
       */
      private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

      /**
       * Class lookup helper with a 12-bit state range starting at bit 1, so it never touches the
       * ready flag in bit 0.
       */
      private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_ReprNode_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));

      /**
       * Type name helper using the 3 bits from 13 to 15, directly after the class lookup range
       * ends at bit 12.
       */
      private static final TypeNodes.GetNameNode INLINED_GET_NAME_NODE_ = TypeNodesFactory.GetNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class, STATE_0_ReprNode_UPDATER.subUpdater(13, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getNameNode__field1_", Node.class)));

      /**
       * Shared state word: the ready flag written by executeAndSpecialize plus the packed bits of
       * both inlined helpers.
       */
      @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

      @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;

      @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;

      @Node.Child @InlineSupport.UnsafeAccessedField private Node getNameNode__field1_;

      /**
       * This child and the two below stay null until executeAndSpecialize creates them on the
       * first call with a POrderedDict receiver.
       */
      @Node.Child private TruffleStringBuilder.AppendStringNode appendStringNode_;

      @Node.Child private TruffleStringBuilder.ToStringNode toStringNode_;

      @Node.Child private DictReprBuiltin.ReprOrderedDictItemsNode reprDictItems_;

      private ReprNodeGen() {
      }

      @HostCompilerDirectives.InliningRoot
      @Override
      public Object execute(VirtualFrame frame, Object object) {
        int state_0 = this.state_0_;
        // The fast path needs the ready bit set and a POrderedDict receiver, and it also checks
        // each cached child for null; each field is read once into a local so that all later steps
        // use the same node.
        if ((state_0 & 0b1) != 0 && object instanceof POrderedDict _dict) {
          TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
          if (appendStringNode__ != null) {
            TruffleStringBuilder.ToStringNode toStringNode__ = this.toStringNode_;
            if (toStringNode__ != null) {
              DictReprBuiltin.ReprOrderedDictItemsNode reprDictItems__ = this.reprDictItems_;
              if (reprDictItems__ != null) {
                Node inliningTarget__ = this;
                // All three cached children plus the two shared inlined helpers are passed to the
                // static repr method, which builds the result text from them.
                return OrderedDictBuiltins.ReprNode.repr(frame, _dict, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_NAME_NODE_, appendStringNode__, toStringNode__, reprDictItems__);
              }
            }
          }
        }
        // Reached on the first call, or whenever the receiver is not a POrderedDict; control moves
        // to the interpreter and compiled code for this node is invalidated before specializing.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, object);
      }

      /**
       * Creates and adopts the three child nodes, publishes them, sets the ready bit and then
       * produces the result directly, so the first call already returns a repr; a receiver of any
       * other type leaves the state unchanged and throws.
       */
      private Object executeAndSpecialize(VirtualFrame frame, Object object) {
        int state_0 = this.state_0_;
        // Stays null unless the receiver matches; it is only used inside the matching branch.
        Node inliningTarget__ = null;
        if (object instanceof POrderedDict _dict) {
          inliningTarget__ = this;
          // insert adopts the new child into this node's tree before it is stored, so the child
          // has a parent when it runs.
          TruffleStringBuilder.AppendStringNode appendStringNode__ = this.insert(TruffleStringBuilder.AppendStringNode.create());
          Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
          // The store-store fence makes sure a fully built child is visible before the field
          // reference to it, so a concurrent reader on the fast path never sees a partly built
          // node.
          VarHandle.storeStoreFence();
          this.appendStringNode_ = appendStringNode__;
          TruffleStringBuilder.ToStringNode toStringNode__ = this.insert(TruffleStringBuilder.ToStringNode.create());
          Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
          VarHandle.storeStoreFence();
          this.toStringNode_ = toStringNode__;
          // The items formatter comes from the dict repr factory rather than TruffleStringBuilder;
          // it is published with the same fence-then-store order as the other two children.
          DictReprBuiltin.ReprOrderedDictItemsNode reprDictItems__ = this.insert(DictReprBuiltinFactory.ReprOrderedDictItemsNodeGen.create());
          Objects.requireNonNull(reprDictItems__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
          VarHandle.storeStoreFence();
          this.reprDictItems_ = reprDictItems__;
          // The ready bit is set only after all three fields are stored, so a fast-path reader
          // that sees bit 0 also finds every child in place; its null checks guard the remaining
          // gap.
          state_0 = state_0 | 0b1;
          this.state_0_ = state_0;
          return OrderedDictBuiltins.ReprNode.repr(frame, _dict, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_NAME_NODE_, appendStringNode__, toStringNode__, reprDictItems__);
        }
        // Reached only when the receiver is not a POrderedDict; nothing has been cached at this
        // point, so a later call with a valid receiver still specializes normally.
        throw new UnsupportedSpecializationException(this, null, new Object[] {object});
      }
    }
  }
}
