package com.app.atlas;

import java.util.HashMap;

import app.reflect.TypeHolder;

/**
 * Type token carrying HashMap<String, Object> for the config parser.
 */
public final class ConfigType extends TypeHolder<HashMap<String, Object>> {
}
