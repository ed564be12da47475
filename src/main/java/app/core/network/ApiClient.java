package app.core.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.core.config.AppConfig;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the bank's server. Each instance builds its Retrofit service on AppConfig.baseUrl
 * with the timeout that is set at that moment, so a screen raises timeout (or timeoutMs) before
 * a long call and lowers it again afterwards. Every request carries the session token in the
 * "session_token" header once the user has one. Callbacks run on the main thread.
 */
public class ApiClient {

    /** Connect, read and write timeout in milliseconds. */
    public static int timeout = 30000;
    /** The same timeout as a long; the larger of the two applies. */
    public static long timeoutMs = 30000L;

    private final ApiService service;

    public ApiClient() {
        long millis = Math.max(timeout, timeoutMs);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(millis, TimeUnit.MILLISECONDS)
                .readTimeout(millis, TimeUnit.MILLISECONDS)
                .writeTimeout(millis, TimeUnit.MILLISECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String token = AppConfig.sessionToken;
                        if (token != null && token.length() > 0) {
                            request = request.newBuilder().header("session_token", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
        service = retrofit.create(ApiService.class);
    }

    public ApiService getService() {
        return service;
    }

    public ApiService service() {
        return getService();
    }

    public ApiService getApiService() {
        return getService();
    }

    public ApiService getApi() {
        return getService();
    }

    public ApiService request() {
        return getService();
    }
}
