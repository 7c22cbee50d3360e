package pl.nortalor.app.retrofit;

import app.ui.callbacks.ClickCallbacks;

public abstract class ApiResponseObserver<T> extends ObserverHandlingErrors<ApiResponse<T>> {
    private final ClickCallbacks baseView;

    public ApiResponseObserver() {
        this(null);
    }

    public ApiResponseObserver(ClickCallbacks baseView) {
        // The base view is passed up so the error handling in the parent class sees the same
        // callbacks.
        super(baseView);
        this.baseView = baseView;
    }

    @Override
    public void onSuccess(ApiResponse<T> apiResponse) {
        // A response with any status other than 200 is passed to onError, carrying the response's
        // error text as the message.
        if (ApiResponseKt.isSuccess(apiResponse)) {
            onResponseSuccess(apiResponse.getData());
        } else {
            onError(new RuntimeException(apiResponse.getError()));
        }
    }

    public abstract void onResponseSuccess(T t);
}
