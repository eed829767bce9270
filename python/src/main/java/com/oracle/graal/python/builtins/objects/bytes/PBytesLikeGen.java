/*
 * Connects PBytesLike objects to two buffer libraries, one to acquire a buffer and one to read it,
 * by registering one export object per library when the class loads. Each export returns either a
 * Cached library, which becomes a node in a tree and learns lazily which helper nodes it needs, or
 * an Uncached library, which runs every message behind a Truffle boundary with uncached helpers.
 * Both kinds accept a receiver only if its exact runtime class equals the class recorded when the
 * library was built. Every message finally calls a same-named method on the receiver, passing
 * along any helper library or node.
 */
package com.oracle.graal.python.builtins.objects.bytes;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.cext.capi.PySequenceArrayWrapper.ToNativeStorageNode;
import com.oracle.graal.python.builtins.objects.cext.capi.PySequenceArrayWrapperFactory.ToNativeStorageNodeGen;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.WriteObjectNewRefNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.nio.ByteOrder;

/**
 * Holder of the static library factories and of the two nested export classes; it has no instances
 * and no state apart from those static fields.
 */
@GeneratedBy(PBytesLike.class)
public final class PBytesLikeGen {
    /**
     * Factory for the dynamic-dispatch library; it is used only inside the accepts assertions, to
     * check that receivers of the exported class do not choose their export dynamically.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);
    /**
     * Factory for the buffer-access library itself; the cached access library asks it for a
     * dispatched child node, and the uncached access library asks it for the uncached instance to
     * pass into the receiver's methods.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    static {
        // Registration runs once, in the class initializer, so both exports for PBytesLike are
        // known before any library lookup for that class asks for them.
        LibraryExport.register(PBytesLike.class, new LibraryExport<?>[] { new PythonBufferAcquireLibraryExports(), new PythonBufferAccessLibraryExports() });
    }

    private PBytesLikeGen() {
    }

    /**
     * Export for the buffer-acquire messages: hasBuffer and acquire. Both are forwarded to the
     * receiver without caching any helper, so its Cached variant keeps no specialization state.
     */
    @GeneratedBy(PBytesLike.class)
    public static class PythonBufferAcquireLibraryExports extends LibraryExport<PythonBufferAcquireLibrary> {

        private PythonBufferAcquireLibraryExports() {
            super(PythonBufferAcquireLibrary.class, PBytesLike.class, false, false, 0);
        }

        /**
         * Builds the uncached variant; the assertion only holds with assertions enabled, so a
         * receiver of another type would instead fail with a ClassCastException in the Uncached
         * constructor.
         */
        @Override
        protected PythonBufferAcquireLibrary createUncached(Object receiver) {
            assert receiver instanceof PBytesLike;
            PythonBufferAcquireLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        /**
         * Builds the cached variant, which records the exact receiver class so that later accepts
         * checks compare against it.
         */
        @Override
        protected PythonBufferAcquireLibrary createCached(Object receiver) {
            assert receiver instanceof PBytesLike;
            return new Cached(receiver);
        }

        /**
         * Cached acquire library: the recorded exact class lets castExact give the compiler a
         * precise receiver type, so the calls to hasBuffer and acquire can be bound directly.
         */
        @GeneratedBy(PBytesLike.class)
        public static class Cached extends PythonBufferAcquireLibrary {
            /**
             * Exact runtime class of the first receiver; a subclass instance is not accepted,
             * because isExact compares classes for equality and not by instanceof.
             */
            private final Class<? extends PBytesLike> receiverClass_;

            protected Cached(Object receiver) {
                PBytesLike castedReceiver = (PBytesLike) receiver;
                this.receiverClass_ = ((Class<? extends PBytesLike>) castedReceiver.getClass());
            }

            /**
             * Accepts only receivers of exactly the recorded class. With classes A and subclass B,
             * a library built for an A rejects a B, so the caller must obtain a different library
             * for B.
             */
            @Override
            public boolean accepts(Object receiver_) {
                // Checked only when assertions are on: for a receiver of the recorded class, the
                // dynamic-dispatch library must report no dynamic export (null); otherwise this
                // static export would be the wrong one to use.
                assert receiver_.getClass() != this.receiverClass_ || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver_) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return CompilerDirectives.isExact(receiver_, this.receiverClass_);
            }

            @Override
            public boolean hasBuffer(Object receiver_) {
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                // castExact relies on accepts having passed; the assertion above checks that only
                // in builds with assertions enabled.
                return CompilerDirectives.castExact(receiver_, this.receiverClass_).hasBuffer();
            }

            @Override
            public Object acquire(Object receiver_, int flags) {
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                // The flags value goes to the receiver's acquire unchanged; this layer does not
                // read it.
                return CompilerDirectives.castExact(receiver_, this.receiverClass_).acquire(flags);
            }

        }

