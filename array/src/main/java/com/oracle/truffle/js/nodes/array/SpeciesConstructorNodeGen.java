/*
 * Lazily caches three child nodes, then passes the object, a default constructor, those children
 * and two branch profiles to SpeciesConstructorNode.doSpeciesConstructor. The first call goes
 * through executeAndSpecialize, which creates the children and sets bit 0 of state_0_. Later calls
 * take the fast path in execute, which reuses them. The children read the constructor property,
 * read the species symbol and test whether a value is a constructor.
 */
package com.oracle.truffle.js.nodes.array;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.js.nodes.access.PropertyGetNode;
import com.oracle.truffle.js.nodes.unary.IsConstructorNode;
import com.oracle.truffle.js.runtime.Symbol;
import com.oracle.truffle.js.runtime.builtins.JSFunctionObject;
import com.oracle.truffle.js.runtime.objects.JSDynamicObject;
import com.oracle.truffle.js.runtime.objects.JSObject;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(SpeciesConstructorNode.class)
public final class SpeciesConstructorNodeGen extends SpeciesConstructorNode {

    /**
     * Packs the inlined profiles into state_0_. Bit 1 is the default-constructor branch and bit 2
     * the error branch, while bit 0 stays the children-created flag.
     */
    private static final InlineSupport.StateField STATE_0_SpeciesConstructorNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    private static final InlinedBranchProfile INLINED_DEFAULT_CONSTRUCTOR_BRANCH_ = InlinedBranchProfile.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_SpeciesConstructorNode_UPDATER.subUpdater(1, 1)));
    private static final InlinedBranchProfile INLINED_ERROR_BRANCH_ = InlinedBranchProfile.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_SpeciesConstructorNode_UPDATER.subUpdater(2, 1)));

    /**
     * Compiled code folds this field as a constant, so it is only changed after invalidation.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @Child private PropertyGetNode getConstructorNode_;
    @Child private PropertyGetNode getSpeciesNode_;
    @Child private IsConstructorNode isConstructorNode_;

    private SpeciesConstructorNodeGen() {
    }

    /**
     * Reuses the cached children only when bit 0 is set and each field is non-null. In every other
     * case control moves to specialization.
     */
    @Override
    public Object execute(JSDynamicObject object, JSFunctionObject defaultConstructor) {
        int state_0 = state_0_;
        // bit 0: cached child nodes have been created
        if ((state_0 & 0b1) != 0) {
            PropertyGetNode getConstructorNode__ = this.getConstructorNode_;
            if (getConstructorNode__ != null) {
                PropertyGetNode getSpeciesNode__ = this.getSpeciesNode_;
                if (getSpeciesNode__ != null) {
                    IsConstructorNode isConstructorNode__ = this.isConstructorNode_;
                    if (isConstructorNode__ != null) {
                        return SpeciesConstructorNode.doSpeciesConstructor(object, defaultConstructor, this, getConstructorNode__, getSpeciesNode__, isConstructorNode__, INLINED_DEFAULT_CONSTRUCTOR_BRANCH_, INLINED_ERROR_BRANCH_);
                    }
                }
            }
        }
        // Leaves compiled code and invalidates it, so the code recompiled after the cache is
        // filled can rely on the new fields.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(object, defaultConstructor);
    }

    /**
     * Builds all three children, publishes each one after a fence, then sets the flag and performs
     * the lookup with the fresh locals.
     */
    private Object executeAndSpecialize(JSDynamicObject object, JSFunctionObject defaultConstructor) {
        int state_0 = state_0_;
        Node thisNode_ = this;
        PropertyGetNode getConstructorNode__ = this.insert(PropertyGetNode.create(JSObject.CONSTRUCTOR, getJSContext()));
        getConstructorNode__ = Objects.requireNonNull(getConstructorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // The fence orders the child's construction before the store that publishes it to other
        // threads.
        VarHandle.storeStoreFence();
        this.getConstructorNode_ = getConstructorNode__;
        PropertyGetNode getSpeciesNode__ = this.insert(PropertyGetNode.create(Symbol.SYMBOL_SPECIES, getJSContext()));
        getSpeciesNode__ = Objects.requireNonNull(getSpeciesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.getSpeciesNode_ = getSpeciesNode__;
        IsConstructorNode isConstructorNode__ = this.insert(IsConstructorNode.create());
        isConstructorNode__ = Objects.requireNonNull(isConstructorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.isConstructorNode_ = isConstructorNode__;
        // Setting the flag last means the fast path is enabled only after every child field has
        // been written.
        state_0 = state_0 | 0b1;
        state_0_ = state_0;
        return SpeciesConstructorNode.doSpeciesConstructor(object, defaultConstructor, thisNode_, getConstructorNode__, getSpeciesNode__, isConstructorNode__, INLINED_DEFAULT_CONSTRUCTOR_BRANCH_, INLINED_ERROR_BRANCH_);
    }

    @NeverDefault
    public static SpeciesConstructorNode create() {
        return new SpeciesConstructorNodeGen();
    }

}
