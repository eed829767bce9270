/*
 * Holds one factory per XML parser builtin node: three error-position readers, a current-column
 * reader, an intern reader, and get/set nodes for the start-element, end-element and
 * processing-instruction handlers. Each factory is a single shared instance that builds its node
 * only through a no-argument create. Every node accepts only a PXMLParser receiver and forwards
 * the call to a static get or set method on the builtin class it extends. The three handler nodes
 * also keep a bit mask recording which of get or set has run. The fast path tests that mask, and
 * any miss drops to the interpreter, which sets the bit for the case it took.
 */
package com.oracle.graal.python.builtins.modules.pyexpat;

import static com.oracle.graal.python.nodes.PGuards.isNoValue;

import com.oracle.graal.python.builtins.modules.pyexpat.XMLParserBuiltins.CurrentColumnNumberNode;
import com.oracle.graal.python.builtins.modules.pyexpat.XMLParserBuiltins.EndElementHandlerNode;
import com.oracle.graal.python.builtins.modules.pyexpat.XMLParserBuiltins.ErrorByteIndexNode;
import com.oracle.graal.python.builtins.modules.pyexpat.XMLParserBuiltins.ErrorColumnNumberNode;
import com.oracle.graal.python.builtins.modules.pyexpat.XMLParserBuiltins.ErrorLineNumberNode;
import com.oracle.graal.python.builtins.modules.pyexpat.XMLParserBuiltins.InternNode;
import com.oracle.graal.python.builtins.modules.pyexpat.XMLParserBuiltins.ProcessingInstructionHandlerNode;
import com.oracle.graal.python.builtins.modules.pyexpat.XMLParserBuiltins.StartElementHandlerNode;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import java.util.List;

/**
 * Node factories for the XML parser builtins: the accessors for the parser's
 * error and position values, the intern node, and the element and
 * processing-instruction handler get/set nodes.
 */
@GeneratedBy(XMLParserBuiltins.class)
public final class XMLParserBuiltinsFactory {

    /**
     * Factory for the node that reads a parser's error line number; callers reach it through
     * getInstance rather than constructing it.
     */
    @GeneratedBy(XMLParserBuiltins.ErrorLineNumberNode.class)
    static final class ErrorLineNumberNodeFactory implements NodeFactory<ErrorLineNumberNode> {

        /**
         * The single instance handed out by getInstance; the private constructor below keeps any
         * other instance from existing.
         */
        private static final XMLParserBuiltinsFactory.ErrorLineNumberNodeFactory ERROR_LINE_NUMBER_NODE_FACTORY_INSTANCE = new XMLParserBuiltinsFactory.ErrorLineNumberNodeFactory();

        @GeneratedBy(XMLParserBuiltins.ErrorLineNumberNode.class)
        static final class ErrorLineNumberNodeGen extends ErrorLineNumberNode {

            private ErrorLineNumberNodeGen() {
            }

            /**
             * Has only one case, so unlike the handler nodes it keeps no specialization state: the
             * receiver type test is the whole dispatch.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                // Only PXMLParser receivers have a result; the value comes straight from the
                // static get on the builtin class.
                if (arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    return ErrorLineNumberNode.get(arg0Value_);
                }
                // Leaving compiled code before throwing stops the failure path from being
                // compiled; the exception carries the rejected argument so the caller can report
                // it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }

        private ErrorLineNumberNodeFactory() {
        }

        @Override
        public Class<ErrorLineNumberNode> getNodeClass() {
            return ErrorLineNumberNode.class;
        }

        /**
         * One Node entry here means the node is executed with exactly one argument, the receiver.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * A single empty signature means the node has no constructor parameters, which is why
         * createNode accepts only zero arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ErrorLineNumberNode createNode(Object... arguments) {
            // Any argument count other than zero is rejected, since this node has no other way to
            // be built.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ErrorLineNumberNode> getInstance() {
            return ERROR_LINE_NUMBER_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault promises the result is never null, so callers may cache the created node
         * without a null check.
         */
        @NeverDefault
        public static ErrorLineNumberNode create() {
            return new ErrorLineNumberNodeGen();
        }
    }

    /**
     * Factory for the error column number reader, built the same way as the error line number
     * factory.
     */
    @GeneratedBy(XMLParserBuiltins.ErrorColumnNumberNode.class)
    static final class ErrorColumnNumberNodeFactory implements NodeFactory<ErrorColumnNumberNode> {

        private static final XMLParserBuiltinsFactory.ErrorColumnNumberNodeFactory ERROR_COLUMN_NUMBER_NODE_FACTORY_INSTANCE = new XMLParserBuiltinsFactory.ErrorColumnNumberNodeFactory();

        @GeneratedBy(XMLParserBuiltins.ErrorColumnNumberNode.class)
        static final class ErrorColumnNumberNodeGen extends ErrorColumnNumberNode {

