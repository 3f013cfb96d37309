package com.dalsalor.yiyuan.main.chat.model.receive

//单例初始化
val ReceiverUtilFactory= {
    ReceiverUtil()
}
