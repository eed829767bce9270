/*
 * Implements the nodes behind four C-API unicode builtins: making a string from a code point, from
 * a string, or from an object, and joining two strings. Each execute method reads a cached state
 * int and checks the argument types. When an enabled case's guards pass, it calls the matching
 * static method of PythonCextUnicodeBuiltins. Otherwise it leaves compiled code and calls
 * executeAndSpecialize. That method tries the cases in a fixed order, creates child nodes lazily,
 * ORs the chosen case's bit into state_0_ and runs it. Bits are only ever added. Each child is
 * stored behind a storeStoreFence before its bit, so a reader that sees the bit also sees the
 * child.
 */
package com.oracle.graal.python.builtins.modules.cext;
import com.oracle.graal.python.builtins.objects.str.PString;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one final node class per builtin; callers get instances only through each nested class's
 * static create method, since the constructors are private.
 */
@GeneratedBy(PythonCextUnicodeBuiltins.class)
public final class PythonCextUnicodeBuiltinsFactory {
    /**
     * Turns an Integer ordinal into a string through chr, using one cached FromCodePointNode; no
     * other argument type is accepted.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FromOrdinal.class)
    static final class GraalPyPrivate_Unicode_FromOrdinalNodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FromOrdinal {

        /**
         * Bit 0b1 is set once an Integer has been handled. The field is CompilationFinal, so
         * compiled code folds it to a constant and must be invalidated before it changes.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Stays null until the first Integer reaches executeAndSpecialize; the fast path tests for
         * null so it never calls through an unset child.
         */
        @Node.Child private TruffleString.FromCodePointNode fromCodePointNode_;

