/*
 * Registers a PythonBufferAcquireLibrary export for receivers of any Java class and sends
 * hasBuffer and acquire on to static methods of ForeignBufferAcquireExports. The library framework
 * asks the export for a Cached node or an Uncached one. A Cached node is tied to one receiver's
 * dispatch target and keeps adopted child libraries plus inline state. An Uncached node looks up
 * its interop library on each call. Both pass an InteropLibrary for the receiver, and acquire also
 * passes an int-cast node and the node that serves as its inlining target.
 */
package com.oracle.graal.python.builtins.objects.buffer;

import com.oracle.graal.python.nodes.util.CastToJavaIntExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

@GeneratedBy(ForeignBufferAcquireExports.class)
final class ForeignBufferAcquireExportsGen {

    /**
     * Both factories are resolved once, when the class loads, and are shared by every Cached and
     * Uncached instance below.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    static {
        // Runs when the class loads, so the export is known to the library framework before any
        // node asks for it.
        LibraryExport.register(ForeignBufferAcquireExports.class, new PythonBufferAcquireLibraryExports());
    }

    private ForeignBufferAcquireExportsGen() {
    }

    @GeneratedBy(ForeignBufferAcquireExports.class)
    private static final class PythonBufferAcquireLibraryExports extends LibraryExport<PythonBufferAcquireLibrary> {

        private PythonBufferAcquireLibraryExports() {
            // The receiver class is Object, so this export is not limited to one Java receiver
            // type.
            super(PythonBufferAcquireLibrary.class, Object.class, true, false, 0);
        }

        @Override
        protected PythonBufferAcquireLibrary createUncached(Object receiverValue) {
            PythonBufferAcquireLibrary uncached = new Uncached(receiverValue);
            return uncached;
        }

        @Override
        protected PythonBufferAcquireLibrary createCached(Object receiverValue) {
            return new Cached(receiverValue);
        }

        @GeneratedBy(ForeignBufferAcquireExports.class)
        private static final class Cached extends PythonBufferAcquireLibrary {

            /**
             * The updater finds the field by its name "state_0_" through the lookup, so renaming
             * that field breaks class initialization. Bits 0 to 13 (14 bits) of the field go to
             * the cast node.
             */
            private static final InlineSupport.StateField STATE_0_AcquireNode__UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            // The inlined cast node keeps its state in the low bits of state_0_.
            private static final CastToJavaIntExactNode INLINED_ACQUIRE_NODE__ACQUIRE_CAST_INT_ = CastToJavaIntExactNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaIntExactNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_AcquireNode__UPDATER.subUpdater(0, 14)}));
            /**
             * This node's accepts also requires it to accept the receiver, which keeps a Cached
             * node from being reused for a receiver it does not fit.
             */
            @Child private InteropLibrary receiverInteropLibrary_;
            @Child private DynamicDispatchLibrary dynamicDispatch_;
            /**
             * Worked out once in the constructor with the uncached dispatch library; accepts
             * compares against it by reference identity.
             */
            private final Class<?> dynamicDispatchTarget_;
            /**
             * Compiled code treats this value as a constant. The inlined cast node is the only
             * code that reaches it, through the updater.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            protected Cached(Object receiver) {
                this.receiverInteropLibrary_ = INTEROP_LIBRARY_.create(receiver);
                this.dynamicDispatch_ = insert(DYNAMIC_DISPATCH_LIBRARY_.create(receiver));
                this.dynamicDispatchTarget_ = DYNAMIC_DISPATCH_LIBRARY_.getUncached(receiver).dispatch(receiver);
            }

            @Override
            public boolean accepts(Object receiverValue) {
                // A receiver that dispatches to a different class is rejected here, so the
                // framework must use some other library instance for it.
                if (!dynamicDispatch_.accepts(receiverValue) || dynamicDispatch_.dispatch(receiverValue) != dynamicDispatchTarget_) {
                    return false;
                }
                if (!receiverInteropLibrary_.accepts(receiverValue)) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean hasBuffer(Object arg0Value) {
                // These checks run only when Java assertions are enabled. Without them, a wrong
                // receiver reaches the export unchecked.
                assert dynamicDispatch_.accepts(arg0Value) && dynamicDispatch_.dispatch(arg0Value) == dynamicDispatchTarget_ : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAcquireLibraryExports.assertAdopted(this);
                InteropLibrary receiverInteropLibrary__ = this.receiverInteropLibrary_;
                return ForeignBufferAcquireExports.hasBuffer(arg0Value, receiverInteropLibrary__);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object acquire(Object arg0Value, int arg1Value) {
                assert dynamicDispatch_.accepts(arg0Value) && dynamicDispatch_.dispatch(arg0Value) == dynamicDispatchTarget_ : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAcquireLibraryExports.assertAdopted(this);
                // The shared static cast node keeps no fields of its own. It reads and writes its
                // state in state_0_ of whichever node is passed here, so this must be the Cached
                // instance.
                Node inliningTarget__ = this;
                InteropLibrary receiverInteropLibrary__ = this.receiverInteropLibrary_;
                return ForeignBufferAcquireExports.acquire(arg0Value, arg1Value, inliningTarget__, INLINED_ACQUIRE_NODE__ACQUIRE_CAST_INT_, receiverInteropLibrary__);
            }
        }

        @GeneratedBy(ForeignBufferAcquireExports.class)
        @DenyReplace
        private static final class Uncached extends PythonBufferAcquireLibrary implements UnadoptableNode {

            @Child private DynamicDispatchLibrary dynamicDispatch_;
            private final Class<?> dynamicDispatchTarget_;

            protected Uncached(Object receiver) {
                // Both the dispatch library and the target come from the receiver seen at
                // construction, and accepts checks later receivers against that target.
                this.dynamicDispatch_ = DYNAMIC_DISPATCH_LIBRARY_.getUncached(receiver);
                this.dynamicDispatchTarget_ = this.dynamicDispatch_.dispatch(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiverValue) {
                return dynamicDispatch_.accepts(receiverValue) && dynamicDispatch_.dispatch(receiverValue) == dynamicDispatchTarget_;
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean hasBuffer(Object arg0Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                // Looked up fresh for every argument, in contrast to the single cached interop
                // library of the Cached node.
                InteropLibrary receiverInteropLibrary__ = INTEROP_LIBRARY_.getUncached(arg0Value);
                return ForeignBufferAcquireExports.hasBuffer(arg0Value, receiverInteropLibrary__);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object acquire(Object arg0Value, int arg1Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                InteropLibrary receiverInteropLibrary__ = INTEROP_LIBRARY_.getUncached(arg0Value);
                // The uncached cast node holds no state, so passing this as the inlining target is
                // enough even though this node is never adopted.
                return ForeignBufferAcquireExports.acquire(arg0Value, arg1Value, this, CastToJavaIntExactNode.getUncached(), receiverInteropLibrary__);
            }
        }
    }
}
