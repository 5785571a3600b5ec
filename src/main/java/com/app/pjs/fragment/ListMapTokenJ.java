package com.app.pjs.fragment;

import app.reflect.TypeHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A named Gson type token that keeps the ArrayList<HashMap<String, Object>> type for fromJson.
 */
public final class ListMapTokenJ extends TypeHolder<ArrayList<HashMap<String, Object>>> {}
