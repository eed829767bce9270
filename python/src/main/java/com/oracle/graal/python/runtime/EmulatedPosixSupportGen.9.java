/*
 * Connects EmulatedPosixSupport to the PosixSupportLibrary message protocol through two library
 * implementations: a node-backed Cached one and a tree-free Uncached one. Each message casts the
 * receiver to EmulatedPosixSupport and forwards its remaining arguments to the method of the same
 * name, except close, which goes to closeMessage. A few string-conversion messages in Cached need
 * helper nodes. They check a bit in state_1_ and, if it is clear, deoptimize and run a matching
 * specialize method. That method creates or reuses the helper, publishes it, sets the bit and
 * makes the call. The ts2js and js2ts helpers are shared across messages, so whichever message
 * specializes first creates the node and the others reuse it.
 */
package com.oracle.graal.python.runtime;

import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(EmulatedPosixSupport.class)
final class EmulatedPosixSupportGen {
    /**
     * Resolved once when the class is initialized and read only by Uncached.accepts, inside an
     * assertion that EmulatedPosixSupport receivers do not also ask for dynamic dispatch to
     * another export.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    /**
     * Holds the PosixSupportLibrary implementations exported for EmulatedPosixSupport receivers.
     */
    @GeneratedBy(EmulatedPosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        @GeneratedBy(EmulatedPosixSupport.class)
        private static final class Cached extends PosixSupportLibrary {

            /**
             * Bit set of string specializations already taken: 32768 for createPathFromString,
             * 65536 for getPathAsString, 131072 for createCStringFromString, 262144 for
             * createWideStringFromString and 524288 for getCStringAsString. Being
             * CompilationFinal, compiled code treats it as a constant, so every change is preceded
             * by transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_1_;
            /**
             * Shared by getPathAsString and getCStringAsString; it stays null until the first of
             * them specializes, and it is never replaced once set.
             */
            @Node.Child
            private TruffleString.FromJavaStringNode js2ts;
            /**
             * Shared by createPathFromString, createCStringFromString and
             * createWideStringFromString; null means none of them has specialized yet.
             */
            @Node.Child
            private TruffleString.ToJavaStringNode ts2js;
            /**
             * Per-specialization data node for createPathFromString; it also hosts the fields of
             * the inlined filesystem encoder used by that message.
             */
            @Node.Child
            private CreatePathFromStringNode_CreatePathFromStringData createPathFromStringNode__createPathFromString_cache;

            @Override
            public int inet_addr(Object receiver, Object src) {
                // Both assertions run only when Java assertions are enabled; without them, a wrong
                // receiver fails at the cast below with ClassCastException.
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                // Plain delegation with no cached state; unlike the neighbouring inet messages, it
                // carries no TruffleBoundary here.
                return ((EmulatedPosixSupport) receiver).inet_addr(src);
            }

            /**
             * TruffleBoundary keeps the delegated call out of partial evaluation, and the declared
             * InvalidAddressException passes straight through from the receiver.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public int inet_aton(Object receiver, Object src) throws PosixSupportLibrary.InvalidAddressException {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).inet_aton(src);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public Object inet_ntoa(Object receiver, int address) {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).inet_ntoa(address);
            }

            /**
             * Forwards family and src in order, and both declared exceptions propagate unchanged
             * from the receiver.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public byte[] inet_pton(Object receiver, int family, Object src) throws PosixSupportLibrary.PosixException, PosixSupportLibrary.InvalidAddressException {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).inet_pton(family, src);
            }

            /**
             * Reverse of inet_pton: it forwards the family and raw bytes and lets PosixException
             * propagate.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public Object inet_ntop(Object receiver, int family, byte[] src) throws PosixSupportLibrary.PosixException {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).inet_ntop(family, src);
            }

            /**
             * Not behind a TruffleBoundary here, and any PosixException from the receiver
             * propagates to the caller.
             */
            @Override
            public Object gethostname(Object receiver) throws PosixSupportLibrary.PosixException {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).gethostname();
            }

            /**
             * Passes the socket address and flags through, and either declared exception comes
             * straight from the receiver.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public Object[] getnameinfo(Object receiver, PosixSupportLibrary.UniversalSockAddr addr, int flags) throws PosixSupportLibrary.UnsupportedPosixFeatureException, PosixSupportLibrary.GetAddrInfoException {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).getnameinfo(addr, flags);
            }

            /**
             * All six lookup arguments are forwarded in their original order, and the cursor
             * object is produced entirely by the receiver.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public PosixSupportLibrary.AddrInfoCursor getaddrinfo(Object receiver, Object node, Object service, int family, int sockType, int protocol, int flags) throws PosixSupportLibrary.UnsupportedPosixFeatureException, PosixSupportLibrary.GetAddrInfoException {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).getaddrinfo(node, service, family, sockType, protocol, flags);
            }

            /**
             * Each createUniversalSockAddr message wraps a family-specific address, and the
             * receiver alone decides the resulting representation.
             */
            @Override
            public PosixSupportLibrary.UniversalSockAddr createUniversalSockAddrInet4(Object receiver, PosixSupportLibrary.Inet4SockAddr src) {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).createUniversalSockAddrInet4(src);
            }

