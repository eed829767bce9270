/*
 * Implements the xor operation on dictionary views as a self-specializing Truffle node that
 * returns a set. execute reads the enabled-case bits in state_0_ and tries three cases in a fixed
 * order: a pair of items views, then a keys view or any set on the left, then a generic path. If
 * no enabled case accepts the arguments, it hands off to executeAndSpecialize. That method picks a
 * case from the argument types, creates and publishes any cached child the case needs, sets the
 * case's bit, and runs it. ItemsViewsData owns the state words and child nodes used by the inlined
 * helpers of the items-view case.
 */
package com.oracle.graal.python.builtins.objects.dict;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.set.PBaseSet;
import com.oracle.graal.python.builtins.objects.set.SetNodes;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the factory for the xor node of dict views; XorNodeFactory nests the executable node
 * class.
 */
@GeneratedBy(DictViewBuiltins.class)
public final class DictViewBuiltinsFactory {

    /**
     * Factory for XorNode; within this class it contains only the node implementation XorNodeGen.
     */
    @GeneratedBy(DictViewBuiltins.XorNode.class)
    public static final class XorNodeFactory implements NodeFactory<DictViewBuiltins.XorNode> {

        @GeneratedBy(DictViewBuiltins.XorNode.class)
        public static final class XorNodeGen extends DictViewBuiltins.XorNode {

            /**
             * Stays null until the first call with two items views; execute requires it to be
             * non-null before taking that case.
             */
            @Child private ItemsViewsData itemsViews_cache;
            /**
             * Set only when the generic case is first enabled; execute checks it for null before
             * using it.
             */
            @Child private SetNodes.ConstructSetNode fallback_constructSetNode_;

