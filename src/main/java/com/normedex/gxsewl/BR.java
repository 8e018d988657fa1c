/*
 * Fixed integer ids 0 to 3 for bindable properties, the same ids DataBinderMapperImpl turns back
 * into names.
 */
package com.normedex.gxsewl;

public class BR {
  public static final int _all = 0;
  
  public static final int info = 1;
  
  public static final int showType = 2;
  
  public static final int userInfo = 3;
}
