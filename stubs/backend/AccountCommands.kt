// Part of the stand-in for the app's backend servers (see BackendServer.kt): the account server's
// commands of the main API: sign-in ("obsator_login", protobuf LoginReq -> ValidUserRsp), the session
// check ("obsator_valid_user", protobuf ValidUserReq -> ValidUserRsp) and the Me tab's VIP card
// ("obsator_get_membership_info", "obsator_get_entry_recommend": protobuf request, JSON answer), from
// the accounts and tokens kept in BackendState and the data file's accounts and entry_recommend.
package backend

import com.google.protobuf.nano.MessageNano
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipInfoReq
import nano.LoginReq
import nano.UserInfo
import nano.ValidUserReq
import nano.ValidUserRsp
import java.util.UUID

/** An account the server made: its id and name, how it signed in, and until when (s) it is a member. */
class Account(val userId: Long, val name: String, val accountType: String) {
    @Volatile
    var memberExpireTime = 0L
}

object AccountCommands {
    fun register(server: BackendServer) {
        // The account of the credential (login type code and the credential's id, or its token when
        // it names no id), made on its first sign-in; each sign-in issues a new token for it.
        server.register("obsator_login") { call ->
            val request = MessageNano.mergeFrom(LoginReq(), call.body)
            if (request.token.isEmpty()) return@register userAnswer(null, "", "empty credential")
            val accounts = call.state.accounts
            val account = synchronized(accounts) {
                accounts.getOrPut(request.accountType + ":" + request.id.ifEmpty { request.token }) {
                    val data = call.state.data.getAsJsonObject("accounts")
                    val userId = data["first_user_id"].asLong + accounts.size
                    Account(userId, data["name_prefix"].asString + userId, request.accountType)
                }
            }
            val token = UUID.randomUUID().toString()
            call.state.tokens[token] = account
            userAnswer(account, token, "")
        }
        // The account whose token the request carries (its fields, else its user header).
        server.register("obsator_valid_user") { call ->
            val request = MessageNano.mergeFrom(ValidUserReq(), call.body)
            val user = call.user()
            val token = request.token.ifEmpty { user["token"]?.asString.orEmpty() }
            val userId = request.userId.takeIf { it != 0L } ?: user["userId"]?.asString?.toLongOrNull() ?: 0L
            val account = account(call.state, userId, token)
            userAnswer(account, token, "invalid token")
        }
        // A member while the account's membership runs; a new account is none.
        server.register("obsator_get_membership_info") { call ->
            val common = MessageNano.mergeFrom(GetMembershipInfoReq(), call.body).common
            val account = account(call.state, common?.userId ?: 0L, common?.token.orEmpty())
                ?: return@register Answer.json(mapOf("retcode" to INVALID_TOKEN, "errmsg" to "invalid token"))
            val expireTime = account.memberExpireTime
            Answer.json(mapOf("retcode" to 0, "errmsg" to "", "is_member" to (expireTime > System.currentTimeMillis() / 1000), "expire_time" to expireTime))
        }
        // The VIP entry's target and low-quota threshold, from the data file.
        server.register("obsator_get_entry_recommend") { call ->
            val recommend = call.state.data.getAsJsonObject("entry_recommend")
            Answer.json(mapOf("retcode" to 0, "errmsg" to "", "jump_entry" to recommend["jump_entry"].asInt,
                "low_quota_threshold_sec" to recommend["low_quota_threshold_sec"].asLong))
        }
    }

    private const val INVALID_TOKEN = 1001

    /** The account [token] was issued for, when it is [userId]'s. */
    private fun account(state: BackendState, userId: Long, token: String): Account? =
        state.tokens[token]?.takeIf { it.userId == userId }

    /** The account with its token, or the error [errmsg] when there is none. */
    private fun userAnswer(account: Account?, token: String, errmsg: String): Answer {
        val answer = ValidUserRsp()
        if (account == null) {
            answer.retcode = INVALID_TOKEN
            answer.errmsg = errmsg
        } else {
            answer.user = UserInfo().apply {
                userId = account.userId
                name = account.name
                accountType = account.accountType.toIntOrNull() ?: 0
                clientType = 1
                this.token = token
            }
        }
        return Answer(200, "application/x-protobuf", MessageNano.toByteArray(answer))
    }
}
