/*
 * Lazily builds and caches the child nodes that an array-species creation needs, then forwards the
 * original array, the requested length, those children and five branch or condition profiles to
 * ArraySpeciesCreateNode.doArraySpeciesCreate. The first call runs executeAndSpecialize, which
 * creates and adopts the children and then marks bit 0 of state_0_. Later calls run the fast path
 * in execute, which reuses them. The children cover reading the constructor property and the
 * species symbol, an is-array test, array creation, a constructor call and an is-constructor test.
 */
package com.oracle.truffle.js.nodes.array;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.js.nodes.access.PropertyGetNode;
import com.oracle.truffle.js.nodes.function.JSFunctionCallNode;
import com.oracle.truffle.js.nodes.unary.IsConstructorNode;
import com.oracle.truffle.js.nodes.unary.JSIsArrayNode;
import com.oracle.truffle.js.runtime.Symbol;
import com.oracle.truffle.js.runtime.objects.JSObject;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ArraySpeciesCreateNode.class)
public final class ArraySpeciesCreateNodeGen extends ArraySpeciesCreateNode {

    /**
     * Gives the inlined profiles below read and write access to bit ranges inside state_0_, so
     * this node carries no separate profile fields.
     */
    private static final InlineSupport.StateField STATE_0_ArraySpeciesCreateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * The profiles split state_0_ as follows: bit 1 is the is-array branch, bit 2 the
     * species-symbol branch, bits 3 to 4 the two-bit empty condition profile, bit 5 the
     * different-realm branch and bit 6 the error branch. Bit 0 stays reserved for the
     * children-created flag, so these offsets must not overlap it.
     */
    private static final InlinedBranchProfile INLINED_ARRAY_SPECIES_IS_ARRAY_ = InlinedBranchProfile.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_ArraySpeciesCreateNode_UPDATER.subUpdater(1, 1)));
    private static final InlinedBranchProfile INLINED_ARRAY_SPECIES_GET_SYMBOL_ = InlinedBranchProfile.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_ArraySpeciesCreateNode_UPDATER.subUpdater(2, 1)));
    private static final InlinedConditionProfile INLINED_ARRAY_SPECIES_EMPTY_ = InlinedConditionProfile.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_ArraySpeciesCreateNode_UPDATER.subUpdater(3, 2)));
    private static final InlinedBranchProfile INLINED_DIFFERENT_REALM_ = InlinedBranchProfile.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_ArraySpeciesCreateNode_UPDATER.subUpdater(5, 1)));
    private static final InlinedBranchProfile INLINED_ERROR_BRANCH_ = InlinedBranchProfile.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_ArraySpeciesCreateNode_UPDATER.subUpdater(6, 1)));

    /**
     * Compiled code treats this value as a constant, so any change to it must follow an
     * invalidation of that compiled code.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @Child private PropertyGetNode getConstructorNode_;
    @Child private PropertyGetNode getSpeciesNode_;
    @Child private JSIsArrayNode isArrayNode_;
    @Child private ArrayCreateNode arrayCreateNode_;
    @Child private JSFunctionCallNode constructorCall_;
    @Child private IsConstructorNode isConstructorNode_;

    private ArraySpeciesCreateNodeGen() {
    }

    /**
     * The fast path is taken only when bit 0 is set and every cached child reads as non-null. Any
     * other state falls through to specialization.
     */
    @Override
    public Object execute(Object originalArray, long length) {
        int state_0 = state_0_;
        // bit 0: cached child nodes have been created
        if ((state_0 & 0b1) != 0) {
            PropertyGetNode getConstructorNode__ = this.getConstructorNode_;
            // Each child is read into a local once, so a single execution sees one consistent set
            // of children even if another thread replaces them.
            if (getConstructorNode__ != null) {
                PropertyGetNode getSpeciesNode__ = this.getSpeciesNode_;
                if (getSpeciesNode__ != null) {
                    JSIsArrayNode isArrayNode__ = this.isArrayNode_;
                    if (isArrayNode__ != null) {
                        ArrayCreateNode arrayCreateNode__ = this.arrayCreateNode_;
                        if (arrayCreateNode__ != null) {
                            JSFunctionCallNode constructorCall__ = this.constructorCall_;
                            if (constructorCall__ != null) {
                                IsConstructorNode isConstructorNode__ = this.isConstructorNode_;
                                if (isConstructorNode__ != null) {
                                    return ArraySpeciesCreateNode.doArraySpeciesCreate(originalArray, length, this, getConstructorNode__, getSpeciesNode__, isArrayNode__, arrayCreateNode__, constructorCall__, isConstructorNode__, INLINED_ARRAY_SPECIES_IS_ARRAY_, INLINED_ARRAY_SPECIES_GET_SYMBOL_, INLINED_ARRAY_SPECIES_EMPTY_, INLINED_DIFFERENT_REALM_, INLINED_ERROR_BRANCH_);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Deoptimizes compiled code before the cache is filled, so that recompilation sees the new
        // state_0_ and children as constants.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(originalArray, length);
    }

    /**
     * Creates every child, stores each one after a fence, sets bit 0 only at the end and then runs
     * the same operation as the fast path. It also uses the fresh locals, so it does not have to
     * re-read the fields.
     */
    private Object executeAndSpecialize(Object originalArray, long length) {
        int state_0 = state_0_;
        Node thisNode_ = this;
        // insert adopts the new node as a child of this one, so it takes part in the node tree
        // before it is stored in the field.
        PropertyGetNode getConstructorNode__ = this.insert(PropertyGetNode.create(JSObject.CONSTRUCTOR, getJSContext()));
        getConstructorNode__ = Objects.requireNonNull(getConstructorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // The fence makes the fully built child visible before the field that publishes it, so a
        // thread that sees the field never sees a half-constructed node.
        VarHandle.storeStoreFence();
        this.getConstructorNode_ = getConstructorNode__;
        PropertyGetNode getSpeciesNode__ = this.insert(PropertyGetNode.create(Symbol.SYMBOL_SPECIES, getJSContext()));
        getSpeciesNode__ = Objects.requireNonNull(getSpeciesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.getSpeciesNode_ = getSpeciesNode__;
        JSIsArrayNode isArrayNode__ = this.insert(JSIsArrayNode.createIsArray());
        isArrayNode__ = Objects.requireNonNull(isArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.isArrayNode_ = isArrayNode__;
        ArrayCreateNode arrayCreateNode__ = this.insert(ArrayCreateNode.create(getJSContext()));
        arrayCreateNode__ = Objects.requireNonNull(arrayCreateNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.arrayCreateNode_ = arrayCreateNode__;
        JSFunctionCallNode constructorCall__ = this.insert(JSFunctionCallNode.createNew());
        constructorCall__ = Objects.requireNonNull(constructorCall__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.constructorCall_ = constructorCall__;
        IsConstructorNode isConstructorNode__ = this.insert(IsConstructorNode.create());
        isConstructorNode__ = Objects.requireNonNull(isConstructorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.isConstructorNode_ = isConstructorNode__;
        // The flag is set after all six fields are written. A reader that sees bit 0 set can
        // therefore expect them, though execute still checks each one for null.
        state_0 = state_0 | 0b1;
        state_0_ = state_0;
        return ArraySpeciesCreateNode.doArraySpeciesCreate(originalArray, length, thisNode_, getConstructorNode__, getSpeciesNode__, isArrayNode__, arrayCreateNode__, constructorCall__, isConstructorNode__, INLINED_ARRAY_SPECIES_IS_ARRAY_, INLINED_ARRAY_SPECIES_GET_SYMBOL_, INLINED_ARRAY_SPECIES_EMPTY_, INLINED_DIFFERENT_REALM_, INLINED_ERROR_BRANCH_);
    }

    /**
     * The constructor is private, so this is the only way to obtain the node.
     */
    @NeverDefault
    public static ArraySpeciesCreateNode create() {
        return new ArraySpeciesCreateNodeGen();
    }

}
