/*
 * Builds and runs Truffle nodes for parser builtins. Each nested factory is a singleton
 * `NodeFactory` that creates one node type with no creation arguments. Each created node checks
 * the runtime types of its operands and then calls a static `get`/`set` method or an inherited
 * `parse`/`parseFile` method. Three of the nodes keep a compilation-final `state_0_` bitmask of
 * the cases seen so far, and two of those also cache a `BoundaryCallData` child. Compiled code
 * then tests only those cases, and any other input leaves compiled code, updates the state in
 * `executeAndSpecialize` and runs again. The other four nodes keep no state and throw on any
 * operand type they do not accept.
 */
package com.oracle.graal.python.builtins.modules.pyexpat;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only the nested factories, one per node type, and reaches each one through its static
 * `getInstance`.
 */
@GeneratedBy(XMLParserBuiltins.class)
public final class XMLParserBuiltinsFactory {

    /**
     * Serves one handler property as both reader and writer: a no-value handler operand reads the
     * property and any other operand writes it.
     */
    @GeneratedBy(XMLParserBuiltins.SkippedEntityHandlerNode.class)
    static final class SkippedEntityHandlerNodeFactory implements NodeFactory<XMLParserBuiltins.SkippedEntityHandlerNode> {

        /**
         * Sole instance, because the constructor is private; `getInstance` hands out this object.
         */
        private static final SkippedEntityHandlerNodeFactory SKIPPED_ENTITY_HANDLER_NODE_FACTORY_INSTANCE = new SkippedEntityHandlerNodeFactory();

        private SkippedEntityHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.SkippedEntityHandlerNode> getNodeClass() {
            return XMLParserBuiltins.SkippedEntityHandlerNode.class;
        }

        /**
         * Two entries, the same count as the operands that `execute` takes after the frame (parser
         * and handler).
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
               Node.class,
               Node.class);
        }

        /**
         * One empty signature: nodes take no creation arguments, which is why `createNode` accepts
         * only an empty array.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
               List.of());
        }

        /**
         * `createNode()` returns a fresh node, while `createNode(x)` with any argument throws
         * `IllegalArgumentException`.
         */
        @Override
        public XMLParserBuiltins.SkippedEntityHandlerNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.SkippedEntityHandlerNode> getInstance() {
            return SKIPPED_ENTITY_HANDLER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call builds a new, non-null node; nodes are not shared between call sites.
         */
        @NeverDefault
        public static XMLParserBuiltins.SkippedEntityHandlerNode create() {
            return new SkippedEntityHandlerNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.SkippedEntityHandlerNode.class)
        static final class SkippedEntityHandlerNodeGen extends XMLParserBuiltins.SkippedEntityHandlerNode {

            /**
             * Bit 0b1 records that the read path was taken and bit 0b10 that the write path was.
             * It is compilation-final, so compiled code treats it as a constant, and it is changed
             * only after `transferToInterpreterAndInvalidate` has discarded that code.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private SkippedEntityHandlerNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object handlerValue) {
                // With a state of zero nothing has run yet, so both checks are skipped and the
                // call goes to the slow path. Only paths whose bit is already set are tried. For
                // example, with state 0b1 a real handler fails here, and the slow path raises the
                // state to 0b11.
                int state_0 = state_0_;
                if (state_0 != 0 && selfValue instanceof PXMLParser self) {
                    // Read path: the handler operand must be a `PNone` that `isNoValue` accepts.
                    if ((state_0 & 0b1) != 0 /* is-active get(PXMLParser, PNone) */ && handlerValue instanceof PNone handler
                                    && PGuards.isNoValue(handler)) {
                        return XMLParserBuiltins.SkippedEntityHandlerNode.get(self, handler);
                    }
                    // Write path: the handler is passed on unconverted whenever `isNoValue`
                    // rejects it.
                    if ((state_0 & 0b10) != 0 /* is-active set(PXMLParser, Object) */ && !PGuards.isNoValue(handlerValue)) {
                        return XMLParserBuiltins.SkippedEntityHandlerNode.set(self, handlerValue);
                    }
                }
                // Compiled code is discarded before `state_0_` changes, so no compiled code keeps
                // using a stale state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, handlerValue);
            }

