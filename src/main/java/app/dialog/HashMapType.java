package app.dialog;

import java.util.HashMap;

import app.reflect.TypeHolder;

// HashMap 的泛型类型
public final class HashMapType extends TypeHolder<HashMap<String, Object>> {
}
