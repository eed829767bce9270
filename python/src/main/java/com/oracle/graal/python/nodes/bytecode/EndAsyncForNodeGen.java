/*
 * Dispatches a value by kind: None, a Python exception, or a Truffle exception that is not a
 * Python exception, each handled by its own method along with the isCoroutine flag. The cached
 * node records the kinds it has seen as bits, tries them in that order, and respecializes in the
 * interpreter when none fits; any other value raises UnsupportedSpecializationException. The
 * Python-exception path uses an inlined built-in-class profile whose state and child nodes live in
 * a separate PExceptionData node created on first use. A stateless uncached singleton performs the
 * same dispatch for use outside an adopted node tree.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.exception.AbstractTruffleException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(EndAsyncForNode.class)
@SuppressWarnings({"unused", "static-method"})
public final class EndAsyncForNodeGen extends EndAsyncForNode {

    // Updater over PExceptionData.state, so the inlined profile keeps its bits in that child
    // rather than in this node.
    private static final InlineSupport.StateField PEXCEPTION_STATE_UPDATER = InlineSupport.StateField.create(PExceptionData.lookup(), "state");
    // Inlined class profile that uses 17 bits of PExceptionData.state starting at bit 0 and the
    // child's three node fields; it is passed to doPException with the PExceptionData instance as
    // inlining target.
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_STOP_ASYNC_ITERATION = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, PEXCEPTION_STATE_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(PExceptionData.lookup(), "profileNode", Node.class), InlineSupport.ReferenceField.create(PExceptionData.lookup(), "registeredClassNode", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(PExceptionData.lookup(), "subtypeNode", IsSubtypeNode.class)));
    // Shared stateless instance handed out by getUncached.
    private static final Uncached UNCACHED = new Uncached();

    // Bits: 0b1 None, 0b10 Python exception, 0b100 other Truffle exception. Example: a None
    // followed by a PException leaves 0b11, since the second call fails the first check and
    // specializes.
    @CompilerDirectives.CompilationFinal private int state;
    // Holds the profile's state and children; null until the Python-exception path is first taken.
    @Child private PExceptionData pExceptionData;

    private EndAsyncForNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public void execute(Object lastValue, boolean isCoroutine) {
        int state = this.state;
        if (state != 0) {
            if ((state & 0b1) != 0 /* is-active doNone(PNone, boolean) */ && lastValue instanceof PNone) {
                PNone lastValue0 = (PNone) lastValue;
                doNone(lastValue0, isCoroutine);
                return;
            }
            if ((state & 0b10) != 0 /* is-active doPException(PException, boolean, Node, IsBuiltinObjectProfile) */ && lastValue instanceof PException) {
                PException lastValue1 = (PException) lastValue;
                PExceptionData s1_ = pExceptionData;
                // Without the data node the profile has no storage, so the call falls through to
                // respecialization.
                if (s1_ != null) {
                    Node inliningTarget = s1_;
                    doPException(lastValue1, isCoroutine, inliningTarget, INLINED_IS_STOP_ASYNC_ITERATION);
                    return;
                }
            }
            // PException is excluded explicitly because it is also an AbstractTruffleException but
            // is served by the branch above.
            if ((state & 0b100) != 0 /* is-active doInteropException(AbstractTruffleException, boolean) */ && lastValue instanceof AbstractTruffleException && !(PGuards.isPException(((AbstractTruffleException) lastValue)))) {
                AbstractTruffleException lastValue2 = (AbstractTruffleException) lastValue;
                doInteropException(lastValue2, isCoroutine);
                return;
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(lastValue, isCoroutine);
    }

    // Tests the kinds in the same order as execute, enables the first match and runs it; values of
    // none of the three kinds, including null, end in UnsupportedSpecializationException with no
    // state change.
    private void executeAndSpecialize(Object lastValue, boolean isCoroutine) {
        int state = this.state;
        if (lastValue instanceof PNone) {
            PNone lastValue0 = (PNone) lastValue;
            state = state | 0b1 /* add-active doNone(PNone, boolean) */;
            this.state = state;
            doNone(lastValue0, isCoroutine);
            return;
        } else {
            Node inliningTarget;
            if (lastValue instanceof PException) {
                PException lastValue1 = (PException) lastValue;
                PExceptionData s1_;
                // Creates and adopts a new data node; the fence makes its fields visible before it
                // is published in pExceptionData and before the state bit is set.
                s1_ = this.insert(new PExceptionData());
                inliningTarget = s1_;
                VarHandle.storeStoreFence();
                pExceptionData = s1_;
                state = state | 0b10 /* add-active doPException(PException, boolean, Node, IsBuiltinObjectProfile) */;
                this.state = state;
                doPException(lastValue1, isCoroutine, inliningTarget, INLINED_IS_STOP_ASYNC_ITERATION);
                return;
            } else {
                if (lastValue instanceof AbstractTruffleException && !(PGuards.isPException(((AbstractTruffleException) lastValue)))) {
                    AbstractTruffleException lastValue2 = (AbstractTruffleException) lastValue;
                    state = state | 0b100 /* add-active doInteropException(AbstractTruffleException, boolean) */;
                    this.state = state;
                    doInteropException(lastValue2, isCoroutine);
                    return;
                }
            }
        }
        // fall through
        throw newUnsupportedSpecializationException(this, lastValue, isCoroutine);
    }

    // Kept behind a boundary so building the exception is not compiled into the caller; it reports
    // this node and both arguments.
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node,
            Object lastValue, boolean isCoroutine) {
        return new UnsupportedSpecializationException(node, null, lastValue, isCoroutine);
    }

    @NeverDefault
    public static EndAsyncForNode create() {
        return new EndAsyncForNodeGen();
    }

    // Returns the shared uncached instance, which cannot be adopted into a node tree.
    @NeverDefault
    public static EndAsyncForNode getUncached() {
        return UNCACHED;
    }

    // Container for the inlined profile's state word and child nodes; DenyReplace forbids
    // replacing it in the tree.
    @GeneratedBy(EndAsyncForNode.class)
    @DenyReplace
    private static final class PExceptionData extends Node implements DSLSupport.SpecializationDataNode {

        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

        /**
         * The low 17 bits belong to the inlined profile through PEXCEPTION_STATE_UPDATER.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
        @Child @InlineSupport.UnsafeAccessedField private Node profileNode;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode registeredClassNode;
        @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode subtypeNode;

        PExceptionData() {
        }
    }

    // Stateless variant that re-checks the value's kind on every call and uses the profile's
    // uncached instance with itself as inlining target.
    @GeneratedBy(EndAsyncForNode.class)
    @DenyReplace
    private static final class Uncached extends EndAsyncForNode implements UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public void execute(Object lastValue, boolean isCoroutine) {
            if (lastValue instanceof PNone) {
                PNone lastValue0 = (PNone) lastValue;
                doNone(lastValue0, isCoroutine);
                return;
            } else {
                if (lastValue instanceof PException) {
                    PException lastValue1 = (PException) lastValue;
                    doPException(lastValue1, isCoroutine, this, BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
                    return;
                } else {
                    if (lastValue instanceof AbstractTruffleException && !(PGuards.isPException(((AbstractTruffleException) lastValue)))) {
                        AbstractTruffleException lastValue2 = (AbstractTruffleException) lastValue;
                        doInteropException(lastValue2, isCoroutine);
                        return;
                    }
                }
            }
            // fall through
            throw newUnsupportedSpecializationException(this, lastValue, isCoroutine);
        }
    }
}
