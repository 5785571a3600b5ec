package com.app.music.adapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.reflect.TypeHolder;

/**
 * Holds the same generic type as ListMapTypeToken.
 */
public final class ListMapTypeToken2 extends TypeHolder<ArrayList<HashMap<String,Object>>> {
}
