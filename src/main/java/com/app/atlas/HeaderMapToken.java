package com.app.atlas;

import java.util.HashMap;

import reflect.WebRequest;

/**
 * Captures the generic map type for JSON deserialization.
 */
public final class HeaderMapToken extends WebRequest<HashMap<String, Object>> {
}
