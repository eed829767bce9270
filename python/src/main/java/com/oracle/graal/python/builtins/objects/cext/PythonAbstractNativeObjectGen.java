/*
 * Connects PythonAbstractNativeObject to two Truffle libraries, InteropLibrary and
 * PythonBufferAcquireLibrary, by registering one export class for each when this holder class is
 * initialized. Each export supplies a Cached node and an Uncached node, and both pass every
 * message to a method on PythonAbstractNativeObject together with the helper nodes it needs. The
 * Cached node fills in its helpers lazily: the first call falls to an AndSpecialize method that
 * creates and adopts them, stores them behind a store-store fence, and then sets a bit in
 * state_0_. Later calls take the fast path whenever that bit is set and the stored helpers are
 * non-null. The Uncached node keeps no state and hands each call the shared uncached helpers
 * behind a TruffleBoundary.
 */
package com.oracle.graal.python.builtins.objects.cext;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.PythonAbstractObjectGen;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorNode;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorValueNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedExactClassProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.utilities.TriState;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PythonAbstractNativeObject.class)
final class PythonAbstractNativeObjectGen {

    /**
     * Shared factory for InteropLibrary. The cached paths use it to create dispatched instances
     * with a cache limit of 1, and the uncached isIdenticalOrUndefined path uses it to obtain the
     * uncached instance for the other object.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);
    /**
     * Used only inside the accepts assertions of the buffer exports, to check that a
     * PythonAbstractNativeObject receiver reports no dynamic dispatch target.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    static {
        // Runs once, when this class is initialized, and registers both exports for the
        // PythonAbstractNativeObject receiver class. Library lookups for that receiver class can
        // only find these exports after this registration has run.
        LibraryExport.register(PythonAbstractNativeObject.class, new InteropLibraryExports(), new PythonBufferAcquireLibraryExports());
    }

    /**
     * Holder for static state and nested export classes only, so it is never instantiated.
     */
    private PythonAbstractNativeObjectGen() {
    }

    /**
     * Export of InteropLibrary for PythonAbstractNativeObject receivers. Its two factory methods
     * choose between the specializing Cached node and the stateless Uncached node, and each wraps
     * the receiver as its delegate.
     */
    @GeneratedBy(PythonAbstractNativeObject.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            // Binds the InteropLibrary messages to the PythonAbstractNativeObject receiver class.
            // The remaining arguments are fixed export settings passed to LibraryExport.
            super(InteropLibrary.class, PythonAbstractNativeObject.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert (receiver instanceof PythonAbstractNativeObject);
            InteropLibraryExports.Uncached uncached = new InteropLibraryExports.Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert (receiver instanceof PythonAbstractNativeObject);
            InteropLibraryExports.Cached cached = new InteropLibraryExports.Cached(receiver);
            return cached;
        }

        /**
         * Overrides the identity and meta-object messages and inherits the remaining
         * InteropLibrary messages from the PythonAbstractObject export. Bits of state_0_ record
         * which paths are ready: bit 0 for isIdenticalOrUndefined with a native other object, bit
         * 1 for its fallback, bit 2 for isIdentical, bit 3 for isMetaObject, bit 4 for
         * isMetaInstance, bit 5 for getMetaSimpleName and bit 6 for getMetaQualifiedName. Bits 7
         * to 11 are lent to the inlined IsTypeNode.
         */
        @GeneratedBy(PythonAbstractNativeObject.class)
        private static final class Cached extends PythonAbstractObjectGen.InteropLibraryExports.Cached {

            /**
             * Method-handle access to this node's state_0_ field, so that inlined helper nodes can
             * read and write a sub-range of its bits without owning a field of their own.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * One static IsTypeNode instance shared by getMetaSimpleName and getMetaQualifiedName.
             * It keeps its state in bits 7 to 11 of state_0_ (subUpdater(7, 5): offset 7, width 5)
             * and its child in isType_field1_. Because the instance is static, callers pass this
             * node as the inlining target so it reads the state of the right node.
             */
            private static final com.oracle.graal.python.builtins.objects.type.TypeNodes.IsTypeNode INLINED_IS_TYPE = com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.IsTypeNodeGen.inline(
                            InlineSupport.InlineTarget.create(
                                            com.oracle.graal.python.builtins.objects.type.TypeNodes.IsTypeNode.class,
                                            InteropLibraryExports.Cached.STATE_0_UPDATER.subUpdater(7, 5),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isType_field1_", Node.class)));
            /**
             * Updater on the state field of the isIdentical data node. Helpers inlined there keep
             * their state in that node, apart from this node's state_0_.
             */
            private static final InlineSupport.StateField IS_IDENTICAL_IS_IDENTICAL_NODE__IS_IDENTICAL_STATE_0_UPDATER = InlineSupport.StateField.create(
                            InteropLibraryExports.Cached.IsIdenticalNode_IsIdenticalData.lookup_(), "isIdentical_state_0_");
            /**
             * Exact-class profile for the object being compared in isIdentical. It uses bits 0 and
             * 1 of the data node's isIdentical_state_0_ and records the profiled class in
             * isIdenticalNode__isIdentical_otherProfile__field1_.
             */
            private static final InlinedExactClassProfile INLINED_IS_IDENTICAL_NODE__IS_IDENTICAL_OTHER_PROFILE_ = InlinedExactClassProfile.inline(
                            InlineSupport.InlineTarget.create(
                                            InlinedExactClassProfile.class,
                                            InteropLibraryExports.Cached.IS_IDENTICAL_IS_IDENTICAL_NODE__IS_IDENTICAL_STATE_0_UPDATER.subUpdater(0, 2),
                                            InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.IsIdenticalNode_IsIdenticalData.lookup_(),
                                                            "isIdenticalNode__isIdentical_otherProfile__field1_", Class.class)));
            /**
             * Updater on the state field of the isMetaObject data node, which backs the IsTypeNode
             * inlined for that message.
             */
            private static final InlineSupport.StateField IS_META_OBJECT_IS_META_OBJECT_NODE__IS_META_OBJECT_STATE_0_UPDATER = InlineSupport.StateField.create(
                            InteropLibraryExports.Cached.IsMetaObjectNode_IsMetaObjectData.lookup_(), "isMetaObject_state_0_");
            /**
             * IsTypeNode used by isMetaObject. It takes bits 0 to 4 of isMetaObject_state_0_ and
             * one child field in the data node, so it does not share state with INLINED_IS_TYPE.
             */
            private static final com.oracle.graal.python.builtins.objects.type.TypeNodes.IsTypeNode INLINED_IS_META_OBJECT_NODE__IS_META_OBJECT_IS_TYPE_ = com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.IsTypeNodeGen.inline(
                            InlineSupport.InlineTarget.create(
                                            com.oracle.graal.python.builtins.objects.type.TypeNodes.IsTypeNode.class,
                                            InteropLibraryExports.Cached.IS_META_OBJECT_IS_META_OBJECT_NODE__IS_META_OBJECT_STATE_0_UPDATER.subUpdater(0, 5),
                                            InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.IsMetaObjectNode_IsMetaObjectData.lookup_(),
                                                            "isMetaObjectNode__isMetaObject_isType__field1_", Node.class)));
            /**
             * Updater on the state field of the isMetaInstance data node. Two inlined helpers
             * share that field in disjoint bit ranges.
             */
            private static final InlineSupport.StateField IS_META_INSTANCE_IS_META_INSTANCE_NODE__IS_META_INSTANCE_STATE_0_UPDATER = InlineSupport.StateField.create(
                            InteropLibraryExports.Cached.IsMetaInstanceNode_IsMetaInstanceData.lookup_(), "isMetaInstance_state_0_");
            /**
             * IsTypeNode used by isMetaInstance. It takes bits 0 to 4 of isMetaInstance_state_0_.
             */
            private static final com.oracle.graal.python.builtins.objects.type.TypeNodes.IsTypeNode INLINED_IS_META_INSTANCE_NODE__IS_META_INSTANCE_IS_TYPE_ = com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.IsTypeNodeGen.inline(
                            InlineSupport.InlineTarget.create(
                                            com.oracle.graal.python.builtins.objects.type.TypeNodes.IsTypeNode.class,
                                            InteropLibraryExports.Cached.IS_META_INSTANCE_IS_META_INSTANCE_NODE__IS_META_INSTANCE_STATE_0_UPDATER.subUpdater(0, 5),
                                            InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.IsMetaInstanceNode_IsMetaInstanceData.lookup_(),
                                                            "isMetaInstanceNode__isMetaInstance_isType__field1_", Node.class)));
            /**
             * GetClassNode used by isMetaInstance. It takes the 12 bits from 5 to 16 of
             * isMetaInstance_state_0_, so it sits just above the IsTypeNode bits, plus a child
             * Node field and a GetRegisteredClassNode field of the data node.
             */
            private static final GetClassNode INLINED_IS_META_INSTANCE_NODE__IS_META_INSTANCE_GET_CLASS_NODE_ = GetClassNodeGen.inline(
                            InlineSupport.InlineTarget.create(
                                            GetClassNode.class,
                                            InteropLibraryExports.Cached.IS_META_INSTANCE_IS_META_INSTANCE_NODE__IS_META_INSTANCE_STATE_0_UPDATER.subUpdater(5, 12),
                                            InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.IsMetaInstanceNode_IsMetaInstanceData.lookup_(),
                                                            "isMetaInstanceNode__isMetaInstance_getClassNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.IsMetaInstanceNode_IsMetaInstanceData.lookup_(),
                                                            "isMetaInstanceNode__isMetaInstance_getClassNode__field2_", GetRegisteredClassNode.class)));

