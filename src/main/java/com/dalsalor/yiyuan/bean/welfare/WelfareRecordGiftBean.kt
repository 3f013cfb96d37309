package com.dalsalor.yiyuan.bean.welfare

class WelfareRecordGiftBean
