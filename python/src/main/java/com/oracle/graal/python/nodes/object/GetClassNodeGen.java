/*
 * Maps any value the runtime passes in to its Python class by dispatching on the value's kind.
 * Boxed Java primitives, TruffleString, singleton markers, builtin class-type enums, managed and
 * native Python objects, and foreign objects each go to their own handler inherited from
 * GetClassNode. Three variants share one test order: a cached node with a bit mask of the cases
 * seen so far and lazily created child caches, an uncached singleton that tests every case on each
 * call, and an inlined form whose mask and caches live in fields of a host node. Managed and
 * native objects are passed to a nested GetPythonObjectClassNode, whose inlined form caches at
 * most one object shape and otherwise reads the class field. On any miss in a cached path,
 * compiled code is invalidated and executeAndSpecialize adds the matching bit before calling the
 * handler.
 */
package com.oracle.graal.python.nodes.object;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.PNotImplemented;
import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory;
import com.oracle.graal.python.builtins.objects.ellipsis.PEllipsis;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.builtins.objects.typing.PNoDefault;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.Shape;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached node. stateField records which handlers have run at this call site, and the two child
 * fields hold per-site caches created the first time a managed/native or foreign value is met.
 * Compiled code tests only the bits already set, and any other input goes through
 * executeAndSpecialize. In this class bits are only ever added, never removed.
 */
@GeneratedBy(GetClassNode.class)
public final class GetClassNodeGen extends GetClassNode {

