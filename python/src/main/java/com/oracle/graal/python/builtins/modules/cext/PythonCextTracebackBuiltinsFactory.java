/*
 * Node classes behind two C API traceback builtins. The first takes a file name, a function name
 * and a line number, and passes them to tbHere along with a PyTraceBack_Here child node that it
 * creates lazily. The second takes a PFrame and calls tbHere with a cached ReadFrameNode and two
 * helper nodes whose state lives in its own fields. Each node starts with state zero, so its first
 * execute falls to executeAndSpecialize. That method creates and inserts the cached child,
 * publishes it, sets bit 0, and runs the call; later calls take the fast path while argument types
 * still match. Arguments of any other type throw UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.frame.PFrame;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.nodes.frame.ReadFrameNode;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the two node classes; both constructors are private, so instances come only from the
 * static create methods.
 */
@GeneratedBy(PythonCextTracebackBuiltins.class)
public final class PythonCextTracebackBuiltinsFactory {

    /**
     * Node for _PyTraceback_Add with one specialization: two TruffleString arguments and an
     * Integer line number.
     */
    @GeneratedBy(PythonCextTracebackBuiltins._PyTraceback_Add.class)
    static final class _PyTraceback_AddNodeGen extends PythonCextTracebackBuiltins._PyTraceback_Add {

        /**
         * Bit 0 is set once the specialization is active; while it is zero every execute takes the
         * slow path.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Created on first specialization and handed to tbHere on each call; it stays null until
         * then.
         */
        @Child private PythonCextTracebackBuiltins.PyTraceBack_Here pyTraceBackHereNode_;

        private _PyTraceback_AddNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object fileName, Object funcName, Object lineNo) {
            int state_0 = this.state_0_;
            // Both the active bit and the exact argument types are required. An Integer lineNo
            // unboxes to int, so a Long or a plain Java String argument falls through and later
            // fails in executeAndSpecialize.
            if (state_0 != 0 && fileName instanceof TruffleString && funcName instanceof TruffleString && lineNo instanceof Integer) {
                TruffleString fileNameCast = (TruffleString) fileName;
                TruffleString funcNameCast = (TruffleString) funcName;
                int lineNoCast = (int) lineNo;
                PythonCextTracebackBuiltins.PyTraceBack_Here pyTraceBackHereNodeCast = this.pyTraceBackHereNode_;
                // Guards against a child that is not yet published; if it is null, the call goes
                // to the slow path.
                if (pyTraceBackHereNodeCast != null) {
                    PythonLanguage language = PythonLanguage.get(this);
                    return tbHere(fileNameCast, funcNameCast, lineNoCast, pyTraceBackHereNodeCast, language);
                }
            }
            // State and child fields are compilation-final, so compiled code must be invalidated
            // before they change.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(fileName, funcName, lineNo);
        }

        private Object executeAndSpecialize(Object fileName, Object funcName, Object lineNo) {
            int state_0 = this.state_0_;
            PythonLanguage language = null;
            if (fileName instanceof TruffleString && funcName instanceof TruffleString && lineNo instanceof Integer) {
                TruffleString fileNameCast_ = (TruffleString) fileName;
                TruffleString funcNameCast_ = (TruffleString) funcName;
                int lineNoCast_ = (int) lineNo;
                // insert adopts the new node as a child of this node, which places it in the tree
                // and lets it find its language and context.
                PythonCextTracebackBuiltins.PyTraceBack_Here pyTraceBackHereNodeCast_ = insert(PyTraceBack_HereNodeGen.create());
                Objects.requireNonNull(pyTraceBackHereNodeCast_,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the child's construction before the field store, so a thread
                // that reads the field sees a fully built node.
                VarHandle.storeStoreFence();
                this.pyTraceBackHereNode_ = pyTraceBackHereNodeCast_;
                language = PythonLanguage.get(this);
                // The bit is set only after the child is stored, which keeps the order the fast
                // path relies on; the fast path still null-checks the child.
                this.state_0_ = state_0 = state_0 | 0b1;
                return tbHere(fileNameCast_, funcNameCast_, lineNoCast_, pyTraceBackHereNodeCast_, language);
            }
            // There is no fallback, so any other argument combination ends here, e.g. lineNo
            // passed as a Long.
            throw new UnsupportedSpecializationException(this, null, fileName, funcName, lineNo);
        }

        /**
         * Never returns null, which lets callers cache the result without a default-value check.
         */
        @NeverDefault
        public static PythonCextTracebackBuiltins._PyTraceback_Add create() {
            return new _PyTraceback_AddNodeGen();
        }

    }

    /**
     * Node for PyTraceBack_Here taking a PFrame. It keeps a cached ReadFrameNode and hosts two
     * helper nodes inlined into its own fields.
     */
    @GeneratedBy(PythonCextTracebackBuiltins.PyTraceBack_Here.class)
    static final class PyTraceBack_HereNodeGen extends PythonCextTracebackBuiltins.PyTraceBack_Here {

        /**
         * Updater over state_0_. Bit 0 belongs to this node's specialization, and subUpdater(1,
         * 21) lends bits 1 to 21 to the inlined exception reader.
         */
        private static final InlineSupport.StateField STATE_0_PyTraceBack_Here_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        // Inlined nodes.

