/*
 * Builds, for six XML parser handler node classes, a singleton node factory plus a concrete node
 * whose execute sends each call either to the inherited get method or to the inherited set method,
 * chosen by the value argument. Each factory exposes its instance through getInstance, and create
 * builds a fresh node with its own int state. Inside a node, execute takes a fast path only for
 * paths already recorded in state; any other call drops to the interpreter and
 * executeAndSpecialize, which records the path and then runs it. Bits are only ever added and
 * never cleared, and a parser argument that is not a PXMLParser ends in
 * UnsupportedSpecializationException.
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

// Factories and generated node classes for XML parser handler nodes, such as the CDATA section,
// default, and external entity reference handlers. Each node dispatches between a getter and a
// setter for a handler slot, with a specialization state recorded in a single field.
@GeneratedBy(XMLParserBuiltins.class)
public final class XMLParserBuiltinsFactory {

    /**
     * Factory for StartCdataSectionHandlerNode; the five factories below repeat this shape
     * exactly, differing only in which node class they name and build.
     */
    @GeneratedBy(XMLParserBuiltins.StartCdataSectionHandlerNode.class)
    static final class StartCdataSectionHandlerNodeFactory implements NodeFactory<XMLParserBuiltins.StartCdataSectionHandlerNode> {

        /**
         * The factory has no fields, so this one shared object serves every caller of getInstance.
         */
        private static final StartCdataSectionHandlerNodeFactory START_CDATA_SECTION_HANDLER_NODE_FACTORY_INSTANCE = new StartCdataSectionHandlerNodeFactory();

        /**
         * Concrete node that picks between the inherited get and set methods and caches in state
         * which of the two it has already needed.
         */
        @GeneratedBy(XMLParserBuiltins.StartCdataSectionHandlerNode.class)
        static final class StartCdataSectionHandlerNodeGen extends XMLParserBuiltins.StartCdataSectionHandlerNode {

            /**
             * Bit 0b1 marks the get path active and bit 0b10 the set path; 0 means no call has run
             * yet. CompilationFinal lets compiled code fold the value as a constant, which is why
             * it is only written in executeAndSpecialize, after
             * transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state;

            /**
             * Private, so nodes come only from the factory's create method.
             */
            private StartCdataSectionHandlerNodeGen() {
            }

            /**
             * InliningRoot marks this method as a root for host inlining, so the guarded fast path
             * below can be inlined into callers.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object xmlParserValue, Object valueValue) {
                // Read state once into a local so all checks below test the same snapshot.
                int stateValue = state;
                // A zero state skips straight to specialization; otherwise the parser must be a
                // PXMLParser for either cached path to apply.
                if (stateValue != 0 /* is-active get or set */ && xmlParserValue instanceof PXMLParser) {
                    PXMLParser xmlParserValue_ = (PXMLParser) xmlParserValue;
                    // The get path needs its bit plus a PNone value for which PGuards.isNoValue
                    // holds.
                    if ((stateValue & 0b1) != 0 /* is-active get */ && valueValue instanceof PNone) {
                        PNone valueValue_ = (PNone) valueValue;
                        if (PGuards.isNoValue(valueValue_)) {
                            return get(xmlParserValue_, valueValue_);
                        }
                    }
                    // Any value that fails isNoValue takes the set path, including a PNone other
                    // than the no-value marker. Example: with state 0b01, a value that is not the
                    // marker misses this check and falls through, and executeAndSpecialize turns
                    // state into 0b11.
                    if ((stateValue & 0b10) != 0 /* is-active set */ && !(PGuards.isNoValue(valueValue))) {
                        return set(xmlParserValue_, valueValue);
                    }
                }
                // Reaching here means the current state has no matching path, so compiled code is
                // discarded before state changes; otherwise compiled code would keep acting on the
                // old constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(xmlParserValue, valueValue);
            }

            /**
             * Slow path, run in the interpreter: repeats the guards of execute without the bit
             * tests, ORs in the bit of the first matching path, then runs it. Because bits are
             * only ORed in, state only grows toward 0b11.
             */
            private Object executeAndSpecialize(Object xmlParserValue, Object valueValue) {
                int stateValue = state;
                if (xmlParserValue instanceof PXMLParser) {
                    PXMLParser xmlParserValue_ = (PXMLParser) xmlParserValue;
                    if (valueValue instanceof PNone) {
                        PNone valueValue_ = (PNone) valueValue;
                        if (PGuards.isNoValue(valueValue_)) {
                            // The bit is recorded before get is called, so the next execute finds
                            // it even if get throws.
                            this.state = stateValue = stateValue | 0b1 /* add-active get */;
                            return get(xmlParserValue_, valueValue_);
                        }
                    }
                    // Same guard as the fast set path; a PNone that fails isNoValue also lands
                    // here.
                    if (!(PGuards.isNoValue(valueValue))) {
                        this.state = stateValue = stateValue | 0b10 /* add-active set */;
                        return set(xmlParserValue_, valueValue);
                    }
                }
                // Reached when the parser is not a PXMLParser or no guard above matches; state is
                // left unchanged, and the exception carries no child nodes, only the two argument
                // values.
                throw new UnsupportedSpecializationException(this, null, xmlParserValue, valueValue);
            }

        }

        /**
         * Private; the singleton field holds the only instance.
         */
        private StartCdataSectionHandlerNodeFactory() {
        }

        /**
         * Names the node type this factory builds, for code that looks factories up by class.
         */
        @Override
        public Class<XMLParserBuiltins.StartCdataSectionHandlerNode> getNodeClass() {
            return XMLParserBuiltins.StartCdataSectionHandlerNode.class;
        }

        /**
         * Two child positions of type Node, matching the two arguments execute takes after the
         * frame: the parser and the value.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * One signature with no parameters, meaning create takes no arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Accepts only an empty argument array, matching the single empty signature above; one or
         * more arguments throw IllegalArgumentException.
         */
        @Override
        public XMLParserBuiltins.StartCdataSectionHandlerNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the shared factory rather than a new one.
         */
        static NodeFactory<XMLParserBuiltins.StartCdataSectionHandlerNode> getInstance() {
            return START_CDATA_SECTION_HANDLER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Builds a fresh node on every call, so each call site specializes on its own;
         * NeverDefault tells the DSL the result is never the default null value.
         */
        @NeverDefault
        public static XMLParserBuiltins.StartCdataSectionHandlerNode create() {
            return new StartCdataSectionHandlerNodeGen();
        }

    }

    /**
     * Same layout as the start-CDATA factory, building EndCdataSectionHandlerNodeGen.
     */
    @GeneratedBy(XMLParserBuiltins.EndCdataSectionHandlerNode.class)
    static final class EndCdataSectionHandlerNodeFactory implements NodeFactory<XMLParserBuiltins.EndCdataSectionHandlerNode> {

        private static final EndCdataSectionHandlerNodeFactory END_CDATA_SECTION_HANDLER_NODE_FACTORY_INSTANCE = new EndCdataSectionHandlerNodeFactory();

        /**
         * Each instance keeps its own state, so specializing one node leaves every other node
         * unchanged.
         */
        @GeneratedBy(XMLParserBuiltins.EndCdataSectionHandlerNode.class)
        static final class EndCdataSectionHandlerNodeGen extends XMLParserBuiltins.EndCdataSectionHandlerNode {

            @CompilerDirectives.CompilationFinal private int state;

            private EndCdataSectionHandlerNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object xmlParserValue, Object valueValue) {
                int stateValue = state;
                if (stateValue != 0 /* is-active get or set */ && xmlParserValue instanceof PXMLParser) {
                    PXMLParser xmlParserValue_ = (PXMLParser) xmlParserValue;
                    if ((stateValue & 0b1) != 0 /* is-active get */ && valueValue instanceof PNone) {
                        PNone valueValue_ = (PNone) valueValue;
                        if (PGuards.isNoValue(valueValue_)) {
                            return get(xmlParserValue_, valueValue_);
                        }
                    }
                    // Example: with state 0b10 and a no-value argument, the get bit test fails and
                    // so does this guard, since isNoValue holds; the call goes to the slow path
                    // and state becomes 0b11.
                    if ((stateValue & 0b10) != 0 /* is-active set */ && !(PGuards.isNoValue(valueValue))) {
                        return set(xmlParserValue_, valueValue);
                    }
                }
                // Invalidation happens before the state write in executeAndSpecialize, never
                // after.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(xmlParserValue, valueValue);
            }

            private Object executeAndSpecialize(Object xmlParserValue, Object valueValue) {
                int stateValue = state;
                if (xmlParserValue instanceof PXMLParser) {
                    PXMLParser xmlParserValue_ = (PXMLParser) xmlParserValue;
                    if (valueValue instanceof PNone) {
                        PNone valueValue_ = (PNone) valueValue;
                        if (PGuards.isNoValue(valueValue_)) {
                            // Later calls may write state again, but writes only OR bits in, so
                            // nothing recorded earlier is lost.
                            this.state = stateValue = stateValue | 0b1 /* add-active get */;
                            return get(xmlParserValue_, valueValue_);
                        }
                    }
                    if (!(PGuards.isNoValue(valueValue))) {
                        this.state = stateValue = stateValue | 0b10 /* add-active set */;
                        return set(xmlParserValue_, valueValue);
                    }
                }
                // The parser check comes first, so a wrong parser type fails whatever the value
                // is.
                throw new UnsupportedSpecializationException(this, null, xmlParserValue, valueValue);
            }

        }

        private EndCdataSectionHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.EndCdataSectionHandlerNode> getNodeClass() {
            return XMLParserBuiltins.EndCdataSectionHandlerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.EndCdataSectionHandlerNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected; this node takes no creation parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.EndCdataSectionHandlerNode> getInstance() {
            return END_CDATA_SECTION_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.EndCdataSectionHandlerNode create() {
            return new EndCdataSectionHandlerNodeGen();
        }

    }

    /**
     * Same layout again, building DefaultHandlerNodeGen.
     */
    @GeneratedBy(XMLParserBuiltins.DefaultHandlerNode.class)
    static final class DefaultHandlerNodeFactory implements NodeFactory<XMLParserBuiltins.DefaultHandlerNode> {

        private static final DefaultHandlerNodeFactory DEFAULT_HANDLER_NODE_FACTORY_INSTANCE = new DefaultHandlerNodeFactory();

        @GeneratedBy(XMLParserBuiltins.DefaultHandlerNode.class)
        static final class DefaultHandlerNodeGen extends XMLParserBuiltins.DefaultHandlerNode {

            /**
             * Starts at 0, so the first execute on a new node always goes through
             * executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal private int state;

            private DefaultHandlerNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object xmlParserValue, Object valueValue) {
                int stateValue = state;
                // Once both bits are set, a PXMLParser parser always finds a cached path here,
                // whether the value passes or fails isNoValue.
                if (stateValue != 0 /* is-active get or set */ && xmlParserValue instanceof PXMLParser) {
                    PXMLParser xmlParserValue_ = (PXMLParser) xmlParserValue;
                    if ((stateValue & 0b1) != 0 /* is-active get */ && valueValue instanceof PNone) {
                        PNone valueValue_ = (PNone) valueValue;
                        if (PGuards.isNoValue(valueValue_)) {
                            return get(xmlParserValue_, valueValue_);
                        }
                    }
                    if ((stateValue & 0b10) != 0 /* is-active set */ && !(PGuards.isNoValue(valueValue))) {
                        return set(xmlParserValue_, valueValue);
                    }
                }
                // Only calls that miss both cached paths pay the cost of leaving compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(xmlParserValue, valueValue);
            }

            private Object executeAndSpecialize(Object xmlParserValue, Object valueValue) {
                int stateValue = state;
                if (xmlParserValue instanceof PXMLParser) {
                    PXMLParser xmlParserValue_ = (PXMLParser) xmlParserValue;
                    if (valueValue instanceof PNone) {
                        PNone valueValue_ = (PNone) valueValue;
                        if (PGuards.isNoValue(valueValue_)) {
                            // Storing into both the field and the local keeps them equal for the
                            // rest of this call.
                            this.state = stateValue = stateValue | 0b1 /* add-active get */;
                            return get(xmlParserValue_, valueValue_);
                        }
                    }
                    if (!(PGuards.isNoValue(valueValue))) {
                        this.state = stateValue = stateValue | 0b10 /* add-active set */;
                        return set(xmlParserValue_, valueValue);
                    }
                }
                // State keeps whatever bits were set before; a failed call records nothing.
                throw new UnsupportedSpecializationException(this, null, xmlParserValue, valueValue);
            }

        }

        private DefaultHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.DefaultHandlerNode> getNodeClass() {
            return XMLParserBuiltins.DefaultHandlerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.DefaultHandlerNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.DefaultHandlerNode> getInstance() {
            return DEFAULT_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.DefaultHandlerNode create() {
            // A new node each time; nodes are not shared between callers.
            return new DefaultHandlerNodeGen();
        }

    }

    /**
     * Same layout, building DefaultHandlerExpandNodeGen.
     */
    @GeneratedBy(XMLParserBuiltins.DefaultHandlerExpandNode.class)
    static final class DefaultHandlerExpandNodeFactory implements NodeFactory<XMLParserBuiltins.DefaultHandlerExpandNode> {

        private static final DefaultHandlerExpandNodeFactory DEFAULT_HANDLER_EXPAND_NODE_FACTORY_INSTANCE = new DefaultHandlerExpandNodeFactory();

        @GeneratedBy(XMLParserBuiltins.DefaultHandlerExpandNode.class)
        static final class DefaultHandlerExpandNodeGen extends XMLParserBuiltins.DefaultHandlerExpandNode {

            @CompilerDirectives.CompilationFinal private int state;

            private DefaultHandlerExpandNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object xmlParserValue, Object valueValue) {
                int stateValue = state;
                // Same dispatch as the nodes above; only the inherited get and set differ by
                // class.
                if (stateValue != 0 /* is-active get or set */ && xmlParserValue instanceof PXMLParser) {
                    PXMLParser xmlParserValue_ = (PXMLParser) xmlParserValue;
                    if ((stateValue & 0b1) != 0 /* is-active get */ && valueValue instanceof PNone) {
                        PNone valueValue_ = (PNone) valueValue;
                        if (PGuards.isNoValue(valueValue_)) {
                            return get(xmlParserValue_, valueValue_);
                        }
                    }
                    if ((stateValue & 0b10) != 0 /* is-active set */ && !(PGuards.isNoValue(valueValue))) {
                        return set(xmlParserValue_, valueValue);
                    }
                }
                // Control never returns to the fast path for this call; executeAndSpecialize
                // produces the result.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(xmlParserValue, valueValue);
            }

            private Object executeAndSpecialize(Object xmlParserValue, Object valueValue) {
                int stateValue = state;
                if (xmlParserValue instanceof PXMLParser) {
                    PXMLParser xmlParserValue_ = (PXMLParser) xmlParserValue;
                    if (valueValue instanceof PNone) {
                        PNone valueValue_ = (PNone) valueValue;
                        if (PGuards.isNoValue(valueValue_)) {
                            // First call with no value sets state from 0 to 0b01.
                            this.state = stateValue = stateValue | 0b1 /* add-active get */;
                            return get(xmlParserValue_, valueValue_);
                        }
                    }
                    if (!(PGuards.isNoValue(valueValue))) {
                        // First call with a real value sets state from 0 to 0b10.
                        this.state = stateValue = stateValue | 0b10 /* add-active set */;
                        return set(xmlParserValue_, valueValue);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, xmlParserValue, valueValue);
            }

        }

        private DefaultHandlerExpandNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.DefaultHandlerExpandNode> getNodeClass() {
            return XMLParserBuiltins.DefaultHandlerExpandNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.DefaultHandlerExpandNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.DefaultHandlerExpandNode> getInstance() {
            return DEFAULT_HANDLER_EXPAND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.DefaultHandlerExpandNode create() {
            return new DefaultHandlerExpandNodeGen();
        }

    }

    /**
     * Same layout, building NotStandaloneHandlerNodeGen.
     */
    @GeneratedBy(XMLParserBuiltins.NotStandaloneHandlerNode.class)
    static final class NotStandaloneHandlerNodeFactory implements NodeFactory<XMLParserBuiltins.NotStandaloneHandlerNode> {

        private static final NotStandaloneHandlerNodeFactory NOT_STANDALONE_HANDLER_NODE_FACTORY_INSTANCE = new NotStandaloneHandlerNodeFactory();

        @GeneratedBy(XMLParserBuiltins.NotStandaloneHandlerNode.class)
        static final class NotStandaloneHandlerNodeGen extends XMLParserBuiltins.NotStandaloneHandlerNode {

            @CompilerDirectives.CompilationFinal private int state;

            private NotStandaloneHandlerNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object xmlParserValue, Object valueValue) {
                int stateValue = state;
                // The PXMLParser test is repeated in executeAndSpecialize, since the slow path
                // starts from the raw arguments.
                if (stateValue != 0 /* is-active get or set */ && xmlParserValue instanceof PXMLParser) {
                    PXMLParser xmlParserValue_ = (PXMLParser) xmlParserValue;
                    if ((stateValue & 0b1) != 0 /* is-active get */ && valueValue instanceof PNone) {
                        PNone valueValue_ = (PNone) valueValue;
                        if (PGuards.isNoValue(valueValue_)) {
                            return get(xmlParserValue_, valueValue_);
                        }
                    }
                    if ((stateValue & 0b10) != 0 /* is-active set */ && !(PGuards.isNoValue(valueValue))) {
                        return set(xmlParserValue_, valueValue);
                    }
                }
                // Marks the transition out of compiled code before any state write.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(xmlParserValue, valueValue);
            }

            private Object executeAndSpecialize(Object xmlParserValue, Object valueValue) {
                int stateValue = state;
                if (xmlParserValue instanceof PXMLParser) {
                    PXMLParser xmlParserValue_ = (PXMLParser) xmlParserValue;
                    if (valueValue instanceof PNone) {
                        PNone valueValue_ = (PNone) valueValue;
                        if (PGuards.isNoValue(valueValue_)) {
                            this.state = stateValue = stateValue | 0b1 /* add-active get */;
                            return get(xmlParserValue_, valueValue_);
                        }
                    }
                    if (!(PGuards.isNoValue(valueValue))) {
                        this.state = stateValue = stateValue | 0b10 /* add-active set */;
                        return set(xmlParserValue_, valueValue);
                    }
                }
                // Arguments are passed as received, so the exception reports the actual failing
                // values.
                throw new UnsupportedSpecializationException(this, null, xmlParserValue, valueValue);
            }

        }

        private NotStandaloneHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.NotStandaloneHandlerNode> getNodeClass() {
            return XMLParserBuiltins.NotStandaloneHandlerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.NotStandaloneHandlerNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * The same instance on every call.
         */
        static NodeFactory<XMLParserBuiltins.NotStandaloneHandlerNode> getInstance() {
            return NOT_STANDALONE_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.NotStandaloneHandlerNode create() {
            return new NotStandaloneHandlerNodeGen();
        }

    }

    /**
     * Same layout, building ExternalEntityRefHandlerNodeGen, the last of the six.
     */
    @GeneratedBy(XMLParserBuiltins.ExternalEntityRefHandlerNode.class)
    static final class ExternalEntityRefHandlerNodeFactory implements NodeFactory<XMLParserBuiltins.ExternalEntityRefHandlerNode> {

        private static final ExternalEntityRefHandlerNodeFactory EXTERNAL_ENTITY_REF_HANDLER_NODE_FACTORY_INSTANCE = new ExternalEntityRefHandlerNodeFactory();

        @GeneratedBy(XMLParserBuiltins.ExternalEntityRefHandlerNode.class)
        static final class ExternalEntityRefHandlerNodeGen extends XMLParserBuiltins.ExternalEntityRefHandlerNode {

            @CompilerDirectives.CompilationFinal private int state;

            private ExternalEntityRefHandlerNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object xmlParserValue, Object valueValue) {
                int stateValue = state;
                // State 0 or a non-PXMLParser parser both skip the cached checks.
                if (stateValue != 0 /* is-active get or set */ && xmlParserValue instanceof PXMLParser) {
                    PXMLParser xmlParserValue_ = (PXMLParser) xmlParserValue;
                    if ((stateValue & 0b1) != 0 /* is-active get */ && valueValue instanceof PNone) {
                        PNone valueValue_ = (PNone) valueValue;
                        if (PGuards.isNoValue(valueValue_)) {
                            return get(xmlParserValue_, valueValue_);
                        }
                    }
                    if ((stateValue & 0b10) != 0 /* is-active set */ && !(PGuards.isNoValue(valueValue))) {
                        return set(xmlParserValue_, valueValue);
                    }
                }
                // From here on, compiled code must be rebuilt to see the new state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(xmlParserValue, valueValue);
            }

            private Object executeAndSpecialize(Object xmlParserValue, Object valueValue) {
                int stateValue = state;
                if (xmlParserValue instanceof PXMLParser) {
                    PXMLParser xmlParserValue_ = (PXMLParser) xmlParserValue;
                    if (valueValue instanceof PNone) {
                        PNone valueValue_ = (PNone) valueValue;
                        if (PGuards.isNoValue(valueValue_)) {
                            this.state = stateValue = stateValue | 0b1 /* add-active get */;
                            return get(xmlParserValue_, valueValue_);
                        }
                    }
                    if (!(PGuards.isNoValue(valueValue))) {
                        // After this write, a node that also saw a no-value call holds 0b11 and
                        // takes the fast path for both kinds of value.
                        this.state = stateValue = stateValue | 0b10 /* add-active set */;
                        return set(xmlParserValue_, valueValue);
                    }
                }
                // Thrown without changing state, so a later valid call still specializes normally.
                throw new UnsupportedSpecializationException(this, null, xmlParserValue, valueValue);
            }

        }

        private ExternalEntityRefHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.ExternalEntityRefHandlerNode> getNodeClass() {
            return XMLParserBuiltins.ExternalEntityRefHandlerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.ExternalEntityRefHandlerNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.ExternalEntityRefHandlerNode> getInstance() {
            return EXTERNAL_ENTITY_REF_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.ExternalEntityRefHandlerNode create() {
            // Each call site gets a node starting at state 0.
            return new ExternalEntityRefHandlerNodeGen();
        }

    }

}
