/*
 * Builds the Truffle nodes behind two pyexpat module builtins and hands them out through
 * NodeFactory singletons. The module asks getFactories for both factories, and each factory's
 * createNode takes one array of ReadArgumentNode children. The built node's execute reads its
 * arguments from the frame through those children, then calls a static method on the matching
 * PyExpatModuleBuiltins node class. The error-string node accepts only an int argument. The
 * parser-create node forwards three arguments plus two inlined helper nodes whose state lives in
 * fields of the calling node.
 */
package com.oracle.graal.python.builtins.modules.pyexpat;

import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.List;

@GeneratedBy(PyExpatModuleBuiltins.class)
public final class PyExpatModuleBuiltinsFactory {

    /**
     * Returns an immutable list with the error-string factory first and the parser-create factory
     * second; List.of rejects null, and both getInstance calls return non-null static singletons.
     */
    public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
        return List.of(ErrorStringNodeFactory.getInstance(), ParserCreateNodeFactory.getInstance());
    }

    @GeneratedBy(PyExpatModuleBuiltins.ErrorStringNode.class)
    @SuppressWarnings("unused")
    static final class ErrorStringNodeFactory implements NodeFactory<PyExpatModuleBuiltins.ErrorStringNode> {

        @GeneratedBy(PyExpatModuleBuiltins.ErrorStringNode.class)
        static final class ErrorStringNodeGen extends PyExpatModuleBuiltins.ErrorStringNode {

            /**
             * Child that produces the single argument value; the Child annotation makes Truffle
             * adopt it into this node's tree.
             */
            @Child private ReadArgumentNode argument0Node_;

            /**
             * A null array or an empty one leaves the child null; any entries past index 0 are
             * ignored.
             */
            private ErrorStringNodeGen(ReadArgumentNode[] argumentNodes) {
                this.argument0Node_ = ((argumentNodes != null && argumentNodes.length > 0) ? argumentNodes[0] : null);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                Object argument0Value_ = argument0Node_.execute(frameValue);
                // Only a boxed Integer is accepted: an argument value of 42 unboxes to 42 and goes
                // to doIt, while a Long or a String falls through to the exception below.
                if (argument0Value_ instanceof Integer) {
                    int argument0Value__ = (int) argument0Value_;
                    return PyExpatModuleBuiltins.ErrorStringNode.doIt(argument0Value__);
                }
                // Deoptimizes before throwing, so compiled code that assumed the Integer path is
                // discarded. The exception then reports the child and the rejected value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {argument0Node_}, new Object[] {argument0Value_});
            }

        }

        /**
         * Single shared factory; the private constructor leaves getInstance as the only way to
         * reach it.
         */
        private static final ErrorStringNodeFactory ERROR_STRING_NODE_FACTORY_INSTANCE = new ErrorStringNodeFactory();

        private ErrorStringNodeFactory() {
        }

        @Override
        public Class<PyExpatModuleBuiltins.ErrorStringNode> getNodeClass() {
            return PyExpatModuleBuiltins.ErrorStringNode.class;
        }

        @Override
        public PyExpatModuleBuiltins.ErrorStringNode createNode(Object... arguments_) {
            if (arguments_.length == 1 && (arguments_[0] == null || arguments_[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments_[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @NeverDefault
        public static PyExpatModuleBuiltins.ErrorStringNode create(ReadArgumentNode[] argumentNodes) {
            return new ErrorStringNodeGen(argumentNodes);
        }

        static NodeFactory<PyExpatModuleBuiltins.ErrorStringNode> getInstance() {
            return ERROR_STRING_NODE_FACTORY_INSTANCE;
        }

    }
    @GeneratedBy(PyExpatModuleBuiltins.ParserCreateNode.class)
    @SuppressWarnings("unused")
    static final class ParserCreateNodeFactory implements NodeFactory<PyExpatModuleBuiltins.ParserCreateNode> {

        @GeneratedBy(PyExpatModuleBuiltins.ParserCreateNode.class)
        static final class ParserCreateNodeGen extends PyExpatModuleBuiltins.ParserCreateNode {

            /**
             * Handle on the int state field below, which the two inlined helpers split. The
             * parser-creation helper gets bits 0 through 12 (offset 0, length 13) and the raise
             * helper gets bit 13 (offset 13, length 1), so neither overwrites the other's bits.
             */
            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
            /**
             * This one static helper is shared by every instance of this node but holds no
             * per-node data itself. It reads and writes its specialization bits, and its five
             * cached children, in whichever node is passed as the inlining target; here those
             * children live in createParserNodeField1 to createParserNodeField5.
             */
            private static final XMLParserBuiltins.CreateParserNode INLINED_CREATE_PARSER_NODE = XMLParserBuiltinsFactory.CreateParserNodeGen.inline(InlineSupport.InlineTarget.create(XMLParserBuiltins.CreateParserNode.class, STATE_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createParserNodeField1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createParserNodeField2", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createParserNodeField3", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createParserNodeField4", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createParserNodeField5", TruffleString.CodePointLengthNode.class)));
            /**
             * Raise helper, inlined the same way; it needs only one state bit and no reference
             * fields.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_UPDATER.subUpdater(13, 1)));
            /**
             * CompilationFinal lets compiled code treat the current bit pattern as a constant; in
             * this class it is written only through STATE_UPDATER by the inlined helpers.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
            @Child private ReadArgumentNode argument0Node_;
            @Child private ReadArgumentNode argument1Node_;
            @Child private ReadArgumentNode argument2Node_;
            /**
             * Storage slots owned by the inlined parser-creation helper, bound by name when
             * INLINED_CREATE_PARSER_NODE is built; renaming any of them breaks that lookup.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node createParserNodeField1;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node createParserNodeField2;
            @Child @InlineSupport.UnsafeAccessedField private Node createParserNodeField3;
            @Child @InlineSupport.UnsafeAccessedField private Node createParserNodeField4;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode createParserNodeField5;

            /**
             * Missing array entries leave the matching child null, so a two-element array sets
             * only the first two readers.
             */
            private ParserCreateNodeGen(ReadArgumentNode[] argumentNodes) {
                this.argument0Node_ = ((argumentNodes != null && argumentNodes.length > 0) ? argumentNodes[0] : null);
                this.argument1Node_ = ((argumentNodes != null && argumentNodes.length > 1) ? argumentNodes[1] : null);
                this.argument2Node_ = ((argumentNodes != null && argumentNodes.length > 2) ? argumentNodes[2] : null);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // All three arguments are evaluated left to right before the call, so any side
                // effects of the readers happen in that order.
                Object argument0Value_ = this.argument0Node_.execute(frameValue);
                Object argument1Value_ = this.argument1Node_.execute(frameValue);
                Object argument2Value_ = this.argument2Node_.execute(frameValue);
                // Passing this as the inlining target makes both static helpers keep their state
                // in this instance's fields.
                Node inliningTarget__ = this;
                return PyExpatModuleBuiltins.ParserCreateNode.create(argument0Value_, argument1Value_, argument2Value_, inliningTarget__, INLINED_CREATE_PARSER_NODE, INLINED_RAISE_NODE);
            }

        }

        private static final ParserCreateNodeFactory PARSER_CREATE_NODE_FACTORY_INSTANCE = new ParserCreateNodeFactory();

        private ParserCreateNodeFactory() {
        }

        @Override
        public Class<PyExpatModuleBuiltins.ParserCreateNode> getNodeClass() {
            return PyExpatModuleBuiltins.ParserCreateNode.class;
        }

        @Override
        public PyExpatModuleBuiltins.ParserCreateNode createNode(Object... arguments_) {
            if (arguments_.length == 1 && (arguments_[0] == null || arguments_[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments_[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @NeverDefault
        public static PyExpatModuleBuiltins.ParserCreateNode create(ReadArgumentNode[] argumentNodes) {
            return new ParserCreateNodeGen(argumentNodes);
        }

        static NodeFactory<PyExpatModuleBuiltins.ParserCreateNode> getInstance() {
            return PARSER_CREATE_NODE_FACTORY_INSTANCE;
        }

    }
}
