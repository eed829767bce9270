/*
 * Supplies the concrete node classes, each built by a static create() factory, behind a group of
 * builtins. Each class extends the matching nested class of PythonCextDateTimeBuiltins and hands
 * its arguments to an inherited values or get method. The constructor-style nodes check that
 * chosen arguments are boxed Integer and unbox them. On the first call they insert a CallNode
 * child, then reuse it while a state bit stays set. The single-argument readers keep no flag of
 * their own and instead pass inlined helpers whose state is packed into bit ranges of one int.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNode;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNodeGen;
import com.oracle.graal.python.nodes.argument.positional.ExecutePositionalStarargsNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString.CodePointAtIndexUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Outer holder whose members are the node classes below. Every nested constructor is private, so
 * each class is reached only through its static create() method.
 */
@GeneratedBy(PythonCextDateTimeBuiltins.class)
public final class PythonCextDateTimeBuiltinsFactory {

    /**
     * Node for a four-argument builtin. The first three arguments must arrive as boxed Integer
     * values and the fourth is passed through untouched. It keeps one cached CallNode and one
     * state flag, and execute takes its fast path only after executeAndSpecialize has set both.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_Date_FromDate.class)
    static final class GraalPyPrivate_DateTimeCAPI_Date_FromDateNodeGen extends PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_Date_FromDate {

        /**
         * Bit 0b1 records that the integer specialization is active. It is the only bit used here,
         * so any nonzero value means active. Because the field is compilation-final, compiled code
         * may fold it as a constant, which is why every change to it follows an invalidation of
         * compiled code.
         */
        @CompilationFinal private int state_0_;
        /**
         * Cached call node, adopted as a child through insert. It is null until the first
         * successful specialization and is handed to values on every call after that.
         */
        @Child private CallNode call_;

        /**
         * Private, so instances come only from create().
         */
        private GraalPyPrivate_DateTimeCAPI_Date_FromDateNodeGen() {
        }

        /**
         * The fast path applies when the flag is set and the first three arguments are boxed
         * Integer: it unboxes them and calls values with the cached call node. Any other
         * combination deoptimizes and goes to executeAndSpecialize. Example: after the first call,
         * arguments (Integer 10, Integer 3, Integer 7, obj) go straight to values(10, 3, 7, obj,
         * call_).
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0, Object a1, Object a2, Object a3) {
            // Reads the flag once into a local, so the whole check below works on a single
            // snapshot of it.
            int state_0 = state_0_;
            // Java instanceof is false for null. A null in any of the first three positions
            // therefore always misses this path, and in the slow path it ends in
            // UnsupportedSpecializationException.
            if (state_0 != 0 && a0 instanceof Integer) {
                int a0_ = (int) a0;
                if (a1 instanceof Integer) {
                    int a1_ = (int) a1;
                    if (a2 instanceof Integer) {
                        int a2_ = (int) a2;
                        CallNode call__ = this.call_;
                        // Null test on the cached node. It accompanies the flag test, so a set
                        // flag alone is never enough to reach values.
                        if (call__ != null) {
                            return values(a0_, a1_, a2_, a3, call__);
                        }
                    }
                }
            }
            // Leaves compiled code and invalidates it before state_0_ or call_ can change, since
            // compiled code may have folded their old values as constants.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(a0, a1, a2, a3);
        }

        /**
         * Slow path. It repeats the type checks; on a match it inserts a fresh CallNode, publishes
         * it, sets the flag and calls values. On a mismatch nothing is changed and an exception is
         * thrown. It is reached on the first call and on any call whose arguments fail the
         * fast-path checks.
         */
        private Object executeAndSpecialize(Object a0, Object a1, Object a2, Object a3) {
            int state_0 = state_0_;
            if (a0 instanceof Integer) {
                int a0_ = (int) a0;
                if (a1 instanceof Integer) {
                    int a1_ = (int) a1;
                    if (a2 instanceof Integer) {
                        int a2_ = (int) a2;
                        {
                            // insert adopts the new CallNode as a child of this node before the
                            // node is stored in the field.
                            CallNode call__ = super.insert(CallNode.create());
                            // The cache initializer is declared never to return null. This check
                            // turns a violation into an immediate NullPointerException carrying
                            // the explanatory message, rather than a failure later on.
                            Objects.requireNonNull(call__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // The store-store fence orders the writes that build the call node
                            // before the write that publishes it in call_. A thread that reads
                            // call_ therefore never sees a partly built node.
                            VarHandle.storeStoreFence();
                            this.call_ = call__;
                            // Sets bit 0b1 only after call_ is stored, so from 0 the state becomes
                            // 1. The fast path needs both this bit and a non-null call_.
                            state_0_ = state_0 = state_0 | 0b1;
                            return values(a0_, a1_, a2_, a3, call__);
                        }
                    }
                }
            }
            // Reports this node and all four raw arguments. Example: a Long 10 as the first
            // argument fails instanceof Integer and ends here, and no state is recorded.
            throw new UnsupportedSpecializationException(this, null, a0, a1, a2, a3);
        }

        /**
         * Always returns a new, unspecialized node with flag 0 and no call node; the annotation
         * declares that it never returns null.
         */
        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_Date_FromDate create() {
            return new GraalPyPrivate_DateTimeCAPI_Date_FromDateNodeGen();
        }
    }

    /**
     * Same scheme as the four-argument node, stretched to nine arguments. The first seven must be
     * boxed Integer and are unboxed; the last two are passed through as objects, together with the
     * cached call node.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_DateTime_FromDateAndTime.class)
    static final class GraalPyPrivate_DateTimeCAPI_DateTime_FromDateAndTimeNodeGen extends PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_DateTime_FromDateAndTime {

        /**
         * Uses the single flag bit 0b1, which is set only once call_ holds an inserted CallNode.
         */
        @CompilationFinal private int state_0_;
        @Child private CallNode call_;

        private GraalPyPrivate_DateTimeCAPI_DateTime_FromDateAndTimeNodeGen() {
        }

