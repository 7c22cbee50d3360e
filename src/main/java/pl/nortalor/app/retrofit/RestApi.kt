/*
 * Declares the Retrofit endpoints the app calls on its backend, one HTTP path per method. Many
 * calls are form-encoded POSTs that carry the user's id and hash as fields, while newer calls pass
 * a Token header and return ApiResponse envelopes. Methods returning Single make the request once
 * subscribed; suspend methods run it inside a coroutine and return the decoded body directly.
 * Several endpoints are declared in both styles, so a caller can use whichever fits its layer.
 */
package pl.nortalor.app.retrofit

import io.reactivex.Single

import pl.nortalor.app.model.FisheryDet
import pl.nortalor.app.model.LicenseDuration
import pl.nortalor.app.model.OwnerModel
import pl.nortalor.app.model.Permit
import pl.nortalor.app.model.StatutResponse
import pl.nortalor.app.model.User
import pl.nortalor.app.model.UserAgreements
import pl.nortalor.app.retrofit.dto.AddFenneTorDto
import pl.nortalor.app.retrofit.dto.FenneTorDto
import pl.nortalor.app.retrofit.dto.FisheryDto
import pl.nortalor.app.service.room.entity.LicenseDetailsModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RestApi {

    /**
     * Returns the whole Retrofit Response, so a non-2xx reply arrives as a value whose code the
     * caller must check, rather than as a Single error; a null email or password is left out of
     * the form.
     */
    @POST("/users/apiLogin")
    @FormUrlEncoded
    fun login(
        @Field("e-mail") email: String?,
        @Field("password") password: String?,
        @Field("push_token") push_token: String,
        @Field("app_version") app_version: String,
    ): Single<Response<User>>

    /**
     * push_token and app_version are non-null, so they are always sent with the session id and
     * hash.
     */
    @POST("/users/checkSession")
    @FormUrlEncoded
    fun checkSession(
        @Field("id") id: String?,
        @Field("hash") hash: String?,
        @Field("push_token") push_token: String,
        @Field("app_version") app_version: String,
    ): Single<StatusResponse>

    /**
     * Registration data goes in as one JSON string field beside hash, and the reply decodes
     * straight into User.
     */
    @POST("/users/apiRegister")
    @FormUrlEncoded
    fun register(
        @Field("json") json: String?,
        @Field("hash") hash: String?
    ): Single<User>

    /**
     * Shares the apiError path with the store and PSR reports, which differ only in the subject id
     * field; user_rating defaults to null, and Retrofit omits null fields, so an unrated report
     * sends no user_rating key.
     */
    @FormUrlEncoded
    @POST("/users/apiError")
    fun sendReport(
        @Field("fishery_id") fishery_id: String?,
        @Field("title") title: String?,
        @Field("content") content: String?,
        @Field("id") id: String?,
        @Field("hash") hash: String?,
        @Field("user_rating") user_rating: Int? = null,
    ): Single<ReportResponse>

    /**
     * Same endpoint as sendReport, keyed by shop_id and without a rating.
     */
    @FormUrlEncoded
    @POST("/users/apiError")
    fun sendStoreReport(
        @Field("shop_id") shop_id: String?,
        @Field("title") title: String?,
        @Field("content") content: String?,
        @Field("id") id: String?,
        @Field("hash") hash: String?
    ): Single<ReportResponse>

    /**
     * Same endpoint again, keyed by psr_id.
     */
    @FormUrlEncoded
    @POST("/users/apiError")
    fun sendPsrReport(
        @Field("psr_id") psr_id: String?,
        @Field("title") title: String?,
        @Field("content") content: String?,
        @Field("id") id: String?,
        @Field("hash") hash: String?
    ): Single<ReportResponse>

    //POBIERANIE LISTY TAFLI
    @POST("/fisheries/apiGetFisheries")
    @FormUrlEncoded
    fun getFisheries(
        @Field("center") center: String?, @Field("radius") radius: Double?,
        @Field("id") userId: String?, @Field("hash") hash: String?,
        @Field("skip_location") skip_location: Int = 1
    ): Single<MapFisheriesResponse>

    /**
     * Rx twin of getFisheriesByName; when token is null, Retrofit sends no Token header at all.
     */
    @POST("/fisheries/newApiSearch")
    @FormUrlEncoded
    fun getFisheriesByNameLegacy(
        @Header("Token") token: String? = null,
        @Field("name") name: String
    ): Single<ApiResponse<List<FisheryDto>>>

    /**
     * Rx twin of getNearestFisheries; lat 52.2 and lon 21.0 give
     * ?lat=52.2&lon=21.0&onlyPermits=false, and passing onlyPermits = null drops that parameter.
     */
    @GET("/fisheries/nearest")
    fun getNearestFisheriesLegacy(
        @Header("Token") token: String? = null,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("onlyPermits") onlyPermits: Boolean? = false
    ): Single<ApiResponse<List<FisheryDto>>>

    /**
     * Every parameter defaults to null, and null fields are skipped, so search(name = "x") posts
     * only name; pzw_id and pzw are separate wire fields fed by pzw and pzw2.
     */
    @POST("/fisheries/apiSearch/")
    @FormUrlEncoded
    fun search(
        @Field("name") name: String? = null, @Field("province") province: String? = null,
        @Field("district") district: String? = null, @Field("type") type: String? = null,
        @Field("pzw_id") pzw: String? = null, @Field("pzw") pzw2: String? = null,
        @Field("id") id: String? = null, @Field("hash") hash: String? = null
    ): Single<FisheriesResponse>

    //ULUBIONE TAFLE
    @POST("/fisheries/apiFavorites")
    @FormUrlEncoded
    fun getFavorites(
        @Field("id") idUser: String?,
        @Field("hash") hash: String?
    ): Single<FisheriesResponse?>

    /**
     * fishery_id is non-null, so it is always sent, while a null user id or hash is dropped.
     */
    @POST("/fisheries/apiAddFavorite")
    @FormUrlEncoded
    fun addFavourite(
        @Field("id") idUser: String?,
        @Field("hash") hash: String?,
        @Field("fishery_id") id: String
    ): Single<ErrorResponse?>

    /**
     * Mirror of addFavourite on the delete path, with the same three fields.
     */
    @POST("/fisheries/apiDeleteFavorite")
    @FormUrlEncoded
    fun removeFavourite(
        @Field("id") idUser: String?,
        @Field("hash") hash: String?,
        @Field("fishery_id") id: String
    ): Single<ErrorResponse?>

    //LISTA PZW
    @GET("/owners/apiOwnersList")
    fun getOwners(): Single<Array<OwnerModel>>

    /**
     * Sends no credentials; the Int flag and the Float radius are written as text, e.g. 5.0f
     * becomes 5.0.
     */
    @POST("/fisheries/apiFisheries")
    @FormUrlEncoded
    fun getFisheriesWithLicense(
        @Field("center") center: String?, @Field("only_permits") permits: Int,
        @Field("length") length: Int, @Field("radius") radius: Float
    ): Single<FisheriesResponse>

    /**
     * Sends the user id without a hash, unlike the other shop calls.
     */
    @POST("/shops/apiShops")
    @FormUrlEncoded
    fun getStores(
        @Field("center") center: String?,
        @Field("id") id: String?
    ): Single<StoresResponse>

    /**
     * The favourite shops list, typed as a nullable StoresResponse like the fishery favourites
     * call.
     */
    @POST("/shops/apiFavorites")
    @FormUrlEncoded
    fun getFavouriteStores(
        @Field("id") id: String?,
        @Field("hash") hash: String?
    ): Single<StoresResponse?>

    /**
     * shop_id is nullable here, so a null id sends the form without it.
     */
    @POST("/shops/apiAddFavorite")
    @FormUrlEncoded
    fun addStoreFavourite(
        @Field("id") id: String?,
        @Field("hash") hash: String?,
        @Field("shop_id") shop_id: String?
    ): Single<ErrorResponse?>

    /**
     * Mirror of addStoreFavourite on the delete path.
     */
    @POST("/shops/apiDeleteFavorite")
    @FormUrlEncoded
    fun removeStoreFavourite(
        @Field("id") id: String?,
        @Field("hash") hash: String?,
        @Field("shop_id") shop_id: String?
    ): Single<ErrorResponse?>

    /**
     * Only the map centre is sent, with no user id or hash.
     */
    @POST("/psrs/apiPSR")
    @FormUrlEncoded
    fun getPSRs(
        @Field("center") center: String?
    ): Single<PSRResponse>

    /**
     * All fields, including the coordinates and the weekday, Saturday and Sunday hours, are
     * nullable Strings, so an unknown value is left out rather than sent empty.
     */
    @POST("/shops/apiAdd")
    @FormUrlEncoded
    fun addStore(
        @Field("id") id: String?,
        @Field("hash") hash: String?,
        @Field("shop_name") shop_name: String?,
        @Field("address") address: String?,
        @Field("city") city: String?,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?,
        @Field("phone") phone: String?,
        @Field("open_from") open_from: String?,
        @Field("open_to") open_to: String?,
        @Field("open_saturday_from") open_saturday_from: String?,
        @Field("open_saturday_to") open_saturday_to: String?,
        @Field("open_sunday_from") open_sunday_from: String?,
        @Field("open_sunday_to") open_sunday_to: String?
    ): Single<ErrorResponse?>

    @POST("/fisheries/apiFishery/{fisheryId}")
    @FormUrlEncoded
    fun getFisheryDetails(
        @Path("fisheryId") id: String?,
        @Field("lat") lat: String?,
        @Field("lon") lon: String?,
        @Field("id") idUser: String?,
        @Field("hash") hash: String?
    ): Single<FisheryDet?>

    /**
     * periodId fills the path segment and has the same non-null requirement.
     */
    @POST("/fisheries/apiGetFisheriesByPermitDuration/{periodId}")
    @FormUrlEncoded
    fun getFisheriesByPeriod(
        @Path("periodId") periodId: String?,
        @Field("id") idUser: String?,
        @Field("hash") hash: String?
    ): Single<ShortFisheriesResponse?>

    /**
     * As a suspend call, it returns the decoded body directly and throws on a non-2xx reply
     * instead of returning one.
     */
    @POST("/fisheries/apiGetFisheriesByLicense/{licenseId}")
    @FormUrlEncoded
    suspend fun getFisheriesByLicense(
        @Path("licenseId") licenseId: String?,
        @Field("id") idUser: String?,
        @Field("hash") hash: String?
    ): ShortFisheriesResponse?

    @POST("/licences/apiMyLicense")
    @FormUrlEncoded
    fun getMyLicenses(
        @Field("id") idUser: String?,
        @Field("hash") hash: String?
    ): Single<LicenseResponse?>

    /**
     * Suspend twin of getMyLicenses, on the same path with the same fields.
     */
    @POST("/licences/apiMyLicense")
    @FormUrlEncoded
    suspend fun getUserLicenses(
        @Field("id") idUser: String?,
        @Field("hash") hash: String?
    ): LicenseResponse?

    @POST("/licences/apiMylicenseDetails")
    @FormUrlEncoded
    fun getLicenseDetailsLegacy(
        @Field("id") idUser: String?,
        @Field("hash") hash: String?,
        @Field("license_id") licenseId: String?
    ): Single<LicenseDetailsModel?>

    /**
     * Suspend twin of getLicenseDetailsLegacy; the body decodes straight into the
     * LicenseDetailsModel entity.
     */
    @POST("/licences/apiMylicenseDetails")
    @FormUrlEncoded
    suspend fun getLicenseDetails(
        @Field("id") idUser: String?,
        @Field("hash") hash: String?,
        @Field("license_id") licenseId: String?
    ): LicenseDetailsModel?

    @POST("/licences/apiDelete")
    @FormUrlEncoded
    fun cancelTransaction(
        @Field("id") idUser: String?,
        @Field("hash") hash: String?,
        @Field("transaction") transaction: String?
    ): Single<ErrorResponse?>

    /**
     * Start date and start hour are passed as caller-formatted strings and are not parsed here.
     */
    @POST("/licences/apiGetLicenseDuration/{licenseId}")
    @FormUrlEncoded
    fun getLicenseDuration(
        @Path("licenseId") licenseId: String?,
        @Field("start") start: String?,
        @Field("start_hour") startTime: String?,
        @Field("id") idUser: String?,
        @Field("hash") hash: String?
    ): Single<LicenseDuration?>

    /**
     * pzw defaults to "0", so 0 is sent unless the caller passes another value, or passes null to
     * omit it.
     */
    @POST("/licences/apiSaveLicense")
    @FormUrlEncoded
    fun getPaymentId(
        @Field("id") idUser: String?,
        @Field("hash") hash: String?,
        @Field("start") start: String?,
        @Field("start_hour") startHour: String?,
        @Field("permit_id") permitId: String?,
        @Field("pzw") pzw: String? = "0",
        @Field("discount_id") discountId: String?,
        @Field("card_number") cardNumber: String?,
        @Field("name") name: String?,
        @Field("surname") surname: String?,
        @Field("city") city: String?,
        @Field("address") address: String?,
        @Field("zip") zip: String?
    ): Single<PaymentResponse?>

    /**
     * A GET with the permit id in the path and no credentials.
     */
    @GET("/licences/apiPermit/{id}")
    fun getPermition(@Path("id") id: String?): Single<Permit?>

    /**
     * The list is nested twice: ApiResponse.data holds a FishesResponse, whose fishes list holds
     * the Fish entities.
     */
    @GET("/fishes/apiGetFishes")
    suspend fun getFishSpecies(): ApiResponse<FishesResponse>

    // POST REQUESTS
    @POST("/catch-registry")
    suspend fun saveCatchRegistry(
        @Header("Token") token: String,
        @Body body: AddFenneTorDto
    ): ApiResponse<List<Int>>

    // GET REQUESTS
    @GET("/catch-registry")
    suspend fun getCatchRegistry(
        @Header("Token") token: String,
        @Query("licenses") licenses: Int? = null
    ): ApiResponse<List<FenneTorDto>>

    /**
     * Coroutine form of the name search; name is required and the token is optional.
     */
    @POST("/fisheries/newApiSearch")
    @FormUrlEncoded
    suspend fun getFisheriesByName(
        @Header("Token") token: String? = null,
        @Field("name") name: String
    ): ApiResponse<List<FisheryDto>>

    /**
     * Coroutine form of the nearest query; onlyPermits defaults to false, so it is sent unless
     * null is passed.
     */
    @GET("/fisheries/nearest")
    suspend fun getNearestFisheries(
        @Header("Token") token: String? = null,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("onlyPermits") onlyPermits: Boolean? = false
    ): ApiResponse<List<FisheryDto>>

    //PRZYPOMINANIE HASŁA
    @GET("/users/sendRemind/{email}")
    fun resetPassword(@Path("email") email: String): Single<StatutResponse?>

    /**
     * provinceId is an Int placed in the path, and the JSON array reply decodes to
     * Array<DistrictResponse>.
     */
    @GET("/districts/getDistricts/{provinceId}")
    fun getDistricts(@Path("provinceId") provinceId: Int): Single<Array<DistrictResponse>>

    /**
     * Takes no parameters and yields the reply body as a String.
     */
    @GET("/owners/apiCheckSum")
    fun getCheckSum(): Single<String>

    // USER AGREEMENTS
    @POST("/users/agreements")
    @FormUrlEncoded
    suspend fun getAgreements(
        @Field("id") id: String,
        @Field("hash") hash: String,
    ): UserAgreements

    /**
     * Posts to the same path as getAgreements and adds the Int agreement fields, which default to
     * null; setAgreements(id, hash, geolocation = 1) posts id, hash and geolocation_agreement=1
     * only, and the reply decodes into UserAgreements with Boolean flags.
     */
    @POST("/users/agreements")
    @FormUrlEncoded
    suspend fun setAgreements(
        @Field("id") id: String,
        @Field("hash") hash: String,
        @Field("geolocation_agreement") geolocation: Int? = null,
        @Field("newsletter_agreement") newsletter: Int? = null,
    ): UserAgreements
}
