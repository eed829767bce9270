/*
 * Returns the dict of an arbitrary receiver: PythonObject receivers go to
 * GetOrCreateDictNode.doPythonObject together with a dict-setting node and a create-dict branch
 * profile, and every other receiver goes to doOther. The logic is offered in three forms: a cached
 * node that keeps its state in its own fields, an Inlined form that keeps the same state in fields
 * of a host node passed as inliningTarget, and a stateless Uncached singleton. The cached and
 * inlined execute methods test bits of a 9-bit state word. When no active specialization fits,
 * they drop to the interpreter and call executeAndSpecialize, which installs the shared
 * GetDictIfExistsNode, sets the matching bit and runs the chosen specialization.
 */
package com.oracle.graal.python.nodes.object;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(GetOrCreateDictNode.class)
@SuppressWarnings("unused")
public final class GetOrCreateDictNodeGen extends GetOrCreateDictNode {

    /**
     * Handle onto state_0_, so that nested inlined nodes can be given slices of this node's state
     * word.
     */
    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * SetDictNode is inlined into this node: it owns state bits 2 to 7 (six bits from offset 2)
     * plus the three pythonObject_setDictNode__field reference fields. The field order must match
     * what SetDictNodeGen.inline expects.
     */
    private static final SetDictNode INLINED_SET_DICT_NODE = SetDictNodeGen.inline(InlineSupport.InlineTarget.create(SetDictNode.class,
                    new InlineSupport.InlinableField[]{GetOrCreateDictNodeGen.STATE_UPDATER.subUpdater(2, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pythonObject_setDictNode__field1_", DynamicObject.PutNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pythonObject_setDictNode__field2_", DynamicObject.SetShapeFlagsNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pythonObject_setDictNode__field3_", Node.class)}));
    /**
     * Branch profile for the dict-creation path, kept in the single state bit 8, just above the
     * six SetDictNode bits.
     */
    private static final InlinedBranchProfile INLINED_CREATE_DICT = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                    new InlineSupport.InlinableField[]{GetOrCreateDictNodeGen.STATE_UPDATER.subUpdater(8, 1)}));

    /**
     * Shared stateless instance returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0 marks the PythonObject specialization active, bit 1 the Other specialization, bits 2
     * to 7 hold SetDictNode state and bit 8 the branch profile. Zero means nothing has been
     * specialized yet.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * One GetDictIfExistsNode is shared by both specializations. Null means it has not been
     * created yet, which is why a null value from create() is rejected.
     */
    @Node.Child private GetDictIfExistsNode getDict;
    /**
     * Storage owned by the inlined SetDictNode. It is read and written only through the field
     * handles built at class initialization.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode pythonObject_setDictNode__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode pythonObject_setDictNode__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node pythonObject_setDictNode__field3_;

    /**
     * Instances are obtained through create().
     */
    private GetOrCreateDictNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public PDict execute(Node inliningTarget, Object object) {
        int state_0 = state_0_;
        // Skips straight to specialization when the state word has neither specialization bit.
        // This is always the case on the first call.
        if ((state_0 & 0b11) != 0 /* is-active PythonObject(PythonObject) || Other(Object) */) {
            // The active bit alone is not enough: a node specialized only for PythonObject still
            // falls through here when given some other receiver.
            if ((state_0 & 0b1) != 0 /* is-active PythonObject(PythonObject) */ && object instanceof PythonObject) {
                PythonObject pythonObject = (PythonObject) object;
                GetDictIfExistsNode getDictNode__ = this.getDict;
                // A set state bit without a published getDict would mean the node is only partly
                // initialized, so that case also falls back to specialization.
                if (getDictNode__ != null) {
                    PythonLanguage language = PythonLanguage.get(this);
                    return GetOrCreateDictNode.doPythonObject(this, pythonObject, getDictNode__, INLINED_SET_DICT_NODE, INLINED_CREATE_DICT, language);
                }
            }
            if ((state_0 & 0b10) != 0 /* is-active Other(Object) */) {
                GetDictIfExistsNode getDictNode__1 = this.getDict;
                if (getDictNode__1 != null) {
                    // Re-checks the guard of the Other specialization on every call, because its
                    // active bit says nothing about the current receiver.
                    if (!PGuards.isPythonObject(object)) {
                        return GetOrCreateDictNode.doOther(this, object, getDictNode__1);
                    }
                }
            }
        }
        // No active specialization matched. Compiled code is invalidated so that it is recompiled
        // with the new state, and execution continues in the interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(inliningTarget, object);
    }

    /**
     * Picks the specialization for the receiver, creates shared children on first use, records the
     * choice in state_0_ and then runs it. For example, with state 0b01 and a non-PythonObject
     * receiver, the first branch is skipped, getDict is reused, and the state becomes 0b11.
     */
    private PDict executeAndSpecialize(Node inliningTarget, Object object) {
        int state_0 = state_0_;
        PythonLanguage language = null;
        if (object instanceof PythonObject) {
            PythonObject pythonObject = (PythonObject) object;
            // Reuses the GetDictIfExistsNode if the other specialization already created it, so at
            // most one is ever inserted.
            GetDictIfExistsNode sharedGetDict = (this.getDict);
            GetDictIfExistsNode getDictNode__;
            if (sharedGetDict != null) {
                getDictNode__ = sharedGetDict;
            } else {
                getDictNode__ = this.insert((GetDictIfExistsNode.create()));
                // Null is reserved to mean "not yet created", so a null child would make later
                // calls keep trying to specialize.
                if (getDictNode__ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            // The store fence makes the adopted child fully visible before other threads can read
            // the reference from getDict.
            if (this.getDict == null) {
                VarHandle.storeStoreFence();
                this.getDict = getDictNode__;
            }
            language = PythonLanguage.get(this);
            // The state is written before the specialization runs, so a reentrant or later call
            // finds the PythonObject path active.
            state_0 |= 1 /* set-active PythonObject(PythonObject) */;
            this.state_0_ = state_0;
            return GetOrCreateDictNode.doPythonObject(this, pythonObject, getDictNode__, INLINED_SET_DICT_NODE, INLINED_CREATE_DICT, language);
        }
        // Guard for the Other specialization. A receiver that fails it, and was not matched as
        // PythonObject above, ends in UnsupportedSpecializationException.
        if (!PGuards.isPythonObject(object)) {
            GetDictIfExistsNode sharedGetDict = (this.getDict);
            GetDictIfExistsNode getDictNode__1;
            if (sharedGetDict != null) {
                getDictNode__1 = sharedGetDict;
            } else {
                getDictNode__1 = this.insert((GetDictIfExistsNode.create()));
                if (getDictNode__1 == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (this.getDict == null) {
                VarHandle.storeStoreFence();
                this.getDict = getDictNode__1;
            }
            // Adds bit 1 without clearing bit 0, so both specializations can be active at once.
            state_0 |= 0b10 /* set-active Other(Object) */;
            this.state_0_ = state_0;
            return GetOrCreateDictNode.doOther(this, object, getDictNode__1);
        }
        throw new UnsupportedSpecializationException(this, null, new Object[]{inliningTarget, object});
    }

    /**
     * Builds the exception behind a boundary, so that its construction is kept out of compiled
     * code in the inlined and uncached variants.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode_, Object inliningTarget, Object object) {
        return new UnsupportedSpecializationException(thisNode_, null, new Object[]{inliningTarget, object});
    }

    /**
     * Returns a fresh cached node, to be adopted by a parent before execute is called.
     */
    @NeverDefault
    public static GetOrCreateDictNode create() {
        return new GetOrCreateDictNodeGen();
    }

    /**
     * Returns the shared stateless instance, for callers that have no node tree to specialize in.
     */
    @NeverDefault
    public static GetOrCreateDictNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host must supply 9 state bits and four reference fields in this order: getDict, then the
     * three SetDictNode fields. The Inlined constructor reads them by index 0 to 4.
     */
    @NeverDefault
    public static GetOrCreateDictNode inline(@RequiredField(bits = 9, value = InlineSupport.StateField.class)
                    @RequiredField(type = GetDictIfExistsNode.class, value = InlineSupport.ReferenceField.class)
                    @RequiredField(type = DynamicObject.PutNode.class, value = InlineSupport.ReferenceField.class)
                    @RequiredField(type = DynamicObject.SetShapeFlagsNode.class, value = InlineSupport.ReferenceField.class)
                    @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Keeps no state of its own: every read and write goes through field handles into the host
     * node passed as inliningTarget. For that reason the same instance can serve many hosts.
     */
    @GeneratedBy(GetOrCreateDictNode.class)
    @DenyReplace
    private static final class Inlined extends GetOrCreateDictNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<GetDictIfExistsNode> getDict;
        private final InlineSupport.ReferenceField<DynamicObject.PutNode> pythonObject_setDictNode__field1_;
        private final InlineSupport.ReferenceField<DynamicObject.SetShapeFlagsNode> pythonObject_setDictNode__field2_;
        private final InlineSupport.ReferenceField<Node> pythonObject_setDictNode__field3_;
        private final SetDictNode pythonObject_setDictNode_;
        private final InlinedBranchProfile pythonObject_createDict_;

        /**
         * Takes the whole 9-bit state and carves out the same slices as the cached variant.
         * SetDictNode gets bits 2 to 7 and the profile gets bit 8, so the layouts of the two
         * variants agree.
         */
        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(GetOrCreateDictNode.class);
            this.state_0_ = target.getState(0, 9);
            this.getDict = target.getReference(1, GetDictIfExistsNode.class);
            this.pythonObject_setDictNode__field1_ = target.getReference(2, DynamicObject.PutNode.class);
            this.pythonObject_setDictNode__field2_ = target.getReference(3, DynamicObject.SetShapeFlagsNode.class);
            this.pythonObject_setDictNode__field3_ = target.getReference(4, Node.class);
            this.pythonObject_setDictNode_ = SetDictNodeGen.inline(InlineTarget.create(SetDictNode.class,
                            state_0_.subUpdater(2, 6),
                            pythonObject_setDictNode__field1_,
                            pythonObject_setDictNode__field2_,
                            pythonObject_setDictNode__field3_));
            this.pythonObject_createDict_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(8, 1)));
        }

        @Override
        public PDict execute(Node inliningTarget, Object object) {
            // State is read from the host node, so each inliningTarget specializes on its own.
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b11) != 0 /* is-active PythonObject(PythonObject) || Other(Object) */) {
                if ((state_0 & 0b1) != 0 /* is-active PythonObject(PythonObject) */ && object instanceof PythonObject) {
                    PythonObject pythonObject = (PythonObject) object;
                    GetDictIfExistsNode getDictNode__ = (GetDictIfExistsNode) (this.getDict.get(inliningTarget));
                    if (getDictNode__ != null) {
                        PythonLanguage language = PythonLanguage.get(inliningTarget);
                        // Checks, only when assertions are enabled, that inliningTarget really
                        // carries the fields this inlined node was built for.
                        assert (InlineSupport.validate(inliningTarget, state_0_, this.pythonObject_setDictNode__field1_, new InlineSupport.InlinableField[]{this.pythonObject_setDictNode__field2_, this.pythonObject_setDictNode__field3_,
                                        state_0_}));
                        return GetOrCreateDictNode.doPythonObject(inliningTarget, pythonObject, getDictNode__, pythonObject_setDictNode_, pythonObject_createDict_, language);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active Other(Object) */) {
                    GetDictIfExistsNode getDictNode__1 = (GetDictIfExistsNode) (this.getDict.get(inliningTarget));
                    if (getDictNode__1 != null) {
                        if (!PGuards.isPythonObject(object)) {
                            return GetOrCreateDictNode.doOther(inliningTarget, object, getDictNode__1);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, object);
        }

        /**
         * Same steps as the cached executeAndSpecialize, except that the child is inserted into
         * and stored on inliningTarget instead of this node.
         */
        private PDict executeAndSpecialize(Node inliningTarget, Object object) {
            int state_0 = state_0_.get(inliningTarget);
            PythonLanguage language = null;
            if (object instanceof PythonObject) {
                PythonObject pythonObject = (PythonObject) object;
                GetDictIfExistsNode sharedGetDict = (this.getDict.get(inliningTarget));
                GetDictIfExistsNode getDictNode__;
                if (sharedGetDict != null) {
                    getDictNode__ = sharedGetDict;
                } else {
                    // The child is adopted by the host node, because this Inlined instance cannot
                    // be adopted.
                    getDictNode__ = (inliningTarget.insert((GetDictIfExistsNode.create())));
                    if (getDictNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // The store fence orders the child's construction before its reference is
                // published in the host's field.
                if (this.getDict.get(inliningTarget) == null) {
                    VarHandle.storeStoreFence();
                    this.getDict.set(inliningTarget, getDictNode__);
                }
                language = PythonLanguage.get(inliningTarget);
                state_0 |= 1 /* set-active PythonObject(PythonObject) */;
                state_0_.set(inliningTarget, state_0);
                assert (InlineSupport.validate(inliningTarget, state_0_, this.pythonObject_setDictNode__field1_, new InlineSupport.InlinableField[]{this.pythonObject_setDictNode__field2_, this.pythonObject_setDictNode__field3_,
                                state_0_}));
                return GetOrCreateDictNode.doPythonObject(inliningTarget, pythonObject, getDictNode__, pythonObject_setDictNode_, pythonObject_createDict_, language);
            }
            if (!PGuards.isPythonObject(object)) {
                GetDictIfExistsNode sharedGetDict = (this.getDict.get(inliningTarget));
                GetDictIfExistsNode getDictNode__1;
                if (sharedGetDict != null) {
                    getDictNode__1 = sharedGetDict;
                } else {
                    getDictNode__1 = (inliningTarget.insert((GetDictIfExistsNode.create())));
                    if (getDictNode__1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.getDict.get(inliningTarget) == null) {
                    VarHandle.storeStoreFence();
                    this.getDict.set(inliningTarget, getDictNode__1);
                }
                state_0 |= 0b10 /* set-active Other(Object) */;
                state_0_.set(inliningTarget, state_0);
                return GetOrCreateDictNode.doOther(inliningTarget, object, getDictNode__1);
            }
            // Unlike the cached variant, this goes through the boundary helper to build the
            // exception.
            throw GetOrCreateDictNodeGen.newUnsupportedSpecializationException2(this, inliningTarget, object);
        }

    }

    /**
     * Stateless variant that runs each call on uncached child nodes and never records a
     * specialization.
     */
    @GeneratedBy(GetOrCreateDictNode.class)
    @DenyReplace
    private static final class Uncached extends GetOrCreateDictNode implements UnadoptableNode {

        /**
         * Runs behind a boundary, so it is always called rather than inlined into compiled code.
         */
        @Override
        @CompilerDirectives.TruffleBoundary
        public PDict execute(Node inliningTarget, Object object) {
            if (object instanceof PythonObject) {
                PythonObject pythonObject = (PythonObject) object;
                GetDictIfExistsNode getDictNode__ = GetDictIfExistsNode.getUncached();
                PythonLanguage language = PythonLanguage.get(this);
                // The uncached SetDictNode and branch profile stand in for the inlined ones, so
                // doPythonObject gets the same kind of arguments in all three variants.
                return GetOrCreateDictNode.doPythonObject(inliningTarget, pythonObject, getDictNode__, SetDictNodeGen.getUncached(), InlinedBranchProfile.getUncached(), language);
            }
            if (!PGuards.isPythonObject(object)) {
                GetDictIfExistsNode getDictNode__1 = GetDictIfExistsNode.getUncached();
                return GetOrCreateDictNode.doOther(inliningTarget, object, getDictNode__1);
            }
            throw GetOrCreateDictNodeGen.newUnsupportedSpecializationException2(this, inliningTarget, object);
        }

    }
}
