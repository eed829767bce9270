/*
 * Reads a Python frame through a `read` method that this node inherits. The cached node starts
 * with no state. On its first call it creates and adopts a `MaterializeFrameNode` child and sets
 * bit 0 of `state_0_`. Every later call then passes that child and two one-bit branch profiles to
 * `read`. Those profiles live in bits 1 and 2 of the same state int. A single shared uncached
 * instance skips all caching and passes uncached helpers on every call.
 */
package com.oracle.graal.python.nodes.frame;

import com.oracle.graal.python.builtins.objects.frame.PFrame;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ReadFrameNode.class)
public final class ReadFrameNodeGen extends ReadFrameNode {

    /**
     * Gives field-level access to `state_0_`. Bit 0 marks the `read` case as active, and bits 1
     * and 2 each store one branch profile, so one int holds all of this node's mutable state.
     */
    private static final InlineSupport.StateField STATE_0_ReadFrameNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * `subUpdater(1, 1)` assigns this profile one bit starting at bit 1, which keeps it clear of
     * the activation bit 0.
     */
    private static final InlinedBranchProfile INLINED_STACK_WALK_PROFILE1_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_ReadFrameNode_UPDATER.subUpdater(1, 1)));
    /**
     * This second profile takes the single bit at position 2.
     */
    private static final InlinedBranchProfile INLINED_STACK_WALK_PROFILE2_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_ReadFrameNode_UPDATER.subUpdater(2, 1)));

    private static final ReadFrameNodeGen.Uncached UNCACHED = new Uncached();

    /**
     * Marked compilation-final, so compiled code treats its value as a constant. Any change must
     * be preceded by `transferToInterpreterAndInvalidate`, or compiled code would keep using a
     * stale value.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @Child private MaterializeFrameNode materializeFrameNode_;

    private ReadFrameNodeGen() {
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    protected PFrame execute(Frame frameIn, PFrame.Reference refIn, FrameSelector frameSelectorIn, int numberOfFramesIn, int levelIn, Thread threadIn) {
        int state_0 = state_0_;
        // The fast path needs both the activation bit and a non-null child. If either is missing,
        // control falls through to specialization.
        if ((state_0 & 0b1) != 0 /* is-active specialization 0:read(VirtualFrame, Reference, FrameSelector, int, int, Thread, Node, MaterializeFrameNode, InlinedBranchProfile, InlinedBranchProfile) */) {
            MaterializeFrameNode materializeFrameNode__ = this.materializeFrameNode_;
            if (materializeFrameNode__ != null) {
                Node inliningTarget = this;
                return read((VirtualFrame) frameIn, refIn, frameSelectorIn, numberOfFramesIn, levelIn, threadIn, inliningTarget, materializeFrameNode__, INLINED_STACK_WALK_PROFILE1_, INLINED_STACK_WALK_PROFILE2_);
            }
        }
        // This invalidates compiled code before the state changes, so that code is recompiled with
        // the new state.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameIn, refIn, frameSelectorIn, numberOfFramesIn, levelIn, threadIn);
    }

    private PFrame executeAndSpecialize(Frame frameIn, PFrame.Reference refIn, FrameSelector frameSelectorIn, int numberOfFramesIn, int levelIn, Thread threadIn) {
        int state_0 = state_0_;
        Node inliningTarget = null;
        inliningTarget = this;
        // `insert` adopts the new child into this node's tree before it is used.
        MaterializeFrameNode materializeFrameNode__ = (MaterializeFrameNode) this.insert((MaterializeFrameNode.create()));
        Objects.requireNonNull(materializeFrameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // The fence makes the child fully constructed before another thread can see the field
        // write.
        VarHandle.storeStoreFence();
        this.materializeFrameNode_ = materializeFrameNode__;
        // The bit is set only after the child has been stored, so a reader that sees the bit finds
        // the child already in place.
        state_0 = state_0 | 0b1 /* add-active specialization 0:read(VirtualFrame, Reference, FrameSelector, int, int, Thread, Node, MaterializeFrameNode, InlinedBranchProfile, InlinedBranchProfile) */;
        state_0_ = state_0;
        return read((VirtualFrame) frameIn, refIn, frameSelectorIn, numberOfFramesIn, levelIn, threadIn, inliningTarget, materializeFrameNode__, INLINED_STACK_WALK_PROFILE1_, INLINED_STACK_WALK_PROFILE2_);
    }

    @NeverDefault
    public static ReadFrameNode create() {
        return new ReadFrameNodeGen();
    }

    @NeverDefault
    public static ReadFrameNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(ReadFrameNode.class)
    @DenyReplace
    private static final class Uncached extends ReadFrameNode implements UnadoptableNode {

        @Override
        protected PFrame execute(Frame frameIn, PFrame.Reference refIn, FrameSelector frameSelectorIn, int numberOfFramesIn, int levelIn, Thread threadIn) {
            // A compiled caller deoptimizes here, so this uncached path runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // `this` acts as the inlining target, and fresh uncached helpers are passed instead of
            // cached ones.
            return read((VirtualFrame) frameIn, refIn, frameSelectorIn, numberOfFramesIn, levelIn, threadIn, this, MaterializeFrameNode.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached());
        }
    }
}
