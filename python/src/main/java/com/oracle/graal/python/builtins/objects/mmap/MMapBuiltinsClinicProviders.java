/*
 * Supplies argument-clinic providers for five mmap builtins: find, write, the mmap constructor,
 * flush and seek. Each provider is a singleton that passes five integers to ArgumentClinicProvider
 * and overrides createCastNode to choose a conversion node by argument index. Indices with no case
 * in a switch, including index 0 in every provider, fall back to the base class cast. Buffer
 * conversions serve find and write, while the constructor, flush and seek convert to Java int or
 * long values, some with defaults.
 */
package com.oracle.graal.python.builtins.objects.mmap;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaIntConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaLongConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.LongIndexConverterNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ReadableBufferConversionNode;

public class MMapBuiltinsClinicProviders {

    // Provider for com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.FindNode
    // Adapter class: com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.FindNode
    public static final class FindNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final FindNodeClinicProviderGen INSTANCE = new MMapBuiltinsClinicProviders.FindNodeClinicProviderGen();

        private FindNodeClinicProviderGen() {
            super(13, 13, 13, 13, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIdx, PythonBuiltinBaseNode provider) {
            // Only index 1 gets a special conversion, to a readable buffer. Index 0 and any index
            // above 1 use the base class cast.
            switch (argIdx) {
                case 1:
                    return ReadableBufferConversionNode.create(false);
            }
            return super.createCastNode(argIdx, provider);
        }
    }

    // Provider for com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.WriteNode
    // Adapter class: com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.WriteNode
    public static final class WriteNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final WriteNodeClinicProviderGen INSTANCE = new MMapBuiltinsClinicProviders.WriteNodeClinicProviderGen();

        private WriteNodeClinicProviderGen() {
            super(1, 1, 1, 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIdx, PythonBuiltinBaseNode provider) {
            switch (argIdx) {
                case 1:
                    // This matches the find provider's handling of index 1; the two providers
                    // differ only in the integers passed to the base constructor.
                    return ReadableBufferConversionNode.create(false);
            }
            return super.createCastNode(argIdx, provider);
        }
    }

    // Provider for com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.MMapNode
    // Adapter class: com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.MMapNode
    public static final class MMapNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final MMapNodeClinicProviderGen INSTANCE = new MMapBuiltinsClinicProviders.MMapNodeClinicProviderGen();

        private MMapNodeClinicProviderGen() {
            super(393, 511, 397, 393, 118);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIdx, PythonBuiltinBaseNode provider) {
            // Five indices get explicit conversions: 1 to a Java int with no default, 2 to a long
            // index with no default, and 4, 5 and 6 to values with defaults. Index 3 has no case
            // and uses the base class cast, as index 0 does.
            switch (argIdx) {
                case 1:
                    return JavaIntConversionNode.create(false);
                case 2:
                    return LongIndexConverterNode.create(false);
                case 4:
                    // When the argument is absent, the default is the MMapNode.PROT_DEFAULT
                    // constant rather than a literal.
                    return JavaIntConversionNode.create(MMapBuiltins.MMapNode.PROT_DEFAULT, false);
                case 5:
                    // Index 5 defaults to the int 0, whereas index 6 below becomes a Java long
                    // defaulting to 0L, so the two zero defaults have different widths.
                    return JavaIntConversionNode.create(0, false);
                case 6:
                    return JavaLongConversionNode.create(0L, false);
            }
            return super.createCastNode(argIdx, provider);
        }
    }

    // Provider for com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.FlushNode
    // Adapter class: com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.FlushNode
    public static final class FlushNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final FlushNodeClinicProviderGen INSTANCE = new MMapBuiltinsClinicProviders.FlushNodeClinicProviderGen();

        private FlushNodeClinicProviderGen() {
            super(5, 7, 7, 5, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIdx, PythonBuiltinBaseNode provider) {
            switch (argIdx) {
                case 1:
                    // Unlike seek, whose index 1 is a long index with no default, flush's index 1
                    // defaults to 0L, so calling flush without that argument still yields a long.
                    return LongIndexConverterNode.create(0L, false);
            }
            return super.createCastNode(argIdx, provider);
        }
    }

    // Provider for com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.SeekNode
    // Adapter class: com.oracle.graal.python.builtins.objects.mmap.MMapBuiltins.SeekNode
    public static final class SeekNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final SeekNodeClinicProviderGen INSTANCE = new MMapBuiltinsClinicProviders.SeekNodeClinicProviderGen();

        private SeekNodeClinicProviderGen() {
            super(1, 7, 3, 1, 6);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIdx, PythonBuiltinBaseNode provider) {
            // Argument 1 is converted to a long index with no default and argument 2 to a Java
            // int with default 0. Arguments 0 and 3 and above use the base class cast.
            switch (argIdx) {
                case 1:
                    return LongIndexConverterNode.create(false);
                case 2:
                    return JavaIntConversionNode.create(0, false);
            }
            return super.createCastNode(argIdx, provider);
        }
    }
}
