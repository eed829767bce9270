/*
 * Dispatches one operation on a receiver object and an AbstractTruffleException. A PGenerator
 * receiver goes to ThrowNode.doGenerator; any other object goes to ThrowNode.doOther; both return
 * a boolean. execute reads the bits of state_0_ to find an active path whose guard and cached
 * nodes fit the receiver. If none fits, it leaves compiled code, and executeAndSpecialize creates
 * that path's cached children, sets its bit and runs it, so both paths can end up active together.
 * Helper nodes are inlined: their state is packed into bit ranges of int fields, with children in
 * dedicated fields, on this node for the generator path and on a lazily created FallbackData for
 * the other.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.objects.exception.BaseExceptionAttrNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory;
import com.oracle.graal.python.builtins.objects.exception.GetEscapedExceptionNode;
import com.oracle.graal.python.builtins.objects.exception.GetEscapedExceptionNodeGen;
import com.oracle.graal.python.builtins.objects.generator.CommonGeneratorBuiltins;
import com.oracle.graal.python.builtins.objects.generator.CommonGeneratorBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.generator.PGenerator;
import com.oracle.graal.python.lib.PyGenFetchStopIterationValue;
import com.oracle.graal.python.lib.PyGenFetchStopIterationValueNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.WriteUnraisableNode;
import com.oracle.graal.python.nodes.WriteUnraisableNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.exception.AbstractTruffleException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the two specialization bits and the inlined state of the generator path directly, and
 * keeps everything for the non-generator path in the single fallback_cache child.
 */
@GeneratedBy(ThrowNode.class)
public final class ThrowNodeGen extends ThrowNode {

