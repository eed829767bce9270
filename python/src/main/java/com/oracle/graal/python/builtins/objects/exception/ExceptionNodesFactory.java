/*
 * Reads and writes the cause, context, suppress-context flag, traceback and args of Python
 * exceptions, and attaches formatted notes. Each node picks a path by receiver kind: a managed
 * PBaseException, a native object that passes an exception-instance check, or a foreign object.
 * Each node kind has an inlined variant that keeps its specialization bits and cached children in
 * host-node fields named by an InlineTarget, and most also have a stateless uncached singleton.
 * Inlined execute matches active bits and argument types to a do-method; on a miss it deoptimizes
 * so executeAndSpecialize can set a new bit. Native paths publish one NativeData child per host by
 * compare-and-set.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.exception.BaseExceptionBuiltins.AddNoteNode;
import com.oracle.graal.python.builtins.objects.exception.BaseExceptionBuiltinsFactory.AddNoteNodeFactory;
import com.oracle.graal.python.builtins.objects.traceback.MaterializeLazyTracebackNode;
import com.oracle.graal.python.builtins.objects.traceback.MaterializeLazyTracebackNodeGen;
import com.oracle.graal.python.builtins.objects.traceback.PTraceback;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.lib.PyExceptionInstanceCheckNode;
import com.oracle.graal.python.lib.PyExceptionInstanceCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.IntField;
import com.oracle.truffle.api.dsl.InlineSupport.LongField;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.exception.AbstractTruffleException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.FromJavaStringNode;
import com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one factory class per exception-field node. The nested classes share nothing except
 * INTEROP_LIBRARY_; each static check instance or uncached singleton belongs to the class that
 * declares it.
 */
@GeneratedBy(ExceptionNodes.class)
public final class ExceptionNodesFactory {

    /**
     * Resolved once at class load. Only the args reader uses it: its inlined foreign path creates
     * a dispatched library per host, and its uncached path takes the uncached library.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Factory for the cause reader. Its inline target needs 3 state bits (bit 0 managed, bit 1
     * native, bit 2 interop) and one reference slot that holds the NativeData cache used by the
     * native case.
     */
    @GeneratedBy(ExceptionNodes.GetCauseNode.class)
    public static final class GetCauseNodeGen {

        /**
         * Builds a view over fields of the host rather than a node with fields of its own, so all
         * mutable state goes through the target's StateField and ReferenceField. The host's fields
         * must follow the RequiredFields order and sizes, because the constructor reads them by
         * position.
         */
        @NeverDefault
        public static ExceptionNodes.GetCauseNode inline(
                        @RequiredFields({@RequiredField(bits = 3, value = StateField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * The inlined form is never adopted or replaced. The thisNode passed to execute is the
         * host that owns the fields, so one instance can serve many hosts of the same layout.
         */
        @GeneratedBy(ExceptionNodes.GetCauseNode.class)
        @DenyReplace
        private static final class Inlined extends ExceptionNodes.GetCauseNode implements UnadoptableNode {

            /**
             * Specialization bits of the host: 0b1 managed, 0b10 native, 0b100 interop. The code
             * here only ORs bits in, so once a case is enabled it stays enabled for that host.
             */
            private final StateField state_0_;
            /**
             * Null until the first native receiver passes the exception-instance check. After that
             * it holds the single NativeData child whose fields back the shared static inlined
             * check.
             */
            private final ReferenceField<NativeData> native_cache;

            private Inlined(InlineTarget target) {
                // Assertion-only guard that stops this view from being wired to a host declared
                // for an unrelated node type.
                assert target.getTargetClass().isAssignableFrom(ExceptionNodes.GetCauseNode.class);
                // Index 0 with width 3 matches the first RequiredField, so the three case bits map
                // onto exactly the bits the host reserved.
                this.state_0_ = target.getState(0, 3);
                // Index 1 is the reference slot declared second in RequiredFields; it is typed to
                // NativeData so reads need no cast.
                this.native_cache = target.getReference(1, NativeData.class);
            }

            @Override
            public Object execute(Node thisNode, Object arg0Value) {
                // Fast path: one read of the host bits, then the active cases are tried in the
                // same order as in executeAndSpecialize, so a value that several cases could
                // accept reaches the same method on both paths.
                int state_0 = state_0_.get(thisNode);
                // Zero means no call has specialized yet, so every type test is skipped and
                // control goes straight to the slow path.
                if (state_0 != 0 /* is-active execute(Node, Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active doManaged(PBaseException) */ && arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        return doManaged(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode, ReadObjectNode) */ && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                        NativeData s1_ = native_cache.get(thisNode);
                        // The exception check runs again on every call, with the cached NativeData
                        // as its node so it reads its own state there. A missing cache, or a
                        // native object that fails the check, falls through to the later tests and
                        // then to the slow path.
                        if (s1_ != null && GetCauseNodeGen.INLINED_NATIVE_CHECK_.execute(s1_, arg0Value_)) {
                            return doNative(s1_, arg0Value_, GetCauseNodeGen.INLINED_NATIVE_CHECK_, s1_.readObject_);
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active doInterop(Node, AbstractTruffleException) */ && arg0Value instanceof AbstractTruffleException) {
                        AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                        return doInterop(thisNode, arg0Value_);
                    }
                }
                // Any miss invalidates compiled code that assumed the current bits, so the case
                // added below is seen when the code is compiled again.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(thisNode, arg0Value);
            }

            /**
             * Slow path: re-reads the bits, picks the first matching case, records its bit and
             * runs it. For example, a first call with a PBaseException moves the state from 0 to
             * 0b1 and returns doManaged; a later AbstractTruffleException turns it into 0b101.
             */
            private Object executeAndSpecialize(Node thisNode, Object arg0Value) {
                int state_0 = state_0_.get(thisNode);
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    state_0 |= 0b1 /* add-active doManaged(PBaseException) */;
                    state_0_.set(thisNode, state_0);
                    return doManaged(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // Repeats only when the compare-and-set below loses a race; every other
                    // outcome returns or breaks on the first pass.
                    while (true) {
                        // Counts cached entries that rejected this object. With a limit of one, an
                        // existing cache that rejects the object stops a new one from being built,
                        // so the native case is not taken for that object.
                        int count1_ = 0;
                        // Volatile read that pairs with the compare-and-set below, so a NativeData
                        // published by another thread is seen with its reader already set.
                        NativeData s1_ = native_cache.getVolatile(thisNode);
                        // Kept as the expected value for the compare-and-set, so a concurrent
                        // install between this read and publication is detected.
                        NativeData s1_original = s1_;
                        if (s1_ != null && !GetCauseNodeGen.INLINED_NATIVE_CHECK_.execute(s1_, arg0Value_)) {
                            count1_++;
                            s1_ = null;
                        }
                        // A cache is built only when none exists. For example, the first native
                        // call sees null and count 0 and proceeds; an object rejected by an
                        // existing cache leaves count at 1 and skips this block.
                        if (s1_ == null && count1_ < 1) {
                            // The new child is adopted before the check runs, because the inlined
                            // check stores its state and its own child in this node's fields.
                            s1_ = thisNode.insert(new NativeData());
                            // Only a receiver that passes the exception-instance check gets the
                            // native case; otherwise the fresh child is dropped and the value goes
                            // on to the foreign-exception test.
                            if (GetCauseNodeGen.INLINED_NATIVE_CHECK_.execute(s1_, arg0Value_)) {
                                // The struct reader is created and stored before publication, so
                                // no thread that reads the published NativeData sees a null
                                // reader.
                                CStructAccess.ReadObjectNode readObject__ = s1_.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                                // A null here could not be told apart from an empty slot, so
                                // creation must never yield null.
                                Objects.requireNonNull(readObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.readObject_ = readObject__;
                                // Publishes only if the slot still holds the value read at the top
                                // of this pass. If another thread won, the loop starts over and
                                // checks the object against the winner's cache.
                                if (!native_cache.compareAndSet(thisNode, s1_original, s1_)) {
                                    continue;
                                }
                                // The native bit is recorded only once a cache has been published
                                // for it.
                                state_0 |= 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode, ReadObjectNode) */;
                                state_0_.set(thisNode, state_0);

                            } else {
                                // The check failed on the fresh child. It is not stored, and the
                                // test below breaks out of the loop.
                                s1_ = null;
                            }
                        }
                        if (s1_ != null) {
                            // Also reached with a reused cache whose bit is already set, so the
                            // host field is written only when the value really changes.
                            int state_0_previous = state_0;
                            state_0 |= 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode, ReadObjectNode) */;
                            if (state_0_previous != state_0) {
                                state_0_.set(thisNode, state_0);
                            }
                            // The NativeData is passed as the node argument, matching the inlined
                            // check that was built over its fields.
                            return doNative(s1_, arg0Value_, GetCauseNodeGen.INLINED_NATIVE_CHECK_, s1_.readObject_);
                        } else {
                            break;
                        }
                    }
                }
                // Tested after the native case, so a value that matched neither earlier type but
                // extends AbstractTruffleException lands here.
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    state_0 |= 0b100 /* add-active doInterop(Node, AbstractTruffleException) */;
                    state_0_.set(thisNode, state_0);
                    return doInterop(thisNode, arg0Value_);
                }
                // Reached for any other receiver, including null and a native object that failed
                // the exception check without being a foreign exception.
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value);
            }

        }

        /**
         * Per-host cache for the native case: a child node whose fields back the shared static
         * inlined check and which also owns the struct reader.
         */
        @GeneratedBy(ExceptionNodes.GetCauseNode.class)
        @DenyReplace
        private static final class NativeData extends Node implements SpecializationDataNode {

            /**
             * Holds the inlined check's state bits, accessed through the StateField built at class
             * load. CompilationFinal lets compiled code treat the value as a constant.
             */
            @CompilationFinal @UnsafeAccessedField private int native_state_0_;
            /**
             * Reference slot the inlined check uses for its own cached child. As a Child field,
             * anything stored in it is part of the node tree.
             */
            @Child @UnsafeAccessedField private Node native_check__field1_;
            /**
             * Struct reader passed to doNative. It is assigned once, before the holder is
             * published, and not reassigned.
             */
            @Child CStructAccess.ReadObjectNode readObject_;

            NativeData() {
            }

            /**
             * Gives the static initializers private access to this class's fields so they can
             * build field updaters over them.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Stateless form: each call repeats every type test and passes uncached helper nodes.
         * TruffleBoundary keeps the body out of compiled code.
         */
        @GeneratedBy(ExceptionNodes.GetCauseNode.class)
        @DenyReplace
        private static final class Uncached extends ExceptionNodes.GetCauseNode implements UnadoptableNode {

            Uncached() {
            }

            @Override
            @TruffleBoundary
            public Object execute(Node thisNode, Object arg0Value) {
                // Same order as the inlined form: managed, native, then foreign.
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    return doManaged(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // The uncached check runs with the caller's node. A native object that is not
                    // an exception instance skips doNative and ends in the exception below unless
                    // it also extends AbstractTruffleException.
                    if ((PyExceptionInstanceCheckNodeGen.getUncached().execute(thisNode, arg0Value_))) {
                        return doNative(thisNode, arg0Value_, PyExceptionInstanceCheckNodeGen.getUncached(), CStructAccess.ReadObjectNode.getUncached());
                    }
                }
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    return doInterop(thisNode, arg0Value_);
                }
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value);
            }

        }
        /**
         * Updater over NativeData.native_state_0_, created once and shared by every NativeData of
         * this factory.
         */
        private static final StateField NATIVE_GET_CAUSE_NODE_NATIVE_STATE_0_UPDATER = StateField.create(NativeData.lookup_(), "native_state_0_");
        /**
         * One check instance serves all hosts. Its bits 0..3 and its child slot live in whichever
         * NativeData is passed as the node, which is why callers pass the cache instead of
         * thisNode.
         */
        private static final PyExceptionInstanceCheckNode INLINED_NATIVE_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineTarget.create(PyExceptionInstanceCheckNode.class, NATIVE_GET_CAUSE_NODE_NATIVE_STATE_0_UPDATER.subUpdater(0, 4), ReferenceField.create(NativeData.lookup_(), "native_check__field1_", Node.class)));
        /**
         * Created at class load; getUncached returns this same instance on every call.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * NeverDefault tells callers the result is never null, so it may be stored in cached
         * fields without a null guard.
         */
        @NeverDefault
        public static ExceptionNodes.GetCauseNode getUncached() {
            return UNCACHED;
        }

