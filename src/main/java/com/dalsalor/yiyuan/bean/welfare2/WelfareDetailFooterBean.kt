package com.dalsalor.yiyuan.bean.welfare2

/** The detail's last row. */
class WelfareDetailFooterBean
