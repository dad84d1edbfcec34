package app.remote;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import app.data.store.sql.LoginSdk;
import app.core.security.util.StringDecoder;

public class ResponseCallback implements Callback {
  public final EventTracker tracker;
  public String body;

  public ResponseCallback(EventTracker tracker) {
    this.tracker = tracker;
    this.body = null;
  }

  @Override
  public void onFailure(Call call, final IOException e) {
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      if (this.tracker.holder.callback != null) {
        this.tracker.holder.callback.onError(-4113, e.getMessage());
        this.tracker.holder.callback.onFinish();
      }
    } else {
      if (this.tracker.handler == null) {
        this.tracker.handler = new Handler(Looper.getMainLooper());
      }
      this.tracker.handler.post(new FailureRunnable(this, e));
    }
    if (LoginSdk.getTracker() != null) {
      Bundle bundle = new Bundle();
      bundle.putString(StringDecoder.decode(""), tracker.holder.url);
      bundle.putString(StringDecoder.decode(""), e.getMessage());
      LoginSdk.getTracker().track(67244149, bundle);
    }
  }

  @Override
  public void onResponse(Call call, Response response) {
    this.tracker.retryCount.set(0);
    ResponseBody body = response.body();
    MediaType tag = body.contentType();
    Charset charset = this.tracker.charset;
    if (tag != null) {
      try {
        charset = tag.charset(this.tracker.charset);
      } catch (Exception ignore) {
      }
    }
    try {
      this.body = new String(body.bytes(), charset.name());
    } catch (Exception e) {
      onFailure(call, new IOException(e.getMessage(), e));
      return;
    }
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      if (this.tracker.holder.callback != null) {
        try {
          if (this.tracker.holder.tokenSource == null) {
            this.tracker.holder.callback.onSuccess(this.body);
          } else {
            this.tracker.holder.callback
                .onSuccess(this.tracker.holder.tokenSource.transform(false, this.body));
          }
        } catch (ApiException ae) {
          this.tracker.holder.callback.onError(ae.getCode(), ae.getMessage());
        }
        this.tracker.holder.callback.onFinish();
      }
    } else {
      if (this.tracker.handler == null) {
        this.tracker.handler = new Handler(Looper.getMainLooper());
      }
      this.tracker.handler.post(new SuccessRunnable(this));
    }
    if (LoginSdk.getTracker() != null) {
      Bundle bundle = new Bundle();
      bundle.putString(StringDecoder.decode(""), tracker.holder.url);
      bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
      LoginSdk.getTracker().track(67244149, bundle);
    }
  }

}
