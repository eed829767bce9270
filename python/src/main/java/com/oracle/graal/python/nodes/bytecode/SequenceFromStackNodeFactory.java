/*
 * Provides the concrete list and tuple nodes that build sequence storage from the frame stack
 * between stackbase and stackpointer by casting the frame to VirtualFrame and calling the parent's
 * doIt. They keep no specialization state, so every execute does the same work, and each create
 * builds a new node with the given length.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.runtime.sequence.storage.SequenceStorage;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;

@GeneratedBy(SequenceFromStackNode.class)
final class SequenceFromStackNodeFactory {

    @GeneratedBy(SequenceFromStackNode.ListFromStackNode.class)
    public static final class ListFromStackNodeGen extends SequenceFromStackNode.ListFromStackNode {

        private ListFromStackNodeGen(final int length) {
            super(length);
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public SequenceStorage execute(final Frame varFrame, final int stackbase, final int stackpointer) {
            // The cast throws ClassCastException if a caller passes a Frame that is not a
            // VirtualFrame.
            return doIt((VirtualFrame) varFrame, stackbase, stackpointer);
        }

        @NeverDefault
        public static SequenceFromStackNode.ListFromStackNode create(final int length) {
            // Each call builds a new node, and length goes to the parent constructor unchanged.
            return new ListFromStackNodeGen(length);
        }
    }

    @GeneratedBy(SequenceFromStackNode.TupleFromStackNode.class)
    public static final class TupleFromStackNodeGen extends SequenceFromStackNode.TupleFromStackNode {

        private TupleFromStackNodeGen(final int length) {
            super(length);
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public SequenceStorage execute(final Frame varFrame, final int stackbase, final int stackpointer) {
            // The same cast precondition applies as for the list node.
            return doIt((VirtualFrame) varFrame, stackbase, stackpointer);
        }

        @NeverDefault
        public static SequenceFromStackNode.TupleFromStackNode create(final int length) {
            return new TupleFromStackNodeGen(length);
        }
    }
}
