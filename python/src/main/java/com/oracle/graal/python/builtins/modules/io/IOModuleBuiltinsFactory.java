/*
 * Builds the nodes that run three io builtins and picks, at each call site, which handler method a
 * call reaches. Each factory is a singleton that only creates new node instances. Each node keeps
 * a compilation-final int of bits that records which handlers have run. The fast path tests only
 * those bits and their guards; anything else drops to a slow path that sets a new bit and then
 * calls the handler. The open node reads eight arguments and sends valid text and binary modes to
 * four handlers, each with its own node of cached child state. It sends other mode and buffering
 * combinations to six handlers named for unknown or invalid modes. The text-encoding node has a
 * None-with-int case and a catch-all, and the open-code node accepts only TruffleString arguments.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltins;
import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins;
import com.oracle.graal.python.builtins.modules.io.FileIOBuiltinsFactory.FileIOInitNodeGen;
import com.oracle.graal.python.builtins.modules.io.IOModuleBuiltins.IOOpenCodeNode;
import com.oracle.graal.python.builtins.modules.io.IOModuleBuiltins.IOOpenNode;
import com.oracle.graal.python.builtins.modules.io.IOModuleBuiltins.TextEncodingNode;
import com.oracle.graal.python.builtins.modules.io.IONodes.IOMode;
import com.oracle.graal.python.builtins.modules.io.IONodesFactory.CreateBufferedIONodeGen;
import com.oracle.graal.python.builtins.modules.io.TextIOWrapperNodesFactory.TextIOWrapperInitNodeGen;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.lib.PyNumberCheckNode;
import com.oracle.graal.python.lib.PyNumberCheckNodeGen;
import com.oracle.graal.python.lib.PyOSFSPathNode;
import com.oracle.graal.python.lib.PyOSFSPathNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Only a namespace for the three factories and their node classes; the outer class has no fields,
 * and each nested factory owns the single shared instance of itself.
 */
@GeneratedBy(IOModuleBuiltins.class)
public final class IOModuleBuiltinsFactory {
    /**
     * Returns an immutable list in the order open-code, open, text-encoding. List.of throws on
     * null elements, so each getInstance must hand back its static singleton, which class
     * initialization has already assigned by the time it is read.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(IOOpenCodeNodeFactory.getInstance(), IOOpenNodeFactory.getInstance(), TextEncodingNodeFactory.getInstance());
    }

    /**
     * Factory for the text-encoding node, which takes two call arguments and needs no constructor
     * arguments. Callers obtain it through getInstance or call create directly.
     */
    @GeneratedBy(TextEncodingNode.class)
    static final class TextEncodingNodeFactory implements NodeFactory<TextEncodingNode> {
        /**
         * Eagerly created, stateless singleton; the private constructor keeps it the only
         * instance.
         */
        private static final TextEncodingNodeFactory TEXT_ENCODING_NODE_FACTORY_INSTANCE = new TextEncodingNodeFactory();

        private TextEncodingNodeFactory() {
        }

        @Override
        public Class<TextEncodingNode> getNodeClass() {
            return TextEncodingNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares two child slots typed only as Node, one for each Object argument that
            // executeWithoutClinic later receives.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature with no parameters, so createNode accepts only an empty argument
            // array.
            return List.of(List.of());
        }

        @Override
        public TextEncodingNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected with IllegalArgumentException instead of
            // being ignored, so a caller passing child nodes finds out at once.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TextEncodingNode> getInstance() {
            return TEXT_ENCODING_NODE_FACTORY_INSTANCE;
        }

        /**
         * Every call returns a fresh node whose state is zero, so no handler is active until its
         * first execution picks one.
         */
        @NeverDefault
        public static TextEncodingNode create() {
            return new TextEncodingNodeGen();
        }

        /**
         * Node with two handlers: textEncoding with a PNone, an int and a cached WarnNode, and
         * textEncoding with two Objects as the catch-all. Bit 0b1 of state_0_ marks the first as
         * active and bit 0b10 the second; both may be set at once.
         */
        @GeneratedBy(TextEncodingNode.class)
        static final class TextEncodingNodeGen extends TextEncodingNode {
            /**
             * Bits only ever get added, never cleared. Because the field is compilation-final,
             * compiled code folds it as a constant, so any change must be preceded by a
             * deoptimization, which the slow path does.
             */
            @CompilationFinal private int state_0_;
            /**
             * Null until the first call with a PNone and an Integer; the slow path stores it
             * before setting bit 0b1, so a reader that sees the bit normally also sees the node.
             */
            @Child private WarningsModuleBuiltins.WarnNode textEncoding_warnNode_;

            private TextEncodingNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(final VirtualFrame frameValue, final Object arg0Value, final Object arg1Value) {
                // Read once into a local so every test in this call uses the same snapshot, even
                // if another thread adds a bit meanwhile.
                final int state_0 = state_0_;
                if (state_0 != 0) {
                    // The bit is tested before the instanceof checks, so a node that has only seen
                    // string encodings never pays for the PNone test.
                    if ((state_0 & 0b1) != 0 /* is-active textEncoding(PNone, int, WarnNode) */ && arg0Value instanceof PNone) {
                        final PNone arg0Value_ = (PNone) arg0Value;
                        if (arg1Value instanceof Integer) {
                            final int arg1Value_ = (int) arg1Value;
                            final WarningsModuleBuiltins.WarnNode warnNode__ = this.textEncoding_warnNode_;
                            // The handler runs only with a non-null cached WarnNode; if it is
                            // null, control falls through to the slow path, which inserts one.
                            if (warnNode__ != null) {
                                return textEncoding(frameValue, arg0Value_, arg1Value_, warnNode__);
                            }
                        }
                    }
                    // The catch-all runs only when its bit is set and fallbackGuard_ confirms the
                    // arguments do not belong to the more specific handler.
                    if ((state_0 & 0b10) != 0 /* is-active textEncoding(Object, Object) */) {
                        if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                            return textEncoding(arg0Value, arg1Value);
                        }
                    }
                }
                // Leaves compiled code and discards it before the slow path changes state_0_;
                // otherwise compiled code would keep using the folded old value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Chooses a handler from the argument types, records its bit and calls it. The
             * PNone-and-Integer case is tried first, so such a call never lands in the catch-all.
             */
            private Object executeAndSpecialize(final VirtualFrame frameValue, final Object arg0Value, final Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PNone) {
                    final PNone arg0Value_ = (PNone) arg0Value;
                    if (arg1Value instanceof Integer) {
                        final int arg1Value_ = (int) arg1Value;
                        // insert makes the new WarnNode a child of this node so it joins the tree
                        // before the handler executes it.
                        final WarningsModuleBuiltins.WarnNode warnNode__ = insert(WarningsModuleBuiltins.WarnNode.create());
                        // A null here would make the fast path think the cache was never filled
                        // and re-enter this method forever, so it fails loudly instead.
                        Objects.requireNonNull(warnNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the writes: the WarnNode is fully constructed before another
                        // thread can see the field refer to it.
                        VarHandle.storeStoreFence();
                        this.textEncoding_warnNode_ = warnNode__;
                        // The bit is published after the field, matching the fast path, which
                        // reads the bit first and then the field.
                        state_0 = state_0 | 0b1 /* add-active textEncoding(PNone, int, WarnNode) */;
                        state_0_ = state_0;
                        return textEncoding(frameValue, arg0Value_, arg1Value_, warnNode__);
                    }
                }
                {
                    // The catch-all caches nothing, so activating it is only setting bit 0b10.
                    state_0 = state_0 | 0b10 /* add-active textEncoding(Object, Object) */;
                    state_0_ = state_0;
                    return textEncoding(arg0Value, arg1Value);
                }
            }

