/*
 * Reads a value of a given BufferFormat from a buffer at an offset (UnpackValueNode) or writes a
 * Python value into one (PackValueNode), using node implementations that keep nothing in
 * themselves. Their bit sets, cached library and helper nodes live in fields of the host node
 * passed as the `node` argument, reached through InlineSupport field handles bound once per
 * implementation. A call first tests the active-specialization bits and hands off to the matching
 * BufferStorageNodes method. When no active case fits, it drops to the interpreter, sets the bit
 * for the case chosen by the format (and, when packing, by the value's type), creates any cached
 * nodes and runs that case. Every specialization of one node reuses a single dispatched
 * PythonBufferAccessLibrary, stored in the host by whichever case specializes first.
 */
package com.oracle.graal.python.builtins.objects.common;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.lib.PyFloatAsDoubleNode;
import com.oracle.graal.python.lib.PyFloatAsDoubleNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaUnsignedLongNode;
import com.oracle.graal.python.nodes.util.CastToJavaUnsignedLongNodeGen;
import com.oracle.graal.python.util.BufferFormat;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups the unpack and pack inline factories together with the library factory that both of them
 * draw their cached library from.
 */
@GeneratedBy(BufferStorageNodes.class)
public final class BufferStorageNodesFactory {

    /**
     * Resolved once when the class initializes. Every slow path calls createDispatched(3) on it,
     * which gives a library that dispatches on its receiver and keeps up to three
     * receiver-specific versions cached before it falls back to a generic one.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(BufferStorageNodes.UnpackValueNode.class)
    public static final class UnpackValueNodeGen {

        /**
         * Updater for the private int unpackUnicode_state_0_ inside UnpackUnicodeData. The lookup
         * from lookup_() has private access to that class, which is what lets the field be bound
         * from here.
         */
        private static final InlineSupport.StateField UNPACK_UNICODE_UNPACK_VALUE_NODE_UNPACK_UNICODE_STATE_0_UPDATER = InlineSupport.StateField.create(UnpackUnicodeData.lookup_(), "unpackUnicode_state_0_");
        /**
         * A single static raise node used by every unpack host. Its one state bit (bit 0) is
         * stored in the UnpackUnicodeData of the host being run, so it only works together with
         * the data node that unpackUnicode receives as its first argument.
         */
        private static final PRaiseNode INLINED_UNPACK_UNICODE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, UNPACK_UNICODE_UNPACK_VALUE_NODE_UNPACK_UNICODE_STATE_0_UPDATER.subUpdater(0, 1)));

        /**
         * Implementation of {@link BufferStorageNodes.UnpackValueNode}.
         */
        @DenyReplace
        @GeneratedBy(BufferStorageNodes.UnpackValueNode.class)
        private static final class Inlined extends BufferStorageNodes.UnpackValueNode implements UnadoptableNode {

            /**
             * A 16-bit slice of the host's state. Bits 0-13 flag which of the fourteen unpack
             * cases are active, in the order execute tests them; bits 14-15 belong to the inlined
             * condition profile.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * One library reference shared by all fourteen cases. A null value means no case that
             * needs a library has specialized on this host yet, and it is the only value treated
             * as uninitialized.
             */
            private final InlineSupport.ReferenceField<PythonBufferAccessLibrary> bufferLib;
            /**
             * Set to the host's UnpackUnicodeData once the unicode case first specializes, and
             * only after that data node's fromCodePointNode_ has been filled in.
             */
            private final InlineSupport.ReferenceField<UnpackUnicodeData> unpackUnicode_cache;
            /**
             * Condition profile passed only to unpackUnsignedLong. Its state takes the top two
             * bits of state_0_, so it must not overlap the specialization flags.
             */
            private final InlinedConditionProfile unpackUnsignedLong_needsPIntProfile_;

            /**
             * Binds host slots by their position in the RequiredField list of inline(): 0 is the
             * state word, 1 the library and 2 the unicode data node. A host whose fields were laid
             * out in another order would bind the wrong slots.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                // Under assertions, rejects a target that was built for some other node type.
                assert target.getTargetClass().isAssignableFrom(BufferStorageNodes.UnpackValueNode.class);
                this.state_0_ = target.getState(0, 16);
                this.bufferLib = target.getReference(1, PythonBufferAccessLibrary.class);
                this.unpackUnicode_cache = target.getReference(2, UnpackUnicodeData.class);
                // Takes bits 14 and 15 from the same state word, which is why the specialization
                // flags are limited to bits 0-13 and the state is declared as 16 bits wide.
                this.unpackUnsignedLong_needsPIntProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(14, 2)));
            }

            /**
             * Fast path. It reads the state once, then tests each active bit in a fixed order and
             * returns the result of the first case whose guards hold. Each case checks the format
             * again, because a host that has seen several formats has several bits set at once.
             */
            @Override
            public Object execute(Node node, BufferFormat format, Object buffer, int offset) {
                int state_0 = state_0_.get(node);
                // The mask covers exactly the fourteen flag bits. If it is zero, no case has
                // specialized and every test below is skipped. The profile's bits 14-15 are left
                // out so that they cannot make an unspecialized host look active.
                if ((state_0 & 0b11111111111111) != 0 /* is-active */) {
                    // Besides its flag, each case needs the shared library to be non-null. If the
                    // library is missing the case is skipped and, if no later case matches, the
                    // slow path runs.
                    if ((state_0 & 0b1) != 0 /* is-active execute(Node, BufferFormat, Object, int) > unpackUnsignedByte(BufferFormat, Object, int, PythonBufferAccessLibrary) */) {
                        PythonBufferAccessLibrary bufferLib__ = this.bufferLib.get(node);
                        if (bufferLib__ != null) {
                            if ((format == BufferFormat.UINT_8)) {
                                return this.unpackUnsignedByte(format, buffer, offset, bufferLib__);
                            }
                        }
                    }
                    // The library field is read again here instead of reusing the earlier read.
                    // Whichever case installed it, it is the same shared instance, so both reads
                    // give the same object.
                    if ((state_0 & 0b10) != 0 /* is-active execute(Node, BufferFormat, Object, int) > unpackSignedByte(BufferFormat, Object, int, PythonBufferAccessLibrary) */) {
                        PythonBufferAccessLibrary bufferLib__1 = this.bufferLib.get(node);
                        if (bufferLib__1 != null) {
                            if ((format == BufferFormat.INT_8)) {
                                return this.unpackSignedByte(format, buffer, offset, bufferLib__1);
                            }
                        }
                    }
                    // Signed 16-bit case, flag value 4. The cases are independent, so their order
                    // only decides which test runs first, never which result is returned.
                    if ((state_0 & 0b100) != 0 /* is-active execute(Node, BufferFormat, Object, int) > unpackSignedShort(BufferFormat, Object, int, PythonBufferAccessLibrary) */) {
                        PythonBufferAccessLibrary bufferLib__2 = this.bufferLib.get(node);
                        if (bufferLib__2 != null) {
                            if ((format == BufferFormat.INT_16)) {
                                return this.unpackSignedShort(format, buffer, offset, bufferLib__2);
                            }
                        }
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active execute(Node, BufferFormat, Object, int) > unpackUnsignedShort(BufferFormat, Object, int, PythonBufferAccessLibrary) */) {
                        PythonBufferAccessLibrary bufferLib__3 = this.bufferLib.get(node);
                        if (bufferLib__3 != null) {
                            if ((format == BufferFormat.UINT_16)) {
                                return this.unpackUnsignedShort(format, buffer, offset, bufferLib__3);
                            }
                        }
                    }
                    // INT_32 and UINT_32 are separate flags (16 and 32). A buffer read with both
                    // formats keeps both set and takes the first matching test.
                    if ((state_0 & 0b10000) != 0 /* is-active execute(Node, BufferFormat, Object, int) > unpackSignedInt(BufferFormat, Object, int, PythonBufferAccessLibrary) */) {
                        PythonBufferAccessLibrary bufferLib__4 = this.bufferLib.get(node);
                        if (bufferLib__4 != null) {
                            if ((format == BufferFormat.INT_32)) {
                                return this.unpackSignedInt(format, buffer, offset, bufferLib__4);
                            }
                        }
                    }
                    if ((state_0 & 0b100000) != 0 /* is-active execute(Node, BufferFormat, Object, int) > unpackUnsignedInt(BufferFormat, Object, int, PythonBufferAccessLibrary) */) {
                        PythonBufferAccessLibrary bufferLib__5 = this.bufferLib.get(node);
                        if (bufferLib__5 != null) {
                            if ((format == BufferFormat.UINT_32)) {
                                return this.unpackUnsignedInt(format, buffer, offset, bufferLib__5);
                            }
                        }
                    }
                    if ((state_0 & 0b1000000) != 0 /* is-active execute(Node, BufferFormat, Object, int) > unpackSignedLong(BufferFormat, Object, int, PythonBufferAccessLibrary) */) {
                        PythonBufferAccessLibrary bufferLib__6 = this.bufferLib.get(node);
                        if (bufferLib__6 != null) {
                            if ((format == BufferFormat.INT_64)) {
                                return this.unpackSignedLong(format, buffer, offset, bufferLib__6);
                            }
                        }
                    }
                    // The unsigned 64-bit case alone also takes the node, the language and the
                    // inlined profile. The language is looked up from the node on each call
                    // instead of being cached in a field.
                    if ((state_0 & 0b10000000) != 0 /* is-active execute(Node, BufferFormat, Object, int) > unpackUnsignedLong(Node, BufferFormat, Object, int, PythonLanguage, PythonBufferAccessLibrary, InlinedConditionProfile) */) {
                        PythonBufferAccessLibrary bufferLib__7 = this.bufferLib.get(node);
                        if (bufferLib__7 != null) {
                            if ((format == BufferFormat.UINT_64)) {
                                PythonLanguage lang = PythonLanguage.get(node);
                                // Under assertions, checks that the passed node is a valid holder
                                // for state_0_ before the profile that lives in that word is used.
                                assert InlineSupport.validate(node, this.state_0_);
                                return this.unpackUnsignedLong(node, format, buffer, offset, lang, bufferLib__7, this.unpackUnsignedLong_needsPIntProfile_);
                            }
                        }
                    }
                    // Half-precision case, flag value 256. Like the other numeric formats it is
                    // chosen by exact equality with one enum constant.
                    if ((state_0 & 0b100000000) != 0 /* is-active execute(Node, BufferFormat, Object, int) > unpackFloat16(BufferFormat, Object, int, PythonBufferAccessLibrary) */) {
                        PythonBufferAccessLibrary bufferLib__8 = this.bufferLib.get(node);
                        if (bufferLib__8 != null) {
                            if ((format == BufferFormat.HALF_FLOAT)) {
                                return this.unpackFloat16(format, buffer, offset, bufferLib__8);
                            }
                        }
                    }
                    if ((state_0 & 0b1000000000) != 0 /* is-active execute(Node, BufferFormat, Object, int) > unpackFloat(BufferFormat, Object, int, PythonBufferAccessLibrary) */) {
                        PythonBufferAccessLibrary bufferLib__9 = this.bufferLib.get(node);
                        if (bufferLib__9 != null) {
                            if ((format == BufferFormat.FLOAT)) {
                                return this.unpackFloat(format, buffer, offset, bufferLib__9);
                            }
                        }
                    }
                    if ((state_0 & 0b10000000000) != 0 /* is-active execute(Node, BufferFormat, Object, int) > unpackDouble(BufferFormat, Object, int, PythonBufferAccessLibrary) */) {
                        PythonBufferAccessLibrary bufferLib__10 = this.bufferLib.get(node);
                        if (bufferLib__10 != null) {
                            if ((format == BufferFormat.DOUBLE)) {
                                return this.unpackDouble(format, buffer, offset, bufferLib__10);
                            }
                        }
                    }
                    // Boolean case, flag value 2048. It needs only the shared library, unlike
                    // packing, where a boolean also needs its own truth-test node.
                    if ((state_0 & 0b100000000000) != 0 /* is-active execute(Node, BufferFormat, Object, int) > unpackBoolean(BufferFormat, Object, int, PythonBufferAccessLibrary) */) {
                        PythonBufferAccessLibrary bufferLib__11 = this.bufferLib.get(node);
                        if (bufferLib__11 != null) {
                            if ((format == BufferFormat.BOOLEAN)) {
                                return this.unpackBoolean(format, buffer, offset, bufferLib__11);
                            }
                        }
                    }
                    // The CHAR case also receives the language, looked up per call from the node
                    // just as in the unsigned 64-bit case.
                    if ((state_0 & 0b1000000000000) != 0 /* is-active execute(Node, BufferFormat, Object, int) > unpackChar(BufferFormat, Object, int, PythonLanguage, PythonBufferAccessLibrary) */) {
                        PythonBufferAccessLibrary bufferLib__12 = this.bufferLib.get(node);
                        if (bufferLib__12 != null) {
                            if ((format == BufferFormat.CHAR)) {
                                PythonLanguage lang = PythonLanguage.get(node);
                                return this.unpackChar(format, buffer, offset, lang, bufferLib__12);
                            }
                        }
                    }
                    // The unicode case needs its data node as well as the shared library, and it
                    // is selected by the BufferFormat.isUnicode predicate instead of a single
                    // equality. Both references must be non-null for the fast path to use it.
                    if ((state_0 & 0b10000000000000) != 0 /* is-active execute(Node, BufferFormat, Object, int) > unpackUnicode(UnpackUnicodeData, BufferFormat, Object, int, PythonBufferAccessLibrary, PRaiseNode, TruffleString.FromCodePointNode) */) {
                        UnpackUnicodeData s7_ = this.unpackUnicode_cache.get(node);
                        if (s7_ != null) {
                            PythonBufferAccessLibrary bufferLib_ = this.bufferLib.get(node);
                            if (bufferLib_ != null) {
                                if (BufferFormat.isUnicode(format)) {
                                    // Passes the static raise node, whose state bit lives in s7_,
                                    // together with the string node held by that same data node.
                                    return this.unpackUnicode(s7_, format, buffer, offset, bufferLib_, INLINED_UNPACK_UNICODE_RAISE_NODE_, s7_.fromCodePointNode_);
                                }
                            }
                        }
                    }
                }
                // Reached on the first call for a format, or when every active case's guard
                // failed. The call invalidates compiled code that assumed the old bits. Example: a
                // host that has only read UINT_8 has state 0b1. An INT_32 read fails that guard
                // and lands here, so the state becomes 0b10001 and both formats then stay on the
                // fast path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(node, format, buffer, offset);
            }

            /**
             * Slow path. It chooses the case by format alone, installs the shared library if it is
             * absent, ORs in that case's bit, stores the state and runs the case. Bits are only
             * ever added here, so a host collects one bit per distinct format it sees. A format
             * that no case matches throws UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(Node node, BufferFormat format, Object buffer, int offset) {
                int state_0 = state_0_.get(node);
                // Uses a library that another case already installed; otherwise it creates a
                // dispatched one and adopts it under the host node with insert, so the library has
                // a parent in the tree.
                if ((format == BufferFormat.UINT_8)) {
                    PythonBufferAccessLibrary bufferLib__shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib_;
                    if (bufferLib__shared != null) {
                        bufferLib_ = bufferLib__shared;
                    } else {
                        bufferLib_ = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        // The slot treats null as "not yet set", so a null from the factory could
                        // not be told apart from an empty slot. It is rejected here instead of
                        // being stored.
                        if (bufferLib_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Only the first case to specialize writes the slot. The fence before the
                    // write orders the library's setup before the store of its reference, so
                    // another thread that reads a non-null reference sees a fully set-up object.
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib_);
                    }
                    // The state is written after the library, so a fast-path reader that sees bit
                    // 0 will also find the library. The fast path checks it for null anyway.
                    state_0 = state_0 | 0b1 /* add-active execute(Node, BufferFormat, Object, int) > unpackUnsignedByte(BufferFormat, Object, int, PythonBufferAccessLibrary) */;
                    state_0_.set(node, state_0);
                    return this.unpackUnsignedByte(format, buffer, offset, bufferLib_);
                } else if ((format == BufferFormat.INT_8)) {
                    PythonBufferAccessLibrary bufferLib__1_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__1;
                    if (bufferLib__1_shared != null) {
                        bufferLib__1 = bufferLib__1_shared;
                    } else {
                        bufferLib__1 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__1);
                    }
                    state_0 = state_0 | 0b10 /* add-active execute(Node, BufferFormat, Object, int) > unpackSignedByte(BufferFormat, Object, int, PythonBufferAccessLibrary) */;
                    state_0_.set(node, state_0);
                    return this.unpackSignedByte(format, buffer, offset, bufferLib__1);
                } else if ((format == BufferFormat.INT_16)) {
                    PythonBufferAccessLibrary bufferLib__2_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__2;
                    if (bufferLib__2_shared != null) {
                        bufferLib__2 = bufferLib__2_shared;
                    } else {
                        bufferLib__2 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__2 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__2);
                    }
                    state_0 = state_0 | 0b100 /* add-active execute(Node, BufferFormat, Object, int) > unpackSignedShort(BufferFormat, Object, int, PythonBufferAccessLibrary) */;
                    state_0_.set(node, state_0);
                    return this.unpackSignedShort(format, buffer, offset, bufferLib__2);
                } else if ((format == BufferFormat.UINT_16)) {
                    PythonBufferAccessLibrary bufferLib__3_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__3;
                    if (bufferLib__3_shared != null) {
                        bufferLib__3 = bufferLib__3_shared;
                    } else {
                        bufferLib__3 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__3 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__3);
                    }
                    state_0 = state_0 | 0b1000 /* add-active execute(Node, BufferFormat, Object, int) > unpackUnsignedShort(BufferFormat, Object, int, PythonBufferAccessLibrary) */;
                    state_0_.set(node, state_0);
                    return this.unpackUnsignedShort(format, buffer, offset, bufferLib__3);
                } else if ((format == BufferFormat.INT_32)) {
                    PythonBufferAccessLibrary bufferLib__4_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__4;
                    if (bufferLib__4_shared != null) {
                        bufferLib__4 = bufferLib__4_shared;
                    } else {
                        bufferLib__4 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__4 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__4);
                    }
                    state_0 = state_0 | 0b10000 /* add-active execute(Node, BufferFormat, Object, int) > unpackSignedInt(BufferFormat, Object, int, PythonBufferAccessLibrary) */;
                    state_0_.set(node, state_0);
                    return this.unpackSignedInt(format, buffer, offset, bufferLib__4);
                } else if ((format == BufferFormat.UINT_32)) {
                    PythonBufferAccessLibrary bufferLib__5_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__5;
                    if (bufferLib__5_shared != null) {
                        bufferLib__5 = bufferLib__5_shared;
                    } else {
                        bufferLib__5 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__5 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__5);
                    }
                    state_0 = state_0 | 0b100000 /* add-active execute(Node, BufferFormat, Object, int) > unpackUnsignedInt(BufferFormat, Object, int, PythonBufferAccessLibrary) */;
                    state_0_.set(node, state_0);
                    return this.unpackUnsignedInt(format, buffer, offset, bufferLib__5);
                } else if ((format == BufferFormat.INT_64)) {
                    PythonBufferAccessLibrary bufferLib__6_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__6;
                    if (bufferLib__6_shared != null) {
                        bufferLib__6 = bufferLib__6_shared;
                    } else {
                        bufferLib__6 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__6 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__6);
                    }
                    state_0 = state_0 | 0b1000000 /* add-active execute(Node, BufferFormat, Object, int) > unpackSignedLong(BufferFormat, Object, int, PythonBufferAccessLibrary) */;
                    state_0_.set(node, state_0);
                    return this.unpackSignedLong(format, buffer, offset, bufferLib__6);
                } else if ((format == BufferFormat.UINT_64)) {
                    PythonLanguage lang = PythonLanguage.get(node);
                    PythonBufferAccessLibrary bufferLib__7_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__7;
                    if (bufferLib__7_shared != null) {
                        bufferLib__7 = bufferLib__7_shared;
                    } else {
                        bufferLib__7 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__7 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__7);
                    }
                    state_0 = state_0 | 0b10000000 /* add-active execute(Node, BufferFormat, Object, int) > unpackUnsignedLong(Node, BufferFormat, Object, int, PythonLanguage, PythonBufferAccessLibrary, InlinedConditionProfile) */;
                    state_0_.set(node, state_0);
                    // The same holder check as on the fast path, made just before the profile in
                    // bits 14-15 is first handed over.
                    assert InlineSupport.validate(node, this.state_0_);
                    return this.unpackUnsignedLong(node, format, buffer, offset, lang, bufferLib__7, this.unpackUnsignedLong_needsPIntProfile_);
                } else if ((format == BufferFormat.HALF_FLOAT)) {
                    PythonBufferAccessLibrary bufferLib__8_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__8;
                    if (bufferLib__8_shared != null) {
                        bufferLib__8 = bufferLib__8_shared;
                    } else {
                        bufferLib__8 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__8 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__8);
                    }
                    state_0 = state_0 | 0b100000000 /* add-active execute(Node, BufferFormat, Object, int) > unpackFloat16(BufferFormat, Object, int, PythonBufferAccessLibrary) */;
                    state_0_.set(node, state_0);
                    return this.unpackFloat16(format, buffer, offset, bufferLib__8);
                } else if ((format == BufferFormat.FLOAT)) {
                    PythonBufferAccessLibrary bufferLib__9_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__9;
                    if (bufferLib__9_shared != null) {
                        bufferLib__9 = bufferLib__9_shared;
                    } else {
                        bufferLib__9 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__9 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__9);
                    }
                    state_0 = state_0 | 0b1000000000 /* add-active execute(Node, BufferFormat, Object, int) > unpackFloat(BufferFormat, Object, int, PythonBufferAccessLibrary) */;
                    state_0_.set(node, state_0);
                    return this.unpackFloat(format, buffer, offset, bufferLib__9);
                } else if ((format == BufferFormat.DOUBLE)) {
                    PythonBufferAccessLibrary bufferLib__10_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__10;
                    if (bufferLib__10_shared != null) {
                        bufferLib__10 = bufferLib__10_shared;
                    } else {
                        bufferLib__10 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__10 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__10);
                    }
                    state_0 = state_0 | 0b10000000000 /* add-active execute(Node, BufferFormat, Object, int) > unpackDouble(BufferFormat, Object, int, PythonBufferAccessLibrary) */;
                    state_0_.set(node, state_0);
                    return this.unpackDouble(format, buffer, offset, bufferLib__10);
                } else if ((format == BufferFormat.BOOLEAN)) {
                    PythonBufferAccessLibrary bufferLib__11_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__11;
                    if (bufferLib__11_shared != null) {
                        bufferLib__11 = bufferLib__11_shared;
                    } else {
                        bufferLib__11 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__11 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__11);
                    }
                    state_0 = state_0 | 0b100000000000 /* add-active execute(Node, BufferFormat, Object, int) > unpackBoolean(BufferFormat, Object, int, PythonBufferAccessLibrary) */;
                    state_0_.set(node, state_0);
                    return this.unpackBoolean(format, buffer, offset, bufferLib__11);
                } else if ((format == BufferFormat.CHAR)) {
                    PythonLanguage lang = PythonLanguage.get(node);
                    PythonBufferAccessLibrary bufferLib__12_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__12;
                    if (bufferLib__12_shared != null) {
                        bufferLib__12 = bufferLib__12_shared;
                    } else {
                        bufferLib__12 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__12 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__12);
                    }
                    state_0 = state_0 | 0b1000000000000 /* add-active execute(Node, BufferFormat, Object, int) > unpackChar(BufferFormat, Object, int, PythonLanguage, PythonBufferAccessLibrary) */;
                    state_0_.set(node, state_0);
                    return this.unpackChar(format, buffer, offset, lang, bufferLib__12);
                } else if (BufferFormat.isUnicode(format)) {
                    UnpackUnicodeData s7_ = (node.insert(new UnpackUnicodeData()));
                    PythonBufferAccessLibrary bufferLib__13_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__13;
                    if (bufferLib__13_shared != null) {
                        bufferLib__13 = bufferLib__13_shared;
                    } else {
                        bufferLib__13 = (PythonBufferAccessLibrary) s7_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__13 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        this.bufferLib.set(node, bufferLib__13);
                    }
                    // The string node is created, adopted by the data node and assigned to it
                    // before the fence. The data node is published only after the fence, so a
                    // fast-path reader that gets a non-null cache also sees its
                    // fromCodePointNode_.
                    TruffleString.FromCodePointNode fromCodePointNode__ = (s7_.insert(TruffleString.FromCodePointNode.create()));
                    Objects.requireNonNull(fromCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s7_.fromCodePointNode_ = fromCodePointNode__;
                    VarHandle.storeStoreFence();
                    this.unpackUnicode_cache.set(node, s7_);
                    // The unicode flag (8192) is set last, after both the library slot and the
                    // cache slot are filled.
                    state_0 = state_0 | 0b10000000000000 /* add-active execute(Node, BufferFormat, Object, int) > unpackUnicode(UnpackUnicodeData, BufferFormat, Object, int, PythonBufferAccessLibrary, PRaiseNode, TruffleString.FromCodePointNode) */;
                    state_0_.set(node, state_0);
                    return this.unpackUnicode(s7_, format, buffer, offset, bufferLib__13, INLINED_UNPACK_UNICODE_RAISE_NODE_, fromCodePointNode__);
                } else {
                    // Reached by any format that none of the fourteen tests above accepts. The
                    // exception records this node and the three arguments.
                    throw new UnsupportedSpecializationException(this, null, node, format, buffer, offset);
                }
            }

        }

        /**
         * Child node for each host, holding what only the unicode case needs: the state word for
         * the static raise node and the code-point-to-string node. The slow path creates it when
         * the unicode case specializes.
         */
        @DenyReplace
        @GeneratedBy(BufferStorageNodes.UnpackValueNode.class)
        private static final class UnpackUnicodeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bit 0 holds the static raise node's state. CompilationFinal lets compiled code treat
             * the value as a constant, and changes go through the updater bound from lookup_().
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int unpackUnicode_state_0_;
            /**
             * Assigned once in the slow path before the data node is published, and read by the
             * fast path straight from the published instance.
             */
            @Node.Child TruffleString.FromCodePointNode fromCodePointNode_;

            UnpackUnicodeData() {
            }

            /**
             * Must be declared in this class: the returned lookup carries private access to
             * UnpackUnicodeData, which StateField.create needs in order to reach the private state
             * field.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Entry point for hosts that inline the unpack node. The RequiredField annotations list,
         * in order, the slots the host provides: a 16-bit state, a library reference and a Node
         * reference for the unicode data. The returned object reads and writes only those slots on
         * the `node` it is given, so a single instance serves every host object of the target's
         * class.
         */
        @NeverDefault
        public static BufferStorageNodes.UnpackValueNode inline(@InlineSupport.RequiredField(bits = 16, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = PythonBufferAccessLibrary.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }
    }

    @GeneratedBy(BufferStorageNodes.PackValueNode.class)
    public static final class PackValueNodeGen {

        /**
         * Updater for packUnsignedLong_state_0_ inside PackUnsignedLongData. It is shared by the
         * two static helper nodes below, which each take a separate bit range of it.
         */
        private static final InlineSupport.StateField PACK_UNSIGNED_LONG_PACK_VALUE_NODE_PACK_UNSIGNED_LONG_STATE_0_UPDATER = InlineSupport.StateField.create(PackUnsignedLongData.lookup_(), "packUnsignedLong_state_0_");
        /**
         * Static index node for the unsigned 64-bit case. Its state is bits 0-3 of
         * packUnsignedLong_state_0_ plus the child field packUnsignedLong_indexNode__field1_, both
         * in PackUnsignedLongData.
         */
        private static final PyNumberIndexNode INLINED_PACK_UNSIGNED_LONG_INDEX_NODE_ = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class, PACK_UNSIGNED_LONG_PACK_VALUE_NODE_PACK_UNSIGNED_LONG_STATE_0_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(PackUnsignedLongData.lookup_(), "packUnsignedLong_indexNode__field1_", Node.class)));
        /**
         * Takes bits 4-10 of the same int (7 bits starting right after the index node's four), so
         * the two helpers share one field without overlapping.
         */
        private static final CastToJavaUnsignedLongNode INLINED_PACK_UNSIGNED_LONG_CAST_TO_UNSIGNED_LONG_ = CastToJavaUnsignedLongNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaUnsignedLongNode.class, PACK_UNSIGNED_LONG_PACK_VALUE_NODE_PACK_UNSIGNED_LONG_STATE_0_UPDATER.subUpdater(4, 7)));
        /**
         * Updater for packDouble1_state_0_ in PackDouble1Data, shared by the unicode case's static
         * cast and raise nodes.
         */
        private static final InlineSupport.StateField PACK_DOUBLE1_PACK_VALUE_NODE_PACK_DOUBLE1_STATE_0_UPDATER = InlineSupport.StateField.create(PackDouble1Data.lookup_(), "packDouble1_state_0_");
        /**
         * Static cast-to-string node for the unicode packing case. It uses bits 0-9 of
         * packDouble1_state_0_ and three child slots of PackDouble1Data, one typed for the UTF-32
         * native-pointer node and two as plain Node.
         */
        private static final StringNodes.CastToTruffleStringChecked0Node INLINED_PACK_DOUBLE1_CAST_ = StringNodesFactory.CastToTruffleStringChecked0NodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringChecked0Node.class, PACK_DOUBLE1_PACK_VALUE_NODE_PACK_DOUBLE1_STATE_0_UPDATER.subUpdater(0, 10), InlineSupport.ReferenceField.create(PackDouble1Data.lookup_(), "packDouble1_cast__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(PackDouble1Data.lookup_(), "packDouble1_cast__field2_", Node.class), InlineSupport.ReferenceField.create(PackDouble1Data.lookup_(), "packDouble1_cast__field3_", Node.class)));
        /**
         * Static raise node for the unicode case, in bit 10 of the same int, right after the cast
         * node's ten bits.
         */
        private static final PRaiseNode INLINED_PACK_DOUBLE1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, PACK_DOUBLE1_PACK_VALUE_NODE_PACK_DOUBLE1_STATE_0_UPDATER.subUpdater(10, 1)));

        /**
         * Implementation of {@link BufferStorageNodes.PackValueNode}.
         */
        @DenyReplace
        @GeneratedBy(BufferStorageNodes.PackValueNode.class)
        private static final class Inlined extends BufferStorageNodes.PackValueNode implements UnadoptableNode {

            /**
             * A 27-bit state word: bits 0-16 flag the seventeen pack cases, bit 17 belongs to the
             * raise node, bits 18-22 to the as-size node and bits 23-26 to the index node.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * A second, 17-bit word: bits 0-9 for the exact long cast and bits 10-16 for the
             * float-as-double node. Together the two words need 44 bits, more than one int holds.
             */
            private final InlineSupport.StateField state_1_;
            /**
             * One library shared by every pack case except the library-free CHAR case. Null means
             * no library-using case has specialized on this host.
             */
            private final InlineSupport.ReferenceField<PythonBufferAccessLibrary> bufferLib;
            /**
             * Child slot for the as-size node's state. The as-size, index and float-as-double
             * nodes also keep bits in the state words.
             */
            private final InlineSupport.ReferenceField<Node> asSizeNode_field1_;
            private final InlineSupport.ReferenceField<Node> indexNode_field1_;
            private final InlineSupport.ReferenceField<Node> asDoubleNode_field1_;
            private final InlineSupport.ReferenceField<Node> asDoubleNode_field2_;
            /**
             * Set to the host's PackUnsignedLongData when the unsigned 64-bit case specializes.
             */
            private final InlineSupport.ReferenceField<PackUnsignedLongData> packUnsignedLong_cache;
            /**
             * Truth-test node created only by the BOOLEAN slow path. The fast path also requires
             * it to be non-null before using the boolean case.
             */
            private final InlineSupport.ReferenceField<PyObjectIsTrueNode> packBoolean_isTrue_;
            /**
             * Set to the host's PackDouble1Data when the unicode case specializes, after its two
             * string nodes are assigned.
             */
            private final InlineSupport.ReferenceField<PackDouble1Data> packDouble1_cache;
            /**
             * Raise node used by the 8-bit, 16-bit, unsigned 32-bit and bytes CHAR cases. It is an
             * instance field, not a static, because its bit lives in this host's state word
             * instead of in a data node.
             */
            private final PRaiseNode raiseNode;
            /**
             * Converts the value for the four narrow generic cases and the signed 32-bit generic
             * case.
             */
            private final PyNumberAsSizeNode asSizeNode;
            /**
             * Used by the unsigned 32-bit and signed 64-bit cases together with the exact long
             * cast. The unsigned 64-bit case uses its own static index node instead.
             */
            private final PyNumberIndexNode indexNode;
            private final CastToJavaLongExactNode castToLong;
            /**
             * Shared by the half, single and double float cases, with its state split between
             * state_1_ bits 10-16 and two child slots.
             */
            private final PyFloatAsDoubleNode asDoubleNode;

            /**
             * Slot indices follow the RequiredField order in inline(): two state words, the
             * library, five Node references (as-size, index, two float-as-double slots, unsigned
             * 64-bit data), the PyObjectIsTrueNode, then the unicode data reference.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BufferStorageNodes.PackValueNode.class);
                this.state_0_ = target.getState(0, 27);
                this.state_1_ = target.getState(1, 17);
                this.bufferLib = target.getReference(2, PythonBufferAccessLibrary.class);
                this.asSizeNode_field1_ = target.getReference(3, Node.class);
                this.indexNode_field1_ = target.getReference(4, Node.class);
                this.asDoubleNode_field1_ = target.getReference(5, Node.class);
                this.asDoubleNode_field2_ = target.getReference(6, Node.class);
                this.packUnsignedLong_cache = target.getReference(7, PackUnsignedLongData.class);
                this.packBoolean_isTrue_ = target.getReference(8, PyObjectIsTrueNode.class);
                this.packDouble1_cache = target.getReference(9, PackDouble1Data.class);
                // Each helper takes its own bit range. Changing a width here means also changing
                // the flag masks in execute and the declared sizes 27 and 17, or the bits of
                // neighboring helpers would overlap.
                this.raiseNode = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(17, 1)));
                this.asSizeNode = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, state_0_.subUpdater(18, 5), asSizeNode_field1_));
                this.indexNode = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class, state_0_.subUpdater(23, 4), indexNode_field1_));
                this.castToLong = CastToJavaLongExactNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaLongExactNode.class, state_1_.subUpdater(0, 10)));
                this.asDoubleNode = PyFloatAsDoubleNodeGen.inline(InlineSupport.InlineTarget.create(PyFloatAsDoubleNode.class, state_1_.subUpdater(10, 7), asDoubleNode_field1_, asDoubleNode_field2_));
            }

            /**
             * Fast path for writing. Flags are tested in a fixed order, some grouped under one
             * combined mask so that a single test can skip up to eight checks. The first case
             * whose guards hold writes the value and returns.
             */
            @Override
            public void execute(VirtualFrame frame, Node node, BufferFormat format, Object value, Object buffer, int offset) {
                int state_0 = state_0_.get(node);
                // Seventeen flag bits (0-16). Helper bits 17-26 are left out so that only a
                // specialized case makes the host count as active.
                if ((state_0 & 0b11111111111111111) != 0 /* is-active */) {
                    // The Integer-only UINT_8 case also requires a boxed Integer. Any other value
                    // type skips it, even when the buffer format is UINT_8.
                    if ((state_0 & 0b1) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packUnsignedByteInt(Node, BufferFormat, int, Object, int, PythonBufferAccessLibrary, PRaiseNode) */) {
                        if (value instanceof Integer) {
                            int valueInt__ = (int) value;
                            PythonBufferAccessLibrary bufferLib__ = this.bufferLib.get(node);
                            if (bufferLib__ != null) {
                                if ((format == BufferFormat.UINT_8)) {
                                    packUnsignedByteInt(node, format, valueInt__, buffer, offset, bufferLib__, this.raiseNode);
                                    return;
                                }
                            }
                        }
                    }
                    // Mask 0b11110 covers bits 1-4, the four narrow generic cases that convert
                    // through the as-size node. When none is set, all four tests are skipped at
                    // once.
                    if ((state_0 & 0b11110) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packUnsignedByteGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode, PRaiseNode) || execute(Node, BufferFormat, Object, Object, int) > packSignedByteGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode, PRaiseNode) || execute(Node, BufferFormat, Object, Object, int) > packSignedShortGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode, PRaiseNode) || execute(Node, BufferFormat, Object, Object, int) > packUnsignedShortGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode, PRaiseNode) */) {
                        if ((state_0 & 0b10) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packUnsignedByteGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode, PRaiseNode) */) {
                            PythonBufferAccessLibrary bufferLib__1 = this.bufferLib.get(node);
                            if (bufferLib__1 != null) {
                                if ((format == BufferFormat.UINT_8)) {
                                    packUnsignedByteGeneric(frame, node, format, value, buffer, offset, bufferLib__1, this.asSizeNode, this.raiseNode);
                                    return;
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packSignedByteGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode, PRaiseNode) */) {
                            PythonBufferAccessLibrary bufferLib__2 = this.bufferLib.get(node);
                            if (bufferLib__2 != null) {
                                if ((format == BufferFormat.INT_8)) {
                                    packSignedByteGeneric(frame, node, format, value, buffer, offset, bufferLib__2, this.asSizeNode, this.raiseNode);
                                    return;
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packSignedShortGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode, PRaiseNode) */) {
                            PythonBufferAccessLibrary bufferLib__3 = this.bufferLib.get(node);
                            if (bufferLib__3 != null) {
                                if ((format == BufferFormat.INT_16)) {
                                    packSignedShortGeneric(frame, node, format, value, buffer, offset, bufferLib__3, this.asSizeNode, this.raiseNode);
                                    return;
                                }
                            }
                        }
                        if ((state_0 & 0b10000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packUnsignedShortGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode, PRaiseNode) */) {
                            PythonBufferAccessLibrary bufferLib__4 = this.bufferLib.get(node);
                            if (bufferLib__4 != null) {
                                if ((format == BufferFormat.UINT_16)) {
                                    packUnsignedShortGeneric(frame, node, format, value, buffer, offset, bufferLib__4, this.asSizeNode, this.raiseNode);
                                    return;
                                }
                            }
                        }
                    }
                    // Integer-only INT_32 case, bit 5. It needs no conversion node, only the boxed
                    // Integer and the library.
                    if ((state_0 & 0b100000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packSignedIntInt(BufferFormat, int, Object, int, PythonBufferAccessLibrary) */) {
                        if (value instanceof Integer) {
                            int valueInt__1 = (int) value;
                            PythonBufferAccessLibrary bufferLib__5 = this.bufferLib.get(node);
                            if (bufferLib__5 != null) {
                                if ((format == BufferFormat.INT_32)) {
                                    packSignedIntInt(format, valueInt__1, buffer, offset, bufferLib__5);
                                    return;
                                }
                            }
                        }
                    }
                    // Mask 0b11111111000000 covers bits 6-13, the remaining cases keyed only by
                    // format. One test skips all eight when none of them is active.
                    if ((state_0 & 0b11111111000000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packSignedIntGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode) || execute(Node, BufferFormat, Object, Object, int) > packUnsignedIntGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberIndexNode, CastToJavaLongExactNode, PRaiseNode) || execute(Node, BufferFormat, Object, Object, int) > packSignedLong(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberIndexNode, CastToJavaLongExactNode) || execute(Node, BufferFormat, Object, Object, int) > packUnsignedLong(VirtualFrame, PackUnsignedLongData, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberIndexNode, CastToJavaUnsignedLongNode) || execute(Node, BufferFormat, Object, Object, int) > packFloat16(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyFloatAsDoubleNode) || execute(Node, BufferFormat, Object, Object, int) > packFloat(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyFloatAsDoubleNode) || execute(Node, BufferFormat, Object, Object, int) > packDouble(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyFloatAsDoubleNode) || execute(Node, BufferFormat, Object, Object, int) > packBoolean(VirtualFrame, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyObjectIsTrueNode) */) {
                        if ((state_0 & 0b1000000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packSignedIntGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode) */) {
                            PythonBufferAccessLibrary bufferLib__6 = this.bufferLib.get(node);
                            if (bufferLib__6 != null) {
                                if ((format == BufferFormat.INT_32)) {
                                    packSignedIntGeneric(frame, node, format, value, buffer, offset, bufferLib__6, this.asSizeNode);
                                    return;
                                }
                            }
                        }
                        // Unsigned 32-bit goes through the index node and the exact long cast
                        // instead of the as-size node, and it can raise through the raise node.
                        if ((state_0 & 0b10000000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packUnsignedIntGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberIndexNode, CastToJavaLongExactNode, PRaiseNode) */) {
                            PythonBufferAccessLibrary bufferLib__7 = this.bufferLib.get(node);
                            if (bufferLib__7 != null) {
                                if ((format == BufferFormat.UINT_32)) {
                                    packUnsignedIntGeneric(frame, node, format, value, buffer, offset, bufferLib__7, this.indexNode, this.castToLong, this.raiseNode);
                                    return;
                                }
                            }
                        }
                        if ((state_0 & 0b100000000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packSignedLong(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberIndexNode, CastToJavaLongExactNode) */) {
                            PythonBufferAccessLibrary bufferLib__8 = this.bufferLib.get(node);
                            if (bufferLib__8 != null) {
                                if ((format == BufferFormat.INT_64)) {
                                    packSignedLong(frame, node, format, value, buffer, offset, bufferLib__8, this.indexNode, this.castToLong);
                                    return;
                                }
                            }
                        }
                        // The unsigned 64-bit case needs its data node as well as the library. It
                        // receives the data node in place of the host, together with the static
                        // index and cast nodes whose state lives in that data node.
                        if ((state_0 & 0b1000000000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packUnsignedLong(VirtualFrame, PackUnsignedLongData, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberIndexNode, CastToJavaUnsignedLongNode) */) {
                            PackUnsignedLongData s4_ = this.packUnsignedLong_cache.get(node);
                            if (s4_ != null) {
                                PythonBufferAccessLibrary bufferLib__9 = this.bufferLib.get(node);
                                if (bufferLib__9 != null) {
                                    if ((format == BufferFormat.UINT_64)) {
                                        this.packUnsignedLong(frame, s4_, format, value, buffer, offset, bufferLib__9, INLINED_PACK_UNSIGNED_LONG_INDEX_NODE_, INLINED_PACK_UNSIGNED_LONG_CAST_TO_UNSIGNED_LONG_);
                                        return;
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b10000000000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packFloat16(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyFloatAsDoubleNode) */) {
                            PythonBufferAccessLibrary bufferLib__10 = this.bufferLib.get(node);
                            if (bufferLib__10 != null) {
                                if ((format == BufferFormat.HALF_FLOAT)) {
                                    packFloat16(frame, node, format, value, buffer, offset, bufferLib__10, this.asDoubleNode);
                                    return;
                                }
                            }
                        }
                        if ((state_0 & 0b100000000000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packFloat(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyFloatAsDoubleNode) */) {
                            PythonBufferAccessLibrary bufferLib__11 = this.bufferLib.get(node);
                            if (bufferLib__11 != null) {
                                if ((format == BufferFormat.FLOAT)) {
                                    packFloat(frame, node, format, value, buffer, offset, bufferLib__11, this.asDoubleNode);
                                    return;
                                }
                            }
                        }
                        if ((state_0 & 0b1000000000000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packDouble(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyFloatAsDoubleNode) */) {
                            PythonBufferAccessLibrary bufferLib__12 = this.bufferLib.get(node);
                            if (bufferLib__12 != null) {
                                if ((format == BufferFormat.DOUBLE)) {
                                    packDouble(frame, node, format, value, buffer, offset, bufferLib__12, this.asDoubleNode);
                                    return;
                                }
                            }
                        }
                        // Boolean needs three things present: its flag, the library and the
                        // truth-test node.
                        if ((state_0 & 0b10000000000000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packBoolean(VirtualFrame, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyObjectIsTrueNode) */) {
                            PythonBufferAccessLibrary bufferLib__13 = this.bufferLib.get(node);
                            if (bufferLib__13 != null) {
                                PyObjectIsTrueNode isTrue = this.packBoolean_isTrue_.get(node);
                                if (isTrue != null) {
                                    if ((format == BufferFormat.BOOLEAN)) {
                                        packBoolean(frame, format, value, buffer, offset, bufferLib__13, isTrue);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Bytes CHAR case, bit 14. It requires a PBytes value and a CHAR buffer, and
                    // uses the shared raise node.
                    if ((state_0 & 0b100000000000000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packChar(Node, BufferFormat, PBytes, Object, int, PythonBufferAccessLibrary, PRaiseNode) */) {
                        if (value instanceof PBytes) {
                            PBytes valuePBytes = (PBytes) value;
                            PythonBufferAccessLibrary bufferLib__14 = this.bufferLib.get(node);
                            if (bufferLib__14 != null) {
                                if ((format == BufferFormat.CHAR)) {
                                    packChar(node, format, valuePBytes, buffer, offset, bufferLib__14, this.raiseNode);
                                    return;
                                }
                            }
                        }
                    }
                    // Mask covers bits 15-16: the non-bytes CHAR case and the unicode case.
                    if ((state_0 & 0b11000000000000000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packChar(Node, BufferFormat, Object, Object, int) || execute(Node, BufferFormat, Object, Object, int) > packDouble(PackDouble1Data, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, CastToTruffleStringChecked0Node, CodePointLengthNode, CodePointAtIndexUTF32Node, PRaiseNode) */) {
                        if ((state_0 & 0b1000000000000000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packChar(Node, BufferFormat, Object, Object, int) */) {
                            // This case has no library and no cached node, so its guards are only
                            // the format and the value not being PBytes. It is the complement of
                            // the bytes CHAR case.
                            if ((format == BufferFormat.CHAR) && !(PGuards.isPBytes(value))) {
                                packChar(node, format, value, buffer, offset);
                                return;
                            }
                        }
                        if ((state_0 & 0b10000000000000000) != 0 /* is-active execute(Node, BufferFormat, Object, Object, int) > packDouble(PackDouble1Data, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, CastToTruffleStringChecked0Node, CodePointLengthNode, CodePointAtIndexUTF32Node, PRaiseNode) */) {
                            PackDouble1Data s9_ = this.packDouble1_cache.get(node);
                            if (s9_ != null) {
                                PythonBufferAccessLibrary bufferLib__15 = this.bufferLib.get(node);
                                if (bufferLib__15 != null) {
                                    // Unicode case, bit 16. It needs the data node and the
                                    // library, and receives the static cast and raise nodes plus
                                    // the data node's two string nodes.
                                    if (BufferFormat.isUnicode(format)) {
                                        packDouble(s9_, format, value, buffer, offset, bufferLib__15, INLINED_PACK_DOUBLE1_CAST_, s9_.codePointLengthNode_, s9_.codePointAtIndexNode_, INLINED_PACK_DOUBLE1_RAISE_NODE_);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: a host that first wrote Integer 7 to a UINT_8 buffer has state 0b1. If
                // a non-Integer value later targets UINT_8, the bit 0 case fails instanceof and no
                // other case is set, so the call lands here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                this.executeAndSpecialize(frame, node, format, value, buffer, offset);
            }

            /**
             * Slow path. Unlike unpacking, some cases replace others here. A generic case clears
             * the flag of the Integer-only case for its width, and that Integer-only case is not
             * chosen again while either generic flag for the width is set. So a host never re-adds
             * an int-only case once it has a generic one.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node node, BufferFormat format, Object value, Object buffer, int offset) {
                int state_0 = state_0_.get(node);
                // The Integer-only UINT_8 case is eligible only while neither 8-bit generic case
                // (bits 1 and 2) is active. An Integer paired with another format falls through to
                // the format chain below.
                if (((state_0 & 0b110) == 0 /* is-not-active execute(Node, BufferFormat, Object, Object, int) > packUnsignedByteGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode, PRaiseNode) || execute(Node, BufferFormat, Object, Object, int) > packSignedByteGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode, PRaiseNode) */) && (value instanceof Integer)) {
                    int valueInt_ = (int) value;
                    if ((format == BufferFormat.UINT_8)) {
                        PythonBufferAccessLibrary bufferLib__shared = (this.bufferLib.get(node));
                        PythonBufferAccessLibrary bufferLib__;
                        if (bufferLib__shared != null) {
                            bufferLib__ = bufferLib__shared;
                        } else {
                            bufferLib__ = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                            if (bufferLib__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.bufferLib.get(node) == null) {
                            VarHandle.storeStoreFence();
                            this.bufferLib.set(node, bufferLib__);
                        }
                        // First specialization for this pair: bit 0 is added with nothing removed.
                        // The case gets the unboxed int and the shared raise node.
                        state_0 = state_0 | 0b1 /* add-active execute(Node, BufferFormat, Object, Object, int) > packUnsignedByteInt(Node, BufferFormat, int, Object, int, PythonBufferAccessLibrary, PRaiseNode) */;
                        state_0_.set(node, state_0);
                        packUnsignedByteInt(node, format, valueInt_, buffer, offset, bufferLib__, this.raiseNode);
                        return;
                    }
                }
                // Handles every UINT_8 value that the Integer-only case did not take: non-Integer
                // values, or any value once a generic 8-bit flag is set.
                if ((format == BufferFormat.UINT_8)) {
                    PythonBufferAccessLibrary bufferLib__1_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__1;
                    if (bufferLib__1_shared != null) {
                        bufferLib__1 = bufferLib__1_shared;
                    } else {
                        bufferLib__1 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__1);
                    }
                    // Clears bit 0 (0xfffffffe has only bit 0 zero), then adds bit 1. Continuing
                    // the example, state 0b1 becomes 0b10, so later Integer writes to UINT_8 also
                    // take the generic case.
                    state_0 = state_0 & 0xfffffffe /* remove-active execute(Node, BufferFormat, Object, Object, int) > packUnsignedByteInt(Node, BufferFormat, int, Object, int, PythonBufferAccessLibrary, PRaiseNode) */;
                    state_0 = state_0 | 0b10 /* add-active execute(Node, BufferFormat, Object, Object, int) > packUnsignedByteGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode, PRaiseNode) */;
                    state_0_.set(node, state_0);
                    packUnsignedByteGeneric(frame, node, format, value, buffer, offset, bufferLib__1, this.asSizeNode, this.raiseNode);
                    return;
                } else if ((format == BufferFormat.INT_8)) {
                    PythonBufferAccessLibrary bufferLib__2_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__2;
                    if (bufferLib__2_shared != null) {
                        bufferLib__2 = bufferLib__2_shared;
                    } else {
                        bufferLib__2 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__2 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__2);
                    }
                    // The signed-byte generic case also clears bit 0. Its bit 2 (value 4) then
                    // keeps the Integer-only UINT_8 case from being added again, because the
                    // eligibility mask 0b110 includes it.
                    state_0 = state_0 & 0xfffffffe /* remove-active execute(Node, BufferFormat, Object, Object, int) > packUnsignedByteInt(Node, BufferFormat, int, Object, int, PythonBufferAccessLibrary, PRaiseNode) */;
                    state_0 = state_0 | 0b100 /* add-active execute(Node, BufferFormat, Object, Object, int) > packSignedByteGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode, PRaiseNode) */;
                    state_0_.set(node, state_0);
                    packSignedByteGeneric(frame, node, format, value, buffer, offset, bufferLib__2, this.asSizeNode, this.raiseNode);
                    return;
                } else if ((format == BufferFormat.INT_16)) {
                    PythonBufferAccessLibrary bufferLib__3_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__3;
                    if (bufferLib__3_shared != null) {
                        bufferLib__3 = bufferLib__3_shared;
                    } else {
                        bufferLib__3 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__3 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__3);
                    }
                    // INT_16 has no Integer-only counterpart, so its bit 3 (value 8) is only added
                    // and nothing is cleared.
                    state_0 = state_0 | 0b1000 /* add-active execute(Node, BufferFormat, Object, Object, int) > packSignedShortGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode, PRaiseNode) */;
                    state_0_.set(node, state_0);
                    packSignedShortGeneric(frame, node, format, value, buffer, offset, bufferLib__3, this.asSizeNode, this.raiseNode);
                    return;
                } else if ((format == BufferFormat.UINT_16)) {
                    PythonBufferAccessLibrary bufferLib__4_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__4;
                    if (bufferLib__4_shared != null) {
                        bufferLib__4 = bufferLib__4_shared;
                    } else {
                        bufferLib__4 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__4 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__4);
                    }
                    // UINT_16 adds bit 4 (value 16) and likewise clears nothing.
                    state_0 = state_0 | 0b10000 /* add-active execute(Node, BufferFormat, Object, Object, int) > packUnsignedShortGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode, PRaiseNode) */;
                    state_0_.set(node, state_0);
                    packUnsignedShortGeneric(frame, node, format, value, buffer, offset, bufferLib__4, this.asSizeNode, this.raiseNode);
                    return;
                } else if (((state_0 & 0b11000000) == 0 /* is-not-active execute(Node, BufferFormat, Object, Object, int) > packSignedIntGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode) || execute(Node, BufferFormat, Object, Object, int) > packUnsignedIntGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberIndexNode, CastToJavaLongExactNode, PRaiseNode) */) && (value instanceof Integer)) {
                    int valueInt1 = (int) value;
                    if ((format == BufferFormat.INT_32)) {
                        PythonBufferAccessLibrary bufferLib__5_shared = (this.bufferLib.get(node));
                        PythonBufferAccessLibrary bufferLib__5;
                        if (bufferLib__5_shared != null) {
                            bufferLib__5 = bufferLib__5_shared;
                        } else {
                            bufferLib__5 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                            if (bufferLib__5 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.bufferLib.get(node) == null) {
                            VarHandle.storeStoreFence();
                            this.bufferLib.set(node, bufferLib__5);
                        }
                        // Adds bit 5 (value 32). The unboxed int is passed without going through
                        // the as-size node.
                        state_0 = state_0 | 0b100000 /* add-active execute(Node, BufferFormat, Object, Object, int) > packSignedIntInt(BufferFormat, int, Object, int, PythonBufferAccessLibrary) */;
                        state_0_.set(node, state_0);
                        packSignedIntInt(format, valueInt1, buffer, offset, bufferLib__5);
                        return;
                    }
                }
                // Catches INT_32 values the Integer-only case did not take, as well as every later
                // format, in one chain.
                if ((format == BufferFormat.INT_32)) {
                    PythonBufferAccessLibrary bufferLib__6_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__6;
                    if (bufferLib__6_shared != null) {
                        bufferLib__6 = bufferLib__6_shared;
                    } else {
                        bufferLib__6 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__6 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__6);
                    }
                    // Clears bit 5 (0xffffffdf has only bit 5 zero) before adding bit 6. Example:
                    // state 0b100000 becomes 0b1000000, so later Integer writes to INT_32 go
                    // through the as-size node.
                    state_0 = state_0 & 0xffffffdf /* remove-active execute(Node, BufferFormat, Object, Object, int) > packSignedIntInt(BufferFormat, int, Object, int, PythonBufferAccessLibrary) */;
                    state_0 = state_0 | 0b1000000 /* add-active execute(Node, BufferFormat, Object, Object, int) > packSignedIntGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberAsSizeNode) */;
                    state_0_.set(node, state_0);
                    packSignedIntGeneric(frame, node, format, value, buffer, offset, bufferLib__6, this.asSizeNode);
                    return;
                } else if ((format == BufferFormat.UINT_32)) {
                    PythonBufferAccessLibrary bufferLib__7_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__7;
                    if (bufferLib__7_shared != null) {
                        bufferLib__7 = bufferLib__7_shared;
                    } else {
                        bufferLib__7 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__7 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__7);
                    }
                    // The unsigned 32-bit generic case also clears bit 5 and adds bit 7 (value
                    // 128). Setting bit 7 likewise blocks the Integer-only INT_32 case from being
                    // re-added.
                    state_0 = state_0 & 0xffffffdf /* remove-active execute(Node, BufferFormat, Object, Object, int) > packSignedIntInt(BufferFormat, int, Object, int, PythonBufferAccessLibrary) */;
                    state_0 = state_0 | 0b10000000 /* add-active execute(Node, BufferFormat, Object, Object, int) > packUnsignedIntGeneric(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberIndexNode, CastToJavaLongExactNode, PRaiseNode) */;
                    state_0_.set(node, state_0);
                    packUnsignedIntGeneric(frame, node, format, value, buffer, offset, bufferLib__7, this.indexNode, this.castToLong, this.raiseNode);
                    return;
                } else if ((format == BufferFormat.INT_64)) {
                    PythonBufferAccessLibrary bufferLib__8_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__8;
                    if (bufferLib__8_shared != null) {
                        bufferLib__8 = bufferLib__8_shared;
                    } else {
                        bufferLib__8 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__8 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__8);
                    }
                    // INT_64 adds bit 8 (value 256). It has no Integer-only case to clear.
                    state_0 = state_0 | 0b100000000 /* add-active execute(Node, BufferFormat, Object, Object, int) > packSignedLong(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberIndexNode, CastToJavaLongExactNode) */;
                    state_0_.set(node, state_0);
                    packSignedLong(frame, node, format, value, buffer, offset, bufferLib__8, this.indexNode, this.castToLong);
                    return;
                } else if ((format == BufferFormat.UINT_64)) {
                    // The data node is adopted by the host. If the library is still missing, a new
                    // library is adopted by this data node instead of the host.
                    PackUnsignedLongData s4_ = (node.insert(new PackUnsignedLongData()));
                    PythonBufferAccessLibrary bufferLib__9_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__9;
                    if (bufferLib__9_shared != null) {
                        bufferLib__9 = bufferLib__9_shared;
                    } else {
                        bufferLib__9 = (PythonBufferAccessLibrary) s4_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__9 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        this.bufferLib.set(node, bufferLib__9);
                    }
                    // The fence orders the data node's construction and adoption before its
                    // publication, and the flag (value 512) is set after the reference.
                    VarHandle.storeStoreFence();
                    this.packUnsignedLong_cache.set(node, s4_);
                    state_0 = state_0 | 0b1000000000 /* add-active execute(Node, BufferFormat, Object, Object, int) > packUnsignedLong(VirtualFrame, PackUnsignedLongData, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyNumberIndexNode, CastToJavaUnsignedLongNode) */;
                    state_0_.set(node, state_0);
                    this.packUnsignedLong(frame, s4_, format, value, buffer, offset, bufferLib__9, INLINED_PACK_UNSIGNED_LONG_INDEX_NODE_, INLINED_PACK_UNSIGNED_LONG_CAST_TO_UNSIGNED_LONG_);
                    return;
                } else if ((format == BufferFormat.HALF_FLOAT)) {
                    PythonBufferAccessLibrary bufferLib__10_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__10;
                    if (bufferLib__10_shared != null) {
                        bufferLib__10 = bufferLib__10_shared;
                    } else {
                        bufferLib__10 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__10 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__10);
                    }
                    // Half-precision float adds bit 10 (value 1024). It shares the float-as-double
                    // node with the single and double cases.
                    state_0 = state_0 | 0b10000000000 /* add-active execute(Node, BufferFormat, Object, Object, int) > packFloat16(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyFloatAsDoubleNode) */;
                    state_0_.set(node, state_0);
                    packFloat16(frame, node, format, value, buffer, offset, bufferLib__10, this.asDoubleNode);
                    return;
                } else if ((format == BufferFormat.FLOAT)) {
                    PythonBufferAccessLibrary bufferLib__11_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__11;
                    if (bufferLib__11_shared != null) {
                        bufferLib__11 = bufferLib__11_shared;
                    } else {
                        bufferLib__11 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__11 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__11);
                    }
                    // Single-precision float, bit 11 (value 2048).
                    state_0 = state_0 | 0b100000000000 /* add-active execute(Node, BufferFormat, Object, Object, int) > packFloat(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyFloatAsDoubleNode) */;
                    state_0_.set(node, state_0);
                    packFloat(frame, node, format, value, buffer, offset, bufferLib__11, this.asDoubleNode);
                    return;
                } else if ((format == BufferFormat.DOUBLE)) {
                    PythonBufferAccessLibrary bufferLib__12_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__12;
                    if (bufferLib__12_shared != null) {
                        bufferLib__12 = bufferLib__12_shared;
                    } else {
                        bufferLib__12 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__12 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__12);
                    }
                    // Double precision, bit 12 (value 4096).
                    state_0 = state_0 | 0b1000000000000 /* add-active execute(Node, BufferFormat, Object, Object, int) > packDouble(VirtualFrame, Node, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyFloatAsDoubleNode) */;
                    state_0_.set(node, state_0);
                    packDouble(frame, node, format, value, buffer, offset, bufferLib__12, this.asDoubleNode);
                    return;
                } else if ((format == BufferFormat.BOOLEAN)) {
                    PythonBufferAccessLibrary bufferLib__13_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__13;
                    if (bufferLib__13_shared != null) {
                        bufferLib__13 = bufferLib__13_shared;
                    } else {
                        bufferLib__13 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__13 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__13);
                    }
                    // The truth-test node is created and adopted by the host, checked for null,
                    // and published after a fence. Bit 13 (value 8192) is set only once it is in
                    // place.
                    PyObjectIsTrueNode isTrue = (node.insert(PyObjectIsTrueNode.create()));
                    Objects.requireNonNull(isTrue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.packBoolean_isTrue_.set(node, isTrue);
                    state_0 = state_0 | 0b10000000000000 /* add-active execute(Node, BufferFormat, Object, Object, int) > packBoolean(VirtualFrame, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, PyObjectIsTrueNode) */;
                    state_0_.set(node, state_0);
                    packBoolean(frame, format, value, buffer, offset, bufferLib__13, isTrue);
                    return;
                } else if ((value instanceof PBytes) && (format == BufferFormat.CHAR)) {
                    PBytes valuePBytes1 = (PBytes) value;
                    PythonBufferAccessLibrary bufferLib__14_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__14;
                    if (bufferLib__14_shared != null) {
                        bufferLib__14 = bufferLib__14_shared;
                    } else {
                        bufferLib__14 = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__14 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLib__14);
                    }
                    state_0 = state_0 | 0b100000000000000 /* add-active execute(Node, BufferFormat, Object, Object, int) > packChar(Node, BufferFormat, PBytes, Object, int, PythonBufferAccessLibrary, PRaiseNode) */;
                    state_0_.set(node, state_0);
                    packChar(node, format, valuePBytes1, buffer, offset, bufferLib__14, this.raiseNode);
                    return;
                } else if ((format == BufferFormat.CHAR) && !(PGuards.isPBytes(value))) {
                    // Sets bit 15 without touching the library slot. If no other case has run on
                    // this host, the library reference stays null.
                    state_0 = state_0 | 0b1000000000000000 /* add-active execute(Node, BufferFormat, Object, Object, int) > packChar(Node, BufferFormat, Object, Object, int) */;
                    state_0_.set(node, state_0);
                    packChar(node, format, value, buffer, offset);
                    return;
                } else if (BufferFormat.isUnicode(format)) {
                    // Unicode branch. The data node is adopted by the host, and a new library, if
                    // one is needed, is adopted by the data node.
                    PackDouble1Data s9_ = (node.insert(new PackDouble1Data()));
                    PythonBufferAccessLibrary bufferLib__15_shared = (this.bufferLib.get(node));
                    PythonBufferAccessLibrary bufferLib__15;
                    if (bufferLib__15_shared != null) {
                        bufferLib__15 = bufferLib__15_shared;
                    } else {
                        bufferLib__15 = (PythonBufferAccessLibrary) s9_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib__15 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        this.bufferLib.set(node, bufferLib__15);
                    }
                    // Both string nodes are created, checked for null and assigned to the data
                    // node before the fence. A fast-path reader that sees the published cache
                    // therefore also sees both nodes.
                    TruffleString.CodePointLengthNode codePointLengthNode__ = (s9_.insert(TruffleString.CodePointLengthNode.create()));
                    Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s9_.codePointLengthNode_ = codePointLengthNode__;
                    TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode__ = (s9_.insert(TruffleString.CodePointAtIndexUTF32Node.create()));
                    Objects.requireNonNull(codePointAtIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s9_.codePointAtIndexNode_ = codePointAtIndexNode__;
                    VarHandle.storeStoreFence();
                    this.packDouble1_cache.set(node, s9_);
                    // Bit 16 (value 65536) is the highest flag. It is set after the cache is
                    // published, following the same order as every other cached case.
                    state_0 = state_0 | 0b10000000000000000 /* add-active execute(Node, BufferFormat, Object, Object, int) > packDouble(PackDouble1Data, BufferFormat, Object, Object, int, PythonBufferAccessLibrary, CastToTruffleStringChecked0Node, CodePointLengthNode, CodePointAtIndexUTF32Node, PRaiseNode) */;
                    state_0_.set(node, state_0);
                    this.packDouble(s9_, format, value, buffer, offset, bufferLib__15, INLINED_PACK_DOUBLE1_CAST_, codePointLengthNode__, codePointAtIndexNode__, INLINED_PACK_DOUBLE1_RAISE_NODE_);
                    return;
                }
                // Reached when no branch matched: a format outside all the tested ones, given that
                // CHAR is covered for both PBytes and other values.
                throw new UnsupportedSpecializationException(this, null, node, format, value, buffer, offset);
            }

        }

        /**
         * Child node for each host, holding what only the unsigned 64-bit pack case needs: one int
         * of state for the static index (bits 0-3) and cast (bits 4-10) nodes, and one child
         * reference for the index node.
         */
        @DenyReplace
        @GeneratedBy(BufferStorageNodes.PackValueNode.class)
        private static final class PackUnsignedLongData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * CompilationFinal, so compiled code can fold the current bits. Writes go through the
             * updater bound from lookup_().
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int packUnsignedLong_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node packUnsignedLong_indexNode__field1_;

            PackUnsignedLongData() {
            }

            /**
             * Gives StateField.create and ReferenceField.create private access to this class's
             * fields. That only works because the lookup is made inside this class.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Child node for each host, holding what only the unicode pack case needs: the state word
         * and child slots for the static cast and raise nodes, plus the two string nodes.
         */
        @DenyReplace
        @GeneratedBy(BufferStorageNodes.PackValueNode.class)
        private static final class PackDouble1Data extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0-9 belong to the static cast node and bit 10 to the static raise node, 11 bits
             * in all.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int packDouble1_state_0_;
            /**
             * Three child slots for the cast node's state. The first is typed for the UTF-32
             * native-pointer conversion; the other two are plain Node.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node packDouble1_cast__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node packDouble1_cast__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node packDouble1_cast__field3_;
            /**
             * Both string nodes are assigned once in the slow path before the data node is
             * published, and the fast path reads them straight from it.
             */
            @Node.Child TruffleString.CodePointLengthNode codePointLengthNode_;
            @Node.Child TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode_;

            PackDouble1Data() {
            }

            /**
             * Private-access lookup used to bind this class's state field and cast-node slots.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Entry point for hosts that inline the pack node. The RequiredField list fixes the slot
         * order the constructor relies on: a 27-bit and a 17-bit state, a library reference, five
         * Node references, a PyObjectIsTrueNode reference and a final Node reference. The returned
         * object keeps all state in those host slots.
         */
        @NeverDefault
        public static BufferStorageNodes.PackValueNode inline(@InlineSupport.RequiredField(bits = 27, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(bits = 17, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = PythonBufferAccessLibrary.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = PyObjectIsTrueNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }
    }
}
