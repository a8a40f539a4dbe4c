/*
 * Builds a Retrofit client over a new OkHttpClient on every call. A header interceptor and a
 * full-body logging interceptor are attached, with no proxy, no retry on connection failure, fixed
 * timeouts, Gson conversion and RxJava2 call adapters. newInstence passes empty strings, so only
 * the fixed headers are sent.
 */
package com.lanlador.base.utils;

import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.net.Proxy;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*
    @Description: http请求工具类
*/
public class BaseRetrofitUtils {


   /**
    * Timeouts are in seconds: 5 to connect, and 10 for both read and write.
    */
   private static final int CONN_TIMEOUT=5;
    private static final int READ_TIMEOUT=10;

    private BaseRetrofitUtils() {

    }
    /**
     * Empty values make the interceptor skip all four optional headers, leaving only
     * Accept-Language, client and device.
     */
    public static Retrofit newInstence(String url) {
        return newBaseInstence(url,"","","","");
    }
    /**
     * 获取网络请求实例
     */
    public static Retrofit newBaseInstence(final String url, final String lanage, final String checkCode, final String token, final String time) {
        //日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("thpp-base","返回："+message);
            };
        });
        // BODY level writes full headers and bodies to the error log, including any token header.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //添加okhttp请求
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //连接失败不重试
        builder.retryOnConnectionFailure(false);

        // Header values are captured when the client is built, so a changed token or time needs a
        // new instance. header() replaces an existing Accept-Language, while addHeader appends, so
        // a request that already carries, say, a token header ends up sending two.
        Interceptor interceptor=new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request=chain.request();
                Request.Builder newBuilder = request.newBuilder();
                //添加请求头
                newBuilder.header("Accept-Language", Locale.getDefault().getLanguage());
                if (!TextUtils.isEmpty(checkCode)) {
                    newBuilder.addHeader("checkCode", checkCode);
                }
                if (!TextUtils.isEmpty(time)) {
                    newBuilder.addHeader("time", time);
                }
                if (!TextUtils.isEmpty(token)) {
                    newBuilder.addHeader("token", token);
                }
                if (!TextUtils.isEmpty(lanage)) {
                    newBuilder.addHeader("language",lanage);
                }
                newBuilder.addHeader("client", "orgadmin");
                newBuilder.addHeader("device", "app");
                return chain.proceed(newBuilder.build());
            }
        };
        builder.addInterceptor(interceptor);
        builder.proxy(Proxy.NO_PROXY);
        // Added after the header interceptor, so the logged requests already show the added
        // headers.
        builder.addInterceptor(httpLoggingInterceptor);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).writeTimeout(READ_TIMEOUT, TimeUnit.SECONDS).
                connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS).build();
        OkHttpClient okHttpClient = builder.build();
        //请求参数解析
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

}
