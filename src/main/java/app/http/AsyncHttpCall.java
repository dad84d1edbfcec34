package app.http;

import android.content.Context;

import app.base.net.SdkFacade;
import app.codec.stream.EventTracker;
import app.http.device.ClientIdentity;
import app.net.parse.Parser;
import app.net.cipher.ApiRequest;
import app.core.security.util.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CacheControl;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.ConnectionPool;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Dispatcher;
import okhttp3.RequestBody;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import monitor.http.ListenerRegistry;
import monitor.http.MonitorInterceptor;
import monitor.net.ClientTracker;
import monitor.net.DnsCache;

/**
 * 功能：HTTP请求的调用封装类。负责创建HTTP请求，同步执行或异步入队，
 * 并处理响应（错误状态判断、解析响应内容、回调结果）。
 */
public class AsyncHttpCall<T>
{
    public static  OkHttpClient     client;          //tag匹配时使用的共享HTTP客户端
    public static  OkHttpClient     fallbackClient;  //其他情况使用的共享HTTP客户端
    public         boolean        canceled;
    public         RetryCallback  retryCallback;   //异步请求的回调处理器
    public         EventSink      eventSink;
    public final   Context        context;
    public         boolean        retryOnFailure;  //是否在失败时重试
    public         Parser<T>      parser;          //响应内容解析器
    public         ApiRequest    step;            //请求配置（URL、参数等）
    public         OkHttpClient     call;            //当前请求使用的HTTP客户端

    public AsyncHttpCall(Context context, ApiRequest step, Parser<T> parser)
    {
        this(context, step, parser, false, null);
    }

    public static void notifyResponse(AsyncHttpCall asyncCall, okhttp3.Response response)
    {
        asyncCall.onRawResponse(response);
    }

    public static ApiRequest stepOf(AsyncHttpCall asyncCall)
    {
        return asyncCall.step;
    }

    public static Request buildRequest(AsyncHttpCall asyncCall, ApiRequest step)
            throws Exception
    {
        return asyncCall.createRequest(step);
    }

    /**
     * 设置全局请求监听器。
     */
    public static void setListener(RequestListener listener)
    {
        ListenerRegistry.register(listener);
    }

    /**
     * 基于 fallbackClient 构建本次请求使用的 HTTP 客户端。
     */
    public static OkHttpClient newFallbackCall(ApiRequest step, ResultCallback configurator)
    {
        OkHttpClient.Builder builder = fallbackClient.newBuilder();
        builder.addNetworkInterceptor(step);
        builder.addInterceptor(new MonitorInterceptor(true));
        if (System.currentTimeMillis() - SdkFacade.getLaunchTime() > 20000L)
        {   //启动超过20秒后改用带缓存回退的DNS
            builder.dns(new FallbackDns());
        }
        if (configurator != null)
        {
            configurator.apply(builder);
        }
        return builder.build();
    }

    public static void throwIfCanceled(AsyncHttpCall asyncCall) throws CanceledException
    {
        asyncCall.checkCanceled();
    }

    /**
     * 基于 client 构建本次请求使用的 HTTP 客户端。
     */
    public static OkHttpClient newTaggedCall(ApiRequest step, ResultCallback configurator)
    {
        OkHttpClient.Builder builder = client.newBuilder();
        builder.addNetworkInterceptor(step);
        builder.addInterceptor(new MonitorInterceptor(true));
        if (System.currentTimeMillis() - SdkFacade.getLaunchTime() > 20000L)
        {   //启动超过20秒后改用带缓存回退的DNS
            builder.dns(new FallbackDns());
        }
        if (configurator != null)
        {
            configurator.apply(builder);
        }
        return builder.build();
    }

    /**
     * 同步执行请求并返回解析结果。
     * 状态 -2 表示HTTP错误状态码，-1 表示执行过程中出现异常。
     */
    public Response<T> execute()
    {
        boolean retryEnabled = retryOnFailure;
        okhttp3.Response response = null;
        Response<T> result;
        try
        {
            checkCanceled();
            step.prepare();
            Request request = createRequest(step);
            checkCanceled();
            response = call.newCall(request).execute();
            if (response != null)
            {
                int code = response.code();
                if (isErrorStatus(code))
                {
                    response.close();
                    return new Response<>(-2, code);
                }
            }
            checkCanceled();
            result = handleResponse(null, response);
        }
        catch (Exception e)
        {
            result = new Response<>(-1, response != null ? response.code() : 0, e);
            if (response != null)
            {
                response.close();
            }
        }
        if (result.errorCode == -1)
        {
            boolean retryAfterError = retryOnFailure;
        }
        return result;
    }

    public Context getContext()
    {
        return context;
    }

    /**
     * 获取事件回调对象。
     */
    public EventSink getEventSink()
    {
        return eventSink;
    }

