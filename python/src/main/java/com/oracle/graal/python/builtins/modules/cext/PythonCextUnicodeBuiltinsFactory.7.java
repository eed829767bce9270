/*
 * Implements the PyUnicode_Tailmatch node by choosing among three specializations of the
 * PyUnicode_Tailmatch class, with each active one marked by a bit in state_0_. When start and end
 * arrive as Long, direction arrives as Integer, and both str and substr pass isAnyString,
 * tailmatch runs with a cached EndsWithNode for a positive direction and a StartsWithNode
 * otherwise. When either operand fails isAnyString, find runs on the raw arguments. execute only
 * tries specializations whose bit is set and whose cached children are non-null, and hands any
 * other input to executeAndSpecialize, which creates the children, publishes them, sets the bit
 * and computes the result.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.modules.cext.PythonCextUnicodeBuiltins.PyUnicode_Tailmatch;
import com.oracle.graal.python.builtins.objects.str.StringBuiltins.EndsWithNode;
import com.oracle.graal.python.builtins.objects.str.StringBuiltins.StartsWithNode;
import com.oracle.graal.python.builtins.objects.str.StringBuiltinsFactory;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PySliceNew;
import com.oracle.graal.python.lib.PySliceNewNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CodePointAtIndexUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PythonCextUnicodeBuiltins.class)
public final class PythonCextUnicodeBuiltinsFactory {
    /**
     * Node for PyUnicode_Tailmatch; the constructor is private, so instances come only from
     * create().
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_Tailmatch.class)
    static final class PyUnicode_TailmatchNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_Tailmatch {

        // The inlined nodes below resolve their state and child fields by name.
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Lookup node inlined into this node. Its state takes the 17 bits of state_0_ from bit 3
         * to bit 19, just above the specialization bits 0 to 2. Its ten child slots are the
         * lookupAttrNode_field fields, found by name and type, so renaming or retyping those
         * fields breaks this binding.
         */
        private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_NODE = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, STATE_0_UPDATER.subUpdater(3, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode_field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode_field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode_field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode_field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode_field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode_field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode_field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode_field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode_field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode_field10_", GetRegisteredClassNode.class)));
        /**
         * Slice node inlined with no child fields. Its state is the 5 bits of state_0_ from bit 20
         * to bit 24, which follows the lookup node's range (3 + 17 = 20), so the two ranges never
         * overlap.
         */
        private static final PySliceNew INLINED_SLICE_NODE = PySliceNewNodeGen.inline(InlineSupport.InlineTarget.create(PySliceNew.class, STATE_0_UPDATER.subUpdater(20, 5)));
        /**
         * Second state word, which only the inlined class node below uses.
         */
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Class node shared by all three specializations and by every isAnyString guard. Its 12
         * state bits sit in state_1_ from bit 0, and its two child slots are the getClassNode
         * fields.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_1_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)));

        /**
         * Bits 0, 1 and 2 mark the endsWith tailmatch, the startsWith tailmatch and find as
         * active. Higher bits belong to the inlined lookup and slice nodes, so any update must OR
         * into the current value instead of overwriting it.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        /**
         * Shared by both tailmatch specializations; whichever is specialized first stores it, and
         * the other reuses it.
         */
        @Child private CallNode callNode;
        /**
         * Cached only by specialization 0, which handles a direction greater than zero.
         */
        @Child private EndsWithNode tailmatch0_endsWith_;
        /**
         * Cached only by specialization 1, which handles a direction of zero or less.
         */
        @Child private StartsWithNode tailmatch1_startsWith_;
        /**
         * Child slots owned by the inlined lookup node; it reaches them through the reference
         * fields registered in INLINED_LOOKUP_ATTR_NODE, never through code in this class.
         */
        @Child @UnsafeAccessedField private ReadAttributeFromObjectNode lookupAttrNode_field1_;
        @Child @UnsafeAccessedField private CodePointLengthNode lookupAttrNode_field2_;
        @Child @UnsafeAccessedField private CodePointAtIndexUTF32Node lookupAttrNode_field3_;
        @Child @UnsafeAccessedField private Node lookupAttrNode_field4_;
        @Child @UnsafeAccessedField private Node lookupAttrNode_field5_;
        @Child @UnsafeAccessedField private Node lookupAttrNode_field6_;
        @Child @UnsafeAccessedField private Node lookupAttrNode_field7_;
        @Child @UnsafeAccessedField private Node lookupAttrNode_field8_;
        @Child @UnsafeAccessedField private Node lookupAttrNode_field9_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode lookupAttrNode_field10_;
        /**
         * Child slots owned by the inlined class node, bound by name in INLINED_GET_CLASS_NODE.
         */
        @Child @UnsafeAccessedField private Node getClassNode_field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;
        /**
         * Shared by all three specializations and by their guards, so executeAndSpecialize obtains
         * it before it evaluates any guard.
         */
        @Child private IsSubtypeNode isSubtypeNode;

        private PyUnicode_TailmatchNodeGen() {
        }

        /**
         * Fast path. It rechecks argument types, non-null cached children and the isAnyString
         * guards on every call, but only for specializations whose bit is set. If none of them
         * accepts the arguments, it leaves compiled code and re-specializes.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object str, Object substr, Object start, Object end, Object direction) {
            int state_0 = state_0_;
            // A zero here means nothing has been specialized yet, so the first call always falls
            // through to executeAndSpecialize.
            if ((state_0 & 0b111) != 0 /* is-active specialization 0, 1, 2 */) {
                // Both tailmatch specializations need start and end as Long and direction as
                // Integer. A boxed Integer start fails this test and is not widened.
                if ((state_0 & 0b11) != 0 /* is-active specialization 0, 1 */ && start instanceof Long) {
                    long startCast_ = (long) start;
                    if (end instanceof Long) {
                        long endCast_ = (long) end;
                        if (direction instanceof Integer) {
                            int directionCast_ = (int) direction;
                            if ((state_0 & 0b1) != 0 /* is-active specialization 0 */) {
                                CallNode callNodeLocal = callNode;
                                // A null child is one that has not been stored yet. That case
                                // skips this specialization instead of failing.
                                if (callNodeLocal != null) {
                                    EndsWithNode endsWithLocal = tailmatch0_endsWith_;
                                    if (endsWithLocal != null) {
                                        IsSubtypeNode isSubtypeNodeLocal = isSubtypeNode;
                                        if (isSubtypeNodeLocal != null) {
                                            {
                                                Node inliningTarget__1 = (this);
                                                if (PythonCextUnicodeBuiltins.isAnyString(inliningTarget__1, str, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal) && PythonCextUnicodeBuiltins.isAnyString(inliningTarget__1, substr, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal)) {
                                                    // A direction of 1 takes the endsWith path; 0 and
                                                    // negative values fall through to specialization 1
                                                    // below.
                                                    if (directionCast_ > 0) {
                                                        return PyUnicode_Tailmatch.tailmatch(str, substr, startCast_, endCast_, directionCast_, inliningTarget__1, INLINED_LOOKUP_ATTR_NODE, INLINED_SLICE_NODE, callNodeLocal, endsWithLocal, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs even when specialization 0 is active but rejected the call, for
                            // example because direction was -1.
                            if ((state_0 & 0b10) != 0 /* is-active specialization 1 */) {
                                CallNode callNodeLocal1 = callNode;
                                if (callNodeLocal1 != null) {
                                    StartsWithNode startsWithLocal = tailmatch1_startsWith_;
                                    if (startsWithLocal != null) {
                                        IsSubtypeNode isSubtypeNodeLocal1 = isSubtypeNode;
                                        if (isSubtypeNodeLocal1 != null) {
                                            {
                                                Node inliningTarget__3 = (this);
                                                if (PythonCextUnicodeBuiltins.isAnyString(inliningTarget__3, str, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal1) && PythonCextUnicodeBuiltins.isAnyString(inliningTarget__3, substr, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal1)) {
                                                    // This is the complement of the test in
                                                    // specialization 0, so for string operands of the
                                                    // right types exactly one tailmatch path applies:
                                                    // direction 0 or -5 uses startsWith.
                                                    if (directionCast_ <= 0) {
                                                        return PyUnicode_Tailmatch.tailmatch(str, substr, startCast_, endCast_, directionCast_, inliningTarget__3, INLINED_LOOKUP_ATTR_NODE, INLINED_SLICE_NODE, callNodeLocal1, startsWithLocal, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal1);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // find places no type requirement on start, end or direction. It applies only when
                // str or substr fails isAnyString, which is the exact negation of the tailmatch
                // guards.
                if ((state_0 & 0b100) != 0 /* is-active specialization 2 */) {
                    IsSubtypeNode isSubtypeNodeLocal2 = isSubtypeNode;
                    if (isSubtypeNodeLocal2 != null) {
                        {
                            Node inliningTarget__5 = (this);
                            if (!PythonCextUnicodeBuiltins.isAnyString(inliningTarget__5, str, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal2) || !PythonCextUnicodeBuiltins.isAnyString(inliningTarget__5, substr, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal2)) {
                                return PyUnicode_Tailmatch.find(str, substr, start, end, direction, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal2, inliningTarget__5);
                            }
                        }
                    }
                }
            }
            // Reached on the first call, or for example with direction -1 when only the endsWith
            // path has been set up. Compiled code is invalidated before the node rewrites its own
            // state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(str, substr, start, end, direction);
        }

        /**
         * Slow path. It evaluates the guards in the same order as execute, inserts missing
         * children, records the chosen specialization in state_0_, and returns that
         * specialization's result.
         */
        private long executeAndSpecialize(Object str, Object substr, Object start, Object end, Object direction) {
            int state_0 = state_0_;
            // Each branch that uses this variable sets it to this node before passing it on.
            Node inliningTarget = null;
            if (start instanceof Long) {
                long startCast = (long) start;
                if (end instanceof Long) {
                    long endCast = (long) end;
                    if (direction instanceof Integer) {
                        int directionCast = (int) direction;
                        inliningTarget = (this);
                        // Reuses the shared IsSubtypeNode if another specialization already stored
                        // it. Otherwise a new one is inserted, but it reaches the field only once
                        // a specialization is committed.
                        IsSubtypeNode isSubtypeNodeLocal___1 = this.isSubtypeNode;
                        if (isSubtypeNodeLocal___1 == null) {
                            isSubtypeNodeLocal___1 = (IsSubtypeNode) this.insert((IsSubtypeNode.create()));
                            if (isSubtypeNodeLocal___1 == null) {
                                // Cached children must never be null, because a null field is what
                                // execute reads as not yet initialized.
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        {
                            // Same guards as the fast path; if they fail, control continues to the
                            // startsWith attempt and then to find.
                            if (PythonCextUnicodeBuiltins.isAnyString(inliningTarget, str, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal___1) && PythonCextUnicodeBuiltins.isAnyString(inliningTarget, substr, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal___1)) {
                                if (directionCast > 0) {
                                    CallNode callNodeLocal___1 = this.callNode;
                                    if (callNodeLocal___1 == null) {
                                        callNodeLocal___1 = (CallNode) this.insert((CallNode.create()));
                                        if (callNodeLocal___1 == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    // Stored only if the field is still null, so a CallNode that
                                    // the startsWith specialization already set is kept.
                                    if ((this.callNode) == null) {
                                        VarHandle.storeStoreFence();
                                        this.callNode = (callNodeLocal___1);
                                    }
                                    // A new EndsWithNode is inserted each time this branch runs,
                                    // and the field below is overwritten unconditionally.
                                    EndsWithNode endsWithLocal = (EndsWithNode) this.insert((StringBuiltinsFactory.EndsWithNodeFactory.create()));
                                    Objects.requireNonNull(endsWithLocal, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                                    // The fence orders the child's construction before the field
                                    // write, so a thread in execute that sees a non-null field
                                    // also sees a fully built node.
                                    VarHandle.storeStoreFence();
                                    this.tailmatch0_endsWith_ = endsWithLocal;
                                    if (this.isSubtypeNode == null) {
                                        VarHandle.storeStoreFence();
                                        this.isSubtypeNode = isSubtypeNodeLocal___1;
                                    }
                                    // The bit is set only after every child is stored, because
                                    // execute relies on the bit together with non-null fields.
                                    state_0 |= 0b1 /* add-active specialization 0 for PyUnicode_Tailmatch.tailmatch(Object, Object, long, long, int, Node, PyObjectLookupAttr, PySliceNew, CallNode, EndsWithNode, GetClassNode, IsSubtypeNode) */;
                                    state_0_ = state_0;
                                    return PyUnicode_Tailmatch.tailmatch(str, substr, startCast, endCast, directionCast, inliningTarget, INLINED_LOOKUP_ATTR_NODE, INLINED_SLICE_NODE, callNodeLocal___1, endsWithLocal, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal___1);
                                }
                            }
                        }
                        // Reached when the endsWith branch did not return. The field is read again
                        // and, if it is still null, another node is created.
                        IsSubtypeNode isSubtypeNodeLocal___2 = this.isSubtypeNode;
                        if (isSubtypeNodeLocal___2 == null) {
                            isSubtypeNodeLocal___2 = (IsSubtypeNode) this.insert((IsSubtypeNode.create()));
                            if (isSubtypeNodeLocal___2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        {
                            inliningTarget = (this);
                            if (PythonCextUnicodeBuiltins.isAnyString(inliningTarget, str, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal___2) && PythonCextUnicodeBuiltins.isAnyString(inliningTarget, substr, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal___2)) {
                                // Strings of the right types with direction 0 or below, for
                                // example -1, commit specialization 1.
                                if (directionCast <= 0) {
                                    CallNode callNodeLocal___1 = this.callNode;
                                    if (callNodeLocal___1 == null) {
                                        callNodeLocal___1 = (CallNode) this.insert((CallNode.create()));
                                        if (callNodeLocal___1 == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    if ((this.callNode) == null) {
                                        VarHandle.storeStoreFence();
                                        this.callNode = (callNodeLocal___1);
                                    }
                                    // As with EndsWithNode, a new StartsWithNode is inserted and
                                    // the field is written unconditionally.
                                    StartsWithNode startsWithLocal = (StartsWithNode) this.insert((StringBuiltinsFactory.StartsWithNodeFactory.create()));
                                    Objects.requireNonNull(startsWithLocal, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                                    // Same publication order as for the EndsWithNode: fence first,
                                    // then the field.
                                    VarHandle.storeStoreFence();
                                    this.tailmatch1_startsWith_ = startsWithLocal;
                                    if (this.isSubtypeNode == null) {
                                        VarHandle.storeStoreFence();
                                        this.isSubtypeNode = isSubtypeNodeLocal___2;
                                    }
                                    // As in specialization 0, the bit goes in last, after
                                    // callNode, the StartsWithNode and isSubtypeNode are in place.
                                    state_0 |= 0b10 /* add-active specialization 1 for PyUnicode_Tailmatch.tailmatch(Object, Object, long, long, int, Node, PyObjectLookupAttr, PySliceNew, CallNode, StartsWithNode, GetClassNode, IsSubtypeNode) */;
                                    state_0_ = state_0;
                                    return PyUnicode_Tailmatch.tailmatch(str, substr, startCast, endCast, directionCast, inliningTarget, INLINED_LOOKUP_ATTR_NODE, INLINED_SLICE_NODE, callNodeLocal___1, startsWithLocal, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal___2);
                                }
                            }
                        }
                    }
                }
            }
            // Reached when start, end or direction have other types, or when a tailmatch guard
            // failed.
            IsSubtypeNode isSubtypeNodeLocal = this.isSubtypeNode;
            if (isSubtypeNodeLocal == null) {
                isSubtypeNodeLocal = (IsSubtypeNode) this.insert((IsSubtypeNode.create()));
                if (isSubtypeNodeLocal == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            inliningTarget = (this);
            // Both operands pass isAnyString, but the argument types ruled out tailmatch, for
            // example a start given as an Integer. No specialization applies, so the call fails
            // with all five arguments attached.
            if (PythonCextUnicodeBuiltins.isAnyString(inliningTarget, str, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal) && PythonCextUnicodeBuiltins.isAnyString(inliningTarget, substr, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal)) {
                throw new UnsupportedSpecializationException(this, null, new Object[]{str, substr, start, end, direction});
            }
            // The shared node is published only now that find's guard has held.
            if (this.isSubtypeNode == null) {
                VarHandle.storeStoreFence();
                this.isSubtypeNode = isSubtypeNodeLocal;
            }
            // Setting this bit sends later non-string operands straight to find in execute.
            state_0 |= 0b100 /* add-active specialization 2 for PyUnicode_Tailmatch.find(Object, Object, Object, Object, Object, GetClassNode, IsSubtypeNode, Node) */;
            state_0_ = state_0;
            return PyUnicode_Tailmatch.find(str, substr, start, end, direction, INLINED_GET_CLASS_NODE, isSubtypeNodeLocal, inliningTarget);
        }

        /**
         * Factory entry point; it always returns a fresh node, never null.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_Tailmatch create() {
            return new PyUnicode_TailmatchNodeGen();
        }

    }

}
