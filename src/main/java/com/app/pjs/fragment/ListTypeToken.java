/*
 * Captures ArrayList<HashMap<String, Object>> so that getType() lets Gson read JSON arrays of
 * objects.
 */
package com.app.pjs.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import app.reflect.TypeHolder;

public final class ListTypeToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
