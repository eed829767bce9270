/*
 * Supplies the node behind the crypt builtin and the fast path that runs it. The factory offers
 * one no-argument way to build a CryptNodeGen. That node checks that word and salt are both
 * TruffleStrings and keeps a PosixSupportLibrary child cached for the context's POSIX support. It
 * then passes the frame, both strings, the library and the inlined raise helper to crypt. The bits
 * of state_0_ are shared: bit 0 marks the string specialization active, and bit 1 belongs to the
 * inlined construct-and-raise node.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.CryptModuleBuiltins.CryptNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.runtime.PosixSupportLibrary;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CryptModuleBuiltins.class)
public final class CryptModuleBuiltinsFactory {

    @GeneratedBy(CryptModuleBuiltins.CryptNode.class)
    @SuppressWarnings("unused")
    static final class CryptNodeFactory implements NodeFactory<CryptNode> {

        private CryptNodeFactory() {
        }

        @Override
        public Class<CryptNode> getNodeClass() {
            return CryptNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class,
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature with no parameters, so createNode accepts only an empty argument
            // array.
            return List.of(
                            List.of());
        }

        @Override
        public CryptNode createNode(Object... arguments) {
            // Any argument makes the call fail: createNode() builds a node, while createNode(x)
            // throws IllegalArgumentException.
            if (arguments.length == 0) {
                return CryptNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CryptNode> getInstance() {
            return INSTANCE;
        }

        /**
         * One shared factory with no state, handed out by getInstance and by getFactories.
         */
        private static final CryptNodeFactory INSTANCE = new CryptNodeFactory();

        @NeverDefault
        public static CryptNode create() {
            return new CryptNodeGen();
        }

        @GeneratedBy(CryptNode.class)
        static final class CryptNodeGen extends CryptNode {

            /**
             * Packs the node's specialization flags into the int field state_0_, which the inlined
             * raise node also reads through a sub-updater.
             */
            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The construct-and-raise helper is stored inside this node rather than as a separate
             * child. It owns one bit of state_0_ starting at bit 1, plus the reference field
             * constructAndRaiseNode__field1_, so its state sits next to the node's own flags.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{STATE_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child private PosixSupportLibrary posixLib_;
            @Node.Child @UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private CryptNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object wordObj, Object saltObj) {
                int state_0 = state_0_;
                // The fast path runs only when the specialization is active, both arguments are
                // strings and the cached library still accepts the current POSIX support object;
                // any other case falls through.
                if ((state_0 & 0b1) != 0 /* is-active execute(VirtualFrame, Object, Object) */) {
                    if (wordObj instanceof TruffleString) {
                        TruffleString word = (TruffleString) wordObj;
                        if (saltObj instanceof TruffleString) {
                            TruffleString salt = (TruffleString) saltObj;
                            PosixSupportLibrary posixLib__ = this.posixLib_;
                            if (posixLib__ != null && posixLib__.accepts(this.getPosixSupport())) {
                                Node inliningTarget = this;
                                return crypt(frameValue, word, salt, inliningTarget, posixLib__, INLINED_CONSTRUCT_AND_RAISE_NODE);
                            }
                        }
                    }
                }
                // A miss throws away compiled code so the node can specialize again in the
                // interpreter and be recompiled.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, wordObj, saltObj);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object wordObj, Object saltObj) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                if (wordObj instanceof TruffleString) {
                    TruffleString word = (TruffleString) wordObj;
                    if (saltObj instanceof TruffleString) {
                        TruffleString salt = (TruffleString) saltObj;
                        inliningTarget = this;
                        // Creates a library for the current POSIX support and adopts it as a
                        // child. This replaces any earlier library that no longer accepted it.
                        PosixSupportLibrary posixLib__ = insert(POSIX_SUPPORT_LIBRARY_.create(this.getPosixSupport()));
                        Objects.requireNonNull(posixLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the child's initialization before the field write, so a thread
                        // that reads posixLib_ sees a fully built library.
                        VarHandle.storeStoreFence();
                        this.posixLib_ = posixLib__;
                        // OR-ing in bit 0 leaves bit 1, the inlined raise node's state, untouched.
                        state_0 = state_0 | 0b1 /* add-active execute(VirtualFrame, Object, Object) */;
                        state_0_ = state_0;
                        return crypt(frameValue, word, salt, inliningTarget, posixLib__, INLINED_CONSTRUCT_AND_RAISE_NODE);
                    }
                }
                // Reached when either argument is not a TruffleString; the exception carries both
                // values.
                throw new UnsupportedSpecializationException(this, null, new Object[] {wordObj, saltObj});
            }
        }
    }

    /**
     * Resolved once per class and used to create each node's cached library.
     */
    private static final LibraryFactory<PosixSupportLibrary> POSIX_SUPPORT_LIBRARY_ = LibraryFactory.resolve(PosixSupportLibrary.class);

    /**
     * The module exposes exactly one node factory, the one for crypt.
     */
    public static List<NodeFactory<CryptNode>> getFactories() {
        return List.of(
                        CryptNodeFactory.getInstance());
    }

}
