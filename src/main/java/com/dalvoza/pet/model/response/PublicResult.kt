/*
 * Read-only result wrapper in which success defaults to false, the other fields default to null,
 * and data is carried as a string.
 */
package com.dalvoza.pet.model.response

data class PublicResult( val success:Boolean = false, val msg:String?=null, val data:String?=null, val code:Int?=null )
