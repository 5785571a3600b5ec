package com.app.pjs;

import java.util.HashMap;

import app.request.WebRequest;

/**
 * Empty subclass that fixes the generic map type so it can be read back at runtime.
 */
public final class MapResultA extends WebRequest<HashMap<String, Object>> {}
