/*
 * Turns any Python object into a PMemoryView by choosing one of four handlers on
 * PyMemoryViewFromObject by runtime type: memory views, native objects, pickle buffers, and every
 * other object as a managed object. A node starts with no active case. The first call for a type
 * goes through executeAndSpecialize, which builds that case's cached helper nodes, publishes them
 * and sets the case's bit in state_0_. Later calls of that type then take the fast path in
 * execute. FromNativeData and FallbackData hold the per-case state and child nodes of inlined
 * helpers, and the Uncached singleton runs the same dispatch with no caching at all.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.modules.pickle.PPickleBuffer;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.cext.PythonNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes.CreateMemoryViewFromNativeNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory.CreateMemoryViewFromNativeNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.PyObjectCheckFunctionResultNode;
import com.oracle.graal.python.builtins.objects.memoryview.MemoryViewNodes.InitFlagsNode;
import com.oracle.graal.python.builtins.objects.memoryview.MemoryViewNodesFactory.InitFlagsNodeGen;
import com.oracle.graal.python.builtins.objects.memoryview.PMemoryView;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetTypeFlagsNode;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttr.ReadNode;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.object.DynamicObject.GetNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString.CodePointAtIndexUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Specializing node whose specialization state lives in state_0_ and in two lazily created data
 * nodes; the handler logic itself is in the static methods of PyMemoryViewFromObject.
 */
@GeneratedBy(PyMemoryViewFromObject.class)
@SuppressWarnings({"unused", "cast"})
public final class PyMemoryViewFromObjectNodeGen extends PyMemoryViewFromObject {

    // Bit 0b1 marks fromMemoryView active, 0b10 fromNative, 0b100 fromPickleBuffer and 0b1000
    // fromManaged; bit 4 holds the inlined memory-view raise node's state and bit 5 the
    // pickle-buffer raise node's. No shown code clears a bit once it is set.
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    // Shared by the pickle-buffer and managed cases: whichever case activates first creates it and
    // the other reuses it, so it is adopted by this node or by the FallbackData, depending on
    // which case came first.
    @Child private PythonBufferAccessLibrary bufferLib;
    // Non-null once the native case is active; it is also the inlining target passed to
    // fromNative, so the inlined helper keeps its fields there.
    @Child private FromNativeData fromNative_cache;
    // A second, independent instance from create(), handed to fromPickleBuffer; it starts
    // unspecialized and builds its own state rather than sharing this node's.
    @Child private PyMemoryViewFromObject fromPickleBuffer_recursive_;
    // Non-null once the managed case is active; it carries that case's child nodes and is the
    // inlining target for its inlined helpers.
    @Child private FallbackData fallback_cache;

