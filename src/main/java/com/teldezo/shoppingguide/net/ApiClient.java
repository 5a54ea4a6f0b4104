package com.teldezo.shoppingguide.net;

import com.teldezo.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The shop's API. Every call goes to one address, and the route is the "r" parameter that
 * ParamsUtil.buildParams puts in the query.
 */
public interface ApiClient {

    /**
     * System property that, when set, replaces every base URL the pages give (for example the
     * stub server on this machine).
     */
    String BASE_URL_PROPERTY = "shoppingguide.api";

    static ApiClient create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiClient.class);
    }

    /**
     * home/agg-class: the categories with their sub-classes.
     */
    @GET(".")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * editor/say: the editor's page (HTML).
     */
    @GET(".")
    Observable<okhttp3.ResponseBody> getEditorPage(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * user/login: the session token of an account and password.
     */
    @GET(".")
    Observable<com.teldezo.shoppingguide.model.response.ResponseLogin> login(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * user/favorites: the favourites of the session's user.
     */
    @GET(".")
    Observable<com.teldezo.shoppingguide.model.response.ResponseGoodsList> getFavorites(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * user/favorites-delete: deletes the favourites of the given ids and answers the rest.
     */
    @GET(".")
    Observable<com.teldezo.shoppingguide.model.response.ResponseGoodsList> deleteFavorites(@QueryMap(encoded = true) Map<String, String> params);
}
