package com.app.pjs.fragment;

import app.reflect.TypeHolder;

import java.util.HashMap;

public final class MapTokenD extends TypeHolder<HashMap<String, Object>> {}
