/*
 * Immutable value holding five event-store limits and exposing them through EventStoreConfig's
 * accessors: a() is the timeout, b() the clean-up age, c() the batch size, d() the blob size and
 * e() the storage size. Equality and hashing both use exactly these five values.
 */
package app.transport.store;

public final class EventStoreConfigValue extends EventStoreConfig {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * Stores each argument as given, with no range checks, so callers are responsible for sensible
     * values.
     */
    EventStoreConfigValue(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs,
            long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public int a() {
        return criticalSectionEnterTimeoutMs;
    }

    @Override
    public long b() {
        return eventCleanUpAge;
    }

    @Override
    public int c() {
        return loadBatchSize;
    }

    @Override
    public int d() {
        return maxBlobByteSizePerRow;
    }

    @Override
    public long e() {
        return maxStorageSizeInBytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any EventStoreConfig through its accessors, so another subclass that
        // returns the same five values is equal to this one.
        if (!(obj instanceof EventStoreConfig)) {
            return false;
        }
        EventStoreConfig config = (EventStoreConfig) obj;
        return maxStorageSizeInBytes == config.e()
                && loadBatchSize == config.c()
                && criticalSectionEnterTimeoutMs == config.a()
                && eventCleanUpAge == config.b()
                && maxBlobByteSizePerRow == config.d();
    }

    @Override
    public int hashCode() {
        long size = this.maxStorageSizeInBytes;
        // Each long is folded to an int by XORing its high and low halves; for example, size 2^32
        // + 5 gives 1 ^ 5 = 4. Fields are mixed with the multiplier 1000003 in the order size,
        // batch, timeout, age, blob.
        int hash = ((((int) (size ^ size >>> 32) ^ 1000003) * 1000003 ^ loadBatchSize) * 1000003
                ^ criticalSectionEnterTimeoutMs) * 1000003;
        long age = this.eventCleanUpAge;
        // Folds age the same way as size; XOR is symmetric, so the order of the operands doesn't
        // change the result.
        return (hash ^ (int) (age >>> 32 ^ age)) * 1000003 ^ maxBlobByteSizePerRow;
    }

    @Override
    public String toString() {
        return "EventStoreConfig{maxStorageSizeInBytes=" + maxStorageSizeInBytes
                + ", loadBatchSize=" + loadBatchSize
                + ", criticalSectionEnterTimeoutMs=" + criticalSectionEnterTimeoutMs
                + ", eventCleanUpAge=" + eventCleanUpAge
                + ", maxBlobByteSizePerRow=" + maxBlobByteSizePerRow + "}";
    }
}
