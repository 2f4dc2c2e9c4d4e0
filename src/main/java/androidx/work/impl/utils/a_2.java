/*
 * Thin static wrappers over android.media.MediaParser. Each method either sets one parser
 * parameter under a fixed string key or feeds input to the parser through advance. The class holds
 * no state: callers pass in a parser they created and keep, and every call acts on that parser at
 * once.
 */
package androidx.work.impl.utils;

import com.google.android.exoplayer2.source.mediaparser.InputReaderAdapterV30;

import java.io.IOException;
import java.util.ArrayList;

public abstract class a_2
{
    /**
     * The boxed Boolean is passed through as the parameter value unchanged, with no null check
     * here.
     */
    public static void A(android.media.MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", value);
    }

    public static void B(android.media.MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAvcStream", value);
    }

    public static void C(android.media.MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaparser.ignoreTimestampOffset", value);
    }

    public static void D(android.media.MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreSpliceInfoStream", value);
    }

    /**
     * Reads the next chunk of input into the parser; an IOException from the reader or parser
     * propagates to the caller unhandled.
     */
    public static void n(android.media.MediaParser mediaParser, android.media.MediaParser.SeekableInputReader seekableInputReader) throws IOException {
        mediaParser.advance(seekableInputReader);
    }

    /**
     * Same call as n, but typed to the ExoPlayer adapter, which must itself be a
     * MediaParser.SeekableInputReader for this call to compile.
     */
    public static void o(android.media.MediaParser mediaParser, InputReaderAdapterV30 inputReaderAdapterV30) throws IOException {
        mediaParser.advance(inputReaderAdapterV30);
    }

    public static void p(android.media.MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", value);
    }

    /**
     * q and r write the same key: q accepts any Object as the value, while r takes an ArrayList.
     */
    public static void q(android.media.MediaParser mediaParser, Object value) {
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", value);
    }

    public static void r(android.media.MediaParser mediaParser, ArrayList arrayList) {
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", arrayList);
    }

    /**
     * Takes no value argument; the ts mode key is always set to the fixed string hls.
     */
    public static void t(android.media.MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.mode", "hls");
    }

    public static void u(android.media.MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", value);
    }

    public static void v(android.media.MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAacStream", value);
    }

    public static void w(android.media.MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", value);
    }

    /**
     * Like the other Boolean setters, the key is fixed and only the value varies per call.
     */
    public static void x(android.media.MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", value);
    }

    public static void y(android.media.MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", value);
    }

    public static void z(android.media.MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", value);
    }
}
