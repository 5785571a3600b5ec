/*
 * Same pattern for a single HashMap<String, Object>, kept in the generic superclass.
 */
package com.app.pjs;

import java.util.HashMap;

import app.reflect.TypeHolder;

public final class MapType extends TypeHolder<HashMap<String, Object>> {}
