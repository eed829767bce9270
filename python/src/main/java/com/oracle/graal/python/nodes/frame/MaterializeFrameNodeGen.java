/*
 * Turns the frame a caller passes in into a `PFrame` by picking one of four cases from the frame
 * itself. The first three apply when `getPFrame` returns null: an ordinary frame, a frame with
 * custom locals, or a generator frame. The fourth applies when a `PFrame` is already attached.
 * Each cached node keeps a bit mask of the cases it has met, so later calls test only those cases
 * and their guards, and anything else goes through `executeAndSpecialize` after compiled code is
 * invalidated. The first and fourth cases share one lazily created `SyncFrameValuesNode` child,
 * which picks among three sync cases the same way. `Uncached` variants re-test every guard on each
 * call and keep no state.
 */
package com.oracle.graal.python.nodes.frame;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.frame.PFrame;
import com.oracle.graal.python.builtins.objects.generator.PGenerator;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.bytecode.BytecodeNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;

@GeneratedBy(MaterializeFrameNode.class)
public final class MaterializeFrameNodeGen extends MaterializeFrameNode {

    /**
     * One stateless instance serves every `getUncached` caller, since the `Uncached` class holds
     * no fields.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit mask of active cases: 0b1 plain fresh frame, 0b10 custom locals, 0b100 generator frame,
     * 0b1000 already escaped. Code in this class only ever ORs bits in. Because it is
     * compilation-final, it is written only on the interpreter path after
     * `transferToInterpreterAndInvalidate`.
     */
    @CompilerDirectives.CompilationFinal private int state;
    /**
     * Shared by the 0b1 and 0b1000 cases and null until the first of them is activated. Whichever
     * of the two activates second reuses the node the first created.
     */
    @Node.Child private SyncFrameValuesNode syncValuesNode;

    private MaterializeFrameNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    PFrame executeImpl(BytecodeNode rawLocationMarker, boolean markAsEscaped, boolean forceSync, Frame frame) {
        // Read once into a local, so every test below works on one snapshot even if another thread
        // changes the field.
        int state = this.state;
        if (state != 0 /* is-not empty */) {
            // An active bit only means this case was seen before, so its full guard is re-checked
            // here against the current frame.
            if ((state & 0b1) != 0 /* is-active freshPFrameCachedFD(BytecodeNode, boolean, boolean, Frame, PythonLanguage, SyncFrameValuesNode) */) {
                SyncFrameValuesNode syncNode__ = this.syncValuesNode;
                // If the child is not visible yet, this case is skipped instead of passing null to
                // the specialization.
                if (syncNode__ != null) {
                    if (MaterializeFrameNode.getPFrame(frame) == null) {
                        if (!PGenerator.isGeneratorFrame(frame)) {
                            if (!MaterializeFrameNode.hasCustomLocals(frame)) {
                                PythonLanguage language = PythonLanguage.get(this);
                                return freshPFrameCachedFD(rawLocationMarker, markAsEscaped, forceSync, frame, language, syncNode__);
                            }
                        }
                    }
                }
            }
            // The guards exclude each other. For example, a generator frame with no `PFrame` fails
            // the two `!isGeneratorFrame` tests and can match only the 0b100 case.
            if ((state & 0b10) != 0 /* is-active freshPFrameCustomLocals(BytecodeNode, boolean, boolean, Frame, PythonLanguage) */) {
                if (MaterializeFrameNode.getPFrame(frame) == null) {
                    if (!PGenerator.isGeneratorFrame(frame)) {
                        if (MaterializeFrameNode.hasCustomLocals(frame)) {
                            PythonLanguage language = PythonLanguage.get(this);
                            return freshPFrameCustomLocals(rawLocationMarker, markAsEscaped, forceSync, frame, language);
                        }
                    }
                }
            }
            if ((state & 0b100) != 0 /* is-active freshPFrameForGenerator(BytecodeNode, boolean, boolean, Frame, PythonLanguage) */) {
                if (MaterializeFrameNode.getPFrame(frame) == null) {
                    if (PGenerator.isGeneratorFrame(frame)) {
                        PythonLanguage language = PythonLanguage.get(this);
                        return freshPFrameForGenerator(rawLocationMarker, markAsEscaped, forceSync, frame, language);
                    }
                }
            }
            // Unlike the first three cases, this one needs an existing `PFrame`, so it is the only
            // case reachable once a frame has escaped.
            if ((state & 0b1000) != 0 /* is-active alreadyEscapedFrame(BytecodeNode, boolean, boolean, Frame, SyncFrameValuesNode) */) {
                SyncFrameValuesNode syncNode__ = this.syncValuesNode;
                if (syncNode__ != null) {
                    {
                        PFrame alreadyFrame = MaterializeFrameNode.getPFrame(frame);
                        if (alreadyFrame != null) {
                            return alreadyEscapedFrame(rawLocationMarker, markAsEscaped, forceSync, frame, syncNode__);
                        }
                    }
                }
            }
        }
        // Reached on the first call (state 0) or when no active case fits this frame. Compiled
        // code is discarded first because the state field is about to change.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(rawLocationMarker, markAsEscaped, forceSync, frame);
    }

