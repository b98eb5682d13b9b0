/*
 * A singleton of static helpers for an input method app, exposed to Java through @JvmStatic and
 * grouped loosely around keyboard behaviour, byte handling, views, intents and wallpapers.
 * Keyboard-related helpers read the shared settings service from ServiceManager.
 * isFloatKeyboardMode also writes a cached answer back into that service, so later calls skip the
 * preference lookup. getCapsMode decides auto-capitalisation from the text before the cursor and
 * the locale. The object also acts as a ValueTransformer that turns strings into bytes, and the
 * other helpers are independent one-step wrappers around platform calls.
 */
package app.util

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.android.inputmethod.latin.LatinIME
import com.facebook.appevents.l_2
import com.facebook.internal.m_2
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.StateKt
import core.AppContextHolder
import dispatch.ContinuationImpl
import display.OrientationHelper
import localization.AppLocale
import input.KeyboardSettings
import kotlin.coroutines.Continuation
import util.PrefUtil
import sdk.EventGroup
import sdk.SdkConfig
import service.ServiceManager
import service.ServiceType
import settings.FeatureFlags
import transform.ValueTransformer
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object AppUtils : ValueTransformer {
    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun isFloatKeyboardMode(): Boolean {
        // Each orientation has its own cached tri-state in FeatureFlags: -1 means not yet read, 0
        // off, any positive value on. On the first call per orientation the stored preference is
        // read and written back as 1 or 0. For example, floatModePort == -1 with the preference
        // true stores 1 and returns true, and the next portrait call returns true straight from
        // the cache.
        val flags = ServiceManager.getService(ServiceType.SERVICE_SETTING) as FeatureFlags
        var z: Boolean = false
        if (OrientationHelper.isPortrait(AppContextHolder.getInstance().getContext())) {
            val i: Int = flags.floatModePort
            if (i == -1) {
                val z2 = PrefUtil.getBoolean("pref_float_keyboard_mode_port", false)
                flags.floatModePort = if (z2) 1 else 0
                return z2
            } else if (i > 0) {
                z = true
            }
            return z
        } else {
            val i2: Int = flags.floatModeLand
            if (i2 == -1) {
                val z3 = PrefUtil.getBoolean("pref_float_keyboard_mode_land", false)
                flags.floatModeLand = if (z3) 1 else 0
                return z3
            } else if (i2 > 0) {
                z = true
            }
            return z
        }
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        var z: Boolean = false
        // A null context reports no connection instead of throwing.
        if (context == null) {
            return false
        }
        val activeNetworkInfo = (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        // All three checks must pass: the network must exist, be available and be connected.
        return if (activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected) true else z
    }

    @JvmStatic
    fun isMicrophoneKeyHidden(): Boolean {
        l_2.b_3
        val within: Boolean
        // Returns true only when voice input is enabled for the current editor and neither the
        // "nm" option nor the "noMicrophoneKey" option is set in its private IME options; i1 is 1
        // when either is present, so i1 xor 1 inverts it.
        if ((ServiceManager.getService(ServiceType.SERVICE_SETTING) as FeatureFlags).isVoiceInputEnabled(LatinIME.j.getCurrentInputEditorInfo())) {
            val b: Boolean = KeyboardSettings.inPrivateImeOptions(null, "nm", LatinIME.j.getCurrentInputEditorInfo())
            val i1: Int = if (KeyboardSettings.inPrivateImeOptions("com.ikeyboard.theme.blue.paris.butterfly", "noMicrophoneKey", LatinIME.j.getCurrentInputEditorInfo()) || b) 1 else 0
            within = (i1 xor 1) != 0
        } else {
            within = false
        }
        return within
    }

    @JvmStatic
    fun trimWhitespace(str: String): String {
        var index: Boolean = true
        // Empty input is returned unchanged without scanning.
        if (str.length == 0) {
            index = false
        }
        if (index) {
            val length: Int = str.length
            var i: Int = 0
            if (length == 0) {
                return ""
            }
            // Character.isWhitespace decides what is stripped, so Unicode spaces such as U+2003
            // and line breaks are removed while non-breaking spaces stay; "  ab \n" becomes "ab".
            while (i != length && Character.isWhitespace(str.get(i))) {
                i++
            }
            val lastIndex: String = str.substring(i)
            if (lastIndex.length != 0) {
                var length2: Int = lastIndex.length
                while (length2 != 0 && Character.isWhitespace(lastIndex.get(length2 - 1))) {
                    length2--
                }
                return lastIndex.substring(0, length2)
            }
            return lastIndex
        }
        return str
    }

    @JvmStatic
    fun addSuppressedException(th: Throwable, th2: Throwable) {
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable suppresses
        // itself, so the same instance is skipped.
        if (th !== th2) {
            th.addSuppressed(th2)
        }
    }

    @JvmStatic
    fun logError(str: String) {
        // Any failure of the logging call itself is swallowed, so callers never see an exception
        // from here.
        try {
            Log.e("KeyboardApp", str)
        } catch (unused: Throwable) {
        }
    }

    // Compares both arrays by length and content
    @JvmStatic
    fun equalBytes(bArr: ByteArray?, bArr2: ByteArray?): Boolean {
        // Null and empty arrays count as equal to each other. Null vs empty gives true, non-empty
        // vs null gives false, and [1,2] vs [1,3] fails at index 1.
        if (bArr != null) {
            if (bArr.size != 0) {
                val z: Boolean = if (bArr2 != null) {
                    if (bArr2.size != 0) false
                    else true
                } else true
                if (z) {
                    return false
                }
                if (bArr.size != bArr2!!.size) {
                    return false
                }
                val min: Int = Math.min(bArr.size, bArr2.size)
                var i: Int = 0
                while (i < min) {
                    if (bArr.get(i) != bArr2.get(i)) {
                        return false
                    }
                    i++
                }
                return true
            }
        }
        val z2: Boolean = if (bArr2 != null) {
            if (bArr2.size != 0) false
            else true
        } else true
        return z2
    }

    @JvmStatic
    fun getCapsMode(charSequence: CharSequence?, i: Int, z: Boolean): Int {
        if ((i and (TextUtils.CAP_MODE_WORDS or TextUtils.CAP_MODE_SENTENCES)) == 0) {
            return i and TextUtils.CAP_MODE_CHARACTERS
        }
        var length: Int = charSequence!!.length
        if (!z) {
            // Skip quotes and opening punctuation (type 21) before the cursor
            while (length > 0) {
                val charAt: Char = charSequence[length - 1]
                if (charAt != '\"' && charAt != '\'' && Character.getType(charAt) != 21) {
                    break
                }
                length--
            }
        } else {
            // With z set, the quote skip is bypassed and length ends one past the scan start i2,
            // so the later length == i2 test cannot fire.
            length++
        }
        var i2: Int = length
        if (z) {
            i2--
        }
        var charAt2: Char = ' '
        // Walks back over spaces and tabs; afterwards charAt2 holds the last character before
        // them, or stays ' ' when only spaces precede.
        while (i2 > 0) {
            charAt2 = charSequence[i2 - 1]
            if (!Character.isSpaceChar(charAt2) && charAt2 != '\t') {
                break
            }
            i2--
        }
        // Nothing but spaces before the cursor, or a line break (whitespace that isSpaceChar
        // rejects), counts as a fresh start and grants every requested mode.
        if (i2 <= 0 || Character.isWhitespace(charAt2)) {
            return i and (TextUtils.CAP_MODE_CHARACTERS or TextUtils.CAP_MODE_WORDS or TextUtils.CAP_MODE_SENTENCES)
        }
        // No space between the cursor and the previous character means the cursor is inside a
        // word, so only character caps apply.
        if (length == i2) {
            return i and TextUtils.CAP_MODE_CHARACTERS
        }
        if ((i and TextUtils.CAP_MODE_SENTENCES) == 0) {
            return i and (TextUtils.CAP_MODE_CHARACTERS or TextUtils.CAP_MODE_WORDS)
        }
        if (Locale.ENGLISH.getLanguage() == AppLocale.instance.getLocale().getLanguage()) {
            // Skip quotes and closing punctuation (type 22)
            while (i2 > 0) {
                val charAt3: Char = charSequence[i2 - 1]
                if (charAt3 != '\"' && charAt3 != '\'' && Character.getType(charAt3) != 22) {
                    break
                }
                i2--
            }
        }
        if (i2 <= 0) {
            return i and TextUtils.CAP_MODE_CHARACTERS
        }
        i2--
        val charAt4: Char = charSequence[i2]
        // A '?' or '!' ends a sentence, so sentence caps are granted but word caps are dropped.
        if (charAt4 != '?' && charAt4 != '!') {
            val flags = ServiceManager.getService(ServiceType.SERVICE_SETTING) as FeatureFlags
            // The i2 > 0 test requires at least one character before the separator; a lone
            // separator at the start of the text falls through to the character-and-word result.
            if (flags.getSentenceSeparator() == charAt4 && i2 > 0) {
                val i3: Int = i and (TextUtils.CAP_MODE_CHARACTERS or TextUtils.CAP_MODE_WORDS or TextUtils.CAP_MODE_SENTENCES)
                val i4: Int = i and (TextUtils.CAP_MODE_CHARACTERS or TextUtils.CAP_MODE_WORDS)
                // Walks backwards to tell a sentence end from an abbreviation:
                // 0 = start, 1 = in a word, 2 = after a separator, 3 = letter after a separator
                var i5: Int = 0
                while (i2 > 0) {
                    i2--
                    val charAt5: Char = charSequence[i2]
                    if (i5 == 0) {
                        if (Character.isLetter(charAt5)) {
                            i5 = 1
                        } else if (Character.isWhitespace(charAt5)) {
                            return i4
                        } else {
                            return i3
                        }
                    } else if (i5 == 1) {
                        if (!Character.isLetter(charAt5)) {
                            if (flags.getSentenceSeparator() != charAt5) {
                                return i3
                            }
                            i5 = 2
                        }
                    } else if (i5 == 2) {
                        if (!Character.isLetter(charAt5)) {
                            return i3
                        }
                        i5 = 3
                    } else if (i5 == 3) {
                        if (!Character.isLetter(charAt5)) {
                            if (flags.getSentenceSeparator() != charAt5) {
                                return i4
                            }
                            i5 = 2
                        }
                    }
                }
                // Trace with separator '.' and text "e.g. ": 'g' gives state 1, '.' state 2, 'e'
                // state 3, so the start is reached in state 3 and i4 (no sentence cap) is
                // returned. For "Hello. " the walk stays in state 1 and returns i3, capitalising
                // the next sentence.
                return if (i5 != 0 && 3 != i5) i3 else i4
            }
            return i and (TextUtils.CAP_MODE_CHARACTERS or TextUtils.CAP_MODE_WORDS)
        }
        return i and (TextUtils.CAP_MODE_CHARACTERS or TextUtils.CAP_MODE_SENTENCES)
    }

    @JvmStatic
    fun simpleClassName(obj: Any): String {
        // Anonymous classes yield an empty string here.
        return obj.javaClass.simpleName
    }

    @JvmStatic
    fun getLiveWallpaperInfo(context: Context): WallpaperInfo? {
        return try {
            (context.getSystemService("wallpaper") as WallpaperManager).getWallpaperInfo()
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun identityHashHex(obj: Any?): String {
        // System.identityHashCode(null) is 0, so a null argument gives "0".
        return Integer.toHexString(System.identityHashCode(obj))
    }

    @JvmStatic
    fun getMd5Digest(bytes: ByteArray?): ByteArray? {
        // Null or empty input gives an empty array, while a failure inside the digest gives null,
        // so callers can tell the two apart.
        if (bytes != null && bytes.size != 0) {
            try {
                val digest = MessageDigest.getInstance("MD5")
                if (bytes.size <= 4096) {
                    return digest.digest(bytes)
                }
                // Large inputs are hashed from a 4 KB sample of head, middle and tail
                val sample = ByteArray(4096)
                System.arraycopy(bytes, 0, sample, 0, 1024)
                // For 10000 bytes the middle slice starts at (10000 - 4096) / 2 + 1024 = 3976 and
                // covers 2048 bytes, the head covers bytes 0 to 1023 and the tail 8976 to 9999.
                // Bytes outside these slices do not affect the hash.
                System.arraycopy(bytes, (bytes.size - 4096) / 2 + 1024, sample, 1024, 2048)
                System.arraycopy(bytes, bytes.size - 1024, sample, 3072, 1024)
                return digest.digest(sample)
            } catch (e: Exception) {
                Log.e("RNNModelUtils", "getMD5ByteArray", e)
                return null
            }
        }
        return ByteArray(0)
    }

    // Keeps the low 32 bits and clears all upper 32 bits
    @JvmStatic
    fun unsignedIntToLong(n: Int): Long {
        // For example -1 becomes 4294967295 instead of -1L.
        return n.toLong() and 4294967295L
    }

    @JvmStatic
    fun toLowerInt(n: Long): Int {
        // Drops the upper 32 bits and reinterprets the rest as signed: 4294967301 gives 5, and
        // 4294967295 gives -1.
        return (n and 4294967295L).toInt()
    }

    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun fadeOutView(view: View, runnable: () -> Unit) {
        // The animator starts by itself. After a 500 ms delay the view fades over 500 ms, and the
        // callback runs when the fade ends; the view stays laid out at zero alpha.
        view.animate()
            .alpha(0f)
            .setDuration(500)
            .setStartDelay(500)
            .withEndAction(Runnable { runnable() })
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val intent = Intent("android.intent.action.VIEW")
        // When both attempts throw, a short toast is shown and no exception leaves this method.
        try {
            intent.data = Uri.parse(url)
            intent.flags = 268435456
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                intent.data = Uri.parse(url)
                intent.setPackage(null)
                intent.flags = 268435456
                context.startActivity(intent)
            } catch (exception: Exception) {
                Toast.makeText(context, "No Browser", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @JvmStatic
    fun newConcurrentHashMap(): ConcurrentHashMap<Any?, Any?> {
        return ConcurrentHashMap<Any?, Any?>()
    }

    @JvmStatic
    fun newHashMap(): HashMap<Any?, Any?> {
        return HashMap<Any?, Any?>()
    }

    /**
     * Writes only when dataset_id, endpoint and access_key are all present and non-null; each
     * value is stored through toString, and apply() saves in the background.
     */
    @JvmStatic
    fun saveCloudBridgeCredentials(data: Map<String, *>) {
        val SavedCredentials: SharedPreferences? = SdkConfig.getContext()
            .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)
        if (SavedCredentials == null) {
            return
        }
        val SavedCredentials2 = data.get("dataset_id")
        val SavedCredentials3 = data.get("endpoint")
        val SavedCredentials4 = data.get("access_key")
        if (SavedCredentials2 != null) {
            if (SavedCredentials3 != null && SavedCredentials4 != null) {
                val SavedCredentials5 = SavedCredentials.edit()
                SavedCredentials5.putString("dataset_id", SavedCredentials2.toString())
                SavedCredentials5.putString("endpoint", SavedCredentials3.toString())
                SavedCredentials5.putString("access_key", SavedCredentials4.toString())
                SavedCredentials5.apply()
                m_2.e_3
                SdkConfig.isLoggingEnabled(EventGroup.APP_EVENTS)
            }
        }
    }

    @JvmStatic
    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun stackTraceToString(throwable: Throwable?): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        // A null throwable fails here with a NullPointerException from !!.
        throwable!!.printStackTrace(printWriter)
        printWriter.flush()
        return stringWriter.toString()
    }

    @JvmStatic
    fun syncWallpaperState(wallpaper: Wallpaper, list: List<Wallpaper>) {
        // Only the first entry with an equal key is used. Without a match, nothing changes.
        val wallpaper1 = list.find { it.key == wallpaper.key }
        if (wallpaper1 != null) {
            // Hands both states to StateKt.set, the given wallpaper's state first and the matching
            // list entry's state second.
            StateKt.set(wallpaper.state, wallpaper1.state)
        }
    }

    @JvmStatic
    fun safeToString(continuation: Continuation<*>): String {
        val our_toString: String
        // ContinuationImpl instances supply their own description. Any other continuation is shown
        // as its toString plus the identity hash, falling back to the class name when toString
        // throws.
        if (continuation is ContinuationImpl) {
            our_toString = continuation.toString()
        } else {
            our_toString = runCatching { "$continuation@${identityHashHex(continuation)}" }
                .getOrElse { "${continuation.javaClass.name}@${identityHashHex(continuation)}" }
        }
        return our_toString
    }

    override fun apply(o: Any?): Any? {
        // Input that is null or not a String throws on the cast. The bytes use the platform
        // default charset, so the output depends on the device's setting.
        return (o as String).toByteArray(Charset.defaultCharset())
    }
}
