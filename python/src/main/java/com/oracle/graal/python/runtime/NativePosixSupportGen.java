/*
 * Registers a PosixSupportLibrary export for NativePosixSupport and provides the cached library
 * node that serves it. Each message in the cached node checks the receiver with assertions, casts
 * it to NativePosixSupport and calls the matching method there. Only dirEntryGetPath keeps state:
 * two bits of state_0_ record which slash variant has been seen. strerror passes an inlined
 * C-string converter whose state bit sits at offset 12 of the same word. Other child fields and
 * small holder nodes keep encoding helper nodes for path and string conversions adopted under the
 * library node.
 */
package com.oracle.graal.python.runtime;

import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.graal.python.lib.PyUnicodeEncodeFSDefaultNode;
import com.oracle.graal.python.lib.PyUnicodeEncodeFSDefaultNodeGen;
import com.oracle.graal.python.runtime.nativeaccess.NativeMemory;
import com.oracle.graal.python.runtime.nativeaccess.NativeMemoryFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;

/**
 * Holder for the static export registration and its nested types; the private constructor keeps it
 * from being instantiated.
 */
@GeneratedBy(NativePosixSupport.class)
final class NativePosixSupportGen {

    /**
     * Resolved once and used only inside the assertion in accepts, to check that a
     * NativePosixSupport receiver declares no dynamic dispatch target.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    static {
        // Runs once when this class is initialized, registering the export so that
        // PosixSupportLibrary lookups for a NativePosixSupport receiver can reach the Cached and
        // Uncached implementations below.
        LibraryExport.register(NativePosixSupport.class, new PosixSupportLibraryExports());
    }

    /**
     * Never called; the class only carries static state and nested types.
     */
    private NativePosixSupportGen() {
    }