    /**
     * Updater over the int field getPythonObjectOrNative_state_0_ of GetPythonObjectOrNativeData,
     * found through that class's private lookup. Its low three bits are handed to the inlined
     * GetPythonObjectClassNode below as that node's whole state.
     */
    private static final InlineSupport.StateField GET_PYTHON_OBJECT_OR_NATIVE_GET_CLASS_NODE_GET_PYTHON_OBJECT_OR_NATIVE_STATE_0_UPDATER = InlineSupport.StateField
                    .create(GetPythonObjectOrNativeData.lookup_(), "getPythonObjectOrNative_state_0_");
    /**
     * One inlined GetPythonObjectClassNode, shared by the cached and the inlined variants of this
     * class. It keeps no per-site data itself. Its three state bits and two references are read
     * from whichever GetPythonObjectOrNativeData node is passed as the node argument, so each call
     * site keeps its own shape and native caches. The Object-typed field holds the shape entry and
     * the Node-typed field holds the native-object data node.
     */
    private static final GetPythonObjectClassNode INLINED_GET_PYTHON_OBJECT_OR_NATIVE_GET_PYTHON_OBJECT_CLASS_NODE_ = GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetPythonObjectClassNode.class,
                    GET_PYTHON_OBJECT_OR_NATIVE_GET_CLASS_NODE_GET_PYTHON_OBJECT_OR_NATIVE_STATE_0_UPDATER.subUpdater(0, 3),
                    InlineSupport.ReferenceField.create(GetPythonObjectOrNativeData.lookup_(), "getPythonObjectOrNative_getPythonObjectClassNode__field1_", Object.class),
                    InlineSupport.ReferenceField.create(GetPythonObjectOrNativeData.lookup_(), "getPythonObjectOrNative_getPythonObjectClassNode__field2_", Node.class)));
    /**
     * Single stateless instance returned by getUncached. It keeps no caches, so one object serves
     * every caller.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit mask of active handlers, one bit per case in test order, from bit 0 for boolean up to
     * bit 11 for foreign. For example, 0b1000001 means boolean values and managed/native objects
     * have been seen. It is compilation-final, so compiled code treats the current mask as a
     * constant. Zero means nothing has run yet.
     */
    @CompilerDirectives.CompilationFinal private int stateField;
    /**
     * Created and adopted on the first managed or native Python object and null until then. For
     * that reason the fast path checks it for null as well as checking the bit.
     */
    @Node.Child private GetPythonObjectOrNativeData objectOrNativeCache;
    /**
     * Child that looks up the class of foreign objects, created on the first foreign value.
     */
    @Node.Child private GetRegisteredClassNode foreignClassCache;

    /**
     * Private, so instances come only from create().
     */
    private GetClassNodeGen() {
    }

    /**
     * Fast path. It tests only the cases whose bit is set, in a fixed order, and returns on the
     * first whose type check and guard pass. A value of an unseen type, or a managed/native or
     * foreign value whose cache is still null, falls through to the slow path. The node argument
     * is only forwarded to executeAndSpecialize.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(Node node, Object arg0Value) {
        // Reads the mask once, so every test below sees the same value even if another thread adds
        // bits in the meantime.
        int stateField = this.stateField;
        // Skips all tests while the mask is empty, which is the state of a fresh node.
        if (stateField != 0) {
            if ((stateField & 0b1) != 0 /* is-active execute(Node, Object) >> getBoolean(boolean) */
                            && arg0Value instanceof Boolean) {
                boolean arg0Value_ = (boolean) arg0Value;
                return getBoolean(arg0Value_);
            }
            if ((stateField & 0b10) != 0 /* is-active execute(Node, Object) >> getInt(int) */
                            && arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                return getInt(arg0Value_);
            }
            if ((stateField & 0b100) != 0 /* is-active execute(Node, Object) >> getLong(long) */
                            && arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                return getLong(arg0Value_);
            }
            if ((stateField & 0b1000) != 0 /* is-active execute(Node, Object) >> getDouble(double) */
                            && arg0Value instanceof Double) {
                double arg0Value_ = (double) arg0Value;
                return getDouble(arg0Value_);
            }
            if ((stateField & 0b10000) != 0 /* is-active execute(Node, Object) >> getString(TruffleString) */
                            && arg0Value instanceof TruffleString) {
                TruffleString arg0Value_ = (TruffleString) arg0Value;
                return getString(arg0Value_);
            }
            if ((stateField & 0b100000) != 0 /* is-active execute(Node, Object) >> getNone(PNone) */
                            && arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                return getNone(arg0Value_);
            }
            // Managed and native objects share one bit. The guard below must still hold: a
            // PythonAbstractObject that is neither falls through to the later cases.
            if ((stateField & 0b1000000) != 0 /* is-active execute(Node, Object) >> getPythonObjectOrNative(Node, PythonAbstractObject, GetClassNode.GetPythonObjectClassNode) */
                            && arg0Value instanceof PythonAbstractObject) {
                PythonAbstractObject arg0Value_ = (PythonAbstractObject) arg0Value;
                GetPythonObjectOrNativeData s7_ = this.objectOrNativeCache;
                if (s7_ != null) {
                    if (PGuards.isPythonObject(arg0Value_) || PGuards.isNativeObject(arg0Value_)) {
                        // The data node is passed as the node argument, so the shared inlined
                        // class lookup uses this site's own state fields.
                        return getPythonObjectOrNative(s7_, arg0Value_, INLINED_GET_PYTHON_OBJECT_OR_NATIVE_GET_PYTHON_OBJECT_CLASS_NODE_);
                    }
                }
            }
            // Tested after the managed/native case, matching the order used in
            // executeAndSpecialize.
            if ((stateField & 0b10000000) != 0 /* is-active execute(Node, Object) >> getPBCT(PythonBuiltinClassType) */
                            && arg0Value instanceof PythonBuiltinClassType) {
                PythonBuiltinClassType arg0Value_ = (PythonBuiltinClassType) arg0Value;
                return getPBCT(arg0Value_);
            }
            if ((stateField & 0b100000000) != 0 /* is-active execute(Node, Object) >> getNotImplemented(PNotImplemented) */
                            && arg0Value instanceof PNotImplemented) {
                PNotImplemented arg0Value_ = (PNotImplemented) arg0Value;
                return getNotImplemented(arg0Value_);
            }
            if ((stateField & 0b1000000000) != 0 /* is-active execute(Node, Object) >> getEllipsis(PEllipsis) */
                            && arg0Value instanceof PEllipsis) {
                PEllipsis arg0Value_ = (PEllipsis) arg0Value;
                return getEllipsis(arg0Value_);
            }
            if ((stateField & 0b10000000000) != 0 /* is-active execute(Node, Object) >> getNoDefault(PNoDefault) */
                            && arg0Value instanceof PNoDefault) {
                PNoDefault arg0Value_ = (PNoDefault) arg0Value;
                return getNoDefault(arg0Value_);
            }
            // Foreign values have no type test of their own; the isForeignObject guard decides. It
            // is tried last, so every more specific case above wins first.
            if ((stateField & 0b100000000000) != 0 /* is-active execute(Node, Object) >> getForeign(Object, GetRegisteredClassNode) */) {
                GetRegisteredClassNode f2_ = this.foreignClassCache;
                if (f2_ != null) {
                    if (PGuards.isForeignObject(arg0Value)) {
                        return getForeign(arg0Value, f2_);
                    }
                }
            }
        }
        // Reached on any miss. Compiled code that assumed the current mask is discarded before the
        // mask changes, and the call continues in the interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(node, arg0Value);
    }

    /**
     * Slow path. It tests the cases in the same order as execute but ignores the mask, sets the
     * bit of the first match, creates any cache that case needs, and calls its handler. Example:
     * with mask 0, an Integer 5 sets the mask to 0b10 and returns getInt(5); a later Boolean adds
     * 0b1, giving 0b11. A value matching no case raises UnsupportedSpecializationException.
     */
    private Object executeAndSpecialize(Node node, Object arg0Value) {
        int stateField = this.stateField;
        if (arg0Value instanceof Boolean) {
            boolean arg0Value_ = (boolean) arg0Value;
            stateField = stateField | 0b1;
            this.stateField = stateField;
            return getBoolean(arg0Value_);
        }
        if (arg0Value instanceof Integer) {
            int arg0Value_ = (int) arg0Value;
            stateField = stateField | 0b10;
            this.stateField = stateField;
            return getInt(arg0Value_);
        }
        if (arg0Value instanceof Long) {
            long arg0Value_ = (long) arg0Value;
            stateField = stateField | 0b100;
            this.stateField = stateField;
            return getLong(arg0Value_);
        }
        if (arg0Value instanceof Double) {
            double arg0Value_ = (double) arg0Value;
            stateField = stateField | 0b1000;
            this.stateField = stateField;
            return getDouble(arg0Value_);
        }
        if (arg0Value instanceof TruffleString) {
            TruffleString arg0Value_ = (TruffleString) arg0Value;
            stateField = stateField | 0b10000;
            this.stateField = stateField;
            return getString(arg0Value_);
        }
        if (arg0Value instanceof PNone) {
            PNone arg0Value_ = (PNone) arg0Value;
            stateField = stateField | 0b100000;
            this.stateField = stateField;
            return getNone(arg0Value_);
        }
        if (arg0Value instanceof PythonAbstractObject) {
            PythonAbstractObject arg0Value_ = (PythonAbstractObject) arg0Value;
            // A PythonAbstractObject that fails this guard gets no cache. It falls through to the
            // remaining cases, which end in the foreign check or the exception.
            if (PGuards.isPythonObject(arg0Value_) || PGuards.isNativeObject(arg0Value_)) {
                GetPythonObjectOrNativeData s7_;
                // insert adopts the new data node as a child of this node. Its state int starts at
                // zero, so the inlined class lookup specializes on its first call.
                s7_ = this.insert(new GetPythonObjectOrNativeData());
                // Orders the writes made while building the child before the write that publishes
                // it. A thread that sees the field therefore also sees a fully built node.
                VarHandle.storeStoreFence();
                this.objectOrNativeCache = s7_;
                // The bit is set only after the cache field is written. The fast path still checks
                // the cache for null before using it.
                stateField = stateField | 0b1000000;
                this.stateField = stateField;
                return getPythonObjectOrNative(s7_, arg0Value_, INLINED_GET_PYTHON_OBJECT_OR_NATIVE_GET_PYTHON_OBJECT_CLASS_NODE_);
            }
        }
        if (arg0Value instanceof PythonBuiltinClassType) {
            PythonBuiltinClassType arg0Value_ = (PythonBuiltinClassType) arg0Value;
            stateField = stateField | 0b10000000;
            this.stateField = stateField;
            return getPBCT(arg0Value_);
        }
        if (arg0Value instanceof PNotImplemented) {
            PNotImplemented arg0Value_ = (PNotImplemented) arg0Value;
            stateField = stateField | 0b100000000;
            this.stateField = stateField;
            return getNotImplemented(arg0Value_);
        }
        if (arg0Value instanceof PEllipsis) {
            PEllipsis arg0Value_ = (PEllipsis) arg0Value;
            stateField = stateField | 0b1000000000;
            this.stateField = stateField;
            return getEllipsis(arg0Value_);
        }
        if (arg0Value instanceof PNoDefault) {
            PNoDefault arg0Value_ = (PNoDefault) arg0Value;
            stateField = stateField | 0b10000000000;
            this.stateField = stateField;
            return getNoDefault(arg0Value_);
        }
        // Reached only after every typed case has failed, so a value matching an earlier type
        // never lands here.
        if (PGuards.isForeignObject(arg0Value)) {
            GetRegisteredClassNode f2_;
            f2_ = this.insert(GetRegisteredClassNodeGen.create());
            // Enforces that the cache initializer did not return null, the default value for this
            // cache.
            Objects.requireNonNull(f2_,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Same publication order as for the managed/native cache: build the child, fence,
            // write the field, then set the bit.
            VarHandle.storeStoreFence();
            this.foreignClassCache = f2_;
            stateField = stateField | 0b100000000000;
            this.stateField = stateField;
            return getForeign(arg0Value, f2_);
        }
        // Thrown with this node and both original arguments when no case matches. The mask is left
        // unchanged in that case.
        throw new UnsupportedSpecializationException(this, null, new Object[]{node, arg0Value});
    }

    /**
     * Kept behind a boundary so that building the exception is not compiled into callers. The
     * uncached and inlined variants throw through it; the first argument is the node reported as
     * failing.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node node, Object arg0Node, Object arg0Value) {
        return new UnsupportedSpecializationException(node, null, new Object[]{arg0Node, arg0Value});
    }

    /**
     * Returns a fresh cached node with an empty mask; its first execute call specializes it.
     */
    @NeverDefault
    public static GetClassNode create() {
        return new GetClassNodeGen();
    }

    /**
     * Returns the shared stateless instance, for callers that run without a cached node tree.
     */
    @NeverDefault
    public static GetClassNode getUncached() {
        return UNCACHED;
    }

    /**
     * Builds a variant that keeps its state in fields of the host node described by target, in the
     * order listed: a 12-bit state slice with one bit per case, then the managed/native data
     * reference, then the foreign-class reference. The result holds only field accessors, so each
     * call reads and writes the fields of the node it is given.
     */
    @NeverDefault
    public static GetClassNode inline(
                    @InlineSupport.RequiredFields({
                                    @InlineSupport.RequiredField(bits = 12, value = InlineSupport.StateField.class),
                                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                    @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Uncached variant. On every call it checks each case in the same order as the cached node,
     * with no mask or caches, and uses the uncached forms of the nested lookups. It cannot be
     * adopted or replaced, so the single instance serves all callers.
     */
    @GeneratedBy(GetClassNode.class)
    @DenyReplace
    private static final class Uncached extends GetClassNode implements UnadoptableNode {

        private Uncached() {
        }

        /**
         * Runs behind a boundary, so compiled callers call it instead of inlining its chain of
         * type tests.
         */
        @CompilerDirectives.TruffleBoundary
        @Override
        public Object execute(Node node, Object arg0Value) {
            if (arg0Value instanceof Boolean) {
                boolean arg0Value_ = (boolean) arg0Value;
                return getBoolean(arg0Value_);
            }
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                return getInt(arg0Value_);
            }
            if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                return getLong(arg0Value_);
            }
            if (arg0Value instanceof Double) {
                double arg0Value_ = (double) arg0Value;
                return getDouble(arg0Value_);
            }
            if (arg0Value instanceof TruffleString) {
                TruffleString arg0Value_ = (TruffleString) arg0Value;
                return getString(arg0Value_);
            }
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                return getNone(arg0Value_);
            }
            if (arg0Value instanceof PythonAbstractObject) {
                PythonAbstractObject arg0Value_ = (PythonAbstractObject) arg0Value;
                if (PGuards.isPythonObject(arg0Value_) || PGuards.isNativeObject(arg0Value_)) {
                    // No data node exists here, so the caller's node is passed and the uncached
                    // class lookup replaces the shared inlined one.
                    return getPythonObjectOrNative(node, arg0Value_, GetPythonObjectClassNodeGen.getUncached());
                }
            }
            if (arg0Value instanceof PythonBuiltinClassType) {
                PythonBuiltinClassType arg0Value_ = (PythonBuiltinClassType) arg0Value;
                return getPBCT(arg0Value_);
            }
            if (arg0Value instanceof PNotImplemented) {
                PNotImplemented arg0Value_ = (PNotImplemented) arg0Value;
                return getNotImplemented(arg0Value_);
            }
            if (arg0Value instanceof PEllipsis) {
                PEllipsis arg0Value_ = (PEllipsis) arg0Value;
                return getEllipsis(arg0Value_);
            }
            if (arg0Value instanceof PNoDefault) {
                PNoDefault arg0Value_ = (PNoDefault) arg0Value;
                return getNoDefault(arg0Value_);
            }
            // Foreign values use the uncached registered-class lookup.
            if (PGuards.isForeignObject(arg0Value)) {
                return getForeign(arg0Value, GetRegisteredClassNodeGen.getUncached());
            }
            // Reports this node, the node argument and the value, in the same shape as the cached
            // variant's exception.
            throw GetClassNodeGen.newUnsupportedSpecializationException2(this, node, arg0Value);
        }
    }

    /**
     * Inlined variant. Its dispatch matches the cached node, but its mask and both caches live in
     * fields of the host node passed as the node argument. Every read and write goes through
     * accessors built from the target, so the host must be the node whose fields that target
     * describes.
     */
    @GeneratedBy(GetClassNode.class)
    @DenyReplace
    private static final class Inlined extends GetClassNode implements UnadoptableNode {

        /**
         * Accessors into the host node; the first is a 12-bit slice of a host state field.
         */
        private final InlineSupport.StateField stateField;
        private final InlineSupport.ReferenceField<GetPythonObjectOrNativeData> objectOrNativeCache;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> foreignClassCache;

        /**
         * The target must describe a GetClassNode slot, which the assertion checks. The slots are
         * then read by position.
         */
        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(GetClassNode.class);
            // Bits 0 to 11 of the slice, one bit per case, with the same layout as stateField in
            // the cached node.
            this.stateField = target.getState(0, 12);
            // Indexes 1 and 2 follow the order of the required fields declared on inline().
            this.objectOrNativeCache = target.getReference(1, GetPythonObjectOrNativeData.class);
            this.foreignClassCache = target.getReference(2, GetRegisteredClassNode.class);
        }

        @Override
        public Object execute(Node node, Object arg0Value) {
            Inlined bk = this;
            // Reads the mask from the host node, once per call.
            int stateField = bk.stateField.get(node);
            if (stateField != 0) {
                if ((stateField & 0b1) != 0 /* is-active execute(Node, Object) >> getBoolean(boolean) */
                                && arg0Value instanceof Boolean) {
                    boolean arg0Value_ = (boolean) arg0Value;
                    return getBoolean(arg0Value_);
                }
                if ((stateField & 0b10) != 0 /* is-active execute(Node, Object) >> getInt(int) */
                                && arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    return getInt(arg0Value_);
                }
                if ((stateField & 0b100) != 0 /* is-active execute(Node, Object) >> getLong(long) */
                                && arg0Value instanceof Long) {
                    long arg0Value_ = (long) arg0Value;
                    return getLong(arg0Value_);
                }
                if ((stateField & 0b1000) != 0 /* is-active execute(Node, Object) >> getDouble(double) */
                                && arg0Value instanceof Double) {
                    double arg0Value_ = (double) arg0Value;
                    return getDouble(arg0Value_);
                }
                if ((stateField & 0b10000) != 0 /* is-active execute(Node, Object) >> getString(TruffleString) */
                                && arg0Value instanceof TruffleString) {
                    TruffleString arg0Value_ = (TruffleString) arg0Value;
                    return getString(arg0Value_);
                }
                if ((stateField & 0b100000) != 0 /* is-active execute(Node, Object) >> getNone(PNone) */
                                && arg0Value instanceof PNone) {
                    PNone arg0Value_ = (PNone) arg0Value;
                    return getNone(arg0Value_);
                }
                if ((stateField & 0b1000000) != 0 /* is-active execute(Node, Object) >> getPythonObjectOrNative(Node, PythonAbstractObject, GetClassNode.GetPythonObjectClassNode) */
                                && arg0Value instanceof PythonAbstractObject) {
                    PythonAbstractObject arg0Value_ = (PythonAbstractObject) arg0Value;
                    // The cache lives in the host node. Two hosts that share this Inlined object
                    // therefore still keep separate caches.
                    GetPythonObjectOrNativeData s7_ = bk.objectOrNativeCache.get(node);
                    if (s7_ != null) {
                        if (PGuards.isPythonObject(arg0Value_) || PGuards.isNativeObject(arg0Value_)) {
                            return getPythonObjectOrNative(s7_, arg0Value_, GetClassNodeGen.INLINED_GET_PYTHON_OBJECT_OR_NATIVE_GET_PYTHON_OBJECT_CLASS_NODE_);
                        }
                    }
                }
                if ((stateField & 0b10000000) != 0 /* is-active execute(Node, Object) >> getPBCT(PythonBuiltinClassType) */
                                && arg0Value instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType arg0Value_ = (PythonBuiltinClassType) arg0Value;
                    return getPBCT(arg0Value_);
                }
                if ((stateField & 0b100000000) != 0 /* is-active execute(Node, Object) >> getNotImplemented(PNotImplemented) */
                                && arg0Value instanceof PNotImplemented) {
                    PNotImplemented arg0Value_ = (PNotImplemented) arg0Value;
                    return getNotImplemented(arg0Value_);
                }
                if ((stateField & 0b1000000000) != 0 /* is-active execute(Node, Object) >> getEllipsis(PEllipsis) */
                                && arg0Value instanceof PEllipsis) {
                    PEllipsis arg0Value_ = (PEllipsis) arg0Value;
                    return getEllipsis(arg0Value_);
                }
                if ((stateField & 0b10000000000) != 0 /* is-active execute(Node, Object) >> getNoDefault(PNoDefault) */
                                && arg0Value instanceof PNoDefault) {
                    PNoDefault arg0Value_ = (PNoDefault) arg0Value;
                    return getNoDefault(arg0Value_);
                }
                if ((stateField & 0b100000000000) != 0 /* is-active execute(Node, Object) >> getForeign(Object, GetRegisteredClassNode) */) {
                    GetRegisteredClassNode f2_ = bk.foreignClassCache.get(node);
                    if (f2_ != null) {
                        if (PGuards.isForeignObject(arg0Value)) {
                            return getForeign(arg0Value, f2_);
                        }
                    }
                }
            }
            // As in the cached node, compiled code is invalidated before the host's mask changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, arg0Value);
        }

        /**
         * Same logic as the cached executeAndSpecialize, but the mask and caches are written into
         * the host node through the accessors.
         */
        private Object executeAndSpecialize(Node node, Object arg0Value) {
            Inlined bk = this;
            int stateField = bk.stateField.get(node);
            if (arg0Value instanceof Boolean) {
                boolean arg0Value_ = (boolean) arg0Value;
                stateField = stateField | 0b1;
                bk.stateField.set(node, stateField);
                return getBoolean(arg0Value_);
            }
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                stateField = stateField | 0b10;
                bk.stateField.set(node, stateField);
                return getInt(arg0Value_);
            }
            if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                stateField = stateField | 0b100;
                bk.stateField.set(node, stateField);
                return getLong(arg0Value_);
            }
            if (arg0Value instanceof Double) {
                double arg0Value_ = (double) arg0Value;
                stateField = stateField | 0b1000;
                bk.stateField.set(node, stateField);
                return getDouble(arg0Value_);
            }
            if (arg0Value instanceof TruffleString) {
                TruffleString arg0Value_ = (TruffleString) arg0Value;
                stateField = stateField | 0b10000;
                bk.stateField.set(node, stateField);
                return getString(arg0Value_);
            }
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                stateField = stateField | 0b100000;
                bk.stateField.set(node, stateField);
                return getNone(arg0Value_);
            }
            if (arg0Value instanceof PythonAbstractObject) {
                PythonAbstractObject arg0Value_ = (PythonAbstractObject) arg0Value;
                if (PGuards.isPythonObject(arg0Value_) || PGuards.isNativeObject(arg0Value_)) {
                    GetPythonObjectOrNativeData s7_;
                    s7_ = new GetPythonObjectOrNativeData();
                    // Adopted by the host node, since this object cannot be adopted and is not
                    // part of the tree itself.
                    s7_ = (GetPythonObjectOrNativeData) node.insert(s7_);
                    VarHandle.storeStoreFence();
                    bk.objectOrNativeCache.set(node, s7_);
                    stateField = stateField | 0b1000000;
                    bk.stateField.set(node, stateField);
                    return getPythonObjectOrNative(s7_, arg0Value_, GetClassNodeGen.INLINED_GET_PYTHON_OBJECT_OR_NATIVE_GET_PYTHON_OBJECT_CLASS_NODE_);
                }
            }
            if (arg0Value instanceof PythonBuiltinClassType) {
                PythonBuiltinClassType arg0Value_ = (PythonBuiltinClassType) arg0Value;
                stateField = stateField | 0b10000000;
                bk.stateField.set(node, stateField);
                return getPBCT(arg0Value_);
            }
            if (arg0Value instanceof PNotImplemented) {
                PNotImplemented arg0Value_ = (PNotImplemented) arg0Value;
                stateField = stateField | 0b100000000;
                bk.stateField.set(node, stateField);
                return getNotImplemented(arg0Value_);
            }
            if (arg0Value instanceof PEllipsis) {
                PEllipsis arg0Value_ = (PEllipsis) arg0Value;
                stateField = stateField | 0b1000000000;
                bk.stateField.set(node, stateField);
                return getEllipsis(arg0Value_);
            }
            if (arg0Value instanceof PNoDefault) {
                PNoDefault arg0Value_ = (PNoDefault) arg0Value;
                stateField = stateField | 0b10000000000;
                bk.stateField.set(node, stateField);
                return getNoDefault(arg0Value_);
            }
            if (PGuards.isForeignObject(arg0Value)) {
                GetRegisteredClassNode f2_;
                // Also adopted by the host, then published after the fence in the same order as
                // the cached node uses.
                f2_ = node.insert(GetRegisteredClassNodeGen.create());
                Objects.requireNonNull(f2_,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                bk.foreignClassCache.set(node, f2_);
                stateField = stateField | 0b100000000000;
                bk.stateField.set(node, stateField);
                return getForeign(arg0Value, f2_);
            }
            // Reports this variant as the failing node, together with the host node and the value.
            throw GetClassNodeGen.newUnsupportedSpecializationException2(bk, node, arg0Value);
        }
    }

    /**
     * Per-site data node for the managed/native case. Its three fields store the inlined
     * GetPythonObjectClassNode: a state int, an Object slot holding the single shape entry, and a
     * child slot holding the native-object data node. Because it is a Node, it can adopt that
     * child and be passed as the node argument.
     */
    @GeneratedBy(GetClassNode.class)
    @DenyReplace
    private static final class GetPythonObjectOrNativeData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Only the low three bits are claimed, through subUpdater(0, 3): bit 0 for the cached
         * shape, bit 1 for the class-field read, and bit 2 for native objects.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getPythonObjectOrNative_state_0_;
        /**
         * Holds a ConstantClassData or null. It is typed Object because that entry is not a Node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getPythonObjectOrNative_getPythonObjectClassNode__field1_;
        /**
         * Child slot for the NativeObjectData node, so that node is adopted into the tree.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node getPythonObjectOrNative_getPythonObjectClassNode__field2_;

        GetPythonObjectOrNativeData() {
        }

        /**
         * Gives InlineSupport access to the private fields above. The static updaters rely on it
         * when the enclosing class is initialized.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Holder for the nested lookup that returns the class of a managed PythonObject or a native
     * object. It offers only an uncached singleton and inline(), so callers either inline it into
     * their own fields or use the uncached form.
     */
    @GeneratedBy(GetClassNode.GetPythonObjectClassNode.class)
    public static final class GetPythonObjectClassNodeGen {

        /**
         * Updater over NativeObjectData's int field. Its low 28 bits become the state of the
         * inlined native-class lookup below.
         */
        private static final InlineSupport.StateField NATIVE_OBJECT_GET_PYTHON_OBJECT_CLASS_NODE_NATIVE_OBJECT_STATE_0_UPDATER = InlineSupport.StateField.create(NativeObjectData.lookup_(),
                        "nativeObject_state_0_");
        /**
         * Shared inlined GetNativeClassNode. It keeps nothing itself and reads its state and two
         * references from the NativeObjectData node passed to it.
         */
        private static final CExtNodes.GetNativeClassNode INLINED_NATIVE_OBJECT_GET_NATIVE_CLASS_NODE_ = CExtNodesFactory.GetNativeClassNodeGen.inline(InlineSupport.InlineTarget.create(CExtNodes.GetNativeClassNode.class,
                        NATIVE_OBJECT_GET_PYTHON_OBJECT_CLASS_NODE_NATIVE_OBJECT_STATE_0_UPDATER.subUpdater(0, 28),
                        InlineSupport.ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_getNativeClassNode__field1_", Object.class),
                        InlineSupport.ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_getNativeClassNode__field2_", Node.class)));
        /**
         * Stateless singleton returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * The boundary keeps exception building out of compiled code. Both the uncached and the
         * inlined variants use it.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node node, Object arg0Node, Object arg0Value) {
            return new UnsupportedSpecializationException(node, null, new Object[]{arg0Node, arg0Value});
        }

        @NeverDefault
        public static GetPythonObjectClassNode getUncached() {
            return UNCACHED;
        }

        /**
         * Requires from the host, in this order, a 3-bit state slice, an Object reference for the
         * shape entry, and a Node reference for the native data node.
         */
        @NeverDefault
        public static GetPythonObjectClassNode inline(
                        @InlineSupport.RequiredFields({
                                        @InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Uncached variant. It never caches a shape, so managed objects always read the class
         * field. Native objects go through the uncached native-class lookup with the caller's
         * node.
         */
        @GeneratedBy(GetClassNode.GetPythonObjectClassNode.class)
        @DenyReplace
        private static final class Uncached extends GetPythonObjectClassNode implements UnadoptableNode {

            private Uncached() {
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            Object executeImpl(Node node, PythonAbstractObject arg0Value) {
                if (arg0Value instanceof PythonObject) {
                    PythonObject arg0Value_ = (PythonObject) arg0Value;
                    return doReadClassField(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    return doNativeObject(node, arg0Value_, CExtNodesFactory.GetNativeClassNodeGen.getUncached());
                }
                // Any other PythonAbstractObject is rejected with the caller's node and the value.
                throw GetPythonObjectClassNodeGen.newUnsupportedSpecializationException2(this, node, arg0Value);
            }

            /**
             * Typed entry points skip the instanceof test, since the parameter type already fixes
             * the case.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public Object execute(Node node, PythonAbstractNativeObject arg0Value_) {
                return doNativeObject(node, arg0Value_, CExtNodesFactory.GetNativeClassNodeGen.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public Object execute(Node node, PythonObject arg0Value_) {
                return doReadClassField(arg0Value_);
            }
        }

        /**
         * Inlined variant, used by GetClassNodeGen through the data node. Bits 0 and 1 never both
         * hold: switching to the field read clears bit 0, and bit 0 is only set while bit 1 is
         * off. Bit 2 is independent.
         */
        @GeneratedBy(GetClassNode.GetPythonObjectClassNode.class)
        @DenyReplace
        private static final class Inlined extends GetPythonObjectClassNode implements UnadoptableNode {

            /**
             * Accessors into the host: a 3-bit state slice, the single shape entry, and the native
             * data node.
             */
            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<ConstantClassData> constantClassCache;
            private final InlineSupport.ReferenceField<NativeObjectData> nativeObjectCache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(GetPythonObjectClassNode.class);
                // The three bits come from the slice the caller hands over, such as subUpdater(0,
                // 3) of the data node's state int.
                this.stateField = target.getState(0, 3);
                this.constantClassCache = target.getReference(1, ConstantClassData.class);
                this.nativeObjectCache = target.getReference(2, NativeObjectData.class);
            }

            /**
             * Fast path for any PythonAbstractObject. A managed object uses the cached shape when
             * it matches, or reads the class field when that mode is active. A native object uses
             * its data node. Anything else, or a cache that is still null, goes to
             * executeAndSpecialize.
             */
            @Override
            Object executeImpl(Node node, PythonAbstractObject arg0Value) {
                Inlined bk = this;
                int stateField = bk.stateField.get(node);
                if (stateField != 0) {
                    // Testing both bits at once lets a managed object skip the inner tests when
                    // neither mode is active.
                    if ((stateField & 0b11) != 0 /* is-active executeImpl(Node, PythonAbstractObject) >> doConstantClass(PythonObject, Shape) || executeImpl(Node, PythonAbstractObject) >> doReadClassField(PythonObject) */
                                    && arg0Value instanceof PythonObject) {
                        PythonObject arg0Value_ = (PythonObject) arg0Value;
                        if ((stateField & 0b1) != 0 /* is-active executeImpl(Node, PythonAbstractObject) >> doConstantClass(PythonObject, Shape) */) {
                            ConstantClassData s0_ = this.constantClassCache.get(node);
                            if (s0_ != null) {
                                // Shapes are compared by identity. Example: with shape A cached,
                                // an object of shape A goes to doConstantClass with A. An object
                                // of shape B fails here; since bit 1 is off while bit 0 is on, it
                                // falls through to respecialization, which moves the site to field
                                // reads.
                                if (arg0Value_.getShape() == s0_.cachedShape_) {
                                    // Runs only with assertions enabled. It rechecks that the
                                    // condition used when the shape was cached still holds for
                                    // that shape.
                                    assert DSLSupport.assertIdempotence(dynamicTypeIsPythonClass(s0_.cachedShape_));
                                    return doConstantClass(arg0Value_, s0_.cachedShape_);
                                }
                            }
                        }
                        // Field-read mode works for any shape.
                        if ((stateField & 0b10) != 0 /* is-active executeImpl(Node, PythonAbstractObject) >> doReadClassField(PythonObject) */) {
                            return doReadClassField(arg0Value_);
                        }
                    }
                    if ((stateField & 0b100) != 0 /* is-active executeImpl(Node, PythonAbstractObject) >> doNativeObject(Node, PythonAbstractNativeObject, GetNativeClassNode) */
                                    && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                        NativeObjectData s1_ = this.nativeObjectCache.get(node);
                        if (s1_ != null) {
                            // The data node is passed as the node argument, so the inlined native
                            // lookup uses that node's fields.
                            return doNativeObject(s1_, arg0Value_, INLINED_NATIVE_OBJECT_GET_NATIVE_CLASS_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, arg0Value);
            }

            /**
             * Typed entry for native objects, where only bit 2 matters. A miss invalidates
             * compiled code and respecializes through the common slow path.
             */
            @Override
            public Object execute(Node node, PythonAbstractNativeObject arg0Value_) {
                Inlined bk = this;
                int stateField = bk.stateField.get(node);
                if ((stateField & 0b100) != 0 /* is-active executeImpl(Node, PythonAbstractObject) >> doNativeObject(Node, PythonAbstractNativeObject, GetNativeClassNode) */) {
                    NativeObjectData s1_ = bk.nativeObjectCache.get(node);
                    if (s1_ != null) {
                        return doNativeObject(s1_, arg0Value_, INLINED_NATIVE_OBJECT_GET_NATIVE_CLASS_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, arg0Value_);
            }

            /**
             * Typed entry for managed objects. It uses the same shape test and fallback as
             * executeImpl, without the instanceof check.
             */
            @Override
            public Object execute(Node node, PythonObject arg0Value_) {
                Inlined bk = this;
                int stateField = bk.stateField.get(node);
                if ((stateField & 0b11) != 0 /* is-active executeImpl(Node, PythonAbstractObject) >> doConstantClass(PythonObject, Shape) || executeImpl(Node, PythonAbstractObject) >> doReadClassField(PythonObject) */) {
                    if ((stateField & 0b1) != 0 /* is-active executeImpl(Node, PythonAbstractObject) >> doConstantClass(PythonObject, Shape) */) {
                        ConstantClassData s0_ = bk.constantClassCache.get(node);
                        if (s0_ != null) {
                            if (arg0Value_.getShape() == s0_.cachedShape_) {
                                assert DSLSupport.assertIdempotence(dynamicTypeIsPythonClass(s0_.cachedShape_));
                                return doConstantClass(arg0Value_, s0_.cachedShape_);
                            }
                        }
                    }
                    if ((stateField & 0b10) != 0 /* is-active executeImpl(Node, PythonAbstractObject) >> doReadClassField(PythonObject) */) {
                        return doReadClassField(arg0Value_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, arg0Value_);
            }

            /**
             * Slow path. In shape mode, a managed object reuses the cached entry when its shape
             * matches. It installs an entry when none exists and the shape's dynamic type is a
             * Python class; otherwise it switches to field reads. Example: a first object of shape
             * A caches A and sets bit 0. A later shape B finds A, counts one mismatch, may not add
             * a second entry, and ends with bit 1 set.
             */
            private Object executeAndSpecialize(Node node, PythonAbstractObject arg0Value) {
                Inlined bk = this;
                int stateField = bk.stateField.get(node);
                if (arg0Value instanceof PythonObject) {
                    PythonObject arg0Value_ = (PythonObject) arg0Value;
                    // a single shape is cached; once doReadClassField is active it replaces doConstantClass
                    if ((stateField & 0b10) == 0) {
                        // Limit of one entry. An entry is created only while the mismatch count is
                        // below 1, which means only when the slot is empty.
                        int s0_threshold = 0;
                        s0_threshold = s0_threshold + 1;
                        // The loop repeats only when the compare-and-set below loses a race; each
                        // pass re-reads the slot.
                        loop: while (true) {
                            int count = 0;
                            // A volatile read, so an entry installed by a racing thread is seen
                            // before the decision is made.
                            ConstantClassData s0_original = (ConstantClassData) bk.constantClassCache.getVolatile(node);
                            ConstantClassData s0_ = (ConstantClassData) s0_original;
                            if (s0_ != null) {
                                if (arg0Value_.getShape() == s0_.cachedShape_) {
                                    assert DSLSupport.assertIdempotence(dynamicTypeIsPythonClass(s0_.cachedShape_));
                                } else {
                                    // A mismatching entry is treated as absent for reuse but is
                                    // counted, which prevents installing a replacement.
                                    count++;
                                    s0_ = null;
                                }
                            }
                            if (s0_ == null && count < s0_threshold) {
                                Shape shape;
                                shape = arg0Value_.getShape();
                                // Only shapes whose dynamic type is a Python class are cached.
                                // Otherwise no entry is made and the code falls through to the
                                // field read.
                                if (arg0Value_.getShape() == shape && (dynamicTypeIsPythonClass(shape))) {
                                    s0_ = new ConstantClassData();
                                    // Enforces that the cached shape is never null, the default
                                    // value for this cache.
                                    Objects.requireNonNull(shape,
                                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.cachedShape_ = shape;
                                    // Publishes the entry only if the slot still holds the value
                                    // read earlier. On failure another thread has changed the
                                    // slot, and the loop starts again.
                                    if (bk.constantClassCache.compareAndSet(node, s0_original, s0_)) {
                                        stateField = stateField | 0b1;
                                        bk.stateField.set(node, stateField);
                                    } else {
                                        continue loop;
                                    }
                                }
                            }
                            // Reached with either a reused or a newly installed entry. The mask is
                            // written only if bit 0 was not yet set.
                            if (s0_ != null) {
                                int stateField_previous = stateField;
                                stateField = stateField | 0b1;
                                if (stateField_previous != stateField) {
                                    bk.stateField.set(node, stateField);
                                }
                                return doConstantClass(arg0Value_, s0_.cachedShape_);
                            }
                            // No usable entry, so the loop ends and the site switches to field
                            // reads.
                            break;
                        }
                    }
                    // Clears the entry, clears bit 0 and sets bit 1. Later calls then go straight
                    // to the class-field read, and the shape branch above is skipped.
                    bk.constantClassCache.set(node, null);
                    stateField = (stateField & ~(0b1)) | 0b10;
                    bk.stateField.set(node, stateField);
                    return doReadClassField(arg0Value_);
                }
                // A native object gets a new data node here. The node is adopted by the host,
                // fenced and published before bit 2 is set.
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                    NativeObjectData s1_;
                    s1_ = new NativeObjectData();
                    s1_ = (NativeObjectData) node.insert(s1_);
                    VarHandle.storeStoreFence();
                    bk.nativeObjectCache.set(node, s1_);
                    stateField = stateField | 0b100;
                    bk.stateField.set(node, stateField);
                    return doNativeObject(s1_, arg0Value_, INLINED_NATIVE_OBJECT_GET_NATIVE_CLASS_NODE_);
                }
                // Only managed and native objects are handled; any other kind raises the exception
                // with the host node.
                throw newUnsupportedSpecializationException2(bk, node, arg0Value);
            }
        }

        /**
         * The single cached-shape entry. It is not a Node, so it is stored in an Object slot and
         * never adopted.
         */
        @GeneratedBy(GetClassNode.GetPythonObjectClassNode.class)
        @DenyReplace
        private static final class ConstantClassData implements DSLSupport.SpecializationDataNode {

            /**
             * Written once before the entry is published by compare-and-set, then read as a
             * compile-time constant.
             */
            @CompilerDirectives.CompilationFinal Shape cachedShape_;

            ConstantClassData() {
            }

        }

        /**
         * Per-site data node for native objects. Its fields store the inlined GetNativeClassNode,
         * and it is passed to that lookup as its node argument.
         */
        @GeneratedBy(GetClassNode.GetPythonObjectClassNode.class)
        @DenyReplace
        private static final class NativeObjectData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * The low 28 bits form the native lookup's state, claimed through subUpdater(0, 28).
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int nativeObject_state_0_;
            /**
             * Object slot claimed by the native lookup's first reference.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nativeObject_getNativeClassNode__field1_;
            /**
             * Child slot claimed by the native lookup's second reference, so whatever it holds is
             * adopted into the tree.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node nativeObject_getNativeClassNode__field2_;

            NativeObjectData() {
            }

            /**
             * Private lookup the static field accessors use to reach the fields above.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }

}
