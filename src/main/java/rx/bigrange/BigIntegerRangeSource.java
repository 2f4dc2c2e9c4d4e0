/*
 * Backs a Flowable over an arbitrarily large BigInteger range. Cancellation is checked before each
 * emission, so even a huge range stops as soon as the subscriber cancels.
 */
package rx.bigrange;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.math.BigInteger;

// Emits every value between start and end inclusive: counting up for direction 0, counting down otherwise.
public final class BigIntegerRangeSource implements FlowableOnSubscribe<BigInteger> {
    public final int direction;
    public final BigInteger start;
    public final BigInteger end;

    public BigIntegerRangeSource(BigInteger bigInteger, BigInteger bigInteger2, int i) {
        this.direction = i;
        this.start = bigInteger;
        this.end = bigInteger2;
    }

    @Override // io.reactivex.FlowableOnSubscribe
    public final void subscribe(FlowableEmitter<BigInteger> flowableEmitter) {
        switch (this.direction) {
            case 0:
                BigInteger upperEnd = this.end;
                // compareTo < 1 means current ≤ end, so start 3 and end 5 emit 3, 4, 5; a start
                // above the end emits nothing and completes at once.
                for (BigInteger current = this.start; current.compareTo(upperEnd) < 1 && !flowableEmitter.isCancelled(); current = current.add(BigInteger.ONE)) {
                    flowableEmitter.onNext(current);
                }
                // Skips onComplete after cancellation, so a cancelled subscriber gets no terminal
                // event.
                if (flowableEmitter.isCancelled()) {
                    return;
                }
                flowableEmitter.onComplete();
                return;
            default:
                BigInteger lowerEnd = this.end;
                // compareTo > -1 means current ≥ end, so start 5 and end 3 emit 5, 4, 3; a start
                // below the end emits nothing.
                for (BigInteger current = this.start; current.compareTo(lowerEnd) > -1 && !flowableEmitter.isCancelled(); current = current.subtract(BigInteger.ONE)) {
                    flowableEmitter.onNext(current);
                }
                if (flowableEmitter.isCancelled()) {
                    return;
                }
                flowableEmitter.onComplete();
                return;
        }
    }
}
