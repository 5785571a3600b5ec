package app.dialog;

import java.util.ArrayList;
import java.util.HashMap;

import app.reflect.TypeHolder;

// HashMap 列表的泛型类型
public final class HashMapListType extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
