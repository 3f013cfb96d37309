package com.dalsalor.yiyuan.bean

class VoteOptionBean
