/*
 * Builds the executable nodes behind two StringIO builtins, a close node and an iteration-next
 * node, each reached through a singleton NodeFactory that accepts no creation arguments. The close
 * node sends a PStringIO receiver straight to the static close routine and rejects anything else.
 * The iteration-next node keeps a bit set in state_0_ recording which cases it has seen, plus two
 * child caches built on first need: one for receivers that pass the isStringIO test and one for
 * those that fail it. Each call first tries the guards enabled by state_0_. A miss drops into
 * executeAndSpecialize, which picks the matching case, publishes its cache with a compare-and-set,
 * sets the bit and runs it.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the per-builtin factories. Its nested classes are package-private, so callers reach
 * them through getInstance or the public create methods.
 */
@GeneratedBy(StringIOBuiltins.class)
public final class StringIOBuiltinsFactory {

    /**
     * Factory for the close node. It holds no state, so one shared instance serves all callers.
     */
    @GeneratedBy(StringIOBuiltins.CloseNode.class)
    static final class CloseNodeFactory implements NodeFactory<StringIOBuiltins.CloseNode> {

        /**
         * Private so that CLOSE_NODE_FACTORY_INSTANCE stays the only instance.
         */
        private CloseNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.CloseNode> getNodeClass() {
            return StringIOBuiltins.CloseNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single Node-typed entry: the node is executed with one argument, the receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, matching the empty-argument check in createNode.
            return List.of(List.of());
        }

        @Override
        public StringIOBuiltins.CloseNode createNode(Object... arguments) {
            // Reflective creation path that refuses any non-empty argument array. For example,
            // createNode() returns a fresh node, while createNode(x) throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StringIOBuiltins.CloseNode> getInstance() {
            return CLOSE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a new node that nobody else holds. NeverDefault records that the
         * result is never null, so a caller caching it needs no null handling.
         */
        @NeverDefault
        public static StringIOBuiltins.CloseNode create() {
            return new CloseNodeGen();
        }

        private static final CloseNodeFactory CLOSE_NODE_FACTORY_INSTANCE = new CloseNodeFactory();

        /**
         * The close node keeps no state and no caches, so every execution repeats the type check.
         */
        @GeneratedBy(StringIOBuiltins.CloseNode.class)
        static final class CloseNodeGen extends StringIOBuiltins.CloseNode {

            private CloseNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // Only PStringIO receivers are handled; the actual close work is done by the
                // static close method.
                if (selfValue instanceof PStringIO) {
                    PStringIO selfValue_ = (PStringIO) selfValue;
                    return StringIOBuiltins.CloseNode.close(selfValue_);
                }
                // Invalidates compiled code before throwing, so the failure path is not kept in
                // compiled code. The exception carries this node and the receiver that matched no
                // case.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

        }
    }

    /**
     * Factory for the iteration-next node, with the same no-argument creation rules as the close
     * factory.
     */
    @GeneratedBy(StringIOBuiltins.IternextNode.class)
    static final class IternextNodeFactory implements NodeFactory<StringIOBuiltins.IternextNode> {

