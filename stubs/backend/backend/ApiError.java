// Part of the stand-in for the app's own backend: an error answered as {"error": {"message", "errorCode"}}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ApiError extends RuntimeException {
    final int status;
    final String code;
    final JsonElement body;

    ApiError(int status, String code, Object message) {
        super(code);
        this.status = status;
        this.code = code;
        this.body = J.o("error", J.o("message", message, "errorCode", code));
    }

    /** A validation error on one form field: message {"field": ["text"]}. */
    static ApiError field(int status, String code, String field, String text) {
        JsonArray texts = new JsonArray();
        texts.add(text);
        JsonObject fields = new JsonObject();
        fields.add(field, texts);
        return new ApiError(status, code, fields);
    }

    static ApiError unauthorized() {
        return new ApiError(401, "unauthorized", "Authentication required.");
    }

    static ApiError notFound(String what) {
        return new ApiError(404, "not_found", what + " not found.");
    }

    static ApiError invalid(String text) {
        return new ApiError(422, "validation_error", text);
    }
}
