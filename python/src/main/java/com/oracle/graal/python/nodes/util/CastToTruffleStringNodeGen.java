/*
 * Converts a Python-level value into a TruffleString, or throws CannotCastException, by picking
 * among five cases: a TruffleString, a materialized PString, an unmaterialized PString, a
 * PythonNativeObject, and any value that PGuards treats as neither a string nor a native object.
 * The cached node keeps a bit per case in state_0_ and runs only the cases whose bit is set; an
 * unseen case deoptimizes into executeAndSpecialize, which sets the bit and creates the helper
 * nodes that case needs. Uncached runs the same case order with uncached helpers, and Inlined
 * keeps its state and caches in fields of a host node. ReadNativeStringNodeGen reads a string from
 * a native buffer address for the native-object case.
 */
package com.oracle.graal.python.nodes.util;

import com.oracle.graal.python.builtins.objects.cext.PythonNativeObject;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached, adoptable form of the cast; create() returns a fresh instance, and its bit state only
 * ever grows because bits are ORed in and never cleared.
 */
@GeneratedBy(CastToTruffleStringNode.class)
public final class CastToTruffleStringNodeGen extends CastToTruffleStringNode {

    // Bits 0-4 mark the active specializations, bits 5-6 belong to the inlined materialize node.
    @CompilationFinal
    @UnsafeAccessedField private int state_0_;

