package app.dialog;

import java.util.HashMap;

import app.reflect.TypeHolder;

/** Type token of one HashMap<String, Object> JSON object. */
public final class MapTypeToken extends TypeHolder<HashMap<String, Object>> {
}
