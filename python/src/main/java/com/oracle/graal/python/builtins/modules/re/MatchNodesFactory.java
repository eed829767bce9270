/*
 * Holds the node classes behind three regex match operations: creating a match from a pattern,
 * reading a group's slice, and resolving a group argument to an index. Each of the three holders
 * offers a shared uncached instance and an inlined variant that keeps its state inside a host
 * node. Both variants hand the real work to static methods on MatchNodes and differ only in where
 * they get their helper nodes. The group-slice node embeds the group-index node and shares its
 * state word with it, so the bit layout chosen in one constructor has to match the field widths
 * the other declares.
 */
package com.oracle.graal.python.builtins.modules.re;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.TRegexUtil;
import com.oracle.graal.python.builtins.modules.TRegexUtilFactory;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Each nested holder serves one MatchNodes node type, and callers reach that type only through
 * getUncached or inline.
 */
@GeneratedBy(MatchNodes.class)
public final class MatchNodesFactory {

    /**
     * Offers the match-creation node as an uncached singleton or as an inlined node.
     */
    @GeneratedBy(MatchNodes.NewNode.class)
    public static final class NewNodeGen {

        /**
         * A single instance is shared by all callers; it keeps no per-call state, so sharing it is
         * harmless.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Returns the same instance on every call, and the value is never null.
         */
        @NeverDefault
        public static MatchNodes.NewNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply a 4-bit state field and one Node reference; the inlined node passes
         * both straight to its embedded unicode check.
         */
        @NeverDefault
        public static MatchNodes.NewNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

        /**
         * Handles calls that have no host node to cache in. It builds no helper nodes and uses the
         * uncached unicode check on every call.
         */
        @GeneratedBy(MatchNodes.NewNode.class)
        @DenyReplace
        private static final class Uncached extends MatchNodes.NewNode implements UnadoptableNode {

            /**
             * Results come only from the static getSlice on NewNode, so uncached and inlined calls
             * behave the same on identical input.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, PPattern pattern, Object string,
                            Object searchedString, int fromIndex, int toIndex) {
                // Leaves compiled code and invalidates it if this path is reached from compiled
                // code, so uncached calls always run in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The language comes from this node, because the uncached node has no host to look
                // it up from.
                return MatchNodes.NewNode.getSlice(inliningTarget, pattern, string, searchedString, fromIndex, toIndex, PythonLanguage.get(this), PyUnicodeCheckNodeGen.getUncached());
            }
        }

        /**
         * Stores nothing of its own: every field is a handle into the host node's storage.
         */
        @GeneratedBy(MatchNodes.NewNode.class)
        @DenyReplace
        private static final class Inlined extends MatchNodes.NewNode implements UnadoptableNode {

