/*
 * Looks up a builtin by name in one of two ways. In a single context, when the builtins module's
 * shape has no materialized dict and a property getter for the name yields a value, the node
 * caches that module, shape and getter and then reads through the getter directly. Otherwise it
 * inserts a `ReadAttributeFromModuleNode` child and delegates to `returnBuiltin`, together with an
 * inlined raise node and two inlined condition profiles. Once `returnBuiltin` is activated, the
 * cached module data is dropped and the constant-module path is never tried again. The uncached
 * node always uses `returnBuiltin`.
 */
package com.oracle.graal.python.nodes.frame;

import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PNodeWithContext;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromModuleNode;
import com.oracle.graal.python.util.PythonUtils;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.PropertyGetter;
import com.oracle.truffle.api.object.Shape;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ReadBuiltinNode.class)
public final class ReadBuiltinNodeGen extends ReadBuiltinNode {

    /**
     * Inlined nodes store their state in slices of `state_0_`: bits 0–1 select cases, bit 2
     * belongs to the raise node, bits 3–4 to the is-builtin profile, and bits 5–6 to the
     * context-initialized profile.
     */
    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    private static final PRaiseNode INLINED_RETURN_BUILTIN_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_UPDATER.subUpdater(2, 1)));
    private static final InlinedConditionProfile INLINED_RETURN_BUILTIN_IS_BUILTIN_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_UPDATER.subUpdater(3, 2)));
    private static final InlinedConditionProfile INLINED_RETURN_BUILTIN_CTX_INITIALIZED_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_UPDATER.subUpdater(5, 2)));
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Marked unsafe-accessed because the inlined raise node and profiles update their bits through
     * `STATE_UPDATER`, not through normal field writes.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * Holds one builtins/shape/getter set for the constant-module case. It is set to null when
     * `returnBuiltin` takes over.
     */
    @CompilerDirectives.CompilationFinal private ReturnBuiltinFromConstantModule_Data returnBuiltinFromConstantModule_cache;
    @Node.Child private ReadAttributeFromModuleNode returnBuiltin_readFromBuiltinsNode_;

    private ReadBuiltinNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(TruffleString name) {
        int state_0 = state_0_;
        // Tests both case bits at once, so a node with no active case goes straight to the slow
        // path.
        if ((state_0 & 0b11) != 0 /* is-active returnBuiltinFromConstantModule(TruffleString, PythonModule, Shape, PropertyGetter, Object) || returnBuiltin(TruffleString, Node, PRaiseNode, InlinedConditionProfile, ReadAttributeFromModuleNode, InlinedConditionProfile) */) {
            if ((state_0 & 0b1) != 0 /* is-active returnBuiltinFromConstantModule(TruffleString, PythonModule, Shape, PropertyGetter, Object) */) {
                ReturnBuiltinFromConstantModule_Data s0_ = returnBuiltinFromConstantModule_cache;
                if (s0_ != null) {
                    // These guards are assumed not to change once the cache exists, so they are
                    // checked only when assertions are on, not on every call.
                    assert (DSLSupport.assertIdempotence(PNodeWithContext.isSingleContext(this)));
                    assert (DSLSupport.assertIdempotence(!PGuards.hasMaterializedDict(s0_.cachedShape)));
                    assert (DSLSupport.assertIdempotence(s0_.getter != null));
                    // The getter must still accept the cached module, and the value read must not
                    // be no-value. Otherwise control falls to `returnBuiltin`, if active, or to
                    // the slow path.
                    if (ReadBuiltinNode.getterAccepts(s0_.getter, s0_.builtins)) {
                        Object value = ReadBuiltinNode.getterGet(s0_.getter, s0_.builtins);
                        if ((!PGuards.isNoValue(value))) {
                            return returnBuiltinFromConstantModule(name, s0_.builtins, s0_.cachedShape, s0_.getter, value);
                        }
                    }
                }
            }
            if ((state_0 & 0b10) != 0 /* is-active returnBuiltin(TruffleString, Node, PRaiseNode, InlinedConditionProfile, ReadAttributeFromModuleNode, InlinedConditionProfile) */) {
                ReadAttributeFromModuleNode readFromBuiltinsNode__ = this.returnBuiltin_readFromBuiltinsNode_;
                if (readFromBuiltinsNode__ != null) {
                    Node inliningTarget = this;
                    return returnBuiltin(name, inliningTarget, INLINED_RETURN_BUILTIN_RAISE_NODE_, INLINED_RETURN_BUILTIN_IS_BUILTIN_PROFILE_, readFromBuiltinsNode__, INLINED_RETURN_BUILTIN_CTX_INITIALIZED_PROFILE_);
                }
            }
        }
        // No active case produced a result, so compiled code is discarded before specializing.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(name);
    }

    private Object executeAndSpecialize(TruffleString name) {
        int state_0 = state_0_;
        Object value;
        Node inliningTarget;
        PythonModule builtins;
        Shape cachedShape;
        PropertyGetter getter;
        {
            value = null;
            // The constant-module case is tried only while `returnBuiltin` is inactive, so after
            // switching to the general path the node stays there.
            if (((state_0 & 0b10) == 0 /* is-not returnBuiltin(TruffleString, Node, PRaiseNode, InlinedConditionProfile, ReadAttributeFromModuleNode, InlinedConditionProfile) */)) {
                if (PNodeWithContext.isSingleContext(this)) {
                    builtins = getBuiltins();
                    cachedShape = builtins.getShape();
                    if ((!PGuards.hasMaterializedDict(cachedShape))) {
                        // The assignment inside the condition keeps the getter for caching; when
                        // none is returned, the general path below is used instead.
                        if ((getter = (PythonUtils.getPropertyGetterWithFinalAssumption(cachedShape, name))) != null) {
                            if (ReadBuiltinNode.getterAccepts(getter, builtins)) {
                                value = ReadBuiltinNode.getterGet(getter, builtins);
                                if ((!PGuards.isNoValue(value))) {
                                    ReturnBuiltinFromConstantModule_Data s0_ = new ReturnBuiltinFromConstantModule_Data();
                                    Objects.requireNonNull(builtins, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.builtins = builtins;
                                    Objects.requireNonNull(cachedShape, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.cachedShape = cachedShape;
                                    s0_.getter = getter;
                                    // Fence so another thread that reads the cache reference also
                                    // sees the three fields filled in.
                                    VarHandle.storeStoreFence();
                                    this.returnBuiltinFromConstantModule_cache = s0_;
                                    state_0 = state_0 | 0b1 /* add-active returnBuiltinFromConstantModule(TruffleString, PythonModule, Shape, PropertyGetter, Object) */;
                                    state_0_ = state_0;
                                    return returnBuiltinFromConstantModule(name, builtins, cachedShape, getter, value);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any constant-module guard fails, including a multi-context run or a
        // no-value read.
        inliningTarget = (this);
        ReadAttributeFromModuleNode readFromBuiltinsNode__ = this.insert(ReadAttributeFromModuleNode.create());
        readFromBuiltinsNode__ = Objects.requireNonNull(readFromBuiltinsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.returnBuiltin_readFromBuiltinsNode_ = readFromBuiltinsNode__;
        // Clearing the cache and bit 0 leaves `returnBuiltin` as the only case. Example: state 0b1
        // becomes 0b0 after the AND with 0xfffffffe, then 0b10 after the OR. The mask keeps the
        // profile bits above.
        this.returnBuiltinFromConstantModule_cache = null;
        state_0 = state_0 & 0xfffffffe /* remove-active returnBuiltinFromConstantModule(TruffleString, PythonModule, Shape, PropertyGetter, Object) */;
        state_0 = state_0 | 0b10 /* add-active returnBuiltin(TruffleString, Node, PRaiseNode, InlinedConditionProfile, ReadAttributeFromModuleNode, InlinedConditionProfile) */;
        state_0_ = state_0;
        return returnBuiltin(name, inliningTarget, INLINED_RETURN_BUILTIN_RAISE_NODE_, INLINED_RETURN_BUILTIN_IS_BUILTIN_PROFILE_, readFromBuiltinsNode__, INLINED_RETURN_BUILTIN_CTX_INITIALIZED_PROFILE_);
    }

    @NeverDefault
    public static ReadBuiltinNode create() {
        return new ReadBuiltinNodeGen();
    }

    @NeverDefault
    public static ReadBuiltinNode getUncached() {
        return UNCACHED;
    }

    /**
     * Immutable once published: its fields are set before the fence and are compilation-final
     * afterwards.
     */
    @GeneratedBy(ReadBuiltinNode.class)
    @DenyReplace
    private static final class ReturnBuiltinFromConstantModule_Data implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal PythonModule builtins;
        @CompilerDirectives.CompilationFinal Shape cachedShape;
        @CompilerDirectives.CompilationFinal PropertyGetter getter;
    }

    @GeneratedBy(ReadBuiltinNode.class)
    @DenyReplace
    private static final class Uncached extends ReadBuiltinNode implements UnadoptableNode {

        Uncached() {
        }

        /**
         * Runs behind a boundary with uncached helpers, so no state is kept between calls.
         */
        @Override
        @CompilerDirectives.TruffleBoundary
        public Object execute(TruffleString name) {
            return returnBuiltin(name, this, PRaiseNode.getUncached(), InlinedConditionProfile.getUncached(), ReadAttributeFromModuleNode.getUncached(), InlinedConditionProfile.getUncached());
        }
    }
}