            private ErrorColumnNumberNodeGen() {
            }

            /**
             * Same single-case dispatch as the line number node, but forwarding to
             * ErrorColumnNumberNode.get.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                if (arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    return ErrorColumnNumberNode.get(arg0Value_);
                }
                // A non-parser receiver invalidates compiled code and fails with the offending
                // value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }

        private ErrorColumnNumberNodeFactory() {
        }

        @Override
        public Class<ErrorColumnNumberNode> getNodeClass() {
            return ErrorColumnNumberNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Only the empty argument list is valid, matching the empty node signature below.
         */
        @Override
        public ErrorColumnNumberNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ErrorColumnNumberNode> getInstance() {
            return ERROR_COLUMN_NUMBER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ErrorColumnNumberNode create() {
            return new ErrorColumnNumberNodeGen();
        }
    }

    /**
     * Factory for the reader of the byte index at which the parser reported its error.
     */
    @GeneratedBy(XMLParserBuiltins.ErrorByteIndexNode.class)
    static final class ErrorByteIndexNodeFactory implements NodeFactory<ErrorByteIndexNode> {

        private static final XMLParserBuiltinsFactory.ErrorByteIndexNodeFactory ERROR_BYTE_INDEX_NODE_FACTORY_INSTANCE = new XMLParserBuiltinsFactory.ErrorByteIndexNodeFactory();

        @GeneratedBy(XMLParserBuiltins.ErrorByteIndexNode.class)
        static final class ErrorByteIndexNodeGen extends ErrorByteIndexNode {

            private ErrorByteIndexNodeGen() {
            }

            /**
             * Forwards a PXMLParser receiver to ErrorByteIndexNode.get; it keeps no state because
             * there is only one case.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                if (arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    return ErrorByteIndexNode.get(arg0Value_);
                }
                // Reached for any receiver that is not a PXMLParser, including null, because
                // instanceof is false for null.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }

        private ErrorByteIndexNodeFactory() {
        }

        @Override
        public Class<ErrorByteIndexNode> getNodeClass() {
            return ErrorByteIndexNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Construction takes no arguments; any other count raises IllegalArgumentException.
         */
        @Override
        public ErrorByteIndexNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ErrorByteIndexNode> getInstance() {
            return ERROR_BYTE_INDEX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ErrorByteIndexNode create() {
            return new ErrorByteIndexNodeGen();
        }
    }

    /**
     * Factory for the reader of the parser's current column number.
     */
    @GeneratedBy(XMLParserBuiltins.CurrentColumnNumberNode.class)
    static final class CurrentColumnNumberNodeFactory implements NodeFactory<CurrentColumnNumberNode> {

        private static final XMLParserBuiltinsFactory.CurrentColumnNumberNodeFactory CURRENT_COLUMN_NUMBER_NODE_FACTORY_INSTANCE = new XMLParserBuiltinsFactory.CurrentColumnNumberNodeFactory();

        @GeneratedBy(XMLParserBuiltins.CurrentColumnNumberNode.class)
        static final class CurrentColumnNumberNodeGen extends CurrentColumnNumberNode {

            private CurrentColumnNumberNodeGen() {
            }

            /**
             * Works like the error readers: type test on the receiver, then delegate to
             * CurrentColumnNumberNode.get.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                if (arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    return CurrentColumnNumberNode.get(arg0Value_);
                }
                // Leaves compiled code and throws for an unsupported receiver.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }

        private CurrentColumnNumberNodeFactory() {
        }

        @Override
        public Class<CurrentColumnNumberNode> getNodeClass() {
            return CurrentColumnNumberNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CurrentColumnNumberNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CurrentColumnNumberNode> getInstance() {
            return CURRENT_COLUMN_NUMBER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CurrentColumnNumberNode create() {
            return new CurrentColumnNumberNodeGen();
        }
    }

    /**
     * Factory for the node that returns the parser's intern value.
     */
    @GeneratedBy(XMLParserBuiltins.InternNode.class)
    static final class InternNodeFactory implements NodeFactory<InternNode> {

        private static final XMLParserBuiltinsFactory.InternNodeFactory INTERN_NODE_FACTORY_INSTANCE = new XMLParserBuiltinsFactory.InternNodeFactory();

        @GeneratedBy(XMLParserBuiltins.InternNode.class)
        static final class InternNodeGen extends InternNode {

            private InternNodeGen() {
            }

