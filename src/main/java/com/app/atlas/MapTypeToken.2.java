package com.app.atlas;

import java.util.HashMap;

import base.TypeHolder;

// Type token for HashMap<String, Object>.
public final class MapTypeToken extends TypeHolder<HashMap<String, Object>> {
}
