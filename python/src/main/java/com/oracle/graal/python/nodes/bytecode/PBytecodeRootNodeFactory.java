/*
 * Holds the nodes for PBytecodeRootNode.ObjHashMapPutNode. Its execute hands a frame, an
 * ObjectHashMap, a key and a value to the static ObjHashMapPutNode.doIt, together with a hash
 * helper and a map put helper. The cached node inlines both helpers, so their specialization bits
 * share its single state_0_ int and their child nodes live in its fields. It passes itself as the
 * inlining target so they reach that storage. The uncached singleton passes the helpers' uncached
 * instances and always runs in the interpreter.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.objects.common.ObjectHashMap;
import com.oracle.graal.python.builtins.objects.common.ObjectHashMapFactory;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;

@GeneratedBy(PBytecodeRootNode.class)
@SuppressWarnings("unused")
public final class PBytecodeRootNodeFactory {

    /**
     * Nested in the factory holder class. Instances come only from create or getUncached, since
     * the constructor is private.
     */
    @GeneratedBy(PBytecodeRootNode.ObjHashMapPutNode.class)
    static final class ObjHashMapPutNodeGen extends PBytecodeRootNode.ObjHashMapPutNode {

        /**
         * View over state_0_, found by field name, so the string must match the field declared
         * below.
         */
        private static final InlineSupport.StateField STATE_0_ObjHashMapPutNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Binds the hash helper to bits 0 to 6 (offset 0, length 7) and to the three
         * hashNode__field slots, each matched by name and class.
         */
        private static final PyObjectHashNode INLINED_HASH_NODE_ = PyObjectHashNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectHashNode.class,
                                        STATE_0_ObjHashMapPutNode_UPDATER.subUpdater(0, 7),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field1_", TruffleString.HashCodeNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field3_", Node.class)));
        /**
         * Binds the put helper to bit 7 alone (offset 7, length 1), directly after the hash slice.
         * Together they use 8 bits, and any change to either slice must keep them disjoint.
         */
        private static final ObjectHashMap.PutNode INLINED_PUT_NODE_ = ObjectHashMapFactory.PutNodeGen.inline(
                        InlineSupport.InlineTarget.create(ObjectHashMap.PutNode.class,
                                        STATE_0_ObjHashMapPutNode_UPDATER.subUpdater(7, 1),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putNode__field1_", Node.class)));
        /**
         * A shared stateless instance, handed out by getUncached.
         */
        private static final ObjHashMapPutNodeGen.Uncached UNCACHED = new ObjHashMapPutNodeGen.Uncached();

        /**
         * Specialization bits for both inlined helpers. It is compilation-final, so compiled code
         * treats it as a constant.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Children owned by the inlined hash helper, reached through its ReferenceField handles
         * rather than directly by this node.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode hashNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node hashNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node hashNode__field3_;
        /**
         * The single child slot of the inlined put helper.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node putNode__field1_;

        private ObjHashMapPutNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(VirtualFrame frame, ObjectHashMap hashMap, Object key, Object value) {
            VirtualFrame frameValue = frame;
            ObjectHashMap hashMapValue = hashMap;
            Object keyValue = key;
            Object valueValue = value;
            // The inlined helpers store their state in this node, so it passes itself as the
            // target they read and write through.
            Node inliningTarget = this;
            PBytecodeRootNode.ObjHashMapPutNode.doIt(frameValue, hashMapValue, keyValue, valueValue, inliningTarget, INLINED_HASH_NODE_, INLINED_PUT_NODE_);
        }

        @NeverDefault
        public static PBytecodeRootNode.ObjHashMapPutNode create() {
            // A new adoptable instance per call site, never null.
            return new ObjHashMapPutNodeGen();
        }

        @NeverDefault
        public static PBytecodeRootNode.ObjHashMapPutNode getUncached() {
            return ObjHashMapPutNodeGen.UNCACHED;
        }

        @GeneratedBy(PBytecodeRootNode.ObjHashMapPutNode.class)
        @DenyReplace
        private static final class Uncached extends PBytecodeRootNode.ObjHashMapPutNode implements UnadoptableNode {

            @Override
            public void execute(VirtualFrame frame, ObjectHashMap hashMap, Object key, Object value) {
                // Reaching this from compiled code transfers to the interpreter and invalidates
                // that code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Same doIt as the cached path, with the helpers' uncached instances, so nothing
                // is stored in this node.
                PBytecodeRootNode.ObjHashMapPutNode.doIt(frame, hashMap, key, value, this, PyObjectHashNodeGen.getUncached(), ObjectHashMap.PutNode.getUncached());
            }
        }
    }
}