            /**
             * A PXMLParser receiver is forwarded to InternNode.get; anything else falls through to
             * the failure below.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                if (arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    return InternNode.get(arg0Value_);
                }
                // Rejected receivers deoptimize and raise UnsupportedSpecializationException
                // carrying that argument.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }

        private InternNodeFactory() {
        }

        @Override
        public Class<InternNode> getNodeClass() {
            return InternNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public InternNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<InternNode> getInstance() {
            return INTERN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static InternNode create() {
            return new InternNodeGen();
        }
    }

    /**
     * Factory for the start-element handler node, which reads or replaces the handler depending on
     * whether a value argument was given.
     */
    @GeneratedBy(XMLParserBuiltins.StartElementHandlerNode.class)
    static final class StartElementHandlerNodeFactory implements NodeFactory<StartElementHandlerNode> {

        private static final XMLParserBuiltinsFactory.StartElementHandlerNodeFactory START_ELEMENT_HANDLER_NODE_FACTORY_INSTANCE = new XMLParserBuiltinsFactory.StartElementHandlerNodeFactory();

        /**
         * Serves both reading and writing through one execute, choosing the case from the second
         * argument.
         */
        @GeneratedBy(XMLParserBuiltins.StartElementHandlerNode.class)
        static final class StartElementHandlerNodeGen extends StartElementHandlerNode {

            /**
             * Bit 0b1 records that the read case has run and 0b10 that the write case has run;
             * zero means neither yet. CompilationFinal lets compiled code treat the mask as a
             * constant, so only the cases already seen are compiled in.
             */
            @CompilationFinal private int state_0_;

            private StartElementHandlerNodeGen() {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                // With a zero mask the fast path is skipped entirely, so the first call always
                // goes through executeAndSpecialize.
                if (state_0 != 0 /* is-active getter(0:[get, set]) */ && arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    // The read case needs the second argument to be a PNone for which isNoValue
                    // holds, meaning the caller supplied no value.
                    if ((state_0 & 0b1) != 0 /* is-state_0 getter(0:[get, set]) */ && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        if (isNoValue(arg1Value_)) {
                            return StartElementHandlerNode.get(arg0Value_, arg1Value_);
                        }
                    }
                    // Any second argument that is not a no-value goes to set. For example, a PNone
                    // for which isNoValue is false fails the check above and then matches here, so
                    // it is stored as the handler.
                    if ((state_0 & 0b10) != 0 /* is-state_0 getter(1:[get, set]) */ && !(isNoValue(arg1Value))) {
                        return StartElementHandlerNode.set(arg0Value_, arg1Value);
                    }
                }
                // A case not yet recorded in the mask, or a non-parser receiver, lands here;
                // compiled code is dropped because the mask may change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Runs in the interpreter. It repeats the same tests without consulting the mask and
             * sets the bit for the matching case before calling it. For example, a first read
             * gives 0b1; a later write makes it 0b11, and from then on both branches stay on the
             * fast path.
             */
            private Object executeAndSpecialize(Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        if (isNoValue(arg1Value_)) {
                            // The bit is stored before the call, so later executions take the fast
                            // path even if this get throws.
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return StartElementHandlerNode.get(arg0Value_, arg1Value_);
                        }
                    }
                    // Same write condition as the fast path, so both paths send every argument to
                    // the same case.
                    if (!(isNoValue(arg1Value))) {
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return StartElementHandlerNode.set(arg0Value_, arg1Value);
                    }
                }
                // Only a non-parser receiver can reach this, and the mask is left unchanged.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }

        private StartElementHandlerNodeFactory() {
        }