    /**
     * Descriptor for state_0_: bit 0 marks doGenerator active, bit 1 marks doOther active, and
     * higher bits are handed out as sub-ranges to the inlined generator-path helpers below.
     */
    private static final InlineSupport.StateField STATE_0_ThrowNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Owns bits 2 and 3 of state_0_ (subUpdater offset 2, length 2), just above the two
     * specialization bits, so the ranges do not overlap.
     */
    private static final GetEscapedExceptionNode INLINED_GENERATOR_GET_ESCAPED_EXCEPTION_NODE_ = GetEscapedExceptionNodeGen.inline(InlineSupport.InlineTarget.create(GetEscapedExceptionNode.class, STATE_0_ThrowNode_UPDATER.subUpdater(2, 2)));
    /**
     * Uses the 17 bits 4..20 of state_0_ plus three child fields on this node; the ranges must
     * stay disjoint from those of the other helpers sharing state_0_.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_GENERATOR_PROFILE_EXIT_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_0_ThrowNode_UPDATER.subUpdater(4, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generator_profileExit__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generator_profileExit__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generator_profileExit__field3_", IsSubtypeNode.class)));
    /**
     * Second state word, needed because state_0_ has no room left for another 17-bit profile after
     * bit 21 is taken.
     */
    private static final InlineSupport.StateField STATE_1_ThrowNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    /**
     * Takes bits 0..16 of state_1_ and its own three child fields, so it is kept apart from the
     * exit profile above.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_GENERATOR_STOP_ITERATION_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_1_ThrowNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generator_stopIterationProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generator_stopIterationProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generator_stopIterationProfile__field3_", IsSubtypeNode.class)));
    /**
     * Takes the single bit 21 of state_0_, the last range used in that word, plus one child field.
     */
    private static final PyGenFetchStopIterationValue INLINED_GENERATOR_GET_VALUE_ = PyGenFetchStopIterationValueNodeGen.inline(InlineSupport.InlineTarget.create(PyGenFetchStopIterationValue.class, STATE_0_ThrowNode_UPDATER.subUpdater(21, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generator_getValue__field1_", BaseExceptionAttrNode.class)));
    /**
     * Fallback-path state fields live on FallbackData, so their descriptors use
     * FallbackData.lookup_() to reach its private fields from this outer class.
     */
    private static final InlineSupport.StateField FALLBACK_THROW_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    /**
     * Gets bits 0..16 of fallback_state_0_ and ten child fields of FallbackData; these fields are
     * only reachable once fallback_cache has been created and inserted.
     */
    private static final PyObjectLookupAttr INLINED_FALLBACK_LOOKUP_THROW_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, FALLBACK_THROW_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupThrow__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupThrow__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupThrow__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupThrow__field4_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupThrow__field5_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupThrow__field6_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupThrow__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupThrow__field8_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupThrow__field9_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupThrow__field10_", GetRegisteredClassNode.class)));
    private static final InlineSupport.StateField FALLBACK_THROW_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
    /**
     * Same layout as the throw lookup but in its own state word, fallback_state_1_, bits 0..16,
     * with a separate set of ten children.
     */
    private static final PyObjectLookupAttr INLINED_FALLBACK_LOOKUP_CLOSE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, FALLBACK_THROW_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClose__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClose__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClose__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClose__field4_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClose__field5_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClose__field6_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClose__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClose__field8_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClose__field9_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupClose__field10_", GetRegisteredClassNode.class)));
    /**
     * Shares fallback_state_1_ with the close lookup, taking the 12 bits 17..28 right after it.
     */
    private static final GetClassNode INLINED_FALLBACK_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_THROW_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(17, 12), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field2_", GetRegisteredClassNode.class)));
    /**
     * Bits 17..21 of fallback_state_0_, plus a long, an int and a Node field on FallbackData for
     * its cached data.
     */
    private static final ExceptionNodes.GetTracebackNode INLINED_FALLBACK_GET_TRACEBACK_NODE_ = ExceptionNodesFactory.GetTracebackNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetTracebackNode.class, FALLBACK_THROW_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(17, 5), InlineSupport.LongField.create(FallbackData.lookup_(), "fallback_getTracebackNode__field1_"), InlineSupport.IntField.create(FallbackData.lookup_(), "fallback_getTracebackNode__field2_"), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getTracebackNode__field3_", Node.class)));
    /**
     * Bits 22 and 23 of fallback_state_0_, following the traceback helper's range.
     */
    private static final GetEscapedExceptionNode INLINED_FALLBACK_GET_ESCAPED_EXCEPTION_NODE_ = GetEscapedExceptionNodeGen.inline(InlineSupport.InlineTarget.create(GetEscapedExceptionNode.class, FALLBACK_THROW_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(22, 2)));
    private static final InlineSupport.StateField FALLBACK_THROW_NODE_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_2_");
    /**
     * The exit profile of the fallback path needs all 17 bits 0..16 of its own word,
     * fallback_state_2_.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_FALLBACK_PROFILE_EXIT_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, FALLBACK_THROW_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_profileExit__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_profileExit__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_profileExit__field3_", IsSubtypeNode.class)));
    private static final InlineSupport.StateField FALLBACK_THROW_NODE_FALLBACK_STATE_3_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_3_");
    /**
     * Likewise bits 0..16 of fallback_state_3_, kept separate from the exit profile of this path.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_FALLBACK_STOP_ITERATION_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, FALLBACK_THROW_NODE_FALLBACK_STATE_3_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_stopIterationProfile__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_stopIterationProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_stopIterationProfile__field3_", IsSubtypeNode.class)));
    /**
     * Bit 24 of fallback_state_0_, which leaves that word filled from bit 0 to bit 24.
     */
    private static final PyGenFetchStopIterationValue INLINED_FALLBACK_GET_VALUE_ = PyGenFetchStopIterationValueNodeGen.inline(InlineSupport.InlineTarget.create(PyGenFetchStopIterationValue.class, FALLBACK_THROW_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(24, 1), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getValue__field1_", BaseExceptionAttrNode.class)));

    /**
     * Compilation-final, so compiled code treats the active bits as constants; any change to it
     * must come after an invalidation, as execute does before specializing.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    /**
     * Written only through the stop-iteration profile's updater on bits 0..16.
     */
    @CompilationFinal @UnsafeAccessedField private int state_1_;
    /**
     * Set together with generator_closeNode_ by executeAndSpecialize before bit 0 of state_0_ is
     * set; execute still checks both for null before using them.
     */
    @Child private CommonGeneratorBuiltins.ThrowNode generator_throwNode_;
    @Child private CommonGeneratorBuiltins.CloseNode generator_closeNode_;
    /**
     * Children backing INLINED_GENERATOR_PROFILE_EXIT_, reached by that inlined profile through
     * its field descriptors rather than by name.
     */
    @Child @UnsafeAccessedField private Node generator_profileExit__field1_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode generator_profileExit__field2_;
    @Child @UnsafeAccessedField private IsSubtypeNode generator_profileExit__field3_;
    @Child @UnsafeAccessedField private Node generator_stopIterationProfile__field1_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode generator_stopIterationProfile__field2_;
    @Child @UnsafeAccessedField private IsSubtypeNode generator_stopIterationProfile__field3_;
    /**
     * Child backing INLINED_GENERATOR_GET_VALUE_.
     */
    @Child @UnsafeAccessedField private BaseExceptionAttrNode generator_getValue__field1_;
    /**
     * Null until the first non-generator receiver is seen; its fields are filled before it is
     * published, and it also serves as the inlining target for every fallback-path helper.
     */
    @Child private FallbackData fallback_cache;

    /**
     * Private so that instances come from create().
     */
    private ThrowNodeGen() {
    }

    /**
     * Rejects doOther only for a PGenerator while doGenerator is inactive. Example: with state
     * 0b10 and a PGenerator receiver, (state & 1) is 0, so the guard is false and execute falls
     * through to specialization, which adds bit 0 to give 0b11. With state 0b11 and any
     * non-generator receiver, the guard is true.
     */
    @SuppressWarnings("unused")
    private boolean fallbackGuard_(int state, int stackSize, Object gen, AbstractTruffleException throwValue) {
        if ((state & 1) == 0 && gen instanceof PGenerator) {
            return false;
        }
        return true;
    }

    /**
     * Fast path: tries the active specializations in order, generator first, and specializes only
     * when neither matches the receiver.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public boolean execute(VirtualFrame frame, int stackSize, Object gen, AbstractTruffleException throwValue) {
        // Reads state_0_ once into a local so all the checks below use the same snapshot.
        int state = state_0_;
        // Zero means nothing has been specialized yet, which skips straight to the slow path.
        if ((state & 0b11) != 0 /* is-active doGenerator || doOther */) {
            if ((state & 0b1) != 0 /* is-active doGenerator(VirtualFrame, int, PGenerator, AbstractTruffleException, Node, ThrowNode, CloseNode, GetEscapedExceptionNode, IsBuiltinObjectProfile, IsBuiltinObjectProfile, PyGenFetchStopIterationValue) */ && gen instanceof PGenerator) {
                CommonGeneratorBuiltins.ThrowNode throwNodeValue_ = this.generator_throwNode_;
                // The null checks cover a reader that sees the state bit before the cached
                // children are visible; either missing child sends the call to the slow path.
                if (throwNodeValue_ != null) {
                    CommonGeneratorBuiltins.CloseNode closeNodeValue_ = this.generator_closeNode_;
                    if (closeNodeValue_ != null) {
                        // The generator path's inlined helpers keep their state on this node, so
                        // this node is the inlining target.
                        Node inliningTarget = this;
                        return ThrowNode.doGenerator(frame, stackSize, ((PGenerator) gen), throwValue, inliningTarget, throwNodeValue_, closeNodeValue_, INLINED_GENERATOR_GET_ESCAPED_EXCEPTION_NODE_, INLINED_GENERATOR_PROFILE_EXIT_, INLINED_GENERATOR_STOP_ITERATION_PROFILE_, INLINED_GENERATOR_GET_VALUE_);
                    }
                }
            }
            // Reached when doGenerator is inactive or the receiver is not a PGenerator.
            if ((state & 0b10) != 0 /* is-active doOther(VirtualFrame, int, Object, AbstractTruffleException, Node, PyObjectLookupAttr, PyObjectLookupAttr, CallNode, CallNode, WriteUnraisableNode, GetClassNode, GetTracebackNode, GetEscapedExceptionNode, IsBuiltinObjectProfile, IsBuiltinObjectProfile, PyGenFetchStopIterationValue) */) {
                FallbackData s1_ = this.fallback_cache;
                if (s1_ != null) {
                    // The fallback helpers' fields are declared on FallbackData, so that object,
                    // not this node, must be passed as the inlining target.
                    Node inliningTarget = s1_;
                    // A PGenerator that reaches this point with doGenerator inactive fails the
                    // guard and triggers specialization instead.
                    if (fallbackGuard_(state, stackSize, gen, throwValue)) {
                        return ThrowNode.doOther(frame, stackSize, gen, throwValue, inliningTarget, INLINED_FALLBACK_LOOKUP_THROW_, INLINED_FALLBACK_LOOKUP_CLOSE_, s1_.callThrow_, s1_.callClose_, s1_.writeUnraisableNode_, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_GET_TRACEBACK_NODE_, INLINED_FALLBACK_GET_ESCAPED_EXCEPTION_NODE_, INLINED_FALLBACK_PROFILE_EXIT_, INLINED_FALLBACK_STOP_ITERATION_PROFILE_, INLINED_FALLBACK_GET_VALUE_);
                    }
                }
            }
        }
        // Invalidates any compiled code that assumed the current state, because the slow path is
        // about to change state_0_ and child fields marked compilation-final.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, stackSize, gen, throwValue);
    }

    /**
     * Slow path: chooses the specialization from the receiver's type, creates that path's cached
     * children, publishes them, sets the state bit and runs the path once with the new nodes.
     */
    private boolean executeAndSpecialize(VirtualFrame frame, int stackSize, Object gen, AbstractTruffleException throwValue) {
        int state = state_0_;
        Node inliningTarget = null;
        // The PGenerator case is tested first, which matches the order in execute and the fallback
        // guard.
        if (gen instanceof PGenerator) {
            inliningTarget = this;
            // insert adopts the new node as a child of this node before it is stored in the field.
            CommonGeneratorBuiltins.ThrowNode throwNodeValue_ = (CommonGeneratorBuiltins.ThrowNode) this.insert((CommonGeneratorBuiltinsFactory.ThrowNodeFactory.create()));
            // A null from the factory is treated as a broken cache initializer rather than as a
            // value to store.
            Objects.requireNonNull(throwNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders the new child's initialization before the field write, so a thread that reads
            // the field sees a fully built node.
            VarHandle.storeStoreFence();
            this.generator_throwNode_ = throwNodeValue_;
            CommonGeneratorBuiltins.CloseNode closeNodeValue_ = (CommonGeneratorBuiltins.CloseNode) this.insert((CommonGeneratorBuiltinsFactory.CloseNodeFactory.create()));
            Objects.requireNonNull(closeNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.generator_closeNode_ = closeNodeValue_;
            // The state is written only after both children are stored, so a fast-path reader that
            // sees bit 0 can rely on both fields being set.
            state = state | 0b1 /* add-active doGenerator(VirtualFrame, int, PGenerator, AbstractTruffleException, Node, ThrowNode, CloseNode, GetEscapedExceptionNode, IsBuiltinObjectProfile, IsBuiltinObjectProfile, PyGenFetchStopIterationValue) */;
            this.state_0_ = state;
            return ThrowNode.doGenerator(frame, stackSize, ((PGenerator) gen), throwValue, inliningTarget, throwNodeValue_, closeNodeValue_, INLINED_GENERATOR_GET_ESCAPED_EXCEPTION_NODE_, INLINED_GENERATOR_PROFILE_EXIT_, INLINED_GENERATOR_STOP_ITERATION_PROFILE_, INLINED_GENERATOR_GET_VALUE_);
        }
        // Any non-generator receiver lands here; there is no other type check.
        Node inliningTarget1 = null;
        // Created as a child of this node first, so its own inserted children are adopted into the
        // tree under it.
        FallbackData fallback_cacheValue_ = this.insert(new FallbackData());
        inliningTarget1 = fallback_cacheValue_;
        // The three cached nodes are inserted under FallbackData, not this node, because that
        // object owns their fields.
        CallNode callThrowValue_ = (CallNode) fallback_cacheValue_.insert((CallNode.create()));
        Objects.requireNonNull(callThrowValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        fallback_cacheValue_.callThrow_ = callThrowValue_;
        CallNode callCloseValue_ = (CallNode) fallback_cacheValue_.insert((CallNode.create()));
        Objects.requireNonNull(callCloseValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        fallback_cacheValue_.callClose_ = callCloseValue_;
        WriteUnraisableNode writeUnraisableNodeValue_ = (WriteUnraisableNode) fallback_cacheValue_.insert((WriteUnraisableNodeGen.create()));
        Objects.requireNonNull(writeUnraisableNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        fallback_cacheValue_.writeUnraisableNode_ = writeUnraisableNodeValue_;
        // One fence covers all three child stores and the FallbackData fields before the object
        // becomes visible through fallback_cache.
        VarHandle.storeStoreFence();
        this.fallback_cache = fallback_cacheValue_;
        // Bit 1 is OR-ed in, so a doGenerator bit set earlier stays active alongside it.
        state = state | 0b10 /* add-active doOther(VirtualFrame, int, Object, AbstractTruffleException, Node, PyObjectLookupAttr, PyObjectLookupAttr, CallNode, CallNode, WriteUnraisableNode, GetClassNode, GetTracebackNode, GetEscapedExceptionNode, IsBuiltinObjectProfile, IsBuiltinObjectProfile, PyGenFetchStopIterationValue) */;
        this.state_0_ = state;
        return ThrowNode.doOther(frame, stackSize, gen, throwValue, inliningTarget1, INLINED_FALLBACK_LOOKUP_THROW_, INLINED_FALLBACK_LOOKUP_CLOSE_, callThrowValue_, callCloseValue_, writeUnraisableNodeValue_, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_GET_TRACEBACK_NODE_, INLINED_FALLBACK_GET_ESCAPED_EXCEPTION_NODE_, INLINED_FALLBACK_PROFILE_EXIT_, INLINED_FALLBACK_STOP_ITERATION_PROFILE_, INLINED_FALLBACK_GET_VALUE_);
    }

    /**
     * The returned node starts with state 0, so its first execute always goes through
     * executeAndSpecialize.
     */
    @NeverDefault
    public static ThrowNode create() {
        return new ThrowNodeGen();
    }

    /**
     * Groups every field of the doOther path into one node created on first use, so receivers that
     * are only generators never allocate these fields.
     */
    @DenyReplace
    @GeneratedBy(ThrowNode.class)
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * fallback_state_0_ to fallback_state_3_ are the bit words carved up by the
         * FALLBACK_*_UPDATER descriptors in the outer class; these fields are written only through
         * those descriptors.
         */
        @CompilationFinal @UnsafeAccessedField private int fallback_state_0_;
        @CompilationFinal @UnsafeAccessedField private int fallback_state_1_;
        @CompilationFinal @UnsafeAccessedField private int fallback_state_2_;
        @CompilationFinal @UnsafeAccessedField private int fallback_state_3_;
        /**
         * Ten children backing INLINED_FALLBACK_LOOKUP_THROW_; the close lookup below has a
         * matching set of ten.
         */
        @Child @UnsafeAccessedField private ReadAttributeFromObjectNode fallback_lookupThrow__field1_;
        @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode fallback_lookupThrow__field2_;
        @Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node fallback_lookupThrow__field3_;
        @Child @UnsafeAccessedField private Node fallback_lookupThrow__field4_;
        @Child @UnsafeAccessedField private Node fallback_lookupThrow__field5_;
        @Child @UnsafeAccessedField private Node fallback_lookupThrow__field6_;
        @Child @UnsafeAccessedField private Node fallback_lookupThrow__field7_;
        @Child @UnsafeAccessedField private Node fallback_lookupThrow__field8_;
        @Child @UnsafeAccessedField private Node fallback_lookupThrow__field9_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_lookupThrow__field10_;
        @Child @UnsafeAccessedField private ReadAttributeFromObjectNode fallback_lookupClose__field1_;
        @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode fallback_lookupClose__field2_;
        @Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node fallback_lookupClose__field3_;
        @Child @UnsafeAccessedField private Node fallback_lookupClose__field4_;
        @Child @UnsafeAccessedField private Node fallback_lookupClose__field5_;
        @Child @UnsafeAccessedField private Node fallback_lookupClose__field6_;
        @Child @UnsafeAccessedField private Node fallback_lookupClose__field7_;
        @Child @UnsafeAccessedField private Node fallback_lookupClose__field8_;
        @Child @UnsafeAccessedField private Node fallback_lookupClose__field9_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_lookupClose__field10_;
        /**
         * Package-private and assigned directly by executeAndSpecialize, and read as
         * s1_.callThrow_ on the fast path.
         */
        @Child CallNode callThrow_;
        @Child CallNode callClose_;
        @Child WriteUnraisableNode writeUnraisableNode_;
        @Child @UnsafeAccessedField private Node fallback_getClassNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_getClassNode__field2_;
        /**
         * The long, int and Node fields backing INLINED_FALLBACK_GET_TRACEBACK_NODE_, alongside
         * its bits 17..21 in fallback_state_0_.
         */
        @CompilationFinal @UnsafeAccessedField private long fallback_getTracebackNode__field1_;
        @CompilationFinal @UnsafeAccessedField private int fallback_getTracebackNode__field2_;
        @Child @UnsafeAccessedField private Node fallback_getTracebackNode__field3_;
        /**
         * Backing fields for the fallback exit and stop-iteration profiles and the value fetcher,
         * one separate set for each helper.
         */
        @Child @UnsafeAccessedField private Node fallback_profileExit__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_profileExit__field2_;
        @Child @UnsafeAccessedField private IsSubtypeNode fallback_profileExit__field3_;
        @Child @UnsafeAccessedField private Node fallback_stopIterationProfile__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_stopIterationProfile__field2_;
        @Child @UnsafeAccessedField private IsSubtypeNode fallback_stopIterationProfile__field3_;
        @Child @UnsafeAccessedField private BaseExceptionAttrNode fallback_getValue__field1_;

        /**
         * Created empty by executeAndSpecialize, which fills the three cached children before
         * publishing it.
         */
        FallbackData() {
        }

        /**
         * Gives the outer class's static descriptors a lookup with access to this class's private
         * fields, which the outer class's own lookup cannot reach.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }
}
