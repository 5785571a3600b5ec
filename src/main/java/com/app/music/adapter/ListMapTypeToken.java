/*
 * Captures the type ArrayList<HashMap<String,Object>> as TypeHolder's type argument.
 */
package com.app.music.adapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.reflect.TypeHolder;

public final class ListMapTypeToken extends TypeHolder<ArrayList<HashMap<String,Object>>> {
}
