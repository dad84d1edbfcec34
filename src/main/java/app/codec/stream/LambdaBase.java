package app.codec.stream;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Server-side block flag: raised when the rights API answers code 44007. */
public final class LambdaBase {
    public static final MutableStateFlow<Boolean> statusFlag = StateFlowKt.MutableStateFlow(false);

    private LambdaBase() {
    }
}
