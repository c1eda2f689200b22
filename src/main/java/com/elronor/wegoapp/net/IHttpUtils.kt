/*
 * Declares an empty class with no members or behavior.
 */
package com.elronor.wegoapp.net

class IHttpUtils
