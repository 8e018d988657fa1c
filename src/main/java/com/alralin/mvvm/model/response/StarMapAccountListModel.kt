package com.alralin.mvvm.model.response

class StarMapAccountListModel
