/*
 * Creates and runs the node behind the array module's reconstructor entry point, which takes four
 * arguments and passes them to one of three static routines on
 * ArrayModuleBuiltins.ArrayReconstructorNode: reconstructCached, reconstruct or error. The factory
 * registers a single node class, and the node's four children are ReadArgumentNode instances. Each
 * execute reads all four values, then dispatches on the bits in state_0_. A call that no active
 * bit covers drops to the interpreter and runs executeAndSpecialize. That method builds per-code
 * caches of helper nodes for up to three distinct integer codes, or past that limit one generic
 * cache that replaces them all. Inputs where the second value is not a TruffleString or the third
 * is not an Integer end in UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.array.ArrayBuiltins;
import com.oracle.graal.python.builtins.objects.array.ArrayBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.ValueProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only the factory list used to register the reconstructor node and has no state of its own.
 */
@GeneratedBy(ArrayModuleBuiltins.class)
public final class ArrayModuleBuiltinsFactory {

    /**
     * Returns an immutable one-element list, so this module contributes exactly one node factory.
     */
    public static List<NodeFactory<ArrayModuleBuiltins.ArrayReconstructorNode>> getFactories() {
        return List.of(ArrayReconstructorNodeFactory.getInstance());
    }

    /**
     * Singleton factory: the private constructor and the static instance mean every caller of
     * getInstance shares one object.
     */
    @GeneratedBy(ArrayModuleBuiltins.ArrayReconstructorNode.class)
    static final class ArrayReconstructorNodeFactory implements NodeFactory<ArrayModuleBuiltins.ArrayReconstructorNode> {

        private ArrayReconstructorNodeFactory() {
        }

        @Override
        public Class<ArrayModuleBuiltins.ArrayReconstructorNode> getNodeClass() {
            return ArrayModuleBuiltins.ArrayReconstructorNode.class;
        }

        /**
         * Four ReadArgumentNode entries, one per parameter in order, matching the four child
         * fields the node evaluates in execute.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * Only one construction shape is offered, a single ReadArgumentNode array, and createNode
         * checks for exactly that shape.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ArrayModuleBuiltins.ArrayReconstructorNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array. Any
            // other count or type is rejected with IllegalArgumentException, for example two
            // arguments, or a single argument that is a List.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Eagerly created single instance returned by getInstance.
         */
        private static final ArrayReconstructorNodeFactory ARRAY_RECONSTRUCTOR_NODE_FACTORY_INSTANCE = new ArrayReconstructorNodeFactory();

        static NodeFactory<ArrayModuleBuiltins.ArrayReconstructorNode> getInstance() {
            return ARRAY_RECONSTRUCTOR_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault declares that this method never returns null, so code that caches its
         * result does not need a null check.
         */
        @NeverDefault
        public static ArrayModuleBuiltins.ArrayReconstructorNode create(ReadArgumentNode[] arguments) {
            return new ArrayReconstructorNodeGen(arguments);
        }

        /**
         * Concrete node holding four argument children, a bit set of active specializations in
         * state_0_, and two cache slots: a linked list of per-code entries and a single generic
         * entry.
         */
        @GeneratedBy(ArrayModuleBuiltins.ArrayReconstructorNode.class)
        static final class ArrayReconstructorNodeGen extends ArrayModuleBuiltins.ArrayReconstructorNode {

            /**
             * Handle on each ReconstructCachedData entry's reconstructCached_state_0_. The three
             * inlined helpers below split that int into ranges: bits 0 to 8 for the decode call,
             * bits 9 to 13 for the type check, and bit 14 for the raise node.
             */
            private static final InlineSupport.StateField RECONSTRUCT_CACHED_ARRAY_RECONSTRUCTOR_NODE_RECONSTRUCT_CACHED_STATE_0_UPDATER = InlineSupport.StateField.create(ReconstructCachedData.lookup_(),
                            "reconstructCached_state_0_");
            /**
             * One shared inlined method-call helper serves all per-code entries. It keeps no state
             * of its own. Its state bits and nine child nodes live in the
             * reconstructCached_callDecode fields of whichever entry is passed as the inlining
             * target, so each entry holds separate state for it.
             */
            private static final PyObjectCallMethodObjArgs INLINED_RECONSTRUCT_CACHED_CALL_DECODE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                            RECONSTRUCT_CACHED_ARRAY_RECONSTRUCTOR_NODE_RECONSTRUCT_CACHED_STATE_0_UPDATER.subUpdater(0, 9),
                            InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field5_", CallUnaryMethodNode.class),
                            InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field6_", CallBinaryMethodNode.class),
                            InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field7_", CallTernaryMethodNode.class),
                            InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field8_", CallQuaternaryMethodNode.class),
                            InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field9_", Node.class)));
            /**
             * Inlined type check using five state bits starting at bit 9, plus one child field in
             * the entry.
             */
            private static final TypeNodes.IsTypeNode INLINED_RECONSTRUCT_CACHED_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class,
                            RECONSTRUCT_CACHED_ARRAY_RECONSTRUCTOR_NODE_RECONSTRUCT_CACHED_STATE_0_UPDATER.subUpdater(9, 5),
                            InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_isTypeNode__field1_", Node.class)));
            /**
             * Inlined raise helper that needs only one state bit, bit 14, and no child fields.
             */
            private static final PRaiseNode INLINED_RECONSTRUCT_CACHED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            RECONSTRUCT_CACHED_ARRAY_RECONSTRUCTOR_NODE_RECONSTRUCT_CACHED_STATE_0_UPDATER.subUpdater(14, 1)));

