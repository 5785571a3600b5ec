package app.reflect;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Type token whose subclasses fix a generic type for Gson; the type is also readable as a field.
 */
public abstract class TypeHolder<T> extends TypeToken<T> {
    /**
     * getType() runs during construction, so each instance holds the type fixed by its subclass.
     */
    public final Type type = getType();
}
