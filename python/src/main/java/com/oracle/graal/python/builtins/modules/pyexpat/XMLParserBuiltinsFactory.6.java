/*
 * Builds and runs the Truffle nodes behind six handler attributes of PXMLParser objects: start and
 * end of doctype, entity declaration, XML declaration, element declaration and attribute-list
 * declaration. Each handler has a singleton NodeFactory and a node class with the same dispatch
 * logic. The node receives the parser and a new-handler value. It calls the get method when that
 * value is the no-value PNone and the set method for anything else. A per-node int bitmask records
 * which of the two paths has been seen, so the fast path in execute only tests guards that have
 * already fired.
 */
package com.oracle.graal.python.builtins.modules.pyexpat;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import java.util.List;

// Generated node factories and node implementations for the XML parser handler properties
// (doctype, entity, XML declaration, element and attribute-list declaration handlers).
@GeneratedBy(XMLParserBuiltins.class)
public final class XMLParserBuiltinsFactory {

    /**
     * Lets the DSL runtime create StartDoctypeDeclHandlerNode instances without naming the
     * concrete node class. It also describes the node's operands and its constructor shape.
     */
    @GeneratedBy(XMLParserBuiltins.StartDoctypeDeclHandlerNode.class)
    static final class StartDoctypeDeclHandlerNodeFactory
            implements NodeFactory<XMLParserBuiltins.StartDoctypeDeclHandlerNode> {

        /**
         * The only instance, because the constructor is private. getInstance hands it out, so
         * every caller shares one stateless factory object.
         */
        private static final StartDoctypeDeclHandlerNodeFactory START_DOCTYPE_DECL_HANDLER_NODE_FACTORY_INSTANCE = new StartDoctypeDeclHandlerNodeFactory();

        private StartDoctypeDeclHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.StartDoctypeDeclHandlerNode> getNodeClass() {
            return XMLParserBuiltins.StartDoctypeDeclHandlerNode.class;
        }

        /**
         * One Node entry for each of the two values execute receives, self and newHandler.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * A single empty constructor signature, matching the zero-argument rule enforced in
         * createNode below.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.StartDoctypeDeclHandlerNode createNode(Object... arguments) {
            // Only an empty argument array is accepted. For example, createNode(someNode) has
            // length 1 and ends in the IllegalArgumentException, because the node has no
            // constructor taking children.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.StartDoctypeDeclHandlerNode> getInstance() {
            return START_DOCTYPE_DECL_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.StartDoctypeDeclHandlerNode create() {
            return new StartDoctypeDeclHandlerNodeGen();
        }

        /**
         * execute serves calls whose guards have already been activated. Any other call goes
         * through executeAndSpecialize, which activates the matching path and records it in
         * state_0_.
         */
        @GeneratedBy(XMLParserBuiltins.StartDoctypeDeclHandlerNode.class)
        static final class StartDoctypeDeclHandlerNodeGen
                extends XMLParserBuiltins.StartDoctypeDeclHandlerNode {

            /**
             * Bit 0b01 marks the get path (newHandler is the no-value PNone) and bit 0b10 marks
             * the set path (any other value). It starts at 0, and bits are only ever OR-ed in,
             * never cleared. Because the field is CompilationFinal, compiled code folds its value
             * as a constant. That is why it is written only on the slow path, after invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private StartDoctypeDeclHandlerNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object self, Object newHandler) {
                // Read the field once so both guard tests below use the same snapshot.
                int state_0 = state_0_;
                // When state_0 is 0, nothing has been activated yet, so the call goes straight to
                // the slow path. A self that is not a PXMLParser also falls through, and is
                // rejected there.
                if (state_0 != 0
                        && self instanceof PXMLParser self_) {
                    // The get path needs its bit set and newHandler to be a PNone that PGuards
                    // reports as no value. The pattern variable gives get the narrowed PNone type.
                    if ((state_0 & 0b1) != 0
                            && newHandler instanceof PNone newHandler_
                            && PGuards.isNoValue(newHandler_)) {
                        return XMLParserBuiltins.StartDoctypeDeclHandlerNode.get(self_, newHandler_);
                    }
                    // The set path takes newHandler as a plain Object, whatever its type, as long
                    // as it is not the no-value marker.
                    if ((state_0 & 0b10) != 0
                            && !PGuards.isNoValue(newHandler)) {
                        return XMLParserBuiltins.StartDoctypeDeclHandlerNode.set(self_, newHandler);
                    }
                }
                // Reached when no activated path matches. This drops any compiled code that
                // assumed the current state_0_ before executeAndSpecialize changes it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(self, newHandler);
            }

            /**
             * Re-tests the same guards in the same order as execute, ORs in the bit of the first
             * match, stores it, then dispatches. For example, a read on a fresh node takes state 0
             * to 0b01. A later assignment then misses the fast path, because bit 0b10 is clear,
             * and ends here with state 0b11. From then on both kinds of call stay on the fast
             * path.
             */
            private Object executeAndSpecialize(Object self, Object newHandler) {
                int state_0 = state_0_;
                if (self instanceof PXMLParser self_) {
                    if (newHandler instanceof PNone newHandler_
                            && PGuards.isNoValue(newHandler_)) {
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return XMLParserBuiltins.StartDoctypeDeclHandlerNode.get(self_, newHandler_);
                    }
                    if (!PGuards.isNoValue(newHandler)) {
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return XMLParserBuiltins.StartDoctypeDeclHandlerNode.set(self_, newHandler);
                    }
                }
                // Reached when self is not a PXMLParser, or neither guard holds. The exception
                // carries this node and both original values; no child nodes are passed.
                throw new UnsupportedSpecializationException(this, null, self, newHandler);
            }

        }

    }

