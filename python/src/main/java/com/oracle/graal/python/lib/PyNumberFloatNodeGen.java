/*
 * Converts a Python value to a Java double by type, in two forms that share the same dispatch
 * order: boxed Double, Integer, Long and Boolean go to the matching static helper on
 * PyNumberFloatNode, and any other value goes to doObject together with helper nodes for class
 * lookup, slot lookup, a unary slot call, index conversion, long-to-double conversion, float
 * result handling and parsing from a string. The Inlined form keeps five bits of state in its host
 * node, one for each case it has seen, plus a reference to a lazily created FallbackData node.
 * That node owns the storage the inlined helpers use. The fast path in execute trusts those bits,
 * and any miss drops to executeAndSpecialize, which adds a bit and calls the same helper. The
 * Uncached form keeps no state and checks the types on every call.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFuncFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyNumberFloatNode.class)
public final class PyNumberFloatNodeGen {

    /**
     * Bits of this int in FallbackData are split among four inlined helpers: 0 to 11 for class
     * lookup, 12 to 19 for slot lookup, 20 to 23 for the slot call and 24 to 27 for the index
     * node.
     */
    private static final InlineSupport.StateField FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_0_");
    /**
     * Every inlined helper below is bound by field name to storage inside FallbackData. doObject
     * therefore receives the FallbackData instance as its node argument, so that these helpers
     * read and write the state of this call site.
     */
    private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getClassNode__field2_", GetRegisteredClassNode.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_SLOTS = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, FALLBACK_STATE_0_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getSlots__field1_", Object.class)));
    private static final TpSlotUnaryFunc.CallSlotUnaryNode INLINED_CALL_FLOAT = TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotUnaryFunc.CallSlotUnaryNode.class, FALLBACK_STATE_0_UPDATER.subUpdater(20, 4), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callFloat__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callFloat__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callFloat__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callFloat__field4_", Node.class)));
    private static final PyNumberIndexNode INLINED_INDEX_NODE = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class, FALLBACK_STATE_0_UPDATER.subUpdater(24, 4), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_indexNode__field1_", Node.class)));
    /**
     * The second state int gives bits 0 to 12 to the long-to-double node, in two sub-ranges of 7
     * and 6 bits, and bits 13 to 23 to the first part of the from-string node's state.
     */
    private static final InlineSupport.StateField FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_1_");
    private static final PyLongAsDoubleNode INLINED_AS_DOUBLE_NODE = PyLongAsDoubleNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsDoubleNode.class, FALLBACK_STATE_1_UPDATER.subUpdater(0, 7), FALLBACK_STATE_1_UPDATER.subUpdater(7, 6), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_asDoubleNode__field2_", Node.class)));
    private static final InlineSupport.StateField FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_2_");
    /**
     * The from-string helper needs the most storage: 11 bits of the second state int, all 32 bits
     * of the third, and fourteen reference fields.
     */
    private static final PyFloatFromString INLINED_FROM_STRING = PyFloatFromStringNodeGen.inline(InlineSupport.InlineTarget.create(PyFloatFromString.class, FALLBACK_STATE_1_UPDATER.subUpdater(13, 11), FALLBACK_STATE_2_UPDATER.subUpdater(0, 32), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_fromString__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_fromString__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_fromString__field4_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_fromString__field5_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_fromString__field6_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_fromString__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_fromString__field8_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_fromString__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_fromString__field10_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_fromString__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_fromString__field12_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_fromString__field13_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_fromString__field14_", TruffleString.ToJavaStringNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_fromString__field15_", Node.class)));

    /**
     * A single shared instance, possible because Uncached has no fields.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Returns the same stateless instance to every caller, so it can be used where no node tree
     * exists to hold specialization state.
     */
    @NeverDefault
    public static PyNumberFloatNode getUncached() {
        return UNCACHED;
    }

    /**
     * The caller must reserve 5 state bits and one Node reference field. The state bits become
     * stateField below, and the reference holds the FallbackData created on the first value of any
     * other type.
     */
    @NeverDefault
    public static PyNumberFloatNode inline(@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyNumberFloatNode.class)
    @DenyReplace
    private static final class Inlined extends PyNumberFloatNode implements UnadoptableNode {

        /**
         * Bit 0b1 means a Double was seen, 0b10 an Integer, 0b100 a Long, 0b1000 a Boolean and
         * 0b10000 some other value. The shown code only ORs bits in and never clears them.
         */
        private final InlineSupport.StateField stateField;
        /**
         * Stays null until executeAndSpecialize first takes its last branch.
         */
        private final InlineSupport.ReferenceField<FallbackData> fallbackCache;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyNumberFloatNode.class);
            this.stateField = target.getState(0, 5);
            this.fallbackCache = target.getReference(1, FallbackData.class);
        }

        /**
         * Rejects a boxed Double, Integer, Long or Boolean whose own bit is still clear, so that
         * such a value reaches executeAndSpecialize and gets its own bit instead of taking the
         * slower doObject path. For example, with state 0b10000 and value Integer 3, this returns
         * false, execute specializes to 0b10010 and the result comes from doInt. The node
         * parameter is unused.
         */
        private boolean fallbackGuard(int state, Node node, Object value) {
            if ((state & 0b1) == 0 /* is-not double */ && value instanceof Double) {
                return false;
            }
            if ((state & 0b10) == 0 /* is-not int */ && value instanceof Integer) {
                return false;
            }
            if ((state & 0b100) == 0 /* is-not long */ && value instanceof Long) {
                return false;
            }
            if ((state & 0b1000) == 0 /* is-not boolean */ && value instanceof Boolean) {
                return false;
            }
            return true;
        }

        @Override
        public double execute(Frame frame, Node node, Object value) {
            // A state of zero means nothing has been specialized yet, so every check is skipped
            // and the call goes straight to the slow path.
            int state = stateField.get(node);
            if (state != 0 /* is-active */) {
                if ((state & 0b1) != 0 /* is-state_0 doDouble(double) */ && value instanceof Double) {
                    double doubleValue = (double) value;
                    return PyNumberFloatNode.doDouble(doubleValue);
                }
                if ((state & 0b10) != 0 /* is-state_0 doInt(int) */ && value instanceof Integer) {
                    int intValue = (int) value;
                    return PyNumberFloatNode.doInt(intValue);
                }
                if ((state & 0b100) != 0 /* is-state_0 doLong(long) */ && value instanceof Long) {
                    long longValue = (long) value;
                    return PyNumberFloatNode.doLong(longValue);
                }
                if ((state & 0b1000) != 0 /* is-state_0 doBoolean(boolean) */ && value instanceof Boolean) {
                    boolean boolValue = (boolean) value;
                    return PyNumberFloatNode.doBoolean(boolValue);
                }
                if ((state & 0b10000) != 0 /* is-state_0 doObject(VirtualFrame, Node, Object, GetClassNode, GetCachedTpSlotsNode, CallSlotUnaryNode, PyNumberIndexNode, PyLongAsDoubleNode, HandleFloatResultNode, PyFloatFromString) */) {
                    // The cached FallbackData is read only after the object bit has been found
                    // set.
                    FallbackData fallbackData_ = fallbackCache.get(node);
                    // A null cache or a rejected value falls through to the slow path instead of
                    // failing.
                    if (fallbackData_ != null && fallbackGuard(state, node, value)) {
                        return PyNumberFloatNode.doObject((VirtualFrame) frame, fallbackData_, value, INLINED_GET_CLASS_NODE, INLINED_GET_SLOTS, INLINED_CALL_FLOAT, INLINED_INDEX_NODE, INLINED_AS_DOUBLE_NODE, fallbackData_.handleFloatResultNode, INLINED_FROM_STRING);
                    }
                }
            }
            // Deoptimizes any compiled code that relied on the old state, so the bit added next
            // takes effect when the code is compiled again.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, node, value);
        }

        /**
         * Tests the types in the same order as execute. Each branch ORs in its bit and stores the
         * state before computing the result. For example, with state 0b1 and value Long 5, the
         * state becomes 0b101 and the result is doLong(5).
         */
        private double executeAndSpecialize(Frame frame, Node node, Object value) {
            int state = stateField.get(node);
            if (value instanceof Double) {
                double doubleValue = (double) value;
                state = state | 0b1 /* add-state_0 doDouble(double) */;
                stateField.set(node, state);
                return PyNumberFloatNode.doDouble(doubleValue);
            } else if (value instanceof Integer) {
                int intValue = (int) value;
                state = state | 0b10 /* add-state_0 doInt(int) */;
                stateField.set(node, state);
                return PyNumberFloatNode.doInt(intValue);
            } else if (value instanceof Long) {
                long longValue = (long) value;
                state = state | 0b100 /* add-state_0 doLong(long) */;
                stateField.set(node, state);
                return PyNumberFloatNode.doLong(longValue);
            } else if (value instanceof Boolean) {
                boolean boolValue = (boolean) value;
                state = state | 0b1000 /* add-state_0 doBoolean(boolean) */;
                stateField.set(node, state);
                return PyNumberFloatNode.doBoolean(boolValue);
            } else {
                // This branch is reached only while the object bit is clear or the cache is null.
                // Once both are set, execute handles every value that is not of one of the four
                // boxed types. insert adopts the new node as a child of the host node.
                FallbackData fallbackData_ = (node.insert(new FallbackData()));
                // The float result handler is the one helper not inlined, so it gets its own
                // adopted child node inside FallbackData.
                PyFloatAsDoubleNode.HandleFloatResultNode handleFloatResultNode__ = (fallbackData_.insert((PyFloatAsDoubleNodeGen.HandleFloatResultNodeGen.create())));
                Objects.requireNonNull(handleFloatResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                fallbackData_.handleFloatResultNode = handleFloatResultNode__;
                // Makes sure the handler field is written before the cache reference is published,
                // so that a thread which reads a non-null cache sees an initialized handler.
                VarHandle.storeStoreFence();
                // The cache is published before the state bit is set. A reader that sees the
                // object bit should therefore find the cache already present, and the null check
                // in execute covers any other case.
                fallbackCache.set(node, fallbackData_);
                state = state | 0b10000 /* add-state_0 doObject(VirtualFrame, Node, Object, GetClassNode, GetCachedTpSlotsNode, CallSlotUnaryNode, PyNumberIndexNode, PyLongAsDoubleNode, HandleFloatResultNode, PyFloatFromString) */;
                stateField.set(node, state);
                return PyNumberFloatNode.doObject((VirtualFrame) frame, fallbackData_, value, INLINED_GET_CLASS_NODE, INLINED_GET_SLOTS, INLINED_CALL_FLOAT, INLINED_INDEX_NODE, INLINED_AS_DOUBLE_NODE, handleFloatResultNode__, INLINED_FROM_STRING);
            }
        }

    }

    /**
     * Holds per-call-site storage for the helpers that doObject uses. The updaters above look up
     * these fields by their exact names through lookup(), so renaming a field or changing its type
     * breaks that lookup.
     */
    @GeneratedBy(PyNumberFloatNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_getClassNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getClassNode__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getSlots__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callFloat__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callFloat__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callFloat__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callFloat__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_indexNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_asDoubleNode__field2_;
        /**
         * The only field read directly rather than through an updater. execute passes it to
         * doObject as the float result handler.
         */
        @Child PyFloatAsDoubleNode.HandleFloatResultNode handleFloatResultNode;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_fromString__field2_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_fromString__field3_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_fromString__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_fromString__field5_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_fromString__field6_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_fromString__field7_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_fromString__field8_;
        @Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode fallback_fromString__field9_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_fromString__field10_;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node fallback_fromString__field11_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_fromString__field12_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_fromString__field13_;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.ToJavaStringNode fallback_fromString__field14_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_fromString__field15_;

        FallbackData() {
        }

        /**
         * Gives InlineSupport a lookup with private access to the fields of this class, which
         * StateField.create and ReferenceField.create need.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Keeps no state. On every call it checks the four boxed types in a fixed order and otherwise
     * uses the uncached versions of every helper.
     */
    @GeneratedBy(PyNumberFloatNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberFloatNode implements UnadoptableNode {

        @Override
        public double execute(Frame frame, Node node, Object value) {
            // Because this is called first, any compiled code that reaches this path is
            // deoptimized back to the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (value instanceof Double) {
                double doubleValue = (double) value;
                return PyNumberFloatNode.doDouble(doubleValue);
            }
            if (value instanceof Integer) {
                int intValue = (int) value;
                return PyNumberFloatNode.doInt(intValue);
            }
            if (value instanceof Long) {
                long longValue = (long) value;
                return PyNumberFloatNode.doLong(longValue);
            }
            if (value instanceof Boolean) {
                boolean boolValue = (boolean) value;
                return PyNumberFloatNode.doBoolean(boolValue);
            }
            // The host node itself is passed where the inlined form passes FallbackData, since
            // uncached helpers keep no per-node storage. The frame is cast to VirtualFrame because
            // doObject takes one.
            return PyNumberFloatNode.doObject((VirtualFrame) frame, node, value, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.getUncached(), PyNumberIndexNodeGen.getUncached(), PyLongAsDoubleNodeGen.getUncached(), PyFloatAsDoubleNodeGen.HandleFloatResultNodeGen.getUncached(), PyFloatFromStringNodeGen.getUncached());
        }

    }
}
