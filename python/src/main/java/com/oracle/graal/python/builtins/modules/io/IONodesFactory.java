/*
 * Dispatches four IO helper operations by the runtime type or value of their arguments: turning a
 * mode argument into an IOMode, turning an open() name argument into a file descriptor or path,
 * choosing a random-access, writer or reader buffered wrapper from an IOMode, and turning an
 * object into a TruffleString. Every node keeps an int bit set of the cases it has already seen.
 * execute tests only those cases and calls the matching static case method of the abstract node.
 * On a miss it leaves compiled code and calls executeAndSpecialize, which creates any cached child
 * nodes, publishes them, sets the case bit and calls the same case method. The inline variants
 * keep that bit set and their cached nodes in fields of the caller's node, reached through
 * StateField and ReferenceField handles, instead of in fields of their own.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins;
import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins.WarnNode;
import com.oracle.graal.python.builtins.modules.io.BufferedRandomBuiltins.BufferedRandomInit;
import com.oracle.graal.python.builtins.modules.io.BufferedRandomBuiltinsFactory.BufferedRandomInitNodeGen;
import com.oracle.graal.python.builtins.modules.io.BufferedReaderBuiltins.BufferedReaderInit;
import com.oracle.graal.python.builtins.modules.io.BufferedReaderBuiltinsFactory.BufferedReaderInitNodeGen;
import com.oracle.graal.python.builtins.modules.io.BufferedWriterBuiltins.BufferedWriterInit;
import com.oracle.graal.python.builtins.modules.io.BufferedWriterBuiltinsFactory.BufferedWriterInitNodeGen;
import com.oracle.graal.python.builtins.modules.io.IONodes.CastOpenNameNode;
import com.oracle.graal.python.builtins.modules.io.IONodes.CreateBufferedIONode;
import com.oracle.graal.python.builtins.modules.io.IONodes.CreateIOModeNode;
import com.oracle.graal.python.builtins.modules.io.IONodes.IOMode;
import com.oracle.graal.python.builtins.modules.io.IONodes.ToTruffleStringNode;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodesFactory;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.IsNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CreateCodePointIteratorNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleStringIterator;
import com.oracle.truffle.api.strings.TruffleStringIterator.NextNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder of one node class per IONodes node; each nested class either extends its abstract node or
 * builds an inlined instance of it, and always forwards the real work to that node's static case
 * methods.
 */
@GeneratedBy(IONodes.class)
public final class IONodesFactory {

    /**
     * Mode node with three cases tried in a fixed order: PNone goes to none, an IOMode goes to
     * done, and any other value goes to generic, which needs a string cast, code point iteration,
     * three branch profiles, a warning node and a raise node. Bit 0b1 marks none, 0b10 marks done
     * and 0b100 marks generic in state_0_.
     */
    @GeneratedBy(IONodes.CreateIOModeNode.class)
    public static final class CreateIOModeNodeGen extends CreateIOModeNode {

