/*
 * Implements the node behind constructing a plain object from a class, positional arguments and
 * keyword arguments, choosing one of five paths by what kind of class it gets and remembering each
 * choice as a bit flag. On a miss, executeAndSpecialize sets the flag, creates any cached child
 * node and delegates to a handler inherited from ObjectNode. Later calls go through execute, which
 * tests the set flags in the same order and takes the first path that matches. Two int state words
 * are shared with two inlined helper nodes that keep their own bits in reserved ranges of those
 * words and use reference fields declared on this node.
 */
package com.oracle.graal.python.builtins.objects.object;
import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.type.PythonManagedClass;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Outer holder for the node factories of ObjectBuiltins.
 */
@GeneratedBy(ObjectBuiltins.class)
public final class ObjectBuiltinsFactory {

    /**
     * Supplies ObjectNode instances through the NodeFactory interface.
     */
    @GeneratedBy(ObjectBuiltins.ObjectNode.class)
    public static final class ObjectNodeFactory implements NodeFactory<ObjectBuiltins.ObjectNode> {
        @GeneratedBy(ObjectBuiltins.ObjectNode.class)
        public static final class ObjectNodeGen extends ObjectBuiltins.ObjectNode {

            /**
             * Updater over state_0_. Its low five bits mark which paths are active (1 managed, 2
             * builtin type, 4 managed with native allocation, 8 native class, 0x10 fallback). Bits
             * 5 to 15 are handed to the inlined excess-argument checker.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Excess-argument checker inlined into this node and passed to every path except the
             * fallback; subUpdater(5, 11) gives it 11 bits starting at bit 5, the mask 0xFFE0 of
             * state_0_, plus the reference slot checkExcessArgsNode_field1_.
             */
            private static final ObjectBuiltins.ObjectNode.CheckExcessArgsNode INLINED_CHECK_EXCESS_ARGS_NODE = CheckExcessArgsNodeGen.inline(InlineSupport.InlineTarget.create(ObjectBuiltins.ObjectNode.CheckExcessArgsNode.class,
                    new InlineSupport.InlinableField[]{ObjectNodeGen.STATE_0_UPDATER.subUpdater(5, 11),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkExcessArgsNode_field1_", Object.class)}));

            /**
             * Second state word, touched only through the inlined native generic-new node.
             */
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");

            /**
             * Inlined node passed to both native-allocation paths; it owns bits 0 to 29 of
             * state_1_ (mask 0x3FFFFFFF) and the eight callNativeGenericNewNode_field slots below,
             * none of which this class reads directly.
             */
            private static final ObjectBuiltins.ObjectNode.CallNativeGenericNewNode INLINED_CALL_NATIVE_GENERIC_NEW_NODE = CallNativeGenericNewNodeGen.inline(InlineSupport.InlineTarget.create(ObjectBuiltins.ObjectNode.CallNativeGenericNewNode.class,
                    new InlineSupport.InlinableField[]{ObjectNodeGen.STATE_1_UPDATER.subUpdater(0, 30),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNativeGenericNewNode_field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNativeGenericNewNode_field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNativeGenericNewNode_field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNativeGenericNewNode_field4_", Object.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNativeGenericNewNode_field5_", Object.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNativeGenericNewNode_field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNativeGenericNewNode_field7_", TypeNodes.GetTypeFlagsNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNativeGenericNewNode_field8_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)}));

            /**
             * Compilation-final, so compiled code treats the flag bits as constants and must be
             * invalidated before they change.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

            /**
             * Reference slot owned by the inlined excess-argument checker.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object checkExcessArgsNode_field1_;

            /**
             * Shared by the managed-class and builtin-type paths: whichever specializes first
             * creates it and the other reuses the same child.
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape;

            /**
             * Slots from here through field8 are set and read only through
             * INLINED_CALL_NATIVE_GENERIC_NEW_NODE.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNativeGenericNewNode_field1_;

            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNativeGenericNewNode_field2_;

            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNativeGenericNewNode_field3_;

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNativeGenericNewNode_field4_;

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNativeGenericNewNode_field5_;

            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNativeGenericNewNode_field6_;

            @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode callNativeGenericNewNode_field7_;

            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node callNativeGenericNewNode_field8_;

            /**
             * Cached only by the native-class path; null until that path first specializes.
             */
            @Node.Child private TypeNodes.GetTypeFlagsNode nativeObjectDirect_getTypeFlagsNode_;

            private ObjectNodeGen() {
            }

            // True when no specialization other than the fallback may accept the arguments.
            private boolean fallbackGuard_(int state_0, Object clsObj, Object[] argsObj, PKeyword[] kwargsObj) {
                // A managed class that does not need native allocation blocks the fallback whether
                // or not bit 1 is set yet, so it never reaches the fallback.
                if (clsObj instanceof PythonManagedClass managedClass && !managedClass.needsNativeAllocation()) {
                    return false;
                }
                // A builtin type blocks the fallback only while bit 2 is clear; once it is set,
                // execute has already tested that path before asking this guard.
                if ((state_0 & 2) == 0 && clsObj instanceof PythonBuiltinClassType) {
                    return false;
                }
                // A managed class needing native allocation always belongs to the indirect native
                // path, so it is excluded regardless of flags.
                if (clsObj instanceof PythonManagedClass nativeAllocClass && nativeAllocClass.needsNativeAllocation()) {
                    return false;
                }
                // Same rule as builtin types: native classes block the fallback only until bit 8
                // is set.
                if ((state_0 & 8) == 0 && PGuards.isNativeClass(clsObj)) {
                    return false;
                }
                return true;
            }

            /**
             * Fast path: tests active paths in a fixed order and returns the result of the first
             * whose class test and cached child both match.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object clsObj, Object[] argsObj, PKeyword[] kwargsObj) {
                // Read once so every test in this call sees the same flags.
                int state_0 = state_0_;
                // Zero means nothing is specialized yet, as on the very first call, so control
                // goes straight to executeAndSpecialize.
                if ((state_0 & 0x1f) != 0) {
                    if ((state_0 & 1) != 0 && clsObj instanceof PythonManagedClass managedClass) {
                        TypeNodes.GetInstanceShape getInstanceShapeNode = getInstanceShape;
                        // The null test on the shared child guards its use; with it present, only
                        // a managed class whose needsNativeAllocation() is false takes this path.
                        if (getInstanceShapeNode != null && !managedClass.needsNativeAllocation()) {
                            Node inliningTarget = this;
                            return doManagedObject(frameValue, managedClass, argsObj, kwargsObj, inliningTarget,
                                    INLINED_CHECK_EXCESS_ARGS_NODE, getInstanceShapeNode);
                        }
                    }
                    // doBuiltinTypeType is static and gets no frame; it needs only the shared
                    // shape child.
                    if ((state_0 & 2) != 0 && clsObj instanceof PythonBuiltinClassType builtinType) {
                        TypeNodes.GetInstanceShape getInstanceShapeNode = getInstanceShape;
                        if (getInstanceShapeNode != null) {
                            Node inliningTarget = this;
                            return ObjectBuiltins.ObjectNode.doBuiltinTypeType(builtinType, argsObj, kwargsObj,
                                    inliningTarget, INLINED_CHECK_EXCESS_ARGS_NODE, getInstanceShapeNode);
                        }
                    }
                    // This path caches no child of its own, only the two inlined nodes, so the
                    // flag and class test alone decide.
                    if ((state_0 & 4) != 0 && clsObj instanceof PythonManagedClass nativeAllocClass
                            && nativeAllocClass.needsNativeAllocation()) {
                        Node inliningTarget = this;
                        return doNativeObjectIndirect(frameValue, nativeAllocClass, argsObj, kwargsObj, inliningTarget,
                                INLINED_CHECK_EXCESS_ARGS_NODE, INLINED_CALL_NATIVE_GENERIC_NEW_NODE);
                    }
                    // Bits 8 and 0x10 are tested together so a state using only the first three
                    // paths skips both with one check.
                    if ((state_0 & 0x18) != 0) {
                        if ((state_0 & 8) != 0) {
                            TypeNodes.GetTypeFlagsNode getTypeFlagsNode = nativeObjectDirect_getTypeFlagsNode_;
                            // Uses the child cached by this path itself, not the shared shape
                            // child.
                            if (getTypeFlagsNode != null && PGuards.isNativeClass(clsObj)) {
                                Node inliningTarget = this;
                                return doNativeObjectDirect(frameValue, clsObj, argsObj, kwargsObj,
                                        inliningTarget, INLINED_CHECK_EXCESS_ARGS_NODE, getTypeFlagsNode,
                                        INLINED_CALL_NATIVE_GENERIC_NEW_NODE);
                            }
                        }
                        // The fallback runs only when its flag is set and fallbackGuard_ confirms
                        // that no other path could take the class.
                        if ((state_0 & 0x10) != 0 && fallbackGuard_(state_0, clsObj, argsObj, kwargsObj)) {
                            return fallback(clsObj, argsObj, kwargsObj);
                        }
                    }
                }
                // A miss means the flags must change, so compiled code is left and invalidated
                // before it can run with stale compilation-final flags.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, clsObj, argsObj, kwargsObj);
            }

            /**
             * Tests kinds in the same order as execute and takes the first match, so a managed
             * class needing native allocation skips the first test and lands on the third. Flags
             * are only ORed in, never cleared; seeing a known kind again rewrites the same bit.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object clsObj, Object[] argsObj, PKeyword[] kwargsObj) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                if (clsObj instanceof PythonManagedClass managedClass && !managedClass.needsNativeAllocation()) {
                    inliningTarget = this;
                    TypeNodes.GetInstanceShape getInstanceShapeShared = getInstanceShape;
                    TypeNodes.GetInstanceShape getInstanceShapeNode;
                    if (getInstanceShapeShared != null) {
                        getInstanceShapeNode = getInstanceShapeShared;
                    } else {
                        // insert adopts the new node as a child of this node before it is stored.
                        getInstanceShapeNode = (TypeNodes.GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                        // Null marks the shared field as uninitialized, so a null node could not
                        // be told apart from no cache and is rejected.
                        if (getInstanceShapeNode == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Stores only while still null, so the first shared node stays in place.
                    if (getInstanceShape == null) {
                        // The fence keeps the child's construction from becoming visible after the
                        // field that publishes it.
                        VarHandle.storeStoreFence();
                        getInstanceShape = getInstanceShapeNode;
                    }
                    // Set after the child is stored; execute still tests the child for null before
                    // using it.
                    state_0 |= 1;
                    state_0_ = state_0;
                    return doManagedObject(frameValue, managedClass, argsObj, kwargsObj, inliningTarget,
                            INLINED_CHECK_EXCESS_ARGS_NODE, getInstanceShapeNode);
                }
                Node inliningTarget1 = null;
                // Reuses the same shared child, so a node that first saw a managed class finds it
                // already present here.
                if (clsObj instanceof PythonBuiltinClassType builtinType) {
                    inliningTarget1 = this;
                    TypeNodes.GetInstanceShape getInstanceShapeShared1 = getInstanceShape;
                    TypeNodes.GetInstanceShape getInstanceShapeNode1;
                    if (getInstanceShapeShared1 != null) {
                        getInstanceShapeNode1 = getInstanceShapeShared1;
                    } else {
                        getInstanceShapeNode1 = (TypeNodes.GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                        if (getInstanceShapeNode1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (getInstanceShape == null) {
                        VarHandle.storeStoreFence();
                        getInstanceShape = getInstanceShapeNode1;
                    }
                    state_0 |= 2;
                    state_0_ = state_0;
                    return ObjectBuiltins.ObjectNode.doBuiltinTypeType(builtinType, argsObj, kwargsObj,
                            inliningTarget1, INLINED_CHECK_EXCESS_ARGS_NODE, getInstanceShapeNode1);
                }
                Node inliningTarget2 = null;
                // No cached child is needed, so only the flag is written before delegating.
                if (clsObj instanceof PythonManagedClass nativeAllocClass && nativeAllocClass.needsNativeAllocation()) {
                    inliningTarget2 = this;
                    state_0 |= 4;
                    state_0_ = state_0;
                    return doNativeObjectIndirect(frameValue, nativeAllocClass, argsObj, kwargsObj, inliningTarget2,
                            INLINED_CHECK_EXCESS_ARGS_NODE, INLINED_CALL_NATIVE_GENERIC_NEW_NODE);
                }
                Node inliningTarget3 = null;
                if (PGuards.isNativeClass(clsObj)) {
                    inliningTarget3 = this;
                    // Unlike the shared shape child, this one is created each time this branch
                    // runs and replaces the field's value.
                    TypeNodes.GetTypeFlagsNode getTypeFlagsNode__ = (TypeNodes.GetTypeFlagsNode) insert(TypeNodesFactory.GetTypeFlagsNodeGen.create());
                    Objects.requireNonNull(getTypeFlagsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the child only after it is fully built, before the flag that
                    // routes later calls to it.
                    VarHandle.storeStoreFence();
                    nativeObjectDirect_getTypeFlagsNode_ = getTypeFlagsNode__;
                    state_0 |= 8;
                    state_0_ = state_0;
                    return doNativeObjectDirect(frameValue, clsObj, argsObj, kwargsObj, inliningTarget3,
                            INLINED_CHECK_EXCESS_ARGS_NODE, getTypeFlagsNode__, INLINED_CALL_NATIVE_GENERIC_NEW_NODE);
                }
                // Reached by any value that matched none of the four tests; setting 0x10 lets
                // execute send such values to the fallback without specializing again.
                state_0 |= 0x10;
                state_0_ = state_0;
                return fallback(clsObj, argsObj, kwargsObj);
            }

        }
    }
}
