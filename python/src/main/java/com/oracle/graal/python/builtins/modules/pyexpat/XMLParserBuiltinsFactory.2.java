/*
 * Supplies node factories and the executable nodes behind the attribute builtins of the XML parser
 * object: three readable and writable ones and three read-only ones. Each factory is a single
 * shared instance that reports its node class and signatures and builds a fresh node from zero
 * arguments. Read and write nodes keep a bit set in a state field recording which paths have run
 * before. Their execute method tries only those paths and otherwise falls back to
 * executeAndSpecialize, which sets the matching bit and calls the static get or set method on the
 * builtin class. Read-only nodes keep no state and only check that self is a PXMLParser.
 */
package com.oracle.graal.python.builtins.modules.pyexpat;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.lib.PyLongAsLongNode;
import com.oracle.graal.python.lib.PyLongAsLongNodeGen;
import com.oracle.graal.python.lib.PyLongCheckNode;
import com.oracle.graal.python.lib.PyLongCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Container only: holds one nested factory per builtin node and has no state or behaviour of its
 * own.
 */
@GeneratedBy(XMLParserBuiltins.class)
public final class XMLParserBuiltinsFactory {

    /**
     * Factory for the ordered-attributes node, which reads the value when called with no argument
     * and stores it otherwise.
     */
    @GeneratedBy(XMLParserBuiltins.OrderedAttributesNode.class)
    static final class OrderedAttributesNodeFactory implements NodeFactory<XMLParserBuiltins.OrderedAttributesNode> {

        /**
         * The private constructor means this is the only instance, and getInstance hands it out.
         */
        private static final OrderedAttributesNodeFactory ORDERED_ATTRIBUTES_NODE_FACTORY_INSTANCE = new OrderedAttributesNodeFactory();

        private OrderedAttributesNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.OrderedAttributesNode> getNodeClass() {
            return XMLParserBuiltins.OrderedAttributesNode.class;
        }

        /**
         * Two entries, one for each argument execute receives after the frame: self and value.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class,
                            Node.class);
        }

        /**
         * A single empty signature, because the node is built with no constructor arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.OrderedAttributesNode createNode(Object... arguments) {
            // Only the zero-argument form is accepted; for example createNode(x) fails with
            // IllegalArgumentException instead of ignoring x.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.OrderedAttributesNode> getInstance() {
            return ORDERED_ATTRIBUTES_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a new node with all state bits clear, so every call site specializes
         * on its own.
         */
        @NeverDefault
        public static XMLParserBuiltins.OrderedAttributesNode create() {
            return new OrderedAttributesNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.OrderedAttributesNode.class)
        static final class OrderedAttributesNodeGen extends XMLParserBuiltins.OrderedAttributesNode {

            /**
             * Bit 0 marks that the get path has run, bit 1 that the set path has run. It is
             * compilation-final, so compiled code treats it as a constant, and every change must
             * be preceded by invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Truthiness node used by set. It stays null until the first set call creates it.
             */
            @Node.Child private PyObjectIsTrueNode set_isTrueNode_;

            private OrderedAttributesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public java.lang.Object execute(com.oracle.truffle.api.frame.VirtualFrame frame,
                            java.lang.Object self, java.lang.Object value) {
                // The state is read once into a local so all checks in this call see the same
                // bits.
                int state_0 = state_0_;
                // State 0 means no path has run yet, so the call goes straight to the slow path.
                if (state_0 != 0 /* is-active get or set */
                                && self instanceof PXMLParser) {
                    PXMLParser localSelf_ = (PXMLParser) self;
                    // The get path applies only when value is the no-value marker, meaning the
                    // attribute is being read rather than assigned.
                    if ((state_0 & 0b1) != 0 /* is-state_0 get(PXMLParser, PNone) */
                                    && value instanceof PNone) {
                        PNone localValue_ = (PNone) value;
                        if (PGuards.isNoValue(localValue_)) {
                            return XMLParserBuiltins.OrderedAttributesNode.get(localSelf_, localValue_);
                        }
                    }
                    // The null check on the cached node guards the window where the node has not
                    // yet been published.
                    if ((state_0 & 0b10) != 0 /* is-state_0 set(PXMLParser, Object) */) {
                        PyObjectIsTrueNode set_isTrueNode__ = this.set_isTrueNode_;
                        if (set_isTrueNode__ != null) {
                            // Any value that is not the no-value marker is treated as an
                            // assignment.
                            if (!PGuards.isNoValue(value)) {
                                return XMLParserBuiltins.OrderedAttributesNode.set(frame, localSelf_, value, set_isTrueNode__);
                            }
                        }
                    }
                }
                // Reaching here means the state is about to change, so compiled code based on the
                // old bits is discarded first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, self, value);
            }

