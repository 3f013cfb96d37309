package com.dalsalor.yiyuan.main.home.helper

/** Whether the home page is on screen: RecommendMainFragment reports its resumes and pauses. */
class HomeResumeManager private constructor() {

    var isHomeResumed = false
        private set

    fun onResume() {
        isHomeResumed = true
    }

    fun onPause() {
        isHomeResumed = false
    }

    companion object {
        private val instance = HomeResumeManager()

        @JvmStatic
        fun getInstance(): HomeResumeManager = instance
    }
}
