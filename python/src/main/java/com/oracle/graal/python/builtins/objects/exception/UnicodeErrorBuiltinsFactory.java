/*
 * Builds the executable nodes behind five UnicodeError builtins, plus an inlinable helper that
 * turns an argument into a PBytes. Each builtin node reads two arguments, the exception object and
 * a value. It checks bits in its state field to reuse a path that has already run. Otherwise it
 * leaves compiled code, and executeAndSpecialize records a new bit and any cached children before
 * calling the matching static method of UnicodeErrorBuiltins. Children are published only after a
 * store-store fence, so a reader on another thread never sees a half-built child. getFactories
 * hands the five factories to whoever registers the builtins.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups the factories for the five UnicodeError builtins with an inline-only helper for
 * GetArgAsBytesNode; its own state is just the two library factories at the end, which only the
 * helper uses.
 */
@GeneratedBy(UnicodeErrorBuiltins.class)
public final class UnicodeErrorBuiltinsFactory {

    /**
     * Offers GetArgAsBytesNode only in inlined form: no instance owns its fields, so state and
     * caches live in slots of whichever node hosts it, passed in through the inline target.
     */
    @GeneratedBy(UnicodeErrorBuiltins.GetArgAsBytesNode.class)
    public static final class GetArgAsBytesNodeGen {

        /**
         * The host must reserve a 4-bit state field and two Node reference slots in exactly this
         * order; the Inlined constructor fetches them as state 0 and references 1 and 2, so
         * editing one list without the other would bind the wrong slot. Returns a new wrapper,
         * never null.
         */
        @NeverDefault
        public static UnicodeErrorBuiltins.GetArgAsBytesNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Wrapper that cannot be adopted or replaced; every execute call receives the host as
         * arg0Value, and all state and cache reads and writes go through that host rather than
         * through this object.
         */
        @GeneratedBy(UnicodeErrorBuiltins.GetArgAsBytesNode.class)
        @DenyReplace
        private static final class Inlined extends UnicodeErrorBuiltins.GetArgAsBytesNode implements UnadoptableNode {

            /**
             * Four bits: 0b1 string path, 0b10 bytes path, 0b100 cached-library buffer path,
             * 0b1000 uncached-acquire buffer path. Bits are only added, except that 0b100 is
             * cleared at the moment 0b1000 is set.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of a singly linked list of Other0Data, newest first, each bound to one receiver
             * kind its acquire library accepts; executeAndSpecialize grows it to at most three
             * entries.
             */
            private final InlineSupport.ReferenceField<Other0Data> other0_cache;
            /**
             * Single entry for the uncached-acquire path; once it is set the cached list is
             * emptied and neither consulted nor grown again.
             */
            private final InlineSupport.ReferenceField<Other1Data> other1_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                // Checked only with assertions enabled: the host slot must be declared for
                // GetArgAsBytesNode or a supertype of it.
                assert target.getTargetClass().isAssignableFrom(UnicodeErrorBuiltins.GetArgAsBytesNode.class);
                this.state_0_ = target.getState(0, 4);
                this.other0_cache = target.getReference(1, Other0Data.class);
                this.other1_cache = target.getReference(2, Other1Data.class);
            }