    /**
     * 执行异步请求入队操作。
     * @param handler 用于处理响应结果的回调
     */
    public void enqueue(ResponseHandler<T> handler)
    {
        this.retryCallback = new RetryCallback(context, step, eventSink, call, handler, retryOnFailure);
        retryCallback.execute();
    }

    /**
     * 创建请求，构建并返回HttpRequest实例。
     * 功能：设置请求URL、缓存策略、请求头，并由请求配置补充其余内容。
     */
    public final Request createRequest(ApiRequest step)
            throws Exception
    {
        HttpUrl url = step.getUrl();
        String baseValue = ClientIdentity.build(getContext());
        String suffix = step.getHeaderSuffix();
        String headerValue = suffix != null
                ? baseValue + StringDecoder.decode("") + suffix
                : baseValue;
        Request.Builder request = new Request.Builder();  //创建Request的链式构建工具实例
        request.url(url);                                         //设置请求url
        request.cacheControl(CacheControl.FORCE_NETWORK);
        request.removeHeader(StringDecoder.decode(""));
        if (!StringDecoder.decode("").isEmpty()) // an emptied encoded name: okhttp refuses an empty header name
        {
            request.header(StringDecoder.decode(""), headerValue);
        }
        step.applyHeaders(request);
        step.beforeBuild();
        step.applyBody(context, request);
        step.afterBuild();
        return request.build();
    }

    /**
     * 已取消时抛出 CanceledException。
     */
    public final void checkCanceled() throws CanceledException
    {
        if (canceled)
        {
            throw new CanceledException();
        }
    }

    /**
     * 处理HTTP响应：错误状态码时回调失败，否则解析内容并回调成功。
     */
    public Response<T> handleResponse(ResponseHandler<T> handler, okhttp3.Response response)
            throws IOException
    {
        checkCanceled();
        ResponseBody body = response.body();
        if (body != null)
        {
            body.source().request(Long.MAX_VALUE);
        }
        checkCanceled();
        int code = response.code();
        Response<T> result;
        if (isErrorStatus(code))
        {
            result = new Response<>(-2, code);
            if (handler != null)
            {
                handler.onError(new HttpStatusException(StringDecoder.decode("") + code));
            }
        }
        else
        {
            checkCanceled();
            result = parser.parseResponse(response);
            if (result != null)
            {
                result.statusCode = code;
            }
            if (handler != null)
            {
                handler.onSuccess(result);
            }
        }
        return result;
    }

    public AsyncHttpCall(Context context, ApiRequest step, Parser<T> parser, boolean retryOnFailure, ResultCallback configurator)
    {
        this(context, step, parser, retryOnFailure, configurator, "");
    }

