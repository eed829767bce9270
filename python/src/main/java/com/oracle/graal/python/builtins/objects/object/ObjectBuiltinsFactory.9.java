/*
 * Picks, on each call it handles, which DictNode handler serves a pair of self and value
 * arguments, and records the choice so that later calls can reuse it. The value's type selects the
 * path: a PNone goes to the getter, a PDict to the setter, and a DescriptorDeleteMarker with a
 * PythonObject self to the deleter. Any other value goes to a generic handler, and what remains
 * goes to a raise handler guarded by isFallback. The getter, setter, deleter and raise paths keep
 * their helper nodes and inlined-node state in their own data nodes. One LookupAttributeInMRONode
 * for T___DICT__ is shared by the getter, setter and deleter, and whichever of them activates
 * first creates it. A bit per path in state_0_ records which paths have been taken, and the
 * getter, setter and raise caches are published with compareAndSet so that racing threads install
 * at most one of each.
 */
package com.oracle.graal.python.builtins.objects.object;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.DescriptorBuiltins;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.DescriptorBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.DescriptorDeleteMarker;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.SpecialAttributeNames;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.object.DeleteDictNode;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups the node factories for ObjectBuiltins nodes.
 */
@GeneratedBy(ObjectBuiltins.class)
public final class ObjectBuiltinsFactory {

    /**
     * Factory for DictNode instances; the concrete node class it builds is nested inside it.
     */
    @GeneratedBy(ObjectBuiltins.DictNode.class)
    public static final class DictNodeFactory implements NodeFactory<ObjectBuiltins.DictNode> {

        /**
         * Concrete DictNode whose fields hold the chosen handlers and their caches, filled in by
         * executeAndSpecialize as argument pairs arrive.
         */
        @GeneratedBy(ObjectBuiltins.DictNode.class)
        public static final class DictNodeGen extends ObjectBuiltins.DictNode {

            /**
             * Atomic accessor for the reference field named dict0_cache. Its volatile reads and
             * compareAndSet let two threads specializing at once agree on a single Dict0Data for
             * the getter path.
             */
            static final InlineSupport.ReferenceField<Dict0Data> DICT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict0_cache", Dict0Data.class);
            /**
             * Same kind of accessor for dict1_cache, so the setter path also ends up with at most
             * one Dict1Data under concurrent specialization.
             */
            static final InlineSupport.ReferenceField<Dict1Data> DICT1_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict1_cache", Dict1Data.class);
            /**
             * Same kind of accessor for raise_cache, holding the single RaiseData of the fallback
             * path.
             */
            static final InlineSupport.ReferenceField<RaiseData> RAISE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raise_cache", RaiseData.class);
            /**
             * Bit set of activated paths: 0b1 getter, 0b10 setter, 0b100 deleter, 0b1000 generic
             * value, 0b10000 raise. Bits are only ever ORed in, so a path once taken stays
             * recorded.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * The single T___DICT__ MRO lookup node shared by the getter, setter and deleter
             * paths. It is null until the first of them activates and is then never replaced,
             * because each path stores it only while the field is still null.
             */
            @Node.Child private LookupAttributeInMRONode getDescrNode;
            /**
             * Data node of the deleter path. It is published by a plain store after a store-store
             * fence, not by compareAndSet, and each time executeAndSpecialize takes the deleter
             * path it builds a fresh one that overwrites this field.
             */
            @Node.Child private Dict2Data dict2_cache;

