/*
 * Shows the members of a NIM team as a searchable list, either for browsing or, in at-member mode,
 * for picking someone to mention. On setup, a coroutine loads team members and their user info and
 * gives each member a pinyin initial. It then builds an alphabetical list in allItems and asks the
 * view model for online users, whose observer builds a status-grouped list in onlineItems.
 * setSelectMode swaps the adapter between the two lists, and the search box and popup read
 * adapter.selectable to tell which one is showing. Clicking a member asks the view model for a
 * string, and the profile observer uses it to open the personal center.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.MemberTitle
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean
import com.dalsalor.yiyuan.bean.chart.TeamMemberExtension
import com.dalsalor.yiyuan.custom.SideBar
import com.dalsalor.yiyuan.databinding.NimActivityGroupMemberlistBinding
import com.dalsalor.yiyuan.databinding.PopStatusSelectOptionBinding
import com.dalsalor.yiyuan.main.chat.adapter.NimMemberListAdapter
import com.dalsalor.yiyuan.main.chat.model.member.GroupMemberViewUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.NimGroupMemberVM
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.character.PinyinComparator
import com.dalsalor.yiyuan.utils.ggsm.PageParamsUtils
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import lib.app.core.util.DensityUtils
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.pinyin.PinyinHelper
import chat.nim.team.data.repository.TeamServiceBase
import tools.core.ext.im.session.SessionFactory
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2
import kotlinx.coroutines.launch

class NimGroupMemberActivity : BaseActivity() {
    private lateinit var binding: NimActivityGroupMemberlistBinding
    /**
     * Set by the adapter's click callback and read later by the profile observer for its report;
     * it stays null until a member is clicked.
     */
    private var selectedMember: MemberInfo? = null
    /**
     * Both of these stay empty when the screen is opened through startForResult, which sends no
     * name or id extras, so the reports here then carry empty strings.
     */
    private var imName: String = ""
    private var imId: String = ""

    private var isAtMemberMode = false
    private lateinit var adapter: NimMemberListAdapter
    private var session: TeamServiceBase? = null
    private val viewModel: NimGroupMemberVM by viewModels()
    private var pinyinEngine: PinyinHelper? = null
    /**
     * Filled once in the loading coroutine. assignLetters returns this same list cast to
     * MemberInfo, so members below is the same object, not a copy.
     */
    private var rawMembers: MutableList<Any> = mutableListOf()
    private var allItems: MutableList<Any> = mutableListOf()
    /**
     * Status view built by the online-users observer; in at-member mode its first two entries are
     * the same objects as in allItems.
     */
    private var onlineItems: MutableList<Any> = mutableListOf()
    private var members = mutableListOf<MemberInfo>()
    /**
     * Null until setupPopup runs from the select icon's post.
     */
    private var popupWindow: PopupWindow? = null
    private var sessionType: Int = SessionTypeEnum.Team.value
    /**
     * Set by checkSelf, which is only called for owners and managers, so it becomes true only when
     * the current account holds one of those roles.
     */
    private var isSelfInGroup = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is assigned before super.onCreate, so anything the base class runs from there
        // can already use the views.
        binding = NimActivityGroupMemberlistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        // Falls back to SessionTypeEnum.Team.value when the extra is absent.
        sessionType = intent.getIntExtra("session_type", sessionType)
        session = SessionFactory.create(sessionType)
        // 埋点
        val info = NimManager.getInstance()
        EventReporter.reportGroupMemberPageview(info.roomId, info.roomName)
        PageParamsUtils.instance.recordPage(this, info.roomId, info.roomName)
        binding.sideBar.setTextView(binding.letterTip)
        // Any value other than LIST_TYPE_AT_MEMBER, including a missing extra, gives browse mode;
        // the raw value is also handed to the adapter.
        val type = intent.getIntExtra(LIST_TYPE, LIST_TYPE_LOOK_MEMBER)
        intent.getStringExtra(IM_ID)?.let { imId = it }
        intent.getStringExtra(IM_NAME)?.let { imName = it }
        if (type == LIST_TYPE_AT_MEMBER) isAtMemberMode = true
        if (isAtMemberMode) {
            binding.titleText.text = "选择提醒的人"
        } else {
            // 圈成员浏览埋点
            EventReporter.reportImMembersView(imId, imName)
            binding.titleText.text = "圈子成员"
        }

        binding.backIcon.setOnClickListener { onCloseClick(it) }
        pinyinEngine = PinyinHelper
        // Every keystroke refilters from the full current list, so deleting characters widens the
        // result again.
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterMembers(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.memberList.layoutManager = LinearLayoutManager(this)

        // viewModel.data delivers the string that opens a profile; the other two feed the @全体成员
        // count and the status view.
        viewModel.data.observe(this, getProfileObserver())
        viewModel.aitAllCountLiveData.observe(this, getAitCountObserver())
        viewModel.onlineUsers.observe(this, getOnlineObserver())

        adapter = NimMemberListAdapter(
            mutableListOf(),
            type,
            this
        ) { data ->
            selectedMember = data
            // A member without an account is still recorded, but no load is requested for it.
            data.account?.let { viewModel.loadOpenId(it) }
        }
        binding.memberList.adapter = adapter

        // Runs in lifecycleScope, so it is cancelled with the activity; the list stays empty until
        // it finishes.
        lifecycleScope.launch {
            val viewUtil = GroupMemberViewUtil.getInstance()
            val loadMembers = viewUtil.getTeamMembers(session)
            val loadUserInfos = viewUtil.loadUserInfoMap()
            loadMembers?.let { list ->
                if (list.isNotEmpty()) {
                    for (i in list.indices) {
                        val teamMember = list[i]
                        // Team members with no entry in the user info map are dropped rather than
                        // shown with blank names.
                        val userInfo = loadUserInfos[teamMember.account]
                        val qtDesc =
                            if (userInfo == null) "" else NimManager.getInstance().extractImage(
                                userInfo.extensionMap
                            ) ?: ""
                        userInfo?.let {
                            rawMembers.add(
                                MemberInfo(
                                    roomId = teamMember.tid,
                                    account = userInfo.account,
                                    nickOrName = userInfo.name,
                                    letter = "",
                                    userInfo = userInfo,
                                    roleType = teamMember.type,
                                    teamNick = teamMember.teamNick ?: "",
                                    qtDesc = qtDesc,
                                    memberExtension = TeamMemberExtension.create(teamMember)
                                )
                            )
                        }
                    }
                }
            }
            // Letters must be assigned before the grouping below, which reads member.letter.
            members = assignLetters(rawMembers)
            members.sortWith(PinyinComparator.instance)
            val ownerList = mutableListOf<Any>()
            val managerList = mutableListOf<MemberInfo>()
            val memberList = mutableListOf<Any>()
            val letterSet = mutableListOf<String>()
            // Each owner gets its own 圈主 title and managers go to a separate list. A normal member
            // gets a MemberTitle before it the first time its letter appears in sorted order.
            // Example: letters A, A, B yield title A, member, member, title B, member.
            for (item in members) {
                if (item.roleType == TeamMemberType.Owner) {
                    ownerList.add(MemberTitle("圈主"))
                    ownerList.add(item)
                    checkSelf(item)
                } else if (item.roleType == TeamMemberType.Manager) {
                    managerList.add(item)
                    checkSelf(item)
                } else {
                    val letter = item.letter
                    // "#" is a non-empty letter, so members without an A–Z initial get their own #
                    // section.
                    if (!TextUtils.isEmpty(letter) && !letterSet.contains(letter)) {
                        letterSet.add(letter!!)
                        memberList.add(MemberTitle(item.letter))
                    }
                    memberList.add(item)
                }
            }
            // Sorts managers by managerType.type in descending order, with unknown types last.
            // Example: types 1, 3, null become 3, 1, null.
            sortManagers(managerList)
            allItems.addAll(ownerList)
            allItems.addAll(managerList)
            allItems.addAll(memberList)
            // Positions refer to allItems as it stands here. letterPositions keeps the first index
            // of a normal member for each letter, letterCounts counts them, and managers map to
            // their own index.
            for (i in allItems.indices) {
                val elem = allItems[i]
                if (elem !is MemberInfo) continue
                if (elem.roleType == TeamMemberType.Manager) {
                    adapter.memberIndexMap.put(elem, i)
                } else if (elem.roleType == TeamMemberType.Normal) {
                    val letter = elem.letter
                    if (!adapter.letterPositions.containsKey(letter)) {
                        adapter.letterPositions.put(letter, i)
                    }
                    if (!adapter.letterCounts.containsKey(letter)) {
                        adapter.letterCounts.put(letter, 1)
                    } else {
                        adapter.letterCounts.put(letter, adapter.letterCounts.get(letter)!!.plus(1))
                    }
                }
            }
            // @全体成员
            if (isAtMemberMode && isSelfInGroup) {
                // Inserted after the letter maps are built, so the sidebar has no entry for it.
                allItems.add(
                    0,
                    MemberInfo(
                        roomId = "",
                        account = "@全体成员",
                        nickOrName = "@全体成员",
                        letter = "全体成员",
                        userInfo = null,
                        roleType = TeamMemberType.Owner,
                        teamNick = "@全体成员",
                        qtDesc = "",
                        memberExtension = null
                    )
                )
                allItems.add(0, MemberTitle("全体成员"))
                NimManager.getInstance().teamId?.let {
                    viewModel.loadAitAllCount(it)
                }
            }
            // Requested only after members is filled, because the online observer regroups that
            // list. Without a team id the status view is never built.
            NimManager.getInstance().teamId?.let {
                viewModel.loadOnlineUsers(it)
            }

            // The alphabetical view shows first; the online observer later switches to the status
            // view through setSelectMode(true).
            adapter.updateItems(allItems)
        }
        binding.sideBar.setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(str: String?) {
                // Letters with no normal members are ignored, so touching them leaves the list
                // where it is.
                if (adapter.letterPositions.containsKey(str)) {
                    val position = adapter.getTitlePosition(str!!)
                    adapter.scrollListToPosition(binding.memberList, position)
                }
            }
        })
        initPopup()
    }

    private fun sortManagers(managerList: MutableList<MemberInfo>) {
        if (managerList.size > 1) {
            managerList.sortWith { o1, o2 ->
                compareValues(
                    o2.memberExtension?.managerType?.type,
                    o1.memberExtension?.managerType?.type
                )
            }
        }
    }

    override fun initData() {}

    /**
     * Orders members by status, highest first. Example: statuses 0, 2, 1 become 2, 1, 0.
     */
    private fun sortMembersByStatus(members: MutableList<MemberInfo>) {
        if (members.size > 1) {
            members.sortWith { o1, o2 ->
                compareValues(
                    o2.status,
                    o1.status
                )
            }
        }
    }

    /**
     * 初始化全选弹窗
     */
    private fun initPopup() {
        val itemView = PopStatusSelectOptionBinding.inflate(LayoutInflater.from(this))
        // The popup is built on a post so it is created after the select icon is attached. Until
        // then, clicks on the icon do nothing.
        binding.selectIcon.post { setupPopup(itemView) }
        // Starts marked selected, matching the status view the online observer switches to. Until
        // deselect runs, onSelectAllClick returns early.
        itemView.selected = true
    }
    private fun getAitCountObserver(): Observer<Int> = Observer { count ->
        updateAitAllCount(count)
    }

    private fun getOnlineObserver() = Observer<BaseDataModel<NimOnlineUserListBean>> {
        if (it.isSuccess) {
            if (it.data.dataList.isNotEmpty()) {
                val list = it.data.dataList
                // Keyed by accid; if two entries share an accid, associateBy keeps the last one.
                val newMap = list.associateBy { bean ->
                    bean.accid
                }

                val tempOwnerList = mutableListOf<MemberInfo>()
                val tempManagerList = mutableListOf<MemberInfo>()
                val tempOnlineList = mutableListOf<Any>()
                val tempOtherList = mutableListOf<Any>()
                // Owners and managers are always kept and take a status only when listed. Normal
                // members split into online (listed) and other (not listed).
                members.forEach { member ->
                    if (member.roleType == TeamMemberType.Owner) {
                        if (newMap.containsKey(member.account))
                            member.status = newMap[member.account]?.status ?: 0
                        tempOwnerList.add(member)
                    } else if (member.roleType == TeamMemberType.Manager) {
                        if (newMap.containsKey(member.account))
                            member.status = newMap[member.account]?.status ?: 0
                        tempManagerList.add(member)
                    } else {
                        if (newMap.containsKey(member.account)) {
                            member.status = newMap[member.account]?.status ?: 0
                            tempOnlineList.add(member)
                        } else {
                            tempOtherList.add(member)
                        }
                    }
                }
                sortManagers(tempManagerList)
                // These casts hold because only MemberInfo objects were added to these lists.
                sortMembersByStatus(tempOnlineList as MutableList<MemberInfo>)
                sortMembersByStatus(tempOtherList as MutableList<MemberInfo>)
                // Here one 圈主 title heads owners and managers together; in the alphabetical view
                // managers have no title.
                if (tempOwnerList.size > 0 || tempManagerList.size > 0) {
                    onlineItems.add(MemberTitle("圈主"))
                    onlineItems.addAll(tempOwnerList)
                    onlineItems.addAll(tempManagerList)
                }
                // Counts are taken before the titles are inserted, so they count members only.
                // Example: 3 listed and 5 unlisted normal members give 3 and 5.
                val onlineCount = tempOnlineList.size
                val offlineCount = tempOtherList.size
                if (onlineCount > 0) {
                    tempOnlineList.add(0, MemberTitle("在线成员"))
                    onlineItems.addAll(tempOnlineList)
                }
                if (offlineCount > 0) {
                    tempOtherList.add(0, MemberTitle("其他成员"))
                    onlineItems.addAll(tempOtherList)
                }
                // Reuses allItems' title and pseudo-member objects, so a count written by
                // updateAitAllCount shows in both views.
                if (isAtMemberMode &&  isSelfInGroup) {
                    onlineItems.add(0, allItems[0])
                    onlineItems.add(1, allItems[1])
                }
                adapter.setMemberCounts(onlineCount, offlineCount)
                // Switches to the status view only when the online list was non-empty; an empty
                // list leaves the alphabetical view showing.
                setSelectMode(true)
            }
        } else {
            showErrorMsg(it.message)
        }
    }

    /**
     * Opens the personal center with the emitted string, then reports the click with
     * selectedMember's names. The report is skipped if no member was recorded.
     */
    private fun getProfileObserver() = Observer<String> {
        PersonalCenterActivity.start(this, it)
        selectedMember?.let { member ->
            EventReporter.reportGroupMemberUserClick(
                imName,
                imId,
                it,
                member.name,
                member.nickName
            )
        }
    }

    private fun filterMembers(keyword: String) {
        // Searches whichever list the adapter currently shows, as told by adapter.selectable.
        val original = if (adapter.selectable) onlineItems else allItems
        val filtered = mutableListOf<Any>()
        // An empty keyword restores the full list, titles included.
        if (TextUtils.isEmpty(keyword)) {
            adapter.updateItems(original)
            return
        }
        for (item in original.indices) {
            // Titles are skipped, so a filtered result is a flat list of members. A member matches
            // when the keyword occurs in its name, or when PinyinHelper's full pinyin of the name
            // starts with it, ignoring case.
            if (original[item] !is MemberInfo) continue
            val member = original[item] as MemberInfo
            val name = member.nickOrName
            if (name?.indexOf(keyword) != -1
                || PinyinHelper.getFullPinyin(name)
                    .startsWith(keyword, true)
            ) {
                filtered.add(member)
            }
        }
        adapter.updateItems(filtered)
    }

    /**
     * Every element must be a MemberInfo or the cast throws. The letter is the first pinyin
     * initial uppercased, or "#" when the name is empty or that character is not A–Z. Example:
     * initials "zs" give "Z" and empty initials give "#". The same list is returned, only cast.
     */
    private fun assignLetters(members: List<Any>): MutableList<MemberInfo> {
        for (i in members.indices) {
            val member = members[i] as MemberInfo
            if (member.nickOrName.isNullOrEmpty()) {
                member.letter = "#"
            } else {
                var rawFirstLetter = PinyinHelper.getFirstLetterPinyin(member.nickOrName)
                if (rawFirstLetter.isNotEmpty()) {
                    rawFirstLetter = rawFirstLetter
                        .substring(0, 1)
                        .uppercase()
                }
                if (rawFirstLetter.matches(Regex("[A-Z]"))) {
                    member.letter = rawFirstLetter.uppercase()
                } else {
                    member.letter = "#"
                }
            }
        }
        return members as MutableList<MemberInfo>
    }

    private fun checkSelf(account: MemberInfo) {
        // Compares against the account logged in to NIM.
        if (NimManager.getInstance().account == account.account) {
            isSelfInGroup = true
        }

    }

    /**
     * 设置群成员选择模式
     */
    private fun setSelectMode(selectMode: Boolean) {
        // true shows onlineItems and false shows allItems; adapter.selectable is what
        // filterMembers and onDeselectAllClick read afterwards.
        binding.setSelectMode(selectMode)
        adapter.selectable = selectMode
        if (selectMode) adapter.updateItems(onlineItems) else adapter.updateItems(allItems)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onSelectAllClick(popView: PopStatusSelectOptionBinding, view: View) {
        // Refuses with a toast until both lists have content, since onlineItems is only filled
        // once online users arrive.
        if (allItems.size == 0 || onlineItems.size == 0) {
            ToastUtil2.show(this, "正在同步成员数据")
            return
        }
        if (popView.selected) {
            return
        }
        popView.selected = true
        setSelectMode(true)
        popupWindow?.dismiss()
    }

    private fun onDeselectAllClick(popView: PopStatusSelectOptionBinding, view: View) {
        // Acts only while the status view shows and the popup is marked selected; otherwise the
        // click is ignored and the popup stays open.
        if (!adapter.selectable) {
            return
        }
        if (!popView.selected) {
            return
        }
        popView.selected = false
        setSelectMode(false)
        popupWindow?.dismiss()
    }

    /**
     * 初始化弹窗
     */
    private fun setupPopup(popView: PopStatusSelectOptionBinding) {
        // Focusable, so the popup takes input focus while it is shown.
        popupWindow = PopupWindow(
            popView.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true // focusable
        )
        // detailText switches to the status view and titleText back to the alphabetical one.
        popView.detailText.setOnClickListener {
            onSelectAllClick(popView, it)
        }
        popView.titleText.setOnClickListener {
            onDeselectAllClick(popView, it)
        }
        binding.selectIcon.setOnClickListener {
            togglePopup(it)
        }

    }

    private fun updateAitAllCount(count: Int) {
        // Relies on the pseudo-member sitting at index 1 in at-member mode; the type check skips a
        // title there. Adapter position 1 holds that same object in either view, so refreshing
        // only it is enough.
        if (allItems.size > 1) {
            // 找到子项
            val item = allItems[1]
            if (item is MemberInfo) {
                item.aitAllCount = count
                // 刷新该子项
                adapter.notifyItemChanged(1)
            }
        }

    }

    private fun togglePopup(anchor: View) {
        // Returns silently while the popup is not yet built. Offsets are 17dp in from the end edge
        // and 31 + 7 = 38dp plus the status bar height down from the top.
        val popup = popupWindow ?: return
        if (!popup.isShowing) {
            val parent = binding.root
            val xOffset = DensityUtils.dpToPx(this, 17)
            val yOffset = DensityUtils.dpToPx(this, 31 + 7) + BTApp.getStatusBarHeight(this)
            popup.showAtLocation(parent, Gravity.TOP or Gravity.END, xOffset, yOffset)
            // Dims the window while the popup is open. The dismiss listener, set on each show,
            // restores full opacity however the popup closes.
            setWindowAlpha(0.8f)
            popup.setOnDismissListener { restoreWindowAlpha() }
        } else popup.dismiss()
    }

    private fun restoreWindowAlpha() {
        setWindowAlpha(1.0f)
    }

    fun setWindowAlpha(alpha: Float) {
        val lp = window.attributes
        lp.alpha = alpha
        // Writing the attributes back is what applies the new alpha; changing the object alone
        // does not update the window.
        window.attributes = lp
    }

    companion object {
        const val LIST_TYPE_AT_MEMBER: Int = 2
        const val LIST_TYPE_LOOK_MEMBER: Int = 1
        const val LIST_TYPE: String = "list_type"
        const val IM_NAME: String = "im_name"
        const val IM_ID: String = "im_id"

        /**
         * Stops with a toast when offline, and silently when requireLogin returns false. Otherwise
         * it passes the list type, id, name and session type as extras.
         */
        fun start(activity: Activity, type: Int, imId: String, imName: String, sessionType: Int) {
            if (!LoginHelper.isConnected(activity)) {
                ToastUtil2.show(activity, "请检查网络状态")
                return
            }
            if (!LoginHelper.requireLogin(activity)) {
                return
            }
            val intent = Intent(activity, NimGroupMemberActivity::class.java)
            intent.putExtra(LIST_TYPE, type)
            intent.putExtra(IM_ID, imId)
            intent.putExtra(IM_NAME, imName)
            intent.putExtra("session_type", sessionType)
            activity.startActivity(intent)
        }

        fun startForResult(
            type: Int,
            sessionType: Int,
            activity: Activity? = null,
            fragment: Fragment? = null
        ) {
            // An explicit activity takes precedence over the fragment, and with neither nothing
            // happens. The result goes to whichever was used, under request code 10001.
            val hostActivity = activity ?: fragment?.requireActivity() ?: return
            if (!LoginHelper.isConnected(hostActivity)) {
                ToastUtil2.show("请检查网络状态")
                return
            }
            if (!LoginHelper.requireLogin(hostActivity)) {
                return
            }

            val intent = Intent(hostActivity, NimGroupMemberActivity::class.java)
            intent.putExtra(LIST_TYPE, type)
            intent.putExtra("session_type", sessionType)
            if (activity != null) {
                activity.startActivityForResult(intent, 10001)
            } else {
                fragment?.startActivityForResult(intent, 10001)
            }
        }
    }
}
