package io.telrarel.orknux.orkbox

/** Docker-runtime settings: the image allowlist and the resource limits a container receives. */
data class DockerConfig(
    /** Docker executable, or an explicit path. */
    val binary: String = "docker",
    /** Image used when a Context does not request one explicitly. */
    val defaultImage: String = DEFAULT_IMAGE,
    /** Permitted images; `*` permits any. */
    val images: Set<String> = setOf("*"),
    /** Container runtime to use, if any. */
    val containerRuntime: String? = null,

    /** CPUs a container gets when its Context does not ask for a specific amount. */
    val defaultCpus: Double = 2.0,
    /** Largest CPU count a Context may be granted. */
    val maxCpus: Double = 8.0,
    /** Memory a container gets when its Context does not ask for a specific amount, in MB. */
    val defaultMemoryMb: Long = 4_096,
    /** Largest memory a Context may be granted, in MB. */
    val maxMemoryMb: Long = 16_384,
    /** Processes a container may run when its Context does not ask for a specific number. */
    val defaultPids: Long = 1_024,
    /** Largest process count a Context may be granted. */
    val maxPids: Long = 4_096,
    /** Whether the disk is size-capped at [defaultDiskMb]/[maxDiskMb]. */
    val diskLimit: Boolean = false,
    /** Disk size cap when [diskLimit], in MB. */
    val defaultDiskMb: Long = 10_240,
    /** Largest disk a Context may be granted when [diskLimit], in MB. */
    val maxDiskMb: Long = 51_200,
    /** Prefix for cache volume names. */
    val cacheVolumePrefix: String = "orkbox-cache-",

    /** Whether leftovers are cleaned up at startup. */
    val cleanupOnStart: Boolean = true,
) {
    /** Whether [image] is on the allowlist. */
    fun allows(image: String): Boolean = "*" in images || image in images

    /**
     * The `*` entry is checked first, so any set holding it admits every image. A narrowed
     * [images] set must also list this default image, or [allows] rejects it.
     */
    companion object {
        /** Default toolchain image. */
        const val DEFAULT_IMAGE: String = "orknux/orkbox-toolchain:latest"
    }
}