            @Override
            public PosixSupportLibrary.UniversalSockAddr createUniversalSockAddrInet6(Object receiver, PosixSupportLibrary.Inet6SockAddr src) {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).createUniversalSockAddrInet6(src);
            }

            /**
             * Only the Unix variant declares exceptions: an unsupported feature or an invalid
             * socket path, both thrown by the receiver.
             */
            @Override
            public PosixSupportLibrary.UniversalSockAddr createUniversalSockAddrUnix(Object receiver, PosixSupportLibrary.UnixSockAddr src) throws PosixSupportLibrary.UnsupportedPosixFeatureException, PosixSupportLibrary.InvalidUnixSocketPathException {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).createUniversalSockAddrUnix(src);
            }

            /**
             * Fast path requires bit 32768 together with non-null cache and ts2js fields. On the
             * first call state_1_ is 0, and 0 & 32768 is 0, so control falls through to
             * specialization. Afterwards the bit is set and both fields are present, so the call
             * goes straight to the receiver.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object createPathFromString(Object receiver, TruffleString path) {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                EmulatedPosixSupport posix = (EmulatedPosixSupport) receiver;
                int state_1 = this.state_1_;
                CreatePathFromStringNode_CreatePathFromStringData s0_;
                TruffleString.ToJavaStringNode ts2js2_;
                if ((state_1 & 32768) != 0) {
                    s0_ = this.createPathFromStringNode__createPathFromString_cache;
                    if (s0_ != null) {
                        ts2js2_ = this.ts2js;
                        if (ts2js2_ != null) {
                            // the specialization data node serves as the inlining target
                            return posix.createPathFromString(path, s0_, ts2js2_, INLINED_CREATE_PATH_FROM_STRING_NODE__CREATE_PATH_FROM_STRING_ENCODE_FS_DEFAULT_NODE_);
                        }
                    }
                }
                // Compiled code has baked in the old state_1_ and child fields, so it must be
                // invalidated before the specialize step mutates them; otherwise it would keep
                // using stale constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return createPathFromStringNode_AndSpecialize(posix, path);
            }

            /**
             * Builds a new data node under this, reuses ts2js if another message already created
             * it, publishes the data node behind a store fence, sets bit 32768 and then performs
             * the call. The new state is computed on a local copy of state_1_, so bits set by
             * other messages are kept.
             */
            private Object createPathFromStringNode_AndSpecialize(EmulatedPosixSupport posix, TruffleString path) {
                int state_1 = this.state_1_;
                CreatePathFromStringNode_CreatePathFromStringData s0_ = this.insert(new CreatePathFromStringNode_CreatePathFromStringData());
                TruffleString.ToJavaStringNode ts2js__shared = this.ts2js;
                TruffleString.ToJavaStringNode ts2js__;
                if (ts2js__shared != null) {
                    ts2js__ = ts2js__shared;
                } else {
                    // A freshly created converter is adopted under the data node s0_ rather than
                    // directly under this, yet it is still recorded in the shared ts2js field
                    // below.
                    ts2js__ = s0_.insert(TruffleString.ToJavaStringNode.create());
                    // Null is reserved to mean uninitialized for the shared field, so a null from
                    // create would make later calls respecialize forever; it is rejected outright.
                    if (ts2js__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Sets the shared field only if it is still empty, so a converter already
                // installed by another message is never replaced.
                if (this.ts2js == null) {
                    this.ts2js = ts2js__;
                }
                // Orders all prior writes, including the children of s0_ and ts2js, before the
                // cache field becomes visible, so a thread that sees a non-null cache also sees a
                // fully built node.
                VarHandle.storeStoreFence();
                this.createPathFromStringNode__createPathFromString_cache = s0_;
                // The bit is set only after the cache field is published; the fast path still
                // null-checks both fields, which covers a reader that sees the bit first.
                state_1 |= 32768;
                this.state_1_ = state_1;
                // Passes s0_ as the node context for the inlined encoder, whose state and child
                // nodes live in s0_'s fields.
                return posix.createPathFromString(path, s0_, ts2js__, INLINED_CREATE_PATH_FROM_STRING_NODE__CREATE_PATH_FROM_STRING_ENCODE_FS_DEFAULT_NODE_);
            }

            /**
             * Byte paths need no conversion node, so this message has no cached state or
             * specialization.
             */
            @Override
            public Object createPathFromBytes(Object receiver, byte[] path) {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).createPathFromBytes(path);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public TruffleString getPathAsString(Object receiver, Object path) {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                EmulatedPosixSupport posix = (EmulatedPosixSupport) receiver;
                int state_1 = this.state_1_;
                TruffleString.FromJavaStringNode js2ts2_;
                if ((state_1 & 65536) != 0) {
                    js2ts2_ = this.js2ts;
                    if (js2ts2_ != null) {
                        return posix.getPathAsString(path, js2ts2_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getPathAsStringNode_AndSpecialize(posix, path);
            }

            /**
             * Reuses js2ts when present or inserts a new one under this, publishes it, then sets
             * bit 65536 on a local copy of the state so other bits survive.
             */
            private TruffleString getPathAsStringNode_AndSpecialize(EmulatedPosixSupport posix, Object path) {
                int state_1 = this.state_1_;
                TruffleString.FromJavaStringNode js2ts1_;
                TruffleString.FromJavaStringNode js2ts__shared = this.js2ts;
                if (js2ts__shared != null) {
                    js2ts1_ = js2ts__shared;
                } else {
                    js2ts1_ = this.insert(TruffleString.FromJavaStringNode.create());
                    if (js2ts1_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    // The fence runs only when a new node is stored, ensuring its adoption writes
                    // are visible before another thread reads the field.
                    VarHandle.storeStoreFence();
                    this.js2ts = js2ts1_;
                }
                // Written last, so the fast path never trusts the bit without the node; it also
                // re-checks js2ts for null anyway.
                state_1 |= 65536;
                this.state_1_ = state_1;
                return posix.getPathAsString(path, js2ts1_);
            }

            /**
             * Forwards directly, because returning the path as bytes needs no cached helper.
             */
            @Override
            public PosixSupportLibrary.Buffer getPathAsBytes(Object receiver, Object path) {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).getPathAsBytes(path);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object createCStringFromString(Object receiver, TruffleString string) {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                EmulatedPosixSupport posix = (EmulatedPosixSupport) receiver;
                int state_1 = this.state_1_;
                TruffleString.ToJavaStringNode ts2js2_;
                if ((state_1 & 131072) != 0) {
                    ts2js2_ = this.ts2js;
                    if (ts2js2_ != null) {
                        return posix.createCStringFromString(string, ts2js2_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return createCStringFromStringNode_AndSpecialize(posix, string);
            }

            /**
             * Reuses the shared ts2js or inserts a new one under this, publishes it behind a fence
             * if it was newly stored, sets bit 131072 and then converts.
             */
            private Object createCStringFromStringNode_AndSpecialize(EmulatedPosixSupport posix, TruffleString string) {
                int state_1 = this.state_1_;
                TruffleString.ToJavaStringNode ts2js1_;
                TruffleString.ToJavaStringNode ts2js__shared = this.ts2js;
                if (ts2js__shared != null) {
                    ts2js1_ = ts2js__shared;
                } else {
                    // Here the converter is adopted directly by this, unlike the
                    // createPathFromString path, which adopts it under its data node.
                    ts2js1_ = this.insert(TruffleString.ToJavaStringNode.create());
                    if (ts2js1_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.ts2js == null) {
                    VarHandle.storeStoreFence();
                    this.ts2js = ts2js1_;
                }
                state_1 |= 131072;
                this.state_1_ = state_1;
                return posix.createCStringFromString(string, ts2js1_);
            }

            /**
             * Plain delegation, because the bytes are already in the form the receiver consumes.
             */
            @Override
            public Object createCStringFromBytes(Object receiver, byte[] bytes) {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).createCStringFromBytes(bytes);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object createWideStringFromString(Object receiver, TruffleString string) {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                EmulatedPosixSupport posix = (EmulatedPosixSupport) receiver;
                int state_1 = this.state_1_;
                TruffleString.ToJavaStringNode ts2js2_;
                if ((state_1 & 262144) != 0) {
                    ts2js2_ = this.ts2js;
                    if (ts2js2_ != null) {
                        return posix.createWideStringFromString(string, ts2js2_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return createWideStringFromStringNode_AndSpecialize(posix, string);
            }

            /**
             * Same reuse-or-create logic as the other ts2js specializations, differing only in the
             * bit it sets (262144) and the receiver method it calls.
             */
            private Object createWideStringFromStringNode_AndSpecialize(EmulatedPosixSupport posix, TruffleString string) {
                int state_1 = this.state_1_;
                TruffleString.ToJavaStringNode ts2js1_;
                TruffleString.ToJavaStringNode ts2js__shared = this.ts2js;
                if (ts2js__shared != null) {
                    ts2js1_ = ts2js__shared;
                } else {
                    ts2js1_ = this.insert(TruffleString.ToJavaStringNode.create());
                    if (ts2js1_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.ts2js == null) {
                    VarHandle.storeStoreFence();
                    this.ts2js = ts2js1_;
                }
                state_1 |= 262144;
                this.state_1_ = state_1;
                return posix.createWideStringFromString(string, ts2js1_);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public TruffleString getCStringAsString(Object receiver, Object string) {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                EmulatedPosixSupport posix = (EmulatedPosixSupport) receiver;
                int state_1 = this.state_1_;
                TruffleString.FromJavaStringNode js2ts2_;
                if ((state_1 & 524288) != 0) {
                    js2ts2_ = this.js2ts;
                    if (js2ts2_ != null) {
                        return posix.getCStringAsString(string, js2ts2_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getCStringAsStringNode_AndSpecialize(posix, string);
            }

            /**
             * Reuses or creates js2ts, fences before first publication, then sets bit 524288 and
             * converts the receiver's C string.
             */
            private TruffleString getCStringAsStringNode_AndSpecialize(EmulatedPosixSupport posix, Object string) {
                int state_1 = this.state_1_;
                TruffleString.FromJavaStringNode js2ts1_;
                TruffleString.FromJavaStringNode js2ts__shared = this.js2ts;
                if (js2ts__shared != null) {
                    js2ts1_ = js2ts__shared;
                } else {
                    js2ts1_ = this.insert(TruffleString.FromJavaStringNode.create());
                    if (js2ts1_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2ts1_;
                }
                state_1 |= 524288;
                this.state_1_ = state_1;
                return posix.getCStringAsString(string, js2ts1_);
            }

            /**
             * Plain delegation, since converting to a Buffer needs no cached conversion node.
             */
            @Override
            public PosixSupportLibrary.Buffer getCStringAsBytes(Object receiver, Object string) {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).getCStringAsBytes(string);
            }

            /**
             * DenyReplace keeps this data node from being replaced in the tree. Its four child
             * nodes (validity check, encoding switch, byte copy and codec encoding) are reached by
             * the inlined filesystem encoder through its field access rather than by name.
             */
            @GeneratedBy(EmulatedPosixSupport.class)
            @DenyReplace
            private static final class CreatePathFromStringNode_CreatePathFromStringData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * State bits of the inlined encoder; it starts at 0, meaning no encoder
                 * specialization taken, and is CompilationFinal like the outer state.
                 */
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int createPathFromString_state_0_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private TruffleString.IsValidNode createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field1_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private TruffleString.SwitchEncodingNode createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field2_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private TruffleString.CopyToByteArrayNode createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field3_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field4_;

                /**
                 * Every field starts null or 0, which the inlined encoder reads as uninitialized.
                 */
                CreatePathFromStringNode_CreatePathFromStringData() {
                }

                /**
                 * Returns a lookup with private access to this class, which is what allows its
                 * private fields to be reached from outside it.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

        }

        /**
         * Holds no per-call state and cannot be adopted into a tree. Every method is a
         * TruffleBoundary and passes uncached profiles and string nodes where Cached would keep
         * its own nodes.
         */
        @GeneratedBy(EmulatedPosixSupport.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportLibrary implements UnadoptableNode {

            protected Uncached() {
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean accepts(Object receiver) {
                // The assertion checks that an EmulatedPosixSupport receiver's dynamic dispatch
                // resolves to null, meaning no other export claims it. The real answer is just the
                // instanceof test.
                assert !(receiver instanceof EmulatedPosixSupport) || EmulatedPosixSupportGen.DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver instanceof EmulatedPosixSupport;
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public long getpid(Object receiver) {
                // Assertion-only receiver check; Uncached has no adoption requirement, so there is
                // no assertAdopted call.
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posix = (EmulatedPosixSupport) receiver;
                // Any Exception from the primary lookup, though not an Error, switches to the
                // fallback, so callers always get a value unless the fallback itself throws.
                try {
                    return EmulatedPosixSupport.Getpid.getPid(posix);
                } catch (Exception e) {
                    return EmulatedPosixSupport.Getpid.getPidFallback(posix);
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public TruffleString getBackend(Object receiver) {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Plain delegation to the receiver, kept behind the boundary like every other
                // Uncached message.
                return ((EmulatedPosixSupport) receiver).getBackend();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public int umask(Object receiver, int mask) throws PosixSupportLibrary.PosixException {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Forwards the new mask; any PosixException comes from the receiver.
                return ((EmulatedPosixSupport) receiver).umask(mask);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public TruffleString strerror(Object receiver, int errorNumber) {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posix = (EmulatedPosixSupport) receiver;
                // Passes this as the node argument and the uncached branch profile, which records
                // nothing.
                return posix.strerror(errorNumber, this, InlinedBranchProfile.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public int close(Object receiver, int fd) throws PosixSupportLibrary.PosixException {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The message name and receiver method differ: close maps to closeMessage.
                return ((EmulatedPosixSupport) receiver).closeMessage(fd);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public int openat(Object receiver, int dirFd, Object pathname, int flags, int mode) throws PosixSupportLibrary.PosixException {
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posix = (EmulatedPosixSupport) receiver;
                // Supplies uncached branch and condition profiles plus uncached equality and
                // Java/Truffle string conversion nodes, matching the parameter order openat
                // expects.
                return posix.openat(dirFd, pathname, flags, mode, this, InlinedBranchProfile.getUncached(), InlinedConditionProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached(), TruffleString.ToJavaStringNode.getUncached());
            }

        }
    }
}
