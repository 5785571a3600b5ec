package com.app.atlas;

import java.util.HashMap;

import request.WebRequest;

public final class NewsActivity$1 extends WebRequest<HashMap<String, Object>> {
}
