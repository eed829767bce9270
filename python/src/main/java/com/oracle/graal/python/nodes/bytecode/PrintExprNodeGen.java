/*
 * Runs a single handler, print, on a frame and a value, passing it an inlined attribute-lookup
 * node and a CallNode. The cached node creates its CallNode on the first execute, in the
 * interpreter, and marks bit 0 of state_0_; later calls go straight to print. Bits 1 to 17 of
 * state_0_ and the lookupAttr fields are storage for the inlined lookup node, which is a shared
 * static. An unadoptable singleton serves uncached callers with uncached lookup and call nodes.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PrintExprNode.class)
@SuppressWarnings("unused")
public final class PrintExprNodeGen extends PrintExprNode {

    /**
     * Packed state: bit 0 marks print as active, and the subUpdater below hands bits 1 through 17
     * to the inlined lookup node.
     */
    private static final InlineSupport.StateField STATE_0_PrintExprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * One static lookup node for all instances; it keeps its state and children in this node's
     * state_0_ and lookupAttr fields, so the inliningTarget passed to print must be this node.
     */
    private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_ = PyObjectLookupAttrNodeGen.inline(
                    InlineSupport.InlineTarget.create(
                                    PyObjectLookupAttr.class,
                                                STATE_0_PrintExprNode_UPDATER.subUpdater(1, 17),
                                                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field1_", ReadAttributeFromObjectNode.class),
                                                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field2_", TruffleString.CodePointLengthNode.class),
                                                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                                                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field4_", Node.class),
                                                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field5_", Node.class),
                                                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field6_", Node.class),
                                                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field7_", Node.class),
                                                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field8_", Node.class),
                                                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field9_", Node.class),
                                                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field10_", GetRegisteredClassNode.class)
                    ));
    /**
     * Shared by every caller of getUncached; it is never adopted into a tree.
     */
    private static final Uncached UNCACHED = new Uncached();

    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * Ten reference slots for the inlined lookup node, reached only through the ReferenceFields
     * above, in the same order.
     */
    @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookupAttr__field1_;
    @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookupAttr__field2_;
    @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookupAttr__field3_;
    @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field4_;
    @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field5_;
    @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field6_;
    @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field7_;
    @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field8_;
    @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field9_;
    @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookupAttr__field10_;
    /**
     * Null until the first specialization; execute requires it non-null before taking the fast
     * path.
     */
    @Child private CallNode callNode_;

    private PrintExprNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public void execute(Frame frameValue,
                    Object value) {
        int state_0 = state_0_;
        if ((state_0 & 0b1) != 0 /* is-active print(VirtualFrame, Object, Node, PyObjectLookupAttr, CallNode) */) {
            CallNode callNode__ = this.callNode_;
            if (callNode__ != null) {
                Node inliningTarget = this;
                // The frame must be a VirtualFrame; any other Frame fails this cast with a
                // ClassCastException.
                print(((VirtualFrame) frameValue), value, inliningTarget, INLINED_LOOKUP_ATTR_, callNode__);
                return;
            }
        }
        // First call, or no CallNode seen yet: leave compiled code and create the cache.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frameValue, value);
    }

    private void executeAndSpecialize(Frame frameValue, Object value) {
        int state_0 = state_0_;
        Node inliningTarget = null;
        inliningTarget = this;
        // insert adopts the CallNode under this node before it is used.
        CallNode callNode__ = (CallNode) insert((CallNode.create()));
        callNode__ = Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // The fence, and writing the field before the state bit, ensure a reader that sees bit 0
        // and a non-null callNode_ sees an initialized node.
        VarHandle.storeStoreFence();
        this.callNode_ = callNode__;
        state_0 = state_0 | 0b1 /* add-active print(VirtualFrame, Object, Node, PyObjectLookupAttr, CallNode) */;
        state_0_ = state_0;
        print(((VirtualFrame) frameValue), value, inliningTarget, INLINED_LOOKUP_ATTR_, callNode__);
        return;
    }

    /**
     * Fresh cached node with state 0; its first execute specializes.
     */
    @NeverDefault
    public static PrintExprNode create() {
        return new PrintExprNodeGen();
    }

    @NeverDefault
    public static PrintExprNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(PrintExprNode.class)
    @DenyReplace
    private static final class Uncached extends PrintExprNode implements UnadoptableNode {

        /**
         * Runs print with uncached lookup and call nodes and this node as inlining target; the
         * transfer call keeps each call in the interpreter.
         */
        @Override
        public void execute(Frame frameValue,
                        Object value) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            print(((VirtualFrame) frameValue), value, this, PyObjectLookupAttr.getUncached(), CallNode.getUncached());
        }

    }
}
