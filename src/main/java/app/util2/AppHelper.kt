/*
 * Gathers small helpers behind one singleton: opening a link with a store-page fallback, resolving
 * and caching a keyboard background drawable id, mapping any Throwable to a failed result for the
 * Mapper interface, level-gated logging under one fixed tag, and copying a Collection into an
 * array. The logging methods share isLoggable, and openLink reports its fallback failure through
 * logWarning. getWallpaperResId and getBackgroundResId share cachedBackgroundId, so whichever runs
 * first fixes the id for both. The two array copiers use the same loop and cope with a collection
 * whose size changes during iteration.
 */
package app.util2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import com.ikeyboard.theme.blue.paris.butterfly.R
import errors.AppException
import errors.ServerException
import functions.Mapper
import link.LinkTarget
import network.ResponseException
import result.Outcome
import sentinel.Sentinel
import stream.ValueSource
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object AppHelper : Mapper<Throwable, Any> {
    @JvmField
    val instance = this

    @JvmField
    var cachedBackgroundId = 0

    @JvmField
    val EMPTY_ARRAY = kotlin.arrayOfNulls<Any>(0)

    @JvmField
    val nullMarker = Sentinel("NULL")

    @JvmField
    val CONDITION_FALSE = Sentinel("CONDITION_FALSE")

    @JvmStatic
    fun openLink(context: Context, url: LinkTarget) {
        val link = url.link
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        intent.data = Uri.parse(link)
        // With flags 0, queryIntentActivities lists matching activities; an empty list means
        // startActivity would throw ActivityNotFoundException, so the fallback is taken.
        if (context.packageManager.queryIntentActivities(intent,0).size > 0)
            context.startActivity(intent)
        else
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=kik.android")))
            }catch (e: ActivityNotFoundException){
                logWarning("No activity available to open the link", e)
            }
    }

    @JvmStatic
    fun getBackgroundResId(resources: Resources): Int {
        if (cachedBackgroundId != 0) return cachedBackgroundId
        // getIdentifier returns 0 when no drawable has that name in the package, so both 0 and any
        // exception fall back to the bundled keyboard_background.
        val id = try {
            resources.getIdentifier(
                "wallpaper",
                "drawable",
                "com.ikeyboard.theme.blue.paris.butterfly"
            ).let { if(it!=0) it else R.drawable.keyboard_background }
        } catch (e: Exception) {
            R.drawable.keyboard_background
        }

        cachedBackgroundId = id
        return id
    }

    @JvmStatic
    fun getWallpaperResId(resources: Resources): Int = getBackgroundResId(resources)

    /**
     * Every throwable becomes an AppException: an existing AppException passes through unchanged
     * and any other type is wrapped in a new one. The result is always a ValueSource carrying an
     * Outcome.Failure with that error.
     */
    override fun apply(t: Throwable): Any {
        val error: AppException
        if (t is ResponseException || t is ConnectException) {
            error = AppException(t)
            t.message
        } else if (t is ServerException) {
            error = AppException(t)
        } else if (t is SocketException || t is UnknownHostException) {
            error = AppException(t)
            t.message
        } else if (t is SocketTimeoutException) {
            error = AppException(t)
            t.message
        } else if (t is InterruptedException) {
            error = AppException(t)
            t.message
        } else if (t is AppException) {
            error = t
        } else {
            error = AppException(t)
            t.message
        }
        return ValueSource(Outcome.Failure<Any>(error))
    }


    fun logWarning(
        str: String,
        th: Throwable?
    ) {
        // Level 5 is Log.WARN, which isLoggable accepts without asking the system, so warnings are
        // always written.
        if (isLoggable(5)) {
            Log.w(
                "FirebaseCrashlytics",
                str,
                th
            )
        }
    }

    fun isLoggable(
        i: Int
    ): Boolean {
        // Levels 4 (INFO) and above pass directly; lower ones such as DEBUG (3) and VERBOSE (2)
        // log only when the tag is enabled for that level.
        return 4 <= i || Log.isLoggable(
            "FirebaseCrashlytics",
            i
        )
    }

    fun logDebug(str: String) {
        if (isLoggable(3)) {
            Log.d(
                "FirebaseCrashlytics",
                str,
                null
            )
        }
    }

    fun logVerbose(str: String) {
        if (isLoggable(2)) {
            Log.v(
                "FirebaseCrashlytics",
                str,
                null
            )
        }
    }

    @JvmStatic
    fun toObjectArray(collection: Collection<*>): Array<Any?> {
        // Counts elements by iterating rather than trusting size, growing or trimming the array to
        // what was actually read; empty input, or a non-zero size whose iterator yields nothing,
        // returns EMPTY_ARRAY.
        val size = collection.size
        if (size != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var result = kotlin.arrayOfNulls<Any>(size)
                var i = 0
                while (true) {
                    val count = i + 1
                    result[i] = iterator.next()
                    if (count >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // The collection grew while iterating: enlarge by half, capped near Int.MAX_VALUE
                        var newSize = (count * 3 + 1) ushr 1
                        // Example: count 4 gives (12+1) ushr 1 = 6. If count*3+1 overflows,
                        // newSize is not above count, so it jumps to the cap, and a count already
                        // at the cap throws OutOfMemoryError.
                        if (newSize <= count) {
                            if (count >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        // copyOf keeps the elements read so far and pads the new slots with null
                        // for later reads.
                        result = result.copyOf(newSize)
                    } else if (!iterator.hasNext()) {
                        // The collection shrank while iterating: trim to the elements actually read
                        return result.copyOf(count)
                    }
                    i = count
                }
            }
        }
        return EMPTY_ARRAY
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        // Fills the caller's array in place when size fits; otherwise a new array of the same
        // component type is made by reflection.
        val size = collection.size
        var i = 0
        if (size == 0) {
            if (array.isNotEmpty()) {
                // For an empty collection a null at index 0 tells the caller nothing was written.
                array[0] = null
            }
        } else {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                // Example: 3 elements into a 5-slot array reuse it, with index 3 set to null as
                // the end mark; into a 2-slot array a new 3-slot array is created.
                var result: Array<Any?> = if (size <= array.size) {
                    array
                } else {
                    java.lang.reflect.Array.newInstance(
                        array.javaClass.componentType,
                        size
                    ) as Array<Any?>
                }
                while (true) {
                    val count = i + 1
                    result[i] = iterator.next()
                    if (count >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // The collection grew while iterating: enlarge by half, capped near Int.MAX_VALUE
                        var newSize = (count * 3 + 1) ushr 1
                        if (newSize <= count) {
                            if (count >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        result = result.copyOf(newSize)
                    } else if (!iterator.hasNext()) {
                        // Trimming applies only to a newly made array; the caller's array keeps
                        // its length and relies on the null mark.
                        if (result === array) {
                            // Mark the end of the elements in the caller's array
                            array[count] = null
                            return array
                        }
                        return result.copyOf(count)
                    }
                    i = count
                }
            }
            // Reached when size was non-zero but the iterator was empty, handled like an empty
            // collection.
            if (array.isNotEmpty()) {
                array[0] = null
            }
        }
        return array
    }
}
