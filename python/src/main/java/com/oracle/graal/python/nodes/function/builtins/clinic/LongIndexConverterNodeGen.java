/*
 * Converts an argument to a Java long with cases for PNone values, boxed Integer and boxed Long. A
 * fallback hands other values to doOthers together with an inlined PyNumberIndexNode and
 * CastToJavaLongExactNode. Bits in state_0_ record the cases a call site has used; execute and
 * executeLong test only those, and on a miss they deoptimize into executeAndSpecialize, which sets
 * the new bit and runs the case. Both inlined nodes keep their state in one OthersData child,
 * created on the first fallback call and split between them by bit range. Values that
 * isHandledPNone accepts but neither PNone case takes raise UnsupportedSpecializationException.
 */
package com.oracle.graal.python.nodes.function.builtins.clinic;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(LongIndexConverterNode.class)
public final class LongIndexConverterNodeGen extends LongIndexConverterNode {

    /**
     * Updater over OthersData.others_state_0_, which both inlined nodes share.
     */
    private static final InlineSupport.StateField OTHERS_STATE_UPDATER = InlineSupport.StateField.create(OthersData.lookup_(), "others_state_0_");
    /**
     * Shared PyNumberIndexNode with no storage of its own. It uses bits 0 to 3 of others_state_0_
     * and the others_indexNode__field1_ child slot of whichever OthersData is passed in.
     */
    private static final PyNumberIndexNode INLINED_OTHERS_INDEX_NODE = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class, new InlineSupport.InlinableField[]{
                    OTHERS_STATE_UPDATER.subUpdater(0, 4),
                    InlineSupport.ReferenceField.create(OthersData.lookup_(), "others_indexNode__field1_", Node.class)}));
    /**
     * Shared CastToJavaLongExactNode using bits 4 to 13 of the same int and no reference field.
     * The two ranges must not overlap, so growing the index node's slice past 4 bits means
     * shifting this one.
     */
    private static final CastToJavaLongExactNode INLINED_OTHERS_CAST = CastToJavaLongExactNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaLongExactNode.class, new InlineSupport.InlinableField[]{
                    OTHERS_STATE_UPDATER.subUpdater(4, 10)}));

    /**
     * Active-case bits: 0b1 doNoValue, 0b10 doNoValueAndNone, 0b100 doInt, 0b1000 doLong, 0b10000
     * doOthers. They are only ever ORed in; for example, a Long and then a value taking doOthers
     * give 0b1000 and then 0b11000.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Null until the first doOthers call; afterwards it holds the state of both inlined nodes.
     */
    @Child private LongIndexConverterNodeGen.OthersData others_cache;

    /**
     * Reached only via create; the arguments go to the base class constructor.
     */
    private LongIndexConverterNodeGen(long defaultValue, boolean useDefaultForNone) {
        super(defaultValue, useDefaultForNone);
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object value) {
        int state;
        state = state_0_;
        // Zero state means the first call always goes to executeAndSpecialize.
        if (state != 0 /* is-active */) {
            // Both PNone bits are tested at once so one instanceof check covers them; a PNone that
            // neither active case takes moves on to the later tests.
            if ((state & 0b11) != 0 /* is-active doNoValue(PNone), doNoValueAndNone(PNone) */ && value instanceof PNone) {
                PNone valuePNone_ = (PNone) value;
                if ((state & 0b1) != 0 /* is-active doNoValue(PNone) */) {
                    // useDefaultForNone is fixed per node, so the guard that activated this case
                    // must still hold.
                    assert (DSLSupport.assertIdempotence(!this.useDefaultForNone));
                    if (PGuards.isNoValue(valuePNone_)) {
                        return doNoValue(valuePNone_);
                    }
                }
                if ((state & 0b10) != 0 /* is-active doNoValueAndNone(PNone) */) {
                    assert (DSLSupport.assertIdempotence(this.useDefaultForNone));
                    return doNoValueAndNone(valuePNone_);
                }
            }
            if ((state & 0b100) != 0 /* is-active doInt(int) */ && value instanceof Integer) {
                int valueInt = (int) value;
                return LongConversionBaseNode.doInt(valueInt);
            }
            if ((state & 0b1000) != 0 /* is-active doLong(long) */ && value instanceof Long) {
                long valueLong = (long) value;
                return LongConversionBaseNode.doLong(valueLong);
            }
            // The fallback runs only once its bit is set and the cache exists, and never for
            // values that isHandledPNone accepts.
            if ((state & 0b10000) != 0 /* is-active doOthers(Object, Node, PyNumberIndexNode, CastToJavaLongExactNode) */) {
                LongIndexConverterNodeGen.OthersData othersCache = this.others_cache;
                if (othersCache != null) {
                    if (!isHandledPNone(value)) {
                        return LongIndexConverterNode.doOthers(frameValue, value, othersCache, LongIndexConverterNodeGen.INLINED_OTHERS_INDEX_NODE, LongIndexConverterNodeGen.INLINED_OTHERS_CAST);
                    }
                }
            }
        }
        // Nothing active matched, so compiled code is discarded and the next compilation sees the
        // updated state_0_.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, value);
    }

    /**
     * Mirrors execute but returns an unboxed long.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public long executeLong(VirtualFrame frameValue, Object value) {
        int state;
        state = state_0_;
        if (state != 0 /* is-active */) {
            if ((state & 0b11) != 0 /* is-active doNoValue(PNone), doNoValueAndNone(PNone) */ && value instanceof PNone) {
                PNone valuePNone_ = (PNone) value;
                if ((state & 0b1) != 0 /* is-active doNoValue(PNone) */) {
                    assert (DSLSupport.assertIdempotence(!this.useDefaultForNone));
                    if (PGuards.isNoValue(valuePNone_)) {
                        return doNoValue(valuePNone_);
                    }
                }
                if ((state & 0b10) != 0 /* is-active doNoValueAndNone(PNone) */) {
                    assert (DSLSupport.assertIdempotence(this.useDefaultForNone));
                    return doNoValueAndNone(valuePNone_);
                }
            }
            if ((state & 0b100) != 0 /* is-active doInt(int) */ && value instanceof Integer) {
                int valueInt = (int) value;
                return LongConversionBaseNode.doInt(valueInt);
            }
            if ((state & 0b1000) != 0 /* is-active doLong(long) */ && value instanceof Long) {
                long valueLong = (long) value;
                return LongConversionBaseNode.doLong(valueLong);
            }
            if ((state & 0b10000) != 0 /* is-active doOthers(Object, Node, PyNumberIndexNode, CastToJavaLongExactNode) */) {
                LongIndexConverterNodeGen.OthersData othersCache = this.others_cache;
                if (othersCache != null) {
                    if (!isHandledPNone(value)) {
                        return LongIndexConverterNode.doOthers(frameValue, value, othersCache, LongIndexConverterNodeGen.INLINED_OTHERS_INDEX_NODE, LongIndexConverterNodeGen.INLINED_OTHERS_CAST);
                    }
                }
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, value);
    }

    /**
     * Interpreter-only: it tries the cases in fast-path order, sets the first matching bit and
     * runs that case. Bits set earlier remain, so several cases can be active at once.
     */
    private long executeAndSpecialize(VirtualFrame frameValue, Object value) {
        int state = state_0_;
        if (value instanceof PNone) {
            PNone valuePNone_ = (PNone) value;
            // When useDefaultForNone is false, only a PNone that PGuards.isNoValue accepts is
            // caught here.
            if (!this.useDefaultForNone && PGuards.isNoValue(valuePNone_)) {
                {
                    this.state_0_ = state = state | 0b1 /* add-active doNoValue(PNone) */;
                    return doNoValue(valuePNone_);
                }
            }
            // When it is true, every PNone is caught, so bit 0b1 is never set on such a node.
            if (this.useDefaultForNone) {
                {
                    this.state_0_ = state = state | 0b10 /* add-active doNoValueAndNone(PNone) */;
                    return doNoValueAndNone(valuePNone_);
                }
            }
        }
        if (value instanceof Integer) {
            int valueInt = (int) value;
            {
                this.state_0_ = state = state | 0b100 /* add-active doInt(int) */;
                return LongConversionBaseNode.doInt(valueInt);
            }
        }
        if (value instanceof Long) {
            long valueLong = (long) value;
            {
                this.state_0_ = state = state | 0b1000 /* add-active doLong(long) */;
                return LongConversionBaseNode.doLong(valueLong);
            }
        }
        {
            // Stays null if isHandledPNone accepts the value, in which case execution reaches the
            // throw.
            LongIndexConverterNodeGen.OthersData othersCache = null;
            if (!isHandledPNone(value)) {
                // insert makes the new OthersData a child of this node.
                othersCache = this.insert(new LongIndexConverterNodeGen.OthersData());
                // Orders the construction writes before the publishing write, so a thread that
                // sees a non-null others_cache sees a finished object.
                VarHandle.storeStoreFence();
                others_cache = othersCache;
                // The bit is set after the cache is published; the fast path still null-checks the
                // cache.
                this.state_0_ = state = state | 0b10000 /* add-active doOthers(Object, Node, PyNumberIndexNode, CastToJavaLongExactNode) */;
                return LongIndexConverterNode.doOthers(frameValue, value, othersCache, INLINED_OTHERS_INDEX_NODE, INLINED_OTHERS_CAST);
            }
        }
        // Only a value that isHandledPNone accepts yet neither PNone case took ends here.
        throw new UnsupportedSpecializationException(this, null, value);
    }

    @NeverDefault
    public static LongIndexConverterNode create(long defaultValue, boolean useDefaultForNone) {
        return new LongIndexConverterNodeGen(defaultValue, useDefaultForNone);
    }

    @DenyReplace
    @GeneratedBy(LongIndexConverterNode.class)
    private static final class OthersData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Child slot for the inlined PyNumberIndexNode.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node others_indexNode__field1_;
        /**
         * Packed state: bits 0 to 3 for the index node, bits 4 to 13 for the cast.
         */
        @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int others_state_0_;

        OthersData() {
        }

        /**
         * Lookup with private access to this class, needed by the field factories above.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

}
