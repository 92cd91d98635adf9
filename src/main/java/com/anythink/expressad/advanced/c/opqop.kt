/*
 * Top-level helpers, compiled into a JVM class named opqop, for three jobs: 64-bit modular
 * arithmetic, mapping small int codes to state names, and short string-building, logging and
 * library wrappers. The arithmetic functions work as a chain. opqop and opqqopqp either multiply
 * directly or hand off to ppqpqpqpo and oqqqqpq. Those split the operands into 32-bit halves and
 * call qqoo to multiply a partial result by 2^32 modulo m. None of the functions keep shared
 * state, so they can be called in any order.
 */
@file:JvmName("opqop")

package com.anythink.expressad.advanced.c

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import com.anythink.core.common.c.s
import com.anythink.expressad.foundation.h.v
import com.applovin.impl.mediation.g
import com.applovin.impl.pc
import com.applovin.impl.sdk.j
import com.applovin.impl.sdk.p
import com.applovin.impl.sj
import com.applovin.mediation.MaxAdListener
import com.blankj.utilcode.util.RomUtils
import com.bytedance.sdk.component.adexpress.dynamic.vG.so
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzfk
import com.google.android.gms.internal.ads.zzhat
import com.google.android.recaptcha.internal.zzhh
import com.google.common.collect.popqqppo
import com.google.common.primitives.UnsignedLongs
import com.google.protobuf.CodedOutputStream
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject

fun ooooqopp(): com.anythink.expressad.foundation.g.d.b = com.anythink.expressad.foundation.g.d.b.a(s.a().f())

/**
 * TextUtils.equals returns true when both strings are null, so a null adType matches an ad whose
 * icD() is also null.
 */
fun oooppqopqq(ad: so, adType: String?): Boolean = TextUtils.equals(ad.Wyp().icD(), adType)

fun ooqqopq(value: popqqppo?) {
    throw ClassCastException()
}

/**
 * Appends to the caller's builder, so the returned string also holds whatever sb already
 * contained, followed by g.c(ad), msg and extras; a null msg or extras is written as the text
 * "null".
 */
fun oppopqooo(ad: g, sb: StringBuilder, msg: String?, extras: Bundle?): String {
    sb.append(g.c(ad))
    sb.append(msg)
    sb.append(extras)
    return sb.toString()
}

/**
 * Codes 1 to 10 map to names; any other code returns the four-letter string "null", not a null
 * reference.
 */
fun oppqq(state: Int): String = when (state) {
    1 -> "HEADER"
    2 -> "HEADER_EXTRA_LEN"
    3 -> "HEADER_EXTRA"
    4 -> "HEADER_NAME"
    5 -> "HEADER_COMMENT"
    6 -> "HEADER_CRC"
    7 -> "INITIALIZE_INFLATER"
    8 -> "INFLATING"
    9 -> "INFLATER_NEEDS_INPUT"
    10 -> "TRAILER"
    else -> "null"
}

// (a * b) mod m; mode 1 multiplies directly, any other mode uses the overflow-safe path
fun opqop(mode: Int, a: Long, b: Long, m: Long): Long = if (mode != 1) ppqpqpqpo(mode, a, b, m) else a * b % m

/**
 * The duration is converted to milliseconds before the call, e.g. TimeUnit.SECONDS with 2 gives
 * 2000.
 */
fun opqqo(unit: TimeUnit, duration: Long, key: String?): sj = sj.a(key, unit.toMillis(duration))

// (a * a) mod m; mode 1 multiplies directly, any other mode uses the overflow-safe path
fun opqqopqp(mode: Int, a: Long, m: Long): Long = if (mode != 1) oqqqqpq(mode, a, m) else a * a % m

/**
 * Both arguments are checked, with their names used in the failure message, but only the sequence
 * is used afterwards.
 */
fun oqqq(sequence: Sequence<*>?, sequenceName: String, transform: Function1<*, *>?, transformName: String): Iterator<*> {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return sequence!!.iterator()
}

// Squares a modulo m by splitting it into 32-bit halves so no product overflows
fun oqqqqpq(mode: Int, a: Long, m: Long): Long {
    // With a = high·2^32 + low, a² = high²·2^64 + 2·high·low·2^32 + low², and each term is reduced
    // separately.
    val high = a ushr 32
    val low = 4294967295L and a
    // qqoo gives high²·2^32 mod m; adding the cross term and passing it through qqoo again
    // supplies the second 2^32 factor.
    val reducedHigh = qqoo(high * high, m)
    val cross = high * low * 2L
    // A cross product that went past the signed range reads as negative, so it is reduced as an
    // unsigned value first.
    val reducedCross = qqoo(reducedHigh + (if (cross < 0L)
        UnsignedLongs.remainder(cross, m)
            else cross), m)
    val reducedLow = UnsignedLongs.remainder(low * low, m)
    var result = reducedCross + reducedLow
    // The sum of two values below m is reduced by at most one m; comparing against m - reducedLow
    // tests whether the sum reaches m without computing an addition that could overflow.
    if (reducedCross >= m - reducedLow) {
        result -= m
    }
    return result
}

/**
 * The protobuf varint size of value read as unsigned, plus a, b and c; for example value 300 takes
 * 2 bytes, and any negative value takes 5.
 */
