package com.dalsalor.yiyuan.bean.search

class SearchHotGameBean
