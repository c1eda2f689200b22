package com.elronor.wegoapp.utils.others

object StringUtil {

    /**
     * The text with every whitespace character removed, e.g. " a b\n" gives "ab"; null stays null.
     */
    fun removeBlanks(str: String?): String? {
        return str?.replace(Regex("\\s"), "")
    }
}
