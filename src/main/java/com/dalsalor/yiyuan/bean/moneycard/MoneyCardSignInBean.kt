package com.dalsalor.yiyuan.bean.moneycard

class MoneyCardSignInBean
