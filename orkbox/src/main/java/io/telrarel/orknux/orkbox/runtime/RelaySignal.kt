package io.telrarel.orknux.orkbox.runtime

// Forwards a signal received for a spawned process to that process.
internal suspend fun LocalSandbox.relaySignal(process: Process, received: Signal, ) = signal(process, received)
