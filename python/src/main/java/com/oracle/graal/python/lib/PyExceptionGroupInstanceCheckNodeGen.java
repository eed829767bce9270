/*
 * Decides whether an object counts as an exception-group instance by dispatching on its Java type
 * to one of four handlers of PyExceptionGroupInstanceCheckNode: doManaged for PBaseExceptionGroup,
 * doNative for PythonAbstractNativeObject, doInterop for AbstractTruffleException and doOther for
 * anything else. Two variants exist: Uncached tests the types afresh on each call, while Inlined
 * keeps four activation bits in its host node plus a reference to a lazily built NativeData that
 * holds the native path's class lookup state and IsSubtypeNode. Inlined.execute tries only
 * handlers whose bits are set; on a miss it leaves compiled code and executeAndSpecialize sets the
 * matching bit and runs that handler, so bits are only ever added.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.exception.PBaseExceptionGroup;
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

@GeneratedBy(PyExceptionGroupInstanceCheckNode.class)
public final class PyExceptionGroupInstanceCheckNodeGen {

    private static final InlineSupport.StateField NATIVE_STATE_UPDATER = InlineSupport.StateField.create(NativeData.lookup(), "native_state_0_");
    /**
     * One shared GetClassNode whose state is not its own: it reads and writes 12 bits of
     * native_state_0_ and the two reference fields of whatever NativeData is passed as its node,
     * which is why doNative is always called with the NativeData instance rather than the host
     * node.
     */
    private static final GetClassNode NATIVE_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{NATIVE_STATE_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(NativeData.lookup(), "native_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(NativeData.lookup(), "native_getClassNode__field2_", GetRegisteredClassNode.class)}));

    /**
     * A single stateless instance serves every caller that has no node to specialize.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PyExceptionGroupInstanceCheckNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host must reserve 4 state bits, one per handler, and one reference slot that will hold
     * the NativeData.
     */
    @NeverDefault
    public static PyExceptionGroupInstanceCheckNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 4), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Holds everything the native path needs per host node; it is created only the first time
     * executeAndSpecialize sees a PythonAbstractNativeObject.
     */
    @GeneratedBy(PyExceptionGroupInstanceCheckNode.class)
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
         * Set once in executeAndSpecialize before this object is published through native_cache.
         */
        @Node.Child
        IsSubtypeNode isSubtypeNode;

        NativeData() {
        }

        /**
         * Gives the outer class's static initializers access to the private fields above by name.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }
    }

    @GeneratedBy(PyExceptionGroupInstanceCheckNode.class)
    @DenyReplace
    private static final class Inlined extends PyExceptionGroupInstanceCheckNode implements UnadoptableNode {

        private final InlineSupport.StateField native_state_0_;
        private final InlineSupport.ReferenceField<NativeData> native_cache;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyExceptionGroupInstanceCheckNode.class);
            // Bit 0 marks doManaged, bit 1 doNative, bit 2 doInterop and bit 3 doOther.
            this.native_state_0_ = target.getState(0, 4);
            this.native_cache = target.getReference(1, NativeData.class);
        }

        @Override
        public boolean execute(Node node, Object objectArg) {
            int native_state_0 = native_state_0_.get(node);
            // A state of zero means no call has been specialized yet, so every check is skipped
            // and specialization runs directly.
            if (native_state_0 != 0 /* any specialization active */) {
                if ((native_state_0 & 0b1) != 0 /* is-active doManaged(PBaseExceptionGroup) */ && objectArg instanceof PBaseExceptionGroup) {
                    PBaseExceptionGroup objectArgCasted__ = (PBaseExceptionGroup) objectArg;
                    return PyExceptionGroupInstanceCheckNode.doManaged(objectArgCasted__);
                }
                if ((native_state_0 & 0b10) != 0 /* is-active doNative(Node, PythonAbstractNativeObject, GetClassNode, IsSubtypeNode) */ && objectArg instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject objectArgCasted__ = (PythonAbstractNativeObject) objectArg;
                    NativeData native_cache__ = (NativeData) (native_cache.get(node));
                    // If the reference reads null the call falls through the remaining checks and
                    // reaches executeAndSpecialize, which installs a new NativeData.
                    if (native_cache__ != null) {
                        return PyExceptionGroupInstanceCheckNode.doNative(native_cache__, objectArgCasted__, NATIVE_GET_CLASS_NODE, native_cache__.isSubtypeNode);
                    }
                }
                if ((native_state_0 & 0b100) != 0 /* is-active doInterop(AbstractTruffleException) */ && objectArg instanceof AbstractTruffleException) {
                    AbstractTruffleException objectArgCasted__ = (AbstractTruffleException) objectArg;
                    return PyExceptionGroupInstanceCheckNode.doInterop(objectArgCasted__);
                }
                // doOther only runs if fallbackGuard_ confirms the object does not belong to a
                // type whose dedicated handler is still inactive.
                if ((native_state_0 & 0b1000) != 0 /* is-active doOther(Object) */ && fallbackGuard_(native_state_0, node, objectArg)) {
                    return PyExceptionGroupInstanceCheckNode.doOther(objectArg);
                }
            }
            // Activating a new handler changes state that compiled code treated as constant, so
            // the compiled code is invalidated before specializing.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, objectArg);
        }

        /**
         * Tests the types in the same order as execute, records the matching handler's bit in the
         * host's state, then calls the handler once for the current argument.
         */
        private boolean executeAndSpecialize(Node node, Object objectArg) {
            int native_state_0 = native_state_0_.get(node);
            if (objectArg instanceof PBaseExceptionGroup) {
                PBaseExceptionGroup objectArgCasted__ = (PBaseExceptionGroup) objectArg;
                native_state_0 = native_state_0 | 0b1 /* add-active doManaged(PBaseExceptionGroup) */;
                native_state_0_.set(node, native_state_0);
                return PyExceptionGroupInstanceCheckNode.doManaged(objectArgCasted__);
            } else if (objectArg instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject objectArgCasted__ = (PythonAbstractNativeObject) objectArg;
                // insert adopts the new NativeData as a child of the host node so the nodes inside
                // it have a parent.
                NativeData native_cache__ = (NativeData) node.insert((new NativeData()));
                IsSubtypeNode isSubtypeNode = (IsSubtypeNode) (native_cache__.insert((IsSubtypeNode.create())));
                Objects.requireNonNull(isSubtypeNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                native_cache__.isSubtypeNode = isSubtypeNode;
                // The fence orders the isSubtypeNode write before the cache reference is stored,
                // and the state bit is written after that, so a reader that sees bit 1 and a
                // non-null cache finds a fully built NativeData.
                VarHandle.storeStoreFence();
                native_cache.set(node, native_cache__);
                native_state_0 = native_state_0 | 0b10 /* add-active doNative(Node, PythonAbstractNativeObject, GetClassNode, IsSubtypeNode) */;
                native_state_0_.set(node, native_state_0);
                return PyExceptionGroupInstanceCheckNode.doNative(native_cache__, objectArgCasted__, NATIVE_GET_CLASS_NODE, isSubtypeNode);
            } else if (objectArg instanceof AbstractTruffleException) {
                AbstractTruffleException objectArgCasted__ = (AbstractTruffleException) objectArg;
                native_state_0 = native_state_0 | 0b100 /* add-active doInterop(AbstractTruffleException) */;
                native_state_0_.set(node, native_state_0);
                return PyExceptionGroupInstanceCheckNode.doInterop(objectArgCasted__);
            } else {
                native_state_0 = native_state_0 | 0b1000 /* add-active doOther(Object) */;
                native_state_0_.set(node, native_state_0);
                return PyExceptionGroupInstanceCheckNode.doOther(objectArg);
            }
        }

        /**
         * Returns false when the object is of a type whose handler is not active, forcing
         * specialization instead of doOther. Example: state 0b1000 and a PBaseExceptionGroup
         * argument gives bit 0 unset, so false; executeAndSpecialize then sets bit 0 and the state
         * becomes 0b1001.
         */
        private boolean fallbackGuard_(int native_state_0, Node node, Object objectArg) {
            if (((native_state_0 & 0b1) == 0 /* is-not doManaged(PBaseExceptionGroup) */) && objectArg instanceof PBaseExceptionGroup) {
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
    @GeneratedBy(PyExceptionGroupInstanceCheckNode.class)
    @DenyReplace
    private static final class Uncached extends PyExceptionGroupInstanceCheckNode implements UnadoptableNode {

        /**
         * Kept out of partial evaluation by the boundary; it uses the same type order, and
         * doNative receives the caller's node with the uncached GetClassNode and IsSubtypeNode
         * instead of cached ones.
         */
        @Override
        @CompilerDirectives.TruffleBoundary
        public boolean execute(Node node, Object objectArg) {
            if (objectArg instanceof PBaseExceptionGroup) {
                PBaseExceptionGroup objectArgCasted__ = (PBaseExceptionGroup) objectArg;
                return PyExceptionGroupInstanceCheckNode.doManaged(objectArgCasted__);
            }
            if (objectArg instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject objectArgCasted__ = (PythonAbstractNativeObject) objectArg;
                return PyExceptionGroupInstanceCheckNode.doNative(node, objectArgCasted__, GetClassNode.getUncached(), IsSubtypeNode.getUncached());
            }
            if (objectArg instanceof AbstractTruffleException) {
                AbstractTruffleException objectArgCasted__ = (AbstractTruffleException) objectArg;
                return PyExceptionGroupInstanceCheckNode.doInterop(objectArgCasted__);
            }
            return PyExceptionGroupInstanceCheckNode.doOther(objectArg);
        }

    }
}
