/*
 * Connects PArray to three Truffle libraries by registering export classes: buffer acquisition,
 * byte-level buffer access and foreign interop. Their methods cast the receiver to PArray and
 * forward to its own methods. Each export has a cached form for use inside adopted AST nodes and
 * an uncached form whose methods are compilation boundaries and pass uncached helpers. The cached
 * buffer-access and interop forms keep one bit per operation in a compilation-final state field.
 * The first call of an operation creates and publishes its helper, then sets that bit, so later
 * calls skip straight to the forwarding call.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.PythonAbstractObjectGen;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.cext.capi.PySequenceArrayWrapper;
import com.oracle.graal.python.builtins.objects.cext.capi.PySequenceArrayWrapperFactory;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorNode;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorValueNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.util.CastToByteNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.InvalidArrayIndexException;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.interop.UnsupportedTypeException;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.nio.ByteOrder;
import java.util.Objects;

@GeneratedBy(PArray.class)
final class PArrayGen {

    /**
     * Used only inside the accepts assertions. They check that no PArray receiver answers a
     * dynamic-dispatch query, because these exports are bound statically to the PArray class and a
     * receiver that dispatched dynamically would bypass them.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    /**
     * Factory for the buffer-access library. The cached buffer-access export asks it for one
     * dispatched instance, which the internal-array and typed read/write operations all share. The
     * uncached exports take its uncached instance on every call instead.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Holds only static members and nested export classes, so no instance is ever needed.
     */
    private PArrayGen() {
    }

    static {
        // Runs when the class is initialized. From then on, library lookups of buffer acquisition,
        // buffer access or interop for a PArray receiver resolve to the export classes below.
        LibraryExport.register(PArray.class, new PythonBufferAcquireLibraryExports(), new PythonBufferAccessLibraryExports(), new InteropLibraryExports());
    }

    /**
     * Buffer-acquire export. Neither of its instances keeps per-receiver state or children, so one
     * cached and one uncached instance serve every PArray receiver.
     */
    @GeneratedBy(PArray.class)
    private static final class PythonBufferAcquireLibraryExports extends LibraryExport<PythonBufferAcquireLibrary> {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * A single cached instance can be handed out for every receiver because it implements
         * UnadoptableNode. It is never inserted under any particular AST, so it holds no parent
         * and no specialization state.
         */
        private static final Cached CACHE = new Cached();

        private PythonBufferAcquireLibraryExports() {
            super(PythonBufferAcquireLibrary.class, PArray.class, false, false, 0);
        }

        @Override
        protected PythonBufferAcquireLibrary createUncached(Object receiver) {
            // The library framework asks this export only for PArray receivers. The check runs
            // only when assertions are enabled and has no effect otherwise.
            assert receiver instanceof PArray;
            return UNCACHED;
        }

        @Override
        protected PythonBufferAcquireLibrary createCached(Object receiver) {
            assert receiver instanceof PArray;
            return CACHE;
        }

        @GeneratedBy(PArray.class)
        private static final class Cached extends PythonBufferAcquireLibrary implements UnadoptableNode {

            protected Cached() {
            }

            @Override
            public boolean accepts(Object receiver) {
                // Acceptance is a plain instanceof test, so PArray subclasses are accepted too.
                // The assertion beforehand additionally requires that such a receiver reports no
                // dynamic dispatch target.
                assert !(receiver instanceof PArray) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver instanceof PArray;
            }

            @Override
            public boolean hasBuffer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Adds no logic of its own: the answer comes straight from PArray.hasBuffer for
                // the cast receiver.
                return ((PArray) receiver).hasBuffer();
            }

            @Override
            public Object acquire(Object receiver, int flags) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The caller's flags pass through unchanged. Which flags are honoured, and what
                // kind of object comes back, is decided entirely by PArray.acquire.
                return ((PArray) receiver).acquire(flags);
            }
        }

        /**
         * Uncached variant of the acquire export. Every method is a compilation boundary, so
         * compiled callers make a real call here instead of inlining the PArray logic. DenyReplace
         * keeps the instance from ever being swapped out in a tree.
         */
        @GeneratedBy(PArray.class)
        @DenyReplace
        private static final class Uncached extends PythonBufferAcquireLibrary implements UnadoptableNode {

            protected Uncached() {
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                assert !(receiver instanceof PArray) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver instanceof PArray;
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean hasBuffer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PArray) receiver).hasBuffer();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object acquire(Object receiver, int flags) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PArray) receiver).acquire(flags);
            }
        }
    }

    /**
     * Buffer-access export. Unlike the acquire export, createCached builds a new instance per
     * request, because the cached form carries specialization bits and child nodes that must
     * belong to exactly one AST.
     */
    @GeneratedBy(PArray.class)
    private static final class PythonBufferAccessLibraryExports extends LibraryExport<PythonBufferAccessLibrary> {

        private PythonBufferAccessLibraryExports() {
            super(PythonBufferAccessLibrary.class, PArray.class, false, false, 0);
        }

        @Override
        protected PythonBufferAccessLibrary createUncached(Object receiver) {
            assert receiver instanceof PArray;
            return new Uncached();
        }

        @Override
        protected PythonBufferAccessLibrary createCached(Object receiver) {
            assert receiver instanceof PArray;
            // A fresh instance starts with state zero and no children. Every operation that needs
            // a helper therefore takes its slow path once before reaching its fast path.
            return new Cached();
        }

        /**
         * Cached buffer access for a PArray. Simple queries forward directly. The internal-array
         * and typed read/write operations each guard their fast path with their own state bit and
         * all share the one lazily created bufferLib child. getNativePointer instead keeps a
         * separate data node that hosts an inlined native-storage helper.
         */
        @GeneratedBy(PArray.class)
        private static final class Cached extends PythonBufferAccessLibrary {

            /**
             * Shared dispatched library handed to PArray by the internal-array and typed
             * read/write operations. It stays null until the first of them specializes; every
             * later specialization reuses it rather than inserting another one.
             */
            @Node.Child private PythonBufferAccessLibrary bufferLib;

            /**
             * One bit per specialized operation, in this order: bit 0 hasInternalByteArray, bit 1
             * getInternalByteArray, bits 2 and 3 readByte and writeByte, then read/write pairs for
             * short, int, long, float and double in bits 4 to 13, and bit 14 getNativePointer. For
             * example, after readByte and readIntByteOrder have each run once, the value is 4 + 64
             * = 68.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Data node for getNativePointer. It stays null until that operation first
             * specializes, then both holds the inlined helper's state and acts as its inlining
             * target.
             */
            @Node.Child private PArrayGen.PythonBufferAccessLibraryExports.Cached.GetNativePointerData getNativePointerNode__getNativePointer_cache;

            protected Cached() {
            }

            @Override
            public boolean accepts(Object receiver) {
                // The same instanceof acceptance as the acquire export. Because of it, a cached
                // instance built for one PArray also accepts any other PArray receiver.
                assert !(receiver instanceof PArray) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver instanceof PArray;
            }

            @Override
            public TruffleString getFormatString(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The cached export must already sit in an AST, since its slow paths call insert
                // to adopt children. The assertion catches use of a cached instance that was never
                // adopted.
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                // The library's format-string query maps onto PArray.getFormatStringForBuffer, a
                // method whose name differs from the library message it answers.
                return ((PArray) receiver).getFormatStringForBuffer();
            }

            @Override
            public boolean isBuffer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                // Needs no helper node, so it has no state bit and is never a slow-path case.
                return ((PArray) receiver).isBuffer();
            }

            @Override
            public int getBufferLength(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                // The length is whatever PArray.getBufferLength reports. This export computes
                // nothing and checks no bounds of its own.
                return ((PArray) receiver).getBufferLength();
            }

            @Override
            public boolean isReadonly(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                return ((PArray) receiver).isReadonly();
            }

            @Override
            public int getItemSize(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                // The item size comes straight from the array. Callers can combine it with
                // getBufferLength to find the element count, but no such computation happens here.
                return ((PArray) receiver).getItemSize();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean hasInternalByteArray(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PArray array = (PArray) receiver;
                int state = state_0_;
                if ((state & 0b1) != 0 && bufferLib != null) {
                    return array.hasInternalByteArray(bufferLib);
                }
                // Leaves compiled code and invalidates it, so that the next compilation sees the
                // new state bit and the child inserted by the slow path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return hasInternalByteArrayNode_AndSpecialize(array);
            }

            /**
             * Slow path. With state 0 on entry it creates bufferLib, sets state to 1 and forwards
             * the call. If another operation has already created bufferLib, only the bit is added.
             */
            private boolean hasInternalByteArrayNode_AndSpecialize(PArray array) {
                int state = state_0_;
                PythonBufferAccessLibrary sharedBufferLib;
                sharedBufferLib = this.bufferLib;
                if (sharedBufferLib == null) {
                    // Creates a dispatched buffer-access library with a cache limit of 2 and
                    // adopts it as a child of this node, so it is part of the AST before it is
                    // used.
                    sharedBufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    // Null in bufferLib stands for not yet initialized. A null result could never
                    // be told apart from that state, so it is rejected outright.
                    if (sharedBufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // The field is re-read, not the local value reused, so an existing library is
                // never overwritten. The fence makes the child's construction visible to other
                // threads before they can observe the non-null reference.
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = sharedBufferLib;
                }
                // The bit is set only after bufferLib has been published. A thread that sees the
                // bit but still a null field simply falls back to this slow path again.
                state_0_ = state = state | 0b1;
                // Passes the local reference, which is known to be non-null, rather than reading
                // the field a second time.
                return array.hasInternalByteArray(sharedBufferLib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public byte[] getInternalByteArray(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 1, value 2, guards this fast path. It is set independently of bit 0, so
                // calling hasInternalByteArray first still leaves this operation to take its own
                // slow path once.
                if ((state & 0b10) != 0 && bufferLib != null) {
                    return array.getInternalByteArray(bufferLib);
                }
                // The first call of this operation always lands here, whatever other bits are
                // already set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getInternalByteArrayNode_AndSpecialize(array);
            }

            private byte[] getInternalByteArrayNode_AndSpecialize(PArray array) {
                int state = state_0_;
                PythonBufferAccessLibrary sharedBufferLib;
                sharedBufferLib = this.bufferLib;
                // If hasInternalByteArray already specialized, this branch is skipped and the
                // existing library is shared, so the AST gains at most one bufferLib child.
                if (sharedBufferLib == null) {
                    sharedBufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (sharedBufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = sharedBufferLib;
                }
                // Example: state 1 on entry, after hasInternalByteArray, becomes 1 | 2 = 3.
                state_0_ = state = state | 0b10;
                return array.getInternalByteArray(sharedBufferLib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public byte readByte(Object receiver, int index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 2, value 4. The index goes to PArray unchanged, so range rules and any
                // failure for a bad index are those of PArray.readByte.
                if ((state & 0b100) != 0 && bufferLib != null) {
                    return array.readByte(index, bufferLib);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readByteNode_AndSpecialize(array, index);
            }

            /**
             * Same lazy-library steps as the other slow paths; only the bit and the forwarded call
             * differ. Example: state 0 becomes 4 and bufferLib is created here.
             */
            private byte readByteNode_AndSpecialize(PArray array, int index) {
                int state = state_0_;
                PythonBufferAccessLibrary sharedBufferLib;
                sharedBufferLib = this.bufferLib;
                if (sharedBufferLib == null) {
                    sharedBufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (sharedBufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = sharedBufferLib;
                }
                // Example: state 3 on entry, after both internal-array operations, becomes 3 | 4 =
                // 7.
                state_0_ = state = state | 0b100;
                return array.readByte(index, sharedBufferLib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeByte(Object receiver, int index, byte value) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 3, value 8. Write operations have their own bits, separate from the matching
                // reads, so a read-only caller never specializes the write path.
                if ((state & 0b1000) != 0 && bufferLib != null) {
                    array.writeByte(index, value, bufferLib);
                    // Returning here keeps the slow-path code below from also running and writing
                    // the value a second time.
                    return;
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeByteNode_AndSpecialize(array, index, value);
            }

            /**
             * Example: reached after a readByte call, state 4 becomes 4 | 8 = 12 and the existing
             * bufferLib is reused.
             */
            private void writeByteNode_AndSpecialize(PArray array, int index, byte value) {
                int state = state_0_;
                PythonBufferAccessLibrary sharedBufferLib;
                sharedBufferLib = this.bufferLib;
                if (sharedBufferLib == null) {
                    sharedBufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (sharedBufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = sharedBufferLib;
                }
                state_0_ = state = state | 0b1000;
                // The write happens only after the bit and child are in place. If PArray.writeByte
                // throws, this operation stays specialized anyway.
                array.writeByte(index, value, sharedBufferLib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public short readShortByteOrder(Object receiver, int index, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 4, value 16, guards the short read.
                if ((state & 0b1_0000) != 0 && bufferLib != null) {
                    return array.readShortByteOrder(index, byteOrder, bufferLib);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readShortByteOrderNode_AndSpecialize(array, index, byteOrder);
            }

            /**
             * Slow path for the short read. The byte order is forwarded untouched to PArray along
             * with the index.
             */
            private short readShortByteOrderNode_AndSpecialize(PArray array, int index, ByteOrder byteOrder) {
                int state = state_0_;
                PythonBufferAccessLibrary sharedBufferLib;
                sharedBufferLib = this.bufferLib;
                if (sharedBufferLib == null) {
                    sharedBufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (sharedBufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = sharedBufferLib;
                }
                // Example: state 0 becomes 16, and bufferLib is created if this is the first typed
                // operation to run.
                state_0_ = state = state | 0b1_0000;
                return array.readShortByteOrder(index, byteOrder, sharedBufferLib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeShortByteOrder(Object receiver, int index, short value, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 5, value 32, guards the short write. The parameter order switches here:
                // PArray takes the value before the byte order.
                if ((state & 0b10_0000) != 0 && bufferLib != null) {
                    array.writeShortByteOrder(index, value, byteOrder, bufferLib);
                    return;
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeShortByteOrderNode_AndSpecialize(array, index, value, byteOrder);
            }

            private void writeShortByteOrderNode_AndSpecialize(PArray array, int index, short value, ByteOrder byteOrder) {
                int state = state_0_;
                PythonBufferAccessLibrary sharedBufferLib;
                sharedBufferLib = this.bufferLib;
                if (sharedBufferLib == null) {
                    sharedBufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (sharedBufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = sharedBufferLib;
                }
                // Example: state 16, after one short read, becomes 48.
                state_0_ = state = state | 0b10_0000;
                array.writeShortByteOrder(index, value, byteOrder, sharedBufferLib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int readIntByteOrder(Object receiver, int index, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 6, value 64, guards the int read. Index and byte order reach
                // PArray.readIntByteOrder as given.
                if ((state & 0b100_0000) != 0 && bufferLib != null) {
                    return array.readIntByteOrder(index, byteOrder, bufferLib);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readIntByteOrderNode_AndSpecialize(array, index, byteOrder);
            }

            private int readIntByteOrderNode_AndSpecialize(PArray array, int index, ByteOrder byteOrder) {
                int state = state_0_;
                PythonBufferAccessLibrary sharedBufferLib;
                sharedBufferLib = this.bufferLib;
                if (sharedBufferLib == null) {
                    sharedBufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (sharedBufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = sharedBufferLib;
                }
                // Example: state 4, after a byte read, becomes 4 | 64 = 68.
                state_0_ = state = state | 0b100_0000;
                return array.readIntByteOrder(index, byteOrder, sharedBufferLib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeIntByteOrder(Object receiver, int index, int value, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 7, value 128, guards the int write.
                if ((state & 0b1000_0000) != 0 && bufferLib != null) {
                    array.writeIntByteOrder(index, value, byteOrder, bufferLib);
                    return;
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeIntByteOrderNode_AndSpecialize(array, index, value, byteOrder);
            }

            private void writeIntByteOrderNode_AndSpecialize(PArray array, int index, int value, ByteOrder byteOrder) {
                int state = state_0_;
                PythonBufferAccessLibrary sharedBufferLib;
                sharedBufferLib = this.bufferLib;
                if (sharedBufferLib == null) {
                    sharedBufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (sharedBufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = sharedBufferLib;
                }
                // Example: state 64 becomes 192 once int reads and int writes have both been used.
                state_0_ = state = state | 0b1000_0000;
                array.writeIntByteOrder(index, value, byteOrder, sharedBufferLib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long readLongByteOrder(Object receiver, int index, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 8, value 256, guards the long read.
                if ((state & 0b1_0000_0000) != 0 && bufferLib != null) {
                    return array.readLongByteOrder(index, byteOrder, bufferLib);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readLongByteOrderNode_AndSpecialize(array, index, byteOrder);
            }

            private long readLongByteOrderNode_AndSpecialize(PArray array, int index, ByteOrder byteOrder) {
                int state = state_0_;
                PythonBufferAccessLibrary sharedBufferLib;
                sharedBufferLib = this.bufferLib;
                if (sharedBufferLib == null) {
                    sharedBufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (sharedBufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = sharedBufferLib;
                }
                // Example: from state 0 this gives 256. Every earlier bit that is already set
                // stays set, because the bits are only ever ORed in.
                state_0_ = state = state | 0b1_0000_0000;
                return array.readLongByteOrder(index, byteOrder, sharedBufferLib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeLongByteOrder(Object receiver, int index, long value, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 9, value 512, guards the long write.
                if ((state & 0b10_0000_0000) != 0 && bufferLib != null) {
                    array.writeLongByteOrder(index, value, byteOrder, bufferLib);
                    return;
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeLongByteOrderNode_AndSpecialize(array, index, value, byteOrder);
            }

            private void writeLongByteOrderNode_AndSpecialize(PArray array, int index, long value, ByteOrder byteOrder) {
                int state = state_0_;
                PythonBufferAccessLibrary sharedBufferLib;
                sharedBufferLib = this.bufferLib;
                if (sharedBufferLib == null) {
                    sharedBufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (sharedBufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = sharedBufferLib;
                }
                // Example: state 256 becomes 768 after a long write follows a long read.
                state_0_ = state = state | 0b10_0000_0000;
                array.writeLongByteOrder(index, value, byteOrder, sharedBufferLib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public float readFloatByteOrder(Object receiver, int index, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 10, value 1024, guards the float read. Decoding the float from the array's
                // storage is left to PArray.readFloatByteOrder.
                if ((state & 0b100_0000_0000) != 0 && bufferLib != null) {
                    return array.readFloatByteOrder(index, byteOrder, bufferLib);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readFloatByteOrderNode_AndSpecialize(array, index, byteOrder);
            }

            private float readFloatByteOrderNode_AndSpecialize(PArray array, int index, ByteOrder byteOrder) {
                int state = state_0_;
                PythonBufferAccessLibrary sharedBufferLib;
                sharedBufferLib = this.bufferLib;
                if (sharedBufferLib == null) {
                    sharedBufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (sharedBufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = sharedBufferLib;
                }
                // Example: state 0 becomes 1024.
                state_0_ = state = state | 0b100_0000_0000;
                return array.readFloatByteOrder(index, byteOrder, sharedBufferLib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeFloatByteOrder(Object receiver, int index, float value, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 11, value 2048, guards the float write.
                if ((state & 0b1000_0000_0000) != 0 && bufferLib != null) {
                    array.writeFloatByteOrder(index, value, byteOrder, bufferLib);
                    return;
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeFloatByteOrderNode_AndSpecialize(array, index, value, byteOrder);
            }

            private void writeFloatByteOrderNode_AndSpecialize(PArray array, int index, float value, ByteOrder byteOrder) {
                int state = state_0_;
                PythonBufferAccessLibrary sharedBufferLib;
                sharedBufferLib = this.bufferLib;
                if (sharedBufferLib == null) {
                    sharedBufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (sharedBufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = sharedBufferLib;
                }
                // Example: state 1024 becomes 3072 when float writes follow float reads.
                state_0_ = state = state | 0b1000_0000_0000;
                array.writeFloatByteOrder(index, value, byteOrder, sharedBufferLib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public double readDoubleByteOrder(Object receiver, int index, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 12, value 4096, guards the double read.
                if ((state & 0b1_0000_0000_0000) != 0 && bufferLib != null) {
                    return array.readDoubleByteOrder(index, byteOrder, bufferLib);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readDoubleByteOrderNode_AndSpecialize(array, index, byteOrder);
            }

            private double readDoubleByteOrderNode_AndSpecialize(PArray array, int index, ByteOrder byteOrder) {
                int state = state_0_;
                PythonBufferAccessLibrary sharedBufferLib;
                sharedBufferLib = this.bufferLib;
                if (sharedBufferLib == null) {
                    sharedBufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (sharedBufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = sharedBufferLib;
                }
                // Example: state 0 becomes 4096.
                state_0_ = state = state | 0b1_0000_0000_0000;
                return array.readDoubleByteOrder(index, byteOrder, sharedBufferLib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeDoubleByteOrder(Object receiver, int index, double value, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 13, value 8192, guards the double write. It is the last of the operations
                // that share bufferLib.
                if ((state & 0b10_0000_0000_0000) != 0 && bufferLib != null) {
                    array.writeDoubleByteOrder(index, value, byteOrder, bufferLib);
                    return;
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeDoubleByteOrderNode_AndSpecialize(array, index, value, byteOrder);
            }

            private void writeDoubleByteOrderNode_AndSpecialize(PArray array, int index, double value, ByteOrder byteOrder) {
                int state = state_0_;
                PythonBufferAccessLibrary sharedBufferLib;
                sharedBufferLib = this.bufferLib;
                if (sharedBufferLib == null) {
                    sharedBufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    if (sharedBufferLib == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = sharedBufferLib;
                }
                // Example: state 4096 becomes 12288. With all fourteen typed and internal-array
                // bits set, the value is 16383.
                state_0_ = state = state | 0b10_0000_0000_0000;
                array.writeDoubleByteOrder(index, value, byteOrder, sharedBufferLib);
            }

            @Override
            public boolean isNative(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                // The library's isNative message maps onto PArray.isNativeStorage and needs no
                // helper node.
                return ((PArray) receiver).isNativeStorage();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long getNativePointer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 14, value 16384. On the fast path the cached data node serves as the
                // inlining target, so the static inlined native-storage helper reads and writes
                // its state in that node's fields.
                if ((state & 0b100_0000_0000_0000) != 0 && getNativePointerNode__getNativePointer_cache != null) {
                    PArrayGen.PythonBufferAccessLibraryExports.Cached.GetNativePointerData s0 = getNativePointerNode__getNativePointer_cache;
                    Node inliningTarget = s0;
                    // The inlined helper is one static object shared by every instance of this
                    // class. All per-AST state it needs comes from the inlining target passed
                    // alongside it.
                    return array.getNativePointer(inliningTarget, INLINED_GET_NATIVE_POINTER_NODE__GET_NATIVE_POINTER_TO_NATIVE_STORAGE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getNativePointerNode_AndSpecialize(array);
            }

            /**
             * Slow path for getNativePointer. It does not use bufferLib at all; instead it builds
             * the data node that holds the inlined helper's state.
             */
            private long getNativePointerNode_AndSpecialize(PArray array) {
                Node inliningTarget_getNativePointerNode_;
                int state = state_0_;
                // A new data node is inserted every time this path runs. That normally happens
                // once, since the bit and the field set just below send later calls to the fast
                // path.
                inliningTarget_getNativePointerNode_ = (Node) insert(new PArrayGen.PythonBufferAccessLibraryExports.Cached.GetNativePointerData());
                Node inliningTarget = (inliningTarget_getNativePointerNode_);
                // Makes the fully adopted data node visible to other threads before the reference
                // to it is published.
                VarHandle.storeStoreFence();
                getNativePointerNode__getNativePointer_cache = ((PArrayGen.PythonBufferAccessLibraryExports.Cached.GetNativePointerData) inliningTarget_getNativePointerNode_);
                // The state bit is set only after the cache field is filled, matching the order
                // the fast path checks in.
                state_0_ = state = state | 0b100_0000_0000_0000;
                return array.getNativePointer(inliningTarget, INLINED_GET_NATIVE_POINTER_NODE__GET_NATIVE_POINTER_TO_NATIVE_STORAGE_NODE_);
            }

            /**
             * Field handle for the int state field inside the data node, reached through the data
             * node's own lookup so its private field can be accessed.
             */
            private static final InlineSupport.StateField GET_NATIVE_POINTER_GET_NATIVE_POINTER_NODE__GET_NATIVE_POINTER_STATE_0_UPDATER = InlineSupport.StateField.create(PArrayGen.PythonBufferAccessLibraryExports.Cached.GetNativePointerData.lookup_(), "getNativePointer_state_0_");

            /**
             * The inlined native-storage helper uses bits 0 to 6 of the data node's state field,
             * seven bits in all, plus three child fields of the data node, the last of them typed
             * as a struct write node.
             */
            private static final PySequenceArrayWrapper.ToNativeStorageNode INLINED_GET_NATIVE_POINTER_NODE__GET_NATIVE_POINTER_TO_NATIVE_STORAGE_NODE_ = PySequenceArrayWrapperFactory.ToNativeStorageNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceArrayWrapper.ToNativeStorageNode.class, GET_NATIVE_POINTER_GET_NATIVE_POINTER_NODE__GET_NATIVE_POINTER_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(PArrayGen.PythonBufferAccessLibraryExports.Cached.GetNativePointerData.lookup_(), "getNativePointerNode__getNativePointer_toNativeStorageNode__field1_", Node.class), InlineSupport.ReferenceField.create(PArrayGen.PythonBufferAccessLibraryExports.Cached.GetNativePointerData.lookup_(), "getNativePointerNode__getNativePointer_toNativeStorageNode__field2_", Node.class), InlineSupport.ReferenceField.create(PArrayGen.PythonBufferAccessLibraryExports.Cached.GetNativePointerData.lookup_(), "getNativePointerNode__getNativePointer_toNativeStorageNode__field3_", CStructAccess.WriteObjectNewRefNode.class)));

            /**
             * Per-AST storage for the inlined native-storage helper. Its fields are read and
             * written through the field handles above rather than by name.
             */
            @GeneratedBy(PArray.class)
            @DenyReplace
            private static final class GetNativePointerData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child @InlineSupport.UnsafeAccessedField private Node getNativePointerNode__getNativePointer_toNativeStorageNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node getNativePointerNode__getNativePointer_toNativeStorageNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.WriteObjectNewRefNode getNativePointerNode__getNativePointer_toNativeStorageNode__field3_;
                /**
                 * State owned by the inlined helper. It is separate from the state_0_ field of the
                 * enclosing export node.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getNativePointer_state_0_;

                GetNativePointerData() {
                }

                /**
                 * Returns a lookup with private access to this class, which the field handles
                 * above need to reach its fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        /**
         * Uncached buffer access. Each operation passes the uncached buffer-access library, or an
         * uncached native-storage helper, in place of cached children, so no state is kept between
         * calls.
         */
        @GeneratedBy(PArray.class)
        @DenyReplace
        private static final class Uncached extends PythonBufferAccessLibrary implements UnadoptableNode {

            protected Uncached() {
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                assert !(receiver instanceof PArray) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver instanceof PArray;
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString getFormatString(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PArray) receiver).getFormatStringForBuffer();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isBuffer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PArray) receiver).isBuffer();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int getBufferLength(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PArray) receiver).getBufferLength();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isReadonly(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PArray) receiver).isReadonly();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int getItemSize(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PArray) receiver).getItemSize();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean hasInternalByteArray(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                // The uncached library is fetched on every call; nothing is specialized or stored
                // on this instance.
                return array.hasInternalByteArray(PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public byte[] getInternalByteArray(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                return array.getInternalByteArray(PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public byte readByte(Object receiver, int index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                // The same PArray method as the cached readByte, with the uncached library in
                // place of bufferLib, so the two paths produce the same results.
                return array.readByte(index, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void writeByte(Object receiver, int index, byte value) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                array.writeByte(index, value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public short readShortByteOrder(Object receiver, int index, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                return array.readShortByteOrder(index, byteOrder, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void writeShortByteOrder(Object receiver, int index, short value, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                // Argument order matches the cached path: index, value, byte order, then the
                // library.
                array.writeShortByteOrder(index, value, byteOrder, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int readIntByteOrder(Object receiver, int index, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                return array.readIntByteOrder(index, byteOrder, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void writeIntByteOrder(Object receiver, int index, int value, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                array.writeIntByteOrder(index, value, byteOrder, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long readLongByteOrder(Object receiver, int index, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                return array.readLongByteOrder(index, byteOrder, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void writeLongByteOrder(Object receiver, int index, long value, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                array.writeLongByteOrder(index, value, byteOrder, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public float readFloatByteOrder(Object receiver, int index, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                return array.readFloatByteOrder(index, byteOrder, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void writeFloatByteOrder(Object receiver, int index, float value, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                array.writeFloatByteOrder(index, value, byteOrder, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public double readDoubleByteOrder(Object receiver, int index, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                return array.readDoubleByteOrder(index, byteOrder, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void writeDoubleByteOrder(Object receiver, int index, double value, ByteOrder byteOrder) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                array.writeDoubleByteOrder(index, value, byteOrder, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isNative(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Forwards to isNativeStorage exactly as the cached form does, with no helper
                // involved.
                return ((PArray) receiver).isNativeStorage();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long getNativePointer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                // This instance serves as the inlining target for the uncached native-storage
                // helper, which keeps no inlined state in it.
                return array.getNativePointer(this, PySequenceArrayWrapperFactory.ToNativeStorageNodeGen.getUncached());
            }
        }
    }

    /**
     * Interop export. Each instance is built around the receiver as a delegate and handed to the
     * generic Python-object interop export, which supplies every message not overridden here.
     */
    @GeneratedBy(PArray.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PArray.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert receiver instanceof PArray;
            return new Uncached(receiver);
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PArray;
            // A new cached instance is built per request, since it owns child nodes and
            // specialization bits tied to one AST.
            return new Cached(receiver);
        }

        /**
         * Cached interop for PArray. It overrides the array messages: size and index predicates
         * forward directly, while read, write and remove each specialize once and then reuse a
         * per-operation data node that holds a lock node and an inlined sequence-storage helper.
         */
        @GeneratedBy(PArray.class)
        private static final class Cached extends PythonAbstractObjectGen.InteropLibraryExports.Cached {

            @Node.Child private PForeignToPTypeNode convert;

            @Node.Child private TruffleString.FromJavaStringNode js2ts;

            @Node.Child private PythonAbstractObject.PKeyInfoNode keyInfoNode;

            @Node.Child private GetInteropBehaviorNode getBehavior;

            @Node.Child private GetInteropBehaviorValueNode getValue;

            @Node.Child private GetClassNode getClass;

            @Node.Child private PythonBufferAccessLibrary bufferLib;

            /**
             * Bit 0 readArrayElement, bit 1 writeArrayElement, bit 2 removeArrayElement. For
             * example, after a read followed by a remove, the value is 1 | 4 = 5.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Data node for element reads; non-null only once bit 0 has been set.
             */
            @Node.Child private PArrayGen.InteropLibraryExports.Cached.ReadArrayElementData readArrayElementNode__readArrayElement_cache;

            /**
             * Data node for element writes; holds the conversion and lock nodes used on each
             * write.
             */
            @Node.Child private PArrayGen.InteropLibraryExports.Cached.WriteArrayElementData writeArrayElementNode__writeArrayElement_cache;

            /**
             * Data node for element removal; holds the lock node plus storage for the inlined
             * delete helper.
             */
            @Node.Child private PArrayGen.InteropLibraryExports.Cached.RemoveArrayElementData removeArrayElementNode__removeArrayElement_cache;

            protected Cached(Object delegate) {
                super(delegate);
            }

            @Override
            public boolean hasArrayElements(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The adoption check is inherited from the superclass export and runs only with
                // assertions enabled.
                assert assertAdopted();
                // Forwards without any helper. Whether the array reports elements at all is
                // decided by PArray.hasArrayElements.
                return ((PArray) receiver).hasArrayElements();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object readArrayElement(Object receiver, long index) throws UnsupportedMessageException, InvalidArrayIndexException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Fast path. It uses the cached data node both as the inlining target for the
                // static get-item helper and as the holder of the lock node.
                if ((state & 0b1) != 0 && readArrayElementNode__readArrayElement_cache != null) {
                    PArrayGen.InteropLibraryExports.Cached.ReadArrayElementData s0 = readArrayElementNode__readArrayElement_cache;
                    Node inliningTarget = s0;
                    // Index validation and any InvalidArrayIndexException come from
                    // PArray.readArrayElement; this method adds no bounds check of its own.
                    return array.readArrayElement(index, inliningTarget, INLINED_READ_ARRAY_ELEMENT_NODE__READ_ARRAY_ELEMENT_GET_ITEM_, s0.gil_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readArrayElementNode_AndSpecialize(array, index);
            }

            /**
             * Slow path for reads. Only InvalidArrayIndexException is declared here, so PArray's
             * read method raises no UnsupportedMessageException on this path.
             */
            private Object readArrayElementNode_AndSpecialize(PArray array, long index) throws InvalidArrayIndexException {
                Node inliningTarget_readArrayElementNode_;
                int state = state_0_;
                // The new data node is adopted as a child of this export before anything is
                // inserted under it.
                inliningTarget_readArrayElementNode_ = (Node) insert(new PArrayGen.InteropLibraryExports.Cached.ReadArrayElementData());
                Node inliningTarget = (inliningTarget_readArrayElementNode_);
                // The lock node is inserted under the data node rather than under the export, so
                // it belongs to the read operation's own subtree.
                GilNode gil = (inliningTarget_readArrayElementNode_).insert(GilNode.create());
                // A null lock node could not be told apart from the uninitialized cache, so the
                // call fails right here instead of storing it.
                Objects.requireNonNull(gil, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                ((PArrayGen.InteropLibraryExports.Cached.ReadArrayElementData) inliningTarget_readArrayElementNode_).gil_ = gil;
                // The fence publishes the data node and its lock child before the cache field
                // becomes non-null for other threads.
                VarHandle.storeStoreFence();
                readArrayElementNode__readArrayElement_cache = ((PArrayGen.InteropLibraryExports.Cached.ReadArrayElementData) inliningTarget_readArrayElementNode_);
                // Bit 0 is set last, after the cache field, which matches the order the fast path
                // checks in.
                state_0_ = state = state | 0b1;
                return array.readArrayElement(index, inliningTarget, INLINED_READ_ARRAY_ELEMENT_NODE__READ_ARRAY_ELEMENT_GET_ITEM_, gil);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeArrayElement(Object receiver, long index, Object value) throws UnsupportedMessageException, UnsupportedTypeException, InvalidArrayIndexException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 1, value 2. Besides the inlined set-item helper, the write passes a node
                // that converts foreign values and the lock node, both taken from the data node.
                if ((state & 0b10) != 0 && writeArrayElementNode__writeArrayElement_cache != null) {
                    PArrayGen.InteropLibraryExports.Cached.WriteArrayElementData s1 = writeArrayElementNode__writeArrayElement_cache;
                    Node inliningTarget = s1;
                    array.writeArrayElement(index, value, inliningTarget, INLINED_WRITE_ARRAY_ELEMENT_NODE__WRITE_ARRAY_ELEMENT_SET_ITEM_, s1.convert_, s1.gil_);
                    return;
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeArrayElementNode_AndSpecialize(array, index, value);
            }

            private void writeArrayElementNode_AndSpecialize(PArray array, long index, Object value) throws InvalidArrayIndexException {
                Node inliningTarget_writeArrayElementNode_;
                int state = state_0_;
                // Local copy of the conversion node so it can be passed straight to the first
                // write without reading the data node again.
                PForeignToPTypeNode convert;
                inliningTarget_writeArrayElementNode_ = (Node) insert(new PArrayGen.InteropLibraryExports.Cached.WriteArrayElementData());
                Node inliningTarget = (inliningTarget_writeArrayElementNode_);
                // A fresh conversion node is created for this data node and adopted under it.
                convert = (inliningTarget_writeArrayElementNode_).insert(PForeignToPTypeNode.create());
                Objects.requireNonNull(convert, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                ((PArrayGen.InteropLibraryExports.Cached.WriteArrayElementData) inliningTarget_writeArrayElementNode_).convert_ = convert;
                // Each data node has its own lock node; none is shared with the read or remove
                // data nodes.
                GilNode gil = (inliningTarget_writeArrayElementNode_).insert(GilNode.create());
                Objects.requireNonNull(gil, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                ((PArrayGen.InteropLibraryExports.Cached.WriteArrayElementData) inliningTarget_writeArrayElementNode_).gil_ = gil;
                VarHandle.storeStoreFence();
                writeArrayElementNode__writeArrayElement_cache = ((PArrayGen.InteropLibraryExports.Cached.WriteArrayElementData) inliningTarget_writeArrayElementNode_);
                // Example: state 1, after a read, becomes 3.
                state_0_ = state = state | 0b10;
                // The value goes to PArray unconverted. PArray uses the conversion node it is
                // given to deal with foreign values.
                array.writeArrayElement(index, value, inliningTarget, INLINED_WRITE_ARRAY_ELEMENT_NODE__WRITE_ARRAY_ELEMENT_SET_ITEM_, convert, gil);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void removeArrayElement(Object receiver, long index) throws UnsupportedMessageException, InvalidArrayIndexException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PArray array = (PArray) receiver;
                int state = state_0_;
                // Bit 2, value 4, guards removal. The static delete helper gets the data node as
                // its inlining target.
                if ((state & 0b100) != 0 && removeArrayElementNode__removeArrayElement_cache != null) {
                    PArrayGen.InteropLibraryExports.Cached.RemoveArrayElementData s2 = removeArrayElementNode__removeArrayElement_cache;
                    Node inliningTarget = s2;
                    array.removeArrayElement(index, inliningTarget, INLINED_REMOVE_ARRAY_ELEMENT_NODE__REMOVE_ARRAY_ELEMENT_DEL_ITEM_, s2.gil_);
                    return;
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                removeArrayElementNode_AndSpecialize(array, index);
            }

            private void removeArrayElementNode_AndSpecialize(PArray array, long index) throws InvalidArrayIndexException {
                Node inliningTarget_removeArrayElementNode_;
                int state = state_0_;
                // Same construction as the read path: adopt the data node first, then insert and
                // check its lock node, then fence and publish.
                inliningTarget_removeArrayElementNode_ = (Node) insert(new PArrayGen.InteropLibraryExports.Cached.RemoveArrayElementData());
                Node inliningTarget = (inliningTarget_removeArrayElementNode_);
                GilNode gil = (inliningTarget_removeArrayElementNode_).insert(GilNode.create());
                Objects.requireNonNull(gil, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                ((PArrayGen.InteropLibraryExports.Cached.RemoveArrayElementData) inliningTarget_removeArrayElementNode_).gil_ = gil;
                VarHandle.storeStoreFence();
                removeArrayElementNode__removeArrayElement_cache = ((PArrayGen.InteropLibraryExports.Cached.RemoveArrayElementData) inliningTarget_removeArrayElementNode_);
                // Example: state 3, after a read and a write, becomes 7, which marks all three
                // element operations as specialized.
                state_0_ = state = state | 0b100;
                array.removeArrayElement(index, inliningTarget, INLINED_REMOVE_ARRAY_ELEMENT_NODE__REMOVE_ARRAY_ELEMENT_DEL_ITEM_, gil);
            }

            @Override
            public long getArraySize(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                // The size comes straight from PArray.getArraySize. UnsupportedMessageException is
                // declared on this method, and any such exception propagates unchanged.
                return ((PArray) receiver).getArraySize();
            }

            @Override
            public boolean isArrayElementReadable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                // Readability of an index is decided by PArray alone. These predicate messages
                // need no helper and have no state bit.
                return ((PArray) receiver).isArrayElementReadable(index);
            }

            @Override
            public boolean isArrayElementModifiable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PArray) receiver).isArrayElementModifiable(index);
            }

            @Override
            public boolean isArrayElementInsertable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                // Whether an index may be inserted at is decided by PArray. This export has no
                // insert specialization of its own; writes go through writeArrayElement.
                return ((PArray) receiver).isArrayElementInsertable(index);
            }

            @Override
            public boolean isArrayElementRemovable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PArray) receiver).isArrayElementRemovable(index);
            }

            /**
             * Field handle for the read data node's int state field, through which the inlined
             * get-item helper keeps its flags.
             */
            private static final InlineSupport.StateField READ_ARRAY_ELEMENT_READ_ARRAY_ELEMENT_NODE__READ_ARRAY_ELEMENT_STATE_0_UPDATER = InlineSupport.StateField.create(PArrayGen.InteropLibraryExports.Cached.ReadArrayElementData.lookup_(), "readArrayElement_state_0_");

            /**
             * The inlined get-item helper uses bits 0 to 9 of that state, ten bits in all, and two
             * child fields of the read data node.
             */
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_READ_ARRAY_ELEMENT_NODE__READ_ARRAY_ELEMENT_GET_ITEM_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, READ_ARRAY_ELEMENT_READ_ARRAY_ELEMENT_NODE__READ_ARRAY_ELEMENT_STATE_0_UPDATER.subUpdater(0, 10), InlineSupport.ReferenceField.create(PArrayGen.InteropLibraryExports.Cached.ReadArrayElementData.lookup_(), "readArrayElementNode__readArrayElement_getItem__field1_", Node.class), InlineSupport.ReferenceField.create(PArrayGen.InteropLibraryExports.Cached.ReadArrayElementData.lookup_(), "readArrayElementNode__readArrayElement_getItem__field2_", Node.class)));

            /**
             * Per-AST storage for element reads. The two unnamed child fields belong to the
             * inlined get-item helper; gil_ is read directly by the export.
             */
            @GeneratedBy(PArray.class)
            @DenyReplace
            private static final class ReadArrayElementData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child @InlineSupport.UnsafeAccessedField private Node readArrayElementNode__readArrayElement_getItem__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node readArrayElementNode__readArrayElement_getItem__field2_;
                @Node.Child GilNode gil_;
                /**
                 * Written only through the field handle above, never by name.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int readArrayElement_state_0_;

                ReadArrayElementData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Field handle for the write data node's state field, used by the inlined set-item
             * helper.
             */
            private static final InlineSupport.StateField WRITE_ARRAY_ELEMENT_WRITE_ARRAY_ELEMENT_NODE__WRITE_ARRAY_ELEMENT_STATE_0_UPDATER = InlineSupport.StateField.create(PArrayGen.InteropLibraryExports.Cached.WriteArrayElementData.lookup_(), "writeArrayElement_state_0_");

            /**
             * The inlined set-item helper uses bits 0 to 16, seventeen bits in all, plus three
             * child fields: a byte cast node, a generic node and a native set-item node.
             */
            private static final SequenceStorageNodes.SetItemScalarNode INLINED_WRITE_ARRAY_ELEMENT_NODE__WRITE_ARRAY_ELEMENT_SET_ITEM_ = SequenceStorageNodesFactory.SetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.SetItemScalarNode.class, WRITE_ARRAY_ELEMENT_WRITE_ARRAY_ELEMENT_NODE__WRITE_ARRAY_ELEMENT_STATE_0_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(PArrayGen.InteropLibraryExports.Cached.WriteArrayElementData.lookup_(), "writeArrayElementNode__writeArrayElement_setItem__field1_", CastToByteNode.class), InlineSupport.ReferenceField.create(PArrayGen.InteropLibraryExports.Cached.WriteArrayElementData.lookup_(), "writeArrayElementNode__writeArrayElement_setItem__field2_", Node.class), InlineSupport.ReferenceField.create(PArrayGen.InteropLibraryExports.Cached.WriteArrayElementData.lookup_(), "writeArrayElementNode__writeArrayElement_setItem__field3_", SequenceStorageNodes.SetNativeItemScalarNode.class)));

            /**
             * Per-AST storage for element writes. It holds the three child fields of the inlined
             * set-item helper and the conversion and lock nodes set in the slow path.
             */
            @GeneratedBy(PArray.class)
            @DenyReplace
            private static final class WriteArrayElementData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child @InlineSupport.UnsafeAccessedField private CastToByteNode writeArrayElementNode__writeArrayElement_setItem__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node writeArrayElementNode__writeArrayElement_setItem__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeItemScalarNode writeArrayElementNode__writeArrayElement_setItem__field3_;
                /**
                 * Set once in the slow path before the data node is published, and read directly
                 * on every fast-path write.
                 */
                @Node.Child PForeignToPTypeNode convert_;
                @Node.Child GilNode gil_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int writeArrayElement_state_0_;

                WriteArrayElementData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Field handle for the remove data node's state field, used by the inlined delete
             * helper.
             */
            private static final InlineSupport.StateField REMOVE_ARRAY_ELEMENT_REMOVE_ARRAY_ELEMENT_NODE__REMOVE_ARRAY_ELEMENT_STATE_0_UPDATER = InlineSupport.StateField.create(PArrayGen.InteropLibraryExports.Cached.RemoveArrayElementData.lookup_(), "removeArrayElement_state_0_");

            /**
             * The inlined delete helper uses bits 0 to 8, nine bits in all, plus five child
             * fields, the first of them a native-length setter.
             */
            private static final SequenceStorageNodes.DeleteItemNode INLINED_REMOVE_ARRAY_ELEMENT_NODE__REMOVE_ARRAY_ELEMENT_DEL_ITEM_ = SequenceStorageNodesFactory.DeleteItemNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.DeleteItemNode.class, REMOVE_ARRAY_ELEMENT_REMOVE_ARRAY_ELEMENT_NODE__REMOVE_ARRAY_ELEMENT_STATE_0_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(PArrayGen.InteropLibraryExports.Cached.RemoveArrayElementData.lookup_(), "removeArrayElementNode__removeArrayElement_delItem__field1_", SequenceStorageNodes.SetNativeLenNode.class), InlineSupport.ReferenceField.create(PArrayGen.InteropLibraryExports.Cached.RemoveArrayElementData.lookup_(), "removeArrayElementNode__removeArrayElement_delItem__field2_", Node.class), InlineSupport.ReferenceField.create(PArrayGen.InteropLibraryExports.Cached.RemoveArrayElementData.lookup_(), "removeArrayElementNode__removeArrayElement_delItem__field3_", Node.class), InlineSupport.ReferenceField.create(PArrayGen.InteropLibraryExports.Cached.RemoveArrayElementData.lookup_(), "removeArrayElementNode__removeArrayElement_delItem__field4_", Node.class), InlineSupport.ReferenceField.create(PArrayGen.InteropLibraryExports.Cached.RemoveArrayElementData.lookup_(), "removeArrayElementNode__removeArrayElement_delItem__field5_", Node.class)));

            /**
             * Per-AST storage for element removal: the five child fields of the inlined delete
             * helper and the lock node.
             */
            @GeneratedBy(PArray.class)
            @DenyReplace
            private static final class RemoveArrayElementData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode removeArrayElementNode__removeArrayElement_delItem__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field5_;
                @Node.Child GilNode gil_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int removeArrayElement_state_0_;

                RemoveArrayElementData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        /**
         * Uncached interop. Each array message passes uncached storage helpers, an uncached lock
         * node and, for writes, an uncached conversion node, with this instance as the inlining
         * target.
         */
        @GeneratedBy(PArray.class)
        @DenyReplace
        private static final class Uncached extends PythonAbstractObjectGen.InteropLibraryExports.Uncached {

            protected Uncached(Object delegate) {
                super(delegate);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                // Acceptance is left to the superclass rather than decided by an instanceof test
                // here, and it runs behind a compilation boundary.
                return super.accepts(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean hasArrayElements(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PArray) receiver).hasArrayElements();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object readArrayElement(Object receiver, long index) throws InvalidArrayIndexException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                // The uncached get-item helper keeps no inlined state, so passing this instance as
                // the inlining target stores nothing in it.
                return array.readArrayElement(index, this, SequenceStorageNodesFactory.GetItemScalarNodeGen.getUncached(), GilNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void writeArrayElement(Object receiver, long index, Object value) throws InvalidArrayIndexException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                // The same argument order as the cached path: index, value, inlining target,
                // set-item helper, conversion node, lock node.
                array.writeArrayElement(index, value, this, SequenceStorageNodesFactory.SetItemScalarNodeGen.getUncached(), PForeignToPTypeNode.getUncached(), GilNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void removeArrayElement(Object receiver, long index) throws InvalidArrayIndexException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PArray array = (PArray) receiver;
                // Removal uses the uncached delete helper and the uncached lock node, so no state
                // is kept between calls.
                array.removeArrayElement(index, this, SequenceStorageNodesFactory.DeleteItemNodeGen.getUncached(), GilNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long getArraySize(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Forwards exactly as the cached form does; any UnsupportedMessageException from
                // PArray propagates unchanged.
                return ((PArray) receiver).getArraySize();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isArrayElementReadable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PArray) receiver).isArrayElementReadable(index);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isArrayElementModifiable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PArray) receiver).isArrayElementModifiable(index);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isArrayElementInsertable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Insertability is decided by PArray alone, the same as in the cached variant.
                return ((PArray) receiver).isArrayElementInsertable(index);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isArrayElementRemovable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PArray) receiver).isArrayElementRemovable(index);
            }
        }
    }
}
