package com.dalsalor.yiyuan.main.home.fragment

import android.webkit.WebChromeClient

/** The focus-activity tab's chrome client: the page's own titles and dialogs, with no extra handling. */
class FocusWebChromeClient : WebChromeClient()
