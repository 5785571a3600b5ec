package com.app.atlas;

import java.util.ArrayList;
import java.util.HashMap;

import app.reflect.TypeHolder;

public final class LanzouActivity$1 extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
