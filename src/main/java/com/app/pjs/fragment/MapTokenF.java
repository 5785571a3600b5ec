/*
 * Gson type token turning a JSON object into HashMap<String, Object>.
 */
package com.app.pjs.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTokenF extends TypeToken<HashMap<String, Object>> {}
