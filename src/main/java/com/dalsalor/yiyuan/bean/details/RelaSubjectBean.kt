package com.dalsalor.yiyuan.bean.details

class RelaSubjectBean {
    class Data
}
