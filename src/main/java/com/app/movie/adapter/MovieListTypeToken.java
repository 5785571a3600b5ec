package com.app.movie.adapter;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeCapture;

// Captures the generic list type for JSON deserialization.
public final class MovieListTypeToken
extends TypeCapture<ArrayList<HashMap<String, Object>>> {
}
