package com.dalsalor.yiyuan.utils

/** The app-launch helpers (installed apps, opening them, notification settings) under the name some callers use. */
typealias AppLaunchUtils = tsch.stech.qtech.util.AppUtils
