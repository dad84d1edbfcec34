/*
 * Runs an Alipay order off the main thread and reports the outcome through optional callbacks. pay
 * starts payOrder in a Bolts background task and chains handleResult on the UI thread executor, so
 * the callbacks run on the main thread. payOrder turns any exception into an empty map;
 * handleResult maps status 9000 to onSuccess, 6001 to onCancel and any other status to onError
 * with that status.
 */
package app.ixdezo.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import bolts.Task;

public final class AlipayHelper {
    public static final AlipayHelper INSTANCE = new AlipayHelper();

    public static final Map payOrder(String prepayId, Activity act) {
        Intrinsics.checkNotNullParameter(prepayId, "$prepayId");
        Intrinsics.checkNotNullParameter(act, "$act");
        try {
            Map<String, String> params = Call.toParams(prepayId);
            // The boolean argument is true only when the order string's sign_type parameter is
            // exactly RSA2.
            Map result = (new PayTask(act)).payV2(prepayId, Intrinsics.areEqual(params.get("sign_type"), "RSA2"));
            return result;
        } catch (Exception e) {
            Map emptyResult = MapsKt.emptyMap();
            return emptyResult;
        }
    }

    public static final Unit handleResult(Function1<? super String, Unit> onError, Function0<Unit> onSuccess, Function0<Unit> onCancel, Task<Map> task) {
        // An empty result reports an error but does not return, so the status check below still
        // runs and may call onError a second time.
        if (((Map) task.getResult()).isEmpty() && onError != null) {
            onError.invoke("返回数据为空");
        }

        EventTracker result = new EventTracker((Map) task.getResult());
        String status = result.getResultStatus();
        boolean matched = Intrinsics.areEqual(status, "9000");
        // Stays null when the matching callback is null; pay never reads the continuation's value.
        Unit unit = null;
        if (matched) {
            if (onSuccess != null) {
                onSuccess.invoke();
                unit = Unit.INSTANCE;
            }
        } else {
            matched = Intrinsics.areEqual(status, "6001");
            if (matched) {
                if (onCancel != null) {
                    onCancel.invoke();
                    unit = Unit.INSTANCE;
                }
            } else {
                if (onError != null) {
                    String errorStatus = result.getResultStatus();
                    Intrinsics.checkNotNullExpressionValue(errorStatus, "result.resultStatus");
                    onError.invoke(errorStatus);
                    unit = Unit.INSTANCE;
                }
            }
        }

        return unit;
    }

    public final void pay(Activity act, String prepayId, Function0<Unit> onSuccess, Function1<? super String, Unit> onError, Function0<Unit> onCancel) {
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(prepayId, "prepayId");
        // Only act and prepayId are required; any of the callbacks may be null.
        Task<Map> payTask = Task.callInBackground(() -> payOrder(prepayId, act));
        payTask.continueWith(task -> handleResult(onError, onSuccess, onCancel, task), Task.UI_THREAD_EXECUTOR);
    }
}
