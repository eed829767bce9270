/*
 * Builds the runtime nodes behind several sys module builtins: interning a string, checking
 * whether a string is interned, reporting GIL status, giving the default encoding, reporting
 * reference counts and measuring object sizes. Each builtin has a singleton factory that checks
 * the creation arguments and constructs a node subclass, and each node's execute passes its
 * arguments to a static method of the matching builtin class. Nodes with several cases keep an int
 * state word. Its low bits record which cases are active, and its higher bits are lent to inlined
 * helper nodes. A first call of a case takes a slow path that sets its bit and caches any helper
 * node, and later calls check the bits and dispatch directly.
 */
package com.oracle.graal.python.builtins.modules;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.LookupAndCallUnaryNode;
import com.oracle.graal.python.runtime.PythonContext;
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

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Node factories for the sys module's builtins, among them intern, interned-check, GIL status,
 * default encoding, refcount and sizeof.
 */
@GeneratedBy(SysModuleBuiltins.class)
public final class SysModuleBuiltinsFactory {

    /**
     * Factory for the intern builtin, whose node takes one argument and has two cases: string-like
     * values and everything else.
     */
    @GeneratedBy(SysModuleBuiltins.InternNode.class)
    public static final class InternNodeFactory implements NodeFactory<SysModuleBuiltins.InternNode> {

        /**
         * Single shared factory handed out by getInstance; the private constructor keeps it the
         * only instance.
         */
        private static final InternNodeFactory INTERN_NODE_FACTORY_INSTANCE = new InternNodeFactory();

        @GeneratedBy(SysModuleBuiltins.InternNode.class)
        public static final class InternNodeGen extends SysModuleBuiltins.InternNode {

