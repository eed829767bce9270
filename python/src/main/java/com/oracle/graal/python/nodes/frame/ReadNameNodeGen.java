/*
 * Reads a variable by name along one of two paths, chosen by whether the frame has a locals
 * mapping. Without one it calls readFromLocals with a shared global-or-builtin reader. With one it
 * calls readFromLocalsDict with that same reader plus an inlined locals reader. executeImpl checks
 * bits in state_0_ to see which paths are enabled. On a miss it leaves compiled code, and
 * executeAndSpecialize creates the shared child if needed, sets the bit and runs the path, so both
 * bits can end up set. The Uncached variant makes the same choice on every call with uncached
 * helpers and keeps no state.
 */
package com.oracle.graal.python.nodes.frame;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(ReadNameNode.class)
@SuppressWarnings("javadoc")
public final class ReadNameNodeGen extends ReadNameNode {

    /**
     * Lets the inlined locals reader keep its own state inside state_0_. subUpdater(2, 3) gives it
     * bits 2 to 4, leaving bits 0 and 1 for this node's two paths.
     */
    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");

    /**
     * One static instance serves every node of this class. Its per-node data lives in the two
     * readFromLocalsDict fields and the sub-state bits, reached through the inliningTarget passed
     * at each call.
     */
    private static final ReadFromLocalsNode INLINED_READ_FROM_LOCALS_DICT = ReadFromLocalsNodeGen.inline(
                    com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(ReadFromLocalsNode.class,
                                    STATE_UPDATER.subUpdater(2, 3),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                    "readFromLocalsDict_readFromLocals__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                    "readFromLocalsDict_readFromLocals__field2_", Node.class)));

    /**
     * Bit 0 means readFromLocals is enabled and bit 1 means readFromLocalsDict is enabled. Because
     * the field is compilation-final, compiled code treats it as a constant and must be
     * invalidated whenever it changes.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * Shared by both paths and created once. Whichever path specializes first creates it, and the
     * other reuses it.
     */
    @Child private ReadGlobalOrBuiltinNode readGlobalNode;
    /**
     * Children owned by the inlined locals reader, reached only through
     * INLINED_READ_FROM_LOCALS_DICT.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node readFromLocalsDict_readFromLocals__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node readFromLocalsDict_readFromLocals__field2_;

    private ReadNameNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object executeImpl(VirtualFrame frameValue,
                    TruffleString varnameValue) {
        // Read once so every check below uses the same snapshot of the state.
        int state_0 = state_0_;
        if ((state_0 & 0b11) != 0 /* is-active ReadFromLocals || ReadFromLocalsDict */) {
            if ((state_0 & 0b1) != 0 /* is-active ReadFromLocals */) {
                ReadGlobalOrBuiltinNode readfromlocalsdictReadglobalnode__ = this.readGlobalNode;
                // A set bit is not enough on its own; the child must also be present before the
                // fast path is taken.
                if (readfromlocalsdictReadglobalnode__ != null) {
                    // The guard is rechecked on every call because frames differ. A frame with
                    // locals, when only bit 0 is set, falls through to the bit 1 check and then to
                    // specialization.
                    if ((!(hasLocals(frameValue)))) {
                        return ReadNameNode.readFromLocals(frameValue, varnameValue, readfromlocalsdictReadglobalnode__);
                    }
                }
            }
            if ((state_0 & 0b10) != 0 /* is-active ReadFromLocalsDict */) {
                ReadGlobalOrBuiltinNode readfromlocalsdictReadglobalnode_;
                readfromlocalsdictReadglobalnode_ = this.readGlobalNode;
                if (readfromlocalsdictReadglobalnode_ != null) {
                    if ((hasLocals(frameValue))) {
                        Node inliningTarget = this;
                        return ReadNameNode.readFromLocalsDict(frameValue, varnameValue, inliningTarget, readfromlocalsdictReadglobalnode_, INLINED_READ_FROM_LOCALS_DICT);
                    }
                }
            }
        }
        // The state is about to change, so compiled code that assumed the old state is discarded
        // first.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, varnameValue);
    }

