package com.app.pjs.fragment;

import app.reflect.TypeHolder;
import java.util.ArrayList;
import java.util.HashMap;

public final class ListMapTokenK extends TypeHolder<ArrayList<HashMap<String, Object>>> {}
