package com.alralin.qbmob

/** The app's ad slots on the TB ad platform. */
object TbConfig {
    const val splashCodeId = "YOUR_TB_SPLASH_CODE_ID"
}
