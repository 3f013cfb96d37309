/*
 * Holds a team member's fields in one immutable class built from either a regular NIM TeamMember
 * or a SuperTeamMember. The two factories differ only in the extension: a regular member's
 * extension map is taken as is, while a super-team member's extension string goes through
 * toExtensionMap, parseJsonToMap and jsonToMap to become a nested map. A missing account becomes
 * an empty string in both factories. The companion's JSON helpers keep no state and can be called
 * in any order.
 */
package app.common.core.im.team

import com.netease.nimlib.sdk.superteam.SuperTeamMember
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TeamMemberInfo(
    val tid: String,
    /**
     * 成员帐号
     */
    val account: String,
    /**
     * 成员类型
     */
    val type: TeamMemberType,
    /**
     * 成员昵称
     */
    val teamNick: String?,
    /**
     * 是否属于此群
     * @return true表示属于，反之不属于
     */
    val isInTeam: Boolean,
    /**
     * 群成员扩展字段
     */
    val extension: Map<String, Any>?,
    /**
     * 群消息是否关闭
     * @return true表示关闭，反之开启
     */
    val isMute: Boolean,
    /**
     * 成员入群时间
     */
    val joinTime: Long,
    /**
     * 邀请者的account
     */
    val invitorAccid: String?,
) {

    companion object {
        /**
         * Copies every key into a new map and turns nested objects into nested maps, but keeps
         * arrays as JSONArray values and JSON null as JSONObject.NULL, so {"a":{"b":1},"c":[1]}
         * gives a→{b→1} and c→JSONArray.
         */
        fun jsonToMap(jsonObject: JSONObject): HashMap<String, Any> {
            val keys = jsonObject.keys()
            val map = HashMap<String, Any>()
            while (keys.hasNext()) {
                var key = keys.next()
                var value = jsonObject.get(key)

                // 如果值为JSONObject，递归调用方法处理
                if (value is JSONObject) {
                    value = jsonToMap(value)
                }
                map[key] = value
            }
            return map
        }

        /**
         * Null input gives null, and text that is not a JSON object also ends as null inside
         * parseJsonToMap.
         */
        fun toExtensionMap(json: String?): Map<String, Any>? {
            return if (json != null) parseJsonToMap(json) else null
        }

        /**
         * 将普通的TeamMember中的部分字段提取到TeamMemberInfo中
         */
        fun fromTeamMember(teamMember: TeamMember): TeamMemberInfo {
            return TeamMemberInfo(
                teamMember.tid,
                teamMember.account ?: "",
                teamMember.type,
                teamMember.teamNick,
                teamMember.isInTeam,
                teamMember.extension,
                teamMember.isMute,
                teamMember.joinTime,
                teamMember.invitorAccid
            )
        }

        // 方法：检查字符串是否为有效的 JSON
        fun isValidJson(json: String): Boolean {
            // Accepts text that parses as either a JSON object or a JSON array; anything else,
            // such as plain words, returns false.
            return try {
                JSONObject(json)
                true
            } catch (e: JSONException) {
                try {
                    JSONArray(json)
                    true
                } catch (inner: JSONException) {
                    false
                }
            }
        }

        /**
         * 将SuperTeamMember中的部分字段提取到TeamMemberInfo中
         */
        fun fromSuperTeamMember(teamMember: SuperTeamMember): TeamMemberInfo {
            return TeamMemberInfo(
                teamMember.tid,
                teamMember.account ?: "",
                teamMember.type,
                teamMember.teamNick,
                teamMember.isInTeam,
                toExtensionMap(teamMember.extension),
                teamMember.isMute,
                teamMember.joinTime,
                teamMember.invitorAccid
            )
        }

        /**
         * A JSON array passes isValidJson but fails the JSONObject constructor, so it reaches the
         * catch and returns null; "[1,2]" yields null, while "{}" yields an empty map.
         */
        fun parseJsonToMap(json: String): HashMap<String, Any>? {
            if (!isValidJson(json)) {
                return null
            }

            return try {
                val jsonObject = JSONObject(json)
                jsonToMap(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }
}
