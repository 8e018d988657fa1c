package com.normedex.gxsewl;

import com.alralin.ylh.S2SBiddingDemoUtils;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.normedex.gxsewl";
  
  public static final String APP_ID = "YOUR_APP_ID";
  
  public static final String APP_KEY = "YOUR_APP_KEY";
  
  public static final String BUILD_TYPE = "release";
  
  public static final boolean DEBUG;
  
  public static final S2SBiddingDemoUtils S2SBiddingDemoUtils = new S2SBiddingDemoUtils();
  
  public static final String SERVER_URL = "https://server.example/";
  
  public static final int VERSION_CODE = 134;
  
  public static final String VERSION_NAME = "1.3.4";
  
  static {
    DEBUG = Boolean.parseBoolean("false");
  }
}
