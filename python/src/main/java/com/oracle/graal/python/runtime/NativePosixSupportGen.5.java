/*
 * Routes PosixSupportLibrary messages to NativePosixSupport for converting paths and C strings
 * between byte arrays, native values and TruffleStrings, caching the TruffleString helper nodes
 * those conversions need. Each caching message tests one bit of state_0_ and its holder field.
 * When both are set, it calls NativePosixSupport with the stored nodes. Otherwise it invalidates
 * compiled code, builds and adopts a new holder, publishes it, sets the bit, and makes the call.
 * The byte-returning messages and createCStringFromBytes need no helper nodes, so they cast the
 * receiver and forward at once.
 */
package com.oracle.graal.python.runtime;

import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Container whose only shown member is the PosixSupportLibrary export for NativePosixSupport.
 */
@GeneratedBy(NativePosixSupport.class)
final class NativePosixSupportGen {

    /**
     * LibraryExport for PosixSupportLibrary, holding a Cached node variant that keeps per-message
     * helper nodes and an Uncached variant that cannot be adopted into a node tree.
     */
    @GeneratedBy(NativePosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Adoptable library node that dispatches to a NativePosixSupport receiver. Each caching
         * message keeps its TruffleString helper nodes in its own child holder node, so the nodes
         * are created once per call site and then reused.
         */
        @GeneratedBy(NativePosixSupport.class)
        private static final class Cached extends PosixSupportLibrary {

            /**
             * Bit set recording which messages have a published holder: 0b1000_0000 (128) is
             * createPathFromBytes, 0b1_0000_0000 (256) getPathAsString, 0b10_0000_0000 (512)
             * createCStringFromString, 0b100_0000_0000 (1024) createWideStringFromString and
             * 0b1000_0000_0000 (2048) getCStringAsString. Compiled code treats it as a constant,
             * so every change is made only after transferToInterpreterAndInvalidate. Bits are only
             * ever ORed in, so other bits are kept.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Holder for createPathFromBytes; it stays null until the first specialization builds
             * it, and it is never replaced afterwards.
             */
            @Node.Child private CreatePathFromBytesNode_CreatePathFromBytesData createPathFromBytesNode__createPathFromBytes_cache;
            /**
             * Holder for getPathAsString; it is read on the fast path only after bit 256 of
             * state_0_ is seen set.
             */
            @Node.Child private GetPathAsStringNode_GetPathAsStringData getPathAsStringNode__getPathAsString_cache;
            /**
             * Holder for createCStringFromString, guarded by bit 512 of state_0_.
             */
            @Node.Child private CreateCStringFromStringNode_CreateCStringFromStringData createCStringFromStringNode__createCStringFromString_cache;
            /**
             * Holder for createWideStringFromString, guarded by bit 1024 of state_0_.
             */
            @Node.Child private CreateWideStringFromStringNode_CreateWideStringFromStringData createWideStringFromStringNode__createWideStringFromString_cache;
            /**
             * Holder for getCStringAsString, guarded by bit 2048 of state_0_.
             */
            @Node.Child private GetCStringAsStringNode_GetCStringAsStringData getCStringAsStringNode__getCStringAsString_cache;

            /**
             * Slow path for createPathFromBytes. It builds the holder with from-bytes,
             * switch-encoding and copy-to-bytes nodes, publishes it, sets bit 128, and then
             * converts this first path with those same new nodes. This node itself is passed as
             * the inlining target.
             */
            private Object createPathFromBytesNode_AndSpecialize(NativePosixSupport posixSupport, byte[] path) {
                int state = state_0_;
                Node inliningTarget = null;
                CreatePathFromBytesNode_CreatePathFromBytesData cache = null;
                // insert adopts the holder as a child of this library node, so the nodes later
                // inserted into the holder also get a parent chain back to this node.
                cache = insert(new CreatePathFromBytesNode_CreatePathFromBytesData());
                inliningTarget = this;
                TruffleString.FromByteArrayNode fromByteArrayNode_ = cache.insert(TruffleString.FromByteArrayNode.create());
                // The cache must never hold null, because the fast path uses a non-null holder as
                // proof that its nodes exist; a null from create therefore fails here with
                // NullPointerException instead of later.
                Objects.requireNonNull(fromByteArrayNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.fromByteArrayNode_ = fromByteArrayNode_;
                TruffleString.SwitchEncodingNode switchEncodingNode_ = cache.insert(TruffleString.SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.switchEncodingNode_ = switchEncodingNode_;
                TruffleString.CopyToByteArrayNode copyToByteArrayNode_ = cache.insert(TruffleString.CopyToByteArrayNode.create());
                Objects.requireNonNull(copyToByteArrayNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.copyToByteArrayNode_ = copyToByteArrayNode_;
                // The fence keeps the stores into the holder's fields ordered before the store of
                // the holder reference. A thread that sees the new holder therefore never sees its
                // node fields still null.
                VarHandle.storeStoreFence();
                createPathFromBytesNode__createPathFromBytes_cache = cache;
                // The bit is set only after the holder is stored. A caller that sees the bit still
                // checks the holder for null, so an out-of-order read falls back to specializing
                // again.
                state = state | 0b1000_0000;
                state_0_ = state;
                return posixSupport.createPathFromBytes(path, inliningTarget, fromByteArrayNode_, switchEncodingNode_, copyToByteArrayNode_);
            }

            /**
             * Fast path for getPathAsString. When bit 256 is set and the holder is present, the
             * conversion runs with the cached from-bytes, validity and switch-encoding nodes.
             * Otherwise control goes to the specializing slow path.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public TruffleString getPathAsString(Object receiverArg, Object path) {
                // These asserts only run with assertions enabled. Without them, a wrong receiver
                // fails at the cast below with ClassCastException.
                assert accepts(receiverArg) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                NativePosixSupport posixSupport = (NativePosixSupport) receiverArg;
                int state = state_0_;
                // Example: with state_0_ equal to 0b1_1000_0000 (384), 384 & 256 is 256, which is
                // not zero, so the cached route is taken.
                if ((state & 0b1_0000_0000) != 0/* is-active getPathAsString(NativePosixSupport, Object, TruffleString.FromByteArrayNode, TruffleString.IsValidNode, TruffleString.SwitchEncodingNode) */) {
                    GetPathAsStringNode_GetPathAsStringData cache = getPathAsStringNode__getPathAsString_cache;
                    // This null check covers a bit being seen before its holder reference, which
                    // the cast-free fast path would otherwise dereference.
                    if (cache != null) {
                        return posixSupport.getPathAsString(path, cache.fromByteArrayNode_, cache.isValidNode_, cache.switchEncodingNode_);
                    }
                }
                // Invalidates any compiled code that treated state_0_ as constant before the slow
                // path changes it, and continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getPathAsStringNode_AndSpecialize(posixSupport, path);
            }

            /**
             * Slow path for getPathAsString. It creates the three helper nodes in the order
             * from-bytes, validity, switch-encoding, stores them in a fresh holder, publishes it
             * behind the fence, sets bit 256, and converts this first path with the new nodes.
             */
            private TruffleString getPathAsStringNode_AndSpecialize(NativePosixSupport posixSupport, Object path) {
                int state = state_0_;
                GetPathAsStringNode_GetPathAsStringData cache = null;
                cache = insert(new GetPathAsStringNode_GetPathAsStringData());
                TruffleString.FromByteArrayNode fromByteArrayNode_ = cache.insert(TruffleString.FromByteArrayNode.create());
                Objects.requireNonNull(fromByteArrayNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.fromByteArrayNode_ = fromByteArrayNode_;
                TruffleString.IsValidNode isValidNode_ = cache.insert(TruffleString.IsValidNode.create());
                Objects.requireNonNull(isValidNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.isValidNode_ = isValidNode_;
                TruffleString.SwitchEncodingNode switchEncodingNode_ = cache.insert(TruffleString.SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.switchEncodingNode_ = switchEncodingNode_;
                // Same publication rule as for the other holders: the fields must be visible
                // before the holder is.
                VarHandle.storeStoreFence();
                getPathAsStringNode__getPathAsString_cache = cache;
                state = state | 0b1_0000_0000;
                state_0_ = state;
                return posixSupport.getPathAsString(path, fromByteArrayNode_, isValidNode_, switchEncodingNode_);
            }

            /**
             * getPathAsBytes keeps no helper nodes, so it forwards straight to the receiver with
             * no state check and no specialization.
             */
            @Override
            public PosixSupportLibrary.Buffer getPathAsBytes(Object receiver, Object path) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).getPathAsBytes(path);
            }

            /**
             * Fast path for createCStringFromString, guarded by bit 512. Besides the cached
             * switch-encoding, validity and copy-to-bytes nodes, it passes this node as the
             * inlining target, as the slow path does too.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object createCStringFromString(Object receiverArg, TruffleString path) {
                assert accepts(receiverArg) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                NativePosixSupport posixSupport = (NativePosixSupport) receiverArg;
                int state = state_0_;
                // Example: a state of 0b10_1000_0000 (640) masked with 512 gives 512, so the
                // cached nodes are used.
                if ((state & 0b10_0000_0000) != 0/* is-active createCStringFromString(NativePosixSupport, TruffleString, Node, TruffleString.SwitchEncodingNode, TruffleString.IsValidNode, TruffleString.CopyToByteArrayNode) */) {
                    CreateCStringFromStringNode_CreateCStringFromStringData cache = createCStringFromStringNode__createCStringFromString_cache;
                    if (cache != null) {
                        Node inliningTarget = this;
                        return posixSupport.createCStringFromString(path, inliningTarget, cache.switchEncodingNode_, cache.isValidNode_, cache.copyToByteArrayNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return createCStringFromStringNode_AndSpecialize(posixSupport, path);
            }

            /**
             * Slow path for createCStringFromString. It builds the holder with the
             * switch-encoding, validity and copy-to-bytes nodes, publishes it, sets bit 512, and
             * encodes this first string with the new nodes and this node as the inlining target.
             */
            private Object createCStringFromStringNode_AndSpecialize(NativePosixSupport posixSupport, TruffleString path) {
                int state = state_0_;
                Node inliningTarget = null;
                CreateCStringFromStringNode_CreateCStringFromStringData cache = null;
                cache = insert(new CreateCStringFromStringNode_CreateCStringFromStringData());
                inliningTarget = this;
                TruffleString.SwitchEncodingNode switchEncodingNode_ = cache.insert(TruffleString.SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.switchEncodingNode_ = switchEncodingNode_;
                TruffleString.IsValidNode isValidNode_ = cache.insert(TruffleString.IsValidNode.create());
                Objects.requireNonNull(isValidNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.isValidNode_ = isValidNode_;
                TruffleString.CopyToByteArrayNode copyToByteArrayNode_ = cache.insert(TruffleString.CopyToByteArrayNode.create());
                Objects.requireNonNull(copyToByteArrayNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.copyToByteArrayNode_ = copyToByteArrayNode_;
                VarHandle.storeStoreFence();
                createCStringFromStringNode__createCStringFromString_cache = cache;
                // This OR keeps every bit already set. Example: 128 | 512 gives 640, so the
                // createPathFromBytes route stays active.
                state = state | 0b10_0000_0000;
                state_0_ = state;
                return posixSupport.createCStringFromString(path, inliningTarget, switchEncodingNode_, isValidNode_, copyToByteArrayNode_);
            }

            /**
             * createCStringFromBytes works from the raw byte array alone, so it forwards to the
             * receiver without caching anything.
             */
            @Override
            public Object createCStringFromBytes(Object receiver, byte[] bytes) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).createCStringFromBytes(bytes);
            }

            /**
             * Fast path for createWideStringFromString, guarded by bit 1024. It needs only
             * switch-encoding and copy-to-bytes nodes and no inlining target.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object createWideStringFromString(Object receiverArg, TruffleString path) {
                assert accepts(receiverArg) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                NativePosixSupport posixSupport = (NativePosixSupport) receiverArg;
                int state = state_0_;
                // Example: a state of 1024 | 256 (1280) masked with 1024 is nonzero, so the cached
                // route is taken.
                if ((state & 0b100_0000_0000) != 0/* is-active createWideStringFromString(NativePosixSupport, TruffleString, TruffleString.SwitchEncodingNode, TruffleString.CopyToByteArrayNode) */) {
                    CreateWideStringFromStringNode_CreateWideStringFromStringData cache = createWideStringFromStringNode__createWideStringFromString_cache;
                    if (cache != null) {
                        return posixSupport.createWideStringFromString(path, cache.switchEncodingNode_, cache.copyToByteArrayNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return createWideStringFromStringNode_AndSpecialize(posixSupport, path);
            }

            /**
             * Slow path for createWideStringFromString. It creates the two helper nodes, publishes
             * the holder after the fence, sets bit 1024, and converts this first string with the
             * new nodes.
             */
            private Object createWideStringFromStringNode_AndSpecialize(NativePosixSupport posixSupport, TruffleString path) {
                int state = state_0_;
                CreateWideStringFromStringNode_CreateWideStringFromStringData cache = null;
                cache = insert(new CreateWideStringFromStringNode_CreateWideStringFromStringData());
                TruffleString.SwitchEncodingNode switchEncodingNode_ = cache.insert(TruffleString.SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.switchEncodingNode_ = switchEncodingNode_;
                TruffleString.CopyToByteArrayNode copyToByteArrayNode_ = cache.insert(TruffleString.CopyToByteArrayNode.create());
                Objects.requireNonNull(copyToByteArrayNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.copyToByteArrayNode_ = copyToByteArrayNode_;
                VarHandle.storeStoreFence();
                createWideStringFromStringNode__createWideStringFromString_cache = cache;
                state = state | 0b100_0000_0000;
                state_0_ = state;
                return posixSupport.createWideStringFromString(path, switchEncodingNode_, copyToByteArrayNode_);
            }

            /**
             * Fast path for getCStringAsString, guarded by bit 2048. It turns the native string
             * value back into a TruffleString with the cached from-bytes and switch-encoding
             * nodes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public TruffleString getCStringAsString(Object receiverArg, Object string) {
                assert accepts(receiverArg) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                NativePosixSupport posixSupport = (NativePosixSupport) receiverArg;
                int state = state_0_;
                // A state with only lower bits set, such as 0b1_1000_0000, masks to zero here, so
                // the first call for this message always goes through specialization.
                if ((state & 0b1000_0000_0000) != 0/* is-active getCStringAsString(NativePosixSupport, Object, TruffleString.FromByteArrayNode, TruffleString.SwitchEncodingNode) */) {
                    GetCStringAsStringNode_GetCStringAsStringData cache = getCStringAsStringNode__getCStringAsString_cache;
                    if (cache != null) {
                        return posixSupport.getCStringAsString(string, cache.fromByteArrayNode_, cache.switchEncodingNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getCStringAsStringNode_AndSpecialize(posixSupport, string);
            }

            /**
             * Slow path for getCStringAsString. It builds and adopts the holder, fills both node
             * fields, fences, publishes, sets bit 2048, and converts this first value with the new
             * nodes.
             */
            private TruffleString getCStringAsStringNode_AndSpecialize(NativePosixSupport posixSupport, Object string) {
                int state = state_0_;
                GetCStringAsStringNode_GetCStringAsStringData cache = null;
                cache = insert(new GetCStringAsStringNode_GetCStringAsStringData());
                TruffleString.FromByteArrayNode fromByteArrayNode_ = cache.insert(TruffleString.FromByteArrayNode.create());
                Objects.requireNonNull(fromByteArrayNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.fromByteArrayNode_ = fromByteArrayNode_;
                TruffleString.SwitchEncodingNode switchEncodingNode_ = cache.insert(TruffleString.SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.switchEncodingNode_ = switchEncodingNode_;
                VarHandle.storeStoreFence();
                getCStringAsStringNode__getCStringAsString_cache = cache;
                state = state | 0b1000_0000_0000;
                state_0_ = state;
                return posixSupport.getCStringAsString(string, fromByteArrayNode_, switchEncodingNode_);
            }

            /**
             * getCStringAsBytes forwards directly, like the other byte-returning messages, without
             * touching state_0_.
             */
            @Override
            public PosixSupportLibrary.Buffer getCStringAsBytes(Object receiver, Object string) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).getCStringAsBytes(string);
            }

            /**
             * Holder node with switch-encoding, validity and copy-to-bytes child nodes.
             * DenyReplace stops Node.replace from swapping it out, so references to it stay valid.
             */
            @GeneratedBy(NativePosixSupport.class)
            @DenyReplace
            private static final class MmapNode_MmapData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;
                @Node.Child TruffleString.IsValidNode isValidNode_;
                @Node.Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;

                MmapNode_MmapData() {
                }

            }

            /**
             * Holder with its own state word and with children that back an inlined encoder
             * helper: a validity node, a switch-encoding node, a copy-to-bytes node and a codecs
             * encode node. Those fields are reached through field accessors rather than plain Java
             * access.
             */
            @GeneratedBy(NativePosixSupport.class)
            @DenyReplace
            private static final class CreatePathFromStringNode_CreatePathFromStringData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * State bits for the inlined helper whose fields follow; like state_0_, compiled
                 * code treats it as constant.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int createPathFromString_state_0_;
                @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;
                @Node.Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.IsValidNode createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CopyToByteArrayNode createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field4_;

                CreatePathFromStringNode_CreatePathFromStringData() {
                }

                /**
                 * Returns a lookup created inside this class, which carries access to its private
                 * fields, so accessors can be built for the fields marked UnsafeAccessedField.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Holder adopted by createPathFromBytesNode_AndSpecialize. All three fields are set
             * before the fence, and they are not changed after the holder is published.
             */
            @GeneratedBy(NativePosixSupport.class)
            @DenyReplace
            private static final class CreatePathFromBytesNode_CreatePathFromBytesData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child TruffleString.FromByteArrayNode fromByteArrayNode_;
                @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;
                @Node.Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;

                CreatePathFromBytesNode_CreatePathFromBytesData() {
                }

            }

            /**
             * Holder adopted by getPathAsStringNode_AndSpecialize; the fast path reads all three
             * fields once bit 256 and a non-null holder are seen.
             */
            @GeneratedBy(NativePosixSupport.class)
            @DenyReplace
            private static final class GetPathAsStringNode_GetPathAsStringData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child TruffleString.FromByteArrayNode fromByteArrayNode_;
                @Node.Child TruffleString.IsValidNode isValidNode_;
                @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;

                GetPathAsStringNode_GetPathAsStringData() {
                }

            }

            /**
             * Holder used by createCStringFromString; its fields are passed in the same order the
             * slow path created them.
             */
            @GeneratedBy(NativePosixSupport.class)
            @DenyReplace
            private static final class CreateCStringFromStringNode_CreateCStringFromStringData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;
                @Node.Child TruffleString.IsValidNode isValidNode_;
                @Node.Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;

                CreateCStringFromStringNode_CreateCStringFromStringData() {
                }

            }

            /**
             * Holder used by createWideStringFromString, with only the two nodes that conversion
             * needs.
             */
            @GeneratedBy(NativePosixSupport.class)
            @DenyReplace
            private static final class CreateWideStringFromStringNode_CreateWideStringFromStringData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;
                @Node.Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;

                CreateWideStringFromStringNode_CreateWideStringFromStringData() {
                }

            }

            /**
             * Holder used by getCStringAsString, holding the from-bytes and switch-encoding nodes.
             */
            @GeneratedBy(NativePosixSupport.class)
            @DenyReplace
            private static final class GetCStringAsStringNode_GetCStringAsStringData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child TruffleString.FromByteArrayNode fromByteArrayNode_;
                @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;

                GetCStringAsStringNode_GetCStringAsStringData() {
                }

            }
        }

        /**
         * Library variant that implements UnadoptableNode, so it cannot be inserted into a node
         * tree as a child. No message bodies or cached state appear in it here.
         */
        @GeneratedBy(NativePosixSupport.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportLibrary implements UnadoptableNode {

            protected Uncached() {
            }

        }
    }
}