        /**
         * Built behind a boundary so the exception's construction is not compiled in. Callers pass
         * this, thisNode and the argument, so the host node and the argument appear as the
         * offending values, and no supplied nodes are given.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object arg0Value, Object arg1Value) {
            return new UnsupportedSpecializationException(node, null, arg0Value, arg1Value);
        }

    }
    /**
     * Factory for the cause writer. Its 4 state bits are 0b1 managed with None, 0b10 managed with
     * any other value, 0b100 native and 0b1000 interop; one reference slot holds the NativeData
     * cache.
     */
    @GeneratedBy(ExceptionNodes.SetCauseNode.class)
    public static final class SetCauseNodeGen {

        /**
         * Needs a 4-bit state field first and a reference slot second, read by position in the
         * constructor.
         */
        @NeverDefault
        public static ExceptionNodes.SetCauseNode inline(
                        @RequiredFields({@RequiredField(bits = 4, value = StateField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ExceptionNodes.SetCauseNode.class)
        @DenyReplace
        private static final class Inlined extends ExceptionNodes.SetCauseNode implements UnadoptableNode {

            /**
             * Only ever ORed into. For instance, writing None and then an exception to managed
             * receivers leaves 0b11.
             */
            private final StateField state_0_;
            private final ReferenceField<NativeData> native_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ExceptionNodes.SetCauseNode.class);
                // Width 4 covers the four cases; the native check keeps its own bits in the
                // NativeData, not here.
                this.state_0_ = target.getState(0, 4);
                this.native_cache = target.getReference(1, NativeData.class);
            }

            @Override
            public void execute(Node thisNode, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(thisNode);
                // Zero skips every guard and goes to specialization.
                if (state_0 != 0 /* is-active execute(Node, Object, Object) */) {
                    // One mask test covers both managed cases before the receiver's type is
                    // examined.
                    if ((state_0 & 0b11) != 0 /* is-active doManaged(PBaseException, Object) || doManaged(PBaseException, PNone) */ && arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        // The None case needs both a PNone instance and isNone. A PNone that
                        // isNone rejects passes the !isNone guard below and uses the general
                        // managed case.
                        if ((state_0 & 0b1) != 0 /* is-active doManaged(PBaseException, PNone) */ && arg1Value instanceof PNone) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            if (PGuards.isNone(arg1Value_)) {
                                doManaged(arg0Value_, arg1Value_);
                                return;
                            }
                        }
                        // Covers any value isNone rejects, including a PNone that is not None.
                        if ((state_0 & 0b10) != 0 /* is-active doManaged(PBaseException, Object) */ && !PGuards.isNone(arg1Value)) {
                            doManaged(arg0Value_, arg1Value);
                            return;
                        }
                    }
                    // Mask 0b1100 covers the native and interop cases, so a host that has only
                    // seen managed receivers pays a single test here.
                    if ((state_0 & 0b1100) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, Object, PyExceptionInstanceCheckNode, WriteObjectNewRefNode) || doInterop(Node, AbstractTruffleException, Object) */) {
                        if ((state_0 & 0b100) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, Object, PyExceptionInstanceCheckNode, WriteObjectNewRefNode) */ && arg0Value instanceof PythonAbstractNativeObject) {
                            PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                            NativeData s2_ = native_cache.get(thisNode);
                            // The cached check runs again for this receiver on every call, with
                            // the NativeData as its node.
                            if (s2_ != null && SetCauseNodeGen.INLINED_NATIVE_CHECK_.execute(s2_, arg0Value_)) {
                                // The writer owned by the cache is the one handed to doNative.
                                doNative(s2_, arg0Value_, arg1Value, SetCauseNodeGen.INLINED_NATIVE_CHECK_, s2_.writeObject_);
                                return;
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-active doInterop(Node, AbstractTruffleException, Object) */ && arg0Value instanceof AbstractTruffleException) {
                            AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                            doInterop(thisNode, arg0Value_, arg1Value);
                            return;
                        }
                    }
                }
                // Deoptimize before the bits change, so compiled code relying on the old set is
                // discarded.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(thisNode, arg0Value, arg1Value);
            }

