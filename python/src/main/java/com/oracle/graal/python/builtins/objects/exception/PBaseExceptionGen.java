/*
 * Lets other languages treat PBaseException objects as exceptions through the Truffle
 * InteropLibrary: they can check, throw and inspect them. A static initializer registers an export
 * whose factory returns either a Cached library or an Uncached one. The Cached library keeps child
 * nodes and a state bitmask in each instance and specializes each message on its first call. The
 * Uncached library fetches shared uncached helper nodes on every call. Both forward every message
 * to the PBaseException method of the same name, together with the helper nodes and GIL node that
 * method takes.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.PythonAbstractObjectGen;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromPythonObjectNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromPythonObjectNodeGen;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorNode;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorValueNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.interop.ExceptionType;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(PBaseException.class)
public final class PBaseExceptionGen {

    /**
     * The private constructor means this holder is never instantiated; it only carries the nested
     * export classes and the static registration.
     */
    private PBaseExceptionGen() {
    }

    static {
        // Runs once, when the class is loaded, and binds PBaseException to this export so
        // InteropLibrary lookups for such receivers reach the Cached and Uncached implementations
        // below.
        LibraryExport.register(PBaseException.class,
                        new InteropLibraryExports());
    }

    @GeneratedBy(PBaseException.class)
    public static class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            // Declares that this export implements InteropLibrary for receivers whose class is
            // PBaseException; the other arguments are passed as given.
            super(InteropLibrary.class, PBaseException.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(
                        Object receiver) {
            // The assertion only runs with assertions enabled; with them off, a receiver of
            // another type fails later at the PBaseException cast inside each message.
            assert receiver instanceof PBaseException;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(
                        Object receiver) {
            assert receiver instanceof PBaseException;
            // Every call builds a new Cached instance, so its state bits and child nodes belong to
            // that instance alone and are never shared with another library instance.
            return new Cached(receiver

            );
        }

        /**
         * Inherits every message not overridden here from the PythonAbstractObject export and
         * replaces only the exception-related ones. Three messages start cold and specialize on
         * first call, and so does getExceptionType.
         */
        @GeneratedBy(PBaseException.class)
        public static class Cached extends PythonAbstractObjectGen.InteropLibraryExports.Cached {

            /**
             * Bit layout: 0b1 throwException, 0b10 getExceptionType, 0b100 getExceptionMessage,
             * 0b1000 getExceptionExitStatus, and bit 4 (0b10000) holds getExceptionCause's branch
             * profile. Because the field is compilation-final, code only changes it after a
             * transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child private PForeignToPTypeNode convert;
            @Node.Child private GetInteropBehaviorNode getBehavior;
            @Node.Child private GetInteropBehaviorValueNode getValue;
            @Node.Child private TruffleString.FromJavaStringNode js2ts;
            @Node.Child private PythonAbstractObject.PKeyInfoNode keyInfoNode;
            @Node.Child private GetClassNode getClass;
            @Node.Child private PythonBufferAccessLibrary bufferLib;
            /**
             * A single GilNode shared by all messages of this instance. It stays null until the
             * first message to specialize creates it, and every later specialization reuses it.
             */
            @Node.Child private GilNode gil;
            /**
             * Holder for getExceptionType's inlined GetClassNode state. It is non-null exactly
             * when the 0b10 bit has been set, and its fields are reached only through the static
             * updaters below.
             */
            @Node.Child private GetExceptionTypeNode_GetExceptionTypeData getExceptionType_cache;
            /**
             * Holder for the state of the four inlined helpers used by getExceptionExitStatus. It
             * is published together with the 0b1000 bit.
             */
            @Node.Child private GetExceptionExitStatusNode_GetExceptionExitStatusData getExceptionExitStatus_cache;

            /**
             * One instance is inserted per Cached library. The static inlined GetClassNode reads
             * and writes the fields here through updaters, so one static node object serves every
             * holder, told apart by the inlining target passed at each call.
             */
            @GeneratedBy(PBaseException.class)
            @DenyReplace
            private static final class GetExceptionTypeNode_GetExceptionTypeData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 11 of this int belong to the inlined GetClassNode (subUpdater(0, 12)).
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getExceptionType_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node getExceptionTypeNode__getExceptionType_getClassNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getExceptionTypeNode__getExceptionType_getClassNode__field2_;

                GetExceptionTypeNode_GetExceptionTypeData() {
                }

                /**
                 * Hands the static updaters private access to this class's fields. They look the
                 * fields up by the string names below, so renaming a field here breaks that lookup
                 * when the class initializes.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            private static final InlineSupport.StateField GET_EXCEPTION_TYPE_GET_EXCEPTION_TYPE_NODE__GET_EXCEPTION_TYPE_STATE_0_UPDATER = InlineSupport.StateField.create(GetExceptionTypeNode_GetExceptionTypeData.lookup_(),
                            "getExceptionType_state_0_");
            /**
             * The inlined GetClassNode keeps its state in bits 0 to 11 of the holder's state int
             * and its two references in the two named fields. Whichever holder is passed as the
             * inlining target at call time supplies that storage.
             */
            private static final GetClassNode INLINED_GET_EXCEPTION_TYPE_NODE__GET_EXCEPTION_TYPE_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            GET_EXCEPTION_TYPE_GET_EXCEPTION_TYPE_NODE__GET_EXCEPTION_TYPE_STATE_0_UPDATER.subUpdater(0, 12),
                            InlineSupport.ReferenceField.create(GetExceptionTypeNode_GetExceptionTypeData.lookup_(), "getExceptionTypeNode__getExceptionType_getClassNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(GetExceptionTypeNode_GetExceptionTypeData.lookup_(), "getExceptionTypeNode__getExceptionType_getClassNode__field2_", GetRegisteredClassNode.class)));

            @GeneratedBy(PBaseException.class)
            @DenyReplace
            private static final class GetExceptionExitStatusNode_GetExceptionExitStatusData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits are packed back to back: 0 to 13 for the int cast, 14 to 25 for
                 * GetClassNode, 26 to 28 for the attribute read and bit 29 for the branch profile.
                 * For example, subUpdater(14, 12) covers bits 14 to 25, so the next slice starts
                 * at 26, and 30 of the 32 bits end up in use.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getExceptionExitStatus_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node getExceptionExitStatusNode__getExceptionExitStatus_getClassNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getExceptionExitStatusNode__getExceptionExitStatus_getClassNode__field2_;
                /**
                 * Reference slot for the inlined attribute reader. Its type is Object, and it is
                 * compilation-final rather than a child node.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getExceptionExitStatusNode__getExceptionExitStatus_readNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode getExceptionExitStatusNode__getExceptionExitStatus_readNode__field2_;

                GetExceptionExitStatusNode_GetExceptionExitStatusData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            private static final InlineSupport.StateField GET_EXCEPTION_EXIT_STATUS_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_STATE_0_UPDATER = InlineSupport.StateField.create(GetExceptionExitStatusNode_GetExceptionExitStatusData.lookup_(),
                            "getExceptionExitStatus_state_0_");
            /**
             * The int cast takes the lowest 14 bits of the exit-status state.
             */
            private static final CastToJavaIntExactNode INLINED_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_CAST_TO_INT_ = CastToJavaIntExactNodeGen.inline(
                            InlineSupport.InlineTarget.create(CastToJavaIntExactNode.class,
                                            GET_EXCEPTION_EXIT_STATUS_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_STATE_0_UPDATER.subUpdater(0, 14)));
            private static final GetClassNode INLINED_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            GET_EXCEPTION_EXIT_STATUS_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_STATE_0_UPDATER.subUpdater(14, 12),
                            InlineSupport.ReferenceField.create(GetExceptionExitStatusNode_GetExceptionExitStatusData.lookup_(), "getExceptionExitStatusNode__getExceptionExitStatus_getClassNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(GetExceptionExitStatusNode_GetExceptionExitStatusData.lookup_(), "getExceptionExitStatusNode__getExceptionExitStatus_getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * The attribute reader gets bits 26 to 28 and its two reference slots, one typed
             * Object and one a DynamicObject.GetNode.
             */
            private static final ReadAttributeFromPythonObjectNode INLINED_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_READ_NODE_ = ReadAttributeFromPythonObjectNodeGen.inline(
                            InlineSupport.InlineTarget.create(ReadAttributeFromPythonObjectNode.class,
                                            GET_EXCEPTION_EXIT_STATUS_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_STATE_0_UPDATER.subUpdater(26, 3),
                                            InlineSupport.ReferenceField.create(GetExceptionExitStatusNode_GetExceptionExitStatusData.lookup_(), "getExceptionExitStatusNode__getExceptionExitStatus_readNode__field1_",
                                                            Object.class),
                                            InlineSupport.ReferenceField.create(GetExceptionExitStatusNode_GetExceptionExitStatusData.lookup_(), "getExceptionExitStatusNode__getExceptionExitStatus_readNode__field2_",
                                                            DynamicObject.GetNode.class)));
            /**
             * The single bit 29 records whether the profiled branch inside
             * PBaseException.getExceptionExitStatus has ever been taken.
             */
            private static final InlinedBranchProfile INLINED_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_UNSUPPORTED_PROFILE_ = InlinedBranchProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                                            GET_EXCEPTION_EXIT_STATUS_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_STATE_0_UPDATER.subUpdater(29, 1)));

            /**
             * An updater on this Cached node's own state_0_. It exists so getExceptionCause can
             * keep its profile bit here instead of in a separate holder.
             */
            private static final InlineSupport.StateField STATE_0_GetExceptionCauseNode__UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Uses bit 4 (0b10000), just above the four message bits 0b1 to 0b1000, so setting a
             * message bit never disturbs the profile and the profile never disturbs the message
             * bits.
             */
            private static final InlinedBranchProfile INLINED_GET_EXCEPTION_CAUSE_NODE__GET_EXCEPTION_CAUSE_UNSUPPORTED_PROFILE_ = InlinedBranchProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                                            STATE_0_GetExceptionCauseNode__UPDATER.subUpdater(4, 1)));

            protected Cached(Object receiver) {
                super(receiver

                );
            }

            @Override
            public boolean isException(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                // Needs no helper nodes, so it forwards directly and has no state bit or
                // specialization step.
                return ((PBaseException) receiver).isException();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public RuntimeException throwException(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PBaseException arg0Value = (PBaseException) arg0Value_;
                // The fast path needs both the 0b1 bit and a non-null shared gil. If either is
                // missing, control falls through to the slow path.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    GilNode gil_ = this.gil;
                    if (gil_ != null) {
                        Node node__ = this;
                        {
                            return arg0Value.throwException(node__, gil_);
                        }
                    }
                }
                // Throws away compiled code that assumed the old state, so the next compilation
                // includes the bit that the slow path is about to set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return throwExceptionNode_AndSpecialize(arg0Value);
            }

            /**
             * The slow path reuses the gil if another message already created it. Otherwise it
             * inserts a new GilNode as a child of this node, then sets the 0b1 bit and makes the
             * first call itself.
             */
            private RuntimeException throwExceptionNode_AndSpecialize(PBaseException arg0Value) {
                int state_0 = state_0_;
                Node node__ = null;
                node__ = this;
                GilNode gil__shared = this.gil;
                GilNode gil_;
                if (gil__shared != null) {
                    gil_ = gil__shared;
                } else {
                    gil_ = super.insert(GilNode.create());
                    if (gil_ == null) {
                        // A null GilNode cannot be stored, because a null field is what marks the
                        // shared gil as not yet created.
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.gil == null) {
                    // The fence makes the new node's own writes visible before the reference to it
                    // is, so another thread that sees a non-null gil also sees it fully built.
                    VarHandle.storeStoreFence();
                    this.gil = gil_;
                }
                // The bit is stored only after the gil. A reader that finds the bit set will
                // therefore also find a gil, and the fast path's null check is a second guard on
                // top of that.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return arg0Value.throwException(node__, gil_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public ExceptionType getExceptionType(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PBaseException arg0Value = (PBaseException) arg0Value_;
                int state_0 = state_0_;
                // This fast path additionally needs the holder, because the holder is the inlining
                // target whose fields back the static GetClassNode.
                if ((state_0 & 0b10) != 0) {
                    GetExceptionTypeNode_GetExceptionTypeData s0_ = this.getExceptionType_cache;
                    if (s0_ != null) {
                        GilNode gil_ = this.gil;
                        if (gil_ != null) {
                            Node inliningTarget__ = s0_;
                            {
                                return arg0Value.getExceptionType(inliningTarget__, INLINED_GET_EXCEPTION_TYPE_NODE__GET_EXCEPTION_TYPE_GET_CLASS_NODE_, gil_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getExceptionTypeNode_AndSpecialize(arg0Value);
            }

            private ExceptionType getExceptionTypeNode_AndSpecialize(PBaseException arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // The holder is adopted first so that a GilNode created in this path can be
                // adopted by the holder. The gil is still stored in the shared field that the
                // other messages read.
                GetExceptionTypeNode_GetExceptionTypeData s0_ = super.insert(new GetExceptionTypeNode_GetExceptionTypeData());
                inliningTarget__ = s0_;
                GilNode gil__shared = this.gil;
                GilNode gil_;
                if (gil__shared != null) {
                    gil_ = gil__shared;
                } else {
                    gil_ = s0_.insert(GilNode.create());
                    if (gil_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.gil == null) {
                    this.gil = gil_;
                }
                // A single fence covers the holder's construction and the gil store, and it comes
                // before the holder is published. The holder is published before the 0b10 bit, so
                // the fast path never sees the bit without a holder.
                VarHandle.storeStoreFence();
                this.getExceptionType_cache = s0_;
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                return arg0Value.getExceptionType(inliningTarget__, INLINED_GET_EXCEPTION_TYPE_NODE__GET_EXCEPTION_TYPE_GET_CLASS_NODE_, gil_);
            }

            public boolean isExceptionIncompleteSource(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                // Like isException, this forwards directly without helper nodes or state.
                return ((PBaseException) receiver).isExceptionIncompleteSource();
            }

            @Override
            public boolean hasExceptionMessage(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PBaseException) receiver).hasExceptionMessage();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object getExceptionMessage(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PBaseException arg0Value = (PBaseException) arg0Value_;
                int state_0 = state_0_;
                // The fast path only needs the 0b100 bit and the shared gil; no holder is
                // involved.
                if ((state_0 & 0b100) != 0) {
                    GilNode gil_ = this.gil;
                    if (gil_ != null) {
                        {
                            return arg0Value.getExceptionMessage(gil_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getExceptionMessageNode_AndSpecialize(arg0Value);
            }

            /**
             * Declared as returning String, which is narrower than the Object the message returns.
             * The pattern matches throwException's slow path: reuse or create the gil, fence,
             * store, then set the bit.
             */
            private String getExceptionMessageNode_AndSpecialize(PBaseException arg0Value) {
                int state_0 = state_0_;
                GilNode gil__shared = this.gil;
                GilNode gil_;
                if (gil__shared != null) {
                    gil_ = gil__shared;
                } else {
                    gil_ = super.insert(GilNode.create());
                    if (gil_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.gil == null) {
                    VarHandle.storeStoreFence();
                    this.gil = gil_;
                }
                state_0 = state_0 | 0b100;
                state_0_ = state_0;
                return arg0Value.getExceptionMessage(gil_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int getExceptionExitStatus(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PBaseException arg0Value = (PBaseException) arg0Value_;
                int state_0 = state_0_;
                // The fast path passes all four static inlined helpers and uses the holder as
                // their shared inlining target. The argument order follows
                // PBaseException.getExceptionExitStatus, with the cast node first and the target
                // second.
                if ((state_0 & 0b1000) != 0) {
                    GetExceptionExitStatusNode_GetExceptionExitStatusData s0_ = this.getExceptionExitStatus_cache;
                    if (s0_ != null) {
                        GilNode gil_ = this.gil;
                        if (gil_ != null) {
                            Node inliningTarget__ = s0_;
                            {
                                return arg0Value.getExceptionExitStatus(INLINED_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_CAST_TO_INT_, inliningTarget__, INLINED_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_GET_CLASS_NODE_, INLINED_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_READ_NODE_, INLINED_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_UNSUPPORTED_PROFILE_, gil_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getExceptionExitStatusNode_AndSpecialize(arg0Value);
            }

            /**
             * The holder is inserted and the state recorded before the call on the last line. If
             * that call throws UnsupportedMessageException, the specialization still stays in
             * place and the next call takes the fast path.
             */
            private int getExceptionExitStatusNode_AndSpecialize(PBaseException arg0Value) throws UnsupportedMessageException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                GetExceptionExitStatusNode_GetExceptionExitStatusData s0_ = super.insert(new GetExceptionExitStatusNode_GetExceptionExitStatusData());
                inliningTarget__ = s0_;
                GilNode gil__shared = this.gil;
                GilNode gil_;
                if (gil__shared != null) {
                    gil_ = gil__shared;
                } else {
                    gil_ = s0_.insert(GilNode.create());
                    if (gil_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.gil == null) {
                    this.gil = gil_;
                }
                VarHandle.storeStoreFence();
                this.getExceptionExitStatus_cache = s0_;
                state_0 = state_0 | 0b1000;
                state_0_ = state_0;
                return arg0Value.getExceptionExitStatus(INLINED_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_CAST_TO_INT_, inliningTarget__, INLINED_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_GET_CLASS_NODE_, INLINED_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_READ_NODE_, INLINED_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_UNSUPPORTED_PROFILE_, gil_);
            }

            public boolean hasExceptionCause(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                // Forwards directly with no nodes or state bits.
                return ((PBaseException) receiver).hasExceptionCause();
            }

            /**
             * Has no state check and no slow path. The only thing it keeps is its branch profile,
             * whose bit sits in this node's own state_0_, so the inlining target is this Cached
             * instance.
             */
            @HostCompilerDirectives.InliningRoot
            public Object getExceptionCause(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PBaseException arg0Value = (PBaseException) arg0Value_;
                {
                    Node inliningTarget__ = this;
                    return arg0Value.getExceptionCause(inliningTarget__, INLINED_GET_EXCEPTION_CAUSE_NODE__GET_EXCEPTION_CAUSE_UNSUPPORTED_PROFILE_);
                }
            }
        }

        @GeneratedBy(PBaseException.class)
        public static class Uncached extends PythonAbstractObjectGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean accepts(Object receiver) {
                // Overridden only to put the inherited receiver check behind a TruffleBoundary.
                return super.accepts(receiver);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isException(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PBaseException) receiver).isException();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public RuntimeException throwException(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PBaseException arg0Value = (PBaseException) arg0Value_;
                {
                    // This Uncached library is passed as the node argument because no dedicated
                    // node is kept.
                    return arg0Value.throwException(this, GilNode.getUncached());
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public ExceptionType getExceptionType(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PBaseException arg0Value = (PBaseException) arg0Value_;
                {
                    // Takes the same arguments as the cached path, with uncached GetClassNode and
                    // GilNode instances in place of the inlined GetClassNode and shared gil.
                    return arg0Value.getExceptionType(this, GetClassNode.getUncached(), GilNode.getUncached());
                }
            }

            @CompilerDirectives.TruffleBoundary
            public boolean isExceptionIncompleteSource(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PBaseException) receiver).isExceptionIncompleteSource();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean hasExceptionMessage(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PBaseException) receiver).hasExceptionMessage();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public Object getExceptionMessage(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PBaseException arg0Value = (PBaseException) arg0Value_;
                {
                    return arg0Value.getExceptionMessage(GilNode.getUncached());
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public int getExceptionExitStatus(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PBaseException arg0Value = (PBaseException) arg0Value_;
                {
                    // The order matches the cached call: int cast, node, class lookup, attribute
                    // read, branch profile, gil. The uncached profile stands in for the inlined
                    // one in bit 29.
                    return arg0Value.getExceptionExitStatus(CastToJavaIntExactNode.getUncached(), this, GetClassNode.getUncached(), ReadAttributeFromPythonObjectNode.getUncached(),
                                    InlinedBranchProfile.getUncached(), GilNode.getUncached());
                }
            }

            @CompilerDirectives.TruffleBoundary
            public boolean hasExceptionCause(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PBaseException) receiver).hasExceptionCause();
            }

            @CompilerDirectives.TruffleBoundary
            public Object getExceptionCause(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PBaseException arg0Value = (PBaseException) arg0Value_;
                {
                    // Passes this Uncached library as the node and an uncached profile, mirroring
                    // the cached getExceptionCause.
                    return arg0Value.getExceptionCause(this, InlinedBranchProfile.getUncached());
                }
            }
        }
    }
}
