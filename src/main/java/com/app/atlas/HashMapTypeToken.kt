package com.app.atlas

import typeinfo.TypeCapture

class HashMapTypeToken : TypeCapture<HashMap<String, Any>>()
