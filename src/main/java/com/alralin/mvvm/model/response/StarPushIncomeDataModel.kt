package com.alralin.mvvm.model.response

class StarPushIncomeDataModel
