/*
 * Declares the waypoint HTTP endpoints for Retrofit as Kotlin suspend functions seen from Java, so
 * each method takes a Continuation and returns Object. The two reads and the share call wrap their
 * payloads in ApiResponseBody. Add, edit and delete return only a Response with a Unit body, so
 * callers learn the outcome from the status.
 */
package pl.nortalor.app.api.waypoint;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import pl.nortalor.app.api.ApiResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface ApiWaypoints {

    @GET("/api/v1/waypoints/hash")
    Object getWaypointsHash(
            Continuation<? super Response<ApiResponseBody<WaypointsHashResponse>>> cont
    );

    @GET("/api/v1/waypoints")
    Object getUserWaypoints(
            Continuation<? super Response<ApiResponseBody<List<WaypointDto>>>> cont
    );

    @POST("/api/v1/waypoints")
    Object addWaypoints(
            @Body AddWaypointsRequest body,
            Continuation<? super Response<Unit>> cont
    );

    @PUT("/api/v1/waypoints")
    Object editWaypoints(
            @Body EditWaypointsRequest body,
            Continuation<? super Response<Unit>> cont
    );

    /**
     * Retrofit's DELETE annotation does not allow a request body, so the generic HTTP annotation
     * with hasBody set is used to send DeleteWaypointsRequest.
     */
    @HTTP(method = "DELETE", path = "/api/v1/waypoints", hasBody = true)
    Object deleteWaypoints(
            @Body DeleteWaypointsRequest body,
            Continuation<? super Response<Unit>> cont
    );

    @POST("/api/v1/waypoints/share")
    Object shareWaypoints(
            @Body ShareWaypointsRequest body,
            Continuation<? super Response<ApiResponseBody<ShareWaypointsResponse>>> cont
    );
}
