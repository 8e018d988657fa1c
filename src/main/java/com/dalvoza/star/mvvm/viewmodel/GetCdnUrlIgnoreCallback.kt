/*
 * Stateless singleton callback whose invoke ignores the response and has no effect.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.dalvoza.star.mvvm.network.StarBaseResp

internal object GetCdnUrlIgnoreCallback : (StarBaseResp<String>?) -> Unit {
    override fun invoke(it: StarBaseResp<String>?) {

    }
}
