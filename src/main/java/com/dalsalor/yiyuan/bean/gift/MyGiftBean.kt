package com.dalsalor.yiyuan.bean.gift

class MyGiftBean
