/*
 * Contract application request body; source is non-null and defaults to "2".
 */
package com.alralin.mvvm.model.request

data class ApplyContractReq(var idNumber: String? = null,
                            var phone: String? = null,
                            var source: String = "2",
                            var userName: String? = null)
