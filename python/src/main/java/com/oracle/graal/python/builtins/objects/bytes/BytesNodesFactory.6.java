/*
 * Turns a call with an owning node and three values into a byte array by sending it to one of
 * seven handler routines. The routine is chosen by whether each value is PNone, a byte-backed
 * PBytesLike, a string or another object. Each routine used so far is recorded as a bit in a state
 * integer stored in the owning node. execute tries only the recorded routines; when none fits,
 * executeAndSpecialize picks the first one whose guards hold, records its bit and creates any
 * cached child nodes it needs. Those children must be stored before later calls can rely on them.
 * They include an encode node shared by both string-with-encoding routines and a lazily created
 * FromObjectData.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Outer holder; the nested class supplies the inline factory for the init node.
 */
@GeneratedBy(BytesNodes.class)
public final class BytesNodesFactory {

    /**
     * Holds the static field descriptors and the inline entry point for the init node.
     */
    @GeneratedBy(BytesNodes.BytesInitNode.class)
    public static final class BytesInitNodeGen {
        /**
         * Describes the int field fromObject_state_0_ inside FromObjectData; the static inlined
         * helpers below each take a bit range of it, so their state lives in each FromObjectData
         * instance rather than in the shared static objects.
         */
        private static final InlineSupport.StateField FROM_OBJECT_BYTES_INIT_NODE_FROM_OBJECT_STATE_0_UPDATER = InlineSupport.StateField.create(FromObjectData.lookup_(), "fromObject_state_0_");

