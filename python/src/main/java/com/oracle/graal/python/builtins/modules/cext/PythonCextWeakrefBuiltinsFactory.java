/*
 * Backs two weak-reference C-API builtins. GetManagedWeakRefs accepts only PythonAbstractObject
 * arguments and reads their weak-reference list through a shared static inlined
 * HiddenAttr.ReadNode. That read node stores its state in bit 0 of this node's state_0_ and its
 * child in readWeaklistNode, reaching both through field handles built from lookup_.
 * PyWeakref_NewRef creates a ReferenceTypeNode on first use, records it in bit 0 of its state, and
 * passes any ref and callable to refType.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.referencetype.ReferenceTypeBuiltins;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PythonCextWeakrefBuiltins.class)
@SuppressWarnings("unused")
public final class PythonCextWeakrefBuiltinsFactory {

    @GeneratedBy(PythonCextWeakrefBuiltins.GraalPyPrivate_GetManagedWeakRefs.class)
    static final class GraalPyPrivate_GetManagedWeakRefsNodeGen extends PythonCextWeakrefBuiltins.GraalPyPrivate_GetManagedWeakRefs {

        /**
         * Static initializers run in textual order, so this updater exists before
         * INLINED_READ_WEAKLIST_NODE uses it further down.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(GraalPyPrivate_GetManagedWeakRefsNodeGen.lookup_(), "state_0_");
        /**
         * These fields are accessed by name through the handles rather than directly, so renaming
         * them breaks the string lookups.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode readWeaklistNode;

        private GraalPyPrivate_GetManagedWeakRefsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object object) {
            // The inlined read node is one static instance shared by all nodes of this class, so
            // it reaches per-node state only through this target.
            Node inliningTarget = this;
            PythonAbstractObject obj;
            Object result;
            if (object instanceof PythonAbstractObject) {
                obj = (PythonAbstractObject) object;
                result = PythonCextWeakrefBuiltins.GraalPyPrivate_GetManagedWeakRefs.get(obj, inliningTarget, INLINED_READ_WEAKLIST_NODE);
                return result;
            }
            // There is no specialization step; any argument that is not a PythonAbstractObject is
            // rejected immediately.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, object);
        }

        @NeverDefault
        public static PythonCextWeakrefBuiltins.GraalPyPrivate_GetManagedWeakRefs create() {
            return new GraalPyPrivate_GetManagedWeakRefsNodeGen();
        }

        /**
         * subUpdater(0, 1) gives the read node one state bit starting at bit 0, and the reference
         * field lets it keep its DynamicObject.GetNode in readWeaklistNode.
         */
        private static final HiddenAttr.ReadNode INLINED_READ_WEAKLIST_NODE = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, STATE_0_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(GraalPyPrivate_GetManagedWeakRefsNodeGen.lookup_(), "readWeaklistNode", DynamicObject.GetNode.class)));

        /**
         * The lookup gives the field handles access to this class's private fields.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    @GeneratedBy(PythonCextWeakrefBuiltins.PyWeakref_NewRef.class)
    static final class PyWeakref_NewRefNodeGen extends PythonCextWeakrefBuiltins.PyWeakref_NewRef {

        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private ReferenceTypeBuiltins.ReferenceTypeNode referenceTypeNode;

        private PyWeakref_NewRefNodeGen() {
			}

		@Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object ref, Object callable) {
            // Unlike the warning nodes, this node has no argument type guard, so once the node is
            // cached every call takes this path.
            if (state_0_ != 0) {
                ReferenceTypeBuiltins.ReferenceTypeNode referenceTypeNode_ = referenceTypeNode;
                if (referenceTypeNode_ != null) {
                    return PythonCextWeakrefBuiltins.PyWeakref_NewRef.refType(ref, callable, referenceTypeNode_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(ref, callable);
        }

        private Object executeAndSpecialize(Object ref, Object callable) {
            int state_0 = state_0_;
            // insert adopts the node as a child. The non-null check and the fence below publish it
            // before the state bit is set.
            ReferenceTypeBuiltins.ReferenceTypeNode referenceTypeNode_ = (ReferenceTypeBuiltins.ReferenceTypeNode) insert(ReferenceTypeBuiltins.ReferenceTypeNode.create());
            Objects.requireNonNull(referenceTypeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            referenceTypeNode = referenceTypeNode_;
            state_0 = state_0 | 0b1 /* add-referenceTypeNode-to-state_0 */;
            state_0_ = state_0;
            return PythonCextWeakrefBuiltins.PyWeakref_NewRef.refType(ref, callable, referenceTypeNode_);
        }

        @NeverDefault
        public static PythonCextWeakrefBuiltins.PyWeakref_NewRef create() {
            return new PyWeakref_NewRefNodeGen();
        }
    }
}
