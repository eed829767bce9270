/*
 * Supplies the node that runs the getstate builtin of ObjectBuiltins. GetStateNodeGen extends
 * ObjectBuiltins.GetStateNode, and its execute method hands each call to the static
 * ObjectBuiltins.GetStateNode.getstate. It passes itself as the inlining target, together with the
 * inlined default getstate node. The many fields of GetStateNodeGen hold the state that this
 * inlined node works on, so each GetStateNodeGen instance carries its own separate copy of that
 * state.
 */
package com.oracle.graal.python.builtins.objects.object;

import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

/**
 * Outer holder only; the nested classes carry all of the behaviour.
 */
@GeneratedBy(ObjectBuiltins.class)
public final class ObjectBuiltinsFactory {

    /**
     * Implements Truffle's NodeFactory for ObjectBuiltins.GetStateNode, the interface through
     * which callers obtain instances of that node type.
     */
    @GeneratedBy(ObjectBuiltins.GetStateNode.class)
    public static final class GetStateNodeFactory implements NodeFactory<ObjectBuiltins.GetStateNode> {

        @GeneratedBy(ObjectBuiltins.GetStateNode.class)
        public static final class GetStateNodeGen extends ObjectBuiltins.GetStateNode {

            // Storage for the state of the inlined default getstate node.
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field27_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field28_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field29_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode getstateDefaultNode__field30_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode getstateDefaultNode__field31_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode getstateDefaultNode__field32_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode getstateDefaultNode__field33_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field34_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode getstateDefaultNode__field35_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field36_;
            @Node.Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode getstateDefaultNode__field37_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field38_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field39_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getstateDefaultNode__field40_;
            /**
             * Unlike its neighbours, this field is a compilation-final value rather than a child
             * node. Compiled code may fold it as a constant, so a write after compilation must be
             * paired with deoptimization by whatever writes it.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getstateDefaultNode__field41_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field42_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field43_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field44_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode getstateDefaultNode__field45_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field46_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field47_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field48_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field49_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getstateDefaultNode__field50_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode getstateDefaultNode__field51_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode getstateDefaultNode__field52_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node getstateDefaultNode__field53_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field54_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field55_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode getstateDefaultNode__field56_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode getstateDefaultNode__field57_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field58_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field59_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field60_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field61_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field62_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getstateDefaultNode__field63_;

            /**
             * Private, so only code within ObjectBuiltinsFactory can create instances; every field
             * starts out null.
             */
            private GetStateNodeGen() {
            }

            /**
             * InliningRoot asks the host compiler to treat this method as a root for inlining, so
             * the getstate call and the helpers it reaches can be compiled together.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object objectValue) {
                // The node itself serves as the inlining target because the state of the inlined
                // default node lives in this instance's fields.
                Node inliningTarget__ = this;
                // Does no work of its own: the frame and the object pass through unchanged, and
                // whatever getstate returns is returned as is.
                return ObjectBuiltins.GetStateNode.getstate(frameValue, objectValue, inliningTarget__, INLINED_GETSTATE_DEFAULT_NODE_);
            }

        }
    }

}