            // Tries the specializations in order and caches the first one whose guards hold.
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Local copy of the state bits; bits are ORed into it and written back to state_0_
                // as paths are taken.
                int state = state_0_;
                Object selfClass = null;
                Node inliningTarget = null;
                // Getter path guards: the class must be rejected by both isAnyBuiltinButModule and
                // isExactObject, and the PNone must satisfy isNoValue. A PNone failing that guard
                // goes on to the later checks.
                if (arg1Value instanceof PNone arg1None) {
                    // The loop repeats only when another thread wins the compareAndSet below, so
                    // the install is retried against the cache that thread published.
                    while (true) {
                        int count0_ = 0;
                        Dict0Data s0_ = DICT0_CACHE_UPDATER.getVolatile(this);
                        Dict0Data s0_original_ = s0_;
                        // An existing cache is reused if its guards still hold. Otherwise count0_
                        // reaches the limit of one, no second Dict0Data is built, and control
                        // falls through to the setter and the later checks.
                        if (s0_ != null) {
                            LookupAttributeInMRONode getDescr__ = this.getDescrNode;
                            if (getDescr__ != null) {
                                inliningTarget = s0_;
                                selfClass = INLINED_DICT0_GET_CLASS_NODE_.execute(inliningTarget, arg0Value);
                                if (ObjectBuiltins.DictNode.isAnyBuiltinButModule(inliningTarget, INLINED_DICT0_OTHER_BUILTIN_CLASS_PROFILE_, selfClass) || ObjectBuiltins.DictNode.isExactObject(inliningTarget, INLINED_DICT0_IS_BUILTIN_CLASS_PROFILE_, selfClass) || !PGuards.isNoValue(arg1None)) {
                                    count0_++;
                                    s0_ = null;
                                }
                            } else {
                                count0_++;
                                s0_ = null;
                            }
                        }
                        if (s0_ == null && count0_ < 1) {
                            // The new data node is inserted first because the inlined class lookup
                            // keeps its state in it, so the node must exist before the guard can
                            // be evaluated.
                            s0_ = insert(new Dict0Data());
                            inliningTarget = s0_;
                            selfClass = INLINED_DICT0_GET_CLASS_NODE_.execute(inliningTarget, arg0Value);
                            // Same guard as the reuse check, negated. If it fails, the fresh node
                            // is dropped (s0_ becomes null) and nothing is cached for this path.
                            if (!(ObjectBuiltins.DictNode.isAnyBuiltinButModule(inliningTarget, INLINED_DICT0_OTHER_BUILTIN_CLASS_PROFILE_, selfClass)) && !(ObjectBuiltins.DictNode.isExactObject(inliningTarget, INLINED_DICT0_IS_BUILTIN_CLASS_PROFILE_, selfClass)) && PGuards.isNoValue(arg1None)) {
                                LookupAttributeInMRONode getDescrNode__shared = this.getDescrNode;
                                LookupAttributeInMRONode getDescr__;
                                // Reuses the shared lookup node if another path already made it;
                                // otherwise it creates one adopted by this data node. A null
                                // result would look like "not yet created", hence the exception.
                                if (getDescrNode__shared != null) {
                                    getDescr__ = getDescrNode__shared;
                                } else {
                                    getDescr__ = s0_.insert((LookupAttributeInMRONode.createForLookupOfUnmanagedClasses(SpecialAttributeNames.T___DICT__)));
                                    if (getDescr__ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                // Publishes the shared node only if it is still unset, so every
                                // path keeps using the first one made.
                                if (this.getDescrNode == null) {
                                    this.getDescrNode = getDescr__;
                                }
                                // The DescrGetNode belongs to the getter path alone and must be
                                // non-null, as the message below requires.
                                DescriptorBuiltins.DescrGetNode getNode__ = s0_.insert((DescriptorBuiltinsFactory.DescrGetNodeGen.create()));
                                Objects.requireNonNull(getNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.getNode_ = getNode__;
                                // If dict0_cache changed since it was read, this node is discarded
                                // and the loop restarts. On success, the getter bit is recorded.
                                if (!DICT0_CACHE_UPDATER.compareAndSet(this, s0_original_, s0_)) {
                                    continue;
                                }
                                state |= 0b1;
                                state_0_ = state;
                            } else {
                                s0_ = null;
                            }
                        }
                        // Here s0_ is either the reused cache or the one just installed; both lead
                        // to the getter handler.
                        if (s0_ != null) {
                            int statePrevious = state;
                            state |= 0b1;
                            // Skips rewriting the compilation-final state when the bit was already
                            // set, which is the usual case on reuse.
                            if (statePrevious != state) {
                                state_0_ = state;
                            }
                            // The getter handler receives the shared getDescrNode field, this
                            // path's DescrGetNode, and the inlined helpers whose state lives in
                            // s0_.
                            return ObjectBuiltins.DictNode.dict(frameValue, arg0Value, arg1None, inliningTarget, INLINED_DICT0_OTHER_BUILTIN_CLASS_PROFILE_, INLINED_DICT0_IS_BUILTIN_CLASS_PROFILE_, INLINED_DICT0_GET_CLASS_NODE_, selfClass, INLINED_DICT0_GET_BASE_NODE_, getDescrNode, s0_.getNode_, INLINED_DICT0_GET_DICT_, INLINED_DICT0_BRANCH_PROFILE_);
                        }
                        // Reached only when no getter cache applies; leaves the loop so the setter
                        // and later paths are tried.
                        break;
                    }
                }
                Object selfClass1 = null;
                Node inliningTarget1 = null;
                // Setter path, taken when the value is a PDict. It uses the same two class guards
                // as the getter and also requires that self is not a Python module; a module self
                // with a PDict falls through to the later checks.
                if (arg1Value instanceof PDict arg1Dict) {
                    while (true) {
                        int count1_ = 0;
                        Dict1Data s1_ = DICT1_CACHE_UPDATER.getVolatile(this);
                        Dict1Data s1_original_ = s1_;
                        // Same reuse-or-limit logic as the getter: at most one Dict1Data, and a
                        // failing cached guard sends the call onward instead of building another.
                        if (s1_ != null) {
                            LookupAttributeInMRONode getDescr1__ = this.getDescrNode;
                            if (getDescr1__ != null) {
                                inliningTarget1 = s1_;
                                selfClass1 = INLINED_DICT1_GET_CLASS_NODE_.execute(inliningTarget1, arg0Value);
                                if (ObjectBuiltins.DictNode.isAnyBuiltinButModule(inliningTarget1, INLINED_DICT1_OTHER_BUILTIN_CLASS_PROFILE_, selfClass1) || ObjectBuiltins.DictNode.isExactObject(inliningTarget1, INLINED_DICT1_IS_BUILTIN_CLASS_PROFILE_, selfClass1) || PGuards.isPythonModule(arg0Value)) {
                                    count1_++;
                                    s1_ = null;
                                }
                            } else {
                                count1_++;
                                s1_ = null;
                            }
                        }
                        // Builds the single Dict1Data only when none exists yet; its inlined class
                        // lookup needs the node in place before the guard below runs.
                        if (s1_ == null && count1_ < 1) {
                            s1_ = insert(new Dict1Data());
                            inliningTarget1 = s1_;
                            selfClass1 = INLINED_DICT1_GET_CLASS_NODE_.execute(inliningTarget1, arg0Value);
                            if (!(ObjectBuiltins.DictNode.isAnyBuiltinButModule(inliningTarget1, INLINED_DICT1_OTHER_BUILTIN_CLASS_PROFILE_, selfClass1)) && !(ObjectBuiltins.DictNode.isExactObject(inliningTarget1, INLINED_DICT1_IS_BUILTIN_CLASS_PROFILE_, selfClass1)) && !(PGuards.isPythonModule(arg0Value))) {
                                LookupAttributeInMRONode getDescrNode1__shared = this.getDescrNode;
                                LookupAttributeInMRONode getDescr1__;
                                if (getDescrNode1__shared != null) {
                                    getDescr1__ = getDescrNode1__shared;
                                } else {
                                    // The shared lookup is created here only when neither the
                                    // getter nor the deleter has made it yet.
                                    getDescr1__ = s1_.insert((LookupAttributeInMRONode.createForLookupOfUnmanagedClasses(SpecialAttributeNames.T___DICT__)));
                                    if (getDescr1__ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.getDescrNode == null) {
                                    this.getDescrNode = getDescr1__;
                                }
                                // The setter path's own DescrSetNode, stored in the data node
                                // before the node is published.
                                DescriptorBuiltins.DescrSetNode setNode__ = s1_.insert((DescriptorBuiltinsFactory.DescrSetNodeGen.create()));
                                Objects.requireNonNull(setNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.setNode_ = setNode__;
                                // After a lost race, the loop retries against the cache another
                                // thread installed. Otherwise bit 0b10 is recorded.
                                if (!DICT1_CACHE_UPDATER.compareAndSet(this, s1_original_, s1_)) {
                                    continue;
                                }
                                state |= 0b10;
                                state_0_ = state;
                            } else {
                                s1_ = null;
                            }
                        }
                        if (s1_ != null) {
                            int statePrevious = state;
                            state |= 0b10;
                            if (statePrevious != state) {
                                state_0_ = state;
                            }
                            // The setter handler gets the PDict, the shared getDescrNode and the
                            // DescrSetNode held by s1_.
                            return ObjectBuiltins.DictNode.dict(frameValue, arg0Value, arg1Dict, inliningTarget1, INLINED_DICT1_OTHER_BUILTIN_CLASS_PROFILE_, INLINED_DICT1_IS_BUILTIN_CLASS_PROFILE_, INLINED_DICT1_GET_CLASS_NODE_, selfClass1, INLINED_DICT1_GET_BASE_NODE_, getDescrNode, s1_.setNode_, INLINED_DICT1_SET_DICT_, INLINED_DICT1_BRANCH_PROFILE_);
                        }
                        break;
                    }
                }
                Node inliningTarget2 = null;
                // Deleter path, with no guard beyond a PythonObject self and a
                // DescriptorDeleteMarker value, and no instance limit.
                if (arg0Value instanceof PythonObject arg0Object && arg1Value instanceof DescriptorDeleteMarker arg1DescriptorDeleteMarker) {
                    // The inlined class and base helpers keep their state in this node, so it is
                    // inserted before any of them run.
                    Dict2Data s2_ = insert(new Dict2Data());
                    inliningTarget2 = s2_;
                    LookupAttributeInMRONode getDescrNode2__shared = this.getDescrNode;
                    LookupAttributeInMRONode getDescr2__;
                    if (getDescrNode2__shared != null) {
                        getDescr2__ = getDescrNode2__shared;
                    } else {
                        getDescr2__ = s2_.insert((LookupAttributeInMRONode.createForLookupOfUnmanagedClasses(SpecialAttributeNames.T___DICT__)));
                        if (getDescr2__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.getDescrNode == null) {
                        this.getDescrNode = getDescr2__;
                    }
                    // Both delete helpers are created and stored before the data node becomes
                    // reachable through dict2_cache.
                    DescriptorBuiltins.DescrDeleteNode deleteNode__ = s2_.insert((DescriptorBuiltinsFactory.DescrDeleteNodeGen.create()));
                    Objects.requireNonNull(deleteNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.deleteNode_ = deleteNode__;
                    DeleteDictNode deleteDictNode__ = s2_.insert((DeleteDictNode.create()));
                    Objects.requireNonNull(deleteDictNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.deleteDictNode_ = deleteDictNode__;
                    // The fence orders the field stores above before the publishing store below,
                    // so a thread that reads dict2_cache sees its helpers already set.
                    VarHandle.storeStoreFence();
                    dict2_cache = s2_;
                    state |= 0b100;
                    state_0_ = state;
                    // getDescr2__ is the same node that getDescrNode now holds, so passing the
                    // local avoids a second field read.
                    return ObjectBuiltins.DictNode.dict(frameValue, arg0Object, arg1DescriptorDeleteMarker, inliningTarget2, INLINED_DICT2_GET_CLASS_NODE_, INLINED_DICT2_GET_BASE_NODE_, getDescr2__, deleteNode__, deleteDictNode__, INLINED_DICT2_BRANCH_PROFILE_);
                }
                Node inliningTarget3 = null;
                // Generic path for any value that is neither no-value, a dict, nor a delete
                // marker; for example, a plain integer value passes all three negated guards.
                if (!(PGuards.isNoValue(arg1Value)) && !(PGuards.isDict(arg1Value)) && !(PGuards.isDeleteMarker(arg1Value))) {
                    inliningTarget3 = this;
                    state |= 0b1000;
                    state_0_ = state;
                    // No data node is needed here, so this node itself serves as the inlining
                    // target.
                    return ObjectBuiltins.DictNode.dict(arg0Value, arg1Value, inliningTarget3);
                }
                Node inliningTarget4 = null;
                RaiseData s4_;
                // Raise path: at most one RaiseData guarded by isFallback, installed with the same
                // compareAndSet retry used by the getter and setter.
                while (true) {
                    int count4_ = 0;
                    s4_ = RAISE_CACHE_UPDATER.getVolatile(this);
                    RaiseData s4_original_ = s4_;
                    if (s4_ != null) {
                        inliningTarget4 = s4_;
                        // A cached RaiseData whose fallback guard now fails counts toward the
                        // limit, which ends the loop with s4_ null.
                        if (!ObjectBuiltins.DictNode.isFallback(arg0Value, arg1Value, inliningTarget4, INLINED_RAISE_GET_CLASS_NODE_, INLINED_RAISE_OTHER_BUILTIN_CLASS_PROFILE_, INLINED_RAISE_IS_BUILTIN_CLASS_PROFILE_)) {
                            count4_++;
                            s4_ = null;
                        }
                    }
                    // Either a usable cache was found or the limit is reached; in both cases no
                    // new node is built.
                    if (s4_ != null || count4_ >= 1) {
                        break;
                    }
                    // The fresh node must exist before isFallback runs, since the guard's inlined
                    // class lookup keeps its state in it. If the guard fails, the node is dropped.
                    s4_ = insert(new RaiseData());
                    inliningTarget4 = s4_;
                    if (!ObjectBuiltins.DictNode.isFallback(arg0Value, arg1Value, inliningTarget4, INLINED_RAISE_GET_CLASS_NODE_, INLINED_RAISE_OTHER_BUILTIN_CLASS_PROFILE_, INLINED_RAISE_IS_BUILTIN_CLASS_PROFILE_)) {
                        s4_ = null;
                        break;
                    }
                    // On a lost race, the loop reads the newly installed cache and checks that one
                    // instead.
                    if (RAISE_CACHE_UPDATER.compareAndSet(this, s4_original_, s4_)) {
                        state |= 0b10000;
                        state_0_ = state;
                        break;
                    }
                }
                // Only a RaiseData whose guard passed reaches the raise handler; bit 0b10000 is
                // written only if it is new.
                if (s4_ != null) {
                    int statePrevious = state;
                    state |= 0b10000;
                    if (statePrevious != state) {
                        state_0_ = state;
                    }
                    return ObjectBuiltins.DictNode.raise(arg0Value, arg1Value, inliningTarget4, INLINED_RAISE_OTHER_BUILTIN_CLASS_PROFILE_, INLINED_RAISE_IS_BUILTIN_CLASS_PROFILE_, INLINED_RAISE_GET_CLASS_NODE_);
                }
                // Reached when every path's guards reject the pair, or when a cached getter,
                // setter or raise node rejects it and the one-instance limit blocks another.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            /**
             * State of the getter path: the inlined class, base and dict helpers keep their fields
             * here, reached through this node passed as inliningTarget, next to the path's own
             * DescrGetNode.
             */
            @GeneratedBy(ObjectBuiltins.DictNode.class)
            @DenyReplace
            private static final class Dict0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bit words used by the inlined helpers of the getter path; the getter needs two
                 * of them, while the other paths use one.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int dict0_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int dict0_state_1_;
                /**
                 * Child nodes and cached values of the inlined helpers, stored flat in this node
                 * rather than as separate helper nodes.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dict0_getClassNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode dict0_getClassNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.ReadObjectNode dict0_getBaseNode__field1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object dict0_getBaseNode__field2_;
                /**
                 * Set once during specialization and never null afterwards. It is package-private
                 * so executeAndSpecialize can set it and read it.
                 */
                @Node.Child DescriptorBuiltins.DescrGetNode getNode_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetDictIfExistsNode dict0_getDict__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode dict0_getDict__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode dict0_getDict__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dict0_getDict__field4_;

                Dict0Data() {
                }

                /**
                 * Lookup made inside this class, so it carries access to the private fields above.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * State of the setter path: inlined class, base and dict-setting helpers plus its
             * DescrSetNode. Unlike Dict0Data, it has no GetDictIfExistsNode.
             */
            @GeneratedBy(ObjectBuiltins.DictNode.class)
            @DenyReplace
            private static final class Dict1Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int dict1_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dict1_getClassNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode dict1_getClassNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.ReadObjectNode dict1_getBaseNode__field1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object dict1_getBaseNode__field2_;
                /**
                 * The setter path's descriptor-set helper, assigned before the data node is
                 * published.
                 */
                @Node.Child DescriptorBuiltins.DescrSetNode setNode_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode dict1_setDict__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode dict1_setDict__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dict1_setDict__field3_;

                Dict1Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * State of the deleter path: inlined class and base helpers plus DescrDeleteNode and
             * DeleteDictNode, with no dict-writing helpers.
             */
            @GeneratedBy(ObjectBuiltins.DictNode.class)
            @DenyReplace
            private static final class Dict2Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int dict2_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dict2_getClassNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode dict2_getClassNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.ReadObjectNode dict2_getBaseNode__field1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object dict2_getBaseNode__field2_;
                /**
                 * Both delete helpers are non-null once the node is published through dict2_cache.
                 */
                @Node.Child DescriptorBuiltins.DescrDeleteNode deleteNode_;
                @Node.Child DeleteDictNode deleteDictNode_;

                Dict2Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * State of the raise path: only the inlined class lookup is kept, used both by
             * isFallback and by the raise handler.
             */
            @GeneratedBy(ObjectBuiltins.DictNode.class)
            @DenyReplace
            private static final class RaiseData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bit state of the raise path's inlined class lookup.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int raise_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node raise_getClassNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode raise_getClassNode__field2_;

                RaiseData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

}
