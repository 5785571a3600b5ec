/*
 * Names the type ArrayList of HashMap<String, Object> through its TypeHolder superclass.
 */
package com.app.atlas;

import java.util.ArrayList;
import java.util.HashMap;

import app.reflect.TypeHolder;

public final class AppListToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
