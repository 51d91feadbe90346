/*
 * Each preference field is a KvStorage delegate, read and written through the property of the same
 * meaning. The token and login flag are private properties, reached only through the methods
 * below. instance, current, tokenStore, userSession and get() all return this one object.
 */
package session

import com.selbenex.evzh.charging.data.kv.KvStorage
import kotlin.reflect.KProperty

/** The signed-in session and the app's own settings, kept in the user_data KV store. */
object AppSession : KvStorage() {
    /**
     * Reads -1 until a user id is stored.
     */
    @JvmField val userIdPref = kvLong("userId", -1L)
    @JvmField val tokenPref = kvString("token", "")
    @JvmField val loggedInPref = kvBoolean("isLoggedIn", false)
    @JvmField val longitudePref = kvDouble("longitude", 0.0)
    @JvmField val latitudePref = kvDouble("latitude", 0.0)
    @JvmField val refusePermissionPref = kvBoolean("isRefuseToUsePermission", false)
    @JvmField val gdprPref = kvBoolean("agreedPrivacy", false)

    /**
     * Without this name, the property's getter would take the JVM name getUserId and clash with
     * the getUserId() method below.
     */
    @get:JvmName("userIdValue")
    var userId: Long by userIdPref
    private var tokenValue: String by tokenPref
    private var loggedInValue: Boolean by loggedInPref
    var longitude: Double by longitudePref
    var latitude: Double by latitudePref
    var isRefuseToUsePermission: Boolean by refusePermissionPref
    var agreedPrivacy: Boolean by gdprPref

    /** The delegated properties in the order the callers index them (0 userId ... 6 agreedPrivacy). */
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf<KProperty<*>>(
        AppSession::userId, AppSession::tokenValue, AppSession::loggedInValue, AppSession::longitude,
        AppSession::latitude, AppSession::isRefuseToUsePermission, AppSession::agreedPrivacy
    )

    /**
     * Aliases of the object itself.
     */
    @JvmField val instance = this
    @JvmField val current = this
    @JvmField val tokenStore = this
    @JvmField val userSession = this

    @JvmStatic
    fun get() = this

    /**
     * Reads the stored flag, which is false until set.
     */
    fun isLoggedIn() = loggedInValue
    fun setLoggedIn(value: Boolean) {
        loggedInValue = value
    }

    fun getToken() = tokenValue
    fun token() = tokenValue
    fun setToken(value: String) {
        tokenValue = value
    }

    /**
     * getUserId, userId() and currentUserId all read the same userId property.
     */
    fun getUserId() = userId
    fun userId() = userId
    fun currentUserId() = userId
}
