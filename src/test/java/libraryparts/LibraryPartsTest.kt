/*
 * Pins the behaviour of assorted library pieces bundled with the app, each built directly and
 * checked through what it returns or records. The pieces are a BigInteger range source for a
 * Flowable, a Crashlytics report-file filter, an ABI type comparator by nesting depth, and a
 * security-provider registration helper. The file also covers a Binder proxy and callback pair for
 * the Play install service interface, and helper calls that configure and advance a MediaParser.
 * The tests share no state.
 */
package libraryparts

import android.media.MediaFormat
import android.media.MediaParser
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import crashlytics.filter.CrashlyticsReportFilter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.spongycastle.jce.provider.BouncyCastleProvider
import org.web3j.protocol.core.methods.response.AbiDefinition.NamedType
import provider.helper.ProviderHelper
import rx.bigrange.BigIntegerRangeSource
import web3j.abi.sort.NestednessFunction
import java.io.File
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    /**
     * Collects everything the source emits as Ints, with BUFFER letting the source push without
     * waiting for requests. Going by the assertions, direction 0 counts up to end inclusive and
     * direction 1 counts down.
     */
    private fun range(start: Long, end: Long, direction: Int) =
        Flowable.create(BigIntegerRangeSource(BigInteger.valueOf(start), BigInteger.valueOf(end), direction), BackpressureStrategy.BUFFER)
            .map { it.toInt() }.toList().blockingGet()

    @Test
    fun bigIntegerRangeUpAndDown() {
        assertEquals(listOf(1, 2, 3), range(1, 3, 0))
        assertEquals(listOf(3, 2, 1), range(3, 1, 1))
        // A start above end while counting up emits nothing and completes, rather than wrapping
        // round or failing.
        assertEquals(emptyList<Int>(), range(3, 1, 0))
        // With end 10 and take(2), only 5 and 6 arrive, so the source stops once the downstream
        // cancels.
        assertEquals(listOf(5, 6), Flowable.create(BigIntegerRangeSource(BigInteger.valueOf(5), BigInteger.TEN, 0), BackpressureStrategy.BUFFER)
            .take(2).map { it.toInt() }.toList().blockingGet())
    }

    @Test
    fun crashlyticsReportFilesByName() {
        val dir = File(System.getProperty("java.io.tmpdir"))
        // The constructor's int selects which names pass. Mode 4 accepts an ordinary files: name
        // but refuses the non-fatal state file.
        assertTrue(CrashlyticsReportFilter(4).accept(dir, "files:a.txt"))
        assertFalse(CrashlyticsReportFilter(4).accept(dir, "files:non_fatal_state.txt"))
        assertTrue(CrashlyticsReportFilter(3).accept(dir, "bug_1"))
        assertTrue(CrashlyticsReportFilter(2).accept(dir, "view_hierarchy_attachment_2.zip"))
        // Mode 2 refuses a null name, while mode 4 throws NullPointerException for the same null,
        // so null handling differs by mode.
        assertFalse(CrashlyticsReportFilter(2).accept(dir, null))
        assertTrue(CrashlyticsReportFilter(9).accept(dir, "session-replay"))
        assertThrows(NullPointerException::class.java) { CrashlyticsReportFilter(4).accept(dir, null) }
    }

    @Test
    fun abiTypesSortByNestedness() {
        val flat = NamedType("a", "uint256")
        val nested = NamedType("b", "tuple", listOf(NamedType("c", "tuple", listOf(flat), "C", false)), "B", false)
        assertEquals(listOf(flat, nested), listOf(nested, flat).sortedWith(Comparator.comparingInt(NestednessFunction())))
        // Depth counts tuple levels. nested is a tuple holding a tuple holding a uint256, which
        // gives 2, so it sorts after the flat type.
        assertEquals(2, NestednessFunction().applyAsInt(nested))
        // The function takes any object but casts it, so anything other than a NamedType fails
        // with ClassCastException.
        assertThrows(ClassCastException::class.java) { NestednessFunction().applyAsInt("tuple") }
    }

    @Test
    fun providerAlgorithmRegistration() {
        val provider = BouncyCastleProvider()
        // formatKey joins its three parts in order, so k, 3 and x give k3x.
        assertEquals("k3x", ProviderHelper.formatKey("k", 3, 'x'))
        // The provider ends up mapping the key to prefix plus name, and the returned value prints
        // as the last argument.
        assertEquals("n", ProviderHelper.registerAlgorithm("Test.", "Digest", provider, "MessageDigest.TEST", "n").toString())
        assertEquals("Test.Digest", provider.getProperty("MessageDigest.TEST"))
        // Registering a key that is already present throws IllegalStateException, even when the
        // prefix differs.
        assertThrows(IllegalStateException::class.java) {
            ProviderHelper.registerAlgorithm("Other.", "Digest", provider, "MessageDigest.TEST", "n")
        }
    }

    @Test
    fun installServiceCallsGoOverTheBinder() {
        val calls = mutableListOf<String>()
        val callback = object : com.google.a.b.a.a.a.e_2() {
            override fun a(bundle: Bundle?) { calls += "a:${bundle?.getInt("status")}" }
            override fun a() { calls += "a" }
            override fun b(bundle: Bundle?) { calls += "b:${bundle?.getInt("status")}" }
        }
        // the install service: reads what the proxy writes, in its order
        val service = object : Binder() {
            // Reads in the order the proxy writes: interface token, package, a Bundle list only
            // for code 1, an optional Bundle, then the callback binder. The assertion expects the
            // binder read back to be the very callback object.
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.google.android.play.core.install.protocol.IInstallService")
                val pkg = data.readString()
                val list = if (code == 1) data.createTypedArrayList(Bundle.CREATOR) else null
                val bundle = com.google.a.a.d_2.a(data, Bundle.CREATOR)
                calls += "$code:$pkg:${list?.size}:${bundle?.getString("k")}:${data.readStrongBinder() === callback}"
                return true
            }
        }
        val proxy = com.google.a.b.a.a.a.d_2(service)
        // The single-Bundle call is expected to arrive as code 2 with no list. The list call is
        // expected as code 1 with two Bundles and no single Bundle.
        proxy.a("com.torriria.wallet", Bundle().apply { putString("k", "v") }, callback)
        proxy.a("com.torriria.wallet", listOf(Bundle(), Bundle()), null, callback)

        // Plays the caller's side of the callback: it writes the callback interface token and an
        // optional Bundle, then rewinds the parcel so the receiver reads from the start. The
        // parcel is recycled after the transact.
        fun send(code: Int, bundle: Bundle?): Boolean {
            val data = Parcel.obtain()
            data.writeInterfaceToken("com.google.android.play.core.install.protocol.IInstallServiceCallback")
            com.google.a.a.d_2.a(data, bundle)
            data.setDataPosition(0)
            return callback.transact(code, data, null, 0).also { data.recycle() }
        }
        assertTrue(send(1, Bundle().apply { putInt("status", 11) }))
        assertTrue(send(2, Bundle().apply { putInt("status", 4) }))
        assertTrue(send(3, null))
        // An unknown code returns false, and no callback method is recorded for it.
        assertFalse(send(7, Bundle()))
        assertEquals(listOf("2:com.torriria.wallet:null:v:true", "1:com.torriria.wallet:2:null:true", "a:11", "b:4", "a"), calls)
    }

    @Test
    fun mediaParserParametersAndAdvance() {
        val formats = mutableListOf<MediaFormat>()
        val parser = MediaParser.create(object : MediaParser.OutputConsumer {
            override fun onSeekMapFound(seekMap: MediaParser.SeekMap) {}
            override fun onTrackCountFound(numberOfTracks: Int) {}
            override fun onTrackDataFound(trackIndex: Int, trackData: MediaParser.TrackData) { formats += trackData.mediaFormat }
            override fun onSampleDataFound(trackIndex: Int, data: MediaParser.InputReader) {}
            override fun onSampleCompleted(trackIndex: Int, timeMicros: Long, flags: Int, size: Int, offset: Int, cryptoInfo: android.media.MediaCodec.CryptoInfo?) {}
        }, MediaParser.PARSER_NAME_TS)
        androidx.work.impl.utils.a_2.t(parser)
        androidx.work.impl.utils.a_2.y(parser, true)
        androidx.work.impl.utils.a_2.r(parser, arrayListOf<MediaFormat>())
        // five null packets of a transport stream
        val bytes = ByteArray(5 * 188) { i -> when (i % 188) { 0 -> 0x47; 1 -> 0x1f; 3 -> 0x10; else -> -1 }.toByte() }
        var position = 0L
        val input = object : MediaParser.SeekableInputReader {
            override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
                // Returns -1 only after every byte has been consumed; otherwise it copies at most
                // the bytes that remain and moves position on by that count.
                if (position == bytes.size.toLong()) return -1
                val n = minOf(readLength, bytes.size - position.toInt())
                System.arraycopy(bytes, position.toInt(), buffer, offset, n)
                position += n
                return n
            }
            override fun getPosition() = position
            override fun getLength() = bytes.size.toLong()
            override fun seekToPosition(p: Long) { position = p }
        }
        // Keeps advancing until the reader has handed over all five 188-byte packets.
        while (position < bytes.size) androidx.work.impl.utils.a_2.n(parser, input)
        assertEquals("android.media.mediaparser.TsParser", parser.parserName)
        // No track data is reported for these packets, so formats stays empty.
        assertEquals(emptyList<MediaFormat>(), formats)
        // parameters are set before the first advance only
        assertThrows(IllegalStateException::class.java) { androidx.work.impl.utils.a_2.t(parser) }
    }
}
