package com.dalsalor.yiyuan.bean.config

class ChoiceConfigBean
