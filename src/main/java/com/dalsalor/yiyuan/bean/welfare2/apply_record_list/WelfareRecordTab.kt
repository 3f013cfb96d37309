package com.dalsalor.yiyuan.bean.welfare2.apply_record_list

class WelfareRecordTab
