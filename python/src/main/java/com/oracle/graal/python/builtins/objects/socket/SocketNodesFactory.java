/*
 * Turns Python socket arguments into native socket addresses and back, using nodes that specialize
 * on the arguments they see. GetSockAddrArgNodeGen picks a path by the socket's family and, for
 * IPv4 and IPv6, hands the host bytes to SetIpAddrNodeGen, whose inlined InetPtoNCachedPNode
 * caches parsed addresses. Each node packs its active specializations and the state of its nested
 * inlined nodes into int state words. The fast execute methods test those bits and the cached
 * children; on a miss they leave compiled code and call executeAndSpecialize. That method creates
 * the missing children, publishes them behind a store-store fence, sets the bit and runs the
 * specialization. The inline factories (MakeSockAddr, MakeIpAddr, ParseTimeout, InetPtoNCachedP)
 * return nodes with no fields of their own; they read and write state and children in the host
 * node passed as the inlining target.
 */
package com.oracle.graal.python.builtins.objects.socket;

import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.EncodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes.BytesLikeCheck;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodesFactory.BytesLikeCheckNodeGen;
import com.oracle.graal.python.builtins.objects.socket.SocketNodes.GetSockAddrArgNode;
import com.oracle.graal.python.builtins.objects.socket.SocketNodes.IdnaFromStringOrBytesConverterNode;
import com.oracle.graal.python.builtins.objects.socket.SocketNodes.MakeIpAddrNode;
import com.oracle.graal.python.builtins.objects.socket.SocketNodes.MakeSockAddrNode;
import com.oracle.graal.python.builtins.objects.socket.SocketNodes.ParseTimeoutNode;
import com.oracle.graal.python.builtins.objects.socket.SocketNodes.SetIpAddrNode;
import com.oracle.graal.python.builtins.objects.socket.SocketNodes.SetIpAddrNode.InetPtoNCachedPNode;
import com.oracle.graal.python.lib.PyLongAsIntNode;
import com.oracle.graal.python.lib.PyLongAsIntNodeGen;
import com.oracle.graal.python.lib.PyTimeFromObjectNode;
import com.oracle.graal.python.lib.PyTimeFromObjectNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.lib.PyTupleGetItem;
import com.oracle.graal.python.lib.PyTupleGetItemNodeGen;
import com.oracle.graal.python.lib.PyTupleSizeNode;
import com.oracle.graal.python.lib.PyTupleSizeNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.lib.PyUnicodeEncodeFSDefaultNode;
import com.oracle.graal.python.lib.PyUnicodeEncodeFSDefaultNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode.Lazy;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen.LazyNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.nodes.util.PosixSupportNodes.CreateCStringFromStringNode;
import com.oracle.graal.python.nodes.util.PosixSupportNodes.GetCStringAsStringNode;
import com.oracle.graal.python.nodes.util.PosixSupportNodesFactory.CreateCStringFromStringNodeGen;
import com.oracle.graal.python.nodes.util.PosixSupportNodesFactory.GetCStringAsStringNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.graal.python.runtime.PosixSupport;
import com.oracle.graal.python.runtime.PosixSupport.UniversalSockAddr;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString.CopyToByteArrayNode;
import com.oracle.truffle.api.strings.TruffleString.FromByteArrayNode;
import com.oracle.truffle.api.strings.TruffleString.FromJavaStringNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.GetCodeRangeNode;
import com.oracle.truffle.api.strings.TruffleString.IsValidNode;
import com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode;
import com.oracle.truffle.api.strings.TruffleString.ToJavaStringNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups the specializing node classes and inline factories for the socket helper nodes; the two
 * static library factories below are resolved once and shared by every node here that needs buffer
 * access.
 */
@GeneratedBy(SocketNodes.class)
public final class SocketNodesFactory {

    /**
     * Resolved once when the class loads; the Unix path of GetSockAddrArgNodeGen creates a
     * dispatched acquire library from it with a cache limit of one.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    /**
     * Used by the Unix path of GetSockAddrArgNodeGen (limit one) and by
     * IdnaFromStringOrBytesConverterNodeGen (limit two) to create dispatched buffer access
     * libraries.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Converts a Python address argument for a given socket into a UniversalSockAddr, with four
     * specializations chosen by the socket's family: IPv4, IPv6, Unix, and a generic path for
     * every other family. Several may be active at once, because one call site can see sockets of
     * different families over time.
     */
    @GeneratedBy(SocketNodes.GetSockAddrArgNode.class)
    public static final class GetSockAddrArgNodeGen extends GetSockAddrArgNode {

