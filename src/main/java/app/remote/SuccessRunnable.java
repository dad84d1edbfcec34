package app.remote;

public class SuccessRunnable implements Runnable {

  public final ResponseCallback callback;

  public SuccessRunnable(ResponseCallback cb) {
    this.callback = cb;
  }

  @Override
  public void run() {
    if (this.callback.tracker.holder.callback != null) {
      try {
        if (this.callback.tracker.holder.tokenSource == null) {
          this.callback.tracker.holder.callback.onSuccess(this.callback.body);
        } else {
          this.callback.tracker.holder.callback.onSuccess(
              this.callback.tracker.holder.tokenSource.transform(false,
                  this.callback.body));
        }
      } catch (ApiException ae) {
        this.callback.tracker.holder.callback.onError(ae.getCode(), ae.getMessage());
      }
      this.callback.tracker.holder.callback.onFinish();
    }
  }
}
