/*
 * Request type with no fields, so an instance carries no parameters.
 */
package com.dalvoza.star.mvvm.model

class StarPushDyOrderDetailReq
