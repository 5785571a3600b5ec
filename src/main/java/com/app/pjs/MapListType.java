/*
 * Names ArrayList<HashMap<String, Object>> as TypeHolder's type argument, which reflection can
 * read from the generic superclass at runtime.
 */
package com.app.pjs;

import java.util.ArrayList;
import java.util.HashMap;

import app.reflect.TypeHolder;

public final class MapListType extends TypeHolder<ArrayList<HashMap<String, Object>>> {}
