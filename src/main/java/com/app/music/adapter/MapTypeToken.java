/*
 * Captures the type HashMap<String,Object> as TypeHolder's type argument.
 */
package com.app.music.adapter;

import java.util.HashMap;

import app.reflect.TypeHolder;

public final class MapTypeToken extends TypeHolder<HashMap<String,Object>> {
}
