package com.app.movie.adapter;

import java.util.HashMap;

import reflect.TypeCapture;

// Captures the generic map type for JSON deserialization.
public final class MovieMapTypeToken
extends TypeCapture<HashMap<String, Object>> {
}
