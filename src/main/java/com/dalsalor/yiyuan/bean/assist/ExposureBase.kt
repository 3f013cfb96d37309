package com.dalsalor.yiyuan.bean.assist

class ExposureBase
