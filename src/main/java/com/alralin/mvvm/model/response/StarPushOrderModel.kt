/*
 * A bare class with nothing declared in it; each instance holds no state.
 */
package com.alralin.mvvm.model.response

class StarPushOrderModel
