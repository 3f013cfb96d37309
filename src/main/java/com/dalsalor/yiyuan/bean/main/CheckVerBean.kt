package com.dalsalor.yiyuan.bean.main

class CheckVerBean