        /**
         * The order of the required fields fixes the indices the constructor reads: 0 is the
         * 15-bit state, 1 to 3 back castStr, 4 holds the shared encode node and 5 the fromObject
         * cache, declared here as a plain Node.
         */
        @NeverDefault
        public static BytesNodes.BytesInitNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 15, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Bit ranges of fromObject_state_0_: index check 0-6, error profile 7-23, size conversion
         * 24-28 and raise node 29, so they do not overlap and fit in one int; widening one range
         * means shifting every later offset.
         */
        private static final PyIndexCheckNode INLINED_FROM_OBJECT_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, new InlineSupport.InlinableField[]{FROM_OBJECT_BYTES_INIT_NODE_FROM_OBJECT_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(FromObjectData.lookup_(), "fromObject_indexCheckNode__field1_", Node.class)}));
        private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_FROM_OBJECT_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[]{FROM_OBJECT_BYTES_INIT_NODE_FROM_OBJECT_STATE_0_UPDATER.subUpdater(7, 17), InlineSupport.ReferenceField.create(FromObjectData.lookup_(), "fromObject_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(FromObjectData.lookup_(), "fromObject_errorProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FromObjectData.lookup_(), "fromObject_errorProfile__field3_", IsSubtypeNode.class)}));
        private static final PyNumberAsSizeNode INLINED_FROM_OBJECT_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, new InlineSupport.InlinableField[]{FROM_OBJECT_BYTES_INIT_NODE_FROM_OBJECT_STATE_0_UPDATER.subUpdater(24, 5), InlineSupport.ReferenceField.create(FromObjectData.lookup_(), "fromObject_asSizeNode__field1_", Node.class)}));
        private static final PRaiseNode INLINED_FROM_OBJECT_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{FROM_OBJECT_BYTES_INIT_NODE_FROM_OBJECT_STATE_0_UPDATER.subUpdater(29, 1)}));

        /**
         * Holds field descriptors only, no state of its own; every call passes the owning node as
         * arg0Value and all state and cached children are read and written through it, which is
         * why the class is unadoptable and may not be replaced.
         */
        @GeneratedBy(BytesNodes.BytesInitNode.class)
        @DenyReplace
        private static final class Inlined extends BytesNodes.BytesInitNode implements UnadoptableNode {

            /**
             * Bits 0-6 mark enabled handlers in the order noValue, byteslike, fromObject,
             * fromString with encoding and PNone errors, fromString with encoding and errors,
             * fromString without encoding, error; bits 7-13 belong to castStr and bit 14 to
             * raiseNode.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> castStr_field1_;
            private final InlineSupport.ReferenceField<Node> castStr_field2_;
            private final InlineSupport.ReferenceField<Node> castStr_field3_;
            /**
             * Shared by both fromString handlers that take an encoding; whichever is enabled first
             * creates it and the other reuses it.
             */
            private final InlineSupport.ReferenceField<CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode> encodeNode;
            /**
             * Null until fromObject is first enabled, then fixed for the owning node.
             */
            private final InlineSupport.ReferenceField<FromObjectData> fromObject_cache;
            private final CastToTruffleStringNode castStr;
            private final PRaiseNode raiseNode;

            /**
             * Binds each descriptor to its slot in target; the assert checks that the target was
             * declared for this node type.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BytesNodes.BytesInitNode.class);
                state_0_ = target.getState(0, 15);
                castStr_field1_ = target.getReference(1, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                castStr_field2_ = target.getReference(2, Node.class);
                castStr_field3_ = target.getReference(3, Node.class);
                encodeNode = target.getReference(4, CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode.class);
                fromObject_cache = target.getReference(5, FromObjectData.class);
                // castStr and raiseNode get bits 7-13 and bit 14 of the same state field, so they
                // must stay clear of the seven handler bits.
                castStr = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(7, 7), castStr_field1_, castStr_field2_, castStr_field3_}));
                raiseNode = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(14, 1)}));
            }

            /**
             * Decides whether the error handler may take the arguments: it returns false when they
             * fit noValue or byteslike, or fit a handler whose bit in state_0 is still clear, so
             * such calls go to executeAndSpecialize and enable that handler instead of reaching
             * error.
             */
            private boolean fallbackGuard_(int state_0, Node arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                if (arg3Value instanceof PNone) {
                    if (arg2Value instanceof PNone) {
                        {
                            if (arg1Value instanceof PNone arg1Value_ && PGuards.isNoValue(arg1Value_)) {
                                return false;
                            }
                        }
                        {
                            if (arg1Value instanceof PBytesLike arg1Value_ && PGuards.isByteStorage(arg1Value_)) {
                                return false;
                            }
                        }
                        // Example: with state_0 = 0 and arg1 neither a string nor the no-value
                        // marker, PNone arg2 and arg3, this returns false because fromObject is
                        // not yet enabled.
                        if ((state_0 & 0b100) == 0 /* is-not fromObject */ && (!(PGuards.isString(arg1Value))) && (!(PGuards.isNoValue(arg1Value)))) {
                            return false;
                        }
                    }
                    if ((state_0 & 0b1000) == 0 /* is-not fromString with encoding and PNone errors */ && (PGuards.isString(arg1Value)) && (PGuards.isString(arg2Value))) {
                        return false;
                    }
                }
                if ((state_0 & 0b10000) == 0 /* is-not fromString with encoding and errors */ && (PGuards.isString(arg1Value)) && (PGuards.isString(arg2Value)) && (PGuards.isString(arg3Value))) {
                    return false;
                }
                if ((state_0 & 0b100000) == 0 /* is-not fromString without encoding */ && arg2Value instanceof PNone && (PGuards.isString(arg1Value))) {
                    return false;
                }
                // With all three arguments non-PNone and not all strings, every test above fails
                // and this returns true whatever the state.
                return true;
            }

            /**
             * Reads the state once and tries each enabled handler in a fixed order, testing the
             * same guards as executeAndSpecialize; the first whose bit is set and whose guards
             * hold returns its result. If none applies, including when no bit is set yet, control
             * leaves compiled code and specializes.
             */
            @Override
            public byte[] execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_.get(arg0Value);
                // Masks group the bits by the arguments they test: 0b1111 covers handlers needing
                // arg3 PNone, 0b111 those also needing arg2 PNone. Example: with only fromString
                // without encoding enabled the state is 0b100000, so both inner blocks are skipped
                // and only the 0b1110000 block runs.
                if ((state_0 & 0b1111111) != 0 /* is-active noValue || byteslike || fromObject || fromString || fromString || fromString || error */) {
                    if ((state_0 & 0b1111) != 0 /*is-active noValue || byteslike || fromObject || fromString */ && arg3Value instanceof PNone) {
                        PNone arg3Value_ = (PNone) arg3Value;
                        if ((state_0 & 0b111) != 0 /*is-active noValue || byteslike || fromObject */ && arg2Value instanceof PNone) {
                            PNone arg2Value_ = (PNone) arg2Value;
                            {
                                // noValue and byteslike keep no cached nodes, so only their bit
                                // and guards are checked.
                                if ((state_0 & 0b1) != 0 /* is-active noValue */ && arg1Value instanceof PNone) {
                                    PNone arg1Value_ = (PNone) arg1Value;
                                    if (PGuards.isNoValue(arg1Value_)) {
                                        return BytesNodes.BytesInitNode.noValue(arg1Value_, arg2Value_, arg3Value_);
                                    }
                                }
                            }
                            {
                                if ((state_0 & 0b10) != 0 /* is-active byteslike */ && arg1Value instanceof PBytesLike) {
                                    PBytesLike arg1Value_ = (PBytesLike) arg1Value;
                                    if (PGuards.isByteStorage(arg1Value_)) {
                                        return BytesNodes.BytesInitNode.byteslike(arg1Value_, arg2Value_, arg3Value_);
                                    }
                                }
                            }
                            if ((state_0 & 0b100) != 0 /* is-active fromObject */) {
                                FromObjectData s2_ = ((FromObjectData) fromObject_cache.get(arg0Value));
                                // The handler receives FromObjectData as its node, so the static
                                // inlined helpers find their state in this instance.
                                if (s2_ != null) {
                                    if (!(PGuards.isString(arg1Value)) && (!(PGuards.isNoValue(arg1Value)))) {
                                        return BytesNodes.BytesInitNode.fromObject(frameValue, s2_, arg1Value, arg2Value_, arg3Value_, INLINED_FROM_OBJECT_INDEX_CHECK_NODE_, INLINED_FROM_OBJECT_ERROR_PROFILE_, INLINED_FROM_OBJECT_AS_SIZE_NODE_, s2_.bytesFromObject_, INLINED_FROM_OBJECT_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                        // The shared encode node may be non-null because the other encoding case
                        // created it; the state bit, not the field, decides which case runs.
                        if ((state_0 & 0b1000) != 0 /* is-active fromString with encoding and PNone errors */) {
                            CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode encodeNode__ = this.encodeNode.get(arg0Value);
                            if (encodeNode__ != null) {
                                if ((PGuards.isString(arg1Value)) && (PGuards.isString(arg2Value))) {
                                    return BytesNodes.BytesInitNode.fromString(frameValue, arg0Value, arg1Value, arg2Value, arg3Value_, this.castStr, encodeNode__);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b1110000) != 0 /* is-active fromString || fromString || error */) {
                        if ((state_0 & 0b10000) != 0 /* is-active fromString with encoding and errors */) {
                            CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode encodeNode__1 = this.encodeNode.get(arg0Value);
                            if (encodeNode__1 != null) {
                                if ((PGuards.isString(arg1Value)) && (PGuards.isString(arg2Value)) && (PGuards.isString(arg3Value))) {
                                    return BytesNodes.BytesInitNode.fromString(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, this.castStr, encodeNode__1);
                                }
                            }
                        }
                        // Without an encoding no encode node is needed; this overload receives
                        // raiseNode instead.
                        if ((state_0 & 0b100000) != 0 /* is-active fromString without encoding */ && arg2Value instanceof PNone) {
                            PNone arg2Value_ = (PNone) arg2Value;
                            if ((PGuards.isString(arg1Value))) {
                                return BytesNodes.BytesInitNode.fromString(arg0Value, arg1Value, arg2Value_, arg3Value, this.raiseNode);
                            }
                        }
                        // error runs only after fallbackGuard_ confirms that no handler not yet
                        // enabled fits, so enabling error never hides a better match.
                        if ((state_0 & 0b1000000) != 0 /* is-active error */ && fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value, arg3Value)) {
                            return BytesNodes.BytesInitNode.error(arg0Value, arg1Value, arg2Value, arg3Value, this.raiseNode);
                        }
                    }
                }
                // Invalidates compiled code before the state changes, since that code assumed the
                // current set of enabled handlers.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Tests the guards in the same order as execute but ignores state bits, enables the
             * first handler whose guards hold by OR-ing in its bit, creates and stores any cached
             * node it needs, then calls it. Bits are only added, never cleared, so the enabled set
             * only grows; error is chosen last, for arguments no other guard accepts.
             */
            private byte[] executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_.get(arg0Value);
                if (arg3Value instanceof PNone) {
                    PNone arg3Value_ = (PNone) arg3Value;
                    if (arg2Value instanceof PNone) {
                        PNone arg2Value_ = (PNone) arg2Value;
                        {
                            if (arg1Value instanceof PNone arg1Value_ && PGuards.isNoValue(arg1Value_)) {
                                // Example: a first call with no source value moves the state from
                                // 0 to 0b1; a later byte-backed PBytesLike with PNone arg2 and
                                // arg3 ORs in 0b10, giving 0b11, after which execute handles both
                                // without respecializing.
                                state_0 = state_0 | 0b1 /* add-active noValue */;
                                state_0_.set(arg0Value, state_0);
                                return BytesNodes.BytesInitNode.noValue(arg1Value_, arg2Value_, arg3Value_);
                            }
                        }
                        {
                            if (arg1Value instanceof PBytesLike arg1Value_ && PGuards.isByteStorage(arg1Value_)) {
                                state_0 = state_0 | 0b10 /* add-active byteslike */;
                                state_0_.set(arg0Value, state_0);
                                return BytesNodes.BytesInitNode.byteslike(arg1Value_, arg2Value_, arg3Value_);
                            }
                        }
                        if (!(PGuards.isString(arg1Value)) && (!(PGuards.isNoValue(arg1Value)))) {
                            // The data node is inserted under the owning node and its
                            // bytesFromObject_ child under the data node, so both are adopted into
                            // the tree before use.
                            FromObjectData s2_ = ((FromObjectData) arg0Value.insert((new FromObjectData())));
                            BytesNodes.BytesFromObject bytesFromObject__ = ((BytesNodes.BytesFromObject) s2_.insert((BytesFromObjectNodeGen.create())));
                            // Null is reserved for an uninitialized cache, so a null from create
                            // could not be told apart from not yet specialized.
                            Objects.requireNonNull(bytesFromObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.bytesFromObject_ = bytesFromObject__;
                            // The fence orders the write of bytesFromObject_ before the cache
                            // becomes visible, so a thread that sees the non-null cache also sees
                            // the child; the state bit is set only after the cache is stored.
                            VarHandle.storeStoreFence();
                            fromObject_cache.set(arg0Value, s2_);
                            state_0 = state_0 | 0b100 /* add-active fromObject */;
                            state_0_.set(arg0Value, state_0);
                            return BytesNodes.BytesInitNode.fromObject(frameValue, s2_, arg1Value, arg2Value_, arg3Value_, INLINED_FROM_OBJECT_INDEX_CHECK_NODE_, INLINED_FROM_OBJECT_ERROR_PROFILE_, INLINED_FROM_OBJECT_AS_SIZE_NODE_, bytesFromObject__, INLINED_FROM_OBJECT_RAISE_NODE_);
                        }
                    }
                    if ((PGuards.isString(arg1Value)) && (PGuards.isString(arg2Value))) {
                        CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode encodeNode__shared = this.encodeNode.get(arg0Value);
                        CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode encodeNode__;
                        // Reuse the encode node if the other encoding case already created it;
                        // otherwise insert a new one under the owning node.
                        if (encodeNode__shared != null) {
                            encodeNode__ = encodeNode__shared;
                        } else {
                            encodeNode__ = ((CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode) arg0Value.insert((CodecsModuleBuiltinsFactory.CodecsEncodeToJavaBytesNodeGen.create())));
                            if (encodeNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Stores only if the field is still empty, so an existing shared node is
                        // kept; the fence makes the new node's construction visible before its
                        // reference.
                        if (this.encodeNode.get(arg0Value) == null) {
                            VarHandle.storeStoreFence();
                            this.encodeNode.set(arg0Value, encodeNode__);
                        }
                        state_0 = state_0 | 0b1000 /* add-active fromString with encoding and PNone errors */;
                        state_0_.set(arg0Value, state_0);
                        return BytesNodes.BytesInitNode.fromString(frameValue, arg0Value, arg1Value, arg2Value, arg3Value_, this.castStr, encodeNode__);
                    }
                }
                // Reached when the PNone-errors cases above did not match; requires all three
                // arguments to be strings.
                if ((PGuards.isString(arg1Value)) && (PGuards.isString(arg2Value)) && (PGuards.isString(arg3Value))) {
                    CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode encodeNode__1_shared = this.encodeNode.get(arg0Value);
                    CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode encodeNode__1;
                    if (encodeNode__1_shared != null) {
                        encodeNode__1 = encodeNode__1_shared;
                    } else {
                        encodeNode__1 = ((CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode) arg0Value.insert((CodecsModuleBuiltinsFactory.CodecsEncodeToJavaBytesNodeGen.create())));
                        if (encodeNode__1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.encodeNode.get(arg0Value) == null) {
                        VarHandle.storeStoreFence();
                        this.encodeNode.set(arg0Value, encodeNode__1);
                    }
                    state_0 = state_0 | 0b10000 /* add-active fromString with encoding and errors */;
                    state_0_.set(arg0Value, state_0);
                    return BytesNodes.BytesInitNode.fromString(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, this.castStr, encodeNode__1);
                }
                // A string with PNone encoding lands here; arg3 is forwarded as is, whatever its
                // type.
                if (arg2Value instanceof PNone) {
                    PNone arg2Value_ = (PNone) arg2Value;
                    if ((PGuards.isString(arg1Value))) {
                        state_0 = state_0 | 0b100000 /* add-active fromString without encoding */;
                        state_0_.set(arg0Value, state_0);
                        return BytesNodes.BytesInitNode.fromString(arg0Value, arg1Value, arg2Value_, arg3Value, this.raiseNode);
                    }
                }
                // Any other combination, e.g. a non-string arg1 with a non-PNone arg2, enables
                // error; execute then routes such calls to it only through fallbackGuard_.
                state_0 = state_0 | 0b1000000 /* add-active error */;
                state_0_.set(arg0Value, state_0);
                return BytesNodes.BytesInitNode.error(arg0Value, arg1Value, arg2Value, arg3Value, this.raiseNode);
            }
        }

        /**
         * Per-node data for the fromObject handler, created on its first use: it holds that
         * handler's bytes-from-object child and the fields where the static inlined helpers keep
         * their state, so each owning node has separate helper state although the helper objects
         * are shared statics.
         */
        @GeneratedBy(BytesNodes.BytesInitNode.class)
        @DenyReplace
        private static final class FromObjectData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Split into bit ranges among the inlined helpers by the updaters at the top;
             * CompilationFinal lets compiled code treat its value as constant.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fromObject_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fromObject_indexCheckNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fromObject_errorProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fromObject_errorProfile__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fromObject_errorProfile__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fromObject_asSizeNode__field1_;
            /**
             * Set once in executeAndSpecialize before this data node is stored in the cache, then
             * read by execute through that cache.
             */
            @Child BytesNodes.BytesFromObject bytesFromObject_;

            FromObjectData() {
            }

            /**
             * Gives InlineSupport a lookup with private access so the static field descriptors can
             * reach this class's private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

    }
}
