package com.app.atlas;

import java.util.HashMap;

import ufeabu62aufeb9u633.ufeddu628u640u642_2;

/**
 * Type token carrying HashMap<String, Object> for the generic parser.
 */
public final class MapTypeToken extends ufeddu628u640u642_2<HashMap<String, Object>> {
}
