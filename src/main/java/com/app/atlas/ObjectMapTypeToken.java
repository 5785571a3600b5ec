/*
 * Captures HashMap<String, Object> as a TypeHolder subclass whose type field
 * SearchAppSuccessCallback uses to parse a JSON response into that map.
 */
package com.app.atlas;

import java.util.HashMap;

import app.reflect.TypeHolder;

public final class ObjectMapTypeToken extends TypeHolder<HashMap<String, Object>> {
}