            /**
             * Slow path. For a managed receiver, None sets 0b1 and anything else sets 0b10. For
             * example, a first call with (exc, None) gives 0b1, then (exc, otherExc) gives 0b11.
             */
            private void executeAndSpecialize(Node thisNode, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(thisNode);
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        if (PGuards.isNone(arg1Value_)) {
                            state_0 |= 0b1 /* add-active doManaged(PBaseException, PNone) */;
                            state_0_.set(thisNode, state_0);
                            doManaged(arg0Value_, arg1Value_);
                            return;
                        }
                    }
                    // Reached for a managed receiver whose value isNone rejects.
                    if (!PGuards.isNone(arg1Value)) {
                        state_0 |= 0b10 /* add-active doManaged(PBaseException, Object) */;
                        state_0_.set(thisNode, state_0);
                        doManaged(arg0Value_, arg1Value);
                        return;
                    }
                }
                // Native case with a single cached NativeData, built and published as in the cause
                // reader but holding a reference-taking struct writer.
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    while (true) {
                        // A nonzero count means the existing cache rejected this object, so no
                        // replacement is built.
                        int count2_ = 0;
                        NativeData s2_ = native_cache.getVolatile(thisNode);
                        NativeData s2_original = s2_;
                        if (s2_ != null && !SetCauseNodeGen.INLINED_NATIVE_CHECK_.execute(s2_, arg0Value_)) {
                            count2_++;
                            s2_ = null;
                        }
                        if (s2_ == null && count2_ < 1) {
                            // Adopted before the check, because the inlined check keeps its state
                            // in this child.
                            s2_ = thisNode.insert(new NativeData());
                            if (SetCauseNodeGen.INLINED_NATIVE_CHECK_.execute(s2_, arg0Value_)) {
                                // The writer is created before publication, so readers of the
                                // cache never find it null.
                                CStructAccess.WriteObjectNewRefNode writeObject__ = s2_.insert(CStructAccessFactory.WriteObjectNewRefNodeGen.create());
                                Objects.requireNonNull(writeObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.writeObject_ = writeObject__;
                                // Lost race: another thread installed a cache, so the loop reads
                                // the slot again and repeats the check.
                                if (!native_cache.compareAndSet(thisNode, s2_original, s2_)) {
                                    continue;
                                }
                                // The native bit is recorded only after the cache is in place.
                                state_0 |= 0b100 /* add-active doNative(Node, PythonAbstractNativeObject, Object, PyExceptionInstanceCheckNode, WriteObjectNewRefNode) */;
                                state_0_.set(thisNode, state_0);

                            } else {
                                s2_ = null;
                            }
                        }
                        if (s2_ != null) {
                            // Skips a redundant host write when the bit is already set from an
                            // earlier call.
                            int state_0_previous = state_0;
                            state_0 |= 0b100 /* add-active doNative(Node, PythonAbstractNativeObject, Object, PyExceptionInstanceCheckNode, WriteObjectNewRefNode) */;
                            if (state_0_previous != state_0) {
                                state_0_.set(thisNode, state_0);
                            }
                            doNative(s2_, arg0Value_, arg1Value, SetCauseNodeGen.INLINED_NATIVE_CHECK_, s2_.writeObject_);
                            return;
                        } else {
                            break;
                        }
                    }
                }
                // Foreign exceptions always take the interop case, whatever value is being set.
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    state_0 |= 0b1000 /* add-active doInterop(Node, AbstractTruffleException, Object) */;
                    state_0_.set(thisNode, state_0);
                    doInterop(thisNode, arg0Value_, arg1Value);
                    return;
                }
                // Any other receiver ends here, reporting the host node and both arguments.
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value, arg1Value);
            }

        }

        /**
         * Cache for the writer's native case: same layout as the reader's holder, with a struct
         * writer in place of a reader.
         */
        @GeneratedBy(ExceptionNodes.SetCauseNode.class)
        @DenyReplace
        private static final class NativeData extends Node implements SpecializationDataNode {

            /**
             * State of the shared inlined exception check while this holder is the node it runs
             * on.
             */
            @CompilationFinal @UnsafeAccessedField private int native_state_0_;
            @Child @UnsafeAccessedField private Node native_check__field1_;
            /**
             * Struct writer, assigned once before the holder is published.
             */
            @Child CStructAccess.WriteObjectNewRefNode writeObject_;

            NativeData() {
            }

            /**
             * Lets the class initializer build updaters over the private fields above.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Stateless writer: it tests types again on each call and passes uncached check and writer
         * nodes; TruffleBoundary keeps it out of compiled code.
         */
        @GeneratedBy(ExceptionNodes.SetCauseNode.class)
        @DenyReplace
        private static final class Uncached extends ExceptionNodes.SetCauseNode implements UnadoptableNode {

            Uncached() {
            }

            @Override
            @TruffleBoundary
            public void execute(Node thisNode, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        // Same None split as the inlined form, so both forms choose the same case
                        // for a given value.
                        if (PGuards.isNone(arg1Value_)) {
                            doManaged(arg0Value_, arg1Value_);
                            return;
                        }
                    }
                    if (!PGuards.isNone(arg1Value)) {
                        doManaged(arg0Value_, arg1Value);
                        return;
                    }
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // Native objects that fail the exception check fall to the foreign test and
                    // then to the exception.
                    if ((PyExceptionInstanceCheckNodeGen.getUncached().execute(thisNode, arg0Value_))) {
                        doNative(thisNode, arg0Value_, arg1Value, PyExceptionInstanceCheckNodeGen.getUncached(), CStructAccessFactory.WriteObjectNewRefNodeGen.getUncached());
                        return;
                    }
                }
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    doInterop(thisNode, arg0Value_, arg1Value);
                    return;
                }
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value, arg1Value);
            }

        }
        /**
         * Field updater shared by every NativeData of the cause writer.
         */
        private static final StateField NATIVE_SET_CAUSE_NODE_NATIVE_STATE_0_UPDATER = StateField.create(NativeData.lookup_(), "native_state_0_");
        /**
         * Shared check whose state lives in bits 0..3 of native_state_0_ of the NativeData passed
         * as node.
         */
        private static final PyExceptionInstanceCheckNode INLINED_NATIVE_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineTarget.create(PyExceptionInstanceCheckNode.class, NATIVE_SET_CAUSE_NODE_NATIVE_STATE_0_UPDATER.subUpdater(0, 4), ReferenceField.create(NativeData.lookup_(), "native_check__field1_", Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ExceptionNodes.SetCauseNode getUncached() {
            return UNCACHED;
        }

        /**
         * Three reported values: the host node and the two arguments.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object arg0Value, Object arg1Value, Object arg2Value) {
            return new UnsupportedSpecializationException(node, null, arg0Value, arg1Value, arg2Value);
        }

    }
    /**
     * Factory for the context reader, laid out like the cause reader: 3 state bits for the
     * managed, native and interop cases, and one reference slot for the NativeData cache.
     */
    @GeneratedBy(ExceptionNodes.GetContextNode.class)
    public static final class GetContextNodeGen {

        /**
         * The host must provide its fields in the RequiredFields order, because the constructor
         * reads them by position.
         */
        @NeverDefault
        public static ExceptionNodes.GetContextNode inline(
                        @RequiredFields({@RequiredField(bits = 3, value = StateField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ExceptionNodes.GetContextNode.class)
        @DenyReplace
        private static final class Inlined extends ExceptionNodes.GetContextNode implements UnadoptableNode {

            /**
             * Bits 0b1, 0b10 and 0b100 select the managed, native and interop cases; the code here
             * never clears them.
             */
            private final StateField state_0_;
            /**
             * Holds the native-case cache once a native exception instance has been seen; null
             * before that.
             */
            private final ReferenceField<NativeData> native_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ExceptionNodes.GetContextNode.class);
                // Width 3, matching the first RequiredField.
                this.state_0_ = target.getState(0, 3);
                this.native_cache = target.getReference(1, NativeData.class);
            }

            @Override
            public Object execute(Node thisNode, Object arg0Value) {
                // Reads the host bits once; the tests below use this local copy.
                int state_0 = state_0_.get(thisNode);
                if (state_0 != 0 /* is-active execute(Node, Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active doManaged(PBaseException) */ && arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        return doManaged(arg0Value_);
                    }
                    // The native fast path needs both the bit and a cache that accepts this
                    // object; if either is missing, the call goes to the slow path.
                    if ((state_0 & 0b10) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode, ReadObjectNode) */ && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                        NativeData s1_ = native_cache.get(thisNode);
                        if (s1_ != null && GetContextNodeGen.INLINED_NATIVE_CHECK_.execute(s1_, arg0Value_)) {
                            return doNative(s1_, arg0Value_, GetContextNodeGen.INLINED_NATIVE_CHECK_, s1_.readObject_);
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active doInterop(Node, AbstractTruffleException) */ && arg0Value instanceof AbstractTruffleException) {
                        AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                        return doInterop(thisNode, arg0Value_);
                    }
                }
                // Invalidates compiled code before specializing, so new bits take effect when the
                // code is compiled again.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(thisNode, arg0Value);
            }

            /**
             * Example: a host that has only seen managed exceptions holds 0b1; the first native
             * exception instance publishes a NativeData and leaves 0b11.
             */
            private Object executeAndSpecialize(Node thisNode, Object arg0Value) {
                int state_0 = state_0_.get(thisNode);
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    state_0 |= 0b1 /* add-active doManaged(PBaseException) */;
                    state_0_.set(thisNode, state_0);
                    return doManaged(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // The loop repeats only after a failed compare-and-set.
                    while (true) {
                        int count1_ = 0;
                        NativeData s1_ = native_cache.getVolatile(thisNode);
                        NativeData s1_original = s1_;
                        // An existing cache that rejects the object blocks creation of another,
                        // which limits the host to one cache.
                        if (s1_ != null && !GetContextNodeGen.INLINED_NATIVE_CHECK_.execute(s1_, arg0Value_)) {
                            count1_++;
                            s1_ = null;
                        }
                        if (s1_ == null && count1_ < 1) {
                            // Inserted under the host so it joins the tree, and the check's child
                            // is adopted through it.
                            s1_ = thisNode.insert(new NativeData());
                            if (GetContextNodeGen.INLINED_NATIVE_CHECK_.execute(s1_, arg0Value_)) {
                                CStructAccess.ReadObjectNode readObject__ = s1_.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                                Objects.requireNonNull(readObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.readObject_ = readObject__;
                                // Publish or retry: the slot must still hold the value read at the
                                // top of this pass.
                                if (!native_cache.compareAndSet(thisNode, s1_original, s1_)) {
                                    continue;
                                }
                                state_0 |= 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode, ReadObjectNode) */;
                                state_0_.set(thisNode, state_0);

                            } else {
                                // A native object that is not an exception: nothing is published
                                // and control moves on.
                                s1_ = null;
                            }
                        }
                        // Common exit for a new or reused cache.
                        if (s1_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode, ReadObjectNode) */;
                            if (state_0_previous != state_0) {
                                state_0_.set(thisNode, state_0);
                            }
                            return doNative(s1_, arg0Value_, GetContextNodeGen.INLINED_NATIVE_CHECK_, s1_.readObject_);
                        } else {
                            break;
                        }
                    }
                }
                // Foreign exception path, taken when the receiver is neither managed nor an
                // accepted native object.
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    state_0 |= 0b100 /* add-active doInterop(Node, AbstractTruffleException) */;
                    state_0_.set(thisNode, state_0);
                    return doInterop(thisNode, arg0Value_);
                }
                // Unmatched receiver, for example null or a Java String.
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value);
            }

        }

        /**
         * Native-case holder for the context reader: check state, check child and struct reader.
         */
        @GeneratedBy(ExceptionNodes.GetContextNode.class)
        @DenyReplace
        private static final class NativeData extends Node implements SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int native_state_0_;
            @Child @UnsafeAccessedField private Node native_check__field1_;
            /**
             * Reader assigned before the holder is published by compare-and-set.
             */
            @Child CStructAccess.ReadObjectNode readObject_;

            NativeData() {
            }

            /**
             * Private lookup for building the static updaters below.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Singleton form without state: TruffleBoundary on execute and uncached helpers on each
         * call.
         */
        @GeneratedBy(ExceptionNodes.GetContextNode.class)
        @DenyReplace
        private static final class Uncached extends ExceptionNodes.GetContextNode implements UnadoptableNode {

            Uncached() {
            }

            @Override
            @TruffleBoundary
            public Object execute(Node thisNode, Object arg0Value) {
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    return doManaged(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // Runs the uncached check with the caller's node.
                    if ((PyExceptionInstanceCheckNodeGen.getUncached().execute(thisNode, arg0Value_))) {
                        return doNative(thisNode, arg0Value_, PyExceptionInstanceCheckNodeGen.getUncached(), CStructAccess.ReadObjectNode.getUncached());
                    }
                }
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    return doInterop(thisNode, arg0Value_);
                }
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value);
            }

        }
        /**
         * One updater for every NativeData of this factory.
         */
        private static final StateField NATIVE_GET_CONTEXT_NODE_NATIVE_STATE_0_UPDATER = StateField.create(NativeData.lookup_(), "native_state_0_");
        /**
         * Shared inlined check; the node argument decides whose fields hold its state.
         */
        private static final PyExceptionInstanceCheckNode INLINED_NATIVE_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineTarget.create(PyExceptionInstanceCheckNode.class, NATIVE_GET_CONTEXT_NODE_NATIVE_STATE_0_UPDATER.subUpdater(0, 4), ReferenceField.create(NativeData.lookup_(), "native_check__field1_", Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ExceptionNodes.GetContextNode getUncached() {
            return UNCACHED;
        }

        /**
         * The boundary keeps this construction out of compiled code.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object arg0Value, Object arg1Value) {
            return new UnsupportedSpecializationException(node, null, arg0Value, arg1Value);
        }

    }
    /**
     * Factory for the context writer, with the same four cases and bit layout as the cause writer:
     * 0b1 managed with None, 0b10 managed with another value, 0b100 native, 0b1000 interop.
     */
    @GeneratedBy(ExceptionNodes.SetContextNode.class)
    public static final class SetContextNodeGen {

        @NeverDefault
        public static ExceptionNodes.SetContextNode inline(
                        @RequiredFields({@RequiredField(bits = 4, value = StateField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ExceptionNodes.SetContextNode.class)
        @DenyReplace
        private static final class Inlined extends ExceptionNodes.SetContextNode implements UnadoptableNode {

            /**
             * Host bits for the four cases, set in the slow path and never cleared here.
             */
            private final StateField state_0_;
            /**
             * Native-case cache, filled by a successful compare-and-set.
             */
            private final ReferenceField<NativeData> native_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ExceptionNodes.SetContextNode.class);
                // Four bits, one per case.
                this.state_0_ = target.getState(0, 4);
                this.native_cache = target.getReference(1, NativeData.class);
            }

            @Override
            public void execute(Node thisNode, Object arg0Value, Object arg1Value) {
                // A single host read serves the whole dispatch.
                int state_0 = state_0_.get(thisNode);
                if (state_0 != 0 /* is-active execute(Node, Object, Object) */) {
                    // Both managed cases sit behind one mask.
                    if ((state_0 & 0b11) != 0 /* is-active doManaged(PBaseException, Object) || doManaged(PBaseException, PNone) */ && arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        // None case: a PNone instance that isNone accepts.
                        if ((state_0 & 0b1) != 0 /* is-active doManaged(PBaseException, PNone) */ && arg1Value instanceof PNone) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            if (PGuards.isNone(arg1Value_)) {
                                doManaged(arg0Value_, arg1Value_);
                                return;
                            }
                        }
                        // A value isNone rejects, for a managed receiver.
                        if ((state_0 & 0b10) != 0 /* is-active doManaged(PBaseException, Object) */ && !PGuards.isNone(arg1Value)) {
                            doManaged(arg0Value_, arg1Value);
                            return;
                        }
                    }
                    // Mask 0b1100 gates both remaining cases.
                    if ((state_0 & 0b1100) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, Object, PyExceptionInstanceCheckNode, WriteObjectNewRefNode) || doInterop(Node, AbstractTruffleException, Object) */) {
                        if ((state_0 & 0b100) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, Object, PyExceptionInstanceCheckNode, WriteObjectNewRefNode) */ && arg0Value instanceof PythonAbstractNativeObject) {
                            PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                            NativeData s2_ = native_cache.get(thisNode);
                            // The cached NativeData must exist and accept the receiver.
                            if (s2_ != null && SetContextNodeGen.INLINED_NATIVE_CHECK_.execute(s2_, arg0Value_)) {
                                doNative(s2_, arg0Value_, arg1Value, SetContextNodeGen.INLINED_NATIVE_CHECK_, s2_.writeObject_);
                                return;
                            }
                        }
                        // Once the bit is set, foreign exceptions need only the type test.
                        if ((state_0 & 0b1000) != 0 /* is-active doInterop(Node, AbstractTruffleException, Object) */ && arg0Value instanceof AbstractTruffleException) {
                            AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                            doInterop(thisNode, arg0Value_, arg1Value);
                            return;
                        }
                    }
                }
                // Miss: deoptimize, then specialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(thisNode, arg0Value, arg1Value);
            }

            /**
             * Example: (nativeExc, value) on a fresh host builds a NativeData, publishes it and
             * sets 0b100; a later (exc, None) adds 0b1, giving 0b101.
             */
            private void executeAndSpecialize(Node thisNode, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(thisNode);
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        if (PGuards.isNone(arg1Value_)) {
                            state_0 |= 0b1 /* add-active doManaged(PBaseException, PNone) */;
                            state_0_.set(thisNode, state_0);
                            doManaged(arg0Value_, arg1Value_);
                            return;
                        }
                    }
                    if (!PGuards.isNone(arg1Value)) {
                        state_0 |= 0b10 /* add-active doManaged(PBaseException, Object) */;
                        state_0_.set(thisNode, state_0);
                        doManaged(arg0Value_, arg1Value);
                        return;
                    }
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // Single-entry cache loop, restarted only by a lost compare-and-set.
                    while (true) {
                        int count2_ = 0;
                        NativeData s2_ = native_cache.getVolatile(thisNode);
                        NativeData s2_original = s2_;
                        // A cached entry that rejects the receiver makes the count 1, so no second
                        // entry is made.
                        if (s2_ != null && !SetContextNodeGen.INLINED_NATIVE_CHECK_.execute(s2_, arg0Value_)) {
                            count2_++;
                            s2_ = null;
                        }
                        if (s2_ == null && count2_ < 1) {
                            s2_ = thisNode.insert(new NativeData());
                            // The exception check decides whether this fresh holder is kept.
                            if (SetContextNodeGen.INLINED_NATIVE_CHECK_.execute(s2_, arg0Value_)) {
                                CStructAccess.WriteObjectNewRefNode writeObject__ = s2_.insert(CStructAccessFactory.WriteObjectNewRefNodeGen.create());
                                Objects.requireNonNull(writeObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.writeObject_ = writeObject__;
                                // Publication point; a concurrent winner forces another pass.
                                if (!native_cache.compareAndSet(thisNode, s2_original, s2_)) {
                                    continue;
                                }
                                state_0 |= 0b100 /* add-active doNative(Node, PythonAbstractNativeObject, Object, PyExceptionInstanceCheckNode, WriteObjectNewRefNode) */;
                                state_0_.set(thisNode, state_0);

                            } else {
                                s2_ = null;
                            }
                        }
                        // Writes the host bits only if they changed.
                        if (s2_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 0b100 /* add-active doNative(Node, PythonAbstractNativeObject, Object, PyExceptionInstanceCheckNode, WriteObjectNewRefNode) */;
                            if (state_0_previous != state_0) {
                                state_0_.set(thisNode, state_0);
                            }
                            doNative(s2_, arg0Value_, arg1Value, SetContextNodeGen.INLINED_NATIVE_CHECK_, s2_.writeObject_);
                            return;
                        } else {
                            break;
                        }
                    }
                }
                // Foreign-exception receiver.
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    state_0 |= 0b1000 /* add-active doInterop(Node, AbstractTruffleException, Object) */;
                    state_0_.set(thisNode, state_0);
                    doInterop(thisNode, arg0Value_, arg1Value);
                    return;
                }
                // No case applies to these arguments.
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value, arg1Value);
            }

        }

        /**
         * Native-case holder for the context writer.
         */
        @GeneratedBy(ExceptionNodes.SetContextNode.class)
        @DenyReplace
        private static final class NativeData extends Node implements SpecializationDataNode {

            /**
             * Backing state for the shared inlined check.
             */
            @CompilationFinal @UnsafeAccessedField private int native_state_0_;
            @Child @UnsafeAccessedField private Node native_check__field1_;
            /**
             * Struct writer for doNative, fixed before publication.
             */
            @Child CStructAccess.WriteObjectNewRefNode writeObject_;

            NativeData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Uncached singleton for the context writer.
         */
        @GeneratedBy(ExceptionNodes.SetContextNode.class)
        @DenyReplace
        private static final class Uncached extends ExceptionNodes.SetContextNode implements UnadoptableNode {

            Uncached() {
            }

            @Override
            @TruffleBoundary
            public void execute(Node thisNode, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        // Same None split as the inlined form.
                        if (PGuards.isNone(arg1Value_)) {
                            doManaged(arg0Value_, arg1Value_);
                            return;
                        }
                    }
                    if (!PGuards.isNone(arg1Value)) {
                        doManaged(arg0Value_, arg1Value);
                        return;
                    }
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // The uncached exception check gates the native case.
                    if ((PyExceptionInstanceCheckNodeGen.getUncached().execute(thisNode, arg0Value_))) {
                        doNative(thisNode, arg0Value_, arg1Value, PyExceptionInstanceCheckNodeGen.getUncached(), CStructAccessFactory.WriteObjectNewRefNodeGen.getUncached());
                        return;
                    }
                }
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    doInterop(thisNode, arg0Value_, arg1Value);
                    return;
                }
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value, arg1Value);
            }

        }
        /**
         * Updater shared by all holders of this factory.
         */
        private static final StateField NATIVE_SET_CONTEXT_NODE_NATIVE_STATE_0_UPDATER = StateField.create(NativeData.lookup_(), "native_state_0_");
        /**
         * Check instance shared across hosts; its state lives only in the holder it runs on.
         */
        private static final PyExceptionInstanceCheckNode INLINED_NATIVE_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineTarget.create(PyExceptionInstanceCheckNode.class, NATIVE_SET_CONTEXT_NODE_NATIVE_STATE_0_UPDATER.subUpdater(0, 4), ReferenceField.create(NativeData.lookup_(), "native_check__field1_", Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ExceptionNodes.SetContextNode getUncached() {
            return UNCACHED;
        }

        /**
         * Exception construction wrapped in a boundary.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object arg0Value, Object arg1Value, Object arg2Value) {
            return new UnsupportedSpecializationException(node, null, arg0Value, arg1Value, arg2Value);
        }

    }
    /**
     * Factory for the suppress-context reader. Unlike the readers above it has no NativeData: the
     * inlined exception check lives directly in the host, using a second 4-bit state field and a
     * Node reference slot, so the native case needs no cached holder and no compare-and-set.
     */
    @GeneratedBy(ExceptionNodes.GetSuppressContextNode.class)
    public static final class GetSuppressContextNodeGen {

        /**
         * Three host fields in this order: 3 case bits, 4 check bits, and the check's child slot.
         */
        @NeverDefault
        public static ExceptionNodes.GetSuppressContextNode inline(
                        @RequiredFields({@RequiredField(bits = 3, value = StateField.class),
                                        @RequiredField(bits = 4, value = StateField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ExceptionNodes.GetSuppressContextNode.class)
        @DenyReplace
        private static final class Inlined extends ExceptionNodes.GetSuppressContextNode implements UnadoptableNode {

            /**
             * Bits 0b1 managed, 0b10 native, 0b100 interop.
             */
            private final StateField state_0_;
            /**
             * Used only by the inlined check; this class passes it to the updater and to validate,
             * but never reads or writes it directly.
             */
            private final StateField state_1_;
            private final ReferenceField<Node> native_check__field1_;
            /**
             * Per-instance inlined check built over the host's second state field and its
             * reference slot.
             */
            private final PyExceptionInstanceCheckNode native_check_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ExceptionNodes.GetSuppressContextNode.class);
                this.state_0_ = target.getState(0, 3);
                this.state_1_ = target.getState(1, 4);
                this.native_check__field1_ = target.getReference(2, Node.class);
                // Built in the constructor rather than statically, because its fields depend on
                // this target.
                this.native_check_ = PyExceptionInstanceCheckNodeGen.inline(InlineTarget.create(PyExceptionInstanceCheckNode.class, state_1_.subUpdater(0, 4), native_check__field1_));
            }

            @Override
            public boolean execute(Node thisNode, Object arg0Value) {
                int state_0 = state_0_.get(thisNode);
                // Zero means no case is active yet; go to the slow path.
                if (state_0 != 0 /* is-active execute(Node, Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active doManaged(PBaseException) */ && arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        return doManaged(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode) */ && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                        // The check runs again on each call with the host as node; if it fails,
                        // control falls to the later tests and then the slow path.
                        if (native_check_.execute(thisNode, arg0Value_)) {
                            // Assertion-only check that the check's fields belong to this host.
                            assert InlineSupport.validate(thisNode, state_1_, native_check__field1_);
                            return doNative(thisNode, arg0Value_, native_check_);
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active doInterop(Node, AbstractTruffleException) */ && arg0Value instanceof AbstractTruffleException) {
                        AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                        return doInterop(thisNode, arg0Value_);
                    }
                }
                // Deoptimize before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(thisNode, arg0Value);
            }

            /**
             * Returns the do-method's boolean. Example: a managed exception on a fresh host sets
             * 0b1 and returns the result of doManaged.
             */
            private boolean executeAndSpecialize(Node thisNode, Object arg0Value) {
                int state_0 = state_0_.get(thisNode);
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    state_0 |= 0b1 /* add-active doManaged(PBaseException) */;
                    state_0_.set(thisNode, state_0);
                    return doManaged(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // Tracks whether the native case applies, either because it is already active
                    // or because it has just been added.
                    boolean doNative_duplicateFound_ = false;
                    // Native case already active: accept the object if the check passes.
                    if ((state_0 & 0b10) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode) */) {
                        if ((native_check_.execute(thisNode, arg0Value_))) {
                            doNative_duplicateFound_ = true;
                        }
                    }
                    if (!doNative_duplicateFound_) {
                        // New native case, added only if the check passes and the bit is not yet
                        // set; the check can run twice in one slow-path call.
                        if ((native_check_.execute(thisNode, arg0Value_)) && (state_0 & 0b10) == 0 /* is-not-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode) */) {
                            state_0 |= 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode) */;
                            state_0_.set(thisNode, state_0);
                            doNative_duplicateFound_ = true;
                        }
                    }
                    // Sets the bit if needed, then runs doNative with the host-owned check.
                    if (doNative_duplicateFound_) {
                        int state_0_previous = state_0;
                        state_0 |= 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode) */;
                        if (state_0_previous != state_0) {
                            state_0_.set(thisNode, state_0);
                        }
                        assert InlineSupport.validate(thisNode, state_1_, native_check__field1_);
                        return doNative(thisNode, arg0Value_, native_check_);
                    }
                }
                // Foreign-exception receiver.
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    state_0 |= 0b100 /* add-active doInterop(Node, AbstractTruffleException) */;
                    state_0_.set(thisNode, state_0);
                    return doInterop(thisNode, arg0Value_);
                }
                // Unmatched receiver, including a native object that fails the check.
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value);
            }

        }

        /**
         * Uncached suppress-context reader: no caches, boundary on execute.
         */
        @GeneratedBy(ExceptionNodes.GetSuppressContextNode.class)
        @DenyReplace
        private static final class Uncached extends ExceptionNodes.GetSuppressContextNode implements UnadoptableNode {

            Uncached() {
            }

            @Override
            @TruffleBoundary
            public boolean execute(Node thisNode, Object arg0Value) {
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    return doManaged(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // Uncached check run with the caller's node.
                    if ((PyExceptionInstanceCheckNodeGen.getUncached().execute(thisNode, arg0Value_))) {
                        return doNative(thisNode, arg0Value_, PyExceptionInstanceCheckNodeGen.getUncached());
                    }
                }
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    return doInterop(thisNode, arg0Value_);
                }
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value);
            }

        }

        /**
         * Singleton returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ExceptionNodes.GetSuppressContextNode getUncached() {
            return UNCACHED;
        }

        /**
         * Reports the host node and the argument.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object arg0Value, Object arg1Value) {
            return new UnsupportedSpecializationException(node, null, arg0Value, arg1Value);
        }

    }
    /**
     * Factory for the suppress-context writer, with the same host layout as the reader: 3 case
     * bits, a 4-bit field for the inlined check, and the check's child slot. The value written is
     * a primitive boolean.
     */
    @GeneratedBy(ExceptionNodes.SetSuppressContextNode.class)
    public static final class SetSuppressContextNodeGen {

        @NeverDefault
        public static ExceptionNodes.SetSuppressContextNode inline(
                        @RequiredFields({@RequiredField(bits = 3, value = StateField.class),
                                        @RequiredField(bits = 4, value = StateField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ExceptionNodes.SetSuppressContextNode.class)
        @DenyReplace
        private static final class Inlined extends ExceptionNodes.SetSuppressContextNode implements UnadoptableNode {

            /**
             * 0b1 managed, 0b10 native, 0b100 interop.
             */
            private final StateField state_0_;
            private final StateField state_1_;
            private final ReferenceField<Node> native_check__field1_;
            /**
             * Check built per instance over this target's second state field and reference slot.
             */
            private final PyExceptionInstanceCheckNode native_check_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ExceptionNodes.SetSuppressContextNode.class);
                this.state_0_ = target.getState(0, 3);
                this.state_1_ = target.getState(1, 4);
                this.native_check__field1_ = target.getReference(2, Node.class);
                this.native_check_ = PyExceptionInstanceCheckNodeGen.inline(InlineTarget.create(PyExceptionInstanceCheckNode.class, state_1_.subUpdater(0, 4), native_check__field1_));
            }

            /**
             * The boolean argument passes through unboxed on every path.
             */
            @Override
            public void execute(Node thisNode, Object arg0Value, boolean arg1Value) {
                int state_0 = state_0_.get(thisNode);
                // Nothing active: go to the slow path.
                if (state_0 != 0 /* is-active execute(Node, Object, boolean) */) {
                    if ((state_0 & 0b1) != 0 /* is-active doManaged(PBaseException, boolean) */ && arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        doManaged(arg0Value_, arg1Value);
                        return;
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, boolean, PyExceptionInstanceCheckNode) */ && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                        // Exception check with the host as node; if it fails, control moves on.
                        if (native_check_.execute(thisNode, arg0Value_)) {
                            assert InlineSupport.validate(thisNode, state_1_, native_check__field1_);
                            doNative(thisNode, arg0Value_, arg1Value, native_check_);
                            return;
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active doInterop(Node, AbstractTruffleException, boolean) */ && arg0Value instanceof AbstractTruffleException) {
                        AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                        doInterop(thisNode, arg0Value_, arg1Value);
                        return;
                    }
                }
                // Deoptimize before adding a case.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(thisNode, arg0Value, arg1Value);
            }

            /**
             * Example: a native exception instance on a fresh host passes the check, bit 0b10 is
             * set, and doNative writes the flag.
             */
            private void executeAndSpecialize(Node thisNode, Object arg0Value, boolean arg1Value) {
                int state_0 = state_0_.get(thisNode);
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    state_0 |= 0b1 /* add-active doManaged(PBaseException, boolean) */;
                    state_0_.set(thisNode, state_0);
                    doManaged(arg0Value_, arg1Value);
                    return;
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // Becomes true when the native case applies.
                    boolean doNative_duplicateFound_ = false;
                    if ((state_0 & 0b10) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, boolean, PyExceptionInstanceCheckNode) */) {
                        if ((native_check_.execute(thisNode, arg0Value_))) {
                            doNative_duplicateFound_ = true;
                        }
                    }
                    if (!doNative_duplicateFound_) {
                        // Adds the native case only when the check passes and the bit is unset.
                        if ((native_check_.execute(thisNode, arg0Value_)) && (state_0 & 0b10) == 0 /* is-not-active doNative(Node, PythonAbstractNativeObject, boolean, PyExceptionInstanceCheckNode) */) {
                            state_0 |= 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, boolean, PyExceptionInstanceCheckNode) */;
                            state_0_.set(thisNode, state_0);
                            doNative_duplicateFound_ = true;
                        }
                    }
                    // Common exit for a native case that was already active or has just become
                    // active.
                    if (doNative_duplicateFound_) {
                        int state_0_previous = state_0;
                        state_0 |= 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, boolean, PyExceptionInstanceCheckNode) */;
                        if (state_0_previous != state_0) {
                            state_0_.set(thisNode, state_0);
                        }
                        assert InlineSupport.validate(thisNode, state_1_, native_check__field1_);
                        doNative(thisNode, arg0Value_, arg1Value, native_check_);
                        return;
                    }
                }
                // A foreign exception receives the flag through doInterop.
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    state_0 |= 0b100 /* add-active doInterop(Node, AbstractTruffleException, boolean) */;
                    state_0_.set(thisNode, state_0);
                    doInterop(thisNode, arg0Value_, arg1Value);
                    return;
                }
                // The boolean is boxed into the reported values.
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value, arg1Value);
            }

        }

        /**
         * Uncached suppress-context writer.
         */
        @GeneratedBy(ExceptionNodes.SetSuppressContextNode.class)
        @DenyReplace
        private static final class Uncached extends ExceptionNodes.SetSuppressContextNode implements UnadoptableNode {

            Uncached() {
            }

            @Override
            @TruffleBoundary
            public void execute(Node thisNode, Object arg0Value, boolean arg1Value) {
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    doManaged(arg0Value_, arg1Value);
                    return;
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // Native objects must pass the uncached check.
                    if ((PyExceptionInstanceCheckNodeGen.getUncached().execute(thisNode, arg0Value_))) {
                        doNative(thisNode, arg0Value_, arg1Value, PyExceptionInstanceCheckNodeGen.getUncached());
                        return;
                    }
                }
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    doInterop(thisNode, arg0Value_, arg1Value);
                    return;
                }
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value, arg1Value);
            }

        }

        /**
         * Shared singleton.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ExceptionNodes.SetSuppressContextNode getUncached() {
            return UNCACHED;
        }

        /**
         * Takes a primitive boolean, which is boxed into the exception's values.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object arg0Value, Object arg1Value, boolean arg2Value) {
            return new UnsupportedSpecializationException(node, null, arg0Value, arg1Value, arg2Value);
        }

    }
    /**
     * Factory for the traceback reader. Its 5 state bits are split: bits 0..2 for the managed,
     * native and foreign cases, and bits 3..4 for an inlined lazy-traceback materializer, which
     * also needs a long field and an int field. A reference slot holds the NativeData cache.
     */
    @GeneratedBy(ExceptionNodes.GetTracebackNode.class)
    public static final class GetTracebackNodeGen {

        /**
         * Field order matters: state, long, int, reference, as read by position below.
         */
        @NeverDefault
        public static ExceptionNodes.GetTracebackNode inline(
                        @RequiredFields({@RequiredField(bits = 5, value = StateField.class),
                                        @RequiredField(value = LongField.class),
                                        @RequiredField(value = IntField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ExceptionNodes.GetTracebackNode.class)
        @DenyReplace
        private static final class Inlined extends ExceptionNodes.GetTracebackNode implements UnadoptableNode {

            /**
             * Shared between this class's cases (bits 0..2) and the materializer (bits 3..4).
             */
            private final StateField state_0_;
            /**
             * Long field reserved for the inlined materializer.
             */
            private final LongField managed_materializeLazyTracebackNode__field1_;
            /**
             * Int field reserved for the inlined materializer.
             */
            private final IntField managed_materializeLazyTracebackNode__field2_;
            private final ReferenceField<NativeData> native_cache;
            /**
             * Inlined materializer passed to doManaged; its state lives in the host fields above.
             */
            private final MaterializeLazyTracebackNode managed_materializeLazyTracebackNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ExceptionNodes.GetTracebackNode.class);
                this.state_0_ = target.getState(0, 5);
                this.managed_materializeLazyTracebackNode__field1_ = target.getPrimitive(1, InlineSupport.LongField.class);
                this.managed_materializeLazyTracebackNode__field2_ = target.getPrimitive(2, InlineSupport.IntField.class);
                this.native_cache = target.getReference(3, NativeData.class);
                // subUpdater(3, 2) gives the materializer bits 3 and 4, leaving bits 0..2 to this
                // class.
                this.managed_materializeLazyTracebackNode_ = MaterializeLazyTracebackNodeGen.inline(InlineTarget.create(MaterializeLazyTracebackNode.class, state_0_.subUpdater(3, 2), managed_materializeLazyTracebackNode__field1_, managed_materializeLazyTracebackNode__field2_));
            }

            @Override
            public Object execute(Node thisNode, Object arg0Value) {
                int state_0 = state_0_.get(thisNode);
                // Masks with 0b111 so only this class's case bits count; bits 3..4 belong to the
                // materializer and say nothing about which case is active.
                if ((state_0 & 0b111) != 0 /* is-active execute(Node, Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active doManaged(Node, PBaseException, MaterializeLazyTracebackNode) */ && arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        // Assertion-only check that the materializer's fields belong to this host.
                        assert InlineSupport.validate(thisNode, state_0_, managed_materializeLazyTracebackNode__field1_, managed_materializeLazyTracebackNode__field2_);
                        // Passes the host and the inlined materializer, so doManaged can run it on
                        // this host's fields.
                        return doManaged(thisNode, arg0Value_, managed_materializeLazyTracebackNode_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode, ReadObjectNode) */ && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                        NativeData s1_ = native_cache.get(thisNode);
                        if (s1_ != null && GetTracebackNodeGen.INLINED_NATIVE_CHECK_.execute(s1_, arg0Value_)) {
                            return doNative(s1_, arg0Value_, GetTracebackNodeGen.INLINED_NATIVE_CHECK_, s1_.readObject_);
                        }
                    }
                    // The foreign case calls doForeign, which takes no node.
                    if ((state_0 & 0b100) != 0 /* is-active doForeign(AbstractTruffleException) */ && arg0Value instanceof AbstractTruffleException) {
                        AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                        return doForeign(arg0Value_);
                    }
                }
                // Deoptimize before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(thisNode, arg0Value);
            }

            /**
             * Example: a managed exception on a fresh host sets bit 0b1, and bits 3..4 keep
             * whatever the materializer stored.
             */
            private Object executeAndSpecialize(Node thisNode, Object arg0Value) {
                int state_0 = state_0_.get(thisNode);
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    state_0 |= 0b1 /* add-active doManaged(Node, PBaseException, MaterializeLazyTracebackNode) */;
                    // state_0 was read whole at the top, so this write-back carries bits 3..4 as
                    // they were read.
                    state_0_.set(thisNode, state_0);
                    assert InlineSupport.validate(thisNode, state_0_, managed_materializeLazyTracebackNode__field1_, managed_materializeLazyTracebackNode__field2_);
                    return doManaged(thisNode, arg0Value_, managed_materializeLazyTracebackNode_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // One-entry cache loop, restarted only by a lost compare-and-set.
                    while (true) {
                        int count1_ = 0;
                        NativeData s1_ = native_cache.getVolatile(thisNode);
                        NativeData s1_original = s1_;
                        // An existing cache that rejects the object makes the count 1, which
                        // blocks a second cache.
                        if (s1_ != null && !GetTracebackNodeGen.INLINED_NATIVE_CHECK_.execute(s1_, arg0Value_)) {
                            count1_++;
                            s1_ = null;
                        }
                        if (s1_ == null && count1_ < 1) {
                            // Adopted first, because the check stores its state in this child.
                            s1_ = thisNode.insert(new NativeData());
                            if (GetTracebackNodeGen.INLINED_NATIVE_CHECK_.execute(s1_, arg0Value_)) {
                                // Reader set before publication.
                                CStructAccess.ReadObjectNode readObject__ = s1_.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                                Objects.requireNonNull(readObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.readObject_ = readObject__;
                                // Publish, or retry if another thread installed a cache first.
                                if (!native_cache.compareAndSet(thisNode, s1_original, s1_)) {
                                    continue;
                                }
                                // Bit set only after the cache is in place.
                                state_0 |= 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode, ReadObjectNode) */;
                                state_0_.set(thisNode, state_0);

                            } else {
                                s1_ = null;
                            }
                        }
                        // Exit for a new or reused cache.
                        if (s1_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode, ReadObjectNode) */;
                            if (state_0_previous != state_0) {
                                state_0_.set(thisNode, state_0);
                            }
                            return doNative(s1_, arg0Value_, GetTracebackNodeGen.INLINED_NATIVE_CHECK_, s1_.readObject_);
                        } else {
                            break;
                        }
                    }
                }
                // Foreign exceptions set bit 0b100 and are handled by doForeign.
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    state_0 |= 0b100 /* add-active doForeign(AbstractTruffleException) */;
                    state_0_.set(thisNode, state_0);
                    return doForeign(arg0Value_);
                }
                // No case matched.
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value);
            }

        }

        /**
         * Native-case holder for the traceback reader.
         */
        @GeneratedBy(ExceptionNodes.GetTracebackNode.class)
        @DenyReplace
        private static final class NativeData extends Node implements SpecializationDataNode {

            /**
             * Inlined check state while this holder is the check's node.
             */
            @CompilationFinal @UnsafeAccessedField private int native_state_0_;
            @Child @UnsafeAccessedField private Node native_check__field1_;
            /**
             * Reader fixed before publication.
             */
            @Child CStructAccess.ReadObjectNode readObject_;

            NativeData() {
            }

            /**
             * Private lookup for the static updaters.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Uncached traceback reader; it passes the uncached materializer to doManaged.
         */
        @GeneratedBy(ExceptionNodes.GetTracebackNode.class)
        @DenyReplace
        private static final class Uncached extends ExceptionNodes.GetTracebackNode implements UnadoptableNode {

            Uncached() {
            }

            @Override
            @TruffleBoundary
            public Object execute(Node thisNode, Object arg0Value) {
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    return doManaged(thisNode, arg0Value_, MaterializeLazyTracebackNodeGen.getUncached());
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // Native objects must pass the uncached exception check.
                    if ((PyExceptionInstanceCheckNodeGen.getUncached().execute(thisNode, arg0Value_))) {
                        return doNative(thisNode, arg0Value_, PyExceptionInstanceCheckNodeGen.getUncached(), CStructAccess.ReadObjectNode.getUncached());
                    }
                }
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    return doForeign(arg0Value_);
                }
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value);
            }

        }
        /**
         * Updater over the holder's state field.
         */
        private static final StateField NATIVE_GET_TRACEBACK_NODE_NATIVE_STATE_0_UPDATER = StateField.create(NativeData.lookup_(), "native_state_0_");
        /**
         * Shared inlined check, with its state in the holder node passed in.
         */
        private static final PyExceptionInstanceCheckNode INLINED_NATIVE_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineTarget.create(PyExceptionInstanceCheckNode.class, NATIVE_GET_TRACEBACK_NODE_NATIVE_STATE_0_UPDATER.subUpdater(0, 4), ReferenceField.create(NativeData.lookup_(), "native_check__field1_", Node.class)));
        /**
         * Singleton.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ExceptionNodes.GetTracebackNode getUncached() {
            return UNCACHED;
        }

        /**
         * Construction wrapped in a boundary.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object arg0Value, Object arg1Value) {
            return new UnsupportedSpecializationException(node, null, arg0Value, arg1Value);
        }

    }
    /**
     * Factory for the traceback writer. Bits: 0b1 managed with PNone, 0b10 managed with
     * PTraceback, 0b100 native, 0b1000 interop; one reference slot holds the NativeData.
     */
    @GeneratedBy(ExceptionNodes.SetTracebackNode.class)
    public static final class SetTracebackNodeGen {

        @NeverDefault
        public static ExceptionNodes.SetTracebackNode inline(
                        @RequiredFields({@RequiredField(bits = 4, value = StateField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ExceptionNodes.SetTracebackNode.class)
        @DenyReplace
        private static final class Inlined extends ExceptionNodes.SetTracebackNode implements UnadoptableNode {

            /**
             * Four case bits, only ever ORed in.
             */
            private final StateField state_0_;
            private final ReferenceField<NativeData> native_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ExceptionNodes.SetTracebackNode.class);
                this.state_0_ = target.getState(0, 4);
                this.native_cache = target.getReference(1, NativeData.class);
            }

            @Override
            public void execute(Node thisNode, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(thisNode);
                if (state_0 != 0 /* is-active execute(Node, Object, Object) */) {
                    // Both managed cases sit behind one mask.
                    if ((state_0 & 0b11) != 0 /* is-active doManaged(PBaseException, PNone) || doManaged(PBaseException, PTraceback) */ && arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        // Any PNone instance takes this case; unlike the cause and context
                        // writers, there is no isNone guard here.
                        if ((state_0 & 0b1) != 0 /* is-active doManaged(PBaseException, PNone) */ && arg1Value instanceof PNone) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            doManaged(arg0Value_, arg1Value_);
                            return;
                        }
                        // PTraceback value for a managed receiver.
                        if ((state_0 & 0b10) != 0 /* is-active doManaged(PBaseException, PTraceback) */ && arg1Value instanceof PTraceback) {
                            PTraceback arg1Value_ = (PTraceback) arg1Value;
                            doManaged(arg0Value_, arg1Value_);
                            return;
                        }
                    }
                    // Native and interop cases sit behind mask 0b1100.
                    if ((state_0 & 0b1100) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, Object, PyExceptionInstanceCheckNode, WriteObjectNewRefNode) || doInterop(Node, AbstractTruffleException, Object) */) {
                        if ((state_0 & 0b100) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, Object, PyExceptionInstanceCheckNode, WriteObjectNewRefNode) */ && arg0Value instanceof PythonAbstractNativeObject) {
                            PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                            NativeData s2_ = native_cache.get(thisNode);
                            // The cached holder must exist and accept the receiver.
                            if (s2_ != null && SetTracebackNodeGen.INLINED_NATIVE_CHECK_.execute(s2_, arg0Value_)) {
                                doNative(s2_, arg0Value_, arg1Value, SetTracebackNodeGen.INLINED_NATIVE_CHECK_, s2_.writeObject_);
                                return;
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-active doInterop(Node, AbstractTruffleException, Object) */ && arg0Value instanceof AbstractTruffleException) {
                            AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                            doInterop(thisNode, arg0Value_, arg1Value);
                            return;
                        }
                    }
                }
                // Deoptimize, then specialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(thisNode, arg0Value, arg1Value);
            }

            /**
             * Example: (exc, traceback) on a fresh host sets 0b10. A managed receiver with a value
             * that is neither PNone nor PTraceback matches no managed case and goes on to the
             * later type tests.
             */
            private void executeAndSpecialize(Node thisNode, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(thisNode);
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    // A PNone of any kind selects the None case.
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        state_0 |= 0b1 /* add-active doManaged(PBaseException, PNone) */;
                        state_0_.set(thisNode, state_0);
                        doManaged(arg0Value_, arg1Value_);
                        return;
                    }
                    if (arg1Value instanceof PTraceback) {
                        PTraceback arg1Value_ = (PTraceback) arg1Value;
                        state_0 |= 0b10 /* add-active doManaged(PBaseException, PTraceback) */;
                        state_0_.set(thisNode, state_0);
                        doManaged(arg0Value_, arg1Value_);
                        return;
                    }
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // Single-entry cache loop.
                    while (true) {
                        int count2_ = 0;
                        NativeData s2_ = native_cache.getVolatile(thisNode);
                        NativeData s2_original = s2_;
                        // A cache that rejects the object prevents another from being built.
                        if (s2_ != null && !SetTracebackNodeGen.INLINED_NATIVE_CHECK_.execute(s2_, arg0Value_)) {
                            count2_++;
                            s2_ = null;
                        }
                        if (s2_ == null && count2_ < 1) {
                            // Adopted before the check uses its fields.
                            s2_ = thisNode.insert(new NativeData());
                            if (SetTracebackNodeGen.INLINED_NATIVE_CHECK_.execute(s2_, arg0Value_)) {
                                // Reference-taking writer made before publication.
                                CStructAccess.WriteObjectNewRefNode writeObject__ = s2_.insert(CStructAccessFactory.WriteObjectNewRefNodeGen.create());
                                Objects.requireNonNull(writeObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.writeObject_ = writeObject__;
                                // A lost race restarts the loop.
                                if (!native_cache.compareAndSet(thisNode, s2_original, s2_)) {
                                    continue;
                                }
                                state_0 |= 0b100 /* add-active doNative(Node, PythonAbstractNativeObject, Object, PyExceptionInstanceCheckNode, WriteObjectNewRefNode) */;
                                state_0_.set(thisNode, state_0);

                            } else {
                                s2_ = null;
                            }
                        }
                        // Writes the host bits only when they change.
                        if (s2_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 0b100 /* add-active doNative(Node, PythonAbstractNativeObject, Object, PyExceptionInstanceCheckNode, WriteObjectNewRefNode) */;
                            if (state_0_previous != state_0) {
                                state_0_.set(thisNode, state_0);
                            }
                            doNative(s2_, arg0Value_, arg1Value, SetTracebackNodeGen.INLINED_NATIVE_CHECK_, s2_.writeObject_);
                            return;
                        } else {
                            break;
                        }
                    }
                }
                // Foreign exception: doInterop receives the value with no guard on its type.
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    state_0 |= 0b1000 /* add-active doInterop(Node, AbstractTruffleException, Object) */;
                    state_0_.set(thisNode, state_0);
                    doInterop(thisNode, arg0Value_, arg1Value);
                    return;
                }
                // No case matched these arguments.
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value, arg1Value);
            }

        }

        /**
         * Native-case holder for the traceback writer.
         */
        @GeneratedBy(ExceptionNodes.SetTracebackNode.class)
        @DenyReplace
        private static final class NativeData extends Node implements SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int native_state_0_;
            @Child @UnsafeAccessedField private Node native_check__field1_;
            /**
             * Writer set once, before publication.
             */
            @Child CStructAccess.WriteObjectNewRefNode writeObject_;

            NativeData() {
            }

            /**
             * Private lookup for the updaters.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Uncached traceback writer.
         */
        @GeneratedBy(ExceptionNodes.SetTracebackNode.class)
        @DenyReplace
        private static final class Uncached extends ExceptionNodes.SetTracebackNode implements UnadoptableNode {

            Uncached() {
            }

            @Override
            @TruffleBoundary
            public void execute(Node thisNode, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    // PNone first, then PTraceback, as in the inlined form.
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        doManaged(arg0Value_, arg1Value_);
                        return;
                    }
                    if (arg1Value instanceof PTraceback) {
                        PTraceback arg1Value_ = (PTraceback) arg1Value;
                        doManaged(arg0Value_, arg1Value_);
                        return;
                    }
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // The uncached exception check gates the native case.
                    if ((PyExceptionInstanceCheckNodeGen.getUncached().execute(thisNode, arg0Value_))) {
                        doNative(thisNode, arg0Value_, arg1Value, PyExceptionInstanceCheckNodeGen.getUncached(), CStructAccessFactory.WriteObjectNewRefNodeGen.getUncached());
                        return;
                    }
                }
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    doInterop(thisNode, arg0Value_, arg1Value);
                    return;
                }
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value, arg1Value);
            }

        }
        /**
         * Updater shared by all holders.
         */
        private static final StateField NATIVE_SET_TRACEBACK_NODE_NATIVE_STATE_0_UPDATER = StateField.create(NativeData.lookup_(), "native_state_0_");
        /**
         * Shared check whose state lives in the holder passed as node.
         */
        private static final PyExceptionInstanceCheckNode INLINED_NATIVE_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineTarget.create(PyExceptionInstanceCheckNode.class, NATIVE_SET_TRACEBACK_NODE_NATIVE_STATE_0_UPDATER.subUpdater(0, 4), ReferenceField.create(NativeData.lookup_(), "native_check__field1_", Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ExceptionNodes.SetTracebackNode getUncached() {
            return UNCACHED;
        }

        /**
         * Construction wrapped in a boundary.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object arg0Value, Object arg1Value, Object arg2Value) {
            return new UnsupportedSpecializationException(node, null, arg0Value, arg1Value, arg2Value);
        }

    }
    /**
     * Factory for the args reader. Its 7 state bits hold case bits 0..2 (managed, native,
     * foreign), bits 3..4 for a null-args profile and bits 5..6 for a message-format profile. Four
     * reference slots hold a FromJavaStringNode, the NativeData cache, an InteropLibrary and a
     * SwitchEncodingNode.
     */
    @GeneratedBy(ExceptionNodes.GetArgsNode.class)
    public static final class GetArgsNodeGen {

        /**
         * Fields are read by position: the state field first, then the four references in the
         * listed order.
         */
        @NeverDefault
        public static ExceptionNodes.GetArgsNode inline(
                        @RequiredFields({@RequiredField(bits = 7, value = StateField.class),
                                        @RequiredField(type = TruffleString.FromJavaStringNode.class, value = ReferenceField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class),
                                        @RequiredField(type = InteropLibrary.class, value = ReferenceField.class),
                                        @RequiredField(type = TruffleString.SwitchEncodingNode.class, value = ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ExceptionNodes.GetArgsNode.class)
        @DenyReplace
        private static final class Inlined extends ExceptionNodes.GetArgsNode implements UnadoptableNode {

            /**
             * Case bits and the bits of two condition profiles, all in one host field.
             */
            private final StateField state_0_;
            /**
             * Set in the slow path for the managed case; null means that case has not been
             * prepared.
             */
            private final ReferenceField<TruffleString.FromJavaStringNode> managed_fromJavaStringNode_;
            private final ReferenceField<NativeData> native_cache;
            /**
             * Dispatched interop library for foreign receivers, set in the slow path.
             */
            private final ReferenceField<InteropLibrary> interop_interop_;
            /**
             * Encoding switcher for foreign receivers, set alongside the library.
             */
            private final ReferenceField<TruffleString.SwitchEncodingNode> interop_switchEncodingNode_;
            /**
             * Profile over bits 3..4, handed to doManaged.
             */
            private final InlinedConditionProfile managed_nullArgsProfile_;
            /**
             * Profile over bits 5..6, handed to doManaged.
             */
            private final InlinedConditionProfile managed_hasMessageFormat_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ExceptionNodes.GetArgsNode.class);
                this.state_0_ = target.getState(0, 7);
                this.managed_fromJavaStringNode_ = target.getReference(1, TruffleString.FromJavaStringNode.class);
                this.native_cache = target.getReference(2, NativeData.class);
                this.interop_interop_ = target.getReference(3, InteropLibrary.class);
                this.interop_switchEncodingNode_ = target.getReference(4, TruffleString.SwitchEncodingNode.class);
                // subUpdater(3, 2) and subUpdater(5, 2) give each profile two bits, so neither
                // overlaps case bits 0..2.
                this.managed_nullArgsProfile_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(3, 2)));
                this.managed_hasMessageFormat_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(5, 2)));
            }

            @Override
            public PTuple execute(Node thisNode, Object arg0Value) {
                int state_0 = state_0_.get(thisNode);
                // Only bits 0..2 mark active cases; profile bits alone do not.
                if ((state_0 & 0b111) != 0 /* is-active execute(Node, Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active doManaged(Node, PBaseException, PythonLanguage, InlinedConditionProfile, InlinedConditionProfile, FromJavaStringNode) */ && arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        // The string node is read and null-checked before use; a null slot sends
                        // the call to the slow path.
                        FromJavaStringNode doManaged_fromJavaStringNode__ = managed_fromJavaStringNode_.get(thisNode);
                        if (doManaged_fromJavaStringNode__ != null) {
                            // The language is looked up from the host on each call rather than
                            // cached.
                            PythonLanguage doManaged_language__ = PythonLanguage.get(thisNode);
                            // Assertion-only check that the profiles' backing field belongs to
                            // this host.
                            assert InlineSupport.validate(thisNode, state_0_, state_0_);
                            return doManaged(thisNode, arg0Value_, doManaged_language__, managed_nullArgsProfile_, managed_hasMessageFormat_, doManaged_fromJavaStringNode__);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode, ReadObjectNode) */ && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                        NativeData s1_ = native_cache.get(thisNode);
                        if (s1_ != null && GetArgsNodeGen.INLINED_NATIVE_CHECK_.execute(s1_, arg0Value_)) {
                            return doNative(s1_, arg0Value_, GetArgsNodeGen.INLINED_NATIVE_CHECK_, s1_.readObject_);
                        }
                    }
                    // The foreign case is keyed by isForeignObject rather than by a Java type.
                    if ((state_0 & 0b100) != 0 /* is-active doInterop(Object, PythonLanguage, InteropLibrary, SwitchEncodingNode) */) {
                        InteropLibrary interop__ = interop_interop_.get(thisNode);
                        // Both cached helpers must be present, and then the receiver must be
                        // foreign.
                        if (interop__ != null) {
                            SwitchEncodingNode doInterop_switchEncodingNode__ = interop_switchEncodingNode_.get(thisNode);
                            if (doInterop_switchEncodingNode__ != null && PGuards.isForeignObject(arg0Value)) {
                                PythonLanguage doInterop_language__ = PythonLanguage.get(thisNode);
                                return doInterop(arg0Value, doInterop_language__, interop__, doInterop_switchEncodingNode__);
                            }
                        }
                    }
                }
                // Deoptimize, then specialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(thisNode, arg0Value);
            }

            /**
             * Example: a managed exception on a fresh host stores a new FromJavaStringNode, sets
             * 0b1 and calls doManaged; a later foreign receiver adds 0b100, giving 0b101.
             */
            private PTuple executeAndSpecialize(Node thisNode, Object arg0Value) {
                int state_0 = state_0_.get(thisNode);
                // Each language value stays null unless its case is taken.
                PythonLanguage doManaged_language__ = null;
                PythonLanguage doInterop_language__ = null;
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    doManaged_language__ = PythonLanguage.get(thisNode);
                    // A fresh node is inserted each time the slow path takes this case, replacing
                    // whatever the slot held.
                    FromJavaStringNode doManaged_fromJavaStringNode__ = thisNode.insert(FromJavaStringNode.create());
                    Objects.requireNonNull(doManaged_fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Fence so the inserted node's fields are written before the reference is
                    // published to the fast path.
                    VarHandle.storeStoreFence();
                    managed_fromJavaStringNode_.set(thisNode, doManaged_fromJavaStringNode__);
                    // The case bit is written after the slot, so the string node is stored by the
                    // time the bit is set.
                    state_0 |= 0b1 /* add-active doManaged(Node, PBaseException, PythonLanguage, InlinedConditionProfile, InlinedConditionProfile, FromJavaStringNode) */;
                    state_0_.set(thisNode, state_0);
                    assert InlineSupport.validate(thisNode, state_0_, state_0_);
                    return doManaged(thisNode, arg0Value_, doManaged_language__, managed_nullArgsProfile_, managed_hasMessageFormat_, doManaged_fromJavaStringNode__);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // Single-entry native cache loop, as in the other readers.
                    while (true) {
                        int count1_ = 0;
                        NativeData s1_ = native_cache.getVolatile(thisNode);
                        NativeData s1_original = s1_;
                        // A cache that rejects the object blocks a second one.
                        if (s1_ != null && !GetArgsNodeGen.INLINED_NATIVE_CHECK_.execute(s1_, arg0Value_)) {
                            count1_++;
                            s1_ = null;
                        }
                        if (s1_ == null && count1_ < 1) {
                            // Adopted before the check runs on it.
                            s1_ = thisNode.insert(new NativeData());
                            if (GetArgsNodeGen.INLINED_NATIVE_CHECK_.execute(s1_, arg0Value_)) {
                                // Reader fixed before publication.
                                CStructAccess.ReadObjectNode readObject__ = s1_.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                                Objects.requireNonNull(readObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.readObject_ = readObject__;
                                // Publish, or retry after a concurrent install.
                                if (!native_cache.compareAndSet(thisNode, s1_original, s1_)) {
                                    continue;
                                }
                                state_0 |= 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode, ReadObjectNode) */;
                                state_0_.set(thisNode, state_0);

                            } else {
                                s1_ = null;
                            }
                        }
                        // Common exit for a new or reused cache.
                        if (s1_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, PyExceptionInstanceCheckNode, ReadObjectNode) */;
                            if (state_0_previous != state_0) {
                                state_0_.set(thisNode, state_0);
                            }
                            return doNative(s1_, arg0Value_, GetArgsNodeGen.INLINED_NATIVE_CHECK_, s1_.readObject_);
                        } else {
                            break;
                        }
                    }
                }
                // Any foreign object takes this case; the guard does not ask whether it is an
                // exception.
                if (PGuards.isForeignObject(arg0Value)) {
                    doInterop_language__ = PythonLanguage.get(thisNode);
                    // createDispatched builds a library that caches up to the given number of
                    // receiver kinds, with the limit taken from PythonOptions.
                    InteropLibrary interop__ = thisNode.insert(INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                    Objects.requireNonNull(interop__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Fence before publishing the library reference.
                    VarHandle.storeStoreFence();
                    interop_interop_.set(thisNode, interop__);
                    // The encoding node is created after the library and gets its own fence before
                    // publication.
                    SwitchEncodingNode doInterop_switchEncodingNode__ = thisNode.insert(SwitchEncodingNode.create());
                    Objects.requireNonNull(doInterop_switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    interop_switchEncodingNode_.set(thisNode, doInterop_switchEncodingNode__);
                    // The case bit is set after both helpers are stored.
                    state_0 |= 0b100 /* add-active doInterop(Object, PythonLanguage, InteropLibrary, SwitchEncodingNode) */;
                    state_0_.set(thisNode, state_0);
                    return doInterop(arg0Value, doInterop_language__, interop__, doInterop_switchEncodingNode__);
                }
                // Reached when no case applies, for instance a non-foreign value that is neither a
                // managed exception nor an accepted native object.
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value);
            }

        }

        /**
         * Native-case holder for the args reader.
         */
        @GeneratedBy(ExceptionNodes.GetArgsNode.class)
        @DenyReplace
        private static final class NativeData extends Node implements SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int native_state_0_;
            @Child @UnsafeAccessedField private Node native_check__field1_;
            /**
             * Reader set once, before publication.
             */
            @Child CStructAccess.ReadObjectNode readObject_;

            NativeData() {
            }

            /**
             * Private lookup for the updaters.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Uncached args reader; it uses uncached profiles, string node, interop library and
         * encoding node.
         */
        @GeneratedBy(ExceptionNodes.GetArgsNode.class)
        @DenyReplace
        private static final class Uncached extends ExceptionNodes.GetArgsNode implements UnadoptableNode {

            Uncached() {
            }

            @Override
            @TruffleBoundary
            public PTuple execute(Node thisNode, Object arg0Value) {
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    // The language is taken from this singleton rather than from thisNode.
                    return doManaged(thisNode, arg0Value_, PythonLanguage.get(this), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), FromJavaStringNode.getUncached());
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // Native objects must pass the uncached check.
                    if ((PyExceptionInstanceCheckNodeGen.getUncached().execute(thisNode, arg0Value_))) {
                        return doNative(thisNode, arg0Value_, PyExceptionInstanceCheckNodeGen.getUncached(), CStructAccess.ReadObjectNode.getUncached());
                    }
                }
                // The foreign test uses the same guard as the inlined form.
                if (PGuards.isForeignObject(arg0Value)) {
                    return doInterop(arg0Value, PythonLanguage.get(this), INTEROP_LIBRARY_.getUncached(), SwitchEncodingNode.getUncached());
                }
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value);
            }

        }
        /**
         * Updater shared by all holders.
         */
        private static final StateField NATIVE_GET_ARGS_NODE_NATIVE_STATE_0_UPDATER = StateField.create(NativeData.lookup_(), "native_state_0_");
        /**
         * Shared check with its state in the holder passed as node.
         */
        private static final PyExceptionInstanceCheckNode INLINED_NATIVE_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineTarget.create(PyExceptionInstanceCheckNode.class, NATIVE_GET_ARGS_NODE_NATIVE_STATE_0_UPDATER.subUpdater(0, 4), ReferenceField.create(NativeData.lookup_(), "native_check__field1_", Node.class)));
        /**
         * Singleton.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ExceptionNodes.GetArgsNode getUncached() {
            return UNCACHED;
        }

        /**
         * Construction wrapped in a boundary.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object arg0Value, Object arg1Value) {
            return new UnsupportedSpecializationException(node, null, arg0Value, arg1Value);
        }

    }
    /**
     * Factory for the args writer: 3 bits for the managed, native and interop receivers and one
     * reference slot for NativeData. The args value is typed as PTuple, so no guard tests it.
     */
    @GeneratedBy(ExceptionNodes.SetArgsNode.class)
    public static final class SetArgsNodeGen {

        @NeverDefault
        public static ExceptionNodes.SetArgsNode inline(
                        @RequiredFields({@RequiredField(bits = 3, value = StateField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ExceptionNodes.SetArgsNode.class)
        @DenyReplace
        private static final class Inlined extends ExceptionNodes.SetArgsNode implements UnadoptableNode {

            /**
             * Bits 0b1, 0b10 and 0b100, only ever ORed in.
             */
            private final StateField state_0_;
            private final ReferenceField<NativeData> native_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ExceptionNodes.SetArgsNode.class);
                this.state_0_ = target.getState(0, 3);
                this.native_cache = target.getReference(1, NativeData.class);
            }

            @Override
            public void execute(Node thisNode, Object arg0Value, PTuple arg1Value) {
                int state_0 = state_0_.get(thisNode);
                if (state_0 != 0 /* is-active execute(Node, Object, PTuple) */) {
                    // Managed receivers need only the bit and the type.
                    if ((state_0 & 0b1) != 0 /* is-active doManaged(PBaseException, PTuple) */ && arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        doManaged(arg0Value_, arg1Value);
                        return;
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, PTuple, PyExceptionInstanceCheckNode, WriteObjectNewRefNode) */ && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                        NativeData s1_ = native_cache.get(thisNode);
                        // The cached holder must exist and accept the receiver.
                        if (s1_ != null && SetArgsNodeGen.INLINED_NATIVE_CHECK_.execute(s1_, arg0Value_)) {
                            doNative(s1_, arg0Value_, arg1Value, SetArgsNodeGen.INLINED_NATIVE_CHECK_, s1_.writeObject_);
                            return;
                        }
                    }
                    // Foreign-exception case.
                    if ((state_0 & 0b100) != 0 /* is-active doInterop(Node, AbstractTruffleException, PTuple) */ && arg0Value instanceof AbstractTruffleException) {
                        AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                        doInterop(thisNode, arg0Value_, arg1Value);
                        return;
                    }
                }
                // Deoptimize, then specialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(thisNode, arg0Value, arg1Value);
            }

            /**
             * Example: (nativeExc, tuple) on a fresh host publishes a holder with a writer and
             * sets 0b10.
             */
            private void executeAndSpecialize(Node thisNode, Object arg0Value, PTuple arg1Value) {
                int state_0 = state_0_.get(thisNode);
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    state_0 |= 0b1 /* add-active doManaged(PBaseException, PTuple) */;
                    state_0_.set(thisNode, state_0);
                    doManaged(arg0Value_, arg1Value);
                    return;
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // Single-entry cache loop.
                    while (true) {
                        int count1_ = 0;
                        NativeData s1_ = native_cache.getVolatile(thisNode);
                        NativeData s1_original = s1_;
                        // A cache that rejects the object blocks a second one.
                        if (s1_ != null && !SetArgsNodeGen.INLINED_NATIVE_CHECK_.execute(s1_, arg0Value_)) {
                            count1_++;
                            s1_ = null;
                        }
                        if (s1_ == null && count1_ < 1) {
                            // Adopted before the check runs on it.
                            s1_ = thisNode.insert(new NativeData());
                            if (SetArgsNodeGen.INLINED_NATIVE_CHECK_.execute(s1_, arg0Value_)) {
                                // Writer made before publication.
                                CStructAccess.WriteObjectNewRefNode writeObject__ = s1_.insert(CStructAccessFactory.WriteObjectNewRefNodeGen.create());
                                Objects.requireNonNull(writeObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.writeObject_ = writeObject__;
                                // Publish, or retry.
                                if (!native_cache.compareAndSet(thisNode, s1_original, s1_)) {
                                    continue;
                                }
                                state_0 |= 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, PTuple, PyExceptionInstanceCheckNode, WriteObjectNewRefNode) */;
                                state_0_.set(thisNode, state_0);

                            } else {
                                s1_ = null;
                            }
                        }
                        // Writes the bits only when they change.
                        if (s1_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, PTuple, PyExceptionInstanceCheckNode, WriteObjectNewRefNode) */;
                            if (state_0_previous != state_0) {
                                state_0_.set(thisNode, state_0);
                            }
                            doNative(s1_, arg0Value_, arg1Value, SetArgsNodeGen.INLINED_NATIVE_CHECK_, s1_.writeObject_);
                            return;
                        } else {
                            break;
                        }
                    }
                }
                // Foreign exceptions receive the tuple through doInterop.
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    state_0 |= 0b100 /* add-active doInterop(Node, AbstractTruffleException, PTuple) */;
                    state_0_.set(thisNode, state_0);
                    doInterop(thisNode, arg0Value_, arg1Value);
                    return;
                }
                // Unmatched receiver; the tuple is reported as well.
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value, arg1Value);
            }

        }

        /**
         * Native-case holder for the args writer.
         */
        @GeneratedBy(ExceptionNodes.SetArgsNode.class)
        @DenyReplace
        private static final class NativeData extends Node implements SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int native_state_0_;
            @Child @UnsafeAccessedField private Node native_check__field1_;
            /**
             * Writer set once, before publication.
             */
            @Child CStructAccess.WriteObjectNewRefNode writeObject_;

            NativeData() {
            }

            /**
             * Private lookup for the updaters.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Uncached args writer.
         */
        @GeneratedBy(ExceptionNodes.SetArgsNode.class)
        @DenyReplace
        private static final class Uncached extends ExceptionNodes.SetArgsNode implements UnadoptableNode {

            Uncached() {
            }

            @Override
            @TruffleBoundary
            public void execute(Node thisNode, Object arg0Value, PTuple arg1Value) {
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    doManaged(arg0Value_, arg1Value);
                    return;
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    // The uncached exception check gates the native case.
                    if ((PyExceptionInstanceCheckNodeGen.getUncached().execute(thisNode, arg0Value_))) {
                        doNative(thisNode, arg0Value_, arg1Value, PyExceptionInstanceCheckNodeGen.getUncached(), CStructAccessFactory.WriteObjectNewRefNodeGen.getUncached());
                        return;
                    }
                }
                if (arg0Value instanceof AbstractTruffleException) {
                    AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                    doInterop(thisNode, arg0Value_, arg1Value);
                    return;
                }
                throw newUnsupportedSpecializationException(this, thisNode, arg0Value, arg1Value);
            }

        }
        /**
         * Updater shared by all holders.
         */
        private static final StateField NATIVE_SET_ARGS_NODE_NATIVE_STATE_0_UPDATER = StateField.create(NativeData.lookup_(), "native_state_0_");
        /**
         * Shared check with its state in the holder passed as node.
         */
        private static final PyExceptionInstanceCheckNode INLINED_NATIVE_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineTarget.create(PyExceptionInstanceCheckNode.class, NATIVE_SET_ARGS_NODE_NATIVE_STATE_0_UPDATER.subUpdater(0, 4), ReferenceField.create(NativeData.lookup_(), "native_check__field1_", Node.class)));
        /**
         * Singleton.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ExceptionNodes.SetArgsNode getUncached() {
            return UNCACHED;
        }

        /**
         * Construction wrapped in a boundary.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object arg0Value, Object arg1Value, Object arg2Value) {
            return new UnsupportedSpecializationException(node, null, arg0Value, arg1Value, arg2Value);
        }

    }
    /**
     * Factory for the note formatter. It has a single case, so one state bit is enough. Two
     * reference slots hold a FromJavaStringNode and an AddNoteNode, both passed to doFormatNote
     * with the frame, the PException, the context string and the format arguments.
     */
    @GeneratedBy(ExceptionNodes.FormatNoteNode.class)
    public static final class FormatNoteNodeGen {

        /**
         * The host must provide the 1-bit state field and the two reference slots in this order.
         */
        @NeverDefault
        public static ExceptionNodes.FormatNoteNode inline(
                        @RequiredFields({@RequiredField(bits = 1, value = StateField.class),
                                        @RequiredField(type = TruffleString.FromJavaStringNode.class, value = ReferenceField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ExceptionNodes.FormatNoteNode.class)
        @DenyReplace
        private static final class Inlined extends ExceptionNodes.FormatNoteNode implements UnadoptableNode {

            /**
             * A single bit marking that both helper nodes have been stored.
             */
            private final StateField state_0_;
            /**
             * Set in the slow path; null until then.
             */
            private final ReferenceField<TruffleString.FromJavaStringNode> fromJavaStringNode_;
            /**
             * Set in the slow path after the string node; null until then.
             */
            private final ReferenceField<BaseExceptionBuiltins.AddNoteNode> addNoteNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ExceptionNodes.FormatNoteNode.class);
                this.state_0_ = target.getState(0, 1);
                this.fromJavaStringNode_ = target.getReference(1, TruffleString.FromJavaStringNode.class);
                this.addNoteNode_ = target.getReference(2, BaseExceptionBuiltins.AddNoteNode.class);
            }

            /**
             * The frame is passed straight through to doFormatNote.
             */
            @Override
            void executeInternal(VirtualFrame frame, Node thisNode, PException exception, TruffleString context, Object[] formatArgs) {
                int state_0 = state_0_.get(thisNode);
                // The fast path needs the bit and both helpers present; any null slot sends the
                // call to the slow path.
                if (state_0 != 0 /* is-active executeInternal(VirtualFrame, Node, PException, TruffleString, Object[]) */) {
                    FromJavaStringNode fromJavaStringNode__ = fromJavaStringNode_.get(thisNode);
                    if (fromJavaStringNode__ != null) {
                        AddNoteNode addNoteNode__ = addNoteNode_.get(thisNode);
                        if (addNoteNode__ != null) {
                            doFormatNote(frame, exception, context, formatArgs, fromJavaStringNode__, addNoteNode__);
                            return;
                        }
                    }
                }
                // Deoptimize before filling the slots.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, thisNode, exception, context, formatArgs);
            }

            /**
             * There is no type test here, so every call is handled: it creates both helpers,
             * publishes each with a fence before its store, sets the bit and formats.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node thisNode, PException exception,
                            TruffleString context, Object[] formatArgs) {
                int state_0 = state_0_.get(thisNode);
                // A new string node is inserted under the host; each slow-path run replaces the
                // previous one.
                FromJavaStringNode fromJavaStringNode__ = thisNode.insert(FromJavaStringNode.create());
                Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Fence so the node is fully written before its reference becomes visible.
                VarHandle.storeStoreFence();
                fromJavaStringNode_.set(thisNode, fromJavaStringNode__);
                // The note adder is created through its factory and inserted the same way.
                AddNoteNode addNoteNode__ = thisNode.insert(AddNoteNodeFactory.create());
                Objects.requireNonNull(addNoteNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                addNoteNode_.set(thisNode, addNoteNode__);
                // The bit is set only after both slots are filled.
                state_0 |= 0b1 /* add-active executeInternal(VirtualFrame, Node, PException, TruffleString, Object[]) */;
                state_0_.set(thisNode, state_0);
                doFormatNote(frame, exception, context, formatArgs, fromJavaStringNode__, addNoteNode__);
            }

        }
    }
}
