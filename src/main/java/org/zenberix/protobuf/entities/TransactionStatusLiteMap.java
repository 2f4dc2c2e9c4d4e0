/*
 * Maps a wire number to its TransactionStatus constant and returns null for any number outside 0
 * through 5, so UNRECOGNIZED is never returned.
 */
package org.zenberix.protobuf.entities;

import com.google.protobuf.Internal;

class TransactionStatusLiteMap implements Internal.EnumLiteMap {
    TransactionStatusLiteMap() {
    }

    @Override
    public final Internal.EnumLite findValueByNumber(int n) {
        TransactionOuterClass.TransactionStatus transactionStatus;
        // Cases follow the enum's numbers. For example, n = 4 yields SEALED, while n = -1 or n = 6
        // reaches the default and yields null.
        switch (n) {
            default: {
                transactionStatus = null;
                break;
            }
            case 5: {
                transactionStatus = TransactionOuterClass.TransactionStatus.EXPIRED;
                break;
            }
            case 4: {
                transactionStatus = TransactionOuterClass.TransactionStatus.SEALED;
                break;
            }
            case 3: {
                transactionStatus = TransactionOuterClass.TransactionStatus.EXECUTED;
                break;
            }
            case 2: {
                transactionStatus = TransactionOuterClass.TransactionStatus.FINALIZED;
                break;
            }
            case 1: {
                transactionStatus = TransactionOuterClass.TransactionStatus.PENDING;
                break;
            }
            // This case needs no break because it is the last one in the switch.
            case 0: {
                transactionStatus = TransactionOuterClass.TransactionStatus.UNKNOWN;
            }
        }
        return transactionStatus;
    }
}
