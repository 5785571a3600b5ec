package com.app.atlas;

import java.util.ArrayList;
import java.util.HashMap;

import app.reflect.TypeHolder;

/**
 * Type token carrying ArrayList<HashMap<String, Object>> for the config parser.
 */
public final class ShortVideoApiListType extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