    // Gives the inlined helpers below access to state_0_; each subUpdater(offset, width) reserves
    // its own bit range so the helpers never overlap each other or the case bits 0–3.
    private static final InlineSupport.StateField STATE_0_PyMemoryViewFromObject_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    // Uses one bit at offset 4 of state_0_.
    private static final PRaiseNode INLINED_FROM_MEMORY_VIEW_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_PyMemoryViewFromObject_UPDATER.subUpdater(4, 1)));
    // Covers FromNativeData's own state word rather than state_0_, so the native helper's bits do
    // not use up this node's word.
    private static final InlineSupport.StateField FROM_NATIVE_PY_MEMORY_VIEW_FROM_OBJECT_FROM_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(FromNativeData.lookup_(), "fromNative_state_0_");
    // The native helper takes 31 bits (offsets 0–30) of fromNative_state_0_ plus nine reference
    // fields, all located by name in FromNativeData; renaming those fields without updating these
    // strings breaks the lookup.
    private static final CreateMemoryViewFromNativeNode INLINED_FROM_NATIVE_FROM_NATIVE_NODE_ = CreateMemoryViewFromNativeNodeGen.inline(InlineSupport.InlineTarget.create(CreateMemoryViewFromNativeNode.class, FROM_NATIVE_PY_MEMORY_VIEW_FROM_OBJECT_FROM_NATIVE_STATE_0_UPDATER.subUpdater(0, 31), InlineSupport.ReferenceField.create(FromNativeData.lookup_(), "fromNative_fromNativeNode__field1_", Node.class), InlineSupport.ReferenceField.create(FromNativeData.lookup_(), "fromNative_fromNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(FromNativeData.lookup_(), "fromNative_fromNativeNode__field3_", Node.class), InlineSupport.ReferenceField.create(FromNativeData.lookup_(), "fromNative_fromNativeNode__field4_", Object.class), InlineSupport.ReferenceField.create(FromNativeData.lookup_(), "fromNative_fromNativeNode__field5_", Object.class), InlineSupport.ReferenceField.create(FromNativeData.lookup_(), "fromNative_fromNativeNode__field6_", Node.class), InlineSupport.ReferenceField.create(FromNativeData.lookup_(), "fromNative_fromNativeNode__field7_", GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(FromNativeData.lookup_(), "fromNative_fromNativeNode__field8_", FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(FromNativeData.lookup_(), "fromNative_fromNativeNode__field9_", PyObjectCheckFunctionResultNode.class)));
    // Uses one bit at offset 5 of state_0_.
    private static final PRaiseNode INLINED_FROM_PICKLE_BUFFER_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_PyMemoryViewFromObject_UPDATER.subUpdater(5, 1)));
    // The managed case's inlined helpers all share FallbackData's state word, split up in the
    // lines that follow.
    private static final InlineSupport.StateField FALLBACK_PY_MEMORY_VIEW_FROM_OBJECT_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    // Bits 0–1 of fallback_state_0_.
    private static final InlinedConditionProfile INLINED_FALLBACK_HAS_SLOT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, FALLBACK_PY_MEMORY_VIEW_FROM_OBJECT_FALLBACK_STATE_0_UPDATER.subUpdater(0, 2)));
    // Bits 2–3.
    private static final InlinedConditionProfile INLINED_FALLBACK_IS_BUILTIN_CLASS_TYPE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, FALLBACK_PY_MEMORY_VIEW_FROM_OBJECT_FALLBACK_STATE_0_UPDATER.subUpdater(2, 2)));
    // Bits 4–15, 12 bits wide, plus two reference fields in FallbackData.
    private static final GetClassNode INLINED_FALLBACK_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_PY_MEMORY_VIEW_FROM_OBJECT_FALLBACK_STATE_0_UPDATER.subUpdater(4, 12), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field2_", GetRegisteredClassNode.class)));
    // Bit 16 plus one GetNode field.
    private static final HiddenAttr.ReadNode INLINED_FALLBACK_READ_GET_BUFFER_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, FALLBACK_PY_MEMORY_VIEW_FROM_OBJECT_FALLBACK_STATE_0_UPDATER.subUpdater(16, 1), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_readGetBufferNode__field1_", DynamicObject.GetNode.class)));
    // Bit 17 plus one GetNode field; a separate instance from the one above, so each read has its
    // own cached state.
    private static final HiddenAttr.ReadNode INLINED_FALLBACK_READ_RELEASE_BUFFER_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, FALLBACK_PY_MEMORY_VIEW_FROM_OBJECT_FALLBACK_STATE_0_UPDATER.subUpdater(17, 1), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_readReleaseBufferNode__field1_", DynamicObject.GetNode.class)));
    // Needs no state bits or fields, so it is created without a state updater.
    private static final InitFlagsNode INLINED_FALLBACK_INIT_FLAGS_NODE_ = InitFlagsNodeGen.inline(InlineSupport.InlineTarget.create(InitFlagsNode.class));
    // Bit 18; offsets 0–18 in use leave the rest of fallback_state_0_ free.
    private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FALLBACK_PY_MEMORY_VIEW_FROM_OBJECT_FALLBACK_STATE_0_UPDATER.subUpdater(18, 1)));
    // createDispatched(3) later yields a library that caches up to three receiver kinds before it
    // goes generic.
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    // Instances come only from create().
    private PyMemoryViewFromObjectNodeGen() {
    }

    // Returns false when the object is one of the three specially handled types whose case bit is
    // still clear, so execute falls through to executeAndSpecialize and that case gets activated
    // instead of the object being handled as managed. With state 0b1000 and a PMemoryView, bit 0
    // is clear and the result is false; with state 0b1001 execute has already returned before the
    // guard runs.
    private boolean fallbackGuard_(int state, Object object) {
        if ((state & 0b1) == 0     && object instanceof PMemoryView) {
            return false;
        }
        if ((state & 0b10) == 0     && object instanceof PythonNativeObject) {
            return false;
        }
        if ((state & 0b100) == 0     && object instanceof PPickleBuffer) {
            return false;
        }
        return true;
    }

    // Fast path: it reads the state word once into a local so that every check sees the same
    // value, then tries the active cases in a fixed order. A case runs only if its bit is set, the
    // input has the right type and its cached nodes are non-null.
    @HostCompilerDirectives.InliningRoot
    @Override
    public PMemoryView execute(VirtualFrame frameValue,Object objectRawInput) {
        int state_0 = state_0_;
        // All four case bits clear means the node has never run, so it goes straight to
        // specialization.
        if ((state_0 & 0b1111) != 0 /* is-active fromMemoryView || fromNative || fromPickleBuffer || fromManaged */) {
            if ((state_0 & 0b1) != 0 /* is-active fromMemoryView */ && objectRawInput instanceof PMemoryView) {
                PMemoryView objectValue_ = (PMemoryView) objectRawInput;
                {
                    Node inliningTarget__ = this;
                    return PyMemoryViewFromObject.fromMemoryView(objectValue_, inliningTarget__, INLINED_FROM_MEMORY_VIEW_RAISE_NODE_);
                }
            }
            if ((state_0 & 0b10) != 0 /* is-active fromNative */ && objectRawInput instanceof PythonNativeObject) {
                PythonNativeObject objectValue_1 = (PythonNativeObject) objectRawInput;
                FromNativeData s1_ = fromNative_cache;
                if (s1_ != null) {
                    Node inliningTarget__1 = s1_;
                    return PyMemoryViewFromObject.fromNative(objectValue_1, inliningTarget__1, INLINED_FROM_NATIVE_FROM_NATIVE_NODE_);
                }
            }
            if ((state_0 & 0b100) != 0 /* is-active fromPickleBuffer */ && objectRawInput instanceof PPickleBuffer) {
                PPickleBuffer objectValue_2 = (PPickleBuffer) objectRawInput;
                PythonBufferAccessLibrary bufferLib_ = this.bufferLib;
                if (bufferLib_ != null) {
                    PyMemoryViewFromObject recursive__ = this.fromPickleBuffer_recursive_;
                    if (recursive__ != null) {
                        Node inliningTarget__2 = this;
                        return PyMemoryViewFromObject.fromPickleBuffer(frameValue, objectValue_2, inliningTarget__2, bufferLib_, recursive__, INLINED_FROM_PICKLE_BUFFER_RAISE_NODE_);
                    }
                }
            }
            // No type test here; the fallback guard instead keeps out the special types whose own
            // cases are not yet active.
            if ((state_0 & 0b1000) != 0 /* is-active fromManaged */) {
                FallbackData s3_ = fallback_cache;
                if (s3_ != null) {
                  PythonBufferAccessLibrary bufferLib_1 = this.bufferLib;
                  if (bufferLib_1 != null) {
                    Node inliningTarget__3 = s3_;
                    if (fallbackGuard_(state_0, objectRawInput)) {
                        return PyMemoryViewFromObject.fromManaged(frameValue, objectRawInput, inliningTarget__3, s3_.interopCallData_, s3_.bufferAcquireLib_, bufferLib_1, INLINED_FALLBACK_HAS_SLOT_PROFILE_, INLINED_FALLBACK_IS_BUILTIN_CLASS_TYPE_PROFILE_, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_READ_GET_BUFFER_NODE_, INLINED_FALLBACK_READ_RELEASE_BUFFER_NODE_, s3_.callNode_, INLINED_FALLBACK_INIT_FLAGS_NODE_, s3_.lengthNode_, s3_.atIndexNode_, INLINED_FALLBACK_RAISE_NODE_);
                    }
                  }
                }
            }
        }
        // Reached when no active case accepts the input; compiled code that assumed the current
        // state is invalidated before the state changes.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, objectRawInput);
    }

    // Tests the types in the same order as execute, and the first match wins. Each branch creates
    // and stores its cached nodes before it sets its state bit, so the fast path never sees a bit
    // whose caches are still null.
    private PMemoryView executeAndSpecialize(VirtualFrame frameValue, Object objectRawInput) {
        int state_0 = state_0_;
        if (objectRawInput instanceof PMemoryView) {
            PMemoryView objectValue_ = (PMemoryView) objectRawInput;
            // The memory-view case needs no cached nodes, only this node as inlining target and
            // bit 4 for the raise node.
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            state_0 = state_0 | 0b1 /* add-active fromMemoryView */;
            this.state_0_ = state_0;
            return PyMemoryViewFromObject.fromMemoryView(objectValue_, inliningTarget__, INLINED_FROM_MEMORY_VIEW_RAISE_NODE_);
        }
        if (objectRawInput instanceof PythonNativeObject) {
            PythonNativeObject objectValue_1 = (PythonNativeObject) objectRawInput;
            Node inliningTarget__1 = null;
            // A fresh data node, adopted through insert so that its child fields get this node as
            // an ancestor.
            FromNativeData s1_ = super.insert(new FromNativeData());
            inliningTarget__1 = s1_;
            // Makes the data node's initialization visible before the reference is published, so
            // another thread that reads a non-null fromNative_cache sees a fully built object.
            VarHandle.storeStoreFence();
            this.fromNative_cache = s1_;
            state_0 = state_0 | 0b10 /* add-active fromNative */;
            this.state_0_ = state_0;
            return PyMemoryViewFromObject.fromNative(objectValue_1, inliningTarget__1, INLINED_FROM_NATIVE_FROM_NATIVE_NODE_);
        }
        if (objectRawInput instanceof PPickleBuffer) {
            PPickleBuffer objectValue_2 = (PPickleBuffer) objectRawInput;
            PythonBufferAccessLibrary bufferLib_ = null;
            Node inliningTarget__2 = null;
            inliningTarget__2 = this;
            // Reuses the library if the managed case already made one.
            bufferLib_ = (PythonBufferAccessLibrary) this.bufferLib;
            if (bufferLib_ == null) {
                bufferLib_ = (PythonBufferAccessLibrary) super.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                if (bufferLib_ == null) {
                    // A null here would look like the uninitialized state of the shared field and
                    // could never be told apart from it.
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
                VarHandle.storeStoreFence();
                this.bufferLib = bufferLib_;
            }
            PyMemoryViewFromObject recursive__ = null;
            // Created anew on each pass through this branch; once bit 0b100 is set, later pickle
            // buffers use the fast path and do not come back here.
            recursive__ = (PyMemoryViewFromObject) super.insert((PyMemoryViewFromObject.create()));
            Objects.requireNonNull(recursive__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.fromPickleBuffer_recursive_ = recursive__;
            state_0 = state_0 | 0b100 /* add-active fromPickleBuffer */;
            this.state_0_ = state_0;
            return PyMemoryViewFromObject.fromPickleBuffer(frameValue, objectValue_2, inliningTarget__2, bufferLib_, recursive__, INLINED_FROM_PICKLE_BUFFER_RAISE_NODE_);
        }
        // Reached for any input that is none of the three special types; every cached child of the
        // managed case is inserted under the new FallbackData.
        FallbackData s3_ = null;
        Node inliningTarget__3 = null;
        s3_ = super.insert(new FallbackData());
        inliningTarget__3 = s3_;
        InteropCallData interopCallData__ = null;
        interopCallData__ = (InteropCallData) s3_.insert((InteropCallData.createFor(s3_)));
        Objects.requireNonNull(interopCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        s3_.interopCallData_ = interopCallData__;
        PythonBufferAcquireLibrary bufferAcquireLib__ = null;
        bufferAcquireLib__ = (PythonBufferAcquireLibrary) s3_.insert((PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3)));
        Objects.requireNonNull(bufferAcquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        s3_.bufferAcquireLib_ = bufferAcquireLib__;
        PythonBufferAccessLibrary bufferLib_1 = null;
        bufferLib_1 = (PythonBufferAccessLibrary) this.bufferLib;
        // Only one library is created for both cases; if the pickle-buffer case ran first its
        // instance is reused, and otherwise this one is stored for it.
        if (bufferLib_1 == null) {
            bufferLib_1 = (PythonBufferAccessLibrary) s3_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
            if (bufferLib_1 == null) {
                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
            }
            this.bufferLib = bufferLib_1;
        }
        CallNode callNode__ = null;
        callNode__ = (CallNode) s3_.insert((CallNode.create()));
        Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        s3_.callNode_ = callNode__;
        CodePointLengthNode lengthNode__ = null;
        lengthNode__ = (CodePointLengthNode) s3_.insert((CodePointLengthNode.create()));
        Objects.requireNonNull(lengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        s3_.lengthNode_ = lengthNode__;
        CodePointAtIndexUTF32Node atIndexNode__ = null;
        atIndexNode__ = (CodePointAtIndexUTF32Node) s3_.insert((CodePointAtIndexUTF32Node.create()));
        Objects.requireNonNull(atIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        s3_.atIndexNode_ = atIndexNode__;
        // Publishes the whole FallbackData, with all its children set, before fallback_cache and
        // the state bit become visible.
        VarHandle.storeStoreFence();
        this.fallback_cache = s3_;
        state_0 = state_0 | 0b1000 /* add-active fromManaged */;
        this.state_0_ = state_0;
        return PyMemoryViewFromObject.fromManaged(frameValue, objectRawInput, inliningTarget__3, interopCallData__, bufferAcquireLib__, bufferLib_1, INLINED_FALLBACK_HAS_SLOT_PROFILE_, INLINED_FALLBACK_IS_BUILTIN_CLASS_TYPE_PROFILE_, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_READ_GET_BUFFER_NODE_, INLINED_FALLBACK_READ_RELEASE_BUFFER_NODE_, callNode__, INLINED_FALLBACK_INIT_FLAGS_NODE_, lengthNode__, atIndexNode__, INLINED_FALLBACK_RAISE_NODE_);
    }

    // Returns a new, unspecialized node; each call gives a distinct instance with its own state.
    @NeverDefault
    public static PyMemoryViewFromObject create() {
        return new PyMemoryViewFromObjectNodeGen();
    }

    // Returns the shared Uncached instance rather than a new node.
    @NeverDefault
    public static PyMemoryViewFromObject getUncached() {
        return PyMemoryViewFromObjectNodeGen.Uncached.INSTANCE;
    }

    // Stateless singleton; as an UnadoptableNode it has no parent, and DenyReplace keeps it from
    // being swapped out, so one instance can serve every caller.
    @DenyReplace
    @GeneratedBy(PyMemoryViewFromObject.class)
    private static final class Uncached extends PyMemoryViewFromObject implements UnadoptableNode {

        private static final Uncached INSTANCE = new Uncached();

        @Override
        public PMemoryView execute(VirtualFrame frameValue, Object objectRawInput) {
            // Switches to the interpreter on every call, since this variant has no specialization
            // to compile against.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (objectRawInput instanceof PMemoryView) {
                PMemoryView objectValue_ = (PMemoryView) objectRawInput;
                return PyMemoryViewFromObject.fromMemoryView(objectValue_, this, PRaiseNode.getUncached());
            }
            if (objectRawInput instanceof PythonNativeObject) {
                PythonNativeObject objectValue_1 = (PythonNativeObject) objectRawInput;
                return PyMemoryViewFromObject.fromNative(objectValue_1, this, CreateMemoryViewFromNativeNodeGen.getUncached());
            }
            if (objectRawInput instanceof PPickleBuffer) {
                PPickleBuffer objectValue_2 = (PPickleBuffer) objectRawInput;
                // The nested conversion also uses the uncached variant, so nothing here ever
                // caches.
                return PyMemoryViewFromObject.fromPickleBuffer(frameValue, objectValue_2, this, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(), PyMemoryViewFromObject.getUncached(), PRaiseNode.getUncached());
            }
            // Each inlined helper of the managed case is replaced by its uncached form, including
            // separate uncached reads for the get and release buffer attributes and two uncached
            // condition profiles.
            return PyMemoryViewFromObject.fromManaged(frameValue, objectRawInput, this, InteropCallData.getUncached(), PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached(), PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), GetClassNode.getUncached(), ReadNode.getUncached(), ReadNode.getUncached(), CallNode.getUncached(), InitFlagsNodeGen.getUncached(), CodePointLengthNode.getUncached(), CodePointAtIndexUTF32Node.getUncached(), PRaiseNode.getUncached());
        }

    }

    // Holds the native case's inlined CreateMemoryViewFromNativeNode; the static updaters reach
    // its fields by name through lookup_.
    @GeneratedBy(PyMemoryViewFromObject.class)
    @DenyReplace
    private static final class FromNativeData extends Node implements SpecializationDataNode {

        /**
         * Bits 0–30 belong to the inlined native helper.
         */
        @CompilationFinal @UnsafeAccessedField private int fromNative_state_0_;
        @Child @UnsafeAccessedField private Node fromNative_fromNativeNode__field1_;
        @Child @UnsafeAccessedField private Node fromNative_fromNativeNode__field2_;
        @Child @UnsafeAccessedField private Node fromNative_fromNativeNode__field3_;
        /**
         * Object-typed fields are CompilationFinal rather than Child, since they hold values that
         * are not adopted as nodes.
         */
        @CompilationFinal @UnsafeAccessedField private Object fromNative_fromNativeNode__field4_;
        @CompilationFinal @UnsafeAccessedField private Object fromNative_fromNativeNode__field5_;
        @Child @UnsafeAccessedField private Node fromNative_fromNativeNode__field6_;
        @Child @UnsafeAccessedField private GetTypeFlagsNode fromNative_fromNativeNode__field7_;
        @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node fromNative_fromNativeNode__field8_;
        @Child @UnsafeAccessedField private PyObjectCheckFunctionResultNode fromNative_fromNativeNode__field9_;

        FromNativeData() {
        }

        /**
         * Gives the updaters in the outer class private access to this class's fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    // Holds the managed case's cached children and the state of its inlined helpers; the case
    // methods receive it as inliningTarget__3.
    @GeneratedBy(PyMemoryViewFromObject.class)
    @DenyReplace
    private static final class FallbackData extends Node implements SpecializationDataNode {

        /**
         * Bits 0–18 are split among the profiles, class lookup, attribute reads and raise node set
         * up in the outer class.
         */
        @CompilationFinal @UnsafeAccessedField private int fallback_state_0_;
        /**
         * These plain Child fields are read directly by the fast path, unlike the
         * UnsafeAccessedField fields, which only the inlined helpers reach.
         */
        @Child InteropCallData interopCallData_;
        @Child PythonBufferAcquireLibrary bufferAcquireLib_;
        @Child @UnsafeAccessedField private Node fallback_getClassNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_getClassNode__field2_;
        @Child @UnsafeAccessedField private GetNode fallback_readGetBufferNode__field1_;
        @Child @UnsafeAccessedField private GetNode fallback_readReleaseBufferNode__field1_;
        @Child CallNode callNode_;
        @Child CodePointLengthNode lengthNode_;
        @Child CodePointAtIndexUTF32Node atIndexNode_;

        FallbackData() {
        }

        /**
         * Serves the same role as FromNativeData.lookup_, but for this class's fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

}
