/*
 * Builds the hash storage for a set from an array of keys. Each element is hashed with Python
 * hashing and put into a new EconomicMapStorage with PNone.NONE as its value, and the storage is
 * returned. The node can be inlined into a caller or used in its uncached form.
 */
package com.oracle.graal.python.nodes.bytecode_dsl;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.EconomicMapStorage;
import com.oracle.graal.python.builtins.objects.common.ObjectHashMap;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.truffle.api.dsl.Cached;
import com.oracle.truffle.api.dsl.GenerateCached;
import com.oracle.truffle.api.dsl.GenerateInline;
import com.oracle.truffle.api.dsl.GenerateUncached;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedIntValueProfile;

@GenerateInline
@GenerateUncached
@GenerateCached(false)
public abstract class MakeSetStorageNode extends Node {
    public abstract EconomicMapStorage execute(VirtualFrame frame, Node inliningTarget, Object[] keyValueSeq);

    /**
     * Handles arrays of any length: with length 0 the loop is skipped and an empty storage created
     * for zero entries is returned.
     */
    @Specialization
    public static EconomicMapStorage doNonEmpty(VirtualFrame frame, Node inliningTarget, Object[] keyValueSeq,
                    @Cached InlinedIntValueProfile lengthProfile,
                    @Cached PyObjectHashNode hashNode,
                    @Cached ObjectHashMap.PutNode putNode) {
        // Profiling the length lets compiled code treat a length that stays the same, such as
        // always 3, as a constant.
        int len = lengthProfile.profile(inliningTarget, keyValueSeq.length);
        EconomicMapStorage storage = EconomicMapStorage.create(len);
        for (int i = 0; i < len; i++) {
            Object key = keyValueSeq[i];
            // The hash is computed here and passed to the put, which receives the key and its hash
            // together; the frame is passed because hashing may run Python-level code.
            long hash = hashNode.execute(frame, inliningTarget, key);
            putNode.put(frame, inliningTarget, storage, key, hash, PNone.NONE);
        }
        return storage;
    }
}
