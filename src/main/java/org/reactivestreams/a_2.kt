@file:JvmName("a_2")

package org.reactivestreams

import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import com.instabug.library.settings.SettingsManager

import java.util.HashMap
import java.util.concurrent.Flow

import kotlin.jvm.internal.Intrinsics

import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.DERSequence
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.spongycastle.asn1.ASN1Encodable
import org.spongycastle.asn1.ASN1ObjectIdentifier
import org.spongycastle.asn1.ASN1Sequence
import org.spongycastle.crypto.CipherParameters
import org.spongycastle.crypto.digests.MD4Digest
import org.spongycastle.crypto.digests.MD5Digest
import org.spongycastle.crypto.digests.RIPEMD160Digest
import org.spongycastle.crypto.digests.RIPEMD320Digest
import org.spongycastle.jcajce.provider.config.ConfigurableProvider
import org.spongycastle.math.ec.ECFieldElement
import org.spongycastle.pqc.crypto.xmss.DefaultXMSSMTOid

import wallet.core.jni.proto.Binance

internal fun Throwable.rethrow() {
    throw this
}

internal inline fun Throwable.logErrorWithMessage(
    message: StringBuilder,
    code: Int,
    error: Throwable
) {
    // Appends after whatever message already holds, and a null throwable message appends the text
    // "null". c.c receives the accumulated text and error, not the receiver.
    message.append(this.message)
    NonFatalDiagnostics.reportNonFatal(code, message.toString(), error)
}

internal inline fun Flow.Subscription.cancelSubscription() {
    throw NullPointerException()
}

internal val settingsConfig: com.instabug.library.settings.SettingsConfig
    get() {
        // Every read calls SettingsManager.getInstance() before fetching, and nothing is cached between
        // reads.
        SettingsManager.getInstance()
        return com.instabug.library.settings.SettingsConfig.getInstance()
    }

/**
 * The sum wraps silently on Int overflow before it is passed on with s.
 */
internal fun round1(
    a: Int,
    b: Int,
    c: Int,
    data: MD4Digest,
    s: Int
): Int = Integer.rotateLeft(a + b + c, s)

/**
 * e is added to the call's result, not to the sum passed in.
 */
internal fun round1(
    a: Int,
    b: Int,
    c: Int,
    data: MD5Digest,
    s: Int,
    e: Int
): Int = Integer.rotateLeft(a + b + c, s) + e

internal fun round3(
    a: Int,
    b: Int,
    c: Int,
    data: RIPEMD160Digest,
    s: Int,
    e: Int
): Int = Integer.rotateLeft(a + b + c, s) + e

internal fun round3(
    a: Int,
    b: Int,
    c: Int,
    data: RIPEMD320Digest,
    s: Int,
    e: Int
): Int = Integer.rotateLeft(a + b + c, s) + e

/**
 * Same as round3, but only two inputs are summed.
 */
internal fun round5(
    a: Int,
    b: Int,
    data: RIPEMD160Digest,
    s: Int,
    e: Int
): Int = Integer.rotateLeft(a + b, s) + e

internal fun round5(
    a: Int,
    b: Int,
    data: RIPEMD320Digest,
    s: Int,
    e: Int
): Int = Integer.rotateLeft(a + b, s) + e

internal fun getProtoMessage(index: Int): Any {
    // An index outside the descriptor's message types throws IndexOutOfBoundsException.
    return Binance.getDescriptor().messageTypes[index]
}

/**
 * Adds an algorithm to a provider.
 *
 * It combines [basePrefix] and [baseSuffix] and adds the result to the [provider] under [algorithmKey].
 *
 * Finally, returns a new prefix to be used for additional algorithms based on this base algorithm.
 * This is done by combining [basePrefix] and [baseKey].
 */
internal fun addAlgorithmWithSpecificOid(
    basePrefix: String,
    baseSuffix: String,
    provider: ConfigurableProvider,
    algorithmKey: String,
    baseKey: String
): String {
    val algorithmTypeName = basePrefix + baseSuffix
    provider.addAlgorithm(algorithmKey, algorithmTypeName)
    // With basePrefix "p", baseSuffix "s" and baseKey "k", this registers "ps" under algorithmKey
    // and returns "pk".
    return basePrefix + baseKey
}

internal fun obfuscate(sequence: ASN1Sequence, sb: StringBuilder): String {
    // sb is mutated, and the result keeps its earlier text, so "n=" and a three-element sequence
    // give "n=3".
    sb.append(sequence.size())
    return sb.toString()
}

fun getKey(params: CipherParameters, prefix: String): String {
    // Uses the runtime class name, so subclasses of one parameter type give different keys.
    return prefix + params.javaClass.name
}

/**
 * Adds an algorithm to a provider.
 *
 * First it appends [oid] to [basePrefix].
 * It then adds [type] to the [provider] under the resulting string.
 *
 * Finally, returns a new builder starting with [baseKey] for additional algorithms.
 */
internal fun addAlgorithmOid(
    basePrefix: StringBuilder,
    oid: ASN1ObjectIdentifier,
    provider: ConfigurableProvider,
    type: String,
    baseKey: String
): StringBuilder {
    // The oid stays appended to the caller's builder after return.
    basePrefix.append(oid)
    provider.addAlgorithm(basePrefix.toString(), type)
    // A fresh builder, so the next registration does not inherit this oid.
    return StringBuilder(baseKey)
}

