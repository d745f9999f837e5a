/*
 * Process-wide holder of two Retrofit instances that share one OkHttp client. init must run before
 * getRetrofit or getStatRetrofit, which return null until then, and calling init again replaces
 * both. Every request from either instance carries the App-Secret and Channel headers from init's
 * arguments, and uses Gson for bodies and RxJava 2 for call types.
 */
package http;

import android.content.Context;

import com.chenwei.riyu.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one HTTP client: the API Retrofit and the stat Retrofit, both sending the app secret and
 * channel with each request. The base URLs are the string settings api_base_url and stat_base_url.
 */
public class RetrofitClient {
    private static final RetrofitClient INSTANCE = new RetrofitClient();

    private Retrofit retrofit;
    private Retrofit statRetrofit;

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appSecret, String channel) {
        // header replaces any value of the same name the request already had.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("App-Secret", appSecret)
                        .header("Channel", channel)
                        .build()))
                .build();
        retrofit = build(client, context.getString(R.string.api_base_url));
        statRetrofit = build(client, context.getString(R.string.stat_base_url));
    }

    private static Retrofit build(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public Retrofit getStatRetrofit() {
        return statRetrofit;
    }
}