        /**
         * Layout of state_0_: bit 0 doInet, bit 1 doInet6, bit 2 doUnix, bit 3 getSockAddr, bits
         * 4–6 the tuple check, 7–9 the tuple size, 10–22 tuple item access and bit 23 the raise
         * node. Offsets and widths must not overlap, or two inlined nodes would overwrite each
         * other's bits.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyTupleCheckNode INLINED_TUPLE_CHECK = PyTupleCheckNodeGen.inline(InlineTarget.create(PyTupleCheckNode.class, STATE_0_UPDATER.subUpdater(4, 3)));
        private static final PyTupleSizeNode INLINED_TUPLE_SIZE = PyTupleSizeNodeGen.inline(InlineTarget.create(PyTupleSizeNode.class, STATE_0_UPDATER.subUpdater(7, 3)));
        private static final PyTupleGetItem INLINED_TUPLE_GET_ITEM = PyTupleGetItemNodeGen.inline(InlineTarget.create(PyTupleGetItem.class, STATE_0_UPDATER.subUpdater(10, 13), ReferenceField.create(MethodHandles.lookup(), "tupleGetItem_field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "tupleGetItem_field2_", Node.class)));
        /**
         * The integer conversion needs sixteen bits, too many to fit in state_0_ after bit 23, so
         * it gets its own word.
         */
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final PyLongAsIntNode INLINED_AS_INT = PyLongAsIntNodeGen.inline(InlineTarget.create(PyLongAsIntNode.class, STATE_1_UPDATER.subUpdater(0, 16), ReferenceField.create(MethodHandles.lookup(), "asInt_field1_", Node.class)));
        /**
         * The builtin-object profile needs seventeen bits and therefore has its own state word as
         * well.
         */
        private static final InlineSupport.StateField STATE_2_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
        private static final IsBuiltinObjectProfile INLINED_ERROR_PROFILE = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class, STATE_2_UPDATER.subUpdater(0, 17), ReferenceField.create(MethodHandles.lookup(), "errorProfile_field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "errorProfile_field2_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "errorProfile_field3_", IsSubtypeNode.class)));
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_UPDATER.subUpdater(23, 1)));
        /**
         * The Unix-only inlined nodes keep their state and children in the UnixData holder instead
         * of this node, using bits 0–3 for the unicode check, 4–10 for the string cast, 11 for the
         * FS-default encoder and 12 for the raise node. The lookup comes from UnixData because
         * those fields are private to it.
         */
        private static final StateField UNIX_GET_SOCK_ADDR_ARG_NODE_UNIX_STATE_0_UPDATER = InlineSupport.StateField.create(UnixData.lookup_(), "unix_state_0_");
        private static final PyUnicodeCheckNode INLINED_UNIX_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineTarget.create(PyUnicodeCheckNode.class, UNIX_GET_SOCK_ADDR_ARG_NODE_UNIX_STATE_0_UPDATER.subUpdater(0, 4), ReferenceField.create(UnixData.lookup_(), "unix_unicodeCheckNode__field1_", Node.class)));
        private static final CastToTruffleStringNode INLINED_UNIX_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, UNIX_GET_SOCK_ADDR_ARG_NODE_UNIX_STATE_0_UPDATER.subUpdater(4, 7), ReferenceField.create(UnixData.lookup_(), "unix_toTruffleStringNode__field1_", FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(UnixData.lookup_(), "unix_toTruffleStringNode__field2_", Node.class), ReferenceField.create(UnixData.lookup_(), "unix_toTruffleStringNode__field3_", Node.class)));
        private static final PyUnicodeEncodeFSDefaultNode INLINED_UNIX_ENCODE_FS_DEFAULT_NODE_ = PyUnicodeEncodeFSDefaultNodeGen.inline(InlineTarget.create(PyUnicodeEncodeFSDefaultNode.class, UNIX_GET_SOCK_ADDR_ARG_NODE_UNIX_STATE_0_UPDATER.subUpdater(11, 1), ReferenceField.create(UnixData.lookup_(), "unix_encodeFSDefaultNode__field1_", IsValidNode.class), ReferenceField.create(UnixData.lookup_(), "unix_encodeFSDefaultNode__field2_", SwitchEncodingNode.class), ReferenceField.create(UnixData.lookup_(), "unix_encodeFSDefaultNode__field3_", CopyToByteArrayNode.class), ReferenceField.create(UnixData.lookup_(), "unix_encodeFSDefaultNode__field4_", CodecsEncodeToJavaBytesNode.class)));
        private static final PRaiseNode INLINED_UNIX_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, UNIX_GET_SOCK_ADDR_ARG_NODE_UNIX_STATE_0_UPDATER.subUpdater(12, 1)));
        /**
         * Written only in executeAndSpecialize; compilation-final, so compiled code folds the bits
         * read in execute and must be invalidated before they change.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
        /**
         * Child slots owned by the inlined tuple, integer and profile nodes; those nodes fill them
         * through the ReferenceField handles above rather than this class writing them directly.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node tupleGetItem_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node tupleGetItem_field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node asInt_field1_;
        /**
         * Shared by doInet and doInet6: whichever family path specializes first creates it, and
         * the other reuses the same instance.
         */
        @Node.Child private IdnaFromStringOrBytesConverterNode idnaConverter;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node errorProfile_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode errorProfile_field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode errorProfile_field3_;
        /**
         * Shared between the IPv4 and IPv6 paths in the same way as idnaConverter.
         */
        @Node.Child private SetIpAddrNode setIpAddr;
        /**
         * Stays null until the Unix specialization is activated; afterwards it holds that path's
         * libraries, call data and inlined-node state.
         */
        @Node.Child private UnixData unix_cache;

        /**
         * Instances are obtained through create().
         */
        private GetSockAddrArgNodeGen() {
        }

        /**
         * Tries each active specialization in a fixed order, IPv4, IPv6, Unix, generic,
         * re-checking its family guard and that its cached children exist. If nothing matches,
         * which includes the first call when no bit is set, it invalidates compiled code and
         * specializes.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public UniversalSockAddr execute(VirtualFrame frameValue, PSocket arg0Value, Object arg1Value, String arg2Value) {
            int state_0 = state_0_;
            // One test skips all four branches when no specialization bit is set, so an untouched
            // node goes straight to specialization.
            if ((state_0 & 0b1111) != 0 /* is-active isInet(arg0Value) || isInet6(arg0Value) || isUnix(arg0Value) || !(isInet(arg0Value) || isInet6(arg0Value) || isUnix(arg0Value)) */) {
                if ((state_0 & 0b1) != 0 /* is-active doInet(VirtualFrame, PSocket, Object, String, Node, PyTupleCheckNode, PyTupleSizeNode, PyTupleGetItem, PyLongAsIntNode, IdnaFromStringOrBytesConverterNode, IsBuiltinObjectProfile, SetIpAddrNode, PRaiseNode) */) {
                    SocketNodes.IdnaFromStringOrBytesConverterNode idnaConverter__ = this.idnaConverter;
                    // The shared children are re-read and checked for null before use; a null slot
                    // falls through to specialization instead of being passed on.
                    if (idnaConverter__ != null) {
                        SocketNodes.SetIpAddrNode setIpAddr__ = this.setIpAddr;
                        if (setIpAddr__ != null) {
                            if (GetSockAddrArgNode.isInet(arg0Value)) {
                                return GetSockAddrArgNode.doInet(frameValue, arg0Value, arg1Value, arg2Value, this, INLINED_TUPLE_CHECK, INLINED_TUPLE_SIZE, INLINED_TUPLE_GET_ITEM, INLINED_AS_INT, idnaConverter__, INLINED_ERROR_PROFILE, setIpAddr__, INLINED_RAISE_NODE);
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doInet6(VirtualFrame, PSocket, Object, String, Node, PyTupleCheckNode, PyTupleSizeNode, PyTupleGetItem, PyLongAsIntNode, IdnaFromStringOrBytesConverterNode, IsBuiltinObjectProfile, SetIpAddrNode, PRaiseNode) */) {
                    SocketNodes.IdnaFromStringOrBytesConverterNode idnaConverter1__ = this.idnaConverter;
                    if (idnaConverter1__ != null) {
                        SocketNodes.SetIpAddrNode setIpAddr1__ = this.setIpAddr;
                        if (setIpAddr1__ != null) {
                            if (GetSockAddrArgNode.isInet6(arg0Value)) {
                                return GetSockAddrArgNode.doInet6(frameValue, arg0Value, arg1Value, arg2Value, this, INLINED_TUPLE_CHECK, INLINED_TUPLE_SIZE, INLINED_TUPLE_GET_ITEM, INLINED_AS_INT, idnaConverter1__, INLINED_ERROR_PROFILE, setIpAddr1__, INLINED_RAISE_NODE);
                            }
                        }
                    }
                }
                // The Unix path passes the UnixData holder as the inlining target, so its inlined
                // nodes read their bits and children from that holder's fields.
                if ((state_0 & 0b100) != 0 /* is-active doUnix(VirtualFrame, PSocket, Object, String, Node, InteropCallData, PyUnicodeCheckNode, CastToTruffleStringNode, PyUnicodeEncodeFSDefaultNode, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, PRaiseNode) */) {
                    UnixData s4_ = unix_cache;
                    if (s4_ != null && GetSockAddrArgNode.isUnix(arg0Value)) {
                        return GetSockAddrArgNode.doUnix(frameValue, arg0Value, arg1Value, arg2Value, s4_, s4_.callData_, INLINED_UNIX_UNICODE_CHECK_NODE_, INLINED_UNIX_TO_TRUFFLE_STRING_NODE_, INLINED_UNIX_ENCODE_FS_DEFAULT_NODE_, s4_.bufferAcquireLib_, s4_.bufferLib_, INLINED_UNIX_RAISE_NODE_);
                    }
                }
                // This guard is the negation of the three family checks, so it accepts exactly the
                // sockets that none of the other paths accept.
                if ((state_0 & 0b1000) != 0 /* is-active getSockAddr(VirtualFrame, PSocket, Object, String, Node) */) {
                    if (!GetSockAddrArgNode.isInet(arg0Value) && !GetSockAddrArgNode.isInet6(arg0Value) && !GetSockAddrArgNode.isUnix(arg0Value)) {
                        return GetSockAddrArgNode.getSockAddr(frameValue, arg0Value, arg1Value, arg2Value, this);
                    }
                }
            }
            // The state is about to change, so compiled code that assumed the old bits is
            // discarded before specializing.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
        }

        /**
         * Runs in the interpreter: takes the first specialization whose guard holds, creates any
         * missing cached children, adds its state bit and calls it. Bits are only added here,
         * never cleared, so a node that has seen both an IPv4 and a Unix socket keeps both paths
         * active.
         */
        private UniversalSockAddr executeAndSpecialize(VirtualFrame frameValue, PSocket arg0Value, Object arg1Value, String arg2Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // Example: the first call with a socket for which isInet holds sets bit 0b1; a later
            // isInet6 socket finds idnaConverter and setIpAddr already present and only adds 0b10.
            if (GetSockAddrArgNode.isInet(arg0Value)) {
                inliningTarget__ = this;
                SocketNodes.IdnaFromStringOrBytesConverterNode idnaConverter1 = null;
                SocketNodes.SetIpAddrNode setIpAddr1 = null;
                idnaConverter1 = (this.idnaConverter);
                // Created only if neither family path has made it yet. A null result is rejected
                // because a null field is what marks the child as not yet created.
                if (idnaConverter1 == null) {
                    idnaConverter1 = insert(IdnaFromStringOrBytesConverterNode.create());
                    if (idnaConverter1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    // The fence orders the child's construction before the field store, so a
                    // thread that reads a non-null field in execute sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.idnaConverter = idnaConverter1;
                }
                setIpAddr1 = (this.setIpAddr);
                if (setIpAddr1 == null) {
                    setIpAddr1 = insert(SetIpAddrNodeGen.create());
                    if (setIpAddr1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.setIpAddr = setIpAddr1;
                }
                // The bit is stored only after both children are in place, matching the fast path,
                // which needs the bit and both children.
                state_0 = state_0 | 0b1 /* add-active doInet(VirtualFrame, PSocket, Object, String, Node, PyTupleCheckNode, PyTupleSizeNode, PyTupleGetItem, PyLongAsIntNode, IdnaFromStringOrBytesConverterNode, IsBuiltinObjectProfile, SetIpAddrNode, PRaiseNode) */;
                state_0_ = state_0;
                return GetSockAddrArgNode.doInet(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_TUPLE_CHECK, INLINED_TUPLE_SIZE, INLINED_TUPLE_GET_ITEM, INLINED_AS_INT, idnaConverter1, INLINED_ERROR_PROFILE, setIpAddr1, INLINED_RAISE_NODE);
            }
            Node inliningTarget1__ = null;
            // Same steps as the IPv4 branch, reusing any children that branch already created.
            if (GetSockAddrArgNode.isInet6(arg0Value)) {
                inliningTarget1__ = this;
                SocketNodes.IdnaFromStringOrBytesConverterNode idnaConverter11 = null;
                SocketNodes.SetIpAddrNode setIpAddr11 = null;
                idnaConverter11 = (this.idnaConverter);
                if (idnaConverter11 == null) {
                    idnaConverter11 = insert(IdnaFromStringOrBytesConverterNode.create());
                    if (idnaConverter11 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.idnaConverter = idnaConverter11;
                }
                setIpAddr11 = (this.setIpAddr);
                if (setIpAddr11 == null) {
                    setIpAddr11 = insert(SetIpAddrNodeGen.create());
                    if (setIpAddr11 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.setIpAddr = setIpAddr11;
                }
                state_0 = state_0 | 0b10 /* add-active doInet6(VirtualFrame, PSocket, Object, String, Node, PyTupleCheckNode, PyTupleSizeNode, PyTupleGetItem, PyLongAsIntNode, IdnaFromStringOrBytesConverterNode, IsBuiltinObjectProfile, SetIpAddrNode, PRaiseNode) */;
                state_0_ = state_0;
                return GetSockAddrArgNode.doInet6(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget1__, INLINED_TUPLE_CHECK, INLINED_TUPLE_SIZE, INLINED_TUPLE_GET_ITEM, INLINED_AS_INT, idnaConverter11, INLINED_ERROR_PROFILE, setIpAddr11, INLINED_RAISE_NODE);
            }
            Node inliningTarget2__ = null;
            if (GetSockAddrArgNode.isUnix(arg0Value)) {
                // A fresh holder is inserted as a child; its own cached values are inserted into
                // it, so they are adopted under the holder rather than under this node.
                UnixData s4_ = insert(new UnixData());
                inliningTarget2__ = s4_;
                // The call data is created for the holder, which is also the inlining target
                // passed to doUnix.
                InteropCallData callData__ = s4_.insert(InteropCallData.createFor(s4_));
                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s4_.callData_ = callData__;
                // Dispatched libraries with a cache limit of one receiver type; null is rejected
                // because it would be read as an empty cache.
                PythonBufferAcquireLibrary bufferAcquireLib__ = s4_.insert((PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(1)));
                Objects.requireNonNull(bufferAcquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s4_.bufferAcquireLib_ = bufferAcquireLib__;
                PythonBufferAccessLibrary bufferLib__ = s4_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1)));
                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s4_.bufferLib_ = bufferLib__;
                // The holder is published only after all three cached values are set, so execute
                // never sees a partly filled holder.
                VarHandle.storeStoreFence();
                this.unix_cache = s4_;
                state_0 = state_0 | 0b100 /* add-active doUnix(VirtualFrame, PSocket, Object, String, Node, InteropCallData, PyUnicodeCheckNode, CastToTruffleStringNode, PyUnicodeEncodeFSDefaultNode, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, PRaiseNode) */;
                state_0_ = state_0;
                return GetSockAddrArgNode.doUnix(frameValue, arg0Value, arg1Value, arg2Value, s4_, callData__, INLINED_UNIX_UNICODE_CHECK_NODE_, INLINED_UNIX_TO_TRUFFLE_STRING_NODE_, INLINED_UNIX_ENCODE_FS_DEFAULT_NODE_, bufferAcquireLib__, bufferLib__, INLINED_UNIX_RAISE_NODE_);
            }
            Node inliningTarget3__ = null;
            // Catch-all for any family the three checks reject; it needs no cached children, only
            // its state bit.
            if (!GetSockAddrArgNode.isInet(arg0Value) && !GetSockAddrArgNode.isInet6(arg0Value) && !GetSockAddrArgNode.isUnix(arg0Value)) {
                inliningTarget3__ = this;
                state_0 = state_0 | 0b1000 /* add-active getSockAddr(VirtualFrame, PSocket, Object, String, Node) */;
                state_0_ = state_0;
                return GetSockAddrArgNode.getSockAddr(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget3__);
            }
            // Thrown only when none of the four guards accepts the socket.
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
        }

        /**
         * Returns a new, unspecialized node whose state words are all zero.
         */
        @NeverDefault
        public static GetSockAddrArgNode create() {
            return new GetSockAddrArgNodeGen();
        }

        /**
         * Holds the Unix path's own cached values: the call data, both buffer libraries, and the
         * state and child slots of its four inlined nodes. It is used as the inlining target for
         * those nodes, and DenyReplace keeps it from being replaced in the tree.
         */
        @GeneratedBy(SocketNodes.GetSockAddrArgNode.class)
        @DenyReplace
        private static final class UnixData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0–12 hold the state of the four Unix inlined nodes, as laid out by the
             * subUpdater calls in the outer class.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int unix_state_0_;
            @Node.Child InteropCallData callData_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node unix_unicodeCheckNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node unix_toTruffleStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node unix_toTruffleStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node unix_toTruffleStringNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsValidNode unix_encodeFSDefaultNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private SwitchEncodingNode unix_encodeFSDefaultNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CopyToByteArrayNode unix_encodeFSDefaultNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CodecsEncodeToJavaBytesNode unix_encodeFSDefaultNode__field4_;
            @Node.Child PythonBufferAcquireLibrary bufferAcquireLib_;
            @Node.Child PythonBufferAccessLibrary bufferLib_;

            UnixData() {
            }

            /**
             * Gives the outer class a lookup with access to these private fields, needed to build
             * the StateField and ReferenceField handles for them.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Has a single specialization, setipaddr, which takes address bytes and an int and returns a
     * UniversalSockAddr; its inlined helpers keep their state in bits of state_0_ and their
     * children in the fields below.
     */
    @GeneratedBy(SocketNodes.SetIpAddrNode.class)
    public static final class SetIpAddrNodeGen extends SetIpAddrNode {

        /**
         * Layout of state_0_: bit 0 setipaddr active, bits 1–2 the cached address parser, 3–6 the
         * C-string node, bit 7 the lazy construct-and-raise node and bit 8 the raise node.
         */
        private static final InlineSupport.StateField STATE_0_SetIpAddrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final InetPtoNCachedPNode INLINED_INET_PTO_NCACHED_PNODE_ = InetPtoNCachedPNodeGen.inline(InlineTarget.create(InetPtoNCachedPNode.class, STATE_0_SetIpAddrNode_UPDATER.subUpdater(1, 2), ReferenceField.create(MethodHandles.lookup(), "inetPtoNCachedPNode__field1_", Object.class)));
        private static final CreateCStringFromStringNode INLINED_CREATE_CSTRING_FROM_STRING_NODE_ = CreateCStringFromStringNodeGen.inline(InlineTarget.create(CreateCStringFromStringNode.class, STATE_0_SetIpAddrNode_UPDATER.subUpdater(3, 4), ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field1_", CreateCStringFromStringNode.class), ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field2_", IsValidNode.class), ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field3_", SwitchEncodingNode.class), ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field4_", CopyToByteArrayNode.class), ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field5_", ToJavaStringNode.class)));
        private static final Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = LazyNodeGen.inline(InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_SetIpAddrNode_UPDATER.subUpdater(7, 1), ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_SetIpAddrNode_UPDATER.subUpdater(8, 1)));
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Head of the cache list used by the inlined InetPtoNCachedPNode; compilation-final, so
         * compiled code can fold the cached entries.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object inetPtoNCachedPNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CreateCStringFromStringNode createCStringFromStringNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsValidNode createCStringFromStringNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private SwitchEncodingNode createCStringFromStringNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CopyToByteArrayNode createCStringFromStringNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private ToJavaStringNode createCStringFromStringNode__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;
        /**
         * The only child created on specialization; execute treats a null value as not yet
         * specialized.
         */
        @Node.Child private GilNode gil_;

        private SetIpAddrNodeGen() {
        }

        /**
         * Runs setipaddr directly once bit 0 is set and the GIL node exists; otherwise specializes
         * first.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public UniversalSockAddr execute(VirtualFrame frameValue, byte[] arg0Value, int arg1Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active setipaddr(VirtualFrame, byte[], int, Node, InetPtoNCachedPNode, CreateCStringFromStringNode, Lazy, GilNode, PRaiseNode) */) {
                GilNode gil__ = this.gil_;
                if (gil__ != null) {
                    return SetIpAddrNode.setipaddr(frameValue, arg0Value, arg1Value, this, INLINED_INET_PTO_NCACHED_PNODE_, INLINED_CREATE_CSTRING_FROM_STRING_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_, gil__, INLINED_RAISE_NODE_);
                }
            }
            // Leaves compiled code before the state changes, so nothing compiled keeps using the
            // old bits.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        /**
         * Creates the GIL node, publishes it behind a store-store fence, sets bit 0, then runs
         * setipaddr with this node as inlining target.
         */
        private UniversalSockAddr executeAndSpecialize(VirtualFrame frameValue, byte[] arg0Value, int arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            GilNode gil__ = null;
            gil__ = this.insert(GilNode.create());
            Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.gil_ = gil__;
            // State and local copy are updated in one expression; the bit is set only after gil_
            // is stored.
            state_0_ = state_0 = state_0 | 0b1 /* add-active setipaddr(VirtualFrame, byte[], int, Node, InetPtoNCachedPNode, CreateCStringFromStringNode, Lazy, GilNode, PRaiseNode) */;
            return SetIpAddrNode.setipaddr(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_INET_PTO_NCACHED_PNODE_, INLINED_CREATE_CSTRING_FROM_STRING_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_, gil__, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static SetIpAddrNode create() {
            return new SetIpAddrNodeGen();
        }

        /**
         * Inline cache that maps a (family, address bytes) pair to the result of doParse. It keeps
         * up to three entries and, once a fourth distinct key is seen, drops them and parses on
         * every call.
         */
        @GeneratedBy(SocketNodes.SetIpAddrNode.InetPtoNCachedPNode.class)
        static final class InetPtoNCachedPNodeGen {

            @NeverDefault
            public static InetPtoNCachedPNode inline(@RequiredField(value = StateField.class, bits = 2) @RequiredField(value = ReferenceField.class, type = Object.class) InlineTarget target) {
                return new Inlined(target);
            }

            @GeneratedBy(SocketNodes.SetIpAddrNode.InetPtoNCachedPNode.class)
            @DenyReplace
            private static final class Inlined extends InetPtoNCachedPNode implements UnadoptableNode {

                /**
                 * Two bits within the host word: bit 0 marks the cached path active, bit 1 the
                 * uncached doParse path.
                 */
                private final StateField state_0_;
                /**
                 * Head of a prepend-only, singly linked list of CachedData stored in the host's
                 * Object field.
                 */
                private final ReferenceField<CachedData> cached_cache;

                private Inlined(InlineTarget target) {
                    super();
                    assert target.getTargetClass().isAssignableFrom(SocketNodes.SetIpAddrNode.InetPtoNCachedPNode.class);
                    this.state_0_ = target.getState(0, 2);
                    this.cached_cache = target.getReference(1, CachedData.class);
                }

                /**
                 * Walks the cache list comparing the family and the array contents; a hit returns
                 * the stored result without parsing. When only doParse is active it parses on
                 * every call. ExplodeLoop unrolls the walk, which the three-entry limit keeps
                 * short.
                 */
                @Override
                @ExplodeLoop
                byte[] execute(Node inliningTarget, PosixSupport posixSupport, int family, byte[] string) {
                    int state_0 = state_0_.get(inliningTarget);
                    // A zero state means neither path has been chosen yet, so the call goes
                    // straight to specialization.
                    if (state_0 != 0 /* is-not Uninitialized */) {
                        if ((state_0 & 0b1) != 0 /* is-active cached(PosixSupport, int, byte[], int, byte[], byte[]) */) {
                            for (CachedData s0_ = cached_cache.get(inliningTarget); s0_ != null; s0_ = s0_.next_) {
                                if ((family == (s0_.cachedFamily_)) && java.util.Arrays.equals(string, (s0_.cachedString_))) {
                                    return InetPtoNCachedPNode.cached(posixSupport, family, string, (s0_.cachedFamily_), (s0_.cachedString_), (s0_.cachedResult_));
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active doParse(PosixSupport, int, byte[]) */) {
                            return InetPtoNCachedPNode.doParse(posixSupport, family, string);
                        }
                    }
                    // A miss in the cache while doParse is not active means a new key;
                    // specialization may add it to the list.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(inliningTarget, posixSupport, family, string);
                }

                /**
                 * Looks for an existing entry, else tries to add one, else switches to doParse.
                 * Once doParse is active the cache is never consulted again, so the whole search
                 * is skipped.
                 */
                @SuppressWarnings("static-method")
                private byte[] executeAndSpecialize(Node inliningTarget, PosixSupport posixSupport, int family, byte[] string) {
                    int state_0 = state_0_.get(inliningTarget);
                    if ((state_0 & 0b10) == 0) /* is-not doParse(PosixSupport, int, byte[]) */ {
                        // retried when another thread replaced the cache list concurrently
                        while (true) {
                            // Ends as the number of entries walked; when no entry matches it
                            // equals the list length.
                            int count0_ = 0;
                            // Read with volatile semantics so that a list just published by
                            // another thread is seen.
                            CachedData s0_ = cached_cache.getVolatile(inliningTarget);
                            CachedData s0_original = s0_;
                            while (s0_ != null) {
                                if ((family == (s0_.cachedFamily_)) && java.util.Arrays.equals(string, (s0_.cachedString_))) {
                                    break;
                                }
                                s0_ = s0_.next_;
                                count0_++;
                            }
                            if (s0_ == null) {
                                byte[] string__ = (string);
                                // Adds an entry only while fewer than three exist. Example: with
                                // entries for keys A, B and C, a fourth key D leaves count0_ at 3,
                                // nothing is added and control reaches the switch to doParse.
                                if (java.util.Arrays.equals(string, string__) && count0_ < (3)) {
                                    // The new entry is prepended and points at the old head, so
                                    // existing entries are never modified.
                                    s0_ = new CachedData(s0_original);
                                    s0_.cachedFamily_ = (family);
                                    s0_.cachedString_ = (string__);
                                    // The result is computed once here and returned on every later
                                    // hit; if doParse throws, the exception escapes before the
                                    // entry is published.
                                    s0_.cachedResult_ = (InetPtoNCachedPNode.doParse(posixSupport, family, string));
                                    // If another thread changed the head since it was read, this
                                    // entry is discarded and the search restarts, so no concurrent
                                    // entry is lost; the parse is then repeated.
                                    if (!cached_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b1 /* add-active cached(PosixSupport, int, byte[], int, byte[], byte[]) */;
                                    state_0_.set(inliningTarget, state_0);
                                }
                            }
                            // Reached for an existing match or a newly published entry; the state
                            // is written only when bit 0 was not already set.
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1 /* add-active cached(PosixSupport, int, byte[], int, byte[], byte[]) */;
                                if (state_0_previous != state_0) {
                                    state_0_.set(inliningTarget, state_0);
                                }
                                return InetPtoNCachedPNode.cached(posixSupport, family, string, (s0_.cachedFamily_), (s0_.cachedString_), (s0_.cachedResult_));
                            }
                            // No match and no room left: leave the loop and fall through to the
                            // doParse switch.
                            break;
                        }
                    }
                    // Drops every cached entry and clears bit 0 before setting bit 1, so from now
                    // on the fast path parses for any key.
                    cached_cache.set(inliningTarget, null);
                    state_0 = state_0 & 0xfffffffe /* remove-active cached(PosixSupport, int, byte[], int, byte[], byte[]) */;
                    state_0_.set(inliningTarget, state_0 = state_0 | 0b10 /* add-active doParse(PosixSupport, int, byte[]) */);
                    return InetPtoNCachedPNode.doParse(posixSupport, family, string);
                }
            }

            /**
             * One cache entry; next_ is final, so a list built by prepending never changes once
             * published.
             */
            @GeneratedBy(SocketNodes.SetIpAddrNode.InetPtoNCachedPNode.class)
            @DenyReplace
            private static final class CachedData implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal final CachedData next_;
                /**
                 * Filled before compareAndSet publishes the entry and not changed afterwards.
                 */
                @CompilerDirectives.CompilationFinal int cachedFamily_;
                /**
                 * dimensions = 1 lets compiled code treat the array elements as constants, not
                 * just the array reference.
                 */
                @CompilerDirectives.CompilationFinal(dimensions = 1) byte[] cachedString_;
                @CompilerDirectives.CompilationFinal(dimensions = 1) byte[] cachedResult_;

                CachedData(CachedData next) {
                    this.next_ = next;
                }
            }
        }
    }

    /**
     * Inline factory for the node that turns a UniversalSockAddr into a Python value through
     * makeSockAddr; the resulting node keeps all its state and children in fields of the host
     * passed as inlining target.
     */
    @GeneratedBy(SocketNodes.MakeSockAddrNode.class)
    public static final class MakeSockAddrNodeGen {

        @NeverDefault
        public static MakeSockAddrNode inline(@RequiredField(value = StateField.class, bits = 7) @RequiredField(value = ReferenceField.class, type = PConstructAndRaiseNode.class) @RequiredField(value = ReferenceField.class, type = FromByteArrayNode.class) @RequiredField(value = ReferenceField.class, type = SwitchEncodingNode.class) @RequiredField(value = ReferenceField.class, type = GetCStringAsStringNode.class) @RequiredField(value = ReferenceField.class, type = FromByteArrayNode.class) @RequiredField(value = ReferenceField.class, type = SwitchEncodingNode.class) @RequiredField(value = ReferenceField.class, type = FromJavaStringNode.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SocketNodes.MakeSockAddrNode.class)
        @DenyReplace
        private static final class Inlined extends MakeSockAddrNode implements UnadoptableNode {

            /**
             * Bit 0 marks makeSockAddr active; bit 1 is the lazy construct-and-raise node, bits
             * 2–5 the C-string converter and bit 6 the raise node.
             */
            private final StateField state_0_;
            private final ReferenceField<PConstructAndRaiseNode> constructAndRaiseNode__field1_;
            private final ReferenceField<FromByteArrayNode> fromByteArrayNode_;
            private final ReferenceField<SwitchEncodingNode> switchEncodingNode_;
            private final ReferenceField<GetCStringAsStringNode> getCStringAsStringNode__field1_;
            private final ReferenceField<FromByteArrayNode> getCStringAsStringNode__field2_;
            private final ReferenceField<SwitchEncodingNode> getCStringAsStringNode__field3_;
            private final ReferenceField<FromJavaStringNode> getCStringAsStringNode__field4_;
            private final Lazy constructAndRaiseNode_;
            private final GetCStringAsStringNode getCStringAsStringNode_;
            private final PRaiseNode raiseNode_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(SocketNodes.MakeSockAddrNode.class);
                this.state_0_ = target.getState(0, 7);
                this.constructAndRaiseNode__field1_ = target.getReference(1, PConstructAndRaiseNode.class);
                this.fromByteArrayNode_ = target.getReference(2, FromByteArrayNode.class);
                this.switchEncodingNode_ = target.getReference(3, SwitchEncodingNode.class);
                this.getCStringAsStringNode__field1_ = target.getReference(4, GetCStringAsStringNode.class);
                this.getCStringAsStringNode__field2_ = target.getReference(5, FromByteArrayNode.class);
                this.getCStringAsStringNode__field3_ = target.getReference(6, SwitchEncodingNode.class);
                this.getCStringAsStringNode__field4_ = target.getReference(7, FromJavaStringNode.class);
                // Sub-updaters carve the host bits for the nested nodes at offsets 1, 2 and 6 with
                // widths 1, 4 and 1, so they never overlap bit 0 or each other.
                this.constructAndRaiseNode_ = LazyNodeGen.inline(InlineTarget.create(PConstructAndRaiseNode.Lazy.class, state_0_.subUpdater(1, 1), constructAndRaiseNode__field1_));
                this.getCStringAsStringNode_ = GetCStringAsStringNodeGen.inline(InlineTarget.create(GetCStringAsStringNode.class, state_0_.subUpdater(2, 4), getCStringAsStringNode__field1_, getCStringAsStringNode__field2_, getCStringAsStringNode__field3_, getCStringAsStringNode__field4_));
                this.raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(6, 1)));
            }

            /**
             * Uses the two cached string nodes only after bit 0 is set and both host slots are
             * non-null; otherwise specializes first.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, UniversalSockAddr addr) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active makeSockAddr(VirtualFrame, Node, UniversalSockAddr, Lazy, FromByteArrayNode, SwitchEncodingNode, GetCStringAsStringNode, PRaiseNode) */) {
                    FromByteArrayNode fromByteArrayNode__ = this.fromByteArrayNode_.get(inliningTarget);
                    if (fromByteArrayNode__ != null) {
                        SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode_.get(inliningTarget);
                        if (switchEncodingNode__ != null) {
                            // With assertions enabled, checks that every field handle actually
                            // belongs to the given inlining target.
                            assert (InlineSupport.validate(inliningTarget, state_0_, constructAndRaiseNode__field1_, state_0_, getCStringAsStringNode__field1_, getCStringAsStringNode__field2_, getCStringAsStringNode__field3_, getCStringAsStringNode__field4_, state_0_));
                            return SocketNodes.MakeSockAddrNode.makeSockAddr(frameValue, inliningTarget, addr, constructAndRaiseNode_, fromByteArrayNode__, switchEncodingNode__, getCStringAsStringNode_, raiseNode_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, addr);
            }

            /**
             * Creates the FromByteArrayNode and SwitchEncodingNode, inserts them under the
             * inlining target so the host adopts them, and stores each after a store-store fence
             * before bit 0 is set. The nested nodes fill their own slots when they first run.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, UniversalSockAddr addr) {
                int state_0 = state_0_.get(inliningTarget);
                FromByteArrayNode fromByteArrayNode__ = null;
                fromByteArrayNode__ = inliningTarget.insert(FromByteArrayNode.create());
                Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fromByteArrayNode_.set(inliningTarget, fromByteArrayNode__);
                SwitchEncodingNode switchEncodingNode__ = null;
                switchEncodingNode__ = inliningTarget.insert(SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.switchEncodingNode_.set(inliningTarget, switchEncodingNode__);
                state_0_.set(inliningTarget, state_0 = state_0 | 0b1 /* add-active makeSockAddr(VirtualFrame, Node, UniversalSockAddr, Lazy, FromByteArrayNode, SwitchEncodingNode, GetCStringAsStringNode, PRaiseNode) */);
                assert (InlineSupport.validate(inliningTarget, state_0_, constructAndRaiseNode__field1_, state_0_, getCStringAsStringNode__field1_, getCStringAsStringNode__field2_, getCStringAsStringNode__field3_, getCStringAsStringNode__field4_, state_0_));
                return SocketNodes.MakeSockAddrNode.makeSockAddr(frameValue, inliningTarget, addr, constructAndRaiseNode_, fromByteArrayNode__, switchEncodingNode__, getCStringAsStringNode_, raiseNode_);
            }
        }
    }

    /**
     * Inline factory for the IP-only address converter; its single specialization has no guard and
     * no cached children of its own, so it needs no active bit.
     */
    @GeneratedBy(SocketNodes.MakeIpAddrNode.class)
    public static final class MakeIpAddrNodeGen {

        @NeverDefault
        public static MakeIpAddrNode inline(@RequiredField(value = StateField.class, bits = 6) @RequiredField(value = ReferenceField.class, type = PConstructAndRaiseNode.class) @RequiredField(value = ReferenceField.class, type = GetCStringAsStringNode.class) @RequiredField(value = ReferenceField.class, type = FromByteArrayNode.class) @RequiredField(value = ReferenceField.class, type = SwitchEncodingNode.class) @RequiredField(value = ReferenceField.class, type = FromJavaStringNode.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SocketNodes.MakeIpAddrNode.class)
        @DenyReplace
        private static final class Inlined extends MakeIpAddrNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<PConstructAndRaiseNode> constructAndRaiseNode__field1_;
            private final ReferenceField<GetCStringAsStringNode> getCStringAsStringNode__field1_;
            private final ReferenceField<FromByteArrayNode> getCStringAsStringNode__field2_;
            private final ReferenceField<SwitchEncodingNode> getCStringAsStringNode__field3_;
            private final ReferenceField<FromJavaStringNode> getCStringAsStringNode__field4_;
            private final Lazy constructAndRaiseNode_;
            private final GetCStringAsStringNode getCStringAsStringNode_;
            private final PRaiseNode raiseNode_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(SocketNodes.MakeIpAddrNode.class);
                // All six bits belong to nested nodes: bit 0 the lazy construct-and-raise node,
                // bits 1–4 the C-string converter and bit 5 the raise node.
                this.state_0_ = target.getState(0, 6);
                this.constructAndRaiseNode__field1_ = target.getReference(1, PConstructAndRaiseNode.class);
                this.getCStringAsStringNode__field1_ = target.getReference(2, GetCStringAsStringNode.class);
                this.getCStringAsStringNode__field2_ = target.getReference(3, FromByteArrayNode.class);
                this.getCStringAsStringNode__field3_ = target.getReference(4, SwitchEncodingNode.class);
                this.getCStringAsStringNode__field4_ = target.getReference(5, FromJavaStringNode.class);
                this.constructAndRaiseNode_ = LazyNodeGen.inline(InlineTarget.create(PConstructAndRaiseNode.Lazy.class, state_0_.subUpdater(0, 1), constructAndRaiseNode__field1_));
                this.getCStringAsStringNode_ = GetCStringAsStringNodeGen.inline(InlineTarget.create(GetCStringAsStringNode.class, state_0_.subUpdater(1, 4), getCStringAsStringNode__field1_, getCStringAsStringNode__field2_, getCStringAsStringNode__field3_, getCStringAsStringNode__field4_));
                this.raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(5, 1)));
            }

            /**
             * Calls makeAddr on every call; the nested nodes specialize themselves within their
             * own bits.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, UniversalSockAddr addr) {
                assert (InlineSupport.validate(inliningTarget, state_0_, constructAndRaiseNode__field1_, state_0_, getCStringAsStringNode__field1_, getCStringAsStringNode__field2_, getCStringAsStringNode__field3_, getCStringAsStringNode__field4_, state_0_));
                return SocketNodes.MakeIpAddrNode.makeAddr(frameValue, inliningTarget, addr, constructAndRaiseNode_, getCStringAsStringNode_, raiseNode_);
            }
        }
    }

    /**
     * Converts a str or bytes-like argument into a byte array through a single specialization,
     * convert, whose cached children are all created on the first call. builtinName and
     * argumentIndex are handed to the superclass.
     */
    @GeneratedBy(SocketNodes.IdnaFromStringOrBytesConverterNode.class)
    public static final class IdnaFromStringOrBytesConverterNodeGen extends IdnaFromStringOrBytesConverterNode {

        /**
         * Layout of state_0_: bit 0 convert active, bits 1–4 the unicode check, 5–19 the
         * bytes-like check, 20–26 the string cast and bit 27 the raise node.
         */
        private static final StateField STATE_0_IdnaFromStringOrBytesConverterNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineTarget.create(PyUnicodeCheckNode.class, STATE_0_IdnaFromStringOrBytesConverterNode_UPDATER.subUpdater(1, 4), ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)));
        private static final BytesLikeCheck INLINED_BYTES_LIKE_CHECK_ = BytesLikeCheckNodeGen.inline(InlineTarget.create(BytesLikeCheck.class, STATE_0_IdnaFromStringOrBytesConverterNode_UPDATER.subUpdater(5, 15), ReferenceField.create(MethodHandles.lookup(), "bytesLikeCheck__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "bytesLikeCheck__field2_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "bytesLikeCheck__field3_", IsSubtypeNode.class)));
        private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_ = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, STATE_0_IdnaFromStringOrBytesConverterNode_UPDATER.subUpdater(20, 7), ReferenceField.create(MethodHandles.lookup(), "castToString__field1_", FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(MethodHandles.lookup(), "castToString__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "castToString__field3_", Node.class)));
        private static final PRaiseNode INLINED_RAISE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_IdnaFromStringOrBytesConverterNode_UPDATER.subUpdater(27, 1)));
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Together with the four string and encoding children below, created in
         * executeAndSpecialize; execute requires all five to be non-null.
         */
        @Node.Child private PythonBufferAccessLibrary bufferLib_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node unicodeCheckNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node bytesLikeCheck__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode bytesLikeCheck__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode bytesLikeCheck__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node castToString__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castToString__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castToString__field3_;
        @Node.Child private GetCodeRangeNode getCodeRangeNode_;
        @Node.Child private SwitchEncodingNode switchEncodingNode_;
        @Node.Child private CopyToByteArrayNode copyToByteArrayNode_;
        @Node.Child private EncodeNode encodeNode_;

        /**
         * Instances are obtained through create(builtinName, argumentIndex).
         */
        private IdnaFromStringOrBytesConverterNodeGen(String builtinName, int argumentIndex) {
            super(builtinName, argumentIndex);
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public byte[] execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active convert(VirtualFrame, Object, Node, PythonBufferAccessLibrary, PyUnicodeCheckNode, BytesLikeCheck, CastToTruffleStringNode, GetCodeRangeNode, SwitchEncodingNode, CopyToByteArrayNode, EncodeNode, PRaiseNode) */) {
                PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                if (bufferLib__ != null) {
                    GetCodeRangeNode getCodeRangeNode__ = this.getCodeRangeNode_;
                    if (getCodeRangeNode__ != null) {
                        SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode_;
                        if (switchEncodingNode__ != null) {
                            CopyToByteArrayNode copyToByteArrayNode__ = this.copyToByteArrayNode_;
                            if (copyToByteArrayNode__ != null) {
                                EncodeNode encodeNode__ = this.encodeNode_;
                                if (encodeNode__ != null) {
                                    return convert(frameValue, arg0Value, this, bufferLib__, INLINED_UNICODE_CHECK_NODE_, INLINED_BYTES_LIKE_CHECK_, INLINED_CAST_TO_STRING_, getCodeRangeNode__, switchEncodingNode__, copyToByteArrayNode__, encodeNode__, INLINED_RAISE_);
                                }
                            }
                        }
                    }
                }
            }
            // Leaves compiled code before the children and state are written.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Creates the five cached children one after another, storing each behind a store-store
         * fence, and sets bit 0 only at the end, then runs convert.
         */
        private byte[] executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            PythonBufferAccessLibrary bufferLib__ = null;
            // Dispatched buffer access library with a cache limit of two receiver types.
            bufferLib__ = this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.bufferLib_ = bufferLib__;
            GetCodeRangeNode getCodeRangeNode__ = null;
            getCodeRangeNode__ = this.insert(GetCodeRangeNode.create());
            Objects.requireNonNull(getCodeRangeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getCodeRangeNode_ = getCodeRangeNode__;
            SwitchEncodingNode switchEncodingNode__ = null;
            switchEncodingNode__ = this.insert(SwitchEncodingNode.create());
            Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.switchEncodingNode_ = switchEncodingNode__;
            CopyToByteArrayNode copyToByteArrayNode__ = null;
            copyToByteArrayNode__ = this.insert(CopyToByteArrayNode.create());
            Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.copyToByteArrayNode_ = copyToByteArrayNode__;
            EncodeNode encodeNode__ = null;
            encodeNode__ = this.insert(CodecsModuleBuiltinsFactory.EncodeNodeFactory.create());
            Objects.requireNonNull(encodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.encodeNode_ = encodeNode__;
            // The bit is written only after all five children are stored; execute still checks
            // each child for null.
            state_0_ = state_0 | 0b1 /* add-active convert(VirtualFrame, Object, Node, PythonBufferAccessLibrary, PyUnicodeCheckNode, BytesLikeCheck, CastToTruffleStringNode, GetCodeRangeNode, SwitchEncodingNode, CopyToByteArrayNode, EncodeNode, PRaiseNode) */;
            return convert(frameValue, arg0Value, inliningTarget__, bufferLib__, INLINED_UNICODE_CHECK_NODE_, INLINED_BYTES_LIKE_CHECK_, INLINED_CAST_TO_STRING_, getCodeRangeNode__, switchEncodingNode__, copyToByteArrayNode__, encodeNode__, INLINED_RAISE_);
        }

        /**
         * Returns a new, unspecialized converter for the given builtin name and argument index.
         */
        @NeverDefault
        public static IdnaFromStringOrBytesConverterNode create(String builtinName, int argumentIndex) {
            return new IdnaFromStringOrBytesConverterNodeGen(builtinName, argumentIndex);
        }
    }

    /**
     * Inline factory for the node that turns a timeout argument into a long: one specialization
     * for None and one for any other value.
     */
    @GeneratedBy(SocketNodes.ParseTimeoutNode.class)
    public static final class ParseTimeoutNodeGen {

        @NeverDefault
        public static ParseTimeoutNode inline(@RequiredField(value = StateField.class, bits = 12) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SocketNodes.ParseTimeoutNode.class)
        @DenyReplace
        private static final class Inlined extends ParseTimeoutNode implements UnadoptableNode {

            /**
             * Bits 0–1 mark the None and non-None specializations, bits 2–10 belong to the
             * time-from-object node and bit 11 to the raise node.
             */
            private final StateField state_0_;
            private final ReferenceField<Node> parse1_timeFromObjectNode__field1_;
            private final PyTimeFromObjectNode parse1_timeFromObjectNode_;
            private final PRaiseNode parse1_raiseNode_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(SocketNodes.ParseTimeoutNode.class);
                this.state_0_ = target.getState(0, 12);
                this.parse1_timeFromObjectNode__field1_ = target.getReference(1, Node.class);
                this.parse1_timeFromObjectNode_ = PyTimeFromObjectNodeGen.inline(InlineTarget.create(PyTimeFromObjectNode.class, state_0_.subUpdater(2, 9), parse1_timeFromObjectNode__field1_));
                this.parse1_raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(11, 1)));
            }

            /**
             * Both specializations may be active together; the None case is tried first, then its
             * complement.
             */
            @Override
            public long execute(VirtualFrame frameValue, Node inliningTarget, Object o) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b11) != 0 /* is-active parse(Object,ParseTimeoutNode) || parse(VirtualFrame,Node,Object,PyTimeFromObjectNode,PRaiseNode) */) {
                    // Needs both the instanceof check and isNone, so only PNone values accepted by
                    // PGuards.isNone take this branch.
                    if ((state_0 & 0b1) != 0 /* is-active parse(Object,ParseTimeoutNode) */ && o instanceof PNone) {
                        PNone o1_ = (PNone) o;
                        if (PGuards.isNone(o1_)) {
                            return SocketNodes.ParseTimeoutNode.parse(o1_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active parse(VirtualFrame,Node,Object,PyTimeFromObjectNode,PRaiseNode) */) {
                        // Any value for which isNone fails, PNone or not, goes through the time
                        // conversion, which may raise through the inlined raise node.
                        if (!(PGuards.isNone(o))) {
                            assert (InlineSupport.validate(inliningTarget, state_0_, parse1_timeFromObjectNode__field1_, state_0_));
                            return SocketNodes.ParseTimeoutNode.parse(frameValue, inliningTarget, o, parse1_timeFromObjectNode_, parse1_raiseNode_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, o);
            }

            /**
             * Runs in the interpreter: adds the bit for whichever guard holds and calls that parse
             * method; the two guards together cover every input.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object o) {
                int state_0 = state_0_.get(inliningTarget);
                if (o instanceof PNone) {
                    PNone o1_ = (PNone) o;
                    if (PGuards.isNone(o1_)) {
                        state_0 = state_0 | 0b1 /* add-active parse(Object,ParseTimeoutNode) */;
                        state_0_.set(inliningTarget, state_0);
                        return SocketNodes.ParseTimeoutNode.parse(o1_);
                    }
                }
                if (!(PGuards.isNone(o))) {
                    state_0 = state_0 | 0b10 /* add-active parse(VirtualFrame,Node,Object,PyTimeFromObjectNode,PRaiseNode) */;
                    state_0_.set(inliningTarget, state_0);
                    assert (InlineSupport.validate(inliningTarget, state_0_, parse1_timeFromObjectNode__field1_, state_0_));
                    return SocketNodes.ParseTimeoutNode.parse(frameValue, inliningTarget, o, parse1_timeFromObjectNode_, parse1_raiseNode_);
                }
                // Thrown only when neither guard accepts o.
                throw new UnsupportedSpecializationException(this, null, inliningTarget, o);
            }
        }
    }
}