internal fun ASN1EncodableVector.addDerOctetStringAndDerSequence(
    string: DEROctetString,
    vector: ASN1EncodableVector
): DERSequence {
    // The octet string goes into the receiver, while the returned sequence wraps vector; they
    // match only when vector is the receiver.
    this.add(string)
    return DERSequence(vector)
}

internal fun addVector(sequenceVector: ASN1EncodableVector, buffer: ASN1EncodableVector): ASN1EncodableVector {
    buffer.add(DERSequence(sequenceVector))
    // The finished sequence now sits in buffer, and the empty vector returned starts the next one.
    return ASN1EncodableVector()
}

internal fun addToBCProvider(elem1: ASN1Encodable) =
    org.spongycastle.asn1.ASN1EncodableVector().apply {
        add(elem1)
    }

internal fun addToBCProvider(elem1: ASN1Encodable, elem2: ASN1Encodable) =
    org.spongycastle.asn1.ASN1EncodableVector().apply {
        add(elem1)
        add(elem2)
    }

internal fun addToBCProvider(elem1: ASN1Encodable, elem2: ASN1Encodable, elem3: ASN1Encodable) =
    org.spongycastle.asn1.ASN1EncodableVector().apply {
        add(elem1)
        add(elem2)
        add(elem3)
    }

/**
 * Interning returns one shared instance for equal identifiers; a malformed string throws
 * IllegalArgumentException.
 */
fun getSpongyCastleOid(oid: String): ASN1ObjectIdentifier = ASN1ObjectIdentifier(oid).intern()

/**
 * Creates an identifier from [basePath] and [baseOid], which is not kept,
 * then returns the identifier created from [component] and [oid].
 */
fun addComponentToObjectIdentifier(
    basePath: String,
    baseOid: ASN1ObjectIdentifier,
    component: String,
    oid: ASN1ObjectIdentifier
): ASN1ObjectIdentifier {
    baseOid.branch(basePath)
    return oid.branch(component)
}

internal fun ECFieldElement.square3mul(
    feB: ECFieldElement,
    feC: ECFieldElement
): ECFieldElement = this.square().multiply(feB).multiply(feC)

fun unsupported() {
    throw NullPointerException()
}

internal inline fun fail(value: Any?) {
    throw NullPointerException()
}

internal fun addMapToLab(
    oid: String,
    xmssMtMap: HashMap<String, DefaultXMSSMTOid>,
    s: String
) {
    // A repeated key s replaces the earlier entry.
    // The library keeps its constructor (numeric oid, name) private; the numeric oid is not kept here.
    xmssMtMap[s] = DefaultXMSSMTOid::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java)
        .apply { isAccessible = true }.newInstance(0, oid)
}

/**
 * Adds an algorithm to a provider.
 *
 * First it appends [oid] to [tag].
 * It then adds [type] to the [provider] under the resulting string.
 *
 * No return value here since there's nothing that makes sense to return.
 *
 */
internal fun addAlgorithmWithOid(
    tag: StringBuilder,
    oid: ASN1ObjectIdentifier,
    provider: ConfigurableProvider,
    type: String
) {
    // Repeated calls with the same tag append each oid after the earlier ones.
    tag.append(oid)
    provider.addAlgorithm(tag.toString(), type)
}

internal fun resolveFromScope(
    markerId: Int,
    typeParameter: String,
    type: Class<*>,
    scope: Scope,
    parameters: Function0<ParametersHolder>?,
    qualifier: Qualifier?
) {
    scope.get<Any?>(type.kotlin, qualifier, parameters)
}

internal fun declare(
    firstMarkerId: Int,
    firstTypeParameter: String,
    firstType: Class<*>,
    scope: Scope,
    firstParameters: Function0<ParametersHolder>?,
    firstQualifier: Qualifier?,
    secondMarkerId: Int,
    secondTypeParameter: String,
    secondType: Class<*>,
    secondParameters: Function0<ParametersHolder>?,
    secondQualifier: Qualifier?
) {
    // The second resolution runs only if the first returns normally.
    scope.get<Any?>(firstType.kotlin, firstQualifier, firstParameters)
    scope.get<Any?>(secondType.kotlin, secondQualifier, secondParameters)
}

internal fun Scope.declareCustom(
    scopeParameterName: String,
    holder: ParametersHolder,
    holderParameterName: String,
    firstMarkerId: Int,
    firstTypeParameter: String,
    firstType: Class<*>,
    firstParameters: Function0<ParametersHolder>?,
    firstQualifier: Qualifier?,
    secondMarkerId: Int,
    secondTypeParameter: String,
    secondType: Class<*>,
    secondParameters: Function0<ParametersHolder>?,
    secondQualifier: Qualifier?
) {
    // Both checks run before any resolution; a null passed from Java throws NullPointerException
    // carrying the given name.
    Intrinsics.checkNotNullParameter(this, scopeParameterName)
    Intrinsics.checkNotNullParameter(holder, holderParameterName)
    get<Any?>(firstType.kotlin, firstQualifier, firstParameters)
    get<Any?>(secondType.kotlin, secondQualifier, secondParameters)
}