    /**
     * Tests the guards in the same order as `executeImpl`, activates the first case that matches,
     * records its bit and runs it, returning that case's result.
     */
    private PFrame executeAndSpecialize(BytecodeNode rawLocationMarker, boolean markAsEscaped, boolean forceSync, Frame frame) {
        int state = this.state;
        PFrame result;
        {
            // The state before this call, compared in `finally` to see whether a new bit was
            // added.
            int oldState_ = state;
            try {
                if (MaterializeFrameNode.getPFrame(frame) == null) {
                    if (!PGenerator.isGeneratorFrame(frame)) {
                        if (!MaterializeFrameNode.hasCustomLocals(frame)) {
                            PythonLanguage l_language__ = null;
                            l_language__ = PythonLanguage.get(this);
                            SyncFrameValuesNode syncNode__ = this.syncValuesNode;
                            // Reuses the child if the 0b1000 case already created it, so both
                            // cases share one node.
                            if (syncNode__ == null) {
                                syncNode__ = this.insert(SyncFrameValuesNodeGen.create());
                                // Defensive check that `create` produced a node, because null is
                                // the field's uninitialized value and cannot stand for a real
                                // child.
                                if (syncNode__ == null)  {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            // Publishes the child only if it is still unset. The store-store fence
                            // makes the node's own fields visible before another thread can read
                            // the reference.
                            if (this.syncValuesNode == null) {
                                VarHandle.storeStoreFence();
                                this.syncValuesNode = syncNode__;
                            }
                            // The bit is set before the specialization runs, so it stays set even
                            // if that call throws.
                            this.state = state = state | 0b1 /* add-active freshPFrameCachedFD(BytecodeNode, boolean, boolean, Frame, PythonLanguage, SyncFrameValuesNode) */;
                            result = freshPFrameCachedFD(rawLocationMarker, markAsEscaped, forceSync, frame, l_language__, syncNode__);
                            {
                                return result;
                            }
                        }
                    }
                }
                // Reached when the frame has a `PFrame`, is a generator frame, or has custom
                // locals; this branch takes the custom-locals case without a generator.
                if (MaterializeFrameNode.getPFrame(frame) == null) {
                    if (!PGenerator.isGeneratorFrame(frame)) {
                        if (MaterializeFrameNode.hasCustomLocals(frame)) {
                            PythonLanguage l_language1_ = null;
                            l_language1_ = PythonLanguage.get(this);
                            this.state = state = state | 0b10 /* add-active freshPFrameCustomLocals(BytecodeNode, boolean, boolean, Frame, PythonLanguage) */;
                            result = freshPFrameCustomLocals(rawLocationMarker, markAsEscaped, forceSync, frame, l_language1_);
                            {
                                return result;
                            }
                        }
                    }
                }
                // Generator frames with no `PFrame` yet land here regardless of custom locals,
                // because the custom-locals test is not part of this guard.
                if (MaterializeFrameNode.getPFrame(frame) == null) {
                    if (PGenerator.isGeneratorFrame(frame)) {
                        PythonLanguage l_language2_ = null;
                        l_language2_ = PythonLanguage.get(this);
                        this.state = state = state | 0b100 /* add-active freshPFrameForGenerator(BytecodeNode, boolean, boolean, Frame, PythonLanguage) */;
                        result = freshPFrameForGenerator(rawLocationMarker, markAsEscaped, forceSync, frame, l_language2_);
                        {
                            return result;
                        }
                    }
                }
                // Same lazy creation and publishing of the shared sync child as in the first case.
                if (MaterializeFrameNode.getPFrame(frame) != null) {
                    SyncFrameValuesNode syncNode__1 = this.syncValuesNode;
                    if (syncNode__1 == null) {
                        syncNode__1 = this.insert(SyncFrameValuesNodeGen.create());
                        if (syncNode__1 == null)  {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.syncValuesNode == null) {
                        VarHandle.storeStoreFence();
                        this.syncValuesNode = syncNode__1;
                    }
                    this.state = state = state | 0b1000 /* add-active alreadyEscapedFrame(BytecodeNode, boolean, boolean, Frame, SyncFrameValuesNode) */;
                    result = alreadyEscapedFrame(rawLocationMarker, markAsEscaped, forceSync, frame, syncNode__1);
                    return result;
                }
                // The four guards together cover both null and non-null `getPFrame` results.
                throw new UnsupportedSpecializationException(this, null, rawLocationMarker, markAsEscaped, forceSync, frame);
            } finally {
                // Skipped on the very first specialization (old state 0), so activating a node's
                // first case is not reported as polymorphism.
                if (oldState_ != 0) /* is-not empty */ {
                    checkForPolymorphicSpecialize(oldState_);
                }
            }
        }
    }

    /**
     * Reports when this call added a case to a node that already had one. Example: old 0b1, new
     * 0b1001, so the XOR is nonzero and `reportPolymorphicSpecialize` runs.
     */
    private void checkForPolymorphicSpecialize(int oldState) {
        int state = this.state;
        int newState = state;
        if ((oldState ^ newState) != 0) {
            reportPolymorphicSpecialize();
        }
    }

    /**
     * The boundary keeps building the exception out of compiled code; only the `Uncached` path
     * uses it.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedException(
            Node thisNode_, Object rawLocationMarker, boolean markAsEscaped, boolean forceSync, Object frame) {
        return new UnsupportedSpecializationException(thisNode_, null, rawLocationMarker, markAsEscaped, forceSync, frame);
    }

    /**
     * Each call returns a new node with state 0 and no child, so its first execution specializes.
     */
    @NeverDefault
    public static MaterializeFrameNode create() {
        return new MaterializeFrameNodeGen();
    }

    @NeverDefault
    public static MaterializeFrameNode getUncached() {
        return UNCACHED;
    }

    /**
     * Replaces the bit-mask dispatch with plain guard checks in the same order on every call. It
     * passes the uncached sync node wherever the cached variant would pass its child.
     */
    @GeneratedBy(MaterializeFrameNode.class)
    @DenyReplace
    private static final class Uncached extends MaterializeFrameNode implements UnadoptableNode {

        Uncached() {
        }

        @Override
        PFrame executeImpl(BytecodeNode rawLocationMarker, boolean markAsEscaped, boolean forceSync, Frame frame) {
            // Invalidates at entry, so this variant never stays in compiled code.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (getPFrame(frame) == null) {
                if (!PGenerator.isGeneratorFrame(frame)) {
                    if (!MaterializeFrameNode.hasCustomLocals(frame)) {
                        return freshPFrameCachedFD(rawLocationMarker, markAsEscaped, forceSync, frame, PythonLanguage.get(this), SyncFrameValuesNodeGen.getUncached());
                    }
                }
            }
            if (getPFrame(frame) == null) {
                if (!PGenerator.isGeneratorFrame(frame)) {
                    if (MaterializeFrameNode.hasCustomLocals(frame)) {
                        return freshPFrameCustomLocals(rawLocationMarker, markAsEscaped, forceSync, frame, PythonLanguage.get(this));
                    }
                }
            }
            if (getPFrame(frame) == null) {
                if (PGenerator.isGeneratorFrame(frame)) {
                    return freshPFrameForGenerator(rawLocationMarker, markAsEscaped, forceSync, frame, PythonLanguage.get(this));
                }
            }
            {
                PFrame alreadyFrame = getPFrame(frame);
                if (alreadyFrame != null) {
                    return alreadyEscapedFrame(rawLocationMarker, markAsEscaped, forceSync, frame, SyncFrameValuesNodeGen.getUncached());
                }
            }
            throw newUnsupportedException(this, rawLocationMarker, markAsEscaped, forceSync, frame);
        }
    }

    /**
     * Copies frame values into a `PFrame` according to two facts: whether the `PFrame` syncs
     * locals, and whether the frame belongs to a generator. That gives three cases: sync,
     * generator sync, and nothing to do.
     */
    @GeneratedBy(SyncFrameValuesNode.class)
    public static final class SyncFrameValuesNodeGen extends MaterializeFrameNode.SyncFrameValuesNode {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bits: 0b1 `doSync`, 0b10 `doGenerator`, 0b100 `doNothing`. Bits are only added, never
         * cleared.
         */
        @CompilerDirectives.CompilationFinal private int state;

        private SyncFrameValuesNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(PFrame reference, Frame frame, BytecodeNode localsBytecodeNode) {
            int state = this.state;
            if (state != 0 /* is-not empty */) {
                if ((state & 0b1) != 0 /* is-active doSync(PFrame, Frame, BytecodeNode) */) {
                    // `syncsLocals` is re-tested on each call because an active bit says nothing
                    // about the current `PFrame`.
                    if (reference.syncsLocals()) {
                        if (!PGenerator.isGeneratorFrame(frame)) {
                            MaterializeFrameNode.SyncFrameValuesNode.doSync(reference, frame, localsBytecodeNode); return;
                        }
                    }
                }
                if ((state & 0b10) != 0 /* is-active doGenerator(PFrame, Frame, BytecodeNode) */) {
                    if (reference.syncsLocals()) {
                        if (PGenerator.isGeneratorFrame(frame)) {
                            MaterializeFrameNode.SyncFrameValuesNode.doGenerator(reference, frame, localsBytecodeNode); return;
                        }
                    }
                }
                // This case needs only `syncsLocals` to be false, whatever kind of frame is
                // passed.
                if ((state & 0b100) != 0 /* is-active doNothing(PFrame, Frame, BytecodeNode) */) {
                    if (!reference.syncsLocals()) {
                        MaterializeFrameNode.SyncFrameValuesNode.doNothing(reference, frame, localsBytecodeNode); return;
                    }
                }
            }
            // Falls back here on the first call or when the needed case is not yet active.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(reference, frame, localsBytecodeNode);
        }

        private void executeAndSpecialize(PFrame reference, Frame frame, BytecodeNode localsBytecodeNode) {
            int state = this.state;
            if (reference.syncsLocals()) {
                if (!PGenerator.isGeneratorFrame(frame)) {
                    // Writes the field directly and returns at once, so each call adds at most one
                    // bit.
                    this.state = state | 0b1 /* add-active doSync(PFrame, Frame, BytecodeNode) */;
                    MaterializeFrameNode.SyncFrameValuesNode.doSync(reference, frame, localsBytecodeNode);
                    return;
                }
            }
            if (reference.syncsLocals()) {
                if (PGenerator.isGeneratorFrame(frame)) {
                    this.state = state | 0b10 /* add-active doGenerator(PFrame, Frame, BytecodeNode) */;
                    MaterializeFrameNode.SyncFrameValuesNode.doGenerator(reference, frame, localsBytecodeNode);
                    return;
                }
            }
            if (!reference.syncsLocals()) {
                this.state = state | 0b100 /* add-active doNothing(PFrame, Frame, BytecodeNode) */;
                MaterializeFrameNode.SyncFrameValuesNode.doNothing(reference, frame, localsBytecodeNode);
                return;
            }
            // The three guards cover both values of `syncsLocals` for both frame kinds.
            throw new UnsupportedSpecializationException(this, null, reference, frame, localsBytecodeNode);
        }

        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedException(
                Node thisNode_, Object reference, Object frame, Object localsBytecodeNode) {
            return new UnsupportedSpecializationException(thisNode_, null, reference, frame, localsBytecodeNode);
        }

        @NeverDefault
        public static SyncFrameValuesNode create() {
            return new SyncFrameValuesNodeGen();
        }

        @NeverDefault
        public static SyncFrameValuesNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(SyncFrameValuesNode.class)
        @DenyReplace
        private static final class Uncached extends SyncFrameValuesNode implements UnadoptableNode {

            Uncached() {
            }

            /**
             * Checks the three guards in the same order as the cached node on every call, with no
             * state.
             */
            @Override
            public void execute(PFrame reference, Frame frame, BytecodeNode localsBytecodeNode) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (reference.syncsLocals()) {
                    if (!PGenerator.isGeneratorFrame(frame)) {
                        MaterializeFrameNode.SyncFrameValuesNode.doSync(reference, frame, localsBytecodeNode);
                        return;
                    }
                }
                if (reference.syncsLocals()) {
                    if (PGenerator.isGeneratorFrame(frame)) {
                        MaterializeFrameNode.SyncFrameValuesNode.doGenerator(reference, frame, localsBytecodeNode);
                        return;
                    }
                }
                if (!reference.syncsLocals()) {
                    MaterializeFrameNode.SyncFrameValuesNode.doNothing(reference, frame, localsBytecodeNode);
                    return;
                }
                throw newUnsupportedException(this, reference, frame, localsBytecodeNode);
            }
        }
    }
}
