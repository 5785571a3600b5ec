package com.app.pjs.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTokenD extends TypeToken<HashMap<String, Object>> {}
