/*
 * Builds the Truffle nodes behind the unicodedata builtins: one singleton factory per builtin,
 * each creating a node subclass that checks argument types and forwards to a static implementation
 * method of UnicodeDataModuleBuiltins. Nodes that need helper nodes keep a state_0_ bitmask. A
 * call whose bits or argument types do not match leaves compiled code and runs
 * executeAndSpecialize, which creates and publishes the helpers, sets the bit and then makes the
 * call. The normalize and is_normalized nodes keep a short chain of per-form entries instead of a
 * single helper. getFactories hands all eleven factories to the module in one list.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

import org.graalvm.shadowed.com.ibm.icu.text.Normalizer2;

/**
 * Holds only static nested factories and one static method; there is no instance state, and each
 * factory is reached through its own getInstance.
 */
@GeneratedBy(UnicodeDataModuleBuiltins.class)
public final class UnicodeDataModuleBuiltinsFactory {

    /**
     * Collects the singleton of each of the eleven factories, so repeated calls return lists
     * holding the same factory objects. List.of makes the result unmodifiable and would throw on a
     * null element, which cannot occur because every instance is a static final field set at class
     * initialization.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(NormalizeNodeFactory.getInstance(), IsNormalizedNodeFactory.getInstance(),
                LookupNodeFactory.getInstance(), NameNodeFactory.getInstance(), BidirectionalNodeFactory.getInstance(),
                CategoryNodeFactory.getInstance(), CombiningNodeFactory.getInstance(),
                DecompositionNodeFactory.getInstance(), EastAsianWidthNodeFactory.getInstance(),
                DigitNodeFactory.getInstance(), DecimalNodeFactory.getInstance());
    }

    /**
     * Creates the bidirectional builtin node; the factory itself is stateless, so one shared
     * instance serves every caller.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.BidirectionalNode.class)
    @SuppressWarnings("unused")
    static final class BidirectionalNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.BidirectionalNode> {

        /**
         * The single instance returned by getInstance and placed in the getFactories list.
         */
        private static final BidirectionalNodeFactory BIDIRECTIONAL_NODE_FACTORY_INSTANCE = new BidirectionalNodeFactory();

        /**
         * Private so that the static field stays the only instance.
         */
        private BidirectionalNodeFactory() {
        }

        /**
         * Node for bidirectional: caches one FromJavaStringNode, created on the first call with an
         * Integer code point, and passes it to the static bidirectional method.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.BidirectionalNode.class)
        static final class BidirectionalNodeGen extends UnicodeDataModuleBuiltins.BidirectionalNode {

            /**
             * Bit 0 marks the int specialization as active. The field is compilation-final, so
             * compiled code folds it as a constant; any change to it must be preceded by
             * transferToInterpreterAndInvalidate, which every slow-path entry below does.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until executeAndSpecialize installs it; the fast path checks it for null
             * as well as checking bit 0.
             */
            @Child private TruffleString.FromJavaStringNode fromJavaStringNode_;

