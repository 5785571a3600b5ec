package com.app.atlas;

import java.util.HashMap;

import app.reflect.TypeHolder;

public final class NewsActivity$1 extends TypeHolder<HashMap<String, Object>> {
}