    private Object executeAndSpecialize(VirtualFrame frameValue, TruffleString varnameValue) {
        int state_0 = state_0_;
        // The same hasLocals guards as the fast path. The child is reused when present, so
        // enabling the second path never replaces it.
        if ((!(hasLocals(frameValue)))) {
            ReadGlobalOrBuiltinNode readGlobalNodeShared = this.readGlobalNode;
            ReadGlobalOrBuiltinNode readfromlocalsdictReadglobalnode__;
            if (readGlobalNodeShared != null) {
                readfromlocalsdictReadglobalnode__ = readGlobalNodeShared;
            } else {
                // insert adopts the new node as a child of this node.
                ReadGlobalOrBuiltinNode newValue = super.insert((ReadGlobalOrBuiltinNode.create()));
                if (newValue == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
                readfromlocalsdictReadglobalnode__ = newValue;
            }
            // The field is written only while still null. The store-store fence makes the child's
            // own fields visible before the reference is published to other threads.
            if (this.readGlobalNode == null) {
                VarHandle.storeStoreFence();
                this.readGlobalNode = readfromlocalsdictReadglobalnode__;
            }
            // The bit is set only after the child is stored, so the fast path never sees an
            // enabled path without its reader.
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            return ReadNameNode.readFromLocals(frameValue, varnameValue, readfromlocalsdictReadglobalnode__);
        }
        Node inliningTarget = null;
        if ((hasLocals(frameValue))) {
            inliningTarget = this;
            ReadGlobalOrBuiltinNode readGlobalNodeShared1 = this.readGlobalNode;
            ReadGlobalOrBuiltinNode readfromlocalsdictReadglobalnode_;
            if (readGlobalNodeShared1 != null) {
                readfromlocalsdictReadglobalnode_ = readGlobalNodeShared1;
            } else {
                ReadGlobalOrBuiltinNode newValue1 = super.insert((ReadGlobalOrBuiltinNode.create()));
                if (newValue1 == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
                readfromlocalsdictReadglobalnode_ = newValue1;
            }
            if (this.readGlobalNode == null) {
                VarHandle.storeStoreFence();
                this.readGlobalNode = readfromlocalsdictReadglobalnode_;
            }
            state_0 = state_0 | 0b10;
            state_0_ = state_0;
            return ReadNameNode.readFromLocalsDict(frameValue, varnameValue, inliningTarget, readfromlocalsdictReadglobalnode_, INLINED_READ_FROM_LOCALS_DICT);
        }
        throw new UnsupportedSpecializationException(this, null, new Object[] {varnameValue});
    }

    /**
     * Builds the exception behind a boundary so the allocation stays out of compiled code. Only
     * the Uncached variant uses it.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode, Object varnameValue) {
        return new UnsupportedSpecializationException(thisNode, null, new Object[] {varnameValue});
    }

    @NeverDefault
    public static ReadNameNode create() {
        return new ReadNameNodeGen();
    }

    /**
     * A single shared, unadoptable instance. It keeps no specialization state and chooses the path
     * again on each call with uncached helper nodes.
     */
    @GeneratedBy(ReadNameNode.class)
    @DenyReplace
    private static final class Uncached extends ReadNameNode implements UnadoptableNode {

        @Override
        public Object executeImpl(VirtualFrame frameValue,
                        TruffleString varnameValue) {
            {
                // This keeps the whole body interpreter-only, since there is no state to
                // specialize on.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if ((!(hasLocals(frameValue)))) {
                    return ReadNameNode.readFromLocals(frameValue, varnameValue, ReadGlobalOrBuiltinNode.getUncached());
                }
                if ((hasLocals(frameValue))) {
                    return ReadNameNode.readFromLocalsDict(frameValue, varnameValue, this, ReadGlobalOrBuiltinNode.getUncached(), ReadFromLocalsNode.getUncached());
                }
                throw ReadNameNodeGen.newUnsupportedSpecializationException1(this, varnameValue);
            }
        }

    }

    @NeverDefault
    public static ReadNameNode getUncached() {
        return UNCACHED;
    }

    /**
     * The single instance returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

}
