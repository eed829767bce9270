/*
 * Gives TagTreeNode receivers a NodeLibrary implementation that sends hasScope and getScope to the
 * static methods of PTagTreeNodeExports. The export is registered in the static initializer, so it
 * exists once this class is loaded. A receiver is accepted only when dynamic dispatch resolves it
 * to PTagTreeNodeExports. The cached variant adopts a dispatch library as a child and casts
 * through it. The uncached variant uses the uncached dispatch library and always runs in the
 * interpreter.
 */
package com.oracle.graal.python.nodes.bytecode_dsl;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.bytecode.TagTreeNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.interop.NodeLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

@GeneratedBy(PTagTreeNodeExports.class)
final class PTagTreeNodeExportsGen {
    /**
     * Resolved once and shared by every cached and uncached library instance built here.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    /**
     * Never instantiated; the class exists for its static registration and nested types.
     */
    private PTagTreeNodeExportsGen() {
    }

    static {
        // Registration must happen before NodeLibrary is asked for TagTreeNode receivers; it runs
        // when this class is initialized.
        LibraryExport.register(PTagTreeNodeExports.class, new com.oracle.graal.python.nodes.bytecode_dsl.PTagTreeNodeExportsGen.NodeLibraryExports());
    }

    @GeneratedBy(PTagTreeNodeExports.class)
    private static final class NodeLibraryExports extends LibraryExport<NodeLibrary> {
        private NodeLibraryExports() {
            // Declares the export as NodeLibrary for receivers of class TagTreeNode.
            super(NodeLibrary.class, TagTreeNode.class, false, false, 0);
        }

        @Override
        protected NodeLibrary createUncached(Object receiverValue) {
            assert receiverValue instanceof TagTreeNode;
            NodeLibrary uncached = new Uncached(receiverValue);
            return uncached;
        }

        @Override
        protected NodeLibrary createCached(Object receiverValue) {
            assert receiverValue instanceof TagTreeNode;
            return new Cached(receiverValue);
        }

        @GeneratedBy(PTagTreeNodeExports.class)
        private static final class Cached extends NodeLibrary {
            /**
             * A child field, so the dispatch library is adopted into this library's node tree.
             */
            @Child private DynamicDispatchLibrary dynamicDispatch_;

            protected Cached(Object receiverValue) {
                // insert() adopts the newly created dispatch library as a child of this node.
                this.dynamicDispatch_ = super.insert(PTagTreeNodeExportsGen.DYNAMIC_DISPATCH_LIBRARY_.create(receiverValue));
            }

            @Override
            public boolean accepts(Object receiverValue) {
                // Both checks must hold. A TagTreeNode whose dynamic dispatch names another export
                // class is rejected, so some other library handles it.
                return dynamicDispatch_.accepts(receiverValue) && dynamicDispatch_.dispatch(receiverValue) == PTagTreeNodeExports.class;
            }

            @Override
            public boolean hasScope(Object receiverValue, Frame frame) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                // Casting through the dispatch library rather than with a plain cast lets the
                // receiver be handled by the dispatch library.
                return PTagTreeNodeExports.hasScope((TagTreeNode) dynamicDispatch_.cast(receiverValue), frame);
            }

            @Override
            public Object getScope(Object receiverValue, Frame frame, boolean nodeEnter) throws UnsupportedMessageException {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                // Any UnsupportedMessageException from PTagTreeNodeExports.getScope passes
                // straight through to the caller.
                return PTagTreeNodeExports.getScope((TagTreeNode) dynamicDispatch_.cast(receiverValue), frame, nodeEnter);
            }

        }

        @GeneratedBy(PTagTreeNodeExports.class)
        @DenyReplace
        private static final class Uncached extends NodeLibrary implements UnadoptableNode {
            @Child private DynamicDispatchLibrary dynamicDispatch_;

            protected Uncached(Object receiverValue) {
                // Assigned directly without insert(), because this library is unadoptable and the
                // uncached dispatch library is not a child.
                this.dynamicDispatch_ = PTagTreeNodeExportsGen.DYNAMIC_DISPATCH_LIBRARY_.getUncached(receiverValue);
            }

            /**
             * Keeps accepts out of compiled code; the uncached path is only meant for the
             * interpreter.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean accepts(Object receiverValue) {
                return dynamicDispatch_.accepts(receiverValue) && dynamicDispatch_.dispatch(receiverValue) == PTagTreeNodeExports.class;
            }

            @Override
            public boolean hasScope(Object receiverValue, Frame frame) {
                // Leaves and invalidates compiled code if reached there, so the uncached path
                // always runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                // A plain cast is used here, unlike the cached variant, which casts through
                // dispatch.
                return PTagTreeNodeExports.hasScope((TagTreeNode) receiverValue, frame);
            }

            @Override
            public Object getScope(Object receiverValue, Frame frame, boolean nodeEnter) throws UnsupportedMessageException {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                return PTagTreeNodeExports.getScope((TagTreeNode) receiverValue, frame, nodeEnter);
            }

        }
    }
}
