/*
 * Runs a release callback taking two long arguments by handing them to
 * InvokeArrowReleaseCallbackNode.doIt, together with the Python context, a callback signature
 * object built by createReleaseCallbackSignature and a SignatureLibrary. Three forms share that
 * call: the cached node keeps the signature and library in its own fields, Inlined keeps them in
 * fields of a host node reached through an InlineTarget, and Uncached builds them again on each
 * call. The cached and inlined forms fill their caches on the first execute, then set a state bit,
 * and later calls take the fast path. LazyNodeGen wraps the same node so that it is created and
 * adopted only when first requested.
 */
package com.oracle.graal.python.nodes.arrow;

import com.oracle.graal.python.nodes.PNodeWithContext;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.nfi.api.SignatureLibrary;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(InvokeArrowReleaseCallbackNode.class)
public final class InvokeArrowReleaseCallbackNodeGen extends InvokeArrowReleaseCallbackNode {

    /**
     * One shared instance with no state, returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Resolved once per class and used both for the dispatched library of the cached forms and for
     * the uncached library.
     */
    private static final LibraryFactory<SignatureLibrary> SIGNATURE_LIBRARY = LibraryFactory.resolve(SignatureLibrary.class);

    /**
     * Bit 0 is set only after both caches below are stored; 0 means the node has not run yet.
     */
    @CompilationFinal private int state;
    /**
     * Built once by createReleaseCallbackSignature on the first call and reused by every later
     * call of this node.
     */
    @CompilationFinal private  Object callbackSignature;

    @Child private  SignatureLibrary signatureLibrary;

    private InvokeArrowReleaseCallbackNodeGen() {
    }

    @Override
    public void execute(Node node, long arg0, long arg1) {
        int state_ = state;
        // Any unfilled cache sends the call to the slow path, so doIt never receives a null
        // signature or library.
        if (state_ == 0 || callbackSignature == null || signatureLibrary == null) {
            // Drops compiled code that assumed this node was unspecialized, so the new state is
            // seen after recompilation.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(node, arg0, arg1);
            return;
        } else {
            InvokeArrowReleaseCallbackNode.doIt(this, arg0, arg1, PNodeWithContext.getContext(this), callbackSignature, signatureLibrary);
        }
    }

