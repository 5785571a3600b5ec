/*
 * Gson type token for reading JSON objects as HashMap<String, Object>.
 */
package com.app.pjs.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTokenI extends TypeToken<HashMap<String, Object>> {}