            /**
             * Slow path. It chooses get or set by the same guards as execute, records the chosen
             * bit, and performs the call.
             */
            private java.lang.Object executeAndSpecialize(com.oracle.truffle.api.frame.VirtualFrame frame, java.lang.Object self, java.lang.Object value) {
                int state_0 = state_0_;
                if (self instanceof PXMLParser) {
                    PXMLParser localSelf_ = (PXMLParser) self;
                    if (value instanceof PNone) {
                        PNone localValue_ = (PNone) value;
                        if (PGuards.isNoValue(localValue_)) {
                            // Bits are ORed in, so both paths can be live at once. For example, a
                            // read followed by a write leaves state 0b11.
                            state_0 = state_0 | 0b1 /* add-state_0 get(PXMLParser, PNone) */;
                            state_0_ = state_0;
                            return XMLParserBuiltins.OrderedAttributesNode.get(localSelf_, localValue_);
                        }
                    }
                    // A PNone that is not the no-value marker fails the check above and lands
                    // here, so it is stored as a value rather than read.
                    if (!PGuards.isNoValue(value)) {
                        PyObjectIsTrueNode set_isTrueNode__;
                        // insert adopts the new node as a child of this node before it is used.
                        set_isTrueNode__ = this.insert((PyObjectIsTrueNode.create()));
                        // A null cache would be taken for "not yet created" by the fast path, so
                        // it is rejected immediately.
                        Objects.requireNonNull(set_isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the inserted node's fields visible before the reference
                        // to it is stored, so a thread that sees the reference sees a fully built
                        // node.
                        VarHandle.storeStoreFence();
                        // The node is stored before the state bit, so a caller that sees bit 0b10
                        // also finds the node.
                        this.set_isTrueNode_ = set_isTrueNode__;
                        state_0 = state_0 | 0b10 /* add-state_0 set(PXMLParser, Object) */;
                        state_0_ = state_0;
                        return XMLParserBuiltins.OrderedAttributesNode.set(frame, localSelf_, value, set_isTrueNode__);
                    }
                }
                // Reached when self is not a PXMLParser, for example a plain string. The exception
                // carries both arguments.
                throw new UnsupportedSpecializationException(this, null, self, value);
            }
        }

    }

    /**
     * Factory for the specified-attributes node. Its dispatch, state bits and cached truthiness
     * node follow the same scheme as the ordered-attributes node.
     */
    @GeneratedBy(XMLParserBuiltins.SpecifiedAttributesNode.class)
    static final class SpecifiedAttributesNodeFactory implements NodeFactory<XMLParserBuiltins.SpecifiedAttributesNode> {

        /**
         * Single shared instance, returned by getInstance.
         */
        private static final SpecifiedAttributesNodeFactory SPECIFIED_ATTRIBUTES_NODE_FACTORY_INSTANCE = new SpecifiedAttributesNodeFactory();