    /**
     * Fills both caches, marks the node specialized and runs the first call with the freshly built
     * values.
     */
    private void executeAndSpecialize(Node node, long arg0, long arg1) {
        int state_ = this.state;
        PythonContext context = null;
        context = PNodeWithContext.getContext(this);
        Object callbackSignature__ = (Object)InvokeArrowReleaseCallbackNode.createReleaseCallbackSignature(context);
        // Makes the writes that built the signature visible before the reference itself is stored,
        // so another thread reading the field does not see a half-built object.
        VarHandle.storeStoreFence();
        // A null signature fails here with a NullPointerException before the state bit is set, so
        // the node stays unspecialized and the next call tries again.
        callbackSignature = Objects.requireNonNull((Object)(callbackSignature__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // The dispatched library caches one receiver (limit 1); insert adopts it as a child of
        // this node before it is published.
        SignatureLibrary signatureLibrary__ = (SignatureLibrary)(super.insert((SignatureLibrary)(InvokeArrowReleaseCallbackNodeGen.SIGNATURE_LIBRARY.createDispatched(1))));
        VarHandle.storeStoreFence();
        signatureLibrary = Objects.requireNonNull((SignatureLibrary)(signatureLibrary__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // The state bit is written last, after both caches are in place.
        this.state = state_ = state_ | 0b1;
        // The locals are passed rather than the fields, so this call does not read them back.
        InvokeArrowReleaseCallbackNode.doIt(this, arg0, arg1, context, callbackSignature__, signatureLibrary__);
    }

    @NeverDefault
    public static InvokeArrowReleaseCallbackNode create() {
        return new InvokeArrowReleaseCallbackNodeGen();
    }

    @NeverDefault
    public static InvokeArrowReleaseCallbackNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host must supply one state bit and two reference fields, in the order state, signature,
     * library, matching the indices 0, 1 and 2 read by the Inlined constructor.
     */
    @NeverDefault
    public static InvokeArrowReleaseCallbackNode inline(@RequiredField(bits = 1, value = StateField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(InvokeArrowReleaseCallbackNode.class)
    @DenyReplace
    private static final class Inlined extends InvokeArrowReleaseCallbackNode implements UnadoptableNode {

        /**
         * These are accessors into the host node, not values: each host passed as node holds its
         * own state, signature and library.
         */
        private final StateField state;
        private final ReferenceField<Object> callbackSignature;
        private final ReferenceField<SignatureLibrary> signatureLibrary;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(InvokeArrowReleaseCallbackNode.class);
            this.state = target.getState(0, 1);
            this.callbackSignature = target.getReference(1, Object.class);
            this.signatureLibrary = target.getReference(2, SignatureLibrary.class);
        }

        @Override
        public void execute(Node node, long arg0, long arg1) {
            int state_ = state.get(node);
            // Same rule as the cached form, but every value is read from the host node given by
            // the caller.
            if (state_ == 0 || callbackSignature.get(node) == null || signatureLibrary.get(node) == null) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(node, arg0, arg1);
                return;
            } else {
                // The host node, not this unadoptable instance, serves as the node for getContext
                // and doIt.
                InvokeArrowReleaseCallbackNode.doIt(node, arg0, arg1, PNodeWithContext.getContext(node), callbackSignature.get(node), signatureLibrary.get(node));
            }
        }

        private void executeAndSpecialize(Node node, long arg0, long arg1) {
            int state_ = state.get(node);
            PythonContext context = null;
            context = PNodeWithContext.getContext(node);
            Object callbackSignature__ = (Object)InvokeArrowReleaseCallbackNode.createReleaseCallbackSignature(context);
            VarHandle.storeStoreFence();
            callbackSignature.set(node, Objects.requireNonNull((Object)(callbackSignature__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
            // Because Inlined cannot be adopted, the library is inserted under the host node
            // instead.
            SignatureLibrary signatureLibrary__ = (SignatureLibrary)(node.insert((SignatureLibrary)(InvokeArrowReleaseCallbackNodeGen.SIGNATURE_LIBRARY.createDispatched(1))));
            VarHandle.storeStoreFence();
            signatureLibrary.set(node, Objects.requireNonNull((SignatureLibrary)(signatureLibrary__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
            state.set(node, state_ = state_ | 0b1);
            InvokeArrowReleaseCallbackNode.doIt(node, arg0, arg1, context, callbackSignature__, signatureLibrary__);
        }

    }

    @GeneratedBy(InvokeArrowReleaseCallbackNode.class)
    @DenyReplace
    private static final class Uncached extends InvokeArrowReleaseCallbackNode implements UnadoptableNode {

        /**
         * Nothing is cached: each call builds a new signature, looks up the context twice and uses
         * the uncached SignatureLibrary, behind a boundary so this path is not partially
         * evaluated.
         */
        @Override
        @TruffleBoundary
        public void execute(Node node, long arg0, long arg1) {
            InvokeArrowReleaseCallbackNode.doIt(node, arg0, arg1, PNodeWithContext.getContext(node), InvokeArrowReleaseCallbackNode.createReleaseCallbackSignature(PNodeWithContext.getContext(node)), InvokeArrowReleaseCallbackNodeGen.SIGNATURE_LIBRARY.getUncached());
        }

    }

    /**
     * Holds an InvokeArrowReleaseCallbackNode that is only created and adopted on the first
     * execute, so hosts that never call it do not pay for the node.
     */
    @GeneratedBy(InvokeArrowReleaseCallbackNode.Lazy.class)
    public static final class LazyNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static InvokeArrowReleaseCallbackNode.Lazy getUncached() {
            return UNCACHED;
        }

        /**
         * Needs one state bit and one reference field in the host, read at indices 0 and 1 by
         * Inlined.
         */
        @NeverDefault
        public static InvokeArrowReleaseCallbackNode.Lazy inline(@RequiredField(bits = 1, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(InvokeArrowReleaseCallbackNode.Lazy.class)
        @DenyReplace
        private static final class Inlined extends InvokeArrowReleaseCallbackNode.Lazy implements UnadoptableNode {

            private final StateField state;
            private final ReferenceField<InvokeArrowReleaseCallbackNode> node;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(InvokeArrowReleaseCallbackNode.Lazy.class);
                this.state = target.getState(0, 1);
                this.node = target.getReference(1, InvokeArrowReleaseCallbackNode.class);
            }

            /**
             * Returns whatever Lazy.doIt yields for the stored node; the first call creates that
             * node.
             */
            @Override
            InvokeArrowReleaseCallbackNode execute(Node $this) {
                int state_ = state.get($this);
                if (state_ == 0 || node.get($this) == null) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize($this);
                } else {
                    return InvokeArrowReleaseCallbackNode.Lazy.doIt(node.get($this));
                }
            }

            private InvokeArrowReleaseCallbackNode executeAndSpecialize(Node $this) {
                int state_ = state.get($this);
                // A new cached node is created and adopted under the host before it is stored, so
                // it has a parent when it later runs.
                InvokeArrowReleaseCallbackNode node__ = (InvokeArrowReleaseCallbackNode)($this.insert(InvokeArrowReleaseCallbackNodeGen.create()));
                VarHandle.storeStoreFence();
                node.set($this, Objects.requireNonNull((InvokeArrowReleaseCallbackNode)(node__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                // Set after the reference is stored; the fast path also checks the reference for
                // null.
                state.set($this, state_ = state_ | 0b1);
                return InvokeArrowReleaseCallbackNode.Lazy.doIt(node__);
            }

        }

        @GeneratedBy(InvokeArrowReleaseCallbackNode.Lazy.class)
        @DenyReplace
        private static final class Uncached extends InvokeArrowReleaseCallbackNode.Lazy implements UnadoptableNode {

            /**
             * Passes the shared uncached InvokeArrowReleaseCallbackNode to Lazy.doIt, so no node
             * is created or stored.
             */
            @Override
            @TruffleBoundary
            InvokeArrowReleaseCallbackNode execute(Node $this) {
                return InvokeArrowReleaseCallbackNode.Lazy.doIt(InvokeArrowReleaseCallbackNodeGen.getUncached());
            }

        }

    }

}
