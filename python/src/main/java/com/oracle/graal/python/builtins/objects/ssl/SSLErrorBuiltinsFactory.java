/*
 * Builds the node factories for six SSL error builtins (init, reason, lib, verify code, verify
 * message and str), and getFactories hands all six out as one list. The first five nodes take
 * their inputs from ReadArgumentNode children. On the first call, each of those nodes creates a
 * helper node, adopts it with insert, publishes it behind a fence and then sets bit 0 of state_0_.
 * Later calls check that bit and the helper, then go straight to the init or generic method
 * inherited from SSLErrorBuiltins. The str node keeps two helper nodes inside its own fields and
 * always calls str directly. Input of the wrong type ends in UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.objects.ssl;

import com.oracle.graal.python.builtins.objects.exception.BaseExceptionAttrNode;
import com.oracle.graal.python.builtins.objects.exception.BaseExceptionAttrNodeGen;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory;
import com.oracle.graal.python.builtins.objects.exception.OsErrorBuiltins;
import com.oracle.graal.python.builtins.objects.exception.PBaseException;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNode;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(SSLErrorBuiltins.class)
public final class SSLErrorBuiltinsFactory {

    /**
     * The list order is fixed, with init first and str last, and each entry is the shared
     * singleton of its factory, so repeated calls hand out the same factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(SSLErrorInitNodeFactory.getInstance(), SSLErrorReasonNodeFactory.getInstance(),
                SSLErrorLibNodeFactory.getInstance(), SSLErrorVerifyCodeNodeFactory.getInstance(),
                SSLErrorVerifyMsgNodeFactory.getInstance(), StrNodeFactory.getInstance());
    }

    @GeneratedBy(SSLErrorBuiltins.SSLErrorInitNode.class)
    public static final class SSLErrorInitNodeFactory implements NodeFactory<SSLErrorBuiltins.SSLErrorInitNode> {

        @Override
        public SSLErrorBuiltins.SSLErrorInitNode createNode(Object... arguments) {
            // Exactly one construction argument is accepted, and it must be null or a
            // ReadArgumentNode array; a null array gives a node whose argument children are all
            // null. Calling createNode() with no arguments, or with two arrays, reaches the
            // IllegalArgumentException below.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<SSLErrorBuiltins.SSLErrorInitNode> getNodeClass() {
            return SSLErrorBuiltins.SSLErrorInitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three ReadArgumentNode children, in the order the execute methods evaluate them: the
            // exception itself, the positional argument array and the keyword array.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            // List.of cannot produce the nested generic type directly, so the raw cast is needed;
            // the single entry means one constructor shape, taking a ReadArgumentNode array.
            return (List)List.of(List.of(ReadArgumentNode[].class));
        }

        @NeverDefault
        public static SSLErrorBuiltins.SSLErrorInitNode create(ReadArgumentNode[] arguments) {
            // Marked NeverDefault because it always returns a fresh non-null node, so callers that
            // cache the result need no null check.
            return new SSLErrorBuiltinsFactory.SSLErrorInitNodeFactory.SSLErrorInitNodeGen(arguments);
        }

        public static NodeFactory<SSLErrorBuiltins.SSLErrorInitNode> getInstance() {
            return SSLErrorInitNodeFactory.INSTANCE;
        }

        /**
         * The factory holds no per-call state, so this single instance is shared by getFactories
         * and getInstance.
         */
        private static final SSLErrorInitNodeFactory INSTANCE = new SSLErrorInitNodeFactory();

        @GeneratedBy(SSLErrorBuiltins.SSLErrorInitNode.class)
        public static final class SSLErrorInitNodeGen extends SSLErrorBuiltins.SSLErrorInitNode {

            /**
             * Bit 0 records that the init path is active; CompilationFinal lets compiled code
             * treat the value as a constant and drop that code when it changes.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Null until the first successful specialization; written once under
             * executeAndSpecialize and read on every later call.
             */
            @Node.Child private OsErrorBuiltins.OSErrorInitNode initNode_;
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;

            private SSLErrorInitNodeGen(ReadArgumentNode[] arguments) {
                // Each reader is taken only if the array is long enough, so a short or null array
                // leaves the remaining children null rather than failing here.
                this.arguments0_ = arguments != null && 0 < arguments.length
                        ? arguments[0]
                        : null;
                this.arguments1_ = arguments != null && 1 < arguments.length
                        ? arguments[1]
                        : null;
                this.arguments2_ = arguments != null && 2 < arguments.length
                        ? arguments[2]
                        : null;
            }

            /**
             * Entry for callers that already hold typed values, so no type checks are needed here;
             * only the state bit and the cached helper decide between the fast path and
             * specialization.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, PBaseException selfArg, Object[] argsArg,
                    PKeyword[] kwargsArg) {
                int state_0 = state_0_;
                // The helper is also checked for null, so a reader that sees the bit before the
                // helper field never calls init with a null helper.
                if (state_0 != 0 /* is-active init(PBaseException, Object[], PKeyword[], OSErrorInitNode) */) {
                    OsErrorBuiltins.OSErrorInitNode initNode__ = this.initNode_;
                    if (initNode__ != null) {
                        return init(frameValue, selfArg, argsArg, kwargsArg, initNode__);
                    }
                }
                // The state is about to change, so compiled code that assumed the old state is
                // invalidated and the rest runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfArg, argsArg, kwargsArg);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // All three readers run first and in order 0, 1, 2, even when a later type check
                // fails; their values are then handed to executeAndSpecialize so no reader runs
                // twice.
                Object arg0Value_ = this.arguments0_.execute(frameValue);
                Object arg1Value_ = this.arguments1_.execute(frameValue);
                Object arg2Value_ = this.arguments2_.execute(frameValue);
                // For example, with the bit set, a PBaseException, an Object[] of length 2 and an
                // empty PKeyword[] pass all three checks and reach init; a String in the first
                // slot skips straight to specialization.
                if (state_0 != 0 /* is-active init(PBaseException, Object[], PKeyword[], OSErrorInitNode) */
                    && (arg0Value_ instanceof PBaseException)) {
                    PBaseException arg0Value = (PBaseException) arg0Value_;
                    if ((arg1Value_ instanceof Object[])) {
                        Object[] arg1Value = (Object[]) arg1Value_;
                        if ((arg2Value_ instanceof PKeyword[])) {
                            PKeyword[] arg2Value = (PKeyword[]) arg2Value_;
                            OsErrorBuiltins.OSErrorInitNode initNode__ = this.initNode_;
                            if (initNode__ != null) {
                                return init(frameValue, arg0Value, arg1Value, arg2Value, initNode__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value_, arg1Value_, arg2Value_);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value,
                    Object arg1Value, Object arg2Value) {
                // A local copy is updated and written back once, so the field changes in a single
                // store after the helper is in place.
                int state_0 = state_0_;
                // The checks nest in parameter order, and any one miss falls through to the
                // exception, so a node never becomes active for mixed types.
                if ((arg0Value instanceof PBaseException)) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    if ((arg1Value instanceof Object[])) {
                        Object[] arg1Value_ = (Object[]) arg1Value;
                        if ((arg2Value instanceof PKeyword[])) {
                            PKeyword[] arg2Value_ = (PKeyword[]) arg2Value;
                            // insert adopts the new OSErrorInitNode as a child of this node, which
                            // it needs in order to have a parent in the tree.
                            OsErrorBuiltins.OSErrorInitNode initNode__ = (OsErrorBuiltins.OSErrorInitNode) this.insert((OsErrorBuiltins.OSErrorInitNode.create()));
                            // Fails fast if the helper factory ever returned null; a null helper
                            // would look the same as the not-yet-initialized state checked in
                            // execute.
                            Objects.requireNonNull(initNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // The fence orders the stores, so the helper's construction and the
                            // initNode_ write become visible before the state bit that other
                            // threads read without a lock.
                            VarHandle.storeStoreFence();
                            this.initNode_ = initNode__;
                            // 0b1 is the only state bit this node uses, so any non-zero state_0_
                            // means the init path is active.
                            state_0 = state_0 | 0b1 /* add-active init(PBaseException, Object[], PKeyword[], OSErrorInitNode) */;
                            state_0_ = state_0;
                            // The first call is served right away with the helper just created, so
                            // the call that triggers specialization still gets its result.
                            return init(frameValue, arg0Value_, arg1Value_, arg2Value_, initNode__);
                        }
                    }
                }
                // The exception records the three reader children and the values they produced, so
                // an error message can show which argument had the wrong type.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arg0Value, arg1Value, arg2Value);
            }

        }
    }

    /**
     * Factory for the reason builtin: the same construction rules as the init factory, but the
     * node takes two inputs, and only the first has a required type.
     */
    @GeneratedBy(SSLErrorBuiltins.SSLErrorReasonNode.class)
    public static final class SSLErrorReasonNodeFactory implements NodeFactory<SSLErrorBuiltins.SSLErrorReasonNode> {

        @Override
        public SSLErrorBuiltins.SSLErrorReasonNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<SSLErrorBuiltins.SSLErrorReasonNode> getNodeClass() {
            return SSLErrorBuiltins.SSLErrorReasonNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two readers: the exception and a second value that is passed through unchecked.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return (List)List.of(List.of(ReadArgumentNode[].class));
        }

        @NeverDefault
        public static SSLErrorBuiltins.SSLErrorReasonNode create(ReadArgumentNode[] arguments) {
            // Always returns a new node; no state is shared between the nodes this factory
            // creates.
            return new SSLErrorBuiltinsFactory.SSLErrorReasonNodeFactory.SSLErrorReasonNodeGen(arguments);
        }

        public static NodeFactory<SSLErrorBuiltins.SSLErrorReasonNode> getInstance() {
            return SSLErrorReasonNodeFactory.INSTANCE;
        }

        private static final SSLErrorReasonNodeFactory INSTANCE = new SSLErrorReasonNodeFactory();

        @GeneratedBy(SSLErrorBuiltins.SSLErrorReasonNode.class)
        public static final class SSLErrorReasonNodeGen extends SSLErrorBuiltins.SSLErrorReasonNode {

            /**
             * Only bit 0 is used; it is set after attrNode_ has been stored.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * The attribute helper passed to generic; null until the first call on a
             * PBaseException.
             */
            @Node.Child private BaseExceptionAttrNode attrNode_;
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            /**
             * A missing second reader stays null, just as with the init node's readers.
             */
            private SSLErrorReasonNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length
                        ? arguments[0]
                        : null;
                this.arguments1_ = arguments != null && 1 < arguments.length
                        ? arguments[1]
                        : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arg0Value_ = this.arguments0_.execute(frameValue);
                Object arg1Value_ = this.arguments1_.execute(frameValue);
                // Only the first value is type-checked; the second may be any object, including
                // null, and goes to generic unchanged.
                if (state_0 != 0 /* is-active generic(PBaseException, Object, BaseExceptionAttrNode) */
                    && (arg0Value_ instanceof PBaseException)) {
                    PBaseException arg0Value = (PBaseException) arg0Value_;
                    BaseExceptionAttrNode attrNode__ = this.attrNode_;
                    if (attrNode__ != null) {
                        // A non-PBaseException first value, even with the bit set, falls through
                        // to executeAndSpecialize, which then throws.
                        return generic(arg0Value, arg1Value_, attrNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value_, arg1Value_);
            }

            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((arg0Value instanceof PBaseException)) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    // BaseExceptionAttrNodeGen.create builds the helper, and insert makes it a
                    // child of this node before it is published.
                    BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) this.insert((BaseExceptionAttrNodeGen.create()));
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Same ordering rule as in the init node: the helper store must be visible
                    // before the state bit.
                    VarHandle.storeStoreFence();
                    this.attrNode_ = attrNode__;
                    state_0 = state_0 | 0b1 /* add-active generic(PBaseException, Object, BaseExceptionAttrNode) */;
                    state_0_ = state_0;
                    return generic(arg0Value_, arg1Value, attrNode__);
                }
                // Only the first value's type can cause this throw, since the second is never
                // checked.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for the lib builtin, following the same single-array construction contract as the
     * reason factory.
     */
    @GeneratedBy(SSLErrorBuiltins.SSLErrorLibNode.class)
    public static final class SSLErrorLibNodeFactory implements NodeFactory<SSLErrorBuiltins.SSLErrorLibNode> {

        @Override
        public SSLErrorBuiltins.SSLErrorLibNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<SSLErrorBuiltins.SSLErrorLibNode> getNodeClass() {
            return SSLErrorBuiltins.SSLErrorLibNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The exception reader comes first, then the reader for the unchecked second value.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return (List)List.of(List.of(ReadArgumentNode[].class));
        }

        @NeverDefault
        public static SSLErrorBuiltins.SSLErrorLibNode create(ReadArgumentNode[] arguments) {
            return new SSLErrorBuiltinsFactory.SSLErrorLibNodeFactory.SSLErrorLibNodeGen(arguments);
        }

        public static NodeFactory<SSLErrorBuiltins.SSLErrorLibNode> getInstance() {
            return SSLErrorLibNodeFactory.INSTANCE;
        }

        /**
         * Stateless singleton returned by getInstance and listed by getFactories.
         */
        private static final SSLErrorLibNodeFactory INSTANCE = new SSLErrorLibNodeFactory();

        @GeneratedBy(SSLErrorBuiltins.SSLErrorLibNode.class)
        public static final class SSLErrorLibNodeGen extends SSLErrorBuiltins.SSLErrorLibNode {

            /**
             * Bit 0 of this int is the only flag; zero means the next call runs
             * executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Cached attribute helper; each node instance creates its own on first use.
             */
            @Node.Child private BaseExceptionAttrNode attrNode_;
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            private SSLErrorLibNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length
                        ? arguments[0]
                        : null;
                this.arguments1_ = arguments != null && 1 < arguments.length
                        ? arguments[1]
                        : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arg0Value_ = this.arguments0_.execute(frameValue);
                Object arg1Value_ = this.arguments1_.execute(frameValue);
                // Example: after one call with a PBaseException, state_0_ is 1 and attrNode_ is
                // set, so every later PBaseException call goes directly to generic with the same
                // helper.
                if (state_0 != 0 /* is-active generic(PBaseException, Object, BaseExceptionAttrNode) */
                    && (arg0Value_ instanceof PBaseException)) {
                    PBaseException arg0Value = (PBaseException) arg0Value_;
                    BaseExceptionAttrNode attrNode__ = this.attrNode_;
                    if (attrNode__ != null) {
                        return generic(arg0Value, arg1Value_, attrNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value_, arg1Value_);
            }

            /**
             * Reached on the first call, or when the first value is not a PBaseException; in that
             * second case the type check fails again and the call ends in the exception.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((arg0Value instanceof PBaseException)) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    // The helper is created only once per node, because later calls with a valid
                    // exception never get back here.
                    BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) this.insert((BaseExceptionAttrNodeGen.create()));
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the helper before the bit, as the other nodes in this class do.
                    VarHandle.storeStoreFence();
                    this.attrNode_ = attrNode__;
                    state_0 = state_0 | 0b1 /* add-active generic(PBaseException, Object, BaseExceptionAttrNode) */;
                    state_0_ = state_0;
                    return generic(arg0Value_, arg1Value, attrNode__);
                }
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for the verify code builtin; it creates nodes with the same two-reader, one-helper
     * layout as the lib factory.
     */
    @GeneratedBy(SSLErrorBuiltins.SSLErrorVerifyCodeNode.class)
    public static final class SSLErrorVerifyCodeNodeFactory implements NodeFactory<SSLErrorBuiltins.SSLErrorVerifyCodeNode> {

        @Override
        public SSLErrorBuiltins.SSLErrorVerifyCodeNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<SSLErrorBuiltins.SSLErrorVerifyCodeNode> getNodeClass() {
            return SSLErrorBuiltins.SSLErrorVerifyCodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature, taking a ReadArgumentNode array; createNode rejects every other
            // argument shape.
            return (List)List.of(List.of(ReadArgumentNode[].class));
        }

        @NeverDefault
        public static SSLErrorBuiltins.SSLErrorVerifyCodeNode create(ReadArgumentNode[] arguments) {
            return new SSLErrorBuiltinsFactory.SSLErrorVerifyCodeNodeFactory.SSLErrorVerifyCodeNodeGen(arguments);
        }

        public static NodeFactory<SSLErrorBuiltins.SSLErrorVerifyCodeNode> getInstance() {
            return SSLErrorVerifyCodeNodeFactory.INSTANCE;
        }

        private static final SSLErrorVerifyCodeNodeFactory INSTANCE = new SSLErrorVerifyCodeNodeFactory();

        @GeneratedBy(SSLErrorBuiltins.SSLErrorVerifyCodeNode.class)
        public static final class SSLErrorVerifyCodeNodeGen extends SSLErrorBuiltins.SSLErrorVerifyCodeNode {

            /**
             * Starts at zero, and the specialization step sets bit 0.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Becomes non-null in executeAndSpecialize before the state bit is set, and stays
             * non-null from then on.
             */
            @Node.Child private BaseExceptionAttrNode attrNode_;
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            private SSLErrorVerifyCodeNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length
                        ? arguments[0]
                        : null;
                this.arguments1_ = arguments != null && 1 < arguments.length
                        ? arguments[1]
                        : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arg0Value_ = this.arguments0_.execute(frameValue);
                Object arg1Value_ = this.arguments1_.execute(frameValue);
                // Both readers have already run at this point, so a failed check still leaves
                // their side effects in place.
                if (state_0 != 0 /* is-active generic(PBaseException, Object, BaseExceptionAttrNode) */
                    && (arg0Value_ instanceof PBaseException)) {
                    PBaseException arg0Value = (PBaseException) arg0Value_;
                    BaseExceptionAttrNode attrNode__ = this.attrNode_;
                    if (attrNode__ != null) {
                        // generic takes the exception, the raw second value and the cached helper;
                        // the second value is never converted here.
                        return generic(arg0Value, arg1Value_, attrNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value_, arg1Value_);
            }

            /**
             * state_0 is read into a local so the new bit is combined with any existing bits
             * before the single write back.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((arg0Value instanceof PBaseException)) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    // insert adopts the new helper as a child of this node; it is then checked for
                    // null and published before use.
                    BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) this.insert((BaseExceptionAttrNodeGen.create()));
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_ = attrNode__;
                    state_0 = state_0 | 0b1 /* add-active generic(PBaseException, Object, BaseExceptionAttrNode) */;
                    state_0_ = state_0;
                    return generic(arg0Value_, arg1Value, attrNode__);
                }
                // The exception carries both readers and their values, matching the two-entry
                // execution signature.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for the verify message builtin; its node matches the verify code node except that it
     * calls its own generic.
     */
    @GeneratedBy(SSLErrorBuiltins.SSLErrorVerifyMsgNode.class)
    public static final class SSLErrorVerifyMsgNodeFactory implements NodeFactory<SSLErrorBuiltins.SSLErrorVerifyMsgNode> {

        @Override
        public SSLErrorBuiltins.SSLErrorVerifyMsgNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<SSLErrorBuiltins.SSLErrorVerifyMsgNode> getNodeClass() {
            return SSLErrorBuiltins.SSLErrorVerifyMsgNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            // The raw cast reshapes the nested list to the declared return type; the content is
            // one signature taking a ReadArgumentNode array.
            return (List)List.of(List.of(ReadArgumentNode[].class));
        }

        @NeverDefault
        public static SSLErrorBuiltins.SSLErrorVerifyMsgNode create(ReadArgumentNode[] arguments) {
            return new SSLErrorBuiltinsFactory.SSLErrorVerifyMsgNodeFactory.SSLErrorVerifyMsgNodeGen(arguments);
        }

        public static NodeFactory<SSLErrorBuiltins.SSLErrorVerifyMsgNode> getInstance() {
            return SSLErrorVerifyMsgNodeFactory.INSTANCE;
        }

        private static final SSLErrorVerifyMsgNodeFactory INSTANCE = new SSLErrorVerifyMsgNodeFactory();

        @GeneratedBy(SSLErrorBuiltins.SSLErrorVerifyMsgNode.class)
        public static final class SSLErrorVerifyMsgNodeGen extends SSLErrorBuiltins.SSLErrorVerifyMsgNode {

            /**
             * The same one-bit scheme as the other attribute nodes in this class.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * One helper per node instance, created the first time a PBaseException arrives.
             */
            @Node.Child private BaseExceptionAttrNode attrNode_;
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            private SSLErrorVerifyMsgNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length
                        ? arguments[0]
                        : null;
                this.arguments1_ = arguments != null && 1 < arguments.length
                        ? arguments[1]
                        : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arg0Value_ = this.arguments0_.execute(frameValue);
                Object arg1Value_ = this.arguments1_.execute(frameValue);
                // A null first value fails the instanceof check and takes the specialization path,
                // which throws.
                if (state_0 != 0 /* is-active generic(PBaseException, Object, BaseExceptionAttrNode) */
                    && (arg0Value_ instanceof PBaseException)) {
                    PBaseException arg0Value = (PBaseException) arg0Value_;
                    BaseExceptionAttrNode attrNode__ = this.attrNode_;
                    if (attrNode__ != null) {
                        return generic(arg0Value, arg1Value_, attrNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value_, arg1Value_);
            }

            /**
             * The only place attrNode_ and state_0_ are written in this node.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((arg0Value instanceof PBaseException)) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) this.insert((BaseExceptionAttrNodeGen.create()));
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence keeps another thread from seeing the bit before the helper's own
                    // fields are visible.
                    VarHandle.storeStoreFence();
                    this.attrNode_ = attrNode__;
                    state_0 = state_0 | 0b1 /* add-active generic(PBaseException, Object, BaseExceptionAttrNode) */;
                    state_0_ = state_0;
                    return generic(arg0Value_, arg1Value, attrNode__);
                }
                // Thrown for any first value that is not a PBaseException, whatever the second
                // value is.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Package-private, unlike the other factories, and the only one whose node takes no
     * construction arguments.
     */
    @GeneratedBy(SSLErrorBuiltins.StrNode.class)
    static final class StrNodeFactory implements NodeFactory<SSLErrorBuiltins.StrNode> {

        @Override
        public SSLErrorBuiltins.StrNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; passing anything else, even a single null,
            // throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<SSLErrorBuiltins.StrNode> getNodeClass() {
            return SSLErrorBuiltins.StrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry with the general Node class, instead of argument readers, because the
            // value is supplied directly to execute.
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            // The single signature is the empty list, matching the no-argument create below.
            return (List)List.of(List.of());
        }

        @NeverDefault
        public static SSLErrorBuiltins.StrNode create() {
            return new SSLErrorBuiltinsFactory.StrNodeFactory.StrNodeGen();
        }

        static NodeFactory<SSLErrorBuiltins.StrNode> getInstance() {
            return StrNodeFactory.INSTANCE;
        }

        private static final StrNodeFactory INSTANCE = new StrNodeFactory();

        @GeneratedBy(SSLErrorBuiltins.StrNode.class)
        static final class StrNodeGen extends SSLErrorBuiltins.StrNode {

            /**
             * One int field holds the state of both inlined helpers, and this handle, found by the
             * name state_0_, is the single way they reach it.
             */
            private static final InlineSupport.StateField STATE_0_StrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The str helper lives inside this node rather than as a separate child: subUpdater(0,
             * 4) gives it bits 0 to 3 of state_0_, and its two node references are the strNode__
             * fields, found by name. Renaming those fields breaks this lookup when the class is
             * loaded.
             */
            private static final PyObjectStrAsObjectNode INLINED_STR_NODE_ = PyObjectStrAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsObjectNode.class, STATE_0_StrNode_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strNode__field1_", TruffleString.FromLongNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strNode__field2_", Node.class)));
            /**
             * subUpdater(4, 7) gives the argument helper seven bits starting at bit 4, i.e. bits 4
             * to 10, so its bits never overlap the str helper's; its four references are the
             * getArgsNode__ fields.
             */
            private static final ExceptionNodes.GetArgsNode INLINED_GET_ARGS_NODE_ = ExceptionNodesFactory.GetArgsNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetArgsNode.class, STATE_0_StrNode_UPDATER.subUpdater(4, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field1_", TruffleString.FromJavaStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field3_", InteropLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field4_", TruffleString.SwitchEncodingNode.class)));

            /**
             * The inlined helpers read and write this field through the handle rather than by
             * ordinary assignment.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Written only by the inlined str helper through its reference field.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromLongNode strNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node strNode__field2_;
            /**
             * This and the next three fields belong only to the inlined argument helper; code in
             * this class never assigns them directly.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromJavaStringNode getArgsNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getArgsNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary getArgsNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode getArgsNode__field4_;

            private StrNodeGen() {
            }

            /**
             * There is no state check here: every PBaseException goes straight to str, and the
             * inlined helpers handle their own setup in the shared fields.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object obj) {
                if ((obj instanceof PBaseException)) {
                    PBaseException obj_ = (PBaseException) obj;
                    // The helpers keep their state in this node's fields, so this node is passed
                    // as the inlining target they read and write.
                    Node inliningTarget = this;
                    return str(frameValue, obj_, inliningTarget, INLINED_STR_NODE_, INLINED_GET_ARGS_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The children array is null because obj comes from the caller rather than from an
                // argument-reader child.
                throw new UnsupportedSpecializationException(this, null, obj);
            }

        }
    }
}
