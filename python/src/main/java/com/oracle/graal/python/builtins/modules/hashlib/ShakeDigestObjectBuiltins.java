/*
 * Adds digest_size, digest and hexdigest to the SHAKE-128, SHAKE-256 and XOF hash object types.
 * Argument clinic first converts the length argument to an int using the index conversion, and
 * only then does the specialization run. Both digest and hexdigest accept only a length equal to
 * the object's own digest length and raise ValueError otherwise. On success they return the
 * object's digest, either as a bytes object or as a hex string.
 */
package com.oracle.graal.python.builtins.modules.hashlib;

import static com.oracle.graal.python.builtins.PythonBuiltinClassType.ValueError;
import static com.oracle.graal.python.nodes.ErrorMessages.ONLY_DEFAULT_DIGEST_LENGTHS;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.annotations.ArgumentClinic;
import com.oracle.graal.python.annotations.Builtin;
import com.oracle.graal.python.builtins.CoreFunctions;
import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.PythonBuiltins;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.PythonBinaryClinicBuiltinNode;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.runtime.object.PFactory;
import com.oracle.truffle.api.dsl.Bind;
import com.oracle.truffle.api.dsl.Cached;
import com.oracle.truffle.api.dsl.GenerateNodeFactory;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.util.List;

@CoreFunctions(extendClasses = {PythonBuiltinClassType.Sha3Shake128Type,
                PythonBuiltinClassType.Sha3Shake256Type,
                PythonBuiltinClassType.HashlibHashXof})
public final class ShakeDigestObjectBuiltins extends PythonBuiltins {
    @Override
    protected List<? extends NodeFactory<? extends PythonBuiltinBaseNode>> getNodeFactories() {
        // Hands the factories for the three builtins to PythonBuiltins, which registers them on
        // the types listed above.
        return ShakeDigestObjectBuiltinsFactory.getFactories();
    }

    // Exposed as a read-only attribute, so the sole argument is self.
    @Builtin(name = "digest_size", minNumOfPositionalArgs = 1, isGetter = true)
    @GenerateNodeFactory
    abstract static class DigestSizeNode extends PythonUnaryBuiltinNode {

        /**
         * Any DigestObject gets 0, whatever length it was built with.
         */
        @Specialization
        static int get(DigestObject self) {
            // shake digests have a caller-chosen length, so digest_size is reported as 0
            return 0;
        }
    }

    // length goes through the index conversion, so the specialization always sees it as an int.
    @Builtin(name = "digest", parameterNames = {"self", "length"})
    @GenerateNodeFactory
    @ArgumentClinic(name = "length", conversion = ArgumentClinic.ClinicConversion.Index)
    abstract static class DigestNode extends PythonBinaryClinicBuiltinNode {
        @Override
        protected ArgumentClinicProvider getArgumentClinic() {
            return ShakeDigestObjectBuiltinsClinicProviders.DigestNodeClinicProviderGen.INSTANCE;
        }

        // For an object whose digest length is 32, digest(32) returns self.digest() wrapped as
        // bytes, while digest(16) raises ValueError.
        @Specialization
        static PBytes digest(DigestObject self, int length,
                        @Bind Node inliningTarget,
                        @Bind PythonLanguage language,
                        @Cached PRaiseNode raiseNode) {
            // Variable output length is not offered here; the requested length must match the
            // length fixed on the object.
            if (self.getDigestLength() != length) {
                throw raiseNode.raise(inliningTarget, ValueError, ONLY_DEFAULT_DIGEST_LENGTHS);
            }
            // The raw digest array is wrapped in a new bytes object belonging to the current
            // language.
            return PFactory.createBytes(language, self.digest());
        }
    }

    @Builtin(name = "hexdigest", parameterNames = {"self", "length"})
    @GenerateNodeFactory
    @ArgumentClinic(name = "length", conversion = ArgumentClinic.ClinicConversion.Index)
    abstract static class HexdigestNode extends PythonBinaryClinicBuiltinNode {
        @Override
        protected ArgumentClinicProvider getArgumentClinic() {
            return ShakeDigestObjectBuiltinsClinicProviders.HexdigestNodeClinicProviderGen.INSTANCE;
        }

        @Specialization
        static TruffleString hexdigest(DigestObject self, int length,
                        @Bind Node inliningTarget,
                        @Cached BytesNodes.ByteToHexNode toHexNode,
                        @Cached PRaiseNode raiseNode) {
            // Same check as in digest, so both builtins fail in the same way for a mismatched
            // length.
            if (self.getDigestLength() != length) {
                throw raiseNode.raise(inliningTarget, ValueError, ONLY_DEFAULT_DIGEST_LENGTHS);
            }
            byte[] digest = self.digest();
            // Hex-encodes all digest.length bytes of the digest into one string.
            return toHexNode.execute(inliningTarget, digest, digest.length, (byte) 0, 0);
        }
    }
}
