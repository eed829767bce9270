/*
 * Two self-specializing nodes route encode and replace requests to static helpers on their parent
 * builtins. Each helper is chosen by whether its arguments pass PGuards.isString, satisfy
 * isStringSubtype, or neither. Each node starts with state_0_ at zero. execute tests the bits
 * already set and calls a helper directly when that bit's guards hold; otherwise it invalidates
 * compiled code and calls executeAndSpecialize, which creates and publishes child nodes, adds a
 * bit and calls the helper. Bits are only ever added, so several specializations can be active at
 * once, and argument combinations that fit no guard set raise UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules.cext;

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

/**
 * Holder for the node classes below; each is obtained only through its static create method,
 * because the constructors are private.
 */
@GeneratedBy(PythonCextUnicodeBuiltins.class)
public final class PythonCextUnicodeBuiltinsFactory {

    /**
     * Encode node with two cases: one for values that are strings or string subtypes, and one for
     * every other value.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_AsEncodedString.class)
    static final class PyUnicode_AsEncodedStringNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_AsEncodedString {

        /**
         * Gives the inlined GetClassNode access to state_1_, so that node keeps its own state in
         * this node's field instead of a separate child.
         */
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Single shared GetClassNode instance whose bits live in bits 0 to 11 of state_1_ and
         * whose children are stored in the two getClassNode_field fields. The same instance is
         * passed, together with this node as the inlining target, to every isStringSubtype call
         * and helper.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_1_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)));

        /**
         * Specialization bits: 0b1 is the string or string-subtype case, 0b10 is the non-string
         * case. CompilationFinal lets compiled code treat the value as a constant, which is why
         * every change is preceded by transferToInterpreterAndInvalidate.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        /**
         * Written and read through the inlined GetClassNode's reference handles, not directly by
         * this class.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;
        /**
         * Shared by both cases; it is set once, by whichever case is specialized first, and is
         * then reused.
         */
        @Node.Child private IsSubtypeNode isSubtypeNode;
        /**
         * Used only by the 0b1 case; a null value means that case has not been set up yet.
         */
        @Node.Child private StringBuiltins.EncodeNode encode0_encodeNode_;

        private PyUnicode_AsEncodedStringNodeGen() {
        }

        /**
         * Fast path. Each active bit is checked together with its cached children and its guard.
         * The first case whose guard holds returns its helper's result, and the string case is
         * tried before the non-string one. Any miss falls through to specialization.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object value, Object encoding, Object error) {
            // Read once into a local so all checks in this call see the same bits.
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0 /* is-state_0 encode(Object, Object, Object, Node, GetClassNode, IsSubtypeNode, EncodeNode) */) {
                    IsSubtypeNode isSubtypeNode_ = this.isSubtypeNode;
                    if (isSubtypeNode_ != null) {
                        StringBuiltins.EncodeNode encodeNode__ = this.encode0_encodeNode_;
                        if (encodeNode__ != null) {
                            Node inliningTarget__ = this;
                            // A value that passes PGuards.isString skips the subtype lookup
                            // through GetClassNode and IsSubtypeNode because of the short-circuit.
                            if (PGuards.isString(value) || PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__, value, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                                return PythonCextUnicodeBuiltins.PyUnicode_AsEncodedString.encode(value, encoding, error, inliningTarget__, INLINED_GET_CLASS_NODE, isSubtypeNode_, encodeNode__);
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 encode(Object, Object, Object, GetClassNode, IsSubtypeNode, Node) */) {
                    IsSubtypeNode isSubtypeNode_1 = this.isSubtypeNode;
                    // Checking PGuards.isString first avoids the class lookup for plain strings,
                    // which this case never accepts.
                    if (isSubtypeNode_1 != null && !PGuards.isString(value)) {
                        Node inliningTarget__1 = this;
                        if (!(PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__1, value, INLINED_GET_CLASS_NODE, isSubtypeNode_1))) {
                            return PythonCextUnicodeBuiltins.PyUnicode_AsEncodedString.encode(value, encoding, error, INLINED_GET_CLASS_NODE, isSubtypeNode_1, inliningTarget__1);
                        }
                    }
                }
            }
            // Leaves compiled code and discards it, because the specialization below may change
            // state_0_ and the children that compiled code treated as constant.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(value, encoding, error);
        }

        /**
         * Slow path. Decides the case from the current arguments, caches the needed children,
         * records the case's bit in state_0_ and calls its helper. When both guards fail it throws
         * instead of caching anything.
         */
        private Object executeAndSpecialize(Object value, Object encoding, Object error) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // Reuses the shared IsSubtypeNode if some earlier specialization already stored one;
            // otherwise a new one is inserted as a child of this node.
            IsSubtypeNode isSubtypeNode__shared = this.isSubtypeNode;
            IsSubtypeNode isSubtypeNode_;
            if (isSubtypeNode__shared != null) {
                isSubtypeNode_ = isSubtypeNode__shared;
            } else {
                isSubtypeNode_ = (IsSubtypeNode) this.insert((IsSubtypeNode.create()));
                if (isSubtypeNode_ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            // Same guard as the 0b1 fast path, so a call that sets this bit would also pass that
            // bit's fast-path check next time.
            if (PGuards.isString(value) || PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__, value, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                if (this.isSubtypeNode == null) {
                    // The fence orders the inserted child's initialization before the write that
                    // publishes it, so a thread reading the field never sees a half-built node.
                    VarHandle.storeStoreFence();
                    this.isSubtypeNode = isSubtypeNode_;
                }
                // A new EncodeNode is created here each time this branch runs, and it replaces
                // whatever the field held.
                StringBuiltins.EncodeNode encodeNode__ = (StringBuiltins.EncodeNode) this.insert((StringBuiltinsFactory.EncodeNodeFactory.create()));
                Objects.requireNonNull(encodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.encode0_encodeNode_ = encodeNode__;
                // The bit is ORed in, so the non-string bit stays set if it was already active.
                state_0 = state_0 | 0b1 /* add-state_0 encode(Object, Object, Object, Node, GetClassNode, IsSubtypeNode, EncodeNode) */;
                state_0_ = state_0;
                return PythonCextUnicodeBuiltins.PyUnicode_AsEncodedString.encode(value, encoding, error, inliningTarget__, INLINED_GET_CLASS_NODE, isSubtypeNode_, encodeNode__);
            } else {
                Node inliningTarget__1 = null;
                // Reached when the value failed the string-or-subtype guard; the repeated isString
                // test mirrors the 0b10 fast-path guard.
                if (!PGuards.isString(value)) {
                    IsSubtypeNode isSubtypeNode_1_shared = this.isSubtypeNode;
                    IsSubtypeNode isSubtypeNode_1;
                    if (isSubtypeNode_1_shared != null) {
                        isSubtypeNode_1 = isSubtypeNode_1_shared;
                    } else {
                        isSubtypeNode_1 = (IsSubtypeNode) this.insert((IsSubtypeNode.create()));
                        if (isSubtypeNode_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    inliningTarget__1 = this;
                    // Stores isSubtypeNode only if still unset, keeping the first published
                    // instance shared by both cases.
                    if (!(PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__1, value, INLINED_GET_CLASS_NODE, isSubtypeNode_1))) {
                        if (isSubtypeNode == null) {
                            VarHandle.storeStoreFence();
                            isSubtypeNode = isSubtypeNode_1;
                        }
                        state_0 = state_0 | 0b10 /* add-state_0 encode(Object, Object, Object, GetClassNode, IsSubtypeNode, Node) */;
                        state_0_ = state_0;
                        return PythonCextUnicodeBuiltins.PyUnicode_AsEncodedString.encode(value, encoding, error, INLINED_GET_CLASS_NODE, isSubtypeNode_1, inliningTarget__1);
                    }
                }
                // Thrown only when neither case's guard holds for these arguments; the three
                // arguments are attached to the exception.
                throw new UnsupportedSpecializationException(this, null, new Object[]{value, encoding, error});
            }
        }

        /**
         * NeverDefault marks that this factory never returns null.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_AsEncodedString create() {
            return new PyUnicode_AsEncodedStringNodeGen();
        }

    }

    /**
     * Replace node with three cases, all requiring maxcount to be a Long: all three texts pass
     * PGuards.isString; none passes it but all three satisfy isStringSubtype; or none passes
     * either check.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_Replace.class)
    static final class PyUnicode_ReplaceNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_Replace {

        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Same inlined GetClassNode arrangement as in the encode node: bits 0 to 11 of state_1_
         * and the two getClassNode_field fields.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_1_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)));

        /**
         * Specialization bits: 0b1 is all plain strings, 0b10 is all string subtypes, 0b100 is
         * none of either.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        /**
         * Shared by cases 0b1 and 0b10; whichever is specialized first stores it.
         */
        @Node.Child private StringBuiltins.ReplaceNode replaceNode;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;
        /**
         * Shared by cases 0b10 and 0b100.
         */
        @Node.Child private IsSubtypeNode isSubtypeNode;

        private PyUnicode_ReplaceNodeGen() {
        }

        /**
         * Fast path. A maxcount that is not a Long skips all cases and goes straight to
         * executeAndSpecialize, where it ends in an exception.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object string, Object substr, Object replstr, Object maxcount) {
            int state_0 = state_0_;
            if (state_0 != 0 && maxcount instanceof Long) {
                long maxcount__ = (long) maxcount;
                // Needs only the ReplaceNode and three isString checks; no class lookup happens.
                if ((state_0 & 0b1) != 0 /* is-state_0 replace(Object, Object, Object, long, ReplaceNode) */) {
                    StringBuiltins.ReplaceNode replaceNode_ = this.replaceNode;
                    if (replaceNode_ != null && PGuards.isString(string) && PGuards.isString(substr) && PGuards.isString(replstr)) {
                        return PythonCextUnicodeBuiltins.PyUnicode_Replace.replace(string, substr, replstr, maxcount__, replaceNode_);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 replace(Object, Object, Object, long, Node, ReplaceNode, GetClassNode, IsSubtypeNode) */) {
                    StringBuiltins.ReplaceNode replaceNode_1 = this.replaceNode;
                    if (replaceNode_1 != null) {
                        IsSubtypeNode isSubtypeNode_ = this.isSubtypeNode;
                        // All three arguments must fail isString before any subtype lookup is
                        // made. For example, a plain string with a subtype substring fails here
                        // and in the 0b1 check, so it matches no case.
                        if (isSubtypeNode_ != null && !PGuards.isString(string) && !PGuards.isString(substr) && !PGuards.isString(replstr)) {
                            Node inliningTarget__ = this;
                            // Every argument must be a string subtype. For example, if string and
                            // substr are subtypes but replstr is not, this check fails, and the
                            // 0b100 check below fails too.
                            if (PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__, string, INLINED_GET_CLASS_NODE, isSubtypeNode_) && PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__, substr, INLINED_GET_CLASS_NODE, isSubtypeNode_) && PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__, replstr, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                                return PythonCextUnicodeBuiltins.PyUnicode_Replace.replace(string, substr, replstr, maxcount__, inliningTarget__, replaceNode_1, INLINED_GET_CLASS_NODE, isSubtypeNode_);
                            }
                        }
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-state_0 replace(Object, Object, Object, long, Node, GetClassNode, IsSubtypeNode) */) {
                    IsSubtypeNode isSubtypeNode_1 = this.isSubtypeNode;
                    if (isSubtypeNode_1 != null && !PGuards.isString(string) && !PGuards.isString(substr) && !PGuards.isString(replstr)) {
                        Node inliningTarget__1 = this;
                        // Every argument must be neither a plain string nor a string subtype.
                        if (!(PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__1, string, INLINED_GET_CLASS_NODE, isSubtypeNode_1)) && !(PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__1, substr, INLINED_GET_CLASS_NODE, isSubtypeNode_1)) && !(PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__1, replstr, INLINED_GET_CLASS_NODE, isSubtypeNode_1))) {
                            return PythonCextUnicodeBuiltins.PyUnicode_Replace.replace(string, substr, replstr, maxcount__, inliningTarget__1, INLINED_GET_CLASS_NODE, isSubtypeNode_1);
                        }
                    }
                }
            }
            // Invalidates compiled code before state_0_ and the children can change in
            // executeAndSpecialize.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(string, substr, replstr, maxcount);
        }

        /**
         * Tries the cases in the same order as execute: all strings, all subtypes, then none. It
         * caches shared children only when storing them into still-null fields, sets the matching
         * bit, and calls the helper.
         */
        private Object executeAndSpecialize(Object string, Object substr, Object replstr, Object maxcount) {
            int state_0 = state_0_;
            // Casts maxcount to a primitive long for every helper; any other type falls through to
            // the exception at the end.
            if (maxcount instanceof Long) {
                long maxcount__ = (long) maxcount;
                // Mixed inputs, where some but not all arguments pass isString, fail this check
                // and also both later checks, because those require all three to fail isString.
                if (PGuards.isString(string) && PGuards.isString(substr) && PGuards.isString(replstr)) {
                    StringBuiltins.ReplaceNode replaceNode__shared = this.replaceNode;
                    StringBuiltins.ReplaceNode replaceNode_;
                    if (replaceNode__shared != null) {
                        replaceNode_ = replaceNode__shared;
                    } else {
                        replaceNode_ = (StringBuiltins.ReplaceNode) this.insert((StringBuiltinsFactory.ReplaceNodeFactory.create()));
                        if (replaceNode_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Stored only if still null, so a ReplaceNode already published for case 0b10
                    // is reused and not replaced.
                    if (this.replaceNode == null) {
                        VarHandle.storeStoreFence();
                        this.replaceNode = replaceNode_;
                    }
                    // ORed in, so bits for the other cases stay active and execute keeps trying
                    // them first in bit order.
                    state_0 = state_0 | 0b1 /* add-state_0 replace(Object, Object, Object, long, ReplaceNode) */;
                    state_0_ = state_0;
                    return PythonCextUnicodeBuiltins.PyUnicode_Replace.replace(string, substr, replstr, maxcount__, replaceNode_);
                }
                Node inliningTarget__ = null;
                // Guard shared by cases 0b10 and 0b100; each case checks it again in its own block
                // before its subtype test.
                if (!PGuards.isString(string) && !PGuards.isString(substr) && !PGuards.isString(replstr)) {
                    inliningTarget__ = this;
                    IsSubtypeNode isSubtypeNode__shared = this.isSubtypeNode;
                    IsSubtypeNode isSubtypeNode_;
                    if (isSubtypeNode__shared != null) {
                        isSubtypeNode_ = isSubtypeNode__shared;
                    } else {
                        isSubtypeNode_ = (IsSubtypeNode) this.insert((IsSubtypeNode.create()));
                        if (isSubtypeNode_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // If the three subtype results disagree, for example only string is a subtype,
                    // control moves on to the 0b100 check, which also fails and ends in the
                    // exception.
                    if (PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__, string, INLINED_GET_CLASS_NODE, isSubtypeNode_) && PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__, substr, INLINED_GET_CLASS_NODE, isSubtypeNode_) && PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__, replstr, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                        StringBuiltins.ReplaceNode replaceNode_1_shared = this.replaceNode;
                        StringBuiltins.ReplaceNode replaceNode_1;
                        if (replaceNode_1_shared != null) {
                            replaceNode_1 = replaceNode_1_shared;
                        } else {
                            replaceNode_1 = (StringBuiltins.ReplaceNode) this.insert((StringBuiltinsFactory.ReplaceNodeFactory.create()));
                            if (replaceNode_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.replaceNode == null) {
                            VarHandle.storeStoreFence();
                            this.replaceNode = replaceNode_1;
                        }
                        // Both children are published before the bit is set, so a fast-path read
                        // that sees bit 0b10 finds non-null fields.
                        if (this.isSubtypeNode == null) {
                            VarHandle.storeStoreFence();
                            this.isSubtypeNode = isSubtypeNode_;
                        }
                        state_0 = state_0 | 0b10 /* add-state_0 replace(Object, Object, Object, long, Node, ReplaceNode, GetClassNode, IsSubtypeNode) */;
                        state_0_ = state_0;
                        return PythonCextUnicodeBuiltins.PyUnicode_Replace.replace(string, substr, replstr, maxcount__, inliningTarget__, replaceNode_1, INLINED_GET_CLASS_NODE, isSubtypeNode_);
                    }
                }
                Node inliningTarget__1 = null;
                // A fresh IsSubtypeNode is created here only when the field is still null, for
                // example when the 0b10 block above was skipped or its subtype check failed before
                // anything was stored.
                if (!PGuards.isString(string) && !PGuards.isString(substr) && !PGuards.isString(replstr)) {
                    inliningTarget__1 = this;
                    IsSubtypeNode isSubtypeNode_1_shared = this.isSubtypeNode;
                    IsSubtypeNode isSubtypeNode_1;
                    if (isSubtypeNode_1_shared != null) {
                        isSubtypeNode_1 = isSubtypeNode_1_shared;
                    } else {
                        isSubtypeNode_1 = (IsSubtypeNode) this.insert((IsSubtypeNode.create()));
                        if (isSubtypeNode_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // All three arguments must fail isStringSubtype; one subtype among them is
                    // enough to reject this case.
                    if (!(PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__1, string, INLINED_GET_CLASS_NODE, isSubtypeNode_1)) && !(PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__1, substr, INLINED_GET_CLASS_NODE, isSubtypeNode_1)) && !(PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__1, replstr, INLINED_GET_CLASS_NODE, isSubtypeNode_1))) {
                        if (this.isSubtypeNode == null) {
                            VarHandle.storeStoreFence();
                            this.isSubtypeNode = isSubtypeNode_1;
                        }
                        // After this, later calls whose three arguments are neither strings nor
                        // subtypes return from the fast path without re-specializing.
                        state_0 = state_0 | 0b100 /* add-state_0 replace(Object, Object, Object, long, Node, GetClassNode, IsSubtypeNode) */;
                        state_0_ = state_0;
                        return PythonCextUnicodeBuiltins.PyUnicode_Replace.replace(string, substr, replstr, maxcount__, inliningTarget__1, INLINED_GET_CLASS_NODE, isSubtypeNode_1);
                    }
                }
            }
            // Reached for a non-Long maxcount, or for mixes of plain strings, subtypes and other
            // values that no case accepts.
            throw new UnsupportedSpecializationException(this, null, new Object[]{string, substr, replstr, maxcount});
        }

        /**
         * Only way to get an instance, since the constructor is private.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_Replace create() {
            return new PyUnicode_ReplaceNodeGen();
        }

    }

}
