/*
 * Subclass that fixes TypeHolder's type argument to one string-keyed map.
 */
package com.app.movie.adapter;

import java.util.HashMap;

import app.reflect.TypeHolder;

public final class MovieMapTypeToken
extends TypeHolder<HashMap<String, Object>> {
}
