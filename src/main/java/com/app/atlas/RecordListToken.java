package com.app.atlas;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.WebRequest;

/**
 * Captures the generic list type for JSON deserialization.
 */
public final class RecordListToken extends WebRequest<ArrayList<HashMap<String, Object>>> {
}
