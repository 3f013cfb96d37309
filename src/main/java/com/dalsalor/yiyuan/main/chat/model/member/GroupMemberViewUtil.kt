/*
 * Keeps one shared instance that caches IM user records in memory by account and forwards
 * team-member queries for the current team id to a caller-supplied repository.
 */
package com.dalsalor.yiyuan.main.chat.model.member

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import app.common.core.im.team.TeamMemberInfo
import chat.nim.team.data.repository.TeamServiceBase
import kotlin.coroutines.resume

class GroupMemberViewUtil {

    /**
     * Entries are only added, never replaced or removed, so repeated loads keep the first record
     * seen for each account.
     */
    private val userInfoMap: HashMap<String, NimUserInfo> = hashMapOf()

    /**
     * load userInfo cache in memory
     */
    @SuppressLint("LogNotTimber")
    suspend fun loadUserInfoMap(): Map<String, NimUserInfo> = suspendCancellableCoroutine { continuation ->
        NIMClient.getService(UserService::class.java).allUserInfo?.takeIf { it.isNotEmpty() }?.forEach { info ->
            info?.account?.let { account ->
                if (!userInfoMap.contains(account)) {
                    userInfoMap[account] = info
                }
            }
        }
        // Resumes at once with the map object itself, so callers see later additions; a null or
        // empty SDK list leaves it unchanged.
        continuation.resume(userInfoMap)
    }

    /**
     * Returns null when queryType is null.
     */
    suspend fun getTeamMembers(queryType: TeamServiceBase?): List<TeamMemberInfo>? =
        queryType?.queryMemberList(NimManager.getInstance().teamId)

    companion object {
        // Built on the first getInstance call.
        private val instanceHolder by lazy { GroupMemberViewUtil() }

        fun getInstance(): GroupMemberViewUtil {
            return instanceHolder
        }
    }
}
