/*
 * Abstract type whose subclasses must supply an Executor and an int-long-int method.
 */
package com.melveren.org.chromium.net;

import java.util.concurrent.Executor;

public abstract class q_2 {
  public abstract void a(int paramInt1, long paramLong, int paramInt2);
  
  public abstract Executor a();
}
