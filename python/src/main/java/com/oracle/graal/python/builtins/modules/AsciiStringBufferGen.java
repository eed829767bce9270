/*
 * Registers a PythonBufferAccessLibrary implementation for AsciiStringBuffer receivers when the
 * class is initialized, offering both a cached and an uncached variant. The cached variant creates
 * a TruffleString node for each message on first use: a code-point-length node for getBufferLength
 * and a UTF-32 code-point-at-index node for readByte. Each node is tracked by its own state bit
 * and passed to the matching receiver method. The uncached variant calls the same receiver methods
 * with the uncached TruffleString nodes, each behind a Truffle boundary. Both variants accept only
 * AsciiStringBuffer instances and forward isBuffer directly.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString.CodePointAtIndexUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer.class)
final class AsciiStringBufferGen {

    private AsciiStringBufferGen() {
        // no instances
    }

    /**
     * Used only inside the accepts assertions, to check that an accepted receiver has no dynamic
     * dispatch target.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    static {
        // The export is registered when this class is initialized, tied to the AsciiStringBuffer
        // receiver class.
        LibraryExport.register(BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer.class, new PythonBufferAccessLibraryExports());
    }

    @GeneratedBy(BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer.class)
    private static final class PythonBufferAccessLibraryExports extends LibraryExport<PythonBufferAccessLibrary> {

        private PythonBufferAccessLibraryExports() {
            // Binds the export to the PythonBufferAccessLibrary class and the AsciiStringBuffer
            // receiver class.
            super(PythonBufferAccessLibrary.class, BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer.class, false, false, 0);
        }

        @Override
        protected PythonBufferAccessLibrary createUncached(Object receiverValue) {
            assert receiverValue instanceof BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer;
            PythonBufferAccessLibrary reflectionExport = new Uncached();
            return reflectionExport;
        }

        @Override
        protected PythonBufferAccessLibrary createCached(Object receiverValue) {
            assert receiverValue instanceof BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer;
            PythonBufferAccessLibrary cachedExport = new Cached();
            return cachedExport;
        }

        @GeneratedBy(BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer.class)
        private static final class Cached extends PythonBufferAccessLibrary {

            private @CompilationFinal int state;
            /**
             * Null until getBufferLength first specializes.
             */
            @Node.Child private CodePointLengthNode codePointLengthNode_;
            /**
             * Null until readByte first specializes.
             */
            @Node.Child private CodePointAtIndexUTF32Node codePointAtIndexNode_;

            protected Cached() {
            }

            @Override
            public boolean accepts(Object receiverValue) {
                // Acceptance is a plain instanceof check. The assertion expects dynamic dispatch
                // to return null for an accepted receiver, because this export is static to the
                // class.
                assert !(receiverValue instanceof BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer) || DYNAMIC_DISPATCH_LIBRARY.getUncached().dispatch(receiverValue) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiverValue instanceof BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer;
            }

            @Override
            public boolean isBuffer(Object receiverValue) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                // The cached library holds child nodes added with insert, so it must already be
                // adopted into a tree before it is used.
                assert assertAdopted(this);
                BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer receiver = (BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer) receiverValue;
                // Needs no cached node, so it has no state bit and always goes straight to the
                // receiver.
                return receiver.isBuffer();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int getBufferLength(Object receiverValue) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer receiver = (BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer) receiverValue;
                int stateValue = state;
                // Tests only bit 0b1, so a specialized readByte does not count as a specialized
                // getBufferLength.
                if ((stateValue & 0b1) != 0 /* is-active getBufferLength(BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer) */ && codePointLengthNode_ != null) {
                    return receiver.getBufferLength(codePointLengthNode_);
                }
                // State is compilation-final, so compiled code is invalidated before the state
                // changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getBufferLengthAndSpecialize(receiver);
            }

            /**
             * Creates and adopts the length node, publishes it behind a store-store fence, sets
             * bit 0b1 and delegates to the receiver.
             */
            private int getBufferLengthAndSpecialize(BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer receiver) {
                int stateValue = state;
                CodePointLengthNode codePointLengthNode_Value = (CodePointLengthNode) insert((CodePointLengthNode.create()));
                // A null node could not be told apart from the uninitialized case in the fast-path
                // check, so null is rejected here.
                Objects.requireNonNull(codePointLengthNode_Value, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                codePointLengthNode_ = codePointLengthNode_Value;
                // Keeps any existing readByte bit. For example, a state of 0b10 becomes 0b11.
                state = stateValue = stateValue | 0b1 /* add-active getBufferLength(BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer) */;
                return receiver.getBufferLength(codePointLengthNode_Value);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public byte readByte(Object receiverValue, int byteIndex) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted(this);
                BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer receiver = (BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer) receiverValue;
                int stateValue = state;
                // Tests only bit 0b10. byteIndex is forwarded unchanged to the receiver.
                if ((stateValue & 0b10) != 0 /* is-active readByte(BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer, int) */ && codePointAtIndexNode_ != null) {
                    return receiver.readByte(byteIndex, codePointAtIndexNode_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readByteAndSpecialize(receiver, byteIndex);
            }

            /**
             * Same order as the getBufferLength path: create and adopt the node, check it for
             * null, fence, store the field, then set the state bit.
             */
            private byte readByteAndSpecialize(BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer receiver, int byteIndex) {
                int stateValue = state;
                CodePointAtIndexUTF32Node codePointAtIndexNode_Value = (CodePointAtIndexUTF32Node) insert((CodePointAtIndexUTF32Node.create()));
                Objects.requireNonNull(codePointAtIndexNode_Value, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                codePointAtIndexNode_ = codePointAtIndexNode_Value;
                // Keeps any existing getBufferLength bit. For example, a state of 0b01 becomes
                // 0b11.
                state = stateValue = stateValue | 0b10 /* add-active readByte(BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer, int) */;
                return receiver.readByte(byteIndex, codePointAtIndexNode_Value);
            }
        }

        @GeneratedBy(BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer.class)
        @DenyReplace
        private static final class Uncached extends PythonBufferAccessLibrary implements UnadoptableNode {

            protected Uncached() {
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiverValue) {
                // Same acceptance rule and dispatch assertion as the cached variant.
                assert !(receiverValue instanceof BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer) || DYNAMIC_DISPATCH_LIBRARY.getUncached().dispatch(receiverValue) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiverValue instanceof BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer;
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isBuffer(Object receiverValue) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer receiver = (BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer) receiverValue;
                return receiver.isBuffer();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int getBufferLength(Object receiverValue) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer receiver = (BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer) receiverValue;
                // Uses the uncached length node on every call instead of a cached child, so no
                // specialization happens.
                return receiver.getBufferLength(CodePointLengthNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public byte readByte(Object receiverValue, int byteIndex) {
                assert accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer receiver = (BinasciiModuleBuiltins.AsciiBufferConverter.AsciiStringBuffer) receiverValue;
                // Uses the uncached UTF-32 code-point-at-index node and forwards byteIndex
                // unchanged.
                return receiver.readByte(byteIndex, CodePointAtIndexUTF32Node.getUncached());
            }
        }
    }
}
