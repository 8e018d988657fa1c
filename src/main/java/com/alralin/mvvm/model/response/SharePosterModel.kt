/*
 * Declares a class with no fields or members, so instances carry no data.
 */
package com.alralin.mvvm.model.response

class SharePosterModel
