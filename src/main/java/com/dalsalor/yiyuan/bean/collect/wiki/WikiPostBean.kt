package com.dalsalor.yiyuan.bean.collect.wiki

class WikiPostBean
