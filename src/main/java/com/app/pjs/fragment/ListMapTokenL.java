package com.app.pjs.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A named Gson type token that keeps the ArrayList<HashMap<String, Object>> type for fromJson.
 */
public final class ListMapTokenL extends TypeToken<ArrayList<HashMap<String, Object>>> {}
