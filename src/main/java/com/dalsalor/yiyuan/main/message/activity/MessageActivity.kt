/*
 * Builds its layout in code, a tab strip above a ViewPager2, and fills the pager with one fragment
 * per entry of labels. Tab titles come from tabText, which adds the label's unread count. The
 * fragments report counts back through the two public methods, which store them in counts and
 * rewrite the matching tab. The starting tab is a position passed as an extra by start().
 */
package com.dalsalor.yiyuan.main.message.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.main.message.fragment.DianzanHuifuFragment
import com.dalsalor.yiyuan.main.message.fragment.MessageFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The message lists by kind: replies (label 0), likes (label 1) and system messages (label 3).
 * Each list reports its unread count to its tab through [addMessageNumView] and
 * [updateMessageLabelNum].
 */
class MessageActivity : AppCompatActivity() {

    /**
     * A linked map keeps insertion order, so key order is tab order: position 0 is label 0,
     * position 1 is label 1 and position 2 is label 3.
     */
    private val labels = linkedMapOf(0 to "回复", 1 to "点赞", 3 to "系统消息")
    /**
     * Unread count per label; a label that has never been reported counts as 0.
     */
    private val counts = HashMap<Int, Int>()
    private lateinit var tabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabLayout = TabLayout(this)
        val pager = ViewPager2(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = labels.size
            // Maps by position, not by label. Positions 0 and 1 get DianzanHuifuFragment with
            // arguments 4 and 3, and any other position gets MessageFragment.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> DianzanHuifuFragment.newInstance(4)
                1 -> DianzanHuifuFragment.newInstance(3)
                else -> MessageFragment()
            }
        }
        // Titles set here use the counts stored so far; counts reported later arrive through
        // updateMessageLabelNum.
        TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = tabText(labels.keys.elementAt(position)) }.attach()
        // Out-of-range extras are clamped: for example, 5 becomes 2 and -1 becomes 0.
        pager.currentItem = intent.getIntExtra(KEY_TAB, 0).coerceIn(0, labels.size - 1)
    }

    private fun tabText(label: Int): String {
        val count = counts[label] ?: 0
        // For example, label 1 with count 120 gives "点赞(99+)", with 7 gives "点赞(7)", and with 0
        // gives just "点赞".
        return if (count > 0) "${labels[label]}(${if (count > 99) "99+" else count})" else labels[label].orEmpty()
    }

    /** The first count a list reports for its tab. */
    fun addMessageNumView(label: Int, count: Int) = updateMessageLabelNum(label, count)

    /** A later count for the tab, e.g. after a message was read. */
    fun updateMessageLabelNum(label: Int, count: Int) {
        counts[label] = count
        // indexOf over the key order turns a label into a tab position. An unknown label such as 2
        // gives -1, so only its count is stored.
        val position = labels.keys.indexOf(label)
        if (position >= 0) tabLayout.getTabAt(position)?.text = tabText(label)
    }

    companion object {
        private const val KEY_TAB = "key_tab"

        /**
         * tab is a pager position, not a label; onCreate clamps it into range.
         */
        fun start(context: Context, tab: Int = 0) {
            context.startActivity(Intent(context, MessageActivity::class.java).putExtra(KEY_TAB, tab))
        }
    }
}
