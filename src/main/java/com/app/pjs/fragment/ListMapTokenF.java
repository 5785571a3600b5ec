package com.app.pjs.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListMapTokenF extends TypeToken<ArrayList<HashMap<String, Object>>> {}
