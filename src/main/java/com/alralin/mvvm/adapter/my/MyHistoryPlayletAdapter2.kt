package com.alralin.mvvm.adapter.my

/** 播放记录 shows the same grid as 我的追剧. */
typealias MyHistoryPlayletAdapter2 = MyCollectPlayletAdapter2
