/*
 * Decides whether a thrown exception matches the class, or tuple of classes, named by an except
 * clause. executeMatch reads the bits in state_0_ and calls the static routine on ExceptMatchNode
 * for the first active case whose guard holds. The cases are Python PException, PBaseException,
 * other Truffle exceptions checked through interop, and tuples whose elements go to a nested
 * matcher. On a miss, executeAndSpecialize creates the needed children, sets a bit and answers.
 * Uncached repeats the same case order with no stored state.
 */
package com.oracle.graal.python.nodes.exception;

import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.exception.PBaseException;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.exception.AbstractTruffleException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ExceptMatchNode.class)
public final class ExceptMatchNodeGen extends ExceptMatchNode {

    /**
     * Tracks the state of the tuple check shared by the three single-class cases. That check takes
     * the three bits starting at bit 0 of state_1_, so it needs no child node of its own.
     */
    private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    /**
     * Every single-class guard calls this check and requires a false result. A tuple clause
     * therefore skips those cases and reaches matchTuple.
     */
    private static final PyTupleCheckNode INLINED_TUPLE_CHECK_NODE = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
        STATE_1_UPDATER.subUpdater(0, 3)));
    /**
     * Bits 0 to 4 of state_0_ mark the active cases, and the class lookup below takes the twelve
     * bits from bit 5 upward. The two ranges must not overlap.
     */
    private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Keeps its cached state in state_0_ and its children in getClassNode_field1_ and
     * getClassNode_field2_. It is only passed to the two Python cases.
     */
    private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
        STATE_0_UPDATER.subUpdater(5, 12),
        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class),
        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)));
    /**
     * Built on MatchTupleData's own lookup, so the tuple case's inlined nodes keep their state in
     * that holder and not in this node.
     */
    private static final InlineSupport.StateField MATCH_TUPLE_STATE_UPDATER = InlineSupport.StateField.create(MatchTupleData.lookup(), "matchTuple_state_0_");
    /**
     * Within matchTuple_state_0_ this check uses bits 0 to 2, the tuple storage lookup bits 3 to
     * 4, and the item getter bits 5 to 14. The ranges are disjoint.
     */
    private static final PyTupleCheckNode INLINED_MATCH_TUPLE_TUPLE_CHECK_NODE = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(
        PyTupleCheckNode.class, MATCH_TUPLE_STATE_UPDATER.subUpdater(0, 3)));
    private static final TupleNodes.GetTupleStorage INLINED_MATCH_TUPLE_GET_TUPLE_STORAGE = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(
        TupleNodes.GetTupleStorage.class, MATCH_TUPLE_STATE_UPDATER.subUpdater(3, 2)));
    /**
     * Besides its state bits, the item getter keeps two child references in fields of
     * MatchTupleData.
     */
    private static final SequenceStorageNodes.GetItemScalarNode INLINED_MATCH_TUPLE_GET_ITEM_NODE = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(
        SequenceStorageNodes.GetItemScalarNode.class,
        MATCH_TUPLE_STATE_UPDATER.subUpdater(5, 10),
        InlineSupport.ReferenceField.create(MatchTupleData.lookup(), "matchTuple_getItemNode__field1_", Node.class),
        InlineSupport.ReferenceField.create(MatchTupleData.lookup(), "matchTuple_getItemNode__field2_", Node.class)));

    /**
     * Gives volatile reads and compareAndSet on the cache fields. Specialization can then publish
     * a holder without overwriting one another thread stored meanwhile.
     */
    static final InlineSupport.ReferenceField<MatchJava0Data> MATCH_JAVA0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "matchJava0_cache", MatchJava0Data.class);
    static final InlineSupport.ReferenceField<MatchTupleData> MATCH_TUPLE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "matchTuple_cache", MatchTupleData.class);

    /**
     * Stateless shared instance handed out by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Supplies a cached library bound to one clause value (create), or an uncached one for any
     * value (getUncached) once the cached one no longer accepts the clause.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Bit 0 is matchPythonSingle, bit 1 matchPythonBaseSingle, bit 2 the cached matchJava, bit 3
     * the uncached matchJava, and bit 4 matchTuple. Because the field is compilation-final,
     * compiled code treats it as constant, so a change must follow an invalidation. For example,
     * 0b10011 means both Python cases and the tuple case are active.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    /**
     * Holds only the state of INLINED_TUPLE_CHECK_NODE.
     */
    @CompilationFinal @UnsafeAccessedField private int state_1_;
    /**
     * Shared by both Python cases and both Java cases. It is created by the first case that needs
     * it and then kept.
     */
    @Child private ValidExceptionNode isValidException;
    @Child @UnsafeAccessedField private Node getClassNode_field1_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;
    /**
     * Shared by the two Python cases. It is created on first use and then reused.
     */
    @Child private IsSubtypeNode isSubtype;
    /**
     * Holds the interop library cached for one clause value. It is set to null when the uncached
     * Java case takes over.
     */
    @Child @UnsafeAccessedField private MatchJava0Data matchJava0_cache;
    /**
     * Created the first time a tuple clause is seen. It holds the tuple case's state, its children
     * and the nested matcher.
     */
    @Child @UnsafeAccessedField private MatchTupleData matchTuple_cache;

    /**
     * Instances come only from create(), with all state zero, so the first call always
     * specializes.
     */
    private ExceptMatchNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public boolean executeMatch(Object arg0Value, Object arg1Value) {
        // Read once so every test in this call sees the same snapshot of the active cases.
        int state_0 = state_0_;
        // If none of the five case bits is set, nothing has specialized yet and control goes
        // straight to executeAndSpecialize.
        if ((state_0 & 0b11111) != 0 /* is-active matchPythonSingle(PException, Object, Node, PyTupleCheckNode, ValidExceptionNode, GetClassNode, IsSubtypeNode) || matchPythonBaseSingle(PBaseException, Object, Node, PyTupleCheckNode, ValidExceptionNode, GetClassNode, IsSubtypeNode) || matchJava(AbstractTruffleException, Object, Node, PyTupleCheckNode, ValidExceptionNode, InteropLibrary) || matchJava(AbstractTruffleException, Object, Node, PyTupleCheckNode, ValidExceptionNode, InteropLibrary) || matchTuple(Object, Object, Node, PyTupleCheckNode, ExceptMatchNode, TupleNodes.GetTupleStorage, GetItemScalarNode) */) {
            // A PException is tested first. Its guard also needs a non-tuple clause, so a tuple
            // clause passes through to the test for bit 4.
            if ((state_0 & 0b1) != 0 /* is-state_0 matchPythonSingle(PException, Object, Node, PyTupleCheckNode, ValidExceptionNode, GetClassNode, IsSubtypeNode) */ && arg0Value instanceof PException) {
                PException arg0Value_ = (PException) arg0Value;
                ValidExceptionNode validPy = this.isValidException;
                // Children are stored before their bit is set. Still, each read is tested for null
                // before use, and a null sends the call on to later cases or to specialization.
                if (validPy != null) {
                    IsSubtypeNode subtypePy = this.isSubtype;
                    if (subtypePy != null) {
                        Node inliningTarget = this;
                        if (!INLINED_TUPLE_CHECK_NODE.execute(inliningTarget, arg1Value)) {
                            return ExceptMatchNode.matchPythonSingle(arg0Value_, arg1Value, inliningTarget, INLINED_TUPLE_CHECK_NODE, validPy, INLINED_GET_CLASS_NODE, subtypePy);
                        }
                    }
                }
            }
            // Same shape as the PException case, for a PBaseException argument.
            if ((state_0 & 0b10) != 0 /* is-state_0 matchPythonBaseSingle(PBaseException, Object, Node, PyTupleCheckNode, ValidExceptionNode, GetClassNode, IsSubtypeNode) */ && arg0Value instanceof PBaseException) {
                PBaseException arg0Value_ = (PBaseException) arg0Value;
                ValidExceptionNode validBase = this.isValidException;
                if (validBase != null) {
                    IsSubtypeNode subtypeBase = this.isSubtype;
                    if (subtypeBase != null) {
                        Node inliningTarget = this;
                        if (!INLINED_TUPLE_CHECK_NODE.execute(inliningTarget, arg1Value)) {
                            return ExceptMatchNode.matchPythonBaseSingle(arg0Value_, arg1Value, inliningTarget, INLINED_TUPLE_CHECK_NODE, validBase, INLINED_GET_CLASS_NODE, subtypeBase);
                        }
                    }
                }
            }
            // Both Java bits are tested together, so the instanceof test runs once for the cached
            // and uncached variants.
            if ((state_0 & 0b1100) != 0 /* is-state_0 matchJava(AbstractTruffleException, Object, Node, PyTupleCheckNode, ValidExceptionNode, InteropLibrary) || matchJava(AbstractTruffleException, Object, Node, PyTupleCheckNode, ValidExceptionNode, InteropLibrary) */ && arg0Value instanceof AbstractTruffleException) {
                AbstractTruffleException arg0Value_ = (AbstractTruffleException) arg0Value;
                if ((state_0 & 0b100) != 0 /* is-state_0 matchJava(AbstractTruffleException, Object, Node, PyTupleCheckNode, ValidExceptionNode, InteropLibrary) */) {
                    MatchJava0Data s2_ = this.matchJava0_cache;
                    if (s2_ != null) {
                        ValidExceptionNode validJava = this.isValidException;
                        if (validJava != null) {
                            // The cached library only serves values it accepts. A new clause value
                            // that it rejects falls through to bit 3 if that is set, and otherwise
                            // to specialization.
                            if ((s2_.clauseLib.accepts(arg1Value))) {
                                Node inliningTarget = this;
                                // The isPException guard keeps Python exceptions out of the
                                // interop path, so they stay with the Python cases.
                                if (!INLINED_TUPLE_CHECK_NODE.execute(inliningTarget, arg1Value) && !(PGuards.isPException(arg0Value_))) {
                                    return ExceptMatchNode.matchJava(arg0Value_, arg1Value, inliningTarget, INLINED_TUPLE_CHECK_NODE, validJava, s2_.clauseLib);
                                }
                            }
                        }
                    }
                }
                // The uncached variant works for any clause value, but it must run behind the
                // boundary below.
                if ((state_0 & 0b1000) != 0 /* is-state_0 matchJava(AbstractTruffleException, Object, Node, PyTupleCheckNode, ValidExceptionNode, InteropLibrary) */) {
                    ValidExceptionNode validJava = this.isValidException;
                    if (validJava != null) {
                        Node inliningTarget = this;
                        if (!INLINED_TUPLE_CHECK_NODE.execute(inliningTarget, arg1Value) && !(PGuards.isPException(arg0Value_))) {
                            return matchJavaBoundary(state_0, arg0Value_, arg1Value, validJava);
                        }
                    }
                }
            }
            // The tuple case works for any exception argument. Its inlined nodes take the holder
            // as inlining target because their state lives in the holder.
            if ((state_0 & 0b10000) != 0 /* is-state_0 matchTuple(Object, Object, Node, PyTupleCheckNode, ExceptMatchNode, TupleNodes.GetTupleStorage, GetItemScalarNode) */) {
                MatchTupleData s20_ = this.matchTuple_cache;
                if (s20_ != null) {
                    Node inliningTarget = s20_;
                    if (INLINED_MATCH_TUPLE_TUPLE_CHECK_NODE.execute(inliningTarget, arg1Value)) {
                        // The nested matcher is applied to the tuple's items, fetched through the
                        // storage and item nodes.
                        return ExceptMatchNode.matchTuple(arg0Value, arg1Value, inliningTarget, INLINED_MATCH_TUPLE_TUPLE_CHECK_NODE, s20_.recursiveNode, INLINED_MATCH_TUPLE_GET_TUPLE_STORAGE, INLINED_MATCH_TUPLE_GET_ITEM_NODE);
                    }
                }
            }
        }
        // The state is about to change, so compiled code that assumed the old state is discarded
        // before specializing.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(arg0Value, arg1Value);
    }

    /**
     * Runs the Java match with an uncached interop library behind a Truffle boundary. Calls made
     * during it see this node as the encapsulating node, and the previous one is restored in
     * finally even if the match throws.
     */
    @TruffleBoundary
    private boolean matchJavaBoundary(int state_0, AbstractTruffleException arg0Value_, Object arg1Value, ValidExceptionNode validJava) {
        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
        Node encapsulating = encapsulating_.set(this);
        try {
            Node inliningTarget = this;
            InteropLibrary clauseLib = INTEROP_LIBRARY_.getUncached(arg1Value);
            return ExceptMatchNode.matchJava(arg0Value_, arg1Value, inliningTarget, INLINED_TUPLE_CHECK_NODE, validJava, clauseLib);
        } finally {
            encapsulating_.set(encapsulating);
        }
    }

    /**
     * Tries the cases in the same order as executeMatch. For the first case whose guard holds, it
     * creates the missing children, sets that case's bit in state_0_ and returns the case's
     * result. For example, a PException with a tuple clause fails the three single-class guards
     * and ends in the tuple case, which creates MatchTupleData.
     */
    private boolean executeAndSpecialize(Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        Node inliningTarget = null;
        if (arg0Value instanceof PException) {
            PException arg0Value_ = (PException) arg0Value;
            inliningTarget = this;
            if (!INLINED_TUPLE_CHECK_NODE.execute(inliningTarget, arg1Value)) {
                ValidExceptionNode validPy;
                validPy = this.isValidException;
                if (validPy == null) {
                    // insert adopts the new child into this node's tree. The null test enforces
                    // that a shared child is never the default value, since null marks it as
                    // uninitialized.
                    validPy = this.insert((ValidExceptionNodeGen.create()));
                    if (validPy == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Stored only if the field is still null, so a child already stored is kept. The
                // fence makes the child's contents visible before the field that points to it.
                if (isValidException == null) {
                    VarHandle.storeStoreFence();
                    isValidException = validPy;
                }
                IsSubtypeNode subtypePy;
                subtypePy = this.isSubtype;
                if (subtypePy == null) {
                    subtypePy = this.insert((IsSubtypeNode.create()));
                    if (subtypePy == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (isSubtype == null) {
                    VarHandle.storeStoreFence();
                    isSubtype = subtypePy;
                }
                // The bit is written after both children are stored.
                state_0 |= 0b1 /* add-active matchPythonSingle(PException, Object, Node, PyTupleCheckNode, ValidExceptionNode, GetClassNode, IsSubtypeNode) */;
                state_0_ = state_0;
                return ExceptMatchNode.matchPythonSingle(arg0Value_, arg1Value, inliningTarget, INLINED_TUPLE_CHECK_NODE, validPy, INLINED_GET_CLASS_NODE, subtypePy);
            }
        }
        Node inliningTarget1 = null;
        // Reached when the argument is not a PException or the clause is a tuple.
        if (arg0Value instanceof PBaseException) {
            PBaseException arg0Value_ = (PBaseException) arg0Value;
            inliningTarget1 = this;
            if (!INLINED_TUPLE_CHECK_NODE.execute(inliningTarget1, arg1Value)) {
                ValidExceptionNode validBase;
                validBase = this.isValidException;
                if (validBase == null) {
                    validBase = this.insert((ValidExceptionNodeGen.create()));
                    if (validBase == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (isValidException == null) {
                    VarHandle.storeStoreFence();
                    isValidException = validBase;
                }
                IsSubtypeNode subtypeBase;
                subtypeBase = this.isSubtype;
                if (subtypeBase == null) {
                    subtypeBase = this.insert((IsSubtypeNode.create()));
                    if (subtypeBase == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (isSubtype == null) {
                    VarHandle.storeStoreFence();
                    isSubtype = subtypeBase;
                }
                state_0 |= 0b10 /* add-active matchPythonBaseSingle(PBaseException, Object, Node, PyTupleCheckNode, ValidExceptionNode, GetClassNode, IsSubtypeNode) */;
                state_0_ = state_0;
                return ExceptMatchNode.matchPythonBaseSingle(arg0Value_, arg1Value, inliningTarget1, INLINED_TUPLE_CHECK_NODE, validBase, INLINED_GET_CLASS_NODE, subtypeBase);
            }
        }
        // Reached when neither Python case applies.
        if (arg0Value instanceof AbstractTruffleException) {
            AbstractTruffleException arg0Java = (AbstractTruffleException) arg0Value;
            Node inliningTarget2 = null;
            // The cached Java variant is only tried while the uncached one is inactive. Once bit 3
            // is set, this block is skipped for good.
            if ((state_0 & 0b1000) == 0) {
                // Repeats only when compareAndSet below loses to a concurrent update of the cache
                // field.
                while (true) {
                    int s2_count_ = 0;
                    MatchJava0Data s2_ = MATCH_JAVA0_CACHE_UPDATER.getVolatile(this);
                    MatchJava0Data s2_original = s2_;
                    if (s2_ != null) {
                        ValidExceptionNode validJava = this.isValidException;
                        // An existing holder is reused only if its library accepts this clause.
                        // Otherwise the one allowed slot counts as used.
                        if (validJava != null && s2_.clauseLib.accepts(arg1Value)) {
                            inliningTarget2 = this;
                            // If the guard fails for the existing holder, the slot also counts as
                            // used. No new holder is made, and control moves on to the uncached
                            // block.
                            if (INLINED_TUPLE_CHECK_NODE.execute(inliningTarget2, arg1Value) || PGuards.isPException(arg0Java)) {
                                s2_count_++;
                                s2_ = null;
                            }
                        } else {
                            s2_count_++;
                            s2_ = null;
                        }
                    }
                    // At most one cached holder exists. For example, a holder made for clause
                    // value A gets a count of 1 when clause B is rejected, so the uncached variant
                    // handles B.
                    if (s2_ == null && (s2_count_ < (1))) {
                        inliningTarget2 = this;
                        if (!INLINED_TUPLE_CHECK_NODE.execute(inliningTarget2, arg1Value) && !(PGuards.isPException(arg0Java))) {
                            // The new holder is adopted before its children are inserted, so they
                            // join the tree under it.
                            s2_ = insert(new MatchJava0Data());
                            ValidExceptionNode validJava = this.isValidException;
                            if (validJava == null) {
                                validJava = s2_.insert((ValidExceptionNodeGen.create()));
                                if (validJava == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (isValidException == null) {
                                isValidException = validJava;
                            }
                            InteropLibrary clauseLib;
                            // The library is created for this exact clause value, and later calls
                            // reuse it only if accepts says yes.
                            clauseLib = s2_.insert((INTEROP_LIBRARY_.create(arg1Value)));
                            Objects.requireNonNull(clauseLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.clauseLib = clauseLib;
                            // Publishes the holder only if the field still holds the value read at
                            // the start. Otherwise the loop rereads the new value and decides
                            // again.
                            if (!MATCH_JAVA0_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                                continue;
                            }
                            state_0 |= 0b100 /* add-active matchJava(AbstractTruffleException, Object, Node, PyTupleCheckNode, ValidExceptionNode, InteropLibrary) */;
                            state_0_ = state_0;
                        }
                    }
                    // Reached with an accepting existing holder or a newly published one. The bit
                    // is only written if it was not already set.
                    if (s2_ != null) {
                        int state_0_previous = state_0;
                        state_0 |= 0b100 /* add-active matchJava(AbstractTruffleException, Object, Node, PyTupleCheckNode, ValidExceptionNode, InteropLibrary) */;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return ExceptMatchNode.matchJava(arg0Java, arg1Value, inliningTarget2, INLINED_TUPLE_CHECK_NODE, this.isValidException, s2_.clauseLib);
                    }
                    // No holder fits, so control leaves the loop for the uncached variant.
                    break;
                }
            }
            InteropLibrary clauseLib1 = null;
            Node inliningTarget3 = null;
            // Uncached library calls made during this match see this node as the encapsulating
            // node. The finally block restores the old value.
            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
            Node encapsulating = encapsulating_.set(this);
            try {
                inliningTarget3 = this;
                if (!INLINED_TUPLE_CHECK_NODE.execute(inliningTarget3, arg1Value) && !(PGuards.isPException(arg0Java))) {
                    ValidExceptionNode validJava1;
                    validJava1 = this.isValidException;
                    if (validJava1 == null) {
                        validJava1 = this.insert((ValidExceptionNodeGen.create()));
                        if (validJava1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (isValidException == null) {
                        VarHandle.storeStoreFence();
                        isValidException = validJava1;
                    }
                    // The uncached library serves any clause value, so no cache or acceptance test
                    // is needed.
                    clauseLib1 = INTEROP_LIBRARY_.getUncached(arg1Value);
                    // Clearing the cache and bit 2 (the mask 0xfffffffb clears only that bit)
                    // stops the fast path from trying the cached library. Setting bit 3 routes all
                    // later Java matches to the boundary.
                    this.matchJava0_cache = null;
                    state_0 = state_0 & 0xfffffffb  /* remove-active matchJava(AbstractTruffleException, Object, Node, PyTupleCheckNode, ValidExceptionNode, InteropLibrary) */;
                    state_0 |= 0b1000 /* add-active matchJava(AbstractTruffleException, Object, Node, PyTupleCheckNode, ValidExceptionNode, InteropLibrary) */;
                    state_0_ = state_0;
                    return ExceptMatchNode.matchJava(arg0Java, arg1Value, inliningTarget3, INLINED_TUPLE_CHECK_NODE, validJava1, clauseLib1);
                }
            } finally {
                encapsulating_.set(encapsulating);
            }
        }
        // Last case. It applies only when the clause passes the tuple check.
        Node inliningTarget4 = null;
        MatchTupleData s20_1;
        while (true) {
            int s20_count_ = 0;
            s20_1 = MATCH_TUPLE_CACHE_UPDATER.getVolatile(this);
            MatchTupleData s20_original = s20_1;
            if (s20_1 != null) {
                inliningTarget4 = s20_1;
                // An existing holder with a non-tuple clause counts as a used slot. The loop then
                // ends with no holder, and the call throws below.
                if (!INLINED_MATCH_TUPLE_TUPLE_CHECK_NODE.execute(inliningTarget4, arg1Value)) {
                    s20_count_++;
                    s20_1 = null;
                }
            }
            if (s20_1 != null || s20_count_ >= (1)) {
                break;
            }
            // A fresh holder is adopted before its tuple check runs, since that check keeps its
            // state inside the holder.
            s20_1 = insert(new MatchTupleData());
            inliningTarget4 = s20_1;
            // A non-tuple clause fits no case. The holder is dropped unpublished and the call
            // falls through to the exception.
            if (!INLINED_MATCH_TUPLE_TUPLE_CHECK_NODE.execute(inliningTarget4, arg1Value)) {
                s20_1 = null;
                break;
            }
            // Each tuple item is matched by its own ExceptMatchNode, which specializes separately
            // from this one.
            s20_1.recursiveNode = s20_1.insert((ExceptMatchNode.create()));
            Objects.requireNonNull(s20_1.recursiveNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // If another thread changed the field first, the loop rereads it and tests that holder
            // instead.
            if (MATCH_TUPLE_CACHE_UPDATER.compareAndSet(this, s20_original, s20_1)) {
                state_0 |= 0b10000 /* add-active matchTuple(Object, Object, Node, PyTupleCheckNode, ExceptMatchNode, TupleNodes.GetTupleStorage, GetItemScalarNode) */;
                state_0_ = state_0;
                break;
            }
        }
        // Holds either a reused holder whose check passed or a newly published one.
        if (s20_1 != null) {
            int state_0_previous = state_0;
            state_0 |= 0b10000 /* add-active matchTuple(Object, Object, Node, PyTupleCheckNode, ExceptMatchNode, TupleNodes.GetTupleStorage, GetItemScalarNode) */;
            if (state_0_previous != state_0) {
                state_0_ = state_0;
            }
            return ExceptMatchNode.matchTuple(arg0Value, arg1Value, inliningTarget4, INLINED_MATCH_TUPLE_TUPLE_CHECK_NODE, s20_1.recursiveNode, INLINED_MATCH_TUPLE_GET_TUPLE_STORAGE, INLINED_MATCH_TUPLE_GET_ITEM_NODE);
        }
        // For example, an argument that is none of the three exception kinds, paired with a
        // non-tuple clause, ends here.
        throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
    }

    /**
     * Builds the exception for Uncached behind a boundary, so its construction is not compiled
     * into the caller.
     */
    @TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node thisNode, Object arg0Value, Object arg1Value) {
        return new UnsupportedSpecializationException(thisNode, null, arg0Value, arg1Value);
    }

    /**
     * Each call gives a new node with no active cases. Its first executeMatch specializes.
     */
    @NeverDefault
    public static ExceptMatchNode create() {
        return new ExceptMatchNodeGen();
    }

    /**
     * Always returns the same shared instance.
     */
    @NeverDefault
    public static ExceptMatchNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds the cached interop library as an adopted child, so the whole holder can be swapped in
     * one field write or compareAndSet.
     */
    @GeneratedBy(ExceptMatchNode.class)
    @DenyReplace
    private static final class MatchJava0Data extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bound to the clause value it was created for, and tested with accepts before each use.
         */
        @Child InteropLibrary clauseLib;

        MatchJava0Data() {
        }

    }

    /**
     * Holds the tuple case's state bits, children and nested matcher, so these exist only once a
     * tuple clause has been seen.
     */
    @GeneratedBy(ExceptMatchNode.class)
    @DenyReplace
    private static final class MatchTupleData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Gives the updaters at the top of the class access to this holder's private fields.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }
        @CompilationFinal @UnsafeAccessedField private int matchTuple_state_0_;
        /**
         * The matcher applied to each tuple item.
         */
        @Child ExceptMatchNode recursiveNode;
        @Child @UnsafeAccessedField private Node matchTuple_getItemNode__field1_;
        @Child @UnsafeAccessedField private Node matchTuple_getItemNode__field2_;

        MatchTupleData() {
        }

    }

    /**
     * Keeps the same case order and guards as the cached node, with every helper taken from its
     * uncached form. Being unadoptable, one instance can be shared across callers.
     */
    @GeneratedBy(ExceptMatchNode.class)
    @DenyReplace
    private static final class Uncached extends ExceptMatchNode implements UnadoptableNode {

        /**
         * Nothing here is constant, so the whole method runs behind a Truffle boundary.
         */
        @TruffleBoundary
        @Override
        public boolean executeMatch(Object arg0Value, Object arg1Value) {
            if (arg0Value instanceof PException) {
                PException arg0Value_ = (PException) arg0Value;
                if (!(PyTupleCheckNodeGen.getUncached().execute(this, arg1Value))) {
                    return ExceptMatchNode.matchPythonSingle(arg0Value_, arg1Value, this, PyTupleCheckNodeGen.getUncached(), ValidExceptionNodeGen.getUncached(), GetClassNode.getUncached(), IsSubtypeNode.getUncached());
                }
            }
            if (arg0Value instanceof PBaseException) {
                PBaseException arg0Value_1 = (PBaseException) arg0Value;
                if (!(PyTupleCheckNodeGen.getUncached().execute(this, arg1Value))) {
                    return ExceptMatchNode.matchPythonBaseSingle(arg0Value_1, arg1Value, this, PyTupleCheckNodeGen.getUncached(), ValidExceptionNodeGen.getUncached(), GetClassNode.getUncached(), IsSubtypeNode.getUncached());
                }
            }
            if (arg0Value instanceof AbstractTruffleException) {
                AbstractTruffleException arg0Value_2 = (AbstractTruffleException) arg0Value;
                // As in the cached node, Python exceptions are kept out of the interop path.
                if (!(PyTupleCheckNodeGen.getUncached().execute(this, arg1Value)) && !(PGuards.isPException(arg0Value_2))) {
                    return ExceptMatchNode.matchJava(arg0Value_2, arg1Value, this, PyTupleCheckNodeGen.getUncached(), ValidExceptionNodeGen.getUncached(), INTEROP_LIBRARY_.getUncached(arg1Value));
                }
            }
            // Reached for a tuple clause with any exception argument, or when the earlier guards
            // fail.
            if (PyTupleCheckNodeGen.getUncached().execute(this, arg1Value)) {
                return ExceptMatchNode.matchTuple(arg0Value, arg1Value, this, PyTupleCheckNodeGen.getUncached(), ExceptMatchNode.getUncached(), TupleNodesFactory.GetTupleStorageNodeGen.getUncached(), SequenceStorageNodesFactory.GetItemScalarNodeGen.getUncached());
            }
            // No case applies, so the call fails with the argument values attached.
            throw newUnsupportedSpecializationException(this, arg0Value, arg1Value);
        }

    }
}
