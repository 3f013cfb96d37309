/*
 * Android ViewModel that adds no state or behaviour to its base class.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class FollowedObjPostVm(application: Application) : AndroidViewModel(application) {



}
