package com.dalsalor.yiyuan.bean.main

class ReserveGameTagBean
