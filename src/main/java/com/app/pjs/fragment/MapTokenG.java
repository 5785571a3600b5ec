package com.app.pjs.fragment;

import app.reflect.TypeHolder;

import java.util.HashMap;

/**
 * A named Gson type token, so fromJson keeps the HashMap<String, Object> generic type.
 */
public final class MapTokenG extends TypeHolder<HashMap<String, Object>> {}
