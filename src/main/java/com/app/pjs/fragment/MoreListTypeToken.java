/*
 * Captures ArrayList<HashMap<String, Object>> for Gson, the same list-of-maps type as
 * ListTypeToken.
 */
package com.app.pjs.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import app.reflect.TypeHolder;

public final class MoreListTypeToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