            /**
             * Runs the same guards in the same order as `execute`, but without needing any bit
             * set. It sets the matching bit before delegating, so the next call with that shape
             * stays on the fast path.
             */
            private Object executeAndSpecialize(Object selfValue, Object handlerValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PXMLParser self) {
                    if (handlerValue instanceof PNone handler && PGuards.isNoValue(handler)) {
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active get(PXMLParser, PNone) */;
                        return XMLParserBuiltins.SkippedEntityHandlerNode.get(self, handler);
                    }
                    if (!PGuards.isNoValue(handlerValue)) {
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active set(PXMLParser, Object) */;
                        return XMLParserBuiltins.SkippedEntityHandlerNode.set(self, handlerValue);
                    }
                }
                // Reached when the first operand is not a `PXMLParser` or neither guard holds; the
                // exception carries both operands.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue, handlerValue});
            }

        }

    }

    /**
     * Creates the parse node, which takes three operands: parser, data and a last-chunk flag.
     */
    @GeneratedBy(XMLParserBuiltins.ParseNode.class)
    static final class ParseNodeFactory implements NodeFactory<XMLParserBuiltins.ParseNode> {

        private static final ParseNodeFactory PARSE_NODE_FACTORY_INSTANCE = new ParseNodeFactory();

        private ParseNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.ParseNode> getNodeClass() {
            return XMLParserBuiltins.ParseNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
               Node.class,
               Node.class,
               Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
               List.of());
        }

        @Override
        public XMLParserBuiltins.ParseNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.ParseNode> getInstance() {
            return PARSE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.ParseNode create() {
            return new ParseNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.ParseNode.class)
        static final class ParseNodeGen extends XMLParserBuiltins.ParseNode {

            /**
             * Only bit 0b1 is used; it means `boundaryCallData_` has been created and the single
             * specialization is active.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            /**
             * Adopted as a child of this node, and written only in `executeAndSpecialize`.
             */
            @Node.Child
            private IndirectCallData.BoundaryCallData boundaryCallData_;

            private ParseNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object selfValue,
                            Object dataValue, Object isLastValue) {
                int state_0 = state_0_;
                // The data operand is not type-checked here; only the parser and a boxed `Boolean`
                // flag are required.
                if (state_0 != 0 && selfValue instanceof PXMLParser self && isLastValue instanceof Boolean) {
                    boolean isLast = (boolean) isLastValue;
                    IndirectCallData.BoundaryCallData boundaryCallData = this.boundaryCallData_;
                    // The state bit and the child field are read as separate fields, so the child
                    // is still tested for null even after the bit is set.
                    if (boundaryCallData != null) {
                        return parse(frameValue, self, dataValue, isLast, boundaryCallData);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The slow path returns an `int`, which is boxed here to fit the `Object` return
                // type.
                return executeAndSpecialize(frameValue, selfValue, dataValue, isLastValue);
            }

            private int executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object dataValue,
                            Object isLastValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PXMLParser self && isLastValue instanceof Boolean) {
                    boolean isLast = (boolean) isLastValue;
                    // `insert` adopts the new child so that it has this node as its parent before
                    // `parse` uses it. Each slow-path pass that matches creates and inserts a
                    // fresh child in place of any earlier one.
                    IndirectCallData.BoundaryCallData boundaryCallData = (IndirectCallData.BoundaryCallData) this.insert(IndirectCallData.BoundaryCallData.createFor(this));
                    // A null here would be mistaken for "not yet created" by the fast path's null
                    // test, so a null result is rejected.
                    Objects.requireNonNull(boundaryCallData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the stores that build the child before the field and state
                    // stores. A thread that sees the bit and the field therefore sees a fully
                    // built child.
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData;
                    // The bit is set only after the field is stored, which keeps the fast path
                    // from running before the child exists.
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return parse(frameValue, self, dataValue, isLast, boundaryCallData);
                }
                // Thrown when the parser operand is not a `PXMLParser` or the flag is not a boxed
                // `Boolean`; for example, an `Integer` 1 as the flag lands here.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue, dataValue, isLastValue});
            }

        }

    }

    /**
     * Creates the file-parsing node, which takes two operands: parser and file.
     */
    @GeneratedBy(XMLParserBuiltins.ParseFileNode.class)
    static final class ParseFileNodeFactory implements NodeFactory<XMLParserBuiltins.ParseFileNode> {

        private static final ParseFileNodeFactory PARSE_FILE_NODE_FACTORY_INSTANCE = new ParseFileNodeFactory();

        private ParseFileNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.ParseFileNode> getNodeClass() {
            return XMLParserBuiltins.ParseFileNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
               Node.class,
               Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
               List.of());
        }

        @Override
        public XMLParserBuiltins.ParseFileNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.ParseFileNode> getInstance() {
            return PARSE_FILE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.ParseFileNode create() {
            return new ParseFileNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.ParseFileNode.class)
        static final class ParseFileNodeGen extends XMLParserBuiltins.ParseFileNode {

            /**
             * Bit 0b1 marks that `boundaryCallData_` has been created; no other bit is used.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            @Node.Child
            private IndirectCallData.BoundaryCallData boundaryCallData_;

            private ParseFileNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object fileValue) {
                int state_0 = state_0_;
                // Only the parser is type-checked; the file operand reaches `parseFile` as any
                // `Object`.
                if (state_0 != 0 && selfValue instanceof PXMLParser self) {
                    IndirectCallData.BoundaryCallData boundaryCallData = this.boundaryCallData_;
                    // The child is null-checked separately from the state bit, as in the parse
                    // node.
                    if (boundaryCallData != null) {
                        return parseFile(frameValue, self, fileValue, boundaryCallData);
                    }
                }
                // The slow path's `int` result is boxed on return.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, fileValue);
            }

            private int executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object fileValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PXMLParser self) {
                    // Same caching steps as the parse node: create, adopt, null-check, fence, then
                    // store the field before setting the state bit.
                    IndirectCallData.BoundaryCallData boundaryCallData = (IndirectCallData.BoundaryCallData) this.insert(IndirectCallData.BoundaryCallData.createFor(this));
                    Objects.requireNonNull(boundaryCallData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData;
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return parseFile(frameValue, self, fileValue, boundaryCallData);
                }
                // Only a non-`PXMLParser` first operand gets here; the file value is never
                // rejected by this node.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue, fileValue});
            }

        }

    }

    /**
     * Creates a two-operand node that sets an integer flag on the parser.
     */
    @GeneratedBy(XMLParserBuiltins.SetParamEntityParsingNode.class)
    static final class SetParamEntityParsingNodeFactory implements NodeFactory<XMLParserBuiltins.SetParamEntityParsingNode> {

        private static final SetParamEntityParsingNodeFactory SET_PARAM_ENTITY_PARSING_NODE_FACTORY_INSTANCE = new SetParamEntityParsingNodeFactory();

        private SetParamEntityParsingNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.SetParamEntityParsingNode> getNodeClass() {
            return XMLParserBuiltins.SetParamEntityParsingNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
               Node.class,
               Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
               List.of());
        }

        @Override
        public XMLParserBuiltins.SetParamEntityParsingNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.SetParamEntityParsingNode> getInstance() {
            return SET_PARAM_ENTITY_PARSING_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.SetParamEntityParsingNode create() {
            return new SetParamEntityParsingNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.SetParamEntityParsingNode.class)
        static final class SetParamEntityParsingNodeGen extends XMLParserBuiltins.SetParamEntityParsingNode {

            /**
             * Keeps no state, so every call repeats the same type checks.
             */
            private SetParamEntityParsingNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object selfValue, Object flagValue) {
                // The flag must arrive as a boxed `Integer`; for example, 1 passes, while a `Long`
                // 1L or a `Boolean` falls through to the exception.
                if (selfValue instanceof PXMLParser self && flagValue instanceof Integer) {
                    int flag = (int) flagValue;
                    return XMLParserBuiltins.SetParamEntityParsingNode.set(self, flag);
                }

                // Compiled code is left before the exception is built, so the failure path stays
                // out of compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue, flagValue});
            }

        }

    }

    /**
     * Creates a two-operand node that sets a boolean flag on the parser.
     */
    @GeneratedBy(XMLParserBuiltins.UseForeignDTDNode.class)
    static final class UseForeignDTDNodeFactory implements NodeFactory<XMLParserBuiltins.UseForeignDTDNode> {

        private static final UseForeignDTDNodeFactory USE_FOREIGN_DT_DNODE_FACTORY_INSTANCE = new UseForeignDTDNodeFactory();

        private UseForeignDTDNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.UseForeignDTDNode> getNodeClass() {
            return XMLParserBuiltins.UseForeignDTDNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
               Node.class,
               Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
               List.of());
        }

        @Override
        public XMLParserBuiltins.UseForeignDTDNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.UseForeignDTDNode> getInstance() {
            return USE_FOREIGN_DT_DNODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.UseForeignDTDNode create() {
            return new UseForeignDTDNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.UseForeignDTDNode.class)
        static final class UseForeignDTDNodeGen extends XMLParserBuiltins.UseForeignDTDNode {

            private UseForeignDTDNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object selfValue, Object flagValue) {
                // Only a boxed `Boolean` flag is accepted; an `Integer` 0 or 1 is not converted
                // and ends in the exception below.
                if (selfValue instanceof PXMLParser self && flagValue instanceof Boolean) {
                    boolean flag = (boolean) flagValue;
                    return XMLParserBuiltins.UseForeignDTDNode.set(self, flag);
                }

                // No specialization state exists here, so the slow path only leaves compiled code
                // and throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue, flagValue});
            }

        }

    }

    /**
     * Creates a one-operand node that reads a setting from the parser.
     */
    @GeneratedBy(XMLParserBuiltins.GetReparseDeferralEnabledNode.class)
    static final class GetReparseDeferralEnabledNodeFactory implements NodeFactory<XMLParserBuiltins.GetReparseDeferralEnabledNode> {

        private static final GetReparseDeferralEnabledNodeFactory GET_REPARSE_DEFERRAL_ENABLED_NODE_FACTORY_INSTANCE = new GetReparseDeferralEnabledNodeFactory();

        private GetReparseDeferralEnabledNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.GetReparseDeferralEnabledNode> getNodeClass() {
            return XMLParserBuiltins.GetReparseDeferralEnabledNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single entry, for the one operand that `execute` takes after the frame.
            return List.of(
               Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
               List.of());
        }

        @Override
        public XMLParserBuiltins.GetReparseDeferralEnabledNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.GetReparseDeferralEnabledNode> getInstance() {
            return GET_REPARSE_DEFERRAL_ENABLED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.GetReparseDeferralEnabledNode create() {
            return new GetReparseDeferralEnabledNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.GetReparseDeferralEnabledNode.class)
        static final class GetReparseDeferralEnabledNodeGen extends XMLParserBuiltins.GetReparseDeferralEnabledNode {

            private GetReparseDeferralEnabledNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // The only check is the parser type; no state is cached.
                if (selfValue instanceof PXMLParser self) {
                    return XMLParserBuiltins.GetReparseDeferralEnabledNode.get(self);
                }

                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Any first operand other than a `PXMLParser` ends here.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

        }

    }

    /**
     * Creates a two-operand node that writes the same setting as a boolean.
     */
    @GeneratedBy(XMLParserBuiltins.SetReparseDeferralEnabledNode.class)
    static final class SetReparseDeferralEnabledNodeFactory implements NodeFactory<XMLParserBuiltins.SetReparseDeferralEnabledNode> {

        private static final SetReparseDeferralEnabledNodeFactory SET_REPARSE_DEFERRAL_ENABLED_NODE_FACTORY_INSTANCE = new SetReparseDeferralEnabledNodeFactory();

        private SetReparseDeferralEnabledNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.SetReparseDeferralEnabledNode> getNodeClass() {
            return XMLParserBuiltins.SetReparseDeferralEnabledNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
               Node.class,
               Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
               List.of());
        }

        @Override
        public XMLParserBuiltins.SetReparseDeferralEnabledNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<XMLParserBuiltins.SetReparseDeferralEnabledNode> getInstance() {
            return SET_REPARSE_DEFERRAL_ENABLED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.SetReparseDeferralEnabledNode create() {
            return new SetReparseDeferralEnabledNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.SetReparseDeferralEnabledNode.class)
        static final class SetReparseDeferralEnabledNodeGen extends XMLParserBuiltins.SetReparseDeferralEnabledNode {

            private SetReparseDeferralEnabledNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object selfValue, Object flagValue) {
                // The parser must be a `PXMLParser` and the flag a boxed `Boolean`; other flag
                // types are not converted here.
                if (selfValue instanceof PXMLParser self && flagValue instanceof Boolean) {
                    boolean flag = (boolean) flagValue;
                    return XMLParserBuiltins.SetReparseDeferralEnabledNode.set(self, flag);
                }

                // Like the other stateless nodes, it leaves compiled code and throws with both
                // operands attached.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue, flagValue});
            }

        }

    }

}
