package com.app.pjs.fragment;

import java.util.HashMap;

import app.reflect.TypeHolder;

/**
 * Type token carrying HashMap<String, Object> for the generic parser.
 */
public final class MapTokenB extends TypeHolder<HashMap<String, Object>> {
}
