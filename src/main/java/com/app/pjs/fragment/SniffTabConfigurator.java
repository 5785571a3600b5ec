package com.app.pjs.fragment;

import app.reflect.TypeHolder;

import java.util.ArrayList;
import java.util.HashMap;

public final class SniffTabConfigurator extends TypeHolder<HashMap<String, Object>> {}
