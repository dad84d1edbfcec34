package app.remote;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.RequestBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.Interceptor;
import app.base.net.ntp.NetworkUtils;
import app.data.store.sql.LoginSdk;
import app.login.api.Converter;
import app.login.api.LoginCallback;
import app.login.api.LoginRequest;
import app.login.api.RequestBuilder;
import app.login.api.TokenSource;
import app.core.security.util.StringDecoder;

public class EventTracker extends BaseLoader<RequestBody> {
  public static HashMap<String, WeakReference<Call>> pendingCalls;
  public final Charset charset;
  public Context context;
  public OkHttpClient httpClient;
  public ResultHolder<RequestBody> holder;
  public Handler handler;
  public AtomicInteger retryCount;

  static {
    // Decoded once at class load; the result is not kept.
    StringDecoder.decode("");
  }

  public EventTracker(Context context) {
    this.charset = Charset.forName(StringDecoder.decode(""));
    this.retryCount = new AtomicInteger(0);
    this.context = context.getApplicationContext();
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.connectTimeout(30L, TimeUnit.SECONDS);
    builder.readTimeout(30L, TimeUnit.SECONDS);
    builder.writeTimeout(10L, TimeUnit.SECONDS);
    builder.retryOnConnectionFailure(true);
    builder.dns(new SystemDnsResolver());
    builder.addInterceptor(new Interceptor() {
      @Override
      public Response intercept(Interceptor.Chain connection) throws IOException {
        Request request = connection.request();
        if (EventTracker.this.holder != null && EventTracker.this.holder.interceptors != null) {
          Response first = null;
          try {
            for (Converter converter : EventTracker.this.holder.interceptors) {
              Request result = (Request) converter.convert(request);
              if (result != null) {
                request = result;
              }
            }
            Response response = connection.proceed(request);
            first = response;
            for (Converter converter : EventTracker.this.holder.interceptors) {
              converter.encode(response);
            }
            EventTracker.this.holder.interceptors.clear();
            return response;
          } catch (SocketTimeoutException ste) {
            // Retry once after a socket timeout.
            while (EventTracker.this.retryCount.getAndAdd(1) < 1) {
              try {
                Response response = connection.proceed(request);
                for (Converter converter : EventTracker.this.holder.interceptors) {
                  converter.encode(response);
                }
                EventTracker.this.holder.interceptors.clear();
                return response;
              } catch (SocketTimeoutException ste1) {
                continue;
              } catch (Exception error) {
                return connection.proceed(request);
              }
            }
          } catch (Exception error) {
            if (first != null) {
              first.close();
            }
            throw new IOException(error);
          }
          return connection.proceed(request);
        }
        return connection.proceed(request);
      }
    });
    builder.hostnameVerifier(new HostnameVerifier() {
      @Override
      public boolean verify(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
      }
    });
    this.httpClient = builder.build();
  }

  public static Charset charsetOf(EventTracker tracker) {
    return tracker.charset;
  }

  public static void ensurePendingCalls() {
    if (pendingCalls == null) {
      synchronized (EventTracker.class) {
        if (pendingCalls == null) {
          pendingCalls = new HashMap<>();
        }
      }
    }
  }

  @Override
  public void execute() {
    if (!NetworkUtils.isNetworkConnected(this.context)) {
      if (LoginSdk.getTracker() != null) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), this.holder.url);
        bundle.putString(StringDecoder.decode(""),
            StringDecoder.decode(""));
        LoginSdk.getTracker().track(67244149, bundle);
      }
      if (this.holder.interceptors != null) {
        for (Converter converter : this.holder.interceptors) {
          try {
            converter.encode(null);
          } catch (Exception ignore) {
          }
        }
        this.holder.interceptors.clear();
      }
      if (this.holder.callback != null) {
        this.holder.callback
            .onError(-4114, StringDecoder.decode(""));
        this.holder.callback.onFinish();
      }
      return;
    }
    Request.Builder request = new Request.Builder();
    request.url(this.holder.url);
    switch (this.holder.mode) {
      case 17:
        request.post(this.holder.value);
        break;
      case 34:
        request.get();
        break;
    }
    if (this.holder.callback != null) {
      this.holder.callback.onStart();
    }
    Call call = this.httpClient.newCall(request.build());
    call.enqueue(new ResponseCallback(this));
    EventTracker.ensurePendingCalls();
    Uri uri = Uri.parse(this.holder.url);
    if (uri.getPath() != null) {
      pendingCalls.put(uri.getPath(), new WeakReference<>(call));
    }
  }

  @Override
  public RequestBuilder<RequestBody> newBuilder() {
    return this.holder = new BaseWorker(this);
  }

  public static class BaseWorker extends ResultHolder {

    public BaseWorker(LoginRequest request) {
      super(request);
    }

    @Override
    public LoginRequest build() {
      return this.request;
    }

    public BaseWorker setMode(int mode) {
      this.mode = mode;
      return this;
    }

    @Override
    public RequestBuilder setTokenSource(TokenSource source) {
      this.tokenSource = source;
      return this;
    }

    public BaseWorker setUrl(String url) {
      this.url = url;
      return this;
    }

    @Override
    public RequestBuilder addInterceptor(Converter interceptor) {
      if (interceptor == null) {
        return this;
      }
      if (this.interceptors == null) {
        this.interceptors = new ArrayList<>();
      }
      this.interceptors.add(interceptor);
      return this;
    }

    @Override
    public RequestBuilder callback(LoginCallback listener) {
      setCallback(listener);
      return this;
    }

    public BaseWorker setCallback(LoginCallback listener) {
      this.callback = listener;
      return this;
    }

    public BaseWorker setValue(RequestBody params) {
      this.value = params;
      return this;
    }

    @Override
    public RequestBuilder mode(int mode) {
      setMode(mode);
      return this;
    }

    @Override
    public RequestBuilder value(Object params) {
      setValue((RequestBody) params);
      return this;
    }

    @Override
    public RequestBuilder url(String url) {
      setUrl(url);
      return this;
    }
  }
}