            /**
             * Case bits: 0b1 is doItemsViews, 0b10 is doKeysViewOrSet, 0b100 is doGeneric. In this
             * code bits are only ever added with |= and never cleared. Because the field is
             * compilation-final, compiled code treats it as a constant, so every change is
             * preceded by transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            // True unless a not yet active specialization other than the fallback accepts the arguments.
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                // Example: with bit 0b1 clear, two items views make this return false, so
                // doGeneric refuses them and they reach executeAndSpecialize, which enables
                // doItemsViews instead.
                if ((state_0 & 0b1) == 0 && arg0Value instanceof PDictView.PDictItemsView && arg1Value instanceof PDictView.PDictItemsView) {
                    return false;
                }
                // This check runs only while doKeysViewOrSet is still off; once that case is on,
                // execute has already tried it before reaching the fallback.
                if ((state_0 & 0b10) == 0 && (PGuards.isDictKeysView(arg0Value) || PGuards.isAnySet(arg0Value))) {
                    return false;
                }
                return true;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Reads the field once, so every test in this call sees the same snapshot of
                // enabled cases.
                int state_0 = state_0_;
                // A fresh node has no bits set and goes straight to specialization.
                if ((state_0 & 0b111) != 0 /* is-active doItemsViews || doKeysViewOrSet || doGeneric */) {
                    if ((state_0 & 0b1) != 0 /* is-state_0 doItemsViews */ && arg0Value instanceof PDictView.PDictItemsView) {
                        PDictView.PDictItemsView arg0Value_ = (PDictView.PDictItemsView) arg0Value;
                        if (arg1Value instanceof PDictView.PDictItemsView) {
                            PDictView.PDictItemsView arg1Value_ = (PDictView.PDictItemsView) arg1Value;
                            ItemsViewsData s0_ = itemsViews_cache;
                            // If the cache is null, control falls through to the other cases and
                            // finally to respecialization rather than passing a null data node.
                            if (s0_ != null) {
                                // The language is looked up through the data node, which is
                                // adopted under this node, so both resolve to the same language.
                                return DictViewBuiltins.XorNode.doItemsViews(frameValue, arg0Value_, arg1Value_, s0_, INLINED_ITEMS_VIEWS_COPY_TO_ECONOMIC_MAP_NODE_, INLINED_ITEMS_VIEWS_FOR_EACH_RIGHT_, INLINED_ITEMS_VIEWS_FOR_EACH_REMAINING_, INLINED_ITEMS_VIEWS_XOR_CALLBACK_, INLINED_ITEMS_VIEWS_ADD_REMAINING_CALLBACK_, PythonLanguage.get(s0_));
                            }
                        }
                    }
                    if ((state_0 & 0b110) != 0 /* is-state_0 doKeysViewOrSet || doGeneric */) {
                        // Only the left operand is tested here; the right operand may be of any
                        // type and is handed to doKeysViewOrSet unchanged.
                        if ((state_0 & 0b10) != 0 /* is-state_0 doKeysViewOrSet */ && (PGuards.isDictKeysView(arg0Value) || PGuards.isAnySet(arg0Value))) {
                            return DictViewBuiltins.XorNode.doKeysViewOrSet(frameValue, arg0Value, arg1Value, this, INLINED_GET_RIGHT_STORAGE, INLINED_XOR, PythonLanguage.get(this));
                        }
                        if ((state_0 & 0b100) != 0 /* is-state_0 doGeneric */) {
                            SetNodes.ConstructSetNode constructSetNode__ = this.fallback_constructSetNode_;
                            if (constructSetNode__ != null) {
                                // Stops doGeneric from taking arguments that a case not yet
                                // enabled would accept. Example: with state 0b100, a set on the
                                // left fails this guard because bit 0b10 is clear. The call then
                                // respecializes and sets 0b10.
                                if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                                    return DictViewBuiltins.XorNode.doGeneric(frameValue, arg0Value, arg1Value, this, constructSetNode__, INLINED_GET_RIGHT_STORAGE, INLINED_XOR, PythonLanguage.get(this));
                                }
                            }
                        }
                    }
                }
                // The state is about to change, so compiled code that assumed the current bits is
                // discarded first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private PBaseSet executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Tests run in the same order as in execute, so a pair of items views always
                // selects doItemsViews before the other cases are considered.
                if (arg0Value instanceof PDictView.PDictItemsView) {
                    PDictView.PDictItemsView arg0Value_ = (PDictView.PDictItemsView) arg0Value;
                    if (arg1Value instanceof PDictView.PDictItemsView) {
                        PDictView.PDictItemsView arg1Value_ = (PDictView.PDictItemsView) arg1Value;
                        {
                            // insert adopts the new data node as a child, which gives its own
                            // child fields a parent in the tree.
                            ItemsViewsData s0_ = this.insert(new ItemsViewsData());
                            PythonLanguage language__ = PythonLanguage.get(s0_);
                            // The fence makes the fully built data node visible before any thread
                            // can read it through itemsViews_cache.
                            VarHandle.storeStoreFence();
                            this.itemsViews_cache = s0_;
                            state_0 |= 0b1 /* add-state_0 doItemsViews */;
                            // State is written after the cache. A reader that sees bit 0b1
                            // therefore also finds the cache, and the null check in execute covers
                            // any other interleaving.
                            state_0_ = state_0;
                            return DictViewBuiltins.XorNode.doItemsViews(frameValue, arg0Value_, arg1Value_, s0_, INLINED_ITEMS_VIEWS_COPY_TO_ECONOMIC_MAP_NODE_, INLINED_ITEMS_VIEWS_FOR_EACH_RIGHT_, INLINED_ITEMS_VIEWS_FOR_EACH_REMAINING_, INLINED_ITEMS_VIEWS_XOR_CALLBACK_, INLINED_ITEMS_VIEWS_ADD_REMAINING_CALLBACK_, language__);
                        }
                    }
                }
                // Any left operand that is neither a keys view nor a set goes to the generic case.
                // That includes an items view paired with a non-items right operand, so an items
                // view xor a list takes this path.
                if (!PGuards.isDictKeysView(arg0Value) && !PGuards.isAnySet(arg0Value)) {
                    {
                        SetNodes.ConstructSetNode constructSetNode__ = this.insert(SetNodes.ConstructSetNode.create());
                        // If create returns null, this throws NullPointerException before the
                        // cache field or state is touched, so no case bit is set.
                        constructSetNode__ = Objects.requireNonNull(constructSetNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.fallback_constructSetNode_ = constructSetNode__;
                        PythonLanguage language__2 = PythonLanguage.get(this);
                        state_0 |= 0b100; /* add-state_0 doGeneric */
                        state_0_ = state_0;
                        return DictViewBuiltins.XorNode.doGeneric(frameValue, arg0Value, arg1Value, this, constructSetNode__, INLINED_GET_RIGHT_STORAGE, INLINED_XOR, language__2);
                    }
                }
                // Only a keys view or a set on the left reaches this point. This case needs no
                // cached child; it runs on the helpers inlined into this node.
                PythonLanguage language__1 = PythonLanguage.get(this);
                state_0 |= 0b10; /* add-state_0 doKeysViewOrSet */
                state_0_ = state_0;
                return DictViewBuiltins.XorNode.doKeysViewOrSet(frameValue, arg0Value, arg1Value, this, INLINED_GET_RIGHT_STORAGE, INLINED_XOR, language__1);
            }