        private GraalPyPrivate_Unicode_FromOrdinalNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value) {
                // Reads the state once into a local so every check in this call sees the same
                // snapshot.
                int state_0 = this.state_0_;
                int arg0Int_;
                // Both the state bit and an Integer are required. A Long or a boxed Byte, for
                // example, fails instanceof Integer, so it goes to executeAndSpecialize and ends
                // in UnsupportedSpecializationException.
                if (state_0 != 0 && (arg0Value instanceof Integer)) {
                    arg0Int_ = (int) ((Integer) arg0Value);
                    {
                        TruffleString.FromCodePointNode fromCodePointNode__ = this.fromCodePointNode_;
                        // A set bit with a null child sends the call down the slow path instead of
                        // passing null to chr.
                        if (fromCodePointNode__ != null) {
                            return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FromOrdinal.chr(arg0Int_, fromCodePointNode__);
                        }
                    }
                }
            // The slow path writes CompilationFinal fields, so compiled code that assumed the old
            // values has to be discarded first.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value);
        }

        /**
         * Each call that gets here with an Integer creates a FromCodePointNode, adopts it with
         * insert, stores it, sets bit 0b1 and then computes the result with that new child.
         */
        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = this.state_0_;
            if ((arg0Value instanceof Integer)) {
                int arg0Int_ = (int) ((Integer) arg0Value);
                TruffleString.FromCodePointNode fromCodePointNode__ = (TruffleString.FromCodePointNode) insert(TruffleString.FromCodePointNode.create());
                // A null child could not be told apart from the uninitialized field, so it is
                // rejected at once with an explanatory NullPointerException.
                Objects.requireNonNull(fromCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the child store before the state store below, so the fast path cannot see
                // the bit while the child field is still unset.
                VarHandle.storeStoreFence();
                this.fromCodePointNode_ = fromCodePointNode__;
                this.state_0_ = state_0 = state_0 | 0b1;
                return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FromOrdinal.chr(arg0Int_, fromCodePointNode__);
            }
            // Any non-Integer, including null, ends here; the exception carries this node and the
            // rejected value.
            throw new UnsupportedSpecializationException(this, null, arg0Value);
        }

        /**
         * Returns a fresh node whose state is 0, so its first execute always runs the slow path.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FromOrdinal create() {
            return new GraalPyPrivate_Unicode_FromOrdinalNodeGen();
        }

    }

    /**
     * Converts a TruffleString argument through fromString. It keeps no state and caches no
     * children, so there is nothing to specialize.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_FromString.class)
    static final class PyUnicode_FromStringNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_FromString {

        private PyUnicode_FromStringNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value) {
                TruffleString arg0Cast;
                if ((arg0Value instanceof TruffleString)) {
                    arg0Cast = (TruffleString) arg0Value;
                    // A TruffleString is always handled directly; no state bit or cached child is
                    // needed.
                    return PythonCextUnicodeBuiltins.PyUnicode_FromString.fromString(arg0Cast);
                }
            // Invalidation runs before the throw, so a failed type check also discards any
            // compiled code.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, arg0Value);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_FromString create() {
            return new PyUnicode_FromStringNodeGen();
        }

    }

    /**
     * Converts an object to a string through four cases, tried in this order. Bit 0b1 handles a
     * TruffleString. Bit 0b10 handles a PString that passes isPStringType. Bit 0b100 handles an
     * object that fails isPStringType but is a string subtype, and it also uses a StrNewNode. Bit
     * 0b1000 handles an object that is not a string subtype.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_FromObject.class)
    static final class PyUnicode_FromObjectNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_FromObject {

        /**
         * Lets the inlined GetClassNode read and write state_1_ through a field handle;
         * subUpdater(0, 12) gives it bits 0 to 11 of that int.
         */
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * A single static GetClassNode shared by every instance. Its state and children live in
         * this instance's state_1_, getClassNode_field1_ and getClassNode_field2_ fields, so each
         * call passes this as the owner whose fields it should use.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                        STATE_1_UPDATER.subUpdater(0, 12),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)));

        /**
         * Holds bits 0b1, 0b10, 0b100 and 0b1000 for the four cases described above; each one is
         * set in executeAndSpecialize when its case first succeeds.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Written only through STATE_1_UPDATER by the inlined GetClassNode; nothing in this class
         * touches it directly.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;
        /**
         * Shared by the 0b100 and 0b1000 cases. It is stored only while the field is still null,
         * so a node created earlier is never replaced.
         */
        @Node.Child private IsSubtypeNode isSubtypeNode;
        /**
         * Used only by the 0b100 case and created the first time that case is taken.
         */
        @Node.Child private StringBuiltins.StrNewNode fromObject2_strNode_;

        private PyUnicode_FromObjectNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value) {
            int state_0 = this.state_0_;
            TruffleString arg0Cast;
            // A TruffleString needs no class lookup, so this case is checked first and costs only
            // a type test.
            if ((state_0 & 0b1) != 0 /* is-active PyUnicode_FromObject(TruffleString) */ && (arg0Value instanceof TruffleString)) {
                arg0Cast = (TruffleString) arg0Value;
                return PythonCextUnicodeBuiltins.PyUnicode_FromObject.fromObject(arg0Cast);
            }
            // Being a PString instance is not enough on its own; if isPStringType rejects it,
            // execution continues with the generic object cases below.
            if ((state_0 & 0b10) != 0 /* is-active PyUnicode_FromObject(PString, Node, GetClassNode) */ && (arg0Value instanceof PString)) {
                PString arg1Cast = (PString) arg0Value;
                if (isPStringType(this, arg1Cast, INLINED_GET_CLASS_NODE)) {
                    return PythonCextUnicodeBuiltins.PyUnicode_FromObject.fromObject(arg1Cast, this, INLINED_GET_CLASS_NODE);
                }
            }
            // One mask test skips both generic cases when neither has been enabled yet.
            if ((state_0 & 0b1100) != 0 /* is-active PyUnicode_FromObject(Object, Node, StrNewNode, GetClassNode, IsSubtypeNode) || PyUnicode_FromObject(Object, GetClassNode, IsSubtypeNode, Node) */) {
                if ((state_0 & 0b100) != 0 /* is-active PyUnicode_FromObject(Object, Node, StrNewNode, GetClassNode, IsSubtypeNode) */) {
                    StringBuiltins.StrNewNode fromObject2StrNode_ = this.fromObject2_strNode_;
                    if (fromObject2StrNode_ != null) {
                        IsSubtypeNode isSubtypeNode_ = this.isSubtypeNode;
                        if (isSubtypeNode_ != null) {
                            // This case needs both guards: the value must fail isPStringType and
                            // must pass isStringSubtype. A value that passes isPStringType falls
                            // through to the next case.
                            if (!isPStringType(this, arg0Value, INLINED_GET_CLASS_NODE)) {
                                if (PythonCextUnicodeBuiltins.isStringSubtype(this, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                                    return PythonCextUnicodeBuiltins.PyUnicode_FromObject.fromObject(arg0Value, this, fromObject2StrNode_, INLINED_GET_CLASS_NODE, isSubtypeNode_);
                                }
                            }
                        }
                    }
                }
                // Takes any value that is not a string subtype, whether or not it is a PString
                // instance.
                if ((state_0 & 0b1000) != 0 /* is-active PyUnicode_FromObject(Object, GetClassNode, IsSubtypeNode, Node) */) {
                    IsSubtypeNode isSubtypeNode_1 = this.isSubtypeNode;
                    if (isSubtypeNode_1 != null) {
                        if (!PythonCextUnicodeBuiltins.isStringSubtype(this, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1)) {
                            return PythonCextUnicodeBuiltins.PyUnicode_FromObject.fromObject(arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1, this);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value);
        }

        /**
         * Tries the cases in the same order as execute, so a value that several cases could take
         * is always handled by the earliest one.
         */
        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = this.state_0_;
            if ((arg0Value instanceof TruffleString)) {
                TruffleString arg0Cast = (TruffleString) arg0Value;
                this.state_0_ = state_0 = state_0 | 0b1;
                return PythonCextUnicodeBuiltins.PyUnicode_FromObject.fromObject(arg0Cast);
            }
            Node arg1Node_;
            if ((arg0Value instanceof PString)) {
                PString arg1Cast = (PString) arg0Value;
                // The node itself is the inlining target passed along, so the shared GetClassNode
                // works on this instance's fields.
                arg1Node_ = (this);
                if (isPStringType(this, arg1Cast, INLINED_GET_CLASS_NODE)) {
                    this.state_0_ = state_0 = state_0 | 0b10;
                    return PythonCextUnicodeBuiltins.PyUnicode_FromObject.fromObject(arg1Cast, arg1Node_, INLINED_GET_CLASS_NODE);
                }
            }
            Node arg1Node_2;
            IsSubtypeNode isSubtypeNode_3;
            arg1Node_2 = (this);
            // The shared IsSubtypeNode is reused if present, or else created and inserted. The
            // field is written only after the subtype guard passes, at the null check further
            // down.
            if (!isPStringType(this, arg0Value, INLINED_GET_CLASS_NODE)) {
                IsSubtypeNode isSubtypeNode_2 = this.isSubtypeNode;
                if (isSubtypeNode_2 != null) {
                    isSubtypeNode_3 = isSubtypeNode_2;
                } else {
                    isSubtypeNode_2 = (IsSubtypeNode) insert(IsSubtypeNode.create());
                    if (isSubtypeNode_2 == null) {
                        // For a shared cache, null is kept to mean uninitialized, so a null from
                        // the initializer cannot be stored and fails here.
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    isSubtypeNode_3 = isSubtypeNode_2;
                }
                if (PythonCextUnicodeBuiltins.isStringSubtype(this, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_3)) {
                    // The StrNewNode is created only after both guards pass, so values handled by
                    // other cases never allocate one.
                    StringBuiltins.StrNewNode fromObject2StrNode_ = (StringBuiltins.StrNewNode) insert(StringBuiltins.StrNewNode.create());
                    Objects.requireNonNull(fromObject2StrNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.fromObject2_strNode_ = fromObject2StrNode_;
                    // Another path may already have set the shared node; the existing one is kept,
                    // and the fence publishes it before the state bit.
                    if (this.isSubtypeNode == null) {
                        VarHandle.storeStoreFence();
                        this.isSubtypeNode = isSubtypeNode_3;
                    }
                    this.state_0_ = state_0 = state_0 | 0b100;
                    return PythonCextUnicodeBuiltins.PyUnicode_FromObject.fromObject(arg0Value, arg1Node_2, fromObject2StrNode_, INLINED_GET_CLASS_NODE, isSubtypeNode_3);
                }
            }
            // Reached when no earlier case fired, including values that pass isPStringType without
            // being PString instances.
            Node arg1Node_1;
            arg1Node_1 = (this);
            IsSubtypeNode isSubtypeNode_2_ = this.isSubtypeNode;
            if (isSubtypeNode_2_ != null) {
                isSubtypeNode_3 = isSubtypeNode_2_;
            } else {
                isSubtypeNode_2_ = (IsSubtypeNode) insert(IsSubtypeNode.create());
                if (isSubtypeNode_2_ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
                isSubtypeNode_3 = isSubtypeNode_2_;
            }
            // The earlier cases could not take this value, so a non-subtype value is handled here
            // and bit 0b1000 is set.
            if (!PythonCextUnicodeBuiltins.isStringSubtype(this, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_3)) {
                if (this.isSubtypeNode == null) {
                    VarHandle.storeStoreFence();
                    this.isSubtypeNode = isSubtypeNode_3;
                }
                this.state_0_ = state_0 = state_0 | 0b1000;
                return PythonCextUnicodeBuiltins.PyUnicode_FromObject.fromObject(arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_3, arg1Node_1);
            }
            // To get here a value must not be a PString instance, yet pass both isPStringType and
            // isStringSubtype; only such a value is rejected.
            throw new UnsupportedSpecializationException(this, null, arg0Value);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_FromObject create() {
            return new PyUnicode_FromObjectNodeGen();
        }

    }

    /**
     * Joins two values through three cases. Bit 0b1 runs concat with a ConcatNode when both
     * operands count as strings. Bit 0b10 runs leftNotString when the left one does not. Bit 0b100
     * runs rightNotString when the right one does not. Left is tested before right, so when both
     * are non-strings leftNotString handles the call.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_Concat.class)
    static final class PyUnicode_ConcatNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_Concat {

        /**
         * Uses the same inlined GetClassNode layout as the FromObject node, with bits 0 to 11 of
         * state_1_ and the two getClassNode fields.
         */
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                        STATE_1_UPDATER.subUpdater(0, 12),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)));

        @CompilerDirectives.CompilationFinal private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;
        /**
         * Shared by all three cases; it is created once and stored only while the field is null.
         */
        @Node.Child private IsSubtypeNode isSubtypeNode;
        /**
         * Used only by the 0b1 concat case and created after both operands have passed its guard.
         */
        @Node.Child private StringBuiltins.ConcatNode concat_addNode_;

        private PyUnicode_ConcatNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            int state_0 = this.state_0_;
            // One test of mask 0b111 skips all three checks while no case has been enabled yet.
            if ((state_0 & 0b111) != 0 /* is-active concat(Object, Object, Node, ConcatNode, GetClassNode, IsSubtypeNode) || leftNotString(Object, Object, GetClassNode, IsSubtypeNode, Node) || rightNotString(Object, Object, GetClassNode, IsSubtypeNode, Node) */) {
                if ((state_0 & 0b1) != 0 /* is-active concat(Object, Object, Node, ConcatNode, GetClassNode, IsSubtypeNode) */) {
                    StringBuiltins.ConcatNode concatAddNode_ = this.concat_addNode_;
                    if (concatAddNode_ != null) {
                        IsSubtypeNode isSubtypeNode_ = this.isSubtypeNode;
                        if (isSubtypeNode_ != null) {
                            // An operand counts as a string if PGuards.isString accepts it or
                            // isStringSubtype does. The subtype test runs only when isString
                            // fails, so plain strings need no class lookup.
                            if ((PGuards.isString(arg0Value) || PythonCextUnicodeBuiltins.isStringSubtype(this, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_)) && (PGuards.isString(arg1Value) || PythonCextUnicodeBuiltins.isStringSubtype(this, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_))) {
                                return PythonCextUnicodeBuiltins.PyUnicode_Concat.concat(arg0Value, arg1Value, this, concatAddNode_, INLINED_GET_CLASS_NODE, isSubtypeNode_);
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active leftNotString(Object, Object, GetClassNode, IsSubtypeNode, Node) */) {
                    IsSubtypeNode isSubtypeNode_1 = this.isSubtypeNode;
                    // The cheap isString test comes first; the class-based subtype test runs only
                    // for values it rejects.
                    if (isSubtypeNode_1 != null && !PGuards.isString(arg0Value)) {
                        if (!PythonCextUnicodeBuiltins.isStringSubtype(this, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1)) {
                            return PythonCextUnicodeBuiltins.PyUnicode_Concat.leftNotString(arg0Value, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1, this);
                        }
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-active rightNotString(Object, Object, GetClassNode, IsSubtypeNode, Node) */) {
                    IsSubtypeNode isSubtypeNode_2 = this.isSubtypeNode;
                    // Applies the same two-step test to the right operand. It is reached after the
                    // left-operand case declines, for example when the left operand is a string.
                    if (isSubtypeNode_2 != null && !PGuards.isString(arg1Value)) {
                        if (!PythonCextUnicodeBuiltins.isStringSubtype(this, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_2)) {
                            return PythonCextUnicodeBuiltins.PyUnicode_Concat.rightNotString(arg0Value, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_2, this);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        /**
         * Tries concat, then leftNotString, then rightNotString, matching the fast path. Whichever
         * case succeeds first sets its bit.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = this.state_0_;
            Node arg2Node_ = null;
            IsSubtypeNode isSubtypeNode_3;
            arg2Node_ = (this);
            // The shared IsSubtypeNode is obtained first because the concat guard needs it. It is
            // written to the field only once a case commits.
            IsSubtypeNode isSubtypeNode_ = this.isSubtypeNode;
            if (isSubtypeNode_ != null) {
                isSubtypeNode_3 = isSubtypeNode_;
            } else {
                isSubtypeNode_ = (IsSubtypeNode) insert(IsSubtypeNode.create());
                if (isSubtypeNode_ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
                isSubtypeNode_3 = isSubtypeNode_;
            }
            if ((PGuards.isString(arg0Value) || PythonCextUnicodeBuiltins.isStringSubtype(this, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_3)) && (PGuards.isString(arg1Value) || PythonCextUnicodeBuiltins.isStringSubtype(this, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_3))) {
                // Each call that passes the concat guard here creates, inserts and stores a new
                // ConcatNode from StringBuiltinsFactory before setting bit 0b1.
                StringBuiltins.ConcatNode concatAddNode_ = (StringBuiltins.ConcatNode) insert(StringBuiltinsFactory.ConcatNodeFactory.create());
                Objects.requireNonNull(concatAddNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.concat_addNode_ = concatAddNode_;
                if (this.isSubtypeNode == null) {
                    VarHandle.storeStoreFence();
                    this.isSubtypeNode = isSubtypeNode_3;
                }
                this.state_0_ = state_0 = state_0 | 0b1;
                return PythonCextUnicodeBuiltins.PyUnicode_Concat.concat(arg0Value, arg1Value, arg2Node_, concatAddNode_, INLINED_GET_CLASS_NODE, isSubtypeNode_3);
            }
            Node arg2Node_1;
            // Example: for two Integer operands the concat guard fails, the left operand is
            // neither a string nor a string subtype, and so leftNotString runs and bit 0b10 is
            // set.
            if (!PGuards.isString(arg0Value)) {
                IsSubtypeNode isSubtypeNode_4;
                IsSubtypeNode isSubtypeNode_2_ = this.isSubtypeNode;
                if (isSubtypeNode_2_ != null) {
                    isSubtypeNode_4 = isSubtypeNode_2_;
                } else {
                    isSubtypeNode_2_ = (IsSubtypeNode) insert(IsSubtypeNode.create());
                    if (isSubtypeNode_2_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    isSubtypeNode_4 = isSubtypeNode_2_;
                }
                arg2Node_1 = (this);
                if (!PythonCextUnicodeBuiltins.isStringSubtype(this, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_4)) {
                    if (this.isSubtypeNode == null) {
                        VarHandle.storeStoreFence();
                        this.isSubtypeNode = isSubtypeNode_4;
                    }
                    this.state_0_ = state_0 = state_0 | 0b10;
                    return PythonCextUnicodeBuiltins.PyUnicode_Concat.leftNotString(arg0Value, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_4, arg2Node_1);
                }
            }
            Node arg2Node_2;
            // Reached when the left operand does count as a string, or when the left subtype test
            // said it did. Only then is the right operand checked.
            if (!PGuards.isString(arg1Value)) {
                IsSubtypeNode isSubtypeNode_5;
                IsSubtypeNode isSubtypeNode_2_ = this.isSubtypeNode;
                if (isSubtypeNode_2_ != null) {
                    isSubtypeNode_5 = isSubtypeNode_2_;
                } else {
                    isSubtypeNode_2_ = (IsSubtypeNode) insert(IsSubtypeNode.create());
                    if (isSubtypeNode_2_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    isSubtypeNode_5 = isSubtypeNode_2_;
                }
                arg2Node_2 = (this);
                if (!PythonCextUnicodeBuiltins.isStringSubtype(this, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_5)) {
                    if (this.isSubtypeNode == null) {
                        VarHandle.storeStoreFence();
                        this.isSubtypeNode = isSubtypeNode_5;
                    }
                    this.state_0_ = state_0 = state_0 | 0b100;
                    return PythonCextUnicodeBuiltins.PyUnicode_Concat.rightNotString(arg0Value, arg1Value, INLINED_GET_CLASS_NODE, isSubtypeNode_5, arg2Node_2);
                }
            }
            // The exception carries both operands so the caller can report the pair that no case
            // accepted.
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        /**
         * Returns a fresh node whose state is 0, so it specializes on its first execute.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_Concat create() {
            return new PyUnicode_ConcatNodeGen();
        }

    }

}
