/*
 * Declares a view model with no state or behaviour.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class CommunityWithIndexVm(application: Application) : AndroidViewModel(application)
