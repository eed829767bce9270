/*
 * Routes one object to one of several PyNumberLongNode handlers, chosen by its Java type: Integer,
 * Long, builtin PInt, Double and TruffleString each have their own handler, and every other object
 * goes to doOther. doOther is backed by the HandleIntResult and ComplexCasesHelperNode children,
 * and the latter uses LongFromBufferNode. Each node keeps an int bitmask of the cases it has
 * already seen. The fast execute runs only cases whose bit is set and otherwise calls
 * executeAndSpecialize, which sets the bit, allocates any cached children the case needs and runs
 * it. The Uncached variants keep no state and run the same handlers with uncached dependencies.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFuncFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.call.special.MaybeBindDescriptorNode;
import com.oracle.graal.python.nodes.call.special.MaybeBindDescriptorNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyNumberLongNode.class)
public final class PyNumberLongNodeGen {

    /**
     * Updates the state int inside a StringData instance. All of its bits belong to the inlined
     * string converter below.
     */
    private static final InlineSupport.StateField STRING_PY_NUMBER_LONG_NODE_STRING_STATE_0_UPDATER = InlineSupport.StateField.create(StringData.lookup_(), "string_state_0_");
    /**
     * Puts the converter's 10 state bits (0–9) and its five children into StringData rather than
     * into the inlining target. The string case therefore costs a single reference slot in the
     * target until a TruffleString is actually converted.
     */
    private static final PyLongFromUnicodeObject INLINED_STRING_FROM_UNICODE_OBJECT_ = PyLongFromUnicodeObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyLongFromUnicodeObject.class, STRING_PY_NUMBER_LONG_NODE_STRING_STATE_0_UPDATER.subUpdater(0, 10), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_fromUnicodeObject__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_fromUnicodeObject__field2_", Node.class), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_fromUnicodeObject__field3_", Node.class), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_fromUnicodeObject__field4_", TruffleString.ParseLongNode.class), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_fromUnicodeObject__field5_", Node.class)));
    /**
     * Updates the state int inside FallbackData. The inlined nodes below split it as class lookup
     * in bits 0–11, slot lookup in 12–19, slot call in 20–23, exact-int check in 24–27 and index
     * in 28–31. That accounts for all 32 bits, so adding another inlined node here would need a
     * second state field.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_LONG_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final GetClassNode INLINED_FALLBACK_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_PY_NUMBER_LONG_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field2_", GetRegisteredClassNode.class)));
    /**
     * Slot cache whose single reference field is typed Object. It sits in bits 12–19 of the
     * fallback state.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, FALLBACK_PY_NUMBER_LONG_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlots__field1_", Object.class)));
    /**
     * Calls the unary slot looked up by doOther. It has four Node reference fields in FallbackData
     * and four state bits (20–23).
     */
    private static final TpSlotUnaryFunc.CallSlotUnaryNode INLINED_FALLBACK_CALL_INT_ = TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotUnaryFunc.CallSlotUnaryNode.class, FALLBACK_PY_NUMBER_LONG_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(20, 4), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callInt__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callInt__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callInt__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callInt__field4_", Node.class)));
    private static final PyLongCheckExactNode INLINED_FALLBACK_LONG_CHECK_EXACT_NODE_ = PyLongCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckExactNode.class, FALLBACK_PY_NUMBER_LONG_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(24, 4)));
    private static final PyNumberIndexNode INLINED_FALLBACK_INDEX_NODE_ = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class, FALLBACK_PY_NUMBER_LONG_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(28, 4), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_indexNode__field1_", Node.class)));
    /**
     * Shared stateless instance returned by getUncached. Because it is unadoptable it can be used
     * from any caller without being inserted into a tree.
     */
    private static final Uncached UNCACHED = new Uncached();
    /**
     * Both library factories are resolved once. LongFromBufferNodeGen uses them to create
     * dispatched instances (limit 3) or to get uncached ones.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @NeverDefault
    public static PyNumberLongNode getUncached() {
        return UNCACHED;
    }

    /**
     * Returns a view that keeps no state of its own. Everything lives in the caller's fields
     * described by target: 11 state bits, a reference for the string data and a reference for the
     * fallback data. The order of the two reference fields must match the indices 1 and 2 read in
     * the constructor.
     */
    @NeverDefault
    public static PyNumberLongNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 11) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Inlined form of PyNumberLongNode. Every read and write goes through inliningTarget, so one
     * instance can serve many targets, each with its own state.
     */
    @GeneratedBy(PyNumberLongNode.class)
    @DenyReplace
    private static final class Inlined extends PyNumberLongNode implements UnadoptableNode {

        /**
         * Bits 0–5 mark active cases: int, long, PInt, double, string, fallback. Bits 6–10 hold
         * the state of the inlined double converter. Six plus five gives the 11 bits that inline()
         * requests.
         */
        private final InlineSupport.StateField state_0_;
        /**
         * Holds null until the first TruffleString is specialized. After that it holds the
         * StringData node carrying the string converter's fields.
         */
        private final InlineSupport.ReferenceField<StringData> string_cache;
        /**
         * Holds null until the first object that matches none of the typed cases arrives. After
         * that it holds the FallbackData node with the fallback's inlined fields and its two
         * cached children.
         */
        private final InlineSupport.ReferenceField<FallbackData> fallback_cache;
        private final PyLongFromDoubleNode double_fromDoubleNode_;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyNumberLongNode.class);
            this.state_0_ = target.getState(0, 11);
            this.string_cache = target.getReference(1, StringData.class);
            this.fallback_cache = target.getReference(2, FallbackData.class);
            // The double converter keeps its state in bits 6–10 of the same field and needs no
            // reference fields, so creating it here allocates nothing per target.
            this.double_fromDoubleNode_ = PyLongFromDoubleNodeGen.inline(InlineSupport.InlineTarget.create(PyLongFromDoubleNode.class, state_0_.subUpdater(6, 5)));
        }

        /**
         * Decides whether doOther may take value. Integer, Long, Double or TruffleString is
         * refused while its own case bit is still clear, so the value goes to executeAndSpecialize
         * and gets its own case. Example: state 0b100000 with an Integer makes this return false,
         * and executeAndSpecialize then sets bit 0 and calls doInt. Once a bit is set, execute has
         * already returned through that case, so the check can be skipped.
         */
        private boolean fallbackGuard_(int state_0, Node inliningTarget, Object value) {
            if ((state_0 & 0b1) == 0 && value instanceof Integer) {
                return false;
            }
            if ((state_0 & 0b10) == 0 && value instanceof Long) {
                return false;
            }
            // A builtin PInt is refused whatever the state, because doPInt would accept it. A PInt
            // failing isBuiltinPInt is left to doOther.
            if (value instanceof PInt value_ && (PGuards.isBuiltinPInt(value_))) {
                return false;
            }
            if ((state_0 & 0b1000) == 0 && value instanceof Double) {
                return false;
            }
            if ((state_0 & 0b10000) == 0 && value instanceof TruffleString) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object obj) {
            // The state is read once, so all case tests below see one consistent value.
            int state_0 = state_0_.get(inliningTarget);
            // The mask covers only the six case bits. If none is set, the node has never run, and
            // the double converter's bits 6–10 alone do not count.
            if ((state_0 & 0b111111) != 0) {
                if ((state_0 & 0b1) != 0 && obj instanceof Integer) {
                    int i = (int) obj;
                    return doInt(i);
                }
                if ((state_0 & 0b10) != 0 && obj instanceof Long) {
                    long l = (long) obj;
                    return doLong(l);
                }
                if ((state_0 & 0b100) != 0 && obj instanceof PInt) {
                    PInt x = (PInt) obj;
                    // A PInt that fails isBuiltinPInt falls through to the later checks and can
                    // end in doOther.
                    if (PGuards.isBuiltinPInt(x)) {
                        return doPInt(x);
                    }
                }
                if ((state_0 & 0b1000) != 0 /* is-active doDouble(Node, double, PyLongFromDoubleNode) */ && obj instanceof Double) {
                    double d = (double) obj;
                    assert InlineSupport.validate(inliningTarget, state_0_);
                    return doDouble(inliningTarget, d, double_fromDoubleNode_);
                }
                if ((state_0 & 0b10000) != 0 && obj instanceof TruffleString) {
                    TruffleString s = (TruffleString) obj;
                    // The string cache is read on each call. If it is null, control falls through
                    // and reaches executeAndSpecialize, which allocates it.
                    StringData s4_ = (StringData) string_cache.get(inliningTarget);
                    if (s4_ != null) {
                        // The inlined converter's fields are reached through s4_ rather than the
                        // target, because they were declared on StringData.
                        return doString(s4_, s, INLINED_STRING_FROM_UNICODE_OBJECT_);
                    }
                }
                if ((state_0 & 0b100000) != 0 /* is-active doOther(VirtualFrame, Node, Object, GetClassNode, GetCachedTpSlotsNode, CallSlotUnaryNode, PyLongCheckExactNode, PyNumberIndexNode, HandleIntResult, ComplexCasesHelperNode) */) {
                    // The fallback path also needs its cache node to exist before doOther can run
                    // with its cached children.
                    FallbackData s5_ = (FallbackData) fallback_cache.get(inliningTarget);
                    if (s5_ != null) {
                        // Re-checks the types here because this path is taken only when no earlier
                        // active case returned.
                        if (fallbackGuard_(state_0, inliningTarget, obj)) {
                            return doOther((VirtualFrame) frameValue, s5_, obj, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_GET_SLOTS_, INLINED_FALLBACK_CALL_INT_, INLINED_FALLBACK_LONG_CHECK_EXACT_NODE_, INLINED_FALLBACK_INDEX_NODE_, s5_.handleIntResult_, s5_.helperNode_);
                        }
                    }
                }
            }
            // Reaching this point means a new case or a missing cache. This invalidates compiled
            // code so it is compiled again with the wider state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, obj);
        }

        /**
         * Tests the cases in the same order as execute and takes the first match. It stores the
         * updated state before calling the handler. Bits are only ever added, never cleared, so a
         * node that has seen ints and doubles (0b1001) keeps both fast paths.
         */
        private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object obj) {
            int state_0 = state_0_.get(inliningTarget);
            if (obj instanceof Integer) {
                int i = (int) obj;
                // Case bits are ORed into the current state, so bits set earlier, including the
                // double converter's bits 6–10, are kept.
                state_0 = state_0 | 0b1;
                state_0_.set(inliningTarget, state_0);
                return doInt(i);
            }
            if (obj instanceof Long) {
                long l = (long) obj;
                state_0 = state_0 | 0b10;
                state_0_.set(inliningTarget, state_0);
                return doLong(l);
            }
            if (obj instanceof PInt) {
                PInt x = (PInt) obj;
                if (PGuards.isBuiltinPInt(x)) {
                    state_0 = state_0 | 0b100;
                    state_0_.set(inliningTarget, state_0);
                    return doPInt(x);
                }
            }
            if (obj instanceof Double) {
                double d = (double) obj;
                state_0 = state_0 | 0b1000 /* add-active doDouble(Node, double, PyLongFromDoubleNode) */;
                state_0_.set(inliningTarget, state_0);
                // Checks that the state field is valid for this inlining target before the inlined
                // converter uses it.
                assert InlineSupport.validate(inliningTarget, state_0_);
                return doDouble(inliningTarget, d, double_fromDoubleNode_);
            }
            if (obj instanceof TruffleString) {
                TruffleString s = (TruffleString) obj;
                // Inserting makes StringData a child of the inlining target, so its own child
                // nodes are adopted into the tree.
                StringData s4_ = (StringData) inliningTarget.insert(new StringData());
                // The fence makes the fully built StringData visible before the reference to it,
                // so another thread reading string_cache never sees a half-made node.
                VarHandle.storeStoreFence();
                // The cache reference is written before the state bit. Any thread that sees bit 4
                // should also find the cache, and execute still guards with a null check.
                string_cache.set(inliningTarget, s4_);
                state_0 = state_0 | 0b10000;
                state_0_.set(inliningTarget, state_0);
                return doString(s4_, s, INLINED_STRING_FROM_UNICODE_OBJECT_);
            }
            // A new FallbackData is built on each entry into this branch. With the fallback bit
            // already set, a later call only lands here if the fast path could not run, for
            // example while fallback_cache was still null.
            FallbackData s5_ = (FallbackData) inliningTarget.insert(new FallbackData());
            HandleIntResult handleIntResult__ = (HandleIntResult) s5_.insert(HandleIntResultNodeGen.create());
            // The fast path treats a null child as not yet initialized, so a factory returning
            // null would loop back into specialization. It is rejected at once instead.
            Objects.requireNonNull(handleIntResult__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s5_.handleIntResult_ = handleIntResult__;
            ComplexCasesHelperNode helperNode__ = (ComplexCasesHelperNode) s5_.insert(ComplexCasesHelperNodeGen.create());
            Objects.requireNonNull(helperNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s5_.helperNode_ = helperNode__;
            // Both children are stored into s5_ before the fence, so they are published together
            // with fallback_cache.
            VarHandle.storeStoreFence();
            fallback_cache.set(inliningTarget, s5_);
            state_0 = state_0 | 0b100000 /* add-active doOther(VirtualFrame, Node, Object, GetClassNode, GetCachedTpSlotsNode, CallSlotUnaryNode, PyLongCheckExactNode, PyNumberIndexNode, HandleIntResult, ComplexCasesHelperNode) */;
            state_0_.set(inliningTarget, state_0);
            // doOther gets handleIntResult__ and helperNode__ from the locals just created, not
            // from the fields, so this call does not depend on a re-read.
            return doOther((VirtualFrame) frameValue, s5_, obj, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_GET_SLOTS_, INLINED_FALLBACK_CALL_INT_, INLINED_FALLBACK_LONG_CHECK_EXACT_NODE_, INLINED_FALLBACK_INDEX_NODE_, handleIntResult__, helperNode__);
        }

    }

    /**
     * Holds the state and five children of the inlined string converter. It is allocated only when
     * the string case is first needed, which keeps the inlining target small for callers that
     * never convert strings.
     */
    @GeneratedBy(PyNumberLongNode.class)
    @DenyReplace
    private static final class StringData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Only bits 0–9 are used, all by the inlined string converter. The field is
         * compilation-final, so compiled code treats its value as a constant.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int string_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node string_fromUnicodeObject__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node string_fromUnicodeObject__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node string_fromUnicodeObject__field3_;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.ParseLongNode string_fromUnicodeObject__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node string_fromUnicodeObject__field5_;

        StringData() {
        }

        /**
         * Gives the field descriptors in the outer class private access to this class's fields.
         * They are built in static initializers through this lookup.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Holds the fallback's inlined node fields and its two uncached-capable children. It is
     * created once per inlining target by executeAndSpecialize and then read by execute through
     * fallback_cache.
     */
    @GeneratedBy(PyNumberLongNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_getClassNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getClassNode__field2_;
        /**
         * The cached slots are stored as a plain Object and marked compilation-final, so compiled
         * code folds the cached value.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getSlots__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callInt__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callInt__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callInt__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callInt__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_indexNode__field1_;
        /**
         * Unlike the fields above, these two are ordinary children with their own state. They are
         * set once in executeAndSpecialize before the node is published.
         */
        @Child PyNumberLongNode.HandleIntResult handleIntResult_;
        @Child PyNumberLongNode.ComplexCasesHelperNode helperNode_;

        FallbackData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Stateless variant. It uses no cache fields and runs the matching handler directly with
     * uncached dependencies. The type tests are in the same order as the cached node's, so both
     * variants choose the same handler for the same object.
     */
    @GeneratedBy(PyNumberLongNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberLongNode implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object obj) {
            // Keeps this dispatch out of compiled code, because the uncached path is meant for the
            // interpreter only.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (obj instanceof Integer) {
                int i = (int) obj;
                return doInt(i);
            }
            if (obj instanceof Long) {
                long l = (long) obj;
                return doLong(l);
            }
            if (obj instanceof PInt) {
                PInt x = (PInt) obj;
                if (PGuards.isBuiltinPInt(x)) {
                    return doPInt(x);
                }
            }
            if (obj instanceof Double) {
                double d = (double) obj;
                // The caller's inliningTarget is passed straight through. The uncached double
                // converter keeps no state in it.
                return doDouble(inliningTarget, d, PyLongFromDoubleNodeGen.getUncached());
            }
            if (obj instanceof TruffleString) {
                TruffleString s = (TruffleString) obj;
                // The caller's inliningTarget stands where the cached path passes its StringData,
                // because the uncached converter reads no fields from that node.
                return doString(inliningTarget, s, PyLongFromUnicodeObjectNodeGen.getUncached());
            }
            // Every remaining object, including a PInt that fails isBuiltinPInt, reaches doOther
            // here.
            return doOther((VirtualFrame) frameValue, inliningTarget, obj, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.getUncached(), PyLongCheckExactNode.getUncached(), PyNumberIndexNodeGen.getUncached(), HandleIntResultNodeGen.getUncached(), ComplexCasesHelperNodeGen.getUncached());
        }

    }

    /**
     * Non-inlined node with a single generic case, doGeneric. It takes a result and a type object
     * and uses a class lookup, a subtype check, a warning node, a raise node and an int copy.
     */
    @GeneratedBy(PyNumberLongNode.HandleIntResult.class)
    static final class HandleIntResultNodeGen extends PyNumberLongNode.HandleIntResult {

        /**
         * State layout: bit 0 marks doGeneric active, bits 1–12 belong to the class lookup, bit 13
         * to the raise node and bits 14–22 to the copy node.
         */
        private static final InlineSupport.StateField STATE_0_HandleIntResult_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_HandleIntResult_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_HandleIntResult_UPDATER.subUpdater(13, 1)));
        private static final PyLongCopy INLINED_COPY_ = PyLongCopyNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCopy.class, STATE_0_HandleIntResult_UPDATER.subUpdater(14, 9)));
        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
        /**
         * Created on the first call to executeAndSpecialize. Until then it stays null, which
         * execute treats as not yet specialized.
         */
        @Child private IsSubtypeNode isSubtype_;
        @Child private WarningsModuleBuiltins.WarnNode warnNode_;

        private HandleIntResultNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        Object execute(VirtualFrame frameValue, Object result, Object type) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active doGeneric(VirtualFrame, Object, Object, Node, GetClassNode, IsSubtypeNode, PRaiseNode, WarnNode, PyLongCopy) */) {
                IsSubtypeNode isSubtype__ = this.isSubtype_;
                if (isSubtype__ != null) {
                    WarningsModuleBuiltins.WarnNode warnNode__ = this.warnNode_;
                    if (warnNode__ != null) {
                        // This node is passed as the inlining target because the inlined class,
                        // raise and copy nodes keep their state in this node's fields.
                        Node inliningTarget__ = this;
                        return doGeneric(frameValue, result, type, inliningTarget__, INLINED_GET_CLASS_NODE_, isSubtype__, INLINED_RAISE_NODE_, warnNode__, INLINED_COPY_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, result, type);
        }

        /**
         * Creates each child, checks it for null and fences before storing it, so every child
         * field is published only once fully built. The active bit is written last, after both
         * children exist.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object result, Object type) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            IsSubtypeNode isSubtype__ = (IsSubtypeNode) insert(IsSubtypeNode.create());
            Objects.requireNonNull(isSubtype__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.isSubtype_ = isSubtype__;
            WarningsModuleBuiltins.WarnNode warnNode__ = (WarningsModuleBuiltins.WarnNode) insert(WarningsModuleBuiltins.WarnNode.create());
            Objects.requireNonNull(warnNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.warnNode_ = warnNode__;
            state_0 = state_0 | 0b1 /* add-active doGeneric(VirtualFrame, Object, Object, Node, GetClassNode, IsSubtypeNode, PRaiseNode, WarnNode, PyLongCopy) */;
            state_0_ = state_0;
            return doGeneric(frameValue, result, type, inliningTarget__, INLINED_GET_CLASS_NODE_, isSubtype__, INLINED_RAISE_NODE_, warnNode__, INLINED_COPY_);
        }

        /**
         * Each call returns a new node whose state is empty.
         */
        @NeverDefault
        public static PyNumberLongNode.HandleIntResult create() {
            return new HandleIntResultNodeGen();
        }

        @NeverDefault
        public static PyNumberLongNode.HandleIntResult getUncached() {
            return UNCACHED;
        }

        /**
         * Stateless form of HandleIntResult. It calls doGeneric with uncached dependencies and
         * passes itself as the inlining target.
         */
        @GeneratedBy(PyNumberLongNode.HandleIntResult.class)
        @DenyReplace
        private static final class Uncached extends PyNumberLongNode.HandleIntResult implements UnadoptableNode {

            @Override
            Object execute(VirtualFrame frameValue, Object result, Object type) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return doGeneric(frameValue, result, type, this, GetClassNode.getUncached(), IsSubtypeNode.getUncached(), PRaiseNode.getUncached(), WarningsModuleBuiltins.WarnNode.getUncached(), PyLongCopyNodeGen.getUncached());
            }

        }
    }

    /**
     * Non-inlined node with one generic case, doGeneric, used by the fallback for objects that
     * need lookups by name, descriptor binding, index, string or buffer handling. Its inlined
     * nodes need more bits than one int holds, so state is split across three ints.
     */
    @GeneratedBy(PyNumberLongNode.ComplexCasesHelperNode.class)
    static final class ComplexCasesHelperNodeGen extends PyNumberLongNode.ComplexCasesHelperNode {

        /**
         * state_0_: bit 0 marks doGeneric active, bits 1–12 class lookup, 13–17 descriptor
         * binding, 18–21 exact-int check, 22–27 int check, 28–31 index conversion.
         */
        private static final InlineSupport.StateField STATE_0_ComplexCasesHelperNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * state_1_: bits 0–8 int copy, 9–15 index check, 16–19 string check, bit 20 raise node.
         */
        private static final InlineSupport.StateField STATE_1_ComplexCasesHelperNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * state_2_: bits 0–9 are used only by the inlined string-to-int converter.
         */
        private static final InlineSupport.StateField STATE_2_ComplexCasesHelperNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
        private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_ComplexCasesHelperNode_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
        private static final MaybeBindDescriptorNode INLINED_BIND_DESCRIPTOR_NODE_ = MaybeBindDescriptorNodeGen.inline(InlineSupport.InlineTarget.create(MaybeBindDescriptorNode.class, STATE_0_ComplexCasesHelperNode_UPDATER.subUpdater(13, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bindDescriptorNode__field1_", Node.class)));
        private static final PyLongCheckExactNode INLINED_LONG_CHECK_EXACT_NODE_ = PyLongCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckExactNode.class, STATE_0_ComplexCasesHelperNode_UPDATER.subUpdater(18, 4)));
        private static final PyLongCheckNode INLINED_LONG_CHECK_NODE_ = PyLongCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckNode.class, STATE_0_ComplexCasesHelperNode_UPDATER.subUpdater(22, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "longCheckNode__field1_", Node.class)));
        private static final PyLongCopy INLINED_LONG_COPY_ = PyLongCopyNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCopy.class, STATE_1_ComplexCasesHelperNode_UPDATER.subUpdater(0, 9)));
        private static final PyIndexCheckNode INLINED_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, STATE_1_ComplexCasesHelperNode_UPDATER.subUpdater(9, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexCheckNode__field1_", Node.class)));
        private static final PyNumberIndexNode INLINED_INDEX_NODE_ = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class, STATE_0_ComplexCasesHelperNode_UPDATER.subUpdater(28, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexNode__field1_", Node.class)));
        private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, STATE_1_ComplexCasesHelperNode_UPDATER.subUpdater(16, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)));
        private static final PyLongFromUnicodeObject INLINED_FROM_UNICODE_OBJECT_ = PyLongFromUnicodeObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyLongFromUnicodeObject.class, STATE_2_ComplexCasesHelperNode_UPDATER.subUpdater(0, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromUnicodeObject__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromUnicodeObject__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromUnicodeObject__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromUnicodeObject__field4_", TruffleString.ParseLongNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromUnicodeObject__field5_", Node.class)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_1_ComplexCasesHelperNode_UPDATER.subUpdater(20, 1)));
        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
        @Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
        /**
         * The four ordinary children lookup_, warnNode_, call_ and fromBufferNode_ are created
         * lazily. A null in any of them sends execute to executeAndSpecialize.
         */
        @Child private LookupAttributeInMRONode.Dynamic lookup_;
        @Child private WarningsModuleBuiltins.WarnNode warnNode_;
        @Child private CallUnaryMethodNode call_;
        @Child @InlineSupport.UnsafeAccessedField private Node bindDescriptorNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node longCheckNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node indexCheckNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node indexNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node unicodeCheckNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node fromUnicodeObject__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fromUnicodeObject__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node fromUnicodeObject__field3_;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.ParseLongNode fromUnicodeObject__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node fromUnicodeObject__field5_;
        @Child private PyNumberLongNode.LongFromBufferNode fromBufferNode_;

        private ComplexCasesHelperNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        Object execute(VirtualFrame frameValue, Object obj) {
            // Only state_0_ is read here. Bit 0 alone decides whether doGeneric is active, and the
            // other two ints belong entirely to inlined nodes.
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active doGeneric(VirtualFrame, Object, Node, GetClassNode, Dynamic, WarnNode, CallUnaryMethodNode, MaybeBindDescriptorNode, PyLongCheckExactNode, PyLongCheckNode, PyLongCopy, PyIndexCheckNode, PyNumberIndexNode, PyUnicodeCheckNode, PyLongFromUnicodeObject, LongFromBufferNode, PRaiseNode) */) {
                LookupAttributeInMRONode.Dynamic lookup__ = this.lookup_;
                if (lookup__ != null) {
                    WarningsModuleBuiltins.WarnNode warnNode__ = this.warnNode_;
                    if (warnNode__ != null) {
                        CallUnaryMethodNode call__ = this.call_;
                        if (call__ != null) {
                            PyNumberLongNode.LongFromBufferNode fromBufferNode__ = this.fromBufferNode_;
                            if (fromBufferNode__ != null) {
                                // This node is the inlining target whose fields and three state
                                // ints hold the inlined nodes' data.
                                Node inliningTarget__ = this;
                                return doGeneric(frameValue, obj, inliningTarget__, INLINED_GET_CLASS_NODE_, lookup__, warnNode__, call__, INLINED_BIND_DESCRIPTOR_NODE_, INLINED_LONG_CHECK_EXACT_NODE_, INLINED_LONG_CHECK_NODE_, INLINED_LONG_COPY_, INLINED_INDEX_CHECK_NODE_, INLINED_INDEX_NODE_, INLINED_UNICODE_CHECK_NODE_, INLINED_FROM_UNICODE_OBJECT_, fromBufferNode__, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, obj);
        }

        /**
         * Creates the four ordinary children in order. Each is checked for null and fenced before
         * it is stored, and bit 0 of state_0_ is set only after all four exist.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object obj) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            LookupAttributeInMRONode.Dynamic lookup__ = (LookupAttributeInMRONode.Dynamic) insert(LookupAttributeInMRONode.Dynamic.create());
            Objects.requireNonNull(lookup__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.lookup_ = lookup__;
            WarningsModuleBuiltins.WarnNode warnNode__ = (WarningsModuleBuiltins.WarnNode) insert(WarningsModuleBuiltins.WarnNode.create());
            Objects.requireNonNull(warnNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.warnNode_ = warnNode__;
            CallUnaryMethodNode call__ = (CallUnaryMethodNode) insert(CallUnaryMethodNode.create());
            Objects.requireNonNull(call__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.call_ = call__;
            // The buffer child is a full LongFromBufferNodeGen instance with its own state, not an
            // inlined node.
            PyNumberLongNode.LongFromBufferNode fromBufferNode__ = (PyNumberLongNode.LongFromBufferNode) insert(LongFromBufferNodeGen.create());
            Objects.requireNonNull(fromBufferNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.fromBufferNode_ = fromBufferNode__;
            state_0 = state_0 | 0b1 /* add-active doGeneric(VirtualFrame, Object, Node, GetClassNode, Dynamic, WarnNode, CallUnaryMethodNode, MaybeBindDescriptorNode, PyLongCheckExactNode, PyLongCheckNode, PyLongCopy, PyIndexCheckNode, PyNumberIndexNode, PyUnicodeCheckNode, PyLongFromUnicodeObject, LongFromBufferNode, PRaiseNode) */;
            state_0_ = state_0;
            return doGeneric(frameValue, obj, inliningTarget__, INLINED_GET_CLASS_NODE_, lookup__, warnNode__, call__, INLINED_BIND_DESCRIPTOR_NODE_, INLINED_LONG_CHECK_EXACT_NODE_, INLINED_LONG_CHECK_NODE_, INLINED_LONG_COPY_, INLINED_INDEX_CHECK_NODE_, INLINED_INDEX_NODE_, INLINED_UNICODE_CHECK_NODE_, INLINED_FROM_UNICODE_OBJECT_, fromBufferNode__, INLINED_RAISE_NODE_);
        }

        /**
         * Each call returns a new helper whose three state ints are zero.
         */
        @NeverDefault
        public static PyNumberLongNode.ComplexCasesHelperNode create() {
            return new ComplexCasesHelperNodeGen();
        }

        @NeverDefault
        public static PyNumberLongNode.ComplexCasesHelperNode getUncached() {
            return UNCACHED;
        }

        /**
         * Stateless helper that calls doGeneric with uncached versions of all sixteen dependencies
         * and itself as the inlining target.
         */
        @GeneratedBy(PyNumberLongNode.ComplexCasesHelperNode.class)
        @DenyReplace
        private static final class Uncached extends PyNumberLongNode.ComplexCasesHelperNode implements UnadoptableNode {

            @Override
            Object execute(VirtualFrame frameValue, Object obj) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return doGeneric(frameValue, obj, this, GetClassNode.getUncached(), LookupAttributeInMRONode.Dynamic.getUncached(), WarningsModuleBuiltins.WarnNode.getUncached(), CallUnaryMethodNode.getUncached(), MaybeBindDescriptorNodeGen.getUncached(), PyLongCheckExactNode.getUncached(), PyLongCheckNode.getUncached(), PyLongCopyNodeGen.getUncached(), PyIndexCheckNode.getUncached(), PyNumberIndexNodeGen.getUncached(), PyUnicodeCheckNodeGen.getUncached(), PyLongFromUnicodeObjectNodeGen.getUncached(), LongFromBufferNodeGen.getUncached(), PRaiseNode.getUncached());
            }

        }
    }

    /**
     * Non-inlined node with one generic case, doGeneric, taking an object and an int base. It uses
     * buffer acquire and access libraries, a byte-array-to-string node and an inlined string
     * converter.
     */
    @GeneratedBy(PyNumberLongNode.LongFromBufferNode.class)
    public static final class LongFromBufferNodeGen extends PyNumberLongNode.LongFromBufferNode {

        /**
         * State layout: bit 0 marks doGeneric active, bits 1–10 belong to the inlined string
         * converter.
         */
        private static final InlineSupport.StateField STATE_0_LongFromBufferNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyLongFromUnicodeObject INLINED_FROM_STRING_ = PyLongFromUnicodeObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyLongFromUnicodeObject.class, STATE_0_LongFromBufferNode_UPDATER.subUpdater(1, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromString__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromString__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromString__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromString__field4_", TruffleString.ParseLongNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromString__field5_", Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Created lazily with callData_, acquireLib_ and bufferLib_. The fast path needs all four
         * to be non-null.
         */
        @Child private TruffleString.FromByteArrayWithCompactionUTF32Node fromByteArrayNode_;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node fromString__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fromString__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node fromString__field3_;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.ParseLongNode fromString__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node fromString__field5_;
        /**
         * Created for this node by createFor(this), so it is bound to the node that owns it.
         */
        @Child private IndirectCallData.InteropCallData callData_;
        /**
         * Dispatched library instance with limit 3: it caches up to three receiver types before
         * turning generic.
         */
        @Child private PythonBufferAcquireLibrary acquireLib_;
        @Child private PythonBufferAccessLibrary bufferLib_;

        private LongFromBufferNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object object, int base) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active doGeneric(VirtualFrame, Object, int, Node, FromByteArrayWithCompactionUTF32Node, PyLongFromUnicodeObject, InteropCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */) {
                TruffleString.FromByteArrayWithCompactionUTF32Node fromByteArrayNode__ = this.fromByteArrayNode_;
                if (fromByteArrayNode__ != null) {
                    IndirectCallData.InteropCallData callData__ = this.callData_;
                    if (callData__ != null) {
                        PythonBufferAcquireLibrary acquireLib__ = this.acquireLib_;
                        if (acquireLib__ != null) {
                            PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                            if (bufferLib__ != null) {
                                Node inliningTarget__ = this;
                                return doGeneric(frameValue, object, base, inliningTarget__, fromByteArrayNode__, INLINED_FROM_STRING_, callData__, acquireLib__, bufferLib__);
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, object, base);
        }

        /**
         * Allocates the byte-array node, call data and both libraries. Each is null-checked and
         * fenced before it is stored, then bit 0 is set last so a thread seeing the bit finds
         * complete children.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object object, int base) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            TruffleString.FromByteArrayWithCompactionUTF32Node fromByteArrayNode__ = (TruffleString.FromByteArrayWithCompactionUTF32Node) insert(TruffleString.FromByteArrayWithCompactionUTF32Node.create());
            Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.fromByteArrayNode_ = fromByteArrayNode__;
            // Unlike the other children, this one needs the owning node at creation, so it is made
            // for this node before being inserted.
            IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) insert(IndirectCallData.InteropCallData.createFor(this));
            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.callData_ = callData__;
            // The limit of 3 matches the dispatched library setup described above. Exceeding it
            // makes the library fall back to its generic form.
            PythonBufferAcquireLibrary acquireLib__ = (PythonBufferAcquireLibrary) insert(PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3));
            Objects.requireNonNull(acquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.acquireLib_ = acquireLib__;
            PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.bufferLib_ = bufferLib__;
            state_0 = state_0 | 0b1 /* add-active doGeneric(VirtualFrame, Object, int, Node, FromByteArrayWithCompactionUTF32Node, PyLongFromUnicodeObject, InteropCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */;
            state_0_ = state_0;
            return doGeneric(frameValue, object, base, inliningTarget__, fromByteArrayNode__, INLINED_FROM_STRING_, callData__, acquireLib__, bufferLib__);
        }

        @NeverDefault
        public static PyNumberLongNode.LongFromBufferNode create() {
            return new LongFromBufferNodeGen();
        }

        @NeverDefault
        public static PyNumberLongNode.LongFromBufferNode getUncached() {
            return UNCACHED;
        }

        /**
         * Stateless variant. It gets the libraries from the shared factories' uncached instances
         * and passes itself as the inlining target.
         */
        @GeneratedBy(PyNumberLongNode.LongFromBufferNode.class)
        @DenyReplace
        private static final class Uncached extends PyNumberLongNode.LongFromBufferNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Object object, int base) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The same factories serve the cached and uncached paths, so both dispatch through
                // the same buffer library exports.
                return doGeneric(frameValue, object, base, this, TruffleString.FromByteArrayWithCompactionUTF32Node.getUncached(), PyLongFromUnicodeObjectNodeGen.getUncached(), IndirectCallData.InteropCallData.getUncached(), PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached(), PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

        }
    }
}
