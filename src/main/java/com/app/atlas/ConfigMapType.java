package com.app.atlas;

import java.util.HashMap;

import app.reflect.TypeHolder;

/**
 * Type token carrying HashMap<String, Object> for the generic parser.
 */
public final class ConfigMapType extends TypeHolder<HashMap<String, Object>> {
}