            /**
             * Returns false only when bit 0b1 is still unset and the arguments are a PNone and an
             * Integer. Example: the first call passes a string and 8, so state becomes 0b10; a
             * later call with None and 8 skips the first branch, the guard returns false, and the
             * slow path then activates bit 0b1 instead of letting the catch-all take the call.
             */
            private boolean fallbackGuard_(final int state_0, final Object arg0Value, final Object arg1Value) {
                if (((state_0 & 0b1)) == 0 /* && !(textEncoding(PNone, int, WarnNode)) */) {
                    if (arg0Value instanceof PNone && arg1Value instanceof Integer) {
                        return false;
                    }
                }
                return true;
            }
        }
    }

    /**
     * Factory for the open node; unlike the other two, each node it builds needs an array of
     * argument-reading child nodes.
     */
    @GeneratedBy(IOOpenNode.class)
    public static final class IOOpenNodeFactory implements NodeFactory<IOOpenNode> {
        private static final IOOpenNodeFactory IO_OPEN_NODE_FACTORY_INSTANCE = new IOOpenNodeFactory();

        private IOOpenNodeFactory() {
        }

        @Override
        public Class<IOOpenNode> getNodeClass() {
            return IOOpenNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Eight ReadArgumentNode slots, one per call argument, in the order the execute method
            // evaluates them.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature taking one ReadArgumentNode array, so createNode accepts exactly
            // one argument.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public IOOpenNode createNode(Object... arguments) {
            // A null array is accepted and passed through; the constructor then leaves all eight
            // argument children null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IOOpenNode> getInstance() {
            return IO_OPEN_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new node with state zero; the argument array is consumed by the constructor
         * and not kept.
         */
        @NeverDefault
        public static IOOpenNode create(final ReadArgumentNode[] argumentNodes) {
            return new IOOpenNodeGen(argumentNodes);
        }

        /**
         * Node for the open builtin. state_0_ bits: 0b1 openText, 0b10 openBinaryNoBuf, 0b100
         * openBinaryB1, 0b1000 openBinary, then 0b10000 through 0b1000000000 for unknownMode,
         * invalidTB, invalidUniversal, invalidxrwa, invalidBinary and invalidunbuf in that order.
         * Only the first four keep cached data, each in its own data node.
         */
        @GeneratedBy(IOOpenNode.class)
        public static final class IOOpenNodeGen extends IOOpenNode {
            /**
             * Ten bits are used, and, as with the other nodes, bits are only ever added.
             */
            @CompilationFinal private int state_0_;

            /**
             * Argument children 0 to 7; index 1 must produce an IOMode, index 2 an Integer and
             * index 6 a Boolean for any handler to match.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;
            @Child private ReadArgumentNode arguments5_;
            @Child private ReadArgumentNode arguments6_;
            @Child private ReadArgumentNode arguments7_;

            /**
             * Each data node is created and inserted on the first call that matches its handler;
             * until then the field is null and the fast path skips that handler.
             */
            @Child private OpenTextData openText_cache;
            @Child private OpenBinaryNoBufData openBinaryNoBuf_cache;
            @Child private OpenBinaryB1Data openBinaryB1_cache;
            @Child private OpenBinaryData openBinary_cache;

            /**
             * Every INLINED constant is one shared, stateless accessor that reads and writes its
             * state through bit ranges and fields of the data node handed in as inlining target.
             * For openText_state_0_, subUpdater(0, 3) gives the FileIO init bits 0 to 2; the
             * ranges that follow must not overlap.
             */
            private static final FileIOBuiltins.FileIOInit INLINED_OPEN_TEXT_INIT_FILE_IO_ = FileIOInitNodeGen.inline(InlineSupport.InlineTarget.create(FileIOBuiltins.FileIOInit.class, InlineSupport.StateField.create(OpenTextData.lookup_(), "openText_state_0_").subUpdater(0, 3), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initFileIO__field1_", Node.class)));
            /**
             * Number-check state takes bits 3 to 10 of openText_state_0_, starting right after the
             * three FileIO init bits.
             */
            private static final PyNumberCheckNode INLINED_OPEN_TEXT_NUMBER_CHECK_NODE_ = PyNumberCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberCheckNode.class, InlineSupport.StateField.create(OpenTextData.lookup_(), "openText_state_0_").subUpdater(3, 8), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_numberCheckNode__field1_", Node.class)));
            /**
             * The fs-path node needs two ranges, bits 11 to 18 and 19 to 25, plus three reference
             * fields of the data node.
             */
            private static final PyOSFSPathNode INLINED_OPEN_TEXT_FS_PATH_NODE_ = PyOSFSPathNodeGen.inline(InlineSupport.InlineTarget.create(PyOSFSPathNode.class, InlineSupport.StateField.create(OpenTextData.lookup_(), "openText_state_0_").subUpdater(11, 8), InlineSupport.StateField.create(OpenTextData.lookup_(), "openText_state_0_").subUpdater(19, 7), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_fsPathNode__field2_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_fsPathNode__field3_", BuiltinClassProfiles.IsBuiltinObjectProfile.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_fsPathNode__field4_", Node.class)));
            /**
             * Bits 26 to 28 for the buffered-IO creator; together with the raise bit at 29,
             * openText_state_0_ uses 30 of its 32 bits.
             */
            private static final IONodes.CreateBufferedIONode INLINED_OPEN_TEXT_CREATE_BUFFERED_IO_ = CreateBufferedIONodeGen.inline(InlineSupport.InlineTarget.create(IONodes.CreateBufferedIONode.class, InlineSupport.StateField.create(OpenTextData.lookup_(), "openText_state_0_").subUpdater(26, 3), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_createBufferedIO__field1_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_createBufferedIO__field2_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_createBufferedIO__field3_", Node.class)));
            /**
             * The TextIOWrapper init state is too large to share a word: it takes bits 0 to 27 of
             * openText_state_1_ and 0 to 25 of openText_state_2_, plus fifty reference fields,
             * each named here as a string that must match a declared field of OpenTextData.
             */
            private static final TextIOWrapperNodes.TextIOWrapperInitNode INLINED_OPEN_TEXT_INIT_TEXT_IO_ = TextIOWrapperInitNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.TextIOWrapperInitNode.class, InlineSupport.StateField.create(OpenTextData.lookup_(), "openText_state_1_").subUpdater(0, 28), InlineSupport.StateField.create(OpenTextData.lookup_(), "openText_state_2_").subUpdater(0, 26), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field2_", CodecsTruffleModuleBuiltins.GetEncodingNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field3_", CodecsTruffleModuleBuiltins.LookupTextEncoding.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field4_", CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field5_", PyObjectIsTrueNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field6_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field7_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field8_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field9_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field10_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field11_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field12_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field13_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field14_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field15_", CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field16_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field17_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field18_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field19_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field20_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field21_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field22_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field23_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field24_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field25_", PyObjectIsTrueNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field26_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field27_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field28_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field29_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field30_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field31_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field32_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field33_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field34_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field35_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field36_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field37_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field38_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field39_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field40_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field41_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field42_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field43_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field44_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field45_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field46_", PyObjectIsTrueNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field47_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field48_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field49_", TruffleString.IndexOfCodePointNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field50_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_initTextIO__field51_", WarningsModuleBuiltins.WarnNode.class)));
            /**
             * Attribute setting uses bits 0 to 22 of openText_state_3_ and 0 to 12 of
             * openText_state_4_. Its field4 is a plain Object, so OpenTextData declares it
             * compilation-final instead of as a child.
             */
            private static final PyObjectSetAttr INLINED_OPEN_TEXT_SET_ATTR_NODE_ = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class, InlineSupport.StateField.create(OpenTextData.lookup_(), "openText_state_3_").subUpdater(0, 23), InlineSupport.StateField.create(OpenTextData.lookup_(), "openText_state_4_").subUpdater(0, 13), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_setAttrNode__field2_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_setAttrNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_setAttrNode__field4_", Object.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_setAttrNode__field5_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_setAttrNode__field6_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_setAttrNode__field7_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_setAttrNode__field8_", CallNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_setAttrNode__field9_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_setAttrNode__field10_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_setAttrNode__field11_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_setAttrNode__field12_", Node.class)));
            /**
             * Bits 23 to 31 of openText_state_3_, nine bits that fill that word to exactly 32 next
             * to the 23 bits used by attribute setting.
             */
            private static final PyObjectCallMethodObjArgs INLINED_OPEN_TEXT_CALL_CLOSE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, InlineSupport.StateField.create(OpenTextData.lookup_(), "openText_state_3_").subUpdater(23, 9), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_callClose__field1_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_callClose__field2_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_callClose__field3_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_callClose__field4_", Node.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_callClose__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_callClose__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_callClose__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_callClose__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(OpenTextData.lookup_(), "openText_callClose__field9_", Node.class)));
            /**
             * Needs a single state bit, bit 29 of openText_state_0_, and no reference fields.
             */
            private static final PRaiseNode INLINED_OPEN_TEXT_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, InlineSupport.StateField.create(OpenTextData.lookup_(), "openText_state_0_").subUpdater(29, 1)));

            /**
             * The unbuffered binary handler uses only FileIO init, number check and fs path, so
             * openBinaryNoBuf_state_0_ needs bits 0 to 25 and no second word; the layout mirrors
             * openText for these three.
             */
            private static final FileIOBuiltins.FileIOInit INLINED_OPEN_BINARY_NO_BUF_INIT_FILE_IO_ = FileIOInitNodeGen.inline(InlineSupport.InlineTarget.create(FileIOBuiltins.FileIOInit.class, InlineSupport.StateField.create(OpenBinaryNoBufData.lookup_(), "openBinaryNoBuf_state_0_").subUpdater(0, 3), InlineSupport.ReferenceField.create(OpenBinaryNoBufData.lookup_(), "openBinaryNoBuf_initFileIO__field1_", Node.class)));
            private static final PyNumberCheckNode INLINED_OPEN_BINARY_NO_BUF_NUMBER_CHECK_NODE_ = PyNumberCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberCheckNode.class, InlineSupport.StateField.create(OpenBinaryNoBufData.lookup_(), "openBinaryNoBuf_state_0_").subUpdater(3, 8), InlineSupport.ReferenceField.create(OpenBinaryNoBufData.lookup_(), "openBinaryNoBuf_numberCheckNode__field1_", Node.class)));
            private static final PyOSFSPathNode INLINED_OPEN_BINARY_NO_BUF_FS_PATH_NODE_ = PyOSFSPathNodeGen.inline(InlineSupport.InlineTarget.create(PyOSFSPathNode.class, InlineSupport.StateField.create(OpenBinaryNoBufData.lookup_(), "openBinaryNoBuf_state_0_").subUpdater(11, 8), InlineSupport.StateField.create(OpenBinaryNoBufData.lookup_(), "openBinaryNoBuf_state_0_").subUpdater(19, 7), InlineSupport.ReferenceField.create(OpenBinaryNoBufData.lookup_(), "openBinaryNoBuf_fsPathNode__field2_", Node.class), InlineSupport.ReferenceField.create(OpenBinaryNoBufData.lookup_(), "openBinaryNoBuf_fsPathNode__field3_", BuiltinClassProfiles.IsBuiltinObjectProfile.class), InlineSupport.ReferenceField.create(OpenBinaryNoBufData.lookup_(), "openBinaryNoBuf_fsPathNode__field4_", Node.class)));

            /**
             * Same bit layout in openBinaryB1_state_0_ as openText uses for FileIO init, number
             * check, fs path, buffered IO and raise, bits 0 to 29.
             */
            private static final FileIOBuiltins.FileIOInit INLINED_OPEN_BINARY_B1_INIT_FILE_IO_ = FileIOInitNodeGen.inline(InlineSupport.InlineTarget.create(FileIOBuiltins.FileIOInit.class, InlineSupport.StateField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_state_0_").subUpdater(0, 3), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_initFileIO__field1_", Node.class)));
            private static final PyNumberCheckNode INLINED_OPEN_BINARY_B1_NUMBER_CHECK_NODE_ = PyNumberCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberCheckNode.class, InlineSupport.StateField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_state_0_").subUpdater(3, 8), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_numberCheckNode__field1_", Node.class)));
            private static final PyOSFSPathNode INLINED_OPEN_BINARY_B1_FS_PATH_NODE_ = PyOSFSPathNodeGen.inline(InlineSupport.InlineTarget.create(PyOSFSPathNode.class, InlineSupport.StateField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_state_0_").subUpdater(11, 8), InlineSupport.StateField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_state_0_").subUpdater(19, 7), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_fsPathNode__field2_", Node.class), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_fsPathNode__field3_", BuiltinClassProfiles.IsBuiltinObjectProfile.class), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_fsPathNode__field4_", Node.class)));
            private static final IONodes.CreateBufferedIONode INLINED_OPEN_BINARY_B1_CREATE_BUFFERED_IO_ = CreateBufferedIONodeGen.inline(InlineSupport.InlineTarget.create(IONodes.CreateBufferedIONode.class, InlineSupport.StateField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_state_0_").subUpdater(26, 3), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_createBufferedIO__field1_", Node.class), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_createBufferedIO__field2_", Node.class), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_createBufferedIO__field3_", Node.class)));
            /**
             * Close-call state moves to bits 0 to 8 of openBinaryB1_state_1_, since the first word
             * already holds 30 bits.
             */
            private static final PyObjectCallMethodObjArgs INLINED_OPEN_BINARY_B1_CALL_CLOSE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, InlineSupport.StateField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_state_1_").subUpdater(0, 9), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_callClose__field1_", Node.class), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_callClose__field2_", Node.class), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_callClose__field3_", Node.class), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_callClose__field4_", Node.class), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_callClose__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_callClose__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_callClose__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_callClose__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_callClose__field9_", Node.class)));
            private static final PRaiseNode INLINED_OPEN_BINARY_B1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, InlineSupport.StateField.create(OpenBinaryB1Data.lookup_(), "openBinaryB1_state_0_").subUpdater(29, 1)));

            /**
             * Same layout as the buffering-one handler, in fields of OpenBinaryData, but without a
             * cached WarnNode.
             */
            private static final FileIOBuiltins.FileIOInit INLINED_OPEN_BINARY_INIT_FILE_IO_ = FileIOInitNodeGen.inline(InlineSupport.InlineTarget.create(FileIOBuiltins.FileIOInit.class, InlineSupport.StateField.create(OpenBinaryData.lookup_(), "openBinary_state_0_").subUpdater(0, 3), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_initFileIO__field1_", Node.class)));
            private static final PyNumberCheckNode INLINED_OPEN_BINARY_NUMBER_CHECK_NODE_ = PyNumberCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberCheckNode.class, InlineSupport.StateField.create(OpenBinaryData.lookup_(), "openBinary_state_0_").subUpdater(3, 8), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_numberCheckNode__field1_", Node.class)));
            private static final PyOSFSPathNode INLINED_OPEN_BINARY_FS_PATH_NODE_ = PyOSFSPathNodeGen.inline(InlineSupport.InlineTarget.create(PyOSFSPathNode.class, InlineSupport.StateField.create(OpenBinaryData.lookup_(), "openBinary_state_0_").subUpdater(11, 8), InlineSupport.StateField.create(OpenBinaryData.lookup_(), "openBinary_state_0_").subUpdater(19, 7), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_fsPathNode__field2_", Node.class), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_fsPathNode__field3_", BuiltinClassProfiles.IsBuiltinObjectProfile.class), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_fsPathNode__field4_", Node.class)));
            private static final IONodes.CreateBufferedIONode INLINED_OPEN_BINARY_CREATE_BUFFERED_IO_ = CreateBufferedIONodeGen.inline(InlineSupport.InlineTarget.create(IONodes.CreateBufferedIONode.class, InlineSupport.StateField.create(OpenBinaryData.lookup_(), "openBinary_state_0_").subUpdater(26, 3), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_createBufferedIO__field1_", Node.class), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_createBufferedIO__field2_", Node.class), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_createBufferedIO__field3_", Node.class)));
            /**
             * As for the buffering-one handler, the close-call bits live in a second state word,
             * openBinary_state_1_, bits 0 to 8.
             */
            private static final PyObjectCallMethodObjArgs INLINED_OPEN_BINARY_CALL_CLOSE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, InlineSupport.StateField.create(OpenBinaryData.lookup_(), "openBinary_state_1_").subUpdater(0, 9), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_callClose__field1_", Node.class), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_callClose__field2_", Node.class), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_callClose__field3_", Node.class), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_callClose__field4_", Node.class), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_callClose__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_callClose__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_callClose__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_callClose__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(OpenBinaryData.lookup_(), "openBinary_callClose__field9_", Node.class)));
            private static final PRaiseNode INLINED_OPEN_BINARY_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, InlineSupport.StateField.create(OpenBinaryData.lookup_(), "openBinary_state_0_").subUpdater(29, 1)));

            /**
             * Stores the argument readers one per field so each is a separately adopted child.
             */
            private IOOpenNodeGen(final ReadArgumentNode[] argumentNodes) {
                // Runs the supplied array through createCasts, and the resulting array is read for
                // the fields below.
                final ReadArgumentNode[] arguments_ = (argumentNodes != null) ? createCasts(argumentNodes) : null;
                // Each index is guarded against the array length, so a shorter array leaves the
                // later fields null instead of throwing here.
                this.arguments0_ = (arguments_ != null && 0 < arguments_.length) ? arguments_[0] : null;
                this.arguments1_ = (arguments_ != null && 1 < arguments_.length) ? arguments_[1] : null;
                this.arguments2_ = (arguments_ != null && 2 < arguments_.length) ? arguments_[2] : null;
                this.arguments3_ = (arguments_ != null && 3 < arguments_.length) ? arguments_[3] : null;
                this.arguments4_ = (arguments_ != null && 4 < arguments_.length) ? arguments_[4] : null;
                this.arguments5_ = (arguments_ != null && 5 < arguments_.length) ? arguments_[5] : null;
                this.arguments6_ = (arguments_ != null && 6 < arguments_.length) ? arguments_[6] : null;
                this.arguments7_ = (arguments_ != null && 7 < arguments_.length) ? arguments_[7] : null;
            }

            /**
             * Fast path: evaluates all eight arguments, then tries only the handlers whose bits
             * are set, in the same order as the slow path; if none fits it deoptimizes and
             * specializes.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(final VirtualFrame frameValue) {
                int state_0 = state_0_;
                // All eight readers run on every call, in index order and before any dispatch, so
                // each argument is read exactly once per call whichever handler ends up running.
                final Object arguments0Value_ = this.arguments0_.execute(frameValue);
                final Object arguments1Value_ = this.arguments1_.execute(frameValue);
                final Object arguments2Value_ = this.arguments2_.execute(frameValue);
                final Object arguments3Value_ = this.arguments3_.execute(frameValue);
                final Object arguments4Value_ = this.arguments4_.execute(frameValue);
                final Object arguments5Value_ = this.arguments5_.execute(frameValue);
                final Object arguments6Value_ = this.arguments6_.execute(frameValue);
                final Object arguments7Value_ = this.arguments7_.execute(frameValue);
                // With state zero nothing has been specialized yet, so every test is skipped and
                // the call goes straight to the slow path.
                if (state_0 != 0) {
                    // All ten handlers need these three types; a mode that is not an IOMode, or a
                    // non-int buffering value, always ends in the slow path and then in an
                    // UnsupportedSpecializationException.
                    if (arguments1Value_ instanceof IOMode) {
                        final IOMode arguments1Value__ = (IOMode) arguments1Value_;
                        if (arguments2Value_ instanceof Integer) {
                            final int arguments2Value__ = (int) arguments2Value_;
                            if (arguments6Value_ instanceof Boolean) {
                                final boolean arguments6Value__ = (boolean) arguments6Value_;
                                // Bit 0b1 is tested before the guards, so nodes that have only
                                // opened binary files never evaluate the text-mode guards.
                                if ((state_0 & 0b1) != 0 /* is-active openText */) {
                                    final OpenTextData s0_ = this.openText_cache;
                                    // The data node is read after the bit; a null value means the
                                    // publication is not yet visible, and control falls through to
                                    // the slow path.
                                    if (s0_ != null) {
                                        // Text is chosen when the mode is not XRWA, not unknown,
                                        // not TB, passes isValidUniveral, is not binary, and
                                        // buffering is non-zero. Example: buffering -1 or 8192
                                        // with a non-binary mode qualifies; buffering 0 does not.
                                        if ((IONodes.IOMode.isXRWA(arguments1Value__)) == false /* !(isXRWA(mode)) */ && (IONodes.IOMode.isUnknown(arguments1Value__)) == false /* !(isUnknown(mode)) */ && (IONodes.IOMode.isTB(arguments1Value__)) == false /* !(isTB(mode)) */ && (IONodes.IOMode.isValidUniveral(arguments1Value__)) && (IONodes.IOMode.isBinary(arguments1Value__)) == false /* !(isBinary(mode)) */ && arguments2Value__ != 0) {
                                            // The data node is the inlining target, because every
                                            // INLINED_OPEN_TEXT accessor locates its bits and
                                            // fields in OpenTextData; passing this instead would
                                            // address the wrong object.
                                            final Node inliningTarget__ = s0_;
                                            // The language instance is looked up from the data
                                            // node on every call and passed to openText, so
                                            // nothing about it is cached in this node.
                                            final PythonLanguage language__ = PythonLanguage.get(s0_);
                                            return openText(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value__, arguments7Value_, inliningTarget__, INLINED_OPEN_TEXT_INIT_FILE_IO_, INLINED_OPEN_TEXT_NUMBER_CHECK_NODE_, INLINED_OPEN_TEXT_FS_PATH_NODE_, INLINED_OPEN_TEXT_CREATE_BUFFERED_IO_, INLINED_OPEN_TEXT_INIT_TEXT_IO_, INLINED_OPEN_TEXT_SET_ATTR_NODE_, INLINED_OPEN_TEXT_CALL_CLOSE_, language__, INLINED_OPEN_TEXT_RAISE_NODE_);
                                        }
                                    }
                                }
                                // One combined test of the three binary bits lets all binary
                                // handlers share the checks that arguments 3, 4 and 5 are PNone.
                                if ((state_0 & 0b1110) != 0 /* is-active openBinaryNoBuf || openBinaryB1 || openBinary */ && arguments3Value_ instanceof PNone) {
                                    final PNone arguments3Value__ = (PNone) arguments3Value_;
                                    if (arguments4Value_ instanceof PNone) {
                                        final PNone arguments4Value__ = (PNone) arguments4Value_;
                                        if (arguments5Value_ instanceof PNone) {
                                            final PNone arguments5Value__ = (PNone) arguments5Value_;
                                            // The unbuffered binary handler is tried before the
                                            // buffering-one and general binary handlers; their
                                            // buffering tests are mutually exclusive, so the order
                                            // only affects cost, not the result.
                                            if ((state_0 & 0b10) != 0 /* is-active openBinaryNoBuf */) {
                                                final OpenBinaryNoBufData s1_ = this.openBinaryNoBuf_cache;
                                                if (s1_ != null) {
                                                    // Same mode guards as text, but the mode must be
                                                    // binary and buffering exactly 0.
                                                    if ((IONodes.IOMode.isXRWA(arguments1Value__)) == false /* !(isXRWA(mode)) */ && (IONodes.IOMode.isUnknown(arguments1Value__)) == false /* !(isUnknown(mode)) */ && (IONodes.IOMode.isTB(arguments1Value__)) == false /* !(isTB(mode)) */ && (IONodes.IOMode.isValidUniveral(arguments1Value__)) && (IONodes.IOMode.isBinary(arguments1Value__)) && arguments2Value__ == 0) {
                                                        final Node inliningTarget__1 = s1_;
                                                        return openBinaryNoBuf(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value__, arguments6Value__, arguments7Value_, inliningTarget__1, INLINED_OPEN_BINARY_NO_BUF_INIT_FILE_IO_, INLINED_OPEN_BINARY_NO_BUF_NUMBER_CHECK_NODE_, INLINED_OPEN_BINARY_NO_BUF_FS_PATH_NODE_);
                                                    }
                                                }
                                            }
                                            // Checked only after the unbuffered case has failed,
                                            // which is what happens whenever buffering is not 0.
                                            if ((state_0 & 0b100) != 0 /* is-active openBinaryB1 */) {
                                                final OpenBinaryB1Data s2_ = this.openBinaryB1_cache;
                                                if (s2_ != null) {
                                                    // Binary mode with buffering exactly 1 is kept apart
                                                    // so this handler can use its own cached WarnNode.
                                                    if ((IONodes.IOMode.isXRWA(arguments1Value__)) == false /* !(isXRWA(mode)) */ && (IONodes.IOMode.isUnknown(arguments1Value__)) == false /* !(isUnknown(mode)) */ && (IONodes.IOMode.isTB(arguments1Value__)) == false /* !(isTB(mode)) */ && (IONodes.IOMode.isValidUniveral(arguments1Value__)) && (IONodes.IOMode.isBinary(arguments1Value__)) && arguments2Value__ == 1) {
                                                        final Node inliningTarget__2 = s2_;
                                                        // The WarnNode is read from the data node, where the
                                                        // slow path stored it before publishing the cache.
                                                        return openBinaryB1(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value__, arguments6Value__, arguments7Value_, inliningTarget__2, s2_.warnNode_, INLINED_OPEN_BINARY_B1_INIT_FILE_IO_, INLINED_OPEN_BINARY_B1_NUMBER_CHECK_NODE_, INLINED_OPEN_BINARY_B1_FS_PATH_NODE_, INLINED_OPEN_BINARY_B1_CREATE_BUFFERED_IO_, INLINED_OPEN_BINARY_B1_CALL_CLOSE_, INLINED_OPEN_BINARY_B1_RAISE_NODE_);
                                                    }
                                                }
                                            }
                                            // General binary case, reached when buffering is
                                            // neither 0 nor 1.
                                            if ((state_0 & 0b1000) != 0 /* is-active openBinary */) {
                                                final OpenBinaryData s3_ = this.openBinary_cache;
                                                if (s3_ != null) {
                                                    // Example: a binary mode with buffering -1 or 4096
                                                    // and arguments 3 to 5 all PNone passes here;
                                                    // buffering 0 or 1 would have matched one of the two
                                                    // handlers above.
                                                    if ((IONodes.IOMode.isXRWA(arguments1Value__)) == false /* !(isXRWA(mode)) */ && (IONodes.IOMode.isUnknown(arguments1Value__)) == false /* !(isUnknown(mode)) */ && (IONodes.IOMode.isTB(arguments1Value__)) == false /* !(isTB(mode)) */ && (IONodes.IOMode.isValidUniveral(arguments1Value__)) && (IONodes.IOMode.isBinary(arguments1Value__)) && arguments2Value__ != 1 && arguments2Value__ != 0) {
                                                        final Node inliningTarget__3 = s3_;
                                                        return openBinary(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value__, arguments6Value__, arguments7Value_, inliningTarget__3, INLINED_OPEN_BINARY_INIT_FILE_IO_, INLINED_OPEN_BINARY_NUMBER_CHECK_NODE_, INLINED_OPEN_BINARY_FS_PATH_NODE_, INLINED_OPEN_BINARY_CREATE_BUFFERED_IO_, INLINED_OPEN_BINARY_CALL_CLOSE_, INLINED_OPEN_BINARY_RAISE_NODE_);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // One mask test covering all six error handlers, so a node that
                                // has only seen valid modes skips the whole block.
                                if ((state_0 & 0b1111110000) != 0 /* is-active unknownMode || invalidTB || invalidUniversal || invalidxrwa || invalidBinary || invalidunbuf */) {
                                    // These handlers carry no cached data and use this node as
                                    // inlining target. They are tried in the same order as in the
                                    // slow path, so when a mode fits several guards the earliest
                                    // active one wins.
                                    if ((state_0 & 0b10000) != 0 /* is-active unknownMode */ && IONodes.IOMode.isUnknown(arguments1Value__)) {
                                        final Node inliningTarget__4 = this;
                                        return unknownMode(arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value__, arguments7Value_, inliningTarget__4);
                                    }
                                    if ((state_0 & 0b100000) != 0 /* is-active invalidTB */ && IONodes.IOMode.isTB(arguments1Value__)) {
                                        final Node inliningTarget__5 = this;
                                        return invalidTB(arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value__, arguments7Value_, inliningTarget__5);
                                    }
                                    if ((state_0 & 0b1000000) != 0 /* is-active invalidUniversal */ && (IONodes.IOMode.isValidUniveral(arguments1Value__)) == false /* !(isValidUniveral(mode)) */) {
                                        final Node inliningTarget__6 = this;
                                        return invalidUniversal(arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value__, arguments7Value_, inliningTarget__6);
                                    }
                                    if ((state_0 & 0b10000000) != 0 /* is-active invalidxrwa */ && IONodes.IOMode.isXRWA(arguments1Value__)) {
                                        final Node inliningTarget__7 = this;
                                        return invalidxrwa(arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value__, arguments7Value_, inliningTarget__7);
                                    }
                                    // Fires for a binary mode when isAnyNotNone holds for
                                    // arguments 3, 4 and 5; such a call can never reach a binary
                                    // handler, because those require all three to be PNone.
                                    if ((state_0 & 0b100000000) != 0 /* is-active invalidBinary */ && IONodes.IOMode.isBinary(arguments1Value__) && (isAnyNotNone(arguments3Value_, arguments4Value_, arguments5Value_))) {
                                        final Node inliningTarget__8 = this;
                                        return invalidBinary(arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value__, arguments7Value_, inliningTarget__8);
                                    }
                                    // A non-binary mode with buffering 0, the one text-mode
                                    // combination that openText's guard excludes.
                                    if ((state_0 & 0b1000000000) != 0 /* is-active invalidunbuf */ && (IONodes.IOMode.isBinary(arguments1Value__)) == false /* !(isBinary(mode)) */ && arguments2Value__ == 0) {
                                        final Node inliningTarget__9 = this;
                                        return invalidunbuf(arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value__, arguments7Value_, inliningTarget__9);
                                    }
                                }
                            }
                        }
                    }
                }
                // Deoptimize before the slow path writes state_0_ and possibly inserts a data
                // node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_);
            }

            /**
             * Tries handlers in a fixed order: text, unbuffered binary, buffering-one binary,
             * general binary, then unknownMode, invalidTB, invalidUniversal, invalidxrwa,
             * invalidBinary, invalidunbuf. The first whose guard holds gets its bit set and is
             * called. Example: a non-binary mode with buffering 0 fails text and the binary cases,
             * and reaches invalidunbuf if none of the four mode checks before it matches.
             */
            private Object executeAndSpecialize(final VirtualFrame frameValue, final Object arguments0Value, final Object arguments1Value, final Object arguments2Value, final Object arguments3Value, final Object arguments4Value, final Object arguments5Value, final Object arguments6Value, final Object arguments7Value) {
                int state_0 = state_0_;
                if (arguments1Value instanceof IOMode) {
                    final IOMode arguments1Value_ = (IOMode) arguments1Value;
                    if (arguments2Value instanceof Integer) {
                        final int arguments2Value_ = (int) arguments2Value;
                        if (arguments6Value instanceof Boolean) {
                            final boolean arguments6Value_ = (boolean) arguments6Value;
                            {
                                final PythonLanguage language__;
                                final Node inliningTarget__;
                                // The same guard as in the fast path; the two copies must stay
                                // identical, or a call could be specialized here and then never be
                                // recognized on the fast path.
                                if ((IONodes.IOMode.isXRWA(arguments1Value_)) == false /* !(isXRWA(mode)) */ && (IONodes.IOMode.isUnknown(arguments1Value_)) == false /* !(isUnknown(mode)) */ && (IONodes.IOMode.isTB(arguments1Value_)) == false /* !(isTB(mode)) */ && (IONodes.IOMode.isValidUniveral(arguments1Value_)) && (IONodes.IOMode.isBinary(arguments1Value_)) == false /* !(isBinary(mode)) */ && arguments2Value_ != 0) {
                                    // insert adopts the new data node as a child, so the inlined
                                    // accessors act on a node that is part of the tree.
                                    final OpenTextData s0_ = insert(new OpenTextData());
                                    inliningTarget__ = s0_;
                                    // The language is looked up from the freshly inserted data
                                    // node, the same way the fast path does it.
                                    language__ = PythonLanguage.get(s0_);
                                    // Ensures the data node is fully set up before the cache field
                                    // that publishes it is written; the state bit is written only
                                    // after that.
                                    VarHandle.storeStoreFence();
                                    this.openText_cache = s0_;
                                    state_0 = state_0 | 0b1 /* add-active openText */;
                                    state_0_ = state_0;
                                    return openText(frameValue, arguments0Value, arguments1Value_, arguments2Value_, arguments3Value, arguments4Value, arguments5Value, arguments6Value_, arguments7Value, inliningTarget__, INLINED_OPEN_TEXT_INIT_FILE_IO_, INLINED_OPEN_TEXT_NUMBER_CHECK_NODE_, INLINED_OPEN_TEXT_FS_PATH_NODE_, INLINED_OPEN_TEXT_CREATE_BUFFERED_IO_, INLINED_OPEN_TEXT_INIT_TEXT_IO_, INLINED_OPEN_TEXT_SET_ATTR_NODE_, INLINED_OPEN_TEXT_CALL_CLOSE_, language__, INLINED_OPEN_TEXT_RAISE_NODE_);
                                }
                            }
                            // The binary handlers are considered only when arguments 3, 4 and 5
                            // are all PNone; otherwise control moves on to the error handlers,
                            // where invalidBinary may match.
                            if (arguments3Value instanceof PNone) {
                                final PNone arguments3Value_ = (PNone) arguments3Value;
                                if (arguments4Value instanceof PNone) {
                                    final PNone arguments4Value_ = (PNone) arguments4Value;
                                    if (arguments5Value instanceof PNone) {
                                        final PNone arguments5Value_ = (PNone) arguments5Value;
                                        {
                                            final Node inliningTarget__1;
                                            // Binary mode with buffering 0 creates the unbuffered
                                            // handler's data; unlike text, it needs no language
                                            // lookup.
                                            if ((IONodes.IOMode.isXRWA(arguments1Value_)) == false /* !(isXRWA(mode)) */ && (IONodes.IOMode.isUnknown(arguments1Value_)) == false /* !(isUnknown(mode)) */ && (IONodes.IOMode.isTB(arguments1Value_)) == false /* !(isTB(mode)) */ && (IONodes.IOMode.isValidUniveral(arguments1Value_)) && (IONodes.IOMode.isBinary(arguments1Value_)) && arguments2Value_ == 0) {
                                                final OpenBinaryNoBufData s1_ = insert(new OpenBinaryNoBufData());
                                                inliningTarget__1 = s1_;
                                                VarHandle.storeStoreFence();
                                                this.openBinaryNoBuf_cache = s1_;
                                                state_0 = state_0 | 0b10 /* add-active openBinaryNoBuf */;
                                                state_0_ = state_0;
                                                return openBinaryNoBuf(frameValue, arguments0Value, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value, inliningTarget__1, INLINED_OPEN_BINARY_NO_BUF_INIT_FILE_IO_, INLINED_OPEN_BINARY_NO_BUF_NUMBER_CHECK_NODE_, INLINED_OPEN_BINARY_NO_BUF_FS_PATH_NODE_);
                                            }
                                        }
                                        {
                                            final Node inliningTarget__2;
                                            if ((IONodes.IOMode.isXRWA(arguments1Value_)) == false /* !(isXRWA(mode)) */ && (IONodes.IOMode.isUnknown(arguments1Value_)) == false /* !(isUnknown(mode)) */ && (IONodes.IOMode.isTB(arguments1Value_)) == false /* !(isTB(mode)) */ && (IONodes.IOMode.isValidUniveral(arguments1Value_)) && (IONodes.IOMode.isBinary(arguments1Value_)) && arguments2Value_ == 1) {
                                                // The buffering-one data node is inserted first so
                                                // that the WarnNode can be adopted as its child and
                                                // not as a child of this node.
                                                final OpenBinaryB1Data s2_ = insert(new OpenBinaryB1Data());
                                                inliningTarget__2 = s2_;
                                                // s2_.insert makes the WarnNode a child of the data
                                                // node, which is where the fast path later reads it
                                                // from.
                                                final WarningsModuleBuiltins.WarnNode warnNode__ = s2_.insert(WarningsModuleBuiltins.WarnNode.create());
                                                Objects.requireNonNull(warnNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                // Stored in the data node before the fence, so any
                                                // thread that sees openBinaryB1_cache also sees the
                                                // WarnNode.
                                                s2_.warnNode_ = warnNode__;
                                                VarHandle.storeStoreFence();
                                                this.openBinaryB1_cache = s2_;
                                                state_0 = state_0 | 0b100 /* add-active openBinaryB1 */;
                                                state_0_ = state_0;
                                                return openBinaryB1(frameValue, arguments0Value, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value, inliningTarget__2, warnNode__, INLINED_OPEN_BINARY_B1_INIT_FILE_IO_, INLINED_OPEN_BINARY_B1_NUMBER_CHECK_NODE_, INLINED_OPEN_BINARY_B1_FS_PATH_NODE_, INLINED_OPEN_BINARY_B1_CREATE_BUFFERED_IO_, INLINED_OPEN_BINARY_B1_CALL_CLOSE_, INLINED_OPEN_BINARY_B1_RAISE_NODE_);
                                            }
                                        }
                                        {
                                            final Node inliningTarget__3;
                                            // Example: buffering 4096 or -1 with a binary mode
                                            // creates OpenBinaryData; buffering 0 or 1 was already
                                            // claimed above.
                                            if ((IONodes.IOMode.isXRWA(arguments1Value_)) == false /* !(isXRWA(mode)) */ && (IONodes.IOMode.isUnknown(arguments1Value_)) == false /* !(isUnknown(mode)) */ && (IONodes.IOMode.isTB(arguments1Value_)) == false /* !(isTB(mode)) */ && (IONodes.IOMode.isValidUniveral(arguments1Value_)) && (IONodes.IOMode.isBinary(arguments1Value_)) && arguments2Value_ != 1 && arguments2Value_ != 0) {
                                                final OpenBinaryData s3_ = insert(new OpenBinaryData());
                                                inliningTarget__3 = s3_;
                                                VarHandle.storeStoreFence();
                                                this.openBinary_cache = s3_;
                                                state_0 = state_0 | 0b1000 /* add-active openBinary */;
                                                state_0_ = state_0;
                                                return openBinary(frameValue, arguments0Value, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value, inliningTarget__3, INLINED_OPEN_BINARY_INIT_FILE_IO_, INLINED_OPEN_BINARY_NUMBER_CHECK_NODE_, INLINED_OPEN_BINARY_FS_PATH_NODE_, INLINED_OPEN_BINARY_CREATE_BUFFERED_IO_, INLINED_OPEN_BINARY_CALL_CLOSE_, INLINED_OPEN_BINARY_RAISE_NODE_);
                                            }
                                        }
                                    }
                                }
                            }
                            {
                                final Node inliningTarget__4;
                                // From here on the handlers keep no cached data, so activating one
                                // is only adding its bit and calling it with this node as target.
                                if (IONodes.IOMode.isUnknown(arguments1Value_)) {
                                    inliningTarget__4 = this;
                                    state_0 = state_0 | 0b10000 /* add-active unknownMode */;
                                    state_0_ = state_0;
                                    return unknownMode(arguments0Value, arguments1Value_, arguments2Value_, arguments3Value, arguments4Value, arguments5Value, arguments6Value_, arguments7Value, inliningTarget__4);
                                }
                            }
                            {
                                final Node inliningTarget__5;
                                // Checked after isUnknown, so a mode that is both unknown and TB
                                // activates unknownMode.
                                if (IONodes.IOMode.isTB(arguments1Value_)) {
                                    inliningTarget__5 = this;
                                    state_0 = state_0 | 0b100000 /* add-active invalidTB */;
                                    state_0_ = state_0;
                                    return invalidTB(arguments0Value, arguments1Value_, arguments2Value_, arguments3Value, arguments4Value, arguments5Value, arguments6Value_, arguments7Value, inliningTarget__5);
                                }
                            }
                            {
                                final Node inliningTarget__6;
                                // Runs only if the mode was neither unknown nor TB; note that the
                                // negated isValidUniveral is the guard here.
                                if ((IONodes.IOMode.isValidUniveral(arguments1Value_)) == false /* !(isValidUniveral(mode)) */) {
                                    inliningTarget__6 = this;
                                    state_0 = state_0 | 0b1000000 /* add-active invalidUniversal */;
                                    state_0_ = state_0;
                                    return invalidUniversal(arguments0Value, arguments1Value_, arguments2Value_, arguments3Value, arguments4Value, arguments5Value, arguments6Value_, arguments7Value, inliningTarget__6);
                                }
                            }
                            {
                                final Node inliningTarget__7;
                                // An XRWA mode reaches this handler only when none of the three
                                // checks above matched it.
                                if (IONodes.IOMode.isXRWA(arguments1Value_)) {
                                    inliningTarget__7 = this;
                                    state_0 = state_0 | 0b10000000 /* add-active invalidxrwa */;
                                    state_0_ = state_0;
                                    return invalidxrwa(arguments0Value, arguments1Value_, arguments2Value_, arguments3Value, arguments4Value, arguments5Value, arguments6Value_, arguments7Value, inliningTarget__7);
                                }
                            }
                            {
                                final Node inliningTarget__8;
                                // Binary mode combined with at least one of arguments 3 to 5 that
                                // isAnyNotNone reports as set.
                                if (IONodes.IOMode.isBinary(arguments1Value_) && (isAnyNotNone(arguments3Value, arguments4Value, arguments5Value))) {
                                    inliningTarget__8 = this;
                                    state_0 = state_0 | 0b100000000 /* add-active invalidBinary */;
                                    state_0_ = state_0;
                                    return invalidBinary(arguments0Value, arguments1Value_, arguments2Value_, arguments3Value, arguments4Value, arguments5Value, arguments6Value_, arguments7Value, inliningTarget__8);
                                }
                            }
                            {
                                final Node inliningTarget__9;
                                // Last handler: a non-binary mode with buffering 0. If it fails
                                // too, no handler fits these arguments.
                                if ((IONodes.IOMode.isBinary(arguments1Value_)) == false /* !(isBinary(mode)) */ && arguments2Value_ == 0) {
                                    inliningTarget__9 = this;
                                    state_0 = state_0 | 0b1000000000 /* add-active invalidunbuf */;
                                    state_0_ = state_0;
                                    return invalidunbuf(arguments0Value, arguments1Value_, arguments2Value_, arguments3Value, arguments4Value, arguments5Value, arguments6Value_, arguments7Value, inliningTarget__9);
                                }
                            }
                        }
                    }
                }
                // Reports the eight argument nodes and their values together, so the error shows
                // which argument had an unexpected type or combination.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_, this.arguments6_, this.arguments7_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value, arguments7Value);
            }

            /**
             * Holds all per-node state for the text handler: five int state words and the
             * reference fields named in the INLINED_OPEN_TEXT constants. As a Node it is adopted
             * into the tree, and DenyReplace keeps it from being replaced.
             */
            @GeneratedBy(IOOpenNode.class)
            @DenyReplace
            private static final class OpenTextData extends Node implements DSLSupport.SpecializationDataNode {
                /**
                 * Five words because the inlined accessors need more bits than one int holds; the
                 * bit ranges are assigned in the INLINED_OPEN_TEXT constants.
                 */
                @CompilationFinal @UnsafeAccessedField private int openText_state_0_;
                @CompilationFinal @UnsafeAccessedField private int openText_state_1_;
                @CompilationFinal @UnsafeAccessedField private int openText_state_2_;
                @CompilationFinal @UnsafeAccessedField private int openText_state_3_;
                @CompilationFinal @UnsafeAccessedField private int openText_state_4_;
                /**
                 * Reference fields are looked up by name via lookup_, so renaming one without
                 * updating the matching string breaks class initialization of IOOpenNodeGen.
                 */
                @Child @UnsafeAccessedField private Node openText_initFileIO__field1_;
                @Child @UnsafeAccessedField private Node openText_numberCheckNode__field1_;
                @Child @UnsafeAccessedField private Node openText_fsPathNode__field2_;
                @Child @UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile openText_fsPathNode__field3_;
                @Child @UnsafeAccessedField private Node openText_fsPathNode__field4_;
                @Child @UnsafeAccessedField private Node openText_createBufferedIO__field1_;
                @Child @UnsafeAccessedField private Node openText_createBufferedIO__field2_;
                @Child @UnsafeAccessedField private Node openText_createBufferedIO__field3_;
                @Child @UnsafeAccessedField private CodecsTruffleModuleBuiltins.GetEncodingNode openText_initTextIO__field2_;
                @Child @UnsafeAccessedField private CodecsTruffleModuleBuiltins.LookupTextEncoding openText_initTextIO__field3_;
                @Child @UnsafeAccessedField private CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode openText_initTextIO__field4_;
                @Child @UnsafeAccessedField private PyObjectIsTrueNode openText_initTextIO__field5_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field6_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field7_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field8_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field9_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode openText_initTextIO__field10_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode openText_initTextIO__field11_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode openText_initTextIO__field12_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode openText_initTextIO__field13_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field14_;
                @Child @UnsafeAccessedField private CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode openText_initTextIO__field15_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field16_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field17_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field18_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field19_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode openText_initTextIO__field20_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode openText_initTextIO__field21_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode openText_initTextIO__field22_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode openText_initTextIO__field23_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field24_;
                @Child @UnsafeAccessedField private PyObjectIsTrueNode openText_initTextIO__field25_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field26_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field27_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field28_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field29_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field30_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode openText_initTextIO__field31_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode openText_initTextIO__field32_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode openText_initTextIO__field33_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode openText_initTextIO__field34_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field35_;
                @Child @UnsafeAccessedField private ReadAttributeFromObjectNode openText_initTextIO__field36_;
                @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode openText_initTextIO__field37_;
                @Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node openText_initTextIO__field38_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field39_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field40_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field41_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field42_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field43_;
                @Child @UnsafeAccessedField private Node openText_initTextIO__field44_;
                @Child @UnsafeAccessedField private GetRegisteredClassNode openText_initTextIO__field45_;
                @Child @UnsafeAccessedField private PyObjectIsTrueNode openText_initTextIO__field46_;
                @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode openText_initTextIO__field47_;
                @Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node openText_initTextIO__field48_;
                @Child @UnsafeAccessedField private TruffleString.IndexOfCodePointNode openText_initTextIO__field49_;
                @Child @UnsafeAccessedField private TruffleString.EqualNode openText_initTextIO__field50_;
                @Child @UnsafeAccessedField private WarningsModuleBuiltins.WarnNode openText_initTextIO__field51_;
                @Child @UnsafeAccessedField private Node openText_setAttrNode__field2_;
                @Child @UnsafeAccessedField private GetRegisteredClassNode openText_setAttrNode__field3_;
                /**
                 * The only slot that is not a Node, so it is compilation-final instead of a child;
                 * it is set through the accessor at INLINED_OPEN_TEXT_SET_ATTR_NODE_.
                 */
                @CompilationFinal @UnsafeAccessedField private Object openText_setAttrNode__field4_;
                @Child @UnsafeAccessedField private Node openText_setAttrNode__field5_;
                @Child @UnsafeAccessedField private Node openText_setAttrNode__field6_;
                @Child @UnsafeAccessedField private Node openText_setAttrNode__field7_;
                @Child @UnsafeAccessedField private CallNode openText_setAttrNode__field8_;
                @Child @UnsafeAccessedField private Node openText_setAttrNode__field9_;
                @Child @UnsafeAccessedField private Node openText_setAttrNode__field10_;
                @Child @UnsafeAccessedField private Node openText_setAttrNode__field11_;
                @Child @UnsafeAccessedField private Node openText_setAttrNode__field12_;
                @Child @UnsafeAccessedField private Node openText_callClose__field1_;
                @Child @UnsafeAccessedField private Node openText_callClose__field2_;
                @Child @UnsafeAccessedField private Node openText_callClose__field3_;
                @Child @UnsafeAccessedField private Node openText_callClose__field4_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode openText_callClose__field5_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode openText_callClose__field6_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode openText_callClose__field7_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode openText_callClose__field8_;
                @Child @UnsafeAccessedField private Node openText_callClose__field9_;

                OpenTextData() {
                }

                /**
                 * Gives the field descriptors private access to this class's fields; the static
                 * INLINED constants call it during class initialization of IOOpenNodeGen.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Per-node state of the unbuffered binary handler; one state word covers its three
             * inlined accessors, bits 0 to 25.
             */
            @GeneratedBy(IOOpenNode.class)
            @DenyReplace
            private static final class OpenBinaryNoBufData extends Node implements DSLSupport.SpecializationDataNode {
                @CompilationFinal @UnsafeAccessedField private int openBinaryNoBuf_state_0_;
                @Child @UnsafeAccessedField private Node openBinaryNoBuf_initFileIO__field1_;
                @Child @UnsafeAccessedField private Node openBinaryNoBuf_numberCheckNode__field1_;
                @Child @UnsafeAccessedField private Node openBinaryNoBuf_fsPathNode__field2_;
                @Child @UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile openBinaryNoBuf_fsPathNode__field3_;
                @Child @UnsafeAccessedField private Node openBinaryNoBuf_fsPathNode__field4_;

                OpenBinaryNoBufData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Per-node state of the buffering-one binary handler: two state words, the cached
             * WarnNode, and the reference fields named in the INLINED_OPEN_BINARY_B1 constants.
             */
            @GeneratedBy(IOOpenNode.class)
            @DenyReplace
            private static final class OpenBinaryB1Data extends Node implements DSLSupport.SpecializationDataNode {
                @CompilationFinal @UnsafeAccessedField private int openBinaryB1_state_0_;
                @CompilationFinal @UnsafeAccessedField private int openBinaryB1_state_1_;
                /**
                 * Written directly by the slow path, not through an accessor, which is why it
                 * carries no UnsafeAccessedField marker.
                 */
                @Child WarningsModuleBuiltins.WarnNode warnNode_;
                @Child @UnsafeAccessedField private Node openBinaryB1_initFileIO__field1_;
                @Child @UnsafeAccessedField private Node openBinaryB1_numberCheckNode__field1_;
                @Child @UnsafeAccessedField private Node openBinaryB1_fsPathNode__field2_;
                @Child @UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile openBinaryB1_fsPathNode__field3_;
                @Child @UnsafeAccessedField private Node openBinaryB1_fsPathNode__field4_;
                @Child @UnsafeAccessedField private Node openBinaryB1_createBufferedIO__field1_;
                @Child @UnsafeAccessedField private Node openBinaryB1_createBufferedIO__field2_;
                @Child @UnsafeAccessedField private Node openBinaryB1_createBufferedIO__field3_;
                @Child @UnsafeAccessedField private Node openBinaryB1_callClose__field1_;
                @Child @UnsafeAccessedField private Node openBinaryB1_callClose__field2_;
                @Child @UnsafeAccessedField private Node openBinaryB1_callClose__field3_;
                @Child @UnsafeAccessedField private Node openBinaryB1_callClose__field4_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode openBinaryB1_callClose__field5_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode openBinaryB1_callClose__field6_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode openBinaryB1_callClose__field7_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode openBinaryB1_callClose__field8_;
                @Child @UnsafeAccessedField private Node openBinaryB1_callClose__field9_;

                OpenBinaryB1Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Per-node state of the general binary handler; its layout matches OpenBinaryB1Data
             * without the WarnNode.
             */
            @GeneratedBy(IOOpenNode.class)
            @DenyReplace
            private static final class OpenBinaryData extends Node implements DSLSupport.SpecializationDataNode {
                @CompilationFinal @UnsafeAccessedField private int openBinary_state_0_;
                @CompilationFinal @UnsafeAccessedField private int openBinary_state_1_;
                @Child @UnsafeAccessedField private Node openBinary_initFileIO__field1_;
                @Child @UnsafeAccessedField private Node openBinary_numberCheckNode__field1_;
                @Child @UnsafeAccessedField private Node openBinary_fsPathNode__field2_;
                @Child @UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile openBinary_fsPathNode__field3_;
                @Child @UnsafeAccessedField private Node openBinary_fsPathNode__field4_;
                @Child @UnsafeAccessedField private Node openBinary_createBufferedIO__field1_;
                @Child @UnsafeAccessedField private Node openBinary_createBufferedIO__field2_;
                @Child @UnsafeAccessedField private Node openBinary_createBufferedIO__field3_;
                @Child @UnsafeAccessedField private Node openBinary_callClose__field1_;
                @Child @UnsafeAccessedField private Node openBinary_callClose__field2_;
                @Child @UnsafeAccessedField private Node openBinary_callClose__field3_;
                @Child @UnsafeAccessedField private Node openBinary_callClose__field4_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode openBinary_callClose__field5_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode openBinary_callClose__field6_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode openBinary_callClose__field7_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode openBinary_callClose__field8_;
                @Child @UnsafeAccessedField private Node openBinary_callClose__field9_;

                OpenBinaryData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for the open-code node, which takes one call argument and no constructor arguments.
     */
    @GeneratedBy(IOOpenCodeNode.class)
    public static final class IOOpenCodeNodeFactory implements NodeFactory<IOOpenCodeNode> {
        private static final IOOpenCodeNodeFactory IO_OPEN_CODE_NODE_FACTORY_INSTANCE = new IOOpenCodeNodeFactory();

        private IOOpenCodeNodeFactory() {
        }

        @Override
        public Class<IOOpenCodeNode> getNodeClass() {
            return IOOpenCodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single child slot typed only as Node for the one argument executeWithoutClinic
            // receives.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IOOpenCodeNode createNode(Object... arguments) {
            // Only an empty argument array is accepted; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IOOpenCodeNode> getInstance() {
            return IO_OPEN_CODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IOOpenCodeNode create() {
            return new IOOpenCodeNodeGen();
        }

        /**
         * Has a single handler, openCode, guarded only by the argument being a TruffleString. Its
         * state word belongs entirely to the inlined FileIO init accessor, so no bits record
         * handler activation.
         */
        @GeneratedBy(IOOpenCodeNode.class)
        public static final class IOOpenCodeNodeGen extends IOOpenCodeNode {
            /**
             * Only bits 0 to 2 are used, by the FileIO init accessor; execute never reads this
             * field itself.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node initFileIO__field1_;

            /**
             * Field descriptor for state_0_, created with this class's own lookup; the subUpdater
             * call below narrows it to three bits.
             */
            private static final InlineSupport.StateField STATE_0_IOOpenCodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Shared across instances; each call passes this node as inlining target so the
             * accessor finds state_0_ and initFileIO__field1_ here.
             */
            private static final FileIOBuiltins.FileIOInit INLINED_INIT_FILE_IO_ = FileIOInitNodeGen.inline(InlineSupport.InlineTarget.create(FileIOBuiltins.FileIOInit.class, STATE_0_IOOpenCodeNode_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "initFileIO__field1_", Node.class)));

            private IOOpenCodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(final VirtualFrame frameValue, final Object arg0Value) {
                // No state check is needed: a TruffleString argument always goes straight to
                // openCode with this node as target.
                if (arg0Value instanceof TruffleString) {
                    final TruffleString arg0Value_ = (TruffleString) arg0Value;
                    final Node inliningTarget__ = this;
                    return openCode(frameValue, arg0Value_, inliningTarget__, INLINED_INIT_FILE_IO_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Any other argument type has no handler. The deoptimization happens before the
                // throw, and the node array is passed as null because this node has no argument
                // children.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }
}