            /**
             * Specialization bits described on the class; they are only ever OR-ed in and never
             * cleared. Because compiled code treats the field as a constant, every change is made
             * only after transferToInterpreterAndInvalidate, so stale compiled code is discarded.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Node.Child private PForeignToPTypeNode convert;
            @Node.Child private GetInteropBehaviorNode getBehavior;
            @Node.Child private GetInteropBehaviorValueNode getValue;
            @Node.Child private TruffleString.FromJavaStringNode js2ts;
            @Node.Child private PythonAbstractObject.PKeyInfoNode keyInfoNode;
            @Node.Child private GetClassNode getClass;
            @Node.Child private PythonBufferAccessLibrary bufferLib;
            /**
             * Child storage for INLINED_IS_TYPE. It is shared by the two name getters, because
             * both pass that same inlined node with this node as the target.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isType_field1_;
            /**
             * Struct reader shared by getMetaSimpleName and getMetaQualifiedName. Whichever of the
             * two specializes first creates it, and the other reuses it.
             */
            @Node.Child private CStructAccess.ReadCharPtrNode getTypeMember;
            /**
             * String cast node, shared in the same way as getTypeMember between the two name
             * getters.
             */
            @Node.Child private CastToJavaStringNode castToJavaStringNode;
            /**
             * Dispatched InteropLibrary passed as the other object's library when
             * isIdenticalOrUndefined compares two native objects. It is set together with state
             * bit 0.
             */
            @Node.Child private InteropLibrary isIdenticalOrUndefined_pythonAbstractNativeObject_otherObjectLib_;
            /**
             * Data node holding the helpers for isIdentical. It is non-null once bit 2 is set.
             */
            @Node.Child private InteropLibraryExports.Cached.IsIdenticalNode_IsIdenticalData isIdenticalNode__isIdentical_cache;
            /**
             * Data node holding the helpers for isMetaObject. It is non-null once bit 3 is set.
             */
            @Node.Child private InteropLibraryExports.Cached.IsMetaObjectNode_IsMetaObjectData isMetaObjectNode__isMetaObject_cache;
            /**
             * Data node holding the helpers for isMetaInstance. It is non-null once bit 4 is set.
             */
            @Node.Child private InteropLibraryExports.Cached.IsMetaInstanceNode_IsMetaInstanceData isMetaInstanceNode__isMetaInstance_cache;
            /**
             * GIL node used only by getMetaSimpleName. Unlike the struct reader and cast node,
             * each name getter creates its own.
             */
            @Node.Child private GilNode getMetaSimpleNameNode__getMetaSimpleName_gil_;
            /**
             * GIL node used only by getMetaQualifiedName, created when bit 6 is first set.
             */
            @Node.Child private GilNode getMetaQualifiedNameNode__getMetaQualifiedName_gil_;

