/*
 * A response that carries only BaseBean's code and msg fields.
 */
package com.alralin.model.bean.respon

import com.alralin.model.BaseBean

class PayInfo : BaseBean()
