package com.app.music.adapter;

import java.util.HashMap;

import reflect.TypeToken;

/**
 * Carries the generic type of a single JSON object through erasure.
 */
public final class MapTypeToken extends TypeToken<HashMap<String,Object>> {
}
