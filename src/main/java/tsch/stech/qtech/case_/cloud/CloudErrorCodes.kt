/*
 * Holds the cloud-session error codes the app recognizes, both as a list and as a map from each
 * code to a display message. Both hold the same eighteen string codes, so every code in validCodes
 * also has a message in errorMessages.
 */
package tsch.stech.qtech.case_.cloud

class CloudErrorCodes {
    companion object {
        /**
         * Codes are strings, not numbers, so lookups must pass the code as text. The list is a
         * mutable ArrayList, so a code added to it at runtime has no matching entry in
         * errorMessages.
         */
        val validCodes = arrayListOf(
            "5021001", "5021004", "5021012", "5021016", "5021102",
            "5021005", "5021018", "5021010", "5021000", "5021003",
            "5021009", "5021014", "5021015", "5021100", "5021101",
            "5021103", "5021106", "5021107"
        )

        /**
         * Each message is a fixed escaped string. A code outside these eighteen makes get return
         * null, so a reader of this map needs its own fallback text.
         */
        val errorMessages = hashMapOf(
            "5021001" to "\u65e0\u6548\u7684\u542f\u52a8\u53c2\u6570",
            "5021004" to "\u5e94\u7528\u672a\u627e\u5230\uff0c\u68c0\u67e5\u4e91\u673a\u662f\u5426\u5b89\u88c5\u5e94\u7528",
            "5021012" to "\u8bbe\u5907\u8fc7\u671f",
            "5021016" to "\u6e38\u620f\u5df2\u7ecf\u4e0b\u67b6",
            "5021102" to "api\u63a5\u53e3\u8bf7\u6c42\u62a5\u9519",
            "5021005" to "\u5e94\u7528\u542f\u52a8\u5931\u8d25\uff0c\u68c0\u67e5\u4e91\u673a\u5b89\u88c5\u5e94\u7528\u662f\u5426\u6b63\u5e38\u8fd0\u884c",
            "5021018" to "\u5e94\u7528\u5185\u90e8\u7ef4\u62a4",
            "5021010" to "\u540e\u7aef\u4e3b\u52a8\u65ad\u5f00streaming",
            "5021000" to "\u5185\u90e8\u9519\u8bef",
            "5021003" to "sdk\u7248\u672c\u4e0d\u5339\u914d\uff0c\u66f4\u65b0\u6700\u65b0\u7684sdk\u7248\u672c",
            "5021009" to "\u7528\u6237\u91cd\u590d\u767b\u5f55",
            "5021014" to "\u65e0\u6548\u8fde\u63a5\uff0c\u6b64\u79cd\u60c5\u51b5\u4e3a\u5feb\u8fdb\u5feb\u51fa\u4e91\u673a\uff0c\u8fde\u4e0a\u4e91\u673a\u540e\u4e91\u673a\u4ecd\u7136\u4e0a\u62a5\u4e86idle",
            "5021015" to "\u6302\u673a\u65f6\u95f4\u8bbe\u7f6e\u5931\u8d25",
            "5021100" to "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25",
            "5021101" to "\u8bf7\u6c42\u5f02\u5e38\uff0c\u670d\u52a1\u5668\u672a\u80fd\u6b63\u5e38\u54cd\u5e94",
            "5021103" to "\u65ad\u5f00\u8fde\u63a5\u3001\u65ad\u7ebf",
            "5021106" to "\u4e91\u673a\u670d\u52a1\u5f02\u5e38",
            "5021107" to "\u4e91\u673a\u670d\u52a1\u5fd9"
        )
    }
}
