/*
 * Converts one builtin argument to a code point with a self-specializing node that has three
 * cases: two for PNone arguments, chosen by useDefaultForNone, and doOthers for the rest. execute
 * first tests the bits already recorded in state_0_ and runs the matching case. On a miss it drops
 * to the interpreter, invalidates compiled code and lets executeAndSpecialize set a new bit and
 * run that case. doOthers needs a cast node, two string nodes and a raise node, all held in one
 * OthersCache child that is built and published the first time that case is chosen. Bits are only
 * ever added, so once a case is active it stays on the fast path.
 */
package com.oracle.graal.python.nodes.function.builtins.clinic;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(CodePointConversionNode.class)
public final class CodePointConversionNodeGen extends CodePointConversionNode {

    /**
     * The cast and raise nodes are shared static instances. Their per-node state lives in
     * OthersCache.others_state_0_, reached through this updater, with bits 0 to 6 given to the
     * cast node and bit 7 to the raise node.
     */
    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(OthersCache.lookup(), "others_state_0_");
    /**
     * Besides its state bits, the inlined cast node keeps three child references in the named
     * OthersCache fields, so each OthersCache passed as inliningTarget carries its own copy of
     * them.
     */
    private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, STATE_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(OthersCache.lookup(),
                    "others_castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(OthersCache.lookup(), "others_castToStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(
                            OthersCache.lookup(), "others_castToStringNode__field3_", Node.class)));
    private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_UPDATER.subUpdater(7, 1)));

    /**
     * Bit 0 marks doNoValue, bit 1 doNoValueAndNone and bit 2 doOthers. For example, a node that
     * has first taken a PNone through doNoValue and then a value through doOthers holds 0b101.
     */
    @CompilationFinal private int state_0_;
    /**
     * Null until doOthers is first chosen, which is why execute checks it for null before use.
     */
    @Child private OthersCache othersCache;

    private CodePointConversionNodeGen(java.lang.String builtinName, int defaultValue, boolean useDefaultForNone) {
        super(builtinName, defaultValue, useDefaultForNone);
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Object arg0Value) {
        int state_0 = state_0_;
        // Zero means no case has run yet, so the first call always goes straight to
        // specialization.
        if (state_0 != 0) {
            if ((state_0 & 0b11) != 0 /* is-active doNoValue(Object) || doNoValueAndNone(Object) */ && arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                if ((state_0 & 0b1) != 0 /* is-active doNoValue(Object) */) {
                    // The useDefaultForNone guard was checked when this bit was set; the assert
                    // confirms it still holds, which is why the fast path does not test it again.
                    assert DSLSupport.assertIdempotence(!useDefaultForNone);
                    // With doNoValue active, a PNone that isNoValue rejects is not handled here
                    // and falls through to the doOthers check.
                    if (PGuards.isNoValue(arg0Value_)) {
                        return doNoValue(arg0Value_);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doNoValueAndNone(Object) */) {
                    assert DSLSupport.assertIdempotence(useDefaultForNone);
                    return doNoValueAndNone(arg0Value_);
                }
            }
            // doOthers is only taken once its cache has been published and the argument passes the
            // same isHandledPNone guard used at specialization.
            if ((state_0 & 0b100) != 0 /* is-active doOthers(Object, Node, CastToTruffleStringNode, TruffleString.CodePointLengthNode, TruffleString.CodePointAtIndexUTF32Node, PRaiseNode) */) {
                OthersCache othersCache_ = othersCache;
                if (othersCache_ != null) {
                    if (!ArgumentCastNode.isHandledPNone(useDefaultForNone, arg0Value)) {
                        // The cache node serves as inliningTarget, so the static inlined nodes
                        // read and write their state in its fields.
                        Node inliningTarget = othersCache_;
                        return doOthers(arg0Value, inliningTarget, INLINED_CAST_TO_STRING_NODE, othersCache_.codePointLengthNode, othersCache_.codePointAtIndexNode, INLINED_RAISE_NODE);
                    }
                }
            }
        }
        // Reached when no active bit matches. A new case changes the node's state, so compiled
        // code built on the old state must be discarded.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(arg0Value);
    }

    /**
     * Picks the first case whose guard holds, in the same order as execute, records its bit and
     * runs it. The int result is boxed when execute returns it.
     */
    private int executeAndSpecialize(Object arg0Value) {
        int state_0 = state_0_;
        if (arg0Value instanceof PNone) {
            PNone arg0Value_ = (PNone) arg0Value;
            if (!useDefaultForNone && PGuards.isNoValue(arg0Value_)) {
                state_0 = state_0 | 0b1 /* add-active doNoValue(Object) */;
                state_0_ = state_0;
                return doNoValue(arg0Value_);
            }
            // With useDefaultForNone set, every PNone goes here whichever PNone it is.
            if (useDefaultForNone) {
                state_0 = state_0 | 0b10 /* add-active doNoValueAndNone(Object) */;
                state_0_ = state_0;
                return doNoValueAndNone(arg0Value_);
            }
        }
        Node inliningTarget = null;
        if (!ArgumentCastNode.isHandledPNone(useDefaultForNone, arg0Value)) {
            // insert adopts the cache as a child of this node before its own children are inserted
            // under it.
            OthersCache othersCache_ = (OthersCache) insert(new OthersCache());
            inliningTarget = othersCache_;
            TruffleString.CodePointLengthNode codePointLengthNode = othersCache_.insert((TruffleString.CodePointLengthNode.create()));
            // create must not return null; a null throws NullPointerException with this message
            // instead of leaving an empty cache.
            Objects.requireNonNull(codePointLengthNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            othersCache_.codePointLengthNode = codePointLengthNode;
            TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode = othersCache_.insert((TruffleString.CodePointAtIndexUTF32Node.create()));
            Objects.requireNonNull(codePointAtIndexNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            othersCache_.codePointAtIndexNode = codePointAtIndexNode;
            // Makes the cache's child fields visible before the othersCache reference, so a thread
            // that sees a non-null cache on the fast path also sees its nodes.
            VarHandle.storeStoreFence();
            othersCache = othersCache_;
            state_0 = state_0 | 0b100 /* add-active doOthers(Object, Node, CastToTruffleStringNode, TruffleString.CodePointLengthNode, TruffleString.CodePointAtIndexUTF32Node, PRaiseNode) */;
            state_0_ = state_0;
            return doOthers(arg0Value, inliningTarget, INLINED_CAST_TO_STRING_NODE, codePointLengthNode, codePointAtIndexNode, INLINED_RAISE_NODE);
        }
        // No case fits, for example a PNone with useDefaultForNone false that isNoValue rejects
        // and isHandledPNone accepts.
        throw new UnsupportedSpecializationException(this, null, arg0Value);
    }

    /**
     * The only way to build the node, since the constructor is private.
     */
    @NeverDefault
    public static CodePointConversionNode create(java.lang.String builtinName, int defaultValue, boolean useDefaultForNone) {
        return new CodePointConversionNodeGen(builtinName, defaultValue, useDefaultForNone);
    }

    /**
     * Holds everything doOthers needs, so it exists only once that case is used. DenyReplace keeps
     * it from being replaced in the tree.
     */
    @GeneratedBy(CodePointConversionNode.class)
    @DenyReplace
    private static final class OthersCache extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Backing int for STATE_UPDATER, shared by the inlined cast and raise nodes.
         */
        @CompilationFinal @UnsafeAccessedField private int others_state_0_;
        @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node others_castToStringNode__field1_;
        @Child @UnsafeAccessedField private Node others_castToStringNode__field2_;
        @Child @UnsafeAccessedField private Node others_castToStringNode__field3_;
        @Child TruffleString.CodePointLengthNode codePointLengthNode;
        @Child TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode;

        /**
         * Gives the static updaters access to this class's private fields.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup() {
            return java.lang.invoke.MethodHandles.lookup();
        }

        OthersCache() {
        }
    }

}
