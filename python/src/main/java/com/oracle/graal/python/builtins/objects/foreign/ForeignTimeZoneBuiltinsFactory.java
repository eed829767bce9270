/*
 * Supplies node factories for the seven time-zone builtins of ForeignTimeZoneBuiltins: repr, str,
 * utcoffset, dst, tzname, fromutc and reduce. Each factory is a stateless singleton reached
 * through getInstance, builds its node only from an empty argument list, and describes that node
 * through its class, execution signature and node signatures. The node subclass it creates does no
 * work of its own. Its execute method passes the value arguments straight to a static method on
 * the builtin class and never passes the frame on. For repr, utcoffset, dst, tzname and fromutc it
 * also passes the node itself as inlining target.
 */
package com.oracle.graal.python.builtins.objects.foreign;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.util.List;

@GeneratedBy(ForeignTimeZoneBuiltins.class)
public final class ForeignTimeZoneBuiltinsFactory {
  public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
    // List.of keeps the seven factories in this fixed order and returns an immutable list, so
    // callers cannot add or remove entries.
    return List.of (ReprNodeFactory.getInstance(), StrNodeFactory.getInstance(), UtcOffsetNodeFactory.getInstance(), DstNodeFactory.getInstance(), TzNameNodeFactory.getInstance(), FromUtcNodeFactory.getInstance(), ReduceNodeFactory.getInstance());
  }

  @GeneratedBy(ForeignTimeZoneBuiltins.ReprNode.class)
  @SuppressWarnings("unused")
  static final class ReprNodeFactory implements NodeFactory<ForeignTimeZoneBuiltins.ReprNode> {
    /**
     * This singleton is created eagerly. The constructor is private, so getInstance is the only
     * way to reach it, and every caller shares this one stateless object.
     */
    private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

    private ReprNodeFactory(
        ) {
    }

    @Override
    public Class<ForeignTimeZoneBuiltins.ReprNode> getNodeClass() {
      return ForeignTimeZoneBuiltins.ReprNode.class;
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      // The list has one entry per value argument of execute. Repr takes only the receiver, so it
      // has one Node.class entry, while the two-argument nodes further down list two.
      return List.of(Node.class);
    }

    @Override
    public List<List<Class<?>>> getNodeSignatures() {
      // A single empty signature means the node has no constructor parameters, which matches
      // createNode accepting only zero arguments.
      return List.of(List.of());
    }

    @Override
    public ForeignTimeZoneBuiltins.ReprNode createNode(Object... arguments) {
      // Any non-empty argument array is rejected. For example, createNode() returns a fresh
      // ReprNodeGen, while createNode(x) throws IllegalArgumentException.
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    /**
     * This package-private accessor is what getFactories and the slot wrappers use to obtain the
     * shared factory.
     */
    static NodeFactory<ForeignTimeZoneBuiltins.ReprNode> getInstance() {
      return REPR_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static ForeignTimeZoneBuiltins.ReprNode create() {
      // Each call allocates a new node instead of reusing one. The NeverDefault annotation
      // declares that the result is never null.
      return new ForeignTimeZoneBuiltinsFactory.ReprNodeFactory.ReprNodeGen();
    }

    @GeneratedBy(ForeignTimeZoneBuiltins.ReprNode.class)
    static final class ReprNodeGen extends ForeignTimeZoneBuiltins.ReprNode {

      private ReprNodeGen(
          ) {
      }

      @Override
      @HostCompilerDirectives.InliningRoot
      public Object execute(VirtualFrame frameValue, Object arg0Value) {
        // The node itself serves as the inlining target and is handed to the static repr method as
        // its last argument. The frame is dropped at this point.
        Node inliningTarget__ = this;
        return ForeignTimeZoneBuiltins.ReprNode.repr(arg0Value, inliningTarget__);
      }

      }
  }

  @GeneratedBy(ForeignTimeZoneBuiltins.StrNode.class)
  @SuppressWarnings("unused")
  static final class StrNodeFactory implements NodeFactory<ForeignTimeZoneBuiltins.StrNode> {
    private static final StrNodeFactory STR_NODE_FACTORY_INSTANCE = new StrNodeFactory();

    private StrNodeFactory(
        ) {
    }

    @Override
    public Class<ForeignTimeZoneBuiltins.StrNode> getNodeClass() {
      return ForeignTimeZoneBuiltins.StrNode.class;
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      return List.of(Node.class);
    }

    @Override
    public List<List<Class<?>>> getNodeSignatures() {
      return List.of(List.of());
    }

    @Override
    public ForeignTimeZoneBuiltins.StrNode createNode(Object... arguments) {
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    static NodeFactory<ForeignTimeZoneBuiltins.StrNode> getInstance() {
      return STR_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static ForeignTimeZoneBuiltins.StrNode create() {
      return new ForeignTimeZoneBuiltinsFactory.StrNodeFactory.StrNodeGen();
    }

    @GeneratedBy(ForeignTimeZoneBuiltins.StrNode.class)
    static final class StrNodeGen extends ForeignTimeZoneBuiltins.StrNode {

      private StrNodeGen(
          ) {
      }

      @Override
      @HostCompilerDirectives.InliningRoot
      public Object execute(VirtualFrame frameValue, Object arg0Value) {
        // Unlike repr, str passes on only the receiver: neither the frame nor this node reaches
        // the static method.
        return ForeignTimeZoneBuiltins.StrNode.str(arg0Value);
      }

      }
  }

  @GeneratedBy(ForeignTimeZoneBuiltins.UtcOffsetNode.class)
  @SuppressWarnings("unused")
  static final class UtcOffsetNodeFactory implements NodeFactory<ForeignTimeZoneBuiltins.UtcOffsetNode> {
    private static final UtcOffsetNodeFactory UTC_OFFSET_NODE_FACTORY_INSTANCE = new UtcOffsetNodeFactory();

    private UtcOffsetNodeFactory(
        ) {
    }

    @Override
    public Class<ForeignTimeZoneBuiltins.UtcOffsetNode> getNodeClass() {
      return ForeignTimeZoneBuiltins.UtcOffsetNode.class;
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      // There are two value arguments, the receiver and a second operand, so the signature has two
      // entries, matching the three-parameter execute below once the frame is left out.
      return List.of(Node.class, Node.class);
    }

    @Override
    public List<List<Class<?>>> getNodeSignatures() {
      return List.of(List.of());
    }

    @Override
    public ForeignTimeZoneBuiltins.UtcOffsetNode createNode(Object... arguments) {
      // As with every factory here, only the zero-argument call succeeds, so callers must not pass
      // operands through createNode.
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    static NodeFactory<ForeignTimeZoneBuiltins.UtcOffsetNode> getInstance() {
      return UTC_OFFSET_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static ForeignTimeZoneBuiltins.UtcOffsetNode create() {
      return new ForeignTimeZoneBuiltinsFactory.UtcOffsetNodeFactory.UtcOffsetNodeGen();
    }

    @GeneratedBy(ForeignTimeZoneBuiltins.UtcOffsetNode.class)
    static final class UtcOffsetNodeGen extends ForeignTimeZoneBuiltins.UtcOffsetNode {

      private UtcOffsetNodeGen(
          ) {
      }

      @Override
      @HostCompilerDirectives.InliningRoot
      public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        Node inliningTarget__ = this;
        // Both operands are passed on in order, arg0Value and then arg1Value, followed by this
        // node as inlining target. Swapping them would give the static method the wrong receiver.
        return ForeignTimeZoneBuiltins.UtcOffsetNode.utcoffset(arg0Value, arg1Value, inliningTarget__);
      }

      }
  }

  @GeneratedBy(ForeignTimeZoneBuiltins.DstNode.class)
  @SuppressWarnings("unused")
  static final class DstNodeFactory implements NodeFactory<ForeignTimeZoneBuiltins.DstNode> {
    private static final DstNodeFactory DST_NODE_FACTORY_INSTANCE = new DstNodeFactory();

    private DstNodeFactory(
        ) {
    }

    @Override
    public Class<ForeignTimeZoneBuiltins.DstNode> getNodeClass() {
      return ForeignTimeZoneBuiltins.DstNode.class;
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      // Like utcoffset, dst declares two Node entries, one each for the receiver and the second
      // operand.
      return List.of(Node.class, Node.class);
    }

    @Override
    public List<List<Class<?>>> getNodeSignatures() {
      return List.of(List.of());
    }

    @Override
    public ForeignTimeZoneBuiltins.DstNode createNode(Object... arguments) {
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    static NodeFactory<ForeignTimeZoneBuiltins.DstNode> getInstance() {
      // A single shared dst factory is returned on every call, so comparing factories by identity
      // is reliable.
      return DST_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static ForeignTimeZoneBuiltins.DstNode create() {
      return new ForeignTimeZoneBuiltinsFactory.DstNodeFactory.DstNodeGen();
    }

    @GeneratedBy(ForeignTimeZoneBuiltins.DstNode.class)
    static final class DstNodeGen extends ForeignTimeZoneBuiltins.DstNode {

      private DstNodeGen(
          ) {
      }

      @Override
      @HostCompilerDirectives.InliningRoot
      public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        Node inliningTarget__ = this;
        // Dst uses the same argument shape as utcoffset: receiver, then second operand, then this
        // node.
        return ForeignTimeZoneBuiltins.DstNode.dst(arg0Value, arg1Value, inliningTarget__);
      }

      }
  }

  @GeneratedBy(ForeignTimeZoneBuiltins.TzNameNode.class)
  @SuppressWarnings("unused")
  static final class TzNameNodeFactory implements NodeFactory<ForeignTimeZoneBuiltins.TzNameNode> {
    private static final TzNameNodeFactory TZ_NAME_NODE_FACTORY_INSTANCE = new TzNameNodeFactory();

    private TzNameNodeFactory(
        ) {
    }

    @Override
    public Class<ForeignTimeZoneBuiltins.TzNameNode> getNodeClass() {
      return ForeignTimeZoneBuiltins.TzNameNode.class;
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      // Tzname also takes the receiver plus one operand, so its signature lists two entries.
      return List.of(Node.class, Node.class);
    }

    @Override
    public List<List<Class<?>>> getNodeSignatures() {
      return List.of(List.of());
    }

    @Override
    public ForeignTimeZoneBuiltins.TzNameNode createNode(Object... arguments) {
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    static NodeFactory<ForeignTimeZoneBuiltins.TzNameNode> getInstance() {
      return TZ_NAME_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static ForeignTimeZoneBuiltins.TzNameNode create() {
      // A fresh TzNameNodeGen is created per call. It holds no fields, so its only state is its
      // place in the node tree.
      return new ForeignTimeZoneBuiltinsFactory.TzNameNodeFactory.TzNameNodeGen();
    }

    @GeneratedBy(ForeignTimeZoneBuiltins.TzNameNode.class)
    static final class TzNameNodeGen extends ForeignTimeZoneBuiltins.TzNameNode {

      private TzNameNodeGen(
          ) {
      }

      @Override
      @HostCompilerDirectives.InliningRoot
      public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        Node inliningTarget__ = this;
        // The static tzname method receives both operands and this node as inlining target, in the
        // same order as dst and utcoffset.
        return ForeignTimeZoneBuiltins.TzNameNode.tzname(arg0Value, arg1Value, inliningTarget__);
      }

      }
  }

  @GeneratedBy(ForeignTimeZoneBuiltins.FromUtcNode.class)
  @SuppressWarnings("unused")
  static final class FromUtcNodeFactory implements NodeFactory<ForeignTimeZoneBuiltins.FromUtcNode> {
    private static final FromUtcNodeFactory FROM_UTC_NODE_FACTORY_INSTANCE = new FromUtcNodeFactory();

    private FromUtcNodeFactory(
        ) {
    }

    @Override
    public Class<ForeignTimeZoneBuiltins.FromUtcNode> getNodeClass() {
      return ForeignTimeZoneBuiltins.FromUtcNode.class;
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      // Fromutc also takes two value arguments, giving two Node entries that line up with the
      // execute override below.
      return List.of(Node.class, Node.class);
    }

    @Override
    public List<List<Class<?>>> getNodeSignatures() {
      return List.of(List.of());
    }

    @Override
    public ForeignTimeZoneBuiltins.FromUtcNode createNode(Object... arguments) {
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    static NodeFactory<ForeignTimeZoneBuiltins.FromUtcNode> getInstance() {
      return FROM_UTC_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static ForeignTimeZoneBuiltins.FromUtcNode create() {
      // A new FromUtcNodeGen is built on every call. Nothing is cached between calls.
      return new ForeignTimeZoneBuiltinsFactory.FromUtcNodeFactory.FromUtcNodeGen();
    }

    @GeneratedBy(ForeignTimeZoneBuiltins.FromUtcNode.class)
    static final class FromUtcNodeGen extends ForeignTimeZoneBuiltins.FromUtcNode {

      private FromUtcNodeGen(
          ) {
      }

      @Override
      @HostCompilerDirectives.InliningRoot
      public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        Node inliningTarget__ = this;
        // Fromutc is the last of the four two-operand nodes. It passes arg0Value and arg1Value in
        // order with this node appended.
        return ForeignTimeZoneBuiltins.FromUtcNode.fromutc(arg0Value, arg1Value, inliningTarget__);
      }

      }
  }

  @GeneratedBy(ForeignTimeZoneBuiltins.ReduceNode.class)
  @SuppressWarnings("unused")
  static final class ReduceNodeFactory implements NodeFactory<ForeignTimeZoneBuiltins.ReduceNode> {
    private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

    private ReduceNodeFactory(
        ) {
    }

    @Override
    public Class<ForeignTimeZoneBuiltins.ReduceNode> getNodeClass() {
      return ForeignTimeZoneBuiltins.ReduceNode.class;
    }

    @Override
    public List<Class<? extends Node>> getExecutionSignature() {
      // Reduce, like repr and str, has a single value argument, so the signature holds one entry.
      return List.of(Node.class);
    }

    @Override
    public List<List<Class<?>>> getNodeSignatures() {
      return List.of(List.of());
    }

    @Override
    public ForeignTimeZoneBuiltins.ReduceNode createNode(Object... arguments) {
      if (arguments.length == 0) {
        return create();
      }
      throw new IllegalArgumentException("Invalid create signature.");
    }

    static NodeFactory<ForeignTimeZoneBuiltins.ReduceNode> getInstance() {
      return REDUCE_NODE_FACTORY_INSTANCE;
    }

    @NeverDefault
    public static ForeignTimeZoneBuiltins.ReduceNode create() {
      // A fresh ReduceNodeGen is created on each call, following the same pattern as the other six
      // factories.
      return new ForeignTimeZoneBuiltinsFactory.ReduceNodeFactory.ReduceNodeGen();
    }

    @GeneratedBy(ForeignTimeZoneBuiltins.ReduceNode.class)
    static final class ReduceNodeGen extends ForeignTimeZoneBuiltins.ReduceNode {

      private ReduceNodeGen(
          ) {
      }

      @Override
      @HostCompilerDirectives.InliningRoot
      public Object execute(VirtualFrame frameValue, Object arg0Value) {
        // Reduce, like str, passes only the receiver and gets no inlining target, so the static
        // reduce method is reached with just one argument.
        return ForeignTimeZoneBuiltins.ReduceNode.reduce(arg0Value);
      }

      }
  }
}