    /**
     * Export descriptor that ties PosixSupportLibrary to the NativePosixSupport receiver class and
     * builds cached or uncached library instances on request.
     */
    @GeneratedBy(NativePosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        private PosixSupportLibraryExports() {
            // Names the library and the receiver class; the two boolean flags and the zero are
            // passed to LibraryExport as fixed values.
            super(PosixSupportLibrary.class, NativePosixSupport.class, false, false, 0);
        }

        @Override
        protected PosixSupportLibrary createUncached(Object receiver) {
            assert receiver instanceof NativePosixSupport;
            PosixSupportLibrary uncached = new Uncached();
            return uncached;
        }

        @Override
        protected PosixSupportLibrary createCached(Object receiver) {
            assert receiver instanceof NativePosixSupport;
            return new Cached();
        }

        /**
         * Cached library node: state_0_ records which dirEntryGetPath variants are active and also
         * holds the state bit of the inlined C-string converter, while the child fields hold the
         * nodes that the inlined helpers use.
         */
        @GeneratedBy(NativePosixSupport.class)
        private static final class Cached extends PosixSupportLibrary {

            /**
             * Field-based accessor for state_0_, needed because inlined nodes read and write their
             * bits through it instead of through a child node of their own.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined converter used by strerror. It owns one bit at offset 12 of state_0_ and
             * keeps its three child nodes in the cString_field fields, so no separate node object
             * is allocated. Bits 0 and 1 belong to dirEntryGetPath, so the two bit ranges do not
             * overlap.
             */
            private static final NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode INLINED_C_STRING = NativeMemoryFactory.ZeroTerminatedUtf8ToTruffleStringNodeGen.inline(
                            InlineSupport.InlineTarget.create(NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode.class,
                                            new InlineSupport.InlinableField[]{
                                                            Cached.STATE_0_UPDATER.subUpdater(12, 1),
                                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cString_field1_",
                                                                            TruffleString.FromZeroTerminatedNativePointerNode.class),
                                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cString_field2_",
                                                                            TruffleString.SwitchEncodingNode.class),
                                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cString_field3_",
                                                                            TruffleString.AsManagedNode.class),
                                            }));
            /**
             * Accessor over a state field of the createPathFromString data holder rather than of
             * Cached, so the encoder inlined below keeps its bits in that holder.
             */
            private static final InlineSupport.StateField CREATE_PATH_FROM_STRING_CREATE_PATH_FROM_STRING_NODE__CREATE_PATH_FROM_STRING_STATE_0_UPDATER = InlineSupport.StateField.create(
                            CreatePathFromStringNode_CreatePathFromStringData.lookup_(),
                            "createPathFromString_state_0_");
            /**
             * Inlined filesystem-default encoder. Its single state bit, at offset 0, and its four
             * child nodes live in the fields of the createPathFromString data holder, and those
             * fields are named here by string.
             */
            private static final PyUnicodeEncodeFSDefaultNode INLINED_CREATE_PATH_FROM_STRING_NODE__CREATE_PATH_FROM_STRING_ENCODE_FS_DEFAULT_NODE_ = PyUnicodeEncodeFSDefaultNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyUnicodeEncodeFSDefaultNode.class,
                                            new InlineSupport.InlinableField[]{
                                                            Cached.CREATE_PATH_FROM_STRING_CREATE_PATH_FROM_STRING_NODE__CREATE_PATH_FROM_STRING_STATE_0_UPDATER.subUpdater(0, 1),
                                                                            InlineSupport.ReferenceField.create(CreatePathFromStringNode_CreatePathFromStringData.lookup_(),
                                                                            "createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field1_", TruffleString.IsValidNode.class),
                                                                            InlineSupport.ReferenceField.create(CreatePathFromStringNode_CreatePathFromStringData.lookup_(),
                                                                            "createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field2_", TruffleString.SwitchEncodingNode.class),
                                                                            InlineSupport.ReferenceField.create(CreatePathFromStringNode_CreatePathFromStringData.lookup_(),
                                                                            "createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field3_", TruffleString.CopyToByteArrayNode.class),
                                                                            InlineSupport.ReferenceField.create(CreatePathFromStringNode_CreatePathFromStringData.lookup_(),
                                                                            "createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field4_",
                                                                            CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode.class),
                                            }));

            /**
             * Bit 0 marks withSlash as active, bit 1 marks withoutSlash, and bit 12 belongs to
             * INLINED_C_STRING. CompilationFinal lets compiled code treat the value as a constant,
             * so every change is made after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Child slots filled through INLINED_C_STRING's reference fields; each name must match
             * exactly the string given to ReferenceField.create above.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromZeroTerminatedNativePointerNode cString_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode cString_field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.AsManagedNode cString_field3_;
            @Node.Child private TruffleString.FromByteArrayNode tsFromBytes;
            @Node.Child private TruffleString.SwitchEncodingNode fromUtf8;
            /**
             * Per-operation data holders, each grouping one operation's encoding helper nodes
             * under a single child field.
             */
            @Node.Child private MmapNode_MmapData mmapNode__mmap_cache;
            @Node.Child private CreatePathFromStringNode_CreatePathFromStringData createPathFromStringNode__createPathFromString_cache;
            @Node.Child private CreatePathFromBytesNode_CreatePathFromBytesData createPathFromBytesNode__createPathFromBytes_cache;
            @Node.Child private GetPathAsStringNode_GetPathAsStringData getPathAsStringNode__getPathAsString_cache;
            @Node.Child private CreateCStringFromStringNode_CreateCStringFromStringData createCStringFromStringNode__createCStringFromString_cache;
            @Node.Child private CreateWideStringFromStringNode_CreateWideStringFromStringData createWideStringFromStringNode__createWideStringFromString_cache;
            @Node.Child private GetCStringAsStringNode_GetCStringAsStringData getCStringAsStringNode__getCStringAsString_cache;

            /**
             * Instances are created through createCached.
             */
            protected Cached() {
            }

            @Override
            public boolean accepts(Object receiver) {
                assert !(receiver instanceof NativePosixSupport) ||
                                ((DynamicDispatchLibrary) NativePosixSupportGen.DYNAMIC_DISPATCH_LIBRARY_.getUncached()).
                                dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver instanceof NativePosixSupport;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object dirEntryGetPath(Object receiver, Object dirEntry, Object path) throws PosixException {
                // The assertions check the receiver type and that this node has been adopted into
                // a tree, which its child and inlined fields rely on.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                NativePosixSupport nativePosix = (NativePosixSupport) receiver;
                // Read once into a local so that both tests use the same snapshot of the bits.
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 /* is-active dirEntryGetPath(NativePosixSupport, DirEntry, Object) */ && dirEntry instanceof NativePosixSupport.DirEntry typedDirEntry) {
                    if ((state_0 & 0b1) != 0 /* is-active DirEntryGetPath.withSlash(NativePosixSupport, DirEntry, Object) */ && NativePosixSupport.DirEntryGetPath.endsWithSlash(path)) {
                        return NativePosixSupport.DirEntryGetPath.withSlash(nativePosix, typedDirEntry, path);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active DirEntryGetPath.withoutSlash(NativePosixSupport, DirEntry, Object) */ && !NativePosixSupport.DirEntryGetPath.endsWithSlash(path)) {
                        return NativePosixSupport.DirEntryGetPath.withoutSlash(nativePosix, typedDirEntry, path);
                    }
                }
                // Reached on the first call, when dirEntry is not a DirEntry, or when the slash
                // form of path has no active bit. Compiled code is invalidated first because
                // state_0_ may be about to change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return dirEntryGetPathAndSpecialize(nativePosix, dirEntry, path);
            }

            /**
             * Sets the bit for the branch it takes and then runs that branch. Bits are only ever
             * added, so once both slash forms have been seen the fast path handles either one. A
             * dirEntry that is not a DirEntry leaves the state unchanged and raises
             * UnsupportedSpecializationException carrying the three arguments.
             */
            private NativePosixSupport.NativePath dirEntryGetPathAndSpecialize(NativePosixSupport nativePosix, Object dirEntry, Object path) {
                int state_0 = state_0_;
                if (dirEntry instanceof NativePosixSupport.DirEntry typedDirEntry) {
                    if (NativePosixSupport.DirEntryGetPath.endsWithSlash(path)) {
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return NativePosixSupport.DirEntryGetPath.withSlash(nativePosix, typedDirEntry, path);
                    }
                    // Taken when path does not end with a slash, so with a DirEntry one of the two
                    // branches applies.
                    if (!NativePosixSupport.DirEntryGetPath.endsWithSlash(path)) {
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return NativePosixSupport.DirEntryGetPath.withoutSlash(nativePosix, typedDirEntry, path);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, nativePosix, dirEntry, path);
            }

            @Override
            public TruffleString getBackend(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).getBackend();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public TruffleString strerror(Object receiver, int errorNumber) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                NativePosixSupport nativePosix = (NativePosixSupport) receiver;
                Node inliningTarget__ = this;
                return nativePosix.strerror(errorNumber, inliningTarget__, INLINED_C_STRING);
            }

            @Override
            public long getpid(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).getpid();
            }

            @Override
            public int umask(Object receiver, int mask) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).umask(mask);
            }

            @Override
            public int openat(Object receiver, int dirFd, Object pathname, int flags, int mode) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).openat(dirFd, pathname, flags, mode);
            }

            @Override
            public int close(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).close(fd);
            }

            @Override
            public Buffer read(Object receiver, int fd, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).read(fd, length);
            }

            @Override
            public long write(Object receiver, int fd, Buffer data) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).write(fd, data);
            }

            @Override
            public int dup(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).dup(fd);
            }

            @Override
            public int dup2(Object receiver, int fd, int fd2, boolean inheritable) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).dup2(fd, fd2, inheritable);
            }

            @Override
            public boolean getInheritable(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).getInheritable(fd);
            }

            @Override
            public void setInheritable(Object receiver, int fd, boolean inheritable) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                ((NativePosixSupport) receiver).setInheritable(fd, inheritable);
            }

            @Override
            public long getOsfHandle(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).getOsfHandle(fd);
            }

            @Override
            public int openOsfHandle(Object receiver, long handle, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).openOsfHandle(handle, flags);
            }

            @Override
            public int setMode(Object receiver, int fd, int mode) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).setMode(fd, mode);
            }

            @Override
            public void msvcrtLocking(Object receiver, int fd, int mode, long nbytes) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                ((NativePosixSupport) receiver).msvcrtLocking(fd, mode, nbytes);
            }

            @Override
            public int[] pipe(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).pipe();
            }

            @Override
            public SelectResult select(Object receiver, int[] readfds, int[] writefds, int[] errorfds, Timeval timeout) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).select(readfds, writefds, errorfds, timeout);
            }

            @Override
            public boolean poll(Object receiver, int fd, boolean forWriting, Timeval timeout) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).poll(fd, forWriting, timeout);
            }

            @Override
            public long lseek(Object receiver, int fd, long offset, int how) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((NativePosixSupport) receiver).lseek(fd, offset, how);
            }

            @Override
            public void ftruncate(Object receiver, int fd, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                ((NativePosixSupport) receiver).ftruncate(fd, length);
            }

            @Override
            public void truncate(Object receiver, Object path, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                ((NativePosixSupport) receiver).truncate(path, length);
            }

            @Override
            public void fsync(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                ((NativePosixSupport) receiver).fsync(fd);
            }

            @Override
            public void flock(Object receiver, int fd, int operation) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                ((NativePosixSupport) receiver).flock(fd, operation);
            }

            @Override
            public void fcntlLock(Object receiver, int fd, boolean blocking, int lockType, int whence, long start, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                ((NativePosixSupport) receiver).fcntlLock(fd, blocking, lockType, whence, start, length);
            }

            /**
             * Holder for mmap's encoding nodes. DenyReplace keeps it from being replaced in the
             * tree, and as a specialization data node it is adopted as one child of Cached.
             */
            @GeneratedBy(NativePosixSupport.class)
            @DenyReplace
            private static final class MmapNode_MmapData extends Node implements DSLSupport.SpecializationDataNode {

                @Child TruffleString.SwitchEncodingNode switchEncodingNode_;
                @Child TruffleString.IsValidNode isValidNode_;
                @Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;

                MmapNode_MmapData() {
                }
            }

            /**
             * Holds one node each for creating a TruffleString from bytes, switching its encoding
             * and copying it to a byte array, all used when a path is built from bytes.
             */
            @GeneratedBy(NativePosixSupport.class)
            @DenyReplace
            private static final class CreatePathFromBytesNode_CreatePathFromBytesData extends Node implements DSLSupport.SpecializationDataNode {

                @Child TruffleString.FromByteArrayNode fromByteArrayNode_;
                @Child TruffleString.SwitchEncodingNode switchEncodingNode_;
                @Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;

                CreatePathFromBytesNode_CreatePathFromBytesData() {
                }
            }

            /**
             * Holds a bytes-to-TruffleString node, a validity check and an encoding switch, all
             * used when a path is turned back into a string.
             */
            @GeneratedBy(NativePosixSupport.class)
            @DenyReplace
            private static final class GetPathAsStringNode_GetPathAsStringData extends Node implements DSLSupport.SpecializationDataNode {

                @Child TruffleString.FromByteArrayNode fromByteArrayNode_;
                @Child TruffleString.IsValidNode isValidNode_;
                @Child TruffleString.SwitchEncodingNode switchEncodingNode_;

                GetPathAsStringNode_GetPathAsStringData() {
                }
            }

            /**
             * Holds an encoding switch, a validity check and a byte-array copy, all used when a C
             * string is built from a TruffleString.
             */
            @GeneratedBy(NativePosixSupport.class)
            @DenyReplace
            private static final class CreateCStringFromStringNode_CreateCStringFromStringData extends Node implements DSLSupport.SpecializationDataNode {

                @Child TruffleString.SwitchEncodingNode switchEncodingNode_;
                @Child TruffleString.IsValidNode isValidNode_;
                @Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;

                CreateCStringFromStringNode_CreateCStringFromStringData() {
                }
            }

            /**
             * Holds only an encoding switch and a byte-array copy, with no validity check unlike
             * the C-string holder, all used for wide-string creation.
             */
            @GeneratedBy(NativePosixSupport.class)
            @DenyReplace
            private static final class CreateWideStringFromStringNode_CreateWideStringFromStringData extends Node implements DSLSupport.SpecializationDataNode {

                @Child TruffleString.SwitchEncodingNode switchEncodingNode_;
                @Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;

                CreateWideStringFromStringNode_CreateWideStringFromStringData() {
                }
            }

            /**
             * Holds a bytes-to-TruffleString node and an encoding switch, both used when C-string
             * bytes are read back as a TruffleString.
             */
            @GeneratedBy(NativePosixSupport.class)
            @DenyReplace
            private static final class GetCStringAsStringNode_GetCStringAsStringData extends Node implements DSLSupport.SpecializationDataNode {

                @Child TruffleString.FromByteArrayNode fromByteArrayNode_;
                @Child TruffleString.SwitchEncodingNode switchEncodingNode_;

                GetCStringAsStringNode_GetCStringAsStringData() {
                }
            }
        }
    }

}