            /**
             * Fast path: tries each path whose bit is set, in the order string, bytes, cached
             * buffer, uncached buffer, and returns the first result. If none fits, it invalidates
             * compiled code and specializes. arg1Value is the Python object to convert.
             */
            @ExplodeLoop
            @Override
            PBytes execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                // A zero state means no path has run yet, so control drops straight to
                // specialization below.
                if (state_0 != 0 /* is-active */) {
                    // Strings are tested before the buffer paths, and the buffer paths repeat the
                    // not-string and not-bytes guards, so a string or PBytes never reaches doOther
                    // even while its own bit is still unset.
                    if ((state_0 & 0b1) != 0 /* is-active doString(TruffleString, PythonLanguage) */ && arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        PythonLanguage language__ = PythonLanguage.get(arg0Value);
                        return UnicodeErrorBuiltins.GetArgAsBytesNode.doString(arg1Value_, language__);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doBytes(PBytes) */ && arg1Value instanceof PBytes) {
                        PBytes arg1Value_1 = (PBytes) arg1Value;
                        return UnicodeErrorBuiltins.GetArgAsBytesNode.doBytes(arg1Value_1);
                    }
                    // 0b1100 tests both buffer bits at once; the cached list is tried first, then
                    // the uncached entry.
                    if ((state_0 & 0b1100) != 0 /* is-active doOther(VirtualFrame, Object, InteropCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, PythonLanguage) */) {
                        if ((state_0 & 0b100) != 0 /* is-active doOther with cached libraries */) {
                            Other0Data s2_ = other0_cache.get(arg0Value);
                            // Linear search: the first entry whose acquire library accepts the
                            // receiver wins, others are skipped through next_. With no match the
                            // walk ends at null and falls through to the uncached check.
                            while (s2_ != null) {
                                if (s2_.acquireLib_.accepts(arg1Value)) {
                                    if (!PGuards.isPBytes(arg1Value) && !PGuards.isString(arg1Value)) {
                                        // The language is looked up from the entry node, which
                                        // hangs under the host, not from arg0Value as the string
                                        // path does.
                                        PythonLanguage language__1 = PythonLanguage.get(s2_);
                                        return UnicodeErrorBuiltins.GetArgAsBytesNode.doOther(frameValue, arg1Value, s2_.callData_, s2_.acquireLib_, s2_.bufferLib_, language__1);
                                    }
                                }
                                s2_ = s2_.next_;
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-active doOther with uncached acquire library */) {
                            Other1Data s3_ = other1_cache.get(arg0Value);
                            // A null entry leaves this path unusable, so the call falls through to
                            // specialization instead.
                            if (s3_ != null) {
                                if (!PGuards.isPBytes(arg1Value) && !PGuards.isString(arg1Value)) {
                                    // Makes the host the current encapsulating node while the
                                    // uncached acquire library runs, since that library has no
                                    // parent of its own; the finally block restores the previous
                                    // node even if doOther throws.
                                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                    Node prev_ = encapsulating_.set(arg0Value);
                                    try {
                                        // The uncached library serves any receiver, so unlike the
                                        // cached list no accepts check is needed.
                                        PythonBufferAcquireLibrary acquireLib__ = (PythonBufferAcquireLibrary) UnicodeErrorBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                                        PythonLanguage language__1 = PythonLanguage.get(arg0Value);
                                        return UnicodeErrorBuiltins.GetArgAsBytesNode.doOther(frameValue, arg1Value, s3_.callData_, acquireLib__, s3_.bufferLib_, language__1);
                                    } finally {
                                        encapsulating_.set(prev_);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when no active path fits; compiled code assumed the current state, so it
                // is discarded before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Picks the first path whose guards hold, records its bit in the host state and runs
             * it. Order: TruffleString, PBytes, then a cached buffer entry (reusing a match or
             * adding one while fewer than three exist), then the uncached acquire path, which
             * replaces the list. Throws only when no path applies.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                PythonLanguage language__;
                if (arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    language__ = PythonLanguage.get(arg0Value);
                    // Bits are ORed into the value read at entry, so paths activated earlier stay
                    // active.
                    state_0 = state_0 | 0b1 /* add-active doString(TruffleString, PythonLanguage) */;
                    state_0_.set(arg0Value, state_0);
                    return UnicodeErrorBuiltins.GetArgAsBytesNode.doString(arg1Value_, language__);
                }
                if (arg1Value instanceof PBytes) {
                    PBytes arg1Value_1 = (PBytes) arg1Value;
                    state_0 = state_0 | 0b10 /* add-active doBytes(PBytes) */;
                    state_0_.set(arg0Value, state_0);
                    return UnicodeErrorBuiltins.GetArgAsBytesNode.doBytes(arg1Value_1);
                }
                PythonLanguage language__1 = null;
                // Once the uncached path is active the list is skipped, so new receiver kinds go
                // straight to that path.
                if ((state_0 & 0b1000) == 0 /* is-not-active doOther with uncached acquire library */) {
                    // The loop exists only to retry after a lost compare-and-set on the list head;
                    // every other outcome leaves it by return or break.
                    while (true) {
                        int count2_ = 0;
                        // Volatile read so the later compare-and-set compares against the head
                        // this thread really saw; s2_original keeps that head as the new entry's
                        // next_ and as the expected value.
                        Other0Data s2_ = other0_cache.getVolatile(arg0Value);
                        Other0Data s2_original = s2_;
                        while (s2_ != null) {
                            if (s2_.acquireLib_.accepts(arg1Value)) {
                                if (!PGuards.isPBytes(arg1Value) && !PGuards.isString(arg1Value)) {
                                    language__1 = PythonLanguage.get(s2_);
                                    break;
                                }
                            }
                            s2_ = s2_.next_;
                            // Counts entries that did not accept, which equals the list length
                            // when no match is found.
                            count2_++;
                        }
                        // Adds an entry only if none matched, the value is neither bytes nor a
                        // string, and fewer than three exist. Example: a fourth receiver kind
                        // walks three entries, count2_ ends at 3, the test fails, s2_ stays null
                        // and control breaks to the uncached path.
                        if (s2_ == null && !PGuards.isPBytes(arg1Value) && !PGuards.isString(arg1Value) && count2_ < 3) {
                            // The new entry becomes a child of the host and points at the old
                            // head, so it is searched first next time.
                            s2_ = arg0Value.insert(new Other0Data(s2_original));
                            // Every child is created and attached to the entry before the entry is
                            // published, so any reader that finds it sees its fields set.
                            IndirectCallData.InteropCallData callData__ = s2_.insert(IndirectCallData.InteropCallData.createFor(s2_));
                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.callData_ = callData__;
                            // create(arg1Value) yields a library bound to this receiver, which is
                            // what later accepts calls test against.
                            PythonBufferAcquireLibrary acquireLib__ = s2_.insert(UnicodeErrorBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(arg1Value));
                            Objects.requireNonNull(acquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.acquireLib_ = acquireLib__;
                            // The access library dispatches itself, limited by the call-site
                            // inline cache depth option, so one entry can serve several buffer
                            // types after acquisition.
                            PythonBufferAccessLibrary bufferLib__ = s2_.insert(UnicodeErrorBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.bufferLib_ = bufferLib__;
                            language__1 = PythonLanguage.get(s2_);
                            // If another thread changed the head meanwhile, the entry is dropped
                            // and the whole search repeats against the new list, which may already
                            // hold a matching entry.
                            if (!other0_cache.compareAndSet(arg0Value, s2_original, s2_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b100 /* add-active doOther with cached libraries */;
                            state_0_.set(arg0Value, state_0);
                        }
                        // Reached with either a found or a freshly added entry; the state is
                        // written only if the bit was missing, sparing a store on the common reuse
                        // path.
                        if (s2_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b100 /* add-active doOther with cached libraries */;
                            if (state_0_previous != state_0) {
                                state_0_.set(arg0Value, state_0);
                            }
                            return UnicodeErrorBuiltins.GetArgAsBytesNode.doOther(frameValue, arg1Value, s2_.callData_, s2_.acquireLib_, s2_.bufferLib_, language__1);
                        }
                        // s2_ is null here: the list is full or the value is bytes or a string;
                        // fall through to the uncached path.
                        break;
                    }
                }
                // Uncached path: builds one Other1Data, drops the cached list and switches the
                // state from 0b100 to 0b1000. From then on every buffer-like receiver uses the
                // uncached acquire library with this entry's access library.
                PythonBufferAcquireLibrary acquireLib__ = null;
                language__1 = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(arg0Value);
                try {
                    if (!PGuards.isPBytes(arg1Value) && !PGuards.isString(arg1Value)) {
                        Other1Data s3_ = arg0Value.insert(new Other1Data());
                        // Call data here is created for the host node, whereas list entries create
                        // theirs for the entry node.
                        IndirectCallData.InteropCallData callData__ = s3_.insert(IndirectCallData.InteropCallData.createFor(arg0Value));
                        Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s3_.callData_ = callData__;
                        acquireLib__ = (PythonBufferAcquireLibrary) UnicodeErrorBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                        PythonBufferAccessLibrary bufferLib__ = s3_.insert(UnicodeErrorBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s3_.bufferLib_ = bufferLib__;
                        language__1 = PythonLanguage.get(arg0Value);
                        // Store-store fence: the entry's fields must become visible before the
                        // entry does, so another thread cannot find it with unset children.
                        VarHandle.storeStoreFence();
                        other1_cache.set(arg0Value, s3_);
                        // Clearing the list releases its entries; together with the bit change
                        // below this turns the cached path off for this host.
                        other0_cache.set(arg0Value, null);
                        // 0xfffffffb is all ones except bit 0b100; for example state 0b0111
                        // becomes 0b0011 here, then 0b1011 after the next line.
                        state_0 = (state_0 & 0xfffffffb) /* remove-active doOther with cached libraries */;
                        state_0 = state_0 | 0b1000 /* add-active doOther with uncached acquire library */;
                        state_0_.set(arg0Value, state_0);
                        return UnicodeErrorBuiltins.GetArgAsBytesNode.doOther(frameValue, arg1Value, callData__, acquireLib__, bufferLib__, language__1);
                    }
                } finally {
                    encapsulating_.set(prev_);
                }
                // Reached when the value fits no path's guards; the exception records both values
                // and, as this helper reads no arguments itself, no child nodes.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

            /**
             * One cached buffer path per receiver kind: the acquire library bound to that
             * receiver, a dispatched access library and call data, linked through next_ to older
             * entries. Fields are children so the libraries are adopted under the entry.
             */
            @GeneratedBy(UnicodeErrorBuiltins.GetArgAsBytesNode.class)
            @DenyReplace
            private static final class Other0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Older entry, or null at the tail; set once in the constructor and not changed
                 * afterwards.
                 */
                @Child Other0Data next_;
                @Child IndirectCallData.InteropCallData callData_;
                @Child PythonBufferAcquireLibrary acquireLib_;
                @Child PythonBufferAccessLibrary bufferLib_;

                Other0Data(Other0Data next_) {
                    this.next_ = next_;
                }

            }

            /**
             * Data for the uncached path; it holds no acquire library because the uncached one is
             * fetched on each call.
             */
            @GeneratedBy(UnicodeErrorBuiltins.GetArgAsBytesNode.class)
            @DenyReplace
            private static final class Other1Data extends Node implements DSLSupport.SpecializationDataNode {

                @Child IndirectCallData.InteropCallData callData_;
                @Child PythonBufferAccessLibrary bufferLib_;

                Other1Data() {
                }

            }

        }

    }

    /**
     * Creates UnicodeErrorEncodingNode instances from two argument readers; getInstance hands out
     * one shared factory.
     */
    @GeneratedBy(UnicodeErrorBuiltins.UnicodeErrorEncodingNode.class)
    public static final class UnicodeErrorEncodingNodeFactory implements NodeFactory<UnicodeErrorBuiltins.UnicodeErrorEncodingNode> {

        /**
         * Single factory object; the private constructor below keeps it the only one.
         */
        private static final UnicodeErrorEncodingNodeFactory UNICODE_ERROR_ENCODING_NODE_FACTORY_INSTANCE = new UnicodeErrorEncodingNodeFactory();

        private UnicodeErrorEncodingNodeFactory() {
        }

        @Override
        public Class<UnicodeErrorBuiltins.UnicodeErrorEncodingNode> getNodeClass() {
            return UnicodeErrorBuiltins.UnicodeErrorEncodingNode.class;
        }

        /**
         * Two argument children in call order: the exception object first, the value second.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    ReadArgumentNode.class,
                    ReadArgumentNode.class);
        }

        /**
         * The only accepted construction shape is a single ReadArgumentNode array, which
         * createNode checks.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        /**
         * Reflective entry point: exactly one argument that is null or a ReadArgumentNode array;
         * anything else, including two loose readers, raises IllegalArgumentException.
         */
        @Override
        public UnicodeErrorBuiltins.UnicodeErrorEncodingNode createNode(
                Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<UnicodeErrorBuiltins.UnicodeErrorEncodingNode> getInstance() {
            return UNICODE_ERROR_ENCODING_NODE_FACTORY_INSTANCE;
        }

        /**
         * Marked never-default because it returns a new node and never null, so it may fill a
         * cached field whose null means not yet created.
         */
        @NeverDefault
        public static UnicodeErrorBuiltins.UnicodeErrorEncodingNode create(ReadArgumentNode[] arguments) {
            return new UnicodeErrorEncodingNodeGen(arguments);
        }

        /**
         * Node for UnicodeErrorEncodingNode: one path, active once a PBaseException receiver has
         * been seen, which passes any second argument to generic together with a cached
         * BaseExceptionAttrNode.
         */
        @GeneratedBy(UnicodeErrorBuiltins.UnicodeErrorEncodingNode.class)
        public static final class UnicodeErrorEncodingNodeGen extends UnicodeErrorBuiltins.UnicodeErrorEncodingNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            /**
             * Bit 0b1 is the only path; CompilationFinal lets compiled code fold the check, which
             * is why changes go through invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Created on first specialization and reused afterwards; null until then.
             */
            @Child private BaseExceptionAttrNode attrNode_;

            private UnicodeErrorEncodingNodeGen(ReadArgumentNode[] arguments) {
                // Entry 0 reads the exception, entry 1 the value; a null or shorter array leaves
                // the matching reader null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Evaluates both readers before looking at state, so arguments are read exactly once
             * and handed on even when specialization follows.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (state_0 != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active generic(PBaseException, Object, BaseExceptionAttrNode) */ && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        BaseExceptionAttrNode attrNode__ = this.attrNode_;
                        // The child is re-read and checked because the state bit alone is not
                        // taken as proof that the field is set.
                        if (attrNode__ != null) {
                            return UnicodeErrorBuiltins.UnicodeErrorEncodingNode.generic(arguments0Value__, arguments1Value_, attrNode__);
                        }
                    }
                }
                // A non-PBaseException receiver and the unspecialized state both end here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Accepts only a PBaseException receiver; the second argument is passed on unchecked,
             * so any value, no-value included, reaches generic.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    // Runs with a PBaseException receiver only while bit 0b1 is unset or the child
                    // is null, so in practice the child is inserted once.
                    BaseExceptionAttrNode attrNode__ = this.insert(BaseExceptionAttrNodeGen.create());
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Fence before publishing so another thread that reads attrNode_ sees a fully
                    // built child.
                    VarHandle.storeStoreFence();
                    this.attrNode_ = attrNode__;
                    state_0 = state_0 | 0b1 /* add-active generic(PBaseException, Object, BaseExceptionAttrNode) */;
                    state_0_ = state_0;
                    return UnicodeErrorBuiltins.UnicodeErrorEncodingNode.generic(arguments0Value_, arguments1Value, attrNode__);
                }
                // Any receiver that is not a PBaseException fails here; the exception carries both
                // readers and both values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory for UnicodeErrorNode with the same shape as the encoding factory: two readers, one
     * ReadArgumentNode[] constructor, one shared instance.
     */
    @GeneratedBy(UnicodeErrorBuiltins.UnicodeErrorNode.class)
    public static final class UnicodeErrorNodeFactory implements NodeFactory<UnicodeErrorBuiltins.UnicodeErrorNode> {

        private static final UnicodeErrorNodeFactory UNICODE_ERROR_NODE_FACTORY_INSTANCE = new UnicodeErrorNodeFactory();

        private UnicodeErrorNodeFactory() {
        }

        @Override
        public Class<UnicodeErrorBuiltins.UnicodeErrorNode> getNodeClass() {
            return UnicodeErrorBuiltins.UnicodeErrorNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    ReadArgumentNode.class,
                    ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public UnicodeErrorBuiltins.UnicodeErrorNode createNode(
                Object... arguments) {
            // A null array is allowed and yields a node whose two readers are both null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<UnicodeErrorBuiltins.UnicodeErrorNode> getInstance() {
            return UNICODE_ERROR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnicodeErrorBuiltins.UnicodeErrorNode create(ReadArgumentNode[] arguments) {
            return new UnicodeErrorNodeGen(arguments);
        }

        /**
         * Node for UnicodeErrorNode; like the encoding node it has a single generic path over a
         * PBaseException with a lazily inserted attribute child.
         */
        @GeneratedBy(UnicodeErrorBuiltins.UnicodeErrorNode.class)
        public static final class UnicodeErrorNodeGen extends UnicodeErrorBuiltins.UnicodeErrorNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child private BaseExceptionAttrNode attrNode_;

            private UnicodeErrorNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Reads both arguments, then takes the fast path only when bit 0b1 is set, the
             * receiver is a PBaseException and the attribute child exists; otherwise it
             * specializes.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (state_0 != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active generic(PBaseException, Object, BaseExceptionAttrNode) */ && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        BaseExceptionAttrNode attrNode__ = this.attrNode_;
                        if (attrNode__ != null) {
                            return UnicodeErrorBuiltins.UnicodeErrorNode.generic(arguments0Value__, arguments1Value_, attrNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Receivers other than PBaseException throw; for a PBaseException the child is
             * inserted, published after a fence, and the bit set before delegating.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    BaseExceptionAttrNode attrNode__ = this.insert(BaseExceptionAttrNodeGen.create());
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Without the fence, the field write could become visible before the child's
                    // own setup.
                    VarHandle.storeStoreFence();
                    this.attrNode_ = attrNode__;
                    state_0 = state_0 | 0b1 /* add-active generic(PBaseException, Object, BaseExceptionAttrNode) */;
                    state_0_ = state_0;
                    return UnicodeErrorBuiltins.UnicodeErrorNode.generic(arguments0Value_, arguments1Value, attrNode__);
                }
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory for UnicodeErrorStartNode; the value reader may yield no-value, a boolean, int,
     * long, PInt or some other object, each handled by its own path.
     */
    @GeneratedBy(UnicodeErrorBuiltins.UnicodeErrorStartNode.class)
    public static final class UnicodeErrorStartNodeFactory implements NodeFactory<UnicodeErrorBuiltins.UnicodeErrorStartNode> {

        private static final UnicodeErrorStartNodeFactory UNICODE_ERROR_START_NODE_FACTORY_INSTANCE = new UnicodeErrorStartNodeFactory();

        private UnicodeErrorStartNodeFactory() {
        }

        @Override
        public Class<UnicodeErrorBuiltins.UnicodeErrorStartNode> getNodeClass() {
            return UnicodeErrorBuiltins.UnicodeErrorStartNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    ReadArgumentNode.class,
                    ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public UnicodeErrorBuiltins.UnicodeErrorStartNode createNode(
                Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<UnicodeErrorBuiltins.UnicodeErrorStartNode> getInstance() {
            return UNICODE_ERROR_START_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnicodeErrorBuiltins.UnicodeErrorStartNode create(ReadArgumentNode[] arguments) {
            return new UnicodeErrorStartNodeGen(arguments);
        }

        /**
         * Node for UnicodeErrorStartNode with six paths in bits 0 to 5: get for no-value, setBool,
         * setInt, setLong, setPInt, and generic for anything not integer-like. The first five
         * share one BaseExceptionAttrNode child.
         */
        @GeneratedBy(UnicodeErrorBuiltins.UnicodeErrorStartNode.class)
        public static final class UnicodeErrorStartNodeGen extends UnicodeErrorBuiltins.UnicodeErrorStartNode {

            /**
             * Updater over state_0_ so an inlined node can keep its own bits inside the same int.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Shared CastToJavaLongExactNode wrapper whose state is bits 6 to 15 of each node's
             * state_0_ (offset 6, length 10); setPInt passes this node as host so the cast works
             * on the right field.
             */
            private static final CastToJavaLongExactNode INLINED_SET_PINT_CAST_TO_JAVA_LONG_EXACT_NODE_ = CastToJavaLongExactNodeGen.inline(
                            InlineSupport.InlineTarget.create(CastToJavaLongExactNode.class, STATE_0_UPDATER.subUpdater(6, 10)));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            /**
             * Low six bits select paths, higher bits belong to the inlined cast node, which writes
             * them through the updater; hence the unsafe-access marker next to CompilationFinal.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Shared child for the five attribute paths; generic takes the host node instead and
             * does not use it.
             */
            @Child private BaseExceptionAttrNode attrNode;

            private UnicodeErrorStartNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Masks to the six path bits, so bits set only by the inlined cast do not count.
                // Example: state 0b1000000 (bit 6 alone) masks to 0 and goes to specialization.
                if ((state_0 & 0b111111) != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active get(PBaseException, Object, BaseExceptionAttrNode) */ && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        // get needs the PNone no-value marker; any other PNone is left to the
                        // later checks.
                        if (arguments1Value_ instanceof PNone) {
                            PNone arguments1Value__ = (PNone) arguments1Value_;
                            BaseExceptionAttrNode attrNode_ = this.attrNode;
                            if (attrNode_ != null && PGuards.isNoValue(arguments1Value__)) {
                                return UnicodeErrorBuiltins.UnicodeErrorStartNode.get(arguments0Value__, arguments1Value__, attrNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active setBool(PBaseException, boolean, BaseExceptionAttrNode) */ && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        // Boxed Java values arrive as Boolean, Integer or Long; each has its own
                        // check and bit, tried in that order.
                        if (arguments1Value_ instanceof Boolean) {
                            boolean arguments1Value__ = (boolean) arguments1Value_;
                            BaseExceptionAttrNode attrNode_ = this.attrNode;
                            if (attrNode_ != null) {
                                return UnicodeErrorBuiltins.UnicodeErrorStartNode.setBool(arguments0Value__, arguments1Value__, attrNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active setInt(PBaseException, int, BaseExceptionAttrNode) */ && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        if (arguments1Value_ instanceof Integer) {
                            int arguments1Value__ = (int) arguments1Value_;
                            BaseExceptionAttrNode attrNode_ = this.attrNode;
                            if (attrNode_ != null) {
                                return UnicodeErrorBuiltins.UnicodeErrorStartNode.setInt(arguments0Value__, arguments1Value__, attrNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active setLong(PBaseException, long, BaseExceptionAttrNode) */ && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        if (arguments1Value_ instanceof Long) {
                            long arguments1Value__ = (long) arguments1Value_;
                            BaseExceptionAttrNode attrNode_ = this.attrNode;
                            if (attrNode_ != null) {
                                return UnicodeErrorBuiltins.UnicodeErrorStartNode.setLong(arguments0Value__, arguments1Value__, attrNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b10000) != 0 /* is-active setPInt(PBaseException, PInt, Node, CastToJavaLongExactNode, BaseExceptionAttrNode) */ && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        if (arguments1Value_ instanceof PInt) {
                            PInt arguments1Value__ = (PInt) arguments1Value_;
                            BaseExceptionAttrNode attrNode_ = this.attrNode;
                            if (attrNode_ != null) {
                                // The node itself is the inlining target, since the cast's state
                                // lives in this node's state_0_.
                                Node inliningTarget__ = this;
                                return UnicodeErrorBuiltins.UnicodeErrorStartNode.setPInt(arguments0Value__, arguments1Value__, inliningTarget__, INLINED_SET_PINT_CAST_TO_JAVA_LONG_EXACT_NODE_, attrNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b100000) != 0 /* is-active generic(PBaseException, Object, Node) */ && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        // generic rejects no-value and anything that can be an integer, so it does
                        // not take values that the get and set paths handle.
                        if (!PGuards.isNoValue(arguments1Value_) && !(PGuards.canBeInteger(arguments1Value_))) {
                            Node inliningTarget__ = this;
                            return UnicodeErrorBuiltins.UnicodeErrorStartNode.generic(arguments0Value__, arguments1Value_, inliningTarget__);
                        }
                    }
                }
                // Any mismatch, including an unset bit for the incoming value's kind, ends here
                // before the state is widened.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Tries the paths in the same order as execute and ORs in the chosen bit, keeping
             * earlier ones. Example: state 0b1 after a get, then an Integer arrives: state becomes
             * 0b101 and setInt runs. Every path but generic reuses the shared attribute child if
             * present, otherwise inserts it.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (PGuards.isNoValue(arguments1Value_)) {
                            // Reuse the shared child when an earlier path already created it, so
                            // all paths work through one instance.
                            BaseExceptionAttrNode attrNode__shared = this.attrNode;
                            BaseExceptionAttrNode attrNode_;
                            if (attrNode__shared != null) {
                                attrNode_ = attrNode__shared;
                            } else {
                                attrNode_ = this.insert(BaseExceptionAttrNodeGen.create());
                                // null is reserved for not yet created in a shared field, so a
                                // null from the creator cannot be stored and is rejected.
                                if ((attrNode_) == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            // Publish only if still unset; a child already stored by another path
                            // stays, and the one just read or made is used for this call.
                            if (this.attrNode == null) {
                                VarHandle.storeStoreFence();
                                this.attrNode = attrNode_;
                            }
                            state_0 = state_0 | 0b1 /* add-active get(PBaseException, Object, BaseExceptionAttrNode) */;
                            state_0_ = state_0;
                            return UnicodeErrorBuiltins.UnicodeErrorStartNode.get(arguments0Value_, arguments1Value_, attrNode_);
                        }
                    }
                    if (arguments1Value instanceof Boolean) {
                        boolean arguments1Value_ = (boolean) arguments1Value;
                        BaseExceptionAttrNode attrNode_shared = this.attrNode;
                        BaseExceptionAttrNode attrNode1;
                        if (attrNode_shared != null) {
                            attrNode1 = attrNode_shared;
                        } else {
                            attrNode1 = this.insert(BaseExceptionAttrNodeGen.create());
                            if ((attrNode1) == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.attrNode == null) {
                            VarHandle.storeStoreFence();
                            this.attrNode = attrNode1;
                        }
                        state_0 = state_0 | 0b10 /* add-active setBool(PBaseException, boolean, BaseExceptionAttrNode) */;
                        state_0_ = state_0;
                        return UnicodeErrorBuiltins.UnicodeErrorStartNode.setBool(arguments0Value_, arguments1Value_, attrNode1);
                    }
                    if (arguments1Value instanceof Integer) {
                        int arguments1Value_1 = (int) arguments1Value;
                        BaseExceptionAttrNode attrNode_shared1 = this.attrNode;
                        BaseExceptionAttrNode attrNode2;
                        if (attrNode_shared1 != null) {
                            attrNode2 = attrNode_shared1;
                        } else {
                            attrNode2 = this.insert(BaseExceptionAttrNodeGen.create());
                            if ((attrNode2) == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.attrNode == null) {
                            VarHandle.storeStoreFence();
                            this.attrNode = attrNode2;
                        }
                        state_0 = state_0 | 0b100 /* add-active setInt(PBaseException, int, BaseExceptionAttrNode) */;
                        state_0_ = state_0;
                        return UnicodeErrorBuiltins.UnicodeErrorStartNode.setInt(arguments0Value_, arguments1Value_1, attrNode2);
                    }
                    if (arguments1Value instanceof Long) {
                        long arguments1Value_2 = (long) arguments1Value;
                        BaseExceptionAttrNode attrNode_shared2 = this.attrNode;
                        BaseExceptionAttrNode attrNode3;
                        if (attrNode_shared2 != null) {
                            attrNode3 = attrNode_shared2;
                        } else {
                            attrNode3 = this.insert(BaseExceptionAttrNodeGen.create());
                            if ((attrNode3) == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.attrNode == null) {
                            VarHandle.storeStoreFence();
                            this.attrNode = attrNode3;
                        }
                        state_0 = state_0 | 0b1000 /* add-active setLong(PBaseException, long, BaseExceptionAttrNode) */;
                        state_0_ = state_0;
                        return UnicodeErrorBuiltins.UnicodeErrorStartNode.setLong(arguments0Value_, arguments1Value_2, attrNode3);
                    }
                    // Host reference for setPInt; stays null unless that path is chosen.
                    Node inliningTarget__ = null;
                    if (arguments1Value instanceof PInt) {
                        PInt arguments1Value_3 = (PInt) arguments1Value;
                        inliningTarget__ = this;
                        BaseExceptionAttrNode attrNode_shared3 = this.attrNode;
                        BaseExceptionAttrNode attrNode4;
                        if (attrNode_shared3 != null) {
                            attrNode4 = attrNode_shared3;
                        } else {
                            attrNode4 = this.insert(BaseExceptionAttrNodeGen.create());
                            if ((attrNode4) == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.attrNode == null) {
                            VarHandle.storeStoreFence();
                            this.attrNode = attrNode4;
                        }
                        state_0 = state_0 | 0b10000 /* add-active setPInt(PBaseException, PInt, Node, CastToJavaLongExactNode, BaseExceptionAttrNode) */;
                        state_0_ = state_0;
                        return UnicodeErrorBuiltins.UnicodeErrorStartNode.setPInt(arguments0Value_, arguments1Value_3, inliningTarget__, INLINED_SET_PINT_CAST_TO_JAVA_LONG_EXACT_NODE_, attrNode4);
                    }
                    Node inliningTarget__1 = null;
                    // Reached for a PBaseException whose value is not Boolean, Integer, Long or
                    // PInt; it is accepted unless it is no-value or integer-like.
                    if (!PGuards.isNoValue(arguments1Value) && !(PGuards.canBeInteger(arguments1Value))) {
                        inliningTarget__1 = this;
                        // generic needs no attribute child, so nothing is inserted on this path.
                        state_0 = state_0 | 0b100000 /* add-active generic(PBaseException, Object, Node) */;
                        state_0_ = state_0;
                        return UnicodeErrorBuiltins.UnicodeErrorStartNode.generic(arguments0Value_, arguments1Value, inliningTarget__1);
                    }
                }
                // Thrown for a receiver that is not a PBaseException, or a value that no guard
                // accepts.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory for UnicodeErrorEndNode; construction mirrors the start factory, with two readers
     * passed as one array.
     */
    @GeneratedBy(UnicodeErrorBuiltins.UnicodeErrorEndNode.class)
    public static final class UnicodeErrorEndNodeFactory implements NodeFactory<UnicodeErrorBuiltins.UnicodeErrorEndNode> {

        private static final UnicodeErrorEndNodeFactory UNICODE_ERROR_END_NODE_FACTORY_INSTANCE = new UnicodeErrorEndNodeFactory();

        private UnicodeErrorEndNodeFactory() {
        }

        @Override
        public Class<UnicodeErrorBuiltins.UnicodeErrorEndNode> getNodeClass() {
            return UnicodeErrorBuiltins.UnicodeErrorEndNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    ReadArgumentNode.class,
                    ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public UnicodeErrorBuiltins.UnicodeErrorEndNode createNode(
                Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<UnicodeErrorBuiltins.UnicodeErrorEndNode> getInstance() {
            return UNICODE_ERROR_END_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnicodeErrorBuiltins.UnicodeErrorEndNode create(ReadArgumentNode[] arguments) {
            return new UnicodeErrorEndNodeGen(arguments);
        }

        /**
         * Node for UnicodeErrorEndNode laid out like the start node: bits 0 to 5 pick get,
         * setBool, setInt, setLong, setPInt and generic, bits 6 to 15 hold the inlined cast's
         * state, and one attribute child is shared.
         */
        @GeneratedBy(UnicodeErrorBuiltins.UnicodeErrorEndNode.class)
        public static final class UnicodeErrorEndNodeGen extends UnicodeErrorBuiltins.UnicodeErrorEndNode {

            /**
             * Bound to this class's own state_0_; the start node's updater targets a field of a
             * different class and cannot be reused here.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final CastToJavaLongExactNode INLINED_SET_PINT_CAST_TO_JAVA_LONG_EXACT_NODE_ = CastToJavaLongExactNodeGen.inline(
                            InlineSupport.InlineTarget.create(CastToJavaLongExactNode.class, STATE_0_UPDATER.subUpdater(6, 10)));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            /**
             * Read once per execute into a local, so all checks in one call see the same bits even
             * if another thread widens the state meanwhile.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child private BaseExceptionAttrNode attrNode;

            private UnicodeErrorEndNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Only bits 0 to 5 decide whether any fast path may apply.
                if ((state_0 & 0b111111) != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active get(PBaseException, Object, BaseExceptionAttrNode) */ && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        if (arguments1Value_ instanceof PNone) {
                            PNone arguments1Value__ = (PNone) arguments1Value_;
                            BaseExceptionAttrNode attrNode_ = this.attrNode;
                            // Both the no-value marker and an existing child are required before
                            // the get path is taken.
                            if (attrNode_ != null && PGuards.isNoValue(arguments1Value__)) {
                                return UnicodeErrorBuiltins.UnicodeErrorEndNode.get(arguments0Value__, arguments1Value__, attrNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active setBool(PBaseException, boolean, BaseExceptionAttrNode) */ && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        if (arguments1Value_ instanceof Boolean) {
                            boolean arguments1Value__ = (boolean) arguments1Value_;
                            BaseExceptionAttrNode attrNode_ = this.attrNode;
                            if (attrNode_ != null) {
                                return UnicodeErrorBuiltins.UnicodeErrorEndNode.setBool(arguments0Value__, arguments1Value__, attrNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active setInt(PBaseException, int, BaseExceptionAttrNode) */ && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        if (arguments1Value_ instanceof Integer) {
                            int arguments1Value__ = (int) arguments1Value_;
                            BaseExceptionAttrNode attrNode_ = this.attrNode;
                            if (attrNode_ != null) {
                                return UnicodeErrorBuiltins.UnicodeErrorEndNode.setInt(arguments0Value__, arguments1Value__, attrNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active setLong(PBaseException, long, BaseExceptionAttrNode) */ && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        if (arguments1Value_ instanceof Long) {
                            long arguments1Value__ = (long) arguments1Value_;
                            BaseExceptionAttrNode attrNode_ = this.attrNode;
                            if (attrNode_ != null) {
                                return UnicodeErrorBuiltins.UnicodeErrorEndNode.setLong(arguments0Value__, arguments1Value__, attrNode_);
                            }
                        }
                    }
                    // PInt values go through setPInt with the inlined cast node, which is given
                    // this node as host so it reads bits 6 to 15 here.
                    if ((state_0 & 0b10000) != 0 /* is-active setPInt(PBaseException, PInt, Node, CastToJavaLongExactNode, BaseExceptionAttrNode) */ && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        if (arguments1Value_ instanceof PInt) {
                            PInt arguments1Value__ = (PInt) arguments1Value_;
                            BaseExceptionAttrNode attrNode_ = this.attrNode;
                            if (attrNode_ != null) {
                                Node inliningTarget__ = this;
                                return UnicodeErrorBuiltins.UnicodeErrorEndNode.setPInt(arguments0Value__, arguments1Value__, inliningTarget__, INLINED_SET_PINT_CAST_TO_JAVA_LONG_EXACT_NODE_, attrNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b100000) != 0 /* is-active generic(PBaseException, Object, Node) */ && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        // Same exclusion as in the specializer: no-value and integer-like values
                        // never reach generic.
                        if (!PGuards.isNoValue(arguments1Value_) && !(PGuards.canBeInteger(arguments1Value_))) {
                            Node inliningTarget__ = this;
                            return UnicodeErrorBuiltins.UnicodeErrorEndNode.generic(arguments0Value__, arguments1Value_, inliningTarget__);
                        }
                    }
                }
                // Invalidate first, because the specializer may change CompilationFinal fields
                // that compiled code relies on.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Same selection as the start node's specializer; the shared child is created by
             * whichever attribute path runs first and reused by the rest. Example: a first call
             * with a Long inserts the child and sets 0b1000; a later get finds the child and only
             * adds 0b1, giving 0b1001.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (PGuards.isNoValue(arguments1Value_)) {
                            BaseExceptionAttrNode attrNode__shared = this.attrNode;
                            BaseExceptionAttrNode attrNode_;
                            if (attrNode__shared != null) {
                                attrNode_ = attrNode__shared;
                            } else {
                                attrNode_ = this.insert(BaseExceptionAttrNodeGen.create());
                                if ((attrNode_) == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.attrNode == null) {
                                VarHandle.storeStoreFence();
                                this.attrNode = attrNode_;
                            }
                            state_0 = state_0 | 0b1 /* add-active get(PBaseException, Object, BaseExceptionAttrNode) */;
                            state_0_ = state_0;
                            return UnicodeErrorBuiltins.UnicodeErrorEndNode.get(arguments0Value_, arguments1Value_, attrNode_);
                        }
                    }
                    if (arguments1Value instanceof Boolean) {
                        boolean arguments1Value_ = (boolean) arguments1Value;
                        BaseExceptionAttrNode attrNode_shared = this.attrNode;
                        BaseExceptionAttrNode attrNode1;
                        if (attrNode_shared != null) {
                            attrNode1 = attrNode_shared;
                        } else {
                            attrNode1 = this.insert(BaseExceptionAttrNodeGen.create());
                            if ((attrNode1) == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Checked again because the field may have been filled after it was read
                        // above; an existing child is not overwritten.
                        if (this.attrNode == null) {
                            VarHandle.storeStoreFence();
                            this.attrNode = attrNode1;
                        }
                        state_0 = state_0 | 0b10 /* add-active setBool(PBaseException, boolean, BaseExceptionAttrNode) */;
                        state_0_ = state_0;
                        return UnicodeErrorBuiltins.UnicodeErrorEndNode.setBool(arguments0Value_, arguments1Value_, attrNode1);
                    }
                    if (arguments1Value instanceof Integer) {
                        int arguments1Value_1 = (int) arguments1Value;
                        BaseExceptionAttrNode attrNode_shared1 = this.attrNode;
                        BaseExceptionAttrNode attrNode2;
                        if (attrNode_shared1 != null) {
                            attrNode2 = attrNode_shared1;
                        } else {
                            attrNode2 = this.insert(BaseExceptionAttrNodeGen.create());
                            if ((attrNode2) == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.attrNode == null) {
                            VarHandle.storeStoreFence();
                            this.attrNode = attrNode2;
                        }
                        state_0 = state_0 | 0b100 /* add-active setInt(PBaseException, int, BaseExceptionAttrNode) */;
                        state_0_ = state_0;
                        return UnicodeErrorBuiltins.UnicodeErrorEndNode.setInt(arguments0Value_, arguments1Value_1, attrNode2);
                    }
                    if (arguments1Value instanceof Long) {
                        long arguments1Value_2 = (long) arguments1Value;
                        BaseExceptionAttrNode attrNode_shared2 = this.attrNode;
                        BaseExceptionAttrNode attrNode3;
                        if (attrNode_shared2 != null) {
                            attrNode3 = attrNode_shared2;
                        } else {
                            attrNode3 = this.insert(BaseExceptionAttrNodeGen.create());
                            if ((attrNode3) == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.attrNode == null) {
                            VarHandle.storeStoreFence();
                            this.attrNode = attrNode3;
                        }
                        state_0 = state_0 | 0b1000 /* add-active setLong(PBaseException, long, BaseExceptionAttrNode) */;
                        state_0_ = state_0;
                        return UnicodeErrorBuiltins.UnicodeErrorEndNode.setLong(arguments0Value_, arguments1Value_2, attrNode3);
                    }
                    Node inliningTarget__ = null;
                    if (arguments1Value instanceof PInt) {
                        PInt arguments1Value_3 = (PInt) arguments1Value;
                        inliningTarget__ = this;
                        BaseExceptionAttrNode attrNode_shared3 = this.attrNode;
                        BaseExceptionAttrNode attrNode4;
                        if (attrNode_shared3 != null) {
                            attrNode4 = attrNode_shared3;
                        } else {
                            attrNode4 = this.insert(BaseExceptionAttrNodeGen.create());
                            if ((attrNode4) == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.attrNode == null) {
                            VarHandle.storeStoreFence();
                            this.attrNode = attrNode4;
                        }
                        state_0 = state_0 | 0b10000 /* add-active setPInt(PBaseException, PInt, Node, CastToJavaLongExactNode, BaseExceptionAttrNode) */;
                        state_0_ = state_0;
                        return UnicodeErrorBuiltins.UnicodeErrorEndNode.setPInt(arguments0Value_, arguments1Value_3, inliningTarget__, INLINED_SET_PINT_CAST_TO_JAVA_LONG_EXACT_NODE_, attrNode4);
                    }
                    Node inliningTarget__1 = null;
                    if (!PGuards.isNoValue(arguments1Value) && !(PGuards.canBeInteger(arguments1Value))) {
                        inliningTarget__1 = this;
                        state_0 = state_0 | 0b100000 /* add-active generic(PBaseException, Object, Node) */;
                        state_0_ = state_0;
                        // Receives the host node rather than the attribute child, so this path
                        // leaves attrNode untouched.
                        return UnicodeErrorBuiltins.UnicodeErrorEndNode.generic(arguments0Value_, arguments1Value, inliningTarget__1);
                    }
                }
                // Reached only when the receiver is not a PBaseException or no guard takes the
                // value.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory for UnicodeErrorReasonNode, built from the usual pair of argument readers.
     */
    @GeneratedBy(UnicodeErrorBuiltins.UnicodeErrorReasonNode.class)
    public static final class UnicodeErrorReasonNodeFactory implements NodeFactory<UnicodeErrorBuiltins.UnicodeErrorReasonNode> {

        private static final UnicodeErrorReasonNodeFactory UNICODE_ERROR_REASON_NODE_FACTORY_INSTANCE = new UnicodeErrorReasonNodeFactory();

        private UnicodeErrorReasonNodeFactory() {
        }

        @Override
        public Class<UnicodeErrorBuiltins.UnicodeErrorReasonNode> getNodeClass() {
            return UnicodeErrorBuiltins.UnicodeErrorReasonNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    ReadArgumentNode.class,
                    ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public UnicodeErrorBuiltins.UnicodeErrorReasonNode createNode(
                Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<UnicodeErrorBuiltins.UnicodeErrorReasonNode> getInstance() {
            return UNICODE_ERROR_REASON_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnicodeErrorBuiltins.UnicodeErrorReasonNode create(ReadArgumentNode[] arguments) {
            return new UnicodeErrorReasonNodeGen(arguments);
        }

        /**
         * Node for UnicodeErrorReasonNode: one generic path over a PBaseException receiver, with
         * the value and a lazily created attribute child handed through.
         */
        @GeneratedBy(UnicodeErrorBuiltins.UnicodeErrorReasonNode.class)
        public static final class UnicodeErrorReasonNodeGen extends UnicodeErrorBuiltins.UnicodeErrorReasonNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child private BaseExceptionAttrNode attrNode_;

            private UnicodeErrorReasonNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Local copy of the state so the fast path tests a single consistent value.
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (state_0 != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active generic(PBaseException, Object, BaseExceptionAttrNode) */ && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        BaseExceptionAttrNode attrNode__ = this.attrNode_;
                        // The child is required as well as the bit; a null child sends the call to
                        // the specializer.
                        if (attrNode__ != null) {
                            return UnicodeErrorBuiltins.UnicodeErrorReasonNode.generic(arguments0Value__, arguments1Value_, attrNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Any PBaseException receiver is accepted and any value passed along; the bit and
             * child are set on first use and never cleared.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    BaseExceptionAttrNode attrNode__ = this.insert(BaseExceptionAttrNodeGen.create());
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Fence keeps the child's construction visible before the field that points to
                    // it.
                    VarHandle.storeStoreFence();
                    this.attrNode_ = attrNode__;
                    state_0 = state_0 | 0b1 /* add-active generic(PBaseException, Object, BaseExceptionAttrNode) */;
                    state_0_ = state_0;
                    return UnicodeErrorBuiltins.UnicodeErrorReasonNode.generic(arguments0Value_, arguments1Value, attrNode__);
                }
                // Only a receiver that is not a PBaseException gets here; both readers and values
                // go into the exception.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Resolved once at class load and shared by every inlined GetArgAsBytes host; create binds a
     * library to one receiver, getUncached serves any receiver.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    /**
     * Access library factory; the helper asks it only for dispatched instances limited by the
     * configured inline cache depth.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Lists the five builtin factories in a fixed order; the GetArgAsBytes helper is absent
     * because it exists only in inlined form inside other nodes.
     */
    public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
        return List.of(
                UnicodeErrorEncodingNodeFactory.getInstance(),
                UnicodeErrorNodeFactory.getInstance(),
                UnicodeErrorStartNodeFactory.getInstance(),
                UnicodeErrorEndNodeFactory.getInstance(),
                UnicodeErrorReasonNodeFactory.getInstance());
    }

}
