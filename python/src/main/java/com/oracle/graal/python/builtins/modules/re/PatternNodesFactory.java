/*
 * Holds the specialized node classes behind the regex pattern operations. A search node compiles a
 * pattern's cache into a regex object and runs it to build a match, using a compile node, an
 * input-type checker and an exec-call node, which it shares across its specializations. Two more
 * nodes turn a buffer into a TruffleString. Each node keeps an int state: its low bits mark the
 * active specializations and its higher bits belong to inlined helpers. The fast execute tries the
 * active specializations in order. On a miss it deoptimizes and calls executeAndSpecialize, which
 * adds a cache entry by compare-and-set or switches to a broader specialization that drops
 * narrower ones.
 */
package com.oracle.graal.python.builtins.modules.re;

import com.oracle.graal.python.builtins.modules.TRegexUtil;
import com.oracle.graal.python.builtins.modules.TRegexUtilFactory;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PatternNodes.class)
public final class PatternNodesFactory {

    /**
     * Library factories resolved once per class. Specializations that cache use create or
     * createDispatched to get adopted library nodes; the generic paths call getUncached instead.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);
    /**
     * Compilation-final with one dimension, so compiled code may fold reads of the array elements
     * to constants. The array is indexed by ordinal, which is what decodePythonMethod relies on.
     */
    @CompilerDirectives.CompilationFinal(dimensions = 1)
    private static final PythonMethod[] PYTHON_METHOD_VALUES = DSLSupport.lookupEnumConstants(PythonMethod.class);

    /**
     * Turns a stored int back into a PythonMethod. Callers pass the stored field minus 2, so a
     * stored 0 (field never set) gives -2 and a stored 1 (null method) gives -1, and both yield
     * null. A stored 5 gives index 3, the constant with ordinal 3.
     */
    private static PythonMethod decodePythonMethod(int state) {
        if (state >= 0) {
            return PYTHON_METHOD_VALUES[state];
        }
        return null;
    }

    /**
     * Inverse of decodePythonMethod before the +2 offset. Null maps to -1, which becomes 1 once
     * stored, so a cached null method can be told apart from an unset field (0).
     */
    private static int encodePythonMethod(PythonMethod e) {
        if (e != null) {
            return e.ordinal();
        }
        return -1;
    }

    /**
     * The search node is only offered in inlined form. All of its state lives in fields of the
     * host node that the caller supplies through the InlineTarget.
     */
    @GeneratedBy(PatternNodes.SearchNode.class)
    public static final class SearchNodeGen {

        /**
         * The required fields are matched by position. Index 0 is an 18-bit state field and
         * indexes 1 to 12 are the references read back in the Inlined constructor, so this list
         * and those getReference indexes must change together.
         */
        @NeverDefault
        public static PatternNodes.SearchNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 18, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = PatternNodes.TRegexCompileNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = PatternNodes.RECheckInputTypeNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.CodePointLengthNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = StringNodes.StringLenNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = PatternNodes.TRegexCallExec.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            // Every call returns a new Inlined wrapper bound to the given target's fields. Nothing
            // is allocated in the host node until a specialization is first chosen.
            return new Inlined(target);
        }

        @GeneratedBy(PatternNodes.SearchNode.class)
        @DenyReplace
        private static final class Inlined extends PatternNodes.SearchNode implements UnadoptableNode {

            /**
             * State bit layout: bit 0 is getSliceCached, bit 1 is getSliceCachedRegex and bit 2 is
             * getSliceDynamic. Bits 3 to 9 belong to the object-size helper, 10 to 11 to the
             * member reader, 12 to 15 to the match factory and 16 to 17 to the match profile, 18
             * bits in total.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Shared by all three specializations. The first specialization to need the node
             * creates it and publishes it here, and later specializations reuse that instance.
             */
            private final InlineSupport.ReferenceField<PatternNodes.TRegexCompileNode> tRegexCompileNode;
            private final InlineSupport.ReferenceField<PatternNodes.RECheckInputTypeNode> reCheckInputTypeNode;
            /**
             * These four references are the storage of the inlined PyObjectSizeNode and are handed
             * to it unchanged in the constructor.
             */
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> objectSizeNode_field1_;
            private final InlineSupport.ReferenceField<Node> objectSizeNode_field2_;
            private final InlineSupport.ReferenceField<StringNodes.StringLenNode> objectSizeNode_field3_;
            private final InlineSupport.ReferenceField<Node> objectSizeNode_field4_;
            private final InlineSupport.ReferenceField<PatternNodes.TRegexCallExec> tRegexCallExecNode;
            private final InlineSupport.ReferenceField<Node> interopReadMemberNode_field1_;
            private final InlineSupport.ReferenceField<Node> newMatchNode_field1_;
            /**
             * Each specialization has its own cache reference. The cached and regex variants hold
             * at most one entry each, while the dynamic variant holds a linked chain.
             */
            private final InlineSupport.ReferenceField<GetSliceCachedData> getSliceCached_cache;
            private final InlineSupport.ReferenceField<GetSliceCachedRegexData> getSliceCachedRegex_cache;
            private final InlineSupport.ReferenceField<GetSliceDynamicData> getSliceDynamic_cache;
            private final PyObjectSizeNode objectSizeNode;
            private final TRegexUtil.InteropReadMemberNode interopReadMemberNode;
            private final MatchNodes.NewNode newMatchNode;
            private final InlinedConditionProfile matchProfile;

