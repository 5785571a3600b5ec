/*
 * Carries HashMap<String, Any> as the type that showMenuDialog parses into.
 */
package com.app.atlas

import app.reflect.TypeHolder

class HashMapTypeToken : TypeHolder<HashMap<String, Any>>()
