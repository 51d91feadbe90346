// Stand-in for Drake Net (com.drake.net, not served here): keeps cookies in SharedPreferences across restarts.
package com.drake.net.cookie

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class PersistentCookieJar(context: Context) : CookieJar {
    private val prefs = context.getSharedPreferences("net_cookies", Context.MODE_PRIVATE)

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.putString("${it.domain}|${it.path}|${it.name}", "$url\n$it") }
        editor.apply()
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = prefs.all.values.mapNotNull { value ->
        val (origin, text) = (value as String).split("\n", limit = 2)
        Cookie.parse(origin.toHttpUrl(), text)?.takeIf { it.expiresAt > System.currentTimeMillis() && it.matches(url) }
    }
}
