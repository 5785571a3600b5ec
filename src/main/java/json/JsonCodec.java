package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * The app's shared JSON reader and writer over one Gson; it also reads a type token object.
 */
public class JsonCodec {
    /**
     * One Gson is shared app-wide. Gson is thread-safe, so concurrent callers can share it.
     */
    private static final JsonCodec INSTANCE = new JsonCodec();
    private final Gson gson = new Gson();

    public static JsonCodec getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * getType() keeps the generic type, for example HashMap<String, Object>, instead of the raw
     * class.
     */
    public <T> T fromJson(String json, TypeToken<T> token) {
        return gson.fromJson(json, token.getType());
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