    /**
     * Updater over state_0_ so the inlined materialize node can own a slice of the same int
     * instead of a separate field.
     */
    private static final StateField STATE_0_CastToTruffleStringNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * The materialize node lives inside this node: its state is the 2-bit slice starting at bit 5
     * (bits 5 and 6), and its one child reference is stored in
     * pStringGeneric_materializeNode__field1_.
     */
    private static final StringNodes.StringMaterializeNode INLINED_P_STRING_GENERIC_MATERIALIZE_NODE_ = StringNodesFactory.StringMaterializeNodeGen.inline(InlineTarget.create(StringNodes.StringMaterializeNode.class, STATE_0_CastToTruffleStringNode_UPDATER.subUpdater(5, 2), ReferenceField.create(MethodHandles.lookup(), "pStringGeneric_materializeNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
    @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node pStringGeneric_materializeNode__field1_;
    /**
     * Holds the native-object case's helpers; stays null until that case is first specialized, so
     * readers must null-check it.
     */
    @Child private NativeObjectData nativeObject_cache;
    private static final InlineSupport.StateField NATIVE_OBJECT_CAST_TO_TRUFFLE_STRING_NODE_NATIVE_OBJECT_STATE_0_UPDATER = InlineSupport.StateField.create(NativeObjectData.lookup_(), "nativeObject_state_0_");
    /**
     * The class lookup for native objects is inlined into NativeObjectData, not into this node: it
     * uses bits 0 to 11 of nativeObject_state_0_ and the two getClassNode fields there, which is
     * why doNativeObject is given the NativeObjectData instance as its inlining target.
     */
    private static final GetClassNode INLINED_NATIVE_OBJECT_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, NATIVE_OBJECT_CAST_TO_TRUFFLE_STRING_NODE_NATIVE_OBJECT_STATE_0_UPDATER.subUpdater(0, 12), ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_getClassNode__field1_", Node.class), ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_getClassNode__field2_", GetRegisteredClassNode.class)));
    @Child private OtherData other_cache;
    /**
     * Resolved once and shared by the cached, inlined and uncached paths to obtain interop
     * libraries.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    private CastToTruffleStringNodeGen() {
    }

    /**
     * Fast path: a case runs only if its state bit is set and its type check passes; if every
     * check fails, including on the first call when state is 0, control drops to the
     * deoptimize-and-specialize path.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public TruffleString execute(Node inliningTarget, Object value) throws CannotCastException {
        int state_0 = state_0_;
        // The low five bits are the case bits; bits 5 and 6 belong to the materialize node and do
        // not count as an active case.
        if ((state_0 & 0b11111) != 0) {
            if ((state_0 & 0b1) != 0 && value instanceof TruffleString) {
                TruffleString value1 = (TruffleString) value;
                return CastToTruffleStringNode.doTruffleString(value1);
            }
            // 0b110 combines both PString cases, so one instanceof test serves the materialized
            // and unmaterialized branches.
            if ((state_0 & 0b110) != 0 && value instanceof PString) {
                PString value1 = (PString) value;
                // The double negation means "is materialized"; a PString can flip from
                // unmaterialized to materialized between calls, so each branch keeps its own bit
                // and guard.
                if ((state_0 & 0b10) != 0 && !(!value1.isMaterialized())) {
                    return CastToTruffleStringNode.doPStringMaterialized(value1);
                }
                if ((state_0 & 0b100) != 0 && !value1.isMaterialized()) {
                    return CastToTruffleStringNode.doPStringGeneric(this, value1, INLINED_P_STRING_GENERIC_MATERIALIZE_NODE_);
                }
            }
            if ((state_0 & 0b1000) != 0 && value instanceof PythonNativeObject) {
                PythonNativeObject value2 = (PythonNativeObject) value;
                NativeObjectData s3_ = nativeObject_cache;
                // The bit is set only after the cache is published, but the null check keeps this
                // read correct if the field is seen before it is filled.
                if (s3_ != null) {
                    return CastToTruffleStringNode.doNativeObject(s3_, value2, INLINED_NATIVE_OBJECT_GET_CLASS_NODE_, s3_.isSubtypeNode_, s3_.read_);
                }
            }
            if ((state_0 & 0b10000) != 0) {
                OtherData s4_ = other_cache;
                if (s4_ != null) {
                    // The other case repeats its guard here because its bit being set says nothing
                    // about the current value; a string or native object that reached this point
                    // without a matching bit falls through to specialization.
                    if (!PGuards.isString(value) && !PGuards.isNativeObject(value)) {
                        return CastToTruffleStringNode.other(value, s4_.interop_, s4_.switchEncodingNode_);
                    }
                }
            }
        }
        // Invalidates compiled code so the new state bit is picked up in a later compilation.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(inliningTarget, value);
    }

    /**
     * Chooses the first case that matches, in the same order as execute, ORs its bit into state_0_
     * and runs it. Example: state 0b1 from an earlier TruffleString, then an unmaterialized
     * PString arrives: execute finds no match, and this sets 0b100, so state becomes 0b101.
     */
    private TruffleString executeAndSpecialize(Node inliningTarget, Object value) {
        int state_0 = state_0_;
        if (value instanceof TruffleString) {
            TruffleString value1 = (TruffleString) value;
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            return CastToTruffleStringNode.doTruffleString(value1);
        }
        if (value instanceof PString) {
            PString value1 = (PString) value;
            if (!(!value1.isMaterialized())) {
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                return CastToTruffleStringNode.doPStringMaterialized(value1);
            }
            if (!value1.isMaterialized()) {
                state_0 = state_0 | 0b100;
                state_0_ = state_0;
                return CastToTruffleStringNode.doPStringGeneric(this, value1, INLINED_P_STRING_GENERIC_MATERIALIZE_NODE_);
            }
        }
        if (value instanceof PythonNativeObject) {
            PythonNativeObject value2 = (PythonNativeObject) value;
            // The holder node is inserted so it is adopted into the tree before its own children
            // are inserted under it.
            NativeObjectData s3_ = insert(new NativeObjectData());
            IsSubtypeNode isSubtypeNode__ = s3_.insert(IsSubtypeNode.create());
            // The cache factory is marked as never returning null; a null here fails at once with
            // this message rather than leaving a half-built cache.
            Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s3_.isSubtypeNode_ = isSubtypeNode__;
            CastToTruffleStringNode.ReadNativeStringNode read__ = s3_.insert(ReadNativeStringNodeGen.create());
            Objects.requireNonNull(read__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s3_.read_ = read__;
            // Makes the holder's child fields visible before the holder reference is published, so
            // a thread that sees nativeObject_cache non-null also sees isSubtypeNode_ and read_
            // set.
            VarHandle.storeStoreFence();
            this.nativeObject_cache = s3_;
            state_0 = state_0 | 0b1000;
            state_0_ = state_0;
            return CastToTruffleStringNode.doNativeObject(s3_, value2, INLINED_NATIVE_OBJECT_GET_CLASS_NODE_, isSubtypeNode__, read__);
        }
        if (!PGuards.isString(value) && !PGuards.isNativeObject(value)) {
            OtherData s4_ = insert(new OtherData());
            // A dispatched library instance with a cache depth limit taken from PythonOptions, so
            // one call site can handle several receiver kinds before going generic.
            InteropLibrary interop__ = s4_.insert(INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
            Objects.requireNonNull(interop__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s4_.interop_ = interop__;
            TruffleString.SwitchEncodingNode switchEncodingNode__ = s4_.insert(TruffleString.SwitchEncodingNode.create());
            Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s4_.switchEncodingNode_ = switchEncodingNode__;
            // Same publishing order as the native-object case: children first, then the fence,
            // then other_cache.
            VarHandle.storeStoreFence();
            this.other_cache = s4_;
            state_0 = state_0 | 0b10000;
            state_0_ = state_0;
            return CastToTruffleStringNode.other(value, interop__, switchEncodingNode__);
        }
        // Reached for a value that is a string or native object by PGuards yet matches none of the
        // type checks above.
        throw new UnsupportedSpecializationException(this, null, new Object[]{inliningTarget, value});
    }

    /**
     * Builds the exception outside compiled code; used by the uncached and inlined paths.
     */
    @TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException2(final Node thisNode,
                    final Object inliningTarget, final Object value) {
        return new UnsupportedSpecializationException(thisNode, null, new Object[]{inliningTarget, value});
    }

    @NeverDefault
    public static CastToTruffleStringNode create() {
        return new CastToTruffleStringNodeGen();
    }

    @NeverDefault
    public static CastToTruffleStringNode getUncached() {
        return UNCACHED;
    }

    /**
     * Inlined form; the host must supply 7 bits of state (5 case bits plus 2 for the materialize
     * node) and reference fields for the materialize child and the two case holders.
     */
    @NeverDefault
    public static CastToTruffleStringNode inline(@RequiredField(bits = 7, value = StateField.class) @RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    private static final Uncached UNCACHED = new Uncached();

    /**
     * No state or cached children: each call runs behind a TruffleBoundary and uses the uncached
     * form of every helper, in the same case order as the cached node.
     */
    @GeneratedBy(CastToTruffleStringNode.class)
    @DenyReplace
    private static final class Uncached extends CastToTruffleStringNode implements UnadoptableNode {

        Uncached() {
        }

        @Override
        @TruffleBoundary
        public TruffleString execute(Node inliningTarget, Object value) throws CannotCastException {
            if (value instanceof TruffleString) {
                TruffleString value1 = (TruffleString) value;
                return CastToTruffleStringNode.doTruffleString(value1);
            }
            if (value instanceof PString) {
                PString value1 = (PString) value;
                if (!(!value1.isMaterialized())) {
                    return CastToTruffleStringNode.doPStringMaterialized(value1);
                }
                if (!value1.isMaterialized()) {
                    // The inliningTarget passed in by the caller is handed to the helpers, since
                    // this node has no inlined fields of its own.
                    return CastToTruffleStringNode.doPStringGeneric(inliningTarget, value1, StringNodesFactory.StringMaterializeNodeGen.getUncached());
                }
            }
            if (value instanceof PythonNativeObject) {
                PythonNativeObject value2 = (PythonNativeObject) value;
                // Uses the uncached class lookup, subtype check and native string reader instead
                // of a NativeObjectData holder.
                return CastToTruffleStringNode.doNativeObject(inliningTarget, value2, GetClassNode.getUncached(), IsSubtypeNode.getUncached(), ReadNativeStringNodeGen.getUncached());
            }
            if (!PGuards.isString(value) && !PGuards.isNativeObject(value)) {
                return CastToTruffleStringNode.other(value, INTEROP_LIBRARY_.getUncached(), TruffleString.SwitchEncodingNode.getUncached());
            }
            throw newUnsupportedSpecializationException2(this, inliningTarget, value);
        }
    }

    /**
     * Has no fields of its own for state: every read and write goes through StateField and
     * ReferenceField handles into the inliningTarget node, so one Inlined instance can serve each
     * host that declares the required fields.
     */
    @GeneratedBy(CastToTruffleStringNode.class)
    @DenyReplace
    private static final class Inlined extends CastToTruffleStringNode implements UnadoptableNode {

        private final StateField state_0_;
        private final ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> pStringGeneric_materializeNode__field1_;
        private final ReferenceField<NativeObjectData> nativeObject_cache;
        private final ReferenceField<OtherData> other_cache;
        private final StringNodes.StringMaterializeNode pStringGeneric_materializeNode_;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(CastToTruffleStringNode.class);
            // Claims 7 bits of the host's state, starting at bit 0 of the slice the target
            // provides.
            this.state_0_ = target.getState(0, 7);
            // Reference slots are taken in the order the inline method declares them: index 1 is
            // the materialize child, 2 the native-object holder, 3 the other-case holder.
            this.pStringGeneric_materializeNode__field1_ = target.getReference(1, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
            this.nativeObject_cache = target.getReference(2, NativeObjectData.class);
            this.other_cache = target.getReference(3, OtherData.class);
            // Builds the materialize node on bits 5 and 6 of the same claimed state, matching the
            // layout used by the non-inlined node.
            this.pStringGeneric_materializeNode_ = StringNodesFactory.StringMaterializeNodeGen.inline(InlineTarget.create(StringNodes.StringMaterializeNode.class, state_0_.subUpdater(5, 2), pStringGeneric_materializeNode__field1_));
        }

        @Override
        public TruffleString execute(Node inliningTarget, Object value) throws CannotCastException {
            // State is read from the host node given as inliningTarget; passing a node that does
            // not own these fields breaks the cast.
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b11111) != 0) {
                if ((state_0 & 0b1) != 0 && value instanceof TruffleString) {
                    TruffleString value1 = (TruffleString) value;
                    return CastToTruffleStringNode.doTruffleString(value1);
                }
                if ((state_0 & 0b110) != 0 && value instanceof PString) {
                    PString value1 = (PString) value;
                    if ((state_0 & 0b10) != 0 && !(!value1.isMaterialized())) {
                        return CastToTruffleStringNode.doPStringMaterialized(value1);
                    }
                    if ((state_0 & 0b100) != 0 && !value1.isMaterialized()) {
                        // Checks, when assertions are on, that inliningTarget really holds the
                        // state and reference fields this instance was built for.
                        assert InlineSupport.validate(inliningTarget, this.state_0_, this.pStringGeneric_materializeNode__field1_);
                        return CastToTruffleStringNode.doPStringGeneric(inliningTarget, value1, pStringGeneric_materializeNode_);
                    }
                }
                if ((state_0 & 0b1000) != 0 && value instanceof PythonNativeObject) {
                    PythonNativeObject value2 = (PythonNativeObject) value;
                    // Reads the holder out of the host's reference field; null until the
                    // native-object case has been specialized on that host.
                    NativeObjectData s3_ = nativeObject_cache.get(inliningTarget);
                    if (s3_ != null) {
                        return CastToTruffleStringNode.doNativeObject(s3_, value2, INLINED_NATIVE_OBJECT_GET_CLASS_NODE_, s3_.isSubtypeNode_, s3_.read_);
                    }
                }
                if ((state_0 & 0b10000) != 0) {
                    OtherData s4_ = other_cache.get(inliningTarget);
                    if (s4_ != null) {
                        if (!PGuards.isString(value) && !PGuards.isNativeObject(value)) {
                            return CastToTruffleStringNode.other(value, s4_.interop_, s4_.switchEncodingNode_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, value);
        }

        /**
         * Same case selection as the cached node's executeAndSpecialize, but state is written
         * through state_0_.set and holders are stored in the host's reference fields.
         */
        private TruffleString executeAndSpecialize(Node inliningTarget, Object value) {
            int state_0 = state_0_.get(inliningTarget);
            if (value instanceof TruffleString) {
                TruffleString value1 = (TruffleString) value;
                state_0 = state_0 | 0b1;
                state_0_.set(inliningTarget, state_0);
                return CastToTruffleStringNode.doTruffleString(value1);
            }
            if (value instanceof PString) {
                PString value1 = (PString) value;
                if (!(!value1.isMaterialized())) {
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    return CastToTruffleStringNode.doPStringMaterialized(value1);
                }
                if (!value1.isMaterialized()) {
                    state_0 = state_0 | 0b100;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.pStringGeneric_materializeNode__field1_);
                    return CastToTruffleStringNode.doPStringGeneric(inliningTarget, value1, pStringGeneric_materializeNode_);
                }
            }
            if (value instanceof PythonNativeObject) {
                PythonNativeObject value2 = (PythonNativeObject) value;
                // The holder is inserted under inliningTarget, since this shared Inlined instance
                // is not itself part of the tree.
                NativeObjectData s3_ = inliningTarget.insert(new NativeObjectData());
                IsSubtypeNode isSubtypeNode__ = s3_.insert(IsSubtypeNode.create());
                Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s3_.isSubtypeNode_ = isSubtypeNode__;
                CastToTruffleStringNode.ReadNativeStringNode read__ = s3_.insert(ReadNativeStringNodeGen.create());
                Objects.requireNonNull(read__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s3_.read_ = read__;
                // Publishes the holder's children before the host's reference field points at it,
                // as in the cached path.
                VarHandle.storeStoreFence();
                this.nativeObject_cache.set(inliningTarget, s3_);
                state_0 = state_0 | 0b1000;
                state_0_.set(inliningTarget, state_0);
                return CastToTruffleStringNode.doNativeObject(s3_, value2, INLINED_NATIVE_OBJECT_GET_CLASS_NODE_, isSubtypeNode__, read__);
            }
            if (!PGuards.isString(value) && !PGuards.isNativeObject(value)) {
                // Adopted by the host for the same reason as the native-object holder.
                OtherData s4_ = inliningTarget.insert(new OtherData());
                InteropLibrary interop__ = s4_.insert(INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                Objects.requireNonNull(interop__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s4_.interop_ = interop__;
                TruffleString.SwitchEncodingNode switchEncodingNode__ = s4_.insert(TruffleString.SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s4_.switchEncodingNode_ = switchEncodingNode__;
                VarHandle.storeStoreFence();
                this.other_cache.set(inliningTarget, s4_);
                state_0 = state_0 | 0b10000;
                state_0_.set(inliningTarget, state_0);
                return CastToTruffleStringNode.other(value, interop__, switchEncodingNode__);
            }
            throw newUnsupportedSpecializationException2(this, inliningTarget, value);
        }
    }

    /**
     * Groups the native-object case's helpers so they cost nothing until that case is first used;
     * its own state int and two fields hold the inlined class lookup.
     */
    @GeneratedBy(CastToTruffleStringNode.class)
    @DenyReplace
    private static final class NativeObjectData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bits 0 to 11 belong to the inlined class lookup; no other code in this class touches
         * them.
         */
        @CompilationFinal @UnsafeAccessedField private int nativeObject_state_0_;
        @Child @UnsafeAccessedField private Node nativeObject_getClassNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode nativeObject_getClassNode__field2_;
        @Child IsSubtypeNode isSubtypeNode_;
        @Child CastToTruffleStringNode.ReadNativeStringNode read_;

        NativeObjectData() {
        }

        /**
         * Gives the static field handles above access to this class's private fields.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return java.lang.invoke.MethodHandles.lookup();
        }
    }

    @GeneratedBy(CastToTruffleStringNode.class)
    @DenyReplace
    private static final class OtherData extends Node implements DSLSupport.SpecializationDataNode {

        @Child InteropLibrary interop_;
        @Child TruffleString.SwitchEncodingNode switchEncodingNode_;

        OtherData() {
        }
    }

    /**
     * Single-case node that turns a native buffer address into a TruffleString through a
     * native-pointer read followed by an encoding switch.
     */
    @GeneratedBy(CastToTruffleStringNode.ReadNativeStringNode.class)
    public static final class ReadNativeStringNodeGen extends CastToTruffleStringNode.ReadNativeStringNode {

        /**
         * Only bit 0 is used; it is set once both children exist.
         */
        @CompilationFinal private int state_0_;
        @Child private TruffleString.FromNativePointerWithCompactionUTF32Node fromNative_;
        @Child private TruffleString.SwitchEncodingNode switchEncodingNode_;

        private ReadNativeStringNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public TruffleString execute(long buffer) {
            int state_0 = state_0_;
            if ((state_0) != 0) {
                TruffleString.FromNativePointerWithCompactionUTF32Node fromNative__ = this.fromNative_;
                if (fromNative__ != null) {
                    TruffleString.SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode_;
                    if (switchEncodingNode__ != null) {
                        return CastToTruffleStringNode.ReadNativeStringNode.read(buffer, fromNative__, switchEncodingNode__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(buffer);
        }

        /**
         * Creates and publishes each child with a fence before its field write, then sets bit 0
         * last, so execute never sees the bit without both children.
         */
        private TruffleString executeAndSpecialize(long buffer) {
            int state_0 = state_0_;
            TruffleString.FromNativePointerWithCompactionUTF32Node fromNative__ = this.insert(TruffleString.FromNativePointerWithCompactionUTF32Node.create());
            Objects.requireNonNull(fromNative__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.fromNative_ = fromNative__;
            TruffleString.SwitchEncodingNode switchEncodingNode__ = this.insert(TruffleString.SwitchEncodingNode.create());
            Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.switchEncodingNode_ = switchEncodingNode__;
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            return CastToTruffleStringNode.ReadNativeStringNode.read(buffer, fromNative__, switchEncodingNode__);
        }

        @NeverDefault
        public static CastToTruffleStringNode.ReadNativeStringNode create() {
            return new ReadNativeStringNodeGen();
        }

        @NeverDefault
        public static CastToTruffleStringNode.ReadNativeStringNode getUncached() {
            return UNCACHED;
        }

        /**
         * Stateless shared reader used by the outer node's uncached path.
         */
        private static final Uncached UNCACHED = new Uncached();

        @GeneratedBy(CastToTruffleStringNode.ReadNativeStringNode.class)
        @DenyReplace
        private static final class Uncached extends CastToTruffleStringNode.ReadNativeStringNode implements UnadoptableNode {

            Uncached() {
            }

            @Override
            @TruffleBoundary
            public TruffleString execute(long buffer) {
                return CastToTruffleStringNode.ReadNativeStringNode.read(buffer, TruffleString.FromNativePointerWithCompactionUTF32Node.getUncached(), TruffleString.SwitchEncodingNode.getUncached());
            }
        }
    }
}
