/*
 * Makes PythonBuiltinClassType answer reflective ReflectionLibrary send calls by handing each one
 * to PythonBuiltinClassType.send, together with a ReflectionLibrary that send can use for further
 * dispatch. Uncached instances pass the uncached ReflectionLibrary. Cached nodes start empty; on
 * their first send they drop to the interpreter, insert a dispatched ReflectionLibrary child, set
 * a state bit, and use that child on later sends. In both variants accepts depends only on the
 * receiver's type.
 */
package com.oracle.graal.python.builtins;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.library.Message;
import com.oracle.truffle.api.library.ReflectionLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PythonBuiltinClassType.class)
final class PythonBuiltinClassTypeGen {

    private PythonBuiltinClassTypeGen() {
    }

    /**
     * Used only inside assertions, to check that no PythonBuiltinClassType receiver also declares
     * dynamic dispatch.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);
    private static final LibraryFactory<ReflectionLibrary> REFLECTION_LIBRARY_ = LibraryFactory.resolve(ReflectionLibrary.class);

    @GeneratedBy(PythonBuiltinClassType.class)
    private static final class ReflectionLibraryExports extends LibraryExport<ReflectionLibrary> {

        private ReflectionLibraryExports() {
            super(ReflectionLibrary.class, PythonBuiltinClassType.class, false, false, 0);
        }

        @Override
        protected ReflectionLibrary createUncached(Object receiver_) {
            assert receiver_ instanceof PythonBuiltinClassType;
            // A fresh Uncached is built on each call; it holds no fields, so the instances are
            // interchangeable.
            ReflectionLibrary uncached = new Uncached();
            return uncached;
        }

        @Override
        protected ReflectionLibrary createCached(Object receiver_) {
            assert receiver_ instanceof PythonBuiltinClassType;
            // A new node starts with state 0 and no lib; send fills both on its first call.
            return new Cached();
        }

        @DenyReplace
        @GeneratedBy(PythonBuiltinClassType.class)
        private static final class Uncached extends ReflectionLibrary implements UnadoptableNode {

            protected Uncached() {
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver_) {
                assert !(receiver_ instanceof PythonBuiltinClassType) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver_) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver_ instanceof PythonBuiltinClassType;
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object send(Object receiver_, Message message, Object... args) throws Exception {
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PythonBuiltinClassType receiverCasted = (PythonBuiltinClassType) receiver_;

                // Passing the uncached library means nested sends made from here are never
                // specialised.
                return receiverCasted.send(message, args, REFLECTION_LIBRARY_.getUncached());
            }


        }

        @GeneratedBy(PythonBuiltinClassType.class)
        private static final class Cached extends ReflectionLibrary {

            /**
             * Dispatched ReflectionLibrary inserted as a child on the first send; null until then.
             */
            @Child private ReflectionLibrary lib;
            /**
             * Bit 0b1 records that lib has been set; being compilation-final lets compiled code
             * treat the check as a constant.
             */
            @CompilerDirectives.CompilationFinal private int state;

            protected Cached() {
            }

            @Override
            public boolean accepts(Object receiver_) {
                assert !(receiver_ instanceof PythonBuiltinClassType) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver_) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver_ instanceof PythonBuiltinClassType;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object send(Object receiver_, Message message, Object... args) throws Exception {
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                // The node must be adopted, because executeAndSpecialize calls insert to attach
                // the new child.
                assert assertAdopted(this);
                PythonBuiltinClassType receiverCasted = (PythonBuiltinClassType) receiver_;

                // The loop body runs at most once, since both the fast path and the specialising
                // path return.
                while (true) {
                    int state_ = this.state;
                    // The fast path needs both the state bit and a non-null lib; otherwise control
                    // falls through to specialisation.
                    if (state_ != 0 /* only-active */) {
                        ReflectionLibrary lib_ = this.lib;
                        if (lib_ != null /* is-state_0 lib */) {
                            return receiverCasted.send(message, args, lib_);
                        }
                    }
                    // Invalidates compiled code before the node's state changes, so no compiled
                    // version keeps assuming the empty state.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(receiverCasted, message, args);
                }
            }

            private Object executeAndSpecialize(PythonBuiltinClassType receiverCasted, Message message, Object[] args) throws Exception {
                int state = this.state;
                ReflectionLibrary lib_;
                // A dispatched ReflectionLibrary whose cache limit is 1, inserted as this node's
                // child so it joins the node tree.
                lib_ = insert(REFLECTION_LIBRARY_.createDispatched(1));
                Objects.requireNonNull(lib_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the child's initialisation visible before it is published in this.lib, so
                // a concurrent reader that sees a non-null lib also sees a fully built node.
                VarHandle.storeStoreFence();
                this.lib = lib_;
                // Sets the bit for lib; from state 0 this gives 0b1, which the next send reads to
                // take the fast path.
                state = (state | 0b1 /* add-state_0 lib */);
                this.state = state;
                return receiverCasted.send(message, args, lib_);
            }
        }
    }

    static {
        // Runs when the class is initialised; after this, LibraryFactory finds these exports for
        // PythonBuiltinClassType receivers.
        LibraryExport.register(PythonBuiltinClassType.class, new ReflectionLibraryExports());

    }
}
