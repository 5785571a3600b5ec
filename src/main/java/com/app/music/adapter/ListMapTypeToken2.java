package com.app.music.adapter;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeToken;

/**
 * Holds the same generic type as ListMapTypeToken.
 */
public final class ListMapTypeToken2 extends TypeToken<ArrayList<HashMap<String,Object>>> {
}
