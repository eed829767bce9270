/*
 * Looks up a key in a PDict through a HashingStorageGetItem, choosing among three paths: getString
 * for TruffleString keys, and getItemCached or getItem for any key. Three shapes share the
 * dispatch. The cached class stores its flags and the nested lookup's data in its own fields. The
 * inlined class stores them in a host node through updaters. The uncached singleton stores
 * nothing. Flags only grow toward the generic paths: once getItemCached or getItem is active,
 * getString is cleared and string keys go to the generic path too. A shape change always runs in
 * the interpreter after compiled code is invalidated.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;

@GeneratedBy(PyDictGetItem.class)
public final class PyDictGetItemNodeGen extends PyDictGetItem {

    /**
     * Addresses each instance's state_0_ word. Bits 0 to 2 hold this node's flags, and the four
     * bits from offset 3 belong to the nested HashingStorageGetItem, seven bits in all, which
     * matches the width required by inline().
     */
    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * One static instance serves every node of this class. It holds no data itself and works
     * through STATE_UPDATER and the four getItem_field slots of whichever node it is given, which
     * is why the calls below pass this.
     */
    private static final HashingStorageNodes.HashingStorageGetItem INLINED_HASHING_STORAGE_GET_ITEM = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class,
                    STATE_UPDATER.subUpdater(3, 4),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field4_", Node.class)));

    /**
     * CompilationFinal lets compiled code fold the flags to constants, so writes happen only in
     * executeAndSpecialize, after transferToInterpreterAndInvalidate.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * The four child slots are reached only through the static HashingStorageGetItem's accessors.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem_field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem_field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem_field3_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem_field4_;

    private PyDictGetItemNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(Frame frameValue, Node inliningTarget, PDict dict, Object key) {
        int state_0 = state_0_;
        // Zero in the low three bits means no path has run yet, so the first call always
        // specializes.
        if ((state_0 & 0b111) != 0 /* is-active */) {
            if ((state_0 & 0b1) != 0 /* is-active getString(..) */ && key instanceof TruffleString) {
                TruffleString key1 = (TruffleString) key;
                return PyDictGetItem.getString(this, dict, key1, INLINED_HASHING_STORAGE_GET_ITEM);
            }
            if ((state_0 & 0b110) != 0 /* is-active getItem(..), getItemCached(..) */) {
                if ((state_0 & 0b10) != 0 /* is-active getItemCached(..) */) {
                    // The frame is cast to VirtualFrame, so callers reaching this path must supply
                    // one.
                    return PyDictGetItem.getItemCached((VirtualFrame) frameValue, this, dict, key, INLINED_HASHING_STORAGE_GET_ITEM);
                }
                if ((state_0 & 0b100) != 0 /* is-active getItem(..) */) {
                    return PyDictGetItem.getItem(this, dict, key, INLINED_HASHING_STORAGE_GET_ITEM);
                }
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, inliningTarget, dict, key);
    }

    private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, PDict dict, Object key) {
        int state_0 = state_0_;
        // Strings get the specialized path only while neither generic bit is set. With state 0b10,
        // a string key skips this branch and falls to getItemCached.
        if ((state_0 & 0b110) == 0 /* is-not getItem(..), getItemCached(..) */ && key instanceof TruffleString) {
            TruffleString key1 = (TruffleString) key;
            state_0 = state_0 | 0b1 /* add-active getString(..) */;
            state_0_ = state_0;
            return PyDictGetItem.getString(this, dict, key1, INLINED_HASHING_STORAGE_GET_ITEM);
        }
        if ((state_0 & 0b100) == 0 /* is-not getItem(..) */) {
            // Example: state 0b1 after a string key, then an int key arrives: (0b1 & 0xfffffffe) |
            // 0b10 gives 0b10, and from then on every key takes getItemCached. The mask keeps bits
            // 3 and up, so the nested node's state survives.
            state_0 = state_0 & 0xfffffffe /* remove-active getString(..) */
                            | 0b10 /* add-active getItemCached(..) */;
            state_0_ = state_0;
            return PyDictGetItem.getItemCached((VirtualFrame) frameValue, this, dict, key, INLINED_HASHING_STORAGE_GET_ITEM);
        }
        // 0xfffffffc clears bits 0 and 1 but keeps bits 2 and up, leaving getItem as the only
        // active path alongside the nested node's own bits.
        state_0 = state_0 & 0xfffffffc /* remove-active getString(..), getItemCached(..) */
                        | 0b100 /* add-active getItem(..) */;
        state_0_ = state_0;
        return PyDictGetItem.getItem(this, dict, key, INLINED_HASHING_STORAGE_GET_ITEM);
    }

    /**
     * Each created node has its own state word and child slots, starting at zero with nothing
     * specialized.
     */
    @NeverDefault
    public static PyDictGetItem create() {
        return new PyDictGetItemNodeGen();
    }

    @NeverDefault
    public static PyDictGetItem getUncached() {
        return PyDictGetItemNodeGen.Uncached.INSTANCE;
    }

    /**
     * The host must supply seven state bits, three flags plus four for the nested
     * HashingStorageGetItem, and four Node reference slots for that node's children, in this
     * order.
     */
    @NeverDefault
    public static PyDictGetItem inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
        return new PyDictGetItemNodeGen.Inlined(inlineTarget);
    }

    @GeneratedBy(PyDictGetItem.class)
    @DenyReplace
    private static final class Inlined extends PyDictGetItem implements UnadoptableNode {

        /**
         * Accessors only; the values themselves live in the host node given to execute.
         */
        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<Node> hashingStorageGetItem_getItem_field1_;
        private final InlineSupport.ReferenceField<Node> hashingStorageGetItem_getItem_field2_;
        private final InlineSupport.ReferenceField<Node> hashingStorageGetItem_getItem_field3_;
        private final InlineSupport.ReferenceField<Node> hashingStorageGetItem_getItem_field4_;
        private final HashingStorageNodes.HashingStorageGetItem hashingStorageGetItem;

        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            assert inlineTarget.getTargetClass().isAssignableFrom(PyDictGetItem.class);
            state_0_ = inlineTarget.getState(0, 7);
            hashingStorageGetItem_getItem_field1_ = inlineTarget.getReference(1, Node.class);
            hashingStorageGetItem_getItem_field2_ = inlineTarget.getReference(2, Node.class);
            hashingStorageGetItem_getItem_field3_ = inlineTarget.getReference(3, Node.class);
            hashingStorageGetItem_getItem_field4_ = inlineTarget.getReference(4, Node.class);
            // Nests the HashingStorageGetItem inside this node's own target. It takes bits 3 to 6
            // of the host's state and the four host reference slots, so both levels share one
            // state word in the host node.
            hashingStorageGetItem = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class,
                            state_0_.subUpdater(3, 4),
                            hashingStorageGetItem_getItem_field1_, hashingStorageGetItem_getItem_field2_, hashingStorageGetItem_getItem_field3_, hashingStorageGetItem_getItem_field4_));
        }

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, PDict dict, Object key) {
            // Every read and write goes through inliningTarget, so each call must pass the same
            // host node whose fields the InlineTarget described.
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b111) != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active getString(..) */ && key instanceof TruffleString) {
                    TruffleString key1 = (TruffleString) key;
                    return PyDictGetItem.getString(inliningTarget, dict, key1, hashingStorageGetItem);
                }
                if ((state_0 & 0b110) != 0 /* is-active getItem(..), getItemCached(..) */) {
                    if ((state_0 & 0b10) != 0 /* is-active getItemCached(..) */) {
                        return PyDictGetItem.getItemCached((VirtualFrame) frameValue, inliningTarget, dict, key, hashingStorageGetItem);
                    }
                    if ((state_0 & 0b100) != 0 /* is-active getItem(..) */) {
                        return PyDictGetItem.getItem(inliningTarget, dict, key, hashingStorageGetItem);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, dict, key);
        }

        /**
         * Same transitions and masks as the cached executeAndSpecialize, but the new state is
         * written through the updater into the host node.
         */
        private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, PDict dict, Object key) {
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b110) == 0 /* is-not getItem(..), getItemCached(..) */ && key instanceof TruffleString) {
                TruffleString key1 = (TruffleString) key;
                state_0 = state_0 | 0b1 /* add-active getString(..) */;
                state_0_.set(inliningTarget, state_0);
                return PyDictGetItem.getString(inliningTarget, dict, key1, hashingStorageGetItem);
            }
            if ((state_0 & 0b100) == 0 /* is-not getItem(..) */) {
                state_0 = state_0 & 0xfffffffe /* remove-active getString(..) */
                                | 0b10 /* add-active getItemCached(..) */;
                state_0_.set(inliningTarget, state_0);
                return PyDictGetItem.getItemCached((VirtualFrame) frameValue, inliningTarget, dict, key, hashingStorageGetItem);
            }
            state_0 = state_0 & 0xfffffffc /* remove-active getString(..), getItemCached(..) */
                            | 0b100 /* add-active getItem(..) */;
            state_0_.set(inliningTarget, state_0);
            return PyDictGetItem.getItem(inliningTarget, dict, key, hashingStorageGetItem);
        }
    }

    @GeneratedBy(PyDictGetItem.class)
    @DenyReplace
    private static final class Uncached extends PyDictGetItem implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, PDict dict, Object key) {
            // Leaves compiled code on every call, so this variant always runs in the interpreter.
            // It sends TruffleString keys to getString and all other keys to getItemCached, each
            // with the uncached HashingStorageGetItem.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (key instanceof TruffleString) {
                TruffleString key1 = (TruffleString) key;
                return PyDictGetItem.getString(inliningTarget, dict, key1, HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached());
            }
            return PyDictGetItem.getItemCached((VirtualFrame) frameValue, inliningTarget, dict, key, HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached());
        }

        /**
         * A single shared instance; it has no fields, so sharing it carries no state between
         * callers.
         */
        static final PyDictGetItemNodeGen.Uncached INSTANCE = new PyDictGetItemNodeGen.Uncached();
    }
}
