/*
 * Declares the backend as a Retrofit service in which each suspend method is one HTTP call, and it
 * inherits the feature interfaces so one instance serves them all. Every method returns a Retrofit
 * Response, so a non-2xx status arrives as a value to check rather than as an exception, while
 * network failures still throw. Calls that return data wrap it in ApiResponseBody, and the others
 * expose only the raw ResponseBody. Paths start with a slash, so they resolve from the host of the
 * base URL.
 */
package pl.nortalor.app.api

import okhttp3.ResponseBody
import pl.nortalor.app.api.bathymetry.ApiBathymetryMaps
import pl.nortalor.app.api.catchregistry.ApiCatchRegistry
import pl.nortalor.app.api.fish.FishDto
import pl.nortalor.app.api.fishery.ApiFisheries
import pl.nortalor.app.api.other.PushMessageCountResponse
import pl.nortalor.app.api.other.PushMessageDto
import pl.nortalor.app.api.other.RateAppRequest
import pl.nortalor.app.api.other.SendErrorReportRequest
import pl.nortalor.app.api.other.ServerTimeResponse
import pl.nortalor.app.api.other.TrackPushMessageRequest
import pl.nortalor.app.api.psr.PsrDto
import pl.nortalor.app.api.search.SearchRequest
import pl.nortalor.app.api.search.SearchResultDto
import pl.nortalor.app.api.shop.ApiShops
import pl.nortalor.app.api.user.ChangeUserDataRequest
import pl.nortalor.app.api.user.ForgotPasswordRequest
import pl.nortalor.app.api.user.LoginRequest
import pl.nortalor.app.api.user.OAuthLoginRequest
import pl.nortalor.app.api.user.OAuthLoginResponse
import pl.nortalor.app.api.user.OAuthRegisterRequest
import pl.nortalor.app.api.user.RegisterRequest
import pl.nortalor.app.api.user.UserDto
import pl.nortalor.app.api.waypoint.ApiWaypoints
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The app's backend API: the feature interfaces plus user, push, search, report and other calls.
 */
interface Api : ApiBathymetryMaps, ApiCatchRegistry, ApiFisheries, ApiShops, ApiWaypoints {

    /**
     * Password login; the body carries the user's data.
     */
    @POST("/api/v1/auth/login")
    suspend fun login(@Body request: LoginRequest): Response<ApiResponseBody<UserDto>>

    @POST("/api/v1/auth/register")
    suspend fun register(@Body request: RegisterRequest): Response<ResponseBody>

    /**
     * Returns an OAuthLoginResponse rather than a user, unlike the password login.
     */
    @POST("/api/v1/auth/oauth/login")
    suspend fun oauthLogin(@Body request: OAuthLoginRequest): Response<ApiResponseBody<OAuthLoginResponse>>

    @POST("/api/v1/auth/oauth/register")
    suspend fun oauthRegister(@Body request: OAuthRegisterRequest): Response<ApiResponseBody<UserDto>>

    @POST("/api/v1/auth/reset-password")
    suspend fun sendResetPasswordEmail(@Body request: ForgotPasswordRequest): Response<ResponseBody>

    @GET("/api/v1/users/me")
    suspend fun getUserData(): Response<ApiResponseBody<UserDto>>

    /**
     * Returns only a raw body, not the updated user.
     */
    @PUT("/api/v1/users/me")
    suspend fun changeUserData(@Body request: ChangeUserDataRequest): Response<ResponseBody>

    @GET("/api/v1/fishes")
    suspend fun getFishes(): Response<ApiResponseBody<List<FishDto>>>

    /**
     * Coordinates go out as lat and lng query parameters, for example ?lat=52.1&lng=21.0.
     */
    @GET("/api/v1/psr")
    suspend fun getPsrList(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
    ): Response<ApiResponseBody<List<PsrDto>>>

    @GET("/api/v1/push-messages")
    suspend fun getPushMessages(): Response<ApiResponseBody<List<PushMessageDto>>>

    /**
     * Only the number of push messages, not their content.
     */
    @GET("/api/v1/push-messages/count")
    suspend fun getPushMessageCount(): Response<ApiResponseBody<PushMessageCountResponse>>

    @POST("/api/v1/push-messages/track")
    suspend fun trackPushMessage(@Body request: TrackPushMessageRequest): Response<ResponseBody>

    @GET("/api/v1/server-time")
    suspend fun getServerTime(): Response<ApiResponseBody<ServerTimeResponse>>

    @POST("/api/v1/app-rating")
    suspend fun rateApp(@Body request: RateAppRequest): Response<ResponseBody>

    /**
     * Search is a POST, so the criteria travel in the request body rather than in the URL.
     */
    @POST("/api/v1/search")
    suspend fun search(@Body request: SearchRequest): Response<ApiResponseBody<List<SearchResultDto>>>

    @POST("/api/v1/reports")
    suspend fun sendErrorReport(@Body request: SendErrorReportRequest): Response<ResponseBody>
}
