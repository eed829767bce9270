/*
 * Specializing Truffle nodes for two Python C-API unicode builtins: joining a sequence with a
 * string separator, and comparing two objects where a string-to-string comparison is possible. In
 * each node, execute tests the specialization bits already set in state_0_ and runs the first one
 * whose guard still holds. Otherwise it drops to the interpreter, and executeAndSpecialize creates
 * and publishes the cached child nodes, sets the bit, and performs the call. Both specializations
 * of a node share one IsSubtypeNode field. Each node's class lookup is an inlined GetClassNode
 * whose state lives in state_1_ and two reference fields.
 */
package com.oracle.graal.python.builtins.modules.cext;
import com.oracle.graal.python.builtins.objects.str.StringBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringBuiltinsFactory;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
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
     * Join node whose first argument must be a str or a str subtype. Bit 0b1 of state_0_ selects
     * the path that also holds a JoinNode. Bit 0b10 selects a path taken only when the argument is
     * not a TruffleString.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_Join.class)
    static final class PyUnicode_JoinNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_Join {

        /**
         * Specialization bits: 0b1 is the JoinNode path and 0b10 is the non-TruffleString subtype
         * path. The value 0 means nothing has run yet, so every call goes to executeAndSpecialize.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Shared by both specializations. It is set at most once, by whichever specialization
         * activates first.
         */
        @Node.Child private IsSubtypeNode isSubtypeNode;
        /**
         * Non-null only after bit 0b1 has been set. execute null-checks it anyway before using it.
         */
        @Node.Child private StringBuiltins.JoinNode find0_joinNode_;

        private PyUnicode_JoinNodeGen() {
        }

        /**
         * Fast path. With state_0_ == 0b11, the JoinNode path is tried first, and the 0b10 path
         * only when that guard fails. A call that matches no active bit re-specializes instead of
         * failing.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0) {
                    StringBuiltins.JoinNode find0_joinNode__ = this.find0_joinNode_;
                    if (find0_joinNode__ != null) {
                        IsSubtypeNode isSubtypeNode_ = this.isSubtypeNode;
                        if (isSubtypeNode_ != null) {
                            Node inliningTarget__ = this;
                            // The guard is re-evaluated on every call. A cached bit only says the
                            // path has been prepared, not that the current argument fits it.
                            if (PGuards.isString(arg0Value) || PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                                return PythonCextUnicodeBuiltins.PyUnicode_Join.find(arg0Value, arg1Value, inliningTarget__, find0_joinNode__, INLINED_GET_CLASS_NODE, isSubtypeNode_);
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0) {
                    IsSubtypeNode isSubtypeNode_1 = this.isSubtypeNode;
                    if (isSubtypeNode_1 != null) {
                        // A TruffleString is handled only by the first path, so this path excludes
                        // it before doing the costlier subtype check.
                        if (!PGuards.isTruffleString(arg0Value)) {
                            Node inliningTarget__1 = this;
                            if (PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__1, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1)) {
                                return PythonCextUnicodeBuiltins.PyUnicode_Join.find(arg0Value, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1, inliningTarget__1);
                            }
                        }
                    }
                }
            }
            // Invalidates compiled code so that a newly set state bit can be folded in when the
            // code is compiled again.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        /**
         * Picks the first specialization whose guard matches and caches its children. The fields
         * and then state_0_ are written, so a caller that sees a bit also sees its nodes. Example:
         * a plain str sets state_0_ from 0 to 1 and returns the join result.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            IsSubtypeNode isSubtypeNode_ = this.isSubtypeNode;
            // Created but not yet stored. It is written to the field only once a specialization
            // actually matches.
            if (isSubtypeNode_ == null) {
                isSubtypeNode_ = insert(IsSubtypeNode.create());
                if (isSubtypeNode_ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (PGuards.isString(arg0Value) || PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                StringBuiltins.JoinNode find0_joinNode__ = (StringBuiltins.JoinNode) insert(StringBuiltinsFactory.JoinNodeFactory.create());
                Objects.requireNonNull(find0_joinNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the fully constructed child visible before the field that refers
                // to it. Other threads read these fields without locks.
                VarHandle.storeStoreFence();
                this.find0_joinNode_ = find0_joinNode__;
                // Keeps an IsSubtypeNode that is already installed, so both paths go on sharing
                // one instance.
                if (this.isSubtypeNode == null) {
                    VarHandle.storeStoreFence();
                    this.isSubtypeNode = isSubtypeNode_;
                }
                // The state word is written after the cached fields. A fast-path reader that
                // observes the bit therefore finds non-null children.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return PythonCextUnicodeBuiltins.PyUnicode_Join.find(arg0Value, arg1Value, inliningTarget__, find0_joinNode__, INLINED_GET_CLASS_NODE, isSubtypeNode_);
            }
            Node inliningTarget__1 = null;
            // Reached only after the str-or-subtype guard above failed for this argument.
            if (!PGuards.isTruffleString(arg0Value)) {
                IsSubtypeNode isSubtypeNode_1 = this.isSubtypeNode;
                if (isSubtypeNode_1 == null) {
                    isSubtypeNode_1 = insert(IsSubtypeNode.create());
                    if (isSubtypeNode_1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                inliningTarget__1 = this;
                if (PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__1, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1)) {
                    if (this.isSubtypeNode == null) {
                        VarHandle.storeStoreFence();
                        this.isSubtypeNode = isSubtypeNode_1;
                    }
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    return PythonCextUnicodeBuiltins.PyUnicode_Join.find(arg0Value, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1, inliningTarget__1);
                }
            }
            // Neither guard held, so no specialization accepts these arguments and the error
            // carries both values.
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_Join create() {
            return new PyUnicode_JoinNodeGen();
        }

        /**
         * Accessor for state_1_, from which the inlined class node takes its slice of bits.
         */
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * The class lookup runs inline on this node. It uses a 12-bit slice of state_1_ starting
         * at bit 0, plus the two reference fields declared below, instead of being a separate
         * child node.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_1_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)));

        /**
         * Owned by INLINED_GET_CLASS_NODE and updated through STATE_1_UPDATER, not by this class's
         * own specialization logic.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;

    }

    /**
     * Comparison node whose two specializations split on whether both arguments are strings or
     * string subtypes. Because one guard is the exact negation of the other, every argument pair
     * falls under one of them.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins._PyUnicode_EqualToASCIIString.class)
    static final class _PyUnicode_EqualToASCIIStringNodeGen extends PythonCextUnicodeBuiltins._PyUnicode_EqualToASCIIString {

        /**
         * Bit 0b1 marks the both-strings comparison and bit 0b10 marks the path for any other pair
         * of arguments.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private IsSubtypeNode isSubtypeNode;
        /**
         * Rich-comparison node used only by the both-strings path. Its result is reduced to a
         * truth value through compare0_isTrue_.
         */
        @Node.Child private StringBuiltins.StringRichCmpNode compare0_eqNode_;
        @Node.Child private PyObjectIsTrueNode compare0_isTrue_;

        private _PyUnicode_EqualToASCIIStringNodeGen() {
        }

        /**
         * Tries the both-strings path when bit 0b1 is set, then the negated guard under 0b10. If a
         * pair with a non-string is seen while only 0b1 is set, execution falls to
         * executeAndSpecialize, which adds 0b10.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0) {
                    IsSubtypeNode isSubtypeNode_ = this.isSubtypeNode;
                    if (isSubtypeNode_ != null) {
                        StringBuiltins.StringRichCmpNode compare0_eqNode__ = this.compare0_eqNode_;
                        if (compare0_eqNode__ != null) {
                            PyObjectIsTrueNode compare0_isTrue__ = this.compare0_isTrue_;
                            if (compare0_isTrue__ != null) {
                                Node inliningTarget__ = this;
                                // Both arguments must pass isAnyString. A single non-string
                                // argument rules this path out.
                                if (PythonCextUnicodeBuiltins.isAnyString(inliningTarget__, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_) && PythonCextUnicodeBuiltins.isAnyString(inliningTarget__, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                                    return PythonCextUnicodeBuiltins._PyUnicode_EqualToASCIIString.compare(arg0Value, arg1Value, inliningTarget__, INLINED_GET_CLASS_NODE, isSubtypeNode_, compare0_eqNode__, compare0_isTrue__);
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0) {
                    IsSubtypeNode isSubtypeNode_1 = this.isSubtypeNode;
                    if (isSubtypeNode_1 != null) {
                        Node inliningTarget__1 = this;
                        // True when at least one argument is not a string. For example, a str
                        // paired with an int takes this path.
                        if (!PythonCextUnicodeBuiltins.isAnyString(inliningTarget__1, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1) || !PythonCextUnicodeBuiltins.isAnyString(inliningTarget__1, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1)) {
                            return PythonCextUnicodeBuiltins._PyUnicode_EqualToASCIIString.compare(arg0Value, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1, inliningTarget__1);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        /**
         * The both-strings path caches three children, each fenced before publication. The other
         * path caches only the shared IsSubtypeNode. state_0_ is written after the fields in both
         * cases.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            IsSubtypeNode isSubtypeNode_ = this.isSubtypeNode;
            if (isSubtypeNode_ == null) {
                isSubtypeNode_ = insert(IsSubtypeNode.create());
                if (isSubtypeNode_ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (PythonCextUnicodeBuiltins.isAnyString(inliningTarget__, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_) && PythonCextUnicodeBuiltins.isAnyString(inliningTarget__, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                if (this.isSubtypeNode == null) {
                    VarHandle.storeStoreFence();
                    this.isSubtypeNode = isSubtypeNode_;
                }
                // Created here because the both-strings path is the only one that needs it. Nodes
                // for a path are not allocated until that path first runs.
                StringBuiltins.StringRichCmpNode compare0_eqNode__ = (StringBuiltins.StringRichCmpNode) insert(StringBuiltinsFactory.StringRichCmpNodeFactory.create());
                Objects.requireNonNull(compare0_eqNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.compare0_eqNode_ = compare0_eqNode__;
                // Stored after the comparison node, so that both are in place before bit 0b1
                // becomes visible.
                PyObjectIsTrueNode compare0_isTrue__ = (PyObjectIsTrueNode) insert(PyObjectIsTrueNode.create());
                Objects.requireNonNull(compare0_isTrue__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.compare0_isTrue_ = compare0_isTrue__;
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return PythonCextUnicodeBuiltins._PyUnicode_EqualToASCIIString.compare(arg0Value, arg1Value, inliningTarget__, INLINED_GET_CLASS_NODE, isSubtypeNode_, compare0_eqNode__, compare0_isTrue__);
            }
            Node inliningTarget__1 = null;
            // Reuses an IsSubtypeNode installed by the first path, or creates one when that path
            // never ran.
            IsSubtypeNode isSubtypeNode_1 = this.isSubtypeNode;
            if (isSubtypeNode_1 == null) {
                isSubtypeNode_1 = insert(IsSubtypeNode.create());
                if (isSubtypeNode_1 == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            inliningTarget__1 = this;
            // The earlier identical check failed. If it now succeeds, the negated guard of this
            // path does not hold and no specialization fits.
            if (PythonCextUnicodeBuiltins.isAnyString(inliningTarget__1, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1) && PythonCextUnicodeBuiltins.isAnyString(inliningTarget__1, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1)) {
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }
            // As in the join node, a subtype node that is already stored is kept so that both
            // paths share it.
            if (this.isSubtypeNode == null) {
                VarHandle.storeStoreFence();
                this.isSubtypeNode = isSubtypeNode_1;
            }
            // After this, state_0_ is 0b10, or 0b11 if the string path was already active. execute
            // then serves both kinds of input without re-specializing.
            state_0 = state_0 | 0b10;
            state_0_ = state_0;
            return PythonCextUnicodeBuiltins._PyUnicode_EqualToASCIIString.compare(arg0Value, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1, inliningTarget__1);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins._PyUnicode_EqualToASCIIString create() {
            return new _PyUnicode_EqualToASCIIStringNodeGen();
        }

        /**
         * Same arrangement as in the join node: the inlined class lookup keeps its bits in this
         * node's state_1_.
         */
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_1_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)));

        /**
         * Written only through INLINED_GET_CLASS_NODE. Its bits are separate from the
         * specialization bits in state_0_.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;

    }
}
