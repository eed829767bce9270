/*
 * Chooses, per call site, how to get the locals of a Python frame object as a dictionary. When the
 * PFrame has no custom locals, the doLoop path runs with a locals-copying node, a frame reader and
 * an add-all hashing node; otherwise doCustomLocals runs. The node keeps a small bit set of the
 * paths it has seen. execute takes the first active path whose guard holds and otherwise falls
 * back to executeAndSpecialize, which creates the needed children, sets the bit and runs the path.
 * The same logic comes in three forms: one holding its own fields, an Inlined form storing state
 * in a host node, and an Uncached singleton that keeps nothing.
 */
package com.oracle.graal.python.nodes.frame;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageAddAllToOther;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageSetItem;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.frame.PFrame;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.bytecode.BytecodeFrame;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.IntField;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedIntValueProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(GetFrameLocalsNode.class)
public final class GetFrameLocalsNodeGen extends GetFrameLocalsNode {

    /**
     * Bits 0 and 1 of state_0_ flag the active paths (0b1 doLoop, 0b10 doCustomLocals), and bits 2
     * and 3 are handed to the inlined add-all node below, so the two users of this int must never
     * overlap.
     */
    private static final StateField STATE_0_GetFrameLocalsNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * One shared instance is enough because all its state lives in bits 2-3 of state_0_ and in
     * loop_addAllToOther__field1_, which it reaches through the node passed to it at call time.
     */
    private static final HashingStorageAddAllToOther INLINED_LOOP_ADD_ALL_TO_OTHER_ = HashingStorageNodesFactory.HashingStorageAddAllToOtherNodeGen.inline(InlineTarget.create(HashingStorageAddAllToOther.class, STATE_0_GetFrameLocalsNode_UPDATER.subUpdater(2, 2), ReferenceField.create(MethodHandles.lookup(), "loop_addAllToOther__field1_", Node.class)));
    /**
     * Shared by every caller of getUncached, since it carries no per-site state.
     */
    private static final Uncached UNCACHED = new Uncached();

    // field names below are looked up reflectively by the inline updaters
    @CompilationFinal @UnsafeAccessedField private int state_0_;

    /**
     * Set together with readFrameNode only when doLoop is first chosen; both stay null while only
     * frames with custom locals have been seen.
     */
    @Child private CopyDSLLocalsToDict copyLocalsToDict;
    @Child private ReadFrameNode readFrameNode;
    /**
     * Storage owned by the inlined add-all node; it is written through the reference updater, not
     * by this class directly.
     */
    @Child @UnsafeAccessedField private Node loop_addAllToOther__field1_;

    private GetFrameLocalsNodeGen() {
    }

    @InliningRoot
    @Override
    public Object execute(Frame frameValue, Node thisValue, PFrame pFrameValue, boolean localsStorageValue) {
        // Read once into a local so every check in this call sees one consistent state.
        int state_0 = state_0_;
        // An active bit alone is not enough: the custom-locals guard and the non-null child checks
        // must also hold, since one site may see both kinds of frames. Example: with state 0b11
        // and custom locals present, the doLoop guard fails and doCustomLocals is taken.
        if ((state_0 & 0b11) != 0 /* is-active doLoop || doCustomLocals(PFrame, boolean) */) {
            if ((state_0 & 0b1) != 0 /* is-active doLoop */) {
                CopyDSLLocalsToDict copyLocalsToDictValue_ = this.copyLocalsToDict;
                if (copyLocalsToDictValue_ != null) {
                    ReadFrameNode readFrameNodeValue_ = this.readFrameNode;
                    if (readFrameNodeValue_ != null && pFrameValue.getCustomLocals() == null) {
                        return GetFrameLocalsNode.doLoop((VirtualFrame) frameValue, this, pFrameValue, localsStorageValue, copyLocalsToDictValue_, readFrameNodeValue_, INLINED_LOOP_ADD_ALL_TO_OTHER_);
                    }
                }
            }
            if ((state_0 & 0b10) != 0 /* is-active doCustomLocals(PFrame, boolean) */) {
                if (pFrameValue.getCustomLocals() != null) {
                    return GetFrameLocalsNode.doCustomLocals(pFrameValue, localsStorageValue);
                }
            }
        }
        // No active path matched, so any compiled code for this node is dropped and the state
        // change made below is picked up when it is compiled again.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, thisValue, pFrameValue, localsStorageValue);
    }

