package com.app.atlas

import typeinfo.TypeCapture

class ListMapTypeToken : TypeCapture<ArrayList<HashMap<String, Any?>>>()
