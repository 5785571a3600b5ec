package com.app.atlas;

import java.util.HashMap;

import app.reflect.TypeHolder;

/**
 * Type token carrying HashMap<String, String> for the config parser.
 */
public final class ResponseMapType extends TypeHolder<HashMap<String, String>> {
}
