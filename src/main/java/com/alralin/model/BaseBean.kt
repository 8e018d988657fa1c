package com.alralin.model

/**
 * The envelope every answer of the old HttpApi comes in; code "200" is success.
 */
open class BaseBean(var code: String? = null, var msg: String? = null)
