/*
 * Decides whether an object counts as an exception instance, routing it by Java type to doManaged
 * for PBaseException, doNative for PythonAbstractNativeObject, doInterop for
 * AbstractTruffleException or doOther for the rest, all static methods of
 * PyExceptionInstanceCheckNode. The Inlined variant stores one activation bit per handler in its
 * host node and lazily attaches a NativeData child carrying the native path's class lookup state
 * and an IsSubtypeNode; the Uncached variant performs the type tests directly on each call. In
 * Inlined, a call that no active handler accepts drops to the interpreter, and
 * executeAndSpecialize adds the needed bit and runs that handler, so the state only grows.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.exception.PBaseException;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.exception.AbstractTruffleException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyExceptionInstanceCheckNode.class)
public final class PyExceptionInstanceCheckNodeGen {

    private static final InlineSupport.StateField NATIVE_STATE_UPDATER = InlineSupport.StateField.create(NativeData.lookup(), "native_state_0_");
    /**
     * A single GetClassNode shared by all hosts; its 12 state bits and two child references live
     * in each NativeData, so it only works when handed the NativeData as its node argument, as the
     * doNative calls do.
     */
    private static final GetClassNode NATIVE_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{NATIVE_STATE_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(NativeData.lookup(), "native_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(NativeData.lookup(), "native_getClassNode__field2_", GetRegisteredClassNode.class)}));

    /**
     * Shared instance for call sites that do not keep specialization state.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PyExceptionInstanceCheckNode getUncached() {
        return UNCACHED;
    }

    /**
     * Requires a 4-bit state slot and one Node reference slot from the host; the reference ends up
     * holding a NativeData.
     */
    @NeverDefault
    public static PyExceptionInstanceCheckNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 4), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Created on the first native object that reaches executeAndSpecialize and adopted under the
     * host node.
     */
    @GeneratedBy(PyExceptionInstanceCheckNode.class)
    @DenyReplace
    private static final class NativeData extends Node implements DSLSupport.SpecializationDataNode {

        // State and children of the inlined GetClassNode, accessed by name.
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int native_state_0_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node native_getClassNode__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private GetRegisteredClassNode native_getClassNode__field2_;
        /**
         * Written once before the NativeData is stored into native_cache, then only read.
         */
        @Node.Child
        IsSubtypeNode isSubtypeNode;

        NativeData() {
        }

        /**
         * Lets the static field setup above reach these private fields by name.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }
    }

    @GeneratedBy(PyExceptionInstanceCheckNode.class)
    @DenyReplace
    private static final class Inlined extends PyExceptionInstanceCheckNode implements UnadoptableNode {

        private final InlineSupport.StateField native_state_0_;
        private final InlineSupport.ReferenceField<NativeData> native_cache;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyExceptionInstanceCheckNode.class);
            // Bit layout is 0b1 doManaged, 0b10 doNative, 0b100 doInterop, 0b1000 doOther.
            this.native_state_0_ = target.getState(0, 4);
            this.native_cache = target.getReference(1, NativeData.class);
        }

        @Override
        public boolean execute(Node node, Object objectArg) {
            int native_state_0 = native_state_0_.get(node);
            // Zero means nothing is specialized yet, so the call goes straight to specialization.
            if (native_state_0 != 0 /* any specialization active */) {
                if ((native_state_0 & 0b1) != 0 /* is-active doManaged(PBaseException) */ && objectArg instanceof PBaseException) {
                    PBaseException objectArgCasted__ = (PBaseException) objectArg;
                    return PyExceptionInstanceCheckNode.doManaged(objectArgCasted__);
                }
                if ((native_state_0 & 0b10) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, GetClassNode, IsSubtypeNode) */ && objectArg instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject objectArgCasted__ = (PythonAbstractNativeObject) objectArg;
                    NativeData native_cache__ = (NativeData) (native_cache.get(node));
                    // A null cache does not fail; the call falls through and eventually
                    // specializes, which inserts a new NativeData.
                    if (native_cache__ != null) {
                        return PyExceptionInstanceCheckNode.doNative(native_cache__, objectArgCasted__, NATIVE_GET_CLASS_NODE, native_cache__.isSubtypeNode);
                    }
                }
                if ((native_state_0 & 0b100) != 0 /* is-active doInterop(AbstractTruffleException) */ && objectArg instanceof AbstractTruffleException) {
                    AbstractTruffleException objectArgCasted__ = (AbstractTruffleException) objectArg;
                    return PyExceptionInstanceCheckNode.doInterop(objectArgCasted__);
                }
                // The guard stops doOther from taking an object whose own handler has simply not
                // been activated yet.
                if ((native_state_0 & 0b1000) != 0 /* is-active doOther(Object) */ && fallbackGuard_(native_state_0, node, objectArg)) {
                    return PyExceptionInstanceCheckNode.doOther(objectArg);
                }
            }
            // New bits change what compiled code assumed was constant, so compiled code is dropped
            // before the state is modified.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, objectArg);
        }

        /**
         * Mirrors the type order of execute, sets the bit for the first matching case, and writes
         * the state before invoking that handler for this argument.
         */
        private boolean executeAndSpecialize(Node node, Object objectArg) {
            int native_state_0 = native_state_0_.get(node);
            if (objectArg instanceof PBaseException) {
                PBaseException objectArgCasted__ = (PBaseException) objectArg;
                native_state_0 = native_state_0 | 0b1 /* add-active doManaged(PBaseException) */;
                native_state_0_.set(node, native_state_0);
                return PyExceptionInstanceCheckNode.doManaged(objectArgCasted__);
            } else if (objectArg instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject objectArgCasted__ = (PythonAbstractNativeObject) objectArg;
                NativeData native_cache__ = (NativeData) node.insert((new NativeData()));
                // The IsSubtypeNode is adopted by the NativeData, not by the host node.
                IsSubtypeNode isSubtypeNode = (IsSubtypeNode) (native_cache__.insert((IsSubtypeNode.create())));
                Objects.requireNonNull(isSubtypeNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                native_cache__.isSubtypeNode = isSubtypeNode;
                // The fence keeps the isSubtypeNode write ahead of publishing the cache, and the
                // state bit comes after publishing, so seeing bit 1 with a non-null cache implies
                // a complete NativeData.
                VarHandle.storeStoreFence();
                native_cache.set(node, native_cache__);
                native_state_0 = native_state_0 | 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, GetClassNode, IsSubtypeNode) */;
                native_state_0_.set(node, native_state_0);
                return PyExceptionInstanceCheckNode.doNative(native_cache__, objectArgCasted__, NATIVE_GET_CLASS_NODE, isSubtypeNode);
            } else if (objectArg instanceof AbstractTruffleException) {
                AbstractTruffleException objectArgCasted__ = (AbstractTruffleException) objectArg;
                native_state_0 = native_state_0 | 0b100 /* add-active doInterop(AbstractTruffleException) */;
                native_state_0_.set(node, native_state_0);
                return PyExceptionInstanceCheckNode.doInterop(objectArgCasted__);
            } else {
                native_state_0 = native_state_0 | 0b1000 /* add-active doOther(Object) */;
                native_state_0_.set(node, native_state_0);
                return PyExceptionInstanceCheckNode.doOther(objectArg);
            }
        }

        /**
         * False if the argument matches a type whose handler bit is unset. Example: with only
         * 0b1000 active, an AbstractTruffleException sees bit 2 clear and gets false, so
         * specialization adds 0b100 and the state becomes 0b1100.
         */
        private boolean fallbackGuard_(int native_state_0, Node node, Object objectArg) {
            if (((native_state_0 & 0b1) == 0 /* is-not doManaged(PBaseException) */) && objectArg instanceof PBaseException) {
                return false;
            }
            if (((native_state_0 & 0b10) == 0 /* is-not doNative(Node, PythonAbstractNativeObject, GetClassNode, IsSubtypeNode) */) && objectArg instanceof PythonAbstractNativeObject) {
                return false;
            }
            if (((native_state_0 & 0b100) == 0 /* is-not doInterop(AbstractTruffleException) */) && objectArg instanceof AbstractTruffleException) {
                return false;
            }
            return true;
        }

    }
    @GeneratedBy(PyExceptionInstanceCheckNode.class)
    @DenyReplace
    private static final class Uncached extends PyExceptionInstanceCheckNode implements UnadoptableNode {

        /**
         * Runs behind a boundary with the same type order as the inlined path; the native case
         * uses the caller's node plus uncached GetClassNode and IsSubtypeNode.
         */
        @Override
        @CompilerDirectives.TruffleBoundary
        public boolean execute(Node node, Object objectArg) {
            if (objectArg instanceof PBaseException) {
                PBaseException objectArgCasted__ = (PBaseException) objectArg;
                return PyExceptionInstanceCheckNode.doManaged(objectArgCasted__);
            }
            if (objectArg instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject objectArgCasted__ = (PythonAbstractNativeObject) objectArg;
                return PyExceptionInstanceCheckNode.doNative(node, objectArgCasted__, GetClassNode.getUncached(), IsSubtypeNode.getUncached());
            }
            if (objectArg instanceof AbstractTruffleException) {
                AbstractTruffleException objectArgCasted__ = (AbstractTruffleException) objectArg;
                return PyExceptionInstanceCheckNode.doInterop(objectArgCasted__);
            }
            return PyExceptionInstanceCheckNode.doOther(objectArg);
        }

    }
}