            private BidirectionalNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @SuppressWarnings("static-method")
            protected Object executeWithoutClinic(VirtualFrame frame, Object codePointObj) {
                // Reads the state field once so the bit test and the later decisions all see the
                // same value.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active bidirectional(int, FromJavaStringNode) */) {
                    // Only a boxed Integer is accepted; any other argument type, such as a Long,
                    // reaches executeAndSpecialize and ends in UnsupportedSpecializationException.
                    if (codePointObj instanceof Integer) {
                        int codePoint = (int) codePointObj;
                        {
                            TruffleString.FromJavaStringNode fromJavaStringNode__1 = this.fromJavaStringNode_;
                            // The bit alone is not enough to take the fast call; a null child also
                            // sends the call to the slow path, which installs a fresh child.
                            if (fromJavaStringNode__1 != null) {
                                return UnicodeDataModuleBuiltins.BidirectionalNode.bidirectional(codePoint, fromJavaStringNode__1);
                            }
                        }
                    }
                }
                // Leaves compiled code and discards it before executeAndSpecialize changes the
                // node, so no compiled version keeps using the old state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(codePointObj);
            }

            /**
             * Runs only in the interpreter. For an Integer it creates and adopts a new string
             * conversion node, records it, sets bit 0 and calls bidirectional; any other type
             * throws. Entering it again replaces the previous child with a new one.
             */
            private TruffleString executeAndSpecialize(Object codePointObj) {
                int state_0 = state_0_;
                int codePoint;
                if (codePointObj instanceof Integer) {
                    codePoint = (int) codePointObj;
                    // insert adopts the new node as a child of this node so it belongs to the node
                    // tree before it is used.
                    TruffleString.FromJavaStringNode fromJavaStringNode__1 = insert(TruffleString.FromJavaStringNode.create());
                    Objects.requireNonNull(fromJavaStringNode__1,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the stores made while building the child before the store of the
                    // field, so a thread that reads fromJavaStringNode_ sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.fromJavaStringNode_ = fromJavaStringNode__1;
                    // The field is written before the bit, so a reader that sees bit 0 set can
                    // also find the child; the local copy is then stored back to the field.
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return UnicodeDataModuleBuiltins.BidirectionalNode.bidirectional(codePoint, fromJavaStringNode__1);
                }
                // Reports this node with the rejected argument; the null argument stands for no
                // specific specialization.
                throw new UnsupportedSpecializationException(this, null, new Object[] {codePointObj});
            }

        }

        /**
         * Accepts only an empty argument array, matching the single empty signature from
         * getNodeSignatures. For example, createNode() returns a new node while createNode(x)
         * throws IllegalArgumentException.
         */
        @Override
        public UnicodeDataModuleBuiltins.BidirectionalNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * The declared node class, which the returned node subclasses.
         */
        @Override
        public Class<UnicodeDataModuleBuiltins.BidirectionalNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.BidirectionalNode.class;
        }

        /**
         * One Node.class entry per value passed to the execute method; bidirectional takes one,
         * the code point.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
    Node.class);
        }

        /**
         * A single empty constructor signature, since create takes no arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
    List.of());
        }

        /**
         * Returns the shared instance listed in getFactories.
         */
        static NodeFactory<UnicodeDataModuleBuiltins.BidirectionalNode> getInstance() {
            return BIDIRECTIONAL_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new node on each call, never null, as the NeverDefault marker requires; nodes
         * are not shared between call sites.
         */
        @NeverDefault
        public static UnicodeDataModuleBuiltins.BidirectionalNode create() {
            return new BidirectionalNodeGen();
        }

    }

    /**
     * Creates the category builtin node; same single shared instance and zero-argument creation as
     * the bidirectional factory.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.CategoryNode.class)
    @SuppressWarnings("unused")
    static final class CategoryNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.CategoryNode> {

        /**
         * The single instance handed out by getInstance.
         */
        private static final CategoryNodeFactory CATEGORY_NODE_FACTORY_INSTANCE = new CategoryNodeFactory();

        private CategoryNodeFactory() {
        }

        /**
         * Node for category: caches one FromJavaStringNode on first use, the same way the
         * bidirectional node does, and passes it to the static category method.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.CategoryNode.class)
        static final class CategoryNodeGen extends UnicodeDataModuleBuiltins.CategoryNode {

            /**
             * Bit 0 means the cached converter is installed; compilation-final, so flipping it
             * requires the invalidation done before executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child private TruffleString.FromJavaStringNode fromJavaStringNode_;

            private CategoryNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @SuppressWarnings("static-method")
            protected Object executeWithoutClinic(VirtualFrame frame, Object codePointObj) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active category(int, FromJavaStringNode) */) {
                    if (codePointObj instanceof Integer) {
                        int codePoint = (int) codePointObj;
                        {
                            TruffleString.FromJavaStringNode fromJavaStringNode__1 = this.fromJavaStringNode_;
                            if (fromJavaStringNode__1 != null) {
                                return UnicodeDataModuleBuiltins.CategoryNode.category(codePoint, fromJavaStringNode__1);
                            }
                        }
                    }
                }
                // Discards compiled code before the slow path changes the node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(codePointObj);
            }

            /**
             * Creates and adopts the converter, publishes it behind a store fence, sets bit 0 and
             * calls category; a non-Integer argument throws instead.
             */
            private TruffleString executeAndSpecialize(Object codePointObj) {
                int state_0 = state_0_;
                int codePoint;
                if (codePointObj instanceof Integer) {
                    codePoint = (int) codePointObj;
                    TruffleString.FromJavaStringNode fromJavaStringNode__1 = insert(TruffleString.FromJavaStringNode.create());
                    Objects.requireNonNull(fromJavaStringNode__1,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes the child's construction visible before the field store, so a
                    // concurrent reader never sees a half-built node.
                    VarHandle.storeStoreFence();
                    this.fromJavaStringNode_ = fromJavaStringNode__1;
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return UnicodeDataModuleBuiltins.CategoryNode.category(codePoint, fromJavaStringNode__1);
                }
                // Only Integer code points are specialized; every other argument type ends here.
                throw new UnsupportedSpecializationException(this, null, new Object[] {codePointObj});
            }

        }

        /**
         * Only the empty argument array is accepted; any argument raises IllegalArgumentException.
         */
        @Override
        public UnicodeDataModuleBuiltins.CategoryNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<UnicodeDataModuleBuiltins.CategoryNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.CategoryNode.class;
        }

        /**
         * One execute argument, the code point.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
    List.of());
        }

        static NodeFactory<UnicodeDataModuleBuiltins.CategoryNode> getInstance() {
            return CATEGORY_NODE_FACTORY_INSTANCE;
        }

        /**
         * New node per call, never null.
         */
        @NeverDefault
        public static UnicodeDataModuleBuiltins.CategoryNode create() {
            return new CategoryNodeGen();
        }

    }

    /**
     * Creates the combining builtin node; stateless shared instance like the others.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.CombiningNode.class)
    @SuppressWarnings("unused")
    static final class CombiningNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.CombiningNode> {

        private static final CombiningNodeFactory COMBINING_NODE_FACTORY_INSTANCE = new CombiningNodeFactory();

        private CombiningNodeFactory() {
        }

        /**
         * Node for combining: needs no cached helper, so it has no state field and no slow path
         * that changes the node.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.CombiningNode.class)
        static final class CombiningNodeGen extends UnicodeDataModuleBuiltins.CombiningNode {

            private CombiningNodeGen() {
            }

            /**
             * An Integer code point is passed straight to the static combining method on every
             * call.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            @SuppressWarnings("static-method")
            protected Object executeWithoutClinic(VirtualFrame frame, Object codePointObj) {
                if (codePointObj instanceof Integer) {
                    int codePoint = (int) codePointObj;
                    return UnicodeDataModuleBuiltins.CombiningNode.combining(codePoint);
                }
                // Invalidates compiled code before throwing, so compiled code that reached this
                // path is discarded rather than kept.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {codePointObj});
            }

        }

        /**
         * Only zero arguments are accepted.
         */
        @Override
        public UnicodeDataModuleBuiltins.CombiningNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<UnicodeDataModuleBuiltins.CombiningNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.CombiningNode.class;
        }

        /**
         * One execute argument, the code point.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
    List.of());
        }

        static NodeFactory<UnicodeDataModuleBuiltins.CombiningNode> getInstance() {
            return COMBINING_NODE_FACTORY_INSTANCE;
        }

        /**
         * New node per call, never null.
         */
        @NeverDefault
        public static UnicodeDataModuleBuiltins.CombiningNode create() {
            return new CombiningNodeGen();
        }

    }

    /**
     * Creates the decimal builtin node; stateless shared instance.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.DecimalNode.class)
    @SuppressWarnings("unused")
    static final class DecimalNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.DecimalNode> {

        private static final DecimalNodeFactory DECIMAL_NODE_FACTORY_INSTANCE = new DecimalNodeFactory();

        private DecimalNodeFactory() {
        }

        /**
         * Node for decimal: takes a code point and a default value and needs no cached helper, so
         * it holds no state.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.DecimalNode.class)
        static final class DecimalNodeGen extends UnicodeDataModuleBuiltins.DecimalNode {

            private DecimalNodeGen() {
            }

            /**
             * Only the code point is type-checked; the default value is passed on as received,
             * whatever its type, including null.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            @SuppressWarnings("static-method")
            protected Object executeWithoutClinic(VirtualFrame frame, Object codePointObj, Object defaultValueObj) {
                if (codePointObj instanceof Integer) {
                    int codePoint = (int) codePointObj;
                    {
                        // The node itself is passed as the inlining target that the static decimal
                        // method receives.
                        Node inliningTarget__1 = this;
                        return UnicodeDataModuleBuiltins.DecimalNode.decimal(codePoint, defaultValueObj, inliningTarget__1);
                    }
                }
                // A non-Integer code point invalidates compiled code and throws; both arguments
                // are reported.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {codePointObj, defaultValueObj});
            }

        }

        /**
         * Only zero arguments are accepted.
         */
        @Override
        public UnicodeDataModuleBuiltins.DecimalNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<UnicodeDataModuleBuiltins.DecimalNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.DecimalNode.class;
        }

        /**
         * Two entries, one for the code point and one for the default value.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
    Node.class,
    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
    List.of());
        }

        static NodeFactory<UnicodeDataModuleBuiltins.DecimalNode> getInstance() {
            return DECIMAL_NODE_FACTORY_INSTANCE;
        }

        /**
         * New node per call, never null.
         */
        @NeverDefault
        public static UnicodeDataModuleBuiltins.DecimalNode create() {
            return new DecimalNodeGen();
        }

    }

    /**
     * Creates the decomposition builtin node; stateless shared instance.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.DecompositionNode.class)
    @SuppressWarnings("unused")
    static final class DecompositionNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.DecompositionNode> {

        private static final DecompositionNodeFactory DECOMPOSITION_NODE_FACTORY_INSTANCE = new DecompositionNodeFactory();

        private DecompositionNodeFactory() {
        }

        /**
         * Node for decomposition: no cached helper, so each Integer call goes straight to the
         * static decomposition method.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.DecompositionNode.class)
        static final class DecompositionNodeGen extends UnicodeDataModuleBuiltins.DecompositionNode {

            private DecompositionNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @SuppressWarnings("static-method")
            protected Object executeWithoutClinic(VirtualFrame frame, Object codePointObj) {
                // The only specialization: a boxed Integer code point.
                if (codePointObj instanceof Integer) {
                    int codePoint = (int) codePointObj;
                    return UnicodeDataModuleBuiltins.DecompositionNode.decomposition(codePoint);
                }
                // Any other argument type discards compiled code and throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {codePointObj});
            }

        }

        /**
         * Only zero arguments are accepted.
         */
        @Override
        public UnicodeDataModuleBuiltins.DecompositionNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<UnicodeDataModuleBuiltins.DecompositionNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.DecompositionNode.class;
        }

        /**
         * One execute argument, the code point.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
    List.of());
        }

        static NodeFactory<UnicodeDataModuleBuiltins.DecompositionNode> getInstance() {
            return DECOMPOSITION_NODE_FACTORY_INSTANCE;
        }

        /**
         * New node per call, never null.
         */
        @NeverDefault
        public static UnicodeDataModuleBuiltins.DecompositionNode create() {
            return new DecompositionNodeGen();
        }

    }

    /**
     * Creates the digit builtin node; stateless shared instance.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.DigitNode.class)
    @SuppressWarnings("unused")
    static final class DigitNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.DigitNode> {

        private static final DigitNodeFactory DIGIT_NODE_FACTORY_INSTANCE = new DigitNodeFactory();

        private DigitNodeFactory() {
        }

        /**
         * Node for digit: same shape as the decimal node, with a code point and a default value
         * and no cached state.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.DigitNode.class)
        static final class DigitNodeGen extends UnicodeDataModuleBuiltins.DigitNode {

            private DigitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @SuppressWarnings("static-method")
            protected Object executeWithoutClinic(VirtualFrame frame, Object codePointObj, Object defaultValueObj) {
                // The code point must be an Integer; the default value goes through unchecked.
                if (codePointObj instanceof Integer) {
                    int codePoint = (int) codePointObj;
                    {
                        // This node serves as the inlining target handed to the static digit
                        // method.
                        Node inliningTarget__1 = this;
                        return UnicodeDataModuleBuiltins.DigitNode.digit(codePoint, defaultValueObj, inliningTarget__1);
                    }
                }
                // Discards compiled code and reports both arguments when the code point is not an
                // Integer.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {codePointObj, defaultValueObj});
            }

        }

        /**
         * Only zero arguments are accepted.
         */
        @Override
        public UnicodeDataModuleBuiltins.DigitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<UnicodeDataModuleBuiltins.DigitNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.DigitNode.class;
        }

        /**
         * Two execute arguments: code point and default value.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
    Node.class,
    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
    List.of());
        }

        static NodeFactory<UnicodeDataModuleBuiltins.DigitNode> getInstance() {
            return DIGIT_NODE_FACTORY_INSTANCE;
        }

        /**
         * New node per call, never null.
         */
        @NeverDefault
        public static UnicodeDataModuleBuiltins.DigitNode create() {
            return new DigitNodeGen();
        }

    }

    /**
     * Creates the east_asian_width builtin node; stateless shared instance.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.EastAsianWidthNode.class)
    @SuppressWarnings("unused")
    static final class EastAsianWidthNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.EastAsianWidthNode> {

        private static final EastAsianWidthNodeFactory EAST_ASIAN_WIDTH_NODE_FACTORY_INSTANCE = new EastAsianWidthNodeFactory();

        private EastAsianWidthNodeFactory() {
        }

        /**
         * Node for east_asian_width: no cached helper, just an Integer check and a direct call.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.EastAsianWidthNode.class)
        static final class EastAsianWidthNodeGen extends UnicodeDataModuleBuiltins.EastAsianWidthNode {

            private EastAsianWidthNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @SuppressWarnings("static-method")
            protected Object executeWithoutClinic(VirtualFrame frame, Object codePointObj) {
                // Each Integer code point goes straight to the static eastAsianWidth method.
                if (codePointObj instanceof Integer) {
                    int codePoint = (int) codePointObj;
                    return UnicodeDataModuleBuiltins.EastAsianWidthNode.eastAsianWidth(codePoint);
                }
                // Other argument types discard compiled code and throw.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {codePointObj});
            }

        }

        /**
         * Only zero arguments are accepted.
         */
        @Override
        public UnicodeDataModuleBuiltins.EastAsianWidthNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<UnicodeDataModuleBuiltins.EastAsianWidthNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.EastAsianWidthNode.class;
        }

        /**
         * One execute argument, the code point.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
    List.of());
        }

        static NodeFactory<UnicodeDataModuleBuiltins.EastAsianWidthNode> getInstance() {
            return EAST_ASIAN_WIDTH_NODE_FACTORY_INSTANCE;
        }

        /**
         * New node per call, never null.
         */
        @NeverDefault
        public static UnicodeDataModuleBuiltins.EastAsianWidthNode create() {
            return new EastAsianWidthNodeGen();
        }

    }

    /**
     * Creates the is_normalized builtin node; stateless shared instance.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.IsNormalizedNode.class)
    @SuppressWarnings("unused")
    static final class IsNormalizedNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.IsNormalizedNode> {

        private static final IsNormalizedNodeFactory IS_NORMALIZED_NODE_FACTORY_INSTANCE = new IsNormalizedNodeFactory();

        private IsNormalizedNodeFactory() {
        }

        /**
         * Node for is_normalized. It keeps a linked chain of up to four entries, each pairing a
         * form string with its Normalizer2 and an equality node, plus a second path for forms that
         * getNormalizer rejects. Bit 0 of state_0_ marks the cached path active and bit 1 the
         * invalid-form path.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.IsNormalizedNode.class)
        static final class IsNormalizedNodeGen extends UnicodeDataModuleBuiltins.IsNormalizedNode {

            /**
             * Gives volatile reads and compare-and-set on isNormalized_cache, so threads
             * specializing at the same time each add entries without losing another thread's
             * entry.
             */
            static final InlineSupport.ReferenceField<IsNormalizedData> IS_NORMALIZED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isNormalized_cache", IsNormalizedData.class);
            /**
             * Bit 0: at least one cache entry exists. Bit 1: an invalid form has been seen. Both
             * bits can be set at once.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Head of the entry chain; new entries are put in front, so the most recently added
             * form is checked first.
             */
            @Child @InlineSupport.UnsafeAccessedField private IsNormalizedData isNormalized_cache;

            private IsNormalizedNodeGen() {
            }

            /**
             * The loop over the chain is unrolled in compiled code; the four-entry limit in
             * executeAndSpecialize keeps that unrolling bounded.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            @SuppressWarnings("static-method")
            protected Object executeWithoutClinic(VirtualFrame frame, Object formObj, Object stringObj) {
                int state_0 = state_0_;
                // Enters the checks if either path has been specialized; with neither bit set the
                // call goes straight to the slow path.
                if ((state_0 & 0b11) != 0 /* is-active isNormalized(TruffleString, TruffleString, TruffleString, Normalizer2, EqualNode) || invalidForm(TruffleString, TruffleString, Node) */) {
                    if (formObj instanceof TruffleString) {
                        TruffleString form = (TruffleString) formObj;
                        if (stringObj instanceof TruffleString) {
                            TruffleString string = (TruffleString) stringObj;
                            if ((state_0 & 0b1) != 0 /* is-active isNormalized(TruffleString, TruffleString, TruffleString, Normalizer2, EqualNode) */) {
                                {
                                    // Walks the chain and compares the form by string value, not
                                    // by identity, so an equal but distinct TruffleString still
                                    // hits an existing entry.
                                    IsNormalizedData s1_ = isNormalized_cache;
                                    while (s1_ != null) {
                                        // Asserts that each entry's normalizer is still non-null,
                                        // the condition under which the entry was created.
                                        assert (DSLSupport.assertIdempotence(s1_.cachedNormalizer != null));
                                        if (PGuards.stringEquals(form, s1_.cachedForm, s1_.equalNode)) {
                                            // The first matching entry supplies the form,
                                            // normalizer and equality node it stored.
                                            return UnicodeDataModuleBuiltins.IsNormalizedNode.isNormalized(form, string, s1_.cachedForm, s1_.cachedNormalizer, s1_.equalNode);
                                        }
                                        s1_ = s1_.next_;
                                    }
                                }
                            }
                            // The invalid-form path re-runs getNormalizer on every call, since
                            // there is no entry to remember the result; a form that now resolves
                            // to a normalizer falls through to the slow path.
                            if ((state_0 & 0b10) != 0 /* is-active invalidForm(TruffleString, TruffleString, Node) */
                                && UnicodeDataModuleBuiltins.getNormalizer(form) == null) {
                                {
                                    Node inliningTarget__1 = this;
                                    return UnicodeDataModuleBuiltins.IsNormalizedNode.invalidForm(form, string, inliningTarget__1);
                                }
                            }
                        }
                    }
                }
                // No entry matched and the form is not known to be invalid, so compiled code is
                // discarded before the node is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(formObj, stringObj);
            }

            /**
             * Looks up or adds a cache entry for the form, retrying if another thread changed the
             * chain, then calls isNormalized; if getNormalizer gives null it marks and takes the
             * invalid-form path instead.
             */
            private Object executeAndSpecialize(Object formObj, Object stringObj) {
                int state_0 = state_0_;
                TruffleString form;
                TruffleString string;
                if (formObj instanceof TruffleString) {
                    form = (TruffleString) formObj;
                    if (stringObj instanceof TruffleString) {
                        string = (TruffleString) stringObj;
                        IsNormalizedData s1_;
                        // Repeats until the form is found, judged invalid, refused because the
                        // chain is full, or a new entry is installed by compare-and-set.
                        while (true) {
                            // Counts the entries passed over; when nothing matches this equals the
                            // chain length.
                            int isNormalized_cacheCount = 0;
                            s1_ = IS_NORMALIZED_CACHE_UPDATER.getVolatile(this);
                            // Remembers the head that was read, so compare-and-set only succeeds
                            // if no other thread changed the chain since.
                            IsNormalizedData s1_original = s1_;
                            while (s1_ != null) {
                                assert (DSLSupport.assertIdempotence(s1_.cachedNormalizer != null));
                                if (PGuards.stringEquals(form, s1_.cachedForm, s1_.equalNode)) {
                                    break;
                                }
                                isNormalized_cacheCount++;
                                s1_ = s1_.next_;
                            }
                            // An existing entry matched, so nothing is added.
                            if (s1_ != null) {
                                break;
                            }
                            TruffleString cachedForm = form;
                            // A null result means the form is not one getNormalizer knows; the
                            // loop stops and the invalid-form branch below decides.
                            Normalizer2 cachedNormalizer = UnicodeDataModuleBuiltins.getNormalizer(cachedForm);
                            if (cachedNormalizer == null) {
                                break;
                            }
                            // Created on this node first so it can evaluate the guard below, then
                            // moved into the new entry.
                            TruffleString.EqualNode equalNode = insert(TruffleString.EqualNode.create());
                            // With four entries already present no entry is added. For example,
                            // after four distinct valid forms, a fifth valid form leaves s1_ null;
                            // the getNormalizer check below then fails too, and the call ends in
                            // UnsupportedSpecializationException.
                            if (!PGuards.stringEquals(form, cachedForm, equalNode) || isNormalized_cacheCount >= 4) {
                                break;
                            }
                            // The new entry links to the head that was read, putting it in front
                            // of the existing chain.
                            s1_ = this.insert(new IsNormalizedData(s1_original));
                            s1_.cachedForm = cachedForm;
                            s1_.cachedNormalizer = cachedNormalizer;
                            // Re-adopts the equality node under the entry, which then owns it.
                            Objects.requireNonNull(s1_.insert(equalNode),
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.equalNode = equalNode;
                            // Publishes the entry only if the head is still the one read; on
                            // failure the loop rescans, so a form another thread just added is
                            // found rather than duplicated.
                            if (IS_NORMALIZED_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                state_0 |= 0b1 /* add-active isNormalized(TruffleString, TruffleString, TruffleString, Normalizer2, EqualNode) */;
                                state_0_ = state_0;
                                break;
                            }
                        }
                        // Covers both a found entry and a newly installed one; the state field is
                        // written only when bit 0 was not already set, avoiding needless writes.
                        if (s1_ != null) {
                            int oldState = state_0;
                            state_0 |= 0b1 /* add-active isNormalized(TruffleString, TruffleString, TruffleString, Normalizer2, EqualNode) */;
                            if (oldState != state_0) {
                                state_0_ = state_0;
                            }
                            return UnicodeDataModuleBuiltins.IsNormalizedNode.isNormalized(form, string, s1_.cachedForm, s1_.cachedNormalizer, s1_.equalNode);
                        }
                        {
                            Node inliningTarget__1 = null;
                            {
                                // Reached when no entry applies. Only a form with no normalizer
                                // sets bit 1 and goes to invalidForm.
                                if (UnicodeDataModuleBuiltins.getNormalizer(form) == null) {
                                    inliningTarget__1 = this;
                                    state_0 |= 0b10;
                                    state_0_ = state_0;
                                    return UnicodeDataModuleBuiltins.IsNormalizedNode.invalidForm(form, string, inliningTarget__1);
                                }
                            }
                        }
                    }
                }
                // Non-TruffleString arguments, or a valid form refused by a full chain, end here.
                throw new UnsupportedSpecializationException(this, null, new Object[] {formObj, stringObj});
            }

            /**
             * One cache entry. DenyReplace stops the node from being replaced in the tree, so the
             * chain's links stay as built.
             */
            @GeneratedBy(UnicodeDataModuleBuiltins.IsNormalizedNode.class)
            @DenyReplace
            private static final class IsNormalizedData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Next older entry, or null at the end of the chain.
                 */
                @Child IsNormalizedData next_;
                /**
                 * Compilation-final, so compiled code treats each entry's form and normalizer as
                 * constants.
                 */
                @CompilerDirectives.CompilationFinal TruffleString cachedForm;
                @CompilerDirectives.CompilationFinal Normalizer2 cachedNormalizer;
                /**
                 * Compares incoming forms with cachedForm on every lookup in this entry.
                 */
                @Child TruffleString.EqualNode equalNode;

                IsNormalizedData(IsNormalizedData next_) {
                    this.next_ = next_;
                }
            }
        }

        /**
         * Only zero arguments are accepted.
         */
        @Override
        public UnicodeDataModuleBuiltins.IsNormalizedNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<UnicodeDataModuleBuiltins.IsNormalizedNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.IsNormalizedNode.class;
        }

        /**
         * Two execute arguments: the form and the string.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
    Node.class,
    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
    List.of());
        }

        static NodeFactory<UnicodeDataModuleBuiltins.IsNormalizedNode> getInstance() {
            return IS_NORMALIZED_NODE_FACTORY_INSTANCE;
        }

        /**
         * New node per call, never null.
         */
        @NeverDefault
        public static UnicodeDataModuleBuiltins.IsNormalizedNode create() {
            return new IsNormalizedNodeGen();
        }

    }

    /**
     * Creates the lookup builtin node; stateless shared instance.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.LookupNode.class)
    @SuppressWarnings("unused")
    static final class LookupNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.LookupNode> {

        private static final LookupNodeFactory LOOKUP_NODE_FACTORY_INSTANCE = new LookupNodeFactory();

        private LookupNodeFactory() {
        }

        /**
         * Node for lookup: caches one BoundaryCallData, created for this node on first use, and
         * passes the frame, language and that data to the static lookup method.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.LookupNode.class)
        static final class LookupNodeGen extends UnicodeDataModuleBuiltins.LookupNode {

            /**
             * Bit 0 means boundaryCallData_ is installed; compilation-final, so changing it
             * requires the invalidation done before executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Null until the first call with a TruffleString name.
             */
            @Child private IndirectCallData.BoundaryCallData boundaryCallData_;

            private LookupNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @SuppressWarnings("static-method")
            protected Object executeWithoutClinic(VirtualFrame frame, Object nameObj) {
                // The fast call needs bit 0 set, a TruffleString name and a non-null cached call
                // data.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active lookup(VirtualFrame, TruffleString, PythonLanguage, Node, BoundaryCallData) */) {
                    if (nameObj instanceof TruffleString) {
                        TruffleString name = (TruffleString) nameObj;
                        {
                            IndirectCallData.BoundaryCallData boundaryCallData__1 = this.boundaryCallData_;
                            if (boundaryCallData__1 != null) {
                                // The language is fetched from this node on every call rather than
                                // stored in a field.
                                PythonLanguage lang__1 = PythonLanguage.get(this);
                                {
                                    Node inliningTarget__1 = this;
                                    // The frame is passed through, which is why this builtin's
                                    // execute path keeps the VirtualFrame.
                                    return UnicodeDataModuleBuiltins.LookupNode.lookup(frame, name, lang__1, inliningTarget__1, boundaryCallData__1);
                                }
                            }
                        }
                    }
                }
                // Any mismatch discards compiled code and specializes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, nameObj);
            }

            /**
             * Creates the call data for this node, adopts it, publishes it behind a store fence,
             * sets bit 0 and runs lookup; a name of any other type throws.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object nameObj) {
                int state_0 = state_0_;
                TruffleString name;
                Node inliningTarget__1 = null;
                PythonLanguage lang__1 = null;
                if (nameObj instanceof TruffleString) {
                    name = (TruffleString) nameObj;
                    lang__1 = PythonLanguage.get(this);
                    inliningTarget__1 = this;
                    {
                        // createFor receives this node, so the call data is tied to this call
                        // site.
                        IndirectCallData.BoundaryCallData boundaryCallData__1 = insert(IndirectCallData.BoundaryCallData.createFor(this));
                        Objects.requireNonNull(boundaryCallData__1,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The call data is fully built before its reference becomes visible
                        // through the field.
                        VarHandle.storeStoreFence();
                        this.boundaryCallData_ = boundaryCallData__1;
                        state_0 |= 0b1;
                        state_0_ = state_0;
                        return UnicodeDataModuleBuiltins.LookupNode.lookup(frame, name, lang__1, inliningTarget__1, boundaryCallData__1);
                    }
                }
                // Only TruffleString names are specialized.
                throw new UnsupportedSpecializationException(this, null, new Object[] {nameObj});
            }

        }

        /**
         * Only zero arguments are accepted.
         */
        @Override
        public UnicodeDataModuleBuiltins.LookupNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<UnicodeDataModuleBuiltins.LookupNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.LookupNode.class;
        }

        /**
         * One execute argument, the name.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
    List.of());
        }

        static NodeFactory<UnicodeDataModuleBuiltins.LookupNode> getInstance() {
            return LOOKUP_NODE_FACTORY_INSTANCE;
        }

        /**
         * New node per call, never null.
         */
        @NeverDefault
        public static UnicodeDataModuleBuiltins.LookupNode create() {
            return new LookupNodeGen();
        }

    }

    /**
     * Creates the name builtin node; stateless shared instance.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.NameNode.class)
    @SuppressWarnings("unused")
    static final class NameNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.NameNode> {

        private static final NameNodeFactory NAME_NODE_FACTORY_INSTANCE = new NameNodeFactory();

        private NameNodeFactory() {
        }

        /**
         * Node for name: caches a FromJavaStringNode and uses an inlined PRaiseNode whose state
         * lives in spare bits of this node's own state field.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.NameNode.class)
        static final class NameNodeGen extends UnicodeDataModuleBuiltins.NameNode {

            /**
             * Gives field-level access to state_0_ so the inlined raise node can read and update
             * its share of the bits.
             */
            private static final InlineSupport.StateField STATE_0_NameNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined raise node gets one bit of state_0_, starting at bit 1, while bit 0
             * stays the specialization bit; a new specialization must not reuse bit 1.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[] {NameNodeGen.STATE_0_NameNode_UPDATER.subUpdater(1, 1)}));
            /**
             * Accessed directly by the inlined raise node, hence the unsafe-access marker; bit 0
             * marks the name specialization active.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Null until the first call with an Integer code point.
             */
            @Child private TruffleString.FromJavaStringNode fromJavaStringNode_;

            private NameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @SuppressWarnings("static-method")
            protected Object executeWithoutClinic(VirtualFrame frame, Object codePointObj, Object defaultValueObj) {
                // Takes the fast call only with bit 0 set, an Integer code point and a non-null
                // converter; the default value is passed through unchecked.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active name(int, Object, Node, FromJavaStringNode, PRaiseNode) */) {
                    if (codePointObj instanceof Integer) {
                        int codePoint = (int) codePointObj;
                        {
                            TruffleString.FromJavaStringNode fromJavaStringNode__1 = this.fromJavaStringNode_;
                            if (fromJavaStringNode__1 != null) {
                                {
                                    Node inliningTarget__1 = this;
                                    // The raise node is a static shared object; it stores its
                                    // state through this node, the inlining target, so each node
                                    // keeps separate state.
                                    return UnicodeDataModuleBuiltins.NameNode.name(codePoint, defaultValueObj, inliningTarget__1, fromJavaStringNode__1, INLINED_RAISE_NODE);
                                }
                            }
                        }
                    }
                }
                // Any mismatch discards compiled code before the node is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(codePointObj, defaultValueObj);
            }

            /**
             * Creates and adopts the converter, publishes it, sets bit 0 and calls name; a
             * non-Integer code point throws with both arguments reported.
             */
            private Object executeAndSpecialize(Object codePointObj, Object defaultValueObj) {
                // Reading the current field before OR-ing in bit 0 keeps bit 1, which the inlined
                // raise node may already have set.
                int state_0 = state_0_;
                int codePoint;
                Node inliningTarget__1 = null;
                if (codePointObj instanceof Integer) {
                    codePoint = (int) codePointObj;
                    inliningTarget__1 = this;
                    TruffleString.FromJavaStringNode fromJavaStringNode__1 = insert(TruffleString.FromJavaStringNode.create());
                    Objects.requireNonNull(fromJavaStringNode__1,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes the converter's construction visible before the field store.
                    VarHandle.storeStoreFence();
                    this.fromJavaStringNode_ = fromJavaStringNode__1;
                    // Sets only bit 0 and writes the whole field back, leaving the raise node's
                    // bit as it was read.
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return UnicodeDataModuleBuiltins.NameNode.name(codePoint, defaultValueObj, inliningTarget__1, fromJavaStringNode__1, INLINED_RAISE_NODE);
                }
                // Only Integer code points are specialized.
                throw new UnsupportedSpecializationException(this, null, new Object[] {codePointObj, defaultValueObj});
            }

        }

        /**
         * Only zero arguments are accepted.
         */
        @Override
        public UnicodeDataModuleBuiltins.NameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<UnicodeDataModuleBuiltins.NameNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.NameNode.class;
        }

        /**
         * Two execute arguments: code point and default value.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
    Node.class,
    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
    List.of());
        }

        static NodeFactory<UnicodeDataModuleBuiltins.NameNode> getInstance() {
            return NAME_NODE_FACTORY_INSTANCE;
        }

        /**
         * New node per call, never null.
         */
        @NeverDefault
        public static UnicodeDataModuleBuiltins.NameNode create() {
            return new NameNodeGen();
        }

    }

    /**
     * Creates the normalize builtin node; stateless shared instance.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.NormalizeNode.class)
    @SuppressWarnings("unused")
    static final class NormalizeNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.NormalizeNode> {

        private static final NormalizeNodeFactory NORMALIZE_NODE_FACTORY_INSTANCE = new NormalizeNodeFactory();

        private NormalizeNodeFactory() {
        }

        /**
         * Node for normalize: same per-form chain as the is_normalized node, limited to four
         * entries, but each entry also owns TruffleString-to-Java and Java-to-TruffleString
         * converters that the static normalize method uses. Bit 0 marks cached forms, bit 1 the
         * invalid-form path.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.NormalizeNode.class)
        static final class NormalizeNodeGen extends UnicodeDataModuleBuiltins.NormalizeNode {

            /**
             * Supports volatile reads and compare-and-set on normalize_cache, so concurrent
             * specialization installs new entries atomically.
             */
            static final InlineSupport.ReferenceField<NormalizeData> NORMALIZE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "normalize_cache", NormalizeData.class);
            /**
             * Bit 0: at least one normalize entry exists. Bit 1: an invalid form has been seen.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Head of the entry chain; the newest entry is put in front and checked first.
             */
            @Child @InlineSupport.UnsafeAccessedField private NormalizeData normalize_cache;

            private NormalizeNodeGen() {
            }

            /**
             * The chain walk is unrolled in compiled code, which the four-entry limit keeps small.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            @SuppressWarnings("static-method")
            protected Object executeWithoutClinic(VirtualFrame frame, Object formObj, Object stringObj) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 /* is-active normalize(TruffleString, TruffleString, TruffleString, Normalizer2, EqualNode, ToJavaStringNode, FromJavaStringNode) || invalidForm(TruffleString, TruffleString, Node) */) {
                    if (formObj instanceof TruffleString) {
                        TruffleString form = (TruffleString) formObj;
                        if (stringObj instanceof TruffleString) {
                            TruffleString string = (TruffleString) stringObj;
                            if ((state_0 & 0b1) != 0 /* is-active normalize(TruffleString, TruffleString, TruffleString, Normalizer2, EqualNode, ToJavaStringNode, FromJavaStringNode) */) {
                                {
                                    // Compares forms by value through each entry's own equality
                                    // node and returns on the first match.
                                    NormalizeData s1_ = normalize_cache;
                                    while (s1_ != null) {
                                        assert (DSLSupport.assertIdempotence(s1_.cachedNormalizer != null));
                                        if (PGuards.stringEquals(form, s1_.cachedForm, s1_.equalNode)) {
                                            // Each entry supplies its own converters, so the
                                            // converter nodes are not shared between forms.
                                            return UnicodeDataModuleBuiltins.NormalizeNode.normalize(form, string, s1_.cachedForm, s1_.cachedNormalizer, s1_.equalNode, s1_.toJavaStringNode, s1_.fromJavaStringNode);
                                        }
                                        s1_ = s1_.next_;
                                    }
                                }
                            }
                            // Re-checks getNormalizer on each call; only a form still without a
                            // normalizer is sent to invalidForm here.
                            if ((state_0 & 0b10) != 0 /* is-active invalidForm(TruffleString, TruffleString, Node) */
                                && UnicodeDataModuleBuiltins.getNormalizer(form) == null) {
                                {
                                    Node inliningTarget__1 = this;
                                    return UnicodeDataModuleBuiltins.NormalizeNode.invalidForm(form, string, inliningTarget__1);
                                }
                            }
                        }
                    }
                }
                // No path applied, so compiled code is discarded before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(formObj, stringObj);
            }

            /**
             * Same look-up-or-add loop as for is_normalized, with the two converters also created
             * for each new entry; falls back to invalidForm when getNormalizer returns null.
             */
            private TruffleString executeAndSpecialize(Object formObj, Object stringObj) {
                int state_0 = state_0_;
                TruffleString form;
                TruffleString string;
                if (formObj instanceof TruffleString) {
                    form = (TruffleString) formObj;
                    if (stringObj instanceof TruffleString) {
                        string = (TruffleString) stringObj;
                        {
                            NormalizeData s1_;
                            while (true) {
                                // Counts scanned entries; with no match it equals the chain
                                // length, which the limit check below compares with four.
                                int normalize_cache_cacheCount = 0;
                                s1_ = NORMALIZE_CACHE_UPDATER.getVolatile(this);
                                // The head that was read, used as the expected value of the
                                // compare-and-set.
                                NormalizeData s1_original = s1_;
                                while (s1_ != null) {
                                    assert (DSLSupport.assertIdempotence(s1_.cachedNormalizer != null));
                                    if (PGuards.stringEquals(form, s1_.cachedForm, s1_.equalNode)) {
                                        break;
                                    }
                                    normalize_cache_cacheCount++;
                                    s1_ = s1_.next_;
                                }
                                if (s1_ != null) {
                                    break;
                                }
                                TruffleString cachedForm = form;
                                // A null normalizer ends the loop without adding an entry; the
                                // invalid-form branch below handles it.
                                Normalizer2 cachedNormalizer = UnicodeDataModuleBuiltins.getNormalizer(cachedForm);
                                if (cachedNormalizer == null) {
                                    break;
                                }
                                // Built on this node to test the guard, then re-adopted by the new
                                // entry.
                                TruffleString.EqualNode equalNode = insert(TruffleString.EqualNode.create());
                                // No entry is added once four exist. For example, with four forms
                                // cached, a fifth form that has a normalizer gets no entry, fails
                                // the invalid-form check and reaches
                                // UnsupportedSpecializationException.
                                if (!PGuards.stringEquals(form, cachedForm, equalNode) || normalize_cache_cacheCount >= 4) {
                                    break;
                                }
                                // Links the new entry to the old head so the whole chain stays
                                // reachable.
                                s1_ = this.insert(new NormalizeData(s1_original));
                                s1_.cachedForm = cachedForm;
                                s1_.cachedNormalizer = cachedNormalizer;
                                Objects.requireNonNull(s1_.insert(equalNode),
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.equalNode = equalNode;
                                // The converters are adopted by the entry, not this node, so they
                                // belong to that form's entry.
                                TruffleString.ToJavaStringNode toJavaStringNode = s1_.insert(TruffleString.ToJavaStringNode.create());
                                Objects.requireNonNull(toJavaStringNode,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.toJavaStringNode = toJavaStringNode;
                                TruffleString.FromJavaStringNode fromJavaStringNode = s1_.insert(TruffleString.FromJavaStringNode.create());
                                Objects.requireNonNull(fromJavaStringNode,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.fromJavaStringNode = fromJavaStringNode;
                                // Installs the entry only if no other thread changed the head;
                                // otherwise the loop rescans and may find that thread's entry.
                                if (NORMALIZE_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                    state_0 |= 0b1 /* add-active normalize(TruffleString, TruffleString, TruffleString, Normalizer2, EqualNode, ToJavaStringNode, FromJavaStringNode) */;
                                    state_0_ = state_0;
                                    break;
                                }
                            }
                            // A found or newly installed entry; the state is written only when bit
                            // 0 changes.
                            if (s1_ != null) {
                                int oldState = state_0;
                                state_0 |= 0b1 /* add-active normalize(TruffleString, TruffleString, TruffleString, Normalizer2, EqualNode, ToJavaStringNode, FromJavaStringNode) */;
                                if (oldState != state_0) {
                                    state_0_ = state_0;
                                }
                                return UnicodeDataModuleBuiltins.NormalizeNode.normalize(form, string, s1_.cachedForm, s1_.cachedNormalizer, s1_.equalNode, s1_.toJavaStringNode, s1_.fromJavaStringNode);
                            }
                        }
                        Node inliningTarget__1 = null;
                        {
                            // Only forms with no normalizer set bit 1 and go to invalidForm.
                            if (UnicodeDataModuleBuiltins.getNormalizer(form) == null) {
                                inliningTarget__1 = this;
                                state_0 |= 0b10;
                                state_0_ = state_0;
                                return UnicodeDataModuleBuiltins.NormalizeNode.invalidForm(form, string, inliningTarget__1);
                            }
                        }
                    }
                }
                // Non-TruffleString arguments, or a valid form refused by a full chain, end here.
                throw new UnsupportedSpecializationException(this, null, new Object[] {formObj, stringObj});
            }

            /**
             * One normalize cache entry; DenyReplace keeps the node from being replaced in the
             * tree, so the chain stays as built.
             */
            @GeneratedBy(UnicodeDataModuleBuiltins.NormalizeNode.class)
            @DenyReplace
            private static final class NormalizeData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Next older entry, or null at the chain's end.
                 */
                @Child NormalizeData next_;
                /**
                 * Compilation-final, so the cached form and normalizer are constants in compiled
                 * code.
                 */
                @CompilerDirectives.CompilationFinal TruffleString cachedForm;
                @CompilerDirectives.CompilationFinal Normalizer2 cachedNormalizer;
                @Child TruffleString.EqualNode equalNode;
                /**
                 * Converts the input string to a Java string for the normalizer.
                 */
                @Child TruffleString.ToJavaStringNode toJavaStringNode;
                /**
                 * Converts the normalizer's Java string result back to a TruffleString.
                 */
                @Child TruffleString.FromJavaStringNode fromJavaStringNode;

                NormalizeData(NormalizeData next_) {
                    this.next_ = next_;
                }
            }
        }

        /**
         * Only zero arguments are accepted.
         */
        @Override
        public UnicodeDataModuleBuiltins.NormalizeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<UnicodeDataModuleBuiltins.NormalizeNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.NormalizeNode.class;
        }

        /**
         * Two execute arguments: the form and the string.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
    Node.class,
    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
    List.of());
        }

        static NodeFactory<UnicodeDataModuleBuiltins.NormalizeNode> getInstance() {
            return NORMALIZE_NODE_FACTORY_INSTANCE;
        }

        /**
         * New node per call, never null.
         */
        @NeverDefault
        public static UnicodeDataModuleBuiltins.NormalizeNode create() {
            return new NormalizeNodeGen();
        }

    }

}
