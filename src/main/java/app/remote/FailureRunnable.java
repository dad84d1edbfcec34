package app.remote;

import java.io.IOException;

public class FailureRunnable implements Runnable {

  public final ResponseCallback callback;
  public final IOException error;

  public FailureRunnable(ResponseCallback cb, IOException error) {
    this.callback = cb;
    this.error = error;
  }

  @Override
  public void run() {
    if (this.callback.tracker.holder.callback != null) {
      this.callback.tracker.holder.callback.onError(-4113, this.error.getMessage());
      this.callback.tracker.holder.callback.onFinish();
    }
  }
}
