/*
 * Carries the list-of-maps type that initActivity parses the list extra into.
 */
package com.app.atlas

import app.reflect.TypeHolder

class ListMapTypeToken : TypeHolder<ArrayList<HashMap<String, Any?>>>()
