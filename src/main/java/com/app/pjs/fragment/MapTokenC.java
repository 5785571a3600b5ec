package com.app.pjs.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTokenC extends TypeToken<HashMap<String, Object>> {}
