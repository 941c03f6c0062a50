/*
 * Input that fills a caller's ByteBuffer from the wrapped source and, after each successful fill,
 * hands the running byte total to a progress callback. Closing it closes the wrapped source.
 */
package com.twilio.conversations.util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import gc.e_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.nio.ByteBuffer;

import ne.a_2;
import ne.p_2;

import kotlin.Unit;

/**
 * Listenable input. Can notify listener about bytes being read.
 */
public final class ListenableInput extends a_2
{


  private final p_2 input;
  private final Function1<Long, Unit> onProgress;
  @Override
  public void closeSource(){
    input.close();
  }

  public long getBytesRead() {
    return bytesRead;
  }

  public void setBytesRead(long bytesRead) {
    this.bytesRead = bytesRead;
  }

  private long bytesRead = 0;

  public ListenableInput(p_2 input, Function1<? super Long, Unit> onProgress)
  {
    super((oe.a_2) null, 0L, (re.e_2) null, 7, (DefaultConstructorMarker) null);

    Intrinsics.checkNotNullParameter(input, "input");
    Intrinsics.checkNotNullParameter(onProgress, "onProgress");
    this.input = input;
    this.onProgress = (Function1<Long, Unit>) onProgress;
  }

  @Override
  public int fill_5Mw_xsg(ByteBuffer buffer, int offset, int length)
  {
    return fill_62zg_DM(buffer, offset, length);
  }

  public int fill_62zg_DM(ByteBuffer destination, int offset, int length)
  {
    Intrinsics.checkNotNullParameter(destination, "destination");
    int read = 0;
    // Repeats the read call until it yields a nonzero count, so a fill never reports zero
    // progress.
    while(read == 0){
      read = (int) e_2.B(input, destination, offset, length);
    }
    // A -1 result is passed on as 0 bytes filled, leaving the counter and callback untouched.
    if (read == -1) {
      return 0;
    } else {
      bytesRead += read;
      // The callback gets the cumulative total: reads of 100 then 50 bytes report 100 and then
      // 150.
      onProgress.invoke(bytesRead);
      return read;
    }
  }
}
