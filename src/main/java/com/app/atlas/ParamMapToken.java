/*
 * Names the type HashMap<String, Object> through its TypeHolder superclass.
 */
package com.app.atlas;

import java.util.HashMap;

import app.reflect.TypeHolder;

public final class ParamMapToken extends TypeHolder<HashMap<String, Object>> {
}