        private static final CExtCommonNodes.ReadAndClearNativeException INLINED_READ_AND_CLEAR_NATIVE_EXCEPTION_ = CExtCommonNodesFactory.ReadAndClearNativeExceptionNodeGen.inline(InlineSupport.InlineTarget.create(
                        CExtCommonNodes.ReadAndClearNativeException.class,
                        PyTraceBack_HereNodeGen.STATE_0_PyTraceBack_Here_UPDATER.subUpdater(1, 21),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field1_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field2_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field4_", TypeNodes.GetTypeFlagsNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        /**
         * The inlined transformer takes bits 0 to 11 of state_1_ plus all 32 bits of state_2_.
         * Those 44 bits exceed one int, so its state spans two state words.
         */
        private static final InlineSupport.StateField STATE_1_PyTraceBack_Here_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final InlineSupport.StateField STATE_2_PyTraceBack_Here_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");

        /**
         * The static instance holds no per-node data. It reads and writes the fields listed below
         * on whichever inliningTarget is passed, so one instance serves every
         * PyTraceBack_HereNodeGen object.
         */
        private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(
                        CExtCommonNodes.TransformExceptionToNativeNode.class,
                        PyTraceBack_HereNodeGen.STATE_1_PyTraceBack_Here_UPDATER.subUpdater(0, 12),
                        PyTraceBack_HereNodeGen.STATE_2_PyTraceBack_Here_UPDATER.subUpdater(0, 32),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode__field2_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode__field3_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode__field4_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode__field5_", TypeNodes.GetTypeFlagsNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode__field6_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode__field7_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode__field8_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode__field9_", TypeNodes.GetTypeFlagsNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode__field10_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode__field11_", CExtNodes.EnsurePythonObjectNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode__field12_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode__field13_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode__field14_", Node.class)
        ));
        /**
         * executeAndSpecialize and the inlined reader both write this word through updaters, so
         * their bit ranges must not overlap.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
        /**
         * Cached frame reader that is passed to tbHere; it stays null until the first
         * specialization.
         */
        @Child private ReadFrameNode readFrameNode_;
        /**
         * Storage owned by the inlined exception reader. The lookups above find these fields by
         * their string names, so renaming a field breaks class initialization.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object readAndClearNativeException__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object readAndClearNativeException__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node readAndClearNativeException__field3_;
        @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode readAndClearNativeException__field4_;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node readAndClearNativeException__field5_;
        /**
         * Storage owned by the inlined exception transformer, bound by name in the same way. The
         * field types must match the classes given in the ReferenceField.create calls.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object transformExceptionToNativeNode__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object transformExceptionToNativeNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field4_;
        @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode transformExceptionToNativeNode__field5_;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node transformExceptionToNativeNode__field6_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object transformExceptionToNativeNode__field7_;
        @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field8_;
        @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode transformExceptionToNativeNode__field9_;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node transformExceptionToNativeNode__field10_;
        @Child @InlineSupport.UnsafeAccessedField private CExtNodes.EnsurePythonObjectNode transformExceptionToNativeNode__field11_;
        @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field12_;
        @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field13_;
        @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field14_;

        private PyTraceBack_HereNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object frame) {
            int state_0 = this.state_0_;
            // The fast path needs bit 0 and a PFrame argument.
            if ((state_0 & 0b1) != 0 /* is-active execute(PFrame) */ && frame instanceof PFrame) {
                PFrame frameCast = (PFrame) frame;
                ReadFrameNode readFrameNodeCached = this.readFrameNode_;
                if (readFrameNodeCached != null) {
                    // This node is passed as inliningTarget, so the inlined helpers find their
                    // state and cached nodes on it.
                    Node inliningTarget = this;
                    // The context is looked up on every call and is not cached in a field.
                    PythonContext context = PythonContext.get(this);
                    return tbHere(frameCast,inliningTarget, context, readFrameNodeCached, INLINED_READ_AND_CLEAR_NATIVE_EXCEPTION_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_);
                }
            }
            // Drops compiled code before the compilation-final fields are rewritten.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame);
        }

        /**
         * Returns tbHere's result as an int here; execute widens it to Object by boxing.
         */
        private int executeAndSpecialize(Object frame) {
            int state_0 = this.state_0_;
            PythonContext context = null;
            Node inliningTarget = null;
            if (frame instanceof PFrame) {
                PFrame frameCast_ = (PFrame) frame;
                inliningTarget = this;
                context = PythonContext.get(this);
                // Adopted as a child so it sits in this node's tree before tbHere uses it.
                ReadFrameNode readFrameNodeCached_ = insert(ReadFrameNode.create());
                Objects.requireNonNull(readFrameNodeCached_,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publishes the fully constructed reader before any other thread can read the
                // field.
                VarHandle.storeStoreFence();
                this.readFrameNode_ = readFrameNodeCached_;
                // The bit is set after the reader is stored; the inlined helpers set their own
                // bits through the updaters.
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active execute(PFrame) */;
                return tbHere(frameCast_,inliningTarget, context, readFrameNodeCached_, INLINED_READ_AND_CLEAR_NATIVE_EXCEPTION_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_);
            }
            // Any argument that is not a PFrame ends here, including null, since instanceof fails
            // on null.
            throw new UnsupportedSpecializationException(this, null, frame);
        }

        /**
         * Never returns null, so the result can be cached directly as a specialization's child.
         */
        @NeverDefault
        public static PythonCextTracebackBuiltins.PyTraceBack_Here create() {
            return new PyTraceBack_HereNodeGen();
        }

    }

}
