package com.alralin.model.bean

import com.bytedance.sdk.djx.model.DJXDrama

/**
 * A drama in the history and collection lists: source 1 is one of the app's own playlets, 0 one
 * of the drama SDK's.
 */
data class VideoInfo(var source: Int = 0, var dpDrama: DJXDrama = DJXDrama())