        private SpecifiedAttributesNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.SpecifiedAttributesNode> getNodeClass() {
            return XMLParserBuiltins.SpecifiedAttributesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, for the self and value arguments of execute.
            return List.of(
                            Node.class,
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.SpecifiedAttributesNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected, since create takes nothing.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.SpecifiedAttributesNode> getInstance() {
            return SPECIFIED_ATTRIBUTES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.SpecifiedAttributesNode create() {
            return new SpecifiedAttributesNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.SpecifiedAttributesNode.class)
        static final class SpecifiedAttributesNodeGen extends XMLParserBuiltins.SpecifiedAttributesNode {

            /**
             * Bit 0 records the get path and bit 1 the set path. Each change is made only after
             * invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Created on the first assignment and reused by every later set call through this
             * node.
             */
            @Node.Child private PyObjectIsTrueNode set_isTrueNode_;

            private SpecifiedAttributesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public java.lang.Object execute(com.oracle.truffle.api.frame.VirtualFrame frame,
                            java.lang.Object self, java.lang.Object value) {
                int state_0 = state_0_;
                // A zero state skips all checks and goes to executeAndSpecialize.
                if (state_0 != 0 /* is-active get or set */
                                && self instanceof PXMLParser) {
                    PXMLParser localSelf_ = (PXMLParser) self;
                    // Read access: value is a PNone and is the no-value marker.
                    if ((state_0 & 0b1) != 0 /* is-state_0 get(PXMLParser, PNone) */
                                    && value instanceof PNone) {
                        PNone localValue_ = (PNone) value;
                        if (PGuards.isNoValue(localValue_)) {
                            return XMLParserBuiltins.SpecifiedAttributesNode.get(localSelf_, localValue_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-state_0 set(PXMLParser, Object) */) {
                        PyObjectIsTrueNode set_isTrueNode__ = this.set_isTrueNode_;
                        // Guards against a set bit seen before the child reference has been
                        // stored.
                        if (set_isTrueNode__ != null) {
                            if (!PGuards.isNoValue(value)) {
                                return XMLParserBuiltins.SpecifiedAttributesNode.set(frame, localSelf_, value, set_isTrueNode__);
                            }
                        }
                    }
                }
                // Invalidation must come before the slow path changes state_0_.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, self, value);
            }

            private java.lang.Object executeAndSpecialize(com.oracle.truffle.api.frame.VirtualFrame frame, java.lang.Object self, java.lang.Object value) {
                int state_0 = state_0_;
                if (self instanceof PXMLParser) {
                    PXMLParser localSelf_ = (PXMLParser) self;
                    if (value instanceof PNone) {
                        PNone localValue_ = (PNone) value;
                        if (PGuards.isNoValue(localValue_)) {
                            // Adds the get bit without clearing a set bit already present.
                            state_0 = state_0 | 0b1 /* add-state_0 get(PXMLParser, PNone) */;
                            state_0_ = state_0;
                            return XMLParserBuiltins.SpecifiedAttributesNode.get(localSelf_, localValue_);
                        }
                    }
                    if (!PGuards.isNoValue(value)) {
                        PyObjectIsTrueNode set_isTrueNode__;
                        // Creates the truthiness child and adopts it into this node's tree.
                        set_isTrueNode__ = this.insert((PyObjectIsTrueNode.create()));
                        Objects.requireNonNull(set_isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Publishes the child's contents before the field write below.
                        VarHandle.storeStoreFence();
                        this.set_isTrueNode_ = set_isTrueNode__;
                        state_0 = state_0 | 0b10 /* add-state_0 set(PXMLParser, Object) */;
                        // The state bit is written last, after the child reference is in place.
                        state_0_ = state_0;
                        return XMLParserBuiltins.SpecifiedAttributesNode.set(frame, localSelf_, value, set_isTrueNode__);
                    }
                }
                // Thrown for a self that is not a PXMLParser.
                throw new UnsupportedSpecializationException(this, null, self, value);
            }
        }

    }

    /**
     * Factory for the buffer-size node. Its set path converts the value with an integer check and
     * an integer-to-long conversion, and those helper nodes keep their state inside this node.
     */
    @GeneratedBy(XMLParserBuiltins.BufferSizeNode.class)
    static final class BufferSizeNodeFactory implements NodeFactory<XMLParserBuiltins.BufferSizeNode> {

        /**
         * Single shared instance, returned by getInstance.
         */
        private static final BufferSizeNodeFactory BUFFER_SIZE_NODE_FACTORY_INSTANCE = new BufferSizeNodeFactory();

        private BufferSizeNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.BufferSizeNode> getNodeClass() {
            return XMLParserBuiltins.BufferSizeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry each for self and value.
            return List.of(
                            Node.class,
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.BufferSizeNode createNode(Object... arguments) {
            // Only an empty argument array builds a node.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.BufferSizeNode> getInstance() {
            return BUFFER_SIZE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.BufferSizeNode create() {
            return new BufferSizeNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.BufferSizeNode.class)
        static final class BufferSizeNodeGen extends XMLParserBuiltins.BufferSizeNode {

            /**
             * Updater over state_0_ that the helper nodes use to read and write their own bit
             * ranges within this node's state word.
             */
            private static final com.oracle.truffle.api.dsl.InlineSupport.StateField STATE_0_BufferSizeNode_UPDATER = com.oracle.truffle.api.dsl.InlineSupport.StateField.create(MethodHandles.lookup(),
                            "state_0_");
            /**
             * The integer-check helper is given subUpdater(2, 6): 6 bits starting at bit 2, which
             * covers bits 2 to 7, clear of the get and set bits 0 and 1. Its child reference goes
             * in set_longCheckNode__field1_.
             */
            private static final PyLongCheckNode INLINED_SET_LONG_CHECK_NODE_ = PyLongCheckNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PyLongCheckNode.class,
                            STATE_0_BufferSizeNode_UPDATER.subUpdater(2, 6),
                            com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_longCheckNode__field1_", Node.class)));
            /**
             * The long-conversion helper takes 14 bits starting at bit 8, which covers bits 8 to
             * 21, so all three users of state_0_ have separate bits. Its child reference goes in
             * set_asLongNode__field1_.
             */
            private static final PyLongAsLongNode INLINED_SET_AS_LONG_NODE_ = PyLongAsLongNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PyLongAsLongNode.class,
                            STATE_0_BufferSizeNode_UPDATER.subUpdater(8, 14),
                            com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_asLongNode__field1_", Node.class)));

            /**
             * Shared state word. Bits 0 and 1 belong to this node's get and set paths, and the
             * higher bits are written by the two helpers through the updaters above.
             */
            @CompilerDirectives.CompilationFinal @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Written through the ReferenceField handed to the integer-check helper, not by this
             * class directly.
             */
            @Node.Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private Node set_longCheckNode__field1_;
            /**
             * Written through the ReferenceField handed to the long-conversion helper.
             */
            @Node.Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private Node set_asLongNode__field1_;

            private BufferSizeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public java.lang.Object execute(com.oracle.truffle.api.frame.VirtualFrame frame,
                            java.lang.Object self, java.lang.Object value) {
                int state_0 = state_0_;
                // Only bits 0 and 1 are masked in, because helper bits alone do not mean that get
                // or set has run.
                if ((state_0 & 0b11) != 0 /* is-active get or set */
                                && self instanceof PXMLParser) {
                    PXMLParser localSelf_ = (PXMLParser) self;
                    if ((state_0 & 0b1) != 0 /* is-state_0 get(PXMLParser, PNone) */
                                    && value instanceof PNone) {
                        PNone localValue_ = (PNone) value;
                        if (PGuards.isNoValue(localValue_)) {
                            return XMLParserBuiltins.BufferSizeNode.get(localSelf_, localValue_);
                        }
                    }
                    // Unlike the two attribute nodes, this path has no cached child to check,
                    // since the helpers are static and keep their data in this node.
                    if ((state_0 & 0b10) != 0 /* is-state_0 set(PXMLParser, Object) */) {
                        if (!PGuards.isNoValue(value)) {
                            // The helpers use this node as the owner of the fields that hold their
                            // state.
                            Node inliningTarget = this;
                            return XMLParserBuiltins.BufferSizeNode.set(frame, localSelf_, value, inliningTarget, INLINED_SET_LONG_CHECK_NODE_, INLINED_SET_AS_LONG_NODE_);
                        }
                    }
                }
                // Discards compiled code before the slow path adds a bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, self, value);
            }

            /**
             * Chooses get or set by the same guards as execute and records the chosen bit before
             * calling.
             */
            private java.lang.Object executeAndSpecialize(com.oracle.truffle.api.frame.VirtualFrame frame, java.lang.Object self, java.lang.Object value) {
                int state_0 = state_0_;
                if (self instanceof PXMLParser) {
                    PXMLParser localSelf_ = (PXMLParser) self;
                    if (value instanceof PNone) {
                        PNone localValue_ = (PNone) value;
                        if (PGuards.isNoValue(localValue_)) {
                            // Sets bit 0 and leaves helper bits and the set bit untouched.
                            state_0 = state_0 | 0b1 /* add-state_0 get(PXMLParser, PNone) */;
                            state_0_ = state_0;
                            return XMLParserBuiltins.BufferSizeNode.get(localSelf_, localValue_);
                        }
                    }
                    Node inliningTarget;
                    // No child has to be created before the set bit is recorded, because the
                    // helpers need nothing built ahead of time.
                    if (!PGuards.isNoValue(value)) {
                        inliningTarget = this;
                        state_0 = state_0 | 0b10 /* add-state_0 set(PXMLParser, Object) */;
                        state_0_ = state_0;
                        return XMLParserBuiltins.BufferSizeNode.set(frame, localSelf_, value, inliningTarget, INLINED_SET_LONG_CHECK_NODE_, INLINED_SET_AS_LONG_NODE_);
                    }
                }
                // Thrown when self is not a PXMLParser.
                throw new UnsupportedSpecializationException(this, null, self, value);
            }
        }

    }

    /**
     * Factory for the read-only current-byte-index node, which takes only self.
     */
    @GeneratedBy(XMLParserBuiltins.CurrentByteIndexNode.class)
    static final class CurrentByteIndexNodeFactory implements NodeFactory<XMLParserBuiltins.CurrentByteIndexNode> {

        /**
         * Single shared instance, returned by getInstance.
         */
        private static final CurrentByteIndexNodeFactory CURRENT_BYTE_INDEX_NODE_FACTORY_INSTANCE = new CurrentByteIndexNodeFactory();

        private CurrentByteIndexNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.CurrentByteIndexNode> getNodeClass() {
            return XMLParserBuiltins.CurrentByteIndexNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, because execute takes only self after the frame.
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.CurrentByteIndexNode createNode(Object... arguments) {
            // Nodes are built only from an empty argument array.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.CurrentByteIndexNode> getInstance() {
            return CURRENT_BYTE_INDEX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.CurrentByteIndexNode create() {
            return new CurrentByteIndexNodeGen();
        }

        /**
         * Keeps no state field, since there is only one path and nothing to cache.
         */
        @GeneratedBy(XMLParserBuiltins.CurrentByteIndexNode.class)
        static final class CurrentByteIndexNodeGen extends XMLParserBuiltins.CurrentByteIndexNode {

            private CurrentByteIndexNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public java.lang.Object execute(com.oracle.truffle.api.frame.VirtualFrame frame,
                            java.lang.Object self) {
                // The single path needs only a type check on self.
                if (self instanceof PXMLParser) {
                    PXMLParser localSelf_ = (PXMLParser) self;
                    return XMLParserBuiltins.CurrentByteIndexNode.get(localSelf_);
                }
                // Invalidates before throwing for a self that is not a PXMLParser.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self);
            }
        }

    }

    /**
     * Factory for the read-only current-line-number node. It has the same shape as the byte-index
     * factory.
     */
    @GeneratedBy(XMLParserBuiltins.CurrentLineNumberNode.class)
    static final class CurrentLineNumberNodeFactory implements NodeFactory<XMLParserBuiltins.CurrentLineNumberNode> {

        /**
         * Single shared instance, returned by getInstance.
         */
        private static final CurrentLineNumberNodeFactory CURRENT_LINE_NUMBER_NODE_FACTORY_INSTANCE = new CurrentLineNumberNodeFactory();

        private CurrentLineNumberNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.CurrentLineNumberNode> getNodeClass() {
            return XMLParserBuiltins.CurrentLineNumberNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, for self.
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.CurrentLineNumberNode createNode(Object... arguments) {
            // Rejects any argument, matching the empty node signature.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.CurrentLineNumberNode> getInstance() {
            return CURRENT_LINE_NUMBER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.CurrentLineNumberNode create() {
            return new CurrentLineNumberNodeGen();
        }

        /**
         * Stateless node with a single path: a PXMLParser self reads the value, and anything else
         * raises.
         */
        @GeneratedBy(XMLParserBuiltins.CurrentLineNumberNode.class)
        static final class CurrentLineNumberNodeGen extends XMLParserBuiltins.CurrentLineNumberNode {

            private CurrentLineNumberNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public java.lang.Object execute(com.oracle.truffle.api.frame.VirtualFrame frame,
                            java.lang.Object self) {
                // For any PXMLParser the call goes straight to the static get.
                if (self instanceof PXMLParser) {
                    PXMLParser localSelf_ = (PXMLParser) self;
                    return XMLParserBuiltins.CurrentLineNumberNode.get(localSelf_);
                }
                // Invalidation precedes the exception for an unsupported self.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self);
            }
        }

    }

    /**
     * Factory for the read-only buffer-used node, built the same way as the other read-only
     * factories.
     */
    @GeneratedBy(XMLParserBuiltins.BufferUsedNode.class)
    static final class BufferUsedNodeFactory implements NodeFactory<XMLParserBuiltins.BufferUsedNode> {

        /**
         * Single shared instance, returned by getInstance.
         */
        private static final BufferUsedNodeFactory BUFFER_USED_NODE_FACTORY_INSTANCE = new BufferUsedNodeFactory();

        private BufferUsedNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.BufferUsedNode> getNodeClass() {
            return XMLParserBuiltins.BufferUsedNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, for self.
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.BufferUsedNode createNode(Object... arguments) {
            // Only the zero-argument form creates a node.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.BufferUsedNode> getInstance() {
            return BUFFER_USED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.BufferUsedNode create() {
            return new BufferUsedNodeGen();
        }

        /**
         * Keeps no state, since only the PXMLParser case is handled.
         */
        @GeneratedBy(XMLParserBuiltins.BufferUsedNode.class)
        static final class BufferUsedNodeGen extends XMLParserBuiltins.BufferUsedNode {

            private BufferUsedNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public java.lang.Object execute(com.oracle.truffle.api.frame.VirtualFrame frame,
                            java.lang.Object self) {
                // Calls the static get directly when self is a PXMLParser.
                if (self instanceof PXMLParser) {
                    PXMLParser localSelf_ = (PXMLParser) self;
                    return XMLParserBuiltins.BufferUsedNode.get(localSelf_);
                }
                // Any other self ends in UnsupportedSpecializationException after invalidation.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self);
            }
        }

    }
}