            /**
             * All 4 bits belong to the embedded unicode check, because this node has no
             * specialization bit of its own.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Reference slot 1 of the host, kept so the validate assertion can check that the host
             * really owns it.
             */
            private final InlineSupport.ReferenceField<Node> unicodeCheckNode_field;
            /**
             * Reads and writes its state through the host, so a single instance can serve every
             * host that uses this layout.
             */
            private final PyUnicodeCheckNode unicodeCheckNode;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                // Catches a host prepared for a different node type before any of its slots are
                // read.
                assert inlineTarget.getTargetClass().isAssignableFrom(MatchNodes.NewNode.class);
                // Slot 0 of the required fields is the 4-bit state word declared in the inline
                // signature above.
                this.state_0_ = inlineTarget.getState(0, 4);
                this.unicodeCheckNode_field = inlineTarget.getReference(1, Node.class);
                // The child gets bits 0 to 3 of this node's state, which is the whole field,
                // together with reference slot 1.
                this.unicodeCheckNode = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(0, 4), this.unicodeCheckNode_field}));
            }

            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, PPattern pattern, Object string,
                            Object searchedString, int fromIndex, int toIndex) {
                // The language is looked up through the host node, because this inlined node is
                // never adopted into a tree itself.
                PythonLanguage language = PythonLanguage.get(inliningTarget);
                // Assertion only; it checks that the host carries the state and reference fields
                // this node was built for.
                assert InlineSupport.validate(inliningTarget, this.state_0_, this.unicodeCheckNode_field);
                return MatchNodes.NewNode.getSlice(inliningTarget, pattern, string, searchedString, fromIndex, toIndex, language, unicodeCheckNode);
            }
        }
    }

    /**
     * Offers the group-slice node, which embeds the group-index node, two group-boundary readers,
     * a string cast and a size node.
     */
    @GeneratedBy(MatchNodes.GetSliceNode.class)
    public static final class GetSliceNodeGen {

        /**
         * The shared uncached instance, returned to every caller of getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static MatchNodes.GetSliceNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must provide a 30-bit state field, a 7-bit state field and 15 references, in
         * exactly this order. The constructor below reads them back by index 0 to 16, so adding or
         * reordering a child means changing both lists together.
         */
        @NeverDefault
        public static MatchNodes.GetSliceNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 30, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = CastToJavaStringNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = BytesNodes.BytesRangeFromObject.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.CodePointLengthNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = StringNodes.StringLenNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.SubstringNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

        /**
         * Builds nothing and caches nothing; every helper is the uncached form of its node.
         */
        @GeneratedBy(MatchNodes.GetSliceNode.class)
        @DenyReplace
        private static final class Uncached extends MatchNodes.GetSliceNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, PMatch match, Object group) {
                // Invalidates compiled code if reached, so uncached group slicing always runs in
                // the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The same uncached boundary reader is passed twice, for the start and the end
                // arguments, because an uncached node holds no state that the two uses could
                // disturb.
                return MatchNodes.GetSliceNode.getSlice(frameValue, inliningTarget, match, group, PythonLanguage.get(this), GetGroupIndexNodeGen.getUncached(),
                                TRegexUtilFactory.InvokeGetGroupBoundariesMethodNodeGen.getUncached(), TRegexUtilFactory.InvokeGetGroupBoundariesMethodNodeGen.getUncached(),
                                BytesNodesFactory.BytesRangeFromObjectNodeGen.getUncached(),
                                CastToTruffleStringNode.getUncached(), PyObjectSizeNode.getUncached(), TruffleString.SubstringNode.getUncached());
            }
        }

        /**
         * Caches two helper nodes in the host lazily and embeds five inlined children, whose state
         * lives in slices of this node's two state fields.
         */
        @GeneratedBy(MatchNodes.GetSliceNode.class)
        @DenyReplace
        private static final class Inlined extends MatchNodes.GetSliceNode implements UnadoptableNode {

            /**
             * Bit 0 marks that the two lazily created helpers are present. Bits 1 to 18 belong to
             * the group-index node, 19 to 20 to the start reader, 21 to 22 to the end reader and
             * 23 to 29 to the string cast, which adds up to 30.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * All 7 bits go to the embedded size node, because they no longer fit in the first
             * word.
             */
            private final InlineSupport.StateField state_1_;
            /**
             * The group-index child needs four reference slots, which match the four references
             * its own inline signature asks for.
             */
            private final InlineSupport.ReferenceField<Node> getGroupIndexNode_getGroupIndexNode_field1_;
            private final InlineSupport.ReferenceField<Node> getGroupIndexNode_getGroupIndexNode_field2_;
            private final InlineSupport.ReferenceField<Node> getGroupIndexNode_getGroupIndexNode_field3_;
            private final InlineSupport.ReferenceField<CastToJavaStringNode> getGroupIndexNode_getGroupIndexNode_field4_;
            /**
             * Each boundary reader needs its own reference slot, so the start and end readers
             * cannot share cached state.
             */
            private final InlineSupport.ReferenceField<Node> readStartNode_initCause_field;
            private final InlineSupport.ReferenceField<Node> readEndNode_initCause_field;
            /**
             * Filled in by executeAndSpecialize and read on each fast-path call; it stays null
             * until then.
             */
            private final InlineSupport.ReferenceField<BytesNodes.BytesRangeFromObject> bytesRangeFromObject_field;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> castToTruffleString_field1_;
            private final InlineSupport.ReferenceField<Node> castToTruffleString_field2_;
            private final InlineSupport.ReferenceField<Node> castToTruffleString_field3_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> sizeNode_sizeNode_field1_;
            private final InlineSupport.ReferenceField<Node> sizeNode_sizeNode_field2_;
            private final InlineSupport.ReferenceField<StringNodes.StringLenNode> sizeNode_sizeNode_field3_;
            private final InlineSupport.ReferenceField<Node> sizeNode_sizeNode_field4_;
            /**
             * Also filled only when specializing, always together with the bytes-range field and
             * before state bit 0 is set.
             */
            private final InlineSupport.ReferenceField<TruffleString.SubstringNode> substringNode_field;
            private final MatchNodes.GetGroupIndexNode getGroupIndexNode;
            private final TRegexUtil.InvokeGetGroupBoundariesMethodNode readStartNode;
            private final TRegexUtil.InvokeGetGroupBoundariesMethodNode readEndNode;
            private final CastToTruffleStringNode castToTruffleString;
            private final PyObjectSizeNode sizeNode;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                // Catches a host prepared for another node type before any slots are read.
                assert inlineTarget.getTargetClass().isAssignableFrom(MatchNodes.GetSliceNode.class);
                // Index 0 and index 1 must be the two state fields, in the same order as the
                // inline signature.
                this.state_0_ = inlineTarget.getState(0, 30);
                this.state_1_ = inlineTarget.getState(1, 7);
                this.getGroupIndexNode_getGroupIndexNode_field1_ = inlineTarget.getReference(2, Node.class);
                this.getGroupIndexNode_getGroupIndexNode_field2_ = inlineTarget.getReference(3, Node.class);
                this.getGroupIndexNode_getGroupIndexNode_field3_ = inlineTarget.getReference(4, Node.class);
                this.getGroupIndexNode_getGroupIndexNode_field4_ = inlineTarget.getReference(5, CastToJavaStringNode.class);
                this.readStartNode_initCause_field = inlineTarget.getReference(6, Node.class);
                this.readEndNode_initCause_field = inlineTarget.getReference(7, Node.class);
                this.bytesRangeFromObject_field = inlineTarget.getReference(8, BytesNodes.BytesRangeFromObject.class);
                this.castToTruffleString_field1_ = inlineTarget.getReference(9, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                this.castToTruffleString_field2_ = inlineTarget.getReference(10, Node.class);
                this.castToTruffleString_field3_ = inlineTarget.getReference(11, Node.class);
                this.sizeNode_sizeNode_field1_ = inlineTarget.getReference(12, TruffleString.CodePointLengthNode.class);
                this.sizeNode_sizeNode_field2_ = inlineTarget.getReference(13, Node.class);
                this.sizeNode_sizeNode_field3_ = inlineTarget.getReference(14, StringNodes.StringLenNode.class);
                this.sizeNode_sizeNode_field4_ = inlineTarget.getReference(15, Node.class);
                this.substringNode_field = inlineTarget.getReference(16, TruffleString.SubstringNode.class);
                // The child's 18 bits start at bit 1 of this node's state, so its own bit 0 lands
                // at bit 1 here. With both flags set, state_0 & 0b11 reads 0b11.
                this.getGroupIndexNode = GetGroupIndexNodeGen.inline(InlineSupport.InlineTarget.create(MatchNodes.GetGroupIndexNode.class,
                                new InlineSupport.InlinableField[]{this.state_0_.subUpdater(1, 18), this.getGroupIndexNode_getGroupIndexNode_field1_, this.getGroupIndexNode_getGroupIndexNode_field2_,
                                                this.getGroupIndexNode_getGroupIndexNode_field3_, this.getGroupIndexNode_getGroupIndexNode_field4_}));
                // Takes bits 19 and 20 for the start reader; the end reader gets the next two
                // bits, so the two slices never overlap.
                this.readStartNode = TRegexUtilFactory.InvokeGetGroupBoundariesMethodNodeGen.inline(InlineSupport.InlineTarget.create(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class,
                                new InlineSupport.InlinableField[]{this.state_0_.subUpdater(19, 2), this.readStartNode_initCause_field}));
                this.readEndNode = TRegexUtilFactory.InvokeGetGroupBoundariesMethodNodeGen.inline(InlineSupport.InlineTarget.create(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class,
                                new InlineSupport.InlinableField[]{this.state_0_.subUpdater(21, 2), this.readEndNode_initCause_field}));
                // Bits 23 to 29 hold the cast's 7 state bits and end exactly at the 30-bit width
                // declared above; a wider cast would need a larger field.
                this.castToTruffleString = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                                new InlineSupport.InlinableField[]{this.state_0_.subUpdater(23, 7), this.castToTruffleString_field1_, this.castToTruffleString_field2_, this.castToTruffleString_field3_}));
                // The size node uses the second state word, starting at bit 0, plus the last four
                // node references before the substring slot.
                this.sizeNode = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class,
                                new InlineSupport.InlinableField[]{this.state_1_.subUpdater(0, 7), this.sizeNode_sizeNode_field1_, this.sizeNode_sizeNode_field2_, this.sizeNode_sizeNode_field3_,
                                                this.sizeNode_sizeNode_field4_}));
            }

            /**
             * Takes the fast path once bit 0 is set and both cached helpers can be read. Any other
             * state falls through to specialization, and the call's arguments never decide which
             * path runs.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, PMatch match, Object group) {
                int state_0 = this.state_0_.get(inliningTarget);
                // The null checks keep a null helper from being passed on if the set bit becomes
                // visible before the field writes do.
                if ((state_0 & 0b1) != 0 /* is-active bytesRangeFromObject and substringNode(GetSliceNode) */ && this.bytesRangeFromObject_field.get(inliningTarget) != null
                                && this.substringNode_field.get(inliningTarget) != null) {
                    PythonLanguage language = PythonLanguage.get(inliningTarget);
                    // The validate list names state_0_ once for each child that keeps a slice in
                    // it, followed by that child's references.
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.getGroupIndexNode_getGroupIndexNode_field1_,
                                    new InlineSupport.InlinableField[]{this.getGroupIndexNode_getGroupIndexNode_field2_, this.getGroupIndexNode_getGroupIndexNode_field3_, this.getGroupIndexNode_getGroupIndexNode_field4_,
                                                    this.state_0_, this.readStartNode_initCause_field, this.state_0_, this.readEndNode_initCause_field, this.state_0_, this.castToTruffleString_field1_,
                                                    this.castToTruffleString_field2_, this.castToTruffleString_field3_, this.state_1_, this.sizeNode_sizeNode_field1_, this.sizeNode_sizeNode_field2_,
                                                    this.sizeNode_sizeNode_field3_, this.sizeNode_sizeNode_field4_});
                    return MatchNodes.GetSliceNode.getSlice(frameValue, inliningTarget, match, group, language, getGroupIndexNode, readStartNode, readEndNode, bytesRangeFromObject_field.get(inliningTarget),
                                    castToTruffleString, sizeNode, substringNode_field.get(inliningTarget));
                }
                // Only an unset bit 0 or a missing helper leads here, so this slow path normally
                // runs once for each host node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, match, group);
            }

            /**
             * Creates and publishes the two helpers, sets bit 0, and then returns the result for
             * the current call directly rather than running the fast path again.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, PMatch match, Object group) {
                int state_0 = this.state_0_.get(inliningTarget);
                PythonLanguage language = null;
                // Unlike the fast path, the language is fetched without first checking any state.
                language = PythonLanguage.get(inliningTarget);
                // The helper is inserted into the host node, which adopts it, because this inlined
                // node has no tree position of its own.
                BytesNodes.BytesRangeFromObject bytesRangeFromObjectCached = (BytesNodes.BytesRangeFromObject) inliningTarget.insert((BytesNodesFactory.BytesRangeFromObjectNodeGen.create()));
                // Fails straight away if node creation ever returns null, since a null cache would
                // be read as not yet created.
                Objects.requireNonNull(bytesRangeFromObjectCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the node's construction before its publication in the field, so
                // another reader never sees a half-built node.
                VarHandle.storeStoreFence();
                this.bytesRangeFromObject_field.set(inliningTarget, bytesRangeFromObjectCached);
                TruffleString.SubstringNode substringNodeCached = (TruffleString.SubstringNode) inliningTarget.insert((TruffleString.SubstringNode.create()));
                Objects.requireNonNull(substringNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.substringNode_field.set(inliningTarget, substringNodeCached);
                // The bit is set only after both fields are stored, matching the order the fast
                // path relies on when it checks the bit and then the fields. For example, a state
                // of 0b0 becomes 0b1 and leaves the children's higher bits as they were.
                state_0 = state_0 | 0b1 /* add-active bytesRangeFromObject and substringNode(GetSliceNode) */;
                this.state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, this.state_0_, this.getGroupIndexNode_getGroupIndexNode_field1_,
                                new InlineSupport.InlinableField[]{this.getGroupIndexNode_getGroupIndexNode_field2_, this.getGroupIndexNode_getGroupIndexNode_field3_, this.getGroupIndexNode_getGroupIndexNode_field4_,
                                                this.state_0_, this.readStartNode_initCause_field, this.state_0_, this.readEndNode_initCause_field, this.state_0_, this.castToTruffleString_field1_,
                                                this.castToTruffleString_field2_, this.castToTruffleString_field3_, this.state_1_, this.sizeNode_sizeNode_field1_, this.sizeNode_sizeNode_field2_,
                                                this.sizeNode_sizeNode_field3_, this.sizeNode_sizeNode_field4_});
                // Uses the local references just created rather than reading the fields back, so
                // this call does not depend on the store being visible yet.
                return MatchNodes.GetSliceNode.getSlice(frameValue, inliningTarget, match, group, language, getGroupIndexNode, readStartNode, readEndNode, bytesRangeFromObjectCached, castToTruffleString, sizeNode,
                                substringNodeCached);
            }
        }
    }

    /**
     * Offers the group-index node, which converts a group argument to an int index using index,
     * number, unicode and string helpers and a raise node.
     */
    @GeneratedBy(MatchNodes.GetGroupIndexNode.class)
    public static final class GetGroupIndexNodeGen {

        /**
         * Shared uncached singleton; it carries no state between calls.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static MatchNodes.GetGroupIndexNode getUncached() {
            return UNCACHED;
        }

        /**
         * Needs 18 state bits and four references. The group-slice node above reserves exactly
         * this slice of its own state for this child.
         */
        @NeverDefault
        public static MatchNodes.GetGroupIndexNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 18, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = CastToJavaStringNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

        /**
         * Uses uncached helpers for every check, including a fresh lookup of the raise node, so
         * nothing is cached across calls.
         */
        @GeneratedBy(MatchNodes.GetGroupIndexNode.class)
        @DenyReplace
        private static final class Uncached extends MatchNodes.GetGroupIndexNode implements UnadoptableNode {

            @Override
            public int execute(VirtualFrame frameValue, Node inliningTarget, PMatch match, Object group) {
                // Forces interpreter execution and invalidates compiled code each time it runs.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The helpers are passed in the fixed order getGroupIndex expects: index check,
                // size conversion, unicode check, string cast, raise.
                return MatchNodes.GetGroupIndexNode.getGroupIndex(frameValue, inliningTarget, match, group, PyIndexCheckNode.getUncached(), PyNumberAsSizeNode.getUncached(),
                                PyUnicodeCheckNodeGen.getUncached(), CastToJavaStringNode.getUncached(), PRaiseNode.getUncached());
            }
        }

        /**
         * Creates the string cast lazily in the host, while the other four helpers are inlined
         * children with slices of the state.
         */
        @GeneratedBy(MatchNodes.GetGroupIndexNode.class)
        @DenyReplace
        private static final class Inlined extends MatchNodes.GetGroupIndexNode implements UnadoptableNode {

            /**
             * Bit 0 flags the cached string cast. Bits 1 to 7 go to the index check, 8 to 12 to
             * the size conversion, 13 to 16 to the unicode check and bit 17 to the raise node, for
             * 18 bits in all.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> indexCheckNode_field;
            private final InlineSupport.ReferenceField<Node> numberAsSizeNode_field;
            private final InlineSupport.ReferenceField<Node> unicodeCheckNode_field;
            /**
             * Stays null until the first call specializes this node, and is set before bit 0 is.
             */
            private final InlineSupport.ReferenceField<CastToJavaStringNode> castToJavaStringNode_field;
            private final PyIndexCheckNode indexCheckNode;
            private final PyNumberAsSizeNode numberAsSizeNode;
            private final PyUnicodeCheckNode unicodeCheckNode;
            /**
             * The raise node keeps only a 1-bit state slice and no reference slot, so it has no
             * entry in the reference list.
             */
            private final PRaiseNode raiseNode;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                // Rejects a host prepared for another node type.
                assert inlineTarget.getTargetClass().isAssignableFrom(MatchNodes.GetGroupIndexNode.class);
                // This slot supplies the 18 bits that the parent gives it through subUpdater(1,
                // 18).
                this.state_0_ = inlineTarget.getState(0, 18);
                this.indexCheckNode_field = inlineTarget.getReference(1, Node.class);
                this.numberAsSizeNode_field = inlineTarget.getReference(2, Node.class);
                this.unicodeCheckNode_field = inlineTarget.getReference(3, Node.class);
                this.castToJavaStringNode_field = inlineTarget.getReference(4, CastToJavaStringNode.class);
                // The index check's 7-bit slice starts at bit 1, leaving bit 0 free for this
                // node's own flag.
                this.indexCheckNode = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(1, 7), this.indexCheckNode_field}));
                this.numberAsSizeNode = PyNumberAsSizeNodeGen.inline(
                                InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(8, 5), this.numberAsSizeNode_field}));
                this.unicodeCheckNode = PyUnicodeCheckNodeGen.inline(
                                InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(13, 4), this.unicodeCheckNode_field}));
                // Bit 17 is the last bit of the 18, so adding another inlined child would mean
                // widening the state field here and in the parent.
                this.raiseNode = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(17, 1)}));
            }

            /**
             * The fast path needs only bit 0 and a non-null cast; otherwise control moves to
             * specialization, whatever the argument values are.
             */
            @Override
            public int execute(VirtualFrame frameValue, Node inliningTarget, PMatch match, Object group) {
                int state_0 = this.state_0_.get(inliningTarget);
                // The field is checked as well as the bit, so a set bit that becomes visible ahead
                // of the field write cannot pass null on.
                if ((state_0 & 0b1) != 0 /* is-active castToJavaStringNode(GetGroupIndexNode) */ && this.castToJavaStringNode_field.get(inliningTarget) != null) {
                    // The assertion leaves out the cast's slot because it is a lazily set cache,
                    // not an inlined child's storage.
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.indexCheckNode_field,
                                    new InlineSupport.InlinableField[]{this.state_0_, this.numberAsSizeNode_field, this.state_0_, this.unicodeCheckNode_field, this.state_0_});
                    return MatchNodes.GetGroupIndexNode.getGroupIndex(frameValue, inliningTarget, match, group, indexCheckNode, numberAsSizeNode, unicodeCheckNode, castToJavaStringNode_field.get(inliningTarget),
                                    raiseNode);
                }
                // Reached only before the cast has been created, so this slow path normally runs
                // once for each host node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, match, group);
            }

            /**
             * Inserts the cast node into the host, publishes it, sets bit 0 and computes the
             * result for this call.
             */
            private int executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, PMatch match, Object group) {
                int state_0 = this.state_0_.get(inliningTarget);
                // The host adopts the node, since an inlined node cannot hold children itself.
                CastToJavaStringNode castToJavaStringNodeCached = (CastToJavaStringNode) inliningTarget.insert((CastToJavaStringNodeGen.create()));
                // Guards the rule that this cache is never null, because null is what marks it as
                // not yet created.
                Objects.requireNonNull(castToJavaStringNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the cast's construction before the field store that other
                // readers use.
                VarHandle.storeStoreFence();
                this.castToJavaStringNode_field.set(inliningTarget, castToJavaStringNodeCached);
                // Sets only bit 0 and keeps the children's bits above it, for example turning 0b0
                // into 0b1.
                state_0 = state_0 | 0b1 /* add-active castToJavaStringNode(GetGroupIndexNode) */;
                this.state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, this.state_0_, this.indexCheckNode_field,
                                new InlineSupport.InlinableField[]{this.state_0_, this.numberAsSizeNode_field, this.state_0_, this.unicodeCheckNode_field, this.state_0_});
                // Uses the just-created local cast, so the result does not depend on reading the
                // field back.
                return MatchNodes.GetGroupIndexNode.getGroupIndex(frameValue, inliningTarget, match, group, indexCheckNode, numberAsSizeNode, unicodeCheckNode, castToJavaStringNodeCached, raiseNode);
            }
        }
    }
}
