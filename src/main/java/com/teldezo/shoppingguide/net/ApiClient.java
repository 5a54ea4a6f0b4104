package com.teldezo.shoppingguide.net;

import com.teldezo.shoppingguide.model.response.ResponseAppVersion;
import com.teldezo.shoppingguide.model.response.ResponseGoodsList;
import com.teldezo.shoppingguide.model.response.ResponseLogin;
import com.teldezo.shoppingguide.model.response.ResponseRushBuyRound;
import com.teldezo.shoppingguide.model.response.ResponseSearchWords;
import com.teldezo.shoppingguide.model.response.ResponseShareText;
import com.teldezo.shoppingguide.model.response.ResponseUserInfo;
import com.teldezo.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.teldezo.shoppingguide.page.index.ddq.bean.ResponseDdqGoods;
import com.teldezo.shoppingguide.page.index.ddq.bean.ResponseDdqRounds;
import com.teldezo.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.teldezo.shoppingguide.page.index.home.bean.ResponseHomeClassify;
import com.teldezo.shoppingguide.page.index.home.bean.ResponseHomeFloatAd;
import com.teldezo.shoppingguide.page.index.home.bean.ResponseHomePick;
import com.teldezo.shoppingguide.page.index.nine.bean.ResponseNineNew;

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
     * ddq/rounds: today's rush-buy rounds, each with its state, and the current one.
     */
    @GET(".")
    Observable<ResponseDdqRounds> getDdqRounds(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * ddq/goods: the goods of the rush-buy round "round".
     */
    @GET(".")
    Observable<ResponseDdqGoods> getDdqGoods(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * rank/classes: the categories of the rank lists (cid, name).
     */
    @GET(".")
    Observable<ResponseCategoryPro> getRankClasses(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * The routes that list goods: rank/goods (a category's, "cid", best sellers first), half/goods
     * (a half-price round's, "round"), nine/goods-list (a class's at 9.9 or less, "cid", 0 for all),
     * user/favorites (the session user's), user/favorites-delete (deletes "ids", answers the rest),
     * search/goods ("keyword").
     */
    @GET(".")
    Observable<ResponseGoodsList> getGoodsList(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * half/rounds: the half-price rounds.
     */
    @GET(".")
    Observable<ResponseRushBuyRound> getHalfFareRounds(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * nine/index: the 9.9 page's navigation entries and tabs.
     */
    @GET(".")
    Observable<ResponseNineNew> getNineNew(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * editor/say: the editor's page (HTML).
     */
    @GET(".")
    Observable<okhttp3.ResponseBody> getEditorPage(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * user/login: the session token of an account and password.
     */
    @GET(".")
    Observable<ResponseLogin> login(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * search/hot-words, search/classes, search/suggest (keyword): words to search.
     */
    @GET(".")
    Observable<ResponseSearchWords> getSearchWords(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * user/info: the name of the session user ("token").
     */
    @GET(".")
    Observable<ResponseUserInfo> getUserInfo(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * user/saving: the coupons the session user ("token") has used, with the money each saved.
     */
    @GET(".")
    Observable<ResponseGetCouponTimes> getSaving(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * app/share-text: the text the app shares.
     */
    @GET(".")
    Observable<ResponseShareText> getShareText(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * app/version: the latest old and pro versions, each newer or not than the installed "version".
     */
    @GET(".")
    Observable<ResponseAppVersion> getAppVersion(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * home/classes: the classes of the home page's tabs (cid, name).
     */
    @GET(".")
    Observable<ResponseHomeClassify> getHomeClassify(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * home/pick: the pick goods (goods with a valid coupon, best sellers first).
     */
    @GET(".")
    Observable<ResponseHomePick> getHomePick(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * home/float-ad: the home page's float ad module.
     */
    @GET(".")
    Observable<ResponseHomeFloatAd> getHomeFloatAd(@QueryMap(encoded = true) Map<String, String> params);
}