        /**
         * Handle on FallbackData.fallback_state_0_, the one int that holds the state of every
         * inlined helper of the generic case; the helpers below take disjoint bit ranges of it: 0
         * to 6, then 7, 8, 9 and 10, so 11 bits in all.
         */
        private static final InlineSupport.StateField FALLBACK_CREATE_IO_MODE_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        /**
         * One static cast node shared by every instance of this class; its 7 state bits (0 to 6)
         * and its three child references live in whichever FallbackData is passed as
         * inliningTarget, so each node instance still keeps separate state.
         */
        private static final CastToTruffleStringNode INLINED_FALLBACK_TO_STRING_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, FALLBACK_CREATE_IO_MODE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_toString__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_toString__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_toString__field3_", Node.class)));
        /**
         * Each error profile owns its own single bit (7, 8 and 9), so entering one error branch
         * for the first time does not mark the other two as entered.
         */
        private static final InlinedBranchProfile INLINED_FALLBACK_ERR_PROFILE1_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, FALLBACK_CREATE_IO_MODE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(7, 1)));
        private static final InlinedBranchProfile INLINED_FALLBACK_ERR_PROFILE2_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, FALLBACK_CREATE_IO_MODE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(8, 1)));
        private static final InlinedBranchProfile INLINED_FALLBACK_ERR_PROFILE3_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, FALLBACK_CREATE_IO_MODE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(9, 1)));
        /**
         * The raise node uses bit 10, the last bit taken from fallback_state_0_; a new inlined
         * helper would need bits from 11 up.
         */
        private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FALLBACK_CREATE_IO_MODE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(10, 1)));

        /**
         * Case bits of this node; CompilationFinal means compiled code treats the value as a
         * constant, which is why any change to it is preceded by
         * transferToInterpreterAndInvalidate.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Stays null until the generic case is first taken; afterwards it holds the cached
         * children of that case and serves as the inlining target for the static helpers.
         */
        @Child private FallbackData fallback_cache;

        /**
         * Private so that instances are only made through create; warnUniversal is handed to the
         * abstract node unchanged.
         */
        private CreateIOModeNodeGen(boolean warnUniversal) {
            super(warnUniversal);
        }

        /**
         * Keeps generic from taking a value that a typed case should own but has not yet claimed.
         * With only the generic bit set (state 0b100), a PNone makes this return false, so execute
         * falls through and executeAndSpecialize adds the none bit. Once a typed bit is set,
         * execute already handled that type before reaching generic, so the instanceof test is
         * skipped.
         */
        private boolean fallbackGuard_(int state_0, Object arg0Value) {
            if ((state_0 & 0b1) == 0 /* is-not none(PNone) */ && arg0Value instanceof PNone) {
                return false;
            }
            if ((state_0 & 0b10) == 0 /* is-not done(IOMode) */ && arg0Value instanceof IOMode) {
                return false;
            }
            return true;
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public IOMode execute(VirtualFrame frameValue, Object arg0Value) {
            // State is read once into a local so every test below sees the same value even if
            // another thread is specializing.
            int state_0 = state_0_;
            // A zero state means no case has run yet, so all tests are skipped and the call goes
            // straight to specializing.
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active none(PNone) */ && arg0Value instanceof PNone) {
                    PNone arg0Value_ = (PNone) arg0Value;
                    return CreateIOModeNode.none(arg0Value_);
                }
                if ((state_0 & 0b10) != 0 /* is-active done(IOMode) */ && arg0Value instanceof IOMode) {
                    IOMode arg0Value_ = (IOMode) arg0Value;
                    return CreateIOModeNode.done(arg0Value_);
                }
                if ((state_0 & 0b100) != 0 /* is-active generic(Object) */) {
                    // The cache is read into a local before use; a null value makes the call fall
                    // through to specializing instead of reading children that are not there.
                    FallbackData s2_ = fallback_cache;
                    if (s2_ != null) {
                        Node inliningTarget__ = s2_;
                        if (fallbackGuard_(state_0, arg0Value)) {
                            return generic(frameValue, arg0Value, inliningTarget__, INLINED_FALLBACK_TO_STRING_, s2_.createCodePointIteratorNode_, s2_.nextNode_, INLINED_FALLBACK_ERR_PROFILE1_, INLINED_FALLBACK_ERR_PROFILE2_, INLINED_FALLBACK_ERR_PROFILE3_, s2_.warnNode_, INLINED_FALLBACK_RAISE_NODE_);
                        }
                    }
                }
            }
            // Reached when no active case accepts the value; compiled code that assumed the
            // current state is dropped, because the state is about to change.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Tests the same order as execute (PNone, IOMode, anything else) and ORs the chosen case's
         * bit into the state before calling it, so the next call with that type succeeds in
         * execute. Earlier bits are kept, so several cases can be active at once.
         */
        private IOMode executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                state_0 = state_0 | 0b1 /* add-active none(PNone) */;
                state_0_ = state_0;
                return CreateIOModeNode.none(arg0Value_);
            }
            if (arg0Value instanceof IOMode) {
                IOMode arg0Value_ = (IOMode) arg0Value;
                state_0 = state_0 | 0b10 /* add-active done(IOMode) */;
                state_0_ = state_0;
                return CreateIOModeNode.done(arg0Value_);
            } else {
                Node inliningTarget__ = null;
                // The data node is inserted so it becomes a child of this node, and its own
                // children are inserted through it, so their parent is the data node and not this
                // one.
                FallbackData s2_ = insert(new FallbackData());
                inliningTarget__ = s2_;
                CreateCodePointIteratorNode createCodePointIteratorNode__ = (CreateCodePointIteratorNode) s2_.insert(TruffleString.CreateCodePointIteratorNode.create());
                // A null result from a cache initializer is treated as a broken rule and fails
                // here with this message instead of failing later inside the case method.
                Objects.requireNonNull(createCodePointIteratorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                s2_.createCodePointIteratorNode_ = createCodePointIteratorNode__;
                NextNode nextNode__ = (NextNode) s2_.insert(TruffleStringIterator.NextNode.create());
                Objects.requireNonNull(nextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                s2_.nextNode_ = nextNode__;
                WarnNode warnNode__ = (WarnNode) s2_.insert(WarnNode.create());
                Objects.requireNonNull(warnNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                s2_.warnNode_ = warnNode__;
                // Makes every write into s2_ visible before the cache reference is published, so
                // another thread that reads fallback_cache never sees a data node with children
                // still unset.
                VarHandle.storeStoreFence();
                // The cache is stored before the generic bit is set, so a reader that sees the bit
                // will also find the cache.
                fallback_cache = s2_;
                state_0 = state_0 | 0b100 /* add-active generic(Object) */;
                state_0_ = state_0;
                // The first generic call passes the freshly created locals; later calls in execute
                // read the same nodes back out of fallback_cache.
                return generic(frameValue, arg0Value, inliningTarget__, INLINED_FALLBACK_TO_STRING_, createCodePointIteratorNode__, nextNode__, INLINED_FALLBACK_ERR_PROFILE1_, INLINED_FALLBACK_ERR_PROFILE2_, INLINED_FALLBACK_ERR_PROFILE3_, warnNode__, INLINED_FALLBACK_RAISE_NODE_);
            }
        }

        /**
         * Only public way to build this node; NeverDefault promises a non-null result to callers
         * that cache it.
         */
        @NeverDefault
        public static CreateIOModeNode create(boolean warnUniversal) {
            return new CreateIOModeNodeGen(warnUniversal);
        }

        /**
         * Per-instance storage for the generic case: its state int, the three reference fields of
         * the inlined cast node and three ordinary cached children. DenyReplace forbids replacing
         * it in the tree. Its field names must match the strings passed to StateField.create and
         * ReferenceField.create above.
         */
        @GeneratedBy(CreateIOModeNode.class)
        @DenyReplace
        private static final class FallbackData extends Node implements SpecializationDataNode {

            /**
             * Bits 0 to 10 are split among the inlined cast, three profiles and raise node as laid
             * out in the static handles.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
            /**
             * These three fields are written and read only through the reference handles given to
             * the inlined cast node, in the order field1, field2, field3.
             */
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node fallback_toString__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_toString__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_toString__field3_;
            /**
             * Cached children of generic, set once in executeAndSpecialize and read back by
             * execute.
             */
            @Child TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode_;
            @Child TruffleStringIterator.NextNode nextNode_;
            @Child WarningsModuleBuiltins.WarnNode warnNode_;

            FallbackData() {
            }

            /**
             * Gives the static handles a Lookup with private access, which they need to reach
             * these private fields by name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Name node with six cases, bits 0b1 to 0b100000 in order: fast(int) for a non-negative int,
     * bool for a boolean (with a warning node), fast(long) for a long from 0 to Integer.MAX_VALUE,
     * generic for values that are neither boolean nor integer by PGuards, err(int) for a negative
     * int and err(long) for a negative long.
     */
    @GeneratedBy(IONodes.CastOpenNameNode.class)
    public static final class CastOpenNameNodeGen extends CastOpenNameNode {

        /**
         * Handle on GenericData.generic_state_0_; the index check takes bits 0 to 6, the size
         * conversion bits 7 to 11 and the raise node bit 12, 13 bits in all.
         */
        private static final InlineSupport.StateField GENERIC_CAST_OPEN_NAME_NODE_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(), "generic_state_0_");
        private static final PyIndexCheckNode INLINED_GENERIC_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, GENERIC_CAST_OPEN_NAME_NODE_GENERIC_STATE_0_UPDATER.subUpdater(0, 7),
                        InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_indexCheckNode__field1_", Node.class)));
        private static final PyNumberAsSizeNode INLINED_GENERIC_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, GENERIC_CAST_OPEN_NAME_NODE_GENERIC_STATE_0_UPDATER.subUpdater(7, 5),
                        InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_asSizeNode__field1_", Node.class)));
        private static final PRaiseNode INLINED_GENERIC_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, GENERIC_CAST_OPEN_NAME_NODE_GENERIC_STATE_0_UPDATER.subUpdater(12, 1)));

        /**
         * Case bits as listed on the class; fast(int) and fast(long) have separate bits, so seeing
         * only ints never activates the long test.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Created and published the first time a boolean arrives; execute uses it only when it is
         * already non-null.
         */
        @Child private WarnNode bool_warnNode_;
        @Child private GenericData generic_cache;

        private CastOpenNameNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                // Example: Integer 3 with bit 0b1 set takes fast(3); Integer -1 fails the
                // non-negative guard and goes on to the later tests.
                if ((state_0 & 0b1) != 0 /* is-active fast(int) */ && arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    if (arg0Value_ >= 0) {
                        return CastOpenNameNode.fast(arg0Value_);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active bool(boolean) */ && arg0Value instanceof Boolean) {
                    boolean arg0Value_ = (boolean) arg0Value;
                    WarnNode warnNode__ = bool_warnNode_;
                    if (warnNode__ != null) {
                        return CastOpenNameNode.bool(frameValue, arg0Value_, warnNode__);
                    }
                }
                // Example: 5L fits and takes fast; 2147483648L is one above Integer.MAX_VALUE and
                // is rejected here, so fast only receives longs that fit an int.
                if ((state_0 & 0b100) != 0 /* is-active fast(long) */ && arg0Value instanceof Long) {
                    long arg0Value_ = (long) arg0Value;
                    if (arg0Value_ >= 0L && arg0Value_ <= Integer.MAX_VALUE) {
                        return CastOpenNameNode.fast(arg0Value_);
                    }
                }
                if ((state_0 & 0b1000) != 0 /* is-active generic(Object) */) {
                    GenericData s3_ = generic_cache;
                    if (s3_ != null) {
                        // Generic's guard is checked again here because its bit can be active
                        // while a boolean or integer arrives; such values must fall through to
                        // their own cases.
                        if ((!PGuards.isBoolean(arg0Value)) && (!PGuards.isInteger(arg0Value))) {
                            Node inliningTarget__ = s3_;
                            return CastOpenNameNode.generic(frameValue, arg0Value, inliningTarget__, s3_.fspath_, INLINED_GENERIC_INDEX_CHECK_NODE_, INLINED_GENERIC_AS_SIZE_NODE_, INLINED_GENERIC_RAISE_NODE_);
                        }
                    }
                }
                // The err cases come after generic, so a negative number only reaches err when the
                // generic guard rejects it; err keeps no cached data and uses this node as the
                // inlining target.
                if ((state_0 & 0b10000) != 0 /* is-active err(int) */ && arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    if (arg0Value_ < 0) {
                        Node inliningTarget__1 = this;
                        return CastOpenNameNode.err(arg0Value_, inliningTarget__1);
                    }
                }
                if ((state_0 & 0b100000) != 0 /* is-active err(long) */ && arg0Value instanceof Long) {
                    long arg0Value_ = (long) arg0Value;
                    if (arg0Value_ < 0L) {
                        Node inliningTarget__2 = this;
                        return CastOpenNameNode.err(arg0Value_, inliningTarget__2);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Tries the cases in the same order as execute: int at least 0, boolean, long in int
         * range, generic, negative int, negative long. The first match gets its bit set and is
         * called; if none match, an UnsupportedSpecializationException is thrown. A non-negative
         * long above Integer.MAX_VALUE is handled only if the generic guard accepts it.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg0Value_ >= 0) {
                    state_0 = state_0 | 0b1 /* add-active fast(int) */;
                    state_0_ = state_0;
                    return CastOpenNameNode.fast(arg0Value_);
                }
            }
            if (arg0Value instanceof Boolean) {
                boolean arg0Value_ = (boolean) arg0Value;
                // The warning node is created, checked, fenced and stored before the bool bit is
                // set, in the same publish order used by every cache in this file.
                WarnNode warnNode__ = (WarnNode) insert(WarnNode.create());
                Objects.requireNonNull(warnNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                bool_warnNode_ = warnNode__;
                state_0 = state_0 | 0b10 /* add-active bool(boolean) */;
                state_0_ = state_0;
                return CastOpenNameNode.bool(frameValue, arg0Value_, warnNode__);
            }
            if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                if (arg0Value_ >= 0L && arg0Value_ <= Integer.MAX_VALUE) {
                    state_0 = state_0 | 0b100 /* add-active fast(long) */;
                    state_0_ = state_0;
                    return CastOpenNameNode.fast(arg0Value_);
                }
            }
            Node inliningTarget__ = null;
            if ((!PGuards.isBoolean(arg0Value)) && (!PGuards.isInteger(arg0Value))) {
                // GenericData is inserted as a child and the path decoder is inserted under it;
                // the inlined index check, size and raise nodes then keep their state inside this
                // same GenericData.
                GenericData s3_ = insert(new GenericData());
                inliningTarget__ = s3_;
                BytesNodes.DecodeUTF8FSPathNode fspath__ = (BytesNodes.DecodeUTF8FSPathNode) s3_.insert(BytesNodesFactory.DecodeUTF8FSPathNodeGen.create());
                Objects.requireNonNull(fspath__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache " + "initializer never returns the default value.");
                s3_.fspath_ = fspath__;
                // Makes the write to s3_.fspath_ visible before generic_cache is published, so a
                // reader that sees the cache finds its decoder set.
                VarHandle.storeStoreFence();
                generic_cache = s3_;
                state_0 = state_0 | 0b1000 /* add-active generic(Object) */;
                state_0_ = state_0;
                return CastOpenNameNode.generic(frameValue, arg0Value, inliningTarget__, fspath__, INLINED_GENERIC_INDEX_CHECK_NODE_, INLINED_GENERIC_AS_SIZE_NODE_, INLINED_GENERIC_RAISE_NODE_);
            }
            Node inliningTarget__1 = null;
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg0Value_ < 0) {
                    // The node itself is the inlining target for err, because err has no data node
                    // of its own.
                    inliningTarget__1 = this;
                    state_0 = state_0 | 0b10000 /* add-active err(int) */;
                    state_0_ = state_0;
                    return CastOpenNameNode.err(arg0Value_, inliningTarget__1);
                }
            }
            Node inliningTarget__2 = null;
            if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                if (arg0Value_ < 0L) {
                    inliningTarget__2 = this;
                    state_0 = state_0 | 0b100000 /* add-active err(long) */;
                    state_0_ = state_0;
                    return CastOpenNameNode.err(arg0Value_, inliningTarget__2);
                }
            }
            // Only reached when every guard fails; the exception carries this node and the
            // argument so the caller can report the unmatched value.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
        }

        /**
         * Only public way to build this node; it takes no arguments because all its data is
         * created lazily per case.
         */
        @NeverDefault
        public static CastOpenNameNode create() {
            return new CastOpenNameNodeGen();
        }

        /**
         * Per-instance storage for the generic case: the state int shared by the three inlined
         * helpers, the cached path decoder and two reference fields used by the index check and
         * size conversion.
         */
        @GeneratedBy(CastOpenNameNode.class)
        @DenyReplace
        private static final class GenericData extends Node implements SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_0_;
            @Child BytesNodes.DecodeUTF8FSPathNode fspath_;
            @Child @InlineSupport.UnsafeAccessedField private Node generic_indexCheckNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node generic_asSizeNode__field1_;

            GenericData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Exists only in inlined form: every call passes the caller's node as arg0Value, and all state
     * and cached data are read from and written to that node. It picks one of three cases from the
     * IOMode, each with its own data node and its own static inlined init node: createRandom with
     * BufferedRandomInit, createWriter with BufferedWriterInit, and createWriter with
     * BufferedReaderInit, stored under createWriter1 names.
     */
    @GeneratedBy(IONodes.CreateBufferedIONode.class)
    public static final class CreateBufferedIONodeGen {

        /**
         * BufferedRandomInit needs more state than one int holds, so it gets three state ints of
         * CreateRandomData: bits 0 to 24 of the first, 0 to 26 of the second and 0 to 11 of the
         * third, 25 + 27 + 12 = 64 bits, plus 44 reference fields, field3 through field46.
         */
        private static final InlineSupport.StateField CREATE_RANDOM_CREATE_BUFFERED_IO_NODE_CREATE_RANDOM_STATE_0_UPDATER = InlineSupport.StateField.create(CreateRandomData.lookup_(), "createRandom_state_0_");
        private static final InlineSupport.StateField CREATE_RANDOM_CREATE_BUFFERED_IO_NODE_CREATE_RANDOM_STATE_1_UPDATER = InlineSupport.StateField.create(CreateRandomData.lookup_(), "createRandom_state_1_");
        private static final InlineSupport.StateField CREATE_RANDOM_CREATE_BUFFERED_IO_NODE_CREATE_RANDOM_STATE_2_UPDATER = InlineSupport.StateField.create(CreateRandomData.lookup_(), "createRandom_state_2_");
        /**
         * The order of the reference fields passed here is the order the inlined init node reads
         * them back in; the field types listed must match the declared types in CreateRandomData.
         */
        private static final BufferedRandomInit INLINED_CREATE_RANDOM_INIT_BUFFERED_ = BufferedRandomInitNodeGen.inline(InlineSupport.InlineTarget.create(BufferedRandomInit.class,
                        CREATE_RANDOM_CREATE_BUFFERED_IO_NODE_CREATE_RANDOM_STATE_0_UPDATER.subUpdater(0, 25), CREATE_RANDOM_CREATE_BUFFERED_IO_NODE_CREATE_RANDOM_STATE_1_UPDATER.subUpdater(0, 27), CREATE_RANDOM_CREATE_BUFFERED_IO_NODE_CREATE_RANDOM_STATE_2_UPDATER.subUpdater(0, 12),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field3_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field4_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field5_", Node.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field6_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field7_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field8_", CallBinaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field9_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field10_", CallQuaternaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field11_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field12_", IsNode.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field13_", Node.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field14_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field15_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field16_", Node.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field17_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field18_", CallBinaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field19_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field20_", CallQuaternaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field21_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field22_", IsNode.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field23_", Node.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field24_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field25_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field26_", Node.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field27_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field28_", CallBinaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field29_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field30_", CallQuaternaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field31_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field32_", IsNode.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field33_", Node.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field34_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field35_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field36_", Node.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field37_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field38_", CallBinaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field39_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field40_", CallQuaternaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field41_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field42_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field43_", Object.class),
                        InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field44_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field45_", Node.class), InlineSupport.ReferenceField.create(CreateRandomData.lookup_(), "createRandom_initBuffered__field46_",
                                        GetRegisteredClassNode.class)));

        /**
         * Writer init state spans two ints of CreateWriter0Data: bits 0 to 29 of the first and 0
         * to 11 of the second, 30 + 12 = 42 bits, plus 24 reference fields, field2 through
         * field25.
         */
        private static final InlineSupport.StateField CREATE_WRITER0_CREATE_BUFFERED_IO_NODE_CREATE_WRITER0_STATE_0_UPDATER = InlineSupport.StateField.create(CreateWriter0Data.lookup_(), "createWriter0_state_0_");
        private static final InlineSupport.StateField CREATE_WRITER0_CREATE_BUFFERED_IO_NODE_CREATE_WRITER0_STATE_1_UPDATER = InlineSupport.StateField.create(CreateWriter0Data.lookup_(), "createWriter0_state_1_");
        private static final BufferedWriterInit INLINED_CREATE_WRITER0_INIT_BUFFERED_ = BufferedWriterInitNodeGen.inline(InlineSupport.InlineTarget.create(BufferedWriterInit.class,
                        CREATE_WRITER0_CREATE_BUFFERED_IO_NODE_CREATE_WRITER0_STATE_0_UPDATER.subUpdater(0, 30), CREATE_WRITER0_CREATE_BUFFERED_IO_NODE_CREATE_WRITER0_STATE_1_UPDATER.subUpdater(0, 12),
                        InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field2_", Node.class), InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field3_", Node.class), InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field4_", Node.class),
                        InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field5_", Node.class), InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field6_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field7_", CallBinaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field8_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field9_", CallQuaternaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field10_", Node.class), InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field11_", IsNode.class), InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field12_", Node.class),
                        InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field13_", Node.class), InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field14_", Node.class), InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field15_", Node.class),
                        InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field16_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field17_", CallBinaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field18_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field19_", CallQuaternaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field20_", Node.class), InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field21_", Node.class), InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field22_", Object.class),
                        InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field23_", Node.class), InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field24_", Node.class), InlineSupport.ReferenceField.create(CreateWriter0Data.lookup_(), "createWriter0_initBuffered__field25_",
                                        GetRegisteredClassNode.class)));

        private static final InlineSupport.StateField CREATE_WRITER1_CREATE_BUFFERED_IO_NODE_CREATE_WRITER1_STATE_0_UPDATER = InlineSupport.StateField.create(CreateWriter1Data.lookup_(), "createWriter1_state_0_");
        private static final InlineSupport.StateField CREATE_WRITER1_CREATE_BUFFERED_IO_NODE_CREATE_WRITER1_STATE_1_UPDATER = InlineSupport.StateField.create(CreateWriter1Data.lookup_(), "createWriter1_state_1_");
        /**
         * Same state split and reference layout as the writer case, but built over
         * CreateWriter1Data fields and handed to a BufferedReaderInit node.
         */
        private static final BufferedReaderInit INLINED_CREATE_WRITER1_INIT_BUFFERED_ = BufferedReaderInitNodeGen.inline(InlineSupport.InlineTarget.create(BufferedReaderInit.class,
                        CREATE_WRITER1_CREATE_BUFFERED_IO_NODE_CREATE_WRITER1_STATE_0_UPDATER.subUpdater(0, 30), CREATE_WRITER1_CREATE_BUFFERED_IO_NODE_CREATE_WRITER1_STATE_1_UPDATER.subUpdater(0, 12),
                        InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field2_", Node.class), InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field3_", Node.class), InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field4_", Node.class),
                        InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field5_", Node.class), InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field6_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field7_", CallBinaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field8_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field9_", CallQuaternaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field10_", Node.class), InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field11_", IsNode.class), InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field12_", Node.class),
                        InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field13_", Node.class), InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field14_", Node.class), InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field15_", Node.class),
                        InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field16_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field17_", CallBinaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field18_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field19_", CallQuaternaryMethodNode.class),
                        InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field20_", Node.class), InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field21_", Node.class), InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field22_", Object.class),
                        InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field23_", Node.class), InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field24_", Node.class), InlineSupport.ReferenceField.create(CreateWriter1Data.lookup_(), "createWriter1_initBuffered__field25_",
                                        GetRegisteredClassNode.class)));

        /**
         * A caller that inlines this node must supply 3 state bits (one per case) and three Node
         * reference fields, which hold the random, writer and reader data nodes in that order.
         */
        @NeverDefault
        public static CreateBufferedIONode inline(@RequiredFields({@RequiredField(bits = 3, value = InlineSupport.StateField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Adds no state of its own; every field is a handle into the caller's node, which is why
         * each method receives that node as arg0Value. UnadoptableNode keeps this object out of
         * the node tree.
         */
        @GeneratedBy(CreateBufferedIONode.class)
        @DenyReplace
        private static final class Inlined extends CreateBufferedIONode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CreateRandomData> createRandom_cache;
            private final InlineSupport.ReferenceField<CreateWriter0Data> createWriter0_cache;
            private final InlineSupport.ReferenceField<CreateWriter1Data> createWriter1_cache;

            /**
             * Index 0 is the state and indices 1 to 3 are the three data references, matching the
             * order of the RequiredFields on inline; a mismatch would read one case's data as
             * another's.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CreateBufferedIONode.class);
                this.state_0_ = target.getState(0, 3);
                this.createRandom_cache = target.getReference(1, CreateRandomData.class);
                this.createWriter0_cache = target.getReference(2, CreateWriter0Data.class);
                this.createWriter1_cache = target.getReference(3, CreateWriter1Data.class);
            }

            @Override
            public PBuffered execute(VirtualFrame frameValue, Node arg0Value, PFileIO arg1Value, int arg2Value, IOMode arg3Value) {
                // The guards make the three cases exclusive: random wins first, writer needs not
                // random and writing, reader needs not random, not writing and reading. Example: a
                // mode that is both writing and reading but not random takes the writer case.
                int state_0 = state_0_.get(arg0Value);
                if (state_0 != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active createRandom(BufferedRandomInit) */) {
                        CreateRandomData s0_ = (CreateRandomData) createRandom_cache.get(arg0Value);
                        if (s0_ != null && isRandom(arg3Value)) {
                            // The language is looked up from the data node on each call and handed
                            // to the case method along with the shared inlined init node.
                            PythonLanguage language__ = PythonLanguage.get(s0_);
                            return CreateBufferedIONode.createRandom(frameValue, s0_, arg1Value, arg2Value, arg3Value, CreateBufferedIONodeGen.INLINED_CREATE_RANDOM_INIT_BUFFERED_, language__);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active createWriter(BufferedWriterInit) */) {
                        CreateWriter0Data s1_ = (CreateWriter0Data) createWriter0_cache.get(arg0Value);
                        if (s1_ != null && !isRandom(arg3Value) && isWriting(arg3Value)) {
                            PythonLanguage language__1 = PythonLanguage.get(s1_);
                            return CreateBufferedIONode.createWriter(frameValue, s1_, arg1Value, arg2Value, arg3Value, CreateBufferedIONodeGen.INLINED_CREATE_WRITER0_INIT_BUFFERED_, language__1);
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active createWriter(BufferedReaderInit) */) {
                        CreateWriter1Data s2_ = (CreateWriter1Data) createWriter1_cache.get(arg0Value);
                        if (s2_ != null && !isRandom(arg3Value) && !isWriting(arg3Value) && isReading(arg3Value)) {
                            PythonLanguage language__2 = PythonLanguage.get(s2_);
                            return CreateBufferedIONode.createWriter(frameValue, s2_, arg1Value, arg2Value, arg3Value, CreateBufferedIONodeGen.INLINED_CREATE_WRITER1_INIT_BUFFERED_, language__2);
                        }
                    }
                }
                // None of the active cases matched this mode, so compiled code is dropped before a
                // new case is added.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Data nodes are inserted under arg0Value, the caller's node, not under this
             * unadoptable object. Each case fences, stores its data reference and only then sets
             * its bit, so a reader that sees the bit finds the data.
             */
            private PBuffered executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, PFileIO arg1Value, int arg2Value, IOMode arg3Value) {
                int state_0 = state_0_.get(arg0Value);
                PythonLanguage language__ = null;
                if (isRandom(arg3Value)) {
                    CreateRandomData s0_ = (CreateRandomData) arg0Value.insert(new CreateRandomData());
                    language__ = PythonLanguage.get(s0_);
                    VarHandle.storeStoreFence();
                    createRandom_cache.set(arg0Value, s0_);
                    state_0 = state_0 | 0b1 /* add-active createRandom(BufferedRandomInit) */;
                    state_0_.set(arg0Value, state_0);
                    return CreateBufferedIONode.createRandom(frameValue, s0_, arg1Value, arg2Value, arg3Value, CreateBufferedIONodeGen.INLINED_CREATE_RANDOM_INIT_BUFFERED_, language__);
                }
                PythonLanguage language__1 = null;
                if (!isRandom(arg3Value) && isWriting(arg3Value)) {
                    CreateWriter0Data s1_ = (CreateWriter0Data) arg0Value.insert(new CreateWriter0Data());
                    language__1 = PythonLanguage.get(s1_);
                    VarHandle.storeStoreFence();
                    createWriter0_cache.set(arg0Value, s1_);
                    state_0 = state_0 | 0b10 /* add-active createWriter(BufferedWriterInit) */;
                    state_0_.set(arg0Value, state_0);
                    return CreateBufferedIONode.createWriter(frameValue, s1_, arg1Value, arg2Value, arg3Value, CreateBufferedIONodeGen.INLINED_CREATE_WRITER0_INIT_BUFFERED_, language__1);
                }
                PythonLanguage language__2 = null;
                if (!isRandom(arg3Value) && !isWriting(arg3Value) && isReading(arg3Value)) {
                    CreateWriter1Data s2_ = (CreateWriter1Data) arg0Value.insert(new CreateWriter1Data());
                    language__2 = PythonLanguage.get(s2_);
                    VarHandle.storeStoreFence();
                    createWriter1_cache.set(arg0Value, s2_);
                    state_0 = state_0 | 0b100 /* add-active createWriter(BufferedReaderInit) */;
                    state_0_.set(arg0Value, state_0);
                    return CreateBufferedIONode.createWriter(frameValue, s2_, arg1Value, arg2Value, arg3Value, CreateBufferedIONodeGen.INLINED_CREATE_WRITER1_INIT_BUFFERED_, language__2);
                }
                // Reached for a mode that is none of random, writing or reading; all four
                // arguments are attached to the exception.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value});
            }
        }

        /**
         * Holds the 64 state bits and 44 reference fields of the inlined BufferedRandomInit for
         * one caller; the names must stay equal to the strings in the static handles, which find
         * the fields by name through lookup_.
         */
        @GeneratedBy(CreateBufferedIONode.class)
        @DenyReplace
        private static final class CreateRandomData extends Node implements SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int createRandom_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int createRandom_state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int createRandom_state_2_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field6_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode createRandom_initBuffered__field7_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode createRandom_initBuffered__field8_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode createRandom_initBuffered__field9_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode createRandom_initBuffered__field10_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field11_;
            @Child @InlineSupport.UnsafeAccessedField private IsNode createRandom_initBuffered__field12_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field13_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field14_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field15_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field16_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode createRandom_initBuffered__field17_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode createRandom_initBuffered__field18_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode createRandom_initBuffered__field19_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode createRandom_initBuffered__field20_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field21_;
            @Child @InlineSupport.UnsafeAccessedField private IsNode createRandom_initBuffered__field22_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field23_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field24_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field25_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field26_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode createRandom_initBuffered__field27_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode createRandom_initBuffered__field28_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode createRandom_initBuffered__field29_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode createRandom_initBuffered__field30_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field31_;
            @Child @InlineSupport.UnsafeAccessedField private IsNode createRandom_initBuffered__field32_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field33_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field34_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field35_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field36_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode createRandom_initBuffered__field37_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode createRandom_initBuffered__field38_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode createRandom_initBuffered__field39_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode createRandom_initBuffered__field40_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field41_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field42_;
            /**
             * The one non-child reference of the init node: a CompilationFinal Object, so compiled
             * code may treat it as constant.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object createRandom_initBuffered__field43_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field44_;
            @Child @InlineSupport.UnsafeAccessedField private Node createRandom_initBuffered__field45_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode createRandom_initBuffered__field46_;

            CreateRandomData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Holds the 42 state bits and 24 reference fields of the inlined BufferedWriterInit; its
         * layout mirrors CreateWriter1Data, but the two are separate so the writer and reader
         * cases never share state.
         */
        @GeneratedBy(CreateBufferedIONode.class)
        @DenyReplace
        private static final class CreateWriter0Data extends Node implements SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int createWriter0_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int createWriter0_state_1_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter0_initBuffered__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter0_initBuffered__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter0_initBuffered__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter0_initBuffered__field5_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode createWriter0_initBuffered__field6_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode createWriter0_initBuffered__field7_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode createWriter0_initBuffered__field8_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode createWriter0_initBuffered__field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter0_initBuffered__field10_;
            @Child @InlineSupport.UnsafeAccessedField private IsNode createWriter0_initBuffered__field11_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter0_initBuffered__field12_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter0_initBuffered__field13_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter0_initBuffered__field14_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter0_initBuffered__field15_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode createWriter0_initBuffered__field16_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode createWriter0_initBuffered__field17_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode createWriter0_initBuffered__field18_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode createWriter0_initBuffered__field19_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter0_initBuffered__field20_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter0_initBuffered__field21_;
            /**
             * A CompilationFinal Object rather than a child node, the same slot position as
             * field22 in CreateWriter1Data.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object createWriter0_initBuffered__field22_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter0_initBuffered__field23_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter0_initBuffered__field24_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode createWriter0_initBuffered__field25_;

            CreateWriter0Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Holds the 42 state bits and 24 reference fields of the inlined BufferedReaderInit used
         * by the third case.
         */
        @GeneratedBy(CreateBufferedIONode.class)
        @DenyReplace
        private static final class CreateWriter1Data extends Node implements SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int createWriter1_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int createWriter1_state_1_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter1_initBuffered__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter1_initBuffered__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter1_initBuffered__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter1_initBuffered__field5_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode createWriter1_initBuffered__field6_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode createWriter1_initBuffered__field7_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode createWriter1_initBuffered__field8_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode createWriter1_initBuffered__field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter1_initBuffered__field10_;
            @Child @InlineSupport.UnsafeAccessedField private IsNode createWriter1_initBuffered__field11_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter1_initBuffered__field12_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter1_initBuffered__field13_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter1_initBuffered__field14_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter1_initBuffered__field15_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode createWriter1_initBuffered__field16_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode createWriter1_initBuffered__field17_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode createWriter1_initBuffered__field18_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode createWriter1_initBuffered__field19_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter1_initBuffered__field20_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter1_initBuffered__field21_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object createWriter1_initBuffered__field22_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter1_initBuffered__field23_;
            @Child @InlineSupport.UnsafeAccessedField private Node createWriter1_initBuffered__field24_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode createWriter1_initBuffered__field25_;

            CreateWriter1Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Inlined-only string conversion with two cases: a TruffleString is returned through string,
     * and any value for which isString is false goes through str with an inlined cast and raise
     * node.
     */
    @GeneratedBy(IONodes.ToTruffleStringNode.class)
    public static final class ToTruffleStringNodeGen {

        /**
         * The caller supplies 10 state bits and three reference fields; bits 0 and 1 are the case
         * bits, 2 to 8 go to the cast node and 9 to the raise node.
         */
        @NeverDefault
        public static ToTruffleStringNode inline(@RequiredFields({@RequiredField(bits = 10, value = InlineSupport.StateField.class), @RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class),
                        @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ToTruffleStringNode.class)
        @DenyReplace
        private static final class Inlined extends ToTruffleStringNode implements UnadoptableNode {

            /**
             * Handles into the caller's node; the three str_str__field handles are passed on to
             * the inlined cast node rather than read here.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<FromNativePointerWithCompactionUTF32Node> str_str__field1_;
            private final InlineSupport.ReferenceField<Node> str_str__field2_;
            private final InlineSupport.ReferenceField<Node> str_str__field3_;
            private final CastToTruffleStringNode str_str_;
            private final PRaiseNode str_raiseNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ToTruffleStringNode.class);
                this.state_0_ = target.getState(0, 10);
                this.str_str__field1_ = target.getReference(1, FromNativePointerWithCompactionUTF32Node.class);
                this.str_str__field2_ = target.getReference(2, Node.class);
                this.str_str__field3_ = target.getReference(3, Node.class);
                // The cast node gets a sub-range starting at bit 2 so its 7 bits never overlap the
                // two case bits; the raise node gets bit 9.
                this.str_str_ = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, state_0_.subUpdater(2, 7), str_str__field1_, str_str__field2_, str_str__field3_));
                this.str_raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(9, 1)));
            }

            @Override
            public TruffleString execute(Node arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                // The mask 0b11 tests only the case bits, because bits 2 to 9 may already be set
                // by the inlined helpers.
                if ((state_0 & 0b11) != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active string(TruffleString) */ && arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        return ToTruffleStringNode.string(arg1Value_);
                    }
                    // The assertion checks, with assertions enabled, that the state and reference
                    // handles belong to arg0Value before the inlined cast node uses them.
                    if ((state_0 & 0b10) != 0 /* is-active str(Node, Object, CastToTruffleStringNode, PRaiseNode) */ && !isString(arg1Value)) {
                        assert InlineSupport.validate(arg0Value, state_0_,
                                        str_str__field1_,
                                        new InlineSupport.InlinableField[]{str_str__field2_,
                                                        str_str__field3_,
                                                        state_0_});
                        return ToTruffleStringNode.str(arg0Value, arg1Value, str_str_, str_raiseNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            private TruffleString executeAndSpecialize(Node arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                // A TruffleString is tested first; the str case then takes anything isString
                // rejects. A value that is not a TruffleString but passes isString matches neither
                // case and ends in UnsupportedSpecializationException.
                if (arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    state_0 = state_0 | 0b1 /* add-active string(TruffleString) */;
                    state_0_.set(arg0Value, state_0);
                    return ToTruffleStringNode.string(arg1Value_);
                } else if (!isString(arg1Value)) {
                    // No cached node is created here, since the helpers are static inlined fields,
                    // so setting the bit is the only step before the call.
                    state_0 = state_0 | 0b10 /* add-active str(Node, Object, CastToTruffleStringNode, PRaiseNode) */;
                    state_0_.set(arg0Value, state_0);
                    assert InlineSupport.validate(arg0Value, state_0_,
                                    str_str__field1_,
                                    new InlineSupport.InlinableField[]{str_str__field2_,
                                                    str_str__field3_,
                                                    state_0_});
                    return ToTruffleStringNode.str(arg0Value, arg1Value, str_str_, str_raiseNode_);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }
    }
}
