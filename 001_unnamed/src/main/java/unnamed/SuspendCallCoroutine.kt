package unnamed

private suspend fun SuspendCallCoroutine(source: CallSource, variant: Int) {
    // Variant 0 loads once; other variants collect the store flow until it completes.
    if (variant == 0) source.load()
    else source.host.store.flow.collect(SourceCollector(4, source))
}
