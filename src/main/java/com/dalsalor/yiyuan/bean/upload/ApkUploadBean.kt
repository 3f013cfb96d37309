package com.dalsalor.yiyuan.bean.upload

class ApkUploadBean
