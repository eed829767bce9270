/*
 * Chooses the iterator that a yield-from uses. A PGenerator argument goes straight to
 * getGeneratorOrCoroutine, and any other value goes to getGeneric together with an inlined
 * iterator lookup and an exact-builtin profile. The cached node records which of the two paths it
 * has seen as bits in state_0_. Compiled code tests only the paths already activated, and an
 * unseen case drops to the interpreter to activate its bit. The inlined helpers keep their own
 * state in higher bits of the same int and their nodes in this node's child fields. A single
 * shared Uncached instance does the same dispatch without any state.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.objects.generator.PGenerator;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

@GeneratedBy(GetYieldFromIterNode.class)
public final class GetYieldFromIterNodeGen extends GetYieldFromIterNode {

    /**
     * Gives access to state_0_ so that the inlined helpers can share it. Bit 0 marks the generator
     * path and bit 1 the generic path.
     */
    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * The iterator lookup owns the 2 bits starting at bit 2 (bits 2–3) and stores its node in
     * getGenericGetIterChild.
     */
    private static final PyObjectGetIter INLINED_GET_GENERIC_GET_ITER = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_UPDATER.subUpdater(2, 2),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGenericGetIterChild", Node.class)));
    /**
     * The profile owns 17 bits starting at bit 4 (bits 4–20) and two child fields. These bit
     * ranges must not overlap the other users of state_0_.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectExactProfile INLINED_GET_GENERIC_IS_CORO = BuiltinClassProfilesFactory.IsBuiltinObjectExactProfileNodeGen.inline(
                    InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class, STATE_UPDATER.subUpdater(4, 17),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGenericIsCoroChild1", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGenericIsCoroChild2", GetRegisteredClassNode.class)));

    private static final Uncached UNCACHED = new Uncached();

    /**
     * Compiled code treats this as a constant. It is only changed after
     * transferToInterpreterAndInvalidate, so compiled code built on an older value is discarded.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

    @Node.Child @InlineSupport.UnsafeAccessedField private Node getGenericGetIterChild;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getGenericIsCoroChild1;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getGenericIsCoroChild2;

    private GetYieldFromIterNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object arg0Value) {
        int state_0 = state_0_;
        // If both low bits are zero, nothing has been specialized yet, so control goes straight to
        // specialization.
        if ((state_0 & 0b11) != 0 /* is-active getGeneratorOrCoroutine || getGeneric */) {
            // If only the generic bit is set, a PGenerator fails this test and is handed to
            // getGeneric below instead of triggering respecialization.
            if ((state_0 & 0b1) != 0 /* is-active getGeneratorOrCoroutine */ && (arg0Value instanceof PGenerator)) {
                PGenerator arg0Value_ = (PGenerator) arg0Value;
                return GetYieldFromIterNode.getGeneratorOrCoroutine(arg0Value_);
            }
            if ((state_0 & 0b10) != 0 /* is-active getGeneric */) {
                Node inliningTarget = this;
                return GetYieldFromIterNode.getGeneric(frameValue, arg0Value, inliningTarget, INLINED_GET_GENERIC_GET_ITER, INLINED_GET_GENERIC_IS_CORO);
            }
        }
        // Drops compiled code before the state changes, so the next compilation sees the new bits.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value);
    }

    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
        int state_0 = state_0_;
        // Activates exactly one path per call. The mask keeps every other bit, including the
        // helpers' bits, intact. For example, state 0b10 becomes 0b11.
        if (arg0Value instanceof PGenerator) {
            PGenerator arg0Value_ = (PGenerator) arg0Value;
            this.state_0_ = state_0 = (state_0 & 0xfffffffe) | 0b1 /* add-active getGeneratorOrCoroutine */;
            return GetYieldFromIterNode.getGeneratorOrCoroutine(arg0Value_);
        }
        Node inliningTarget = this;
        // For example, 0b01 becomes 0b11. Once both bits are set, execute never reaches this
        // method again.
        this.state_0_ = state_0 = (state_0 & 0xfffffffd) | 0b10 /* add-active getGeneric */;
        return GetYieldFromIterNode.getGeneric(frameValue, arg0Value, inliningTarget, INLINED_GET_GENERIC_GET_ITER, INLINED_GET_GENERIC_IS_CORO);
    }

    @NeverDefault
    public static GetYieldFromIterNode create() {
        return new GetYieldFromIterNodeGen();
    }

    @NeverDefault
    public static GetYieldFromIterNode getUncached() {
        return UNCACHED;
    }

    /**
     * Has no state or children. Each call repeats the type test and uses the uncached helpers,
     * with this node as the inlining target.
     */
    @GeneratedBy(GetYieldFromIterNode.class)
    @DenyReplace
    private static final class Uncached extends GetYieldFromIterNode implements UnadoptableNode {
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            // Keeps this path out of compiled code.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            {
                if (arg0Value instanceof PGenerator) {
                    PGenerator arg0Value_ = (PGenerator) arg0Value;
                    {
                        return GetYieldFromIterNode.getGeneratorOrCoroutine(arg0Value_);
                    }
                }
            }
            return GetYieldFromIterNode.getGeneric(frameValue, arg0Value, this, PyObjectGetIter.getUncached(), BuiltinClassProfiles.IsBuiltinObjectExactProfile.getUncached());
        }
    }
}