            /**
             * Handle onto state_0_ through which the inlined helpers read and write their own bit
             * ranges without separate fields.
             */
            private static final InlineSupport.StateField STATE_0_InternNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * String interning helper stored inside state_0_ bits 2 to 4 (offset 2, width 3), so
             * it must never overlap the case bits 0 and 1.
             */
            private static final StringNodes.InternStringNode INLINED_P_STRING_INTERN_NODE_ = StringNodesFactory.InternStringNodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.InternStringNode.class, STATE_0_InternNode_UPDATER.subUpdater(2, 3)));
            /**
             * Raise helper using bit 5 of state_0_, right after the interning helper's range.
             */
            private static final PRaiseNode INLINED_P_STRING_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_InternNode_UPDATER.subUpdater(5, 1)));

            /**
             * Bit 0 set means the string case has run, bit 1 means the other-values case has run;
             * bits 2 to 5 belong to the inlined helpers. It is compilation-final, so compiled code
             * treats it as constant and must be invalidated before it changes.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private InternNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Read the state once so both checks below see the same value, even if another
                // call updates the field meanwhile.
                int state_0 = state_0_;
                // If neither case bit is set this is the first call, and it falls straight through
                // to specialization.
                if ((state_0 & 0b11) != 0) {
                    // A value counts as string-like if it is a Python string object or a raw
                    // TruffleString; both go to doPString together with the inlined intern and
                    // raise helpers.
                    if ((state_0 & 0b1) != 0 && (PGuards.isPString(arg0Value) || PGuards.isTruffleString(arg0Value))) {
                        Node inliningTarget = this;
                        return SysModuleBuiltins.InternNode.doPString(arg0Value, inliningTarget, INLINED_P_STRING_INTERN_NODE_, INLINED_P_STRING_RAISE_NODE_);
                    } else if ((state_0 & 0b10) != 0 && fallbackGuard_(state_0, arg0Value)) {
                        Node inliningTarget1 = this;
                        return SysModuleBuiltins.InternNode.doOthers(arg0Value, inliningTarget1);
                    }
                }
                // Reaching here means the active cases do not cover this argument. Compiled code
                // is dropped before state_0_ changes, because that code assumed the old value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Returns false only when the string case is not yet active and the argument is
             * string-like. Example: a first call with an int sets state to 0b10; a later call with
             * a str fails this guard, goes to executeAndSpecialize, and the state becomes 0b11,
             * after which both cases dispatch from execute.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value) {
                if ((state_0 & 0b1) == 0 && (PGuards.isPString(arg0Value) || PGuards.isTruffleString(arg0Value))) {
                    return false;
                }
                return true;
            }

            /**
             * Chooses the case for this argument, records its bit in state_0_ and runs it; bits
             * already set are kept by OR-ing, so cases accumulate and are never removed.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                // Same string-like test as in execute, so the bit set here matches the guard later
                // calls check.
                if (PGuards.isPString(arg0Value) || PGuards.isTruffleString(arg0Value)) {
                    inliningTarget = this;
                    {
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return SysModuleBuiltins.InternNode.doPString(arg0Value, inliningTarget, INLINED_P_STRING_INTERN_NODE_, INLINED_P_STRING_RAISE_NODE_);
                    }
                } else {
                    // Any value that is not string-like takes the other-values case; no argument
                    // is rejected.
                    Node inliningTarget1 = null;
                    {
                        inliningTarget1 = this;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return SysModuleBuiltins.InternNode.doOthers(arg0Value, inliningTarget1);
                    }
                }
            }
        }

        private InternNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.InternNode> getNodeClass() {
            return SysModuleBuiltins.InternNode.class;
        }

        /**
         * Intern nodes take no construction arguments; any non-empty argument array is rejected.
         */
        @Override
        public SysModuleBuiltins.InternNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * One Node entry per argument passed to execute, here the single value to intern.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single constructor shape with no parameters.
            return List.of(List.of());
        }

        public static NodeFactory<SysModuleBuiltins.InternNode> getInstance() {
            return INTERN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.InternNode create() {
            return new InternNodeGen();
        }
    }

    /**
     * Factory for the interned-check builtin; its node has one path and relies entirely on inlined
     * helpers.
     */
    @GeneratedBy(SysModuleBuiltins.IsInternedNode.class)
    public static final class IsInternedNodeFactory implements NodeFactory<SysModuleBuiltins.IsInternedNode> {

        private static final IsInternedNodeFactory IS_INTERNED_NODE_FACTORY_INSTANCE = new IsInternedNodeFactory();

        @GeneratedBy(SysModuleBuiltins.IsInternedNode.class)
        public static final class IsInternedNodeGen extends SysModuleBuiltins.IsInternedNode {

            /**
             * Handle through which the inlined helpers share state_0_; this node keeps no case
             * bits of its own.
             */
            private static final InlineSupport.StateField STATE_0_IsInternedNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Unicode check helper using bits 0 to 3 of state_0_ plus the child field
             * check__field1_ for the node reference it keeps.
             */
            private static final PyUnicodeCheckNode INLINED_CHECK_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, STATE_0_IsInternedNode_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "check__field1_", Node.class)));
            /**
             * Interned-string lookup helper in bits 4 to 6, right after the unicode check's range.
             */
            private static final StringNodes.IsInternedStringNode INLINED_IS_INTERNED_NODE_ = StringNodesFactory.IsInternedStringNodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.IsInternedStringNode.class, STATE_0_IsInternedNode_UPDATER.subUpdater(4, 3)));
            /**
             * Raise helper in bit 7, passed to doString for its error path.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_IsInternedNode_UPDATER.subUpdater(7, 1)));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Storage that the inlined unicode check reaches through its reference field; marked
             * as a child so the helper node it holds is adopted into this node's tree.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node check__field1_;

            private IsInternedNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // There is no specialization step: each call goes straight to doString, with this
                // node as the anchor for the inlined helpers.
                Node inliningTarget = this;
                return SysModuleBuiltins.IsInternedNode.doString(arg0Value, inliningTarget, INLINED_CHECK_, INLINED_IS_INTERNED_NODE_, INLINED_RAISE_NODE_);
            }
        }

        private IsInternedNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.IsInternedNode> getNodeClass() {
            return SysModuleBuiltins.IsInternedNode.class;
        }

        @Override
        public SysModuleBuiltins.IsInternedNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<SysModuleBuiltins.IsInternedNode> getInstance() {
            return IS_INTERNED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.IsInternedNode create() {
            return new IsInternedNodeGen();
        }
    }

    /**
     * Factory for the GIL status builtin, which reads no arguments.
     */
    @GeneratedBy(SysModuleBuiltins.IsGilEnabledNode.class)
    public static final class IsGilEnabledNodeFactory implements NodeFactory<SysModuleBuiltins.IsGilEnabledNode> {

        private static final IsGilEnabledNodeFactory IS_GIL_ENABLED_NODE_FACTORY_INSTANCE = new IsGilEnabledNodeFactory();

        @GeneratedBy(SysModuleBuiltins.IsGilEnabledNode.class)
        public static final class IsGilEnabledNodeGen extends SysModuleBuiltins.IsGilEnabledNode {

            /**
             * The argument reader array is accepted to match the factory signature but is not
             * stored.
             */
            private IsGilEnabledNodeGen(ReadArgumentNode[] arguments) {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Returns whatever the static isGilEnabled reports; no state or cache is involved.
                return SysModuleBuiltins.IsGilEnabledNode.isGilEnabled();
            }
        }

        private IsGilEnabledNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.IsGilEnabledNode> getNodeClass() {
            return SysModuleBuiltins.IsGilEnabledNode.class;
        }

        @Override
        public SysModuleBuiltins.IsGilEnabledNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either a ReadArgumentNode array or null; a null
            // passes the cast and reaches create unchanged.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Empty because execute takes only the frame and no evaluated arguments.
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only constructor shape takes a ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        public static NodeFactory<SysModuleBuiltins.IsGilEnabledNode> getInstance() {
            return IS_GIL_ENABLED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.IsGilEnabledNode create(ReadArgumentNode[] argumentNodes) {
            return new IsGilEnabledNodeGen(argumentNodes);
        }
    }

    /**
     * Factory for the default encoding builtin, whose node lazily caches one string conversion
     * helper.
     */
    @GeneratedBy(SysModuleBuiltins.GetDefaultEncodingNode.class)
    public static final class GetDefaultEncodingNodeFactory implements NodeFactory<SysModuleBuiltins.GetDefaultEncodingNode> {

        private static final GetDefaultEncodingNodeFactory GET_DEFAULT_ENCODING_NODE_FACTORY_INSTANCE = new GetDefaultEncodingNodeFactory();

        @GeneratedBy(SysModuleBuiltins.GetDefaultEncodingNode.class)
        public static final class GetDefaultEncodingNodeGen extends SysModuleBuiltins.GetDefaultEncodingNode {

            /**
             * Bit 0 is set once fromJavaStringNode_ has been created and stored.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Cached converter from a Java string to a TruffleString; null until the first
             * execute.
             */
            @Node.Child private TruffleString.FromJavaStringNode fromJavaStringNode_;

            private GetDefaultEncodingNodeGen(ReadArgumentNode[] arguments) {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // The cached helper is used only when both the state bit and the field say it
                // exists; otherwise the call goes through specialization.
                if (state_0 != 0) {
                    TruffleString.FromJavaStringNode fromJavaStringNode__ = fromJavaStringNode_;
                    if (fromJavaStringNode__ != null) {
                        return SysModuleBuiltins.GetDefaultEncodingNode.getFileSystemEncoding(fromJavaStringNode__);
                    }
                }
                // Compiled code assumed no helper existed, so it is invalidated before the helper
                // and state are written.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize();
            }

            private TruffleString executeAndSpecialize() {
                int state_0 = state_0_;
                {
                    // insert adopts the new helper as a child of this node so it belongs to the
                    // node tree.
                    TruffleString.FromJavaStringNode fromJavaStringNode__ = (TruffleString.FromJavaStringNode) insert(TruffleString.FromJavaStringNode.create());
                    // The cache must not hold null, because null in fromJavaStringNode_ is what
                    // marks it as not yet created.
                    Objects.requireNonNull(fromJavaStringNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Keeps the helper's construction writes ordered before the field write, so a
                    // thread that sees the reference also sees a fully built node.
                    VarHandle.storeStoreFence();
                    fromJavaStringNode_ = fromJavaStringNode__;
                    // Set only after the field is stored, so a reader that sees bit 0 finds the
                    // helper in place.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return SysModuleBuiltins.GetDefaultEncodingNode.getFileSystemEncoding(fromJavaStringNode__);
                }
            }
        }

        private GetDefaultEncodingNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.GetDefaultEncodingNode> getNodeClass() {
            return SysModuleBuiltins.GetDefaultEncodingNode.class;
        }

        @Override
        public SysModuleBuiltins.GetDefaultEncodingNode createNode(Object... arguments) {
            // Same argument rule as the GIL factory: one ReadArgumentNode array, or null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        public static NodeFactory<SysModuleBuiltins.GetDefaultEncodingNode> getInstance() {
            return GET_DEFAULT_ENCODING_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.GetDefaultEncodingNode create(ReadArgumentNode[] argumentNodes) {
            return new GetDefaultEncodingNodeGen(argumentNodes);
        }
    }

    /**
     * Factory for the reference count builtin, whose node takes one argument and has no cached
     * state.
     */
    @GeneratedBy(SysModuleBuiltins.GetrefcountNode.class)
    public static final class GetrefcountNodeFactory implements NodeFactory<SysModuleBuiltins.GetrefcountNode> {

        private static final GetrefcountNodeFactory GETREFCOUNT_NODE_FACTORY_INSTANCE = new GetrefcountNodeFactory();

        @GeneratedBy(SysModuleBuiltins.GetrefcountNode.class)
        public static final class GetrefcountNodeGen extends SysModuleBuiltins.GetrefcountNode {

            private GetrefcountNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Looks up the current Python context on each call and passes it with the argument
                // to doGeneric.
                PythonContext context__ = PythonContext.get(this);
                return SysModuleBuiltins.GetrefcountNode.doGeneric(arg0Value, context__);
            }
        }

        private GetrefcountNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.GetrefcountNode> getNodeClass() {
            return SysModuleBuiltins.GetrefcountNode.class;
        }

        @Override
        public SysModuleBuiltins.GetrefcountNode createNode(Object... arguments) {
            // No construction arguments are accepted.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry for the single object whose reference count is asked for.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<SysModuleBuiltins.GetrefcountNode> getInstance() {
            return GETREFCOUNT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.GetrefcountNode create() {
            return new GetrefcountNodeGen();
        }
    }

    /**
     * Factory for the size-of builtin, whose node takes an object plus an optional default value
     * and has two cases, one for an omitted default and one for a supplied one.
     */
    @GeneratedBy(SysModuleBuiltins.GetsizeofNode.class)
    public static final class GetsizeofNodeFactory implements NodeFactory<SysModuleBuiltins.GetsizeofNode> {

        private static final GetsizeofNodeFactory GETSIZEOF_NODE_FACTORY_INSTANCE = new GetsizeofNodeFactory();

        @GeneratedBy(SysModuleBuiltins.GetsizeofNode.class)
        public static final class GetsizeofNodeGen extends SysModuleBuiltins.GetsizeofNode {

            /**
             * Handle through which the inlined size conversion and raise helpers share state_0_
             * with the case bits.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Size conversion helper in bits 2 to 6 of state_0_, with its node reference kept in
             * asSizeNode_field1_.
             */
            private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asSizeNode_field1_", Node.class)));
            /**
             * Raise helper in bit 7, the last bit used by this node.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_UPDATER.subUpdater(7, 1)));
            /**
             * Bit 0 means the omitted-default case is active, bit 1 the supplied-default case;
             * bits 2 to 7 belong to the inlined helpers. Both case bits may be set at once.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node asSizeNode_field1_;
            /**
             * Size-of lookup node for the omitted-default case, built by createWithError.
             */
            @Node.Child private LookupAndCallUnaryNode generic0_callSizeofNode_;
            /**
             * Size-of lookup node for the supplied-default case, built by createWithoutError; each
             * case keeps its own node, so they are never shared.
             */
            @Node.Child private LookupAndCallUnaryNode generic1_callSizeofNode_;

            private GetsizeofNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    // The omitted-default case needs the second argument to be a PNone that is the
                    // no-value marker, and its cached lookup node to be present.
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof PNone arg1Value1) {
                        LookupAndCallUnaryNode callSizeofNode = this.generic0_callSizeofNode_;
                        if (callSizeofNode != null && PGuards.isNoValue(arg1Value1)) {
                            Node inliningTarget = this;
                            return doGeneric(frameValue, arg0Value, arg1Value1, inliningTarget, INLINED_AS_SIZE_NODE, callSizeofNode, INLINED_RAISE_NODE);
                        }
                    }
                    // Checked separately rather than as an else, so a call the first case does not
                    // match can still use the second case.
                    if ((state_0 & 0b10) != 0) {
                        LookupAndCallUnaryNode callSizeofNode1 = this.generic1_callSizeofNode_;
                        // Any second argument that is not the no-value marker counts as a supplied
                        // default, including other PNone values.
                        if (callSizeofNode1 != null && !PGuards.isNoValue(arg1Value)) {
                            Node inliningTarget1 = this;
                            return doGeneric(frameValue, arg0Value, arg1Value, inliningTarget1, INLINED_AS_SIZE_NODE, callSizeofNode1, INLINED_RAISE_NODE);
                        }
                    }
                }
                // No active case matched, so compiled code is dropped before new state is written.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Decides the case from the second argument, creates and caches that case's lookup
             * node, sets its bit and runs doGeneric. Example: getsizeof(x) sets bit 0 and caches
             * the createWithError node; a later getsizeof(x, 0) adds bit 1 and caches the
             * createWithoutError node, giving state 0b11.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                if (arg1Value instanceof PNone arg1Value1 && PGuards.isNoValue(arg1Value1)) {
                    inliningTarget = this;
                    {
                        // The lookup node for this case comes from createWithError; insert adopts
                        // it into the tree.
                        LookupAndCallUnaryNode callSizeofNode = (LookupAndCallUnaryNode) insert(createWithError());
                        Objects.requireNonNull(callSizeofNode,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The node's construction is ordered before its publication in the field,
                        // and the state bit is written only after the field.
                        VarHandle.storeStoreFence();
                        generic0_callSizeofNode_ = callSizeofNode;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return doGeneric(frameValue, arg0Value, arg1Value1, inliningTarget, INLINED_AS_SIZE_NODE, callSizeofNode, INLINED_RAISE_NODE);
                    }
                } else {
                    Node inliningTarget2 = null;
                    if (!PGuards.isNoValue(arg1Value)) {
                        inliningTarget2 = this;
                        {
                            LookupAndCallUnaryNode callSizeofNode1 = (LookupAndCallUnaryNode) insert(SysModuleBuiltins.GetsizeofNode.createWithoutError());
                            Objects.requireNonNull(callSizeofNode1,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            generic1_callSizeofNode_ = callSizeofNode1;
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return doGeneric(frameValue, arg0Value, arg1Value, inliningTarget2, INLINED_AS_SIZE_NODE, callSizeofNode1, INLINED_RAISE_NODE);
                        }
                    }
                    // Raised when the second argument matches neither guard, carrying both
                    // arguments.
                    throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
                }
            }
        }

        private GetsizeofNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.GetsizeofNode> getNodeClass() {
            return SysModuleBuiltins.GetsizeofNode.class;
        }

        @Override
        public SysModuleBuiltins.GetsizeofNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, one for the object and one for the optional default.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<SysModuleBuiltins.GetsizeofNode> getInstance() {
            return GETSIZEOF_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.GetsizeofNode create() {
            return new GetsizeofNodeGen();
        }
    }
}
