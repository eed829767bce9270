/*
 * Chooses, for each object and name, one of four lookup routines of PyObjectGetMethod and caches
 * the helper nodes that routine needs. The routines are getAttr when the object's class passes
 * isObjectGetAttribute, getForeignMethod for foreign objects (first with an InteropLibrary cached
 * for one receiver, later with the uncached library), and getGenericAttr when both of those guards
 * decline. The cached node keeps one bit in state per activated routine and one data child per
 * routine. execute tries the active routines in that fixed order and, on a miss, calls
 * executeAndSpecialize, which builds or extends a data node, publishes it with compare-and-set and
 * sets the routine's bit. Inlined runs the same logic with its state and caches held in fields of
 * a host node reached through inliningTarget. Uncached re-checks every guard on each call using
 * uncached helpers.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots.GetCachedTpSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlots.GetObjectSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetObjectSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetTypeFlagsNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.GetTypeFlagsNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet.CallSlotDescrGet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGetFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGetFactory.CallSlotDescrGetNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.ToJavaStringNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyObjectGetMethod.class)
public final class PyObjectGetMethodNodeGen extends PyObjectGetMethod {

    /**
     * Handle on GetAttrData.getAttr_state_0_, which subUpdater splits into ranges. Bits 0 and 1
     * are the getAttr routine's own flags, bits 2..13 belong to getClass, bits 14..21 to the type
     * slots node, bits 22..26 to the five branch profiles, and bit 27 to the raise node.
     */
    private static final InlineSupport.StateField GET_ATTR_STATE_0_UPDATER = InlineSupport.StateField.create(GetAttrData.lookup_(), "getAttr_state_0_");
    /**
     * subUpdater(2, 12) gives getClass 12 bits starting at bit 2, plus two child references in
     * GetAttrData. Each GetAttrData passes itself as the inlining target, so every data instance
     * carries its own copy of this class-lookup state.
     */
    private static final GetClassNode INLINED_GET_ATTR_GET_CLASS = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, PyObjectGetMethodNodeGen.GET_ATTR_STATE_0_UPDATER.subUpdater(2, 12), InlineSupport.ReferenceField.create(GetAttrData.lookup_(), "getAttr_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(GetAttrData.lookup_(), "getAttr_getClass__field2_", GetRegisteredClassNode.class)));
    /**
     * Uses bits 14..21 (offset 14, width 8) of the first state int, plus one Object reference
     * field in GetAttrData.
     */
    private static final GetCachedTpSlotsNode INLINED_GET_ATTR_GET_TYPE_SLOTS_NODE = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(GetCachedTpSlotsNode.class, PyObjectGetMethodNodeGen.GET_ATTR_STATE_0_UPDATER.subUpdater(14, 8), InlineSupport.ReferenceField.create(GetAttrData.lookup_(), "getAttr_getTypeSlotsNode__field1_", Object.class)));
    /**
     * Second int of GetAttrData. The first int already uses bits 0..27, which leaves too few bits
     * for the slots node (20 bits) and the descriptor call node (11 bits). This int therefore
     * holds them at bits 0..19 and 20..30.
     */
    private static final InlineSupport.StateField GET_ATTR_STATE_1_UPDATER = InlineSupport.StateField.create(GetAttrData.lookup_(), "getAttr_state_1_");
    /**
     * Takes bits 0..19 of getAttr_state_1_ and three reference fields (two nodes and one Object)
     * in GetAttrData.
     */
    private static final GetObjectSlotsNode INLINED_GET_ATTR_GET_SLOTS_NODE = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(GetObjectSlotsNode.class, PyObjectGetMethodNodeGen.GET_ATTR_STATE_1_UPDATER.subUpdater(0, 20), InlineSupport.ReferenceField.create(GetAttrData.lookup_(), "getAttr_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetAttrData.lookup_(), "getAttr_getSlotsNode__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(GetAttrData.lookup_(), "getAttr_getSlotsNode__field3_", Object.class)));
    /**
     * Takes bits 20..30 of getAttr_state_1_ and five reference fields, one of them typed CallNode.
     */
    private static final CallSlotDescrGet INLINED_GET_ATTR_CALL_GET_NODE = TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.inline(InlineSupport.InlineTarget.create(CallSlotDescrGet.class, PyObjectGetMethodNodeGen.GET_ATTR_STATE_1_UPDATER.subUpdater(20, 11), InlineSupport.ReferenceField.create(GetAttrData.lookup_(), "getAttr_callGetNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetAttrData.lookup_(), "getAttr_callGetNode__field2_", Node.class), InlineSupport.ReferenceField.create(GetAttrData.lookup_(), "getAttr_callGetNode__field3_", CallNode.class), InlineSupport.ReferenceField.create(GetAttrData.lookup_(), "getAttr_callGetNode__field4_", Node.class), InlineSupport.ReferenceField.create(GetAttrData.lookup_(), "getAttr_callGetNode__field5_", Node.class)));
    /**
     * A single bit, 27, of the first state int is enough for the inlined raise node's state.
     */
    private static final PRaiseNode INLINED_GET_ATTR_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, PyObjectGetMethodNodeGen.GET_ATTR_STATE_0_UPDATER.subUpdater(27, 1)));
    /**
     * The five branch profiles use one bit each, bits 22 through 26. A profile's bit is set the
     * first time its branch inside getAttr runs, so compiled code can leave out branches that have
     * not been reached.
     */
    private static final InlinedBranchProfile INLINED_GET_ATTR_HAS_DESCR = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, PyObjectGetMethodNodeGen.GET_ATTR_STATE_0_UPDATER.subUpdater(22, 1)));
    private static final InlinedBranchProfile INLINED_GET_ATTR_RETURN_DATA_DESCR = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, PyObjectGetMethodNodeGen.GET_ATTR_STATE_0_UPDATER.subUpdater(23, 1)));
    private static final InlinedBranchProfile INLINED_GET_ATTR_RETURN_ATTR = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, PyObjectGetMethodNodeGen.GET_ATTR_STATE_0_UPDATER.subUpdater(24, 1)));
    private static final InlinedBranchProfile INLINED_GET_ATTR_RETURN_UNBOUND_METHOD = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, PyObjectGetMethodNodeGen.GET_ATTR_STATE_0_UPDATER.subUpdater(25, 1)));
    private static final InlinedBranchProfile INLINED_GET_ATTR_RETURN_BOUND_DESCR = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, PyObjectGetMethodNodeGen.GET_ATTR_STATE_0_UPDATER.subUpdater(26, 1)));
    /**
     * Layout of GetForeignMethod0Data.getForeignMethod0_state_0_: bits 0..7 for the foreign-object
     * check, 8..9 for getAttr, 10..26 for the attribute-error profile. This data node reserves no
     * flag bits of its own.
     */
    private static final InlineSupport.StateField GET_FOREIGN_METHOD0_STATE_0_UPDATER = InlineSupport.StateField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_state_0_");
    /**
     * Foreign check for the cached-library routine, at offset 0 with width 8.
     */
    private static final IsForeignObjectNode INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, PyObjectGetMethodNodeGen.GET_FOREIGN_METHOD0_STATE_0_UPDATER.subUpdater(0, 8)));
    private static final PyObjectGetAttr INLINED_GET_FOREIGN_METHOD0_GET_ATTR = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, PyObjectGetMethodNodeGen.GET_FOREIGN_METHOD0_STATE_0_UPDATER.subUpdater(8, 2), InlineSupport.ReferenceField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_getAttr__field2_", Node.class)));
    /**
     * The attribute-error profile needs 17 bits (10..26) and three references, including an
     * IsSubtypeNode child.
     */
    private static final IsBuiltinObjectProfile INLINED_GET_FOREIGN_METHOD0_IS_ATTR_ERROR = IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(IsBuiltinObjectProfile.class, PyObjectGetMethodNodeGen.GET_FOREIGN_METHOD0_STATE_0_UPDATER.subUpdater(10, 17), InlineSupport.ReferenceField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_isAttrError__field1_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_isAttrError__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_isAttrError__field3_", IsSubtypeNode.class)));
    /**
     * Layout of getForeignMethod1_state_0_: bits 0 and 1 are flags (guard nodes ready, routine
     * complete), 2..9 the foreign check, 10..11 getAttr, 12..28 the attribute-error profile.
     */
    private static final InlineSupport.StateField GET_FOREIGN_METHOD1_STATE_0_UPDATER = InlineSupport.StateField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_state_0_");
    /**
     * Starts at bit 2, so the two flag bits tested as 0x1 and 0x2 in execute and fallbackGuard_
     * stay free.
     */
    private static final IsForeignObjectNode INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, PyObjectGetMethodNodeGen.GET_FOREIGN_METHOD1_STATE_0_UPDATER.subUpdater(2, 8)));
    private static final PyObjectGetAttr INLINED_GET_FOREIGN_METHOD1_GET_ATTR = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, PyObjectGetMethodNodeGen.GET_FOREIGN_METHOD1_STATE_0_UPDATER.subUpdater(10, 2), InlineSupport.ReferenceField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_getAttr__field2_", Node.class)));
    private static final IsBuiltinObjectProfile INLINED_GET_FOREIGN_METHOD1_IS_ATTR_ERROR = IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(IsBuiltinObjectProfile.class, PyObjectGetMethodNodeGen.GET_FOREIGN_METHOD1_STATE_0_UPDATER.subUpdater(12, 17), InlineSupport.ReferenceField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_isAttrError__field1_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_isAttrError__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_isAttrError__field3_", IsSubtypeNode.class)));
    /**
     * The fallback routine's data node has one state int, of which only bits 0..1 are used, by its
     * inlined PyObjectGetAttr.
     */
    private static final InlineSupport.StateField FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final PyObjectGetAttr INLINED_FALLBACK_GET_ATTR = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, PyObjectGetMethodNodeGen.FALLBACK_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getAttr__field2_", Node.class)));
    /**
     * ReferenceField handles on this class's own cache fields, giving getVolatile and
     * compareAndSet. executeAndSpecialize uses them so that when two threads specialize at once
     * only one data node is installed, and the losing thread re-reads the field and retries.
     * fallbackCache has no such handle because it is written with a plain store after a fence.
     */
    static final InlineSupport.ReferenceField<GetAttrData> GET_ATTR_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr_cache", GetAttrData.class);
    static final InlineSupport.ReferenceField<GetForeignMethod0Data> GET_FOREIGN_METHOD0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getForeignMethod0_cache", GetForeignMethod0Data.class);
    static final InlineSupport.ReferenceField<GetForeignMethod1Data> GET_FOREIGN_METHOD1_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getForeignMethod1_cache", GetForeignMethod1Data.class);
    /**
     * One shared instance serves every caller of getUncached; it holds no state.
     */
    private static final Uncached UNCACHED = new Uncached();
    /**
     * Resolved once. It serves both as a factory for per-receiver cached libraries (create) and as
     * a source of uncached ones (getUncached).
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Bit 0b1 marks getAttr active, 0b10 the cached-library foreign routine, 0b100 the
     * uncached-library foreign routine, and 0b1000 the fallback; 0 means nothing has been
     * specialized. Compiled code treats this field as a constant, so execute invalidates compiled
     * code before executeAndSpecialize changes it.
     */
    @CompilationFinal private int state;

    /**
     * Data nodes are added through insert so that the helper nodes stored in them get a parent.
     * These fields are marked unsafe-accessed because the CAS handles above write them.
     */
    @Child @UnsafeAccessedField private GetAttrData getAttr_cache;
    @Child @UnsafeAccessedField private GetForeignMethod0Data getForeignMethod0_cache;
    @Child @UnsafeAccessedField private GetForeignMethod1Data getForeignMethod1_cache;
    /**
     * Written only once the first three routines have declined an object. A later specialization
     * may overwrite it with a fresh FallbackData.
     */
    @Child private FallbackData fallbackCache;

    private PyObjectGetMethodNodeGen() {
    }

    /**
     * Returns true only when a GetAttrData with flag 0x1 exists and the object's class fails
     * isObjectGetAttribute, and also a GetForeignMethod1Data with flag 0x1 exists and the object
     * is not foreign. If either data node is missing or lacks the flag, the result is false and
     * execute specializes again. The cached-library foreign routine needs no check here, because
     * its guard also requires a foreign object, so rejection by the second foreign guard covers
     * it.
     */
    private boolean fallbackGuard_(int state, Node inliningTarget, Object object, TruffleString name) {
        GetAttrData getAttrData_ = this.getAttr_cache;
        // Bit 0x1 is set once the data node's inlined guard helpers are usable, even if getAttr
        // itself never became active. The class is therefore computed through that node's own
        // getClass state.
        if (getAttrData_ != null && (getAttrData_.getAttr_state_0_ & 0x1) != 0 && !PyObjectGetMethod.isObjectGetAttribute(getAttrData_, INLINED_GET_ATTR_GET_TYPE_SLOTS_NODE, INLINED_GET_ATTR_GET_CLASS.execute(getAttrData_, object))) {
            GetForeignMethod1Data foreignMethod1Data_ = this.getForeignMethod1_cache;
            if (foreignMethod1Data_ != null && (foreignMethod1Data_.getForeignMethod1_state_0_ & 0x1) != 0 && !PyObjectGetMethod.isForeignObject(foreignMethod1Data_, INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE, object)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Each active branch re-tests its guard, because a state bit only records that a routine was
     * activated once, not that the current object matches it. Branches are tried in the same order
     * executeAndSpecialize activates them.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(Frame frame, Node inliningTarget, Object object, TruffleString name) {
        // Read into a local once so that every test below sees the same snapshot, even if another
        // thread specializes concurrently.
        int state = this.state;
        if (state != 0) {
            if ((state & 0b1) != 0) /* is-active PyObjectGetMethod(GetAttrData) */ {
                GetAttrData getAttrData_ = this.getAttr_cache;
                // Requires 0b10 and not just 0b1. A node with only 0b1 is published so that guards
                // can be evaluated, and its lookupNode, getTypeFlagsNode and readAttr are still
                // null.
                if (getAttrData_ != null && (getAttrData_.getAttr_state_0_ & 0b10) != 0 /* is-active PyObjectGetMethod(GetAttrData) */) {
                    // The class is computed once and passed both to the guard and to getAttr as
                    // lazyClass, so getAttr does not need to look it up again.
                    Object lazyClass = INLINED_GET_ATTR_GET_CLASS.execute(getAttrData_, object);
                    if (PyObjectGetMethod.isObjectGetAttribute(getAttrData_, INLINED_GET_ATTR_GET_TYPE_SLOTS_NODE, lazyClass)) {
                        return PyObjectGetMethod.getAttr((VirtualFrame) frame, getAttrData_, object, name, INLINED_GET_ATTR_GET_CLASS, INLINED_GET_ATTR_GET_TYPE_SLOTS_NODE, lazyClass, getAttrData_.lookupNode, getAttrData_.getTypeFlagsNode, INLINED_GET_ATTR_GET_SLOTS_NODE, INLINED_GET_ATTR_CALL_GET_NODE, getAttrData_.readAttr, INLINED_GET_ATTR_RAISE_NODE, INLINED_GET_ATTR_HAS_DESCR, INLINED_GET_ATTR_RETURN_DATA_DESCR, INLINED_GET_ATTR_RETURN_ATTR, INLINED_GET_ATTR_RETURN_UNBOUND_METHOD, INLINED_GET_ATTR_RETURN_BOUND_DESCR);
                    }
                }
            }
            if ((state & 0b10) != 0) /* is-active PyObjectGetMethod(GetForeignMethod0Data) */ {
                GetForeignMethod0Data foreignMethod0Data_ = this.getForeignMethod0_cache;
                // The cached library was built by INTEROP_LIBRARY.create for one receiver, and
                // accepts tells whether it can serve this object. A foreign object it does not
                // accept fails here and is passed on to the later branches.
                if (foreignMethod0Data_ != null && foreignMethod0Data_.lib.accepts(object) && PyObjectGetMethod.isForeignObject(foreignMethod0Data_, INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE, object)) {
                    return PyObjectGetMethod.getForeignMethod((VirtualFrame) frame, foreignMethod0Data_, object, name, INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE, INLINED_GET_FOREIGN_METHOD0_GET_ATTR, INLINED_GET_FOREIGN_METHOD0_IS_ATTR_ERROR, foreignMethod0Data_.toJavaString, foreignMethod0Data_.lib);
                }
            }
            if ((state & 0b100) != 0) /* is-active PyObjectGetMethod(GetForeignMethod1Data) */ {
                GetForeignMethod1Data foreignMethod1Data_ = this.getForeignMethod1_cache;
                // Flag 0b10 of the data node marks the routine as complete, meaning toJavaString
                // has been set. Flag 0b1 alone means the node only serves fallbackGuard_.
                if (foreignMethod1Data_ != null && (foreignMethod1Data_.getForeignMethod1_state_0_ & 0b10) != 0 && PyObjectGetMethod.isForeignObject(foreignMethod1Data_, INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE, object)) {
                    // An uncached library has no parent in the node tree, so this node is made the
                    // encapsulating node for the duration of the lookup. The finally block
                    // restores the previous one even when getForeignMethod throws.
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node encapsulatingNode_ = encapsulating_.set(this);
                    try {
                        InteropLibrary lib = INTEROP_LIBRARY.getUncached();
                        return PyObjectGetMethod.getForeignMethod((VirtualFrame) frame, foreignMethod1Data_, object, name, INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE, INLINED_GET_FOREIGN_METHOD1_GET_ATTR, INLINED_GET_FOREIGN_METHOD1_IS_ATTR_ERROR, foreignMethod1Data_.toJavaString, lib);
                    } finally {
                        encapsulating_.set(encapsulatingNode_);
                    }
                }
            }
            // The fallback is tried last and its guard re-checks the two earlier guards, so an
            // object that now matches getAttr or the foreign routine does not silently take the
            // generic path.
            if ((state & 0b1000) != 0) /* is-active PyObjectGetMethod(FallbackData) */ {
                FallbackData fallbackData_ = this.fallbackCache;
                if (fallbackData_ != null && fallbackGuard_(state, inliningTarget, object, name)) {
                    return PyObjectGetMethod.getGenericAttr(frame, fallbackData_, object, name, INLINED_FALLBACK_GET_ATTR);
                }
            }
        }
        // Reaching this line means no active routine accepted the object, or state is still 0.
        // Compiled code that assumed the current state is discarded before executeAndSpecialize
        // changes it.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame,inliningTarget,object,name);
    }

    /**
     * Walks the routines in order (getAttr, the cached-library foreign routine unless the uncached
     * one has replaced it, the uncached-library foreign routine, then the fallback). It builds or
     * reuses the first data node whose guard holds and runs that routine on this call. Each cache
     * slot holds at most one data node, because every count is compared with a limit of 1.
     */
    private Object executeAndSpecialize(Frame frame, Node inliningTarget, Object object, TruffleString name) {
        int state = this.state;
        // Filled by a guard evaluation inside the loop and then handed on to getAttr, so the class
        // found for the guard is reused.
        Object lazyClass = null;
        GetAttrData getAttrData_;
        // Repeats whenever a compareAndSet finds that another thread changed getAttr_cache since
        // it was read. Each pass starts from a fresh volatile read.
        while (true) {
            // Counts existing fully active GetAttrData nodes whose guard rejected this object.
            // With a limit of 1, a single such node blocks creating another, and the search moves
            // on to the foreign routines.
            int count0_ = 0;
            GetAttrData getAttrData__ = GET_ATTR_CACHE_UPDATER.getVolatile(this);
            GetAttrData getAttrData__original = getAttrData__;
            check: {
                // An existing node is reused only when flag 0x2 shows it is complete and its guard
                // accepts this object's class; break check keeps getAttrData__ non-null.
                if (getAttrData__ != null) {
                    if ((getAttrData__.getAttr_state_0_ & 0x2) != 0) {
                        lazyClass = INLINED_GET_ATTR_GET_CLASS.execute(getAttrData__, object);
                        if (PyObjectGetMethod.isObjectGetAttribute(getAttrData__, INLINED_GET_ATTR_GET_TYPE_SLOTS_NODE, lazyClass)) {
                            break check;
                        }
                    }
                    // A node with 0x1 but not 0x2 is only a guard holder, so it does not count
                    // against the limit. It gets replaced by a new node built below, because the
                    // CAS expects it as the old value.
                    if ((getAttrData__.getAttr_state_0_ & 0x2) != 0) {
                        count0_++;
                    }
                    getAttrData__ = null;
                }
            }
            getAttrData_ = getAttrData__;
            // Stops the loop when a reusable node was found, or when the limit is reached. In the
            // latter case getAttrData_ is null and the foreign routines are tried next.
            if (getAttrData_ != null || count0_ >= (1)) {
                break;
            }
            // A new node has a zeroed state, so its inlined getClass starts from scratch, and the
            // class computed next comes from that fresh state.
            getAttrData__ = insert(new GetAttrData());
            lazyClass = INLINED_GET_ATTR_GET_CLASS.execute(getAttrData__, object);
            // On a node created just above this bit is always clear, so this block runs whenever
            // it is reached. It publishes the node with flag 0b1 before the guard is checked. That
            // way fallbackGuard_ finds initialized guard helpers even if getAttr is never
            // activated.
            if ((getAttrData__.getAttr_state_0_ & 0b1) == 0 /* is-not-active PyObjectGetMethod(GetAttrData) */) {
                getAttrData__.getAttr_state_0_ |= 0b1 /* add-active PyObjectGetMethod(GetAttrData) */;
                // Compares against the value read at the top of the loop. If another thread
                // installed something in the meantime, the loop restarts and reconsiders that node
                // instead.
                if (!GET_ATTR_CACHE_UPDATER.compareAndSet(this, getAttrData__original, getAttrData__)) {
                    continue;
                }
                // From here on, changes go into a copy, so that readers of the published node
                // never see lookupNode or readAttr half set. The copy becomes the expected old
                // value for the second compareAndSet.
                getAttrData__original = getAttrData__;
                getAttrData__ = insert(new GetAttrData(getAttrData__));
            }
            // When the guard rejects the class, the guard-only node stays published with flag 0b1,
            // the outer bit 0b1 is not set, and control falls through to the foreign routines.
            if (!PyObjectGetMethod.isObjectGetAttribute(getAttrData__, INLINED_GET_ATTR_GET_TYPE_SLOTS_NODE, lazyClass)) {
                getAttrData_ = null;
                break;
            }

            // The three helper nodes are inserted under the copy so they are adopted into it.
            // requireNonNull turns a factory that returned null into an immediate error here,
            // instead of a null read later inside getAttr.
            LookupAttributeInMRONode.Dynamic lookupNode1 = (LookupAttributeInMRONode.Dynamic) getAttrData__.insert(LookupAttributeInMRONode.Dynamic.create());
            Objects.requireNonNull(lookupNode1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            getAttrData__.lookupNode = lookupNode1;
            GetTypeFlagsNode getTypeFlagsNode1 = (GetTypeFlagsNode) getAttrData__.insert(GetTypeFlagsNodeGen.create());
            Objects.requireNonNull(getTypeFlagsNode1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            getAttrData__.getTypeFlagsNode = getTypeFlagsNode1;
            ReadAttributeFromObjectNode readAttr1 = (ReadAttributeFromObjectNode) getAttrData__.insert(ReadAttributeFromObjectNode.create());
            Objects.requireNonNull(readAttr1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            getAttrData__.readAttr = readAttr1;
            // Flag 0b10 marks the copy as complete. execute's fast path checks for it before using
            // lookupNode, getTypeFlagsNode and readAttr.
            getAttrData__.getAttr_state_0_ |= 0b10 /* add-active PyObjectGetMethod(GetAttrData) */;
            // Swaps the guard-only node for the completed copy and sets outer bit 0b1. If another
            // thread changed the field first, the loop runs again and rebuilds from what is now
            // installed.
            if (GET_ATTR_CACHE_UPDATER.compareAndSet(this, getAttrData__original, getAttrData__)) {
                getAttrData_ = getAttrData__;
                this.state = state = state | 0b1 /* add-active PyObjectGetMethod(GetAttrData) */;
                break;
            }
        }
        // The bit may already be set when an existing node was reused. In that case oldState_
        // equals state and the field is not written again.
        if (getAttrData_ != null) {
            int oldState_ = state;
            state = oldState_ | 0b1 /* add-active PyObjectGetMethod(GetAttrData) */;
            if (oldState_ != state) this.state = state;
            return PyObjectGetMethod.getAttr((VirtualFrame) frame, getAttrData_, object, name, INLINED_GET_ATTR_GET_CLASS, INLINED_GET_ATTR_GET_TYPE_SLOTS_NODE, lazyClass, getAttrData_.lookupNode, getAttrData_.getTypeFlagsNode, INLINED_GET_ATTR_GET_SLOTS_NODE, INLINED_GET_ATTR_CALL_GET_NODE, getAttrData_.readAttr, INLINED_GET_ATTR_RAISE_NODE, INLINED_GET_ATTR_HAS_DESCR, INLINED_GET_ATTR_RETURN_DATA_DESCR, INLINED_GET_ATTR_RETURN_ATTR, INLINED_GET_ATTR_RETURN_UNBOUND_METHOD, INLINED_GET_ATTR_RETURN_BOUND_DESCR);
        }
        // Skipped once bit 0b100 is set, because activating the uncached-library routine also
        // removes the cached-library one. From then on, every foreign object goes through the
        // uncached library.
        if ((state & 0b100) == 0 /* is-not-active PyObjectGetMethod(GetForeignMethod1Data) */) {
            GetForeignMethod0Data foreignMethod0Data_;
            while (true) {
                int count1_ = 0;
                // The limit is one cached library. Example: the library was created for the first
                // foreign object seen; a later object it does not accept raises count1_ to 1, so
                // no second GetForeignMethod0Data is made and the uncached-library routine is
                // tried below.
                GetForeignMethod0Data foreignMethod0Data__ = GET_FOREIGN_METHOD0_CACHE_UPDATER.getVolatile(this);
                GetForeignMethod0Data foreignMethod0Data__original = foreignMethod0Data__;
                // A node is counted as rejecting when its library does not accept the object or
                // the object is not foreign. Either way it stays installed for the objects it does
                // serve.
                if (foreignMethod0Data__ != null && (!foreignMethod0Data__.lib.accepts(object) || !PyObjectGetMethod.isForeignObject(foreignMethod0Data__, INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE, object))) {
                    count1_++;
                    foreignMethod0Data__ = null;
                }
                foreignMethod0Data_ = foreignMethod0Data__;
                if (foreignMethod0Data_ != null || count1_ >= (1)) {
                    break;
                }
                // Unlike GetAttrData, this node is not published before its guard is checked. If
                // the object is not foreign, the node is simply dropped and foreignMethod0Data_
                // becomes null.
                foreignMethod0Data__ = insert(new GetForeignMethod0Data());
                if (PyObjectGetMethod.isForeignObject(foreignMethod0Data__, INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE, object)) {
                    ToJavaStringNode toJavaString1 = (ToJavaStringNode) foreignMethod0Data__.insert(ToJavaStringNode.create());
                    Objects.requireNonNull(toJavaString1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    foreignMethod0Data__.toJavaString = toJavaString1;

                    // Creates a library specialized for this receiver. The accepts check in
                    // execute confines its later use to objects this library accepts.
                    InteropLibrary lib1 = (InteropLibrary) foreignMethod0Data__.insert(INTEROP_LIBRARY.create(object));
                    Objects.requireNonNull(lib1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    foreignMethod0Data__.lib = lib1;

                    // A lost race sends the loop back to the volatile read, where the node
                    // installed by the other thread is checked with accepts and the foreign guard.
                    if (!GET_FOREIGN_METHOD0_CACHE_UPDATER.compareAndSet(this, foreignMethod0Data__original, foreignMethod0Data__)) {
                        continue;
                    }
                    foreignMethod0Data_ = foreignMethod0Data__;
                    // The state bit is set right after a successful publish, so a concurrent
                    // execute never sees bit 0b10 without a data node behind it.
                    this.state = state = state | 0b10 /* add-active PyObjectGetMethod(GetForeignMethod0Data) */;
                } else {
                    foreignMethod0Data_ = null;
                }
                break;
            }
            if (foreignMethod0Data_ != null) {
                int oldState_ = state;
                state = oldState_ | 0b10 /* add-active PyObjectGetMethod(GetForeignMethod0Data) */;
                if (oldState_ != state) this.state = state;
                return PyObjectGetMethod.getForeignMethod((VirtualFrame) frame, foreignMethod0Data_, object, name, INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE, INLINED_GET_FOREIGN_METHOD0_GET_ATTR, INLINED_GET_FOREIGN_METHOD0_IS_ATTR_ERROR, foreignMethod0Data_.toJavaString, foreignMethod0Data_.lib);
            }
        }
        // Remains null unless the uncached-library routine is selected; it is then set from the
        // uncached factory before getForeignMethod runs.
        InteropLibrary lib = null;
        // This node is installed as the encapsulating node before any uncached library is obtained
        // or used in this section, and the previous node is restored in the finally below.
        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
        Node encapsulatingNode_ = encapsulating_.set(this);
        try {
            GetForeignMethod1Data foreignMethod1Data_;
            while (true) {
                int count2_ = 0;
                GetForeignMethod1Data foreignMethod1Data__ = GET_FOREIGN_METHOD1_CACHE_UPDATER.getVolatile(this);
                GetForeignMethod1Data foreignMethod1Data__original = foreignMethod1Data__;
                if (foreignMethod1Data__ != null) {
                    // Reuse needs both the completion flag 0x2 and a passing foreign guard. The
                    // library itself is not cached, so the uncached instance is fetched again.
                    if ((foreignMethod1Data__.getForeignMethod1_state_0_ & 0x2) != 0 && PyObjectGetMethod.isForeignObject(foreignMethod1Data__, INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE, object)) {
                        lib = INTEROP_LIBRARY.getUncached();
                    } else {
                        // As with GetAttrData, only a completed node that rejects the object
                        // counts toward the limit of 1. A guard-only node is replaced by the new
                        // one below.
                        if ((foreignMethod1Data__.getForeignMethod1_state_0_ & 0x2) != 0) {
                            count2_++;
                        }
                        foreignMethod1Data__ = null;
                    }
                }
                foreignMethod1Data_ = foreignMethod1Data__;
                if (foreignMethod1Data_ != null || count2_ >= (1)) {
                    break;
                }
                // Follows the GetAttrData pattern: publish with flag 0b1 so fallbackGuard_ can use
                // the node's inlined foreign check, then continue working on a copy.
                foreignMethod1Data__ = insert(new GetForeignMethod1Data());
                if ((foreignMethod1Data__.getForeignMethod1_state_0_ & 0b1) == 0 /* is-not-active PyObjectGetMethod(GetForeignMethod1Data) */) {
                    foreignMethod1Data__.getForeignMethod1_state_0_ |= 0b1 /* add-active PyObjectGetMethod(GetForeignMethod1Data) */;
                    if (!GET_FOREIGN_METHOD1_CACHE_UPDATER.compareAndSet(this, foreignMethod1Data__original, foreignMethod1Data__)) {
                        continue;
                    }
                    foreignMethod1Data__original = foreignMethod1Data__;
                    foreignMethod1Data__ = insert(new GetForeignMethod1Data(foreignMethod1Data__));
                }
                // When the object is foreign, the copy gets its toJavaString node and flag 0x2 and
                // then replaces the guard-only node. Otherwise the guard-only node stays and
                // foreignMethod1Data_ becomes null.
                if (PyObjectGetMethod.isForeignObject(foreignMethod1Data__, INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE, object)) {
                    ToJavaStringNode toJavaString1 = (ToJavaStringNode) foreignMethod1Data__.insert(ToJavaStringNode.create());
                    Objects.requireNonNull(toJavaString1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    foreignMethod1Data__.toJavaString = toJavaString1;
                    lib = INTEROP_LIBRARY.getUncached();
                    foreignMethod1Data__.getForeignMethod1_state_0_ |= 0x2;
                    if (!GET_FOREIGN_METHOD1_CACHE_UPDATER.compareAndSet(this, foreignMethod1Data__original, foreignMethod1Data__)) {
                        continue;
                    }
                    foreignMethod1Data_ = foreignMethod1Data__;
                    // Activating this routine retires the cached-library one: its cache is cleared
                    // and bit 0b10 is removed. -0b11 is -3, every bit set except bit 1, so a state
                    // of 0b0011 becomes 0b0001, and OR with 0b100 gives 0b0101.
                    this.getForeignMethod0_cache = null;
                    this.state = state = (state & -0b11 /* remove-active PyObjectGetMethod(GetForeignMethod0Data) */) | 0b100 /* add-active PyObjectGetMethod(GetForeignMethod1Data) */;
                } else {
                    // A rejected object leaves the guard-only node published, so that
                    // fallbackGuard_ has a node carrying flag 0x1 to test.
                    foreignMethod1Data_ = null;
                }
                break;
            }
            if (foreignMethod1Data_ != null) {
                int oldState_ = state;
                state = oldState_ | 0b100 /* add-active PyObjectGetMethod(GetForeignMethod1Data) */;
                if (oldState_ != state) this.state = state;
                return PyObjectGetMethod.getForeignMethod((VirtualFrame) frame, foreignMethod1Data_, object, name, INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE, INLINED_GET_FOREIGN_METHOD1_GET_ATTR, INLINED_GET_FOREIGN_METHOD1_IS_ATTR_ERROR, foreignMethod1Data_.toJavaString, lib);
            }
        } finally {
            encapsulating_.set(encapsulatingNode_);
        }
        // No guard is checked here: control reaches this point only after every earlier routine
        // has declined this object.
        FallbackData fallbackData__ = insert(new FallbackData());
        // Orders the writes that built FallbackData before the store that publishes it, so a
        // thread reading fallbackCache does not see a partly initialized node.
        VarHandle.storeStoreFence();
        this.fallbackCache = fallbackData__;
        // Adds bit 0b1000 to whatever is already set; earlier routine bits stay, so execute still
        // tries them first.
        this.state = state = state | 0b1000 /* add-active PyObjectGetMethod(FallbackData) */;
        return PyObjectGetMethod.getGenericAttr(frame, fallbackData__, object, name, INLINED_FALLBACK_GET_ATTR);
    }

    /**
     * Returns a fresh cached node whose state is 0; it specializes on its first execute.
     */
    @NeverDefault
    public static PyObjectGetMethod create() {
        return new PyObjectGetMethodNodeGen();
    }

    /**
     * Returns the shared stateless instance that checks every guard on each call.
     */
    @NeverDefault
    public static PyObjectGetMethod getUncached() {
        return PyObjectGetMethodNodeGen.UNCACHED;
    }

    /**
     * The host node must provide a 4-bit state field and four Node reference fields. Inlined's
     * constructor reads them in that order as state, getAttr cache, cached-library cache,
     * uncached-library cache and fallback cache.
     */
    @NeverDefault
    public static PyObjectGetMethod inline(@RequiredField(bits = 4, value = StateField.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Holds the getAttr routine's per-node state ints, the reference fields of its inlined helpers
     * and its three cached helper nodes. Being a Node lets inserted helpers be adopted under it,
     * and DenyReplace forbids replacing it in the tree.
     */
    @GeneratedBy(PyObjectGetMethod.class)
    @DenyReplace
    private static final class GetAttrData extends Node implements SpecializationDataNode {

        /**
         * Gives the static StateField and ReferenceField factories access to this class's private
         * fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        /**
         * Bits 0 and 1 are the routine's guard-ready and complete flags; higher bits belong to the
         * inlined helpers listed with GET_ATTR_STATE_0_UPDATER.
         */
        @CompilationFinal @UnsafeAccessedField private int getAttr_state_0_;

        @CompilationFinal @UnsafeAccessedField private int getAttr_state_1_;
        @Child @UnsafeAccessedField private Node getAttr_getClass__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getAttr_getClass__field2_;
        /**
         * Reference slot owned by the inlined type slots node; it is accessed through the updater,
         * not by name.
         */
        @CompilationFinal @UnsafeAccessedField private Object getAttr_getTypeSlotsNode__field1_;
        /**
         * Null in a guard-only node. Set, together with getTypeFlagsNode and readAttr, only on the
         * copy that receives flag 0b10.
         */
        @Child LookupAttributeInMRONode.Dynamic lookupNode;
        @Child GetTypeFlagsNode getTypeFlagsNode;
        @Child @UnsafeAccessedField private Node getAttr_getSlotsNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getAttr_getSlotsNode__field2_;
        @CompilationFinal @UnsafeAccessedField private Object getAttr_getSlotsNode__field3_;
        @Child @UnsafeAccessedField private Node getAttr_callGetNode__field1_;
        @Child @UnsafeAccessedField private Node getAttr_callGetNode__field2_;
        @Child @UnsafeAccessedField private CallNode getAttr_callGetNode__field3_;
        @Child @UnsafeAccessedField private Node getAttr_callGetNode__field4_;
        @Child @UnsafeAccessedField private Node getAttr_callGetNode__field5_;
        @Child ReadAttributeFromObjectNode readAttr;

    
        GetAttrData() {
            super();
        }

        /**
         * Copies the state ints and every reference, so the copy keeps the inlined getClass and
         * type slots state already built in the published node. Only the helpers for a passing
         * guard are then added to it.
         */
        GetAttrData(GetAttrData copy) {
            super();
            this.getAttr_state_0_ = copy.getAttr_state_0_;
            this.getAttr_state_1_ = copy.getAttr_state_1_;
            this.getAttr_getClass__field1_ = copy.getAttr_getClass__field1_;
            this.getAttr_getClass__field2_ = copy.getAttr_getClass__field2_;
            this.getAttr_getTypeSlotsNode__field1_ = copy.getAttr_getTypeSlotsNode__field1_;
            this.lookupNode = copy.lookupNode;
            this.getTypeFlagsNode = copy.getTypeFlagsNode;
            this.getAttr_getSlotsNode__field1_ = copy.getAttr_getSlotsNode__field1_;
            this.getAttr_getSlotsNode__field2_ = copy.getAttr_getSlotsNode__field2_;
            this.getAttr_getSlotsNode__field3_ = copy.getAttr_getSlotsNode__field3_;
            this.getAttr_callGetNode__field1_ = copy.getAttr_callGetNode__field1_;
            this.getAttr_callGetNode__field2_ = copy.getAttr_callGetNode__field2_;
            this.getAttr_callGetNode__field3_ = copy.getAttr_callGetNode__field3_;
            this.getAttr_callGetNode__field4_ = copy.getAttr_callGetNode__field4_;
            this.getAttr_callGetNode__field5_ = copy.getAttr_callGetNode__field5_;
            this.readAttr = copy.readAttr;
        }

    }
    /**
     * Holds a library cached for one receiver plus the inlined helpers of the cached-library
     * foreign routine. It has no copy constructor because it is published only once complete.
     */
    @GeneratedBy(PyObjectGetMethod.class)
    @DenyReplace
    private static final class GetForeignMethod0Data extends Node implements SpecializationDataNode {

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        @CompilationFinal @UnsafeAccessedField private int getForeignMethod0_state_0_;
        @Child @UnsafeAccessedField private Node getForeignMethod0_getAttr__field1_;
        @Child @UnsafeAccessedField private Node getForeignMethod0_getAttr__field2_;
        @Child @UnsafeAccessedField private Node getForeignMethod0_isAttrError__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getForeignMethod0_isAttrError__field2_;
        @Child @UnsafeAccessedField private IsSubtypeNode getForeignMethod0_isAttrError__field3_;
        @Child ToJavaStringNode toJavaString;
        /**
         * Created by INTEROP_LIBRARY.create for the receiver seen at specialization time and
         * reused while accepts holds.
         */
        @Child InteropLibrary lib;

    
        GetForeignMethod0Data() {
            super();
        }

    }
    /**
     * Data for the uncached-library foreign routine. It keeps no library field, since the uncached
     * library is fetched on each call.
     */
    @GeneratedBy(PyObjectGetMethod.class)
    @DenyReplace
    private static final class GetForeignMethod1Data extends Node implements SpecializationDataNode {

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        /**
         * Bits 0 and 1 are the guard-ready and complete flags; the inlined helpers start at bit 2.
         */
        @CompilationFinal @UnsafeAccessedField private int getForeignMethod1_state_0_;
        @Child @UnsafeAccessedField private Node getForeignMethod1_getAttr__field1_;
        @Child @UnsafeAccessedField private Node getForeignMethod1_getAttr__field2_;
        @Child @UnsafeAccessedField private Node getForeignMethod1_isAttrError__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getForeignMethod1_isAttrError__field2_;
        @Child @UnsafeAccessedField private IsSubtypeNode getForeignMethod1_isAttrError__field3_;
        @Child ToJavaStringNode toJavaString;

    
        GetForeignMethod1Data() {
            super();
        }

        /**
         * Copies the flags, the inlined helpers' references and toJavaString, so the guard state
         * reached on the published node carries over to the copy that is completed and swapped in.
         */
        GetForeignMethod1Data(GetForeignMethod1Data copy) {
            super();
            this.getForeignMethod1_state_0_ = copy.getForeignMethod1_state_0_;
            this.getForeignMethod1_getAttr__field1_ = copy.getForeignMethod1_getAttr__field1_;
            this.getForeignMethod1_getAttr__field2_ = copy.getForeignMethod1_getAttr__field2_;
            this.getForeignMethod1_isAttrError__field1_ = copy.getForeignMethod1_isAttrError__field1_;
            this.getForeignMethod1_isAttrError__field2_ = copy.getForeignMethod1_isAttrError__field2_;
            this.getForeignMethod1_isAttrError__field3_ = copy.getForeignMethod1_isAttrError__field3_;
            this.toJavaString = copy.toJavaString;
        }

    }
    /**
     * Holds only the inlined PyObjectGetAttr state used by getGenericAttr.
     */
    @GeneratedBy(PyObjectGetMethod.class)
    @DenyReplace
    private static final class FallbackData extends Node implements SpecializationDataNode {

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        @CompilationFinal @UnsafeAccessedField private int fallback_state_0_;
        @Child @UnsafeAccessedField private Node fallback_getAttr__field1_;
        @Child @UnsafeAccessedField private Node fallback_getAttr__field2_;

    
        FallbackData() {
            super();
        }

    }
    /**
     * Keeps no state: each call evaluates the getAttr guard, then the foreign guard, then takes
     * the generic path, always with uncached helpers. UnadoptableNode stops it from being inserted
     * into a node tree, so one instance can serve every caller.
     */
    @GeneratedBy(PyObjectGetMethod.class)
    @DenyReplace
    private static final class Uncached extends PyObjectGetMethod implements UnadoptableNode {

        @Override
        public Object execute(Frame frame, Node inliningTarget, Object object, TruffleString name) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The class is computed here for the guard and computed again in the argument list
            // below, where it is passed as lazyClass.
            if (PyObjectGetMethod.isObjectGetAttribute(inliningTarget, GetCachedTpSlotsNode.getUncached(), GetClassNode.getUncached().execute(inliningTarget, object))) {
                return PyObjectGetMethod.getAttr((VirtualFrame) frame, inliningTarget, object, name, GetClassNode.getUncached(), GetCachedTpSlotsNode.getUncached(), GetClassNode.getUncached().execute(inliningTarget, object), LookupAttributeInMRONode.Dynamic.getUncached(), GetTypeFlagsNode.getUncached(), GetObjectSlotsNodeGen.getUncached(), CallSlotDescrGetNodeGen.getUncached(), ReadAttributeFromObjectNode.getUncached(), PRaiseNode.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached());
            }
            // The library is obtained uncached for this specific object on each call, instead of
            // being kept across calls.
            if (PyObjectGetMethod.isForeignObject(inliningTarget, IsForeignObjectNodeGen.getUncached(), object)) {
                return PyObjectGetMethod.getForeignMethod((VirtualFrame) frame, inliningTarget, object, name, IsForeignObjectNodeGen.getUncached(), PyObjectGetAttr.getUncached(), IsBuiltinObjectProfile.getUncached(), ToJavaStringNode.getUncached(), INTEROP_LIBRARY.getUncached(object));
            }
            // Reached only when both earlier guards fail, so no extra check is needed before the
            // generic lookup.
            return PyObjectGetMethod.getGenericAttr(frame, inliningTarget, object, name, PyObjectGetAttr.getUncached());
        }

    }
    /**
     * Same dispatch as the cached node, but its state and caches live in fields of the host node
     * supplied as inliningTarget. Data nodes are inserted under that host, and the host also
     * serves as the encapsulating node for uncached library calls.
     */
    @GeneratedBy(PyObjectGetMethod.class)
    @DenyReplace
    private static final class Inlined extends PyObjectGetMethod implements UnadoptableNode {

        /**
         * The 4-bit state uses the same bit meanings as the cached node's state field: 0b1, 0b10,
         * 0b100 and 0b1000.
         */
        private final InlineSupport.StateField state;
        private final InlineSupport.ReferenceField<GetAttrData> getAttrCache;
        private final InlineSupport.ReferenceField<GetForeignMethod0Data> getForeignMethod0Cache;
        private final InlineSupport.ReferenceField<GetForeignMethod1Data> getForeignMethod1Cache;
        private final InlineSupport.ReferenceField<FallbackData> fallbackCache;

    
        /**
         * getState(0, 4) takes the first required field with 4 bits. getReference(1..4) take the
         * four Node references in the order declared by inline's RequiredField annotations.
         */
        private Inlined(InlineTarget target) {
            super();
            assert target.getTargetClass().isAssignableFrom(PyObjectGetMethod.class);
            this.state = target.getState(0, 4);
            this.getAttrCache = target.getReference(1, GetAttrData.class);
            this.getForeignMethod0Cache = target.getReference(2, GetForeignMethod0Data.class);
            this.getForeignMethod1Cache = target.getReference(3, GetForeignMethod1Data.class);
            this.fallbackCache = target.getReference(4, FallbackData.class);
        }

    
        /**
         * Same test as the cached node's fallback guard, reading both data nodes from the host
         * through the reference handles.
         */
        private boolean fallbackGuard_(int state, Node inliningTarget, Object object, TruffleString name) {
            GetAttrData getAttrData_ = this.getAttrCache.get(inliningTarget);
            if (getAttrData_ != null && (getAttrData_.getAttr_state_0_ & 0x1) != 0 && !PyObjectGetMethod.isObjectGetAttribute(getAttrData_, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_GET_TYPE_SLOTS_NODE, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_GET_CLASS.execute(getAttrData_, object))) {
                GetForeignMethod1Data foreignMethod1Data_ = this.getForeignMethod1Cache.get(inliningTarget);
                if (foreignMethod1Data_ != null && (foreignMethod1Data_.getForeignMethod1_state_0_ & 0x1) != 0 && !PyObjectGetMethod.isForeignObject(foreignMethod1Data_, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE, object)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public Object execute(Frame frame, Node inliningTarget, Object object, TruffleString name) {
            // Read from the host once, so all branch tests see one snapshot.
            int state = this.state.get(inliningTarget);
            if (state != 0) {
                if ((state & 0b1) != 0) /* is-active PyObjectGetMethod(GetAttrData) */ {
                    GetAttrData getAttrData_ = this.getAttrCache.get(inliningTarget);
                    // Flag 0b10 confirms that the helper nodes exist; a guard-only node with 0b1
                    // alone is skipped.
                    if (getAttrData_ != null && (getAttrData_.getAttr_state_0_ & 0b10) != 0 /* is-active PyObjectGetMethod(GetAttrData) */) {
                        Object lazyClass = PyObjectGetMethodNodeGen.INLINED_GET_ATTR_GET_CLASS.execute(getAttrData_, object);
                        if (PyObjectGetMethod.isObjectGetAttribute(getAttrData_, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_GET_TYPE_SLOTS_NODE, lazyClass)) {
                            return PyObjectGetMethod.getAttr((VirtualFrame) frame, getAttrData_, object, name, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_GET_CLASS, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_GET_TYPE_SLOTS_NODE, lazyClass, getAttrData_.lookupNode, getAttrData_.getTypeFlagsNode, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_GET_SLOTS_NODE, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_CALL_GET_NODE, getAttrData_.readAttr, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_RAISE_NODE, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_HAS_DESCR, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_RETURN_DATA_DESCR, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_RETURN_ATTR, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_RETURN_UNBOUND_METHOD, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_RETURN_BOUND_DESCR);
                        }
                    }
                }
                if ((state & 0b10) != 0) /* is-active PyObjectGetMethod(GetForeignMethod0Data) */ {
                    GetForeignMethod0Data foreignMethod0Data_ = this.getForeignMethod0Cache.get(inliningTarget);
                    // accepts restricts the per-receiver library to objects it can serve; others
                    // continue to the uncached-library branch.
                    if (foreignMethod0Data_ != null && foreignMethod0Data_.lib.accepts(object) && PyObjectGetMethod.isForeignObject(foreignMethod0Data_, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE, object)) {
                        return PyObjectGetMethod.getForeignMethod((VirtualFrame) frame, foreignMethod0Data_, object, name, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD0_GET_ATTR, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD0_IS_ATTR_ERROR, foreignMethod0Data_.toJavaString, foreignMethod0Data_.lib);
                    }
                }
                if ((state & 0b100) != 0) /* is-active PyObjectGetMethod(GetForeignMethod1Data) */ {
                    GetForeignMethod1Data foreignMethod1Data_ = this.getForeignMethod1Cache.get(inliningTarget);
                    if (foreignMethod1Data_ != null && (foreignMethod1Data_.getForeignMethod1_state_0_ & 0b10) != 0 && PyObjectGetMethod.isForeignObject(foreignMethod1Data_, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE, object)) {
                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                        // The host node, not this shared Inlined object, becomes the encapsulating
                        // node, since Inlined cannot be adopted into a tree.
                        Node encapsulatingNode_ = encapsulating_.set(inliningTarget);
                        try {
                            InteropLibrary lib = PyObjectGetMethodNodeGen.INTEROP_LIBRARY.getUncached();
                            return PyObjectGetMethod.getForeignMethod((VirtualFrame) frame, foreignMethod1Data_, object, name, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD1_GET_ATTR, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD1_IS_ATTR_ERROR, foreignMethod1Data_.toJavaString, lib);
                        } finally {
                            encapsulating_.set(encapsulatingNode_);
                        }
                    }
                }
                if ((state & 0b1000) != 0) /* is-active PyObjectGetMethod(FallbackData) */ {
                    FallbackData fallbackData_ = this.fallbackCache.get(inliningTarget);
                    // Missing data nodes or a failing guard fall through to specialization below.
                    if (fallbackData_ != null && fallbackGuard_(state, inliningTarget, object, name)) {
                        return PyObjectGetMethod.getGenericAttr(frame, fallbackData_, object, name, PyObjectGetMethodNodeGen.INLINED_FALLBACK_GET_ATTR);
                    }
                }
            }
            // Drops compiled code built on the current state before the host's fields are changed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame,inliningTarget,object,name);
        }

        /**
         * Mirrors the cached node's specialization order and limits; the differences are that
         * caches are read and CAS-updated through the host's reference handles and that new data
         * nodes are inserted under inliningTarget.
         */
        private Object executeAndSpecialize(Frame frame, Node inliningTarget, Object object, TruffleString name) {
            int state = this.state.get(inliningTarget);
            Object lazyClass = null;
            GetAttrData getAttrData_;
            while (true) {
                int count0_ = 0;
                // A volatile read of the host's field gives the expected value for the
                // compareAndSet calls in this pass.
                GetAttrData getAttrData__ = this.getAttrCache.getVolatile(inliningTarget);
                GetAttrData getAttrData__original = getAttrData__;
                check: {
                    if (getAttrData__ != null) {
                        if ((getAttrData__.getAttr_state_0_ & 0x2) != 0) {
                            lazyClass = PyObjectGetMethodNodeGen.INLINED_GET_ATTR_GET_CLASS.execute(getAttrData__, object);
                            if (PyObjectGetMethod.isObjectGetAttribute(getAttrData__, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_GET_TYPE_SLOTS_NODE, lazyClass)) {
                                break check;
                            }
                        }
                        // Only complete nodes count toward the limit of 1; a guard-only node is
                        // replaced.
                        if ((getAttrData__.getAttr_state_0_ & 0x2) != 0) {
                            count0_++;
                        }
                        getAttrData__ = null;
                    }
                }
                getAttrData_ = getAttrData__;
                if (getAttrData_ != null || count0_ >= (1)) {
                    break;
                }
                // A new data node is adopted by the host, and the inlined helpers inside it take
                // this node as their own target.
                getAttrData__ = inliningTarget.insert(new GetAttrData());
                lazyClass = PyObjectGetMethodNodeGen.INLINED_GET_ATTR_GET_CLASS.execute(getAttrData__, object);
                if ((getAttrData__.getAttr_state_0_ & 0b1) == 0 /* is-not-active PyObjectGetMethod(GetAttrData) */) {
                    getAttrData__.getAttr_state_0_ |= 0b1 /* add-active PyObjectGetMethod(GetAttrData) */;
                    // Publishes the guard-ready node; on a lost race the loop restarts from the
                    // freshly installed value.
                    if (!this.getAttrCache.compareAndSet(inliningTarget, getAttrData__original, getAttrData__)) {
                        continue;
                    }
                    getAttrData__original = getAttrData__;
                    // Further work happens on a copy, so the published node is never seen half
                    // completed.
                    getAttrData__ = inliningTarget.insert(new GetAttrData(getAttrData__));
                }
                // A rejected class leaves the guard-only node installed for fallbackGuard_ and
                // moves on to the foreign routines.
                if (!PyObjectGetMethod.isObjectGetAttribute(getAttrData__, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_GET_TYPE_SLOTS_NODE, lazyClass)) {
                    getAttrData_ = null;
                    break;
                }

                LookupAttributeInMRONode.Dynamic lookupNode1 = (LookupAttributeInMRONode.Dynamic) getAttrData__.insert(LookupAttributeInMRONode.Dynamic.create());
                Objects.requireNonNull(lookupNode1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                getAttrData__.lookupNode = lookupNode1;
                GetTypeFlagsNode getTypeFlagsNode1 = (GetTypeFlagsNode) getAttrData__.insert(GetTypeFlagsNodeGen.create());
                Objects.requireNonNull(getTypeFlagsNode1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                getAttrData__.getTypeFlagsNode = getTypeFlagsNode1;
                ReadAttributeFromObjectNode readAttr1 = (ReadAttributeFromObjectNode) getAttrData__.insert(ReadAttributeFromObjectNode.create());
                Objects.requireNonNull(readAttr1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                getAttrData__.readAttr = readAttr1;
                getAttrData__.getAttr_state_0_ |= 0b10 /* add-active PyObjectGetMethod(GetAttrData) */;
                // The completed copy replaces the guard-only node, and host state bit 0b1 is set
                // on success.
                if (this.getAttrCache.compareAndSet(inliningTarget, getAttrData__original, getAttrData__)) {
                    getAttrData_ = getAttrData__;
                    this.state.set(inliningTarget, state = state | 0b1 /* add-active PyObjectGetMethod(GetAttrData) */);
                    break;
                }
            }
            if (getAttrData_ != null) {
                int oldState_ = state;
                state = oldState_ | 0b1 /* add-active PyObjectGetMethod(GetAttrData) */;
                // Skips the host write when the bit was already set, for example when an existing
                // node was reused.
                if (oldState_ != state) this.state.set(inliningTarget, state);
                return PyObjectGetMethod.getAttr((VirtualFrame) frame, getAttrData_, object, name, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_GET_CLASS, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_GET_TYPE_SLOTS_NODE, lazyClass, getAttrData_.lookupNode, getAttrData_.getTypeFlagsNode, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_GET_SLOTS_NODE, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_CALL_GET_NODE, getAttrData_.readAttr, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_RAISE_NODE, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_HAS_DESCR, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_RETURN_DATA_DESCR, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_RETURN_ATTR, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_RETURN_UNBOUND_METHOD, PyObjectGetMethodNodeGen.INLINED_GET_ATTR_RETURN_BOUND_DESCR);
            }
            // Not attempted once bit 0b100 has retired the cached-library routine.
            if ((state & 0b100) == 0 /* is-not-active PyObjectGetMethod(GetForeignMethod1Data) */) {
                GetForeignMethod0Data foreignMethod0Data_;
                while (true) {
                    int count1_ = 0;
                    GetForeignMethod0Data foreignMethod0Data__ = this.getForeignMethod0Cache.getVolatile(inliningTarget);
                    GetForeignMethod0Data foreignMethod0Data__original = foreignMethod0Data__;
                    // A foreign object the cached library does not accept counts toward the limit
                    // of 1, so the uncached-library routine handles it.
                    if (foreignMethod0Data__ != null && (!foreignMethod0Data__.lib.accepts(object) || !PyObjectGetMethod.isForeignObject(foreignMethod0Data__, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE, object))) {
                        count1_++;
                        foreignMethod0Data__ = null;
                    }
                    foreignMethod0Data_ = foreignMethod0Data__;
                    if (foreignMethod0Data_ != null || count1_ >= (1)) {
                        break;
                    }
                    // Not published until the foreign guard has passed and both the string
                    // converter and the library are attached.
                    foreignMethod0Data__ = inliningTarget.insert(new GetForeignMethod0Data());
                    if (PyObjectGetMethod.isForeignObject(foreignMethod0Data__, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE, object)) {
                        ToJavaStringNode toJavaString1 = (ToJavaStringNode) foreignMethod0Data__.insert(ToJavaStringNode.create());
                        Objects.requireNonNull(toJavaString1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        foreignMethod0Data__.toJavaString = toJavaString1;
                        // The library is specialized for this receiver and stored in the data
                        // node, not in the host.
                        InteropLibrary lib1 = (InteropLibrary) foreignMethod0Data__.insert(PyObjectGetMethodNodeGen.INTEROP_LIBRARY.create(object));
                        Objects.requireNonNull(lib1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        foreignMethod0Data__.lib = lib1;
                        if (!this.getForeignMethod0Cache.compareAndSet(inliningTarget, foreignMethod0Data__original, foreignMethod0Data__)) {
                            continue;
                        }
                        foreignMethod0Data_ = foreignMethod0Data__;
                        // The state bit is written only after the data node is installed, keeping
                        // the bit and cache consistent for concurrent readers.
                        this.state.set(inliningTarget, state = state | 0b10 /* add-active PyObjectGetMethod(GetForeignMethod0Data) */);
                    } else {
                        foreignMethod0Data_ = null;
                    }
                    break;
                }
                if (foreignMethod0Data_ != null) {
                    int oldState_ = state;
                    state = oldState_ | 0b10 /* add-active PyObjectGetMethod(GetForeignMethod0Data) */;
                    if (oldState_ != state) this.state.set(inliningTarget, state);
                    return PyObjectGetMethod.getForeignMethod((VirtualFrame) frame, foreignMethod0Data_, object, name, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD0_GET_ATTR, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD0_IS_ATTR_ERROR, foreignMethod0Data_.toJavaString, foreignMethod0Data_.lib);
                }
            }
            InteropLibrary lib = null;
            // The host is made the encapsulating node while uncached library calls run, and
            // restored in finally even on exceptions.
            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
            Node encapsulatingNode_ = encapsulating_.set(inliningTarget);
            try {
                GetForeignMethod1Data foreignMethod1Data_;
                while (true) {
                    int count2_ = 0;
                    GetForeignMethod1Data foreignMethod1Data__ = this.getForeignMethod1Cache.getVolatile(inliningTarget);
                    GetForeignMethod1Data foreignMethod1Data__original = foreignMethod1Data__;
                    if (foreignMethod1Data__ != null) {
                        // Reuse requires the completion flag and a passing foreign guard; the
                        // library is fetched uncached each time.
                        if ((foreignMethod1Data__.getForeignMethod1_state_0_ & 0x2) != 0 && PyObjectGetMethod.isForeignObject(foreignMethod1Data__, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE, object)) {
                            lib = PyObjectGetMethodNodeGen.INTEROP_LIBRARY.getUncached();
                        } else {
                            if ((foreignMethod1Data__.getForeignMethod1_state_0_ & 0x2) != 0) {
                                count2_++;
                            }
                            foreignMethod1Data__ = null;
                        }
                    }
                    foreignMethod1Data_ = foreignMethod1Data__;
                    if (foreignMethod1Data_ != null || count2_ >= (1)) {
                        break;
                    }
                    foreignMethod1Data__ = inliningTarget.insert(new GetForeignMethod1Data());
                    if ((foreignMethod1Data__.getForeignMethod1_state_0_ & 0b1) == 0 /* is-not-active PyObjectGetMethod(GetForeignMethod1Data) */) {
                        // Publishes the node with guard-ready flag 0b1 so fallbackGuard_ can
                        // evaluate the foreign check, then keeps working on a copy.
                        foreignMethod1Data__.getForeignMethod1_state_0_ |= 0b1 /* add-active PyObjectGetMethod(GetForeignMethod1Data) */;
                        if (!this.getForeignMethod1Cache.compareAndSet(inliningTarget, foreignMethod1Data__original, foreignMethod1Data__)) {
                            continue;
                        }
                        foreignMethod1Data__original = foreignMethod1Data__;
                        foreignMethod1Data__ = inliningTarget.insert(new GetForeignMethod1Data(foreignMethod1Data__));
                    }
                    if (PyObjectGetMethod.isForeignObject(foreignMethod1Data__, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE, object)) {
                        ToJavaStringNode toJavaString1 = (ToJavaStringNode) foreignMethod1Data__.insert(ToJavaStringNode.create());
                        Objects.requireNonNull(toJavaString1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        foreignMethod1Data__.toJavaString = toJavaString1;
                        lib = PyObjectGetMethodNodeGen.INTEROP_LIBRARY.getUncached();
                        // Flag 0x2 marks the copy complete before it is swapped in.
                        foreignMethod1Data__.getForeignMethod1_state_0_ |= 0x2;
                        if (!this.getForeignMethod1Cache.compareAndSet(inliningTarget, foreignMethod1Data__original, foreignMethod1Data__)) {
                            continue;
                        }
                        foreignMethod1Data_ = foreignMethod1Data__;
                        // Retiring the cached-library routine: its host field is cleared, and
                        // -0b11 (that is -3) clears bit 0b10, while 0b100 is added; 0b0011 becomes
                        // 0b0101.
                        this.getForeignMethod0Cache.set(inliningTarget, null);
                        this.state.set(inliningTarget, state = (state & -0b11 /* remove-active PyObjectGetMethod(GetForeignMethod0Data) */) | 0b100 /* add-active PyObjectGetMethod(GetForeignMethod1Data) */);
                    } else {
                        foreignMethod1Data_ = null;
                    }
                    break;
                }
                if (foreignMethod1Data_ != null) {
                    int oldState_ = state;
                    state = oldState_ | 0b100 /* add-active PyObjectGetMethod(GetForeignMethod1Data) */;
                    if (oldState_ != state) this.state.set(inliningTarget, state);
                    return PyObjectGetMethod.getForeignMethod((VirtualFrame) frame, foreignMethod1Data_, object, name, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD1_GET_ATTR, PyObjectGetMethodNodeGen.INLINED_GET_FOREIGN_METHOD1_IS_ATTR_ERROR, foreignMethod1Data_.toJavaString, lib);
                }
            } finally {
                encapsulating_.set(encapsulatingNode_);
            }
            // Reached only after every earlier routine declined the object; the new FallbackData
            // is adopted by the host.
            FallbackData fallbackData__ = inliningTarget.insert(new FallbackData());
            // Makes the new node's construction visible before the host field that publishes it is
            // written.
            VarHandle.storeStoreFence();
            this.fallbackCache.set(inliningTarget, fallbackData__);
            this.state.set(inliningTarget, state = state | 0b1000 /* add-active PyObjectGetMethod(FallbackData) */);
            // The generic lookup runs with the new data node as the inlined getAttr's target.
            return PyObjectGetMethod.getGenericAttr(frame, fallbackData__, object, name, PyObjectGetMethodNodeGen.INLINED_FALLBACK_GET_ATTR);
        }

    }
}
