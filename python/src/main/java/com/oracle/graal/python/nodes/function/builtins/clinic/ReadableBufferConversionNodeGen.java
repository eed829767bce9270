/*
 * Converts an argument into a value that can be read as a buffer, choosing among the cases of
 * ReadableBufferConversionNode and recording each chosen case as a bit in state_0_. execute tries
 * the active cases in a fixed order. PNone values go to doNoValue or doNoValueAndNone, depending
 * on useDefaultForNone. Other values go first to a linked list of ObjectCacheData entries whose
 * buffer-acquire library accepts the value, then to a single uncached path. If no active case
 * fits, control leaves compiled code and executeAndSpecialize picks a case, sets its bit and runs
 * it. The cached list grows up to the call-site inline cache depth option; past that the node
 * switches to the uncached path and drops the list.
 */
package com.oracle.graal.python.nodes.function.builtins.clinic;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonOptions;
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
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ReadableBufferConversionNode.class)
public final class ReadableBufferConversionNodeGen extends ReadableBufferConversionNode {

    /**
     * Gives volatile and compare-and-set access to object0_cache, so two threads specializing at
     * once cannot both install a list head and lose an entry.
     */
    static final InlineSupport.ReferenceField<ObjectCacheData> objectCacheUpdater = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "object0_cache", ObjectCacheData.class);
    /**
     * Serves two roles: it creates a library bound to a specific value for each cached entry, and
     * it supplies the shared uncached library for the fallback path.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> pythonBufferAcquireLibrary = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    /**
     * Bit 0b1 is doNoValue, 0b10 doNoValueAndNone, 0b100 the cached doObject list, 0b1000 the
     * uncached doObject. Zero means no case has run yet, so execute goes straight to
     * specialization.
     */
    @CompilationFinal private int state_0_;
    /**
     * Head of the cache list; each new entry links to the previous head, so the newest entry is
     * tried first.
     */
    @Child @UnsafeAccessedField private ObjectCacheData object0_cache;
    /**
     * Call data used only by the uncached path; it stays null until executeAndSpecialize first
     * selects that path.
     */
    @Child private InteropCallData callDataCache;

    private ReadableBufferConversionNodeGen(Object defaultValue, boolean useDefaultForNone) {
        super(defaultValue, useDefaultForNone);
    }

    @HostCompilerDirectives.InliningRoot
    @ExplodeLoop
    @Override
    public Object execute(VirtualFrame frameValue, Object valueValue) {
        int state_0 = state_0_;
        if (state_0 != 0) {
            if ((state_0 & 0b11) != 0 /* is-state_0 doNoValue(PNone) || doNoValueAndNone(PNone) */ && valueValue instanceof PNone) {
                PNone valueValue_ = (PNone) valueValue;
                if ((state_0 & 0b1) != 0 /* is-state_0 doNoValue(PNone) */) {
                    // The flag guard is not re-evaluated on this fast path; the assertion only
                    // confirms that it still holds when assertions are on.
                    assert DSLSupport.assertIdempotence(!useDefaultForNone);
                    // The doNoValue bit covers only the no-value marker; any other PNone falls
                    // through to the object checks, where isHandledPNone decides.
                    if (PGuards.isNoValue(valueValue_)) {
                        return doNoValue(valueValue_);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 doNoValueAndNone(PNone) */) {
                    assert DSLSupport.assertIdempotence(useDefaultForNone);
                    return doNoValueAndNone(valueValue_);
                }
            }
            if ((state_0 & 0b1100) != 0 /* is-state_0 doObject(VirtualFrame, Object, Node, PythonContext, InteropCallData, PythonBufferAcquireLibrary) || doObject (uncached) */) {
                if ((state_0 & 0b100) != 0 /* is-state_0 doObject(VirtualFrame, Object, Node, PythonContext, InteropCallData, PythonBufferAcquireLibrary) */) {
                    // Entries are tried in list order, and the first whose library accepts the
                    // value handles it.
                    for (ObjectCacheData s0_ = this.object0_cache; s0_ != null; s0_ = s0_.next) {
                        if (((s0_.acquireLib.accepts(valueValue))) && (!(isHandledPNone(valueValue)))) {
                            {
                                // The entry node itself serves as the inlining target and as the
                                // anchor for the context lookup.
                                Node inliningTarget__ = (s0_);
                                PythonContext context__ = PythonContext.get(s0_);
                                return doObject(frameValue, valueValue, inliningTarget__, context__, s0_.callData, s0_.acquireLib);
                            }
                        }
                    }
                }
                if ((state_0 & 0b1000) != 0 /* is-state_0 doObject (uncached) */) {
                    InteropCallData callData__ = (this.callDataCache);
                    // The null test keeps this path from running before callDataCache has been
                    // stored.
                    if (callData__ != null && (!(isHandledPNone(valueValue)))) {
                        // Uncached library calls run with this node set as the encapsulating node;
                        // the finally block restores the previous one even if doObject throws.
                        EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                        Node prev = encapsulating.set(this);
                        try {
                            Node inliningTarget = (this);
                            PythonContext context = PythonContext.get(this);
                            PythonBufferAcquireLibrary acquireLib = (pythonBufferAcquireLibrary.getUncached());
                            return doObject(frameValue, valueValue, inliningTarget, context, callData__, acquireLib);
                        } finally {
                            encapsulating.set(prev);
                        }
                    }
                }
            }
        }
        // No active case matched, so compiled code is invalidated before the state changes.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, valueValue);
    }

    private Object executeAndSpecialize(VirtualFrame frameValue, Object valueValue) {
        int state_0 = state_0_;
        if (valueValue instanceof PNone) {
            PNone valueValue_ = (PNone) valueValue;
            // Example: with useDefaultForNone false, the no-value marker takes doNoValue, while
            // None skips both branches and continues to the object cases.
            if (!this.useDefaultForNone && PGuards.isNoValue(valueValue_)) {
                this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 doNoValue(PNone) */;
                return doNoValue(valueValue_);
            }
            if (this.useDefaultForNone) {
                this.state_0_ = state_0 = state_0 | 0b10 /* add-state_0 doNoValueAndNone(PNone) */;
                return doNoValueAndNone(valueValue_);
            }
        }
        {
            Node inliningTarget__ = null;
            PythonContext context__ = null;
            // Once the uncached bit is set, the cached list is never searched or extended here
            // again.
            if ((state_0 & 0b1000) == 0 /* is-not-state_0 doObject (uncached) */) {
                // The loop repeats only when the compareAndSet below fails because another thread
                // replaced the head in between.
                while (true) {
                    int count0_ = 0;
                    ObjectCacheData s0_ = objectCacheUpdater.getVolatile(this);
                    ObjectCacheData s0_original_ = s0_;
                    for (; s0_ != null; s0_ = s0_.next) {
                        if (((s0_.acquireLib.accepts(valueValue))) && (!(isHandledPNone(valueValue)))) {
                            {
                                inliningTarget__ = (s0_);
                                context__ = PythonContext.get(s0_);
                                break;
                            }
                        }
                        // Counts entries that did not match, so the list length can be checked
                        // against the depth limit.
                        count0_++;
                    }
                    // Example: with a depth limit of 3 and three entries that do not match,
                    // count0_ is 3, no entry is added, and execution falls through to the uncached
                    // path.
                    if (s0_ == null && !(isHandledPNone(valueValue)) && count0_ < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                        // The new entry points at the head read at the top of this pass, so it is
                        // placed in front of the existing list.
                        s0_ = this.insert(new ObjectCacheData(s0_original_));
                        {
                            inliningTarget__ = s0_;
                            context__ = PythonContext.get(s0_);
                            InteropCallData callData__ = s0_.insert(InteropCallData.createFor(s0_));
                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.callData = callData__;
                            PythonBufferAcquireLibrary acquireLib__ = s0_.insert((pythonBufferAcquireLibrary.create(valueValue)));
                            Objects.requireNonNull(acquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.acquireLib = acquireLib__;
                            // If the head changed since it was read, this entry is discarded and
                            // the search starts over with the new list.
                            if (!(objectCacheUpdater.compareAndSet(this, s0_original_, s0_))) {
                                continue;
                            }
                            this.state_0_ = state_0 = state_0 | 0b100 /* add-state_0 doObject(VirtualFrame, Object, Node, PythonContext, InteropCallData, PythonBufferAcquireLibrary) */;
                        }
                    }
                    // Reached both for an existing matching entry and for one just added.
                    if (s0_ != null) {
                        state_0 |= 0b100 /* add-state_0 doObject(VirtualFrame, Object, Node, PythonContext, InteropCallData, PythonBufferAcquireLibrary) */;
                        this.state_0_ = state_0;
                        return doObject(frameValue, valueValue, inliningTarget__, context__, s0_.callData, s0_.acquireLib);
                    }
                    // Reached when no entry matched and either the limit was hit or the value is a
                    // PNone that isHandledPNone accepts.
                    break;
                }
            }
        }
        PythonBufferAcquireLibrary uncached_acquireLib__ = null;
        Node uncached_inliningTarget__ = null;
        PythonContext uncached_context__ = null;
        InteropCallData uncached_callData__ = null;
        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
        Node prev_ = encapsulating_.set(this);
        try {
            if (!(isHandledPNone(valueValue))) {
                uncached_inliningTarget__ = (ReadableBufferConversionNodeGen.this);
                uncached_context__ = PythonContext.get(ReadableBufferConversionNodeGen.this);
                uncached_callData__ = (ReadableBufferConversionNodeGen.this.insert(InteropCallData.createFor(ReadableBufferConversionNodeGen.this)));
                Objects.requireNonNull(uncached_callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the fully initialised call data visible to other threads before
                // callDataCache publishes it.
                VarHandle.storeStoreFence();
                callDataCache = uncached_callData__;
                uncached_acquireLib__ = (pythonBufferAcquireLibrary.getUncached());
                // Dropping the list and clearing bit 0b100 leaves execute with only the uncached
                // path for non-None objects.
                object0_cache = null;
                this.state_0_ = state_0 = (state_0 & 0xfffffffb /* remove-state_0 doObject(VirtualFrame, Object, Node, PythonContext, InteropCallData, PythonBufferAcquireLibrary) */) | 0b1000 /* add-state_0 doObject (uncached) */;
                return doObject(frameValue, valueValue, uncached_inliningTarget__, uncached_context__, uncached_callData__, uncached_acquireLib__);
            }
        } finally {
            encapsulating_.set(prev_);
        }
        // Reached only for a value that isHandledPNone accepts but that neither PNone case took.
        throw new UnsupportedSpecializationException(this, null, new Object[] {valueValue});
    }

    /**
     * Factory entry point; the result is never null.
     */
    @NeverDefault
    public static ReadableBufferConversionNode create(Object defaultValue, boolean useDefaultForNone) {
        return new ReadableBufferConversionNodeGen(defaultValue, useDefaultForNone);
    }

    /**
     * One cache entry for each kind of value an acquire library was created for; each entry holds
     * its own call data and library.
     */
    @GeneratedBy(ReadableBufferConversionNode.class)
    @DenyReplace
    private static final class ObjectCacheData extends Node implements DSLSupport.SpecializationDataNode {

        @Child ObjectCacheData next;
        @Child InteropCallData callData;
        @Child PythonBufferAcquireLibrary acquireLib;

        ObjectCacheData(ObjectCacheData next) {
            this.next = next;
        }

    }
}
