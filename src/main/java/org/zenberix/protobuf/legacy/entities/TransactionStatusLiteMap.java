/*
 * Maps a wire number to its TransactionStatus constant for the enum lookup interface. Numbers 0 to
 * 5 each map to one constant, and any other number returns null, so UNRECOGNIZED is never produced
 * here.
 */
package org.zenberix.protobuf.legacy.entities;

import com.google.protobuf.Internal;

import org.zenberix.protobuf.legacy.entities.TransactionOuterClass.TransactionStatus;

class TransactionStatusLiteMap implements Internal.EnumLiteMap {
    TransactionStatusLiteMap() {
    }

    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        TransactionStatus findValueByNumber;
        if (number == 0) {
            findValueByNumber = TransactionStatus.UNKNOWN;
        } else if (number == 1) {
            findValueByNumber = TransactionStatus.PENDING;
        } else if (number == 2) {
            findValueByNumber = TransactionStatus.FINALIZED;
        } else if (number == 3) {
            findValueByNumber = TransactionStatus.EXECUTED;
        } else if (number == 4) {
            findValueByNumber = TransactionStatus.SEALED;
        } else if (number != 5) {
            findValueByNumber = null;
        } else {
            findValueByNumber = TransactionStatus.EXPIRED;
        }
        return findValueByNumber;
    }
}
