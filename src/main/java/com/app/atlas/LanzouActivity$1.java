package com.app.atlas;

import java.util.ArrayList;
import java.util.HashMap;

import request.WebRequest;

public final class LanzouActivity$1 extends WebRequest<ArrayList<HashMap<String, Object>>> {
}