        @Override
        public Class<StartElementHandlerNode> getNodeClass() {
            return StartElementHandlerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries: the node is executed with the parser and the optional value.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * No constructor arguments exist, so only an empty argument list builds the node.
         */
        @Override
        public StartElementHandlerNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<StartElementHandlerNode> getInstance() {
            return START_ELEMENT_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StartElementHandlerNode create() {
            return new StartElementHandlerNodeGen();
        }
    }

    /**
     * Factory for the end-element handler node, with the same read-or-replace behaviour as the
     * start-element factory.
     */
    @GeneratedBy(XMLParserBuiltins.EndElementHandlerNode.class)
    static final class EndElementHandlerNodeFactory implements NodeFactory<EndElementHandlerNode> {

        private static final XMLParserBuiltinsFactory.EndElementHandlerNodeFactory END_ELEMENT_HANDLER_NODE_FACTORY_INSTANCE = new XMLParserBuiltinsFactory.EndElementHandlerNodeFactory();

        @GeneratedBy(XMLParserBuiltins.EndElementHandlerNode.class)
        static final class EndElementHandlerNodeGen extends EndElementHandlerNode {

            /**
             * Same layout as the start-element mask: 0b1 for get, 0b10 for set, zero before the
             * first call.
             */
            @CompilationFinal private int state_0_;

            private EndElementHandlerNodeGen() {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                // The fast path is used only once some case is recorded and the receiver is a
                // parser.
                if (state_0 != 0 /* is-active getter(0:[get, set]) */ && arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    // A PNone for which isNoValue holds selects the read of the current
                    // end-element handler.
                    if ((state_0 & 0b1) != 0 /* is-state_0 getter(0:[get, set]) */ && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        if (isNoValue(arg1Value_)) {
                            return EndElementHandlerNode.get(arg0Value_, arg1Value_);
                        }
                    }
                    // Any other value, which may itself be a PNone, replaces the handler through
                    // set.
                    if ((state_0 & 0b10) != 0 /* is-state_0 getter(1:[get, set]) */ && !(isNoValue(arg1Value))) {
                        return EndElementHandlerNode.set(arg0Value_, arg1Value);
                    }
                }
                // Falls back to the interpreter when the needed bit is missing or the receiver is
                // wrong.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Picks the case, records its bit in the mask, and then delegates, so the next
             * execution of the same case avoids this path.
             */
            private Object executeAndSpecialize(Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        if (isNoValue(arg1Value_)) {
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return EndElementHandlerNode.get(arg0Value_, arg1Value_);
                        }
                    }
                    if (!(isNoValue(arg1Value))) {
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return EndElementHandlerNode.set(arg0Value_, arg1Value);
                    }
                }
                // Reached only for a receiver that is not a PXMLParser.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }

        private EndElementHandlerNodeFactory() {
        }

        @Override
        public Class<EndElementHandlerNode> getNodeClass() {
            return EndElementHandlerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Rejects any nonzero argument count, as every factory here does.
         */
        @Override
        public EndElementHandlerNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<EndElementHandlerNode> getInstance() {
            return END_ELEMENT_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static EndElementHandlerNode create() {
            return new EndElementHandlerNodeGen();
        }
    }

    /**
     * Factory for the processing-instruction handler node; reads the handler when no value is
     * given and replaces it otherwise.
     */
    @GeneratedBy(XMLParserBuiltins.ProcessingInstructionHandlerNode.class)
    static final class ProcessingInstructionHandlerNodeFactory implements NodeFactory<ProcessingInstructionHandlerNode> {

        private static final XMLParserBuiltinsFactory.ProcessingInstructionHandlerNodeFactory PROCESSING_INSTRUCTION_HANDLER_NODE_FACTORY_INSTANCE = new XMLParserBuiltinsFactory.ProcessingInstructionHandlerNodeFactory();

        @GeneratedBy(XMLParserBuiltins.ProcessingInstructionHandlerNode.class)
        static final class ProcessingInstructionHandlerNodeGen extends ProcessingInstructionHandlerNode {

            /**
             * Records which of get (0b1) and set (0b10) have run, so compiled code includes only
             * the cases already seen.
             */
            @CompilationFinal private int state_0_;

            private ProcessingInstructionHandlerNodeGen() {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active getter(0:[get, set]) */ && arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    // The read case needs an explicit no-value PNone as the second argument.
                    if ((state_0 & 0b1) != 0 /* is-state_0 getter(0:[get, set]) */ && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        if (isNoValue(arg1Value_)) {
                            return ProcessingInstructionHandlerNode.get(arg0Value_, arg1Value_);
                        }
                    }
                    // The write case accepts every value for which isNoValue is false.
                    if ((state_0 & 0b10) != 0 /* is-state_0 getter(1:[get, set]) */ && !(isNoValue(arg1Value))) {
                        return ProcessingInstructionHandlerNode.set(arg0Value_, arg1Value);
                    }
                }
                // Drops compiled code so the mask update made next is picked up when this node is
                // compiled again.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Mirrors the fast-path tests but also sets the matching bit; tests run in the same
             * order, read before write.
             */
            private Object executeAndSpecialize(Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        if (isNoValue(arg1Value_)) {
                            // Setting the read bit first means a node that has only read the
                            // handler compiles with only that branch.
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return ProcessingInstructionHandlerNode.get(arg0Value_, arg1Value_);
                        }
                    }
                    if (!(isNoValue(arg1Value))) {
                        // Recording the write bit makes later writes take the fast path at the
                        // check shown above.
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return ProcessingInstructionHandlerNode.set(arg0Value_, arg1Value);
                    }
                }
                // Fails for a non-parser receiver after no case matched, with both arguments in
                // the exception.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }

        private ProcessingInstructionHandlerNodeFactory() {
        }

        @Override
        public Class<ProcessingInstructionHandlerNode> getNodeClass() {
            return ProcessingInstructionHandlerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Builds the node only from an empty argument list.
         */
        @Override
        public ProcessingInstructionHandlerNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ProcessingInstructionHandlerNode> getInstance() {
            return PROCESSING_INSTRUCTION_HANDLER_NODE_FACTORY_INSTANCE;
        }

        /**
         * The new node starts with an empty mask, so its first execution always specializes.
         */
        @NeverDefault
        public static ProcessingInstructionHandlerNode create() {
            return new ProcessingInstructionHandlerNodeGen();
        }
    }

}