            /**
             * Same layout as the per-code handles above, but over ReconstructData's
             * reconstruct_state_0_ for the generic specialization, with the same ranges 0 to 8, 9
             * to 13 and 14.
             */
            private static final InlineSupport.StateField RECONSTRUCT_ARRAY_RECONSTRUCTOR_NODE_RECONSTRUCT_STATE_0_UPDATER = InlineSupport.StateField.create(ReconstructData.lookup_(), "reconstruct_state_0_");
            /**
             * Decode-call helper for the generic entry, backed by the nine reconstruct_callDecode
             * fields of ReconstructData.
             */
            private static final PyObjectCallMethodObjArgs INLINED_RECONSTRUCT_CALL_DECODE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                            RECONSTRUCT_ARRAY_RECONSTRUCTOR_NODE_RECONSTRUCT_STATE_0_UPDATER.subUpdater(0, 9),
                            InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field5_", CallUnaryMethodNode.class),
                            InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field6_", CallBinaryMethodNode.class),
                            InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field7_", CallTernaryMethodNode.class),
                            InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field8_", CallQuaternaryMethodNode.class),
                            InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field9_", Node.class)));
            /**
             * Type check for the generic entry, backed by bits 9 to 13 and
             * reconstruct_isTypeNode__field1_.
             */
            private static final TypeNodes.IsTypeNode INLINED_RECONSTRUCT_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class,
                            RECONSTRUCT_ARRAY_RECONSTRUCTOR_NODE_RECONSTRUCT_STATE_0_UPDATER.subUpdater(9, 5),
                            InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_isTypeNode__field1_", Node.class)));
            /**
             * Raise helper for the generic entry, using bit 14 of reconstruct_state_0_.
             */
            private static final PRaiseNode INLINED_RECONSTRUCT_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            RECONSTRUCT_ARRAY_RECONSTRUCTOR_NODE_RECONSTRUCT_STATE_0_UPDATER.subUpdater(14, 1)));
            /**
             * Field handle for the head of the per-code list. executeAndSpecialize uses it for a
             * volatile read and a compare-and-set, so two threads adding entries at once cannot
             * silently drop one.
             */
            static final InlineSupport.ReferenceField<ReconstructCachedData> RECONSTRUCT_CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "reconstructCached_cache", ReconstructCachedData.class);

            /**
             * Argument readers for the four parameters, in order. execute evaluates every one of
             * them on each call, before any type check.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;

            /**
             * Active-specialization bits: 0b1 is the per-code cache, 0b10 the generic reconstruct,
             * 0b100 error. Zero means nothing has run yet, so execute skips straight to
             * specialization. CompilationFinal lets compiled code fold this value, which is why
             * execute invalidates before any change is made.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Head of the per-code cache list, newest entry first. It stays null until the first
             * per-code specialization and is set back to null when the generic one takes over.
             */
            @Child @InlineSupport.UnsafeAccessedField private ReconstructCachedData reconstructCached_cache;
            /**
             * Generic cache, set once a fourth distinct code would push the per-code list past
             * three entries.
             */
            @Child private ReconstructData reconstruct_cache;

            private ArrayReconstructorNodeGen(ReadArgumentNode[] arguments) {
                // A null array leaves all four children null. An array with fewer than four
                // entries fills only the leading fields; two entries, for example, set arguments0_
                // and arguments1_.
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
            }

            /**
             * Fast path: reads the four arguments, then tries the active specializations in order
             * (cached, generic, error) and returns from the first whose guards match. Anything no
             * active bit covers, including the very first call, falls through to the interpreter
             * and executeAndSpecialize.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue) {
                // Read once into a local, so every check in this call sees the same bits even if
                // another thread specializes in the meantime.
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                // Guards shared by all three specializations: the second argument must be a
                // TruffleString and the third an Integer. If either fails, nothing here can match.
                if (state_0 != 0 /* any specialization active */) {
                    if (arguments1Value_ instanceof TruffleString) {
                        TruffleString arguments1Value__ = (TruffleString) arguments1Value_;
                        if (arguments2Value_ instanceof Integer) {
                            int arguments2Value__ = (int) arguments2Value_;
                            // The per-code and generic specializations also need the fourth
                            // argument to be a PBytes.
                            if ((state_0 & 0b11) != 0 /* is-active reconstructCached or reconstruct */) {
                                if (arguments3Value_ instanceof PBytes) {
                                    PBytes arguments3Value__ = (PBytes) arguments3Value_;
                                    if ((state_0 & 0b1) != 0 /* is-active reconstructCached */) {
                                        ReconstructCachedData s0_ = reconstructCached_cache;
                                        // ExplodeLoop unrolls this walk in compiled code, and the
                                        // list never holds more than three entries. Matching uses
                                        // only the integer third argument. With entries for codes
                                        // 7 (head) and 5, a call with 5 checks 7 first and then
                                        // takes the second entry.
                                        while (s0_ != null) {
                                            if ((arguments2Value__ == s0_.cachedCode_)) {
                                                // The matching entry itself is the inlining target,
                                                // so the shared inlined helpers read and write their
                                                // state in this entry's fields.
                                                Node inliningTarget__ = s0_;
                                                return ArrayModuleBuiltins.ArrayReconstructorNode.reconstructCached(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value__, inliningTarget__, s0_.cachedCode_, s0_.formatProfile_, INLINED_RECONSTRUCT_CACHED_CALL_DECODE_, s0_.fromBytesNode_, s0_.fromUnicodeNode_, INLINED_RECONSTRUCT_CACHED_IS_TYPE_NODE_, s0_.isSubtypeNode_, s0_.byteSwapNode_, s0_.lengthNode_, s0_.atIndexNode_, s0_.warnNode_, s0_.getInstanceShape_, INLINED_RECONSTRUCT_CACHED_RAISE_NODE_);
                                            }
                                            s0_ = s0_.next_;
                                        }
                                    }
                                    // Reached when the per-code bit is clear or no entry matched.
                                    // The generic entry accepts any code.
                                    if ((state_0 & 0b10) != 0 /* is-active reconstruct */) {
                                        ReconstructData s1_ = reconstruct_cache;
                                        if (s1_ != null) {
                                            Node inliningTarget__1 = s1_;
                                            return ArrayModuleBuiltins.ArrayReconstructorNode.reconstruct(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value__, inliningTarget__1, INLINED_RECONSTRUCT_CALL_DECODE_, s1_.fromBytesNode_, s1_.fromUnicodeNode_, INLINED_RECONSTRUCT_IS_TYPE_NODE_, s1_.isSubtypeNode_, s1_.byteSwapNode_, s1_.lengthNode_, s1_.atIndexNode_, s1_.warnNode_, s1_.getInstanceShape_, INLINED_RECONSTRUCT_RAISE_NODE_);
                                        }
                                    }
                                }
                            }
                            // Error applies only when isPBytes rejects the fourth argument. A
                            // PBytes that got here with no matching cache falls through to
                            // specialization instead.
                            if ((state_0 & 0b100) != 0 /* is-active error */) {
                                if (!(ArrayModuleBuiltins.ArrayReconstructorNode.isPBytes(arguments3Value_))) {
                                    // error keeps no cached state, so the node itself serves as
                                    // the inlining target.
                                    Node inliningTarget__2 = this;
                                    return ArrayModuleBuiltins.ArrayReconstructorNode.error(arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value_, inliningTarget__2);
                                }
                            }
                        }
                    }
                }
                // State and caches are compilation-final, and compiled code assumed their old
                // values, so compiled code is invalidated before executeAndSpecialize changes
                // them.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            /**
             * Slow path: chooses a specialization for these argument types, records it in state_0_
             * and the caches, then runs it. Preference is per-code cache, then generic, then
             * error. A combination none of them accepts throws.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value) {
                int state_0 = state_0_;
                if (arguments1Value instanceof TruffleString) {
                    TruffleString arguments1Value_ = (TruffleString) arguments1Value;
                    if (arguments2Value instanceof Integer) {
                        int arguments2Value_ = (int) arguments2Value;
                        if (arguments3Value instanceof PBytes) {
                            PBytes arguments3Value_ = (PBytes) arguments3Value;
                            Node inliningTarget__ = null;
                            // Skipped once the generic specialization is active, so this node
                            // never goes back to per-code entries after the switch.
                            if ((state_0 & 0b10) == 0 /* is-not-active reconstruct */) {
                                // Retry loop that restarts only when the compare-and-set below
                                // loses a race to another thread that changed the list head.
                                while (true) {
                                    int count0_ = 0;
                                    // Volatile read of the head, so entries published by another
                                    // thread are seen fully initialized.
                                    ReconstructCachedData s0_ = ((ReconstructCachedData) RECONSTRUCT_CACHED_CACHE_UPDATER.getVolatile(this));
                                    // Kept both as the expected value for the compare-and-set and
                                    // as the next_ link of any new entry.
                                    ReconstructCachedData s0_original = s0_;
                                    while (s0_ != null) {
                                        if ((arguments2Value_ == s0_.cachedCode_)) {
                                            {
                                                inliningTarget__ = s0_;
                                                break;
                                            }
                                        }
                                        s0_ = s0_.next_;
                                        // count0_ ends as the number of entries visited, which on
                                        // a miss is the list length.
                                        count0_++;
                                    }
                                    if (s0_ == null) {
                                        // Limit of three per-code entries. With codes 1, 2 and 3
                                        // cached, a call with code 4 leaves count0_ at 3, so the
                                        // test fails, s0_ stays null and control moves on to the
                                        // generic specialization.
                                        if (count0_ < (3)) {
                                            // The new entry is prepended, pointing at the old
                                            // head, and adopted into the tree as a child of this
                                            // node by insert.
                                            s0_ = super.insert(new ReconstructCachedData(s0_original));
                                            inliningTarget__ = s0_;
                                            s0_.cachedCode_ = (arguments2Value_);
                                            // Identity-based value profile, one per entry, passed
                                            // to reconstructCached as formatProfile.
                                            s0_.formatProfile_ = (ValueProfile.createIdentityProfile());
                                            // Each requireNonNull checks that a cache initializer
                                            // did not return null. A null result throws
                                            // NullPointerException with the message shown rather
                                            // than leaving a half-built entry.
                                            Objects.requireNonNull(s0_.formatProfile_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            // Helper nodes are inserted into the entry, not into
                                            // this node, so each per-code entry owns its own
                                            // helpers.
                                            s0_.fromBytesNode_ = s0_.insert((ArrayBuiltinsFactory.FromBytesNodeFactory.create()));
                                            Objects.requireNonNull(s0_.fromBytesNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s0_.fromUnicodeNode_ = s0_.insert((ArrayBuiltinsFactory.FromUnicodeNodeFactory.create()));
                                            Objects.requireNonNull(s0_.fromUnicodeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s0_.isSubtypeNode_ = s0_.insert((IsSubtypeNode.create()));
                                            Objects.requireNonNull(s0_.isSubtypeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s0_.byteSwapNode_ = s0_.insert((ArrayBuiltinsFactory.ByteSwapNodeFactory.create()));
                                            Objects.requireNonNull(s0_.byteSwapNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s0_.lengthNode_ = s0_.insert((TruffleString.CodePointLengthNode.create()));
                                            Objects.requireNonNull(s0_.lengthNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s0_.atIndexNode_ = s0_.insert((TruffleString.CodePointAtIndexUTF32Node.create()));
                                            Objects.requireNonNull(s0_.atIndexNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s0_.warnNode_ = s0_.insert((WarningsModuleBuiltins.WarnNode.create()));
                                            Objects.requireNonNull(s0_.warnNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s0_.getInstanceShape_ = s0_.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                                            Objects.requireNonNull(s0_.getInstanceShape_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            // Publishes the fully built entry as the new head only
                                            // if the head is still s0_original. Otherwise another
                                            // thread changed the list, and the loop discards this
                                            // entry and searches the new list from scratch.
                                            if (!RECONSTRUCT_CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                                continue;
                                            }
                                            // Marks the per-code specialization active now that
                                            // its entry is visible.
                                            state_0 = state_0 | 0b1 /* add-active reconstructCached */;
                                            state_0_ = state_0;
                                        }
                                    }
                                    // Reached both for an entry found in the list and for one just
                                    // added. The bit is written only if it was not already set.
                                    if (s0_ != null) {
                                        int state_0_previous = state_0;
                                        state_0 = state_0 | 0b1 /* add-active reconstructCached */;
                                        if (state_0_previous != state_0) {
                                            state_0_ = state_0;
                                        }
                                        return ArrayModuleBuiltins.ArrayReconstructorNode.reconstructCached(frameValue, arguments0Value, arguments1Value_, arguments2Value_, arguments3Value_, inliningTarget__, s0_.cachedCode_, s0_.formatProfile_, INLINED_RECONSTRUCT_CACHED_CALL_DECODE_, s0_.fromBytesNode_, s0_.fromUnicodeNode_, INLINED_RECONSTRUCT_CACHED_IS_TYPE_NODE_, s0_.isSubtypeNode_, s0_.byteSwapNode_, s0_.lengthNode_, s0_.atIndexNode_, s0_.warnNode_, s0_.getInstanceShape_, INLINED_RECONSTRUCT_CACHED_RAISE_NODE_);
                                    }
                                    // s0_ is null here only after a miss at the three-entry limit,
                                    // so the loop is left for the generic path.
                                    break;
                                }
                            }
                            {
                                // Generic specialization: one entry serves every code. It is built
                                // in full before it is published.
                                Node inliningTarget__1 = null;
                                ReconstructData s1_ = super.insert(new ReconstructData());
                                inliningTarget__1 = s1_;
                                s1_.fromBytesNode_ = s1_.insert((ArrayBuiltinsFactory.FromBytesNodeFactory.create()));
                                Objects.requireNonNull(s1_.fromBytesNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.fromUnicodeNode_ = s1_.insert((ArrayBuiltinsFactory.FromUnicodeNodeFactory.create()));
                                Objects.requireNonNull(s1_.fromUnicodeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.isSubtypeNode_ = s1_.insert((IsSubtypeNode.create()));
                                Objects.requireNonNull(s1_.isSubtypeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.byteSwapNode_ = s1_.insert((ArrayBuiltinsFactory.ByteSwapNodeFactory.create()));
                                Objects.requireNonNull(s1_.byteSwapNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.lengthNode_ = s1_.insert((TruffleString.CodePointLengthNode.create()));
                                Objects.requireNonNull(s1_.lengthNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.atIndexNode_ = s1_.insert((TruffleString.CodePointAtIndexUTF32Node.create()));
                                Objects.requireNonNull(s1_.atIndexNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.warnNode_ = s1_.insert((WarningsModuleBuiltins.WarnNode.create()));
                                Objects.requireNonNull(s1_.warnNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.getInstanceShape_ = s1_.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                                Objects.requireNonNull(s1_.getInstanceShape_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                // Orders the field stores above before the store of
                                // reconstruct_cache, so a thread that sees the new cache also sees
                                // its helper nodes.
                                VarHandle.storeStoreFence();
                                reconstruct_cache = s1_;
                                // Drops the per-code list and clears its bit, so execute never
                                // walks those entries again and the generic entry replaces them.
                                reconstructCached_cache = null;
                                state_0 = state_0 & 0xfffffffe /* remove-active reconstructCached */;
                                state_0 = state_0 | 0b10 /* add-active reconstruct */;
                                state_0_ = state_0;
                                return ArrayModuleBuiltins.ArrayReconstructorNode.reconstruct(frameValue, arguments0Value, arguments1Value_, arguments2Value_, arguments3Value_, inliningTarget__1, INLINED_RECONSTRUCT_CALL_DECODE_, s1_.fromBytesNode_, s1_.fromUnicodeNode_, INLINED_RECONSTRUCT_IS_TYPE_NODE_, s1_.isSubtypeNode_, s1_.byteSwapNode_, s1_.lengthNode_, s1_.atIndexNode_, s1_.warnNode_, s1_.getInstanceShape_, INLINED_RECONSTRUCT_RAISE_NODE_);
                            }
                        }
                        // Reached only when the fourth argument is not a PBytes, because every
                        // PBytes path above returns.
                        Node inliningTarget__2 = null;
                        if (!(ArrayModuleBuiltins.ArrayReconstructorNode.isPBytes(arguments3Value))) {
                            inliningTarget__2 = this;
                            state_0 = state_0 | 0b100 /* add-active error */;
                            state_0_ = state_0;
                            return ArrayModuleBuiltins.ArrayReconstructorNode.error(arguments0Value, arguments1Value_, arguments2Value_, arguments3Value, inliningTarget__2);
                        }
                    }
                }
                // Any other combination has no matching specialization, for example a second
                // argument that is not a TruffleString or a third that is not an Integer. The
                // exception carries the four children and the values they produced.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value);
            }

            /**
             * Per-code cache entry and linked-list node. It holds the code it matches, a profile,
             * its own helper nodes, and the fields backing the three shared inlined helpers that
             * use this entry as their inlining target. DenyReplace forbids replacing it in the
             * tree.
             */
            @GeneratedBy(ArrayModuleBuiltins.ArrayReconstructorNode.class)
            @DenyReplace
            private static final class ReconstructCachedData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Next older entry, or null at the tail.
                 */
                @Child ReconstructCachedData next_;
                /**
                 * Packed state for the inlined helpers: bits 0 to 8 for the decode call, 9 to 13
                 * for the type check, bit 14 for the raise node.
                 */
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int reconstructCached_state_0_;
                /**
                 * Third-argument value this entry matches. It is set once, before the entry is
                 * published.
                 */
                @CompilerDirectives.CompilationFinal int cachedCode_;
                @CompilerDirectives.CompilationFinal ValueProfile formatProfile_;
                /**
                 * Children backing the inlined decode call. Only that helper reads or writes them,
                 * through the field handles declared above.
                 */
                @InlineSupport.UnsafeAccessedField @Child private Node reconstructCached_callDecode__field1_;
                @InlineSupport.UnsafeAccessedField @Child private Node reconstructCached_callDecode__field2_;
                @InlineSupport.UnsafeAccessedField @Child private Node reconstructCached_callDecode__field3_;
                @InlineSupport.UnsafeAccessedField @Child private Node reconstructCached_callDecode__field4_;
                @InlineSupport.UnsafeAccessedField @Child private CallUnaryMethodNode reconstructCached_callDecode__field5_;
                @InlineSupport.UnsafeAccessedField @Child private CallBinaryMethodNode reconstructCached_callDecode__field6_;
                @InlineSupport.UnsafeAccessedField @Child private CallTernaryMethodNode reconstructCached_callDecode__field7_;
                @InlineSupport.UnsafeAccessedField @Child private CallQuaternaryMethodNode reconstructCached_callDecode__field8_;
                @InlineSupport.UnsafeAccessedField @Child private Node reconstructCached_callDecode__field9_;
                @Child ArrayBuiltins.FromBytesNode fromBytesNode_;
                @Child ArrayBuiltins.FromUnicodeNode fromUnicodeNode_;
                /**
                 * Child backing the inlined type check.
                 */
                @InlineSupport.UnsafeAccessedField @Child private Node reconstructCached_isTypeNode__field1_;
                @Child IsSubtypeNode isSubtypeNode_;
                @Child ArrayBuiltins.ByteSwapNode byteSwapNode_;
                @Child TruffleString.CodePointLengthNode lengthNode_;
                @Child TruffleString.CodePointAtIndexUTF32Node atIndexNode_;
                @Child WarningsModuleBuiltins.WarnNode warnNode_;
                @Child TypeNodes.GetInstanceShape getInstanceShape_;

                ReconstructCachedData(ReconstructCachedData next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the field handles in the enclosing class access to this class's private
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Single generic cache with the same helper set as a per-code entry, but with no code,
             * profile or next link, because it serves every code.
             */
            @GeneratedBy(ArrayModuleBuiltins.ArrayReconstructorNode.class)
            @DenyReplace
            private static final class ReconstructData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Same bit layout as reconstructCached_state_0_, used by the generic entry's
                 * inlined helpers.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int reconstruct_state_0_;
                /**
                 * Children backing the generic entry's inlined decode call, reached only through
                 * the field handles declared above.
                 */
                @InlineSupport.UnsafeAccessedField @Child private Node reconstruct_callDecode__field1_;
                @InlineSupport.UnsafeAccessedField @Child private Node reconstruct_callDecode__field2_;
                @InlineSupport.UnsafeAccessedField @Child private Node reconstruct_callDecode__field3_;
                @InlineSupport.UnsafeAccessedField @Child private Node reconstruct_callDecode__field4_;
                @InlineSupport.UnsafeAccessedField @Child private CallUnaryMethodNode reconstruct_callDecode__field5_;
                @InlineSupport.UnsafeAccessedField @Child private CallBinaryMethodNode reconstruct_callDecode__field6_;
                @InlineSupport.UnsafeAccessedField @Child private CallTernaryMethodNode reconstruct_callDecode__field7_;
                @InlineSupport.UnsafeAccessedField @Child private CallQuaternaryMethodNode reconstruct_callDecode__field8_;
                @InlineSupport.UnsafeAccessedField @Child private Node reconstruct_callDecode__field9_;
                @Child ArrayBuiltins.FromBytesNode fromBytesNode_;
                @Child ArrayBuiltins.FromUnicodeNode fromUnicodeNode_;
                /**
                 * Child backing the generic entry's inlined type check.
                 */
                @InlineSupport.UnsafeAccessedField @Child private Node reconstruct_isTypeNode__field1_;
                @Child IsSubtypeNode isSubtypeNode_;
                @Child ArrayBuiltins.ByteSwapNode byteSwapNode_;
                @Child TruffleString.CodePointLengthNode lengthNode_;
                @Child TruffleString.CodePointAtIndexUTF32Node atIndexNode_;
                @Child WarningsModuleBuiltins.WarnNode warnNode_;
                @Child TypeNodes.GetInstanceShape getInstanceShape_;

                /**
                 * Fields are filled in by executeAndSpecialize before the entry is stored in
                 * reconstruct_cache.
                 */
                ReconstructData() {
                }

                /**
                 * Gives the field handles in the enclosing class access to this class's private
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }
}
