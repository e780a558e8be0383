/*
 * Holds a user's profile fields, login type, optional auth token and optional SDK id. Value
 * equality, hashing and text form are hand-written over all nine fields.
 */
package app.account

class UserInfo2(
    val userId: Long,
    val name: String,
    val avatar: String,
    val email: String,
    val phone: String,
    val loginType: EndpointType,
    val authInfo: AuthToken?,
    val hySdkId: String?,
    val avatarStatus: Int
) {
    /**
     * Two users are equal only when every field matches, compared in declaration order and
     * stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo2) return false

        if (userId != other.userId) return false
        if (name != other.name) return false
        if (avatar != other.avatar) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (loginType != other.loginType) return false
        // AuthToken has no equals override, so two tokens with the same contents match here only
        // if they are the same instance.
        if (authInfo != other.authInfo) return false
        if (hySdkId != other.hySdkId) return false
        if (avatarStatus != other.avatarStatus) return false

        return true
    }

    /**
     * Hashes the same fields as equals with the multiplier 31, and a null authInfo or hySdkId adds
     * 0. Users that equals treats as the same therefore hash alike.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + loginType.hashCode()
        result = 31 * result + (authInfo?.hashCode() ?: 0)
        result = 31 * result + (hySdkId?.hashCode() ?: 0)
        result = 31 * result + avatarStatus
        return result
    }

    override fun toString(): String {
        // The text is labelled User, not UserInfo2, and includes authInfo through AuthToken's
        // default toString.
        return "User(id=$userId, name=$name, avatar=$avatar, email=$email, phone=$phone, loginType=$loginType, authInfo=$authInfo, hySdkId=$hySdkId, avatarStatus=$avatarStatus)"
    }
}