    /**
     * Runs in the interpreter only and checks the guards in the same order as execute, so doLoop
     * wins for frames without custom locals. Bits are ORed in and never cleared, so a site that
     * sees both kinds of frames ends with state 0b11.
     */
    private Object executeAndSpecialize(Frame frameValue, Node thisValue, PFrame pFrameValue, boolean localsStorageValue) {
        int state_0 = state_0_;
        if (pFrameValue.getCustomLocals() == null) {
            CopyDSLLocalsToDict copyLocalsToDictValue_ = super.insert(CopyDSLLocalsToDictNodeGen.create());
            Objects.requireNonNull(copyLocalsToDictValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence makes the fully built child visible before the field that points to it, so
            // another thread reading the field never sees a half-built node.
            VarHandle.storeStoreFence();
            this.copyLocalsToDict = copyLocalsToDictValue_;
            ReadFrameNode readFrameNodeValue_ = super.insert(ReadFrameNode.create());
            Objects.requireNonNull(readFrameNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.readFrameNode = readFrameNodeValue_;
            // The state bit is written only after both children are stored, so a fast path that
            // sees bit 0b1 also finds them; it still null-checks them.
            state_0 = state_0 | 0b1 /* add-active doLoop */;
            state_0_ = state_0;
            return GetFrameLocalsNode.doLoop((VirtualFrame) frameValue, this, pFrameValue, localsStorageValue, copyLocalsToDictValue_, readFrameNodeValue_, INLINED_LOOP_ADD_ALL_TO_OTHER_);
        }
        // doCustomLocals needs no cached children, so only its bit is set.
        if (pFrameValue.getCustomLocals() != null) {
            state_0 = state_0 | 0b10 /* add-active doCustomLocals(PFrame, boolean) */;
            state_0_ = state_0;
            return GetFrameLocalsNode.doCustomLocals(pFrameValue, localsStorageValue);
        }
        // Reached only if neither guard holds on its own read of the custom locals.
        throw new UnsupportedSpecializationException(this, null, thisValue, pFrameValue, localsStorageValue);
    }

    /**
     * Kept behind a boundary so building the exception is not compiled into the callers' code.
     */
    @TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node thisNode, Object thisValue, Object pFrameValue, boolean localsStorageValue) {
        return new UnsupportedSpecializationException(thisNode, null, thisValue, pFrameValue, localsStorageValue);
    }

    @NeverDefault
    public static GetFrameLocalsNode create() {
        return new GetFrameLocalsNodeGen();
    }

    @NeverDefault
    public static GetFrameLocalsNode getUncached() {
        return UNCACHED;
    }

    /**
     * The four required fields line up with what the Inlined constructor reads: four state bits
     * first, then the three references at indices 1, 2 and 3.
     */
    @NeverDefault
    public static GetFrameLocalsNode inline(@RequiredField(bits = 4, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = ReadFrameNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Same dispatch as the outer class, but every piece of state lives in fields of the host node
     * passed as thisValue; this object holds only the accessors to that storage.
     */
    @GeneratedBy(GetFrameLocalsNode.class)
    @DenyReplace
    private static final class Inlined extends GetFrameLocalsNode implements UnadoptableNode {

        private final StateField stateBits;
        private final ReferenceField<CopyDSLLocalsToDict> copyLocalsToDict;
        private final ReferenceField<ReadFrameNode> readFrameNode;
        private final ReferenceField<Node> addAllToOtherField;
        private final HashingStorageAddAllToOther addAllToOtherNode;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(GetFrameLocalsNode.class);
            // Four bits: the low two are the path flags as in the outer class, and the upper two
            // go to the nested add-all node through subUpdater(2, 2).
            this.stateBits = target.getState(0, 4);
            this.copyLocalsToDict = target.getReference(1, CopyDSLLocalsToDict.class);
            this.readFrameNode = target.getReference(2, ReadFrameNode.class);
            this.addAllToOtherField = target.getReference(3, Node.class);
            // Built once here over the same host storage, so doLoop gets an add-all node whose
            // state also lives in the host.
            this.addAllToOtherNode = HashingStorageNodesFactory.HashingStorageAddAllToOtherNodeGen.inline(InlineTarget.create(HashingStorageAddAllToOther.class, stateBits.subUpdater(2, 2), addAllToOtherField));
        }

        @Override
        public Object execute(Frame frameValue, Node thisValue, PFrame pFrameValue, boolean localsStorageValue) {
            // thisValue must be the host whose fields the InlineTarget described, since every read
            // and write of state goes through it.
            int state_0 = stateBits.get(thisValue);
            if ((state_0 & 0b11) != 0 /* is-active doLoop || doCustomLocals(PFrame, boolean) */) {
                if ((state_0 & 0b1) != 0 /* is-active doLoop */) {
                    CopyDSLLocalsToDict copyLocalsToDictValue_ = this.copyLocalsToDict.get(thisValue);
                    if (copyLocalsToDictValue_ != null) {
                        ReadFrameNode readFrameNodeValue_ = this.readFrameNode.get(thisValue);
                        if (readFrameNodeValue_ != null && pFrameValue.getCustomLocals() == null) {
                            // In runs with assertions on, checks that thisValue really owns the
                            // fields used by the nested add-all node.
                            assert InlineSupport.validate(thisValue, stateBits, addAllToOtherField);
                            return GetFrameLocalsNode.doLoop((VirtualFrame) frameValue, thisValue, pFrameValue, localsStorageValue, copyLocalsToDictValue_, readFrameNodeValue_, this.addAllToOtherNode);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doCustomLocals(PFrame, boolean) */) {
                    if (pFrameValue.getCustomLocals() != null) {
                        return GetFrameLocalsNode.doCustomLocals(pFrameValue, localsStorageValue);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, thisValue, pFrameValue, localsStorageValue);
        }

        private Object executeAndSpecialize(Frame frameValue, Node thisValue, PFrame pFrameValue, boolean localsStorageValue) {
            int state_0 = stateBits.get(thisValue);
            if (pFrameValue.getCustomLocals() == null) {
                // Children are inserted into the host node, not into this object, because this
                // object is never adopted into a tree.
                CopyDSLLocalsToDict copyLocalsToDictValue_ = thisValue.insert(CopyDSLLocalsToDictNodeGen.create());
                Objects.requireNonNull(copyLocalsToDictValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.copyLocalsToDict.set(thisValue, copyLocalsToDictValue_);
                ReadFrameNode readFrameNodeValue_ = thisValue.insert(ReadFrameNode.create());
                Objects.requireNonNull(readFrameNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.readFrameNode.set(thisValue, readFrameNodeValue_);
                state_0 = state_0 | 0b1 /* add-active doLoop */;
                stateBits.set(thisValue, state_0);
                assert InlineSupport.validate(thisValue, stateBits, addAllToOtherField);
                return GetFrameLocalsNode.doLoop((VirtualFrame) frameValue, thisValue, pFrameValue, localsStorageValue, copyLocalsToDictValue_, readFrameNodeValue_, this.addAllToOtherNode);
            }
            if (pFrameValue.getCustomLocals() != null) {
                state_0 = state_0 | 0b10 /* add-active doCustomLocals(PFrame, boolean) */;
                stateBits.set(thisValue, state_0);
                return GetFrameLocalsNode.doCustomLocals(pFrameValue, localsStorageValue);
            }
            // Uses the boundary helper, so the exception is not built in compiled code.
            throw newUnsupportedSpecializationException(this, thisValue, pFrameValue, localsStorageValue);
        }
    }

    /**
     * Used where no node tree keeps state. It checks the guard again on each call and passes the
     * uncached form of each helper to doLoop, so nothing is created or remembered between calls.
     */
    @GeneratedBy(GetFrameLocalsNode.class)
    @DenyReplace
    private static final class Uncached extends GetFrameLocalsNode implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Node thisValue, PFrame pFrameValue, boolean localsStorageValue) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (pFrameValue.getCustomLocals() == null) {
                return GetFrameLocalsNode.doLoop((VirtualFrame) frameValue, thisValue, pFrameValue, localsStorageValue, CopyDSLLocalsToDictNodeGen.getUncached(), ReadFrameNode.getUncached(), HashingStorageNodesFactory.HashingStorageAddAllToOtherNodeGen.getUncached());
            }
            if (pFrameValue.getCustomLocals() != null) {
                return GetFrameLocalsNode.doCustomLocals(pFrameValue, localsStorageValue);
            }
            throw newUnsupportedSpecializationException(this, thisValue, pFrameValue, localsStorageValue);
        }
    }

    /**
     * Supplies the CopyDSLLocalsToDict used by doLoop; its execute only calls doIt with two int
     * value profiles and a hash-set node, all three inlined into this node.
     */
    @GeneratedBy(CopyDSLLocalsToDict.class)
    static final class CopyDSLLocalsToDictNodeGen extends CopyDSLLocalsToDict {

        private static final StateField STATE_0_CopyDSLLocalsToDict_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Bits 0-1 of state_0_ plus varCountProfile__field1_ belong to this profile, bits 2-3 plus
         * regularVarCountProfile__field1_ to the next one, and bits 4-10 plus the seven setItem
         * fields to the set-item node; the ranges must not overlap since they share one int.
         */
        private static final InlinedIntValueProfile INLINED_VAR_COUNT_PROFILE_ = InlinedIntValueProfile.inline(InlineTarget.create(InlinedIntValueProfile.class, STATE_0_CopyDSLLocalsToDict_UPDATER.subUpdater(0, 2), IntField.create(MethodHandles.lookup(), "varCountProfile__field1_")));
        private static final InlinedIntValueProfile INLINED_REGULAR_VAR_COUNT_PROFILE_ = InlinedIntValueProfile.inline(InlineTarget.create(InlinedIntValueProfile.class, STATE_0_CopyDSLLocalsToDict_UPDATER.subUpdater(2, 2), IntField.create(MethodHandles.lookup(), "regularVarCountProfile__field1_")));
        private static final HashingStorageSetItem INLINED_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineTarget.create(HashingStorageSetItem.class, STATE_0_CopyDSLLocalsToDict_UPDATER.subUpdater(4, 7), ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setItem__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setItem__field3_", DynamicObject.PutNode.class), ReferenceField.create(MethodHandles.lookup(), "setItem__field4_", DynamicObject.SetShapeFlagsNode.class), ReferenceField.create(MethodHandles.lookup(), "setItem__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setItem__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setItem__field7_", Node.class)));

        /**
         * Shared by every caller of getUncached for this node.
         */
        private static final Uncached UNCACHED = new Uncached();

        // field names below are looked up reflectively by the inline updaters
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int varCountProfile__field1_;
        @CompilationFinal @UnsafeAccessedField private int regularVarCountProfile__field1_;
        @Child @UnsafeAccessedField private Node setItem__field1_;
        @Child @UnsafeAccessedField private Node setItem__field2_;
        @Child @UnsafeAccessedField private DynamicObject.PutNode setItem__field3_;
        @Child @UnsafeAccessedField private DynamicObject.SetShapeFlagsNode setItem__field4_;
        @Child @UnsafeAccessedField private Node setItem__field5_;
        @Child @UnsafeAccessedField private Node setItem__field6_;
        @Child @UnsafeAccessedField private Node setItem__field7_;

        private CopyDSLLocalsToDictNodeGen() {
        }

        @InliningRoot
        @Override
        PDict execute(BytecodeFrame bytecodeFrame) {
            // This node is the inlining target, so the inlined profiles and set-item node keep
            // their state in the fields declared above.
            Node inliningTarget = this;
            // The language is looked up from this node on each call rather than kept in a field.
            PythonLanguage language = PythonLanguage.get(this);
            return CopyDSLLocalsToDict.doIt(bytecodeFrame, inliningTarget, language, INLINED_VAR_COUNT_PROFILE_, INLINED_REGULAR_VAR_COUNT_PROFILE_, INLINED_SET_ITEM_);
        }

        @NeverDefault
        public static CopyDSLLocalsToDict create() {
            return new CopyDSLLocalsToDictNodeGen();
        }

        @NeverDefault
        public static CopyDSLLocalsToDict getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(CopyDSLLocalsToDict.class)
        @DenyReplace
        private static final class Uncached extends CopyDSLLocalsToDict implements UnadoptableNode {

            /**
             * The boundary keeps this path out of partial evaluation; the uncached profiles and
             * set-item node passed below keep no state of their own for any site.
             */
            @TruffleBoundary
            @Override
            PDict execute(BytecodeFrame bytecodeFrame) {
                Node inliningTarget_ = this;
                PythonLanguage language = PythonLanguage.get(this);
                return doIt(bytecodeFrame, inliningTarget_, language, InlinedIntValueProfile.getUncached(), InlinedIntValueProfile.getUncached(), HashingStorageNodes.HashingStorageSetItem.getUncached());
            }
        }
    }
}