    public AsyncHttpCall(Context context, ApiRequest step, Parser<T> parser, boolean retryOnFailure, ResultCallback configurator, String tag)
    {
        this.context = context;
        this.retryOnFailure = retryOnFailure;
        this.parser = parser;
        this.step = step;
        parser.setParser(step);
        step.attach(this);
        if (StringDecoder.decode("").equals(tag))
        {
            if (client == null)
            {
                TimeUnit unit = TimeUnit.SECONDS;
                SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
                ThreadFactory factory = Util.threadFactory(StringDecoder.decode(""), false);
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 20, 10L, unit, queue, factory);
                Dispatcher dispatcher = new Dispatcher(executor);
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.followRedirects(true);
                builder.dispatcher(dispatcher);
                builder.connectTimeout(60L, TimeUnit.SECONDS);
                builder.readTimeout(60L, TimeUnit.SECONDS);
                builder.writeTimeout(60L, TimeUnit.SECONDS);
                TimeUnit unit1 = TimeUnit.SECONDS;
                builder.connectionPool(new ConnectionPool(1, 1L, unit1));
                builder.hostnameVerifier(new HostnameVerifier()
                {
                    @Override
                    public boolean verify(String hostname, SSLSession session)
                    {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
                builder.retryOnConnectionFailure(true);
                try
                {
                    client = builder.build();
                }
                catch (AssertionError e)
                {   //构建失败时退回为仅使用 HTTP/1.1
                    builder.protocols(Collections.unmodifiableList(Collections.singletonList(Protocol.HTTP_1_1)));
                    client = builder.build();
                }
            }
            call = newTaggedCall(this.step, configurator);
            if (System.currentTimeMillis() - SdkFacade.getLaunchTime() > 20000L)
            {
                ClientTracker.track(call.dispatcher());
            }
        }
        else
        {
            if (fallbackClient == null)
            {
                TimeUnit unit = TimeUnit.SECONDS;
                SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
                ThreadFactory factory = Util.threadFactory(StringDecoder.decode(""), false);
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 20, 10L, unit, queue, factory);
                Dispatcher dispatcher = new Dispatcher(executor);
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.followRedirects(true);
                builder.dispatcher(dispatcher);
                builder.connectTimeout(60L, TimeUnit.SECONDS);
                builder.readTimeout(60L, TimeUnit.SECONDS);
                builder.writeTimeout(60L, TimeUnit.SECONDS);
                TimeUnit unit1 = TimeUnit.SECONDS;
                builder.connectionPool(new ConnectionPool(1, 1L, unit1));
                builder.hostnameVerifier(new HostnameVerifier()
                {
                    @Override
                    public boolean verify(String hostname, SSLSession session)
                    {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
                builder.retryOnConnectionFailure(true);
                try
                {
                    fallbackClient = builder.build();
                }
                catch (AssertionError e)
                {   //构建失败时退回为仅使用 HTTP/1.1
                    builder.protocols(Collections.unmodifiableList(Collections.singletonList(Protocol.HTTP_1_1)));
                    fallbackClient = builder.build();
                }
            }
            call = newFallbackCall(this.step, configurator);
            if (System.currentTimeMillis() - SdkFacade.getLaunchTime() > 20000L)
            {
                ClientTracker.track(call.dispatcher());
            }
        }
    }

    /**
     * 判断HTTP状态码是否为错误状态。
     */
    public static boolean isErrorStatus(int code)
    {
        return code >= 400;
    }

    public final void onRawResponse(okhttp3.Response response)
    {}

    /**
     * 内部回调处理器，处理异步HTTP响应和重试逻辑。
     * 功能：负责实际发起异步请求、失败重试、响应处理。
     */
    public class RetryCallback
            implements
                Callback
    {
        public int                 retryCount;  //重试次数
        public Call            httpCall;    //当前请求对象
        public ResponseHandler<T>  handler;     //响应处理器
        public OkHttpClient          client;
        public boolean             retry;       //是否允许重试
        public Context             context;
        public ApiRequest         step;        //请求配置
        public EventSink           eventSink;

        public RetryCallback(Context context, ApiRequest step, EventSink eventSink, OkHttpClient client, ResponseHandler<T> handler, boolean retry)
        {
            this.handler = handler;
            this.client = client;
            this.retry = retry;
            this.context = context;
            this.step = step;
            this.eventSink = eventSink;
        }

        /**
         * 请求失败时调用。
         * 功能：满足重试条件时重新发起请求，否则回调失败。
         */
        @Override
        public void onFailure(Call call, IOException e)
        {
            if (retry && retryCount < 1 && EventTracker.isNetworkAvailable(context) && ! (e instanceof CanceledException))
            {
                retryCount ++;
                EventSink sink = eventSink;
                if (sink != null)
                {
                    sink.onRetry();
                }
                execute();
                return;
            }
            ResponseHandler<T> responseHandler = handler;
            if (responseHandler != null)
            {
                responseHandler.onError(e);
            }
        }

        /**
         * 请求成功返回后的处理；取消引起的异常按失败处理。
         */
        @Override
        public void onResponse(Call call, okhttp3.Response response) throws IOException
        {
            AsyncHttpCall.notifyResponse(AsyncHttpCall.this, response);
            try
            {
                AsyncHttpCall.this.handleResponse(handler, response);
            }
            catch (IOException e)
            {
                if (! (e instanceof CanceledException))
                {
                    throw e;
                }
                onFailure(call, e);
            }
        }

        /**
         * 构建请求并异步发出。
         */
        public void execute()
        {
            try
            {
                AsyncHttpCall.throwIfCanceled(AsyncHttpCall.this);
                AsyncHttpCall.stepOf(AsyncHttpCall.this).prepare();
                Request request = AsyncHttpCall.buildRequest(AsyncHttpCall.this, step);
                RequestBody body = request.body();
                if (body != null)
                {
                    body.contentLength();
                }
                AsyncHttpCall.throwIfCanceled(AsyncHttpCall.this);
                (httpCall = client.newCall(request)).enqueue(this);
            }
            catch (Exception e)
            {
                onFailure(null, e instanceof CanceledException ? (CanceledException) e : new IOException(e));
            }
        }
    }

    /**
     * 系统DNS解析失败时回退到缓存结果的DNS实现。
     */
    public static class FallbackDns
            implements
                Dns
    {
        @Override
        public List<InetAddress> lookup(String host) throws UnknownHostException
        {
            try
            {
                return DnsCache.record(host, host, Dns.SYSTEM.lookup(host));
            }
            catch (UnknownHostException e)
            {
                List<InetAddress> list = DnsCache.getCached(host);
                if (list == null || list.isEmpty())
                {
                    throw e;
                }
                return list;
            }
        }
    }
}
