package com.alralin.mvvm.model.request

/**
 * 星绘任务列表请求参数
 */
data class StarMapTaskReq(
    var pageNum: Int? = 1, // 页码
    var pageSize: Int? = 10, // 每页条数
    var productCategory: Int? = null, // 品类id
    var videoType: Int? = null, // 关联视频形式id
    var evaluateType: Int? = null, // 单价类型
    var brand: String? = null, // 品牌名称
    var demandName: String? = null, // 搜索任务名称
    var ai: Int? = null, // 1: AI 推荐的任务
    var type: Int? = null, // 首页任务分区
)
