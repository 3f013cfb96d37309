package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActivityVerifyidBinding
import com.norteria.yiyuan.R
import tsch.stech.qtech.for_.else_.account_view.NameAuthView
import tsch.stech.qtech.for_.else_.presenter.NameAuthPresenter

/**
 * Real-name verification. Mode 1 verifies for the first time (NameAuthPresenter.verifyRealName),
 * mode 2 changes an existing record (NameAuthPresenter.changeName); both send the ID number and
 * the real name, and close the screen on success.
 */
class VerifyIDActivity : BaseActivity(), NameAuthView {

    lateinit var binding: ActivityVerifyidBinding

    private val presenter = NameAuthPresenter().also { it.setView(this) }

    var mode = MODE_NEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyidBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.setTitleText(getString(if (mode == MODE_CHANGE) R.string.verify_id_change else R.string.verify_id_new))
        binding.ok.bindEditTexts(binding.name, binding.code)
        binding.ok.setOnClickListener { submit() }
    }

    override fun initViewProperty() {
    }

    override fun initData() {
        mode = intent.getIntExtra(MODE, MODE_NEW)
    }

    /** Refuses a blank name or a malformed ID number; otherwise sends them for the mode. */
    fun submit() {
        val realName = binding.name.text.toString().trim()
        val cardNo = binding.code.text.toString().trim()
        if (realName.isEmpty() || !isIdCardNo(cardNo)) {
            showToast(getString(R.string.verify_id_invalid))
            return
        }
        if (mode == MODE_CHANGE) {
            presenter.changeName(cardNo, realName)
        } else {
            presenter.verifyRealName(cardNo, realName)
        }
    }

    override fun verifySucc() {
        finish()
    }

    override fun setNewSucc() {
        finish()
    }

    companion object {
        const val MODE = "mode"
        const val MODE_NEW = 1
        const val MODE_CHANGE = 2

        /** Resident ID numbers: 17 digits and a last digit or X. */
        @JvmStatic
        fun isIdCardNo(cardNo: String): Boolean = cardNo.matches(Regex("^\\d{17}[\\dXx]$"))

        @JvmStatic
        fun jump(activity: Activity, mode: Int) {
            val intent = Intent(activity, VerifyIDActivity::class.java)
            intent.putExtra(MODE, mode)
            activity.startActivity(intent)
        }
    }
}
