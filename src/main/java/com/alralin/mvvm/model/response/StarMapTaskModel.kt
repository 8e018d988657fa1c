/*
 * Holds one task record from a response as a flat bag of properties, each a nullable String or Int
 * that defaults to null, so a record can be built with any subset of fields. It implements
 * Serializable so whole instances can pass through Java serialization.
 */
package com.alralin.mvvm.model.response

import java.io.Serializable

/**
 * Being a data class, equals, hashCode, copy and toString cover every constructor property; since
 * all are var, changing one alters the hash.
 */
data class StarMapTaskModel(

    var adminId:String?=null,
    var demandId: String? = null,
    var id: String? = null,
    var challengeStatus: String? = null,
    var commissionRate: String? = null,
    var createTime: String? = null,
    var dataCreateTime: String? = null,
    var dataUpdateTime: String? = null,
    var delFlag: String? = null,
    var demandIcon: String? = null,
    var demandName: String? = null,
    var state: Int? = null,
    var brand: String? = null,
    var productCategory: Int? = null,
    var videoType: Int? = null,
    var evaluateType: Int? = null,
    var expirationTime: String? = null,
    var expirationTimeEnd: String? = null,
    var starCommissionRate: String? = null,
    var firstClassCategory: String? = null,
    var itemComponentType: String? = null,
    var materialUrl: String? = null,
    var payType: String? = null,
    var price: String? = null,
    var realCost: String? = null,
    var secondClassCategory: String? = null,
    var starId: String? = null,
    var starName: String? = null,
    var totalBudget: String? = null,
    var userState: String? = null,
    var miniProgramType: Int? = null,
    var type: Int? = null,
    var appId: String? = null

): Serializable
