/*
 * Runs the parent node's key match against a subject, using one of three paths and recording which
 * paths are active in the low bits of one int state field. The cached path serves calls whose key
 * array length equals a single remembered length between 1 and 32. The general path serves any
 * non-empty key array, and the no-key path serves an empty one. A call that no active path fits
 * drops into executeAndSpecialize, which picks a path, sets its bit and runs it. The inlined
 * comparison, method-call and raise helpers keep their own state in higher bits of the same field,
 * and their children in the reference fields below.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;

@GeneratedBy(MatchKeysNode.class)
public final class MatchKeysNodeGen extends MatchKeysNode {

    /**
     * Gives the inlined helpers atomic views of bit ranges in state_, while the low three bits
     * stay reserved for this node's own path flags.
     */
    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(java.lang.invoke.MethodHandles.lookup(), "state_");
    /**
     * The comparison helper owns 15 state bits starting at bit 3, that is bits 3 through 17, plus
     * the two child fields named here.
     */
    private static final PyObjectRichCompareBool INLINED_COMPARE_NODE = PyObjectRichCompareBoolNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class
    , STATE_UPDATER.subUpdater(3, 15),
    InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "compareEqualNode", TruffleString.EqualNode.class),
    InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "compareFallbackNode", Node.class)
    ));
    /**
     * The method-call helper takes the next 9 bits, 18 through 26, starting right where the
     * comparison helper's range ends; overlapping ranges would let the helpers overwrite each
     * other's state.
     */
    private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD = PyObjectCallMethodObjArgsNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class
    , STATE_UPDATER.subUpdater(18, 9),
    InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "callMethodNode1", Node.class),
    InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "callMethodNode2", Node.class),
    InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "callMethodNode3", Node.class),
    InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "callMethodNode4", Node.class),
    InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "callMethodNode5", CallUnaryMethodNode.class),
    InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "callMethodNode6", CallBinaryMethodNode.class),
    InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "callMethodNode7", CallTernaryMethodNode.class),
    InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "callMethodNode8", CallQuaternaryMethodNode.class),
    InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "callMethodNode9", Node.class)
    ));
    /**
     * The raise helper needs only a single bit, bit 27.
     */
    private static final PRaiseNode INLINED_RAISE = PRaiseNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PRaiseNode.class
    , STATE_UPDATER.subUpdater(27, 1)
    ));

    private MatchKeysNodeGen() {
    }

    /**
     * Tries the active paths in a fixed order (cached, general, no-key) and uses the first whose
     * guard holds for this key array.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(Frame frameValue, Object subjectValue, Object[] keysValue) {
        int state = state_;
        if ((state & 0b111) != 0 /* any specialization active */) {
            if ((state & 0b1) != 0 /* matchCached */) {
                MatchCachedData s = matchCachedCache;
                if (s != null) {
                    Node inliningTarget = this;
                    // Example: with keysLen 3 cached, a three-key call returns here, while a
                    // two-key call falls through to the general path if that is active, or
                    // otherwise to respecialization.
                    if (keysValue.length == (s.keysLen)) {
                        // These asserts only recheck guards that already held when the entry was
                        // created, since keysLen never changes afterwards.
                        assert DSLSupport.assertIdempotence(s.keysLen > 0);
                        assert DSLSupport.assertIdempotence(s.keysLen <= 32);
                        return matchCached((VirtualFrame) frameValue, subjectValue, keysValue, inliningTarget, s.keysLen, INLINED_COMPARE_NODE, INLINED_CALL_METHOD, INLINED_RAISE);
                    }
                }
            }
            if ((state & 0b10) != 0 /* match */) {
                if (keysValue.length > 0) {
                    Node inliningTarget = this;
                    return match((VirtualFrame) frameValue, subjectValue, keysValue, inliningTarget, INLINED_COMPARE_NODE, INLINED_CALL_METHOD, INLINED_RAISE);
                }
            }
            if ((state & 0b100) != 0 /* matchNoKeys */) {
                if (keysValue.length == 0) {
                    PythonLanguage language = PythonLanguage.get(this);
                    return matchNoKeys(subjectValue, keysValue, language);
                }
            }
        }
        // No active path fits, so compiled code that relied on the current state is invalidated
        // before the state changes.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, subjectValue, keysValue);
    }

    /**
     * Picks a path for the current arguments, sets its state bit and runs it. The cached path is
     * considered only while the general path is inactive, because activating the general path
     * removes the cached one.
     */
    private Object executeAndSpecialize(Frame frameValue, Object subjectValue, Object[] keysValue) {
        int state = state_;
        Node inliningTarget = null;
        if ((state & 0b10) == 0 /* match not active */ ) {
            // The loop repeats only when another thread replaced the cache entry between the
            // volatile read and the compare-and-set below.
            while (true) {
                {
                    int count3_ = 0;
                    MatchCachedData s = MATCH_CACHED_CACHE.getVolatile(this);
                    MatchCachedData p = s;
                    {
                        if (s != null) {
                            if (keysValue.length == (s.keysLen)) {
                                assert DSLSupport.assertIdempotence(s.keysLen > 0);
                                assert DSLSupport.assertIdempotence(s.keysLen <= 32);
                                inliningTarget = this;
                            } else {
                                // A cached length that differs counts against the limit of one
                                // entry, so no second entry is ever made.
                                s = null;
                                count3_++;
                            }
                        }
                    }
                    if (s == null) {
                        if (count3_ < (1)) {
                            int keysLen = (int) keysValue.length;
                            // Lengths of zero or above 32 never get a cache entry: zero goes to
                            // the no-key path and longer arrays to the general path.
                            if (keysLen > 0 && keysLen <= 32) {
                                // insert adopts the data node as a child of this node before it is
                                // published.
                                s = this.insert(new MatchCachedData());
                                inliningTarget = this;
                                s.keysLen = keysLen;
                                // Publishes the entry only if the cache still holds the value read
                                // above; otherwise the whole check is redone.
                                if (!MATCH_CACHED_CACHE.compareAndSet(this, p, s)) {
                                    continue;
                                }
                                state |= 0b1;
                                state_ = state;
                            }
                        }
                    }
                    // Also reached when an existing entry matched, in which case the flag is
                    // written only if it was missing.
                    if (s != null) {
                        int _nextState_ = state;
                        state |= 0b1;
                        if (_nextState_ != state) {
                            state_ = state;
                        }
                        return matchCached((VirtualFrame) frameValue, subjectValue, keysValue, inliningTarget, s.keysLen, INLINED_COMPARE_NODE, INLINED_CALL_METHOD, INLINED_RAISE);
                    }
                    break;
                }
            }
        }
        Node inliningTarget1 = null;
        // Example: after a cached length of 3, a call with 5 keys arrives here. The cache is
        // dropped and bit 0 cleared, so every later non-empty call, including three-key calls,
        // takes the general path.
        if (keysValue.length > 0) {
            inliningTarget1 = this;
            matchCachedCache = null;
            state = state & 0xfffffffe /* remove matchCached */;
            state |= 0b10;
            state_ = state;
            return match((VirtualFrame) frameValue, subjectValue, keysValue, inliningTarget1, INLINED_COMPARE_NODE, INLINED_CALL_METHOD, INLINED_RAISE);
        }
        PythonLanguage language = null;
        // An empty key array is kept apart from the general path, which accepts only at least one
        // key; the no-key bit can be set alongside either of the other two.
        if (keysValue.length == 0) {
            language = PythonLanguage.get(this);
            state |= 0b100;
            state_ = state;
            return matchNoKeys(subjectValue, keysValue, language);
        }
        throw new UnsupportedSpecializationException(this, null, subjectValue, keysValue);
    }

    /**
     * Keeps exception construction out of compiled code; only the uncached variant calls it.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object subjectValue, Object keysValue) {
        return new UnsupportedSpecializationException(node, null, subjectValue, keysValue);
    }

    /**
     * Creates a new {@link MatchKeysNode} instance with default configuration.
     */
    @NeverDefault
    public static MatchKeysNode create() {
        return new MatchKeysNodeGen();
    }

    /**
     * Returns the shared uncached instance, which is meant to be used without adopting it into a
     * node tree.
     */
    @NeverDefault
    public static MatchKeysNode getUncached() {
        return UNCACHED;
    }

    private static final Uncached UNCACHED = new Uncached();

    // Implementation of the uncached node variant.
    @GeneratedBy(MatchKeysNode.class)
    @DenyReplace
    private static final class Uncached extends MatchKeysNode implements UnadoptableNode {
        Uncached() {
        }

        @Override
        public Object execute(Frame frameValue, Object subjectValue, Object[] keysValue) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (keysValue.length > 0) {
                return match((VirtualFrame) frameValue, subjectValue, keysValue, this, PyObjectRichCompareBool.getUncached(), PyObjectCallMethodObjArgs.getUncached(), PRaiseNode.getUncached());
            }
            if (keysValue.length == 0) {
                return matchNoKeys(subjectValue, keysValue, PythonLanguage.get(this));
            }
            throw newUnsupportedSpecializationException(this, subjectValue, keysValue);
        }
    }
    /**
     * Bit 0 marks the cached path, bit 1 the general path and bit 2 the no-key path; higher bits
     * belong to the inlined helpers as laid out above. Compiled code treats the field as constant
     * until it is invalidated.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_;
    /**
     * This field and the ones through callMethodNode9 hold the inlined helpers' children and are
     * found by name through the reference fields created above, so renaming one breaks that
     * lookup.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode compareEqualNode;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node compareFallbackNode;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodNode1;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodNode2;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodNode3;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodNode4;
    @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethodNode5;
    @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethodNode6;
    @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethodNode7;
    @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethodNode8;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodNode9;
    /**
     * Holds at most one cached entry. It is read and swapped atomically through MATCH_CACHED_CACHE
     * during specialization, and set to null once the general path takes over.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private MatchCachedData matchCachedCache;

    @GeneratedBy(MatchKeysNode.class)
    @DenyReplace
    private static final class MatchCachedData  extends Node implements DSLSupport.SpecializationDataNode {
        /**
         * The key array length this entry serves, fixed when the entry is created and always
         * between 1 and 32.
         */
        @CompilerDirectives.CompilationFinal int keysLen;
    }

    /**
     * Gives executeAndSpecialize volatile reads and compare-and-set on matchCachedCache, so
     * concurrent specializations cannot both install an entry.
     */
    static final InlineSupport.ReferenceField<MatchCachedData> MATCH_CACHED_CACHE = InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "matchCachedCache", MatchCachedData.class);
}
