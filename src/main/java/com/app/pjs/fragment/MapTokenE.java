package com.app.pjs.fragment;

import app.reflect.TypeHolder;

import java.util.HashMap;

public final class MapTokenE extends TypeHolder<HashMap<String, Object>> {}
