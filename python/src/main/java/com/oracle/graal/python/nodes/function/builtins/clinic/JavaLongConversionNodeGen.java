/*
 * Converts one argument to a Java long, choosing per call site among several cases: PNone values,
 * boxed Integer, boxed Long, and a fallback. The fallback passes any value that isHandledPNone
 * rejects to doOthers, along with a shared inlined PyLongAsLongNode. The int state_0_ records
 * which cases have run at least once. execute and executeLong test only those cases; on a miss
 * they drop compiled code and call executeAndSpecialize, which sets the new bit and computes the
 * result. The inlined node's state lives in an OthersData child made on the first fallback call,
 * and instances come only from create.
 */
package com.oracle.graal.python.nodes.function.builtins.clinic;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.lib.PyLongAsLongNode;
import com.oracle.graal.python.lib.PyLongAsLongNodeGen;
import com.oracle.graal.python.nodes.PGuards;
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

@GeneratedBy(JavaLongConversionNode.class)
public final class JavaLongConversionNodeGen extends JavaLongConversionNode {

    /**
     * Field updater over OthersData.others_state_0_; the inlined node below keeps its state in a
     * slice of that int.
     */
    private static final InlineSupport.StateField OTHERS_STATE_UPDATER = InlineSupport.StateField.create(OthersData.lookup_(), "others_state_0_");
    /**
     * One PyLongAsLongNode shared by every instance, with no storage of its own. It uses bits 0 to
     * 13 of others_state_0_ and the others_asLongNode__field1_ child slot, so each call must pass
     * the OthersData that holds them.
     */
    private static final PyLongAsLongNode INLINED_OTHERS_AS_LONG_NODE = PyLongAsLongNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsLongNode.class, new InlineSupport.InlinableField[]{
                    OTHERS_STATE_UPDATER.subUpdater(0, 14),
                    InlineSupport.ReferenceField.create(OthersData.lookup_(), "others_asLongNode__field1_", Node.class)}));

    /**
     * Bits of the cases taken so far: 0b1 doNoValue, 0b10 doNoValueAndNone, 0b100 doInt, 0b1000
     * doLong, 0b10000 doOthers. Bits are only ever ORed in, and compiled code treats the value as
     * a constant. For example, an Integer and then a Long turn 0 into 0b100 and then 0b1100.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Null until the first doOthers call, then set once; it holds the inlined node's state.
     */
    @Child private JavaLongConversionNodeGen.OthersData others_cache;

    /**
     * Reached only through create; both arguments go to the base class constructor.
     */
    private JavaLongConversionNodeGen(long defaultValue, boolean useDefaultForNone) {
        super(defaultValue, useDefaultForNone);
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object value) {
        int state;
        state = state_0_;
        // Zero means no case has run yet, so the first call always goes to executeAndSpecialize.
        if (state != 0 /* is-active */) {
            // Both PNone bits are tested together so one instanceof check serves both cases. A
            // PNone that neither active case takes falls through to the later checks.
            if ((state & 0b11) != 0 /* is-active doNoValue(PNone), doNoValueAndNone(PNone) */ && value instanceof PNone) {
                PNone valuePNone_ = (PNone) value;
                if ((state & 0b1) != 0 /* is-active doNoValue(PNone) */) {
                    // useDefaultForNone is fixed per node, so the guard this bit was set under
                    // must still hold; the assertion checks that.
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
            // The fallback needs both its bit and a non-null cache, and it skips values that
            // isHandledPNone accepts.
            if ((state & 0b10000) != 0 /* is-active doOthers(Object, Node, PyLongAsLongNode) */) {
                JavaLongConversionNodeGen.OthersData othersCache = this.others_cache;
                if (othersCache != null) {
                    if (!isHandledPNone(value)) {
                        return JavaLongConversionNode.doOthers(frameValue, value, othersCache, JavaLongConversionNodeGen.INLINED_OTHERS_AS_LONG_NODE);
                    }
                }
            }
        }
        // No active case took the value, so compiled code is discarded; once the new bit is set,
        // recompilation sees the updated state_0_ as a constant.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, value);
    }

    /**
     * Same dispatch as execute but returns a primitive long, so callers that want a long avoid
     * boxing.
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
            if ((state & 0b10000) != 0 /* is-active doOthers(Object, Node, PyLongAsLongNode) */) {
                JavaLongConversionNodeGen.OthersData othersCache = this.others_cache;
                if (othersCache != null) {
                    if (!isHandledPNone(value)) {
                        return JavaLongConversionNode.doOthers(frameValue, value, othersCache, JavaLongConversionNodeGen.INLINED_OTHERS_AS_LONG_NODE);
                    }
                }
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, value);
    }

    /**
     * Runs in the interpreter only. It tries the cases in fast-path order, marks the first whose
     * guard holds as active, then runs it. Earlier bits stay set, so several cases can be active
     * at once.
     */
    private long executeAndSpecialize(VirtualFrame frameValue, Object value) {
        int state = state_0_;
        if (value instanceof PNone) {
            PNone valuePNone_ = (PNone) value;
            // With useDefaultForNone false, only a PNone that PGuards.isNoValue accepts is taken
            // here; other PNone values go on to the checks below.
            if (!this.useDefaultForNone && PGuards.isNoValue(valuePNone_)) {
                {
                    this.state_0_ = state = state | 0b1 /* add-active doNoValue(PNone) */;
                    return doNoValue(valuePNone_);
                }
            }
            // With useDefaultForNone true, every PNone is taken, so bit 0b1 is never set on such a
            // node.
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
            JavaLongConversionNodeGen.OthersData othersCache = null;
            if (!isHandledPNone(value)) {
                // insert adopts the new OthersData as a child of this node.
                othersCache = this.insert(new JavaLongConversionNodeGen.OthersData());
                // Orders the construction writes before the publishing write, so a thread that
                // reads a non-null others_cache sees a finished object.
                VarHandle.storeStoreFence();
                others_cache = othersCache;
                // The bit is set after the cache is published, and the fast path still null-checks
                // others_cache.
                this.state_0_ = state = state | 0b10000 /* add-active doOthers(Object, Node, PyLongAsLongNode) */;
                return JavaLongConversionNode.doOthers(frameValue, value, othersCache, INLINED_OTHERS_AS_LONG_NODE);
            }
        }
        // Reached only when isHandledPNone accepts the value but neither PNone case took it.
        throw new UnsupportedSpecializationException(this, null, value);
    }

    @NeverDefault
    public static JavaLongConversionNode create(long defaultValue, boolean useDefaultForNone) {
        return new JavaLongConversionNodeGen(defaultValue, useDefaultForNone);
    }

    @DenyReplace
    @GeneratedBy(JavaLongConversionNode.class)
    private static final class OthersData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Child slot reached by the inlined PyLongAsLongNode through its ReferenceField.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node others_asLongNode__field1_;
        /**
         * The inlined node's state; the updater maps its bits 0 to 13 here.
         */
        @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int others_state_0_;

        OthersData() {
        }

        /**
         * Gives the field factories above a lookup with access to this class's private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

}
