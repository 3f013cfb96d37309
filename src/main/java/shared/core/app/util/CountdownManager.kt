package shared.core.app.util

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.web.DataOfTime

/**
 * One app-wide countdown (the money card's limited-time offer). start(millis, resume, stop): stop
 * cancels the running countdown; otherwise a countdown of millis starts (resume only says it picks
 * up a paused one) and countdownData gets the time left each second, then outTime when it ends.
 */
class CountdownManager private constructor() {

    val countdownData = MutableLiveData<DataOfTime>()

    private var timer: CountDownTimer? = null

    fun start(millis: Long, resume: Boolean, stop: Boolean) {
        timer?.cancel()
        timer = null
        if (stop || millis <= 0) return
        timer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countdownData.value = DataOfTime(time = millisUntilFinished, outTime = false)
            }

            override fun onFinish() {
                timer = null
                countdownData.value = DataOfTime(time = 0L, outTime = true)
            }
        }.start()
    }

    companion object {
        val instance: CountdownManager by lazy { CountdownManager() }
    }
}
