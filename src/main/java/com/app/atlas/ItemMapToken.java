package com.app.atlas;

import java.util.HashMap;

import reflect.WebRequest;

/**
 * Captures the generic map type for JSON deserialization.
 */
public final class ItemMapToken extends WebRequest<HashMap<String, Object>> {
}