        /**
         * Uncached acquire library: it can never be adopted into a node tree, and each message is
         * behind a Truffle boundary, so compiled code calls it and does not inline it.
         */
        @GeneratedBy(PBytesLike.class)
        public static class Uncached extends PythonBufferAcquireLibrary implements UnadoptableNode {
            private final Class<? extends PBytesLike> receiverClass_;

            protected Uncached(Object receiver) {
                // Casting to PBytesLike before getClass fails at once with a ClassCastException
                // for any other receiver type, even when assertions are off.
                this.receiverClass_ = ((Class<? extends PBytesLike>) ((PBytesLike) receiver).getClass());
            }

            @Override
            @TruffleBoundary
            public boolean accepts(Object receiver_) {
                // Same dynamic-dispatch check as in the cached variant; it holds the same rule for
                // calls that are not compiled.
                assert receiver_.getClass() != this.receiverClass_ || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver_) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return CompilerDirectives.isExact(receiver_, this.receiverClass_);
            }

            @Override
            @TruffleBoundary
            public boolean hasBuffer(Object receiver_) {
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                // A plain cast is enough here: no exact type is needed, because the boundary keeps
                // this call out of compiled code.
                return ((PBytesLike) receiver_).hasBuffer();
            }

            @Override
            @TruffleBoundary
            public Object acquire(Object receiver_, int flags) {
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                return ((PBytesLike) receiver_).acquire(flags);
            }

        }

    }

    /**
     * Export for the buffer-access messages. Most of them need a helper library or node, which the
     * Cached variant creates on first use and keeps in child fields.
     */
    @GeneratedBy(PBytesLike.class)
    public static class PythonBufferAccessLibraryExports extends LibraryExport<PythonBufferAccessLibrary> {

        private PythonBufferAccessLibraryExports() {
            super(PythonBufferAccessLibrary.class, PBytesLike.class, false, false, 0);
        }

        /**
         * Uncached variant for calls outside a specialized node tree; each message passes uncached
         * helpers to the receiver.
         */
        @Override
        protected PythonBufferAccessLibrary createUncached(Object receiver) {
            assert receiver instanceof PBytesLike;
            PythonBufferAccessLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        /**
         * Cached variant; every instance starts with state_0_ at 0, so the first call of each
         * message that needs a helper goes through its _AndSpecialize method.
         */
        @Override
        protected PythonBufferAccessLibrary createCached(Object receiver) {
            assert receiver instanceof PBytesLike;
            return new Cached(receiver);
        }

        /**
         * Cached access library. Each message that needs a helper has one bit in state_0_. The
         * fast path uses the stored helper if that bit is set and the helper is present. Otherwise
         * it deoptimizes, stores the helper, sets the bit and answers through the slow path. The
         * nine read-style messages all share the single bufferLib child. getNativePointer keeps
         * its own data node for an inlined helper.
         */
        @GeneratedBy(PBytesLike.class)
        public static class Cached extends PythonBufferAccessLibrary {
            /**
             * Updater for the state int held in each GetNativePointerNode_GetNativePointerData
             * instance, reached through that class's lookup_ so the private field can be found by
             * name.
             */
            private static final StateField GET_NATIVE_POINTER_GET_NATIVE_POINTER_NODE__GET_NATIVE_POINTER_STATE_0_UPDATER = StateField.create(GetNativePointerNode_GetNativePointerData.lookup_(), "getNativePointer_state_0_");
            /**
             * One static inlined helper shared by all instances: it owns no fields of its own, but
             * reads and writes state bits 0 to 6 (subUpdater(0, 7)) and three reference fields
             * inside whichever data node is passed to it as the inlining target.
             */
            private static final ToNativeStorageNode INLINED_GET_NATIVE_POINTER_NODE__GET_NATIVE_POINTER_TO_NATIVE_STORAGE_NODE_ = ToNativeStorageNodeGen.inline(InlineTarget.create(ToNativeStorageNode.class, GET_NATIVE_POINTER_GET_NATIVE_POINTER_NODE__GET_NATIVE_POINTER_STATE_0_UPDATER.subUpdater(0, 7), ReferenceField.create(GetNativePointerNode_GetNativePointerData.lookup_(), "getNativePointerNode__getNativePointer_toNativeStorageNode__field1_", Node.class), ReferenceField.create(GetNativePointerNode_GetNativePointerData.lookup_(), "getNativePointerNode__getNativePointer_toNativeStorageNode__field2_", Node.class), ReferenceField.create(GetNativePointerNode_GetNativePointerData.lookup_(), "getNativePointerNode__getNativePointer_toNativeStorageNode__field3_", WriteObjectNewRefNode.class)));
            /**
             * Exact receiver class recorded at construction; it is used in accepts and by
             * castExact in every message.
             */
            private final Class<? extends PBytesLike> receiverClass_;
            /**
             * Specialization bits: 0b1 getBufferLength, 0b10 hasInternalByteArray, 0b100
             * getInternalByteArray, 0b1000 readByte, 0b10000 short, 0b100000 int, 0b1000000 long,
             * 0b10000000 float, 0b100000000 double, 0b1000000000 getNativePointer. Bits are only
             * ever added. Because the field is compilation-final, compiled code treats it as
             * constant, so each change is made after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Shared helper library for all nine read-style messages. Null means not created yet;
             * the first of those messages to specialize inserts it, and the others reuse it.
             */
            @Node.Child private PythonBufferAccessLibrary bufferLib;
            /**
             * Data node for getNativePointer; it stays null until that message specializes, and it
             * serves as the inlining target that holds the state of the inlined
             * ToNativeStorageNode.
             */
            @Node.Child private GetNativePointerNode_GetNativePointerData getNativePointerNode__getNativePointer_cache;

            protected Cached(Object receiver) {
                PBytesLike castedReceiver = (PBytesLike) receiver;
                this.receiverClass_ = ((Class<? extends PBytesLike>) castedReceiver.getClass());
            }

            @Override
            public boolean accepts(Object receiver_) {
                assert receiver_.getClass() != this.receiverClass_ || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver_) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return CompilerDirectives.isExact(receiver_, this.receiverClass_);
            }

            /**
             * Needs no helper, so it has no state bit and no slow path; it forwards straight to
             * the receiver.
             */
            @Override
            public boolean isBuffer(Object receiver_) {
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                // Cached libraries must be adopted into a node tree before use, since their child
                // nodes and deoptimization depend on having a parent; the check runs only with
                // assertions enabled.
                assert assertAdopted(this);
                return CompilerDirectives.castExact(receiver_, this.receiverClass_).isBuffer();
            }

            /**
             * Fast path for the buffer length. With bit 0b1 set and bufferLib present, the
             * receiver computes the length with that library; in any other case execution leaves
             * compiled code and the slow path installs the helper.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public int getBufferLength(Object arg0Value_) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                PBytesLike arg0Value = CompilerDirectives.castExact(arg0Value_, this.receiverClass_);
                int state_0 = this.state_0_;
                // Reads the state once into a local, so the bit test and the later updates work on
                // one consistent value.
                if ((state_0 & 0b1) != 0 /* is-active getBufferLengthNode(PBytesLike, PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    // The null check is needed as well as the bit, because a set bit alone does
                    // not make this code certain that the child field is already visible.
                    if (bufferLib__ != null) {
                        return arg0Value.getBufferLength(bufferLib__);
                    }
                }
                // Invalidates compiled code that assumed the old state, so that code compiled
                // later sees the new bit and the new child as constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getBufferLengthNode_AndSpecialize(arg0Value);
            }

            /**
             * Same pattern as getBufferLength, guarded by bit 0b10 and the shared bufferLib.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean hasInternalByteArray(Object arg0Value_) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                PBytesLike arg0Value = CompilerDirectives.castExact(arg0Value_, this.receiverClass_);
                int state_0 = this.state_0_;
                if ((state_0 & 0b10) != 0 /* is-active hasInternalByteArrayNode(PBytesLike, PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.hasInternalByteArray(bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return hasInternalByteArrayNode_AndSpecialize(arg0Value);
            }

            /**
             * Guarded by bit 0b100. It returns whatever array the receiver gives back; any copying
             * or sharing of that array is up to the receiver.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public byte[] getInternalByteArray(Object arg0Value_) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                PBytesLike arg0Value = CompilerDirectives.castExact(arg0Value_, this.receiverClass_);
                int state_0 = this.state_0_;
                if ((state_0 & 0b100) != 0 /* is-active getInternalByteArrayNode(PBytesLike, PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.getInternalByteArray(bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getInternalByteArrayNode_AndSpecialize(arg0Value);
            }

            /**
             * Guarded by bit 0b1000. The index is passed to the receiver unchanged; this layer
             * does no bounds check.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public byte readByte(Object arg0Value_, int arg1Value) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                PBytesLike arg0Value = CompilerDirectives.castExact(arg0Value_, this.receiverClass_);
                int state_0 = this.state_0_;
                if ((state_0 & 0b1000) != 0 /* is-active readByteNode(PBytesLike, int, PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.readByte(arg1Value, bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readByteNode_AndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Guarded by bit 0b10000. The receiver is passed the offset and the byte order as
             * given, together with the shared bufferLib.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public short readShortByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                PBytesLike arg0Value = CompilerDirectives.castExact(arg0Value_, this.receiverClass_);
                int state_0 = this.state_0_;
                if ((state_0 & 0b10000) != 0 /* is-active readShortByteOrderNode(PBytesLike, int, ByteOrder, PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.readShortByteOrder(arg1Value, arg2Value, bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readShortByteOrderNode_AndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Guarded by bit 0b100000, with the same shared bufferLib as the other reads.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public int readIntByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                PBytesLike arg0Value = CompilerDirectives.castExact(arg0Value_, this.receiverClass_);
                int state_0 = this.state_0_;
                if ((state_0 & 0b100000) != 0 /* is-active readIntByteOrderNode(PBytesLike, int, ByteOrder, PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.readIntByteOrder(arg1Value, arg2Value, bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readIntByteOrderNode_AndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Guarded by bit 0b1000000, with the same shared bufferLib as the other reads.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public long readLongByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                PBytesLike arg0Value = CompilerDirectives.castExact(arg0Value_, this.receiverClass_);
                int state_0 = this.state_0_;
                if ((state_0 & 0b1000000) != 0 /* is-active readLongByteOrderNode(PBytesLike, int, ByteOrder, PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.readLongByteOrder(arg1Value, arg2Value, bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readLongByteOrderNode_AndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Guarded by bit 0b10000000, with the same shared bufferLib as the other reads.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public float readFloatByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                PBytesLike arg0Value = CompilerDirectives.castExact(arg0Value_, this.receiverClass_);
                int state_0 = this.state_0_;
                if ((state_0 & 0b10000000) != 0 /* is-active readFloatByteOrderNode(PBytesLike, int, ByteOrder, PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.readFloatByteOrder(arg1Value, arg2Value, bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readFloatByteOrderNode_AndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Guarded by bit 0b100000000, the highest bit of the read-style messages.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public double readDoubleByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                PBytesLike arg0Value = CompilerDirectives.castExact(arg0Value_, this.receiverClass_);
                int state_0 = this.state_0_;
                if ((state_0 & 0b100000000) != 0 /* is-active readDoubleByteOrderNode(PBytesLike, int, ByteOrder, PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.readDoubleByteOrder(arg1Value, arg2Value, bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readDoubleByteOrderNode_AndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Needs no helper: the answer comes from the receiver's isNativeStorage, with no state
             * bit involved.
             */
            @Override
            public boolean isNative(Object receiver_) {
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return CompilerDirectives.castExact(receiver_, this.receiverClass_).isNativeStorage();
            }

            /**
             * Guarded by bit 0b1000000000. The fast path passes the cached data node together with
             * the shared static inlined ToNativeStorageNode, so that node's state lives in this
             * library's own data node.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public long getNativePointer(Object arg0Value_) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                PBytesLike arg0Value = CompilerDirectives.castExact(arg0Value_, this.receiverClass_);
                int state_0 = this.state_0_;
                if ((state_0 & 0b1000000000) != 0 /* is-active getNativePointerNode(PBytesLike, GetNativePointerNode_GetNativePointerData, ToNativeStorageNode) */) {
                    GetNativePointerNode_GetNativePointerData s0_ = this.getNativePointerNode__getNativePointer_cache;
                    if (s0_ != null) {
                        // The data node is the inlining target: the static inlined node finds its
                        // state and child fields through it, so each library instance keeps a
                        // separate copy of that state.
                        Node inliningTarget__ = s0_;
                        return arg0Value.getNativePointer(inliningTarget__, INLINED_GET_NATIVE_POINTER_NODE__GET_NATIVE_POINTER_TO_NATIVE_STORAGE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getNativePointerNode_AndSpecialize(arg0Value);
            }

            /**
             * Slow path for getBufferLength, which the other eight read-style methods below repeat
             * with their own bits. Example: starting at state 0, a first readByte inserts
             * bufferLib and sets 0b1000. A later getBufferLength finds bufferLib set, reuses it
             * and makes the state 0b1001, after which both messages take their fast paths.
             */
            private int getBufferLengthNode_AndSpecialize(PBytesLike arg0Value) {
                int state_0 = this.state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    // Asks for a dispatched library with a limit of 2, and insert adopts it as a
                    // child of this node so that it belongs to the tree.
                    bufferLib__ = this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
                    // Null is kept as the mark for not yet initialized, so a null result here
                    // could not be told apart from a missing helper and is rejected.
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Checks the field again before storing, so a helper that is already installed is
                // never replaced; the child another message relies on stays in place.
                if (this.bufferLib == null) {
                    // The fence makes the stores that built the helper visible before the field is
                    // published, so another thread that reads a non-null bufferLib sees a complete
                    // node.
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // The bit is set only after the child is stored, so a fast path that sees the bit
                // also finds the helper, or else falls back because of its null check.
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active getBufferLengthNode(PBytesLike, PythonBufferAccessLibrary) */;
                return arg0Value.getBufferLength(bufferLib__);
            }

            /**
             * Slow path for hasInternalByteArray: the shared bufferLib is reused or created, then
             * bit 0b10 is set.
             */
            private boolean hasInternalByteArrayNode_AndSpecialize(PBytesLike arg0Value) {
                int state_0 = this.state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                this.state_0_ = state_0 = state_0 | 0b10 /* add-active hasInternalByteArrayNode(PBytesLike, PythonBufferAccessLibrary) */;
                return arg0Value.hasInternalByteArray(bufferLib__);
            }

            /**
             * Slow path for getInternalByteArray: the shared bufferLib is reused or created, then
             * bit 0b100 is set.
             */
            private byte[] getInternalByteArrayNode_AndSpecialize(PBytesLike arg0Value) {
                int state_0 = this.state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                this.state_0_ = state_0 = state_0 | 0b100 /* add-active getInternalByteArrayNode(PBytesLike, PythonBufferAccessLibrary) */;
                return arg0Value.getInternalByteArray(bufferLib__);
            }

            /**
             * Slow path for readByte: the shared bufferLib is reused or created, then bit 0b1000
             * is set before the read.
             */
            private byte readByteNode_AndSpecialize(PBytesLike arg0Value, int arg1Value) {
                int state_0 = this.state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                this.state_0_ = state_0 = state_0 | 0b1000 /* add-active readByteNode(PBytesLike, int, PythonBufferAccessLibrary) */;
                return arg0Value.readByte(arg1Value, bufferLib__);
            }

            /**
             * Slow path for readShortByteOrder; it sets bit 0b10000 after making sure bufferLib is
             * stored.
             */
            private short readShortByteOrderNode_AndSpecialize(PBytesLike arg0Value, int arg1Value, ByteOrder arg2Value) {
                int state_0 = this.state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                this.state_0_ = state_0 = state_0 | 0b10000 /* add-active readShortByteOrderNode(PBytesLike, int, ByteOrder, PythonBufferAccessLibrary) */;
                return arg0Value.readShortByteOrder(arg1Value, arg2Value, bufferLib__);
            }

            /**
             * Slow path for readIntByteOrder; it sets bit 0b100000 after making sure bufferLib is
             * stored.
             */
            private int readIntByteOrderNode_AndSpecialize(PBytesLike arg0Value, int arg1Value, ByteOrder arg2Value) {
                int state_0 = this.state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                this.state_0_ = state_0 = state_0 | 0b100000 /* add-active readIntByteOrderNode(PBytesLike, int, ByteOrder, PythonBufferAccessLibrary) */;
                return arg0Value.readIntByteOrder(arg1Value, arg2Value, bufferLib__);
            }

            /**
             * Slow path for readLongByteOrder; it sets bit 0b1000000 after making sure bufferLib
             * is stored.
             */
            private long readLongByteOrderNode_AndSpecialize(PBytesLike arg0Value, int arg1Value, ByteOrder arg2Value) {
                int state_0 = this.state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                this.state_0_ = state_0 = state_0 | 0b1000000 /* add-active readLongByteOrderNode(PBytesLike, int, ByteOrder, PythonBufferAccessLibrary) */;
                return arg0Value.readLongByteOrder(arg1Value, arg2Value, bufferLib__);
            }

            /**
             * Slow path for readFloatByteOrder; it sets bit 0b10000000 after making sure bufferLib
             * is stored.
             */
            private float readFloatByteOrderNode_AndSpecialize(PBytesLike arg0Value, int arg1Value, ByteOrder arg2Value) {
                int state_0 = this.state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                this.state_0_ = state_0 = state_0 | 0b10000000 /* add-active readFloatByteOrderNode(PBytesLike, int, ByteOrder, PythonBufferAccessLibrary) */;
                return arg0Value.readFloatByteOrder(arg1Value, arg2Value, bufferLib__);
            }

            /**
             * Slow path for readDoubleByteOrder; it sets bit 0b100000000 after making sure
             * bufferLib is stored.
             */
            private double readDoubleByteOrderNode_AndSpecialize(PBytesLike arg0Value, int arg1Value, ByteOrder arg2Value) {
                int state_0 = this.state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                this.state_0_ = state_0 = state_0 | 0b100000000 /* add-active readDoubleByteOrderNode(PBytesLike, int, ByteOrder, PythonBufferAccessLibrary) */;
                return arg0Value.readDoubleByteOrder(arg1Value, arg2Value, bufferLib__);
            }

            /**
             * Slow path for getNativePointer. Unlike the read-style methods, it does not test for
             * an existing data node: each time it runs, it inserts a new one and replaces the
             * cached field.
             */
            private long getNativePointerNode_AndSpecialize(PBytesLike arg0Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                // The new data node starts with its state int at 0 and its three helper fields at
                // null, so the inlined ToNativeStorageNode begins unspecialized inside it.
                GetNativePointerNode_GetNativePointerData s0_ = this.insert(new GetNativePointerNode_GetNativePointerData());
                inliningTarget__ = s0_;
                // Publishes the fully built data node only after the fence, so a thread that reads
                // the cache field never sees a partly constructed node.
                VarHandle.storeStoreFence();
                this.getNativePointerNode__getNativePointer_cache = s0_;
                // Sets bit 9 last, after the cache field is stored, keeping the same order as the
                // read-style slow paths.
                this.state_0_ = state_0 = state_0 | 0b1000000000 /* add-active getNativePointerNode(PBytesLike, GetNativePointerNode_GetNativePointerData, ToNativeStorageNode) */;
                return arg0Value.getNativePointer(inliningTarget__, INLINED_GET_NATIVE_POINTER_NODE__GET_NATIVE_POINTER_TO_NATIVE_STORAGE_NODE_);
            }

            @GeneratedBy(PBytesLike.class)
            @DenyReplace
            private static final class GetNativePointerNode_GetNativePointerData extends Node implements DSLSupport.SpecializationDataNode {
                /**
                 * The inlined node uses bits 0 to 6 of this int; the field is compilation-final,
                 * so compiled code treats its value as constant.
                 */
                @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int getNativePointer_state_0_;
                /**
                 * The three fields below are marked as children so the tree adopts what the
                 * inlined node stores in them; their names must match the strings given to
                 * ReferenceField.create.
                 */
                @Child @UnsafeAccessedField private Node getNativePointerNode__getNativePointer_toNativeStorageNode__field1_;
                @Child @UnsafeAccessedField private Node getNativePointerNode__getNativePointer_toNativeStorageNode__field2_;
                @Child @UnsafeAccessedField private WriteObjectNewRefNode getNativePointerNode__getNativePointer_toNativeStorageNode__field3_;

                GetNativePointerNode_GetNativePointerData() {
                }

                /**
                 * Gives the field handles in the enclosing class access to this class's private
                 * fields, which they look up by name.
                 */
                private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        /**
         * Uncached access library. Each message runs behind a Truffle boundary and passes uncached
         * helpers to the receiver, so no state is kept and no specialization happens.
         */
        @GeneratedBy(PBytesLike.class)
        public static class Uncached extends PythonBufferAccessLibrary implements UnadoptableNode {
            private final Class<? extends PBytesLike> receiverClass_;

            protected Uncached(Object receiver) {
                // The cast makes a receiver that is not a PBytesLike fail here with a
                // ClassCastException, whether or not assertions are on.
                this.receiverClass_ = ((Class<? extends PBytesLike>) ((PBytesLike) receiver).getClass());
            }

            @Override
            @TruffleBoundary
            public boolean accepts(Object receiver_) {
                // Exact-class acceptance, as in the cached variant: a subclass of the recorded
                // class is rejected.
                assert receiver_.getClass() != this.receiverClass_ || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver_) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return CompilerDirectives.isExact(receiver_, this.receiverClass_);
            }

            @Override
            @TruffleBoundary
            public boolean isBuffer(Object receiver_) {
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                // Needs no helper, so it forwards straight to the receiver as the cached variant
                // does.
                return ((PBytesLike) receiver_).isBuffer();
            }

            @Override
            @TruffleBoundary
            public int getBufferLength(Object arg0Value_) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PBytesLike arg0Value = (PBytesLike) arg0Value_;
                // Takes the uncached access library each call, where the cached variant would use
                // its bufferLib child; the receiver's method does the same work either way.
                return arg0Value.getBufferLength(PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @TruffleBoundary
            public boolean hasInternalByteArray(Object arg0Value_) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PBytesLike arg0Value = (PBytesLike) arg0Value_;
                return arg0Value.hasInternalByteArray(PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @TruffleBoundary
            public byte[] getInternalByteArray(Object arg0Value_) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PBytesLike arg0Value = (PBytesLike) arg0Value_;
                return arg0Value.getInternalByteArray(PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @TruffleBoundary
            public byte readByte(Object arg0Value_, int arg1Value) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PBytesLike arg0Value = (PBytesLike) arg0Value_;
                return arg0Value.readByte(arg1Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @TruffleBoundary
            public short readShortByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PBytesLike arg0Value = (PBytesLike) arg0Value_;
                return arg0Value.readShortByteOrder(arg1Value, arg2Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @TruffleBoundary
            public int readIntByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PBytesLike arg0Value = (PBytesLike) arg0Value_;
                return arg0Value.readIntByteOrder(arg1Value, arg2Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @TruffleBoundary
            public long readLongByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PBytesLike arg0Value = (PBytesLike) arg0Value_;
                return arg0Value.readLongByteOrder(arg1Value, arg2Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @TruffleBoundary
            public float readFloatByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PBytesLike arg0Value = (PBytesLike) arg0Value_;
                return arg0Value.readFloatByteOrder(arg1Value, arg2Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @TruffleBoundary
            public double readDoubleByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PBytesLike arg0Value = (PBytesLike) arg0Value_;
                return arg0Value.readDoubleByteOrder(arg1Value, arg2Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @TruffleBoundary
            public boolean isNative(Object receiver_) {
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                // Answers from the receiver's isNativeStorage, the same call the cached variant
                // makes.
                return ((PBytesLike) receiver_).isNativeStorage();
            }

            @Override
            @TruffleBoundary
            public long getNativePointer(Object arg0Value_) {
                assert this.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PBytesLike arg0Value = (PBytesLike) arg0Value_;
                // Passes this library as the inlining target along with the uncached
                // ToNativeStorageNode; the uncached node keeps no state in the target, which is
                // why an unadoptable library can serve here.
                return arg0Value.getNativePointer(this, ToNativeStorageNodeGen.getUncached());
            }

        }

    }

}
