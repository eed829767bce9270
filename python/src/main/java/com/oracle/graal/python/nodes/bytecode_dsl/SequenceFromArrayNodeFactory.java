/*
 * Supplies cached nodes that build a Python list or a Python tuple from an object array. Both call
 * the doIt method inherited from their parent class and pass an inlined int value profile. The
 * profile object is static and shared by all instances. It reads and writes the state and value
 * fields of whichever node is passed as inliningTarget, so each node keeps its own profile state.
 * Instances come only from create().
 */
package com.oracle.graal.python.nodes.bytecode_dsl;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedIntValueProfile;

import java.lang.invoke.MethodHandles;

@GeneratedBy(SequenceFromArrayNode.class)
final class SequenceFromArrayNodeFactory {

    @GeneratedBy(SequenceFromArrayNode.ListFromArrayNode.class)
    public static final class ListFromArrayNodeGen extends SequenceFromArrayNode.ListFromArrayNode {

        /**
         * Holds the profile's 2 state bits; CompilationFinal lets compiled code treat it as a
         * constant, and it is only written through the updater below.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Bound to the field by its name, so the string must match the field declared above or the
         * updater cannot be created.
         */
        private static final InlineSupport.StateField STATE_0_ListFromArrayNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                        "state_0_");

        /**
         * The int value that the length profile stores for this node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int lengthProfile__field1_;

        /**
         * One static profile for the class; per-node data stays in the fields above because
         * execute passes the node itself as the target.
         */
        private static final InlinedIntValueProfile INLINED_LENGTH_PROFILE_ = InlinedIntValueProfile.inline(InlineSupport.InlineTarget
                                .create(InlinedIntValueProfile.class,
                                    new InlineSupport.InlinableField[] {STATE_0_ListFromArrayNode_UPDATER.subUpdater(0, 2),
                                                    InlineSupport.IntField.create(MethodHandles.lookup(), "lengthProfile__field1_")
                        }));

        private ListFromArrayNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot public PList execute(PythonLanguage language, Object[] elements) {
            // Passing this as the target makes the shared profile read and update this node's own
            // fields.
            Node inliningTarget = this;
            return doIt(language, elements, inliningTarget, INLINED_LENGTH_PROFILE_);
        }

        /**
         * Never returns null; each call creates a new node with fresh profile state.
         */
        @NeverDefault
        public static SequenceFromArrayNode.ListFromArrayNode create() {
            return new ListFromArrayNodeGen();
        }

    }

    /**
     * Same structure as ListFromArrayNodeGen, but the result is a PTuple.
     */
    @GeneratedBy(SequenceFromArrayNode.TupleFromArrayNode.class)
    public static final class TupleFromArrayNodeGen extends SequenceFromArrayNode.TupleFromArrayNode {

        /**
         * Holds the 2 state bits of this node's length profile.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        private static final InlineSupport.StateField STATE_0_TupleFromArrayNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                        "state_0_");

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int lengthProfile__field1_;

        /**
         * Static like the list variant; the state lives in each node's fields.
         */
        private static final InlinedIntValueProfile INLINED_LENGTH_PROFILE_ = InlinedIntValueProfile.inline(InlineSupport.InlineTarget
                                .create(InlinedIntValueProfile.class,
                                    new InlineSupport.InlinableField[] {STATE_0_TupleFromArrayNode_UPDATER.subUpdater(0, 2),
                                                    InlineSupport.IntField.create(MethodHandles.lookup(), "lengthProfile__field1_")
                        }));

        private TupleFromArrayNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot public PTuple execute(PythonLanguage language, Object[] elements) {
            // The node itself is the target, so the shared profile uses this node's fields.
            Node inliningTarget = this;
            return doIt(language, elements, inliningTarget, INLINED_LENGTH_PROFILE_);
        }

        @NeverDefault
        public static SequenceFromArrayNode.TupleFromArrayNode create() {
            return new TupleFromArrayNodeGen();
        }

    }
}
