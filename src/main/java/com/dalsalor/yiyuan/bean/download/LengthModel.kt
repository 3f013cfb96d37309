package com.dalsalor.yiyuan.bean.download

class LengthModel
