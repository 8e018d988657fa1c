package com.alralin.mvvm.model.request

class StarMapAccountAddReq
