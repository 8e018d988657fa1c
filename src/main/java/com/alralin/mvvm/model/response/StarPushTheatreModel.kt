package com.alralin.mvvm.model.response

class StarPushTheatreModel
