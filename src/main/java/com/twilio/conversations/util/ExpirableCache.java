/*
 * Key-value cache that empties itself wholesale rather than expiring entries one by one: each of
 * get, getOrPut, getSize, remove and set first checks whether the flush interval has passed since
 * the last clear and, if so, wipes the whole map.
 */
package com.twilio.conversations.util;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ExpirableCache<K, V>
{
  private final long flushInterval;
  /**
   * Public, so reading or writing it directly skips the flush check.
   */
  public final Map<K, V> map;
  private long lastFlushTime;

  private void recycle()
  {
    // Example: with interval 60000 and last flush at t=1000, the first access at or after t=61000
    // clears everything and restarts the clock.
    if (System.currentTimeMillis() - lastFlushTime >= flushInterval) {
      map.clear();
      lastFlushTime = System.currentTimeMillis();
    }
  }

  /**
   * @param flushInterval flush interval in milliseconds
   */
  public ExpirableCache(long flushInterval)
  {
    this.flushInterval = flushInterval;
    this.map = new LinkedHashMap<>();
    this.lastFlushTime = System.currentTimeMillis();
  }

  // Default-argument constructor: bit 1 of the mask selects the 1 minute interval
  public ExpirableCache(long flushInterval, int mask, DefaultConstructorMarker marker)
  {
    this((mask & 1) != 0 ? 60000L : flushInterval);
  }

  public V get(K key)
  {
    recycle();
    V value = this.map.get(key);
    return value;
  }

  public V getOrPut(K key, Function0<? extends V> getValue)
  {
    Intrinsics.checkNotNullParameter(getValue, "getValue");
    V result = get(key);
    // A stored null counts as missing, so the supplier runs again and its result replaces it.
    if (result == null) {
      V tempValue = getValue.invoke();
      this.map.put(key, tempValue);
      return tempValue;
    } else {
      return result;
    }
  }

  public int getSize()
  {
    recycle();
    return this.map.size();
  }

  public V remove(K key)
  {
    recycle();
    V value = this.map.remove(key);
    return value;
  }

  public void set(K key, V value)
  {
    recycle();
    this.map.put(key, value);
  }

  /**
   * Default 1 minute flush interval
   */
  public ExpirableCache()
  {
    this(60000);
  }

}
