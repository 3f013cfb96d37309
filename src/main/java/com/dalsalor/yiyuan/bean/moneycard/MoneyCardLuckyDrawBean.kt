package com.dalsalor.yiyuan.bean.moneycard

class MoneyCardLuckyDrawBean