    /**
     * Same factory shape as the doctype-start one, bound to EndDoctypeDeclHandlerNode.
     */
    @GeneratedBy(XMLParserBuiltins.EndDoctypeDeclHandlerNode.class)
    static final class EndDoctypeDeclHandlerNodeFactory
            implements NodeFactory<XMLParserBuiltins.EndDoctypeDeclHandlerNode> {

        /**
         * The single shared instance returned by getInstance below.
         */
        private static final EndDoctypeDeclHandlerNodeFactory END_DOCTYPE_DECL_HANDLER_NODE_FACTORY_INSTANCE = new EndDoctypeDeclHandlerNodeFactory();

        private EndDoctypeDeclHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.EndDoctypeDeclHandlerNode> getNodeClass() {
            return XMLParserBuiltins.EndDoctypeDeclHandlerNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two operands, the parser and the candidate handler, both listed as Node.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.EndDoctypeDeclHandlerNode createNode(Object... arguments) {
            // Zero arguments is the only accepted form, so any other count throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.EndDoctypeDeclHandlerNode> getInstance() {
            return END_DOCTYPE_DECL_HANDLER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call allocates a fresh node with its state_0_ at 0.
         */
        @NeverDefault
        public static XMLParserBuiltins.EndDoctypeDeclHandlerNode create() {
            return new EndDoctypeDeclHandlerNodeGen();
        }

        /**
         * Dispatches end-of-doctype handler reads and writes between the get and set methods using
         * the two-bit state_0_ scheme.
         */
        @GeneratedBy(XMLParserBuiltins.EndDoctypeDeclHandlerNode.class)
        static final class EndDoctypeDeclHandlerNodeGen
                extends XMLParserBuiltins.EndDoctypeDeclHandlerNode {

            /**
             * Same bit layout: 0b01 for get, 0b10 for set. Bits only accumulate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private EndDoctypeDeclHandlerNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object self, Object newHandler) {
                int state_0 = state_0_;
                // A zero state, or a self outside PXMLParser, skips the fast checks entirely.
                if (state_0 != 0
                        && self instanceof PXMLParser self_) {
                    if ((state_0 & 0b1) != 0
                            && newHandler instanceof PNone newHandler_
                            && PGuards.isNoValue(newHandler_)) {
                        return XMLParserBuiltins.EndDoctypeDeclHandlerNode.get(self_, newHandler_);
                    }
                    // Even if newHandler is a valid value for set, this branch is skipped while
                    // bit 0b10 is still clear, and the call takes the slow path once.
                    if ((state_0 & 0b10) != 0
                            && !PGuards.isNoValue(newHandler)) {
                        return XMLParserBuiltins.EndDoctypeDeclHandlerNode.set(self_, newHandler);
                    }
                }
                // Invalidation must come before the field write inside executeAndSpecialize, so no
                // compiled code keeps running with a stale constant state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(self, newHandler);
            }

            /**
             * Assignment first, read second: state goes 0 to 0b10 on the assignment, then 0b11 on
             * the read. The final state does not depend on call order.
             */
            private Object executeAndSpecialize(Object self, Object newHandler) {
                int state_0 = state_0_;
                if (self instanceof PXMLParser self_) {
                    if (newHandler instanceof PNone newHandler_
                            && PGuards.isNoValue(newHandler_)) {
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return XMLParserBuiltins.EndDoctypeDeclHandlerNode.get(self_, newHandler_);
                    }
                    if (!PGuards.isNoValue(newHandler)) {
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return XMLParserBuiltins.EndDoctypeDeclHandlerNode.set(self_, newHandler);
                    }
                }
                // Rejects a call that matched neither path, for example when self is some other
                // object type.
                throw new UnsupportedSpecializationException(this, null, self, newHandler);
            }

        }

    }

    /**
     * Factory for EntityDeclHandlerNode, with the same singleton, signature and creation rules as
     * the factories above.
     */
    @GeneratedBy(XMLParserBuiltins.EntityDeclHandlerNode.class)
    static final class EntityDeclHandlerNodeFactory
            implements NodeFactory<XMLParserBuiltins.EntityDeclHandlerNode> {

        /**
         * Held statically so getInstance never allocates.
         */
        private static final EntityDeclHandlerNodeFactory ENTITY_DECL_HANDLER_NODE_FACTORY_INSTANCE = new EntityDeclHandlerNodeFactory();

        private EntityDeclHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.EntityDeclHandlerNode> getNodeClass() {
            return XMLParserBuiltins.EntityDeclHandlerNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.EntityDeclHandlerNode createNode(Object... arguments) {
            // The node class takes no constructor arguments, so only an empty array is valid here.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.EntityDeclHandlerNode> getInstance() {
            return ENTITY_DECL_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.EntityDeclHandlerNode create() {
            // A new node per call. Specialization bits are never shared between nodes.
            return new EntityDeclHandlerNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.EntityDeclHandlerNode.class)
        static final class EntityDeclHandlerNodeGen
                extends XMLParserBuiltins.EntityDeclHandlerNode {

            /**
             * Records which of get (0b01) and set (0b10) this node has activated.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private EntityDeclHandlerNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object self, Object newHandler) {
                int state_0 = state_0_;
                // Checking state_0 != 0 first lets an unspecialized node reach the slow path
                // without the instanceof test.
                if (state_0 != 0
                        && self instanceof PXMLParser self_) {
                    if ((state_0 & 0b1) != 0
                            && newHandler instanceof PNone newHandler_
                            && PGuards.isNoValue(newHandler_)) {
                        // Reached only after a no-value read has already specialized this node.
                        return XMLParserBuiltins.EntityDeclHandlerNode.get(self_, newHandler_);
                    }
                    if ((state_0 & 0b10) != 0
                            && !PGuards.isNoValue(newHandler)) {
                        return XMLParserBuiltins.EntityDeclHandlerNode.set(self_, newHandler);
                    }
                }
                // Leaves compiled code, because the state is about to grow.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(self, newHandler);
            }

            /**
             * The get test comes first, so a no-value PNone always selects get, never set.
             */
            private Object executeAndSpecialize(Object self, Object newHandler) {
                int state_0 = state_0_;
                if (self instanceof PXMLParser self_) {
                    if (newHandler instanceof PNone newHandler_
                            && PGuards.isNoValue(newHandler_)) {
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return XMLParserBuiltins.EntityDeclHandlerNode.get(self_, newHandler_);
                    }
                    if (!PGuards.isNoValue(newHandler)) {
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return XMLParserBuiltins.EntityDeclHandlerNode.set(self_, newHandler);
                    }
                }
                // Raised when neither the parser type nor the handler guards allow a path.
                throw new UnsupportedSpecializationException(this, null, self, newHandler);
            }

        }

    }

    /**
     * Factory for XmlDeclHandlerNode, following the same pattern.
     */
    @GeneratedBy(XMLParserBuiltins.XmlDeclHandlerNode.class)
    static final class XmlDeclHandlerNodeFactory
            implements NodeFactory<XMLParserBuiltins.XmlDeclHandlerNode> {

        /**
         * Sole instance, shared by every getInstance caller.
         */
        private static final XmlDeclHandlerNodeFactory XML_DECL_HANDLER_NODE_FACTORY_INSTANCE = new XmlDeclHandlerNodeFactory();

        private XmlDeclHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.XmlDeclHandlerNode> getNodeClass() {
            return XMLParserBuiltins.XmlDeclHandlerNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.XmlDeclHandlerNode createNode(Object... arguments) {
            // Passing any argument, even a single null, gives length 1 and throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.XmlDeclHandlerNode> getInstance() {
            return XML_DECL_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.XmlDeclHandlerNode create() {
            // Each node begins unspecialized, with state_0_ at 0.
            return new XmlDeclHandlerNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.XmlDeclHandlerNode.class)
        static final class XmlDeclHandlerNodeGen extends XMLParserBuiltins.XmlDeclHandlerNode {

            /**
             * Same two-bit layout: 0b01 means get is active, 0b10 means set is active.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private XmlDeclHandlerNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object self, Object newHandler) {
                int state_0 = state_0_;
                // Both paths require self to be a PXMLParser. Other receivers reach the slow path
                // and throw.
                if (state_0 != 0
                        && self instanceof PXMLParser self_) {
                    if ((state_0 & 0b1) != 0
                            && newHandler instanceof PNone newHandler_
                            && PGuards.isNoValue(newHandler_)) {
                        return XMLParserBuiltins.XmlDeclHandlerNode.get(self_, newHandler_);
                    }
                    if ((state_0 & 0b10) != 0
                            && !PGuards.isNoValue(newHandler)) {
                        return XMLParserBuiltins.XmlDeclHandlerNode.set(self_, newHandler);
                    }
                }
                // Taken on the first call of each kind. After both kinds have been seen, this line
                // is no longer reached for PXMLParser receivers.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(self, newHandler);
            }

            /**
             * Specializes on demand. A node that is only ever read keeps state 0b01, and its
             * compiled fast path tests only the get guard.
             */
            private Object executeAndSpecialize(Object self, Object newHandler) {
                int state_0 = state_0_;
                if (self instanceof PXMLParser self_) {
                    if (newHandler instanceof PNone newHandler_
                            && PGuards.isNoValue(newHandler_)) {
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return XMLParserBuiltins.XmlDeclHandlerNode.get(self_, newHandler_);
                    }
                    if (!PGuards.isNoValue(newHandler)) {
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return XMLParserBuiltins.XmlDeclHandlerNode.set(self_, newHandler);
                    }
                }
                // Signals that no path covers the given receiver and handler.
                throw new UnsupportedSpecializationException(this, null, self, newHandler);
            }

        }

    }

    /**
     * Factory for ElementDeclHandlerNode, following the same pattern.
     */
    @GeneratedBy(XMLParserBuiltins.ElementDeclHandlerNode.class)
    static final class ElementDeclHandlerNodeFactory
            implements NodeFactory<XMLParserBuiltins.ElementDeclHandlerNode> {

        private static final ElementDeclHandlerNodeFactory ELEMENT_DECL_HANDLER_NODE_FACTORY_INSTANCE = new ElementDeclHandlerNodeFactory();

        private ElementDeclHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.ElementDeclHandlerNode> getNodeClass() {
            return XMLParserBuiltins.ElementDeclHandlerNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.ElementDeclHandlerNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                // Only the zero-argument form is supported.
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.ElementDeclHandlerNode> getInstance() {
            return ELEMENT_DECL_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.ElementDeclHandlerNode create() {
            // A fresh node each time, so state_0_ is never shared.
            return new ElementDeclHandlerNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.ElementDeclHandlerNode.class)
        static final class ElementDeclHandlerNodeGen
                extends XMLParserBuiltins.ElementDeclHandlerNode {

            /**
             * 0b01 means get has been used and 0b10 means set has been used. For example, state
             * 0b11 means both have.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private ElementDeclHandlerNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object self, Object newHandler) {
                int state_0 = state_0_;
                // Unspecialized nodes, or non-parser receivers, fall to the slow path.
                if (state_0 != 0
                        && self instanceof PXMLParser self_) {
                    if ((state_0 & 0b1) != 0
                            && newHandler instanceof PNone newHandler_
                            && PGuards.isNoValue(newHandler_)) {
                        return XMLParserBuiltins.ElementDeclHandlerNode.get(self_, newHandler_);
                    }
                    if ((state_0 & 0b10) != 0
                            && !PGuards.isNoValue(newHandler)) {
                        return XMLParserBuiltins.ElementDeclHandlerNode.set(self_, newHandler);
                    }
                }
                // Invalidates compiled code before state_0_ gains a new bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(self, newHandler);
            }

            /**
             * Applies the guards in the same order as execute: no-value first, then any other
             * value.
             */
            private Object executeAndSpecialize(Object self, Object newHandler) {
                int state_0 = state_0_;
                if (self instanceof PXMLParser self_) {
                    if (newHandler instanceof PNone newHandler_
                            && PGuards.isNoValue(newHandler_)) {
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return XMLParserBuiltins.ElementDeclHandlerNode.get(self_, newHandler_);
                    }
                    if (!PGuards.isNoValue(newHandler)) {
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return XMLParserBuiltins.ElementDeclHandlerNode.set(self_, newHandler);
                    }
                }
                // Reached when the receiver is not a PXMLParser or no guard matches.
                throw new UnsupportedSpecializationException(this, null, self, newHandler);
            }

        }

    }

    /**
     * Factory for AttlistDeclHandlerNode, the last of the six handler factories, with identical
     * rules.
     */
    @GeneratedBy(XMLParserBuiltins.AttlistDeclHandlerNode.class)
    static final class AttlistDeclHandlerNodeFactory
            implements NodeFactory<XMLParserBuiltins.AttlistDeclHandlerNode> {

        private static final AttlistDeclHandlerNodeFactory ATTLIST_DECL_HANDLER_NODE_FACTORY_INSTANCE = new AttlistDeclHandlerNodeFactory();

        private AttlistDeclHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.AttlistDeclHandlerNode> getNodeClass() {
            return XMLParserBuiltins.AttlistDeclHandlerNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.AttlistDeclHandlerNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.AttlistDeclHandlerNode> getInstance() {
            return ATTLIST_DECL_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.AttlistDeclHandlerNode create() {
            // A new node per call, starting with no specialization bits.
            return new AttlistDeclHandlerNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.AttlistDeclHandlerNode.class)
        static final class AttlistDeclHandlerNodeGen
                extends XMLParserBuiltins.AttlistDeclHandlerNode {

            /**
             * Same bitmask: 0b01 for get, 0b10 for set. Bits are added once and never removed.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private AttlistDeclHandlerNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object self, Object newHandler) {
                int state_0 = state_0_;
                // State zero, or a receiver outside PXMLParser, skips straight to the slow path.
                if (state_0 != 0
                        && self instanceof PXMLParser self_) {
                    if ((state_0 & 0b1) != 0
                            && newHandler instanceof PNone newHandler_
                            && PGuards.isNoValue(newHandler_)) {
                        return XMLParserBuiltins.AttlistDeclHandlerNode.get(self_, newHandler_);
                    }
                    if ((state_0 & 0b10) != 0
                            && !PGuards.isNoValue(newHandler)) {
                        return XMLParserBuiltins.AttlistDeclHandlerNode.set(self_, newHandler);
                    }
                }
                // Drops compiled code before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(self, newHandler);
            }

            /**
             * Records the first matching path and dispatches, exactly as the other five nodes do.
             */
            private Object executeAndSpecialize(Object self, Object newHandler) {
                int state_0 = state_0_;
                if (self instanceof PXMLParser self_) {
                    if (newHandler instanceof PNone newHandler_
                            && PGuards.isNoValue(newHandler_)) {
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return XMLParserBuiltins.AttlistDeclHandlerNode.get(self_, newHandler_);
                    }
                    if (!PGuards.isNoValue(newHandler)) {
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return XMLParserBuiltins.AttlistDeclHandlerNode.set(self_, newHandler);
                    }
                }
                // Raised when neither path applies to the given receiver and handler value.
                throw new UnsupportedSpecializationException(this, null, self, newHandler);
            }

        }

    }

}
