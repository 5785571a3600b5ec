package com.app.pjs;

import java.util.ArrayList;
import java.util.HashMap;

import app.request.WebRequest;

/**
 * Empty subclass that fixes the generic list-of-maps type so it can be read back at runtime.
 */
public final class ArrayListMapResultC extends WebRequest<ArrayList<HashMap<String, Object>>> {}
