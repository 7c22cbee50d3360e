/*
 * Treats an ApiResponse as successful only when its status is exactly 200; a null status counts as
 * failure.
 */
package pl.nortalor.app.retrofit;

public final class ApiResponseKt {
    public static final <T> boolean isSuccess(ApiResponse<T> apiResponse) {
        Integer status = apiResponse.getStatus();
        return status != null && status.intValue() == 200;
    }
}
