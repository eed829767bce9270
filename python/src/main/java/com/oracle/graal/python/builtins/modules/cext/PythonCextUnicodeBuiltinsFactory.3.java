/*
 * Searches a string for a character for a C-API entry point, through a node that specializes
 * itself on its arguments. execute checks the case bits in state_0_ and runs the first enabled
 * case whose guards accept the arguments. A forward case uses FindNode when direction is above
 * zero, a reverse case uses RFindNode when direction is zero or less, and a fallback handles an
 * str that is neither a TruffleString nor a string subtype. When no enabled case matches, execute
 * leaves compiled code and calls executeAndSpecialize, which creates the needed child nodes, sets
 * the case's bit and runs it. chrNode and isSubtypeNode are shared between cases, and the class
 * lookup node keeps its state in this node's own fields.
 */
package com.oracle.graal.python.builtins.modules.cext;
import com.oracle.graal.python.builtins.modules.BuiltinFunctions;
import com.oracle.graal.python.builtins.modules.BuiltinFunctionsFactory;
import com.oracle.graal.python.builtins.objects.str.StringBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringBuiltinsFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PythonCextUnicodeBuiltins.class)
public final class PythonCextUnicodeBuiltinsFactory {

    /**
     * Node for PyUnicode_FindChar that stores its enabled cases as bits and its helper nodes as
     * child fields, so later calls can skip the setup work.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_FindChar.class)
    static final class PyUnicode_FindCharNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_FindChar {

        /**
         * Gives the inlined GetClassNode read and write access to state_1_ as its state word.
         */
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * The inlined class lookup keeps its state in bits 0 to 11 of state_1_ and its two child
         * nodes in getClassNode_field1_ and getClassNode_field2_. Every case that tests for a
         * string subtype passes this one instance.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(
                        GetClassNode.class,
                        PyUnicode_FindCharNodeGen.STATE_1_UPDATER.subUpdater(0, 12),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)));

        /**
         * Case bits: 0b1 is the forward find, 0b10 the reverse find and 0b100 the fallback. Zero
         * means no case is enabled yet. The code shown only sets bits and never clears them.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Only accessed through STATE_1_UPDATER, on behalf of the inlined GetClassNode.
         */
        @SuppressWarnings("unused") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

        /**
         * Shared by the forward and reverse cases. The first case to be specialized stores it, and
         * the later case reuses the stored node.
         */
        @Node.Child private BuiltinFunctions.ChrNode chrNode;
        /**
         * Holds the inlined GetClassNode's first child. It is accessed only through the
         * ReferenceField in INLINED_GET_CLASS_NODE.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;
        /**
         * Shared by all three cases, because each guard calls isStringSubtype.
         */
        @Node.Child private IsSubtypeNode isSubtypeNode;
        /**
         * Set only by the forward specialization.
         */
        @Node.Child private StringBuiltins.FindNode find0_findNode_;
        /**
         * Set only by the reverse specialization.
         */
        @Node.Child private StringBuiltins.RFindNode find1_rFindNode_;

        private PyUnicode_FindCharNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object str, Object ch, Object start, Object end, Object direction) {
            // The state is read once into a local, so every check in this call sees the same set
            // of enabled cases.
            int state = state_0_;
            if (state != 0 /* is-active */) {
                // Tests both find bits together first, so the unboxing checks are skipped when
                // only the fallback is enabled.
                if (((state & 0b11) != 0)) {
                    if (start instanceof Long) {
                        long startLong_ = (long) start;
                        if (end instanceof Long) {
                            long endLong_ = (long) end;
                            if (direction instanceof Integer) {
                                int directionInt_ = (int) direction;
                                if ((state & 0b1) != 0) {
                                    BuiltinFunctions.ChrNode chrNodeValue = this.chrNode;
                                    // Each cached node is checked for null before use. A field
                                    // read here can still be null if its case has not yet been set
                                    // up.
                                    if (chrNodeValue != null) {
                                        StringBuiltins.FindNode findNodeValue = this.find0_findNode_;
                                        if (findNodeValue != null) {
                                            Node inliningTarget = this;
                                            IsSubtypeNode isSubtypeNodeValue = this.isSubtypeNode;
                                            if (isSubtypeNodeValue != null) {
                                                // Guards are checked again on every call. For
                                                // example, a string str with direction 1 passes
                                                // here, but the same node called with direction -1
                                                // fails and moves on to the reverse check.
                                                if (((PGuards.isString(str) || PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget, str, INLINED_GET_CLASS_NODE, isSubtypeNodeValue))) && directionInt_ > 0) {
                                                    return PythonCextUnicodeBuiltins.PyUnicode_FindChar.find(str, ch, startLong_, endLong_, directionInt_, inliningTarget, chrNodeValue, findNodeValue, INLINED_GET_CLASS_NODE, isSubtypeNodeValue);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Takes direction 0 and any negative direction. For example, -1
                                // searches from the end through RFindNode.
                                if ((state & 0b10) != 0) {
                                    BuiltinFunctions.ChrNode chrNodeValue1 = this.chrNode;
                                    if (chrNodeValue1 != null) {
                                        StringBuiltins.RFindNode rFindNodeValue = this.find1_rFindNode_;
                                        if (rFindNodeValue != null) {
                                            Node inliningTarget1 = this;
                                            IsSubtypeNode isSubtypeNodeValue1 = this.isSubtypeNode;
                                            if (isSubtypeNodeValue1 != null) {
                                                if (((PGuards.isString(str) || PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget1, str, INLINED_GET_CLASS_NODE, isSubtypeNodeValue1))) && directionInt_ <= 0) {
                                                    return PythonCextUnicodeBuiltins.PyUnicode_FindChar.find(str, ch, startLong_, endLong_, directionInt_, inliningTarget1, chrNodeValue1, rFindNodeValue, INLINED_GET_CLASS_NODE, isSubtypeNodeValue1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The fallback passes start, end and direction on unconverted, so they need no
                // particular boxed type.
                if (((state & 0b100) != 0)) {
                    IsSubtypeNode isSubtypeNodeValue2 = this.isSubtypeNode;
                    if (isSubtypeNodeValue2 != null) {
                        // A TruffleString or a string subtype never reaches the fallback. Those
                        // arguments can only be handled by the two find cases.
                        if (!(PGuards.isTruffleString(str))) {
                            Node inliningTarget2 = this;
                            if (!(PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget2, str, INLINED_GET_CLASS_NODE, isSubtypeNodeValue2))) {
                                return PythonCextUnicodeBuiltins.PyUnicode_FindChar.find(str, ch, start, end, direction, INLINED_GET_CLASS_NODE, isSubtypeNodeValue2, inliningTarget2);
                            }
                        }
                    }
                }
            }
            // No enabled case accepted the arguments. Compiled code is invalidated before
            // specializing, so the new state_0_ is not ignored by stale machine code.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(str, ch, start, end, direction);
        }

        /**
         * Tries the cases in order (forward, reverse, fallback) and enables the first whose guards
         * pass. Worked example: the first call has str a string, start 0L, end 5L and direction 1,
         * so state_0_ becomes 0b1. A later call with direction -1 fails the forward guard in
         * execute and lands here, and the reverse case raises state_0_ to 0b11.
         */
        private long executeAndSpecialize(Object str, Object ch, Object start, Object end, Object direction) {
            int state = state_0_;
            Node inliningTarget = null;
            if (start instanceof Long) {
                long startLong_ = (long) start;
                if (end instanceof Long) {
                    long endLong_ = (long) end;
                    if (direction instanceof Integer) {
                        int directionInt_ = (int) direction;
                        inliningTarget = this;
                        // isSubtypeNode must exist before the guard runs, because the guard calls
                        // isStringSubtype with it. The node is stored in the field only if this
                        // case is accepted.
                        IsSubtypeNode isSubtypeNodeValue = this.isSubtypeNode;
                        if (isSubtypeNodeValue == null) {
                            isSubtypeNodeValue = this.insert(IsSubtypeNode.create());
                            if (isSubtypeNodeValue == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if ((PGuards.isString(str) || PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget, str, INLINED_GET_CLASS_NODE, isSubtypeNodeValue)) && directionInt_ > 0) {
                            BuiltinFunctions.ChrNode chrNodeValue = this.chrNode;
                            if (chrNodeValue == null) {
                                chrNodeValue = this.insert(BuiltinFunctionsFactory.ChrNodeFactory.create());
                                if (chrNodeValue == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            // Stores the node only if no other case has done so, keeping one
                            // shared child. The fence makes sure the node is fully built before
                            // another thread can see the field.
                            if (this.chrNode == null) {
                                VarHandle.storeStoreFence();
                                this.chrNode = chrNodeValue;
                            }
                            // A new FindNode is created and stored each time the forward case is
                            // specialized here. It is not read back from find0_findNode_.
                            StringBuiltins.FindNode findNodeValue = this.insert((StringBuiltinsFactory.FindNodeFactory.create()));
                            findNodeValue = Objects.requireNonNull(findNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.find0_findNode_ = findNodeValue;
                            if (this.isSubtypeNode == null) {
                                VarHandle.storeStoreFence();
                                this.isSubtypeNode = isSubtypeNodeValue;
                            }
                            // The bit is set before find runs, so later calls with matching
                            // arguments take the fast path in execute.
                            state = state | 0b1;
                            this.state_0_ = state;
                            return PythonCextUnicodeBuiltins.PyUnicode_FindChar.find(str, ch, startLong_, endLong_, directionInt_, inliningTarget, chrNodeValue, findNodeValue, INLINED_GET_CLASS_NODE, isSubtypeNodeValue);
                        }
                        inliningTarget = this;
                        IsSubtypeNode isSubtypeNodeValue1 = this.isSubtypeNode;
                        if (isSubtypeNodeValue1 == null) {
                            isSubtypeNodeValue1 = this.insert(IsSubtypeNode.create());
                            if (isSubtypeNodeValue1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Reached when direction is zero or less, or when str passed the string
                        // check but direction was positive and the forward guard failed on
                        // direction alone. The guard is evaluated again here with a freshly read
                        // isSubtypeNode.
                        if ((PGuards.isString(str) || PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget, str, INLINED_GET_CLASS_NODE, isSubtypeNodeValue1)) && directionInt_ <= 0) {
                            BuiltinFunctions.ChrNode chrNodeValue1 = this.chrNode;
                            if (chrNodeValue1 == null) {
                                chrNodeValue1 = this.insert(BuiltinFunctionsFactory.ChrNodeFactory.create());
                                if (chrNodeValue1 == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.chrNode == null) {
                                VarHandle.storeStoreFence();
                                this.chrNode = chrNodeValue1;
                            }
                            // As with the forward case, this always inserts a new RFindNode before
                            // storing it in find1_rFindNode_.
                            StringBuiltins.RFindNode rFindNodeValue = this.insert((StringBuiltinsFactory.RFindNodeFactory.create()));
                            rFindNodeValue = Objects.requireNonNull(rFindNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.find1_rFindNode_ = rFindNodeValue;
                            if (this.isSubtypeNode == null) {
                                VarHandle.storeStoreFence();
                                this.isSubtypeNode = isSubtypeNodeValue1;
                            }
                            // Adds the reverse bit to whatever bits are already set. For example,
                            // 0b1 becomes 0b11, and both find cases then stay enabled.
                            state = state | 0b10;
                            this.state_0_ = state;
                            return PythonCextUnicodeBuiltins.PyUnicode_FindChar.find(str, ch, startLong_, endLong_, directionInt_, inliningTarget, chrNodeValue1, rFindNodeValue, INLINED_GET_CLASS_NODE, isSubtypeNodeValue1);
                        }
                    }
                }
            }
            // Reached when start is not a Long, end is not a Long, or direction is not an Integer,
            // or when both find guards rejected str. The fallback needs no typed arguments, only a
            // non-string object.
            inliningTarget = null;
            if (!(PGuards.isTruffleString(str))) {
                IsSubtypeNode isSubtypeNodeValue2 = this.isSubtypeNode;
                if (isSubtypeNodeValue2 == null) {
                    isSubtypeNodeValue2 = this.insert(IsSubtypeNode.create());
                    if (isSubtypeNodeValue2 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                inliningTarget = this;
                // The fallback is enabled only for an object that is not a string subtype. A
                // subtype with bad argument types falls through to the exception below.
                if (!(PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget, str, INLINED_GET_CLASS_NODE, isSubtypeNodeValue2))) {
                    if (this.isSubtypeNode == null) {
                        VarHandle.storeStoreFence();
                        this.isSubtypeNode = isSubtypeNodeValue2;
                    }
                    state = state | 0b100;
                    this.state_0_ = state;
                    return PythonCextUnicodeBuiltins.PyUnicode_FindChar.find(str, ch, start, end, direction, INLINED_GET_CLASS_NODE, isSubtypeNodeValue2, inliningTarget);
                }
            }
            // No case accepts the arguments. One example is a TruffleString str whose start is not
            // a Long, which fails the typed checks of both find cases and the fallback's
            // TruffleString check.
            throw new UnsupportedSpecializationException(this, null, str, ch, start, end, direction);
        }

        /**
         * Returns a new node with state_0_ at zero, so the first execute call always goes through
         * executeAndSpecialize.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_FindChar create() {
            return new PyUnicode_FindCharNodeGen();
        }
    }
}
