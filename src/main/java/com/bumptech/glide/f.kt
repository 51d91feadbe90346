/*
 * Decodes fields from a Parcel laid out as headers, each followed by a payload whose size the
 * header gives, and writes Parcelables behind a presence flag. It also throws null-check
 * exceptions with trimmed stack traces, packs throwables into lists, and reports setup failures to
 * callbacks. Reading an object takes a set order: J gives the end position, then each field's
 * header int goes to a reader or to E to skip it, and r finally checks that exactly the end was
 * reached. Every field reader gets its size from C, and the null checks share D to drop this
 * object's frames and l to name the caller.
 */
package com.bumptech.glide

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import callback.OperationCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals
import com.selbenex.evzh.charging.R
import io.flutter.plugins.urllauncher.Messages.FlutterError
import kotlin.UninitializedPropertyAccessException
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.ArrayList
import java.util.Arrays

/**
 * Shared helpers for reading parcels, null checks and error reporting.
 */
object f {

    /**
     * Reads a field that must be exactly 8 bytes; M throws ParseException for any other size
     * before the long is read.
     */
    @JvmStatic
    fun A(parcel: Parcel, header: Int): Long {
        M(parcel, header, 8)
        return parcel.readLong()
    }

    @JvmStatic
    fun G() {
        // Always throws UnsupportedOperationException, so no call to this returns.
        throw UnsupportedOperationException(
            "This function has a reified type parameter and thus can only be inlined at compilation time," +
                    " not called directly."
        )
    }

    /**
     * A size of 0 means the field was written as null, 8 means a long follows, and any other size
     * throws.
     */
    @JvmStatic
    fun B(parcel: Parcel, header: Int): Long? {
        val size = C(parcel, header)
        if (size == 0) {
            return null
        }
        if (size == 8) {
            return parcel.readLong()
        }
        throw ParseException("Expected size 8 got $size (0x${Integer.toHexString(size)})", parcel)
    }

    /**
     * Concatenation on a nullable prefix, so a null prefix yields the text "null" followed by the
     * value.
     */
    @JvmStatic
    fun F(value: Any?, prefix: String?): String = prefix + value

    /**
     * Size of a field: packed in the upper half of the header, or stored in the following int.
     */
    @JvmStatic
    fun C(parcel: Parcel, header: Int): Int =
        if ((header and 0xffff.inv()) != -65536) {
            (header shr 16).toChar().code
        } else {
            // When the upper half of the header is all ones, the size is the next int, and reading
            // it moves the position past it; otherwise, for example, header 0x00080003 gives size
            // 8 with no extra read.
            parcel.readInt()
        }

    /**
     * Checks only the first size elements, so size must not exceed arr.size; the first null found
     * throws with its index.
     */
    @JvmStatic
    fun L(size: Int, arr: Array<Any?>) {
        for (i in 0 until size) {
            if (arr[i] == null) {
                throw NullPointerException("at index $i")
            }
        }
    }

    /**
     * Builds the lateinit error, trims this object's frames from its trace so the trace starts at
     * the caller, and throws it.
     */
    @JvmStatic
    fun H(propertyName: String) {
        val exception =
            UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
        D(f::class.java.name, exception)
        throw exception
    }

    @JvmStatic
    fun I(status: Status, result: Any?, cont: TaskCompletionSource<Any?>) {
        // When the status code is at most 0, the result is stored. Otherwise the task fails with
        // an exception built from the status.
        if (status.statusCode <= 0) {
            // Only the first completion stores its result; a later call changes nothing.
            cont.trySetResult(result)
        } else {
            cont.setException(ApiException(status))
        }
    }

