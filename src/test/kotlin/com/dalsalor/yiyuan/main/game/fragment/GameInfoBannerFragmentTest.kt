/*
 * Hosts GameInfoBannerFragment in a bare activity and feeds it a detail through the activity's
 * GameDetailInfoVM. The detail holds a video group and two picture groups, of two pictures and
 * one. The pager's page count and the indicator's item count must both come out as 3, one page per
 * picture, with the video adding none.
 */
package com.dalsalor.yiyuan.main.game.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.waitFor
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.game.GameInfoBannerBean
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The detail banner pager pages through the pictures of the detail's picture groups (videos are not pages). */
@RunWith(RobolectricTestRunner::class)
class GameInfoBannerFragmentTest {

    /**
     * Builds one picture entry for a picture group; only its img url is set.
     */
    private fun img(url: String) = GameInfoResult.DataBean.ImgColourBean().apply { img = url }

    @Test
    fun thePagesAreThePicturesOfThePictureGroups() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val banner = GameInfoBannerFragment()
        // commitNow attaches the fragment synchronously, so its view exists before the data is set
        // and requireView below cannot throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, banner).commitNow()
        val detail = GameInfoResult(GameInfoResult.DataBean(publicityMaterialList = arrayListOf(
            GameInfoBannerBean(type = 0, videoUrl = "file:///v.mp4", videoCoverUrl = "file:///c.png"),
            GameInfoBannerBean(type = 1, imgColourList = arrayListOf(img("file:///a.png"), img("file:///b.png"))),
            GameInfoBannerBean(type = 1, imgColourList = arrayListOf(img("file:///c.png"))))))
        // ViewModelProvider(activity) gives the activity-scoped instance, which the fragment
        // shares because both sit in the same activity.
        ViewModelProvider(activity)[GameDetailInfoVM::class.java].setData(detail)

        val pager = banner.requireView().findViewById<ViewPager>(R.id.viewPager)
        val indicator = banner.requireView().findViewById<RecyclerView>(R.id.indicator)
        waitFor { pager.adapter?.count == 3 }
        assertEquals(3, indicator.adapter!!.itemCount)
    }
}