fun popoooopq(value: Int, a: Int, b: Int, c: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(value) + a + b + c

fun poqppopo(sb: StringBuilder, listener: MaxAdListener?, logger: p, tag: String?) {
    sb.append(listener)
    logger.a(tag, sb.toString())
}

/**
 * The parcel is recycled before returning, so the caller must not read from it again.
 */
fun ppoooqo(parcel: Parcel): IObjectWrapper? {
    val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
    parcel.recycle()
    return wrapper
}

// Multiplies a and b modulo m by splitting both into 32-bit halves so no product overflows
fun ppqpqpqpo(mode: Int, a: Long, b: Long, m: Long): Long {
    // a·b = high1·high2·2^64 + (high1·low2 + high2·low1)·2^32 + low1·low2, reduced term by term.
    val high1 = a ushr 32
    val high2 = b ushr 32
    val low1 = 4294967295L and a
    val low2 = 4294967295L and b
    val reducedHigh = qqoo(high1 * high2, m)
    // The first cross term is added to the reduced high product before the second qqoo call
    // multiplies both by 2^32 together.
    val cross1 = high1 * low2 + reducedHigh
    val cross2 = qqoo(high2 * low1 + (if (cross1 < 0L)
        UnsignedLongs.remainder(cross1, m)
            else cross1), m)
    val reducedLow = UnsignedLongs.remainder(low1 * low2, m)
    var result = cross2 + reducedLow
    // Same single conditional subtraction as in the squaring routine, which keeps the result in
    // [0, m).
    if (cross2 >= m - reducedLow) {
        result -= m
    }
    return result
}

/**
 * Kotlin string concatenation writes a null suffix as "null".
 */
fun pqooo(prefix: String, suffix: String?, logger: p, tag: String?): Unit = logger.a(tag, prefix + suffix)

fun pqooqpo(sdk: j, key: String?): Any? = sdk.i0().getExtraParameters().get(key)

fun pqop(dp: Float): Int = v.b(s.a().f(), dp)

fun pqopopoqqp(r: Int, g: Int, b: Int, map: HashMap<String, Int>, key: String) {
    // Color.rgb packs an opaque colour, e.g. (255, 0, 0) gives 0xFFFF0000; any earlier value under
    // key is replaced.
    map[key] = Color.rgb(r, g, b)
}

fun pqpoqqopop(stage: Int): String = when (stage) {
    1 -> "INITIALIZE"
    2 -> "RESOURCE_CACHE"
    3 -> "DATA_CACHE"
    4 -> "SOURCE"
    5 -> "ENCODE"
    6 -> "FINISHED"
    else -> "null"
}

fun pqqoqoqq(value: Int, a: Int, b: Int): Int = zzhat.zzD(value) + a + b

/**
 * Throws if index is outside the sequence; whatever the function returns is passed straight back.
 */
fun pqqpop(sequence: CharSequence, index: Int, function: Function1<Char, Any?>): Any? = function.invoke(sequence[index])

fun qooqopq(direction: Int): String = when (direction) {
    1 -> "INBOUND"
    2 -> "OUTBOUND"
    else -> "null"
}

fun qopo(prefix: String, value: Int, tag: String?): Unit = zzfk.zzf(tag, "$prefix$value")

fun qoqoqqp(name: String): Boolean = name == RomUtils.getRomInfo().name

fun qpoqp(prefix: String, code: Int, tag: String?): Unit = pc.d(tag, "$prefix$code")

fun qpoqq(state: Int): String = when (state) {
    1 -> "IDLE"
    2 -> "QUEUING"
    3 -> "QUEUED"
    4 -> "RUNNING"
    else -> "null"
}

/**
 * Joins the items with commas and no trailing separator, e.g. ["a", "b"] gives "a,b"; an empty
 * list gives "". Each item is cast to CharSequence.
 */
fun qppqppoo(list: List<*>): String {
    val builder = StringBuilder()
    val iterator = list.iterator()
    if (iterator.hasNext()) {
        while (true) {
            builder.append(iterator.next() as CharSequence?)
            if (!iterator.hasNext()) {
                break
            }
            builder.append(",")
        }
    }
    return builder.toString()
}

/**
 * Same mapping as qpoqq.
 */
fun qpqopqqo(state: Int): String = when (state) {
    1 -> "IDLE"
    2 -> "QUEUING"
    3 -> "QUEUED"
    4 -> "RUNNING"
    else -> "null"
}

fun qpqqpooqq(value: Int, a: Int, b: Int): Int = zzhh.zzy(value) + a + b

// Returns (value * 2^32) mod m, shifting in steps that cannot overflow
fun qqoo(value: Long, m: Long): Long {
    // Each step shifts left by no more than the count of leading zeros, so no set bit is lost,
    // then reduces mod m as an unsigned value. For example, value 1 has 63 leading zeros, so a
    // single step of 32 gives 2^32 mod m.
    var result = value
    var remaining = 32
    do {
        val shift = Math.min(remaining, java.lang.Long.numberOfLeadingZeros(result))
        result = UnsignedLongs.remainder(result shl shift, m)
        remaining -= shift
    } while (remaining > 0)
    return result
}

fun qqoooopp(value: String?, prefix: String, tag: String?): Unit = zzfk.zzf(tag, prefix + value)

fun qqopppp(key: String?, value: Int): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put(key, value)
    return jsonObject
}

/**
 * Any list already stored under key is replaced, and the returned list is the same instance stored
 * in the map, so adding to it fills the map entry.
 */
fun qqpqqpo(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map[key] = list
    return list
}

fun qqqq(prefix: String, suffix: String?, tag: String?): Unit = pc.d(tag, prefix + suffix)
