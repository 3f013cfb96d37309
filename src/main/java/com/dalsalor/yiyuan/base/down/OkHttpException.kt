package com.dalsalor.yiyuan.base.down

/** A failed download: ecode is the HTTP status (or -1 when no answer came), emsg what went wrong. */
class OkHttpException(val ecode: Int, val emsg: String?) : Exception(emsg)
