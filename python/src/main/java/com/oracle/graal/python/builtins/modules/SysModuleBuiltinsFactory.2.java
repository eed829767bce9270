/*
 * Holds the node factories for four sys-module builtins. Each factory is a singleton that reports
 * its node class and argument signatures and builds the node whose execute method runs the
 * builtin's static logic. The frame-module-name and current-frames nodes each have one
 * specialization, tracked by bit 0 of an int state word. Their first call goes through
 * executeAndSpecialize, which inserts the cached child nodes, sets the bit and runs the logic.
 * Later calls take the fast path. The higher bits of the same state word are split between inlined
 * helper nodes, while the two file-system-encoding nodes keep no state and delegate directly.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.ObjectHashMap;
import com.oracle.graal.python.builtins.objects.common.ObjectHashMapFactory;
import com.oracle.graal.python.lib.PyDictGetItem;
import com.oracle.graal.python.lib.PyDictGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.frame.ReadFrameNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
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

@GeneratedBy(SysModuleBuiltins.class)
public final class SysModuleBuiltinsFactory {

    /**
     * Factory for GetFrameModuleNameNode. It is public and exposed through getInstance, so callers
     * outside this package can build the node.
     */
    @GeneratedBy(SysModuleBuiltins.GetFrameModuleNameNode.class)
    public static final class GetFrameModuleNameNodeFactory implements NodeFactory<SysModuleBuiltins.GetFrameModuleNameNode> {

        private GetFrameModuleNameNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.GetFrameModuleNameNode> getNodeClass() {
            return SysModuleBuiltins.GetFrameModuleNameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The single executed child is a Node, which matches the one argument that
            // executeWithoutClinic receives at run time.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One create signature with no parameters, matching the zero-argument create() below.
            return List.of(List.of());
        }

        @Override
        public SysModuleBuiltins.GetFrameModuleNameNode createNode(Object... arguments) {
            // Only an empty argument array is accepted; any extra argument is rejected instead of
            // ignored.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<SysModuleBuiltins.GetFrameModuleNameNode> getInstance() {
            return GET_FRAME_MODULE_NAME_NODE_FACTORY_INSTANCE;
        }

        /**
         * The private constructor makes this instance the only one, shared by every caller of
         * getInstance.
         */
        private static final GetFrameModuleNameNodeFactory GET_FRAME_MODULE_NAME_NODE_FACTORY_INSTANCE = new GetFrameModuleNameNodeFactory();

        @NeverDefault
        public static SysModuleBuiltins.GetFrameModuleNameNode create() {
            return new GetFrameModuleNameNodeGen();
        }

        @GeneratedBy(SysModuleBuiltins.GetFrameModuleNameNode.class)
        public static final class GetFrameModuleNameNodeGen extends SysModuleBuiltins.GetFrameModuleNameNode {

            /**
             * Bit layout of state_0_: bit 0 marks the counted specialization active, bit 1 belongs
             * to the audit node, bits 2 to 18 to the lookup-attribute node (offset 2, width 17),
             * and bits 19 to 25 to the dict get-item node (offset 19, width 7). That totals 26 of
             * 32 bits. Any slice added or resized must not overlap these ranges or bit 0.
             */
            private static final InlineSupport.StateField STATE_0_GetFrameModuleNameNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined audit node keeps its state in one bit and its CallNode in
             * auditNode__field1_. The field names given as strings must match the declared fields
             * exactly, or the lookup fails when the class initializes.
             */
            private static final SysModuleBuiltins.AuditNode INLINED_AUDIT_NODE_ = AuditNodeGen.inline(InlineSupport.InlineTarget.create(SysModuleBuiltins.AuditNode.class,
                            STATE_0_GetFrameModuleNameNode_UPDATER.subUpdater(1, 1),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "auditNode__field1_", CallNode.class)));
            /**
             * The inlined attribute lookup needs ten reference fields, lookupAttrNode__field1_ to
             * field10_, each with the declared type listed here, in this order.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                            STATE_0_GetFrameModuleNameNode_UPDATER.subUpdater(2, 17),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field1_", ReadAttributeFromObjectNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field2_", TruffleString.CodePointLengthNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field9_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field10_", GetRegisteredClassNode.class)));
            /**
             * The inlined dict get-item node uses a 7-bit slice and four untyped Node fields.
             */
            private static final PyDictGetItem INLINED_GET_ITEM_ = PyDictGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictGetItem.class,
                            STATE_0_GetFrameModuleNameNode_UPDATER.subUpdater(19, 7),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)));

            /**
             * Compiled code treats this word as a constant, so every change to it is preceded by
             * transferToInterpreterAndInvalidate to drop code compiled under the old value.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private CallNode auditNode__field1_;
            /**
             * A normal child, null until the first Integer call installs it in
             * executeAndSpecialize; the fast path checks it for null.
             */
            @Child private ReadFrameNode readFrameNode_;
            /**
             * These fields are read and written only through the ReferenceField handles given to
             * the inlined nodes above, which is why they carry UnsafeAccessedField.
             */
            @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookupAttrNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookupAttrNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookupAttrNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttrNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttrNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttrNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttrNode__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttrNode__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttrNode__field9_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookupAttrNode__field10_;
            @Child @InlineSupport.UnsafeAccessedField private Node getItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node getItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node getItem__field4_;

            private GetFrameModuleNameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Both conditions must hold for the fast path: the specialization bit is set and
                // the argument is a boxed Integer. Anything else drops to the slow path, which
                // either specializes or throws.
                if ((state_0 & 0b1) != 0 /* is-active counted */ && arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    ReadFrameNode readFrameNode__ = this.readFrameNode_;
                    // A set bit with a still-null child is treated as not yet specialized and also
                    // falls through to the slow path.
                    if (readFrameNode__ != null) {
                        Node inliningTarget__ = this;
                        return SysModuleBuiltins.GetFrameModuleNameNode.counted(frameValue, arg0Value_, inliningTarget__, INLINED_AUDIT_NODE_, readFrameNode__, INLINED_LOOKUP_ATTR_NODE_, INLINED_GET_ITEM_);
                    }
                }
                // Deoptimizes before the slow path may change state_0_ or the children, keeping
                // compiled code consistent with the node's state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Slow path, run on the first call and on any call the fast path rejects. For an
             * Integer argument it installs the frame reader, sets bit 0 and runs counted.
             * Otherwise it throws.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    inliningTarget__ = this;
                    // insert adopts the new ReadFrameNode into this node's tree before it is
                    // stored, so it has a parent when it executes.
                    ReadFrameNode readFrameNode__ = (ReadFrameNode) super.insert((ReadFrameNode.create()));
                    // A null cache would be indistinguishable from "not yet initialized" in the
                    // fast path, so a null from ReadFrameNode.create fails here immediately.
                    Objects.requireNonNull(readFrameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the stores that built the child before the store publishing it, so
                    // another thread that reads readFrameNode_ sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.readFrameNode_ = readFrameNode__;
                    // The bit is set only after the child is stored, so a thread that sees the bit
                    // also finds the child, guarded further by the null check in the fast path.
                    state_0 = state_0 | 0b1 /* add-active counted */;
                    this.state_0_ = state_0;
                    return SysModuleBuiltins.GetFrameModuleNameNode.counted(frameValue, arg0Value_, inliningTarget__, INLINED_AUDIT_NODE_, readFrameNode__, INLINED_LOOKUP_ATTR_NODE_, INLINED_GET_ITEM_);
                }
                // Reached for any argument that is not a boxed Integer, for example a Long or
                // null. The offending value is carried in the exception.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for CurrentFrames. It is package-private, unlike the other three factories, so only
     * code in this package can obtain it.
     */
    @GeneratedBy(SysModuleBuiltins.CurrentFrames.class)
    static final class CurrentFramesFactory implements NodeFactory<SysModuleBuiltins.CurrentFrames> {

        private CurrentFramesFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.CurrentFrames> getNodeClass() {
            return SysModuleBuiltins.CurrentFrames.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // No executed children: the node gets no values from child nodes, and create takes a
            // ReadArgumentNode array instead.
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SysModuleBuiltins.CurrentFrames createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array; any
            // other shape throws IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SysModuleBuiltins.CurrentFrames> getInstance() {
            return CURRENT_FRAMES_FACTORY_INSTANCE;
        }

        private static final CurrentFramesFactory CURRENT_FRAMES_FACTORY_INSTANCE = new CurrentFramesFactory();

        @NeverDefault
        public static SysModuleBuiltins.CurrentFrames create(ReadArgumentNode[] arguments) {
            return new CurrentFramesNodeGen(arguments);
        }

        @GeneratedBy(SysModuleBuiltins.CurrentFrames.class)
        static final class CurrentFramesNodeGen extends SysModuleBuiltins.CurrentFrames {

            /**
             * Bit layout of state_0_: bit 0 marks currentFrames active, bit 1 the audit node, bits
             * 2 to 8 the hash node (offset 2, width 7), and bit 9 the put node, 10 bits in all.
             */
            private static final InlineSupport.StateField STATE_0_CurrentFrames_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same inlined audit node shape as in GetFrameModuleNameNodeGen, but backed by this
             * class's own state word and auditNode__field1_.
             */
            private static final SysModuleBuiltins.AuditNode INLINED_AUDIT_NODE_ = AuditNodeGen.inline(InlineSupport.InlineTarget.create(SysModuleBuiltins.AuditNode.class,
                            STATE_0_CurrentFrames_UPDATER.subUpdater(1, 1),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "auditNode__field1_", CallNode.class)));
            /**
             * The hash node keeps a TruffleString.HashCodeNode and two untyped nodes in the fields
             * named here.
             */
            private static final PyObjectHashNode INLINED_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class,
                            STATE_0_CurrentFrames_UPDATER.subUpdater(2, 7),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field1_", TruffleString.HashCodeNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field3_", Node.class)));
            /**
             * The inlined ObjectHashMap put node needs one state bit and one reference field.
             */
            private static final ObjectHashMap.PutNode INLINED_PUT_NODE_ = ObjectHashMapFactory.PutNodeGen.inline(InlineSupport.InlineTarget.create(ObjectHashMap.PutNode.class,
                            STATE_0_CurrentFrames_UPDATER.subUpdater(9, 1),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putNode__field1_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private CallNode auditNode__field1_;
            /**
             * warnNode_ and readFrameNode_ are normal children, both null until the first
             * execution installs them.
             */
            @Child private WarningsModuleBuiltins.WarnNode warnNode_;
            @Child private ReadFrameNode readFrameNode_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode hashNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node hashNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node hashNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node putNode__field1_;

            private CurrentFramesNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // The fast path needs bit 0 and both children to be non-null. Otherwise the call
                // falls through to the slow path.
                if ((state_0 & 0b1) != 0 /* is-active currentFrames */) {
                    WarningsModuleBuiltins.WarnNode warnNode__ = this.warnNode_;
                    if (warnNode__ != null) {
                        ReadFrameNode readFrameNode__ = this.readFrameNode_;
                        if (readFrameNode__ != null) {
                            Node inliningTarget__ = this;
                            // The context and language are resolved from this node on every call
                            // rather than cached in fields.
                            PythonContext context__ = PythonContext.get(this);
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return currentFrames(frameValue, inliningTarget__, INLINED_AUDIT_NODE_, warnNode__, readFrameNode__, INLINED_HASH_NODE_, INLINED_PUT_NODE_, context__, language__);
                        }
                    }
                }
                // Deoptimizes before the slow path rewrites the children and the state word.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue);
            }

            /**
             * The only specialization has no guard, so this path always succeeds in specializing
             * and never throws UnsupportedSpecializationException. A repeat visit would replace
             * both children with fresh ones.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // The warn node is adopted, checked for null and fenced before it is stored, for
                // the same reasons as the frame reader below.
                WarningsModuleBuiltins.WarnNode warnNode__ = (WarningsModuleBuiltins.WarnNode) super.insert((WarningsModuleBuiltins.WarnNode.create()));
                Objects.requireNonNull(warnNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.warnNode_ = warnNode__;
                // The frame reader follows the same insert, null check, fence and store order as
                // the warn node.
                ReadFrameNode readFrameNode__ = (ReadFrameNode) super.insert((ReadFrameNode.create()));
                Objects.requireNonNull(readFrameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.readFrameNode_ = readFrameNode__;
                context__ = PythonContext.get(this);
                language__ = PythonLanguage.get(this);
                // The active bit is written after both children are stored, so the fast path never
                // sees the bit without its children apart from the null checks it already makes.
                state_0 = state_0 | 0b1 /* add-active currentFrames */;
                this.state_0_ = state_0;
                return currentFrames(frameValue, inliningTarget__, INLINED_AUDIT_NODE_, warnNode__, readFrameNode__, INLINED_HASH_NODE_, INLINED_PUT_NODE_, context__, language__);
            }
        }
    }

    /**
     * Factory for GetFileSystemEncodingNode, built from a ReadArgumentNode array, with no
     * specialization state.
     */
    @GeneratedBy(SysModuleBuiltins.GetFileSystemEncodingNode.class)
    public static final class GetFileSystemEncodingNodeFactory implements NodeFactory<SysModuleBuiltins.GetFileSystemEncodingNode> {

        private GetFileSystemEncodingNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.GetFileSystemEncodingNode> getNodeClass() {
            return SysModuleBuiltins.GetFileSystemEncodingNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The one create signature takes a ReadArgumentNode array, matching
            // create(ReadArgumentNode[]) below.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SysModuleBuiltins.GetFileSystemEncodingNode createNode(Object... arguments) {
            // A null array passes this check and is handed on to create unchanged.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<SysModuleBuiltins.GetFileSystemEncodingNode> getInstance() {
            return GET_FILE_SYSTEM_ENCODING_NODE_FACTORY_INSTANCE;
        }

        /**
         * Single shared instance; the private constructor prevents others.
         */
        private static final GetFileSystemEncodingNodeFactory GET_FILE_SYSTEM_ENCODING_NODE_FACTORY_INSTANCE = new GetFileSystemEncodingNodeFactory();

        @NeverDefault
        public static SysModuleBuiltins.GetFileSystemEncodingNode create(ReadArgumentNode[] arguments) {
            return new GetFileSystemEncodingNodeGen(arguments);
        }

        @GeneratedBy(SysModuleBuiltins.GetFileSystemEncodingNode.class)
        public static final class GetFileSystemEncodingNodeGen extends SysModuleBuiltins.GetFileSystemEncodingNode {

            private GetFileSystemEncodingNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // No state or children: every call returns the enclosing builtin's static
                // getFileSystemEncoding directly, so there is no slow path or deoptimization.
                return SysModuleBuiltins.GetFileSystemEncodingNode.getFileSystemEncoding();
            }

        }
    }

    /**
     * Factory for GetFileSystemEncodeErrorsNode, with the same argument rules and shape as the
     * encoding factory above.
     */
    @GeneratedBy(SysModuleBuiltins.GetFileSystemEncodeErrorsNode.class)
    public static final class GetFileSystemEncodeErrorsNodeFactory implements NodeFactory<SysModuleBuiltins.GetFileSystemEncodeErrorsNode> {

        private GetFileSystemEncodeErrorsNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.GetFileSystemEncodeErrorsNode> getNodeClass() {
            return SysModuleBuiltins.GetFileSystemEncodeErrorsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SysModuleBuiltins.GetFileSystemEncodeErrorsNode createNode(Object... arguments) {
            // As in the other factories, exactly one argument that is null or a ReadArgumentNode
            // array is accepted.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<SysModuleBuiltins.GetFileSystemEncodeErrorsNode> getInstance() {
            return GET_FILE_SYSTEM_ENCODE_ERRORS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Sole instance, handed out by getInstance.
         */
        private static final GetFileSystemEncodeErrorsNodeFactory GET_FILE_SYSTEM_ENCODE_ERRORS_NODE_FACTORY_INSTANCE = new GetFileSystemEncodeErrorsNodeFactory();

        @NeverDefault
        public static SysModuleBuiltins.GetFileSystemEncodeErrorsNode create(ReadArgumentNode[] arguments) {
            return new GetFileSystemEncodeErrorsNodeGen(arguments);
        }

        @GeneratedBy(SysModuleBuiltins.GetFileSystemEncodeErrorsNode.class)
        public static final class GetFileSystemEncodeErrorsNodeGen extends SysModuleBuiltins.GetFileSystemEncodeErrorsNode {

            private GetFileSystemEncodeErrorsNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Calls the static getFileSystemEncoding declared on GetFileSystemEncodeErrorsNode
                // itself, not the one on GetFileSystemEncodingNode, so changes to either builtin's
                // static method affect only that builtin.
                return SysModuleBuiltins.GetFileSystemEncodeErrorsNode.getFileSystemEncoding();
            }

        }
    }
}
