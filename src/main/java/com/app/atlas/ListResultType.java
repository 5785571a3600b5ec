package com.app.atlas;

import java.util.ArrayList;
import java.util.HashMap;

import ufeabu62aufeb9u633.ufeddu628u640u642_2;

/**
 * Type token carrying ArrayList<HashMap<String, Object>> for the generic parser.
 */
public final class ListResultType extends ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {
}
