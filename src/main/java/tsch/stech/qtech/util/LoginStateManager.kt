package tsch.stech.qtech.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.userinfo.UserData

/**
 * The login state pages watch: the logged-in user, or null once the login is gone.
 */
class LoginStateManager private constructor() {

    private val state = MutableLiveData<UserData?>()

    fun getState(): LiveData<UserData?> = state

    fun updateState(user: UserData?) {
        state.postValue(user)
    }

    /** Called after a login: publishes the user the login stored. */
    fun onLoginStateChanged() {
        updateState(LoginHelper.getUserData())
    }

    companion object {
        @JvmStatic
        val instance: LoginStateManager by lazy { LoginStateManager() }
    }
}