        /**
         * The fast path needs the flag and seven Integer tests in a fixed order. A failure at any
         * depth, such as a Long in the sixth position, deoptimizes and retries in
         * executeAndSpecialize, which then throws for that input.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8) {
            int state_0 = state_0_;
            if (state_0 != 0 && a0 instanceof Integer) {
                int a0_ = (int) a0;
                if (a1 instanceof Integer) {
                    int a1_ = (int) a1;
                    if (a2 instanceof Integer) {
                        int a2_ = (int) a2;
                        if (a3 instanceof Integer) {
                            int a3_ = (int) a3;
                            if (a4 instanceof Integer) {
                                int a4_ = (int) a4;
                                if (a5 instanceof Integer) {
                                    int a5_ = (int) a5;
                                    if (a6 instanceof Integer) {
                                        int a6_ = (int) a6;
                                        CallNode call__ = this.call_;
                                        if (call__ != null) {
                                            // The eighth and ninth arguments reach values exactly
                                            // as received, with no type test, so they may be any
                                            // object, null included.
                                            return values(a0_, a1_, a2_, a3_, a4_, a5_, a6_, a7, a8, call__);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Deoptimizes before the slow path can write the compilation-final flag and the child
            // field.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(a0, a1, a2, a3, a4, a5, a6, a7, a8);
        }

        /**
         * When all seven types match, it inserts and publishes a CallNode, sets the flag and then
         * calls values. Otherwise it throws with all nine arguments.
         */
        private Object executeAndSpecialize(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8) {
            int state_0 = state_0_;
            if (a0 instanceof Integer) {
                int a0_ = (int) a0;
                if (a1 instanceof Integer) {
                    int a1_ = (int) a1;
                    if (a2 instanceof Integer) {
                        int a2_ = (int) a2;
                        if (a3 instanceof Integer) {
                            int a3_ = (int) a3;
                            if (a4 instanceof Integer) {
                                int a4_ = (int) a4;
                                if (a5 instanceof Integer) {
                                    int a5_ = (int) a5;
                                    if (a6 instanceof Integer) {
                                        int a6_ = (int) a6;
                                        {
                                            // New child node adopted through insert. The null
                                            // check and fence that follow keep the same order as
                                            // in the other constructor nodes here.
                                            CallNode call__ = super.insert(CallNode.create());
                                            Objects.requireNonNull(call__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            VarHandle.storeStoreFence();
                                            this.call_ = call__;
                                            // The flag is written after the child field is stored,
                                            // so once the fast path sees bit 0b1 the call node is
                                            // already visible.
                                            state_0_ = state_0 = state_0 | 0b1;
                                            return values(a0_, a1_, a2_, a3_, a4_, a5_, a6_, a7, a8, call__);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Thrown when any of the first seven arguments is not a boxed Integer. An earlier
            // successful specialization stays in place, because state is not touched on this
            // branch.
            throw new UnsupportedSpecializationException(this, null, a0, a1, a2, a3, a4, a5, a6, a7, a8);
        }

        /**
         * Returns a fresh node with no specialization active yet.
         */
        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_DateTime_FromDateAndTime create() {
            return new GraalPyPrivate_DateTimeCAPI_DateTime_FromDateAndTimeNodeGen();
        }
    }

    /**
     * Six-argument variant. Positions one to four must be boxed Integer and are unboxed; positions
     * five and six are forwarded unchanged, along with the call node created on first use.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_Time_FromTime.class)
    static final class GraalPyPrivate_DateTimeCAPI_Time_FromTimeNodeGen extends PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_Time_FromTime {

        /**
         * Zero until the first successful call and 1 from then on; no other bit is assigned.
         */
        @CompilationFinal private int state_0_;
        @Child private CallNode call_;

        private GraalPyPrivate_DateTimeCAPI_Time_FromTimeNodeGen() {
        }

        /**
         * Checks the flag and four Integer arguments, then reads call_. A null call node or any
         * type mismatch sends the call through deoptimization into executeAndSpecialize.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
            int state_0 = state_0_;
            if (state_0 != 0 && a0 instanceof Integer) {
                int a0_ = (int) a0;
                if (a1 instanceof Integer) {
                    int a1_ = (int) a1;
                    if (a2 instanceof Integer) {
                        int a2_ = (int) a2;
                        if (a3 instanceof Integer) {
                            int a3_ = (int) a3;
                            CallNode call__ = this.call_;
                            if (call__ != null) {
                                // Example: (Integer 1, Integer 2, Integer 3, Integer 4, x, y)
                                // becomes values(1, 2, 3, 4, x, y, call_), with x and y untouched.
                                return values(a0_, a1_, a2_, a3_, a4, a5, call__);
                            }
                        }
                    }
                }
            }
            // Invalidation comes before the specialization step, because state_0_ is
            // compilation-final.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(a0, a1, a2, a3, a4, a5);
        }

        /**
         * Repeats the four Integer checks. The specialization is recorded only when all of them
         * pass.
         */
        private Object executeAndSpecialize(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
            int state_0 = state_0_;
            if (a0 instanceof Integer) {
                int a0_ = (int) a0;
                if (a1 instanceof Integer) {
                    int a1_ = (int) a1;
                    if (a2 instanceof Integer) {
                        int a2_ = (int) a2;
                        if (a3 instanceof Integer) {
                            int a3_ = (int) a3;
                            {
                                // A call node is created and adopted each time this branch is
                                // entered. That happens only when the flag is still clear or call_
                                // was read as null, because matching arguments otherwise stay on
                                // the fast path.
                                CallNode call__ = super.insert(CallNode.create());
                                Objects.requireNonNull(call__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.call_ = call__;
                                state_0_ = state_0 = state_0 | 0b1;
                                return values(a0_, a1_, a2_, a3_, a4, a5, call__);
                            }
                        }
                    }
                }
            }
            // A type mismatch in any of the four tested positions ends here, reporting all six raw
            // arguments.
            throw new UnsupportedSpecializationException(this, null, a0, a1, a2, a3, a4, a5);
        }

        /**
         * Factory for a fresh node whose flag starts at 0.
         */
        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_Time_FromTime create() {
            return new GraalPyPrivate_DateTimeCAPI_Time_FromTimeNodeGen();
        }
    }

    /**
     * Five-argument variant. It takes four leading boxed Integer arguments and one pass-through
     * object, with the same call node installed on first use and the same single flag bit.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_Delta_FromDelta.class)
    static final class GraalPyPrivate_DateTimeCAPI_Delta_FromDeltaNodeGen extends PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_Delta_FromDelta {

        /**
         * Flag bit 0b1 is the only state; it becomes nonzero exactly when the integer path has
         * been specialized.
         */
        @CompilationFinal private int state_0_;
        @Child private CallNode call_;

        private GraalPyPrivate_DateTimeCAPI_Delta_FromDeltaNodeGen() {
        }

        /**
         * Takes the fast path when the flag is set, the first four arguments are Integer and call_
         * is non-null. Anything else leaves compiled code and specializes.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0, Object a1, Object a2, Object a3, Object a4) {
            int state_0 = state_0_;
            if (state_0 != 0 && a0 instanceof Integer) {
                int a0_ = (int) a0;
                if (a1 instanceof Integer) {
                    int a1_ = (int) a1;
                    if (a2 instanceof Integer) {
                        int a2_ = (int) a2;
                        if (a3 instanceof Integer) {
                            int a3_ = (int) a3;
                            CallNode call__ = this.call_;
                            if (call__ != null) {
                                // The fifth argument is forwarded as the raw object and comes
                                // right before the cached call node.
                                return values(a0_, a1_, a2_, a3_, a4, call__);
                            }
                        }
                    }
                }
            }
            // Deoptimizes so the flag and child can be rewritten without stale compiled constants.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(a0, a1, a2, a3, a4);
        }

        /**
         * Same type tests as execute. Only a full match installs the call node and sets the flag.
         */
        private Object executeAndSpecialize(Object a0, Object a1, Object a2, Object a3, Object a4) {
            int state_0 = state_0_;
            if (a0 instanceof Integer) {
                int a0_ = (int) a0;
                if (a1 instanceof Integer) {
                    int a1_ = (int) a1;
                    if (a2 instanceof Integer) {
                        int a2_ = (int) a2;
                        if (a3 instanceof Integer) {
                            int a3_ = (int) a3;
                            {
                                // Adopts a new CallNode; its initialization is fenced before the
                                // store into call_.
                                CallNode call__ = super.insert(CallNode.create());
                                Objects.requireNonNull(call__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.call_ = call__;
                                state_0_ = state_0 = state_0 | 0b1;
                                return values(a0_, a1_, a2_, a3_, a4, call__);
                            }
                        }
                    }
                }
            }
            // Example: a null as the second argument fails instanceof and is reported here with
            // all five arguments.
            throw new UnsupportedSpecializationException(this, null, a0, a1, a2, a3, a4);
        }

        /**
         * Creates a node with no call node yet; the first execute call installs one.
         */
        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_Delta_FromDelta create() {
            return new GraalPyPrivate_DateTimeCAPI_Delta_FromDeltaNodeGen();
        }
    }

    /**
     * Two-argument node with no type restriction: both arguments pass through as objects. Its slow
     * path therefore never throws UnsupportedSpecializationException; it only installs the call
     * node on first use.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_TimeZone_FromTimeZone.class)
    static final class GraalPyPrivate_DateTimeCAPI_TimeZone_FromTimeZoneNodeGen extends PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_TimeZone_FromTimeZone {

        /**
         * Only bit 0b1 is used. It becomes 1 on the first call, and nothing in this class clears
         * it.
         */
        @CompilationFinal private int state_0_;
        @Child private CallNode call_;

        private GraalPyPrivate_DateTimeCAPI_TimeZone_FromTimeZoneNodeGen() {
        }

        /**
         * No argument is examined, so after the first call every invocation takes the fast path.
         * The slow path runs only while the flag is 0 or call_ reads null.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0, Object a1) {
            int state_0 = state_0_;
            // Any nonzero value counts as active, because this class defines no other bits.
            if (state_0 != 0) {
                CallNode call__ = this.call_;
                if (call__ != null) {
                    return values(a0, a1, call__);
                }
            }
            // Invalidates compiled code before the first-use setup below writes the
            // compilation-final flag.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(a0, a1);
        }

        /**
         * Has no failure branch: it always inserts a call node, sets the flag and returns whatever
         * values returns.
         */
        private Object executeAndSpecialize(Object a0, Object a1) {
            int state_0 = state_0_;
            {
                // New child adopted through insert, then null-checked and fenced before it is
                // published in call_.
                CallNode call__ = super.insert(CallNode.create());
                Objects.requireNonNull(call__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.call_ = call__;
                // The flag is set after the call node store, from 0 to 1.
                state_0_ = state_0 = state_0 | 0b1;
                return values(a0, a1, call__);
            }
        }

        /**
         * Returns a fresh node; its first execute call installs the call node.
         */
        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_TimeZone_FromTimeZone create() {
            return new GraalPyPrivate_DateTimeCAPI_TimeZone_FromTimeZoneNodeGen();
        }
    }

    /**
     * Three-argument node. Besides the arguments, its values call receives this node as inlining
     * target, a cached positional star-args node, two static inlined helpers and a cached call
     * node. The helpers keep their state inside this node's own fields. No argument is
     * type-checked, so this node never throws UnsupportedSpecializationException.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_DateTime_FromTimestamp.class)
    static final class GraalPyPrivate_DateTimeCAPI_DateTime_FromTimestampNodeGen extends PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_DateTime_FromTimestamp {

        /**
         * Handle onto state_0_, found by its name string, so the name must match the field
         * declared below. The inlined helpers each receive a sub-range of this int.
         */
        private static final StateField STATE_0_GraalPyPrivate_DateTimeCAPI_DateTime_FromTimestamp_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Inlined keyword-expansion helper. It owns 2 state bits starting at bit 1, that is bits 1
         * and 2, and one child slot, kwArgsNode__field1_. It is a static instance and reads and
         * writes its state through whatever node is passed as the inlining target.
         */
        private static final ExpandKeywordStarargsNode INLINED_KW_ARGS_NODE_ = ExpandKeywordStarargsNodeGen.inline(InlineTarget.create(ExpandKeywordStarargsNode.class,
                        STATE_0_GraalPyPrivate_DateTimeCAPI_DateTime_FromTimestamp_UPDATER.subUpdater(1, 2),
                        ReferenceField.create(MethodHandles.lookup(), "kwArgsNode__field1_", Node.class)
                        ));
        /**
         * Inlined attribute-lookup helper. It owns 17 state bits starting at bit 3, that is bits 3
         * through 19, plus ten child slots addressed by name and declared type. The names and
         * types listed here must match the field declarations below. Bit 0 stays reserved for this
         * node's own flag.
         */
        private static final PyObjectLookupAttr INLINED_LOOKUP_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineTarget.create(PyObjectLookupAttr.class,
                        STATE_0_GraalPyPrivate_DateTimeCAPI_DateTime_FromTimestamp_UPDATER.subUpdater(3, 17),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field1_", ReadAttributeFromObjectNode.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field2_", CodePointLengthNode.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field3_", CodePointAtIndexUTF32Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field4_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field5_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field6_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field7_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field8_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field9_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field10_", GetRegisteredClassNode.class)
                        ));

        /**
         * Shared int. Bit 0 is this node's specialization flag, bits 1-2 belong to the keyword
         * helper and bits 3-19 to the lookup helper. It is written both directly and through the
         * StateField handle.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Cached positional star-args node, inserted as an ordinary child in the slow path before
         * the call node.
         */
        @Child private ExecutePositionalStarargsNode starArgsNode_;
        /**
         * Storage slot for the keyword helper's child node. Nothing in this class assigns it by
         * name; it is reached only through the ReferenceField handle.
         */
        @Child @UnsafeAccessedField private Node kwArgsNode__field1_;
        /**
         * First of the ten lookup-helper slots, fields 1 through 10. They are filled through the
         * handles when the helper specializes.
         */
        @Child @UnsafeAccessedField private ReadAttributeFromObjectNode lookupNode__field1_;
        @Child @UnsafeAccessedField private CodePointLengthNode lookupNode__field2_;
        @Child @UnsafeAccessedField private CodePointAtIndexUTF32Node lookupNode__field3_;
        @Child @UnsafeAccessedField private Node lookupNode__field4_;
        @Child @UnsafeAccessedField private Node lookupNode__field5_;
        @Child @UnsafeAccessedField private Node lookupNode__field6_;
        @Child @UnsafeAccessedField private Node lookupNode__field7_;
        @Child @UnsafeAccessedField private Node lookupNode__field8_;
        @Child @UnsafeAccessedField private Node lookupNode__field9_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode lookupNode__field10_;
        /**
         * Cached call node, inserted after the star-args node and passed last to values.
         */
        @Child private CallNode call_;

        /**
         * Private; instances come only from create().
         */
        private GraalPyPrivate_DateTimeCAPI_DateTime_FromTimestampNodeGen() {
        }

        /**
         * The fast path needs bit 0 and both cached children to be non-null. The two inlined
         * helpers need no check here, since they are static and their state lives in this node.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0, Object a1, Object a2) {
            int state_0 = state_0_;
            // Masks with 0b1 rather than testing for nonzero, because the helpers' bits share this
            // word. A state of 0b1000 (8) is inactive, while 0b1001 (9) is active.
            if ((state_0 & 0b1) != 0 /* is-active values(Object, Object, Object, Node, ExecutePositionalStarargsNode, ExpandKeywordStarargsNode, PyObjectLookupAttr, CallNode) */) {
                ExecutePositionalStarargsNode starArgsNode__ = this.starArgsNode_;
                if (starArgsNode__ != null) {
                    CallNode call__ = this.call_;
                    if (call__ != null) {
                        // Passes this node so the static inlined helpers read and write their
                        // child slots and state bits in this instance.
                        Node inliningTarget = this;
                        return values(a0, a1, a2, inliningTarget, starArgsNode__, INLINED_KW_ARGS_NODE_, INLINED_LOOKUP_NODE_, call__);
                    }
                }
            }
            // Leaves compiled code before the slow path writes the compilation-final state and the
            // child fields.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(a0, a1, a2);
        }

        /**
         * Slow path. It inserts and publishes the star-args node, then the call node, sets bit 0
         * and calls values. It runs on the first call, or whenever the flag or either child was
         * read as unset.
         */
        private Object executeAndSpecialize(Object a0, Object a1, Object a2) {
            int state_0 = state_0_;
            // Starts as null and is immediately set to this, so the inlining target passed on is
            // always this node.
            Node inliningTarget = null;
            inliningTarget = this;
            // First child created. Its fence and store happen before the call node is built, so a
            // reader that sees the flag set also finds starArgsNode_ filled in.
            ExecutePositionalStarargsNode starArgsNode__ = super.insert(ExecutePositionalStarargsNode.create());
            Objects.requireNonNull(starArgsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Publishes the star-args node only after the writes that initialize it.
            VarHandle.storeStoreFence();
            this.starArgsNode_ = starArgsNode__;
            {
                // Second child, created only after starArgsNode_ has been stored.
                CallNode call__ = super.insert(CallNode.create());
                Objects.requireNonNull(call__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.call_ = call__;
                // The OR keeps the helpers' bits as they were. For example, a state of 8 becomes
                // 9, leaving bits 1-19 unchanged.
                state_0_ = state_0 = state_0 | 0b1 /* add-active values(Object, Object, Object, Node, ExecutePositionalStarargsNode, ExpandKeywordStarargsNode, PyObjectLookupAttr, CallNode) */;
                // Uses the same argument list as the fast path, so the first call and later calls
                // reach values in the same way.
                return values(a0, a1, a2, inliningTarget, starArgsNode__, INLINED_KW_ARGS_NODE_, INLINED_LOOKUP_NODE_, call__);
            }
        }

        /**
         * Returns a new node whose state int is 0, meaning no flag and no helper specializations
         * yet.
         */
        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_DateTime_FromTimestamp create() {
            return new GraalPyPrivate_DateTimeCAPI_DateTime_FromTimestampNodeGen();
        }
    }

    /**
     * Two-argument counterpart of the node above, without the keyword helper. Only the lookup
     * helper is inlined, so its state range starts right after the flag bit.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_Date_FromTimestamp.class)
    static final class GraalPyPrivate_DateTimeCAPI_Date_FromTimestampNodeGen extends PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_Date_FromTimestamp {

        /**
         * Handle onto state_0_ by name; it is split between this node's flag and the lookup
         * helper.
         */
        private static final StateField STATE_0_GraalPyPrivate_DateTimeCAPI_Date_FromTimestamp_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The lookup helper takes 17 bits starting at bit 1, that is bits 1 to 17, and the same
         * ten named child slots. Its range starts two bits lower than in the three-argument node,
         * because no keyword helper comes before it.
         */
        private static final PyObjectLookupAttr INLINED_LOOKUP_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineTarget.create(PyObjectLookupAttr.class,
                        STATE_0_GraalPyPrivate_DateTimeCAPI_Date_FromTimestamp_UPDATER.subUpdater(1, 17),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field1_", ReadAttributeFromObjectNode.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field2_", CodePointLengthNode.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field3_", CodePointAtIndexUTF32Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field4_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field5_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field6_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field7_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field8_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field9_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "lookupNode__field10_", GetRegisteredClassNode.class)
                        ));

        /**
         * Bit 0 is the flag and bits 1-17 belong to the lookup helper. Bits 18 and above are
         * assigned to neither.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Cached positional star-args node, inserted before the call node in the slow path.
         */
        @Child private ExecutePositionalStarargsNode starArgsNode_;
        /**
         * Helper-owned slots, filled only through the ReferenceField handles and never assigned
         * directly here.
         */
        @Child @UnsafeAccessedField private ReadAttributeFromObjectNode lookupNode__field1_;
        @Child @UnsafeAccessedField private CodePointLengthNode lookupNode__field2_;
        @Child @UnsafeAccessedField private CodePointAtIndexUTF32Node lookupNode__field3_;
        @Child @UnsafeAccessedField private Node lookupNode__field4_;
        @Child @UnsafeAccessedField private Node lookupNode__field5_;
        @Child @UnsafeAccessedField private Node lookupNode__field6_;
        @Child @UnsafeAccessedField private Node lookupNode__field7_;
        @Child @UnsafeAccessedField private Node lookupNode__field8_;
        @Child @UnsafeAccessedField private Node lookupNode__field9_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode lookupNode__field10_;
        /**
         * Cached call node, stored after the star-args node.
         */
        @Child private CallNode call_;

        private GraalPyPrivate_DateTimeCAPI_Date_FromTimestampNodeGen() {
        }

        /**
         * The fast path requires the flag bit and both cached children. The lookup helper's state
         * is not checked, because the helper manages it itself.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0, Object a1) {
            int state_0 = state_0_;
            // The mask keeps the flag test independent of the helper's bits: a state of 0b110 (6)
            // counts as inactive.
            if ((state_0 & 0b1) != 0 /* is-active values(Object, Object, Node, ExecutePositionalStarargsNode, PyObjectLookupAttr, CallNode) */) {
                ExecutePositionalStarargsNode starArgsNode__ = this.starArgsNode_;
                if (starArgsNode__ != null) {
                    CallNode call__ = this.call_;
                    if (call__ != null) {
                        // This node is the inlining target, so the static lookup helper works on
                        // this instance's fields.
                        Node inliningTarget = this;
                        return values(a0, a1, inliningTarget, starArgsNode__, INLINED_LOOKUP_NODE_, call__);
                    }
                }
            }
            // Deoptimizes before any field or flag write.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(a0, a1);
        }

        /**
         * Inserts the star-args node and then the call node, fencing each before it is published.
         * It then sets bit 0 without clearing the helper's bits.
         */
        private Object executeAndSpecialize(Object a0, Object a1) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            // Child created first. Its publication comes before the call node's, in the same order
            // as in the three-argument node.
            ExecutePositionalStarargsNode starArgsNode__ = super.insert(ExecutePositionalStarargsNode.create());
            Objects.requireNonNull(starArgsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.starArgsNode_ = starArgsNode__;
            {
                // Second child, adopted and fenced in the same way.
                CallNode call__ = super.insert(CallNode.create());
                Objects.requireNonNull(call__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.call_ = call__;
                // Example: a state of 6 left by the helper becomes 7, so the flag is now set and
                // the helper's bits are kept.
                state_0_ = state_0 = state_0 | 0b1 /* add-active values(Object, Object, Node, ExecutePositionalStarargsNode, PyObjectLookupAttr, CallNode) */;
                return values(a0, a1, inliningTarget, starArgsNode__, INLINED_LOOKUP_NODE_, call__);
            }
        }

        /**
         * Factory for a node with an all-clear state word.
         */
        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_Date_FromTimestamp create() {
            return new GraalPyPrivate_DateTimeCAPI_Date_FromTimestampNodeGen();
        }
    }

    /**
     * Ten-argument variant with a gap in its typed positions. Arguments 1-7 and argument 9 must be
     * boxed Integer; arguments 8 and 10 are forwarded as objects. Unboxed and raw values therefore
     * alternate near the end of the values call.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_DateTime_FromDateAndTimeAndFold.class)
    static final class GraalPyPrivate_DateTimeCAPI_DateTime_FromDateAndTimeAndFoldNodeGen extends PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_DateTime_FromDateAndTimeAndFold {

        /**
         * Single flag bit 0b1, set once the call node is stored.
         */
        @CompilationFinal private int state_0_;
        @Child private CallNode call_;

        private GraalPyPrivate_DateTimeCAPI_DateTime_FromDateAndTimeAndFoldNodeGen() {
        }

        /**
         * The fast path adds an eighth type test, on the ninth argument, after the seven leading
         * ones. Any failure goes through deoptimization to the slow path.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8, Object a9) {
            int state_0 = state_0_;
            if (state_0 != 0 && a0 instanceof Integer) {
                int a0_ = (int) a0;
                if (a1 instanceof Integer) {
                    int a1_ = (int) a1;
                    if (a2 instanceof Integer) {
                        int a2_ = (int) a2;
                        if (a3 instanceof Integer) {
                            int a3_ = (int) a3;
                            if (a4 instanceof Integer) {
                                int a4_ = (int) a4;
                                if (a5 instanceof Integer) {
                                    int a5_ = (int) a5;
                                    if (a6 instanceof Integer) {
                                        int a6_ = (int) a6;
                                        // The eighth argument is skipped by the type tests, while
                                        // the ninth must be an Integer.
                                        if (a8 instanceof Integer) {
                                            int a8_ = (int) a8;
                                            CallNode call__ = this.call_;
                                            if (call__ != null) {
                                                // Example: (1, 2, 3, 4, 5, 6, 7, p, 0, q), with
                                                // every number boxed Integer, reaches values with p
                                                // and q unchanged and the other eight values
                                                // unboxed.
                                                return values(a0_, a1_, a2_, a3_, a4_, a5_, a6_, a7, a8_, a9, call__);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Invalidates before the slow path can change the compilation-final flag.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9);
        }

        /**
         * Applies the same eight type tests. A call node is installed and the flag set only when
         * all of them pass.
         */
        private Object executeAndSpecialize(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8, Object a9) {
            int state_0 = state_0_;
            if (a0 instanceof Integer) {
                int a0_ = (int) a0;
                if (a1 instanceof Integer) {
                    int a1_ = (int) a1;
                    if (a2 instanceof Integer) {
                        int a2_ = (int) a2;
                        if (a3 instanceof Integer) {
                            int a3_ = (int) a3;
                            if (a4 instanceof Integer) {
                                int a4_ = (int) a4;
                                if (a5 instanceof Integer) {
                                    int a5_ = (int) a5;
                                    if (a6 instanceof Integer) {
                                        int a6_ = (int) a6;
                                        // Ninth-position check, repeated so the slow path accepts
                                        // exactly what the fast path accepts.
                                        if (a8 instanceof Integer) {
                                            int a8_ = (int) a8;
                                            {
                                                // Adopts a new CallNode, null-checks it and fences
                                                // it before storing.
                                                CallNode call__ = super.insert(CallNode.create());
                                                Objects.requireNonNull(call__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                VarHandle.storeStoreFence();
                                                this.call_ = call__;
                                                // The flag write comes last, after call_ has been
                                                // published.
                                                state_0_ = state_0 = state_0 | 0b1;
                                                return values(a0_, a1_, a2_, a3_, a4_, a5_, a6_, a7, a8_, a9, call__);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Example: a Long in the ninth position, with every other tested position holding an
            // Integer, ends here with all ten arguments reported.
            throw new UnsupportedSpecializationException(this, null, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9);
        }

        /**
         * Creates an unspecialized node; its first execute call sets it up.
         */
        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_DateTime_FromDateAndTimeAndFold create() {
            return new GraalPyPrivate_DateTimeCAPI_DateTime_FromDateAndTimeAndFoldNodeGen();
        }
    }

    /**
     * Seven-argument variant. Positions 1-4 and position 6 must be boxed Integer; positions 5 and
     * 7 pass through as objects, with the same cached call node and flag.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_Time_FromTimeAndFold.class)
    static final class GraalPyPrivate_DateTimeCAPI_Time_FromTimeAndFoldNodeGen extends PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_Time_FromTimeAndFold {

        /**
         * Holds only bit 0b1, meaning the call node is installed and the typed path is active.
         */
        @CompilationFinal private int state_0_;
        @Child private CallNode call_;

        private GraalPyPrivate_DateTimeCAPI_Time_FromTimeAndFoldNodeGen() {
        }

        /**
         * The fast path needs the flag, five Integer tests and a non-null call_; otherwise
         * execution deoptimizes and specializes.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
            int state_0 = state_0_;
            if (state_0 != 0 && a0 instanceof Integer) {
                int a0_ = (int) a0;
                if (a1 instanceof Integer) {
                    int a1_ = (int) a1;
                    if (a2 instanceof Integer) {
                        int a2_ = (int) a2;
                        if (a3 instanceof Integer) {
                            int a3_ = (int) a3;
                            // The sixth argument is type-tested while the fifth is not, so the
                            // values call mixes unboxed ints and raw objects.
                            if (a5 instanceof Integer) {
                                int a5_ = (int) a5;
                                CallNode call__ = this.call_;
                                if (call__ != null) {
                                    // Example: (Integer 1, Integer 2, Integer 3, Integer 4, x,
                                    // Integer 0, y) becomes values(1, 2, 3, 4, x, 0, y, call_).
                                    return values(a0_, a1_, a2_, a3_, a4, a5_, a6, call__);
                                }
                            }
                        }
                    }
                }
            }
            // Leaves compiled code before the flag and call node can change.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(a0, a1, a2, a3, a4, a5, a6);
        }

        /**
         * Repeats the five type tests, and records the specialization only when all of them pass.
         */
        private Object executeAndSpecialize(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
            int state_0 = state_0_;
            if (a0 instanceof Integer) {
                int a0_ = (int) a0;
                if (a1 instanceof Integer) {
                    int a1_ = (int) a1;
                    if (a2 instanceof Integer) {
                        int a2_ = (int) a2;
                        if (a3 instanceof Integer) {
                            int a3_ = (int) a3;
                            if (a5 instanceof Integer) {
                                int a5_ = (int) a5;
                                {
                                    // New CallNode adopted through insert, then null-checked and
                                    // fenced.
                                    CallNode call__ = super.insert(CallNode.create());
                                    Objects.requireNonNull(call__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    VarHandle.storeStoreFence();
                                    this.call_ = call__;
                                    // Sets the flag after the store, so the fast path never finds
                                    // the flag set with call_ unset.
                                    state_0_ = state_0 = state_0 | 0b1;
                                    return values(a0_, a1_, a2_, a3_, a4, a5_, a6, call__);
                                }
                            }
                        }
                    }
                }
            }
            // Any tested position holding a non-Integer, null included, ends here with all seven
            // arguments reported.
            throw new UnsupportedSpecializationException(this, null, a0, a1, a2, a3, a4, a5, a6);
        }

        /**
         * Returns a fresh node whose flag is 0.
         */
        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyPrivate_DateTimeCAPI_Time_FromTimeAndFold create() {
            return new GraalPyPrivate_DateTimeCAPI_Time_FromTimeAndFoldNodeGen();
        }
    }

    /**
     * One-argument reader node with no flag and no cached children of its own. execute always
     * forwards the argument to the inherited get method, together with two static inlined helpers:
     * an attribute getter and a number-to-size converter. Their state and child slots live in this
     * node.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_GET_YEAR.class)
    static final class GraalPyDateTime_GET_YEARNodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_GET_YEAR {

        /**
         * Handle onto state_0_ by name. The two helpers receive disjoint sub-ranges of it.
         */
        private static final StateField STATE_0_GraalPyDateTime_GET_YEAR_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Attribute getter: 2 state bits starting at bit 0, that is bits 0 and 1, and two child
         * slots named getAttr__field1_ and getAttr__field2_.
         */
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_GET_YEAR_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        /**
         * Size converter: 5 bits starting at bit 2, that is bits 2 to 6, and one child slot. Its
         * range begins where the getter's ends, so neither helper overwrites the other's bits.
         */
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_GET_YEAR_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        /**
         * Holds only helper state, since no bit here belongs to this node. execute never reads
         * this field directly.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Slots written only through the ReferenceField handles above; no code in this class
         * assigns them.
         */
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        /**
         * The size converter's single child slot.
         */
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        /**
         * Private; instances come only from create().
         */
        private GraalPyDateTime_GET_YEARNodeGen() {
        }

        /**
         * There is no fast/slow split and no specialization step here. Any specialization happens
         * inside the helpers, through their state bits.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            // This node is the inlining target, which points the static helpers at this instance's
            // fields.
            Node inliningTarget = this;
            // The result of get is returned unchanged.
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        /**
         * Returns a new reader whose helper state is all clear.
         */
        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_GET_YEAR create() {
            return new GraalPyDateTime_GET_YEARNodeGen();
        }
    }

    /**
     * Reader with the same layout as the previous one: attribute getter in bits 0-1, size
     * converter in bits 2-6, and no flag of its own. Only the nested class it extends differs.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_GET_MONTH.class)
    static final class GraalPyDateTime_GET_MONTHNodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_GET_MONTH {

        private static final StateField STATE_0_GraalPyDateTime_GET_MONTH_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_GET_MONTH_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_GET_MONTH_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private GraalPyDateTime_GET_MONTHNodeGen() {
        }

        /**
         * Forwards its one argument and both helpers to get, passing itself as the inlining
         * target.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_GET_MONTH create() {
            return new GraalPyDateTime_GET_MONTHNodeGen();
        }
    }

    /**
     * Another reader built the same way: two inlined helpers in bits 0-1 and 2-6, and a plain
     * forwarding execute.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_GET_DAY.class)
    static final class GraalPyDateTime_GET_DAYNodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_GET_DAY {

        private static final StateField STATE_0_GraalPyDateTime_GET_DAY_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_GET_DAY_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_GET_DAY_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private GraalPyDateTime_GET_DAYNodeGen() {
        }

        /**
         * Calls get with the argument, this node and both static helpers, and returns the result
         * as is.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_GET_DAY create() {
            return new GraalPyDateTime_GET_DAYNodeGen();
        }
    }

    /**
     * Reader with the shared two-helper layout. Its helpers' child slots are the three fields
     * declared below.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_HOUR.class)
    static final class GraalPyDateTime_DATE_GET_HOURNodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_HOUR {

        private static final StateField STATE_0_GraalPyDateTime_DATE_GET_HOUR_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_DATE_GET_HOUR_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_DATE_GET_HOUR_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private GraalPyDateTime_DATE_GET_HOURNodeGen() {
        }

        /**
         * No state is checked here; the argument goes straight to get.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_HOUR create() {
            return new GraalPyDateTime_DATE_GET_HOURNodeGen();
        }
    }

    /**
     * Same shape as the readers above: two inlined helpers sharing one int, and no cached child of
     * its own.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_MINUTE.class)
    static final class GraalPyDateTime_DATE_GET_MINUTENodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_MINUTE {

        private static final StateField STATE_0_GraalPyDateTime_DATE_GET_MINUTE_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_DATE_GET_MINUTE_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_DATE_GET_MINUTE_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private GraalPyDateTime_DATE_GET_MINUTENodeGen() {
        }

        /**
         * Passes this node so the helpers' state lands in this instance's state_0_.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_MINUTE create() {
            return new GraalPyDateTime_DATE_GET_MINUTENodeGen();
        }
    }

    /**
     * Reader whose helpers occupy bits 0-1 and 2-6 of state_0_, exactly as in the other
     * size-converting readers.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_SECOND.class)
    static final class GraalPyDateTime_DATE_GET_SECONDNodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_SECOND {

        private static final StateField STATE_0_GraalPyDateTime_DATE_GET_SECOND_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_DATE_GET_SECOND_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_DATE_GET_SECOND_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private GraalPyDateTime_DATE_GET_SECONDNodeGen() {
        }

        /**
         * A direct delegation, with no type tests and no deoptimization point.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_SECOND create() {
            return new GraalPyDateTime_DATE_GET_SECONDNodeGen();
        }
    }

    /**
     * Reader with the same two inlined helpers and the same bit split.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_MICROSECOND.class)
    static final class GraalPyDateTime_DATE_GET_MICROSECONDNodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_MICROSECOND {

        private static final StateField STATE_0_GraalPyDateTime_DATE_GET_MICROSECOND_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_DATE_GET_MICROSECOND_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_DATE_GET_MICROSECOND_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private GraalPyDateTime_DATE_GET_MICROSECONDNodeGen() {
        }

        /**
         * Forwards the argument unchanged to get, along with the helpers.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_MICROSECOND create() {
            return new GraalPyDateTime_DATE_GET_MICROSECONDNodeGen();
        }
    }

    /**
     * Another size-converting reader: getter in bits 0-1, converter in bits 2-6.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_FOLD.class)
    static final class GraalPyDateTime_DATE_GET_FOLDNodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_FOLD {

        private static final StateField STATE_0_GraalPyDateTime_DATE_GET_FOLD_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_DATE_GET_FOLD_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_DATE_GET_FOLD_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private GraalPyDateTime_DATE_GET_FOLDNodeGen() {
        }

        /**
         * Delegates straight to get, with this node as the inlining target.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_FOLD create() {
            return new GraalPyDateTime_DATE_GET_FOLDNodeGen();
        }
    }

    /**
     * Reader that inlines only the attribute getter and no size converter. Its get receives the
     * argument, this node and one helper, and only bits 0-1 of state_0_ are assigned to a helper.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_TZINFO.class)
    static final class GraalPyDateTime_DATE_GET_TZINFONodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_TZINFO {

        private static final StateField STATE_0_GraalPyDateTime_DATE_GET_TZINFO_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Two bits from bit 0 and two child slots, the same shape as the getter in the other
         * readers.
         */
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_DATE_GET_TZINFO_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));

        /**
         * Holds just the getter's two state bits.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;

        private GraalPyDateTime_DATE_GET_TZINFONodeGen() {
        }

        /**
         * get is called with three arguments here, one fewer than in the readers that also convert
         * to a size.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_DATE_GET_TZINFO create() {
            return new GraalPyDateTime_DATE_GET_TZINFONodeGen();
        }
    }

    /**
     * Size-converting reader, with the same helper layout as the earlier readers.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_HOUR.class)
    static final class GraalPyDateTime_TIME_GET_HOURNodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_HOUR {

        private static final StateField STATE_0_GraalPyDateTime_TIME_GET_HOUR_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_TIME_GET_HOUR_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_TIME_GET_HOUR_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private GraalPyDateTime_TIME_GET_HOURNodeGen() {
        }

        /**
         * Forwards to get with both helpers and no checks of its own.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_HOUR create() {
            return new GraalPyDateTime_TIME_GET_HOURNodeGen();
        }
    }

    /**
     * Reader with the shared two-helper layout in bits 0-1 and 2-6.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_MINUTE.class)
    static final class GraalPyDateTime_TIME_GET_MINUTENodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_MINUTE {

        private static final StateField STATE_0_GraalPyDateTime_TIME_GET_MINUTE_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_TIME_GET_MINUTE_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_TIME_GET_MINUTE_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private GraalPyDateTime_TIME_GET_MINUTENodeGen() {
        }

        /**
         * A direct delegation to get, using this node as the inlining target.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_MINUTE create() {
            return new GraalPyDateTime_TIME_GET_MINUTENodeGen();
        }
    }

    /**
     * Same construction as the other size-converting readers.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_SECOND.class)
    static final class GraalPyDateTime_TIME_GET_SECONDNodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_SECOND {

        private static final StateField STATE_0_GraalPyDateTime_TIME_GET_SECOND_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_TIME_GET_SECOND_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_TIME_GET_SECOND_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private GraalPyDateTime_TIME_GET_SECONDNodeGen() {
        }

        /**
         * No state or type checks happen in this method.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_SECOND create() {
            return new GraalPyDateTime_TIME_GET_SECONDNodeGen();
        }
    }

    /**
     * Reader with the getter in bits 0-1 and the converter in bits 2-6.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_MICROSECOND.class)
    static final class GraalPyDateTime_TIME_GET_MICROSECONDNodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_MICROSECOND {

        private static final StateField STATE_0_GraalPyDateTime_TIME_GET_MICROSECOND_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_TIME_GET_MICROSECOND_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_TIME_GET_MICROSECOND_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private GraalPyDateTime_TIME_GET_MICROSECONDNodeGen() {
        }

        /**
         * Passes its argument and both helpers to get and returns what get returns.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_MICROSECOND create() {
            return new GraalPyDateTime_TIME_GET_MICROSECONDNodeGen();
        }
    }

    /**
     * Another size-converting reader with the same field set.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_FOLD.class)
    static final class GraalPyDateTime_TIME_GET_FOLDNodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_FOLD {

        private static final StateField STATE_0_GraalPyDateTime_TIME_GET_FOLD_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_TIME_GET_FOLD_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_TIME_GET_FOLD_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private GraalPyDateTime_TIME_GET_FOLDNodeGen() {
        }

        /**
         * Delegates to get with this node as the inlining target.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_FOLD create() {
            return new GraalPyDateTime_TIME_GET_FOLDNodeGen();
        }
    }

    /**
     * Second reader that inlines only the attribute getter; its state uses bits 0-1 alone.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_TZINFO.class)
    static final class GraalPyDateTime_TIME_GET_TZINFONodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_TZINFO {

        private static final StateField STATE_0_GraalPyDateTime_TIME_GET_TZINFO_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Getter with two bits from bit 0 and two named child slots, which must match the fields
         * declared below.
         */
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_TIME_GET_TZINFO_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;

        private GraalPyDateTime_TIME_GET_TZINFONodeGen() {
        }

        /**
         * get receives the argument, this node and the one helper.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_TIME_GET_TZINFO create() {
            return new GraalPyDateTime_TIME_GET_TZINFONodeGen();
        }
    }

    /**
     * Reader with both helpers, laid out as in the other size-converting readers.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_DELTA_GET_DAYS.class)
    static final class GraalPyDateTime_DELTA_GET_DAYSNodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_DELTA_GET_DAYS {

        private static final StateField STATE_0_GraalPyDateTime_DELTA_GET_DAYS_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_DELTA_GET_DAYS_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_DELTA_GET_DAYS_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private GraalPyDateTime_DELTA_GET_DAYSNodeGen() {
        }

        /**
         * Forwards to get without any checks of its own.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_DELTA_GET_DAYS create() {
            return new GraalPyDateTime_DELTA_GET_DAYSNodeGen();
        }
    }

    /**
     * Same two-helper reader layout: bits 0-1 for the getter, bits 2-6 for the converter.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_DELTA_GET_SECONDS.class)
    static final class GraalPyDateTime_DELTA_GET_SECONDSNodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_DELTA_GET_SECONDS {

        private static final StateField STATE_0_GraalPyDateTime_DELTA_GET_SECONDS_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_DELTA_GET_SECONDS_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_DELTA_GET_SECONDS_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private GraalPyDateTime_DELTA_GET_SECONDSNodeGen() {
        }

        /**
         * Passes this node so the helpers work on its fields.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_DELTA_GET_SECONDS create() {
            return new GraalPyDateTime_DELTA_GET_SECONDSNodeGen();
        }
    }

    /**
     * Last reader in the group, again with the getter and the size converter inlined.
     */
    @GeneratedBy(PythonCextDateTimeBuiltins.GraalPyDateTime_DELTA_GET_MICROSECONDS.class)
    static final class GraalPyDateTime_DELTA_GET_MICROSECONDSNodeGen extends PythonCextDateTimeBuiltins.GraalPyDateTime_DELTA_GET_MICROSECONDS {

        private static final StateField STATE_0_GraalPyDateTime_DELTA_GET_MICROSECONDS_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class,
                        STATE_0_GraalPyDateTime_DELTA_GET_MICROSECONDS_UPDATER.subUpdater(0, 2),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                        ));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class,
                        STATE_0_GraalPyDateTime_DELTA_GET_MICROSECONDS_UPDATER.subUpdater(2, 5),
                        ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)
                        ));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private GraalPyDateTime_DELTA_GET_MICROSECONDSNodeGen() {
        }

        /**
         * Delegates to get and returns the result unchanged.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object a0) {
            Node inliningTarget = this;
            return get(a0, inliningTarget, INLINED_GET_ATTR_, INLINED_AS_SIZE_NODE_);
        }

        /**
         * Returns a new reader whose helper state starts at 0.
         */
        @NeverDefault
        public static PythonCextDateTimeBuiltins.GraalPyDateTime_DELTA_GET_MICROSECONDS create() {
            return new GraalPyDateTime_DELTA_GET_MICROSECONDSNodeGen();
        }
    }
}
