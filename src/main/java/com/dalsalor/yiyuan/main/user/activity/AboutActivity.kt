/*
 * Shows the app's about screen, which holds a version label, agreement links, a record number and
 * an update check. On creation it asks UpdateViewModel for version info. onCheckVersionResult
 * stores the response in checkVerData only when it is newer than the installed build. The update
 * button later reads that field: it either toasts that the app is current or opens
 * UpdateApkDialog, preferring a package that is already downloaded. Record info comes separately
 * from InitViewModel through initData and is read again when its label is clicked.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.activity.viewModels
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.main.CheckVerData
import com.dalsalor.yiyuan.databinding.ActivityAboutBinding
import com.dalsalor.yiyuan.dialog.FoobarDialog
import com.dalsalor.yiyuan.dialog.UpdateApkDialog
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel
import com.dalsalor.yiyuan.main.home.viewmodel.UpdateViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UpdateManager
import tsch.stech.qtech.if_.UrlConstants
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.StringUtils2
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

class AboutActivity : BaseActivity() {

    /**
     * Inflated on first access, which onCreate makes before setContentView, so every later use
     * refers to the same view tree.
     */
    private val mBinding by lazy {
        ActivityAboutBinding.inflate(layoutInflater)
    }

    val vh: UpdateViewModel by viewModels()

    /**
     * Counts clicks on the version row and is never reset, so onVersionClicked opens its dialog on
     * the seventh click and on every click after it.
     */
    var i = 0

    /**
     * Stays null until a check result proves newer than the installed build; while it is null, the
     * update button reports the app as current.
     */
    var checkVerData :CheckVerData? = null

    companion object {
        fun start(act: Activity) {
            val intent = Intent(act, AboutActivity::class.java)
            act.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        mBinding.stch.text = "版本：v${BTApp.version}"

        mBinding.qech.setOnClickListener {
            openServiceAgreement(it)
        }

        mBinding.qch.setOnClickListener {
            openUserAgreement(it)
        }
        mBinding.qsch.setOnClickListener {
            openExemptionPage(it)
        }

        mBinding.ech.setOnClickListener {
            onVersionClicked(it)
        }

        // The observer is bound to this activity's lifecycle; aboutCheck then starts the request
        // whose result may fill checkVerData.
        vh.checkResult.observe(this) { model ->
            onCheckVersionResult(model)
        }
        vh.aboutCheck()
        mBinding.tch.setOnClickListener { view ->
            val currentTime = System.currentTimeMillis()
            // Ignore repeated clicks within 800 ms of the last accepted one
            if (currentTime - view.getClickTime() > 800L || view is Checkable) {
                view.setClickTime(currentTime)
                // Offline taps only show a toast and report no event.
                if (!LoginHelper.isConnected(this@AboutActivity)){
                    ToastUtil2.showToast(this@AboutActivity, "请检查网络状态")
                }else{
                    // Null here also covers a check that is still running or that failed, since
                    // only a newer result sets the field.
                    if (checkVerData == null){
                        EventReporter.reportVersionCheckClick(true)
                        ToastUtil2.showToast(this@AboutActivity, "已是最新版本")
                    } else{
                        checkVerData?.let { checkVerData ->
                            val apkVer =
                                UpdateManager.instance.getDownloadedVersionCode(checkVerData, false)
                            // A positive code means a package is already downloaded; the dialog
                            // then gets info rebuilt from that code with the remote must flag and
                            // is told the package is cached.
                            val cacheGot = apkVer > 0
                            var realCheck: CheckVerData = checkVerData
                            if (cacheGot) {
                                realCheck =
                                    UpdateManager.instance.getCachedVersionInfo(
                                        apkVer,
                                        checkVerData.must
                                    )
                            }
                            val dialog = UpdateApkDialog(
                                this@AboutActivity,
                                realCheck,
                                cacheGot
                            )
                            dialog.show()
                            // The same event gets true in the up-to-date branch and the cache flag
                            // here.
                            EventReporter.reportVersionCheckClick(cacheGot)
                        }
                    }
                }
            }
        }
    }

    private fun onCheckVersionResult(model: BaseDataModel<*>?) {
        val resp = model ?: return
        // A failed response shows its message; a successful one with null data changes nothing.
        if (resp.isSuccess) {
            val data = resp.data as CheckVerData?
            data?.let {
                try {
                    // Strips "v" so the name compares segment by segment, e.g. "v1.2.3"
                    // becomes 1, 2, 3.
                    val vNameStr = it.versionName.replace("v", "")
                    val vNumberStr = it.versionCode
                    val vNumberRemote = vNumberStr
                    // parseInt throws on any other non-digit or on an empty segment. The catch
                    // below swallows it and leaves checkVerData as it was.
                    val vNameLocalStr = BTApp.version.replace("v", "")
                    // Either a higher versionCode or a higher version name is enough to count as
                    // newer.
                    val shouldDur =
                        vNumberRemote > BTApp.versionCode || compareVersionNames(vNameStr, vNameLocalStr) > 0
                    // Only a newer result is stored; an equal or older one leaves any earlier
                    // value in place.
                    if (shouldDur) {
                        checkVerData = data
                    }
                } catch (ex: java.lang.Exception) {

                }
            }
        } else {
            StringUtils2.showToast(resp.message)
        }
    }


    /**
     * Compares dotted numeric names segment by segment and pads the shorter one with zeros: "1.2"
     * vs "1.2.0" gives 0, and "1.10" vs "1.9" gives a positive result because 10 > 9. It returns
     * the first non-zero segment comparison, or 0 if all segments are equal, and throws
     * NumberFormatException on a non-numeric segment.
     */
    private fun compareVersionNames(a: String, b: String): Int {
        val pa = a.split(".").map { Integer.parseInt(it) }
        val pb = b.split(".").map { Integer.parseInt(it) }
        for (idx in 0 until maxOf(pa.size, pb.size)) {
            val d = pa.getOrElse(idx) { 0 }.compareTo(pb.getOrElse(idx) { 0 })
            if (d != 0) return d
        }
        return 0
    }

    private fun onVersionClicked(it: View) {
        i++
        if (i > 6) {
            val dialog = FoobarDialog(this@AboutActivity)
            dialog.show()
        }
    }

    override fun initViewProperty() {
        // Clicks go to openRecordQuery, which acts only once record info with a query URL has
        // loaded.
        mBinding.sydator.setOnClickListener { view ->
            openRecordQuery(view)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // A null result or an empty registration name clears the label instead of showing the
        // prefix alone.
        initViewModel.recordInfoLiveData.observe(this){
            if (it == null || it.regName.isEmpty()){
                mBinding.sydator.text = ""
            }else{
                mBinding.sydator.text = "APP备案号：${it.regName}"
            }
        }
        initViewModel.getRecordInfo()
    }

    /**
     * viewModels() resolves on first access, so declaring this below initData still works when
     * initData runs on an attached activity.
     */
    private val initViewModel: InitViewModel by viewModels()
    private fun openRecordQuery(view: View) {
        val registerInfo = initViewModel.recordInfoLiveData.value
        val registerUrl = registerInfo?.regQueryUrl
        // Nothing happens if the record info has not loaded or has no URL.
        if (registerUrl.isNullOrEmpty()){
            return
        }
        val intent = Intent()
        // Opened as a VIEW intent in whichever app handles the URL, unlike the agreement links,
        // which open inside WebActivity.
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(registerUrl)
        startActivity(intent)
    }


    private fun openServiceAgreement(view: View) {
        WebActivity.jump(this, "https://share.example/protocol/services")
    }
    private fun openUserAgreement(view: View) {
        WebActivity.jump(this, UrlConstants.USER_AGREEMENT)
    }
    private fun openExemptionPage(view: View) {
        WebActivity.jump(this, "https://share.example/protocol/exemption")
    }



}
