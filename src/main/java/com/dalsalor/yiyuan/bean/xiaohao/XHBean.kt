package com.dalsalor.yiyuan.bean.xiaohao

class XHBean