            protected Cached(Object delegate) {
                super(delegate);
            }

            @Override
            public int identityHashCode(Object arg0Receiver) throws UnsupportedMessageException {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PythonAbstractNativeObject) arg0Receiver).identityHashCode();
            }

            /**
             * Decides whether the fallback may handle the call. It refuses only when bit 0 is
             * still clear and the other object is a PythonAbstractNativeObject, so
             * native-to-native comparisons never run through doOther. For example, with state 0b10
             * and a native other object the guard returns false, the call respecializes, and bit 0
             * is added.
             */
            private boolean isIdenticalOrUndefinedFallbackGuard_(int state, PythonAbstractNativeObject arg0Receiver, Object arg1Other) {
                if (((state & 0b1)) == 0 /* is-not PythonAbstractNativeObject(PythonAbstractNativeObject) */ && (arg1Other instanceof PythonAbstractNativeObject)) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected TriState isIdenticalOrUndefined(Object arg0Receiver, Object arg1Other) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                int state = state_0_;
                // Masks both case bits at once, so a node whose state is still zero skips straight
                // to respecializing.
                if ((state & 0b11) != 0 /* is-active PythonAbstractNativeObject(PythonAbstractNativeObject, Object) || Fallback(PythonAbstractNativeObject, Object) */) {
                    if ((state & 0b1) != 0 /* is-active PythonAbstractNativeObject(PythonAbstractNativeObject, Object) */ && (arg1Other instanceof PythonAbstractNativeObject)) {
                        PythonAbstractNativeObject arg1Other_ = (PythonAbstractNativeObject) arg1Other;
                        InteropLibrary arg2Other_ = this.isIdenticalOrUndefined_pythonAbstractNativeObject_otherObjectLib_;
                        // The library field is stored before bit 0 is published. A null value
                        // therefore only makes the call fall through to respecializing.
                        if (arg2Other_ != null) {
                            InteropLibrary thisLib = this;
                            // Passes this library as the receiver's library and the cached
                            // dispatched one for the other object.
                            return PythonAbstractNativeObject.IsIdenticalOrUndefined.doPythonAbstractNativeObject(arg0Receiver_, arg1Other_, thisLib, arg2Other_);
                        }
                    }
                    if ((state & 0b10) != 0 /* is-active Fallback(PythonAbstractNativeObject, Object) */ && isIdenticalOrUndefinedFallbackGuard_(state, arg0Receiver_, arg1Other)) {
                        return PythonAbstractNativeObject.IsIdenticalOrUndefined.doOther(arg0Receiver_, arg1Other);
                    }
                }
                // Drops any compiled code built on the current state before state_0_ and the
                // cached fields are changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return isIdenticalOrUndefinedAndSpecialize(arg0Receiver_, arg1Other);
            }

            /**
             * Runs in the interpreter and picks the case by the other object's type alone. Bits
             * accumulate, so a node that has seen both native and other objects ends with state
             * 0b11 and both cases stay active.
             */
            private TriState isIdenticalOrUndefinedAndSpecialize(PythonAbstractNativeObject arg0Receiver, Object arg1Other) {
                int state = state_0_;
                InteropLibrary arg2Other_ = null;
                if ((arg1Other instanceof PythonAbstractNativeObject)) {
                    PythonAbstractNativeObject arg1Other_ = (PythonAbstractNativeObject) arg1Other;
                    // Adopted as a child of this node, so the dispatched library is part of the
                    // node tree before it is used.
                    arg2Other_ = this.insert((INTEROP_LIBRARY_.createDispatched(1)));
                    // A null library would look like an unset cache and make the fast path
                    // respecialize forever, so null is rejected here.
                    Objects.requireNonNull(arg2Other_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes the library visible to other threads before the field and the state
                    // bit that announce it.
                    VarHandle.storeStoreFence();
                    // Publishes the library for the fast path.
                    this.isIdenticalOrUndefined_pythonAbstractNativeObject_otherObjectLib_ = arg2Other_;
                    state = state | 0b1 /* add-active PythonAbstractNativeObject(PythonAbstractNativeObject, Object) */;
                    state_0_ = state;
                    return PythonAbstractNativeObject.IsIdenticalOrUndefined.doPythonAbstractNativeObject(arg0Receiver, arg1Other_, this, arg2Other_);
                } else {
                    // The fallback needs no cached values, so only the state bit is set before
                    // delegating to doOther.
                    state = state | 0b10 /* add-active Fallback(PythonAbstractNativeObject, Object) */;
                    state_0_ = state;
                    return PythonAbstractNativeObject.IsIdenticalOrUndefined.doOther(arg0Receiver, arg1Other);
                }
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isIdentical(Object arg0Receiver, Object arg1Other, InteropLibrary arg2OtherInterop) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                int state = state_0_;
                if ((state & 0b100) != 0 /* is-active isIdentical(PythonAbstractNativeObject, Object, InteropLibrary, InlinedExactClassProfile, InteropLibrary, GilNode) */) {
                    InteropLibraryExports.Cached.IsIdenticalNode_IsIdenticalData s5_ = this.isIdenticalNode__isIdentical_cache;
                    if (s5_ != null) {
                        // The data node is the inlining target, so the static exact-class profile
                        // reads and writes the state and class fields of this node's data node,
                        // not those of another Cached instance.
                        Node inliningTarget = s5_;
                        return arg0Receiver_.isIdentical(arg1Other, arg2OtherInterop, inliningTarget, INLINED_IS_IDENTICAL_NODE__IS_IDENTICAL_OTHER_PROFILE_, s5_.thisLib_, s5_.gil_);
                    }
                }
                // Reached only on first use, or if the cache is missing, to create the data node
                // and set bit 2.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return isIdenticalNode_AndSpecialize(arg0Receiver_, arg1Other, arg2OtherInterop);
            }

            /**
             * Creates the isIdentical data node and adopts it under this node first. Its
             * dispatched library and GIL node are then inserted under the data node, so they are
             * adopted before the data node is published.
             */
            private boolean isIdenticalNode_AndSpecialize(PythonAbstractNativeObject arg0Receiver, Object arg1Other, InteropLibrary arg2OtherInterop) {
                int state = state_0_;
                Node inliningTarget = null;
                InteropLibraryExports.Cached.IsIdenticalNode_IsIdenticalData s5_ = null;
                s5_ = this.insert(new InteropLibraryExports.Cached.IsIdenticalNode_IsIdenticalData());
                inliningTarget = s5_;
                // Library for the receiver itself, with a dispatch limit of 1. It is stored in the
                // data node as thisLib_ and passed on every call.
                InteropLibrary thisLib = s5_.insert((INTEROP_LIBRARY_.createDispatched(1)));
                Objects.requireNonNull(thisLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s5_.thisLib_ = thisLib;
                GilNode gil = s5_.insert(GilNode.create());
                Objects.requireNonNull(gil, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s5_.gil_ = gil;
                // Orders the writes so that a thread reading the cache field sees a data node
                // whose children are already set.
                VarHandle.storeStoreFence();
                this.isIdenticalNode__isIdentical_cache = s5_;
                state = state | 0b100 /* add-active isIdentical(PythonAbstractNativeObject, Object, InteropLibrary, InlinedExactClassProfile, InteropLibrary, GilNode) */;
                state_0_ = state;
                // The first call uses the freshly built profile and helpers directly instead of
                // re-entering the fast path.
                return arg0Receiver.isIdentical(arg1Other, arg2OtherInterop, inliningTarget, INLINED_IS_IDENTICAL_NODE__IS_IDENTICAL_OTHER_PROFILE_, s5_.thisLib_, gil);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isMetaObject(Object arg0Receiver) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                int state = state_0_;
                if ((state & 0b1000) != 0 /* is-active isMetaObject(PythonAbstractNativeObject, TypeNodes.IsTypeNode, GilNode) */) {
                    InteropLibraryExports.Cached.IsMetaObjectNode_IsMetaObjectData s11_ = this.isMetaObjectNode__isMetaObject_cache;
                    if (s11_ != null) {
                        Node inliningTarget = s11_;
                        return arg0Receiver_.isMetaObject(inliningTarget, INLINED_IS_META_OBJECT_NODE__IS_META_OBJECT_IS_TYPE_, s11_.gil_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return isMetaObjectNode_AndSpecialize(arg0Receiver_);
            }

            /**
             * Builds the isMetaObject data node with its GIL node, publishes it behind the fence,
             * and then sets bit 3. The IsTypeNode needs no creation here, because its storage
             * already exists as fields of the data node.
             */
            private boolean isMetaObjectNode_AndSpecialize(PythonAbstractNativeObject arg0Receiver) {
                int state = state_0_;
                Node inliningTarget = null;
                InteropLibraryExports.Cached.IsMetaObjectNode_IsMetaObjectData s11_ = null;
                s11_ = this.insert(new InteropLibraryExports.Cached.IsMetaObjectNode_IsMetaObjectData());
                inliningTarget = s11_;
                GilNode gil = s11_.insert(GilNode.create());
                Objects.requireNonNull(gil, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s11_.gil_ = gil;
                VarHandle.storeStoreFence();
                this.isMetaObjectNode__isMetaObject_cache = s11_;
                state = state | 0b1000 /* add-active isMetaObject(PythonAbstractNativeObject, TypeNodes.IsTypeNode, GilNode) */;
                state_0_ = state;
                return arg0Receiver.isMetaObject(inliningTarget, INLINED_IS_META_OBJECT_NODE__IS_META_OBJECT_IS_TYPE_, gil);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isMetaInstance(Object arg0Receiver, Object arg1Instance) throws UnsupportedMessageException {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                int state = state_0_;
                if ((state & 0b10000) != 0 /* is-active isMetaInstance(PythonAbstractNativeObject, Object, TypeNodes.IsTypeNode, GetClassNode, PForeignToPTypeNode, IsSubtypeNode, GilNode) */) {
                    InteropLibraryExports.Cached.IsMetaInstanceNode_IsMetaInstanceData s13_ = this.isMetaInstanceNode__isMetaInstance_cache;
                    if (s13_ != null) {
                        Node inliningTarget = s13_;
                        return arg0Receiver_.isMetaInstance(arg1Instance, inliningTarget, INLINED_IS_META_INSTANCE_NODE__IS_META_INSTANCE_IS_TYPE_, INLINED_IS_META_INSTANCE_NODE__IS_META_INSTANCE_GET_CLASS_NODE_, s13_.convert_, s13_.isSubtype_, s13_.gil_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return isMetaInstanceNode_AndSpecialize(arg0Receiver_, arg1Instance);
            }

            /**
             * Builds the isMetaInstance data node with three adopted children,
             * PForeignToPTypeNode, IsSubtypeNode and GilNode, each checked for null, then
             * publishes the node and sets bit 4.
             */
            private boolean isMetaInstanceNode_AndSpecialize(PythonAbstractNativeObject arg0Receiver, Object arg1Instance) throws UnsupportedMessageException {
                int state = state_0_;
                Node inliningTarget = null;
                InteropLibraryExports.Cached.IsMetaInstanceNode_IsMetaInstanceData s13_ = null;
                s13_ = this.insert(new InteropLibraryExports.Cached.IsMetaInstanceNode_IsMetaInstanceData());
                inliningTarget = s13_;
                PForeignToPTypeNode convert = s13_.insert(PForeignToPTypeNode.create());
                Objects.requireNonNull(convert, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s13_.convert_ = convert;
                IsSubtypeNode isSubtype = s13_.insert(IsSubtypeNode.create());
                Objects.requireNonNull(isSubtype, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s13_.isSubtype_ = isSubtype;
                GilNode gil = s13_.insert(GilNode.create());
                Objects.requireNonNull(gil, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s13_.gil_ = gil;
                // Fence before publishing, so a reader that finds the data node also sees its
                // three children.
                VarHandle.storeStoreFence();
                this.isMetaInstanceNode__isMetaInstance_cache = s13_;
                state = state | 0b10000 /* add-active isMetaInstance(PythonAbstractNativeObject, Object, TypeNodes.IsTypeNode, GetClassNode, PForeignToPTypeNode, IsSubtypeNode, GilNode) */;
                state_0_ = state;
                // Any UnsupportedMessageException from the receiver propagates unchanged, both
                // here and on the fast path.
                return arg0Receiver.isMetaInstance(arg1Instance, inliningTarget, INLINED_IS_META_INSTANCE_NODE__IS_META_INSTANCE_IS_TYPE_, INLINED_IS_META_INSTANCE_NODE__IS_META_INSTANCE_GET_CLASS_NODE_, convert, isSubtype, gil);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object getMetaSimpleName(Object arg0Receiver) throws UnsupportedMessageException {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                int state = state_0_;
                if ((state & 0b100000) != 0 /* is-active getMetaSimpleName(PythonAbstractNativeObject, TypeNodes.IsTypeNode, ReadCharPtrNode, CastToJavaStringNode, GilNode) */) {
                    CStructAccess.ReadCharPtrNode typeMember__ = this.getTypeMember;
                    if (typeMember__ != null) {
                        CastToJavaStringNode castNode__ = this.castToJavaStringNode;
                        if (castNode__ != null) {
                            GilNode gil = this.getMetaSimpleNameNode__getMetaSimpleName_gil_;
                            if (gil != null) {
                                // This node is the inlining target because INLINED_IS_TYPE keeps
                                // its bits 7 to 11 in this node's state_0_.
                                Node inliningTarget = this;
                                return arg0Receiver_.getMetaSimpleName(inliningTarget, INLINED_IS_TYPE, typeMember__, castNode__, gil);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getMetaSimpleNameNode_AndSpecialize(arg0Receiver_);
            }

            /**
             * Shares the struct reader and the cast node with getMetaQualifiedName: it reuses
             * whichever already exists, creates any that is missing, and writes a shared field
             * only while it is still null. Only the GIL node is private to this message.
             */
            private String getMetaSimpleNameNode_AndSpecialize(PythonAbstractNativeObject arg0Receiver) throws UnsupportedMessageException {
                int state = state_0_;
                Node inliningTarget = null;
                CStructAccess.ReadCharPtrNode typeMember__ = null;
                CastToJavaStringNode castNode__ = null;
                inliningTarget = this;
                CStructAccess.ReadCharPtrNode typeMember__shared = this.getTypeMember;
                if (typeMember__shared != null) {
                    typeMember__ = typeMember__shared;
                } else {
                    typeMember__ = this.insert(CStructAccessFactory.ReadCharPtrNodeGen.create());
                    // A null here would be indistinguishable from an unset shared field, so it is
                    // reported as an error instead of being stored.
                    if (typeMember__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Re-checks the field before writing, so a reader installed by the other name
                // getter is not replaced.
                if (this.getTypeMember == null) {
                    VarHandle.storeStoreFence();
                    this.getTypeMember = typeMember__;
                }
                CastToJavaStringNode castNode__shared = this.castToJavaStringNode;
                if (castNode__shared != null) {
                    castNode__ = castNode__shared;
                } else {
                    castNode__ = this.insert(CastToJavaStringNodeGen.create());
                    if (castNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.castToJavaStringNode == null) {
                    VarHandle.storeStoreFence();
                    this.castToJavaStringNode = castNode__;
                }
                // Its own GIL node, so that bit 6 and getMetaQualifiedName never depend on this
                // field.
                GilNode gil = this.insert(GilNode.create());
                Objects.requireNonNull(gil, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publishes the GIL node before bit 5 becomes visible.
                VarHandle.storeStoreFence();
                this.getMetaSimpleNameNode__getMetaSimpleName_gil_ = gil;
                state = state | 0b100000 /* add-active getMetaSimpleName(PythonAbstractNativeObject, TypeNodes.IsTypeNode, ReadCharPtrNode, CastToJavaStringNode, GilNode) */;
                state_0_ = state;
                return arg0Receiver.getMetaSimpleName(inliningTarget, INLINED_IS_TYPE, typeMember__, castNode__, gil);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object getMetaQualifiedName(Object arg0Receiver) throws UnsupportedMessageException {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                int state = state_0_;
                if ((state & 0b1000000) != 0 /* is-active getMetaQualifiedName(PythonAbstractNativeObject, TypeNodes.IsTypeNode, ReadCharPtrNode, CastToJavaStringNode, GilNode) */) {
                    CStructAccess.ReadCharPtrNode typeMember__ = this.getTypeMember;
                    if (typeMember__ != null) {
                        CastToJavaStringNode castNode__ = this.castToJavaStringNode;
                        if (castNode__ != null) {
                            GilNode gil = this.getMetaQualifiedNameNode__getMetaQualifiedName_gil_;
                            if (gil != null) {
                                Node inliningTarget = this;
                                return arg0Receiver_.getMetaQualifiedName(inliningTarget, INLINED_IS_TYPE, typeMember__, castNode__, gil);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getMetaQualifiedNameNode_AndSpecialize(arg0Receiver_);
            }

            /**
             * Mirrors getMetaSimpleNameNode_AndSpecialize. If the simple-name path ran first, the
             * struct reader and cast node are reused, and only a new GIL node and bit 6 are added.
             */
            private String getMetaQualifiedNameNode_AndSpecialize(PythonAbstractNativeObject arg0Receiver) throws UnsupportedMessageException {
                int state = state_0_;
                Node inliningTarget = null;
                CStructAccess.ReadCharPtrNode typeMember__ = null;
                CastToJavaStringNode castNode__ = null;
                inliningTarget = this;
                CStructAccess.ReadCharPtrNode typeMember__shared = this.getTypeMember;
                if (typeMember__shared != null) {
                    typeMember__ = typeMember__shared;
                } else {
                    typeMember__ = this.insert(CStructAccessFactory.ReadCharPtrNodeGen.create());
                    if (typeMember__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Keeps an already installed shared reader, which the other name getter may have
                // set.
                if (this.getTypeMember == null) {
                    VarHandle.storeStoreFence();
                    this.getTypeMember = typeMember__;
                }
                CastToJavaStringNode castNode__shared = this.castToJavaStringNode;
                if (castNode__shared != null) {
                    castNode__ = castNode__shared;
                } else {
                    castNode__ = this.insert(CastToJavaStringNodeGen.create());
                    if (castNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Keeps an already installed shared cast node.
                if (this.castToJavaStringNode == null) {
                    VarHandle.storeStoreFence();
                    this.castToJavaStringNode = castNode__;
                }
                GilNode gil = this.insert(GilNode.create());
                Objects.requireNonNull(gil, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getMetaQualifiedNameNode__getMetaQualifiedName_gil_ = gil;
                state = state | 0b1000000 /* add-active getMetaQualifiedName(PythonAbstractNativeObject, TypeNodes.IsTypeNode, ReadCharPtrNode, CastToJavaStringNode, GilNode) */;
                state_0_ = state;
                return arg0Receiver.getMetaQualifiedName(inliningTarget, INLINED_IS_TYPE, typeMember__, castNode__, gil);
            }

            /**
             * Holds the state and children that isIdentical needs, and is itself the inlining
             * target for the exact-class profile. DenyReplace keeps the node from being replaced
             * in the tree.
             */
            @GeneratedBy(PythonAbstractNativeObject.class)
            @DenyReplace
            private static final class IsIdenticalNode_IsIdenticalData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 and 1 belong to the inlined exact-class profile through
                 * IS_IDENTICAL_IS_IDENTICAL_NODE__IS_IDENTICAL_STATE_0_UPDATER.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int isIdentical_state_0_;
                /**
                 * Class recorded by the exact-class profile for the other object. Compiled code
                 * treats it as constant.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Class<?> isIdenticalNode__isIdentical_otherProfile__field1_;
                /**
                 * Dispatched InteropLibrary for the receiver, set once during specialization.
                 */
                @Node.Child InteropLibrary thisLib_;
                @Node.Child GilNode gil_;

                IsIdenticalNode_IsIdenticalData() {
                }

                /**
                 * Lookup with private access to this class, used by the static updaters of Cached
                 * to reach these private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Holds the GIL node and the inlined IsTypeNode storage for isMetaObject, and is its
             * inlining target.
             */
            @GeneratedBy(PythonAbstractNativeObject.class)
            @DenyReplace
            private static final class IsMetaObjectNode_IsMetaObjectData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 4 are used by the IsTypeNode inlined for isMetaObject.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int isMetaObject_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isMetaObjectNode__isMetaObject_isType__field1_;
                @Node.Child GilNode gil_;

                IsMetaObjectNode_IsMetaObjectData() {
                }

                /**
                 * Lets the static initializers in Cached create the state and reference fields
                 * bound to this class's private members.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Holds everything isMetaInstance needs: storage for two inlined helpers and three
             * adopted children.
             */
            @GeneratedBy(PythonAbstractNativeObject.class)
            @DenyReplace
            private static final class IsMetaInstanceNode_IsMetaInstanceData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 4 belong to the inlined IsTypeNode and bits 5 to 16 to the inlined
                 * GetClassNode.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int isMetaInstance_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isMetaInstanceNode__isMetaInstance_isType__field1_;
                /**
                 * First child field of the inlined GetClassNode. The next field holds its second,
                 * typed child.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isMetaInstanceNode__isMetaInstance_getClassNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode isMetaInstanceNode__isMetaInstance_getClassNode__field2_;
                @Node.Child PForeignToPTypeNode convert_;
                @Node.Child IsSubtypeNode isSubtype_;
                @Node.Child GilNode gil_;

                IsMetaInstanceNode_IsMetaInstanceData() {
                }

                /**
                 * Lookup used to bind the static updaters and reference fields to these private
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        /**
         * Export used wherever no node tree can hold a cached instance. Each message crosses a
         * TruffleBoundary and passes the uncached singletons of the helper nodes, so no state is
         * kept or changed.
         */
        @GeneratedBy(PythonAbstractNativeObject.class)
        @DenyReplace
        private static final class Uncached extends PythonAbstractObjectGen.InteropLibraryExports.Uncached {

            protected Uncached(Object delegate) {
                super(delegate);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object arg0Receiver) {
                // Delegates acceptance to the PythonAbstractObject export and only adds the
                // TruffleBoundary.
                return super.accepts(arg0Receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int identityHashCode(Object arg0Receiver) throws UnsupportedMessageException {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PythonAbstractNativeObject) arg0Receiver).identityHashCode();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public TriState isIdenticalOrUndefined(Object arg0Receiver, Object arg1Other) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                if ((arg1Other instanceof PythonAbstractNativeObject)) {
                    PythonAbstractNativeObject arg1Other_ = (PythonAbstractNativeObject) arg1Other;
                    return PythonAbstractNativeObject.IsIdenticalOrUndefined.doPythonAbstractNativeObject(arg0Receiver_, arg1Other_, this, INTEROP_LIBRARY_.getUncached());
                } else {
                    return PythonAbstractNativeObject.IsIdenticalOrUndefined.doOther(arg0Receiver_, (arg1Other));
                }
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isIdentical(Object arg0Receiver, Object arg1Other, InteropLibrary arg2OtherInterop) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                // Passes this node as the inlining target together with the uncached profile,
                // which keeps no state.
                return arg0Receiver_.isIdentical(arg1Other, arg2OtherInterop, this, InlinedExactClassProfile.getUncached(), INTEROP_LIBRARY_.getUncached(), GilNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isMetaObject(Object arg0Receiver) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                // Uses the uncached IsTypeNode and GIL node, so no state is stored between calls.
                return arg0Receiver_.isMetaObject(this, com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.IsTypeNodeGen.getUncached(), GilNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isMetaInstance(Object arg0Receiver, Object arg1Instance) throws UnsupportedMessageException {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                // Passes uncached forms of all five helpers that the cached path keeps in static
                // fields and the data node.
                return arg0Receiver_.isMetaInstance(arg1Instance, this, com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.IsTypeNodeGen.getUncached(),
                                GetClassNode.getUncached(), PForeignToPTypeNode.getUncached(), IsSubtypeNode.getUncached(), GilNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object getMetaSimpleName(Object arg0Receiver) throws UnsupportedMessageException {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                // Uses uncached versions of the type check, struct reader, cast and GIL nodes, in
                // the same argument order as the cached call.
                return arg0Receiver_.getMetaSimpleName(this, com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.IsTypeNodeGen.getUncached(),
                                com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory.ReadCharPtrNodeGen.getUncached(), CastToJavaStringNode.getUncached(), GilNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object getMetaQualifiedName(Object arg0Receiver) throws UnsupportedMessageException {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                // Same helpers as getMetaSimpleName, but the call goes to the receiver's
                // qualified-name method.
                return arg0Receiver_.getMetaQualifiedName(this, com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.IsTypeNodeGen.getUncached(),
                                com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory.ReadCharPtrNodeGen.getUncached(), CastToJavaStringNode.getUncached(), GilNode.getUncached());
            }

        }
    }

    /**
     * Export of PythonBufferAcquireLibrary, which covers hasBuffer and acquire. Neither Cached nor
     * Uncached holds a delegate.
     */
    @GeneratedBy(PythonAbstractNativeObject.class)
    private static final class PythonBufferAcquireLibraryExports extends LibraryExport<PythonBufferAcquireLibrary> {

        private PythonBufferAcquireLibraryExports() {
            // Binds PythonBufferAcquireLibrary to the PythonAbstractNativeObject receiver class
            // with the same fixed export settings as the interop export.
            super(PythonBufferAcquireLibrary.class, PythonAbstractNativeObject.class, false, false, 0);
        }

        @Override
        protected PythonBufferAcquireLibrary createUncached(Object receiver) {
            assert (receiver instanceof PythonAbstractNativeObject);
            // Uncached needs no receiver reference, so the receiver is used only for the
            // assertion.
            PythonBufferAcquireLibraryExports.Uncached uncached = new PythonBufferAcquireLibraryExports.Uncached();
            return uncached;
        }

        @Override
        protected PythonBufferAcquireLibrary createCached(Object receiver) {
            assert (receiver instanceof PythonAbstractNativeObject);
            // A fresh Cached node per call site, starting with state 0, so its first acquire
            // specializes.
            PythonBufferAcquireLibraryExports.Cached cached = new PythonBufferAcquireLibraryExports.Cached();
            return cached;
        }

        /**
         * Extends the library base directly, so it defines accepts itself and has no inherited
         * messages.
         */
        @GeneratedBy(PythonAbstractNativeObject.class)
        private static final class Cached extends PythonBufferAcquireLibrary {

            /**
             * HasNativeBufferNode inlined with an empty field list, so it has no per-node state
             * and hasBuffer needs neither a state bit nor a data node.
             */
            private static final CExtNodes.HasNativeBufferNode INLINED_HAS_BUFFER_NODE__HAS_BUFFER_HAS_NATIVE_BUFFER_ = com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory.HasNativeBufferNodeGen.inline(
                            InlineSupport.InlineTarget.create(
                                            CExtNodes.HasNativeBufferNode.class, new InlineSupport.InlinableField[0]));
            /**
             * Updater on the data node's acquire_state_0_, the field that backs the inlined
             * memory-view helper.
             */
            private static final InlineSupport.StateField ACQUIRE_ACQUIRE_NODE__ACQUIRE_STATE_0_UPDATER = InlineSupport.StateField.create(
                            PythonBufferAcquireLibraryExports.Cached.AcquireNode_AcquireData.lookup_(), "acquire_state_0_");
            /**
             * CreateMemoryViewFromNativeNode inlined with 31 bits of acquire_state_0_ (bits 0 to
             * 30) and nine reference fields in the data node. Those fields store child nodes, two
             * Object values, a type-flags node, a UTF-32 pointer string node and a result-check
             * node.
             */
            private static final CExtNodes.CreateMemoryViewFromNativeNode INLINED_ACQUIRE_NODE__ACQUIRE_CREATE_MEMORY_VIEW_ = com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory.CreateMemoryViewFromNativeNodeGen.inline(
                            InlineSupport.InlineTarget.create(
                                            CExtNodes.CreateMemoryViewFromNativeNode.class,
                                            PythonBufferAcquireLibraryExports.Cached.ACQUIRE_ACQUIRE_NODE__ACQUIRE_STATE_0_UPDATER.subUpdater(0, 31),
                                            InlineSupport.ReferenceField.create(PythonBufferAcquireLibraryExports.Cached.AcquireNode_AcquireData.lookup_(),
                                                            "acquireNode__acquire_createMemoryView__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(PythonBufferAcquireLibraryExports.Cached.AcquireNode_AcquireData.lookup_(),
                                                            "acquireNode__acquire_createMemoryView__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(PythonBufferAcquireLibraryExports.Cached.AcquireNode_AcquireData.lookup_(),
                                                            "acquireNode__acquire_createMemoryView__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(PythonBufferAcquireLibraryExports.Cached.AcquireNode_AcquireData.lookup_(),
                                                            "acquireNode__acquire_createMemoryView__field4_", Object.class),
                                            InlineSupport.ReferenceField.create(PythonBufferAcquireLibraryExports.Cached.AcquireNode_AcquireData.lookup_(),
                                                            "acquireNode__acquire_createMemoryView__field5_", Object.class),
                                            InlineSupport.ReferenceField.create(PythonBufferAcquireLibraryExports.Cached.AcquireNode_AcquireData.lookup_(),
                                                            "acquireNode__acquire_createMemoryView__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(PythonBufferAcquireLibraryExports.Cached.AcquireNode_AcquireData.lookup_(),
                                                            "acquireNode__acquire_createMemoryView__field7_", com.oracle.graal.python.builtins.objects.type.TypeNodes.GetTypeFlagsNode.class),
                                            InlineSupport.ReferenceField.create(PythonBufferAcquireLibraryExports.Cached.AcquireNode_AcquireData.lookup_(),
                                                            "acquireNode__acquire_createMemoryView__field8_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(PythonBufferAcquireLibraryExports.Cached.AcquireNode_AcquireData.lookup_(),
                                                            "acquireNode__acquire_createMemoryView__field9_",
                                                            com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.PyObjectCheckFunctionResultNode.class)));

            /**
             * Holds only bit 0, which is set once the acquire data node exists.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Data node for acquire, which is also the inlining target of the memory-view helper.
             * It is non-null once bit 0 is set.
             */
            @Node.Child private PythonBufferAcquireLibraryExports.Cached.AcquireNode_AcquireData acquireNode__acquire_cache;

            protected Cached() {
            }

            @Override
            public boolean accepts(Object arg0Receiver) {
                assert !((arg0Receiver instanceof PythonAbstractNativeObject)) ||
                                ((DynamicDispatchLibrary) (DYNAMIC_DISPATCH_LIBRARY_.getUncached())).dispatch(arg0Receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return arg0Receiver instanceof PythonAbstractNativeObject;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean hasBuffer(Object arg0Receiver) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Uses the export class's static adoption check, because this class does not
                // inherit the one the interop export uses.
                assert PythonBufferAcquireLibraryExports.assertAdopted(this);
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                Node inliningTarget = this;
                return arg0Receiver_.hasBuffer(inliningTarget, INLINED_HAS_BUFFER_NODE__HAS_BUFFER_HAS_NATIVE_BUFFER_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object acquire(Object arg0Receiver, int arg1Flags) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAcquireLibraryExports.assertAdopted(this);
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                int state = state_0_;
                // Any nonzero state means bit 0 is set, since it is the only bit in use.
                if (state != 0 /* is-active acquire(PythonAbstractNativeObject, int, CreateMemoryViewFromNativeNode) */) {
                    PythonBufferAcquireLibraryExports.Cached.AcquireNode_AcquireData s1_ = this.acquireNode__acquire_cache;
                    if (s1_ != null) {
                        Node inliningTarget = s1_;
                        return arg0Receiver_.acquire(arg1Flags, inliningTarget, INLINED_ACQUIRE_NODE__ACQUIRE_CREATE_MEMORY_VIEW_);
                    }
                }
                // Reached only on first use, or if the cache is missing, to create the data node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return acquireNode_AndSpecialize(arg0Receiver_, arg1Flags);
            }

            /**
             * Creates and adopts an empty data node. Its fields are filled later by the inlined
             * helper during the receiver's acquire call, through the updaters. The node is
             * published before bit 0 is set.
             */
            private Object acquireNode_AndSpecialize(PythonAbstractNativeObject arg0Receiver, int arg1Flags) {
                int state = state_0_;
                Node inliningTarget = null;
                PythonBufferAcquireLibraryExports.Cached.AcquireNode_AcquireData s1_ = null;
                s1_ = this.insert(new PythonBufferAcquireLibraryExports.Cached.AcquireNode_AcquireData());
                inliningTarget = s1_;
                VarHandle.storeStoreFence();
                this.acquireNode__acquire_cache = s1_;
                state = state | 0b1 /* add-active acquire(PythonAbstractNativeObject, int, CreateMemoryViewFromNativeNode) */;
                state_0_ = state;
                return arg0Receiver.acquire(arg1Flags, inliningTarget, INLINED_ACQUIRE_NODE__ACQUIRE_CREATE_MEMORY_VIEW_);
            }

            /**
             * Storage for the inlined CreateMemoryViewFromNativeNode. It is adopted under the
             * Cached node so that the children the helper creates become part of the tree.
             */
            @GeneratedBy(PythonAbstractNativeObject.class)
            @DenyReplace
            private static final class AcquireNode_AcquireData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 30 belong to the inlined memory-view helper.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int acquire_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node acquireNode__acquire_createMemoryView__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node acquireNode__acquire_createMemoryView__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node acquireNode__acquire_createMemoryView__field3_;
                /**
                 * Object-typed storage of the inlined helper. Compiled code treats it as constant.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object acquireNode__acquire_createMemoryView__field4_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object acquireNode__acquire_createMemoryView__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node acquireNode__acquire_createMemoryView__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private com.oracle.graal.python.builtins.objects.type.TypeNodes.GetTypeFlagsNode acquireNode__acquire_createMemoryView__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node acquireNode__acquire_createMemoryView__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.PyObjectCheckFunctionResultNode acquireNode__acquire_createMemoryView__field9_;

                AcquireNode_AcquireData() {
                }

                /**
                 * Lookup with private access, used by
                 * ACQUIRE_ACQUIRE_NODE__ACQUIRE_STATE_0_UPDATER and the nine reference fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        /**
         * Stateless export for calls made outside a node tree. As an UnadoptableNode it is never
         * inserted under a parent, and each message crosses a TruffleBoundary.
         */
        @GeneratedBy(PythonAbstractNativeObject.class)
        @DenyReplace
        private static final class Uncached extends PythonBufferAcquireLibrary implements UnadoptableNode {

            protected Uncached() {
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object arg0Receiver) {
                assert !((arg0Receiver instanceof PythonAbstractNativeObject)) ||
                                ((DynamicDispatchLibrary) (DYNAMIC_DISPATCH_LIBRARY_.getUncached())).dispatch(arg0Receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                // Same acceptance rule and dynamic-dispatch assertion as the cached variant.
                return arg0Receiver instanceof PythonAbstractNativeObject;
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean hasBuffer(Object arg0Receiver) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                // Passes the uncached HasNativeBufferNode with this node as the inlining target.
                return arg0Receiver_.hasBuffer(this, CExtNodesFactory.HasNativeBufferNodeGen.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object acquire(Object arg0Receiver, int arg1Flags) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                PythonAbstractNativeObject arg0Receiver_ = (PythonAbstractNativeObject) arg0Receiver;
                // Passes the uncached CreateMemoryViewFromNativeNode with this node as the
                // inlining target, so nothing is stored between calls.
                return arg0Receiver_.acquire(arg1Flags, this, CExtNodesFactory.CreateMemoryViewFromNativeNodeGen.getUncached());
            }

        }
    }
}
