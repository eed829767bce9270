/*
 * Builds the Truffle nodes behind six handler attributes of a PXMLParser, one nested NodeFactory
 * for each of the six node classes of XMLParserBuiltins. Each factory is a singleton whose create
 * method returns a fresh node. The node's execute takes the parser and a second argument. If that
 * argument is a PNone that PGuards.isNoValue accepts, it calls the node class's static get; for
 * any other value it calls the static set. A per-node bitmask records which of the two calls have
 * already run. The fast path tests only for those, and any new case goes to a slower method that
 * widens the mask before delegating.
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

/**
 * Groups the six factories, which repeat one pattern and differ only in the node class they build
 * and the static get and set methods they call. A change to the dispatch rules in one factory has
 * to be made in all six to keep them consistent.
 */
@GeneratedBy(XMLParserBuiltins.class)
public final class XMLParserBuiltinsFactory {

    /**
     * Factory for CharacterDataHandlerNode; it keeps no state of its own, so the single shared
     * instance can serve every caller.
     */
    @GeneratedBy(XMLParserBuiltins.CharacterDataHandlerNode.class)
    static final class CharacterDataHandlerNodeFactory implements NodeFactory<XMLParserBuiltins.CharacterDataHandlerNode> {

        /**
         * Sole instance, created when the class loads; getInstance hands out this object and the
         * private constructor prevents any other.
         */
        private static final CharacterDataHandlerNodeFactory CHARACTER_DATA_HANDLER_NODE_FACTORY_INSTANCE = new CharacterDataHandlerNodeFactory();

        private CharacterDataHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.CharacterDataHandlerNode> getNodeClass() {
            return XMLParserBuiltins.CharacterDataHandlerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Describes two child positions, matching the parser and value arguments that execute
            // receives after the frame.
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor signature with no parameters, which is why createNode accepts only
            // an empty argument array.
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.CharacterDataHandlerNode createNode(Object... arguments) {
            // A call with zero arguments builds a node; any other count, even one holding null,
            // ends in IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.CharacterDataHandlerNode> getInstance() {
            return CHARACTER_DATA_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.CharacterDataHandlerNode create() {
            return new CharacterDataHandlerNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.CharacterDataHandlerNode.class)
        static final class CharacterDataHandlerNodeGen extends XMLParserBuiltins.CharacterDataHandlerNode {

            /**
             * Bitmask of the calls seen so far: 0b1 means get has run and 0b10 means set has run.
             * Bits are only ever ORed in, never cleared, so the value moves from 0 to at most
             * 0b11. CompilationFinal lets compiled code treat it as a constant, which is why every
             * change to it is preceded by an invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private CharacterDataHandlerNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Reads the field once, so every branch below tests the same snapshot of the mask.
                int state_0 = state_0_;
                // With a mask of 0 nothing has run yet, so control skips all checks and goes
                // straight to the invalidation and executeAndSpecialize.
                if (state_0 != 0 /* is-active Get(PXMLParser, PNone) || Set(PXMLParser, Object) */) {
                    // The receiver must be a PXMLParser on every path. With any other receiver
                    // each branch fails, and the call falls through to executeAndSpecialize, which
                    // throws.
                    if ((state_0 & 0b1) != 0 /* is-active Get(PXMLParser, PNone) */ && arg0Value instanceof PXMLParser) {
                        PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                        // Both bits are set, so the get and set checks are both tried here and
                        // neither case needs to leave the fast path.
                        if ((state_0 & 0b10) != 0 /* is-active Set(PXMLParser, Object) */) {
                            if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                return XMLParserBuiltins.CharacterDataHandlerNode.get(arg0Value_, arg1Value_);
                            }
                            // Reached when the value is not the accepted no-value PNone; any value
                            // for which isNoValue is false, including other PNone instances, goes
                            // to set.
                            if (!PGuards.isNoValue(arg1Value)) {
                                return XMLParserBuiltins.CharacterDataHandlerNode.set(arg0Value_, arg1Value);
                            }
                        } else {
                            // Only the get bit is set. A value that would need set fails this test
                            // and falls through to the slow path, which adds 0b10. For example,
                            // with a mask of 0b1, assigning a handler object ends with the mask at
                            // 0b11 and a call to set.
                            if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                return XMLParserBuiltins.CharacterDataHandlerNode.get(arg0Value_, arg1Value_);
                            }
                        }
                    } else if ((state_0 & 0b10) != 0 /* is-active Set(PXMLParser, Object) */ && arg0Value instanceof PXMLParser) {
                        // Only the set bit is set. A no-value argument is not handled here, so a
                        // first read after earlier writes goes through the slow path and turns the
                        // mask from 0b10 into 0b11.
                        PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                        if (!PGuards.isNoValue(arg1Value)) {
                            return XMLParserBuiltins.CharacterDataHandlerNode.set(arg0Value_, arg1Value);
                        }
                    }
                }
                // Runs whenever no active case matched. It discards compiled code built on the old
                // mask before the mask may change, so compiled code never keeps running against a
                // stale constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Slow path. It tests the same guards as execute, in the same order, sets the bit for
             * the case that matches, and then delegates. Get is tested before set, so a no-value
             * argument always lands on get.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // A receiver that is not a PXMLParser matches no case and leaves the mask
                // unchanged.
                if (arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        // Works on the local copy and writes it back on the next line, before the
                        // call. The mask already shows the case even if get then throws.
                        state_0 = state_0 | 0b1 /* add-active Get(PXMLParser, PNone) */;
                        state_0_ = state_0;
                        return XMLParserBuiltins.CharacterDataHandlerNode.get(arg0Value_, arg1Value_);
                    }
                    if (!PGuards.isNoValue(arg1Value)) {
                        // Same ordering as the get case: 0b10 is recorded before set runs, so a
                        // later call with a similar value stays on the fast path.
                        state_0 = state_0 | 0b10 /* add-active Set(PXMLParser, Object) */;
                        state_0_ = state_0;
                        return XMLParserBuiltins.CharacterDataHandlerNode.set(arg0Value_, arg1Value);
                    }
                }
                // Neither case applied, which in practice means the receiver was not a PXMLParser.
                // The exception carries this node and both arguments; the null stands for the
                // missing child-node list.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for UnparsedEntityDeclHandlerNode, built the same way as the character-data factory
     * above, with its own singleton and its own node class.
     */
    @GeneratedBy(XMLParserBuiltins.UnparsedEntityDeclHandlerNode.class)
    static final class UnparsedEntityDeclHandlerNodeFactory implements NodeFactory<XMLParserBuiltins.UnparsedEntityDeclHandlerNode> {

