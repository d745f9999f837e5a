/*
 * Declares the Retrofit endpoints the app calls. Each returns an RxJava Observable of the raw JSON
 * reply instead of a typed model, so every caller reads code and data itself. POST calls are
 * form-encoded and send @Field parameters in the body; GET calls send @Query parameters in the
 * URL.
 */
package api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's API. Every answer is {"code": ..., "data": ...}.
 */
public interface ApiService {

    /** Registers the device; on the stat Retrofit the same call is the heartbeat. */
    @FormUrlEncoded
    @POST("device/register")
    Observable<JsonObject> registerDevice(@Field("device_id") String deviceId, @Field("brand") String brand,
                                          @Field("model") String model, @Field("sdk") int sdk,
                                          @Field("version") String version);

    /**
     * AppConfig.load reads mode and status_flag from this reply's data object.
     */
    @GET("settings")
    Observable<JsonObject> getSettings(@Query("device_id") String deviceId);

    @FormUrlEncoded
    @POST("startup")
    Observable<JsonObject> postStartup(@Field("device_id") String deviceId, @Field("type") String type);

    @GET("version")
    Observable<JsonObject> checkVersion();

    @GET("type")
    Observable<JsonObject> getType(@Query("type") String type);

    /**
     * page and size go out as strings here, while getList takes ints; either way they end up as
     * query text.
     */
    @GET("videos")
    Observable<JsonObject> getVideos(@Query("kind") String kind, @Query("page") String page, @Query("size") String size);

    /**
     * VideoActivity reads title, url, id, cover and view from this reply's data object.
     */
    @GET("video")
    Observable<JsonObject> getVideo(@Query("id") String id);

    @GET("list")
    Observable<JsonObject> getList(@Query("type") String type, @Query("size") int size, @Query("page") int page);

    @GET("day")
    Observable<JsonObject> getDay(@Query("index") int index);

    @GET("feedback")
    Observable<JsonObject> getFeedback(@Query("device_id") String deviceId);

    /**
     * Shares the feedback path with getFeedback; only the HTTP method and the form body tell the
     * two apart.
     */
    @FormUrlEncoded
    @POST("feedback")
    Observable<JsonObject> sendFeedback(@Field("device_id") String deviceId, @Field("content") String content);
}
