package com.app.atlas;

import java.util.ArrayList;
import java.util.HashMap;

import app.reflect.TypeHolder;

// Type token for ArrayList<HashMap<String, Object>>.
public final class ListOfMapsTypeToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
