/*
 * Wraps Android's CountDownTimer so that tick and finish events go to optional Kotlin function
 * listeners supplied at construction. Each tick passes only the seconds within the current minute
 * rather than the full remaining milliseconds. Either listener may be null, and that event is then
 * ignored.
 */
package app.util3;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TickCountdownTimer
        extends CountDownTimer {

    public final Function1<Long, Unit>tickListener;
    public final Function0<Unit>finishListener;

    public TickCountdownTimer(long duration, long interval, Function1<? super Long, Unit> tickListener, Function0<Unit>finishListener) {
        super(duration, interval);
        this.tickListener = (Function1<Long, Unit>) tickListener;
        this.finishListener = finishListener;
    }


    @Override
    public void onFinish() {
        Function0<Unit> finishListener = this.finishListener;
        if (finishListener != null) {
            finishListener.invoke();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // seconds part of the remaining time within the current minute
        long tick = millisUntilFinished % 60000 / 1000;
        Function1<Long, Unit> tickListener = this.tickListener;
        if (tickListener != null) {
            tickListener.invoke(tick);
        }
    }
}
