/*
 * Converts an argument into an int index, with the same two PNone cases as the other converters.
 * Boxed ints are used directly, longs that fit in an int are narrowed, and any other value goes
 * through doOthers. doOthers uses inlined index-check, as-size and raise nodes whose state is
 * stored in a single OthersCacheData child. Each active case is a bit in state_0_. When execute
 * finds no matching active case, executeAndSpecialize adds the first case that fits, in that same
 * order.
 */
package com.oracle.graal.python.nodes.function.builtins.clinic;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(SliceIndexConversionNode.class)
public final class SliceIndexConversionNodeGen extends SliceIndexConversionNode {

    /**
     * One int field is split among the inlined nodes: bits 0 to 6 for the index check, bits 7 to
     * 11 for the as-size conversion, and bit 12 for the raise node.
     */
    private static final InlineSupport.StateField othersStateUpdater = InlineSupport.StateField.create(OthersCacheData.lookup(), "others_state_0_");
    private static final PyIndexCheckNode inlinedIndexCheckNode = PyIndexCheckNodeGen.inline(
                    InlineSupport.InlineTarget.create(PyIndexCheckNode.class,
                        othersStateUpdater.subUpdater(0, 7),
                        InlineSupport.ReferenceField.create(OthersCacheData.lookup(), "others_indexCheckNode__field1_", Node.class)
                    ));
    private static final PyNumberAsSizeNode inlinedAsSizeNode = PyNumberAsSizeNodeGen.inline(
                    InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class,
                        othersStateUpdater.subUpdater(7, 5),
                        InlineSupport.ReferenceField.create(OthersCacheData.lookup(), "others_asSizeNode__field1_", Node.class)
                    ));
    private static final PRaiseNode inlinedRaiseNode = PRaiseNodeGen.inline(
                    InlineSupport.InlineTarget.create(PRaiseNode.class,
                        othersStateUpdater.subUpdater(12, 1)
                    ));

    /**
     * Bit 0b1 is doNoValue, 0b10 doNoValueAndNone, 0b100 doInt, 0b1000 doLong and 0b10000
     * doOthers; zero means nothing has been specialized.
     */
    @CompilationFinal private int state_0_;
    /**
     * Holder of the inlined nodes' state and child fields, which doOthers uses as its inlining
     * target.
     */
    @Child private OthersCacheData othersCache;

    private SliceIndexConversionNodeGen(int defaultValue, boolean useDefaultForNone) {
        super(defaultValue, useDefaultForNone);
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Object valueValue) {
        int state_0 = state_0_;
        if (state_0 != 0) {
            if ((state_0 & 0b11) != 0 /* is-state_0 doNoValue(PNone) || doNoValueAndNone(PNone) */ && valueValue instanceof PNone) {
                PNone valueValue_ = (PNone) valueValue;
                if ((state_0 & 0b1) != 0 /* is-state_0 doNoValue(PNone) */) {
                    assert DSLSupport.assertIdempotence(!useDefaultForNone);
                    if (PGuards.isNoValue(valueValue_)) {
                        return doNoValue(valueValue_);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 doNoValueAndNone(PNone) */) {
                    assert DSLSupport.assertIdempotence(useDefaultForNone);
                    return doNoValueAndNone(valueValue_);
                }
            }
            if ((state_0 & 0b100) != 0 /* is-state_0 doInt(int) */ && valueValue instanceof Integer) {
                int valueValue_ = (int) valueValue;
                return IntConversionBaseNode.doInt(valueValue_);
            }
            if ((state_0 & 0b1000) != 0 /* is-state_0 doLong(long) */ && valueValue instanceof Long) {
                long valueValue_ = (long) valueValue;
                // A long outside the int range skips doLong; for example 2147483648 fails
                // fitsInInt and goes on to doOthers or to re-specialization.
                if ((IntConversionBaseNode.fitsInInt(valueValue_))) {
                    return IntConversionBaseNode.doLong(valueValue_);
                }
            }
            if ((state_0 & 0b10000) != 0 /* is-state_0 doOthers(VirtualFrame, Object, Node, PyIndexCheckNode, PyNumberAsSizeNode, PRaiseNode) */) {
                OthersCacheData othersCache__ = (this.othersCache);
                // A null othersCache means doOthers has not yet been set up, so execution falls
                // through to specialization.
                if (othersCache__ != null && (!(isHandledPNone(valueValue)))) {
                    {
                        Node inliningTarget = (othersCache__);
                        return SliceIndexConversionNode.doOthers(frameValue, valueValue, inliningTarget, inlinedIndexCheckNode, inlinedAsSizeNode, inlinedRaiseNode);
                    }
                }
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, valueValue);
    }

    private int executeAndSpecialize(VirtualFrame frameValue, Object valueValue) {
        int state_0 = state_0_;
        if (valueValue instanceof PNone) {
            PNone valueValue_ = (PNone) valueValue;
            if (!this.useDefaultForNone && PGuards.isNoValue(valueValue_)) {
                this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 doNoValue(PNone) */;
                return doNoValue(valueValue_);
            }
            if (this.useDefaultForNone) {
                this.state_0_ = state_0 = state_0 | 0b10 /* add-state_0 doNoValueAndNone(PNone) */;
                return doNoValueAndNone(valueValue_);
            }
        }
        // Integers are checked before the general path, so plain ints never need the cached
        // inlined nodes.
        if (valueValue instanceof Integer) {
            int valueValue_ = (int) valueValue;
            this.state_0_ = state_0 = state_0 | 0b100 /* add-state_0 doInt(int) */;
            return IntConversionBaseNode.doInt(valueValue_);
        }
        if (valueValue instanceof Long) {
            long valueValue_ = (long) valueValue;
            if ((IntConversionBaseNode.fitsInInt(valueValue_))) {
                this.state_0_ = state_0 = state_0 | 0b1000 /* add-state_0 doLong(long) */;
                return IntConversionBaseNode.doLong(valueValue_);
            }
        }
        {
            Node inliningTarget = null;
            if (!(isHandledPNone(valueValue))) {
                // The holder is created and adopted before it is published, so the inlined nodes
                // have a parent when doOthers first runs.
                OthersCacheData othersCache__ = (this.insert(new OthersCacheData()));
                inliningTarget = (othersCache__);
                // Makes the new holder's construction visible to other threads before the
                // othersCache field exposes it.
                VarHandle.storeStoreFence();
                this.othersCache = othersCache__;
                this.state_0_ = state_0 = state_0 | 0b10000 /* add-state_0 doOthers(VirtualFrame, Object, Node, PyIndexCheckNode, PyNumberAsSizeNode, PRaiseNode) */;
                return SliceIndexConversionNode.doOthers(frameValue, valueValue, inliningTarget, inlinedIndexCheckNode, inlinedAsSizeNode, inlinedRaiseNode);
            }
        }
        // Reached only for a PNone that isHandledPNone accepts but that neither PNone case took.
        throw new UnsupportedSpecializationException(this, null, new Object[] {valueValue});
    }

    @NeverDefault
    public static SliceIndexConversionNode create(int defaultValue, boolean useDefaultForNone) {
        return new SliceIndexConversionNodeGen(defaultValue, useDefaultForNone);
    }

    /**
     * Node whose only purpose is to carry the fields that the static inlined nodes read and write
     * through the updaters.
     */
    @GeneratedBy(SliceIndexConversionNode.class)
    @DenyReplace
    private static final class OthersCacheData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilationFinal @UnsafeAccessedField private int others_state_0_;
        @Child @UnsafeAccessedField private Node others_indexCheckNode__field1_;
        @Child @UnsafeAccessedField private Node others_asSizeNode__field1_;

        /**
         * Gives the static updaters access to this class's private fields.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }
}
