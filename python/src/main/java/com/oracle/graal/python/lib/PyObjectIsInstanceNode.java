/*
 * Decides Python isinstance(instance, cls) for any cls that is not a tuple; this specialization is
 * placed ahead of the inherited doRecursiveWithNode, and tuple arguments fail its guard and go to
 * the other specializations. It first accepts an exact class match. Next, when cls's own class is
 * exactly the builtin type, it runs the generic instance check. Otherwise it looks up
 * __instancecheck__ on cls's class, calls it and reduces the result by truthiness, falling back to
 * the generic check when no such method exists.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.SpecialMethodNames;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.truffle.api.dsl.Bind;
import com.oracle.truffle.api.dsl.Cached;
import com.oracle.truffle.api.dsl.GenerateInline;
import com.oracle.truffle.api.dsl.GenerateUncached;
import com.oracle.truffle.api.dsl.ImportStatic;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

@GenerateInline(false)
@GenerateUncached
@ImportStatic(PGuards.class)
public abstract class PyObjectIsInstanceNode extends PyObjectRecursiveBinaryCheckNode {

    /**
     * Lets the inherited recursive check build another node of this same kind for nested checks.
     */
    @Override
    PyObjectRecursiveBinaryCheckNode createRecursive() {
        return PyObjectIsInstanceNode.create();
    }

    /**
     * Uncached counterpart used when the inherited check runs without a cached node tree.
     */
    @Override
    PyObjectRecursiveBinaryCheckNode getUncachedRecursive() {
        return PyObjectIsInstanceNode.getUncached();
    }

    @NeverDefault
    public static PyObjectIsInstanceNode create() {
        return PyObjectIsInstanceNodeGen.create();
    }

    public static PyObjectIsInstanceNode getUncached() {
        return PyObjectIsInstanceNodeGen.getUncached();
    }

    /**
     * tupleCheckNode only feeds the guard. Example: isinstance(3, int) finds the class of 3
     * identical to int and returns true before any lookup or call.
     */
    @Specialization(insertBefore = "doRecursiveWithNode", guards = "!tupleCheckNode.execute(inliningTarget, cls)", limit = "1")
    static boolean isInstance(VirtualFrame frame, Object instance, Object cls, int depth,
                    @Bind Node inliningTarget,
                    @SuppressWarnings("unused") @Cached PyTupleCheckNode tupleCheckNode,
                    @Cached GetClassNode getClsClassNode,
                    @Cached BuiltinClassProfiles.IsBuiltinClassExactProfile classProfile,
                    @Cached GetClassNode getInstanceClassNode,
                    @Cached TypeNodes.IsSameTypeNode isSameTypeNode,
                    @Cached LookupSpecialMethodNode.Dynamic instanceCheckLookup,
                    @Cached CallBinaryMethodNode callInstanceCheck,
                    @Cached PyObjectIsTrueNode isTrueNode,
                    @Cached TypeNodes.GenericInstanceCheckNode genericInstanceCheckNode,
                    @Cached InlinedBranchProfile noInstanceCheckProfile) {
        if (isSameTypeNode.execute(inliningTarget, getInstanceClassNode.execute(inliningTarget, instance), cls)) {
            return true;
        }
        // The generic instance check stands in for a lookup and call of __instancecheck__.
        if (classProfile.profileClass(inliningTarget, getClsClassNode.execute(inliningTarget, cls), PythonBuiltinClassType.PythonClass)) {
            return genericInstanceCheckNode.execute(frame, inliningTarget, instance, cls);
        }
        // The lookup is done on the class of cls, as special methods are, and cls is bound as the
        // receiver.
        Object method = instanceCheckLookup.execute(frame, inliningTarget, getClsClassNode.execute(inliningTarget, cls), SpecialMethodNames.T___INSTANCECHECK__, cls);
        if (!PGuards.isNoValue(method)) {
            // cls is passed as self and instance as the argument; any returned object is reduced
            // by truthiness.
            Object result = callInstanceCheck.executeObject(frame, method, cls, instance);
            return isTrueNode.execute(frame, result);
        }

        noInstanceCheckProfile.enter(inliningTarget);
        return genericInstanceCheckNode.execute(frame, inliningTarget, instance, cls);
    }
}