        /**
         * Created once when the class loads; getInstance returns it to whoever registers the
         * builtin.
         */
        private static final UnparsedEntityDeclHandlerNodeFactory UNPARSED_ENTITY_DECL_HANDLER_NODE_FACTORY_INSTANCE = new UnparsedEntityDeclHandlerNodeFactory();

        private UnparsedEntityDeclHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.UnparsedEntityDeclHandlerNode> getNodeClass() {
            return XMLParserBuiltins.UnparsedEntityDeclHandlerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.UnparsedEntityDeclHandlerNode createNode(Object... arguments) {
            // Only the empty argument array is a valid signature, in line with the single empty
            // entry that getNodeSignatures reports.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.UnparsedEntityDeclHandlerNode> getInstance() {
            return UNPARSED_ENTITY_DECL_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.UnparsedEntityDeclHandlerNode create() {
            // Each call creates an independent node whose mask starts at 0, so specialization at
            // one call site never affects another.
            return new UnparsedEntityDeclHandlerNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.UnparsedEntityDeclHandlerNode.class)
        static final class UnparsedEntityDeclHandlerNodeGen extends XMLParserBuiltins.UnparsedEntityDeclHandlerNode {

            /**
             * Records with bits 0b1 and 0b10 whether get or set has run for this node. Once it
             * reaches 0b11, execute never goes back to the slow path for a PXMLParser receiver.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private UnparsedEntityDeclHandlerNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // A nonzero mask means at least one of get or set has run before, so it is worth
                // checking the receiver and the value on the fast path.
                if (state_0 != 0 /* is-active Get(PXMLParser, PNone) || Set(PXMLParser, Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active Get(PXMLParser, PNone) */ && arg0Value instanceof PXMLParser) {
                        PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                        if ((state_0 & 0b10) != 0 /* is-active Set(PXMLParser, Object) */) {
                            if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                return XMLParserBuiltins.UnparsedEntityDeclHandlerNode.get(arg0Value_, arg1Value_);
                            }
                            // With both cases active, a value that isNoValue rejects goes straight
                            // to set without invalidating anything.
                            if (!PGuards.isNoValue(arg1Value)) {
                                return XMLParserBuiltins.UnparsedEntityDeclHandlerNode.set(arg0Value_, arg1Value);
                            }
                        } else {
                            // Only get is known here. Set-style values fall out of this block and
                            // go to the slow path.
                            if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                return XMLParserBuiltins.UnparsedEntityDeclHandlerNode.get(arg0Value_, arg1Value_);
                            }
                        }
                    } else if ((state_0 & 0b10) != 0 /* is-active Set(PXMLParser, Object) */ && arg0Value instanceof PXMLParser) {
                        // Only set is known. A no-value argument fails this test and is routed
                        // through the invalidation below.
                        PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                        if (!PGuards.isNoValue(arg1Value)) {
                            return XMLParserBuiltins.UnparsedEntityDeclHandlerNode.set(arg0Value_, arg1Value);
                        }
                    }
                }
                // Drops compiled code before the mask is widened, because state_0_ is
                // CompilationFinal and compiled code may have folded in its old value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Decides get or set from the same guards as execute, records the chosen bit, and
             * calls the static method on UnparsedEntityDeclHandlerNode.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        state_0 = state_0 | 0b1 /* add-active Get(PXMLParser, PNone) */;
                        state_0_ = state_0;
                        return XMLParserBuiltins.UnparsedEntityDeclHandlerNode.get(arg0Value_, arg1Value_);
                    }
                    // Chosen only after the no-value test above failed, so get and set never both
                    // apply to one argument.
                    if (!PGuards.isNoValue(arg1Value)) {
                        state_0 = state_0 | 0b10 /* add-active Set(PXMLParser, Object) */;
                        state_0_ = state_0;
                        return XMLParserBuiltins.UnparsedEntityDeclHandlerNode.set(arg0Value_, arg1Value);
                    }
                }
                // Reached only when the receiver is not a PXMLParser, since for a parser one of
                // the two tests above always matches.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for NotationDeclHandlerNode; like the others, it has no fields besides its
     * singleton.
     */
    @GeneratedBy(XMLParserBuiltins.NotationDeclHandlerNode.class)
    static final class NotationDeclHandlerNodeFactory implements NodeFactory<XMLParserBuiltins.NotationDeclHandlerNode> {

        /**
         * Shared singleton returned by getInstance; being final and static, it is built exactly
         * once.
         */
        private static final NotationDeclHandlerNodeFactory NOTATION_DECL_HANDLER_NODE_FACTORY_INSTANCE = new NotationDeclHandlerNodeFactory();

        private NotationDeclHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.NotationDeclHandlerNode> getNodeClass() {
            return XMLParserBuiltins.NotationDeclHandlerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.NotationDeclHandlerNode createNode(Object... arguments) {
            // Rejects any arguments, because the node takes no constructor parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.NotationDeclHandlerNode> getInstance() {
            return NOTATION_DECL_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.NotationDeclHandlerNode create() {
            // A new node per call, each starting with an empty mask.
            return new NotationDeclHandlerNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.NotationDeclHandlerNode.class)
        static final class NotationDeclHandlerNodeGen extends XMLParserBuiltins.NotationDeclHandlerNode {

            /**
             * Starts at 0 and gains 0b1 on the first get and 0b10 on the first set; the two bits
             * are independent and can be gained in either order.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private NotationDeclHandlerNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Any nonzero mask enters the checks; a mask of 0 skips them and goes straight to
                // the slow path.
                if (state_0 != 0 /* is-active Get(PXMLParser, PNone) || Set(PXMLParser, Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active Get(PXMLParser, PNone) */ && arg0Value instanceof PXMLParser) {
                        PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                        if ((state_0 & 0b10) != 0 /* is-active Set(PXMLParser, Object) */) {
                            if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                return XMLParserBuiltins.NotationDeclHandlerNode.get(arg0Value_, arg1Value_);
                            }
                            // Both bits are active; a value that is not the no-value marker is
                            // passed on unchanged to set.
                            if (!PGuards.isNoValue(arg1Value)) {
                                return XMLParserBuiltins.NotationDeclHandlerNode.set(arg0Value_, arg1Value);
                            }
                        } else {
                            // Mask is exactly 0b1, so only reads are served here and the first
                            // write widens the mask.
                            if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                return XMLParserBuiltins.NotationDeclHandlerNode.get(arg0Value_, arg1Value_);
                            }
                        }
                    } else if ((state_0 & 0b10) != 0 /* is-active Set(PXMLParser, Object) */ && arg0Value instanceof PXMLParser) {
                        PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                        if (!PGuards.isNoValue(arg1Value)) {
                            // Mask is exactly 0b10; writes run here, and the first read after them
                            // is sent to the slow path.
                            return XMLParserBuiltins.NotationDeclHandlerNode.set(arg0Value_, arg1Value);
                        }
                    }
                }
                // Invalidation happens even when the call will only end in an exception, because
                // the check for that is made after this point.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Order matters: get is tested first, so a no-value argument is never treated as a
             * write.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        // Adds 0b1 without touching an existing 0b10; for example, 0b10 becomes
                        // 0b11.
                        state_0 = state_0 | 0b1 /* add-active Get(PXMLParser, PNone) */;
                        state_0_ = state_0;
                        return XMLParserBuiltins.NotationDeclHandlerNode.get(arg0Value_, arg1Value_);
                    }
                    // Any argument that isNoValue rejects is treated as a new handler value for
                    // set.
                    if (!PGuards.isNoValue(arg1Value)) {
                        state_0 = state_0 | 0b10 /* add-active Set(PXMLParser, Object) */;
                        state_0_ = state_0;
                        return XMLParserBuiltins.NotationDeclHandlerNode.set(arg0Value_, arg1Value);
                    }
                }
                // Thrown with both arguments, so the caller can report the types that failed to
                // match.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for StartNamespaceDeclHandlerNode, following the same create-and-specialize scheme.
     */
    @GeneratedBy(XMLParserBuiltins.StartNamespaceDeclHandlerNode.class)
    static final class StartNamespaceDeclHandlerNodeFactory implements NodeFactory<XMLParserBuiltins.StartNamespaceDeclHandlerNode> {

        /**
         * Static singleton; getInstance is the only way callers reach it.
         */
        private static final StartNamespaceDeclHandlerNodeFactory START_NAMESPACE_DECL_HANDLER_NODE_FACTORY_INSTANCE = new StartNamespaceDeclHandlerNodeFactory();

        private StartNamespaceDeclHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.StartNamespaceDeclHandlerNode> getNodeClass() {
            return XMLParserBuiltins.StartNamespaceDeclHandlerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.StartNamespaceDeclHandlerNode createNode(Object... arguments) {
            // An empty argument array builds a node; any other length is an
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.StartNamespaceDeclHandlerNode> getInstance() {
            return START_NAMESPACE_DECL_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.StartNamespaceDeclHandlerNode create() {
            // Fresh node whose state_0_ is 0 until its first execute.
            return new StartNamespaceDeclHandlerNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.StartNamespaceDeclHandlerNode.class)
        static final class StartNamespaceDeclHandlerNodeGen extends XMLParserBuiltins.StartNamespaceDeclHandlerNode {

            /**
             * Two bits, one for get and one for set, only ever added; compiled code relies on the
             * value staying constant between invalidations.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private StartNamespaceDeclHandlerNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Skips the type checks entirely while no case has run.
                if (state_0 != 0 /* is-active Get(PXMLParser, PNone) || Set(PXMLParser, Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active Get(PXMLParser, PNone) */ && arg0Value instanceof PXMLParser) {
                        PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                        if ((state_0 & 0b10) != 0 /* is-active Set(PXMLParser, Object) */) {
                            if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                return XMLParserBuiltins.StartNamespaceDeclHandlerNode.get(arg0Value_, arg1Value_);
                            }
                            // Both paths are active; a write does not leave compiled code.
                            if (!PGuards.isNoValue(arg1Value)) {
                                return XMLParserBuiltins.StartNamespaceDeclHandlerNode.set(arg0Value_, arg1Value);
                            }
                        } else {
                            // Get-only mask; values meant for set fall through to the slow path,
                            // which adds the set bit.
                            if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                return XMLParserBuiltins.StartNamespaceDeclHandlerNode.get(arg0Value_, arg1Value_);
                            }
                        }
                    } else if ((state_0 & 0b10) != 0 /* is-active Set(PXMLParser, Object) */ && arg0Value instanceof PXMLParser) {
                        PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                        if (!PGuards.isNoValue(arg1Value)) {
                            // Set-only mask; a receiver that is not a PXMLParser also fails the
                            // branch above and lands here, then falls through to the slow path.
                            return XMLParserBuiltins.StartNamespaceDeclHandlerNode.set(arg0Value_, arg1Value);
                        }
                    }
                }
                // Leaves compiled code and invalidates it so that the mask, once widened, is read
                // again when the code is recompiled.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Records the case about to run and then calls the StartNamespaceDeclHandlerNode
             * static method, returning its result unchanged.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        // ORs in 0b1; if the bit was already set, the stored value is the same as
                        // before.
                        state_0 = state_0 | 0b1 /* add-active Get(PXMLParser, PNone) */;
                        state_0_ = state_0;
                        return XMLParserBuiltins.StartNamespaceDeclHandlerNode.get(arg0Value_, arg1Value_);
                    }
                    if (!PGuards.isNoValue(arg1Value)) {
                        // ORs in 0b10, which allows the fast path to serve later writes.
                        state_0 = state_0 | 0b10 /* add-active Set(PXMLParser, Object) */;
                        state_0_ = state_0;
                        return XMLParserBuiltins.StartNamespaceDeclHandlerNode.set(arg0Value_, arg1Value);
                    }
                }
                // No guard matched; the mask is left as it was.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for EndNamespaceDeclHandlerNode, whose node dispatches to get or set by the same
     * rule.
     */
    @GeneratedBy(XMLParserBuiltins.EndNamespaceDeclHandlerNode.class)
    static final class EndNamespaceDeclHandlerNodeFactory implements NodeFactory<XMLParserBuiltins.EndNamespaceDeclHandlerNode> {

        /**
         * Only instance, created when the class loads.
         */
        private static final EndNamespaceDeclHandlerNodeFactory END_NAMESPACE_DECL_HANDLER_NODE_FACTORY_INSTANCE = new EndNamespaceDeclHandlerNodeFactory();

        private EndNamespaceDeclHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.EndNamespaceDeclHandlerNode> getNodeClass() {
            return XMLParserBuiltins.EndNamespaceDeclHandlerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.EndNamespaceDeclHandlerNode createNode(Object... arguments) {
            // Matches the single empty constructor signature; everything else is rejected.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.EndNamespaceDeclHandlerNode> getInstance() {
            return END_NAMESPACE_DECL_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.EndNamespaceDeclHandlerNode create() {
            // Returns an unspecialized node; specialization starts with its first execute.
            return new EndNamespaceDeclHandlerNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.EndNamespaceDeclHandlerNode.class)
        static final class EndNamespaceDeclHandlerNodeGen extends XMLParserBuiltins.EndNamespaceDeclHandlerNode {

            /**
             * Mask of seen cases: 0 for none, 0b1 for get, 0b10 for set, 0b11 for both.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private EndNamespaceDeclHandlerNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // A nonzero value means at least one case has run, so the fast path may be able to
                // return.
                if (state_0 != 0 /* is-active Get(PXMLParser, PNone) || Set(PXMLParser, Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active Get(PXMLParser, PNone) */ && arg0Value instanceof PXMLParser) {
                        PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                        if ((state_0 & 0b10) != 0 /* is-active Set(PXMLParser, Object) */) {
                            if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                return XMLParserBuiltins.EndNamespaceDeclHandlerNode.get(arg0Value_, arg1Value_);
                            }
                            // Both bits are active; a value that isNoValue rejects calls set
                            // directly.
                            if (!PGuards.isNoValue(arg1Value)) {
                                return XMLParserBuiltins.EndNamespaceDeclHandlerNode.set(arg0Value_, arg1Value);
                            }
                        } else {
                            // Only get is active; other values reach the slow path.
                            if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                return XMLParserBuiltins.EndNamespaceDeclHandlerNode.get(arg0Value_, arg1Value_);
                            }
                        }
                    } else if ((state_0 & 0b10) != 0 /* is-active Set(PXMLParser, Object) */ && arg0Value instanceof PXMLParser) {
                        PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                        if (!PGuards.isNoValue(arg1Value)) {
                            // Only set is active; a no-value read goes to the slow path once and
                            // then stays fast.
                            return XMLParserBuiltins.EndNamespaceDeclHandlerNode.set(arg0Value_, arg1Value);
                        }
                    }
                }
                // Invalidates compiled code before executeAndSpecialize may write state_0_.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Reads the current mask again, so bits added earlier are kept when the new bit is
             * ORed in.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        // Sets the get bit before delegating; a mask of 0 becomes 0b1.
                        state_0 = state_0 | 0b1 /* add-active Get(PXMLParser, PNone) */;
                        state_0_ = state_0;
                        return XMLParserBuiltins.EndNamespaceDeclHandlerNode.get(arg0Value_, arg1Value_);
                    }
                    if (!PGuards.isNoValue(arg1Value)) {
                        // Sets the set bit before delegating; a mask of 0b1 becomes 0b11.
                        state_0 = state_0 | 0b10 /* add-active Set(PXMLParser, Object) */;
                        state_0_ = state_0;
                        return XMLParserBuiltins.EndNamespaceDeclHandlerNode.set(arg0Value_, arg1Value);
                    }
                }
                // Reached only with a receiver that is not a PXMLParser.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for CommentHandlerNode, the last of the six handler nodes built here.
     */
    @GeneratedBy(XMLParserBuiltins.CommentHandlerNode.class)
    static final class CommentHandlerNodeFactory implements NodeFactory<XMLParserBuiltins.CommentHandlerNode> {

        /**
         * Shared instance handed out by getInstance.
         */
        private static final CommentHandlerNodeFactory COMMENT_HANDLER_NODE_FACTORY_INSTANCE = new CommentHandlerNodeFactory();

        private CommentHandlerNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.CommentHandlerNode> getNodeClass() {
            return XMLParserBuiltins.CommentHandlerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public XMLParserBuiltins.CommentHandlerNode createNode(Object... arguments) {
            // Accepts only the empty argument array, since the node has no constructor parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.CommentHandlerNode> getInstance() {
            return COMMENT_HANDLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.CommentHandlerNode create() {
            // Each node gets its own mask, starting empty.
            return new CommentHandlerNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.CommentHandlerNode.class)
        static final class CommentHandlerNodeGen extends XMLParserBuiltins.CommentHandlerNode {

            /**
             * Bitmask read as a compile-time constant. It only grows, via executeAndSpecialize,
             * and each growth is preceded by an invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private CommentHandlerNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // A mask of 0 means the node has never run, so the slow path decides the first
                // call.
                if (state_0 != 0 /* is-active Get(PXMLParser, PNone) || Set(PXMLParser, Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active Get(PXMLParser, PNone) */ && arg0Value instanceof PXMLParser) {
                        PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                        if ((state_0 & 0b10) != 0 /* is-active Set(PXMLParser, Object) */) {
                            if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                return XMLParserBuiltins.CommentHandlerNode.get(arg0Value_, arg1Value_);
                            }
                            // With both bits set, any value that isNoValue rejects goes to set on
                            // the fast path.
                            if (!PGuards.isNoValue(arg1Value)) {
                                return XMLParserBuiltins.CommentHandlerNode.set(arg0Value_, arg1Value);
                            }
                        } else {
                            // Get-only mask; a first write passes through the slow path here and
                            // gains 0b10.
                            if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                return XMLParserBuiltins.CommentHandlerNode.get(arg0Value_, arg1Value_);
                            }
                        }
                    } else if ((state_0 & 0b10) != 0 /* is-active Set(PXMLParser, Object) */ && arg0Value instanceof PXMLParser) {
                        PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                        if (!PGuards.isNoValue(arg1Value)) {
                            // Set-only mask; a no-value read still needs the slow path once to
                            // gain 0b1.
                            return XMLParserBuiltins.CommentHandlerNode.set(arg0Value_, arg1Value);
                        }
                    }
                }
                // No active case matched, so compiled code is invalidated before the slow path
                // runs.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Same guard order as execute: the no-value check comes first, then set, then the
             * exception.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PXMLParser) {
                    PXMLParser arg0Value_ = (PXMLParser) arg0Value;
                    if ((arg1Value instanceof PNone) && PGuards.isNoValue((PNone) arg1Value)) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        // Adds the get bit; for example, a mask of 0b10 becomes 0b11 and both
                        // cases stay on the fast path from then on.
                        state_0 = state_0 | 0b1 /* add-active Get(PXMLParser, PNone) */;
                        state_0_ = state_0;
                        return XMLParserBuiltins.CommentHandlerNode.get(arg0Value_, arg1Value_);
                    }
                    if (!PGuards.isNoValue(arg1Value)) {
                        // Adds the set bit so that later writes skip this method.
                        state_0 = state_0 | 0b10 /* add-active Set(PXMLParser, Object) */;
                        state_0_ = state_0;
                        return XMLParserBuiltins.CommentHandlerNode.set(arg0Value_, arg1Value);
                    }
                }
                // Reports the node and both arguments when the receiver is not a PXMLParser.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

}