            /**
             * The indexes passed to getState and getReference follow the order of the
             * RequiredFields annotation on inline. A mismatch would bind a field to the wrong slot
             * of the host node.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PatternNodes.SearchNode.class);
                state_0_ = target.getState(0, 18);
                tRegexCompileNode = target.getReference(1, PatternNodes.TRegexCompileNode.class);
                reCheckInputTypeNode = target.getReference(2, PatternNodes.RECheckInputTypeNode.class);
                objectSizeNode_field1_ = target.getReference(3, TruffleString.CodePointLengthNode.class);
                objectSizeNode_field2_ = target.getReference(4, Node.class);
                objectSizeNode_field3_ = target.getReference(5, StringNodes.StringLenNode.class);
                objectSizeNode_field4_ = target.getReference(6, Node.class);
                tRegexCallExecNode = target.getReference(7, PatternNodes.TRegexCallExec.class);
                interopReadMemberNode_field1_ = target.getReference(8, Node.class);
                newMatchNode_field1_ = target.getReference(9, Node.class);
                getSliceCached_cache = target.getReference(10, GetSliceCachedData.class);
                getSliceCachedRegex_cache = target.getReference(11, GetSliceCachedRegexData.class);
                getSliceDynamic_cache = target.getReference(12, GetSliceDynamicData.class);
                // The object-size helper gets a 7-bit window starting at bit 3 of this node's
                // state, plus its four reference fields. Its bits must not overlap the
                // specialization bits 0 to 2 or the windows given to the other helpers.
                objectSizeNode = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(3, 7), objectSizeNode_field1_,
                                objectSizeNode_field2_, objectSizeNode_field3_, objectSizeNode_field4_}));
                // Bits 10 and 11 of the shared state, plus one reference field, back the inlined
                // member reader.
                interopReadMemberNode = TRegexUtilFactory.InteropReadMemberNodeGen.inline(InlineSupport.InlineTarget.create(TRegexUtil.InteropReadMemberNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(10, 2), interopReadMemberNode_field1_}));
                // Bits 12 to 15 back the inlined match-object factory.
                newMatchNode = MatchNodesFactory.NewNodeGen.inline(InlineSupport.InlineTarget.create(MatchNodes.NewNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(12, 4), newMatchNode_field1_}));
                // The condition profile needs only bits 16 and 17 and no reference fields. It
                // takes up the last two of the 18 state bits.
                matchProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(16, 2)}));
            }

            /**
             * Fast path. Tries the active specializations in declaration order, from narrowest to
             * most general, and returns the first whose guards hold. ExplodeLoop unrolls the walk
             * over the dynamic chain, which is kept short by its entry limit.
             */
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Node self, PPattern pattern, Object stringGen, int startGen, int endGen, PythonMethod method, boolean mustAdvance) {
                int state_0 = state_0_.get(self);
                // If none of the three specialization bits is set, the node is still uninitialized
                // and goes straight to the slow path.
                if ((state_0 & 0b111) != 0) {
                    if ((state_0 & 0b1) != 0) {
                        GetSliceCachedData s0_ = getSliceCached_cache.get(self);
                        // The cache entry and each shared node are read back and null-checked. A
                        // missing one means this specialization cannot run here, and control moves
                        // on to the next candidate.
                        if (s0_ != null) {
                            PatternNodes.TRegexCompileNode tRegexCompileNode__ = tRegexCompileNode.get(self);
                            if (tRegexCompileNode__ != null) {
                                PatternNodes.RECheckInputTypeNode reCheckInputTypeNode__ = reCheckInputTypeNode.get(self);
                                if (reCheckInputTypeNode__ != null) {
                                    PatternNodes.TRegexCallExec tRegexCallExecNode__ = tRegexCallExecNode.get(self);
                                    if (tRegexCallExecNode__ != null) {
                                        // The pattern is held through a weak reference. Once it
                                        // has been collected the read gives null, the guard fails,
                                        // and the call falls through instead of matching a stale
                                        // identity.
                                        PPattern cachedPattern__ = s0_.weakCachedPatternGen__.get();
                                        assert DSLSupport.assertIdempotence(isSingleContext());
                                        // The entry fits only the exact pattern instance with the
                                        // same method and mustAdvance flag. The method is decoded
                                        // from the entry's state by subtracting the +2 storage
                                        // offset.
                                        if ((cachedPattern__ != null) && (pattern == cachedPattern__) && (method == decodePythonMethod(s0_.getSliceCached_state_0_ - 2)) && (mustAdvance == s0_.cachedMustAdvance_)) {
                                            // The pattern's cache is weakly held too. If it has
                                            // been collected, this entry is skipped even though
                                            // the pattern itself still matched.
                                            TRegexCache cache__ = s0_.weakCacheGen__.get();
                                            if (cache__ != null) {
                                                return PatternNodes.SearchNode.getSliceCached(frameValue, self, pattern, stringGen, startGen, endGen, method, mustAdvance, cachedPattern__, decodePythonMethod(s0_.getSliceCached_state_0_ - 2), s0_.cachedMustAdvance_, cache__, tRegexCompileNode__, s0_.regexObject_, reCheckInputTypeNode__, objectSizeNode, tRegexCallExecNode__, interopReadMemberNode, newMatchNode, matchProfile);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The regex variant does not key on the pattern. It compiles the current
                    // pattern's cache on each call and checks that the result is the very object
                    // cached in the entry, so any pattern that compiles to that object shares the
                    // entry.
                    if ((state_0 & 0b10) != 0) {
                        GetSliceCachedRegexData s1_ = getSliceCachedRegex_cache.get(self);
                        if (s1_ != null) {
                            PatternNodes.TRegexCompileNode tRegexCompileNode__1 = tRegexCompileNode.get(self);
                            if (tRegexCompileNode__1 != null) {
                                PatternNodes.RECheckInputTypeNode reCheckInputTypeNode__1 = reCheckInputTypeNode.get(self);
                                if (reCheckInputTypeNode__1 != null) {
                                    PatternNodes.TRegexCallExec tRegexCallExecNode__1 = tRegexCallExecNode.get(self);
                                    if (tRegexCallExecNode__1 != null && (method == decodePythonMethod(s1_.getSliceCachedRegex_state_0_ - 2)) && (mustAdvance == s1_.cachedMustAdvance_)) {
                                        TRegexCache cache__1 = pattern.cache;
                                        // Identity comparison. This guard holds only as long as
                                        // the compile node keeps returning the same instance for
                                        // this cache, method and flag.
                                        if (tRegexCompileNode__1.execute(frameValue, cache__1, decodePythonMethod(s1_.getSliceCachedRegex_state_0_ - 2), s1_.cachedMustAdvance_) == s1_.regexObject_) {
                                            return PatternNodes.SearchNode.getSliceCachedRegex(frameValue, self, pattern, stringGen, startGen, endGen, method, mustAdvance, decodePythonMethod(s1_.getSliceCachedRegex_state_0_ - 2), s1_.cachedMustAdvance_, tRegexCompileNode__1, cache__1, s1_.regexObject_, reCheckInputTypeNode__1, objectSizeNode, tRegexCallExecNode__1, interopReadMemberNode, newMatchNode, matchProfile);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The dynamic chain is keyed on the method alone. mustAdvance is passed
                    // straight to getSliceDynamic, and the regex object is compiled inside that
                    // method instead of being cached here.
                    if ((state_0 & 0b100) != 0) {
                        for (GetSliceDynamicData s2_ = getSliceDynamic_cache.get(self); s2_ != null; s2_ = s2_.next_) {
                            PatternNodes.TRegexCompileNode tRegexCompileNode__2 = tRegexCompileNode.get(self);
                            if (tRegexCompileNode__2 != null) {
                                PatternNodes.RECheckInputTypeNode reCheckInputTypeNode__2 = reCheckInputTypeNode.get(self);
                                if (reCheckInputTypeNode__2 != null) {
                                    PatternNodes.TRegexCallExec tRegexCallExecNode__2 = tRegexCallExecNode.get(self);
                                    if (tRegexCallExecNode__2 != null && (method == decodePythonMethod(s2_.getSliceDynamic_state_0_ - 2))) {
                                        return PatternNodes.SearchNode.getSliceDynamic(frameValue, self, pattern, stringGen, startGen, endGen, method, mustAdvance, decodePythonMethod(s2_.getSliceDynamic_state_0_ - 2), tRegexCompileNode__2, reCheckInputTypeNode__2, objectSizeNode, tRegexCallExecNode__2, interopReadMemberNode, newMatchNode, matchProfile);
                                    }
                                }
                            }
                        }
                    }
                }
                // No active specialization accepted these arguments. Compiled code that assumed
                // the current state is invalidated before the state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self, pattern, stringGen, startGen, endGen, method, mustAdvance);
            }

            /**
             * Slow path. Picks a specialization, creating or extending its cache when its limits
             * allow, and then runs it. Installing getSliceCachedRegex drops getSliceCached, and
             * installing getSliceDynamic drops both narrower ones.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node self, PPattern pattern, Object stringGen, int startGen, int endGen, PythonMethod method, boolean mustAdvance) {
                int state_0 = state_0_.get(self);
                // The specialization bits as they were on entry. The finally block uses them to
                // tell whether this call moved the node into the dynamic specialization.
                int oldState_0 = state_0 & 0b111;
                try {
                    TRegexCache cache__ = null;
                    PPattern cachedPattern__ = null;
                    // getSliceCached is considered only while neither broader specialization is
                    // active. Once either has replaced it, it is never reinstalled.
                    if ((state_0 & 0b110) == 0) {
                        while (true) {
                            int count0_ = 0;
                            // A volatile read so a concurrently published entry is seen. The
                            // original value is kept as the expected value for the later
                            // compare-and-set.
                            GetSliceCachedData s0_ = getSliceCached_cache.getVolatile(self);
                            GetSliceCachedData s0_original = s0_;
                            if (s0_ != null) {
                                PatternNodes.TRegexCompileNode tRegexCompileNode__ = tRegexCompileNode.get(self);
                                if (tRegexCompileNode__ != null) {
                                    PatternNodes.RECheckInputTypeNode reCheckInputTypeNode__ = reCheckInputTypeNode.get(self);
                                    if (reCheckInputTypeNode__ != null) {
                                        PatternNodes.TRegexCallExec tRegexCallExecNode__ = tRegexCallExecNode.get(self);
                                        if (tRegexCallExecNode__ != null) {
                                            cachedPattern__ = s0_.weakCachedPatternGen__.get();
                                            assert DSLSupport.assertIdempotence(isSingleContext());
                                            // Any failed guard, including a collected weak
                                            // reference, counts the entry as a miss. Note that the
                                            // cache reference is loaded into cache__ inside the
                                            // condition itself.
                                            if ((cachedPattern__ == null) || (pattern != cachedPattern__) || (method != decodePythonMethod(s0_.getSliceCached_state_0_ - 2)) || (mustAdvance != s0_.cachedMustAdvance_) || (cache__ = s0_.weakCacheGen__.get()) == null) {
                                                count0_++;
                                                s0_ = null;
                                            }
                                        } else {
                                            count0_++;
                                            s0_ = null;
                                        }
                                    } else {
                                        count0_++;
                                        s0_ = null;
                                    }
                                } else {
                                    count0_++;
                                    s0_ = null;
                                }
                            }
                            // getSliceCached holds a single entry (limit 1) and is used only in a
                            // single-context setup. For example, if an entry already exists for
                            // another pattern, count0_ is 1 and no entry is built, so the call
                            // moves on to the regex variant.
                            if (s0_ == null && count0_ < 1 && isSingleContext()) {
                                // The weak reference is created first and then read back. That way
                                // the guard is checked against exactly what will be stored in the
                                // entry.
                                TruffleWeakReference<PPattern> weakCachedPatternGen___ = new TruffleWeakReference<>(pattern);
                                cachedPattern__ = weakCachedPatternGen___.get();
                                if (cachedPattern__ != null && (pattern == cachedPattern__)) {
                                    TruffleWeakReference<TRegexCache> weakCacheGen___ = new TruffleWeakReference<>(pattern.cache);
                                    cache__ = weakCacheGen___.get();
                                    if (cache__ != null) {
                                        // The entry is inserted under the host node so that the
                                        // child nodes created below are adopted into the tree
                                        // through it.
                                        s0_ = self.insert(new GetSliceCachedData());
                                        s0_.weakCachedPatternGen__ = weakCachedPatternGen___;
                                        // Stores the method as its ordinal plus 2, so decoding
                                        // later subtracts 2. For example, ordinal 0 is stored as 2
                                        // and a null method is stored as 1.
                                        s0_.getSliceCached_state_0_ |= (encodePythonMethod(method) + 2) << 0;
                                        s0_.cachedMustAdvance_ = mustAdvance;
                                        s0_.weakCacheGen__ = weakCacheGen___;
                                        // Reuses the shared compile node if one is already
                                        // published. Otherwise it creates one as a child of this
                                        // entry and publishes it on the host only if the host slot
                                        // is still empty.
                                        PatternNodes.TRegexCompileNode tRegexCompileNode__shared = tRegexCompileNode.get(self);
                                        PatternNodes.TRegexCompileNode tRegexCompileNode__;
                                        if (tRegexCompileNode__shared != null) {
                                            tRegexCompileNode__ = tRegexCompileNode__shared;
                                        } else {
                                            tRegexCompileNode__ = s0_.insert(TRegexCompileNodeGen.create());
                                            if (tRegexCompileNode__ == null) {
                                                // create is marked NeverDefault, so a null here
                                                // would break the rule that null marks an
                                                // uninitialized shared slot.
                                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                            }
                                        }
                                        if (tRegexCompileNode.get(self) == null) {
                                            tRegexCompileNode.set(self, tRegexCompileNode__);
                                        }
                                        // Compiles once, when the entry is installed. Later
                                        // fast-path hits reuse regexObject_ and never call the
                                        // compile node.
                                        s0_.regexObject_ = tRegexCompileNode__.execute(frameValue, pattern.cache, method, mustAdvance);
                                        PatternNodes.RECheckInputTypeNode reCheckInputTypeNode__shared = reCheckInputTypeNode.get(self);
                                        PatternNodes.RECheckInputTypeNode reCheckInputTypeNode__;
                                        if (reCheckInputTypeNode__shared != null) {
                                            reCheckInputTypeNode__ = reCheckInputTypeNode__shared;
                                        } else {
                                            reCheckInputTypeNode__ = s0_.insert(RECheckInputTypeNodeGen.create());
                                            if (reCheckInputTypeNode__ == null) {
                                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                            }
                                        }
                                        if (reCheckInputTypeNode.get(self) == null) {
                                            reCheckInputTypeNode.set(self, reCheckInputTypeNode__);
                                        }
                                        PatternNodes.TRegexCallExec tRegexCallExecNode__shared = tRegexCallExecNode.get(self);
                                        PatternNodes.TRegexCallExec tRegexCallExecNode__;
                                        if (tRegexCallExecNode__shared != null) {
                                            tRegexCallExecNode__ = tRegexCallExecNode__shared;
                                        } else {
                                            tRegexCallExecNode__ = s0_.insert(TRegexCallExecNodeGen.create());
                                            if (tRegexCallExecNode__ == null) {
                                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                            }
                                        }
                                        if (tRegexCallExecNode.get(self) == null) {
                                            tRegexCallExecNode.set(self, tRegexCallExecNode__);
                                        }
                                        // Publishes the entry only if no other thread changed the
                                        // cache meanwhile. On failure the loop starts again from a
                                        // fresh volatile read.
                                        if (!getSliceCached_cache.compareAndSet(self, s0_original, s0_)) {
                                            continue;
                                        }
                                        // The state bit is set only after the entry is visible, so
                                        // the fast path never sees bit 0 with no entry behind it.
                                        state_0 = state_0 | 0b1;
                                        state_0_.set(self, state_0);
                                    }
                                }
                            }
                            // Either an existing entry matched or one was just installed. The bit
                            // is written again only if it was not already set, which avoids a
                            // redundant state store.
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1;
                                if (state_0_previous != state_0) {
                                    state_0_.set(self, state_0);
                                }
                                return PatternNodes.SearchNode.getSliceCached(frameValue, self, pattern, stringGen, startGen, endGen, method, mustAdvance, cachedPattern__, decodePythonMethod(s0_.getSliceCached_state_0_ - 2), s0_.cachedMustAdvance_, cache__, tRegexCompileNode.get(self), s0_.regexObject_, reCheckInputTypeNode.get(self), objectSizeNode, tRegexCallExecNode.get(self), interopReadMemberNode, newMatchNode, matchProfile);
                            }
                            // No usable entry and no room for one, so the slow path goes on to the
                            // regex variant.
                            break;
                        }
                    }
                    TRegexCache cache__1 = null;
                    // The regex variant is skipped once the dynamic variant is active, because the
                    // dynamic variant has replaced it.
                    if ((state_0 & 0b100) == 0) {
                        while (true) {
                            int count1_ = 0;
                            GetSliceCachedRegexData s1_ = getSliceCachedRegex_cache.getVolatile(self);
                            GetSliceCachedRegexData s1_original = s1_;
                            if (s1_ != null) {
                                PatternNodes.TRegexCompileNode tRegexCompileNode__1 = tRegexCompileNode.get(self);
                                if (tRegexCompileNode__1 != null) {
                                    PatternNodes.RECheckInputTypeNode reCheckInputTypeNode__1 = reCheckInputTypeNode.get(self);
                                    if (reCheckInputTypeNode__1 != null) {
                                        PatternNodes.TRegexCallExec tRegexCallExecNode__1 = tRegexCallExecNode.get(self);
                                        // The entry must match on method and flag, and compiling
                                        // the current cache must return the cached regex object.
                                        // Otherwise it counts as a miss.
                                        if (tRegexCallExecNode__1 != null && (method == decodePythonMethod(s1_.getSliceCachedRegex_state_0_ - 2)) && (mustAdvance == s1_.cachedMustAdvance_)) {
                                            cache__1 = pattern.cache;
                                            if (tRegexCompileNode__1.execute(frameValue, cache__1, decodePythonMethod(s1_.getSliceCachedRegex_state_0_ - 2), s1_.cachedMustAdvance_) != s1_.regexObject_) {
                                                count1_++;
                                                s1_ = null;
                                            }
                                        } else {
                                            count1_++;
                                            s1_ = null;
                                        }
                                    } else {
                                        count1_++;
                                        s1_ = null;
                                    }
                                } else {
                                    count1_++;
                                    s1_ = null;
                                }
                            }
                            // One entry only. For example, a second method value finds the
                            // existing entry mismatched, count1_ becomes 1, and the call falls
                            // through to the dynamic chain.
                            if (s1_ == null && count1_ < 1) {
                                // The method and flag are copied into the cached values so the
                                // install check below is evaluated exactly as the fast-path guard
                                // will evaluate it.
                                PythonMethod cachedMethod__ = method;
                                boolean cachedMustAdvance__ = mustAdvance;
                                PatternNodes.TRegexCompileNode tRegexCompileNode__1_shared = tRegexCompileNode.get(self);
                                PatternNodes.TRegexCompileNode tRegexCompileNode__1;
                                if (tRegexCompileNode__1_shared != null) {
                                    tRegexCompileNode__1 = tRegexCompileNode__1_shared;
                                } else {
                                    tRegexCompileNode__1 = self.insert(TRegexCompileNodeGen.create());
                                    if (tRegexCompileNode__1 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                cache__1 = pattern.cache;
                                // Compiles once to get the value to cache, then compiles again to
                                // evaluate the guard. The entry is installed only if both calls
                                // return the same object.
                                Object regexObject__ = tRegexCompileNode__1.execute(frameValue, pattern.cache, method, mustAdvance);
                                if (tRegexCompileNode__1.execute(frameValue, cache__1, cachedMethod__, cachedMustAdvance__) == regexObject__) {
                                    // Unlike the pattern-cached variant, this branch may run
                                    // without the single-context condition, since its key is the
                                    // compiled object and not a pattern instance.
                                    s1_ = self.insert(new GetSliceCachedRegexData());
                                    s1_.getSliceCachedRegex_state_0_ |= (encodePythonMethod(cachedMethod__) + 2) << 0;
                                    s1_.cachedMustAdvance_ = cachedMustAdvance__;
                                    if (tRegexCompileNode.get(self) == null) {
                                        tRegexCompileNode.set(self, tRegexCompileNode__1);
                                    }
                                    s1_.regexObject_ = regexObject__;
                                    PatternNodes.RECheckInputTypeNode reCheckInputTypeNode__1_shared = reCheckInputTypeNode.get(self);
                                    PatternNodes.RECheckInputTypeNode reCheckInputTypeNode__1;
                                    if (reCheckInputTypeNode__1_shared != null) {
                                        reCheckInputTypeNode__1 = reCheckInputTypeNode__1_shared;
                                    } else {
                                        reCheckInputTypeNode__1 = s1_.insert(RECheckInputTypeNodeGen.create());
                                        if (reCheckInputTypeNode__1 == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    if (reCheckInputTypeNode.get(self) == null) {
                                        reCheckInputTypeNode.set(self, reCheckInputTypeNode__1);
                                    }
                                    PatternNodes.TRegexCallExec tRegexCallExecNode__1_shared = tRegexCallExecNode.get(self);
                                    PatternNodes.TRegexCallExec tRegexCallExecNode__1;
                                    if (tRegexCallExecNode__1_shared != null) {
                                        tRegexCallExecNode__1 = tRegexCallExecNode__1_shared;
                                    } else {
                                        tRegexCallExecNode__1 = s1_.insert(TRegexCallExecNodeGen.create());
                                        if (tRegexCallExecNode__1 == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    if (tRegexCallExecNode.get(self) == null) {
                                        tRegexCallExecNode.set(self, tRegexCallExecNode__1);
                                    }
                                    // Publish by compare-and-set. A concurrent change restarts the
                                    // lookup rather than overwriting the other thread's entry.
                                    if (!getSliceCachedRegex_cache.compareAndSet(self, s1_original, s1_)) {
                                        continue;
                                    }
                                    // Installing the regex variant retires getSliceCached. Its
                                    // entry is dropped and bit 0 is cleared, so later calls use
                                    // only the broader key.
                                    getSliceCached_cache.set(self, null);
                                    state_0 = state_0 & 0xfffffffe;
                                    state_0 = state_0 | 0b10;
                                    state_0_.set(self, state_0);
                                }
                            }
                            // Runs the regex variant with the host's shared nodes and the cache
                            // that was read during guard evaluation.
                            if (s1_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b10;
                                if (state_0_previous != state_0) {
                                    state_0_.set(self, state_0);
                                }
                                return PatternNodes.SearchNode.getSliceCachedRegex(frameValue, self, pattern, stringGen, startGen, endGen, method, mustAdvance, decodePythonMethod(s1_.getSliceCachedRegex_state_0_ - 2), s1_.cachedMustAdvance_, tRegexCompileNode.get(self), cache__1, s1_.regexObject_, reCheckInputTypeNode.get(self), objectSizeNode, tRegexCallExecNode.get(self), interopReadMemberNode, newMatchNode, matchProfile);
                            }
                            break;
                        }
                    }
                    // Dynamic chain: up to one entry per method. Mismatched entries are skipped.
                    // An inner loop handles lookup and insertion, and the outer loop repeats the
                    // whole attempt after a failed compare-and-set.
                    while (true) {
                        int count2_ = 0;
                        GetSliceDynamicData s2_ = getSliceDynamic_cache.getVolatile(self);
                        GetSliceDynamicData s2_original = s2_;
                        while (true) {
                            if (s2_ != null) {
                                // An entry is usable only if all three shared nodes are present
                                // and its method matches. Each skipped entry counts toward the
                                // chain limit.
                                if (tRegexCompileNode.get(self) == null || reCheckInputTypeNode.get(self) == null || tRegexCallExecNode.get(self) == null || (method != decodePythonMethod(s2_.getSliceDynamic_state_0_ - 2))) {
                                    count2_++;
                                    s2_ = s2_.next_;
                                    continue;
                                }
                            }
                            // The chain may grow to PYTHON_METHOD_COUNT entries. Once that many
                            // exist and none matched, no entry is added and the call reaches the
                            // exception below.
                            if (s2_ == null && count2_ < PatternNodes.SearchNode.PYTHON_METHOD_COUNT) {
                                // The new entry takes the old head as its next link, so earlier
                                // entries stay reachable behind it.
                                s2_ = self.insert(new GetSliceDynamicData(s2_original));
                                s2_.getSliceDynamic_state_0_ |= (encodePythonMethod(method) + 2) << 0;
                                PatternNodes.TRegexCompileNode tRegexCompileNode__2_shared = tRegexCompileNode.get(self);
                                PatternNodes.TRegexCompileNode tRegexCompileNode__2;
                                if (tRegexCompileNode__2_shared != null) {
                                    tRegexCompileNode__2 = tRegexCompileNode__2_shared;
                                } else {
                                    tRegexCompileNode__2 = s2_.insert(TRegexCompileNodeGen.create());
                                    if (tRegexCompileNode__2 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (tRegexCompileNode.get(self) == null) {
                                    tRegexCompileNode.set(self, tRegexCompileNode__2);
                                }
                                PatternNodes.RECheckInputTypeNode reCheckInputTypeNode__2_shared = reCheckInputTypeNode.get(self);
                                PatternNodes.RECheckInputTypeNode reCheckInputTypeNode__2;
                                if (reCheckInputTypeNode__2_shared != null) {
                                    reCheckInputTypeNode__2 = reCheckInputTypeNode__2_shared;
                                } else {
                                    reCheckInputTypeNode__2 = s2_.insert(RECheckInputTypeNodeGen.create());
                                    if (reCheckInputTypeNode__2 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (reCheckInputTypeNode.get(self) == null) {
                                    reCheckInputTypeNode.set(self, reCheckInputTypeNode__2);
                                }
                                PatternNodes.TRegexCallExec tRegexCallExecNode__2_shared = tRegexCallExecNode.get(self);
                                PatternNodes.TRegexCallExec tRegexCallExecNode__2;
                                if (tRegexCallExecNode__2_shared != null) {
                                    tRegexCallExecNode__2 = tRegexCallExecNode__2_shared;
                                } else {
                                    tRegexCallExecNode__2 = s2_.insert(TRegexCallExecNodeGen.create());
                                    if (tRegexCallExecNode__2 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (tRegexCallExecNode.get(self) == null) {
                                    tRegexCallExecNode.set(self, tRegexCallExecNode__2);
                                }
                                // A failed compare-and-set leaves the inner loop. The enclosing
                                // loop then rereads the head and searches again.
                                if (!getSliceDynamic_cache.compareAndSet(self, s2_original, s2_)) {
                                    break;
                                }
                                // The dynamic variant supersedes both narrower ones. Their caches
                                // are dropped, and the mask clears bits 0 and 1 before bit 2 is
                                // set.
                                getSliceCached_cache.set(self, null);
                                getSliceCachedRegex_cache.set(self, null);
                                state_0 = state_0 & 0xfffffffc;
                                state_0 = state_0 | 0b100;
                                state_0_.set(self, state_0);
                            }
                            if (s2_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b100;
                                if (state_0_previous != state_0) {
                                    state_0_.set(self, state_0);
                                }
                                return PatternNodes.SearchNode.getSliceDynamic(frameValue, self, pattern, stringGen, startGen, endGen, method, mustAdvance, decodePythonMethod(s2_.getSliceDynamic_state_0_ - 2), tRegexCompileNode.get(self), reCheckInputTypeNode.get(self), objectSizeNode, tRegexCallExecNode.get(self), interopReadMemberNode, newMatchNode, matchProfile);
                            }
                            // Reached only when the dynamic chain is full and no entry fits the
                            // method. The exception carries all the arguments.
                            throw new UnsupportedSpecializationException(this, null, self, pattern, stringGen, startGen, endGen, method, mustAdvance);
                        }
                    }
                } finally {
                    // The check is skipped when the node started uninitialized, because a first
                    // specialization is not a polymorphic transition.
                    if (oldState_0 != 0) {
                        checkForPolymorphicSpecialize(self, oldState_0);
                    }
                }
            }

            /**
             * Reports polymorphism only when this call turned on the dynamic bit. The runtime can
             * then react to the node becoming more generic.
             */
            private void checkForPolymorphicSpecialize(Node self, int oldState_0) {
                if ((oldState_0 & 0b100) == 0 && (state_0_.get(self) & 0b100) != 0) {
                    self.reportPolymorphicSpecialize();
                }
            }

        }

        /**
         * Cache entry for getSliceCached. It is a node so that the shared helper nodes created
         * while installing it can be adopted beneath it.
         */
        @GeneratedBy(PatternNodes.SearchNode.class)
        @DenyReplace
        private static final class GetSliceCachedData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * The encoded method, stored as ordinal plus 2, with 0 meaning unset.
             */
            @CompilerDirectives.CompilationFinal private int getSliceCached_state_0_;
            /**
             * Weak references keep the cached pattern and its regex cache collectable. A collected
             * referent makes the entry miss instead of keeping it alive.
             */
            @CompilerDirectives.CompilationFinal TruffleWeakReference<PPattern> weakCachedPatternGen__;
            @CompilerDirectives.CompilationFinal boolean cachedMustAdvance_;
            @CompilerDirectives.CompilationFinal TruffleWeakReference<TRegexCache> weakCacheGen__;
            /**
             * The compiled regex, computed once when the entry was installed.
             */
            @CompilerDirectives.CompilationFinal Object regexObject_;
            GetSliceCachedData() {
            }
        }

        @GeneratedBy(PatternNodes.SearchNode.class)
        @DenyReplace
        private static final class GetSliceCachedRegexData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal private int getSliceCachedRegex_state_0_;
            @CompilerDirectives.CompilationFinal boolean cachedMustAdvance_;
            @CompilerDirectives.CompilationFinal Object regexObject_;
            GetSliceCachedRegexData() {
            }
        }

        @GeneratedBy(PatternNodes.SearchNode.class)
        @DenyReplace
        private static final class GetSliceDynamicData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child GetSliceDynamicData next_;
            @CompilerDirectives.CompilationFinal private int getSliceDynamic_state_0_;
            GetSliceDynamicData(GetSliceDynamicData next_) {
                this.next_ = next_;
            }
        }
    }

    @GeneratedBy(PatternNodes.TRegexCompileNode.class)
    public static final class TRegexCompileNodeGen extends PatternNodes.TRegexCompileNode {

        /**
         * Updaters that give compare-and-set and volatile access to the three cache fields, so
         * concurrent specialization cannot lose an entry.
         */
        static final InlineSupport.ReferenceField<CachedData> CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cached_cache", CachedData.class);
        static final InlineSupport.ReferenceField<LocaleNonSensitiveData> LOCALE_NON_SENSITIVE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "localeNonSensitive_cache", LocaleNonSensitiveData.class);
        static final InlineSupport.ReferenceField<LocaleSensitiveData> LOCALE_SENSITIVE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "localeSensitive_cache", LocaleSensitiveData.class);

        /**
         * Bit 0 is cached, bit 1 is localeNonSensitive and bit 2 is localeSensitive. Bits 1 and 2
         * can both be set at once.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * The first two chains are compilation-final plain objects and are not adopted. The
         * locale-sensitive chain is a child field because its entries own a CallNode that must be
         * in the node tree.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private CachedData cached_cache;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private LocaleNonSensitiveData localeNonSensitive_cache;
        @Node.Child @InlineSupport.UnsafeAccessedField private LocaleSensitiveData localeSensitive_cache;

        private TRegexCompileNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        @ExplodeLoop
        Object execute(VirtualFrame frameValue, TRegexCache cache, PythonMethod method, boolean mustAdvance) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0) {
                    // Walks the cached chain, which holds at most two entries, so the exploded
                    // loop stays small.
                    for (CachedData s0_ = cached_cache; s0_ != null; s0_ = s0_.next_) {
                        TRegexCache cachedTRegexCache__ = s0_.weakCachedTRegexCacheGen__.get();
                        if (cachedTRegexCache__ != null && (cache == cachedTRegexCache__) && (method == decodePythonMethod(s0_.cached_state_0_ - 2)) && (mustAdvance == s0_.cachedMustAdvance_)) {
                            // Under assertions, checks that a cache matched by identity still
                            // reports itself as not locale-sensitive, since that condition was
                            // checked only when the entry was made.
                            assert DSLSupport.assertIdempotence(!cachedTRegexCache__.isLocaleSensitive());
                            return cached(frameValue, cache, method, mustAdvance, cachedTRegexCache__, decodePythonMethod(s0_.cached_state_0_ - 2), s0_.cachedMustAdvance_, s0_.compiledRegex_);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0) {
                    for (LocaleNonSensitiveData s1_ = localeNonSensitive_cache; s1_ != null; s1_ = s1_.next_) {
                        // The locale sensitivity of the cache is checked again on every call,
                        // because this chain keys on method and flag and not on a particular
                        // cache.
                        if ((method == decodePythonMethod(s1_.localeNonSensitive_state_0_ - 2)) && (mustAdvance == s1_.cachedMustAdvance_) && !cache.isLocaleSensitive()) {
                            return localeNonSensitive(frameValue, cache, method, mustAdvance, decodePythonMethod(s1_.localeNonSensitive_state_0_ - 2), s1_.cachedMustAdvance_);
                        }
                    }
                }
                if ((state_0 & 0b100) != 0) {
                    for (LocaleSensitiveData s2_ = localeSensitive_cache; s2_ != null; s2_ = s2_.next_) {
                        // The cached getLocale function and its call node are passed on, so the
                        // locale can be looked up when the regex is compiled.
                        if ((method == decodePythonMethod(s2_.localeSensitive_state_0_ - 2)) && (mustAdvance == s2_.cachedMustAdvance_) && cache.isLocaleSensitive()) {
                            return localeSensitive(frameValue, cache, method, mustAdvance, decodePythonMethod(s2_.localeSensitive_state_0_ - 2), s2_.cachedMustAdvance_, s2_.getLocale_, s2_.callGetLocale_);
                        }
                    }
                }
            }
            // No entry matched, so compiled code built on the current state is invalidated before
            // the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, cache, method, mustAdvance);
        }

        /**
         * Slow path. Chooses among the three specializations in order, grows a chain when its
         * limit allows, and retires the identity cache once either broader chain is installed.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, TRegexCache cache, PythonMethod method, boolean mustAdvance) {
            int state_0 = state_0_;
            TRegexCache cachedTRegexCache__ = null;
            // The identity-keyed cache is considered only while neither broader specialization has
            // been installed.
            if ((state_0 & 0b110) == 0) {
                while (true) {
                    int count0_ = 0;
                    CachedData s0_ = CACHED_CACHE_UPDATER.getVolatile(this);
                    CachedData s0_original = s0_;
                    // Walks the chain looking for the same cache instance with the same method and
                    // flag. Each mismatch, including a collected referent, adds to count0_.
                    while (s0_ != null) {
                        cachedTRegexCache__ = s0_.weakCachedTRegexCacheGen__.get();
                        if ((cachedTRegexCache__ == null) || (cache != cachedTRegexCache__) || (method != decodePythonMethod(s0_.cached_state_0_ - 2)) || (mustAdvance != s0_.cachedMustAdvance_)) {
                            count0_++;
                            s0_ = s0_.next_;
                            continue;
                        }
                        assert DSLSupport.assertIdempotence(!cachedTRegexCache__.isLocaleSensitive());
                        break;
                    }
                    if (s0_ == null) {
                        TruffleWeakReference<TRegexCache> weakCachedTRegexCacheGen___ = new TruffleWeakReference<>(cache);
                        cachedTRegexCache__ = weakCachedTRegexCacheGen___.get();
                        // A new entry is built only for a cache that is not locale-sensitive and
                        // only while fewer than two entries were passed. For example, a third
                        // distinct cache finds two mismatches and moves on to localeNonSensitive.
                        if ((cachedTRegexCache__ != null) && (cache == cachedTRegexCache__) && !cachedTRegexCache__.isLocaleSensitive() && count0_ < 2) {
                            // CachedData is not a node and is not inserted. Its next_ link is
                            // final, so a published chain is never changed.
                            s0_ = new CachedData(s0_original);
                            s0_.weakCachedTRegexCacheGen__ = weakCachedTRegexCacheGen___;
                            s0_.cached_state_0_ |= (encodePythonMethod(method) + 2) << 0;
                            s0_.cachedMustAdvance_ = mustAdvance;
                            // Compiles at install time. The fast path then returns compiledRegex_
                            // without calling into compilation.
                            s0_.compiledRegex_ = getCompiledRegexLocaleNonSensitive(cache, method, mustAdvance);
                            // Installs the entry atomically. If another thread changed the head
                            // first, the walk is repeated with the new chain.
                            if (!CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                        }
                    }
                    if (s0_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0b1;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return cached(frameValue, cache, method, mustAdvance, cachedTRegexCache__, decodePythonMethod(s0_.cached_state_0_ - 2), s0_.cachedMustAdvance_, s0_.compiledRegex_);
                    }
                    break;
                }
            }
            // Locale-insensitive chain. Entries key on the method and the flag, and the regex is
            // obtained per call inside localeNonSensitive.
            LocaleNonSensitiveData s1_;
            while (true) {
                int count1_ = 0;
                s1_ = LOCALE_NON_SENSITIVE_CACHE_UPDATER.getVolatile(this);
                LocaleNonSensitiveData s1_original = s1_;
                // Skips entries whose key differs. For a locale-sensitive cache this walks the
                // whole chain and finds nothing.
                while (s1_ != null && ((method != decodePythonMethod(s1_.localeNonSensitive_state_0_ - 2)) || (mustAdvance != s1_.cachedMustAdvance_) || cache.isLocaleSensitive())) {
                    count1_++;
                    s1_ = s1_.next_;
                }
                // No entry is added when one matched, when the cache is locale-sensitive, or when
                // SPECIALIZATION_LIMIT entries were already passed. In those cases control moves
                // on.
                if (s1_ != null || cache.isLocaleSensitive() || count1_ >= PatternNodes.TRegexCompileNode.SPECIALIZATION_LIMIT) {
                    break;
                }
                // Prepends an immutable entry whose next_ is the current head.
                s1_ = new LocaleNonSensitiveData(s1_original);
                s1_.localeNonSensitive_state_0_ |= (encodePythonMethod(method) + 2) << 0;
                s1_.cachedMustAdvance_ = mustAdvance;
                if (!LOCALE_NON_SENSITIVE_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                    continue;
                }
                // Installing a locale-insensitive entry retires the identity cache. Its chain is
                // dropped and bit 0 is cleared.
                cached_cache = null;
                state_0 = state_0 & 0xfffffffe;
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                break;
            }
            if (s1_ != null) {
                int state_0_previous = state_0;
                state_0 = state_0 | 0b10;
                if (state_0_previous != state_0) {
                    state_0_ = state_0;
                }
                return localeNonSensitive(frameValue, cache, method, mustAdvance, decodePythonMethod(s1_.localeNonSensitive_state_0_ - 2), s1_.cachedMustAdvance_);
            }
            // Locale-sensitive chain, used only when the cache reports locale sensitivity. Each
            // entry carries a getLocale function and a call node to invoke it.
            LocaleSensitiveData s2_;
            while (true) {
                int count2_ = 0;
                s2_ = LOCALE_SENSITIVE_CACHE_UPDATER.getVolatile(this);
                LocaleSensitiveData s2_original = s2_;
                while (s2_ != null && ((method != decodePythonMethod(s2_.localeSensitive_state_0_ - 2)) || (mustAdvance != s2_.cachedMustAdvance_) || !cache.isLocaleSensitive())) {
                    count2_++;
                    s2_ = s2_.next_;
                }
                // Stops without a new entry when one matched, when the cache is not
                // locale-sensitive, or when the chain limit is reached. A locale-insensitive cache
                // that gets here ends at the exception below.
                if (s2_ != null || !cache.isLocaleSensitive() || count2_ >= PatternNodes.TRegexCompileNode.SPECIALIZATION_LIMIT) {
                    break;
                }
                // Inserted as a child because the entry owns a CallNode that has to be adopted
                // into the tree.
                s2_ = insert(new LocaleSensitiveData(s2_original));
                s2_.localeSensitive_state_0_ |= (encodePythonMethod(method) + 2) << 0;
                s2_.cachedMustAdvance_ = mustAdvance;
                // Looked up once per entry when it is installed. A null result fails immediately
                // instead of being stored as if uninitialized.
                Object getLocale__ = lookupGetLocaleFunction();
                Objects.requireNonNull(getLocale__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s2_.getLocale_ = getLocale__;
                CallNode callGetLocale__ = s2_.insert(CallNode.create());
                Objects.requireNonNull(callGetLocale__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s2_.callGetLocale_ = callGetLocale__;
                if (!LOCALE_SENSITIVE_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                    continue;
                }
                // Retires the identity cache but leaves any locale-insensitive entries, so both
                // broader chains may stay active side by side.
                cached_cache = null;
                state_0 = state_0 & 0xfffffffe;
                state_0 = state_0 | 0b100;
                state_0_ = state_0;
                break;
            }
            if (s2_ != null) {
                int state_0_previous = state_0;
                state_0 = state_0 | 0b100;
                if (state_0_previous != state_0) {
                    state_0_ = state_0;
                }
                return localeSensitive(frameValue, cache, method, mustAdvance, decodePythonMethod(s2_.localeSensitive_state_0_ - 2), s2_.cachedMustAdvance_, s2_.getLocale_, s2_.callGetLocale_);
            }
            // Reached when neither broader chain has room or fits the cache's locale sensitivity,
            // for example a locale-insensitive cache whose chain is already full.
            throw new UnsupportedSpecializationException(this, null, cache, method, mustAdvance);
        }

        /**
         * Returns a fresh, uninitialized node. The NeverDefault mark lets callers use it as a
         * shared cached initializer.
         */
        @NeverDefault
        public static PatternNodes.TRegexCompileNode create() {
            return new TRegexCompileNodeGen();
        }

        @GeneratedBy(PatternNodes.TRegexCompileNode.class)
        @DenyReplace
        private static final class CachedData implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal final CachedData next_;
            @CompilerDirectives.CompilationFinal private int cached_state_0_;
            /**
             * A weak reference, so a cached entry does not keep its TRegexCache alive. A collected
             * referent makes the entry miss.
             */
            @CompilerDirectives.CompilationFinal TruffleWeakReference<TRegexCache> weakCachedTRegexCacheGen__;
            @CompilerDirectives.CompilationFinal boolean cachedMustAdvance_;
            /**
             * The regex compiled for this cache, method and flag when the entry was installed.
             */
            @CompilerDirectives.CompilationFinal Object compiledRegex_;
            CachedData(CachedData next_) {
                this.next_ = next_;
            }
        }

        @GeneratedBy(PatternNodes.TRegexCompileNode.class)
        @DenyReplace
        private static final class LocaleNonSensitiveData implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal final LocaleNonSensitiveData next_;
            @CompilerDirectives.CompilationFinal private int localeNonSensitive_state_0_;
            @CompilerDirectives.CompilationFinal boolean cachedMustAdvance_;
            LocaleNonSensitiveData(LocaleNonSensitiveData next_) {
                this.next_ = next_;
            }
        }

        @GeneratedBy(PatternNodes.TRegexCompileNode.class)
        @DenyReplace
        private static final class LocaleSensitiveData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child LocaleSensitiveData next_;
            @CompilerDirectives.CompilationFinal private int localeSensitive_state_0_;
            @CompilerDirectives.CompilationFinal boolean cachedMustAdvance_;
            /**
             * The getLocale function found when the entry was installed, stored together with the
             * call node that invokes it.
             */
            @CompilerDirectives.CompilationFinal Object getLocale_;
            @Node.Child CallNode callGetLocale_;
            LocaleSensitiveData(LocaleSensitiveData next_) {
                this.next_ = next_;
            }
        }
    }

    @GeneratedBy(PatternNodes.RECheckInputTypeNode.class)
    public static final class RECheckInputTypeNodeGen extends PatternNodes.RECheckInputTypeNode {

        /**
         * Updater over this node's state field. Its bit windows are split among the inlined
         * helpers declared below.
         */
        private static final InlineSupport.StateField STATE_0_RECheckInputTypeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * The unicode check uses bits 0 to 3 of the state and one reference field, which is looked
         * up by name in this class.
         */
        private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, new InlineSupport.InlinableField[]{RECheckInputTypeNodeGen.STATE_0_RECheckInputTypeNode_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)}));
        /**
         * The bytes-like check takes the wide window of bits 4 to 18 plus three reference fields.
         */
        private static final BytesNodes.BytesLikeCheck INLINED_BYTES_LIKE_CHECK_ = BytesNodesFactory.BytesLikeCheckNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.BytesLikeCheck.class, new InlineSupport.InlinableField[]{RECheckInputTypeNodeGen.STATE_0_RECheckInputTypeNode_UPDATER.subUpdater(4, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesLikeCheck__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesLikeCheck__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesLikeCheck__field3_", IsSubtypeNode.class)}));
        /**
         * Each raise helper gets one bit of its own (19, 20 and 21), so the three error paths are
         * profiled separately.
         */
        private static final PRaiseNode INLINED_UNEXPECTED_STR_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{RECheckInputTypeNodeGen.STATE_0_RECheckInputTypeNode_UPDATER.subUpdater(19, 1)}));
        private static final PRaiseNode INLINED_UNEXPECTED_BYTES_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{RECheckInputTypeNodeGen.STATE_0_RECheckInputTypeNode_UPDATER.subUpdater(20, 1)}));
        private static final PRaiseNode INLINED_UNEXPECTED_TYPE_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{RECheckInputTypeNodeGen.STATE_0_RECheckInputTypeNode_UPDATER.subUpdater(21, 1)}));

        /**
         * Backing storage for the inlined helpers. These fields are reached through the updaters
         * by name, so renaming them would break those lookups.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node unicodeCheckNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node bytesLikeCheck__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode bytesLikeCheck__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode bytesLikeCheck__field3_;

        private RECheckInputTypeNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public void execute(VirtualFrame frameValue, Object pattern, boolean isStringPattern) {
            Node inliningTarget__ = this;
            PatternNodes.RECheckInputTypeNode.check(pattern, isStringPattern, inliningTarget__, INLINED_UNICODE_CHECK_NODE_, INLINED_BYTES_LIKE_CHECK_, INLINED_UNEXPECTED_STR_RAISE_, INLINED_UNEXPECTED_BYTES_RAISE_, INLINED_UNEXPECTED_TYPE_RAISE_);
        }

        @NeverDefault
        public static PatternNodes.RECheckInputTypeNode create() {
            return new RECheckInputTypeNodeGen();
        }

    }

    @GeneratedBy(PatternNodes.TRegexCallExec.class)
    public static final class TRegexCallExecNodeGen extends PatternNodes.TRegexCallExec {

        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * The cast helper uses bits 2 to 8 and three reference fields. Bits 0 and 1 stay reserved
         * for doCached and doUncached.
         */
        private static final CastToTruffleStringNode INLINED_CAST = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, new InlineSupport.InlinableField[]{TRegexCallExecNodeGen.STATE_0_UPDATER.subUpdater(2, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast_field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast_field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast_field3_", Node.class)}));
        /**
         * The exec invoker gets bits 9 and 10 and one reference field, and the branch profile
         * below gets bit 11.
         */
        private static final TRegexUtil.InvokeExecMethodWithMaxIndexNode INLINED_INVOKE_EXEC_NODE = TRegexUtilFactory.InvokeExecMethodWithMaxIndexNodeGen.inline(InlineSupport.InlineTarget.create(TRegexUtil.InvokeExecMethodWithMaxIndexNode.class, new InlineSupport.InlinableField[]{TRegexCallExecNodeGen.STATE_0_UPDATER.subUpdater(9, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "invokeExecNode_field1_", Node.class)}));
        private static final InlinedBranchProfile INLINED_BINARY_PROFILE = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{TRegexCallExecNodeGen.STATE_0_UPDATER.subUpdater(11, 1)}));
        static final InlineSupport.ReferenceField<CachedData> CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cached_cache", CachedData.class);

        /**
         * Bit 0 is doCached and bit 1 is doUncached. Bit 0 is cleared when doUncached is
         * installed, so at most one of them is set after a transition.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node cast_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node cast_field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node cast_field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node invokeExecNode_field1_;
        /**
         * Head of the identity cache chain, adopted as a child and swapped by compare-and-set.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private CachedData cached_cache;

        private TRegexCallExecNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        @ExplodeLoop
        public Object execute(VirtualFrame frameValue, Object compiledRegex, Object input, int fromIndex, int mode) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0) {
                if ((state_0 & 0b1) != 0) {
                    for (CachedData s0_ = cached_cache; s0_ != null; s0_ = s0_.next_) {
                        Object cachedCallable__ = s0_.weakCachedCallableGen__.get();
                        // A weak reference that reads null after collection can never equal a live
                        // argument, so such an entry simply misses.
                        if (cachedCallable__ != null && (compiledRegex == cachedCallable__)) {
                            Node inliningTarget__ = this;
                            return doCached(frameValue, compiledRegex, input, fromIndex, mode, inliningTarget__, cachedCallable__, INLINED_CAST, INLINED_INVOKE_EXEC_NODE, INLINED_BINARY_PROFILE);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0) {
                    Node inliningTarget__1 = this;
                    return doUncached(frameValue, compiledRegex, input, fromIndex, mode, inliningTarget__1, INLINED_CAST, INLINED_INVOKE_EXEC_NODE, INLINED_BINARY_PROFILE);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, compiledRegex, input, fromIndex, mode);
        }

        /**
         * Slow path. Adds an identity entry while fewer than two exist, or else installs
         * doUncached and drops the cache.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object compiledRegex, Object input, int fromIndex, int mode) {
            int state_0 = state_0_;
            int oldState_0 = state_0 & 0b11;
            try {
                Object cachedCallable__ = null;
                Node inliningTarget__ = null;
                // The identity cache is skipped once doUncached is active, so the node never
                // returns to per-object caching.
                if ((state_0 & 0b10) == 0) {
                    while (true) {
                        int count0_ = 0;
                        CachedData s0_ = CACHED_CACHE_UPDATER.getVolatile(this);
                        CachedData s0_original = s0_;
                        // Stops at the first entry holding this same regex object, counting the
                        // mismatched ones on the way.
                        while (s0_ != null) {
                            cachedCallable__ = s0_.weakCachedCallableGen__.get();
                            if (cachedCallable__ != null && (compiledRegex == cachedCallable__)) {
                                inliningTarget__ = this;
                                break;
                            }
                            count0_++;
                            s0_ = s0_.next_;
                        }
                        if (s0_ == null) {
                            TruffleWeakReference<Object> weakCachedCallableGen___ = new TruffleWeakReference<>(compiledRegex);
                            cachedCallable__ = weakCachedCallableGen___.get();
                            // The limit is two entries. For example, with two entries for other
                            // regex objects count0_ is 2, so no entry is added and the generic
                            // path is installed.
                            if ((cachedCallable__ != null) && (compiledRegex == cachedCallable__) && count0_ < 2) {
                                s0_ = insert(new CachedData(s0_original));
                                inliningTarget__ = this;
                                s0_.weakCachedCallableGen__ = weakCachedCallableGen___;
                                // Publishes the entry. If another thread moved the head, the
                                // search starts over so its entry is not lost.
                                if (!CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1;
                                state_0_ = state_0;
                            }
                        }
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return doCached(frameValue, compiledRegex, input, fromIndex, mode, inliningTarget__, cachedCallable__, INLINED_CAST, INLINED_INVOKE_EXEC_NODE, INLINED_BINARY_PROFILE);
                        }
                        break;
                    }
                }
                // The generic path supersedes the cache. The chain is dropped and bit 0 is cleared
                // before bit 1 is set.
                Node inliningTarget__1 = this;
                cached_cache = null;
                state_0 = state_0 & 0xfffffffe;
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                return doUncached(frameValue, compiledRegex, input, fromIndex, mode, inliningTarget__1, INLINED_CAST, INLINED_INVOKE_EXEC_NODE, INLINED_BINARY_PROFILE);
            } finally {
                if (oldState_0 != 0) {
                    checkForPolymorphicSpecialize(oldState_0);
                }
            }
        }

        /**
         * Reports polymorphism only when this call turned on doUncached from a state where it was
         * off.
         */
        private void checkForPolymorphicSpecialize(int oldState_0) {
            if ((oldState_0 & 0b10) == 0 && (state_0_ & 0b10) != 0) {
                reportPolymorphicSpecialize();
            }
        }

        @NeverDefault
        public static PatternNodes.TRegexCallExec create() {
            return new TRegexCallExecNodeGen();
        }

        @GeneratedBy(PatternNodes.TRegexCallExec.class)
        @DenyReplace
        private static final class CachedData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child CachedData next_;
            @CompilerDirectives.CompilationFinal TruffleWeakReference<Object> weakCachedCallableGen__;
            CachedData(CachedData next_) {
                this.next_ = next_;
            }
        }

        @GeneratedBy(PatternNodes.TRegexCallExec.BufferToTruffleStringNode.class)
        static final class BufferToTruffleStringNodeGen extends PatternNodes.TRegexCallExec.BufferToTruffleStringNode {

            /**
             * Uses Convert0Data's own lookup so it can reach that class's private per-entry state
             * field.
             */
            private static final InlineSupport.StateField CONVERT0_BUFFER_TO_TRUFFLE_STRING_NODE_CONVERT0_STATE_0_UPDATER = InlineSupport.StateField.create(Convert0Data.lookup_(), "convert0_state_0_");

            /**
             * The inner converter for cached entries keeps its 5 state bits and 3 reference fields
             * inside each Convert0Data. The entry is passed as the inlining target so the state
             * matches the buffer kind.
             */
            private static final PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode INLINED_CONVERT0_INNER_NODE_ = BufferToTruffleStringInnerNodeGen.inline(InlineSupport.InlineTarget.create(PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode.class, new InlineSupport.InlinableField[]{BufferToTruffleStringNodeGen.CONVERT0_BUFFER_TO_TRUFFLE_STRING_NODE_CONVERT0_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(Convert0Data.lookup_(), "convert0_innerNode__field1_", Node.class), InlineSupport.ReferenceField.create(Convert0Data.lookup_(), "convert0_innerNode__field2_", TruffleString.FromByteArrayNode.class), InlineSupport.ReferenceField.create(Convert0Data.lookup_(), "convert0_innerNode__field3_", TruffleString.FromNativePointerNode.class)}));
            private static final InlineSupport.StateField STATE_0_BufferToTruffleStringNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * The inner converter for the generic path uses bits 2 to 6 of this node's own state,
             * above the two specialization bits.
             */
            private static final PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode INLINED_CONVERT1_INNER_NODE_ = BufferToTruffleStringInnerNodeGen.inline(InlineSupport.InlineTarget.create(PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode.class, new InlineSupport.InlinableField[]{BufferToTruffleStringNodeGen.STATE_0_BufferToTruffleStringNode_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "convert1_innerNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "convert1_innerNode__field2_", TruffleString.FromByteArrayNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "convert1_innerNode__field3_", TruffleString.FromNativePointerNode.class)}));
            static final InlineSupport.ReferenceField<Convert0Data> CONVERT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "convert0_cache", Convert0Data.class);

            /**
             * Bit 0 is convert0 (cached acquire library) and bit 1 is convert1 (uncached). Bits 2
             * to 6 belong to the generic inner converter.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * The call data and the access library are shared by every cached entry and by the
             * generic path. They are set by whichever path first needs them.
             */
            @Node.Child private IndirectCallData.InteropCallData callData;
            @Node.Child private PythonBufferAccessLibrary bufferLib;
            /**
             * The chain of cached entries, each keyed by whether its acquire library accepts the
             * buffer.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Convert0Data convert0_cache;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node convert1_innerNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromByteArrayNode convert1_innerNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerNode convert1_innerNode__field3_;

            private BufferToTruffleStringNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @ExplodeLoop
            public TruffleString execute(VirtualFrame frameValue, Object buffer) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0) {
                        for (Convert0Data s0_ = convert0_cache; s0_ != null; s0_ = s0_.next_) {
                            IndirectCallData.InteropCallData callData_ = this.callData;
                            if (callData_ != null) {
                                PythonBufferAccessLibrary bufferLib_ = this.bufferLib;
                                if (bufferLib_ != null && s0_.bufferAcquireLib_.accepts(buffer)) {
                                    // The entry itself is the inlining target, so the inner
                                    // converter works on that entry's state and fields.
                                    Node inliningTarget__ = s0_;
                                    return PatternNodes.TRegexCallExec.BufferToTruffleStringNode.convert(frameValue, buffer, inliningTarget__, callData_, INLINED_CONVERT0_INNER_NODE_, s0_.bufferAcquireLib_, bufferLib_);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        IndirectCallData.InteropCallData callData_ = this.callData;
                        if (callData_ != null) {
                            PythonBufferAccessLibrary bufferLib_ = this.bufferLib;
                            if (bufferLib_ != null) {
                                // Marks this node as the current encapsulating node while the
                                // uncached library runs, so uncached calls are tied to this place
                                // in the tree. The previous value is restored in finally.
                                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                Node prev_ = encapsulating_.set(this);
                                try {
                                    Node inliningTarget__ = this;
                                    PythonBufferAcquireLibrary bufferAcquireLib__ = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                                    return PatternNodes.TRegexCallExec.BufferToTruffleStringNode.convert(frameValue, buffer, inliningTarget__, callData_, INLINED_CONVERT1_INNER_NODE_, bufferAcquireLib__, bufferLib_);
                                } finally {
                                    encapsulating_.set(prev_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, buffer);
            }

            /**
             * Slow path. Adds a cached entry for a new buffer kind while fewer than three exist,
             * or else installs the generic path and drops all entries.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object buffer) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if ((state_0 & 0b10) == 0) {
                    retry: while (true) {
                        int count0_ = 0;
                        Convert0Data s0_ = CONVERT0_CACHE_UPDATER.getVolatile(this);
                        Convert0Data s0_original = s0_;
                        while (true) {
                            if (s0_ != null) {
                                // An entry is usable only if the shared call data and library are
                                // present and its acquire library accepts this buffer.
                                if (this.callData == null || this.bufferLib == null || !s0_.bufferAcquireLib_.accepts(buffer)) {
                                    count0_++;
                                    s0_ = s0_.next_;
                                    continue;
                                }
                                inliningTarget__ = s0_;
                            }
                            // The limit is three entries. A fourth buffer kind that no entry
                            // accepts goes to the generic path.
                            if (s0_ == null && count0_ < 3) {
                                s0_ = insert(new Convert0Data(s0_original));
                                inliningTarget__ = s0_;
                                IndirectCallData.InteropCallData callData__shared = this.callData;
                                IndirectCallData.InteropCallData callData_;
                                if (callData__shared != null) {
                                    callData_ = callData__shared;
                                } else {
                                    // If no call data is shared yet, it is created for and adopted
                                    // by the new entry, then published on this node if the slot is
                                    // still empty.
                                    callData_ = s0_.insert(IndirectCallData.InteropCallData.createFor(s0_));
                                    if (callData_ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.callData == null) {
                                    this.callData = callData_;
                                }
                                // Each entry owns an acquire library specialized for the buffer
                                // that created it, and its accepts check decides later hits.
                                PythonBufferAcquireLibrary bufferAcquireLib__ = s0_.insert(PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(buffer));
                                Objects.requireNonNull(bufferAcquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferAcquireLib_ = bufferAcquireLib__;
                                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                                PythonBufferAccessLibrary bufferLib_;
                                if (bufferLib__shared != null) {
                                    bufferLib_ = bufferLib__shared;
                                } else {
                                    // The shared access library is dispatched with a limit of one
                                    // and is used for every buffer kind.
                                    bufferLib_ = s0_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                                    if (bufferLib_ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.bufferLib == null) {
                                    this.bufferLib = bufferLib_;
                                }
                                // A failed compare-and-set leaves the inner loop, and the labeled
                                // outer loop retries with a fresh head.
                                if (!CONVERT0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    break;
                                }
                                state_0 = state_0 | 0b1;
                                state_0_ = state_0;
                            }
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1;
                                if (state_0_previous != state_0) {
                                    state_0_ = state_0;
                                }
                                // The shared fields are read from this node, which is where they
                                // were published just above.
                                return PatternNodes.TRegexCallExec.BufferToTruffleStringNode.convert(frameValue, buffer, inliningTarget__, callData, INLINED_CONVERT0_INNER_NODE_, s0_.bufferAcquireLib_, bufferLib);
                            }
                            // No entry was usable and no room was left, so control leaves both
                            // loops and takes the generic path.
                            break retry;
                        }
                    }
                }
                PythonBufferAcquireLibrary bufferAcquireLib__ = null;
                Node inliningTarget__1 = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    inliningTarget__1 = this;
                    IndirectCallData.InteropCallData callData__shared = this.callData;
                    IndirectCallData.InteropCallData callData_;
                    if (callData__shared != null) {
                        callData_ = callData__shared;
                    } else {
                        // If the shared call data does not exist yet, the generic path creates it
                        // as a child of this node.
                        callData_ = insert(IndirectCallData.InteropCallData.createFor(this));
                        if (callData_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.callData == null) {
                        // The store fence makes the new node's initialization visible before the
                        // reference is published to other threads.
                        VarHandle.storeStoreFence();
                        this.callData = callData_;
                    }
                    // The generic path keeps no acquire library. It uses the uncached instance on
                    // every call.
                    bufferAcquireLib__ = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                    PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                    PythonBufferAccessLibrary bufferLib_;
                    if (bufferLib__shared != null) {
                        bufferLib_ = bufferLib__shared;
                    } else {
                        bufferLib_ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                        if (bufferLib_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib = bufferLib_;
                    }
                    // Installing the generic path drops the cached entries, and bit 0 is cleared
                    // so the fast path stops walking them.
                    this.convert0_cache = null;
                    state_0 = state_0 & 0xfffffffe;
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    return PatternNodes.TRegexCallExec.BufferToTruffleStringNode.convert(frameValue, buffer, inliningTarget__1, callData_, INLINED_CONVERT1_INNER_NODE_, bufferAcquireLib__, bufferLib_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            @NeverDefault
            public static PatternNodes.TRegexCallExec.BufferToTruffleStringNode create() {
                return new BufferToTruffleStringNodeGen();
            }

            @GeneratedBy(PatternNodes.TRegexCallExec.BufferToTruffleStringNode.class)
            @DenyReplace
            private static final class Convert0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child Convert0Data next_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int convert0_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node convert0_innerNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromByteArrayNode convert0_innerNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerNode convert0_innerNode__field3_;
                @Node.Child PythonBufferAcquireLibrary bufferAcquireLib_;
                Convert0Data(Convert0Data next_) {
                    this.next_ = next_;
                }
                /**
                 * Gives the field updaters access to this class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        @GeneratedBy(PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode.class)
        static final class BufferToTruffleStringInnerNodeGen extends PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode {

            private static final InlineSupport.StateField CONVERT0_BUFFER_TO_TRUFFLE_STRING_INNER_NODE_CONVERT0_STATE_0_UPDATER = InlineSupport.StateField.create(Convert0Data.lookup_(), "convert0_state_0_");

            /**
             * These profiles read bits 0 to 2 of each cached entry's own state field. Passing the
             * entry as the node keeps one profile set per buffer kind.
             */
            private static final InlinedBranchProfile INLINED_CONVERT0_INTERNAL_ARRAY_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{BufferToTruffleStringInnerNodeGen.CONVERT0_BUFFER_TO_TRUFFLE_STRING_INNER_NODE_CONVERT0_STATE_0_UPDATER.subUpdater(0, 1)}));
            private static final InlinedBranchProfile INLINED_CONVERT0_NATIVE_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{BufferToTruffleStringInnerNodeGen.CONVERT0_BUFFER_TO_TRUFFLE_STRING_INNER_NODE_CONVERT0_STATE_0_UPDATER.subUpdater(1, 1)}));
            private static final InlinedBranchProfile INLINED_CONVERT0_FALLBACK_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{BufferToTruffleStringInnerNodeGen.CONVERT0_BUFFER_TO_TRUFFLE_STRING_INNER_NODE_CONVERT0_STATE_0_UPDATER.subUpdater(2, 1)}));
            private static final InlineSupport.StateField STATE_0_BufferToTruffleStringInnerNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * These profiles for the generic path use bits 2 to 4 of this node's state, just above
             * the two specialization bits.
             */
            private static final InlinedBranchProfile INLINED_CONVERT1_INTERNAL_ARRAY_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{BufferToTruffleStringInnerNodeGen.STATE_0_BufferToTruffleStringInnerNode_UPDATER.subUpdater(2, 1)}));
            private static final InlinedBranchProfile INLINED_CONVERT1_NATIVE_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{BufferToTruffleStringInnerNodeGen.STATE_0_BufferToTruffleStringInnerNode_UPDATER.subUpdater(3, 1)}));
            private static final InlinedBranchProfile INLINED_CONVERT1_FALLBACK_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{BufferToTruffleStringInnerNodeGen.STATE_0_BufferToTruffleStringInnerNode_UPDATER.subUpdater(4, 1)}));
            static final InlineSupport.ReferenceField<Convert0Data> CONVERT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "convert0_cache", Convert0Data.class);

            /**
             * Bit 0 is convert0 and bit 1 is convert1. Bits 2 to 4 hold the generic path's three
             * branch profiles.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Convert0Data convert0_cache;
            @Node.Child
            private TruffleString.FromByteArrayNode convert1_fromByteArrayNode_;
            @Node.Child
            private TruffleString.FromNativePointerNode convert1_fromNativePointerNode_;

            private BufferToTruffleStringInnerNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @ExplodeLoop
            public TruffleString execute(Node node, Object buffer) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0) {
                        for (Convert0Data s0_ = convert0_cache; s0_ != null; s0_ = s0_.next_) {
                            // An entry applies when its access library, created for an earlier
                            // buffer, accepts this one.
                            if (s0_.bufferLib_.accepts(buffer)) {
                                return PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode.convert(s0_, buffer, s0_.bufferLib_, s0_.fromByteArrayNode_, s0_.fromNativePointerNode_, INLINED_CONVERT0_INTERNAL_ARRAY_PROFILE_, INLINED_CONVERT0_NATIVE_PROFILE_, INLINED_CONVERT0_FALLBACK_PROFILE_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        TruffleString.FromByteArrayNode fromByteArrayNode__ = this.convert1_fromByteArrayNode_;
                        if (fromByteArrayNode__ != null) {
                            TruffleString.FromNativePointerNode fromNativePointerNode__ = this.convert1_fromNativePointerNode_;
                            if (fromNativePointerNode__ != null) {
                                // The generic path runs behind a TruffleBoundary, so uncached
                                // library calls stay out of compiled code.
                                return convert1Boundary(state_0, node, buffer, fromByteArrayNode__, fromNativePointerNode__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, buffer);
            }

            /**
             * Sets this node as the encapsulating node while an uncached library is fetched and
             * used. The previous value is restored even if the conversion throws.
             */
            @CompilerDirectives.TruffleBoundary
            private TruffleString convert1Boundary(int state_0, Node node, Object buffer, TruffleString.FromByteArrayNode fromByteArrayNode__, TruffleString.FromNativePointerNode fromNativePointerNode__) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    PythonBufferAccessLibrary bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(buffer);
                    return PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode.convert(this, buffer, bufferLib__, fromByteArrayNode__, fromNativePointerNode__, INLINED_CONVERT1_INTERNAL_ARRAY_PROFILE_, INLINED_CONVERT1_NATIVE_PROFILE_, INLINED_CONVERT1_FALLBACK_PROFILE_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Slow path. Adds a cached entry while fewer than four exist, or else creates the
             * generic path's factory nodes and drops all cached entries.
             */
            private TruffleString executeAndSpecialize(Node node, Object buffer) {
                int state_0 = state_0_;
                if ((state_0 & 0b10) == 0) {
                    while (true) {
                        int count0_ = 0;
                        Convert0Data s0_ = CONVERT0_CACHE_UPDATER.getVolatile(this);
                        Convert0Data s0_original = s0_;
                        while (s0_ != null && !s0_.bufferLib_.accepts(buffer)) {
                            count0_++;
                            s0_ = s0_.next_;
                        }
                        // The limit is four entries. For example, a fifth buffer kind that none of
                        // the existing libraries accepts installs the generic path.
                        if (s0_ == null && count0_ < 4) {
                            s0_ = insert(new Convert0Data(s0_original));
                            // Each entry owns a library created for the buffer that triggered it,
                            // together with its own pair of string factory nodes.
                            PythonBufferAccessLibrary bufferLib__ = s0_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.create(buffer));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.bufferLib_ = bufferLib__;
                            TruffleString.FromByteArrayNode fromByteArrayNode__ = s0_.insert(TruffleString.FromByteArrayNode.create());
                            Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.fromByteArrayNode_ = fromByteArrayNode__;
                            TruffleString.FromNativePointerNode fromNativePointerNode__ = s0_.insert(TruffleString.FromNativePointerNode.create());
                            Objects.requireNonNull(fromNativePointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.fromNativePointerNode_ = fromNativePointerNode__;
                            if (!CONVERT0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                        }
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode.convert(s0_, buffer, s0_.bufferLib_, s0_.fromByteArrayNode_, s0_.fromNativePointerNode_, INLINED_CONVERT0_INTERNAL_ARRAY_PROFILE_, INLINED_CONVERT0_NATIVE_PROFILE_, INLINED_CONVERT0_FALLBACK_PROFILE_);
                        }
                        break;
                    }
                }
                PythonBufferAccessLibrary bufferLib__ = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(buffer);
                    // The generic path gets one pair of factory nodes on this node. Each is fenced
                    // before publication so a concurrent reader never sees it half-built.
                    TruffleString.FromByteArrayNode fromByteArrayNode__ = insert(TruffleString.FromByteArrayNode.create());
                    Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.convert1_fromByteArrayNode_ = fromByteArrayNode__;
                    TruffleString.FromNativePointerNode fromNativePointerNode__ = insert(TruffleString.FromNativePointerNode.create());
                    Objects.requireNonNull(fromNativePointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.convert1_fromNativePointerNode_ = fromNativePointerNode__;
                    // Dropping the chain and clearing bit 0 makes the generic path the only active
                    // one from here on.
                    this.convert0_cache = null;
                    state_0 = state_0 & 0xfffffffe;
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    return PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode.convert(this, buffer, bufferLib__, fromByteArrayNode__, fromNativePointerNode__, INLINED_CONVERT1_INTERNAL_ARRAY_PROFILE_, INLINED_CONVERT1_NATIVE_PROFILE_, INLINED_CONVERT1_FALLBACK_PROFILE_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            @NeverDefault
            public static PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode create() {
                return new BufferToTruffleStringInnerNodeGen();
            }

            /**
             * The required fields are matched by position. A 5-bit state comes first, then the
             * cache chain and the two factory-node references, and the Inlined constructor reads
             * them in that order.
             */
            @NeverDefault
            public static PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = TruffleString.FromByteArrayNode.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = TruffleString.FromNativePointerNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
                return new Inlined(target);
            }

            @GeneratedBy(PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode.class)
            @DenyReplace
            private static final class Inlined extends PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode implements UnadoptableNode {

                private final InlineSupport.StateField state_0_;
                private final InlineSupport.ReferenceField<Convert0Data> convert0_cache;
                private final InlineSupport.ReferenceField<TruffleString.FromByteArrayNode> convert1_fromByteArrayNode_;
                private final InlineSupport.ReferenceField<TruffleString.FromNativePointerNode> convert1_fromNativePointerNode_;
                private final InlinedBranchProfile convert1_internalArrayProfile_;
                private final InlinedBranchProfile convert1_nativeProfile_;
                private final InlinedBranchProfile convert1_fallbackProfile_;

                /**
                 * Reads the state and the three references by index. The generic path's profiles
                 * are bound to bits 2 to 4 of the host's 5-bit window.
                 */
                private Inlined(InlineSupport.InlineTarget target) {
                    assert target.getTargetClass().isAssignableFrom(PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode.class);
                    this.state_0_ = target.getState(0, 5);
                    this.convert0_cache = target.getReference(1, Convert0Data.class);
                    this.convert1_fromByteArrayNode_ = target.getReference(2, TruffleString.FromByteArrayNode.class);
                    this.convert1_fromNativePointerNode_ = target.getReference(3, TruffleString.FromNativePointerNode.class);
                    this.convert1_internalArrayProfile_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(2, 1)}));
                    this.convert1_nativeProfile_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(3, 1)}));
                    this.convert1_fallbackProfile_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(4, 1)}));
                }

                @Override
                @ExplodeLoop
                public TruffleString execute(Node node, Object buffer) {
                    int state_0 = state_0_.get(node);
                    if ((state_0 & 0b11) != 0) {
                        if ((state_0 & 0b1) != 0) {
                            for (Convert0Data s0_ = this.convert0_cache.get(node); s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(buffer)) {
                                    return PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode.convert(s0_, buffer, s0_.bufferLib_, s0_.fromByteArrayNode_, s0_.fromNativePointerNode_, INLINED_CONVERT0_INTERNAL_ARRAY_PROFILE_, INLINED_CONVERT0_NATIVE_PROFILE_, INLINED_CONVERT0_FALLBACK_PROFILE_);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            TruffleString.FromByteArrayNode fromByteArrayNode__ = this.convert1_fromByteArrayNode_.get(node);
                            if (fromByteArrayNode__ != null) {
                                TruffleString.FromNativePointerNode fromNativePointerNode__ = this.convert1_fromNativePointerNode_.get(node);
                                if (fromNativePointerNode__ != null) {
                                    // The generic path runs behind a boundary that uses the host
                                    // node for reporting.
                                    return convert1Boundary0(state_0, node, buffer, fromByteArrayNode__, fromNativePointerNode__);
                                }
                            }
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(node, buffer);
                }

                /**
                 * Uses the host node as the encapsulating node, since this inlined object is not
                 * itself part of the tree.
                 */
                @CompilerDirectives.TruffleBoundary
                private TruffleString convert1Boundary0(int state_0, Node node, Object buffer, TruffleString.FromByteArrayNode fromByteArrayNode__, TruffleString.FromNativePointerNode fromNativePointerNode__) {
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(node);
                    try {
                        PythonBufferAccessLibrary bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(buffer);
                        // Under assertions, checks that the host node really carries the state
                        // field this inlined object was bound to.
                        assert InlineSupport.validate(node, state_0_, state_0_, new InlineSupport.InlinableField[]{state_0_});
                        return PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode.convert(node, buffer, bufferLib__, fromByteArrayNode__, fromNativePointerNode__, convert1_internalArrayProfile_, convert1_nativeProfile_, convert1_fallbackProfile_);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }

                /**
                 * Slow path of the inlined form. It follows the same limits and replacement as the
                 * standalone form, but inserts new nodes into the host node.
                 */
                private TruffleString executeAndSpecialize(Node node, Object buffer) {
                    int state_0 = state_0_.get(node);
                    if ((state_0 & 0b10) == 0) {
                        while (true) {
                            int count0_ = 0;
                            Convert0Data s0_ = convert0_cache.getVolatile(node);
                            Convert0Data s0_original = s0_;
                            while (s0_ != null && !s0_.bufferLib_.accepts(buffer)) {
                                count0_++;
                                s0_ = s0_.next_;
                            }
                            if (s0_ == null && count0_ < 4) {
                                // Entries are inserted under the host node, because this inlined
                                // object cannot adopt children.
                                s0_ = node.insert(new Convert0Data(s0_original));
                                PythonBufferAccessLibrary bufferLib__ = s0_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.create(buffer));
                                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                TruffleString.FromByteArrayNode fromByteArrayNode__ = s0_.insert(TruffleString.FromByteArrayNode.create());
                                Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.fromByteArrayNode_ = fromByteArrayNode__;
                                TruffleString.FromNativePointerNode fromNativePointerNode__ = s0_.insert(TruffleString.FromNativePointerNode.create());
                                Objects.requireNonNull(fromNativePointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.fromNativePointerNode_ = fromNativePointerNode__;
                                if (!convert0_cache.compareAndSet(node, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1;
                                state_0_.set(node, state_0);
                            }
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 = state_0 | 0b1;
                                if (state_0_previous != state_0) {
                                    state_0_.set(node, state_0);
                                }
                                return PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode.convert(s0_, buffer, s0_.bufferLib_, s0_.fromByteArrayNode_, s0_.fromNativePointerNode_, INLINED_CONVERT0_INTERNAL_ARRAY_PROFILE_, INLINED_CONVERT0_NATIVE_PROFILE_, INLINED_CONVERT0_FALLBACK_PROFILE_);
                            }
                            break;
                        }
                    }
                    PythonBufferAccessLibrary bufferLib__ = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(node);
                    try {
                        bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(buffer);
                        // The generic path's factory nodes are also adopted by the host. Each is
                        // published after a store fence so readers see it fully initialized.
                        TruffleString.FromByteArrayNode fromByteArrayNode__ = node.insert(TruffleString.FromByteArrayNode.create());
                        Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        convert1_fromByteArrayNode_.set(node, fromByteArrayNode__);
                        TruffleString.FromNativePointerNode fromNativePointerNode__ = node.insert(TruffleString.FromNativePointerNode.create());
                        Objects.requireNonNull(fromNativePointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        convert1_fromNativePointerNode_.set(node, fromNativePointerNode__);
                        convert0_cache.set(node, null);
                        state_0 = state_0 & 0xfffffffe;
                        state_0 = state_0 | 0b10;
                        state_0_.set(node, state_0);
                        assert InlineSupport.validate(node, state_0_, state_0_, new InlineSupport.InlinableField[]{state_0_});
                        return PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode.convert(node, buffer, bufferLib__, fromByteArrayNode__, fromNativePointerNode__, convert1_internalArrayProfile_, convert1_nativeProfile_, convert1_fallbackProfile_);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }

            }

            /**
             * A cached entry of the inner converter. It owns an access library, two string factory
             * nodes and a state field whose low three bits serve as the branch profiles.
             */
            @GeneratedBy(PatternNodes.TRegexCallExec.BufferToTruffleStringInnerNode.class)
            @DenyReplace
            private static final class Convert0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child Convert0Data next_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int convert0_state_0_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                @Node.Child TruffleString.FromByteArrayNode fromByteArrayNode_;
                @Node.Child TruffleString.FromNativePointerNode fromNativePointerNode_;
                Convert0Data(Convert0Data next_) {
                    this.next_ = next_;
                }
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

}
