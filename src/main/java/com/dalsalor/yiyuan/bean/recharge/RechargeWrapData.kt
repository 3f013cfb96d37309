package com.dalsalor.yiyuan.bean.recharge

class RechargeWrapData
