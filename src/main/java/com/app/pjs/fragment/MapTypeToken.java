/*
 * Captures HashMap<String, Object> so that getType() lets Gson read a JSON object into a map.
 */
package com.app.pjs.fragment;

import java.util.HashMap;

import app.reflect.TypeHolder;

public final class MapTypeToken extends TypeHolder<HashMap<String, Object>> {
}