    /**
     * Returns three entries in order: for a FlutterError its code, message and details; for any
     * other throwable its toString, simple class name, and a text holding its cause and full stack
     * trace.
     */
    @JvmStatic
    fun K(error: Throwable): ArrayList<Any?> {
        val list = ArrayList<Any?>(3)
        val details: Any? = if (error is FlutterError) {
            list.add(error.code)
            list.add(error.message)
            error.details
        } else {
            list.add(error.toString())
            list.add(error.javaClass.simpleName)
            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)
        }
        list.add(details)
        return list
    }

    /**
     * Reads the int flag written by b: nonzero means the creator reads the object that follows,
     * and zero means null with nothing more read.
     */
    @JvmStatic
    fun a(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
        if (parcel.readInt() != 0) {
            creator.createFromParcel(parcel)
        } else {
            null
        }

    /**
     * The size comes through C, so an extended header also consumes its size int before the check.
     */
    @JvmStatic
    fun M(parcel: Parcel, header: Int, size: Int) {
        val fieldSize = C(parcel, header)
        if (fieldSize == size) {
            return
        }
        throw ParseException(
            "Expected size $size got $fieldSize (0x${Integer.toHexString(fieldSize)})", parcel
        )
    }

    /**
     * Writes 1 and then the object, or only 0 for null, so a must read it back with the matching
     * creator.
     */
    @JvmStatic
    fun b(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, flags)
            return
        }
        parcel.writeInt(0)
    }

    /**
     * This and the null checks e, f, g, h and i differ only in exception type and message; each
     * trims this object's frames via D so the trace begins at the caller.
     */
    @JvmStatic
    fun d(value: Any?, message: String) {
        if (value == null) {
            val exception = IllegalStateException("$message must not be null")
            D(f::class.java.name, exception)
            throw exception
        }
    }

    /**
     * Pattern shared with n, k, o, p, q and y: note the position after the header, return null for
     * size 0, and after reading move to start + size, so bytes the reader left unread are skipped
     * and the next header is read at the right place.
     */
    @JvmStatic
    fun m(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
        val size = C(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val parcelable = creator.createFromParcel(parcel) as Parcelable
        parcel.setDataPosition(start + size)
        return parcelable
    }

    @JvmStatic
    fun e(value: Any?) {
        if (value == null) {
            val exception = NullPointerException()
            D(f::class.java.name, exception)
            throw exception
        }
    }

    @JvmStatic
    fun g(value: Any?, message: String) {
        if (value == null) {
            val exception = NullPointerException("$message must not be null")
            D(f::class.java.name, exception)
            throw exception
        }
    }

    @JvmStatic
    fun i(obj: Any?, paramName: String) {
        if (obj == null) {
            val exception = IllegalArgumentException(l(paramName))
            D(f::class.java.name, exception)
            throw exception
        }
    }

    @JvmStatic
    fun n(parcel: Parcel, header: Int): String? {
        val size = C(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val string = parcel.readString()
        parcel.setDataPosition(start + size)
        return string
    }

    @JvmStatic
    fun k(parcel: Parcel, header: Int): ByteArray? {
        val size = C(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val bytes = parcel.createByteArray()
        parcel.setDataPosition(start + size)
        return bytes
    }

    @JvmStatic
    fun o(parcel: Parcel, header: Int): Array<String>? {
        val size = C(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val strings = parcel.createStringArray()
        parcel.setDataPosition(start + size)
        return strings
    }

    @JvmStatic
    fun <T> p(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
        val size = C(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val array = parcel.createTypedArray(creator)
        parcel.setDataPosition(start + size)
        return array
    }

    @JvmStatic
    fun <T> q(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
        val size = C(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val list = parcel.createTypedArrayList(creator)
        parcel.setDataPosition(start + size)
        return list
    }

    /**
     * Alternates the characters of both strings; the first may be at most one character longer.
     */
    @JvmStatic
    fun u(one: String, other: String): String {
        // Example: u("ace", "bd") gives "abcde"; when both lengths are equal the result simply
        // alternates, and any other length difference throws.
        val i = one.length - other.length
        if (i < 0 || i > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val sb = StringBuilder(one.length + other.length)
        val length = one.length
        for (i in 0 until length) {
            sb.append(one.get(i))
            if (other.length > i) {
                sb.append(other.get(i))
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun h(value: Any?, paramName: String) {
        if (value == null) {
            val exception = NullPointerException(l(paramName))
            D(f::class.java.name, exception)
            throw exception
        }
    }

    @JvmStatic
    fun f(value: Any?, message: String) {
        if (value == null) {
            val exception = NullPointerException(message)
            D(f::class.java.name, exception)
            throw exception
        }
    }

    @JvmStatic
    fun x(parcel: Parcel, header: Int): Double {
        M(parcel, header, 8)
        return parcel.readDouble()
    }

    /**
     * Drops the stack frames up to and including the last one of the given class.
     */
    @JvmStatic
    fun D(className: String, exception: RuntimeException) {
        val stackTrace = exception.stackTrace
        val size = stackTrace.size
        // If no frame matches, start stays -1 and the copy starts at index 0, keeping the whole
        // trace.
        var start = -1
        for (index in stackTrace.indices) {
            if (className == stackTrace[index].className) {
                start = index
            }
        }
        val i = start + 1
        exception.stackTrace = Arrays.copyOfRange(stackTrace, i, size)
    }

    @JvmStatic
    fun l(paramName: String): String {
        // The first loop finds the first frame of this object and the second steps past its run of
        // frames, so caller is the method that called into the null check.
        val stElements = Thread.currentThread().stackTrace
        val traceKClass = f::class.java.name
        var size = 0
        while (stElements[size].className != traceKClass) {
            size++
        }
        while (stElements[size].className == traceKClass) {
            size++
        }
        val caller = stElements[size]
        return "Parameter specified as non-null is null: " + "method ${caller.className}.${caller.methodName}, " + "parameter $paramName"
    }

    /**
     * Stored as a 4-byte int; any nonzero value reads as true.
     */
    @JvmStatic
    fun w(parcel: Parcel, header: Int): Boolean {
        M(parcel, header, 4)
        return parcel.readInt() != 0
    }

    /**
     * Uses ==, so two nulls are equal and other values go through equals.
     */
    @JvmStatic
    fun c(first: Any?, second: Any?) = first == second

    /**
     * True when the byte is not a UTF-8 continuation byte.
     */
    @JvmStatic
    fun t(value: Byte) = value > -65

    /**
     * Reports the failure with no throwable; by default the code is 0 and the message is the
     * setup-failure string from the app's resources.
     */
    @JvmStatic
    fun v(
        operationCallback: OperationCallback,
        errorCode: Int = 0,
        message: String = AppGlobals.app()
            .getString(R.string.toast_setup_failure),
    ) {
        operationCallback.onError(
            errorCode, message, null
        )
    }

    /**
     * Java callers pass a mask of the arguments left at their defaults: 2 for the code, 4 for the
     * message.
     */
    @JvmStatic
    fun v(operationCallback: OperationCallback, errorCode: Int, message: String?, mask: Int) {
        // Example: mask 6 ignores both arguments and sends 0 with the resource string; with bit 4
        // clear, a null message throws NullPointerException.
        v(
            operationCallback, if (mask and 2 != 0) 0 else errorCode,
            if (mask and 4 != 0) AppGlobals.app().getString(R.string.toast_setup_failure) else message!!
        )
    }

    /**
     * Called with the end from J after every field is read; any other position, past or short of
     * it, throws.
     */
    @JvmStatic
    fun r(parcel: Parcel, i: Int) {
        if (parcel.dataPosition() == i) {
            return
        }
        throw ParseException("Overread allowed size end=$i", parcel)
    }

    @JvmStatic
    fun z(parcel: Parcel, header: Int): Int {
        M(parcel, header, 4)
        return parcel.readInt()
    }

    @JvmStatic
    fun y(parcel: Parcel, header: Int): IBinder? {
        val fieldSize = C(parcel, header)
        val start = parcel.dataPosition()
        if (fieldSize == 0) {
            return null
        }
        val iBinder = parcel.readStrongBinder()
        parcel.setDataPosition(start + fieldSize)
        return iBinder
    }

    /**
     * Reads an object header and returns the position where the object ends.
     */
    @JvmStatic
    fun J(parcel: Parcel): Int {
        val header = parcel.readInt()
        val size = C(parcel, header)
        val start = parcel.dataPosition()
        // Only the low 16 bits are compared with the expected tag; the upper half still gives the
        // size through C.
        if (header.toChar() == '\u4f45') {
            val end = size + start
            // end < start catches int overflow from a huge size, and end beyond dataSize catches a
            // size past the parcel's data.
            if (end < start || end > parcel.dataSize()) {
                throw ParseException(
                    "Size read is invalid start=$start end=$end", parcel
                )
            }
            return end
        }
        throw ParseException(
            "Expected object header. Got 0x" + Integer.toHexString(header), parcel
        )
    }

    @JvmStatic
    fun s(context: Context): Application {
        if (context is Application) {
            return context
        }

        // Unwraps baseContext one level at a time, stopping at the first Application or at a
        // context that is not a ContextWrapper, which leads to the exception.
        var ctx = context
        while (ctx is ContextWrapper) {
            ctx = ctx.baseContext
            if (ctx is Application) {
                return ctx
            }
        }
        throw IllegalStateException("Could not find an Application in the given context: $context")
    }

    /**
     * Example: j(3, 5) is -1, j(5, 5) is 0 and j(7, 5) is 1.
     */
    @JvmStatic
    fun j(a: Int, b: Int): Int {
        if (a < b) {
            return -1
        }
        return if (a == b) 0 else 1
    }

    /**
     * Moves past the payload so the next header can be read; for an extended header C has already
     * consumed the size int.
     */
    @JvmStatic
    fun E(parcel: Parcel, header: Int) {
        val size = C(parcel, header)
        parcel.setDataPosition(
            parcel.dataPosition() +
                    size
        )
    }
}