            /**
             * Per-node storage for doItemsViews. DenyReplace keeps it from being swapped out, so
             * the inlined helpers always find their fields here.
             */
            @GeneratedBy(DictViewBuiltins.XorNode.class)
            @DenyReplace
            private static final class ItemsViewsData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Four state words, one per inlined helper group, each encoding that helper's own
                 * enabled cases.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int itemsViews_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int itemsViews_state_1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int itemsViews_state_2_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int itemsViews_state_3_;

                /**
                 * Children of the inlined copy-to-economic-map helper.
                 */
                @Child @InlineSupport.UnsafeAccessedField private DynamicObject.CopyPropertiesNode itemsViews_copyToEconomicMapNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_copyToEconomicMapNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_copyToEconomicMapNode__field3_;

                /**
                 * Children and cached values of the helper that iterates the right-hand storage.
                 */
                @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode itemsViews_forEachRight__field1_;
                @Child @InlineSupport.UnsafeAccessedField private InteropLibrary itemsViews_forEachRight__field2_;
                @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode itemsViews_forEachRight__field3_;
                @Child @InlineSupport.UnsafeAccessedField private InteropLibrary itemsViews_forEachRight__field4_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long itemsViews_forEachRight__field5_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int itemsViews_forEachRight__field6_;

                /**
                 * The same layout as forEachRight, used by the helper that iterates the storage
                 * left over after the xor pass.
                 */
                @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode itemsViews_forEachRemaining__field1_;
                @Child @InlineSupport.UnsafeAccessedField private InteropLibrary itemsViews_forEachRemaining__field2_;
                @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode itemsViews_forEachRemaining__field3_;
                @Child @InlineSupport.UnsafeAccessedField private InteropLibrary itemsViews_forEachRemaining__field4_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long itemsViews_forEachRemaining__field5_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int itemsViews_forEachRemaining__field6_;

                /**
                 * Children of the xor callback, including the string equality and hashing nodes it
                 * uses when comparing keys.
                 */
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_xorCallback__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_xorCallback__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_xorCallback__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_xorCallback__field5_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_xorCallback__field6_;
                @Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode itemsViews_xorCallback__field7_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_xorCallback__field8_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_xorCallback__field9_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_xorCallback__field10_;
                @Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode itemsViews_xorCallback__field11_;
                @Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode itemsViews_xorCallback__field12_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_xorCallback__field13_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_xorCallback__field14_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_xorCallback__field15_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_xorCallback__field16_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_xorCallback__field17_;
                @Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode itemsViews_xorCallback__field18_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_xorCallback__field19_;

                /**
                 * Children of the callback that adds the leftover entries to the result.
                 */
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_addRemainingCallback__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_addRemainingCallback__field2_;
                @Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode itemsViews_addRemainingCallback__field3_;
                @Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode itemsViews_addRemainingCallback__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_addRemainingCallback__field5_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_addRemainingCallback__field6_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_addRemainingCallback__field7_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_addRemainingCallback__field8_;
                @Child @InlineSupport.UnsafeAccessedField private Node itemsViews_addRemainingCallback__field9_;

                ItemsViewsData() {
                }

                /**
                 * Returns a lookup with private access to this class, through which the inlined
                 * helpers reach the unsafe-accessed fields above.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }
}
