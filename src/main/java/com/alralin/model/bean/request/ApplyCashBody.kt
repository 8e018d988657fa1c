/*
 * A request body type with no fields or members.
 */
package com.alralin.model.bean.request

class ApplyCashBody
