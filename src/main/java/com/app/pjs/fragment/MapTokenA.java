package com.app.pjs.fragment;

import app.reflect.TypeHolder;

import java.util.HashMap;

public final class MapTokenA extends TypeHolder<HashMap<String, Object>> {}