        private IternextNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.IternextNode> getNodeClass() {
            return StringIOBuiltins.IternextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StringIOBuiltins.IternextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StringIOBuiltins.IternextNode> getInstance() {
            return ITERNEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StringIOBuiltins.IternextNode create() {
            return new IternextNodeGen();
        }

        private static final IternextNodeFactory ITERNEXT_NODE_FACTORY_INSTANCE = new IternextNodeFactory();

        /**
         * Orders its receiver guards as uninitialized, then closed, then the two cache cases.
         * Together the two cache cases split open, initialized receivers by the isStringIO result.
         */
        @GeneratedBy(StringIOBuiltins.IternextNode.class)
        static final class IternextNodeGen extends StringIOBuiltins.IternextNode {

            /**
             * State field that lives inside the builtin cache object. The two inlined nodes below
             * take their state bits from it, so their state belongs to each cache instance rather
             * than to this node.
             */
            private static final InlineSupport.StateField BUILTIN_ITERNEXT_NODE_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(BuiltinData.lookup_(), "builtin_state_0_");
            /**
             * Exact-class profile for the builtin case. It uses bits 0 to 16 (17 bits) of
             * builtin_state_0_ and two reference fields of the builtin cache.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectExactProfile INLINED_BUILTIN_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectExactProfileNodeGen.inline(
                            InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class,
                                            BUILTIN_ITERNEXT_NODE_BUILTIN_STATE_0_UPDATER.subUpdater(0, 17),
                                            InlineSupport.ReferenceField.create(BuiltinData.lookup_(), "builtin_profile__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(BuiltinData.lookup_(), "builtin_profile__field2_", GetRegisteredClassNode.class)));
            /**
             * Line-ending finder for the builtin case. It takes the next 3 bits, 17 to 19, so it
             * does not overlap the profile's 17, and keeps four cached string nodes in the builtin
             * cache.
             */
            private static final TextIOWrapperNodes.FindLineEndingNode INLINED_BUILTIN_FIND_LINE_ENDING_NODE_ = TextIOWrapperNodesFactory.FindLineEndingNodeGen.inline(
                            InlineSupport.InlineTarget.create(TextIOWrapperNodes.FindLineEndingNode.class,
                                            BUILTIN_ITERNEXT_NODE_BUILTIN_STATE_0_UPDATER.subUpdater(17, 3),
                                            InlineSupport.ReferenceField.create(BuiltinData.lookup_(), "builtin_findLineEndingNode__field1_", TruffleString.CodePointLengthNode.class),
                                            InlineSupport.ReferenceField.create(BuiltinData.lookup_(), "builtin_findLineEndingNode__field2_", TruffleString.IndexOfCodePointNode.class),
                                            InlineSupport.ReferenceField.create(BuiltinData.lookup_(), "builtin_findLineEndingNode__field3_", TruffleString.IndexOfStringNode.class),
                                            InlineSupport.ReferenceField.create(BuiltinData.lookup_(), "builtin_findLineEndingNode__field4_", TruffleString.CodePointAtIndexUTF32Node.class)));
            private static final InlineSupport.StateField SLOWPATH_ITERNEXT_NODE_SLOWPATH_STATE_0_UPDATER = InlineSupport.StateField.create(SlowpathData.lookup_(), "slowpath_state_0_");
            /**
             * The slow-path cache has its own profile instance with the same 17-bit layout, so
             * profile state learned on one path never mixes with the other.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectExactProfile INLINED_SLOWPATH_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectExactProfileNodeGen.inline(
                            InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class,
                                            SLOWPATH_ITERNEXT_NODE_SLOWPATH_STATE_0_UPDATER.subUpdater(0, 17),
                                            InlineSupport.ReferenceField.create(SlowpathData.lookup_(), "slowpath_profile__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(SlowpathData.lookup_(), "slowpath_profile__field2_", GetRegisteredClassNode.class)));
            /**
             * Method-call node for the slow path. It uses 9 state bits, 17 to 25, plus nine child
             * fields that include the unary to quaternary call nodes.
             */
            private static final PyObjectCallMethodObjArgs INLINED_SLOWPATH_CALL_METHOD_READLINE_ = PyObjectCallMethodObjArgsNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                            SLOWPATH_ITERNEXT_NODE_SLOWPATH_STATE_0_UPDATER.subUpdater(17, 9),
                                            InlineSupport.ReferenceField.create(SlowpathData.lookup_(), "slowpath_callMethodReadline__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(SlowpathData.lookup_(), "slowpath_callMethodReadline__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(SlowpathData.lookup_(), "slowpath_callMethodReadline__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(SlowpathData.lookup_(), "slowpath_callMethodReadline__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(SlowpathData.lookup_(), "slowpath_callMethodReadline__field5_", CallUnaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(SlowpathData.lookup_(), "slowpath_callMethodReadline__field6_", CallBinaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(SlowpathData.lookup_(), "slowpath_callMethodReadline__field7_", CallTernaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(SlowpathData.lookup_(), "slowpath_callMethodReadline__field8_", CallQuaternaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(SlowpathData.lookup_(), "slowpath_callMethodReadline__field9_", Node.class)));
            /**
             * A second state int is needed because the first already uses 17 + 9 + 1 = 27 bits.
             * The string cast below needs 7 more, giving 34, which is over the 32 an int holds.
             */
            private static final InlineSupport.StateField SLOWPATH_ITERNEXT_NODE_SLOWPATH_STATE_1_UPDATER = InlineSupport.StateField.create(SlowpathData.lookup_(), "slowpath_state_1_");
            /**
             * String cast for the slow path, using bits 0 to 6 of the second state int and three
             * cached child fields.
             */
            private static final CastToTruffleStringNode INLINED_SLOWPATH_TO_STRING_ = CastToTruffleStringNodeGen.inline(
                            InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                                            SLOWPATH_ITERNEXT_NODE_SLOWPATH_STATE_1_UPDATER.subUpdater(0, 7),
                                            InlineSupport.ReferenceField.create(SlowpathData.lookup_(), "slowpath_toString__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(SlowpathData.lookup_(), "slowpath_toString__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(SlowpathData.lookup_(), "slowpath_toString__field3_", Node.class)));
            /**
             * The raise node takes the one remaining bit, 26, of the first slow-path state int and
             * has no reference fields.
             */
            private static final PRaiseNode INLINED_SLOWPATH_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.class,
                                            SLOWPATH_ITERNEXT_NODE_SLOWPATH_STATE_0_UPDATER.subUpdater(26, 1)));
            /**
             * Handles for atomic access to the two cache fields. executeAndSpecialize reads them
             * with getVolatile and publishes new caches with compareAndSet.
             */
            static final InlineSupport.ReferenceField<BuiltinData> BUILTIN_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtin_cache", BuiltinData.class);
            static final InlineSupport.ReferenceField<SlowpathData> SLOWPATH_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "slowpath_cache", SlowpathData.class);

            // Bits: 1 = init error, 2 = closed error, 4 = builtin, 8 = slowpath.
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Builtin cache, null until the builtin case is first chosen. compareAndSet is only
             * attempted while the value read was null, so once set it is never replaced.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinData builtin_cache;
            /**
             * Slow-path cache, following the same write-once rule as builtin_cache.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private SlowpathData slowpath_cache;

            private IternextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // Reads state_0_ once into a local, so every guard below sees the same value for
                // this call.
                int state_0 = this.state_0_;
                // Zero state means nothing has been specialized yet, so the first call always goes
                // to executeAndSpecialize.
                if (state_0 != 0 && selfValue instanceof PStringIO) {
                    PStringIO selfValue_ = (PStringIO) selfValue;
                    // The error guards come first and run only if their bit was set earlier. With
                    // the bit unset, a failing object falls through, because the cache guards also
                    // require isOK and not isClosed. It then reaches executeAndSpecialize, which
                    // sets the bit.
                    if ((state_0 & 0b1) != 0 && !(selfValue_.isOK())) {
                        Node init_closedNode__ = this;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(selfValue_, init_closedNode__);
                    }
                    if ((state_0 & 0b10) != 0 && selfValue_.isClosed()) {
                        Node init_closedNode__1 = this;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(selfValue_, init_closedNode__1);
                    }
                    if ((state_0 & 0b100) != 0) {
                        BuiltinData s1_ = builtin_cache;
                        // The cache is re-read and null-checked, and the isOK and isClosed checks
                        // are repeated, so the builtin body only runs on an initialized, open
                        // object.
                        if (s1_ != null && selfValue_.isOK() && !selfValue_.isClosed()) {
                            // The profile state lives in s1_, so s1_ is passed as the node that
                            // owns it.
                            if (StringIOBuiltins.IternextNode.isStringIO(s1_, selfValue_, INLINED_BUILTIN_PROFILE_)) {
                                // Builtin path, taken when isStringIO accepts the receiver. It
                                // uses the cached builder-to-string and substring nodes plus the
                                // shared line-ending finder.
                                return StringIOBuiltins.IternextNode.builtin(selfValue_, s1_, INLINED_BUILTIN_PROFILE_, s1_.toStringNode_, INLINED_BUILTIN_FIND_LINE_ENDING_NODE_, s1_.substringNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b1000) != 0) {
                        SlowpathData s2_ = slowpath_cache;
                        if (s2_ != null && selfValue_.isOK() && !selfValue_.isClosed()) {
                            // Mirror case: the slow path is entered when isStringIO rejects the
                            // receiver, with its own profile state held in s2_.
                            if (!StringIOBuiltins.IternextNode.isStringIO(s2_, selfValue_, INLINED_SLOWPATH_PROFILE_)) {
                                return StringIOBuiltins.IternextNode.slowpath(frameValue, selfValue_, s2_, INLINED_SLOWPATH_PROFILE_, INLINED_SLOWPATH_CALL_METHOD_READLINE_, INLINED_SLOWPATH_TO_STRING_, INLINED_SLOWPATH_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Any miss, such as a non-PStringIO receiver or a case not seen before,
                // invalidates compiled code and respecializes. For example, after one call on an
                // open object the state is 0b100. A later call on a closed object fails the
                // builtin guard, so executeAndSpecialize sets 0b10, making 0b110, and returns the
                // closed error.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            /**
             * Picks the first case that applies, in the same order as execute, records it in
             * state_0_ and runs it. The init and closed errors need no cache, so each just sets
             * its bit and returns.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = this.state_0_;
                if (selfValue instanceof PStringIO) {
                    PStringIO selfValue_ = (PStringIO) selfValue;
                    if (!(selfValue_.isOK())) {
                        Node init_closedNode__ = this;
                        state_0 |= 0b1;
                        this.state_0_ = state_0;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(selfValue_, init_closedNode__);
                    }
                    if (selfValue_.isClosed()) {
                        Node closedNode__1 = this;
                        state_0 |= 0b10;
                        this.state_0_ = state_0;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(selfValue_, closedNode__1);
                    }
                    // builtinTarget holds the cache node that owns the profile state. It is kept
                    // apart from s1_ because s1_ is set to null when a guard fails.
                    Node builtinTarget = null;
                    BuiltinData s1_;
                    // The loop repeats only when compareAndSet loses to another thread that
                    // installed a cache first. The next round then reads and checks that cache.
                    while (true) {
                        // count1_ marks that an existing cache was found but rejects this
                        // receiver. With a single cache slot, no second cache is made: an
                        // installed cache whose isStringIO fails gives count1_ = 1 and s1_ = null,
                        // so the builtin case is skipped.
                        int count1_ = 0;
                        s1_ = BUILTIN_CACHE_UPDATER.getVolatile(this);
                        BuiltinData s1_original = s1_;
                        if (s1_ != null) {
                            if (selfValue_.isOK() && !selfValue_.isClosed()) {
                                builtinTarget = s1_;
                                if (!StringIOBuiltins.IternextNode.isStringIO(builtinTarget, selfValue_, INLINED_BUILTIN_PROFILE_)) {
                                    count1_++;
                                    s1_ = null;
                                }
                            } else {
                                count1_++;
                                s1_ = null;
                            }
                        }
                        if (s1_ != null || count1_ >= 1) {
                            break;
                        }
                        // Repeats the receiver guards before allocating. They already hold here,
                        // because the error cases returned earlier.
                        if (!(selfValue_.isOK()) || selfValue_.isClosed()) {
                            s1_ = null;
                            break;
                        }
                        // The new cache is inserted as a child before the guard runs, because
                        // isStringIO keeps its profile state inside it. If the guard fails, the
                        // object is dropped and builtin_cache stays null.
                        s1_ = insert(new BuiltinData());
                        builtinTarget = s1_;
                        if (!StringIOBuiltins.IternextNode.isStringIO(builtinTarget, selfValue_, INLINED_BUILTIN_PROFILE_)) {
                            s1_ = null;
                            break;
                        }
                        // The cached child nodes are created, adopted by the cache and stored
                        // before publication, so a reader of builtin_cache never sees them unset.
                        TruffleStringBuilder.ToStringNode toStringNode__ = s1_.insert(TruffleStringBuilder.ToStringNode.create());
                        Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.toStringNode_ = toStringNode__;
                        TruffleString.SubstringNode substringNode__ = s1_.insert(TruffleString.SubstringNode.create());
                        Objects.requireNonNull(substringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.substringNode_ = substringNode__;
                        // Publishes only if builtin_cache still holds the value read at the top of
                        // this round. If it does not, the loop runs again.
                        if (BUILTIN_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                            state_0 |= 0b100;
                            this.state_0_ = state_0;
                            break;
                        }
                    }
                    // Also sets the bit when an existing cache was reused, since another thread
                    // may have installed it. The field write is skipped when the bit was already
                    // set.
                    if (s1_ != null) {
                        int state_0_previous = state_0;
                        state_0 |= 0b100;
                        if (state_0_previous != state_0) {
                            this.state_0_ = state_0;
                        }
                        return StringIOBuiltins.IternextNode.builtin(selfValue_, builtinTarget, INLINED_BUILTIN_PROFILE_, s1_.toStringNode_, INLINED_BUILTIN_FIND_LINE_ENDING_NODE_, s1_.substringNode_);
                    }
                    // The slow-path search mirrors the builtin one with the guard inverted. The
                    // slow-path cache has no extra child nodes to build.
                    Node slowpathTarget = null;
                    SlowpathData s2_;
                    while (true) {
                        int count2_ = 0;
                        s2_ = SLOWPATH_CACHE_UPDATER.getVolatile(this);
                        SlowpathData s2_original = s2_;
                        if (s2_ != null) {
                            if (selfValue_.isOK() && !selfValue_.isClosed()) {
                                slowpathTarget = s2_;
                                // An existing slow-path cache rejects receivers that isStringIO
                                // accepts; count2_ then stops the search without creating another
                                // cache.
                                if (StringIOBuiltins.IternextNode.isStringIO(slowpathTarget, selfValue_, INLINED_SLOWPATH_PROFILE_)) {
                                    count2_++;
                                    s2_ = null;
                                }
                            } else {
                                count2_++;
                                s2_ = null;
                            }
                        }
                        if (s2_ != null || count2_ >= 1) {
                            break;
                        }
                        if (!(selfValue_.isOK()) || selfValue_.isClosed()) {
                            s2_ = null;
                            break;
                        }
                        // Allocated and inserted before the guard for the same reason as the
                        // builtin cache: the profile state lives inside it.
                        s2_ = insert(new SlowpathData());
                        slowpathTarget = s2_;
                        if (StringIOBuiltins.IternextNode.isStringIO(slowpathTarget, selfValue_, INLINED_SLOWPATH_PROFILE_)) {
                            s2_ = null;
                            break;
                        }
                        // Same publication rule as the builtin cache, setting 0b1000 when
                        // compareAndSet succeeds.
                        if (SLOWPATH_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                            state_0 |= 0b1000;
                            this.state_0_ = state_0;
                            break;
                        }
                    }
                    if (s2_ != null) {
                        int state_0_previous = state_0;
                        state_0 |= 0b1000;
                        if (state_0_previous != state_0) {
                            this.state_0_ = state_0;
                        }
                        // The frame is passed to the slow path but not to the builtin case.
                        return StringIOBuiltins.IternextNode.slowpath(frameValue, selfValue_, slowpathTarget, INLINED_SLOWPATH_PROFILE_, INLINED_SLOWPATH_CALL_METHOD_READLINE_, INLINED_SLOWPATH_TO_STRING_, INLINED_SLOWPATH_RAISE_NODE_);
                    }
                }
                // Reached for a receiver that is not a PStringIO, or when neither case accepted
                // it. state_0_ is not changed on this path, so the next call respecializes again.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

        }
    }
}
